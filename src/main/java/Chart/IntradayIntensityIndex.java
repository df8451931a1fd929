/*
 * Computes and plots an intraday intensity index: for each bar it weights volume by where the
 * close sits between high and low, smooths that series with an exponential moving average, and
 * stores each raw value as a percentage of its average in m_objDataValue. The object runs either
 * as its own plotter (m_nStudyORIndicator 1) or as an overlay on another plotter's indicator (0),
 * and most methods branch on that flag. A full pass through computeCoordinates rebuilds the series
 * whenever m_bSaveVector is set or nothing is stored. After that, computeLastTick updates only the
 * newest bar, relying on m_nFirstMV and m_nDiffFirstMV left by the full pass. Settings come from
 * TGraph properties in the constructor or from a template string in loadTemplateObject, and
 * saveConfigurationString writes them back in the same field order.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

class IntradayIntensityIndex implements Indicator, ActionListener, GeneralConfigFrameInterface, StudyOrIndicator {

	/**
	 * Up and down trend colors come from properties or a template and are handed to the chart
	 * generator as the two drawing colors; getIndicatorsColor exposes them in slots 0 and 1.
	 */
	private Color m_objUpTrendColor;
	private Color m_objDownTrendColor;
	private String m_strIndicatorName = "";
	/**
	 * Range of the raw volume-weighted values, not of the plotted percentages; the Graphics-taking
	 * computeCoordinates recomputes it, the two-vector computeLastTick widens it, and overlay
	 * drawing passes it to the chart generator.
	 */
	private float m_nIntraIntensMin = 0;
	private float m_nIntraIntensMax = 0;
	/**
	 * Running exponential average: exponentionalMovingAverage leaves it at the last average it
	 * produced, and each computeLastTick call blends the newest raw value into it.
	 */
	float m_nFirstMV = 0;
	/**
	 * Average as it stood before the newest bar; computeLastTick copies it back into m_nFirstMV
	 * when the newest bar is revised, so repeated updates of the same bar do not fold that bar
	 * into the average twice.
	 */
	float m_nDiffFirstMV = 0;
	/**
	 * Holds the raw volume-weighted value of the last bar from the latest full pass, not a
	 * percentage.
	 */
	float m_nIntradayIntensityIndex = 0;
	private float m_nLineWidth;
	private BasicStroke m_objLineStyle;
	private float[] m_objDashPattern;
	private Plotter m_objPlotter;
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private TGraph m_objMainFrameClass;
	/**
	 * Smoothing period; the average weight is 2/(period+1), so 20 gives about 0.095, and the first
	 * period positions after the first real value get no average.
	 */
	private int m_nIntradayIntensityPeriod;
	private int m_nIntradayIntensityType;
	/**
	 * Output series, one single-element array per bar, aligned by index with the input bars; bars
	 * still without an average hold ChartConstants.INFOFEED_DEFAULT_Y_VALUE.
	 */
	private Vector<float[]> m_objDataValue = new Vector<float[]>(0);
	private ChartGenerator m_objChartGenerator;
	/**
	 * When true, the next computeCoordinates call rebuilds the whole series; both
	 * computeCoordinates variants reset it to false after a call with non-empty input.
	 */
	private boolean m_bSaveVector = true;
	/**
	 * Holds the colors returned by getIndicatorsColor; only slots 0 and 1 are ever written.
	 */
	private Color[] m_objColor = new Color[5];
	private int m_nChartTemplateType;
	private int m_nYAxisData;
	/**
	 * Price scale limits set by the plotter through setLTPMin and setLTPMax; overlay drawing
	 * passes them to the chart generator, and an overlay template load resets both to zero.
	 */
	private float m_nLTPMax;
	private float m_nLTPMin;
	/**
	 * 1 means the index has its own plotter, 0 means it overlays another plotter's indicator; the
	 * no-argument constructor chooses 0, and a template can overwrite it.
	 */
	int m_nStudyORIndicator = 1;
	private boolean m_bDefaultValues;
	/**
	 * Chart type to restore when the current type is the invisible chart;
	 * getPreviousChartTemplateType falls back to it only in that case.
	 */
	private int m_nPrevChartTemplateType;
	private int m_nPointChartSize;

	/**
	 * Creates an overlay instance with default field values; loadTemplateObject is the path shown
	 * that then supplies the main frame, the settings and the chart generator.
	 */
	public IntradayIntensityIndex() {
		m_nStudyORIndicator = 0;
	}

	/**
	 * Reads every setting from TGraph.m_objProperties under keys prefixed with
	 * IntradayIntensityIndex_, using the literal defaults when a key is missing, such as period 20
	 * and line width 0.7; a malformed number throws NumberFormatException. Only plotter mode
	 * builds the popup menu here.
	 */
	public IntradayIntensityIndex(TGraph objMainFrameClass, Integer nStudyORIndicator) {
		m_objMainFrameClass = objMainFrameClass;
		m_objMainFrameClass.loadProperties();
		m_nStudyORIndicator = nStudyORIndicator;
		m_nYAxisData = 1;
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "IntradayIntensityIndex_Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "IntradayIntensityIndex_Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("IntradayIntensityIndex_Dash0", String.valueOf(1.0f)));
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("IntradayIntensityIndex_Dash1", String.valueOf(1.0f)));
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("IntradayIntensityIndex_Width", String.valueOf(0.7f)));
		// The stroke uses a square cap, a miter join with limit 10 and the two-element dash
		// pattern starting at phase 0; it is rebuilt the same way whenever width or dash change.
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
		m_nIntradayIntensityPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("IntradayIntensityIndex_Period", String.valueOf(20)));
		m_nIntradayIntensityType = Integer.valueOf(TGraph.m_objProperties.getProperty("IntradayIntensityIndex_Indicator Type", String.valueOf(1)));
		m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("IntradayIntensityIndex_Chart Type", String.valueOf(1)));
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("IntradayIntensityIndex_SetDefault", String.valueOf(false)));
		m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("IntradayIntensityIndex_Point Size", String.valueOf(0)));
		m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("IntradayIntensityIndex_Previous Chart Type", String.valueOf(1)));
		if (nStudyORIndicator == 1) {
			createPopUpMenu();
		}
	}

	/**
	 * Builds an AWT popup when m_bCheckIfWebForSwingComponents is false and a Swing popup
	 * otherwise; both register this object as listener with the same action commands, which
	 * actionPerformed later receives.
	 */
	private void createPopUpMenu() {
		if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("ConfigureIntradayIntensityIndex", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
		} else {
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("ConfigureIntradayIntensityIndex", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
		}
	}

	@Override
	public synchronized void setLTPMin(float nLTPMin) {
		m_nLTPMin = nLTPMin;
	}

	@Override
	public synchronized void setLTPMax(float nLTPMax) {
		m_nLTPMax = nLTPMax;
	}

	@Override
	public void setComputeFlag(boolean bSaveVector) {
		// Only overlay instances accept the flag from outside; a plotter-mode instance ignores it
		// and is marked for recomputation through setPeriod instead.
		if (m_nStudyORIndicator == 0) {
			m_bSaveVector = bSaveVector;
		}
	}

	@Override
	public synchronized int getType() {
		return m_nIntradayIntensityType;
	}

	/**
	 * Rebuilds the stroke from the current width and dash pattern, then asks the given plotter for
	 * a forced repaint; loadTemplateObject calls it last, once the plotter exists.
	 */
	public void setIndicatorStroke(Plotter objplotter) {
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
		objplotter.setCheckRepaint(1);
		objplotter.repaint();
	}

	@Override
	public synchronized String toString() {
		// The "[I]" suffix marks overlay instances; getCount parses the number that follows this
		// text in m_strIndicatorName.
		if (m_nStudyORIndicator == 1) {
			return "IntradayIntensityIndex";
		} else {
			return "IntradayIntensityIndex[I]";
		}
	}

	/**
	 * Updates only the newest bar. If the stored series already has as many entries as vtData, the
	 * newest bar is a revision: the average is rolled back to m_nDiffFirstMV and the last entry
	 * removed before recomputing; otherwise a new entry is appended. Example, period 20 (weight
	 * 2/21), previous average 400, bar with high 12, low 10, close 11.5, volume 1000: raw value
	 * (23-12-10)/2*1000 = 500, new average 500*2/21 + 400*19/21 ≈ 409.5, index ≈ 122.1, stored as
	 * 100 + 122.1 = 222.1.
	 */
	@Override
	public synchronized void computeLastTick(Vector<Tick> vtData) {
		// Nothing is extended before a full pass has produced values; an empty input also clears
		// the stored series.
		if (!m_objDataValue.isEmpty() && m_objDataValue != null && 0 < vtData.size()) {

			int nLastIndex = vtData.size() - 1;
			float nHigh = vtData.elementAt(nLastIndex).m_nHigh;
			float nLow = vtData.elementAt(nLastIndex).m_nLow;
			float nLTP = vtData.elementAt(nLastIndex).m_nLTP;
			float nVolume = vtData.elementAt(nLastIndex).m_nVolume;
			float nValue;
			float nIntradayIntensity;
			float nLastIntradayIntensity = m_nIntradayIntensityIndex;
			float nIntradayIntensityIndex;
			float nUpperBand = 0;
			float nCenterBand = 0;
			float nLowerBand = 0;
			// Equal sizes mean the tick vector did not grow, so the last stored entry belongs to
			// the bar now being revised.
			if (vtData.size() == m_objDataValue.size()) {
				m_nFirstMV = m_nDiffFirstMV;
				m_objDataValue.remove(nLastIndex);
				if (m_objDataValue.isEmpty()) {
					nUpperBand = 0;
					nCenterBand = 0;
				} else {
					nUpperBand = nLastIntradayIntensity;
					nCenterBand = nLastIntradayIntensity;
				}
			}

			// Raw value is ((2*close - high - low)/(high - low))*volume, running from -volume when
			// the close is at the low to +volume at the high; a bar with equal high and low
			// contributes zero rather than dividing by zero.
			if (nHigh - nLow != 0) {
				nValue = (((2 * nLTP) - nHigh - nLow) / (nHigh - nLow)) * nVolume;
			} else {
				nValue = 0;
			}
			float nWeight = (float) 2 / (m_nIntradayIntensityPeriod + 1);
			// Saves the pre-update average so a later revision of this same bar can restore it.
			m_nDiffFirstMV = m_nFirstMV;
			nIntradayIntensity = (nWeight * nValue) + m_nFirstMV * (1 - nWeight);
			m_nFirstMV = nIntradayIntensity;
			// A zero average yields an index of zero instead of a division by zero.
			if (nIntradayIntensity != 0) {
				nIntradayIntensityIndex = (nValue / nIntradayIntensity) * 100;
			} else {
				nIntradayIntensityIndex = 0;
			}
			// Sums the index capped at 100 and the index floored at 0: an index of 50 stores 50 +
			// 50 = 100, 150 stores 100 + 150 = 250, and -30 stores -30 + 0 = -30.
			float fVal = Math.min(nIntradayIntensityIndex, 100) + Math.max(nIntradayIntensityIndex, 0);
			m_objDataValue.add(new float[] { fVal });
		} else {
			clearAllVector();
		}
	}

	/**
	 * Same update as the single-vector computeLastTick, but close, high and low come from slots 0,
	 * 2 and 3 of the last point array while volume comes from vtData at the same index, so both
	 * vectors must line up. It also widens the raw-value range with the new value; here the range
	 * can only grow.
	 */
	public synchronized void computeLastTick(Vector<Tick> vtData, @SuppressWarnings("rawtypes") Vector vtPoint) {
		if (!m_objDataValue.isEmpty() && m_objDataValue != null && 0 < vtPoint.size()) {
			int nLastIndex = vtPoint.size() - 1;
			float nHigh = ((float[]) vtPoint.elementAt(nLastIndex))[2];
			float nLow = ((float[]) vtPoint.elementAt(nLastIndex))[3];
			float nLTP = ((float[]) vtPoint.elementAt(nLastIndex))[0];
			float nVolume = vtData.elementAt(nLastIndex).m_nVolume;
			float nValue;
			float nIntradayIntensity;
			float nLastIntradayIntensity = m_nIntradayIntensityIndex;
			float nIntradayIntensityIndex;
			float nUpperBand = 0;
			float nCenterBand = 0;
			float nLowerBand = 0;
			if (vtPoint.size() == m_objDataValue.size()) {
				m_nFirstMV = m_nDiffFirstMV;
				m_objDataValue.remove(nLastIndex);
				if (m_objDataValue.isEmpty()) {
					nUpperBand = 0;
					nCenterBand = 0;
				} else {
					nUpperBand = nLastIntradayIntensity;
					nCenterBand = nLastIntradayIntensity;
				}
			}
			if (nHigh - nLow != 0) {
				nValue = (((2 * nLTP) - nHigh - nLow) / (nHigh - nLow)) * nVolume;
			} else {
				nValue = 0;
			}
			float nWeight = (float) 2 / (m_nIntradayIntensityPeriod + 1);
			m_nDiffFirstMV = m_nFirstMV;
			nIntradayIntensity = (nWeight * nValue) + m_nFirstMV * (1 - nWeight);
			m_nFirstMV = nIntradayIntensity;
			if (nIntradayIntensity != 0) {
				nIntradayIntensityIndex = (nValue / nIntradayIntensity) * 100;
			} else {
				nIntradayIntensityIndex = 0;
			}
			float fVal = Math.min(nIntradayIntensityIndex, 100) + Math.max(nIntradayIntensityIndex, 0);
			m_objDataValue.add(new float[] { fVal });
			// The range is compared with the raw volume-weighted value, not with the stored
			// percentage.
			if (nValue > m_nIntraIntensMax) {
				m_nIntraIntensMax = nValue;
			}
			if (nValue < m_nIntraIntensMin) {
				m_nIntraIntensMin = nValue;
			}
		} else {
			clearAllVector();
		}
	}

	/**
	 * Rebuilds the series only when m_bSaveVector is set or nothing is stored; otherwise the
	 * cached vector is returned as it is. The size, window, period and px/py arguments do not
	 * affect the result. Empty input replaces the series with a new empty vector.
	 */
	@Override
	public synchronized Vector computeCoordinates(Vector<Tick> vtData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float px, float py) {
		if (0 < vtData.size() && vtData != null) {
			if (m_bSaveVector == true || m_objDataValue.isEmpty() || m_objDataValue == null) {
				m_objDataValue.clear();
				m_objDataValue = null;
				// Capacity is 1.2 times the bar count with growth steps of 0.2 times it, so 100
				// bars give 120 and 20.
				m_objDataValue = new Vector<float[]>(Math.round(1.2f * vtData.size()), Math.round(0.2f * vtData.size()));
				float nValue;
				float nIntradayIntensity;
				float nIntradayIntensityIndex;
				float nHigh = 0;
				float nLow = 0;
				float nLTP = 0;
				float nVolume = 0;
				float nUpperBand = 0;
				float nCenterBand = 0;
				float nLowerBand = 0;
				Vector<Float> vIntraday = new Vector<Float>(Math.round(1.2f * vtData.size()), Math.round(0.2f * vtData.size()));
				// Collects one raw value per bar in input order, so the moving average and the
				// ratio loop can index both vectors the same way.
				for (int i = 0; i < vtData.size(); i++) {
					nHigh = vtData.elementAt(i).m_nHigh;
					nLow = vtData.elementAt(i).m_nLow;
					nLTP = vtData.elementAt(i).m_nLTP;
					nVolume = vtData.elementAt(i).m_nVolume;
					if (nHigh - nLow != 0) {
						nValue = (((2 * nLTP) - nHigh - nLow) / (nHigh - nLow)) * nVolume;
					} else {
						nValue = 0;
					}
					vIntraday.add(nValue);
				}
				Vector<Float> vExpAver = new Vector<Float>(Math.round(1.2f * vtData.size()), Math.round(0.2f * vtData.size()));
				// The average list is either empty, when there are fewer bars than the first real
				// value's position plus the period, leaving the series empty, or the same length
				// as vIntraday with marker values at the front.
				vExpAver = exponentionalMovingAverage(vIntraday, m_nIntradayIntensityPeriod);
				for (int i = 0; i < vExpAver.size(); i++) {
					nIntradayIntensity = vExpAver.elementAt(i);
					// Bars without an average keep the marker value, so indexes stay aligned with
					// the bars.
					if (nIntradayIntensity == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
						m_objDataValue.add((new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE }));
					} else {
						nValue = vIntraday.elementAt(i);
						if (nIntradayIntensity != 0) {
							nIntradayIntensityIndex = (nValue / nIntradayIntensity) * 100;
						} else {
							nIntradayIntensityIndex = 0;
						}
						float fVal = Math.min(nIntradayIntensityIndex, 100) + Math.max(nIntradayIntensityIndex, 0);
						m_objDataValue.add(new float[] { fVal });
					}
				}
				// vIntraday has one entry per bar and the outer check ensures at least one bar, so
				// lastElement has an element to return.
				m_nIntradayIntensityIndex = vIntraday.lastElement();
				vIntraday = null;
				vExpAver = null;
			}
			// Cleared after each non-empty call, so later paints reuse the cached series until
			// something sets the flag again.
			m_bSaveVector = false;
		} else {
			m_objDataValue.clear();
			m_objDataValue = null;
			m_objDataValue = new Vector<float[]>(0);
		}
		return m_objDataValue;
	}

	@Override
	public void showPopMenu(MouseEvent event, Plotter objPlotter) {
		// Rebuilds the menu on every request, then shows the AWT menu, first adding it to the
		// plotter when it has no parent, or else the Swing menu; the plotter is remembered for
		// later configuration actions.
		createPopUpMenu();
		if (null != m_objPopupMenu) {
			if (null == m_objPopupMenu.getParent()) {
				objPlotter.add(m_objPopupMenu);
			}
			m_objPopupMenu.show(objPlotter, event.getX(), event.getY());
		} else {
			m_objJPopupMenu.show(objPlotter, event.getX(), event.getY());
		}
		m_objPlotter = objPlotter;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// The configure command opens the settings frame; every command, including that one, is
		// then handed to setPopUpAction.
		if (event.getActionCommand().equals("ConfigureIntradayIntensityIndex")) {
			GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
		}
		GeneralMethods.setPopUpAction("ConfigureIntradayIntensityIndex", m_objMainFrameClass, m_objPlotter, this, event);
	}

	@Override
	public synchronized int getPeriod() {
		return m_nIntradayIntensityPeriod;
	}

	@Override
	public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
		int nChartIndex = nIndex;
		// Plotter mode returns "<localized name>[period]:<formatted value>" for an index inside
		// the series, for example "...[20]:222.1" with period 20, and an empty string outside it;
		// overlay mode always returns null.
		if (m_nStudyORIndicator == 1) {
			if (nChartIndex >= 0 && nStartIndex + nChartIndex <= m_objDataValue.size() - 1) {
				return (m_objMainFrameClass.getStringToCorrespondingKey(toString()) + "[" + m_nIntradayIntensityPeriod + "]" + ":" + m_objPlotter.m_objNumberFormat.format((m_objDataValue.get(nStartIndex + nChartIndex))[0]));
			} else {
				return "";
			}
		} else {
			return null;
		}
	}

	@Override
	public void draw(Graphics g, Vector vtPointGraph, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag) {
		// Plotter mode draws the point graph it is given, scaled to the plotter's global max and
		// min. Overlay mode draws its own series against the price limits and the raw-value range,
		// using the delete-highlight color for both trends when nHighlightFlag is 0 and the trend
		// colors otherwise.
		if (m_nStudyORIndicator == 1) {
			m_objChartGenerator.generateChart(g, vtPointGraph, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
		} else {
			if (nHighlightFlag == 0) {
				m_objChartGenerator.generateChart(g, m_objDataValue, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objLineStyle, true, m_nIntraIntensMax, m_nIntraIntensMin, 1, m_nPointChartSize);
			} else {
				m_objChartGenerator.generateChart(g, m_objDataValue, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, true, m_nIntraIntensMax, m_nIntraIntensMin, 1, m_nPointChartSize);
			}
		}
	}

	@Override
	public String[] getArray(int nIndex) {
		return null;
	}

	@Override
	public void loadTemplateObject(String str, TGraph objMainFrameClass) {
		m_objMainFrameClass = objMainFrameClass;
		// Template layout: sections are split by "#" and the fields inside a section by "|". In
		// plotter mode the first section is a flag and the second holds this object's settings;
		// later sections describe tools and further indicators for the same plotter.
		StringTokenizer stStr = new StringTokenizer(str, "#");
		String strStudyToken = "";
		String str0 = "";
		if (m_nStudyORIndicator == 1) {
			str0 = stStr.nextToken();
			str = stStr.nextToken();
		}
		// After one skipped leading field, plus a second skipped field in overlay mode, come
		// period, width, two dash values, up color and down color, then the optional chart type,
		// plotter position, hide flag, previous chart type, mode flag and point size. Missing
		// optional fields keep defaults: chart type falls back to LINE_CHART and position to -1. A
		// missing required field throws NoSuchElementException and a bad number throws
		// NumberFormatException.
		StringTokenizer stStr1 = new StringTokenizer(str, "|");
		stStr1.nextToken();
		strStudyToken = "";
		if (m_nStudyORIndicator == 0) {
			strStudyToken = stStr1.nextToken();
		}
		m_nIntradayIntensityPeriod = Integer.parseInt(stStr1.nextToken());
		m_nLineWidth = Float.parseFloat(stStr1.nextToken());
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(stStr1.nextToken());
		m_objDashPattern[1] = Float.parseFloat(stStr1.nextToken());
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
		String strUpHigherColor = stStr1.nextToken();
		String strDownHigherColor = stStr1.nextToken();
		if (stStr1.hasMoreTokens()) {
			m_nChartTemplateType = Integer.parseInt(stStr1.nextToken());
		} else {
			m_nChartTemplateType = ChartConstants.LINE_CHART;
		}
		float nPlotterPos = -1;
		if (stStr1.hasMoreTokens()) {
			nPlotterPos = Float.parseFloat(stStr1.nextToken());
		}
		m_objUpTrendColor = GeneralMethods.getColorFromString(strUpHigherColor);
		m_objDownTrendColor = GeneralMethods.getColorFromString(strDownHigherColor);
		m_nIntradayIntensityType = 1;
		boolean bHideUnhideIndicator = false;
		if (stStr1.hasMoreTokens()) {
			bHideUnhideIndicator = Boolean.valueOf(stStr1.nextToken());
		}
		if (stStr1.hasMoreTokens()) {
			m_nPrevChartTemplateType = Integer.parseInt(stStr1.nextToken());
		}
		if (stStr1.hasMoreTokens()) {
			// A template may switch the mode flag, so the branches below follow the stored mode
			// rather than the one set at construction.
			m_nStudyORIndicator = Integer.parseInt(stStr1.nextToken());
		}
		if (stStr1.hasMoreTokens()) {
			m_nPointChartSize = Integer.parseInt(stStr1.nextToken());
		}
		// For overlays the previous chart type follows the current one unless the current one is
		// invisible and a non-zero previous type already exists.
		if (m_nStudyORIndicator == 0) {
			if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART || m_nPrevChartTemplateType == 0) {
				m_nPrevChartTemplateType = m_nChartTemplateType;
			}
		}
		// Plotter mode registers this object, creates its plotter at the saved height percentage
		// and treats the last entry of m_objNewPlotterVector as that plotter.
		if (m_nStudyORIndicator == 1) {
			createPopUpMenu();
			m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
			m_objMainFrameClass.addPlotter(this, nPlotterPos);
			Plotter plot = (Plotter) m_objMainFrameClass.m_objNewPlotterVector.lastElement();
			plot.setConfigFrame(this);
			plot.setHideUnhideIndicatorOnOff(bHideUnhideIndicator);
			while (stStr.hasMoreTokens()) {
				strStudyToken = stStr.nextToken();
				stStr1 = new StringTokenizer(strStudyToken, "|");
				int nStudyORIndicator = Integer.parseInt(stStr1.nextToken());
				// Sections whose first field is 3 are drawing tools, loaded only when the first
				// section was the text "true"; any other value means an indicator. Each is created
				// by name in the Chart package and loads its own section; a failure prints the
				// stack trace and moves on to the next section.
				if (nStudyORIndicator == 3) {
					if (str0.equals("true")) {
						String str2 = stStr1.nextToken();
						try {
							Tools tb;
							tb = (Tools) Class.forName("Chart." + str2).newInstance();
							tb.loadTemplateObject(strStudyToken, m_objMainFrameClass);
							plot.m_objToolsTickListVector.addElement(tb);
						} catch (Exception except) {
							except.printStackTrace();
						}
					}
				} else {
					String str3 = stStr1.nextToken();
					try {
						Indicator indicatorObj;
						indicatorObj = (Indicator) Class.forName("Chart." + str3).newInstance();
						indicatorObj.loadTemplateObject(strStudyToken, m_objMainFrameClass);
						plot.m_objIndicatorConfigListVector.add(indicatorObj);
						// The new indicator is registered with the plotter's configuration frame
						// together with a shallow copy of the indicator list as it stands at this
						// point.
						GeneralConfigFrameInterface m_objGeneralConfig = (GeneralConfigFrameInterface) plot.m_objIndicatorConfigListVector.elementAt(plot.m_objIndicatorConfigListVector.size() - 1);
						String strIndicatorName = m_objGeneralConfig.getIndicatorClassName();
						GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
						objGeneralConfigFrameClass.m_objIndicator = m_objGeneralConfig;
						objGeneralConfigFrameClass.m_objPlotter = plot;
						objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) plot.m_objIndicatorConfigListVector.clone();
						plot.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strIndicatorName, objGeneralConfigFrameClass);
						if (m_objGeneralConfig instanceof Indicator) {
							((Indicator) m_objGeneralConfig).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
						}
					} catch (Exception except) {
						except.printStackTrace();
					}
				}
			}
			setIndicatorStroke(plot);
		} else {
			// Overlay mode makes sure the data table exists, building its UI only once, adds a
			// table again when m_bAddTable is set, and starts with a fresh chart generator and
			// zeroed price limits.
			m_objMainFrameClass = objMainFrameClass;
			if (!m_objMainFrameClass.m_bCheckDisplayTable) {
				m_objMainFrameClass.addTable();
				m_objMainFrameClass.m_objDisplayTable.buildUI();
				m_objMainFrameClass.m_bCheckDisplayTable = true;
			}
			if (m_objMainFrameClass.m_bAddTable) {
				m_objMainFrameClass.addTable();
			}
			m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
			m_nLTPMax = 0;
			m_nLTPMin = 0;
			m_nIntradayIntensityType = 1;
		}
	}

	@Override
	public String saveConfigurationString() {
		// Writes the fields in the order loadTemplateObject reads them: plotter mode starts with
		// "@#|" and the class name, overlay mode with "#|1|" and the class name. The height field
		// is the plotter's height as a percentage of the center panel, so 150 of 600 pixels gives
		// 25.0, which a later load passes to addPlotter as the position. m_objPlotter must already
		// be set.
		String result = "";
		String period = String.valueOf(m_nIntradayIntensityPeriod);
		String nLineWidth = String.valueOf(m_nLineWidth);
		String nDashPattern1 = String.valueOf(m_objDashPattern[0]);
		String nDashPattern2 = String.valueOf(m_objDashPattern[1]);
		String UpColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String DownColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String nChartType = String.valueOf(m_nChartTemplateType);
		String nHeightToSet = String.valueOf(((m_objPlotter.getHeight()) * 1f) / m_objMainFrameClass.m_objCenterPanel.getHeight() * 100f);
		String nStudyORIndicator = String.valueOf(m_nStudyORIndicator);
		if (m_nStudyORIndicator == 1) {
			result = "@#|" + this.getClass().getName() + "|" + period + "|" + nLineWidth + "|" + nDashPattern1 + "|" + nDashPattern2 + "|" + UpColor + "|" + DownColor + "|" + nChartType + "|" + nHeightToSet + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPrevChartTemplateType + "|" + nStudyORIndicator + "|" + m_nPointChartSize;
		} else {
			result = "#|" + String.valueOf(1) + "|" + this.getClass().getName() + "|" + period + "|" + nLineWidth + "|" + nDashPattern1 + "|" + nDashPattern2 + "|" + UpColor + "|" + DownColor + "|" + nChartType + "|" + nHeightToSet + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPrevChartTemplateType + "|" + nStudyORIndicator + "|" + m_nPointChartSize;
		}
		return result;
	}

	@Override
	public void setGeneralConfigPanel(Plotter objPlotter) {
		m_objPlotter = objPlotter;
	}

	@Override
	public void setWidthAndStyle(float nLineWidth, float[] nDashPattern) {
		// Rebuilds the stroke from the new width and dash pattern and forces a plotter repaint;
		// m_objPlotter must already be set.
		m_nLineWidth = nLineWidth;
		m_objDashPattern = nDashPattern;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();
	}

	@Override
	public float getWidth() {
		return m_nLineWidth;
	}

	@Override
	public float[] getDashPattern() {
		return m_objDashPattern;
	}

	@Override
	public void setPeriod(float[] nPeriod, int nPeriodIndex) {
		// Plotter mode takes the first period value, marks the plotter's indicators for
		// recomputation, rebuilds its own series over all main-frame data, hands it to the plotter
		// and restarts it. Overlay mode only marks itself and lets the plotter recompute its max
		// and min. The cast truncates, so 14.9 becomes 14.
		if (m_nStudyORIndicator == 1) {
			m_nIntradayIntensityPeriod = (int) nPeriod[0];
			// The flag is passed to each configured indicator, so the ones that accept it rebuild
			// on their next pass.
			for (int iIndicatorRemove = 0; iIndicatorRemove < m_objPlotter.m_objIndicatorConfigListVector.size(); iIndicatorRemove++) {
				m_objPlotter.m_objIndicatorConfigListVector.get(iIndicatorRemove).setComputeFlag(true);
			}
			Vector<float[]> vtData = new Vector<float[]>();
			m_bSaveVector = true;
			vtData = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nIntradayIntensityPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
			m_objPlotter.getDataToPlot(vtData);
			m_objPlotter.start();
		} else {
			m_nIntradayIntensityPeriod = (int) nPeriod[0];
			m_bSaveVector = true;
			m_objPlotter.setIndicatorMaxMin(this);
			m_objPlotter.start();
		}
	}

	@Override
	public void setColor(Color[] objColor, int nColorIndex) {
		m_objUpTrendColor = objColor[0];
		m_objDownTrendColor = objColor[1];
		m_objPlotter.start();
	}

	@Override
	public void setMethodType(int nLookBackPeriod, int nMethodName) {
		// nMethodName selects the change: 0 sets the chart type from the chosen index and
		// refreshes the config frame and the plotter range; 1 creates the price indicator stored
		// at that index on this plotter, with index 0 doing nothing; 9 sets the point size to
		// twice the index plus two, so 3 gives 8. Overlays handle only 0 and also record the type
		// as the previous type.
		if (m_nStudyORIndicator == 1) {
			if (nMethodName == 0) {
				m_nChartTemplateType = GeneralMethods.setChartType(nLookBackPeriod);
				GeneralMethods.setConfigFrame(m_objMainFrameClass, this.getIndicatorClassName(), this.getIndicatorClassName(), m_objPlotter, this);
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
			} else if (nMethodName == 1) {
				if (nLookBackPeriod == 0) {
					return;
				}
				m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nLookBackPeriod))), m_objPlotter);
			} else if (nMethodName == 9) {
				m_nPointChartSize = nLookBackPeriod + nLookBackPeriod + 2;
				m_objPlotter.start();
			}
		} else {
			if (nMethodName == 0) {
				m_nChartTemplateType = GeneralMethods.setChartType(nLookBackPeriod);
				m_nPrevChartTemplateType = m_nChartTemplateType;
				GeneralMethods.setConfigFrame(m_objMainFrameClass, this.getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
			}
		}

	}

	@Override
	public String getComponentsList() {
		// Builds the settings descriptor from the style part returned by styleWidthHideAndShow, a
		// period entry holding the current period, the values 1 and Integer.MAX_VALUE, width and
		// dash, and a chart type choice with the current index. Plotter mode adds the list of
		// price indicators to apply. The SetDefault flag is reloaded from properties on each call.
		int nChartType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String[] chartType = { "Line", "Histogram", "Mountain", "Points", "Invisible", "Histogram Line" };
		String strChartType = "";
		for (int nIndex = 0; nIndex < chartType.length; nIndex++) {
			strChartType += chartType[nIndex] + "~";
		}
		// Drops the trailing "~", giving "Line~Histogram~Mountain~Points~Invisible~Histogram
		// Line".
		strChartType = strChartType.substring(0, strChartType.length() - 1);
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("IntradayIntensityIndex_SetDefault", String.valueOf(false)));
		String strTemp = "";
		// Looks up price indicators by the string keys "0" up to size-1, each followed by "~".
		for (int nIndex = 0; nIndex < m_objMainFrameClass.m_objPriceIndicatorHash.size(); nIndex++) {
			strTemp += m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nIndex)) + "~";
		}
		String result = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
		result += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|" + 5003 + "|" + 1 + "|" + "0" + "|" + m_nIntradayIntensityPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + strChartType + "|" + nChartType;
		if (m_nStudyORIndicator == 1) {
			result += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|" + 5004 + "|" + "3" + "|" + "1" + "|" + strTemp + "|" + 0;
		}
		return result;
	}

	@Override
	public void deleteIndicator() {
		// Plotter mode removes the whole plotter. Overlay mode clears and disposes the data table,
		// drops itself from the plotter's indicator list and recomputes the plotter range before
		// repainting.
		if (m_nStudyORIndicator == 1) {
			m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
		} else {
			m_objPlotter.setCheckRepaint(1);
			m_objMainFrameClass.m_objDisplayTable.removeAllRows();
			m_objPlotter.m_objIndicatorConfigListVector.remove(this);
			m_objMainFrameClass.tableDispose();
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.repaint();
		}
	}

	@Override
	public String getIndicatorClassName() {
		return "IntradayIntensityIndex";
	}

	@Override
	public Color[] getIndicatorsColor() {
		// Fills slots 0 and 1 of the shared array and returns that same array, so an earlier
		// caller's array changes on the next call.
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}

	@Override
	public int getChartType() {
		// Overlays report 0 here and in getYAxisData; only plotter mode reports its own values.
		if (m_nStudyORIndicator == 1) {
			return m_nChartTemplateType;
		}
		return 0;
	}

	@Override
	public int getYAxisData() {
		if (m_nStudyORIndicator == 1) {
			return m_nYAxisData;
		}
		return 0;
	}

	@Override
	public void setIndicatorName(String strName) {
		// Only overlays keep a name; getIndicatorName and getCount read it.
		if (m_nStudyORIndicator == 0) {
			m_strIndicatorName = strName;
		}
	}

	@Override
	public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objScrolledPanel) {
	}

	@Override
	public void createHorizontalLine() {
		// Adds a horizontal line at level 0 to the plotter's indicators and registers it with the
		// config frame under "HorizontalLine", passing the live indicator list rather than the
		// copy that loadTemplateObject passes.
		if (m_nStudyORIndicator == 1) {
			HorizontalLine objHorizontalLine = new HorizontalLine(m_objMainFrameClass);
			objHorizontalLine.setHorizontalLinePriceValue(0);
			m_objPlotter.m_objIndicatorConfigListVector.addElement(objHorizontalLine);
			GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
			objGeneralConfigFrameClass.m_objIndicator = objHorizontalLine;
			objGeneralConfigFrameClass.m_objPlotter = m_objPlotter;
			objGeneralConfigFrameClass.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
			m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("HorizontalLine", objGeneralConfigFrameClass);
		}
	}

	@Override
	public Vector getIndicatorVector() {
		return m_objDataValue;
	}

	@Override
	public Vector getNewPlotterIndicatorVector() {
		return m_objDataValue;
	}

	@SuppressWarnings("unchecked")
	@Override
	public synchronized void computeCoordinates(Graphics g, Vector vtData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float px, float py, int nType, Vector<Tick> vtTick) {
		// Same full rebuild as the Tick-based computeCoordinates, but close, high and low come
		// from slots 0, 2 and 3 of each point array and volume from vtTick at the same index. It
		// also recomputes the raw-value range from scratch. Nothing is returned; callers read the
		// result through getIndicatorVector or getValue.
		float nHigh = 0;
		float nLow = 0;
		float nClose = 0;
		float nUpperBand = 0;
		float nCenterBand = 0;
		float nLowerBand = 0;
		float nIntradayIntensityIndex;
		float nIntradayIntensity;
		float nValue;
		float nVolume;
		boolean bCheckFlag = true;
		Vector<Float> vIntraday;

		if (0 < vtData.size() && vtData != null) {
			if (m_bSaveVector == true || m_objDataValue.isEmpty() || m_objDataValue == null) {
				m_objDataValue.clear();
				m_objDataValue = null;
				m_objDataValue = new Vector<float[]>(Math.round(1.2f * vtData.size()), Math.round(0.2f * vtData.size()));
				vIntraday = new Vector<Float>(Math.round(1.2f * vtData.size()), Math.round(0.2f * vtData.size()));
				for (int i = 0; i < vtData.size(); i++) {
					nHigh = ((float[]) vtData.elementAt(i))[2];
					nLow = ((float[]) vtData.elementAt(i))[3];
					nClose = ((float[]) vtData.elementAt(i))[0];
					nVolume = vtTick.elementAt(i).m_nVolume;
					if (nHigh - nLow != 0) {
						nValue = (((2 * nClose) - nHigh - nLow) / (nHigh - nLow)) * nVolume;
					} else {
						nValue = 0;
					}
					vIntraday.add(nValue);
				}
				Vector<Float> vExpAver = new Vector<Float>(Math.round(1.2f * vtData.size()), Math.round(0.2f * vtData.size()));

				vExpAver = exponentionalMovingAverage(vIntraday, m_nIntradayIntensityPeriod);

				for (int i = 0; i < vExpAver.size(); i++) {
					nIntradayIntensity = vExpAver.elementAt(i);
					if (nIntradayIntensity == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
						m_objDataValue.add((new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE }));
					} else {
						nValue = vIntraday.elementAt(i);
						if (nIntradayIntensity != 0) {
							nIntradayIntensityIndex = (nValue / nIntradayIntensity) * 100;
						} else {
							nIntradayIntensityIndex = 0;
						}
						// The first bar that has an average seeds both limits, so limits from an
						// earlier pass are discarded and bars without an average stay out of the
						// range.
						if (bCheckFlag) {
							m_nIntraIntensMax = nValue;
							m_nIntraIntensMin = nValue;
							bCheckFlag = false;
						}
						float fVal = Math.min(nIntradayIntensityIndex, 100) + Math.max(nIntradayIntensityIndex, 0);
						m_objDataValue.add(new float[] { fVal });
						if (nValue > m_nIntraIntensMax) {
							m_nIntraIntensMax = nValue;
						}
						if (nValue < m_nIntraIntensMin) {
							m_nIntraIntensMin = nValue;
						}
					}
				}
				m_nIntradayIntensityIndex = vIntraday.lastElement();
				vIntraday = null;
				vExpAver = null;
			}
			m_bSaveVector = false;
		} else {
			m_objDataValue.clear();
			m_objDataValue = null;
			m_objDataValue = new Vector<float[]>(0);
		}
	}

	@Override
	public void setIndicatorMaxMinValue(float nMin, float nMax) {
		// Overwrites the raw-value range used by overlay drawing until the next full pass resets
		// it or an update widens it.
		m_nIntraIntensMin = nMin;
		m_nIntraIntensMax = nMax;
	}

	@Override
	public float getIndicatorMax() {
		return m_nIntraIntensMax;
	}

	@Override
	public float getIndicatorMin() {
		return m_nIntraIntensMin;
	}

	@Override
	public float getNearestLocation(int nGraphPoint, float valueToBeFound) {
		// Returns the stored value one slot before nGraphPoint and ignores valueToBeFound;
		// nGraphPoint must lie from 1 to the series size, or Vector.get throws.
		return (m_objDataValue.get(nGraphPoint - 1))[0];
	}

	@Override
	public String[] getOperandNamesList() {
		return new String[] { this.toString() };
	}

	@Override
	public int[] getOperandDataIndexsList() {
		return new int[] { 0 };
	}

	@Override
	public float getValue(int nIndex, int iOperand) {
		// Out-of-range indexes return the marker value, the same one stored for bars without an
		// average, so callers can treat both cases alike.
		if (nIndex >= 0 && nIndex <= m_objDataValue.size() - 1) {
			return ((float[]) m_objDataValue.elementAt(nIndex))[iOperand];
		} else {
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
	}

	@Override
	public int getCount() {
		// Plotter mode always counts 0. An overlay named "IntradayIntensityIndex[I]" (case
		// ignored) counts 0, and one named "IntradayIntensityIndex[I]3" yields 3 from the text
		// after the toString prefix; a shorter name or a non-numeric suffix throws.
		if (m_nStudyORIndicator == 1) {
			return 0;
		} else {
			int nCount = 0;
			if (this.toString().equalsIgnoreCase(m_strIndicatorName)) {
				return nCount;
			} else {
				return Integer.valueOf(m_strIndicatorName.substring(this.toString().length(), m_strIndicatorName.length()));
			}
		}
	}

	@Override
	public String getIndicatorName() {
		if (m_nStudyORIndicator == 1) {
			return this.toString();
		} else {
			return m_strIndicatorName;
		}
	}

	@Override
	public float getValue(int nIndex, int iOperand, int nStartIndex, int nVisibleCount) {
		// Like getValue(int, int), but the index is relative to nStartIndex, the first visible
		// bar; nVisibleCount plays no part.
		if (nIndex >= 0 && nStartIndex + nIndex <= m_objDataValue.size() - 1) {
			return ((float[]) m_objDataValue.get(nStartIndex + nIndex))[iOperand];
		} else {
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
	}

	@Override
	public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {
	}

	@Override
	public GeneralConfigFrameInterface getMainIndicator() {
		return this;
	}

	@Override
	public void clearAllVector() {
		// Empties the series in place, so any holder of the vector from getIndicatorVector also
		// sees it empty.
		if (m_objDataValue != null) {
			m_objDataValue.clear();
		}
	}

	@Override
	public float[] getPeriodArray() {
		float[] nPeriodArray = new float[1];
		nPeriodArray[0] = m_nIntradayIntensityPeriod;
		return nPeriodArray;
	}

	@Override
	public void setCheckFlag(boolean bFlag, int nFlagNumber) {
		// Flag number 100 stores the default-values flag and writes the current settings through
		// writeAndremovProperties, using the same key suffixes the constructor reads after
		// "IntradayIntensityIndex_"; other numbers are ignored, and getCheckFlag returns the
		// stored flag for any number.
		if (nFlagNumber == 100) {
			m_bDefaultValues = bFlag;
			String strIndicatorPropertiesKey[] = { "Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Period", "Indicator Type", "Chart Type", "SetDefault", "Point Size" };
			Object indicatorPropertiesValue[] = { m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nIntradayIntensityPeriod, m_nIntradayIntensityType, m_nChartTemplateType, m_bDefaultValues, m_nPointChartSize };
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strIndicatorPropertiesKey, indicatorPropertiesValue, "IntradayIntensityIndex");
		}
	}

	@Override
	public boolean getCheckFlag(int nFlagNumber) {
		return m_bDefaultValues;
	}

	@Override
	public void setChartTemplateType(int nChartTyppe) {
		m_nChartTemplateType = nChartTyppe;
	}

	@Override
	public int getChartTemplateType() {
		return m_nChartTemplateType;
	}

	@Override
	public void setPreviousChartTemplateType(int nPrevChartTempType) {
		m_nPrevChartTemplateType = nPrevChartTempType;
	}

	@Override
	public int getPreviousChartTemplateType() {
		if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
			return m_nChartTemplateType;
		} else {
			return m_nPrevChartTemplateType;
		}
	}

	@Override
	public int getStudyOrIndicatorType() {
		return m_nStudyORIndicator;
	}

	@Override
	public int getActualTypeOfStudyOrIndicator() {
		// Reports 1 for plotter mode and 3 for overlays, unlike getStudyOrIndicatorType, which
		// returns the raw flag.
		if (m_nStudyORIndicator == 1) {
			return 1;
		} else {
			return 3;
		}
	}

	@Override
	public float getValueForPivotpointIntraDay(int nIndex, int iOperand) {
		return 0.00f;
	}

	@Override
	public String getIndicatorString() {
		String strTemp = "";
		// Joins the price-indicator names for keys "0" onward, each followed by "~", giving the
		// same list that getComponentsList offers in plotter mode.
		for (int nIndex = 0; nIndex < m_objMainFrameClass.m_objPriceIndicatorHash.size(); nIndex++) {
			strTemp += m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nIndex)) + "~";
		}
		return strTemp;
	}

	// 0.00000000001f marks positions that have no value yet
	private Vector exponentionalMovingAverage(Vector vData, int nPeriod) {
		// Skips leading marker values and returns an empty vector when fewer than nPeriod values
		// follow the first real one. Otherwise it returns one entry per input: markers up to and
		// including the first nPeriod real positions, then averages. The seed is the simple mean
		// of those nPeriod values, and each later value v gives weight*v + previous*(1-weight).
		// Example with period 3 (weight 0.5) and values 10, 20, 30, 40: the seed is 20 and the
		// output is marker, marker, marker, 30.
		Vector result = new Vector(Math.round(1.2f * vData.size()), Math.round(0.2f * vData.size()));
		int nfirstNoneZero = 0;
		float nWeight = (float) 2 / (nPeriod + 1);
		// Resets the shared running average, so a full pass discards any state left by earlier
		// computeLastTick calls.
		m_nFirstMV = 0;
		for (int iFor = 0; iFor < vData.size(); iFor++) {
			if ((Float) vData.elementAt(iFor) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
				nfirstNoneZero = iFor;
				break;
			}
		}
		if (vData.size() < nfirstNoneZero + nPeriod) {
			result.clear();
			return result;
		}
		for (int iFor = 0; iFor < nfirstNoneZero; iFor++) {
			result.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
		}
		for (int iFor = nfirstNoneZero; iFor < nfirstNoneZero + nPeriod; iFor++) {
			m_nFirstMV += (Float) vData.elementAt(iFor);
		}
		m_nFirstMV = m_nFirstMV / nPeriod;
		float nMV = 0;
		for (int iFor = nfirstNoneZero; iFor < vData.size(); iFor++) {
			if (iFor < nfirstNoneZero + nPeriod) {
				result.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
			} else {
				// Keeps the previous average beside the new one, so after the loop m_nDiffFirstMV
				// and m_nFirstMV hold the last two averages, which computeLastTick rolls back to
				// and continues from.
				m_nDiffFirstMV = m_nFirstMV;
				nMV = (nWeight * (Float) vData.elementAt(iFor)) + m_nFirstMV * (1 - nWeight);
				result.add(nMV);
				m_nFirstMV = nMV;
			}

		}
		return result;
	}
}
