/*
 * Computes a per-tick spread, high minus low, and draws it in its own plotter panel through
 * ChartGenerator. Colors, stroke, chart type and point size come from the main frame's properties
 * under keys prefixed "HighLowSpread_". computeCoordinates builds the series from a start index
 * and caches it in m_objDataValue. computeLastTick then replaces or appends only the final entry,
 * and valueAt, getValue and getNearestLocation read that cache, where every entry is a one-element
 * float array. Popup and config-frame callbacks change fields and ask the plotter to redraw; most
 * of them, like draw and valueAt, need m_objPlotter to have been set by showPopMenu or
 * setGeneralConfigPanel.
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

class HighLowSpread implements Indicator, ActionListener, GeneralConfigFrameInterface
{
	private HighLowSpread(){}
    private Plotter m_objPlotter;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    /**
     * Cached spread series, where entry k belongs to tick m_nStartIndex + k. Rebuilds clear this
     * vector before replacing it, so a reference taken earlier from getIndicatorVector ends up
     * empty.
     */
    private Vector m_objDataValue = new Vector(0);
    private boolean m_bDefaultValues;
    /**
     * Starts true and is set to false after the first rebuild, and nothing in this class sets it
     * back. Later rebuilds therefore happen only when the cache is empty.
     */
    private boolean m_bSaveVector = true;
    private int m_nChartTemplateType;
    private int m_nYAxisData;
    private int m_nHighLowSpreadType;
    /**
     * Tick index matched by entry 0 of m_objDataValue. computeLastTick uses it to decide whether
     * to replace or append.
     */
    private int m_nStartIndex;
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    private float m_nLineWidth;
    private float []m_objDashPattern;
    private ChartGenerator m_objChartGenerator;
    /**
     * Reused by getIndicatorsColor on every call; only slots 0 and 1 are ever filled.
     */
    private Color m_objColor[] = new Color[5];
    private TGraph m_objMainFrameClass;
    private BasicStroke m_objLineStyle;
    /**
     * @uml.property  name="m_nPointChartSize"
     */
    protected int m_nPointChartSize;

    public HighLowSpread(TGraph p_objMainFrameClass) 
    {
        m_objMainFrameClass = p_objMainFrameClass;
    	// Properties must be loaded before the reads below, or every setting falls back to its
    	// default.
    	m_objMainFrameClass.loadProperties();
    	// Each key is toString() plus "_" plus a setting name, so renaming toString changes which
    	// saved values are found.
    	m_objUpTrendColor 	= GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties,toString()+"_"+"Uptrend Color",ChartConstants.NEW_PLOTTER_UPTREND_COLOR+"");
    	m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties,toString()+"_"+"Downtrend Color",ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR+"");
    	m_objDashPattern 	= new float[2];
		m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Dash0", 1+""));
		m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Dash1", 1+""));
		m_nLineWidth 		= Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Width", 0.7f+""));
		// The same stroke (square caps, miter joins, miter limit 10, dash phase 0) is rebuilt
		// wherever width or dash changes.
		m_objLineStyle 		= new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern , 0.0f);
		m_nChartTemplateType= Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Chart Type", 1+""));
		m_nHighLowSpreadType= Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Indicator Type", 1+""));
		m_bDefaultValues 	= Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"SetDefault", false+""));
		m_nPointChartSize   = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Point Size", 0+""));
		
		createPopUpMenu();
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        m_nYAxisData = 1;
    }
    /**
     * Builds a fresh menu on each call, an AWT one or a Swing one depending on the main frame's
     * flag. The other menu field keeps whatever it held before.
     */
    private void createPopUpMenu()
    {
    	if(m_objMainFrameClass.m_bCheckIfWebForSwingComponents == false)
        {
	        m_objPopupMenu = new IndicatorPopupMenu();
	        // "ConfigureHighLowSpread" is the command that actionPerformed matches to open the
	        // config frame; this object is passed as the listener.
	        m_objPopupMenu.initialize("ConfigureHighLowSpread", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools",null, null,"HideShowOnOff", this,m_objMainFrameClass);
        }
        else
        {
        	m_objJPopupMenu = new IndicatorJPopupMenu();
	        m_objJPopupMenu.initialize("ConfigureHighLowSpread", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools",null, null,"HideShowOnOff", this,m_objMainFrameClass);	
        }
    }
    public  void setChartTemplateType(int p_nChartTemplateType)
    {
        m_nChartTemplateType = p_nChartTemplateType;
    }
    /**
     * The spread does not use the LTP range, compute flag or period, so these do nothing or return
     * 0.
     */
    public synchronized void setLTPMin(float fMin) 
    {
    }

    public synchronized void setLTPMax(float fMax) 
    {
    }

    public void setComputeFlag(boolean computeFlag) 
    {
    }  
    public synchronized int gePeriod() 
    {
    	return 0;
    }
    public synchronized int getType() 
    {
        return m_nHighLowSpreadType;
    }
    /**
     * Works on the plotter passed in rather than m_objPlotter, so loadTemplateObject can call it
     * before m_objPlotter is set.
     */
    public void setIndicatorStroke(Plotter p_objPlotter)
    {
		m_objLineStyle 		= new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern , 0.0f);
        p_objPlotter.setCheckRepaint(1);
        p_objPlotter.repaint();
    }

    /**
     * Serves as the properties key prefix and as the key for the display label in valueAt.
     */
    public synchronized String toString() 
    {
    	return "HighLowSpread";
    }

    /**
     * p_objTick must hold at least one tick, because the last element is read unguarded. With
     * start index 5 and 20 ticks, a cache of 15 entries already covers tick 19, so that entry is
     * removed and re-added. With 21 ticks, 15 differs from 16 and the new value is appended.
     */
    public void computeLastTick(Vector<Tick> p_objTick) 
    {
        // When the data already has one entry per tick from the start index, the last tick is being
        // updated rather than appended, so its old value is dropped first.
        if (p_objTick.size() - m_nStartIndex == m_objDataValue.size()) 
        {
            m_objDataValue.remove(m_objDataValue.size() - 1);
        }
        int nLastIndex = p_objTick.size() - 1;
        float p_nInitValue = 0;
        float p_nTempInitValue = 0;
        float p_nTempMaxValue = 0;        
        // A tick with high 105.5 and low 102 stores 3.5.
        p_nInitValue = p_objTick.elementAt(nLastIndex).m_nHigh - p_objTick.elementAt(nLastIndex).m_nLow;
        float t_nSMAData[] = new float[1];
        t_nSMAData[0] = p_nInitValue;
        m_objDataValue.add(t_nSMAData);;
    }

    /**
     * The result depends only on the ticks and p_nStartIndex. Once the cache is filled, later
     * calls return it unchanged, even with a different start index, until clearAllVector empties
     * it.
     */
    public synchronized Vector computeCoordinates(Vector<Tick> p_objTickVector, int p_nWidth, int p_nHeight, int p_nStartIndex, int p_nEndIndex, int p_nPeriod, float p_nXInterval, float p_nYInterval)
    {
        // An empty tick list resets the cache to a new empty vector and returns it.
        if(0 >= p_objTickVector.size()) 
        {
            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue = new Vector(0);
            return m_objDataValue;
        }
        if(true == m_bSaveVector ||
        	m_objDataValue.isEmpty() ||
        	m_objDataValue == null)
        {
            m_objDataValue.clear();
            m_objDataValue = null;
            // Capacity is 1.2 times the tick count and the increment 0.2 times, so 100 ticks give
            // 120 and 20. Under 3 ticks the increment rounds to 0, and the Vector then doubles as
            // it grows.
            m_objDataValue = new Vector(Math.round(1.2f*p_objTickVector.size()), Math.round(0.2f*p_objTickVector.size()));
            float p_nInitValue = 0;
            float p_nTempInitValue = 0;
            float p_nTempMaxValue = 0;

            // Entries start at p_nStartIndex, so index 0 of the result matches tick p_nStartIndex, not tick
            // 0.
            for(int i = p_nStartIndex; i < p_objTickVector.size(); i++) 
            {
                p_nInitValue = p_objTickVector.elementAt(i).m_nHigh - p_objTickVector.elementAt(i).m_nLow;
                                
                float t_nSMAData[] = new float[1];
                t_nSMAData[0] = p_nInitValue;                
                m_objDataValue.add(t_nSMAData);
            }
            m_bSaveVector = false;
            // Recorded so computeLastTick can line new ticks up with cache entries.
            m_nStartIndex = p_nStartIndex;
        }
        return m_objDataValue;
    }

    /**
     * The menu is recreated on each right click. An AWT PopupMenu must be added to a component
     * before it can be shown, hence the parent check; the Swing menu is shown directly.
     */
    public void showPopMenu(MouseEvent e,Plotter p_objPlotter) 
    {
      	createPopUpMenu();
      	if(m_objPopupMenu != null)
        {
	        if(null == m_objPopupMenu.getParent()) 
	        {
	        	p_objPlotter.add(m_objPopupMenu);
	        }
	        m_objPopupMenu.show(p_objPlotter, e.getX(), e.getY());
        }
        else
        {
        	m_objJPopupMenu.show(p_objPlotter, e.getX(), e.getY());
        }
        // Later callbacks such as draw, valueAt, setColor and saveConfigurationString act on this
        // plotter.
        m_objPlotter = p_objPlotter;
    }

    /**
     * After the configure command opens the frame, the event still goes to setPopUpAction, which
     * handles the remaining commands.
     */
    public void actionPerformed(ActionEvent ae) 
    {
		if(ae.getActionCommand().equals("ConfigureHighLowSpread"))
		{
			GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,(GeneralConfigFrameInterface)this);
		}
        GeneralMethods.setPopUpAction("ConfigureHighLowSpread", m_objMainFrameClass,m_objPlotter,(GeneralConfigFrameInterface)this, ae);
    }

    public synchronized int getPeriod() 
    {
    	return 0;
    }
    /**
     * Returns the label for this indicator, a colon and the value formatted with the plotter's
     * number format. nIndex 3 with p_nStartIndex 10 reads entry 13, so the cache needs at least 14
     * entries, otherwise "" is returned.
     */
    public String valueAt(int nIndex, int p_nStartIndex, int p_nVisibleCount)
    {
    	// The range check covers nIndex plus p_nStartIndex, which is what is read.
    	if(nIndex >= 0 && nIndex+p_nStartIndex <= m_objDataValue.size()-1)
    	{
    		return m_objMainFrameClass.getStringToCorrespondingKey(toString())+":" +m_objPlotter.m_objNumberFormat.format(((float[])m_objDataValue.get(nIndex+p_nStartIndex))[0]);
    	}
    	return "";
    }

    /**
     * Drawing is delegated in full, using the plotter's global max and min as the vertical range
     * together with this object's colors, stroke, chart type and point size.
     */
    public void draw(Graphics g, Vector p_objPointVector, int p_nWidth, int p_nHeight, int p_nStartIndex, int p_nEndIndex, int p_nPeriod, float p_nXInterval, float p_nYInterval, int p_nHighlightFlag)
    {
    	m_objChartGenerator.generateChart(g, p_objPointVector, p_nWidth, p_nHeight, p_nStartIndex, p_nEndIndex, p_nXInterval, p_nYInterval, m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle,m_nPointChartSize);
	}
    public String[] getArray(int p_nIndex) 
    {
    	return null;
    }

    /**
     * str is split on '#'. The first token is a flag that gates loading of type-3 tools, and the
     * second holds this indicator's fields split on '|': class name, width, dash 0, dash 1, up
     * color, down color, then optional chart type, height, hide flag and point size. Optional
     * fields are positional, so only trailing ones may be left out. Any further '#' tokens are
     * child entries loaded onto the new plotter.
     */
    public void loadTemplateObject(String str,TGraph p_objMainFrameClass)
    {
		m_objMainFrameClass = p_objMainFrameClass;
    	StringTokenizer st = new StringTokenizer(str,"#");
		String p_sTempHideShowIndicator = st.nextToken();
		str = st.nextToken();
		StringTokenizer st1 = new StringTokenizer(str,"|");

		// skip the class name
		st1.nextToken();
		m_nLineWidth 		= Float.parseFloat(st1.nextToken());
		m_objDashPattern 	= new float[2];
		m_objDashPattern[0] = Float.parseFloat(st1.nextToken());
		m_objDashPattern[1] = Float.parseFloat(st1.nextToken());
		m_objLineStyle 		= new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern , 0.0f);
		String p_sUpTrendColor	= st1.nextToken();
		String p_sDownTrendColor= st1.nextToken();
        if(st1.hasMoreTokens())
        {
	        m_nChartTemplateType	= Integer.parseInt(st1.nextToken());
        }
        else
		{
	        // A missing chart type falls back to a line chart, and a missing height stays at -1.
	        m_nChartTemplateType = ChartConstants.LINE_CHART;
		}
        float p_nHeight = -1.0f;
		if(st1.hasMoreTokens())
		{
			p_nHeight 			= Float.parseFloat(st1.nextToken());
		}
		
		m_objUpTrendColor	    = GeneralMethods.getColorFromString(p_sUpTrendColor);
		m_objDownTrendColor	    = GeneralMethods.getColorFromString(p_sDownTrendColor);
    	// The indicator type is reset to 1 here, whatever the properties hold.
    	m_nHighLowSpreadType 	= 1;
		createPopUpMenu();
	    m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
		m_objMainFrameClass.addPlotter(this,p_nHeight);
		// The plotter used for the rest of the load is the last one in m_objNewPlotterVector after
		// addPlotter.
		Plotter m_objNewPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
		m_objNewPlotter.setConfigFrame(this);
		if(st1.hasMoreTokens())
		{
			// The hide flag and point size are read only after the plotter exists, since the flag
			// is set on the plotter.
			m_objNewPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(st1.nextToken()));
		}
		if(st1.hasMoreTokens())
		{
			m_nPointChartSize = Integer.parseInt(st1.nextToken());
		}
		
		// Each child's first '|' field is a type code and its second a class name in package
		// Chart, created by reflection. An exception is printed and the loop goes on to the next
		// entry.
		while(st.hasMoreTokens())
		{
			String sNextToken = st.nextToken();
			StringTokenizer st2	= new StringTokenizer(sNextToken,"|");
			int nTemp = Integer.parseInt(st2.nextToken());
			// type 3 entries are drawing tools, everything else is an indicator
			if(nTemp == 3)
			{
				if(p_sTempHideShowIndicator.equals("true"))
				{
					String sClassName = st2.nextToken();
					try 
					{
					    Tools objTools = (Tools)Class.forName("Chart."+sClassName).newInstance();
					    objTools.loadTemplateObject(sNextToken,m_objMainFrameClass);
					    m_objNewPlotter.m_objToolsTickListVector.addElement(objTools);
					} 
					catch(Exception cne){cne.printStackTrace();} 
				}
			}
			else
			{
				String sClassName = st2.nextToken();
				try 
				{
				    Indicator objIndicator = (Indicator)Class.forName("Chart."+sClassName).newInstance();
				    objIndicator.loadTemplateObject(sNextToken,m_objMainFrameClass);
				    m_objNewPlotter.m_objIndicatorConfigListVector.add(objIndicator);
				 	// The indicator just added is read back from the end of the list. It must also
				 	// implement GeneralConfigFrameInterface, otherwise the cast throws and the
				 	// exception is printed.
				 	GeneralConfigFrameInterface t_objIndicator = 
				    	(GeneralConfigFrameInterface)m_objNewPlotter.m_objIndicatorConfigListVector.elementAt
				    									(m_objNewPlotter.m_objIndicatorConfigListVector.size()-1);
					String sIndicatorClassName = t_objIndicator.getIndicatorClassName();
					
			        GeneralConfigFrameClass t_objGeneralConfigFrameClass = new GeneralConfigFrameClass();
			        t_objGeneralConfigFrameClass.m_objIndicator					= t_objIndicator;
			        t_objGeneralConfigFrameClass.m_objPlotter					= m_objNewPlotter;
			        // A shallow copy, so indicators added later to the plotter's list do not
			        // appear in this entry's list.
			        t_objGeneralConfigFrameClass.m_objIndicatorConfigListVector	= (Vector)m_objNewPlotter.m_objIndicatorConfigListVector.clone();
			        m_objNewPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(sIndicatorClassName, t_objGeneralConfigFrameClass);
			        if(t_objIndicator instanceof Indicator)
			        {
			        	((Indicator)t_objIndicator).createSupportIndicators(m_objNewPlotter.m_objGeneralizeConfigFrame);
			        }
				} 
				catch(Exception cne){cne.printStackTrace();} 
			}
		}
		// The stroke is rebuilt on the new plotter from the parsed width and dash.
		setIndicatorStroke(m_objNewPlotter);
    }

    // Save template configuration
    public String saveConfigurationString() 
    {
		// Fields are written in the order loadTemplateObject reads them after the class name.
		// Height is stored as a percentage of the center panel, so a 150 px plotter in a 600 px
		// panel saves 25.0. m_objPlotter must be set.
		String p_sLineWidth	 		= m_nLineWidth+"";
		String p_sDashPattern0 		= m_objDashPattern[0]+"";
		String p_sDashPattern1 		= m_objDashPattern[1]+"";
		String p_sUpTrendColor		= GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String p_sDownTrendColor	= GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String sChartTemplateType	= m_nChartTemplateType+"";
		String p_sHeight			= ((float)m_objPlotter.getHeight()/(m_objMainFrameClass.m_objCenterPanel.getHeight())*100) + "";
		String sReturnString		= "@#|"+this.getClass().getName()+"|"+p_sLineWidth+"|"+
									  p_sDashPattern0+"|"+p_sDashPattern1+"|"+p_sUpTrendColor+
									  "|"+p_sDownTrendColor+"|"+
									  sChartTemplateType+"|"+p_sHeight + 
									  "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPointChartSize;
    	return sReturnString;
    }
    public void setGeneralConfigPanel(Plotter p_objPlotter)
    {
    	m_objPlotter = p_objPlotter;
    }

	/**
	 * The caller's dash array is stored, not copied, so later edits to it change what
	 * getDashPattern returns and what the next stroke rebuild uses.
	 */
	public void setWidthAndStyle(float p_nWidth,float p_nDashPattern[]) 
	{
		m_nLineWidth	= p_nWidth;
		m_objDashPattern= p_nDashPattern;
		m_objLineStyle 	= new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern , 0.0f);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

	public float getWidth() 
	{
		return m_nLineWidth;
	}
	
	public float []getDashPattern() 
	{
		return m_objDashPattern;
	}
	
	public void setPeriod(float[] p_nPeriod,int nIndex) 
	{

	}
	/**
	 * Index 0 is taken as the uptrend color and index 1 as the downtrend color, so the array needs
	 * at least two slots; nIndex is ignored.
	 */
	public void setColor(Color []p_objColor,int nIndex) 
	{
		m_objUpTrendColor 	= p_objColor[0];
		m_objDownTrendColor = p_objColor[1];
        m_objPlotter.start();
	}
	/**
	 * p_nCheck selects the action: 9 sets the point size, 0 changes the chart type and refreshes
	 * the config frame and min/max, and 1 adds the price indicator whose key in
	 * m_objPriceIndicatorHash is p_nType as a string. Type 0 under check 1, and any other check
	 * value, do nothing.
	 */
	public void setMethodType(int p_nType,int p_nCheck) 
	{
		if(p_nCheck == 9)
        {
            m_nPointChartSize = 2+p_nType+p_nType;
            m_objPlotter.start();
        }
		else if(p_nCheck == 0)
		{
	        m_nChartTemplateType = GeneralMethods.setChartType(p_nType);
    		GeneralMethods.setConfigFrame(m_objMainFrameClass,this.getIndicatorClassName(),this.getIndicatorClassName(),m_objPlotter, (GeneralConfigFrameInterface)this);
	        m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}
		else if(p_nCheck == 1)
		{
	        if(p_nType == 0)
	        {
	        	return;
	        }
	        m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(p_nType))), m_objPlotter);
    	}
	}

    /**
     * Builds the config-frame description, with sections split by '#', fields by '|' and options
     * by '~'. The chart-type list is marked with the current type's index and the indicator list
     * with 0. It also re-reads the SetDefault flag from properties.
     */
    public String getComponentsList() 
    {
    	int nIndicatorOrder			= GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
    	String p_sIndiatorComponent	= "Line~Histogram~Mountain~Points~Invisible~"+"Histogram Line";
		m_bDefaultValues 			= Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"SetDefault", false+""));
		String p_sAllIndicator = "";
		// Keys are looked up as "0" up to size-1; a missing key adds the text "null" to the list.
		for(int i=0; i< m_objMainFrameClass.m_objPriceIndicatorHash.size() ;i++)
		{
			p_sAllIndicator += m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))+"~";
		}
		
    	String sReturnString = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize)+
    						   "#|5001|"+
    						   m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+
                               "#|5004|0|0|"+p_sIndiatorComponent+
                               "|"+nIndicatorOrder +
                               "#|5001|"+
    						   m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+
                               "#|5004|3|1|"+p_sAllIndicator+
                               "|"+0;
           	return sReturnString;
    }
    public void deleteIndicator()
    {
    	m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
    }
    public String getIndicatorClassName() 
    {
        return "HighLowSpread";
    }
    /**
     * The same array is returned on every call, with slots 2 to 4 left null.
     */
    public Color []getIndicatorsColor() 
    {
    	m_objColor[0] = m_objUpTrendColor;
    	m_objColor[1] = m_objDownTrendColor;
    	return m_objColor;
    }
	public void setIndicatorName(String p_sIndicatorName)
	{	
	}
	public void setStudiesUsed(Plotter p_objPlotter,GeneralConfigFrameInterface p_objGeneralConfig)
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
	 * Adds a horizontal line at price 0 to the current plotter. Unlike loadTemplateObject, its
	 * config entry shares the plotter's live list rather than a copy.
	 */
	public void createHorizontalLine() 
	{
    	HorizontalLine t_objHorizontalLine = new HorizontalLine(m_objMainFrameClass);
    	t_objHorizontalLine.setHorizontalLinePriceValue(0);
    	m_objPlotter.m_objIndicatorConfigListVector.addElement(t_objHorizontalLine);
        GeneralConfigFrameClass t_objGeneralConfigFrameClass = new GeneralConfigFrameClass();
        t_objGeneralConfigFrameClass.m_objIndicator					= t_objHorizontalLine;
        t_objGeneralConfigFrameClass.m_objPlotter					= m_objPlotter;
        t_objGeneralConfigFrameClass.m_objIndicatorConfigListVector	= m_objPlotter.m_objIndicatorConfigListVector;
        m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("HorizontalLine", t_objGeneralConfigFrameClass);
	}
	/**
	 * Both getters return the live cache, not a copy.
	 */
	public Vector getIndicatorVector()
	{
		return m_objDataValue;
	}

	public Vector getNewPlotterIndicatorVector()
	{
		return m_objDataValue;
	}
	public void computeCoordinates(Graphics g, Vector p_objDataVector,int p_nWidth,int p_nHeight, int p_nStartIndex,int p_nEndIndex,int p_nPeriod,float p_nXInterval,float p_nYInterval, int p_nType, Vector<Tick> p_objTickVector)
	{
	}
	public void setIndicatorMaxMinValue(float p_nMin,float p_nMax) 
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
	 * The mouse position is not used: nIndex 1 returns entry 0, and nIndex 0 or an index past the
	 * cache throws.
	 */
	public float getNearestLocation(int nIndex,float yMousePosition)
	{
		return ((float[])m_objDataValue.get(nIndex-1))[0];
	}

	/**
	 * Only p_nValue 100 acts. The two arrays pair up by position, and the keys are the ones the
	 * constructor reads, so the saved values are used the next time this indicator is constructed.
	 */
	public void setCheckFlag(boolean p_bFlag,int p_nValue)
	{
		if(p_nValue == 100)
		{
			m_bDefaultValues = p_bFlag;
			String[] p_sPropertryKeyArray = 
			{
			 "Uptrend Color","Downtrend Color","Width","Dash0","Dash1",
			 "Indicator Type","Chart Type","SetDefault","Point Size"
			};
			Object[] p_objPropertryValueArray = 
			{
			 m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],
			 m_objDashPattern[1],m_nHighLowSpreadType,m_nChartTemplateType,m_bDefaultValues,
			 m_nPointChartSize
			};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass,p_sPropertryKeyArray,p_objPropertryValueArray,toString());
		}
	}
	/**
	 * The argument is ignored and the SetDefault flag is returned.
	 */
	public boolean getCheckFlag(int p_nValue)
	{
		return m_bDefaultValues;
	}
	/**
	 * Out-of-range indexes return INFOFEED_DEFAULT_Y_VALUE. nDataIndex must be 0, since each entry
	 * holds one float.
	 */
	public float getValue(int nIndex,int nDataIndex)
	{
		if(nIndex >= 0 && nIndex <= m_objDataValue.size()-1)
		{
			return ((float[])m_objDataValue.elementAt(nIndex))[nDataIndex];
		}
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}
	public int getCount()
	{
		return 0;
	}
	/**
	 * One operand, named after this indicator, paired with data index 0 from
	 * getOperandDataIndexsList, the single float in each entry.
	 */
	public String[] getOperandNamesList()
	{
		String []t_sOperandNameList = new String[1];
		t_sOperandNameList[0] = toString();
		return t_sOperandNameList;
	}
	public int []getOperandDataIndexsList()
	{
		int []t_nOperandDataIndexsList = new int[1];
		t_nOperandDataIndexsList[0] = 0;
		return t_nOperandDataIndexsList;
	}
	public String getIndicatorName()
	{
		return toString();
	}
	/**
	 * nIndex 2 with nStartIndex 7 reads entry 9.
	 */
	public float getValue(int nIndex,int nDataIndex,int nStartIndex,int nVisibleCount)
	{
		// nStartIndex shifts the index read; the check keeps the shifted index inside the data.
		if(nIndex >= 0 && nIndex+nStartIndex <= m_objDataValue.size()-1)
		{
			return ((float[])m_objDataValue.get(nIndex+nStartIndex))[nDataIndex];
		}
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}
	public void createSupportIndicators(GeneralizeConfigFrame p_objGeneralizeConfigFrame) 
	{
	}
	public GeneralConfigFrameInterface getMainIndicator()
	{
		return this;
	}
	/**
	 * Emptying the cache makes the next computeCoordinates call rebuild it.
	 */
	public void clearAllVector()
	{
		m_objDataValue.clear();
	}
	public float[] getPeriodArray()
	{
		return null;
	}
	public int getChartTemplateType()
	{
		return m_nChartTemplateType;
	} 
	public void setPreviousChartTemplateType(int p_nPreviousChartTemplateType)
	{
		
	}
    public int getPreviousChartTemplateType()
    {
    	return 0;
    }
	public float getValueForPivotpointIntraDay(int nPart,int nCount)
	{
		return 0f;
	}
	/**
	 * Produces the same '~'-separated list used in getComponentsList, with the same key order.
	 */
	public String getIndicatorString() 
	{
		String p_sAllIndicator = "";
		for(int i=0; i< m_objMainFrameClass.m_objPriceIndicatorHash.size() ;i++)
		{
			p_sAllIndicator += m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))+"~";
		}
		return p_sAllIndicator;
	}
}
