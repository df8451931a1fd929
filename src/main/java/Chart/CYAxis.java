package Chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.event.MouseInputAdapter;

/**
 * The Y axis of one Plotter: the pane's value labels drawn into an off-screen image, as CXAxis does
 * for the dates. Labels follow the pane's scale type (linear, % change, log10, inverted); the plot
 * area draws its horizontal grid at the same rows (getTicks). A drag on the axis widens or narrows
 * the pane's range.
 */
class CYAxis extends JPanel {

    private TGraph m_objMainFrameClass;
    private Plotter m_objPlotter;
    protected Font m_objFont = new Font("TimesNewRoman", Font.PLAIN, 10);
    private Color m_objBackGroundColor = Color.white;
    private Color m_objForeGroundColor = Color.black;
    private Color m_objHighLightingYAxisValueBoxColor = new Color(221, 254, 175);
    private Color m_objLastValueBoxColor = new Color(255, 213, 255);
    private BufferedImage m_objImage;
    private int m_nCheckRepaint = 1;
    /** the pane's range, grid type, label factor and scale as the plotter last assigned them */
    private float m_nMin;
    private float m_nMax;
    private int m_nTypeOfGrid;
    private float m_nFactor = 1f;
    private float m_nPx;
    private float m_nPy;
    /**
     * true while the axis shows the range of m_objScaleIndicator (OverlayScaleDialog "Set Scale"); an
     * indicator drawn in the pane's units (a price indicator) keeps the pane's own labels
     */
    private boolean m_bScale;
    private Indicator m_objScaleIndicator;
    /** row of the last mouse event of a drag on the axis */
    private int m_nLastDragY;

    public CYAxis(TGraph objMainFrameClass, Plotter objPlotter) {
        m_objMainFrameClass = objMainFrameClass;
        m_objPlotter = objPlotter;
        setDoubleBuffered(false);
        setOpaque(true);
        // as wide as TGraph's X-axis filler, so the X axis lines up with the plot area
        setPreferredSize(new Dimension(50, 50));
    }

    /**
     * Takes the pane's range as drawn: nMin/nMax in the units of the scale type (% for the %
     * scale, prices otherwise), nPy pixels per unit of that scale. nTypeOfGrid is the number of
     * label intervals wanted, 0 lets the height choose (about one per 40 pixels); labels show the
     * value times nFactor.
     */
    protected void assignValues(float nMin, float nMax, int nTypeOfGrid, float nFactor, float nPx, float nPy) {
        m_nMin = nMin;
        m_nMax = nMax;
        m_nTypeOfGrid = nTypeOfGrid;
        m_nFactor = nFactor;
        m_nPx = nPx;
        m_nPy = nPy;
        m_nCheckRepaint = 1;
    }

    protected void setBackGroundColor(Color objColor) {
        m_objBackGroundColor = objColor;
        m_nCheckRepaint = 1;
    }

    protected void setForeGroundColor(Color objColor) {
        m_objForeGroundColor = objColor;
        m_nCheckRepaint = 1;
    }

    protected void setCheckRepaint(int nValue) {
        m_nCheckRepaint = nValue;
    }

    /** true shows the range of the indicator chosen by setSelectedIndicatorforScale, false the pane's own */
    protected void setScale(boolean bScale) {
        m_bScale = bScale;
        if (!bScale) {
            // Turning the scale off also forgets the indicator, so a later setScale(true) needs
            // setSelectedIndicatorforScale again.
            m_objScaleIndicator = null;
        }
        m_nCheckRepaint = 1;
        start();
    }

    protected void setSelectedIndicatorforScale(Indicator objIndicator) {
        m_objScaleIndicator = objIndicator;
        m_nCheckRepaint = 1;
        start();
    }

    protected Image getImage() {
        return m_objImage;
    }

    synchronized protected void start() {
        // Repaints only while TGraph is visible; otherwise the pending rebuild waits for the next
        // paint.
        if (m_objMainFrameClass.m_bMainFrameClassVisibilityFlag) {
            repaint();
        }
    }

    /**
     * Lays objDragPanel over the axis as the surface that takes the drags: dragging down by d
     * pixels widens the pane's range by d pixels' worth at each end, dragging up narrows it.
     */
    protected void setDragPanel(JPanel objDragPanel) {
        setLayout(new BorderLayout());
        // Transparent, so the labels painted beneath it stay visible.
        objDragPanel.setOpaque(false);
        objDragPanel.setCursor(Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR));
        add(objDragPanel, BorderLayout.CENTER);
        MouseInputAdapter objDragListener = new MouseInputAdapter() {
            public void mousePressed(MouseEvent objEvent) {
                m_nLastDragY = objEvent.getY();
            }

            public void mouseDragged(MouseEvent objEvent) {
                // Each event applies only the move since the previous one, so a drag rescales in
                // steps.
                rescale(objEvent.getY() - m_nLastDragY);
                m_nLastDragY = objEvent.getY();
            }
        };
        objDragPanel.addMouseListener(objDragListener);
        objDragPanel.addMouseMotionListener(objDragListener);
    }

    /**
     * Widens the pane's range by nDelta pixels' worth at the top and at the bottom (narrows it
     * when negative), keeps it over a later getDataToPlot through
     * m_bGlobalMinAndMaxChangedAfterDragOnYAxis and repaints the pane.
     */
    protected void rescale(int nDelta) {
        Plotter objPlotter = m_objPlotter;
        int nHeight = getHeight();
        int nScale = objPlotter.m_nDataScaleType;
        // A zero move does nothing, and a non-positive scale would divide by zero. A narrowing
        // that would leave under 10 pixels of span (nHeight + 2 * nDelta) is refused, so the
        // divisor on 162 stays positive.
        if (nDelta == 0 || objPlotter.m_nPy <= 0 || nHeight + 2 * nDelta < 10) {
            return;
        }
        float nMin, nMax, nPy;
        if (nScale == 2) {
            // the log scale is not linear in prices: take the prices at the rows past the edges
            nMin = GeneralMethods.getLTPFromYCordinate(nHeight, nHeight + nDelta, objPlotter.m_nPy, objPlotter.m_nGlobalMin, nScale, objPlotter.m_nBaseValue);
            nMax = GeneralMethods.getLTPFromYCordinate(nHeight, -nDelta, objPlotter.m_nPy, objPlotter.m_nGlobalMin, nScale, objPlotter.m_nBaseValue);
            nPy = nHeight / (GeneralMethods.getValue(nMax, objPlotter.m_nBaseValue, nScale, nMin) - GeneralMethods.getRequiredMin(nMin, nScale));
        } else {
            // For example, with a height of 200, nDelta 10, 2 px per unit and a range of 100..200,
            // the new range is 95..205 and the new scale is 2 * 200 / 220 ≈ 1.818. The 110 units
            // then still fill 200 pixels.
            nMin = objPlotter.m_nGlobalMin - nDelta / objPlotter.m_nPy;
            nMax = objPlotter.m_nGlobalMax + nDelta / objPlotter.m_nPy;
            nPy = objPlotter.m_nPy * nHeight / (nHeight + 2f * nDelta);
        }
        // The negated comparisons also reject NaN; an inverted, empty or infinite result leaves
        // the range as it was.
        if (!(nMax > nMin) || !(nPy > 0) || Float.isInfinite(nPy)) {
            return;
        }
        // Written before the overlays and the axis are updated, so objPlotter.start() draws with
        // the new range.
        objPlotter.m_nGlobalMin = nMin;
        objPlotter.m_nGlobalMax = nMax;
        objPlotter.m_nPy = nPy;
        objPlotter.m_bGlobalMinAndMaxChangedAfterDragOnYAxis = true;
        // overlays in price units draw against the pane's range (setLTPMin/setLTPMax)
        for (int i = 0; i < objPlotter.m_objIndicatorConfigListVector.size(); i++) {
            objPlotter.m_objIndicatorConfigListVector.elementAt(i).setLTPMin(nMin);
            objPlotter.m_objIndicatorConfigListVector.elementAt(i).setLTPMax(nMax);
        }
        // Also marks the axis image for rebuilding with the new range.
        assignValues(nMin, nMax, objPlotter.m_nTypeOfGrid, m_nFactor, objPlotter.m_nPx, nPy);
        objPlotter.start();
    }

    /**
     * The value shown at a row of a pane nHeight pixels high: the overlay indicator's value while
     * its scale is shown, else the pane's value in its scale type (a % for the % scale, a price
     * for the others).
     */
    protected float getValueAtRow(float nRow, int nHeight) {
        int nScale = m_objPlotter.m_nDataScaleType;
        if (isOverlayScale()) {
            float nLow = m_objScaleIndicator.getIndicatorMin();
            // Row 0 is the indicator's max and row nHeight its min.
            return nLow + (nHeight - nRow) * (m_objScaleIndicator.getIndicatorMax() - nLow) / nHeight;
        }
        if (nScale == 2) {
            return GeneralMethods.getLTPFromYCordinate(nHeight, nRow, m_nPy, m_nMin, nScale, m_objPlotter.m_nBaseValue);
        }
        float nLow = GeneralMethods.getRequiredMin(m_nMin, nScale);
        // The inverted scale (3) counts rows downward from the min; the others count up from the
        // bottom.
        return (nScale == 3) ? nLow + nRow / m_nPy : nLow + (nHeight - nRow) / m_nPy;
    }

    /** The row of a value as getValueAtRow returns it */
    protected int getRowOfValue(float nValue, int nHeight) {
        int nScale = m_objPlotter.m_nDataScaleType;
        if (isOverlayScale()) {
            float nLow = m_objScaleIndicator.getIndicatorMin();
            return nHeight - Math.round((nValue - nLow) * nHeight / (m_objScaleIndicator.getIndicatorMax() - nLow));
        }
        if (nScale == 1) {
            // a % is placed as the price it stands for would be
            nValue = m_objPlotter.m_nBaseValue + nValue * Math.abs(m_objPlotter.m_nBaseValue) / 100;
        }
        return GeneralMethods.computeYCoordinate(m_nPy, nValue, m_nMin, m_objPlotter.m_nBaseValue, nScale, nHeight);
    }

    private boolean isOverlayScale() {
        // Requires max > min, so the divisions on 189 and 203 never divide by zero.
        return m_bScale && m_objScaleIndicator != null && !m_objPlotter.isDrawnInPaneUnits(m_objScaleIndicator) && m_objScaleIndicator.getIndicatorMax() > m_objScaleIndicator.getIndicatorMin();
    }

    /**
     * The labelled values of a pane nHeight pixels high, each {row, value}, top to bottom or
     * bottom to top. Rows are spread evenly and each value rounded to a round step of the value
     * range those rows span, so a log scale gets round prices at about even spacing too.
     */
    protected Vector<float[]> getTicks(int nHeight) {
        Vector<float[]> objTicks = new Vector<float[]>();
        // No height, or no usable scale, gives no ticks.
        if (nHeight <= 0 || (!isOverlayScale() && !(m_nPy > 0))) {
            return objTicks;
        }
        // With a height of 200 and no grid type this gives 5 intervals and 6 candidate rows. There
        // are always at least 2 intervals.
        int nCount = (m_nTypeOfGrid > 0) ? m_nTypeOfGrid : Math.max(2, nHeight / 40);
        float nSpacing = (float) nHeight / nCount;
        float nLastValue = Float.NaN;
        for (int k = 0; k <= nCount; k++) {
            float nRow = k * nSpacing;
            // The step is rounded from the value span of one spacing centred on the row. For
            // example, 40 px at 2 px per unit gives 20 units, so the step is 20.
            float nStep = getRoundStep(Math.abs(getValueAtRow(nRow - nSpacing / 2, nHeight) - getValueAtRow(nRow + nSpacing / 2, nHeight)));
            if (!(nStep > 0)) {
                continue;
            }
            // Rounding moves the value off nRow, so its own row is recomputed. Rows outside
            // 0..nHeight are dropped, and so is a value equal to the last one kept.
            float nValue = Math.round(getValueAtRow(nRow, nHeight) / nStep) * nStep;
            int nValueRow = getRowOfValue(nValue, nHeight);
            if (nValue != nLastValue && nValueRow >= 0 && nValueRow <= nHeight) {
                objTicks.add(new float[] {nValueRow, nValue});
                nLastValue = nValue;
            }
        }
        return objTicks;
    }

    /** 1, 2 or 5 times a power of ten, the smallest not below nRange; 0 for no range */
    private static float getRoundStep(float nRange) {
        if (!(nRange > 0) || Float.isInfinite(nRange)) {
            return 0;
        }
        // For example, 0.037 gives a power of 0.01 and a fraction of 3.7, so the step is 0.05. An
        // exact power of ten keeps itself.
        double nPower = Math.pow(10, Math.floor(Math.log10(nRange)));
        double nFraction = nRange / nPower;
        return (float) (nPower * ((nFraction <= 1) ? 1 : (nFraction <= 2) ? 2 : (nFraction <= 5) ? 5 : 10));
    }

    /** A label: the value times the factor in the chart's number format, a % on the % scale */
    protected String getLabel(float nValue) {
        // Without a number format the plain float text is used.
        String strValue = (m_objPlotter.m_objNumberFormat != null) ? m_objPlotter.m_objNumberFormat.format(nValue * m_nFactor) : String.valueOf(nValue * m_nFactor);
        return (m_objPlotter.m_nDataScaleType == 1 && !isOverlayScale()) ? strValue + "%" : strValue;
    }

    @Override
    protected void paintComponent(Graphics objG) {
        try {
            int nWidth = getWidth();
            int nHeight = getHeight();
            if (nWidth <= 0 || nHeight <= 0) {
                return;
            }
            // The image is rebuilt only when asked for (setCheckRepaint(1), assignValues, colours)
            // or resized; the value label at the mouse is drawn over it on every paint.
            if (m_nCheckRepaint == 1 || m_objImage == null || m_objImage.getWidth() != nWidth || m_objImage.getHeight() != nHeight) {
                // The image is reallocated only on a size change; otherwise it is cleared and
                // redrawn in place.
                if (m_objImage == null || m_objImage.getWidth() != nWidth || m_objImage.getHeight() != nHeight) {
                    m_objImage = new BufferedImage(nWidth, nHeight, BufferedImage.TYPE_INT_RGB);
                }
                Graphics2D objImageGraphics = m_objImage.createGraphics();
                paintLabels(objImageGraphics, nWidth, nHeight);
                objImageGraphics.dispose();
                m_nCheckRepaint = 0;
            }
            objG.drawImage(m_objImage, 0, 0, null);
            int nMouseY = m_objPlotter.m_nMouseY;
            // A negative mouse row draws no box. The value is taken at the plot area's height,
            // because the mouse row is in plot area coordinates.
            if (nMouseY >= 0 && m_objMainFrameClass.m_bXANDYAxisLabelFlag && (isOverlayScale() || m_nPy > 0)) {
                paintValueBox(objG, getLabel(getValueAtRow(nMouseY, m_objPlotter.m_objChartPlotArea.getHeight())), nMouseY, m_objHighLightingYAxisValueBoxColor);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** Background, a tick and a label at each of getTicks, and the last visible value when TGraph shows it */
    private void paintLabels(Graphics2D objG, int nWidth, int nHeight) {
        objG.setColor(m_objBackGroundColor);
        objG.fillRect(0, 0, nWidth, nHeight);
        objG.setFont(m_objFont);
        objG.setColor(m_objForeGroundColor);
        FontMetrics objMetrics = objG.getFontMetrics();
        // With the axis on the left (position 1), ticks and labels hug the right edge, next to the
        // plot.
        boolean bLeft = (m_objMainFrameClass.m_nYAxisPosition == 1);
        Vector<float[]> objTicks = getTicks(nHeight);
        for (int i = 0; i < objTicks.size(); i++) {
            int nRow = Math.round(objTicks.elementAt(i)[0]);
            String strLabel = getLabel(objTicks.elementAt(i)[1]);
            // Places the text's visual middle on the tick row.
            int nBaseline = nRow + objMetrics.getAscent() / 2 - 1;
            objG.drawLine(bLeft ? nWidth - 4 : 0, nRow, bLeft ? nWidth - 1 : 3, nRow);
            // labels cut by the top or bottom edge are left out
            if (nBaseline - objMetrics.getAscent() >= 0 && nBaseline + objMetrics.getDescent() <= nHeight) {
                objG.drawString(strLabel, bLeft ? nWidth - 6 - objMetrics.stringWidth(strLabel) : 6, nBaseline);
            }
        }
        Plotter objPlotter = m_objPlotter;
        // The last visible point, clamped to the data actually held.
        int nLast = Math.min(objPlotter.m_nEndIndex, objPlotter.m_objDataVector.size()) - 1;
        if (m_objMainFrameClass.m_bShowLastValueFlag && objPlotter.m_bPlotterHasData && !isOverlayScale() && m_nPy > 0 && nLast >= 0) {
            float nLastValue = objPlotter.m_objDataVector.elementAt(nLast)[0];
            // A point holding ChartConstants.INFOFEED_DEFAULT_Y_VALUE gets no box.
            if (nLastValue != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                int nRow = GeneralMethods.computeYCoordinate(m_nPy, nLastValue, m_nMin, objPlotter.m_nBaseValue, objPlotter.m_nDataScaleType, nHeight);
                // On the % scale the price is shown as a %; type 0 for the other scales shows the
                // price itself.
                float nShown = GeneralMethods.getValue(nLastValue, objPlotter.m_nBaseValue, objPlotter.m_nDataScaleType == 1 ? 1 : 0, m_nMin);
                if (nRow >= 0 && nRow <= nHeight) {
                    paintValueBox(objG, getLabel(nShown), nRow, m_objLastValueBoxColor);
                }
            }
        }
    }

    /** A boxed label across the axis, centred on nRow */
    private void paintValueBox(Graphics objG, String strLabel, int nRow, Color objBoxColor) {
        objG.setFont(m_objFont);
        FontMetrics objMetrics = objG.getFontMetrics();
        int nBoxHeight = objMetrics.getHeight();
        // Clamped so the box stays whole inside the axis near either edge.
        int nTop = Math.max(0, Math.min(getHeight() - nBoxHeight, nRow - nBoxHeight / 2));
        objG.setColor(objBoxColor);
        objG.fillRect(0, nTop, getWidth() - 1, nBoxHeight - 1);
        objG.setColor(Color.black);
        objG.drawRect(0, nTop, getWidth() - 1, nBoxHeight - 1);
        objG.drawString(strLabel, 3, nTop + objMetrics.getAscent());
    }
}
