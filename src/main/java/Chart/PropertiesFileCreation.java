/*
 * Writes a supplied Properties set to a chart config file whose path is chosen from the TGraph's
 * application and chart-type state. All the work happens in the constructor, inside an
 * AccessController.doPrivileged block. The path is worked out first, then the properties are
 * stored to it, overwriting any existing file. Any exception is printed and not rethrown, so the
 * caller gets no sign that the write failed.
 */
package Chart;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Properties;

public class PropertiesFileCreation {
	
	public Properties m_objwriteProperties; 
	public FileInputStream m_objreadProperties = null;
	public File m_objConfigFile =null;
	public String m_strFileName="";
	
	public PropertiesFileCreation(Properties f_objproperties,final TGraph f_objTGraph){
		
		java.security.AccessController.doPrivileged(new java.security.PrivilegedAction() {
		      public Object run() { //Everything inside this method/block gets privileged

		    		  InputStream input = null;
						try {
						
				    	  String s_strFileNamewrite=f_objTGraph.getDefaultFilePath();
				    	  // When the application-ID flag is true and the application number is not
				    	  // 2, the file goes to the user's home directory as
				    	  // "<userID>_Chart.config". Otherwise the name is picked by chart type
				    	  // under the default path. If no type matches, the path stays the bare
				    	  // default path.
				    	  if(f_objTGraph.getApplicationID() && !(f_objTGraph.getApplicationNo() == 2)){
				    		  s_strFileNamewrite=System.getProperty("user.home") + File.separator+f_objTGraph.m_objBasicInstrumentConfiguration.m_strUserID+"_"+"Chart.config";
				    	  }else{
				    		  if(f_objTGraph.m_nChartType==ChartConstants.TICKERPLANTCHARTTYPE){
				    			  s_strFileNamewrite=f_objTGraph.getDefaultFilePath() + File.separator + "Chart.config";
				    		  }else if(f_objTGraph.m_nChartType==ChartConstants.PERFORMANCECHARTTYPE){
				    			  s_strFileNamewrite=f_objTGraph.getDefaultFilePath() + File.separator + "PerfChart.config";
				    		  }if(f_objTGraph.m_nChartType==ChartConstants.CUSTOMINDEXCHARTTYPE){
				    			  s_strFileNamewrite=f_objTGraph.getDefaultFilePath() + File.separator + "CustomChart.config";
				    		  }
				    	  }
				    	    File l_objConfigFile = new File(s_strFileNamewrite);
			        		// The caller's Properties object is kept in the public field, so later
			        		// changes to it are visible through this instance.
			        		m_objwriteProperties =f_objproperties;
				        	// The stream is opened with append set to false, so an existing config
				        	// file is truncated and fully replaced. A null comment means no
				        	// comment line is written before the timestamp header.
				        	m_objwriteProperties.store(new FileOutputStream(l_objConfigFile, false), null);
						
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
								if (null != input) {
									try {
										input.close();
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}
				return null;
		    	  
		    }
		});
		
		
	}

	
}
