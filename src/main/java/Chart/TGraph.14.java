package Chart;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public final class TGraph extends JPanel implements ActionListener, AdjustmentListener {
	
	public Vector<Plotter> m_objNewPlotterVector = new Vector<Plotter>(); // new plotter
	public Vector<Indicator> m_objNewPlotterIndicatorVector = new Vector<Indicator>(); // new plotter indicator

	public ChartSetting m_objChartSetting; // for setprefernces
	protected Vector<Tick> m_objData; // to display the prices on the chart
	
	public Hashtable<String , String> m_objIndicatorsClassNameHash  = new Hashtable<String, String>();// to store Indicator 
	protected JPanel m_objCenterPanel;
	private JComboBox m_objIndicatorTypeComboBox;
	protected ProBacktestCreation m_objProBacktestCreation;
	
	private Vector<CProbackTestClass> m_objProbackTestSavedList;
	public short m_nChartType;// to set the chart type
	public boolean m_bAsianChartFlag=false;
	private Hashtable<String, String> m_objOverLayHash = new Hashtable<String, String>();
	public boolean m_bEconometricflag=false;
	public boolean m_bVWAPflag = false;
	public boolean m_bChangeInOIFlag = false;
	public boolean m_bNetChangeInOIFlag = false ;
	public ScheduledExecutorService m_objScheduledExecutorService;
	public void createStudies(String f_strIndName) {

		try {
			
			// On chart type 10002 only the whitelisted studies pass; the cumulative and put/call
			// studies and anything not listed return without adding a plotter.
			if (m_nChartType == 10002 ){
				// Names are compared with == against the hash values, so a match needs the very
				// same String instance stored in m_objIndicatorsClassNameHash; an equal string
				// built elsewhere is treated as a different study.
				if (f_strIndName == m_objIndicatorsClassNameHash.get("PutCallRatio")||f_strIndName == m_objIndicatorsClassNameHash.get("PutCallRatioCum.")||f_strIndName ==m_objIndicatorsClassNameHash.get("CumulativeVolume")||f_strIndName == m_objIndicatorsClassNameHash.get("CumulativeOI") ){
					return;
				}
				else if (f_strIndName == m_objIndicatorsClassNameHash.get("Volume") || f_strIndName == m_objIndicatorsClassNameHash.get("PerformanceSpread")|| f_strIndName == m_objIndicatorsClassNameHash.get("Correlation")|| f_strIndName == m_objIndicatorsClassNameHash.get("RelativeComparativeStrength") || f_strIndName ==m_objIndicatorsClassNameHash.get("OpenInterest")||f_strIndName ==m_objIndicatorsClassNameHash.get("CustomFormula")){
					// these studies are allowed on this chart type
				}
				else if (!(f_strIndName == m_objIndicatorsClassNameHash.get("Volume") || f_strIndName == m_objIndicatorsClassNameHash.get("PerformanceSpread")||f_strIndName == m_objIndicatorsClassNameHash.get("Correlation")||f_strIndName == m_objIndicatorsClassNameHash.get("RelativeComparativeStrength") ||f_strIndName == m_objIndicatorsClassNameHash.get("CustomFormula"))){
				    // OpenInterest is allowed by the branch above but is missing from this negated
				    // list; since the branch above already caught it, this list only decides for
				    // names outside both.
				    return;
				}
				
			}
			// Chart type 10003 rejects only the put/call and cumulative studies; everything else
			// goes on to be created.
			if (m_nChartType == 10003 ){
				if (f_strIndName == m_objIndicatorsClassNameHash.get("PutCallRatio")||f_strIndName == m_objIndicatorsClassNameHash.get("PutCallRatioCum.")||f_strIndName ==m_objIndicatorsClassNameHash.get("CumulativeVolume")||f_strIndName == m_objIndicatorsClassNameHash.get("CumulativeOI") ){
					return;
				}
			}
			
			disposeProbackTestCreattion(); // to dispose ProbackTest

			GeneralConfigFrameInterface l_objGeneralConfigInterface = null;
			Class<?> l_objClass = null;
			float l_nCheckRecentPlotterIndicator = -1;
			// A Vector's size is an int, so size() >= Integer.MAX_VALUE can hold only at the very
			// largest size; in practice this dialog is not reached.
			if (m_objNewPlotterVector.size() >= Integer.MAX_VALUE) {
				JOptionPane.showMessageDialog(this, "Number of Indicators has exceed");
				m_objIndicatorTypeComboBox.setSelectedItem("Indicators");
				return;
			}
			// The flag is set before the class is loaded, so if creation then throws, later
			// requests for this study are refused as already applied.
			if (f_strIndName.equalsIgnoreCase("ChangeInOI"))
			{
				if (m_bChangeInOIFlag)
				{
				JOptionPane.showOptionDialog(this,"Change In OI  Already Applied!", getStringToCorrespondingKey("Message"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null,null, null);
				return;
				}
				m_bChangeInOIFlag=true;
			}
			
			if (f_strIndName.equalsIgnoreCase("NetChangeInOI"))
			{
				if (m_bNetChangeInOIFlag)
				{
				JOptionPane.showOptionDialog(this,"NetChange In OI  Already Applied!", getStringToCorrespondingKey("Message"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null,null, null);
				return;
				}
				m_bNetChangeInOIFlag=true;
			}

			if (m_objOverLayHash.containsKey(f_strIndName)) {
				// Overlay studies and PercentBollingerBandWidth need a constructor taking (TGraph,
				// Integer) and get 1; every other study needs a constructor taking only TGraph.
				// Class.forName prefixes "Chart.", so the name must be a simple class name in this
				// package.
				l_objClass = Class.forName("Chart."+ m_objOverLayHash.get(f_strIndName));
				l_objGeneralConfigInterface = (GeneralConfigFrameInterface) l_objClass.getDeclaredConstructor(getClass(),	Integer.valueOf(1).getClass()).newInstance(this,1);
				
			} else if (f_strIndName.equalsIgnoreCase("PercentBollingerBandWidth")) {
				l_objClass = Class.forName("Chart.PercentBollingerBandWidth");
				l_objGeneralConfigInterface = (GeneralConfigFrameInterface) l_objClass.getDeclaredConstructor(getClass(),Integer.valueOf(1).getClass()).newInstance(this,1);
			} else {
				l_objClass= Class.forName("Chart."+	f_strIndName);
				l_objGeneralConfigInterface = (GeneralConfigFrameInterface) l_objClass.getDeclaredConstructor(getClass()	).newInstance(this);
			}

			// The indicator is added before addPlotter, so index i of
			// m_objNewPlotterIndicatorVector lines up with index i of m_objNewPlotterVector; the
			// reordering below and updateCustomFormula rely on that pairing.
			m_objNewPlotterIndicatorVector.add((Indicator) l_objGeneralConfigInterface); // to add indicator
			Vector<Boolean> l_objEditedFlag = new Vector<Boolean>();
			Vector<Boolean> l_objEditedFlag2 = new Vector<Boolean>();
			Vector<Boolean> l_objEditedFlag3 = new Vector<Boolean>();
	    
			addPlotter((Indicator) l_objGeneralConfigInterface,
					(float) l_nCheckRecentPlotterIndicator);//Designed to add plotter 
			
			// Relies on addPlotter appending the new plotter at the end of m_objNewPlotterVector.
			Plotter l_objNewPlotter = m_objNewPlotterVector.elementAt(m_objNewPlotterVector.size() - 1);

			l_objGeneralConfigInterface.setStudiesUsed(l_objNewPlotter, l_objGeneralConfigInterface);	// to set the indicator information to all its configuration calasses

			 l_objNewPlotter.setConfigFrame(l_objGeneralConfigInterface);

			// Horizontal lines must exist before support indicators are built from the plotter's
			// config frame.
			if (l_objGeneralConfigInterface instanceof Indicator)// to check the indicator
				((Indicator)l_objGeneralConfigInterface).createHorizontalLine(); // to create the horizontal line input in the indicator

			if (l_objGeneralConfigInterface instanceof Indicator)
				((Indicator) l_objGeneralConfigInterface).createSupportIndicators(l_objNewPlotter.m_objGeneralizeConfigFrame);	// to create the support indicators for other indicator

			// Volume, open interest, put/call and change-in-OI studies skip setNewPlotterMinMax
			// and keep their own scaling.
			if ((l_objGeneralConfigInterface instanceof VolumeChart)|| (l_objGeneralConfigInterface instanceof OpenInterest) || (l_objGeneralConfigInterface instanceof PutCallRatio)||(l_objGeneralConfigInterface instanceof PutCallRatioCum)||(l_objGeneralConfigInterface instanceof ChangeInOI)||(l_objGeneralConfigInterface instanceof NetChangeInOI)||(l_objGeneralConfigInterface instanceof CumulativeOI)||(l_objGeneralConfigInterface instanceof CumulativeVolume)) {

			} else {
				l_objNewPlotter.setNewPlotterMinMax();	// to set the minimum and maximum value of plotter
			}

			// Every plotter, not just the new one, is marked for repaint, because adding one
			// changes the shared layout.
			for (int i = 0; i < m_objNewPlotterVector.size(); i++) {
				l_objNewPlotter = m_objNewPlotterVector.elementAt(i);
				l_objNewPlotter.setCheckRepaint(1);	// to set the repaint or not
			}

			m_objChartSetting.setGridColor();
			this.m_objCenterPanel.repaint();
			// One edit flag per config entry, true only when chart protection is off.
			for (int i = 0; i < l_objNewPlotter.m_objIndicatorConfigListVector	.size(); i++)
				l_objEditedFlag.add(!(m_objChartSetting.getProtection()));

			for (int i = 0; i < l_objNewPlotter.m_objSupportIndicatorsVector	.size(); i++)
				l_objEditedFlag2.add(!(m_objChartSetting.getProtection()));
			for (int i = 0; i < l_objNewPlotter.m_objSupportIndicatorsVector2 .size(); i++)
				l_objEditedFlag3.add(!(m_objChartSetting.getProtection()));
			// With saved backtests present, the backtest dialog is rebuilt and confirmed by a
			// simulated OK click so results cover the new study.
			if (!m_objProbackTestSavedList.isEmpty()) { // to check the ProbackTestSavedList is empty or not
				inilizedProbackTestInstance();
				m_objProBacktestCreation.m_objOkButton.doClick();
			}
			// EquityCurve plotters, then BackTestPositions plotters, are moved to the end of both
			// vectors together so they stay last. The loop does not step back after a move, so the
			// element that slides into the freed index is skipped this pass.
			if (!m_bAsianChartFlag){
				for (int l_nCount=0;l_nCount<m_objNewPlotterVector.size();l_nCount++)
				{
				Plotter l_objPlotter=m_objNewPlotterVector.elementAt(l_nCount);
				if((l_objPlotter.m_objIndicatorObject instanceof EquityCurve))
				{
					int ind=m_objNewPlotterVector.indexOf(l_objPlotter);
					Plotter p=m_objNewPlotterVector.elementAt(ind) ;
					Indicator l_objGeneralConfigInterface1 = m_objNewPlotterIndicatorVector.elementAt(ind);
					m_objNewPlotterVector.remove(l_objPlotter); // to remove old plotter objects from Vector
					m_objNewPlotterIndicatorVector.remove(l_objGeneralConfigInterface1);
					m_objNewPlotterVector.add(p);
					m_objNewPlotterIndicatorVector.add(l_objGeneralConfigInterface1);
					backTestreSizePlotter();
				}
				}
			for (int l_nCount=0;l_nCount<m_objNewPlotterVector.size();l_nCount++)
			{
				Plotter l_objPlotter=m_objNewPlotterVector.elementAt(l_nCount);
				    if((l_objPlotter.m_objIndicatorObject instanceof BackTestPositions))
						{
					        int ind=m_objNewPlotterVector.indexOf(l_objPlotter);
						    Plotter p=m_objNewPlotterVector.elementAt(ind) ;
						    Indicator l_objGeneralConfigInterface1 = m_objNewPlotterIndicatorVector.elementAt(ind);
						    m_objNewPlotterVector.remove(l_objPlotter); // to remove old plotter objects from Vector
						    m_objNewPlotterIndicatorVector.remove(l_objGeneralConfigInterface1);
						    m_objNewPlotterVector.add(p);
						    m_objNewPlotterIndicatorVector.add(l_objGeneralConfigInterface1);
						    backTestreSizePlotter();
						}
			    }
				}
		}catch (Exception l_objException) {
			System.out.println("Error in CreateIndicator  :"+ l_objException.getMessage());
			l_objException.printStackTrace();
		}

	}
	
	protected CustomFormula createCustomFormula(String f_strClassName,String f_strFeild1, String f_strFeild2, String f_strName) {
		GeneralConfigFrameInterface l_objGeneralConfigInterface = null;
		try {
			Class<?> l_objClass = null;
			float l_nCheckRecentPlotterIndicator = -1;
			// The expression needs both a class name and a non-empty second field; an empty first
			// field is allowed.
			if (f_strClassName == null || f_strClassName.equalsIgnoreCase("")|| f_strFeild2 == null|| f_strFeild2.equalsIgnoreCase(""))
				return null;

			if (m_objNewPlotterVector.size() >= Integer.MAX_VALUE) {
				JOptionPane.showMessageDialog(this,"Number of Indicators has exceed");
				m_objIndicatorTypeComboBox.setSelectedItem("Indicators");
				return null;
			}

				// Unlike createStudies, no chart-type filter is applied here, and the ChangeInOI
				// studies are not in the scaling exemption list below.
				l_objClass = Class.forName("Chart."	+ f_strClassName);
				l_objGeneralConfigInterface = (GeneralConfigFrameInterface) l_objClass.getDeclaredConstructor(getClass()	).newInstance(this);
				((CustomFormula) l_objGeneralConfigInterface).setExpression(f_strFeild1, f_strFeild2);
				((CustomFormula) l_objGeneralConfigInterface).setIndicatorName(f_strName);
			
			m_objNewPlotterIndicatorVector.add((Indicator) l_objGeneralConfigInterface);
			
			addPlotter((Indicator) l_objGeneralConfigInterface,(float) l_nCheckRecentPlotterIndicator);

			Plotter l_objNewPlotter = m_objNewPlotterVector.elementAt(m_objNewPlotterVector.size() - 1);

			l_objGeneralConfigInterface.setStudiesUsed(l_objNewPlotter,l_objGeneralConfigInterface);
			 l_objNewPlotter.setConfigFrame(l_objGeneralConfigInterface);

			if (l_objGeneralConfigInterface instanceof Indicator)
				((Indicator)l_objGeneralConfigInterface).createHorizontalLine();
			if (l_objGeneralConfigInterface instanceof Indicator)
				((Indicator) l_objGeneralConfigInterface).createSupportIndicators(l_objNewPlotter.m_objGeneralizeConfigFrame);
			if ((l_objGeneralConfigInterface instanceof VolumeChart)|| (l_objGeneralConfigInterface instanceof OpenInterest) || (l_objGeneralConfigInterface instanceof PutCallRatio)||(l_objGeneralConfigInterface instanceof PutCallRatioCum)||(l_objGeneralConfigInterface instanceof CumulativeOI)||(l_objGeneralConfigInterface instanceof CumulativeVolume)) {

			} else {
				l_objNewPlotter.setNewPlotterMinMax();
			}

			for (int i = 0; i < m_objNewPlotterVector.size(); i++) {
				l_objNewPlotter = m_objNewPlotterVector.elementAt(i);
				l_objNewPlotter.setCheckRepaint(1);
			}
			this.m_objCenterPanel.repaint();
		} catch (Exception l_objException) {
			System.out.println("Error in CreateIndicator  :"+ l_objException.getMessage());
			l_objException.printStackTrace();
		}
		// Returns null when creation fails before the instance exists; the cast throws
		// ClassCastException outside the try if the named class is not a CustomFormula.
		return (CustomFormula) l_objGeneralConfigInterface;
	}
	/**
	 * The shared x offset is the largest offset period among shift-capable indicators, applied to
	 * every plotter so all panes stay aligned. Example: a MovingAverage with offset 5 and an
	 * Alligator with offset 8 give every plotter offset 8.
	 */
	public void setOffset(int l_nxOffSet) {
		Plotter l_objNewPlotter;

		int l_nxOffSet1 = 0;

		// An Asian chart given 0 resets all plotters to offset 0 and skips the search.
		if (m_bAsianChartFlag && l_nxOffSet == 0) {
			int l_nTotalOffSet=0;

			for (int i = 0; i < m_objNewPlotterVector.size(); i++) {
				l_objNewPlotter = m_objNewPlotterVector.get(i);
				l_objNewPlotter.setPlotterOffset(l_nTotalOffSet);
				m_objNewPlotterVector.setElementAt(l_objNewPlotter, i);
			}

		} else {
			for (int i = 0; i < m_objNewPlotterVector.size(); i++) {
				l_objNewPlotter = m_objNewPlotterVector.get(i);
				for (int k = 0; k < l_objNewPlotter.m_objIndicatorConfigListVector.size(); k++) {
					if ((l_objNewPlotter.m_objIndicatorConfigListVector.get(k)instanceof IchiMoku)) {
						// For these types an offset counts only once the indicator has computed
						// values; RelativeStrengthIndex and MACD count even when empty.
						if (l_nxOffSet1 < ((IchiMoku) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getKijunSen()&& !((IchiMoku) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getIndicatorVector().isEmpty())
							l_nxOffSet1 = ((IchiMoku) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getKijunSen();
					}

					else if ((l_objNewPlotter.m_objIndicatorConfigListVector.get(k)instanceof Alligator)) {
						if (l_nxOffSet1 < ((Alligator) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getOffsetPeriod()&& !((Alligator) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getIndicatorVector().isEmpty())
							l_nxOffSet1 = ((Alligator) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getOffsetPeriod();
					}

					else if ((l_objNewPlotter.m_objIndicatorConfigListVector.get(k)instanceof EconometricTool)) {
						if (l_nxOffSet1 < ((EconometricTool) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getOffsetPeriod()&& !((EconometricTool) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getIndicatorVector().isEmpty()) {
							l_nxOffSet1 = ((EconometricTool) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getOffsetPeriod();
						}
					}

					else if ((l_objNewPlotter.m_objIndicatorConfigListVector.get(k)instanceof MovingAverage)) {
						if (l_nxOffSet1 < ((MovingAverage) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getOffsetPeriod()&& !((MovingAverage) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getIndicatorVector().isEmpty()) {
							l_nxOffSet1 = ((MovingAverage) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getOffsetPeriod();
						}
					}

					else if ((l_objNewPlotter.m_objIndicatorConfigListVector.get(k)instanceof SuperTrend)) {
						if (l_nxOffSet1 < ((SuperTrend) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getOffsetPeriod()&& !((SuperTrend) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getIndicatorVector().isEmpty())
							l_nxOffSet1 = ((SuperTrend) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getOffsetPeriod();
					}

					else if ((l_objNewPlotter.m_objIndicatorConfigListVector.get(k)instanceof RelativeStrengthIndex)) {
						if (l_nxOffSet1 < ((RelativeStrengthIndex) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getOffsetPeriod())
							l_nxOffSet1 = ((RelativeStrengthIndex) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getOffsetPeriod();
					}

					else if ((l_objNewPlotter.m_objIndicatorConfigListVector.get(k)instanceof MACD)) {
						if (l_nxOffSet1 < ((MACD) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getOffsetPeriod())
							l_nxOffSet1 = ((MACD) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getOffsetPeriod();
					}
					else if ((l_objNewPlotter.m_objIndicatorConfigListVector.get(k)instanceof HullMovingAverage)) {
						if (l_nxOffSet1 < ((HullMovingAverage) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getOffsetPeriod()
							&& !((HullMovingAverage) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getIndicatorVector().isEmpty())
						{
							l_nxOffSet1 = ((HullMovingAverage) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getOffsetPeriod();
						}
					}
				}
			}
			
			// Top-level indicators are checked too, since their offsets are not always in any
			// plotter's config list; here the emptiness check is never applied.
			for (int i = 0; i < this.m_objNewPlotterIndicatorVector.size(); i++) {
				if (m_objNewPlotterIndicatorVector.elementAt(i)instanceof MovingAverage)
				{
					if (l_nxOffSet1 < ((MovingAverage) m_objNewPlotterIndicatorVector.elementAt(i)).getOffsetPeriod()){

						l_nxOffSet1 = ((MovingAverage) m_objNewPlotterIndicatorVector.elementAt(i)).getOffsetPeriod();
					}
				}

				else if (this.m_objNewPlotterIndicatorVector.elementAt(i) instanceof SuperTrend) {
					if (l_nxOffSet1 < ((SuperTrend) m_objNewPlotterIndicatorVector.elementAt(i)).getOffsetPeriod())
						l_nxOffSet1 = ((SuperTrend) m_objNewPlotterIndicatorVector.elementAt(i)).getOffsetPeriod();
				}

				else if (this.m_objNewPlotterIndicatorVector.elementAt(i) instanceof RelativeStrengthIndex) {
					if (l_nxOffSet1 < ((RelativeStrengthIndex) m_objNewPlotterIndicatorVector.elementAt(i)).getOffsetPeriod())
						l_nxOffSet1 = ((RelativeStrengthIndex) m_objNewPlotterIndicatorVector.elementAt(i)).getOffsetPeriod();
				}

				else if (this.m_objNewPlotterIndicatorVector.elementAt(i) instanceof MACD) {
					if (l_nxOffSet1 < ((MACD) m_objNewPlotterIndicatorVector.elementAt(i)).getOffsetPeriod())
						l_nxOffSet1 = ((MACD) m_objNewPlotterIndicatorVector.elementAt(i)).getOffsetPeriod();
				}
				else if (this.m_objNewPlotterIndicatorVector.elementAt(i) instanceof HullMovingAverage) {
					if (l_nxOffSet1 < ((HullMovingAverage) m_objNewPlotterIndicatorVector.elementAt(i)).getOffsetPeriod())
						l_nxOffSet1 = ((HullMovingAverage) m_objNewPlotterIndicatorVector.elementAt(i)).getOffsetPeriod();
				}
			}

			for (int i = 0; i < m_objNewPlotterVector.size(); i++) {
				l_objNewPlotter = m_objNewPlotterVector.get(i);
				l_objNewPlotter.setPlotterOffset(l_nxOffSet1);
				m_objNewPlotterVector.setElementAt(l_objNewPlotter, i);
			}

		}
		
	}

	
	
	protected void deleteCustomFormula(String f_strIndName) {
		for (int i = 0; i < m_objNewPlotterIndicatorVector.size(); i++) {
			Indicator l_objGeneralConfigInterface = m_objNewPlotterIndicatorVector.get(i);
			// Matches by toString(), so every indicator with that display name is deleted.
			if (m_objNewPlotterIndicatorVector.get(i).toString().equals(f_strIndName)) {
				((GeneralConfigFrameInterface) l_objGeneralConfigInterface).deleteIndicator();
			}
		}
	}

	protected void updateCustomFormula(String f_strName, String f_strFeild1,String f_strFeild2) {
		for (int i = 0; i < m_objNewPlotterIndicatorVector.size(); i++) {
			Indicator l_objGeneralConfigInterface = m_objNewPlotterIndicatorVector.get(i);
			// Assumes the indicator and plotter vectors stay index-aligned and equal in size.
			Plotter l_objPlotter = m_objNewPlotterVector.get(i);
			if (m_objNewPlotterIndicatorVector.get(i).toString().equals(f_strName)) {
				((CustomFormula) l_objGeneralConfigInterface).setExpression(f_strFeild1, f_strFeild2);
				// Old results are cleared before recomputing over the full data range, 0 to
				// m_objData.size().
				l_objGeneralConfigInterface.clearAllVector();
				l_objPlotter.getDataToPlot(
						l_objGeneralConfigInterface.computeCoordinates(m_objData,l_objPlotter.m_objChartPlotArea.getWidth(),l_objPlotter.m_objChartPlotArea.getHeight(),0,m_objData.size(),l_objGeneralConfigInterface.getPeriod(),l_objPlotter.m_nPx, l_objPlotter.m_nPy));
				l_objPlotter.start();
			
			}
		}

	}

	
	/**
	 * The extra String argument is ignored.
	 */
	public void createIndicator(String indicatorName, Plotter l_objPlotter,
			String s) {
		createIndicator(indicatorName,l_objPlotter);
		
	}

	
	public void startTimer(final String f_strInstrumentID, final int  f_nDuration) {
		
		
		// Only one scheduler is ever created; later calls do nothing, even for another instrument
		// or duration.
		if(m_objScheduledExecutorService==null){
			int l_necond=0;
			// minutes field of the current time
			int l_nDate=Integer.parseInt(Calendar.getInstance().getTime().toString().substring(14,16));
			// The first run is aligned to about minute 31 or minute 1 of the hour. Example: at
			// minute 10 the delay is (31-10)*60 = 1260 s; at minute 45 it is (61-45)*60 = 960 s.
			// Seconds are ignored.
			if(l_nDate<=31){
				l_necond=(31-l_nDate)*60;
			}else{
				l_necond=(61-l_nDate)*60;
			}
			m_objScheduledExecutorService=Executors.newScheduledThreadPool(1);
			int DELAY_TIME_SECOND=1;
			 // After that the task runs every 30 minutes after the previous run ends. Only one of
			 // the econometric or VWAP fetches happens per run, econometric taking priority.
			 m_objScheduledExecutorService.scheduleWithFixedDelay(new Runnable(){
			     public void run(){
			         // call service
		    		 if (m_bEconometricflag) {
		    			 
			    	 fetchTickerIntelligenceData(f_strInstrumentID, 0L, true,f_nDuration);
		    		 }else if (m_bVWAPflag){
		    			 fetchVWAPData(f_strInstrumentID, 0L, true);
		    		 }else
			    	 return;
		   		 	}
		        },
			       1*DELAY_TIME_SECOND*l_necond*1000,
			        (long) 30*60*1000,
			        TimeUnit.MILLISECONDS );
		}else{
			return;
		}
		
	}


}
