/*
 * Holds a list of CConditionInfo exit short conditions, an operator that combines them, color
 * settings and a tick limit, and evaluates the conditions at a data index.
 * evaluteExitShortCondition asks each condition's plotter for a result and combines the results
 * with AND (the default) or OR. Any other operator code is treated like OR. It then applies
 * m_nTicksCounter, which persists across calls, so a combined true result is held back as false
 * until it has come in on enough calls to reach a tick limit. saveConfigurationString and
 * loadTemplateObject write and read the same "@"-separated string with #GO#, #Color#, #ColorFlag#
 * and #TicksLimit# tags.
 */
package Chart;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

//This class can store a vector of CConditionInfo which will be further used in evaluation during entry/exit/lookup stock given time.
class CExitShortConditionStoreClass {

    protected Vector<CConditionInfo> m_objExitShortConditionVector;
    private int m_nOperator;
    Color m_objColor = Color.LIGHT_GRAY;
    /**
     * Static, so setColor and loadTemplateObject change this color for every instance, while
     * m_objColor belongs to one instance.
     */
    static Color m_objColor1 = new Color(0, 0, 255);
    boolean m_bIsColor;
    /**
     * Starts at 1 and is kept between evaluations; it is raised on each call whose combined result
     * is held back.
     */
    int m_nTicksCounter = 1;
    /**
     * Saved and loaded as the #TicksLimit# tag; evaluation takes its limits from each condition's
     * own m_nTicksLimit instead.
     */
    public int m_nTicksLimit = 0;

    /**
     * Per-call scratch state, cleared at the start of each evaluation. It holds the raw result of
     * each condition in order, plus at most one flag saying whether this call raised the tick
     * counter.
     */
    Vector<Boolean> m_objResultsVector = new Vector();
    Vector<Boolean> m_objTicksCounterIncrement = new Vector();

    public CExitShortConditionStoreClass() {
        m_objExitShortConditionVector = new Vector();
        m_nOperator = ChartConstants.INFOFEED_AND_OPERATOR;//default is the and operator
    }

    /**
     * Keeps the caller's Vector itself, so clear and loadTemplateObject also change the caller's
     * list.
     */
    public CExitShortConditionStoreClass(Vector<CConditionInfo> objEntryShortConditionVector, int nOperator) {
        m_objExitShortConditionVector = objEntryShortConditionVector;
        m_nOperator = nOperator;
    }

    protected void setExitShortConditionVector(Vector<CConditionInfo> objExitShortConditionVector) {
        m_objExitShortConditionVector = objExitShortConditionVector;
    }

    protected void setOperator(int nOperator) {
        m_nOperator = nOperator;
    }

    protected void setColor(Color objColor) {
        m_objColor = objColor;
        m_objColor1 = objColor;
    }

    protected int getOperator() {
        return m_nOperator;
    }

    protected void addExitShortCondition(CConditionInfo objCondition) {
        m_objExitShortConditionVector.add(objCondition);
    }

    protected Vector<CConditionInfo> getExitShortConditionList() {
        return m_objExitShortConditionVector;
    }
    
    public Vector getExitShortConditionVector() {
        return m_objExitShortConditionVector;
    }

    public void clear() {
        m_objExitShortConditionVector.clear();
    }

    //following method used to evaluate the exit short conditions of m_objExitShortConditionVector
    protected boolean evaluteExitShortCondition(int nIndex, CConditionStoreClass objConditionStoreClass, boolean bTicksCountAllow) {
        // null means no condition has been combined yet. The first condition seeds it with true
        // for AND or false for OR, and the empty case sets it to false, so the final unboxing
        // never meets null.
        Boolean bConditionReturn = null;
        boolean bEval = false;
        m_objResultsVector.clear();
        m_objTicksCounterIncrement.clear();
        //return false in case of no exit short condition
        if (m_objExitShortConditionVector.size() <= 0) {
            bConditionReturn = false;
        }

        int nTicksMaxLimit = 0;
        int nTicksMinLimit = 0;
        float nPercentMin = 0.0f;
        float nPercentMax = 0.0f;
        // Sorts the conditions' tick limits to get the smallest and the largest; AND waits for the
        // largest and OR for the smallest. For limits 2, 5 and 3 the minimum is 2 and the maximum
        // is 5.
        if (m_objExitShortConditionVector.size() >= 1) {
            CConditionInfo objInfo;
            List objTicksLimitSize;
            List objPercentageSize;
            objTicksLimitSize = new ArrayList();
            objPercentageSize = new ArrayList();

            for (int i = 0; i < m_objExitShortConditionVector.size(); i++) {
                objInfo = (CConditionInfo) m_objExitShortConditionVector.elementAt(i);
                objTicksLimitSize.add(objInfo.m_nTicksLimit);
                objPercentageSize.add(objInfo.m_nPercentOfChanges);
            }

            int nLastIndex = objTicksLimitSize.size() - 1;

            Collections.sort(objTicksLimitSize);
            nTicksMinLimit = (int) objTicksLimitSize.get(0);
            nTicksMaxLimit = (int) objTicksLimitSize.get(nLastIndex);

            int nLastIndexPercentage = objPercentageSize.size() - 1;

            Collections.sort(objPercentageSize);
            nPercentMin = (Float) objPercentageSize.get(0);
            nPercentMax = (Float) objPercentageSize.get(nLastIndexPercentage);
        }

        for (int i = 0; i < m_objExitShortConditionVector.size(); i++) {
            boolean bReturn = false;
            CConditionInfo objInfo = m_objExitShortConditionVector.elementAt(i);
            // A condition without a plotter is dropped from the vector, and the whole evaluation
            // returns false for this call without touching the tick counter.
            if (objInfo.getPlotter() == null) {
                m_objExitShortConditionVector.remove(i);
                return false;
            }
            bReturn = objInfo.getPlotter().evaluteCriteria(objInfo.getCriteria(), nIndex, objInfo.getPercentOfChanges());
            // The raw result is stored before the retrigger logic may force it to false, and the
            // final block reads it back.
            m_objResultsVector.add(bReturn);
            String strOperator = objInfo.getCriteria().getOperatorCode();
            // For the two operator codes checked here, a result counts only if the retrigger flag
            // was already true, and the flag is then set to the opposite of this call's result.
            // For example, raw results false, true, true give counted values false, true, false.
            boolean bCrossOperator = strOperator.equals("40008") || strOperator.equals("40009");
            if (objInfo.getRetrigger() == false) {
                if (bCrossOperator) {
                    //store retrigger for particular indicator.
                    objInfo.setRetrigger(!bReturn);
                    // just put false for return so that it won't execute any further rather using continue.
                    bReturn = false;
                }
            } else {
                if (bCrossOperator) {
                    //store retrigger for particular indicator.
                    objInfo.setRetrigger(!bReturn);
                }
            }
            //keep the result of the last evaluated condition for the ticks check below
            bEval = bReturn;

            // AND and OR fold each result into bConditionReturn; any other operator code is
            // handled exactly like OR.
            if (m_nOperator == ChartConstants.INFOFEED_AND_OPERATOR) {
                if (null == bConditionReturn) {//so that bConditionReturn will not point to null
                    bConditionReturn = true;
                }
                bConditionReturn = bConditionReturn && bReturn;
            } else if (m_nOperator == ChartConstants.INFOFEED_OR_OPERATOR) {
                if (null == bConditionReturn) {//so that bConditionReturn will not point to null
                    bConditionReturn = false;
                }
                bConditionReturn = bConditionReturn || bReturn;
            } else {
                if (null == bConditionReturn) {//so that bConditionReturn will not point to null
                    bConditionReturn = false;
                }
                bConditionReturn = bConditionReturn || bReturn;
            }
        } // end of for

        //check ticks limit completion
        if (m_nOperator == ChartConstants.INFOFEED_AND_OPERATOR) {//and operation
            // AND holds a true result back until the counter reaches the largest tick limit. With
            // a largest limit of 3, two true calls raise the counter to 2 and 3 and return false;
            // the third true call returns true and resets it to 1.
            if (bConditionReturn && m_nTicksCounter < nTicksMaxLimit && bTicksCountAllow) {//AND operation cannot move up if ticks is not exhausted

                m_nTicksCounter++;
                m_objTicksCounterIncrement.add(bConditionReturn);

                bConditionReturn = false;
            } else {
                // On a false or completed result, the counter resets when the last condition's
                // counted result was true or when objConditionStoreClass.getStatus(4) is true.
                if (bTicksCountAllow && bEval) {
                    m_nTicksCounter = 1;
                    m_objTicksCounterIncrement.add(false);
                } else if (objConditionStoreClass.getStatus(4)) {
                    //To reset the condition which was ready as per condition.
                    m_nTicksCounter = 1;
                    m_objTicksCounterIncrement.add(false);
                }
            }
        }//and operation
        else if (m_nOperator == ChartConstants.INFOFEED_OR_OPERATOR) { //or operation
            // OR holds a true result back only until the counter reaches the smallest tick limit,
            // so a limit of 1 or less lets it through at once.
            if (bConditionReturn && m_nTicksCounter < nTicksMinLimit && bTicksCountAllow) {
                m_nTicksCounter++;
                m_objTicksCounterIncrement.add(bConditionReturn);
                bConditionReturn = false;
            } else if (bTicksCountAllow && bConditionReturn) {
                m_nTicksCounter = 1;
                m_objTicksCounterIncrement.add(false);
            } else if (objConditionStoreClass.getStatus(4)) {
                //To reset the condition which was ready as per condition.
                m_nTicksCounter = 1;
                m_objTicksCounterIncrement.add(false);
            }
        }
        // when exit short condition is ok, the below code will run for conditions having operator 40008 / 40009
        if (objConditionStoreClass.getStatus(4) && bTicksCountAllow) {
            for (int i = 0; i < m_objExitShortConditionVector.size(); i++) {
                CConditionInfo objInfo = (CConditionInfo) m_objExitShortConditionVector.get(i);
                for (int k = 0; k < m_objTicksCounterIncrement.size(); k++) {
                    if (m_objTicksCounterIncrement.get(k)) {
                        String strOperator = objInfo.getCriteria().getOperatorCode();
                        if (strOperator.equals("40008") || strOperator.equals("40009")) {
                            objInfo.setRetrigger(m_objResultsVector.get(i));
                        }
                    }
                }
            }

        }
        return bConditionReturn;
    }

    /**
     * Matches either operand case-insensitively and stops at the first condition that matches; an
     * empty list gives false.
     */
    protected boolean isProbackContainsIndicator(String strInID) {
        boolean bReturn = false;
        for (int i = 0; i < m_objExitShortConditionVector.size(); i++) {
            CConditionInfo objInfo = m_objExitShortConditionVector.elementAt(i);
            Criteria objCriteria = objInfo.getCriteria();
            if ((objCriteria.getOperand1().equalsIgnoreCase(strInID)) || (objCriteria.getOperand2().equalsIgnoreCase(strInID))) {
                bReturn = true;
                break;
            }
        }
        return bReturn;
    }

    //builds the string in which the individual conditions and general settings are saved
    protected String saveConfigurationString() {
        // Each condition's own string is followed by "@", and an empty list writes a single "@",
        // so the tags always come after the conditions. Two conditions A and B give
        // "A@B@#GO#op@#Color#c@#ColorFlag#false@#TicksLimit#0".
        String reVal = "";

        if (m_objExitShortConditionVector.size() > 0) {
            for (int i = 0; i < m_objExitShortConditionVector.size(); i++) {
                reVal += m_objExitShortConditionVector.elementAt(i).saveConfigurationString() + "@";
            }
        } else {
            reVal += "@";
        }
        reVal += "#GO#" + m_nOperator + "@";
        reVal += "#Color#" + GeneralMethods.getStringFromColor(m_objColor) + "@";
        reVal += "#ColorFlag#" + m_bIsColor + "@";
        reVal += "#TicksLimit#" + m_nTicksLimit;
        return reVal;
    }

    //splits the saved string into the individual conditions and general settings
    protected void loadTemplateObject(String strTemplateObject, TGraph objChart) {
        // Clears the current conditions first, then classifies each "@"-separated part by its tag
        // after trimming, with parts allowed in any order. Any untagged non-empty part becomes a
        // new CConditionInfo, so a condition string containing "@" would be split apart.
        int i = 0;
        m_objExitShortConditionVector.clear();
        String strGenralParts[] = strTemplateObject.split("@");
        for (i = 0; i < strGenralParts.length; ++i) {
            //check if go is saved
            if (strGenralParts[i].trim().startsWith("#GO#")) {//initial spaces does not matter for String parameter.
                // The value runs from just after the tag to the end of the part, so spaces before
                // the tag are skipped but spaces after the value are kept.
                strGenralParts[i] = strGenralParts[i].substring(strGenralParts[i].indexOf("#GO#") + "#GO#".length(), strGenralParts[i].length());
                m_nOperator = Integer.valueOf(strGenralParts[i]);
            } else if (strGenralParts[i].trim().startsWith("#Color#")) {
                strGenralParts[i] = strGenralParts[i].substring(strGenralParts[i].indexOf("#Color#") + "#Color#".length(), strGenralParts[i].length());
                m_objColor = GeneralMethods.getColorFromString(strGenralParts[i]);
                // Also updates the static color shared by all instances.
                m_objColor1 = m_objColor;
            } else if (strGenralParts[i].trim().startsWith("#ColorFlag#")) {
                strGenralParts[i] = strGenralParts[i].substring(strGenralParts[i].indexOf("#ColorFlag#") + "#ColorFlag#".length(), strGenralParts[i].length());
                m_bIsColor = Boolean.valueOf(strGenralParts[i]);
            } else if (strGenralParts[i].trim().startsWith("#TicksLimit#")) {
                strGenralParts[i] = strGenralParts[i].substring(strGenralParts[i].indexOf("#TicksLimit#") + "#TicksLimit#".length(), strGenralParts[i].length());
                m_nTicksLimit = Integer.parseInt(strGenralParts[i]);
            } else if (strGenralParts[i].trim().length() > 0) {//empty parts left over by a trailing "@" are ignored
                CConditionInfo objConditionInfo = new CConditionInfo();
                objConditionInfo.loadTemplateObject(strGenralParts[i], objChart);
                m_objExitShortConditionVector.add(objConditionInfo);
            }
        }
    }
}
