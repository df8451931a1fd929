/*
 * Computes a rolling correlation coefficient between the last-traded prices of a basic instrument
 * and a compare instrument and hands it to a Plotter as a series with one float[1] entry per key.
 * The prices come from the time-keyed records of the main frame's performance map.
 * computeCoordinates rebuilds the whole series when m_bSaveVector is set or the series is empty.
 * computeLastTick then updates only the map's last key, first undoing that key's earlier
 * contribution when the map has not grown, so it depends on an earlier rebuild and on the shared
 * price vectors, presence codes and m_nPreSize/m_nPreCountForDate baselines. Setters that change
 * the period or a security set m_bSaveVector and trigger a rebuild, and settings round-trip
 * through property keys and '|'-separated template strings.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;
import java.text.ParsePosition;

class Correlation implements Indicator, GeneralConfigFrameInterface, ActionListener

{

	/**
	 * Colours handed to ChartGenerator in draw; they come from properties, a template or setColor.
	 */
	private Color m_objUpTrendColor, m_objDownTrendColor;
	private BasicStroke m_objLineStyle;
	/**
	 * Width and two-element dash pattern from which m_objLineStyle is rebuilt whenever either
	 * changes.
	 */
	private float m_nLineWidth, m_objDashPattern[];
	private Plotter m_objPlotter;
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private TGraph m_objMainFrameClass;
	/**
	 * Result series, one float[1] per map key once a compute pass ends, aligned by index with
	 * m_objBasicSecTickVectorForDate; keys without a coefficient hold
	 * ChartConstants.INFOFEED_DEFAULT_Y_VALUE.
	 */
	private Vector m_objCorrelationVector = new Vector(0);
	/**
	 * When true, the next computeCoordinates call rebuilds everything; both compute methods clear
	 * it when they finish.
	 */
	private boolean m_bSaveVector = true;
	/**
	 * Five slots, of which getIndicatorsColor fills only the first two.
	 */
	private Color m_objColor[] = new Color[5];
	private int m_nChartTemplateType;
	private int m_nYAxisData;
	private ChartGenerator m_objChartGenerator;
	private String m_strBasicSecurityID, m_strCompareSecurityID;
	/**
	 * Only its size is read here, to pick the capacity of the rebuilt result vector.
	 */
	private SortedMap<Long, Hashtable<String, float[]>> m_objCorrelationSortedMap;
	/**
	 * Window length in paired prices, and the point size passed to the chart generator.
	 */
	private int m_nTimePeriodOfCorrelation, m_nPointChartSize;
	private String m_strSecurityList = "";
	/**
	 * Per-key presence codes: 0 means neither security has a tick, 1 basic only, 2 both, 3 compare
	 * only.
	 */
	private final int m_nNoSecurities = 0, m_nBasicSecurity = 1, m_nBothSecurities = 2, m_nCompareSecurity = 3;

	/**
	 * Set from which price vector is shorter (both on a tie); computeLastTick reads them to decide
	 * whether undoing a single-security key must also drop a result entry.
	 */
	private boolean m_bBasicSecurityFlag = false, m_bCompareSecurityFlag = false;
	/**
	 * Baselines from the last coefficient pass: the result size before trailing placeholder
	 * padding, and the paired-price count used.
	 */
	private int m_nPreCountForDate, m_nPreSize;
	/**
	 * Price vectors of float[1] last-traded values, appended in key order and only for keys where
	 * that security has a tick, so the two can differ in length.
	 */
	private Vector m_objBasicSecTickVector, m_objCompareSecTickVector;
	/**
	 * Presence code for every key of the performance map, in key order.
	 */
	private Vector<Integer> m_objBasicSecTickVectorForDate;
	private boolean m_bDefaultValues;

	public Correlation()
	{
	}

	/**
	 * Builds the indicator from stored properties and the main frame's instrument list, which must
	 * hold at least one ID or elementAt(0) throws.
	 */
	public Correlation(TGraph objMainFrameClass)
	{

		this.m_objMainFrameClass = objMainFrameClass;

		this.m_objMainFrameClass.loadProperties();

		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);

		createPopUpMenu();

		m_strBasicSecurityID = (String) m_objMainFrameClass.getInstrumentIDStore().elementAt(0); // Basic Security

		m_strCompareSecurityID = "";

		// With a single instrument the compare ID stays empty, so no record matches it and no
		// pairs form.
		if (m_objMainFrameClass.getInstrumentIDStore().size() > 1)
			m_strCompareSecurityID = (String) m_objMainFrameClass.getInstrumentIDStore().elementAt(1);

		m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "Correlation_Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "Correlation_Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));

		m_objDashPattern = new float[2];
		// Property fallbacks are dash 1/1, width 0.7, chart type 1, period 3 and point size 0; a
		// non-numeric stored value throws NumberFormatException.
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("Correlation_Dash0", String.valueOf(1.0f)));
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("Correlation_Dash1", String.valueOf(1.0f)));
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("Correlation_Width", String.valueOf(0.7f)));
		// Square caps, miter joins, miter limit 10 and dash phase 0, the same stroke settings used
		// wherever the style is rebuilt.
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("Correlation_Chart Type", String.valueOf(1)));
		m_nTimePeriodOfCorrelation = Integer.valueOf(TGraph.m_objProperties.getProperty("Correlation_Time Period", String.valueOf(3)));
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("Correlation_SetDefault", String.valueOf(false)));

		m_nYAxisData = 1;
		m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("Correlation_Point Size", String.valueOf(0)));

		// Wrapped with Collections.synchronizedSortedMap, so single calls on it are synchronized
		// on the wrapper.
		m_objCorrelationSortedMap = Collections.synchronizedSortedMap(new TreeMap<Long, Hashtable<String, float[]>>());

		m_objBasicSecTickVector = new Vector(0);
		m_objCompareSecTickVector = new Vector(0);
		m_objBasicSecTickVectorForDate = new Vector<Integer>(0);
		m_nPreCountForDate = 0;
		m_nPreSize = 0;
	}

	/**
	 * Creates the AWT menu when m_bCheckIfWebForSwingComponents is false and the Swing menu
	 * otherwise, each initialized with the command that actionPerformed answers; the other field
	 * keeps whatever it held before.
	 */
	private void createPopUpMenu()
	{
		if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
		{
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("ConfigureCorrelation", null, null, null, null, null, null, this, m_objMainFrameClass);
		}
		else
		{
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("ConfigureCorrelation", null, null, null, null, null, null, this, m_objMainFrameClass);
		}
	}

	public synchronized void setLTPMin(float nLTPMin)
	{
	}

	public synchronized void setLTPMax(float nLTPMax)
	{
	}

	/**
	 * Always reports type 0.
	 */
	public synchronized int getType()
	{
		return 0;
	}

	protected String getCompareSecurity()
	{
		return m_strCompareSecurityID;
	}

	protected String getBasicSecurtiy()
	{
		return m_strBasicSecurityID;
	}

	/**
	 * Returns at once without changing either security ID.
	 */
	protected void setSecurity()
	{
		return;
	}

	/*
	 * Correlation algoritm : ------------------------ r = n SUMxy - ( SUMx * SUMy ) / { SQRT [ n SUMx^2 - (SUMx)^2 ] * SQRT [ n SUMy^2 -
	 * (SUMy)^2 ] r = correlation coefficient n = number of paired X and Y scores SUMxy = sum of the products of paired scores SUMx = sum of
	 * x scores SUMy = sum of y scores SUMx^2 = sum of squared x scores SUMy^2 = sum of squared y scores
	 * 
	 * x = basic security values y = compare security values
	 */

	// Incremental counterpart of computeCoordinates: recomputes only the entries for the latest tick
	public synchronized void computeLastTick(Vector<Tick> m_objData)
	{

		// nBasicSecurityCount is assigned in every path that reaches the bookkeeping at the end of
		// this method.
		int nBasicSecurityCount;
		float m_nCorrelationCoeficent = 0.0f;
		Long objLong;
		Hashtable oEachRecord;

		// Runs only once at least one price vector is longer than the period; for period 3 that
		// needs four prices of one security, and until then series updates come only from
		// computeCoordinates.
		if ((m_objBasicSecTickVector.size() > m_nTimePeriodOfCorrelation) || (m_objCompareSecTickVector.size() > m_nTimePeriodOfCorrelation))
		{

			// Trims the placeholder padding appended after the previous coefficient pass, so the
			// series again ends at the last entry that pass placed.
			if (m_objCorrelationVector.size() > m_nPreCountForDate)
			{

				for (int i = m_objCorrelationVector.size() - 1; i >= m_nPreCountForDate; i--)
				{
					m_objCorrelationVector.remove(i);
				}
			}

			// Equal sizes mean the map's last key was already recorded, so its prices, code and
			// any result entry are taken back before the record is read again; if the map grew,
			// nothing is undone. Only the last key is read below, so each call adds or replaces a
			// single key.
			if (m_objMainFrameClass.m_objPerfSortedMap.size() == m_objBasicSecTickVectorForDate.size())
			{

				// A basic-only key added one basic price; when the basic side was the shorter or
				// tied side at the last pass, that key also produced the last result entry, so it
				// is dropped and both baselines step back by one.
				if (m_objBasicSecTickVectorForDate.elementAt(m_objBasicSecTickVectorForDate.size() - 1) == m_nBasicSecurity)
				{

					m_objBasicSecTickVector.remove(m_objBasicSecTickVector.size() - 1);
					if (m_bBasicSecurityFlag)
					{
						// Stepping m_nPreSize back lets the recompute condition below pass again
						// for the same paired count.
						m_nPreSize--;
						m_objCorrelationVector.remove(m_objCorrelationVector.size() - 1);
						m_nPreCountForDate--;
					}
				}
				// The compare-only case mirrors the basic-only one, using the compare flag.
				if (m_objBasicSecTickVectorForDate.elementAt(m_objBasicSecTickVectorForDate.size() - 1) == m_nCompareSecurity)
				{

					m_objCompareSecTickVector.remove(m_objCompareSecTickVector.size() - 1);
					if (m_bCompareSecurityFlag)
					{
						m_nPreSize--;
						m_objCorrelationVector.remove(m_objCorrelationVector.size() - 1);
						m_nPreCountForDate--;
					}
				}
				// A key holding both prices always added one price to each side and one result
				// entry, so all three are undone.
				if (m_objBasicSecTickVectorForDate.elementAt(m_objBasicSecTickVectorForDate.size() - 1) == m_nBothSecurities)
				{

					m_objBasicSecTickVector.remove(m_objBasicSecTickVector.size() - 1);
					m_objCompareSecTickVector.remove(m_objCompareSecTickVector.size() - 1);
					m_nPreSize--;
					m_objCorrelationVector.remove(m_objCorrelationVector.size() - 1);// only when both come
					m_nPreCountForDate--;
				}
				if (m_objBasicSecTickVectorForDate.elementAt(m_objBasicSecTickVectorForDate.size() - 1) == m_nNoSecurities)
				{
					// it shuld not remove any tick because no tick was added
				}

				// Drops the last presence code so the re-read below appends a fresh one.
				m_objBasicSecTickVectorForDate.remove(m_objBasicSecTickVectorForDate.size() - 1);
			}

			// lastKey is the largest key of the sorted map, the latest record.
			objLong = m_objMainFrameClass.m_objPerfSortedMap.lastKey();
			oEachRecord = m_objMainFrameClass.m_objPerfSortedMap.get(objLong);

			// The early return skips the re-add and the baseline bookkeeping below and leaves
			// m_bSaveVector as it was.
			if (oEachRecord == null)
			{
				return;
			}

			// Classifies the record the same way the full rebuild does: both prices, basic only,
			// compare only or neither, appending prices and the matching code.
			if (oEachRecord.containsKey(m_strBasicSecurityID) && oEachRecord.containsKey(m_strCompareSecurityID))
			{
				Tick objBasicSecurityTick = (Tick) oEachRecord.get(m_strBasicSecurityID);
				Tick objCompareSecurityTick = (Tick) oEachRecord.get(m_strCompareSecurityID);

				m_objBasicSecTickVector.add(new float[]
				{ objBasicSecurityTick.m_nLTP });
				m_objCompareSecTickVector.add(new float[]
				{ objCompareSecurityTick.m_nLTP });
				m_objBasicSecTickVectorForDate.add(m_nBothSecurities);

			}
			else if (oEachRecord.containsKey(m_strBasicSecurityID) && !oEachRecord.containsKey(m_strCompareSecurityID))
			{
				Tick objBasicSecurityTick = (Tick) oEachRecord.get(m_strBasicSecurityID);
				m_objBasicSecTickVector.add(new float[]
				{ objBasicSecurityTick.m_nLTP });
				m_objBasicSecTickVectorForDate.add(m_nBasicSecurity);

			}
			else if (!oEachRecord.containsKey(m_strBasicSecurityID) && oEachRecord.containsKey(m_strCompareSecurityID))
			{

				Tick objCompareSecurityTick = (Tick) oEachRecord.get(m_strCompareSecurityID);
				m_objCompareSecTickVector.add(new float[]
				{ objCompareSecurityTick.m_nLTP });
				m_objBasicSecTickVectorForDate.add(m_nCompareSecurity);

			}
			else
			{
				m_objBasicSecTickVectorForDate.add(m_nNoSecurities);
			}

			// The paired count is the shorter vector's length, because prices are paired by
			// position in their own vectors, not by key. Example: 10 basic and 8 compare prices
			// give a count of 8 with only the compare flag set.
			if (m_objBasicSecTickVector.size() > m_objCompareSecTickVector.size())
			{
				nBasicSecurityCount = m_objCompareSecTickVector.size();
				m_bCompareSecurityFlag = true;
				m_bBasicSecurityFlag = false;
			}
			else if (m_objBasicSecTickVector.size() < m_objCompareSecTickVector.size())
			{
				nBasicSecurityCount = m_objBasicSecTickVector.size();
				m_bCompareSecurityFlag = false;
				m_bBasicSecurityFlag = true;
			}
			else
			{
				nBasicSecurityCount = m_objCompareSecTickVector.size();
				m_bCompareSecurityFlag = true;
				m_bBasicSecurityFlag = true;
			}

			float SUMxy = 0f;
			float SUMx = 0f;
			float SUMy = 0f;
			float SUMx2 = 0f;
			float SUMy2 = 0f;
			float[] tempArrayForBasicCheck = null;
			float[] tempArrayForCompareCheck = null;

			// When both IDs are equal the coefficient is 1 wherever both prices exist, so the sums
			// are skipped.
			if (!m_strBasicSecurityID.equals(m_strCompareSecurityID))
			{
				// Computes only with a full window of pairs and only if the paired count grew
				// since the last pass. Example: period 3, 5 pairs, m_nPreSize 4 gives the window
				// at positions 2 to 4.
				if ((nBasicSecurityCount >= m_nTimePeriodOfCorrelation) && (m_nPreSize < nBasicSecurityCount))
				{

					SUMxy = 0.0f; SUMx = 0.0f; SUMy = 0.0f; SUMx2 = 0.0f; SUMy2 = 0.0f;
					tempArrayForBasicCheck = new float[m_nTimePeriodOfCorrelation];
					tempArrayForCompareCheck = new float[m_nTimePeriodOfCorrelation];

					float nBasicTick, nCompareTick ;

					// Walks the last period pairs; i - nBasicSecurityCount +
					// m_nTimePeriodOfCorrelation maps them to window indexes 0 to period-1.
					for (int i = nBasicSecurityCount - m_nTimePeriodOfCorrelation; i < nBasicSecurityCount; i++)
					{
						nBasicTick = ((float[]) m_objBasicSecTickVector.elementAt(i))[0];
						tempArrayForBasicCheck[i - nBasicSecurityCount + m_nTimePeriodOfCorrelation] = nBasicTick;
						nCompareTick = ((float[]) m_objCompareSecTickVector.elementAt(i))[0];
						tempArrayForCompareCheck[i - nBasicSecurityCount + m_nTimePeriodOfCorrelation] = nCompareTick;
						SUMxy += nBasicTick * nCompareTick;// (sum of every thing in product)
						SUMx += nBasicTick;// (sum of base values)
						SUMy += nCompareTick;// (sum of compare valaues)
						SUMx2 += nBasicTick * nBasicTick;// (sum of squared base values)
						SUMy2 += nCompareTick * nCompareTick;// (sum of squared compare values)
					}
					boolean bBasicCheck = true; // this variable used to
												// identify all the prices are
												// same.. thru which comparetick
												// value is checked ..
					boolean bCompareCheck = true;
					// A window whose values all equal its first value has zero variance.
					for (int nVal = 1; nVal < m_nTimePeriodOfCorrelation; nVal++)
					{
						// if all the ticks are same then it gives zero value
						// for the corelation coefficient.
						// so for equal value generation checking.
						if (tempArrayForBasicCheck[0] != tempArrayForBasicCheck[nVal])
						{
							bBasicCheck = false;
							break;
						}
					}
					for (int nVal = 1; nVal < m_nTimePeriodOfCorrelation; nVal++)
					{
						// if all the ticks are same then it gives zero value
						// for the corelation coefficient.
						// so for equal value generation checking.
						if (tempArrayForCompareCheck[0] != tempArrayForCompareCheck[nVal])
						{
							bCompareCheck = false;
							break;
						}

					}

					// A coefficient is computed only when both windows vary; if either is flat the
					// key gets the placeholder value.
					if (!(bBasicCheck) && !(bCompareCheck))
					{

						// numerator part
						float nNumeratorValue = getRoundedValue((m_nTimePeriodOfCorrelation * SUMxy) - (SUMx * SUMy));
						// Each variance term is n·Σx² − (Σx)². Example: x = 1,2,3 and y = 2,4,6
						// give 3·14 − 36 = 6 and 3·56 − 144 = 24, numerator 3·28 − 6·12 = 12, and
						// 12 / √(6·24) = 1.
						float nDenominatorValue = getRoundedValue((m_nTimePeriodOfCorrelation * SUMx2) - (SUMx * SUMx));
						float nDenominatorValue1 = getRoundedValue((m_nTimePeriodOfCorrelation * SUMy2) - (SUMy * SUMy));

						// denominator part
						if ((getRoundedValue(nDenominatorValue * nDenominatorValue1)) > 0)
						{
							m_nCorrelationCoeficent = getRoundedValue(nNumeratorValue / (float) Math.sqrt(nDenominatorValue * nDenominatorValue1));
						}
						else if ((getRoundedValue(nDenominatorValue * nDenominatorValue1)) < 0)
						{
							m_nCorrelationCoeficent = getRoundedValue(nNumeratorValue / (float) Math.sqrt((nDenominatorValue * nDenominatorValue1) * (-1)));
						}
						else
						{
							m_nCorrelationCoeficent = 1f;
						}
						// Clamps rounding overshoot into the range −1 to 1.
						if (m_nCorrelationCoeficent >= 1f)
							m_nCorrelationCoeficent = 1f;
						if (m_nCorrelationCoeficent <= -1f)
							m_nCorrelationCoeficent = -1f;
					}
					else
					{

						m_nCorrelationCoeficent = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
					}
					// From the current series end, keys without a basic price get placeholders and
					// the first key with code 1 or 2 takes the coefficient. Example: codes 3, 0, 2
					// give placeholder, placeholder, coefficient.
					int nSize = m_objCorrelationVector.size();
					for (int i = nSize; i < m_objBasicSecTickVectorForDate.size(); i++)
					{
						if (m_objBasicSecTickVectorForDate.elementAt(i) == m_nBasicSecurity || m_objBasicSecTickVectorForDate.elementAt(i) == m_nBothSecurities)
						{
							m_objCorrelationVector.add(new float[]
							{ m_nCorrelationCoeficent });

							break;
						}
						else
							m_objCorrelationVector.add(new float[]
							{ ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
					}
				}
			}
			else
			{
				// Same-ID case: from the first key without a value on, each key holding both
				// prices gets 1 and every other key a placeholder.
				for (int i = m_objCorrelationVector.size(); i < m_objBasicSecTickVectorForDate.size(); i++)
				{

					// 2 is the m_nBothSecurities code.
					if (m_objBasicSecTickVectorForDate.elementAt(i) == 2)
					{
						m_objCorrelationVector.add(new float[]
						{ 1f });
					}
					else
					{
						m_objCorrelationVector.add(new float[]
						{ ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
					}

				}
			}
		}
		else
		{
			// Too few prices: nothing changes, including the rebuild flag.
			return;
		}
		// Baselines for the next call's trim and recompute checks, taken before the padding below.
		m_nPreSize = nBasicSecurityCount;
		m_nPreCountForDate = m_objCorrelationVector.size();

		int nSize = m_objCorrelationVector.size();

		// Pads with placeholders so the series has one entry per presence code, which keeps
		// indexes aligned with map keys.
		if (m_objCorrelationVector.size() < m_objBasicSecTickVectorForDate.size())
		{

			for (int i = nSize; i < m_objBasicSecTickVectorForDate.size(); i++)
			{
				m_objCorrelationVector.add(new float[]
				{ ChartConstants.INFOFEED_DEFAULT_Y_VALUE });

			}
		}
		// Clears the rebuild request so the next computeCoordinates call returns the series as it
		// stands.
		m_bSaveVector = false;
	}

	/**
	 * Recomputes from the whole performance map when a rebuild is due and otherwise returns the
	 * current series; the returned object is the field itself and is shared with later calls.
	 */
	public synchronized Vector computeCoordinates(Vector<Tick> objTicks, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx,
			float nPy)
	{

		int nBasicSecurityCount;
		float m_nCorrelationCoeficent = 0.0f;
		Long objLong;
		Hashtable oEachRecord;

		// Until one price vector exceeds the period, the series is emptied, which forces the full
		// rebuild below on every call.
		if ((m_objBasicSecTickVector.size() <= m_nTimePeriodOfCorrelation) && (m_objCompareSecTickVector.size() <= m_nTimePeriodOfCorrelation))
		{
			m_objCorrelationVector.clear();
		}

		if (m_bSaveVector || m_objCorrelationVector.isEmpty() || m_objCorrelationVector == null)
		{
			// Resets all incremental state so that computeLastTick continues from this rebuild.
			m_objBasicSecTickVector.clear();
			m_objCompareSecTickVector.clear();
			m_objBasicSecTickVectorForDate.clear();
			m_nPreCountForDate = 0;// reset it back to zero
			m_nPreSize = 0;
			m_bBasicSecurityFlag = false;
			m_bCompareSecurityFlag = false;

			m_objCorrelationVector.clear();
			m_objCorrelationVector = null;
			m_objCorrelationVector = new Vector(Math.round(m_objCorrelationSortedMap.size() * 1.2f), Math.round(m_objCorrelationSortedMap.size() * 0.2f));

			// Iterates keys in ascending order; each record is read without a null check, unlike
			// in computeLastTick.
			for (Iterator objIter = m_objMainFrameClass.m_objPerfSortedMap.keySet().iterator(); objIter.hasNext();)
			{

				objLong = (Long) objIter.next();

				oEachRecord = m_objMainFrameClass.m_objPerfSortedMap.get(objLong);

				if (oEachRecord.containsKey(m_strBasicSecurityID) && oEachRecord.containsKey(m_strCompareSecurityID))
				{
					Tick objBasicSecurityTick = (Tick) oEachRecord.get(m_strBasicSecurityID);
					Tick objCompareSecurityTick = (Tick) oEachRecord.get(m_strCompareSecurityID);

					m_objBasicSecTickVector.add(new float[]
					{ objBasicSecurityTick.m_nLTP });
					m_objCompareSecTickVector.add(new float[]
					{ objCompareSecurityTick.m_nLTP });
					m_objBasicSecTickVectorForDate.add(m_nBothSecurities);

				}
				else if (oEachRecord.containsKey(m_strBasicSecurityID) && !oEachRecord.containsKey(m_strCompareSecurityID))
				{
					Tick objBasicSecurityTick = (Tick) oEachRecord.get(m_strBasicSecurityID);
					m_objBasicSecTickVector.add(new float[]
					{ objBasicSecurityTick.m_nLTP });
					m_objBasicSecTickVectorForDate.add(m_nBasicSecurity);

				}
				else if (!oEachRecord.containsKey(m_strBasicSecurityID) && oEachRecord.containsKey(m_strCompareSecurityID))
				{

					Tick objCompareSecurityTick = (Tick) oEachRecord.get(m_strCompareSecurityID);
					m_objCompareSecTickVector.add(new float[]
					{ objCompareSecurityTick.m_nLTP });
					m_objBasicSecTickVectorForDate.add(m_nCompareSecurity);

				}
				else
				{
					m_objBasicSecTickVectorForDate.add(m_nNoSecurities);
				}
			}

			// allot some extra zeros at the beginning
			int nZeroCount = 0;
			for (int i = 0; i < m_objBasicSecTickVectorForDate.size(); i++)
			{
				if ((m_objBasicSecTickVectorForDate.elementAt(i) == m_nBasicSecurity) || (m_objBasicSecTickVectorForDate.elementAt(i) == m_nBothSecurities))
				{
					if (nZeroCount >= (m_nTimePeriodOfCorrelation - 1))
					{

						break;
					}
					else
						m_objCorrelationVector.add(new float[]
						{ ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
					nZeroCount++;

				}
				else
					m_objCorrelationVector.add(new float[]
					{ ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
			}
			int nSize = m_objCorrelationVector.size();

			if (m_objBasicSecTickVector.size() > m_objCompareSecTickVector.size())
			{
				nBasicSecurityCount = m_objCompareSecTickVector.size();
				m_bCompareSecurityFlag = true;
				m_bBasicSecurityFlag = false;
			}
			else if (m_objBasicSecTickVector.size() < m_objCompareSecTickVector.size())
			{
				nBasicSecurityCount = m_objBasicSecTickVector.size();
				m_bCompareSecurityFlag = false;
				m_bBasicSecurityFlag = true;
			}
			else
			{
				nBasicSecurityCount = m_objCompareSecTickVector.size();
				m_bCompareSecurityFlag = true;
				m_bBasicSecurityFlag = true;
			}
			float SUMxy = 0f;
			float SUMx = 0f;
			float SUMy = 0f;
			float SUMx2 = 0f;
			float SUMy2 = 0f;
			float[] tempArrayForBasicCheck = null;
			float[] tempArrayForCompareCheck = null;

			if (!m_strBasicSecurityID.equals(m_strCompareSecurityID))
			{
				if (nBasicSecurityCount >= m_nTimePeriodOfCorrelation)
				{
					// Slides the window start from 0 to count−period, one coefficient per window.
					// Example: 5 pairs and period 3 give windows starting at 0, 1 and 2.
					for (int i = 0; i <= (nBasicSecurityCount - m_nTimePeriodOfCorrelation); i++)
					{
						SUMxy = 0.0f;
						SUMx = 0.0f;
						SUMy = 0.0f;
						SUMx2 = 0.0f;
						SUMy2 = 0.0f;
						tempArrayForBasicCheck = new float[m_nTimePeriodOfCorrelation];
						tempArrayForCompareCheck = new float[m_nTimePeriodOfCorrelation];

						float nBasicTick, nCompareTick;
						for (int j = i; j < (i + m_nTimePeriodOfCorrelation); j++)
						{
							nBasicTick = ((float[]) m_objBasicSecTickVector.elementAt(j))[0];
							tempArrayForBasicCheck[j - i] = nBasicTick;
							nCompareTick = ((float[]) m_objCompareSecTickVector.elementAt(j))[0];
							tempArrayForCompareCheck[j - i] = nCompareTick;
							SUMxy += (nBasicTick * nCompareTick);// (sum of every thing in product)
							SUMx += nBasicTick;// (sum of base values)
							SUMy += nCompareTick;// (sum of compare valaues)
							SUMx2 += (nBasicTick * nBasicTick);// (sum of squared base values)
							SUMy2 += (nCompareTick * nCompareTick);// (sum of squared compare values)
						}
						/*
						 * bBasicCheck = true; this variable used to identify all the prices are same.. thru which comparetick value is
						 * checked ..
						 */boolean bBasicCheck = true;
						boolean bCompareCheck = true;
						for (int nVal = 1; nVal < m_nTimePeriodOfCorrelation; nVal++)
						{
							/*
							 * if all the ticks are same then it gives zero value for the corelation coefficient. so for equal value
							 * generation checking.
							 */
							if (tempArrayForBasicCheck[0] != tempArrayForBasicCheck[nVal])
							{
								bBasicCheck = false;
								break;
							}
						}
						for (int nVal = 1; nVal < m_nTimePeriodOfCorrelation; nVal++)
						{
							/*
							 * if all the ticks are same then it gives zero value for the corelation coefficient. so for equal value
							 * generation checking.
							 */
							if (tempArrayForCompareCheck[0] != tempArrayForCompareCheck[nVal])
							{
								bCompareCheck = false;
								break;
							}

						}

						if (!(bBasicCheck) && !(bCompareCheck))
						{
							// numerator part
							float nNumeratorValue = getRoundedValue((m_nTimePeriodOfCorrelation * SUMxy) - (SUMx * SUMy));
							float nDenominatorValue = getRoundedValue((m_nTimePeriodOfCorrelation * SUMx2) - (SUMx * SUMx));
							float nDenominatorValue1 = getRoundedValue((m_nTimePeriodOfCorrelation * SUMy2) - (SUMy * SUMy));
							// denominator part
							if ((getRoundedValue(nDenominatorValue * nDenominatorValue1)) > 0)
							{
								m_nCorrelationCoeficent = getRoundedValue(nNumeratorValue / (float) Math.sqrt((nDenominatorValue * nDenominatorValue1)));
							}
							else if ((getRoundedValue(nDenominatorValue * nDenominatorValue1)) < 0)
							{
								m_nCorrelationCoeficent = getRoundedValue(nNumeratorValue / (float) Math.sqrt((nDenominatorValue * nDenominatorValue1) * (-1)));
							}
							else
							{
								m_nCorrelationCoeficent = 1f;
							}
							if (m_nCorrelationCoeficent >= 1f)
								m_nCorrelationCoeficent = 1f;
							if (m_nCorrelationCoeficent <= -1f)
								m_nCorrelationCoeficent = -1f;

						}
						else
						{
							m_nCorrelationCoeficent = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
						}
						// Places each coefficient the same way computeLastTick does, continuing
						// from the current end of the series.
						nSize = m_objCorrelationVector.size();
						for (int k = nSize; k < m_objBasicSecTickVectorForDate.size(); k++)
						{
							if (m_objBasicSecTickVectorForDate.elementAt(k) == m_nBasicSecurity || m_objBasicSecTickVectorForDate.elementAt(k) == m_nBothSecurities)
							{
								m_objCorrelationVector.add(new float[]
								{ m_nCorrelationCoeficent });
								nSize = k + 1;
								break;
							}
							else
							{
								m_objCorrelationVector.add(new float[]
								{ ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
							}
						}
						// Stops once every key has an entry, even if windows remain.
						if (m_objCorrelationVector.size() == m_objBasicSecTickVectorForDate.size())
						{
							break;
						}
					}
				}
			}
			else
			{
				// Starts after the leading placeholders, so the first period−1 basic-bearing keys
				// keep placeholders in the same-ID case too.
				for (int i = nSize; i < m_objBasicSecTickVectorForDate.size(); i++)
				{

					if (m_objBasicSecTickVectorForDate.elementAt(i) == 2)
					{
						m_objCorrelationVector.add(new float[]
						{ 1f });
					}
					else
					{
						m_objCorrelationVector.add(new float[]
						{ ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
					}

				}
			}

			// Same baselines and trailing padding as in computeLastTick.
			m_nPreSize = nBasicSecurityCount;
			m_nPreCountForDate = m_objCorrelationVector.size();

			nSize = m_objCorrelationVector.size();

			if (m_objCorrelationVector.size() < m_objBasicSecTickVectorForDate.size())
			{

				for (int i = nSize; i < m_objBasicSecTickVectorForDate.size(); i++)
				{
					m_objCorrelationVector.add(new float[]
					{ ChartConstants.INFOFEED_DEFAULT_Y_VALUE });

				}
			}
			m_bSaveVector = false;
		}
		// Rebuilds the '~'-separated symbol list from the instrument IDs; an ID missing from the
		// key-to-symbol table appends the text "null".
		m_strSecurityList = "";
		for (int i = 0; i < m_objMainFrameClass.getInstrumentIDStore().size(); i++)
		{
			m_strSecurityList += (String) m_objMainFrameClass.getKeyAndSymbolStoreHash().get(m_objMainFrameClass.getInstrumentIDStore().elementAt(i));
			m_strSecurityList += "~";
		}

		return m_objCorrelationVector;
	}

	/**
	 * Rounds by formatting the value with the main frame's number format and parsing it back, so
	 * precision follows that format's fraction digits. parse with a ParsePosition returns null on
	 * failure, and the catch also covers the resulting floatValue call.
	 */
	private float getRoundedValue(float number)
	{
		float nRoundedValue = number;// by default assigns the same
		try
		{
			// rounds using the main frame's number format
			nRoundedValue = m_objMainFrameClass.m_objNumberFormat.parse(m_objMainFrameClass.m_objNumberFormat.format(number), new ParsePosition(0)).floatValue();
		}
		catch (Exception e)
		{
			// a NaN value cannot be parsed back, so the unrounded value is kept
			System.out.println("getRoundedValue NaN Condition generated ....");
		}
		return nRoundedValue;

	}

	/**
	 * Returns the index of the last entry placed by the last coefficient pass, before padding, or
	 * −1 when there is none.
	 */
	protected int setOriginalCorrelationVectorSize()

	{

		return m_nPreCountForDate - 1;
	}

	/**
	 * Builds the label "Correlation  (basic  v/s compare)" from the formula table when both IDs
	 * are in the symbol table, otherwise with the basic name only; an empty compare ID always
	 * gives the single-name form.
	 */
	public synchronized String toString()
	{
		String strCorrelation = "";
		if (m_objMainFrameClass.getKeyAndSymbolStoreHash().containsKey(m_strBasicSecurityID) && m_objMainFrameClass.getKeyAndSymbolStoreHash().containsKey(
				m_strCompareSecurityID))
		{
			strCorrelation = "Correlation" + "  (" + (String) m_objMainFrameClass.getKeyAndFormulaStoreHash().get(m_strBasicSecurityID) + "  v/s "
					+ (String) m_objMainFrameClass.getKeyAndFormulaStoreHash().get(m_strCompareSecurityID) + ")";
		}
		else if (m_objMainFrameClass.getKeyAndSymbolStoreHash().containsKey(m_strBasicSecurityID))
		{
			strCorrelation = "Correlation" + "  (" + (String) m_objMainFrameClass.getKeyAndFormulaStoreHash().get(m_strBasicSecurityID) + ")";

		}
		else
		{
			// When the basic ID is unknown, both IDs are reread from the instrument list as a side
			// effect of building the label; m_bSaveVector is not set.
			if (m_objMainFrameClass.getInstrumentIDStore().size() == 1)
				m_strBasicSecurityID = (String) m_objMainFrameClass.getInstrumentIDStore().elementAt(0); // Basic
			// Security

			if (m_objMainFrameClass.getInstrumentIDStore().size() > 1)
			{
				m_strBasicSecurityID = (String) m_objMainFrameClass.getInstrumentIDStore().elementAt(0); // Basic
				// Security

				m_strCompareSecurityID = (String) m_objMainFrameClass.getInstrumentIDStore().elementAt(1); // Compare
				// Security
			}
			strCorrelation = "Correlation" + "  (" + (String) m_objMainFrameClass.getKeyAndFormulaStoreHash().get(m_strBasicSecurityID) + ")";
		}
		return strCorrelation;
	}

	/**
	 * Draws the stored series scaled by the plotter's global max and min; m_objPlotter must
	 * already be assigned.
	 */
	public synchronized void draw(Graphics objGraphics, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex,
			int nPeriod, float nPx, float nPy, int nNotHighlighted)
	{
		m_objChartGenerator.generateChart(objGraphics, m_objCorrelationVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx,
				nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter,
				m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);

	}

	/**
	 * Builds a fresh menu on each call; the AWT menu must be a child of the plotter before it can
	 * show, which the Swing menu does not need. The plotter is remembered for later setters.
	 */
	public void showPopMenu(MouseEvent objMouseEvent, Plotter objPlotter)
	{
		createPopUpMenu();
		if (m_objPopupMenu != null)
		{
			if (null == m_objPopupMenu.getParent())
			{
				objPlotter.add(m_objPopupMenu);
			}
			m_objPopupMenu.show(objPlotter, objMouseEvent.getX(), objMouseEvent.getY());
		}
		else
		{
			m_objJPopupMenu.show(objPlotter, objMouseEvent.getX(), objMouseEvent.getY());
		}
		this.m_objPlotter = objPlotter;
	}

	public String valueAt(int nOffset, int nStartIndex, int nBarCount)
	{
		// The tooltip is "label:value", formatted with the plotter's number format, or empty when
		// the offset is out of range.
		String strTip = "";
		// The bound check applies to nOffset alone, but the read is at nStartIndex + nOffset.
		if ((nOffset >= 0) && (nOffset <= (m_objCorrelationVector.size() - 1)))
		{
			float nCorrelation = ((float[]) m_objCorrelationVector.get(nStartIndex + nOffset))[0];
			strTip = toString() + ":" + m_objPlotter.m_objNumberFormat.format(nCorrelation);
		}
		return strTip;
	}

	public String[] getArray(int nLocation)
	{
		return null;
	}

	/**
	 * Rebuilds the stroke from the current width and dash pattern and repaints the given plotter.
	 */
	public void setIndicatorStroke(Plotter objPlotter)
	{
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0);
		objPlotter.setCheckRepaint(1);
		objPlotter.repaint();

	}

	/**
	 * Reads a template: the first '#' token is an availability flag, and the second is
	 * '|'-separated fields in the order saveConfigurationString writes them, with '*' in IDs
	 * turned back into '|'. Any further '#' tokens are attached tools or indicators.
	 */
	@SuppressWarnings("unchecked")
	public void loadTemplateObject(String strTemplateString, TGraph objMainFrameClass)
	{
		this.m_objMainFrameClass = objMainFrameClass;

		StringTokenizer objST1 = new StringTokenizer(strTemplateString, "#");
		String strAvailabiltyOfComponent = objST1.nextToken();
		String strComponentString = objST1.nextToken();

		StringTokenizer objST2 = new StringTokenizer(strComponentString, "|");
		// Skips the class name that saveConfigurationString writes first.
		objST2.nextToken(); // Correlation Template name

		m_nLineWidth = Float.parseFloat(objST2.nextToken());
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(objST2.nextToken());
		m_objDashPattern[1] = Float.parseFloat(objST2.nextToken());

		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0f);
		String strUpTrendColor = objST2.nextToken();
		String strDownTrendColor = objST2.nextToken();
		m_strBasicSecurityID = (objST2.nextToken()).replace("*", "|");
		m_strCompareSecurityID = (objST2.nextToken()).replace("*", "|");
		m_nTimePeriodOfCorrelation = Integer.parseInt(objST2.nextToken());
		m_nChartTemplateType = Integer.parseInt(objST2.nextToken());
		m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
		m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);

		createPopUpMenu();

		// Registers this indicator, adds a plotter for it and takes the last plotter in the list
		// as the one just added.
		this.m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
		m_objMainFrameClass.addPlotter(this, -1f); // new NewPlotter Added
		Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
		objPlotter.setConfigFrame(this);
		// Point size is optional; when the template lacks it, the current value stays.
		if (objST2.hasMoreTokens())
		{
			m_nPointChartSize = Integer.parseInt(objST2.nextToken());
		}

		while (objST1.hasMoreTokens())
		{

			String strComponentName = objST1.nextToken();// indicator
			StringTokenizer objST3 = new StringTokenizer(strComponentName, "|");
			// Only components whose leading flag is 3 are created; classes are instantiated by
			// name from the Chart package, and any failure is printed and that component skipped.
			int nToolIndicatorFlag = Integer.parseInt(objST3.nextToken());
			if (nToolIndicatorFlag == 3)
			{
				if (strAvailabiltyOfComponent.equals("true"))// for tools
				{
					String strToolClassName = objST3.nextToken();
					try
					{
						Tools objTools = (Tools) Class.forName("Chart." + strToolClassName).newInstance();
						objTools.loadTemplateObject(strComponentName, this.m_objMainFrameClass);
						objPlotter.m_objToolsTickListVector.addElement(objTools);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				else
				{// for indicators
					String strIndicatorClassName = objST3.nextToken();
					try
					{
						Indicator objIndicator = (Indicator) Class.forName("Chart." + strIndicatorClassName).newInstance();
						objIndicator.loadTemplateObject(strComponentName, this.m_objMainFrameClass);
						objPlotter.m_objIndicatorConfigListVector.add(objIndicator);
						GeneralConfigFrameInterface objGeneral = (GeneralConfigFrameInterface) objPlotter.m_objIndicatorConfigListVector
								.elementAt(objPlotter.m_objIndicatorConfigListVector.size() - 1);
						String strIndicatorName = objGeneral.getIndicatorClassName();
						GeneralConfigFrameClass objGen = new GeneralConfigFrameClass();
						objGen.m_objIndicator = objGeneral;
						objGen.m_objPlotter = objPlotter;
						objGen.m_objIndicatorConfigListVector = (Vector) objPlotter.m_objIndicatorConfigListVector.clone();
						objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strIndicatorName, objGen);
						if (objGeneral instanceof Indicator)
						{
							((Indicator) objGeneral).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
						}
					}
					catch (Exception objExp)
					{
						objExp.printStackTrace();
					}
				}

			}
			// Runs once for each extra component token and not at all when there are none.
			setIndicatorStroke(objPlotter);
		}
	}

	/**
	 * Writes the fields in the order loadTemplateObject reads them. '|' in IDs becomes '*' because
	 * '|' separates fields, and an empty ID is written as "-1*-1*-1*".
	 */
	public String saveConfigurationString()
	{
		String strComponentString = "";

		String strWidth = String.valueOf(m_nLineWidth);
		String strDash0 = String.valueOf(m_objDashPattern[0]);
		String strDash1 = String.valueOf(m_objDashPattern[1]);
		String strUptrend = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String strDowntrend = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String strBasicSecurity = m_strBasicSecurityID;
		String strCompareSecurity = m_strCompareSecurityID;
		strBasicSecurity = strBasicSecurity.replace("|", "*");
		strCompareSecurity = strCompareSecurity.replace("|", "*");
		if (strBasicSecurity.trim().length() <= 0)
		{
			strBasicSecurity = "-1*-1*-1*";
		}
		if (strCompareSecurity.trim().length() <= 0)
		{
			strCompareSecurity = "-1*-1*-1*";
		}

		strComponentString = "@#" + "|" + this.getClass().getName() + "|" + strWidth + "|" + strDash0 + "|" + strDash1 + "|"
				+ strUptrend // Uptrend Color
				+ "|" + strDowntrend // Downtrend Color
				+ "|" + strBasicSecurity // Basic Security
				+ "|" + strCompareSecurity // Compare Security
				+ "|" + m_nTimePeriodOfCorrelation + "|" + m_nChartTemplateType + "|" + m_nPointChartSize;

		return strComponentString;
	}

	/**
	 * Stores the plotter that the setters below repaint and restart.
	 */
	public void setGeneralConfigPanel(Plotter m_objPlotter)
	{
		this.m_objPlotter = m_objPlotter;

	}

	/**
	 * Keeps a reference to the caller's dash array instead of a copy, then rebuilds the stroke and
	 * repaints.
	 */
	public void setWidthAndStyle(float nStrikeWidth, float[] nDashPattern)
	{
		m_nLineWidth = nStrikeWidth;
		m_objDashPattern = nDashPattern;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0);
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();
	}

	public float getWidth()
	{
		return m_nLineWidth;
	}

	public float[] getDashPattern()
	{
		return m_objDashPattern;
	}

	/**
	 * The period is the first element truncated to int. The rebuild flag must be set before
	 * computeCoordinates runs, or the old series would be returned.
	 */
	public void setPeriod(float[] nPreriod, int tabIndex)
	{
		m_nTimePeriodOfCorrelation = (int) nPreriod[0];
		m_bSaveVector = true;
		m_objPlotter.getDataToPlot(computeCoordinates(m_objMainFrameClass.m_objData, -1, -1, -1, -1, -1, -1, -1));
		m_objPlotter.start();
		m_objMainFrameClass.scroll_Value_Update(true);

	}

	public synchronized int getPeriod()
	{
		return m_nTimePeriodOfCorrelation;
	}

	public void setComputeFlag(boolean nComputeFlag)
	{

	}

	/**
	 * Only the first two colours are used, as up and down trend colours.
	 */
	public void setColor(Color[] objColor, int tabIndex)
	{
		m_objUpTrendColor = objColor[0];
		m_objDownTrendColor = objColor[1];
		m_objPlotter.start();
	}

	/**
	 * nTypeClicked selects the action: 0 sets the chart type, 1 creates another indicator from the
	 * price-indicator table (0 is ignored), 2 and 3 set the basic and compare security by index
	 * into the symbol name list, and 9 sets the point size.
	 */
	public void setMethodType(int nMethodType, int nTypeClicked)
	{
		if (nTypeClicked == 0)
		{
			m_nChartTemplateType = GeneralMethods.setChartType(nMethodType);
			GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}

		else if (nTypeClicked == 1)
		{
			if (nMethodType == 0)
				return;
			m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nMethodType))),
					m_objPlotter);
		}
		else if (nTypeClicked == 2)
		{
			// An unknown symbol leaves the ID unchanged, but the series is still rebuilt.
			String strKey = (String) this.m_objMainFrameClass.getSymbolNameStore().elementAt(nMethodType);
			if (m_objMainFrameClass.getSymbolAndKeyStoreHash().containsKey(strKey))
				m_strBasicSecurityID = (String) m_objMainFrameClass.getSymbolAndKeyStoreHash().get(strKey);
			m_bSaveVector = true;
			m_objPlotter.getDataToPlot(computeCoordinates(this.m_objMainFrameClass.m_objData, -1, -1, -1, -1, -1, -1, -1));
			m_objPlotter.start();
			m_objMainFrameClass.scroll_Value_Update(true);
		}
		else if (nTypeClicked == 3)
		{
			String strKey = (String) this.m_objMainFrameClass.getSymbolNameStore().elementAt(nMethodType);
			if (m_objMainFrameClass.getSymbolAndKeyStoreHash().containsKey(strKey))
				m_strCompareSecurityID = (String) m_objMainFrameClass.getSymbolAndKeyStoreHash().get(strKey);
			m_bSaveVector = true;
			m_objPlotter.getDataToPlot(computeCoordinates(this.m_objMainFrameClass.m_objData, -1, -1, -1, -1, -1, -1, -1));
			m_objPlotter.start();
			m_objMainFrameClass.scroll_Value_Update(true);
		}
		else if (nTypeClicked == 9)
		{
			// Point size is 2n+2, so index 0 gives 2 and index 3 gives 8.
			m_nPointChartSize = nMethodType + nMethodType + 2;
			m_objPlotter.start();
		}

	}

	/**
	 * Same as nTypeClicked 2 of the two-argument form: sets the basic security and rebuilds.
	 */
	public void setMethodType(int nMethodType)
	{
		String strKey = (String) this.m_objMainFrameClass.getSymbolNameStore().elementAt(nMethodType);
		if (m_objMainFrameClass.getSymbolAndKeyStoreHash().containsKey(strKey))
			m_strBasicSecurityID = (String) m_objMainFrameClass.getSymbolAndKeyStoreHash().get(strKey);
		m_bSaveVector = true;
		m_objPlotter.getDataToPlot(computeCoordinates(this.m_objMainFrameClass.m_objData, -1, -1, -1, -1, -1, -1, -1));
		m_objPlotter.start();
		m_objMainFrameClass.scroll_Value_Update(true);
	}

	/**
	 * Sets the compare security by index and rebuilds, as nTypeClicked 3 does.
	 */
	public void setCompareMethodType(int nMethodType)
	{
		String strKey = (String) this.m_objMainFrameClass.getSymbolNameStore().elementAt(nMethodType);
		if (m_objMainFrameClass.getSymbolAndKeyStoreHash().containsKey(strKey))
			m_strCompareSecurityID = (String) m_objMainFrameClass.getSymbolAndKeyStoreHash().get(strKey);
		m_bSaveVector = true;
		m_objPlotter.getDataToPlot(computeCoordinates(this.m_objMainFrameClass.m_objData, -1, -1, -1, -1, -1, -1, -1));
		m_objPlotter.start();
		m_objMainFrameClass.scroll_Value_Update(true);
	}

	public void deleteIndicator()
	{
		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
	}

	/**
	 * Returns the shared array, so callers see later overwrites of its first two slots.
	 */
	public Color[] getIndicatorsColor()
	{
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}

	public int getChartType()
	{
		return m_nChartTemplateType;
	}

	public int getYAxisData()
	{
		return m_nYAxisData;
	}

	public String getIndicatorClassName()
	{
		return "Correlation";
	}

	public void setIndicatorName(String strIndicatorName)
	{

	}

	/**
	 * Answers only the command the popup menu was initialized with, opening the configuration
	 * frame.
	 */
	public void actionPerformed(ActionEvent objActionEvent)
	{
		String strCommand = objActionEvent.getActionCommand();

		if (strCommand.equals("ConfigureCorrelation"))
		{
			GeneralMethods.createConfigFrame(this.m_objMainFrameClass, this.m_objPlotter, this);
		}
	}

	public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objGeneral)
	{

	}

	public void createHorizontalLine()
	{
	}

	/**
	 * Both getters return the live series rather than a copy.
	 */
	public Vector getIndicatorVector()
	{
		return m_objCorrelationVector;
	}

	public Vector getNewPlotterIndicatorVector()
	{
		return m_objCorrelationVector;
	}

	public void computeCoordinates(Graphics objGraphics, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod,
			float nPx, float nPy, int nType, Vector<Tick> tempObjDataVector)
	{
	}

	public void setIndicatorMaxMinValue(float nMinValue, float nMaxValue)
	{

	}

	public float getIndicatorMax()
	{
		return 0;
	}

	public float getIndicatorMin()
	{
		return 0;
	}

	/**
	 * Builds the configuration panel description: the style section followed by '#|'-separated
	 * sections whose leading codes 5001, 5004 and 5003 are used as they stand.
	 */
	public String getComponentsList()
	{
		int nChartType = GeneralMethods.getChartTypeIndex(this.m_nChartTemplateType);
		String strShapes = "Line" + "~" + "Histogram" + "~" + "Mountain" + "~" + "Points" + "~" + "Invisible" + "~" + "Histogram Line";
		// Rereads the default flag from properties on every call.
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("Correlation_SetDefault", String.valueOf(false)));

		m_strSecurityList = "";
		for (int i = 0; i < m_objMainFrameClass.getInstrumentIDStore().size(); i++)
		{
			m_strSecurityList += (String) m_objMainFrameClass.getKeyAndSymbolStoreHash().get(m_objMainFrameClass.getInstrumentIDStore().elementAt(i));
			m_strSecurityList += "~";
		}
		// Each selector index is the position in the '~' list whose key matches the current ID,
		// ignoring case, or 0 when none matches.
		int nBasicSecurity = 0, nCompareSecurity = 0;
		String[] strSecurity = m_strSecurityList.split("~");
		for (int nKey = 0; nKey < strSecurity.length; nKey++)
		{
			String strBasic = (String) m_objMainFrameClass.getSymbolAndKeyStoreHash().get(strSecurity[nKey]);
			if (strBasic.equalsIgnoreCase(m_strBasicSecurityID))
			{
				nBasicSecurity = nKey;
				break;
			}
		}
		for (int nKey = 0; nKey < strSecurity.length; nKey++)
		{
			String strCompare = (String) m_objMainFrameClass.getSymbolAndKeyStoreHash().get(strSecurity[nKey]);
			if (strCompare.equalsIgnoreCase(m_strCompareSecurityID))
			{
				nCompareSecurity = nKey;
				break;
			}
		}
		String strStyles = GeneralMethods.styleWidthHideAndShow(this.m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern,
				m_nPointChartSize);

		// With one instrument, both selectors are given the basic index.
		if (m_objMainFrameClass.getInstrumentIDStore().size() > 1)
		{
			return strStyles + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|"
					+ 5004 + "|" + "0" + "|" + "0" + "|" + strShapes + "|" + String.valueOf(nChartType) + "#|"
					+ 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("BasicSecurity") + "#|"
					+ 5004 + "|" + "0" + "|" + "2" + "|" + m_strSecurityList + "|" + String.valueOf(nBasicSecurity) + "#|"
					+ 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("CompareSecurity") + "#|"
					+ 5004 + "|" + "0" + "|" + "3" + "|" + m_strSecurityList + "|" + String.valueOf(nCompareSecurity) + "#|"
					+ 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("TimePeriod") + "#|" + 5003
					+ "|" + 1 + "|" + "0" + "|" + m_nTimePeriodOfCorrelation + "|" + "2" + "|" + (Integer.MAX_VALUE) + "|" + m_nLineWidth + "|"
					+ m_objDashPattern[0] + "|" + m_objDashPattern[1];
		}
		else
		{
			return strStyles + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|"
					+ 5004 + "|" + "0" + "|" + "0" + "|" + strShapes + "|" + String.valueOf(nChartType) + "#|"
					+ 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("BasicSecurity") + "#|"
					+ 5004 + "|" + "0" + "|" + "2" + "|" + m_strSecurityList + "|" + String.valueOf(nBasicSecurity) + "#|"
					+ 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("CompareSecurity") + "#|"
					+ 5004 + "|" + "0" + "|" + "3" + "|" + m_strSecurityList + "|" + String.valueOf(nBasicSecurity) + "#|"
					+ 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("TimePeriod") + "#|" + 5003
					+ "|" + 1 + "|" + "0" + "|" + m_nTimePeriodOfCorrelation + "|" + "2" + "|" + (Integer.MAX_VALUE) + "|" + m_nLineWidth + "|"
					+ m_objDashPattern[0] + "|" + m_objDashPattern[1];
		}
	}

	public float getNearestLocation(int nIndex, float nValue)
	{
		// Reads the entry one before nIndex, so the index must be at least 1.
		return ((float[]) m_objCorrelationVector.get(nIndex - 1))[0];
	}

	/**
	 * A single operand, named by the label.
	 */
	public String[] getOperandNamesList()
	{
		String[] strOperandNames = new String[1];
		strOperandNames[0] = toString();
		return strOperandNames;
	}

	public int[] getOperandDataIndexsList()
	{
		int nDataIndex = 0;
		return new int[]
		{ nDataIndex };
	}

	/**
	 * Out-of-range indexes give the placeholder value; entries are float[1], so only data index 0
	 * reads a value.
	 */
	public float getValue(int nIndex, int nDataIndex)
	{
		float nCorrelation = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		if ((nIndex >= 0) && (nIndex <= (m_objCorrelationVector.size() - 1)))
		{
			nCorrelation = ((float[]) m_objCorrelationVector.elementAt(nIndex))[nDataIndex];
		}
		return nCorrelation;
	}

	public int getCount()
	{
		return 0;
	}

	public String getIndicatorName()
	{
		return toString();
	}

	public float getValue(int nCurrentPlotterSelectedIndex, int nDataIndex, int nStartIndex, int nVisibleCount)
	{
		float nLocation = 0;
		if ((nCurrentPlotterSelectedIndex >= 0) && (nCurrentPlotterSelectedIndex <= (m_objCorrelationVector.size() - 1)))
		{
			// The bound check covers the selected index alone, but the read is offset by
			// nStartIndex.
			nLocation = ((float[]) m_objCorrelationVector.get(nCurrentPlotterSelectedIndex + nStartIndex))[nDataIndex];
		}
		else
		{
			// Out-of-range selections give the placeholder value.
			nLocation = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
		return nLocation;
	}

	public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame)
	{

	}

	public GeneralConfigFrameInterface getMainIndicator()
	{
		return this;
	}

	/**
	 * Empties the series, which makes the next computeCoordinates call rebuild it.
	 */
	public void clearAllVector()
	{

		m_objCorrelationVector.clear();

	}

	public float[] getPeriodArray()
	{
		return null;
	}

	/**
	 * Acts only when nTabCount is 100, writing nine settings whose names match the suffixes the
	 * constructor reads after its "Correlation_" prefix.
	 */
	public void setCheckFlag(boolean m_bDefaultValues, int nTabCount)
	{
		if (nTabCount == 100)
		{
			this.m_bDefaultValues = m_bDefaultValues;
			String[] strProperties =
			{ "Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Chart Type", "Time Period", "SetDefault", "Point Size" };
			Object[] objValues =
			{ m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nChartTemplateType,
					m_nTimePeriodOfCorrelation, this.m_bDefaultValues, m_nPointChartSize };
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strProperties, objValues, "Correlation");
		}
	}

	/**
	 * Returns the stored default flag whatever argument is passed.
	 */
	public boolean getCheckFlag(int m_nCheckFlag)
	{
		return m_bDefaultValues;
	}

	/**
	 * Sets the chart type without restarting or repainting the plotter.
	 */
	public void setChartTemplateType(int m_nChartTemplateType)
	{
		this.m_nChartTemplateType = m_nChartTemplateType;
	}

	public int getChartTemplateType()
	{
		return m_nChartTemplateType;
	}

	public void setPreviousChartTemplateType(int m_nChartTemplateType)
	{
	}

	public int getPreviousChartTemplateType()
	{
		return 0;
	}

	public String getIndicatorString()
	{
		return "";
	}

	@Override
	public float getValueForPivotpointIntraDay(int nCurrentPlotterSelectedIndex, int nDataIndex)
	{
		return 0;
	}

}
