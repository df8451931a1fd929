/*
 * Pairs a symbol with a formula string; the constructor sets both, and each can be replaced
 * through its setter.
 */
package Chart;

public class TempKeyClass
{
	String m_strSymbol;
	String m_strFormula;
	
	public String getFormula() {
		return m_strFormula;
	}
	public void setFormula(String formula) {
		this.m_strFormula = formula;
	}
	public String getSymbol() {
		return m_strSymbol;
	}
	public void setSymbol(String symbol) {
		this.m_strSymbol = symbol;
	}
	public TempKeyClass(String p_symbol, String p_formula)
	{
		m_strSymbol = p_symbol;
		m_strFormula = p_formula;
	}
}
