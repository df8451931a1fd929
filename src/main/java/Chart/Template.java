/*
 * Saves configuration as a string and reloads it into a TGraph.
 */
package Chart;

interface Template
	{
		public String saveConfigurationString();
		public void loadTemplateObject(String templateDataString,TGraph graphObject);
	}
