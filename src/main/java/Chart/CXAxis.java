/*
 * Draws a chart's horizontal date axis into a cached off-screen image, and overlays a hover date
 * box and a last-tick date box. Callers pass "label&label2|x" strings through assignValues and set
 * the repaint flag to 1. paintComponent then rebuilds the image with the upper labels and tick
 * marks, plus a lower row on non-Asian charts that are not yearly, and resets the flag to 0 so
 * later paints reuse the image. callOnUpdateIndex maps a mouse x to a tick of the shared TGraph
 * data and stores that tick's date, which the next paint shows beside the mouse. timeInMills turns
 * yyyyMMddHHmmss longs into the displayed text.
 */
package Chart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.JPanel;

class CXAxis extends JPanel {

    /**
     * Shared chart state that supplies the tick vectors, the offset (future) dates, the chart
     * type, the lower-row label string and several display flags; the public constructor replaces
     * this default instance.
     */
    private TGraph m_objMainFrameClass = new TGraph();
    /**
     * Label entries of the form "label&label2|xPosition", read only while the image is rebuilt;
     * assignValues stores the caller's array itself.
     */
    private String m_objDates[];
    private Graphics2D m_objGraphics;
    /**
     * Size the cached image was built for; paintComponent compares it with the panel size to
     * detect a resize, and the initial 1x1 forces a build on the first rebuild.
     */
    private Dimension m_objLastSDimension = new Dimension(1, 1);
    private BufferedImage m_objImage;
    private BufferedImage m_objTempImage;
    private BufferedImage m_objNoDataImage;
    private Graphics2D m_objNoDataGraphics;
    private Graphics2D m_objTempGraphics;
    private FontMetrics m_objFontMetrics;
    /**
     * Mouse x from the last callOnUpdateIndex call; it positions the hover date box.
     */
    private int m_nMousex = 0;
    /**
     * When true, the hover box and the last-date box are drawn on screen; it is set only on the
     * normal return of callOnUpdateIndex.
     */
    private boolean m_bImageDisplay = false;
    /**
     * Hover date text set by callOnUpdateIndex; empty means no hover box is drawn.
     */
    String m_strDate = "";
    /**
     * Step through m_objDates when drawing labels; it stays 1 here, so every entry is visited.
     */
    private int m_nIncrementor = 1;
    private boolean m_bIntraDayFlag = false;
    private Font m_objFontAsian = new Font("TimesNewRoman", Font.PLAIN, 10);
    protected Font m_objFont = new Font("Arial", Font.PLAIN, 10);
    protected Font m_objFont1 = new Font("Arial", Font.BOLD, 11);
    /**
     * 1 means the next paint rebuilds the cached axis image; paintComponent sets it to 0 after a
     * full paint.
     */
    private int m_nCheckRepaint = 1;
    /**
     * Width of the current hover-box image, so that image is recreated only when the text width
     * changes.
     */
    private int m_nCurrentLTPImageWidth;
    private Color m_objBackGroundColor = Color.white;
    private Color m_objForeGroundColor = Color.black;
    /**
     * Holds the same image object as m_objImage after a paint; getImage returns it and
     * displayLastDateTimeImage draws into it.
     */
    private BufferedImage m_objSavedImage;
    private Color m_objHighLightingYAxisValueBoxColor = new Color(221, 254, 175);
    private BufferedImage m_objLastTickImage;
    private Graphics2D m_objLastTickGraphics;
    private Font m_objTempImageFont = new Font("Verdana", Font.PLAIN, 9);
    private String m_strLastDateTime = "";
    private Color m_objLastDateTimeColor = new Color(255, 213, 255);
    /**
     * Raw yyyyMMddHHmmss value of the hovered tick; the hover box draws this value with the time
     * offset applied.
     */
    long m_nDateTime;

    private CXAxis() {
        setDoubleBuffered(false);
    }

    /**
     * Double buffering is switched off, and paintComponent composes the axis in its own
     * BufferedImage before drawing it.
     */
    public CXAxis(TGraph objMainFrameClass) {

        this.setDoubleBuffered(false);
        m_objMainFrameClass = objMainFrameClass;

        this.setOpaque(true);
        setDoubleBuffered(false);
        setBackground(m_objBackGroundColor);

    }

    /**
     * Stores the array reference without copying it; strType is not read. New labels appear only
     * when a paint runs with the repaint flag at 1.
     */
    protected void assignValues(String str[], String strType) {

        try {

            m_objDates = str;

        } catch (Exception err) {
            err.printStackTrace();
        }

    }

    protected void setIntradayFlag(boolean bFlag) {
        m_bIntraDayFlag = bFlag;
    }

    protected void setBackGroundColor(Color objColor) {
        m_objBackGroundColor = objColor;
    }

    protected void setForeGroundColor(Color objColor) {
        m_objForeGroundColor = objColor;
    }

    protected void setCheckRepaint(int nValue) {
        m_nCheckRepaint = nValue;
    }

    /**
     * Repaints only while the main chart's visibility flag is set; otherwise the request is
     * dropped.
     */
    synchronized protected void start() {
        if (m_objMainFrameClass.m_bMainFrameClassVisibilityFlag) {
            repaint();
        }
    }

    /**
     * Rebuilds the off-screen image and its Graphics2D at the current panel size and records that
     * size for the resize check in paintComponent.
     */
    private void initializeXAxis() {
        int nWidth = 0;
        int nHeight = 0;


        try {
            nWidth = this.getWidth();
            nHeight = this.getHeight();

            m_objLastSDimension.width = nWidth;
            m_objLastSDimension.height = nHeight;
            // The old Graphics2D is disposed before it is replaced, so it is not left holding the
            // previous image.
            if (m_objGraphics != null) {
                m_objGraphics.dispose();
            }
            if (m_objImage != null) {
                m_objImage = null;
            }

            // Each dimension is clamped to at least 1, because a zero-size panel would otherwise
            // give no usable image.
            m_objImage = (BufferedImage) createImage(
                    ((nWidth > 0) ? nWidth : 1),
                    ((nHeight > 0) ? nHeight : 1));
            // Component.createImage returns null while the panel is not displayable, so the method
            // stops without creating graphics or font metrics.
            if (m_objImage == null) {
                return;
            }
            m_objGraphics = m_objImage.createGraphics();
            // These metrics, from the image's default font, are later used to size the hover box
            // and the centred lower label.
            m_objFontMetrics = m_objGraphics.getFontMetrics();
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Converts a mouse x into a tick position and stores that tick's date for the hover box. It
     * returns -1 when an exception occurs. It returns the raw negative index when the mouse lies
     * before the first tick, and 0 past the offset dates. Otherwise it returns the zero-based
     * index plus one.
     */
    protected int callOnUpdateIndex(Vector<float[]> objYVector, int nMousex, int nY, boolean bFlag, boolean isScrolling, int scrollStart, int scrollEnd, int nWidth, int currentPlotterIndex, float fdiv) {
        int index;
        try {

            m_nMousex = nMousex;

            // fdiv is pixels per tick, so the division is done in float. For example, mouse x 25
            // with fdiv 10 gives ceil(2.5) = 3, minus 1 is index 2, and after the final increment
            // the method returns 3.
            index = Math.round((float) Math.ceil(m_nMousex / fdiv)) - 1;

            Vector<Tick> localDates = null;
            if (m_objMainFrameClass.m_bAsianChartFlag) {
                // Asian charts other than range bars are shifted by one
                if (!(m_objMainFrameClass.m_objAsianNewPlotterIndicator instanceof RangeBar)) {
                    index++;
                }
                localDates = m_objMainFrameClass.m_objAsianChartDateVector;
            } else {
                localDates = m_objMainFrameClass.m_objData;
            }

            // at the right edge of the chart, use the last visible tick
            if ((m_nMousex + 1) >= (nWidth - 1) && scrollStart >= 0 && scrollEnd >= 0
                    && scrollEnd <= localDates.size()
                    && localDates.subList(scrollStart, scrollEnd).size() >= scrollEnd) {
                // Clamps to the last tick of the visible slice when the mouse is at or within a
                // pixel of the right edge.
                index = localDates.subList(scrollStart, scrollEnd).size() - 1;
            }

            // Cleared first, so when the scroll bounds are invalid or no branch matches, no hover
            // box is drawn.
            m_strDate = "";
            if (scrollStart >= 0 && scrollEnd >= 0 && scrollEnd <= localDates.size()) {
                if (m_objMainFrameClass.m_bAsianChartFlag) {
                    // Asian ticks are read straight from the full vector at index + scrollStart,
                    // and only when the index falls inside the visible count.
                    if (index >= 0 && index <= (scrollEnd - scrollStart) - 1) {
                        m_strDate = timeInMills(localDates.get(index + scrollStart).m_nDateTime);
                        m_nDateTime = localDates.get(index + scrollStart).m_nDateTime;
                    }
                } else if (index >= 0 && index <= localDates.subList(scrollStart, scrollEnd).size() - 1) {
                    m_strDate = timeInMills(localDates.subList(scrollStart, scrollEnd).get(index).m_nDateTime);
                    m_nDateTime = localDates.subList(scrollStart, scrollEnd).get(index).m_nDateTime;
                } else {
                    // A negative index is returned before the final increment and before
                    // m_bImageDisplay is updated.
                    if (index < 0) {
                        return index;
                    }
                    // past the data, take the date from the offset (future) dates
                    if (index + scrollStart - scrollEnd >= m_objMainFrameClass.m_objOfffsetDateVetcor.size()) {
                        return 0;
                    }
                    m_strDate = timeInMills(m_objMainFrameClass.m_objOfffsetDateVetcor.get(index + scrollStart - scrollEnd).m_nDateTime);
                    m_nDateTime = m_objMainFrameClass.m_objOfffsetDateVetcor.get(index + scrollStart - scrollEnd).m_nDateTime;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return -1;
        }
        m_bImageDisplay = bFlag;
        index++;
        return index;
    }

    /**
     * Finds the last tick's time, with the offset applied, and hands it to
     * displayLastDateTimeImage. When the future scale is on, the time comes from the last offset
     * date, and the method does nothing if there are none; otherwise it comes from the last entry
     * of m_objData.
     */
    private void displayLastDateTime(Graphics2D objG) {
        FontMetrics objFM = null;
        Color colorForeground = null;
        Vector<Tick> localDates = null;

        localDates = m_objMainFrameClass.m_objData;

        if (m_objMainFrameClass.m_bFutureScaleDataFlag) {
            if (m_objMainFrameClass.m_objOfffsetDateVetcor.size() <= 0) {
                return;
            }
            m_strLastDateTime = timeInMills(m_objMainFrameClass.getTimeModifiedWithOffset(m_objMainFrameClass.m_objOfffsetDateVetcor.get(m_objMainFrameClass.m_objOfffsetDateVetcor.size() - 1).m_nDateTime));
        } else {
            m_strLastDateTime = timeInMills(m_objMainFrameClass.getTimeModifiedWithOffset(localDates.get(localDates.size() - 1).m_nDateTime));
        }
        objFM = objG.getFontMetrics();


        colorForeground = Color.RED;

        // The 128x16 image is created once and then reused for every later last-date box.
        if (m_objLastTickImage == null || m_objLastTickGraphics == null) {
            m_objLastTickImage = (BufferedImage) createImage(128, 16);
            m_objLastTickGraphics = m_objLastTickImage.createGraphics();
        }

        displayLastDateTimeImage(objG, m_objLastTickGraphics, m_objLastTickImage, m_strLastDateTime, colorForeground);

    }

    /**
     * Paints the last-date box into the reused small image, then copies it to the bottom right of
     * the screen when m_bImageDisplay is true. It always copies it into the saved axis image as
     * well, so paints that reuse that image without a rebuild still show the box.
     */
    private void displayLastDateTimeImage(Graphics2D objG, Graphics2D objGr, BufferedImage objTemp, String str, Color objColor) {
        FontMetrics objFM = objG.getFontMetrics();
        objGr.setColor(m_objLastDateTimeColor);
        // The box width comes from objG's font metrics, while the text itself is drawn in the
        // 9-point Verdana font.
        objGr.fillRect(0, 0, objFM.stringWidth(str) + 4, 16);
        objGr.setColor(m_objBackGroundColor);
        // An 8-pixel strip after the box is filled with the background, covering part of whatever
        // a longer earlier string left in the reused image.
        objGr.fillRect(objFM.stringWidth(str) + 5, 0, 8, 16);
        objGr.setColor(Color.black);
        objGr.drawRect(0, 0, objFM.stringWidth(str) + 4, 15);
        objGr.setFont(m_objTempImageFont);
        objGr.drawString(str, 2, 12);

        objGr.setColor(Color.white);

        if (m_bImageDisplay == true) {
            objG.drawImage(objTemp, this.getWidth() - objFM.stringWidth(str) - 6, this.getHeight() - 28, this);
        }
        this.getImage().getGraphics().drawImage(objTemp, this.getWidth() - objFM.stringWidth(str) - 6, this.getHeight() - 28, this);
    }

    /**
     * With the repaint flag at 1, it rebuilds the cached axis image. In every case it then draws
     * the hover box, the cached image and the last-date box. The flag is reset to 0 only when the
     * method reaches its end, so an early return leaves it at 1 and the next paint tries again.
     */
    @Override
    protected void paintComponent(Graphics objG) {
        try {
            int nHeight = 0;
            int nStringWidth = 0;

            Vector<Tick> localDates = null;
            if (m_objMainFrameClass.m_bAsianChartFlag) {
                localDates = m_objMainFrameClass.m_objAsianChartDateVector;
            } else {
                localDates = m_objMainFrameClass.m_objData;
            }

            if (objG == null) {
                return;
            }
            if (this.isOpaque()) {
                objG.setColor(m_objBackGroundColor);
                objG.fillRect(0, 0, this.getWidth(), this.getHeight());
            }
            Graphics2D g2d = (Graphics2D) objG.create();
            // With no ticks, the panel is filled with the background colour through a fresh
            // full-size image, and nothing else is drawn.
            if (localDates.isEmpty()) {
                m_objNoDataImage = (BufferedImage) createImage(((this.getWidth() > 0) ? Math.abs(this.getWidth()) : 1), ((this.getHeight() > 0) ? Math.abs(this.getHeight()) : 1));
                m_objNoDataGraphics = m_objNoDataImage.createGraphics();
                m_objNoDataGraphics.setColor(m_objBackGroundColor);
                m_objNoDataGraphics.fillRect(0, 0, this.getWidth(), this.getHeight());
                m_objNoDataGraphics.clipRect(0, 0, this.getWidth(), this.getHeight());

                g2d.setColor(m_objBackGroundColor);
                g2d.fillRect(0, 0, this.getWidth(), this.getHeight());
                g2d.clipRect(0, 0, this.getWidth(), this.getHeight());
                g2d.drawImage(m_objNoDataImage, 0, 0, null);
                m_objNoDataImage.flush();
                return;
            }
            // Only a rebuild redraws labels; with the flag at 0, the image from the last rebuild
            // is drawn again unchanged apart from the overlays.
            if (m_nCheckRepaint == 1) {
                if (m_objGraphics == null || m_objLastSDimension.width != this.getWidth() || m_objLastSDimension.height != this.getHeight()) {
                    initializeXAxis();
                }

                if (m_objGraphics == null) {
                    return;
                }
                m_objGraphics.setColor(m_objBackGroundColor);
                m_objGraphics.fillRect(0, 0, m_objLastSDimension.width, m_objLastSDimension.height);
                m_objGraphics.setColor(Color.black);
                m_objGraphics.setFont(m_objFont);



                // Without plotters, only the background fill already made on screen remains, and
                // the flag stays 1.
                if (m_objMainFrameClass.m_objNewPlotterVector.isEmpty()) {
                    return;
                }

                String str[] = null;
                int nIndex = 0;
                if (m_objDates != null && m_objDates.length > 0) {
                    Color borwnColor = new Color(m_objForeGroundColor.getRed(), m_objForeGroundColor.getGreen(), m_objForeGroundColor.getBlue(), 200);
                    Color borwnDateStringColor = new Color(m_objForeGroundColor.getRed(), m_objForeGroundColor.getGreen(), m_objForeGroundColor.getBlue(), 155);
                    int nLastTextDrawnPosition = 0;
                    FontMetrics objFMNew = new FontMetrics(this.m_objFont) {
                    };
                    // each entry is "label&label2|xPosition"
                    for (int i = 0; i < m_objDates.length; i += m_nIncrementor) {
                        nIndex = 0;
                        m_objGraphics.setColor(m_objForeGroundColor);

                        // Text before "|" is split on "&": str[0] is the upper label and str[1],
                        // if present, is the second label. str keeps the last entry parsed, which
                        // the lower row reads after the loop.
                        str = m_objDates[i].substring(0, m_objDates[i].indexOf("|")).split("&");

                        nIndex = (int) Math.round(Float.parseFloat(m_objDates[i].substring(m_objDates[i].indexOf("|") + 1)));

                        int nStringWidthOfDate = (int) objFMNew.getStringBounds(str[0], null).getWidth();
                        // Entries whose label would reach past the panel's right edge are skipped
                        // completely, tick mark included.
                        if (nIndex + (nStringWidthOfDate / 2) < this.getWidth()) {
                            String strDraw = str[0];
                            // skip labels that would overlap the previous one
                            if ((nStringWidthOfDate + 2 >= (nIndex - nLastTextDrawnPosition)) && i != 0) {
                                strDraw = " ";
                            } else {
                                nLastTextDrawnPosition = nIndex;
                            }
                            int nXPosition;
                            if (m_objDates.length == 1) {
                                // A single label is centred under the chart width instead of under
                                // its own tick.
                                nXPosition = (m_objMainFrameClass.getChartWidth() / 2) - (nStringWidthOfDate / 2);
                            } else {
                                nXPosition = (nIndex - (nStringWidthOfDate / 2));
                            }
                            // If the first label would start left of 0, it is drawn at 0 and its
                            // tick is moved right by the same amount. Tick 10 with width 30 gives
                            // x -5, so the tick moves to 15.
                            if (i == 0 && nXPosition < 0) {
                                nIndex = nIndex - nXPosition;
                                nLastTextDrawnPosition = nIndex;
                                nXPosition = 0;
                            }
                            try {
                                // Numeric labels above 31 get the bold font with the 200-alpha
                                // colour; numbers of 31 or less get the plain font. Non-numeric
                                // labels fall into the catch below.
                                int nDateInDigit = Integer.parseInt(strDraw);
                                m_objGraphics.setFont(m_objFont);
                                if (nDateInDigit > 31) {
                                    m_objGraphics.setFont(m_objFont1);
                                    m_objGraphics.setColor(borwnColor);
                                }
                                if (m_objMainFrameClass.m_bAsianChartFlag) {
                                    m_objGraphics.setFont(m_objFontAsian);
                                    m_objGraphics.setColor(m_objForeGroundColor);
                                }
                            } catch (Exception E1) {

                                try {
                                    // Text containing ":" is drawn in the plain font; other text
                                    // gets the bold font with the 155-alpha colour.
                                    String strSplitTime[] = strDraw.split(":");
                                    if (strSplitTime.length > 1) {
                                        m_objGraphics.setFont(m_objFont);
                                    } else {
                                        m_objGraphics.setFont(m_objFont1);
                                        m_objGraphics.setColor(borwnDateStringColor);
                                    }

                                } catch (Exception e2) {


                                    m_objGraphics.setFont(m_objFont1);
                                }
                            }
                            // Asian charts always end up with the Times font and the plain
                            // foreground colour; this repeat covers labels that went through the
                            // non-numeric path.
                            if (m_objMainFrameClass.m_bAsianChartFlag) {
                                m_objGraphics.setFont(m_objFontAsian);
                                m_objGraphics.setColor(m_objForeGroundColor);
                            }
                            // Labels sit 17 pixels above the bottom, and each tick is a 3-pixel
                            // mark at the top edge.
                            m_objGraphics.drawString(strDraw, nXPosition, getHeight() - 17);
                            m_objGraphics.setColor(m_objForeGroundColor);
                            m_objGraphics.drawLine(nIndex, 0, nIndex, 2);
                        }

                    }
                }
                if (m_objMainFrameClass.m_bAsianChartFlag == false) {
                    m_objGraphics.setFont(m_objFont1);

                    if (m_objMainFrameClass.m_objChartTypes.m_nChartType != ChartConstants.YEARLY_CHART) {

                        int nLastTextDrawnPosition = 0;

                        // With no lower-row data, the second label of the last upper entry is
                        // shown once under the chart. nStringWidthOfDate holds half the text width
                        // and is halved again, so a 40-pixel label starts at chartWidth/2 - 10 -
                        // 4.
                        if (m_objMainFrameClass.m_strXAxisLowerData.toString().equals("")) {
                            if (str != null && str.length > 1 && str[1] != null) {
                                m_objGraphics.setColor(new Color(m_objForeGroundColor.getRed(), m_objForeGroundColor.getGreen(), m_objForeGroundColor.getBlue(), 90));
                                m_objGraphics.drawLine(0, 15, getWidth(), 15);
                                m_objGraphics.setColor(new Color(m_objForeGroundColor.getRed(), m_objForeGroundColor.getGreen(), m_objForeGroundColor.getBlue(), 200));
                                int nStringWidthOfDate = (m_objFontMetrics.stringWidth(str[1])) / 2;
                                m_objGraphics.drawString(str[1], ((m_objMainFrameClass.getChartWidth()) / 2) - (nStringWidthOfDate / 2) - 4, getHeight() - 3);

                            }
                        } else {
                            Color borwnColor = new Color(m_objForeGroundColor.getRed(), m_objForeGroundColor.getGreen(), m_objForeGroundColor.getBlue(), 200);
                            // colour of the separator lines
                            Color borwnLineColor = new Color(m_objForeGroundColor.getRed(), m_objForeGroundColor.getGreen(), m_objForeGroundColor.getBlue(), 90);
                            m_objGraphics.setColor(borwnLineColor);
                            m_objGraphics.drawLine(0, 15, getWidth(), 15);

                            // entries are "label|xPosition" separated by "~"
                            String strXAxisLowerArray[] = m_objMainFrameClass.m_strXAxisLowerData.toString().split("~");
                            int nXPosition = 0;

                            FontMetrics objFMNew = new FontMetrics(this.m_objFont) {
                            };
                            for (int i = 0; i < strXAxisLowerArray.length; i++) {
                                if (strXAxisLowerArray[i].indexOf("|") == -1) {
                                    continue;
                                }

                                String strDraw = strXAxisLowerArray[i].substring(0, strXAxisLowerArray[i].indexOf("|"));
                                int nStringWidthOfDate = (int) objFMNew.getStringBounds(strDraw, null).getWidth();

                                try {
                                    nIndex = (int) Math.round(Float.parseFloat(strXAxisLowerArray[i].substring(strXAxisLowerArray[i].indexOf("|") + 1)));

                                    // If the label does not fit between the boundaries it becomes
                                    // a space measured as 4 pixels wide. The boundary still
                                    // advances, so the next label's range starts here.
                                    if (nStringWidthOfDate + 2 >= (nIndex - nLastTextDrawnPosition)) {
                                        strDraw = " ";
                                        nStringWidthOfDate = 4;
                                    }
                                    if (strXAxisLowerArray.length == 1) {
                                        nXPosition = (m_objMainFrameClass.getChartWidth() / 2) - (nStringWidthOfDate / 2);
                                    } else {
                                        // For example, previous boundary 0, boundary 200 and width
                                        // 40 give x = 100 - 20 = 80.
                                        nXPosition = ((nIndex + nLastTextDrawnPosition) / 2) - (nStringWidthOfDate / 2);
                                    }
                                    m_objGraphics.setColor(borwnColor);
                                    m_objGraphics.drawString(strDraw, nXPosition, getHeight() - 3);
                                    m_objGraphics.setColor(borwnLineColor);
                                    // Vertical separators from y 15 to 28 are drawn at every
                                    // boundary except the last.
                                    if (strXAxisLowerArray.length > 1 && i != strXAxisLowerArray.length - 1) {
                                        m_objGraphics.drawLine(nIndex, 15, nIndex, 28);
                                    }
                                    nLastTextDrawnPosition = nIndex;
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }


                        }
                    }

                }

            }

            // The hover box is measured from m_strDate with the cached image's metrics; -1 marks
            // that no box is drawn.
            if (m_strDate != null && !m_strDate.equalsIgnoreCase("")) {
                nStringWidth = m_objFontMetrics.stringWidth(m_strDate);
                nHeight = m_objFontMetrics.getHeight();
            } else {
                nStringWidth = -1;
                nHeight = -1;
            }
            if (nStringWidth != -1 && nHeight != -1) {
                // initialization
                if (m_objTempImage == null || m_objTempGraphics == null || m_nCurrentLTPImageWidth != nStringWidth + 5) {
                    m_objTempImage = (BufferedImage) createImage(nStringWidth + 5, nHeight);
                    m_objTempGraphics = m_objTempImage.createGraphics();
                    m_nCurrentLTPImageWidth = m_objTempImage.getWidth();
                }

                m_objTempGraphics.setColor(m_objHighLightingYAxisValueBoxColor);
                m_objTempGraphics.fillRect(0, 0, nStringWidth + 5, nHeight - 2);
                m_objTempGraphics.setColor(Color.BLACK);
                m_objTempGraphics.drawRect(0, 0, nStringWidth + 4, nHeight - 1);
                m_objTempGraphics.setFont(m_objTempImageFont);
                // The text drawn is the hover tick's time with the offset applied, while the box
                // was sized from the text without it.
                m_objTempGraphics.drawString(timeInMills(m_objMainFrameClass.getTimeModifiedWithOffset(m_nDateTime)), 2, 12);
            }


            g2d.setColor(m_objBackGroundColor);
            g2d.fillRect(0, 0, this.getWidth(), this.getHeight());
            g2d.clipRect(0, 0, this.getWidth(), this.getHeight());


            g2d.drawImage(m_objImage, 0, 0, null);
            // The saved image is this same object, and displayLastDateTimeImage draws into it
            // next.
            this.setImage(m_objImage);
            m_objImage.flush();



            displayLastDateTime(g2d);

            if (nStringWidth != -1 && nHeight != -1) {
                if (m_bImageDisplay == true && m_objMainFrameClass.m_bXANDYAxisLabelFlag == true) {
                    // If the box would pass the right edge, it is right-aligned to the panel;
                    // otherwise its left edge is at the mouse x. In both cases it sits 28 pixels
                    // above the bottom.
                    if (m_nMousex + m_objTempImage.getWidth(this) > this.getWidth()) {

                        g2d.drawImage(m_objTempImage, this.getWidth() - 1 - m_objTempImage.getWidth(this), this.getHeight() - 28, null);

                    } else {

                        g2d.drawImage(m_objTempImage, m_nMousex, this.getHeight() - 28, null);

                    }
                }
            }
            g2d.dispose();
            if (m_objTempImage != null) {
                m_objTempImage.flush();
            }
            this.setCheckRepaint(0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Parses the long as yyyyMMddHHmmss, using the fourteenth digit onward as seconds. Intraday
     * charts get the date plus "HH:mm:ss"; other charts get the date only. The date is the
     * unpadded day, a space, the month abbreviation and the year with no space before it. If
     * parsing fails, the result is "" for daily charts and " " for intraday ones.
     */
    protected String timeInMills(long nTime) {
        String strFinalTime = "";
        String strFinalTimeInFormat = "";
        String strFinalDate = "";
        try {
            Calendar objCalendar = Calendar.getInstance();
            // Clearing first drops the current time's milliseconds, so only the parsed fields are
            // set.
            objCalendar.clear();

            // nTime is in the form yyyyMMddHHmmss
            String strDate = String.valueOf(nTime).trim();
            // Calendar months are zero-based, hence the -1; lenient Calendar rolls over
            // out-of-range fields instead of failing.
            objCalendar.set(Integer.parseInt(strDate.substring(0, 4)), Integer.parseInt(strDate.substring(4, 6)) - 1, Integer.parseInt(strDate.substring(6, 8)), Integer.parseInt(strDate.substring(8, 10)), Integer.parseInt(strDate.substring(10, 12)), Integer.parseInt(strDate.substring(12)));

            String strMonth[] = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
            String strHour = String.valueOf(objCalendar.get(Calendar.HOUR_OF_DAY));
            String strMin = String.valueOf(objCalendar.get(Calendar.MINUTE));
            String strSec = String.valueOf(objCalendar.get(Calendar.SECOND));

            strFinalDate = objCalendar.get(Calendar.DATE) + " " + strMonth[objCalendar.get(Calendar.MONTH)] + objCalendar.get(Calendar.YEAR);
            strFinalTimeInFormat = objCalendar.get(Calendar.DATE) + " " + strMonth[objCalendar.get(Calendar.MONTH)] + objCalendar.get(Calendar.YEAR);

            // Each time field is padded to two digits, so hour 9, minute 5, second 0 become
            // "09:05:00".
            if (objCalendar.get(Calendar.HOUR_OF_DAY) < 10) {
                strHour = "0" + strHour;
            }
            if (objCalendar.get(Calendar.MINUTE) < 10) {
                strMin = "0" + strMin;
            }
            if (objCalendar.get(Calendar.SECOND) < 10) {
                strSec = "0" + strSec;
            }
            strFinalTime = strHour + ":" + strMin + ":" + strSec;
        } catch (Exception err) {
            err.printStackTrace();
        }
        String strFinalDateTime = strFinalTimeInFormat + " " + strFinalTime;
        if (m_bIntraDayFlag) {
            return strFinalDateTime;

        } else {
            return strFinalDate;

        }
    }

    private void setImage(BufferedImage objImageI) {
        m_objSavedImage = objImageI;
    }

    public void setPx(float px) {
    }

    protected Image getImage() {
        return m_objSavedImage;
    }

    /**
     * Parses the long the same way as timeInMills. Both branches return the same day, month and
     * year text, so the intraday flag does not change the result, and the text is empty if parsing
     * fails.
     */
    protected String CustomDateFormate(long nTime) {
        String strFinalTime = "";
        String strFinalTimeInFormat = "";
        String strFinalDate = "";
        try {
            Calendar objCalendar = Calendar.getInstance();
            objCalendar.clear();

            String strDate = String.valueOf(nTime).trim();
            objCalendar.set(Integer.parseInt(strDate.substring(0, 4)), Integer.parseInt(strDate.substring(4, 6)) - 1, Integer.parseInt(strDate.substring(6, 8)), Integer.parseInt(strDate.substring(8, 10)), Integer.parseInt(strDate.substring(10, 12)), Integer.parseInt(strDate.substring(12)));

            String strMonth[] = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

            strFinalDate = objCalendar.get(Calendar.DATE) + " " + strMonth[objCalendar.get(Calendar.MONTH)] + objCalendar.get(Calendar.YEAR);
            strFinalTimeInFormat = objCalendar.get(Calendar.DATE) + " " + strMonth[objCalendar.get(Calendar.MONTH)] + objCalendar.get(Calendar.YEAR);

        } catch (Exception err) {
            err.printStackTrace();
        }
        if (m_bIntraDayFlag) {
            return strFinalTimeInFormat;
        } else {
            return strFinalDate;
        }
    }
}
