package Chart;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.image.BufferedImage;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public final class TGraph extends JPanel implements ActionListener, AdjustmentListener {
    private BufferedImage bufferedImg;
    private Graphics2D bufferedGraphics;
    protected CXAxis m_objCXAxis;
    private JButton m_objMagnet;
    private JButton m_objDeleteSelectedToolORIndicator;
    private JButton m_objCopySelectedTool;
    private JButton m_objCutSelectedTool;
    boolean m_bDeleteToolFlag = false;
    private boolean m_bDeleteIndicatorFlag = false;
    protected boolean m_bCopyToolFlag = false;
    public MenuPanel m_objMenuPanel;
    private JButton m_objChartTypeButton;
    public int m_nChartTypeCounter;
    public JPanel m_objMainPanel;
    private JButton m_objShowHideButton;
    protected ToolBarPanel m_objToolBarPanel;
    public Vector<Indicator> m_objNewPlotterIndicatorVector = new Vector<Indicator>();
    public Vector<Plotter> m_objNewPlotterVector = new Vector<Plotter>();
    private Hashtable<String, String> m_objStudiesClassNameHash = new Hashtable<String, String>();
    public Hashtable<String, String> m_objIndicatorsClassNameHash = new Hashtable<String, String>();
    private int m_nStateCountOfMagnetButton = 0;
    private int m_nStateCountOfDeleteToolButton = 0;
    protected int m_nStateCountOfCopyToolButton = 0;
    protected int m_nStateCountOfCutToolButton = 0;
    protected int m_nYAxisPosition = 0;
    protected boolean m_bAddToolsModule = true;
    public short m_nChartType;
    protected int m_nProductID = 1;
    protected String m_strVersion;
    protected boolean m_bCutToolFlag = false;
    public boolean m_bAsianChartFlag = false;
    protected Plotter m_objAsianPlotter = null;
    private Hashtable<String, String> m_objOverLayHash = new Hashtable<String, String>();//overlay
    protected boolean m_bShfflePanelCursorImage = false;
    protected int m_nReplacePanel;
    public PerformanceGridPanel m_objNewPanel;
    protected boolean m_objPanelHide = true;

    public Hashtable<String, String> getOverLayHash() {
        return m_objOverLayHash;
    }// overlay

    public Hashtable<String, String> getStudiesClassHash() {
        return m_objIndicatorsClassNameHash;
    }

    public Hashtable<String, String> getIndicatorsClassHash() {
        return m_objStudiesClassNameHash;
    }

    /**
     * Copies the composed chart to the system clipboard. It does nothing when getChartImage
     * returns null.
     */
    protected void copyImage() {
        ImageSelection imageSelection = null;
        // getChartImage builds a new image on every call, so calling it twice here composes the
        // chart twice.
        if (getChartImage() != null) {
            imageSelection = new ImageSelection(getChartImage());
        }
        if (imageSelection != null) {
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(imageSelection, null);
        }
    }

    protected BufferedImage getChartImage() {
        int nMaxWidth = 0;
        int nMaxHeightToDraw = 0;
        if (m_bShfflePanelCursorImage == true) {
            // With no indicator entries nothing is drawn, and the method returns whatever image an
            // earlier call left in bufferedImg.
            if (m_objNewPlotterIndicatorVector.size() > 0) {
                Plotter panel = null;
                int nLoopCount = 0;
                if (m_bAsianChartFlag == false) {
                    // The loop count comes from the indicator vector, but the elements are read
                    // from the plotter vector, so both vectors must be at least this long.
                    nLoopCount = m_objNewPlotterIndicatorVector.size();
                    for (int i = 0; i < nLoopCount; i++) {
                        panel = (Plotter) m_objNewPlotterVector.elementAt(i);
                        if (panel.m_bPlotterHasData) {
                            int nWidthTemp = panel.getWidth();
                            int nHeightTemp = panel.getHeight();
                            // Each plotter with data overwrites the width, so the image width
                            // comes from the last such plotter plus 4 pixels, 2 on each side.
                            nMaxWidth = nWidthTemp + 4;
                            // Heights add up because the plotters are stacked vertically in the
                            // copied image.
                            nMaxHeightToDraw = nMaxHeightToDraw + nHeightTemp;
                        }
                    }
                    // In chart type 10002, while m_objPanelHide is true, the performance panel
                    // gets extra height below the stacked plotters.
                    if ((m_nChartType == 10002) && m_objPanelHide == true) {
                        nMaxHeightToDraw = nMaxHeightToDraw + m_objNewPanel.getHeight();
                    }
                } else {
                    // An Asian chart always draws only m_objAsianPlotter, with the axis on the
                    // right, whatever m_nYAxisPosition is.
                    nLoopCount = 1;
                    panel = m_objAsianPlotter;
                    if (panel.m_bPlotterHasData) {
                        int nWidthTemp = panel.getWidth();
                        int nHeightTemp = panel.getHeight();
                        nMaxWidth = nWidthTemp + 4;
                        nMaxHeightToDraw = nMaxHeightToDraw + nHeightTemp;
                    }
                }
                // When no plotter has data, both sizes stay 0 and no image is created, so
                // copyImage puts nothing on the clipboard.
                if ((nMaxHeightToDraw == 0) && (nMaxWidth == 0)) {
                    return null;
                }
                // The image height is the summed plotter heights plus the shared X axis and a 2
                // pixel margin. For example, plotters of 300 and 120 pixels and a 40 pixel axis
                // give 300 + 120 + 40 + 2 = 462.
                bufferedImg = (BufferedImage) createImage(nMaxWidth, nMaxHeightToDraw + m_objCXAxis.getHeight() + 2);
                int nYOffset = 0;
                int nXOffset = 0;
                bufferedGraphics = bufferedImg.createGraphics();
                if (m_bAsianChartFlag == false) {
                    for (int i = 0; i < nLoopCount; i++) {
                        panel = (Plotter) m_objNewPlotterVector.elementAt(i);
                        if (panel.m_bPlotterHasData) {
                            int nX = 2;
                            // nYOffset is the bottom edge of the current plotter. Subtracting the
                            // plot area height places its top, so any part of the plotter taller
                            // than its plot area stays above the drawn image.
                            nYOffset = nYOffset + panel.getHeight();

                            // A Y axis position of 1 draws the axis to the left of the plot. Any
                            // other value draws it to the right, after the plot area width.
                            if (m_nYAxisPosition == 1) {
                                bufferedGraphics.drawImage((BufferedImage) panel.m_objYAxis.getImage(), nX, nYOffset - panel.m_objChartPlotArea.getHeight(), null);
                                nXOffset = nX + panel.m_objYAxis.getWidth();
                                bufferedGraphics.drawImage((BufferedImage) panel.getImage(), nXOffset, nYOffset - panel.m_objChartPlotArea.getHeight(), null);
                            } else {
                                bufferedGraphics.drawImage((BufferedImage) panel.getImage(), nX, nYOffset - panel.m_objChartPlotArea.getHeight(), null);
                                nXOffset = nX + panel.m_objChartPlotArea.getWidth();
                                bufferedGraphics.drawImage((BufferedImage) panel.m_objYAxis.getImage(), nXOffset, nYOffset - panel.m_objChartPlotArea.getHeight(), null);
                            }
                        }
                    }

                } else {
                    panel = m_objAsianPlotter;
                    if (panel.m_bPlotterHasData) {
                        int nX = 2;
                        nYOffset = nYOffset + panel.getHeight();
                        bufferedGraphics.drawImage((BufferedImage) panel.getImage(), nX, nYOffset - panel.m_objChartPlotArea.getHeight(), null);
                        nXOffset = nX + panel.m_objChartPlotArea.getWidth();
                        bufferedGraphics.drawImage((BufferedImage) panel.m_objYAxis.getImage(), nXOffset, nYOffset - panel.m_objChartPlotArea.getHeight(), null);
                    }
                }
                int nTemp = 0;
                // The X axis is drawn once, under the last stacked plotter, starting at the same 2
                // pixel inset as the plotters.
                bufferedGraphics.drawImage((BufferedImage) m_objCXAxis.getImage(), 2, nYOffset, null);
                if (m_nChartType == 10002) {
                    m_objNewPanel.setImage();
                    // The performance panel image goes directly below the X axis.
                    nTemp = nYOffset + m_objCXAxis.getHeight();
                    int startPosition = nXOffset - (m_objNewPanel.m_objTable.getWidth() + m_objNewPanel.m_objTable.getTableHeader().getWidth());
                    bufferedGraphics.drawImage((BufferedImage) m_objNewPanel.getImage(), 0, nTemp, null);
                }
            }
            return bufferedImg;

        } else {
            // This path sizes an image for the single plotter at m_nReplacePanel but draws nothing
            // into it. It also sets the flag, so the next call composes the full chart.
            Plotter panel = null;

            // m_nReplacePanel must be a valid index into m_objNewPlotterVector, or elementAt
            // throws.
            panel = (Plotter) m_objNewPlotterVector.elementAt(m_nReplacePanel);
            if (panel.m_bPlotterHasData) {
                int nWidthTemp = panel.getWidth();
                int nHeightTemp = panel.getHeight();
                nMaxWidth = nWidthTemp + 4;
                nMaxHeightToDraw = nMaxHeightToDraw + nHeightTemp;
            }


            // If the selected plotter has no data, the width stays 0 when createImage is called.
            bufferedImg = (BufferedImage) createImage(nMaxWidth, nMaxHeightToDraw + m_objCXAxis.getHeight() + 2);

            bufferedGraphics = bufferedImg.createGraphics();
            m_bShfflePanelCursorImage = true;
            return bufferedImg;
        }
    }

    /**
     * Toggles between the Asian and the normal chart. m_nChartTypeCounter 0 means normal is
     * showing, and this switches to Asian. The button then shows the icon and tooltip of the other
     * type.
     */
    public void setChartType() {
        String sToolTip = null;

        if (m_nChartTypeCounter == 0) {
            sToolTip = m_objShowHideButton.getActionCommand();
            //setting plotters to Asian chart type
            setAsianChart();
            // In full screen the menu and tool bar are removed, and the layout is revalidated so
            // the change shows right away.
            if (sToolTip.equalsIgnoreCase("ExitFullScreen")) {
                m_objShowHideButton.setIcon(GeneralMethods.createImageIcon("Hide.png"));    // NO I18N
                sToolTip = getStringToCorrespondingKey("ExitFullScreen");
                m_objShowHideButton.setToolTipText(sToolTip);
                m_objShowHideButton.setActionCommand("ExitFullScreen");  // NO I18N
                if (m_bAddToolsModule) {
                    remove(m_objToolBarPanel);
                }
                remove(m_objMenuPanel);
                m_objMainPanel.validate();
                validate();
                repaint();
            }
            m_objChartTypeButton.setIcon(GeneralMethods.createImageIcon("ClassicalChart.png"));          // NO I18N
            sToolTip = getStringToCorrespondingKey("Classic");
            m_objChartTypeButton.setToolTipText(sToolTip);
            m_nChartTypeCounter = 1;
        } else {
            m_nChartTypeCounter = 0;
            //setting plotters to Normal chart type
            setNormalChart();
            // Going back to normal keeps full screen, but the tool bar is removed again and the
            // menu panel is left untouched.
            sToolTip = m_objShowHideButton.getActionCommand();
            if (sToolTip.equalsIgnoreCase("ExitFullScreen")) {
                if (m_bAddToolsModule) {
                    remove(m_objToolBarPanel);
                }
                m_objMainPanel.validate();
                validate();
                repaint();
            }
            m_objChartTypeButton.setIcon(GeneralMethods.createImageIcon("JapaneseChart.png"));   // NO I18N
            sToolTip = getStringToCorrespondingKey("Japanese");
            m_objChartTypeButton.setToolTipText(sToolTip);
            m_nChartTypeCounter = 0;
        }
    }

    /**
     * To activate and deactivate the magnet button
     */
    private void magnetState() {
        // The outer loop runs at most once: its body breaks on the first pass, and an empty vector
        // skips it. The magnet state count still flips when there are no plotters, but the icon
        // then stays unchanged.
        if (m_nStateCountOfMagnetButton == 0) {  // inactive
            for (int i = 0; i < m_objNewPlotterVector.size();) {
                if (m_objNewPlotterVector.size() > 0) {
                    Plotter panel;
                    for (int j = 0; j < m_objNewPlotterVector.size(); j++) {
                        panel = m_objNewPlotterVector.elementAt(j);
                        m_objMagnet.setIcon(GeneralMethods.createImageIcon("MagnetActive.png")); // NO I18N
                        panel.m_bMagnetActivated = true;
                    }
                    break;
                }
            }
            m_nStateCountOfMagnetButton = 1;
        } else if (m_nStateCountOfMagnetButton == 1) {   // active
            for (int i = 0; i < m_objNewPlotterVector.size();) {
                if (m_objNewPlotterVector.size() > 0) {
                    Plotter panel;
                    for (int j = 0; j < m_objNewPlotterVector.size(); j++) {
                        panel = m_objNewPlotterVector.elementAt(j);
                        m_objMagnet.setIcon(GeneralMethods.createImageIcon("MagnetInactive.png")); // NO I18N
                        panel.m_bMagnetActivated = false;
                    }
                    break;
                }
            }
            m_nStateCountOfMagnetButton = 0;
        }
    }

    /**
     * Copy, cut and delete are mutually exclusive. Turning one on resets the other two buttons'
     * icons, flags and state counts.
     */
    protected void copyButtonState() {
        if (m_nStateCountOfCopyToolButton == 0) {  // inactive
            m_objCopySelectedTool.setIcon(GeneralMethods.createImageIcon("copyActive.png"));   // NO I18N
            m_bCopyToolFlag = true;
            m_nStateCountOfCopyToolButton = 1;
            // Activating copy does not clear the plotters' current tool. Deactivating copy does
            // clear it.
            if ((m_nStateCountOfDeleteToolButton == 1) || (m_nStateCountOfCutToolButton == 1)) {
                m_objDeleteSelectedToolORIndicator.setIcon(GeneralMethods.createImageIcon("ToolDelete.png"));   // NO I18N
                m_bDeleteToolFlag = false;
                m_nStateCountOfDeleteToolButton = 0;
                m_bDeleteIndicatorFlag = false;
                m_objCutSelectedTool.setIcon(GeneralMethods.createImageIcon("cutDeActive.png"));   // NO I18N
                m_bCutToolFlag = false;
                m_nStateCountOfCutToolButton = 0;
            }

        } else {

            m_objCopySelectedTool.setIcon(GeneralMethods.createImageIcon("copy.png"));   // NO I18N
            m_bCopyToolFlag = false;
            m_nStateCountOfCopyToolButton = 0;
            // Clears the pending tool on every plotter, so a half-drawn tool is not finished once
            // the mode changes.
            clearToolsState();
        }
    }

    protected void cutButtonState() {
        if (m_nStateCountOfCutToolButton == 0) {
            m_objCutSelectedTool.setIcon(GeneralMethods.createImageIcon("cutActive.png"));      // NO I18N
            m_bCutToolFlag = true;
            m_nStateCountOfCutToolButton = 1;
            if ((m_nStateCountOfDeleteToolButton == 1) || (m_nStateCountOfCopyToolButton == 1)) {
                m_objDeleteSelectedToolORIndicator.setIcon(GeneralMethods.createImageIcon("ToolDelete.png"));       // NO I18N
                m_bDeleteToolFlag = false;
                m_nStateCountOfDeleteToolButton = 0;
                m_bDeleteIndicatorFlag = false;

                m_objCopySelectedTool.setIcon(GeneralMethods.createImageIcon("copy.png"));          // NO I18N
                m_bCopyToolFlag = false;
                m_nStateCountOfCopyToolButton = 0;

            }

            // Cut clears the plotter tool state both when it is turned on and when it is turned
            // off.
            clearToolsState();
        } else {

            m_objCutSelectedTool.setIcon(GeneralMethods.createImageIcon("cutDeActive.png"));        // NO I18N
            m_bCutToolFlag = false;
            m_nStateCountOfCutToolButton = 0;
            clearToolsState();
        }

    }

    /**
     * to activate and deactivate the Delete tool button.
     */
    private void deleteButtonState() {
        if (m_nStateCountOfDeleteToolButton == 0) {  // inactive
            m_objDeleteSelectedToolORIndicator.setIcon(GeneralMethods.createImageIcon("ToolDeleteActive.png")); // NO I18N
            m_bDeleteToolFlag = true;
            m_nStateCountOfDeleteToolButton = 1;
            // The delete button controls tool deletion and indicator deletion together, so both
            // flags always change as a pair.
            m_bDeleteIndicatorFlag = true;
            if ((m_nStateCountOfCopyToolButton == 1) || (m_nStateCountOfCutToolButton == 1)) {
                m_objCopySelectedTool.setIcon(GeneralMethods.createImageIcon("copy.png"));  // NO I18N
                m_bCopyToolFlag = false;
                m_nStateCountOfCopyToolButton = 0;

                m_objCutSelectedTool.setIcon(GeneralMethods.createImageIcon("cutDeActive.png"));    // NO I18N
                m_bCutToolFlag = false;
                m_nStateCountOfCutToolButton = 0;
            }

            // Only activating delete clears the plotter tools. Deactivating it leaves them as they
            // are.
            clearToolsState();

        } else {
            m_objDeleteSelectedToolORIndicator.setIcon(GeneralMethods.createImageIcon("ToolDelete.png"));       // NO I18N
            m_bDeleteToolFlag = false;
            m_nStateCountOfDeleteToolButton = 0;
            m_bDeleteIndicatorFlag = false;
        }
    }

    /**
     * To disable the tools data
     */
    private void clearToolsState() {
        Plotter panel;
        if (m_objNewPlotterVector.size() > 0) {
            for (int j = 0; j < m_objNewPlotterVector.size(); j++) {
                panel = m_objNewPlotterVector.elementAt(j);
                panel.m_objToolRedrawOnMouseMove = null;
                panel.m_objToolClass = null;
                panel.start(false);
            }
        }
    }

    /**
     * Returns 0 when the template may be loaded and -1 after telling the user it cannot. The
     * version name is the first token up to '#', with the '#' put back, so "Adv#abc" is checked as
     * "Adv#".
     */
    public int checkForValidVersionSuccessOrFailure(String strTemplateString) {
        String templateNumber = strTemplateString;
        String strCurrentVersionName = null;
        int nTemplateVersionNumber = -1;
        int nCurrentVersionNumber = -1;


        StringTokenizer st = new StringTokenizer(strTemplateString, "#");
        // nextToken throws if the string is empty or holds only '#' characters.
        String str = st.nextToken() + "#";   // NO I18N

        nTemplateVersionNumber = GeneralMethods.getVersionNoFromVersionName(str);
        strCurrentVersionName = m_strVersion;
        nCurrentVersionNumber = GeneralMethods.getVersionNoFromVersionName(strCurrentVersionName);
        // -1 means no version could be read from the template name.
        if (nTemplateVersionNumber != -1) {
            // A versioned template loads only when its version equals the running version,
            // m_strVersion.
            if (nTemplateVersionNumber == nCurrentVersionNumber) {
                return 0;
            } else {
                Object[] options = {(String) getStringToCorrespondingKey("Ok")};   // NO I18N
                int val = JOptionPane.showOptionDialog(this, (String) getStringToCorrespondingKey("InvalidTemplate1"),  // NO I18N
                        (String) getStringToCorrespondingKey("Message"),           // NO I18N
                        JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
                return -1;
            }

        } else {
            // Unversioned templates always load for "PChart" names. Otherwise they are refused
            // only for the "Bas#" and "ALRT_DISBLD_Adv#" versions, compared ignoring case.
            if (templateNumber.startsWith("PChart"))  /// NO I18N
            {
                return 0;
            } else if ((m_strVersion.equalsIgnoreCase("Bas#")) || (m_strVersion.equalsIgnoreCase("ALRT_DISBLD_Adv#"))) {
                Object[] options = {(String) getStringToCorrespondingKey("Ok")};    //NO I18N
                int val = JOptionPane.showOptionDialog(this, (String) getStringToCorrespondingKey("InvalidTemplate"),   // NO I18N
                        (String) getStringToCorrespondingKey("Message"),                                              // NO I18N
                        JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
                return -1;
            } else if (m_strVersion.equalsIgnoreCase("Adv#")) {
                return 0;
            } else {
                return 0;
            }

        }
    }

    /**
     * Removes one known version prefix from the front. Other strings come back unchanged, so
     * "Bas#X" becomes "X".
     */
    public String getProperStringForFurtherCheck(String strTemplateString) {
        String strTemplate = strTemplateString;
        // NO I18N
        if (strTemplate.startsWith("Adv#")) {
            strTemplate = strTemplate.substring(strTemplate.indexOf("Adv#") + "Adv#".length(), strTemplate.length());
        } else if (strTemplate.startsWith("Bas#")) {
            strTemplate = strTemplate.substring(strTemplate.indexOf("Bas#") + "Bas#".length(), strTemplate.length());
        } else if (strTemplate.startsWith("ALRT_DISBLD_Adv#")) {
            strTemplate = strTemplate.substring(strTemplate.indexOf("ALRT_DISBLD_Adv#") + "ALRT_DISBLD_Adv#".length(), strTemplate.length());
        }
        return strTemplate;
    }

    /**
     * Returns the template name with its chart prefix removed. When the template does not fit the
     * current chart type or product, a dialog is shown, and fileDirectory is used in place of the
     * name before the prefix is removed.
     */
    public String checkTemplateLoadingforTChartAndPChart(String templateName, String fileDirectory) {
        String templateNumber = templateName;

        // Names without a known chart prefix are checked only for the "|PerformanceLTPChart" and
        // "|LTPChart" markers, against chart types 10001 and 10002.
        if (!(templateNumber.startsWith("TChart") || templateNumber.startsWith("PChart")
                || templateNumber.startsWith("CIChart") || templateNumber.startsWith("EODTChart")
                || templateNumber.startsWith("EODPChart"))) {  // NO I18N

            // Performance LTP check
            if (templateNumber.contains("|PerformanceLTPChart") && m_nChartType == 10001) {
                Object[] options = {(String) getStringToCorrespondingKey("Ok")};
                int val = JOptionPane.showOptionDialog(this, (String) getStringToCorrespondingKey("InvalidTemplate"),
                        (String) getStringToCorrespondingKey("Message"),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
                templateNumber = fileDirectory;
            } else if (templateNumber.contains("|LTPChart") && m_nChartType == 10002) {
                Object[] options = {(String) getStringToCorrespondingKey("Ok")};
                int val = JOptionPane.showOptionDialog(this, (String) getStringToCorrespondingKey("InvalidTemplate"),
                        (String) getStringToCorrespondingKey("Message"),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
                templateNumber = fileDirectory;
            }

        } else if (templateNumber.startsWith("PChart") && m_nChartType == 10001) {

            Object[] options = {(String) getStringToCorrespondingKey("Ok")};
            int val = JOptionPane.showOptionDialog(this, (String) getStringToCorrespondingKey("InvalidTemplate"),
                    (String) getStringToCorrespondingKey("Message"),
                    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
            templateNumber = fileDirectory;

        } else if (templateNumber.startsWith("TChart") && m_nChartType == 10002) {

            Object[] options = {(String) getStringToCorrespondingKey("Ok")};
            int val = JOptionPane.showOptionDialog(this, (String) getStringToCorrespondingKey("InvalidTemplate"),
                    (String) getStringToCorrespondingKey("Message"),
                    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
            templateNumber = fileDirectory;


        } else if (templateNumber.startsWith("CIChart") && m_nChartType == 10001) {

            Object[] options = {(String) getStringToCorrespondingKey("Ok")};
            int val = JOptionPane.showOptionDialog(this, (String) getStringToCorrespondingKey("InvalidTemplate"),
                    (String) getStringToCorrespondingKey("Message"),
                    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
            templateNumber = fileDirectory;

        } else if (templateNumber.startsWith("CIChart") && m_nChartType == 10002) {

            Object[] options = {(String) getStringToCorrespondingKey("Ok")};
            int val = JOptionPane.showOptionDialog(this, (String) getStringToCorrespondingKey("InvalidTemplate"),
                    (String) getStringToCorrespondingKey("Message"),
                    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
            templateNumber = fileDirectory;

        } else if (templateNumber.startsWith("PChart") && m_nChartType == 10003) {

            Object[] options = {(String) getStringToCorrespondingKey("Ok")};
            int val = JOptionPane.showOptionDialog(this, (String) getStringToCorrespondingKey("InvalidTemplate"),
                    (String) getStringToCorrespondingKey("Message"),
                    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
            templateNumber = fileDirectory;

        } else if (templateNumber.startsWith("TChart") && m_nChartType == 10003) {

            Object[] options = {(String) getStringToCorrespondingKey("Ok")};
            int val = JOptionPane.showOptionDialog(this, (String) getStringToCorrespondingKey("InvalidTemplate"),
                    (String) getStringToCorrespondingKey("Message"),
                    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
            templateNumber = fileDirectory;

        } else if (templateNumber.startsWith("EODTChart") && m_nChartType == 10002) {

            Object[] options = {(String) getStringToCorrespondingKey("Ok")};
            int val = JOptionPane.showOptionDialog(this, (String) getStringToCorrespondingKey("InvalidTemplate"),
                    (String) getStringToCorrespondingKey("Message"),
                    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
            templateNumber = fileDirectory;

        } else if (templateNumber.startsWith("EODPChart") && m_nChartType == 10001) {

            Object[] options = {(String) getStringToCorrespondingKey("Ok")};
            int val = JOptionPane.showOptionDialog(this, (String) getStringToCorrespondingKey("InvalidTemplate"),
                    (String) getStringToCorrespondingKey("Message"),
                    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
            templateNumber = fileDirectory;


        } else if (templateNumber.startsWith("TChart") && m_nChartType == 10001 && m_nProductID == 4096) {

            Object[] options = {(String) getStringToCorrespondingKey("Ok")};
            int val = JOptionPane.showOptionDialog(this, (String) getStringToCorrespondingKey("InvalidTemplate"),
                    (String) getStringToCorrespondingKey("Message"),
                    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
            templateNumber = fileDirectory;

        } else if (templateNumber.startsWith("PChart") && m_nChartType == 10002 && m_nProductID == 4096) {

            Object[] options = {(String) getStringToCorrespondingKey("Ok")};
            int val = JOptionPane.showOptionDialog(this, (String) getStringToCorrespondingKey("InvalidTemplate"),
                    (String) getStringToCorrespondingKey("Message"),
                    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
            templateNumber = fileDirectory;
        }
        // These checks run one after another, not as else branches. After "TChart" is removed, the
        // rest of the string is still tested against the later prefixes. Because "EODTChart" does
        // not start with "TChart", the EOD prefixes reach their own branch.
        if (templateNumber.startsWith("TChart")) {
            templateNumber = templateNumber.substring(templateNumber.indexOf("TChart") + "TChart".length(), templateNumber.length());
        }
        if (templateNumber.startsWith("PChart")) {
            templateNumber = templateNumber.substring(templateNumber.indexOf("PChart") + "PChart".length(), templateNumber.length());
        }
        if (templateNumber.startsWith("CIChart")) {
            templateNumber = templateNumber.substring(templateNumber.indexOf("CIChart") + "CIChart".length(), templateNumber.length());
        }
        if (templateNumber.startsWith("EODTChart")) {
            templateNumber = templateNumber.substring(templateNumber.indexOf("EODTChart") + "EODTChart".length(), templateNumber.length());
        }
        if (templateNumber.startsWith("EODPChart")) {
            templateNumber = templateNumber.substring(templateNumber.indexOf("EODPChart") + "EODPChart".length(), templateNumber.length());
        }
        return templateNumber;
    }
}
