/*
 * Holds one trading condition: the plotter it reads, the criteria that test it, the plotter index,
 * a percent-of-change value, a tick limit, a retrigger flag and a display name.
 * saveConfigurationString writes these as tilde-separated fields, and loadTemplateObject reads
 * back strings of two, three or four such fields, rebuilding the plotter from a TGraph lookup and
 * creating a new Criteria from the last field.
 */
package Chart;

class CConditionInfo 
{
	private Plotter m_objPlotter;
	private Criteria m_objCCriteria;
	private String m_strName;
	private boolean m_bIsRetrigger;
	
	/**
	 * Plotter index written first by saveConfigurationString; the loader sets it only when the
	 * first field starts with a digit.
	 */
	int m_nIndex;
	float m_nPercentOfChanges;
	int m_nTicksLimit;
	
	public CConditionInfo()
	{
		m_objPlotter = null;
		m_objCCriteria = null;
		m_strName = "";
		m_bIsRetrigger = true;
	}
	
	/**
	 * The name is not assigned here, so it stays null and toString returns null until setName is
	 * called.
	 */
	public CConditionInfo(Plotter objPlotter, Criteria objCCriteria)
	{
		m_objPlotter = objPlotter;
		m_objCCriteria = objCCriteria;
		m_bIsRetrigger = true;
	}
	
	public CConditionInfo(Plotter objPlotter, Criteria objCCriteria,
			int index, float percentOfChange, int ticksLimit)
	{
		m_objPlotter = objPlotter;
		m_objCCriteria = objCCriteria;
		m_bIsRetrigger = true;
		
		m_nIndex = index;
		m_nPercentOfChanges = percentOfChange;
		m_nTicksLimit = ticksLimit;
	}

	protected Plotter getPlotter() {
		return m_objPlotter;
	}

	protected void setPlotter(Plotter objPlotter) 
	{
		m_objPlotter = objPlotter;
	}
	
	protected Criteria getCriteria() {
		return m_objCCriteria;
	}
	
	public String toString()
	{
		return m_strName;
	}
	
	protected void setName(String name)
	{
		m_strName = name;
	}
	
	protected void setRetrigger(boolean flag)
	{
		m_bIsRetrigger = flag;
	}
	
	protected boolean getRetrigger()
	{
		return m_bIsRetrigger;
	}
	
	/**
	 * If the criteria is null the NullPointerException is caught and an empty string is returned;
	 * otherwise, for example, index 2, percent 1.5 and tick limit 10 give "2~1.5~10~" followed by
	 * the criteria's own string.
	 */
	protected String saveConfigurationString()
	{
		String strConfig = "";
		
		try {
			strConfig = m_nIndex + "~"
						+ m_nPercentOfChanges + "~"
						+ m_nTicksLimit + "~" 
						+ m_objCCriteria.saveConfigurationString();
		} catch (NullPointerException e) {
			System.out.println("BackTest Corrupted..");
		}
		

		return strConfig;
	}
	
	protected void loadTemplateObject(String confString, TGraph tGraph)
	{
		String splitedString[] = confString.split("~");
		
		// a leading digit means the plotter is referenced by index, otherwise by name
		if(Character.isDigit(splitedString[0].charAt(0)))
		{
			m_nIndex = Integer.parseInt(splitedString[0]);
			m_objPlotter = tGraph.getPlotter(m_nIndex);
		}
		else
		{
			m_objPlotter = tGraph.getPlotter(splitedString[0] , this);
		}	
		
		// The field count picks the layout: 2 is plotter~criteria, 3 is plotter~ticks~criteria,
		// and 4 is plotter~percent~ticks~criteria, the layout saveConfigurationString writes.
		if(splitedString.length > 2)
		{
			if(splitedString.length == 3)
			{
				m_nTicksLimit = Integer.parseInt(splitedString[1]);
				Criteria objCriteria = new Criteria();
				objCriteria.loadTemplateObject(splitedString[2]);
				m_objCCriteria = objCriteria;
			}
			else if(splitedString.length == 4)
			{
				m_nTicksLimit = Integer.parseInt(splitedString[2]);
				Criteria objCriteria = new Criteria();
				objCriteria.loadTemplateObject(splitedString[3]);
				// The percent field is kept only for these two operator codes; for any other
				// operator the previous value stays, which is 0 on a freshly built object.
				if(objCriteria.m_strOperator.equals("40003") || objCriteria.m_strOperator.equals("40005"))
				{
					m_nPercentOfChanges = Float.parseFloat(splitedString[1]);
				}
				m_objCCriteria = objCriteria;
			}
		}
		else
		{
			Criteria objCriteria = new Criteria();
			objCriteria.loadTemplateObject(splitedString[1]);
			m_objCCriteria = objCriteria;
			
		}
		
	}

	public float getPercentOfChanges()
	{
		return m_nPercentOfChanges;
	}

	
	public void setPercentOfChanges(float x)
	{
		m_nPercentOfChanges = x;	
	}
	
	
}
