/*
 * Holds the sell-side conditions of a backtest and evaluates them for one index, combining their
 * results with an AND or OR operator. A tick counter can hold a true result back over several
 * calls. Results for operator codes 40008 and 40009 pass only on a fresh hit, tracked by each
 * condition's retrigger flag. The store serializes to an "@"-separated string of condition strings
 * followed by tagged operator, color, color-flag and tick-limit fields, and loadTemplateObject
 * parses that form back. The counter and per-call result vectors persist on the instance between
 * calls.
 */
package Chart;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

class CSellConditionStoreClass{
    protected Vector<CConditionInfo> m_objSellConditionVector;
    private int m_nOperator;
    Color m_objColor = Color.LIGHT_GRAY;
    /**
     * Static, so setColor or loadTemplateObject on any instance changes it for every instance.
     */
    static Color m_objColor1 = new Color(0,0,255);//blue
    boolean m_bIsColor;
    /**
     * Advanced by evaluteSellCondition while a true result is being held back. It starts at 1 and
     * is reset to 1 in the cases handled at the end of that method.
     */
    int m_nTicksCounter;
    /**
     * A store-level limit that is saved and loaded, while evaluteSellCondition reads the
     * per-condition limits instead.
     */
    public int m_nTicksLimit;
    /**
     * Per-call scratch data, cleared at the start of each evaluation: raw results in condition
     * order, and the counter-increment marker, which gets at most one entry per call.
     */
    Vector<Boolean> m_objResultsVector;
    Vector<Boolean> m_objTicksCounterIncrement;
   
   public CSellConditionStoreClass()
   {
        m_objResultsVector = new  Vector<Boolean>();
        m_objTicksCounterIncrement = new  Vector<Boolean>();
        m_nTicksCounter = 1;
        m_nTicksLimit = 0;
        m_objSellConditionVector = new Vector<>();
        m_nOperator = ChartConstants.INFOFEED_AND_OPERATOR;
   }
    
    /**
     * Keeps the given vector itself, so later changes through either reference affect both.
     */
    public  CSellConditionStoreClass(Vector<CConditionInfo> objSellConditionVector,int n_nOperator)
    {
        m_objResultsVector = new  Vector<Boolean>();
        m_objTicksCounterIncrement = new  Vector<Boolean>();
        m_nTicksCounter = 1;
        m_nTicksLimit = 0;
        m_objSellConditionVector = objSellConditionVector;
        m_nOperator = n_nOperator;
    }
    
    /**
     * Returns the live vector without its type parameter; it is the same object as
     * getSellConditionList returns.
     */
    public  Vector getSellConditionVector()
    {
        return m_objSellConditionVector ;
    }
    
    protected void setSellConditionVector(Vector<CConditionInfo> objSellConditionVector)
    {
         m_objSellConditionVector  = objSellConditionVector;
    }
    
    protected void setOperator(int n_nOperator)
    {
        m_nOperator =  n_nOperator;
    }
    
    protected void setColor(Color objColor)
    {
        m_objColor  = objColor;
        m_objColor1 = objColor;
    }
    
    protected int getOperator (){
        return m_nOperator;
    }
    
    protected void addSellCondition(CConditionInfo objCConditionInfo)
    {
        m_objSellConditionVector.add(objCConditionInfo);
    }
    
    protected Vector<CConditionInfo> getSellConditionList()
    {
        return m_objSellConditionVector;
    }
    
    public void clear(){
        m_objSellConditionVector.clear();
    }
    
    
    /**
     * Evaluates every condition at nIndex, folds the results with m_nOperator, then lets the tick
     * counter hold a true result back. With bProcessTicksCounter false, only the status-2 counter
     * reset can run. An empty store returns false.
     */
    protected boolean evaluteSellCondition(int nIndex,CConditionStoreClass objConditionStoreClass,boolean bProcessTicksCounter)
    {
        Boolean bResult = null;
        boolean bConditionResult = false;
        String strConditionOperator;
        m_objResultsVector.clear();
        m_objTicksCounterIncrement.clear();
        
        if(m_objSellConditionVector.size() <= 0)
        {
            bResult = false;
        }
       
        int nLowestTicksLimit = 0;
        int nHighestTicksLimit = 0;
        float fLowestPercentOfChanges = 0;
        float fHighestPercentOfChanges = 0;
        
        
        // The lowest and highest tick limits come from sorting the per-condition limits, so limits
        // 3, 1, 5 give 1 and 5. AND uses the highest and OR the lowest.
        if(m_objSellConditionVector.size() >=1)
        {
            List<Integer> nTicksLimitList = new ArrayList<>();
            List<Float> fPercentOfChangesList = new ArrayList<>();
            for(int i=0; i< m_objSellConditionVector.size(); i++)
            {
                CConditionInfo objCConditionInfo = m_objSellConditionVector.elementAt(i);
                nTicksLimitList.add(objCConditionInfo.m_nTicksLimit);
                fPercentOfChangesList.add(objCConditionInfo.m_nPercentOfChanges);

            }
            int size = nTicksLimitList.size() - 1;
            Collections.sort(nTicksLimitList);
        
            nLowestTicksLimit = nTicksLimitList.get(0);
            nHighestTicksLimit = nTicksLimitList.get(size);


            int fsize = fPercentOfChangesList.size() - 1;
            Collections.sort(fPercentOfChangesList);

            fLowestPercentOfChanges = fPercentOfChangesList.get(0);
            fHighestPercentOfChanges = fPercentOfChangesList.get(fsize);
        }

       

        for(int i=0; i< m_objSellConditionVector.size(); i++)
        {
            int nTicksLimit = 0;

            CConditionInfo objCConditionInfo = m_objSellConditionVector.elementAt(i);
             // A condition without a plotter is removed from the store and the evaluation returns
             // false at once, so later conditions are not evaluated on this call.
             if(objCConditionInfo.getPlotter() == null)
             {
                m_objSellConditionVector.remove(i);
                return  false;
             }

             bConditionResult = objCConditionInfo.getPlotter().evaluteCriteria(objCConditionInfo.getCriteria(),nIndex,objCConditionInfo.getPercentOfChanges());
             m_objResultsVector.add(bConditionResult);

            strConditionOperator = objCConditionInfo.getCriteria().getOperatorCode();
            // for these operators only a fresh hit counts; repeated hits are suppressed until the condition turns false
            if(strConditionOperator.equals("40008") || strConditionOperator.equals("40009"))
            {
               // With the flag set, a condition true on two calls passes on the first and is
               // forced false on the second, because the first call clears the flag; a false
               // result sets it again.
               if(objCConditionInfo.getRetrigger())
               {
                    objCConditionInfo.setRetrigger(!bConditionResult);
               }
               else
               {
                    objCConditionInfo.setRetrigger(!bConditionResult);
                    bConditionResult = false;
               }
            }

            // AND starts from true and OR from false, so the first condition decides alone; any
            // other operator value is treated as OR.
            if(m_nOperator == ChartConstants.INFOFEED_AND_OPERATOR)
            {
                if(null == bResult){
                    bResult = true;
                }

                bResult = bResult && bConditionResult;

            }
            else if(m_nOperator == ChartConstants.INFOFEED_OR_OPERATOR)
            {
                if(null == bResult){
                    bResult = false;
                }        
                bResult = bResult || bConditionResult;

            }
            else
            {
                if(null == bResult){
                    bResult = false;
                }

                bResult = bResult || bConditionResult;

            }
        }
        
        // With a limit of 3 and a true result on each call, call one raises the counter to 2 and
        // returns false, and call two raises it to 3 and returns false. Call three finds 3 < 3
        // false, resets the counter to 1 and returns true. The reset branch tests only the last
        // condition's result.
        if(m_nOperator == ChartConstants.INFOFEED_AND_OPERATOR){
            if(bResult && (m_nTicksCounter < nHighestTicksLimit) && bProcessTicksCounter)
            {
                m_nTicksCounter = m_nTicksCounter + 1;
                m_objTicksCounterIncrement.add(bResult);
                bResult = false ;
            }
            else if(bProcessTicksCounter && bConditionResult)
            {
                 m_nTicksCounter = 1;
                 m_objTicksCounterIncrement.add(false);
            }
            else if(objConditionStoreClass.getStatus(2))
            {
                 m_nTicksCounter = 1;
                 m_objTicksCounterIncrement.add(false);
            }
        }
        else if(m_nOperator == ChartConstants.INFOFEED_OR_OPERATOR)
        {
            // Same scheme with the lowest limit, except that the reset branch tests the combined
            // result.
            if(bResult && (m_nTicksCounter < nLowestTicksLimit) && bProcessTicksCounter)
            {
                m_nTicksCounter = m_nTicksCounter + 1;
                m_objTicksCounterIncrement.add(bResult);
                bResult = false ;
                
            }
            else if(bProcessTicksCounter && bResult)
            {
                 m_nTicksCounter = 1;
                 m_objTicksCounterIncrement.add(false); 
            }
            else if(objConditionStoreClass.getStatus(2))
            {
                 m_nTicksCounter = 1;
                 m_objTicksCounterIncrement.add(false);
            }
        }


        // When a true result was held back on this call and status 2 is set, each 40008/40009
        // condition gets its retrigger flag set to its raw result from this call. This undoes the
        // clearing above, so the hit can count again on the next call.
        if(objConditionStoreClass.getStatus(2) && bProcessTicksCounter)
        {
            for(int i=0; i< m_objSellConditionVector.size(); i++)
            {
              
                  
                CConditionInfo objCConditionInfo = m_objSellConditionVector.elementAt(i);
                   
                    for(int k=0; k<m_objTicksCounterIncrement.size(); k++)
                    {
                        
                        if(m_objTicksCounterIncrement.get(k))
                        {
                            strConditionOperator = objCConditionInfo.getCriteria().getOperatorCode();
                            if(strConditionOperator.equals("40008") || strConditionOperator.equals("40009"))
                            {
                               objCConditionInfo.setRetrigger(m_objResultsVector.get(i));
                            }
                        }
                    }
                    
                    
         
            }
        }
        
        return bResult;

    }

    protected boolean isProbackContainsIndicator(String strIndicatorName)
    {
        boolean bConTains = false;
        for(int i=0; i< m_objSellConditionVector.size(); i++)
        {
            CConditionInfo objCConditionInfo = m_objSellConditionVector.elementAt(i);
            Criteria objCriteria = objCConditionInfo.getCriteria();
            if(objCriteria.getOperand1().equalsIgnoreCase(strIndicatorName) || objCriteria.getOperand2().equalsIgnoreCase(strIndicatorName))
            {
                bConTains = true;
                break;
            }
           
        }
        return bConTains;
    }
    
    /**
     * Each condition string is followed by "@", and an empty store writes one "@". Two conditions
     * A and B with a limit of 3 give "A@B@#GO#<op>@#Color#<color>@#ColorFlag#false@#TicksLimit#3".
     * A condition string must not contain "@" or start with one of the tags, or loading splits it
     * wrongly.
     */
    protected String saveConfigurationString()
    {
        String strToSave = "";
        
        if(m_objSellConditionVector.size() > 0)
        {
            for(int i=0; i< m_objSellConditionVector.size(); i++)
            {
                CConditionInfo objCConditionInfo = m_objSellConditionVector.elementAt(i);
                strToSave = strToSave + objCConditionInfo.saveConfigurationString() + "@";
            }
        }
        else
        {
            strToSave = strToSave + "@";
        }
        
        strToSave = strToSave +"#GO#"+m_nOperator + "@";
        strToSave = strToSave + "#Color#" + GeneralMethods.getStringFromColor(m_objColor) + "@";
        
        strToSave = strToSave + "#ColorFlag#" +m_bIsColor+ "@";
        strToSave = strToSave + "#TicksLimit#" +String.valueOf(m_nTicksLimit);
        
        return strToSave;
    }
    
    /**
     * Splits on "@", routes each tagged field by its prefix and builds a CConditionInfo from every
     * other non-blank part; the empty part from an empty store's "@" is skipped. Existing
     * conditions are cleared first, and fields whose tags are absent keep their values.
     */
    protected void loadTemplateObject(String strDataToLoad , TGraph objTGraph)
    {
        m_objSellConditionVector.clear();
        String strArrCondition[] = strDataToLoad.split("@");
        for(int i=0;i<strArrCondition.length;i++)
        {
            if(strArrCondition[i].trim().startsWith("#GO#"))
            {
                // Parses the rest of the part after the tag, and a non-numeric value throws
                // NumberFormatException.
                m_nOperator = Integer.valueOf(strArrCondition[i].substring(strArrCondition[i].indexOf("#GO#")+"#GO#".length(),strArrCondition[i].length()));
            }
            else if(strArrCondition[i].trim().startsWith("#Color#"))
            {
                m_objColor = GeneralMethods.getColorFromString(strArrCondition[i].substring(strArrCondition[i].indexOf("#Color#")+"#Color#".length(),strArrCondition[i].length()));
                // Also updates the static color shared by all instances.
                m_objColor1 = m_objColor;
                
            }
            else if(strArrCondition[i].trim().startsWith("#ColorFlag#"))
            {
                m_bIsColor = Boolean.valueOf(strArrCondition[i].substring(strArrCondition[i].indexOf("#ColorFlag#")+"#ColorFlag#".length(),strArrCondition[i].length()));
                
            }
            else if(strArrCondition[i].trim().startsWith("#TicksLimit#"))
            {
                m_nTicksLimit = Integer.parseInt(strArrCondition[i].substring(strArrCondition[i].indexOf("#TicksLimit#")+"#TicksLimit#".length(),strArrCondition[i].length()));
                
            }
            else if(strArrCondition[i].trim().length() > 0)
            {
                CConditionInfo objCConditionInfo = new CConditionInfo();
                objCConditionInfo.loadTemplateObject(strArrCondition[i],objTGraph);
                m_objSellConditionVector.add(objCConditionInfo);
            }
        }
    }
}
