package Chart;

import java.util.HashMap;
import java.util.Vector;

/**
 * Evaluator of the custom formulas: infix + - * / with brackets, a sign before any operand, and
 * decimal numbers. Every other run of characters is a variable, such as "NIFTY.CLOSE" or
 * "GOLD.OPEN INTEREST" (surrounding spaces are dropped). A variable holds four values (LTP, open,
 * high, low), and the formula is worked out slot by slot into four results. 1e-11 is the "no
 * value" marker: a missing variable, an operand holding the marker, a division by zero and a
 * malformed formula all give it.
 */
public class MathEvaluator {

    /** The "no value" marker used by the custom formula callers. */
    private static final float NO_VALUE = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;

    /** Operators, brackets, numbers (Float) and variable names (String), in formula order. */
    private Vector<Object> m_objTokenVector = new Vector<Object>();
    /** Variables of the formula and the values given to them; null until addVariable. */
    private HashMap<String, float[]> m_objVariableMap = new HashMap<String, float[]>();
    /** When false, getValue only collects the formula's variables. */
    private boolean m_bEvaluate = true;
    /** Read position in m_objTokenVector while evaluating. */
    private int m_nPosition;

    public MathEvaluator() {
    }

    /**
     * Sets the formula and splits it into tokens. A run of digits and points is a number only if
     * it reads as one; "1.2.3" is kept as a bad token that makes the formula malformed.
     */
    public void setExpression(String strExpression) {
        m_objTokenVector.clear();
        StringBuilder objRun = new StringBuilder();
        for (int i = 0; i < strExpression.length(); i++) {
            char c = strExpression.charAt(i);
            // Spaces are not separators, so "GOLD.OPEN INTEREST" stays one name. Only the ends of
            // a run are trimmed.
            if ("+-*/()".indexOf(c) != -1) {
                addRun(objRun.toString());
                objRun.setLength(0);
                m_objTokenVector.add(Character.valueOf(c));
            } else {
                objRun.append(c);
            }
        }
        addRun(objRun.toString());
    }

    private void addRun(String strRun) {
        strRun = strRun.trim();
        if (strRun.length() == 0) {
            return;
        }
        // Only digits and points make a number. "-2" is split into an operator and 2, and "1e5"
        // stays a variable name.
        if (strRun.matches("[0-9.]+")) {
            try {
                // Float.valueOf takes "1." and ".5" but throws on "." and "1.2.3". The Boolean
                // token then matches no rule in parseOperand, which returns null, so the whole
                // formula gives the markers.
                m_objTokenVector.add(Float.valueOf(strRun));
            } catch (NumberFormatException e) {
                // a lone '.' or two points: neither a number nor a name
                m_objTokenVector.add(Boolean.FALSE);
            }
        } else {
            m_objTokenVector.add(strRun);
        }
    }

    /**
     * Gives a variable its four values; the array is read, not copied, at the next getValue.
     */
    public void addVariable(String strName, float[] nValues) {
        m_objVariableMap.put(strName, nValues);
    }

    /**
     * Variables of the formula, collected by getValue with evaluation off, with the values given
     * since (null for a variable that has none yet).
     */
    public HashMap getVaribleList() {
        return m_objVariableMap;
    }

    public void setEvalute(boolean bEvaluate) {
        m_bEvaluate = bEvaluate;
    }

    /**
     * Works the formula out slot by slot. With evaluation off it only records the variable names
     * and returns four markers; a malformed formula also returns four markers.
     */
    public float[] getValue() {
        float[] nNoValues = {NO_VALUE, NO_VALUE, NO_VALUE, NO_VALUE};
        if (!m_bEvaluate) {
            for (int i = 0; i < m_objTokenVector.size(); i++) {
                Object objToken = m_objTokenVector.elementAt(i);
                // Names already in the map keep the values addVariable gave them. New names get
                // null, which parseOperand treats as unbound.
                if (objToken instanceof String && !m_objVariableMap.containsKey(objToken)) {
                    m_objVariableMap.put((String) objToken, null);
                }
            }
            return nNoValues;
        }
        // The position restarts on every call, so the same formula can be evaluated again after
        // new values are bound.
        m_nPosition = 0;
        float[] nResult = parseSum();
        // an empty formula, a missing operand or something left over, such as ")" or "A B"
        if (nResult == null || m_nPosition != m_objTokenVector.size()) {
            return nNoValues;
        }
        return nResult;
    }

    /** sum := product (('+' | '-') product)* */
    private float[] parseSum() {
        float[] nLeft = parseProduct();
        // The loop groups operators of one level from the left, so "8-2-1" gives 5, not 7.
        while (nLeft != null && (isNext('+') || isNext('-'))) {
            char cOperator = (Character) m_objTokenVector.elementAt(m_nPosition++);
            nLeft = combine(nLeft, cOperator, parseProduct());
        }
        return nLeft;
    }

    /** product := operand (('*' | '/') operand)* */
    private float[] parseProduct() {
        float[] nLeft = parseOperand();
        while (nLeft != null && (isNext('*') || isNext('/'))) {
            char cOperator = (Character) m_objTokenVector.elementAt(m_nPosition++);
            nLeft = combine(nLeft, cOperator, parseOperand());
        }
        return nLeft;
    }

    /** operand := ('+' | '-') operand | '(' sum ')' | number | variable; null when malformed. */
    private float[] parseOperand() {
        if (m_nPosition >= m_objTokenVector.size()) {
            return null;
        }
        Object objToken = m_objTokenVector.elementAt(m_nPosition++);
        if (objToken instanceof Float) {
            float n = (Float) objToken;
            return new float[]{n, n, n, n};
        }
        if (objToken instanceof String) {
            float[] nValues = m_objVariableMap.get(objToken);
            if (nValues == null) {
                // a variable the caller could not bind
                return new float[]{NO_VALUE, NO_VALUE, NO_VALUE, NO_VALUE};
            }
            // The copy matters: a leading '-' negates the returned array in place, which would
            // otherwise change the array the caller gave to addVariable.
            return nValues.clone();
        }
        // A sign applies to the next operand only and binds tighter than * and /. "-2*3" is
        // (-2)*3, "2*-3" also parses, and signs can repeat, so "--2" is 2.
        if (objToken.equals('-') || objToken.equals('+')) {
            float[] nValues = parseOperand();
            if (nValues != null && objToken.equals('-')) {
                for (int i = 0; i < 4; i++) {
                    // The marker is not negated, so a missing value stays recognisable after a
                    // sign.
                    if (nValues[i] != NO_VALUE) {
                        nValues[i] = -nValues[i];
                    }
                }
            }
            return nValues;
        }
        if (objToken.equals('(')) {
            float[] nValues = parseSum();
            // A missing closing bracket makes the formula malformed, as "(1+2" does.
            if (nValues == null || !isNext(')')) {
                return null;
            }
            m_nPosition++;
            return nValues;
        }
        return null;
    }

    private boolean isNext(char cToken) {
        return m_nPosition < m_objTokenVector.size() && m_objTokenVector.elementAt(m_nPosition).equals(cToken);
    }

    /**
     * Applies the operator slot by slot; a slot is the marker when either side is or when it
     * divides by zero. A missing right side (malformed) gives null.
     */
    private float[] combine(float[] nLeft, char cOperator, float[] nRight) {
        if (nRight == null) {
            return null;
        }
        float[] nResult = new float[4];
        for (int i = 0; i < 4; i++) {
            // Only an exact zero divisor gives the marker, and -0.0 counts as zero. A tiny
            // divisor, or overflow in + - *, gives a huge or infinite slot instead.
            if (nLeft[i] == NO_VALUE || nRight[i] == NO_VALUE || (cOperator == '/' && nRight[i] == 0)) {
                nResult[i] = NO_VALUE;
            } else if (cOperator == '+') {
                nResult[i] = nLeft[i] + nRight[i];
            } else if (cOperator == '-') {
                nResult[i] = nLeft[i] - nRight[i];
            } else if (cOperator == '*') {
                nResult[i] = nLeft[i] * nRight[i];
            } else {
                nResult[i] = nLeft[i] / nRight[i];
            }
        }
        return nResult;
    }
}
