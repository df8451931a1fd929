/*
 * Builds the right-click AWT popup menu of a chart. Each entry's visible label is looked up from a
 * key through TGraph.getStringToCorrespondingKey, while the key itself becomes the action command,
 * so the shared ActionListener dispatches on keys rather than on translated text. Two initialize
 * overloads fill the menu after the no-argument constructor has produced an empty one; the longer
 * one also adds clipboard, image, report and scanner entries. Which entries appear depends on
 * flags read from the TGraph and on the exact class name of the listener. Every call appends
 * items, so calling initialize again on the same menu duplicates entries.
 */
package Chart;

import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionListener;

import javax.swing.JTabbedPane;

class IndicatorPopupMenu extends PopupMenu {

    /**
     * These fields keep references to the created items. A field is assigned when its item is
     * built, which in several places happens even when the item is not added to the menu.
     */
    private MenuItem m_objConfigItem;
    private MenuItem m_objDeleteAllStudiesItem;
    private MenuItem m_objAddStudiesIndicators;
    private MenuItem m_objDeleteAllIndicatorsItem;
    private MenuItem m_objDeleteAllToolsItem;
    private MenuItem m_objExportToExcelItem;
    private MenuItem m_objCopyToClipBoardItem;
    private MenuItem m_objCopyImageItem;
    private MenuItem m_objDisableMenuItem;
    private MenuItem m_objShowControlsOnOff;
    private MenuItem m_objHideUnhideOnOff;
    private MenuItem m_objHideUnhideReport; //Hide/Unhide Report
    protected JTabbedPane l_objtabbedPane;
    private MenuItem m_objConfigureHarmonicScanner;
    private MenuItem m_objDeleteAllScanner;

    /**
     * Leaves the menu empty; nothing is shown until one of the initialize overloads runs.
     */
    public IndicatorPopupMenu() {
        super();
    }
    /* Builds the menu without the show/hide report item. */

    protected void initialize(String configString, String addStudiesString, String drawTrendLine, String deletealltoolsString, String exportToExcelString, String HideLine, String hideunhideonoff, ActionListener actionListener, TGraph objChart) {
        // The configuration entry is the only one added unconditionally. Its label is the
        // translated text, while its action command stays the untranslated key passed in.
        String strConfigItem = objChart.getStringToCorrespondingKey(configString);
        m_objConfigItem = new MenuItem(strConfigItem);
        m_objConfigItem.setFont(GeneralMethods.getGlobalFont());
        m_objConfigItem.setActionCommand(configString);
        m_objConfigItem.addActionListener(actionListener);
        add(m_objConfigItem);
        // Add-studies is skipped for Asian charts, performance charts and a null key. In this
        // overload the null check keeps a null key from reaching the label lookup.
        if (!objChart.m_bAsianChartFlag && objChart.m_nChartType != ChartConstants.PERFORMANCECHARTTYPE && addStudiesString != null) {
            String strAddIndicatorsItem = objChart.getStringToCorrespondingKey(addStudiesString);
            m_objAddStudiesIndicators = new MenuItem(strAddIndicatorsItem);
            m_objAddStudiesIndicators.setFont(GeneralMethods.getGlobalFont());
            m_objAddStudiesIndicators.setActionCommand(addStudiesString);
            m_objAddStudiesIndicators.addActionListener(actionListener);
            add(m_objAddStudiesIndicators);
        }
        // The label stays null when no key is given. The item below is still built and wired, but
        // it is added only for a non-null key, so a null drawTrendLine leaves out both the
        // separator and the entry.
        String deleteAllIndString = null;
        if (drawTrendLine != null) {
            deleteAllIndString = objChart.getStringToCorrespondingKey(drawTrendLine);
        }
        m_objDeleteAllIndicatorsItem = new MenuItem(deleteAllIndString);
        m_objDeleteAllIndicatorsItem.setFont(GeneralMethods.getGlobalFont());
        m_objDeleteAllIndicatorsItem.setActionCommand(drawTrendLine);
        m_objDeleteAllIndicatorsItem.addActionListener(actionListener);
        if ((drawTrendLine != null)) {
            addSeparator();
            add(m_objDeleteAllIndicatorsItem);
        }
        // The tools-module flag gates both delete-all-tools and the hide-indicators toggle in this
        // overload; with the flag off, neither field is assigned and both stay null.
        if (objChart.m_bAddToolsModule) {
            String strDeleteAllToolsItem = objChart.getStringToCorrespondingKey(deletealltoolsString);
            m_objDeleteAllToolsItem = new MenuItem(strDeleteAllToolsItem);
            m_objDeleteAllToolsItem.setFont(GeneralMethods.getGlobalFont());
            m_objDeleteAllToolsItem.setActionCommand(deletealltoolsString);
            m_objDeleteAllToolsItem.addActionListener(actionListener);
            if ((deletealltoolsString != null)) {
                add(m_objDeleteAllToolsItem);
            }
            // The hide-indicators key is fixed rather than passed in. The hideunhideonoff argument
            // only decides whether the item is added, and its text is never used.
            m_objHideUnhideOnOff = new MenuItem(objChart.getStringToCorrespondingKey("Hide Indicators On/Off"));
            m_objHideUnhideOnOff.setFont(GeneralMethods.getGlobalFont());
            m_objHideUnhideOnOff.setActionCommand("Hide Indicators On/Off");
            m_objHideUnhideOnOff.addActionListener(actionListener);
            if ((hideunhideonoff != null)) {
                add(m_objHideUnhideOnOff);
            }
        }
        // Chart-specific entries appear only when the listener's fully qualified class name equals
        // one of six names, compared ignoring case. A subclass or any other listener type has a
        // different name and so gets none of the entries in this block.
        if (actionListener.getClass().getName().toString().equalsIgnoreCase("Chart.LTPChart") || actionListener.getClass().getName().toString().equalsIgnoreCase("Chart.Renko") || actionListener.getClass().getName().toString().equalsIgnoreCase("Chart.Kagi") || actionListener.getClass().getName().toString().equalsIgnoreCase("Chart.PointAndFigure") || actionListener.getClass().getName().toString().equalsIgnoreCase("Chart.ThreeLineBreak") || actionListener.getClass().getName().toString().equalsIgnoreCase("Chart.RangeBar")) {
            addSeparator();
            String strExportToExcelItem = objChart.getStringToCorrespondingKey(exportToExcelString);
            m_objExportToExcelItem = new MenuItem(strExportToExcelItem);
            m_objExportToExcelItem.setFont(GeneralMethods.getGlobalFont());
            m_objExportToExcelItem.setActionCommand(exportToExcelString);
            m_objExportToExcelItem.addActionListener(actionListener);
            add(m_objExportToExcelItem);

            addSeparator();
            // Of the six chart classes, only LTPChart gets the line-toggle entry. For example, a
            // Renko listener goes straight from the separator to the show-controls entry.
            if (actionListener.getClass().getName().toString().equalsIgnoreCase("Chart.LTPChart")) {
                String strDisableMenuItem = objChart.getStringToCorrespondingKey(HideLine);
                m_objDisableMenuItem = new MenuItem(strDisableMenuItem);
                m_objDisableMenuItem.setFont(GeneralMethods.getGlobalFont());
                m_objDisableMenuItem.setActionCommand(HideLine);
                m_objDisableMenuItem.addActionListener(actionListener);
                if ((HideLine != null)) {
                    add(m_objDisableMenuItem);
                }
            }
            // Show-controls uses a fixed key and is added for each of the six chart classes, with
            // no null check.
            m_objShowControlsOnOff = new MenuItem(objChart.getStringToCorrespondingKey("ShowControlsOn/Off"));
            m_objShowControlsOnOff.setFont(GeneralMethods.getGlobalFont());
            m_objShowControlsOnOff.setActionCommand("ShowControlsOn/Off");
            m_objShowControlsOnOff.addActionListener(actionListener);
            add(m_objShowControlsOnOff);
        }
    }

    /**
     * Builds the full menu. Compared with the other overload, it adds copy-to-clipboard,
     * copy-image, show/hide-report and scanner entries, and it moves the hide-indicators toggle
     * from the tools-module block into the chart-class block.
     */
    protected void initialize(String configString, String addStudiesString, String deleteAllStudiesString, String deleteAllIndicatorsString, String deletealltoolsString, String exportToExcelString, String copyToClipBoardString, String copyImageString, String toggleLineString, String hideunhideonoff, String hideunhideReport, ActionListener actionListener, TGraph objChart) {
        String strConfigItem = objChart.getStringToCorrespondingKey(configString);
        m_objConfigItem = new MenuItem(strConfigItem);
        m_objConfigItem.setFont(GeneralMethods.getGlobalFont());
        m_objConfigItem.setActionCommand(configString);
        m_objConfigItem.addActionListener(actionListener);
        add(m_objConfigItem);
        // Unlike the other overload, there is no null check on addStudiesString here, so the key
        // goes to the label lookup and to setActionCommand as given.
        if (!objChart.m_bAsianChartFlag && objChart.m_nChartType != ChartConstants.PERFORMANCECHARTTYPE) {
            String strAddIndicatorsItem = objChart.getStringToCorrespondingKey(addStudiesString);
            m_objAddStudiesIndicators = new MenuItem(strAddIndicatorsItem);
            m_objAddStudiesIndicators.setFont(GeneralMethods.getGlobalFont());
            m_objAddStudiesIndicators.setActionCommand(addStudiesString);
            m_objAddStudiesIndicators.addActionListener(actionListener);
            add(m_objAddStudiesIndicators);
        }
        String strDeleteAllItem = null;
        if (deleteAllStudiesString != null) {
            strDeleteAllItem = objChart.getStringToCorrespondingKey(deleteAllStudiesString);
        }
        m_objDeleteAllStudiesItem = new MenuItem(strDeleteAllItem);
        m_objDeleteAllStudiesItem.setFont(GeneralMethods.getGlobalFont());
        m_objDeleteAllStudiesItem.setActionCommand(deleteAllStudiesString);
        m_objDeleteAllStudiesItem.addActionListener(actionListener);
        // Delete-all-studies is added based on deleteAllIndicatorsString and the Asian flag, not
        // on its own key; the separator goes in only together with it.
        if (!objChart.m_bAsianChartFlag && (deleteAllIndicatorsString != null)) {
            addSeparator();
            add(m_objDeleteAllStudiesItem);
        }
        // strDeleteAllItem is reused. When deleteAllIndicatorsString is null, the label keeps the
        // studies text from above, but the item built from it is then not added.
        if (deleteAllIndicatorsString != null) {
            strDeleteAllItem = objChart.getStringToCorrespondingKey(deleteAllIndicatorsString);
        }
        m_objDeleteAllIndicatorsItem = new MenuItem(strDeleteAllItem);
        m_objDeleteAllIndicatorsItem.setFont(GeneralMethods.getGlobalFont());
        m_objDeleteAllIndicatorsItem.setActionCommand(deleteAllIndicatorsString);
        m_objDeleteAllIndicatorsItem.addActionListener(actionListener);
        if ((deleteAllIndicatorsString != null)) {
            add(m_objDeleteAllIndicatorsItem);
        }
        // With the tools module off, m_objDeleteAllToolsItem is never assigned and stays null.
        if (objChart.m_bAddToolsModule) {
            String strDeleteAllToolsItem = objChart.getStringToCorrespondingKey(deletealltoolsString);
            m_objDeleteAllToolsItem = new MenuItem(strDeleteAllToolsItem);
            m_objDeleteAllToolsItem.setFont(GeneralMethods.getGlobalFont());
            m_objDeleteAllToolsItem.setActionCommand(deletealltoolsString);
            m_objDeleteAllToolsItem.addActionListener(actionListener);
            if ((deletealltoolsString != null)) {
                add(m_objDeleteAllToolsItem);
            }
        }
        if (actionListener.getClass().getName().toString().equalsIgnoreCase("Chart.LTPChart") || actionListener.getClass().getName().toString().equalsIgnoreCase("Chart.Renko") || actionListener.getClass().getName().toString().equalsIgnoreCase("Chart.Kagi") || actionListener.getClass().getName().toString().equalsIgnoreCase("Chart.PointAndFigure") || actionListener.getClass().getName().toString().equalsIgnoreCase("Chart.ThreeLineBreak") || actionListener.getClass().getName().toString().equalsIgnoreCase("Chart.RangeBar")) {
            addSeparator();
            String strExportToExcelItem = objChart.getStringToCorrespondingKey(exportToExcelString);
            m_objExportToExcelItem = new MenuItem(strExportToExcelItem);
            m_objExportToExcelItem.setFont(GeneralMethods.getGlobalFont());
            m_objExportToExcelItem.setActionCommand(exportToExcelString);
            m_objExportToExcelItem.addActionListener(actionListener);
            // Export and copy-to-clipboard share the m_bIsExportToExcel flag, so both are greyed
            // out together. Copy-image below has no such flag and stays enabled.
            m_objExportToExcelItem.setEnabled(objChart.m_bIsExportToExcel);
            add(m_objExportToExcelItem);

            String strCopyToClipBoardItem = objChart.getStringToCorrespondingKey(copyToClipBoardString);
            m_objCopyToClipBoardItem = new MenuItem(strCopyToClipBoardItem);
            m_objCopyToClipBoardItem.setFont(GeneralMethods.getGlobalFont());
            m_objCopyToClipBoardItem.setActionCommand(copyToClipBoardString);
            m_objCopyToClipBoardItem.addActionListener(actionListener);
            m_objCopyToClipBoardItem.setEnabled(objChart.m_bIsExportToExcel);
            add(m_objCopyToClipBoardItem);

            String strCopyImageItem = objChart.getStringToCorrespondingKey(copyImageString);
            m_objCopyImageItem = new MenuItem(strCopyImageItem);
            m_objCopyImageItem.setFont(GeneralMethods.getGlobalFont());
            m_objCopyImageItem.setActionCommand(copyImageString);
            m_objCopyImageItem.addActionListener(actionListener);
            add(m_objCopyImageItem);

            addSeparator();
            // As in the other overload, only an LTPChart listener gets the line-toggle entry.
            if (actionListener.getClass().getName().toString().equalsIgnoreCase("Chart.LTPChart")) {
                String strDisableMenuItem = objChart.getStringToCorrespondingKey(toggleLineString);
                m_objDisableMenuItem = new MenuItem(strDisableMenuItem);
                m_objDisableMenuItem.setFont(GeneralMethods.getGlobalFont());
                m_objDisableMenuItem.setActionCommand(toggleLineString);
                m_objDisableMenuItem.addActionListener(actionListener);
                if ((toggleLineString != null)) {
                    add(m_objDisableMenuItem);
                }
            }
            m_objShowControlsOnOff = new MenuItem(objChart.getStringToCorrespondingKey("ShowControlsOn/Off"));
            m_objShowControlsOnOff.setFont(GeneralMethods.getGlobalFont());
            m_objShowControlsOnOff.setActionCommand("ShowControlsOn/Off");
            m_objShowControlsOnOff.addActionListener(actionListener);
            add(m_objShowControlsOnOff);
            // The hide-indicators and show/hide-report items use fixed keys; their string
            // arguments act only as switches for adding them.
            m_objHideUnhideOnOff = new MenuItem(objChart.getStringToCorrespondingKey("Hide Indicators On/Off"));
            m_objHideUnhideOnOff.setFont(GeneralMethods.getGlobalFont());
            m_objHideUnhideOnOff.setActionCommand("Hide Indicators On/Off");
            m_objHideUnhideOnOff.addActionListener(actionListener);
            if ((hideunhideonoff != null)) {
                add(m_objHideUnhideOnOff);
            }

            m_objHideUnhideReport = new MenuItem(objChart.getStringToCorrespondingKey("ShowHideReport"));
            m_objHideUnhideReport.setFont(GeneralMethods.getGlobalFont());
            m_objHideUnhideReport.setActionCommand("ShowHideReport");
            m_objHideUnhideReport.addActionListener(actionListener);
            if ((hideunhideReport != null)) {
                add(m_objHideUnhideReport);
            }

            // Scanner entries need all three conditions: the chart asks for them, its settings are
            // not protected, and it is not an Asian chart. The settings object is dereferenced
            // only after m_bShowScannerInPopUp is true, because && stops at the first false
            // operand.
            if (objChart.m_bShowScannerInPopUp && (!objChart.m_objChartSetting.getProtection()) && !objChart.m_bAsianChartFlag) {
                addSeparator();
                m_objConfigureHarmonicScanner = new MenuItem(objChart.getStringToCorrespondingKey("ConfigureScanner"));
                m_objConfigureHarmonicScanner.setFont(GeneralMethods.getGlobalFont());
                m_objConfigureHarmonicScanner.setActionCommand("ConfigureScanner");
                m_objConfigureHarmonicScanner.addActionListener(actionListener);
                add(m_objConfigureHarmonicScanner);

                // Delete-all-scanner follows configure-scanner directly under one separator, so
                // the two are always added together or not at all.
                m_objDeleteAllScanner = new MenuItem(objChart.getStringToCorrespondingKey("DeleteAllScanner"));
                m_objDeleteAllScanner.setFont(GeneralMethods.getGlobalFont());
                m_objDeleteAllScanner.setActionCommand("DeleteAllScanner");
                m_objDeleteAllScanner.addActionListener(actionListener);
                add(m_objDeleteAllScanner);
            }
        }
    }
}
