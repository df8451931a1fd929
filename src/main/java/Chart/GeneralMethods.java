/*
 * Static helpers for the chart window, grouped in one class with no instances needed. They cover
 * several jobs: converting colors to and from text, formatting axis labels, and deciding whether a
 * feature is enabled by comparing a feature table with a version table. They also translate
 * chart-type codes to and from type/duration pairs, map between price values and pixel rows on
 * linear, percent and log scales, and move pasted or dragged drawing tools. Other helpers build
 * the configuration frames and handle the chart's popup-menu commands. Most lookup tables are
 * static Hashtables that fill themselves on the first call, and some drag and selection state is
 * kept in static fields between mouse events.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.geom.Ellipse2D;
import java.awt.image.MemoryImageSource;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Scanner;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Only the lookup tables and the drag/selection fields below carry state between calls; each
 * table-backed method checks isEmpty() and fills its table on first use, so the tables grow once
 * and are then only read.
 */
class GeneralMethods {

	static Hashtable m_objHashTable = new Hashtable();
	/**
	 * Chart-type code to ChartTypesElements (type name plus duration), filled by
	 * getChartTypesElements; it is the inverse of the table below.
	 */
	static Hashtable m_objChartTypesElementsHashtable = new Hashtable();
	/**
	 * Concatenated type-and-duration string to chart-type code, filled by getChartTypes; every
	 * pair must match the table above so a round trip returns the original code.
	 */
	static Hashtable m_objChartTypesHashtable = new Hashtable();
	/**
	 * The feature tables below map a feature name to the lowest version number that may not use
	 * it; a feature is enabled when its value is greater than or equal to the number
	 * getVersionNoFromVersionName returns.
	 */
	static Hashtable m_objBasicChartPriceIndicatorsHash = new Hashtable();
	static Hashtable m_objBasicChartPriceStudiesHash = new Hashtable();
	static Hashtable m_objBasicChartPriceToolsHash = new Hashtable();
	static Hashtable m_objLanguagesHash = new Hashtable();
	static Hashtable m_objBasicChartTypesHash = new Hashtable();
	/**
	 * Version name to version number, filled by getVersionNoFromVersionName; unknown names give
	 * -1, which enables every feature.
	 */
	static Hashtable m_objVersionNameAndNoHash = new Hashtable();
	/**
	 * Request version number to internal version number, filled by
	 * getVersionNo_From_VersionNoRequestMade.
	 */
	static Hashtable m_objVersionNoHash = new Hashtable();
	static Hashtable m_objBasicChartTickerIntelligenceToolsHash = new Hashtable();
	/**
	 * Set by selectionOfTool to the most recently selected tool and its plotter, so later code can
	 * act on that pair without passing it around.
	 */
	static Tools m_objDeleteTool;
	static Plotter m_objPlotterDeleteTool;
	/**
	 * A one-element array because the tool setColor calls in pasteTool take a Color array; the
	 * grey marks a pasted tool that landed outside the data range.
	 */
	static Color m_objTempCopyColor[] = { new Color(0xc0, 0xc0, 0xc0) };
	/**
	 * Black; pasteTool passes it to getContrastColor, which turns it into white (255 - 0 on each
	 * channel).
	 */
	static Color m_objTempCopyToolSameColor = new Color(0, 0, 0);
	/**
	 * Index of the tool point grabbed by the first drag event; dragged keeps moving this point on
	 * later events, and it is shared by all plotters because it is static.
	 */
	static int m_nDraggedPointIndex=0;

	/**
	 * Handed out by getGlobalFont; the family name is passed to Font as written, and AWT uses a
	 * fallback family when a name is not installed.
	 */
	private static Font m_objGlobalFont = new Font("TimesNewRomans",
			Font.PLAIN, 12);
	OverlayScaleDialog m_objOverlayorLtpScale;

	/**
	 * takes a color whose fields are separated by '*' and returns the color
	 **/
	protected static Color getColorFromString(String p_strColor) {
		// Expects "r*g*b", for example "12*200*255" gives Color(12, 200, 255); fewer than three
		// tokens throw NoSuchElementException, a non-number throws NumberFormatException, and a
		// channel outside 0 to 255 makes the Color constructor throw.
		StringTokenizer objStringTokenizer = new StringTokenizer(p_strColor,
				"*");
		int nR = Integer.valueOf(objStringTokenizer.nextToken()).intValue();
		int nG = Integer.valueOf(objStringTokenizer.nextToken()).intValue();
		int nB = Integer.valueOf(objStringTokenizer.nextToken()).intValue();
		return new Color(nR, nG, nB);
	}

	/**
	 * Asks the user to confirm a delete when backtests are saved; the labels and message come from
	 * the graph's localized strings.
	 */
	public static int showJOptionDialog(TGraph m_objTGraph) {
		String[] strArray2 = new String[] { 
				m_objTGraph.getStringToCorrespondingKey("Yes"),
				m_objTGraph.getStringToCorrespondingKey("No"),
				m_objTGraph.getStringToCorrespondingKey("Cancel") };
		// The result is the index of the pressed button (0 Yes, 1 No, 2 Cancel), or
		// JOptionPane.CLOSED_OPTION (-1) when the dialog is closed; "No" is the default button,
		// and callers in setPopUpAction carry on only on 0.
		int choece = JOptionPane.showOptionDialog(m_objTGraph,
				m_objTGraph.getStringToCorrespondingKey("IndicatorDeleteMsg1") + "\n"
				+ m_objTGraph.getStringToCorrespondingKey("IndicatorDeleteMsg2"),
				m_objTGraph.getStringToCorrespondingKey("SelectanOption"),
				JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null,
				strArray2, strArray2[1]);
		return choece;
	}

	/**
	 * takes a Color and returns a string with the color values separated by a
	 * '*'
	 **/
	protected static String getStringFromColor(Color p_objColor) {
		// Inverse of getColorFromString: Color(12, 200, 255) becomes "12*200*255"; the alpha
		// channel is dropped.
		String strColor = String.valueOf(p_objColor.getRed()) + "*"
				+ String.valueOf(p_objColor.getGreen()) + "*"
				+ String.valueOf(p_objColor.getBlue());
		return strColor;
	}

	/**
	 * A zero-filled int array read as ARGB pixels has alpha 0 everywhere, so each of the 256
	 * pixels is fully transparent; the hotspot is the top-left corner.
	 */
	protected static Cursor getTransparentCursor() {
		// Transparent 16 x 16 pixel cursor image.
		int[] cursorIntArray = new int[16 * 16];

		// Create a new blank cursor.
		Image cursorImage = Toolkit.getDefaultToolkit().createImage(
				new MemoryImageSource(16, 16, cursorIntArray, 0, 16));
		Cursor transparentCursor = Toolkit.getDefaultToolkit()
				.createCustomCursor(cursorImage, new Point(0, 0),
						"InvisibleCursor");

		return transparentCursor;
	}

	/**
	 * Always loads the Chart.TickerPlant bundle for English/US whatever graph is passed, so the
	 * result does not follow the user's language; a missing key throws MissingResourceException.
	 */
	protected static String getFontString(TGraph m_objTGraph, String p_strKey) {
		String strLocalName = "TickerPlant";
		String strLocaleCode = "en";
		String strCourantryCode = "US";
		Locale localeCurrent = new Locale(strLocaleCode, strCourantryCode);
		ResourceBundle resourceBundleLang = ResourceBundle.getBundle(
				"Chart." + strLocalName, localeCurrent);

		String strFontName = resourceBundleLang.getString(p_strKey);
		return strFontName;
	}

	/**
	 * Removes each of the characters - + * / . % ^ & | ~ and then appends a quote suffix, for
	 * example "nifty-fut" becomes "niftyfut", then "niftyfut LTP", then "NIFTYFUT LTP".
	 */
	protected static String getUpdatedSymbol(String p_strSymbol) {
		if (p_strSymbol.contains("-")) {
			p_strSymbol = p_strSymbol.replace("-", "");
		}
		if (p_strSymbol.contains("+")) {
			p_strSymbol = p_strSymbol.replace("+", "");
		}
		if (p_strSymbol.contains("*")) {
			p_strSymbol = p_strSymbol.replace("*", "");
		}
		if (p_strSymbol.contains("/")) {
			p_strSymbol = p_strSymbol.replace("/", "");
		}
		if (p_strSymbol.contains(".")) {
			p_strSymbol = p_strSymbol.replace(".", "");
		}
		if (p_strSymbol.contains("%")) {
			p_strSymbol = p_strSymbol.replace("%", "");
		}
		if (p_strSymbol.contains("^")) {
			p_strSymbol = p_strSymbol.replace("^", "");
		}
		if (p_strSymbol.contains("&")) {
			p_strSymbol = p_strSymbol.replace("&", "");
		}
		if (p_strSymbol.contains("|")) {
			p_strSymbol = p_strSymbol.replace("|", "");
		}
		if (p_strSymbol.contains("~")) {
			p_strSymbol = p_strSymbol.replace("~", "");
		}
		// The suffix test runs before upper-casing, so a symbol ending in lowercase "ltp" still
		// gets " LTP" appended; spaces are never removed, which is what lets "BID YIELD" and "ASK
		// YIELD" match.
		if (p_strSymbol.endsWith("LTP") || p_strSymbol.endsWith("ASK")
				|| p_strSymbol.endsWith("BID") || p_strSymbol.endsWith("LTY")
				|| p_strSymbol.endsWith("BID YIELD")
				|| p_strSymbol.endsWith("ASK YIELD")
				|| p_strSymbol.endsWith("ATP")) {
			p_strSymbol += "";
		} else {
			p_strSymbol += " " + "LTP";
		}
		return p_strSymbol.toUpperCase();
	}

	/**
	 * Inverts each channel of an "r*g*b" string: "30*100*200" gives Color(225, 155, 55); the same
	 * parsing errors as getColorFromString apply.
	 */
	protected static Color getContrastColor(String p_strMainColor) {
		StringTokenizer objStringTokenizer = new StringTokenizer(p_strMainColor,"*");
		int r = 255 - Integer.valueOf(objStringTokenizer.nextToken()).intValue();
		int g = 255 - Integer.valueOf(objStringTokenizer.nextToken()).intValue();
		int b = 255 - Integer.valueOf(objStringTokenizer.nextToken()).intValue();
		return new Color(r, g, b);
	}

	/**
	 * Same inversion for a Color object, for example black gives white; alpha is not kept.
	 */
	protected static Color getContrastColor(Color p_objMainColor) {
		Color objMainColor = p_objMainColor;
		int r = 255 - objMainColor.getRed();
		int g = 255 - objMainColor.getGreen();
		int b = 255 - objMainColor.getBlue();
		return new Color(r, g, b);
	}
	
	/**
	 * Builds an axis label: values with 5 to 7 digits are shown in thousands with "K", longer ones
	 * in millions with "M", shorter ones as they are; scale types 2, 10 and 11 round to a whole
	 * number, the rest use the given NumberFormat.
	 */
	protected static String getPricesionValue(float p_nValue,
			NumberFormat nf, int p_nDataScaleType) {
		String strLable = "";
		// The length counts the rounded value's characters, including a minus sign, so -1234 (5
		// characters) already takes the "K" branch and shows about -1.234K.
		String strTempVar = String.valueOf(Math.round(p_nValue));
		// Example: 12345.6 rounds to "12346" (5 digits), is divided to 12.3456 and shows "12K" for
		// scale type 2 or nf.format(12.3456) + "K" otherwise.
		if ((strTempVar.length() >= 5) && (strTempVar.length() <= 7)) {
			float nScaledValue = p_nValue / 1000;
			if (p_nDataScaleType == 2
					|| p_nDataScaleType == 11 
					|| 10 == p_nDataScaleType){
				strLable = Math.round(nScaledValue) + "K";
			}else{
				strLable = nf.format(nScaledValue) + "K";
			}
		}else if (strTempVar.length() > 7) {
			float nScaledValue = p_nValue / 1000000;
			if (p_nDataScaleType == 2
					|| p_nDataScaleType == 11 
					|| 10 == p_nDataScaleType){
				strLable = Math.round(nScaledValue) + "M";
			}else{
				strLable = nf.format(nScaledValue) + "M";
			}
		} else {
			if (p_nDataScaleType == 2
					|| p_nDataScaleType == 11 
					|| 10 == p_nDataScaleType){
				strLable = String.valueOf(Math.round(p_nValue));
			}else{
				strLable = nf.format(p_nValue);
			}
		}
		return strLable;
	}

	/**
	 * Builds the key that names a popup tool menu from the chart code, the request type and the
	 * combo box selection; a "Custom" selection is first suffixed with the count, for example
	 * "Custom[3]".
	 */
	protected static String getStringForPopupMenu(int p_nChartType,
			String p_strComboboxSelectionStatus,
			String p_strRequestTypeForPopUp, boolean flag, int count) {
		String m_strRequestTypeForPopUp = (p_strRequestTypeForPopUp);
		if (p_strComboboxSelectionStatus.equalsIgnoreCase("Custom")) {
			p_strComboboxSelectionStatus = p_strComboboxSelectionStatus + "["
					+ count + "]";
		}

		// Once the first check has turned "Custom" into "Custom[n]", this test no longer matches,
		// so the count is appended only once.
		if (p_strComboboxSelectionStatus.equalsIgnoreCase("Custom")) {
			p_strComboboxSelectionStatus = p_strComboboxSelectionStatus + "["
					+ count + "]";
		}

		String strTemp = "";
		// With flag set the parts are joined without spaces, for example 3001, "Price", "Daily"
		// give "Tool For 3001PriceDaily Chart"; without it the chart code is left out: "Tool For
		// Price Daily Chart".
		if (flag) {
			strTemp = "Tool For " + p_nChartType
					+ m_strRequestTypeForPopUp
					+ p_strComboboxSelectionStatus + " Chart";
		} else {
			strTemp = "Tool For " + m_strRequestTypeForPopUp + " "
					+ p_strComboboxSelectionStatus + " Chart";
		}
		return strTemp;
	}

	/**
	 * Says whether a price indicator is enabled for a version name. Example: "Dema" has 2, so
	 * versions 0, 1 and 2 pass; "Swing" has 1, so version 2 ("Bas#") fails while 0 and 1 pass.
	 */
	protected static boolean priceIndicatorsHashTable(String p_strName, String p_strVersionName) {
		if (m_objBasicChartPriceIndicatorsHash.isEmpty()) {
			m_objBasicChartPriceIndicatorsHash.put("BollingerOnprice", 2);
			m_objBasicChartPriceIndicatorsHash.put("Dema", 2);
			m_objBasicChartPriceIndicatorsHash.put("PrimeNumberBand", 1);
			m_objBasicChartPriceIndicatorsHash.put("CorpEvent",1);
			m_objBasicChartPriceIndicatorsHash.put("52WeekHighLow",1);
			m_objBasicChartPriceIndicatorsHash.put("Tema", 2);
			m_objBasicChartPriceIndicatorsHash.put("DynamicHorizontalLine", 2);
			m_objBasicChartPriceIndicatorsHash.put("VerticalLine", 2);
			m_objBasicChartPriceIndicatorsHash.put("HorizontalLine", 2);
			m_objBasicChartPriceIndicatorsHash.put("Envelope", 2);
			m_objBasicChartPriceIndicatorsHash.put("IchiMoku", 1);
			m_objBasicChartPriceIndicatorsHash.put("KeltnerChannel", 1);
			m_objBasicChartPriceIndicatorsHash.put("LinearRegressionIndicator", 2);
			m_objBasicChartPriceIndicatorsHash.put("TimeSeriesForeCast", 2);
			m_objBasicChartPriceIndicatorsHash.put("MovingAverage", 2);
			m_objBasicChartPriceIndicatorsHash.put("PowerTradeUp", 2);
			m_objBasicChartPriceIndicatorsHash.put("PowerTrade", 2);
			m_objBasicChartPriceIndicatorsHash.put("PowerTradeDown", 2);
			m_objBasicChartPriceIndicatorsHash.put("ParabolicSAR", 1);
			m_objBasicChartPriceIndicatorsHash.put("PivotPoint", 2);
			m_objBasicChartPriceIndicatorsHash.put("Swing", 1);
			m_objBasicChartPriceIndicatorsHash.put("SuperTrend", 1);
			m_objBasicChartPriceIndicatorsHash.put("VolumeOnPrice", 1);
			m_objBasicChartPriceIndicatorsHash.put("ZigZag", 1);
			m_objBasicChartPriceIndicatorsHash.put("BackTest", 1);
			m_objBasicChartPriceIndicatorsHash.put("CandleStickPatterns", 1);
			m_objBasicChartPriceIndicatorsHash.put("ATP", 1);
			m_objBasicChartPriceIndicatorsHash.put("GapUp", 2);
			m_objBasicChartPriceIndicatorsHash.put("GapDown", 2);
			m_objBasicChartPriceIndicatorsHash.put("Alligator",1);
			m_objBasicChartPriceIndicatorsHash.put("DonChian",2);
			m_objBasicChartPriceIndicatorsHash.put("LinearRegressionForeCast",2);
			m_objBasicChartPriceIndicatorsHash.put("ChandeVidya",1);
			m_objBasicChartPriceIndicatorsHash.put("HullMovingAverage",1);
			m_objBasicChartPriceIndicatorsHash.put("ChandelierExit",2);
			m_objBasicChartPriceIndicatorsHash.put("Williams Fractals",2);
			m_objBasicChartPriceIndicatorsHash.put("DynamicSupportAndResistance",2);
			m_objBasicChartPriceIndicatorsHash.put("IntradayVWAP", 2);
			m_objBasicChartPriceIndicatorsHash.put("VWAP",2);
			m_objBasicChartPriceIndicatorsHash.put("ATPIndicator",2);
			m_objBasicChartPriceIndicatorsHash.put("CentralPivotRange", 2);
			m_objBasicChartPriceIndicatorsHash.put("DailyPivotPoint", 2);
			m_objBasicChartPriceIndicatorsHash.put("ATRTrailingStop", 2);
			m_objBasicChartPriceIndicatorsHash.put("WeeklyPivotPoint", 2);
			m_objBasicChartPriceIndicatorsHash.put("MonthlyPivotPoint", 2);
			m_objBasicChartPriceIndicatorsHash.put("YearlyPivotPoint", 2);
			m_objBasicChartPriceIndicatorsHash.put("VWMA", 2);	
		}
		
		// A name missing from the table gives get() == null, which String.valueOf turns into
		// "null", so Integer.valueOf throws NumberFormatException; every name a caller passes must
		// be listed above.
		if (Integer.valueOf(String.valueOf(m_objBasicChartPriceIndicatorsHash.get(p_strName))) >= getVersionNoFromVersionName(p_strVersionName)) {
			return true;
		} else {
			return false;

		}
	}

	/**
	 * Same enable check for price studies; for example "MACD" (2) is on for every known version,
	 * while "TRIX" (1) is off for version 2.
	 */
	protected static boolean priceStudiesHashTable(String p_strName, String p_strVersionName) {

		if (m_objBasicChartPriceStudiesHash.isEmpty()) {
			m_objBasicChartPriceStudiesHash.put("Price", 1);
			m_objBasicChartPriceStudiesHash.put("AbsoluteDeviation", 1);
			m_objBasicChartPriceStudiesHash.put("HeikenAshi", 1);
			m_objBasicChartPriceStudiesHash.put("Renko", 1);
			m_objBasicChartPriceStudiesHash.put("RangeBar", 1);
			m_objBasicChartPriceStudiesHash.put("P&F", 1);
			m_objBasicChartPriceStudiesHash.put("3LB", 1);
			m_objBasicChartPriceStudiesHash.put("Kagi", 1);
			m_objBasicChartPriceStudiesHash.put("StandardDeviation", 1);
			m_objBasicChartPriceStudiesHash.put("ADX", 2);
			m_objBasicChartPriceStudiesHash.put("Aroon", 2);
			m_objBasicChartPriceStudiesHash.put("OpenInterest", 2);
			m_objBasicChartPriceStudiesHash.put("DirectionalMovement", 1);
			m_objBasicChartPriceStudiesHash.put("TRIX", 1);
			m_objBasicChartPriceStudiesHash.put("AccumulationDistribution", 2);
			m_objBasicChartPriceStudiesHash.put("WilliamsAccumulationDistribution", 2);
			m_objBasicChartPriceStudiesHash.put("AroonOscillator", 1);
			m_objBasicChartPriceStudiesHash.put("ChaikinOscillator", 1);
			m_objBasicChartPriceStudiesHash.put("ChandeMomentumOscillator", 1);
			m_objBasicChartPriceStudiesHash.put("MomentumOscillator", 1);
			m_objBasicChartPriceStudiesHash.put("PriceOscillator", 1);
			m_objBasicChartPriceStudiesHash.put("DetrendedPriceOscillator", 1);
			m_objBasicChartPriceStudiesHash.put("UltimateOscillator", 1);
			m_objBasicChartPriceStudiesHash.put("VolumeOscillator", 1);
			m_objBasicChartPriceStudiesHash.put("StochasticOscillator", 2);
			m_objBasicChartPriceStudiesHash.put("AwesomeOscillator", 1);
			m_objBasicChartPriceStudiesHash.put("AverageTrueRange", 2);
			m_objBasicChartPriceStudiesHash.put("BollingerBandWidth", 2);
			m_objBasicChartPriceStudiesHash.put("Change", 2);
			m_objBasicChartPriceStudiesHash.put("EaseOfMovement", 2);
			m_objBasicChartPriceStudiesHash.put("Volume", 2);
			m_objBasicChartPriceStudiesHash.put("VolumeRateOfChange", 1);
			m_objBasicChartPriceStudiesHash.put("PositiveVolumeIndex", 1);
			m_objBasicChartPriceStudiesHash.put("NegativeVolumeIndex", 1);
			m_objBasicChartPriceStudiesHash.put("OnBalanceVolume", 1);
			m_objBasicChartPriceStudiesHash.put("PriceAndVolumeTrend", 1);
			m_objBasicChartPriceStudiesHash.put("AccumulationSwingIndex", 1);
			m_objBasicChartPriceStudiesHash.put("CommodityChannelIndex", 1);
			m_objBasicChartPriceStudiesHash.put("ForceIndex", 1);
			m_objBasicChartPriceStudiesHash.put("MoneyFlowIndex", 1);
			m_objBasicChartPriceStudiesHash.put("PerformanceIndex", 1);
			m_objBasicChartPriceStudiesHash.put("RelativeStrengthIndex", 1);
			m_objBasicChartPriceStudiesHash.put("SmoothenedRSI", 1);
			m_objBasicChartPriceStudiesHash.put("SwingIndex", 1);
			m_objBasicChartPriceStudiesHash.put("ChaikinMoneyFlow", 1);
			m_objBasicChartPriceStudiesHash.put("HighLowSpread", 2);
			m_objBasicChartPriceStudiesHash.put("HistoricalVolatility", 2);
			m_objBasicChartPriceStudiesHash.put("MACD", 2);
			m_objBasicChartPriceStudiesHash.put("MedianPrice", 2);
			m_objBasicChartPriceStudiesHash.put("SMI", 2);
			m_objBasicChartPriceStudiesHash.put("Momentum", 1);
			m_objBasicChartPriceStudiesHash.put("LinearRegressionSlope", 1);
			m_objBasicChartPriceStudiesHash.put("PriceRateOfChange", 2);
			m_objBasicChartPriceStudiesHash.put("TypicalPrice", 2);
			m_objBasicChartPriceStudiesHash.put("VerticalHorizontalFilter", 2);
			m_objBasicChartPriceStudiesHash.put("Williams%R", 1);
			m_objBasicChartPriceStudiesHash.put("WeightedClosed", 2);
			m_objBasicChartPriceStudiesHash.put("TradeVolumeIndex", 2);
			m_objBasicChartPriceStudiesHash.put("ElliotOscillator", 1);
			m_objBasicChartPriceStudiesHash.put("TrueStrengthIndex", 1);
			m_objBasicChartPriceStudiesHash.put("MassIndex", 2);
			m_objBasicChartPriceStudiesHash.put("ChaikinVolatility", 2);
			m_objBasicChartPriceStudiesHash.put("KairiRelativeIndex", 2);
			m_objBasicChartPriceStudiesHash.put("CenterOfGravity", 2);
			m_objBasicChartPriceStudiesHash.put("MarketFacilitationIndex", 2);
			m_objBasicChartPriceStudiesHash.put("PrimeNumberOscillator", 2);
			m_objBasicChartPriceStudiesHash.put("RainbowOscillator", 2);
			m_objBasicChartPriceStudiesHash.put("KSTOscillator", 2);
			m_objBasicChartPriceStudiesHash.put("StochasticRSI", 2);
			m_objBasicChartPriceStudiesHash.put("DeliveryQuantity", 2);
			m_objBasicChartPriceStudiesHash.put("Balanceofpower", 2);
			m_objBasicChartPriceStudiesHash.put("DynamicIndex", 2);
			m_objBasicChartPriceStudiesHash.put("IntradayIntensityIndex", 2);
			m_objBasicChartPriceStudiesHash.put("BollingerBands%B", 2);
			m_objBasicChartPriceStudiesHash.put("PutCallRatio", 2);
			m_objBasicChartPriceStudiesHash.put("PutCallRatioCum", 2);
			m_objBasicChartPriceStudiesHash.put("SchaffTrendCycle", 2);
			m_objBasicChartPriceStudiesHash.put("CumulativeOI", 2);
			m_objBasicChartPriceStudiesHash.put("CumulativeVolume", 2);
			m_objBasicChartPriceStudiesHash.put("Vortex", 2);
		}
		// Unknown study names throw NumberFormatException for the same reason as in
		// priceIndicatorsHashTable.
		if (Integer.valueOf(String.valueOf(m_objBasicChartPriceStudiesHash.get(p_strName))) >= getVersionNoFromVersionName(p_strVersionName)) {
			return true;
		} else {
			return false;

		}
	}

	/**
	 * Enable check for UI languages; both listed languages have 1, so they are off only for
	 * version 2, and any other language name throws NumberFormatException.
	 */
	public static boolean languagesHashTable(String p_strLanguage,String p_strVersionName) {

		if (m_objLanguagesHash.isEmpty()) {
			m_objLanguagesHash.put("English", 1);
			m_objLanguagesHash.put("Arabic", 1);
		}
		if (Integer.valueOf(String.valueOf(m_objLanguagesHash.get(p_strLanguage))) >= getVersionNoFromVersionName(p_strVersionName)) {
			return true;
		} else {
			return false;

		}
	}

	/**
	 * Enable check for the analysis tools listed here; each has 2, so all are on for every known
	 * version and for an unknown version (-1).
	 */
	protected static boolean TickerIntelligenceToolsHashTable(String p_strName, String p_strVersionName) {
		if (m_objBasicChartTickerIntelligenceToolsHash.isEmpty()) {
			m_objBasicChartTickerIntelligenceToolsHash.put("EconometricTool", 2);
			m_objBasicChartTickerIntelligenceToolsHash.put("VWAPCumulative", 2);
			m_objBasicChartTickerIntelligenceToolsHash.put("ChangeInOI", 2);
			m_objBasicChartTickerIntelligenceToolsHash.put("NetChangeInOI", 2);

		}
		if (Integer.valueOf(String.valueOf(m_objBasicChartTickerIntelligenceToolsHash.get(p_strName))) >= getVersionNoFromVersionName(p_strVersionName)) {
			return true;
		} else {
			return false;

		}
	}

	/**
	 * Enable check for drawing tools; for example "Fan" (1) is off for "Bas#" (2), while "Arc" (2)
	 * is on for all versions. Names must match the keys exactly, including
	 * "Andrews/SchiffPitchFork".
	 */
	protected static boolean toolsHashTable(String p_strName,String p_strVersionName) {
		if (m_objBasicChartPriceToolsHash.isEmpty()) {
			m_objBasicChartPriceToolsHash.put("BuySignal", 2);
			m_objBasicChartPriceToolsHash.put("SellSignal", 2);
			m_objBasicChartPriceToolsHash.put("Arc", 2);
			m_objBasicChartPriceToolsHash.put("Fan", 1);
			m_objBasicChartPriceToolsHash.put("Retrace", 2);
			m_objBasicChartPriceToolsHash.put("PriceExtension", 1);
			m_objBasicChartPriceToolsHash.put("TimeExtension", 1);
			m_objBasicChartPriceToolsHash.put("TimeZones", 1);
			m_objBasicChartPriceToolsHash.put("Ruler", 1);
			m_objBasicChartPriceToolsHash.put("GannFan", 2);
			m_objBasicChartPriceToolsHash.put("GannLine", 2);
			m_objBasicChartPriceToolsHash.put("GannBox", 1);
			m_objBasicChartPriceToolsHash.put("Segment", 2);
			m_objBasicChartPriceToolsHash.put("ByPoint", 2);
			m_objBasicChartPriceToolsHash.put("ByAngle", 1);
			m_objBasicChartPriceToolsHash.put("ByPercentage", 1);
			m_objBasicChartPriceToolsHash.put("Arrow", 1);
			m_objBasicChartPriceToolsHash.put("Horizontal", 2);
			m_objBasicChartPriceToolsHash.put("Vertical", 2);
			m_objBasicChartPriceToolsHash.put("EquiDistantChannel", 1);
			m_objBasicChartPriceToolsHash.put("Parallel", 1);
			m_objBasicChartPriceToolsHash.put("GibbesMedian", 1);
			m_objBasicChartPriceToolsHash.put("Regression", 1);
			m_objBasicChartPriceToolsHash.put("RayLine", 1);
			m_objBasicChartPriceToolsHash.put("Rectangle", 2);
			m_objBasicChartPriceToolsHash.put("Triangle", 2);
			m_objBasicChartPriceToolsHash.put("WolfWave", 1);
			m_objBasicChartPriceToolsHash.put("Arch", 2);
			m_objBasicChartPriceToolsHash.put("Ellipse", 2);
			m_objBasicChartPriceToolsHash.put("Andrews/SchiffPitchFork", 1);
			m_objBasicChartPriceToolsHash.put("Text", 2);
			m_objBasicChartPriceToolsHash.put("SpeedLines", 1);
			m_objBasicChartPriceToolsHash.put("TironeLevels", 1);
			m_objBasicChartPriceToolsHash.put("QuadrantLines", 1);
			m_objBasicChartPriceToolsHash.put("StandardDeviationChannel", 1);
			m_objBasicChartPriceToolsHash.put("RaffRegressionChannel", 1);
			m_objBasicChartPriceToolsHash.put("RegressionChannel", 1);
			m_objBasicChartPriceToolsHash.put("XABCD", 1);
			m_objBasicChartPriceToolsHash.put("ABCD", 1);
			m_objBasicChartPriceToolsHash.put("TriangleHarmonics", 1);
			m_objBasicChartPriceToolsHash.put("ThreeDrivesPattern", 1);
			m_objBasicChartPriceToolsHash.put("HeadAndShoulder", 1);
			m_objBasicChartPriceToolsHash.put("SinePattern", 1);
			m_objBasicChartPriceToolsHash.put("ElliottImpulseWave", 1);
			m_objBasicChartPriceToolsHash.put("ElliottTriangleWave", 1);
			m_objBasicChartPriceToolsHash.put("ElliottTripleComboWave", 1);
			m_objBasicChartPriceToolsHash.put("ElliottCorrectionWave", 1);
			m_objBasicChartPriceToolsHash.put("ElliottDoubleComboWave", 1);
			m_objBasicChartPriceToolsHash.put("TimeCycle", 1);
			m_objBasicChartPriceToolsHash.put("PriceRange", 1);
			m_objBasicChartPriceToolsHash.put("DateRange", 1);
			m_objBasicChartPriceToolsHash.put("DateAndPriceRange", 1);
			m_objBasicChartPriceToolsHash.put("ForeCast", 1);
		}

		if (Integer.valueOf(String.valueOf(m_objBasicChartPriceToolsHash.get(p_strName))) >= getVersionNoFromVersionName(p_strVersionName)) {
			return true;
		} else {
			return false;

		}
	}

	/**
	 * Enable check for chart intervals; every entry has 2, so each listed interval is on for all
	 * known versions, and an unlisted interval name throws NumberFormatException.
	 */
	protected static boolean priceChartTypesHashTable(String p_strName,
			String p_strVersionName) {

		if (m_objBasicChartTypesHash.isEmpty()) {
			m_objBasicChartTypesHash.put("Daily", 2);
			m_objBasicChartTypesHash.put("XDays", 2);
			m_objBasicChartTypesHash.put("TickByTick", 2);
			m_objBasicChartTypesHash.put("XTicks", 2);
			m_objBasicChartTypesHash.put("XSecond", 2);
			m_objBasicChartTypesHash.put("1Minute", 2);
			m_objBasicChartTypesHash.put("3Minute", 2);
			m_objBasicChartTypesHash.put("5Minute", 2);
			m_objBasicChartTypesHash.put("10Minute", 2);
			m_objBasicChartTypesHash.put("15Minute", 2);
			m_objBasicChartTypesHash.put("30Minute", 2);
			m_objBasicChartTypesHash.put("XMinute", 2);
			m_objBasicChartTypesHash.put("1Hour", 2);
			m_objBasicChartTypesHash.put("2Hour", 2);
			m_objBasicChartTypesHash.put("3Hour", 2);
			m_objBasicChartTypesHash.put("4Hour", 2);
			m_objBasicChartTypesHash.put("Weekly", 2);
			m_objBasicChartTypesHash.put("Monthly", 2);
			m_objBasicChartTypesHash.put("3Monthly", 2);
			m_objBasicChartTypesHash.put("6Monthly", 2);
			m_objBasicChartTypesHash.put("Yearly", 2);
		}

		if (Integer.valueOf(String.valueOf(m_objBasicChartTypesHash.get(p_strName))) >= getVersionNoFromVersionName(p_strVersionName)) {
			return true;
		} else {
			return false;

		}
	}

	/***********************************
	 * Maps a version name to its version number, or -1 if it is unknown.
	 ************************/

	protected static int getVersionNoFromVersionName(String p_strVersionName) {
		// A null name returns -1 before the table is touched; since every feature value is at
		// least 1, -1 makes each feature check true.
		if (p_strVersionName != null) {
			if (m_objVersionNameAndNoHash.isEmpty()) {
				m_objVersionNameAndNoHash.put("Adv#", 0); // ALL
				m_objVersionNameAndNoHash.put("Bas#", 2);
				m_objVersionNameAndNoHash.put("ALRT_DISBLD_Adv#", 1);
			}
			// containsKey is checked first so that an unknown name gives -1 instead of the "null"
			// parse failure seen in the feature checks.
			if (m_objVersionNameAndNoHash.containsKey(p_strVersionName)) {
				return Integer.valueOf(String.valueOf(m_objVersionNameAndNoHash	.get(p_strVersionName)));
			} else {
				return -1;
			}
		} else {
			return -1;
		}
	}

	/***********************************
	 * Maps the version number of a request to the internal version number.
	 ************************/

	protected static int getVersionNo_From_VersionNoRequestMade(
			int p_nVersionNoRequestMade) {
		// Maps the version number carried by a request (1, 2, 0) to 0, 2 and 1, the values
		// getVersionNoFromVersionName yields for "Adv#", "Bas#" and "ALRT_DISBLD_Adv#"; any other
		// number throws NumberFormatException.
		if (m_objVersionNoHash.isEmpty()) {
			m_objVersionNoHash.put(1, 0);
			m_objVersionNoHash.put(2, 2);
			m_objVersionNoHash.put(0, 1);
		}
		return Integer.valueOf(String.valueOf(m_objVersionNoHash.get(p_nVersionNoRequestMade)));

	}

	protected static ChartTypesElements getChartTypesElements(int p_nChartType) {

		// The int keys are autoboxed to Integer, so lookups with an int code match; keys are not
		// in numeric order because entries were added interval by interval.
		if (m_objChartTypesElementsHashtable.isEmpty()) {
			 /*   TickByTick Chart and its Durations    */       
			m_objChartTypesElementsHashtable.put(3000, new ChartTypesElements("TickByTick", "1Day"));
			
			 /*   TickByTick Chart and its Durations    */
			
			m_objChartTypesElementsHashtable.put(3123, new ChartTypesElements("TickByTick", "Today"));
			
			/*    Daily Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3001, new ChartTypesElements("Daily", "1Year"));			
			m_objChartTypesElementsHashtable.put(3002, new ChartTypesElements("Daily", "2Year"));
			m_objChartTypesElementsHashtable.put(3003, new ChartTypesElements("Daily", "3Year"));
			m_objChartTypesElementsHashtable.put(3004, new ChartTypesElements("Daily", "5Year"));
			m_objChartTypesElementsHashtable.put(3005, new ChartTypesElements("Daily", "10Year"));
			m_objChartTypesElementsHashtable.put(3006, new ChartTypesElements("Daily", "AllData"));
			m_objChartTypesElementsHashtable.put(3007, new ChartTypesElements("Daily", "1Month"));
			m_objChartTypesElementsHashtable.put(3008, new ChartTypesElements("Daily", "3Month"));
			m_objChartTypesElementsHashtable.put(3009, new ChartTypesElements("Daily", "6Month"));
			
			/*    1Minute Chart and its Durations */
			
			 m_objChartTypesElementsHashtable.put(3010, new ChartTypesElements("1Minute", "1Day"));
			 
			/*    3Minute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3011, new ChartTypesElements("3Minute", "1Day"));
			
			/*    5Minute Chart and its Durations */ 
			
			m_objChartTypesElementsHashtable.put(3012, new ChartTypesElements("5Minute","1Day"));
			
			 /*   10Minute Chart and its Durations */ 
			
			m_objChartTypesElementsHashtable.put(3013, new ChartTypesElements("10Minute", "1Day"));

            /*    15Minute Chart and its Durations */ 
			
			m_objChartTypesElementsHashtable.put(3014, new ChartTypesElements("15Minute","1Day"));

			/*    30Minute Chart and its Durations */ 
			
			m_objChartTypesElementsHashtable.put(3015, new ChartTypesElements("30Minute","1Day"));

            /*   TickByTick Chart and its Durations */ 
			
			m_objChartTypesElementsHashtable.put(3016, new ChartTypesElements("TickByTick","1Week"));

			/*   1Minute Chart and its Durations */ 
			
			m_objChartTypesElementsHashtable.put(3017, new ChartTypesElements("1Minute","1Week"));

			/*   3Minute Chart and its Durations */ 
			
			m_objChartTypesElementsHashtable.put(3018, new ChartTypesElements("3Minute","1Week"));

			/*   5Minute Chart and its Durations */ 
			
			m_objChartTypesElementsHashtable.put(3019, new ChartTypesElements("5Minute","1Week"));

			/*   10Minute Chart and its Durations */ 
			
			m_objChartTypesElementsHashtable.put(3020, new ChartTypesElements("10Minute","1Week"));

			/*   15Minute Chart and its Durations */ 
			
			m_objChartTypesElementsHashtable.put(3021, new ChartTypesElements("15Minute", "1Week"));

		    /*  30Minute Chart and its Durations */ 
			
			m_objChartTypesElementsHashtable.put(3022, new ChartTypesElements("30Minute", "1Week"));

            /*   1Minute Chart and its Durations */ 
			
			m_objChartTypesElementsHashtable.put(3023, new ChartTypesElements("1Minute", "1Month"));

			/*   3Minute Chart and its Durations */ 
			
			m_objChartTypesElementsHashtable.put(3024, new ChartTypesElements("3Minute", "1Month"));
			
			/*   5Minute Chart and its Durations */ 
			
			m_objChartTypesElementsHashtable.put(3025, new ChartTypesElements("5Minute", "1Month"));
			
			/*   10Minute Chart and its Durations */ 
			
			m_objChartTypesElementsHashtable.put(3026, new ChartTypesElements("10Minute", "1Month"));
			
			/*   15Minute Chart and its Durations */ 
			
			m_objChartTypesElementsHashtable.put(3027, new ChartTypesElements("15Minute","1Month"));

			/*   30Minute Chart and its Durations */ 
			
			m_objChartTypesElementsHashtable.put(3028, new ChartTypesElements("30Minute", "1Month"));

		    /*  1Hour Chart and its Durations */ 
			
			m_objChartTypesElementsHashtable.put(3029, new ChartTypesElements("1Hour", "1Week"));

            /*   2Hour Chart and its Durations */ 
			
			m_objChartTypesElementsHashtable.put(3030, new ChartTypesElements("2Hour", "1Week"));

			/*   3Hour Chart and its Durations */ 
			
			m_objChartTypesElementsHashtable.put(3031, new ChartTypesElements("3Hour", "1Week"));
			
			/*   4Hour Chart and its Durations */ 
			
			m_objChartTypesElementsHashtable.put(3032, new ChartTypesElements("4Hour", "1Week"));
			
			/*   1Hour Chart and its Durations */ 
			
			m_objChartTypesElementsHashtable.put(3033, new ChartTypesElements("1Hour", "1Month"));
			
			/*   2Hour Chart and its Durations */ 
			
			m_objChartTypesElementsHashtable.put(3034, new ChartTypesElements("2Hour", "1Month"));
			
		    /*  3Hour Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3035, new ChartTypesElements("3Hour", "1Month"));

            /*   4Hour Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3036, new ChartTypesElements("4Hour", "1Month"));

			/*   1Hour Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3037, new ChartTypesElements("1Hour", "3Month"));
			
			/*   2Hour Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3038, new ChartTypesElements("2Hour", "3Month"));
			
			/*   3Hour Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3039, new ChartTypesElements("3Hour", "3Month"));
			
		    /*  4Hour Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3040, new ChartTypesElements("4Hour","3Month"));

            /*   1Hour Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3041, new ChartTypesElements("1Hour", "6Month"));

			/*   2Hour Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3042, new ChartTypesElements("2Hour", "6Month"));
			
			/*   3Hour Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3043, new ChartTypesElements("3Hour","6Month"));
			
			/*   4Hour Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3044, new ChartTypesElements("4Hour", "6Month"));
			
		    /*  3Hour Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3045, new ChartTypesElements("3Hour", "1Year"));

            /*   4Hour Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3046, new ChartTypesElements("4Hour", "1Year"));

			/*   Weekly Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3047, new ChartTypesElements("Weekly", "1Year"));
			
			/*   Weekly Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3048, new ChartTypesElements("Weekly", "2Year"));
			
			/*   Weekly Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3049, new ChartTypesElements("Weekly", "3Year"));
			
		    /*  Weekly Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3050, new ChartTypesElements("Weekly", "5Year"));

            /*   Weekly Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3051, new ChartTypesElements("Weekly", "10Year"));

			/*   Weekly Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3052, new ChartTypesElements("Weekly", "AllData"));

			/*   XTicks Chart and its Durations */
									
			m_objChartTypesElementsHashtable.put(3053, new ChartTypesElements("XTicks", "1Day"));			
			
			/*   XTicks Chart and its Durations */ 
			
			m_objChartTypesElementsHashtable.put(3124, new ChartTypesElements("XTicks", "Today"));

		    /*  XTicks Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3054, new ChartTypesElements("XTicks", "1Week"));

            /*  XSecond Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3151, new ChartTypesElements("XSecond", "1Day"));

            /*  XSecond Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3153, new ChartTypesElements("XSecond", "Today"));

            /*  XSecond Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3152, new ChartTypesElements("XSecond", "1Week"));

			
		    /*  XDays Chart and its Durations */		
						
			m_objChartTypesElementsHashtable.put(3055, new ChartTypesElements("XDays", "1Month"));
			
			/*  XDays Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3056, new ChartTypesElements("XDays", "3Month"));

			/*  XDays Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3057, new ChartTypesElements("XDays", "6Month"));

			/*  XDays Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3058, new ChartTypesElements("XDays", "1Year"));

		    /*  XDays Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3059, new ChartTypesElements("XDays", "2Year"));

            /*  XDays Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3060, new ChartTypesElements("XDays", "3Year"));

			/*  XDays Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3061, new ChartTypesElements("XDays", "5Year"));

			/*  XDays Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3062, new ChartTypesElements("XDays", "10Year"));
			
			/*  XDays Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3063, new ChartTypesElements("XDays", "AllData"));
			
			/*  XMinute Chart and its Durations */			
			
			m_objChartTypesElementsHashtable.put(3064, new ChartTypesElements("XMinute", "1Day"));
			
		    /*  XMinute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3065, new ChartTypesElements("XMinute","1Week"));

            /*  XMinute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3066, new ChartTypesElements("XMinute", "1Month"));

			/*  1Minute Chart and its Durations */			
			
			m_objChartTypesElementsHashtable.put(3067, new ChartTypesElements("1Minute", "3Month"));
			
		    /*  1Minute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3068, new ChartTypesElements("1Minute", "6Month"));

            /*  1Minute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3069, new ChartTypesElements("1Minute", "1Year"));

			/*  1Minute Chart and its Durations */			
			
			m_objChartTypesElementsHashtable.put(3070, new ChartTypesElements("1Minute", "AllData"));
			
		    /*  3Minute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3071, new ChartTypesElements("3Minute", "3Month"));

            /*  3Minute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3072, new ChartTypesElements("3Minute", "6Month"));

			/*  3Minute Chart and its Durations */			
			
			m_objChartTypesElementsHashtable.put(3073, new ChartTypesElements("3Minute", "1Year"));
			
		    /*  3Minute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3074, new ChartTypesElements("3Minute", "AllData"));

            /*  5Minute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3075, new ChartTypesElements("5Minute", "3Month"));

			/*  5Minute Chart and its Durations */			
			
			m_objChartTypesElementsHashtable.put(3076, new ChartTypesElements("5Minute", "6Month"));
			
		    /*  5Minute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3077, new ChartTypesElements("5Minute", "1Year"));

            /*  5Minute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3078, new ChartTypesElements("5Minute", "AllData"));

			/*  10Minute Chart and its Durations */			
			
			m_objChartTypesElementsHashtable.put(3079, new ChartTypesElements("10Minute", "3Month"));
			
		    /*  10Minute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3080, new ChartTypesElements("10Minute", "6Month"));

            /*  10Minute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3081, new ChartTypesElements("10Minute", "1Year"));

			/*  10Minute Chart and its Durations */			
			
			m_objChartTypesElementsHashtable.put(3082, new ChartTypesElements("10Minute", "AllData"));
			
		    /*  15Minute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3083, new ChartTypesElements("15Minute", "3Month"));

            /*  15Minute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3084, new ChartTypesElements("15Minute", "6Month"));

			/*  15Minute Chart and its Durations */			
			
			m_objChartTypesElementsHashtable.put(3085, new ChartTypesElements("15Minute", "1Year"));
			
		    /*  15Minute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3086, new ChartTypesElements("15Minute", "AllData"));

            /*  30Minute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3087, new ChartTypesElements("30Minute", "3Month"));

			/*  30Minute Chart and its Durations */			
			
			m_objChartTypesElementsHashtable.put(3088, new ChartTypesElements("30Minute", "6Month"));
			
		    /*  30Minute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3089, new ChartTypesElements("30Minute", "1Year"));

            /*  30Minute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3090, new ChartTypesElements("30Minute", "AllData"));

			/*  XMinute Chart and its Durations */			
			
			m_objChartTypesElementsHashtable.put(3091, new ChartTypesElements("XMinute", "3Month"));
			
		    /*  XMinute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3092, new ChartTypesElements("XMinute", "6Month"));

            /*  XMinute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3093, new ChartTypesElements("XMinute", "1Year"));

			/*  XMinute Chart and its Durations */			
			
			m_objChartTypesElementsHashtable.put(3094, new ChartTypesElements("XMinute", "AllData"));
			
		    /*  1Hour Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3095, new ChartTypesElements("1Hour", "1Year"));

            /*  1Hour Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3096, new ChartTypesElements("1Hour", "AllData"));

			/*  2Hour Chart and its Durations */			
			
			m_objChartTypesElementsHashtable.put(3097, new ChartTypesElements("2Hour", "1Year"));
			
		    /*  2Hour Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3098, new ChartTypesElements("2Hour", "AllData"));

            /*  3Hour Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3099, new ChartTypesElements("3Hour", "1Year"));

			/*  3Hour Chart and its Durations */			
			
			m_objChartTypesElementsHashtable.put(3100, new ChartTypesElements("3Hour", "AllData"));
			
		    /*  4Hour Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3101, new ChartTypesElements("4Hour", "1Year"));

            /*  4Hour Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3102, new ChartTypesElements("4Hour", "AllData"));

			/*  Monthly Chart and its Durations */			
			
			m_objChartTypesElementsHashtable.put(3103, new ChartTypesElements("Monthly", "1Year"));
			
		    /*  Monthly Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3104, new ChartTypesElements("Monthly", "2Year"));

            /*  Monthly Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3105, new ChartTypesElements("Monthly", "3Year"));

			/*  Monthly Chart and its Durations */			
			
			m_objChartTypesElementsHashtable.put(3106, new ChartTypesElements("Monthly", "5Year"));
			
		    /*  Monthly Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3107, new ChartTypesElements("Monthly", "10Year"));

            /*  Monthly Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3108, new ChartTypesElements("Monthly", "AllData"));

			/*  3Monthly Chart and its Durations */			
			
			m_objChartTypesElementsHashtable.put(3113, new ChartTypesElements("3Monthly", "5Year"));
			
		    /*  3Monthly Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3114, new ChartTypesElements("3Monthly", "10Year"));

            /*  3Monthly Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3115, new ChartTypesElements("3Monthly", "15Year"));

			/*  3Monthly Chart and its Durations */			
			
			m_objChartTypesElementsHashtable.put(3116, new ChartTypesElements("3Monthly", "20Year"));
			
		    /*  3Monthly Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3117, new ChartTypesElements("3Monthly", "AllData"));

            /*  6Monthly Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3118, new ChartTypesElements("6Monthly", "5Year"));

			/*  6Monthly Chart and its Durations */			
			
			m_objChartTypesElementsHashtable.put(3119, new ChartTypesElements("6Monthly", "10Year"));
			
		    /*  6Monthly Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3120, new ChartTypesElements("6Monthly", "15Year"));

            /*  6Monthly Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3121, new ChartTypesElements("6Monthly", "20Year"));

			/*  6Monthly Chart and its Durations */			
			
			m_objChartTypesElementsHashtable.put(3122, new ChartTypesElements("6Monthly", "AllData"));
			
		    /*  Yearly Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3109, new ChartTypesElements("Yearly", "10Year"));

            /*  Yearly Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3110, new ChartTypesElements("Yearly", "20Year"));

			/*  Yearly Chart and its Durations */			
			
			m_objChartTypesElementsHashtable.put(3111, new ChartTypesElements("Yearly", "30Year"));
			
		    /*  Yearly Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3136, new ChartTypesElements("Yearly", "Custom"));
			
		    /*  1Minute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3125, new ChartTypesElements("1Minute", "Custom"));

            /*  3Minute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3126, new ChartTypesElements("3Minute", "Custom"));
			
			/*  5Minute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3127, new ChartTypesElements("5Minute", "Custom"));
			
			/*  10Minute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3128, new ChartTypesElements("10Minute", "Custom"));

			/*  15Minute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3129, new ChartTypesElements("15Minute", "Custom"));
			
		    /*  30Minute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3130, new ChartTypesElements("30Minute", "Custom"));
			
		    /*  XMinute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3131, new ChartTypesElements("XMinute", "Custom"));
			
            /*  1Hour Chart and its Durations */ 
			
			m_objChartTypesElementsHashtable.put(3132, new ChartTypesElements("1Hour", "Custom"));

			/*  2Hour Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3133, new ChartTypesElements("2Hour", "Custom"));
			
            /*  3Hour Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3134, new ChartTypesElements("3Hour", "Custom"));

			/*  4Hour Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3135, new ChartTypesElements("4Hour", "Custom"));
			
            /*  Yearly Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3112, new ChartTypesElements("Yearly", "AllData"));

            /*  Daily Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3137, new ChartTypesElements("Daily", "Cus.Date"));

			/*  Weekly Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3138, new ChartTypesElements("Weekly", "Cus.Date"));

			/*  Monthly Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3139, new ChartTypesElements("Monthly","Cus.Date"));

			/*  1Minute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3140, new ChartTypesElements("1Minute","Cus.Date"));

		    /*  3Minute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3141, new ChartTypesElements("3Minute","Cus.Date"));

			/*  5Minute Chart and its Durations */			
			
			m_objChartTypesElementsHashtable.put(3142, new ChartTypesElements("5Minute","Cus.Date"));

            /*  10Minute Chart and its Durations */			
			
			m_objChartTypesElementsHashtable.put(3143, new ChartTypesElements("10Minute","Cus.Date"));

			/*  15Minute Chart and its Durations */			
			
			m_objChartTypesElementsHashtable.put(3144, new ChartTypesElements("15Minute","Cus.Date"));			
			
		    /*  30Minute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3145, new ChartTypesElements("30Minute","Cus.Date"));	
			
            /*  XMinute Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3146, new ChartTypesElements("XMinute","Cus.Date"));			
			
		    /*  1Hour Chart and its Durations */			
			
			m_objChartTypesElementsHashtable.put(3147, new ChartTypesElements("1Hour","Cus.Date"));

			/*  2Hour Chart and its Durations */			
			
			m_objChartTypesElementsHashtable.put(3148, new ChartTypesElements("2Hour","Cus.Date"));			
			
			/*  3Hour Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3149, new ChartTypesElements("3Hour","Cus.Date"));

            /*  4Hour Chart and its Durations */
			
			m_objChartTypesElementsHashtable.put(3150, new ChartTypesElements("4Hour","Cus.Date"));

            /*  XDays and its Durations */			
			
			m_objChartTypesElementsHashtable.put(3154, new ChartTypesElements("XDays","Cus.Date"));
			
			/** Daily Chart and its Durations :: From & To Date */

			m_objChartTypesElementsHashtable.put(3155, new ChartTypesElements(
					"Daily", "From & To Date"));

			/** Weekly Chart and its Durations */

			m_objChartTypesElementsHashtable.put(3156, new ChartTypesElements(
					"Weekly", "From & To Date"));

			/** Monthly Chart and its Durations From & To Date */

			m_objChartTypesElementsHashtable.put(3157, new ChartTypesElements(
					"Monthly", "From & To Date"));

			/** 1Minute Chart and its Durations */

			m_objChartTypesElementsHashtable.put(3158, new ChartTypesElements(
					"1Minute", "From & To Date"));

			/** 3Minute Chart and its Durations */

			m_objChartTypesElementsHashtable.put(3159, new ChartTypesElements(
					"3Minute", "From & To Date"));

			/** 5Minute Chart and its Durations From & To Date */

			m_objChartTypesElementsHashtable.put(3160, new ChartTypesElements(
					"5Minute", "From & To Date"));

			/** 10Minute Chart and its Durations */

			m_objChartTypesElementsHashtable.put(3161, new ChartTypesElements(
					"10Minute", "From & To Date"));

			/** 15Minute Chart and its Durations */

			m_objChartTypesElementsHashtable.put(3162, new ChartTypesElements(
					"15Minute", "From & To Date"));

			/** 30Minute Chart and its Durations From & To Date */

			m_objChartTypesElementsHashtable.put(3163, new ChartTypesElements(
					"30Minute", "From & To Date"));

			/** XMinute Chart and its Durations */

			m_objChartTypesElementsHashtable.put(3164, new ChartTypesElements(
					"XMinute", "From & To Date"));

			/** 1Hour Chart and its Durations */

			m_objChartTypesElementsHashtable.put(3165, new ChartTypesElements(
					"1Hour", "From & To Date"));

			/** 2Hour Chart and its Durations From & To Date */

			m_objChartTypesElementsHashtable.put(3166, new ChartTypesElements(
					"2Hour", "From & To Date"));

			/** 3Hour Chart and its Durations */

			m_objChartTypesElementsHashtable
					.put(3167, new ChartTypesElements("3Hour",
							"From & To Date"));

			/** 4Hour Chart and its Durations */

			m_objChartTypesElementsHashtable.put(3168, new ChartTypesElements(
					"4Hour", "From & To Date"));

			/** XDays and its Durations From & To Date */

			m_objChartTypesElementsHashtable.put(3169, new ChartTypesElements(
					"XDays", "From & To Date"));	
			}
		// An unknown code returns null, so callers must check the result before reading its type
		// or duration.
		return (ChartTypesElements) m_objChartTypesElementsHashtable.get(p_nChartType);
	}

	/**
	 * Inverse lookup: the element's type and duration are joined with no separator, for example
	 * "Daily" + "1Year" gives "Daily1Year" and so 3001.
	 */
	protected static int getChartTypes(ChartTypesElements objChartTypesElements) {
		if (m_objChartTypesHashtable.isEmpty()) {
			 /*   TickByTick Chart and its Durations    */       
			m_objChartTypesHashtable.put("TickByTick1Day", 3000);
			
			 /*   TickByTick Chart and its Durations    */
			
			m_objChartTypesHashtable.put("TickByTickToday", 3123);
			
			/*    Daily Chart and its Durations */
			
			m_objChartTypesHashtable.put("Daily1Year", 3001);			
			m_objChartTypesHashtable.put("Daily2Year", 3002);
			m_objChartTypesHashtable.put("Daily3Year", 3003);
			m_objChartTypesHashtable.put("Daily5Year", 3004);
			m_objChartTypesHashtable.put("Daily10Year", 3005);
			m_objChartTypesHashtable.put("DailyAllData", 3006);
			m_objChartTypesHashtable.put("Daily1Month", 3007);
			m_objChartTypesHashtable.put("Daily3Month", 3008);
			m_objChartTypesHashtable.put("Daily6Month", 3009);
			
			/*    1Minute Chart and its Durations */
			
			 m_objChartTypesHashtable.put("1Minute1Day", 3010);
			 
			/*    3Minute Chart and its Durations */
			
			m_objChartTypesHashtable.put("3Minute1Day", 3011);
			
			/*    5Minute Chart and its Durations */ 
			
			m_objChartTypesHashtable.put("5Minute1Day", 3012);
			
			 /*   10Minute Chart and its Durations */ 
			
			m_objChartTypesHashtable.put("10Minute1Day", 3013);

            /*    15Minute Chart and its Durations */ 
			
			m_objChartTypesHashtable.put("15Minute1Day", 3014);

			/*    30Minute Chart and its Durations */ 
			
			m_objChartTypesHashtable.put("30Minute1Day", 3015);

            /*   TickByTick Chart and its Durations */ 
			
			m_objChartTypesHashtable.put("TickByTick1Week", 3016);

			/*   1Minute Chart and its Durations */ 
			
			m_objChartTypesHashtable.put("1Minute1Week", 3017);

			/*   3Minute Chart and its Durations */ 
			
			m_objChartTypesHashtable.put("3Minute1Week", 3018);

			/*   5Minute Chart and its Durations */ 
			
			m_objChartTypesHashtable.put("5Minute1Week", 3019);

			/*   10Minute Chart and its Durations */ 
			
			m_objChartTypesHashtable.put("10Minute1Week", 3020);

			/*   15Minute Chart and its Durations */ 
			
			m_objChartTypesHashtable.put("15Minute1Week", 3021);

		    /*  30Minute Chart and its Durations */ 
			
			m_objChartTypesHashtable.put("30Minute1Week", 3022);

            /*   1Minute Chart and its Durations */ 
			
			m_objChartTypesHashtable.put("1Minute1Month", 3023);

			/*   3Minute Chart and its Durations */ 
			
			m_objChartTypesHashtable.put("3Minute1Month", 3024);
			
			/*   5Minute Chart and its Durations */ 
			
			m_objChartTypesHashtable.put("5Minute1Month", 3025);
			
			/*   10Minute Chart and its Durations */ 
			
			m_objChartTypesHashtable.put("10Minute1Month", 3026);
			
			/*   15Minute Chart and its Durations */ 
			
			m_objChartTypesHashtable.put("15Minute1Month", 3027);

			/*   30Minute Chart and its Durations */ 
			
			m_objChartTypesHashtable.put("30Minute1Month", 3028);

		    /*  1Hour Chart and its Durations */ 
			
			m_objChartTypesHashtable.put("1Hour1Week", 3029);

            /*   2Hour Chart and its Durations */ 
			
			m_objChartTypesHashtable.put("2Hour1Week", 3030);

			/*   3Hour Chart and its Durations */ 
			
			m_objChartTypesHashtable.put("3Hour1Week", 3031);
			
			/*   4Hour Chart and its Durations */ 
			
			m_objChartTypesHashtable.put("4Hour1Week", 3032);
			
			/*   1Hour Chart and its Durations */ 
			
			m_objChartTypesHashtable.put("1Hour1Month", 3033);
			
			/*   2Hour Chart and its Durations */ 
			
			m_objChartTypesHashtable.put("2Hour1Month", 3034);
			
		    /*  3Hour Chart and its Durations */
			
			m_objChartTypesHashtable.put("3Hour1Month", 3035);

            /*   4Hour Chart and its Durations */
			
			m_objChartTypesHashtable.put("4Hour1Month", 3036);

			/*   1Hour Chart and its Durations */
			
			m_objChartTypesHashtable.put("1Hour3Month", 3037);
			
			/*   2Hour Chart and its Durations */
			
			m_objChartTypesHashtable.put("2Hour3Month", 3038);
			
			/*   3Hour Chart and its Durations */
			
			m_objChartTypesHashtable.put("3Hour3Month", 3039);
			
		    /*  4Hour Chart and its Durations */
			
			m_objChartTypesHashtable.put("4Hour3Month", 3040);

            /*   1Hour Chart and its Durations */
			
			m_objChartTypesHashtable.put("1Hour6Month", 3041);

			/*   2Hour Chart and its Durations */
			
			m_objChartTypesHashtable.put("2Hour6Month", 3042);
			
			/*   3Hour Chart and its Durations */
			
			m_objChartTypesHashtable.put("3Hour6Month", 3043);
			
			/*   4Hour Chart and its Durations */
			
			m_objChartTypesHashtable.put("4Hour6Month", 3044);
			
		    /*  3Hour Chart and its Durations */
			
			m_objChartTypesHashtable.put("3Hour1Year", 3045);

            /*   4Hour Chart and its Durations */
			
			m_objChartTypesHashtable.put("4Hour1Year", 3046);

			/*   Weekly Chart and its Durations */
			
			m_objChartTypesHashtable.put("Weekly1Year",3047);
			
			/*   Weekly Chart and its Durations */
			
			m_objChartTypesHashtable.put("Weekly2Year",3048);
			
			/*   Weekly Chart and its Durations */
			
			m_objChartTypesHashtable.put("Weekly3Year",3049);
			
		    /*  Weekly Chart and its Durations */
			
			m_objChartTypesHashtable.put("Weekly5Year",3050);

            /*   Weekly Chart and its Durations */
			
			m_objChartTypesHashtable.put("Weekly10Year",3051);

			/*   Weekly Chart and its Durations */
			
			m_objChartTypesHashtable.put("WeeklyAllData", 3052);

			/*   XTicks Chart and its Durations */
									
			m_objChartTypesHashtable.put("XTicks1Day", 3053);			
			
			/*   XTicks Chart and its Durations */ 
			
			m_objChartTypesHashtable.put("XTicksToday", 3124);

		    /*  XTicks Chart and its Durations */
			
			m_objChartTypesHashtable.put("XTicks1Week", 3054);
			
            /*  XSecond Chart and its Durations */

			m_objChartTypesHashtable.put("XSecond1Day", 3151);
			
            /*  XSecond Chart and its Durations */

			m_objChartTypesHashtable.put("XSecondToday", 3153);
				
            /*  XSecond Chart and its Durations */

			m_objChartTypesHashtable.put("XSecond1Week", 3152);
			
		    /*  XDays Chart and its Durations */		
						
			m_objChartTypesHashtable.put("XDays1Month", 3055);
			
			/*  XDays Chart and its Durations */
			
			m_objChartTypesHashtable.put("XDays3Month", 3056);

			/*  XDays Chart and its Durations */
			
			m_objChartTypesHashtable.put("XDays6Month", 3057);

			/*  XDays Chart and its Durations */
			
			m_objChartTypesHashtable.put("XDays1Year", 3058);

		    /*  XDays Chart and its Durations */
			
			m_objChartTypesHashtable.put("XDays2Year", 3059);

            /*  XDays Chart and its Durations */
			
			m_objChartTypesHashtable.put("XDays3Year", 3060);

			/*  XDays Chart and its Durations */
			
			m_objChartTypesHashtable.put("XDays5Year", 3061);
			
			/*  XDays Chart and its Durations */
			
			m_objChartTypesHashtable.put("XDays10Year", 3062);
			
			/*  XDays Chart and its Durations */
			
			m_objChartTypesHashtable.put("XDaysAllData", 3063);
			
			/*  XMinute Chart and its Durations */			
			
			m_objChartTypesHashtable.put("XMinute1Day", 3064);
			
		    /*  XMinute Chart and its Durations */
			
			m_objChartTypesHashtable.put("XMinute1Week", 3065);

            /*  XMinute Chart and its Durations */
			
			m_objChartTypesHashtable.put("XMinute1Month", 3066);

			/*  1Minute Chart and its Durations */			
			
			m_objChartTypesHashtable.put("1Minute3Month", 3067);
			
		    /*  1Minute Chart and its Durations */
			
			m_objChartTypesHashtable.put("1Minute6Month", 3068);

            /*  1Minute Chart and its Durations */
			
			m_objChartTypesHashtable.put("1Minute1Year", 3069);

			/*  1Minute Chart and its Durations */			
			
			m_objChartTypesHashtable.put("1MinuteAllData", 3070);
			
		    /*  3Minute Chart and its Durations */
			
			m_objChartTypesHashtable.put("3Minute3Month", 3071);

            /*  3Minute Chart and its Durations */
			
			m_objChartTypesHashtable.put("3Minute6Month", 3072);

			/*  3Minute Chart and its Durations */			
			
			m_objChartTypesHashtable.put("3Minute1Year", 3073);
			
		    /*  3Minute Chart and its Durations */
			
			m_objChartTypesHashtable.put("3MinuteAllData", 3074);

            /*  5Minute Chart and its Durations */
			
			m_objChartTypesHashtable.put("5Minute3Month", 3075);

			/*  5Minute Chart and its Durations */			
			
			m_objChartTypesHashtable.put("5Minute6Month", 3076);
			
		    /*  5Minute Chart and its Durations */
			
			m_objChartTypesHashtable.put("5Minute1Year", 3077);

            /*  5Minute Chart and its Durations */
			
			m_objChartTypesHashtable.put("5MinuteAllData", 3078);

			/*  10Minute Chart and its Durations */			
			
			m_objChartTypesHashtable.put("10Minute3Month", 3079);
			
		    /*  10Minute Chart and its Durations */
			
			m_objChartTypesHashtable.put("10Minute6Month", 3080);

            /*  10Minute Chart and its Durations */
			
			m_objChartTypesHashtable.put("10Minute1Year", 3081);

			/*  10Minute Chart and its Durations */			
			
			m_objChartTypesHashtable.put("10MinuteAllData", 3082);
			
		    /*  15Minute Chart and its Durations */
			
			m_objChartTypesHashtable.put("15Minute3Month", 3083);

            /*  15Minute Chart and its Durations */
			
			m_objChartTypesHashtable.put("15Minute6Month", 3084);

			/*  15Minute Chart and its Durations */			
			
			m_objChartTypesHashtable.put("15Minute1Year", 3085);
			
		    /*  15Minute Chart and its Durations */
			
			m_objChartTypesHashtable.put("15MinuteAllData", 3086);

            /*  30Minute Chart and its Durations */
			
			m_objChartTypesHashtable.put("30Minute3Month", 3087);

			/*  30Minute Chart and its Durations */			
			
			m_objChartTypesHashtable.put("30Minute6Month", 3088);
			
		    /*  30Minute Chart and its Durations */
			
			m_objChartTypesHashtable.put("30Minute1Year", 3089);

            /*  30Minute Chart and its Durations */
			
			m_objChartTypesHashtable.put("30MinuteAllData", 3090);

			/*  XMinute Chart and its Durations */			
			
			m_objChartTypesHashtable.put("XMinute3Month", 3091);
			
		    /*  XMinute Chart and its Durations */
			
			m_objChartTypesHashtable.put("XMinute6Month", 3092);

            /*  XMinute Chart and its Durations */
			
			m_objChartTypesHashtable.put("XMinute1Year", 3093);

			/*  XMinute Chart and its Durations */			
			
			m_objChartTypesHashtable.put("XMinuteAllData", 3094);
			
		    /*  1Hour Chart and its Durations */
			
			m_objChartTypesHashtable.put("1Hour1Year", 3095);

            /*  1Hour Chart and its Durations */
			
			m_objChartTypesHashtable.put("1HourAllData", 3096);

			/*  2Hour Chart and its Durations */			
			
			m_objChartTypesHashtable.put("2Hour1Year", 3097);
			
		    /*  2Hour Chart and its Durations */
			
			m_objChartTypesHashtable.put("2HourAllData", 3098);

            /*  3Hour Chart and its Durations */
			
			m_objChartTypesHashtable.put("3Hour1Year", 3099);

			/*  3Hour Chart and its Durations */			
			
			m_objChartTypesHashtable.put("3HourAllData", 3100);
			
		    /*  4Hour Chart and its Durations */
			
			m_objChartTypesHashtable.put("4Hour1Year", 3101);

            /*  4Hour Chart and its Durations */
			
			m_objChartTypesHashtable.put("4HourAllData", 3102);

			/*  Monthly Chart and its Durations */			
			
			m_objChartTypesHashtable.put("Monthly1Year", 3103);
			
		    /*  Monthly Chart and its Durations */
			
			m_objChartTypesHashtable.put("Monthly2Year", 3104);

            /*  Monthly Chart and its Durations */
			
			m_objChartTypesHashtable.put("Monthly3Year", 3105);

			/*  Monthly Chart and its Durations */			
			
			m_objChartTypesHashtable.put("Monthly5Year", 3106);
			
		    /*  Monthly Chart and its Durations */
			
			m_objChartTypesHashtable.put("Monthly10Year", 3107);

            /*  Monthly Chart and its Durations */
			
			m_objChartTypesHashtable.put("MonthlyAllData", 3108);

			/*  3Monthly Chart and its Durations */			
			
			m_objChartTypesHashtable.put("3Monthly5Year", 3113);
			
		    /*  3Monthly Chart and its Durations */
			
			m_objChartTypesHashtable.put("3Monthly10Year", 3114);

            /*  3Monthly Chart and its Durations */
			
			m_objChartTypesHashtable.put("3Monthly15Year", 3115);

			/*  3Monthly Chart and its Durations */			
			
			m_objChartTypesHashtable.put("3Monthly20Year", 3116);
			
		    /*  3Monthly Chart and its Durations */
			
			m_objChartTypesHashtable.put("3MonthlyAllData", 3117);

            /*  6Monthly Chart and its Durations */
			
			m_objChartTypesHashtable.put("6Monthly5Year", 3118);

			/*  6Monthly Chart and its Durations */			
			
			m_objChartTypesHashtable.put("6Monthly10Year", 3119);
			
		    /*  6Monthly Chart and its Durations */
			
			m_objChartTypesHashtable.put("6Monthly15Year", 3120);

            /*  6Monthly Chart and its Durations */
			
			m_objChartTypesHashtable.put("6Monthly20Year", 3121);

			/*  6Monthly Chart and its Durations */			
			
			m_objChartTypesHashtable.put("6MonthlyAllData", 3122);
			
		    /*  Yearly Chart and its Durations */
			
			m_objChartTypesHashtable.put("Yearly10Year", 3109);

            /*  Yearly Chart and its Durations */
			
			m_objChartTypesHashtable.put("Yearly20Year", 3110);

			/*  Yearly Chart and its Durations */			
			
			m_objChartTypesHashtable.put("Yearly30Year", 3111);
			
		    /*  Yearly Chart and its Durations */
			
			m_objChartTypesHashtable.put("YearlyCustom", 3136);
			
		    /*  1Minute Chart and its Durations */
			
			m_objChartTypesHashtable.put("1MinuteCustom", 3125);

            /*  3Minute Chart and its Durations */
			
			m_objChartTypesHashtable.put("3MinuteCustom", 3126);
			
			/*  5Minute Chart and its Durations */
			
			m_objChartTypesHashtable.put("5MinuteCustom", 3127);
			
			/*  10Minute Chart and its Durations */
			
			m_objChartTypesHashtable.put("10MinuteCustom", 3128);

			/*  15Minute Chart and its Durations */
			
			m_objChartTypesHashtable.put("15MinuteCustom", 3129);
			
		    /*  30Minute Chart and its Durations */
			
			m_objChartTypesHashtable.put("30MinuteCustom", 3130);
			
		    /*  XMinute Chart and its Durations */
			
			m_objChartTypesHashtable.put("XMinuteCustom", 3131);
			
            /*  1Hour Chart and its Durations */ 
			
			m_objChartTypesHashtable.put("1HourCustom", 3132);

			/*  2Hour Chart and its Durations */
			
			m_objChartTypesHashtable.put("2HourCustom", 3133);
			
            /*  3Hour Chart and its Durations */
			
			m_objChartTypesHashtable.put("3HourCustom", 3134);

			/*  4Hour Chart and its Durations */
			
			m_objChartTypesHashtable.put("4HourCustom", 3135);
			
            /*  Yearly Chart and its Durations */
			
			m_objChartTypesHashtable.put("YearlyAllData", 3112);

            /*  Daily Chart and its Durations */
			
			m_objChartTypesHashtable.put("DailyCus.Date", 3137);

			/*  Weekly Chart and its Durations */
			
			m_objChartTypesHashtable.put("WeeklyCus.Date", 3138);

			/*  Monthly Chart and its Durations */
			
			m_objChartTypesHashtable.put("MonthlyCus.Date", 3139);

			/*  1Minute Chart and its Durations */
			
			m_objChartTypesHashtable.put("1MinuteCus.Date", 3140);

		    /*  3Minute Chart and its Durations */
			
			m_objChartTypesHashtable.put("3MinuteCus.Date", 3141);

			/*  5Minute Chart and its Durations */			
			
			m_objChartTypesHashtable.put("5MinuteCus.Date", 3142);

            /*  10Minute Chart and its Durations */			
			
			m_objChartTypesHashtable.put("10MinuteCus.Date", 3143);
			
			/*  15Minute Chart and its Durations */			
			
			m_objChartTypesHashtable.put("15MinuteCus.Date", 3144);			
			
		    /*  30Minute Chart and its Durations */
			
			m_objChartTypesHashtable.put("30MinuteCus.Date", 3145);	
			
            /*  XMinute Chart and its Durations */
			
			m_objChartTypesHashtable.put("XMinuteCus.Date", 3146);			
			
		    /*  1Hour Chart and its Durations */			
			
			m_objChartTypesHashtable.put("1HourCus.Date", 3147);

			/*  2Hour Chart and its Durations */			
			
			m_objChartTypesHashtable.put("2HourCus.Date", 3148);			
			
			/*  3Hour Chart and its Durations */
			
			m_objChartTypesHashtable.put("3HourCus.Date", 3149);

            /*  4Hour Chart and its Durations */
			
			m_objChartTypesHashtable.put("4HourCus.Date", 3150);

			/*  XDays Chart and its Durations */
			
			m_objChartTypesHashtable.put("XDaysCus.Date", 3154);
			
			/** Daily Chart and its Durations :: From & To Date */

			m_objChartTypesHashtable.put("DailyFrom & To Date", 3155);

			/** Weekly Chart and its Durations From & To Date */

			m_objChartTypesHashtable.put("WeeklyFrom & To Date", 3156);

			/** Monthly Chart and its Durations From & To Date */

			m_objChartTypesHashtable.put("MonthlyFrom & To Date", 3157);

			/** 1Minute Chart and its Durations From & To Date */

			m_objChartTypesHashtable.put("1MinuteFrom & To Date", 3158);

			/** 3Minute Chart and its Durations From & To Date */

			m_objChartTypesHashtable.put("3MinuteFrom & To Date", 3159);

			/** 5Minute Chart and its Durations From & To Date */

			m_objChartTypesHashtable.put("5MinuteFrom & To Date", 3160);

			/** 10Minute Durations From & To Date */

			m_objChartTypesHashtable.put("10MinuteFrom & To Date", 3161);

			/** 15Minute Durations From & To Date */

			m_objChartTypesHashtable.put("15MinuteFrom & To Date", 3162);

			/** 30Minute Durations From & To Date */

			m_objChartTypesHashtable.put("30MinuteFrom & To Date", 3163);

			/** XMinute Durations From & To Date */

			m_objChartTypesHashtable.put("XMinuteFrom & To Date", 3164);

			/** 1Hour Chart From & To Date */

			m_objChartTypesHashtable.put("1HourFrom & To Date", 3165);

			/**
			 * 2Hour Chart and its Durations From & To Date
			 */

			m_objChartTypesHashtable.put("2HourFrom & To Date", 3166);

			/** 3Hour Chart From & To Date */

			m_objChartTypesHashtable.put("3HourFrom & To Date", 3167);

			/** 4Hour Chart and its Durations */

			m_objChartTypesHashtable.put("4HourFrom & To Date", 3168);

			/**
			 * XDays Chart and its Durations From & To Date
			 */

			m_objChartTypesHashtable.put("XDaysFrom & To Date", 3169);
		}

		// A pair not in the table, for example a duration spelled differently from the forward
		// table, yields "null" and throws NumberFormatException, so both tables must be edited
		// together.
		return Integer.valueOf(String.valueOf(m_objChartTypesHashtable.get(objChartTypesElements.m_strChartType+ objChartTypesElements.m_strChartTypeDuration)));
	}

	/**
	 * Checks an alert or scan condition given as a symbol (">", ">=", "<", "<=", "==", "!=",
	 * "CrossOver", "CrossUnder") or as its numeric code; a sentinel value on either side always
	 * gives false.
	 */
	protected static boolean calculateCriteria(float p_nChartValue,
			String p_strCriteria, float p_nCompareValue, float p_nPercent,
			float p_nMin, float p_nMax) {
		if (p_nChartValue != ChartConstants.INFOFEED_DEFAULT_Y_VALUE
				&& p_nCompareValue != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
			int nChoice = 0;
			// Each symbol is replaced by its numeric code so the switch below handles symbols and
			// codes alike; a string that is neither a symbol nor a number makes Integer.valueOf
			// throw NumberFormatException.
			if (p_strCriteria.equalsIgnoreCase(">")) {
				p_strCriteria = "40003";
				nChoice = 0;
			} else if (p_strCriteria.equalsIgnoreCase(">=")) {
				p_strCriteria = "40004";
				nChoice = 1;
			} else if (p_strCriteria.equalsIgnoreCase("<")) {
				p_strCriteria = "40005";
				nChoice = 2;
			} else if (p_strCriteria.equalsIgnoreCase("<=")) {
				p_strCriteria = "40006";
				nChoice = 3;
			} else if (p_strCriteria.equalsIgnoreCase("==")) {
				p_strCriteria = "40007";
				nChoice = 4;
			} else if (p_strCriteria.equalsIgnoreCase("!=")) {
				p_strCriteria = "40010";
				nChoice = 5;
			} else if (p_strCriteria.equalsIgnoreCase("CrossOver")) {
				p_strCriteria = "40008";
				nChoice = 6;
			} else if (p_strCriteria.equalsIgnoreCase("CrossUnder")) {
				p_strCriteria = "40009";
				nChoice = 7;
			}
			switch (Integer.valueOf(p_strCriteria)) {
			case 40003:
				// With a percent set, ">" needs the rise to exceed it: chart 110 against 100 is a
				// 10% rise, true for percent 5 and false for percent 15; the percent is relative
				// to the compare value, so a zero compare value gives an infinite rise.
				if (p_nPercent != 0f && p_nChartValue > p_nCompareValue) {
					float n = ((p_nChartValue - p_nCompareValue) / p_nCompareValue) * 100;
					return n > p_nPercent;
				} else {
					return p_nChartValue > p_nCompareValue;
				}
			case 40004:
				return p_nChartValue >= p_nCompareValue;
			case 40005:
				// The "<" case mirrors this with the fall measured against the compare value: 90
				// against 100 is a 10% fall.
				if (p_nPercent != 0f && p_nChartValue < p_nCompareValue) {
					float n = ((p_nCompareValue - p_nChartValue) / p_nCompareValue) * 100;
					return n > p_nPercent;
				} else {
					return p_nChartValue < p_nCompareValue;
				}
			case 40006:
				return p_nChartValue <= p_nCompareValue;
			case 40007:
				return p_nChartValue == p_nCompareValue;
			// Code 40011 is reached only when that code is passed directly; it is true when the
			// gap is under half of the min-max range, for example |110 - 100| / |200 - 100| = 0.1.
			// When max equals min the division gives Infinity or NaN, and both compare false.
			case 40011:
				float n = Math.abs(p_nChartValue - p_nCompareValue);
				n = n
						/ Math.abs(p_nMax - p_nMin);
				return (n < 0.5);

			// CrossOver and CrossUnder look only at the current pair of values, as >= and <, with
			// no previous value involved.
			case 40008:
				if (p_nChartValue >= p_nCompareValue) {
					return true;
				} else {
					return false;
				}
			case 40009:
				if (p_nChartValue < p_nCompareValue) {
					return true;
				} else {
					return false;
				}
			case 40010:
				return p_nChartValue != p_nCompareValue;

			default:
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Same evaluation but the criterion must already be a numeric code string; there is no symbol
	 * mapping, so ">" here throws NumberFormatException.
	 */
	protected static boolean calculateCriteria(float p_nChartValue,
			String p_strCriteria, float p_nCompareValue, float p_nPercent) {
		if (p_nChartValue != ChartConstants.INFOFEED_DEFAULT_Y_VALUE
				&& p_nCompareValue != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
			switch (Integer.valueOf(p_strCriteria)) {
			case 40003:
				if (p_nPercent != 0f && p_nChartValue > p_nCompareValue) {
					float n = ((p_nChartValue - p_nCompareValue) / p_nCompareValue) * 100;
					return n > p_nPercent;
				} else {
					return p_nChartValue > p_nCompareValue;
				}
			case 40004:
				return p_nChartValue >= p_nCompareValue;
			case 40005:
				if (p_nPercent != 0f && p_nChartValue < p_nCompareValue) {
					float n = ((p_nCompareValue - p_nChartValue) / p_nCompareValue) * 100;
					return n > p_nPercent;
				} else {
					return p_nChartValue < p_nCompareValue;
				}
			case 40006:
				return p_nChartValue <= p_nCompareValue;
			case 40007:
				return p_nChartValue == p_nCompareValue;
			// Code 40012 is true when the chart value is at least 75% of the compare value, for
			// example 80 / 100 = 0.8; a compare value of 0 gives Infinity (true) or NaN (false
			// when both values are 0).
			case 40012:					
				float n = p_nChartValue;
				n = n / p_nCompareValue;
				return (n >= 0.75);

				case 40008:
					if (p_nChartValue >= p_nCompareValue) {
						return true;
					} else {
						return false;
					}
				case 40009:
					if (p_nChartValue < p_nCompareValue) {
						return true;
					} else {
						return false;
					}
				case 40010:
					return p_nChartValue != p_nCompareValue;
			
			default:
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Combines two series values by operation code: 101 add, 102 subtract, 103 multiply, 104
	 * divide, 105 absolute difference, 106 average; for example 106 with 100 and 110 gives 105.
	 */
	protected static float calculateExpression(float p_nCurrentLtp,
			int p_nindex, float p_nCompareLtp) {
		if (p_nCurrentLtp != ChartConstants.INFOFEED_DEFAULT_Y_VALUE
				&& p_nCompareLtp != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
			// Float division by zero in 104 gives Infinity or NaN and does not throw.
			switch (p_nindex) {
			case 101:
				return p_nCurrentLtp + p_nCompareLtp;
			case 102:
				return p_nCurrentLtp - p_nCompareLtp;
			case 103:
				return p_nCurrentLtp * p_nCompareLtp;
			case 104:
				return p_nCurrentLtp / p_nCompareLtp;
			case 105:
				return Math.abs(p_nCurrentLtp - p_nCompareLtp);
			case 106:
				return (p_nCurrentLtp + p_nCompareLtp) / 2;
			}
		}
		// Reached for an unknown code or when either input is the sentinel, so the sentinel passes
		// through to the result.
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	/**
	 * Turns a time-ordered map of per-symbol ticks into one five-float row per time slot, [LTP,
	 * open, high, low, volume], for the given symbol; rows follow the map's ascending key order.
	 */
	protected static synchronized Vector<float[]> getDataVector(
			String p_strActualSymbol,
			SortedMap<Long, Hashtable<String, Tick>> p_objTicksByTime) {
		Vector<float[]> m_objStoreDataVector = new Vector<float[]>();
		// A null symbol returns an empty vector at once.
		if (p_strActualSymbol == null)
			return m_objStoreDataVector;
		float nIgnoreValue = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		if (p_objTicksByTime.size() > 0) {
			Vector objDataVector = new Vector(p_objTicksByTime.values());
			for (int i = 0; i < objDataVector.size(); i++) {
				Hashtable objHtable = (Hashtable) objDataVector.elementAt(i);
				// A slot with no table, or with no tick for this symbol, still produces a row of
				// sentinels, so row i always lines up with the i-th time key and with other
				// symbols' rows.
				if (objHtable == null) {
					m_objStoreDataVector.add(new float[] { nIgnoreValue,
							nIgnoreValue, nIgnoreValue, nIgnoreValue,
							nIgnoreValue });
					continue;
				}
				Tick objTick = (Tick) objHtable.get(p_strActualSymbol);
				if (objTick == null) {
					m_objStoreDataVector.add(new float[] { nIgnoreValue,
							nIgnoreValue, nIgnoreValue, nIgnoreValue,
							nIgnoreValue });
					continue;
				} else {
					// The volume field is widened into the float array and can lose precision for
					// large volumes.
					m_objStoreDataVector.add(new float[] {
							objTick.m_nLTP,
							objTick.m_nOpen,
							objTick.m_nHigh,
							objTick.m_nLow,
							objTick.m_nVolume });
				}
			}
		}
		return m_objStoreDataVector;
	}

	/**
	 * Like getDataVector but returns Tick objects; rows again follow ascending time keys and gaps
	 * get sentinel ticks carrying the slot's time.
	 */
	protected static synchronized Vector<Tick> getTickDataVector(
			String p_strActualSymbol,
			SortedMap<Long, Hashtable<String, Tick>> p_objTicksByTime) {
		Vector<Tick> m_objStoreDataVector = new Vector<Tick>();
		if (p_strActualSymbol == null)
			return m_objStoreDataVector;
		float nIgnoreValue = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		if (p_objTicksByTime.size() > 0) {
			// The keys are copied first and each table is then fetched with get, so the time is
			// available to stamp onto each tick.
			Vector objDataVector = new Vector(p_objTicksByTime.keySet());
			for (int i = 0; i < objDataVector.size(); i++) {
				long lTime = (Long) objDataVector.elementAt(i);
				Hashtable objHtable = (Hashtable) p_objTicksByTime.get(lTime);
				if (objHtable == null) {
					// The sentinel is cast to long for the integer fields of the placeholder tick.
					m_objStoreDataVector.add(new Tick(lTime, nIgnoreValue,
							nIgnoreValue, nIgnoreValue, nIgnoreValue,
							(long) nIgnoreValue, (long) nIgnoreValue,
							(long) nIgnoreValue, (long) nIgnoreValue,
							(long) nIgnoreValue, (long) nIgnoreValue,
							(long) nIgnoreValue, (long) nIgnoreValue,
							(long) nIgnoreValue, (long) nIgnoreValue,
							(long) nIgnoreValue));
					continue;
				}
				Tick objTick = (Tick) objHtable.get(p_strActualSymbol);
				if (objTick == null) {
					m_objStoreDataVector
							.add(new Tick(lTime, nIgnoreValue, nIgnoreValue,
									nIgnoreValue, nIgnoreValue,
									(long) nIgnoreValue, (long) nIgnoreValue,
									(long) nIgnoreValue, (long) nIgnoreValue,
									(long) nIgnoreValue, (long) nIgnoreValue,
									(long) nIgnoreValue, (long) nIgnoreValue,
									(long) nIgnoreValue, (long) nIgnoreValue,
									(long) nIgnoreValue));
					continue;
				} else {
					// The tick stored in the caller's map is returned, not a copy, and its
					// m_nDateTime is overwritten with the map key.
					objTick.m_nDateTime = lTime;
					m_objStoreDataVector.add(objTick);
				}
			}
		}
		return m_objStoreDataVector;
	}

	/**
	 * Rebuilds ticks from float rows by pairing row i with the i-th time key; the map must have at
	 * least as many keys as there are rows, or elementAt throws ArrayIndexOutOfBoundsException.
	 */
	protected static synchronized Vector<Tick> getTickDataVectorFromArrayVector(
			Vector<float[]> p_objDataVector,
			SortedMap<Long, Hashtable<String, Tick>> p_objTicksByTime) {
		float[] objStoreData = null;
		Vector<Tick> m_objStoreDataVector = new Vector<Tick>();
		Vector objDataVector = new Vector(p_objTicksByTime.keySet());
		for (int i = 0; i < p_objDataVector.size(); i++) {
			long lTime = (Long) objDataVector.elementAt(i);
			objStoreData = p_objDataVector.get(i);
			Tick objTick = new Tick();
			// Only LTP, open, high and low are copied; the volume at index 4 is not carried into
			// the new tick.
			objTick.m_nLTP = objStoreData[0];
			objTick.m_nOpen = objStoreData[1];
			objTick.m_nHigh = objStoreData[2];
			objTick.m_nLow = objStoreData[3];
			objTick.m_nDateTime = lTime;
			m_objStoreDataVector.add(objTick);
		}
		return m_objStoreDataVector;
	}

	/**
	 * Returns the value shown on the axis for a scale type: 1 is the percent change from the
	 * earlier value, for example from 100 to 105 gives 5; types 0, 2 and 3 return the later value
	 * unchanged.
	 */
	protected static float getActualValue(float p_nValueBefore,
			float p_nValueAfter, int p_nYAxisScaleType) {
		int nYAxisScale = p_nYAxisScaleType;
		float nIgnoreValue = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		float nActualValue = p_nValueAfter;
		switch (nYAxisScale) {
		case 0:
			nActualValue = p_nValueAfter;
			break;

		// A zero or sentinel base, or a sentinel later value, gives -100 instead of dividing.
		case 1:
			if (p_nValueBefore == 0 || p_nValueAfter == nIgnoreValue
					|| p_nValueBefore == nIgnoreValue) {
				nActualValue = -100;
			} else
				nActualValue = (p_nValueAfter - p_nValueBefore) * 100
						/ p_nValueBefore;
			break;

		case 2:

			nActualValue = p_nValueAfter;
			break;

		case 3:
			nActualValue = p_nValueAfter;
			break;
	
		}
		return nActualValue;
	}

	/**
	 * Loads a pattern template and keeps it only if saving it back gives the same text, ignoring
	 * case; otherwise null is returned, so callers must handle null.
	 */
	protected static CPatternStoreClass getPatternStoreObject(
			String p_objtemplate) {
		CPatternStoreClass objPatternStoreCls = new CPatternStoreClass();
		objPatternStoreCls.loadTemplateObject(p_objtemplate);
		if (!p_objtemplate.equalsIgnoreCase(objPatternStoreCls.saveConfigurationString())) {
			objPatternStoreCls = null;
		}
		return objPatternStoreCls;
	}

	/**
	 * Loads a template into a new pattern store tied to the graph; unlike getPatternStoreObject
	 * there is no round-trip check.
	 */
	public static HPatternStoreClass getHLPatternStoreObject(String p_objTemplate, TGraph tGraph) {
		HPatternStoreClass objHPatternStoreObj = new HPatternStoreClass();
		objHPatternStoreObj.loadTemplateObject(p_objTemplate, tGraph);
		return objHPatternStoreObj;
	}

	/**
	 * Log transform that keeps the log argument at or above 1 for small data: with a minimum below
	 * 1 the data is shifted up by 1 - min, so min 0.5 and value 0.5 give log10(1) = 0.
	 */
	protected static float getLogValue(float p_nValue, float p_nStartMin) {
		float nLnValue = 0f;
		if (p_nStartMin < 1) {
			nLnValue = (float) Math.log10(1 - p_nStartMin + p_nValue);
		} else if (p_nStartMin >= 1f && p_nValue < 1) {
			nLnValue = (float) (0 - Math.log10(1 - p_nValue + p_nStartMin));
		} else {
			nLnValue = (float) Math.log10(p_nValue);
		}
		return nLnValue;
	}

	/**
	 * Turns a price into the plotted value for a scale type: 0 and 3 as is, 1 as percent change
	 * from the previous value, and 2 as a shifted log10.
	 */
	protected static float getValue(float p_nActualLtp, float p_nPreviousLtp,
			int p_nYAxisScaleType, float p_nStartMin) {
		float nLnValue = 0f;

		switch (p_nYAxisScaleType) {
		case 0:
			return p_nActualLtp;

		// The percent is taken against the absolute previous value, so previous 200 and actual 210
		// give 5, and previous -200 with actual -190 also gives 5.
		case 1:
			if (p_nPreviousLtp != 0 && p_nPreviousLtp != ChartConstants.INFOFEED_DEFAULT_Y_VALUE
					&& p_nActualLtp != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
				return (p_nActualLtp - p_nPreviousLtp) * 100
						/ Math.abs(p_nPreviousLtp);
			} else {
				// A sentinel actual value stays a sentinel so gaps are kept; a zero or sentinel
				// previous value with a real actual value gives -100.
				if (p_nActualLtp == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
					return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
				} else
					return -100;
			}

		// With a minimum below 1 the shift matches getRequiredMin, so the minimum itself maps to
		// log10(1) = 0 and becomes the axis baseline.
		case 2:
			if (p_nStartMin < 1) {
				nLnValue = (float) Math.log10(1 - p_nStartMin + p_nActualLtp);
			} else if (p_nStartMin > 1f && p_nActualLtp < 1) {
				nLnValue = (float) ((Math.log10(p_nStartMin - p_nActualLtp + p_nActualLtp) - Math
						.log10(p_nStartMin + (p_nStartMin - p_nActualLtp))));
			} else {
				nLnValue = (float) Math.log10(p_nActualLtp);
			}
			return nLnValue;

		case 3:
			return p_nActualLtp;

		}
		return p_nActualLtp;
	}

	/**
	 * Gives the baseline subtracted from getValue when placing points: the value itself for scales
	 * 0 and 1, and the log for scale 2.
	 */
	protected static float getRequiredMin(float p_nActualValue,
			int p_nYAxisScaleType) {
		float nValue = 0f;
		switch (p_nYAxisScaleType) {
		case 0:
			return p_nActualValue;

		case 1:
			return p_nActualValue;

		case 2:
			// For a minimum below 1 the argument is 1 - v + v = 1, so the baseline is 0, matching
			// the shift that getValue applies to small data.
			if (p_nActualValue < 1) {
				nValue = (float) Math.log10(1 - p_nActualValue
						+ p_nActualValue);
			} else {
				nValue = (float) Math.log10(p_nActualValue);
			}
			return nValue;

		}
		return p_nActualValue;
	}

	/**
	 * Converts a pixel row back to a price; it is the inverse of computeYCoordinate. Example:
	 * height 400, row 100, 2 pixels per unit, minimum 50 gives y = 300 and (300 + 2 * 50) / 2 =
	 * 200.
	 */
	protected static float getLTPFromYCordinate(int m_nHeightWithoutTicker,
			float m_nExtraHeight, float p_nYscale, float m_nGlobalMin,
			int p_nScaleType, float m_nPreviousLtp) {
		// Rows are counted from the top, so the distance from the bottom edge is taken; scale type
		// 3 plots top-down and uses the row as is.
		float y = m_nHeightWithoutTicker - m_nExtraHeight;
		if (p_nScaleType == 3) {
			y = m_nExtraHeight;
		}
		float finalYtop = (y + p_nYscale * (m_nGlobalMin)) / p_nYscale;

		switch (p_nScaleType) {
		case 0:
			return finalYtop;

		case 1:
			// For the percent scale the linear result is a percent: 5 with previous 100 gives 5 *
			// 100 / 100 + 100 = 105.
			return (finalYtop * m_nPreviousLtp / 100) + m_nPreviousLtp;

		// For the log scale the result is raised back with 10^x; when the minimum is 1 or less,
		// the 1 - min shift added by getValue is taken off again.
		case 2:
			if (m_nGlobalMin > 1) {
				finalYtop = (float) Math.pow(
						10,
						(y + p_nYscale
								* (getLogValue(m_nGlobalMin, m_nGlobalMin)))
								/ p_nYscale);
				
			} else {
				finalYtop = (float) (Math.pow(
						10,
						(y + p_nYscale
								* (getLogValue(m_nGlobalMin, m_nGlobalMin)))
								/ p_nYscale) - (1 - m_nGlobalMin));
			}
			return finalYtop;

		case 3:
			return finalYtop;

		}
		return finalYtop;
	}

	/**
	 * Places a copied or cut tool at the mouse point: the first point goes to the mouse position
	 * and the other points keep their stored offsets. It returns false, after recoloring the tool,
	 * when any point falls outside the data range.
	 */
	protected static boolean pasteTool(Tools m_objTool, int p_nMRec,
			int p_nYRec, float p_nXAxisDifferenceForHorizontalSpacebar,
			float p_nYAxisDifferenceForVerticleSpacebar,
			int m_nXaxisStartValueWithoutRemainder, Plotter p_objPlotter,
			TGraph p_objTGraph) {
		int p_nIndexRecordInArrayList = 0;
		// Column to record index: start index plus ceil(x / pixels per record), for example start
		// 10, x 35, 10 pixels gives 10 + 4 = 14; the absolute value keeps the index non-negative.
		int nRecordIndx = Math
				.abs(m_nXaxisStartValueWithoutRemainder
						+ java.lang.Math
								.round((float) Math
										.ceil(p_nMRec
												/ p_nXAxisDifferenceForHorizontalSpacebar)));
		float p_nLtpValue = getLTPFromYCordinate(
				p_objPlotter.getHeight(), p_nYRec,
				p_nYAxisDifferenceForVerticleSpacebar,
				p_objPlotter.m_nGlobalMin,
				p_objPlotter.m_nDataScaleType,
				p_objTGraph.getBaseValue());
		// The offsets come from ToolsAbstractClass's static difference arrays, which must hold at
		// least getNoOfPointsTool entries; point 0 subtracts its offset and every other point adds
		// its own.
		for (int j = 0; j < m_objTool.getNoOfPointsTool(); j++) {
			if (j == p_nIndexRecordInArrayList) {
				m_objTool.getDrawingIndexs()[j] = nRecordIndx - ToolsAbstractClass.m_objIndexDifference[j];
				m_objTool.getLTP()[j] = p_nLtpValue
						- ToolsAbstractClass.m_objLTPDifference[j];
			} else {
				m_objTool.getDrawingIndexs()[j] = nRecordIndx + ToolsAbstractClass.m_objIndexDifference[j];
				m_objTool.getLTP()[j] = p_nLtpValue + ToolsAbstractClass.m_objLTPDifference[j];
			}
		}
		// With the future scale on, the tool kinds not named in the list here must stay within the
		// loaded data; the listed kinds, and all tools when the future scale is off, use the check
		// in the else branch.
		for (int t = 0; t < m_objTool.getNoOfPointsTool(); t++) {
			if ((p_objTGraph.m_bFutureScaleDataFlag !=false && !(m_objTool instanceof BuySignal) && !(m_objTool instanceof SellSignal)) && (!(m_objTool instanceof TextTool)) && (!(m_objTool instanceof VerticalLineTool)) && (!(m_objTool instanceof Segment)) 
					&& (!(m_objTool instanceof ParllelLines)) && (!(m_objTool instanceof ArrowTool)) && (!(m_objTool instanceof RectangleTool)) && (!(m_objTool instanceof EllipseTool)) && (!(m_objTool instanceof TriangleTool)) && (!(m_objTool instanceof ArchTool))) {
				if(((m_objTool.getDrawingIndexs()[t] > p_objPlotter.m_objDataVector.size()) || (m_objTool
						.getDrawingIndexs()[t] <= 0)) && (p_objTGraph.m_bCopyToolFlag || p_objTGraph.m_bCutToolFlag)) {
					// The tool gets m_objTempCopyColor unless that check on the background or the
					// tool's first color matches the grey, in which case the contrast of black
					// (white) is used, so the tool is still visible as rejected.
					if(!(p_objPlotter.getBackgroundColor().equals(m_objTempCopyColor)) && !(((GeneralConfigFrameInterface)m_objTool).getIndicatorsColor()[0].equals(new Color(0xc0, 0xc0, 0xc0)))){
						((GeneralConfigFrameInterface)m_objTool).setColor(m_objTempCopyColor, -1);
					}else{
						Color objTempColor = getContrastColor(m_objTempCopyToolSameColor);
						((GeneralConfigFrameInterface)m_objTool).setColor(new Color[]{objTempColor}, -1);
					}
					return false;
				}
			} else {
				// Here a point is out of range only when it is past both the data size and the
				// data size plus the plotter offset, or when it is at or below 0, and only while
				// copy or cut is active.
				if ((((m_objTool.getDrawingIndexs()[t] > p_objPlotter.m_objDataVector.size()) && (m_objTool
						.getDrawingIndexs()[t] > p_objPlotter.m_objDataVector.size() + p_objPlotter.m_nPlotterOffset))
						|| (m_objTool.getDrawingIndexs()[t] <= 0)) && (p_objTGraph.m_bCopyToolFlag || p_objTGraph.m_bCutToolFlag)) {
					if(!(p_objPlotter.getBackgroundColor().equals(m_objTempCopyColor) ) && !(((GeneralConfigFrameInterface)m_objTool).getIndicatorsColor()[0].equals(new Color(0xc0, 0xc0, 0xc0)))){
						((GeneralConfigFrameInterface)m_objTool).setColor(m_objTempCopyColor, -1);
					}else{
						Color objTempColor = getContrastColor(m_objTempCopyToolSameColor);
						((GeneralConfigFrameInterface)m_objTool).setColor(new Color[]{objTempColor}, -1);
					}
					return false;
				} 
			}
		}

		// After a successful check the drawing indexes become the tool's stored indexes, and the
		// array is handed back through setDrawingIndexs before setAllIndexInDateOrTimeFormat is
		// called.
		for (int j = 0; j < m_objTool.getNoOfPointsTool(); j++) {
			m_objTool.getIndex()[j] = m_objTool.getDrawingIndexs()[j];
			m_objTool.getLTP()[j] = m_objTool.getLTP()[j];
		}
		m_objTool.setDrawingIndexs(m_objTool.getIndex());
		m_objTool.setAllIndexInDateOrTimeFormat();
		return true;
	}

	/**
	 * Converts a price to a pixel row: the scaled distance above the baseline is subtracted from
	 * the height, for example 400 - round(2 * (200 - 50)) = 100, which getLTPFromYCordinate turns
	 * back into 200.
	 */
	protected static int computeYCoordinate(float p_nyAxisDifference,
			float nConsideredY, float m_nGlobalMin, float m_nPreviousLtp,
			int p_nScaleType, int p_nHeight) {
		// Scale type 3 counts rows from the top, so the height is not subtracted.
		if(p_nScaleType == 3){
			return Math.round(p_nyAxisDifference
					* (GeneralMethods.getValue(nConsideredY, m_nPreviousLtp,
							p_nScaleType, m_nGlobalMin) - GeneralMethods
							.getRequiredMin(m_nGlobalMin, p_nScaleType)));
		}else{
		return p_nHeight
				- Math.round(
						p_nyAxisDifference
								* (GeneralMethods.getValue(nConsideredY,
										m_nPreviousLtp, p_nScaleType,
										m_nGlobalMin) - GeneralMethods
										.getRequiredMin(m_nGlobalMin, p_nScaleType)));
		}
	}

	/**
	 * Unpacks a yyyyMMddHHmmss long into the given calendar: two digits each for seconds, minutes,
	 * hours, day and month from the right, and everything above 10^10 as the year.
	 */
	protected static Calendar createCalendarFromDateForXAXis(long p_nDate,
			GregorianCalendar p_objXAxisActualObj) {
		// The caller's calendar is cleared, filled and returned, so a calendar shared between
		// callers is overwritten each time and fields from earlier use do not carry over.
		p_objXAxisActualObj.clear();
		int p_nSeconds = (int) (p_nDate % 100);
		int p_nMinutes = (int) ((p_nDate / 100) % 100);
		int p_nHours = (int) ((p_nDate / 10000) % 100);
		int p_nDay = (int) ((p_nDate / 1000000) % 100);
		int p_nMonth = (int) ((p_nDate / 100000000) % 100);
		int p_nYear = (int) ((p_nDate / 10000000000L));
		// Calendar months start at 0, hence month - 1.
		p_objXAxisActualObj.set(p_nYear, p_nMonth - 1, p_nDay, p_nHours,
				p_nMinutes, p_nSeconds);
		return p_objXAxisActualObj;
	}

	/**
	 * Same unpacking into a new GregorianCalendar, which takes the default time zone and keeps its
	 * millisecond field at zero.
	 */
	protected static Calendar createCalendarFromDate(long p_nDate) {
		int p_nSeconds = (int) (p_nDate % 100);
		int p_nMinutes = (int) ((p_nDate / 100) % 100);
		int p_nHours = (int) ((p_nDate / 10000) % 100);
		int p_nDay = (int) ((p_nDate / 1000000) % 100);
		int p_nMonth = (int) ((p_nDate / 100000000) % 100);
		int p_nYear = (int) ((p_nDate / 10000000000L));
		return new GregorianCalendar(p_nYear, p_nMonth - 1, p_nDay, p_nHours,
				p_nMinutes, p_nSeconds);
	}

	/**
	 * Packs a calendar back into yyyyMMddHHmmss; the year uses a long multiplier of 10^10, and
	 * month * 10^8 stays under the int limit because the month is at most 12.
	 */
	protected static long createDateFromCalendar(Calendar p_objCalendar) {
		long nDate = 0;
		nDate = nDate + p_objCalendar.get(Calendar.YEAR) * (10000L * 1000000L);
		nDate = nDate
				+ (p_objCalendar.get(Calendar.MONTH) + 1) * (100 * 1000000);
		nDate = nDate + p_objCalendar.get(Calendar.DAY_OF_MONTH) * 1000000;
		nDate = nDate + p_objCalendar.get(Calendar.HOUR_OF_DAY) * 10000;
		nDate = nDate + p_objCalendar.get(Calendar.MINUTE) * 100;
		nDate = nDate + p_objCalendar.get(Calendar.SECOND);
		return nDate;
	}

	/**
	 * Moves the highlighted tool while the mouse drags one of its points. GannFan and GannLine
	 * move as a whole; other tools move only the grabbed point, snapping to an indicator when the
	 * magnet is on. Nothing happens unless the cursor is NW_RESIZE.
	 */
	public static void dragged(int m_nMRec, int m_nYRec,
			int m_nXaxisStartValueWithoutRemainder, Plotter p_objPlotter,
			float p_nXAxisDifferenceForHorizontalSpacebar,
			float p_nYAxisDifferenceForVerticleSpacebar, TGraph p_objTGraph) {

		// A column left of the first record gives a negative index, and the drag is ignored.
		if ((m_nXaxisStartValueWithoutRemainder + Math
				.round((float) Math.ceil(m_nMRec
						/ p_nXAxisDifferenceForHorizontalSpacebar))) < 0) {
			return;
		}
		int nRecordIndx = Math
				.abs(m_nXaxisStartValueWithoutRemainder
						+ java.lang.Math
								.round((float) Math
										.ceil(m_nMRec
												/ p_nXAxisDifferenceForHorizontalSpacebar)));
		float p_nLtpValue = getLTPFromYCordinate(
				p_objPlotter.getHeight(), m_nYRec,
				p_nYAxisDifferenceForVerticleSpacebar,
				p_objPlotter.m_nGlobalMin,
				p_objPlotter.m_nDataScaleType,
				p_objTGraph.getBaseValue());
		// The cursor object is compared by identity; getPredefinedCursor returns a shared
		// instance, so this matches only when the plot area was given that predefined cursor.
		if (p_objPlotter.m_objChartPlotArea.getCursor() == Cursor
				.getPredefinedCursor(Cursor.NW_RESIZE_CURSOR)) {
			float nNearestPointLocatioinLTP = 0;

			// The first branch covers drags inside the loaded data (records 1 to size); the second
			// covers the future area when the future scale is on.
			if (p_objTGraph.m_objNewPlotterIndicatorVector.size() > 0
					&& nRecordIndx <= p_objPlotter.m_objDataVector.size()
					&& nRecordIndx > 0) {
				for (int i = 0; i < p_objTGraph.m_objNewPlotterVector.size(); i++) {
					Object[] objData = null;
					if (p_objPlotter.m_objToolsTickListVector.size() > 0) {
						for (int j = 0; j < p_objPlotter.m_objToolsTickListVector
								.size(); j++) {
							// The tool is always the one at m_nToolIndexOnHighLightingSelect; the
							// loops around it run the same update for each plotter and tool count,
							// so the update must give the same result when repeated.
							Tools m_objTool = (Tools) (p_objPlotter.m_objToolsTickListVector.elementAt(p_objPlotter.m_nToolIndexOnHighLightingSelect));
							if ((m_objTool instanceof GannFan)
									|| ((m_objTool instanceof GannLine))) {
								// The offset between the two points is kept: points at records 20
								// and 30 with prices 100 and 110, dragged to record 25 and price
								// 105, end at 25/35 and 105/115.
								float nMaxLTPCompare = m_objTool.getLTP()[0]
										- m_objTool.getLTP()[1];
								int nMaxRecCompare = m_objTool.getIndex()[0]
										- m_objTool.getIndex()[1];
								m_objTool.getDrawingIndexs()[0] = nRecordIndx;
								m_objTool.getDrawingIndexs()[1] = nRecordIndx
										+ nMaxRecCompare;
								m_objTool.getLTP()[0] = p_nLtpValue;
								m_objTool.getLTP()[1] = p_nLtpValue
										- nMaxLTPCompare;
							} else {
								for (int z = 0; z < m_objTool
										.getNoOfPointsTool(); z++) {
									// The first drag event latches which point was grabbed into
									// m_nDraggedPointIndex and sets m_nSelectionCount to 1. Later events
									// keep moving that same point until the count is reset
									// elsewhere.
									if (p_objPlotter.m_nSelectionCount == 0) {
										for (int k = 0; k < m_objTool
												.getNoOfPointsTool(); k++) {
											if (m_objTool.contains(m_nMRec,
													m_nYRec, 1) == k + 1) {
												nRecordIndx = m_objTool
														.getDrawingIndexs()[k];
												if (nRecordIndx == m_objTool
														.getDrawingIndexs()[k]) {
													m_nDraggedPointIndex = k;

												}
												p_objPlotter.m_nSelectionCount = 1;
											}

										}
									}
									// Only the latched point moves; on the first event nRecordIndx
									// was set to that point's own record, so the first event moves
									// it in price only.
									if(p_objPlotter.m_nSelectionCount == 1){
										if(m_nDraggedPointIndex == z){
											// The snap target is the indicator at the same
											// position as this plotter, so m_objNewPlotterVector
											// and m_objNewPlotterIndicatorVector must be kept
											// index-aligned.
											if (p_objPlotter.m_bMagnetActivated) {
												for (int f = 0; f < p_objTGraph.m_objNewPlotterVector.size(); f++) {
													if (p_objPlotter.equals(p_objTGraph.m_objNewPlotterVector.get(f))) {
														nNearestPointLocatioinLTP = p_objTGraph.m_objNewPlotterIndicatorVector.get(f).getNearestLocation(
																nRecordIndx,
																p_nLtpValue);
														p_nLtpValue = nNearestPointLocatioinLTP;
													}
												}
											}
											
											m_objTool.getDrawingIndexs()[z] = nRecordIndx;
											m_objTool.getLTP()[z] = p_nLtpValue;
										}
									}
								}
							}

							// The moved indexes are written back as the stored indexes before the
							// tool's frame is disposed and the plotter is repainted with start().
							for (int k = 0; k < m_objTool.getNoOfPointsTool(); k++) {
								m_objTool.getIndex()[k] = m_objTool
										.getDrawingIndexs()[k];
								m_objTool.getLTP()[k] = m_objTool.getLTP()[k];
							}
							m_objTool.setDrawingIndexs(m_objTool.getIndex());
							m_objTool.setAllIndexInDateOrTimeFormat();
							m_objTool.generalizeFrameDispose();
							p_objPlotter.start();
						}
					}

				}
			} else if (p_objTGraph.m_bFutureScaleDataFlag != false
					&& (Math
							.abs(m_nXaxisStartValueWithoutRemainder
									+ java.lang.Math
											.round((float) Math
													.ceil(m_nMRec
															/ p_nXAxisDifferenceForHorizontalSpacebar))) <= p_objPlotter.m_objDataVector
							.size() + p_objPlotter.m_nPlotterOffset)) {
				// Same steps as the in-range branch, allowed up to the data size plus the plotter
				// offset so that points can be dragged into the future area.
				for (int i = 0; i < p_objTGraph.m_objNewPlotterVector.size(); i++) {
					Object[] objData = null;
					if (p_objPlotter.m_objToolsTickListVector.size() > 0) {
						for (int j = 0; j < p_objPlotter.m_objToolsTickListVector
								.size(); j++) {
							Tools m_objTool = (Tools) (p_objPlotter.m_objToolsTickListVector.elementAt(p_objPlotter.m_nToolIndexOnHighLightingSelect));
							if ((m_objTool instanceof GannFan)
									|| ((m_objTool instanceof GannLine))) {
								float nMaxLTPCompare = m_objTool.getLTP()[0]
										- m_objTool.getLTP()[1];
								int nMaxRecCompare = m_objTool.getIndex()[0]
										- m_objTool.getIndex()[1];
								m_objTool.getDrawingIndexs()[0] = nRecordIndx;
								m_objTool.getDrawingIndexs()[1] = nRecordIndx
										+ nMaxRecCompare;
								m_objTool.getLTP()[0] = p_nLtpValue;
								m_objTool.getLTP()[1] = p_nLtpValue
										- nMaxLTPCompare;
							} else {
								for (int z = 0; z < m_objTool
										.getNoOfPointsTool(); z++) {
									if (p_objPlotter.m_nSelectionCount == 0) {
										for (int k = 0; k < m_objTool
												.getNoOfPointsTool(); k++) {
											if (m_objTool.contains(m_nMRec,
													m_nYRec, 1) == k + 1) {
												nRecordIndx = m_objTool
														.getDrawingIndexs()[k];
												if (nRecordIndx == m_objTool
														.getDrawingIndexs()[k]) {
													m_nDraggedPointIndex = k;
												}
												p_objPlotter.m_nSelectionCount = 1;
											}

										}
									}
									if(p_objPlotter.m_nSelectionCount == 1){
										if(m_nDraggedPointIndex == z){
											if (p_objPlotter.m_bMagnetActivated) {
												for (int f = 0; f < p_objTGraph.m_objNewPlotterVector.size(); f++) {
													if (p_objPlotter.equals(p_objTGraph.m_objNewPlotterVector.get(f))) {
														nNearestPointLocatioinLTP = p_objTGraph.m_objNewPlotterIndicatorVector
																.get(f)
																.getNearestLocation(
																		nRecordIndx,
																		p_nLtpValue);
														p_nLtpValue = nNearestPointLocatioinLTP;
													}
												}
											}
											m_objTool.getDrawingIndexs()[z] = nRecordIndx;
											m_objTool.getLTP()[z] = p_nLtpValue;
										}
									}
								}
							}

							for (int k = 0; k < m_objTool.getNoOfPointsTool(); k++) {
								m_objTool.getIndex()[k] = m_objTool
										.getDrawingIndexs()[k];
								m_objTool.getLTP()[k] = m_objTool.getLTP()[k];
							}
							m_objTool.setDrawingIndexs(m_objTool.getIndex());
							m_objTool.setAllIndexInDateOrTimeFormat();
							m_objTool.generalizeFrameDispose();
							p_objPlotter.start();
						}
					}

				}
			}
		}
	}

	/**
	 * While the right-click flag is set, marks each tool point with a 6-pixel circle and a "[
	 * date, value ]" label, and records the tool and plotter as the delete target; otherwise it
	 * returns null to clear the selection.
	 */
	public static Ellipse2D[] selectionOfTool(Tools m_objDeleteTool2,
			Graphics p_objGraphics, Ellipse2D m_objPointPoly[],
			Color p_nPreviousColor, Color p_nHighLightColor1,
			Color p_nHighLightColor, int p_nSelectionXCordinates[],
			float p_nSelectionYCordinates[], boolean p_bMouseRightClickedFlag,
			int p_nRadius, int height, TGraph m_objTGraph,
			Plotter m_objPlotter2) {
		if (p_bMouseRightClickedFlag) {
			int p_nMinToolPointLength = m_objDeleteTool2.getNoOfPointsTool();
			// GannFan, GannLine and ArchTool get one marker fewer than their point count.
			if (m_objDeleteTool2 instanceof GannFan
					|| (m_objDeleteTool2 instanceof GannLine)
					|| (m_objDeleteTool2 instanceof ArchTool)) {
				p_nMinToolPointLength -= 1;

			}
			// An array passed in is reused as is, and its length, not the point count, drives the
			// drawing loop below.
			if (m_objPointPoly == null)
				m_objPointPoly = new Ellipse2D[p_nMinToolPointLength];
			for (int n = 0; n < p_nMinToolPointLength; n++) {
				// Vertical lines and time zones have no price at their points, so their markers
				// sit at half the height.
				if ((m_objDeleteTool2 instanceof VerticalLineTool)
						|| (m_objDeleteTool2 instanceof FibonacciTimeZones)) {
					m_objPointPoly[n] = new Ellipse2D.Double(
							p_nSelectionXCordinates[n] - 3, height / 2, 6, 6);
				} else {
					m_objPointPoly[n] = new Ellipse2D.Double(
							p_nSelectionXCordinates[n] - 3,
							p_nSelectionYCordinates[n] - 3, 6, 6);
				}
			}
			// If either highlight color is already the selection color, the previous color is
			// used, so repeated calls switch the markers between the two colors.
			if (p_nHighLightColor1.equals(ChartConstants.TOOL_SELECTION_COLOR)) {
				((Graphics2D) p_objGraphics).setColor(p_nPreviousColor);
			} else if (p_nHighLightColor
					.equals(ChartConstants.TOOL_SELECTION_COLOR)) {
				((Graphics2D) p_objGraphics).setColor(p_nPreviousColor);
			} else {
				((Graphics2D) p_objGraphics).setColor(ChartConstants.TOOL_SELECTION_COLOR);
			}
			for (int u = 0; u < m_objPointPoly.length; u++) {
				int nCompare = m_objDeleteTool2.getLatestList().size();
				// An index below 1 ends drawing at once and returns the markers built so far, with
				// the later points left undrawn.
				if (m_objDeleteTool2.getIndex()[u] - 1 < 0)
					return m_objPointPoly;
				// Indexes are 1-based against the label list; an index past its end falls back to
				// the last label.
				if (m_objDeleteTool2.getIndex()[u] - 1 < nCompare) {
					String str = "  [ "
							+ String.valueOf(m_objDeleteTool2
									.getLatestList().get(
											m_objDeleteTool2.getIndex()[u] - 1))
							+ ", "
							+ String.valueOf(m_objTGraph.m_objNumberFormat.format((m_objDeleteTool2
									.getLTP()[u]))) + " ]";
					((Graphics2D) p_objGraphics).setFont(new Font(
							"Vardana", Font.PLAIN, 10));
					((Graphics2D) p_objGraphics).drawString(str,
							p_nSelectionXCordinates[u],
							p_nSelectionYCordinates[u] + 10);
				} else {
					String str = "  [ "
							+ String.valueOf(m_objDeleteTool2
									.getLatestList().get(nCompare - 1))
							+ ", "
							+ String.valueOf(m_objTGraph.m_objNumberFormat.format((m_objDeleteTool2
									.getLTP()[u]))) + " ]";
					((Graphics2D) p_objGraphics).setFont(new Font(
							"Vardana", Font.PLAIN, 10));
					((Graphics2D) p_objGraphics).drawString(str,
							p_nSelectionXCordinates[u],
							p_nSelectionYCordinates[u] + 10);
				}

				((Graphics2D) p_objGraphics).fill(m_objPointPoly[u]);
				((Graphics2D) p_objGraphics).draw(m_objPointPoly[u]);
				m_objPlotter2.m_strCursorDateAndValue = "";
				m_objPlotter2.m_strCursorToolName = "";
				// Clearing the cursor strings stops the hover readout from drawing over the
				// labels; the static fields hand the selection to delete code elsewhere.
				m_objDeleteTool = m_objDeleteTool2;
				m_objPlotterDeleteTool = m_objPlotter2;
			}
		} else {
			if (m_objPointPoly != null) {

				m_objPointPoly = null;
			}
		}
		return m_objPointPoly;
	}

	/**
	 * Reads three integers from a property, using any run of non-digits as the separator, so both
	 * "12*34*56" and "java.awt.Color[r=12,g=34,b=56]" give Color(12, 34, 56); a missing key falls
	 * back to the default text.
	 */
	public static Color getColorFromProperties(Properties m_objProperties,
			String p_strKey, String p_strDefaultColor) {
		Scanner sc = new Scanner(
				m_objProperties.getProperty(p_strKey, p_strDefaultColor));
		// Fewer than three numbers throw NoSuchElementException; minus signs count as separators,
		// so negative channels are read as positive.
		sc.useDelimiter("\\D+");
		return new Color(sc.nextInt(), sc.nextInt(), sc.nextInt());
	}

	/**
	 * Saves or clears a class's settings in the shared properties, under keys of the form class +
	 * "_" + key, for the three chart types; a "SetDefault" value of true removes the keys instead
	 * of writing them.
	 */
	public static void writeAndremovProperties(TGraph p_objTGraph,
			String[] strKeys, Object[] strValues,
			String p_strClassName) {
		try {
			boolean m_bSetDefaultFlag = false;
			if (p_objTGraph.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) {

				// The first "SetDefault" key decides the mode for the whole call, and that key is
				// itself written or removed with the others. Example: "MACD" with {Period=14,
				// SetDefault=false} stores MACD_Period=14 and MACD_SetDefault=false.
				for (int i = 0; i < strKeys.length; i++) {
					if (strKeys[i].equalsIgnoreCase("SetDefault")) {
						m_bSetDefaultFlag = (Boolean
								.parseBoolean(String.valueOf(strValues[i])));
						break;
					}
				}
				for (int i = 0; i < strKeys.length; i++) {
					if (m_bSetDefaultFlag == false) {
						TGraph.m_objProperties.setProperty(p_strClassName + "_" + strKeys[i], String.valueOf(strValues[i]));
						
					} else {
						TGraph.m_objProperties.remove(p_strClassName + "_" + strKeys[i]);
					}
				}
			} else if (p_objTGraph.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
				for (int i = 0; i < strKeys.length; i++) {
					if (strKeys[i].equalsIgnoreCase("SetDefault")) {
						m_bSetDefaultFlag = (Boolean
								.parseBoolean(String.valueOf(strValues[i])));
						break;
					}
				}
				for (int i = 0; i < strKeys.length; i++) {
					if (m_bSetDefaultFlag == false) {
						TGraph.m_objProperties.setProperty(p_strClassName + "_" + strKeys[i], String.valueOf(strValues[i]));
					} else {
						TGraph.m_objProperties.remove(p_strClassName + "_" + strKeys[i]);
					}
				}
			} else if (p_objTGraph.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE) {
				for (int i = 0; i < strKeys.length; i++) {
					if (strKeys[i].equalsIgnoreCase("SetDefault")) {
						m_bSetDefaultFlag = (Boolean.parseBoolean(String.valueOf(strValues[i])));
						break;
					}
				}
				for (int i = 0; i < strKeys.length; i++) {
					if (m_bSetDefaultFlag == false) {
						TGraph.m_objProperties.setProperty(p_strClassName + "_" + strKeys[i], String.valueOf(strValues[i]));
						
					} else {
						TGraph.m_objProperties.remove(p_strClassName + "_" + strKeys[i]);
					}
				}
			}
			// A PropertiesFileCreation is built with the shared properties for every chart type,
			// including types that changed nothing above; any exception, such as value arrays
			// shorter than the key arrays, is printed and swallowed.
			PropertiesFileCreation pcf = new PropertiesFileCreation(
					TGraph.m_objProperties, p_objTGraph);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the shared indicator frame for one indicator: all plotters' frames are hidden first so
	 * that one frame is open at a time, then this frame is loaded and shown with its list
	 * selection kept.
	 */
	public static void setConfigFrame(TGraph p_objTGraph, String p_strClassName, String p_strHeadingString,
			Plotter p_objPlotter,GeneralConfigFrameInterface p_objIndicatorInstance) {
		for (int i = 0; i < p_objTGraph.m_objNewPlotterVector.size(); i++) {
			p_objTGraph.m_objNewPlotterVector.elementAt(i).m_objGeneralizeConfigFrame
					.setVisible(false);
		}
		// The selection is read before setGeneralizeConfigFrame reloads the frame and is restored
		// afterwards, so reloading does not move the user's place in the list.
		int nSelectedIndex = p_objPlotter.m_objGeneralizeConfigFrame.m_objIndicatorsList
				.getSelectedIndex();
		GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
		objGeneralConfigFrameClass.m_objIndicator = p_objIndicatorInstance;
		objGeneralConfigFrameClass.m_objPlotter = p_objPlotter;
		// Vector.clone is shallow: the frame gets its own list but shares the indicator objects
		// with the plotter.
		objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector<GeneralConfigFrameInterface>) p_objPlotter.m_objIndicatorConfigListVector
				.clone();
		p_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(
				p_strClassName, objGeneralConfigFrameClass);
		p_objPlotter.m_objGeneralizeConfigFrame
				.setTitle(p_objTGraph.getStringToCorrespondingKey(p_strHeadingString));
		p_objPlotter.m_objGeneralizeConfigFrame.setState(JFrame.NORMAL);
		p_objPlotter.m_objGeneralizeConfigFrame.m_objIndicatorsList
				.setSelectedIndex(nSelectedIndex);
		p_objPlotter.m_objGeneralizeConfigFrame.setVisible(true);
	}

	/**
	 * Opens the configuration frame for an indicator, using the scanner frame for
	 * HarmonicsScannerClass and the general frame otherwise, and hides the general frames of all
	 * plotters first.
	 */
	public static void createConfigFrame(TGraph m_objTGraph,
			final Plotter f_objPlotter, GeneralConfigFrameInterface m_objIndicatorPlotter) {
		for (int i = 0; i < m_objTGraph.m_objNewPlotterVector.size(); i++) {
			m_objTGraph.m_objNewPlotterVector.elementAt(i).m_objGeneralizeConfigFrame
					.setVisible(false);
		}
		final String strAbbreviation = m_objIndicatorPlotter
				.getIndicatorClassName();
		int nSelectedIndex = 0;
		// The list selection is read from whichever frame will be reloaded and set back
		// afterwards.
		if (m_objIndicatorPlotter instanceof HarmonicsScannerClass) {
			nSelectedIndex = f_objPlotter.m_objGeneralizeConfigScannerFrame.m_objIndicatorsList
					.getSelectedIndex();
		} else {
			nSelectedIndex = f_objPlotter.m_objGeneralizeConfigFrame.m_objIndicatorsList
					.getSelectedIndex();
		}
		GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
		objGeneralConfigFrameClass.m_objIndicator = m_objIndicatorPlotter;
		objGeneralConfigFrameClass.m_objPlotter = f_objPlotter;

		if (m_objIndicatorPlotter instanceof HarmonicsScannerClass) {
			objGeneralConfigFrameClass.m_objScannnerConfigListVector = (Vector<HarmonicsInterface>)f_objPlotter.m_objHarmonicScannerList
					.clone();
			
		} else {
			objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector<GeneralConfigFrameInterface>)f_objPlotter.m_objIndicatorConfigListVector
			.clone();
		}
		if (m_objIndicatorPlotter instanceof HarmonicsScannerClass) {
			f_objPlotter.m_objGeneralizeConfigScannerFrame
					.setGeneralizeConfigFrame(strAbbreviation,
							objGeneralConfigFrameClass);
			f_objPlotter.m_objGeneralizeConfigScannerFrame.setTitle(m_objTGraph
					.getStringToCorrespondingKey("SCANNER"));
			f_objPlotter.m_objGeneralizeConfigScannerFrame
					.setState(JFrame.NORMAL);
			f_objPlotter.m_objGeneralizeConfigScannerFrame.m_objIndicatorsList
					.setSelectedIndex(nSelectedIndex);
		} else {
			f_objPlotter.m_objGeneralizeConfigFrame
					.setGeneralizeConfigFrame(strAbbreviation,
							objGeneralConfigFrameClass);
			f_objPlotter.m_objGeneralizeConfigFrame.setTitle(m_objTGraph
					.getStringToCorrespondingKey(strAbbreviation));
			f_objPlotter.m_objGeneralizeConfigFrame
					.setState(JFrame.NORMAL);
			f_objPlotter.m_objGeneralizeConfigFrame.m_objIndicatorsList
					.setSelectedIndex(nSelectedIndex);
		}
		// An unprotected chart shows the frame; a protected chart shows only the core series types
		// listed below, and the others are loaded but stay hidden.
		if (!m_objTGraph.m_objChartSetting.getProtection()) {
			if (m_objIndicatorPlotter instanceof HarmonicsInterface) {
				f_objPlotter.m_objGeneralizeConfigScannerFrame.setVisible(true);
			} else {
				f_objPlotter.m_objGeneralizeConfigFrame.setVisible(true);
			}
		} else {
			if (m_objIndicatorPlotter instanceof LTPChart
					|| m_objIndicatorPlotter instanceof OpenInterest
					|| m_objIndicatorPlotter instanceof VolumeChart
					|| m_objIndicatorPlotter instanceof PutCallRatio
					|| m_objIndicatorPlotter instanceof PutCallRatioCum
					|| m_objIndicatorPlotter instanceof ChangeInOI
					|| m_objIndicatorPlotter instanceof NetChangeInOI
					|| m_objIndicatorPlotter instanceof CumulativeOI
					|| m_objIndicatorPlotter instanceof CumulativeVolume) {
				f_objPlotter.m_objGeneralizeConfigFrame.setVisible(true);
			}
		}
		// The always-on-top call runs inside doPrivileged and is applied only to the general
		// frame, even when the scanner frame was the one set up.
		AccessController.doPrivileged(new PrivilegedAction() {
			public Object run() {
				f_objPlotter.m_objGeneralizeConfigFrame.setAlwaysOnTop(true);
				return null;
			}
		});
	}

	/**
	 * Draws arrowheads at either end of a segment: style 0 draws none, 1 an outline and 2 a filled
	 * head. The start style puts the tip at (m_nXRec1, m_nYRec1), and the end style puts it at
	 * (m_nMRec, m_nYRec).
	 */
	public static void setArrows(Tools m_objSegment, Graphics2D p_objGraphics,
			short p_objArrowStyle, short m_objEndArrow, int m_nMRec,
			float m_nYRec, int m_nXRec1, float m_nYRec1, float m_nLineWeight) {
		switch (p_objArrowStyle) {
		case 0:
			break;

		case 1:
			drawArrow(p_objGraphics, m_nMRec, m_nYRec, m_nXRec1, m_nYRec1,
					m_nLineWeight, 0);
			break;
		case 2:
			drawArrow(p_objGraphics, m_nMRec, m_nYRec, m_nXRec1, m_nYRec1,
					m_nLineWeight, 1);
			break;
		}

		switch (m_objEndArrow) {
		case 0:

			break;

		case 1:
			drawArrow(p_objGraphics, m_nXRec1, m_nYRec1, m_nMRec, m_nYRec,
					m_nLineWeight, 0);
			break;
		case 2:
			drawArrow(p_objGraphics, m_nXRec1, m_nYRec1, m_nMRec, m_nYRec,
					m_nLineWeight, 1);
			break;
		}
	}

	/**
	 * Draws a head whose tip is at (x2, y2) and which points away from (x1, y1); the angle comes
	 * from atan2 with x first, which is why xCor uses sine and yCor uses cosine.
	 */
	private static void drawArrow(Graphics2D g, int x1, float y1, int x2,
			float y2, float m_nLineWeight, int p_nFilled) {
		try {
			double m_nRadian = Math.atan2(x1 - x2, y1 - y2);
			// The stroke is set to width 1 and is not restored, so the caller's Graphics keeps the
			// thin stroke after this call.
			g.setStroke(new BasicStroke(1));
			Polygon p = new Polygon();
			// The head scales with the line weight: weight 1 gives wings of 14 pixels at about 0.5
			// radian on each side and a notch 7 pixels back along the shaft.
			int size = 12 + (int) (m_nLineWeight * 2);
			int size2 = 6 + (int) (m_nLineWeight);

			// Tip, left wing, notch, right wing and the tip again form a closed arrow shape; the
			// float y values are cut to int.
			p.addPoint(x2, (int) (y2));
			p.addPoint(x2 + xCor(size, m_nRadian + .5), (int) (y2)
					+ yCor(size, m_nRadian + .5));
			p.addPoint(x2 + xCor(size2, m_nRadian), (int) (y2)
					+ yCor(size2, m_nRadian));
			p.addPoint(x2 + xCor(size, m_nRadian - .5), (int) (y2)
					+ yCor(size, m_nRadian - .5));
			p.addPoint(x2, (int) (y2));

			if (p_nFilled == 0)
				g.drawPolygon(p);
			else {
				g.drawPolygon(p);
				g.fillPolygon(p);
			}
		} catch (Exception ex) {
			System.out.println("Segment : drawArrow" + ex.getMessage());
		}
	}

	/**
	 * Integer parts of a polar offset; the cast cuts toward zero, so small heads can lose a pixel.
	 */
	private static int yCor(int len, double rad) {
		return (int) (len * Math.cos(rad));
	}

	private static int xCor(int len, double rad) {
		return (int) (len * Math.sin(rad));
	}

	/**
	 * Maps a combo-box index 0 to 5 to the chart-style constant; the unit-change constants pass
	 * through unchanged, and any other value is returned as given.
	 */
	public static int setChartType(int p_nChartType) {
		int nChartType = p_nChartType;
		if (p_nChartType == 0) {
			nChartType = ChartConstants.LINE_CHART;
		} else if (p_nChartType == 1) {
			nChartType = ChartConstants.HISTOGRAM_CHART;
		} else if (p_nChartType == 2) {
			nChartType = ChartConstants.MOUNTAIN_CHART;
		} else if (p_nChartType == 3) {
			nChartType = ChartConstants.POINT_CHART;
		} else if (p_nChartType == 4) {
			nChartType = ChartConstants.INVISIBLE_CHART;
		} else if (p_nChartType == 5) {
			nChartType = ChartConstants.HISTOGRAM_LINE_CHART;
		}
		else if (p_nChartType == ChartConstants.HISTOGRAM_UNIT_CHANGE_CHART) 
			nChartType = ChartConstants.HISTOGRAM_UNIT_CHANGE_CHART;
		else if (p_nChartType == ChartConstants.HISTOGRAM_UNIT_CHANGE_LINE_CHART) 
			nChartType = ChartConstants.HISTOGRAM_UNIT_CHANGE_LINE_CHART;
		else if (p_nChartType == ChartConstants.MOUNTAIN_UNIT_CHANGE_CHART) 			
			nChartType = ChartConstants.MOUNTAIN_UNIT_CHANGE_CHART;

		return nChartType;
	}

	/**
	 * Inverse of setChartType: the unit-change styles fold into their base index, for example
	 * HISTOGRAM_UNIT_CHANGE_CHART gives 1, and unmatched values are returned as given.
	 */
	public static int getChartTypeIndex(int p_nChartType) {
		int nChartType = p_nChartType;
		if (p_nChartType == ChartConstants.LINE_CHART) {
			nChartType = 0;
		} else if (p_nChartType == ChartConstants.HISTOGRAM_CHART || p_nChartType == ChartConstants.HISTOGRAM_UNIT_CHANGE_CHART) {
			nChartType = 1;
		} else if (p_nChartType == ChartConstants.MOUNTAIN_CHART || p_nChartType == ChartConstants.MOUNTAIN_UNIT_CHANGE_CHART) {
			nChartType = 2;
		} else if (p_nChartType == ChartConstants.POINT_CHART) {
			nChartType = 3;
		} else if (p_nChartType == ChartConstants.INVISIBLE_CHART) {
			nChartType = 4;
		} else if (p_nChartType == ChartConstants.HISTOGRAM_LINE_CHART || p_nChartType == ChartConstants.HISTOGRAM_UNIT_CHANGE_LINE_CHART) {
			nChartType = 5;
		}
		return nChartType;
	}

	/**
	 * Builds the "#|"-separated field description for a chart-style settings panel: uptrend and
	 * downtrend color fields always, then width, line style or point size fields by chart style,
	 * with the current values filled in.
	 */
	public static String styleWidthHideAndShow(final TGraph p_objTGraph,int p_nChartType, final float m_nLineWeight, final float m_nLineStyle[],int m_nPointSize) {
		String m_strHide = "";
		String m_strToolColor = "#|5001|" + p_objTGraph.getStringToCorrespondingKey("UptrendColor") + "#|" + 5002 + "|" + "0";
		String m_strToolBorderColor = m_strToolColor + "#|5001|" + p_objTGraph.getStringToCorrespondingKey("DowntrendColor") + "#|" + 5002 + "|" + "1";
		// Only line, histogram-line, unit-change histogram-line, bar and Kagi styles get the width
		// field, which carries the current line weight.
		if (p_nChartType == ChartConstants.LINE_CHART
				|| p_nChartType == ChartConstants.HISTOGRAM_LINE_CHART
				|| p_nChartType == ChartConstants.HISTOGRAM_UNIT_CHANGE_LINE_CHART
				|| p_nChartType == ChartConstants.BAR_CHART
				|| p_nChartType == ChartConstants.KAGI_CHART) {
			m_strToolBorderColor = m_strToolBorderColor + "#|5001|" + p_objTGraph.getStringToCorrespondingKey("Width") + "#|" + 5004 + "|" + "4" + "|" + "4" + "|"+ "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|"+ "0" + "|" + m_nLineWeight + "|" + "-1" + "|" + "-1";
		}
		// Line charts also get the style field with both dash-pattern values, so m_nLineStyle must
		// have at least two elements.
		if (p_nChartType == ChartConstants.LINE_CHART) {
			m_strToolBorderColor = m_strToolBorderColor + "#|5001|" + p_objTGraph.getStringToCorrespondingKey("Style") + "#|" + 5004 + "|" + "5" + "|" + "5"
					+ "|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4"
					+ "|" + "0" + "|" + m_nLineWeight + "|" + m_nLineStyle[0]
					+ "|" + m_nLineStyle[1];
		}
		// Point charts get a size field with three choices and the current point size.
		if (p_nChartType == ChartConstants.POINT_CHART) {
			m_strToolBorderColor = m_strToolBorderColor + "#|5001|" + p_objTGraph.getStringToCorrespondingKey("Point Size") + "#|" + 5004 + "|" + "9" + "|" + "9"
					+ "|" + "Small~Medium~Large" + "|" + String.valueOf(m_nPointSize);
		}
		m_strToolBorderColor = m_strToolBorderColor + m_strHide;
		return m_strToolBorderColor;
	}

	/** Returns an ImageIcon, or null if the path was invalid. */
	protected static ImageIcon createImageIcon(String path) {
		// The path is resolved under /Images/ through GeneralComboBox's class loader; a missing
		// image prints to stderr and returns null.
		URL imgURL = GeneralComboBox.class.getResource("/Images/"
				+ path);
		if (imgURL != null) {
			return new ImageIcon(imgURL);
		} else {
			System.err.println("Couldn't find file: " + path);
			return null;
		}
	}

	protected static Font getGlobalFont() {
		return m_objGlobalFont;
	}
	/**
	 * Runs the popup-menu command named by the event's action command; each command is checked on
	 * its own, and the protection checks show a "chart is protected" dialog instead of changing a
	 * protected chart.
	 */
	protected static void setPopUpAction(final String p_strIndicatorName,final TGraph m_objTGraph,final Plotter m_objPlotter, GeneralConfigFrameInterface indicator, ActionEvent e) {
		

		// Both configure commands open the indicator frame through createConfigFrame for the given
		// indicator.
		if ((e.getActionCommand().equals("ConfigureLTP"))|| (e.getActionCommand().equals("ConfigurePrice"))) {
		
			createConfigFrame(m_objTGraph, m_objPlotter,indicator);

		}

		if (e.getActionCommand().equals("Add Studies/Indicators")) {
			if (!m_objTGraph.m_objChartSetting.getProtection()) {
				m_objTGraph.AddStudiesIndicators(m_objPlotter);
			} else {
				Object[] options = { m_objTGraph.getStringToCorrespondingKey("Ok") };
				JOptionPane.showOptionDialog(m_objTGraph, "chart is protected",
						m_objTGraph.getStringToCorrespondingKey("Message"), JOptionPane.DEFAULT_OPTION,
						JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			}

		}
		if (e.getActionCommand().equals("DeleteAllIndicators")) {
			if (!m_objTGraph.m_objChartSetting.getProtection()) {
				if(m_objPlotter.m_objIndicatorConfigListVector.size()>0){
					// With saved backtests and an active one, the user must confirm: No (1),
					// Cancel (2) or closing the dialog (-1) aborts, and only Yes (0) continues.
					if (m_objTGraph.getSavedProbackTestList().size() > 0&& m_objTGraph.getCurrentCProbackTestClassInstance()!=null) {
						int answer = GeneralMethods.showJOptionDialog( m_objTGraph);
						if (answer == 2 || answer == 1 || answer == -1) {

							return;
						}
					}
					int nTempLength = m_objPlotter.m_objIndicatorConfigListVector
							.size();
					int nTemp = m_objTGraph.m_objNewPlotterVector
							.indexOf(m_objPlotter);
					for (int i = 0; i < nTempLength; i++) {
						if (!((m_objPlotter.m_objIndicatorConfigListVector.get(i) instanceof CandleStickPatternGenrator) ||
											(m_objPlotter.m_objIndicatorConfigListVector.get(i) instanceof CompareSecurity))) {
							i--;
							nTempLength--;
						}

					}

					// The plotter removes its indicators itself and is repainted with start().
					m_objPlotter.deleteAllIndicators();

					m_objPlotter.start();
				}
		
			} else {
				Object[] options = { m_objTGraph.getStringToCorrespondingKey("Ok") };
				JOptionPane.showOptionDialog(m_objTGraph, "chart is protected",
						m_objTGraph.getStringToCorrespondingKey("Message"), JOptionPane.DEFAULT_OPTION,
						JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			}

		}
		if (e.getActionCommand().equals("Delete All Studies")) {
			if (!m_objTGraph.m_objChartSetting.getProtection()) {
				// Same confirmation as for deleting indicators, before the graph deletes all
				// studies.
				if (m_objTGraph.getSavedProbackTestList().size() > 0 && m_objTGraph.getCurrentCProbackTestClassInstance()!=null) {
					int answer = GeneralMethods.showJOptionDialog( m_objTGraph);
					if (answer == 2 || answer == 1 || answer == -1) {

						return;
					}
				}
				m_objTGraph.deleteAllStudies();
			} else {
				Object[] options = { m_objTGraph.getStringToCorrespondingKey("Ok") };
				JOptionPane.showOptionDialog(m_objTGraph, "chart is protected",
						m_objTGraph.getStringToCorrespondingKey("Message"), JOptionPane.DEFAULT_OPTION,
						JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			}

		}
		// Tool frames are disposed before the tool list is emptied, and this command runs without
		// the protection check.
		if (e.getActionCommand().equals("DeleteAllTools")) {
			m_objPlotter.deleteAllToolsFrames();
			m_objPlotter.m_objToolsTickListVector.removeAllElements();
			m_objPlotter.start();
		}
		if (e.getActionCommand().equals("ExporttoExcel")) {
			String[][] strData = m_objTGraph.exportToExcelSheet(",", "\n");
			// A null export means there was nothing to export, and no file is written.
			if (strData == null)
				return;
			m_objTGraph.m_objUtils.exportData(strData, 0);
		}
		if (e.getActionCommand().equals("CopyData")) {
			m_objTGraph.copyToClipBoard();
		}
		if (e.getActionCommand().equals("CopyImage")) {
			m_objTGraph.copyImage();
		}
		if (e.getActionCommand().equals("DisableSignals")) {
			m_objTGraph.disableSignals();
		}
		if (e.getActionCommand().equals("ShowControlsOn/Off")) {
			m_objTGraph.showOrHideControls();
		}

		// A plotter holding only corporate events or only the 52-week high/low is left alone, so
		// hiding does not run for a single fixed overlay.
		if (e.getActionCommand().equals("Hide Indicators On/Off")) {
			if (m_objPlotter.m_objIndicatorConfigListVector.size() > 0) {
				if (m_objPlotter.m_objIndicatorConfigListVector.size() == 1
						&& m_objPlotter.m_objIndicatorConfigListVector.get(0) instanceof CorpEvent) {
					return;
				}
				if (m_objPlotter.m_objIndicatorConfigListVector.size() == 1
						&& m_objPlotter.m_objIndicatorConfigListVector.get(0) instanceof FiftyTwoWeekHighLow) {
					return;
				}
				m_objPlotter.HideAllIndicators();
				if (m_objPlotter.m_objGeneralizeConfigFrame.isVisible()) {
					m_objPlotter.m_objGeneralizeConfigFrame.dispose();
				}

			}
		}

		// Each scanner is loaded into the shared scanner frame in turn, and the frame is then kept
		// on top.
		if (e.getActionCommand().equals("ConfigureScanner")) {
			if(!m_objPlotter.m_objHarmonicScannerList.isEmpty()){
			for (int i = 0; i < m_objPlotter.m_objHarmonicScannerList.size(); i++) {
				createScannerConfigFrame(m_objTGraph, m_objPlotter,m_objPlotter.m_objHarmonicScannerList.elementAt(i));
			}
			m_objPlotter.m_objGeneralizeConfigScannerFrame.setAlwaysOnTop(true);
			m_objPlotter.m_objGeneralizeConfigScannerFrame.setVisible(true);
		}
		}
		// Clears every scanner, resets the graph's scanner and auto-trendline flags, strips the
		// frame's components and hides it before repainting.
		if (e.getActionCommand().equals("DeleteAllScanner")) {
			if (!m_objTGraph.m_objChartSetting.getProtection()) {
				if (!m_objPlotter.m_objHarmonicScannerList.isEmpty()) {
					m_objPlotter.m_objHarmonicScannerList.removeAllElements();
					m_objTGraph.m_bShowScannerInPopUp = false;
					m_objTGraph.m_bOneAutoTrendlineflag = false;
					m_objPlotter.m_objGeneralizeConfigScannerFrame.removeAll();
					m_objPlotter.m_objGeneralizeConfigScannerFrame.setVisible(false);
					m_objPlotter.start();
				}
			} else {
				Object[] options = { m_objTGraph.getStringToCorrespondingKey("Ok") };
				JOptionPane.showOptionDialog(m_objTGraph, "chart is protected",
						m_objTGraph.getStringToCorrespondingKey("Message"), JOptionPane.DEFAULT_OPTION,
						JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			}
		}

		// The report panel toggle applies only to the performance chart type.
		if((m_objTGraph.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) && (e.getActionCommand().equals("ShowHideReport"))){
			m_objTGraph.hideandshowpanel();
		}
	}

	/** Turns the hide/unhide indicator flag off when the plotter holds no
	 * indicators, or only horizontal lines, dynamic horizontal lines, vertical
	 * lines, corporate events, 52 week high/low and ATP. */
	protected static void setHideBooleanOnDeleteIndicator(Plotter p_objPlotter) {

		if(p_objPlotter.m_objIndicatorConfigListVector.isEmpty())
			p_objPlotter.setHideUnhideIndicatorOnOff(false);
		else{
			int nCount = 0,j = 0;
			for(j = 0;j<p_objPlotter.m_objIndicatorConfigListVector.size();j++){
				if((p_objPlotter.m_objIndicatorConfigListVector.get(j) instanceof HorizontalLine) ||
						(p_objPlotter.m_objIndicatorConfigListVector.get(j) instanceof DyanamicHorizontalLine) ||
						(p_objPlotter.m_objIndicatorConfigListVector.get(j) instanceof VerticalLine) ||
						(p_objPlotter.m_objIndicatorConfigListVector.get(j) instanceof CorpEvent) ||
						(p_objPlotter.m_objIndicatorConfigListVector.get(j) instanceof FiftyTwoWeekHighLow) ||
						(p_objPlotter.m_objIndicatorConfigListVector.get(j) instanceof ATP))
					nCount++;
			}

			// After the loop j equals the list size, so the flag is cleared only when every entry
			// is one of the listed overlay kinds; for example {HorizontalLine, ATP} clears it, and
			// adding a moving average keeps it.
			if(nCount == j){
				p_objPlotter.setHideUnhideIndicatorOnOff(false);
			}
		}
	}
	/**
	 * Reduces a chart style to one of two template types: the histogram, mountain, point and
	 * histogram-line indexes (1, 2, 3, 5) and line (0) give 0, and invisible (4) gives 1; values
	 * that getChartTypeIndex does not map are returned as they are.
	 */
	public static int getChartTempletTypeOfIChimoku(int p_nChartType){
		int nTemp = getChartTypeIndex(p_nChartType);

		if(nTemp == 3 || nTemp == 2 ||nTemp == 5 || nTemp == 1)
			nTemp = 0;
		if(nTemp == 4)
			nTemp = 1;
		return nTemp;
	}

	/**
	 * Writes each channel as two hex digits with zero padding, for example Color(5, 200, 16) gives
	 * "0x05c810"; the mask has no effect on values from 0 to 255.
	 */
	protected static String getHexColor(Color objColor) {
		String strHex="";
		strHex = strHex + ((Integer.toHexString(objColor.getRed() & 0xFFFFFF).length()) == 1?("0" + Integer.toHexString(objColor.getRed() & 0xFFFFFF)):(Integer.toHexString(objColor.getRed() & 0xFFFFFF)));
		strHex = strHex + ((Integer.toHexString(objColor.getGreen() & 0xFFFFFF).length()) == 1?("0" + Integer.toHexString(objColor.getGreen() & 0xFFFFFF)):(Integer.toHexString(objColor.getGreen() & 0xFFFFFF)));
		strHex = strHex + ((Integer.toHexString(objColor.getBlue() & 0xFFFFFF).length()) == 1?("0" + Integer.toHexString(objColor.getBlue() & 0xFFFFFF)):(Integer.toHexString(objColor.getBlue() & 0xFFFFFF)));
		return "0x" + strHex;
	}
	public static void createScannerConfigFrame(TGraph p_objTGraph, Plotter m_objPlotter,HarmonicsInterface p_objIndicatorInstance1) {
		// The scanner must implement GeneralConfigFrameInterface as well as HarmonicsInterface, or
		// this cast throws ClassCastException; the panel and name are set before the frame is
		// loaded and shown.
		GeneralConfigFrameInterface p_objIndicatorInstance = (GeneralConfigFrameInterface)p_objIndicatorInstance1;
		String p_strClassName = p_objIndicatorInstance.getIndicatorClassName();
		GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
		objGeneralConfigFrameClass.m_objIndicator = p_objIndicatorInstance;
		objGeneralConfigFrameClass.m_objPlotter = m_objPlotter;
		p_objIndicatorInstance.setGeneralConfigPanel(m_objPlotter);
		p_objIndicatorInstance.setIndicatorName(p_strClassName);
		objGeneralConfigFrameClass.m_objScannnerConfigListVector = (Vector<HarmonicsInterface>) m_objPlotter.m_objHarmonicScannerList.clone();
		m_objPlotter.m_objGeneralizeConfigScannerFrame.setGeneralizeConfigFrame(p_strClassName, objGeneralConfigFrameClass);
		m_objPlotter.m_objGeneralizeConfigScannerFrame.setState(JFrame.NORMAL);
		m_objPlotter.m_objGeneralizeConfigScannerFrame.setVisible(true);
	}
}
