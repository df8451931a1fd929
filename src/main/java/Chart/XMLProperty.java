/*
 * Builds one XML document in memory, rooted at a Chart element, and serializes it after each
 * addition. Each writeProperty call adds an element under the root or under the element from an
 * earlier call. It fills that element with one child per property key, holding the value as text,
 * and returns the whole document so far as a string. The indicator and entityName fields carry
 * over between calls, so the order of calls decides where nested elements land.
 */
package Chart;

import java.io.StringWriter;
import java.util.Iterator;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XMLProperty {

	public TGraph mainFrameClass;
	Document doc;
	Element rootElement;
	Element entityName=null;
	Element entity=null;
	Element indicator=null;
	DocumentBuilder docBuilder;

	/**
	 * If building fails, the exception is printed and doc stays null, so every later writeProperty
	 * call ends in an exception and returns an empty string.
	 */
	public XMLProperty() 
	{
		try
		{
			docBuilder = DocumentBuilderFactory.
				newInstance().newDocumentBuilder();
			doc = docBuilder.newDocument();
			rootElement = doc.createElement("Chart");
			doc.appendChild(rootElement);

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public String writeProperty(String indicatorTmp,String nameXML,
			Properties props) 
	{
		try 
		{
			// A non-empty name other than Type1 to Type5 (in any case) opens a new element
			// directly under Chart and becomes the parent for later calls.
			if(indicatorTmp.length() >0 && !( indicatorTmp.equalsIgnoreCase("Type1") || indicatorTmp.equalsIgnoreCase("Type2")|| 
			   indicatorTmp.equalsIgnoreCase("Type3") || indicatorTmp.equalsIgnoreCase("Type4") || 
			indicatorTmp.equalsIgnoreCase("Type5")))
			{
				indicator=doc.createElement(indicatorTmp);
				rootElement.appendChild(indicator);
			}
			if(indicatorTmp.equalsIgnoreCase("Type1") || indicatorTmp.equalsIgnoreCase("Type2") || 
			   indicatorTmp.equalsIgnoreCase("Type3") || indicatorTmp.equalsIgnoreCase("Type4") || 
			indicatorTmp.equalsIgnoreCase("Type5"))
			{
				// A Type name is nested inside the indicator from an earlier call, so it needs a
				// preceding non-Type call; otherwise indicator is null and the method returns "".
				// With nameXML ChartSetting nothing is created, and props go under the entityName
				// left by the previous call.
				if(nameXML.equalsIgnoreCase("ChartSetting")==false)
				{
					entity=doc.createElement(indicatorTmp);
					indicator.appendChild(entity);
					entityName=doc.createElement(nameXML);
					entity.appendChild(entityName);
				}
			}
			else
			{
				// Also reached with an empty indicatorTmp, which adds nameXML under the existing
				// indicator.
				entityName=doc.createElement(nameXML);
				indicator.appendChild(entityName);
			}
			
			if(props !=null) 
			{
				// Each key becomes an element name, so key Color with value Red gives
				// <Color>Red</Color>; a key that is not a valid XML name makes createElement throw
				// and the call returns "".
				Iterator itr = props.keySet().iterator();
			
				while (itr.hasNext()) 
				{
					String key = (String) itr.next();
					Element elementTmp = doc.createElement(key);

					String value = props.getProperty(key);


					elementTmp.appendChild(doc.createTextNode(value));

					entityName.appendChild(elementTmp);
				}
			}
			
			// Serializes the entire document, so each result also contains everything added by
			// earlier calls.
			Transformer tr = 
				TransformerFactory.newInstance().newTransformer();
			DOMSource source = new DOMSource(doc);
			StringWriter stringWriter=new StringWriter();
			StreamResult result = new StreamResult(stringWriter);
			tr.transform(source, result);
			
			
			return stringWriter.toString();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		} 
		
		return "";
	}
} //end class
