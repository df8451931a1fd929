/*
 * Declares the layer that charts get their series from. addInstrument registers an instrument
 * configuration together with the DataFetcher that supplies it, and update takes a configuration,
 * a quote and an expiry indicator and returns a Vector of Tick. getData and the get...Data methods
 * return series for a chart type, instrument and snap setting. It also gives the last tick value,
 * a sorted map for a performance chart, intraday separation lines and RBS data, and removes a
 * compared security.
 */
package Chart;

import java.util.Hashtable;
import java.util.SortedMap;
import java.util.Vector;

interface DataHandler {

    public Vector getData(ChartTypes chartType,String instrument, boolean snapBackIndicator, int snap, short bar, long interval, boolean next);

    public int addInstrument(InstrumentConfiguration cc, DataFetcher fetcher);
    
    public Vector<Tick> update(InstrumentConfiguration cc, Tick quote, short expiryIndicator);
    
    /**
     * The map is sorted by its Long key, and each value maps a String to a Tick.
     */
    public SortedMap<Long, Hashtable<String, Tick>> getPerfChartSortedmap(String instrumentAlias);

    public float getLastTick(String instrument);

    public void deleteCompareSecurity(String instrument);
    
    public Vector getIntradaySeparationLinesVector();

    /**
     * Unlike the other getters, RBS data comes back as a vector of vectors of RBSInfo rather than
     * as one flat series.
     */
    public  Vector<Vector<RBSInfo>> getRBSData(ChartTypes chartType,String instrument, boolean snapBackIndicator, int snap);
    
    
    public Vector getTickerIntelligenceData(ChartTypes chartType,String instrument, boolean snapBackIndicator, int snap, int screenWidth);
    
    public Vector getTickerDailyPivotPointData(ChartTypes chartType,String instrument, boolean snapBackIndicator, int snap);
    
    public Vector getTickerWeeklyPivotPointData(ChartTypes chartType,String instrument, boolean snapBackIndicator, int snap);
    
    public Vector getTickerMonthlyPivotPointData(ChartTypes chartType,String instrument, boolean snapBackIndicator, int snap);
    
    public Vector getTickerYearlyPivotPointData(ChartTypes chartType,String instrument, boolean snapBackIndicator, int snap);
    
    public Vector getVWAPData(ChartTypes chartType,String instrument, boolean snapBackIndicator, int snap);
    
    public Vector FiftyWeekHighLowData(ChartTypes chartType,String instrument, boolean snapBackIndicator, int snap);
    
}
