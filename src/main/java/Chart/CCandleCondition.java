/*
 * Groups candlestick criteria under one global operator, which defaults to AND. It writes them as
 * an '@'-separated template string ending with "#GO#" and the operator, and loadTemplateObject
 * reads that string back.
 */
package Chart;

import java.util.Vector;

class CCandleCondition
{
    /**
    * This vector holds the objects of Criteria ,each object having the details two expressions and  the relational operator between those two  expressions.
    */
    private Vector<CCandleCriteria> m_objCandleCriteriaList;
    /**
    *This variable represents the global operator which is used to combine the criteria.
    */
    private int m_nGlobalOperator;

    public CCandleCondition()
    {
        m_objCandleCriteriaList = new Vector<CCandleCriteria>();
        m_nGlobalOperator=ChartConstants.INFOFEED_AND_OPERATOR;  
    }

    public CCandleCondition(Vector<CCandleCriteria> objCriteriaList, int nGlobalOperator)
    {
        // The vector is kept by reference, so loadTemplateObject's clear and add also change the
        // caller's vector.
        this.m_objCandleCriteriaList=objCriteriaList;
        this.m_nGlobalOperator=nGlobalOperator;
    }

    protected Vector<CCandleCriteria> getCandleCriteriaList()
    {
        return m_objCandleCriteriaList;
    }

    protected int getGlobalOperator()
    {
        return m_nGlobalOperator;
    }

    protected void setCandleCriteriaList(Vector<CCandleCriteria> objCandleCriteriaList)
    {
        this.m_objCandleCriteriaList = objCandleCriteriaList;
    }

    public void setGlobalOperator(int nGlobalOperator)
    {
        this.m_nGlobalOperator = nGlobalOperator;
    }
    
    protected String saveConfigurationString()
    {
        String strTemplate="";
        if(m_objCandleCriteriaList.size()>0)
        {
            for (int i=0;i<m_objCandleCriteriaList.size() ;i++ )
            {
                CCandleCriteria objCandleCriteria = m_objCandleCriteriaList.elementAt(i);
                // Example with two criteria under operator 40001: "c1@c2@#GO#40001". An empty list
                // writes "@#GO#40001".
                strTemplate=strTemplate+objCandleCriteria.saveConfigurationString()+ "@";
            }
        }
        else
        {
             strTemplate=strTemplate+"@";
        }
        strTemplate =strTemplate+"#GO#"+m_nGlobalOperator;
        return strTemplate;
        
    }
    
    /**
     *  load the template string for the candle condition
     * @param String strLine
     */
    protected void loadTemplateObject(String strLine)
    {
        // Existing criteria are dropped before the pieces are read, so a load replaces the list
        // rather than adding to it.
        m_objCandleCriteriaList.clear();
        String breakArr[] = strLine.split("@");
        for (int m = 0; m < breakArr.length; m++)
        {
            // The piece tagged "#GO#" sets the operator. Every other non-blank piece is parsed as
            // one criterion, so criterion text must not contain '@'.
            if(breakArr[m].trim().startsWith("#GO#"))
            {
                m_nGlobalOperator=Integer.valueOf(breakArr[m].substring(breakArr[m].indexOf("#GO#")+"#GO#".length(),breakArr[m].length()));
            }
            else if(breakArr[m].trim().length()>0)
            {
                CCandleCriteria objCandleCriteria= new CCandleCriteria();
                objCandleCriteria.loadTemplateObject(breakArr[m]);
                m_objCandleCriteriaList.add(objCandleCriteria);
            }
       
         }
    }
}
