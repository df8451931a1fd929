/*
 * Holds a named candle pattern as an ordered list of condition objects and operator strings.
 * saveConfigurationString joins the list with "#", and loadTemplateObject rebuilds the list and
 * names from a string split on "<HL_SEPRATOR>", chosen by tag prefixes. The display name, built
 * from the name and short name, is the only field used by toString, equals, hashCode and
 * compareTo. Two patterns with the same display name are therefore equal, and sorting orders them
 * by that name.
 */
package Chart;

import java.util.Vector;

class HPatternStoreClass implements Comparable<HPatternStoreClass> {

    /**
     * -1 from the no-argument constructor; loadTemplateObject reads it from the first field.
     */
    private int m_nUniquePattternCode;
    /**
     * Condition objects and operator strings, kept in the order they were stored.
     */
    private Vector m_objPatternStoreList;
    private String m_strPatternName;
    private String m_strPatternShortName;
    private short m_nHowManyCandlePattern;
    private String m_strPatternDisplayName;

    public HPatternStoreClass() {
        this.m_nUniquePattternCode = -1;
        this.m_objPatternStoreList = new Vector();
        this.m_strPatternName = "";
        this.m_strPatternShortName = "";
        this.m_nHowManyCandlePattern = 1;
        this.m_strPatternDisplayName = "";
    }

    /**
     * The display name is the trimmed name, two spaces, then the bracketed upper-case short name;
     * for example "Doji" and "dj" give "Doji  [DJ]". The unique code keeps the int default 0 here.
     */
    public HPatternStoreClass(Vector PatternStoreList, String PatternName, String PatternShortName, short nHowManyCandlePattern) {
        this.m_objPatternStoreList = PatternStoreList;
        this.m_strPatternName = PatternName;
        this.m_strPatternShortName = PatternShortName;
        this.m_nHowManyCandlePattern = nHowManyCandlePattern;
        this.m_strPatternDisplayName = this.m_strPatternName.trim() + "  " + "[" + this.m_strPatternShortName.toUpperCase().trim() + "]";
    }

    public void setPatternStoreList(Vector PatternStoreList) {
        this.m_objPatternStoreList = PatternStoreList;
    }

    public Vector getPatternStoreList() {
        return this.m_objPatternStoreList;
    }

    /**
     * The display name is not rebuilt here or in setPatternName, so toString and equals keep the
     * earlier name.
     */
    public void setPatternShortName(String PatternShortName) {
        this.m_strPatternShortName = PatternShortName;
    }

    public void setPatternName(String PatternName) {
        this.m_strPatternName = PatternName;
    }

    public void setHowManyCandlePattern(short nHowManyCandlePattern) {
        this.m_nHowManyCandlePattern = nHowManyCandlePattern;
    }

    public String getPatternShortName() {
        return this.m_strPatternShortName;
    }

    public String getPatternName() {
        return this.m_strPatternName;
    }

    protected short getHowManyCandlePattern() {
        return this.m_nHowManyCandlePattern;
    }
    protected int getUniquePatternCode(){
    return this.m_nUniquePattternCode ;
    }

    protected void setUniquePatternCode(int m_nUniquePattternCode) {
        this.m_nUniquePattternCode=m_nUniquePattternCode;
    }

    /**
     * Each element is followed by "#". Strings equal, ignoring case, to the AND or OR constant get
     * the "<ARTHOPREATOR>" prefix. An empty list gives just "#".
     */
    protected String saveConfigurationString() {
        String TemplateString = "";
        if (this.m_objPatternStoreList.size() > 0) {
            Object obj;
            for (int i = 0; i < this.m_objPatternStoreList.size(); i++) {
                obj = this.m_objPatternStoreList.elementAt(i);
                if(obj instanceof CPatternStoreClass) {
                TemplateString = TemplateString + ((CPatternStoreClass)obj).saveConfigurationString() + "#";
                }  else {
                    if(obj.toString().equalsIgnoreCase(String.valueOf(ChartConstants.INFOFEED_AND_OPERATOR)) || obj.toString().equalsIgnoreCase(String.valueOf(ChartConstants.INFOFEED_OR_OPERATOR))){
                    TemplateString = TemplateString + "<ARTHOPREATOR>" + String.valueOf(obj) + "#";
                    } else {
                    TemplateString = TemplateString + obj + "#";
                    }
                }
            }
        } else {
            TemplateString = TemplateString + "#";
        }
        return TemplateString;
    }

    /**
     * Clears the list first, so a load replaces the list and does not add to it. The first field
     * must parse as an int, or Integer.valueOf throws NumberFormatException.
     */
    protected void loadTemplateObject(String TempToolSetting, TGraph objTGraph) {
        this.m_objPatternStoreList.clear();
        String[] ToolSetting = TempToolSetting.split("<HL_SEPRATOR>");
        this.m_nUniquePattternCode=Integer.valueOf(ToolSetting[0]);
        for (int i = 1; i < ToolSetting.length; i++) {
            String curStr = ToolSetting[i];
            if (curStr.startsWith("<ARTHOPREATOR>")){
                 // startsWith has matched, so indexOf returns 0 and the substring is whatever
                 // follows the tag.
                 String subStr = curStr.substring(curStr.indexOf("<ARTHOPREATOR>") + "<ARTHOPREATOR>".length(),curStr.length());
                 this.m_objPatternStoreList.add(subStr);
            }else if(curStr.startsWith("<CANDLEOBJECTSTRING>")){
                 String subStr = curStr.substring(curStr.indexOf("<CANDLEOBJECTSTRING>") + "<CANDLEOBJECTSTRING>".length(),curStr.length());
                 CCandleCondition objCandle=new CCandleCondition();
                 // A fresh CCandleCondition parses the text after the tag and is stored in place
                 // of the string.
                 objCandle.loadTemplateObject(subStr);
                 this.m_objPatternStoreList.add(objCandle);
            } else if (curStr.startsWith("<HCPNAME>")) {
                this.m_strPatternName = curStr.substring(curStr.indexOf("<HCPNAME>") + "<HCPNAME>".length(), curStr.length());
            } else if (curStr.startsWith("<HCPSNAME>")) {
                this.m_strPatternShortName = curStr.substring(curStr.indexOf("<HCPSNAME>") + "<HCPSNAME>".length(), curStr.length());
            } else if (curStr.startsWith("<HOWMANYCANDLEPATTERN>")) {
                this.m_nHowManyCandlePattern = Short.valueOf(curStr.substring(curStr.indexOf("<HOWMANYCANDLEPATTERN>") + "<HOWMANYCANDLEPATTERN>".length(), curStr.length()));
            } else  {
                // Any field without a known tag is kept as a plain string.
                this.m_objPatternStoreList.add(ToolSetting[i]);
            }
        }
        // "Boring Candle" is looked up by its name alone. Other patterns are looked up by name +
        // "[" + SHORT + "]" with no spaces, unlike the form the constructor builds.
        if(this.m_strPatternName.trim().equalsIgnoreCase("Boring Candle")){
        this.m_strPatternDisplayName = objTGraph.getStringToCorrespondingKey(this.m_strPatternName.trim());
        } else {
        this.m_strPatternDisplayName = objTGraph.getStringToCorrespondingKey(this.m_strPatternName.trim() + "[" + this.m_strPatternShortName.toUpperCase().trim() + "]");
        }
    }

    @Override
    public String toString() {
        return this.m_strPatternDisplayName.trim();
    }

    @Override
    public int hashCode() {
        // Uses the same field as equals, so equal patterns share a hash code.
        return this.m_strPatternDisplayName.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final HPatternStoreClass other = (HPatternStoreClass) obj;

        if (this.m_strPatternDisplayName == null) {
            if (other.m_strPatternDisplayName != null) {
                return false;
            }
        } else if (!this.m_strPatternDisplayName.equals(other.m_strPatternDisplayName)) {
            return false;
        }
        return true;
    }

    public int compareTo(HPatternStoreClass obj) {
        // Orders by display name, case-sensitive, matching equals.
        return this.m_strPatternDisplayName.compareTo(obj.m_strPatternDisplayName);
    }
}
