package Chart;
import java.awt.Graphics;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

class KSTOscillator implements Indicator , ActionListener , GeneralConfigFrameInterface,StudyOrIndicator
{

    private Vector m_objKSTOscVector = new Vector(0);
    private boolean m_bSaveVector = true;
    protected boolean m_bSetCalcPeriod = true;
    private int m_nPeriodOne;
    private int m_nWeightageOne;
    private int m_nPeriodTwo;
    private int m_nWeightageTwo;
    private int m_nPeriodThree;
    private int m_nWeightageThree;
    private int m_nPeriodFour;
    private int m_nWeightageFour;
    protected int m_nOHLCIndex;

    private int m_nLTPFirstBar1 ;
    private int m_nLTPFirstBar2;
    private int m_nLTPFirstBar3;
    private int m_nLTPFirstBar4 ;
    private float m_nDenometer = 0;
    private float m_nDenometer1 = 0;
    private float m_nDenometer2 = 0;
    private float m_nDenometer3 = 0;
    /**
     * Builds one KST value per bar from four rates of change, each smoothed by a linearly weighted
     * average and then combined with its own weightage. The result holds one float[] per bar, so
     * index i lines up with bar i of the input.
     */
    private Vector computeWeightedMovingAverageCoordinates(Graphics in_objGraphics, Vector<float[]> in_objBarChartVector, int in_nLeft, int in_nRight, int in_nTop, int in_nBottom, int in_nCollapseFactor, float in_nStartStockPrice, float in_nEndStockPrice)
    {
        // A collapse factor at least as large as the bar count leaves nothing to draw. Unlike the
        // later exits, this one returns the field itself rather than a copy.
        if( in_nCollapseFactor >= in_objBarChartVector.size() )
        {
            m_objKSTOscVector.clear();
            return m_objKSTOscVector;
        }
        // The vector is rebuilt whenever saving is enabled or it holds nothing. Capacity is 120%
        // of the bar count and grows by 20%; for 100 bars that is 120, growing by 20.
        if(m_bSaveVector || m_objKSTOscVector.isEmpty() || m_objKSTOscVector == null) {
            m_objKSTOscVector.clear();
            m_objKSTOscVector = null;
            m_objKSTOscVector = new Vector(Math.round(in_objBarChartVector.size() * 1.20F), Math.round(in_objBarChartVector.size() * 0.20F));
        }
        Vector                  objTempVector1 = new Vector();
        Vector                  objTempVector2 = new Vector();
        Vector                  objTempVector3 = new Vector();
        Vector                  objTempVector4 = new Vector();
        objTempVector1.clear();
        Object objVector                 = null;
        Vector   roc1 = new Vector(Math.round(in_objBarChartVector.size() * 1.20F), Math.round(in_objBarChartVector.size() * 0.20F));
        objTempVector2.clear();
        Object objVector1                 = null;
        Vector roc2 = new Vector(Math.round(in_objBarChartVector.size() * 1.20F), Math.round(in_objBarChartVector.size() * 0.20F));
        objTempVector3.clear();
        Object objVector2                 = null;
        Vector roc3 = new Vector(Math.round(in_objBarChartVector.size() * 1.20F), Math.round(in_objBarChartVector.size() * 0.20F));
        objTempVector4.clear();
        Object objVector3                 = null;
        Vector roc4 = new Vector(Math.round(in_objBarChartVector.size() * 1.20F), Math.round(in_objBarChartVector.size() * 0.20F));
        float nROC = 0;
        int maxmaximum =0;
        List<Integer> integers = new ArrayList<Integer>();
        integers.add(m_nPeriodOne);
        integers.add(m_nPeriodTwo);
        integers.add(m_nPeriodThree);
        integers.add(m_nPeriodFour);


        // after sorting, the first entry is the shortest of the four periods
        Collections.sort(integers);
        // maxmaximum holds the shortest period. Output starts step + maxmaximum - 1 bars in, so
        // the shortest period decides how soon values appear.
        maxmaximum = integers.get(0);
        float[] floats = null ;

        int step = 0;

        // first bar that carries real data (empty bars hold 1E-11F)
        for(int u=0; u< in_objBarChartVector.size() ; u++){
            // If no bar has real data, step stays 0 and the scan starts at bar 0.
            floats = (float[]) in_objBarChartVector.elementAt(u);
            if(floats[m_nOHLCIndex]!= 1E-11F) {
                step = u;
                break;
            }
        }

        // Too few bars after the first real one to fill even the shortest period gives an empty
        // copy.
        if(in_objBarChartVector.size() < step+maxmaximum){
            m_objKSTOscVector.clear();
            return (Vector)m_objKSTOscVector.clone();
        }
        // Leading empty bars get the 1E-11F marker in the output and in all four rate lists. This
        // keeps every list index equal to its bar index.
        for(int i=0;i<step;i++){
            m_objKSTOscVector.add(new float[]{1E-11F});
            roc1.add(1E-11F);
            roc2.add(1E-11F);
            roc3.add(1E-11F);
            roc4.add(1E-11F);
        }
        // The marker also fills the warm-up bars before the shortest period is complete. After
        // this, each rate list holds exactly step + maxmaximum - 1 entries, and the next loop adds
        // one per remaining bar, so each ends with the same size as the bar list.
        for(int t=step;t<(step+maxmaximum-1);t++){
            roc1.add(1E-11F);
            roc2.add(1E-11F);
            roc3.add(1E-11F);
            roc4.add(1E-11F);
            m_objKSTOscVector.add(new float[]{1E-11F});
        }

        for(int nCounter=step+maxmaximum -1; nCounter<in_objBarChartVector.size();nCounter++){
            // This rate is only computed once nCounter >= m_nLTPFirstBar1 + step - 1; earlier bars
            // get 0 instead.
            if(nCounter - m_nLTPFirstBar1-(step-1)>=0) {
                float currLastValue = 0, lastAvg = 0, currAvg = 0;
                currLastValue = ((float[]) in_objBarChartVector.elementAt(nCounter))[m_nOHLCIndex];
                // The reference bar is m_nLTPFirstBar1 - 1 bars back. With a value of 10 at bar
                // 50, bar 41 is used.
                lastAvg = ((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar1+1))[m_nOHLCIndex];
                // This is the percentage change. From 100 to 110 it gives 10. Float division by a
                // zero reference value yields infinity or NaN rather than an exception.
                nROC = (currLastValue/lastAvg-1)*100;
                roc1.add(nROC);
            }else{
                roc1.add(0F);
            }
            if(nCounter - m_nLTPFirstBar2-(step-1)>=0) {
                float currLastValue = 0, lastAvg = 0, currAvg = 0;
                currLastValue = ((float[]) in_objBarChartVector.elementAt(nCounter))[m_nOHLCIndex];
                lastAvg = ((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar2+1))[m_nOHLCIndex];
                nROC = (currLastValue/lastAvg-1)*100;
                roc2.add(nROC);
            }else{
                roc2.add(0F);
            }
            if(nCounter - m_nLTPFirstBar3-(step-1)>=0) {
                float currLastValue = 0, lastAvg = 0, currAvg = 0;
                currLastValue = ((float[]) in_objBarChartVector.elementAt(nCounter))[m_nOHLCIndex];
                lastAvg = ((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar3+1))[m_nOHLCIndex];
                nROC = (currLastValue/lastAvg-1)*100;
                roc3.add(nROC);
            }else{
                roc3.add(0F);
            }
            if(nCounter - m_nLTPFirstBar4-(step-1)>=0) {
                float currLastValue = 0, lastAvg = 0, currAvg = 0;
                currLastValue = ((float[]) in_objBarChartVector.elementAt(nCounter))[m_nOHLCIndex];
                lastAvg = ((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar4+1))[m_nOHLCIndex];
                nROC = (currLastValue/lastAvg-1)*100;
                roc4.add(nROC);
            }else{
                roc4.add(0F);
            }


        }
        float nMaxGreater = 0;
        float  nWeightedAveragePeriodOne =0, nWeightedAveragePeriodTwo =0,nWeightedAveragePeriodThree =0,nWeightedAveragePeriodFour =0;

        // These are triangular-number divisors for the weighted averages, n(n+1)/2. A period of 4
        // gives 10, so weights 4+3+2+1 sum to 1.
        m_nDenometer = ((                                      m_nPeriodOne * ( m_nPeriodOne + 1 ))/2F);
        m_nDenometer1 = ((                                      m_nPeriodTwo * ( m_nPeriodTwo + 1 ))/2F);
        m_nDenometer2 = ((                                      m_nPeriodThree * ( m_nPeriodThree + 1 ))/2F);
        m_nDenometer3 = ((                                      m_nPeriodFour * ( m_nPeriodFour + 1 ))/2F);
        for(int nCounter=step+maxmaximum -1; nCounter<in_objBarChartVector.size();nCounter++){
            float nAveragePeriod =0,nAveragePeriod1 =0,nAveragePeriod2 =0,nAveragePeriod3 =0;
            float mysum =0,mysum1 =0,mysum2 =0,mysum3 =0;
            float portion =0, mlt =0;
            // This guard keeps nCounter1 - 1 from going below 0 in the window loop.
            if(nCounter>= m_nPeriodOne){
                int nPeriodOne                   = m_nPeriodOne;
                // The window reads rate entries nCounter-1 down to nCounter-period. The newest
                // entry gets the full period as its weight and the oldest gets 1. For period 4 at
                // bar 20, entries 19, 18, 17 and 16 get weights 4, 3, 2 and 1.
                for(int nCounter1 = nCounter; nCounter1> nCounter - m_nPeriodOne ;nCounter1--){
                    mlt = nPeriodOne * ( (Float)roc1.get(nCounter1-1) ) ;
                    mysum += mlt;
                    nPeriodOne--;
                }

                portion = mysum/ m_nDenometer;
                nWeightedAveragePeriodOne = portion;
            } else {
                nWeightedAveragePeriodOne = 0F;
            }
            if(nCounter>= m_nPeriodTwo){
                int nPeriodOne                   = m_nPeriodTwo;
                for(int nCounter1 = nCounter; nCounter1> nCounter - m_nPeriodTwo ;nCounter1--){
                    mlt = nPeriodOne * ( (Float)roc2.get(nCounter1-1) ) ;
                    mysum1 += mlt;
                    nPeriodOne--;
                    portion = mysum1/ m_nDenometer1;
                    nWeightedAveragePeriodTwo = portion;
                }

            } else {
                nWeightedAveragePeriodTwo = 0F;
            }
            if(nCounter>= m_nPeriodThree){
                int nPeriodOne                   = m_nPeriodThree;
                for(int nCounter1 = nCounter; nCounter1> nCounter - m_nPeriodThree ;nCounter1--){
                    mlt = nPeriodOne * ( (Float)roc3.get(nCounter1-1) ) ;
                    mysum2 += mlt;
                    nPeriodOne--;
                }

                portion = mysum2/ m_nDenometer2;
                nWeightedAveragePeriodThree = portion;
            } else {
                nWeightedAveragePeriodThree = 0F;
            }
            if(nCounter>= m_nPeriodFour){
                int nPeriodOne                   = m_nPeriodFour;
                for(int nCounter1 = nCounter; nCounter1> nCounter - m_nPeriodFour ;nCounter1--){
                    mlt = nPeriodOne * ( (Float)roc4.get(nCounter1-1) ) ;
                    mysum3 += mlt;
                    nPeriodOne--;
                }

                portion = mysum3/ m_nDenometer3;
                nWeightedAveragePeriodFour = portion;
            } else {
                nWeightedAveragePeriodFour = 0F;
            }
            float nKSTOscValue = 0;

            // The four smoothed rates are combined in a weighted sum. Their weightages are applied
            // as they stand, with no division by their total.
            nKSTOscValue = ((nWeightedAveragePeriodOne*m_nWeightageOne + nWeightedAveragePeriodTwo*m_nWeightageTwo + nWeightedAveragePeriodThree*m_nWeightageThree + nWeightedAveragePeriodFour*m_nWeightageFour));

            m_objKSTOscVector.add(new float[] {nKSTOscValue});

        }
        // This records that the calculation periods have now been applied.
        m_bSetCalcPeriod =false;
        // Callers receive a copy, so later rebuilds of the field do not change a vector already
        // handed out.
        return (Vector)m_objKSTOscVector.clone();
    }
    /**
     * This variant follows the same layout and padding rules. Each rate is the mean of three
     * percentage changes, and the smoothing uses plain sums divided by the period instead of
     * weighted averages.
     */
    private Vector computePivotPointMovingAverageCoordinates(Graphics in_objGraphics, Vector<float[]> in_objBarChartVector, int in_nLeft, int in_nRight, int in_nTop, int in_nBottom, int in_nCollapseFactor, float in_nStartStockPrice, float in_nEndStockPrice)
    {
        // A collapse factor at least as large as the bar count returns the field itself, emptied,
        // not a copy.
        if( in_nCollapseFactor >= in_objBarChartVector.size() )
        {
            m_objKSTOscVector.clear();
            return m_objKSTOscVector;
        }
        if(m_bSaveVector || m_objKSTOscVector.isEmpty() || m_objKSTOscVector == null) {
            m_objKSTOscVector.clear();
            m_objKSTOscVector = null;
            m_objKSTOscVector = new Vector(Math.round(in_objBarChartVector.size() * 1.20F), Math.round(in_objBarChartVector.size() * 0.20F));
        }
        // If any of the four periods exceeds the bar count, an empty copy is returned before any
        // rate is computed.
        if(in_objBarChartVector.size() < m_nPeriodOne){
            m_objKSTOscVector.clear();
            return (Vector)m_objKSTOscVector.clone();
        }
        if(in_objBarChartVector.size() < m_nPeriodTwo){
            m_objKSTOscVector.clear();
            return (Vector)m_objKSTOscVector.clone();

        }
        if(in_objBarChartVector.size() < m_nPeriodThree){
            m_objKSTOscVector.clear();
            return (Vector)m_objKSTOscVector.clone();

        }
        if(in_objBarChartVector.size() < m_nPeriodFour){
            m_objKSTOscVector.clear();
            return (Vector)m_objKSTOscVector.clone();

        }
        Vector                  objTempVector1 = new Vector();
        Vector                  objTempVector2 = new Vector();
        Vector                  objTempVector3 = new Vector();
        Vector                  objTempVector4 = new Vector();
        objTempVector1.clear();
        Object objVector                 = null;
        Vector   roc1 = new Vector(Math.round(in_objBarChartVector.size() * 1.20F), Math.round(in_objBarChartVector.size() * 0.20F));
        objTempVector2.clear();
        Object objVector1                 = null;
        Vector roc2 = new Vector(Math.round(in_objBarChartVector.size() * 1.20F), Math.round(in_objBarChartVector.size() * 0.20F));
        objTempVector3.clear();
        Object objVector2                 = null;
        Vector roc3 = new Vector(Math.round(in_objBarChartVector.size() * 1.20F), Math.round(in_objBarChartVector.size() * 0.20F));
        objTempVector4.clear();
        Object objVector3                 = null;
        Vector roc4 = new Vector(Math.round(in_objBarChartVector.size() * 1.20F), Math.round(in_objBarChartVector.size() * 0.20F));
        float nROC = 0;
        int maxmaximum =0;
        List<Integer> integers = new ArrayList<Integer>();
        integers.add(m_nPeriodOne);
        integers.add(m_nPeriodTwo);
        integers.add(m_nPeriodThree);
        integers.add(m_nPeriodFour);


        // after sorting, the first entry is the shortest of the four periods
        Collections.sort(integers);
        maxmaximum = integers.get(0);
        float[] floats = null ;

        int step = 0;

        // first bar that carries real data (empty bars hold 1E-11F)
        for(int u=0; u< in_objBarChartVector.size() ; u++){
            floats = (float[]) in_objBarChartVector.elementAt(u);
            if(floats[m_nOHLCIndex]!=1E-11F) {
                step = u;
                break;
            }
        }

        // Too few bars after the first real one to fill even the shortest period gives an empty
        // copy.
        if(in_objBarChartVector.size() < step+maxmaximum){
            m_objKSTOscVector.clear();
            return (Vector)m_objKSTOscVector.clone();
        }
        // Leading empty bars and the warm-up bars get the 1E-11F marker, so each rate list index
        // matches its bar index.
        for(int i=0;i<step;i++){
            m_objKSTOscVector.add(new float[]{1E-11F});
            roc1.add(1E-11F);
            roc2.add(1E-11F);
            roc3.add(1E-11F);
            roc4.add(1E-11F);
        }
        for(int t=step;t<(step+maxmaximum-1);t++){
            roc1.add(1E-11F);
            roc2.add(1E-11F);
            roc3.add(1E-11F);
            roc4.add(1E-11F);
            m_objKSTOscVector.add(new float[]{1E-11F});
        }

        // each rate of change is the mean of the changes in the selected value, column 2 and column 3
        for(int nCounter=step+maxmaximum -1; nCounter<in_objBarChartVector.size();nCounter++){
            // This rate is only computed once nCounter >= m_nLTPFirstBar1 + step - 1; earlier bars
            // get 0.
            if(nCounter - m_nLTPFirstBar1-(step-1)>=0) {
                float currLastValue = 0, lastAvg = 0, currAvg = 0,currOpenValue = 0, lastOpenAvg = 0, lastLowAvg = 0,   nOpenROC = 0, nLowROC = 0, nHighROC = 0;
                currLastValue = (float)(((float[]) in_objBarChartVector.elementAt(nCounter))[m_nOHLCIndex]);
                currOpenValue = (float)(((float[]) in_objBarChartVector.elementAt(nCounter))[2]);
                currAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter))[3]);
                // The reference bar is m_nLTPFirstBar1 - 1 bars back, and it is used for all three
                // columns.
                lastAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar1+1))[m_nOHLCIndex]);

                lastOpenAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar1+1))[2]);
                lastLowAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar1+1))[3]);

                nROC = (currLastValue/lastAvg-1)*100;
                nOpenROC = (currOpenValue/lastOpenAvg-1)*100;
                nLowROC = (currAvg/lastLowAvg-1)*100;
                float total = nROC+nOpenROC+nLowROC;
                // The three changes are averaged. Changes of 6, 3 and 0 give 3.
                roc1.add(total/3);
            }else{
                roc1.add(0F);
            }
            if(nCounter - m_nLTPFirstBar2-(step-1)>=0) {
                float currLastValue = 0, lastAvg = 0, currAvg = 0,currOpenValue = 0, lastOpenAvg = 0, lastLowAvg = 0,   nOpenROC = 0, nLowROC = 0, nHighROC = 0;
                currLastValue = (float)(((float[]) in_objBarChartVector.elementAt(nCounter))[m_nOHLCIndex]);
                currOpenValue = (float)(((float[]) in_objBarChartVector.elementAt(nCounter))[2]);
                currAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter))[3]);
                lastAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar2+1))[m_nOHLCIndex]);

                lastOpenAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar2+1))[2]);

                nROC = (currLastValue/lastAvg-1)*100;
                nOpenROC = (currOpenValue/lastOpenAvg-1)*100;
                lastLowAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar2+1))[3]);
                nLowROC = (1-currAvg/lastLowAvg)*100;
                // The stored value uses the column 3 change taken directly from currAvg and
                // lastLowAvg.
                float total = nROC+nOpenROC+(currAvg/lastLowAvg-1)*100;
                roc2.add(total/3);
            }else{
                roc2.add(0F);
            }
            if(nCounter - m_nLTPFirstBar3-(step-1)>=0) {
                float currLastValue = 0, lastAvg = 0, currAvg = 0,currOpenValue = 0, lastOpenAvg = 0, lastLowAvg = 0,   nOpenROC = 0, nLowROC = 0, nHighROC = 0;
                currLastValue = (float)(((float[]) in_objBarChartVector.elementAt(nCounter))[m_nOHLCIndex]);
                currOpenValue = (float)(((float[]) in_objBarChartVector.elementAt(nCounter))[2]);
                currAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter))[3]);
                lastAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar3+1))[m_nOHLCIndex]);

                lastOpenAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar3+1))[2]);
                lastLowAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar3+1))[3]);

                nROC = (currLastValue/lastAvg-1)*100;
                nOpenROC = (currOpenValue/lastOpenAvg-1)*100;
                nLowROC = (currAvg/lastLowAvg-1)*100;
                float total = nROC+nOpenROC+nLowROC;
                roc3.add(total/3);
            }else{
                roc3.add(0F);
            }
            if(nCounter - m_nLTPFirstBar4-(step-1)>=0) {
                float currLastValue = 0, lastAvg = 0, currAvg = 0,currOpenValue = 0, lastOpenAvg = 0, lastLowAvg = 0,   nOpenROC = 0, nLowROC = 0, nHighROC = 0;
                currLastValue = (float)(((float[]) in_objBarChartVector.elementAt(nCounter))[m_nOHLCIndex]);
                currOpenValue = (float)(((float[]) in_objBarChartVector.elementAt(nCounter))[2]);
                currAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter))[3]);
                lastAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar4+1))[m_nOHLCIndex]);

                lastOpenAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar4+1))[2]);
                lastLowAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar4+1))[3]);

                nROC = (currLastValue/lastAvg-1)*100;
                nOpenROC = (currOpenValue/lastOpenAvg-1)*100;
                nLowROC = (currAvg/lastLowAvg-1)*100;
                float total = nROC+nOpenROC+nLowROC;
                roc4.add(total/3);
            }else{
                roc4.add(0F);
            }


        }
        float nMaxGreater = 0;
        float  nWeightedAveragePeriodOne =0, nWeightedAveragePeriodTwo =0,nWeightedAveragePeriodThree =0,nWeightedAveragePeriodFour =0;


        for(int nCounter=step+maxmaximum -1; nCounter<in_objBarChartVector.size();nCounter++){
            float nAveragePeriod =0,nAveragePeriod1 =0,nAveragePeriod2 =0,nAveragePeriod3 =0;
            float mysum =0,mysum1 =0,mysum2 =0,mysum3 =0;
            float portion =0, mlt =0;
            // This guard keeps the window start at or below nCounter.
            if(nCounter>= m_nPeriodOne){
                // The loop runs from nCounter down to nCounter - period + 2, so it adds period - 1
                // entries. For period 4 at bar 20, entries 20, 19 and 18 are summed.
                for(int nCounter1 = nCounter; nCounter1 > nCounter - (m_nPeriodOne)+1 ; nCounter1--){
                    mysum += (Float)roc1.get(nCounter1);
                }

                // The sum is divided by the full period. With entries 3, 3 and 3 and period 4,
                // this gives 2.25.
                portion = mysum/ m_nPeriodOne;
                nWeightedAveragePeriodOne = portion;
            } else {
                nWeightedAveragePeriodOne = 0F;
            }
            if(nCounter>= m_nPeriodTwo){
                for(int nCounter1 = nCounter; nCounter1 > nCounter - (m_nPeriodTwo)+1 ; nCounter1--){
                    mysum1 += (Float)roc2.get(nCounter1);
                }

                portion = mysum1/ m_nPeriodTwo;
                nWeightedAveragePeriodTwo = portion;
            } else {
                nWeightedAveragePeriodTwo = 0F;
            }
            if(nCounter>= m_nPeriodThree){
                for(int nCounter1 = nCounter; nCounter1 > nCounter - (m_nPeriodThree)+1 ; nCounter1--){
                    mysum2 += (Float)roc3.get(nCounter1);
                }

                portion = mysum2/ m_nPeriodThree;
                nWeightedAveragePeriodThree = portion;
            } else {
                nWeightedAveragePeriodThree = 0F;
            }
            if(nCounter>= m_nPeriodFour){
                for(int nCounter1 = nCounter; nCounter1 > nCounter - (m_nPeriodFour)+1 ; nCounter1--){
                    mysum3 += (Float)roc4.get(nCounter1);
                }

                portion = mysum3/ m_nPeriodFour;
                nWeightedAveragePeriodFour = portion;
            } else {
                nWeightedAveragePeriodFour = 0F;
            }
            float nKSTOscValue = 0;

            // The four averages are combined with their weightages, exactly as in the weighted
            // variant.
            nKSTOscValue = ((nWeightedAveragePeriodOne*m_nWeightageOne + nWeightedAveragePeriodTwo*m_nWeightageTwo + nWeightedAveragePeriodThree*m_nWeightageThree + nWeightedAveragePeriodFour*m_nWeightageFour));

            m_objKSTOscVector.add(new float[] {nKSTOscValue});

        }
        // This records that the calculation periods have been applied.
        m_bSetCalcPeriod =false;
        // A copy is returned, so the caller's vector is independent of later rebuilds.
        return (Vector)m_objKSTOscVector.clone();
    }
}
