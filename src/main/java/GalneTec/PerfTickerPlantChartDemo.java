/*
 * Runs a self-contained performance chart demo that plays the chart's data source with random
 * prices. init builds a TGraph for a base and a comparison instrument, registers this object as
 * the chart's fetcher and callback target, shows it in a frame, and starts PushThread to stream a
 * live tick for each instrument every second. Historical requests (getQuotes, getTicks) and live
 * ticks all come from createRandomTick, which advances one shared calendar cursor and one shared
 * random-walk price. So a history request moves the starting point that later live ticks continue
 * from. The save, load, snapshot and export callbacks use file choosers that are created once and
 * then reused.
 */
package GalneTec;

import Chart.InstrumentConfiguration;
import Chart.PerfChart;
import Chart.TGraph;
import Chart.Tick;
import Chart.Utils;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.BufferOverflowException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JApplet;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class PerfTickerPlantChartDemo extends JApplet implements CommonDataFetcher,Utils,PerfChart
{
	private CCommonWindowDataSend m_objCommonWindowSend;
	/**
	 * Seeded from the wall clock, so each run produces a different price path.
	 */
	private Random m_objRandom;
	/**
	 * Time cursor shared by every generator path: createRandomTick moves it forward, and getQuotes
	 * or getTicks can reset it from a packed date.
	 */
	private Calendar m_objLastDate;
	/**
	 * Current random-walk price, starting at 100. Both instruments read and update this single
	 * value.
	 */
	private float m_nLastPrice;
	TGraph m_objTGraph;
	InstrumentConfiguration m_objBasicInstrumentConfiguration;
	InstrumentConfiguration m_objCompareInstrumentConfiguration;
	/**
	 * Each chooser is created on first use and kept afterwards, so each dialog reopens in the
	 * directory where it was last left. The template chooser is shared by saveTemplate and
	 * loadTemplate.
	 */
	private JFileChooser m_objTFChooser=null,m_objPFChooser=null,m_objEDFChooser=null;
	public PerfTickerPlantChartDemo()
	{
		m_objRandom=new Random(System.currentTimeMillis());
		m_objLastDate=new GregorianCalendar(2006,1,1);
		m_nLastPrice=100;
	}
	public void init()
	{
		String strSymbol="DemoChartInstrument1";
		String strCompareSymbol="DemoChartInstrument2";
		String strCompareExchange="";
		int nCompareType=0;
		int nPlottingMethod=0;
		String strBase="";		
		// The chart must be sized and initialised with the base instrument before compareSecurity
		// adds the second series to it.
		m_objTGraph=new TGraph();
		m_objBasicInstrumentConfiguration=new InstrumentConfiguration("DemoUserID","1|1|"+strSymbol,strSymbol,strSymbol,4,0,0,240000,0,1.0f,"",null,null,null,"MCX",strSymbol,"","1|1|"+strSymbol,strSymbol);
		m_objTGraph.setSize(760,380);
		m_objTGraph.initChart(this,this, null, strCompareExchange,m_objBasicInstrumentConfiguration/*InstrumentConfiguration*/,GalneTecConstants.PERFORMANCECHARTTYPE/*chartWindow type*/,
				this,m_objCommonWindowSend);
		
		m_objCompareInstrumentConfiguration=new InstrumentConfiguration("DemoUserID","1|1|"+strCompareSymbol,"Silver","MCX",2,0,0,240000,0,1.0f,"",null,null,null,null,null,"","1|1|"+strCompareSymbol,"Silver");
		m_objTGraph.compareSecurity(m_objCompareInstrumentConfiguration,nCompareType,nPlottingMethod,strBase,null,null);	
		
		JFrame m_objFrame = new JFrame();
		// Closing the frame ends the whole JVM, which also stops the endless PushThread.
		m_objFrame.addWindowListener(new WindowAdapter() {
		public void windowClosed(WindowEvent e) {
				System.exit(0);						
			}

		public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		
		m_objFrame.getContentPane().add(m_objTGraph);
		m_objFrame.pack();
		m_objFrame.setTitle(strSymbol);
		m_objFrame.setSize(760,380);
		m_objFrame.setVisible(true);
		// Streaming starts only after the frame is visible, so every live update goes to a chart
		// that is already on screen.
		new PushThread().start();
	}
	/**
	 * Folds one tick into a bar that is being built. The high only rises, the low only falls, the
	 * close becomes the tick's last price, and the volume accumulates. Example: bar high 101, low
	 * 99, tick LTP 102 gives high 102, low 99, close 102.
	 */
	public final void buildQuote(Tick p_objQuote,Tick p_objTick)
	{
		//check for a new high
		if((p_objQuote.m_nHigh-p_objTick.m_nLTP)<0f)
		{
			p_objQuote.m_nHigh=p_objTick.m_nLTP;
		}
		//check if day low straight away
		if((p_objQuote.m_nLow-p_objTick.m_nLTP)>0f)
			p_objQuote.m_nLow=p_objTick.m_nLTP;
		//set the close to last LTP of the loop
		p_objQuote.m_nLTP=p_objTick.m_nLTP;
		//add the traded volume
		p_objQuote.m_nVolume+=p_objTick.m_nVolume;
	}
	/**
	 * Packs a calendar into a decimal long with the digit layout yyyyMMddHHmmss and a 1-based
	 * month. The year term needs the long literal because the year times 10^10 overflows int. The
	 * month term (at most 12×10^8) still fits in int arithmetic.
	 */
	private long createDateFromCalendar(Calendar p_objCalendar)
	{
		long nTemp=0;
		nTemp+=p_objCalendar.get(Calendar.YEAR)*10000000000l;
		nTemp+=(p_objCalendar.get(Calendar.MONTH)+1)*100000000;
		nTemp+=p_objCalendar.get(Calendar.DAY_OF_MONTH)*1000000;
		nTemp+=p_objCalendar.get(Calendar.HOUR_OF_DAY)*10000;
		nTemp+=p_objCalendar.get(Calendar.MINUTE)*100;
		nTemp+=p_objCalendar.get(Calendar.SECOND);
		return nTemp;
	}
	/**
	 * Synchronized on this instance so that the EDT push and any history request do not interleave
	 * updates to the shared cursor and price. The gap is added to the MILLISECOND field, and the
	 * lenient GregorianCalendar carries any overflow into higher fields. For example, 500 ms plus
	 * a gap of 2000 becomes 2500, which normalises to 2 seconds plus 500 ms.
	 */
	public synchronized Tick createRandomTick(long nGapInMilliSeconds)
	{
		m_objLastDate.set(Calendar.MILLISECOND,(int)(m_objLastDate.get(Calendar.MILLISECOND)+nGapInMilliSeconds));
		// The base move is uniform in [-1%, +1%). Below 90 an extra upward push of up to 2% is
		// added, and above 110 the same push goes downward, which keeps the walk around 90–110.
		// Example: price 100 with a change of 0.005 gives 100.5.
		float nChange=(float)(((m_objRandom.nextDouble()*0.02)-0.01));
		if(m_nLastPrice<90)
		{
			nChange+=m_objRandom.nextDouble()/50d;
		}
		else if(m_nLastPrice>110)
		{
			nChange-=m_objRandom.nextDouble()/50d;
		}
		
		
		m_nLastPrice=m_nLastPrice*(1+nChange);
		
		int nTotalBuyQty=m_objRandom.nextInt(5)+1;
		int nTotalSellQty=m_objRandom.nextInt(5)+1;
		int nTotalBuyOrders=m_objRandom.nextInt(5)+1;
		int nTotalSellOrders=m_objRandom.nextInt(5)+1;
	
		int nBuyPrice1=m_objRandom.nextInt(5)+1;
		int nSellPrice1=m_objRandom.nextInt(5)+1;
		
		int nBuyPrice2=m_objRandom.nextInt(5)+1;
		int nBuyPrice3=m_objRandom.nextInt(5)+1;
		
		int nSellPrice2=m_objRandom.nextInt(5)+1;
		int nSellPrice3=m_objRandom.nextInt(5)+1;
		
		return new Tick(createDateFromCalendar(m_objLastDate),m_nLastPrice,m_nLastPrice,m_nLastPrice,m_nLastPrice,nTotalBuyQty,nTotalSellQty,nTotalBuyOrders,0f,nTotalSellOrders,nBuyPrice1,nSellPrice1,nBuyPrice2,nBuyPrice3,nSellPrice2,nSellPrice3);
	}
	/**
	 * Inverse of createDateFromCalendar. It peels two decimal digits at a time from the right, and
	 * everything above the ten low digits is the year. The month has 1 subtracted to match
	 * Calendar's 0-based months.
	 */
	private Calendar createCalendarFromDate(long p_nDate)
	{
		int nSeconds=(int)(p_nDate%100);
		int nMin=(int)((p_nDate/100)%100);
		int nHours=(int)((p_nDate/10000)%100);
		int nDays=(int)((p_nDate/1000000)%100);
		int nMonths=(int)((p_nDate/100000000)%100);
		int nYears=(int)((p_nDate/10000000000l));
		return new GregorianCalendar(nYears,nMonths-1,nDays,nHours,nMin,nSeconds);
	}
	
	@Override
	public Vector getRBSQuotes(String p_strSymbol, long p_nFrom) {
		return null;
	}
	
	/**
	 * Builds bars until the cursor passes the current wall time. Each bar is one random tick with
	 * 10 more folded in by buildQuote. Those ticks use a gap of 0, so all of them share the bar's
	 * timestamp while the price walks. A p_nFrom of 0 keeps the cursor where earlier calls left
	 * it.
	 */
	public Vector<Tick> getQuotes(String p_strSymbol, boolean p_bDaily,int p_nInterval, long p_nFrom, long p_nTo,boolean nFirst) {
		if(p_nFrom!=0)
		{
			//we desire a custom from
			m_objLastDate=createCalendarFromDate(p_nFrom);
		}
		Tick objQuote,objTick;
		
		Vector objQuoteVector=new Vector();
				
		while(m_objLastDate.getTimeInMillis()<System.currentTimeMillis())
		{
			objQuote=createRandomTick(0);
			for(int i=0;i<10;i++)
			{
				objTick=createRandomTick(0);
				//buildQuote
				buildQuote(objQuote,objTick);
			}
			// When p_bDaily is true the cursor advances by p_nInterval minutes; otherwise it
			// advances by p_nInterval days. Bars stop once the cursor reaches the present.
			if(p_bDaily)
				m_objLastDate.set(Calendar.MINUTE,m_objLastDate.get(Calendar.MINUTE)+p_nInterval);
				else
				m_objLastDate.set(Calendar.DAY_OF_MONTH,m_objLastDate.get(Calendar.DAY_OF_MONTH)+p_nInterval);
			objQuoteVector.add(objQuote);
		}
		return objQuoteVector;
	}
	/**
	 * Produces raw ticks from the cursor up to now. Each step adds a random gap of 1 to
	 * 100,000,000 ms (up to about 27.8 hours), so a distant start date yields a sparse series.
	 */
	public Vector<Tick> getTicks(String p_strSymbol, long p_nFrom) {
		if(p_nFrom!=0)
		{
			//we desire a custom from
			m_objLastDate=createCalendarFromDate(p_nFrom);
		}
		Vector objTicks=new Vector();
		Tick objTick;
		while(m_objLastDate.getTimeInMillis()<System.currentTimeMillis())
		{
			objTick=createRandomTick(m_objRandom.nextInt(100000000)+1);
			objTicks.add(objTick);
		}
		return objTicks;
		
	}

	/**
	 * These fetcher callbacks return fixed neutral values (0, false, an empty string or null) or
	 * do nothing. Data reaches the chart from this class only through getQuotes, getTicks and
	 * PushThread.
	 */
	public int addInstrument(InstrumentConfiguration p_objConfiguration,
			int p_nFirst, String p_strName, int p_nSecond, TGraph p_objGraph) {
		return 0;
	}



	public boolean update(InstrumentConfiguration p_objInstrumentConfiguration,long p_nDate, float p_nOpen, float p_nHigh, float p_nLow,float p_nClose,float p_nLTP, long p_nAskSize, long p_nBidSize,float p_totalOfferedQty, long p_nTotalBidQty,float p_nVWAP,float p_f52WeekHigh,float p_f52WeekLow,long p_dwTrades,long p_dwTurnover,long p_dwAverageQuantity,long p_dwAverageTurnover,float p_fAverageVWAP) {
	
		return false;
		
	}
	


	public void addSecurity(InstrumentConfiguration objSecurity) {
		
	}

	public void deleteInstrument(String p_strSymbol) {
		
	}

	public Hashtable<String, CInstrumentDataFetcherConfig> getInstrumentConfigurationHash() {
		return null;
	}

	public void clearInstrumentConfigurationHash() {
		
	}

	public int getBufferCapacity() {
		return 0;
	}

	public String getWebAddress() {
		return "";
	}

	public int getDelay() {
		return 0;
	}

	public Vector<Tick> getLastChnukVector() {
		return null;
	}

	public String loadTemplateFromFile(String p_strFileName) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	/**
	 * Once a second, runs an update on the Swing event thread and waits for it to finish, so chart
	 * updates never run concurrently with painting.
	 */
	private class PushThread extends Thread
	{
		public PushThread()
		{
		}
		public void run()
		{
			try
			{
				while(true)
				{
					Thread.sleep(1000);
					SwingUtilities.invokeAndWait(new Runnable() {
						
						public void run() {
							try
							{
								Tick objTickBasicInstrument;
								// The base instrument's cursor jumps 0–2999 ms and the
								// comparison's 0–499 ms. Both draw from the same cursor and price,
								// so the comparison tick continues straight on from the base tick.
								long nGap=m_objRandom.nextInt(3000);
								objTickBasicInstrument=createRandomTick(nGap);
								m_objTGraph.update(m_objBasicInstrumentConfiguration,objTickBasicInstrument);
								
								Tick objTickCompareInstrument;
								nGap=m_objRandom.nextInt(500);
								objTickCompareInstrument=createRandomTick(nGap);
								m_objTGraph.update(m_objCompareInstrumentConfiguration,objTickCompareInstrument);
							}
							catch(Error e)
							{
								e.printStackTrace();
							}
						}
					});
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	/**
	 * Lets the demo run as a plain application: init is called directly, with no applet container
	 * involved.
	 */
	public static void main(String argv[])
	{
		new PerfTickerPlantChartDemo().init();
	}



	public void deleteSecurity(String p_strSymbol, String p_strExchange,String p_strInstrumentGroup) {
		
	}


	public String commonLoadTemplateMethod(String p_strTemplateName) {
		throw new UnsupportedOperationException("Not supported yet.");
	}
	public Vector getTickerIntelligenceQuotes(String p_strSymbol,
			long p_nFrom, boolean p_bMinutes, int p_nInterval) {
		return null;
	}
	
	public Vector getTickerDailyPovotPointQuotes(String p_strSymbol,
			boolean p_bPrevious, int p_nPower,long nPreviousDate) {
		return null;
	}
	public Vector getVWAPQuotes(String p_strSymbol,long p_lInitialDate,boolean p_bFirstRequest) {
		return null;
	}
	public Vector get52WeekHighLowQuotes(String p_strSymbol, long p_nFrom, boolean p_bFirstRequest) {
		return null;
	}
	/**
	 * Saves the template text as a .tpn file. The suggested name is the symbol followed by the two
	 * parts of the chart's data type. Any exception is printed and the save is dropped.
	 */
	public void saveTemplate(String p_strTemplateData) {
	
		try
	    {
			 if(null==m_objTFChooser){
			  m_objTFChooser = new JFileChooser();
			  m_objTFChooser.addChoosableFileFilter(new ChartFileChooserFilter((short)0));
			  m_objTFChooser.setAcceptAllFileFilterUsed(false);
			 }
			 String strSymbol=m_objBasicInstrumentConfiguration.m_strSymbol;
			 m_objTFChooser.setSelectedFile(new File(strSymbol+"_"+m_objTGraph.getTypeOfData()[0]+"_"+m_objTGraph.getTypeOfData()[1]));
	         int returnVal = m_objTFChooser.showSaveDialog(m_objTGraph.getRootPane()); //save the template file
	         if(returnVal != JFileChooser.APPROVE_OPTION) {
				return;
			 }
	         String strFilePath = m_objTFChooser.getSelectedFile().getPath();
	         String strName = m_objTFChooser.getName(m_objTFChooser.getSelectedFile()); //to check for already existing file name
	         // Every ".tpn" is stripped and one is appended afterwards. So "a.tpn" and "a" both
	         // end up as "a.tpn", and "x.tpn.bak" becomes "x.bak.tpn".
	         if(strFilePath.contains(".tpn")){
	        	strFilePath = strFilePath.replace(".tpn",""); 
	         }
	         File m_objFile = new File(strFilePath+".tpn");
	    	 if(m_objFile.isFile())
	    	 { //if the file name exist prompt for question replace....
	    		 Object[] options = {"Yes", "No"};
	    		 int ret = JOptionPane.showOptionDialog(m_objTGraph,"The file "+strName+".tpn already exists."+"replace?",
	    				 "Save Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,null, options, options[1]);
	    		 // Index 0 is "Yes". "No" and closing the dialog (-1) both abort without writing,
	    		 // and "No" is the preselected option.
	    		 if( ret != 0 ) {
	    	         return;
	    	     }
	    	 }    
	         FileOutputStream out = new FileOutputStream(m_objFile);
	         // The bytes are encoded with the platform's default charset; loadTemplate decodes
	         // them the same way.
	         out.write(p_strTemplateData.getBytes());
	         out.close();
	    }
	     catch (Exception ex) { ex.printStackTrace(); }
	}
	/**
	 * Returns the contents of a chosen .tpn file as a string. It returns an empty string on
	 * cancel, a missing file or a wrong extension. If reading fails midway, whatever bytes were
	 * gathered before the exception are still returned.
	 */
	public String loadTemplate() {
		byte[] strTemplate= null; 
      	String strTempName="";
	       try {
	    		if(null==m_objTFChooser){
	    		  m_objTFChooser = new JFileChooser();
	    		  m_objTFChooser.addChoosableFileFilter(new ChartFileChooserFilter((short)0));
	    		  m_objTFChooser.setAcceptAllFileFilterUsed(false);
	    		}
		    	int returnVal = m_objTFChooser.showOpenDialog(m_objTGraph.getRootPane());
		    	if(returnVal != JFileChooser.APPROVE_OPTION)
		    		return strTempName;
		    	File m_objFile = m_objTFChooser.getSelectedFile();
		    	if(!m_objFile.exists())
		    		return strTempName;
		        
		    	if(!m_objFile.getName().endsWith(".tpn")){
		    		JOptionPane.showMessageDialog(m_objTGraph, "Select only TemplatesFiles(.tpn)");
		            return strTempName;
		    	}
		    	FileInputStream m_objReader = new FileInputStream(m_objFile);
		    	int nAvail,nResult;
		    	// Reads in chunks sized by available() and appends each chunk to the bytes
		    	// gathered so far. The loop ends when available() reports 0.
		    	while((nAvail = m_objReader.available()) > 0) {
		    		byte[] data = new byte[nAvail];
					nResult = m_objReader.read(data);
					if(nResult > nAvail) {
						throw new BufferOverflowException();
					}
					byte[] temp;
					if(nResult < nAvail) {
						temp = new byte[nResult];
						System.arraycopy(data, 0, temp, 0, nResult);
					}
					else
						temp = data;
					if( strTemplate != null && strTemplate.length > 0 )
					{
						byte [] strTmpStr=strTemplate; 
						strTemplate=new byte[nResult+strTmpStr.length];
						System.arraycopy(strTmpStr, 0, strTemplate, 0, strTmpStr.length);
						System.arraycopy(temp, 0, strTemplate, strTmpStr.length, nResult);
					}else
		    			strTemplate =data;
		    		}
		      m_objReader.close();
	        } 
	        catch (Exception ex) {
	        	ex.printStackTrace();
	        }
	       if(strTemplate == null)
	    	   return strTempName;
	 	   return new String(strTemplate);
	}

	/**
	 * Writes the snapshot image as PNG, using the same naming, extension handling and
	 * overwrite-confirmation pattern as saveTemplate. Here "OK" is index 0 and "CANCEL" is
	 * preselected.
	 */
	public void printSnapshot(BufferedImage p_objBufferedImage) {
			try{ 
				if(m_objPFChooser==null){
					m_objPFChooser= new JFileChooser();
					m_objPFChooser.addChoosableFileFilter(new ChartFileChooserFilter((short)1));
					m_objPFChooser.setAcceptAllFileFilterUsed(false);
				}
				 String strSymbol=m_objBasicInstrumentConfiguration.m_strSymbol;
				 m_objPFChooser.setSelectedFile(new File(strSymbol+"_"+m_objTGraph.getTypeOfData()[0]+"_"+m_objTGraph.getTypeOfData()[1]));
				 int returnVal =m_objPFChooser.showSaveDialog(m_objTGraph.getRootPane()); //save the image file on savedialog
				 if(returnVal != JFileChooser.APPROVE_OPTION) {
					return;
				 }
				 String strFilePath = m_objPFChooser.getSelectedFile().getPath();
				 String strName = m_objPFChooser.getName(m_objPFChooser.getSelectedFile());//to check for already existing file name
				 if(strFilePath.contains(".png")){
					 strFilePath = strFilePath.replace(".png","");
				 }
				 File m_objFile = new File(strFilePath+".png");
				 if( m_objFile.isFile()) {
						Object[] options = {"OK","CANCEL"};
						int ret = JOptionPane.showOptionDialog(m_objTGraph,
										"The file "+strName+".png \n already exists.Do you want to replace it?",
										"Save Image",JOptionPane.DEFAULT_OPTION, 
										JOptionPane.WARNING_MESSAGE,null, options, options[1]);
						if( ret != 0 ) {
							return;
						}
				  }
				 FileOutputStream out = new FileOutputStream(m_objFile);
		         ImageIO.write(p_objBufferedImage, "png", out);
		         out.close();
		       
			}catch (Exception ex) { ex.printStackTrace(); }
	}
	/**
	 * Exports the table as CSV. A p_nProperty of 1 marks a back-test report and switches the
	 * suggested name to include the back-test name. Unlike the other dialogs, only the
	 * file-writing part is inside a try block.
	 */
	public void exportData(String[][] p_strExportData, int p_nProperty) {
		
	    	if(m_objEDFChooser==null){
	    		m_objEDFChooser = new JFileChooser();
				m_objEDFChooser.addChoosableFileFilter(new ChartFileChooserFilter((short)2));
				m_objEDFChooser.setAcceptAllFileFilterUsed(false);
	    	}
	    	 String strSymbol=m_objBasicInstrumentConfiguration.m_strSymbol;
			 String strName =strSymbol;
			 //back test report
			 if(1 == p_nProperty)
			 strName = "Detailed Report_"+m_objTGraph.getBackTestName()+"_"+strSymbol;
			 
			 m_objEDFChooser.setSelectedFile(new File(strName));
			 int returnVal = m_objEDFChooser.showSaveDialog(m_objTGraph.getRootPane()); //save the data file on savedialog
			 if(returnVal != JFileChooser.APPROVE_OPTION) {
				return;
			 }
			 String strFilePath = m_objEDFChooser.getSelectedFile().getPath();
			 String strFileName = m_objEDFChooser.getName(m_objEDFChooser.getSelectedFile());//to check for already existing file name
			 if(strFilePath.contains(".csv")){
				 strFilePath = strFilePath.replace(".csv","");
			 }
	    	 File m_objFile = new File(strFilePath+".csv");
   		 	 if(m_objFile.isFile()) {
   		 		 	Object[] options = {"Yes","No"};
					int ret = JOptionPane.showOptionDialog(m_objTGraph,
									"The file "+strFileName+".csv \n already exists.Do you want to replace it?",
									"Export Data",JOptionPane.DEFAULT_OPTION, 
									JOptionPane.WARNING_MESSAGE,null, options, options[1]);		
					if( ret != 0 ) {
						return;
					}
   		 	 }
   		 	 try
	   		 {
   		 		
	   			 FileOutputStream out = new FileOutputStream(m_objFile);
	   			 String strLine;
   		 		 // Every cell is followed by a comma, including the last, and each row ends with a
   		 		 // newline. Example: {"a","b"} becomes "a,b,\n". An empty array leaves an empty
   		 		 // file.
   		 		 for( int nRowNo=0;nRowNo<p_strExportData.length;nRowNo++ ){
	   		 	 	 strLine = "";
	   		 	 	 for( int nColumnNo=0;nColumnNo<p_strExportData[nRowNo].length;nColumnNo++ )
	   		 	 		 strLine+=p_strExportData[nRowNo][nColumnNo]+",";
	   		 	 	 out.write((strLine+"\n").getBytes());
	   		 	 }
   		 		out.close();
	   		 }catch(Exception ex){ex.printStackTrace();}
	}
}
