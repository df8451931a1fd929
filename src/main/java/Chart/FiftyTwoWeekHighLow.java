/*
 * Draws 52-week high and low markers as text labels on a daily ticker plant chart, and answers
 * value queries for them. computeCoordinates fetches the high/low records on a background
 * single-thread executor and swaps them into a list guarded by this object's lock. draw then
 * matches each record's date to a visible bar and writes a label near it, while the getters match
 * bars to records by the first eight digits of the bar's date-time. Style settings come from the
 * properties file, a pipe-separated template string or the config panel, and setGeneralConfigPanel
 * must supply the plotter before drawing, fetching or any panel setter.
 */
package Chart;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class FiftyTwoWeekHighLow implements Indicator,GeneralConfigFrameInterface {
	private float m_n52WeekHighLowtMin = 0, m_n52WeekHighLowMax = 0;
	private Plotter m_objPlotter;
	private int m_n52WeekHighLowType;
	private TGraph m_objMainFrameClass;
	/**
	 * Fetched high/low records, one per dated bar. The background fetch replaces the whole
	 * reference rather than filling it, so readers must hold this object's lock to see a
	 * consistent list.
	 */
	private Vector<FiftyTwoWeekHighLowTick> m_obj52WeekHighLowReturnValuesVector = new Vector<FiftyTwoWeekHighLowTick>();
	private Vector m_obj52WeekHighLowReturnValuesVector1 = new Vector(0);
	/**
	 * Only slot 0 is ever filled, by getIndicatorsColor.
	 */
	private Color m_objColor[] = new Color[5];
	private String m_strIndicatorName ="";
	private Color m_obj52WeekHighLowColor;
	private String m_strFont;private int m_nStyle,m_nSize;
	private int m_nTemplateFontType,m_nTemplateFontStyle,m_nTemplateFontSize,m_nVerticalSpace;
	/**
	 * Starts as blue and is overwritten with the inverse of the background whenever the label
	 * colour would vanish against the background.
	 */
	private Color m_objLineContrastColor = Color.BLUE;
	private boolean m_bDefaultValues;
	private boolean m_bSetCalcPeriod = true;
	/**
	 * Created lazily by the first fetch and reused afterwards, so queued fetches run one at a time
	 * and never overlap.
	 */
	private ExecutorService m_obj52WeekHighLowExecutor;

	public FiftyTwoWeekHighLow() {
	}
	/**
	 * Each setting is read from a property key formed as "52WeekHighLow_" plus the setting name,
	 * the same keys setCheckFlag writes back. Defaults are Verdana, plain style, size 12, template
	 * size index 1 and a vertical shift of 10. A stored value that is not numeric makes
	 * Integer.valueOf throw here.
	 */
	public FiftyTwoWeekHighLow(final TGraph FrameClass) {
		m_objMainFrameClass = FrameClass;
		m_n52WeekHighLowType = 1;
		m_obj52WeekHighLowColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,
				this.toString() + "_" + "Uptrend Color", String.valueOf(Color.BLUE));
		m_strFont= String.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Font","Verdana"));
		m_nStyle= Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "FontStyle",String.valueOf(0)));
		m_nSize = Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "FontSize",String.valueOf(12)));
		m_nTemplateFontType= Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "TemplateFontType",String.valueOf(0)));
		m_nTemplateFontStyle= Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "TemplateFontStyle",String.valueOf(0)));
		m_nTemplateFontSize = Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "TemplateFontSize",String.valueOf(1)));
		m_nVerticalSpace = Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "VerticalSpace",String.valueOf(10)));
		m_bDefaultValues= Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "SetDefault",String.valueOf(false)));
	}
	@Override
	public void setChartTemplateType(int nTemplateType) {
	}
	@Override
	public void setLTPMin(float m_nLTPMin) {
	}
	@Override
	public void setLTPMax(float m_nLTPMax) {
	}
	@Override
	public void setComputeFlag(boolean m_bSetCalcPeriod) {
		this.m_bSetCalcPeriod = m_bSetCalcPeriod;
	}
	@Override
	public int getPeriod() {
		int nPeriod = 0;
		return nPeriod;
	}
	@Override
	public int getType() {
		return m_n52WeekHighLowType;
	}

	@Override
	public String toString() {
		return "52WeekHighLow";
	}

	@Override
	public synchronized void computeCoordinates(Graphics graphics,
			Vector oBarVector, int nWidth, int nHeight, int first, int last,
			int nPeriod, float fJump, float fZoom, int nType,
			Vector<Tick> obj52WeekHighLowVector) {
		// Fetching happens only while the list is empty, so once records arrive later calls do
		// nothing until clearAllVector empties it. While it stays empty, each call queues another
		// fetch.
		if (m_obj52WeekHighLowReturnValuesVector.isEmpty()) {
			if (m_objMainFrameClass.m_objChartTypes == null) {
				return;
			}
			// Only a ticker plant chart with an inner chart type of 1 requests this data; any other
			// combination leaves the list empty.
			if (!(m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE)) {
				return;
			}
			if (m_obj52WeekHighLowReturnValuesVector.size() >= 1) {
				m_obj52WeekHighLowReturnValuesVector.clear();
			}
			if (m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.DAILY_CHART) {
				if (m_obj52WeekHighLowExecutor == null) 
					m_obj52WeekHighLowExecutor = Executors.newSingleThreadExecutor();
				// The fetch runs off the caller's thread so painting is not blocked by the handler
				// call; the chart conditions are checked again inside because they may change
				// before the task runs.
				m_obj52WeekHighLowExecutor.submit(new Runnable() {
					@Override
					public void run() {
						try {
							AccessController.doPrivileged(new PrivilegedAction() {
								public Object run() {

									try {
										if (m_objMainFrameClass.m_objChartTypes == null) {
											return null;
										}
										if (!(m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE)) {
											return null;
										}
										// Clearing and the later swap each take this object's
										// lock, the same lock that the synchronized draw and
										// computeCoordinates hold, so a paint never sees a
										// half-updated list. The handler call itself runs outside
										// the lock.
										synchronized (FiftyTwoWeekHighLow.this) {
											if (m_obj52WeekHighLowReturnValuesVector.size() >= 1) {
												m_obj52WeekHighLowReturnValuesVector .clear();
											}
										}
										if (m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.DAILY_CHART) {
											Vector<FiftyTwoWeekHighLowTick> objFetchedVector = m_objMainFrameClass.m_objHandler.FiftyWeekHighLowData(m_objMainFrameClass.m_objChartTypes,m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strInstrumentID,true,m_objMainFrameClass.m_nDayStartTime);
											synchronized (FiftyTwoWeekHighLow.this) {
												m_obj52WeekHighLowReturnValuesVector = objFetchedVector;
											}
											// Restarts the plotter so the next paint picks up the
											// new records.
											m_objPlotter.start();
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
									return null;
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		}
	}

	@Override
	public synchronized void draw(Graphics graphics, Vector oBarVector,int nWidth, int nHeight, int first, int last, int nPeriod,
			float fJump, float fZoom, int nRepaintMode) {
		float high = 0, low = 0;
		String nHigh = "", nLow = "";
		float n52WeekHigh = 0, n52WeekLow = 0;
		String strDate2 = "", str52WeekHighLowDate = "";
		// For each record the bars from first to the end of the data are scanned; the first bar
		// whose date matches gets the label, then the inner loop breaks to the next record.
		if (m_obj52WeekHighLowReturnValuesVector.size() == 0) {
			return;
		}
		for (int j = 0; j < m_obj52WeekHighLowReturnValuesVector.size(); j++) {
			for (int l = first; l < m_objMainFrameClass.m_objData.size(); l++) {
				high = 0;
				low = 0;
				FiftyTwoWeekHighLowTick obj52Tick = (FiftyTwoWeekHighLowTick) m_obj52WeekHighLowReturnValuesVector.elementAt(j);
				nHigh = "";
				nLow = "";
				str52WeekHighLowDate = obj52Tick.m_str52WeekHighLowDate;
				// both dates must be numeric, otherwise parsing throws
				Long.valueOf(str52WeekHighLowDate).longValue();
				n52WeekHigh = obj52Tick.m_n52WeekHigh;
				n52WeekLow = obj52Tick.m_n52WeekLow;
				// Takes the first eight digits of the bar's date-time so it can be compared as
				// text with the record's eight-digit date.
				strDate2 = String.valueOf(m_objMainFrameClass.m_objData.elementAt(l).m_nDateTime).substring(0, 8);
				Long.valueOf(strDate2).longValue();
				if (!strDate2.equalsIgnoreCase(str52WeekHighLowDate)) {
					continue;
				}
				// Splits the eight digits at positions 4 and 6 to produce a year-month-day label
				// with dashes.
				String strYear = str52WeekHighLowDate.substring(0, 4);
				String monthValue = str52WeekHighLowDate.substring(4, 6);
				String strDay = str52WeekHighLowDate.substring(6, 8);
				str52WeekHighLowDate = strYear + "-" + monthValue + "-" + strDay;
				// A zero value means no high (or low) on that date, so its label stays empty and
				// is not drawn.
				if (n52WeekHigh != 0) {
					nHigh = "52[W.H][" + str52WeekHighLowDate + "]";
				}

				if (n52WeekLow != 0) {
					nLow = "52[W.L][" + str52WeekHighLowDate + "]";
				}
				// Scale type 3 measures the high downward from the top without subtracting from
				// nHeight, and computes no low. Other scales flip the y axis so larger prices sit
				// higher.
				if (m_objPlotter.m_nDataScaleType == 3) {
					high = fZoom* (GeneralMethods.getValue(m_objMainFrameClass.m_objData.elementAt(l).m_nHigh,m_objMainFrameClass.getBaseValue(),m_objPlotter.m_nDataScaleType,m_objPlotter.m_nGlobalMin) - GeneralMethods.getRequiredMin(m_objPlotter.m_nGlobalMin,m_objPlotter.m_nDataScaleType));
				} else {
					high = nHeight- fZoom* (GeneralMethods.getValue(m_objMainFrameClass.m_objData.elementAt(l).m_nHigh,m_objMainFrameClass.getBaseValue(),m_objPlotter.m_nDataScaleType,m_objPlotter.m_nGlobalMin) - GeneralMethods.getRequiredMin(m_objPlotter.m_nGlobalMin,m_objPlotter.m_nDataScaleType));

					low = nHeight
							- fZoom
							* (GeneralMethods
									.getValue(m_objMainFrameClass.m_objData.elementAt(l).m_nLow,
											m_objMainFrameClass
													.getBaseValue(),m_objPlotter.m_nDataScaleType,m_objPlotter.m_nGlobalMin)
									- GeneralMethods.getRequiredMin(m_objPlotter.m_nGlobalMin,m_objPlotter.m_nDataScaleType));
				}
				if (!(nHigh == "")) {
					// Centres the label on the bar's slot: with fJump 10 and the bar two places
					// after first, x is 10 * 3 - 5 = 25.
					int nX = Math.round(fJump * (l - first + 1) - fJump / 2);
					int nY = Math.round(high);
					drawCrossUpOrDown((Graphics2D) (graphics), nX, nY, m_objPlotter.getBackgroundColor(),m_objPlotter.getDefaultContrastColor(), nHigh, 0);
				}
				if (!(nLow == "")) {
					int nX1 = Math.round(fJump * (l - first + 1) - fJump / 2);
					// The low label is pushed 30 pixels further down than the low price so it sits
					// below the bar.
					int nY1 = Math.round(low + 30);
					drawCrossUpOrDown((Graphics2D) (graphics), nX1, nY1, m_objPlotter.getBackgroundColor(),m_objPlotter.getDefaultContrastColor(), nLow, 0);
				}
				break;
			}
		}
	}

	@Override
	public String[] getArray(int nIndicatorCount) {
		String strTime[] = new String[5];
		return strTime;
	}

	/**
	 * Writes "#|1|", the class name, colour, style, size, font name, template size index, template
	 * font index, template style index and vertical shift. loadTemplateObject reads the same
	 * fields in the same order.
	 */
	@Override
	public String saveConfigurationString() {
		String fontStyle = "";
		String strFontStyle = GeneralMethods.getStringFromColor(m_obj52WeekHighLowColor);
		return "#|" + String.valueOf(1) + "|" + this.getClass().getName() + "|"+ strFontStyle + "|" + m_nStyle + "|" + m_nSize + "|"+ m_strFont+"|"+m_nTemplateFontSize+"|"+m_nTemplateFontType+"|"+m_nTemplateFontStyle+"|"+m_nVerticalSpace;
	} 

	@Override
	public void loadTemplateObject(String strConfiguredStudyProperties,TGraph objMainFrameClass) {
		m_objMainFrameClass = objMainFrameClass;
		String strFontStyle;
		
		// The display table is built only once per chart frame; the flag stops a second buildUI on
		// later template loads.
		if (m_objMainFrameClass.m_bCheckDisplayTable == false) {
			m_objMainFrameClass.addTable();
			m_objMainFrameClass.m_objDisplayTable.buildUI();
			m_objMainFrameClass.m_bCheckDisplayTable = true;
		}
		if (m_objMainFrameClass.m_bAddTable == true) {
			m_objMainFrameClass.addTable();
		}
		// Tokens are read in fixed order starting with the numeric count, so the string must not
		// start with the "#" token that saveConfigurationString writes. A missing token throws
		// NoSuchElementException, and a non-numeric one throws NumberFormatException.
		StringTokenizer objStudyProperties = new StringTokenizer(strConfiguredStudyProperties, "|");
		int nCount = Integer.parseInt(objStudyProperties.nextToken());
		String strLoadableClassName = objStudyProperties.nextToken();

		strFontStyle = objStudyProperties.nextToken();
		m_obj52WeekHighLowColor = GeneralMethods.getColorFromString(strFontStyle);
		m_nStyle = Integer.parseInt(objStudyProperties.nextToken());
		m_nSize = Integer.parseInt(objStudyProperties.nextToken());
		m_strFont = objStudyProperties.nextToken();
		m_nTemplateFontSize = Integer.parseInt(objStudyProperties.nextToken());
		m_nTemplateFontType = Integer.parseInt(objStudyProperties.nextToken());
		m_nTemplateFontStyle = Integer.parseInt(objStudyProperties.nextToken());
		m_nVerticalSpace = Integer.parseInt(objStudyProperties.nextToken());
		m_n52WeekHighLowType = 1;

	}
	
	@Override
	public void setGeneralConfigPanel(Plotter m_objGeneralPanel) {
		this.m_objPlotter = m_objGeneralPanel;

	}
	@Override
	public void setWidthAndStyle(float nWidth, float[] nLineType) {
	}

	@Override
	public float getWidth() {
		return 0;
	}

	@Override
	public float[] getDashPattern() {
		return null;
	}

	@Override
	public void setPeriod(float[] dPeriod, int nInstrumentCount) {
		// The panel's first numeric field is the vertical shift; the float is truncated toward
		// zero when cast.
		m_nVerticalSpace = (int) dPeriod[0];
		m_objPlotter.setIndicatorMaxMin(this);
		m_bSetCalcPeriod = true;
		m_objPlotter.start();
	}

	@Override
	public void setColor(Color[] objColor, int nInstrumentCount) {
		m_obj52WeekHighLowColor = objColor[0];
		m_objPlotter.start();
	}

	@Override
	public void setMethodType(int nIndex, int nType) {

		// nType 0 picks the font style, 1 the font family and 2 the size, each by combo-box index.
		// The style indexes map to Font constants out of order: index 1 gives ITALIC (2) and index
		// 2 gives BOLD (1).
		if (nType == 0) {
			m_nTemplateFontStyle = nIndex;
			if ( nIndex == 0)
				m_nStyle = 0;
			else if ( nIndex == 1)
				m_nStyle = 2;
			else if ( nIndex == 2)
				m_nStyle = 1;
			else if ( nIndex == 3)
				m_nStyle = 3;
		} else if (nType == 1) {
			m_nTemplateFontType = nIndex;
			String strFontList = "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed";
			// An index outside the eight names, or outside the six sizes below, throws
			// ArrayIndexOutOfBoundsException.
			String strFontNames[] =strFontList.split("~");
			m_strFont = GeneralMethods.getFontString(m_objMainFrameClass,strFontNames[nIndex]);
		} else if (nType == 2) {
			m_nTemplateFontSize = nIndex;
			// Must stay in step with the size list in getComponentsList, since m_nTemplateFontSize
			// is the index into both.
			String strSizeList = "12~14~18~22~26~30";
			String strSizes[] = strSizeList.split("~");
			m_nSize = Integer.valueOf(strSizes[nIndex]);
		}
		m_objPlotter.setNewPlotterMinMax();
		m_objPlotter.start();

	}

	@Override
	public String getIndicatorClassName() {
		return "";
	}

	@Override
	public void setIndicatorName(String strIndicatorName) {
		m_strIndicatorName = strIndicatorName;
	}

	@Override
	public String getComponentsList() {
		// Reloads the SetDefault flag from the properties before building the panel description.
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "SetDefault",String.valueOf(false)));
		// The font-size list and the selected index are the same ones setMethodType uses, and
		// m_nVerticalSpace fills the vertical-shift field that setPeriod writes back.
		final String strFunctionComponents = "#|"+ 5001+ "|"+ m_objMainFrameClass.getStringToCorrespondingKey("Color")+ "#|"+ 5002+ "|"+ "0"+ "#|"+ 5001
												+ "|"
												+ m_objMainFrameClass.getStringToCorrespondingKey("FontSize")
												+ "#|"
												+ 5004
												+ "|"
												+ "0"
												+ "|"
												+ "2" + "|" + "12~14~18~22~26~30" + "|"+ String.valueOf(m_nTemplateFontSize)+"#|"
												+ 5001
												+ "|"
												+ m_objMainFrameClass
														.getStringToCorrespondingKey("Vertical Shift")
												+ "#|"
												+ 5003
												+ "|"
												+ (1)
												+ "|"
												+ "0"										
												+ "|"
												+ m_nVerticalSpace
												+"|"
												+"1"									
												+"|"
												+"200" + "|" + "-1" + "|" + "-1" + "|" + "-1";

		return strFunctionComponents;
	}

	@Override
	public void deleteIndicator() {
		// Removes this indicator from the plotter's list before recomputing the plotter's range,
		// so the range no longer includes it, then repaints.
		m_objPlotter.setCheckRepaint(1);
		m_objMainFrameClass.m_objDisplayTable.removeAllRows();
		m_objPlotter.m_objIndicatorConfigListVector.remove(this);
		m_objMainFrameClass.tableDispose();
		m_objPlotter.setNewPlotterMinMax();
		m_objPlotter.repaint();
	}

	@Override
	public Color[] getIndicatorsColor() {
		m_objColor[0] = m_obj52WeekHighLowColor;
		return m_objColor;
	}

	public void computeLastTick(Vector<Tick> objTickVector,
			Vector objSessionVector) {

	}

	@Override
	public void computeLastTick(Vector<Tick> tickVector) {

	}

	@Override
	public void setStudiesUsed(Plotter plotter,GeneralConfigFrameInterface inter) {

	}

	@Override
	public Vector getIndicatorVector() {
			return m_obj52WeekHighLowReturnValuesVector1;
	}

	@Override
	public void setIndicatorMaxMinValue(float n52WeekHighLowtMin,float n52WeekHighLowMax) {
		this.m_n52WeekHighLowtMin = n52WeekHighLowtMin;
		this.m_n52WeekHighLowMax = n52WeekHighLowMax;
	}

	@Override
	public float getIndicatorMax() {
		return m_n52WeekHighLowMax;
	}

	@Override
	public float getIndicatorMin() {

		return m_n52WeekHighLowtMin;
	}


	@Override
	public String[] getOperandNamesList() {
		// Position matters: each name pairs with the data index at the same position in
		// getOperandDataIndexsList, so low is 2 and high is 3.
		return new String[] {"52WeekLow", "52WeekHigh"};
	}
	

	@Override
	public int[] getOperandDataIndexsList() {
		return new int[] { 2, 3 };
	}

	
	@Override
	public float getValue(int nIndex, int nDataIndex) {
		// Walks bars backward from nIndex, so it returns the nearest non-zero value on or before
		// that bar. A zero value breaks out of the record scan and moves to the earlier bar.
		for (int l = nIndex; l >= 0; l--) {
			for (int j = 0; j < m_obj52WeekHighLowReturnValuesVector.size(); j++) {
				FiftyTwoWeekHighLowTick obj52Tick = (FiftyTwoWeekHighLowTick) m_obj52WeekHighLowReturnValuesVector.elementAt(j);
				String str52WeekHighLowDate = obj52Tick.m_str52WeekHighLowDate;
				String strDate2 = String.valueOf(m_objMainFrameClass.m_objData.elementAt(l).m_nDateTime).substring(0, 8);

				if (strDate2.equalsIgnoreCase(str52WeekHighLowDate)) {
					// nDataIndex 2 selects the low and 3 selects the high, matching
					// getOperandDataIndexsList. Any other value finds nothing.
					if (nDataIndex == 2) {
						if (obj52Tick.m_n52WeekLow == 0) {
							break;
						}
						return obj52Tick.m_n52WeekLow;
					} else if (nDataIndex == 3) {

						if (obj52Tick.m_n52WeekHigh == 0) {
							break;
						}
						return obj52Tick.m_n52WeekHigh;
					}
				}
			}
		}
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;

	}
	@Override
	public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {
		float getValue = 0.000000000f;
		// Unlike the two-argument form, only the one bar at nStartIndex + nIndex is checked. A
		// zero value returns the default at once instead of searching earlier bars, and index 4 or
		// a position outside the visible window is rejected up front.
		if (nIndex < 0 || nDataIndex == 4 || nIndex >= nVisibleCount) {
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
		if ((nIndex + nStartIndex) >= m_objMainFrameClass.m_objData.size()) {

			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
		String str = "";
		String str1 = "";

		for (int j = 0; j < m_obj52WeekHighLowReturnValuesVector.size(); j++) {
			FiftyTwoWeekHighLowTick obj52Tick = (FiftyTwoWeekHighLowTick) m_obj52WeekHighLowReturnValuesVector.elementAt(j);
			str = "";
			str1 = "";

			String str52WeekHighLowDate = obj52Tick.m_str52WeekHighLowDate;
			float n52WeekHigh = obj52Tick.m_n52WeekHigh;
			float n52WeekLow = obj52Tick.m_n52WeekLow;
			String strDate2 = String.valueOf(m_objMainFrameClass.m_objData.elementAt(nIndex + nStartIndex).m_nDateTime).substring(0, 8);
			if (strDate2.equalsIgnoreCase(str52WeekHighLowDate)) {
				if (nDataIndex == 2) {
					if (obj52Tick.m_n52WeekLow == 0) {
						return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
					}
					return obj52Tick.m_n52WeekLow;
				} else if (nDataIndex == 3) {

					if (obj52Tick.m_n52WeekHigh == 0) {
						return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
					}
					return obj52Tick.m_n52WeekHigh;
				}
			}
		}
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;

	}

	public float getValue1(int nIndex, int nSelectedCount, int nShift,
			int nDefinedCount) {
		for (int l = nIndex + nShift; l >= 0; l--) {
			for (int j = 0; j < m_obj52WeekHighLowReturnValuesVector.size(); j++) {
				FiftyTwoWeekHighLowTick obj52Tick = (FiftyTwoWeekHighLowTick) m_obj52WeekHighLowReturnValuesVector.elementAt(nIndex+ nShift);
				String str52WeekHighLowDate = obj52Tick.m_str52WeekHighLowDate;
				String strDate2 = String.valueOf(m_objMainFrameClass.m_objData.elementAt(nIndex + nShift).m_nDateTime).substring(0, 8);

				if (strDate2.equalsIgnoreCase(str52WeekHighLowDate)) {
					if (nSelectedCount == 2) {
						if (obj52Tick.m_n52WeekLow == 0) {
							break;
						}
						return obj52Tick.m_n52WeekLow;
					} else if (nSelectedCount == 3) {

						if (obj52Tick.m_n52WeekHigh == 0) {
							break;
						}
						return obj52Tick.m_n52WeekHigh;
					}
				}
			}
		}
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;

	}

	/**
	 * Indexes the record list directly instead of matching dates: 2 gives the low, 3 the high, and
	 * anything else or an out-of-range index gives the default value.
	 */
	public float getValue1(int nIndex, int nSelectedCount) {
		float getValue = 0.000000000f;
		if (nIndex >= 0 && nIndex <= m_obj52WeekHighLowReturnValuesVector.size() - 1) {
			if (nSelectedCount == 2) {
				getValue = m_obj52WeekHighLowReturnValuesVector.elementAt(nIndex).m_n52WeekLow;
			} else if (nSelectedCount == 3) {
				getValue = m_obj52WeekHighLowReturnValuesVector.elementAt(nIndex).m_n52WeekHigh;
			} else {
				return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			}
		} else {
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
		return getValue;
	}

	@Override
	public int getCount() {
		int ncount = 0;
		// An indicator named exactly "52WeekHighLow" counts as 0; otherwise the suffix after that
		// name is parsed, so "52WeekHighLow3" gives 3. A non-numeric suffix makes Integer.valueOf
		// throw.
		if (this.toString().equalsIgnoreCase(m_strIndicatorName)) {
			return ncount;
		} else {
			ncount  =Integer.valueOf(m_strIndicatorName.substring(this.toString().length(), m_strIndicatorName.length()));
		}
		return ncount;
	}

	@Override
	public String getIndicatorName() {
		return this.m_strIndicatorName;
	}

	public String[] getOperandNamesList(int nIndex, int nSelectedCount,	int nDefinedCount) {
		String strCond = "";
		if (m_objMainFrameClass.m_nProductID == 4096) {
		}
		if (strCond.equalsIgnoreCase("SS") || strCond.equalsIgnoreCase("XB")|| strCond.equalsIgnoreCase("XR")) {
		}
		return new String[0];
	}



	public String getValue(int nIndex, int nSelectedCount, int nShift,
			int nDefinedCount, boolean bCompositeCheck, int interval) {
		String getValue = "";
		if (nIndex < 0 || (nIndex + nShift) > m_obj52WeekHighLowReturnValuesVector.size() - 1) {
			return getValue;
		}
		if (m_obj52WeekHighLowReturnValuesVector.elementAt(nIndex + nShift) == null) {
			return "";
		} else {
			if (nSelectedCount == 0) {
				if (m_objMainFrameClass.m_nProductID == 4096) {
					getValue = "";
				}
				return getValue;
			}
		}
		return getValue;
	}

	@Override
	public void createSupportIndicators(GeneralizeConfigFrame c) {
	}

	@Override
	public GeneralConfigFrameInterface getMainIndicator() {
		return this;
	}

	@Override
	public void clearAllVector() {
		m_obj52WeekHighLowReturnValuesVector.clear();
	}
	@Override
	public float[] getPeriodArray() {
		return null;
	}


	private void drawCrossUpOrDown(Graphics2D graphics2d, int nX, int ny,
			Color selectedColor, Color colorSelected, String strText,
			int nStudiesIntersectingCount) {
		// The label "52[W.H][" plus a ten-character date and "]" is exactly 19 characters, so the
		// trim keeps the whole label; a shorter string would make substring throw.
		int nlineDistance = 5;
		int numOfCharacterForTrim = 19;
		Font font = new Font(m_strFont, m_nStyle, m_nSize);
		graphics2d.setFont(font);
		FontMetrics objFM = graphics2d.getFontMetrics(font);
		String strShortText = strText.substring(0, numOfCharacterForTrim);
		// The half-width is computed in integer division before rounding. With nX 100 and a
		// 120-pixel label, x starts at 100 - 60 + 60 = 100, so the label begins at the bar centre.
		float posXinBar = nX - Math.round(objFM.stringWidth(strShortText) / 2);
		posXinBar = posXinBar + 60;
		// With no intersecting studies the baseline is m_nVerticalSpace pixels above ny, for
		// example 200 - 10 = 190.
		float posYBase = ny - (m_nVerticalSpace + nStudiesIntersectingCount * (objFM.getHeight() + nlineDistance));
		// The adjusted colour is stored back into the field, so after a background match the
		// contrast colour stays the label colour for later paints and saves.
		m_obj52WeekHighLowColor = CheckForBestVisibleColor(m_obj52WeekHighLowColor);
		graphics2d.setColor(m_obj52WeekHighLowColor);
		graphics2d.drawString(strShortText, posXinBar, posYBase);
	}

	protected synchronized int get52WeekHighLowCount(int nIndex, int nSelectedCount) {
		int n52WeekHighLowCount = 0;
		if (m_obj52WeekHighLowReturnValuesVector.size() > 0 && m_obj52WeekHighLowReturnValuesVector
					.elementAt(nIndex + nSelectedCount) == null) {
			return 0;
		}
		return n52WeekHighLowCount;
	}

	/**
	 * Only an exact match with the chart background is replaced; near-identical colours pass
	 * through unchanged.
	 */
	private Color CheckForBestVisibleColor(Color selectedColor) {
		if (selectedColor
				.equals(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor)) {
			setLineColor(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor);
			return m_objLineContrastColor;
		} else {
			return selectedColor;
		}
	}

	/**
	 * Inverts each RGB channel, so a white background (255, 255, 255) yields black (0, 0, 0).
	 */
	private void setLineColor(Color m_objBackGroundColor) {
		m_objLineContrastColor = m_objBackGroundColor;
		int firstColor = 255 - m_objLineContrastColor.getRed();
		int secondColor = 255 - m_objLineContrastColor.getGreen();
		int thirdColor = 255 - m_objLineContrastColor.getBlue();
		m_objLineContrastColor = new Color(firstColor, secondColor, thirdColor);
	}
	@Override
	public void setCheckFlag(boolean m_bCheckFlag, int nTable) {
		// Only table 100 persists settings. The nine keys match those the constructor reads, each
		// prefixed with this indicator's name.
		if(nTable==100){
			this.m_bDefaultValues = m_bCheckFlag;
			String arrPropertyName[] = { "Uptrend Color","VerticalSpace", "SetDefault","FontSize","FontStyle","Font","TemplateFontType","TemplateFontStyle","TemplateFontSize"};
			Object arrProperty[] = {this.m_obj52WeekHighLowColor,this.m_nVerticalSpace,
									this.m_bDefaultValues,this.m_nSize,this.m_nStyle,this.m_strFont,this.m_nTemplateFontType,this.m_nTemplateFontStyle,this.m_nTemplateFontSize};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass,arrPropertyName,arrProperty,this.toString());
		}

	}

	@Override
	public boolean getCheckFlag(int nTable) {
		return this.m_bDefaultValues;
	}

	protected ExecutorService get52WeekHighLowExecutor() {
		return m_obj52WeekHighLowExecutor;
	}

	@Override
	public Vector computeCoordinates(Vector<Tick> vector, int nWidth,
			int nHeight, int first, int last, int nPeriod, float fXJump,
			float fZoom) {
		return null;
	}

	@Override
	public int getChartTemplateType() {
		return 0;
	}

	@Override
	public void showPopMenu(MouseEvent evt, Plotter plotter) {
		
	}

	@Override
	public int getChartType() {
		return 0;
	}

	@Override
	public int getYAxisData() {
		return 0;
	}

	@Override
	public String valueAt(int nCrossHairBarIndex, int nStartIndex,
			int nVisibleCount) {
		return "";
	}
	@Override
	public void createHorizontalLine() {

	}

	@Override
	public float getNearestLocation(int nBarIndex, float nValue) {
		return 0;
	}



	@Override
	public Vector getNewPlotterIndicatorVector() {
		return null;
	}




	@Override
	public float getValueForPivotpointIntraDay(int index, int portNumberForPivotPoint) {
		return 0;
	}

	@Override
	public void setPreviousChartTemplateType(int nPreviousTemplateType) {
		
	}

	@Override
	public int getPreviousChartTemplateType() {
		return 0;
	}

	@Override
	public String getIndicatorString() {
		return "";
	}

}
