package Chart;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.util.Hashtable;
import javax.swing.JPanel;

/**
 * Chart panel that also listens for action and scrollbar events. It holds the name-to-class lookup
 * tables that decide which studies and indicators are offered for each version and chart type.
 */
public final class TGraph extends JPanel implements ActionListener,
        AdjustmentListener {

    /**
     * Contains mapping between the study names and the corresponding classes
     */
    private Hashtable<String,String> m_objStudiesClassNameHash = new Hashtable<String, String>();
    /**
     * Contains mapping between the indicator names and the corresponding classes
     */
    public Hashtable<String,String> m_objIndicatorsClassNameHash = new Hashtable<String, String>();
    /**
     * Contains the supported languages
     */
    protected Hashtable<String,String> m_objLanguageHash = new Hashtable<String, String>();
    /**
     * to store price indicators
     */
    protected Hashtable<String,String> m_objPriceIndicatorHash = new Hashtable<String, String>();
    /**
     * Stores the names of the indicators  to be used in Linear chart plotting
     */
    protected Hashtable<String,String> m_objLTPPriceIndicatorHash = new Hashtable<String, String>();
    /**
     * Stores the names of the indicators  to be used in Japanese chart plotting
     */
    protected Hashtable<String,String> m_objJapanesePriceIndicatorHash = new Hashtable<String, String>();
    /**
     * Read during table setup. The values 10001 and 10003 pick extra price-overlay entries for the
     * linear chart.
     */
    public short m_nChartType;
    /**
     * Version string that decides which studies are offered
     */
    protected String m_strVersion;
    /**
     * Overlay names mapped to class names. Most entries map a name to itself. "HeikenAshi" maps to
     * "HeikenAshiChart" and "BollingerBands%B" maps to "PercentBollingerBandWidth".
     */
    private Hashtable<String,String> m_objOverLayHash = new Hashtable<String, String>();
    /**
     * Duration names mapped to a short period code. Several durations share one code, for example
     * every minute-based duration maps to "MI".
     */
    private Hashtable<String,String> m_objDurationHash = new Hashtable<String, String>();
    /**
     * Indicators listed here also appear in the overlay or indicator tables. The table is public,
     * so other classes can change its contents.
     */
    public Hashtable<String,String> m_objOHLCHash = new Hashtable<String, String>();
    private Hashtable<String,String> m_objHarmonicsScannerHash = new Hashtable<String, String>();


    /**
     * Used to initilize the hashtables used for mapping between the study name and the corresponding
     * class name.
     */
    private void initlizedHash() {
        // Daily and multi-day durations share the "D" code, so the code alone cannot tell them
        // apart.
        m_objDurationHash.put("Daily", "D");
        m_objDurationHash.put("XDays", "D");
        m_objDurationHash.put("TickByTick", "T");
        m_objDurationHash.put("XTicks", "T");
        m_objDurationHash.put("XMinute", "MI");
        m_objDurationHash.put("1Minute", "MI");
        m_objDurationHash.put("3Minute", "MI");
        m_objDurationHash.put("5Minute", "MI");
        m_objDurationHash.put("10Minute", "MI");
        m_objDurationHash.put("15Minute", "MI");
        m_objDurationHash.put("30Minute", "MI");
        m_objDurationHash.put("1Hour", "HR");
        m_objDurationHash.put("2Hour", "HR");
        m_objDurationHash.put("3Hour", "HR");
        m_objDurationHash.put("4Hour", "HR");
        m_objDurationHash.put("Weekly", "WK");
        m_objDurationHash.put("Monthly", "MT");
        m_objDurationHash.put("Yearly", "YR");

        m_objOverLayHash.put("MovingAverage", "MovingAverage");
        m_objOverLayHash.put("PowerTradeUp", "PowerTradeUp");
        m_objOverLayHash.put("PowerTrade", "PowerTrade");
        m_objOverLayHash.put("PowerTradeDown", "PowerTradeDown");
        m_objOverLayHash.put("BollingerOnprice", "BollingerOnprice");
        m_objOverLayHash.put("Dema", "Dema");
        m_objOverLayHash.put("Tema", "Tema");
        m_objOverLayHash.put("SuperTrend", "SuperTrend");
        m_objOverLayHash.put("LinearRegressionForeCast", "LinearRegressionForeCast");
        m_objOverLayHash.put("DynamicSupportAndResistance", "DynamicSupportAndResistance");
        m_objOverLayHash.put("AbsoluteDeviation", "AbsoluteDeviation");
        m_objOverLayHash.put("MACD", "MACD");
        m_objOverLayHash.put("Aroon", "Aroon");
        m_objOverLayHash.put("ADX", "ADX");
        m_objOverLayHash.put("KSTOscillator", "KSTOscillator");
        m_objOverLayHash.put("RelativeStrengthIndex", "RelativeStrengthIndex");
        m_objOverLayHash.put("TRIX", "TRIX");
        m_objOverLayHash.put("MomentumOscillator", "MomentumOscillator");
        m_objOverLayHash.put("StochasticOscillator", "StochasticOscillator");
        m_objOverLayHash.put("DirectionalMovement", "DirectionalMovement");
        m_objOverLayHash.put("AccumulationDistribution", "AccumulationDistribution");
        m_objOverLayHash.put("WilliamsAccumulationDistribution", "WilliamsAccumulationDistribution");
        m_objOverLayHash.put("Momentum", "Momentum");
        m_objOverLayHash.put("CommodityChannelIndex", "CommodityChannelIndex");
        m_objOverLayHash.put("LinearRegressionIndicator", "LinearRegressionIndicator");
        m_objOverLayHash.put("ParabolicSAR", "ParabolicSAR");
        m_objOverLayHash.put("Envelope", "Envelope");
        m_objOverLayHash.put("SmoothenedRSI", "SmoothenedRSI");
        // The display name differs from the class name here. Look up by key rather than assuming
        // the key equals the class name.
        m_objOverLayHash.put("HeikenAshi", "HeikenAshiChart");
        m_objOverLayHash.put("Price", "Price");
        m_objOverLayHash.put("TypicalPrice", "TypicalPrice");
        m_objOverLayHash.put("DonChian", "DonChian");
        m_objOverLayHash.put("ChandeVidya", "ChandeVidya");
        m_objOverLayHash.put("HullMovingAverage", "HullMovingAverage");
        m_objOverLayHash.put("StochasticRSI", "StochasticRSI");
        m_objOverLayHash.put("ChandelierExit", "ChandelierExit");
        m_objOverLayHash.put("DeliveryQuantity", "DeliveryQuantity");

        m_objOverLayHash.put("DynamicIndex", "DynamicIndex");
        m_objOverLayHash.put("IntradayIntensityIndex", "IntradayIntensityIndex");
        // The "%" in the key is part of the lookup name. The class name has no such character.
        m_objOverLayHash.put("BollingerBands%B", "PercentBollingerBandWidth");
        m_objOverLayHash.put("NegativeVolumeIndex", "NegativeVolumeIndex");
        m_objOverLayHash.put("PositiveVolumeIndex", "PositiveVolumeIndex");
        m_objOverLayHash.put("Vortex", "Vortex");

        m_objOverLayHash.put("ATPIndicator", "ATPIndicator");
        m_objOverLayHash.put("MedianPrice", "MedianPrice");
        m_objOverLayHash.put("Change", "Change");
        m_objOverLayHash.put("PriceRateOfChange", "PriceRateOfChange");

        m_objOverLayHash.put("PutCallRatio", "PutCallRatio");
        m_objOverLayHash.put("PutCallRatioCum", "PutCallRatioCum");

        m_objOverLayHash.put("Balanceofpower", "Balanceofpower");
        m_objOverLayHash.put("OpenInterest", "OpenInterest");


        m_objStudiesClassNameHash.put("MovingAverage", "MovingAverage");
        m_objStudiesClassNameHash.put("PowerTradeUp", "PowerTradeUp");
        m_objStudiesClassNameHash.put("PowerTrade", "PowerTrade");
        m_objStudiesClassNameHash.put("PowerTradeDown", "PowerTradeDown");
        m_objStudiesClassNameHash.put("BollingerOnprice", "BollingerOnprice");
        m_objStudiesClassNameHash.put("Dema", "Dema");
        m_objStudiesClassNameHash.put("PrimeNumberBand", "PrimeNumberBand");
        m_objStudiesClassNameHash.put("Tema", "Tema");
        m_objStudiesClassNameHash.put("CorpEvent", "CorpEvent");
        // The key starts with a digit while the class name is spelled out. Callers must use the
        // key exactly as written.
        m_objStudiesClassNameHash.put("52WeekHighLow", "FiftyTwoWeekHighLow");
        // The value spelling "DyanamicHorizontalLine" is the class name used throughout. The
        // price-indicator tables below repeat the same spelling, so the value must match them.
        m_objStudiesClassNameHash.put("DynamicHorizontalLine", "DyanamicHorizontalLine");
        m_objStudiesClassNameHash.put("ATP", "ATP");
        m_objStudiesClassNameHash.put("IntradayVWAP", "IntradayVWAP");

        m_objStudiesClassNameHash.put("ATPIndicator", "ATPIndicator");

        m_objStudiesClassNameHash.put("Envelope", "Envelope");
        m_objStudiesClassNameHash.put("HorizontalLine", "HorizontalLine");
        m_objStudiesClassNameHash.put("IchiMoku", "IchiMoku");
        m_objStudiesClassNameHash.put("KeltnerChannel", "KeltnerChannel");
        m_objStudiesClassNameHash.put("LinearRegressionIndicator", "LinearRegressionIndicator");
        m_objStudiesClassNameHash.put("TimeSeriesForeCast", "TimeSeriesForeCast");
        m_objStudiesClassNameHash.put("ParabolicSAR", "ParabolicSAR");
        m_objStudiesClassNameHash.put("PivotPoint", "PivotPoint");
        m_objStudiesClassNameHash.put("SuperTrend", "SuperTrend");
        m_objStudiesClassNameHash.put("Swing", "Swing");
        m_objStudiesClassNameHash.put("VerticalLine", "VerticalLine");
        // The key is "VolumeOnPrice" but the class value is "VolumeonPrice". The linear-chart
        // table below stores the value spelling.
        m_objStudiesClassNameHash.put("VolumeOnPrice", "VolumeonPrice");
        m_objStudiesClassNameHash.put("ZigZag", "ZigZag");

        m_objStudiesClassNameHash.put("GapUp", "GapUp");
        m_objStudiesClassNameHash.put("GapDown", "GapDown");
        m_objStudiesClassNameHash.put("DonChian", "DonChian");
        m_objStudiesClassNameHash.put("Alligator", "Alligator");

        m_objStudiesClassNameHash.put("LinearRegressionForeCast", "LinearRegressionForeCast");
        m_objStudiesClassNameHash.put("ChandeVidya", "ChandeVidya");
        m_objStudiesClassNameHash.put("HullMovingAverage", "HullMovingAverage");
        m_objStudiesClassNameHash.put("ChandelierExit", "ChandelierExit");
        // This key contains a space. The linear-chart table stores the value "WilliamsFractals"
        // without one.
        m_objStudiesClassNameHash.put("Williams Fractals", "WilliamsFractals");

        m_objStudiesClassNameHash.put("DynamicSupportAndResistance", "DynamicSupportAndResistance");
        m_objStudiesClassNameHash.put("EconometricTool", "EconometricTool");
        m_objStudiesClassNameHash.put("CentralPivotRange", "CentralPivotRange");
        m_objStudiesClassNameHash.put("VWAPCumulative", "VWAPCumulative");
        m_objStudiesClassNameHash.put("DailyPivotPoint", "DailyPivotPoint");
        m_objStudiesClassNameHash.put("ATRTrailingStop", "ATRTrailingStop");

        m_objStudiesClassNameHash.put("WeeklyPivotPoint", "WeeklyPivotPoint");
        m_objStudiesClassNameHash.put("YearlyPivotPoint", "YearlyPivotPoint");
        m_objStudiesClassNameHash.put("MonthlyPivotPoint", "MonthlyPivotPoint");
        m_objStudiesClassNameHash.put("VWMA", "VWMA");
        
        m_objLanguageHash.put("English", "English");
        m_objLanguageHash.put("Arabic", "Arabic");

        m_objIndicatorsClassNameHash.put("Price", "Price");
        m_objIndicatorsClassNameHash.put("AbsoluteDeviation", "AbsoluteDeviation");
        // This key is put again further down with the value "HeikenAshi". Hashtable.put replaces
        // the earlier value, so lookups return "HeikenAshi", not "HeikenAshiChart".
        m_objIndicatorsClassNameHash.put("HeikenAshi", "HeikenAshiChart");
        m_objIndicatorsClassNameHash.put("Renko", "Renko");
        m_objIndicatorsClassNameHash.put("RangeBar", "RangeBar");
        m_objIndicatorsClassNameHash.put("P&F", "PointAndFigure");
        m_objIndicatorsClassNameHash.put("3LB", "ThreeLineBreak");
        m_objIndicatorsClassNameHash.put("Kagi", "Kagi");

        m_objIndicatorsClassNameHash.put("AccumulationDistribution", "AccumulationDistribution");
        // Put again later with the same value, so the second put has no visible effect.
        m_objIndicatorsClassNameHash.put("IntradayIntensityIndex", "IntradayIntensityIndex");
        m_objIndicatorsClassNameHash.put("ADX", "ADX");
        m_objIndicatorsClassNameHash.put("AverageTrueRange", "AverageTrueRange");
        m_objIndicatorsClassNameHash.put("BollingerBandWidth", "BollingerBandWidth");
        m_objIndicatorsClassNameHash.put("ChaikinOscillator", "ChaikinOscillator");
        m_objIndicatorsClassNameHash.put("Change", "Change");
        m_objIndicatorsClassNameHash.put("ChaikinMoneyFlow", "ChaikinMoneyFlow");
        m_objIndicatorsClassNameHash.put("CommodityChannelIndex", "CommodityChannelIndex");
        m_objIndicatorsClassNameHash.put("DirectionalMovement", "DirectionalMovement");
        m_objIndicatorsClassNameHash.put("EaseOfMovement", "EaseOfMovement");
        m_objIndicatorsClassNameHash.put("ForceIndex", "ForceIndex");
        m_objIndicatorsClassNameHash.put("HighLowSpread", "HighLowSpread");
        m_objIndicatorsClassNameHash.put("HistoricalVolatility", "HistoricalVolatility");
        m_objIndicatorsClassNameHash.put("NegativeVolumeIndex", "NegativeVolumeIndex");
        m_objIndicatorsClassNameHash.put("MACD", "MACD");
        m_objIndicatorsClassNameHash.put("SchaffTrendCycle", "SchaffTrendCycle");
        m_objIndicatorsClassNameHash.put("MedianPrice", "MedianPrice");
        m_objIndicatorsClassNameHash.put("Momentum", "Momentum");
        m_objIndicatorsClassNameHash.put("SMI", "SMI");
        m_objIndicatorsClassNameHash.put("LinearRegressionSlope", "LinearRegressionSlope");
        m_objIndicatorsClassNameHash.put("MoneyFlowIndex", "MoneyFlowIndex");
        m_objIndicatorsClassNameHash.put("OnBalanceVolume", "OnBalanceVolume");
        m_objIndicatorsClassNameHash.put("OpenInterest", "OpenInterest");
        m_objIndicatorsClassNameHash.put("PerformanceIndex", "PerformanceIndex");
        m_objIndicatorsClassNameHash.put("Aroon", "Aroon");
        m_objIndicatorsClassNameHash.put("AroonOscillator", "AroonOscillator");
        m_objIndicatorsClassNameHash.put("PositiveVolumeIndex", "PositiveVolumeIndex");
        m_objIndicatorsClassNameHash.put("PriceAndVolumeTrend", "PriceAndVolumeTrend");
        m_objIndicatorsClassNameHash.put("ChandeMomentumOscillator", "ChandeMomentumOscillator");
        m_objIndicatorsClassNameHash.put("PriceOscillator", "PriceOscillator");
        m_objIndicatorsClassNameHash.put("DetrendedPriceOscillator", "DetrendedPriceOscillator");
        m_objIndicatorsClassNameHash.put("PriceRateOfChange", "PriceRateOfChange");
        m_objIndicatorsClassNameHash.put("RelativeStrengthIndex", "RelativeStrengthIndex");
        m_objIndicatorsClassNameHash.put("SmoothenedRSI","SmoothenedRSI");
        m_objIndicatorsClassNameHash.put("StandardDeviation", "StandardDeviation");
        m_objIndicatorsClassNameHash.put("StochasticOscillator", "StochasticOscillator");
        m_objIndicatorsClassNameHash.put("AwesomeOscillator", "AwesomeOscillator");
        m_objIndicatorsClassNameHash.put("SwingIndex", "SwingIndex");
        m_objIndicatorsClassNameHash.put("TRIX", "TRIX");
        m_objIndicatorsClassNameHash.put("TypicalPrice", "TypicalPrice");
        m_objIndicatorsClassNameHash.put("UltimateOscillator", "UltimateOscillator");
        m_objIndicatorsClassNameHash.put("VerticalHorizontalFilter", "VerticalHorizontalFilter");
        m_objIndicatorsClassNameHash.put("Volume", "VolumeChart");
        m_objIndicatorsClassNameHash.put("VolumeOscillator", "VolumeOscillator");
        m_objIndicatorsClassNameHash.put("MomentumOscillator", "MomentumOscillator");
        m_objIndicatorsClassNameHash.put("RainbowOscillator", "RainbowOscillator");
        m_objIndicatorsClassNameHash.put("KSTOscillator", "KSTOscillator");
        m_objIndicatorsClassNameHash.put("VolumeRateOfChange", "VolumeRateOfChange");
        m_objIndicatorsClassNameHash.put("WilliamsAccumulationDistribution", "WilliamsAccumulationDistribution");
        m_objIndicatorsClassNameHash.put("Williams%R", "WilliamsPercentR");
        m_objIndicatorsClassNameHash.put("WeightedClosed", "WeightedClosed");

        m_objIndicatorsClassNameHash.put("AccumulationSwingIndex", "AccumulationSwingIndex");
        m_objIndicatorsClassNameHash.put("TradeVolumeIndex", "TradeVolumeIndex");
        m_objIndicatorsClassNameHash.put("ElliotOscillator", "ElliotOscillator");
        m_objIndicatorsClassNameHash.put("TrueStrengthIndex", "TrueStrengthIndex");
        m_objIndicatorsClassNameHash.put("MassIndex", "MassIndex");
        m_objIndicatorsClassNameHash.put("ChaikinVolatility", "ChaikinVolatility");
	m_objIndicatorsClassNameHash.put("KairiRelativeIndex", "KairiRelativeIndex");
        m_objIndicatorsClassNameHash.put("CenterOfGravity", "CenterOfGravity");
        m_objIndicatorsClassNameHash.put("MarketFacilitationIndex", "MarketFacilitationIndex");
        m_objIndicatorsClassNameHash.put("PrimeNumberOscillator", "PrimeNumberOscillator");
        m_objIndicatorsClassNameHash.put("PerformanceSpread", "PerformanceSpread");
        m_objIndicatorsClassNameHash.put("Correlation", "Correlation");
        m_objIndicatorsClassNameHash.put("RelativeComparativeStrength", "RelativeComparativeStrength");
        m_objIndicatorsClassNameHash.put("CustomFormula", "CustomFormula");

        // Replaces the "HeikenAshiChart" value stored earlier for the same key. The later put
        // wins.
        m_objIndicatorsClassNameHash.put("HeikenAshi", "HeikenAshi");
        m_objIndicatorsClassNameHash.put("StochasticRSI", "StochasticRSI");
        m_objIndicatorsClassNameHash.put("DeliveryQuantity", "DeliveryQuantity");
        m_objIndicatorsClassNameHash.put("Balanceofpower","Balanceofpower");
        m_objIndicatorsClassNameHash.put("DynamicIndex", "DynamicIndex");
        m_objIndicatorsClassNameHash.put("IntradayIntensityIndex", "IntradayIntensityIndex");
        m_objIndicatorsClassNameHash.put("BollingerBands%B", "PercentBollingerBandWidth");

        m_objIndicatorsClassNameHash.put("PutCallRatio", "PutCallRatio");
        m_objIndicatorsClassNameHash.put("PutCallRatioCum", "PutCallRatioCum");
        m_objIndicatorsClassNameHash.put("ChangeInOI","ChangeInOI");
        m_objIndicatorsClassNameHash.put("NetChangeInOI","NetChangeInOI");
        m_objIndicatorsClassNameHash.put("CumulativeOI","CumulativeOI");
        m_objIndicatorsClassNameHash.put("CumulativeVolume","CumulativeVolume");

        m_objIndicatorsClassNameHash.put("Vortex", "Vortex");
        // Subset of names shared with the overlay table. Keeping an entry in both keeps the two
        // lookups consistent.
        m_objOHLCHash.put("SuperTrend", "SuperTrend");
        m_objOHLCHash.put("Aroon", "Aroon");
        m_objOHLCHash.put("ADX", "ADX");
        m_objOHLCHash.put("StochasticOscillator", "StochasticOscillator");
        m_objOHLCHash.put("DirectionalMovement", "DirectionalMovement");
        m_objOHLCHash.put("AccumulationDistribution", "AccumulationDistribution");
        m_objOHLCHash.put("IntradayIntensityIndex", "IntradayIntensityIndex");
        m_objOHLCHash.put("WilliamsAccumulationDistribution", "WilliamsAccumulationDistribution");
        m_objOHLCHash.put("CommodityChannelIndex", "CommodityChannelIndex");
        m_objOHLCHash.put("ParabolicSAR", "ParabolicSAR");

        m_objOHLCHash.put("HeikenAshi", "HeikenAshi");
        m_objOHLCHash.put("Price", "Price");
        m_objOHLCHash.put("TypicalPrice", "TypicalPrice");
        m_objOHLCHash.put("PowerTrade", "PowerTrade");
        m_objOHLCHash.put("DonChian", "DonChian");
        m_objOHLCHash.put("HullMovingAverage", "HullMovingAverage");
        m_objOHLCHash.put("KSTOscillator", "KSTOscillator");
        m_objOHLCHash.put("ChandelierExit", "ChandelierExit");

        m_objOHLCHash.put("BollingerBands%B", "PercentBollingerBandWidth");
        m_objOHLCHash.put("NegativeVolumeIndex", "NegativeVolumeIndex");
        m_objOHLCHash.put("PositiveVolumeIndex", "PositiveVolumeIndex");
        m_objOHLCHash.put("Vortex", "Vortex");

        m_objOHLCHash.put("ATPIndicator", "ATPIndicator");
        m_objOHLCHash.put("MedianPrice", "MedianPrice");
        m_objOHLCHash.put("Change", "Change");
        m_objOHLCHash.put("PriceRateOfChange", "PriceRateOfChange");
        m_objOHLCHash.put("PutCallRatio", "PutCallRatio");
        m_objOHLCHash.put("PutCallRatioCum", "PutCallRatioCum");

        m_objOHLCHash.put("Balanceofpower","Balanceofpower");
        m_objOHLCHash.put("OpenInterest", "OpenInterest");
        // Keys are numeric strings, not ints, so lookups must use a String such as "7". Key "0"
        // holds the list heading "Indicators". Key "14" is filled unconditionally even when "10"
        // to "13" are absent.
        m_objPriceIndicatorHash.put("0", "Indicators");
        m_objPriceIndicatorHash.put("1", "BollingerOnprice");
        m_objPriceIndicatorHash.put("2", "Dema");
        m_objPriceIndicatorHash.put("3", "DyanamicHorizontalLine");
        m_objPriceIndicatorHash.put("4", "Envelope");
        m_objPriceIndicatorHash.put("5", "HorizontalLine");
        m_objPriceIndicatorHash.put("6", "LinearRegressionIndicator");
        m_objPriceIndicatorHash.put("7", "MovingAverage");
        m_objPriceIndicatorHash.put("8", "Tema");
        m_objPriceIndicatorHash.put("9", "VerticalLine");
        m_objPriceIndicatorHash.put("14", "DynamicSupportAndResistance");

        // m_strVersion must be set before this method runs, because a null version throws
        // NullPointerException here. Entries "10" to "13" exist only for the two advanced version
        // strings. Any other version leaves a gap between "9" and "14".
        if (m_strVersion.equalsIgnoreCase("Adv#") || m_strVersion.equalsIgnoreCase("ALRT_DISBLD_Adv#")) {
            m_objPriceIndicatorHash.put("10", "ZigZag");
            m_objPriceIndicatorHash.put("11", "ATP");
            m_objPriceIndicatorHash.put("12", "LinearRegressionForeCast");
            m_objPriceIndicatorHash.put("13", "ChandeVidya");
        }

        //Indicators For Linear chart
        m_objLTPPriceIndicatorHash.put("0", "Indicators");
        m_objLTPPriceIndicatorHash.put("1", "BollingerOnprice");
        m_objLTPPriceIndicatorHash.put("2", "Dema");
        m_objLTPPriceIndicatorHash.put("3", "DyanamicHorizontalLine");
        m_objLTPPriceIndicatorHash.put("4", "Envelope");
        m_objLTPPriceIndicatorHash.put("5", "HorizontalLine");
        // In this branch key "11" is never filled, so the numbering has a gap between "10" and
        // "12".
        if (m_strVersion == "Bas#") {

            m_objLTPPriceIndicatorHash.put("6", "LinearRegressionIndicator");
            m_objLTPPriceIndicatorHash.put("7", "MovingAverage");
            m_objLTPPriceIndicatorHash.put("8", "PivotPoint");
            m_objLTPPriceIndicatorHash.put("9", "Tema");
            m_objLTPPriceIndicatorHash.put("10", "VerticalLine");

            m_objLTPPriceIndicatorHash.put("12", "PowerTrade");
            m_objLTPPriceIndicatorHash.put("13", "ChandelierExit");
            m_objLTPPriceIndicatorHash.put("14", "DynamicSupportAndResistance");
            m_objLTPPriceIndicatorHash.put("15", "CentralPivotRange");
            // Chart type 10001 adds key "16". Other chart types stop at "15".
            if (m_nChartType == 10001) {
                m_objLTPPriceIndicatorHash.put("16", "DailyPivotPoint");
            }
        } 
        // Fills the advanced set. The Japanese table is filled only inside this branch, so for
        // other versions it stays empty.
        if (m_strVersion == "Adv#" || m_strVersion == "ALRT_DISBLD_Adv#") {
            m_objLTPPriceIndicatorHash.put("6", "IchiMoku");
            m_objLTPPriceIndicatorHash.put("7", "LinearRegressionIndicator");
            m_objLTPPriceIndicatorHash.put("8", "MovingAverage");
            // Key "29" is placed out of numeric order. Hashtable keeps no insertion order, so only
            // the key matters.
            m_objLTPPriceIndicatorHash.put("29", "DynamicSupportAndResistance");
            m_objLTPPriceIndicatorHash.put("9", "ParabolicSAR");
            m_objLTPPriceIndicatorHash.put("10", "PivotPoint");
            m_objLTPPriceIndicatorHash.put("11", "Swing");
            m_objLTPPriceIndicatorHash.put("12", "SuperTrend");
            m_objLTPPriceIndicatorHash.put("13", "Tema");
            m_objLTPPriceIndicatorHash.put("14", "VerticalLine");
            m_objLTPPriceIndicatorHash.put("15", "VolumeonPrice");
            m_objLTPPriceIndicatorHash.put("16", "ZigZag");
            m_objLTPPriceIndicatorHash.put("17", "KeltnerChannel");
            m_objLTPPriceIndicatorHash.put("18", "TimeSeriesForeCast");
            m_objLTPPriceIndicatorHash.put("19", "ATP");

            m_objLTPPriceIndicatorHash.put("20", "Alligator");
            m_objLTPPriceIndicatorHash.put("21", "GapUp");
            m_objLTPPriceIndicatorHash.put("22", "GapDown");
            m_objLTPPriceIndicatorHash.put("23", "DonChian");

            m_objLTPPriceIndicatorHash.put("24", "LinearRegressionForeCast");
            m_objLTPPriceIndicatorHash.put("25", "ChandeVidya");
            m_objLTPPriceIndicatorHash.put("26", "HullMovingAverage");
            m_objLTPPriceIndicatorHash.put("27", "ChandelierExit");
            m_objLTPPriceIndicatorHash.put("28", "WilliamsFractals");
            m_objLTPPriceIndicatorHash.put("30", "IntradayVWAP");

            m_objLTPPriceIndicatorHash.put("31", "CentralPivotRange");
            // Type 10001 gets keys "32" to "36". Type 10003 gets "32" and "33" with different
            // studies. Any other type stops at "31", and key "36" is filled only for 10001.
            if (m_nChartType == 10001) {
                m_objLTPPriceIndicatorHash.put("32", "DailyPivotPoint");
                m_objLTPPriceIndicatorHash.put("36", "VWMA");
            }
            // Same condition as the block above, so for type 10001 both blocks run and together
            // fill "32" to "36".
            if (m_nChartType == 10001) {
                m_objLTPPriceIndicatorHash.put("33", "PowerTrade");
                m_objLTPPriceIndicatorHash.put("34", "ATRTrailingStop");
                m_objLTPPriceIndicatorHash.put("35", "ATPIndicator");
            }
            // Here "32" means "PowerTrade" and "33" means "ATRTrailingStop". For type 10001 the
            // same keys mean "DailyPivotPoint" and "PowerTrade". Callers must read the entry, not
            // assume a fixed study per key.
            if (m_nChartType == 10003) {
                m_objLTPPriceIndicatorHash.put("32", "PowerTrade");
                m_objLTPPriceIndicatorHash.put("33", "ATRTrailingStop");
            }

            //indicators for Japanese

            m_objJapanesePriceIndicatorHash.put("0", "Indicators");
            m_objJapanesePriceIndicatorHash.put("1", "BollingerOnprice");
            m_objJapanesePriceIndicatorHash.put("2", "Dema");
            m_objJapanesePriceIndicatorHash.put("3", "Tema");
            m_objJapanesePriceIndicatorHash.put("4", "DyanamicHorizontalLine");
            m_objJapanesePriceIndicatorHash.put("5", "VerticalLine");
            m_objJapanesePriceIndicatorHash.put("6", "HorizontalLine");
            m_objJapanesePriceIndicatorHash.put("7", "ATP");
            m_objJapanesePriceIndicatorHash.put("8", "Envelope");
            m_objJapanesePriceIndicatorHash.put("9", "KeltnerChannel");
            m_objJapanesePriceIndicatorHash.put("10", "LinearRegressionIndicator");

            m_objJapanesePriceIndicatorHash.put("11", "TimeSeriesForeCast");
            m_objJapanesePriceIndicatorHash.put("12", "MovingAverage");
            m_objJapanesePriceIndicatorHash.put("13", "ParabolicSAR");
            m_objJapanesePriceIndicatorHash.put("14", "SuperTrend");

            m_objJapanesePriceIndicatorHash.put("15", "Alligator");
            m_objJapanesePriceIndicatorHash.put("16", "GapUp");
            m_objJapanesePriceIndicatorHash.put("17", "GapDown");
            m_objJapanesePriceIndicatorHash.put("18", "DonChian");
            m_objJapanesePriceIndicatorHash.put("19", "LinearRegressionForeCast");
            m_objJapanesePriceIndicatorHash.put("20", "ChandeVidya");
            m_objJapanesePriceIndicatorHash.put("21", "HullMovingAverage");
            m_objJapanesePriceIndicatorHash.put("22", "ChandelierExit");

            m_objJapanesePriceIndicatorHash.put("23", "PowerTrade");
        }
// Filled for every version, outside the version checks. Each pattern has a general entry plus
// bearish and bullish entries.
m_objHarmonicsScannerHash.put("BatsPattern", "BatsPattern"); 
m_objHarmonicsScannerHash.put("BatsBearish", "BatsBearish"); 
m_objHarmonicsScannerHash.put("BatsBullish", "BatsBullish");                                    

m_objHarmonicsScannerHash.put("GartleyPattern", "GartleyPattern"); 
m_objHarmonicsScannerHash.put("GartleyBearish", "GartleyBearish"); 
m_objHarmonicsScannerHash.put("GartleyBullish", "GartleyBullish");                                    

m_objHarmonicsScannerHash.put("ButterflyPattern", "ButterflyPattern"); 
m_objHarmonicsScannerHash.put("ButterflyBearish", "ButterflyBearish"); 
m_objHarmonicsScannerHash.put("ButterflyBullish", "ButterflyBullish");                 

    }

}
