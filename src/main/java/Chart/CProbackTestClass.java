/*
 * Represents a named backtest that holds a condition store together with stop and
 * capital-management objects and an enable flag. It serializes as "<PROBACKTEST>", the name,
 * "<CONDITIONSTORE>", then the store's own string. loadTemplateObject reverses that split and
 * hands the remainder to the store.
 */
package Chart;

class CProbackTestClass{
    protected CConditionStoreClass m_objCConditionStoreClass;
    private String m_strName;
    private boolean m_bIsEnable;
    public Stops m_objStops; 
    public CapitalManagementUI m_objCapitalManagementUI;
    
   
    public CProbackTestClass(ProBacktestCreation objProBacktestCreation)
    {
        m_objStops = new Stops(objProBacktestCreation);
        m_objCapitalManagementUI = new CapitalManagementUI(objProBacktestCreation,this);
        m_objCConditionStoreClass = new CConditionStoreClass(this);
        m_strName = "";
        m_bIsEnable = false;
    }

    /**
     * Wraps an existing store only: the name, stops and capital management stay null and the
     * enable flag stays false.
     */
    public CProbackTestClass(CConditionStoreClass objCConditionStoreClass)
    {
        m_objCConditionStoreClass = objCConditionStoreClass;
    }
    
    protected CConditionStoreClass getConditionStoreClass()
    {
        return m_objCConditionStoreClass;
    }
    
    protected void setConditionStoreClass(CConditionStoreClass objCConditionStoreClass)
    {
        m_objCConditionStoreClass =  objCConditionStoreClass;
    }

    protected void setName(String strLongProbackTestName)
    {
        m_strName = strLongProbackTestName;
    }
   
    @Override
    public String toString()
    {
        return m_strName;
    }
    
    protected String saveConfigurationString()
    {
        String strToReturn = "";
        
        strToReturn = "<PROBACKTEST>"+m_strName+ "<CONDITIONSTORE>" +m_objCConditionStoreClass.saveConfigurationString();
        
        return strToReturn;
    }
    
    /**
     * Expects strData to begin with <PROBACKTEST> and to contain <CONDITIONSTORE>, otherwise
     * substring throws. For "<PROBACKTEST>Trend<CONDITIONSTORE>xyz" the name becomes "Trend" and
     * "xyz" goes to the store.
     */
    protected void loadTemplateObject(String strData, TGraph objTGraph)
    {
      m_strName = strData.substring("<PROBACKTEST>".length(),strData.indexOf("<CONDITIONSTORE>"));
      String strConditionStoreClass = strData.substring(strData.indexOf("<CONDITIONSTORE>")+"<CONDITIONSTORE>".length(),strData.length());
      
      m_objCConditionStoreClass.loadTemplateObject(strConditionStoreClass, objTGraph);
    }
    
    protected void setEnableFlag(boolean bEnable)
    {
        m_bIsEnable = bEnable;
    }
    
    protected boolean getEnableFlag()
    {
        return m_bIsEnable;
    }
}
