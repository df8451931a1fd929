/*
 * Runs a chart demo that feeds a TGraph from a simulated random-walk price instead of a market
 * source, and serves the chart's callbacks for history data, templates, snapshots and CSV export.
 * init builds the instrument configuration and chart, shows them in a frame, then starts a thread
 * that pushes a new tick to the chart every 100 ms on the Swing event thread. The simulated clock
 * m_objLastDate and price m_nLastPrice are shared state: every generated tick advances them, and
 * getQuotes and getTicks can reset the clock to a requested start, so live ticks go on from where
 * the history ends.
 */
package GalneTec;

import Chart.InstrumentConfiguration;
import Chart.TGraph;
import Chart.Tick;
import Chart.Trade;
import Chart.TradeInfo;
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

public class TickerPlantChartDemo extends JApplet implements CommonDataFetcher, Utils, Trade {

    TGraph m_objTGraph;
    /**
     * Seeded from the wall clock, so each run produces a different price path.
     */
    private Random m_objRandom;
    /**
     * Simulated time of the next tick; replaced by getQuotes or getTicks when they are given a
     * start, and advanced by ticks and bars.
     */
    private Calendar m_objLastDate;
    /**
     * Last simulated price; each tick multiplies it by a small random factor.
     */
    private float m_nLastPrice;
    InstrumentConfiguration m_objInstrumentConfiguration;
    /**
     * Each chooser is built on first use and then kept, so its filter setup runs once and it
     * reopens in the folder last used.
     */
    private JFileChooser m_objTFChooser = null;
    private JFileChooser m_objPFChooser = null;
    private JFileChooser m_objEDFChooser = null;
    private CCommonWindowDataSend m_objCommonWindowSend;

    public TickerPlantChartDemo() {
        m_objRandom = new Random(System.currentTimeMillis());
        // Starting point of the simulated clock until a history request replaces it;
        // GregorianCalendar months count from zero, and the price walk starts at 100.
        m_objLastDate = new GregorianCalendar(2006, 1, 1);
        m_nLastPrice = (float) 100.0;
    }

    @Override
    public void init() {
        String strSymbol = "DemoChartInstrument";
        String strSymbolLabel = "";
        m_objTGraph = new TGraph();
        m_objInstrumentConfiguration = new InstrumentConfiguration("DemoUserID", "1|1|" + strSymbol, "Gold", "", 4, 0, 0, 240000, 0, (float) 1.0);
        m_objTGraph.setSize(760, 380);
        // This object is passed in three argument positions, matching the three interfaces the
        // class implements.
        m_objTGraph.initChart(this, this, this, strSymbolLabel, m_objInstrumentConfiguration, GalneTecConstants.TICKERPLANTCHARTTYPE, null, m_objCommonWindowSend);
        JFrame f = new JFrame();
        // Closing the frame ends the whole JVM, which also stops the push thread.
        f.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosed(WindowEvent e) {
                System.exit(0);
            }

            @Override
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        f.getContentPane().add(m_objTGraph);
        f.pack();
        f.setTitle(strSymbol);
        f.setSize(760, 380);
        f.setVisible(true);
        // Start Push Tread
        PushThread m_objPushThread = new PushThread();
        // Started only after the frame is visible, so the first pushed tick reaches a chart on
        // screen.
        m_objPushThread.start();
    }

    /**
     * Folds one tick into a bar: high rises and low falls to cover the tick's m_nLTP, the bar's
     * m_nLTP becomes the tick's, and volumes add up. For a bar with high 101 and low 99, a tick at
     * 102 with volume 3 gives high 102 and m_nLTP 102, adds 3 to the volume and leaves the low at
     * 99.
     */
    public final void buildQuote(Tick objQuote, Tick objTick) {
        if (objQuote.m_nHigh - objTick.m_nLTP < 0) {
            objQuote.m_nHigh = objTick.m_nLTP;
        }
        if (objQuote.m_nLow - objTick.m_nLTP > 0) {
            objQuote.m_nLow = objTick.m_nLTP;
        }
        objQuote.m_nLTP = objTick.m_nLTP;
        objQuote.m_nVolume += objTick.m_nVolume;
    }

    // Encodes the calendar as a yyyyMMddHHmmss number.
    private long createDateFromCalendar(Calendar objCalendar) {
        long nHour = objCalendar.get(Calendar.HOUR_OF_DAY);
        long nMinute = objCalendar.get(Calendar.MINUTE);
        long nSecond = objCalendar.get(Calendar.SECOND);
        long nDay = objCalendar.get(Calendar.DAY_OF_MONTH);
        long nMonth = objCalendar.get(Calendar.MONTH);
        long nYear = objCalendar.get(Calendar.YEAR);
        // Example: month index 3, day 7, 14:05:09 give 400000000 + 7000000 + 140000 + 500 + 9, so
        // the low ten digits read 0407140509, with the year above them.
        long nTime = 0;
        // The (long) 10 makes this a long product; 10^10 times a year would overflow int.
        nTime += (1000000000 * (long) 10) * nYear;
        // Calendar months count from zero, hence the +1.
        nTime += 100000000 * (nMonth + 1);
        nTime += 1000000 * nDay;
        nTime += 10000 * nHour;
        nTime += 100 * nMinute;
        nTime += +nSecond;

        return nTime;
    }

    /**
     * Synchronized because the push task and the history methods both advance the same clock and
     * price.
     */
    public synchronized Tick createRandomTick(long nOffset) {
        // Adds nOffset milliseconds to the millisecond field; the lenient GregorianCalendar
        // carries the excess into seconds and beyond, so 9999 moves the clock just under ten
        // seconds and 0 leaves it unchanged.
        m_objLastDate.set(Calendar.MILLISECOND, (int) (m_objLastDate.get(Calendar.MILLISECOND) + nOffset));
        // Base change is uniform in [-1%, +1%).
        float nRandomChange = (float) (m_objRandom.nextDouble() * 0.02 - 0.01);
        // Outside 90..110 an extra drift of up to 2% pulls the price back: at 89 with base -0.5%
        // and drift +1.2%, it rises 0.7% to about 89.62.
        if (m_nLastPrice < 90.0) {
            nRandomChange = (float) (nRandomChange + m_objRandom.nextDouble() / 50.0);
        } else if (m_nLastPrice > 110.0) {
            nRandomChange = (float) (nRandomChange - m_objRandom.nextDouble() / 50.0);
        }
        m_nLastPrice = m_nLastPrice * (1.0F + (float) nRandomChange);

        // Each random count and volume lies in 1..5.
        int nCount1 = m_objRandom.nextInt(5) + 1;
        int nCount2 = m_objRandom.nextInt(5) + 1;
        int nCount3 = m_objRandom.nextInt(5) + 1;
        int nCount4 = m_objRandom.nextInt(5) + 1;
        int nCount5 = m_objRandom.nextInt(5) + 1;
        int nCount6 = m_objRandom.nextInt(5) + 1;
        int nCount7 = m_objRandom.nextInt(5) + 1;
        int nCount8 = m_objRandom.nextInt(5) + 1;

        int nBidVolume = m_objRandom.nextInt(5) + 1;
        int nAskVolume = m_objRandom.nextInt(5) + 1;

        // Stamps the tick with the clock in yyyyMMddHHmmss form and passes the new price as the
        // four arguments after the date.
        Tick objTick = new Tick(createDateFromCalendar(m_objLastDate), m_nLastPrice, m_nLastPrice, m_nLastPrice, m_nLastPrice, nCount1, nCount2, nCount3,(float) 0, nCount4, nCount5, nCount6, nCount7,nCount8, nBidVolume, nAskVolume);
        return objTick;
    }

    // Decodes a yyyyMMddHHmmss number into a calendar.
    private Calendar createCalendarFromDate(long nTime) {
        // Peels two digits at a time from the right, so ...0407140509 yields second 9, minute 5,
        // hour 14, day 7 and month 4, stored back zero-based; what remains is the year.
        long nSecond = nTime % 100;
        nTime /= 100;
        long nMinute = nTime % 100;
        nTime /= 100;
        long nHour = nTime % 100;
        nTime /= 100;
        long nDay = nTime % 100;
        nTime /= 100;
        long nMonth = nTime % 100;
        nTime /= 100;
        long nYear = nTime;
        return new GregorianCalendar((int) nYear, (int) nMonth - 1, (int) nDay, (int) nHour, (int) nMinute, (int) nSecond);
    }

    /**
     * Sleeps 100 ms, then runs one generate-and-update step on the Swing event thread and waits
     * for it to finish, so updates never run alongside other event-thread work and at most one
     * step is pending.
     */
    private class PushThread extends Thread {

        public PushThread() {
        }

        @Override
        public void run() {

            try {
                while (true) {
                    Thread.sleep(100);
                    SwingUtilities.invokeAndWait(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                // Each tick moves simulated time by 0..9999 ms, so the chart's
                                // clock runs far faster than the 100 ms real interval.
                                long nOffset = m_objRandom.nextInt(10000);
                                Tick objTick = createRandomTick(nOffset);
                                m_objTGraph.update(m_objInstrumentConfiguration, objTick);
                            } catch (Error err) {
                                // Errors are printed and the loop goes on.
                                err.printStackTrace();
                            }
                        }
                    });
                }
            } catch (Exception ex) {
                // An exception thrown by the update reaches here wrapped by invokeAndWait, as does
                // an interrupt, and ends the push loop for good.
                ex.printStackTrace();
            }

        }
    }

    /**
     * Builds history bars from the clock up to the current wall time. A non-zero nStartDate first
     * moves the clock there. Each bar is one random tick merged with ten more at the same
     * timestamp, since offset 0 does not move time. The clock then steps nInterval minutes for
     * intraday or days otherwise. A daily request starting five days back yields five bars and
     * leaves the clock at about the present, so pushed ticks continue from there. A clock already
     * past now gives an empty vector.
     */
    @Override
    public Vector<Tick> getQuotes(String strSymbol, boolean isIntraday, int nInterval, long nStartDate, long nEndDate, boolean isRBS) {
        if (nStartDate != 0) {
            m_objLastDate = createCalendarFromDate(nStartDate);
        }
        Vector<Tick> objVector = new Vector<Tick>();
        while (m_objLastDate.getTimeInMillis() < System.currentTimeMillis()) {
            Tick objQuote = createRandomTick(0);
            for (int nCounter = 0; nCounter < 10; nCounter++) {
                Tick objTick = createRandomTick(0);
                buildQuote(objQuote, objTick);
            }
            if (isIntraday) {
                m_objLastDate.set(Calendar.MINUTE, (int) (m_objLastDate.get(Calendar.MINUTE) + nInterval));
            } else {
                m_objLastDate.set(Calendar.DAY_OF_MONTH, (int) (m_objLastDate.get(Calendar.DAY_OF_MONTH) + nInterval));
            }
            // The bar carries the time from before the step, taken when its first tick was
            // created.
            objVector.add(objQuote);
        }
        return objVector;
    }

    /**
     * Returns no ticks; a non-zero nTime only moves the simulated clock, so later pushed ticks
     * start from that time.
     */
    @Override
    public Vector<Tick> getTicks(String strSymbol, long nTime) {
        if (nTime != 0) {
            m_objLastDate = createCalendarFromDate(nTime);
        }
        Vector<Tick> objVector = new Vector<Tick>();
        return objVector;
    }

    @Override
    public int addInstrument(InstrumentConfiguration objInstrumentConfiguration, int nPeriod, String strChartID, int nMinutes, TGraph objTGraph) {
        return 0;
    }

    @Override
    public boolean update(InstrumentConfiguration objInstrumentConfiguration, long nDate, float nOpen, float nHigh, float nLow, float nClose, float nBid, long nBidVol, long nOpenInterest, float nAsk, long nAskVol, float nLTP, float nAvgPrice, float nPrevClose, long nVol, long nCount1, long nCount2, long nCount3, float netChangePercent) {
        return false;
    }

    @Override
    public void deleteInstrument(String strSymbol) {
    }

    @Override
    public Hashtable<String, CInstrumentDataFetcherConfig> getInstrumentConfigurationHash() {
        // Returns null rather than an empty table, so a caller must check before use.
        return null;
    }

    @Override
    public void clearInstrumentConfigurationHash() {
    }

    @Override
    public Vector getRBSQuotes(String strSymbol, long nTime) {
        return new Vector();
    }

    @Override
    public int getBufferCapacity() {
        return 0;
    }

    @Override
    public String getWebAddress() {
        return "";
    }

    @Override
    public int getDelay() {
        return 0;
    }

    public Vector<Tick> getLastChnukVector() {
        return null;
    }

    public String loadTemplateFromFile(String fileName) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String commonLoadTemplateMethod(String fileName) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Vector getTickerIntelligenceQuotes(String strSymbol, long nStartDate, boolean bRBS, int nNoOfDays) {
        return new Vector();
    }

    // The daily bars from currenttime on; the pushed ticks go on from the chart's date and price.
    @Override
    public Vector getTickerDailyPovotPointQuotes(String strSymbol, boolean bRBS, int nNoOfDays,long currenttime) {
        // Saves the live clock and price so this history does not disturb the pushed feed. With a
        // non-zero currenttime getQuotes swaps in a new Calendar and the saved one stays intact;
        // with 0 it advances the saved object itself.
        Calendar l_objLastDate = m_objLastDate;
        float l_nLastPrice = m_nLastPrice;
        // Daily bars, one day apart, starting at currenttime.
        Vector<Tick> l_objQuotes = getQuotes(strSymbol, false, 1, currenttime, 0, false);
        m_objLastDate = l_objLastDate;
        m_nLastPrice = l_nLastPrice;
        return l_objQuotes;
    }

    @Override
    public Vector getVWAPQuotes(String strSymbol, long nStartDate, boolean bRBS) {
        return new Vector();
    }

    @Override
    public Vector get52WeekHighLowQuotes(String strSymbol, long nStartDate, boolean bRBS) {
        return new Vector();
    }

    @Override
    public void saveTemplate(String strTemplate) {
        try {
            // The template chooser is shared with loadTemplate and built only once.
            if (m_objTFChooser == null) {
                m_objTFChooser = new JFileChooser();
                ChartFileChooserFilter objT = new ChartFileChooserFilter((short) 0);
                m_objTFChooser.addChoosableFileFilter(objT);
                m_objTFChooser.setAcceptAllFileFilterUsed(false);
            }
            String strDetailedChartName=m_objInstrumentConfiguration.m_strSymbol;
            // Suggested name is the symbol and the chart's two type-of-data values joined by
            // underscores.
            String strFileName=strDetailedChartName+"_"+m_objTGraph.getTypeOfData()[0]+"_"+m_objTGraph.getTypeOfData()[1];
            m_objTFChooser.setSelectedFile(new File(strFileName));
            int nSave = m_objTFChooser.showSaveDialog(m_objTGraph.getRootPane());
            // Cancelling or closing the dialog leaves the disk untouched.
            if (nSave != JFileChooser.APPROVE_OPTION) {
                return;
            }
            String strFilePath = m_objTFChooser.getSelectedFile().getPath();
            String strName = m_objTFChooser.getName(m_objTFChooser.getSelectedFile());
            //check for extention name
            if (strFilePath.contains("")) {
                strFilePath = strFilePath.replace("", "");
            }
            File objSaveFile = new File(strFilePath + "");
            if (objSaveFile.isFile()) {
                String options[] = {"Yes", ""};
                int retVal = JOptionPane.showOptionDialog(this.m_objTGraph, "The file " + strName + ".tpn already exists.replace?", "Save Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[1]);
                // Only the first button, Yes, returns OK_OPTION (0); the second button or closing
                // the dialog cancels, and the second is preselected.
                if (retVal != JOptionPane.OK_OPTION) {
                    return;
                }
            }
            // Writes the template in the platform default charset, replacing any existing content.
            FileOutputStream objFos = new FileOutputStream(objSaveFile);
            objFos.write(strTemplate.getBytes());
            objFos.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the chosen file's content as a string, or an empty string when the dialog is
     * cancelled or the file does not exist.
     */
    @Override
    public String loadTemplate() {
        byte[] bytes = null;
        String strFilePath = "";

        try {
            if (m_objTFChooser == null) {
                m_objTFChooser = new JFileChooser();
                ChartFileChooserFilter objT = new ChartFileChooserFilter((short) 0);
                m_objTFChooser.addChoosableFileFilter(objT);
                m_objTFChooser.setAcceptAllFileFilterUsed(false);
            }
            int nLoad = m_objTFChooser.showOpenDialog(m_objTGraph.getRootPane());
            if (nLoad != JFileChooser.APPROVE_OPTION) {
                return "";
            }
            File objFile = m_objTFChooser.getSelectedFile();
            if (!objFile.exists()) {
                return "";
            }
          
            if (!objFile.getName().endsWith("")) {
                JOptionPane.showMessageDialog(m_objTGraph, "Select only TemplatesFiles(.tpn)");
                return "";
            }
            int nAvailability = 0;
            FileInputStream objInStream = new FileInputStream(objFile);
            // Reads in chunks sized by available(), which for a file drops to 0 at end of file;
            // each chunk is cut to the bytes actually read.
            while ((nAvailability = objInStream.available()) > 0) {
                byte btRead[] = new byte[nAvailability];
                int nBytesRead = objInStream.read(btRead);
                if (nBytesRead > nAvailability) {
                    throw new BufferOverflowException();
                }
                byte btRead1[] = btRead;
                if (nBytesRead < nAvailability) {
                    btRead1 = new byte[nBytesRead];
                    System.arraycopy(btRead, 0, btRead1, 0, nBytesRead);
                }
                if (bytes != null && bytes.length > 0) {
                    // Appends by allocating a combined array: with 10 bytes held and 4 just read,
                    // the new array has 14.
                    byte btTmp[] = new byte[bytes.length + nBytesRead];
                    System.arraycopy(bytes, 0, btTmp, 0, bytes.length);
                    System.arraycopy(btRead1, 0, btTmp, bytes.length, nBytesRead);
                    bytes = btTmp;
                } else {
                    bytes = btRead;
                }
            }
            objInStream.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Decoded with the platform default charset, matching how saveTemplate encodes.
        strFilePath = new String(bytes);
        return strFilePath;
    }

    /**
     * Saves the chart image as PNG through its own chooser, separate from the template one.
     */
    @Override
    public void printSnapshot(BufferedImage objImage) {
        try {
            if (m_objPFChooser == null) {
                m_objPFChooser = new JFileChooser();
                ChartFileChooserFilter objP = new ChartFileChooserFilter((short) 1);
                m_objPFChooser.addChoosableFileFilter(objP);
                m_objPFChooser.setAcceptAllFileFilterUsed(false);
            }
            String strDetailedChartName=m_objInstrumentConfiguration.m_strSymbol;
            String strFileName=strDetailedChartName+"_"+m_objTGraph.getTypeOfData()[0]+"_"+m_objTGraph.getTypeOfData()[1];
            m_objPFChooser.setSelectedFile(new File(strFileName));
            int nPrint = m_objPFChooser.showSaveDialog(m_objTGraph.getRootPane());
            if (nPrint != JFileChooser.APPROVE_OPTION) {
                return;
            }
            String strFilePath = m_objPFChooser.getSelectedFile().getPath();
            String name = m_objPFChooser.getName(m_objPFChooser.getSelectedFile());
            //check for extention name
            if (strFilePath.contains(".png")) {
                strFilePath = strFilePath.replace(".png", "");
            }
            File objSaveFile = new File(strFilePath + ".png");
            if (objSaveFile.isFile()) {
                Object[] options = {"", "CANCEL"};
                int retVal = JOptionPane.showOptionDialog(this.m_objTGraph, "The file " + name + ".png \n already exists.Do you want to replace it?", "Save Image", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[1]);
                // The first button returns OK_OPTION and proceeds; CANCEL or closing the dialog
                // returns without writing.
                if (retVal != JOptionPane.OK_OPTION) {
                    return;
                }
            }
            FileOutputStream objFos = new FileOutputStream(objSaveFile);
            ImageIO.write(objImage, "png", objFos);
            objFos.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Unlike the other savers, the dialog and overwrite check run outside the try, so their
     * exceptions reach the caller.
     */
    @Override
    public void exportData(String[][] data, int nChartMode) {
        if (m_objEDFChooser == null) {
            m_objEDFChooser = new JFileChooser();
            ChartFileChooserFilter objDV = new ChartFileChooserFilter((short) 2);
            m_objEDFChooser.addChoosableFileFilter(objDV);
            m_objEDFChooser.setAcceptAllFileFilterUsed(false);
        }
        String strDetailedChartName=m_objInstrumentConfiguration.m_strSymbol;
            // Mode 1 names the file after the chart's back test; other modes use the symbol alone.
            String strFileName=strDetailedChartName;
            //Detailed Report_2LineStrategy_GOOGLE
            if(1== nChartMode)
                strFileName= "Detailed Report" + "_" + m_objTGraph.getBackTestName()+ "_" + strDetailedChartName;
     
        m_objEDFChooser.setSelectedFile(new File(strFileName));
        int nExport = m_objEDFChooser.showSaveDialog(m_objTGraph.getRootPane());
        if (nExport != JFileChooser.APPROVE_OPTION) {
            return;
        }
        String strFilePath = m_objEDFChooser.getSelectedFile().getPath();
        String name = m_objEDFChooser.getName(m_objEDFChooser.getSelectedFile());
        //check for extension name 
        if (strFilePath.contains(".csv")) {
            // Same extension handling as printSnapshot: every .csv removed, one appended.
            strFilePath = strFilePath.replace(".csv", "");
        }
        File objSaveFile = new File(strFilePath + ".csv");
        if (objSaveFile.isFile()) {
            String options[] = {"Yes", ""};
            int retVal = JOptionPane.showOptionDialog(this.m_objTGraph, "The file " + name + ".csv \n already exists.Do you want to replace it?", "Export Data", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[1]);
            if (retVal != JOptionPane.OK_OPTION) {
                return;
            }
        }
        try {
            FileOutputStream objFos = new FileOutputStream(objSaveFile);
            // Each row becomes its cells, each followed by a comma, then a newline: {"a","b"}
            // gives a,b, then the newline. Cells are written as is, and null cells as the text
            // null.
            for (int nCounter = 0; nCounter < data.length; nCounter++) {
                String str = "";
                for (int nLCounter = 0; nLCounter < data[nCounter].length; nLCounter++) {
                    str += data[nCounter][nLCounter] + ",";
                }
                objFos.write((str + "\n").getBytes());
            }
            objFos.close();
        } catch (Exception objException) {
            objException.printStackTrace();
        }
    }

    /**
     * Trade callbacks are accepted and ignored; the demo keeps no trades.
     */
    @Override
    public void tradeHistory(TradeInfo[] objTradeInfoArr) {
    }

    @Override
    public void putTrade(TradeInfo objTradeInfo) {
    }

    /**
     * Runs the demo as a plain application: init builds its own frame, so no applet container is
     * needed.
     */
    public static void main(String[] args) {
        TickerPlantChartDemo objTickerPlantChartDemo = new TickerPlantChartDemo();
        objTickerPlantChartDemo.init();
    }
}
