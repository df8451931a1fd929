package Chart;
// SKELETON (temporary): replaced by the real class
class Criteria {
    String m_strOperator;
    public Criteria() {}
    public Criteria(String a, String b, String c) {}
    public String getOperand1() { return null; }
    public String getOperand2() { return null; }
    public String getOperator() { return null; }
    public void setOperator(String s) {}
    public void setOpreand1(String s) {}
    public void setOpreand2(String s) {}
    public void loadTemplateObject(String s) {}
    public String saveConfigurationString() { return null; }
}
