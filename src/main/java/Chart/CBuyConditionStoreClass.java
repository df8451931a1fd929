/*
 * Holds a list of buy conditions, the operator that combines them and a signal colour, and decides
 * whether the conditions form a buy signal at a data index. evaluteBuyCondition has each
 * condition's plotter evaluate its criteria and applies a retrigger rule to cross conditions. It
 * then joins the results with AND or OR and may hold a true result back until a tick counter
 * reaches a tick limit. saveConfigurationString and loadTemplateObject write the list and settings
 * as an '@'-separated string and read it back; each condition handles its own part.
 */
package Chart;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

class CBuyConditionStoreClass
{
    protected Vector<CConditionInfo> m_objBuyConditionVector; // stores buy conditions 
    private int m_nOperator; // stores how the buy Criterias are combined
    Color m_objColor=Color.LIGHT_GRAY;
    /**
     * The field is static, so setColor and loadTemplateObject change it for every instance.
     */
    static Color m_objColor1= new Color(0,0,255);
    boolean m_bIsColor;
    /**
     * Starts at 1 and rises by one on each new tick while a true result is being held back.
     */
    int m_nTicksCounter=1;
    public int m_nTicksLimit=0;
    /**
     * Both vectors are cleared at the start of each evaluation. The first holds each condition's
     * raw result in list order; the second records whether the tick counter moved.
     */
    Vector<Boolean> m_objResultsVector=new Vector<Boolean>();
    Vector<Boolean> m_objTicksCounterIncrement=new Vector<Boolean>();

   
    public CBuyConditionStoreClass()
    {
        m_objBuyConditionVector = new Vector<CConditionInfo>();
        m_nOperator=ChartConstants.INFOFEED_AND_OPERATOR;
    }

    public CBuyConditionStoreClass(Vector<CConditionInfo> objBuyConditionVector, int nOperator)
    {
        // The vector is kept by reference, so clear, remove and add here also change the caller's
        // vector.
        m_objBuyConditionVector=objBuyConditionVector;
        m_nOperator=nOperator;
    }

    protected void setBuyConditionVector(Vector<CConditionInfo> objBuyConditionVector)
    {
        m_objBuyConditionVector=objBuyConditionVector;
    }

    protected void setOperator(int nOperator)
    {
        m_nOperator=nOperator;
    }
    protected void setColor(Color objColor)
    {
        m_objColor=objColor;
        // Also changes the shared static colour seen by all instances.
        m_objColor1=m_objColor;
    }

    /* It returns the operator used to combine the buy conditions.
     *
     * @return 40001 for AND, 40002 for OR
     */
    protected int getOperator()
    {
        return m_nOperator;
    }
    /* It adds one buy condition to the buy conditions
     */
     protected void addBuyCondition(CConditionInfo objBuyCondition)
     {
    
         m_objBuyConditionVector.add(objBuyCondition);
     }

    /* It returns the buy conditions.
    *
    * @return Vector
    */
     protected Vector<CConditionInfo> getBuyConditionList()
    {
        return m_objBuyConditionVector;
    }
     
     /* It returns the buy conditions.
     *
     * @return Vector
     */
     protected Vector getBuyConditionVector()
     {
         return m_objBuyConditionVector;
     }
     
     /*
     * Clears the buy conditions Vector
     */
    protected void clear()
    {
        m_objBuyConditionVector.clear();
    }
    
    /*@return
     *  true- if buyconditions are satisfied
     *  false if buyconditions are not satisfied
     *  @set retrigger- 
     *  For CrossOver/CrossUnder conditions the retrigger flag is set to the
     *  negation of the criterion result; a criterion only counts when the
     *  flag was already set before.
     */
     protected boolean evaluteBuyCondition(int nIndex,CConditionStoreClass objConditionStoreClass,boolean bNewTickFlag)
    {
        String operator="";
        int nMinXvalue=0; int nMaxXvalue=0; float nMinPer=0;float nMaxPer=0;
        Boolean bReturn=null;
        boolean bCriteria=false;
        m_objResultsVector.clear();
        m_objTicksCounterIncrement.clear();
        
       // An empty list yields false. The later loops do nothing, and the tick checks below still
       // run.
       if(m_objBuyConditionVector.size()<=0)
           bReturn=false;
       if (m_objBuyConditionVector.size()>=1)
       {
          List m_objTempList= new ArrayList();
          List m_objTempPercent= new ArrayList();
          for (int i=0;i<m_objBuyConditionVector.size() ;i++ )
           {
              CConditionInfo objCondition=m_objBuyConditionVector.elementAt(i);
              m_objTempList.add(objCondition.m_nTicksLimit);
              m_objTempPercent.add(objCondition.m_nPercentOfChanges);
           }
       
           int index=m_objTempList.size()- 1;
           // Sorting gives the smallest and largest tick limit and percent. Example: limits 3, 1,
           // 2 give a minimum of 1 and a maximum of 3.
           Collections.sort(m_objTempList);
           nMinXvalue=(Integer)m_objTempList.get(0);
           nMaxXvalue=(Integer)m_objTempList.get(index);
           
           index=m_objTempPercent.size()-1;
           Collections.sort(m_objTempPercent);
           nMinPer=(Float)m_objTempPercent.get(0);
           nMaxPer=(Float)m_objTempPercent.get(index);
       } 
       for (int i=0;i<m_objBuyConditionVector.size() ;i++ )
       {
            int nCount=0;
            CConditionInfo object = m_objBuyConditionVector.elementAt(i);
            // A condition without a plotter is removed and the call returns false at once, so
            // later conditions are not evaluated on this call.
            if(object.getPlotter()==null)
            {
                m_objBuyConditionVector.remove(i);
                return false;
            }
              
            bCriteria=object.getPlotter().evaluteCriteria(object.getCriteria(),nIndex, object.getPercentOfChanges());
            // The raw result is stored before the cross adjustment below, and the retrigger
            // restore at the end reads it.
            m_objResultsVector.add(bCriteria);
            nCount=0;
            operator=object.getCriteria().getOperator();
            // Maps the operator text to its numeric code. Any other text goes to Integer.valueOf
            // unchanged, so it must already be numeric or a NumberFormatException is thrown.
            if(operator.equalsIgnoreCase(">"))
            {
                operator="40003";
                nCount=0;
            }
            else if(operator.equalsIgnoreCase(">="))
            {
                operator="40004";
                nCount=1;
            }
            else if(operator.equalsIgnoreCase("<"))
            {
                operator="40005";
                nCount=2;
            }
            else if(operator.equalsIgnoreCase("<="))
            {
                operator="40006";
                nCount=3;
            }
            else if(operator.equalsIgnoreCase("=="))
            {
                operator="40007";
                nCount=4;
            }
            else if(operator.equalsIgnoreCase("!="))
            {
                operator="40010";
                nCount=5;
            }
            else if(operator.equalsIgnoreCase("CrossOver"))
            {
                operator="40008";
                nCount=6;
            }
            else if(operator.equalsIgnoreCase("CrossUnder"))
            {
                operator="40009";
                nCount=7;
            }
                              
          int nStatus=Integer.valueOf(operator);    
          // A cross condition counts only when its flag was set on an earlier call. Example with
          // the flag false: results false, true, true count as false, true, false, and the flag
          // goes true, false, false.
          if(nStatus==40008 || nStatus ==40009)
          {
              if(object.getRetrigger())
                {
                    object.setRetrigger(!bCriteria);
                }
                else
               {
                   object.setRetrigger(!bCriteria);
                   bCriteria=false;
               }
          }
          
        // AND starts from true and OR starts from false. Any operator code other than AND or OR is
        // folded with OR.
        if(m_nOperator == ChartConstants.INFOFEED_AND_OPERATOR)
        {
            if(null==bReturn)
                bReturn = true;
            bReturn = bReturn && bCriteria;
        }
       else if(m_nOperator == ChartConstants.INFOFEED_OR_OPERATOR)
       {
           if(null==bReturn)
                bReturn=false;
           bReturn=bReturn || bCriteria;
       }
       else
       {
          if(null==bReturn)
                bReturn=false;
          bReturn = bReturn || bCriteria;
       }
      
   }// End of Conditions Check for Loop
     if(m_nOperator == ChartConstants.INFOFEED_AND_OPERATOR)
    {
      // With AND the wait uses the largest tick limit. Example, limit 3 with all conditions true
      // on each new tick: the counter goes 1→2 and 2→3 with false returned, and the third call
      // returns true and resets to 1.
      if(bReturn  && m_nTicksCounter<nMaxXvalue && bNewTickFlag==true )
          {
           m_nTicksCounter=m_nTicksCounter+1;
           m_objTicksCounterIncrement.add(bReturn);
           bReturn=false;
          }
      else if(bNewTickFlag==true && bCriteria==true )
            {
             m_nTicksCounter=1;
             m_objTicksCounterIncrement.add(false);
            }
      else if(objConditionStoreClass.getStatus(1)==true)
            {
             m_nTicksCounter=1;
             m_objTicksCounterIncrement.add(false);
            }
    }
    else if(m_nOperator == ChartConstants.INFOFEED_OR_OPERATOR)
    { 
      // With OR the wait uses the smallest tick limit, and the reset test reads the combined
      // result instead of the last condition.
      if(bReturn  && m_nTicksCounter<nMinXvalue && bNewTickFlag==true )
          {
           m_nTicksCounter=m_nTicksCounter+1;
           m_objTicksCounterIncrement.add(bReturn);
           bReturn=false;
          }
      else if(bNewTickFlag==true && bReturn==true )
            {
             m_nTicksCounter=1;
             m_objTicksCounterIncrement.add(false);
            }
      else if(objConditionStoreClass.getStatus(1)==true)
            {
             m_nTicksCounter=1;
             m_objTicksCounterIncrement.add(false);
            }
       }

   // After a counted tick, each cross condition's retrigger flag is set back to its raw result.
   // The increment vector holds at most one entry.
   if(objConditionStoreClass.getStatus(1)== true && bNewTickFlag==true)
   {
       for (int j=0;j<m_objBuyConditionVector.size() ;j++ )
       {
            CConditionInfo object = m_objBuyConditionVector.elementAt(j);
            for (int k=0;k<m_objTicksCounterIncrement.size() ;k++ )
            {
                if(m_objTicksCounterIncrement.get(k)==true)
                {
                  // The criteria operator may be a symbol here, so its code is compared.
                  String strOperator=object.getCriteria().getOperatorCode();
                   if(strOperator.equals("40008") || strOperator.equals("40009"))
                   {
                        // Index j matches m_objResultsVector because a removal returns before any
                        // results would shift.
                        object.setRetrigger(m_objResultsVector.get(j));
                   }
                }
            }
       }  
   }
   return bReturn;
    }
    protected boolean IsProbackContainsIndicator(String strIndicator)
    {
        boolean isContains=false;
        for (int i=0;i<m_objBuyConditionVector.size() ;i++ )
        {
            CConditionInfo object = m_objBuyConditionVector.elementAt(i);
            Criteria objCriteria= object.getCriteria();
            // Matches either operand, ignoring case, and stops at the first hit.
            if(objCriteria.getOperand1().equalsIgnoreCase(strIndicator) || objCriteria.getOperand2().equalsIgnoreCase(strIndicator))
            {
                isContains=true;
                break;
            }
        }
        return isContains;
    }
    
    /**
     *  return the configurated string to save to template 
     * @return String
     */
    protected String saveConfigurationString()
    {
        String strTemplate="";
        if(m_objBuyConditionVector.size()>0)
        {
            for (int i=0;i<m_objBuyConditionVector.size() ;i++ )
            {
                CConditionInfo object = m_objBuyConditionVector.elementAt(i);
                // Example with two conditions A and B under AND:
                // "A@B@#GO#40001@#Color#...@#ColorFlag#false@#TicksLimit#0".
                strTemplate=strTemplate+object.saveConfigurationString()+ "@";
            }
        }
        else
        {
             // An empty list still writes a separator, which splits into an empty piece that
             // loading skips.
             strTemplate=strTemplate+"@";
        }
        strTemplate =strTemplate+"#GO#"+m_nOperator+"@";
        strTemplate =strTemplate+"#Color#"+GeneralMethods.getStringFromColor(m_objColor)+"@";
        strTemplate =strTemplate+"#ColorFlag#"+m_bIsColor+"@";
        strTemplate =strTemplate+"#TicksLimit#"+String.valueOf(m_nTicksLimit);
        return strTemplate;
        
    }
    
    /**
     *  load the template string for BuyconditionStore
     * @param String strLine , TGraph objGraph
     */
    protected void loadTemplateObject(String strLine,TGraph objGraph)
    {
        m_objBuyConditionVector.clear();
        String breakArr[] = strLine.split("@");
        for (int m = 0; m < breakArr.length; m++)
        {
            // Pieces are recognised by a tag prefix after trimming. A condition string must not
            // contain '@' or start with one of these tags.
            if(breakArr[m].trim().startsWith("#GO#"))
            {
                m_nOperator=Integer.valueOf(breakArr[m].substring(breakArr[m].indexOf("#GO#")+"#GO#".length(),breakArr[m].length()));
            }
            else if(breakArr[m].trim().startsWith("#Color#"))
            {
                m_objColor=GeneralMethods.getColorFromString(breakArr[m].substring(breakArr[m].indexOf("#Color#")+"#Color#".length(),breakArr[m].length()));
                m_objColor1=m_objColor;
            }
            else if(breakArr[m].trim().startsWith("#ColorFlag#"))
            {
                m_bIsColor=Boolean.valueOf(breakArr[m].substring(breakArr[m].indexOf("#ColorFlag#")+"#ColorFlag#".length(),breakArr[m].length()));
            }
             else if(breakArr[m].trim().startsWith("#TicksLimit#"))
            {
                String str=breakArr[m].substring(breakArr[m].indexOf("#TicksLimit#")+"#TicksLimit#".length(),breakArr[m].length());
                m_nTicksLimit=Integer.parseInt(str);
            }
            else if(breakArr[m].trim().length()>0)
            {
                // Any other non-blank piece becomes a new condition filled from its own template
                // text.
                CConditionInfo objCondition= new CConditionInfo();
                objCondition.loadTemplateObject(breakArr[m],objGraph);
                m_objBuyConditionVector.add(objCondition);
            }
       
         }
    }

}
