/*
 * Shows a small fixed-size alert window when a backtest condition fires, with five centered label
 * rows for the symbol, chart type, test name, condition and trigger price, and can also play a
 * sound. setAlertInfo is the entry point: it stores the title, background and strings, then
 * setAlert reads the current chart type, X value and symbol from the TGraph menu panel to fill the
 * labels. setAlert then shows and centers the window and, when m_bPlayAlertSound is set, plays the
 * configured sound or beeps. The sound path lives in m_objChartSetting and is reached through
 * setAlertSoundPath and getAlertSoundPath.
 */
package Chart;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedAction;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

class CProbackAlertWindowClass {

    private JFrame m_objAlertDialog;
    private JLabel m_objLabel1;
    private JLabel m_objLabel2;
    private JLabel m_objLabel3;
    private JLabel m_objLabel4;
    private JLabel m_objLabel5;
    protected String m_strProbackTestName = "";
    private String m_strCondition = "";
    protected String m_strTriggerPrice = "";
    /**
     * Defaults to false, and the sound step in setAlert runs only when it is true.
     */
    boolean m_bPlayAlertSound;
    private TGraph m_objMainFrameClass;
    protected ChartSetting m_objChartSetting;
    private File m_objFile;
    /**
     * Chart period read during the last alert for an X-type chart; alerts for other chart types
     * leave it unchanged.
     */
    int m_nDefChartPeriod;

    /**
     * The window is built hidden and stays hidden until setAlertInfo or setVisible shows it.
     */
    public CProbackAlertWindowClass(TGraph objMainFrameClass) {

        m_objMainFrameClass = objMainFrameClass;

        m_objAlertDialog = new JFrame();
        m_objAlertDialog.setResizable(false);
        // Five rows of one label each, with two-pixel gaps.
        m_objAlertDialog.setLayout(new GridLayout(5, 1, 2, 2));

        m_objLabel1 = new JLabel("");
        m_objLabel2 = new JLabel("");
        m_objLabel3 = new JLabel("");
        m_objLabel4 = new JLabel("");
        m_objLabel5 = new JLabel("");
        m_objChartSetting = new ChartSetting();

        m_objLabel1.setFont(new Font("Arial Unicode MS", Font.BOLD, 10));
        m_objLabel2.setFont(new Font("Arial Unicode MS", Font.BOLD, 10));
        m_objLabel3.setFont(new Font("Arial Unicode MS", Font.BOLD, 10));
        m_objLabel4.setFont(new Font("Arial Unicode MS", Font.BOLD, 10));
        m_objLabel5.setFont(new Font("Arial Unicode MS", Font.BOLD, 10));


        m_objLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        m_objLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        m_objLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        m_objLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        m_objLabel5.setHorizontalAlignment(SwingConstants.CENTER);

        m_objLabel1.setBackground(Color.RED);
        m_objLabel1.setBackground(Color.BLUE);
        m_objLabel1.setBackground(Color.GREEN);        
        
        
        // The add order sets the row order: symbol, chart type, test name, condition, then price.
        m_objAlertDialog.getContentPane().add(m_objLabel4);
        m_objAlertDialog.getContentPane().add(m_objLabel5);
        m_objAlertDialog.getContentPane().add(m_objLabel1);
        m_objAlertDialog.getContentPane().add(m_objLabel2);
        m_objAlertDialog.getContentPane().add(m_objLabel3);

        m_objAlertDialog.setSize(230, 140);

        m_objAlertDialog.setVisible(false);

    }

    /**
     * Leaves the frame, labels, settings and main frame null, so setAlertInfo, setVisible and the
     * sound path accessors need an instance from the other constructor.
     */
    CProbackAlertWindowClass() {
    }

    /**
     * Centers the window over objComp by converting the offset (parent size minus window size) / 2
     * to screen coordinates. An 800x600 component and the 230x140 window give the point (285, 230)
     * inside the component. A smaller component gives a negative offset, so the window sticks out
     * on both sides.
     */
    protected void setSize(Component objComp) {
        if (m_objAlertDialog != null && objComp != null) {
            int nWinWidthRatio = (int) (objComp.getWidth() - m_objAlertDialog.getWidth()) / 2;
            int nWinHeightRatio = (int) (objComp.getHeight() - m_objAlertDialog.getHeight()) / 2;
            
            Point point = new Point(nWinWidthRatio,nWinHeightRatio);
            
            SwingUtilities.convertPointToScreen(point, objComp);
            
            m_objAlertDialog.setLocation((int)point.getX(), (int)point.getY());
        }
    }

    protected void setAlertInfo(String strTitle, String strProbackTestName, String strCondition, String strTriggerPrice, Color objColor) {
        
        setTitle(strTitle);
        setBackGround(objColor);
        setProbackTestName(strProbackTestName);
        setConditionName(strCondition);
        setTriggerPrice(strTriggerPrice);
        // The window is made visible only when m_strVersion == "Adv#" holds; otherwise the labels
        // are still refreshed but setAlert gets false.
        if(m_objMainFrameClass.m_strVersion == "Adv#")
        {
            setAlert(true);
        }
        else
        {
            setAlert(false);
        }
    }

    protected void setAlertSoundPath(String strAlertSoundPath) {
        m_objChartSetting.m_strSetDefaultSoundPath = strAlertSoundPath;

    }

    protected String getAlertSoundPath() {
        return m_objChartSetting.m_strSetDefaultSoundPath;
    }

    protected void setVisible(boolean bFlag) {
        m_objAlertDialog.setVisible(bFlag);
    }

    /**
     * The labels are filled from the menu panel's two type buttons, so they show the chart
     * settings as they stand at the moment of this call.
     */
    private void setAlert(boolean bFlag) {

        String strType = m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getText();
       
        // Any type other than the four X types shows both button texts as "(first:second) ".
        if (!(strType.trim().equalsIgnoreCase("X Minute")
                || strType.trim().equalsIgnoreCase("X Ticks")
                || strType.trim().equalsIgnoreCase("X Days")
                || strType.trim().equalsIgnoreCase("X Second"))) {
        
            m_objLabel1.setText("Alert Hit On  " + m_strProbackTestName  +" Back Test");
            m_objLabel2.setText("On " + m_strCondition +" Condition");
            m_objLabel3.setText("At Price " + m_strTriggerPrice);
            m_objLabel4.setText(m_objMainFrameClass.m_strSymbol);
            m_objLabel5.setText("(" + m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getText()+ ":"+ m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataSecondButton.getText()+ ") " );
        
        }
        else
        {

                    // For the X types, the label shows the numeric X value with its unit instead
                    // of the first button's text.
                    int nCurrType = Integer.MIN_VALUE;
           
                 
            
            // Each X type builds a ChartTypeHashElements with fixed arguments only to read its
            // m_nChartPeriod; X Ticks and X Second use identical arguments.
            if (strType.trim().equalsIgnoreCase("X Minute")) {
                nCurrType = (new ChartTypeHashElements((short) 2, 10, true,true,
                        new String[]{
                    "1Day",
                    "MenuItemsSeparator",
                    "1Week",
                    "MenuItemsSeparator",
                    "1Month",
                    "3Month",
                    "6Month",
                    "MenuItemsSeparator",
                    "1Year",
                    "MenuItemsSeparator",
                    "Custom",
                    "MenuItemsSeparator",
                    "AllData",}, (short) 0)).m_nChartPeriod;
            } else if (strType.trim().equalsIgnoreCase("X Ticks")) {
                nCurrType = (new ChartTypeHashElements((short) 0, 100,true,true,
                        new String[]{
                    "Today",
                    "MenuItemsSeparator",
                    "1Day",
                    "MenuItemsSeparator",
                    "1Week",}, (short) 2)).m_nChartPeriod;
            } else if (strType.trim().equalsIgnoreCase("X Days")) {
                nCurrType = (new ChartTypeHashElements((short) 1, 2,false,true,
                        new String[]{
                    "1Month",
                    "3Month",
                    "6Month",
                    "MenuItemsSeparator",
                    "1Year",
                    "2Year",
                    "3Year",
                    "5Year",
                    "10Year",
                    "MenuItemsSeparator",
                    "AllData"}, (short) 4)).m_nChartPeriod;


            } else if (strType.trim().equalsIgnoreCase("X Second")) {
                nCurrType = (new ChartTypeHashElements((short) 0, 100,true,true,
                        new String[]{
                    "Today",
                    "MenuItemsSeparator",
                    "1Day",
                    "MenuItemsSeparator",
                    "1Week",}, (short) 2)).m_nChartPeriod;
            }
        
            m_nDefChartPeriod = nCurrType;

            // An unset X value triggers xValueValidation before parsing, and the field must then
            // hold an integer string or Integer.valueOf throws NumberFormatException.
            if ((m_objMainFrameClass.m_objMenuPanel.m_strXFieldValue == null)
                    || (m_objMainFrameClass.m_objMenuPanel.m_strXFieldValue == "")
                    || m_objMainFrameClass.m_objMenuPanel.m_strXFieldValue.equals("")) {
                m_objMainFrameClass.m_objMenuPanel.xValueValidation();
            }
       

             int nXFieldVal = 1;

            if (m_objMainFrameClass.m_objMenuPanel.m_bCheckIfWebForSwingComponents) {
                    nXFieldVal = Integer.valueOf(m_objMainFrameClass.m_objMenuPanel.m_strXFieldValue);
                } else {
                   
                    nXFieldVal = Integer.valueOf(m_objMainFrameClass.m_objMenuPanel.m_strXFieldValue);
                }
            
          
            // Drops the two-character prefix "X ", so "X Minute" becomes "Minute"; with an X value
            // of 5 the second row reads "(5 Minute:<second button text>) ".
            String strXAxisTxt = strType.substring(2);
           
            m_objLabel1.setText("Alert Hit On  " + m_strProbackTestName  +" Back Test");
            m_objLabel2.setText("On " + m_strCondition +" Condition");
            m_objLabel3.setText("At Price " + m_strTriggerPrice);
            m_objLabel4.setText(m_objMainFrameClass.m_strSymbol);
            m_objLabel5.setText("(" + nXFieldVal + " "+strXAxisTxt + ":"+m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataSecondButton.getText()+ ") ");
        }
        

        // A false flag does not hide a window that is already on screen, and a hidden window
        // becomes visible only when bFlag is true.
        if((m_objAlertDialog != null) && !m_objAlertDialog.isVisible()) {
            m_objAlertDialog.setVisible(bFlag);
        }

        // Centers on the whole screen, overriding any setSize placement: on a 1920x1080 screen the
        // 230x140 window goes to (845, 470).
        if(bFlag) { 
            m_objAlertDialog.setLocation((int) (java.awt.Toolkit.getDefaultToolkit().getScreenSize().getWidth() / 2.0) - m_objAlertDialog.getWidth() / 2, (int) (java.awt.Toolkit.getDefaultToolkit().getScreenSize().getHeight() / 2.0) - m_objAlertDialog.getHeight() / 2);        
        }
        
        if (m_bPlayAlertSound) {
            // Runs the file and audio calls in a privileged block, and any exception, such as a
            // missing or unsupported file, is printed while the alert window stays up without
            // sound.
            AccessController.doPrivileged(new PrivilegedAction() {

                @Override
                public Object run() {

                    try {
            
                        // A blank or single-space path means the default system beep instead of a
                        // sound file.
                        if (m_objChartSetting.m_strSetDefaultSoundPath.equals(" ") || m_objChartSetting.m_strSetDefaultSoundPath.equals("")) {
                        
                            Toolkit.getDefaultToolkit().beep();
                        } else {
                            m_objFile = new File(m_objChartSetting.m_strSetDefaultSoundPath);
                            URL url = m_objFile.toURL();

                            // A new Clip is opened for every alert, and start returns before
                            // playback ends.
                            Clip m_objClip = AudioSystem.getClip();
                            m_objClip.open(AudioSystem.getAudioInputStream(url));
                            m_objClip.start();

                        }
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }
                    return null;
                }
            });
        }

    }

    private void setTitle(String strTitle) {
        m_objAlertDialog.setTitle(strTitle);
    }

    /**
     * Colors the content pane, which shows in the gaps between rows and behind the labels, since
     * JLabels are not opaque by default.
     */
    private void setBackGround(Color objColor) {
        m_objAlertDialog.getContentPane().setBackground(objColor);
    }

    private void setProbackTestName(String strProbackTestName) {
        m_strProbackTestName = strProbackTestName;
    }

    private void setConditionName(String strCondition) {
        m_strCondition = strCondition;
    }

    private void setTriggerPrice(String strTriggerPrice) {
        m_strTriggerPrice = strTriggerPrice;
    }

    public void clear() {
    }
}
