/*
 * Computes and plots the Williams %R oscillator, ((highest high - last price) / (highest high -
 * lowest low)) * -100 over a rolling window of ticks, in its own plotter panel. computeCoordinates
 * builds the full result list in one pass and keeps the final window high and low. computeLastTick
 * reuses that high and low to replace or append the value for the newest tick. Settings come from
 * shared properties in the constructor, or from a '|'-separated template string in
 * loadTemplateObject that matches the field order saveConfigurationString writes. The plotter
 * reference is set by showPopMenu or setGeneralConfigPanel, and drawing, saving, valueAt and most
 * reconfiguring methods read it directly.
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
 * Serves as indicator, popup-menu listener and config-frame target at once, so menus and the
 * config frame call back into this same object.
 */
class WilliamsPercentR implements Indicator,ActionListener,GeneralConfigFrameInterface
{
	/**
	 * Trend colours handed to ChartGenerator on every draw; slots 0 and 1 of the config frame's
	 * colour array.
	 */
	private Color m_objUpTrendColor, 
		             m_objDownTrendColor;
	private float            m_nLineWidth;
	/**
	 * Rebuilt from m_nLineWidth and m_objDashPattern whenever either changes; it is never updated
	 * in place.
	 */
	private BasicStroke      m_objLineStyle;
	/**
	 * Two entries, read as dash length then gap length by BasicStroke.
	 */
	private float[]          m_objDashPattern;
	/**
	 * Null until showPopMenu or setGeneralConfigPanel runs.
	 */
	private Plotter          m_objPlotter;
	private int m_nWilliamsPercentRPeriod;
	private int m_nWilliamsPercentRType;
	private IndicatorPopupMenu       m_objPopupMenu;
	private IndicatorJPopupMenu      m_objJPopupMenu;	
	private TGraph    m_objMainFrameClass;
	/**
	 * One single-element float[] per tick, so result index i lines up with tick index i.
	 */
	private Vector  m_objDataValue = new Vector(0);
	private ChartGenerator m_objChartGenerator;
	/**
	 * When true, the next computeCoordinates call rebuilds m_objDataValue from scratch instead of
	 * returning the cached list.
	 */
	private boolean m_bSaveVector = true;
	/**
	 * Window high and low left by the last full computation; computeLastTick reads and updates
	 * them for the newest tick.
	 */
	private float   m_nHighestHigh = 0,m_nLowestLow = 0;
	/**
	 * Five slots, but getIndicatorsColor fills only the first two; the other three stay null.
	 */
	private Color m_objColor[] = new Color[5];
	private int 	m_nChartTemplateType,
					m_nYAxisData;
	private boolean m_bDefaultValues;
	private int     m_nPointChartSize;
	
	/**
	 * Leaves settings unset. A caller using this constructor must run loadTemplateObject first,
	 * since it supplies the main frame and every setting the other methods read.
	 */
	public WilliamsPercentR()
	{
	}
	
	/**
	 * Reads every setting from the shared properties under keys prefixed with 'Williams%R_',
	 * falling back to defaults such as period 14, width 0.7 and dash 1.0/1.0. These are the keys
	 * setCheckFlag writes, so stored defaults apply on the next construction.
	 */
	public WilliamsPercentR(TGraph oClass)
	{
		m_objMainFrameClass    = oClass;
		// Properties must be loaded before any of the lookups below read TGraph.m_objProperties.
		oClass.loadProperties();
		
		m_objUpTrendColor       = GeneralMethods.getColorFromProperties( TGraph.m_objProperties,
														toString()+"_"+"Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR) );

		m_objDownTrendColor     = GeneralMethods.getColorFromProperties( TGraph.m_objProperties,
														toString()+"_"+"Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR) );
			
		m_objDashPattern        = new float[2]; 
		m_objDashPattern[0]     = Float.valueOf(TGraph.m_objProperties.getProperty( toString()+"_"+"Dash0",String.valueOf(1.0f) )).floatValue();
		m_objDashPattern[1]     = Float.valueOf(TGraph.m_objProperties.getProperty( toString()+"_"+"Dash1",String.valueOf(1.0f) )).floatValue();
		m_nLineWidth            = Float.valueOf(TGraph.m_objProperties.getProperty( toString()+"_"+"Width",String.valueOf(0.7f) )).floatValue();
		// Square caps, miter joins with limit 10 and dash phase 0; the same parameters are used
		// wherever the stroke is rebuilt.
		m_objLineStyle          = new BasicStroke( m_nLineWidth,BasicStroke.CAP_SQUARE, 
														BasicStroke.JOIN_MITER, 10.0f, 
														m_objDashPattern, 0.0f );
		// A stored period that is not an integer makes Integer.valueOf throw, and construction
		// fails.
		m_nWilliamsPercentRPeriod    = Integer.valueOf(TGraph.m_objProperties.getProperty( toString()+"_"+"Period",String.valueOf(14) )).intValue();
		
		m_nChartTemplateType    = Integer.valueOf(TGraph.m_objProperties.getProperty( toString()+"_"+"Chart Type",String.valueOf(1) )).intValue();
		
		m_nWilliamsPercentRType      = Integer.valueOf(TGraph.m_objProperties.getProperty( toString()+"_"+"Indicator Type",String.valueOf(1) )).intValue();
		
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty( toString()+"_"+"SetDefault",String.valueOf(false) )).booleanValue();
		createPopUpMenu ();
		m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty( toString()+"_"+"Point Size",String.valueOf(0) )).intValue();
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		// Fixed at 1 and passed unchanged to ChartGenerator in draw.
		m_nYAxisData = 1;
	}
	
	/**
	 * Builds one of two menu kinds, chosen by the main frame's web flag. Both get the same command
	 * names and this object as listener, so actionPerformed sees identical commands either way.
	 * Each call replaces the previously built menu of that kind.
	 */
	private void createPopUpMenu ()
	{
		if(m_objMainFrameClass.m_bCheckIfWebForSwingComponents==false)
		{
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize ( "ConfigureWilliamsPercentR",	"Add Studies/Indicators",
										"DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this,m_objMainFrameClass);
		}
		else
		{
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize ( "ConfigureWilliamsPercentR",	"Add Studies/Indicators",
												"DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this,m_objMainFrameClass);
		}
	}
	
	public synchronized void setLTPMin (float nLTP) 
	{
	}
	
	public synchronized void setLTPMax (float nLTP)
	{
	}
	
	
	public void setComputeFlag (boolean computeFlag)
	{
	}
	
	public synchronized int gePeriod()
	{
		return m_nWilliamsPercentRPeriod;
	}
	
	public synchronized int getType()
	{
		return m_nWilliamsPercentRType;
	}
	
	/**
	 * Uses the passed plotter rather than m_objPlotter, so loadTemplateObject can call it before
	 * m_objPlotter is bound. Setting the repaint check to 1 before repaint matches what
	 * setWidthAndStyle does.
	 */
	public void setIndicatorStroke(Plotter oPlotter)
	{
		m_objLineStyle          = new BasicStroke( m_nLineWidth,BasicStroke.CAP_SQUARE, 
														BasicStroke.JOIN_MITER, 10.0f, 
														m_objDashPattern, 0.0f );
		oPlotter.setCheckRepaint(1);													
		oPlotter.repaint();
	}
	
	/**
	 * Also the prefix of every properties key and the key for the localized label. Changing it
	 * would detach stored settings and labels.
	 */
	public synchronized String toString ()
	{
	  
	  return "Williams%R";
	}
	
	/**
	 * Always covers the whole tick vector; the size, index and scale parameters are not used here.
	 * Result i is the %R of tick i's last price against the high and low of ticks i-nPeriod+1
	 * through i. Lows of 0 are ignored when finding the window low.
	 */
	public synchronized Vector computeCoordinates( Vector<Tick> oTicksVector, 
		                                           int nWidth,
		                                           int nHeight, 
												   int nStartIndex, 
												   int nEndIndex,
												   int nPeriod, 
												   float nPx, 
												   float nPy
		                                           )			
	{
		int nIndex,nItr;
		float nLTP,nLow = 0,nHigh = 0;
		float nWilliamsPercentRTemp;
		// A period longer than the data yields a fresh empty list. A period equal to the tick
		// count still produces exactly one real value.
		if(nPeriod>oTicksVector.size())
		{
			m_objDataValue.clear();
			m_objDataValue =null;
			m_objDataValue = new Vector(0);
			return m_objDataValue;
		}
		// Without a pending rebuild and with a non-empty cache, the cached list is returned
		// unchanged, even if ticks were added meanwhile.
		if(m_bSaveVector||m_objDataValue.isEmpty()||m_objDataValue==null)
		{			
			m_objDataValue.clear();
			m_objDataValue =null;
			// Sized with headroom for ticks added later; for 100 ticks the capacity is 120,
			// growing by 20.
			m_objDataValue = new Vector(Math.round(oTicksVector.size()*1.2f),Math.round(oTicksVector.size()*0.2f));
			float nWilliamsPercentR = 0.0f;
			// Seeding from tick 0 is safe because the scan below covers ticks 0 to nPeriod-1,
			// which include tick 0.
			nHigh = oTicksVector.elementAt(0).m_nHigh;
			nLow = oTicksVector.elementAt(0).m_nLow;
			// The first nPeriod-1 slots get the placeholder value so indices stay aligned. The
			// final size equals the tick count: (nPeriod-1) + 1 + (size-nPeriod).
			for(nIndex = 0;nIndex<(nPeriod-1);nIndex++)
			{				
				m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			}
			nLTP = oTicksVector.elementAt(nPeriod-1).m_nLTP;
			
			for(nIndex = nPeriod-1;nIndex>=0;nIndex--)
			{
				if(oTicksVector.elementAt(nIndex).m_nHigh>nHigh)
				  nHigh = oTicksVector.elementAt(nIndex).m_nHigh;
				// A zero low is skipped. A running low of 0 is replaced by the first non-zero low
				// found.
				if(((oTicksVector.elementAt(nIndex).m_nLow<nLow)||(nLow==0.0f))&&(oTicksVector.elementAt(nIndex).m_nLow!=0.0f))
				  nLow = oTicksVector.elementAt(nIndex).m_nLow;
			}
			// A flat window would divide by zero, so it yields 0. Example, period 3: highs
			// 10,12,11, lows 8,9,7 and last price 9 give (12-9)/(12-7)*-100 = -60.
			if(nHigh!=nLow)
				nWilliamsPercentR = (((nHigh-nLTP)/(nHigh-nLow))*-100);
			else
              	nWilliamsPercentR = 0.0f;	    
			
			m_objDataValue.add(new float[]{nWilliamsPercentR});
			
			// Slides the window one tick at a time. Tick nIndex enters the window and tick
			// nIndex-nPeriod leaves it.
			for( nIndex = nPeriod;nIndex< oTicksVector.size();nIndex++)
			{	
				nLTP = oTicksVector.elementAt(nIndex).m_nLTP;
				
				// Only when the leaving tick held the current high must the window be rescanned.
				// With period 3 at index 3, ticks 3, 2 and 1 are rescanned. Otherwise the entering
				// tick alone is compared.
				if(oTicksVector.elementAt(nIndex-nPeriod).m_nHigh==nHigh)//if maximum is equal to the value reemoved then need to
				{									       		   //calculate the maximum value again of the vector
					nHigh = oTicksVector.elementAt(nIndex).m_nHigh;//so that new high might be present
					
					for(nItr = nIndex;nItr>nIndex-nPeriod;nItr--)
					{
					  if(oTicksVector.elementAt(nItr).m_nHigh>nHigh)
					    nHigh = oTicksVector.elementAt(nItr).m_nHigh;
					}	  
				}
				else
				{
				  if(oTicksVector.elementAt(nIndex).m_nHigh>nHigh)
					nHigh = oTicksVector.elementAt(nIndex).m_nHigh;
				}
				// Same rule for the low, again skipping zero lows during the rescan.
				if((oTicksVector.elementAt(nIndex-nPeriod).m_nLow)==nLow)
				{
				  nLow = oTicksVector.elementAt(nIndex).m_nLow;
				  
				  for(nItr = nIndex;nItr>nIndex-nPeriod;nItr--)
				  {
				    if((((oTicksVector.elementAt(nItr).m_nLow)<nLow)||(nLow==0.0f))&&(oTicksVector.elementAt(nItr).m_nLow!=0.0f))
				      nLow = oTicksVector.elementAt(nItr).m_nLow;
				  }
				}
				else
				{
				  // A zero low on the entering tick never replaces the running low.
				  if((oTicksVector.elementAt(nIndex).m_nLow<nLow)&&(oTicksVector.elementAt(nIndex).m_nLow!=0.0f))
				    nLow = oTicksVector.elementAt(nIndex).m_nLow;
				}
				
				if(nHigh!=nLow)
				  nWilliamsPercentRTemp =(((nHigh-nLTP)/(nHigh-nLow))*-100);
				else
				  nWilliamsPercentRTemp = 0.0f;
				m_objDataValue.add(new float[]{ nWilliamsPercentRTemp});
			}
			// Caches the list until setPeriod requests a rebuild or the list is emptied.
			m_bSaveVector = false;
			// The high and low of the final window are the starting state for computeLastTick.
			m_nHighestHigh = nHigh;
			m_nLowestLow   = nLow;
		}
		return m_objDataValue;
	}
	/**
	 * Plots vTemp through ChartGenerator, scaled by the bound plotter's global max and min, with
	 * this indicator's chart type, colours, stroke and point size.
	 */
	public void draw(Graphics g,
		             Vector vTemp,
			         int nWidth, int nHeight, 
			         int nStartIndex,  
			         int nEndIndex, 
			         int nPeriod,
			         float nPx, 
			         float nPy, 
			         int nHighlightFlag
					 )
	{
		m_objChartGenerator.generateChart(g, vTemp, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0,m_nChartTemplateType,m_nYAxisData,m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
		
	}
    
	/**
	 * Rebuilds the menu on every call. A fresh menu of the first kind has no parent yet, so it is
	 * attached to the plotter before show. The plotter is remembered afterwards, so later menu
	 * commands act on it.
	 */
	public void showPopMenu( MouseEvent isEvent,Plotter oPlotter )
	{
		
		createPopUpMenu ();
		if(m_objPopupMenu!=null)
		{
			if (null == m_objPopupMenu.getParent())
			  oPlotter.add(m_objPopupMenu);
			m_objPopupMenu.show(oPlotter,isEvent.getX(),isEvent.getY());
		}
		else
		{
			m_objJPopupMenu.show(oPlotter,isEvent.getX(),isEvent.getY());
		}	
		m_objPlotter = oPlotter;
	}
	
	/**
	 * The configure command opens the config frame. Every command, including that one, is then
	 * also passed to setPopUpAction.
	 */
	public void actionPerformed( ActionEvent oAE )
	{
		if(oAE.getActionCommand().toString().equals("ConfigureWilliamsPercentR"))
		{
			GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,(GeneralConfigFrameInterface)this);
		}
		GeneralMethods.setPopUpAction("ConfigureWilliamsPercentR",m_objMainFrameClass,m_objPlotter,this,oAE);
	
	}
	
		
    

	public synchronized int getPeriod()
	{
		return m_nWilliamsPercentRPeriod ;
	}
	
	/**
	 * The bounds check covers only nIndex, but the value read is at nIndex+nStartIndex.
	 */
	public String valueAt(int nIndex,
		                  int nStartIndex,
		                  int nVisibleCount)
	{
		// Returns "" for out-of-range reads. Example: with 50 results, nStartIndex 40 and nIndex
		// 10, the sum 50 exceeds 49, so the result is "".
		if(nIndex<0 || (nIndex+nStartIndex)>(m_objDataValue.size()-1))
		  return "";
		
		// Produces text such as "<label>[14]:-60", using the plotter's number format.
		return (m_objMainFrameClass.getStringToCorrespondingKey(toString())+"["+m_nWilliamsPercentRPeriod+"]"+":"+m_objPlotter.m_objNumberFormat.format(((float[])m_objDataValue.get(nIndex+nStartIndex))[0]));
	}
	
	public String[] getArray(int nCurrentIndex)
	{
	    return null;
	}
	
	/**
	 * Writes "@#|class|period|width|dash0|dash1|up|down|chartType|ratio|hide|pointSize".
	 * loadTemplateObject reads these fields back in the same order, so both methods must change
	 * together.
	 */
	public String saveConfigurationString() 
	{
		String sHide = "";
		// The ratio is the plotter's height as a percentage of the centre panel's height. For
		// example, 150 px of 600 px gives 25.0; loadTemplateObject passes it back to addPlotter.
		String sId          = "@#",
			  sClassName   = this.getClass().getName (),
			  sPipe        = "|",
			  sLineWidth   = String.valueOf(m_nLineWidth),
			  sDash0       = String.valueOf(m_objDashPattern[0]),
			  sDash1       = String.valueOf(m_objDashPattern[1]),
			  sUPTrendColor= GeneralMethods.getStringFromColor(m_objUpTrendColor),
			  sDnTrendColor= GeneralMethods.getStringFromColor(m_objDownTrendColor),
			  sPeriod      = String.valueOf(m_nWilliamsPercentRPeriod),
			  sChartType = String.valueOf(m_nChartTemplateType),
			  sRatio = String.valueOf(((float)m_objPlotter.getHeight()/(float)m_objMainFrameClass.m_objCenterPanel.getHeight())*100);
		
			
		sHide = String.valueOf(m_objPlotter.getHideUnhideIndicatorOnOff());
		return sId+sPipe+sClassName+sPipe+sPeriod+
			  sPipe+sLineWidth+sPipe+sDash0+sPipe+sDash1+
			  sPipe+sUPTrendColor+sPipe+sDnTrendColor+sPipe+sChartType+
			  sPipe+sRatio+sPipe+sHide+
			  sPipe+m_nPointChartSize;
	}
	
	/**
	 * sStr is '#'-separated: first the load-tools flag, then this indicator's '|' fields, then one
	 * token per child tool or indicator attached to the same plotter.
	 */
	public void loadTemplateObject(String sStr,TGraph objMainFrame)
	{
		m_objMainFrameClass = objMainFrame;
    StringTokenizer oTokens;
		String  sTempStr = "";
		String  sConfigurationData=null;
		StringTokenizer oConfigTokens=null;
		StringTokenizer oInnerConfigTokens=null;
		oTokens = new StringTokenizer(sStr,"#");

		// first token tells whether the stored drawing tools are loaded too
		String sLoadTools = oTokens.nextToken();
		sConfigurationData = (oTokens.nextToken());
		oConfigTokens = new StringTokenizer (sConfigurationData,"|");

		// Skips the class name, which is the first '|' field saveConfigurationString writes.
		sTempStr  = oConfigTokens.nextToken();
				
		sTempStr  = oConfigTokens.nextToken();
		m_nWilliamsPercentRPeriod = Integer.parseInt( sTempStr );		
		
		sTempStr  = oConfigTokens.nextToken();
		m_nLineWidth = Float.parseFloat( sTempStr );
		
		m_objDashPattern        = new float[2];
		sTempStr         = oConfigTokens.nextToken();
		m_objDashPattern[0] = Float.parseFloat( sTempStr );

		sTempStr         = oConfigTokens.nextToken();
		m_objDashPattern[1] = Float.parseFloat( sTempStr );

		m_objLineStyle   =  new BasicStroke( m_nLineWidth,BasicStroke.CAP_SQUARE, 
												BasicStroke.JOIN_MITER, 10.0f, 
												m_objDashPattern, 0.0f );

		// color data
		String sUPTrendColor = oConfigTokens.nextToken();
		String sDnTrendColor = oConfigTokens.nextToken();
		// Older strings may stop after the colours. The chart type then defaults to LINE_CHART,
		// and the ratio stays -1 when absent.
		if(oConfigTokens.hasMoreTokens())
		{	
			String sChartType = oConfigTokens.nextToken();
			m_nChartTemplateType = Integer.parseInt(sChartType);
		}
		else
		{
			m_nChartTemplateType = ChartConstants.LINE_CHART;
		}
		float fRatio = -1;
		if(oConfigTokens.hasMoreTokens())
		{
			String sNewRatio = oConfigTokens.nextToken();
			fRatio = Float.parseFloat( sNewRatio);
		}
		
	m_objUpTrendColor = GeneralMethods.getColorFromString(sUPTrendColor);
	m_objDownTrendColor = GeneralMethods.getColorFromString(sDnTrendColor);
	// The indicator type is not stored in templates and is always reset to 1.
	m_nWilliamsPercentRType  = 1;
	 	// Built only now because createPopUpMenu reads the main frame assigned above.
	 	createPopUpMenu();
	  m_objMainFrameClass.m_objNewPlotterIndicatorVector.add( this );
	  // The next line takes the last element of m_objNewPlotterVector as the plotter addPlotter
	  // just created, so nothing may add a plotter in between.
	  m_objMainFrameClass.addPlotter(this,fRatio);
	  Plotter oPlotter =(Plotter) m_objMainFrameClass.m_objNewPlotterVector.lastElement();
	  oPlotter.setConfigFrame(this);
		// The hide flag and point size are read only after the plotter exists, because the hide
		// flag is applied to that plotter.
		if(oConfigTokens.hasMoreTokens())
		{
			String sRatio = oConfigTokens.nextToken();
			oPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(sRatio));
		}
		if(oConfigTokens.hasMoreTokens())
		{
			String sRatio = oConfigTokens.nextToken();
			m_nPointChartSize = Integer.parseInt( sRatio);
		}
		while(oTokens.hasMoreTokens())
		{
		  sConfigurationData = (oTokens.nextToken());
		  oInnerConfigTokens = new StringTokenizer (sConfigurationData,"|");
			int nType = Integer.parseInt(oInnerConfigTokens.nextToken());
		  // Tokens of type 3 are drawing tools. They load only when the first token is exactly
		  // "true"; otherwise they are skipped.
		  if(nType==3) 
			{
                if(sLoadTools.equals("true"))
			{	
					String sIndicatorName  = oInnerConfigTokens.nextToken();
					try
					{
						// The class is looked up in package Chart. Any failure is printed and that
						// token is skipped, so the remaining tokens still load.
						Object oIndicator  		   = (Class.forName("Chart."+sIndicatorName).newInstance());
						Tools oTools       		   = (Tools)oIndicator;
						oTools.loadTemplateObject(sConfigurationData,objMainFrame);
						oPlotter.m_objToolsTickListVector.addElement (oTools);
					}
					catch(Exception  e)
					{
						e.printStackTrace ();
					}
				}
			}
		  else 
			{
				String sIndicatorName  = oInnerConfigTokens.nextToken();
				try
				{
					Object oIndicator  		               = Class.forName("Chart."+sIndicatorName).newInstance();
					Indicator oTempIndicator                   = (Indicator)oIndicator;
					oTempIndicator.loadTemplateObject(sConfigurationData,objMainFrame);
						oPlotter.m_objIndicatorConfigListVector.add (oTempIndicator);						
						// Reads back the element just added, as its config-frame interface, to
						// register it under its own class name.
						GeneralConfigFrameInterface oIndicatorConfigFrame2    = (GeneralConfigFrameInterface)oPlotter.m_objIndicatorConfigListVector.elementAt(oPlotter.m_objIndicatorConfigListVector.size()-1);
						String sIndicatorName2                          =      oIndicatorConfigFrame2.getIndicatorClassName();
						GeneralConfigFrameClass oGeneralConfigFrameClass=      new GeneralConfigFrameClass();
						oGeneralConfigFrameClass.m_objIndicator                =      oIndicatorConfigFrame2;
						oGeneralConfigFrameClass.m_objPlotter                   =       oPlotter;
						// The registered entry gets a snapshot of the list as it stands now, not
						// the live list.
						oGeneralConfigFrameClass.m_objIndicatorConfigListVector =      (Vector)oPlotter.m_objIndicatorConfigListVector.clone();
						oPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(sIndicatorName2,oGeneralConfigFrameClass);
					if (oIndicatorConfigFrame2 instanceof Indicator==true)
						((Indicator)oIndicatorConfigFrame2).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);	
				}
				catch(Exception e)
				{
					e.printStackTrace ();
				}
			}
		}
		// Applied after all children load, so the plotter repaints once with the restored stroke.
		setIndicatorStroke(oPlotter);
	}
	////////////////// !INTERFACE METHODS: /////////////// 

	public void setGeneralConfigPanel( Plotter oPlotter )
	{
		m_objPlotter=oPlotter;
	}

		
    /**
     * Keeps nDash itself, not a copy. Later changes to that array change what
     * saveConfigurationString writes and what the next rebuilt stroke uses.
     */
    public void setWidthAndStyle( float nWidth, float[] nDash )
	{
		m_nLineWidth = nWidth;
		m_objDashPattern = nDash;
		
		m_objLineStyle = new BasicStroke(	m_nLineWidth, BasicStroke.CAP_SQUARE, 
											BasicStroke.JOIN_MITER, 10.0f, 
											nDash, 0.0f );
		
    	m_objPlotter.setCheckRepaint (1);
		m_objPlotter.repaint ();
	}

	public float getWidth()
	{
		return m_nLineWidth;
	}
	
	public float[] getDashPattern()
	{
		return m_objDashPattern;
	}	

	public void setPeriod( float nArr[],int nCheck )
	{
		// The fractional part is dropped, so 20.7 becomes a period of 20.
		m_nWilliamsPercentRPeriod = (int)nArr[0];
		// Every indicator on the plotter is flagged to recompute, not only this one.
		for(int nInnerIndex = 0; nInnerIndex<m_objPlotter.m_objIndicatorConfigListVector.size();nInnerIndex++)
		{
			m_objPlotter.m_objIndicatorConfigListVector.get(nInnerIndex).setComputeFlag (true);
		}
		Vector oTicksVector = new Vector(0);	
		// Without this flag computeCoordinates would return the old cached list despite the new
		// period.
		m_bSaveVector = true;
		oTicksVector = computeCoordinates( m_objMainFrameClass.m_objData, 
		                                           m_objPlotter.getWidth(),
		                                           m_objPlotter.getHeight(), 
												   0, 
										m_objMainFrameClass.m_objData.size(),
												   m_nWilliamsPercentRPeriod, 
												   m_objPlotter.m_nPx,
												   m_objPlotter.m_nPy
		                                           );

		m_objPlotter.getDataToPlot( oTicksVector );

    	m_objPlotter.start();
	}
	
	/**
	 * Slot 0 is the uptrend colour and slot 1 the downtrend colour; nCheck is not used.
	 */
	public void setColor( Color oColor[],int nCheck )
	{
		m_objUpTrendColor   = oColor[0];
		m_objDownTrendColor = oColor[1];
    	m_objPlotter.start();
	}

	/**
	 * nCase 0 changes the chart type and rescales the plotter. nCase 1 adds the price indicator
	 * whose hash key is nType, and ignores 0. nCase 9 sets the point size. Other cases do nothing.
	 */
	public void setMethodType( int nType,int nCase)
	{
		if(nCase==0)
		{
			m_nChartTemplateType=GeneralMethods.setChartType(nType);
			GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),getIndicatorClassName(),m_objPlotter,this);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}
		else if(nCase==1)
		{
			if(nType==0)
				return;
			else
			{
			  m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nType))),m_objPlotter);
			}	  
		}
		else if(nCase==9)
		{
			// The size grows by two per step; nType 3 gives 2+3+3 = 8.
			m_nPointChartSize = 2+nType+nType;
			m_objPlotter.start();
		}
	}
	public String getIndicatorClassName()
	{
		return "WilliamsPercentR";
	}
	/**
	 * Builds the config-frame descriptor: a style section from GeneralMethods, then '#'-separated
	 * sections with '|'-separated fields for the period, the chart-type list with the current
	 * selection, and the list of price indicators.
	 */
	public String getComponentsList()
	{
		int nIndex  = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String sChartTypeList = "Line"+"~"+"Histogram"+"~"+"Mountain"+"~"+"Points"+"~"+"Invisible"+"~"+"Histogram Line";
		
		// Refreshes the default flag from properties, so the frame shows the stored state rather
		// than an unsaved in-memory change.
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty( toString()+"_"+"SetDefault",String.valueOf(false) )).booleanValue();
						
		String sPriceIndicatorString="";
		// Looks up keys "0" to size-1. A missing key yields the text "null" via String.valueOf,
		// followed by "~".
		for(int nIndex1=0;nIndex1<m_objMainFrameClass.m_objPriceIndicatorHash.size();nIndex1++)
		{
			sPriceIndicatorString+=String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nIndex1)))+"~";
		}
		
		String str = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);
		// The period field carries the current period followed by 1 and Integer.MAX_VALUE, then
		// the current width and dash values.
		str+="#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("Period")+"#|5003|1|0|"+String.valueOf(m_nWilliamsPercentRPeriod)+"|1|"+Integer.MAX_VALUE+"|"+String.valueOf(m_nLineWidth)+"|"+String.valueOf(m_objDashPattern[0])+"|"+String.valueOf(m_objDashPattern[1])+
		   "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|5004|0|0|"+sChartTypeList+"|"+String.valueOf(nIndex)+
		   "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+"#|5004|3|1|"+sPriceIndicatorString+"|"+0;
		
		return str;
	}
	public void deleteIndicator()
	{
		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
	}
	/**
	 * Returns the same shared array on each call, with slots 2 to 4 left null.
	 */
	public Color[] getIndicatorsColor()
	{
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}
	
	public void setIndicatorName(String str){}

	/**
	 * Replaces or appends the value for the newest tick without a full pass, using the window high
	 * and low kept by the last computation.
	 */
	public void computeLastTick(Vector<Tick> objDataVector)
	{
		float nPrice       = 0.0f;
			  int nIndex = 0;
		// Needs more ticks than the period so that the leaving tick at nLastIndex-period exists.
		if(m_nWilliamsPercentRPeriod>=objDataVector.size())
			return;
		// Equal sizes mean the last tick was updated in place, so its old value is dropped and
		// recomputed. One extra tick means a new value is appended.
		if(objDataVector.size()==m_objDataValue.size())
			m_objDataValue.remove(m_objDataValue.size()-1);
		int nLastIndex = objDataVector.size()-1;
		nPrice =  objDataVector.elementAt(nLastIndex).m_nLTP;
		
		// The same sliding rule as computeCoordinates: a full rescan only when the leaving tick
		// held the current high.
		if(objDataVector.elementAt(nLastIndex-m_nWilliamsPercentRPeriod).m_nHigh==m_nHighestHigh)
				{
					m_nHighestHigh = objDataVector.elementAt(nLastIndex).m_nHigh;
					for(nIndex=nLastIndex;nIndex>nLastIndex-m_nWilliamsPercentRPeriod;nIndex--)
					{
						if(objDataVector.elementAt(nIndex).m_nHigh>m_nHighestHigh)
							m_nHighestHigh = objDataVector.elementAt(nIndex).m_nHigh;
					}
				}
				else
				{
					if(objDataVector.elementAt(nLastIndex).m_nHigh>m_nHighestHigh)
						m_nHighestHigh = objDataVector.elementAt(nLastIndex).m_nHigh;
				}
				// The same rule for the low, skipping zero lows.
				if(objDataVector.elementAt(nLastIndex-m_nWilliamsPercentRPeriod).m_nLow==m_nLowestLow)
				{
					m_nLowestLow= objDataVector.elementAt(nLastIndex).m_nLow;
					for(nIndex=nLastIndex;nIndex>nLastIndex-m_nWilliamsPercentRPeriod;nIndex--)
					{
						if((objDataVector.elementAt(nIndex).m_nLow<m_nLowestLow||m_nLowestLow==0)&&objDataVector.elementAt(nIndex).m_nLow!=0)
							m_nLowestLow = objDataVector.elementAt(nIndex).m_nLow;
					}
				}
				else
				{
					if(objDataVector.elementAt(nLastIndex).m_nLow<m_nLowestLow&&objDataVector.elementAt(nLastIndex).m_nLow!=0)
						m_nLowestLow = objDataVector.elementAt(nLastIndex).m_nLow;
				}
				float nWillR = 0;
				// A flat window gives 0 instead of dividing by zero.
				if(m_nHighestHigh==m_nLowestLow)
					nWillR = 0;
				else
				   nWillR = (((m_nHighestHigh-nPrice)/(m_nHighestHigh-m_nLowestLow))*-100);
			m_objDataValue.add(new float[]{nWillR});
		}

	
	public void setStudiesUsed (Plotter objPlotter,GeneralConfigFrameInterface objConfigFrame)
	{

	}
	
	public int getChartType()
	{
		return m_nChartTemplateType;
	}
	
	public int getYAxisData()
	{
		return m_nYAxisData;
	}
	/**
	 * Adds reference lines at -20 and -80 on the indicator's -100 to 0 scale.
	 */
	public void createHorizontalLine()
	{
	 createTwoHorizontalLines(-20,"HorizontalLine");
	 createTwoHorizontalLines(-80,"HorizontalLine1");
  }
  /**
   * Unlike loadTemplateObject, the registered entry shares the plotter's live list rather than a
   * clone.
   */
  public void createTwoHorizontalLines(int nValue,String sHorizontalLineName)
  {
  	HorizontalLine objHorizontalLine=new HorizontalLine(m_objMainFrameClass);
						objHorizontalLine.setHorizontalLinePriceValue(nValue);
						m_objPlotter.m_objIndicatorConfigListVector.addElement(objHorizontalLine);
						GeneralConfigFrameClass oGeneralConfigFrameClass=new GeneralConfigFrameClass();
						oGeneralConfigFrameClass.m_objIndicator=objHorizontalLine;
						oGeneralConfigFrameClass.m_objPlotter=m_objPlotter;
						oGeneralConfigFrameClass.m_objIndicatorConfigListVector=m_objPlotter.m_objIndicatorConfigListVector;
						m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(sHorizontalLineName,oGeneralConfigFrameClass);
  }
	public void setChartTemplateType(int nType)
	{
			this.m_nChartTemplateType = nType;
	}
	
	/**
	 * Both getters hand out the live result list itself, so callers see later recomputations.
	 */
	public Vector getIndicatorVector()
	{
		return m_objDataValue;
	}
	public Vector getNewPlotterIndicatorVector()
	{
	 return m_objDataValue;
	}
	public void computeCoordinates(Graphics g, 
		Vector vTemp,
					int nWidth,
					int nHeight, 
					int nStartIndex, 
					int nEndIndex,
					int nPeriod, 
					float nPx, 
					float nPy, 
					int nType,
					Vector<Tick> oTicksVector
					)
	{
		
	}
	
	public void setIndicatorMaxMinValue (float nMinValue,
										 float nMaxValue 
										)
	{
		
	}
	public float getIndicatorMax()
	{
	  return 0;
	}
	public float getIndicatorMin()
	{
	  return 0;
	}
	/**
	 * nIndex is one-based here: nIndex 1 reads the first result. nValue is not used.
	 */
	public float getNearestLocation(int nIndex,float nValue)
	{
	  float arr[] = (float[])m_objDataValue.get(nIndex-1);
	  return arr[0];
  }
	
	
	/* indicator related method */
	public String[] getOperandNamesList()
	{
		String[] str = {toString()};
		return str;
	}
	
	public int[] getOperandDataIndexsList()
	{
		int[] str = {0};
		return str;
	}
	
	/**
	 * Each result holds one value, so nOperand 0 is the only operand that getOperandDataIndexsList
	 * reports.
	 */
	public float getValue(int nIndex,int nOperand)
	{
		if(nIndex<0 || nIndex>(m_objDataValue.size()-1))
		  				return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		return ((float[])m_objDataValue.elementAt(nIndex))[nOperand];
	}
	public int getCount()
	{
		return 0;
	}
	public String getIndicatorName()
	{
		return toString();
	}
	
	/**
	 * nStartIndex offsets into the results. Out-of-range reads return the same 1e-11f
	 * placeholder used for the warm-up slots.
	 */
	public float getValue(int nIndex,int nOperand,int nStartIndex,int nVisibleCount)
	{

		// Example: with 50 results, nStartIndex 45 and nIndex 4 read result 49. nIndex 5 falls
		// outside and returns the placeholder.
		if(nIndex<0 || (nStartIndex+nIndex)>(m_objDataValue.size()-1))
		  				return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		return ((float[])m_objDataValue.get(nStartIndex+nIndex))[nOperand];
	}
	public void  createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame)
	{
		
	}
	
	public GeneralConfigFrameInterface getMainIndicator()
	{
		return (GeneralConfigFrameInterface)this;
	}
	/**
	 * The next computeCoordinates call still rebuilds, because an empty result list triggers a
	 * full pass even when m_bSaveVector is false.
	 */
	public void clearAllVector()
	{
		m_objDataValue.clear();
	}
	/**
	 * One-element array carrying the period for the config frame; setPeriod reads it back from
	 * slot 0.
	 */
	public float[] getPeriodArray()
	{
		float[] nArr = new float[1];
		nArr[0] = m_nWilliamsPercentRPeriod;
		return nArr;
	}
	/**
	 * Only nCase 100 has an effect. It writes the current settings, or removes them, under the
	 * 'Williams%R_' keys the constructor reads.
	 */
	public void setCheckFlag(boolean bFlag,int nCase)
	{
		if(nCase==100)
		{
			m_bDefaultValues = bFlag;
			
			// Keys and values pair by position, so both arrays must change together.
			String keyName[] = {"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Period","Indicator Type","Chart Type","SetDefault","Point Size"};
			Object valueName[]= {m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nWilliamsPercentRPeriod,m_nWilliamsPercentRType,m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass,keyName,valueName,toString());
		}
	}
		/**
		 * Ignores nCase and returns the single stored default flag.
		 */
		public boolean getCheckFlag( int nCase )
	{
		return m_bDefaultValues;
	}

	public int getChartTemplateType()
	{
		return m_nChartTemplateType;
	}

	public void setPreviousChartTemplateType(int nTemp)
	{
	
	}

		public int getPreviousChartTemplateType()
	{
		
		return 0;

	}
	public float getValueForPivotpointIntraDay(int nIndex,int nOperand)
	{
		return 0.0f;
	}
	/**
	 * The same '~'-terminated price-indicator list that getComponentsList embeds, looked up by
	 * keys "0" to size-1.
	 */
	public String getIndicatorString()
	{
		String sPriceIndicatorString="";
		for(int nIndex1=0;nIndex1<m_objMainFrameClass.m_objPriceIndicatorHash.size();nIndex1++)
		{
			sPriceIndicatorString+=String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nIndex1)))+"~";
		}
		return sPriceIndicatorString;
	}
}
