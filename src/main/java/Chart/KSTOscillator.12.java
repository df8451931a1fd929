package Chart;
import java.awt.Graphics;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

class KSTOscillator implements Indicator, ActionListener, GeneralConfigFrameInterface, StudyOrIndicator
{
    private Vector m_objKSTOscVector = new Vector(0);
    private Vector m_objTriangularFirstMovingAverageVector = new Vector(0);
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

    private int m_nLTPFirstBar1;
    private int m_nLTPFirstBar2;
    private int m_nLTPFirstBar3;
    private int m_nLTPFirstBar4;

    private float m_nDiffLastLTPSum = 0;
    private float m_nLastLTPSum = 0;

    private float m_nWilderMovingAverage = 0;
    private float m_nWilderMovingAverageDiff = 0;
    private float m_nWilderMovingAverageDiff1 = 0;
    private float m_nWilderMovingAverageDiff2 = 0;
    private float m_nWilderMovingAverageDiff3 = 0;

    private float m_nTriangularMAFirstLastLTPSum = 0;
    private float m_nDiffTriangularMAFirstLastLTPSum = 0;
    private float m_nTriangularMASecondLastLTPSum = 0;
    private float m_nDiffTriangularMASecondLastLTPSum = 0;

    private Vector computeWilderMovingAverageCoordinates(Graphics objGraphics, Vector<float[]> objOHLCVector, int nWidth,
                                                         int nHeight, int nStartIndex, int nEndIndex, int nPeriod,
                                                         float nGapBetween2BarsScaleX, float nMaxLTPScaleY)
    {
        //Each element of the result vector is a one-value float array
        float[] TMPJI = null;

        //For incorrect period or low data
        if (nPeriod >= objOHLCVector.size())
        {
            m_objKSTOscVector.clear();
            m_objKSTOscVector = null;
            m_objKSTOscVector = new Vector(0);
            return m_objKSTOscVector;
        }

        // The result vector is reallocated with about 20% spare capacity and a 20% growth step.
        // Because clear() runs first, m_objKSTOscVector must not be null here. The null test comes
        // too late to guard against that.
        if (m_bSaveVector || m_objKSTOscVector.isEmpty() || m_objKSTOscVector == null)
        {
            //Resetting objKSTOscVector
            m_objKSTOscVector.clear ();
            m_objKSTOscVector = null;
            m_objKSTOscVector =  new Vector(Math.round(objOHLCVector.size ()*1.2f), 
                                            Math.round(objOHLCVector.size ()*0.2f));
        }

        //==========* Error checking logic *=====================================================================

        //First condition
        if (objOHLCVector.size() < m_nPeriodOne )
        {
            m_objKSTOscVector.clear();
            return ((Vector)m_objKSTOscVector.clone());
        }

        //Second condition
        if (objOHLCVector.size() < m_nPeriodTwo )
        {
            m_objKSTOscVector.clear();
            return ((Vector)m_objKSTOscVector.clone());
        }

        //Third condition
        if (objOHLCVector.size() < m_nPeriodThree )
        {
            m_objKSTOscVector.clear();
            return ((Vector)m_objKSTOscVector.clone());
        }

        //Fourth condition
        if (objOHLCVector.size() < m_nPeriodFour )
        {
            m_objKSTOscVector.clear();
            return ((Vector)m_objKSTOscVector.clone());
        }
        //==========****************************************************************************************


        //==========* Wilder moving average *===========================================================================

        Vector objWilderOneVector = new Vector();
        Vector objWilderTwoVector = new Vector();
        Vector objWilderThreeVector = new Vector();
        Vector objWilderFourVector = new Vector();

        objWilderOneVector.clear ();
        objWilderOneVector = null;
        objWilderOneVector =  new Vector(Math.round(objOHLCVector.size ()*1.2f),
                                         Math.round(objOHLCVector.size ()*0.2f));
        objWilderTwoVector.clear ();
        objWilderTwoVector = null;
        objWilderTwoVector =  new Vector(Math.round(objOHLCVector.size ()*1.2f),
                                         Math.round(objOHLCVector.size ()*0.2f));
        objWilderThreeVector.clear ();
        objWilderThreeVector = null;
        objWilderThreeVector =  new Vector(Math.round(objOHLCVector.size ()*1.2f),
                                           Math.round(objOHLCVector.size ()*0.2f));
        objWilderFourVector.clear ();
        objWilderFourVector = null;
        objWilderFourVector = new Vector(Math.round(objOHLCVector.size ()*1.2f),
                                         Math.round(objOHLCVector.size ()*0.2f));

        List minPeriod=new ArrayList();
        
        minPeriod.add(m_nPeriodOne);
        minPeriod.add(m_nPeriodTwo);
        minPeriod.add(m_nPeriodThree);
        minPeriod.add(m_nPeriodFour);
        
        Collections.sort(minPeriod);
        
        // The shortest of the four periods decides how many leading placeholder entries are
        // written. All four component vectors and the result stay index-aligned with
        // objOHLCVector.
        int nWilderPeriod=(Integer) minPeriod.get(0);
        
        int nFirstValidIndex = 0;

        for(int J=0;J<objOHLCVector.size();J++)
        {
            // The value 1e-11f marks an empty bar. The first bar whose selected OHLC field differs
            // from it starts the real data. If every bar is empty, nFirstValidIndex stays 0.
            if(((float[])objOHLCVector.elementAt(J))[m_nOHLCIndex]!=1e-11f)
            {
                 nFirstValidIndex=J;
                break;
            }
        }

        //Check whether there are enough data points after the first valid one
        if( objOHLCVector.size() < (nFirstValidIndex+nWilderPeriod ))
        {
            m_objKSTOscVector.clear();
            return ((Vector)m_objKSTOscVector.clone());
        }
 
        //Inserting first valid index value inside the float vector
        for(int J=0;J<nFirstValidIndex;J++)
        {
            TMPJI = new float[1];
            TMPJI[0]=1e-11f;

            m_objKSTOscVector.add(TMPJI);//for new gap area
            objWilderOneVector.add(1e-11f);
            objWilderTwoVector.add(1e-11f);
            objWilderThreeVector.add(1e-11f);
            objWilderFourVector.add(1e-11f);
        }

        // This fills nWilderPeriod - 1 more placeholder slots after the first valid bar. The first
        // computed value falls at index nFirstValidIndex + nWilderPeriod - 1.
        for(int I=nFirstValidIndex; I< (nFirstValidIndex+nWilderPeriod-1); I++)
        {
          objWilderOneVector.add(1e-11f);
          objWilderTwoVector.add(1e-11f);
          objWilderThreeVector.add(1e-11f);
          objWilderFourVector.add(1e-11f);
          TMPJI = new float[1];
          TMPJI[0]=1e-11f;
          m_objKSTOscVector.add(TMPJI);

        }

        for(int I=(nFirstValidIndex+nWilderPeriod-1); I<objOHLCVector.size(); I+=1)
        {

           // The check keeps the reference bar at or after nFirstValidIndex, so the placeholder
           // value 1e-11f is never used as a divisor base. Bars before that point get 0.
           if (I-m_nLTPFirstBar1 - (nFirstValidIndex-1) >=0)
           {
              // Each branch stores the percentage change ((close[I] / close[I-n+1]) - 1) * 100
              // over a window of n bars, where n is the matching m_nLTPFirstBar field. For
              // example, prices 110 and 100 give 10.
              objWilderOneVector.add(((((float[])objOHLCVector.elementAt(I))[m_nOHLCIndex]/((float[])objOHLCVector.elementAt(I-m_nLTPFirstBar1+1))[m_nOHLCIndex])-1)*100);
           }
           else
           {
               objWilderOneVector.add(0f);
           }
           if (I-m_nLTPFirstBar2 - (nFirstValidIndex-1)>=0)
           {
              objWilderTwoVector.add(((((float[])objOHLCVector.elementAt(I))[m_nOHLCIndex]/((float[])objOHLCVector.elementAt(I-m_nLTPFirstBar2+1))[m_nOHLCIndex])-1)*100);
           }
           else
           {
               objWilderTwoVector.add(0f);
           }
           if (I-m_nLTPFirstBar3 - (nFirstValidIndex-1)>=0)
           {
              objWilderThreeVector.add(((((float[])objOHLCVector.elementAt(I))[m_nOHLCIndex]/((float[])objOHLCVector.elementAt(I-m_nLTPFirstBar3+1))[m_nOHLCIndex])-1)*100);
           }
           else
           {
               objWilderThreeVector.add(0f);
           }
           if (I-m_nLTPFirstBar4 - (nFirstValidIndex-1)>=0)
           {
              objWilderFourVector.add(((((float[])objOHLCVector.elementAt(I))[m_nOHLCIndex]/((float[])objOHLCVector.elementAt(I-m_nLTPFirstBar4+1))[m_nOHLCIndex])-1)*100);
           }
           else
           {
               objWilderFourVector.add(0f);
           }
        }

        //First MA

        //Getting the last LTP sum
        float nLastLTPSum = 0;
        float nLastLTPSum1 = 0;
        float nLastLTPSum2 = 0;
        float nLastLTPSum3 = 0;

        float nDiffLastLTPSum = 0;
        float nDiffLastLTPSum1 = 0;
        float nDiffLastLTPSum2 = 0;
        float nDiffLastLTPSum3 = 0;

        float nSum = 0;

        // Each seed is the plain mean of the first period - 1 component values. For example,
        // period 4 with values 1, 2 and 3 gives 6 / 3 = 2. When the period is 1, the loop adds
        // nothing and the seed stays 0.
        for(int I=nFirstValidIndex; I<(nFirstValidIndex+m_nPeriodOne-1); I++)
        {
           nLastLTPSum += ((Float)objWilderOneVector.get(I)).floatValue();
        }

        if (m_nPeriodOne != 1)
        {
           nDiffLastLTPSum = (nLastLTPSum/(m_nPeriodOne-1));
        }
        else
        {
           nDiffLastLTPSum =  nLastLTPSum;
        }

        for(int I=nFirstValidIndex; I<(nFirstValidIndex+m_nPeriodTwo-1); I++)
        {
           nLastLTPSum1 += ((Float)objWilderTwoVector.get(I)).floatValue();
        }

        if (m_nPeriodTwo != 1)
        {
           nDiffLastLTPSum1 = (nLastLTPSum1/(m_nPeriodTwo-1));
        }
        else
        {
           nDiffLastLTPSum1 = nLastLTPSum1;
        }

        for(int I=nFirstValidIndex; I<(nFirstValidIndex+m_nPeriodThree-1); I++)
        {
           nLastLTPSum2 += ((Float)objWilderThreeVector.get(I)).floatValue();
        }

        if (m_nPeriodThree != 1)
        {
           nDiffLastLTPSum2 = (nLastLTPSum2/(m_nPeriodThree-1));
        }
        else
        {
           nDiffLastLTPSum2 = nLastLTPSum2;
        }

        for(int I=nFirstValidIndex; I<(nFirstValidIndex+m_nPeriodFour-1); I++)
        {
           nLastLTPSum3 += ((Float)objWilderFourVector.get(I)).floatValue();
        }

        if (m_nPeriodFour != 1)
        {
           nDiffLastLTPSum3 = (nLastLTPSum3/(m_nPeriodFour-1));
        }
        else
        {
           nDiffLastLTPSum3 = nLastLTPSum3;
        }

        // The start index uses the nPeriod argument, not nWilderPeriod. If the two differ, the
        // result vector's length drifts away from objOHLCVector's length.
        for(int I=(nFirstValidIndex+nPeriod-1); I<objOHLCVector.size(); I++)
        {
            if (I>=m_nPeriodOne)
            {
               m_nWilderMovingAverageDiff = nDiffLastLTPSum;
               // Wilder smoothing works as new = x / n + old * (n - 1) / n. For example, n = 4,
               // old = 2 and x = 6 give 1.5 + 1.5 = 3. The previous value is kept in a field
               // before it is overwritten.
               nDiffLastLTPSum = ((((Float)objWilderOneVector.get(I)).floatValue())*(1f/m_nPeriodOne))+nDiffLastLTPSum*(float)((float)(m_nPeriodOne-1)/(float)m_nPeriodOne);
            }
            else
            {
               nDiffLastLTPSum = 0;
            }

            if (I>=m_nPeriodTwo)
            {
               m_nWilderMovingAverageDiff1 = nDiffLastLTPSum1;
               nDiffLastLTPSum1 = ((((Float)objWilderTwoVector.get(I)).floatValue())*(1f/m_nPeriodTwo))+nDiffLastLTPSum1*(float)((float)(m_nPeriodTwo-1)/(float)m_nPeriodTwo);
            }
            else
            {
               nDiffLastLTPSum1 = 0;
            }

            if (I>=m_nPeriodThree)
            {
               m_nWilderMovingAverageDiff2 = nDiffLastLTPSum2;
               nDiffLastLTPSum2 = ((((Float)objWilderThreeVector.get(I)).floatValue())*(1f/m_nPeriodThree))+nDiffLastLTPSum2*(float)((float)(m_nPeriodThree-1)/(float)m_nPeriodThree);
            }
            else
            {
               nDiffLastLTPSum2 = 0;
            }

            if (I>=m_nPeriodFour)
            {
               m_nWilderMovingAverageDiff3 = nDiffLastLTPSum3;
               nDiffLastLTPSum3 = ((((Float)objWilderFourVector.get(I)).floatValue())*(1f/m_nPeriodFour))+nDiffLastLTPSum3*(float)((float)(m_nPeriodFour-1)/(float)m_nPeriodFour);
            }
            else
            {
               nDiffLastLTPSum3 = 0;
            }

            // The KST value is the weighted sum of the four smoothed rates of change, using the
            // four weightage fields.
            nSum = (nDiffLastLTPSum)*m_nWeightageOne + (nDiffLastLTPSum1)*m_nWeightageTwo +
                   (nDiffLastLTPSum2)*m_nWeightageThree + (nDiffLastLTPSum3)*m_nWeightageFour;
            TMPJI = new float[1];
            TMPJI[0] = nSum;
            m_objKSTOscVector.add(TMPJI);
        }

        //Outside for-loop

        //Storing the last weighted sum in the variable
        m_nWilderMovingAverage = nSum;

        // Clearing this flag records that the periods have been applied. Later code may rely on
        // it.
        m_bSetCalcPeriod = false;

        // Callers receive a shallow clone, so changes they make to the vector itself do not alter
        // the stored series.
        return ((Vector) m_objKSTOscVector.clone ());
    }

    private void computeTriangularMovingAverageCoordinates(Graphics objGraphics, Vector<float[]> objOHLCVector, int nWidth,
                                                         int nHeight, int nStartIndex, int nEndIndex, int nPeriod,
                                                         float nGapBetween2BarsScaleX, float nMaxLTPScaleY)
    {
        //For incorrect period or low data
        if (nPeriod >= objOHLCVector.size())
        {
            m_objKSTOscVector.clear();
            return;
        }


        if (m_bSaveVector || m_objKSTOscVector.isEmpty() || m_objKSTOscVector == null)
        {
            //Resetting objKSTOscVector
            m_objKSTOscVector.clear ();
            m_objKSTOscVector = null;
            m_objKSTOscVector =  new Vector(Math.round(objOHLCVector.size ()*1.2f),
                                            Math.round(objOHLCVector.size ()*0.2f));
        }

        List minPeriod=new ArrayList();
        
        minPeriod.add(m_nPeriodOne);
        minPeriod.add(m_nPeriodTwo);
        minPeriod.add(m_nPeriodThree);
        minPeriod.add(m_nPeriodFour);
        
        Collections.sort(minPeriod);
        
        int nWilderPeriod=(Integer) minPeriod.get(0);

        // The triangular average runs two simple averages in sequence. For a shortest period of 5,
        // the lengths are ceil(3) = 3 and floor(3) = 3. For a shortest period of 4, they are
        // ceil(2.5) = 3 and floor(2.5) = 2.
        int nPeriod1 = (int)Math.ceil((nWilderPeriod+1)/2f);

        int nPeriod2 = (int)Math.floor((nWilderPeriod+1)/2f);

        m_objTriangularFirstMovingAverageVector = computeSimpleMovingAverageCoordinates(objGraphics, objOHLCVector, nWidth,
                                                                            nHeight, 0, objOHLCVector.size(), nPeriod1,
                                                                            nGapBetween2BarsScaleX, nMaxLTPScaleY, true);

        // The helper leaves its running sums in m_nLastLTPSum and m_nDiffLastLTPSum. These are
        // copied right after each pass, before the next call overwrites them.
        m_nTriangularMAFirstLastLTPSum = m_nLastLTPSum;
        m_nDiffTriangularMAFirstLastLTPSum = m_nDiffLastLTPSum;

        // The first-pass output holds its value at index 0 of each entry. The OHLC index is
        // switched to 0 for the second pass and then restored. Anything that throws between the
        // two assignments leaves it at 0.
        int nTmp = m_nOHLCIndex;
        m_nOHLCIndex = 0;

        // The second pass replaces m_objKSTOscVector outright, so the vector allocated earlier in
        // this method is discarded.
        m_objKSTOscVector = computeSimpleMovingAverageCoordinates(objGraphics, m_objTriangularFirstMovingAverageVector, nWidth,
                                                                            nHeight, 0, objOHLCVector.size(), nPeriod2,
                                                                            nGapBetween2BarsScaleX, nMaxLTPScaleY, true);
        m_nOHLCIndex = nTmp;

        m_nTriangularMASecondLastLTPSum = m_nLastLTPSum;
        m_nDiffTriangularMASecondLastLTPSum = m_nDiffLastLTPSum;

        m_bSetCalcPeriod = false;
    }
}
