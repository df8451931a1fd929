/*
 * Holds an ordered list of sell-short conditions, folds their per-bar results with an AND or OR
 * operator, and saves or loads the list with its operator, color, color flag and tick limit as an
 * "@"-separated string. evaluteSellShortCondition first collects the smallest and largest tick
 * limits over all conditions. It then evaluates each condition's plotter at the bar index and
 * folds the results. Last, while intraday, it withholds a true result until a tick counter that
 * persists between calls reaches the limit. loadTemplateObject reads the format that
 * saveConfigurationString writes.
 */
package Chart;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

class CSellShortConditionStoreClass {

    protected Vector<CConditionInfo> m_objSellShortConditionVector;
    private int m_nOperator;
    Color m_objColor = Color.LIGHT_GRAY;
    /**
     * Static, so every instance shares it; both setColor and loadTemplateObject overwrite it.
     */
    static Color m_objColor1 = new Color(0, 0, 255);
    boolean m_bIsColor;
    /**
     * Starts at 1 and rises on each intraday call whose folded result is true and still under the
     * limit; it keeps its value between calls until a reset branch sets it back to 1.
     */
    int m_nTicksCounter = 1;
    /**
     * Only saved and loaded here; evaluation takes its limits from each condition's own
     * m_nTicksLimit.
     */
    public int m_nTicksLimit = 0;

    /**
     * Raw per-condition results of the latest evaluation, in list order, recorded before any
     * retrigger suppression.
     */
    Vector<Boolean> m_objResultsVector = new Vector<Boolean>();
    /**
     * Gets at most one entry per evaluation: true only when that call advanced the tick counter.
     */
    Vector<Boolean> m_objTicksCounterIncrement = new Vector<Boolean>();

    public CSellShortConditionStoreClass() {
        m_objSellShortConditionVector = new Vector<CConditionInfo>();
        m_nOperator = ChartConstants.INFOFEED_AND_OPERATOR;
    }

    /**
     * Keeps the caller's vector itself, so later changes through either reference affect both.
     */
    public CSellShortConditionStoreClass(Vector<CConditionInfo> oSellShortConditionVector, int nOperator) {
        this.m_objSellShortConditionVector = oSellShortConditionVector;
        this.m_nOperator = nOperator;
    }

    protected Vector getSellShortConditionVector() {
        return m_objSellShortConditionVector;
    }

    protected void setSellShortConditionVector(Vector<CConditionInfo> oSellShortConditionVector) {
        this.m_objSellShortConditionVector = oSellShortConditionVector;
    }

    protected void setOperator(int nOperator) {
        this.m_nOperator = nOperator;
    }

    protected void setColor(Color oColor) {
        this.m_objColor = oColor;
        this.m_objColor1 = oColor;
    }

    protected int getOperator() {
        return m_nOperator;
    }

    protected void addSellShortCondition(CConditionInfo oConditionInfo) {
        m_objSellShortConditionVector.add(oConditionInfo);
    }

    protected Vector<CConditionInfo> getSellShortConditionList() {
        return m_objSellShortConditionVector;
    }

    public void clear() {
        m_objSellShortConditionVector.clear();
    }

    protected boolean evaluteSellShortCondition(int nIndex, CConditionStoreClass oCondStoreBuy, boolean in_intraday) {
        int maxTicksLimit = 0;
        int minTicksLimit = 0;
        float maxPercent = 0;
        float minPercent = 0;
         // Null means no condition has been folded yet; with an empty list it becomes false and
         // the fold loop does nothing.
         Boolean result = null;
        boolean lastResult = false;
       
        m_objResultsVector.clear();
        m_objTicksCounterIncrement.clear();
        int lastIndex = 0;
        if (m_objSellShortConditionVector.size() <= 0) {
            result = false;
        }
        
        // Sorting gives the bounds; for tick limits 2, 5 and 3 the min is 2 and the max is 5. AND
        // gating uses the max, OR gating the min.
        if (m_objSellShortConditionVector.size() >= 1) {
            List<Integer> ticks = new ArrayList<Integer>();
            List<Float> percents = new ArrayList<Float>();

            for (int idx = 0; idx < m_objSellShortConditionVector.size(); idx++) {
                CConditionInfo oCondInfo = (CConditionInfo) m_objSellShortConditionVector.elementAt(idx);
                ticks.add(oCondInfo.m_nTicksLimit);
                percents.add(oCondInfo.m_nPercentOfChanges);
            }

            lastIndex = ticks.size() - 1;
            Collections.sort(ticks);
            minTicksLimit = ticks.get(0);
            maxTicksLimit = ticks.get(lastIndex);

            lastIndex = percents.size() - 1;
            Collections.sort(percents);
            minPercent = percents.get(0);
            maxPercent = percents.get(lastIndex);
        }

        for (int idx = 0; idx < m_objSellShortConditionVector.size(); idx++) {
            int j = 0;
            CConditionInfo oCondInfo = (CConditionInfo) m_objSellShortConditionVector.elementAt(idx);

            // A condition without a plotter is removed and the call returns false at once, so
            // later conditions are skipped this time and the next call sees the shorter list.
            if (oCondInfo.getPlotter() == null) {
                this.m_objSellShortConditionVector.remove(idx);
                return false;
            }

            lastResult = oCondInfo.getPlotter().evaluteCriteria(oCondInfo.getCriteria(), nIndex, oCondInfo.getPercentOfChanges());
            m_objResultsVector.add(lastResult);

            String factor = oCondInfo.getCriteria().getOperatorCode();
            // For these operator codes a true result passes only when the retrigger flag is set,
            // and the flag becomes the negation of the raw result. Raw results true, true, false,
            // true with the flag starting true give true, false, false, true, so the condition
            // fires once per rising edge.
            if (factor.equals("40008") || factor.equals("40009")) {
                if (oCondInfo.getRetrigger() == true) {
                    oCondInfo.setRetrigger(!lastResult);
                } else {
                    oCondInfo.setRetrigger(!lastResult);
                    lastResult = false;
                }
            }

            // AND starts from true and OR from false so the first condition decides alone; any
            // other operator value is folded like OR.
            if (m_nOperator == ChartConstants.INFOFEED_AND_OPERATOR) {
                if (null == result) {    //first condition starts from the neutral value
                    result = true;
                }
                result = result && lastResult;
            } else if (m_nOperator == ChartConstants.INFOFEED_OR_OPERATOR) {
                if (null == result) {  //first condition starts from the neutral value
                    result = false;
                }
                result = result || (lastResult);
            } else {    //any other operator
                if (null == result) {
                    result = false;
                }
                result = result || (lastResult);
            }
        }
        // With max limit 3 and counter 1, three intraday calls that fold to true return false,
        // false, then true, and the third resets the counter to 1. The reset branch here tests
        // lastResult, the value of the last condition in the list.
        if (m_nOperator == ChartConstants.INFOFEED_AND_OPERATOR) {
            
            if (result && (m_nTicksCounter < maxTicksLimit) && in_intraday) {
                m_nTicksCounter++;                
                 m_objTicksCounterIncrement.add(result);
                result = false;
              
            } else if (in_intraday && (lastResult == true)) {
                m_nTicksCounter = 1;                
                m_objTicksCounterIncrement.add(false);
            } else if (oCondStoreBuy.getStatus(3)) {
                m_nTicksCounter = 1;                
                m_objTicksCounterIncrement.add(false);
            }

            
        } else if (m_nOperator == ChartConstants.INFOFEED_OR_OPERATOR) {

            // OR gating uses the smallest limit, so the condition with the fewest ticks sets the
            // delay.
            if (result && (m_nTicksCounter < minTicksLimit) && in_intraday) {
                m_nTicksCounter++;                
                m_objTicksCounterIncrement.add(result);
                result = false;
            } else if (in_intraday && (result == true)) {
                m_nTicksCounter = 1;
                m_objTicksCounterIncrement.add(false);                
            } else if (oCondStoreBuy.getStatus(3)) {
                m_nTicksCounter = 1;                
                m_objTicksCounterIncrement.add(false);
            }
                     
        }

        // If this call advanced the counter, each retrigger-coded condition gets its flag set to
        // its raw result from this call, which overrides the flag update made in the fold loop.
        if (oCondStoreBuy.getStatus(3) && in_intraday) {
            for (int idx = 0; idx < m_objSellShortConditionVector.size(); idx++) {
                CConditionInfo oCondInfo = (CConditionInfo) m_objSellShortConditionVector.elementAt(idx);
                for (int j = 0; j < m_objTicksCounterIncrement.size(); j++) {
                     if(m_objTicksCounterIncrement.get(j))
                     {
                         
                        String factor = oCondInfo.getCriteria().getOperatorCode();
                        if (factor.equals("40008") || factor.equals("40009")) {
                            oCondInfo.setRetrigger(m_objResultsVector.get(idx));
                        }
                     }                      
                }               
            }
        }   
        
        // Unboxes the folded value; it is never null here because both the empty and non-empty
        // paths assign it.
        return result;
    }

    /**
     * Case-insensitive match against either operand of each condition's criteria; stops at the
     * first hit.
     */
    protected boolean isProbackContainsIndicator(String indicator) {
        boolean blnRet = false;
        Criteria oCriteria;

        for (int i = 0; i < m_objSellShortConditionVector.size(); i++) {
            oCriteria = m_objSellShortConditionVector.elementAt(i).getCriteria();
            if (oCriteria.getOperand1().equalsIgnoreCase(indicator) || oCriteria.getOperand2().equalsIgnoreCase(indicator)) {
                blnRet = true;
                break;
            }
        }
        return blnRet;
    }

    /**
     * Two conditions produce "c1@c2@#GO#op@#Color#col@#ColorFlag#flag@#TicksLimit#n"; an empty
     * list writes a lone "@" so the tagged fields still follow a separator.
     */
    protected String saveConfigurationString() {
        String strRet = "";

        if (m_objSellShortConditionVector.size() > 0) {
            for (int i = 0; i < m_objSellShortConditionVector.size(); i++) {
                strRet += m_objSellShortConditionVector.elementAt(i).saveConfigurationString() + "@";
            }
        } else {
            strRet += "@";
        }

        strRet += "#GO#" + m_nOperator + "@";
        strRet += "#Color#" + GeneralMethods.getStringFromColor(m_objColor) + "@";
        strRet += "#ColorFlag#" + m_bIsColor + "@";
        strRet += "#TicksLimit#" + m_nTicksLimit;
        return strRet;
    }

    /**
     * Each "@" segment is matched by tag prefix after trimming; any other non-blank segment is
     * parsed as a condition and appended in order.
     */
    protected void loadTemplateObject(String data, TGraph graph) {
        String strHeader = "#GO#";
        String strColor = "#Color#";
        String strColorflag = "#ColorFlag#";
        String strTicksLimit = "#TicksLimit#";

        // Clearing makes a load replace the list; the operator, color and limits keep their old
        // values if their tags are absent.
        m_objSellShortConditionVector.clear();

        String[] strTempStr = data.split("@");

        for (int i = 0; i < strTempStr.length; i++) {
            if (strTempStr[i].trim().startsWith(strHeader)) {
                // A non-numeric value throws NumberFormatException and ends the load partway.
                m_nOperator = Integer.valueOf(strTempStr[i].substring(strTempStr[i].indexOf(strHeader) + strHeader.length(), strTempStr[i].length()));
            } else if (strTempStr[i].trim().startsWith(strColor)) {
                this.m_objColor = GeneralMethods.getColorFromString(strTempStr[i].substring(strTempStr[i].indexOf(strColor) + strColor.length(), strTempStr[i].length()));
                this.m_objColor1 = this.m_objColor;

            } else if (strTempStr[i].trim().startsWith(strColorflag)) {
                // Boolean.valueOf yields true only for "true" in any case, so any other text sets
                // the flag false.
                this.m_bIsColor =Boolean. valueOf(strTempStr[i].substring(strTempStr[i].indexOf(strColorflag) + strColorflag.length(), strTempStr[i].length()));

            } else if (strTempStr[i].trim().startsWith(strTicksLimit)) {
                m_nTicksLimit = Integer.parseInt(strTempStr[i].substring(strTempStr[i].indexOf(strTicksLimit) + strTicksLimit.length(), strTempStr[i].length()));
            } else if (strTempStr[i].trim().length() > 0) {
                CConditionInfo oCondInfo = new CConditionInfo();
                oCondInfo.loadTemplateObject(strTempStr[i], graph);
                m_objSellShortConditionVector.add(oCondInfo);
            }
        }
    }
}
