/*
 * Plots the On Balance Volume indicator: a running total that adds each tick's volume when the
 * last traded price rises, subtracts it when the price falls, and carries it forward when the
 * price is unchanged. computeCoordinates builds the whole series from the tick vector, and
 * computeLastTick then updates or appends only the newest entry. Both keep the running total and
 * the last step's change in shared fields. draw hands the stored series to ChartGenerator.
 * Settings come from frame properties under keys prefixed "OBV_", and they can also be written to
 * and restored from a '#' and '|' delimited template string. The plotter that draw, valueAt and
 * the setters use is stored by showPopMenu or setGeneralConfigPanel, so one of these must run
 * first.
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

class OnBalanceVolume implements Indicator, ActionListener, GeneralConfigFrameInterface{

	
	    private Vector m_objOnBalanceVolumeVector;
	    /**
	     * One float[1] per tick holding the OBV value at that index; index 0 holds
	     * ChartConstants.INFOFEED_DEFAULT_Y_VALUE because the first tick has no previous price.
	     */
	    private Vector<float[]> m_objDataValueVector;
	    private TGraph m_objMainFrameClass;
	    private float m_nLineWidth;
	    private float[] m_objDashPattern;
	    private BasicStroke m_objLineStyle;
	    private Plotter m_objPlotter;
	    private Color[] m_objColor = new Color[5];
	    private Color m_objUpTrendColor, m_objDownTrendColor;
	    /**
	     * OBV value at the newest tick, the base that computeLastTick adds the next step to.
	     */
	    private float m_nYesterdayOBV = 0;
	    /**
	     * True until the first full pass of computeCoordinates, which clears it; nothing in this
	     * class sets it again.
	     */
	    private boolean m_bSaveVector = true;
	    private int m_nOnBalanceVolumePeriod;
	    private int m_nOnBalanceVolumeType;
	    private IndicatorPopupMenu m_objPopupMenu;
	    private IndicatorJPopupMenu m_objJPopupMenu;
	    /**
	     * Change applied at the newest tick, kept so computeLastTick can undo it when the same
	     * tick is recomputed.
	     */
	    private float m_nDiffYesterdayOBV = 0f;
	    private int m_nChartTemplateType;
	    private int m_nYAxisData;
	    private ChartGenerator m_objChartGenerator;
	    private boolean m_bDefaultValues;
	    private int m_nPointChartSize;
	    
	    
	    /**
	     * Leaves the frame, stroke and colors unset; loadTemplateObject supplies them when the
	     * object is built this way.
	     */
	    public OnBalanceVolume(){
	    	
	    	m_objOnBalanceVolumeVector  = new Vector(0) ;
	    	m_objDataValueVector = new Vector(0);
	    }
	   
	    public OnBalanceVolume(TGraph objMainFrameClass) {

		    m_objMainFrameClass = objMainFrameClass;
		    m_objOnBalanceVolumeVector  = new Vector(0) ;
		    m_objDataValueVector = new Vector(0);
		    
		    // Properties must be loaded before the reads below, which fall back to the given
		    // defaults when a key is absent.
		    m_objMainFrameClass.loadProperties();
			

			// Keys are built from toString(), so this one reads "OBV_Uptrend Color".
			m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties,
					this.toString() + "_" +"Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));

			m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties,
					this.toString() + "_" +"Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));

			
			

			m_objDashPattern = new float[2];
			m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" +"Dash0", String
					.valueOf(1.0f)));
			m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" +"Dash1", String
					.valueOf(1.0f)));
			
			m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" +"Width", String
					.valueOf(0.7f)));
			
			// Square caps, miter joins, miter limit 10 and dash phase 0; the same recipe is
			// rebuilt wherever width or dash changes.
			m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
			
			m_nOnBalanceVolumePeriod = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" +"Period", String
						.valueOf(5)));
			
			m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" +"Chart Type", String
					.valueOf(1)));
			
			m_nOnBalanceVolumeType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" +"Indicator Type", String
					.valueOf(1)));
			
			m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" +"SetDefault", String
					.valueOf(false)));
		    
			// Needs m_objMainFrameClass set, since the menu kind depends on the frame's web flag.
			createPopUpMenu();
			
			m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" +"Point Size", String
					.valueOf(0)));
			
			m_objChartGenerator = new ChartGenerator(objMainFrameClass);
			m_nYAxisData = 1;
	    }
	    
	 
	    
		/**
		 * Builds an AWT-based IndicatorPopupMenu unless the frame's web flag selects the Swing
		 * IndicatorJPopupMenu. Either way, this object is the listener for commands such as
		 * "ConfigureOnBalanceVolume", which actionPerformed handles.
		 */
		private void createPopUpMenu() {
			if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("ConfigureOnBalanceVolume",
												 "Add Studies/Indicators",
												 "DeleteAllIndicators",
												 "DeleteAllTools",
												 null,
												 null,
												 "HideShowOnOff", this, m_objMainFrameClass);
		    } else {
				m_objJPopupMenu = new IndicatorJPopupMenu();
				m_objJPopupMenu.initialize("ConfigureOnBalanceVolume",
						 "Add Studies/Indicators",
						 "DeleteAllIndicators",
						 "DeleteAllTools",
						 null,
						 null,
						 "HideShowOnOff", this, m_objMainFrameClass);
		   
		    }
		
		}    

        
		/**
		* Method to store the chart template type. 
		*/  
        public void setChartTemplateType(int nType) {
            m_nChartTemplateType = nType;
        }   
       
		/*********************************************************************
		* Not used by this indicator.
		*
		* @param  	nLTPMin Minimum value.
		**********************************************************************/
		public synchronized void setLTPMin(float nLTPMin) {
		}


		/*********************************************************************
		* Not used by this indicator.
		*
		* @param  	nLTPMax Maximum value.
		**********************************************************************/
		public synchronized void setLTPMax(float nLTPMax) {
		}
		
		/**
		* Not used by this indicator.
		*
		* @param 	bComputeFlag Compute flag.
		*/
		public void setComputeFlag(boolean bComputeFlag) {
		}

		/**
		* Method to get the period of the On Balance Volume  Indicator.
		*
		* @return       Period of the On Balance Volume Indicator.
		*/
		public synchronized int gePeriod() {
		return m_nOnBalanceVolumePeriod;
		}

		/**
		* Method to get the type of the OnBalanceVolume.
		* @return       Type of the OnBalanceVolume.
		*/
		public synchronized int getType() {
		return m_nOnBalanceVolumeType;
		}
		
		/**
		* Method to set the indicator stroke.
		*/
		public void setIndicatorStroke(Plotter objPlotter) {
			
			m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
			objPlotter.setCheckRepaint(1);
			objPlotter.repaint();
		}
	/**
	* Method to get the name of the class.
	*/
	public synchronized String toString(){
		  return "OBV";
    }
	  
	 /**
		* method to compute the OBV value of the latest tick
	  */
	 public void computeLastTick(Vector<Tick> objTickVector) {

	  // A single tick has no previous price to compare against, so nothing is added.
	  if (objTickVector.size() <= 1)
	    return;

	  // Equal sizes mean the newest tick already has a value, for example when the tick was
	  // updated in place. Subtracting the stored change restores the previous total before that
	  // entry is recomputed. Example: total -200 after a -400 step becomes 200, and the last entry
	  // is removed.
	  if (objTickVector.size() == m_objDataValueVector.size()) {
	    m_nYesterdayOBV -= m_nDiffYesterdayOBV;
	    m_objDataValueVector.remove(m_objDataValueVector.size() - 1);
	  }
	  {
	    int nHold;
	    float nOBV;
	   
	    nOBV = 0;
	    float nTempA = 0f;
	    float nTempB = 0f;
	    float nTempC = 0f;
	    // Compares the newest tick with the one before it, so at least two ticks are required,
	    // which the check above ensures.
	    nHold = objTickVector.size() - 1;
	    float nLTPTemp = objTickVector.elementAt(nHold).m_nLTP;
	    float nVolumeTemp = objTickVector.elementAt(nHold).m_nVolume;
	    float nLTPPrev = objTickVector.elementAt(nHold - 1).m_nLTP;
	   
	    // The three cases cover every pair of prices that compare normally. Example: base 200,
	    // price falls from 11 to 10, volume 450 gives an OBV of 200 - 450 = -250.
	    if (nLTPTemp > nLTPPrev)
	      nOBV = m_nYesterdayOBV + nVolumeTemp;
	    if (nLTPTemp < nLTPPrev)
	      nOBV = m_nYesterdayOBV - nVolumeTemp;

	    if (nLTPTemp == nLTPPrev)
	      nOBV = m_nYesterdayOBV; 
	    
	    // Stores this step's change so that a repeated call for the same tick can reverse it.
	    m_nDiffYesterdayOBV = nOBV - m_nYesterdayOBV;
	    m_nYesterdayOBV = nOBV;
	    m_objDataValueVector.add(new float[]{m_nYesterdayOBV});
	  }
	} 
	 /**
		* method to compute the coordinates of the Function
	  */
	  public synchronized Vector computeCoordinates(Vector<Tick> objTickVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
	   
		  // With zero or one tick there is no series. The vector is replaced by a new empty one,
		  // so references returned earlier no longer see later changes.
		  if (1 >= objTickVector.size()) {
		        m_objDataValueVector.clear();
		        m_objDataValueVector = null;
		        m_objDataValueVector = new Vector(0);


		        return m_objDataValueVector;
		    }

		    // After the first full pass, the series is rebuilt only when the stored vector is
		    // empty, for example after clearAllVector. Otherwise the stored series, kept current
		    // by computeLastTick, is returned unchanged.
		    if (m_bSaveVector || m_objDataValueVector.isEmpty() || m_objDataValueVector == null) {
		      m_objDataValueVector.clear();
		      m_objDataValueVector = null;
		      // Initial capacity is 120% of the tick count, and it grows in steps of 20%. For
		      // example, 100 ticks give a capacity of 120 and an increment of 20.
		      m_objDataValueVector = new Vector(Math.round(objTickVector.size() * 1.2f), Math.round(objTickVector.size() * 0.2f));
		      // running OBV total, starting from zero on every full recompute
		      float nPrevOBV = 0f;
		      
		      int nTickSize   = objTickVector.size();

		      for (int nCount = 0; nCount < nTickSize; nCount++) {
		        // The first tick gets the default placeholder, so that series indexes match tick
		        // indexes.
		        if (nCount == 0)
		          m_objDataValueVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		        else {
		          float nOBV = 0f;
		          float nTempA = 0f;
		          float nTempB = 0f;
		          float nTempC = 0f;
		          float nLTPTemp = objTickVector.elementAt(nCount).m_nLTP;
		          float nVolumeTemp = objTickVector.elementAt(nCount).m_nVolume;
		          float nLTPPrev = objTickVector.elementAt(nCount-1).m_nLTP;
		         
		          // Example: prices 10, 11, 11, 10 with volumes 100, 200, 300, 400 give the
		          // default value, then 200, 200 and -200.
		          if (nLTPTemp > nLTPPrev)
		            nOBV = nPrevOBV + nVolumeTemp;
		          if (nLTPTemp < nLTPPrev)
		            nOBV = nPrevOBV - nVolumeTemp;

		          if (nLTPTemp == nLTPPrev)
		            nOBV = nPrevOBV; 
		          // Only the change at the final tick survives the loop; in the example above it
		          // is -400, which computeLastTick relies on.
		          m_nDiffYesterdayOBV = nOBV - nPrevOBV;
		          
		          nPrevOBV = nOBV;
		          m_objDataValueVector.add(new float[]{nOBV});
		        }//else
		      }//for
		      // Seeds computeLastTick with the total at the last tick, -200 in the example.
		      m_nYesterdayOBV = nPrevOBV;
		      m_bSaveVector = false;
		    }
		   
		  
			return m_objDataValueVector;
	   
	  }//computecoordinates
	  
	  /**
		* method to draw the OnBalanceVolume.
		*/
		public void draw(Graphics g, Vector objIndicatorValueVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag) {

			   // Scales against the plotter's global max and min, so m_objPlotter must already be
			   // set.
			   m_objChartGenerator.generateChart(g, objIndicatorValueVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax,								        m_objPlotter.m_nGlobalMin,0,m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor,m_objDownTrendColor,false, m_objLineStyle, m_nPointChartSize);
		}

		/**
		* method to show popup menu to set the attributes of OnBalanceVolume like Color, Dash and Period.
		* @param   objMouseEvent	used to get cursor coordinates to open menu
		* @param  objPlotter    used to store the objects of plotter
		*/
		
		public void showPopMenu(MouseEvent objMouseEvent, Plotter objPlotter){
			// The menu is rebuilt on every right click. The AWT menu has to be attached to the
			// plotter before show when it has no parent yet.
			createPopUpMenu();
			if (m_objPopupMenu != null) {
				if (null == m_objPopupMenu.getParent())
					objPlotter.add(m_objPopupMenu);
				m_objPopupMenu.show(objPlotter, objMouseEvent.getX(), objMouseEvent.getY());
			} else {
				m_objJPopupMenu.show(objPlotter, objMouseEvent.getX(), objMouseEvent.getY());
			}
			// Remembers the plotter that later configuration, drawing and value lookups act on.
			m_objPlotter = objPlotter;

		}

		/**
		* method to perform the corresponding action to the selected menu
		*/

		public void actionPerformed(ActionEvent objActionEvent){
			// The config frame opens only for the configure command; setPopUpAction below runs for
			// every command.
			if (objActionEvent.getActionCommand().equals("ConfigureOnBalanceVolume"))
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
            GeneralMethods.setPopUpAction("ConfigureOnBalanceVolume", m_objMainFrameClass, m_objPlotter, this, objActionEvent);
		}

		/**
		* Method to get the period of the On Balance Volume  Indicator.
		*
		* @return       Period of the OnBalanceVolume Indicator.
		*/
		public synchronized int getPeriod(){
		return m_nOnBalanceVolumePeriod;
		}

		/**
		* Method to get the data value.
		*
		* @param 	nIndex number of value to be returned.
		* @param 	nOffset value of offset to be returned
		* return 	Value of the data according to the index and offset
		*/
		public String valueAt(int nIndex, int nOffset,  int nVisibleCount){
			// The bounds check uses nOffset + nIndex, which is also the position read.
			if (nIndex>=0 && nOffset + nIndex <= m_objDataValueVector.size() - 1){
				// The label is the localized text for the key "OBV", followed by the value
				// formatted with the plotter's number format. nVisibleCount is not used.
				return m_objMainFrameClass.getStringToCorrespondingKey(toString()) + ":"
				+ m_objPlotter.m_objNumberFormat.format((m_objDataValueVector.get(nOffset + nIndex))[0]);
			}else{
			return "";
			}
		}
		
		/**
		* Generic names are not used by this indicator.
		*
		* @param 	nCount number of element of the array
		* return 	null
		*/
		
		public String[] getArray(int nCount){

		return null;
		}



		/**
		* save the configuration string of the indicator to be saved for the template based on the following format.
		* configuration string includes class name, width, dash0, dash1, colors, chart type, panel height, visibility and point size.
		*/
		public String saveConfigurationString() {

		// Output looks like "@#|" plus the class name and then width, dash0, dash1, up color, down
		// color, chart type, panel weight, visibility and point size, all joined by '|'.
		// loadTemplateObject reads them back in this order.
		String szOnBalanceVolume = "";
		String szUpTrendColor, szDownTrendColor, szDash0, szDash1, szWidth, szChartType, szWeight, szShowHide, szPointSize;
		szWidth = String.valueOf(m_nLineWidth);
		szDash0 = String.valueOf(m_objDashPattern[0]);
		szDash1 = String.valueOf(m_objDashPattern[1]);
		szUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		szDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		szChartType = String.valueOf(m_nChartTemplateType);
		// Panel weight is the plotter height as a percentage of the center panel height. For
		// example, 150 of 600 pixels gives 25.0.
		szWeight = String.valueOf(100.0f * ((float)m_objPlotter.getHeight() / (float) m_objMainFrameClass.m_objCenterPanel
				.getHeight()));
		szShowHide = String.valueOf(m_objPlotter.getHideUnhideIndicatorOnOff());
		szPointSize = String.valueOf(m_nPointChartSize);
		 return szOnBalanceVolume = "@#|" + getClass().getName() + "|" + szWidth +"|" + szDash0 +"|" + szDash1+"|" + szUpTrendColor+"|" +                   szDownTrendColor+"|" + szChartType+"|" + szWeight+"|" + szShowHide + "|" + szPointSize;
		
		}
		
		
		/**
		 * Restores the indicator from a template string, adds a plotter for it to the frame, and
		 * then loads any tools and indicators that follow it in the same string.
		 */
		public void loadTemplateObject(String indicatorSaveString, TGraph mainFrameClass) {

		    
		    m_objMainFrameClass = mainFrameClass;
		   
		    // The first '#' token is kept in indicatorTypeStr; for a string written by
		    // saveConfigurationString it is "@". It later decides whether tool entries load.
		    StringTokenizer stTemplates = new StringTokenizer(indicatorSaveString, "#");
		    String indicatorTypeStr = stTemplates.nextToken();

		    String tempIndicatorData = stTemplates.nextToken();
		    StringTokenizer stforConfigIndicatorsData = new StringTokenizer(tempIndicatorData, "|"); 
		    // Skips the class-name field; the values that follow are read in the order
		    // saveConfigurationString writes them.
		    stforConfigIndicatorsData.nextToken();
		    
		    m_nLineWidth = Float.parseFloat(stforConfigIndicatorsData.nextToken());
			
			m_objDashPattern = new float[2];
			m_objDashPattern[0] = Float.parseFloat(stforConfigIndicatorsData.nextToken());
            m_objDashPattern[1] = Float.parseFloat(stforConfigIndicatorsData.nextToken());
			m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
			
			String colorUpString = 	stforConfigIndicatorsData.nextToken();
			String colorDownString = stforConfigIndicatorsData.nextToken();
			// Chart type and panel height are optional trailing fields. They default to LINE_CHART
			// and -1 when the string ends earlier.
			if (stforConfigIndicatorsData.hasMoreTokens()) {
                m_nChartTemplateType = Integer.parseInt(stforConfigIndicatorsData.nextToken());
            } else {
                m_nChartTemplateType = ChartConstants.LINE_CHART;
            }
		    
		    float indicatorPanelHeight = -1;
		 
		    
		    if(stforConfigIndicatorsData.hasMoreTokens()){
		        indicatorPanelHeight  = Float.parseFloat(stforConfigIndicatorsData.nextToken());
		    }
		    m_objUpTrendColor = GeneralMethods.getColorFromString(colorUpString);
	        m_objDownTrendColor = GeneralMethods.getColorFromString(colorDownString);  
		    m_nOnBalanceVolumeType = 1;
		    createPopUpMenu();	
		   
		    // The indicator must be registered with the frame before addPlotter, and the new
		    // plotter is taken as the last element of the frame's plotter vector.
		    mainFrameClass.m_objNewPlotterIndicatorVector.add(this);
		    mainFrameClass.addPlotter(this, indicatorPanelHeight);
		    Plotter newPlotter = mainFrameClass.m_objNewPlotterVector.lastElement();
		    newPlotter.setConfigFrame(this);
		    
		    // Visibility and point size are read only after the plotter exists, because visibility
		    // is set on that plotter.
		    if (stforConfigIndicatorsData.hasMoreTokens()) {
		        newPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(stforConfigIndicatorsData.nextToken()));
		    }
		    if(stforConfigIndicatorsData.hasMoreTokens()){
		        m_nPointChartSize  = Integer.parseInt(stforConfigIndicatorsData.nextToken());
		    }
		    // Each further '#' token describes one object. Its first '|' field is a numeric type
		    // and its second field is a class name inside package Chart, created by reflection.
		    while (stTemplates.hasMoreTokens()) {
		        String newPlotterDataToLoad = stTemplates.nextToken();
		        
		        StringTokenizer st = new StringTokenizer(newPlotterDataToLoad, "|");
		        String nTokenType = st.nextToken(); // Label for Type
		        int iTokenType = Integer.parseInt(nTokenType);
		        // Type 3 entries are tools. They load only when the first token equals "true"; a
		        // failure is printed and loading continues with the next entry.
		        if (iTokenType == 3) {
		            String dTypeAfterInidcator = String.valueOf(indicatorTypeStr);
		            if (dTypeAfterInidcator.equals("true")) {
		                String Dnew = st.nextToken();
		            
		                try {
		                    Tools nObject1 = (Tools) Class.forName("Chart." + Dnew).newInstance();
		                    nObject1.loadTemplateObject(newPlotterDataToLoad, mainFrameClass);
		                    newPlotter.m_objToolsTickListVector.addElement(nObject1);
		                   
		                } catch (Exception oException) {
		                    oException.printStackTrace();
		                }
		            }
		        } else {
		            String nDNew = st.nextToken();
		            try {
		                // Any other type is loaded as an indicator, added to the new plotter's
		                // list, and registered with the plotter's config frame under its class
		                // name. The config record gets a clone of the plotter's list as it stands
		                // after this addition.
		                Indicator nObject1 = (Indicator) Class.forName("Chart." + nDNew).newInstance(); //Loading all the indicators into nObject1.
		                nObject1.loadTemplateObject(newPlotterDataToLoad, mainFrameClass);
		                newPlotter.m_objIndicatorConfigListVector.add(nObject1);
		                GeneralConfigFrameInterface indicatorObj = (GeneralConfigFrameInterface) newPlotter.m_objIndicatorConfigListVector.elementAt(newPlotter.m_objIndicatorConfigListVector.size() - 1);
		                String keyvalue = indicatorObj.getIndicatorClassName();
		                GeneralConfigFrameClass m_objGeneralConfigFrameClass = new GeneralConfigFrameClass();
		                m_objGeneralConfigFrameClass.m_objIndicator = indicatorObj;
		                m_objGeneralConfigFrameClass.m_objPlotter = newPlotter;
		                m_objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) newPlotter.m_objIndicatorConfigListVector.clone();
		                newPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(keyvalue, m_objGeneralConfigFrameClass);
		                if (indicatorObj instanceof Indicator) {
		                    ((Indicator) indicatorObj).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
		                }
		            } catch (Exception ex) { 
		                ex.printStackTrace();
		            }
		        }
		    }
		    // this is done to draw the indicators
		    // aftering loading from the storage.
		    setIndicatorStroke(newPlotter);
		}
		
		/**
		* show config frame on right click of mouse with the indicator menu configuration attributes
		*/
		public void setGeneralConfigPanel(Plotter m_Plotter) {
			m_objPlotter = m_Plotter;
		}
		
		/**
		* Method to set line width and dash style to the selected indicator.
		*
		* @param 	nWidth Width of the indicator.
		* @param 	nDashPattern Dash style of the indicator.
		*/
		public void setWidthAndStyle(float nWidth, float[] nDashPattern){
			// Stores the caller's array itself and rebuilds the stroke. This needs m_objPlotter
			// set for the repaint.
			m_nLineWidth = nWidth;
			m_objDashPattern = nDashPattern;
			m_objLineStyle=new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, nDashPattern, 0.0f);
			m_objPlotter.setCheckRepaint(1);
			m_objPlotter.repaint();
		}

		/**
		* Method to get line width.
		* @return 	Width of the indicator.
		*/

		public float getWidth(){
			return m_nLineWidth;
		}

		/*
		* Method to get the dash style.
		* @return 	Dash style of the indicator.
		*/

		public float[] getDashPattern(){
			return m_objDashPattern;
		}

		
		/**
		* The period of the On Balance Volume Indicator is not configurable; does nothing.
		*/
		public void setPeriod(float[] nPeriod, int nCount){
			
		}
		
		/**
		* set the color of the On Balance Volume  Indicator.
		* @param      setColor         Up and Down trend color of the  Indicator.
		*/
		public void setColor(Color[] setColor, int mainLineColorIndex){
			// Index 0 is the uptrend color and index 1 the downtrend color; mainLineColorIndex is
			// not used.
			m_objUpTrendColor=setColor[0];
			m_objDownTrendColor = setColor[1];
			m_objPlotter.start();
		}
		
		public int getChartType(){
			return m_nChartTemplateType;
		}

		public int getYAxisData(){
			 return m_nYAxisData;
		}

		/**
		 * Operation 0 changes the chart type and rebuilds the config frame. Operation 1 creates
		 * the price indicator whose hash key is the string form of nMethodType, ignoring 0.
		 * Operation 9 sets the point size. Other operations do nothing.
		 */
		public void setMethodType(int nMethodType, int nOperation){
			if(nOperation==0){   
				m_nChartTemplateType = GeneralMethods.setChartType(nMethodType);
				GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
				m_objPlotter.start();
			}
			else if(nOperation==1){ 
				if (nMethodType == 0)
				return ;
				m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nMethodType))),
						m_objPlotter);
			}
			else if (nOperation == 9) {
                // Point size is 2n + 2, so selection 0 gives 2 and selection 3 gives 8.
                m_nPointChartSize = nMethodType + nMethodType + 2;
                m_objPlotter.start();
            }
			
		}

		public String getComponentsList(){
			// Converts the stored chart type to its position in the six-name list below, which is
			// sent as the selected index.
			int nIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
			String szIndexOHLCList = "Line"+ "~"+"Histogram"+ "~"+"Mountain"+ "~"+"Points"+ "~"+"Invisible"+ "~" +  "Histogram Line";
			// Reloading the SetDefault flag here refreshes getCheckFlag's answer each time the
			// component list is built.
			m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" +"SetDefault", String
					.valueOf(false)));
			String szIndicators = "";
			// Reads hash keys "0" up to size - 1 in order, with '~' after each name, so the list
			// ends with '~'.
			for (int nCount = 0; nCount < m_objMainFrameClass.m_objPriceIndicatorHash.size(); nCount++) {
				szIndicators += m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nCount)) + "~";
			}

			String szComponentsList= GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
			// Appends entries to the style part from styleWidthHideAndShow, each starting with
			// "#|" and a numeric code. The entries are a ChartType label, the chart type list with
			// its selected index, an ApplyIndicators label, and the indicator list.
			return szComponentsList+= "#|" + "5001"               + "|"+    
			m_objMainFrameClass.getStringToCorrespondingKey("ChartType")
					+ "#|" + "5004"                         + "|" + 
					"0"                                     + "|" + 
					"0"                                     + "|" + 
					szIndexOHLCList                         + "|" + 
					String.valueOf(nIndex)                  	                                                  ////Index of list
					+ "#|" + "5001"             
					+"|"+
					m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")
					+"#|"
					+"5004"
					+"|"
					+"3"
					+"|"
					+"1"                  
					+"|"
					+szIndicators  ////List of Items
					+"|"
					+"0";// Values
		} 
		
		
		public void deleteIndicator(){
			m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
		} 

		public Color[] getIndicatorsColor(){
			// Fills slots 0 and 1 of the same five-slot array on every call, so callers share one
			// array.
			m_objColor[0] = m_objUpTrendColor;
			m_objColor[1] = m_objDownTrendColor;
			return m_objColor;
		}

		public String getIndicatorClassName(){
			return "OnBalanceVolume";
		}
		
		public void setIndicatorName(String szName) {
	    }

		public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objInterface){
		}
		 public void createHorizontalLine(){
		        // Adds a horizontal line at price 0 to the current plotter. The config record
		        // holds the plotter's own list rather than a copy.
		        HorizontalLine horizontalLineObj = new HorizontalLine(m_objMainFrameClass); 
		        horizontalLineObj.setHorizontalLinePriceValue(0);
		        m_objPlotter.m_objIndicatorConfigListVector.addElement(horizontalLineObj);
		        GeneralConfigFrameClass gcfObj = new GeneralConfigFrameClass();
		        gcfObj.m_objIndicator = horizontalLineObj;
		        gcfObj.m_objPlotter = m_objPlotter;
		        gcfObj.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
		        m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("HorizontalLine", gcfObj);	
		        
		       
		 }
		 
		 public Vector getIndicatorVector() {
			    return m_objDataValueVector;
		 }    
		 
		
		  public Vector getNewPlotterIndicatorVector() {
			    return m_objDataValueVector;
		 } 
		  public void computeCoordinates(Graphics g, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType,Vector<Tick> objTicks) {
			    
			  
		 }

		 public void setIndicatorMaxMinValue(float nMin,float nMax){
			   
		 }

		 public float getIndicatorMax(){
			 return 0;
		 }

		 public float getIndicatorMin(){
			 return 0;
		 }

		 public float getNearestLocation(int nIndex,float nNeareastPrice){
			 // Returns the series value one position before nIndex; nNeareastPrice is not used.
			 return ((m_objDataValueVector.get(nIndex - 1))[0]);
		 }
		 
		 public String[] getOperandNamesList(){

			 String[] szOperandNames = {             
					 toString()};
			 return szOperandNames;
		 }
		 public int[] getOperandDataIndexsList(){
			 int[] nDataIndex = {0};
			 return nDataIndex;
		 }
		 
		 public float getValue(int nCount, int nDataIndex){
		    	
			 // Indexes outside the series return the default Y value instead of throwing.
			 if (nCount>=0 && nCount <= m_objDataValueVector.size() - 1){
		    		return (m_objDataValueVector.elementAt(nCount))[nDataIndex];
		    	} else
		    	return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		    	  
		    }
		 public int getCount() {
	   		  int nCount=0;

	   		  return nCount;
	   	}



		   public String getIndicatorName() {
			   return toString();


		   }
		   
		   public String getIndicatorString() {
			    
			   String szIndicators = "";
			   for (int nCount = 0; nCount < m_objMainFrameClass.m_objPriceIndicatorHash.size(); nCount++) {
				   szIndicators += m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nCount)) + "~";
			   }
			   return szIndicators ;
		   }
		   
		 public float getValue(int index, int dataindex, int startIndex, int visibleCount) {

				// The bounds check uses startIndex + index, which is also the position read.
				if (index >= 0 && startIndex +index <= m_objDataValueVector.size() - 1) {
					return (m_objDataValueVector.get(startIndex + index))[dataindex];
				} else
					return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		    }
		 public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame){
		        
		    }
		    
		   public GeneralConfigFrameInterface getMainIndicator(){
		    	return this;
		  }
		   
		   public void clearAllVector(){
			   
			   // Emptying the data vector makes the next computeCoordinates call rebuild the whole
			   // series.
			   m_objOnBalanceVolumeVector.clear();
			   m_objDataValueVector.clear(); 
			   
		   }
		   public float[] getPeriodArray() {
		    	return null;
		    	
		    }
		   public void setCheckFlag(boolean bCheckuncheckstatus, int nMethod) {
		       // Only method code 100 acts. It stores the flag and passes the ten setting names
		       // with their values to writeAndremovProperties under the "OBV" prefix.
		       if (nMethod == 100) {
		            m_bDefaultValues = bCheckuncheckstatus;
		            // Names and values are matched by position, so both arrays must keep the same
		            // order and length.
		            String str[] = { "Uptrend Color","Downtrend Color", "Width", "Dash0", "Dash1", "Period", "Indicator Type",	"Chart Type", "SetDefault", "Point Size"};
		            Object obj[] = { m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0],m_objDashPattern[1], m_nOnBalanceVolumePeriod, m_nOnBalanceVolumeType, m_nChartTemplateType, m_bDefaultValues, m_nPointChartSize, };
		            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, str, obj, toString());
		        }
		    }
		   
		   public boolean getCheckFlag(int nCount) {
					return m_bDefaultValues;
			}
		   public int getChartTemplateType() {
			    return m_nChartTemplateType;
			}

	    public void setPreviousChartTemplateType(int ctType) {
	      
	    }

	    public int getPreviousChartTemplateType() {
	    	return 0;
        
	    }
	    
	    public float getValueForPivotpointIntraDay(int nCount, int nDataIndex) {

	    	return 0.0f;
	    	
	    }


}
