package Chart;
import GalneTec.IKeySend;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Chart panel that owns the plotter stack, the shared x axis and the tick data. It handles
 * zooming, image export, back-test plotter rebuilding and harmonic scanner setup.
 */
public final class TGraph extends JPanel implements ActionListener, AdjustmentListener {
    protected CXAxis m_objCXAxis;
    protected Vector<Tick> m_objData;
    public DataHandler m_objHandler = null;
    private ListenMouseInputAdapter m_objListenMouseInputAdapter;
    String m_strInstrumentID = "";
    protected JPanel m_objCenterPanel;
    public Vector<Indicator> m_objNewPlotterIndicatorVector = new Vector<>();
    public Vector<Plotter> m_objNewPlotterVector = new Vector<>();
    public ChartSetting m_objChartSetting;
    private boolean m_bCheckWhetherMaximized = false;
    protected NumberFormat m_objNumberFormat;
    private int m_nStateCountOfMagnetButton = 0;
    protected int m_nStartIndex = 0;
    protected int m_nEndIndex = 0;
    protected ChartTypes m_objChartTypes;
    protected int m_nDayStartTime;
    public short m_nChartType;
    public InstrumentConfiguration m_objBasicInstrumentConfiguration;
    public boolean m_bAsianChartFlag = false;
    protected Plotter m_objAsianPlotter = null;
    KeyAdapter xAxisKeyAdapter;
    OverlayScaleDialog m_objOverlayIndicatorStudyScale;
    private Hashtable<String, String> m_objDurationHash = new Hashtable<>();
    private IKeySend m_objIKeySend;
    protected boolean m_bShfflePanelCursorOne = true;
    protected int m_nShuffleButtonCount = 0;
    public PerformanceGridPanel m_objNewPanel;
    protected boolean m_objPanelHide = true;
    boolean m_bCurrentPrevFlag = false;
    boolean m_bCurrentPrevHighLowFlag = false;
    int m_nCurrentPrevIndexValue = 2;
    int m_nCurrentPrevHIghLowIndexValue = 2;
    protected String m_strFromDate;
    protected String m_strFromDate1;
    protected String m_strToDate;
    protected boolean m_bFromToDateFlag;
    ChartTypes l_objChartTypesPrevious;
    public boolean m_bShowScannerInPopUp = false;
    protected boolean m_bShowScannerFrame = true;
    protected GeneralConfigFrameClass l_objGeneralConfigFrameClassScanner = null;

    class ZoomOnMouseWheelListener implements MouseWheelListener {

        @Override
        public void mouseWheelMoved(MouseWheelEvent l_objMouseWheelEvent) {
            try {
                if (m_objData.size() <= 0) {
                    return;
                }

                if (l_objMouseWheelEvent.getWheelRotation() > 0)
                {
                    zoomMinusEvent();
                }

                if (l_objMouseWheelEvent.getWheelRotation() < 0)
                {
                    zoomPlusEvent();
                }

                m_objCXAxis.repaint();
                l_objMouseWheelEvent.consume();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            TGraph.this.commonDataWindowMessage(false);

            if (m_nChartType == 10002) {
                setFirstValue();
            }
        }
    }

    public void setCurrentPreviousValueFlag(boolean currentPrevFlag, int currentPrevIndexValue) {
        m_bCurrentPrevFlag = currentPrevFlag;
        m_nCurrentPrevIndexValue = currentPrevIndexValue;
    }

    public void setCurrentPreviousHighLowValueFlag(boolean currentPrevHighLowFlag, int currentPrevHIghLowIndexValue) {
        m_bCurrentPrevHighLowFlag = currentPrevHighLowFlag;
        m_nCurrentPrevHIghLowIndexValue = currentPrevHIghLowIndexValue;


    }
    private BufferedImage bufferedImg;
    private Graphics2D bufferedGraphics;

    /**
     * Stacks every plotter that has data, top to bottom, with its y axis to the right and the x
     * axis below, and returns the result as a single image. Returns null when no plotter has data,
     * and also returns null when there are no indicators, unless an earlier call already stored an
     * image.
     */
    public BufferedImage getChartForTweet() {

        Plotter m_objPlotter;
        int nImageWidth = 0;
        int nImageHeight = 0;

        // Nothing is drawn without at least one indicator. In that case bufferedImg keeps whatever
        // an earlier call left there.
        if (m_objNewPlotterIndicatorVector.size() > 0) {

            int x = 0;
            int y = 0;

            int nItteration = 0;

            if (!m_bAsianChartFlag) {
                // The count is taken from the indicator vector but used to index the plotter
                // vector, so both vectors must stay the same length and in the same order.
                int nTotalIndicator = m_objNewPlotterIndicatorVector.size();
                nItteration = nTotalIndicator;
                for (int i = 0; i < nTotalIndicator; i++) {
                    x = 0;
                    y = 0;

                    m_objPlotter = m_objNewPlotterVector.elementAt(i);
                    if (m_objPlotter.m_bPlotterHasData) {
                        x = m_objPlotter.getWidth();
                        y = m_objPlotter.getHeight();

                        // The width is overwritten rather than summed, so the last plotter with
                        // data sets it. The extra 4 pixels leave a 2 pixel gap on the left.
                        nImageWidth = x + 4;
                        nImageHeight = nImageHeight + y;
                    }
                }
                if (m_nChartType == 10002 && m_objPanelHide) {
                    // The summary panel height is reserved only for chart type 10002 while the
                    // panel is shown. The drawing step further down checks only the chart type.
                    nImageHeight = nImageHeight + m_objNewPanel.getHeight();
                }
            } else {
                nItteration = 1;
                m_objPlotter = m_objAsianPlotter;

                if (m_objPlotter.m_bPlotterHasData) {
                    x = m_objPlotter.getWidth();
                    y = m_objPlotter.getHeight();
                    nImageWidth = x + 4;
                    nImageHeight = nImageHeight + y;
                }
            }

            // A non-zero width always comes with a height here, so this return fires only when no
            // plotter had data.
            if (nImageHeight == 0 && nImageWidth == 0) {
                return null;
            }

            // The extra 2 pixels of height give a margin under the x axis. createImage returns
            // null when the component is not displayable, so this cast depends on the panel being
            // on screen.
            bufferedImg = (BufferedImage) createImage(nImageWidth, nImageHeight + m_objCXAxis.getHeight() + 2);
            x = 0;
            y = 0;
            bufferedGraphics = bufferedImg.createGraphics();

            if (!m_bAsianChartFlag) {
                for (int i = 0; i < nItteration; i++) {

                    m_objPlotter = (Plotter) m_objNewPlotterVector.elementAt(i);
                    if (m_objPlotter.m_bPlotterHasData) {
                        int nGap = 2;
                        x = nGap;
                        // y is moved to the bottom of the plotter first and the plot area height
                        // is then subtracted from it. Each plot image is therefore bottom-aligned
                        // inside its plotter's slot.
                        y += m_objPlotter.getHeight();

                        bufferedGraphics.drawImage((BufferedImage) m_objPlotter.getImage(), x, y - m_objPlotter.m_objChartPlotArea.getHeight(), null);
                        // The y axis image starts where the plot area ends. With a 2 pixel gap and
                        // a 600 pixel wide plot area, it is drawn at x = 602.
                        x += m_objPlotter.m_objChartPlotArea.getWidth();
                        bufferedGraphics.drawImage((BufferedImage) m_objPlotter.m_objYAxis.getImage(), x, y - m_objPlotter.m_objChartPlotArea.getHeight(), null);
                    }
                }
            } else {
                m_objPlotter = m_objAsianPlotter;
                if (m_objPlotter.m_bPlotterHasData) {
                    int nGap = 2;
                    x = nGap;
                    y += m_objPlotter.getHeight();
                    bufferedGraphics.drawImage((BufferedImage) m_objPlotter.getImage(), x, y - m_objPlotter.m_objChartPlotArea.getHeight(), null);
                    x += m_objPlotter.m_objChartPlotArea.getWidth();
                    bufferedGraphics.drawImage((BufferedImage) m_objPlotter.m_objYAxis.getImage(), x, y - m_objPlotter.m_objChartPlotArea.getHeight(), null);
                }
            }

            // After the loop, y is the total height of the plotters, so the x axis sits directly
            // below the last one.
            bufferedGraphics.drawImage((BufferedImage) m_objCXAxis.getImage(), 2, y, null);
            // Now we are adding summary panel
            if (m_nChartType == 10002) {
                // The table image must be refreshed before it is drawn onto the composite.
                m_objNewPanel.setImage();
                x = 0;
                y = y + m_objCXAxis.getHeight();
                x = x + (nImageWidth - (m_objNewPanel.m_objTable.getWidth() + m_objNewPanel.m_objTable.getTableHeader().getWidth()));
                // The inline assignment resets x to 0, so the summary panel is always drawn at the
                // left edge and the offset worked out just above has no effect.
                bufferedGraphics.drawImage((BufferedImage) m_objNewPanel.getImage(), x = 0, y, null);
            }
        }

        return bufferedImg;
    }
    public boolean m_bBackTestFlag;

    /**
     * The handler is cast to ChartDataHandler, so these date setters throw a ClassCastException
     * for any other handler type.
     */
    public void setCustomDateSelected(String strFromDate) {
        m_strFromDate = strFromDate;
        ((ChartDataHandler) m_objHandler).setFromDate(strFromDate);
    }

    public String getCustomDateSelected() {
        return m_strFromDate;
    }

    public void setCustomFromDateSelected(String strFromDate) {
        m_strFromDate1 = strFromDate;
        ((ChartDataHandler) m_objHandler).setFromDateRange(strFromDate);
    }

    public void setCustomFromDateSelectedFlag(boolean toDateFlag) {
        m_bFromToDateFlag = toDateFlag;
    }

    public boolean getCustomToDateSelectedFlag() {
        return m_bFromToDateFlag;
    }

    public String getCustomFromDateSelected() {
        return m_strFromDate1;
    }

    public void setCustomToDateSelected(String strToDate) {
        m_strToDate = strToDate;

        ((ChartDataHandler) m_objHandler).setToDate(strToDate);
    }

    public String getCustomToDateSelected() {
        return m_strToDate;
    }

    public ChartTypes getPreviousChartType() {
        l_objChartTypesPrevious = ((ChartDataHandler) m_objHandler).getPreviousChartType();
        return l_objChartTypesPrevious;
    }

    /**
     * Adds a plotter for the most recent indicator, then reapplies the chart settings to every
     * existing plotter, recomputes their data and puts them back on the center panel.
     */
    public void backTestreSizePlotter() {
        int nTotalPlotters = -1;
        Plotter l_objPlotter = null;
        Indicator l_objIndicator;
        // The indicator vector must not be empty, or get(-1) throws.
        l_objIndicator = (Indicator) m_objNewPlotterIndicatorVector.get(m_objNewPlotterIndicatorVector.size() - 1);
        // The plotter built here receives its listeners and magnet state, but it is never added to
        // m_objNewPlotterVector or to the center panel in this method.
        l_objPlotter = new Plotter(this, l_objIndicator, m_objNumberFormat);
        l_objPlotter.m_objChartPlotArea.addMouseMotionListener(m_objListenMouseInputAdapter);
        l_objPlotter.m_objChartPlotArea.addMouseListener(m_objListenMouseInputAdapter);
        l_objPlotter.m_objChartPlotArea.addMouseWheelListener(new ZoomOnMouseWheelListener());
        if (m_nStateCountOfMagnetButton == 1) {
            l_objPlotter.m_bMagnetActivated = true;
        } else {
            l_objPlotter.m_bMagnetActivated = false;
        }
        // Plotter i is paired with indicator i, so both vectors must stay the same length.
        for (int i = 0; i < m_objNewPlotterVector.size(); i++) {
            Plotter l_plotterTemp = (Plotter) m_objNewPlotterVector.elementAt(i);
            l_plotterTemp.setBackGroundColor(m_objChartSetting.m_objBackGroundColor);
            // Contrast color
            String l_strBGColor = GeneralMethods.getStringFromColor(m_objChartSetting.m_objBackGroundColor);
            l_plotterTemp.setDefaultContrastColor(GeneralMethods.getContrastColor(l_strBGColor));

            l_plotterTemp.m_objChartGenerator.setLineColor(m_objChartSetting.m_objBackGroundColor);
            l_plotterTemp.m_objYAxis.setBackGroundColor(m_objChartSetting.m_objScaleBackGroundColor);
            l_plotterTemp.m_objDragPanel.setBackground(m_objChartSetting.m_objScaleBackGroundColor);
            m_objCXAxis.setBackGroundColor(m_objChartSetting.m_objScaleBackGroundColor);
            l_plotterTemp.m_objYAxis.setForeGroundColor(m_objChartSetting.m_objScaleTextColor);
            m_objCXAxis.setForeGroundColor(m_objChartSetting.m_objScaleTextColor);
            l_plotterTemp.m_nCursorSetting = m_objChartSetting.m_nCounterForCursorSetting;
            // Grid lines use the configured grid color at alpha 50 so they stay faint behind the
            // data.
            l_plotterTemp.m_objGridColor = m_objChartSetting.setTransparentColor(m_objChartSetting.m_objGridLinesColor, 50);
            l_plotterTemp.m_bSetHorizontalGridLinesFlag = m_objChartSetting.m_bHorizontalGridLineFlag;
            l_plotterTemp.m_bSetVerticalGridLinesFlag = m_objChartSetting.m_bVerticalGridLineFlag;

            Indicator l_indicatorTemp = (Indicator) m_objNewPlotterIndicatorVector.elementAt(i);
            l_plotterTemp.m_nStartIndex = m_nStartIndex;
            l_plotterTemp.m_nEndIndex = m_nEndIndex;
            // Coordinates are computed over the whole data range, from 0 to m_objData.size(). The
            // visible window is passed on only through the start and end indices set just above.
            l_plotterTemp.getDataToPlot(l_indicatorTemp.computeCoordinates(m_objData, l_plotterTemp.m_objChartPlotArea.getWidth(), l_plotterTemp.m_objChartPlotArea.getHeight(), 0, m_objData.size(), l_indicatorTemp.getPeriod(), l_plotterTemp.m_nPx, l_plotterTemp.m_nPy)); //plots data
            m_objCenterPanel.add(l_plotterTemp);
            if (m_bCheckWhetherMaximized) {
                l_plotterTemp.setLabelPanel();
            }
            // Each pass adds a new cursor adapter, so calling this method again stacks duplicate
            // listeners on plotters that already have them.
            XAxisMouseInputAdapter cursorMouseAdapter;
            cursorMouseAdapter = new XAxisMouseInputAdapter();
            l_plotterTemp.m_objChartPlotArea.addMouseListener(cursorMouseAdapter);
            l_plotterTemp.m_objChartPlotArea.addMouseMotionListener(cursorMouseAdapter);
            l_plotterTemp.m_objChartPlotArea.addKeyListener(xAxisKeyAdapter);
            l_plotterTemp.setCXAxis(m_objCXAxis);
            // nTotalPlotters stays at -1, so validate runs on every iteration.
            if (nTotalPlotters <= 0) {
                m_objCenterPanel.validate();
            }

        }
        // The maximized flag is a one-shot request: it is cleared once the label panels have been
        // set.
        m_bCheckWhetherMaximized = false;
        m_objChartSetting.setGridColor();
        m_nShuffleButtonCount = 0;
        m_bShfflePanelCursorOne = true;
        m_objCenterPanel.repaint();
        repaint();
        validate();
    }

    /**
     * Opens the overlay scale dialog for the given plotter. Its indicator list is filled from the
     * matching indicator's "~"-separated indicator string.
     */
    public void AddStudiesIndicators(Plotter lPlotter) {

        Hashtable l_objIndicatorsRemoved = new Hashtable();
        m_objOverlayIndicatorStudyScale = new OverlayScaleDialog(this, (Plotter) lPlotter);
        m_objOverlayIndicatorStudyScale.setLocationRelativeTo(this);
        Vector l_vecPlotterIndiList = new Vector();
        int position = m_objNewPlotterVector.indexOf(lPlotter);
        // indexOf returns -1 for a plotter that is not in the vector, and elementAt(-1) then
        // throws.
        Indicator linearindicator = (Indicator) m_objNewPlotterIndicatorVector.elementAt(position);
        String l_strIndicators = linearindicator.getIndicatorString();
        StringTokenizer st = new StringTokenizer(l_strIndicators, "~");
        while (st.hasMoreTokens()) {
            String temp = st.nextToken();
            // The "Indicators" token is a header, not an indicator, so it is skipped.
            if (temp.equals("Indicators")) {
                continue;
            }
            // Tokens are stored in a Hashtable so that duplicates collapse. The key order is then
            // lost, which is why the list is sorted before display.
            l_objIndicatorsRemoved.put(temp, temp);
        }
        Enumeration strEnu = l_objIndicatorsRemoved.keys();
        while (strEnu.hasMoreElements()) {
            l_vecPlotterIndiList.add(strEnu.nextElement().toString());
        }
        // The list is filled only while the dialog's list is empty.
        if (m_objOverlayIndicatorStudyScale.m_objIndicatorsHashList.getModel().getSize() == 0) {
            Collections.sort(l_vecPlotterIndiList);
            m_objOverlayIndicatorStudyScale.m_objIndicatorsHashList.setListData(l_vecPlotterIndiList);
        }
        m_objOverlayIndicatorStudyScale.m_objtabbedPane.setSelectedIndex(0);
        // Selecting index 0 and then clearing resets any earlier selection and scroll position,
        // leaving nothing selected.
        m_objOverlayIndicatorStudyScale.m_objIndicatorsHashList.setSelectedIndex(0);
        m_objOverlayIndicatorStudyScale.m_objIndicatorsHashList.clearSelection();
        m_objOverlayIndicatorStudyScale.m_objtabbedPane.requestFocus();
        m_objOverlayIndicatorStudyScale.m_objOkButton1.setEnabled(true);
        m_objOverlayIndicatorStudyScale.m_objscrollBar.setValue(1);
        m_objOverlayIndicatorStudyScale.setVisible(true);
        // Keep the dialog always on top
        AccessController.doPrivileged(new PrivilegedAction<Object>() {

            public Object run() {
                m_objOverlayIndicatorStudyScale.setAlwaysOnTop(true);
                return null;
            }
        });

        disposeProbackTestCreattion();

    }

    /**
     * Registers a harmonic scanner with the plotter, opens its configuration frame and starts the
     * plotter thread. Any exception is printed and swallowed, so a failure can leave the
     * registration half done.
     */
    public void createHarmonicScanner(String plotterIndicator, Plotter plotterTemp, String strGeneralConfigFrameInterface, HarmonicsInterface factoryIndicator) {
        try {
            GeneralConfigFrameInterface generalConfigFrameIndi = (GeneralConfigFrameInterface) factoryIndicator;
            // Only the first scanner added to a plotter becomes its scanner config frame.
            if (plotterTemp.m_objHarmonicScannerList.isEmpty()) {
                plotterTemp.setScannerConfigFrame(generalConfigFrameIndi);
            }
            plotterTemp.m_objHarmonicScannerList.add((HarmonicsInterface) (generalConfigFrameIndi));
            m_bShowScannerInPopUp = true;
            plotterTemp.m_bScannerState = true;
            String l_strScanner = "";

            l_strScanner = generalConfigFrameIndi.getIndicatorClassName();

            GeneralConfigFrameClass generalConfigFrameTemp;
            generalConfigFrameTemp = new GeneralConfigFrameClass();

            generalConfigFrameTemp.m_objIndicator = generalConfigFrameIndi;
            generalConfigFrameTemp.m_objPlotter = plotterTemp;
            generalConfigFrameIndi.setGeneralConfigPanel(plotterTemp);
            generalConfigFrameIndi.setIndicatorName(l_strScanner);
            // The config frame receives a clone of the scanner list taken at this moment, so
            // scanners added later do not appear in it.
            generalConfigFrameTemp.m_objScannnerConfigListVector = (Vector)plotterTemp.m_objHarmonicScannerList.clone();

            plotterTemp.m_objGeneralizeConfigScannerFrame.setGeneralizeConfigFrame(l_strScanner, generalConfigFrameTemp);
            
            l_objGeneralConfigFrameClassScanner = generalConfigFrameTemp;

            plotterTemp.m_objGeneralizeConfigScannerFrame.m_objGeneralConfigPanel.setTextForInternationalization(this);

            plotterTemp.m_objGeneralizeConfigScannerFrame.setState(JFrame.NORMAL);

            // m_bShowScannerFrame suppresses the frame for one call only and is reset to true
            // right after.
            if (m_bShowScannerFrame) {
                plotterTemp.m_objGeneralizeConfigScannerFrame.setVisible(true);
            }

            m_bShowScannerFrame = true;
            
            //To set the background of Harmonic general configuration panel for backtesting mode
            if (m_bBackTestFlag) {
                JPanel mainPanel = plotterTemp.m_objGeneralizeConfigFrame.getMainPanel();
                mainPanel.setBackground(Color.BLACK);
                mainPanel.setSize(500, 300);
            }
            plotterTemp.start();//starting thread


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Empties the drawing vectors of every scanner on every plotter. Each scanner must be a
     * HarmonicsScannerClass, or the cast throws and is caught, which leaves the remaining scanners
     * uncleared.
     */
    private void resetHarmonicScannerDrawing() {
        try {
            for (int i = 0; i < m_objNewPlotterVector.size(); i++) {
                Plotter plotterTemp = (Plotter) m_objNewPlotterVector.elementAt(i);
                for (int j = 0; j < plotterTemp.m_objHarmonicScannerList.size(); j++) {
                    HarmonicsInterface l_objHarmonicsInterface = (HarmonicsInterface) plotterTemp.m_objHarmonicScannerList.elementAt(j);
                    ((HarmonicsScannerClass) l_objHarmonicsInterface).clearHarmonicScannerVector();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    public Hashtable<String, String> m_objKeyAndExchangeStoreHash = new Hashtable<>();

    public Hashtable getKeyAndExchangeHash() {
        return m_objKeyAndExchangeStoreHash;
    }
    public boolean m_bEconometricDataPrivilege;

    Vector m_objEconometricToolVector = new Vector(0);

    /**
     * The symbol, time and requestOrigin arguments are not used. The instrument comes from the
     * basic instrument configuration instead. When the privilege flag is off, the previous vector
     * is kept.
     */
    public void fetchTickerIntelligenceData(final String symbol, final long time, final boolean requestOrigin, final int f_nDurationChart) {


        AccessController.doPrivileged(new PrivilegedAction<Object>() {

            public Object run() {
                try {
                    if (m_bEconometricDataPrivilege) {
                        // Exceptions here are swallowed without any output, so a failed fetch
                        // leaves the old data in place and gives no sign.
                        m_objEconometricToolVector = m_objHandler.getTickerIntelligenceData(m_objChartTypes, m_objBasicInstrumentConfiguration.m_strInstrumentID, true, m_nDayStartTime, f_nDurationChart);
                    }
                } catch (Exception e) {
                }
                return m_objEconometricToolVector;
            }
        });

    }
    Vector m_objVWAPVector = new Vector(0);

    /**
     * Same pattern as the ticker data fetch: the arguments are ignored, and the field is replaced
     * only when the privilege flag is set and the call succeeds.
     */
    public void fetchVWAPData(final String symbol, final long time, final boolean requestOrigin) {
        AccessController.doPrivileged(new PrivilegedAction<Object>() {

            public Object run() {
                try {

                    if (m_bEconometricDataPrivilege) {
                        m_objVWAPVector = m_objHandler.getVWAPData(m_objChartTypes, m_objBasicInstrumentConfiguration.m_strInstrumentID, true, m_nDayStartTime);

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                return m_objVWAPVector;
            }
        });


    }
    
    void getDurationString1(String strDuration) {
          // strDuration must not be null, or trim throws. The lookup result is never used.
          String strDurationString = m_objDurationHash.get(strDuration.trim());
          if (m_objIKeySend != null) {
          }
      }
     
}
