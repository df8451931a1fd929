package Chart;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Vector;
import javax.swing.JPanel;

public final class TGraph extends JPanel implements ActionListener, AdjustmentListener
{
	private boolean m_bRealTime=false;
	protected CXAxis m_objCXAxis;
	protected Vector<Tick> m_objData;//this will represent the data which have been passed by the calling
	protected JPanel m_objCenterPanel ;
	private ListenMouseInputAdapter m_objListenMouseInputAdapter;
	protected DisplayTable m_objDisplayTable;
	protected boolean m_bAddTable=false;
	public Vector<Indicator> m_objNewPlotterIndicatorVector=new Vector<Indicator>();
	public Vector<Plotter> m_objNewPlotterVector=new Vector<Plotter>();
	public ChartSetting m_objChartSetting;
	private boolean m_bCheckWhetherMaximized=false;
	protected NumberFormat m_objNumberFormat;
	private int m_nStateCountOfMagnetButton=0;
	protected int m_nStartIndex=0,m_nEndIndex=0;
	protected ProBacktestCreation m_objProBacktestCreation ;
	protected ChartTypes m_objChartTypes;
	
	public boolean m_bAsianChartFlag = false;

	private CustomFormulaUI m_objCustomFormulaUI;
	private Plotter m_objMaximizePlotter = null;
	DateTime m_objDateTime = new DateTime();
	
	int m_nChartWidth = 0; 

	public int m_nOffsetPeriodRSI;
	public int m_nOffsetPeriodMACD;
	public int m_nOffsetPeriodSchaffTrendCycle;

	/**
	 * Wheel down zooms out and wheel up zooms in, with nothing done on empty data. The data window
	 * message and the chart type 10002 refresh run even after an empty return or an exception.
	 */
	class ZoomOnMouseWheelListener implements MouseWheelListener
	{
		public void mouseWheelMoved(MouseWheelEvent e)
		{
			try{
				if(m_objData.size()<=0)
					return;
				if(e.getWheelRotation()>0)
					zoomMinusEvent();
				if(e.getWheelRotation()<0)
					zoomPlusEvent();
				m_objCXAxis.repaint();
				e.consume();	
			}catch(Exception e1){
				e1.printStackTrace();
			}
			commonDataWindowMessage(false);
			if(m_nChartType == 10002){
				setFirstValue();
			}
		}
	}
	
	/**
	 * Same as addPlotter but never sizes the new plotter or adds it to m_objCenterPanel. It only
	 * registers the plotter and recomputes every plotter's colours and coordinates.
	 */
	protected void addPlotterForJapanese(Indicator p_objIndicatorObject, float m_fPanelAlloted)
	{
		// restoreFromMaximize clears the maximized flag when more than one plotter exists. It is
		// forced back to true so the label panel is set after the coordinates are computed in the
		// loop below, and it is reset at the end.
		if(m_bCheckWhetherMaximized & !m_bAsianChartFlag) 
		{
			restoreFromMaximize();
			m_bCheckWhetherMaximized=true;
		}
		int i=0;
		Plotter m_objNewPlotter = null;
		m_objNewPlotter=new Plotter(this , p_objIndicatorObject,m_objNumberFormat);
		m_objNewPlotter.m_objChartPlotArea.addMouseMotionListener(m_objListenMouseInputAdapter);
		m_objNewPlotter.m_objChartPlotArea.addMouseListener(m_objListenMouseInputAdapter);
		m_objNewPlotter.m_objChartPlotArea.addMouseWheelListener(new ZoomOnMouseWheelListener());		

		if(m_nStateCountOfMagnetButton==1){
			m_objNewPlotter.m_bMagnetActivated=true;
		} else {
			m_objNewPlotter.m_bMagnetActivated=false;
		}
		
		m_objNewPlotterVector.add(m_objNewPlotter);
		
		if(m_fPanelAlloted <= 0)
			m_objCenterPanel.validate();

		if(!m_bCheckWhetherMaximized)
			m_objNewPlotter.setLabelPanel();
		// Plotters and indicators are matched by index. m_objNewPlotterIndicatorVector must
		// already hold this indicator at the same position as the plotter, or elementAt throws.
		for(i=0;i<m_objNewPlotterVector.size();i++)
		{
			m_objNewPlotter =  m_objNewPlotterVector.elementAt(i);
			m_objNewPlotter.setBackGroundColor(m_objChartSetting.m_objBackGroundColor);
			m_objNewPlotter.setDefaultContrastColor(GeneralMethods.getContrastColor(GeneralMethods.getStringFromColor(m_objChartSetting.m_objBackGroundColor)));
			m_objNewPlotter.m_objChartGenerator.setLineColor(m_objChartSetting.m_objBackGroundColor);
			m_objNewPlotter.m_objYAxis.setBackGroundColor(m_objChartSetting.m_objScaleBackGroundColor);
			m_objNewPlotter.m_objDragPanel.setBackground(m_objChartSetting.m_objScaleBackGroundColor);
			m_objCXAxis.setBackGroundColor(m_objChartSetting.m_objScaleBackGroundColor);
			m_objNewPlotter.m_objYAxis.setForeGroundColor(m_objChartSetting.m_objScaleTextColor);
			m_objCXAxis.setForeGroundColor(m_objChartSetting.m_objScaleTextColor);
			m_objNewPlotter.m_nCursorSetting=m_objChartSetting.m_nCounterForCursorSetting;
			m_objNewPlotter.m_objGridColor= m_objChartSetting.setTransparentColor(m_objChartSetting.m_objGridLinesColor,50);
			m_objNewPlotter.m_bSetHorizontalGridLinesFlag=m_objChartSetting.m_bHorizontalGridLineFlag;//Setting Horizontal lines.
			m_objNewPlotter.m_bSetVerticalGridLinesFlag=m_objChartSetting.m_bVerticalGridLineFlag;//Setting vertical lines

			p_objIndicatorObject = m_objNewPlotterIndicatorVector.elementAt(i);
			//This method will compute all the CP co-ordinates
			m_objNewPlotter.m_nStartIndex=m_nStartIndex;
			m_objNewPlotter.m_nEndIndex=m_nEndIndex;
			
			m_objNewPlotter.getDataToPlot(p_objIndicatorObject.computeCoordinates(m_objData,
					m_objNewPlotter.m_objChartPlotArea.getWidth(),
					m_objNewPlotter.m_objChartPlotArea.getHeight(),0,m_objData.size(),
					p_objIndicatorObject.getPeriod(),
					m_objNewPlotter.m_nPx,
					m_objNewPlotter.m_nPy));

			if(m_bCheckWhetherMaximized)
				m_objNewPlotter.setLabelPanel();
			
			// Each call adds a fresh x axis adapter and key adapter to every existing plotter
			// again, so older plotters gather one more set of listeners per added plotter.
			XAxisMouseInputAdapter m_objCXAxisMouseInputAdapter = new XAxisMouseInputAdapter();
			m_objNewPlotter.m_objChartPlotArea.addMouseListener(m_objCXAxisMouseInputAdapter);
			m_objNewPlotter.m_objChartPlotArea.addMouseMotionListener(m_objCXAxisMouseInputAdapter);
			m_objNewPlotter.m_objChartPlotArea.addKeyListener(xAxisKeyAdapter);
			m_objNewPlotter.setCXAxis(m_objCXAxis);
			if(m_fPanelAlloted <= 0)
				m_objCenterPanel.validate();
		}
		m_bCheckWhetherMaximized=false;
	}
	
	protected void addPlotter(Indicator p_objIndicatorObject, float m_fPanelAlloted)
	{
		if(m_bCheckWhetherMaximized & !m_bAsianChartFlag) 
		{
			restoreFromMaximize();
			m_bCheckWhetherMaximized=true;
		}
		int i=0;
		float m_nPanelHeight=0;
		Plotter m_objNewPlotter = null;
		m_objNewPlotter=new Plotter(this , p_objIndicatorObject,m_objNumberFormat);
		m_objNewPlotter.m_objChartPlotArea.addMouseMotionListener(m_objListenMouseInputAdapter);
		m_objNewPlotter.m_objChartPlotArea.addMouseListener(m_objListenMouseInputAdapter);
		m_objNewPlotter.m_objChartPlotArea.addMouseWheelListener(new ZoomOnMouseWheelListener());		

		if(m_nStateCountOfMagnetButton==1){
			m_objNewPlotter.m_bMagnetActivated=true;
		} else {
			m_objNewPlotter.m_bMagnetActivated=false;
		}

		// With no share given, each existing plotter shrinks to 80% of its current height and the
		// new one gets the height left over. For example, on a 500 px panel with one 500 px
		// plotter, the old one becomes 400 and the new one 100.
		if(m_fPanelAlloted <= 0){
		 m_nPanelHeight = m_objCenterPanel.getHeight();
		 float temp = 0;
		for(i=0;i<m_objNewPlotterVector.size();i++){
			Plotter m_objOldPlotter = m_objNewPlotterVector.elementAt(i);
			temp = m_objOldPlotter.getHeight() - m_objOldPlotter.getHeight() * 20 / 100;
			m_objOldPlotter.setPreferredSize(new Dimension(
						Math.round(m_objCenterPanel.getWidth()), Math.round(temp)));
			m_nPanelHeight -= m_objOldPlotter.getPreferredSize().getHeight();
		}
		} else {
			// A positive share is a percentage of the centre panel height, e.g. 30 on 500 px gives
			// 150.
			m_nPanelHeight = m_objCenterPanel.getHeight() * (m_fPanelAlloted/100);
		}
		
		// Never lets the preferred height fall below 1, even when the old plotters already use the
		// whole panel.
		if(m_nPanelHeight > 0){
			m_objNewPlotter.setPreferredSize(new Dimension(Math.round(m_objCenterPanel.getWidth()),Math.round(m_nPanelHeight)));
		} else
			m_objNewPlotter.setPreferredSize(new Dimension(Math.round(m_objCenterPanel.getWidth()),1));

		m_objNewPlotterVector.add(m_objNewPlotter);
		m_objCenterPanel.add(m_objNewPlotter);
		
		if(m_fPanelAlloted <= 0)
			m_objCenterPanel.validate();
		if(!m_bCheckWhetherMaximized)
			m_objNewPlotter.setLabelPanel();
		
		for(i=0;i<m_objNewPlotterVector.size();i++)
		{
			m_objNewPlotter =  m_objNewPlotterVector.elementAt(i);
			m_objNewPlotter.setBackGroundColor(m_objChartSetting.m_objBackGroundColor);
			m_objNewPlotter.setDefaultContrastColor(GeneralMethods.getContrastColor(GeneralMethods.getStringFromColor(m_objChartSetting.m_objBackGroundColor)));
			m_objNewPlotter.m_objChartGenerator.setLineColor(m_objChartSetting.m_objBackGroundColor);
			m_objNewPlotter.m_objYAxis.setBackGroundColor(m_objChartSetting.m_objScaleBackGroundColor);
			m_objNewPlotter.m_objDragPanel.setBackground(m_objChartSetting.m_objScaleBackGroundColor);
			m_objCXAxis.setBackGroundColor(m_objChartSetting.m_objScaleBackGroundColor);
			m_objNewPlotter.m_objYAxis.setForeGroundColor(m_objChartSetting.m_objScaleTextColor);
			m_objCXAxis.setForeGroundColor(m_objChartSetting.m_objScaleTextColor);
			m_objNewPlotter.m_nCursorSetting=m_objChartSetting.m_nCounterForCursorSetting;
			m_objNewPlotter.m_objGridColor= m_objChartSetting.setTransparentColor(m_objChartSetting.m_objGridLinesColor,50);
			m_objNewPlotter.m_bSetHorizontalGridLinesFlag=m_objChartSetting.m_bHorizontalGridLineFlag;//Setting Horizontal lines.
			m_objNewPlotter.m_bSetVerticalGridLinesFlag=m_objChartSetting.m_bVerticalGridLineFlag;//Setting vertical lines

			p_objIndicatorObject = m_objNewPlotterIndicatorVector.elementAt(i);
			//This method will compute all the CP co-ordinates
			m_objNewPlotter.m_nStartIndex=m_nStartIndex;
			m_objNewPlotter.m_nEndIndex=m_nEndIndex;
			
			// Records the offset of the last RSI, MACD or Schaff plotter seen, so a later plotter
			// of the same type overwrites an earlier one's value.
			if(m_objNewPlotter.m_objIndicatorObject instanceof RelativeStrengthIndex){
				m_nOffsetPeriodRSI = m_objNewPlotter.getPlotterOffset();
			} else if(m_objNewPlotter.m_objIndicatorObject instanceof MACD){
				m_nOffsetPeriodMACD = m_objNewPlotter.getPlotterOffset();
			} else if(m_objNewPlotter.m_objIndicatorObject instanceof SchaffTrendCycle){
				m_nOffsetPeriodSchaffTrendCycle = m_objNewPlotter.getPlotterOffset(); 
			}
						
			m_objNewPlotter.getDataToPlot(p_objIndicatorObject.computeCoordinates(m_objData,
					m_objNewPlotter.m_objChartPlotArea.getWidth(),
					m_objNewPlotter.m_objChartPlotArea.getHeight(),0,m_objData.size(),
					p_objIndicatorObject.getPeriod(),
					m_objNewPlotter.m_nPx,
					m_objNewPlotter.m_nPy));

			if(m_bCheckWhetherMaximized)
				m_objNewPlotter.setLabelPanel();
			
			XAxisMouseInputAdapter m_objCXAxisMouseInputAdapter = new XAxisMouseInputAdapter();
			m_objNewPlotter.m_objChartPlotArea.addMouseListener(m_objCXAxisMouseInputAdapter);
			m_objNewPlotter.m_objChartPlotArea.addMouseMotionListener(m_objCXAxisMouseInputAdapter);
			m_objNewPlotter.m_objChartPlotArea.addKeyListener(xAxisKeyAdapter);
			m_objNewPlotter.setCXAxis(m_objCXAxis);
			if(m_fPanelAlloted <= 0)
				m_objCenterPanel.validate();
		}
		m_bCheckWhetherMaximized=false;
	}

	KeyAdapter xAxisKeyAdapter;

	protected Vector<Tick> getDataTickVector()
	{
		return m_objData;
	}

	protected void deleteSelectedPlotter(Plotter p_objPlotter){
		
		if(p_objPlotter.m_objIndicatorObject instanceof CustomFormula ){
			m_objCustomFormulaUI.deleteCustom(p_objPlotter);
		}

		int m_nIndexOfSelectedPlotter;
		if(m_objNewPlotterVector.size()>0)
		{
			m_nIndexOfSelectedPlotter = m_objNewPlotterVector.indexOf(p_objPlotter);
			// Index 0 and plotters not in the list are never removed, so the first plotter always
			// stays. The custom formula cleanup above has still run for them, and the cleanup
			// below still runs as well.
			if(m_nIndexOfSelectedPlotter <= 0)
				return;
			if(p_objPlotter.m_objIndicatorObject instanceof EquityCurve){
				m_objProBacktestCreation.m_objCProbackTestClass.m_objCapitalManagementUI.disposeDetailedReport();
			}
			m_objCenterPanel.remove(p_objPlotter);
			m_objNewPlotterVector.remove(p_objPlotter);
			// Removed by index, taken before the plotter was removed, so both vectors stay
			// aligned.
			m_objNewPlotterIndicatorVector.remove(m_nIndexOfSelectedPlotter);
			setOffset(0);
			m_objCenterPanel.validate();
		}
		m_objDisplayTable.removeAllRows();
		restoreFromMaximize();
		p_objPlotter.m_objGeneralizeConfigFrame.setVisible(false);//to remove the configuration frame
		p_objPlotter.m_objMinMaxButtonpanel.removeAll();
		p_objPlotter.removeAll();		
		// Once only one plotter is left, its button panel is reduced to the settings button alone.
		if(m_objNewPlotterVector.size() == 1){
			p_objPlotter = m_objNewPlotterVector.elementAt(0);
			p_objPlotter.m_objMinMaxButtonpanel.removeAll();
			p_objPlotter.m_objMinMaxButtonpanel.add(p_objPlotter.m_objMinMaxButtonpanel.m_objSettingsButton);
			
			p_objPlotter.validate();
			p_objPlotter.m_objMinMaxButtonpanel.validate();
		}
		disposeProbackTestCreattion();
	}

	/**
	 * Shows only the given plotter in the centre panel. The others stay in m_objNewPlotterVector
	 * for restoreFromMaximize. A plotter not in the vector gives index -1, and the exception is
	 * only printed.
	 */
	protected void maximizeSelectedPlotter(Plotter p_objPlotter){
		try
		{
			int m_nindex;
			if(m_objNewPlotterVector.size()>0)
			{
				m_objMaximizePlotter = p_objPlotter;
				m_objCenterPanel.removeAll();
				m_objCenterPanel.add(p_objPlotter);
				m_bCheckWhetherMaximized=true;
				m_objCenterPanel.validate();
			}
			if(m_objNewPlotterIndicatorVector.size()>0)
			{
				m_nindex=m_objNewPlotterVector.indexOf(p_objPlotter);
				Plotter m_objNewPlotter =(Plotter)m_objNewPlotterVector.elementAt(m_nindex);
				Indicator m_objIndicator = (Indicator)m_objNewPlotterIndicatorVector.elementAt(m_nindex);
				m_objNewPlotter.getDataToPlot(m_objIndicator.getNewPlotterIndicatorVector());
				
				m_objNewPlotter.start(true);
			}
		}catch(Exception e)
		{
			System.out.println("Maximize Selected Plotter Failed...");
			e.printStackTrace();
		}		
	}

	/**
	 * Adds every plotter back in vector order and reloads each from its indicator by matching
	 * index. A single plotter leaves the flag set to true, so addPlotter still sets the label
	 * panel late.
	 */
	protected void restoreFromMaximize()
	{
		Plotter m_objRestorePlotter ;
		Indicator m_objTempIndicator;
		if(m_objNewPlotterVector.size()>0)
		{
			m_objCenterPanel.removeAll();
			for(int i=0;i<m_objNewPlotterVector.size();i++)
			{
				m_objRestorePlotter=(Plotter)m_objNewPlotterVector.elementAt(i);
				m_objCenterPanel.add(m_objRestorePlotter);
			}
			if(m_objNewPlotterVector.size() == 1){
				m_bCheckWhetherMaximized=true;
			} else {
				m_bCheckWhetherMaximized=false;
			}
			m_objCenterPanel.validate();
		}
		if(m_objNewPlotterIndicatorVector.size()>0)
		{
			for(int i=0;i<m_objNewPlotterVector.size();i++)
			{
				m_objRestorePlotter=(Plotter)m_objNewPlotterVector.elementAt(i);
				m_objTempIndicator=(Indicator)m_objNewPlotterIndicatorVector.elementAt(i);
				m_objRestorePlotter.getDataToPlot(m_objTempIndicator.getNewPlotterIndicatorVector());
				m_objRestorePlotter.setCheckRepaint(1);
			}
		}
		m_objCenterPanel.repaint();
	}

	protected void addTable()
	{
		m_bAddTable=false;
	}

	/**
	 * Builds the x axis label for one tick. With no chart type set it returns "". The "&" in
	 * several results is kept as a marker inside the label string. Outside real time mode only
	 * m_strmonth is returned. In real time mode the weekly and daily parts are joined, unless
	 * p_nPeriodType is 1, in which case m_strmonth is returned too.
	 */
	protected String timeInMills(long p_nMills,boolean p_bWhetherDailyOrWeekly,short p_nPeriodicity, int x, short p_nPeriodType) {

		String m_strReturnTypeDaily="";
		String m_strReturnTypeWeekly="";
		String m_strmonth="";
		try
		{
			DateTime m_objCureentTime = new DateTime();
			m_objCureentTime.setDateTime(p_nMills);
			String[] m_strmonthName={"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};

			String m_strHours = String.valueOf(m_objCureentTime.getHours());
			String m_strMinutes = String.valueOf(m_objCureentTime.getMinutes());
			String m_strSeconds = String.valueOf(m_objCureentTime.getSeconds());

			if(m_objCureentTime.getHours()<10)
			{
				m_strHours = "0"+String.valueOf(m_objCureentTime.getHours());
			}
			if(m_objCureentTime.getMinutes()<10)
			{
				m_strMinutes = "0"+String.valueOf(m_objCureentTime.getMinutes());
			}
			if(m_objCureentTime.getSeconds()<10)
			{
				m_strSeconds = "0"+String.valueOf(m_objCureentTime.getSeconds());
			}

			String m_strReturnTime="";
			// Checked only after the time fields are formatted, so a null chart type still formats
			// the time before returning "".
			if(m_objChartTypes==null)
				return "";
			
			if(m_objChartTypes.m_nChartType == 2)
				m_strReturnTime = m_strHours+":"+m_strMinutes;

			if(m_objChartTypes.m_nChartType == 0)
				m_strReturnTime = m_strHours+":"+m_strMinutes+":"+m_strSeconds;

			if(m_objChartTypes.m_nChartType == 10)
				m_strReturnTime = m_strHours+":"+m_strMinutes+":"+m_strSeconds;

			// This branch fills all three parts, so in real time mode the result is date plus
			// time, e.g. "5 Mar09:30:07".
			if(p_bWhetherDailyOrWeekly)
			{
				m_strmonth = m_objCureentTime.getDate()+" "+m_strmonthName[m_objCureentTime.getMonth()]+m_objCureentTime.getYear();
				m_strReturnTypeWeekly = m_objCureentTime.getDate()+" "+m_strmonthName[m_objCureentTime.getMonth()];
				m_strReturnTypeDaily = m_strHours+":"+m_strMinutes+":"+m_strSeconds;
			}
			else if(m_objChartTypes.m_nChartType == 5)
				m_strmonth = m_objCureentTime.getYear()+"&"+" ";
			else if(m_bRealTime && p_nPeriodType == 1 || m_objChartTypes.m_nChartType == 3 || m_objChartTypes.m_nChartType == 1
					|| m_objChartTypes.m_nChartType == 7 || m_objChartTypes.m_nChartType == 6
					|| m_objChartTypes.m_nChartType == 4) {
				// m_objDateTime keeps the previous tick's time between calls. When x is 0 and the
				// month matches the previous call, the label shows the day number instead of the
				// month name. This depends on ticks being formatted in order, since the value is
				// updated after the comparison.
				if(p_nPeriodicity == 0){
					m_strmonth = m_strmonthName[m_objCureentTime.m_nMonth]+"&"+m_objCureentTime.getYear();	
					if(x==0 && m_objChartTypes.m_nChartType != 7 && m_objChartTypes.m_nChartType != 6
							&& m_objChartTypes.m_nChartType != 4 && m_objDateTime.getMonth() == m_objCureentTime.getMonth())
						m_strmonth = m_objCureentTime.m_nDate +"&"+m_objCureentTime.getYear();
					m_objDateTime.setDateTime(p_nMills);
				}
				else if(p_nPeriodicity >= 3 && p_nPeriodicity < 5)
					m_strmonth = m_strmonthName[m_objCureentTime.m_nMonth]+"&"+m_objCureentTime.getYear();
				else if(p_nPeriodicity == 1)
					m_strmonth = m_strmonthName[m_objCureentTime.m_nMonth]+"&"+m_objCureentTime.getYear();
				else if(p_nPeriodicity >= 5)
					m_strmonth = m_objCureentTime.getYear()+"";
				else
					m_strmonth = m_objCureentTime.m_nDate+""+"&"+m_strmonthName[m_objCureentTime.m_nMonth]+" "+m_objCureentTime.getYear();
			} else {
				// For chart type 0 the else branch below overwrites this value with the same
				// result unless periodicity is 3 to 5.
				if(m_objChartTypes.m_nChartType == 0){
					m_strReturnTypeWeekly = m_strReturnTime+"&"+m_objCureentTime.m_nDate+" "+m_strmonthName[m_objCureentTime.m_nMonth]+" "+m_objCureentTime.getYear();
				}
				if(m_objChartTypes.m_nChartType == 10) {
					m_strReturnTypeWeekly = m_strReturnTime+"&"+m_objCureentTime.m_nDate+" "+m_strmonthName[m_objCureentTime.m_nMonth]+" "+m_objCureentTime.getYear();
				} else {
					if(p_nPeriodicity == 3 || p_nPeriodicity == 4 || p_nPeriodicity == 5)
						m_strReturnTypeWeekly =m_objCureentTime.m_nDate+"&"+m_strmonthName[m_objCureentTime.m_nMonth]+" "+m_objCureentTime.getYear();
					else
						m_strReturnTypeWeekly = m_strReturnTime+"&"+m_objCureentTime.m_nDate+" "+m_strmonthName[m_objCureentTime.m_nMonth]+" "+m_objCureentTime.getYear();
				}
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		String m_strReturnType = m_strReturnTypeWeekly+m_strReturnTypeDaily;
		if(m_bRealTime && p_nPeriodType == 1)
			m_strReturnType = m_strmonth;
		if(m_bRealTime)
			return m_strReturnType;
		return m_strmonth;
	}

	/**
	 * setChartWidth()<br>
	 * set the chart's width 
	 */
	private void setChartWidth(int p_nChartWidth){
		m_nChartWidth = p_nChartWidth;
	}

	/**
	 * getChartWidth()<br>
	 * return the chart's width 
	 */
	protected int getChartWidth(){
		return m_nChartWidth;
	}
	
	protected void tableDispose()
	{

	}

	protected void disposeProbackTestCreattion(){
		if(m_objProBacktestCreation != null && m_objProBacktestCreation.isVisible()){
			m_objProBacktestCreation.setVisible(false);
		}
	}

	/**
	 * Parses the decimal digits of p_nMills as yyyyMMddHHmmss, so 20240305093007 becomes 9:30:07
	 * on 5 Mar 2024. The value is a packed timestamp, not milliseconds. Fewer than 13 digits
	 * throws in substring, the exception is only printed, and every returned string is then empty.
	 */
	String timeInMillsForExcelSheet(long p_nMills,
			boolean p_bWhetherDailyOrWeekly) {
		Calendar cal=Calendar.getInstance();
		cal.clear();
		String m_strHour="";
		String m_strMinute="";
		String m_strSecond="";
		String m_strYear="",m_strDate="",m_strmonth="";
		String m_strReturnTypeWeekly="";
		String m_strReturnTimeDaily="";
		String m_strReturnDate="";
		try
		{
			// the value is read as yyyyMMddHHmmss digits
			String m_strQuote = String.valueOf(p_nMills).trim();
			// The month is stored one-based in the digits but Calendar months are zero-based,
			// hence the -1. The last field takes substring(12) to the end, so extra trailing
			// digits all land in the seconds field.
			cal.set(Integer.parseInt(m_strQuote.substring(0, 4)),Integer.parseInt(m_strQuote.substring(4,6))-1,Integer.parseInt(m_strQuote.substring(6,8)),Integer.parseInt(m_strQuote.substring(8,10)),Integer.parseInt(m_strQuote.substring(10,12)),Integer.parseInt(m_strQuote.substring(12)));

			m_strHour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
			m_strMinute = String.valueOf(cal.get(Calendar.MINUTE));
			m_strSecond= String.valueOf(cal.get(Calendar.SECOND));
			String[] m_strmonthName={"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
			m_strYear = String.valueOf(cal.get(Calendar.YEAR));
			m_strDate = String.valueOf(cal.get(Calendar.DATE));
			m_strmonth = String.valueOf(m_strmonthName[cal.get(Calendar.MONTH)]);
			if(cal.get(Calendar.HOUR_OF_DAY)<10)
				m_strHour = "0"+String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
			if(cal.get(Calendar.MINUTE)<10)
				m_strMinute = "0"+String.valueOf(cal.get(Calendar.MINUTE));
			if(cal.get(Calendar.SECOND)<10)
				m_strSecond= "0"+String.valueOf(cal.get(Calendar.SECOND));
			
			m_strReturnTypeWeekly = m_strHour+":"+m_strMinute+":"+m_strSecond;
			m_strReturnTimeDaily =m_strDate+" "+m_strmonth+" "+m_strYear;
			// Unlike m_strReturnTimeDaily there is no space between month and year here, e.g. "5
			// Mar2024".
			m_strReturnDate = m_strDate+" "+m_strmonth+m_strYear;
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		// In real time mode the daily flag selects the spaced date and otherwise the clock time.
		// Outside real time mode it selects the unspaced date and otherwise the clock time.
		if(m_bRealTime){
			if(p_bWhetherDailyOrWeekly)
				return m_strReturnTimeDaily;
			else
				return m_strReturnTypeWeekly;
		}else{
			if(p_bWhetherDailyOrWeekly)
				return m_strReturnDate;
			else
				return m_strReturnTypeWeekly;
		}
	}
}
