/*
 * Holds an expression as an ordered list of items and turns it to and from a "#"-separated string.
 * Candle data stores are written with their own serialiser. Operator codes 101 to 106 are tagged
 * with an <ARTHOPREATOR> prefix, and everything else is written through toString. On load, each
 * token is sorted back by prefix or by the presence of "~".
 */
package Chart;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Stores the expression list.
 */
class Expression {

    /**
     * Items are candle data stores or plain values; operator codes come back from loading as
     * Strings.
     */
    private Vector m_objExpressionStoreList;

    public Expression() {
        m_objExpressionStoreList = new Vector();
    }

    public Expression(Vector vecExpression) {
        // Keeps the caller's Vector itself, so later changes through either reference are shared,
        // including the clear done on load.
        this.m_objExpressionStoreList = vecExpression;
    }

    public void setExpressionStoreList(Vector vecExpressionStoreList) {
        this.m_objExpressionStoreList = vecExpressionStoreList;
    }

    public Vector getExpressionStoreList() {
        return this.m_objExpressionStoreList;
    }

    protected String saveConfigurationString() {
        String strExpressionStore = "";
        // An empty list is written as a single "#", which tokenizes to nothing, so loading it
        // gives an empty list.
        if (m_objExpressionStoreList.size() > 0) {
            for (int i = 0; i < m_objExpressionStoreList.size(); i++) {
                Object objStoreValue = m_objExpressionStoreList.elementAt(i);
                // Each item is followed by "#", so a "#" inside an item's own string would split
                // it on load.
                if (objStoreValue instanceof CCandleDataStore) {
                    strExpressionStore += ((CCandleDataStore) objStoreValue).saveConfigurationString() + "#";
                } else if (!(objStoreValue.toString().equalsIgnoreCase(String.valueOf(101)) ||
                        objStoreValue.toString().equalsIgnoreCase(String.valueOf(102)) ||
                        objStoreValue.toString().equalsIgnoreCase(String.valueOf(103)) ||
                        objStoreValue.toString().equalsIgnoreCase(String.valueOf(104)) ||
                        objStoreValue.toString().equalsIgnoreCase(String.valueOf(105)) ||
                        objStoreValue.toString().equalsIgnoreCase(String.valueOf(106)))) {
                    strExpressionStore += objStoreValue + "#";
                } else {
                    // arithmetic operator codes are tagged so they can be told apart on load
                    strExpressionStore += "<ARTHOPREATOR>" + objStoreValue + "#";
                }
            }
        } else {
            strExpressionStore += "#";
        }
        return strExpressionStore;
    }

    protected void loadTemplateObject(String strValue) {
        // Clears in place, so any other holder of this Vector sees the reload.
        this.m_objExpressionStoreList.clear();
        StringTokenizer st = new StringTokenizer(strValue, "#");
        while (st.hasMoreElements()) {
            String strrValue = st.nextToken();
            // The tag is stripped, so the operator code is stored as a plain String, not as its
            // original type.
            if (strrValue.startsWith("<ARTHOPREATOR>")) {
                String strValue1 = strrValue.substring(strrValue.indexOf("<ARTHOPREATOR>") + "<ARTHOPREATOR>".length(), strrValue.length());
                m_objExpressionStoreList.add(strValue1);
            } else if (strrValue.indexOf("~") != -1) {
                // Any other token containing "~" is parsed as a candle data store; the rest are
                // kept as raw strings.
                CCandleDataStore m_objCandleDataStore = new CCandleDataStore();
                m_objCandleDataStore.loadTemplateObject(strrValue);
                m_objExpressionStoreList.add(m_objCandleDataStore);
            } else {
                m_objExpressionStoreList.add(strrValue);
            }
        }
    }
}
