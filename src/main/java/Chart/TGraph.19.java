package Chart;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JPanel;

// This file shows one part of the TGraph class, which is split across several files.
// This part builds and stores the x-axis date labels and their positions, and fetches
// the x-axis data for plotting. The members below are declared in other parts and are used here:
//   protected long getTimeModifiedWithOffsetForXAxis(long dateTime, GregorianCalendar calendar)
//   protected String timeInMills(long dateTime, boolean z, short format, int firstLabel, short s1)
//   private void setChartWidth(int m_nChartWidth)
//   private String getFirstDateForXAxis(int startIndex, int endIndex, Vector dates, int spacing, float xStep, short intradayFormat)
//   private short getXAxisFormat(int startIndex, int endIndex, Vector dates, int spacing, float xStep)
//   private short getXAxisFormatIntraday(int startIndex, int endIndex, Vector dates, int spacing, float xStep)
//   private String getXAxisUpperDataAndPosition(int startIndex, int endIndex, Vector dates, float xStep, short format, int upperPosition, int upperOffset, short intradayFormat)
//   private String getHistoryDates1(int startIndex, int endIndex, Vector dates, float xStep)
//   private String[] getXString(String text)
public final class TGraph extends JPanel implements ActionListener, AdjustmentListener
{
    private boolean m_bRealTime = false;
    protected CXAxis m_objCXAxis;
    protected Vector<Tick> m_objData;
    protected String m_nDrawGridVertical[]=new String[6];
    public Vector<Plotter> m_objNewPlotterVector = new Vector<Plotter>();
    protected int m_nEndIndex=0;
    protected boolean m_bPXChangedAfterDragOnXAxis = true;
    protected int m_nWidthOfChartPlotAreaAfterXAxisDrag = 0;
    protected ChartTypes m_objChartTypes;
    //Flag to check wether it is Asian Chart or not
    public boolean m_bAsianChartFlag = false;
    //Asian Date Vector which stores the Date to Plot in Asian Charts
    protected Vector<Tick> m_objAsianChartDateVector = new Vector<Tick>(0);
    protected StringBuilder m_strXAxisLowerData = new StringBuilder("");
    DateTime m_objDateTime = new DateTime();

    // Check point for not repeating the previous values of x-axis when the range has not changed
    int m_nStartIndexForXAxis = 0;
    int m_nEndIndexForXAxis = 0;
    String m_strPreviousXAxis = "";
    // Dates added for the future offset
    public Vector<Tick> m_objOfffsetDateVetcor;

    /**
     * Builds "label|position~..." entries for the upper axis row and, after '#', the
     * "position&kind%" grid entries. It also refills m_strXAxisLowerData with "text|position~"
     * month or day markers. Positions are a*(index offset), and labels are centred a/2 further
     * along.
     */
    private String getXAxisUpperDataAndPositionIntraDay(int nStartIndex,int nEndIndex, Vector objDate, float a, short nType,int nStep,int nFirstPositionInGraph) 
    {
        long objDateTime;
        int nPosToStart = 0;
        m_strXAxisLowerData = new StringBuilder("");

        GregorianCalendar gregorianCalendar = new GregorianCalendar();

        StringBuilder strDate = new StringBuilder("");
        // Set Start Time
        objDateTime = ((Tick) objDate.elementAt(nStartIndex)).m_nDateTime ;
        DateTime objDateTimeStart = new DateTime();
        objDateTimeStart.setDateTime(getTimeModifiedWithOffsetForXAxis(objDateTime, gregorianCalendar));
        DateTime objDateTimePrev = new DateTime();
        objDateTimePrev.setDateTime(getTimeModifiedWithOffsetForXAxis(objDateTime, gregorianCalendar));
        float fOldPosition = 0;

        float fNewPosition = 0;
        int nNextColumn = 0;
        String strDateTime = "";

        // For drawing vertical grid lines
        int nGapCount = 0;
        int nGap = 0;
        int nMinGap = 0;
        String [] strMonth = new String[]{"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"}; //Non -Locale
        // 1 until the first label has been written
        int nFirstLabel = 1;
        StringBuilder strVGridLine = new StringBuilder("");
        int nMaxVGap = 0;
        int nMinVGridCount = 0;
        // Index into the month gaps, used on each month change
        int nGapIndex = 1;
        int nVGridCount = 0;
        int nVTempCount = nStep;
        int nVCount = nFirstPositionInGraph;
        int nVRemain = 0;
        Vector objCalculatedGap = new Vector();
        if(nStartIndex < nEndIndex) {
            DateTime objDateTimePrevious = new DateTime();
            // Type 4 first measures how many ticks each month spans, so that labels can be spread
            // evenly inside each month.
            if(nType == 4){
                int nIndex = nStartIndex;
                for(int k = nStartIndex; k < nEndIndex; k++) {
                    objDateTime = ((Tick) objDate.elementAt(k)).m_nDateTime;
                    objDateTimePrevious.setDateTime(getTimeModifiedWithOffsetForXAxis(objDateTime, gregorianCalendar));
                    // A new gap is recorded on every month change and once at the last index.
                    // Element 0 is the partial run before the first month change.
                    if((objDateTimePrevious.getMonth() != (objDateTimePrev.getMonth())) || (k == nEndIndex-1)) {
                        objDateTimePrev.setDateTime(objDateTime);
                        objCalculatedGap.add(k - nIndex);
                        nIndex = k;
                    }

                }
                
                // The first, partial month (element 0) is left out of the min and max, so only
                // whole-month spans decide the grid count.
                if(objCalculatedGap.size()>1){
                    nMaxVGap = (Integer)objCalculatedGap.elementAt(1);
                    nMinVGridCount = (Integer)objCalculatedGap.elementAt(1);
                    
                }
                for(int h=2;h < objCalculatedGap.size();h++){

                    if((Integer)objCalculatedGap.elementAt(h) < nMinVGridCount) {
                        nMinVGridCount = (Integer)objCalculatedGap.elementAt(h);
                        
                    }
                    
                    if((Integer)objCalculatedGap.elementAt(h) > nMaxVGap) {
                        nMaxVGap = (Integer)objCalculatedGap.elementAt(h);

                    }
                }

                // This gives the number of label slots that the widest month needs: a 22-tick
                // month with a step of 5 needs ceil(22/5) = 4 slots.
                nVGridCount = (int)Math.ceil((float)nMaxVGap/nStep);
                // This resets to the raw start time, while the loop below compares against
                // offset-adjusted times.
                objDateTimePrev.setDateTime(((Tick) objDate.elementAt(nStartIndex)).m_nDateTime);
            }
            if(nVGridCount != 0) {
                // This is the tick spacing per label, averaged over months and slots. An empty gap
                // list never reaches this point, because nVGridCount is then 0.
                nVTempCount = ((nEndIndex-nStartIndex)/objCalculatedGap.size())/nVGridCount;
                
                // If the partial first month is longer than one spacing, the first label starts at
                // its remainder so that later labels line up with month starts. For example, a
                // 12-tick first month with spacing 5 starts at offset 2.
                if((Integer)objCalculatedGap.elementAt(0) > (nVTempCount)){

                    if(nVTempCount != 0){
                        nVRemain = (Integer)objCalculatedGap.elementAt(0) % nVTempCount;
                        
                        if(nVRemain != 0) {
                            nVCount = nVRemain;
                            nVRemain = 0;
                        }
                        
                        if(nVRemain == 0 && ((Integer)objCalculatedGap.elementAt(0)/nVTempCount) > 1) {
                            nVCount = nVTempCount;
                            
                        }
                    }
                }
                else nVCount = nVTempCount;
                
               // This throws if nStartIndex + nVCount reaches the end of the vector.
               objDateTime = ((Tick) objDate.elementAt(nStartIndex+nVCount)).m_nDateTime;
               m_objDateTime.setDateTime(getTimeModifiedWithOffsetForXAxis(objDateTime, gregorianCalendar));
            }

            for(int j = nStartIndex; j < nEndIndex; j++) {
                objDateTime = ((Tick) objDate.elementAt(j)).m_nDateTime;
                objDateTimePrevious.setDateTime(getTimeModifiedWithOffsetForXAxis(objDateTime, gregorianCalendar));
                if(nType == 3){
                    
                    if((objDateTimePrevious.getMonth() != objDateTimePrev.getMonth())){
                        m_strXAxisLowerData.append(strMonth[objDateTimeStart.getMonth()]+" "+objDateTimeStart.getYear()); //Literal is used as gregorian [Each month changes]
                        m_strXAxisLowerData.append("|"+(a*(j-nStartIndex))+"~");
                    }
                   
                    if(j == nEndIndex -1){
                        m_strXAxisLowerData.append(strMonth[objDateTimePrevious.getMonth()]+" "+objDateTimePrevious.getYear()); //Literal is used as gregorian [Each month changes]
                        m_strXAxisLowerData.append("|"+(a*(nEndIndex-nStartIndex))+"~");
                    }
                    if(objDateTimePrevious.getDate() != objDateTimePrev.getDate())
                    {
                        objDateTimePrev.setDateTime(getTimeModifiedWithOffsetForXAxis(objDateTime, gregorianCalendar));
                        fNewPosition = (float)(a*(j-nStartIndex)) + (a / 2);
                        // Labels closer than the last written position are written as a blank " "
                        // but keep their slot and grid line, so the entry count stays one per day.
                        if(nPosToStart + fOldPosition <= fNewPosition){

                            strDateTime=timeInMills(getTimeModifiedWithOffsetForXAxis(objDateTime,gregorianCalendar),false,nType, nFirstLabel,(short)0);
                            fOldPosition=fNewPosition;
                        }
                        else strDateTime=" ";

                        strDate.append(strDateTime+"|"+String.valueOf(fNewPosition)+"~");
                        strVGridLine.append(fNewPosition +"&"+"D"+"%");
                        nFirstLabel = 0;
                    }
                }
                else if(nType == 5){

                    if((objDateTimePrevious.getMonth() != objDateTimePrev.getMonth())){
                        m_strXAxisLowerData.append(strMonth[objDateTimeStart.getMonth()]+" "+objDateTimeStart.getYear()); //Literal is used as gregorian [Each month changes]
                        m_strXAxisLowerData.append("|"+(a*(j-nStartIndex))+"~");
                    }
                   
                    if(j == nEndIndex -1){
                        m_strXAxisLowerData.append(strMonth[objDateTimePrevious.getMonth()]+" "+objDateTimePrevious.getYear()); //Literal is used as gregorian [Each month changes]
                        m_strXAxisLowerData.append("|"+(a*(nEndIndex-nStartIndex))+"~");
                    }
                    // In type 5, a day that goes back within a new month still counts because of
                    // the month test.
                    if(objDateTimePrevious.getDate() >= objDateTimePrev.getDate()+1 || objDateTimePrevious.getMonth() != objDateTimePrev.getMonth())
                    {

                        fNewPosition = (float)(a*(j-nStartIndex)) + (a / 2);
                        if(nPosToStart + fOldPosition <= fNewPosition){

                            strDateTime=timeInMills(getTimeModifiedWithOffsetForXAxis(objDateTime,gregorianCalendar),false,nType, nFirstLabel,(short)0);
                            fOldPosition=fNewPosition;
                        }
                        else strDateTime=" ";
                        strDate.append(strDateTime+"|"+String.valueOf(fNewPosition)+"~");
                        if(objDateTimePrevious.getMonth() != objDateTimePrev.getMonth())
                            strVGridLine.append(fNewPosition +"&"+"M"+"%");
                        else strVGridLine.append(fNewPosition +"&"+"D"+"%");
                        nFirstLabel = 0;
                        objDateTimePrev.setDateTime(getTimeModifiedWithOffsetForXAxis(objDateTime, gregorianCalendar));
                    }


                }
                else if(nType == 2){

                    // The j <= nEndIndex-1 test is always true inside this loop. It only keeps the
                    // lower-row date text paired with the start date of the previous tick.
                    if((objDateTimeStart.getDate() != objDateTimePrevious.getDate()) && (j <= nEndIndex-1)){
                        m_strXAxisLowerData.append(objDateTimeStart.getDate()+" "+strMonth[objDateTimeStart.getMonth()]); //Literal is used as gregorian [Each month changes]
                        m_strXAxisLowerData.append("|"+(a*(j-nStartIndex))+"~");

                    }
                    if(j == nEndIndex -1){
                        m_strXAxisLowerData.append(objDateTimePrevious.getDate()+" "+strMonth[objDateTimePrevious.getMonth()]); //Literal is used as gregorian [Each month changes]
                        m_strXAxisLowerData.append("|"+(a*(nEndIndex-nStartIndex))+"~");
                    }

                    // The first label sits at the computed first position, and later labels follow
                    // every nStep ticks.
                    if(j == nStartIndex+nFirstPositionInGraph || (nNextColumn == j && j > nStartIndex+nFirstPositionInGraph))
                    {
                        objDateTimePrev.setDateTime(getTimeModifiedWithOffsetForXAxis(objDateTime, gregorianCalendar));
                        fNewPosition = (float)(a*(j-nStartIndex)) + (a / 2);
                        // Insert at least one Space
                        if( (nPosToStart + fOldPosition <= fNewPosition) || j == nStartIndex + nFirstPositionInGraph){ // second part of condition for top limit space over ride

                            strDateTime=timeInMills(getTimeModifiedWithOffsetForXAxis(objDateTime,gregorianCalendar),false,nType, nFirstLabel,(short)0);
                            fOldPosition=fNewPosition;
                        }
                        else strDateTime=" ";
                        strDate.append(strDateTime+"|"+String.valueOf(fNewPosition)+"~");
                        nNextColumn = j+nStep;
                        strVGridLine.append(fNewPosition +"&"+"D"+"%");
                        nFirstLabel = 0;
                    }
                }
                else if(m_objChartTypes.m_nChartType != 0 && m_objChartTypes.m_nChartType != 10)
                {
                    if((objDateTimeStart.getMonth() != objDateTimePrevious.getMonth()) && (j <= nEndIndex-1)){
                        m_strXAxisLowerData.append(strMonth[objDateTimeStart.getMonth()]+" "+objDateTimeStart.getYear());
                        m_strXAxisLowerData.append("|"+(a*(j-nStartIndex))+"~");
                    }

                    if(j == nEndIndex -1){
                        m_strXAxisLowerData.append(strMonth[objDateTimePrevious.getMonth()]+" "+objDateTimePrevious.getYear());
                        m_strXAxisLowerData.append("|"+(a*(nEndIndex-nStartIndex))+"~");
                    }
                    // Scheduled labels fire only inside the current month. A month change is
                    // handled by the else branch, which restarts the spacing from the month
                    // boundary.
                    if(((( j == nStartIndex+nVCount ) && (strDate.length() == 0)) ||  (nNextColumn == j ))
                            && objDateTimePrev.getMonth() == objDateTimePrevious.getMonth())
                    {
                      
                        // This looks a third of a spacing ahead. A label is placed only if that
                        // point is still in the same month, which keeps labels away from the next
                        // month-boundary label.
                        int k=j + (nVTempCount/3);

                        // A scheduled tick on the same calendar date as the last label is skipped,
                        // and the schedule moves by one tick.
                        if(objDateTimePrev.getDate() == objDateTimePrevious.getDate()) // to skip duplicate entry of x-axis labels
                        {
                            nNextColumn++;
                            continue;
                        }
                        else // Else Part for Duplicate Skip condition
                        {
                        
                            if(k >= nEndIndex)
                                k = nEndIndex-1;
                           
                            long objNextDateTime = 0L;
                            DateTime objDateTimeNext = null ;
                            if(k < nEndIndex){
                                objNextDateTime = ((Tick) objDate.elementAt(k)).m_nDateTime;

                                objDateTimeNext =  new DateTime();
                                objDateTimeNext.setDateTime(getTimeModifiedWithOffsetForXAxis(objNextDateTime, gregorianCalendar));
                            }
                            if(objDateTimeNext == null || (objDateTimePrevious.getMonth() == objDateTimeNext.getMonth())) {

                                objDateTimePrev.setDateTime(getTimeModifiedWithOffsetForXAxis(objDateTime, gregorianCalendar));
                                fNewPosition = (float)(a*(j-nStartIndex)) + (a / 2);
                                if( (nPosToStart + fOldPosition <= fNewPosition) || j == nStartIndex + nFirstPositionInGraph){ // second part of condition for top limit space over ride

                                    strDateTime=timeInMills(getTimeModifiedWithOffsetForXAxis(objDateTime,gregorianCalendar),false,nType, nFirstLabel,(short)0);
                                    fOldPosition=fNewPosition;
                                }
                                else strDateTime=" ";
                                strDate.append(strDateTime+"|"+String.valueOf(fNewPosition)+"~");
                                // While remainder ticks are left over from a month gap, they are
                                // spread one share at a time onto successive spacings, so the gaps
                                // absorb the remainder instead of leaving a short final slot.
                                if(nVRemain == 0)
                                    nNextColumn = j+nVTempCount;
                                else{

                                    if(nVRemain != 0 && nGapCount != 0)
                                        nNextColumn = j + nGap + (int)Math.ceil((float)nMinGap/nGapCount);

                                    else nNextColumn = j + nGap + 1;
                                    if(nGapCount != 0)
                                        nVRemain = nVRemain-((int)Math.ceil((float)nMinGap/nGapCount));
                                    if(nGapCount == 0 && nVRemain != 0)
                                        nVRemain--;
                                    if(nVRemain <= 0)
                                        nVRemain = 0;
                                }
                                strVGridLine.append(fNewPosition +"&"+"D"+"%");
                                nFirstLabel = 0;
                            }
                        } // Duplicate Skip Condition End
                    }
                    else if(objDateTimePrevious.getMonth() != objDateTimePrev.getMonth()){
                        objDateTimePrev.setDateTime(getTimeModifiedWithOffsetForXAxis(objDateTime, gregorianCalendar));
                        fNewPosition = (float)(a*(j-nStartIndex)) + (a / 2);
                        strDateTime=timeInMills(getTimeModifiedWithOffsetForXAxis(objDateTime,gregorianCalendar),false,nType, nFirstLabel,(short)0);
                        fOldPosition=fNewPosition;
                        strDate.append(strDateTime+"|"+String.valueOf(fNewPosition)+"~");
                        // Month 0 marks a January boundary, so its grid line is drawn as a year
                        // line ("Y") instead of a month line ("M").
                        if(objDateTimePrevious.getMonth() == 0)
                            strVGridLine.append(fNewPosition +"&"+"Y"+"%");
                        else strVGridLine.append(fNewPosition +"&"+"M"+"%");
                        if(nVTempCount != 0 && nGapIndex < objCalculatedGap.size())
                            nVRemain = (Integer)objCalculatedGap.elementAt(nGapIndex) % nVTempCount;

                        int nGapTemp = nVTempCount;
                        nMinGap = nVRemain;
                        if(nVTempCount !=0 && nGapIndex < objCalculatedGap.size())
                            nGapCount = (Integer)objCalculatedGap.elementAt(nGapIndex)/nVTempCount;
                        // If a month would hold a single slot followed by a remainder over half a
                        // spacing, the month is halved instead. For example, a 9-tick month with
                        // spacing 6 gets a gap of 4 with remainder 1.
                        if(nVRemain > nVTempCount/2 && nGapCount == 1){
                            nGap = (Integer)objCalculatedGap.elementAt(nGapIndex)/2;
                            nVRemain = (Integer)objCalculatedGap.elementAt(nGapIndex)%nGap;
                            nGapCount = (Integer)objCalculatedGap.elementAt(nGapIndex)/nGap;
                        }
                        else nGap = nVTempCount;

                        if(nVRemain == 0)
                            nNextColumn = j + nVTempCount;
                        else
                        {

                            if(nGapCount != 0 && nVRemain != 0 )
                                nNextColumn = j + nGap + (int)Math.ceil((float)nMinGap/nGapCount);

                            else nNextColumn = j + nGap + 1;
                            if(nGapCount != 0)
                                nVRemain = nVRemain-((int)Math.ceil((float)nMinGap/nGapCount));
                            if(nGapCount == 0 && nVRemain != 0)
                                nVRemain--;
                            if(nVRemain <= 0)
                                nVRemain = 0;
                        }
                        // The gap list and month changes must stay in step. Once the list is used
                        // up, the previous month's remainder and count are reused.
                        nGapIndex++;

                    }

                }
                else
                {
                    if((objDateTimeStart.getDate() != objDateTimePrevious.getDate()) && (j <= nEndIndex-1)){
                        m_strXAxisLowerData.append(objDateTimeStart.getDate()+" "+strMonth[objDateTimeStart.getMonth()]+" "+objDateTimeStart.getYear()); //Literal is used as gregorian [Each month changes]
                        m_strXAxisLowerData.append("|"+(a*(j-nStartIndex))+"~");
                    }
                    if(j == nEndIndex -1){
                        m_strXAxisLowerData.append(objDateTimePrevious.getDate()+" "+strMonth[objDateTimePrevious.getMonth()]+" "+objDateTimePrevious.getYear()); //Literal is used as gregorian [Each month changes]
                        m_strXAxisLowerData.append("|"+(a*(nEndIndex-nStartIndex))+"~");
                    }
                    // Any month change forces a label in addition to the nStep schedule. Date
                    // changes without a label still get a "D" grid line below.
                    if(j == nStartIndex+nFirstPositionInGraph || (nNextColumn == j && j > nStartIndex+nFirstPositionInGraph)
                            || objDateTimePrev.getMonth() != objDateTimePrevious.getMonth())
                    {
                        objDateTimePrev.setDateTime(getTimeModifiedWithOffsetForXAxis(objDateTime, gregorianCalendar));
                        fNewPosition = (float)(a*(j-nStartIndex)) + (a / 2);
                        // Insert at least one Space
                        if( (nPosToStart + fOldPosition <= fNewPosition) || j == nStartIndex + nFirstPositionInGraph){ // second part of condition for top limit space over ride

                            strDateTime=timeInMills(getTimeModifiedWithOffsetForXAxis(objDateTime,gregorianCalendar),false,nType, nFirstLabel,(short)0);
                            fOldPosition=fNewPosition;
                        }
                        else strDateTime=" ";
                        strDate.append(strDateTime+"|"+String.valueOf(fNewPosition)+"~");
                        nNextColumn = j+nStep;
                        strVGridLine.append(fNewPosition +"&"+"T"+"%");
                        nFirstLabel = 0;
                    } else if(objDateTimePrevious.getDate() != objDateTimePrev.getDate())
                    {
                        fNewPosition = (float)(a*(j-nStartIndex)) + (a / 2);
                        strVGridLine.append(fNewPosition +"&"+"D"+"%");
                        objDateTimePrev.setDateTime(getTimeModifiedWithOffsetForXAxis(objDateTime, gregorianCalendar));
                    }

                }
                // objDateTimeStart trails one tick behind, so the lower-row text names the period
                // that just ended at position j.
                objDateTimeStart.setDateTime(getTimeModifiedWithOffsetForXAxis(objDateTime, gregorianCalendar));

            } 
            // The grid section is appended even when it is empty, so callers always find a '#'.
            strDate.append("#"+strVGridLine.toString());


        }
        
        return strDate.toString();
    }

    // Returns object string of xAxis
    private String getHistoryDates(int nStartIndex, int nEndIndex, final Vector objDate, float a, boolean bChanged)
    {
        if (objDate.size() <= 0)
             return "";
        // Check point for not repeating the previous values of x-axis when the range has not changed
        if(!bChanged)  {
            if(!(m_objChartTypes.m_nChartType == 0 || m_objChartTypes.m_nChartType == 10)) {
                if(m_nStartIndexForXAxis == nStartIndex && m_nEndIndexForXAxis == nEndIndex)
                    return m_strPreviousXAxis;

            } else if(nEndIndex-nStartIndex > 100){

                if( nStartIndex>=m_nStartIndexForXAxis && m_nStartIndexForXAxis+3 >= nStartIndex && nEndIndex>=m_nEndIndexForXAxis && m_nEndIndexForXAxis+3>=nEndIndex)
                    return m_strPreviousXAxis;
            }

        }
        // These are saved before any early failure below, so a later call with the same range
        // could return a stale or empty cache.
        m_nStartIndexForXAxis = nStartIndex;
        m_nEndIndexForXAxis = nEndIndex;
        int nBufferMax;

        int nPlotterOffset = 0;

        String xAxis = "";

        // Asian charts count dates from their own vector and add no plotter offset. Every other
        // chart counts data ticks plus the first plotter's offset.
        int nCountDataVec = m_objData.size();
        if(m_bAsianChartFlag)
        {
            nCountDataVec = m_objAsianChartDateVector.size();
        }
        else
        {
            // This requires at least one plotter; an empty plotter vector throws here.
            nPlotterOffset = m_objNewPlotterVector.get(0).getPlotterOffset();
        }
        int nWidth = m_objCXAxis.getWidth();
        // When the range ends at the last data or offset tick after a drag on the x-axis, the
        // plot-area width recorded by the drag replaces the component width.
        if(m_bPXChangedAfterDragOnXAxis && m_nEndIndexForXAxis == nCountDataVec+nPlotterOffset)
            nWidth = m_nWidthOfChartPlotAreaAfterXAxisDrag;
        setChartWidth(nWidth);
        int nSpace;

            // One label slot per eighth of the visible range, rounded: 100 visible ticks give a
            // spacing of 13 (100/8 = 12.5, rounded up).
            nSpace = Math.round((nEndIndex - nStartIndex)/8.0F);
            int nfirstPositionInGraph = 0;
            int nFirstDateIndex = 0;
            String strNonLocal = "";
            // Intraday format, left at 0 for historical data
            short nIntradayFormat = 0;
            short nXAxisFormat;
            String strUpperData;
            if(!m_bRealTime){
                nXAxisFormat = getXAxisFormat(nStartIndex,nEndIndex, objDate,nSpace, a);
            }
            else{
                nXAxisFormat = getXAxisFormatIntraday(nStartIndex,nEndIndex, objDate,nSpace, a);
                nIntradayFormat = nXAxisFormat;
            }
            strNonLocal =  getFirstDateForXAxis(nStartIndex,nEndIndex, objDate,nSpace, a,nIntradayFormat); // fetches the first point to be shown in x-axis in pixels
            String arr[] = strNonLocal.split("#");
            // getFirstDateForXAxis returns "index#pixels". A result without '#' or with
            // non-numeric parts throws here.
            nFirstDateIndex = Integer.parseInt(arr[0]);
            nfirstPositionInGraph = Integer.parseInt(arr[1]);
            nBufferMax = 10;
          
            // Converts the first-label pixel offset plus a 10-pixel buffer into a tick count.
            // Example: 200 ticks over 800 pixels with an offset of 30 gives ceil(200/800 * 40) =
            // 10 ticks.
            nfirstPositionInGraph =  (int)Math.ceil((float)(nEndIndex - nStartIndex)/nWidth * (nfirstPositionInGraph+ nBufferMax));


            // Historical data and intraday format 1 use the shared upper-data builder. The other
            // intraday formats use the month-gap-aware builder in this part.
            if(!m_bRealTime || nIntradayFormat == 1)
            {
                strUpperData = getXAxisUpperDataAndPosition(
                           nStartIndex,nEndIndex, objDate,a, nXAxisFormat,nfirstPositionInGraph,nFirstDateIndex
                        ,nIntradayFormat);
            }
            else 
                strUpperData = getXAxisUpperDataAndPositionIntraDay(
                           nStartIndex,nEndIndex,objDate,a, nXAxisFormat,nfirstPositionInGraph,nFirstDateIndex
                        );
            
            // The builders return "labels#gridlines". Everything after '#' is a '%'-separated list
            // of "position&kind" grid entries, and what comes before it is the label text.
            String arr1[] = strUpperData.split("#");
            String [] arrTemp =null;
            if(arr1.length >= 2)
                arrTemp = arr1[1].split("%"); 
            // The vertical grid array is replaced only when a '#' section was present, so a result
            // without one keeps the previous grid lines.
            if(arrTemp!=null){
                m_nDrawGridVertical = new String[arrTemp.length];
                for(int i=0;m_nDrawGridVertical.length>i;i++)
                m_nDrawGridVertical[i]=arrTemp[i];
            }

            if(arr1.length >= 1)
                strUpperData = arr1[0];
           
           // With one tick or none there is no span to annotate, so the lower-row text built
           // during this pass is dropped.
           if(nEndIndex - nStartIndex<=1)
                m_strXAxisLowerData = new StringBuilder("");
            
           // Cached together with the indices saved above, so that an unchanged range can return
           // this string without rebuilding it.
           m_strPreviousXAxis = strUpperData;
           return strUpperData;
    }
    // Sets xAxis With Dates
    protected void getXAxisToPlot(int nStartIndex, int nEndIndex, Vector objDate,
                                 int nSpace, float a, boolean bChanged) {
        String xAxis = "";
        // A negative start index is made positive rather than clamped to 0.
        if(nStartIndex < 0)
            nStartIndex *= -1;
        int plotOffset=0;
        if(m_bAsianChartFlag)
        {
            xAxis = getHistoryDates1(nStartIndex, nEndIndex, m_objAsianChartDateVector,  a);
        }
        else
        {
            // This offset is added only when the range reaches the end of the data. Otherwise it
            // is cancelled to 0, because no future dates are shown.
            plotOffset=m_objNewPlotterVector.get(0).getPlotterOffset();
            if(nEndIndex<objDate.size())
                plotOffset=plotOffset-m_objNewPlotterVector.get(0).getPlotterOffset();

            xAxis = getHistoryDates(nStartIndex, nEndIndex+plotOffset,
                                    getFutureOffsetDates(objDate),  a,bChanged);
        }
        // This drops the trailing '~' separator of the last label entry.
        if(xAxis.length() > 0)
            xAxis = xAxis.substring(0, xAxis.length() - 1);
        String[] aString = getXString(xAxis);

        m_objCXAxis.assignValues(aString, "date");

    }
    // Appends the future offset dates after the last date, skipping Sundays except for chart type 3
    private Vector<Tick> getFutureOffsetDates(Vector<Tick> objDate)
    {
        // The shared offset vector is cleared on every call, including the early return, so it
        // only ever holds this call's appended dates.
        m_objOfffsetDateVetcor.clear();
        int nAddInterMedeate=m_objNewPlotterVector.get(0).getPlotterOffset();
        // Without data, without a positive offset, or when the view ends before the last tick, the
        // input is returned as it is with no dates appended.
        if(objDate.size()<=0 || nAddInterMedeate<=0 || m_nEndIndex<objDate.size())return objDate;

        // This is a shallow clone, so the caller's vector stays unchanged while its Tick elements
        // are shared.
        Vector tmpDataVector=(Vector)objDate.clone();
        long lastDate;
        long objInter = objDate.get(objDate.size()-1).m_nDateTime;
        Calendar calendar =GeneralMethods.createCalendarFromDate(objInter);
        
        for(int cnt=0;cnt<nAddInterMedeate;cnt++)
        {
            // Each chart type steps by its own unit. Chart types not listed leave the calendar
            // unchanged, so the same date is repeated.
            switch(m_objChartTypes.m_nChartType){
                case 0 :
                    calendar.add(Calendar.SECOND, m_objChartTypes.m_nChartPeriod);
                    break;
                case 1 :
                    calendar.add(Calendar.DATE, m_objChartTypes.m_nChartPeriod);
                    break;
                case 2 :
                    calendar.add(Calendar.MINUTE, m_objChartTypes.m_nChartPeriod);
                    break;
                case 3 :
                    calendar.add(Calendar.DATE, 7*1);
                    break;
                case 4 :
                    calendar.add(Calendar.MONTH, 1*1);
                    break;
                case 5 :
                    calendar.add(Calendar.YEAR, 1);
                    break;
                case 6 :
                    calendar.add(Calendar.MONTH, 3*1);
                    break;
                case 7 :
                    calendar.add(Calendar.MONTH, 6*1);
                    break;

            }
            int nDayOfWeek = 0;

            // Sundays are skipped by repeating the iteration, so exactly nAddInterMedeate
            // non-Sunday dates are added. Weekly charts (type 3) keep every step, because a fixed
            // 7-day step from a Sunday would otherwise never end.
            if(m_objChartTypes.m_nChartType != 3 ){
                 nDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                if(nDayOfWeek == Calendar.SUNDAY){
                    cnt--;
                    continue;
                }
            }
            lastDate=GeneralMethods.createDateFromCalendar(calendar);
            m_objOfffsetDateVetcor.add(new Tick(lastDate));
            tmpDataVector.add(new Tick(lastDate));

        }

        return tmpDataVector;
    }
}
