/*
 * Computes and draws a trade-volume series in its own plotter. Each tick's LTP is compared with
 * the last price that counted as a move: a rise of more than the minimum tick adds the tick's
 * volume to a running total, a fall of at least that tick subtracts it, and a smaller change keeps
 * the previous direction. computeCoordinates rebuilds the whole series and caches it, while
 * computeLastTick only appends or replaces the newest value, using running state that the rebuild
 * leaves in fields. Settings come from TGraph.m_objProperties or a template string, and
 * saveConfigurationString writes them in the order loadTemplateObject reads; most drawing and
 * setter calls need m_objPlotter, assigned only in showPopMenu and setGeneralConfigPanel.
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
 * Indicator supplies the compute and draw calls and GeneralConfigFrameInterface the configuration
 * calls; this object is handed to the popup menus in createPopUpMenu, and actionPerformed handles
 * the command string given there.
 */
class TradeVolumeIndex implements Indicator,GeneralConfigFrameInterface,ActionListener
{
	/**
	 * Colours for rising and falling segments; getIndicatorsColor and setColor treat them as slots
	 * 0 and 1.
	 */
	private Color m_objUpTrendColor,m_objDownTrendColor;
        /**
         * Width and two-entry dash pattern from which m_objLineStyle is rebuilt by the
         * constructor, loadTemplateObject, setIndicatorStroke and setWidthAndStyle; drawing uses
         * only the built stroke.
         */
        private float m_nLineWidth;
        private float []m_objDashPattern;
        private BasicStroke m_objLineStyle;
        /**
         * Plotter this series is drawn into; null until showPopMenu or setGeneralConfigPanel
         * assigns it, yet draw, valueAt, setPeriod and saveConfigurationString dereference it.
         */
        private Plotter m_objPlotter;
        /**
         * Only one of the two menus is created, chosen by m_bCheckIfWebForSwingComponents;
         * showPopMenu uses the AWT one when it is non-null.
         */
        private IndicatorPopupMenu m_objPopupMenu;
        private IndicatorJPopupMenu m_objJPopupMenu;
        private TGraph m_objMainFrameClass;
        /**
         * One float[1] per tick index: ChartConstants.INFOFEED_DEFAULT_Y_VALUE placeholders until
         * the price first moves by the minimum tick, then the running index.
         */
        private Vector m_objDataValue = new Vector(0);
        private ChartGenerator m_objChartGenerator;
        /**
         * m_nTradeVolumeIndexType is what getType returns; the constructor reads it from
         * properties but loadTemplateObject sets it to 1.
         */
        private int m_nChartTemplateType,m_nTradeVolumeIndexType;
       
        /**
         * Shared array returned by getIndicatorsColor; only the first two slots are filled.
         */
        private Color []m_objColor=new Color[5];
        /**
         * When true the next computeCoordinates rebuilds instead of returning the cached vector;
         * it starts true, setPeriod sets it true and each rebuild sets it false.
         */
        private boolean m_bSaveVector = true;
        /**
         * Real index values (not placeholders) added by the last full rebuild; below 2 both the
         * cache in computeCoordinates and computeLastTick are bypassed.
         */
        private int m_nCounter=0;
        /**
         * Smallest price change treated as a move, exposed as the period through getPeriodArray
         * and setPeriod; defaults to 0.125.
         */
        private float m_nMinimumTickValue;
        /**
         * Running state after the newest tick: last price that counted as a move, direction (0
         * none yet, 1 up, 2 down) and index total.
         */
        private float	m_nLastClose = 0;
        private int	m_nPreviousDirection = 0;
        private long 	m_nPreviousTVI = 0;
        /**
         * The same three values as they stood before the newest tick, so computeLastTick can undo
         * that tick when it is revised rather than appended.
         */
        private float 	m_nDiffLastClose = 0;
        private int	m_nDiffPreviousDirection = 0;
        private long	m_nDiffPreviousTVI = 0;
        /**
         * Always 1 here; passed to ChartGenerator and returned by getYAxisData.
         */
        private int     m_nYAxisData;
        /**
         * Mirrors the SetDefault property; getCheckFlag returns it and setCheckFlag with index 100
         * stores it.
         */
        private boolean m_bDefaultValues;
        /**
         * Point size passed to ChartGenerator; setMethodType sets it as 2n+2.
         */
        private int m_nPointChartSize;    
        /**
         * Leaves the main frame, chart generator and property-based settings unset.
         */
        private TradeVolumeIndex()
	{
	}
        /**
         * Every setting is read from TGraph.m_objProperties under keys "TradeVolumeIndex_<name>",
         * since toString returns that fixed text; setCheckFlag writes the same keys, so stored
         * defaults come back here.
         */
        public TradeVolumeIndex(TGraph objMainFrameClass)
	{
           	m_objMainFrameClass	=	objMainFrameClass;
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
           
                m_objUpTrendColor  =   GeneralMethods.getColorFromProperties(TGraph.m_objProperties,""+this.toString()+"_"+"Uptrend Color",String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
                m_objDownTrendColor   = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,""+this.toString()+"_"+"Downtrend Color",String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
                // Defaults are dash 1.0/1.0 and width 0.7 unless properties override them.
                m_objDashPattern = new float[2];
                m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(""+this.toString()+"_"+"Dash0",String.valueOf(1.0f))).floatValue();
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(""+this.toString()+"_"+"Dash1",String.valueOf(1.0f))).floatValue();
                m_nLineWidth =  Float.valueOf(TGraph.m_objProperties.getProperty( TradeVolumeIndex.this.toString() +"_"+"Width",String.valueOf(0.7f))).floatValue();
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,                       //  Line ends are squared
                        BasicStroke.JOIN_MITER,                      //  Line joints are mitered
                       10 ,                                          //  Line miter limit
                        m_objDashPattern,//  Array representing the dashing pattern
                        0.0f );

                // Defaults: minimum tick 0.125, chart type 1, indicator type 1, SetDefault false,
                // point size 0.
                m_nMinimumTickValue =  Float.valueOf(TGraph.m_objProperties.getProperty(this.toString()+"_"+ "MinimumTick",String.valueOf(0.125f))).floatValue();
                m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString()+"_"+"Chart Type",String.valueOf(1))).intValue();
                m_nTradeVolumeIndexType     =    Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString()+"_"+"Indicator Type",String.valueOf(1))).intValue();    
                m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString()+"_"+"SetDefault",String.valueOf(false))).booleanValue();
                m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString()+"_"+"Point Size",String.valueOf(0))).intValue();
                // The menu needs m_objMainFrameClass, so it is built after that field is set.
                createPopUpMenu();
                m_nYAxisData = 1;
                
                
	}
        
        /**
         * Builds a new AWT or Swing popup on each call, depending on the main frame's flag; both
         * carry the "ConfigureTradeVolumeIndex" command that actionPerformed checks for.
         */
        private void createPopUpMenu()
        {
            if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents){
                m_objPopupMenu  = new IndicatorPopupMenu();
                m_objPopupMenu.initialize("ConfigureTradeVolumeIndex","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,null,"HideShowOnOff",this,m_objMainFrameClass);
            } else {
                m_objJPopupMenu  = new IndicatorJPopupMenu();
                 m_objJPopupMenu.initialize("ConfigureTradeVolumeIndex","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,null,"HideShowOnOff",this,m_objMainFrameClass);
            }
        }
        
	public void setChartTemplateType(int nTemp)
	{
	    m_nChartTemplateType	=	nTemp;
	}
	/**
	 * Price limits are not used by this indicator.
	 */
	public synchronized void setLTPMin(float ltp){}
	public synchronized void setLTPMax(float ltp){}
        
       
	public synchronized int getType()
	{
		return	m_nTradeVolumeIndexType;
	}
	public synchronized String toString()
	{
		return     "TradeVolumeIndex";
	}
       
        /**
         * Incremental update for the newest tick only. It needs a prior full rebuild with at least
         * two real values. When the tick vector is as long as the series the newest tick was
         * revised, so its value is removed and state restored before recomputing; when the tick
         * vector is longer, a new value is appended.
         */
        public void computeLastTick(Vector<Tick>	objHistoricalDataVector)
        {
              if ((objHistoricalDataVector == null) || (objHistoricalDataVector.isEmpty()))
			return;
		if ((1) > objHistoricalDataVector.size())
		{
			m_objDataValue.clear();
			return ;
		}
                
                // nSize-1 is the newest tick, the only one processed here.
                int nSize = objHistoricalDataVector.size();
                if ((m_objDataValue.isEmpty()) || (m_objDataValue == null) || (m_nCounter < 2))
			return ;

		// the last tick is being updated, so roll back to the state before it
		if(objHistoricalDataVector.size() == m_objDataValue.size())
		{
			m_objDataValue.remove(m_objDataValue.size()-1);
			m_nLastClose = m_nDiffLastClose;
			m_nPreviousDirection = m_nDiffPreviousDirection;
			m_nPreviousTVI   = m_nDiffPreviousTVI;
		}
		int	nCurrDirection = 0;
		int    	nUP = 1;
		int   	nDOWN = 2;
		long    nTradeVolumeIndex;
                int nOldIndex = nSize-1;
		{
			
		    	// The LTP serves as the price, and the move is measured from m_nLastClose, not
		    	// from the previous tick.
		    	float nCurrLow = objHistoricalDataVector.elementAt(nOldIndex).m_nLTP;
			long nCurrVolume = objHistoricalDataVector.elementAt(nOldIndex).m_nVolume;

			// Example with minimum tick 0.125, last close 10.5, previous total 150: a new tick at
			// 11.0 with volume 40 differs by 0.5, so it is up and 190 is appended; if that tick is
			// then revised to 10.9 with volume 60, 190 is removed, 10.5 and 150 restored, and 210
			// appended.
			float nDiff = nCurrLow - m_nLastClose;
			// Up needs strictly more than the minimum tick, down needs at least that much: with
			// 0.125 a rise of exactly 0.125 keeps the previous direction while a fall of 0.125
			// counts as down.
			if (nDiff > m_nMinimumTickValue)
			{
				nCurrDirection  = nUP;
				m_nDiffLastClose = m_nLastClose;
				m_nLastClose = nCurrLow;
			}
			else if (nDiff <= -m_nMinimumTickValue)
			{
				nCurrDirection = nDOWN;
				m_nDiffLastClose = m_nLastClose;
				m_nLastClose = nCurrLow;
			}
			else
			{
				// A small change keeps the previous direction, so the volume is still added or
				// subtracted, and the reference price stays where it was.
				nCurrDirection = m_nPreviousDirection;
				m_nDiffLastClose = m_nLastClose;
			}
		
			// Stays 0 only while no move has occurred yet (direction 0).
			nTradeVolumeIndex = 0;
                
                        
			if (nCurrDirection == nUP)
			{
				nTradeVolumeIndex  = m_nPreviousTVI + nCurrVolume;
				
			}
			else if (nCurrDirection == nDOWN)
			{
				nTradeVolumeIndex  = m_nPreviousTVI - nCurrVolume;
				
			}
			
				
			if (nCurrDirection != 0/*nUNCHANGED*/)
			{
				float [] pData = new float[1];
				pData[0] = nTradeVolumeIndex;
				m_objDataValue.add(pData);
                       }
			
			// Save the pre-tick state before overwriting it so a later revision of this same tick
			// can be rolled back.
			m_nDiffPreviousTVI            = m_nPreviousTVI;
			m_nPreviousTVI                = nTradeVolumeIndex;

			m_nDiffPreviousDirection      = m_nPreviousDirection;
			m_nPreviousDirection          = nCurrDirection;
				
		}
           
       }
        
       /**
        * Full rebuild over every tick; width, height, index range and period are not used. While
        * m_bSaveVector is false and at least two real values exist the cached vector is returned,
        * so a new minimum tick takes effect only after m_bSaveVector is set true again, as
        * setPeriod does.
        */
       public synchronized Vector computeCoordinates(Vector<Tick> objTicks,int nWidth,int nHeight,int nStartIndex,int nEndIndex,int nPeriod,float nPx,float nPy)
	{
           
           // An empty tick vector clears the series and returns it empty.
           if ((1) > objTicks.size())
	   {
		m_objDataValue.clear();
                return m_objDataValue;
	    }
           
           if ((! m_bSaveVector) && ((!m_objDataValue.isEmpty()) && (m_objDataValue != null)) && (m_nCounter >= 2) )
           {
               return m_objDataValue;
            }
           
           else
           {
                m_objDataValue.clear();
                m_objDataValue = null;
                // Capacity is 1.2 times the tick count with growth of 0.2 times it, e.g. 100 ticks
                // give 120 and 20; below 3 ticks the increment rounds to 0, which makes Vector
                // double its size when full.
                m_objDataValue = new Vector(Math.round(objTicks.size() * 1.2f),Math.round(objTicks.size() * 0.2f));
                float nCurrLow;
                long nCurrVolume;
                float nDiff;
                int nCurrDirection ;
                int nUP = 1;
                int nDOWN = 2;
                // Stays 0, so until the first move every tick is compared with the first tick's
                // price.
                int nOldIndex = 0;
                long nTradeVolumeIndex = 0;
                long nPreviousTVI = 0;
                float nLastClose = 0;
                int nPreviousDirection		  =  0;
                m_nCounter = 0;
        	for ( int j = 1; j < objTicks.size() ; j++)
      		{
			// Before the first move each pass adds one placeholder and resets the reference to
			// tick 0, keeping one entry per tick. With minimum tick 0.125 and LTPs 10, 10.05,
			// 10.3: j=1 adds a placeholder for tick 0 and 10.05 is no move; j=2 adds a placeholder
			// for tick 1, and 10.3 is up and adds its volume, giving three entries for three
			// ticks.
			if(nPreviousDirection == 0 )
			{
				float [] pData = new float[1];
				pData[0] = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
				m_objDataValue.add(pData);
				m_nDiffLastClose = nLastClose;
				nLastClose = objTicks.elementAt(nOldIndex).m_nLTP;
			
			}
			nCurrLow = objTicks.elementAt(j).m_nLTP;
			nCurrVolume = objTicks.elementAt(j).m_nVolume;

			nDiff = nCurrLow - nLastClose;
			// Same rules as computeLastTick. With reference 10.0 and a direction already set, a
			// tick at 10.1 keeps that direction and a following 10.2 counts as up, because 10.2 is
			// still measured from 10.0.
			if (nDiff > m_nMinimumTickValue)
			{
				nCurrDirection  = nUP;
				m_nDiffLastClose = nLastClose;
				nLastClose = nCurrLow;
			}
			else if (nDiff <= -m_nMinimumTickValue)
			{
				nCurrDirection = nDOWN;
				m_nDiffLastClose = nLastClose;
				nLastClose = nCurrLow;
			}
			else
			{
				nCurrDirection = nPreviousDirection;
				m_nDiffLastClose = nLastClose;
			
			}
			
			if (nCurrDirection == nUP)
			{     
				nTradeVolumeIndex  = nPreviousTVI + nCurrVolume;
				
			}
			else if (nCurrDirection == nDOWN)
			{
                                nTradeVolumeIndex  = nPreviousTVI - nCurrVolume;
				
			}
			
				
			// m_nCounter counts only these real values; the cache and computeLastTick need at
			// least two.
			if (nCurrDirection != 0/*nUNCHANGED*/)
			{
				float [] pData = new float[1];
					pData[0] = nTradeVolumeIndex;
					m_objDataValue.add(pData);
					m_nCounter++;                                         
			}
			
			// After the loop these fields hold the state before the last tick, which
			// computeLastTick uses to roll that tick back.
			m_nDiffPreviousTVI          = nPreviousTVI;
			nPreviousTVI                = nTradeVolumeIndex;

			m_nDiffPreviousDirection    = nPreviousDirection;
			nPreviousDirection          = nCurrDirection;
      		}
			// Copy the running state into the fields so computeLastTick continues from the last
			// tick.
			m_nLastClose = nLastClose;
			m_nPreviousDirection = nPreviousDirection;
			m_nPreviousTVI            = nPreviousTVI;
                        m_bSaveVector = false;
			
           }
	      
	    return m_objDataValue;
            
	}
        
         /**
          * Delegates to ChartGenerator with the plotter's global max and min as the vertical range
          * and this indicator's colours, stroke and point size.
          */
         public synchronized void draw(Graphics objGraphics,Vector objData,int nWidth,int nHeight,int nStartIndex,int nEndIndex,int nPeriod,float nPx,float nPy,int nHighlightFlag)
	{
                m_objChartGenerator.generateChart(objGraphics,objData,nWidth,nHeight,nStartIndex,nEndIndex,nPx,nPy,m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0,m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false, m_objLineStyle,m_nPointChartSize);

	}
       
        
        /**
         * The menu is rebuilt on every call. The AWT menu must be added to the plotter before it
         * can be shown there; the Swing menu is shown directly. The plotter is remembered for
         * later configuration calls.
         */
        public void showPopMenu(MouseEvent objME, Plotter objPlotter)
	{
	    createPopUpMenu();
            if (m_objPopupMenu != null)
            {
		if (null == m_objPopupMenu.getParent())
		    objPlotter.add(m_objPopupMenu);
		
                m_objPopupMenu.show(objPlotter,objME.getX(),objME.getY());
            }
            else
            {
                m_objJPopupMenu.show(objPlotter,objME.getX(),objME.getY());
            }
	    this.m_objPlotter=objPlotter;
	}
        /**
         * No integer period; the setting exposed instead is the minimum tick in getPeriodArray.
         */
        public synchronized int getPeriod()
	{
		return  -1;
	}
        
        	/**
        	 * Label of the form "<localized name>[0.125]:<formatted value>" for the entry at
        	 * nStartIndex+nIndex, or an empty string when out of range.
        	 */
        	public String valueAt(int nIndex,int nStartIndex,int nVisibleCount)
	{
	    if (nIndex < 0 || nStartIndex + nIndex > m_objDataValue.size() - 1)
		return "";

	   
	    return m_objMainFrameClass.getStringToCorrespondingKey(toString())+"["+m_nMinimumTickValue+"]"+":" +m_objPlotter.m_objNumberFormat.format(((float[])m_objDataValue.get(nStartIndex + nIndex))[0]);

	}
        public String[] getArray(int nOffSet)
	{

	    return null;
	}
        
         /**
          * Rebuilds the stroke from the current width and dash pattern and has the given plotter
          * repaint.
          */
         public void setIndicatorStroke(Plotter objRWPlotter)
	{
	    m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,       //cap
							BasicStroke.JOIN_MITER,                      //join
							10 ,   //limit
							m_objDashPattern,//  Array representing the dashing pattern
							0.0f );
		objRWPlotter.setCheckRepaint(1);
		objRWPlotter.repaint();
	}
         /**
          * Restores the indicator from a template string split on '#': the first token is a flag,
          * the second holds this indicator's '|' fields (class name, minimum tick, width, dash0,
          * dash1, up colour, down colour, then optional chart type, height, hide flag and point
          * size), and each further section attaches an indicator or a tool to the new plotter.
          */
         public  void     loadTemplateObject(String strStringVal, TGraph objMainFrameClass)
        {

              
            
           this.m_objMainFrameClass = objMainFrameClass;
           m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
           m_nYAxisData = 1;
           String chkForSettingOnUse, strStudyName;
           StringTokenizer objTemplateInfoTokens = new StringTokenizer(strStringVal,"#");
            // Missing required tokens make StringTokenizer throw NoSuchElementException.
            chkForSettingOnUse = objTemplateInfoTokens.nextToken();
            strStudyName = objTemplateInfoTokens.nextToken();
            StringTokenizer objCurrentTokens = new StringTokenizer(strStudyName,"|");
            objCurrentTokens.nextToken();// class name
            m_nMinimumTickValue = Float.parseFloat(objCurrentTokens.nextToken());
            m_nLineWidth = Float.parseFloat(objCurrentTokens.nextToken());
            m_objDashPattern = new float[2];
            m_objDashPattern[0]=Float.parseFloat(objCurrentTokens.nextToken());
            m_objDashPattern[1]=Float.parseFloat(objCurrentTokens.nextToken());
            m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern,0.0f );
            String strStudyColor1 = objCurrentTokens.nextToken();
            String strStudyColor2 = objCurrentTokens.nextToken();
            // Without a chart type token the line chart is used; without a height token -1 is
            // passed to addPlotter.
            if(objCurrentTokens.hasMoreTokens()){
            m_nChartTemplateType =  Integer.parseInt(objCurrentTokens.nextToken());
            }
            else 
            {
               m_nChartTemplateType = ChartConstants.LINE_CHART; 
            }
            float nPlotterHeight = -1.0f;
            
            if (objCurrentTokens.hasMoreTokens())
            {
                nPlotterHeight = Float.parseFloat(objCurrentTokens.nextToken());
            }
            m_objUpTrendColor = GeneralMethods.getColorFromString(strStudyColor1);
            m_objDownTrendColor = GeneralMethods.getColorFromString(strStudyColor2);
            m_nTradeVolumeIndexType = 1;
            createPopUpMenu();
            // Registers the indicator and creates its plotter, which is then read back as the last
            // entry of m_objNewPlotterVector.
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
            
            m_objMainFrameClass.addPlotter(this,nPlotterHeight);
            Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            objPlotter.setConfigFrame(this);
            
            // The hide flag is applied to the plotter, so it and the point size are read after the
            // plotter exists.
            if(objCurrentTokens.hasMoreTokens())
            {
                objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(objCurrentTokens.nextToken()).booleanValue());
            }
            if(objCurrentTokens.hasMoreTokens())
            {
                m_nPointChartSize = Integer.parseInt(objCurrentTokens.nextToken());
            }
            while(objTemplateInfoTokens.hasMoreTokens())
            {
                
                strStudyName = objTemplateInfoTokens.nextToken();
                objCurrentTokens = new StringTokenizer(strStudyName,"|");
                int nOneEleType = Integer.parseInt(objCurrentTokens.nextToken());
                // Type 3 entries are tools, loaded only when the first token is "true"; otherwise
                // they are skipped.
                if(nOneEleType == 3)
                {
                    if(chkForSettingOnUse.equals("true"))
                    {
                        
                        String strClassName = objCurrentTokens.nextToken();
                        try
                        {
                            Tools objTools = null;
                            // The class is looked up by name in package Chart and created with its
                            // no-argument constructor; any exception is printed and the entry
                            // skipped.
                            Class objBarChartClass = Class.forName("Chart."+strClassName);
                            objTools = (Tools)objBarChartClass.newInstance();
                            objTools.loadTemplateObject(strStudyName,objMainFrameClass);
                            objPlotter.m_objToolsTickListVector.addElement(objTools);
                        }
                        catch(Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    continue;
                }
                
                
                String strClassName = objCurrentTokens.nextToken();
                try
                {
                    Indicator objIndicator = null;
                   
                    Class objBarChartClass = Class.forName("Chart."+strClassName);
                    objIndicator = (Indicator)objBarChartClass.newInstance();
                    objIndicator.loadTemplateObject(strStudyName,objMainFrameClass);
                    objPlotter.m_objIndicatorConfigListVector.add(objIndicator);
                    // The indicator just added is read back and registered with the plotter's
                    // config frame under its class name, together with a copy of the plotter's
                    // indicator list as it is at this point.
                    GeneralConfigFrameInterface objGF = (GeneralConfigFrameInterface)objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size()-1);
                    String strIndKey = objGF.getIndicatorClassName();
                    GeneralConfigFrameClass objGCF = new GeneralConfigFrameClass();
                    objGCF.m_objIndicator = objGF;
                    objGCF.m_objPlotter = objPlotter;
                    objGCF.m_objIndicatorConfigListVector = (Vector)objPlotter.m_objIndicatorConfigListVector.clone();
                    objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strIndKey,objGCF);
                    if(objGF instanceof Indicator)
                    {
                            ((Indicator)objGF).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
               
            }
            // Builds the stroke from the loaded width and dash and repaints the plotter.
            setIndicatorStroke(objPlotter);
            
        }
        
        
        /**
         * Produces
         * "@#|Chart.TradeVolumeIndex|minTick|width|dash0|dash1|up|down|chartType|height|hide|pointSize",
         * the order loadTemplateObject reads after the class name. Height is the plotter's share
         * of the centre panel in percent: 150 of 600 pixels gives 25.0.
         */
        public String saveConfigurationString()
        {
            String strTemplateSize = "", strStudyString;
            String strMinimumTick,strLineWidth,strDash0,strDash1,strColor1,strColor2,strChartType,strHeight;
            strMinimumTick = String.valueOf(m_nMinimumTickValue);
            strLineWidth =  String.valueOf(m_nLineWidth);
            strDash0 = String.valueOf(m_objDashPattern[0]);
            strDash1 = String.valueOf(m_objDashPattern[1]);
            strColor1 = GeneralMethods.getStringFromColor(m_objUpTrendColor);
            strColor2 = GeneralMethods.getStringFromColor(m_objDownTrendColor);
            strChartType = String.valueOf(m_nChartTemplateType);
            strHeight = String.valueOf(((float)m_objPlotter.getHeight()/m_objMainFrameClass.m_objCenterPanel.getHeight())*100f);
           
            
            strTemplateSize = "@#|"+TradeVolumeIndex.this.getClass().getName()+"|";
            strStudyString  = strMinimumTick+"|"+strLineWidth+"|"+strDash0+"|"+strDash1+"|"
                              +strColor1+"|"+strColor2+"|"+strChartType+"|"+strHeight+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPointChartSize;
            strTemplateSize += strStudyString;
            return strTemplateSize;
        }
        public  void setGeneralConfigPanel(Plotter objPlotter)
	{
		m_objPlotter=objPlotter;
	}
	
        /**
         * Keeps the passed dash array itself, not a copy, rebuilds the stroke and repaints.
         */
        public void setWidthAndStyle(float nLineWidth,float[] objDash)
	{
	    m_nLineWidth=nLineWidth;
	    m_objDashPattern=objDash;
	    m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,                       //  Line ends are squared
			BasicStroke.JOIN_MITER,                      //  Line joints are mitered
			10 ,                                          //  Line miter limit
			m_objDashPattern,//  Array representing the dashing pattern
			0.0f );
		m_objPlotter.setCheckRepaint(1);
		  
		m_objPlotter.repaint();
	    }

        public float getWidth()
        {
		return m_nLineWidth;
		
	}
	public float[] getDashPattern(){

		return  m_objDashPattern;
	}
        
        /**
         * Only period[0] is used, as the new minimum tick. Other indicators on the plotter are
         * flagged to recompute, this series is rebuilt from the main frame's ticks with
         * m_bSaveVector bypassing the cache, and the plotter gets the data and is started.
         */
        public void setPeriod(float[] period,int periodIndex)
        {
            m_nMinimumTickValue=period[0];
            for(int i = 0;i < m_objPlotter.m_objIndicatorConfigListVector.size();i++)
            {
               m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
            }
            Vector objPlotterData = new Vector();
            m_bSaveVector = true;
            objPlotterData = computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),-1,m_objPlotter.m_nPx,m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(objPlotterData);
            m_objPlotter.start();
        }
        
        /**
         * No flag is kept; recomputation of this series is driven by m_bSaveVector.
         */
        public void setComputeFlag(boolean bFlag)
        {
            
        }
       
        /**
         * nIndex is ignored; slots 0 and 1 are the up and down colours.
         */
        public void setColor(Color[] objColorData,int nIndex)
        {
            m_objUpTrendColor = objColorData[0];
            m_objDownTrendColor = objColorData[1];
             m_objPlotter.start();
            
        }
        /**
         * nTypeOfValue 0 changes the chart type and refreshes the config frame and plotter range;
         * 1 applies the indicator at index nMethodTypeValue, with 0 meaning none; 9 sets the point
         * size to 2n+2, so index 3 gives 8. Other values do nothing.
         */
        public void setMethodType(int nMethodTypeValue,int nTypeOfValue)
        {
            if(nTypeOfValue == 0)// chart type
            {
                m_nChartTemplateType = GeneralMethods.setChartType(nMethodTypeValue);
                GeneralMethods.setConfigFrame(TradeVolumeIndex.this.m_objMainFrameClass,getIndicatorClassName(),getIndicatorClassName(),m_objPlotter,TradeVolumeIndex.this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            }
             else if(nTypeOfValue == 1)// apply indicators
            {
                if( nMethodTypeValue == 0)
                    return;
                m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nMethodTypeValue))),m_objPlotter);
            }
            else if(nTypeOfValue == 9)// point size
            {
                
             m_nPointChartSize = nMethodTypeValue+nMethodTypeValue+2;
             m_objPlotter.start();
            }
            
        }
        
        /**
         * Builds the descriptor string the configuration frame reads: the style and hide/show
         * part, then '#|' sections for the minimum tick (value followed by Float.MIN_VALUE,
         * Float.MAX_VALUE, width and dash), the chart type choices with the current index, and the
         * indicators that can be applied, starting at index 0.
         */
        public String getComponentsList()
        {
            int nChartType = 0;
            String strChartValues = "";
            String strApplyIndicatorPtr = "";
            int nApplyindicatorIndex = 0;
            String strComponentsList;
            nChartType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
            strChartValues = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
            // Also refreshes m_bDefaultValues from properties as a side effect.
            m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString()+"_"+"SetDefault",String.valueOf(false))).booleanValue();
            // The hash is keyed "0" to size-1; each name is followed by '~'.
            for(int i = 0;i < m_objMainFrameClass.m_objPriceIndicatorHash.size();i++)
            {
                strApplyIndicatorPtr += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
            }
            String strWidthAndHideShow = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);
          
            strComponentsList =  strWidthAndHideShow+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("MinimumTick")+
                                  "#|"+5003+"|"+7+"|"+"0"+"|"+m_nMinimumTickValue+
                                  "|"+String.valueOf(Float.MIN_VALUE)+"|"+String.valueOf(Float.MAX_VALUE)+"|"+m_nLineWidth+"|"+String.valueOf(m_objDashPattern[0])+""+"|"+String.valueOf(m_objDashPattern[1])+

                                  "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+
                                  "#|"+5004+"|"+String.valueOf(0)+"|"+String.valueOf(0)+
                                  "|"+strChartValues+"|"+String.valueOf(nChartType)+

                                  "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+
                                  "#|"+5004+"|"+"3"+"|"+"1"+
                                  "|"+strApplyIndicatorPtr+"|"+nApplyindicatorIndex;

                return strComponentsList;
        }            
        public void deleteIndicator()
        {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        }
        
        /**
         * Writes into the shared m_objColor array and returns it, so every caller gets the same
         * array.
         */
        public Color[] getIndicatorsColor()
	{
	    m_objColor[0] = m_objUpTrendColor;
            m_objColor[1] = m_objDownTrendColor;
	    return	m_objColor;
	       
	}
        public int getChartType()
        {
            return m_nChartTemplateType;
        }
	public int getYAxisData()
	{
	    return m_nYAxisData;
	}
        public String getIndicatorClassName()
	{
	    return "TradeVolumeIndex";
	}
        public void setIndicatorName(String strIndicatorName)
        {
            
        }
         /**
          * setPopUpAction runs for every command, including after the configuration frame has been
          * opened.
          */
         public void actionPerformed(ActionEvent objAE)
	{
	    if (objAE.getActionCommand().equals("ConfigureTradeVolumeIndex"))
	    {
		GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);
	    }
		GeneralMethods.setPopUpAction("ConfigureTradeVolumeIndex",m_objMainFrameClass,m_objPlotter,this,objAE);
	   
	   
	}

        public void setStudiesUsed(Plotter objPlotter,GeneralConfigFrameInterface objGCF){}

        /**
         * Adds a line at 0 to the plotter and registers it with the config frame, sharing the
         * plotter's live indicator list rather than a copy as loadTemplateObject uses.
         */
        public void createHorizontalLine()
	{
	    HorizontalLine objHorizontalLine = new HorizontalLine(m_objMainFrameClass);
            objHorizontalLine.setHorizontalLinePriceValue(0.0f);
	    m_objPlotter.m_objIndicatorConfigListVector.addElement(objHorizontalLine);
	    GeneralConfigFrameClass objGCF = new GeneralConfigFrameClass();
	    objGCF.m_objIndicator = objHorizontalLine;
	    objGCF.m_objPlotter = m_objPlotter; 
	    objGCF.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
	    m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("HorizontalLine",objGCF);

	}
    
        /**
         * Both getters return the live series vector that the compute methods replace and fill.
         */
        public Vector getIndicatorVector()
        {
            return m_objDataValue;
        }
        
        public Vector getNewPlotterIndicatorVector()
        {
             return m_objDataValue;
        }
         public void computeCoordinates(Graphics objGraphics,Vector objData,int nWidth,int nHeight,int nStartIndex,int nEndIndex,int nPeriod,float nPx,float nPy,int nType,Vector<Tick> objTicks)
        {
         
        }

        public void setIndicatorMaxMinValue(float nMinValue, float nMaxValue)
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
        * Returns the value one before nIndex without a range check, so nIndex must lie between 1
        * and the series size.
        */
       public float getNearestLocation(int nIndex, float nLastPrice)
       {

            float fClose = ((float[])m_objDataValue.get((nIndex-1)))[0];
            return fClose;

       }

        public String[] getOperandNamesList()
         {
            return new String[]{toString()};
         }

        public int[] getOperandDataIndexsList()
         {
            return new int[]{0};
         }

        /**
         * Out-of-range indices give the default Y value; column must be 0, since each entry holds
         * one float.
         */
        public float getValue(int dataIndex,int column)
         {
            if (dataIndex < 0 || dataIndex > m_objDataValue.size() - 1)
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
                return ((float[])m_objDataValue.elementAt(dataIndex))[column];

         }
        public int getCount()
        {
            return 0;
        }
        public String getIndicatorName()
        {
           return toString();   
        }

        public float getValue(int nIndex,int column,int nStartIndex,int nVisibleCount)
        {
            // Negative offsets are not checked; only the upper bound includes nStartIndex.
            if (nIndex < 0 || nStartIndex + nIndex > m_objDataValue.size() - 1)
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
             return ((float[])m_objDataValue.get(nStartIndex + nIndex))[column];

        }
        public void createSupportIndicators(GeneralizeConfigFrame objGCF)
        {
            
        }
        public GeneralConfigFrameInterface getMainIndicator()
        {
           return  this;
        }
        /**
         * Clears the series but not m_nCounter or m_bSaveVector; the next computeCoordinates sees
         * an empty vector and rebuilds.
         */
        public void clearAllVector()
        {
            m_objDataValue.clear();
        }
        /**
         * The minimum tick is exposed as the single period value that setPeriod reads back.
         */
        public float [] getPeriodArray()
        {
            float []fPeriods = new float[1];
            fPeriods[0]=m_nMinimumTickValue;
            return  fPeriods;
        }
         /**
          * Index 100 stores the current settings as defaults: each key is paired by position with
          * a value and passed with the "TradeVolumeIndex" prefix, the same keys the constructor
          * reads. Other indices do nothing.
          */
         public void setCheckFlag(boolean bChecked,int nindex)
        {
            if(nindex == 100)
            {
                m_bDefaultValues = bChecked;
                String strGenKey = this.toString();
                String []strKeysList = new String[]{"Uptrend Color","Downtrend Color",
                "Width","Dash0","Dash1",
                "MinimumTick","Indicator Type","Chart Type",
                "SetDefault","Point Size"};

                 Object []objValueList = new Object[]{m_objUpTrendColor,m_objDownTrendColor,
                m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nMinimumTickValue,m_nTradeVolumeIndexType,m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize};

                 GeneralMethods.writeAndremovProperties(m_objMainFrameClass,strKeysList,objValueList,strGenKey);
            }
        }
        /**
         * nIndex is ignored.
         */
        public boolean getCheckFlag(int nIndex)
        {
            return m_bDefaultValues;
        }
        public int getChartTemplateType()
        {
            return m_nChartTemplateType;
        }
        public void setPreviousChartTemplateType(int nPreviousChartType){}
        
        public int getPreviousChartTemplateType()
        {
            return 0;
        }
        
         public float getValueForPivotpointIntraDay(int dataIndex,int column)
        {
            return 0;
        }     
         /**
          * Same '~'-joined indicator list as built in getComponentsList.
          */
         public String getIndicatorString()
         {
             String strIndicatorString = "";
             for(int i = 0;i < m_objMainFrameClass.m_objPriceIndicatorHash.size();i++)
             {
                 strIndicatorString += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
             }
             return strIndicatorString;
         }
        
}
