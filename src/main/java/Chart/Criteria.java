package Chart;

import java.util.StringTokenizer;

/**
 * One back-test condition: two operands compared by an operator code (40003 to 40010, see
 * GeneralMethods.calculateCriteria). An operand is a line name of the pane's indicators, a
 * "Previous..." name, or a literal written "#VALUE#" followed by the number.
 */
class Criteria
{
    private String m_strOperand1;
    private String m_strOperand2;
    String m_strOperator;

    /**
     * Empty strings rather than null, so saveConfigurationString gives "||" for a blank condition.
     */
    public Criteria()
    {
        m_strOperand1 = "";
        m_strOperand2 = "";
        m_strOperator = "";
    }

    public Criteria(String strOperand1, String strOperator, String strOperand2)
    {
        m_strOperand1 = strOperand1;
        m_strOperator = strOperator;
        m_strOperand2 = strOperand2;
    }

    public String getOperand1()
    {
        return m_strOperand1;
    }

    public String getOperand2()
    {
        return m_strOperand2;
    }

    public String getOperator()
    {
        return m_strOperator;
    }

    /**
     * The operator as its code: a code (40003...) stays as it is, a symbol (">", "CrossOver", ...)
     * gives the code it stands for.
     */
    public String getOperatorCode()
    {
        // Position i of strSymbols pairs with position i of strCodes. Symbols match ignoring case,
        // so "crossover" gives "40008".
        String[] strSymbols = {">", ">=", "<", "<=", "==", "CrossOver", "CrossUnder", "!="};
        String[] strCodes = {"40003", "40004", "40005", "40006", "40007", "40008", "40009", "40010"};
        for (int i = 0; i < strSymbols.length; i++) {
            if (strSymbols[i].equalsIgnoreCase(m_strOperator)) {
                return strCodes[i];
            }
        }
        // A code, or any text not in the list, comes back unchanged.
        return m_strOperator;
    }

    public void setOperator(String strOperator)
    {
        m_strOperator = strOperator;
    }

    public void setOpreand1(String strOperand1)
    {
        m_strOperand1 = strOperand1;
    }

    public void setOpreand2(String strOperand2)
    {
        m_strOperand2 = strOperand2;
    }

    /**
     * "operand1|operator|operand2". CConditionInfo joins its fields with '~' and the store classes
     * join conditions with '@', so this string holds neither.
     */
    public String saveConfigurationString()
    {
        return m_strOperand1 + "|" + m_strOperator + "|" + m_strOperand2;
    }

    /**
     * Reads the string written by saveConfigurationString; it needs all three parts.
     */
    public void loadTemplateObject(String strTemplate)
    {
        // StringTokenizer drops empty parts, so an empty operand leaves too few tokens and a later
        // nextToken throws NoSuchElementException. An operand holding '|' splits into extra
        // tokens.
        StringTokenizer objTokens = new StringTokenizer(strTemplate, "|");
        m_strOperand1 = objTokens.nextToken();
        m_strOperator = objTokens.nextToken();
        m_strOperand2 = objTokens.nextToken();
    }
}
