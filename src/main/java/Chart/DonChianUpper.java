package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Vector;

public class DonChianUpper implements GeneralConfigFrameInterface,StudyOrIndicator
{
	 /*The colour of line of Donchian Upper. */
	Color m_objUpTrendColor;
	Color m_objDownTrendColor;

	/*The width and style of line of DonchianUpper. */
	float m_nLineWidth;
	BasicStroke m_objLineStyle;
	float m_objDashPattern[];

	/* Instance object of TGraph class.*/
	private TGraph m_objMainFrameClass;

	/*Instance oject of DonChian.*/
	private DonChian m_objDonChianprice;

	/* Field to know in which panel to repaint. */
	private Plotter m_objPlotter;

	/* The chart type used to draw the line.*/
	int m_nChartTemplateType;

	/**
	 * Only slots 0 and 1 are ever filled.
	 */
	private Color[] m_objColor=new Color[5];

	/*The name of indicator.*/
	private String strIndicatorName="";

	 /**
	  * The previous chart type is kept so the line can return to it after being switched to type
	  * 7.
	  */
	 public int m_nPrevChartTemplateType; /* As for allowing it to default chart template hence a variable is needed to be saved. */
	 public int m_nPointChartSize;
	 boolean m_bDefaultValues;  /*Whether the default values are applied. */

	/**
	 * Constructor of DonChianUpper class.
	 *
	 * @param Link Reference of DonChian class.
	 * */
	public DonChianUpper(DonChian Link)
	{
		m_objMainFrameClass=Link.m_objMainFrameClass; /*Getting instance of link TGraph class.*/
			/* Load the chart properties. */
		m_objMainFrameClass.loadProperties();
		m_objDonChianprice=Link; /*Getting instance of DonChian.*/

		m_objDashPattern=new float[2];     /*Getting dash pattern for the Donchian upper line.*/
		// Missing dash keys default to 1.0f each. A value that cannot be parsed as a float throws
		// NumberFormatException from the constructor.
		m_objDashPattern[0]= Float.valueOf(TGraph.m_objProperties.getProperty("DonChian_DonChian UPDash0", String.valueOf(1.0f)));
		m_objDashPattern[1]= Float.valueOf(TGraph.m_objProperties.getProperty("DonChian_DonChian UPDash1", String.valueOf(1.0f)));

		m_objUpTrendColor=GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"DonChian_DonChian UPUptrend Color", String.valueOf(Color.GREEN));
		/* Retrive value of type Color. */
		m_objDownTrendColor= GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"DonChian_DonChian UPDowntrend Color", String.valueOf(Color.GREEN));
		m_nLineWidth= Float.valueOf(TGraph.m_objProperties.getProperty("DonChian_DonChian UPWidth", String.valueOf(0.7f)));

		// The stroke is built once from the loaded width and dash; it is rebuilt only in
		// setWidthAndStyle.
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10,m_objDashPattern,0);

		/* Retrive value of type int. */
		m_nChartTemplateType= Integer.valueOf(TGraph.m_objProperties.getProperty("DonChian_DonChian UPChart Type", String.valueOf(1)));
		/* Retrive value of type int. */
		m_nPointChartSize=Integer.valueOf(TGraph.m_objProperties.getProperty("DonChian_DonChian UPPoint Size", String.valueOf(0)));
		/* Retrive value of type int. */
		m_nPrevChartTemplateType= Integer.valueOf(TGraph.m_objProperties.getProperty("DonChian UP_Previous Chart Type", String.valueOf(1)));
		m_bDefaultValues=Boolean.valueOf(TGraph.m_objProperties.getProperty("DonChian_DonChian UPSetDefault", String.valueOf(false)));
	}

	/**Set the chart type of the line.
	 * @param ChartTemplateType  The chart type of study it can be line chart or hisogram or point chart or mountain chart etc.
	 * */
	public void setChartTemplateType(int ChartTemplateType)
	{
		m_nChartTemplateType=ChartTemplateType;
	}

	/**Set the plotter in which the line is drawn.
	 * @param m_objPlotter Reference of plotter.
	 * */
	public void setGeneralConfigPanel(Plotter m_objPlotter)
	{
		this.m_objPlotter=m_objPlotter;
	}

	/**set the line width and hide show line of study. Called from GeneralConfigFrame.
	 * @param LineWidth The width of line of Donchian upper. */
	public void setWidthAndStyle(float LineWidth, float DashPattern[])
	{
		m_nLineWidth=LineWidth;
		// The caller's array is kept by reference, so later edits to it change this line's dash
		// values.
		m_objDashPattern=DashPattern;

		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10,m_objDashPattern,0);
		// setGeneralConfigPanel must have been called before this; otherwise m_objPlotter is null
		// here.
		m_objPlotter.start();
	}

	/**
	 * Set the period of dynamic bar in the Donchian channel from General Configframe
	 * called from the GeneralConfigFrameClass when period value changed
	 * @param value New period value set from the parent.
	 * */
	public void setPeriod(float value[],int nIndex)
	{
		// Only index 0 (the period, truncated to int) or index 1 (the deviation value) is applied;
		// any other index changes nothing but still triggers the recompute and repaint below.
		if(nIndex==0)
			m_objDonChianprice.m_nDonChianPeriod=(int)value[0];
		else if(nIndex==1)
			m_objDonChianprice.m_nStandardDeviationValue=value[1];

		// When this is a study (m_nStudyORIndicator is 1), the line has its own plotter, so every
		// indicator on it is flagged for recomputation and the coordinates are rebuilt over the
		// full data range. When it is an indicator, only the plotter's max and min are refreshed.
		if(m_objDonChianprice.m_nStudyORIndicator==1)
		{
			for(int i=0;i<m_objPlotter.m_objIndicatorConfigListVector.size();i++) {
				m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
			}

			Vector the_obj_coords_lines = new Vector();
			// m_bSetCalcPeriod must be set before computeCoordinates so the new period is used in
			// this pass.
			m_objDonChianprice.m_bSetCalcPeriod=true;

			// The computed coordinates have to be handed to the plotter before start(); otherwise
			// the repaint shows the old line.
			the_obj_coords_lines=m_objDonChianprice.computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),m_objDonChianprice.m_nDonChianPeriod,m_objPlotter.m_nPx,m_objPlotter.m_nPy);
			m_objPlotter.getDataToPlot(the_obj_coords_lines);
			m_objPlotter.start();
		}
		else
		{
		m_objDonChianprice.m_bSetCalcPeriod=true;
		m_objPlotter.setIndicatorMaxMin(m_objDonChianprice);

		/* New setting the panel to repaint the whole plotter data.*/
		m_objPlotter.start();
		}

	}

	/**
	 * Change the color of Donchian .
	 * @param obj_Color New color value set from the parent.
	 *
	 * */
	public void setColor(Color obj_Color[], int nIndex)
	{
		m_objUpTrendColor=obj_Color[0];
		m_objDownTrendColor=obj_Color[1];
		/* New setting the panel to repaint the whole plotter data.*/
		m_objPlotter.start();
	}

	/**
	 * Change the ex-parent for the Donchian upper line from GeneralConfigFrame.
	 *
	 * @param nIndex The entry chosen: chart type, OHLC field (opens, high, low etc.) or point size
	 * @param nType Which setting changed: 0 chart type, 1 OHLC field, 3 passed on, 9 point size
	 */

	public void setMethodType(int nIndex,int nType)
	{
		if(nType==9)
		{
			// Each step of nIndex adds 2 to the point size, with 2 as the base: index 0
			// gives 2, index 1 gives 4, index 3 gives 8. Type 9 only resizes points and
			// returns before any study or indicator handling.
			m_nPointChartSize=(nIndex+nIndex)+2;
			m_objPlotter.start();
			return;
		}
		if(m_objDonChianprice.m_nStudyORIndicator==1)
		{
			if(nType==0)
			{
				m_nChartTemplateType=GeneralMethods.setChartType(nIndex);
				// For a study the class name is passed as the indicator name too, because a study
				// has no name of its own.
				GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),getIndicatorClassName(),m_objPlotter,this);
				m_objPlotter.setNewPlotterMinMax();

				/* New setting the panel to repaint the whole plotter data.*/
				m_objPlotter.start();

			}
			else if(nType==1)
			{
				m_objDonChianprice.m_nOHLCIndex=nIndex;

				for(int i=0;i<m_objPlotter.m_objIndicatorConfigListVector.size();i++)
					m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);

				/*Creating an object of vector it stors the data to plot.*/
				Vector the_obj_coords_lines = new Vector();
				m_objDonChianprice.m_bSetCalcPeriod=true;
				the_obj_coords_lines=m_objDonChianprice.computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),m_objDonChianprice.m_nDonChianPeriod,m_objPlotter.m_nPx,m_objPlotter.m_nPy);
				m_objPlotter.getDataToPlot(the_obj_coords_lines);
				m_objPlotter.start();

			}
			else if(nType==3)
			{
				m_objDonChianprice.setMethodType(nIndex,nType);
			}
		}
		else
		{
			if(nType==0)
			{
				/* New chart type value of the line.*/
				m_nChartTemplateType=GeneralMethods.setChartType(nIndex);
				// On an indicator the chosen chart type is also saved as the previous one, so
				// getPreviousChartTemplateType can restore it when the current type becomes 7. The
				// study branch does not save it.
				m_nPrevChartTemplateType=m_nChartTemplateType;
				/*Rebuild the config frame for the new chart type. */
				GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(),m_objPlotter,this);

				m_objPlotter.setNewPlotterMinMax();

				/* New setting the panel to repaint the whole plotter data.*/
				m_objPlotter.start();

			}
			//if it is HLOC MIDDLE AND CLOSING VALUES. it is used with the type, and change the Donchian accordingly.
			else if(nType==1)
			{
				m_objDonChianprice.m_nOHLCIndex=nIndex;
				m_objDonChianprice.m_bSetCalcPeriod=true;

				m_objPlotter.setNewPlotterMinMax();

				/* New setting the panel to repaint the whole plotter data.*/
				m_objPlotter.start();

			}
			else if(nType==3)
			{
				m_objDonChianprice.setMethodType(nIndex,nType);
			}
		}
	}

	/**
	 * get the list of Donchian upper line component name.
	 * @return the list of Elements of Donchian upper line.
	 */
	 public String getComponentsList()
	 {
		 int nChartTypeIndex=GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		 String m_nChartTypeList="Line~Histogram~Mountain~Points~Invisible~Histogram Line";

			// This reads the key "DonChian UP_SetDefault", while the constructor reads
			// "DonChian_DonChian UPSetDefault". Whatever is stored under this key replaces
			// m_bDefaultValues every time the list is built.
			m_bDefaultValues=Boolean.valueOf(TGraph.m_objProperties.getProperty("DonChian UP_SetDefault", String.valueOf(false)));
			String Component="";
			 String First=GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType, m_nLineWidth, m_objDashPattern,m_nPointChartSize);

			 // The component string is made of "#|"-separated entries whose fields are split by
			 // "|". 5001 entries carry a label, 5003 carries the period with a range of 1 to
			 // Integer.MAX_VALUE followed by width and dash values, and 5004 carries a
			 // "~"-separated option list with the selected index. It reads m_objDashPattern[0] and
			 // [1], so the pattern needs at least two elements.
			 Component=First+	"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Period")+"#|"+5003+"|"+1+"|"+"0"+"|"+m_objDonChianprice.m_nDonChianPeriod+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+5004+"|"+"0"+"|"+"0"+"|"+m_nChartTypeList+"|"+nChartTypeIndex;

			 /*For an indicator the OHLC combobox is added only on price type charts.*/
			 if(m_objDonChianprice.m_nStudyORIndicator==0 &&(m_objPlotter.m_objIndicatorObject instanceof LTPChart || m_objPlotter.m_objIndicatorObject instanceof Chart.Price || m_objPlotter.m_objIndicatorObject instanceof HeikenAshiChart || m_objPlotter.m_objIndicatorObject instanceof Renko || m_objPlotter.m_objIndicatorObject instanceof Kagi  || m_objPlotter.m_objIndicatorObject instanceof  PointAndFigure ||m_objPlotter.m_objIndicatorObject instanceof ThreeLineBreak || m_objPlotter.m_objIndicatorObject instanceof RangeBar))
			 {

				 Component=Component+ "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC")+"#|"+5004+"|"+"0"+"|"+"1"+"|"+"High and Low~Open~Open High and Low~Close"+"|"+m_objDonChianprice.m_nOHLCIndex;
			 }
			 /* A study always gets the OHLC combobox.*/
			 else if(m_objDonChianprice.m_nStudyORIndicator==1)
			 {
				 Component=Component+ "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC")+"#|"+5004+"|"+"0"+"|"+"1"+"|"+"High and Low~Open~Open High and Low~Close"+"|"+m_objDonChianprice.m_nOHLCIndex;
			 }

		 return Component;
	 }

	 /**
	 * Delete the Donchian and Donchian upper line indicator. called from the GfneralConfigFrame
	 */

	public void deleteIndicator()
	{
		// A study owns its whole plotter, so deleting it removes the plotter. An indicator shares
		// its plotter, so the channel, the lower line and this line are each detached from it.
		if(m_objDonChianprice.m_nStudyORIndicator==1)
			m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
		else
		{
			m_objMainFrameClass.m_objDisplayTable.removeAllRows();
			m_objPlotter.m_objIndicatorConfigListVector.remove(m_objDonChianprice);
			m_objPlotter.m_objSupportIndicatorsVector.remove(m_objDonChianprice.m_objDonChianDown);
			m_objPlotter.m_objSupportIndicatorsVector.remove(this);
			// Both the channel and the lower line are keyed by their toString() value in the
			// config frame, so those strings must stay the same while they are registered.
			m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objDonChianprice.toString(),false,m_objDonChianprice);
			m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objDonChianprice.m_objDonChianDown.toString(),false,m_objDonChianprice.m_objDonChianDown);

			m_objMainFrameClass.tableDispose();
			GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
			m_objPlotter.setNewPlotterMinMax();

			/* New setting the panel to repaint the whole plotter data.*/
			m_objPlotter.start();

		}
	}

	 public Color[] getIndicatorsColor()
	 {
		 // Slot 0 holds the up-trend colour and slot 1 the down-trend colour. The same array
		 // instance is returned on every call, so later calls overwrite what an earlier caller
		 // received.
		 m_objColor[0]=m_objUpTrendColor;
		 m_objColor[1]=m_objDownTrendColor;
		 return m_objColor;
	 }

	 /**
	 * Get the Line width of Donchian line.
	 *
	 * @return The width of line.
	 */

	 public float getWidth()
	 {
		 return m_nLineWidth;
	 }

	 /**
	 * get the array of float values for specifing dots in the line.
	 *
	 *@return The dash pattern value.
	 */

	 public float[] getDashPattern()
	 {
		 // The live array is returned, not a copy, so writes to it change the stored pattern. The
		 // stroke built from it keeps whatever dash values it was created with.
		 return m_objDashPattern;
	 }

	 /**
	  * get the name of this line whether it is indicator or study.
	  *
	  * @return The class name of this indicator.
	  */

	 public String getIndicatorClassName()
	 {
		 if(m_objDonChianprice.m_nStudyORIndicator==1)
			 return "DonChianUpper";
		 return strIndicatorName;
	 }


	 /**
	  * Only used for indicators.
	  * @param strIndicatorName Name of indicator.
	  * */
	 public void setIndicatorName(String strIndicatorName)
	 {
		 if(m_objDonChianprice.m_nStudyORIndicator==0)
			this.strIndicatorName=strIndicatorName;
	 }

	 public void computeLastTick(Vector<Tick> Data)
	 {

	 }


	 /**
	  * Not used by the Donchian upper line.
	  * */
	 public void setStudiesUsed(Plotter m_objPlotterRef,GeneralConfigFrameInterface m_objGeneralConfigFrameIntreface)
	 {

	 }

	 /**
	  * get the array of String having the operand names of the Donchian lines.
	  *
	  * @return The array opernd related with this indicator.
	  */

	 public String []getOperandNamesList()
	 {
		 if(m_objDonChianprice.m_nStudyORIndicator==1)
			 return new String []{"DonChian Up[S]","DonChian[S]","DonChian Down[S]"};
		 else
			 return new String []{"DonChian Up","DonChian","DonChian Down"};

	 }

	 /**
	  * get the array(of integers) having dataIndexes for opernd names like .
	  *
	  * @return The array of datIndexes.
	  */

	 public int[] getOperandDataIndexsList()
	 {
		  // These indexes line up with getOperandNamesList: the Up line is data index 1, the
		  // middle line is 0, and the Down line is 2.
		  return new int []{1,0,2};
	 }

	 /**
	  * Not used by the Donchian upper line.
	  *
	  * @param dataIndex The index of array of operand names(ie Open,High,low,Close etc).
	  * @param nCalculationIndex The index of calculation(ie current bar or previous 2  etc).
	  *
	  * @return Always 0.
	  */

	 public float getValue(int dataIndex,int nCalculationIndex)
	 {
		 return 0.0f;

	 }

	 /**The Donchian upper line has no bar count of its own.*/
	 public int getCount()
	 {

		 return 0;

	 }
	 public String getIndicatorName()
	 {
	 	if(m_objDonChianprice.m_nStudyORIndicator==1)
	 		return "DonChian Up[S]";
	 	else
	 		return strIndicatorName;
	 }
	 public String toString()
	{
		if(m_objDonChianprice.m_nStudyORIndicator==1)
		  return "DonChian UP[S]";
		return "DonChian UP";
	}

	 public GeneralConfigFrameInterface getMainIndicator()
	 {
	 	return m_objDonChianprice;
	 }

	 /**
	  * Set the status of table rows in the "Configuration GUI from which this method is being called.
	  *
	  * @param bNewCheckValue The new flag value set from the parent.
	  */
	 //the comon check is used for apling on next plotter
	  public void setCheckFlag(boolean bNewCheckValue,int nIndex)
	  {
	  	// Only the value 100, used to apply settings on another plotter, changes the flag. It is
	  	// passed on to the channel as well, so both objects keep the same value.
	  	if(nIndex==100 ) //this is for setting the check for apling on anoter plotter
			{
	  		m_bDefaultValues=bNewCheckValue;
				m_objDonChianprice.setCheckFlag(bNewCheckValue,nIndex);
			}

	  }

	  /**
	 * get the status of rows in the table that is the currentlly table elements check flag.
	 * @return the boolean values of check for particular table element.
	  */
	  //the comon check is used for apling on next plotter
	  public boolean getCheckFlag(int nIndex)
	  {
	 	return m_bDefaultValues;
	  }

		public int getChartTemplateType()
		{
			return m_nChartTemplateType;
		}

		public void setPreviousChartTemplateType(int ChartTemplateType)
		{
			m_nPrevChartTemplateType=ChartTemplateType;
		}

		public int getPreviousChartTemplateType()
		{
			// While the chart type is 7, the saved previous type is reported; any other type
			// reports itself.
			if(m_nChartTemplateType!=7)
			{
				 return m_nChartTemplateType;
			}
			else
			{
				 return m_nPrevChartTemplateType;
			}
		}
		/*Identify it as a indicator or as a study.
		 * @return value a constant represanteing indicator or study.*/
	public int getStudyOrIndicatorType()
	{
		return m_objDonChianprice.m_nStudyORIndicator;
	}

	public int getActualTypeOfStudyOrIndicator()
 	{
 		// An indicator reports 0, and a study reports 2 instead of its own value of 1.
 		if(m_objDonChianprice.m_nStudyORIndicator==0)
 			return 0;
 		else
 			return 2;
 	}

	public float getValueForPivotpointIntraDay(int ActualDataIndex,int CalculationCount)
	{
		return 0.0f;
	}

}
