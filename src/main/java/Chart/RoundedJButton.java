/*
 * Paints an icon button with its own gradient background instead of the default border: a
 * light-blue-to-white horizontal gradient normally, a white-to-blue one on rollover. While the
 * clicked flag set through setClickedFlag is on, it also draws a rounded outline in a diagonal
 * gradient. The button listens to its own mouse events but every handler is empty, so the pressed
 * look changes only through setClickedFlag.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.RoundRectangle2D;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

class RoundedJButton extends JButton implements MouseListener {

    private boolean m_bMouseClicked = false;
    private Color m_objDefaultStartColor = new Color(198,215,235);
    private Color m_objDefaultEndColor = Color.WHITE;

    /** Creates a new instance of RoundedJButton */
    public RoundedJButton(ImageIcon icon) {
        addMouseListener(this);
        setIcon(icon);
        setBorderPainted(false);
    }

    /**
     * Works on a copy of the Graphics so paint and stroke changes do not leak, then disposes it.
     * The fill covers what super painted, and the icon is drawn last, centred: width 40 and icon
     * width 16 give x 12. An icon must be set or getIcon's result cannot be painted.
     */
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D h2d = (Graphics2D) g.create();
        h2d.setPaint(new GradientPaint(0, (getHeight()) / 2, m_objDefaultStartColor, getWidth(), (getHeight()) / 2, m_objDefaultEndColor));
        h2d.clipRect(0, 0, getWidth(), getHeight());

        if (getModel().isRollover()) {
            Color c1 = Color.WHITE;

            Color c2 = new Color(62, 108, 206);
            h2d.setPaint(new GradientPaint(0, (getHeight()) / 2, c1, getWidth(), (getHeight()) / 2, c2));
        }
        if (m_bMouseClicked) {


            // The fill uses the default or rollover paint chosen above; the diagonal paint then
            // applies only to the 2-pixel rounded outline inset by one pixel.
            h2d.fillRect(0, 0, getWidth(), getHeight());

            Color c1 = Color.WHITE;
            Color c2 = new Color(0,0,206);
            h2d.setPaint(new GradientPaint(0, 0, c1, getWidth(), getHeight(), c2));


            h2d.setStroke(new BasicStroke(2));
            RoundRectangle2D.Double rect = new RoundRectangle2D.Double(1, 1, getWidth() - 3, getHeight() - 3, 8, 5.0);
            h2d.draw(rect);
        } else {
            h2d.fillRect(0, 0, getWidth(), getHeight());
        }

        Icon icon = getIcon();
        icon.paintIcon(this, h2d, (getWidth() - icon.getIconWidth()) / 2, (getHeight() - icon.getIconHeight()) / 2);
        h2d.dispose();
    }

     public void mouseClicked(MouseEvent e) {
       
    }

    // The button colours are fixed; this method has no effect.
    protected void setColor(Color StartColor, Color EndColor) {
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
        
    }

    public void mouseEntered(MouseEvent e) {
       
    }

    public void mouseExited(MouseEvent e) {
        

    }
    
    /**
     * Repaints at once so the outline appears or disappears without waiting for another event.
     */
    protected void setClickedFlag(boolean flag){
        m_bMouseClicked =  flag;
        repaint();
    
    }

}
