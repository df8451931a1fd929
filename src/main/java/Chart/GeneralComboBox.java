package Chart;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

/**
 * Combo box for one indicator setting; what a selection does depends on the combo type set through
 * setComboType, and the subtype is passed back to the indicator.
 */
class GeneralComboBox extends JComboBox implements ItemListener,KeyListener {
    /** Indicator attached to this box. */
    private GeneralConfigFrameInterface m_objIndicator;
    /** Type and subtype of the box. */
    private int m_nComboType,m_nSubType;
    /** Contain the item in the box. */
    private String []m_objComboItem;
    /** Number of item in the box. */
    private int m_nCountItems;
    /** Image added to the box. */
    private ImageIcon m_objimageIcon;
    /** Dash pattern of the line in the box. */
    private float []m_objDashPattern;
    /** Width to set the line in the box. */
    private float m_nLineWidth;
    /** MainFrameClass object to access the method from MainFrameClass. */
    private TGraph m_objMainFrameClass;
    ColorPicker m_objColorPicker;

    /**
     * Creates the ComboBox with a small font.
     */
    public GeneralComboBox(){
        // The no-argument form has no indicator, so it is only usable where no item event reaches
        // the indicator calls.
        setFont(new Font("Arial", 0,8));
        m_objDashPattern = new float[2];
    }

    public GeneralComboBox(GeneralConfigFrameInterface indicator) {
        setFont(new Font("Arial", 0,10));
        m_objIndicator = indicator;

        // style the vertical scroll bar of the popup list
        Component accessibleChild = (Component)getUI().getAccessibleChild(this, 0);
        Container  popupList = (Container)accessibleChild;

        Component child = popupList.getComponent(0);
        if( child instanceof JScrollPane ){
            JScrollBar scrollBar = ((JScrollPane)child).getVerticalScrollBar();
            scrollBar.setUI( new CustomScrollBarUI(1) );
            scrollBar.setPreferredSize( new Dimension( 10, 130 ) );
        }

    }

    /**
     * Called to create item to this box.
     * @param items list to be added in this box.
     * @param type type of the box defined like period,source ...
     * @param objMainFrameClass  instanse of the MainFrameClass Class.
     */
    protected void createComboBox(String items,String type,TGraph objMainFrameClass){

            m_objMainFrameClass = objMainFrameClass;

            // Items arrive as one "~"-separated string; an empty string gives zero items and an
            // empty box.
            StringTokenizer objToken = new StringTokenizer(items,"~");

            m_nCountItems = objToken.countTokens();
            m_objComboItem = new String[m_nCountItems];

            // Types 4 to 7 hold image names: each token loads "<token>.png" and the icon, not
            // text, is added. A non-numeric type throws NumberFormatException.
            if(Integer.parseInt(type)==4 || Integer.parseInt(type)==5 || Integer.parseInt(type)==6 || Integer.parseInt(type)==7){
                m_nSubType = Integer.parseInt(type);
                // No tokens have been consumed yet, so this count equals the one taken above.
                m_nCountItems = objToken.countTokens();
                m_objComboItem = new String[m_nCountItems];
                for(int nCount1=0;nCount1<m_nCountItems;nCount1++){
                   m_objComboItem[nCount1] = objToken.nextToken();
                   m_objimageIcon = GeneralMethods.createImageIcon(m_objComboItem[nCount1]+".png");
                   this.addItem(m_objimageIcon);
                }
            }else{
                for(int nCount1 = 0; nCount1 < m_nCountItems; nCount1++){
                    m_objComboItem[nCount1] = objToken.nextToken();
                    // Other types show the text mapped from each key, and selection handling later
                    // compares against that same mapped text.
                    this.addItem(m_objMainFrameClass.getStringToCorrespondingKey(m_objComboItem[nCount1]));
                }
            }
    }

    /**
     * Stores the line width and dash pattern.
     * @param m_LineWidth width to set the line.
     * @param m_objDashPattern for the JComboBox of line style.
     */
    protected void setLineWidthAndStyle(float m_LineWidth,float m_objDashPattern[]){
        m_nLineWidth = m_LineWidth;
        this.m_objDashPattern = m_objDashPattern;
    }

    /**
     * Sets the type of the combo.
     * @param m_nComboType type of the combo.
     */
    protected void setComboType(int m_nComboType){
        this.m_nComboType = m_nComboType;
    }

    /**
     * Stores the subtype of the combo type.
     * @param m_nSubType subtype.
     */
    protected void setComboSubType(int m_nSubType){
        this.m_nSubType = m_nSubType;
    }

    /**
     * Activates the default value in this box.
     * @param nIndex to shows the default value when Combo Box is created.
     */
    protected void setDefaultValue(int nIndex){
        // For width and style boxes the stored value overrides nIndex; if it matches no entry, nIndex is
        // used as passed. Widths compare exactly, so only the floats 0.7f, 1.4f, 2.1f, 2.8f and
        // 3.5f match.
        if(m_nSubType == 4){
            if(m_nLineWidth==0.7f) nIndex = 0;
            else if(m_nLineWidth==1.4f) nIndex = 1;
            else if(m_nLineWidth==2.1f) nIndex = 2;
            else if(m_nLineWidth==2.8f) nIndex = 3;
            else if(m_nLineWidth==3.5f) nIndex = 4;

            setSelectedIndex(nIndex);
        }else if(m_nSubType == 5){
            // Needs a two-element dash pattern; the default constructor provides one, the
            // indicator constructor does not.
            if(m_objDashPattern[0]==1 && m_objDashPattern[1]==1) nIndex = 0;
            else if(m_objDashPattern[0]==10 && m_objDashPattern[1]==10) nIndex = 1;
            else if(m_objDashPattern[0]==7 && m_objDashPattern[1]==10) nIndex = 2;
            else if(m_objDashPattern[0]==5 && m_objDashPattern[1]==10) nIndex = 3;

            setSelectedIndex(nIndex);
        }else if(m_nSubType == 9){
            // Subtype 9 maps nIndex of 2, 4 and 6 to indexes 0, 1 and 2; other values go through the
            // key lookup and must be valid indexes into the items.
            if(nIndex == 2)
                setSelectedIndex(nIndex-2);
            else if(nIndex == 4)
                setSelectedIndex(nIndex-3);
            else if(nIndex == 6)
                setSelectedIndex(nIndex-4);
            else
                setSelectedItem(m_objMainFrameClass.getStringToCorrespondingKey(m_objComboItem[nIndex]));
        }else{
            setSelectedItem(m_objMainFrameClass.getStringToCorrespondingKey(m_objComboItem[nIndex]));
        }
    }

    /**
     * Activates the default image in this box.
     * @param nIndex to shows the default image when Combo Box is created.
     */
    protected void setDefaultImage(int nIndex){
        setSelectedIndex(nIndex);
    }

    /**
     * Add the ItemListener and KeyListener to the JComboBox.
     */
    public void addListeners(){
        addItemListener(this);
        addKeyListener(this);
    }

    /**
     * Remove the ItemListener and KeyListener to the JComboBox.
     */
    public void removeListeners(){
        removeItemListener(this);
        removeKeyListener(this);
    }

    /**
     * Always returns null.
     */
    protected GeneralConfigFrameInterface getComponentsListIndicator(){
        return null;
    }

    public void setIndicator(GeneralConfigFrameInterface indicator) {

    }

    /**
     * Changes the indicator's own colour array in place, then hands the same array back.
     */
    protected void setColor(Color color,int component){
        Color[] clr = m_objIndicator.getIndicatorsColor();
        clr[component] = color;
        m_objIndicator.setColor(clr,component);
    }

    public void itemStateChanged(ItemEvent ieObj){

        // A selection change fires DESELECTED for the old item and SELECTED for the new one; only
        // the second is handled.
        if(ItemEvent.DESELECTED == ieObj.getStateChange()){
            return;
        }

        if(ieObj.getSource()==this) {
            if(m_nComboType==0){

                // Items are matched by display text, so two keys mapping to the same text both
                // trigger.
                for(int nCount = 0; nCount < m_nCountItems; nCount++) {
                    if(getSelectedItem().equals(m_objMainFrameClass.getStringToCorrespondingKey(m_objComboItem[nCount]))) {
                        m_objIndicator.setMethodType(nCount,m_nSubType);
                    }
                }
            }else if(m_nComboType==1){

                for(int nCount = 0; nCount < m_nCountItems; nCount++) {
                    if(getSelectedItem().equals(m_objMainFrameClass.getStringToCorrespondingKey(m_objComboItem[nCount]))) {
                        Color m_Color = m_objIndicator.getIndicatorsColor()[nCount];
                        // Decoration is off while the picker is built so it gets no look-and-feel
                        // frame, and is switched back on after.
                        JFrame.setDefaultLookAndFeelDecorated(false);
                        m_objColorPicker = new ColorPicker(m_Color,this, nCount,m_objMainFrameClass);
                        // Places the picker just below the box, 53 pixels to its left.
                        m_objColorPicker.setLocation((int)getLocationOnScreen().getX()-53, (int)getLocationOnScreen().getY()+getHeight());
                        m_objColorPicker.setVisible(true);
                        AccessController.doPrivileged(
                        new PrivilegedAction() {
                            public Object run() {
                                m_objColorPicker.setAlwaysOnTop(true);
                                return null;
                            }
                        }
                        );
                        JFrame.setDefaultLookAndFeelDecorated(true);
                    }
                }
            }else if(m_nComboType==2){
               // Type 2 items must be numeric text; anything else throws NumberFormatException.
               m_objIndicator.setMethodType(Integer.valueOf(String.valueOf(getSelectedItem())),m_nSubType);
            }else if(m_nComboType==9){

                for(int nCount = 0; nCount < m_nCountItems; nCount++) {
                    if(getSelectedItem().equals(m_objMainFrameClass.getStringToCorrespondingKey(m_objComboItem[nCount]))) {
                        m_objIndicator.setMethodType(nCount,m_nSubType);
                    }
                }
            }else if(m_nComboType==3){

                for(int nCount = 0; nCount < m_nCountItems; nCount++) {
                    if(getSelectedItem().equals(m_objMainFrameClass.getStringToCorrespondingKey(m_objComboItem[nCount]))) {
                        m_objIndicator.setMethodType(nCount,m_nSubType);
                    }
                }
                // Type 3 acts as a command list: after acting it goes back to item 0, which fires
                // another selection event.
                setSelectedIndex(0);
            }else if(m_nComboType==4){
                // Width grows in 0.7 steps with the index, e.g. index 2 gives 2.1, matching the
                // values setDefaultValue looks for.
                m_nLineWidth = 0.7f*(getSelectedIndex()+1);
                m_objIndicator.setWidthAndStyle(m_nLineWidth,m_objIndicator.getDashPattern());
            }else if(m_nComboType==5){
                m_objDashPattern = new float[2];
                // Index to dash pattern; it must stay in step with the table in setDefaultValue.
                if(getSelectedIndex()==0){
                    m_objDashPattern[0] = 1;
                    m_objDashPattern[1] = 1;
                }else if(getSelectedIndex()==1){
                    m_objDashPattern[0] = 10;
                    m_objDashPattern[1] = 10;
                }else if(getSelectedIndex()==2){
                    m_objDashPattern[0] = 7;
                    m_objDashPattern[1] = 10;
                }else if(getSelectedIndex()==3){
                    m_objDashPattern[0] = 5;
                    m_objDashPattern[1] = 10;
                }
                m_objIndicator.setWidthAndStyle(m_objIndicator.getWidth(),m_objDashPattern);
            }else if(m_nComboType==6 || m_nComboType==7){
                // Size 8 so the subtype (6 or 7) can index the array; only that slot is set, the
                // rest stay 0.
                float[]period = new float[8];
                if(m_nSubType==6){
                    if(getSelectedIndex()==0){
                        period[m_nSubType] = 0;
                    }else if(getSelectedIndex()==1){
                        period[m_nSubType] = 1;
                    }else if(getSelectedIndex()==2){
                        period[m_nSubType] = 2;
                    }
                }else if(m_nSubType==7){
                    if(getSelectedIndex()==0){
                        period[m_nSubType] = 0;
                    }else if(getSelectedIndex()==1){
                        period[m_nSubType] = 1;
                    }else if(getSelectedIndex()==2){
                        period[m_nSubType] = 2;
                    }
                }
                m_objIndicator.setPeriod(period,m_nSubType);
            }
        }
    }

    public void keyTyped(KeyEvent kEventObj){
        // All keys are consumed so the keyboard cannot change the selection.
        kEventObj.consume();
    }

    public void keyPressed(KeyEvent kEventObj){
        kEventObj.consume();
    }

    public void keyReleased(KeyEvent kEventObj){
        kEventObj.consume();
    }
}
