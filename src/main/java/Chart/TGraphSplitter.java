/*
 * Turns the chart held by a TGraph into a table of string cells for spreadsheet export, where each
 * inner array is one row and the header row comes first. exportToExcelSheet is the entry point: it
 * hands performance charts and charts with m_bAsianChartFlag set to their own builders, and
 * otherwise builds the ordinary bar-plus-indicator table itself. Every builder follows the same
 * order: compose a header line, take a row limit from the graph, pick a window of indices, call a
 * per-row helper for each index in the order set by m_bDescendingOrder, then join header rows and
 * data rows. Each row is composed as one delimited string and cut up with String.split, so
 * delimiter and newline act as regular expressions. The Japanese-chart helper also clears and
 * refills lists and fields on the shared TGraph for every row.
 */
package Chart;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;

/**
 * Keeps no state of its own beyond the graph it reads. Data, settings and indicator lists all come
 * from m_objMainGraph, and the Japanese-chart path writes scratch values back into it, so two
 * exports of one graph running at once would share those values.
 */
public class TGraphSplitter {

	/**
	 * Graph whose bar data, plotters, indicator lists, number format and export settings every
	 * method reads. It is set once by the constructor and never replaced here.
	 */
	TGraph m_objMainGraph = null;

	/**
	 * Package-private, so only code in the Chart package creates splitters. A null graph is not
	 * checked; the first export call then fails with a NullPointerException, thrown before any try
	 * block.
	 */
	TGraphSplitter(TGraph p_objMainGraph) {
		m_objMainGraph = p_objMainGraph;
	}

	/**
	 * Builds the whole export table, or returns null when anything inside the try throws. Row 0
	 * holds the column names and each following row holds one bar index. The header depends on
	 * m_nExportToExcel: 0 gives the fixed bar columns with volume and OI, and any other value
	 * gives the bar columns plus one column per exported indicator name. The two dispatch checks
	 * run before the try, so a failure in the delegated builders is handled by their own catch
	 * blocks.
	 */
	protected String[][] exportToExcelSheet(String delimiter, String newline) {

		// Performance charts are checked first, so a performance chart that also has the asian
		// flag still gets the performance layout.
		if(m_objMainGraph.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
		{
			return performanceChartExportToExcelSheet(delimiter, newline);
		}
		else if (this.m_objMainGraph.m_bAsianChartFlag) {
			return JapaneseChartExportToExcelSheet(delimiter, newline);
		}
		// Reused by the header loop. Afterwards it holds the name list of the last plotter whose
		// names were read, and that list is what each row helper receives.
		Vector<String> l_objTempVector = new Vector<String>();
		String l_strContent = "";
		try {
			// Mode 0 ignores plotters entirely. With delimiter "," the header text is
			// DATE,TIME,OPEN,HIGH,LOW,CLOSE,VOLUME,OI, and String.split later drops the empty
			// string after the trailing comma, which leaves eight columns.
			if (this.m_objMainGraph.m_nExportToExcel == 0) {
				l_strContent = "DATE" + delimiter + "TIME" + delimiter + "OPEN" + delimiter + "HIGH" + delimiter + "LOW" + delimiter + "CLOSE"
						+ delimiter + "VOLUME" + delimiter + "OI" + delimiter;
			}
			else {
				l_strContent = "DATE" + delimiter + "TIME" + delimiter + "OPEN" + delimiter + "HIGH" + delimiter + "LOW" + delimiter + "CLOSE"
						+ delimiter;
				// Adds one group of columns per plotter, in plotter order. The row helper walks
				// the same plotters in the same order, and values land under their names only
				// while both walks emit the same number of cells.
				for (int l_nCount = 0; l_nCount < this.m_objMainGraph.m_objNewPlotterVector.size(); l_nCount++) {
					Plotter l_objPlotterObject = this.m_objMainGraph.m_objNewPlotterVector.elementAt(l_nCount);
					// Plotters of the Japanese chart types (Renko, RangeBar, Kagi, ThreeLineBreak
					// and PointAndFigure) add no header columns here, and the row helper likewise
					// writes no cells for them.
					if (l_objPlotterObject.m_objIndicatorObject instanceof Renko)
					{
					}
					else if (l_objPlotterObject.m_objIndicatorObject instanceof RangeBar)
					{
					}
					else if (l_objPlotterObject.m_objIndicatorObject instanceof Kagi)
					{
					}
					else if (l_objPlotterObject.m_objIndicatorObject instanceof ThreeLineBreak)
					{
					}
					else if (l_objPlotterObject.m_objIndicatorObject instanceof PointAndFigure)
					{
					}
					else if (l_objPlotterObject.m_objIndicatorObject instanceof LTPChart) {
						// The LTPChart plotter's first six names add no columns. Names from the
						// seventh on are mapped through getStringToCorrespondingKey before they
						// are appended, so a list of six or fewer names adds nothing.
						l_objTempVector = l_objPlotterObject.m_objGeneralizeConfigFrame.getIndicatorNameList();
						if (l_objTempVector.size() > 6 ) {
							for (int l_nIndicatorNameCount = 6; l_nIndicatorNameCount < l_objTempVector.size(); l_nIndicatorNameCount++) {
								String str = m_objMainGraph.getStringToCorrespondingKey(l_objTempVector.elementAt(l_nIndicatorNameCount));
								// A mapped name equal, ignoring case, to any of the six listed
								// strings gets no column. Every other mapped name is appended with
								// a trailing delimiter.
								if(!str.equalsIgnoreCase("Econometric Tool Up") && 
										!str.equalsIgnoreCase("Econometric Tool Down") && 
										!str.equalsIgnoreCase("Econometric Tool") &&
										!str.equalsIgnoreCase("VWAP(30) - U") &&
										!str.equalsIgnoreCase("VWAP(30) - C") &&
										!str.equalsIgnoreCase("VWAP(30) - L"))
									l_strContent = l_strContent
										+ m_objMainGraph.getStringToCorrespondingKey(l_objTempVector
												.elementAt(l_nIndicatorNameCount))
										+ delimiter;
							}
						}

					}
					else {
						// Every other plotter contributes every name in its list. Index-based
						// suffixes mark leading names: for a HeikenAshiChart, names a,b,c,d,e
						// become a[H],b[H],c[H],d[H],e, and for a Price plotter the first six
						// names get [P].
						l_objTempVector = l_objPlotterObject.m_objGeneralizeConfigFrame.getIndicatorNameList();
						for (int l_nIndicatorNameCount = 0; l_nIndicatorNameCount < l_objTempVector.size(); l_nIndicatorNameCount++) {
							// The +VolIndex and -VolIndex checks come first. Those names are
							// therefore renamed to VolIndex(+) and VolIndex(-) and take no [H] or
							// [P] suffix, even inside a HeikenAshiChart or Price plotter.
							if(l_objTempVector.elementAt(l_nIndicatorNameCount).equalsIgnoreCase("+VolIndex")){
								l_strContent = l_strContent + "VolIndex(+)" + delimiter;
							}else if(l_objTempVector.elementAt(l_nIndicatorNameCount).equalsIgnoreCase("-VolIndex")){
								l_strContent = l_strContent + "VolIndex(-)" + delimiter;
							}else if (l_objPlotterObject.m_objIndicatorObject instanceof HeikenAshiChart)  
							{
								if(l_nIndicatorNameCount < 4)
								{
									l_strContent = l_strContent
											+ l_objTempVector.elementAt(l_nIndicatorNameCount)+"[H]"
											+ delimiter;
								}
								else
								{
									l_strContent = l_strContent
											+ l_objTempVector
													.elementAt(l_nIndicatorNameCount)
											+ delimiter;
								}

							}else if (l_objPlotterObject.m_objIndicatorObject instanceof Price)  
							{
								if(l_nIndicatorNameCount < 6)
								{
									l_strContent = l_strContent
											+ l_objTempVector.elementAt(l_nIndicatorNameCount)+"[P]"
											+ delimiter;
								}
								else
								{
									l_strContent = l_strContent
											+ l_objTempVector
													.elementAt(l_nIndicatorNameCount)
											+ delimiter;
								}

							}
							else if(l_objPlotterObject.m_objIndicatorObject instanceof ChangeInOI || l_objPlotterObject.m_objIndicatorObject instanceof NetChangeInOI){
								
							}else {
								// ChangeInOI and NetChangeInOI plotters fall into the empty branch
								// above and add no header cells. The row helper also skips those
								// indicator objects.
								l_strContent = l_strContent + l_objTempVector.elementAt(l_nIndicatorNameCount) + delimiter;
							}
						}
					}
				}
			}
			// The backtest column title is added last and without a trailing delimiter. The row
			// helper writes its signal text directly after the last value cell, so title and
			// signals share a column only while header and value cell counts match.
			if(this.m_objMainGraph.getSavedProbackTestList() != null && this.m_objMainGraph.getSavedProbackTestList().size()>0)
			{
				l_strContent = l_strContent + "BackTestSignal(s)";
			}

			// Adding newline before the split yields exactly one header row here.
			l_strContent = l_strContent + newline;

			// String.split takes its argument as a regular expression, so a delimiter such as "|"
			// or "." must be passed already escaped. Trailing empty strings are dropped from each
			// split.
			String[] l_astrTemp = l_strContent.split(newline);
			String[][] l_ppstrContent = new String[l_astrTemp.length][];
			Vector<String[]> l_vecStringArray = new Vector<String[]>();

			for (int l_nCount = 0; l_nCount < l_astrTemp.length; l_nCount++) {
				l_ppstrContent[l_nCount] = l_astrTemp[l_nCount].split(delimiter);
			}
			// Row limit: NodatalimitonExcel when m_bExcelDataPrivilege is set, otherwise
			// maxLimitCheck. The window below ends at the last exported index and starts this many
			// indices earlier, clamped at 0.
			int l_strDataLimit = -1;
			if (m_objMainGraph.m_bExcelDataPrivilege)
			{
				l_strDataLimit = m_objMainGraph.NodatalimitonExcel();
			} 
			else{

				l_strDataLimit = m_objMainGraph.maxLimitCheck();
			}
				
			// Defines the window [l_nStartIndex, l_nEndIndex) over bar indices, where values past
			// the data size are forward offset bars. l_nOffset keeps the largest offset seen so
			// far and only grows, so each update can only move the window end to the right.
			int l_nStartIndex = 0, l_nEndIndex = 0;
			int l_nOffset 		= 0;
			int l_nMaxOffset 	= 0;

			// Top-level RSI and MACD indicators extend the window by their offset period. Example:
			// with 500 bars and limit 200, an RSI with offset 0 gives end 500 and start 300. A
			// MACD with offset 5 then gives end 505 and start 305, and the last five rows are
			// forward offset bars.
			for (int j = 0; j < m_objMainGraph.m_objNewPlotterIndicatorVector.size(); j++) {
				if (this.m_objMainGraph.m_objNewPlotterIndicatorVector.elementAt(j) instanceof RelativeStrengthIndex) {
					RelativeStrengthIndex m_objRSI = (RelativeStrengthIndex) this.m_objMainGraph.m_objNewPlotterIndicatorVector.elementAt(j);
					int l_nPeriod = m_objRSI.getOffsetPeriod();
					if(l_nPeriod > l_nOffset)
					{
						l_nOffset = l_nPeriod;
					}
					// With non-negative sizes and offsets the absolute values change nothing. The
					// test then just asks whether the new end lies further right than the largest
					// end so far.
					if (Math.abs(l_nMaxOffset) < Math.abs(this.m_objMainGraph.m_objData.size() + l_nOffset)) {
						l_nMaxOffset = this.m_objMainGraph.m_objData.size() + l_nOffset;
						l_nStartIndex = this.m_objMainGraph.m_objData.size() + l_nOffset - l_strDataLimit;
						l_nEndIndex = this.m_objMainGraph.m_objData.size() + l_nOffset;
					}
				}
				if (this.m_objMainGraph.m_objNewPlotterIndicatorVector.elementAt(j) instanceof MACD) {
					MACD m_objMACDObject = (MACD) this.m_objMainGraph.m_objNewPlotterIndicatorVector.elementAt(j);
					int l_nPeriod = m_objMACDObject.getOffsetPeriod();
					if(l_nPeriod > l_nOffset)
					{
						l_nOffset = l_nPeriod;
					}
					if (Math.abs(l_nMaxOffset) < Math.abs(this.m_objMainGraph.m_objData.size() + l_nOffset)) {
						l_nMaxOffset = this.m_objMainGraph.m_objData.size() + l_nOffset;
						l_nStartIndex = this.m_objMainGraph.m_objData.size() + l_nOffset - l_strDataLimit;
						l_nEndIndex = this.m_objMainGraph.m_objData.size() + l_nOffset;
					}
				}
			}

			// A second scan over each plotter's configured indicators continues from the offset
			// reached above. IchiMoku contributes its getKijunSen value, and Alligator, RSI, MACD,
			// SuperTrend and MovingAverage contribute their offset periods.
			for (int l_nCount = 0; l_nCount < this.m_objMainGraph.m_objNewPlotterVector.size(); l_nCount++) {
				Plotter l_objPlotterObject = this.m_objMainGraph.m_objNewPlotterVector.get(l_nCount);
				for (int l_nSubCount = 0; l_nSubCount < l_objPlotterObject.m_objIndicatorConfigListVector.size(); l_nSubCount++) {
					if (l_objPlotterObject.m_objIndicatorConfigListVector.get(l_nSubCount) instanceof IchiMoku) {
						
						IchiMoku l_objIchiMoku = (IchiMoku) l_objPlotterObject.m_objIndicatorConfigListVector.get(l_nSubCount);
						int kijunSen = l_objIchiMoku.getKijunSen();
						if(kijunSen > l_nOffset)
						{
							l_nOffset = kijunSen;
						}
						if (Math.abs(l_nMaxOffset) < Math.abs(this.m_objMainGraph.m_objData.size() + l_nOffset)) {
							l_nMaxOffset = this.m_objMainGraph.m_objData.size() + l_nOffset;
							// With offset dates present, IchiMoku extends the window by kijunSen
							// like the other indicators. Without them it spans every bar from 0 to
							// the data size and ignores the row limit, unless a later indicator
							// pushes the end further.
							if (this.m_objMainGraph.m_objOfffsetDateVetcor.size() > 0) {
	
								l_nEndIndex = this.m_objMainGraph.m_objData.size() + l_nOffset;
								l_nStartIndex = this.m_objMainGraph.m_objData.size() + l_nOffset - l_strDataLimit;
	
							}
							else {
								l_nEndIndex = this.m_objMainGraph.m_objData.size();
								l_nStartIndex = 0;
							}
						}
					}
					// Same update rule as for RSI and MACD. The offset is compared with the
					// running maximum first, so a smaller offset here cannot shrink the window.
					if (l_objPlotterObject.m_objIndicatorConfigListVector.get(l_nSubCount) instanceof Alligator) {						
						Alligator l_objAlligator= (Alligator) l_objPlotterObject.m_objIndicatorConfigListVector.get(l_nSubCount);
						int l_nPeriod = l_objAlligator.getOffsetPeriod();
						if(l_nPeriod > l_nOffset)
						{
							l_nOffset = l_nPeriod;
						}
						if (Math.abs(l_nMaxOffset) < Math.abs(this.m_objMainGraph.m_objData.size()
									+ l_nOffset)) {
							l_nMaxOffset = this.m_objMainGraph.m_objData.size() + l_nOffset;
							l_nStartIndex = this.m_objMainGraph.m_objData.size() + l_nOffset - l_strDataLimit;
							l_nEndIndex = this.m_objMainGraph.m_objData.size() + l_nOffset;
						}
					}
					if (l_objPlotterObject.m_objIndicatorConfigListVector.get(l_nSubCount) instanceof RelativeStrengthIndex) {
						RelativeStrengthIndex l_objRSI = (RelativeStrengthIndex) l_objPlotterObject.m_objIndicatorConfigListVector.get(l_nSubCount);
						int l_nPeriod = l_objRSI.getOffsetPeriod();
						if(l_nPeriod > l_nOffset)
						{
							l_nOffset = l_nPeriod;
						}
						if (Math.abs(l_nMaxOffset) < Math.abs(this.m_objMainGraph.m_objData.size() + l_nOffset)) {
							l_nMaxOffset = this.m_objMainGraph.m_objData.size() + l_nOffset;
							l_nStartIndex = this.m_objMainGraph.m_objData.size() + l_nOffset - l_strDataLimit;
							l_nEndIndex = this.m_objMainGraph.m_objData.size() + l_nOffset;
						}
					}
					if (l_objPlotterObject.m_objIndicatorConfigListVector.get(l_nSubCount) instanceof MACD) {
						MACD l_objMACD = (MACD) l_objPlotterObject.m_objIndicatorConfigListVector.get(l_nSubCount);
						int l_nPeriod = l_objMACD.getOffsetPeriod();
						if(l_nPeriod > l_nOffset)
						{
							l_nOffset = l_nPeriod;
						}
						if (Math.abs(l_nMaxOffset) < Math.abs(this.m_objMainGraph.m_objData.size() + l_nOffset)) {
							l_nMaxOffset = this.m_objMainGraph.m_objData.size() + l_nOffset;
							l_nStartIndex = this.m_objMainGraph.m_objData.size() + l_nOffset - l_strDataLimit;
							l_nEndIndex = this.m_objMainGraph.m_objData.size() + l_nOffset;
						}
					}
					if (l_objPlotterObject.m_objIndicatorConfigListVector.get(l_nSubCount) instanceof SuperTrend) {
						SuperTrend l_objSupertrend = (SuperTrend) l_objPlotterObject.m_objIndicatorConfigListVector.get(l_nSubCount);
						int l_nPeriod = l_objSupertrend.getOffsetPeriod();
						if(l_nPeriod > l_nOffset)
						{
							l_nOffset = l_nPeriod;
						}
						if (Math.abs(l_nMaxOffset) < Math.abs(this.m_objMainGraph.m_objData.size() + l_nOffset)) {
							l_nMaxOffset = this.m_objMainGraph.m_objData.size() + l_nOffset;
							l_nStartIndex = this.m_objMainGraph.m_objData.size() + l_nOffset - l_strDataLimit;
							l_nEndIndex = this.m_objMainGraph.m_objData.size() + l_nOffset;
						}
					}
					if (l_objPlotterObject.m_objIndicatorConfigListVector.get(l_nSubCount) instanceof MovingAverage) {
						MovingAverage l_objMovingAverage = (MovingAverage) l_objPlotterObject.m_objIndicatorConfigListVector.get(l_nSubCount);
						int l_nPeriod = l_objMovingAverage.getOffsetPeriod();
						if(l_nPeriod > l_nOffset)
						{
							l_nOffset = l_nPeriod;
						}
						if (Math.abs(l_nMaxOffset) < Math.abs(this.m_objMainGraph.m_objData.size() + l_nOffset)) {
							l_nMaxOffset = this.m_objMainGraph.m_objData.size() + l_nOffset;
							l_nStartIndex = this.m_objMainGraph.m_objData.size() + l_nOffset - l_strDataLimit;
							l_nEndIndex = this.m_objMainGraph.m_objData.size() + l_nOffset;
						}
					}
					// EconometricTool adds no offset. It sets the window to the last limit bars
					// only while nothing has yet pushed the end to the data size or beyond.
					if (l_objPlotterObject.m_objIndicatorConfigListVector.get(l_nSubCount) instanceof EconometricTool) {
						if (Math.abs(l_nMaxOffset) < Math.abs(this.m_objMainGraph.m_objData.size() )) {
							l_nMaxOffset= this.m_objMainGraph.m_objData.size();
							l_nStartIndex = this.m_objMainGraph.m_objData.size() - l_strDataLimit;
							l_nEndIndex = this.m_objMainGraph.m_objData.size();
						}
					}
				}
			}

			// If no offset-bearing indicator set the window, both bounds are still 0. The window
			// then covers the data plus the offset-date slots: 400 bars, 10 offset dates and limit
			// 200 give indices 210 to 409.
			if (l_nStartIndex == 0 && l_nEndIndex == 0) {
				l_nStartIndex = this.m_objMainGraph.m_objData.size() + this.m_objMainGraph.m_objOfffsetDateVetcor.size() - l_strDataLimit;
				l_nEndIndex = this.m_objMainGraph.m_objData.size() + this.m_objMainGraph.m_objOfffsetDateVetcor.size();

			}

			// A limit larger than the available indices makes start negative. Clamping to 0 then
			// exports every index up to the end.
			if (l_nStartIndex < 0) {
				l_nStartIndex = 0;
			}

			// With m_bDescendingOrder false, rows run from the highest index down; with it true,
			// they run up. The helper as shown always returns true, so neither loop stops early.
			if (!this.m_objMainGraph.m_bDescendingOrder) {
				for (int l_nCount = l_nEndIndex - 1; l_nCount >= l_nStartIndex; l_nCount--) {
					if (!exportToExcelAscendAndDescend(l_nCount, l_vecStringArray, l_objTempVector, l_strDataLimit, delimiter, newline)) {
						break;
					}
				}
			}
			else {
				for (int l_nCount = l_nStartIndex; l_nCount < l_nEndIndex; l_nCount++) {
					if (!exportToExcelAscendAndDescend(l_nCount, l_vecStringArray, l_objTempVector, l_strDataLimit, delimiter, newline)) {
						break;
					}
				}
			}

			// Header rows come first, then data rows in the order they were produced. The inner
			// arrays are placed in the table as they are.
			String l_strStringArray[][] = new String[l_ppstrContent.length + l_vecStringArray.size()][];

			for (int l_nCounter = 0; l_nCounter < l_ppstrContent.length; l_nCounter++) {
				l_strStringArray[l_nCounter] = l_ppstrContent[l_nCounter];
			}
			for (int l_nCounter = l_ppstrContent.length; l_nCounter < (l_vecStringArray.size() + l_ppstrContent.length); l_nCounter++) {
				l_strStringArray[l_nCounter] = l_vecStringArray.get(l_nCounter - l_ppstrContent.length);
			}
			return l_strStringArray;

		} catch (Exception p_objException) {
			// Any exception raised while building, for example from an indicator's getValue or an
			// out-of-range offset date, is printed and the method then returns null. Callers get
			// no partial table.
			p_objException.printStackTrace();
			System.out.println("Error in Export To Data   :" + p_objException.getMessage());
		}
		return (String[][]) null;

	}

	/**
	 * Builds the export for performance charts. Each row is a timestamp key of m_objPerfSortedMap,
	 * holding one tick per compared instrument. m_nExcelPerfVal 0 puts all instruments side by
	 * side in one row, with volume and open interest. Any other value uses one shared OHLC group,
	 * and the row helper stacks the instruments on separate lines. On any exception only the
	 * message is printed and null is returned.
	 */
	String [ ] [ ] performanceChartExportToExcelSheet(String delimiter, String newline )
	{
		String l_strContent = "";
		try
		{
			String l_strStoreKey = "";
			String l_strStoreSymbol = "";
			// The header starts with no trailing delimiter. Every later column is added with a
			// leading one, so the split yields exactly one cell per title.
			l_strContent = "DATE"+delimiter+"TIME";
			
			if(m_objMainGraph.m_nExcelPerfVal == 0){
				
				// Adds seven columns per instrument, in m_objInstrumentIDStore order, each tagged
				// with the symbol looked up by instrument ID; a missing mapping appears as "null"
				// in the tag. In mode 0 the row helper writes seven cells per instrument in the
				// same order.
				for(int i=0;i<m_objMainGraph.m_objInstrumentIDStore.size();i++)
				{
					l_strStoreKey = m_objMainGraph.m_objInstrumentIDStore.elementAt(i);
					l_strStoreSymbol = m_objMainGraph.m_objKeyAndSymbolStoreHash.get(l_strStoreKey);
					l_strContent = l_strContent+delimiter+"SYMBOL INFO"+delimiter+"OPEN"+"("+l_strStoreSymbol+")"+delimiter+"HIGH"+"("+l_strStoreSymbol+")"+delimiter+"LOW"+"("+l_strStoreSymbol+")"+delimiter+"CLOSE"+"("+l_strStoreSymbol+")"+delimiter+"VOLUME"+"("+l_strStoreSymbol+")"+delimiter+"OPEN INT."+"("+l_strStoreSymbol+")";


				}
				
				// Indicator columns use each object's toString as their title. The cast throws for
				// any element that is not a GeneralConfigFrameInterface, which ends the export
				// with null. The row helper skips the same seven types listed here, so titles and
				// values stay in step.
				for(int g=0; g<this.m_objMainGraph.m_objNewPlotterIndicatorVector.size(); g++)
				{
					GeneralConfigFrameInterface interf = (GeneralConfigFrameInterface)this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g);
					
					if(this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g) instanceof LTPChart)
					{
						
					}
					else if(this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g) instanceof VolumeChart)
					{
						
					}
					else if(this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g) instanceof OpenInterest)
					{
						
					}
					else if(this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g) instanceof PutCallRatio)
					{
						
					}
					else if(this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g) instanceof PutCallRatioCum)
					{
						
					}
					else if(this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g) instanceof CumulativeOI)
					{
						
					}
					else if(this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g) instanceof CumulativeVolume)
					{
						
					}
					else
					{
						l_strContent = l_strContent+delimiter+interf.toString();
					}
					
				}
			}
			else
			{
				// In the stacked layout one shared SYMBOL INFO and OPEN..CLOSE group heads every
				// instrument, because the row helper writes each instrument on its own line under
				// the same columns.
				l_strContent = l_strContent+delimiter+"SYMBOL INFO"+delimiter+"OPEN"+delimiter+"HIGH"+delimiter+"LOW"+delimiter+"CLOSE";
				for(int g=0; g<this.m_objMainGraph.m_objNewPlotterIndicatorVector.size(); g++)
				{
					GeneralConfigFrameInterface interf = (GeneralConfigFrameInterface)this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g);

					if(this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g) instanceof LTPChart)
					{

					}
					else if(this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g) instanceof VolumeChart)
					{

					}
					else if(this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g) instanceof OpenInterest)
					{

					}
					else if(this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g) instanceof PutCallRatio)
					{
						
					}
					else if(this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g) instanceof PutCallRatioCum)
					{
						
					}
					else if(this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g) instanceof CumulativeOI)
					{
						
					}
					else if(this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g) instanceof CumulativeVolume)
					{
						
					}
					else
					{
						l_strContent = l_strContent+delimiter+interf.toString();
					}
				}
			}
			
			l_strContent = l_strContent+newline;	
			
			// Splitting on newline and then on delimiter turns the single header line into one row
			// of cells.
			String l_astrTemp[] = l_strContent.split(newline);
			String l_ppstrContent[][] = new String[l_astrTemp.length][];
			Vector<String[]> l_vecStringArray = new Vector<String[]>();
			for (int l_nCount = 0; l_nCount < l_astrTemp.length; l_nCount++) {
				l_ppstrContent[l_nCount] = l_astrTemp[l_nCount].split(delimiter);
			}
			
			String l_strEmpty = "";
			// Row keys are taken in the map's key iteration order. The row helper indexes this
			// vector with the loop counter, and indicator values are fetched at that same
			// position.
			Set l_objSetKeyValuePair = this.m_objMainGraph.m_objPerfSortedMap.keySet();
			Vector<Long> l_objVectorKey = new Vector<Long>(l_objSetKeyValuePair);
			
			
			// The row limit comes from the same two graph methods as the ordinary export, chosen
			// by m_bExcelDataPrivilege.
			int l_strDataLimit = -1;
			// Code for Data Privilege start =============================================
			if (m_objMainGraph.m_bExcelDataPrivilege) {
				l_strDataLimit = m_objMainGraph.NodatalimitonExcel();
			}else{

				l_strDataLimit = m_objMainGraph.maxLimitCheck();
			}
			// Code for Data Privilege ends ===============================================
			int l_nStartIndex = this.m_objMainGraph.m_objData.size() - l_strDataLimit;
			
			// The start is derived from the graph's bar count, not the key count, and is then used
			// as a position in the key vector. For example, 500 bars and limit 200 start at key
			// 300, whatever the number of keys.
			if (l_nStartIndex < 0) {
				l_nStartIndex = 0;
			}
			
			// Both loops run over the key vector: with the flag false from the last key down to
			// start, otherwise from start up to the last key. The helper always returns true, so
			// the break never fires.
			if (!this.m_objMainGraph.m_bDescendingOrder)
			{
				for (int l_nCount = l_objVectorKey.size()-1 ; l_nCount >= l_nStartIndex; l_nCount--)
				{
					if(!performanceExportToExcelAscendAndDeScend(l_nCount, l_vecStringArray, l_strDataLimit, l_objVectorKey, l_strEmpty, delimiter, newline ))
					{
						break;
					}	
				}				
			}
			else 
			{
				for (int l_nCount = l_nStartIndex ; l_nCount < l_objVectorKey.size(); l_nCount++)
				{
					if(!performanceExportToExcelAscendAndDeScend(l_nCount, l_vecStringArray, l_strDataLimit, l_objVectorKey, l_strEmpty, delimiter, newline ))
					{
						break;
					}	
				}
			}
			
			
			// The header row is followed by the data rows. In the stacked layout a single key may
			// have added several rows.
			String l_strStringArray[][] = new String[l_ppstrContent.length+l_vecStringArray.size()][];
			for (int l_nCounter = 0; l_nCounter < l_ppstrContent.length; l_nCounter++) {
				l_strStringArray[l_nCounter] = l_ppstrContent[l_nCounter];
			}
			for (int l_nCounter = l_ppstrContent.length; l_nCounter < (l_vecStringArray.size() + l_ppstrContent.length); l_nCounter++) {
				l_strStringArray[l_nCounter] = l_vecStringArray.get(l_nCounter - l_ppstrContent.length);
			}

			return l_strStringArray;
		}
		catch (Exception p_objException) {
			// Unlike the other builders, the stack trace is not printed here; only the message
			// goes to standard output.
			System.out.println("Error in Export To Data   :" + p_objException.getMessage());
		}
		return (String [ ] [ ])null;
	}
	
	/**
	 * Appends the rows for the key at l_nIndex to p_vecStringArray. It adds nothing when that key
	 * is null or when the map holds no symbol table for it, and it always returns true. The row
	 * text begins with l_strEmpty, then date and time from timeInMillsForExcelSheet applied to the
	 * offset-adjusted key, then one cell group per instrument whose symbol could be resolved.
	 */
	boolean performanceExportToExcelAscendAndDeScend(int l_nIndex, Vector p_vecStringArray, int l_nDataLimit, Vector<Long> l_objVectorKey, String l_strEmpty, String delimiter, String newline)
	{
		Long l_objLong = null;
		Hashtable l_objSymbolWiseTickNoClone = null;
		
		l_objLong =  l_objVectorKey.elementAt(l_nIndex);
	    if(l_objLong == null)
	    	return true;
		
		String l_strContent = l_strEmpty;
		l_strContent = l_strContent + this.m_objMainGraph.timeInMillsForExcelSheet(this.m_objMainGraph.getTimeModifiedWithOffset(l_objLong.longValue()),true)+delimiter+this.m_objMainGraph.timeInMillsForExcelSheet(this.m_objMainGraph.getTimeModifiedWithOffset(l_objLong.longValue()),false) + delimiter;
		// Maps instrument ID to Tick for this time key. When this map is absent, the key produces
		// no row at all.
		l_objSymbolWiseTickNoClone = (Hashtable) this.m_objMainGraph.m_objPerfSortedMap.get(l_objLong);
		if(l_objSymbolWiseTickNoClone != null)
		{
			// So now for each symbol
			String symbolNamePutAtStart = "";
			// Instrument h is paired with element h of the first plotter's indicator list. That
			// list must hold at least as many entries as m_objInstrumentIDStore, or elementAt
			// throws and the whole export returns null.
			for(int h=0;h<m_objMainGraph.m_objInstrumentIDStore.size();h++)
			{	
				symbolNamePutAtStart = m_objMainGraph.m_objInstrumentIDStore.elementAt(h);
				
				// Blank or null instrument IDs are skipped without adding any cells, which shifts
				// every later instrument group left.
				if(symbolNamePutAtStart!=null && symbolNamePutAtStart.trim().length()>0){
					String l_strSymbol = "";
					GeneralConfigFrameInterface l_obGeneralConfigFrameInterfaceTemp = (GeneralConfigFrameInterface)m_objMainGraph.m_objNewPlotterVector.elementAt(0).m_objGeneralizeConfigFrame.getIndicatorListVector().elementAt(h);

					
					// Only CompareSecurity and LTPChart entries yield a symbol. Exchange "TICKER"
					// selects m_strPerfSymbol, and any other exchange, or a null CompareSecurity
					// exchange, selects m_strSymbol. Any other entry leaves the symbol empty, and
					// that instrument is skipped.
					if(l_obGeneralConfigFrameInterfaceTemp instanceof CompareSecurity){
						if(((CompareSecurity)l_obGeneralConfigFrameInterfaceTemp).m_objInstrumentConfiguration.m_strExChange==null){
							l_strSymbol = ((CompareSecurity)l_obGeneralConfigFrameInterfaceTemp).m_objInstrumentConfiguration.m_strSymbol;
						}else if(((CompareSecurity)l_obGeneralConfigFrameInterfaceTemp).m_objInstrumentConfiguration.m_strExChange.equalsIgnoreCase("TICKER")){
							l_strSymbol = ((CompareSecurity)l_obGeneralConfigFrameInterfaceTemp).m_objInstrumentConfiguration.m_strPerfSymbol;
						}else{
							l_strSymbol = ((CompareSecurity)l_obGeneralConfigFrameInterfaceTemp).m_objInstrumentConfiguration.m_strSymbol;
						}
					}

					if(l_obGeneralConfigFrameInterfaceTemp instanceof LTPChart){
						// The basic configuration's m_strExChange must be non-null here, because
						// equalsIgnoreCase is called on it directly.
						if(m_objMainGraph.m_objBasicInstrumentConfiguration.m_strExChange.equalsIgnoreCase("TICKER")){
							l_strSymbol = m_objMainGraph.m_objBasicInstrumentConfiguration.m_strPerfSymbol;
						}else{
							l_strSymbol = m_objMainGraph.m_objBasicInstrumentConfiguration.m_strSymbol;
						}
					}
					
					if(l_strSymbol!=null && l_strSymbol.trim().length()>0){
						Tick l_obTick = (Tick)l_objSymbolWiseTickNoClone.get(symbolNamePutAtStart);
						
						// In the stacked layout each instrument after the first begins with an
						// empty cell. Together with the leading delimiter written further down, a
						// later instrument's line reads empty, empty, symbol, open and so on, so
						// its symbol sits under SYMBOL INFO with blank DATE and TIME cells.
						if(h>0 && m_objMainGraph.m_nExcelPerfVal == 1){
							l_strContent = l_strContent + ""+delimiter;
						}
						
						// missing or uninitialised tick: write the symbol with empty cells
						if(l_obTick==null || l_obTick.m_nLTP==ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
							// Mode 0 writes the symbol followed by six empty cells, which keeps
							// later instruments in their seven-column groups, then moves to the
							// next instrument.
							if(m_objMainGraph.m_nExcelPerfVal == 0){
								l_strContent = l_strContent + l_strSymbol + delimiter + "" + delimiter + "" + delimiter + "" + delimiter + "" + delimiter + "" + delimiter + "" + delimiter;
								continue;
							}
							// Stacked layout with no usable tick: a later instrument gets its own
							// line, with a blank second cell before the symbol. The first
							// instrument's symbol and empty cells stay on the first line, which
							// the h == 0 branch below then finishes with indicator values and a
							// newline.
							if(h>0 && m_objMainGraph.m_nExcelPerfVal == 1){
								l_strContent = l_strContent + " "+delimiter+l_strSymbol + delimiter + "" + delimiter + "" + delimiter + "" + delimiter + "" + delimiter + "" + delimiter + "" + delimiter;
								l_strContent = l_strContent + newline;
							}else{
								l_strContent = l_strContent + l_strSymbol + delimiter + "" + delimiter + "" + delimiter + "" + delimiter + "" + delimiter + "" + delimiter + "" + delimiter;
							}
						}
						
						// A valid tick in mode 0 gives the symbol, then open, high, low and LTP
						// (under CLOSE) in the graph's number format, then raw volume and open
						// interest. l_obTick cannot be null here, because the missing-tick case in
						// mode 0 already continued.
						if(m_objMainGraph.m_nExcelPerfVal == 0){
							l_strContent = l_strContent + l_strSymbol + delimiter + this.m_objMainGraph.m_objNumberFormat.format(l_obTick.m_nOpen) + delimiter + this.m_objMainGraph.m_objNumberFormat.format(l_obTick.m_nHigh) + delimiter + this.m_objMainGraph.m_objNumberFormat.format(l_obTick.m_nLow) + delimiter + this.m_objMainGraph.m_objNumberFormat.format(l_obTick.m_nLTP) + delimiter + l_obTick.m_nVolume + delimiter + l_obTick.m_nOpenInterest + delimiter;
						}else if(h==0){
							if(l_obTick!=null && l_obTick.m_nLTP!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
								l_strContent = l_strContent + l_strSymbol + delimiter + this.m_objMainGraph.m_objNumberFormat.format(l_obTick.m_nOpen) + delimiter + this.m_objMainGraph.m_objNumberFormat.format(l_obTick.m_nHigh) + delimiter + this.m_objMainGraph.m_objNumberFormat.format(l_obTick.m_nLow) + delimiter + this.m_objMainGraph.m_objNumberFormat.format(l_obTick.m_nLTP) + delimiter;
							}
							for(int g=0; g<this.m_objMainGraph.m_objNewPlotterIndicatorVector.size(); g++)
							{
								GeneralConfigFrameInterface interf = (GeneralConfigFrameInterface)this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g);
								if(this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g) instanceof LTPChart)
								{
									
								}
								else if(this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g) instanceof VolumeChart)
								{
									
								}
								else if(this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g) instanceof OpenInterest)
								{
									
								}
								else if(this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g) instanceof PutCallRatio)
								{
									
								}
								else if(this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g) instanceof PutCallRatioCum)
								{
									
								}
								else if(this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g) instanceof CumulativeOI)
								{
									
								}
								else if(this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g) instanceof CumulativeVolume)
								{
									
								}
								else if(m_objMainGraph.m_nExcelPerfVal == 1)
								{
									l_strContent = l_strContent + this.m_objMainGraph.m_objNumberFormat.format(interf.getValue(l_nIndex, 0)) +delimiter;
									
								}
							}
							l_strContent = l_strContent + newline;
						}else if(l_obTick!=null && l_obTick.m_nLTP!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
							l_strContent = l_strContent + delimiter + l_strSymbol + delimiter + this.m_objMainGraph.m_objNumberFormat.format(l_obTick.m_nOpen) + delimiter + this.m_objMainGraph.m_objNumberFormat.format(l_obTick.m_nHigh) + delimiter + this.m_objMainGraph.m_objNumberFormat.format(l_obTick.m_nLow) + delimiter + this.m_objMainGraph.m_objNumberFormat.format(l_obTick.m_nLTP) + delimiter + newline;
						}
					}else{
						continue;
					}
				}
			}
			
			// Mode 0 adds the indicator values once, at the end of the single combined row after
			// every instrument group, again reading operand 0 at the key position.
			for(int g=0; g<this.m_objMainGraph.m_objNewPlotterIndicatorVector.size(); g++)
			{
				GeneralConfigFrameInterface interf = (GeneralConfigFrameInterface)this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g);
				
				if(this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g) instanceof LTPChart)
				{
					
				}
				else if(this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g) instanceof VolumeChart)
				{
					
				}
				else if(this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g) instanceof OpenInterest)
				{
					
				}
				else if(this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g) instanceof PutCallRatio)
				{
					
				}
				else if(this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g) instanceof PutCallRatioCum)
				{
					
				}
				else if(this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g) instanceof CumulativeOI)
				{
					
				}
				else if(this.m_objMainGraph.m_objNewPlotterIndicatorVector.get(g) instanceof CumulativeVolume)
				{
					
				}
				else if(m_objMainGraph.m_nExcelPerfVal == 0)
				{
					l_strContent = l_strContent + this.m_objMainGraph.m_objNumberFormat.format(interf.getValue(l_nIndex, 0)) +delimiter;
					
				}
			}
			
			// Each line of text becomes its own row: one row in mode 0, and one row per listed
			// instrument in the stacked layout. The trailing newline adds no empty row, because
			// split drops trailing empty strings.
			String l_astrTemp[] = (l_strContent + newline).split(newline);
			for (int k = 0; k < l_astrTemp.length; k++) {
				p_vecStringArray.add(l_astrTemp[k].split(delimiter));
			}
		}
		return true;
	}
	
	/**
	 * Appends the export row for bar index l_nIndex to p_vecStringArray and always returns true.
	 * The row holds the bar columns, then, for a non-zero m_nExportToExcel, the indicator cells in
	 * plotter and name order, then any backtest signal text. Cells must follow the header built in
	 * exportToExcelSheet one for one.
	 */
	public boolean exportToExcelAscendAndDescend(int l_nIndex, Vector p_vecStringArray, Vector<String> p_objTempVector, int l_nDataLimit, String delimiter, String newline) {
		String l_strContent = "";
		Tick l_objTick = null;
		Vector p_vector = p_objTempVector;
		boolean l_bFlag = false;
		float l_nValue = 0.0f;
		CSignalStoreClass l_objSignal = null;
		
		// Indices at or past the data size are the forward offset bars. When offset dates exist,
		// the row shows only the offset date with empty cells. Without them the last bar of the
		// data is reused.
		if (l_nIndex >= this.m_objMainGraph.m_objData.size()) {
			if (this.m_objMainGraph.m_objOfffsetDateVetcor.size() > 0) {
				// Offset date i is read at l_nIndex minus the data size: with 500 bars, index 503
				// reads offset date 3. The tick stays null, which selects the no-tick branches
				// below. Together with the empty cells, this text gives seven cells when indicator
				// values follow, so those values line up with rows that have a tick.
				l_strContent = this.m_objMainGraph.timeInMillsForExcelSheet(this.m_objMainGraph.getTimeModifiedWithOffset(this.m_objMainGraph.m_objOfffsetDateVetcor.get(l_nIndex - this.m_objMainGraph.m_objData.size()).m_nDateTime),true)
						+ delimiter
						+ ""
						+ delimiter
						+ ""
						+ delimiter
						+ ""
						+ delimiter
						+ ""
						+ delimiter
						+ "" + delimiter + "";
			}
			else {
				// Without offset dates, a forward index repeats the last bar. Every forward row
				// then shows that bar's date and prices, with indicator values read at the forward
				// index.
				l_objTick = this.m_objMainGraph.m_objData.elementAt(this.m_objMainGraph.m_objData.size() - 1);
				l_nDataLimit = l_nDataLimit - 1;
			}
		}
		else {
			l_objTick = this.m_objMainGraph.m_objData.elementAt(l_nIndex);
		}
		
		// In mode 0 the row is the bar fields with volume and OI. A row with no tick becomes empty text apart
		// from any signal cell.
		if (this.m_objMainGraph.m_nExportToExcel == 0 && l_objTick != null) {

			// Mode 0 row: date, time, open, high, low, LTP, volume and open interest, matching the
			// eight fixed header columns. It replaces any offset-date text built above.
			l_strContent = this.m_objMainGraph.timeInMillsForExcelSheet(this.m_objMainGraph.getTimeModifiedWithOffset(l_objTick.m_nDateTime), true) + delimiter
					+ this.m_objMainGraph.timeInMillsForExcelSheet(this.m_objMainGraph.getTimeModifiedWithOffset(l_objTick.m_nDateTime), false) + delimiter + this.m_objMainGraph.m_objNumberFormat.format(l_objTick.m_nOpen)
					+ delimiter + this.m_objMainGraph.m_objNumberFormat.format(l_objTick.m_nHigh) + delimiter + this.m_objMainGraph.m_objNumberFormat.format(l_objTick.m_nLow) + delimiter
					+ this.m_objMainGraph.m_objNumberFormat.format(l_objTick.m_nLTP) + delimiter
					+ l_objTick.m_nVolume + delimiter + l_objTick.m_nOpenInterest + delimiter;
		}
		else if (this.m_objMainGraph.m_nExportToExcel == 0) {

			l_strContent = "";
		}
		else {
			
			// In indicator mode a missing tick keeps the offset-date text, so forward rows show
			// the date followed by indicator cells. The six bar cells here carry no volume or OI;
			// those come from VolumeChart and OpenInterest entries further down.
			if (l_objTick != null) {
				l_strContent = this.m_objMainGraph.timeInMillsForExcelSheet(this.m_objMainGraph.getTimeModifiedWithOffset(l_objTick.m_nDateTime),true) 
								+ delimiter
								+ this.m_objMainGraph.timeInMillsForExcelSheet(this.m_objMainGraph.getTimeModifiedWithOffset(l_objTick.m_nDateTime),false) 
								+ delimiter
								+ this.m_objMainGraph.m_objNumberFormat.format(l_objTick.m_nOpen)
								+ delimiter 
								+ this.m_objMainGraph.m_objNumberFormat.format(l_objTick.m_nHigh)
								+ delimiter 
								+ this.m_objMainGraph.m_objNumberFormat.format(l_objTick.m_nLow)
								+ delimiter 
								+ this.m_objMainGraph.m_objNumberFormat.format(l_objTick.m_nLTP) + delimiter;
			}
			
			// Walks the plotters in the same order as the header loop in exportToExcelSheet.
			// Plotters of the Japanese chart types add no cells here, just as they add no header
			// columns there.
			for(int g=0; g<this.m_objMainGraph.m_objNewPlotterVector.size(); g++)
			{
				Plotter l_objPlotterTemp = this.m_objMainGraph.m_objNewPlotterVector.elementAt(g);
				if (l_objPlotterTemp.m_objIndicatorObject instanceof Renko)
				{
					
				}
				else if (l_objPlotterTemp.m_objIndicatorObject instanceof Kagi)
				{
					
				}
				else if (l_objPlotterTemp.m_objIndicatorObject instanceof PointAndFigure)
				{
					
				}
				else if (l_objPlotterTemp.m_objIndicatorObject instanceof ThreeLineBreak)
				{
					
				}
				else if (l_objPlotterTemp.m_objIndicatorObject instanceof RangeBar)
				{
					
				}
				else {
					// Names drive the cells. Each name is looked up in the export hash, and a name
					// without an entry produces no cell.
					Vector l_vec = l_objPlotterTemp.m_objGeneralizeConfigFrame.getIndicatorNameList();
					Hashtable IndicatorFromNameHash = l_objPlotterTemp.m_objGeneralizeConfigFrame.getIndicatorFromNameHashForExportToExcel();	
					
					for (int l_nCountNames = 0; l_nCountNames < l_vec.size(); l_nCountNames++) {

						if (IndicatorFromNameHash.get(l_vec.elementAt(l_nCountNames)) != null) {
							CIndicatorInfo l_objCIndicatorInfo = (CIndicatorInfo) IndicatorFromNameHash.get(l_vec.elementAt(l_nCountNames));

							GeneralConfigFrameInterface interf = l_objCIndicatorInfo.getIndicator();
							// DynamicSupportAndResistance: the listed sub-series names get no
							// cell. They carry the count as a suffix when it is positive,
							// optionally followed by [S]. With count 3, LowestA3 and HighestB3[S]
							// are skipped, while the object's other names go on to the value
							// export.
							if (interf instanceof DynamicSupportAndResistance) {
								int count = interf.getCount();
								if (count > 0) {
									if (((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestA" + count)
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("HighestB" + count)
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestB" + count)
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("HighestC" + count)
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestC" + count)
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("HighestD" + count)
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestD" + count)
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("AverageD" + count)
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestA" + count +"[S]")
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("HighestB" + count +"[S]")
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestB" + count +"[S]")
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("HighestC" + count +"[S]")
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestC" + count +"[S]")
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("HighestD" + count +"[S]")
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestD" + count +"[S]")
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("AverageD" + count +"[S]")) {
										continue;
									}
								}
								else {
									if (((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestA")
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("HighestB")
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestB")
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("HighestC")
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestC")
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("HighestD")
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestD")
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("AverageD")
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestA" +"[S]")
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("HighestB" +"[S]")
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestB" +"[S]")
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("HighestC" +"[S]")
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestC" +"[S]")
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("HighestD" +"[S]")
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestD" +"[S]")
										|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("AverageD" +"[S]")){
										continue;
									}
								}
							}
							else if (interf instanceof EconometricTool){
								// EconometricTool, VWAPCumulative, ChangeInOI and NetChangeInOI
								// are skipped outright, whichever name led to them.
								continue;
							}
							else if (interf instanceof VWAPCumulative){
								continue;
							}
							else if (interf instanceof ChangeInOI){
								continue;
							}
							else if (interf instanceof NetChangeInOI){
								continue;
							}
							
							// secondary Heiken Ashi / Price columns are only exported when m_nStudyORIndicator is 0
							if (interf instanceof HeikenAshiChart && l_nCountNames != 0 && ((HeikenAshiChart)interf).m_nStudyORIndicator != 0)
							{
								
							}
							else if(interf instanceof Price && l_nCountNames != 0 && ((Price)interf).m_nStudyORIndicator != 0)
							{
								
							}
							else if (interf instanceof LTPChart)
							{
								// An LTPChart adds no cells here, since its prices are already in
								// the bar columns.
								continue;
							}
							else if(interf!=null){
								// Operand indices decide which of the indicator's series become
								// cells, one cell per index. The types in the long chain below get
								// no cell of their own.
								int[] nMaxMin = interf.getOperandDataIndexsList();
								if (interf instanceof ZigZag) {
									
								}
								else if(interf instanceof PrimeNumberBandLower) {
									
								}
								else if(interf instanceof VolumeonPrice) {
									
								}
								else if(interf instanceof BollingerlUp) {
									
								}
								else if(interf instanceof BollingerDown) {
									
								}
								else if(interf instanceof LinearRegressionForeCastUp) {
									
								}
								else if(interf instanceof LinearRegressionForeCastDown) {
									
								}
								else if (interf instanceof KeltnerChannelUp) {
									
								}
								else if (interf instanceof KeltnerChannelDown) {
									
								}
								else if (interf instanceof MACDHistogram) {
									
								}
								else if (interf instanceof MACDSignal) {
									
								}
								else if (interf instanceof EnvelopeMinus) {
									
								}
								else if (interf instanceof ADXR) {
									
								}
								else if (interf instanceof DIPluse) {
									
								}
								else if (interf instanceof DIMinus) {
									
								}
								else if (interf instanceof ADXIndicator) {
									
								}
								else if (interf instanceof StochD) {
									
								}
								else if (interf instanceof KijunSen) {
									
								}
								else if (interf instanceof ChikouSpan) {
									
								}
								else if (interf instanceof SenkouSpanA) {
									
								}
								else if (interf instanceof SenkouSpanB) {
									
								}
								else if (interf instanceof TRIXSignal) {
									
								}
								else if (interf instanceof AroonDown) {
									
								}
								else if (interf instanceof Renko) {
	
								}
								else if (interf instanceof RangeBar) {
	
								}
								else if (interf instanceof Kagi) {
	
								}
								else if (interf instanceof ThreeLineBreak) {
	
								}
								else if (interf instanceof PointAndFigure) {
	
								}
								else if(interf instanceof RainbowOne){
									
								}
								else if(interf instanceof RainbowTwo){
									
								}
								else if(interf instanceof RainbowThree){
									
								}
								else if(interf instanceof RainbowFour){
									
								}
								else if(interf instanceof RainbowFive){
									
								}
								else if(interf instanceof RainbowSix){
									
								}
								else if(interf instanceof RainbowSeven){
									
								}
								else if(interf instanceof RainbowEight){
									
								}
								else if(interf instanceof RainbowNine){
									
								}
								else if (interf instanceof DonChianLower) {
									
								}
								else if (interf instanceof DonChianUpper) {
									
								}
								else if (interf instanceof ChandelierExitShort) {
									
								}
								else if (interf instanceof AlligatorTeeth) {
									
								}
								else if (interf instanceof AlligatorLips) {
									
								}
								else if (interf instanceof EconometricToolUp) {
									
								}
								else if (interf instanceof EconometricToolDown) {
									
								}
								else if (interf instanceof VWAPHigh) {
									
								}
								else if (interf instanceof VWAPLow) {
									
								}
								else if (interf instanceof VortexMinus) {
									
								}
								else if(interf instanceof VolumeChart && (l_objTick!=null) )
								{
									// VolumeChart, OpenInterest, PutCallRatio, PutCallRatioCum and
									// CumulativeOI write the raw tick field instead of a computed
									// value. On a forward row with no tick they fall through to
									// the generic loop.
									l_strContent = l_strContent + l_objTick.m_nVolume+delimiter;
								}
								else if(interf instanceof OpenInterest && (l_objTick!=null))
								{
									l_strContent = l_strContent + l_objTick.m_nOpenInterest+delimiter;
								}
								else if(interf instanceof PutCallRatio && (l_objTick!=null))
								{
									l_strContent = l_strContent + l_objTick.m_nPutCallRatio+delimiter;
								}
								else if(interf instanceof PutCallRatioCum && (l_objTick!=null))
								{
									l_strContent = l_strContent + l_objTick.m_nPutCallRatioCum+delimiter;
								}
								else if(interf instanceof CumulativeOI && (l_objTick!=null))
								{
									l_strContent = l_strContent + l_objTick.m_nCumulativeOI+delimiter;
								}
								
								else {
	
									// One cell per operand index, so an indicator with three
									// operand indices writes three consecutive cells.
									for (int i = 0; i < nMaxMin.length; i++) {
										// Reset for each operand so that a WilliamsFractals pass,
										// which writes its own text, leaves 0 and therefore skips
										// the numeric branch below.
										l_nValue = 0.0f;
										if(interf instanceof Swing)
											l_nValue = ((Swing) interf).getValue1(l_nIndex,nMaxMin[i]);
										else if (interf instanceof WilliamsFractals) {
											// The fractal flags are read while holding the
											// indicator's monitor. Forward rows and the last two
											// bars get a blank cell, and continue moves on to the
											// next operand.
											synchronized (interf) {
												boolean[] isUFractalOrDFractal = new boolean[2];
												if(l_nIndex>=m_objMainGraph.m_objData.size()){
													l_strContent = l_strContent + " " + delimiter;
													continue;
												}	
												
												if(l_nIndex == (m_objMainGraph.m_objData.size() - 1) || l_nIndex == (m_objMainGraph.m_objData.size() - 2)){
													l_strContent = l_strContent + " " + delimiter;
													continue;
												}
												// The first flag writes Up Fractals and the second
												// writes Down Fractals. When both are set, the
												// single cell holds Down Fractals|Up Fractals; when
												// neither is set, the cell is a single space.
												isUFractalOrDFractal = (boolean[]) ((WilliamsFractals) interf).getExportToExcelIndicatorVector().elementAt(l_nIndex);												
												if (isUFractalOrDFractal[0] == true && isUFractalOrDFractal[1] == true){
													l_strContent = l_strContent + "Down Fractals|Up Fractals" + delimiter;
												}
												else if (isUFractalOrDFractal[0] == true){
													l_strContent = l_strContent + "Up Fractals" + delimiter;
												}
												else if (isUFractalOrDFractal[1] == true){
													l_strContent = l_strContent + "Down Fractals" + delimiter;
												}
												else{
													l_strContent = l_strContent + " " + delimiter;
												}
												}
											}
										
										else
											l_nValue = interf.getValue(l_nIndex, nMaxMin[i]);
										// Zero and the feed default both become a blank cell, or
										// no cell at all for WilliamsFractals, which wrote its
										// own. A value of exactly 0 is therefore exported as
										// blank.
										if (l_nValue != ChartConstants.INFOFEED_DEFAULT_Y_VALUE && l_nValue != 0) {
											double minvalue = 0.0;
											double maxvalue = 0.0;
											NumberFormat objNumberFormat = new DecimalFormat("#0.0000");
											// ChaikinMoneyFlow, EaseOfMovement and
											// MarketFacilitationIndex get fixed precision: four
											// decimals, or six for MarketFacilitationIndex, when
											// the instrument has at most four decimals, and the
											// graph's own format otherwise. Both outcomes of the
											// min/max test append the same text. For example,
											// 0.0123456 with four decimals becomes 0.0123.
											if(interf instanceof ChaikinMoneyFlow || interf instanceof EaseOfMovement || interf instanceof MarketFacilitationIndex){
												if(interf instanceof MarketFacilitationIndex)
													objNumberFormat = new DecimalFormat("#0.000000");
												minvalue = ((Indicator)interf).getIndicatorMin();
												maxvalue = ((Indicator)interf).getIndicatorMax();
												if(this.m_objMainGraph.m_objBasicInstrumentConfiguration.m_nDecimals <=4){
													if( objNumberFormat.parse(objNumberFormat.format(minvalue), new ParsePosition(0)).floatValue()==0 && objNumberFormat.parse(objNumberFormat.format(maxvalue), new ParsePosition(0)).floatValue()==0 ){
														l_strContent = l_strContent + objNumberFormat.format(interf.getValue(l_nIndex,nMaxMin[i])) + delimiter;
													}else{
														l_strContent = l_strContent + objNumberFormat.format(interf.getValue(l_nIndex,nMaxMin[i])) +  delimiter;
													}
												}else if(this.m_objMainGraph.m_objBasicInstrumentConfiguration.m_nDecimals > 4){
													if( this.m_objMainGraph.m_objNumberFormat.parse(this.m_objMainGraph.m_objNumberFormat.format(minvalue), new ParsePosition(0)).floatValue()==0 && this.m_objMainGraph.m_objNumberFormat.parse(this.m_objMainGraph.m_objNumberFormat.format(maxvalue), new ParsePosition(0)).floatValue()==0 ){
														l_strContent = l_strContent + this.m_objMainGraph.m_objNumberFormat.format(interf.getValue(l_nIndex,nMaxMin[i])) + delimiter;
													}else{
														l_strContent = l_strContent + this.m_objMainGraph.m_objNumberFormat.format(interf.getValue(l_nIndex,nMaxMin[i])) +  delimiter;
													}
												}
											}else{
												// Every other indicator uses the graph's number
												// format. For Swing the value comes from getValue1
												// instead of getValue.
												if(interf instanceof Swing)
													l_strContent = l_strContent + this.m_objMainGraph.m_objNumberFormat.format(((Swing) interf).getValue1(l_nIndex,nMaxMin[i])) + delimiter;
												else
												l_strContent = l_strContent + this.m_objMainGraph.m_objNumberFormat.format(interf.getValue(l_nIndex, nMaxMin[i])) + delimiter;
											}
										}else if (interf instanceof FiftyTwoWeekHighLow) {
											// Only the generic path reaches here, so a zero or
											// default value leaves a single-space cell and keeps
											// the column count.
											l_strContent = l_strContent + " " + delimiter;
										}
										else if (interf instanceof WilliamsFractals) {
											
										}
										else {
											l_strContent = l_strContent + " " + delimiter;
										}
									}
									
								// The listed multi-series indicators write all their operand cells
								// at the first name. The counter then advances by the operand-name
								// count minus one to step over the following names. Example: at
								// name 4, an indicator with three operand names writes its cells
								// and sets the counter to 6, so the loop resumes at name 7.
								if ((interf instanceof FiftyTwoWeekHighLow) || (interf instanceof PrimeNumberBand) || (interf instanceof BollingerOnprice) || (interf instanceof Envelope)
										|| (interf instanceof IchiMoku) || (interf instanceof DirectionalMovement) || (interf instanceof StochasticOscillator)
										|| (interf instanceof MACD) || (interf instanceof Aroon) || (interf instanceof ADX) || (interf instanceof TRIX)
										|| (interf instanceof MonthlyPivotPoint) || (interf instanceof WeeklyPivotPoint) || (interf instanceof YearlyPivotPoint) || (interf instanceof PivotPoint) || (interf instanceof KeltnerChannel)
										 || (interf instanceof Rainbow) || (interf instanceof Alligator) || (interf instanceof DonChian)
										 || (interf instanceof KSTOscillator) || (interf instanceof LinearRegressionForeCast) || (interf instanceof ChandelierExit)
										 || (interf instanceof StochasticRSI) || (interf instanceof DynamicIndex) || (interf instanceof EconometricTool)
										 || (interf instanceof CentralPivotRange) || (interf instanceof DailyPivotPoint) || (interf instanceof VWAPCumulative) ||(interf instanceof Vortex)) {
									l_nCountNames = l_nCountNames + interf.getOperandNamesList().length - 1;
								}
								}
								
							}

						}
					}
				}
			}
		}
		
		// Signals apply only when saved backtests exist and only to indices inside the signal
		// store. Forward rows beyond the store get no signal text.
		if (this.m_objMainGraph.getSignalStoreList().size() - 1 >= l_nIndex  && this.m_objMainGraph.getSavedProbackTestList() != null && this.m_objMainGraph.getSavedProbackTestList().size() > 0) {
			l_objSignal = (CSignalStoreClass) this.m_objMainGraph.getSignalStoreList().elementAt(l_nIndex);
		}
		// Every flag that is set adds its label, in this fixed order, joined by "|". Buy together
		// with a long stop loss gives Buy|StopLoss. Short and long variants of the stops share one
		// label, so when both are set the text is StopLoss|StopLoss.
		if (l_objSignal != null) {
			if (l_objSignal.isBuySiganl()) {
				l_strContent += "Buy";
				l_bFlag = true;
			}
					
			if (l_objSignal.isSellSignal()) {
				if(l_bFlag){
					l_strContent += "|Sell";
				}
				else{
					l_strContent += "Sell";
				}
				l_bFlag= true;
			}

			if (l_objSignal.isSellShortSignal()) {
				if(l_bFlag){
					l_strContent += "|Short";
				}
				else{
					l_strContent += "Short";
				}
				l_bFlag = true;
			}

			if(l_objSignal.isExitShortSignal()){
				if(l_bFlag){
					l_strContent += "|ExitShort";
				}
				else{
					l_strContent += "ExitShort";
				}
				l_bFlag = true;
			}
			
			if(l_objSignal.isStopLossSiganlForShortTrend()){	
				if(l_bFlag){
					l_strContent += "|StopLoss";
				
				}
				else{
					l_strContent += "StopLoss";
				}
				l_bFlag = true;
			}
			
			if(l_objSignal.isStopLossSiganlForLongTrend()){	
				if(l_bFlag){
					l_strContent += "|StopLoss";
				
				}
				else{
					l_strContent += "StopLoss";
				}
				l_bFlag = true;
			}
			
			if(l_objSignal.isProfitStopSiganlForShortTrend()){
				if(l_bFlag){
					l_strContent += "|ProfitStop";
				}
				else{
					l_strContent += "ProfitStop";
				}
				l_bFlag = true;
			}
			
			if(l_objSignal.isProfitStopSiganlForLongTrend()){
				if(l_bFlag){
					l_strContent += "|ProfitStop";
				}
				else{
					l_strContent += "ProfitStop";
				}
				l_bFlag = true;
			}
			
			if(l_objSignal.isTrailingStopSignalForShortTrend()){
				if(l_bFlag){
					l_strContent += "|TrailingStop";
				}
				else{
					l_strContent += "TrailingStop";
				}
				l_bFlag = true;
			}
			
			if(l_objSignal.isTrailingStopSignalForLongTrend()){
				if(l_bFlag){
					l_strContent += "|TrailingStop";
				}
				else{
					l_strContent += "TrailingStop";
				}
				l_bFlag = true;
			}
			
			if(l_objSignal.isInActivityStopSignalForShortTrend()){
				if(l_bFlag){
					l_strContent += "|InActivityStop";
				}
				else{
					l_strContent += "InActivityStop";
				}
				l_bFlag = true;
			}
			
			if(l_objSignal.isInActivityStopSignalForLongTrend()){
				if(l_bFlag){
					l_strContent += "|InActivityStop";
				}
				else{
					l_strContent += "InActivityStop";
				}
				l_bFlag = true;
			}
			
		}
		

		// A final delimiter closes the signal cell. The text is then split into a row of cells,
		// and trailing empty cells are dropped.
		l_strContent = l_strContent  + delimiter;
		String l_astrTemp[] = (l_strContent + newline).split(newline);
		for (int l_nCount = 0; l_nCount < l_astrTemp.length; l_nCount++) {
			p_vecStringArray.add(l_astrTemp[l_nCount].split(delimiter));
		}
		return true;
	}
	
	/**
	 * Export for the Japanese chart types (Renko, Kagi, ThreeLineBreak, PointAndFigure and
	 * RangeBar), whose rows follow the chart object's own indicator vector rather than the bar
	 * data. The header is rebuilt from the Japanese-type plotter, and rows come from
	 * JapaneseexportToExcelAscendAndDescend. Entry 0 of the vector is never exported. On any
	 * exception the stack trace is printed and null is returned.
	 */
	String[][] JapaneseChartExportToExcelSheet(String delimiter, String newline) {
		
		Vector l_objTempVector = new Vector();
		Vector l_objIndicatorVector = new Vector();
		String l_strContent = "";
		String l_strChartType = "";
		
		try {
			// Each Japanese-type plotter resets the header, so with several of them the last one
			// decides both the header and the indicator vector used for rows. In mode 0, Renko,
			// Kagi, ThreeLineBreak and PointAndFigure keep only their first mapped name.
			if (this.m_objMainGraph.m_nExportToExcel == 0) {
				for(int l_nCount=0; l_nCount<this.m_objMainGraph.m_objNewPlotterVector.size(); l_nCount++){
					Plotter l_objPlotterObject = this.m_objMainGraph.m_objNewPlotterVector.elementAt(l_nCount);
					if (l_objPlotterObject.m_objIndicatorObject instanceof Renko || 
							l_objPlotterObject.m_objIndicatorObject instanceof Kagi ||
							l_objPlotterObject.m_objIndicatorObject instanceof ThreeLineBreak || 
							l_objPlotterObject.m_objIndicatorObject instanceof PointAndFigure)
					{
						l_strContent = "DATE" + delimiter + "TIME" + delimiter;
						l_objTempVector = l_objPlotterObject.m_objGeneralizeConfigFrame.getIndicatorNameList();
						l_objIndicatorVector = l_objPlotterObject.m_objIndicatorObject.getIndicatorVector();

						if (l_objTempVector.size() >= 1){
							for (int l_nIndicatorNameCount = 0; l_nIndicatorNameCount < 1; l_nIndicatorNameCount++) {
								l_strContent = l_strContent + m_objMainGraph.getStringToCorrespondingKey((String) l_objTempVector.elementAt(0)) + delimiter;
							}
						}
					}
					if (l_objPlotterObject.m_objIndicatorObject instanceof RangeBar){
						
						// The chart object's toString is saved and later compared, ignoring case,
						// with "RangeBar" to choose the ascending loop.
						l_strChartType = l_objPlotterObject.m_objIndicatorObject.toString();
						
						l_strContent = "DATE" + delimiter + "TIME" + delimiter + "OPEN" + delimiter + "HIGH" + delimiter + "LOW" + delimiter + "CLOSE"
						+ delimiter;
						
						l_objTempVector = l_objPlotterObject.m_objGeneralizeConfigFrame.getIndicatorNameList();
						l_objIndicatorVector = l_objPlotterObject.m_objIndicatorObject.getIndicatorVector();
					}
				}	
			}
			else {
				
				// Indicator mode: other plotters append their names, but a later Japanese-type
				// plotter resets the header and drops names appended before it.
				for(int l_nCount=0; l_nCount<this.m_objMainGraph.m_objNewPlotterVector.size(); l_nCount++){
					
					Plotter l_objPlotterObject = this.m_objMainGraph.m_objNewPlotterVector.elementAt(l_nCount);
					if (l_objPlotterObject.m_objIndicatorObject instanceof Renko || 
							l_objPlotterObject.m_objIndicatorObject instanceof Kagi ||
							l_objPlotterObject.m_objIndicatorObject instanceof ThreeLineBreak || 
							l_objPlotterObject.m_objIndicatorObject instanceof PointAndFigure)
					{
						l_strContent = "DATE" + delimiter + "TIME" + delimiter;
						l_objTempVector = l_objPlotterObject.m_objGeneralizeConfigFrame.getIndicatorNameList();
						l_objIndicatorVector = l_objPlotterObject.m_objIndicatorObject.getIndicatorVector();

						if (l_objTempVector.size() >= 1){
							for (int l_nIndicatorNameCount = 0; l_nIndicatorNameCount < l_objTempVector.size(); l_nIndicatorNameCount++) {
								l_strContent = l_strContent + m_objMainGraph.getStringToCorrespondingKey((String) l_objTempVector.elementAt(l_nIndicatorNameCount)) + delimiter;
							}
						}

					}else {
						l_objTempVector = l_objPlotterObject.m_objGeneralizeConfigFrame.getIndicatorNameList();
						
						if (l_objTempVector.size() >= 1){
							for (int l_nIndicatorNameCount = 0; l_nIndicatorNameCount < l_objTempVector.size(); l_nIndicatorNameCount++) {
								// Same suffix rule as the ordinary export: the first four
								// HeikenAshiChart names get [H] and the first six Price names get
								// [P]; other names are mapped through getStringToCorrespondingKey.
								if (l_objPlotterObject.m_objIndicatorObject instanceof HeikenAshiChart)
								{
									if(l_nIndicatorNameCount < 4)
									{
									l_strContent = l_strContent
											+ l_objTempVector.elementAt(l_nIndicatorNameCount)+"[H]"
											+ delimiter;
									}
									else
									{
										l_strContent = l_strContent
												+ l_objTempVector
														.elementAt(l_nIndicatorNameCount)
												+ delimiter;
									}

								}else if (l_objPlotterObject.m_objIndicatorObject instanceof Price)  
								{
									if(l_nIndicatorNameCount < 6)
									{
										l_strContent = l_strContent
												+ l_objTempVector.elementAt(l_nIndicatorNameCount)+"[P]"
												+ delimiter;
									}
									else
									{
										l_strContent = l_strContent
												+ l_objTempVector
														.elementAt(l_nIndicatorNameCount)
												+ delimiter;
									}

								}
				
								else{
									l_strContent = l_strContent + m_objMainGraph.getStringToCorrespondingKey((String) l_objTempVector.elementAt(l_nIndicatorNameCount)) + delimiter;
								}
							}
						}
					}
					// RangeBar also passes through the else branch above. This block then replaces
					// the header with the bar columns plus its names from the seventh on, mapped
					// through getStringToCorrespondingKey.
					if (l_objPlotterObject.m_objIndicatorObject instanceof RangeBar){
						
						l_strChartType = l_objPlotterObject.m_objIndicatorObject.toString();
						
						l_strContent = "DATE" + delimiter + "TIME" + delimiter + "OPEN" + delimiter + "HIGH" + delimiter + "LOW" + delimiter + "CLOSE"
						+ delimiter;
						
						l_objTempVector = l_objPlotterObject.m_objGeneralizeConfigFrame.getIndicatorNameList();
						l_objIndicatorVector = l_objPlotterObject.m_objIndicatorObject.getIndicatorVector();
						
						if (l_objTempVector.size() >= 6){
							for (int l_nIndicatorNameCount = 6; l_nIndicatorNameCount < l_objTempVector.size(); l_nIndicatorNameCount++) {
									l_strContent = l_strContent + m_objMainGraph.getStringToCorrespondingKey((String) l_objTempVector.elementAt(l_nIndicatorNameCount)) + delimiter;
							}
						}
					}
				}
			}
			// Backtest column title without a trailing delimiter, as in the ordinary export.
			if (this.m_objMainGraph.getSavedProbackTestList() != null && this.m_objMainGraph.getSavedProbackTestList().size() > 0){
				l_strContent += "BackTestSignal(s)";
			}

			l_strContent = l_strContent + newline;
			
			String[] l_astrTemp = l_strContent.split(newline);
			String[][] l_ppstrContent = new String[l_astrTemp.length][];
			Vector<String[]> l_vecStringArray = new Vector<String[]>();

			for (int i = 0; i < l_astrTemp.length; i++) {
				l_ppstrContent[i] = l_astrTemp[i].split(delimiter);
			}
			int l_strDataLimit = -1;
	 		if(m_objMainGraph.m_bExcelDataPrivilege)// Japanese chart parameter for Data Privilege
			{
				l_strDataLimit = m_objMainGraph.NodatalimitonExcel();
			}else{
				l_strDataLimit = m_objMainGraph.maxLimitCheck();
			}

			// Window over the indicator vector of the last Japanese-type plotter. With 300 entries
			// and limit 200, start is 100; a limit at least as large as the size gives start 0.
			int l_nStartIndex = l_objIndicatorVector.size()-l_strDataLimit;
			
			if (l_nStartIndex < 0) {
				l_nStartIndex = 0;
			}
			// Going down, the loop stops on reaching index 0, so entry 0 never becomes a row, even
			// when start is 0.
			if (!this.m_objMainGraph.m_bDescendingOrder)
			{
				for (int l_nCount = l_objIndicatorVector.size() - 1; l_nCount >= l_nStartIndex; l_nCount--) {
					if (l_nCount <= 0) {
						break;
					}
					if (!JapaneseexportToExcelAscendAndDescend(l_nCount, l_vecStringArray, l_objTempVector, l_strDataLimit, delimiter, newline)) {
						break;
					}
				}
			}
			else 
			{
				// Going up, RangeBar exports from start to the end and skips index 0, while the
				// other types begin at start + 1. With start 100 and 300 entries, RangeBar yields
				// 200 rows and the others 199.
				if (l_strChartType.equalsIgnoreCase("RangeBar"))
				{
					for (int l_nCount = l_nStartIndex; l_nCount < l_objIndicatorVector.size(); l_nCount++)
					{
							if (l_nCount <= 0) {
								continue;
							}

						if (!JapaneseexportToExcelAscendAndDescend(l_nCount,
								l_vecStringArray, l_objTempVector, l_strDataLimit,
								delimiter, newline)) {
							break;
						}

					}
				}
				else 
				{
					for (int l_nCount = l_nStartIndex + 1; l_nCount < l_objIndicatorVector.size();l_nCount++) {
						if (!JapaneseexportToExcelAscendAndDescend(l_nCount,
								l_vecStringArray, l_objTempVector, l_strDataLimit,
								delimiter, newline)) {
							break;
						}

					}
				}
			}

			// Header rows come first, then data rows in loop order.
			String l_strStringArray[][] = new String[l_ppstrContent.length+l_vecStringArray.size()][];

			for (int i = 0; i < l_ppstrContent.length; i++) {
				l_strStringArray[i] = l_ppstrContent[i];
			}
			for (int i = l_ppstrContent.length; i < (l_vecStringArray.size() + l_ppstrContent.length); i++) {
				l_strStringArray[i] = l_vecStringArray.get(i - l_ppstrContent.length);
			}

			return l_strStringArray;
		}
		catch (Exception p_objException) {
			p_objException.printStackTrace();
		}
		return (String[][]) null;
	}
	
	/**
	 * Builds one row for entry l_nIndex of the Japanese chart's indicator vector. Date, time and
	 * values are written into TGraph fields and m_objJapaneseAndIndicatorsData, and the indicator
	 * section then reads them back. Dates come from m_objAsianChartDateVector at the same index,
	 * so that vector must be at least as long as the indicator vector. For non-RangeBar types,
	 * indicator values are read at l_nIndex - 1, so callers pass indices from 1 upward. Always
	 * returns true.
	 */
	private boolean JapaneseexportToExcelAscendAndDescend(int l_nIndex, Vector<String[]> p_vecStringArray, Vector<String> p_objTempVector, int l_nDataLimit,String delimiter, String newline) {

		
		String l_strContent = "";
		Tick l_objTick = null;
		Vector p_vector = p_objTempVector;
		Vector l_objDateVector = new Vector();
		
		// Both shared lists are cleared on every call. Afterwards they hold only this row's data,
		// with one entry per Japanese-type plotter.
		m_objMainGraph.m_objJapaneseAndIndicatorsData.clear();
		m_objMainGraph.m_objJapaneseDataForExporttoExcel.clear();
		
		float l_strJapaneseValue = 0.0f;
		float l_strJapaneseValue1 = 0.0f;
		
		
			// Each Japanese-type plotter writes the row text and the shared date and time fields,
			// so with several of them the last one wins.
			for(int l_nCount=0; l_nCount<this.m_objMainGraph.m_objNewPlotterVector.size(); l_nCount++){
				
				Plotter l_objPlotterObject = this.m_objMainGraph.m_objNewPlotterVector.elementAt(l_nCount);
				if (l_objPlotterObject.m_objIndicatorObject instanceof Renko || 
						l_objPlotterObject.m_objIndicatorObject instanceof Kagi ||
						l_objPlotterObject.m_objIndicatorObject instanceof ThreeLineBreak)
				{
					l_objDateVector = l_objPlotterObject.m_objIndicatorObject.getIndicatorVector();
					m_objMainGraph.m_objJapaneseDataForExporttoExcel = (Vector) l_objDateVector.clone();
					// Descending order exports any index. The ascending branch requires l_nIndex >
					// 0, so index 0 leaves the row text empty for these types.
					if(this.m_objMainGraph.m_bDescendingOrder)
					{
						// Renko, Kagi and ThreeLineBreak entries are float arrays, and element 0
						// is the exported value.
						String dataFromDataVector = String.valueOf(((float[]) l_objDateVector.get(l_nIndex))[0]);
						Tick observationDate = (Tick) m_objMainGraph.m_objAsianChartDateVector.get(l_nIndex);
						String date = String.valueOf((observationDate.m_nDateTime));
						String dateToPrint = m_objMainGraph.timeInMillsForExcelSheet(m_objMainGraph.getTimeModifiedWithOffset(observationDate.m_nDateTime),true);
						date = dateToPrint;
						String Timeinhour = String.valueOf((observationDate.m_nDateTime));
						// Time is cut from the decimal digits of m_nDateTime: the character pairs
						// at offsets 8, 10 and 12 become hour, minute and second, joined by
						// colons. The value therefore needs at least 14 digits, or substring
						// throws and the export returns null.
						Timeinhour = Timeinhour.substring(8,10);
						String Timeinminute = String.valueOf((observationDate.m_nDateTime));
						Timeinminute = Timeinminute.substring(10,12);
						String Timeinseconds = String.valueOf((observationDate.m_nDateTime));
						Timeinseconds = Timeinseconds.substring(12,14);
						String time = Timeinhour + ":"+ Timeinminute + ":" + Timeinseconds;
						// Custom-index and ticker-plant charts round the value to two decimals
						// before writing it; for example, 101.2367 becomes 101.24.
						if(m_objMainGraph.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE || m_objMainGraph.m_nChartType  == ChartConstants.TICKERPLANTCHARTTYPE) 
						{
							NumberFormat formatter  = new DecimalFormat("#0.00");
							String strRounded = formatter.format(((float[]) l_objDateVector.get(l_nIndex))[0]);
							
							float replaceNumber1 = Float.parseFloat(strRounded);
							dataFromDataVector = String.valueOf(replaceNumber1);
						}
						
						l_strContent = date + delimiter + time + delimiter + dataFromDataVector + delimiter;
						m_objMainGraph.m_strJapaneseDateForExcel = date;
						m_objMainGraph.m_strJapaneseTimeForExcel = time;
						m_objMainGraph.m_strJapaneseDataForExcel = dataFromDataVector;
						// The row is also stored as date, time and value in the shared list, which
						// the indicator section reads back.
						m_objMainGraph.m_objJapaneseAndIndicatorsData.add(new String[] {m_objMainGraph.m_strJapaneseDateForExcel,m_objMainGraph.m_strJapaneseTimeForExcel,m_objMainGraph.m_strJapaneseDataForExcel});
					}
					else if(l_nIndex > 0 && !this.m_objMainGraph.m_bDescendingOrder)
					{
						String dataFromDataVector = String.valueOf(((float[]) l_objDateVector.get(l_nIndex))[0]);
						Tick observationDate = (Tick) m_objMainGraph.m_objAsianChartDateVector.get(l_nIndex);
						String date = String.valueOf((observationDate.m_nDateTime));
						String dateToPrint = m_objMainGraph.timeInMillsForExcelSheet(m_objMainGraph.getTimeModifiedWithOffset(observationDate.m_nDateTime),true);
						date = dateToPrint;
						String Timeinhour =  String.valueOf((observationDate.m_nDateTime));
						Timeinhour = Timeinhour.substring(8,10);
						String Timeinminute = String.valueOf((observationDate.m_nDateTime));
						Timeinminute = Timeinminute.substring(10,12);
						String Timeinseconds = String.valueOf((observationDate.m_nDateTime));
						Timeinseconds = Timeinseconds.substring(12,14);
						String time = Timeinhour + ":"+ Timeinminute +":"+Timeinseconds;
						if(m_objMainGraph.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE || m_objMainGraph.m_nChartType  == ChartConstants.TICKERPLANTCHARTTYPE)
						{
							NumberFormat formatter  = new DecimalFormat("#0.00");
							String strRounded = formatter.format(((float[]) l_objDateVector.get(l_nIndex))[0]);
							
							float replaceNumber1 = Float.parseFloat(strRounded);
							dataFromDataVector = String.valueOf(replaceNumber1);
				
						}
						l_strContent = date + delimiter + time + delimiter + dataFromDataVector + delimiter;
						m_objMainGraph.m_strJapaneseDateForExcel = date;
						m_objMainGraph.m_strJapaneseTimeForExcel = time;
						m_objMainGraph.m_strJapaneseDataForExcel = dataFromDataVector;
						m_objMainGraph.m_objJapaneseAndIndicatorsData.add(new String[] {m_objMainGraph.m_strJapaneseDateForExcel,m_objMainGraph.m_strJapaneseTimeForExcel,m_objMainGraph.m_strJapaneseDataForExcel});
					}
					
				}
				if (l_objPlotterObject.m_objIndicatorObject instanceof PointAndFigure)
				{
					// PointAndFigure keeps a running offset that starts at 0 on each call and
					// drops by the box size once per call.
					l_objDateVector = l_objPlotterObject.m_objIndicatorObject.getIndicatorVector();
					m_objMainGraph.m_objJapaneseDataForExporttoExcel = (Vector) l_objDateVector.clone();
					if(this.m_objMainGraph.m_bDescendingOrder)
					{
						Tick observationDate = (Tick) m_objMainGraph.m_objAsianChartDateVector.get(l_nIndex);
						String date = String.valueOf((observationDate.m_nDateTime));
						String dateToPrint = m_objMainGraph.timeInMillsForExcelSheet(m_objMainGraph.getTimeModifiedWithOffset(observationDate.m_nDateTime),true);
						date = dateToPrint;
						String Timeinhour = String.valueOf((observationDate.m_nDateTime));
						Timeinhour = Timeinhour.substring(8,10);
						String Timeinminute = String.valueOf((observationDate.m_nDateTime));
						Timeinminute = Timeinminute.substring(10,12);
						String Timeinseconds = String.valueOf((observationDate.m_nDateTime));
						Timeinseconds = Timeinseconds.substring(12,14);
						String time = Timeinhour + ":"+ Timeinminute + ":" + Timeinseconds; 
						// Odd indices export the stored column value unchanged, while even
						// indices, including 0 because of Java's signed remainder, export it minus
						// one box size. With box size 5 and a stored 120, index 3 gives 120.00 and
						// index 4 gives 115.00.
						if((l_nIndex-1)%2 == 0 )
						{
							l_strJapaneseValue -= ((PointAndFigure)l_objPlotterObject.m_objIndicatorObject).getBoxSize();
							l_strJapaneseValue1 = ((float[]) l_objDateVector.get(l_nIndex))[0];
							if(m_objMainGraph.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE || m_objMainGraph.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE)
							{
								

								float replaceNumber = Float.valueOf(((float[]) l_objDateVector.get(l_nIndex))[0]);
								NumberFormat formatter  = new DecimalFormat("#0.00");
								String strRounded = formatter.format(replaceNumber);
								float replaceNumber1 = Float.parseFloat(strRounded);
								l_strJapaneseValue1 = replaceNumber1; 
							}
						} 
						else if((l_nIndex-1)%2 != 0)
						{
							l_strJapaneseValue-=((PointAndFigure)l_objPlotterObject.m_objIndicatorObject).getBoxSize();
							l_strJapaneseValue1 = ((float[]) l_objDateVector.get(l_nIndex))[0] + l_strJapaneseValue;
							
							if(m_objMainGraph.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE || m_objMainGraph.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE)
							{
									float replaceNumber = ((float[]) l_objDateVector.get(l_nIndex))[0] + l_strJapaneseValue;
									NumberFormat formatter  = new DecimalFormat("#0.00");
									String strRounded = formatter.format(replaceNumber);
									float replaceNumber1 = Float.parseFloat(strRounded);
									l_strJapaneseValue1 = replaceNumber1;
								
							}
						}
						
						// The row text shows two decimals, while the shared list keeps the
						// unrounded float as text.
						NumberFormat formatter  = new DecimalFormat("#0.00");
						String strRounded = formatter.format(l_strJapaneseValue1);
						l_strContent = date + delimiter + time + delimiter + strRounded + delimiter;
						m_objMainGraph.m_strJapaneseDateForExcel = date;
						m_objMainGraph.m_strJapaneseTimeForExcel = time;
						m_objMainGraph.m_objJapaneseAndIndicatorsData.add(new String[] {m_objMainGraph.m_strJapaneseDateForExcel,m_objMainGraph.m_strJapaneseTimeForExcel,String.valueOf(l_strJapaneseValue1)});
					}
					else if(l_nIndex > 0 && !this.m_objMainGraph.m_bDescendingOrder)
					{
						Tick observationDate = (Tick) m_objMainGraph.m_objAsianChartDateVector.get(l_nIndex);
						String date = String.valueOf((observationDate.m_nDateTime));
						String dateToPrint = m_objMainGraph.timeInMillsForExcelSheet(m_objMainGraph.getTimeModifiedWithOffset(observationDate.m_nDateTime),true);
						date = dateToPrint;
						String Timeinhour =  String.valueOf((observationDate.m_nDateTime));
						Timeinhour = Timeinhour.substring(8,10);
						String Timeinminute = String.valueOf((observationDate.m_nDateTime));
						Timeinminute = Timeinminute.substring(10,12);
						String Timeinseconds = String.valueOf((observationDate.m_nDateTime));
						Timeinseconds = Timeinseconds.substring(12,14);
						
						String time = Timeinhour + ":"+ Timeinminute +":"+Timeinseconds; 
						if((l_nIndex-1)%2 == 0 )
						{
							l_strJapaneseValue -= ((PointAndFigure)l_objPlotterObject.m_objIndicatorObject).getBoxSize();
							l_strJapaneseValue1 = ((float[]) l_objDateVector.get(l_nIndex))[0];
							if(m_objMainGraph.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE || m_objMainGraph.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE)
							{
								

								float replaceNumber = Float.valueOf(((float[]) l_objDateVector.get(l_nIndex))[0]);
								NumberFormat formatter  = new DecimalFormat("#0.00");
								String strRounded = formatter.format(replaceNumber);
								float replaceNumber1 = Float.parseFloat(strRounded);
								l_strJapaneseValue1 = replaceNumber1; 
							}
						} 
						else if((l_nIndex-1)%2 != 0)
						{
							l_strJapaneseValue-=((PointAndFigure)l_objPlotterObject.m_objIndicatorObject).getBoxSize();
							l_strJapaneseValue1 = ((float[]) l_objDateVector.get(l_nIndex))[0] + l_strJapaneseValue;
							
							if(m_objMainGraph.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE || m_objMainGraph.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE)
							{
									float replaceNumber = ((float[]) l_objDateVector.get(l_nIndex))[0] + l_strJapaneseValue;
									NumberFormat formatter  = new DecimalFormat("#0.00");
									String strRounded = formatter.format(replaceNumber);
									float replaceNumber1 = Float.parseFloat(strRounded);
									l_strJapaneseValue1 = replaceNumber1;
								
							}
						}
						
						NumberFormat formatter  = new DecimalFormat("#0.00");
						String strRounded = formatter.format(l_strJapaneseValue1);
						
						l_strContent = date + delimiter + time + delimiter + strRounded + delimiter;
						m_objMainGraph.m_strJapaneseDateForExcel = date;
						m_objMainGraph.m_strJapaneseTimeForExcel = time;
						m_objMainGraph.m_objJapaneseAndIndicatorsData.add(new String[] {m_objMainGraph.m_strJapaneseDateForExcel,m_objMainGraph.m_strJapaneseTimeForExcel,String.valueOf(l_strJapaneseValue1)});
					}
					
				}
				// RangeBar entries are float arrays laid out as close, open, high, low at
				// positions 0 to 3. The row reorders them to open, high, low, close.
				if(l_objPlotterObject.m_objIndicatorObject instanceof RangeBar)
				{
					l_objDateVector = l_objPlotterObject.m_objIndicatorObject.getIndicatorVector();
					m_objMainGraph.m_objJapaneseDataForExporttoExcel = (Vector) l_objDateVector.clone();
					if(this.m_objMainGraph.m_bDescendingOrder)
					{
						float open = (((float[]) l_objDateVector.get(l_nIndex))[1]);
						float high = (((float[]) l_objDateVector.get(l_nIndex))[2]);
						float low = (((float[]) l_objDateVector.get(l_nIndex))[3]);
						float close = (((float[]) l_objDateVector.get(l_nIndex))[0]);
						
					
						Tick observationDate = (Tick) m_objMainGraph.m_objAsianChartDateVector.get(l_nIndex);
						String date = String.valueOf((observationDate.m_nDateTime));
						String dateToPrint = m_objMainGraph.timeInMillsForExcelSheet(m_objMainGraph.getTimeModifiedWithOffset(observationDate.m_nDateTime),true);
						date = dateToPrint;
						String Timeinhour = String.valueOf((observationDate.m_nDateTime));
						Timeinhour = Timeinhour.substring(8,10);
						String Timeinminute = String.valueOf((observationDate.m_nDateTime));
						Timeinminute = Timeinminute.substring(10,12);
						String Timeinseconds = String.valueOf((observationDate.m_nDateTime));
						Timeinseconds = Timeinseconds.substring(12,14);
						String time = Timeinhour + ":" + Timeinminute +":"+Timeinseconds; 
						
						l_strContent = date + delimiter + time + delimiter + open + delimiter + high + delimiter + low + delimiter + close
						+ delimiter;
						// Custom-index and ticker-plant charts replace the prices with two-decimal
						// roundings, and the rounded values are what the shared fields keep.
						if(m_objMainGraph.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE || m_objMainGraph.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE)
						{

							NumberFormat formatter  = new DecimalFormat("#0.00");
							float roundedOpen = Float.parseFloat(formatter.format(open));
							float roundedHigh = Float.parseFloat(formatter.format(high));
							float roundedLow = Float.parseFloat(formatter.format(low));
							float roundedClose = Float.parseFloat(formatter.format(close));
							l_strContent = date + delimiter + time + delimiter + roundedOpen + delimiter + roundedHigh + delimiter + roundedLow + delimiter + roundedClose
									+ delimiter;
							open = roundedOpen;
							high = roundedHigh;
							low = roundedLow;
							close = roundedClose;
						}
						// These fields and the six-cell shared row feed the mode 0 text and the
						// indicator section below.
						m_objMainGraph.m_strRangebarOpen = open;
						m_objMainGraph.m_strRangebarHigh = high;
						m_objMainGraph.m_strRangebarLow = low;
						m_objMainGraph.m_strRangebarClose = close;
						m_objMainGraph.m_strJapaneseDateForExcel = date;
						m_objMainGraph.m_strJapaneseTimeForExcel = time;
						m_objMainGraph.m_objJapaneseAndIndicatorsData.add(new String[] {m_objMainGraph.m_strJapaneseDateForExcel,m_objMainGraph.m_strJapaneseTimeForExcel,String.valueOf(open),String.valueOf(high),String.valueOf(low),String.valueOf(close)});
						
						
					}
					else if(l_nIndex >= 0 && !this.m_objMainGraph.m_bDescendingOrder)
					{
						// Unlike the other Japanese types, RangeBar also exports index 0 in
						// ascending order.
						float open = (((float[]) l_objDateVector.get(l_nIndex))[1]);
						float high = (((float[]) l_objDateVector.get(l_nIndex))[2]);
						float low = (((float[]) l_objDateVector.get(l_nIndex))[3]);
						float close = (((float[]) l_objDateVector.get(l_nIndex))[0]);
						
					
						Tick observationDate = (Tick) m_objMainGraph.m_objAsianChartDateVector.get(l_nIndex);
						String date = String.valueOf((observationDate.m_nDateTime));
						String dateToPrint = m_objMainGraph.timeInMillsForExcelSheet(m_objMainGraph.getTimeModifiedWithOffset(observationDate.m_nDateTime),true);
						date = dateToPrint;
						String Timeinhour = String.valueOf((observationDate.m_nDateTime));
						Timeinhour = Timeinhour.substring(8,10);
						String Timeinminute = String.valueOf((observationDate.m_nDateTime));
						Timeinminute = Timeinminute.substring(10,12);
						String Timeinseconds = String.valueOf((observationDate.m_nDateTime));
						Timeinseconds = Timeinseconds.substring(12,14);
						String time = Timeinhour + ":"+ Timeinminute +":"+Timeinseconds; 
						
						l_strContent = date + delimiter + time + delimiter + open + delimiter + high + delimiter + low + delimiter + close
						+ delimiter;
						if(m_objMainGraph.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE || m_objMainGraph.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE)
						{

								NumberFormat formatter  = new DecimalFormat("#0.00");
								float roundedOpen = Float.parseFloat(formatter.format(open));
								float roundedHigh = Float.parseFloat(formatter.format(high));
								float roundedLow = Float.parseFloat(formatter.format(low));
								float roundedClose = Float.parseFloat(formatter.format(close));
								l_strContent = date + delimiter + time + delimiter + roundedOpen + delimiter + roundedHigh + delimiter + roundedLow + delimiter + roundedClose
										+ delimiter;
								open = roundedOpen;
								high = roundedHigh;
								low = roundedLow;
								close = roundedClose;
						}
						m_objMainGraph.m_strRangebarOpen = open;
						m_objMainGraph.m_strRangebarHigh = high;
						m_objMainGraph.m_strRangebarLow = low;
						m_objMainGraph.m_strRangebarClose = close;
						m_objMainGraph.m_strJapaneseDateForExcel = date;
						m_objMainGraph.m_strJapaneseTimeForExcel = time;
						m_objMainGraph.m_objJapaneseAndIndicatorsData.add(new String[] {m_objMainGraph.m_strJapaneseDateForExcel,m_objMainGraph.m_strJapaneseTimeForExcel,String.valueOf(open),String.valueOf(high),String.valueOf(low),String.valueOf(close)});
					}
				}
			}

			if (l_nIndex >= m_objMainGraph.m_objJapaneseDataForExporttoExcel.size())
			{
				for(int l_nCount=0; l_nCount<m_objMainGraph.m_objJapaneseDataForExporttoExcel.size(); l_nCount++){
					
					l_strContent = m_objMainGraph.m_objJapaneseAndIndicatorsData.get(l_nCount)[0] + delimiter + 
					m_objMainGraph.m_objJapaneseAndIndicatorsData.get(l_nCount)[1] + delimiter +
					m_objMainGraph.m_objJapaneseAndIndicatorsData.get(l_nCount)[2] + delimiter +
					m_objMainGraph.m_objJapaneseAndIndicatorsData.get(l_nCount)[3] + delimiter +
					m_objMainGraph.m_objJapaneseAndIndicatorsData.get(l_nCount)[4] + delimiter +
					m_objMainGraph.m_objJapaneseAndIndicatorsData.get(l_nCount)[5] + delimiter;
				}
			}


			if (this.m_objMainGraph.m_nExportToExcel == 0 && l_objTick != null) {

				l_strContent = this.m_objMainGraph.timeInMillsForExcelSheet(this.m_objMainGraph.getTimeModifiedWithOffset(l_objTick.m_nDateTime),true)
						+ delimiter
						+ this.m_objMainGraph.timeInMillsForExcelSheet(this.m_objMainGraph.getTimeModifiedWithOffset(l_objTick.m_nDateTime),false)
						+ delimiter
						+ m_objMainGraph.m_strJapaneseDateForExcel
						+ delimiter
						+ m_objMainGraph.m_strJapaneseTimeForExcel + delimiter + m_objMainGraph.m_strJapaneseDataForExcel + delimiter;
			}
			else if (this.m_objMainGraph.m_nExportToExcel == 0) {
				
				// Mode 0: for every stored row and every plotter except the last, the text is
				// rebuilt from the shared fields. A RangeBar plotter gives date, time and OHLC,
				// and any other gives date, time and the row's value. Each pass overwrites the
				// previous one, so the final pair decides the row.
				for(int l_nCount=0; l_nCount<m_objMainGraph.m_objJapaneseAndIndicatorsData.size(); l_nCount++){
					
					for (int l_nSubCount = 0; l_nSubCount < this.m_objMainGraph.m_objNewPlotterVector.size() - 1; l_nSubCount++) {
						
						if(this.m_objMainGraph.m_objNewPlotterVector.elementAt(l_nSubCount).m_objIndicatorObject instanceof RangeBar){
						l_strContent = m_objMainGraph.m_strJapaneseDateForExcel
								+ delimiter
								+ m_objMainGraph.m_strJapaneseTimeForExcel + delimiter + m_objMainGraph.m_strRangebarOpen + delimiter + m_objMainGraph.m_strRangebarHigh +
								delimiter + m_objMainGraph.m_strRangebarLow + delimiter + m_objMainGraph.m_strRangebarClose;
						
						}else{
							l_strContent = m_objMainGraph.m_strJapaneseDateForExcel
							+ delimiter
							+ m_objMainGraph.m_strJapaneseTimeForExcel
							+ delimiter
							+ m_objMainGraph.m_objJapaneseAndIndicatorsData.elementAt(l_nCount)[2];
						}
					}
				}
				
			}
			else {
				
				if (l_objTick != null) {
					
					for(int l_nCount=0; l_nCount<this.m_objMainGraph.m_objNewPlotterVector.size(); l_nCount++){
						
						Plotter l_objPlotterObject = this.m_objMainGraph.m_objNewPlotterVector.elementAt(l_nCount);
						if (l_objPlotterObject.m_objIndicatorObject instanceof RangeBar){
							
							l_strContent = m_objMainGraph.m_strJapaneseDateForExcel
											+ delimiter
											+ m_objMainGraph.m_strJapaneseTimeForExcel + delimiter + m_objMainGraph.m_strRangebarOpen + delimiter +
											m_objMainGraph.m_strRangebarHigh +
											delimiter + m_objMainGraph.m_strRangebarLow + delimiter + m_objMainGraph.m_strRangebarClose + delimiter;
						}
						else if (l_objPlotterObject.m_objIndicatorObject instanceof Renko || 
								l_objPlotterObject.m_objIndicatorObject instanceof Kagi ||
								l_objPlotterObject.m_objIndicatorObject instanceof ThreeLineBreak)
							{
							
							l_strContent = m_objMainGraph.m_strJapaneseDateForExcel
							+ delimiter
							+ m_objMainGraph.m_strJapaneseTimeForExcel + delimiter + m_objMainGraph.m_strJapaneseDataForExcel+ delimiter;
							
						}
						else if (l_objPlotterObject.m_objIndicatorObject instanceof PointAndFigure)
						{
							if(l_nIndex%2 == 0){
							l_strContent = m_objMainGraph.m_strJapaneseDateForExcel
							+ delimiter
							+ m_objMainGraph.m_strJapaneseTimeForExcel + delimiter + l_strJapaneseValue1 + delimiter;
							}
							else if(l_nIndex%2 != 0){
							l_strContent = m_objMainGraph.m_strJapaneseDateForExcel
							+ delimiter
							+ m_objMainGraph.m_strJapaneseTimeForExcel + delimiter + l_strJapaneseValue1+ delimiter;
							}
						}
					}
				}
				// Indicator cells: plotters of the listed types add none. The remaining plotters,
				// including the Japanese chart's own plotter, go through their name lists.
				for(int l_nCount=0; l_nCount<this.m_objMainGraph.m_objNewPlotterVector.size(); l_nCount++){
					Plotter l_objPlotterTemp = this.m_objMainGraph.m_objNewPlotterVector.elementAt(l_nCount);
					if (l_objPlotterTemp.m_objIndicatorObject instanceof LTPChart)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof VolumeChart)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof StudyOrIndicator)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof Price)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof HorizontalLine)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof AbsoluteDeviation)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof StandardDeviation)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof ADX)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof Aroon)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof ChaikinVolatility)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof HeikenAshiChart)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof OpenInterest)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof DirectionalMovement)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof TRIX)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof AccumulationDistribution)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof WilliamsAccumulationDistribution)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof AroonOscillator)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof ChaikinOscillator)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof ChandeMomentumOscillator)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof PriceOscillator)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof DetrendedPriceOscillator)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof ElliotOscillator)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof UltimateOscillator)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof VolumeOscillator)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof StochasticOscillator)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof AwesomeOscillator)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof MomentumOscillator)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof PrimeNumberOscillator)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof RainbowOscillator)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof KSTOscillator)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof AverageTrueRange)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof BollingerBandWidth)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof Change)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof EaseOfMovement)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof VolumeChart)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof VolumeRateOfChange)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof PositiveVolumeIndex)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof NegativeVolumeIndex)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof OnBalanceVolume)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof PriceAndVolumeTrend)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof DeliveryQuantity)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof AccumulationSwingIndex)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof CommodityChannelIndex)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof ForceIndex)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof MoneyFlowIndex)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof PerformanceIndex)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof RelativeStrengthIndex)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof SmoothenedRSI)
					{
					
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof SwingIndex)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof TradeVolumeIndex)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof TrueStrengthIndex)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof MassIndex)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof KairiRelativeIndex)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof MarketFacilitationIndex)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof StochasticRSI)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof SMI)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof ChaikinMoneyFlow)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof HighLowSpread)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof HistoricalVolatility)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof MACD)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof MedianPrice)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof Momentum)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof LinearRegressionSlope)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof PriceRateOfChange)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof TypicalPrice)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof VerticalHorizontalFilter)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof WilliamsPercentR)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof WeightedClosed)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof CenterOfGravity)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof Balanceofpower)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof PutCallRatio)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof PutCallRatioCum)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof CumulativeOI)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof CumulativeVolume)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof Vortex)
					{
						
					}
					else if (l_objPlotterTemp.m_objIndicatorObject instanceof FiftyTwoWeekHighLow)
					{
						
					}
					else {
						Vector l_vec = l_objPlotterTemp.m_objGeneralizeConfigFrame.getIndicatorNameList();
						Hashtable IndicatorFromNameHash = l_objPlotterTemp.m_objGeneralizeConfigFrame.getIndicatorFromNameHashForExportToExcel();
						for (int l_nCountNames = 0; l_nCountNames < l_vec.size(); l_nCountNames++) {

							if (IndicatorFromNameHash.get(l_vec.elementAt(l_nCountNames)) != null) {
								CIndicatorInfo l_objCIndicatorInfo = (CIndicatorInfo) IndicatorFromNameHash.get(l_vec.elementAt(l_nCountNames));

								GeneralConfigFrameInterface interf = l_objCIndicatorInfo.getIndicator();
								// Same DynamicSupportAndResistance name filter as in the ordinary
								// row export.
								if (interf instanceof DynamicSupportAndResistance) {
									int count = interf.getCount();
									if (count > 0) {
										if (((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestA" + count)
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("HighestB" + count)
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestB" + count)
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("HighestC" + count)
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestC" + count)
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("HighestD" + count)
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestD" + count)
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("AverageD" + count)
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestA" + count +"[S]")
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("HighestB" + count +"[S]")
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestB" + count +"[S]")
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("HighestC" + count +"[S]")
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestC" + count +"[S]")
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("HighestD" + count +"[S]")
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestD" + count +"[S]")
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("AverageD" + count +"[S]")) {
											continue;
										}
									}
									else {
										if (((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestA")
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("HighestB")
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestB")
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("HighestC")
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestC")
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("HighestD")
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestD")
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("AverageD")
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestA" +"[S]")
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("HighestB" +"[S]")
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestB" +"[S]")
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("HighestC" +"[S]")
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestC" +"[S]")
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("HighestD" +"[S]")
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("LowestD" +"[S]")
												|| ((String) l_vec.elementAt(l_nCountNames)).equalsIgnoreCase("AverageD" +"[S]")){
											continue;
										}
									}

								}
								
								// secondary Heiken Ashi / Price columns are only exported when m_nStudyORIndicator is 0
								if (interf instanceof HeikenAshiChart && l_nCountNames != 0 && ((HeikenAshiChart)interf).m_nStudyORIndicator != 0)
								{
									
								}
								else if(interf instanceof Price && l_nCountNames != 0 && ((Price)interf).m_nStudyORIndicator != 0)
								{
									
								}
								
								else if (interf instanceof LTPChart)
								{
									continue;
								}
								else if(interf!=null){
									// Operand indices choose the series exported for each
									// indicator. The types tested next add no cells.
									int[] nMaxMin = interf.getOperandDataIndexsList();
									if (interf instanceof ZigZag) {
									
									}
									else if(interf instanceof PrimeNumberBandLower) {
									
									}
									else if(interf instanceof VolumeonPrice) {
									
									}
									else if(interf instanceof BollingerlUp) {
									
									}
									else if(interf instanceof BollingerDown) {
									
									}
									else if(interf instanceof LinearRegressionForeCastUp) {
									
									}
									else if(interf instanceof LinearRegressionForeCastDown) {
									
									}
									else if (interf instanceof KeltnerChannelUp) {
									
									}
									else if (interf instanceof KeltnerChannelDown) {
									
									}
									else if (interf instanceof MACDHistogram) {
									
									}
									else if (interf instanceof MACDSignal) {
									
									}
									else if (interf instanceof EnvelopeMinus) {
									
									}
									else if (interf instanceof ADXR) {
									
									}
									else if (interf instanceof DIPluse) {
									
									}
									else if (interf instanceof DIMinus) {
									
									}
									else if (interf instanceof ADXIndicator) {
									
									}
									else if (interf instanceof StochD) {
									
									}
									else if (interf instanceof KijunSen) {
									
									}
									else if (interf instanceof ChikouSpan) {
									
									}
									else if (interf instanceof SenkouSpanA) {
									
									}
									else if (interf instanceof SenkouSpanB) {
									
									}
									else if (interf instanceof TRIXSignal) {
									
									}
									else if (interf instanceof AroonDown) {
									
									}
									else if (interf instanceof Renko) {

									}
									else if (interf instanceof RangeBar) {

									}
									else if (interf instanceof Kagi) {

									}
									else if (interf instanceof ThreeLineBreak) {

									}
									else if (interf instanceof PointAndFigure) {

									}
									else if(interf instanceof RainbowOne){
									
									}
									else if(interf instanceof RainbowTwo){
									
									}
									else if(interf instanceof RainbowThree){
									
									}
									else if(interf instanceof RainbowFour){
									
									}
									else if(interf instanceof RainbowFive){
									
									}
									else if(interf instanceof RainbowSix){
									
									}
									else if(interf instanceof RainbowSeven){
									
									}
									else if(interf instanceof RainbowEight){
									
									}
									else if(interf instanceof RainbowNine){
									
									}
									else if (interf instanceof DonChianLower) {
									
									}
									else if (interf instanceof DonChianUpper) {
									
									}
									else if (interf instanceof ChandelierExitShort) {
									
									}
									else if (interf instanceof AlligatorTeeth) {
									
									}
									else if (interf instanceof AlligatorLips) {
									
									}
									else if (interf instanceof EconometricToolUp) {
										
									}
									else if (interf instanceof EconometricToolDown) {
										
									}
									else if (interf instanceof VortexMinus) {
										
									}
									// indicators that are not exported alongside Japanese charts
									else if (interf instanceof Price || interf instanceof HorizontalLine || interf instanceof AbsoluteDeviation
											|| interf instanceof StandardDeviation || interf instanceof ADX || interf instanceof Aroon
											|| interf instanceof ChaikinVolatility || interf instanceof HeikenAshiChart || interf instanceof OpenInterest
											|| interf instanceof DirectionalMovement || interf instanceof TRIX || interf instanceof AccumulationDistribution
											|| interf instanceof WilliamsAccumulationDistribution || interf instanceof AroonOscillator
											|| interf instanceof ChaikinOscillator || interf instanceof ChandeMomentumOscillator
											|| interf instanceof PriceOscillator || interf instanceof DetrendedPriceOscillator
											|| interf instanceof ElliotOscillator || interf instanceof UltimateOscillator
											|| interf instanceof VolumeOscillator || interf instanceof StochasticOscillator
											|| interf instanceof AwesomeOscillator || interf instanceof MomentumOscillator
											|| interf instanceof PrimeNumberOscillator || interf instanceof RainbowOscillator
											|| interf instanceof KSTOscillator || interf instanceof AverageTrueRange
											|| interf instanceof BollingerBandWidth || interf instanceof Change || interf instanceof EaseOfMovement
											|| interf instanceof VolumeChart || interf instanceof VolumeRateOfChange
											|| interf instanceof PositiveVolumeIndex || interf instanceof NegativeVolumeIndex
											|| interf instanceof OnBalanceVolume || interf instanceof PriceAndVolumeTrend
											|| interf instanceof DeliveryQuantity || interf instanceof AccumulationSwingIndex
											|| interf instanceof CommodityChannelIndex || interf instanceof ForceIndex
											|| interf instanceof MoneyFlowIndex || interf instanceof PerformanceIndex
											|| interf instanceof RelativeStrengthIndex || interf instanceof SmoothenedRSI
											|| interf instanceof SwingIndex || interf instanceof TradeVolumeIndex
											|| interf instanceof TrueStrengthIndex || interf instanceof MassIndex
											|| interf instanceof KairiRelativeIndex || interf instanceof MarketFacilitationIndex
											|| interf instanceof StochasticRSI || interf instanceof SMI || interf instanceof ChaikinMoneyFlow
											|| interf instanceof HighLowSpread || interf instanceof HistoricalVolatility || interf instanceof MACD
											|| interf instanceof MedianPrice || interf instanceof Momentum || interf instanceof LinearRegressionSlope
											|| interf instanceof PriceRateOfChange || interf instanceof TypicalPrice
											|| interf instanceof VerticalHorizontalFilter || interf instanceof WilliamsPercentR
											|| interf instanceof WeightedClosed || interf instanceof CenterOfGravity
											|| interf instanceof Balanceofpower || interf instanceof PutCallRatio
											|| interf instanceof PutCallRatioCum || interf instanceof CumulativeOI
											|| interf instanceof CumulativeVolume || interf instanceof Vortex
											|| interf instanceof FiftyTwoWeekHighLow) {
										
									}
									else {
										// An indicator with no operand indices on a Japanese-type
										// plotter replaces the row text with the last shared row:
										// date, time and value for the block types, or date, time
										// and OHLC for RangeBar. Any cells appended before it are
										// replaced too.
										if (this.m_objMainGraph.m_bAsianChartFlag && nMaxMin.length == 0) {
											String[] l_astrLastRow = m_objMainGraph.m_objJapaneseAndIndicatorsData.get(m_objMainGraph.m_objJapaneseAndIndicatorsData.size() - 1);
											if (l_objPlotterTemp.m_objIndicatorObject instanceof Renko
													|| l_objPlotterTemp.m_objIndicatorObject instanceof Kagi
													|| l_objPlotterTemp.m_objIndicatorObject instanceof PointAndFigure
													|| l_objPlotterTemp.m_objIndicatorObject instanceof ThreeLineBreak) {
												l_strContent = l_astrLastRow[0] + delimiter + l_astrLastRow[1] + delimiter + l_astrLastRow[2] + delimiter;
											}
											else if (l_objPlotterTemp.m_objIndicatorObject instanceof RangeBar) {
												l_strContent = l_astrLastRow[0] + delimiter + l_astrLastRow[1] + delimiter + l_astrLastRow[2] + delimiter
														+ l_astrLastRow[3] + delimiter + l_astrLastRow[4] + delimiter + l_astrLastRow[5] + delimiter;
											}
										}
										// Without the asian flag and with no tick, values are read
										// at l_nIndex as in the ordinary export. Fractal bounds
										// use the size of the cloned Japanese vector instead of
										// the bar count.
										if ((this.m_objMainGraph.m_bAsianChartFlag == false) && (l_objTick == null)) {

											for (int i = 0; i < nMaxMin.length; i++) {
												float l_nValue = 0.0f;
												if(interf instanceof Swing)
													l_nValue = ((Swing) interf).getValue1(l_nIndex,nMaxMin[i]);
												else if (interf instanceof WilliamsFractals) {
													synchronized (interf) {
														boolean[] isUFractalOrDFractal = new boolean[2];
														if(l_nIndex>=m_objMainGraph.m_objJapaneseDataForExporttoExcel.size()){
															l_strContent = l_strContent + " " + delimiter;
															continue;
														}

														if(l_nIndex == (m_objMainGraph.m_objJapaneseDataForExporttoExcel.size() - 1) || l_nIndex == (m_objMainGraph.m_objJapaneseDataForExporttoExcel.size() - 2)){
															l_strContent = l_strContent + " " + delimiter;
															continue;
														}
														isUFractalOrDFractal = (boolean[]) ((WilliamsFractals) interf).getExportToExcelIndicatorVector().elementAt(l_nIndex);
														if (isUFractalOrDFractal[0] == true && isUFractalOrDFractal[1] == true){
															l_strContent = l_strContent + "Down Fractals|Up Fractals" + delimiter;
														}
														else if (isUFractalOrDFractal[0] == true){
															l_strContent = l_strContent + "Up Fractals" + delimiter;
														}
														else if (isUFractalOrDFractal[1] == true){
															l_strContent = l_strContent + "Down Fractals" + delimiter;
														}
														else{
															l_strContent = l_strContent + " " + delimiter;
														}
													}
												}
												
												else
													l_nValue = interf.getValue(l_nIndex, nMaxMin[i]);
												if (l_nValue != ChartConstants.INFOFEED_DEFAULT_Y_VALUE && l_nValue != 0) {
													double minvalue = 0.0;
													double maxvalue = 0.0;
													NumberFormat objNumberFormat = new DecimalFormat("#0.0000");
													if(interf instanceof ChaikinMoneyFlow || interf instanceof EaseOfMovement || interf instanceof MarketFacilitationIndex){
														if(interf instanceof MarketFacilitationIndex)
															objNumberFormat = new DecimalFormat("#0.000000");
														minvalue = ((Indicator)interf).getIndicatorMin();
														maxvalue = ((Indicator)interf).getIndicatorMax();
														if(this.m_objMainGraph.m_objBasicInstrumentConfiguration.m_nDecimals <=4){
															if( objNumberFormat.parse(objNumberFormat.format(minvalue), new ParsePosition(0)).floatValue()==0 && objNumberFormat.parse(objNumberFormat.format(maxvalue), new ParsePosition(0)).floatValue()==0 ){
																l_strContent = l_strContent + objNumberFormat.format(interf.getValue(l_nIndex,nMaxMin[i])) + delimiter;
															}else{
																l_strContent = l_strContent + objNumberFormat.format(interf.getValue(l_nIndex,nMaxMin[i])) +  delimiter;
															}
														}else if(this.m_objMainGraph.m_objBasicInstrumentConfiguration.m_nDecimals > 4){
															if( this.m_objMainGraph.m_objNumberFormat.parse(this.m_objMainGraph.m_objNumberFormat.format(minvalue), new ParsePosition(0)).floatValue()==0 && this.m_objMainGraph.m_objNumberFormat.parse(this.m_objMainGraph.m_objNumberFormat.format(maxvalue), new ParsePosition(0)).floatValue()==0 ){
																l_strContent = l_strContent + this.m_objMainGraph.m_objNumberFormat.format(interf.getValue(l_nIndex,nMaxMin[i])) + delimiter;
															}else{
																l_strContent = l_strContent + this.m_objMainGraph.m_objNumberFormat.format(interf.getValue(l_nIndex,nMaxMin[i])) +  delimiter;
															}
														}
													}else{
														if(interf instanceof Swing)
															l_strContent = l_strContent + this.m_objMainGraph.m_objNumberFormat.format(((Swing) interf).getValue1(l_nIndex,nMaxMin[i])) + delimiter;
														else
														l_strContent = l_strContent + this.m_objMainGraph.m_objNumberFormat.format(interf.getValue(l_nIndex, nMaxMin[i])) + delimiter;
													}
												}
												else if (interf instanceof WilliamsFractals) {

												}
												else {
													l_strContent = l_strContent + " " + delimiter;
												}
											}
										}
										else
										{
											// Otherwise each operand gives one cell with two
											// decimals. RangeBar reads the value at l_nIndex but
											// tests the previous entry for zero, while the other
											// types read and test entry l_nIndex - 1, so row 10 of
											// a Renko chart shows indicator entry 9. Feed-default
											// or zero values give a blank cell, or no cell for
											// WilliamsFractals.
											int []nMaxMin1 = interf.getOperandDataIndexsList();
											if(nMaxMin1.length == 1 ){
												if(l_objPlotterTemp.m_objIndicatorObject instanceof RangeBar)
												{
													if( interf.getValue(l_nIndex, nMaxMin[0]) == ChartConstants.INFOFEED_DEFAULT_Y_VALUE  || interf.getValue( l_nIndex - 1 , nMaxMin[0] ) == 0 )
													{
														if (interf instanceof WilliamsFractals) {

														}
														else
															l_strContent = l_strContent + " " + delimiter;
													}
													else{
														NumberFormat objNumberFormat = new DecimalFormat("#0.00");
														l_strContent = l_strContent + objNumberFormat.format(interf.getValue(l_nIndex, nMaxMin[0])) + delimiter;
													}
												}else{
													if( interf.getValue( l_nIndex - 1, nMaxMin[0]) == ChartConstants.INFOFEED_DEFAULT_Y_VALUE || interf.getValue( l_nIndex - 1 , nMaxMin[0] ) == 0 )
													{
														if (interf instanceof WilliamsFractals) {

														}
														else
														l_strContent = l_strContent + " " + delimiter;
													}
													else{
														NumberFormat objNumberFormat = new DecimalFormat("#0.00");
														l_strContent = l_strContent + objNumberFormat.format(interf.getValue(l_nIndex -1, nMaxMin[0])) + delimiter;
													}
												}
											}else if(nMaxMin1.length >1 ){
												if(l_objPlotterTemp.m_objIndicatorObject instanceof RangeBar)
												{
													for (int i = 0; i < nMaxMin.length; i++) {
														if( interf.getValue(l_nIndex, nMaxMin[i]) == ChartConstants.INFOFEED_DEFAULT_Y_VALUE || interf.getValue( l_nIndex - 1 , nMaxMin[i] ) == 0  )
														{
														
															if (interf instanceof WilliamsFractals) {

															}
															else
																l_strContent = l_strContent + " " + delimiter;
														
														}
														else{
															NumberFormat objNumberFormat = new DecimalFormat("#0.00");
															l_strContent = l_strContent + objNumberFormat.format(interf.getValue(l_nIndex, nMaxMin[i])) + delimiter;
														}
													}
												}else{
													for (int i = 0; i < nMaxMin.length; i++) {
														if( interf.getValue( l_nIndex - 1 , nMaxMin[i] ) == ChartConstants.INFOFEED_DEFAULT_Y_VALUE || interf.getValue( l_nIndex - 1 , nMaxMin[i] ) == 0  )
														{
													
															if (interf instanceof WilliamsFractals) {

															}
															else
																l_strContent = l_strContent + " " + delimiter;
													
														}
														else{
															NumberFormat objNumberFormat = new DecimalFormat("#0.00");
															l_strContent = l_strContent + objNumberFormat.format(interf.getValue(l_nIndex - 1, nMaxMin[i])) + delimiter;
														}
													}
												}
											}

										}
										// Same counter jump over the following operand names as in
										// the ordinary export, applied to the listed multi-series
										// types.
										if (interf instanceof PrimeNumberBand || interf instanceof BollingerOnprice
												|| interf instanceof Envelope || interf instanceof IchiMoku || interf instanceof DirectionalMovement
												|| interf instanceof StochasticOscillator || interf instanceof MACD || interf instanceof Aroon
												|| interf instanceof ADX || interf instanceof TRIX || interf instanceof PivotPoint
												|| interf instanceof KeltnerChannel || interf instanceof Rainbow || interf instanceof Alligator
												|| interf instanceof DonChian || interf instanceof KSTOscillator || interf instanceof LinearRegressionForeCast
												|| interf instanceof ChandelierExit || interf instanceof StochasticRSI || interf instanceof EconometricTool
												|| interf instanceof CentralPivotRange || interf instanceof DailyPivotPoint) {
											l_nCountNames = l_nCountNames + interf.getOperandNamesList().length - 1;
										}
									}	
								}
							}
						}
					}
				}
			}
			// A closing delimiter, a newline and two splits turn the text into one row of cells,
			// with trailing empty cells dropped.
			l_strContent = l_strContent + delimiter;
				
			l_strContent = l_strContent + newline;

			String[] l_astrTemp = l_strContent.split(newline);

			for (int i = 0; i < l_astrTemp.length; i++) {
				p_vecStringArray.add(l_astrTemp[i].split(delimiter));
			}

		return true;
	}
}
