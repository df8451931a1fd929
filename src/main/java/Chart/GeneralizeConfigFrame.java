/*
 * Shows a configuration window for the indicators attached to a chart plotter. On the left is a
 * JList of indicator names, and on the right is a settings panel that GeneralConfigPanel.buildUI
 * builds for the selected entry. The constructor lists only the plotter's own entry.
 * setGeneralizeConfigFrame then calls createList, which fills three index-aligned structures (the
 * indicator vector, the localized display model behind the JList and a raw-name model) and numbers
 * duplicate names. valueChanged maps a selected row back to its indicator by index and swaps the
 * panel in through setConfigframe, while removeHash trims or rebuilds the rows after a removal.
 * The getters turn the same vector into operand-name lookups and name lists, including a variant
 * that keeps only the first operand of Heiken Ashi and price entries.
 */
package Chart;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Row i of m_objDefaultListModel, row i of m_objDefaultListModelTemp and element i of
 * m_objIndicatorListVector describe the same indicator. valueChanged and removeHash index all
 * three with one number, so code that adds or removes rows must touch all three together. The one
 * exception is protection mode: there createList shortens the two models but leaves the vector
 * whole. The MouseMotionListener methods are empty, so the window reacts only to list selection.
 */
class GeneralizeConfigFrame extends JFrame
        implements MouseMotionListener, ListSelectionListener {

    /**
     * GridLayout(1, 0) panel that holds exactly two cells once built. Index 0 holds the scroll
     * pane with the list, and index 1 holds the current settings panel, which setConfigframe
     * replaces in place.
     */
    private JPanel m_objMainPanel;
    /**
     * Created in the constructor over m_objDefaultListModel, so createList and removeHash change
     * the visible rows just by editing that model. It stays null when the constructor returns
     * early because the holder has no indicator.
     */
    JList m_objIndicatorsList;
    /**
     * Maps each indicator to the settings panel last built for it. removeHash reads it to put a
     * panel back on screen without rebuilding it, and a later put for the same indicator replaces
     * the earlier panel.
     */
    private Hashtable<GeneralConfigFrameInterface, GeneralConfigPanel> m_objGeneralConfigPanelHash = new Hashtable<GeneralConfigFrameInterface, GeneralConfigPanel>();
    /**
     * Panel most recently built or restored; setGeneralizeConfigFrame, valueChanged and removeHash
     * all overwrite it.
     */
    protected GeneralConfigPanel m_objGeneralConfigPanel;
    /**
     * Holder whose indicator is being edited. The constructor sets it and setGeneralizeConfigFrame
     * replaces it; removeHash uses its lists and plotter when it deletes an entry.
     */
    private GeneralConfigFrameClass m_objGeneralConfigFrame;
    /**
     * Localized row labels shown by the JList, each produced by stringConverter from the raw name
     * at the same row of m_objDefaultListModelTemp.
     */
    private DefaultListModel m_objDefaultListModel = new DefaultListModel();
    /**
     * Raw names parallel to the display model, row for row. createList writes them back into the
     * indicators with setIndicatorName, and valueChanged never reads them.
     */
    private DefaultListModel m_objDefaultListModelTemp = new DefaultListModel();
    /**
     * Label of row 0 at construction: the plotter's name, or ConfigureScanner for a scanner.
     * removeHash returns without doing anything when asked to remove an entry with this name,
     * compared ignoring case.
     */
    private String m_strKeyString = "";
    /**
     * One-shot guard. While it is true, the next selection event reaching valueChanged is dropped
     * and the flag is cleared, so a selection made by code does not rebuild the panel that was
     * just shown.
     */
    private boolean m_bCheckSelection = false;
    /**
     * Indicator objects in row order; element i is what row i selects in valueChanged.
     */
    private Vector m_objIndicatorListVector = new Vector();
    /**
     * Holder passed to the constructor. Its m_objIndicator is the plotter's own entry, which
     * createList places at row 0 for ordinary lists and removeHash restores when trimming.
     */
    public GeneralConfigFrameClass m_objPlotterGeneralConfigFrameClass;
    /**
     * Main chart window, set in the constructor. It supplies the resource bundle for
     * stringConverter, the chart settings with the protection switch, the plotter vectors and the
     * econometric privilege flag.
     */
    TGraph m_objMainFrameClass;
    private Vector m_objScannerListVector = new Vector();
/**
 * Loads the full indicator list for objGeneraConfigFrameClass and shows the settings panel of its
 * indicator. Unless that indicator is a harmonics scanner, it first appends every entry of the
 * plotter's two support-indicator vectors to the holder's config list, so createList sees them as
 * rows. createList returns the row of the indicator, which is then selected with m_bCheckSelection
 * set, so the panel built right here is the one that stays. Needs a constructor run that did not
 * return early, because setConfigframe replaces cell 1 of the main panel.
 */
protected void setGeneralizeConfigFrame(String strColorFolder, GeneralConfigFrameClass objGeneraConfigFrameClass)
    {
JFrame.setDefaultLookAndFeelDecorated(true);
Font objFont = new Font("TimesNewRoman", 12, 2);
UIManager.put("InternalFrame.titleFont.font", objFont);
     // Scanners skip this step; both loops append to the end of the config list, keeping the order
     // of the two support vectors.
     if(!(objGeneraConfigFrameClass.m_objIndicator instanceof HarmonicsScannerClass))
     {
        for (int i = 0; i < objGeneraConfigFrameClass.m_objPlotter.m_objSupportIndicatorsVector.size(); i++) {
            GeneralConfigFrameInterface objGeneralConfigFrameInterface = objGeneraConfigFrameClass.m_objPlotter.m_objSupportIndicatorsVector.elementAt(i);
            objGeneraConfigFrameClass.m_objIndicatorConfigListVector.add(objGeneralConfigFrameInterface);
        }
        for (int i = 0; i < objGeneraConfigFrameClass.m_objPlotter.m_objSupportIndicatorsVector2.size(); i++) {
            GeneralConfigFrameInterface objGeneralConfigFrameInterface = objGeneraConfigFrameClass.m_objPlotter.m_objSupportIndicatorsVector2.elementAt(i);
            objGeneraConfigFrameClass.m_objIndicatorConfigListVector.add(objGeneralConfigFrameInterface);
        }
     }
     // createList rebuilds m_objDefaultListModel in place, which the JList already displays. It
     // returns the row holding the holder's indicator, or 0 when no row matches.
     int iIndex = createList(objGeneraConfigFrameClass);
        // Set before the selection so valueChanged drops the resulting event instead of building a
        // second panel. The flag is cleared only by the next event that reaches valueChanged.
        m_bCheckSelection = true;
        m_objIndicatorsList.setSelectedIndex(iIndex);
        m_objGeneralConfigPanel = new GeneralConfigPanel(this);
        // The indicator receives the plotter through setGeneralConfigPanel before buildUI reads
        // its components, the same order used wherever a panel is built here.
        objGeneraConfigFrameClass.m_objIndicator.setGeneralConfigPanel(objGeneraConfigFrameClass.m_objPlotter);
        // Size is chosen by indicator type in the same three-way way as in the constructor and
        // valueChanged.
        if (objGeneraConfigFrameClass.m_objIndicator instanceof KSTOscillator) {
            this.setSize(480, 500);
        } else if (objGeneraConfigFrameClass.m_objIndicator instanceof DynamicSupportAndResistance) {
            this.setSize(500, 440);
        } else {
            this.setSize(480, 320);
        }
        // getComponentsList tells buildUI which controls to lay out. An empty title is passed
        // here, whereas valueChanged passes the selected row's label.
        String strComponentType = objGeneraConfigFrameClass.m_objIndicator.getComponentsList();
        JPanel objJpanel = m_objGeneralConfigPanel.buildUI(strComponentType, objGeneraConfigFrameClass.m_objIndicator, "",m_objMainFrameClass);
         // Replaces whatever panel occupies cell 1 of the main panel.
         setConfigframe(objJpanel);
        m_objGeneralConfigFrame = objGeneraConfigFrameClass;
        // Caches the panel under the indicator so removeHash can show it again without rebuilding.
        m_objGeneralConfigPanelHash.put(objGeneraConfigFrameClass.m_objIndicator, m_objGeneralConfigPanel);
    }
/**
 * Rebuilds the indicator vector and both list models, and returns the row of the holder's
 * indicator. The rows come from the holder's config list, or from its scanner list when the config
 * list is null. The method counts names to number duplicates, writes the numbered names back into
 * the indicators, and regroups the rows by getMainIndicator so each main indicator is followed by
 * the entries that report it. It applies protection mode last. Because all three structures are
 * cleared and refilled, any row index taken before the call is stale afterwards.
 */
protected int createList(GeneralConfigFrameClass objGeneralConfigFrameClass) {
        int iIndicatorCount = 0;
        // Maps a name to its occurrence count, stored as a decimal string. For example, two
        // entries that both report SMA end with SMA mapped to 2.
        Hashtable<String, String> objNameListHash = new Hashtable<String, String>();
        
         // Maps a getMainIndicator value to the entries that report it, in row order. It is filled
         // further down and drives the final row order.
         Hashtable<GeneralConfigFrameInterface, Vector > objNameGeneralConfiFrameHash = new Hashtable<GeneralConfigFrameInterface, Vector >();
         m_objIndicatorListVector.clear();
         m_objScannerListVector.clear();
        // A null config list means the holder carries a scanner list instead, handled by the else
        // branch.
        if (objGeneralConfigFrameClass.m_objIndicatorConfigListVector != null) {
            for (int i = 0; i < objGeneralConfigFrameClass.m_objIndicatorConfigListVector.size(); i++) {
                GeneralConfigFrameInterface objGeneralFrameInterface = (GeneralConfigFrameInterface) objGeneralConfigFrameClass.m_objIndicatorConfigListVector.get(i);
                // Candlestick pattern entries are never listed. Econometric, cumulative VWAP and
                // open-interest change entries are listed only when the main frame grants the
                // econometric privilege; since && binds tighter than ||, the privilege alone lets
                // all four through.
                if(!(objGeneralFrameInterface instanceof CandleStickPatternGenrator) &&
                   (m_objMainFrameClass.m_bEconometricDataPrivilege ||
                   !(objGeneralFrameInterface instanceof EconometricTool) && 
                    !(objGeneralFrameInterface instanceof VWAPCumulative) &&
                    !(objGeneralFrameInterface instanceof ChangeInOI) && 
                    !(objGeneralFrameInterface instanceof NetChangeInOI))){
                // DynamicIndex entries are counted by getIndicatorName and all others by toString.
                // The matching loop further down uses the same key for each type.
                if (objGeneralFrameInterface instanceof DynamicIndex) {
                    if (objNameListHash.containsKey(objGeneralFrameInterface.getIndicatorName())) {
                        String strValue = objNameListHash.get(objGeneralFrameInterface.getIndicatorName());
                        // Counts are kept as strings, so each repeat parses the value, adds one
                        // and stores it again: 1 becomes 2, 2 becomes 3.
                        int iValue = Integer.valueOf(strValue);
                        iValue = iValue + 1;
                        strValue = String.valueOf(iValue);
                        objNameListHash.put(objGeneralFrameInterface.getIndicatorName(), strValue);
                    } else {
                        String strValue = String.valueOf(1);
                        objNameListHash.put(objGeneralFrameInterface.getIndicatorName(), strValue);
                    }
                } else {
                    if (objNameListHash.containsKey(objGeneralFrameInterface.toString())) {
                        String strValue = objNameListHash.get(objGeneralFrameInterface.toString());
                        int iValue = Integer.valueOf(strValue);
                        iValue = iValue + 1;
                        strValue = String.valueOf(iValue);
                        objNameListHash.put(objGeneralFrameInterface.toString(), strValue);
                    } else {
                        String strValue = String.valueOf(1);
                        objNameListHash.put(objGeneralFrameInterface.toString(), strValue);
                    }
                 }
                }
            }

        }else{
            // Every entry here is cast to HarmonicsScannerClass, so the scanner list may hold only
            // scanners, or the cast throws ClassCastException.
            for (int i = 0; i < objGeneralConfigFrameClass.m_objScannnerConfigListVector.size(); i++) {
                GeneralConfigFrameInterface objGeneralFrameInterface = (GeneralConfigFrameInterface) objGeneralConfigFrameClass.m_objScannnerConfigListVector.get(i);
                HarmonicsScannerClass objHarmonicsScannerClass = (HarmonicsScannerClass)objGeneralFrameInterface;
                // Scanner entries are counted under the pattern type string that getPatternType
                // returns for the scanner's own m_bBearishPatternType.
                String strIndicator = objHarmonicsScannerClass.getPatternType(objHarmonicsScannerClass.m_bBearishPatternType);
                if(!(objGeneralFrameInterface instanceof CandleStickPatternGenrator)){
                    if(objNameListHash.containsKey(objGeneralFrameInterface.toString())){
                        String strValue = objNameListHash.get(strIndicator);
                        int iValue = Integer.valueOf(strValue);
                            iValue = iValue + 1;
                            strValue = String.valueOf(iValue);
                            objNameListHash.put(strIndicator, strValue);
                    }else{
                        String strValue = String.valueOf(1);
                        objNameListHash.put(strIndicator, strValue);
                    }
                }
            
            }
  
        }
        // Clearing the display model also empties the visible JList, since that model is the
        // list's own.
        m_objDefaultListModel.removeAllElements();
        m_objDefaultListModelTemp.removeAllElements();
        // Uses the most recently added plotter of the main frame, not the plotter of the holder
        // passed in.
        Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
        // When the plotter holder has no indicator and that last plotter draws a Renko, Kagi,
        // ThreeLineBreak, PointAndFigure or RangeBar chart, the last entry of the main frame's
        // plotter-indicator vector becomes the plotter entry used for row 0.
        if (m_objPlotterGeneralConfigFrameClass.m_objIndicator ==  null && (objPlotter.m_objIndicatorObject instanceof Renko || 
            objPlotter.m_objIndicatorObject instanceof Kagi ||
            objPlotter.m_objIndicatorObject instanceof ThreeLineBreak ||
            objPlotter.m_objIndicatorObject instanceof PointAndFigure ||
            objPlotter.m_objIndicatorObject instanceof RangeBar)) {
            m_objPlotterGeneralConfigFrameClass.m_objIndicator = (GeneralConfigFrameInterface)m_objMainFrameClass.m_objNewPlotterIndicatorVector.lastElement();
        }
        // Ordinary lists get the plotter's own entry as row 0; scanner lists have no such row.
        // That is why later loops start at 1 for ordinary lists and at 0 for scanners.
        if (!(objGeneralConfigFrameClass.m_objIndicator instanceof HarmonicsScannerClass))
        {
        m_objDefaultListModel.addElement(m_objPlotterGeneralConfigFrameClass.m_objIndicator.toString());
        m_objDefaultListModelTemp.addElement(m_objPlotterGeneralConfigFrameClass.m_objIndicator.toString());
        m_objIndicatorListVector.add(m_objPlotterGeneralConfigFrameClass.m_objIndicator);
        }
        // Hashtable key order is unspecified, so rows added here follow neither the config list
        // nor the order in which names were first seen.
        Enumeration objNameListHashEnumeration = Collections.enumeration(objNameListHash.keySet());
            while (objNameListHashEnumeration.hasMoreElements()) {
                String strIndicatorName = (String) objNameListHashEnumeration.nextElement();
                // Every config or scanner entry whose key equals this name, ignoring case, is
                // appended, so all duplicates of one name land next to each other in list order.
                if (!(objGeneralConfigFrameClass.m_objIndicator instanceof HarmonicsScannerClass))
                {
                for (int i = 0; i < objGeneralConfigFrameClass.m_objIndicatorConfigListVector.size(); i++) {
                    GeneralConfigFrameInterface objGeneralFrameInterface = (GeneralConfigFrameInterface) objGeneralConfigFrameClass.m_objIndicatorConfigListVector.get(i);
                    if (objGeneralFrameInterface instanceof DynamicIndex) {
                        if (objGeneralFrameInterface.getIndicatorName().equalsIgnoreCase(strIndicatorName)) {
                            m_objIndicatorListVector.add(objGeneralFrameInterface);

                        }
                    } else {
                        if (objGeneralFrameInterface.toString().equalsIgnoreCase(strIndicatorName)) {
                            m_objIndicatorListVector.add(objGeneralFrameInterface);

                        }
                    }
                }
                }else{
                    for (int i = 0; i < objGeneralConfigFrameClass.m_objScannnerConfigListVector.size(); i++) {
                         GeneralConfigFrameInterface objGeneralFrameInterface = (GeneralConfigFrameInterface) objGeneralConfigFrameClass.m_objScannnerConfigListVector.get(i);
                         if (objGeneralFrameInterface.toString().equalsIgnoreCase(strIndicatorName)) {
                             m_objIndicatorListVector.add(objGeneralFrameInterface);
                          }
                    }
                }
                // Reads back the count stored for this name in the counting loop.
                String strValue = objNameListHash.get(strIndicatorName);
                int iValue = Integer.valueOf(strValue);

                // A name seen once keeps its plain form. A name seen n times yields rows numbered
                // 1 to n: SMA counted 2 gives raw rows SMA1 and SMA2, shown as the translated SMA
                // followed by 1 and by 2.
                if (iValue == 1) {
                    m_objDefaultListModel.addElement(stringConverter(strIndicatorName));
                     m_objDefaultListModelTemp.addElement(strIndicatorName);
                } else {
                    for (int j = 1; j <= iValue; j++) {
                        String strTemp = strIndicatorName + String.valueOf(j);
                        String strList = stringConverter(strIndicatorName) + String.valueOf(j);
                        m_objDefaultListModel.addElement(strList);
                        m_objDefaultListModelTemp.addElement(strTemp);
                    }
                }
            }

            // Writes each raw row name back into the indicator at the same index, so duplicates
            // carry their numbered names from now on. For ordinary lists row 0, the plotter entry,
            // keeps its name. The loop bound is the display model size, so the vector must hold at
            // least as many entries as there are rows.
            if (!(objGeneralConfigFrameClass.m_objIndicator instanceof HarmonicsScannerClass)){
           for (int i =1; i < m_objDefaultListModel.size(); i++){
               GeneralConfigFrameInterface obj = (GeneralConfigFrameInterface)m_objIndicatorListVector.get(i);
               obj.setIndicatorName((String)m_objDefaultListModelTemp.get(i));
           }
            }else{
                for (int i =0; i < m_objDefaultListModel.size(); i++) {
                    GeneralConfigFrameInterface obj = (GeneralConfigFrameInterface)m_objIndicatorListVector.get(i);
                    obj.setIndicatorName((String)m_objDefaultListModelTemp.get(i));
                }
            }
            // Groups every listed entry under the key returned by its getMainIndicator, keeping
            // row order inside each group.
            for (int i = 0; i < m_objIndicatorListVector.size(); i++) {
                GeneralConfigFrameInterface objGeneralFrameInterface = (GeneralConfigFrameInterface) m_objIndicatorListVector.get(i);
                Vector objVector = new Vector();
                if (objNameGeneralConfiFrameHash.containsKey(objGeneralFrameInterface.getMainIndicator())) {
                    Vector vValue = objNameGeneralConfiFrameHash.get(objGeneralFrameInterface.getMainIndicator());
                    vValue.add(objGeneralFrameInterface);
                    objNameGeneralConfiFrameHash.put(objGeneralFrameInterface.getMainIndicator(), vValue);
                } else {
                    objVector.add(objGeneralFrameInterface);
                    objNameGeneralConfiFrameHash.put(objGeneralFrameInterface.getMainIndicator(), objVector);
                }
            }
            // All three structures are emptied and refilled from the groups, which fixes the final
            // row order.
            m_objIndicatorListVector.removeAllElements();
            m_objDefaultListModel.removeAllElements();
            m_objDefaultListModelTemp.removeAllElements();

            // Starts empty so scanner lists skip this step. For other lists, the group keyed by
            // the plotter's indicator goes first and therefore fills rows from 0 on.
            Vector objHashVector = new Vector();
            if(!(objGeneralConfigFrameClass.m_objIndicator instanceof HarmonicsScannerClass)){
            objHashVector = objNameGeneralConfiFrameHash.get(this.m_objPlotterGeneralConfigFrameClass.m_objIndicator);}
            for (int i = 0; i < objHashVector.size(); i++) {
                GeneralConfigFrameInterface objGeneralFrameInterface = (GeneralConfigFrameInterface) objHashVector.get(i);
                m_objIndicatorListVector.add(objGeneralFrameInterface);
                String strList = stringConverter(objGeneralFrameInterface.getIndicatorName());
                m_objDefaultListModel.addElement(strList);
                m_objDefaultListModelTemp.addElement(objGeneralFrameInterface.getIndicatorName());
            }
            // Next, each config entry that is not a companion line in the long exclusion list
            // contributes the group keyed by that entry. Each main indicator is thus followed by
            // every entry whose getMainIndicator returns it. The privilege filter matches the one
            // in the counting loop.
            if (objGeneralConfigFrameClass.m_objIndicatorConfigListVector != null) {
                for (int i = 0; i < objGeneralConfigFrameClass.m_objIndicatorConfigListVector.size(); i++) {
                    GeneralConfigFrameInterface objGeneralFrameInterface = (GeneralConfigFrameInterface)objGeneralConfigFrameClass.m_objIndicatorConfigListVector.get(i);
                    if (!(objGeneralFrameInterface instanceof BollingerlUp) &&
                        !(objGeneralFrameInterface instanceof BollingerDown) &&
                        !(objGeneralFrameInterface instanceof MACDHistogram) &&
                        !(objGeneralFrameInterface instanceof MACDSignal) &&
                        !(objGeneralFrameInterface instanceof EnvelopeMinus) &&
                        !(objGeneralFrameInterface instanceof ADXR) &&
                        !(objGeneralFrameInterface instanceof DIPluse) &&
                        !(objGeneralFrameInterface instanceof DIMinus) &&
                        !(objGeneralFrameInterface instanceof ADXIndicator) &&
                        !(objGeneralFrameInterface instanceof StochD) &&
                        !(objGeneralFrameInterface instanceof KijunSen) &&
                        !(objGeneralFrameInterface instanceof ChikouSpan) &&
                        !(objGeneralFrameInterface instanceof SenkouSpanA) &&
                        !(objGeneralFrameInterface instanceof SenkouSpanB) &&
                        !(objGeneralFrameInterface instanceof TRIXSignal) &&
                        !(objGeneralFrameInterface instanceof AroonDown) &&
                        !(objGeneralFrameInterface instanceof KeltnerChannelUp)&&
                        !(objGeneralFrameInterface instanceof KeltnerChannelDown)&&
                        !(objGeneralFrameInterface instanceof CandleStickPatternGenrator)&&
                        !(objGeneralFrameInterface instanceof PrimeNumberBandLower)&&
                        !(objGeneralFrameInterface instanceof RainbowOne)&&
                        !(objGeneralFrameInterface instanceof RainbowTwo)&&
                        !(objGeneralFrameInterface instanceof RainbowThree)&&
                        !(objGeneralFrameInterface instanceof RainbowFour)&&
                        !(objGeneralFrameInterface instanceof RainbowFive)&&
                        !(objGeneralFrameInterface instanceof RainbowSix)&&
                        !(objGeneralFrameInterface instanceof RainbowSeven)&&
                        !(objGeneralFrameInterface instanceof RainbowEight)&&
                        !(objGeneralFrameInterface instanceof RainbowNine)&&
                        !(objGeneralFrameInterface instanceof AlligatorTeeth)&&
                        !(objGeneralFrameInterface instanceof AlligatorLips)&&
                        !(objGeneralFrameInterface instanceof DonChianLower)&&
                        !(objGeneralFrameInterface instanceof DonChianUpper)&&
                        !(objGeneralFrameInterface instanceof LinearRegressionForeCastUp) &&
                        !(objGeneralFrameInterface instanceof LinearRegressionForeCastDown)&&
                        !(objGeneralFrameInterface instanceof RSI)&&
                        !(objGeneralFrameInterface instanceof ChandelierExitShort)&&
                        !(objGeneralFrameInterface instanceof DynamicDown) &&
                        !(objGeneralFrameInterface instanceof DynamicMid)&&
                        !(objGeneralFrameInterface instanceof DynamicMab)&&
                        !(objGeneralFrameInterface instanceof DynamicMbb) &&
                        !(objGeneralFrameInterface instanceof EconometricToolUp) &&
                        !(objGeneralFrameInterface instanceof EconometricToolDown) &&
                        !(objGeneralFrameInterface instanceof VWAPHigh) &&
                        !(objGeneralFrameInterface instanceof VWAPLow) &&
                        !(objGeneralFrameInterface instanceof VortexMinus)&&
                        (m_objMainFrameClass.m_bEconometricDataPrivilege || 
                        !( objGeneralFrameInterface instanceof EconometricTool) &&
                        !(objGeneralFrameInterface instanceof VWAPCumulative) &&
                        !(objGeneralFrameInterface instanceof ChangeInOI) && 
                        !(objGeneralFrameInterface instanceof NetChangeInOI))){
                      // The group is looked up with the entry itself as the key. An entry whose
                      // getMainIndicator is another object is listed only through that other
                      // entry's group.
                      Vector objVector2 = objNameGeneralConfiFrameHash.get(objGeneralFrameInterface);
                      for (int j = 0; j < objVector2.size(); j++) {
                        GeneralConfigFrameInterface objFramInterface1 = (GeneralConfigFrameInterface)objVector2.get(j);
                        m_objIndicatorListVector.add(objFramInterface1);
                        String strList = stringConverter(objFramInterface1.getIndicatorName()); 
                        m_objDefaultListModel.addElement(strList);
                        m_objDefaultListModelTemp.addElement(objFramInterface1.getIndicatorName());
                      }
                    }
                }

            } else {
                // Same regrouping for a scanner list, without the econometric privilege filter.
                for (int i = 0; i < objGeneralConfigFrameClass.m_objScannnerConfigListVector.size(); i++) {
                    GeneralConfigFrameInterface objGeneralFrameInterface =   (GeneralConfigFrameInterface)objGeneralConfigFrameClass.m_objScannnerConfigListVector.get(i);
                    if (!(objGeneralFrameInterface instanceof BollingerlUp) &&
                            !(objGeneralFrameInterface instanceof BollingerDown) &&
                            !(objGeneralFrameInterface instanceof MACDHistogram) &&
                            !(objGeneralFrameInterface instanceof MACDSignal) &&
                            !(objGeneralFrameInterface instanceof EnvelopeMinus) &&
                            !(objGeneralFrameInterface instanceof ADXR) &&
                            !(objGeneralFrameInterface instanceof DIPluse) &&
                            !(objGeneralFrameInterface instanceof DIMinus) &&
                            !(objGeneralFrameInterface instanceof ADXIndicator) &&
                            !(objGeneralFrameInterface instanceof StochD) &&
                            !(objGeneralFrameInterface instanceof KijunSen) &&
                            !(objGeneralFrameInterface instanceof ChikouSpan) &&
                            !(objGeneralFrameInterface instanceof SenkouSpanA) &&
                            !(objGeneralFrameInterface instanceof SenkouSpanB) &&
                            !(objGeneralFrameInterface instanceof TRIXSignal) &&
                            !(objGeneralFrameInterface instanceof AroonDown) &&
                            !(objGeneralFrameInterface instanceof KeltnerChannelUp)&&
                            !(objGeneralFrameInterface instanceof KeltnerChannelDown)&&
                            !(objGeneralFrameInterface instanceof CandleStickPatternGenrator)&&
                            !(objGeneralFrameInterface instanceof PrimeNumberBandLower)&&
                            !(objGeneralFrameInterface instanceof RainbowOne)&&
                            !(objGeneralFrameInterface instanceof RainbowTwo)&&
                            !(objGeneralFrameInterface instanceof RainbowThree)&&
                            !(objGeneralFrameInterface instanceof RainbowFour)&&
                            !(objGeneralFrameInterface instanceof RainbowFive)&&
                            !(objGeneralFrameInterface instanceof RainbowSix)&&
                            !(objGeneralFrameInterface instanceof RainbowSeven)&&
                            !(objGeneralFrameInterface instanceof RainbowEight)&&
                            !(objGeneralFrameInterface instanceof RainbowNine)&&
                            !(objGeneralFrameInterface instanceof AlligatorTeeth)&&
                            !(objGeneralFrameInterface instanceof AlligatorLips)&&
                            !(objGeneralFrameInterface instanceof DonChianLower)&&
                            !(objGeneralFrameInterface instanceof DonChianUpper)&&
                            !(objGeneralFrameInterface instanceof LinearRegressionForeCastUp) &&
                            !(objGeneralFrameInterface instanceof LinearRegressionForeCastDown)&&
                            !(objGeneralFrameInterface instanceof RSI)&&
                            !(objGeneralFrameInterface instanceof ChandelierExitShort)&&
                            !(objGeneralFrameInterface instanceof EconometricToolUp) &&
                            !(objGeneralFrameInterface instanceof EconometricToolDown) &&
                            !(objGeneralFrameInterface instanceof VWAPHigh) &&
                            !(objGeneralFrameInterface instanceof VWAPLow)  &&
                            !(objGeneralFrameInterface instanceof VortexMinus)) {
                        Vector objVector2 = objNameGeneralConfiFrameHash.get(objGeneralFrameInterface);
                        for (int j = 0; j < objVector2.size(); j++) {
                            GeneralConfigFrameInterface objFramInterface1 = (GeneralConfigFrameInterface)objVector2.get(j);
                            m_objIndicatorListVector.add(objFramInterface1);
                            String strList = stringConverter(objFramInterface1.getIndicatorName());
                            m_objDefaultListModel.addElement(strList);
                            m_objDefaultListModelTemp.addElement(objFramInterface1.getIndicatorName());
                        }
                    }
                }
            }

          // Finds the row of the holder's indicator by equals. The last match wins, and 0 is
          // returned when there is none. Ordinary lists start at 1, so a match can never pick the
          // plotter row.
          if(!(objGeneralConfigFrameClass.m_objIndicator instanceof HarmonicsScannerClass)){
            for (int i = 1; i < m_objIndicatorListVector.size(); i++) {
              GeneralConfigFrameInterface objGeneralFrameInterface = (GeneralConfigFrameInterface)m_objIndicatorListVector.get(i);
              if (objGeneralConfigFrameClass.m_objIndicator.equals(objGeneralFrameInterface) ) {
                  iIndicatorCount = i;
                }
            }
          }else{
              for (int i = 0; i < m_objIndicatorListVector.size(); i++) {
              GeneralConfigFrameInterface objGeneralFrameInterface = (GeneralConfigFrameInterface)m_objIndicatorListVector.get(i);
              if (objGeneralConfigFrameClass.m_objIndicator.equals(objGeneralFrameInterface) ) {
                  iIndicatorCount = i;                 
                }
            }
          
          }
             // In protection mode the visible list is cut down to the plotter row plus, at most,
             // the first CorpEvent or FiftyTwoWeekHighLow entry, whichever the vector reaches
             // first. Only the two models are shortened and the vector keeps every entry, so row 1
             // need not be vector element 1. That is why valueChanged looks these entries up by
             // type.
             if(m_objMainFrameClass.m_objChartSetting.getProtection()){
                 boolean ifStudyDelete = false;
                 boolean deleteCE = false;
                 int iCorpEventCount = 0;
                 int iFiftyTwoCount = 0;
                 GeneralConfigFrameInterface objIndicator1 = null;
                 GeneralConfigFrameInterface objIndicator = null;
                // Both checks break on the first hit, so at most one of deleteCE and ifStudyDelete
                // ends up true.
                for (int i = 0; i < m_objIndicatorListVector.size(); i++) {
                   if(m_objIndicatorListVector.get(i) instanceof CorpEvent){
                       deleteCE = true;
                       iCorpEventCount = i;
                      break;
                   }   
                   if(m_objIndicatorListVector.get(i) instanceof FiftyTwoWeekHighLow){
                      iFiftyTwoCount = i;
                      ifStudyDelete = true;
                      break;
                   }
                  
                }
               if(deleteCE){
                   objIndicator = (GeneralConfigFrameInterface) m_objIndicatorListVector.elementAt(iCorpEventCount);
                   m_objDefaultListModel.removeAllElements();
                   m_objDefaultListModelTemp.removeAllElements();
                   // Labels in this branch come straight from toString, without passing through
                   // stringConverter.
                   m_objDefaultListModel.addElement(m_objPlotterGeneralConfigFrameClass.m_objIndicator.toString());
                   m_objDefaultListModelTemp.addElement(m_objPlotterGeneralConfigFrameClass.m_objIndicator.toString());
                   m_objDefaultListModel.addElement(objIndicator.toString());
                   m_objDefaultListModelTemp.addElement(objIndicator.toString());

               }
               if(ifStudyDelete){
                  objIndicator1 = (GeneralConfigFrameInterface) m_objIndicatorListVector.elementAt(iFiftyTwoCount);
             
                  m_objDefaultListModel.removeAllElements();
                  m_objDefaultListModelTemp.removeAllElements();
                  m_objDefaultListModel.addElement(m_objPlotterGeneralConfigFrameClass.m_objIndicator.toString());
                  m_objDefaultListModelTemp.addElement(m_objPlotterGeneralConfigFrameClass.m_objIndicator.toString());
                  m_objDefaultListModel.addElement(objIndicator1.toString());
                  m_objDefaultListModelTemp.addElement(objIndicator1.toString());
                  return iIndicatorCount;
                  
               }
                // With neither entry present, only the plotter row remains visible.
                if(!deleteCE && !ifStudyDelete){
                    m_objDefaultListModel.removeAllElements();
                    m_objDefaultListModelTemp.removeAllElements();
                    m_objDefaultListModel.addElement(m_objPlotterGeneralConfigFrameClass.m_objIndicator.toString());
                    m_objDefaultListModelTemp.addElement(m_objPlotterGeneralConfigFrameClass.m_objIndicator.toString());
                    return iIndicatorCount;
                }                   
            }
          
      // Reached when protection is off or when a CorpEvent row was kept.
      return iIndicatorCount;
    }
/**
 * Localizes a name by translating its leading word through the main frame's resource bundle and
 * keeping the rest as it is. The split point is the first '(', space, '[' or digit; the part
 * before it is trimmed and looked up. For example, SMA2 splits into SMA and 2 and returns the
 * bundle text for SMA followed by 2. If the lookup fails, a name with no suffix comes back as its
 * untranslated prefix, and a name with a suffix comes back whole.
 */
public String stringConverter(String s) {
        String str = "";
        String strSuffix = "";
        int i;
        for (i = 0; i <= s.length() - 1; i++) {
            char c = s.charAt(i);
            if (c == '(' || c == ' ' || c == '[' || c == '0' || c == '1' || c == '2' || c == '3' || c == '4' || c == '5' || c == '6' || c == '7' || c == '8' || c == '9') {
                break;
            }
        }

        // i equals the length only when the scan found no split character.
        if (i == s.length()) {
            str = s;
            strSuffix = "";
        } else {
            for (int j = 0; j < i; j++) {
                str = str + String.valueOf(s.charAt(j));
            }

            for (int j = i; j <= s.length() - 1; j++) {
                strSuffix = strSuffix + String.valueOf(s.charAt(j));
            }
        }
        str = str.trim();
        // strSuffix is either still the literal it was initialised to or holds at least one
        // character, so this identity test separates the two cases.
        if (strSuffix == "") {
            // Any exception from the lookup, such as a missing key, is caught and the untranslated
            // prefix returned.
            try {
                str = m_objMainFrameClass.m_objCurrentResourceBundle.getString(str);
                return str;
            } catch (Exception ex) {
                return str;
            }
        }
        try {
            str = m_objMainFrameClass.m_objCurrentResourceBundle.getString(str);
            str = str + strSuffix;
        } catch (Exception ex) {
            return s;
        }
        return str;
    }

    /**
     * Builds the window for a single entry, the holder's indicator, shown as row 0 with its
     * settings panel in cell 1; setGeneralizeConfigFrame loads the full list later. If the holder
     * has no indicator, it returns right after creating the main panel, so the list, the title and
     * cell 1 are never set up and the panel is not added to the frame. The holder is stored both
     * as the current holder and as the plotter holder that createList and removeHash rely on.
     */
    public GeneralizeConfigFrame(GeneralConfigFrameClass objGeneraConfigFrameClass, TGraph objMainFrameClass) {
        m_objMainFrameClass = objMainFrameClass;
        m_objGeneralConfigPanel = new GeneralConfigPanel(this);
        // KSTOscillator and DynamicSupportAndResistance get larger fixed sizes, and every other
        // indicator uses 480 by 320. Since the frame is not resizable, these sizes stay.
        if (objGeneraConfigFrameClass.m_objIndicator instanceof KSTOscillator) {
            this.setSize(480, 500);
        } else if (objGeneraConfigFrameClass.m_objIndicator instanceof DynamicSupportAndResistance) {
            this.setSize(500, 440);
        } else {
            this.setSize(480, 320);
        }
        this.setResizable(false);
        this.setLayout(new BorderLayout());
        m_objGeneralConfigFrame = objGeneraConfigFrameClass;
        m_objPlotterGeneralConfigFrameClass = objGeneraConfigFrameClass;
        m_objMainPanel = new JPanel();
        m_objMainPanel.setLayout(new GridLayout(1, 0));
        if (m_objGeneralConfigFrame.m_objIndicator == null) {
            return;
        }
        String strTitleName = "";
        // A harmonics scanner is listed under the fixed key ConfigureScanner, which
        // stringConverter may translate for the title.
        if(objGeneraConfigFrameClass.m_objIndicator instanceof HarmonicsScannerClass){
          strTitleName = "ConfigureScanner";
        }else{
          strTitleName = m_objGeneralConfigFrame.m_objIndicator.toString();
        }
        GeneralConfigFrameInterface objConfigFrameInterface = m_objGeneralConfigFrame.m_objIndicator;
        Plotter objPlotter = m_objGeneralConfigFrame.m_objPlotter;

        m_objDefaultListModel.addElement(strTitleName);
        m_objDefaultListModelTemp.addElement(strTitleName);
        m_objIndicatorsList = new JList(m_objDefaultListModel);
        m_objIndicatorsList.setFont(GeneralMethods.getGlobalFont());
        // Selected before the listener is registered below, so this selection never reaches
        // valueChanged.
        m_objIndicatorsList.setSelectedIndex(0);
        JScrollPane objScrollPane = new JScrollPane(m_objIndicatorsList);
        JScrollBar objScrollBar = objScrollPane.getVerticalScrollBar();
        // The vertical scrollbar gets the custom UI and a preferred width of 10 pixels.
        objScrollBar.setUI(new CustomScrollBarUI(1));
        objScrollBar.setPreferredSize(new Dimension(10, 130));
        m_objIndicatorsList.setVisible(true);
        objScrollPane.setVisible(true);
        // Index 0 of the main panel is the list; setConfigframe depends on this and on the
        // settings panel sitting at index 1.
        m_objMainPanel.add(objScrollPane, 0);
        m_objIndicatorsList.validate();
        m_objIndicatorsList.addListSelectionListener(this);
        // Remembers the row-0 label so removeHash can refuse to remove that entry.
        m_strKeyString = (String) m_objIndicatorsList.getModel().getElementAt(0);
        String strComponentType = objConfigFrameInterface.getComponentsList();
        objConfigFrameInterface.setGeneralConfigPanel(objPlotter);
        // First element of the vector, matching row 0 of both models.
        m_objIndicatorListVector.add(objConfigFrameInterface);
        JPanel objJpanel = m_objGeneralConfigPanel.buildUI(strComponentType, objConfigFrameInterface, strTitleName,objMainFrameClass);

        m_objMainPanel.add(objJpanel, 1);

        add(m_objMainPanel);
        if (m_objIndicatorsList != null) {
            // The title is the localized form of row 0.
            this.setTitle(stringConverter((String) m_objIndicatorsList.getModel().getElementAt(0)));
            setIconImage(GeneralMethods.createImageIcon("Indicator.png").getImage());
        }
        // Caches the first panel under the holder's indicator, which removeHash looks up when it
        // restores the plotter's panel.
        m_objGeneralConfigPanelHash.put(objConfigFrameInterface, m_objGeneralConfigPanel);
    }

    /**
     * Handles removing an entry from this window, doing nothing when strIndicatorName matches the
     * row-0 label. With bFlag true, it shows the plotter's cached panel again and empties the
     * panel cache except for that panel. It then drops, from row 1 on, every entry the test below
     * does not keep, and selects row 0. With bFlag false, it deletes objInterface from the
     * holder's lists and rebuilds the rows through createList.
     */
    protected void removeHash(String strIndicatorName, boolean bFlag, GeneralConfigFrameInterface objInterface) {
        if (strIndicatorName.equalsIgnoreCase(m_strKeyString)) {
            return;
        }
        if (bFlag) {
              // Relies on a panel cached under the plotter's indicator, as the constructor stores
              // one; getJPanel is called on whatever the cache returns.
              m_objGeneralConfigPanel = m_objGeneralConfigPanelHash.get(m_objPlotterGeneralConfigFrameClass.m_objIndicator);
              m_objGeneralConfigPanelHash.clear();
              m_objGeneralConfigPanelHash.put(m_objPlotterGeneralConfigFrameClass.m_objIndicator, m_objGeneralConfigPanel);
              this.setConfigframe(m_objGeneralConfigPanel.getJPanel());
             // With only the plotter row there is nothing to trim.
             if (m_objDefaultListModel.size()>1) {
              int iSize = m_objIndicatorListVector.size();
              // Starts at 1, so the plotter entry is never removed. After a removal, i and iSize
              // both step back by one, so the element that slid into slot i is tested next.
              for (int i = 1; i < iSize; i++) {
                if (i <= m_objIndicatorListVector.size()) {
                  // Entries that are compare securities or indicator-type companion lines stay in the list
                  if ((!(m_objIndicatorListVector.get(i) instanceof StudyOrIndicator) ||
                             !(m_objIndicatorListVector.get(i) instanceof DIPluse) &&
                             !(m_objIndicatorListVector.get(i) instanceof DIMinus) &&
                             !(m_objIndicatorListVector.get(i) instanceof ADXIndicator) &&
                             !(m_objIndicatorListVector.get(i) instanceof StochD) &&
                             !(m_objIndicatorListVector.get(i) instanceof TRIXSignal) &&
                             !(m_objIndicatorListVector.get(i) instanceof MACDHistogram) &&
                             !(m_objIndicatorListVector.get(i) instanceof MACDSignal) &&
                             !(m_objIndicatorListVector.get(i) instanceof ADXR) &&
                             !(m_objIndicatorListVector.get(i) instanceof AroonDown) &&
                             !(m_objIndicatorListVector.get(i) instanceof BollingerDown) &&
                             !(m_objIndicatorListVector.get(i) instanceof BollingerlUp) &&
                             !(m_objIndicatorListVector.get(i) instanceof AlligatorTeeth) &&
                             !(m_objIndicatorListVector.get(i) instanceof AlligatorLips) &&
                             !(m_objIndicatorListVector.get(i) instanceof RainbowOne) &&
                             !(m_objIndicatorListVector.get(i) instanceof RainbowTwo) &&
                             !(m_objIndicatorListVector.get(i) instanceof RainbowThree) &&
                             !(m_objIndicatorListVector.get(i) instanceof RainbowFour) &&
                             !(m_objIndicatorListVector.get(i) instanceof RainbowFive) &&
                             !(m_objIndicatorListVector.get(i) instanceof RainbowSix) &&
                             !(m_objIndicatorListVector.get(i) instanceof RainbowSeven) &&
                             !(m_objIndicatorListVector.get(i) instanceof RainbowEight) &&
                             !(m_objIndicatorListVector.get(i) instanceof RainbowNine) &&
                             !(m_objIndicatorListVector.get(i) instanceof DonChianLower) &&
                             !(m_objIndicatorListVector.get(i) instanceof DonChianUpper) &&
                             !(m_objIndicatorListVector.get(i) instanceof LinearRegressionForeCastDown) &&
                             !(m_objIndicatorListVector.get(i) instanceof LinearRegressionForeCastUp) &&
                             !(m_objIndicatorListVector.get(i) instanceof ChandelierExitShort) &&
                             !(m_objIndicatorListVector.get(i) instanceof RSI) &&
                             !(m_objIndicatorListVector.get(i) instanceof DynamicDown) &&
                             !(m_objIndicatorListVector.get(i) instanceof DynamicMid) &&
                             !(m_objIndicatorListVector.get(i) instanceof DynamicMab) &&
                             !(m_objIndicatorListVector.get(i) instanceof DynamicMbb) &&
                             !(m_objIndicatorListVector.get(i) instanceof VortexMinus) ||
                             ((StudyOrIndicator)m_objIndicatorListVector.get(i)).getStudyOrIndicatorType() != 1)
                             && !(m_objIndicatorListVector.get(i) instanceof CompareSecurity)) {
                    // All three structures are removed from at the same index to keep them
                    // aligned; the shortened protection-mode list loses only rows it still holds.
                    m_objIndicatorListVector.remove(i);
                    if (i < m_objDefaultListModel.size()) {
                        m_objDefaultListModel.remove(i);
                        m_objDefaultListModelTemp.remove(i);
                    }
                    i = i - 1;
                    iSize = iSize - 1;
                  }
                }
              }
             }
              // This selection does not set m_bCheckSelection, so if it changes the selected row,
              // valueChanged builds a fresh panel for row 0.
              m_objIndicatorsList.setSelectedIndex(0);
        } else {
            // The entry leaves the panel cache and the holder's config list. A scanner instead
            // leaves both the plotter's scanner list and the holder's scanner list. All this
            // happens before the rows are rebuilt.
            m_objGeneralConfigPanelHash.remove(objInterface);
            if (!(objInterface instanceof HarmonicsScannerClass))
            {
            this.m_objGeneralConfigFrame.m_objIndicatorConfigListVector.remove(objInterface);
            }else{
            this.m_objGeneralConfigFrame.m_objPlotter.m_objHarmonicScannerList.remove(objInterface);
            this.m_objGeneralConfigFrame.m_objScannnerConfigListVector.remove(objInterface);
            }
            // Once the plotter has no scanners left, the main frame's m_bShowScannerInPopUp flag
            // is cleared.
            if(m_objGeneralConfigFrame.m_objPlotter.m_objHarmonicScannerList.isEmpty()){
                m_objMainFrameClass.m_bShowScannerInPopUp = false;
            }
            // createList refills the three structures in place, and the JList shows the new rows
            // at once.
            createList(m_objGeneralConfigFrame);
            // Swallows the event from selecting row 0, so the cached panel shown next is not
            // replaced by a newly built one.
            m_bCheckSelection = true;
            m_objIndicatorsList.setSelectedIndex(0);
            // Shows the cached panel of the new first entry. If that entry has no cached panel or
            // the vector is empty, the exception is discarded and the previous panel stays on
            // screen.
            try {
            GeneralConfigFrameInterface objConfigFrameInterface = (GeneralConfigFrameInterface)m_objIndicatorListVector.get(0);
            m_objGeneralConfigPanel = m_objGeneralConfigPanelHash.get(objConfigFrameInterface);
            setConfigframe(m_objGeneralConfigPanel.getJPanel());
            }                   
            catch (Exception ex) {
            }
        }
    }
/**
 * Builds and shows the settings panel for the row the user selects. Events from other sources are
 * ignored, one event is dropped while m_bCheckSelection is set, and nothing happens when no row is
 * selected. The row index picks the indicator from m_objIndicatorListVector, so the vector must be
 * aligned with the display model up to that row.
 */
@Override
    public void valueChanged(ListSelectionEvent objEvent) {
        if (objEvent.getSource() == m_objIndicatorsList) {
            if (m_bCheckSelection == true) {
                m_bCheckSelection = false;
                return;
            }
            int iIndex = m_objIndicatorsList.getSelectedIndex();
            if(iIndex<0){
                return;
            }
            String strIndicatorName = (String) m_objIndicatorsList.getModel().getElementAt(iIndex);
            GeneralConfigFrameInterface objInterface = (GeneralConfigFrameInterface) m_objIndicatorListVector.get(iIndex);
            // Same three-way size choice as in the constructor, made for the selected indicator.
            if (objInterface instanceof KSTOscillator) {
                this.setSize(480, 500);
            } else if(objInterface instanceof DynamicSupportAndResistance) {
                this.setSize(500, 440);
            }else{
                this.setSize(480, 320);
            }
            JPanel objPanel = null;
            Plotter objPlotter = null;
            objPlotter = m_objGeneralConfigFrame.m_objPlotter;
            objPanel = new JPanel();
            m_objGeneralConfigPanel = new GeneralConfigPanel(this);
            String strComponentType = objInterface.getComponentsList();
            objInterface.setGeneralConfigPanel(objPlotter);

            // Each built panel replaces any earlier cached panel for the same indicator.
            objPanel = m_objGeneralConfigPanel.buildUI(strComponentType, objInterface, strIndicatorName,m_objMainFrameClass);
            m_objGeneralConfigPanelHash.put(objInterface, m_objGeneralConfigPanel);
            // In protection mode, row 1 can show an entry that is not vector element 1. The
            // CorpEvent and FiftywoWeekHighLow labels are therefore resolved by searching the
            // vector for the first entry of that type; if none is found, index 0, the plotter
            // entry, is used.
            if(m_objMainFrameClass.m_objChartSetting.getProtection()){
               if(strIndicatorName.equalsIgnoreCase("CorpEvent")){
                   int iFoundIndex = 0;
                   for (int i = 0; i < m_objIndicatorListVector.size(); i++) {
                         if(m_objIndicatorListVector.get(i) instanceof CorpEvent){
                             iFoundIndex = i;
                             break;
                         }   
                    }
                    objInterface = (GeneralConfigFrameInterface)m_objIndicatorListVector.get(iFoundIndex);
                    m_objGeneralConfigPanel = new GeneralConfigPanel(this);
                    strComponentType = objInterface.getComponentsList();
                    objInterface.setGeneralConfigPanel(objPlotter);
                    objPanel = m_objGeneralConfigPanel.buildUI(strComponentType, objInterface, strIndicatorName,m_objMainFrameClass);
                    m_objGeneralConfigPanelHash.put(objInterface, m_objGeneralConfigPanel);
               } 
              if(strIndicatorName.equalsIgnoreCase("FiftywoWeekHighLow")){
                   int iFoundIndex = 0;
                   for (int i = 0; i < m_objIndicatorListVector.size(); i++) {
                         if(m_objIndicatorListVector.get(i) instanceof FiftyTwoWeekHighLow){
                             iFoundIndex = i;
                             break;
                         }   
                    }
                    objInterface = (GeneralConfigFrameInterface)m_objIndicatorListVector.get(iFoundIndex);
                    m_objGeneralConfigPanel = new GeneralConfigPanel(this);
                    strComponentType = objInterface.getComponentsList();
                    objInterface.setGeneralConfigPanel(objPlotter);
                    objPanel = m_objGeneralConfigPanel.buildUI(strComponentType, objInterface, strIndicatorName,m_objMainFrameClass);
                    m_objGeneralConfigPanelHash.put(objInterface, m_objGeneralConfigPanel);
               }else{
                    // For every other label, including CorpEvent after the search above, the panel
                    // is built again for objInterface. The panel shown is the one from the last
                    // buildUI on the path taken.
                    m_objGeneralConfigPanel = new GeneralConfigPanel(this);
                    strComponentType = objInterface.getComponentsList();
                    objInterface.setGeneralConfigPanel(objPlotter);
                    objPanel = m_objGeneralConfigPanel.buildUI(strComponentType, objInterface, strIndicatorName,m_objMainFrameClass);
                    m_objGeneralConfigPanelHash.put(objInterface, m_objGeneralConfigPanel); 
               }   
               
            }else{
               m_objGeneralConfigPanel = new GeneralConfigPanel(this);
               strComponentType = objInterface.getComponentsList();
               objInterface.setGeneralConfigPanel(objPlotter);
                 objPanel = m_objGeneralConfigPanel.buildUI(strComponentType, objInterface, strIndicatorName,m_objMainFrameClass);
                 m_objGeneralConfigPanelHash.put(objInterface, m_objGeneralConfigPanel);  
            }
       // Whatever panel was built last goes into cell 1.
       objPanel.setVisible(true);
       setConfigframe(objPanel);
            // In protection mode the window is made visible only for LTPChart, OpenInterest,
            // VolumeChart, PutCallRatio, PutCallRatioCum, ChangeInOI, NetChangeInOI, CumulativeOI
            // and CumulativeVolume entries; the if without braces guards only setVisible. Outside
            // protection mode every handled selection shows the window.
            if(m_objMainFrameClass.m_objChartSetting.getProtection()){
               if (objInterface instanceof  LTPChart || objInterface instanceof  OpenInterest ||
                objInterface instanceof  VolumeChart || objInterface instanceof  PutCallRatio ||
                objInterface instanceof PutCallRatioCum ||
                objInterface instanceof ChangeInOI || objInterface instanceof NetChangeInOI||
                objInterface instanceof CumulativeOI|| objInterface instanceof CumulativeVolume)
               this.setVisible(true);
            }else{
             this.setVisible(true);   
            }
        }
    }
/**
 * Replaces the component at index 1 of the main panel with objPanel and keeps the list at index 0.
 * The main panel must already hold two components, which the constructor ensures unless it
 * returned early; otherwise remove(1) throws. The panel is validated after the removal and after
 * the insertion, then the frame, so the new panel is laid out.
 */
protected void setConfigframe(JPanel objPanel) {
        m_objMainPanel.remove(1);
        m_objMainPanel.validate();
        m_objMainPanel.add(objPanel, 1);
        m_objMainPanel.validate();
        this.validate();
    }
/**
 * Mouse motion callbacks do nothing.
 */
@Override
    public void mouseDragged(MouseEvent e) {}
@Override
    public void mouseMoved(MouseEvent e) {}
/**
 * Builds a lookup from operand name to CIndicatorInfo, which pairs the indicator with that
 * operand's data index, for every entry in row order. It skips drawing tools such as lines, ZigZag
 * and Swing, back-test output and companion lines. Keys follow the row numbering: operand names
 * are used as they are when an indicator's name equals its toString, and otherwise getCount() is
 * appended. For example, an entry named SMA2 with toString SMA, operand SMA and getCount()
 * returning 2 gives the key SMA2. A later entry with the same key overwrites an earlier one.
 */
protected Hashtable<String,CIndicatorInfo> getIndicatorFromNameHash() {
        Hashtable<String,CIndicatorInfo> objIndicatorHash = new Hashtable<String,CIndicatorInfo>();
        for (int i = 0; i < m_objIndicatorListVector.size(); i++) {
            GeneralConfigFrameInterface objConfigFrameInterface = (GeneralConfigFrameInterface) m_objIndicatorListVector.elementAt(i);
            if (!(objConfigFrameInterface instanceof DyanamicHorizontalLine)&&
                !(objConfigFrameInterface instanceof VerticalLine) && 
                !(objConfigFrameInterface instanceof ZigZag)&&
                !(objConfigFrameInterface instanceof Swing)&&
                !(objConfigFrameInterface instanceof VolumeonPrice) && 
                !(objConfigFrameInterface instanceof BollingerlUp) &&
                !(objConfigFrameInterface instanceof BollingerDown) &&
                !(objConfigFrameInterface instanceof MACDHistogram) &&
                !(objConfigFrameInterface instanceof MACDSignal)&&
                !(objConfigFrameInterface instanceof EnvelopeMinus)&&
                !(objConfigFrameInterface instanceof ADXR)&&
                !(objConfigFrameInterface instanceof DIPluse)&&
                !(objConfigFrameInterface instanceof DIMinus)&&
                !(objConfigFrameInterface instanceof ADXIndicator)&&
                !(objConfigFrameInterface instanceof StochD)&&
                !(objConfigFrameInterface instanceof KijunSen)&&
                !(objConfigFrameInterface instanceof ChikouSpan)&&
                !(objConfigFrameInterface instanceof SenkouSpanA)&&
                !(objConfigFrameInterface instanceof SenkouSpanB)&&
                !(objConfigFrameInterface instanceof TRIXSignal)&&
                !(objConfigFrameInterface instanceof AroonDown)&&
                !(objConfigFrameInterface instanceof KeltnerChannelUp)&&
                !(objConfigFrameInterface instanceof KeltnerChannelDown)&&
                !(objConfigFrameInterface instanceof EquityCurve)&&
                !(objConfigFrameInterface instanceof BackTestPositions)&&
                !(objConfigFrameInterface instanceof PrimeNumberBandLower)&&
                !(objConfigFrameInterface instanceof ATP)&&
                !(objConfigFrameInterface instanceof RainbowOne)&&
                !(objConfigFrameInterface instanceof RainbowTwo)&&
                !(objConfigFrameInterface instanceof RainbowThree)&&
                !(objConfigFrameInterface instanceof RainbowFour)&&
                !(objConfigFrameInterface instanceof RainbowFive)&&
                !(objConfigFrameInterface instanceof RainbowSix)&&
                !(objConfigFrameInterface instanceof RainbowSeven)&&
                !(objConfigFrameInterface instanceof RainbowEight)&&
                !(objConfigFrameInterface instanceof RainbowNine)&&
                !(objConfigFrameInterface instanceof AlligatorTeeth)&&
                !(objConfigFrameInterface instanceof AlligatorLips)&&
                !(objConfigFrameInterface instanceof DonChianLower)&&
                !(objConfigFrameInterface instanceof DonChianUpper)&&
                !(objConfigFrameInterface instanceof LinearRegressionForeCastUp) &&
                !(objConfigFrameInterface instanceof LinearRegressionForeCastDown)&&
                !(objConfigFrameInterface instanceof EconometricToolUp) &&
                !(objConfigFrameInterface instanceof EconometricToolDown) &&    
                !(((GeneralConfigFrameInterface) m_objIndicatorListVector.get(i)) instanceof ChandelierExitShort)&&
                !(((GeneralConfigFrameInterface) m_objIndicatorListVector.get(i)) instanceof RSI)&&
                !(objConfigFrameInterface instanceof DynamicDown) && 
                !(objConfigFrameInterface instanceof DynamicMid) &&
                !(objConfigFrameInterface instanceof DynamicMab) &&
                !(objConfigFrameInterface instanceof DynamicMbb) &&
                !(objConfigFrameInterface instanceof EconometricToolUp) &&
                !(objConfigFrameInterface instanceof EconometricToolDown) &&    
                !(objConfigFrameInterface instanceof VWAPHigh) &&
                !(objConfigFrameInterface instanceof VWAPLow) &&
                !(objConfigFrameInterface instanceof VortexMinus)) {   
                String[] strCombo = objConfigFrameInterface.getOperandNamesList();
                // The operand names and data indexes are read as parallel arrays, index for index.
                int[] operandDataIndexsList = objConfigFrameInterface.getOperandDataIndexsList();
                for (int j = 0; j < strCombo.length; j++) {
                    if (objConfigFrameInterface.getIndicatorName().equalsIgnoreCase(objConfigFrameInterface.toString())) {
                        objIndicatorHash.put(strCombo[j], new CIndicatorInfo(objConfigFrameInterface, operandDataIndexsList[j]));
                    } else {
                        objIndicatorHash.put(strCombo[j] + String.valueOf(objConfigFrameInterface.getCount()), new CIndicatorInfo(objConfigFrameInterface, operandDataIndexsList[j]));
                    }
                }
            }
        }
        return objIndicatorHash;
    }
/**
 * Same lookup as getIndicatorFromNameHash, with two differences: Swing entries are not skipped,
 * and for HeikenAshiChart and Price entries only operand 0 is put.
 */
protected Hashtable<String ,CIndicatorInfo> getIndicatorFromNameHashForExportToExcel() {
        Hashtable<String ,CIndicatorInfo> objIndicatorHash = new Hashtable<String,CIndicatorInfo>();
        for (int i = 0; i < m_objIndicatorListVector.size(); i++) {
            GeneralConfigFrameInterface objConfigFrameInterface = (GeneralConfigFrameInterface) m_objIndicatorListVector.elementAt(i);
            if (!(objConfigFrameInterface instanceof DyanamicHorizontalLine)&&
                !(objConfigFrameInterface instanceof VerticalLine) && 
                !(objConfigFrameInterface instanceof ZigZag)&&
                !(objConfigFrameInterface instanceof VolumeonPrice) && 
                !(objConfigFrameInterface instanceof BollingerlUp) &&
                !(objConfigFrameInterface instanceof BollingerDown) &&
                !(objConfigFrameInterface instanceof MACDHistogram) &&
                !(objConfigFrameInterface instanceof MACDSignal)&&
                !(objConfigFrameInterface instanceof EnvelopeMinus)&&
                !(objConfigFrameInterface instanceof ADXR)&&
                !(objConfigFrameInterface instanceof DIPluse)&&
                !(objConfigFrameInterface instanceof DIMinus)&&
                !(objConfigFrameInterface instanceof ADXIndicator)&&
                !(objConfigFrameInterface instanceof StochD)&&
                !(objConfigFrameInterface instanceof KijunSen)&&
                !(objConfigFrameInterface instanceof ChikouSpan)&&
                !(objConfigFrameInterface instanceof SenkouSpanA)&&
                !(objConfigFrameInterface instanceof SenkouSpanB)&&
                !(objConfigFrameInterface instanceof TRIXSignal)&&
                !(objConfigFrameInterface instanceof AroonDown)&&
                !(objConfigFrameInterface instanceof KeltnerChannelUp)&&
                !(objConfigFrameInterface instanceof KeltnerChannelDown)&&
                !(objConfigFrameInterface instanceof EquityCurve)&&
                !(objConfigFrameInterface instanceof BackTestPositions)&&
                !(objConfigFrameInterface instanceof PrimeNumberBandLower)&&
                !(objConfigFrameInterface instanceof ATP)&&
                !(objConfigFrameInterface instanceof RainbowOne)&&
                !(objConfigFrameInterface instanceof RainbowTwo)&&
                !(objConfigFrameInterface instanceof RainbowThree)&&
                !(objConfigFrameInterface instanceof RainbowFour)&&
                !(objConfigFrameInterface instanceof RainbowFive)&&
                !(objConfigFrameInterface instanceof RainbowSix)&&
                !(objConfigFrameInterface instanceof RainbowSeven)&&
                !(objConfigFrameInterface instanceof RainbowEight)&&
                !(objConfigFrameInterface instanceof RainbowNine)&&
                !(objConfigFrameInterface instanceof AlligatorTeeth)&&
                !(objConfigFrameInterface instanceof AlligatorLips)&&
                !(objConfigFrameInterface instanceof DonChianLower)&&
                !(objConfigFrameInterface instanceof DonChianUpper)&&
                !(objConfigFrameInterface instanceof LinearRegressionForeCastUp) &&
                !(objConfigFrameInterface instanceof LinearRegressionForeCastDown)&&
                !(objConfigFrameInterface instanceof EconometricToolUp) &&
                !(objConfigFrameInterface instanceof EconometricToolDown) &&    
                !(objConfigFrameInterface instanceof VWAPHigh) &&
                !(objConfigFrameInterface instanceof VWAPLow) &&
                !(((GeneralConfigFrameInterface) m_objIndicatorListVector.get(i)) instanceof ChandelierExitShort)&&
                !(((GeneralConfigFrameInterface) m_objIndicatorListVector.get(i)) instanceof RSI)&&
                !(((GeneralConfigFrameInterface) m_objIndicatorListVector.get(i)) instanceof DynamicDown) &&
                !(((GeneralConfigFrameInterface) m_objIndicatorListVector.get(i)) instanceof DynamicMid) &&
                !(((GeneralConfigFrameInterface) m_objIndicatorListVector.get(i)) instanceof DynamicMab) &&
                !(((GeneralConfigFrameInterface) m_objIndicatorListVector.get(i)) instanceof DynamicMbb) &&
                !(objConfigFrameInterface instanceof VortexMinus)) {    
                String[] strCombo = objConfigFrameInterface.getOperandNamesList();
                int[] operandDataIndexsList = objConfigFrameInterface.getOperandDataIndexsList();
                if (objConfigFrameInterface instanceof HeikenAshiChart || objConfigFrameInterface instanceof Price) {

                    // Only the first operand is exported for these charts
                    for (int j = 0; j < strCombo.length; j++) {
                            if (j == 0) {
                            if (objConfigFrameInterface.getIndicatorName().equalsIgnoreCase(objConfigFrameInterface.toString())) {
                                objIndicatorHash.put(strCombo[j], new CIndicatorInfo(objConfigFrameInterface, operandDataIndexsList[j]));
                            } else {
                                objIndicatorHash.put(strCombo[j] + String.valueOf(objConfigFrameInterface.getCount()), new CIndicatorInfo(objConfigFrameInterface, operandDataIndexsList[j]));
                            }
                        }
                    }

                } else {

                    for (int j = 0; j < strCombo.length; j++) {
                        if (objConfigFrameInterface.getIndicatorName().equalsIgnoreCase(objConfigFrameInterface.toString())) {
                            objIndicatorHash.put(strCombo[j], new CIndicatorInfo(objConfigFrameInterface, operandDataIndexsList[j]));
                        } else {
                            objIndicatorHash.put(strCombo[j] + String.valueOf(objConfigFrameInterface.getCount()), new CIndicatorInfo(objConfigFrameInterface, operandDataIndexsList[j]));
                        }
                    }
                }
            }
        }
        return objIndicatorHash;
    }
/**
 * Returns operand names in row order, under the same filter as the export lookup plus CorpEvent
 * entries. Unlike both lookups, a renamed entry whose getCount() is 0 gets no suffix, so an
 * operand OBV from such an entry is listed as OBV rather than OBV0.
 */
protected Vector<String> getIndicatorNameList() {
        Vector<String> objNameVector = new Vector<String>();
        for (int i = 0; i < m_objIndicatorListVector.size(); i++) {
            GeneralConfigFrameInterface objConfigFrameInterface = (GeneralConfigFrameInterface) m_objIndicatorListVector.elementAt(i);
            if (!(objConfigFrameInterface instanceof DyanamicHorizontalLine)&&
                !(objConfigFrameInterface instanceof VerticalLine) && 
                !(objConfigFrameInterface instanceof ZigZag)&&
                !(objConfigFrameInterface instanceof VolumeonPrice) && 
                !(objConfigFrameInterface instanceof BollingerlUp) &&
                !(objConfigFrameInterface instanceof BollingerDown) &&
                !(objConfigFrameInterface instanceof MACDHistogram) &&
                !(objConfigFrameInterface instanceof MACDSignal)&&
                !(objConfigFrameInterface instanceof EnvelopeMinus)&&
                !(objConfigFrameInterface instanceof ADXR)&&
                !(objConfigFrameInterface instanceof DIPluse)&&
                !(objConfigFrameInterface instanceof DIMinus)&&
                !(objConfigFrameInterface instanceof ADXIndicator)&&
                !(objConfigFrameInterface instanceof StochD)&&
                !(objConfigFrameInterface instanceof KijunSen)&&
                !(objConfigFrameInterface instanceof ChikouSpan)&&
                !(objConfigFrameInterface instanceof SenkouSpanA)&&
                !(objConfigFrameInterface instanceof SenkouSpanB)&&
                !(objConfigFrameInterface instanceof TRIXSignal)&&
                !(objConfigFrameInterface instanceof AroonDown)&&
                !(objConfigFrameInterface instanceof KeltnerChannelUp)&&
                !(objConfigFrameInterface instanceof KeltnerChannelDown)&&
                !(objConfigFrameInterface instanceof EquityCurve)&&
                !(objConfigFrameInterface instanceof BackTestPositions)&&
                !(objConfigFrameInterface instanceof CorpEvent)&&
                !(objConfigFrameInterface instanceof PrimeNumberBandLower)&&
                !(objConfigFrameInterface instanceof ATP)&&
                !(objConfigFrameInterface instanceof RainbowOne)&&
                !(objConfigFrameInterface instanceof RainbowTwo)&&
                !(objConfigFrameInterface instanceof RainbowThree)&&
                !(objConfigFrameInterface instanceof RainbowFour)&&
                !(objConfigFrameInterface instanceof RainbowFive)&&
                !(objConfigFrameInterface instanceof RainbowSix)&&
                !(objConfigFrameInterface instanceof RainbowSeven)&&
                !(objConfigFrameInterface instanceof RainbowEight)&&
                !(objConfigFrameInterface instanceof RainbowNine)&&
                !(objConfigFrameInterface instanceof AlligatorTeeth)&&
                !(objConfigFrameInterface instanceof AlligatorLips)&&
                !(objConfigFrameInterface instanceof DonChianLower)&&
                !(objConfigFrameInterface instanceof DonChianUpper)&&
                !(objConfigFrameInterface instanceof LinearRegressionForeCastUp) &&
                !(objConfigFrameInterface instanceof LinearRegressionForeCastDown)&&
                !(objConfigFrameInterface instanceof EconometricToolUp) &&
                !(objConfigFrameInterface instanceof EconometricToolDown) &&
                !(objConfigFrameInterface instanceof VWAPHigh) &&
                !(objConfigFrameInterface instanceof VWAPLow) &&
                !(((GeneralConfigFrameInterface) m_objIndicatorListVector.get(i)) instanceof ChandelierExitShort)&&
                !(((GeneralConfigFrameInterface) m_objIndicatorListVector.get(i)) instanceof RSI)&&
                !(objConfigFrameInterface instanceof DynamicDown) &&
                !(objConfigFrameInterface instanceof DynamicMid) &&
                !(objConfigFrameInterface instanceof DynamicMab) &&
                !(objConfigFrameInterface instanceof DynamicMbb) &&
                !(objConfigFrameInterface instanceof VortexMinus)) {
                String[] strCombo = objConfigFrameInterface.getOperandNamesList();
                for (int j = 0; j < strCombo.length; j++) {

                    // Same numbering as the lookups, except that the count is appended only when
                    // it is nonzero.
                    if (objConfigFrameInterface.getIndicatorName().equalsIgnoreCase(objConfigFrameInterface.toString())) {
                        objNameVector.add(strCombo[j]);
                    } else {
                        if (objConfigFrameInterface.getCount() != 0) {
                            objNameVector.add(strCombo[j] + String.valueOf(objConfigFrameInterface.getCount()));
                        } else {
                            objNameVector.add(strCombo[j]);
                    }
                       }
                }
            }
        }
        return objNameVector;
    }
/**
 * Reaches the main frame through the plotter holder's plotter rather than through the
 * m_objMainFrameClass field.
 */
protected TGraph getMainFrameClass() {
       return  m_objPlotterGeneralConfigFrameClass.m_objPlotter.m_objMainFrameClass;
    }
/**
 * Name of the plotter's own entry as toString gives it, not localized.
 */
protected String getPlotterName() {
        return m_objPlotterGeneralConfigFrameClass.m_objIndicator.toString();
    }
/**
 * Returns the field itself, so changes made by the caller alter the rows that valueChanged maps
 * selections to.
 */
protected Vector getIndicatorListVector(){
      return m_objIndicatorListVector; 
    }
/**
 * Sets the main panel to 500 by 500 each time before returning it.
 */
public JPanel getMainPanel(){
        m_objMainPanel.setSize(500, 500);
        return m_objMainPanel;
    }
 
}
