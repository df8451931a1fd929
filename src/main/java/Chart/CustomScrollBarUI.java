/*
 * Swing scroll-bar look whose arrow buttons and thumb are styled by a type fixed at construction.
 * Type 0 uses the first (horizontal) icon name for each button and a thumb shaded top to bottom;
 * any other value uses the second (vertical) icon name and a thumb shaded left to right. Both
 * buttons are built by setButtonProperties, which picks the icon from that type and ignores the
 * orientation Swing passes to the create methods.
 */
package Chart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class CustomScrollBarUI
extends BasicScrollBarUI {
    /**
     * Set once in the constructor and read by paintThumb and setButtonProperties; 0 is the only
     * value checked, and every other value takes the second branch.
     */
    private int m_nScrollBarType;

    public CustomScrollBarUI(int scrollBarType) {
        this.m_nScrollBarType = scrollBarType;
    }

    @Override
    public JButton createDecreaseButton(int orientation) {
        return this.setButtonProperties("minileft.png", "miniup.png");
    }

    @Override
    public JButton createIncreaseButton(int orientation) {
        return this.setButtonProperties("miniright.png", "minidown.png");
    }

    @Override
    public void paintThumb(Graphics graphics, JComponent jComponent, Rectangle rectangle) {
        // Type 0: the gradient runs from the thumb's top edge down to y = 15 without repeating,
        // and the corner arcs are 5 wide and 10 high.
        if (this.m_nScrollBarType == 0) {
            Graphics2D graphics2D = (Graphics2D)graphics;
            graphics2D.setPaint(new GradientPaint((int)rectangle.getX(), (int)rectangle.getY(), new Color(178, 197, 214), (float)((int)rectangle.getX()), 15.0f, new Color(239, 254, 255), false));
            graphics2D.fillRoundRect((int)rectangle.getX(), (int)rectangle.getY(), (int)rectangle.getWidth(), (int)rectangle.getHeight(), 5, 10);
        } else {
            Graphics2D graphics2D = (Graphics2D)graphics;
            // Other types: the gradient runs from the thumb's left edge to x = 15 and repeats
            // cyclically, and the arc sizes are swapped.
            graphics2D.setPaint(new GradientPaint((int)rectangle.getX(), (int)rectangle.getY(), new Color(178, 197, 214), 15.0f, (float)((int)rectangle.getY()), new Color(239, 254, 255), true));
            graphics2D.fillRoundRect((int)rectangle.getX(), (int)rectangle.getY(), (int)rectangle.getWidth(), (int)rectangle.getHeight(), 10, 5);
        }
    }

    public JButton setButtonProperties(String horizontalIconName, String verticalIconName) {
        JButton jButton = new JButton();
        // The same 10 by 5 size is set as preferred, minimum and maximum, so the button stays that
        // size wherever the layout honours these hints.
        Dimension dimension = new Dimension(10, 5);
        if (this.m_nScrollBarType == 0) {
            jButton.setIcon(GeneralMethods.createImageIcon(horizontalIconName));
        } else {
            jButton.setIcon(GeneralMethods.createImageIcon(verticalIconName));
        }
        jButton.setPreferredSize(dimension);
        jButton.setMinimumSize(dimension);
        jButton.setMaximumSize(dimension);
        jButton.setBackground(Color.WHITE);
        jButton.setFocusPainted(false);
        jButton.setBorderPainted(false);
        return jButton;
    }
}
