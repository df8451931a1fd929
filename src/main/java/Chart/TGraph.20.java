package Chart;

import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.SortedMap;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.swing.JPanel;

/**
 * Chart panel that lays out date labels, extends the date axis into the future and feeds live
 * ticks to the data handler, indicators and back-test plotters.
 */
public final class TGraph extends JPanel implements ActionListener, AdjustmentListener
{
    protected int m_nEndIndex = 0;

    protected boolean m_bPXChangedAfterDragOnXAxis = true;
    protected int m_nWidthOfChartPlotAreaAfterXAxisDrag = 0;

    protected Plotter m_objEquityCurvePlotter = null;
    protected Plotter m_objBackTestPositionsPlotter = null;

    /**
     * Returns only the generated future ticks, never the input ticks; returns an empty vector for
     * empty input or while the view does not reach the last bar.
     */
    public Vector getFutureOffsetDatesForTools(Vector<Tick> p_objInputVector)
    {
        if ( p_objInputVector.size() > 0 )
        {
            // Number of extra future units to add to the chart.
            int l_nExtraUnits = (int)Math.floor(p_objInputVector.size()/15 * 100);
            // Vector to store back the future dates in future
            Vector<Tick> p_objOutputVector = new Vector<Tick>(0);

            // Future dates are only produced when the visible end index is at or past the last
            // real bar.
            if ( l_nExtraUnits > 0 && m_nEndIndex >= p_objInputVector.size() )
            {
                // clone the tick data vector so that we can add future dates to this vector
                Vector<Tick> l_objFutureVector = (Vector)p_objInputVector.clone();

                // Create dates according to the chart period.
                    Calendar l_objCalendar = GeneralMethods.createCalendarFromDate(p_objInputVector.get(p_objInputVector.size()-1).m_nDateTime);

                   // The step size depends on the chart type: period-sized seconds, days or
                   // minutes, or a fixed week, month, quarter, half year or year.
                   for( int l_nIter = 0 ; l_nIter < l_nExtraUnits ; l_nIter ++  )
                    {
                        switch (m_objChartTypes.m_nChartType)
                        {
                            case 0 : l_objCalendar.add(Calendar.SECOND , m_objChartTypes.m_nChartPeriod ) ;break;
                            case 1 : l_objCalendar.add(Calendar.DAY_OF_MONTH , m_objChartTypes.m_nChartPeriod ) ;break;
                            case 2 : l_objCalendar.add(Calendar.MINUTE , m_objChartTypes.m_nChartPeriod ) ;break;
                            case 3 : l_objCalendar.add(Calendar.DAY_OF_MONTH , 7 ) ; break;
                            case 4 : l_objCalendar.add(Calendar.MONTH , 1 ) ; break;
                            case 5 : l_objCalendar.add(Calendar.YEAR , 1) ;break ;
                            case 6 : l_objCalendar.add(Calendar.MONTH , 3) ;break ;
                            case 7 : l_objCalendar.add(Calendar.MONTH , 6) ;break ;
                        }
                        // For every type except weekly, a step that lands on a Sunday is not kept.
                        // The counter is stepped back, so exactly l_nExtraUnits dates are still
                        // produced.
                        if( m_objChartTypes.m_nChartType != 3 && l_objCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
                            --l_nIter ;
                        else
                        {
                            long l_lDate = GeneralMethods.createDateFromCalendar(l_objCalendar);

                            p_objOutputVector.add(new Tick(l_lDate));
                            l_objFutureVector.add(new Tick(l_lDate));
                        }
                     }
                }

            return p_objOutputVector;
        }
        else
            return new Vector(0);
    }

    protected CXAxis m_objCXAxis;

    protected Vector<Tick> m_objData;

    public DataHandler m_objHandler = null;

    String m_strInstrumentID = "";

    protected JPanel m_objCenterPanel;

    protected String[] m_nDrawGridVertical = new String[6];

    public ChartSetting m_objChartSetting;

    private int m_nGetDataStatus = -1;
    // Signal Store
    protected Vector<CSignalStoreClass> m_objSiganlStoreList ;


    /**
     * Builds the axis label string as repeated "label|x~" entries. It also rebuilds
     * m_nDrawGridVertical with one "x&X" entry per label.
     */
    private String getHistoryDates1(int p_nStartIndex, int p_nEndIndex, Vector p_objTempData, float p_nIndexUnit)
    {
        // With no data there is nothing to label.
        if( p_objTempData.size() <= 0 ) return "";

        String l_objHistoryDate = "";
        float l_nLastIndexPosition = 0;

        int l_nDateCount = 0, l_nWidthForDate = 0;

        l_nDateCount = (int)(m_objCenterPanel.getWidth()*10/100);
        if ( l_nDateCount > 60)
            l_nWidthForDate = 60;
        else if ( l_nDateCount < 50 )
            l_nWidthForDate = 50;

        float l_nIndexUnit = p_nIndexUnit;
        int l_nMaxWidth = m_objCXAxis.getWidth();
        int l_nSize = m_objData.size(), l_nStartIndex = p_nStartIndex,  l_nEndIndex = p_nEndIndex;

        // In case of Asian Chart take asian vector
        if(m_bAsianChartFlag) l_nSize = m_objAsianChartDateVector.size() ;

        // After a drag on the X axis, when the view ends at the last bar, the width saved at drag
        // time is used instead of the live axis width.
        if(m_bPXChangedAfterDragOnXAxis && l_nEndIndex == l_nSize)
            l_nMaxWidth = m_nWidthOfChartPlotAreaAfterXAxisDrag;


        long l_nTimeCount = 0;
        String l_objTempVertical = "";
        // The label spacings below are fractions of the visible bar count, rounded to whole bars.
        float l_nRequiredDates = p_nEndIndex - p_nStartIndex;
        int l_nQtrInterval = Math.round(l_nRequiredDates/6f);
        int l_nHalfIntrval = Math.round(l_nRequiredDates/8f);

        // with fewer than 10 dates the labels start at the first index
        if( l_nRequiredDates < 10)
            l_nHalfIntrval = 0;

        int l_nOneThirdIntrval = Math.round(l_nRequiredDates/3f);

        // Each x position is the centre of a bar slot, unit*index + unit/2. For example, a unit of
        // 8 at index 5 gives 44.
        float l_nXPosition = 0;
        // Narrow axis: a single label in the middle

        if( l_nMaxWidth < 200 )
        {
            // Under 200 pixels there is room for one label only. It is placed at the middle
            // visible bar, offset from p_nStartIndex.
            m_nDrawGridVertical = new String[1];
            l_nHalfIntrval = Math.round(l_nRequiredDates/3f);
            l_nStartIndex = (p_nEndIndex - p_nStartIndex)/2 ;
            if ( !m_bAsianChartFlag )
                l_nTimeCount = ((Tick)p_objTempData.elementAt(l_nStartIndex+p_nStartIndex)).m_nDateTime;
            else
                l_nTimeCount = ((Tick)p_objTempData.elementAt(l_nStartIndex+p_nStartIndex)).m_nDateTime;

            l_nTimeCount = getTimeModifiedWithOffset(l_nTimeCount);

            l_objTempVertical = timeInMills(l_nTimeCount,true,(short)0,0,(short)0);

            l_nXPosition = l_nIndexUnit*l_nStartIndex + l_nIndexUnit/2;
            m_nDrawGridVertical[0] = l_nXPosition+ "&" +"X";
            l_objHistoryDate = l_objHistoryDate + l_objTempVertical + "|" + String.valueOf(l_nXPosition)+"~";

            return l_objHistoryDate;
        }
        // Axes at least 488 pixels wide with more than 3 bars get 5 or 6 labels. Narrower axes,
        // and axes with 3 or fewer bars, get 3 labels.
        if ( l_nMaxWidth >= 488 && (l_nRequiredDates > 3))
        {
            // Five labels are used for 8 to 15 bars, or when the axis is narrower than 600 pixels.
            if (((l_nRequiredDates <= 15) && (l_nRequiredDates > 7)) || (l_nMaxWidth<600))
            {
                try
                {
                    m_nDrawGridVertical = new String[5];

                    // Five labels are spread over fifths of the range, starting one eighth in.
                    l_nQtrInterval = Math.round(l_nRequiredDates/5f);

                    for (int i=0; i<5; i++)
                    {
                        if (i < 5)
                        {
                            // If the index runs past the data, the previous label time is reused.
                            if ( l_nStartIndex+l_nHalfIntrval < p_objTempData.size() )
                            l_nTimeCount = ((Tick)p_objTempData.elementAt(l_nStartIndex+l_nHalfIntrval)).m_nDateTime;

                            l_objTempVertical = timeInMills(getTimeModifiedWithOffset(l_nTimeCount),true,(short)0,0,(short)0);

                            l_nXPosition = l_nIndexUnit*l_nHalfIntrval + l_nIndexUnit/2;

                            l_nHalfIntrval += l_nQtrInterval;
                            m_nDrawGridVertical[i] = l_nXPosition+ "&" +"X";
                            l_objHistoryDate = l_objHistoryDate + l_objTempVertical + "|" + String.valueOf(l_nXPosition)+"~";
                        }
                    }

                }
                catch (Exception l_objEx)
                {
                    l_objEx.printStackTrace();
                }
            }
            else
            {
                try
                {
                    m_nDrawGridVertical = new String[6];

                    for ( int l_nIndex = 0; l_nIndex < 6; l_nIndex++ )
                    {
                        if (l_nIndex < 6)
                        {
                            // In the six-label layout, a slot past the end of the data is left
                            // null in m_nDrawGridVertical and adds no label.
                            if ( l_nStartIndex+l_nHalfIntrval < p_objTempData.size() )
                            {
                                if ( l_nStartIndex+l_nHalfIntrval < p_objTempData.size() )
                                    l_nTimeCount = ((Tick)p_objTempData.elementAt(l_nStartIndex+l_nHalfIntrval)).m_nDateTime;

                                l_objTempVertical = timeInMills(getTimeModifiedWithOffset(l_nTimeCount),true,(short)0,0,(short)0);

                                l_nXPosition = l_nIndexUnit*l_nHalfIntrval + l_nIndexUnit/2;

                                l_nHalfIntrval +=  l_nQtrInterval;
                                m_nDrawGridVertical[l_nIndex] = l_nXPosition+ "&" +"X";
                                l_objHistoryDate = l_objHistoryDate + l_objTempVertical + "|" + String.valueOf(l_nXPosition)+"~";
                            }
                        }
                    }
                }
                catch (Exception l_objEx)
                {
                    l_objEx.printStackTrace();
                }
            }
        }
        else
        {
            m_nDrawGridVertical = new String[3];

            for (int i=0; i < 3; i++)
            {
                if (i < 3)
                {
                    if ( l_nStartIndex+l_nHalfIntrval < p_objTempData.size() )
                        l_nTimeCount = ((Tick)p_objTempData.elementAt(l_nStartIndex+l_nHalfIntrval)).m_nDateTime;

                    l_objTempVertical = timeInMills(getTimeModifiedWithOffset(l_nTimeCount),true,(short)0,0,(short)0);

                    l_nXPosition = l_nIndexUnit*l_nHalfIntrval + l_nIndexUnit/2;
                    // Three labels are spaced a third of the range apart.
                    l_nHalfIntrval += l_nOneThirdIntrval;
                    m_nDrawGridVertical[i] = l_nXPosition+"&"+"X";
                    l_objHistoryDate = l_objHistoryDate + l_objTempVertical + "|" + String.valueOf(l_nXPosition)+"~";
                }
            }
        }

        return l_objHistoryDate;

    }

    /**
     * Ticks that arrive before data has been loaded (status -1) are dropped. Processing goes to a
     * single-thread executor, so ticks are applied one at a time in arrival order, off the
     * caller's thread.
     */
    public void update(final InstrumentConfiguration f_objInstrumentConfiguration, final Tick f_objTick)
    {
        try
        {
            if (m_nGetDataStatus == -1) return;

            m_objExecutors.submit( new Runnable(){public void run(){update1(f_objInstrumentConfiguration,f_objTick); }} );

            // If the chart is protected, check whether the template has expired.
            if (m_objChartSetting.getProtection() && m_nChartType == 10001 && m_objChartSetting.getExpiryRequred())
            {
                // The tick time packs digits as YYYYMMDDhhmmss. Division by powers of 100 pulls
                // out each field.
                long l_nDate = f_objTick.m_nDateTime;
                int l_nSeconds = (int)(l_nDate % 100);
                int l_nMinutes = (int)((l_nDate / 100) % 100);
                int l_nHours = (int)((l_nDate / 10000) % 100);
                int l_nDays = (int)((l_nDate / 1000000L) % 100);
                int l_nMonths = (int)((l_nDate / 100000000L) % 100);
                int l_nYears = (int)(l_nDate / 10000000000L);
                Calendar l_objCurrentCal = Calendar.getInstance();
                // Calendar months are zero-based, hence the -1. The time of day keeps the current
                // clock's value.
                l_objCurrentCal.set(l_nYears, l_nMonths-1, l_nDays);
                // The expiry setting packs digits as DDMMYYYY: the last four digits are the year,
                // then two for the month, and the rest is the day.
                int l_nExpiryCandleNo = (int) Integer.valueOf(m_objChartSetting.getExpiry());
                int l_nExpYears = l_nExpiryCandleNo % 10000;
                l_nExpiryCandleNo = l_nExpiryCandleNo / 10000;
                int l_nExpMonths = l_nExpiryCandleNo % 100;
                l_nExpiryCandleNo = l_nExpiryCandleNo / 100;
                int l_nExpDays = l_nExpiryCandleNo;
                Calendar l_objExpCal = Calendar.getInstance();
                l_objExpCal.set(l_nExpYears, l_nExpMonths-1, l_nExpDays);
                // An expiry earlier than the tick's date reloads the default chart.
                if (l_objExpCal.compareTo(l_objCurrentCal) == -1)
                {
                    Object[] options = { getStringToCorrespondingKey( "Ok") };
                    System.out.println("Currently running template is expired");
                    commonLoadMethod(m_strDefaultTickerPlantChart);
                }
            }
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

    private void update1(InstrumentConfiguration f_objInstrumentConfiguration, Tick f_objTick)
    {
        // Sizes are taken before the handler update, so a larger size afterwards means this tick
        // opened a new bar.
        m_nATPLastTickValue = f_objTick.m_nATPValue;
        int l_nOldSize = 0;
        int l_nOldAsianSize = 0;
        try
        {
            l_nOldSize = m_objData.size();
            l_nOldAsianSize = m_objAsianChartDateVector.size();
            // 10001 and 10003 take the handler's returned vector. 10002 rebuilds the data from the
            // handler's per-instrument sorted map.
            if ( m_nChartType == 10001 )
                m_objData     = m_objHandler.update(f_objInstrumentConfiguration, f_objTick, m_nChartType);
            else if ( m_nChartType == 10003 )
            {
                m_objData     = m_objHandler.update(f_objInstrumentConfiguration, f_objTick, m_nChartType);
                for (int l_nIndex = 0; l_nIndex < m_objData.size(); l_nIndex++)
                {
                    Tick l_objTick = (Tick)m_objData.get(l_nIndex);
                    m_objData.setElementAt(l_objTick, l_nIndex);
                }
            }
            else if (m_nChartType == 10002)
            {
                m_objHandler.update(f_objInstrumentConfiguration, f_objTick, m_nChartType);
                m_objPerfSortedMap	= m_objHandler.getPerfChartSortedmap(m_strInstrumentID);
                m_objData = GeneralMethods.getTickDataVector(m_strInstrumentID, m_objPerfSortedMap);
            }

            if ( m_bAsianChartFlag )
                updateIndicatorTickByTick(true);
            else
                updateIndicatorTickByTick();

            updateCurrentProbackTest(m_objData.size() > l_nOldSize);
            updateCapitalManagement(m_objData.size() > l_nOldSize);
            // In Asian mode, growth is judged on the Asian date vector rather than the tick data.
            if ( m_bAsianChartFlag )
                update(m_objAsianChartDateVector.size() > l_nOldAsianSize);
            else
                update(m_objData.size() > l_nOldSize);
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

    public boolean m_bAsianChartFlag = false;

    protected ChartTypes m_objChartTypes;

    public short m_nChartType;

    protected SortedMap<Long, Hashtable<String, Tick>> m_objPerfSortedMap;

    private ExecutorService m_objExecutors = Executors.newSingleThreadExecutor();

    protected Vector<Tick> m_objAsianChartDateVector = new Vector<Tick>(0);

    public float m_nATPLastTickValue = 0;



    /**
     * With both back-test plotters present, both recompute on the latest data. Otherwise, on a new
     * bar, the previous completed bar's stored signal is checked.
     */
    private void updateCapitalManagement(boolean p_bAddNewSlot)
    {
        if ( m_objEquityCurvePlotter != null && m_objBackTestPositionsPlotter != null )
        {
            ((GeneralConfigFrameInterface)m_objEquityCurvePlotter.m_objIndicatorObject).computeLastTick(m_objData);
            ((GeneralConfigFrameInterface)m_objBackTestPositionsPlotter.m_objIndicatorObject).computeLastTick(m_objData);
        }
        else
        {
            if (p_bAddNewSlot)
            {
                // size-2 is the bar before the one just opened. Indexes outside the signal list,
                // including a negative one when there is a single bar, are ignored.
                int l_nRemainingIndex = m_objData.size() - 2;
                if ( l_nRemainingIndex >= m_objSiganlStoreList.size() || l_nRemainingIndex < 0 ) return;

                CSignalStoreClass l_objTemp = m_objSiganlStoreList.elementAt(l_nRemainingIndex);

                if( l_objTemp.isSellSignal() || l_objTemp.isBuySiganl() || l_objTemp.isSellShortSignal() || l_objTemp.isExitShortSignal()||
                    l_objTemp.isProfitStopSiganlForLongTrend()||
                    l_objTemp.isStopLossSiganlForLongTrend()||
                    l_objTemp.isTrailingStopSignalForLongTrend()||
                    l_objTemp.isInActivityStopSignalForLongTrend()||
                    l_objTemp.isProfitStopSiganlForShortTrend()||
                    l_objTemp.isStopLossSiganlForShortTrend()||
                    l_objTemp.isTrailingStopSignalForShortTrend()||
                    l_objTemp.isInActivityStopSignalForShortTrend())
                {
                    // Any entry, exit or stop signal on that completed bar triggers the trade
                    // vector update.
                    generateTradeVector(l_nRemainingIndex, null, true);
                }
            }
        }
    }
}
