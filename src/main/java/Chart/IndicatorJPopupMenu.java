/*
 * Builds a chart's right-click popup menu from caption keys. Each key is turned into a localized
 * label through graphObj.getStringToCorrespondingKey, and the raw key is kept as the item's action
 * command, so the single ActionListener passed in can tell the items apart by command. The
 * constructor adds nothing; one of the two initialize overloads must be called to fill the menu.
 * Which items appear depends on TGraph flags (Asian chart, chart type, tools module, scanner
 * settings), on which caption arguments are null, and on the runtime class name of the listener.
 * Calling initialize again on the same instance appends a second set of items, since nothing
 * removes the earlier ones.
 */
package Chart;

import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Each field holds the item built for one entry. A field stays null when its branch is not
 * reached, and several fields are filled even when their item is never added to the menu, because
 * construction happens before the null-caption check.
 */
class IndicatorJPopupMenu extends JPopupMenu {

    private JMenuItem m_objConfigItem;
    /**
     * Only the thirteen-argument overload sets this field, from its first delete caption.
     */
    private JMenuItem m_objDeltetAllStudiesItem;
    private JMenuItem m_objAddStudiesIndicators;
    /**
     * The short overload fills this from its only delete caption; the long overload fills it from
     * its second delete caption, deleteAllMenu1.
     */
    private JMenuItem m_objDeleteAllIndicatorsItem;
    private JMenuItem m_objDeleteAllToolsItem;
    private JMenuItem m_objExportToExcelItem;
    private JMenuItem m_objCopyToClipBoardItem;
    private JMenuItem m_objCopyImageItem;
    private JMenuItem m_objDisableMenuItem;
    private JMenuItem m_objShowControlsOnOff;
    /**
     * Set by both overloads, but added only when hideMenu is non-null; the contents of hideMenu
     * are never read.
     */
    private JMenuItem m_objHideUnhideOnOff;
    /**
     * Only the long overload sets this, and it shows the item only when hideMenuReport is
     * non-null.
     */
    private JMenuItem m_objHideUnhideReport;
    /**
     * This and the next field are set only by the long overload, and only when the scanner
     * conditions there all hold.
     */
    private JMenuItem m_objConfigureHarmonicScanner;
    private JMenuItem m_objDeleteAllScanner;

    /**
     * Leaves the menu empty; items exist only after initialize runs.
     */
    public IndicatorJPopupMenu() {
    }

    /**
     * Shorter menu, which has no clipboard, image, report or scanner entries. Order: configure,
     * add studies, separator plus delete-all, delete tools, hide toggle, then the chart-specific
     * block.
     */
    protected void initialize(String configMenu, String addStudiesMenu,
                            String deleteAllMenu,  String deleteAllMenu1,
                              String exportToExcelMenu, String disableMenuCaption, String hideMenu,
                            ActionListener actionListener, TGraph graphObj) {
        // Turns off lightweight popups, so Swing shows this menu in a heavyweight window rather
        // than painting it inside the parent's layered pane.
        this.setLightWeightPopupEnabled(false);

        String strconfigMenu = graphObj.getStringToCorrespondingKey(configMenu);
        m_objConfigItem = new JMenuItem(strconfigMenu);
        m_objConfigItem.setFont(GeneralMethods.getGlobalFont());
        // The command is the untranslated key, not the label, so the listener's match on the
        // command works in any language.
        m_objConfigItem.setActionCommand(configMenu);
        m_objConfigItem.addActionListener(actionListener);
        this.add(m_objConfigItem);

        // Add Studies is offered only for non-Asian charts whose type is not the performance
        // chart, and here only when a key is supplied.
        if (!graphObj.m_bAsianChartFlag && graphObj.m_nChartType != ChartConstants.PERFORMANCECHARTTYPE) {
            if (addStudiesMenu != null) {
                m_objAddStudiesIndicators = new JMenuItem(graphObj.getStringToCorrespondingKey(addStudiesMenu));
                m_objAddStudiesIndicators.setFont(GeneralMethods.getGlobalFont());
                m_objAddStudiesIndicators.setActionCommand(addStudiesMenu);
                m_objAddStudiesIndicators. addActionListener(actionListener);
                this.add(m_objAddStudiesIndicators);
            }
        }

        // A null key leaves the caption null, so the item is still built and wired but has no
        // text.
        String strDeleteAllmenu = null;
        if(deleteAllMenu != null)
            strDeleteAllmenu = graphObj.getStringToCorrespondingKey(deleteAllMenu);
        m_objDeleteAllIndicatorsItem = new JMenuItem(strDeleteAllmenu);
        m_objDeleteAllIndicatorsItem.setFont(GeneralMethods.getGlobalFont());
        m_objDeleteAllIndicatorsItem.setActionCommand(deleteAllMenu);
        m_objDeleteAllIndicatorsItem.addActionListener(actionListener);
        // The separator is added only together with the delete item, so a null key leaves no stray
        // separator.
        if (deleteAllMenu != null) {
            this.addSeparator();
            this.add(m_objDeleteAllIndicatorsItem);
        }
        // Both the delete-tools entry and the hide toggle depend on the tools module flag in this
        // overload.
        if (graphObj.m_bAddToolsModule) {
            strDeleteAllmenu = null;
            if(deleteAllMenu1 != null)
                strDeleteAllmenu = graphObj.getStringToCorrespondingKey(deleteAllMenu1);
            m_objDeleteAllToolsItem = new JMenuItem(strDeleteAllmenu);
            m_objDeleteAllToolsItem.setFont(GeneralMethods.getGlobalFont());
            m_objDeleteAllToolsItem.setActionCommand(deleteAllMenu1);
            m_objDeleteAllToolsItem.addActionListener(actionListener);
            if (deleteAllMenu1 != null) {
                this.add(m_objDeleteAllToolsItem);
            }
            // Toggles hiding and showing of indicators
            strDeleteAllmenu = graphObj.getStringToCorrespondingKey("Hide Indicators On/Off");
            m_objHideUnhideOnOff = new JMenuItem(strDeleteAllmenu);
            m_objHideUnhideOnOff.setFont(GeneralMethods.getGlobalFont());
            m_objHideUnhideOnOff.setActionCommand("Hide Indicators On/Off");
            m_objHideUnhideOnOff.addActionListener(actionListener);
            // The label and command come from the fixed key "Hide Indicators On/Off"; hideMenu
            // acts only as a show/hide switch.
            if (hideMenu!= null) {
                this.add(m_objHideUnhideOnOff);
            }
        }
        // Chart-specific entries are only offered to these chart listener classes
        if (actionListener.getClass().getName().toString().equalsIgnoreCase("Chart.LTPChart") ||
            actionListener.getClass().getName().toString().equalsIgnoreCase("Chart.Renko") ||
            actionListener.getClass().getName().toString().equalsIgnoreCase("Chart.Kagi") ||
            actionListener.getClass().getName().toString().equalsIgnoreCase("Chart.PointAndFigure") ||
            actionListener.getClass().getName().toString().equalsIgnoreCase("Chart.ThreeLineBreak") ||
            actionListener.getClass().getName().toString().equalsIgnoreCase("Chart.RangeBar")) {
            // The class-name tests compare the listener's fully qualified name case-insensitively
            // against six exact names. A subclass or a same-named class in another package
            // therefore gets none of these entries. For example, a listener of class Chart.Kagi
            // gets export and the controls toggle but not the disable item.
            this.addSeparator();
            // Unlike the delete captions, the export key is not tested for null, and the item is
            // always added inside this block.
            strDeleteAllmenu = graphObj.getStringToCorrespondingKey(exportToExcelMenu);
            m_objExportToExcelItem = new JMenuItem(strDeleteAllmenu);
            m_objExportToExcelItem.setFont(GeneralMethods.getGlobalFont());
            m_objExportToExcelItem.setActionCommand(exportToExcelMenu);
            m_objExportToExcelItem.addActionListener(actionListener);
            this.add(m_objExportToExcelItem);

            this.addSeparator();
            // The disable entry is limited further to the LTPChart listener, and it appears only
            // when disableMenuCaption is non-null.
            if (actionListener.getClass().getName().toString().equalsIgnoreCase("Chart.LTPChart")) {
                strDeleteAllmenu = null;
                if (disableMenuCaption != null)
                    strDeleteAllmenu = graphObj.getStringToCorrespondingKey(disableMenuCaption);
                m_objDisableMenuItem = new JMenuItem(strDeleteAllmenu);
                m_objDisableMenuItem.setFont(GeneralMethods.getGlobalFont());
                m_objDisableMenuItem.setActionCommand(disableMenuCaption);
                m_objDisableMenuItem.addActionListener(actionListener);
                if (disableMenuCaption != null) {
                    this.add(m_objDisableMenuItem);
                }
            }
            // The controls toggle uses a fixed key and is added for every listener class that
            // passed the check above.
            strDeleteAllmenu = graphObj.getStringToCorrespondingKey("ShowControlsOn/Off");
            m_objShowControlsOnOff = new JMenuItem(strDeleteAllmenu);
            m_objShowControlsOnOff.setFont(GeneralMethods.getGlobalFont());
            m_objShowControlsOnOff.setActionCommand("ShowControlsOn/Off");
            m_objShowControlsOnOff.addActionListener(actionListener);
            this.add(m_objShowControlsOnOff);
        }
    }

    /**
     * Longer menu with three delete captions (studies, indicators, tools), plus copy-to-clipboard,
     * copy-image, a report toggle and harmonic scanner entries. Note that deleteAllMenu maps to a
     * different field here than in the short overload.
     */
    protected void initialize(String configMenu, String addStudiesMenu, String deleteAllMenu,  String deleteAllMenu1, String deleteAllMenu2,
                               String exportToExcelMenu, String copyToClipBoardMenu, String copyImageMenu,  String disableMenuCaption, String hideMenu, String hideMenuReport,
                               ActionListener actionListener, TGraph graphObj) {
        this.setLightWeightPopupEnabled(false);
        String strConfigMenu = graphObj.getStringToCorrespondingKey(configMenu);
        m_objConfigItem = new JMenuItem(strConfigMenu);
        m_objConfigItem.setFont(GeneralMethods.getGlobalFont());
        m_objConfigItem.setActionCommand(configMenu);
        m_objConfigItem.addActionListener(actionListener);
        this.add(m_objConfigItem);

        // Same chart test as the short overload, but addStudiesMenu is used directly without a
        // null test.
        if (!graphObj.m_bAsianChartFlag && graphObj.m_nChartType != ChartConstants.PERFORMANCECHARTTYPE){
            m_objAddStudiesIndicators = new JMenuItem(graphObj.getStringToCorrespondingKey(addStudiesMenu));
            m_objAddStudiesIndicators.setFont(GeneralMethods.getGlobalFont());
            m_objAddStudiesIndicators.setActionCommand(addStudiesMenu);
            m_objAddStudiesIndicators.addActionListener(actionListener);
            this.add(m_objAddStudiesIndicators);
        }

        String strDeleteAllmenu = null;
        if(deleteAllMenu != null) {
            strDeleteAllmenu = graphObj.getStringToCorrespondingKey(deleteAllMenu);
        }
        m_objDeltetAllStudiesItem = new JMenuItem(strDeleteAllmenu);
        m_objDeltetAllStudiesItem.setFont(GeneralMethods.getGlobalFont());
        m_objDeltetAllStudiesItem.setActionCommand(deleteAllMenu);
        m_objDeltetAllStudiesItem.addActionListener(actionListener);
        // Delete-all-studies is also withheld on Asian charts, and the separator comes with it;
        // when it is withheld, the indicators delete follows Add Studies with no separator.
        if (!graphObj.m_bAsianChartFlag && deleteAllMenu != null) {
            this.addSeparator();
            this.add(m_objDeltetAllStudiesItem);
        }

        strDeleteAllmenu = null;
        if(deleteAllMenu1 != null) {
            strDeleteAllmenu = graphObj.getStringToCorrespondingKey(deleteAllMenu1);
        }
        m_objDeleteAllIndicatorsItem = new JMenuItem(strDeleteAllmenu);
        m_objDeleteAllIndicatorsItem.setFont(GeneralMethods.getGlobalFont());
        m_objDeleteAllIndicatorsItem.setActionCommand(deleteAllMenu1);
        m_objDeleteAllIndicatorsItem.addActionListener(actionListener);
        // Added without a separator of its own, so it sits directly under the studies delete when
        // both show.
        if (deleteAllMenu1 != null){
            this.add(m_objDeleteAllIndicatorsItem);
        }

        // Delete-tools still depends on the tools module flag; in this overload the hide toggle
        // does not.
        if (graphObj.m_bAddToolsModule) {
            strDeleteAllmenu = null;
            if( deleteAllMenu2 != null)
                strDeleteAllmenu = graphObj.getStringToCorrespondingKey(deleteAllMenu2);
            m_objDeleteAllToolsItem = new JMenuItem(strDeleteAllmenu);
            m_objDeleteAllToolsItem.setFont(GeneralMethods.getGlobalFont());
            m_objDeleteAllToolsItem.setActionCommand(deleteAllMenu2);
            m_objDeleteAllToolsItem.addActionListener(actionListener);
            if (deleteAllMenu2 != null)
                this.add(m_objDeleteAllToolsItem);
        }
        // Chart-specific entries are only offered to these chart listener classes
        if (actionListener.getClass().getName().toString().equalsIgnoreCase("Chart.LTPChart") ||
            actionListener.getClass().getName().toString().equalsIgnoreCase("Chart.Renko") ||
            actionListener.getClass().getName().toString().equalsIgnoreCase("Chart.Kagi") ||
            actionListener.getClass().getName().toString().equalsIgnoreCase("Chart.PointAndFigure") ||
            actionListener.getClass().getName().toString().equalsIgnoreCase("Chart.ThreeLineBreak") ||
            actionListener.getClass().getName().toString().equalsIgnoreCase("Chart.RangeBar")) {
            // Same six-class test as the short overload; only these listener classes get export,
            // copy, toggles and scanner items.
            this.addSeparator();
            strDeleteAllmenu = graphObj.getStringToCorrespondingKey(exportToExcelMenu);
            m_objExportToExcelItem = new JMenuItem(strDeleteAllmenu);
            m_objExportToExcelItem.setFont(GeneralMethods.getGlobalFont());
            m_objExportToExcelItem.setActionCommand(exportToExcelMenu);
            m_objExportToExcelItem.addActionListener(actionListener);
            this.add(m_objExportToExcelItem);

            // The clipboard and image keys are not tested for null; both items are always added
            // inside this block.
            strDeleteAllmenu = graphObj.getStringToCorrespondingKey(copyToClipBoardMenu);
            m_objCopyToClipBoardItem = new JMenuItem(strDeleteAllmenu);
            m_objCopyToClipBoardItem.setFont(GeneralMethods.getGlobalFont());
            m_objCopyToClipBoardItem.setActionCommand(copyToClipBoardMenu);
            m_objCopyToClipBoardItem.addActionListener(actionListener);
            this.add(m_objCopyToClipBoardItem);

            strDeleteAllmenu = graphObj.getStringToCorrespondingKey(copyImageMenu);
            m_objCopyImageItem = new JMenuItem(strDeleteAllmenu);
            m_objCopyImageItem.setFont(GeneralMethods.getGlobalFont());
            m_objCopyImageItem.setActionCommand(copyImageMenu);
            m_objCopyImageItem.addActionListener(actionListener);
            this.add(m_objCopyImageItem);

            // The separator divides data and copy actions from the toggles below, whether or not
            // the LTPChart-only disable item follows.
            this.addSeparator();
            if (actionListener.getClass().getName().toString().equalsIgnoreCase("Chart.LTPChart")) {
                strDeleteAllmenu = null;
                if (disableMenuCaption != null) {
                    strDeleteAllmenu = graphObj.getStringToCorrespondingKey(disableMenuCaption);
                }
                m_objDisableMenuItem = new JMenuItem(strDeleteAllmenu);
                m_objDisableMenuItem.setFont(GeneralMethods.getGlobalFont());
                m_objDisableMenuItem.setActionCommand(disableMenuCaption);
                m_objDisableMenuItem.addActionListener(actionListener);
                if (disableMenuCaption != null) this.add(m_objDisableMenuItem);
            }

            // Fixed key, added unconditionally within the chart-specific block.
            strDeleteAllmenu = graphObj.getStringToCorrespondingKey("ShowControlsOn/Off");
            m_objShowControlsOnOff = new JMenuItem(strDeleteAllmenu);
            m_objShowControlsOnOff.setFont(GeneralMethods.getGlobalFont());
            m_objShowControlsOnOff.setActionCommand("ShowControlsOn/Off");
            m_objShowControlsOnOff.addActionListener(actionListener);
            this.add(m_objShowControlsOnOff);

            // Toggles hiding and showing of indicators
            strDeleteAllmenu = graphObj.getStringToCorrespondingKey("Hide Indicators On/Off");
            m_objHideUnhideOnOff = new JMenuItem(strDeleteAllmenu);
            m_objHideUnhideOnOff.setFont(GeneralMethods.getGlobalFont());
            m_objHideUnhideOnOff.setActionCommand("Hide Indicators On/Off");
            m_objHideUnhideOnOff.addActionListener(actionListener);
            // Inside this block the hide toggle is gated only by hideMenu being non-null, not by
            // the tools module flag as in the short overload.
            if(hideMenu!= null){
                this.add(m_objHideUnhideOnOff);
            }

            // The report toggle also uses a fixed key, and hideMenuReport serves only as a
            // null/non-null switch.
            strDeleteAllmenu = graphObj.getStringToCorrespondingKey("ShowHideReport");
            m_objHideUnhideReport = new JMenuItem(strDeleteAllmenu);
            m_objHideUnhideReport.setFont(GeneralMethods.getGlobalFont());
            m_objHideUnhideReport.setActionCommand("ShowHideReport");
            m_objHideUnhideReport.addActionListener(actionListener);
            if( hideMenuReport != null){
                this.add(m_objHideUnhideReport);
            }
            // Scanner entries need all three: the scanner-in-popup flag set, chart settings not
            // protected, and a non-Asian chart. When they hold, both items are added together
            // under one separator.
            if ((graphObj.m_bShowScannerInPopUp) && (!graphObj.m_objChartSetting.getProtection()) && (!graphObj.m_bAsianChartFlag)) {
                this.addSeparator();
                // Harmonic scanner entries
                m_objConfigureHarmonicScanner = new JMenuItem(graphObj.getStringToCorrespondingKey("ConfigureScanner"));
                m_objConfigureHarmonicScanner.setFont(GeneralMethods.getGlobalFont());
                m_objConfigureHarmonicScanner.setActionCommand("ConfigureScanner");
                m_objConfigureHarmonicScanner.addActionListener(actionListener);

                this.add(m_objConfigureHarmonicScanner);

                // Same key-as-command pattern, so the listener tells the two scanner actions apart
                // by "ConfigureScanner" and "DeleteAllScanner".
                m_objDeleteAllScanner = new JMenuItem(graphObj.getStringToCorrespondingKey("DeleteAllScanner"));
                m_objDeleteAllScanner.setFont(GeneralMethods.getGlobalFont());
                m_objDeleteAllScanner.setActionCommand("DeleteAllScanner");
                m_objDeleteAllScanner.addActionListener(actionListener);
                this.add(m_objDeleteAllScanner);
            }
        }
    }

}
