/*
 * Builds a chart toolbar of drawing-tool buttons over a gradient background, showing a scrollable
 * window of buttons when the panel is too short to hold them all. initialize creates the buttons,
 * and setRoundedButtonProperty configures each one and appends it to m_objToolBarButtonCollection
 * only if its tool key is enabled for the frame's version; the Up and Down scroll buttons are
 * always appended last. fillToolbarPanel then either shows every tool button or shows a run of
 * consecutive tools followed by Up and Down, recording the shown indices in
 * m_objVisibleToolBarButtonIndex. upScroll and downScroll shift that window by one index, and
 * disableOrEnableScrollButtons updates the two scroll buttons' enabled state. initialize must run
 * before the other methods, since they index the collection and call methods on the scroll
 * buttons.
 */
package Chart;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Vector;

import javax.swing.JPanel;

class ToolBarPanel extends JPanel
	{
    /**
     * Tool buttons created in initialize; each is added to the collection only if
     * setRoundedButtonProperty accepts its key, so a field may hold a button that never appears on
     * the panel.
     */
    RoundedJButton m_objLineButton,
                   m_objBuySignalButton,
                   m_objSellSignalButton,
                   m_objFibonacciRetraceButton,
                   m_objFibonacciPriceExtensionToolButton,
                   m_objFibonacciTimeExtensionToolButton,
                   m_objFibonacciChannelToolButton,
                   m_objFibonacciArcButton,
                   m_objFibonacciFanButton,
                   m_objGannFanButton,
                   m_objGannLineButton,
                   m_objPitchFork,
                   m_objLinearRegression,
                   m_objHorizontalLineToolButton,
                   m_objVerticalLineToolButton,
                   m_objTextToolButton,
                   m_objRectangleToolButton,
                   m_objEllipseToolButton,
                   m_objTriangleToolButton,
                   m_objArchToolButton,
                   m_objLinebyAngleToolButton,
                   m_objLinebyPercentageToolButton,
                   m_objLinebyPointToolButton,
                   m_objSpeedLinesToolButton,
                   m_objArrowToolButton,
                   m_objParllelLineToolButton,
                   m_objRayLineToolButton,
                   m_objEquidistantChannelButton,
                   m_objWolfWaveButton,
                   m_objGibbesMedianButton,
                   m_objFibonacciTimeZonesButton,
                   m_objFibonacciRulerButton,
                   m_objGannBoxButton,
                   m_objTironeLevelButton,
                   m_objQuadarntLinesButton,
                   m_objRegressionChannelButton,
                   m_objRaffRegressionChannelButton,
                   m_objStandardDeviationChannelButton,
                   m_objUpScrollButton,
                   m_objDownScrollButton;

    /**
     * Accepted buttons in the order of the setRoundedButtonProperty calls. After initialize
     * completes, the last two entries are the Up and Down scroll buttons, so tool buttons occupy
     * indices 0 to size - 3; the layout and scroll code depend on this arrangement.
     */
    private Vector m_objToolBarButtonCollection = new Vector();
    /**
     * Collection indices of the tool buttons currently shown, ascending and consecutive; only the
     * first and last entries are read, as the window's start and end. When it is empty, upScroll
     * and downScroll do nothing.
     */
    private Vector m_objVisibleToolBarButtonIndex = new Vector();
    /**
     * Chart frame that supplies the version string for the tool check and the tooltip lookup, and
     * receives every button's action events.
     */
    private TGraph m_objMainFameClass;
    /**
     * Set by upScroll and downScroll; while true, fillToolbarPanel rebuilds the window from its
     * current start instead of index 0, so a resize keeps the scroll position.
     */
    private boolean m_bScrolledOnToolBarPanel;
    /**
     * Index of the Down button (collection size minus one), which also equals the number of tool
     * buttons plus one; the Up button sits at this value minus one.
     */
    private int m_nTotalNoOfButtons;
    /**
     * The start colour is painted at the left edge and blends into the end colour at the right
     * edge.
     */
    private Color m_objDefaultStartColor = new Color(198,215,235);
    private Color m_objDefaultEndColor = Color.WHITE;
    
     /**
      * Pattern and range tool buttons; they pass through the same key check and the same
      * collection as the buttons above.
      */
     RoundedJButton m_objXABCDButton,  m_objABCDButton,m_objTriangleHarmonicButton,
                    m_objThreeDrivePatternHarmonicButton,  m_objHeadAndShoulderHarmonicButton,m_objSinePatternHarmonicButton,
                    m_objElliottImpulseWaveHarmonicButton,m_objElliott_TriangleWaveHarmonicButton,m_objElliott_TripleComboWaveHarmonicButton,
                    m_objElliott_CorrectiveWaveHarmonicButton,  m_objElliott_DoubleComboWaveHarmonicButton,m_objTimeCycleHarmonicButton,
                    m_objPriceRangeHarmonicButton,m_objDateRangeHarmonicButton, m_objDateAndPriceRangeHarmonicButton, m_objForeCastHarmonicButton;

    /**
     * Leaves the panel empty; initialize must be called with the chart frame before filling or
     * scrolling.
     */
    public ToolBarPanel()
    	{
    	}
    
    /**
     * The gradient's two points lie on the vertical centre line at x = 0 and x = width, so every
     * row gets the same left-to-right blend.
     */
    protected void paintComponent (Graphics objGraphics)
        {
        super.paintComponent(objGraphics);

        // Paints on a copy so the clip and paint set here do not carry over to the child buttons
        // drawn afterwards; only the copy is disposed.
        Graphics2D oG2 = (Graphics2D) objGraphics.create();

        oG2.clipRect(0, 0, this.getWidth(), this.getHeight());

        oG2.setPaint(new GradientPaint(0, this.getHeight() / 2, m_objDefaultStartColor, this.getWidth(), this.getHeight() / 2, m_objDefaultEndColor));

        oG2.fillRect(0, 0, this.getWidth(), this.getHeight());

        oG2.dispose();
        }
    
    /**
     * Stores the frame and creates every button. Each button's collection index is fixed by the
     * order of the setRoundedButtonProperty calls, not the order of creation, so Up and Down must
     * stay the last two calls. Button widths are taken from the panel's width at the moment this
     * runs.
     */
    protected void initialize(TGraph objMainFameClass)
    	{
        try
        	{
            // Must be set before the first setRoundedButtonProperty call, which reads the version
            // from it and registers it as the action listener.
            m_objMainFameClass = objMainFameClass;

            // Creating a button does not place it anywhere; only setRoundedButtonProperty adds it
            // to the collection.
            m_objLineButton = new RoundedJButton(GeneralMethods.createImageIcon("Segment.png"));

            m_objBuySignalButton = new RoundedJButton(GeneralMethods.createImageIcon("BuySignal.png"));

            m_objSellSignalButton = new RoundedJButton(GeneralMethods.createImageIcon("SellSignal.png"));

            m_objFibonacciRetraceButton = new RoundedJButton(GeneralMethods.createImageIcon("FibonacciRetrace.png"));

            m_objFibonacciArcButton = new RoundedJButton(GeneralMethods.createImageIcon("FibonacciArc.png"));

            m_objFibonacciFanButton = new RoundedJButton(GeneralMethods.createImageIcon("FibonacciFan.png"));

            m_objFibonacciPriceExtensionToolButton = new RoundedJButton(GeneralMethods.createImageIcon("FibonacciPriceExtension.png"));

            m_objFibonacciTimeExtensionToolButton = new RoundedJButton(GeneralMethods.createImageIcon("FibonacciTimeExtension.png"));

            m_objFibonacciTimeZonesButton = new RoundedJButton(GeneralMethods.createImageIcon("FibonacciTimeZones.png"));
            
            m_objFibonacciRulerButton = new RoundedJButton(GeneralMethods.createImageIcon("FibonacciRuler.png"));

            m_objGannFanButton = new RoundedJButton(GeneralMethods.createImageIcon("GannFan.png"));

            m_objGannLineButton = new RoundedJButton(GeneralMethods.createImageIcon("GannLine.png"));

            m_objGannBoxButton = new RoundedJButton(GeneralMethods.createImageIcon("GannBox.png"));

            m_objPitchFork = new RoundedJButton(GeneralMethods.createImageIcon("AndrewsPitchFork.png"));

            m_objLinearRegression = new RoundedJButton(GeneralMethods.createImageIcon("RegressionLine.png"));

            m_objRegressionChannelButton = new RoundedJButton(GeneralMethods.createImageIcon("RegressionChannel.png"));

            m_objRaffRegressionChannelButton = new RoundedJButton(GeneralMethods.createImageIcon("RaffRegressionChannel.png"));

            m_objStandardDeviationChannelButton = new RoundedJButton(GeneralMethods.createImageIcon("StandardDeviationChannel.png"));

            m_objHorizontalLineToolButton = new RoundedJButton(GeneralMethods.createImageIcon("HorizontalLineTool.png"));

            m_objVerticalLineToolButton = new RoundedJButton(GeneralMethods.createImageIcon("VerticalLineTool.png"));

            m_objTextToolButton = new RoundedJButton(GeneralMethods.createImageIcon("TextTool.png"));

            m_objRectangleToolButton = new RoundedJButton(GeneralMethods.createImageIcon("RectangleTool.png"));

            m_objEllipseToolButton = new RoundedJButton(GeneralMethods.createImageIcon("EllipseTool.png"));

            m_objTriangleToolButton = new RoundedJButton(GeneralMethods.createImageIcon("TriangleTool.png"));

            m_objArchToolButton = new RoundedJButton(GeneralMethods.createImageIcon("ArchTool.png"));

            m_objLinebyAngleToolButton = new RoundedJButton(GeneralMethods.createImageIcon("LinebyAngleTool.png"));

            m_objLinebyPercentageToolButton = new RoundedJButton(GeneralMethods.createImageIcon("LinebyPercentageTool.png"));

            m_objLinebyPointToolButton = new RoundedJButton(GeneralMethods.createImageIcon("LinebyPointTool.png"));

            m_objSpeedLinesToolButton = new RoundedJButton(GeneralMethods.createImageIcon("SpeedLinesTool.png"));

            m_objArrowToolButton = new RoundedJButton(GeneralMethods.createImageIcon("ArrowTool.png"));

            m_objParllelLineToolButton = new RoundedJButton(GeneralMethods.createImageIcon("ParllelLines.png"));

            m_objRayLineToolButton = new RoundedJButton(GeneralMethods.createImageIcon("RayLine.png"));

            m_objEquidistantChannelButton = new RoundedJButton(GeneralMethods.createImageIcon("EquidistantChannel.png"));

            m_objWolfWaveButton = new RoundedJButton(GeneralMethods.createImageIcon("WolfWave.png"));

            m_objGibbesMedianButton = new RoundedJButton(GeneralMethods.createImageIcon("GibbesMedianLine.png"));

            m_objTironeLevelButton = new RoundedJButton(GeneralMethods.createImageIcon("TironeLevels.png"));
            
            m_objQuadarntLinesButton = new RoundedJButton(GeneralMethods.createImageIcon("QuadrantLines.png"));
            
            m_objXABCDButton = new RoundedJButton(GeneralMethods.createImageIcon("XABCD.png"));
            
            m_objABCDButton = new RoundedJButton(GeneralMethods.createImageIcon("ABCD.png"));
            
            m_objTriangleHarmonicButton = new RoundedJButton(GeneralMethods.createImageIcon("TriangleHarmonics.png"));

            m_objThreeDrivePatternHarmonicButton = new RoundedJButton(GeneralMethods.createImageIcon("ThreeDrivesPattern.png"));

            m_objHeadAndShoulderHarmonicButton = new RoundedJButton(GeneralMethods.createImageIcon("HeadAndShoulder.png"));

            m_objSinePatternHarmonicButton = new RoundedJButton(GeneralMethods.createImageIcon("SinePattern.png"));

            m_objElliottImpulseWaveHarmonicButton = new RoundedJButton(GeneralMethods.createImageIcon("ElliottImpulseWave.png"));

            m_objElliott_TriangleWaveHarmonicButton = new RoundedJButton(GeneralMethods.createImageIcon("ElliottTriangleWave.png"));

            m_objElliott_TripleComboWaveHarmonicButton = new RoundedJButton(GeneralMethods.createImageIcon("ElliottTripleComboWave.png"));

            m_objElliott_CorrectiveWaveHarmonicButton = new RoundedJButton(GeneralMethods.createImageIcon("ElliottCorrectionWave.png"));

            m_objElliott_DoubleComboWaveHarmonicButton = new RoundedJButton(GeneralMethods.createImageIcon("ElliottDoubleComboWave.png"));

            m_objTimeCycleHarmonicButton = new RoundedJButton(GeneralMethods.createImageIcon("TimeCycle.png"));

            m_objPriceRangeHarmonicButton = new RoundedJButton(GeneralMethods.createImageIcon("PriceRange.png"));

            m_objDateRangeHarmonicButton = new RoundedJButton(GeneralMethods.createImageIcon("DateRange.png"));

            m_objDateAndPriceRangeHarmonicButton = new RoundedJButton(GeneralMethods.createImageIcon("DateAndPriceRange.png"));

            m_objForeCastHarmonicButton = new RoundedJButton(GeneralMethods.createImageIcon("ForeCast.png"));

            m_objUpScrollButton = new RoundedJButton(GeneralMethods.createImageIcon("Up.png"));

            m_objDownScrollButton = new RoundedJButton(GeneralMethods.createImageIcon("Down.png"));

            // Tool buttons use height 22, the same value fillToolbarPanel divides the panel height
            // by. Each passes a non-empty key, so it is dropped if toolsHashTable rejects that key
            // for the frame's version.
            setRoundedButtonProperty(m_objLinebyPointToolButton, "LineByPoint", 22, 1, "LineByPointTool", "ByPoint");

            setRoundedButtonProperty(m_objLineButton, "Line", 22, 1, "Segment", "Segment");

            setRoundedButtonProperty(m_objHorizontalLineToolButton, "HorizontalLine", 22, 1, "HorizontalLineTool", "Horizontal");

            setRoundedButtonProperty(m_objVerticalLineToolButton, "VerticalLine", 22, 1, "VerticalLineTool", "Vertical");

            setRoundedButtonProperty(m_objFibonacciRetraceButton, "FibonacciRetrace", 22, 1, "FibonacciRetrace", "Retrace");

            setRoundedButtonProperty(m_objFibonacciPriceExtensionToolButton, "FibonacciPriceExtension", 22, 1, "FibonacciPriceExtension", "PriceExtension");

            setRoundedButtonProperty(m_objFibonacciTimeExtensionToolButton, "FibonacciTimeExtension", 22, 1, "FibonacciTimeExtension", "TimeExtension");
            
            setRoundedButtonProperty(m_objFibonacciTimeZonesButton, "FibonacciTimeZones", 22, 1, "FibonacciTimeZones", "TimeZones");
            
            setRoundedButtonProperty(m_objFibonacciRulerButton, "FibonacciRuler", 22, 1, "FibonacciRuler", "Ruler");
                        
            setRoundedButtonProperty(m_objFibonacciArcButton, "FibonacciArc", 22, 1, "FibonacciArc", "Arc");

            setRoundedButtonProperty(m_objFibonacciFanButton, "FibonacciFan", 22, 1, "FibonacciFan", "Fan");

            setRoundedButtonProperty(m_objGannFanButton, "GannFan", 22, 1, "GannFan", "GannFan");

            setRoundedButtonProperty(m_objGannLineButton, "GannLine", 22, 1, "GannLine", "GannLine");

            setRoundedButtonProperty(m_objGannBoxButton, "GannBox", 22, 1, "GannBox", "GannBox");

            setRoundedButtonProperty(m_objPitchFork, "Andrews/Schiff PitchFork", 22, 1, "Andrews/SchiffPitchFork", "Andrews/SchiffPitchFork");
            
            setRoundedButtonProperty(m_objSpeedLinesToolButton, "SpeedLines", 22, 1, "SpeedLinesTool", "SpeedLines");

            setRoundedButtonProperty(m_objLinearRegression, "RegressionLine", 22, 1, "RegressionLine", "Regression");

            setRoundedButtonProperty(m_objRegressionChannelButton, "RegressionChannel", 22, 1, "RegressionChannel", "RegressionChannel");

            setRoundedButtonProperty(m_objRaffRegressionChannelButton, "RaffRegressionChannel", 22, 1, "RaffRegressionChannel", "RaffRegressionChannel");

            setRoundedButtonProperty(m_objStandardDeviationChannelButton, "StandardDeviationChannel", 22, 1, "StandardDeviationChannel", "StandardDeviationChannel");

            setRoundedButtonProperty(m_objLinebyPercentageToolButton, "LineByPercentage", 22, 1, "LinebyPercentageTool", "ByPercentage");

            setRoundedButtonProperty(m_objLinebyAngleToolButton, "LineByAngle", 22, 1, "LinebyAngleTool", "ByAngle");

            setRoundedButtonProperty(m_objEquidistantChannelButton, "EquidistantChannel", 22, 1, "EquiDistantChannel", "EquiDistantChannel");

            setRoundedButtonProperty(m_objParllelLineToolButton, "ParallelLine", 22, 1, "ParallelLines", "Parallel");

            setRoundedButtonProperty(m_objGibbesMedianButton, "GibbesMedian", 22, 1, "GibbesMedian", "GibbesMedian");

            setRoundedButtonProperty(m_objRayLineToolButton, "RayLine", 22, 1, "RayLine", "RayLine");

            setRoundedButtonProperty(m_objArrowToolButton, "Arrow", 22, 1, "ArrowTool", "Arrow");

            setRoundedButtonProperty(m_objBuySignalButton, "Buy Signal", 22, 1, "BuySignal", "BuySignal");

            setRoundedButtonProperty(m_objSellSignalButton, "Sell Signal", 22, 1, "SellSignal", "SellSignal");

            setRoundedButtonProperty(m_objEllipseToolButton, "Ellipse", 22, 1, "EllipseTool", "Ellipse");

            setRoundedButtonProperty(m_objRectangleToolButton, "RectangleBox", 22, 1, "RectangleTool", "Rectangle");

            setRoundedButtonProperty(m_objTriangleToolButton, "Triangle", 22, 1, "TriangleTool", "Triangle");

            setRoundedButtonProperty(m_objArchToolButton, "Arch", 22, 1, "ArchTool", "Arch");

            setRoundedButtonProperty(m_objWolfWaveButton, "WolfWave", 22, 1, "WolfWave", "WolfWave");

            setRoundedButtonProperty(m_objTironeLevelButton, "TironeLevels", 22, 1, "TironeLevels", "TironeLevels");

            setRoundedButtonProperty(m_objQuadarntLinesButton, "QuadrantLines", 22, 1, "QuadrantLines", "QuadrantLines");

            setRoundedButtonProperty(m_objTextToolButton, "Text", 22, 1, "TextTool", "Text");

            setRoundedButtonProperty(m_objXABCDButton, "XABCD", 22, 1, "XABCD", "XABCD");

            setRoundedButtonProperty(m_objABCDButton, "ABCD", 22, 1, "ABCD", "ABCD");

            setRoundedButtonProperty(m_objTriangleHarmonicButton, "TriangleHarmonics", 22, 1, "TriangleHarmonics", "TriangleHarmonics");

            setRoundedButtonProperty(m_objThreeDrivePatternHarmonicButton, "ThreeDrivesPattern", 22, 1, "ThreeDrivesPattern", "ThreeDrivesPattern");

            setRoundedButtonProperty(m_objHeadAndShoulderHarmonicButton, "HeadAndShoulder", 22, 1, "HeadAndShoulder", "HeadAndShoulder");

            setRoundedButtonProperty(m_objSinePatternHarmonicButton, "SinePattern", 22, 1, "SinePattern", "SinePattern");

            setRoundedButtonProperty(m_objElliottImpulseWaveHarmonicButton, "ElliottImpulseWave", 22, 1, "ElliottImpulseWave", "ElliottImpulseWave");

            setRoundedButtonProperty(m_objElliott_TriangleWaveHarmonicButton, "ElliottTriangleWave", 22, 1, "ElliottTriangleWave", "ElliottTriangleWave");

            setRoundedButtonProperty(m_objElliott_TripleComboWaveHarmonicButton, "ElliottTripleComboWave", 22, 1, "ElliottTripleComboWave", "ElliottTripleComboWave");

            setRoundedButtonProperty(m_objElliott_CorrectiveWaveHarmonicButton, "ElliottCorrectionWave", 22, 1, "ElliottCorrectionWave", "ElliottCorrectionWave");

            setRoundedButtonProperty(m_objElliott_DoubleComboWaveHarmonicButton, "ElliottDoubleComboWave", 22, 1, "ElliottDoubleComboWave", "ElliottDoubleComboWave");

            setRoundedButtonProperty(m_objTimeCycleHarmonicButton, "TimeCycle", 22, 1, "TimeCycle", "TimeCycle");

            setRoundedButtonProperty(m_objPriceRangeHarmonicButton, "PriceRange", 22, 1, "PriceRange", "PriceRange");

            setRoundedButtonProperty(m_objDateRangeHarmonicButton, "DateRange", 22, 1, "DateRange", "DateRange");

            setRoundedButtonProperty(m_objDateAndPriceRangeHarmonicButton, "DateAndPriceRange", 22, 1, "DateAndPriceRange", "DateAndPriceRange");

            setRoundedButtonProperty(m_objForeCastHarmonicButton, "ForeCast", 22, 1, "ForeCast", "ForeCast");

            // Scroll buttons pass an empty key, so they are added for every version. At 11 pixels
            // each, together they fill one 22-pixel slot, and their empty name makes the literal
            // text here their tooltip.
            setRoundedButtonProperty(m_objUpScrollButton, " Up ", 11, 0, "", "");

            setRoundedButtonProperty(m_objDownScrollButton, " Down ", 11, 0, "", "");

            // Starts unscrolled so the first fillToolbarPanel builds the window from index 0.
            m_bScrolledOnToolBarPanel = false;

            // Index of the last element, the Down button. For example, 40 accepted tools plus the
            // two scroll buttons give size 42 and a value of 41.
            m_nTotalNoOfButtons = m_objToolBarButtonCollection.size()-1;
            }
        catch(Exception e)
        	{
            // A failure stops button creation. Buttons already accepted remain in the collection,
            // the remaining fields stay null, and m_nTotalNoOfButtons keeps its previous value.
            System.out.println("Exception In ToolBarPanel"+e.getStackTrace());
        	}
        }

    /**
     * Configures a button and appends it only when strHashTableKey is empty or
     * GeneralMethods.toolsHashTable approves it for m_strVersion. When a button is skipped, every
     * later button's collection index moves down by one.
     */
    private void setRoundedButtonProperty(RoundedJButton objRoundedButton, String strTooltipText, int nbuttonHeight, int Visible, String strName, String strHashTableKey)
        {
        // Buttons without a key are always added; others only if the tool is enabled for this version
        if (strHashTableKey.length() == 0 || GeneralMethods.toolsHashTable(strHashTableKey, m_objMainFameClass.m_strVersion))
        	{
            objRoundedButton.setDoubleBuffered(false);

            objRoundedButton.setName(strName);

            objRoundedButton.setVisible(true);

            objRoundedButton.setFocusPainted(true);

            // Every click is delivered to the chart frame, so TGraph must act as the
            // ActionListener.
            objRoundedButton.addActionListener(m_objMainFameClass);

            // Named buttons take their tooltip from the frame's key lookup on strName;
            // strTooltipText is used only for the unnamed scroll buttons.
            if (strName != "")
                objRoundedButton.setToolTipText(m_objMainFameClass.getStringToCorrespondingKey(strName));
            else
                objRoundedButton.setToolTipText(strTooltipText);

            // Uses the panel's current width, so a panel not yet laid out gives buttons width 0.
            // The maximum width uses the panel's preferred width instead.
            objRoundedButton.setMinimumSize(new Dimension(Math.round(this.getWidth()), nbuttonHeight));

            objRoundedButton.setPreferredSize(new Dimension(Math.round(this.getWidth()), nbuttonHeight));

            objRoundedButton.setMaximumSize(new Dimension(Math.round((float) this.getPreferredSize().getWidth()), nbuttonHeight));

            // Colour pair for the button: a brightened white and the panel's background as it is
            // at this call.
            objRoundedButton.setColor(Color.WHITE.brighter(), this.getBackground());

            // This append is what gives the button the index used by fillToolbarPanel and the
            // scroll methods.
            m_objToolBarButtonCollection.add(objRoundedButton);
        	}
        }

    /**
     * Returns the live collection rather than a copy, so a caller that changes it also changes the
     * indices the layout depends on.
     */
    protected Vector getButtonsInToolBarCollections()
        {
        return m_objToolBarButtonCollection;
        }

    /**
     * Rebuilds the children for the current height. At m_nTotalNoOfButtons × 22 or more, every
     * tool is shown without scroll buttons. Otherwise height / 22 - 1 tools are shown, starting at
     * the previous window start if scrolled or at 0 if not, followed by Up and Down. Example: 10
     * tools give m_nTotalNoOfButtons 11 and a total of 242 pixels; at height 150, six slots fit,
     * tools 0 to 4 plus the scroll pair are shown, and Up is disabled.
     */
    protected void fillToolbarPanel()
        {
        // nNoOfButtonsOneTime is the number of 22-pixel slots that fit. The total height counts
        // one slot per tool plus one for the scroll pair, because m_nTotalNoOfButtons equals the
        // tool count plus one.
        int nButtonHeight = 22, nNoOfButtonsOneTime = Math.abs(this.getHeight() / nButtonHeight), m_nTotalButtonHeight = m_nTotalNoOfButtons * nButtonHeight;

        // A panel of two slots or fewer, or one tall enough for every tool, returns to the
        // unscrolled layout.
        if ((this.getHeight() <= (nButtonHeight * 2)) || (this.getHeight() >= m_nTotalButtonHeight))
        	{
            m_bScrolledOnToolBarPanel = false;
        	}
        
         // Shows every tool button, indices 0 to m_nTotalNoOfButtons - 2, with no scroll buttons;
         // the branches below replace this when the panel is too short. Because removeAll runs
         // inside the loop, the old children stay when there are no tool buttons.
         for(int nItr = 0; nItr < m_nTotalNoOfButtons-1; nItr++)
        	{
        	if (nItr == 0)
        		this.removeAll();

        	this.add((Component) m_objToolBarButtonCollection.elementAt(nItr));
        	}
         
         // Scrolled case: rebuild the window from its existing start so the scroll position
         // survives a resize.
         if ((m_bScrolledOnToolBarPanel) && (this.getHeight() < m_nTotalButtonHeight))
             {
             if (m_objVisibleToolBarButtonIndex.size() > 0)
                 {
                 this.removeAll();
                 
                 // The entries are boxed Integers; converting through String.valueOf and
                 // Integer.valueOf yields the int index.
                 int nStartIndex = Integer.valueOf(String.valueOf(m_objVisibleToolBarButtonIndex.firstElement()));
                 
                 // The end argument is the old window's last index minus one, the convention
                 // disableOrEnableScrollButtons expects, so Down is disabled when the window ended
                 // at the last tool.
                 disableOrEnableScrollButtons(nStartIndex, Integer.valueOf(String.valueOf(m_objVisibleToolBarButtonIndex.lastElement())) - 1);
                 
                 m_objVisibleToolBarButtonIndex.clear();
                 
                 // Fills one slot fewer than fit, leaving room for the scroll pair, and stops at
                 // the last tool index (size - 3). Example: with 10 tools, start 7 and six slots,
                 // tools 7 to 9 are added and the two remaining iterations clear the flag.
                 for(int nItr = 0; nItr <= nNoOfButtonsOneTime - 2; nItr++)
                 	{
                     // Past the last tool the window cannot be filled, so the scroll flag is
                     // cleared. The block at 412 then rebuilds the panel from index 0.
                     if (nStartIndex <= m_objToolBarButtonCollection.size()-3)
                     	{
                         this.add((Component) m_objToolBarButtonCollection.elementAt(nStartIndex));
                         
                         m_objVisibleToolBarButtonIndex.add(nStartIndex++);
                     	}
                     else
                     	{
                         m_bScrolledOnToolBarPanel = false;
                     	}
                 	}
                 
                 // The scroll pair is placed after the tools, Up at m_nTotalNoOfButtons - 1 and
                 // Down at m_nTotalNoOfButtons.
                 this.add((Component) m_objToolBarButtonCollection.elementAt(m_nTotalNoOfButtons - 1));
                                                                                                               
                 this.add((Component) m_objToolBarButtonCollection.elementAt(m_nTotalNoOfButtons));
                 }
             }
          
         // Runs when the panel is unscrolled, or when a scrolled window ran out of tools. Since
         // height < (tools + 1) × 22, height / 22 is at most the tool count, so the loop stops at
         // or below index tools - 2 and stays inside the tool range.
         if ((this.getHeight() < m_nTotalButtonHeight) && (m_bScrolledOnToolBarPanel == false))
            {
             this.removeAll();
             
             m_objVisibleToolBarButtonIndex.clear();

            // Below two slots the loop adds nothing. For example, height 30 gives one slot, no
            // tool is shown, and the index list stays empty; height 44 shows only tool 0.
            for(int nItr = 0; nItr <= nNoOfButtonsOneTime - 2; nItr++)
            	{
                this.add((Component) m_objToolBarButtonCollection.elementAt(nItr));
                
                m_objVisibleToolBarButtonIndex.add(nItr);
            	}
            
            if (this.getHeight() <= m_nTotalButtonHeight)
            	{
                this.add((Component) m_objToolBarButtonCollection.elementAt(m_nTotalNoOfButtons - 1));
                
                this.add((Component) m_objToolBarButtonCollection.elementAt(m_nTotalNoOfButtons));
            	}
        
            // The scroll button state is updated only when at least one tool is shown; with an
            // empty window the buttons keep their previous state.
            if (m_objVisibleToolBarButtonIndex.size() > 0)
                {
                int nStartIndex = Integer.valueOf(String.valueOf(m_objVisibleToolBarButtonIndex.firstElement()));
                
                int nEndIndex = Integer.valueOf(String.valueOf(m_objVisibleToolBarButtonIndex.lastElement()));
                
                disableOrEnableScrollButtons(nStartIndex, nEndIndex);
                }
            }
        // Repaints and validates so the replaced children are laid out and drawn.
        this.repaint();

        this.validate();
        }
    
    /**
     * Moves the window one index toward the end of the collection, from start..last to
     * start+1..last+1. Returns unchanged when nothing is shown or the window already ends at the
     * last tool. Example with 10 tools: [4..8] becomes [5..9], and the call with (5, 8) disables
     * Down; a further call returns at once.
     */
    protected void upScroll()
        {
        int nStartIndex = 0, nEndIndex = 0, nItr = 0;

        if ((m_objVisibleToolBarButtonIndex.size() > 0))
            {
            nStartIndex = Integer.valueOf(String.valueOf(m_objVisibleToolBarButtonIndex.firstElement()));
            
            nEndIndex = Integer.valueOf(String.valueOf(m_objVisibleToolBarButtonIndex.lastElement()));
            
            // size - 3 is the last tool index, since the final two entries are the scroll buttons.
            if ((m_objToolBarButtonCollection.size() - 3) == nEndIndex)
                return;
            this.removeAll();
            
            m_objVisibleToolBarButtonIndex.clear();
            
            for(nItr = nStartIndex + 1; nItr <= nEndIndex + 1; nItr++)
            	{
                this.add((Component) m_objToolBarButtonCollection.elementAt(nItr));
                
                m_objVisibleToolBarButtonIndex.add(nItr);
            	}
            
            this.add((Component) m_objToolBarButtonCollection.elementAt(m_nTotalNoOfButtons - 1));
               
            this.add((Component) m_objToolBarButtonCollection.elementAt(m_nTotalNoOfButtons));

            this.repaint();
            
            this.validate();

            // Marks the panel as scrolled so a later fillToolbarPanel keeps this window start.
            m_bScrolledOnToolBarPanel = true;
           
            // Passes the old last index, which is the new last index minus one, as the end
            // convention requires.
            disableOrEnableScrollButtons(nStartIndex +1,nEndIndex);
            }
        }

    /**
     * Moves the window one index toward the start, from start..last to start-1..last-1. Returns
     * unchanged when nothing is shown or the window already starts at 0. Example: [1..5] becomes
     * [0..4], and the call with (0, 3) disables Up and enables Down.
     */
    protected void downScroll()
        {
        int nStartIndex = 0, nEndIndex = 0, nItr = 0;
        
        if ((m_objVisibleToolBarButtonIndex.size() > 0))
            {
            nStartIndex = Integer.valueOf(String.valueOf(m_objVisibleToolBarButtonIndex.firstElement()));
            
            nEndIndex = Integer.valueOf(String.valueOf(m_objVisibleToolBarButtonIndex.lastElement()));
            
            if (nStartIndex == 0)
                return;
            this.removeAll();

            m_objVisibleToolBarButtonIndex.clear();
            
            for(nItr = nStartIndex - 1; nItr <= nEndIndex - 1; nItr++)
            	{
                this.add((Component) m_objToolBarButtonCollection.elementAt(nItr));
                
                m_objVisibleToolBarButtonIndex.add(nItr);
            	}
            this.add((Component) m_objToolBarButtonCollection.elementAt(m_nTotalNoOfButtons - 1));
            
            this.add((Component) m_objToolBarButtonCollection.elementAt(m_nTotalNoOfButtons));
            
            this.repaint();
            
            this.validate();

            m_bScrolledOnToolBarPanel = true;
            
            // Passes the new last index minus one, the same convention as the other callers. A
            // window moved this way never ends at the last tool, so the result is either Up
            // disabled or both buttons enabled.
            disableOrEnableScrollButtons(nStartIndex -1,nEndIndex -2);
            }
        }
    /**
     * nStartIndex is the first shown tool index and nEndIndex is the last shown index minus one. A
     * start of 0 disables Up and enables Down. Otherwise, an end of size - 4, meaning the window
     * reaches the last tool at size - 3, enables Up and disables Down. Any other position enables
     * both. The start-of-0 test comes first, so a window starting at 0 always leaves Down enabled.
     */
    private void disableOrEnableScrollButtons(int nStartIndex, int nEndIndex)
        {
        if (nStartIndex == 0)
        	{
            m_objUpScrollButton.setEnabled(false);
            
            m_objDownScrollButton.setEnabled(true);
        	}
        else if (nEndIndex == m_objToolBarButtonCollection.size() - 4)
            {
            m_objUpScrollButton.setEnabled(true);

            m_objDownScrollButton.setEnabled(false);
            }
        else
        	{
            m_objUpScrollButton.setEnabled(true);
            
            m_objDownScrollButton.setEnabled(true);
        	}
       }
	}
