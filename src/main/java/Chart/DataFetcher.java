/*
 * Declares the source that chart data is pulled from: quotes for an instrument by time range or
 * snapshot, ticks at a given time, and the ticker-intelligence, daily pivot point, VWAP and
 * 52-week high/low series. Because it extends CorporateEvent, implementers must also supply that
 * interface's members.
 */
package Chart;

import java.util.Vector;

public interface DataFetcher extends CorporateEvent{
    
    public Vector<Tick> getQuotes(String instrument, boolean addPrevious, int snapIndicator, long startTime, long endTime, boolean searchByTime);
    
    public Vector<Tick> getTicks(String instrument, long time);
    
    public Vector getTickerIntelligenceQuotes(String instrument,long startTime,boolean searchByTime,int date);    
    
    public Vector getTickerDailyPovotPointQuotes(String instrument,boolean addprevious,int queryType,long date);
    
    public Vector getVWAPQuotes(String instrument, long date, boolean VWAPDataFetch);
    
    public Vector get52WeekHighLowQuotes(String instrument, long date, boolean week52HighLowFetch);
    
}
