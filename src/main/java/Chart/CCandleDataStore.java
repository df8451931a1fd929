/*
 * Holds a constant and an index as two shorts and saves them as "constant~index". Example: 3 and 1
 * give "3~1", and loadTemplateObject reads that back.
 */
package Chart;

import java.util.StringTokenizer;

class CCandleDataStore
{
    /**
    *This variable holds the short constant value
    */
    private short m_nCandleDataConstant;
   
    /**
    *This variable holds the index
    */   
    private short m_nCandleDataIndex;

    public CCandleDataStore()
    {
       m_nCandleDataConstant=0;
       m_nCandleDataIndex=0;

    }

    /**
     * Only the constant and index are stored.
     */
    public CCandleDataStore(short nCandleDataConstant, short nIndicatorType, short nCandleDataIndex)
    {
        this.m_nCandleDataConstant=nCandleDataConstant;
        this.m_nCandleDataIndex=nCandleDataIndex;
    }

    public void setCandleDataConstant(short nCandleDataConstant)
    {
        this.m_nCandleDataConstant=nCandleDataConstant;
    }

    public void setCandleDataIndex(short  nCandleDataIndex)
    {
        this.m_nCandleDataIndex=nCandleDataIndex;
    }


    protected short getCandleDataConstant()
    {
        return m_nCandleDataConstant;
    }

     protected short getCandleDataIndex()
    {
        return m_nCandleDataIndex;
    }

    
     protected String saveConfigurationString()
     {
       return String.valueOf(m_nCandleDataConstant)+"~"+String.valueOf(m_nCandleDataIndex);
     }
    protected void loadTemplateObject(String strTemplate)
    {
        StringTokenizer m_strTemplate = new StringTokenizer(strTemplate,"~");
        // Short.valueOf throws NumberFormatException for text that is not a whole number between
        // -32768 and 32767. A missing '~' makes the second nextToken throw.
        m_nCandleDataConstant=Short.valueOf(m_strTemplate.nextToken());
        m_nCandleDataIndex=Short.valueOf(m_strTemplate.nextToken());
    }

}
