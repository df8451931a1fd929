/*
 * Builds and shows a fixed-size window that reports on a finished back test. It has three tabbed
 * tables (statistics, orders, trades), a block of headline figures with four progress bars, and a
 * strip of action buttons. The constructor reads the order vector held by the EquityCurve and
 * turns it into three Object[][] tables. The labels and bars then read cells of the statistics
 * table by fixed row index, so the row order written by generateStatisticsData acts as a contract.
 * Refresh rebuilds the same pieces from the same curve, while copy and export lay the three tables
 * side by side as one string grid.
 */
package Chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableCellRenderer;

/**
 * The frame is its own mouse, key and window listener. Each handler decides what to do by
 * comparing the event source with the button fields, so those fields must hold the exact button
 * objects that were placed in the button strip.
 */
class DetailedReportNewStrategy extends JFrame implements MouseListener, KeyListener, WindowListener {

	private JTabbedPane m_objTabbedPane;
	private JButton m_objModifyBackTestButton, m_objCancelButton, m_objCopyDataButton, m_objRefreshButton, m_objExportToExcelButton;
	/**
	 * These panels are kept as fields because refreshButtonAction empties and refills them. The
	 * title column beside the progress bars is only a local in the constructor and is never
	 * rebuilt.
	 */
	private JPanel m_objStrategyPanel, m_objGraphicalPanel, m_objStatisticsPanel, m_objOrdersListPanel, m_objTradesListPanel, m_objCommonFields, m_objProgressBarPanel, m_objprofitAndLossPanel;
	
	/**
	 * This is a scratch reference reused for every label the class creates. After construction or
	 * refresh it points only at the last label added, so it cannot be used to reach any particular
	 * label.
	 */
	private JLabel m_objLabel;
	private JPanel m_objModifyBackTestCancelPanel;
	/**
	 * Holds the number of chart data points, read in the constructor before the statistics are
	 * built. The percentage-of-time-in-market row divides by it, and refresh does not read it
	 * again.
	 */
	private int m_nSize = 0;
	/**
	 * Shared format from the main frame. Every money and ratio cell is written through it, and
	 * several cells are later parsed back to floats from the text it produced.
	 */
	private NumberFormat m_objNumbarFormat;
	private ProBacktestCreation m_objProbackTestCreation;
	/**
	 * True when the final order is a Buy or Short with no later order. It is set while the trades
	 * list is built and read by every table renderer at paint time to tint the last row.
	 */
	private boolean m_bLastTradeOpen = false;
	private Font m_objFont = new Font("Arial", Font.PLAIN, 12), m_objFontForGraphicalPanel = new Font("Arial", Font.PLAIN, 10);
	/**
	 * These are the bar colours. The two translucent ones (alpha 70) are backgrounds for the
	 * largest-loser and largest-winner bars, drawn behind a solid red or green fill.
	 */
	private Color m_objProgressBarCapitalForgroundColorColor = new Color(128, 0, 0), m_objProgressBarLossBackgroundColor = new Color(255, 0, 0), m_objProgressBarProfitBackgroundColor = new Color(0, 128, 0),
			m_objProgressBarTotalLoserBackGroundColor = new Color(255, 0, 0, 70), m_objProgressBarTotalWinBackGroundColor = new Color(0, 128 , 0, 70), m_objTableRowColor = new Color(213, 213, 213), m_objTableHeaderBackGroundColor = new Color(84, 133, 153);
	private TGraph m_objMainFrameClass;
	/**
	 * The three row arrays behind the tabs. Refresh replaces them, and copy and export read them,
	 * so exported data matches the last build rather than the live curve.
	 */
	private Object[][] m_objOrderListData;
	private Object[][] m_objTradesListData;
	private Object[][] m_objStatisticsData;

	private EquityCurve m_objEquityCurve;
	private String m_objStatisticsColumnNames[] = {" ", "AllTrades", "LongTrades", "ShortTrades"};
	/**
	 * Each width array is indexed by column and is read once per column by addTable. It must
	 * therefore be at least as long as its matching names array: 4 for statistics, 6 for orders
	 * and 6 for trades.
	 */
	private int m_objStatisticalColumnWidth[] = {274,72,77,77};
	private String m_objOrderListColumnNames[] = {"Date","Buy/Sell","Price", "Quantity", "CurrentValue","BrokerageFees"};
	private int m_objOrderListColumnWidth[] = {100,80,80,60,85,95};
	private String m_objTradesListColumnNames[] = { "EntryDate", "ExitDate", "Type", "NumberofBars","AbsolutePerformance", "Brokerage"};
	private int m_objTradeListColumnWidth[] = {90,90,45,67,128,80};


	/**
	 * Starting capital taken from the equity curve. It drives the gross-amount bar and is not
	 * re-read on refresh.
	 */
	private float m_nInitialCapital = 0;

	/**
	 * Creates the Detailed Report.
	 * @param a_objMainFrameClass       main chart frame
	 * @param m_objProbackTestCreation  back test creation window
	 * @param m_objTradingStrategy      equity curve of the back tested strategy
	 * @param a_strTitle                title of the frame
	 */
	public DetailedReportNewStrategy(TGraph a_objMainFrameClass, ProBacktestCreation m_objProbackTestCreation, Indicator m_objTradingStrategy, String a_strTitle) {
		m_objMainFrameClass = a_objMainFrameClass;
		String l_strSymbol = a_objMainFrameClass.m_strSymbol;
		// Keeps only the text before the first <SYMBOL> marker. A stored value of the form
		// name<SYMBOL>extra shows just name in the title.
		if(l_strSymbol.indexOf("<SYMBOL>") != -1) l_strSymbol = l_strSymbol.split("<SYMBOL>")[0];
		// The title joins the localized DetailedReport2 text, the caller's title and the trimmed
		// symbol in parentheses.
		setTitle(a_objMainFrameClass.getStringToCorrespondingKey("DetailedReport2") + a_strTitle + " ( " + l_strSymbol + " )");
		setIconImage(GeneralMethods.createImageIcon("report.png").getImage());
		// pack() realizes the frame first. The fixed 530 by 638 size then replaces the packed
		// size, and resizing is blocked, so the table viewports and bars are laid out for that
		// size only.
		pack();
		setSize(530, 638);
		setResizable(false);
		addWindowListener(this);

		this.m_objProbackTestCreation = m_objProbackTestCreation;
		// The default column names are replaced with localized strings before any table is built.
		// Export later reuses these same arrays as its header row, so the export headers are
		// localized too.
		m_objStatisticsColumnNames[0] = " ";
		m_objStatisticsColumnNames[1] = m_objProbackTestCreation.m_objMainFrameClass.getStringToCorrespondingKey("AllTrades");
		m_objStatisticsColumnNames[2] = m_objProbackTestCreation.m_objMainFrameClass.getStringToCorrespondingKey("LongTrades");
		m_objStatisticsColumnNames[3] = m_objProbackTestCreation.m_objMainFrameClass.getStringToCorrespondingKey("ShortTrades");
		
		m_objOrderListColumnNames[0] = m_objProbackTestCreation.m_objMainFrameClass.getStringToCorrespondingKey("Date");
		m_objOrderListColumnNames[1] = m_objProbackTestCreation.m_objMainFrameClass.getStringToCorrespondingKey("Buy/Sell");
		m_objOrderListColumnNames[2] = m_objProbackTestCreation.m_objMainFrameClass.getStringToCorrespondingKey("Price");
		m_objOrderListColumnNames[3] = m_objProbackTestCreation.m_objMainFrameClass.getStringToCorrespondingKey("Quantity");
		m_objOrderListColumnNames[4] = m_objProbackTestCreation.m_objMainFrameClass.getStringToCorrespondingKey("CurrentValue");
		m_objOrderListColumnNames[5] = m_objProbackTestCreation.m_objMainFrameClass.getStringToCorrespondingKey("BrokerageFees");
		
		m_objTradesListColumnNames[0] = m_objProbackTestCreation.m_objMainFrameClass.getStringToCorrespondingKey("EntryDate");
		m_objTradesListColumnNames[1] = m_objProbackTestCreation.m_objMainFrameClass.getStringToCorrespondingKey("ExitDate");
		m_objTradesListColumnNames[2] = m_objProbackTestCreation.m_objMainFrameClass.getStringToCorrespondingKey("Type");
		m_objTradesListColumnNames[3] = m_objProbackTestCreation.m_objMainFrameClass.getStringToCorrespondingKey("NumberofBars");
		m_objTradesListColumnNames[4] = m_objProbackTestCreation.m_objMainFrameClass.getStringToCorrespondingKey("AbsolutePerformance");
		m_objTradesListColumnNames[5] = m_objProbackTestCreation.m_objMainFrameClass.getStringToCorrespondingKey("Brokerage");
		
		m_objNumbarFormat = a_objMainFrameClass.m_objNumberFormat;
		// The cast assumes the indicator passed in is an EquityCurve. Any other Indicator throws
		// ClassCastException here, before any component is created.
		EquityCurve l_objTradingStrategy = (EquityCurve) m_objTradingStrategy;
		m_objMainFrameClass = a_objMainFrameClass;
		m_objEquityCurve = l_objTradingStrategy;
		m_nInitialCapital = l_objTradingStrategy.getInitialCapital();
		// m_nSize must be set before generateStatisticsData runs, because its time-in-market row
		// divides by this count.
		m_nSize = m_objMainFrameClass.m_objData.size();
		// The order of these calls matters. The trades list sets m_bLastTradeOpen before the
		// tables are built, and the statistics array must exist before the labels and bars below
		// read its cells by row index.
		m_objOrderListData = generateOrderListData(m_objMainFrameClass, m_objTradingStrategy);
		m_objTradesListData = generateTradersListData(m_objMainFrameClass, m_objTradingStrategy);
		m_objStatisticsData = generateStatisticsData(this.m_objMainFrameClass, m_objTradingStrategy);
		m_objStrategyPanel = new JPanel();
		m_objTabbedPane = new JTabbedPane();
		// The tabbed pane reports to this frame's handlers as well. Events from it match no button
		// field, so they fall through and do nothing.
		m_objTabbedPane.addMouseListener(this);
		m_objTabbedPane.addKeyListener(this);
		m_objStatisticsPanel = new JPanel();
		m_objOrdersListPanel = new JPanel();
		m_objTradesListPanel = new JPanel();
		// The statistics table passes false, so its last row is never tinted. The orders and
		// trades tables pass true, so an open final trade tints their last rows: the unclosed
		// entry order and the open trade row.
		addTable(m_objStatisticsPanel, m_objStatisticsColumnNames, m_objStatisticsData,m_objStatisticalColumnWidth, false);
		addTable(m_objOrdersListPanel, m_objOrderListColumnNames, m_objOrderListData, m_objOrderListColumnWidth,true);
		addTable(m_objTradesListPanel, m_objTradesListColumnNames, m_objTradesListData,m_objTradeListColumnWidth,true);
		m_objTabbedPane.addTab(m_objMainFrameClass.getStringToCorrespondingKey("Statistics"), null, m_objStatisticsPanel);
		m_objTabbedPane.addTab(m_objMainFrameClass.getStringToCorrespondingKey("OrdersList"), null, m_objOrdersListPanel);
		m_objTabbedPane.addTab(m_objMainFrameClass.getStringToCorrespondingKey("TradesList"), null, m_objTradesListPanel);
		m_objStrategyPanel.add(m_objTabbedPane);
		
		m_objModifyBackTestCancelPanel = new JPanel();
		m_objModifyBackTestCancelPanel.setLayout(new BoxLayout(m_objModifyBackTestCancelPanel, BoxLayout.X_AXIS));

		// The modify button is configured here directly. The other buttons come from
		// setButtonProperties, which already wires them to this frame's mouse and key handlers.
		m_objModifyBackTestButton = new JButton(m_objMainFrameClass.getStringToCorrespondingKey(""), GeneralMethods.createImageIcon("ModifyBackTest.png"));
		m_objModifyBackTestButton.setToolTipText("Modify Back Test");
		m_objModifyBackTestButton.setFont(m_objFont);
		m_objModifyBackTestButton.setBorder(new LineBorder(Color.GRAY, 1));
		m_objCancelButton = setButtonProperties(m_objCancelButton, "Cancel", "cross.png");
		m_objCancelButton.setBorder(new LineBorder(Color.GRAY, 1));
		m_objCancelButton.setFont(m_objFont);
		m_objModifyBackTestButton.addMouseListener(this);
		m_objCancelButton.addMouseListener(this);
		m_objModifyBackTestButton.addKeyListener(this);
		m_objCancelButton.addKeyListener(this);
		// Export is added first, so it sits leftmost. It is followed by modify, cancel, refresh
		// and copy, each separated by a 4-pixel strut.
		m_objExportToExcelButton = setButtonProperties(m_objExportToExcelButton,"Export To Excel","Excel.png");
		m_objModifyBackTestCancelPanel.add(m_objExportToExcelButton);
		m_objModifyBackTestCancelPanel.add(Box.createHorizontalStrut(4));
		
		
		m_objRefreshButton = setButtonProperties(m_objRefreshButton,"Refresh","Arrows.png");
		m_objRefreshButton.setBorder(new LineBorder(Color.gray, 1));
		m_objRefreshButton.setFont(m_objFont);
		m_objRefreshButton.addMouseListener(this);
		m_objRefreshButton.addKeyListener(this);
		
		
		m_objCopyDataButton = setButtonProperties(m_objCopyDataButton,"Copy Data","copy.png");	
		m_objCopyDataButton.setBorder(new LineBorder(Color.GRAY, 1));
		m_objCopyDataButton.setFont(m_objFont);
		m_objCopyDataButton.addMouseListener(this);
		m_objCopyDataButton.addKeyListener(this);
		m_objModifyBackTestCancelPanel.add(m_objModifyBackTestButton);
		m_objModifyBackTestCancelPanel.add(Box.createHorizontalStrut(4));
		m_objModifyBackTestCancelPanel.add(m_objCancelButton);
		m_objModifyBackTestCancelPanel.add(Box.createHorizontalStrut(4));
		m_objModifyBackTestCancelPanel.add(m_objRefreshButton);
		m_objModifyBackTestCancelPanel.add(Box.createHorizontalStrut(4));
		m_objModifyBackTestCancelPanel.add(m_objCopyDataButton);
		m_objModifyBackTestCancelPanel.add(Box.createHorizontalStrut(4));
		
		JPanel l_objCommonSouthPanel = new JPanel();
		l_objCommonSouthPanel.setLayout(new BorderLayout());
		l_objCommonSouthPanel.setPreferredSize(new Dimension(450, 20));
		// Placing the strip on the EAST side of a BorderLayout pushes the buttons to the right
		// edge of the 20-pixel-high south bar.
		l_objCommonSouthPanel.add(m_objModifyBackTestCancelPanel, BorderLayout.EAST);

		m_objGraphicalPanel = new JPanel();
		m_objGraphicalPanel.setBorder(new TitledBorder(new LineBorder(Color.GRAY, 1, true)));
		m_objGraphicalPanel.setLayout(new BoxLayout(m_objGraphicalPanel, BoxLayout.Y_AXIS));
		m_objGraphicalPanel.setSize(m_objGraphicalPanel.getPreferredSize());

		m_objCommonFields = new JPanel();
		// This grid holds three label/value pairs: initial capital, percentage profitable and
		// profit relative to the largest loss. Refresh rebuilds exactly these six labels in the
		// same order.
		m_objCommonFields.setLayout(new GridLayout(3, 2));
		m_objCommonFields.setBorder(new EmptyBorder(2,2,2,2));

		m_objLabel = new JLabel(m_objMainFrameClass.getStringToCorrespondingKey("InitialCapital"));
		m_objLabel.setFont(m_objFont);
		m_objCommonFields.add(m_objLabel);
		
		// The capital value shown is the text produced by the capital management view, not a
		// formatting of m_nInitialCapital.
		m_objLabel = new JLabel(m_objProbackTestCreation.m_objCProbackTestClass.m_objCapitalManagementUI.getInitialCapitalStringForm());
		m_objLabel.setFont(m_objFont);
		m_objCommonFields.add(m_objLabel);

		m_objLabel = new JLabel(m_objMainFrameClass.getStringToCorrespondingKey("PercentageProfitable"));
		m_objCommonFields.add(m_objLabel);
		m_objLabel.setFont(m_objFont);
		
		// Row 5, column 1 is the all-trades percentage of winning trades. It is already formatted
		// text, or N/A when there were no trades.
		String l_strPercentageofProfitableTrades = String.valueOf(m_objStatisticsData[5][1]);
		
		 m_objLabel = new JLabel(l_strPercentageofProfitableTrades);
		 m_objLabel.setFont(m_objFont);
		 m_objCommonFields.add(m_objLabel);

		 m_objLabel = new JLabel(m_objMainFrameClass.getStringToCorrespondingKey("Netprofitas%ofLargestLoss"));
		 m_objLabel.setFont(m_objFont);
		 m_objCommonFields.add(m_objLabel);

		 String l_strNetProfitasLargestLoss = "N/A";
		 // Divides the all-trades total profit (row 1) by the highest single loss (row 14) and
		 // scales to percent, so 3000 over 400 gives 750. Both cells hold formatted text and are
		 // parsed back with Float.valueOf. A zero highest loss leaves N/A.
		 if(Float.valueOf(String.valueOf(m_objStatisticsData[14][1])) != 0) l_strNetProfitasLargestLoss = m_objNumbarFormat.format((Float.valueOf(String.valueOf(m_objStatisticsData[1][1])) / Float.valueOf(String.valueOf(m_objStatisticsData[14][1]))) * 100);

		 m_objLabel = new JLabel(l_strNetProfitasLargestLoss);
		 m_objLabel.setFont(m_objFont);
		 m_objCommonFields.add(m_objLabel);

		 // Progress bar panel declaration
		JPanel l_strProgressBartitlePanelMain = new JPanel();
		l_strProgressBartitlePanelMain.setLayout(new BorderLayout());
		// Label (title) panel declaration
		JPanel l_strProgressBartitlePanel = new JPanel();
		// The titles, bars and value labels each use a 4-row grid. The n-th title, bar and label
		// line up only while all three are filled in the same order, index 0 to 3.
		l_strProgressBartitlePanel.setLayout(new GridLayout(4, 1));
		
		// Progress bar layout
		m_objProgressBarPanel = new JPanel();
		m_objProgressBarPanel.setLayout(new GridLayout(4,1));
		
		// profit And Loss panel declaration
		m_objprofitAndLossPanel = new JPanel();
		m_objprofitAndLossPanel.setLayout(new GridLayout(4, 1));
		
		// Layout for title and percentage for Profit and loss of Gross Amount + Progress Bar

		// Gross  Amount
		addPannelSettings(l_strProgressBartitlePanel, m_objMainFrameClass.getStringToCorrespondingKey("GrossAmount"));
		JProgressBar l_objJProgressBar = new JProgressBar(0, 100);
		// The last argument selects which figure the bar shows. Each call appends exactly one bar
		// to the centre column and one value label to the right column.
		addProgressBar(l_objJProgressBar, m_objProgressBarPanel, m_objprofitAndLossPanel, m_objStatisticsData, m_nInitialCapital, 0);
		
		// Profit and Loss Amount
		addPannelSettings(l_strProgressBartitlePanel, m_objMainFrameClass.getStringToCorrespondingKey("Totalprofitandlossmodeling"));
		l_objJProgressBar = new JProgressBar(0, 100);
		addProgressBar(l_objJProgressBar, m_objProgressBarPanel, m_objprofitAndLossPanel, m_objStatisticsData, m_nInitialCapital, 1);
		
		// Largest Loser % of Gross Loss
		addPannelSettings(l_strProgressBartitlePanel, m_objMainFrameClass.getStringToCorrespondingKey("Largestloseras%ofgrossloss"));
		l_objJProgressBar = new JProgressBar(0, 100);
		addProgressBar(l_objJProgressBar, m_objProgressBarPanel, m_objprofitAndLossPanel, m_objStatisticsData, m_nInitialCapital, 2);

		// Largest Winner % of Gross Profit
		addPannelSettings(l_strProgressBartitlePanel, m_objMainFrameClass.getStringToCorrespondingKey("Largestwinneras%ofgrosswin"));
		l_objJProgressBar = new JProgressBar(0, 100);
		addProgressBar(l_objJProgressBar, m_objProgressBarPanel, m_objprofitAndLossPanel, m_objStatisticsData, m_nInitialCapital, 3);

				
		// Titles sit on the left, the bars stretch in the centre, and the value labels sit on the
		// right.
		l_strProgressBartitlePanelMain.add(l_strProgressBartitlePanel, BorderLayout.WEST);
		l_strProgressBartitlePanelMain.add(m_objProgressBarPanel, BorderLayout.CENTER);
		l_strProgressBartitlePanelMain.add(m_objprofitAndLossPanel, BorderLayout.EAST);
		
		m_objGraphicalPanel.add(m_objCommonFields);
		m_objGraphicalPanel.add(l_strProgressBartitlePanelMain);
		
		JPanel l_objCommonPanel = new JPanel();
		l_objCommonPanel.setLayout(new BoxLayout(l_objCommonPanel, BoxLayout.Y_AXIS));
		l_objCommonPanel.add(m_objStrategyPanel);
		l_objCommonPanel.add(m_objGraphicalPanel);
		l_objCommonPanel.add(l_objCommonSouthPanel);
		// The window stacks the tabs, then the headline block, then the button strip.
		add(l_objCommonPanel);
	}

	/**
	 * Configures one bar and appends it, with its value label, to the two grid panels. a_nIndex 0
	 * to 3 picks gross amount, profit/loss split, largest loser or largest winner, and any other
	 * index leaves value 0 and an empty label. The parameter named m_objProgressBarPanel shadows
	 * the field, so the panel passed in receives the bar.
	 */
	private void addProgressBar(JProgressBar a_objJProgressBar, JPanel m_objProgressBarPanel, JPanel a_objprofitAndLossPanel, Object[][] m_objStatisticsData, float a_nInitialCapital, int a_nIndex){
		JProgressBar l_objJProgressBar = a_objJProgressBar; 
		String l_strPercentage = "";
		// Raised bevel border in the panel background colour
		l_objJProgressBar.setBorderPainted(true);
		// Both bevel colours equal the default panel grey. This gives the bar a raised edge that
		// blends into the background.
		l_objJProgressBar.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED, new Color(238, 238, 238), new Color(238, 238, 238)));

		// If Condition for Gross Amount
		if(a_nIndex == 0){
			l_objJProgressBar.setForeground(m_objProgressBarCapitalForgroundColorColor);
				float  l_nPercentage = 0;
				// The expression reduces to net P&L / capital * 100 + 100, that is, ending equity
				// as a percent of starting capital. Capital 10000 with net 500 gives 105. With
				// zero capital the value stays 0.
				if(a_nInitialCapital != 0) l_nPercentage = (((Float.valueOf(String.valueOf(m_objStatisticsData[0][1])) + a_nInitialCapital) / a_nInitialCapital) - 1) * 100 + 100;
				// The value is round-tripped through the number format so the label and tooltip
				// show the same rounding as the table. The format parses its own text back.
				float l_nPercentageValue =  m_objNumbarFormat.parse(m_objNumbarFormat.format(l_nPercentage), new ParsePosition(0)).floatValue();
				// On a net loss the maroon fill goes to the equity percent over a red background.
				// Net -2000 on 10000 fills to 80.
				if(Float.valueOf(String.valueOf(m_objStatisticsData[0][1])) < 0){
					l_objJProgressBar.setBackground(m_objProgressBarLossBackgroundColor);
					l_strPercentage = l_nPercentageValue + "%";
					l_objJProgressBar.setValue((int) l_nPercentageValue);
					l_objJProgressBar.setToolTipText(l_nPercentageValue + "%");
				}
				else{
					l_objJProgressBar.setBackground(m_objProgressBarProfitBackgroundColor);
					l_strPercentage = l_nPercentageValue + "%";
					l_objJProgressBar.setToolTipText(l_nPercentageValue + "%");
					// On a gain, the maroon fill shows capital's share of ending equity and the
					// green background shows the gain. Here 10000 / 10500 * 100 gives a fill of
					// 95, while the label reads 105.0%.
					l_objJProgressBar.setValue((int) ((a_nInitialCapital / ( Float.valueOf(String.valueOf(m_objStatisticsData[0][1])) + a_nInitialCapital)) * 100));
				}
		}
		// If Condition for Profit And Loss Amount
		if(a_nIndex == 1){
			// Profit And Loss Amount
			float l_nTotalWins = Float.valueOf(String.valueOf(m_objStatisticsData[1][1]));
			// Row 1 total profit and row 2 total loss are both stored as non-negative amounts.
			// Their sum is the gross money won plus lost.
			float l_nTotalLosers =  Float.valueOf(String.valueOf(m_objStatisticsData[2][1]));
			float l_nTotal = l_nTotalWins + l_nTotalLosers;
			float l_nPercetnageProfit = 0, l_nPercetnageLoss = 0;
			
			// Computes the profit share of that gross amount, so 3000 profit and 1000 loss give 75
			// and a loss share of 25. Only the profit assignment is guarded, and the loss line
			// always runs.
			if(l_nTotal != 0) l_nPercetnageProfit = (l_nTotalWins / l_nTotal) * 100;
				l_nPercetnageLoss = 100 - l_nPercetnageProfit;
			float l_nPercetnageProfitValue = m_objNumbarFormat.parse(m_objNumbarFormat.format(l_nPercetnageProfit), new ParsePosition(0)).floatValue();
			float l_nPercetnageLossValue = m_objNumbarFormat.parse(m_objNumbarFormat.format(l_nPercetnageLoss), new ParsePosition(0)).floatValue();
			// Both zero means no closed trade made or lost money. The bar keeps value 0 under a
			// lowered bevel, with fixed 0.0% text for both sides.
			if(l_nTotalWins == 0 && l_nTotalLosers == 0){
				l_objJProgressBar.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				l_strPercentage = "" + "P:" + "" + "0.0%" + "" + " L:" + "" + "0.0%" + "";
				l_objJProgressBar.setToolTipText("" + "P:" + "0.0%" +" L:" + "0.0%" + "");
			}
			else{
					// Green fill over a red background, so the filled length is the profit share
					// and the rest is the loss share.
					l_objJProgressBar.setBackground(m_objProgressBarLossBackgroundColor);
					l_objJProgressBar.setForeground(m_objProgressBarProfitBackgroundColor);
					l_objJProgressBar.setValue((int) l_nPercetnageProfitValue);
					l_strPercentage = "" + "P:" + "" + l_nPercetnageProfitValue + "%" + "" + " L:" + "" + l_nPercetnageLossValue + "%" + "";
					l_objJProgressBar.setToolTipText("" + "P:" + "" + l_nPercetnageProfitValue + "%" + "" + " L:" + "" + l_nPercetnageLossValue + "%" + "");
			}
		}
		// If Condition for Largest Loser % of Gross Loss
		if(a_nIndex == 2){
			float l_nTotalLoserPercetntageWithValue = 0;
			
				l_objJProgressBar.setBackground(m_objProgressBarTotalLoserBackGroundColor);
				if(Float.valueOf(String.valueOf(m_objStatisticsData[2][1])) != 0) {
					// Largest single loss (row 14) over total loss (row 2): 400 over 1000 gives
					// 40%.
					float l_nTotalLoserPercetntage =  (Float.valueOf(String.valueOf(m_objStatisticsData[14][1])) /Float.valueOf(String.valueOf(m_objStatisticsData[2][1]))) * 100;
					l_objJProgressBar.setForeground(m_objProgressBarLossBackgroundColor);
					l_nTotalLoserPercetntageWithValue = m_objNumbarFormat.parse(m_objNumbarFormat.format(l_nTotalLoserPercetntage), new ParsePosition(0)).floatValue();
					l_strPercentage = l_nTotalLoserPercetntageWithValue + "%";
					l_objJProgressBar.setToolTipText(l_nTotalLoserPercetntageWithValue + "%");
				}
				else{
					l_strPercentage = "N/A";
					l_objJProgressBar.setToolTipText("N/A");
				}
				// The value stays 0 when total loss is zero, leaving an empty bar labelled N/A.
				l_objJProgressBar.setValue((int) l_nTotalLoserPercetntageWithValue);
		}
		// If Condition for Largest Winner % of Gross Profit
		if(a_nIndex == 3){
			float l_nTotalWinnersWithValue  = 0;
			
				l_objJProgressBar.setBackground(m_objProgressBarTotalWinBackGroundColor);
				if(Float.valueOf(String.valueOf(m_objStatisticsData[1][1])) != 0){
					// Largest single profit (row 13) over total profit (row 1): 1200 over 3000
					// gives 40%.
					float l_nTotalWinnerPercetntage = (Float.valueOf(String.valueOf(m_objStatisticsData[13][1])) / Float.valueOf(String.valueOf(m_objStatisticsData[1][1]))) * 100;
					l_objJProgressBar.setForeground(m_objProgressBarProfitBackgroundColor);
					l_nTotalWinnersWithValue = m_objNumbarFormat.parse(m_objNumbarFormat.format(l_nTotalWinnerPercetntage), new ParsePosition(0)).floatValue();
					l_strPercentage = l_nTotalWinnersWithValue + "%";
					l_objJProgressBar.setToolTipText(l_nTotalWinnersWithValue + "%");
				}
				else{
					l_strPercentage = "N/A";
					l_objJProgressBar.setToolTipText("N/A");
				}
				l_objJProgressBar.setValue((int) l_nTotalWinnersWithValue);
		}
		
		// The borders are reset on every call. The label goes into the right-hand column at the
		// same grid row as the bar just added.
		m_objProgressBarPanel.setBorder(new EmptyBorder(0, 5, 5, 5));
		a_objprofitAndLossPanel.setBorder(new EmptyBorder(0, 5, 5, 5));
		m_objProgressBarPanel.add(l_objJProgressBar);
		 m_objLabel = new JLabel(l_strPercentage);
		 m_objLabel.setFont(m_objFontForGraphicalPanel);
		 a_objprofitAndLossPanel.add(m_objLabel);
	}
	
	/**
	 * Appends one title label to the left column. The panel border is reset with the same insets
	 * on every call, so repeated calls are harmless.
	 */
	private void addPannelSettings(JPanel m_objJPanel, String a_strTitleName){
		m_objLabel = new JLabel(a_strTitleName);
		m_objLabel.setFont(m_objFont);
		m_objJPanel.setBorder(new EmptyBorder(0,2,5,2));
		m_objJPanel.add(m_objLabel);
		 
	}

	/**
	 * Generates Statistics List Of Trades for Detailed Report.
	 * @param a_objMainFrameClass  main chart frame
	 * @param m_objTradingStrategy equity curve holding the detailed report vector
	 * @return
	 */
	private Object[][] generateStatisticsData(TGraph a_objMainFrameClass, Indicator m_objTradingStrategy) {
		// Walks the order vector once, treating each consecutive pair of orders as a possible
		// trade, and keeps separate long and short accumulators. Afterwards it writes 24 rows of a
		// label plus all, long and short cells. The row positions are fixed, because other methods
		// read rows 0, 1, 2, 5, 13 and 14 by index.
		EquityCurve l_objTradingStrategy = (EquityCurve) m_objTradingStrategy;
		Vector<OrdersList> l_objDetailedReportVector = l_objTradingStrategy.getDetailedReportVector();
		// There are exactly 24 rows of 4 columns, and each block below writes the next l_nIndex.
		Object l_arrTradingStrategyData[][] = new Object[24][4];
		int l_nIndex = 0;

		String l_strMaximumWinningPositionStartTime = "";
		String l_strMaximumWinningPositionEndTime = "";
		float l_fLongTotalProfitedTrades = 0;
		float l_fShortTotalProfitedTrades = 0;
		int l_nLongTotalWinTrades = 0;
		int l_nShortTotalWinTrades = 0;
		float l_nLongTotalLoss = 0;
		float l_nShortTotalLoss = 0;
		int l_nLongTotalLoseTrades = 0;
		int l_nShortTotalLoseTrades = 0;
		float l_nTotalBrokerageFeeForLong = 0;
		float l_nTotalBrokerageFeeForShort = 0;
		float l_nLargestWinningPositionTrade = Float.MIN_VALUE;
		float l_nShortLargestWinningPositionTrade = Float.MIN_VALUE;
		float l_nLargestLossingPositionTrade = Float.MIN_VALUE;
		float l_nShortLargestLossingPositionTrade = Float.MIN_VALUE;
		int l_nLongAverageTimeInMarket = 0;
		int l_nShortAverageTimeInMarket = 0;
		int l_nLongWinTradeTimeInMarket = 0;
		int l_nShortWinTradeTimeInMarket = 0;
		int l_nLongLossTradeTimeInMarket = 0;
		int l_nShortLossTradeTimeInMarket = 0;
		int l_nLongTotalEvenTrades = 0;
		int l_nShortTotalEvenTrades = 0;
		int l_nLongTotalEvenTradesAverageTime = 0;
		int l_nShortTotalEvenTradesAverageTime = 0;
		float l_nLongToatlBrokerageFee = 0;
		float l_nShortToatlBrokerageFee = 0;

		int l_nLongConsecutiveLozsingTrade = 0;
		int l_nShortConsecutiveLozsingTrade = 0;
		int l_nLongConsecutiveWinTrade = 0;
		int l_nShortConsecutiveWinTrade = 0;

		int l_nLargestLosewerCount = 0;
		int l_nLargestWinerCount = 0;
		int l_nShoreLargestLosewerCount = 0;
		int l_nShoreLargestWinerCount = 0;
		int l_nCurrentLong = 0;
		int l_nCurrentShort = 0;

		// Consecutive win / loss streaks over long and short trades together
		int l_nCurrentWinCount = 0;
		int l_nCurrentLoseCount = 0;
		int l_nMaxConsecutiveWinCount = 0;
		int l_nMaxConsecutiveLoseCount = 0;

		// Net P&L of every long and every short trade, kept so the standard deviations can be
		// computed after the loop.
		Vector<Float> l_nPositionSizeWiseStdDeviationForLong = new Vector<Float>();
		Vector<Float> l_nPositionSizeWiseStdDeviationForShort = new Vector<Float>();
		// Stops one short of the end because each step reads the next order. With fewer than two
		// orders nothing is counted, and a trailing entry with no exit never becomes a trade here.
		for (int l_nCount = 0; l_nCount < (l_objDetailedReportVector.size() - 1); l_nCount++) {

			String l_strBuyOrSell = l_objDetailedReportVector.get(l_nCount).m_strBuyOrSell;
			String l_strBuyOrSellForNext = l_objDetailedReportVector.get(l_nCount + 1).m_strBuyOrSell;
			float l_nPrice = l_objDetailedReportVector.get(l_nCount).m_nPrice;
			float l_nPriceForNext = l_objDetailedReportVector.get(l_nCount + 1).m_nPrice;
			int l_nTimeLineForCurrent = l_objDetailedReportVector.get(l_nCount).m_nIndex;
			int l_nTimeLineForNext = l_objDetailedReportVector.get(l_nCount + 1).m_nIndex;
			// Quantity and brokerage come from the actual fields, not from the displayed quantity
			// and fee shown in the orders list.
			int a_nQty = l_objDetailedReportVector.get(l_nCount).m_nActualQty;

			float l_nOrderWiseBrokerage = l_objDetailedReportVector.get(l_nCount).m_nActualBrokerageFee;
			float l_nBrokerageFee = l_nOrderWiseBrokerage;

			// Orders with zero quantity are skipped entirely, so no counter, total or streak
			// changes for that pair.
			if (a_nQty != 0) {

				// A long closes when a Buy is followed by a Sell, or by a Short that reverses the
				// position.
				if ((l_strBuyOrSell.equalsIgnoreCase("Buy") && l_strBuyOrSellForNext.equalsIgnoreCase("Sell"))
						|| (l_strBuyOrSell.equalsIgnoreCase("Buy") && l_strBuyOrSellForNext.equalsIgnoreCase("Short"))) {
					// Net P&L charges the entry order's brokerage twice, once for entry and once
					// for exit. Buying at 100, selling at 110, quantity 10, fee 5 gives 100 - 10 =
					// 90.
					float l_fTotalPAndL = ((l_nPriceForNext - l_nPrice) * a_nQty) - (2 * l_nBrokerageFee);
					l_nPositionSizeWiseStdDeviationForLong.add(l_fTotalPAndL);
					
					 // A long trade breaks any running short streak, so the short-side consecutive
					 // counters restart from zero.
					 l_nShortConsecutiveWinTrade = 0;
					 l_nShortConsecutiveLozsingTrade = 0;

					if (l_fTotalPAndL > 0) {
						 l_fLongTotalProfitedTrades = l_fLongTotalProfitedTrades + l_fTotalPAndL;
						 l_nLongTotalWinTrades++;
						// Maximum Winning Position
						if (l_nLargestWinningPositionTrade < l_fTotalPAndL)
						{
							l_nLargestWinningPositionTrade = l_fTotalPAndL;
						}
						// Time in market is the difference of bar indices between the entry and
						// exit orders.
						l_nLongWinTradeTimeInMarket = l_nLongWinTradeTimeInMarket + (l_nTimeLineForNext - l_nTimeLineForCurrent);

						// The overall win streak counts across both sides, while the long counter
						// only grows over back-to-back long trades.
						l_nCurrentWinCount++;
						l_nLongConsecutiveWinTrade = l_nLongConsecutiveWinTrade + 1;
						
						 l_nCurrentLoseCount = 0;
						l_nLongConsecutiveLozsingTrade = 0;
					} else if (l_fTotalPAndL < 0) {
						 l_nLongTotalLoss = l_nLongTotalLoss + Math.abs(l_fTotalPAndL);
						 l_nLongTotalLoseTrades++;

						// Largest Losing Position
						if (l_nLargestLossingPositionTrade < Math.abs(l_fTotalPAndL)) {
							l_nLargestLossingPositionTrade = Math.abs(l_fTotalPAndL);
						}
						 l_nLongLossTradeTimeInMarket = l_nLongLossTradeTimeInMarket + (l_nTimeLineForNext - l_nTimeLineForCurrent);

						 l_nCurrentLoseCount++;
						 l_nLongConsecutiveLozsingTrade = l_nLongConsecutiveLozsingTrade + 1;
						 l_nCurrentWinCount = 0;
						 l_nLongConsecutiveWinTrade = 0;

					} else {
						 // A P&L of exactly zero counts as an even trade. It breaks both the win
						 // and the loss streaks on this side and overall.
						 l_nLongTotalEvenTrades++;
						 l_nLongTotalEvenTradesAverageTime = l_nLongTotalEvenTradesAverageTime
								+ (l_nTimeLineForNext - l_nTimeLineForCurrent);
						 l_nCurrentLoseCount = 0;
						 l_nCurrentWinCount = 0;
						 l_nLongConsecutiveWinTrade = 0;
						 l_nLongConsecutiveLozsingTrade = 0;
					}
					
					 // The brokerage total also charges the entry fee twice per trade, matching
					 // the P&L formula above.
					 l_nLongToatlBrokerageFee = l_nLongToatlBrokerageFee + (2 * l_nOrderWiseBrokerage);
					 l_nLongAverageTimeInMarket = l_nLongAverageTimeInMarket + (l_nTimeLineForNext - l_nTimeLineForCurrent);

					// Longest long streaks are checked after every long trade, so a streak still
					// running at the end of the data is counted.
					if (l_nLongConsecutiveLozsingTrade > l_nLargestLosewerCount) {
						l_nLargestLosewerCount = l_nLongConsecutiveLozsingTrade;
					}

					if (l_nLongConsecutiveWinTrade > l_nLargestWinerCount) {
						l_nLargestWinerCount = l_nLongConsecutiveWinTrade;
					}
				}
				// A short closes on ExitShort or on a Buy that reverses it. P&L is entry minus
				// exit times quantity, less twice the fee, so shorting at 50 and covering at 45
				// with quantity 20 and fee 3 gives 100 - 6 = 94.
				if ((l_strBuyOrSell.equalsIgnoreCase("Short") && l_strBuyOrSellForNext.equalsIgnoreCase("ExitShort"))
						|| (l_strBuyOrSell.equalsIgnoreCase("Short") && l_strBuyOrSellForNext.equalsIgnoreCase("Buy"))) {
					float l_fTotalPAndL = ((l_nPrice - l_nPriceForNext) * a_nQty) - (2 * l_nBrokerageFee);
					l_nPositionSizeWiseStdDeviationForShort.add(l_fTotalPAndL);
					
					 // A short trade breaks any running long streak, mirroring the reset in the
					 // long branch.
					 l_nLongConsecutiveWinTrade = 0;
					 l_nLongConsecutiveLozsingTrade = 0;
					if (l_fTotalPAndL > 0) {
						 l_fShortTotalProfitedTrades = l_fShortTotalProfitedTrades + l_fTotalPAndL;
						 l_nShortTotalWinTrades++;
						 
						if (l_nShortLargestWinningPositionTrade < l_fTotalPAndL) {
							l_nShortLargestWinningPositionTrade = l_fTotalPAndL;
						}
						 l_nShortWinTradeTimeInMarket = l_nShortWinTradeTimeInMarket + (l_nTimeLineForNext - l_nTimeLineForCurrent);

						l_nCurrentWinCount++;
						 l_nShortConsecutiveWinTrade = l_nShortConsecutiveWinTrade + 1;
						
						 l_nCurrentLoseCount = 0;
						 l_nShortConsecutiveLozsingTrade = 0;
					} else if (l_fTotalPAndL < 0) {

						 l_nShortTotalLoss = l_nShortTotalLoss + Math.abs(l_fTotalPAndL);
						 l_nShortTotalLoseTrades++;

						if (l_nShortLargestLossingPositionTrade < Math.abs(l_fTotalPAndL)) {
							l_nShortLargestLossingPositionTrade = Math.abs(l_fTotalPAndL);
						}
						 l_nShortLossTradeTimeInMarket = l_nShortLossTradeTimeInMarket + (l_nTimeLineForNext - l_nTimeLineForCurrent);

						l_nCurrentLoseCount++;
						 l_nShortConsecutiveLozsingTrade = l_nShortConsecutiveLozsingTrade + 1;
						 l_nCurrentWinCount = 0;
						 l_nShortConsecutiveWinTrade = 0;
					} else {

						 l_nShortTotalEvenTrades++;
						 l_nShortTotalEvenTradesAverageTime = l_nShortTotalEvenTradesAverageTime
								+ (l_nTimeLineForNext - l_nTimeLineForCurrent);

						 l_nShortConsecutiveLozsingTrade = 0;
						 l_nShortConsecutiveWinTrade = 0;
						 l_nCurrentWinCount = 0;
						 l_nCurrentLoseCount = 0;
					}
					
					 l_nShortToatlBrokerageFee = l_nShortToatlBrokerageFee + (2 * l_nOrderWiseBrokerage);
					 l_nShortAverageTimeInMarket = l_nShortAverageTimeInMarket + (l_nTimeLineForNext - l_nTimeLineForCurrent);
					
					if (l_nShortConsecutiveLozsingTrade > l_nShoreLargestLosewerCount) {
						l_nShoreLargestLosewerCount = l_nShortConsecutiveLozsingTrade;
					}
					if (l_nShortConsecutiveWinTrade > l_nShoreLargestWinerCount) {
						l_nShoreLargestWinerCount = l_nShortConsecutiveWinTrade;
					}

				}
				// A closing order belongs to the current trade, so skip it
				if ((l_objDetailedReportVector.get(l_nCount).m_strBuyOrSell.equalsIgnoreCase("Buy") && l_objDetailedReportVector.get(l_nCount + 1).m_strBuyOrSell.equalsIgnoreCase("Sell"))
						|| (l_objDetailedReportVector.get(l_nCount).m_strBuyOrSell.equalsIgnoreCase("Short") && l_objDetailedReportVector.get(l_nCount + 1).m_strBuyOrSell.equalsIgnoreCase("ExitShort"))) {
					// Skipping happens only after a pure exit, so a reversal order (Buy then
					// Short, or Short then Buy) is visited again as the entry of the next trade.
					// Buy, Sell, Short, ExitShort processes pairs 0-1 and 2-3. Buy, Short, Buy
					// processes pairs 0-1 and 1-2.
					l_nCount++;
				}

				// The overall maxima are updated once per processed pair, after the side branch
				// above has moved the running counts.
				if (l_nCurrentLoseCount > l_nMaxConsecutiveLoseCount) {
					l_nMaxConsecutiveLoseCount = l_nCurrentLoseCount;
				}

				if (l_nCurrentWinCount > l_nMaxConsecutiveWinCount) {
					l_nMaxConsecutiveWinCount = l_nCurrentWinCount;
				}

			}

		} // For

		// Row 0 is net P&L, total profit minus total loss, for both sides combined and for each
		// side. Losses are accumulated as positive amounts, so subtraction gives the signed
		// result.
		l_arrTradingStrategyData[l_nIndex] = new Object[] { a_objMainFrameClass.getStringToCorrespondingKey("Profit&Loss(NetTotal)"), m_objNumbarFormat.format((l_fLongTotalProfitedTrades - l_nLongTotalLoss) + (l_fShortTotalProfitedTrades - l_nShortTotalLoss)), m_objNumbarFormat.format(l_fLongTotalProfitedTrades - l_nLongTotalLoss), m_objNumbarFormat.format(l_fShortTotalProfitedTrades - l_nShortTotalLoss) };
		
		l_nIndex++;
		
		l_arrTradingStrategyData[l_nIndex] = new Object[] { a_objMainFrameClass.getStringToCorrespondingKey("TotalProfit"), m_objNumbarFormat.format(l_fLongTotalProfitedTrades + l_fShortTotalProfitedTrades), m_objNumbarFormat.format(l_fLongTotalProfitedTrades), m_objNumbarFormat.format(l_fShortTotalProfitedTrades) };
		
		l_nIndex++;
		
		l_arrTradingStrategyData[l_nIndex] = new Object[] { a_objMainFrameClass.getStringToCorrespondingKey("TotalLoss"), m_objNumbarFormat.format(l_nLongTotalLoss + l_nShortTotalLoss), m_objNumbarFormat.format(l_nLongTotalLoss), m_objNumbarFormat.format(l_nShortTotalLoss) };
		
		l_nIndex++;
		
		// Row 3 is the profit factor, gross profit divided by gross loss, so 3000 / 1000 gives 3.
		// A column shows N/A when it recorded no loss.
		l_arrTradingStrategyData[l_nIndex][0] = a_objMainFrameClass.getStringToCorrespondingKey("ProfitFactor");

		if ((l_nLongTotalLoss + l_nShortTotalLoss) != 0) {
			l_arrTradingStrategyData[l_nIndex][1] = m_objNumbarFormat.format((l_fLongTotalProfitedTrades + l_fShortTotalProfitedTrades) / (l_nLongTotalLoss + l_nShortTotalLoss));
		} else {
			l_arrTradingStrategyData[l_nIndex][1] = "N/A";
		}

		if (l_nLongTotalLoss != 0) {
			l_arrTradingStrategyData[l_nIndex][2] = m_objNumbarFormat.format(l_fLongTotalProfitedTrades / l_nLongTotalLoss);
		} else {
			l_arrTradingStrategyData[l_nIndex][2] = "N/A";
		}

		if (l_nShortTotalLoss != 0) {
			l_arrTradingStrategyData[l_nIndex][3] = m_objNumbarFormat.format(l_fShortTotalProfitedTrades / l_nShortTotalLoss);
		} else {
			l_arrTradingStrategyData[l_nIndex][3] = "N/A";
		}

		l_nIndex++;

		l_arrTradingStrategyData[l_nIndex][0] = a_objMainFrameClass.getStringToCorrespondingKey("Numberoftrades");
		// Row 4 holds Integer counts rather than formatted strings. The copy and export paths call
		// toString on cells, so both types work.
		l_arrTradingStrategyData[l_nIndex][1] = l_nLongTotalWinTrades + l_nLongTotalLoseTrades + l_nShortTotalWinTrades + l_nShortTotalLoseTrades + l_nLongTotalEvenTrades + l_nShortTotalEvenTrades;
		l_arrTradingStrategyData[l_nIndex][2] = l_nLongTotalWinTrades + l_nLongTotalLoseTrades + l_nLongTotalEvenTrades;
		l_arrTradingStrategyData[l_nIndex][3] = l_nShortTotalWinTrades + l_nShortTotalLoseTrades + l_nShortTotalEvenTrades;

		l_nIndex++;
		l_arrTradingStrategyData[l_nIndex][0] = a_objMainFrameClass.getStringToCorrespondingKey("Percentageofwinningtrades");
		if ((l_nLongTotalWinTrades + l_nShortTotalWinTrades + l_nLongTotalLoseTrades + l_nShortTotalLoseTrades + l_nLongTotalEvenTrades + l_nShortTotalEvenTrades) != 0) {
			// Row 5 is wins as a percent of all trades, even trades included, so 6 wins out of 10
			// trades gives 60. This cell feeds the Percentage Profitable label.
			l_arrTradingStrategyData[l_nIndex][1] = m_objNumbarFormat.format(((l_nLongTotalWinTrades + l_nShortTotalWinTrades) * 100f) / (l_nLongTotalWinTrades + l_nShortTotalWinTrades + l_nLongTotalLoseTrades + l_nShortTotalLoseTrades + l_nLongTotalEvenTrades + l_nShortTotalEvenTrades));
		} else {
			l_arrTradingStrategyData[l_nIndex][1] = "N/A";
		}

		if ((l_nLongTotalWinTrades + l_nLongTotalLoseTrades + l_nLongTotalEvenTrades) != 0) {
			l_arrTradingStrategyData[l_nIndex][2] = m_objNumbarFormat.format((l_nLongTotalWinTrades * 100f) / (l_nLongTotalWinTrades + l_nLongTotalLoseTrades + l_nLongTotalEvenTrades));
		} else {
			l_arrTradingStrategyData[l_nIndex][2] = "N/A";
		}

		if ((l_nShortTotalWinTrades + l_nShortTotalLoseTrades + l_nShortTotalEvenTrades) != 0) {
			l_arrTradingStrategyData[l_nIndex][3] = m_objNumbarFormat.format((l_nShortTotalWinTrades * 100f) / (l_nShortTotalWinTrades + l_nShortTotalLoseTrades + l_nShortTotalEvenTrades));
		} else {
			l_arrTradingStrategyData[l_nIndex][3] = "N/A";
		}
		l_nIndex++;

		l_arrTradingStrategyData[l_nIndex][0] = a_objMainFrameClass.getStringToCorrespondingKey("Winningtrades");
		// Rows 6 to 8 are plain win, loss and even counts, and the all column is the sum of the
		// long and short counts.
		l_arrTradingStrategyData[l_nIndex][1] = l_nLongTotalWinTrades + l_nShortTotalWinTrades;
		l_arrTradingStrategyData[l_nIndex][2] = l_nLongTotalWinTrades;
		l_arrTradingStrategyData[l_nIndex][3] = l_nShortTotalWinTrades;

		l_nIndex++;
		l_arrTradingStrategyData[l_nIndex][0] = a_objMainFrameClass.getStringToCorrespondingKey("Losingtrades");
		l_arrTradingStrategyData[l_nIndex][1] = l_nLongTotalLoseTrades + l_nShortTotalLoseTrades;
		l_arrTradingStrategyData[l_nIndex][2] = l_nLongTotalLoseTrades;
		l_arrTradingStrategyData[l_nIndex][3] = l_nShortTotalLoseTrades;

		l_nIndex++;
		l_arrTradingStrategyData[l_nIndex][0] = a_objMainFrameClass.getStringToCorrespondingKey("Eventrades");
		l_arrTradingStrategyData[l_nIndex][1] = l_nLongTotalEvenTrades + l_nShortTotalEvenTrades;
		l_arrTradingStrategyData[l_nIndex][2] = l_nLongTotalEvenTrades;
		l_arrTradingStrategyData[l_nIndex][3] = l_nShortTotalEvenTrades;

		l_nIndex++;
		l_arrTradingStrategyData[l_nIndex][0] = a_objMainFrameClass.getStringToCorrespondingKey("Tradeexpectancy(Profit&loss/Nooftrades)");
		if ((l_nLongTotalWinTrades + l_nShortTotalWinTrades + l_nLongTotalLoseTrades + l_nShortTotalLoseTrades + l_nLongTotalEvenTrades + l_nShortTotalEvenTrades) != 0) {
			// Row 9 is expectancy, net P&L divided by trade count, so a net of 2000 over 10 trades
			// gives 200.
			l_arrTradingStrategyData[l_nIndex][1] = m_objNumbarFormat.format(((l_fLongTotalProfitedTrades - l_nLongTotalLoss) + (l_fShortTotalProfitedTrades - l_nShortTotalLoss)) / (l_nLongTotalWinTrades + l_nShortTotalWinTrades + l_nLongTotalLoseTrades + l_nShortTotalLoseTrades + l_nLongTotalEvenTrades + l_nShortTotalEvenTrades));
		} else {
			l_arrTradingStrategyData[l_nIndex][1] = "N/A";
		}
		if ((l_nLongTotalWinTrades + l_nLongTotalLoseTrades + l_nLongTotalEvenTrades) != 0) {
			l_arrTradingStrategyData[l_nIndex][2] = m_objNumbarFormat.format((l_fLongTotalProfitedTrades - l_nLongTotalLoss) / (l_nLongTotalWinTrades + l_nLongTotalLoseTrades + l_nLongTotalEvenTrades));
		} else {
			l_arrTradingStrategyData[l_nIndex][2] = "N/A";
		}
		if ((l_nShortTotalWinTrades + l_nShortTotalLoseTrades + l_nShortTotalEvenTrades) != 0) {
			l_arrTradingStrategyData[l_nIndex][3] = m_objNumbarFormat.format((l_fShortTotalProfitedTrades - l_nShortTotalLoss) / (l_nShortTotalWinTrades + l_nShortTotalLoseTrades + l_nShortTotalEvenTrades));
		} else {
			l_arrTradingStrategyData[l_nIndex][3] = "N/A";
		}

		l_nIndex++;
		l_arrTradingStrategyData[l_nIndex][0] = a_objMainFrameClass.getStringToCorrespondingKey("Averageprofitonwinningtrades");
		if ((l_nLongTotalWinTrades + l_nShortTotalWinTrades) != 0) {
			l_arrTradingStrategyData[l_nIndex][1] = m_objNumbarFormat.format((l_fLongTotalProfitedTrades + l_fShortTotalProfitedTrades) / (l_nLongTotalWinTrades + l_nShortTotalWinTrades));
		} else {
			l_arrTradingStrategyData[l_nIndex][1] = "N/A";
		}
		if (l_nLongTotalWinTrades != 0) {
			l_arrTradingStrategyData[l_nIndex][2] = m_objNumbarFormat.format(l_fLongTotalProfitedTrades / l_nLongTotalWinTrades);
		} else {
			l_arrTradingStrategyData[l_nIndex][2] = "N/A";
		}
		if (l_nShortTotalWinTrades != 0) {
			l_arrTradingStrategyData[l_nIndex][3] = m_objNumbarFormat.format(l_fShortTotalProfitedTrades / l_nShortTotalWinTrades);
		} else {
			l_arrTradingStrategyData[l_nIndex][3] = "N/A";
		}
		l_nIndex++;

		l_arrTradingStrategyData[l_nIndex][0] = a_objMainFrameClass.getStringToCorrespondingKey("Averagelossonlosingtrades");
		if ((l_nLongTotalLoseTrades + l_nShortTotalLoseTrades) != 0) {
			// Row 11 reports the average loss as a positive amount, because the loss totals are
			// sums of absolute values.
			l_arrTradingStrategyData[l_nIndex][1] = m_objNumbarFormat.format((l_nLongTotalLoss + l_nShortTotalLoss) / (l_nLongTotalLoseTrades + l_nShortTotalLoseTrades));
		} else {
			l_arrTradingStrategyData[l_nIndex][1] = "N/A";
		}
		if (l_nLongTotalLoseTrades != 0) {
			l_arrTradingStrategyData[l_nIndex][2] = m_objNumbarFormat.format(l_nLongTotalLoss / l_nLongTotalLoseTrades);
		} else {
			l_arrTradingStrategyData[l_nIndex][2] = "N/A";
		}
		if (l_nShortTotalLoseTrades != 0) {
			l_arrTradingStrategyData[l_nIndex][3] = m_objNumbarFormat.format(l_nShortTotalLoss / l_nShortTotalLoseTrades);
		} else {
			l_arrTradingStrategyData[l_nIndex][3] = "N/A";
		}

		l_nIndex++;
		l_arrTradingStrategyData[l_nIndex][0] = a_objMainFrameClass.getStringToCorrespondingKey("Standarddeviationonprofit&loss");

		Vector<Float> l_PositionSrdFromAll = new Vector<Float>();
		l_PositionSrdFromAll.addAll(l_nPositionSizeWiseStdDeviationForLong);
		l_PositionSrdFromAll.addAll(l_nPositionSizeWiseStdDeviationForShort);

		// Row 12 pools the long and short P&L values for the all-trades column. An empty list
		// gives N/A, which also keeps calculateStandardDeviation from dividing by zero.
		if (l_PositionSrdFromAll.isEmpty()) {
			l_arrTradingStrategyData[l_nIndex][1] = "N/A";
		} else {
			l_arrTradingStrategyData[l_nIndex][1] = m_objNumbarFormat.format(calculateStandardDeviation(l_PositionSrdFromAll));
		}

		if (l_nPositionSizeWiseStdDeviationForLong.isEmpty()) {
			l_arrTradingStrategyData[l_nIndex][2] = "N/A";
		} else {
			l_arrTradingStrategyData[l_nIndex][2] = m_objNumbarFormat.format(calculateStandardDeviation(l_nPositionSizeWiseStdDeviationForLong));
		}

		if (l_nPositionSizeWiseStdDeviationForShort.isEmpty()) {
			l_arrTradingStrategyData[l_nIndex][3] = "N/A";
		} else {
			l_arrTradingStrategyData[l_nIndex][3] = m_objNumbarFormat.format(calculateStandardDeviation(l_nPositionSizeWiseStdDeviationForShort));
		}
		l_nIndex++;

		l_arrTradingStrategyData[l_nIndex][0] = a_objMainFrameClass.getStringToCorrespondingKey("Highestprofit");
		// Row 13 is the highest profit and row 14 the highest loss, the latter as a positive
		// amount. The headline ratio and the progress bars read both rows, so they must keep these
		// positions.
		l_arrTradingStrategyData[l_nIndex][1] = m_objNumbarFormat.format(Math.max(l_nLargestWinningPositionTrade, l_nShortLargestWinningPositionTrade));
		l_arrTradingStrategyData[l_nIndex][2] = m_objNumbarFormat.format(l_nLargestWinningPositionTrade);
		l_arrTradingStrategyData[l_nIndex][3] = m_objNumbarFormat.format(l_nShortLargestWinningPositionTrade);

		l_nIndex++;
		l_arrTradingStrategyData[l_nIndex][0] = a_objMainFrameClass.getStringToCorrespondingKey("Highestloss");
		l_arrTradingStrategyData[l_nIndex][1] = m_objNumbarFormat.format(Math.max(l_nLargestLossingPositionTrade, l_nShortLargestLossingPositionTrade));
		l_arrTradingStrategyData[l_nIndex][2] = m_objNumbarFormat.format(l_nLargestLossingPositionTrade);
		l_arrTradingStrategyData[l_nIndex][3] = m_objNumbarFormat.format(l_nShortLargestLossingPositionTrade);

		l_nIndex++;
		l_arrTradingStrategyData[l_nIndex][0] = a_objMainFrameClass.getStringToCorrespondingKey("Averagetimeinthemarket(numberofbars)");
		if ((l_nLongTotalWinTrades + l_nShortTotalWinTrades + l_nLongTotalLoseTrades + l_nShortTotalLoseTrades + l_nLongTotalEvenTrades + l_nShortTotalEvenTrades) != 0) {
			// The 1f factor forces float division of integer bar counts. For example, 45 bars over
			// 10 trades gives 4.5 instead of 4.
			l_arrTradingStrategyData[l_nIndex][1] = m_objNumbarFormat.format(1f * (l_nLongAverageTimeInMarket + l_nShortAverageTimeInMarket) / (l_nLongTotalWinTrades + l_nShortTotalWinTrades + l_nLongTotalLoseTrades + l_nShortTotalLoseTrades + l_nLongTotalEvenTrades + l_nShortTotalEvenTrades));
		} else {
			l_arrTradingStrategyData[l_nIndex][1] = "N/A";
		}
		if ((l_nLongTotalWinTrades + l_nLongTotalLoseTrades + l_nLongTotalEvenTrades) != 0) {
			l_arrTradingStrategyData[l_nIndex][2] = m_objNumbarFormat.format(1f * l_nLongAverageTimeInMarket / (l_nLongTotalWinTrades + l_nLongTotalLoseTrades + l_nLongTotalEvenTrades));
		} else {
			l_arrTradingStrategyData[l_nIndex][2] = "N/A";
		}
		if ((l_nShortTotalWinTrades + l_nShortTotalLoseTrades + l_nShortTotalEvenTrades) != 0) {
			l_arrTradingStrategyData[l_nIndex][3] = m_objNumbarFormat.format(1f * l_nShortAverageTimeInMarket / (l_nShortTotalWinTrades + l_nShortTotalLoseTrades + l_nShortTotalEvenTrades));
		} else {
			l_arrTradingStrategyData[l_nIndex][3] = "N/A";
		}

		l_nIndex++;
		l_arrTradingStrategyData[l_nIndex][0] = a_objMainFrameClass.getStringToCorrespondingKey("Averagetimeonwinningtrades");
		if ((l_nLongTotalWinTrades + l_nShortTotalWinTrades) != 0) {
			l_arrTradingStrategyData[l_nIndex][1] = m_objNumbarFormat.format(1f * (l_nLongWinTradeTimeInMarket + l_nShortWinTradeTimeInMarket) / (l_nLongTotalWinTrades + l_nShortTotalWinTrades));
		} else {
			l_arrTradingStrategyData[l_nIndex][1] = "N/A";
		}
		if (l_nLongTotalWinTrades != 0) {
			l_arrTradingStrategyData[l_nIndex][2] = m_objNumbarFormat.format(1f * l_nLongWinTradeTimeInMarket / l_nLongTotalWinTrades);
		} else {
			l_arrTradingStrategyData[l_nIndex][2] = "N/A";
		}
		if (l_nShortTotalWinTrades != 0) {
			l_arrTradingStrategyData[l_nIndex][3] = m_objNumbarFormat.format(1f * l_nShortWinTradeTimeInMarket / l_nShortTotalWinTrades);
		} else {
			l_arrTradingStrategyData[l_nIndex][3] = "N/A";
		}

		l_nIndex++;
		l_arrTradingStrategyData[l_nIndex][0] = a_objMainFrameClass.getStringToCorrespondingKey("Averagetimeonlosingtrades");
		if ((l_nLongTotalLoseTrades + l_nShortTotalLoseTrades) != 0) {
			l_arrTradingStrategyData[l_nIndex][1] = m_objNumbarFormat.format(1f * (l_nLongLossTradeTimeInMarket + l_nShortLossTradeTimeInMarket) / (l_nLongTotalLoseTrades + l_nShortTotalLoseTrades));
		} else {
			l_arrTradingStrategyData[l_nIndex][1] = "N/A";
		}
		if (l_nLongTotalLoseTrades != 0) {
			l_arrTradingStrategyData[l_nIndex][2] = m_objNumbarFormat.format((1f * l_nLongLossTradeTimeInMarket) / l_nLongTotalLoseTrades);
		} else {
			l_arrTradingStrategyData[l_nIndex][2] = "N/A";
		}
		if (l_nShortTotalLoseTrades != 0) {
			l_arrTradingStrategyData[l_nIndex][3] = m_objNumbarFormat.format((1f * l_nShortLossTradeTimeInMarket) / l_nShortTotalLoseTrades);
		} else {
			l_arrTradingStrategyData[17][3] = "N/A";
		}

		l_nIndex++;
		l_arrTradingStrategyData[l_nIndex][0] = a_objMainFrameClass.getStringToCorrespondingKey("Averagetimeoneventrades");
		if ((l_nLongTotalEvenTrades + l_nShortTotalEvenTrades) != 0) {
			l_arrTradingStrategyData[l_nIndex][1] = m_objNumbarFormat.format(1f * (l_nLongTotalEvenTradesAverageTime + l_nShortTotalEvenTradesAverageTime) / (l_nLongTotalEvenTrades + l_nShortTotalEvenTrades));
		} else {
			l_arrTradingStrategyData[l_nIndex][1] = "N/A";
		}
		if (l_nLongTotalEvenTrades != 0) {
			l_arrTradingStrategyData[l_nIndex][2] = m_objNumbarFormat.format((1f * l_nLongTotalEvenTradesAverageTime) / l_nLongTotalEvenTrades);
		} else {
			l_arrTradingStrategyData[l_nIndex][2] = "N/A";
		}
		if (l_nShortTotalEvenTrades != 0) {
			l_arrTradingStrategyData[l_nIndex][3] = m_objNumbarFormat.format((1f * l_nShortTotalEvenTradesAverageTime) / l_nShortTotalEvenTrades);
		} else {
			l_arrTradingStrategyData[l_nIndex][3] = "N/A";
		}

		l_nIndex++;
		l_arrTradingStrategyData[l_nIndex][0] = a_objMainFrameClass.getStringToCorrespondingKey("Percentageoftimeinthemarket");
		if (m_nSize != 0) {
			// Row 19 divides the bars held by the chart size m_nSize, so 50 bars over 200 points
			// gives 25%.
			l_arrTradingStrategyData[l_nIndex][1] = m_objNumbarFormat.format((l_nLongAverageTimeInMarket + l_nShortAverageTimeInMarket) * 100f / m_nSize);
			l_arrTradingStrategyData[l_nIndex][2] = m_objNumbarFormat.format(l_nLongAverageTimeInMarket * 100f / m_nSize);
			l_arrTradingStrategyData[l_nIndex][3] = m_objNumbarFormat.format(l_nShortAverageTimeInMarket * 100f / m_nSize);
		} else {
			l_arrTradingStrategyData[l_nIndex][1] = "N/A";
			l_arrTradingStrategyData[l_nIndex][2] = "N/A";
			l_arrTradingStrategyData[l_nIndex][3] = "N/A";
		}

		l_nIndex++;
		l_arrTradingStrategyData[l_nIndex][0] = a_objMainFrameClass.getStringToCorrespondingKey("Totalbrokeragefee");
		// Row 20 sums the doubled entry fees collected in the loop.
		l_arrTradingStrategyData[l_nIndex][1] = m_objNumbarFormat.format(l_nLongToatlBrokerageFee + l_nShortToatlBrokerageFee);
		l_arrTradingStrategyData[l_nIndex][2] = m_objNumbarFormat.format(l_nLongToatlBrokerageFee);
		l_arrTradingStrategyData[l_nIndex][3] = m_objNumbarFormat.format(l_nShortToatlBrokerageFee);

		l_nIndex++;
		l_arrTradingStrategyData[l_nIndex][0] = a_objMainFrameClass.getStringToCorrespondingKey("Highestnumberofconsecutivewinningtrades");
		// In rows 21 and 22, column 1 comes from the cross-side streak counters and columns 2 and
		// 3 from the per-side ones. Alternating long and short wins therefore raise the all column
		// above either side.
		l_arrTradingStrategyData[l_nIndex][1] = l_nMaxConsecutiveWinCount;
		l_arrTradingStrategyData[l_nIndex][2] = l_nLargestWinerCount;
		l_arrTradingStrategyData[l_nIndex][3] = l_nShoreLargestWinerCount;
		l_nIndex++;
		l_arrTradingStrategyData[l_nIndex][0] = a_objMainFrameClass.getStringToCorrespondingKey("Highestnumberofconsecutivelosingtrades");
		l_arrTradingStrategyData[l_nIndex][1] = l_nMaxConsecutiveLoseCount;
		l_arrTradingStrategyData[l_nIndex][2] = l_nLargestLosewerCount;
		l_arrTradingStrategyData[l_nIndex][3] = l_nShoreLargestLosewerCount;

		l_nIndex++;
		l_arrTradingStrategyData[l_nIndex][0] = a_objMainFrameClass.getStringToCorrespondingKey("Returnoninitialcapital(profit&loss/InitialCapital)");
		if (l_objTradingStrategy.getInitialCapital() != 0) {
			// Row 23 is net P&L as a percent of initial capital, so 500 on 10000 gives 5. Zero
			// capital gives N/A in all three columns.
			l_arrTradingStrategyData[l_nIndex][1] = m_objNumbarFormat.format(((l_fLongTotalProfitedTrades - l_nLongTotalLoss) + (l_fShortTotalProfitedTrades - l_nShortTotalLoss)) * 100f / l_objTradingStrategy.getInitialCapital());
			l_arrTradingStrategyData[l_nIndex][2] = m_objNumbarFormat.format((l_fLongTotalProfitedTrades - l_nLongTotalLoss) * 100f / l_objTradingStrategy.getInitialCapital());
			l_arrTradingStrategyData[l_nIndex][3] = m_objNumbarFormat.format((l_fShortTotalProfitedTrades - l_nShortTotalLoss) * 100f / l_objTradingStrategy.getInitialCapital());
		} else {
			l_arrTradingStrategyData[l_nIndex][1] = "N/A";
			l_arrTradingStrategyData[l_nIndex][2] = "N/A";
			l_arrTradingStrategyData[l_nIndex][3] = "N/A";
		}

		return l_arrTradingStrategyData;
	}

	/**
	 * Computes a population standard deviation: the squared deviations are averaged over n, not n
	 * - 1. For 90 and -30 the mean is 30, the variance 3600 and the result 60. Callers only pass
	 * non-empty lists, because an empty one would divide 0 by 0.
	 */
	private float calculateStandardDeviation(Vector<Float> as) {
		float sum = 0.0f;
		final int arraySize = as.size();

		for (int i = 0; i < arraySize; i++) {
			sum += as.elementAt(i);
		}

		final float mean = sum / arraySize;

		float variance = 0.0f;

		for (int i = 0; i < arraySize; i++) {
			// Math.pow works in double, and each term is narrowed back to float as it is added.
			variance += Math.pow((as.elementAt(i) - mean), 2);
		}

		variance /= arraySize;

		return (float) Math.sqrt(variance);
	}

	/**
	 * Generates Order List that are displayed on the table of the detailed
	 * report.
	 * @param a_objMainFrameClass  main chart frame
	 * @param m_objTradingStrategy equity curve holding the detailed report vector
	 * @return
	 */
	private Object[][] generateOrderListData(TGraph a_objMainFrameClass, Indicator m_objTradingStrategy) {

		// Builds one row per order, in vector order: date text, side, formatted price, quantity,
		// current value and brokerage. The quantity cell keeps its raw numeric type. An empty
		// vector yields a table with no rows.
		EquityCurve l_objTradingStrategy = (EquityCurve) m_objTradingStrategy;
		Vector<OrdersList> l_objDetailedReportVector = l_objTradingStrategy.getDetailedReportVector();
		Object l_arrTradingStrategyData[][] = new Object[l_objDetailedReportVector.size()][6];
		for (int l_nCurrent = 0; l_nCurrent < l_objDetailedReportVector.size(); l_nCurrent++) {
			l_arrTradingStrategyData[l_nCurrent][0] = l_objDetailedReportVector.get(l_nCurrent).m_strDateTime;
			l_arrTradingStrategyData[l_nCurrent][1] = l_objDetailedReportVector.get(l_nCurrent).m_strBuyOrSell;
			l_arrTradingStrategyData[l_nCurrent][2] = m_objNumbarFormat.format(l_objDetailedReportVector.get(l_nCurrent).m_nPrice);
			// This table shows the displayed quantity and fee fields. The statistics and trades
			// tables compute with the actual quantity and actual fee instead.
			l_arrTradingStrategyData[l_nCurrent][3] = l_objDetailedReportVector.get(l_nCurrent).m_nQty;
			l_arrTradingStrategyData[l_nCurrent][4] = m_objNumbarFormat.format(l_objDetailedReportVector.get(l_nCurrent).m_nCurrentValue);
			l_arrTradingStrategyData[l_nCurrent][5] = m_objNumbarFormat.format(l_objDetailedReportVector.get(l_nCurrent).m_nBrokerageFee);
		}
		return l_arrTradingStrategyData;
	}

	/**
	 * Generates Trades List that are displayed on the table of the detailed
	 * report.
	 * @param a_objMainFrameClass  main chart frame, holds the chart data
	 * @param m_objTradingStrategy equity curve holding the detailed report vector
	 * @return
	 */
	private Object[][] generateTradersListData(TGraph a_objMainFrameClass, Indicator m_objTradingStrategy) {
		// Vector.clone copies the tick list, so the final-tick reads below use the data as it
		// stood when this method started.
		Vector<Tick> m_objData = (Vector<Tick>) a_objMainFrameClass.m_objData.clone();
		EquityCurve l_objTradingStrategy = (EquityCurve) m_objTradingStrategy;
		Vector<OrdersList> l_objDetailedReportVector = l_objTradingStrategy.getDetailedReportVector();
		// The first pass sizes the array with one row per pair visited, plus one spare row for a
		// possible open final trade. Starting at 1 provides the spare, which is removed when the
		// last pair handled is a pure close ending on the final order. Buy, Sell, Short, ExitShort
		// gives 2 rows, and Buy, Sell, Buy also gives 2, the second for the open Buy.
		int l_nTotalTrades = 1;
		int l_nSizeOfOrdersList = l_objDetailedReportVector.size() - 1;
		for (int l_nCurrent = 0; l_nCurrent < l_nSizeOfOrdersList; l_nCurrent++) {
			l_nTotalTrades++;
			if (((l_objDetailedReportVector.get(l_nCurrent).m_strBuyOrSell.equalsIgnoreCase("Buy") && l_objDetailedReportVector.get(l_nCurrent + 1).m_strBuyOrSell.equalsIgnoreCase("Sell")) || (l_objDetailedReportVector.get(l_nCurrent).m_strBuyOrSell.equalsIgnoreCase("Short") && l_objDetailedReportVector.get(l_nCurrent + 1).m_strBuyOrSell.equalsIgnoreCase("ExitShort"))))

			{
				// l_nCurrent equal to size - 2 means this pair ends on the final order, so no open
				// trade can follow it.
				if (l_nCurrent == (l_nSizeOfOrdersList - 1)) {
					l_nTotalTrades--;
				}
				// Mirrors the skip in the filling loop below, so both passes visit the same pairs
				// and the counts agree.
				l_nCurrent++;
			}
		}
		Object l_arrTrades[][] = new Object[l_nTotalTrades][6];

		int l_nCount = 0;

		// With no orders the sized array still has its one spare row, which stays all null.
		if (l_objDetailedReportVector.size() > 0) {

			for (int i = 0; i < l_objDetailedReportVector.size() - 1; i++) {
				// The flag is cleared on every pass and set only by the open-trade block after the
				// loop.
				m_bLastTradeOpen = false;
				l_arrTrades[l_nCount][0] = l_objDetailedReportVector.get(i).m_strDateTime;
				l_arrTrades[l_nCount][1] = l_objDetailedReportVector.get(i + 1).m_strDateTime;
				float l_nOrderWiseBrokerage = l_objDetailedReportVector.get(i).m_nActualBrokerageFee;

				// A Buy followed by Sell or Short is reported as Long. Every other pair is
				// reported as Short and valued as entry minus exit.
				if ((l_objDetailedReportVector.get(i).m_strBuyOrSell.equalsIgnoreCase("Buy") && l_objDetailedReportVector.get(i + 1).m_strBuyOrSell.equalsIgnoreCase("Sell")) || (l_objDetailedReportVector.get(i).m_strBuyOrSell.equalsIgnoreCase("Buy") && l_objDetailedReportVector.get(i + 1).m_strBuyOrSell.equalsIgnoreCase("Short"))) {
					l_arrTrades[l_nCount][2] = "Long";
					// Absolute performance is (exit - entry) * actual quantity - 2 * entry fee,
					// the same formula the statistics loop uses.
					l_arrTrades[l_nCount][4] = m_objNumbarFormat.format((l_objDetailedReportVector.get(i + 1).m_nPrice * l_objDetailedReportVector.get(i).m_nActualQty) - (l_objDetailedReportVector.get(i).m_nPrice * l_objDetailedReportVector.get(i).m_nActualQty) - (2.0f * l_nOrderWiseBrokerage));

				} else {
					l_arrTrades[l_nCount][2] = "Short";
					l_arrTrades[l_nCount][4] = m_objNumbarFormat.format(-(l_objDetailedReportVector.get(i + 1).m_nPrice * l_objDetailedReportVector.get(i).m_nActualQty) + (l_objDetailedReportVector.get(i).m_nPrice * l_objDetailedReportVector.get(i).m_nActualQty) - (2.0f * l_nOrderWiseBrokerage));
				}
				// The number of bars is the index difference between the two orders of the pair.
				l_arrTrades[l_nCount][3] = (l_objDetailedReportVector.get(i + 1).m_nIndex - l_objDetailedReportVector.get(i).m_nIndex);

				// Reversal pairs show twice the entry fee in the brokerage column. Pure closes add
				// the entry order's fee to the exit order's own fee.
				if ((l_objDetailedReportVector.get(i).m_strBuyOrSell.equalsIgnoreCase("Buy") && l_objDetailedReportVector.get(i + 1).m_strBuyOrSell.equalsIgnoreCase("Short")) || (l_objDetailedReportVector.get(i).m_strBuyOrSell.equalsIgnoreCase("Short") && l_objDetailedReportVector.get(i + 1).m_strBuyOrSell.equalsIgnoreCase("Buy"))) {
					l_arrTrades[l_nCount][5] = m_objNumbarFormat.format((2.0f * l_nOrderWiseBrokerage));
				} else {
					l_arrTrades[l_nCount][5] = m_objNumbarFormat.format(l_nOrderWiseBrokerage + l_objDetailedReportVector.get(i + 1).m_nActualBrokerageFee);
				}

				if ((l_objDetailedReportVector.get(i).m_strBuyOrSell.equalsIgnoreCase("Buy") && l_objDetailedReportVector.get(i + 1).m_strBuyOrSell.equalsIgnoreCase("Sell")) || (l_objDetailedReportVector.get(i).m_strBuyOrSell.equalsIgnoreCase("Short") && l_objDetailedReportVector.get(i + 1).m_strBuyOrSell.equalsIgnoreCase("ExitShort"))) {
					// Skipping the exit order keeps this loop in step with the counting pass, so
					// l_nCount stays within the sized array.
					i++;
				}

				l_nCount++;

			}

			// A final Buy or Short with no later order is an open trade. It is valued at the
			// chart's second-to-last tick.
			if (l_objDetailedReportVector.get(l_nSizeOfOrdersList).m_strBuyOrSell.equalsIgnoreCase("Buy") || l_objDetailedReportVector.get(l_nSizeOfOrdersList).m_strBuyOrSell.equalsIgnoreCase("Short")) {
				m_bLastTradeOpen = true;
				l_arrTrades[l_nCount][0] = l_objDetailedReportVector.get(l_nSizeOfOrdersList).m_strDateTime;
				// The exit date is that tick's time, passed through the main frame's offset and
				// formatting helpers.
				l_arrTrades[l_nCount][1] = a_objMainFrameClass.timeInMills(a_objMainFrameClass.getTimeModifiedWithOffset(m_objData.get(m_objData.size() - 2).m_nDateTime), true, (short) 0, 0, (short) 0);
				if (l_objDetailedReportVector.get(l_nSizeOfOrdersList).m_strBuyOrSell.equalsIgnoreCase("Buy")) {
					l_arrTrades[l_nCount][2] = "Long";
				} else if (l_objDetailedReportVector.get(l_nSizeOfOrdersList).m_strBuyOrSell.equalsIgnoreCase("Short")) {
					l_arrTrades[l_nCount][2] = "Short";
				}
				// Bars held run from the entry index to the last data index, size - 1.
				l_arrTrades[l_nCount][3] = m_objData.size() - 1 - l_objDetailedReportVector.get(l_nSizeOfOrdersList).m_nIndex;

				if (l_objDetailedReportVector.get(l_nSizeOfOrdersList).m_strBuyOrSell.equalsIgnoreCase("Buy")) {
					// An open long is valued as (last price - entry) * actual quantity - 2 * entry
					// fee. An open short negates the price difference.
					l_arrTrades[l_nCount][4] = m_objNumbarFormat.format(l_objDetailedReportVector.get(l_nSizeOfOrdersList).m_nActualQty * m_objData.get(m_objData.size() - 2).m_nLTP - l_objDetailedReportVector.get(l_nSizeOfOrdersList).m_nPrice * l_objDetailedReportVector.get(l_nSizeOfOrdersList).m_nActualQty - 2.0f * l_objDetailedReportVector.get(l_nSizeOfOrdersList).m_nActualBrokerageFee);
				} else {
					l_arrTrades[l_nCount][4] = m_objNumbarFormat.format((-(l_objDetailedReportVector.get(l_nSizeOfOrdersList).m_nActualQty * m_objData.get(m_objData.size() - 2).m_nLTP) + l_objDetailedReportVector.get(l_nSizeOfOrdersList).m_nPrice * l_objDetailedReportVector.get(l_nSizeOfOrdersList).m_nActualQty - 2.0f * l_objDetailedReportVector.get(l_nSizeOfOrdersList).m_nActualBrokerageFee));
				}
				// The brokerage column shows only the entry fee, because the position has not been
				// closed.
				l_arrTrades[l_nCount][5] = m_objNumbarFormat.format(l_objDetailedReportVector.get(l_nSizeOfOrdersList).m_nActualBrokerageFee);
			}
		}
		return l_arrTrades;
	}

	/**
	 * Renders the Table according to the data.
	 * @param a_objJPanel     JPanel in which Table is added
	 * @param a_arrString     column names that will be displayed on the table
	 * @param a_arrObject     data that is to be displayed on the table
	 * @param a_nColumnWidth  preferred width of each column
	 * @param f_bOpenTrade    whether the last row may be highlighted as an
	 *          open trade
	 */
	private void addTable(JPanel a_objJPanel, String[] a_arrString, Object[][] a_arrObject, int[] a_nColumnWidth, boolean f_bOpenTrade) {

		// A vertical box layout lets the single scroll pane fill the tab panel.
		a_objJPanel.setLayout(new BoxLayout(a_objJPanel, BoxLayout.Y_AXIS));

		// Captured as final so the anonymous renderer subclass can compare each row against the
		// last row index.
		final int l_nArrayLength = a_arrObject.length;
		JTable l_objTable = new JTable(a_arrObject, a_arrString) {
			// Runs for every cell on each paint, so m_bLastTradeOpen is read at paint time rather
			// than when the table is built. A refresh that changes the flag affects every table on
			// its next repaint.
			public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
				Component com = super.prepareRenderer(renderer, row, col);

				// The last row gets a light purple tint only when the table allows it and the last
				// trade is open. Otherwise odd rows are grey unless selected, and all other rows
				// are white.
				if ((row == l_nArrayLength - 1) && m_bLastTradeOpen && f_bOpenTrade) {
					com.setBackground(new Color(200, 191, 234));
				} else if ((row % 2 != 0) && !isCellSelected(row, col))
					com.setBackground(m_objTableRowColor);
				else
					com.setBackground(Color.WHITE);

				return com;
			}
		};
		// One renderer instance is shared by every column except the first, which keeps the JTable
		// default renderer.
		TableRenderer l_objTableRenderer = new TableRenderer(l_objTable);
		// The table is disabled, so cells cannot be edited or selected by clicking.
		l_objTable.setEnabled(false);
		l_objTable.setShowGrid(false);
		l_objTable.getTableHeader().setBackground(m_objTableHeaderBackGroundColor);
		l_objTable.getTableHeader().setFont(m_objFont);
		l_objTable.getTableHeader().setForeground(Color.WHITE);
		l_objTable.setAutoscrolls(true);
		// Turning auto-resize off keeps the preset column widths. A horizontal scrollbar then
		// appears whenever they exceed the viewport.
		l_objTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		for (int l_nColunmCount = 0; l_nColunmCount < l_objTable.getColumnModel().getColumnCount(); l_nColunmCount++) {
			// Reads one width per column, so a width array shorter than the column names would
			// throw here.
			l_objTable.getColumnModel().getColumn(l_nColunmCount).setPreferredWidth(a_nColumnWidth[l_nColunmCount]);
			if(l_nColunmCount > 0) l_objTable.getColumnModel().getColumn(l_nColunmCount).setCellRenderer(l_objTableRenderer);
		}
		
		// Highlight Color of Row on Click
		l_objTable.setSelectionBackground(Color.BLUE);
		l_objTable.setSelectionForeground(Color.gray);
		//Set Custom Font of Table
		l_objTable.setFont(m_objFont);
	     
	     // The 500 by 385 preferred viewport is sized to fit inside the fixed 530-pixel-wide
	     // frame.
	     l_objTable.setPreferredScrollableViewportSize(new Dimension(500, 385));
		// Both scrollbars are always shown, so each tab's table area keeps the same size whatever
		// the row count.
		JScrollPane l_objJPaneScrollBar = new JScrollPane(l_objTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		
		//Custom Scrollbar Design
		JScrollBar l_objVeticalJScrollBar = l_objJPaneScrollBar.getVerticalScrollBar();
		l_objVeticalJScrollBar.setUI(new CustomScrollBarUI(SwingConstants.VERTICAL));
		JScrollBar l_objHorizontalJScrollBar = l_objJPaneScrollBar.getHorizontalScrollBar();
		l_objHorizontalJScrollBar.setUI(new CustomScrollBarUI(SwingConstants.HORIZONTAL));
		// The 10 sets the scrollbar thickness. The other dimension is taken from the panel's
		// current size, which may still be zero before the first layout.
		l_objHorizontalJScrollBar.setPreferredSize(new Dimension(a_objJPanel.getWidth(), 10));
		l_objVeticalJScrollBar.setPreferredSize(new Dimension(10, a_objJPanel.getHeight()));
		
		
		// The header is installed as the column header view, then the table as the viewport view.
		l_objJPaneScrollBar.setColumnHeaderView(l_objTable.getTableHeader());
		l_objJPaneScrollBar.setViewportView(l_objTable);
		a_objJPanel.add(l_objJPaneScrollBar);
	}

	/**
	 * Rebuilds everything derived from the equity curve. It reads the curve's current order vector
	 * again, then empties and refills the three tab panels, the bar and value columns, and the
	 * headline labels. The title column is left untouched, and m_nSize and m_nInitialCapital keep
	 * their constructor values.
	 */
	private void refreshButtonAction() {
		m_objOrderListData = generateOrderListData(m_objMainFrameClass, m_objEquityCurve);
		// The trades list is rebuilt before the tables, so the open-trade flag is current when the
		// new renderers first paint.
		m_objTradesListData = generateTradersListData(m_objMainFrameClass, m_objEquityCurve);
		m_objStatisticsData = generateStatisticsData(m_objMainFrameClass, m_objEquityCurve);
		// removeAll drops the old scroll panes, so each tab holds exactly one table after the
		// addTable calls below.
		m_objStatisticsPanel.removeAll();
		m_objOrdersListPanel.removeAll();
		m_objTradesListPanel.removeAll();
		addTable(m_objStatisticsPanel, m_objStatisticsColumnNames, m_objStatisticsData,m_objStatisticalColumnWidth, false);
		addTable(m_objOrdersListPanel, m_objOrderListColumnNames, m_objOrderListData,m_objOrderListColumnWidth, true);
		addTable(m_objTradesListPanel, m_objTradesListColumnNames, m_objTradesListData,m_objTradeListColumnWidth, true);
		
		m_objProgressBarPanel.removeAll();
		m_objprofitAndLossPanel.removeAll();
		
		// For Progress Bar
		JProgressBar l_objJProgressBar = new JProgressBar(0, 100);
		// Bars are re-added in index order 0 to 3, so they line up with the unchanged title rows
		// on the left.
		addProgressBar(l_objJProgressBar, m_objProgressBarPanel, m_objprofitAndLossPanel, m_objStatisticsData, m_nInitialCapital, 0);
		l_objJProgressBar = new JProgressBar(0, 100);
		addProgressBar(l_objJProgressBar, m_objProgressBarPanel, m_objprofitAndLossPanel, m_objStatisticsData, m_nInitialCapital, 1);
		l_objJProgressBar = new JProgressBar(0, 100);
		addProgressBar(l_objJProgressBar, m_objProgressBarPanel, m_objprofitAndLossPanel, m_objStatisticsData, m_nInitialCapital, 2);
		l_objJProgressBar = new JProgressBar(0, 100);
		addProgressBar(l_objJProgressBar, m_objProgressBarPanel, m_objprofitAndLossPanel, m_objStatisticsData, m_nInitialCapital, 3);
		
		// For Graphical Data
		m_objCommonFields.removeAll();
		// Repeats the constructor's six headline labels in the same order, reading the new
		// statistics rows 1, 5 and 14.
		m_objLabel = new JLabel(m_objMainFrameClass.getStringToCorrespondingKey("InitialCapital"));
		m_objLabel.setFont(m_objFont);
		m_objCommonFields.add(m_objLabel);
		m_objLabel = new JLabel(m_objProbackTestCreation.m_objCProbackTestClass.m_objCapitalManagementUI.getInitialCapitalStringForm());
		m_objLabel.setFont(m_objFont);
		m_objCommonFields.add(m_objLabel);
		m_objLabel = new JLabel(m_objMainFrameClass.getStringToCorrespondingKey("PercentageProfitable"));
		m_objLabel.setFont(m_objFont);
		m_objCommonFields.add(m_objLabel);
		String l_strPercentageofProfitableTrades = String.valueOf(m_objStatisticsData[5][1]);
		m_objLabel = new JLabel(l_strPercentageofProfitableTrades);
		m_objLabel.setFont(m_objFont);
		m_objCommonFields.add(m_objLabel);
		m_objLabel = new JLabel(m_objMainFrameClass.getStringToCorrespondingKey("Netprofitas%ofLargestLoss"));
		m_objLabel.setFont(m_objFont);
		m_objCommonFields.add(m_objLabel);
		String l_strNetProfitasLargestLoss = "N/A";
		if(Float.valueOf(String.valueOf(m_objStatisticsData[14][1])) != 0) l_strNetProfitasLargestLoss = m_objNumbarFormat.format((Float.valueOf(String.valueOf(m_objStatisticsData[1][1])) / Float.valueOf(String.valueOf(m_objStatisticsData[14][1]))) * 100);
		m_objLabel = new JLabel(l_strNetProfitasLargestLoss);
		m_objLabel.setFont(m_objFont);
		m_objCommonFields.add(m_objLabel);

		// validate() lays out the replaced components. Without it, the emptied panels would not
		// show their new children.
		validate();
	}

	/**
	 * Puts the flattened report on the system clipboard as tab-separated text.
	 */
	private void copyData() {
		// doPrivileged runs the clipboard access with this code's own permissions when a security
		// manager is in force.
		AccessController.doPrivileged(new PrivilegedAction() {
			public Object run() {
				try {
					String[][] l_arrData = exportDetailedReportData("\t", "\n");
					// A null grid means building it failed and the error was already printed, so
					// the clipboard is left unchanged.
					if (l_arrData == null) {
						return null;
					}
					StringBuilder l_objStringBuffer = new StringBuilder();
					for (int i = 0; i < l_arrData.length; i++) {
						for (int l_nIndex = 0; l_nIndex < l_arrData[i].length; l_nIndex++) {
							// Each cell is followed by a tab, including the last cell of a row,
							// and each row ends with a newline. Pasted into a spreadsheet, this
							// text fills cells row by row.
							l_objStringBuffer.append(l_arrData[i][l_nIndex] + "\t");
						}
						l_objStringBuffer.append("\n");
					}
					StringSelection l_objStringSelection = new StringSelection(l_objStringBuffer.toString());
					// No clipboard owner is registered, so losing clipboard ownership is not
					// reported back to this frame.
					Toolkit.getDefaultToolkit().getSystemClipboard().setContents(l_objStringSelection, null);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				return null;
			}
		});
	}
	

	/**
	 * Overrides <code>mouseClicked</code>
	 * @param a_objMouseEvent
	 */
	public void mouseClicked(MouseEvent a_objMouseEvent) {

	}

	/**
	 * Overrides <code>mousePressed</code>
	 * @param a_objMouseEvent
	 */
	public void mousePressed(MouseEvent a_objMouseEvent) {
		// Acts on mouse press rather than click. Cancel unchecks the detailed-report option in
		// capital management, notifies it that conditions changed, and then hides this frame.
		if (a_objMouseEvent.getSource() == m_objCancelButton) {
			m_objProbackTestCreation.m_objCProbackTestClass.m_objCapitalManagementUI.setDetailedReportCheckBox(false);
			m_objProbackTestCreation.m_objCProbackTestClass.m_objCapitalManagementUI.initialConditionsChanged(true, false);
			
			setVisible(false);
		}

		if (a_objMouseEvent.getSource() == m_objModifyBackTestButton) {
			if(m_objProbackTestCreation.isVisible())
				m_objProbackTestCreation.setVisible(false);
			// Selects this back test's entry in the creation window's list, scrolling to it, and
			// clears its text box. It then shows the capital management view with a black status
			// message.
			m_objProbackTestCreation.m_objList.setSelectedValue(m_objProbackTestCreation.m_objCProbackTestClass, true);
			m_objProbackTestCreation.clearTextBox();
			m_objProbackTestCreation.m_objCProbackTestClass.m_objCapitalManagementUI.setVisible(true);
			m_objProbackTestCreation.m_objCProbackTestClass.m_objCapitalManagementUI.updateLabel("Capital Management !",Color.BLACK, "info");
			
		}
		if(a_objMouseEvent.getSource() == m_objRefreshButton){
			refreshButtonAction();
		}
		
		if(a_objMouseEvent.getSource() == m_objExportToExcelButton){
			exportToExcel();
		}
		
		if(a_objMouseEvent.getSource() == m_objCopyDataButton){
			copyData();
		}
	}

	/**
	 * Overrides <code>mouseReleased</code>
	 * @param a_objMouseEvent
	 */
	public void mouseReleased(MouseEvent a_objMouseEvent) {

	}

	/**
	 * Overrides <code>mouseEntered</code>
	 * @param a_objMouseEvent
	 */
	public void mouseEntered(MouseEvent a_objMouseEvent) {

	}

	/**
	 * Overrides <code>mouseExited</code>
	 * @param a_objMouseEvent
	 */
	public void mouseExited(MouseEvent a_objMouseEvent) {

	}

	/*
	 * (non-Javadoc)
	 * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
	 */
	public void keyTyped(KeyEvent a_objKeyEvent) {

	}

	/*
	 * (non-Javadoc)
	 * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
	 */
	public void keyPressed(KeyEvent a_objKeyEvent) {

		// Space or Enter on a focused button triggers the same actions as a mouse press, with the
		// modify action handled as described below.
		if (a_objKeyEvent.getKeyCode() == KeyEvent.VK_SPACE || a_objKeyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
			if (a_objKeyEvent.getSource() == m_objCancelButton) {
				m_objProbackTestCreation.m_objCProbackTestClass.m_objCapitalManagementUI.setDetailedReportCheckBox(false);
				m_objProbackTestCreation.m_objCProbackTestClass.m_objCapitalManagementUI.initialConditionsChanged(true, false);
				setVisible(false);
			}

			// From the keyboard, Modify keeps this frame shown and hides the creation window. It
			// does not open the capital management view the way the mouse path does.
			if (a_objKeyEvent.getSource() == m_objModifyBackTestButton) {
				this.setVisible(true);
				if(m_objProbackTestCreation.isVisible())
					m_objProbackTestCreation.setVisible(false);
			}

			if (a_objKeyEvent.getSource() == m_objRefreshButton) {
				refreshButtonAction();
			}
			if(a_objKeyEvent.getSource() == m_objExportToExcelButton){
				exportToExcel();
			}
			
			if(a_objKeyEvent.getSource() == m_objCopyDataButton){
				copyData();
			}

		}
	}

	/*
	 * (non-Javadoc)
	 * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
	 */
	public void keyReleased(KeyEvent a_objKeyEvent) {

	}

	/**
	 * Overrides <code>windowOpened</code>
	 * @param a_objWindowEvent
	 */
	public void windowOpened(WindowEvent a_objWindowEvent) {

	}

	/**
	 * Overrides <code>windowClosing</code>
	 * @param a_objWindowEvent
	 */
	public void windowClosing(WindowEvent a_objWindowEvent) {
		// Only the checkbox is cleared here. Hiding the window is left to the JFrame's default
		// close operation, which is hide.
		m_objProbackTestCreation.m_objCProbackTestClass.m_objCapitalManagementUI.setDetailedReportCheckBox(false);
	}

	/**
	 * Overrides <code>windowClosed</code>
	 * @param a_objWindowEvent
	 */
	public void windowClosed(WindowEvent a_objWindowEvent) {
		
	}

	/**
	 * Overrides <code>windowIconified</code>
	 * @param a_objWindowEvent
	 */
	public void windowIconified(WindowEvent a_objWindowEvent) {

	}

	/**
	 * Overrides <code>windowDeiconified</code>
	 * @param a_objWindowEvent
	 */
	public void windowDeiconified(WindowEvent a_objWindowEvent) {

	}

	/**
	 * Overrides <code>windowActivated</code>
	 * @param a_objWindowEvent
	 */
	public void windowActivated(WindowEvent a_objWindowEvent) {

	}

	/**
	 * Overrides <code>windowDeactivated</code>
	 * @param a_objWindowEvent
	 */
	public void windowDeactivated(WindowEvent a_objWindowEvent) {

	}
	/**
	 * Builds the grid with comma separators and hands it to the main frame's export utility. Any
	 * exception is printed and otherwise ignored.
	 */
	private void exportToExcel() {
		AccessController.doPrivileged(new PrivilegedAction() {
			public Object run() {
				try {
					String[][] l_arrData = exportDetailedReportData(",", "\n");
					// A null grid from a failed build is passed on unchanged.
					m_objMainFrameClass.m_objUtils.exportData(l_arrData, 1);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				return null;
			}
		});
	}

	/**
	 * Flattens the three tables into one string grid laid side by side: statistics in columns 0-3,
	 * a blank column 4, orders in 5-10, a blank 11 and trades in 12-17. The output is a title row,
	 * a header row, then one row per index up to the longest table. Any exception is printed and
	 * null is returned.
	 */
	private String[][] exportDetailedReportData(String a_strFieldSaparator, String a_strNewLineSaparator) {
		try {

			// The number of data rows is the length of the longest table. Rows past a shorter
			// table's end are padded with empty cells for its columns.
			int l_nMaxExportTableSize = Math.max(Math.max(m_objStatisticsData.length, m_objOrderListData.length), m_objTradesListData.length);
			

			String l_strDetailedReportTitle = "";
			for (int l_nColumn = 0; l_nColumn < (m_objStatisticsColumnNames.length); l_nColumn++) {
				if (l_nColumn == 0)
					l_strDetailedReportTitle = l_strDetailedReportTitle + "Statistics" + a_strFieldSaparator;
				else
					l_strDetailedReportTitle = l_strDetailedReportTitle + "" + a_strFieldSaparator;
			}

			// The extra separator between sections creates the blank spacer column, placing
			// OrderList at column 5.
			l_strDetailedReportTitle = l_strDetailedReportTitle + "" + a_strFieldSaparator;

			for (int l_nColumn = 0; l_nColumn < (m_objOrderListColumnNames.length); l_nColumn++) {
				if (l_nColumn == 0)
					l_strDetailedReportTitle = l_strDetailedReportTitle + "OrderList" + a_strFieldSaparator;
				else
					l_strDetailedReportTitle = l_strDetailedReportTitle + "" + a_strFieldSaparator;
			}

			l_strDetailedReportTitle = l_strDetailedReportTitle + "" + a_strFieldSaparator;

			for (int l_nColumn = 0; l_nColumn < (m_objTradesListColumnNames.length); l_nColumn++) {
				if (l_nColumn == 0)
					l_strDetailedReportTitle = l_strDetailedReportTitle + "TradesList" + a_strFieldSaparator;
				else
					l_strDetailedReportTitle = l_strDetailedReportTitle + "" + a_strFieldSaparator;
			}

			// The literal marker text acts as a row separator: splitting on it breaks the string
			// into rows and removes the marker. String.split drops trailing empty strings, so a
			// single marker at the end yields exactly one row.
			l_strDetailedReportTitle = l_strDetailedReportTitle + "f_strNewLineSaparator";

			String[] l_arrDetailedReportTitle = l_strDetailedReportTitle.split("f_strNewLineSaparator");
			String[][] l_arrTempDetailedReport1 = new String[l_arrDetailedReportTitle.length][];
			for (int i = 0; i < l_arrDetailedReportTitle.length; i++) {
				// Splitting on the field separator puts the section names at columns 0, 5 and 12.
				// String.split treats the separator as a regular expression and drops trailing
				// empty fields, so this row ends at TradesList.
				l_arrTempDetailedReport1[i] = l_arrDetailedReportTitle[i].split(a_strFieldSaparator);
			}

			String l_strDetailedReportHeader = "";
			for (int l_nColumn = 0; l_nColumn < (m_objStatisticsColumnNames.length); l_nColumn++) {

				l_strDetailedReportHeader = l_strDetailedReportHeader + m_objStatisticsColumnNames[l_nColumn] + a_strFieldSaparator;
			}

			l_strDetailedReportHeader = l_strDetailedReportHeader + "" + a_strFieldSaparator;

			for (int l_nColumn = 0; l_nColumn < (m_objOrderListColumnNames.length); l_nColumn++) {

				l_strDetailedReportHeader = l_strDetailedReportHeader + m_objOrderListColumnNames[l_nColumn] + a_strFieldSaparator;
			}

			l_strDetailedReportHeader = l_strDetailedReportHeader + "" + a_strFieldSaparator;

			for (int l_nColumn = 0; l_nColumn < (m_objTradesListColumnNames.length); l_nColumn++) {

				l_strDetailedReportHeader = l_strDetailedReportHeader + m_objTradesListColumnNames[l_nColumn] + a_strFieldSaparator;
			}

			// Two markers still produce one row, because the empty piece after them is a trailing
			// empty string that split drops.
			l_strDetailedReportHeader = l_strDetailedReportHeader + "f_strNewLineSaparator" + "f_strNewLineSaparator";

			String[] l_arrDetailedReportHeader = l_strDetailedReportHeader.split("f_strNewLineSaparator");
			String[][] l_arrTempDetailedReport2 = new String[l_arrDetailedReportHeader.length][];
			for (int i = 0; i < l_arrDetailedReportHeader.length; i++) {
				l_arrTempDetailedReport2[i] = l_arrDetailedReportHeader[i].split(a_strFieldSaparator);
			}

			Vector<String[]> l_objStringAppandData = new Vector<String[]>();
			for (int l_nRawCounter = 0; l_nRawCounter < l_nMaxExportTableSize; l_nRawCounter++) {

				String l_strDetailedReportRow = "";

				if (m_objStatisticsData.length > 0) {
					// The width comes from the first row, and every statistics row has four cells.
					for (int i = 0; i < m_objStatisticsData[0].length; i++) {
						if (l_nRawCounter >= m_objStatisticsData.length)
							l_strDetailedReportRow = l_strDetailedReportRow + "" + a_strFieldSaparator;
						else {
							// Null cells, such as the all-null rows of an empty trades table,
							// become empty fields.
							if (m_objStatisticsData[l_nRawCounter][i] != null && m_objStatisticsData[l_nRawCounter][i].toString() != null)
								l_strDetailedReportRow = l_strDetailedReportRow + m_objStatisticsData[l_nRawCounter][i].toString() + a_strFieldSaparator;
							else
								l_strDetailedReportRow = l_strDetailedReportRow + "" + a_strFieldSaparator;
						}
					}
				}
				l_strDetailedReportRow = l_strDetailedReportRow + "" + a_strFieldSaparator;
				if (m_objOrderListData.length > 0) {
					for (int i = 0; i < m_objOrderListData[0].length; i++) {
						if (l_nRawCounter >= m_objOrderListData.length)
							l_strDetailedReportRow = l_strDetailedReportRow + "" + a_strFieldSaparator;
						else {
							if (m_objOrderListData[l_nRawCounter][i] != null && m_objOrderListData[l_nRawCounter][i].toString() != null)
								l_strDetailedReportRow = l_strDetailedReportRow + m_objOrderListData[l_nRawCounter][i].toString() + a_strFieldSaparator;
							else
								l_strDetailedReportRow = l_strDetailedReportRow + "" + a_strFieldSaparator;
						}
					}
				}

				String[] l_arrDetailedReporFAppandData;
				l_strDetailedReportRow = l_strDetailedReportRow + "" + a_strFieldSaparator;
				if (m_objTradesListData.length > 0) {
					for (int i = 0; i < m_objTradesListData[0].length; i++) {
						if (l_nRawCounter >= m_objTradesListData.length)
							l_strDetailedReportRow = l_strDetailedReportRow + "" + a_strFieldSaparator;
						else {
							if (m_objTradesListData[l_nRawCounter][i] != null && m_objTradesListData[l_nRawCounter][i].toString() != null)
								l_strDetailedReportRow = l_strDetailedReportRow + m_objTradesListData[l_nRawCounter][i].toString() + a_strFieldSaparator;
							else
								l_strDetailedReportRow = l_strDetailedReportRow + "" + a_strFieldSaparator;
						}
					}
				}
				// Each row is split before the marker is appended, so the marker never reaches the
				// grid. Trailing empty cells are dropped, so data rows can differ in length.
				l_arrDetailedReporFAppandData = l_strDetailedReportRow.split(a_strFieldSaparator);
				l_strDetailedReportRow = l_strDetailedReportRow + "f_strNewLineSaparator";
				l_objStringAppandData.add(l_arrDetailedReporFAppandData);
			}

			// The final grid joins the title rows, header rows and data rows in that order, each
			// copied at the running offset.
			String[][] l_arrTempDetailedReportFinal = new String[l_arrTempDetailedReport1.length + l_arrTempDetailedReport2.length + l_objStringAppandData.size()][];
			int l_nCounter = 0;
			for (l_nCounter = 0; l_nCounter < l_arrTempDetailedReport1.length; l_nCounter++) {
				l_arrTempDetailedReportFinal[l_nCounter] = l_arrTempDetailedReport1[l_nCounter];
			}
			for (; l_nCounter < l_arrTempDetailedReport2.length + l_arrTempDetailedReport1.length; l_nCounter++) {
				l_arrTempDetailedReportFinal[l_nCounter] = l_arrTempDetailedReport2[l_nCounter - l_arrTempDetailedReport1.length];
			}
			for (; l_nCounter < l_objStringAppandData.size() + l_arrTempDetailedReport2.length + l_arrTempDetailedReport1.length; l_nCounter++) {
				l_arrTempDetailedReportFinal[l_nCounter] = l_objStringAppandData.get(l_nCounter - l_arrTempDetailedReport2.length - l_arrTempDetailedReport1.length);
			}

			return l_arrTempDetailedReportFinal;

		} catch (Exception e) {
			System.out.println("Error in Export To Data of DetailedReport  :" + e.getMessage());
			e.printStackTrace();
		}
		return null;

	}
	/**
	 * Creates and returns a new icon button; the button passed in is not used, so callers must
	 * assign the result. The command name becomes both the tooltip and the action command, and the
	 * button is already wired to this frame's mouse and key handlers.
	 */
	public JButton setButtonProperties(JButton a_objButton, String a_strCommandName, String a_strImage)
	{

		JButton l_objButton = new JButton(GeneralMethods.createImageIcon(a_strImage));
		l_objButton.setToolTipText(a_strCommandName);
		l_objButton.setFont(GeneralMethods.getGlobalFont());
		l_objButton.setMargin(new Insets(0, 0, 0, 0));
		l_objButton.addMouseListener(this);
		l_objButton.addKeyListener(this);
		l_objButton.setActionCommand(a_strCommandName);
		// Gives a light blue 1-pixel border. The constructor replaces it with grey for every
		// button it creates here except export.
		l_objButton.setBorder(BorderFactory.createLineBorder(new Color(184, 207, 229),1));
	
		return l_objButton;

	}
}
