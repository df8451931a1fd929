/*
 * Shows an undecorated popup window of 40 color swatches plus Close and More buttons, and reports
 * the chosen color back to the caller object it was built for. Each constructor stores the
 * starting color and one callback target, then calls the ordinary method ColorPicker(TGraph),
 * which builds the borders, buttons and swatch grid and registers the listeners. Clicking a
 * swatch, or choosing a color in the JColorChooser opened by More, updates m_objSelectedColor. It
 * then passes that color to the first non-null target among the general button, chart setting,
 * check-box list and combo box, and disposes the window. Losing focus or clicking Close disposes
 * it without any callback.
 */
package Chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.MenuSelectionManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;

/**
 * Class Color Picker
 */
class ColorPicker extends JFrame implements MouseListener,WindowFocusListener{
    /**
     * Border for swatches that are neither selected nor hovered; each ColorPane starts with it and
     * returns to it on mouse exit when unselected.
     */
    private Border m_objUnselectedBorder;
    /**
     * Red border shown on the swatch most recently released, applied through setColor and
     * ColorPane.setSelected.
     */
    private Border m_objSelectedBorder;
    /**
     * Blue border shown while the mouse is over a swatch, overriding either of the other two until
     * the mouse leaves.
     */
    private Border m_objActiveBorder;
    /**
     * Maps each swatch Color to its ColorPane; Color.equals compares the color values, so setColor
     * can find a pane from any equal Color instance.
     */
    private Hashtable m_objPaneTable;
    /**
     * Swatch currently highlighted; set by setColor on mouse release and read by
     * ColorPane.mouseClicked, which AWT delivers after the release.
     */
    private ColorPane m_objColorPane;   
    /**
     * Starting color from the constructor, replaced by a swatch click or a non-cancelled chooser
     * result; also the chooser's initial color and what getColor returns.
     */
    private Color m_objSelectedColor = null;        
    /**
     * Callback targets: each constructor fills one of these four, and both click handlers test
     * them in this order, so only the first non-null one is notified.
     */
    private GeneralButton m_objGeneralButton = null;
    private GeneralComboBox m_objGeneralComboBox = null;
    private ChartSetting m_objChartSetting = null;
    private CheckBoxListPanel m_objCheckBoxListPanel = null;
    /**
     * Handed back to ChartSetting or CheckBoxListPanel together with the chosen color.
     */
    private JButton m_objSettingsButton = null;
    private JButton m_objCancelButton;
    private JButton m_objCustomColorButton;
    private JPanel m_objButtonPanel;
    private JPanel m_objSeparatorPanel;
    private Font m_objFont = new Font("Arial",Font.PLAIN,10);
    private int m_nCount;
    /**
     * Source of all localized texts; assigned at the start of the build method, before any lookup.
     */
    TGraph m_objMainFrameClass;
    
    public void ColorPicker() {        
    }
    
    /**
     * Builds the picker window: borders, buttons and the color panes
     * @param TGraph
     */
     public void ColorPicker(TGraph TGraph){
        m_objMainFrameClass = TGraph;
        
        // Registering the frame itself means windowLostFocus disposes the popup once the user
        // clicks elsewhere.
        this.addWindowFocusListener(this);
        this.setSize(160,125);
        // No title bar or frame decorations, so the window behaves like a popup.
        this.setUndecorated(true);
           
        Color objColor = new Color(255,255,255);
        
        if(objColor != null)
            objColor = null;
        
        m_objUnselectedBorder = new CompoundBorder(
                                        new MatteBorder(1,1,1,1,Color.GRAY),
                                        new MatteBorder(1,1,1,1,objColor));
        m_objSelectedBorder =   new CompoundBorder(
                                        new MatteBorder(1,1,1,1,Color.red),
                                        new MatteBorder(1,1,1,1,new Color(255, 255, 255)));
         m_objActiveBorder =   new CompoundBorder(
                                        new MatteBorder(1,1,1,1,Color.blue),
                                        new MatteBorder(1,1,1,1,new Color(255, 255, 255)));
         
         m_objSeparatorPanel = new JPanel();
         m_objSeparatorPanel.setLayout(new BorderLayout());
         m_objSeparatorPanel.add(new JSeparator(), BorderLayout.NORTH);
         
         m_objButtonPanel = new JPanel();
         
         // One row with two cells: Close is added first, so it sits to the left of More.
         GridLayout objGridLayout = new GridLayout(1,2);
         m_objButtonPanel.setLayout(objGridLayout);
        
         m_objCustomColorButton = new JButton();
         // setButtonProperties also attaches this frame as mouse listener, which mouseClicked and
         // the hover handlers depend on.
         setButtonProperties(m_objCustomColorButton,m_objMainFrameClass.getStringToCorrespondingKey("More"));
         m_objCustomColorButton.setIcon(GeneralMethods.createImageIcon("colorChooser.png"));         
         
          m_objCancelButton = new JButton();
          m_objCancelButton.setIcon(GeneralMethods.createImageIcon("close.png"));
          setButtonProperties(m_objCancelButton,m_objMainFrameClass.getStringToCorrespondingKey("Close"));
          
          m_objButtonPanel.add(m_objCancelButton);  
          m_objButtonPanel.add(m_objCustomColorButton);
          
        JPanel m_objOuterPanel = new JPanel();
        m_objOuterPanel.setBackground(Color.DARK_GRAY);
        m_objOuterPanel.setBorder(new CompoundBorder(
                           new MatteBorder(1,1,1,1,Color.GRAY),
                                        new BevelBorder(BevelBorder.LOWERED,Color.white,Color.gray)));
        m_objOuterPanel.setBorder(new BevelBorder(BevelBorder.LOWERED,Color.gray,Color.gray));
        m_objOuterPanel.setLayout(new BorderLayout());
        
        JPanel m_objPaneColor = new JPanel();
        
        m_objPaneTable = new Hashtable();
        
        // Consecutive triples, 120 values for 40 colors; the length must be exactly three times
        // the number of names in objColorName, since a longer table overruns objColorName and a
        // length not divisible by three overruns this array.
        int[] nColorValues = {  0,   0,   0,165,42,0,0,64,64,0,
                            85,0,0,0,94,0,0,139,75,0, 
                           130,40,40,40,139,0,0,255,104,32,
                           139,139,0,0,147,0,56,142,142,0,
                           0,255,123,123,192,102,102,102,255,0,
                           0,255,173,91,50,205,50,60,179,113,
                           127,255,212,125,158,192,128,0,128,127,
                           127,127,255,192,203,255,215,0,255,255,
                           0,0,255,0,64,244,208,192,255,255, 
                           72,0,72,192,192, 192,255,228,225,210,
                           180,140,255,255,224,152,251,152,175,238,
                           238,104,131,139,230,230,250,255,255,255};
        
        // Tooltip text per swatch, in the same order as the triples above.
        String[] objColorName = new String[]{
                                    m_objMainFrameClass.getStringToCorrespondingKey("Black"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("Brown"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("DarkOliveGreen"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("DKGreen"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("DarkTeal"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("DKBlue"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("Indigo"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("DKGray"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("DKRed"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("Orange"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("DKYellow"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("Green"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("Teal"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("Blue"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("Blue-Gray"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("Gray-40"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("Red"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("LightOrange"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("LimeGreen"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("SeaGreen"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("Aqua"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("LightBlue"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("Violet"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("Gray-50"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("Pink"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("Gold"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("Yellow"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("BrightGreen"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("Turquoise"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("SkyBlue"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("Plum"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("LtGray"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("Rose"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("Tan"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("LightYellow"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("PaleGreen"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("PaleTurquoise"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("PaleBlue"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("Lavender"),
                                    m_objMainFrameClass.getStringToCorrespondingKey("White")
                                  };
        
        // Advances once per triple, so it always equals i / 3: i = 0, 3, 6 gives name indexes 0,
        // 1, 2.
        int colorNameIndex = 0;
        // three values (r, g, b) per color
        for (int i = 0; i < nColorValues.length; i += 3){
            Color color = new Color(nColorValues[i],nColorValues[i+1],nColorValues[i+2]);
            ColorPane pane = new ColorPane(color,objColorName[colorNameIndex]);
            m_objPaneColor.add(pane);
            // If two triples were equal, both panes would appear but the table would keep only the
            // later one.
            m_objPaneTable.put(color,pane);
            colorNameIndex++;
        }
        // Swatches fill the center; the separator panel, carrying the buttons at its south edge,
        // goes below them.
        m_objOuterPanel.add(m_objPaneColor,BorderLayout.CENTER);
        m_objSeparatorPanel.add(m_objButtonPanel,BorderLayout.SOUTH);
        m_objOuterPanel.add(m_objSeparatorPanel,BorderLayout.SOUTH);
        this.add(m_objOuterPanel);
    }

    /**
     * Color Picker Class Constructor
     * @param objMaiFrame 
     */
    public ColorPicker(Color objColor, GeneralButton objButton, TGraph objMaiFrame) {
        m_objSelectedColor = objColor;
        m_objGeneralButton = objButton;
        // This calls the void method ColorPicker(TGraph) above, not another constructor; every
        // constructor relies on it to build the window.
        ColorPicker(objMaiFrame);
    }
    
    /**
     * Color Picker Class Constructor
     * @param objMayFrame 
     */
    public ColorPicker(Color objColor, JButton objSettingsButton,ChartSetting objChartSetting, TGraph objMayFrame) {
        m_objSelectedColor = objColor;
        m_objSettingsButton = objSettingsButton;
        m_objChartSetting = objChartSetting;
        ColorPicker(objMayFrame);
    }
    
    /**
     * Color Picker Class Constructor
     * @param objMayFrame 
     */
    public ColorPicker(Color objColor, JButton objSettingsButton,CheckBoxListPanel objCheckBoxListPanel, TGraph objMayFrame) {
        m_objSelectedColor = objColor;
        m_objSettingsButton = objSettingsButton;
        m_objCheckBoxListPanel = objCheckBoxListPanel;
        ColorPicker(objMayFrame);
    }
    
    /**
     * Color Picker Class Constructor
     * @param objMayFrame 
     */
    public ColorPicker(Color objColor, GeneralComboBox objGeneralcombo,int nCount, TGraph objMayFrame) {
        // nCount is passed back unchanged to GeneralComboBox.setColor to identify the entry being
        // colored.
        m_nCount = nCount;
        m_objSelectedColor = objColor;
        m_objGeneralComboBox = objGeneralcombo;
        ColorPicker(objMayFrame);
    }
    
    /**
     * set color
     * @param newColor 
     */
    private void setColor(Color newColor){        
        // The lookup relies on Color.equals, so only a color matching a swatch is highlighted; any
        // other color leaves the current selection unchanged.
        Object obj = m_objPaneTable.get(newColor);
        if (obj == null)
            return;
        // Clears the previous highlight so at most one pane shows the selected border.
        if (m_objColorPane != null)
            m_objColorPane.setSelected(false);
        m_objColorPane = (ColorPane)obj;
        m_objColorPane.setSelected(true);
    }
    
    /**
     * Get color
     * @return Color selected color
     */
    public Color getColor(){
        // Returns the last chosen color, or the constructor's color if nothing was chosen.
        return m_objSelectedColor;
    }
    
    /**
     * Mouse Listener
     * @param e 
     */
    public void mousePressed(MouseEvent e) {
    }
    
    /**
     * Mouse Listener
     * @param e 
     */
    public void mouseClicked(MouseEvent e) {
       Object source = e.getSource();
       
       if(source == m_objCustomColorButton){
           // Disposed before the modal chooser opens, so the popup is gone while the dialog is
           // shown.
           this.dispose();
           // JColorChooser.showDialog returns null when cancelled; the previous color is then
           // kept, and the target below is still called with it.
           AccessController.doPrivileged(new PrivilegedAction(){
                    public Object run( ) {
                        Color color2 = JColorChooser.showDialog(null,m_objMainFrameClass.getStringToCorrespondingKey("ColorSetting"),
                                                m_objSelectedColor);
                        m_objSelectedColor = (color2!=null)?color2:m_objSelectedColor;
                        return( null );
                    }
                });
            // Same dispatch order as ColorPane.mouseClicked; the combo box also receives m_nCount.
            if(m_objGeneralButton != null)
                m_objGeneralButton.setColor(m_objSelectedColor );
            else if(m_objChartSetting != null)
                m_objChartSetting.setColor(m_objSelectedColor ,m_objSettingsButton);
            else if(m_objCheckBoxListPanel != null)
                m_objCheckBoxListPanel.setColor(m_objSelectedColor,m_objSettingsButton);
            else if(m_objGeneralComboBox != null)
                m_objGeneralComboBox.setColor(m_objSelectedColor,m_nCount);
       }
       // Close only disposes; no target is notified.
       if(source == m_objCancelButton)
           this.dispose();
    }    
    
    /**
     * Mouse Listener
     * @param e 
     */
    public void mouseReleased(MouseEvent e) {        
    }
    
    /**
     * Mouse Listener
     * @param e 
     */
    public void mouseEntered(MouseEvent e) {
        // The cast holds because this listener is attached only to the two buttons in
        // setButtonProperties; swatches use their own listener.
        JButton obj = (JButton)e.getSource();
        // Lowered bevel while hovered; mouseExited restores the raised bevel that
        // setButtonProperties applies.
        obj.setBorder(new BevelBorder(BevelBorder.LOWERED,Color.white,Color.gray));
    }
    
    /**
     * Mouse listener
     * @param e 
     */
    public void mouseExited(MouseEvent e) {
        JButton obj = (JButton)e.getSource();
        obj.setBorder(new BevelBorder(BevelBorder.RAISED,Color.white,Color.gray));
    }
    
    /**
     * Button Border property
     * @param button 
     * @param toolTipText 
     */
    private void setButtonProperties(JButton button,String toolTipText) {
        // The same localized string serves as the visible label and the tooltip.
        button.setText(toolTipText);   
        button.setToolTipText(toolTipText);
        button.setBorder(new BevelBorder(BevelBorder.RAISED,Color.white,Color.gray));		
        button.setFocusPainted(false);
        button.setFont(m_objFont);
        button.setBackground(new Color(238,238,238));
        // Routes this button's clicks and hover events to the frame's MouseListener methods.
        button.addMouseListener(this);		
    }

    /**
     * Window focus listener
     * @param e 
     */
    public void windowGainedFocus(WindowEvent e) {
    }
    
    /**
     * Window focus listener
     * @param e 
     */
    public void windowLostFocus(WindowEvent e) {
        // Clicking outside the window closes it without notifying any target.
        this.dispose();
    }
    
    
    /** 
     * Inner class ColorPane GUI
     */
    class ColorPane extends JPanel implements MouseListener{
                /**
                 * Swatch color, fixed at construction and returned by getColor.
                 */
                protected Color m_objColor;
                /**
                 * Whether this pane shows the selected border; mouseExited reads it to restore the
                 * right border after hovering.
                 */
                protected boolean m_bIsSelected;
                GeneralButton m_objGButton = new GeneralButton();
                /**
                 * Starts unselected, with the localized color name as tooltip.
                 */
                public ColorPane(Color c,String colorName){
                    m_objColor = c;
                    this.setBackground(c);
                    this.setBorder(m_objUnselectedBorder);

                    this.setToolTipText(colorName);
                    addMouseListener(this);
                }

                public Color getColor(){ 
                    return m_objColor; 
                }

                public void setSelected(boolean isSelected) {
                    m_bIsSelected = isSelected;
                    if (m_bIsSelected){
                        setBorder(m_objSelectedBorder);
                    }
                    else{
                        setBorder(m_objUnselectedBorder);
                    }
                }
                public boolean isSelected(){ 
                    return m_bIsSelected; 
                }

                
                public void mousePressed(MouseEvent e) {                    
                }    
                
                public void mouseClicked(MouseEvent e){
                    // Reads the outer m_objColorPane rather than this pane; because AWT fires
                    // mouseReleased before mouseClicked, setColor has already made this pane
                    // current.
                    m_objSelectedColor = m_objColorPane.getColor();
                    m_objGButton.setBackground(m_objSelectedColor);
                    
                    // Only the first non-null target, in this order, receives the color.
                    if(m_objGeneralButton != null)
                        m_objGeneralButton.setColor(m_objSelectedColor);
                    else if(m_objChartSetting != null)
                        m_objChartSetting.setColor(m_objSelectedColor,m_objSettingsButton);
                    else if(m_objCheckBoxListPanel != null)
                        m_objCheckBoxListPanel.setColor(m_objSelectedColor,m_objSettingsButton);
                    else if(m_objGeneralComboBox != null)
                        m_objGeneralComboBox.setColor(m_objSelectedColor,m_nCount);
                    
                    // Closes the whole popup window after notifying the target.
                    ColorPicker.this.dispose();
                }
                public void mouseReleased(MouseEvent e) {
                    // Marks this pane as selected before mouseClicked runs.
                    setColor(m_objColor);
                    // Clears Swing's current menu selection path, closing any menu popups still
                    // open.
                    MenuSelectionManager.defaultManager().clearSelectedPath();                    
                }
                
                public void mouseEntered(MouseEvent e) {
                    // Hover border overrides the selected border until the mouse leaves.
                    setBorder(m_objActiveBorder);
                }
                
                public void mouseExited(MouseEvent e) {
                    // Restores the red border if this pane is the selected one, otherwise the gray
                    // one.
                    setBorder(m_bIsSelected ? m_objSelectedBorder : m_objUnselectedBorder);
                }
     }     
}
