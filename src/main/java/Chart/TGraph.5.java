package Chart;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JPanel;

public final class TGraph extends JPanel implements ActionListener, AdjustmentListener
{
	String m_strInstrumentID = "";
	public String m_strSymbol = "";
	//used to save decimal value 
	private int m_nDecimals = 0;
	
	private JButton m_objZoomButton, m_objZPlusButton, m_objZMinusButton, m_objZoomReset, m_objShowHideButton;
	
	private JButton m_objMagnet, m_objZoomResetShortcut,
    m_objDeleteSelectedToolORIndicator, m_objCopySelectedTool, m_objCutSelectedTool;
	public JPanel m_objZoomPanel, m_objSouthScrollBarPanel;
	
	private boolean m_bSecondaryZoomFlag = false;
	
	/**
	 * The reset range is the first field of the largest and smallest element of the first
	 * plotter's data, found with a comparator built with 4001. Nothing is set when there are no
	 * plotters or no data, so both keep -1.
	 */
	private void setMinMaxForResetData(){
		Vector objDataVector = null;
		float[] objMinDataElement= null;
		float[] objMaxDataElement= null;
		TickComparator objTickComparator = new TickComparator(4001);
		
		if(m_objNewPlotterVector !=null && m_objData!=null && m_objNewPlotterVector.size()>0 && m_objData.size()>0){
			
			objDataVector = m_objNewPlotterVector.get(0).m_objDataVector;
			
			// Each scan locks the data vector, because Collections.max and min iterate it and fail
			// on concurrent change. An empty vector throws NoSuchElementException.
			synchronized (objDataVector) {
				objMaxDataElement = (float[])Collections.max(objDataVector,objTickComparator);
			}
			m_objResetPlottingMax = objMaxDataElement[0];
			
			synchronized (objDataVector) {
				objMinDataElement = (float[])Collections.min(objDataVector,objTickComparator);
			}
			m_objResetPlottingMin = objMinDataElement[0];
		}
	}
	
	private void setButtonProperty(JButton p_objButton,String p_toolTipText){
		p_objButton.setDoubleBuffered(false);
		p_objButton.setVisible(true);
		p_objButton.setFocusPainted(true);
		p_objButton.setBorderPainted(false);
		p_objButton.addActionListener(this);
		p_objButton.setToolTipText(p_toolTipText);
	}
	
	private void setZoomPanelAndConfigurationButtonProperty(JButton p_objButton,JPanel m_objSouthScrollBarPanel,int p_nDivideWidth){
		// Each button gets an equal share of the scroll bar panel's preferred width and its full
		// height. For example, width 207 split by 9 gives 23.
		p_objButton.setPreferredSize
		(new Dimension(Math.round((float)(m_objSouthScrollBarPanel.getPreferredSize().getWidth()/p_nDivideWidth)),Math.round((float)(m_objSouthScrollBarPanel.getPreferredSize().getHeight()))));
	}
	
	private void setZoomPanel(JPanel m_objSouthScrollBarPanel){		
		// With the tools module on, nine slots hold four zoom buttons, four tool buttons and the
		// show/hide button. Without it, five slots hold the zoom buttons and show/hide. The
		// divisor must match the slot count so the widths add up.
		if(m_bAddToolsModule){
			int nDivideWidth = 9;
            m_objZoomPanel.setPreferredSize(new Dimension(207,Math.round((float)(m_objSouthScrollBarPanel.getPreferredSize().getHeight()))));
            m_objZoomPanel.setMaximumSize(new Dimension(207,Math.round((float)(m_objSouthScrollBarPanel.getPreferredSize().getHeight()))));
            //zoom panel layout set
            m_objZoomPanel.setLayout(new GridLayout(1,nDivideWidth,0,0));
            setZoomPanelAndConfigurationButtonProperty(m_objZoomButton,m_objSouthScrollBarPanel,nDivideWidth);
            setZoomPanelAndConfigurationButtonProperty(m_objZPlusButton,m_objSouthScrollBarPanel,nDivideWidth);
            setZoomPanelAndConfigurationButtonProperty(m_objZMinusButton,m_objSouthScrollBarPanel,nDivideWidth);
            setZoomPanelAndConfigurationButtonProperty(m_objZoomReset,m_objSouthScrollBarPanel,nDivideWidth);
            //addtionnal tool box
            m_objSouthScrollBarPanel.add(m_objZoomButton, Integer.valueOf(0), 0);
            m_objSouthScrollBarPanel.add(m_objZPlusButton, Integer.valueOf(0), 1);
            m_objSouthScrollBarPanel.add(m_objZMinusButton, Integer.valueOf(0), 2);
            m_objSouthScrollBarPanel.add(m_objZoomReset, Integer.valueOf(0), 3);
            setZoomPanelAndConfigurationButtonProperty(m_objMagnet,m_objSouthScrollBarPanel,nDivideWidth);
            setZoomPanelAndConfigurationButtonProperty(m_objCopySelectedTool,m_objSouthScrollBarPanel,nDivideWidth);
            setZoomPanelAndConfigurationButtonProperty(m_objDeleteSelectedToolORIndicator,m_objSouthScrollBarPanel,nDivideWidth);
            m_objSouthScrollBarPanel.add(m_objCutSelectedTool, Integer.valueOf(0), 4);
            m_objSouthScrollBarPanel.add(m_objCopySelectedTool, Integer.valueOf(0), 5);
            m_objSouthScrollBarPanel.add(m_objMagnet, Integer.valueOf(0), 6);
            m_objSouthScrollBarPanel.add(m_objDeleteSelectedToolORIndicator, Integer.valueOf(0), 7);     
            m_objSouthScrollBarPanel.add(m_objShowHideButton, Integer.valueOf(0), 8);            
		}else{
			int nDivideWidth = 5;
            m_objZoomPanel.setPreferredSize(new Dimension(130,Math.round((float)(m_objSouthScrollBarPanel.getPreferredSize().getHeight()))));
            m_objZoomPanel.setMaximumSize(new Dimension(130,Math.round((float)(m_objSouthScrollBarPanel.getPreferredSize().getHeight()))));
            //zoom panel layout set
            m_objZoomPanel.setLayout(new GridLayout(1,nDivideWidth,0,0));
            setZoomPanelAndConfigurationButtonProperty(m_objZoomButton,m_objSouthScrollBarPanel,nDivideWidth);
            setZoomPanelAndConfigurationButtonProperty(m_objZPlusButton,m_objSouthScrollBarPanel,nDivideWidth);
            setZoomPanelAndConfigurationButtonProperty(m_objZMinusButton,m_objSouthScrollBarPanel,nDivideWidth);
            setZoomPanelAndConfigurationButtonProperty(m_objZoomReset,m_objSouthScrollBarPanel,nDivideWidth);
            //additional tool box
            m_objSouthScrollBarPanel.add(m_objZoomButton, Integer.valueOf(0), 0);
            m_objSouthScrollBarPanel.add(m_objZPlusButton, Integer.valueOf(0), 1);
            m_objSouthScrollBarPanel.add(m_objZMinusButton, Integer.valueOf(0), 2);
            m_objSouthScrollBarPanel.add(m_objZoomReset, Integer.valueOf(0), 3);
            m_objSouthScrollBarPanel.add(m_objShowHideButton,Integer.valueOf(0), 4);       
		}	
	}
	
	public String getDecimalFormat(int p_nDecimals){
		// This builds a DecimalFormat pattern with one zero per decimal place. For example, 2
		// gives "#0.00", and 0 or a negative number gives "#0".
		String strDecimalFormat = "#0";
		if(p_nDecimals > 0){
			strDecimalFormat +=".";
		}
		for(int i=0;i < p_nDecimals;i++){
			strDecimalFormat +="0";
		}
		return strDecimalFormat;
	}
	
	private void setDecimal(int p_nDecimals){
		m_objNumberFormat = new DecimalFormat(getDecimalFormat(p_nDecimals));
	}
	
		
	public Vector<Indicator> m_objNewPlotterIndicatorVector =  new Vector<Indicator>();
	public Vector<Plotter> m_objNewPlotterVector =  new Vector<Plotter>();
	
	protected NumberFormat m_objNumberFormat;
	
	protected int m_nStartIndex = 0, m_nEndIndex = 0;
	
	
	//used in resize charting data
	protected boolean m_bAddToolsModule= true;
	protected int m_nWidthOfChartPlotAreaAfterXAxisDrag = 0;
	protected int m_nWidthOfChartPlotAreaAfterXAxisDragSave = 0;
	protected boolean m_bZoomResetFlag = false;
	
	public short m_nChartType;
	public Hashtable<String, TempKeyClass> m_objFormulaAndSymbolStoreHash;
	private int m_nVisibleAmount = 0;
	public boolean m_bAsianChartFlag = false;
	//used when charting k line asian value
	protected Vector<Tick> m_objAsianChartDateVector = new Vector<Tick>(0);
	
	public Vector<Tick> m_objOfffsetDateVetcor;
	
	protected float m_objResetPlottingMin = -1;
	protected float m_objResetPlottingMax = -1;
	
	//for log scal method
	protected boolean m_bLogarithmicflag = true;
	
	protected List computeDateStrings(){
		// The result lists the data dates first, then the offset dates, in vector order, all
		// formatted through the same offset adjustment. The list is a fresh ArrayList, so callers
		// may change it.
		synchronized (this) {
			String[] astrTempDateStr = new String[m_objData.size() + m_objOfffsetDateVetcor.size()];
			for (int i = 0; i < astrTempDateStr.length - m_objOfffsetDateVetcor.size(); i++) {
				astrTempDateStr[i]= timeInMills(getTimeModifiedWithOffset(m_objData.elementAt(i).m_nDateTime), true, (short) 0, 0, (short) 0);
			}
			int nOffSetVectorIndex = 0;
			for(int i = astrTempDateStr.length - m_objOfffsetDateVetcor.size(); i < astrTempDateStr.length; i++, nOffSetVectorIndex++){
				astrTempDateStr[i]= timeInMills(getTimeModifiedWithOffset(m_objOfffsetDateVetcor.elementAt(nOffSetVectorIndex).m_nDateTime), true, (short) 0, 0, (short) 0);
			}
			java.util.List<String> objList = new ArrayList<String>(Arrays.asList(astrTempDateStr));
			return objList;
		}
	} /// END computeDateStrings
	
	
	protected void getParameter(String strInstrumentType, String strInstrumentID, String strSymbolMarketCode, String p_strSymbol
			, String p_strMarketCode, int p_nDecimals, int p_nMarketID, int p_nCaller, int p_nSegment, String p_strBloombergCode) {
		m_strInstrumentID = strInstrumentID;
		m_strSymbol = p_strSymbol;
		m_nDecimals = p_nDecimals;
	} 
	
	protected void zoomPlusEvent(){
		int nPreviousEndIndex = m_nEndIndex;
		// Zoom in by moving the start forward a quarter of the span with the end kept. For
		// example, start 0 and end 100 give start 25 and end 100.
		int nPreviousStartIndex = m_nStartIndex + (((m_nEndIndex - m_nStartIndex) /4));
		
		// When the quarter step leaves a span of just three, the start moves half the span
		// instead. When it leaves two or fewer, the start jumps to the end, so the span becomes
		// zero.
		if(nPreviousEndIndex - nPreviousStartIndex <= 3 && nPreviousEndIndex - nPreviousStartIndex > 2){
			nPreviousStartIndex = m_nStartIndex + (((m_nEndIndex - m_nStartIndex) /2));
		}else if(nPreviousEndIndex - nPreviousStartIndex <= 2){
			nPreviousStartIndex = m_nStartIndex + (((m_nEndIndex - m_nStartIndex) ));
		}
		int nDataVectorLength = m_objData.size(); 

		
		if(m_bAsianChartFlag == true){
			nDataVectorLength = m_objAsianChartDateVector.size();
		}

		// A negative span here means start was already past end. With more than ten data items the
		// zoom-in button and the reset shortcut are offered again and nothing else changes.
		if(nPreviousEndIndex - nPreviousStartIndex < 0 && nDataVectorLength > 10){
			m_objZPlusButton.setEnabled(true);
			m_objZoomResetShortcut.setVisible(true);			
			return;
		}
		//limiting the end date to the last date available as some times if you do
		//zoom out few times the end date exceeds the last date
		//to simulate that we simply set end data shift to the last item if end date
		//is exceding the items.
		if(nPreviousEndIndex > nDataVectorLength )	{
			nPreviousEndIndex = nDataVectorLength ;
		}

		//added for preventing the start value less than zero.
		if(nPreviousStartIndex < 0){
			nPreviousStartIndex = 0;
		}
		// The logarithmic flag is set only when the visible window begins at the first item, and
		// cleared otherwise.
		if(nPreviousStartIndex == 0){
			m_bLogarithmicflag = true;
		}else{
			m_bLogarithmicflag = false;
		}
		// When nothing moved and the window is already empty or inverted, there is nothing to
		// redraw.
		if(nPreviousStartIndex == m_nStartIndex && nPreviousEndIndex == m_nEndIndex && m_nStartIndex >= m_nEndIndex ){
			return;
		}
		
		m_nStartIndex = nPreviousStartIndex;
		m_nEndIndex = nPreviousEndIndex;
		
		// Cursor text and plotter flags are cleared only when at least one indicator exists,
		// although the loop walks the plotters.
		if(m_objNewPlotterIndicatorVector.size()>0){
			for(int i=0; i<m_objNewPlotterVector.size(); i++)
			{
				Plotter objMainGraphTemp = m_objNewPlotterVector.elementAt(i);

				objMainGraphTemp.m_strCursorDateAndValue = "";
				objMainGraphTemp.m_strCursorToolName = "";
				objMainGraphTemp.resetFlags();
			}
		}
		
		
		m_bSecondaryZoomFlag=true;
		if(m_nStartIndex > m_nEndIndex)
			return;
		
		// An empty window is widened to one item by pulling the start back. This makes the start
		// -1 when both indices are zero.
		if(m_nStartIndex == m_nEndIndex)
			m_nStartIndex--;
		
		if(m_nChartType == 10002){ 	
			setFirstValue();
		}
		
		scroll_Value_Update(true);
	}	
	
	protected void zoomMinusEvent(){
		int nPreviousEndIndex = m_nEndIndex;
		// Zoom out by moving the start back a quarter of the span. Narrow spans use a half or a
		// full span instead, so small windows still grow.
		int nPreviousStartIndex = m_nStartIndex - (((m_nEndIndex - m_nStartIndex) /4));
		
		if(nPreviousEndIndex - nPreviousStartIndex <= 3){
			nPreviousStartIndex = m_nStartIndex - (((m_nEndIndex - m_nStartIndex) /2));
		}
		if(nPreviousEndIndex - nPreviousStartIndex <= 1){
			nPreviousStartIndex = m_nStartIndex - (((m_nEndIndex - m_nStartIndex) ));
		}
		int nDataVectorLength = m_objData.size();
		if(m_bAsianChartFlag == true){
			nDataVectorLength = m_objAsianChartDateVector.size();
		}
		//modified to allow only charting data to compressed, if the compressed size exceeds the Vector size we set the compressed shift to the last item
		if(nPreviousStartIndex <= 0 && nPreviousEndIndex < nDataVectorLength){
			double ratio=.1;
			if(m_nEndIndex-m_nStartIndex <= 10){
				ratio = 1.0;
			}
			// The double product is truncated by the compound assignment back to int.
			nPreviousEndIndex+=(m_nEndIndex-m_nStartIndex)*ratio;
		}
		
		// The end never exceeds the item count, which is the Asian date vector's size in Asian
		// mode, and the saved plot width is restored when it is clamped.
		if(nPreviousEndIndex > nDataVectorLength){
			nPreviousEndIndex = nDataVectorLength ;
			m_nWidthOfChartPlotAreaAfterXAxisDrag  = m_nWidthOfChartPlotAreaAfterXAxisDragSave ;
		}
		//added for preventing the start value less than zero.
		if(nPreviousStartIndex < 0){
			nPreviousStartIndex = 0;
		}
		if(nPreviousStartIndex == 0){
			m_bLogarithmicflag = true;
		}
		// Unlike zoom-in, an unchanged non-empty window returns early here, while an unchanged
		// empty one still goes on to update.
		if(nPreviousStartIndex == m_nStartIndex && nPreviousEndIndex == m_nEndIndex && m_nStartIndex != m_nEndIndex){
			return;    
		}
		m_nStartIndex = nPreviousStartIndex;
		m_nEndIndex = nPreviousEndIndex;
		
		m_bZoomResetFlag = true;
		if(m_objNewPlotterIndicatorVector.size()>0){
			for(int i=0; i<m_objNewPlotterVector.size(); i++)
			{
				Plotter objMainGraphTemp = m_objNewPlotterVector.elementAt(i);

				objMainGraphTemp.m_strCursorDateAndValue = "";
				objMainGraphTemp.m_strCursorToolName = "";
				objMainGraphTemp.resetFlags();
			}
		}
		
			
		if(m_nChartType == 10002){ 
			setFirstValue();
		}
		
		m_bSecondaryZoomFlag=true;
		scroll_Value_Update(true);
	}

	protected void setVisibleAmountOfData(int p_nVisibleAmount){
		m_nVisibleAmount = p_nVisibleAmount;
	}
	
	private CustomFormulaUI m_objCustomFormulaUI;
	protected Vector<Tick> m_objData;
	
	protected void setStateFormulaCustom(CustomFormula p_objCustomFormula,String p_strTemplateName){
		// The custom formula UI is built once from the formula store's keys before any template is
		// applied.
		if(!m_objCustomFormulaUI.isInited())
			m_objCustomFormulaUI.init(new Vector<String>(m_objFormulaAndSymbolStoreHash.keySet()),this);
		m_objCustomFormulaUI.templateStateApply(p_strTemplateName,p_objCustomFormula);
	}
	
}
