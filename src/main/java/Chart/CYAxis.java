package Chart;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * The Y axis of one Plotter: the pane's value labels drawn into an off-screen image, as CXAxis does
 * for the dates.
 */
class CYAxis extends JPanel {

    private TGraph m_objMainFrameClass;
    private Plotter m_objPlotter;
    protected Font m_objFont = new Font("TimesNewRoman", Font.PLAIN, 10);
    private Color m_objBackGroundColor = Color.white;
    private Color m_objForeGroundColor = Color.black;
    private BufferedImage m_objImage;
    private int m_nCheckRepaint = 1;

    public CYAxis(TGraph objMainFrameClass, Plotter objPlotter) {
        m_objMainFrameClass = objMainFrameClass;
        m_objPlotter = objPlotter;
        setDoubleBuffered(false);
        setOpaque(true);
    }

    protected void assignValues(float nMin, float nMax, int nTypeOfGrid, float nFactor, float nPx, float nPy) {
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

    protected void setScale(boolean bScale) {
    }

    protected void setSelectedIndicatorforScale(Indicator objIndicator) {
    }

    protected Image getImage() {
        return m_objImage;
    }

    synchronized protected void start() {
        if (m_objMainFrameClass.m_bMainFrameClassVisibilityFlag) {
            repaint();
        }
    }
}
