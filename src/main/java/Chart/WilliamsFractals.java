/*
 * Finds Williams fractals in a vector of bar arrays and draws a triangle marker, plus an optional
 * value label, for each one on a chart plotter. A fractal is a bar whose slot-2 value is above
 * that of the two bars on each side (a peak), or whose slot-3 value is below theirs (a trough).
 * computeCoordinates rebuilds two lists from the whole bar vector: index records for the bars that
 * are fractals, and one boolean pair per tested bar for export. computeLastTick extends those
 * lists by one bar, or falls back to a full rebuild, and draw turns the index records into screen
 * positions. Settings come from shared properties in the constructor, from a '|' separated
 * template line, or from the configuration dialog through setters, most of which restart the
 * plotter.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Build an instance either with the TGraph constructor, which reads its settings from properties,
 * or empty and then filled by loadTemplateObject. In both cases setGeneralConfigPanel must supply
 * the Plotter before draw, saveConfigurationString, setPeriod, setColor or setCheckFlag is called.
 */
public class WilliamsFractals implements Indicator,GeneralConfigFrameInterface,ActionListener
{
    private Color m_objUpTrendColor,m_objDownTrendColor;
	private Plotter m_objPlotter;
	protected int m_nFractalsPeriod;
	/**
	 * Each entry is {bar index, 1 if the bar has no slot-3 trough, 1 if it has no slot-2 peak}. So
	 * {i,0,0} marks both, {i,1,0} a peak only and {i,0,1} a trough only, and bars with neither get
	 * no entry.
	 */
	private Vector<int[]> m_objFractalsVector=new Vector<int[]>(0);
	/**
	 * Holds one {trough, peak} pair per tested bar, with nPeriod-1 false pairs at the front, so
	 * unlike the fractals vector it also has entries for bars that are not fractals.
	 */
	private Vector<boolean[]> m_objBoolVector=new Vector<boolean[]>(0);  //Vector is for the Export to Excel
   	private TGraph m_objMainFrameClass;
	/**
	 * Reused by getIndicatorsColor, which fills only slots 0 and 1.
	 */
	private Color []m_objColor=new Color[5];
	private String m_strIndicatorName="";
   	/**
   	 * The previous type is kept so getPreviousChartTemplateType can report what to restore while
   	 * the current type is INVISIBLE_CHART.
   	 */
   	private int  m_nChartTemplateType,m_nPrevChartTemplateType;
	private boolean m_bDefaultValues;
 	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private String m_strFont;
	private int m_nStyle;
    private Color m_objTextColor=Color.black;
	private boolean m_bDisplayValues;
	 /**
	  * Holds the last inverted colour made by setLineColor; checkForBestVisibleColor hands it out
	  * when a colour matches the background.
	  */
	 private Color m_objLineContrastColor=Color.BLACK;
    public WilliamsFractals()
    {

    }

    public WilliamsFractals(TGraph objMainFrameClass)
	{
		m_objMainFrameClass=objMainFrameClass;
		m_objMainFrameClass.loadProperties();
		// Colour defaults are passed as Color.toString() strings, and every key starts with the
		// indicator name.
		m_objUpTrendColor=GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"Williams Fractals_Uptrend Color",String.valueOf(Color.GREEN));
		m_objDownTrendColor=GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"Williams Fractals_Downtrend Color",String.valueOf(Color.RED));
		// The period is not read from properties, so every instance built here starts at 3.
		m_nFractalsPeriod=3;
		m_nChartTemplateType=Integer.valueOf(TGraph.m_objProperties.getProperty("Williams Fractals_Chart Type",String.valueOf(1)));
		m_nPrevChartTemplateType=Integer.valueOf(TGraph.m_objProperties.getProperty("Williams Fractals_Previous Chart Type",String.valueOf(1)));
		m_bDefaultValues=Boolean.valueOf(TGraph.m_objProperties.getProperty("Williams Fractals_SetDefault",String.valueOf(false)));
		// Keys are built from toString(), so this reads "Williams Fractals_DisplayValues".
		m_bDisplayValues=Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"DisplayValues",String.valueOf(false)));
		m_objMainFrameClass=objMainFrameClass;
		m_strFont=String.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Font","TimesNewRoman"));
		m_nStyle=Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"FontStyle",String.valueOf(Font.BOLD)));
	}
	/**
	 * Chart type can be Line,bar.
	 * To set the chart type for studies
	 */
	public void setChartTemplateType(int nChartTemplateType)
	{
		m_nChartTemplateType=nChartTemplateType;
    }
	/**
	 * Set the period
	 */
	protected void setFractalsPeriod(int nPeriod)
	{
		m_nFractalsPeriod=nPeriod;
	}
	public void setLTPMin(float fLTPMin){}
	public void setLTPMax(float fLTPMax){}
	public void setComputeFlag(boolean bComputeFlag){}

	/**
	 * Get the period of this class
	 */
	public int getPeriod(){return m_nFractalsPeriod;}
	/**
	 * @return Name of this
	 */
	public String toString()
	{
		// This 17-character base name is stripped from the indicator name by getCount and
		// getIndicatorClassName, and it prefixes several property keys.
		return "Williams Fractals";
	}
	/**Draws the fractal arrows and, if enabled, their values.
	 * @param objGraphics -graphics to draw on
	 * @param fVector -Vector which is contain open,high,low and close rate.
	 * @param nHeight -base Y coordinate
	 * @param nStartIndex -index of the first visible data point
	 * @param fStripWidth -width of one strip
	 * @param fUnitHeight -height of one unit
	 */
    public synchronized void draw( Graphics objGraphics , Vector fVector , int nWidth , int nHeight , int nStartIndex , int nEndIndex ,int nPeriod, float fStripWidth , float fUnitHeight ,  int nHighlightFlag )
    {
		try
		{
			// A colour equal to the chart background is swapped for its RGB inverse. The result is
			// written back into the field, so a later saveConfigurationString stores the swapped
			// colour.
			m_objUpTrendColor=checkForBestVisibleColor(m_objUpTrendColor);
			m_objDownTrendColor=checkForBestVisibleColor(m_objDownTrendColor);
			m_objTextColor=checkForBestVisibleColor(m_objTextColor);
			// The label font size is taken from the chart settings on every draw, so a settings
			// change shows up on the next repaint.
			int labelSize=m_objMainFrameClass.m_objChartSetting.getLabelFontSelectedValue();
			objGraphics.setFont(new Font(m_strFont,m_nStyle,labelSize));
			float fX=fStripWidth/2;
			float fXpoint2=0;
			float fYPoint2=0;
			int nLeft=nStartIndex;
			String strValue="";
			String strHigh="";
			// Every stored fractal is drawn, not only those between nStartIndex and nEndIndex;
			// fractals left of nStartIndex get a negative X.
			for(int nCount=0;nCount<m_objFractalsVector.size();nCount++)
			{
				int nPointPosition=m_objFractalsVector.elementAt(nCount)[0];
				// The X centre of the marker is the bar's offset from the first visible bar times
				// the strip width plus half a strip; bar 12 with nStartIndex 10 and strip width 8 gives
				// 20.
				fXpoint2=(int)((nPointPosition-nLeft)*fStripWidth+(fStripWidth/2));
				float fLowPoint=0.0F;
				float fHighPoint=0.0F;
   				// Scale type 3 measures Y from the top, so the raw scaled value is used; other
   				// types subtract from nHeight and so flip the axis, which is why each label and arrow
   				// offset below has the opposite sign between the two branches.
   				if(m_objPlotter.m_nDataScaleType==3)
				{
					fHighPoint=fUnitHeight*(GeneralMethods.getValue(((float[])(fVector.elementAt(nPointPosition)))[2],m_objMainFrameClass.getBaseValue(),m_objPlotter.m_nDataScaleType,m_objPlotter.m_nGlobalMin)-
						GeneralMethods.getRequiredMin(m_objPlotter.m_nGlobalMin,m_objPlotter.m_nDataScaleType));
					fLowPoint=fUnitHeight*(GeneralMethods.getValue(((float[])(fVector.elementAt(nPointPosition)))[3],m_objMainFrameClass.getBaseValue(),m_objPlotter.m_nDataScaleType,m_objPlotter.m_nGlobalMin)-
						GeneralMethods.getRequiredMin(m_objPlotter.m_nGlobalMin,m_objPlotter.m_nDataScaleType));
				}
				else
				{
					fHighPoint=nHeight-(fUnitHeight*(GeneralMethods.getValue(((float[])(fVector.elementAt(nPointPosition)))[2],m_objMainFrameClass.getBaseValue(),m_objPlotter.m_nDataScaleType,m_objPlotter.m_nGlobalMin)-
						GeneralMethods.getRequiredMin(m_objPlotter.m_nGlobalMin,m_objPlotter.m_nDataScaleType)));
					fLowPoint=nHeight-(fUnitHeight*(GeneralMethods.getValue(((float[])(fVector.elementAt(nPointPosition)))[3],m_objMainFrameClass.getBaseValue(),m_objPlotter.m_nDataScaleType,m_objPlotter.m_nGlobalMin)-
						GeneralMethods.getRequiredMin(m_objPlotter.m_nGlobalMin,m_objPlotter.m_nDataScaleType)));
  				}
 				if(nCount<m_objFractalsVector.size())
				{
					// Slot [2] is 0 when the bar is a slot-2 peak. Its label shows the slot-2
					// value and its marker uses the downtrend colour.
					if(m_objFractalsVector.elementAt(nCount)[2]==0)
					{
 						if(m_bDisplayValues)
						{
							objGraphics.setColor(m_objTextColor);
							strValue=m_objPlotter.m_objNumberFormat.format(((float[])(fVector.elementAt(nPointPosition)))[2]);
   							// Outside type 3 the label baseline is 44 px above the point, just
   							// clear of the marker base at 41 px. In type 3 the same 44 px is added
   							// instead.
   							if(m_objPlotter.m_nDataScaleType==3)
							{
								objGraphics.drawString(strValue,Math.round(fXpoint2)-15,Math.round(fHighPoint+10)+34);
 							}
							else
								objGraphics.drawString(strValue,Math.round((float)fXpoint2)-15,Math.round(fHighPoint+10)-54);
						}
						// INVISIBLE_CHART hides only the markers; labels are still drawn when
						// display values is on.
						if(m_nChartTemplateType!=ChartConstants.INVISIBLE_CHART)
						{
							objGraphics.setColor(m_objDownTrendColor);
 							if(m_objPlotter.m_nDataScaleType==3)
							{
								// Here y1 is fHigh+3 and y2 is fHigh+34, so theta is pi. The tip
								// sits at fHigh+34 with corners at fHigh+25, a triangle pointing
								// down.
								drawArrowUp((Graphics2D)objGraphics,Math.round((float)fXpoint2),(Math.round(fHighPoint-17))+20,Math.round((float)fXpoint2),Math.round(fHighPoint-17)+51);
							}
							else {
								// With equal Y values, atan2(0,0) gives theta 0. The tip is at
								// fHigh-32 with corners 7 px either side at fHigh-41, so the
								// triangle points down onto the peak from above.
								drawArrowDown((Graphics2D)objGraphics,Math.round((float)fXpoint2),(Math.round(fHighPoint-17))-15,Math.round((float)fXpoint2),Math.round(fHighPoint-17)-15);
							}
						}
 					}
					// Slot [1] is 0 when the bar is a slot-3 trough. Its label shows the slot-3
					// value in the text colour, and its marker uses the uptrend colour.
					if(m_objFractalsVector.elementAt(nCount)[1]==0)
					{
						if(m_bDisplayValues)
						{
							objGraphics.setColor(m_objTextColor);
							strHigh=m_objPlotter.m_objNumberFormat.format(((float[])(fVector.elementAt(nPointPosition)))[3]);
							// In type 3 the label sits 45 px above the point; otherwise it sits 45
							// px below, past the marker corners at fLow+34.
							if(m_objPlotter.m_nDataScaleType==3)
  								objGraphics.drawString(strHigh,Math.round(fXpoint2)-15,Math.round(fLowPoint+10)-55);
  							else
								objGraphics.drawString(strHigh,Math.round(fXpoint2)-15,Math.round(fLowPoint+10)+35);
 						}
						if(m_nChartTemplateType!=ChartConstants.INVISIBLE_CHART)
						{
							objGraphics.setColor(m_objUpTrendColor);
 							if(m_objPlotter.m_nDataScaleType==3)
							{
								// Here y1 is fLow-10 and y2 is fLow-42, so theta is 0. Corners
								// land 9 px below the tip at fLow-33, a triangle pointing up.
								drawArrowUp((Graphics2D)objGraphics,Math.round(fXpoint2),((Math.round(fLowPoint+10))-20),Math.round(fXpoint2),Math.round(fLowPoint+10)-52);
							}
							else
							{
								// Here y1 is fLow+30 and y2 is fLow+25, so theta is 0. The tip is
								// at fLow+25 with corners at fLow+34, pointing up at the trough
								// from below.
								drawArrowUp((Graphics2D)objGraphics,Math.round(fXpoint2),((Math.round(fLowPoint+10))+20),Math.round(fXpoint2),Math.round(fLowPoint+10)+15);
							}
 						}
					}
 				}
			}
		}catch(Exception e){System.out.print("");}
   	}
	public String[] getArray(int type){return null;}
	/**In this we are creating configuration String with delimeter '|' for particular Indicator
	 * Here Tokens explanation
	 * Token[0]- #
	 * Token[1]- 1
	 * Token[2]- Class name of this classs
	 * Token[3]-Period
	 * Token[4]--Up Trend Color
	 * Token[5]--Down Trend Color
	 * Token[6]--ChartType
	 * Token[7]--empty
	 * Token[8]--Previous ChartType--For Restoring Only
	 */
    public String saveConfigurationString()
    {
		String strMAType="";
		String strPeriod=String.valueOf(m_nFractalsPeriod);
		String strUpTrendColor=GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String strDownTrendColor=GeneralMethods.getStringFromColor(m_objDownTrendColor);
 		// Float division gives the plotter's share of the centre panel; for example 150 of 600 px
 		// gives "25.0" rather than an integer 0.
 		String strHeight=String.valueOf(((float)m_objPlotter.getHeight()/(float)m_objMainFrameClass.m_objCenterPanel.getHeight())*100);
		// Two adjacent '|' leave an empty field after the chart type. The fields past the javadoc
		// list are the hide/unhide state, the height percentage and the display-values flag.
		String strConfigString="#"+"|"+String.valueOf(1)+"|"+this.getClass().getName()+"|"+strPeriod+"|"+strUpTrendColor+"|"+
				strDownTrendColor+"|"+m_nChartTemplateType+"|"+"|"+m_nPrevChartTemplateType+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+strHeight+"|"+m_bDisplayValues;
 		return strConfigString;
    }
	/**This Function load all studies from template file
	 * @param strLineString-Configuration String
	 * @param objMainFrameClass-Main frame class to get reference of table class
	 */
	 public void loadTemplateObject(String strLineString,TGraph objMainFrameClass)
	 {
		m_objMainFrameClass=objMainFrameClass;
		// The display table is added and built only on the first template load, which is tracked
		// by m_bCheckDisplayTable on the main frame.
		if(!m_objMainFrameClass.m_bCheckDisplayTable)
		{
			m_objMainFrameClass.addTable();
			m_objMainFrameClass.m_objDisplayTable.buildUI();
			m_objMainFrameClass.m_bCheckDisplayTable=true;
		}
		// When m_bAddTable is set, addTable is called again even if the table already exists.
		if(m_objMainFrameClass.m_bAddTable)
			m_objMainFrameClass.addTable();
 		// StringTokenizer merges consecutive delimiters, so the empty field written by
 		// saveConfigurationString is never returned and each later token moves one place left.
 		StringTokenizer objStringTokenizer=new StringTokenizer(strLineString,"|");
		// The first token is parsed as an int, so the line must begin at the "1" token. A leading
		// "#" throws NumberFormatException out of this method.
		int nFlag=Integer.parseInt(objStringTokenizer.nextToken());
		String strClassName=objStringTokenizer.nextToken();
 		m_nFractalsPeriod=Integer.parseInt(objStringTokenizer.nextToken());
		String strUpTrendColor=objStringTokenizer.nextToken();
		String strDownTrendColor=objStringTokenizer.nextToken();
		// Each trailing token is optional; a line that ends early keeps the values set by the
		// constructor or an earlier load.
		if(objStringTokenizer.hasMoreTokens())
			m_nChartTemplateType=Integer.parseInt(objStringTokenizer.nextToken());
		if(objStringTokenizer.hasMoreTokens())
			m_nPrevChartTemplateType=Integer.parseInt(objStringTokenizer.nextToken());
		// Because the empty field is dropped, this variable receives the hide/unhide token written
		// by saveConfigurationString.
		String strMAType="";
		if(objStringTokenizer.hasMoreTokens())
		{
			strMAType=objStringTokenizer.nextToken();
		}
		// Stays at -1 when the line has no height token.
		float fPlotterHeightPercentage=-1;
		if(objStringTokenizer.hasMoreTokens())
			fPlotterHeightPercentage=Float.parseFloat(objStringTokenizer.nextToken());
		if(objStringTokenizer.hasMoreTokens())
		{
			m_bDisplayValues=Boolean.parseBoolean(objStringTokenizer.nextToken());
		}
     	// Colours are parsed only after every token has been read, from the strings kept earlier.
     	m_objUpTrendColor=GeneralMethods.getColorFromString(strUpTrendColor);
		m_objDownTrendColor=GeneralMethods.getColorFromString(strDownTrendColor);
 	 }
 	/**
 	 * The stroke settings are not used; the call only flags the plotter for repaint and repaints
 	 * it.
 	 */
 	public void setIndicatorStroke(Plotter objPlotter)
	{
 		objPlotter.setCheckRepaint(1);
		objPlotter.repaint();
	}
	public void setGeneralConfigPanel(Plotter objPlotter)
	{
		m_objPlotter=objPlotter;
	}
    /**
     * Both arguments are ignored; the plotter is only restarted.
     */
    public void setWidthAndStyle(float fWidth , float[] fDash )
	{
 		m_objPlotter.start();
	}
    public float getWidth()
	{
		return 0;
	}
 	public float[] getDashPattern()
	{
		return null;
	}
	/**
	 * Only type 0 carries the period, yet the plotter's max/min is recomputed and restarted for
	 * any type. The new value reaches detection through the getPeriod() that computeLastTick
	 * passes to computeCoordinates.
	 */
	public void setPeriod(float fPeriod[],int nType)
	{
		if(nType==0)
		m_nFractalsPeriod=(int)fPeriod[nType];
		m_objPlotter.setIndicatorMaxMin(this);
		m_objPlotter.start();
	}
	/**Sets the up trend and down trend colors
	 * @param objColor -Array Color
 	 * @param nType-Type
	 */
    public void setColor( Color objColor[] , int nType)
	{
		// The array must hold at least two colours: [0] uptrend and [1] downtrend.
		m_objUpTrendColor=objColor[0];
		m_objDownTrendColor=objColor[1];
       	m_objPlotter.start();
	}
    public void setMethodType( int nType , int nAppliedOn )
	{

	}
	public String getIndicatorClassName()
	{
		// For example, the name "Williams Fractals2" with period 3 gives "2[3]", and an empty name
		// gives "[3]".
		String strName=m_strIndicatorName.replace("Williams Fractals","");
		return strName+="["+String.valueOf(m_nFractalsPeriod)+"]";
	}
	public void setIndicatorName(String strIndicatorName)
	{
		m_strIndicatorName=strIndicatorName;
	}
	/**This function return a list of different components used in the configuration dialog
	 * for this study.
	 * @return String of configuration component tokens with delimeter '#' and '|'
	 */
    public String getComponentsList()
	{
  		int nChartType=GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
 		// The default flag is re-read from properties on each call, so the dialog shows the stored
 		// state rather than the last in-memory value.
 		m_bDefaultValues=Boolean.valueOf(TGraph.m_objProperties.getProperty("Williams Fractals_SetDefault",String.valueOf(false)));
		String strToolTip="";
 		String strConfigurationComp="";
 		// Each "#|" starts one dialog item with a numeric code: the uptrend label with colour
 		// index 0, the downtrend label with index 1, a blank entry, and a checkbox with id 1 and
 		// the display flag. A last item with an empty code carries the chart type index. The
 		// checkbox id 1 is the nID that setCheckFlag and getCheckFlag map to display values.
 		strConfigurationComp+="#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("UptrendColor")+
		        "#|"+5002+"|"+"0"+"#|"+5001+"|"+
				m_objMainFrameClass.getStringToCorrespondingKey("DowntrendColor")+"#|"+5002+"|"+
				"1"+"#|"+5001+"|"+" "+"#|"+
				5006+"|"+"1"+"|"+m_objMainFrameClass.getStringToCorrespondingKey("DisplayValues")+"|"+m_bDisplayValues+"#|"+"|"+nChartType;
  		return strConfigurationComp;
	}

	public void deleteIndicator()
	{
		// Order matters: the indicator leaves the plotter's list before setNewPlotterMinMax, so
		// its range no longer counts when the plotter is rescaled.
		m_objPlotter.setCheckRepaint(1);
		m_objMainFrameClass.m_objDisplayTable.removeAllRows();
		m_objPlotter.m_objIndicatorConfigListVector.remove(this);
		m_objMainFrameClass.tableDispose();
		GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
		m_objPlotter.setNewPlotterMinMax();
		m_objPlotter.repaint();
	}
	 /**
	 *@return Color[] Array which consist of up trend and down trend colors
   	 */
    public Color[] getIndicatorsColor()
	{
		// The same array is returned on every call, so callers share it; slots 2 to 4 are never
		// set here.
		m_objColor[0]=m_objUpTrendColor;
		m_objColor[1]=m_objDownTrendColor;
 		return m_objColor;
	}
	/**
	 * Updates the lists for a newly added bar without rescanning everything, when enough bars and
	 * at least one earlier fractal exist.
	 */
	public synchronized void computeLastTick(Vector<Tick> objTickVector,Vector fVector)
	{
		// A null or empty vector clears both lists. The incremental branch needs a non-empty
		// fractals vector and size-period>1; with period 3 that means at least 5 bars, so index
		// size-5 exists. Otherwise everything is rebuilt through computeCoordinates. Each call in
		// the incremental branch adds exactly one export pair and at most one fractal record,
		// whatever the list sizes were before.
		if(fVector==null || fVector.isEmpty())
			 clearAllVector();
		else if(!m_objFractalsVector.isEmpty() && m_objFractalsVector!=null && fVector.size()-m_nFractalsPeriod>1)
		{
			// only the bar three from the end is checked for a new fractal
			int nTempLimit=fVector.size()-3;
  			// The newest candidate bar is the one at size-3, compared with two bars before it
  			// (size-4, size-5) and two after (size-2, size-1).
  			// With 10 bars, bar 7 is tested against bars 5, 6, 8 and 9.
  			if(((float[])fVector.elementAt(fVector.size()-4))[2]<((float[])fVector.elementAt(fVector.size()-3))[2] &&
					((float[])fVector.elementAt(fVector.size()-5))[2]<((float[])fVector.elementAt(fVector.size()-3))[2] &&
					((float[])fVector.elementAt(fVector.size()-2))[2]<((float[])fVector.elementAt(fVector.size()-3))[2] &&
					((float[])fVector.elementAt(fVector.size()-1))[2]<((float[])fVector.elementAt(fVector.size()-3))[2] &&
					((float[])fVector.elementAt(fVector.size()-4))[3]>((float[])fVector.elementAt(fVector.size()-3))[3] &&
					((float[])fVector.elementAt(fVector.size()-5))[3]>((float[])fVector.elementAt(fVector.size()-3))[3] &&
					((float[])fVector.elementAt(fVector.size()-2))[3]>((float[])fVector.elementAt(fVector.size()-3))[3] &&
					((float[])fVector.elementAt(fVector.size()-1))[3]>((float[])fVector.elementAt(fVector.size()-3))[3])
			{
				// Both tests pass, so the bar at size-3 is recorded as both peak and trough, for
				// example bar 7 of 10.
				m_objFractalsVector.add(new int[]{nTempLimit,0,0});
				m_objBoolVector.add(new boolean[]{true,true});
			}
			else if(((float[])fVector.elementAt(fVector.size()-4))[2]<((float[])fVector.elementAt(fVector.size()-3))[2] &&
					((float[])fVector.elementAt(fVector.size()-5))[2]<((float[])fVector.elementAt(fVector.size()-3))[2] &&
					((float[])fVector.elementAt(fVector.size()-2))[2]<((float[])fVector.elementAt(fVector.size()-3))[2] &&
					((float[])fVector.elementAt(fVector.size()-1))[2]<((float[])fVector.elementAt(fVector.size()-3))[2])
			{
				// Peak only: slot [1] is 1 because the slot-3 test failed.
				m_objFractalsVector.add(new int[]{nTempLimit,1,0});
				m_objBoolVector.add(new boolean[]{false,true});
			}
 			else if(((float[])fVector.elementAt(fVector.size()-4))[3]>((float[])fVector.elementAt(fVector.size()-3))[3] &&
					((float[])fVector.elementAt(fVector.size()-5))[3]>((float[])fVector.elementAt(fVector.size()-3))[3] &&
					((float[])fVector.elementAt(fVector.size()-2))[3]>((float[])fVector.elementAt(fVector.size()-3))[3] &&
					((float[])fVector.elementAt(fVector.size()-1))[3]>((float[])fVector.elementAt(fVector.size()-3))[3])
			{
				// Trough only: slot [2] is 1 because the slot-2 test failed.
				m_objFractalsVector.add(new int[]{nTempLimit,0,1});
				m_objBoolVector.add(new boolean[]{true,false});
			}
			else
				m_objBoolVector.add(new boolean[]{false,false});
 		}
		else
			computeCoordinates(null,fVector,0,0,0,fVector.size(),getPeriod(),0,0,getType(),null);
    }
	public void computeLastTick(Vector<Tick> fVector)
	{

	}
	public void setStudiesUsed( Plotter objPlotter , GeneralConfigFrameInterface objTemp)
	{

	}
	/**
	 * This returns the live field. computeCoordinates replaces it with a new Vector, so a
	 * reference taken before a rebuild stops tracking this indicator.
	 */
	public Vector getIndicatorVector()
	{
 		return m_objFractalsVector;
	}
	/**
	 * This is the live export vector, and like the fractals vector it is replaced on each full
	 * rebuild.
	 */
	public Vector getExportToExcelIndicatorVector()
	{
 		return m_objBoolVector;
	}
	public void setIndicatorMaxMinValue(float fMin,float fMax)
	{

	}
	public float getIndicatorMax(){return 0;}
	public float getIndicatorMin(){return 0;}
	public String[] getOperandNamesList()
	{
		return new String[]{toString()};
	}
	public int[] getOperandDataIndexsList()
	{
		return new int[]{0};
	}
	public float getValue(int nIndex,int nDataCode)
	{
		// Always returns the chart's default Y constant, whatever the index or data code.
		float fFractalsValue=ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		return fFractalsValue;
	}
		/**
	 * Gives the Count associated with study/indicator, taken from the end of its name
	 * If the name has no count, 0 is returned
	 */
	public int getCount()
	{
		// For example, "Williams Fractals2" gives 2. The name must be at least 17 characters long
		// with an integer suffix, because the substring starts at the length of the base name.
		if(toString().equalsIgnoreCase(m_strIndicatorName))
 		return 0;
		else
		return Integer.valueOf(m_strIndicatorName.substring(toString().length(),m_strIndicatorName.length()));
	}
	public String getIndicatorName()
	{
		return m_strIndicatorName;
	}
	public float getValue(int nIndex,int nDataCode,int nStartIndex,int nVisibleCount)
	{
		return 0;
	}
	public void createSupportIndicators( GeneralizeConfigFrame m_objGeneralizeConfigFrame )
	{
	}
	public GeneralConfigFrameInterface getMainIndicator()
	{
		return this;
	}
	/**
	 * Remove all the vector available for this class.
	 */
	public void clearAllVector()
	{
		// Null checks let this run even if a list has not been created.
		if(m_objFractalsVector!=null)
			m_objFractalsVector.clear();
		if(m_objBoolVector!=null)
			m_objBoolVector.clear();
	}
	public float[] getPeriodArray()
	{
		float[] fPeriodArray=new float[1];
		fPeriodArray[0]=m_nFractalsPeriod;
		return fPeriodArray;
	}
	public void setCheckFlag(boolean bFlag,int nID)
	{
		// ID 1 is the dialog's display-values checkbox; ID 100 stores the current settings as
		// defaults through writeAndremovProperties under the base name "Williams Fractals".
		if(nID==1)
		{
			 m_bDisplayValues=bFlag;
			m_objPlotter.start();
		}
		else if(nID==100)
		{
			m_bDefaultValues=bFlag;
			String strLabels[]={"Uptrend Color","Downtrend Color","Period","Indicator Type","SetDefault","DisplayValues"};
			Object[]objValues={m_objUpTrendColor,m_objDownTrendColor,m_nFractalsPeriod,m_nChartTemplateType,m_bDefaultValues,m_bDisplayValues};
 			GeneralMethods.writeAndremovProperties(m_objMainFrameClass,strLabels,objValues,"Williams Fractals");
		}
	}
 	public boolean getCheckFlag(int nID)
	{
		// Any ID other than 1 returns the default-values flag.
		if(nID==1)
		return m_bDisplayValues;
		else
		return m_bDefaultValues;
	}
	public  int getChartTemplateType()
	{
		return m_nChartTemplateType;
	}
    public void setPreviousChartTemplateType(int nPrevChartTemplateType)
	{
 		m_nPrevChartTemplateType=nPrevChartTemplateType;
	}
	public int getPreviousChartTemplateType()
	{
		// While hidden, the stored previous type is returned; otherwise the current type is
		// returned, so a restore always has a visible type to use.
		if(m_nChartTemplateType!=ChartConstants.INVISIBLE_CHART)
			return m_nChartTemplateType;
		else
			return m_nPrevChartTemplateType;
	}
	/**
	 * @return the computed fractals vector
	 */
     public synchronized Vector computeCoordinates( Vector<Tick> objTickVector , int nWidth , int nHeight , int nStartIndex , int nEndIndex ,int nPeriod , float fPx , float fPy)
	{
		// This overload computes nothing and returns the current fractals vector.
		return m_objFractalsVector;
	}
	public Vector getNewPlotterIndicatorVector()
	{
		return m_objFractalsVector;
 	}
	public String valueAt(int nIndex,int nStartIndex,int nVisibleCount)
	{
		return null;
	}
	public void showPopMenu(MouseEvent objEvent,Plotter objPlotter)
	{

	}
	public void actionPerformed(ActionEvent objEvent)
	{

	}
	public void createHorizontalLine()
	{

	}
 	public int getYAxisData(){return 0;}
    public int getChartType()
    {
        return 0;
    }
	public float getNearestLocation(int nIndex,float fValue){return 0;}
	public int getStudyOrIndicatorType()
	{
		return 0;
	}
	public int getActualTypeOfStudyOrIndicator()
	{
		return 0;
	}
	public void setOHLCIndex(int largestDataIndex){}
	public String getIndicatorPeriodString()
	{
		return "";
	}
	public float getValueForPivotpointIntraDay(int nDataType,int unUSedParam1){return 0;}
    public int getType()
        {
        return 0;
    }
    /**Rebuilds the fractals vector and the export vector from the whole data vector.
	 * A bar is an up fractal when its high is above the highs of the two bars on each side,
	 * and a down fractal when its low is below the lows of the two bars on each side.
	 * @param objTickVector -Vector of open,high,low and close rates
	 * @param nPeriod-Period
	 */
    public synchronized void computeCoordinates(Graphics objGraphics, Vector objTickVector , int nWidth , int nHeight , int nStartIndex ,int nEndIndex , int nPeriod , float fPx , float fPy,int nType,Vector<Tick> objTicks)
	{
		try
		{
			// Both lists are replaced rather than only cleared, each sized at 1.2 times the bar
			// count and growing by 0.2 times it. For 10 bars that is a capacity of 12 and a growth
			// step of 2.
			m_objFractalsVector.clear();
			m_objFractalsVector=null;
			m_objFractalsVector=new Vector<int[]>(Math.round(objTickVector.size()*1.2f),Math.round(objTickVector.size()*0.2f));
			m_objBoolVector.clear();
			m_objBoolVector=null;
			m_objBoolVector=new Vector<boolean[]>(Math.round(objTickVector.size()*1.2f),Math.round(objTickVector.size()*0.2f));
			// Padding keeps the export list aligned with bar indices for the bars before the first
			// one tested.
			for(int nCount=0;nCount<nPeriod-1;nCount++)
			{
				m_objBoolVector.add(new boolean[]{false,false});
			}
			// The period only sets the first tested index and the padding. The comparisons always
			// reach two bars each side, so the first test at nCount=nPeriod-1 reads nCount-2 and
			// needs a period of at least 3.
			m_nFractalsPeriod=nPeriod;
			// With fewer bars than the period, both lists are left empty, padding included.
			if(objTickVector.size()<m_nFractalsPeriod)
			{
				m_objFractalsVector.clear();
				m_objBoolVector.clear();
				return;
			}
			for(int nCount=m_nFractalsPeriod-1;nCount<objTickVector.size()-1;nCount++)
			{
				// The last two bars lack two right-hand neighbours, so the scan stops there. With
				// 10 bars and period 3, bars 2 to 7 are tested and the export list ends with 8
				// pairs.
				if(nCount>=objTickVector.size()-2)
					return;
				// Peak and trough together: slot 2 above and slot 3 below all four neighbours.
				if(((float[])objTickVector.elementAt(nCount-1))[2]<((float[])objTickVector.elementAt(nCount))[2] && 	((float[])objTickVector.elementAt(nCount-2))[2]<((float[])objTickVector.elementAt(nCount))[2] &&
						((float[])objTickVector.elementAt(nCount+1))[2]<((float[])objTickVector.elementAt(nCount))[2] && 	((float[])objTickVector.elementAt(nCount+2))[2]<((float[])objTickVector.elementAt(nCount))[2] &&
						((float[])objTickVector.elementAt(nCount+2))[3]>((float[])objTickVector.elementAt(nCount))[3] &&
						((float[])objTickVector.elementAt(nCount+1))[3]>((float[])objTickVector.elementAt(nCount))[3] &&
						((float[])objTickVector.elementAt(nCount-2))[3]>((float[])objTickVector.elementAt(nCount))[3] &&
						((float[])objTickVector.elementAt(nCount-1))[3]>((float[])objTickVector.elementAt(nCount))[3])
				{
					m_objFractalsVector.add(new int[]{nCount,0,0});
					m_objBoolVector.add(new boolean[]{true,true});
				}
				else if(((float[])objTickVector.elementAt(nCount-1))[2]<((float[])objTickVector.elementAt(nCount))[2] &&
						((float[])objTickVector.elementAt(nCount-2))[2]<((float[])objTickVector.elementAt(nCount))[2] &&
						((float[])objTickVector.elementAt(nCount+1))[2]<((float[])objTickVector.elementAt(nCount))[2] &&
						((float[])objTickVector.elementAt(nCount+2))[2]<((float[])objTickVector.elementAt(nCount))[2])
				{
					m_objFractalsVector.add(new int[]{nCount,1,0});
					m_objBoolVector.add(new boolean[]{false,true});
				}
				else if(((float[])objTickVector.elementAt(nCount+2))[3]>((float[])objTickVector.elementAt(nCount))[3] &&
							((float[])objTickVector.elementAt(nCount+1))[3]>((float[])objTickVector.elementAt(nCount))[3] &&
							((float[])objTickVector.elementAt(nCount-2))[3]>((float[])objTickVector.elementAt(nCount))[3] &&
							((float[])objTickVector.elementAt(nCount-1))[3]>((float[])objTickVector.elementAt(nCount))[3])
				{
					m_objFractalsVector.add(new int[]{nCount,0,1});
					m_objBoolVector.add(new boolean[]{true,false});
				}
				else
					m_objBoolVector.add(new boolean[]{false,false});
  			}
  		}catch(Exception e){System.out.print("");}
 	}
	/**
	 * Draws the outline of a triangle with its tip at (nX2,nY2). The other two corners are 12 px
	 * back along theta plus or minus 0.7 rad, which after truncation is 7 px sideways and 9 px
	 * along. The 2 px stroke stays set on the Graphics after the call.
	 */
	private void drawArrowDown(Graphics2D objGraphics,int nX1,int nY1,int nX2,int nY2)
	{
		double theta=Math.atan2(nX1-nX2,nY1-nY2);
		objGraphics.setStroke(new BasicStroke(2f));
		Polygon p= new Polygon();
		int nLength=12;
		p.addPoint(nX2,nY2);
		p.addPoint(nX2-xCor(nLength,theta+.7),nY2-yCor(nLength,theta+.7));
		p.addPoint(nX2-xCor(nLength,theta-.7),nY2-yCor(nLength,theta-.7));
		objGraphics.drawPolygon(p);
 	}
	/**
	 * Same triangle as drawArrowDown, except the corner offsets are added rather than subtracted,
	 * so for the same theta the triangle faces the other way.
	 */
	private void drawArrowUp(Graphics2D objGraphics,int nX1,int nY1,int nX2,int nY2)
	{
		double theta=Math.atan2(nX1-nX2,nY1-nY2);
		objGraphics.setStroke(new BasicStroke(2f));
		Polygon p =new Polygon();
		int nLength=12;
		p.addPoint(nX2,nY2);
 		p.addPoint(nX2+xCor(nLength,theta+.7),nY2+yCor(nLength,theta+.7));
		p.addPoint(nX2+xCor(nLength,theta-.7),nY2+yCor(nLength,theta-.7));
		objGraphics.drawPolygon(p);
	}
 	private int yCor(int len, double dPhi)
	{
 		// The int cast truncates toward zero: 12*cos(0.7)≈9.18 gives 9.
 		dPhi=len*Math.cos(dPhi);
		return((int)dPhi);
	}
 	private int xCor(int len, double dPhi)
	{
		 // The int cast truncates toward zero: 12*sin(0.7)≈7.73 gives 7.
		 dPhi=len*Math.sin(dPhi);
		return((int)dPhi);
    }
	/**This function sets the contrast of the input color i.e. inverts the RGB color values of the input color
	 * @param m_objLineContrastColor-Input color whose inverted contrast is to be determined
	 */
	public void setLineColor( Color m_objLineContrastColor )
	{
		 this.m_objLineContrastColor=m_objLineContrastColor;
		// Each channel is inverted; for example white (255,255,255) becomes black, but mid grey
		// (128,128,128) becomes (127,127,127), which is barely different.
		int r = 255 - this.m_objLineContrastColor.getRed();
		int g = 255 - this.m_objLineContrastColor.getGreen();
		int b = 255 - this.m_objLineContrastColor.getBlue();
		this.m_objLineContrastColor = new Color(r,g,b);
	}
	/**
	 * Returns the input unchanged unless it equals the background colour. In that case it returns
	 * the inverted background and also stores it in m_objLineContrastColor.
	 */
	protected Color checkForBestVisibleColor(Color m_objBorder)
	{
		Color objLineColor=null;
		// Color.equals compares the full RGB value, so a colour that differs from the background
		// by one unit is kept even if it is nearly invisible.
		if(m_objBorder.equals(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor))
		{
			setLineColor(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor);
			objLineColor=m_objLineContrastColor;
		}
		else
			objLineColor=m_objBorder;
		return objLineColor;
	}
	public Color getLineColor()
	{
		return m_objLineContrastColor;
	}
	public String getIndicatorString()
	{
		return "";
	}
}
