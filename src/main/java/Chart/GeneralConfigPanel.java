/*
 * Builds the settings panel for one chart indicator or drawing tool from a descriptor string, and
 * handles that panel's Delete, Close, Set Default and Restore Default buttons. buildUI splits the
 * descriptor on '#' into entries and each entry on '|', reads the first field as a control type
 * code, creates the matching control and places it by absolute bounds chosen through instanceof
 * checks on the indicator. The four Fibonacci tool types and Swing also send some controls to a
 * second panel, which for Swing becomes a second tab. The instance listens to its own four
 * buttons, so buildUI must run before actionPerformed: it sets the indicator, the graph and the
 * button fields that the handler compares event sources against.
 */
package Chart;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

class GeneralConfigPanel implements ActionListener {

    /**
     * Container that buildUI fills and returns for every indicator except Swing; it has a null
     * layout, so each child is given explicit bounds, and the delete handler hides it.
     */
    private JPanel m_objMainPanel;

    private JButton m_objDeleteButton;
    private JButton m_objOKButtton;
    private JButton m_objsetDefultButton;
    private JButton m_objCloseButton;
    private JButton m_objResetDefaultButton;
    /**
     * Indicator whose settings are shown, set by buildUI; control placement, the protection check
     * and every button action test or act on this object.
     */
    private GeneralConfigFrameInterface m_objIndicator;
    private GeneralizeConfigFrame m_objGeneralConfigFrame;
    /**
     * Set only by the list constructor; when non-null, buildUI hands it to every spinner it
     * creates.
     */
    private List m_objList;
    private TGraph m_objTGraph;

    /**
     * The constructor creates this pane, but a Swing build replaces it with a new one that holds
     * the two tabs.
     */
    JTabbedPane m_objTabbedPane;
    /**
     * Second grid panel, created by buildUI only for FibonacciRetrace, FibonacciRuler,
     * FibonacciPriceExtension, FibonacciTimeExtension and Swing; the controls beyond each type's
     * first few go here, so it stays null for other indicators.
     */
    private JPanel m_objPanelForFibonacci;
    private JPanel m_objSpinnerCheckBoxPanel;
    private boolean m_bCheckColorFlag = false;
    GeneralButton m_objGeneralButton;
    GeneralButton[] m_objGeneralButtonArray = new GeneralButton[12];
    GeneralizeCheckBox m_objGeneralizeCheckBox;
    GeneralizeCheckBox[] m_objGeneralizeCheckBoxArray = new GeneralizeCheckBox[12];
    Vector m_objVector;
    /**
     * Outer null-layout container that buildUI returns for Swing, holding the tabbed pane in place
     * of the main panel.
     */
    JPanel m_objMainPanelwithTab = new JPanel();

    /**
     * For General Config a single panel.
     *
     * @param objGeneralConfigFrame
     */
    public GeneralConfigPanel(GeneralizeConfigFrame objGeneralConfigFrame) {
        // The frame is kept so the delete handler can reach the selected list entry, the plotter
        // and the frame's size, and so Close can hide it.
        m_objGeneralConfigFrame = objGeneralConfigFrame;
        m_objTabbedPane = new JTabbedPane(JTabbedPane.TOP);
        m_objTabbedPane.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
            }
        });
    }

    /**
     * Constructor that passes the given list on to the spinners.
     *
     * @param objList
     */
    public GeneralConfigPanel(List objList) {
        // Only the list is stored; the frame and tabbed pane fields stay unset, and buildUI later
        // passes the list to each spinner.
        m_objList = objList;
    }

    public void setCheckColor(boolean bCheckColorFlag) {
        this.m_bCheckColorFlag = bCheckColorFlag;
    }

    /**
     * Turns the descriptor sHash into controls for objIndicator and returns the panel to show: the
     * main panel, the tabbed container for Swing, or null for a candlestick pattern generator with
     * a blank descriptor. Each '#' entry starts with a type code; labels are type|text, text
     * fields type|value, combos type|comboType|subType|values|default with three optional style
     * numbers, spinners type|type|subType|default|min|max, check boxes
     * type|checkType|label|default, buttons type|subType and sliders type|type. A non-numeric code
     * or count throws NumberFormatException, and a missing field throws NoSuchElementException.
     * sString is not read here.
     */
    protected JPanel buildUI(String sHash, GeneralConfigFrameInterface objIndicator, String sString, TGraph objTGraph) {
        // Counts only the controls placed in objCPanel; after the loop it sets that grid's row
        // count and height, so anything sent to the Fibonacci panel is left out.
        int nCount = 0;
        // Visibility flag written only by labels and only while chart protection is on; a control
        // built while it is 0 is created and wired but never added to a panel.
        int nShowControl = 1;
        m_objTGraph = objTGraph;
        // Holder for the latest check box that shares a row with a button; the check box branch
        // replaces it and the button branch adds it to the Fibonacci panel.
        JPanel objInnerChechBoxPanel = new JPanel();

        if (m_objTGraph != null) {
            // The delete button is created only when a graph is given, and only the non-tool
            // branch below adds it to the control row.
            m_objDeleteButton = setButtonProperties(m_objDeleteButton, "Delete", "delete.png");
        }
        m_objMainPanel = new JPanel();
        // With no layout manager, objCPanel, objControlPanel and, for Swing, the tabbed pane show
        // only once setBounds gives them a size.
        m_objMainPanel.setLayout(null);
        JPanel objControlPanel = new JPanel();
        JPanel objCPanel = new JPanel();
        m_objsetDefultButton = setButtonProperties(m_objsetDefultButton, "Set Default", "setDefault.png");
        // setButtonProperties ignores the button it receives and returns a new one, so the field
        // that is assigned here is the one actionPerformed matches as Close.
        m_objCloseButton = setButtonProperties(m_objOKButtton, "Close", "cross.png");
        m_objResetDefaultButton = setButtonProperties(m_objResetDefaultButton, "Restore Default", "Restore.png");

        m_objIndicator = objIndicator;

        // A candlestick pattern generator with an empty hash has nothing to show.
        if (m_objIndicator != null) {
            if ((m_objIndicator instanceof CandleStickPatternGenrator) && (sHash.trim().length() <= 0)) {
                return null;
            }
        }

        // Non-Swing tools and the alternative chart types (LTP, Renko, range bar, Kagi, three line
        // break, point and figure) get Close, Set Default and Restore Default; every other
        // indicator also gets Delete first, with 5-pixel struts between the buttons.
        if ((m_objIndicator instanceof Tools && !(m_objIndicator instanceof Swing)) || m_objIndicator instanceof LTPChart || m_objIndicator instanceof Renko
                || m_objIndicator instanceof RangeBar || m_objIndicator instanceof Kagi || m_objIndicator instanceof ThreeLineBreak || m_objIndicator instanceof PointAndFigure) {
            objControlPanel.setLayout(new BoxLayout(objControlPanel, BoxLayout.X_AXIS));
            objControlPanel.add(m_objCloseButton);
            objControlPanel.add(Box.createHorizontalStrut(5));
            objControlPanel.add(m_objsetDefultButton);
            objControlPanel.add(Box.createHorizontalStrut(5));
            objControlPanel.add(m_objResetDefaultButton);
        } else {
            objControlPanel.setLayout(new BoxLayout(objControlPanel, BoxLayout.X_AXIS));
            objControlPanel.add(m_objDeleteButton);
            objControlPanel.add(Box.createHorizontalStrut(5));
            objControlPanel.add(m_objCloseButton);
            objControlPanel.add(Box.createHorizontalStrut(5));
            objControlPanel.add(m_objsetDefultButton);
            objControlPanel.add(Box.createHorizontalStrut(5));
            objControlPanel.add(m_objResetDefaultButton);
        }
        // Each '#' token is one control entry; empty tokens are skipped, so "##" produces nothing.
        StringTokenizer objTokens = new StringTokenizer(sHash, "#");
        int nCount3 = 1, nSpinnerCount = 0, nButtonCount = 0, nPanelRows1 = 0, nCheckboxCount = 0;
        // Provisional row count for a two-column grid: 7 entries give round(3.5) = 4 rows, about
        // 80 pixels at 20 per row. The Fibonacci types then override it with fixed counts.
        nCount3 = Math.round(objTokens.countTokens() / 2f);
        if (m_objIndicator instanceof FibonacciRetrace) {
            nPanelRows1 = 16;
            nCount3 = 18;
        } else if (m_objIndicator instanceof FibonacciPriceExtension) {
            nPanelRows1 = 16;
            nCount3 = 19;
        } else if (m_objIndicator instanceof FibonacciTimeExtension) {
            nPanelRows1 = 16;
            nCount3 = 19;
        } else if (m_objIndicator instanceof FibonacciRuler) {
            nPanelRows1 = 16;
            nCount3 = 18;
        }

        if (m_objIndicator instanceof Tools) {
            // For any tool the preferred height is rows × 20 + 90, for example 4 rows → 170
            // pixels, which leaves room under the grid for the button row.
            m_objMainPanel.setPreferredSize(new Dimension(240, nCount3 * 20 + 90));
        }

        // This grid and these bounds are provisional; both are rebuilt after the loop from the
        // number of controls actually placed.
        objCPanel.setLayout(new GridLayout(nCount3, 2, 5, 5));
        if (m_objIndicator instanceof Swing) {
            objCPanel.setBounds(10, 5, 220, nCount3 * 20);
        } else if (m_objIndicator instanceof MACD) {
            objCPanel.setBounds(10, 5, 220, nCount3 * 20);
        } else {
            objCPanel.setBounds(10, 20, 220, nCount3 * 20);
        }

        // Creates the second panel and resets nCount3 to the same fixed values as above; only
        // these types get a non-null m_objPanelForFibonacci, so the routing branches below that
        // use it are limited to them.
        if ((m_objIndicator instanceof FibonacciRetrace) || (m_objIndicator instanceof FibonacciRuler)) {
            nPanelRows1 = 16;
            nCount3 = 18;
            m_objPanelForFibonacci = new JPanel(new GridLayout(19, 2, 5, 5));
            m_objPanelForFibonacci.setPreferredSize(new Dimension(240, 380));
        } else if ((m_objIndicator instanceof FibonacciPriceExtension) || (m_objIndicator instanceof FibonacciTimeExtension)) {
            nPanelRows1 = 16;
            nCount3 = 19;
            m_objPanelForFibonacci = new JPanel(new GridLayout(19, 2, 5, 5));
            m_objPanelForFibonacci.setPreferredSize(new Dimension(240, 440));
        } else if (m_objIndicator instanceof Swing) {
            nPanelRows1 = 16;
            nCount3 = 18;
            m_objPanelForFibonacci = new JPanel(new GridLayout(14, 2, 10, 5));
            m_objPanelForFibonacci.setPreferredSize(new Dimension(240, 280));
        }
        // A non-Swing tool places the button row just below its grid, at nCount3 × 20 + 40 (18
        // rows for FibonacciRetrace → y = 400); the other types use fixed positions sized to their
        // own known layouts.
        if (m_objIndicator instanceof Tools && !(m_objIndicator instanceof Swing)) {
            objControlPanel.setBounds(135, nCount3 * 20 + 40, 140, 20);
        } else if (m_objIndicator instanceof LTPChart || m_objIndicator instanceof Renko
                || m_objIndicator instanceof RangeBar || m_objIndicator instanceof Kagi || m_objIndicator instanceof ThreeLineBreak || m_objIndicator instanceof PointAndFigure) {
            objControlPanel.setBounds(130, 240, 140, 20);
        } else if (m_objIndicator instanceof MACD) {
            objControlPanel.setBounds(100, 265, 140, 20);
        } else if (m_objIndicator instanceof KSTOscillator) {
            objControlPanel.setBounds(100, 435, 140, 20);
        } else if (m_objIndicator instanceof DynamicSupportAndResistance) {
            objControlPanel.setBounds(120, 380, 140, 20);
        } else if (m_objIndicator instanceof Swing) {
            objControlPanel.setBounds(100, 240, 140, 20);
        } else if (m_objIndicator instanceof HullMovingAverage) {
            objControlPanel.setBounds(100, 250, 140, 20);
        } else {
            objControlPanel.setBounds(100, 240, 200, 20);
        }

        if ((m_objIndicator instanceof FibonacciRetrace) || (m_objIndicator instanceof FibonacciPriceExtension) || (m_objIndicator instanceof FibonacciRuler) || (m_objIndicator instanceof FibonacciTimeExtension)) {
            // The cast assumes these four Fibonacci types extend ToolsAbstractClass; the tool is
            // passed to itself as the class name holder before any control is built.
            ToolsAbstractClass abstractObject = (ToolsAbstractClass) m_objIndicator;
            abstractObject.setToolsClassName(abstractObject);
        }

        while (objTokens.hasMoreTokens()) {
            String sCompleteHash = objTokens.nextToken();
            // The fields of one entry; each case below reads exactly as many as its format needs,
            // in order.
            StringTokenizer objSubTokens = new StringTokenizer(sCompleteHash, "|");

            int nType = 0;
            String sValue = objSubTokens.nextToken();
            // The first field selects the control; a code that matches no case is skipped without
            // consuming its remaining fields.
            nType = Integer.valueOf(sValue);

            switch (nType) {
                case ChartConstants.GENERAL_LABEL_TYPE: // label

                    GeneralLabel objLabel = new GeneralLabel();

                    objLabel.setFont(GeneralMethods.getGlobalFont());
                    String sLabel = objSubTokens.nextToken();

                    // While the chart is protected, a label whose text equals the localized string
                    // for any listed key sets the flag to 0, hiding the label and every control
                    // that follows it until the next label, which sets the flag afresh.
                    if (m_objTGraph.m_objChartSetting.getProtection()) {
                        String sLocalString = sLabel;
                        if (sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("Period"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("VerticalShiftPercentage"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("ApplyOHLC"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("ChartType"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("ApplyIndicators"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("PriceMultiplier"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("IndicatorType"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("Stn.Deviation"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("TenkaSenPeriod"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("KijuSenPeriod"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("SenkouSpanPeriod"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("SenkouSpanBPeriod"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("PriceValue"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("Pivot Point"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("Formula's"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("MinAcc"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("AccStep"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("MaxAcc"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("MultiPlier"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("Percentage"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("MovingAverage"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("RateofChange"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("TRIXPeriod"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("TRIXSignalPeriod"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("ShortPeriod"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("LongPeriod"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("ShortTermPeriod"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("LongTermPeriod"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("MidTermPeriod"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("KPeriod"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("KSmoothPeriod"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("DPeriod"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("MA1 Period"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("MA2 Period"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("AccumulationSwingIndexValue"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("MA-Period"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("RSI-Period"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("SwingIndexValue"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("MinimumTick"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("AnnualizationFac."))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("MACDSignalPeriod"))
                                || sLocalString.equals(m_objTGraph.getStringToCorrespondingKey("ApplyInput")))                                {
                            nShowControl = 0;
                        } else {
                            nShowControl = 1;
                        }
                    }

                    // The text is set even when the label is hidden; only adding it to a panel
                    // depends on the flag.
                    objLabel.setLabel(sLabel);
                    if (nShowControl != 0) {
                        // For the Fibonacci types and Swing, the "Ratio's:" header and the named
                        // placeholder labels go to the second panel; the placeholders are blanked
                        // to a single space so they only fill a grid cell, and the rest go to the
                        // main grid.
                        if (m_objIndicator instanceof FibonacciRetrace || m_objIndicator instanceof FibonacciPriceExtension
                                || m_objIndicator instanceof FibonacciTimeExtension || m_objIndicator instanceof FibonacciRuler || m_objIndicator instanceof Swing) {
                            if (sLabel.equalsIgnoreCase("Ratio's:")) {
                                m_objPanelForFibonacci.add(objLabel);
                            } else if (sLabel.equalsIgnoreCase("FibonacciPriceExtensionLabel")) {
                                objLabel.setText(" ");
                                m_objPanelForFibonacci.add(objLabel);
                            } else if (sLabel.equalsIgnoreCase("FibonacciRulerLabel")) {
                                objLabel.setText(" ");
                                m_objPanelForFibonacci.add(objLabel);
                            } else if (sLabel.equalsIgnoreCase("FibonacciTimeExtensonLabel")) {
                                objLabel.setText(" ");
                                m_objPanelForFibonacci.add(objLabel);
                            } else if (sLabel.equalsIgnoreCase("FibonacciPanelBlankSpace")) {
                                objLabel.setText(" ");
                                m_objPanelForFibonacci.add(objLabel);
                            } else {
                                objCPanel.add(objLabel);
                                nCount++;
                            }
                        } else {
                            objCPanel.add(objLabel);
                            nCount++;
                        }
                    }
                    break;

                case ChartConstants.GENERAL_TEXTFIELD_TYPE: // text field
                    GeneralTextField objTextField = new GeneralTextField(m_objIndicator);
                    // A text field entry carries one value field, which becomes its content.
                    objTextField.setTextField(objSubTokens.nextToken());
                    if (nShowControl != 0) {
                        objCPanel.add(objTextField);
                        nCount++;
                    }
                    break;

                case ChartConstants.GENERAL_COMBOBOX_TYPE: // combo box
                    GeneralComboBox objCombo = new GeneralComboBox(m_objIndicator);
                    // Combo fields in order: combo type, subtype, the values string that
                    // createComboBox receives with the subtype, and the default index.
                    String sComboType = objSubTokens.nextToken();
                    String sComboSubType = objSubTokens.nextToken();
                    String sComboValues = objSubTokens.nextToken();
                    int nDefaultValue = Integer.valueOf(objSubTokens.nextToken());
                    // Three extra numbers, when present, are an arrow type and two style numbers
                    // passed to setLineWidthAndStyle; if only some of them are present, nextToken
                    // throws.
                    if (objSubTokens.hasMoreTokens()) {
                        float fArrowType = Float.valueOf(objSubTokens.nextToken());
                        float[] fNumbers = new float[2];
                        fNumbers[0] = Float.valueOf(objSubTokens.nextToken());
                        fNumbers[1] = Float.valueOf(objSubTokens.nextToken());
                        objCombo.setLineWidthAndStyle(fArrowType, fNumbers);
                    }

                    objCombo.createComboBox(sComboValues, sComboSubType, m_objTGraph);
                    objCombo.setComboType(Integer.valueOf(sComboType));
                    objCombo.setComboSubType(Integer.valueOf(sComboSubType));
                    objCombo.setDefaultValue(nDefaultValue);
                    // Only the three-value line-arrow list is preselected to the default index;
                    // other combos rely on setDefaultValue.
                    if (sComboValues.equalsIgnoreCase("LineArrow1~LineArrow2~LineArrow3")) {
                        objCombo.setSelectedIndex(nDefaultValue);
                    }
                    objCombo.setMaximumRowCount(6);

                    // Listeners are attached before the visibility check, so hidden combos,
                    // spinners, check boxes, buttons and sliders are still fully wired.
                    objCombo.addListeners();
                    if (nShowControl != 0) {
                        objCPanel.add(objCombo);
                        nCount++;
                    }
                    break;

                case ChartConstants.GENERAL_SPINNER_TYPE: // spinner
                    GeneralSpinner objSpinner = new GeneralSpinner(m_objIndicator);
                    if (m_objList != null) {
                        objSpinner.setList(m_objList);
                    }

                    // Spinner fields: type, subtype, default, minimum and maximum; all five are
                    // read even when the minimum is overridden.
                    String sTemp1 = objSubTokens.nextToken();
                    String sTemp2 = objSubTokens.nextToken();
                    String sTemp3 = objSubTokens.nextToken();
                    String sTemp4 = objSubTokens.nextToken();
                    String sTemp5 = objSubTokens.nextToken();
                    objSpinner.setType(Integer.valueOf(sTemp1));
                    objSpinner.setSubType(Integer.valueOf(sTemp2));
                    objSpinner.setDefaultValue(Float.valueOf(sTemp3));

                    // For WilliamsFractals the minimum is fixed at 3 whatever the entry says,
                    // while the maximum still comes from the entry.
                    if (m_objIndicator instanceof WilliamsFractals) {
                        objSpinner.setMin(Float.valueOf("3"));
                        objSpinner.setMax(Float.valueOf(sTemp5));
                    } else {
                        objSpinner.setMin(Float.valueOf(sTemp4));
                        objSpinner.setMax(Float.valueOf(sTemp5));
                    }
                    objSpinner.createSpinner();
                    objSpinner.addListerners();

                    if (nShowControl != 0) {
                        // Only the first few visible spinners go to the main grid (4 for Retrace
                        // and Ruler, 2 for TimeExtension, 6 for PriceExtension, 1 for Swing);
                        // later ones go to the second panel.
                        if (m_objIndicator instanceof FibonacciRetrace || m_objIndicator instanceof FibonacciRuler) {
                            if (nSpinnerCount < 4) {
                                objCPanel.add(objSpinner.configSpinner());
                                nCount++;
                            } else {
                                m_objPanelForFibonacci.add(objSpinner.configSpinner());
                            }
                        } else if (m_objIndicator instanceof FibonacciTimeExtension) {
                            if (nSpinnerCount < 2) {
                                objCPanel.add(objSpinner.configSpinner());
                                nCount++;
                            } else {
                                m_objPanelForFibonacci.add(objSpinner.configSpinner());
                            }
                        } else if (m_objIndicator instanceof FibonacciPriceExtension) {
                            if (nSpinnerCount < 6) {
                                objCPanel.add(objSpinner.configSpinner());
                                nCount++;
                            } else {
                                m_objPanelForFibonacci.add(objSpinner.configSpinner());
                            }
                        } else if (m_objIndicator instanceof FibonacciTimeExtension) {
                            if (nSpinnerCount < 1) {
                                objCPanel.add(objSpinner.configSpinner());
                                nCount++;
                            } else {
                                m_objPanelForFibonacci.add(objSpinner.configSpinner());
                            }
                        } else if (m_objIndicator instanceof Swing) {
                            if (nSpinnerCount < 1) {
                                objCPanel.add(objSpinner.configSpinner());
                                nCount++;
                            } else {
                                m_objPanelForFibonacci.add(objSpinner.configSpinner());
                            }
                        } else {
                            objCPanel.add(objSpinner.configSpinner());
                            nCount++;
                        }
                        // Only visible spinners advance the count, so hidden ones do not shift the
                        // split point.
                        nSpinnerCount++;

                    }

                    break;

                case ChartConstants.GENERAL_CHECKBOX_TYPE: // check box
                    GeneralizeCheckBox objCheckBox = new GeneralizeCheckBox(m_objIndicator);
                    // Swing check boxes use an 11-point plain font so they fit its denser
                    // second-panel grid.
                    if (m_objIndicator instanceof Swing) {
                        objCheckBox.setFont(new Font("TimesNewRomans", Font.PLAIN, 11));
                    } else {
                        objCheckBox.setFont(GeneralMethods.getGlobalFont());
                    }
                    // Check box fields: type code, label text (trimmed) and default value.
                    int nCheckType = Integer.valueOf(objSubTokens.nextToken());
                    String sCheckLabel = objSubTokens.nextToken().trim();
                    String sDefaultValue = objSubTokens.nextToken();
                    objCheckBox.createCheckBox(sCheckLabel);
                    objCheckBox.setDefaultValue(sDefaultValue);
                    objCheckBox.setType(nCheckType);
                    objCheckBox.addListeners();
                    if (nShowControl != 0) {
                        // The first 12 visible check boxes of FibonacciRetrace, or 13 for the
                        // other three Fibonacci types, are not added here; each is placed in a
                        // fresh one-row, two-column holder that a later button entry adds to the
                        // second panel.
                        if (m_objIndicator instanceof FibonacciRetrace) {
                            if (nCheckboxCount < 12) {
                                objInnerChechBoxPanel = new JPanel(new GridLayout(1, 2));
                                objInnerChechBoxPanel.setPreferredSize(new Dimension(120, 20));
                                objInnerChechBoxPanel.add(objCheckBox);

                            } else {
                                objCPanel.add(objCheckBox);
                                nCount++;
                            }
                        } else if ((m_objIndicator instanceof FibonacciPriceExtension) || (m_objIndicator instanceof FibonacciRuler)
                                || (m_objIndicator instanceof FibonacciTimeExtension)) {
                            if (nCheckboxCount < 13) {
                                objInnerChechBoxPanel = new JPanel(new GridLayout(1, 2));
                                objInnerChechBoxPanel.setPreferredSize(new Dimension(120, 20));
                                objInnerChechBoxPanel.add(objCheckBox);

                            } else {
                                objCPanel.add(objCheckBox);
                                nCount++;
                            }
                        } else if (m_objIndicator instanceof FibonacciTimeExtension) {
                            if (nCheckboxCount < 13) {
                                objInnerChechBoxPanel = new JPanel(new GridLayout(1, 2));
                                objInnerChechBoxPanel.setPreferredSize(new Dimension(120, 20));
                                objInnerChechBoxPanel.add(objCheckBox);

                            } else {
                                objCPanel.add(objCheckBox);
                                nCount++;
                            }
                        } else if (m_objIndicator instanceof Swing) {
                            // For Swing only the check boxes counted 3 to 10 (the fourth to
                            // eleventh visible ones) are held for pairing; the first three and any
                            // after the eleventh go to the main grid.
                            if (nCheckboxCount > 2 && nCheckboxCount < 11) {
                                objInnerChechBoxPanel = new JPanel(new GridLayout(1, 2));
                                objInnerChechBoxPanel.setPreferredSize(new Dimension(120, 20));
                                objInnerChechBoxPanel.add(objCheckBox);

                            } else {
                                objCPanel.add(objCheckBox);
                                nCount++;
                            }
                        } else {
                            objCPanel.add(objCheckBox);
                            nCount++;
                        }
                        nCheckboxCount++;
                    }
                    break;

                case ChartConstants.GENERAL_BUTTON_TYPE: // button
                    // A button entry has a single subtype field; the button is built with both the
                    // indicator and the graph.
                    GeneralButton objButton = new GeneralButton(m_objIndicator, m_objTGraph);
                    objButton.setFont(GeneralMethods.getGlobalFont());
                    objButton.setSubType(Integer.valueOf(objSubTokens.nextToken()));
                    objButton.addListeners();
                    if (nShowControl != 0) {
                        if (m_objIndicator instanceof FibonacciRetrace || m_objIndicator instanceof FibonacciPriceExtension
                                || m_objIndicator instanceof FibonacciTimeExtension || m_objIndicator instanceof FibonacciRuler) {
                            // The first visible button of a Fibonacci type, or the first two for
                            // Swing, go to the main grid; each later one joins the check box
                            // holder built last and that holder is added to the second panel.
                            if (nButtonCount < 1) {
                                objCPanel.add(objButton);
                                nCount++;
                            } else {
                                // This relies on a check box entry coming before each such button;
                                // if none did, the button joins the empty holder created at the
                                // start of the method.
                                objInnerChechBoxPanel.add(objButton);
                                m_objPanelForFibonacci.add(objInnerChechBoxPanel);
                            }
                        } else if (m_objIndicator instanceof Swing) {
                            if (nButtonCount < 2) {
                                objCPanel.add(objButton);
                                nCount++;
                            } else {
                                objInnerChechBoxPanel.add(objButton);
                                m_objPanelForFibonacci.add(objInnerChechBoxPanel);
                            }
                        } else {
                            objCPanel.add(objButton);
                            nCount++;
                        }
                        nButtonCount++;
                    }
                    break;
                case ChartConstants.GENERAL_SLIDER_TYPE: // tools slider
                    // The slider gets a reference to itself, and its single numeric field is used
                    // both as its type and as its contrast value.
                    GeneralSlider objSlider = new GeneralSlider(m_objIndicator, m_objTGraph);
                    objSlider.setGeneralSliderObject(objSlider);
                    Integer nToken = Integer.valueOf(objSubTokens.nextToken());
                    objSlider.setType(nToken);
                    objSlider.setToolsContrastValue(nToken);
                    objSlider.addListeners();
                    if (nShowControl != 0) {
                        // For the Fibonacci types and Swing, sliders always go to the second panel
                        // and are not counted for the main grid.
                        if (m_objIndicator instanceof FibonacciRetrace || m_objIndicator instanceof FibonacciPriceExtension
                                || m_objIndicator instanceof FibonacciRuler || m_objIndicator instanceof FibonacciTimeExtension) {
                            m_objPanelForFibonacci.add(objSlider);
                        } else if (m_objIndicator instanceof Swing) {
                            m_objPanelForFibonacci.add(objSlider);
                        } else {
                            objCPanel.add(objSlider);
                            nCount++;
                        }
                    }
                    break;
            }
        }
        int nRows = 0;

        // Rows for the two-column grid from the controls actually placed: 5 controls → round(2.5)
        // = 3 rows, 60 pixels high; 0 controls give GridLayout(0, 2), which Swing accepts.
        nRows = (int) Math.round(nCount / 2.0);
        // Replacing the layout and bounds here makes the grid fit the placed controls instead of
        // the raw entry count used earlier.
        objCPanel.setLayout(new GridLayout(nRows, 2, 5, 5));
        if (m_objIndicator instanceof Swing) {
            objCPanel.setBounds(10, 5, 220, nRows * 20);
        } else if (m_objIndicator instanceof MACD) {
            objCPanel.setBounds(10, 5, 220, nRows * 20);
        } else {
            objCPanel.setBounds(10, 20, 220, nRows * 20);
        }

        // Both panels go into the null-layout main panel using the bounds set above.
        m_objMainPanel.add(objCPanel);
        m_objMainPanel.add(objControlPanel);

        // The second panel's final grid and height depend on the type: Retrace 19 rows in 380
        // pixels, Price and Time extensions 22 rows in 440, Ruler 22 rows in 420, Swing 14 rows in
        // 280.
        if (m_objIndicator instanceof FibonacciRetrace) {
            m_objPanelForFibonacci.setLayout(new GridLayout(19, 2, 5, 5));
            m_objPanelForFibonacci.setBounds(10, 20, 220, 380);
        } else if ((m_objIndicator instanceof FibonacciPriceExtension) || (m_objIndicator instanceof FibonacciTimeExtension)) {
            m_objPanelForFibonacci.setLayout(new GridLayout(22, 2, 5, 5));

            m_objPanelForFibonacci.setBounds(10, 20, 220, 440);
        } else if (m_objIndicator instanceof FibonacciRuler) {
            m_objPanelForFibonacci.setLayout(new GridLayout(22, 2, 5, 5));
            m_objPanelForFibonacci.setBounds(10, 20, 220, 420);
        } else if (m_objIndicator instanceof Swing) {
            m_objPanelForFibonacci.setLayout(new GridLayout(14, 2, 10, 5));
            m_objPanelForFibonacci.setBounds(10, 20, 220, 280);
        }
        if (m_objIndicator instanceof Swing) {
            // Swing is shown as two tabs, its main settings and the ratio panel, inside a fixed
            // 235 × 290 pane on the null-layout outer container.
            m_objTabbedPane = new JTabbedPane();
            m_objTabbedPane.addTab("Swing", m_objMainPanel);
            m_objTabbedPane.addTab("Fibonacci Ratio's", m_objPanelForFibonacci);
            m_objMainPanelwithTab.setLayout(null);
            m_objTabbedPane.setBounds(0, 0, 235, 290);
            m_objMainPanelwithTab.add(m_objTabbedPane);
            return m_objMainPanelwithTab;

        }
        // Every type except Swing returns the main panel; the second panel of the Fibonacci types
        // is reachable through getPanelForFibonacci.
        return m_objMainPanel;
    }

    protected JPanel getJPanelForSliderandCheckBox() {
        // Each call creates and stores a new empty right-aligned panel with a preferred size of 20
        // × 28; nothing is placed in it here.
        m_objSpinnerCheckBoxPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        m_objSpinnerCheckBoxPanel.setPreferredSize(new Dimension(20, 28));

        return m_objSpinnerCheckBoxPanel;
    }

    protected JPanel getJPanel() {
        // Returns null until buildUI has run, and for Swing it is the inner tab content rather
        // than the panel buildUI returned.
        return m_objMainPanel;
    }

    protected JPanel getPanelForFibonacci() {
        // Null unless buildUI ran for one of the four Fibonacci types or Swing.
        return m_objPanelForFibonacci;
    }

    protected void setTextForInternationalization(TGraph objTGraph) {
    }

    /**
     * Compares the event source with the four button fields. Delete removes the indicator through
     * the config frame after protection and back-test checks. Close removes a non-Swing tool and
     * hides the frame for anything else. Set Default and Restore Default call setCheckFlag with
     * false or true.
     */
    public void actionPerformed(ActionEvent e) {
        String sSelectedItem = "";
        // m_objTGraph and the frame must be set here, since both delete paths read them without
        // checks.
        if (e.getSource() == m_objDeleteButton) {
            if (m_objTGraph.m_objChartSetting.getProtection()) {
                boolean bProtect = true;
                // The plotter is the graph's own entry matching the frame's plotter; if it is not
                // in the vector, indexOf gives -1 and elementAt throws.
                int nIndexOfProbackPlotterInVector = m_objTGraph.m_objNewPlotterVector.indexOf(m_objGeneralConfigFrame.m_objPlotterGeneralConfigFrameClass.m_objPlotter);
                Plotter objProbackPlotter = m_objTGraph.m_objNewPlotterVector.elementAt(nIndexOfProbackPlotterInVector);

                // Protection is lifted only when the plotter's indicator list holds a CorpEvent or
                // a FiftyTwoWeekHighLow; the scan stops at the first match.
                for (int nCount = 0; nCount < objProbackPlotter.m_objIndicatorConfigListVector.size(); nCount++) {
                    if (objProbackPlotter.m_objIndicatorConfigListVector.get(nCount) instanceof CorpEvent) {
                        bProtect = false;
                        break;
                    } else if (objProbackPlotter.m_objIndicatorConfigListVector.get(nCount) instanceof FiftyTwoWeekHighLow) {
                        bProtect = false;
                        break;
                    }
                }

                if ((objProbackPlotter.m_objIndicatorObject == m_objIndicator) || (objProbackPlotter.m_objIndicatorConfigListVector.contains(m_objIndicator)) || (objProbackPlotter.m_objSupportIndicatorsVector.contains(m_objIndicator))
                        || (objProbackPlotter.m_objSupportIndicatorsVector2.contains(m_objIndicator))) {

                }
                // While still protected, the handler only shows an error dialog and changes
                // nothing.
                if (bProtect) {
                    Object[] options = {m_objTGraph.getStringToCorrespondingKey("Ok")};
                    JOptionPane.showOptionDialog(m_objTGraph, "chart is protected", m_objTGraph.getStringToCorrespondingKey("Message"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
                } else {
                    sSelectedItem = (String) m_objGeneralConfigFrame.m_objIndicatorsList.getSelectedValue();
                    // If a back test uses the selected indicator, the user confirms with Yes, No
                    // or Cancel, and No is the preselected option.
                    if (m_objGeneralConfigFrame.getMainFrameClass().isProbackContainsIndicator(sSelectedItem)) {
                        Object[] options = {m_objGeneralConfigFrame.getMainFrameClass().getStringToCorrespondingKey("Yes"), m_objGeneralConfigFrame.getMainFrameClass().getStringToCorrespondingKey("No"), m_objGeneralConfigFrame.getMainFrameClass().getStringToCorrespondingKey("Cancel")};
                        int nValue = JOptionPane.showOptionDialog(m_objGeneralConfigFrame.getMainFrameClass(), m_objGeneralConfigFrame.getMainFrameClass().getStringToCorrespondingKey("IndicatorDeleteMsg1") + "\n" + m_objGeneralConfigFrame.getMainFrameClass().getStringToCorrespondingKey("IndicatorDeleteMsg2"), m_objGeneralConfigFrame.getMainFrameClass().getStringToCorrespondingKey("SelectanOption"), JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
                        // The returned index is 1 for No, 2 for Cancel and -1 when the dialog is
                        // closed; all three abort, so only Yes (0) goes on to delete.
                        if (nValue == 2 || nValue == 1 || nValue == -1) {
                            return;
                        }
                    }
                    // The plotter is looked up again after the dialog, using the same frame field
                    // as before.
                    nIndexOfProbackPlotterInVector = m_objTGraph.m_objNewPlotterVector.indexOf(m_objGeneralConfigFrame.m_objPlotterGeneralConfigFrameClass.m_objPlotter);
                    objProbackPlotter = m_objTGraph.m_objNewPlotterVector.elementAt(nIndexOfProbackPlotterInVector);
                    if ((objProbackPlotter.m_objIndicatorConfigListVector.contains(m_objIndicator)) || (objProbackPlotter.m_objSupportIndicatorsVector.contains(m_objIndicator))
                            || (objProbackPlotter.m_objSupportIndicatorsVector2.contains(m_objIndicator))) {

                    }

                    // The panel is hidden, the entry's hash is removed from the frame, and then
                    // the indicator deletes itself.
                    m_objMainPanel.setVisible(false);
                    m_objGeneralConfigFrame.removeHash(sSelectedItem, false, m_objIndicator);
                    m_objIndicator.deleteIndicator();
                    // Reads the selection again after the removal, and the frame is resized to
                    // suit it: 480 × 500 for KSTOscillator, 480 × 320 otherwise.
                    sSelectedItem = String.valueOf(m_objGeneralConfigFrame.m_objIndicatorsList.getSelectedValue());
                    if (sSelectedItem.equalsIgnoreCase(m_objGeneralConfigFrame.m_objMainFrameClass.getStringToCorrespondingKey("KSTOscillator"))) {
                        m_objGeneralConfigFrame.setSize(480, 500);
                    } else {
                        m_objGeneralConfigFrame.setSize(480, 320);
                    }
                    // Called after every completed delete on this path, whether or not a back test
                    // used the indicator.
                    m_objGeneralConfigFrame.m_objMainFrameClass.disposeProbackTestCreattion();
                    if (m_objTGraph.m_bBackTestFlag) {
                    }
                }
            } else {
                // Unprotected path: the same back-test confirmation as above, then deletion and
                // table upkeep.
                sSelectedItem = (String) m_objGeneralConfigFrame.m_objIndicatorsList.getSelectedValue();
                if (m_objGeneralConfigFrame.getMainFrameClass().isProbackContainsIndicator(sSelectedItem)) {
                    Object[] options = {m_objGeneralConfigFrame.getMainFrameClass().getStringToCorrespondingKey("Yes"), m_objGeneralConfigFrame.getMainFrameClass().getStringToCorrespondingKey("No"), m_objGeneralConfigFrame.getMainFrameClass().getStringToCorrespondingKey("Cancel")};
                    int nValue = JOptionPane.showOptionDialog(m_objGeneralConfigFrame.getMainFrameClass(), m_objGeneralConfigFrame.getMainFrameClass().getStringToCorrespondingKey("IndicatorDeleteMsg1") + "\n" + m_objGeneralConfigFrame.getMainFrameClass().getStringToCorrespondingKey("IndicatorDeleteMsg2"), m_objGeneralConfigFrame.getMainFrameClass().getStringToCorrespondingKey("SelectanOption"), JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
                    if (nValue == 2 || nValue == 1 || nValue == -1) {
                        return;
                    }
                }

                int nIndexOfPlotterInVector = m_objTGraph.m_objNewPlotterVector.indexOf(m_objGeneralConfigFrame.m_objPlotterGeneralConfigFrameClass.m_objPlotter);
                Plotter objPlotter = m_objTGraph.m_objNewPlotterVector.elementAt(nIndexOfPlotterInVector);

                // Row of the indicator in the first plotter's indicator list or harmonic scanner
                // list, used below for the performance chart table; indicators held only in the
                // support vectors keep row 0.
                int nRowIndex = 0;
                if ((objPlotter.m_objIndicatorConfigListVector.contains(m_objIndicator))) {
                    nRowIndex = m_objTGraph.m_objNewPlotterVector.elementAt(0).m_objGeneralizeConfigFrame.getIndicatorListVector().indexOf(m_objIndicator);
                } else if ((objPlotter.m_objSupportIndicatorsVector.contains(m_objIndicator)) || (objPlotter.m_objSupportIndicatorsVector2.contains(m_objIndicator))) {

                } else if (objPlotter.m_objHarmonicScannerList.contains(m_objIndicator)) {
                    nRowIndex = m_objTGraph.m_objNewPlotterVector.elementAt(0).m_objGeneralizeConfigScannerFrame.getIndicatorListVector().indexOf(m_objIndicator);
                }
                // Harmonic scanner state lives on the graph's first plotter, whichever plotter
                // holds the indicator.
                Plotter objIBMPlotter = m_objTGraph.m_objNewPlotterVector.elementAt(0);
                if (objIBMPlotter.m_objGeneralizeConfigScannerFrame != null) {
                    // While the scanner frame is on screen, the indicator is deleted before its
                    // hash is removed; otherwise only the hash is removed at this point.
                    if (objIBMPlotter.m_objGeneralizeConfigScannerFrame.isShowing()) {
                        m_objIndicator.deleteIndicator();
                        m_objGeneralConfigFrame.removeHash(sSelectedItem, false, m_objIndicator);
                        // When the last harmonic scanner entry is gone, the scanner frame is
                        // disposed and the graph's auto trendline flag is cleared.
                        if (objIBMPlotter.m_objHarmonicScannerList.isEmpty()) {
                            objIBMPlotter.m_objGeneralizeConfigScannerFrame.dispose();
                            m_objTGraph.m_bOneAutoTrendlineflag = false;
                        }
                    } else {
                        m_objGeneralConfigFrame.removeHash(sSelectedItem, false, m_objIndicator);
                    }

                } else {
                    m_objGeneralConfigFrame.removeHash(sSelectedItem, false, m_objIndicator);
                }
                // These steps run on every unprotected path after the branch above, so removeHash
                // and deleteIndicator may be called a second time for the same indicator and must
                // tolerate that.
                m_objMainPanel.setVisible(false);
                m_objGeneralConfigFrame.removeHash(sSelectedItem, false, m_objIndicator);
                m_objIndicator.deleteIndicator();

                // For a performance chart the indicator's row is also removed from the panel table,
                // except for the comparison and formula indicators listed.
                if (m_objTGraph.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE && !(m_objIndicator instanceof PerformanceSpread)
                        && !(m_objIndicator instanceof Correlation) && !(m_objIndicator instanceof RelativeComparativeStrength)
                        && !(m_objIndicator instanceof CustomFormula)) {
                    // Uses the row found before deletion; looking it up now would fail, because
                    // the indicator has already been removed from the lists.
                    m_objTGraph.m_objNewPanel.removeRowfromTable(nRowIndex);
                }

                sSelectedItem = String.valueOf(m_objGeneralConfigFrame.m_objIndicatorsList.getSelectedValue());
                // The KST size is set here; the other selections get their size in the branches
                // that follow.
                if (sSelectedItem.equalsIgnoreCase(m_objGeneralConfigFrame.m_objMainFrameClass.getStringToCorrespondingKey("KSTOscillator"))) {
                    m_objGeneralConfigFrame.setSize(480, 500);
                } else if (sSelectedItem.equalsIgnoreCase("Dynamic S&R[S]") || sSelectedItem.equalsIgnoreCase("DynamicSupportAndResistance[S]")
                        || sSelectedItem.equalsIgnoreCase("DynamicSupportAndResistance")) {
                    m_objGeneralConfigFrame.setSize(500, 440);
                } else {
                    m_objGeneralConfigFrame.setSize(480, 320);
                }
                // As in the protected path, this runs after every completed delete.
                m_objGeneralConfigFrame.m_objMainFrameClass.disposeProbackTestCreattion();
                if (m_objTGraph.m_bBackTestFlag) {

                }

            }
        }
        // Closing a non-Swing tool's panel deletes the tool itself rather than hiding a frame;
        // harmonics and every other indicator just hide the config frame.
        if (e.getSource() == m_objCloseButton) {
            if (m_objIndicator instanceof Tools && !(m_objIndicator instanceof Swing)) {
                m_objIndicator.deleteIndicator();
            } else if (m_objIndicator instanceof HarmonicsInterface) {
                m_objGeneralConfigFrame.setVisible(false);
            } else {
                m_objGeneralConfigFrame.setVisible(false);
            }
        }
        // Set Default and Restore Default differ only in the boolean passed; both pass 100 as the
        // second argument.
        if (e.getSource() == m_objsetDefultButton) {
            m_objIndicator.setCheckFlag(false, 100);

        }
        if (e.getSource() == m_objResetDefaultButton) {
            m_objIndicator.setCheckFlag(true, 100);

        }
    }

    /**
     * Returns a new icon-only button with a tooltip, the global font and zero margins, and
     * registers this panel as its listener. The argument is not used, so the caller must store the
     * result in the field that actionPerformed compares against.
     */
    public JButton setButtonProperties(JButton objButton, String sTipText, String sImageName) {
        objButton = new JButton(GeneralMethods.createImageIcon(sImageName));

        objButton.setToolTipText(sTipText);
        objButton.setFont(GeneralMethods.getGlobalFont());
        objButton.setMargin(new Insets(0, 0, 0, 0));
        // Every button built here reports to actionPerformed, which tells them apart only by
        // object identity with the stored fields.
        objButton.addActionListener(this);
        return objButton;
    }
}
