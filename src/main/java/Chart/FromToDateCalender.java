/*
 * Shows a modal calendar dialog in which clicks on day cells alternately fill a from date and a to
 * date, each as yyyyMMdd text. The constructor builds a 7×7 button grid of weekday headers and day
 * cells, year and month navigation buttons and two read-only text fields. It then calls
 * displayDate to lay out the current month and blocks in setVisible until the dialog closes.
 * m_nMonth and m_nYear are shared by the click handlers, the navigation buttons and displayDate.
 * The set* methods later format the last clicked day in whichever month is then shown.
 */
package Chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

class FromToDateCalender extends JPanel {

    /**
     * Zero-based as in Calendar.MONTH, where 0 is January; the click handlers add 1 only while
     * building the date text.
     */
    int m_nMonth;
    int m_nYear;
    JLabel m_objJLabel = new JLabel("", JLabel.CENTER);
    /**
     * Text of the last clicked day cell, zero-padded to two digits after a click; while it is
     * empty, the set* methods return empty.
     */
    String m_strDayofMonth = "";
    JDialog m_objJDialog;
    /**
     * Cells 0 to 6 are the weekday headers, and cells 7 to 48 are the day cells, in six rows of
     * seven.
     */
    JButton m_objJButton[] = new JButton[49];
    Font m_objFont = new Font("Verdana", Font.PLAIN, 10);
    /**
     * Captured once at construction and used only to highlight today's cell.
     */
    Calendar m_objCurrentDate;
    /**
     * Holds the picked from date as yyyyMMdd; when it is empty, displayDate fills it with the
     * shown month's "MMMM yyyy" text.
     */
    String m_strFromDate = "";
    /**
     * False means the next day click sets the from date, and true means it sets the to date; it
     * flips only when a date is written.
     */
    boolean m_bFromToDateFlag=false;
    String m_strToDate = "";
    
    /**
     * Last value formatted by setPickedDate, setSelectedDate or setSelectedDateDayIncrement.
     */
    String m_strSelectionDate = "";

    public FromToDateCalender(TGraph m_objActiveGraph) {
        m_objCurrentDate = Calendar.getInstance();
        m_nMonth = m_objCurrentDate.get(Calendar.MONTH);
        m_nYear = m_objCurrentDate.get(Calendar.YEAR);
        m_objJDialog = new JDialog();
        m_objJDialog.setModal(true);
        m_objJDialog.setLocationRelativeTo(null);
        JLabel m_objFromDate = new JLabel("From Date:");
        m_objFromDate.setFont(m_objFont);
        m_objFromDate.setToolTipText("From Date");
        m_objFromDate.setBounds(79, 48, 40, 14);
        final JTextField l_objFromDateTextField = new JTextField(10);
        l_objFromDateTextField.setToolTipText("From Date");
        l_objFromDateTextField.setEditable(false);
        l_objFromDateTextField.setBounds(28, 39, 79, 23);
        // Pre-fills the from field with the graph's current custom from date when that is not
        // empty.
        String m_strChartType=m_objActiveGraph.getCustomFromDateSelected();
        if(m_strChartType !="")
        l_objFromDateTextField.setText(m_strChartType);
        JLabel m_objToDate = new JLabel("To Date:");
        m_objToDate.setFont(m_objFont);
        m_objToDate.setToolTipText("To Date");
        m_objToDate.setBounds(79, 48, 40, 14);
        final JTextField l_objToDateTextField = new JTextField(10);
        l_objToDateTextField.setToolTipText("To Date");
        l_objToDateTextField.setEditable(false);
        l_objToDateTextField.setBounds(28, 39, 79, 23);
        String m_strChartType1=m_objActiveGraph.getCustomToDateSelected();
        if(m_strChartType1 !="")
        l_objToDateTextField.setText(m_strChartType1);
        String[] l_strDayofWeek = {"Su", "Mo", "Tu", "We", "Th", "Fr", "Sa"};
        JPanel m_objJPanel = new JPanel(new GridLayout(7, 7));
        m_objJPanel.setPreferredSize(new Dimension(300, 120));
        for (int l_nLoop = 0; l_nLoop < m_objJButton.length; l_nLoop++) {
            final int l_nSelection = l_nLoop;
            m_objJButton[l_nLoop] = new JButton();
            m_objJButton[l_nLoop].setFont(m_objFont);
            m_objJButton[l_nLoop].setFocusPainted(false);
            m_objJButton[l_nLoop].setBackground(Color.white);
            if (l_nLoop > 6) {
                // day cells: alternately fill the from date and the to date
                m_objJButton[l_nLoop].addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {                        
                        // With no action command set, a JButton reports its text, here the day
                        // number that displayDate wrote.
                        m_strDayofMonth = m_objJButton[l_nSelection].getActionCommand();
                        if(m_bFromToDateFlag==true){
                            // m_nMonth is raised to one-based only to build the text and restored
                            // below, so displayDate and navigation keep zero-based values.
                            // Example: m_nMonth 2 and day "7" give the year followed by 0307.
                            m_nMonth = m_nMonth + 1;
                            String l_strMonth = String.valueOf(m_nMonth);
                            if (l_strMonth.length() == 1) {
                                l_strMonth = "0" + m_nMonth;
                            }
                            if (m_strDayofMonth.length() == 1) {
                                m_strDayofMonth = "0" + m_strDayofMonth;
                            }
                            if (m_strDayofMonth != "") {
                                m_strToDate = m_nYear + l_strMonth + m_strDayofMonth;                                
                                l_objToDateTextField.setText(m_strToDate);
                                m_bFromToDateFlag = false;
                            }
                            m_nMonth = m_nMonth - 1;
                        }else{
                            // Same formatting as the to-date branch, but it writes the from field
                            // and arms the toggle for the to date.
                            m_nMonth = m_nMonth + 1;
                            String l_strMonth = String.valueOf(m_nMonth);
                            if (l_strMonth.length() == 1) {
                                l_strMonth = "0" + m_nMonth;
                            }
                            if (m_strDayofMonth.length() == 1) {
                                m_strDayofMonth = "0" + m_strDayofMonth;
                            }
                            if (m_strDayofMonth != "") {
                                m_strFromDate = m_nYear + l_strMonth + m_strDayofMonth;                               
                                l_objFromDateTextField.setText(m_strFromDate);
                                m_bFromToDateFlag = true;
                            }
                            m_nMonth = m_nMonth - 1;
                        }                        
                    }
                });
            }
            if (l_nLoop < 7) {
                m_objJButton[l_nLoop].setText(l_strDayofWeek[l_nLoop]);
                m_objJButton[l_nLoop].setForeground(Color.red);
                m_objJButton[l_nLoop].setFont(m_objFont);
            }
            m_objJPanel.add(m_objJButton[l_nLoop]);
        }
        JPanel m_objJPanel1 = new JPanel();
        m_objJPanel1.setBackground(Color.white);
        m_objJPanel1.setSize(100, 100);
        JPanel m_objJPanel2 = new JPanel();
        m_objJPanel2.setBackground(Color.white);
        m_objJPanel2.setSize(395, 100);
        JButton m_objJButtonLB = new JButton("<<");
        m_objJButtonLB.setToolTipText("previous year");
        m_objJButtonLB.setBounds(0, 0, 50, 22);
        m_objJButtonLB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                m_nYear = m_nYear - 1;
                // Clearing m_strFromDate while the from field is empty lets displayDate reset it
                // to the newly shown month's text.
                if (l_objFromDateTextField.getText().equals("")) {
                    m_strFromDate = "";
                }
                displayDate();
            }
        });
        JButton m_objJButtonLeft = new JButton("<");
        m_objJButtonLeft.setToolTipText("previous Month");
        m_objJButtonLeft.setBounds(50, 0, 50, 22);
        m_objJButtonLeft.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {                
                // Wraps January back to December of the previous year: 0 becomes 12, and the
                // decrement below makes it 11.
                if (m_nMonth == 0) {
                    m_nMonth = 12;
                    m_nYear = m_nYear - 1;
                }
                m_nMonth = m_nMonth - 1;
                if (l_objFromDateTextField.getText().equals("")) {
                    m_strFromDate = "";
                }
                displayDate();
            }
        });
        m_objJPanel2.add(m_objJButtonLB);
        m_objJPanel2.add(m_objJButtonLeft);
        m_objJPanel2.add(m_objJLabel);
        JButton m_objJButtonRight = new JButton(">");
        m_objJButtonRight.setToolTipText("next Month");
        m_objJButtonRight.setBounds(200, 0, 50, 22);
        m_objJButtonRight.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                m_nMonth = m_nMonth + 1;
                // Going past December, 12 becomes 0 (January) of the next year.
                if (m_nMonth == 12) {
                    m_nMonth = 0;
                    m_nYear = m_nYear + 1;
                }
                if (l_objFromDateTextField.getText().equals("")) {
                    m_strFromDate = "";
                }
                displayDate();
            }
        });
        m_objJPanel2.add(m_objJButtonRight);
        JButton m_objJButtonRB = new JButton(">>");
        m_objJButtonRB.setToolTipText("next Year");
        m_objJButtonRB.setBounds(250, 0, 50, 22);
        m_objJButtonRB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                m_nYear = m_nYear + 1;
                if (l_objFromDateTextField.getText().equals("")) {
                    m_strFromDate = "";
                }
                displayDate();
            }
        });
        m_objJPanel2.add(m_objJButtonRB);
        m_objJPanel1.add(m_objFromDate);
        m_objJPanel1.add(l_objFromDateTextField);
        m_objJPanel1.add(m_objToDate);
        m_objJPanel1.add(l_objToDateTextField);
        m_objJDialog.add(m_objJPanel, BorderLayout.CENTER);
        m_objJDialog.add(m_objJPanel2, BorderLayout.SOUTH);
        m_objJDialog.add(m_objJPanel1, BorderLayout.NORTH);
        m_objJDialog.setSize(395, 200);
        // Fills the grid before setVisible, which blocks on a modal dialog until it closes, so the
        // constructor returns only after the user is done.
        displayDate();
        m_objJDialog.setVisible(true);
    }

    public void displayDate() {
        // Clears every day cell first, so days from a longer previous month do not linger.
        for (int l_nCount = 7; l_nCount < m_objJButton.length; l_nCount++) {
            m_objJButton[l_nCount].setText("");
        }
        SimpleDateFormat l_objSimpleDateFormat = new SimpleDateFormat("MMMM yyyy");
        Calendar l_objCalendar = Calendar.getInstance();
        l_objCalendar.set(m_nYear, m_nMonth, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so day 1 lands in cell 6 plus that
        // value, under its weekday header. Example: a month starting on Wednesday (4) puts day 1
        // in cell 10; the furthest cell is 13 + 30 = 43, within the grid's 49.
        int m_nLoop = l_objCalendar.get(Calendar.DAY_OF_WEEK);
        int m_nMaximumDay = l_objCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int l_nDateCount = 1, l_nCount = 6 + m_nLoop; l_nDateCount <= m_nMaximumDay; l_nDateCount++, l_nCount++) {
            m_objJButton[l_nCount].setText("" + l_nDateCount);
            // Each filled cell loses any green before the today check, so the highlight follows
            // the shown month.
            if (m_objJButton[l_nCount].getBackground().equals(Color.GREEN)) {
                m_objJButton[l_nCount].setBackground(Color.WHITE);
            }
            if ((m_objCurrentDate.get(Calendar.YEAR)) == (l_objCalendar.get(Calendar.YEAR)) && (m_objCurrentDate.get(Calendar.MONTH)) == (l_objCalendar.get(Calendar.MONTH)) && (m_objCurrentDate.get(Calendar.DAY_OF_MONTH)) == l_nDateCount) {
                m_objJButton[l_nCount].setBackground(Color.GREEN);
            }
        }
        if (m_strFromDate.equals("")) {
            m_strFromDate = l_objSimpleDateFormat.format(l_objCalendar.getTime());
        }
        m_objJLabel.setText(l_objSimpleDateFormat.format(l_objCalendar.getTime()));
        m_objJDialog.setTitle("Calendar");
    }

    /**
     * Formats the last clicked day as ddMMyyyy in the month and year shown now, which differ from
     * the clicked month if the user navigated since. Calendar is lenient, so day 31 in a 30-day
     * month rolls to the 1st of the next month. Returns empty when no day has been clicked.
     */
    public String setPickedDate() {
        if (m_strDayofMonth.equals("")) {
            return m_strDayofMonth;
        }
        SimpleDateFormat l_objSimpleDateFormat = new SimpleDateFormat("ddMMyyyy");
        Calendar l_objCalendar = Calendar.getInstance();
        l_objCalendar.set(m_nYear, m_nMonth, Integer.parseInt(m_strDayofMonth));
        m_strSelectionDate = l_objSimpleDateFormat.format(l_objCalendar.getTime());
        return l_objSimpleDateFormat.format(l_objCalendar.getTime());
    }

    /**
     * Same as setPickedDate, but in yyyyMMdd order.
     */
    public String setSelectedDate() {
        if (m_strDayofMonth.equals("")) {
            return m_strDayofMonth;
        }
        SimpleDateFormat l_objSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Calendar l_objCalendar = Calendar.getInstance();
        l_objCalendar.set(m_nYear, m_nMonth, Integer.parseInt(m_strDayofMonth));
        m_strSelectionDate = l_objSimpleDateFormat.format(l_objCalendar.getTime());
        return l_objSimpleDateFormat.format(l_objCalendar.getTime());
    }

    /**
     * Returns the same yyyyMMdd text as setSelectedDate; its only extra effect is that the round
     * trip through int strips the leading zero from m_strDayofMonth, so "07" becomes "7".
     */
    public String setSelectedDateDayIncrement() {
        if (m_strDayofMonth.equals("")) {
            return m_strDayofMonth;
        }
        SimpleDateFormat l_objSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        int l_nTempDay = Integer.valueOf(m_strDayofMonth);
        m_strDayofMonth = String.valueOf(l_nTempDay);
        Calendar l_objCalendar = Calendar.getInstance();
        l_objCalendar.set(m_nYear, m_nMonth, Integer.parseInt(m_strDayofMonth));
        m_strSelectionDate = l_objSimpleDateFormat.format(l_objCalendar.getTime());
        return l_objSimpleDateFormat.format(l_objCalendar.getTime());
    }
}
