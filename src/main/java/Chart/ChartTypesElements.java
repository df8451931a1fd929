/*
 * Pairs a chart type name with its duration text; the no-argument constructor starts both as empty
 * strings, not null.
 */
package Chart;

class ChartTypesElements
{
	protected String m_strChartType;
	protected String m_strChartTypeDuration;

	public ChartTypesElements()
    {
		m_strChartType="";
		m_strChartTypeDuration="";
    }
	public ChartTypesElements(String strChartType,String strChartTypeDuration)
	{
		m_strChartType=strChartType;
		m_strChartTypeDuration=strChartTypeDuration;

	}
}
