package netscape.javascript;

import java.applet.Applet;
import java.util.Hashtable;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

/**
 * Stand-in for the browser's JavaScript bridge (the Java plug-in's netscape.javascript.JSObject),
 * which no browser provides here. getWindow gives each applet one window object that keeps what
 * the applet sets on its page, so that a host program can read it back: the document title, the
 * window members such as PRICEALERT, and the page functions it calls. A host puts a page function
 * in place with setMember(name, Function&lt;Object[], Object&gt;). Scripts are not run: eval takes
 * the one form the applets use, an assignment of a string literal to a member.
 */
public class JSObject
{
	private static final Map<Applet, JSObject> m_objWindowHash = new WeakHashMap<Applet, JSObject>();

	private final Hashtable<String, Object> m_objMemberHash = new Hashtable<String, Object>();

	private JSObject()
	{
	}

	/**
	 * The window of the page that holds the applet; the same object on every call.
	 */
	public static JSObject getWindow(Applet objApplet)
	{
		synchronized (m_objWindowHash)
		{
			JSObject objWindow = m_objWindowHash.get(objApplet);
			if (objWindow == null)
			{
				objWindow = new JSObject();
				objWindow.setMember("document", new JSObject());
				m_objWindowHash.put(objApplet, objWindow);
			}
			return objWindow;
		}
	}

	/**
	 * The member's value, or null where the page has none (undefined).
	 */
	public Object getMember(String strName)
	{
		return m_objMemberHash.get(strName);
	}

	public void setMember(String strName, Object objValue)
	{
		if (objValue == null)
			m_objMemberHash.remove(strName);
		else
			m_objMemberHash.put(strName, objValue);
	}

	/**
	 * Runs statements of the form <code>a.b.c="text";</code> (JavaScript escapes \\ \" \r \n \t in
	 * the literal) against this object and returns the value assigned last.
	 */
	public Object eval(String strScript)
	{
		Object objResult = null;
		int nPos = 0;
		while (true)
		{
			while (nPos < strScript.length() && (Character.isWhitespace(strScript.charAt(nPos)) || strScript.charAt(nPos) == ';'))
				nPos++;
			if (nPos >= strScript.length())
				return objResult;
			int nEquals = strScript.indexOf('=', nPos);
			int nQuote = nEquals < 0 ? -1 : strScript.indexOf('"', nEquals);
			if (nEquals < 0 || nQuote < 0 || strScript.substring(nEquals + 1, nQuote).trim().length() > 0)
				throw new IllegalArgumentException("stand-in JSObject evaluates only member=\"string\" assignments: " + strScript);
			// read the literal up to its closing quote
			StringBuilder objValue = new StringBuilder();
			int nEnd = nQuote + 1;
			while (nEnd < strScript.length() && strScript.charAt(nEnd) != '"')
			{
				char c = strScript.charAt(nEnd++);
				if (c == '\\' && nEnd < strScript.length())
				{
					c = strScript.charAt(nEnd++);
					c = c == 'n' ? '\n' : c == 'r' ? '\r' : c == 't' ? '\t' : c;
				}
				objValue.append(c);
			}
			if (nEnd >= strScript.length())
				throw new IllegalArgumentException("unterminated string in: " + strScript);
			// walk the member path, the last name takes the value
			String[] astrPath = strScript.substring(nPos, nEquals).trim().split("\\.");
			JSObject objTarget = this;
			for (int i = 0; i < astrPath.length - 1; i++)
			{
				Object objMember = objTarget.getMember(astrPath[i].trim());
				if (!(objMember instanceof JSObject))
					throw new IllegalArgumentException(astrPath[i] + " is not an object in: " + strScript);
				objTarget = (JSObject) objMember;
			}
			objResult = objValue.toString();
			objTarget.setMember(astrPath[astrPath.length - 1].trim(), objResult);
			nPos = nEnd + 1;
		}
	}

	/**
	 * Calls the page function of that name, which a host has put in place as a member.
	 */
	@SuppressWarnings("unchecked")
	public Object call(String strName, Object[] aobjArgs)
	{
		Object objFunction = getMember(strName);
		if (!(objFunction instanceof Function))
			throw new IllegalStateException(strName + " is not a function of the page");
		return ((Function<Object[], Object>) objFunction).apply(aobjArgs);
	}
}
