/*
 * Computes the Commodity Channel Index from a series of price bars and draws it, either as a study
 * in a plotter of its own (mode 1) or as an indicator laid over another plotter (mode 0).
 * computeCoordinates builds one float[1] value per bar from a rolling sum of typical prices.
 * computeLastTick then updates only the newest bar, using the running sum and last-step change
 * that the full build leaves in fields. Settings come from CCI_ properties in the constructor or
 * from a '#'- and '|'-separated template string, and saveConfigurationString writes that same
 * layout back. Menu and config-frame callbacks change period, colours, stroke or chart type and
 * then restart the plotter.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * One object serves as chart indicator, menu action listener, config-frame target and
 * study/indicator descriptor; m_nStudyORIndicator decides at run time which behaviour each method
 * takes.
 */
class CommodityChannelIndex implements Indicator,ActionListener,GeneralConfigFrameInterface,StudyOrIndicator{
	
	private float m_nLineWidth, m_objDashPattern[];// for configuration window;
	/**
	 * Running sum of the typical prices of the last period bars, ending at the newest computed
	 * bar; computeCoordinates sets it and computeLastTick slides it one bar at a time.
	 */
	private float m_nLastLTPSum = 0;
	/**
	 * Net change the last slide made to m_nLastLTPSum, kept so a repeat of the newest bar can undo
	 * it. Example: a sum of 36 slid to 38 stores 2, and recomputing that bar first restores 36.
	 */
	private float m_nDiffLastLTPSum=0;
	private Color m_objUpTrendColor, m_objDownTrendColor;
	private BasicStroke m_objLineStyle;
	private Plotter  m_objPlotter;
	/**
	 * When true, the next computeCoordinates call rebuilds the whole series; a rebuild clears it,
	 * and setPeriod, setMethodType and setComputeFlag raise it again.
	 */
	private boolean m_bSaveVector = true;
	/**
	 * Period defaults to 20; the type is reset to 1 by loadTemplateObject and is read through
	 * getType.
	 */
	private int m_nCommodityChannelIndexPeriod, m_nCommodityChannelIndexType;
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private TGraph m_objMainFrameClass;
	/**
	 * Holds one float[1] per price bar, with INFOFEED_DEFAULT_Y_VALUE for the first period-1 bars,
	 * so value index i matches bar index i.
	 */
	private Vector m_objDataValue = new Vector(0,0);
	private ChartGenerator m_objChartGenerator; 
	/**
	 * Only slots 0 and 1 are filled, by getIndicatorsColor.
	 */
	private Color[] m_objColor = new Color[5];
	private int m_nChartTemplateType;
	private int m_nYAxisData;
	private boolean m_bDefaultValues;
	/**
	 * 1 selects study mode with its own plotter and menu; 0 selects indicator mode. Both
	 * constructors overwrite this initial value.
	 */
	int m_nStudyORIndicator=1;
	private float m_nLTPMin;
	private float m_nLTPMax;
	/**
	 * Never reassigned in this class, so getArray reads m_objDataValue at nLocation directly.
	 */
	private int m_nNewStartIndex = 0;//this is used to get the current data from the array.
	/**
	 * Set only in indicator mode; getCount parses a number that follows the "CCI[I]" prefix.
	 */
	private String m_strIndicatorName="";
	public int m_nPrevChartTemplateType;
	/**
	 * Scale limits used when drawing in indicator mode, set through setIndicatorMaxMinValue.
	 */
	private float m_nCommodityChannelIndexMax;
	private float m_nCommodityChannelIndexMin;
	private int m_nPointChartSize;
	
	/**
	 * Sets only indicator mode; colours, stroke, period and the ChartGenerator stay unset until
	 * loadTemplateObject fills them from a template.
	 */
	public CommodityChannelIndex(){
		m_nStudyORIndicator = 0;
	}
	/**
	 * Reads each setting from TGraph.m_objProperties under a CCI_ key, falling back to period 20,
	 * width 0.7, dashes 1 and 1, chart type 1 and point size 0. Only study mode builds the pop-up
	 * menu here.
	 */
	public CommodityChannelIndex(TGraph mainFrameClass, Integer StudyOrIndicator){
		
		m_objMainFrameClass = mainFrameClass;
		m_nStudyORIndicator = StudyOrIndicator.intValue();
		
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "CCI_Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "CCI_Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("CCI_Dash0",String.valueOf(1.0f))).floatValue();
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("CCI_Dash1",String.valueOf(1.0f))).floatValue();		
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("CCI_Width",String.valueOf(0.7f))).floatValue();
		// The stroke is built from the width and dash values at this moment, so
		// setIndicatorStroke, loadTemplateObject and setWidthAndStyle rebuild it whenever those
		// fields change.
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
		
		m_nCommodityChannelIndexPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("CCI_Period", String.valueOf(20))).intValue();
		m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("CCI_Chart Type",String.valueOf(1))).intValue();
		m_nCommodityChannelIndexType = Integer.valueOf(TGraph.m_objProperties.getProperty("CCI_Indicator Type",String.valueOf(1))).intValue();;
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("CCI_SetDefault",String.valueOf(false))).booleanValue();
		
		m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("CCI_Point Size",String.valueOf(0))).intValue();; 
		
		// The previous chart type starts equal to the configured type, so switching away from
		// invisible later has a value to return.
		m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("CCI_Chart Type",String.valueOf(1))).intValue();
		//configure Frame 
		if(m_nStudyORIndicator == 1){
			createPopUpMenu();
		}
		m_objChartGenerator = new ChartGenerator(mainFrameClass);
		// The Y-axis data selector is fixed at 1 and handed to ChartGenerator in draw.
		m_nYAxisData = 1;
	}
	
	public void setChartTemplateType(int nChartTemplateType){
		m_nChartTemplateType = nChartTemplateType;
	}
	
	/**
	 * Picks an AWT PopupMenu when m_bCheckIfWebForSwingComponents is false and a Swing JPopupMenu
	 * otherwise. The first string matches the command that actionPerformed tests for to open the
	 * config frame.
	 */
	private void createPopUpMenu(){//this method is used to create PopUpMenu
		if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents){
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("ConfigureCommodityChannelIndex","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,null,"HideShowOnOff",this,m_objMainFrameClass);
		}else{
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("ConfigureCommodityChannelIndex","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,null,"HideShowOnOff",this,m_objMainFrameClass);
			
		}
	}
	public synchronized void setLTPMin(float nLTPMin){
		m_nLTPMin = nLTPMin;
	}
	
	public synchronized void setLTPMax(float nLTPMax){
		m_nLTPMax = nLTPMax;
	}
	
	/**
	 * Only indicator mode lets outside callers force a rebuild; in study mode the request is
	 * ignored, and setPeriod raises m_bSaveVector itself.
	 */
	public void setComputeFlag(boolean bFlag){
		if(m_nStudyORIndicator != 1){
			m_bSaveVector = bFlag;
		}
	}
	
	public synchronized int getType(){
		return m_nCommodityChannelIndexType;
	}
	
	/**
	 * Rebuilds the stroke from the current width and dash, then marks the given plotter for
	 * repaint and repaints it.
	 */
	public void setIndicatorStroke(Plotter objPlotter){//when set width and style context menu this method is called.
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
		objPlotter.setCheckRepaint(1);
		objPlotter.repaint();
	}
	
	/**
	 * The "[I]" suffix marks indicator mode; getCount and the label in valueAt both depend on this
	 * exact text.
	 */
	public synchronized String toString(){
		if (m_nStudyORIndicator == 1){
			return "CCI";
		}else{
			return "CCI[I]";
		}
	}
	
	/**
	 * Incremental update for bars stored as float[] rows. It appends the CCI of the newest bar, or
	 * replaces the last value when the bar count equals the value count, which happens when no bar
	 * was added since the last call.
	 */
	public synchronized void computeLastTick(Vector<Tick> objTicks, Vector objTickDataVector){
		// An empty series makes computeCoordinates rebuild regardless of m_bSaveVector, and that
		// rebuild seeds m_nLastLTPSum.
		if(m_objDataValue.isEmpty()||m_objDataValue == null){
			computeCoordinates(null, objTickDataVector, 0, 0, 0, objTickDataVector.size(),  getPeriod(), 0, 0, getType(), null);
		}
		// At least period+1 bars are needed, because the bar leaving the window sits at
		// nLastIndex-period. Example: a period of 20 needs 21 bars.
		if(m_nCommodityChannelIndexPeriod >= objTickDataVector.size()){
			clearAllVector();
			return;
		}
		// Equal counts mean the newest value belongs to a bar already counted. Undoing the last
		// slide and dropping that value lets the bar be recomputed with its new prices.
		if(objTickDataVector.size() == m_objDataValue.size()){
			m_nLastLTPSum -= m_nDiffLastLTPSum;
			m_objDataValue.remove(m_objDataValue.size()-1);
		}
		
		int nLastIndex = objTickDataVector.size() - 1;
		// typical price = (high + low + close)/3
		float nCurrentLTP = (((float[]) objTickDataVector.elementAt(nLastIndex))[2]+ ((float[]) objTickDataVector.elementAt(nLastIndex))[3]+ ((float[]) objTickDataVector.elementAt(nLastIndex))[0])/3;
		// Typical price of the bar that drops out of the window, one full period back from the
		// newest bar.
		float nOldLTP = (((float[]) objTickDataVector.elementAt(nLastIndex-m_nCommodityChannelIndexPeriod))[2]+ ((float[]) objTickDataVector.elementAt(nLastIndex-m_nCommodityChannelIndexPeriod))[3]+ ((float[]) objTickDataVector.elementAt(nLastIndex-m_nCommodityChannelIndexPeriod))[0])/3;
		
		// These three steps record the slide's net change: save the old sum, slide it, then store
		// new minus old.
		m_nDiffLastLTPSum = m_nLastLTPSum;
		m_nLastLTPSum = m_nLastLTPSum -nOldLTP + nCurrentLTP;
		m_nDiffLastLTPSum = m_nLastLTPSum -m_nDiffLastLTPSum; // this is exact difference difference;
		// The sum now covers exactly period typical prices, so this mean spans bars
		// nLastIndex-period+1 through nLastIndex.
		float nCommodityChannelIndex= m_nLastLTPSum/m_nCommodityChannelIndexPeriod; // SMA
		
		// The mean deviation is recomputed over the whole window each time, so this part takes
		// period steps per tick even though the mean itself is updated in constant time.
		float oDeviation = 0;
		for(int i=nLastIndex; i>=nLastIndex-m_nCommodityChannelIndexPeriod+1; i--){
			oDeviation = oDeviation + Math.abs(nCommodityChannelIndex-(((float[]) objTickDataVector.elementAt(i))[2]+((float[]) objTickDataVector.elementAt(i))[3]+((float[]) objTickDataVector.elementAt(i))[0])/3);
		}
		oDeviation = oDeviation /m_nCommodityChannelIndexPeriod; // mean deviation = average difference between mean and actual values.
		
		// When every typical price in the window is equal, the deviation is zero and the value
		// stays 0 instead of dividing by zero. Worked: period 3 with typical prices 10, 12, 14
		// gives mean 12, deviation (2+0+2)/3 = 1.333 and CCI (14-12)/(0.015*1.333) = 100.
		float nCCI = 0;
		if(oDeviation != 0){
			nCCI = (nCurrentLTP - nCommodityChannelIndex)/(0.015f *oDeviation);
		}
		
		m_objDataValue.add(new float[]{nCCI});
	}
	
	/**
	 * Same update for Tick objects, with typical price (m_nHigh + m_nLow + m_nLTP)/3. Unlike the
	 * float[] overload it does not build the series when empty, so computeCoordinates must run
	 * first for m_nLastLTPSum to be valid.
	 */
	public synchronized void computeLastTick(Vector<Tick> objTickDataVector){
		if(m_nCommodityChannelIndexPeriod >= objTickDataVector.size()){
			clearAllVector();
			return;
		}
		if(objTickDataVector.size() == m_objDataValue.size()){
			m_nLastLTPSum -= m_nDiffLastLTPSum;
			m_objDataValue.remove(m_objDataValue.size()-1);
		}
		
		int nLastIndex = objTickDataVector.size() - 1;
		
		float nCurrentLTP =  (objTickDataVector.elementAt(nLastIndex).m_nHigh + objTickDataVector.elementAt(nLastIndex).m_nLow + objTickDataVector.elementAt(nLastIndex).m_nLTP)/3;
		
		float nOldLTP = (objTickDataVector.elementAt(nLastIndex-m_nCommodityChannelIndexPeriod).m_nHigh+ objTickDataVector.elementAt(nLastIndex-m_nCommodityChannelIndexPeriod).m_nLow+ objTickDataVector.elementAt(nLastIndex-m_nCommodityChannelIndexPeriod).m_nLTP)/3;
		m_nDiffLastLTPSum = m_nLastLTPSum;
		m_nLastLTPSum = m_nLastLTPSum -nOldLTP + nCurrentLTP;
		m_nDiffLastLTPSum = m_nLastLTPSum -m_nDiffLastLTPSum; // this is exact difference difference;
		float nCommodityChannelIndex= m_nLastLTPSum/m_nCommodityChannelIndexPeriod; // SMA
		
		float oDeviation = 0;
		for(int i=nLastIndex; i>=nLastIndex-m_nCommodityChannelIndexPeriod+1; i--){
			oDeviation = oDeviation + Math.abs(nCommodityChannelIndex-(objTickDataVector.elementAt(i).m_nHigh+objTickDataVector.elementAt(i).m_nLow+objTickDataVector.elementAt(i).m_nLTP)/3);
		}
		oDeviation = oDeviation /m_nCommodityChannelIndexPeriod; // mean deviation = average difference between mean and actual values.
		
		float nCCI = 0;
		if(oDeviation != 0){
			nCCI = (nCurrentLTP - nCommodityChannelIndex)/(0.015f *oDeviation);
		}
		
		m_objDataValue.add(new float[]{nCCI});
		
		
	}
	
	/*Computes the CCI values for the whole data vector.*/
	public synchronized  void computeCoordinates(Graphics objG, Vector objTickDataVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objDataValue){
		// With fewer bars than the period no value can be computed, so the series is replaced by
		// an empty vector and the running sum is left unchanged.
		if(nPeriod > objTickDataVector.size()){
			m_objDataValue.clear();
			m_objDataValue = null;
			
			m_objDataValue = new Vector(0,0);
			
			return ;
		}
		
		// Rebuilds only when flagged or when nothing has been computed yet; otherwise the stored
		// series is kept. The graphics, size, range, type and objDataValue arguments are not used.
		if(m_bSaveVector || m_objDataValue == null || m_objDataValue.isEmpty()){
			
			m_objDataValue.clear();
			m_objDataValue = null;
			// Capacity is 1.2 times the bar count with growth steps of 0.2 times: 100 bars give
			// capacity 120 and increment 20, leaving room for bars that computeLastTick appends.
			m_objDataValue = new Vector(Math.round(objTickDataVector.size()*1.2f),Math.round(objTickDataVector.size()*0.2f));
			float m_nLTPhigh=0, m_nLTPLow=0 , m_nLTPclose=0, m_nLTPphigh=0, m_nLTPplow=0, m_nLTPpclose=0 ;
			float nLTPSum=0;
			m_nDiffLastLTPSum =0;
			
			// The first period-1 bars only feed the sum and get INFOFEED_DEFAULT_Y_VALUE
			// placeholders, which keeps value indices aligned with bar indices.
			for(int i=0; i<nPeriod-1; i++){
				nLTPSum += (((float[]) objTickDataVector.elementAt(i))[2]+((float[]) objTickDataVector.elementAt(i))[3]+((float[]) objTickDataVector.elementAt(i))[0])/3;
				m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			}
			// First bar with a full window: for period 20 this is index 19, whose window is bars 0
			// through 19.
			int nFirstIndex = nPeriod-1;
			float nCurrentLTP = (((float[]) objTickDataVector.elementAt(nFirstIndex))[2]+((float[]) objTickDataVector.elementAt(nFirstIndex))[3]+((float[]) objTickDataVector.elementAt(nFirstIndex))[0])/3;
			nLTPSum = nLTPSum + nCurrentLTP;
			float nCommodityChannelIndex = 	nLTPSum/nPeriod;
			
			float oDeviation=0;
			for(int k=nFirstIndex; k>=nFirstIndex-nPeriod+1; k--){
				//calculate mean deviation for period
				oDeviation = oDeviation + Math.abs(nCommodityChannelIndex-(((float[]) objTickDataVector.elementAt(k))[2]+((float[]) objTickDataVector.elementAt(k))[3]+((float[]) objTickDataVector.elementAt(k))[0])/3);
			}
			oDeviation = oDeviation /nPeriod;
			float nCCI = 0;
			if(oDeviation != 0){
				nCCI = (nCurrentLTP - nCommodityChannelIndex)/(0.015f *oDeviation);
			}
			m_objDataValue.add(new float[]{nCCI});
			
			// Each later bar slides the window one step: drop the typical price at i-nPeriod, add
			// the one at i, then recompute the mean deviation over bars i-nPeriod+1 through i.
			for(int i=nPeriod; i<objTickDataVector.size(); i++){
				nCurrentLTP = (((float[]) objTickDataVector.elementAt(i))[2]+((float[]) objTickDataVector.elementAt(i))[3]+((float[]) objTickDataVector.elementAt(i))[0])/3;
				float nOldLTP = (((float[]) objTickDataVector.elementAt(i-nPeriod))[2]+ ((float[]) objTickDataVector.elementAt(i-nPeriod))[3]+ ((float[]) objTickDataVector.elementAt(i-nPeriod))[0])/3;
				m_nDiffLastLTPSum = nLTPSum;
				nLTPSum = nLTPSum -nOldLTP + nCurrentLTP;
				// After the loop this holds the last step's change, which computeLastTick needs
				// when it reprocesses the newest bar. With exactly nPeriod bars the loop never
				// runs and the value stays 0.
				m_nDiffLastLTPSum = nLTPSum -m_nDiffLastLTPSum; // this is exact difference difference;
				
				nCommodityChannelIndex= nLTPSum/nPeriod; // SMA
				oDeviation=0;
				for(int k=i; k>=i-nPeriod+1; k--){
					oDeviation = oDeviation + Math.abs(nCommodityChannelIndex-(((float[]) objTickDataVector.elementAt(k))[2]+((float[]) objTickDataVector.elementAt(k))[3]+((float[]) objTickDataVector.elementAt(k))[0])/3);
				}
				oDeviation = oDeviation /nPeriod; // this is the deviation. 
				nCCI = 0;
				if(oDeviation != 0){
					nCCI = (nCurrentLTP - nCommodityChannelIndex)/(0.015f *oDeviation);
				}
				
				m_objDataValue.add(new float[]{nCCI});
				
			}
			// Hands the final window sum to computeLastTick. Clearing m_bSaveVector makes repeated
			// calls keep the stored series until something flags a rebuild.
			m_nLastLTPSum = nLTPSum;
			m_bSaveVector = false;
		}
	}
	
	/**
	 * Same computation for Tick objects, returning the series; setPeriod passes this result to the
	 * plotter. In the early-return case it returns the new empty vector.
	 */
	public synchronized Vector computeCoordinates(Vector<Tick> objTickDataVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy){
		if(nPeriod > objTickDataVector.size()){
			m_objDataValue.clear();
			m_objDataValue = null;
			
			m_objDataValue = new Vector(0,0);
			
			return m_objDataValue;
		}
		
		// The rebuild condition and steps mirror the float[] overload; only the typical price is
		// read from m_nHigh, m_nLow and m_nLTP.
		if(m_bSaveVector || m_objDataValue == null || m_objDataValue.isEmpty()){
			
			m_objDataValue.clear();
			m_objDataValue = null;
			m_objDataValue = new Vector(Math.round(objTickDataVector.size()*1.2f),Math.round(objTickDataVector.size()*0.2f));
			float m_nLTPhigh=0, m_nLTPLow=0 , m_nLTPclose=0, m_nLTPphigh=0, m_nLTPplow=0, m_nLTPpclose=0 ;
			float nLTPSum=0;
			m_nDiffLastLTPSum =0;
			
			for(int i=0; i<nPeriod-1; i++){
				nLTPSum += (objTickDataVector.elementAt(i).m_nHigh+objTickDataVector.elementAt(i).m_nLow+objTickDataVector.elementAt(i).m_nLTP)/3;
				m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			}
			int nFirstIndex = nPeriod-1;
			float nCurrentLTP = (objTickDataVector.elementAt(nFirstIndex).m_nHigh+objTickDataVector.elementAt(nFirstIndex).m_nLow+objTickDataVector.elementAt(nFirstIndex).m_nLTP)/3;
			nLTPSum = nLTPSum + nCurrentLTP;
			float nCommodityChannelIndex = 	nLTPSum/nPeriod;
			
			float oDeviation=0;
			for(int k=nFirstIndex; k>=nFirstIndex-nPeriod+1; k--){
				//calculate mean deviation for period
				oDeviation = oDeviation + Math.abs(nCommodityChannelIndex-(objTickDataVector.elementAt(k).m_nHigh+objTickDataVector.elementAt(k).m_nLow+objTickDataVector.elementAt(k).m_nLTP)/3);
			}
			oDeviation = oDeviation /nPeriod;
			float nCCI = 0;
			if(oDeviation != 0){
				nCCI = (nCurrentLTP - nCommodityChannelIndex)/(0.015f *oDeviation);
			}
			m_objDataValue.add(new float[]{nCCI});
			
			for(int i=nPeriod; i<objTickDataVector.size(); i++){
				nCurrentLTP = (objTickDataVector.elementAt(i).m_nHigh+objTickDataVector.elementAt(i).m_nLow+objTickDataVector.elementAt(i).m_nLTP)/3;
				float nOldLTP = (objTickDataVector.elementAt(i-nPeriod).m_nHigh+ objTickDataVector.elementAt(i-nPeriod).m_nLow+ objTickDataVector.elementAt(i-nPeriod).m_nLTP)/3;
				m_nDiffLastLTPSum = nLTPSum;
				nLTPSum = nLTPSum -nOldLTP + nCurrentLTP;
				m_nDiffLastLTPSum = nLTPSum -m_nDiffLastLTPSum; // this is exact difference difference;
				
				nCommodityChannelIndex= nLTPSum/nPeriod; // SMA
				oDeviation=0;
				for(int k=i; k>=i-nPeriod+1; k--){
					oDeviation = oDeviation + Math.abs(nCommodityChannelIndex-(objTickDataVector.elementAt(k).m_nHigh+objTickDataVector.elementAt(k).m_nLow+objTickDataVector.elementAt(k).m_nLTP)/3);
				}
				oDeviation = oDeviation /nPeriod; // this is the deviation. 
				nCCI = 0;
				if(oDeviation != 0){
					nCCI = (nCurrentLTP - nCommodityChannelIndex)/(0.015f *oDeviation);
				}
				
				m_objDataValue.add(new float[]{nCCI});
				
			}
			m_nLastLTPSum = nLTPSum;
			m_bSaveVector = false;
		}
		// Returns the field itself, so later computeLastTick calls change the vector the caller
		// holds, until a rebuild replaces it with a new one.
		return m_objDataValue;
	}

	/**
	 * Study mode draws objData as passed, against the plotter's global max and min. Indicator mode
	 * draws its own series with its own max and min, using the plotter's global range when
	 * highlighted and m_nLTPMax/m_nLTPMin otherwise. m_objPlotter must already be set, through
	 * showPopMenu or setGeneralConfigPanel.
	 */
	public void draw(Graphics objG, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nNotHighlighted){
		if(m_nStudyORIndicator == 1){
			m_objChartGenerator.generateChart(objG,objData,nWidth,nHeight,nStartIndex,nEndIndex,nPx,nPy,m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0,m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,m_nPointChartSize);
		}else{
			
			// The highlight colour is used for both trends when nNotHighlighted is 0.
			if(nNotHighlighted == 0){
				m_objChartGenerator.generateChart(objG,m_objDataValue,nWidth,nHeight,nStartIndex,nEndIndex,nPx,nPy,m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0,m_nChartTemplateType,m_nYAxisData,m_objPlotter,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,false,m_objLineStyle,true,m_nCommodityChannelIndexMax,m_nCommodityChannelIndexMin,1,m_nPointChartSize);
			}else{
				m_objChartGenerator.generateChart(objG,m_objDataValue,nWidth,nHeight,nStartIndex,nEndIndex,nPx,nPy,m_nLTPMax,m_nLTPMin,0,m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,true,m_nCommodityChannelIndexMax,m_nCommodityChannelIndexMin,1,m_nPointChartSize);
			}
		}
	}

	/**
	 * Rebuilds the menu on each call and attaches the AWT menu to the plotter only if it has no
	 * parent yet. It shows the menu at the click point and remembers the plotter, so later menu
	 * actions and redraws use it.
	 */
	public void showPopMenu(MouseEvent evt, Plotter objNewPlotter){
		createPopUpMenu();
		if(m_objPopupMenu != null){
			if(null==m_objPopupMenu.getParent()){
				objNewPlotter.add(m_objPopupMenu);
			}
			m_objPopupMenu.show(objNewPlotter, evt.getX(), evt.getY());
		}else{
			m_objJPopupMenu.show(objNewPlotter, evt.getX(), evt.getY());
		}
		m_objPlotter = objNewPlotter;
	}

	/**
	 * The configure command opens the config frame. Every command, including that one, is then
	 * passed on to GeneralMethods.setPopUpAction.
	 */
	public void actionPerformed(ActionEvent e){
		if(e.getActionCommand().equals("ConfigureCommodityChannelIndex")){
			GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter, this);
		}
		GeneralMethods.setPopUpAction("ConfigureCommodityChannelIndex", m_objMainFrameClass, m_objPlotter, this, e);
	}

	public synchronized int getPeriod(){
		return m_nCommodityChannelIndexPeriod;
	}

	/**
	 * In study mode returns "label[period]:value" for the bar at nStartIndex+nOffset, with the
	 * label from the key lookup of "CCI", or an empty string when out of range. Example:
	 * nStartIndex 50 and nOffset 3 read value 53. Indicator mode returns null, and getArray
	 * supplies its text instead.
	 */
	public String valueAt(int nOffset, int nStartIndex, int nBarCount){
		if (m_nStudyORIndicator == 1){
			if(nOffset>=0 && nStartIndex+nOffset <=m_objDataValue.size()-1){
				return m_objMainFrameClass.getStringToCorrespondingKey(toString())+"["+m_nCommodityChannelIndexPeriod +"]"+":"+m_objPlotter.m_objNumberFormat.format(((float[]) m_objDataValue.get(nStartIndex+nOffset))[0]);
			}else{
				return "";
			}
		}else{
			return null;
		}
	}
	
	/**
	 * Indicator mode only: returns the name and the formatted value. Both entries stay null when
	 * nLocation is out of range, and study mode returns null.
	 */
	public String[] getArray(int nLocation){
		String[] strArr = new String[2];
		if (m_nStudyORIndicator != 1){
			if(nLocation>=0 && nLocation+m_nNewStartIndex <=m_objDataValue.size()-1){
				strArr[0] = getIndicatorClassName();
				strArr[1] = m_objPlotter.m_objNumberFormat.format(((float[]) m_objDataValue.elementAt(nLocation+m_nNewStartIndex))[0]);
				
			}
			return strArr;
		}else{
			return null;
		}
	}

	/**
	 * Fields are joined with '|'. Study strings start "@#|" and indicator strings start "#|1|",
	 * each followed by class name, period, width, two dashes, both colours, chart type, height
	 * percent, hide flag, previous chart type, mode and point size, in the order
	 * loadTemplateObject reads them.
	 */
	public String  saveConfigurationString(){
		String strSaveConfiguration = "";
		String strPeriod = String.valueOf(m_nCommodityChannelIndexPeriod);
		String strWidth = String.valueOf(m_nLineWidth);
		String strDash0 = String.valueOf(m_objDashPattern[0]);
		String strDash1 = String.valueOf(m_objDashPattern[1]);
		String strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String strDownTrendColor =  GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String strChartTemplateType = String.valueOf(m_nChartTemplateType);
		// Plotter height as a percent of the centre panel: 150 of 600 pixels gives 25.0.
		// loadTemplateObject passes this value to addPlotter.
		String strHeightPercent = String.valueOf((((float)m_objPlotter.getHeight()/(float)m_objMainFrameClass.m_objCenterPanel.getHeight())*100));
		String strStudyOrIndicator=String.valueOf(m_nStudyORIndicator);
		if(m_nStudyORIndicator == 1){
			strSaveConfiguration = "@#"+"|"+this.getClass().getName()+"|"+strPeriod+"|"+strWidth+"|"+strDash0+"|"+strDash1+"|"+strUpTrendColor+"|"+strDownTrendColor+"|"+strChartTemplateType+"|"+strHeightPercent+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPrevChartTemplateType+"|"+strStudyOrIndicator+"|"+m_nPointChartSize;
		}else{
			strSaveConfiguration = "#"+"|"+String.valueOf(1)+"|"+this.getClass().getName()+"|"+strPeriod+"|"+strWidth+"|"+strDash0+"|"+strDash1+"|"+strUpTrendColor+"|"+strDownTrendColor+"|"+strChartTemplateType+"|"+strHeightPercent+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPrevChartTemplateType+"|"+strStudyOrIndicator+"|"+m_nPointChartSize;
		}
		return strSaveConfiguration;
	}

	/**
	 * Study mode splits the template on '#'. The first part is kept as strPlotAt, the second holds
	 * this study's fields (its class name is skipped), and any further parts describe tools and
	 * indicators on its plotter. Indicator mode gets one segment split on '|' and skips its first
	 * two tokens, the type number and class name that the loop below puts in front.
	 */
	public void loadTemplateObject(String strTemplate, TGraph mainFrameClass){
		m_objMainFrameClass = mainFrameClass;
		StringTokenizer stk = null;
		StringTokenizer innerStk = null;
		String strPeriodTemplate = strTemplate;
		String strPlotAt="";
		if (m_nStudyORIndicator == 1){
			stk = new StringTokenizer(strPeriodTemplate,"#");
			strPlotAt = stk.nextToken();
			String strStudySegment = stk.nextToken();
			innerStk = new StringTokenizer(strStudySegment,"|");
			innerStk.nextToken();
		}else{
			stk = new StringTokenizer(strPeriodTemplate,"|");
			strPlotAt = stk.nextToken();
			stk.nextToken();
			innerStk = stk;
			// Created here because the no-argument constructor does not create one.
			m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);	
		}
		m_nCommodityChannelIndexPeriod = Integer.parseInt(innerStk.nextToken());
		m_nLineWidth = Float.parseFloat(innerStk.nextToken());
			
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(innerStk.nextToken());
		m_objDashPattern[1] = Float.parseFloat(innerStk.nextToken());
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
			
		String strUpTrendColor = innerStk.nextToken();
		String strDownTrendColor = innerStk.nextToken();
		// Fields after the down-trend colour are optional. A missing chart type becomes
		// LINE_CHART, height stays -1, the hide flag stays empty and so parses to false, and
		// previous type, mode and point size keep their current values.
		if(innerStk.hasMoreTokens()){
			m_nChartTemplateType = Integer.parseInt(innerStk.nextToken());
		}else{
			m_nChartTemplateType = ChartConstants.LINE_CHART;
		}
		float nHeightPercent = -1;
			if(innerStk.hasMoreTokens()){
				nHeightPercent = Float.parseFloat(innerStk.nextToken());
			}
			String strHideUnhide="";
			if(innerStk.hasMoreTokens()){
				strHideUnhide = innerStk.nextToken();
			}

			if(innerStk.hasMoreTokens()){
				m_nPrevChartTemplateType = Integer.parseInt(innerStk.nextToken());
			}
			if(innerStk.hasMoreTokens()){
				// The saved mode replaces the constructor's value, and all checks from here on use
				// the saved one.
				m_nStudyORIndicator = Integer.parseInt(innerStk.nextToken());
			}
			if(innerStk.hasMoreTokens()){
				m_nPointChartSize = Integer.parseInt(innerStk.nextToken());
			}
		// A loaded indicator keeps chart type 7. Any other type is replaced by the saved previous
		// type, when one was saved.
		if(m_nStudyORIndicator == 0){//when loading the indicator.
			if(m_nChartTemplateType == ChartConstants.INVISIBLE_CHART){
				m_nChartTemplateType = ChartConstants.INVISIBLE_CHART;
			}else if(m_nPrevChartTemplateType != 0){
				m_nChartTemplateType = m_nPrevChartTemplateType;
			}
		}
		// A template without a previous type takes the current one, so switching to invisible
		// later has a type to fall back on.
		if(m_nPrevChartTemplateType == 0){
			m_nPrevChartTemplateType = m_nChartTemplateType;
		}
		m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
		m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);
		// The type is reset to 1 whatever the template held, since it is not among the saved
		// fields.
		m_nCommodityChannelIndexType = 1;//default data type, taken for calculation of indicator
		// Study mode registers itself, asks the main frame for a new plotter at the saved height,
		// and takes the last plotter in m_objNewPlotterVector as its own, so addPlotter must
		// append it there.
		if(m_nStudyORIndicator == 1){
			createPopUpMenu();
			m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
			m_objMainFrameClass.addPlotter(this,nHeightPercent);
			Plotter objNewPlotter=(Plotter)m_objMainFrameClass.m_objNewPlotterVector.lastElement();
			objNewPlotter.setConfigFrame(this);
			objNewPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHideUnhide).booleanValue());
			while(stk.hasMoreTokens()){
				String strSegment = stk.nextToken();
				StringTokenizer innerStkLoop = new StringTokenizer(strSegment,"|");
				int nType =	Integer.parseInt(innerStkLoop.nextToken());
				// Type 3 segments are tools and load only when strPlotAt is "true"; any other type
				// loads as an indicator. Class names are resolved in package Chart, and a segment
				// that fails to load is printed and skipped.
				if(nType == 3){//for tools
					if(strPlotAt.equals("true")){
						String strClass = innerStkLoop.nextToken();
						try{
							Tools objTools = (Tools)Class.forName("Chart."+strClass).newInstance();
							objTools.loadTemplateObject(strSegment,m_objMainFrameClass);
							objNewPlotter.m_objToolsTickListVector.addElement(objTools);
						}catch(Exception ex){
							ex.printStackTrace();
						}
					}
				}else{//for indicators
					String strClass = innerStkLoop.nextToken();
					try{
						Indicator objIndicator =(Indicator)Class.forName("Chart."+strClass).newInstance();
						objIndicator.loadTemplateObject(strSegment,m_objMainFrameClass);
						objNewPlotter.m_objIndicatorConfigListVector.add(objIndicator);
						GeneralConfigFrameInterface objTempConfig = (GeneralConfigFrameInterface)objNewPlotter.m_objIndicatorConfigListVector.elementAt(objNewPlotter.m_objIndicatorConfigListVector.size()-1);
						String strKey = objTempConfig.getIndicatorClassName();
						GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
						objGeneralConfigFrameClass.m_objIndicator = objTempConfig;
						objGeneralConfigFrameClass.m_objPlotter = objNewPlotter;
						// The config entry gets a shallow copy of the plotter's list as it stands
						// now, so later additions do not appear in it.
						objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector)objNewPlotter.m_objIndicatorConfigListVector.clone();
						objNewPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strKey,objGeneralConfigFrameClass);
						
						if(objTempConfig instanceof Indicator){
							((Indicator)objTempConfig).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
						}
						
					}catch(Exception ex){
						ex.printStackTrace();
					}
				}
			}
			// Applies the loaded stroke to the new plotter and repaints it.
			setIndicatorStroke(objNewPlotter);
		}
	}

	/**
	 * Sets the plotter that draw, valueAt, saveConfigurationString and the config callbacks all
	 * use; each of them needs it set first.
	 */
	public void setGeneralConfigPanel(Plotter objPlotter){
		m_objPlotter = objPlotter;
	}
	
	/**
	 * Keeps the caller's dash array itself rather than a copy, so later changes to that array show
	 * in getDashPattern and saveConfigurationString.
	 */
	public void setWidthAndStyle(float nLineWidth,float[] objDashPattern){
		m_nLineWidth = nLineWidth; 
		m_objDashPattern = objDashPattern;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();
	}
	
	public float getWidth(){
		return m_nLineWidth;
	}

	public float[] getDashPattern(){
		return m_objDashPattern;
	}
	
	/**
	 * Only m_nPeriod[0] is used, truncated to int, so 14.7 becomes 14. Study mode flags every
	 * indicator on its plotter for recompute, rebuilds its own series from the main frame's data
	 * and hands it to the plotter. Indicator mode flags itself and lets the plotter recompute max
	 * and min.
	 */
	public void setPeriod(float[] m_nPeriod,int nIndex){
		if(m_nStudyORIndicator == 1){
			m_nCommodityChannelIndexPeriod = (int)m_nPeriod[0];
			for(int i=0; i<m_objPlotter.m_objIndicatorConfigListVector.size(); i++){
				m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
			}
	
			Vector objVector = new Vector();
			m_bSaveVector = true;
			objVector = computeCoordinates(m_objMainFrameClass.m_objData,  m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(),  m_nCommodityChannelIndexPeriod,  m_objPlotter.m_nPx, m_objPlotter.m_nPy);
			m_objPlotter.getDataToPlot(objVector);
			m_objPlotter.start();
		}else{
			m_nCommodityChannelIndexPeriod = (int)m_nPeriod[0];
			m_bSaveVector = true;
			m_objPlotter.setIndicatorMaxMin(this);
			m_objPlotter.start();
		}
	}
	
	/**
	 * Entry 0 becomes the up-trend colour and entry 1 the down-trend colour; other entries and
	 * nIndex are ignored.
	 */
	public void setColor(Color[] objColorArr, int nIndex){
		m_objUpTrendColor = objColorArr[0];
		m_objDownTrendColor = objColorArr[1];	
		m_objPlotter.start();
	}
	
	/**
	 * nIndex 9 sets the point size to 2*nId+2, so choices 0, 1 and 2 give 2, 4 and 6. nIndex 0
	 * sets the chart type from the chosen list position. nIndex 1 applies a price indicator in
	 * study mode, where position 0 does nothing, and forces a recompute in indicator mode.
	 */
	public void setMethodType(int nId, int nIndex){
		if(nIndex == 9){
			m_nPointChartSize = nId+nId+2;
			m_objPlotter.start();
		}else{
			if(m_nStudyORIndicator == 1){
				if(nIndex == 0){
					m_nChartTemplateType=GeneralMethods.setChartType(nId);
					GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),getIndicatorClassName(),m_objPlotter,this);
					m_objPlotter.setNewPlotterMinMax();
					m_objPlotter.start();
				}else if(nIndex == 1){
					if(nId == 0){
						return;
					}else{
						// Looks up the chosen position as a String key in m_objPriceIndicatorHash,
						// the same keys getComponentsList lists.
						m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nId))),m_objPlotter);
					}
				}
			}else{
				if(nIndex == 0){
					m_nChartTemplateType=GeneralMethods.setChartType(nId);
					// In indicator mode an explicit choice also becomes the previous type, so
					// loadTemplateObject later restores it.
					m_nPrevChartTemplateType = m_nChartTemplateType;
					GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(),m_objPlotter,this);
					m_objPlotter.setNewPlotterMinMax();
					m_objPlotter.start();
				}else if(nIndex == 1){
					m_bSaveVector = true;
					m_objPlotter.setIndicatorMaxMin(this);
					m_objPlotter.start();
				}
			}
		}
	}

	/**
	 * Indicator-mode keys carry the period, such as "CommodityChannelIndex[20]", so entries with
	 * different periods get separate config-frame keys.
	 */
	public String getIndicatorClassName(){
		if(m_nStudyORIndicator == 1){
			return "CommodityChannelIndex";
		}else{
			return "CommodityChannelIndex["+String.valueOf(m_nCommodityChannelIndexPeriod)+"]";
		}
	}

	/**
	 * Builds the config-frame description, with rows split by '#', fields by '|' and list options
	 * by '~'. The chart-type row offers six options with the current one selected. Study mode adds
	 * an apply-indicators row listing m_objPriceIndicatorHash entries keyed "0" upward.
	 * CCI_SetDefault is reread so getCheckFlag reports the stored setting.
	 */
	public String getComponentsList(){
		int nChartTemplateType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String strChartTypeValueList = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("CCI_SetDefault",String.valueOf(false))).booleanValue();
		String strIndicatorList="";
		for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++){
			strIndicatorList +=String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
		}
		String strStandardString = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);
		strStandardString = strStandardString+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Period")+"#|"+5003+"|1"+"|"+"0"+"|"+m_nCommodityChannelIndexPeriod+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+5004+"|"+"0"+"|"+"0"+"|"+strChartTypeValueList+"|"+String.valueOf(nChartTemplateType);
		if(m_nStudyORIndicator == 1){
			strStandardString = strStandardString+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+"#|"+5004+"|"+"3"+"|"+"1"+"|"+strIndicatorList+"|"+0;			
		}
		return strStandardString;
	}

	/**
	 * Study mode removes its whole plotter. Indicator mode removes only itself from the plotter's
	 * list, clears the display table, recomputes the plotter's range and repaints.
	 */
	public void deleteIndicator(){
		if(m_nStudyORIndicator == 1){
			 m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
		}else{
			m_objPlotter.setCheckRepaint(1);
			m_objMainFrameClass.m_objDisplayTable.removeAllRows();
			m_objPlotter.m_objIndicatorConfigListVector.remove(this);
			m_objMainFrameClass.tableDispose();//to remove the row on indicator deletion
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.repaint();
		}
	}

	/**
	 * Returns the shared field array, refilled on each call; slots 2 to 4 stay null.
	 */
	public Color[] getIndicatorsColor(){
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}

	public void setIndicatorName(String strName){
		if(m_nStudyORIndicator == 0){
			m_strIndicatorName = strName;
		}
	}

	public void setStudiesUsed(Plotter objPlotter,GeneralConfigFrameInterface studyObj){
		
	}
	
	public int getChartType(){
		return m_nChartTemplateType;
	}
	public int getYAxisData(){
		return m_nYAxisData;
	}
	/**
	 * Study mode adds reference lines at +100 and -100 on its plotter, registered as
	 * HorizontalLine and HorizontalLine1.
	 */
	public void createHorizontalLine(){
		if(m_nStudyORIndicator == 1){
			createTwoHorizontalLines(100,"HorizontalLine");
			createTwoHorizontalLines(-100,"HorizontalLine1");
		}
	}

	/**
	 * Unlike loadTemplateObject, the config entry here shares the plotter's live list instead of a
	 * copy. m_objPlotter must be set.
	 */
	public void createTwoHorizontalLines(int nValue,String strName){
		HorizontalLine objHorizontalLine = new HorizontalLine(m_objMainFrameClass);
			objHorizontalLine.setHorizontalLinePriceValue(nValue);
			m_objPlotter.m_objIndicatorConfigListVector.addElement(objHorizontalLine);
			GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
			objGeneralConfigFrameClass.m_objIndicator = objHorizontalLine;
			objGeneralConfigFrameClass.m_objPlotter = m_objPlotter;
			objGeneralConfigFrameClass.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
			m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strName,objGeneralConfigFrameClass);
	}
	
	/**
	 * Both getters return the live series, the same object that computeLastTick changes.
	 */
	public Vector getIndicatorVector(){
		return m_objDataValue;
	}
	public Vector getNewPlotterIndicatorVector(){
		return m_objDataValue;
	}
	/**
	 * Ignored in study mode, where draw takes the plotter's global range instead.
	 */
	public void setIndicatorMaxMinValue(float nMin,float nMax){
		if(m_nStudyORIndicator == 0){
			m_nCommodityChannelIndexMax = nMax;
			m_nCommodityChannelIndexMin = nMin;
		}
	}

	public float getIndicatorMax(){
		return m_nCommodityChannelIndexMax;
	}
	public float getIndicatorMin(){
		return m_nCommodityChannelIndexMin;
	}
	
	/**
	 * nIndex is one-based here, so nIndex 1 reads value 0; callers must pass 1 through the series
	 * size.
	 */
	public float getNearestLocation(int nIndex,float nValue){
		return ((float[]) m_objDataValue.get(nIndex-1))[0];
	}
	
	public String[] getOperandNamesList(){
		return new String[] {toString()};
	}
	
	public int[] getOperandDataIndexsList(){
		return new int[] {0};
	}
		
	/**
	 * Out-of-range indices give INFOFEED_DEFAULT_Y_VALUE, the same marker used for warm-up bars,
	 * so callers see one value for both cases.
	 */
	public float getValue(int nIndex,int nDataIndex){
		if(nIndex>=0 && nIndex <=m_objDataValue.size()-1){
			return ((float[])m_objDataValue.elementAt(nIndex))[nDataIndex];
		}else{
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
	}

	/**
	 * Study mode always returns 0. Indicator mode reads the number after "CCI[I]" in the name, so
	 * "CCI[I]" gives 0 and "CCI[I]2" gives 2; any other text after the prefix makes
	 * Integer.valueOf throw NumberFormatException.
	 */
	public int getCount(){
		if (m_nStudyORIndicator == 1){
			return 0;
		}else{
			int nCount=0;
			if(toString().equalsIgnoreCase(m_strIndicatorName)){
				return nCount;
			}else{
				return Integer.valueOf(m_strIndicatorName.substring(toString().length(),m_strIndicatorName.length())).intValue();
			}
		}
	}

	public String getIndicatorName(){
		if (m_nStudyORIndicator == 1){
			return toString();
		}else{
			return m_strIndicatorName;
		}
	}
	
	/**
	 * Same lookup as above, offset by nStartIndex; nVisibleCount is not used.
	 */
	public float getValue(int nIndex,int nDataIndex,int nStartIndex, int nVisibleCount){
		if((nIndex>=0) && (nStartIndex+nIndex<=m_objDataValue.size()-1)){
			return ((float[]) m_objDataValue.get(nStartIndex+nIndex))[nDataIndex];
		}
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}
	
	public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame){}
	
	public  GeneralConfigFrameInterface getMainIndicator(){
		return this;
	}
	/**
	 * Empties the series in place, keeping the vector object that getIndicatorVector callers hold.
	 */
	public void clearAllVector(){
		if(m_objDataValue != null){
			m_objDataValue.clear();
		}	
	}
	
	public float[] getPeriodArray(){
		float nPeriodValue[] = new float[1];
		nPeriodValue[0] =m_nCommodityChannelIndexPeriod;
		return nPeriodValue;
	}
	
	/**
	 * Only index 100 has an effect: it stores the flag and writes ten settings under prefix "CCI",
	 * whose names match the CCI_ keys the constructor reads.
	 */
	public void setCheckFlag(boolean bFlag,int nIndex){
		if(nIndex == 100){
			m_bDefaultValues = bFlag;
			String[] strArr = {"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Period","Indicator Type","Chart Type","SetDefault","Point Size"};
			Object[] objValuesArr = {m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nCommodityChannelIndexPeriod,m_nCommodityChannelIndexType, m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass,strArr,objValuesArr,"CCI");
		}
	}
	public boolean getCheckFlag(int nIndex){
		return m_bDefaultValues;
	}
	public int getChartTemplateType(){
		return m_nChartTemplateType;
	}
	
	public void setPreviousChartTemplateType(int nPrevTemplateType){
		m_nPrevChartTemplateType = nPrevTemplateType;
	}
	/**
	 * Returns the saved previous type while the chart is invisible, and the current type
	 * otherwise.
	 */
	public int getPreviousChartTemplateType(){
		if(m_nChartTemplateType != ChartConstants.INVISIBLE_CHART){
			return m_nChartTemplateType;
		}else{
			return m_nPrevChartTemplateType;
		}
	}
	public int getStudyOrIndicatorType() {
		return m_nStudyORIndicator;
	}
	/**
	 * Study mode reports 1 and indicator mode reports 3.
	 */
	public int getActualTypeOfStudyOrIndicator() {
		//This is used to differentiate whether CCI is study or indicator
		if(m_nStudyORIndicator == 1){
			return 1;
		}else{
			return 3;
		}
	}
	public float getValueForPivotpointIntraDay(int nCurrentOHLCIndex,int nDataIndex){//this method is not used for this class
		return 0.0f;
	}
	/**
	 * Builds the same '~'-joined list as getComponentsList, for keys "0" to size-1, with a '~'
	 * after each entry.
	 */
	public String getIndicatorString(){
		String strIndicator ="";
		for(int i=0;i <m_objMainFrameClass.m_objPriceIndicatorHash.size();i++){
			strIndicator += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
		}	
		return strIndicator;
	}
	
}
