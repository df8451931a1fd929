/*
 * Holds the display settings and configuration-dialog callbacks for the signal line of a TRIX
 * object. The constructor reads colors, dash pattern, width, chart type, point size and the
 * default flag from the main frame's properties. Each setter updates this object or the shared
 * TRIX instance and then calls start() on the plotter to redraw, so setGeneralConfigPanel must run
 * before any setter. Most methods branch on TRIX's m_nStudyORIndicator: 1 selects the study path,
 * and any other value the indicator path.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Vector;

class TRIXSignal implements GeneralConfigFrameInterface,StudyOrIndicator
{
	 private Plotter m_objPlotter;
	
	 private TGraph m_objMainFrameClass; 
	 
	 /**
	  * Only slots 0 and 1 are filled, by getIndicatorsColor, and that method returns this same
	  * array on every call.
	  */
	 private Color m_objColor[] = new Color[5];
	 Color m_objUpTrendColor;
	 Color m_objDownTrendColor;
	 
	 float m_nLineWidth;
	 float m_objDashPattern[]; 
	 BasicStroke m_objLineStyle;
	 private TRIX m_objTRIX ;
	 private String m_strIndicatorName = "";
	 int m_nChartTemplateType;
	 public int m_nPrevChartTemplateType;
	 boolean m_bDefaultValues;
	 public int m_nPointChartSize; 
	 
	 public TRIXSignal(TRIX p_objTRIX)
	 {
		
		m_objTRIX = p_objTRIX;
		
    		// The main frame comes from the TRIX object, and its properties are loaded before any
    		// key below is read.
    		m_objMainFrameClass = m_objTRIX.m_objMainFrameClass;
    		
    		m_objMainFrameClass.loadProperties();
    		
    		//for TRIXsignal INDICATOR
    		
    		m_objUpTrendColor 		= GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties,"TRIX_TRIXSignalUptrend Color",String.valueOf(Color.RED));
    		
    		// Both trend colors default to red when their keys are absent.
    		m_objDownTrendColor		= GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties,"TRIX_TRIXSignalDowntrend Color",String.valueOf(Color.RED));
    		
    		m_objDashPattern	= new float[2];
    		// A dash pattern of 1,1 is the default; a non-numeric property value makes
    		// Float.valueOf throw NumberFormatException.
    		m_objDashPattern[0]	= Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("TRIX_TRIXSignalDash0",String.valueOf(1.0f))).floatValue();
    		m_objDashPattern[1]	= Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("TRIX_TRIXSignalDash1",String.valueOf(1.0f))).floatValue();
    		
    		m_nLineWidth 			= Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("TRIX_TRIXSignalWidth",String.valueOf(0.7f))).floatValue();	
    		 
    		// Uses a miter limit of 10 and a dash phase of 0; setWidthAndStyle rebuilds the stroke
    		// with the same settings.
    		m_objLineStyle 			= new BasicStroke(m_nLineWidth , BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
    		 
    		
    		m_nChartTemplateType 		= Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("TRIX_TRIXSignalChart Type",String.valueOf(1))).intValue();
    		
    		// This key starts with "TRIXSignal_", while the other keys start with
    		// "TRIX_TRIXSignal".
    		m_nPrevChartTemplateType 		= Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("TRIXSignal_Previous Chart Type",String.valueOf(1))).intValue();
    		
    		m_bDefaultValues 		= Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("TRIX_TRIXSignalSetDefault",String.valueOf(false)));
    		
    		// The point size defaults to 0; setMethodType with index 9 replaces it with 2n+2.
    		m_nPointChartSize			= Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("TRIX_TRIXSignalPoint Size",String.valueOf(0))).intValue();
	 }

  public void setGeneralConfigPanel(Plotter p_objPlotter)
  {
	  m_objPlotter = p_objPlotter;
  }
 /**
  * Keeps the caller's dash array itself rather than a copy, so later changes to that array alter
  * this stroke's source.
  */
 public void setWidthAndStyle(float p_nLineWidth,float p_objDashPattern[])
  {  
  	m_nLineWidth 		= p_nLineWidth;
	m_objDashPattern 	= p_objDashPattern;
	 
	  m_objLineStyle 	= 	new BasicStroke(m_nLineWidth , BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
	  
	m_objPlotter.start();
  }

/**
 * Index 0 takes the TRIX period from param[0] and index 1 takes the signal period from param[1],
 * truncating each to int (14.7 becomes 14). Any other index changes no period but still triggers
 * the recompute below.
 */
public void setPeriod(float param[], int p_nComputeIndex)
{
	if(p_nComputeIndex == 0)
		 m_objTRIX.m_nTRIXPeriod  = (int)param[0];
	
	else if(p_nComputeIndex == 1)
		 m_objTRIX.m_nTRIXSignalPeriod  = (int)param[1];
	
	 // Study path: flags every config in the plotter for recompute, recomputes TRIX over the whole
	 // data range (0 to size) at the plotter's size and offsets, and hands the result to the
	 // plotter.
	 if(m_objTRIX.m_nStudyORIndicator == 1) 
	    {
			for(int j=0;j<m_objPlotter.m_objIndicatorConfigListVector.size();j++)
			 {
				 m_objPlotter.m_objIndicatorConfigListVector.get(j).setComputeFlag(true);
			 }
			 
			Vector tempComputeVector = new Vector();
	    	
	    	m_objTRIX.m_bSaveVector 	= true;
	    	
	    	m_objTRIX.setMovingAverageComputeFlag(true);
	    		    	
	    	tempComputeVector = m_objTRIX.computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),m_objTRIX.m_nTRIXPeriod,m_objPlotter.m_nPx,m_objPlotter.m_nPy);
	    		    		
	    	
	    	m_objPlotter.getDataToPlot(tempComputeVector);
			 
			 m_objPlotter.start();
		 	
	    }	
	 else
	 {
		 	// Indicator path: marks TRIX for recompute and resets the plotter's range from TRIX
		 	// instead of computing coordinates here.
		 	m_objTRIX.m_bSaveVector 	= true;
		 	
		 	m_objTRIX.setMovingAverageComputeFlag(true);
		 	
		 	m_objPlotter.setIndicatorMaxMin(m_objTRIX);
	    
		 	m_objPlotter.start();
	 }
	
}
 /**
  * Expects at least two colors (up, then down); the compute index is ignored.
  */
 public void setColor(Color p_objIndicatorsColor[] , int p_nComputeIndex)
  {
  	m_objUpTrendColor 	= 	p_objIndicatorsColor[0];
  	
  	m_objDownTrendColor = 	p_objIndicatorsColor[1];
  	
  	m_objPlotter.start();
   }
 public void setMethodType(int p_nMovingAverageType ,int p_nComputeIndex)
 {
	//User want to change Style of TRIX Signal then following block is executed. if selected Type is Line or Mountain etc 
	if (p_nComputeIndex == 0) 
	{
		// In indicator mode the previous type follows the new one, so getPreviousChartTemplateType
		// can restore it after the line is hidden.
		m_nChartTemplateType = GeneralMethods.setChartType(p_nMovingAverageType);
		
		if(m_objTRIX.m_nStudyORIndicator == 0)
			m_nPrevChartTemplateType = m_nChartTemplateType;
		
		// The config frame is rebuilt so that it shows the new chart type.
		GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),
				((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(),
				m_objPlotter,this);
		
		m_objPlotter.setNewPlotterMinMax();
		m_objPlotter.start();
	}
	//User want to select Indicator then select Menu following else if block is executed.if selected Type is SMA, Parabolic,ATR etc  
	else if (p_nComputeIndex == 1)
	{
		// Selection 0 creates nothing; any other selection is looked up by its number as a string
		// and passed to createIndicator.
		if(p_nMovingAverageType == 0)
			return ;
		
		String tempIndicator  = String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(p_nMovingAverageType)));  			
		
		m_objMainFrameClass.createIndicator(tempIndicator,m_objPlotter);
	}
	//User want to change Moving Average of TRIX then following else if block is executed index 2 is used for change Moving Average Value.
	else if (p_nComputeIndex == 2) 
	{
		m_objTRIX.m_nMovingAverageType = p_nMovingAverageType;
		
		m_objTRIX.m_bSaveVector = true;
		
		m_objTRIX.setMovingAverageComputeFlag(true);

		m_objPlotter.setNewPlotterMinMax();
		m_objPlotter.start();
	}
	
	else if (p_nComputeIndex == 9) 
	{
		// The point size grows by 2 per step: selection 0 gives 2, and selection 3 gives 8.
		m_nPointChartSize = (p_nMovingAverageType + p_nMovingAverageType + 2);

		m_objPlotter.start();
	}
 	 
 }
 public String getComponentsList()
 {	
 	   
 	int l_nChartType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
 	// The chart type names are separated by tildes, and l_nChartType selects the current one by
 	// position.
 	String l_strChangeType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";

 	// Re-read from properties on every call, which overwrites any value set earlier through
 	// setCheckFlag.
 	m_bDefaultValues =   Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("TRIX_TRIXSignalSetDefault",String.valueOf(false)));
 	
 	String l_strStyleWidthHideAndShow  = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);

 	// Indicator Get ComponentsList (TRIXSIGNAL)
 	String l_strTRIXSignalList = l_strStyleWidthHideAndShow + 
 	//Indicator In Which Combo TRIX Period Field is Created 
 	"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("TRIXPeriod")+"#|5003|1|0|"+ m_objTRIX.m_nTRIXPeriod+"|1|"+"2147483647|"+String.valueOf(m_nLineWidth)+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+
 	//Indicator In Which Combo TRIXSignalPeriod Field is Created
 	"#|5001|"+ m_objMainFrameClass.getStringToCorrespondingKey("TRIXSignalPeriod")+"#|5003|1|1|"+m_objTRIX.m_nTRIXSignalPeriod+"|1|"+"2147483647|"+String.valueOf(m_nLineWidth)+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+
 	//Indicator In Which Combo ChartType Field is created.
 	"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|5004|0|0|"+l_strChangeType+"|"+ String.valueOf(l_nChartType)+
 	//Indicator In Which Combo IndicatorType Field is created.
 	"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("IndicatorType")+"#|5004|0|2|Simple~Exponential~Weighted~Wilder'sSmoothing|"+m_objTRIX.m_nMovingAverageType;
 	
 	 return l_strTRIXSignalList;
 }
 
 /**
  * In study mode the whole plotter is deleted. Otherwise the table is cleared, TRIX and this
  * object are removed from the plotter's lists and the hash entry keyed by TRIX's toString is
  * dropped, and only then are the frame disposed and the range redrawn.
  */
 public void deleteIndicator()  
 {  	
 	if(m_objTRIX.m_nStudyORIndicator == 1)
 	{	
 		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
 		
 	} 
 	else
 	{
 		m_objMainFrameClass.m_objDisplayTable.removeAllRows();
 		
 		//Deleteing according Indicator
 		m_objPlotter.m_objIndicatorConfigListVector.remove(m_objTRIX);
 		
 		m_objPlotter.m_objSupportIndicatorsVector.remove(this);
 		
 		m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objTRIX.toString(),false,m_objTRIX);
 		
 		//disposing the indicator frame 
 		m_objMainFrameClass.tableDispose();
 		
 		GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
 		
 		m_objPlotter.setNewPlotterMinMax();
 		
 		m_objPlotter.start();
 	}
 }	
 public Color[] getIndicatorsColor() 
 { 
 	m_objColor[0] = m_objUpTrendColor;
 	
 	m_objColor[1] = m_objDownTrendColor;
 	
  	return m_objColor;
 }

 public float getWidth() {
 
 	return m_nLineWidth;
 }

 /**
  * The body is empty, so new ticks change nothing here.
  */
 public void computeLastTick(Vector<Tick> p_objVectorToCompute)
 {
 	
 }

 public void setStudiesUsed(Plotter p_objPlotter, GeneralConfigFrameInterface p_objClass) 
 {

 }
 /**
  * Returns 0 for any arguments, as do the pivot-point variant and getCount.
  */
 public float getValue(int p_month, int index) 
 {
 	return 0;
 }
 public float getValueForPivotpointIntraDay(int p_nPivotpointIntraDayPeriod, int p_nOptionalParam) 
 {
 	return 0;
 }
 public float[] getDashPattern() 
 {

 	return m_objDashPattern;

 }

 /**
  * In indicator mode this returns the name from setIndicatorName, which is "" until that method is
  * called.
  */
 public String getIndicatorClassName() 
 {
 	if(m_objTRIX.m_nStudyORIndicator == 1)
 		return "TRIXSignal";
 		
 	return m_strIndicatorName;
 	
 	
 }

 public String getIndicatorName()
 {
 	if(m_objTRIX.m_nStudyORIndicator == 1)
 	return "TRIXSignal";
 
 	return m_strIndicatorName;
 }

 /**
  * Ignored in study mode, where the name is fixed.
  */
 public void setIndicatorName(String p_strTemp)
 {
  	if(m_objTRIX.m_nStudyORIndicator == 0)
  		m_strIndicatorName = p_strTemp;
 }
 
 /**
  * The two names pair by position with the data indexes {0,1} from getOperandDataIndexsList.
  */
 public String[] getOperandNamesList() 
 {
 	if(m_objTRIX.m_nStudyORIndicator == 1)
 		return new String[]{toString(), "TRIXSignal"};
	 
	 return new String[]{toString(), "TRIXSignal"+"[I]"};
 }

 public int[] getOperandDataIndexsList() 
 {
 	int tempArray[] = {0,1};
 	return tempArray;
 }
 
 /**
  * The "[I]" suffix marks indicator mode; deleteIndicator uses TRIX's toString as a hash key.
  */
 public String toString()
 {
 	if(m_objTRIX.m_nStudyORIndicator == 1)
	 	return "TRIXSignal";
	 
	else
	 return "TRIXSignal"+"[I]";
 }
public GeneralConfigFrameInterface getMainIndicator() {
	
	return m_objTRIX;
}
public int getCount() 
{
	return 0;
}

/**
 * Only the value 100 has an effect: it stores the flag and forwards it to TRIX.
 */
public void setCheckFlag(boolean p_bFlag, int p_nValue) 
{
	if(p_nValue ==100)
	{
		m_bDefaultValues = p_bFlag;
		m_objTRIX.setCheckFlag(p_bFlag,p_nValue);
	}		
}



/**
 * Returns the flag whatever the argument is.
 */
public boolean getCheckFlag(int p_nValue) 
{
	return m_bDefaultValues;
}
public void setChartTemplateType(int p_nType) 
{
	m_nChartTemplateType = p_nType;
}
public int getChartTemplateType()
{
	return m_nChartTemplateType;
}

public void setPreviousChartTemplateType(int p_nType) 
{
	m_nPrevChartTemplateType=p_nType;
}
/**
 * While the line is invisible this returns the remembered type, so showing the line again restores
 * its last visible style.
 */
public int getPreviousChartTemplateType()
{
	if(m_nChartTemplateType != ChartConstants.INVISIBLE_CHART)
		return m_nChartTemplateType;
	
	else
	return m_nPrevChartTemplateType;
}

public int getStudyOrIndicatorType()
{
	
	return m_objTRIX.m_nStudyORIndicator;	
}

/**
 * Returns 1 for a study and 3 for any other mode.
 */
public int getActualTypeOfStudyOrIndicator()
{
	
	if(m_objTRIX.m_nStudyORIndicator == 1)
		return 1;
	else
		return 3;
}
}
