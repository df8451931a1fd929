/*
 * Compares two expressions with a relational operator stored as text. It saves itself as
 * "expression1|operator|expression2" and loads from the same form.
 */
package Chart;

import java.util.StringTokenizer;

/**
 * This class act as a criteria for the Candlestick pattern strategy
 * It composes of Expression,Expression and relational operator
 */
class CCandleCriteria
{
    private Expression m_objExpression1;
    private Expression m_objExpression2;
    private String m_strOperator;

    public CCandleCriteria()
    {
        m_objExpression1 = new Expression();
        m_objExpression2 = new Expression();
        m_strOperator = "";
    }

    public CCandleCriteria(Expression objExpression1, Expression objExpression2, String strOperator)
    {
        this.m_objExpression1 = objExpression1;
        this.m_objExpression2 = objExpression2;
        this.m_strOperator = strOperator;
    }

    public void setExpression1(Expression objExpression1)
    {
        this.m_objExpression1 = objExpression1;
    }

    public void setExpression2(Expression objExpression2)
    {
        this.m_objExpression2 = objExpression2;
    }

    public void setOperator(String strOperator)
    {
        this.m_strOperator = strOperator;
    }

    protected Expression gettExpression1()
    {
        return m_objExpression1;
    }

     protected Expression gettExpression2()
    {
        return m_objExpression2;
    }

    protected String getOperator()
    {
        return m_strOperator;
    }

     protected String saveConfigurationString()
     {
       // Expression text must contain no '|', or loading would split it at the wrong place.
       return m_objExpression1.saveConfigurationString()+"|"+m_strOperator+"|"+m_objExpression2.saveConfigurationString();
     }
    protected void loadTemplateObject(String strTemplate)
    {
        // StringTokenizer skips empty tokens, so an empty operator makes the third nextToken throw
        // NoSuchElementException.
        StringTokenizer m_strTemplate = new StringTokenizer(strTemplate,"|");
        // Parsed values go into the Expression objects already held, so anyone sharing those
        // objects sees the change.
        m_objExpression1.loadTemplateObject(m_strTemplate.nextToken());
        m_strOperator=m_strTemplate.nextToken();
        m_objExpression2.loadTemplateObject(m_strTemplate.nextToken());
    }
}
