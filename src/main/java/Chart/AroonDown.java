package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Vector;

/*******************************************************************************
 * Class Description: This class will provide the functionality to draw the Aroon Down on the chart<BR>
 * Methods in the class:
 *  1) computeLastTick()
 *  2) getComponentsList()
 *  3) getIndicatorsColor()
 *  4) setColor()
 *  5) setPeriod()
 *  6) setWidthAndStyle()
 *  7) setMethodType()
 */
class AroonDown implements GeneralConfigFrameInterface,StudyOrIndicator 
{ 
  Color m_objUpTrendColor;
  Color m_objDownTrendColor;
  float m_nLineWidth;           // Width of the line
  BasicStroke m_objLineStyle;    // Style of the line
  float[] m_objDashPattern;     // Dash pattern of the line
  private Plotter m_objPlotter; // Used to refresh the plotter
  private TGraph m_objMainFrameClass; // Used to get the values
  private Color[] m_objColor = new Color[5];   // Used to get the color
  private Aroon m_objAroon;
  int m_nChartTemplateType;           //Variable for Chart Template type 
  boolean m_bDefaultValues;
  private String m_strIndicatorName="";
  public int m_nPrevChartTemplateType;  //variable for previous Chart Template type
  public int m_nPointChartSize;
  
  /*
   * Method Description: This is the consturctor of the class, it will set the initial values for the Aroon Down chart<BR>
   * Input Parameters:
   *   1) pAroon : Reference of the parent Aroon indicator
   */
  public AroonDown(Aroon pAroon)
  {
    m_objAroon=pAroon;
    m_objMainFrameClass =pAroon.m_objMainFrameClass;
    // Properties are loaded before any read below, so saved colours, widths and chart types
    // override the defaults.
    m_objMainFrameClass.loadProperties();
    
    m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "Aroon_AroonDownUptrend Color",String.valueOf(Color.RED)); 
    m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "Aroon_AroonDownDowntrend Color",String.valueOf(Color.RED));

    m_objDashPattern = new float[2];
    // Float.valueOf throws NumberFormatException when the stored property is not a number, so a
    // corrupt entry stops construction here.
    m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Aroon_AroonDownDash0",String.valueOf(1f))).floatValue();
    m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Aroon_AroonDownDash1",String.valueOf(1f))).floatValue();
    m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Aroon_AroonDownWidth",String.valueOf(0.7f))).floatValue();
    // Dash values come from properties with 1,1 as the default. BasicStroke throws
    // IllegalArgumentException if the width or a dash entry is negative, or if every dash entry is
    // zero. The miter limit is 10 and the dash phase is 0.
    m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
    m_nChartTemplateType= Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Aroon_AroonDownChart Type",String.valueOf(1))).intValue();
    m_nPrevChartTemplateType=Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("AroonDown_Previous Chart Type",String.valueOf(1))).intValue();
    m_nPointChartSize=Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Aroon_Point Size",String.valueOf(0))).intValue();
    m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Aroon_AroonDownSetDefault",String.valueOf(false))).booleanValue();
  }

  /*
   * Method Description: This method will get Chart Template type for Aroon
   * Input Parameters: 
   *   1) pChartTemplateType: To get value of  Chart Template type
   */
  	public void setChartTemplateType(int pChartTemplateType)
  	{
  		m_nChartTemplateType=pChartTemplateType;
  	}


	/**********************************************************************
	 * Method Description: Set the General Configuation Panel for Indicator
	 * Input Parameters:
	 *   1) pPlotter: To get the references of the plotter
	 **********************************************************************/
  	public void setGeneralConfigPanel(Plotter pPlotter)
  	{
  		m_objPlotter=pPlotter;
  	}


	/**********************************************************************
	 * Method Description: To set the line width and style of the indicator
	 * Input Parameters:
	 *   1) pLineWidth: To get the line of the indicator
	 *   2) pLineStyle: To get the linestyle of the indicator
	 **********************************************************************/
  	public void setWidthAndStyle(float pLineWidth, float[] pLineStyle)
  	{
  		m_nLineWidth = pLineWidth;
	    m_objDashPattern = pLineStyle;
	    m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
	    // The stroke is rebuilt from the new width and dash array before the redraw. m_objPlotter
	    // must already be set by setGeneralConfigPanel.
	    m_objPlotter.start();		
  	}


	/**************************************************************
	 * Method Description: To set the period of the indicator
	 * Input Parameters: 
	 *   1) pPeriod: Array of periods (first index only we are use)
	 *   2) pPeriodCount: Count or Number of period
	 **************************************************************/
  	public void setPeriod(float[] pPeriod, int pPeriodCount)
  	{
  	 // A value of 1 in m_nStudyORIndicator takes the study path, which recomputes coordinates for
  	 // the whole data range. Any other value only refreshes the plotter's max and min.
  	 if(m_objAroon.m_nStudyORIndicator==1)
  	 {
   		m_objAroon.m_nAroonPeriod = (int)pPeriod[0];
   		// Every indicator on this plotter is flagged for recomputation, not only Aroon, because
   		// the period change triggers a full replot.
   		for(int i1=0;i1<m_objPlotter.m_objIndicatorConfigListVector.size();i1++)
   		{
   		  m_objPlotter.m_objIndicatorConfigListVector.get(i1).setComputeFlag(true);
   		}
   		Vector objCoordinates =new Vector();
   		// m_bSaveVector is set before computeCoordinates is called, so that call sees the flag.
   		m_objAroon.m_bSaveVector = true;
   		// Coordinates span from index 0 to the data size, using the plotter's current size and
   		// m_nPx and m_nPy.
   		objCoordinates = m_objAroon.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_objAroon.m_nAroonPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
   		m_objPlotter.getDataToPlot(objCoordinates);
   		m_objPlotter.start();
		
  	    }
  	 else
  	 {
  	    m_objAroon.m_nAroonPeriod = (int)pPeriod[0];
  	    m_objAroon.m_bSaveVector = true;
  	    m_objPlotter.setIndicatorMaxMin(m_objAroon);
		m_objPlotter.start();
  	 }	
  	}


	/**********************************************************************
	 * Method Description: Set the Color of the indicator
	 * Input Parameters: 
	 *   1) pColor: Array of Colors
	 *   2) pColorCount: Number of colors 
	 **********************************************************************/
  	public void setColor(Color[] pColor, int pColorCount)
  	{
  		  // Only indices 0 and 1 of pColor are read, so the array needs at least two entries.
  		  // pColorCount is not read.
  		  m_objUpTrendColor = pColor[0];
       	  m_objDownTrendColor = pColor[1];
		  m_objPlotter.start();
  	}


	/**********************************************************************
	 * Method Description: Set the Method type of the indicator
	 * Input Parameters: 
	 *   1) pMethodType
	 *   2) pAppliedOn
	 **********************************************************************/
  	public void setMethodType(int pMethodType, int pAppliedOn)
  	{
  		if(pAppliedOn == 0)
	      {
	        // When pAppliedOn is 0, the method type becomes the chart template type. For an
	        // indicator, that type is also kept as the previous chart type.
	        m_nChartTemplateType =GeneralMethods.setChartType(pMethodType);
	        if(m_objAroon.m_nStudyORIndicator==0)
	    	 m_nPrevChartTemplateType=m_nChartTemplateType;
	        // m_objIndicatorObject of the plotter must implement GeneralConfigFrameInterface, or
	        // this cast throws ClassCastException.
	        GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
	        m_objPlotter.setNewPlotterMinMax();
	        m_objPlotter.start();
	     }
   	      else if(pAppliedOn == 1)
	      {
			// A method type of 0 creates no new indicator.
			if(pMethodType==0)
				return;
		    // The method type is looked up as a string key in m_objPriceIndicatorHash. A missing
		    // key yields null, and String.valueOf turns that into "null".
		    m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(pMethodType))),m_objPlotter);
	      }
	   	  else if(pAppliedOn == 9)
	   	  {
	   		 // When pAppliedOn is 9, the point size is derived as twice the method type plus 2.
	   		 // For example, 0 gives 2, 1 gives 4 and 3 gives 8.
	   		 m_nPointChartSize=pMethodType+pMethodType+2;
	   		 m_objPlotter.start();
	   	  }
  	}


	/********************************************************************************
	 * Method Description: To get the Components for the indicator
	 * Output Parameters: 
	 * 1)  strPlotterClassCompList:  List of components of the configuration file 
	 ********************************************************************************/
  	public String getComponentsList()
  	{
  	 	String strPlotterClassCompList = "";
  	  	int nIndexForChartType = 0;
  	  	String strToDisplay="Line~Histogram~Mountain~Points~Invisible~Histogram Line";
  		nIndexForChartType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
  		// The default flag is read from properties again on every call, so a saved value replaces
  		// whatever setCheckFlag stored.
  		m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Aroon_AroonDownSetDefault",String.valueOf(false))).booleanValue();
  		strPlotterClassCompList = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);

	    // Each "#|" begins a new component record. 5001 records carry a label text looked up by
	    // key.
	    strPlotterClassCompList += "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Period");
	    strPlotterClassCompList += "#|"+5003+"|"+1+"|"+"0"+"|";
	    // The current Aroon period sits inside the 5003 record, followed by the remaining fields.
	    // The record ends with Integer.MAX_VALUE, the line width and both dash entries.
	    strPlotterClassCompList += m_objAroon.m_nAroonPeriod+"|"+"1"+"|";
	    strPlotterClassCompList += Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1];

	    strPlotterClassCompList += "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType");
	    // strToDisplay is a "~"-separated list of choices. nIndexForChartType, from
	    // getChartTypeIndex, picks the selected entry.
	    strPlotterClassCompList += "#|"+5004+"|"+"0"+"|"+"0"+"|"+strToDisplay+"|";
	    strPlotterClassCompList += String.valueOf(nIndexForChartType);


	    return strPlotterClassCompList;
  	}


	/*****************************************************************************************
	 * Method Description: To remove the indicator 
	 *****************************************************************************************/
  	public void deleteIndicator()
	  {
		// A study owns its whole plotter, so the plotter is deleted. An indicator shares a
		// plotter, so only its own entries are removed.
		if(m_objAroon.m_nStudyORIndicator==1) 
	     {
	    	m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
	     }
	    else 
	    {
	    	m_objMainFrameClass.m_objDisplayTable.removeAllRows();
	 	    // The parent Aroon and its AroonDown child are removed from their vectors before the
	 	    // max and min are recomputed. Otherwise the removed series would still count in the
	 	    // scale.
	 	    m_objPlotter.m_objIndicatorConfigListVector.remove(m_objAroon);
	 	    m_objPlotter.m_objSupportIndicatorsVector.remove(m_objAroon.m_objAroonDown);
	 	    m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objAroon.toString(), false,m_objAroon);
			m_objMainFrameClass.tableDispose();
			GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);	 
	 	    m_objPlotter.setNewPlotterMinMax();

	 	    m_objPlotter.start();
	    }
	  }


	/*****************************************************************************************
	 * Method Description: To get color of the indicator
	 * Output Parameters: 
	 *  1) m_objColor: Array of colors 
	 *****************************************************************************************/
	public Color[] getIndicatorsColor()
	{
		   // The same m_objColor array is reused and returned on each call. Only slots 0 and 1 are
		   // filled, and slots 2 to 4 stay null.
		   m_objColor[0] = m_objUpTrendColor;
		   m_objColor[1] = m_objDownTrendColor;
		   return m_objColor;
	}


	/*****************************************************************************************
	 * Method Description: To get width of the indicator
	 * Output Parameters: 
	 *  1) m_nLineWidth: line width 
	 *****************************************************************************************/
	public float getWidth()
	{
		return m_nLineWidth;
	}


	/*****************************************************************************************
	 * Method Description: To get line style of the indicator
	 * Output Parameters: 
	 *  1) m_objDashPattern: Line Style of the line
	 *****************************************************************************************/
	public float[] getDashPattern()
	{
		return m_objDashPattern;
	}


	/*****************************************************************************************
	 * Method Description: To get name of the class
	 * Output Parameters: 
	 *  1) "AroonDown" or the indicator name: Class Name
	 *****************************************************************************************/
	public String getIndicatorClassName() 
	{
		// A study reports a fixed class name. An indicator reports the name given by
		// setIndicatorName, which is empty until set.
		if(m_objAroon.m_nStudyORIndicator==1)
			return "AroonDown";
		else
			return m_strIndicatorName;	 
	}

    public void setIndicatorName(String pName)
    {
    	// The name is stored only for an indicator. For a study, the call has no effect.
    	if(m_objAroon.m_nStudyORIndicator==0)
    	 m_strIndicatorName=pName;
    }
    
	/******************************************************************************************
	 * Method Description: This method will be use to compute the indicator last value and draw
	 * Input Parameters:  
	 *  1) pVector: Vector containing the last record
	 ******************************************************************************************/
	public void computeLastTick(Vector<Tick> pVector) 
	{
	}

	/******************************************************************************************
	 * Method Description: Set the Studies used for the indicator
	 * Input Parameters:  
	 *  1) pPlotter: To get the reference of the plotter
	 *  2) pGeneralizeConfigFrame: To get the reference of the Generalize config frame
	 ******************************************************************************************/
	public void setStudiesUsed(Plotter pPlotter, GeneralConfigFrameInterface pGeneralizeConfigFrame)
	{
	}


	/******************************************************************************************
	 * Method Description: Set the Operand list
	 ******************************************************************************************/
  	public String[] getOperandNamesList()
	 {
  		// Indicator operand names carry the "[I]" suffix so they differ from study operand names.
  		if(m_objAroon.m_nStudyORIndicator==1)
		 return new String[]{"Aroon+","Aroon-"};
  		else
  		  return new String[]{"Aroon+[I]","Aroon-[I]"};
	 }


	/******************************************************************************************
	 * Method Description: Get the Operand data list
	 ******************************************************************************************/
  	public int[] getOperandDataIndexsList()
	 {
		 // Operand indices 0 and 1 line up with the two names returned by getOperandNamesList.
		 return new int[]{0,1};
	 }


	/*************************************************************************
	 * Method Description: To get the values of the indicator for that index
	 * Input Parameters:
	 * 1) pCount: The row to get the value
	 * 2) pColumn: The index of the Array
	 * Output Parameters: 
	 *  1) Value of the variable
	 *************************************************************************/
  	public float getValue(int pCount, int pColumn)
  	{
  		return 0;
  	}


	/*************************************************************************
	 * Method Description: To get the Count of the indicator
	 * Output Parameters: 
	 *  1) Count 
	 *************************************************************************/
  	public int getCount()
  	{
  		return 0;
  	}

  /******************************************************************************************
	 * Method Description: Get the Indicator Name
	 ******************************************************************************************/
	public String getIndicatorName() 
	{
		if(m_objAroon.m_nStudyORIndicator==1)
			return "Aroon-";
		else
			 return m_strIndicatorName;
	}


	/*****************************************************************************************
	 * Method Description: toString of the Class which need to get method type
	 * Output Parameters: 
	 *  1) "AroonDown" or "AroonDown[I]"
	 ****************************************************************************************/
	public String toString()
	{
		if(m_objAroon.m_nStudyORIndicator==1)
	      return "AroonDown";
		else
		  return "AroonDown[I]"; 
	}


	/******************************************************************************************
	 * Method Description: Get the Parent class of the current class
	 * Output Parameters:
	 * 1) Reference of the parent class
	 ******************************************************************************************/
	public GeneralConfigFrameInterface getMainIndicator() 
	{
		return m_objAroon;
	}

		public void setCheckFlag(boolean pData, int pCount)
		{
	       // Only a count of 100 updates the flag, and the same call is then passed on to the
	       // parent Aroon.
	       if(pCount==100)
		   {
			      m_bDefaultValues=pData;
			      m_objAroon.setCheckFlag(pData,pCount);
		   }
		}

		public boolean getCheckFlag(int pCount)
		{
			 // pCount is not used here; the single stored flag is returned.
			 return m_bDefaultValues;	
		}  
		
		public int getChartTemplateType()
		{
			 return m_nChartTemplateType;
		}
		

		 public void setPreviousChartTemplateType(int pChartTemplateType)
		 {
          m_nPrevChartTemplateType=pChartTemplateType;			 
		 }
		 
		 public int getPreviousChartTemplateType()
		 {
				// Chart type 7 reports the previously stored type instead of itself. All other
				// types report the current one.
				if(m_nChartTemplateType!=7)
					return m_nChartTemplateType;
				else
				  return m_nPrevChartTemplateType;	
		 }
		 public int getStudyOrIndicatorType()
		  {
	  	    return m_objAroon.m_nStudyORIndicator;
		  }
		public int getActualTypeOfStudyOrIndicator()
		{
			// A study maps to 1 and anything else maps to 3.
			if(m_objAroon.m_nStudyORIndicator==1)
		    	 return 1;
			else 
				 return 3;	 
		}
     
		public float getValueForPivotpointIntraDay(int pCount, int pColumn)
		{
			return 0;
		}
}
