package Chart;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Chart panel that switches between the normal price view and the Asian views (Renko, Kagi, Point
 * and Figure, Three Line Break, Range Bar) by swapping plotters in the center panel and rebuilding
 * the menu bar.
 */
public final class TGraph extends JPanel implements ActionListener, AdjustmentListener {

    protected Vector<Tick> m_objData;
    public MenuPanel m_objMenuPanel;

    protected JPanel m_objCenterPanel;
  
    public JPanel m_objConfigurationButtonPanel;
    public JPanel m_objZoomPanel;
    protected ToolBarPanel m_objToolBarPanel;
    protected boolean m_bShowMenusAndToolBar = false;
    
    public Vector<Indicator> m_objNewPlotterIndicatorVector = new Vector<Indicator>();
    public Vector<Plotter> m_objNewPlotterVector = new Vector<Plotter>();
    
    public ChartSetting m_objChartSetting;
    
    private boolean m_bCheckWhetherMaximized = false;
    
    protected int m_nStartIndex = 0;
    protected int m_nEndIndex = 0;
    

    // TreeBoard Probacktest Creation
    protected ProBacktestCreation m_objProBacktestCreation;
  
   
    private CProbackTestClass m_objCProbackTestClass;

    protected Boolean m_bCheckIfWebForSwingComponents = true;

    protected boolean m_bAddToolsModule = true;
    protected ChartTypes m_objChartTypes;
    public short m_nChartType;
    protected String m_strVersion;
    
    public boolean m_bAsianChartFlag = false;
    /**
     * Holds the data for the Asian view. While the Asian view is shown, the visible range runs
     * from 0 to the size of this vector, not of m_objData.
     */
    protected Vector<Tick> m_objAsianChartDateVector = new Vector<Tick>(0);
    protected Indicator m_objAsianNewPlotterIndicator = null;
    protected Plotter m_objAsianPlotter = null;

    private Plotter m_objMaximizePlotter = null;

    /**
     * Chart type used for the Asian button label and action command; it starts as Renko.
     */
    private String m_strAsianChartType = "Renko";

    private JButton m_objBackTest;
	/**
	 * Saved indicator configuration for the Asian plotter, reapplied when the view is rebuilt. An
	 * empty string means nothing is saved, and it is compared by reference, so only the literal ""
	 * counts as empty.
	 */
	protected String m_strJapaneseString = "";

	protected boolean m_bJapaneseTemplate = false;

	/**
	 * Tracks progress through a PowerTradeUp, PowerTrade, PowerTradeDown sequence: 1, 2 and 3 mark
	 * each step and 0 means no group is open.
	 */
	private int m_nCurrentPowerTradeCount = 0;
	private Class m_objGeneralIndicatorContainer;
	private IndicatorContainer m_objContainer;


	/**
	 * Rebuilds the menu bar for the Asian view. The user's current selections are read from the
	 * old MenuPanel before it is replaced, because the new instance starts from its defaults.
	 */
	public void createUIForAsianChart() {
		
        resetToolDrawing();
        m_objChartSetting.setEnableAndDisableComponents(false);
        m_objChartSetting.m_objHideYAxisValueCheckBox.setEnabled(true);
        m_objChartSetting.m_objValuesOnYAxisCheckBox.setEnabled(true);
        
        m_bAsianChartFlag = true;
        
        if(m_objAsianNewPlotterIndicator != null)
        	m_objAsianNewPlotterIndicator.clearAllVector();
        
        if(m_bAddToolsModule && !m_bShowMenusAndToolBar)
        	remove(m_objToolBarPanel);
        
        String m_strXAxisCustomDays;
        String m_strCustomDays;
        
        String m_strFirstTypeOfData = m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand();
	    String m_strSecondTypeOfData = m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand();
		int m_nCustomDaysForMinutes = m_objMenuPanel.m_nCustomDaysForMinutes;
		int m_nCustomDaysFor1And2Hour = m_objMenuPanel.m_nCustomDaysFor1And2Hour;
		int m_nCustomDaysFor3And4Hour = m_objMenuPanel.m_nCustomDaysFor3And4Hour;
		int m_nCustomYears = m_objMenuPanel.m_nCustomYears;		
		// The X period values are saved here and written back after initialize(), so the new panel
		// keeps the periods the user chose.
		int tempChartValTicks = m_objMenuPanel.m_objChartTypeHashTable.get("XTicks").m_nChartPeriod;
		int tempChartValDays = m_objMenuPanel.m_objChartTypeHashTable.get("XDays").m_nChartPeriod;
		int tempChartValMin = m_objMenuPanel.m_objChartTypeHashTable.get("XMinute").m_nChartPeriod;
		String str = "";
		
		if(m_nChartType != 10002 ){
			// This is a reference comparison, so it only matches when m_strVersion holds the same
			// String instance as these literals.
			if ( m_strVersion == "Adv#" || m_strVersion == "ALRT_DISBLD_Adv#")
				// Removing Probacktest Button
				m_objConfigurationButtonPanel.remove(m_objBackTest);
		}
		if(m_bCheckIfWebForSwingComponents) {
			  m_strXAxisCustomDays = m_objMenuPanel.m_objXValueTextField.getText();
	  	}
		else {
			  m_strXAxisCustomDays = m_objMenuPanel.m_objXValueJTextField.getText();
		}
		
		String m_strCustomByText= "";		
		
		if(m_bCheckIfWebForSwingComponents) {
			  m_strCustomDays = m_objMenuPanel.m_objCustomDaysTextField.getText();
	  	}
		else {
			if(m_strFirstTypeOfData.equalsIgnoreCase("Yearly"))
				m_strCustomDays = m_objMenuPanel.m_objCustomYearsJTextField.getText();
			else
				m_strCustomDays = m_objMenuPanel.m_objCustomDaysJTextField.getText();
			}
   
       // The old panel has to come off the container before the new one is added at "First", or
       // both would be shown.
       remove(m_objMenuPanel);
       m_objMenuPanel = new MenuPanel();
       
       m_objMenuPanel.setLayout(new BoxLayout(m_objMenuPanel, BoxLayout.X_AXIS));

       m_objMenuPanel.setPreferredSize(new Dimension(getWidth(), 18));
       m_objMenuPanel.initialize(this, m_bCheckIfWebForSwingComponents);
       m_objMenuPanel.setBackground(Color.WHITE);
        // initialize() may add its own children. These are cleared so that only the controls added
        // below, in this order, appear on the bar.
        m_objMenuPanel.removeAll();

        ChartTypeHashElements objCTHE = m_objMenuPanel.m_objChartTypeHashTable.get(m_strFirstTypeOfData);
        if(m_bCheckIfWebForSwingComponents) {
        	m_objMenuPanel.m_objInSwing.popUPMenuCreation(objCTHE);
        }
		else {
			m_objMenuPanel.m_objInAWT.popUPMenuCreation(objCTHE);
		}
        
        m_objMenuPanel.setCustomDays(m_nCustomDaysForMinutes,m_nCustomDaysFor1And2Hour,m_nCustomDaysFor3And4Hour,m_nCustomYears);
      
        if (m_objChartTypes != null && m_objChartTypes.m_bXFlag) {
    		if(m_bCheckIfWebForSwingComponents) {
    			m_objMenuPanel.m_objXValueTextField.setText(m_strXAxisCustomDays);
    			((MenuPanel) m_objMenuPanel).add(m_objMenuPanel.m_objXValueTextField);
    	  	}
    		else {
    			m_objMenuPanel.m_objXValueJTextField.setText(m_strXAxisCustomDays);
    			((MenuPanel) m_objMenuPanel).add(m_objMenuPanel.m_objXValueJTextField);
    		}
        }
        
	
		m_objMenuPanel.m_objTypeOfDataFirstButton.setText(getStringToCorrespondingKey(m_strFirstTypeOfData));  
		m_objMenuPanel.m_objTypeOfDataFirstButton.setActionCommand(m_strFirstTypeOfData);
		m_objMenuPanel.add(m_objMenuPanel.m_objTypeOfDataFirstButton);
		
		// The custom days or years field is shown only when one of the two type buttons is set to
		// Custom. In the AWT path, Yearly uses the years field instead of the days field.
		if (m_strSecondTypeOfData.equalsIgnoreCase("Custom") || m_strFirstTypeOfData.equalsIgnoreCase("Custom")) {
			if(m_bCheckIfWebForSwingComponents) {
				m_objMenuPanel.m_objCustomDaysTextField.setText(m_strCustomDays);
				((MenuPanel) m_objMenuPanel).add(m_objMenuPanel.m_objCustomDaysTextField);
				m_objMenuPanel.m_objInSwing.m_bCustomDaysFlag = true;
		  	}
			else {
				if(m_strFirstTypeOfData.equalsIgnoreCase("Yearly")){
				m_objMenuPanel.m_objCustomYearsJTextField.setText(m_strCustomDays);
				((MenuPanel) m_objMenuPanel).add(m_objMenuPanel.m_objCustomYearsJTextField);
				m_objMenuPanel.m_objInAWT.m_bCustomYearsFlag = true;
				}
				else
				{
					m_objMenuPanel.m_objCustomDaysJTextField.setText(m_strCustomDays);
					((MenuPanel) m_objMenuPanel).add(m_objMenuPanel.m_objCustomDaysJTextField);
					m_objMenuPanel.m_objInAWT.m_bCustomDaysFlag = true;
					}
			}
		}
		
		m_objMenuPanel.m_objTypeOfDataSecondButton.setText(getStringToCorrespondingKey(m_strSecondTypeOfData));  
		m_objMenuPanel.m_objTypeOfDataSecondButton.setActionCommand(m_strSecondTypeOfData);
		m_objMenuPanel.add(m_objMenuPanel.m_objTypeOfDataSecondButton);
		m_objMenuPanel.m_objAsianChartButton.setText(getStringToCorrespondingKey(m_strAsianChartType));
		m_objMenuPanel.m_objAsianChartButton.setActionCommand(m_strAsianChartType);
		m_objMenuPanel.add(m_objMenuPanel.m_objAsianChartButton);
		m_objMenuPanel.add(m_objMenuPanel.m_objPriceIndicatorsButton);
		m_objMenuPanel.m_objOptionsButton.setText(getStringToCorrespondingKey(m_objMenuPanel.m_objOptionsButton.getActionCommand()));
		m_objMenuPanel.add(m_objMenuPanel.m_objOptionsButton);
    	
        m_objMenuPanel.add(Box.createHorizontalGlue());
       
        m_objMenuPanel.add(m_objMenuPanel.m_objActiveLabel);
        m_objMenuPanel.changeLoadingImage(false);
        
        // Write back the periods captured before the panel was rebuilt.
        m_objMenuPanel.m_objChartTypeHashTable.get("XTicks").m_nChartPeriod = tempChartValTicks;
		m_objMenuPanel.m_objChartTypeHashTable.get("XDays").m_nChartPeriod = tempChartValDays;
		m_objMenuPanel.m_objChartTypeHashTable.get("XMinute").m_nChartPeriod = tempChartValMin;
       
		add(m_objMenuPanel, "First");
      	
		// The tool bar is removed only once, because this flag stops a second call from trying
		// again.
		m_bAddToolsModule = false;
		
		 m_objZoomPanel.removeAll();
         setZoomPanel(m_objZoomPanel);
      validate();

    
    }
	
	  /**
	   * Switches to the Asian view. It does nothing if that view is already active. Offset and
	   * maximize state are reset first so that the new plotter lays out at full range.
	   */
	  private void setAsianChart() {
		  	int i; 
		   
		   setOffset(0);
			
			if(m_bAsianChartFlag)
				return;
			
			if(m_bCheckWhetherMaximized)
			{
				if(m_objMaximizePlotter!=null)
				{
					m_objMaximizePlotter.m_objMinMaxButtonpanel.restoreMinMaxButtonPanel();
					m_objMaximizePlotter = null;
					m_bCheckWhetherMaximized = false;
				}
			}
			

			if (m_objProBacktestCreation.m_objCProbackTestClass!=null){
		 		m_objProBacktestCreation.m_objCProbackTestClass.m_objCapitalManagementUI.disposeDetailedReport();
		    }
			
			// The UI is rebuilt before the plotters are swapped, and that call sets
			// m_bAsianChartFlag, so any later call returns early.
			createUIForAsianChart();
			
			Plotter objPlotter = null;
			// Every config frame is hidden. objPlotter is left pointing at the last plotter, and
			// its height is used below for sizing.
			for (i = 0; i < m_objNewPlotterVector.size(); i++) {
				objPlotter = (Plotter) m_objNewPlotterVector.elementAt(i);
                objPlotter.m_objGeneralizeConfigFrame.setVisible(false);
          }
        
        //create Asian Chart
		m_objCenterPanel.removeAll();
		
	
        // There are three cases. The first time, with an indicator, a new plotter is created. On
        // later visits the cached plotter is re-added and its coordinates are recomputed over all
        // of m_objData. With no indicator, Renko studies are created.
        if (m_objAsianPlotter == null && m_objAsianNewPlotterIndicator != null) {
            m_objNewPlotterIndicatorVector.add(m_objAsianNewPlotterIndicator);
            
            float plotterPercent = -1f;
            
            if(objPlotter!=null)
            	plotterPercent = (float)((float)objPlotter.getHeight()/(float)m_objCenterPanel.getHeight()*100);
            
            addPlotter(m_objAsianNewPlotterIndicator, plotterPercent);
            
            m_objAsianPlotter = (Plotter) m_objNewPlotterVector.lastElement();
            ((Plotter) m_objNewPlotterVector.lastElement()).setConfigFrame(((GeneralConfigFrameInterface) m_objAsianNewPlotterIndicator));
            
        } else if(m_objAsianNewPlotterIndicator != null){
        	
        	m_objAsianNewPlotterIndicator.createSupportIndicators(m_objAsianPlotter.m_objGeneralizeConfigFrame);
            m_objCenterPanel.add(m_objAsianPlotter);
            m_objCenterPanel.validate();

            m_objNewPlotterIndicatorVector.add(m_objAsianNewPlotterIndicator);
            m_objNewPlotterVector.add(m_objAsianPlotter);
            
            m_objAsianPlotter.m_objDataVector = m_objAsianNewPlotterIndicator.computeCoordinates(m_objData, m_objAsianPlotter.m_objChartPlotArea.getWidth(),
            		m_objAsianPlotter.m_objChartPlotArea.getHeight(), 0, m_objData.size(), m_objAsianNewPlotterIndicator.getPeriod(), m_objAsianPlotter.m_nPx,
            		m_objAsianPlotter.m_nPy);
        }
        else{
        	disposeProbackTestCreattion();
        	createStudies("Renko");
        }
        
        // The cached Asian indicator and plotter are kept pointing at the last elements, whichever
        // branch above ran.
        m_objAsianNewPlotterIndicator = (Indicator) m_objNewPlotterIndicatorVector.lastElement();
        m_objAsianPlotter = (Plotter) m_objNewPlotterVector.lastElement();

			m_nEndIndex = m_objAsianChartDateVector.size();
			m_nStartIndex = 0;
			m_objAsianPlotter.m_bGlobalMinAndMaxChangedAfterDragOnYAxis = false;
	        
			 if (m_objAsianNewPlotterIndicator != null) {
		        	
		            m_objMenuPanel.m_objAsianChartButton.setText(getStringToCorrespondingKey(m_strAsianChartType));
		    		m_objMenuPanel.m_objAsianChartButton.setActionCommand(m_strAsianChartType);

		        }
			 m_objAsianPlotter.m_objYAxis.m_objFont = new Font("TimesNewRoman", Font.PLAIN, m_objChartSetting.getYAxisFontSelectedValue());
			//add indicators
			if(m_strJapaneseString == "")
			{
				Plotter objPlotterT = (Plotter) m_objNewPlotterVector.lastElement();
				int nSize = objPlotterT.m_objIndicatorConfigListVector.size();
				if (nSize > 0) {
					for (i = 0; i < nSize; i++) {
						Indicator objPriceIndicators = (Indicator) objPlotterT.m_objIndicatorConfigListVector.elementAt(i);
						m_strJapaneseString += objPriceIndicators.saveConfigurationString();
					}
					m_strJapaneseString = m_strJapaneseString.replace("Chart.","");
				}
			}
			
			
			// Saved indicators replace any that are already on the plotter, so loading the same
			// template twice does not duplicate them.
			if(m_strJapaneseString != "")
			{
				m_objAsianPlotter.deleteAllIndicators();
				m_objAsianPlotter.m_objGeneralizeConfigFrame.setVisible(false); 
				setIndicatorForAsianChart(m_strJapaneseString);
				
			}
			
			// With no overlay indicators, the y range is taken from the chart indicator itself.
			if (m_objAsianPlotter.m_objIndicatorConfigListVector.size() <= 0)
				 m_objAsianPlotter.setIndicatorMaxMin(m_objAsianNewPlotterIndicator);
    		
	        scroll_Value_Update(true);
	}
	  
	/**
	 * Changes which Asian chart type is shown. The overlay indicators from the current Asian
	 * plotter, or else the saved string, are captured before the plotter is discarded, and then
	 * applied to the new one.
	 */
	private void setAsianChartType(String m_strChartType){
		
        createUIForAsianChart();
		String str = "";
		Plotter objPlotter = (Plotter) m_objNewPlotterVector.lastElement();
		
		if(objPlotter.m_objIndicatorObject instanceof Renko || objPlotter.m_objIndicatorObject instanceof Kagi
			|| objPlotter.m_objIndicatorObject instanceof PointAndFigure || objPlotter.m_objIndicatorObject instanceof ThreeLineBreak
			|| objPlotter.m_objIndicatorObject instanceof RangeBar) {
			int nSize = objPlotter.m_objIndicatorConfigListVector.size();
			if (nSize > 0) {
				for (int i = 0; i < nSize; i++) {
					Indicator objPriceIndicators = (Indicator) objPlotter.m_objIndicatorConfigListVector.elementAt(i);
					str += objPriceIndicators.saveConfigurationString();
				}
				str = str.replace("Chart.","");
			}
		}
		else if(m_strJapaneseString != "")
			str = m_strJapaneseString;
		else if( m_objAsianNewPlotterIndicator != null )
		{
			int nSize = m_objAsianPlotter.m_objIndicatorConfigListVector.size();
			if (nSize > 0) {
				for (int i = 0; i < nSize; i++) {
					Indicator objPriceIndicators = (Indicator) m_objAsianPlotter.m_objIndicatorConfigListVector.elementAt(i);
					str += objPriceIndicators.saveConfigurationString();
				}
				str = str.replace("Chart.","");
			}
		}
		
		
		setOffset(0);
		m_bJapaneseTemplate = false;
		int  i;
		for (i = 0; i < m_objNewPlotterVector.size(); i++) {
		 ((Plotter) m_objNewPlotterVector.elementAt(i)).m_objGeneralizeConfigFrame.setVisible(false);
        }
		// Only the Asian pair is removed; the normal plotters stay in the vectors for
		// setNormalChart.
		m_objNewPlotterIndicatorVector.remove(m_objAsianNewPlotterIndicator);
		m_objNewPlotterVector.remove(m_objAsianPlotter);
		m_objCenterPanel.removeAll();
		createStudies(m_strChartType);
		
		m_objCenterPanel.repaint();		
		
		m_objAsianNewPlotterIndicator = (Indicator) m_objNewPlotterIndicatorVector.lastElement();
        m_objAsianPlotter = (Plotter) m_objNewPlotterVector.lastElement();
        
		if(str != "")
		{
			setIndicatorForAsianChart(str);
		}
		
		if(m_objAsianPlotter.m_objIndicatorConfigListVector.size() > 0)
			m_objAsianPlotter.m_objGeneralizeConfigFrame.setVisible(false);
			

		m_nEndIndex = m_objAsianChartDateVector.size();
		m_nStartIndex = 0;
		 
		m_objAsianPlotter.m_bGlobalMinAndMaxChangedAfterDragOnYAxis = false;

        scroll_Value_Update(true);
	}
	
	/**
	 * Parses a configuration string into indicators on the Asian plotter. Entries are separated by
	 * '#', and fields within an entry by '|'. The first field must be an integer and the second is
	 * a class name in the Chart package. If any entry fails, the exception is printed and the
	 * entries after it are skipped; those already added stay.
	 */
	protected synchronized void setIndicatorForAsianChart(String str) {
		
        Indicator objPriceIndicators = null;
      
        StringTokenizer st,st1;
        
        try {
        	st = new StringTokenizer(str, "#");
        	String configString = "";
        	while(st.hasMoreTokens()){
        		configString = st.nextToken();
                st1 = new StringTokenizer(configString, "|");
   
                // This line only checks the format. A non-numeric first field throws and stops the
                // rest of the string.
                Integer.parseInt(st1.nextToken());
                String className = st1.nextToken();
                objPriceIndicators = (Indicator) Class.forName("Chart."+className).newInstance(); 
  
                // PowerTrade parts form one container. The Up part creates it, each part is added
                // to it, and the Down part attaches it to the plotter and resets the count. A
                // group that arrives out of order can add parts to the previous container.
                if( "PowerTradeUp".equalsIgnoreCase(className) || "PowerTrade".equalsIgnoreCase(className) || "PowerTradeDown".equalsIgnoreCase(className)) {
        			if( "PowerTradeUp".equalsIgnoreCase(className))
        				m_nCurrentPowerTradeCount = 1;
        			else if( "PowerTrade".equalsIgnoreCase(className)) {
        				m_nCurrentPowerTradeCount = 2;
        			}
        			else if( "PowerTradeDown".equalsIgnoreCase(className)) {
        				m_nCurrentPowerTradeCount = 3;
        			}
        			
        			if(m_nCurrentPowerTradeCount == 1) {
        				m_objGeneralIndicatorContainer = Class.forName("Chart.PowerTradeContainer");
        				m_objContainer = (IndicatorContainer) m_objGeneralIndicatorContainer.newInstance();
        			}
        			
        			if(m_objContainer != null)
        				m_objContainer.addIndicator(objPriceIndicators);
        			
        			if(m_nCurrentPowerTradeCount == 3){
         				m_objAsianPlotter.m_objIndicatorContainer.add(m_objContainer);
         				m_nCurrentPowerTradeCount = 0;
        			}
        		}
      
                objPriceIndicators.loadTemplateObject(configString,this);
               
                // CompareSecurity is loaded but is not put into the plotter's indicator list or
                // config frame.
                if(!(objPriceIndicators instanceof CompareSecurity)){
                	m_objAsianPlotter.m_objIndicatorConfigListVector.add(objPriceIndicators);
                	
                	GeneralConfigFrameInterface objFrame = (GeneralConfigFrameInterface) m_objAsianPlotter.m_objIndicatorConfigListVector.elementAt(m_objAsianPlotter.m_objIndicatorConfigListVector.size() - 1);
                	String indicatorName = objFrame.getIndicatorClassName();
                	
                	GeneralConfigFrameClass configFactory = new GeneralConfigFrameClass();
                	configFactory.m_objIndicator = objFrame;
                	configFactory.m_objPlotter = m_objAsianPlotter;
                	// The factory gets a snapshot of the list, so indicators added after this one
                	// do not show up in it.
                	configFactory.m_objIndicatorConfigListVector = (Vector<Indicator>) m_objAsianPlotter.m_objIndicatorConfigListVector.clone();
                   
                	m_objAsianPlotter.setIndicatorMaxMin( (Indicator) objFrame);
                	
                	if(!(objPriceIndicators instanceof CandleStickPatternGenrator))
                		m_objAsianPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(indicatorName, configFactory);
                	
                	
                	if(objFrame instanceof Indicator)
                		((Indicator) objFrame).createSupportIndicators(m_objAsianPlotter.m_objGeneralizeConfigFrame);
                }
        	}
        } catch (Exception ex) {
        		ex.printStackTrace();
        }
	}
	  
	  
	/**
	 * Returns to the normal view. It does nothing unless the Asian view is active. Indicators on
	 * the Asian plotter are saved into m_strJapaneseString so they can be restored the next time
	 * the Asian view is opened.
	 */
	private void setNormalChart() {  
		  
		  int i;
		  
		  if(!m_bAsianChartFlag)
				return;

			createUIForNormalChart();
		 
		  generateCapitalManagement(m_objCProbackTestClass, false, false);
		  
		  if(m_objAsianPlotter != null)
			  m_objAsianPlotter.m_objGeneralizeConfigFrame.setVisible(false);
		  
		  m_nStartIndex = 0;
			
		  m_nEndIndex = m_objData.size();
		  
		  m_objCenterPanel.removeAll();
		  Plotter objPlotter = (Plotter) m_objNewPlotterVector.lastElement();
		  // This is cleared first, so a normal plotter being last leaves nothing saved.
		  m_strJapaneseString = "";
		  if(objPlotter.m_objIndicatorObject instanceof Renko || objPlotter.m_objIndicatorObject instanceof Kagi
				|| objPlotter.m_objIndicatorObject instanceof PointAndFigure || objPlotter.m_objIndicatorObject instanceof ThreeLineBreak
				|| objPlotter.m_objIndicatorObject instanceof RangeBar) {
		  
				int nSize = objPlotter.m_objIndicatorConfigListVector.size();
				if (nSize > 0) {
					for (i = 0; i < nSize; i++) {
						Indicator objPriceIndicators = (Indicator) objPlotter.m_objIndicatorConfigListVector.elementAt(i);
						m_strJapaneseString += objPriceIndicators.saveConfigurationString();
					}
					m_strJapaneseString = m_strJapaneseString.replace("Chart.","");
				}
		  }
		  
		  // The Asian plotter is dropped from the vectors but stays cached in m_objAsianPlotter
		  // for reuse.
		  m_objNewPlotterIndicatorVector.remove(m_objAsianNewPlotterIndicator);
		  m_objNewPlotterVector.remove(m_objAsianPlotter);

		  for (i = 0; i < m_objNewPlotterVector.size(); i++) {
	            Plotter objNewPlotToBeAdded = (Plotter) m_objNewPlotterVector.elementAt(i);
	            m_objCenterPanel.add(objNewPlotToBeAdded);
	      }
		  m_objCenterPanel.validate();
	        
	            // The visible range is reset to all of m_objData, and Y-axis drag state is cleared
	            // on every plotter before scrolling is recomputed.
	            m_nEndIndex = m_objData.size();
	            m_nStartIndex = 0;
	            
	            for (i = 0; i < m_objNewPlotterVector.size(); i++) {
	            	Plotter objNewPlotToBeAdded = (Plotter) m_objNewPlotterVector.elementAt(i);
	            	objNewPlotToBeAdded.m_bGlobalMinAndMaxChangedAfterDragOnYAxis = false;
	            }
		  
	        scroll_Value_Update(true);
	  }
	
}
