/*
 * Builds a Kagi-style series of turning points from price ticks and hands it to a shared chart
 * generator for drawing. computeCoordinates rebuilds the whole series from a tick vector when
 * m_bSaveVector is set or fewer than two points exist. computeLastTick amends the tail for each
 * live tick, undoing its own last change first when the same timestamp arrives again. Three
 * parallel vectors hold a value, a date and a trend color for each point, and both compute methods
 * publish the date vector to the main frame and ask the last plotter to refresh. Settings come
 * from properties, from a '#'- and '|'-separated template, or from the config frame, whose
 * reversal, color and percent/points changes force a rebuild.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.lang.reflect.Constructor;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Serves as chart indicator, config-frame target and popup-menu listener at once; the reversal
 * amount takes the place of the period the config frame edits, as getPeriodArray and setPeriod
 * both keep it at index 0.
 */
class Kagi implements Indicator ,GeneralConfigFrameInterface , ActionListener
{
	private Kagi()
	{
	}

	/**
	 * Every setting is read from TGraph.m_objProperties under a key of the form "Kagi_<name>", so
	 * a saved default replaces the built-in one; for example "Kagi_ReversalAmount" falls back to
	 * 4.0 and "Kagi_Percentage" to true, giving a 4 percent reversal. The popup menu is built late
	 * because it registers this object as its listener.
	 */
	public Kagi(TGraph MainFrameClass)
	{
		m_objMainFrameClass = MainFrameClass;
		m_objMainFrameClass.setAsianChartString(m_objMainFrameClass.getStringToCorrespondingKey("Kagi"));
		m_objDateVector = new Vector(0);
		m_objColorVectorForFirstTrend = new Vector(0);
		m_nChartTemplateType = ChartConstants.KAGI_CHART;

		// The two dash entries are given to BasicStroke as alternating dash and gap lengths; with
		// both defaults at 1.0 the line alternates equal one-unit dashes and gaps.
		m_objDashPattern = new float[2];

		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Dash0", String.valueOf(1.0f))).floatValue();
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Dash1", String.valueOf(1.0f))).floatValue();
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Width", String.valueOf(0.7f))).floatValue();

		// Square caps, mitre joins with a limit of 10 and a dash phase of 0; the same construction
		// is repeated wherever width or dash pattern change, since an existing stroke does not
		// follow later changes to these fields.
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10, m_objDashPattern, 0);

		m_objUpTrendColor =  GeneralMethods.getColorFromProperties(TGraph.m_objProperties,toString()+"_"+"Uptrend Color",String.valueOf(ChartConstants.UPTREND_COLOR.darker()));

		m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,toString()+"_"+"Downtrend Color",String.valueOf(ChartConstants.DOWNTREND_COLOR));

		// Overwrites the KAGI_CHART value assigned above, so the drawing type later given to
		// ChartGenerator comes from the property or its default of 9.
		m_nChartTemplateType =  Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Chart Type", String.valueOf(9))).intValue();
		m_bPercentage = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Percentage", String.valueOf(true))).booleanValue();

		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);

		m_nReversalAmount = Float.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"ReversalAmount", String.valueOf(4.0f))).floatValue();

		m_nKagiChartType = 1;

		m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Point Size", String.valueOf(0))).intValue();

		createPopUpMenu();

		m_nYAxisData = 1;
	}

	public void setChartTemplateType(int nChartType)
	{
		m_nChartTemplateType = nChartType;
	}

	/**
	 * A fresh menu is built on each call, and the main frame's web flag picks which of the two
	 * menu classes is used; both get the same command names, which actionPerformed on this object
	 * handles, and showPopMenu tests m_objPopupMenu for null to tell which one exists.
	 */
	private void createPopUpMenu()
	{
		if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
		{
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("ConfigureKagi",null,null,"DeleteAllIndicators",null,"ExporttoExcel","CopyData","CopyImage",null,null,null,this,m_objMainFrameClass);
		}
		else
		{
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("ConfigureKagi",null,null,"DeleteAllIndicators",null,"ExporttoExcel","CopyData","CopyImage",null,null,null,this,m_objMainFrameClass);
		}
	}

	public synchronized void setLTPMin(float Min)
	{
	}

	public synchronized void setLTPMax(float Max)
	{
	}

	public synchronized int gePeriod()
	{
		return m_nKagiChartPeriod;
	}// end of method gePeriod

	public synchronized int getType()
	{
		return m_nKagiChartType;
	}

	public synchronized String toString()
	{
		return "Kagi";

	}

	/**
	 * Applies one live tick to the end of the series without a full rebuild. When the tick has the
	 * same timestamp as the last stored point, the earlier change for that time is undone first:
	 * the last point, date and color are dropped, high and low revert to their snapshots, and if
	 * the last change was an extension, the value it replaced is restored with m_nStoreDate and
	 * m_objBackUpOfColor. The price is then handled like one step of the second loop in
	 * computeCoordinates.
	 */
	public void computeLastTick(Vector<Tick> objLiveVector)
	{
		// With fewer than two points the comparisons below, which read the last two points, cannot
		// run, so the tick is ignored until a rebuild has produced a series.
		if (m_objDataValueVector.size() <= 1 || m_objDataValueVector == null)
		{
			return;
		}
		float nLTP = ((Tick)objLiveVector.get(objLiveVector.size()-1)).m_nLTP;

		// Equal timestamps mean the stored tail already holds an earlier price for this tick's
		// time, so that change is undone before the new price is applied.
		if(objLiveVector.lastElement().m_nDateTime == m_objDateVector.lastElement().m_nDateTime)
		{
				m_objColorVectorForFirstTrend.remove(m_objColorVectorForFirstTrend.size()-1);
				m_objDateVector.remove(m_objDateVector.size()-1);
				m_objDataValueVector.remove(m_objDataValueVector.size()-1);

				m_nCurrentColumnHighClosePrice = m_nDiffCurrentColumnHighClosePrice;
				m_nCurrentColumnLowClosePrice  = m_nDiffCurrentColumnLowClosePrice;

				// An extension sets the snapshot and current flags to the same direction, so only
				// an extension reaches these branches; after a turn the flags differ, so the point
				// that turn added is just removed and the flags fall back to the snapshot.
				if(m_bDiffUpTrend && m_bUpTrend)
				{
					m_objDataValueVector.add(new float[]{m_nCurrentColumnHighClosePrice});
					m_objDateVector.add(new Tick(m_nStoreDate,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0));
					m_objColorVectorForFirstTrend.add(m_objBackUpOfColor);
				}

				if(m_bDiffDownTrend && m_bDownTrend)
				{
					m_objDataValueVector.add(new float[]{m_nCurrentColumnLowClosePrice});
					m_objDateVector.add(new Tick(m_nStoreDate,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0));
					m_objColorVectorForFirstTrend.add(m_objBackUpOfColor);
				}

				m_bUpTrend = m_bDiffUpTrend;
				m_bDownTrend = m_bDiffDownTrend;

		}
		// Rising above the column high extends the current up line: the last point is replaced by
		// the new price, keeping the removed point's date in m_nStoreDate and its color in
		// m_objBackUpOfColor for a later rollback.
		if(m_bUpTrend)
		{
			if(nLTP > m_nCurrentColumnHighClosePrice)
			{
				m_objBackUpOfColor = (Color)m_objColorVectorForFirstTrend.elementAt(m_objColorVectorForFirstTrend.size()-1);

				m_objColorVectorForFirstTrend.remove(m_objColorVectorForFirstTrend.size()-1);
				m_objDataValueVector.remove(m_objDataValueVector.size()-1);
				m_nStoreDate = (m_objDateVector.get(m_objDateVector.size()-1)).m_nDateTime;
				m_objDateVector.remove(m_objDateVector.size()-1);

				m_nDiffCurrentColumnHighClosePrice = m_nCurrentColumnHighClosePrice;
				m_nCurrentColumnHighClosePrice = nLTP;

				// The replaced point is already gone here, so size-1 is the point before it and
				// size-2 the one before that. The up color is used when the new high clears the
				// former and reaches the latter, or clears only the former while the line was
				// already up colored, since && binds tighter than ||. With two or fewer remaining
				// points the line is simply up colored.
				if((m_objDataValueVector.size()) > 2)
				{
					if((nLTP > ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-1)))[0] && nLTP >= ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-2)))[0]) || (nLTP > ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-1)))[0] && nLTP <= ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-2)))[0]) && m_objColorVectorForFirstTrend.elementAt(m_objColorVectorForFirstTrend.size()-1) == m_objUpTrendColor)
					{
						m_objColorVectorForFirstTrend.add(m_objUpTrendColor);
					}
					else
					{
						m_objColorVectorForFirstTrend.add(m_objDownTrendColor);
					}
				}
				else
				{
					m_objColorVectorForFirstTrend.add(m_objUpTrendColor);
				}
				m_objDataValueVector.add(new float[]{m_nCurrentColumnHighClosePrice});
				m_objDateVector.add(new Tick(objLiveVector.get(objLiveVector.size()-1).m_nDateTime,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0));
				m_bDiffUpTrend = m_bUpTrend;
				m_bDiffDownTrend = m_bDownTrend;
				m_bDownTrend = false;
				m_bUpTrend = true;
			}else
			if(nLTP <= (m_nCurrentColumnHighClosePrice - getReversalAmount(m_nCurrentColumnHighClosePrice)))
			{
				m_objBackUpOfColor = (Color)m_objColorVectorForFirstTrend.elementAt(m_objColorVectorForFirstTrend.size()-1);

				m_nDiffCurrentColumnLowClosePrice = m_nCurrentColumnLowClosePrice;
				m_nDiffCurrentColumnHighClosePrice = m_nCurrentColumnHighClosePrice;
				m_bDiffUpTrend = m_bUpTrend;
				m_bDiffDownTrend = m_bDownTrend;
				m_nCurrentColumnLowClosePrice = nLTP;

				// Nothing was removed, so size-1 is the current high and size-2 the point before
				// it; the check at the top guarantees both exist. The down color is used when the
				// new low also reaches that earlier point, or stays above it while the last point
				// was already down colored.
				if((nLTP < ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-1)))[0] && nLTP <= ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-2)))[0]) || (nLTP < ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-1)))[0] && nLTP >= ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-2)))[0]) && m_objColorVectorForFirstTrend.elementAt(m_objColorVectorForFirstTrend.size()-1) == m_objDownTrendColor)
				{
					m_objColorVectorForFirstTrend.add(m_objDownTrendColor);
				}
				else
				{
					m_objColorVectorForFirstTrend.add(m_objUpTrendColor);
				}
				m_objDataValueVector.add(new float[]{m_nCurrentColumnLowClosePrice});
				m_objDateVector.add(new Tick(objLiveVector.get(objLiveVector.size()-1).m_nDateTime,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0));

				m_bUpTrend = false;
				m_bDownTrend = true;

			}
		}
		// Mirrors the up-trend handling with lows in place of highs; after a turn down above, this
		// block sees the same tick, but it equals the new low, so normally nothing more changes.
		if(m_bDownTrend)
		{
			if(nLTP < m_nCurrentColumnLowClosePrice)
			{

				m_objBackUpOfColor  = (Color)m_objColorVectorForFirstTrend.elementAt(m_objColorVectorForFirstTrend.size()-1);

				m_objColorVectorForFirstTrend.remove(m_objColorVectorForFirstTrend.size()-1);
				m_objDataValueVector.remove(m_objDataValueVector.size()-1);
				m_nStoreDate = (m_objDateVector.get(m_objDateVector.size()-1)).m_nDateTime;
				m_objDateVector.remove(m_objDateVector.size()-1);

				m_nDiffCurrentColumnLowClosePrice = m_nCurrentColumnLowClosePrice;
				m_nCurrentColumnLowClosePrice  = nLTP;

				if((m_objDataValueVector.size()) > 2)
				{
					if((nLTP < ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-1)))[0] && nLTP <= ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-2)))[0]) || (nLTP < ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-1)))[0] && nLTP >= ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-2)))[0]) && m_objColorVectorForFirstTrend.elementAt(m_objColorVectorForFirstTrend.size()-1) == m_objDownTrendColor)
					{
						m_objColorVectorForFirstTrend.add(m_objDownTrendColor);
					}
					else
					{
						m_objColorVectorForFirstTrend.add(m_objUpTrendColor);
					}
				}
				else
				{
					m_objColorVectorForFirstTrend.add(m_objDownTrendColor);
				}
				m_objDataValueVector.add(new float[]{m_nCurrentColumnLowClosePrice});
				m_objDateVector.add(new Tick(objLiveVector.get(objLiveVector.size()-1).m_nDateTime,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0));
				m_bDiffUpTrend = m_bUpTrend;
				m_bDiffDownTrend = m_bDownTrend;
				m_bDownTrend = true;
				m_bUpTrend = false;

			}else
			if(nLTP >= (m_nCurrentColumnLowClosePrice + getReversalAmount(m_nCurrentColumnLowClosePrice)))
			{
				m_objBackUpOfColor = (Color)m_objColorVectorForFirstTrend.elementAt(m_objColorVectorForFirstTrend.size()-1);

				m_nDiffCurrentColumnHighClosePrice = m_nCurrentColumnHighClosePrice;
				m_nDiffCurrentColumnLowClosePrice = m_nCurrentColumnLowClosePrice;
				m_bDiffUpTrend = m_bUpTrend;
				m_bDiffDownTrend = m_bDownTrend;
				m_nCurrentColumnHighClosePrice = nLTP;

				if((nLTP > ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-1)))[0] && nLTP >= ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-2)))[0]) || (nLTP > ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-1)))[0] && nLTP <= ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-2)))[0]) && m_objColorVectorForFirstTrend.elementAt(m_objColorVectorForFirstTrend.size()-1) == m_objUpTrendColor)
				{
					m_objColorVectorForFirstTrend.add(m_objUpTrendColor);
				}
				else
				{
					m_objColorVectorForFirstTrend.add(m_objDownTrendColor);
				}
				m_objDataValueVector.add(new float[]{m_nCurrentColumnHighClosePrice});
				m_objDateVector.add(new Tick(objLiveVector.get(objLiveVector.size()-1).m_nDateTime,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0));

				m_bUpTrend = true;
				m_bDownTrend = false;
			}
		}
		// The main frame receives the date vector itself, not a copy, so later edits to
		// m_objDateVector are visible through its field.
		m_objMainFrameClass.m_objAsianChartDateVector = m_objDateVector;
		m_objMainFrameClass.m_objNewPlotterVector.lastElement().setVectorForAsianchart();
	}// end of method

	/**
	 * Rebuilds the series from the tick vector v when m_bSaveVector is set or fewer than two
	 * points exist; otherwise it returns the cached vector after asking the plotter to refresh.
	 * The first loop finds the initial trend and the second point, the second extends or turns the
	 * line for every later tick. With 4 percent, ticks 100, 103, 105, 106, 101 give a trend at
	 * 105, a second point 106, then a turn at 101 (106 minus 4.24 is 101.76), leaving points 100,
	 * 106, 101.
	 */
	public synchronized Vector computeCoordinates(Vector<Tick> v, int width, int height, int nFirstIndex,
	int nLastIndex, int period, float px, float py)
	{
		if(m_bSaveVector || (m_objDataValueVector.size() <= 1 || m_objDataValueVector == null))
		{
			// An empty tick vector leaves the existing series and its colors as they are rather
			// than clearing them.
			if (v.size()<= 0)
			{
				return m_objDataValueVector;
			}

			// All three vectors are emptied together so that the value, date and color of a point
			// keep the same index.
			m_objDataValueVector.clear();
			m_objDateVector.clear();
			m_objColorVectorForFirstTrend.clear();
			m_objDataValueVector = null;

			// Capacity and growth step scale with the input; for 100 ticks the vector starts with
			// room for 120 points and grows by 20 at a time.
			m_objDataValueVector = new Vector(java.lang.Math.round(v.size()*1.2f),java.lang.Math.round(v.size()*0.2f));

			float nInitialBase = 0.0f;
			float nBase = 0.0f;
			// index of the tick where the first trend was detected, 0 while none yet
			int nTrendStartIndex = 0;
			int i = 0;

			for( i = 0 ; i < v.size() ; i++)
			{
				// The first tick always becomes the first point and the starting high and low;
				// both trend flags are cleared so no extension branch below can fire before a
				// trend exists.
				if(i==0)
				{
					m_bUpTrend = false;
					m_bDownTrend = false;

					nInitialBase = ((Tick)v.elementAt(0)).m_nLTP;
					m_objDataValueVector.add(new float[]{nInitialBase});
					m_objDateVector.add(new Tick((v.get(i)).m_nDateTime,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0));
					m_nCurrentColumnHighClosePrice = nInitialBase;
					m_nCurrentColumnLowClosePrice = nInitialBase;
				}else
				{
					m_nNextClosePrice = ((Tick)v.elementAt(i)).m_nLTP;
					// Until a trend is found, each tick is compared with the first price, and a
					// move of at least the reversal amount either way sets the direction. The
					// triggering tick is not stored; two colors are added, one for the first point
					// and one for the second point added below, so colors and points line up one
					// to one after the break.
					if((m_nNextClosePrice >= (nInitialBase + getReversalAmount(nInitialBase))) && nTrendStartIndex == 0)
					{
						m_objColorVectorForFirstTrend.add(m_objUpTrendColor);
						m_objBackUpOfColor = m_objUpTrendColor;
						m_objColorVectorForFirstTrend.add(m_objUpTrendColor);
						m_bUpTrend = true;
						m_bDownTrend = false;

						nBase = nInitialBase;
						nTrendStartIndex = i;
					}else
					if((m_nNextClosePrice <= (nInitialBase - getReversalAmount(nInitialBase))) && nTrendStartIndex == 0)
					{
						m_objColorVectorForFirstTrend.add(m_objDownTrendColor);
						m_objBackUpOfColor = m_objDownTrendColor;
						m_bDownTrend = true;
						m_bUpTrend = false;
						m_objColorVectorForFirstTrend.add(m_objDownTrendColor);

						nBase = nInitialBase;
						nTrendStartIndex = i;
					}else
					if(m_nNextClosePrice > nBase && m_bUpTrend)
					{
						m_objDataValueVector.add(new float[]{m_nNextClosePrice});
						m_objDateVector.add(new Tick((v.get(i)).m_nDateTime,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0));
						m_nDiffCurrentColumnHighClosePrice = m_nCurrentColumnHighClosePrice;
						m_nDiffCurrentColumnLowClosePrice = m_nCurrentColumnLowClosePrice;
						m_nCurrentColumnHighClosePrice = m_nNextClosePrice;
						m_bUpTrend = true;
						m_bDownTrend = false;
						m_bDiffUpTrend = m_bUpTrend;
						m_bDiffDownTrend = m_bDownTrend;
						break;
					}else
					if(m_nNextClosePrice < nBase && m_bDownTrend)
					{
						m_objDataValueVector.add(new float[]{m_nNextClosePrice});
						m_objDateVector.add(new Tick((v.get(i)).m_nDateTime,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0));
						m_nDiffCurrentColumnHighClosePrice = m_nCurrentColumnHighClosePrice;
						m_nDiffCurrentColumnLowClosePrice = m_nCurrentColumnLowClosePrice;
						m_nCurrentColumnLowClosePrice = m_nNextClosePrice;
						m_bDownTrend = true;
						m_bUpTrend = false;
						m_bDiffUpTrend = m_bUpTrend;
						m_bDiffDownTrend = m_bDownTrend;
						break;
					}else
					if(m_nNextClosePrice >= (nBase + getReversalAmount(nBase)) && m_bDownTrend)
					{
						m_objDataValueVector.add(new float[]{nBase});
						m_objDateVector.add(new Tick((v.get(0)).m_nDateTime,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0));
						m_nDiffCurrentColumnHighClosePrice = m_nCurrentColumnHighClosePrice;
						m_nDiffCurrentColumnLowClosePrice = m_nCurrentColumnLowClosePrice;
						m_nCurrentColumnLowClosePrice = nBase;
						m_bDownTrend = true;
						m_bUpTrend = false;
						m_bDiffUpTrend = m_bUpTrend;
						m_bDiffDownTrend = m_bDownTrend;
						break;
					}else
					if(m_nNextClosePrice <= (nBase - getReversalAmount(nBase)) && m_bUpTrend)
					{
						m_objDataValueVector.add(new float[]{nBase});
						m_objDateVector.add(new Tick((v.get(0)).m_nDateTime,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0));
						m_nDiffCurrentColumnHighClosePrice = m_nCurrentColumnHighClosePrice;
						m_nDiffCurrentColumnLowClosePrice = m_nCurrentColumnLowClosePrice;
						m_nCurrentColumnHighClosePrice = nBase;
						m_bDownTrend = false;
						m_bUpTrend = true;
						m_bDiffUpTrend = m_bUpTrend;
						m_bDiffDownTrend = m_bDownTrend;
						break;
					}
				}
			}

			// Starts at the tick that ended the first loop, so that tick is seen again; after an
			// extension-style break it equals the current extreme and changes nothing. If the
			// first loop never broke, i equals v.size() and this loop does not run.
			for(int j = i ; j < v.size() ; j++)
			{
				m_nNextClosePrice = ((Tick)v.elementAt(j)).m_nLTP;

				if(m_bUpTrend)
				{
					// A new high replaces the last point instead of adding one, so each column is
					// a single point whose value and date follow its latest extreme.
					if(m_nNextClosePrice > m_nCurrentColumnHighClosePrice)
					{
						m_objBackUpOfColor = (Color)m_objColorVectorForFirstTrend.elementAt(m_objColorVectorForFirstTrend.size()-1);

						m_objColorVectorForFirstTrend.remove(m_objColorVectorForFirstTrend.size()-1);
						m_objDataValueVector.remove(m_objDataValueVector.size()-1);
						m_nStoreDate = (m_objDateVector.get(m_objDateVector.size()-1)).m_nDateTime;
						m_objDateVector.remove(m_objDateVector.size()-1);

						m_nDiffCurrentColumnHighClosePrice = m_nCurrentColumnHighClosePrice;
						m_nCurrentColumnHighClosePrice = m_nNextClosePrice;

						m_objDataValueVector.add(new float[]{m_nCurrentColumnHighClosePrice});
						m_objDateVector.add(new Tick((v.get(j)).m_nDateTime,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0));

						// After the replacement, size-2 is the point before the current one and
						// size-3 the one before that, while the last color belongs to size-2
						// because the current point's color was removed. Up color when the new
						// high clears size-2 and reaches size-3, or clears only size-2 while the
						// line was already up colored.
						if((m_objDataValueVector.size()) > 2)
						{
							if((m_nNextClosePrice > ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-2)))[0] && m_nNextClosePrice >= ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-3)))[0]) || (m_nNextClosePrice > ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-2)))[0] && m_nNextClosePrice <= ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-3)))[0]) && m_objColorVectorForFirstTrend.elementAt(m_objColorVectorForFirstTrend.size()-1) == m_objUpTrendColor)
							m_objColorVectorForFirstTrend.add(m_objUpTrendColor);
							else
							m_objColorVectorForFirstTrend.add(m_objDownTrendColor);
						}else
						{
							m_objColorVectorForFirstTrend.add(m_objUpTrendColor);
						}

						m_bDiffUpTrend = m_bUpTrend;
						m_bDiffDownTrend = m_bDownTrend;

						m_bDownTrend = false;
						m_bUpTrend = true;

					}else
					if(m_nNextClosePrice <= (m_nCurrentColumnHighClosePrice - getReversalAmount(m_nCurrentColumnHighClosePrice)))
					{
						m_objBackUpOfColor = (Color)m_objColorVectorForFirstTrend.elementAt(m_objColorVectorForFirstTrend.size()-1);

						m_nDiffCurrentColumnLowClosePrice = m_nCurrentColumnLowClosePrice;
						m_nCurrentColumnLowClosePrice = m_nNextClosePrice;

						m_objDataValueVector.add(new float[]{m_nCurrentColumnLowClosePrice});
						m_objDateVector.add(new Tick((v.get(j)).m_nDateTime,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0));

						if((m_nNextClosePrice < ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-2)))[0] && m_nNextClosePrice <= ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-3)))[0]) || (m_nNextClosePrice < ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-2)))[0] && m_nNextClosePrice >= ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-3)))[0]) && m_objColorVectorForFirstTrend.elementAt(m_objColorVectorForFirstTrend.size()-1) == m_objDownTrendColor)
						m_objColorVectorForFirstTrend.add(m_objDownTrendColor);
						else
						m_objColorVectorForFirstTrend.add(m_objUpTrendColor);

						m_bUpTrend = false;
						m_bDownTrend = true;
						// the reversal tick is not checked again for the new down trend
						continue;
					}
				}
				if(m_bDownTrend)
				{
					// Mirrors the up extension: a new low replaces the last point, and the line
					// stays down colored only when it reaches the earlier low or was already down
					// colored.
					if(m_nNextClosePrice < m_nCurrentColumnLowClosePrice)
					{

						m_objBackUpOfColor  = (Color)m_objColorVectorForFirstTrend.elementAt(m_objColorVectorForFirstTrend.size()-1);

						m_objColorVectorForFirstTrend.remove(m_objColorVectorForFirstTrend.size()-1);
						m_objDataValueVector.remove(m_objDataValueVector.size()-1);
						m_nStoreDate = (m_objDateVector.get(m_objDateVector.size()-1)).m_nDateTime;
						m_objDateVector.remove(m_objDateVector.size()-1);

						m_nDiffCurrentColumnLowClosePrice = m_nCurrentColumnLowClosePrice;
						m_nCurrentColumnLowClosePrice  = m_nNextClosePrice;
						m_objDataValueVector.add(new float[]{m_nCurrentColumnLowClosePrice});

						m_objDateVector.add(new Tick((v.get(j)).m_nDateTime,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0));

						if((m_objDataValueVector.size()) > 2)
						{
							if((m_nNextClosePrice < ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-2)))[0] && m_nNextClosePrice <= ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-3)))[0]) || (m_nNextClosePrice < ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-2)))[0] && m_nNextClosePrice >= ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-3)))[0]) && m_objColorVectorForFirstTrend.elementAt(m_objColorVectorForFirstTrend.size()-1) == m_objDownTrendColor)
							m_objColorVectorForFirstTrend.add(m_objDownTrendColor);
							else
							m_objColorVectorForFirstTrend.add(m_objUpTrendColor);
						}else
						{
							m_objColorVectorForFirstTrend.add(m_objDownTrendColor);
						}

						m_bDiffUpTrend = m_bUpTrend;
						m_bDiffDownTrend = m_bDownTrend;
						m_bDownTrend = true;
						m_bUpTrend = false;

					}else
					if(m_nNextClosePrice >= (m_nCurrentColumnLowClosePrice + getReversalAmount(m_nCurrentColumnLowClosePrice)))
					{
						m_objBackUpOfColor = (Color)m_objColorVectorForFirstTrend.elementAt(m_objColorVectorForFirstTrend.size()-1);

						m_nDiffCurrentColumnHighClosePrice = m_nCurrentColumnHighClosePrice;
						m_nCurrentColumnHighClosePrice = m_nNextClosePrice;

						m_objDataValueVector.add(new float[]{m_nCurrentColumnHighClosePrice});
						m_objDateVector.add(new Tick((v.get(j)).m_nDateTime,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0));

						if((m_nNextClosePrice > ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-2)))[0] && m_nNextClosePrice >= ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-3)))[0]) || (m_nNextClosePrice > ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-2)))[0] && m_nNextClosePrice <= ((float[])(m_objDataValueVector.elementAt(m_objDataValueVector.size()-3)))[0]) && m_objColorVectorForFirstTrend.elementAt(m_objColorVectorForFirstTrend.size()-1) == m_objUpTrendColor)
						m_objColorVectorForFirstTrend.add(m_objUpTrendColor);
						else
						m_objColorVectorForFirstTrend.add(m_objDownTrendColor);

						m_bUpTrend = true;
						m_bDownTrend = false;
					}
				}
			}
			// Clearing the flag makes later calls reuse the series until a setter or a drop below
			// two points triggers another rebuild.
			m_objMainFrameClass.m_objAsianChartDateVector = m_objDateVector;
			m_bSaveVector = false;
		}
		m_objMainFrameClass.m_objNewPlotterVector.lastElement().setVectorForAsianchart();
		return m_objDataValueVector;
	}// end of method

	/**
	 * Gives the distance a price must move from nPreviousValue to turn the line. In percent mode
	 * with an amount of 4 and a base of 250 the result is 250 / 100 * 4 = 10; in points mode the
	 * amount is used as is, so 4. A base of 0 in percent mode yields 0, so an unchanged price
	 * already meets the threshold.
	 */
	private float getReversalAmount(float nPreviousValue)
	{
		float nAmountToUse = 0.0f;
		if(m_bPercentage)
		{
			nAmountToUse = (nPreviousValue/100)*m_nReversalAmount;
		}else
		{
			nAmountToUse = m_nReversalAmount;
		}
		return nAmountToUse;
	}

	/**
	 * The plotter is created on first use so its global max and min can bound the chart, and the
	 * color vector is handed over on every call so the generator receives the current per-point
	 * colors.
	 */
	public synchronized void draw(Graphics g, Vector v, int width, int height, int startIndex, int endIndex,
	int period, float px, float py, int highlightFlag)
	{
		if(m_objPlotter == null)
		{
			m_objPlotter = new Plotter(m_objMainFrameClass,this,m_objMainFrameClass.m_objNumberFormat);
		}
		m_objChartGenerator.setSuperTrendANDParabolicSARColorVector(m_objColorVectorForFirstTrend);
		m_objChartGenerator.generateChart(g, v, width, height, startIndex, endIndex, px, py, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin,0,m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,m_nPointChartSize);
	}// end of method

	/**
	 * Because createPopUpMenu builds a new menu each time, the parent check normally finds none
	 * and attaches the menu to the plotter before it is shown at the mouse position. The plotter
	 * is stored last so menu actions and setters work on the plotter that was clicked.
	 */
	public void showPopMenu(MouseEvent e, Plotter objPlotter)
	{
		createPopUpMenu();

		if(m_objPopupMenu != null)
		{
			if(null == m_objPopupMenu.getParent())
			{
				objPlotter.add(m_objPopupMenu);
			}

			m_objPopupMenu.show(objPlotter, e.getX(), e.getY());
		}
		else
		{
			m_objJPopupMenu.show(objPlotter, e.getX(), e.getY());
		}

		m_objPlotter =objPlotter;
	}//end of method

	public synchronized int getPeriod()
	{
		return m_nKagiChartPeriod;
	}// end of method getPeriod



	/**
	 * Builds the readout for the point at nStartIndex + index: the localized name, the reversal in
	 * brackets such as "[4.0%]" in percent mode, a colon and the formatted value. It returns an
	 * empty string when out of range or before a plotter is known, since the number format comes
	 * from the plotter.
	 */
	public String valueAt(int index,int nStartIndex,int nVisibleCount)
	{
		String strPercentagePoints = "";
		if(m_bPercentage)
		{
			strPercentagePoints = "%";
		}
		if(index>=0 && nStartIndex+index <=m_objDataValueVector.size()-1)
		{
			if(m_objPlotter == null)
			{
				return "";
			}
			return m_objMainFrameClass.getStringToCorrespondingKey(toString())+"["+m_nReversalAmount+strPercentagePoints+"]"+":"+m_objPlotter.m_objNumberFormat.format(((float[])(m_objDataValueVector.get(nStartIndex+index)))[0]);
		}
		return "";
	}// end of method

	public String[] getArray(int index)
	{
		return null;
	}

	/**
	 * Rebuilds the stroke from the current width and dash fields and forces the plotter to repaint
	 * with it.
	 */
	public void setIndicatorStroke(Plotter objPlotter)
	{
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10, m_objDashPattern, 0);

		objPlotter.setCheckRepaint(1);
		objPlotter.repaint();
	}


	/**
	 * Reads a template made by saveConfigurationString: the part after the first '#' holds this
	 * chart's '|' fields, and each further '#' part describes one sub-indicator as a number, a
	 * class name and that class's own fields. Depending on the saved flag this object becomes the
	 * Asian chart of the last plotter, or is added as an indicator with a new plotter.
	 */
	public void loadTemplateObject(String strTemplateObject,TGraph MainFrameClass)
	{
		m_objMainFrameClass = MainFrameClass;
		m_objMainFrameClass.setAsianChartString("Kagi");
		StringTokenizer stTemp = new StringTokenizer(strTemplateObject,"#");
		String strIndicatorString = stTemp.nextToken();
		// The first token is the "@" written before the first '#', so it is read and dropped.
		strIndicatorString = stTemp.nextToken();

		StringTokenizer stIndicatorParameters = new StringTokenizer(strIndicatorString,"|");
		// StringTokenizer skips the empty field before the first '|', so this drops the class
		// name; the fields then follow the numbered order in saveConfigurationString.
		stIndicatorParameters.nextToken();
		m_nReversalAmount = Float.parseFloat(stIndicatorParameters.nextToken());
		m_nLineWidth = Float.parseFloat(stIndicatorParameters.nextToken());

		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(stIndicatorParameters.nextToken());
		m_objDashPattern[1] = Float.parseFloat(stIndicatorParameters.nextToken());

		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10, m_objDashPattern, 0);

		String strUpColor = stIndicatorParameters.nextToken();
		String strDownColor = stIndicatorParameters.nextToken();

		// Chart type, percent mode and point size may be absent; percent mode and point size then
		// keep their current values.
		if(stIndicatorParameters.hasMoreTokens())
		{
			m_nChartTemplateType = Integer.parseInt(stIndicatorParameters.nextToken());
		}
		else
		{
			m_nChartTemplateType = ChartConstants.LINE_CHART;
		}

		float nTemp = -1;
		// Saved height of the plotter as a percentage of the center panel, or -1, passed on when a
		// new plotter is added below.
		nTemp = Float.parseFloat(stIndicatorParameters.nextToken());

		m_objMainFrameClass.m_bAsianChartFlag = Boolean.parseBoolean(stIndicatorParameters.nextToken());
		if(stIndicatorParameters.hasMoreTokens())
		{
			m_bPercentage = Boolean.parseBoolean(stIndicatorParameters.nextToken());
		}
		if(stIndicatorParameters.hasMoreTokens())
		{
			m_nPointChartSize =  Integer.parseInt(stIndicatorParameters.nextToken());
 	 	}
		m_objUpTrendColor = GeneralMethods.getColorFromString(strUpColor);
		m_objDownTrendColor = GeneralMethods.getColorFromString(strDownColor);
		m_nKagiChartType = 1;

		String strTempIndicatorName;
		Plotter objPlotter = null;

		Indicator objIndicator = null;
		if(m_objMainFrameClass.m_bAsianChartFlag)
		{
			m_objMainFrameClass.setAsianChartObjects(this);
			objPlotter = (Plotter)m_objMainFrameClass.m_objNewPlotterVector.lastElement();
			objPlotter.setConfigFrame(this);
		}
		else
		{
			m_objMainFrameClass.setAsianIndicator(this);
			m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
			m_objMainFrameClass.m_bJapaneseTemplate = true;
			m_objMainFrameClass.addPlotterForJapanese(this,nTemp);
			objPlotter = (Plotter)m_objMainFrameClass.m_objNewPlotterVector.lastElement();
			objPlotter.setConfigFrame(this);
		}

	// Each remaining '#' part creates a sub-indicator by reflection from "Chart." plus its name;
	// an exception in one part is printed and the loop moves on to the next part.
	while(stTemp.hasMoreTokens())
	{
		 strIndicatorString = stTemp.nextToken();
		 stIndicatorParameters = new StringTokenizer(strIndicatorString,"|");
		 Integer.parseInt(stIndicatorParameters.nextToken());
		 strTempIndicatorName = stIndicatorParameters.nextToken();
		 try
		 {
			// This class is built through its constructor taking the main frame and a new
			// CheckBoxListPanel, which is also stored on the main frame.
			if(strTempIndicatorName.equalsIgnoreCase("CandleStickPatternGenrator"))
			{
				m_objMainFrameClass.m_objCheckBoxListPanel	=	new	CheckBoxListPanel();
				Class pmrs = Class.forName("Chart.CandleStickPatternGenrator");
				Constructor pmrsConst	=	pmrs.getDeclaredConstructor(m_objMainFrameClass.getClass(),m_objMainFrameClass.m_objCheckBoxListPanel.getClass());
				objIndicator	=	(Indicator)pmrsConst.newInstance(m_objMainFrameClass,m_objMainFrameClass.m_objCheckBoxListPanel);
				((CandleStickPatternGenrator)objIndicator).setGeneralConfigPanel(objPlotter);
			}
			else
			{
				objIndicator = (Indicator)Class.forName("Chart." + strTempIndicatorName).newInstance();
				// The three power-trade parts are grouped into one container and must arrive in
				// the order Up, PowerTrade, Down: Up creates the container, each part is added to
				// it, and Down hands it to the plotter and resets the count to 0.
				if("PowerTradeUp".equalsIgnoreCase(strTempIndicatorName) || "PowerTrade".equalsIgnoreCase(strTempIndicatorName) || "PowerTradeDown".equalsIgnoreCase(strTempIndicatorName))
				{
					if("PowerTradeUp".equalsIgnoreCase(strTempIndicatorName))
					{
						m_nCurrentPowerTradeCount = 1;
					}
					else if("PowerTrade".equalsIgnoreCase(strTempIndicatorName))
					{
						m_nCurrentPowerTradeCount = 2;
					}
					else if("PowerTradeDown".equalsIgnoreCase(strTempIndicatorName))
					{
						m_nCurrentPowerTradeCount = 3;
					}
					if(m_nCurrentPowerTradeCount == 1)
					{
						m_objGeneralIndicatorContainer = Class.forName("Chart.PowerTradeContainer");
						m_objContainer = (IndicatorContainer)m_objGeneralIndicatorContainer.newInstance();
					}
					if(m_objContainer != null)
					{
						m_objContainer.addIndicator(objIndicator);
					}
					if(m_nCurrentPowerTradeCount == 3)
					{
						m_objPlotter.m_objIndicatorContainer.add(m_objContainer);
						m_nCurrentPowerTradeCount = 0;
					}
				}
			}
			// The sub-indicator parses its own part before it is registered, so its settings are
			// in place when the plotter takes its max and min.
			objIndicator.loadTemplateObject(strIndicatorString,m_objMainFrameClass);

			// If the indicator is instance of CompareSecurity don't add to the list. Only add to the CustomIndexVector
			if(objIndicator instanceof CompareSecurity)
			{
				m_objMainFrameClass.m_objCustomIndexChartVector.add(objIndicator);
				continue;
			}

			objPlotter.m_objIndicatorConfigListVector.add(objIndicator);

			// Reads back the element just added, so objIndicator2 is the same object seen through
			// the config-frame interface.
			GeneralConfigFrameInterface objIndicator2 =(GeneralConfigFrameInterface)objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size()-1);
			String indicatorName = objIndicator2.getIndicatorClassName();

			GeneralConfigFrameClass objGeneralConfigFrameClass = new	GeneralConfigFrameClass();
			objGeneralConfigFrameClass.m_objIndicator	=	(GeneralConfigFrameInterface)	objIndicator2;
			objGeneralConfigFrameClass.m_objPlotter		=	objPlotter;
			// The config entry gets a copy of the plotter's list as it stands now, so later
			// additions to the list do not show up in it.
			objGeneralConfigFrameClass.m_objIndicatorConfigListVector	=	(Vector)objPlotter.m_objIndicatorConfigListVector.clone();

			objPlotter.setIndicatorMaxMin(((Indicator)objIndicator2));

			if(!(objIndicator instanceof CandleStickPatternGenrator))
			{
				if(m_objMainFrameClass.m_bJapaneseTemplate)
				{
					objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(indicatorName,objGeneralConfigFrameClass);
				}
				if(!m_objMainFrameClass.m_bJapaneseTemplate)
				{
					objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(indicatorName,objGeneralConfigFrameClass);
				}
			}

			if(objIndicator2 instanceof Indicator)
			{
				if(m_objMainFrameClass.m_bJapaneseTemplate)
				{
					((Indicator)objIndicator2).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
				}
				if(!(m_objMainFrameClass.m_bJapaneseTemplate))
				{
					((Indicator)objIndicator2).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
				}
			}
		}//try
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}//while
	// Sets the main frame's Asian chart button label and command to this chart and records the
	// plotter that received the sub-indicators.
	m_objMainFrameClass.m_objMenuPanel.m_objAsianChartButton.setText(m_objMainFrameClass.getStringToCorrespondingKey("Kagi"));
	m_objMainFrameClass.m_objMenuPanel.m_objAsianChartButton.setActionCommand("Kagi");
	m_objMainFrameClass.m_objAsianPlotter = objPlotter;

	// With the Japanese template flag set, the last indicator and plotter are removed from the
	// main frame's vectors after loading, while m_objAsianPlotter still refers to that plotter.
	if(m_objMainFrameClass.m_bJapaneseTemplate)
	{
		m_objMainFrameClass.m_objNewPlotterIndicatorVector.remove((Indicator)m_objMainFrameClass.m_objNewPlotterIndicatorVector.lastElement());
		m_objMainFrameClass.m_objNewPlotterVector.remove((Plotter)m_objMainFrameClass.m_objNewPlotterVector.lastElement());
	}
	createPopUpMenu();
	}

	/**
	 * Writes the fields in the order loadTemplateObject reads them, joined by '|' after a leading
	 * "@#|". Height is the plotter's share of the center panel in percent, for example 150 of 600
	 * pixels gives 25.0, or -1 when no plotter is known yet.
	 */
	public String saveConfigurationString()
	{
		String strTemplateObject = "";
		String strReversalAmount = String.valueOf(m_nReversalAmount);
		String strLineWidth = String.valueOf(m_nLineWidth);
		String strDashPattern0 = String.valueOf(m_objDashPattern[0]);
		String strDashPattern1 = String.valueOf(m_objDashPattern[1]);
		String strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String strChartTemplateType = String.valueOf(m_nChartTemplateType);

		float HeightPercent = -1;
		if(m_objPlotter != null)
		{
			HeightPercent = (float)m_objPlotter.getHeight()/m_objMainFrameClass.m_objCenterPanel.getHeight()*100.0f;
		}

		String strHeightPercent = String.valueOf(HeightPercent);

		strTemplateObject = "@#"+
		"|"+   //1
		getClass().getName()+
		"|"+   //2
		strReversalAmount+
		"|"+   //3
		strLineWidth+
		"|"+   //4
		strDashPattern0+
		"|"+   //5
		strDashPattern1+
		"|"+ //6
		strUpTrendColor+
		"|"+ //7
		strDownTrendColor+
		"|"+ //8
		strChartTemplateType+
		"|"+ //9
		strHeightPercent+
		"|"+ //10
		m_objMainFrameClass.m_bAsianChartFlag+
		"|"+ //11
		m_bPercentage+
		"|"+ //12
		m_nPointChartSize; //13
		return strTemplateObject;
	}

	/**
	 * Stores the plotter that the setters below, valueAt and saveConfigurationString use; the
	 * setters call it directly, so it must be set before them.
	 */
	public void setGeneralConfigPanel(Plotter objPlotter)
	{
		m_objPlotter = objPlotter;
	}

	/**
	 * The dash array is kept by reference, so later changes to the caller's array alter
	 * m_objDashPattern as well; the stroke is rebuilt because the old one keeps the old settings.
	 */
	public void setWidthAndStyle(float width, float[] style)
	{
		m_nLineWidth = width;
		m_objDashPattern = style;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10, m_objDashPattern, 0);
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();
	}

	public float getWidth()
	{
		return  m_nLineWidth;
	}

	public float[] getDashPattern()
	{
		return  m_objDashPattern;
	}

	/**
	 * Takes the new reversal amount from index 0, marks every indicator on the plotter for
	 * recomputation and forces a rebuild, then resets the visible range to all points: start 0,
	 * end the number of dated points.
	 */
	public void setPeriod(float[] nPeriodArray,int nIndex)
	{
		m_nReversalAmount = nPeriodArray[0];
		for(int i=0;i<m_objPlotter.m_objIndicatorConfigListVector.size();i++)
		{
			((Indicator)m_objPlotter.m_objIndicatorConfigListVector.get(i)).setComputeFlag(true);
		}
		m_bSaveVector = true;
		computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),-1,m_objPlotter.m_nPx,m_objPlotter.m_nPy);
		m_objPlotter.getDataToPlot(m_objDataValueVector);
		m_objMainFrameClass.m_nEndIndex = m_objDateVector.size();
		m_objMainFrameClass.m_nStartIndex = 0;
		m_objPlotter.setCheckRepaint(1);
		m_objMainFrameClass.scroll_Value_Update(true);
	}

	public void setComputeFlag(boolean computeFlag)
	{
	}

	/**
	 * Colors are stored per point at compute time, so a color change needs a full rebuild to reach
	 * points already built.
	 */
	public void setColor(Color[] objColor,int nIndex)
	{
		m_objUpTrendColor = objColor[0];
		m_objDownTrendColor = objColor[1];
		m_bSaveVector = true;
		computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),-1,m_objPlotter.m_nPx,m_objPlotter.m_nPy);
		m_objPlotter.setCheckRepaint(1);
		m_objMainFrameClass.scroll_Value_Update(true);
	}

	/**
	 * nFlag selects the control that changed: 9 is point size, 0 is the percent/points choice,
	 * and 1 is an indicator picked from the list.
	 */
	public void setMethodType(int nIndex,int nFlag)
	{
		if(nFlag == 9)
		{
			// Point size is 2 * nIndex + 2, so list entries 0, 1 and 2 give sizes 2, 4 and 6.
			m_nPointChartSize = (nIndex + nIndex + 2);
			m_objPlotter.start();
		}
		else if(nFlag == 0)
		{
			// Index 0 of the "Percent~Points" choice built in getComponentsList is percent and
			// index 1 points, matching nSetPercentData there.
			if (nIndex ==  0)
				m_bPercentage = true;
			else
				m_bPercentage = false;

			for(int i=0;i<m_objPlotter.m_objIndicatorConfigListVector.size();i++)
	  		{
		  		((Indicator)m_objPlotter.m_objIndicatorConfigListVector.get(i)).setComputeFlag(true);
	  		}
			m_bSaveVector = true;
			computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),-1,m_objPlotter.m_nPx,m_objPlotter.m_nPy);
	  		m_objPlotter.getDataToPlot(m_objDataValueVector);
	  		m_objMainFrameClass.m_nEndIndex = m_objDateVector.size();
			m_objMainFrameClass.m_nStartIndex = 0;
			m_objPlotter.setCheckRepaint(1);
			m_objMainFrameClass.scroll_Value_Update(true);
	  	}
	  	else if (nFlag == 1)
		{
			// Index 0 of the indicator list selects nothing.
			if(nIndex == 0)
			{
				return;
			}
			// Picking the power-trade entry creates its three parts in order, taking each from the
			// end of the plotter's list right after createIndicator and adding it to one shared
			// container.
			if(String.valueOf(m_objMainFrameClass.m_objJapanesePriceIndicatorHash.get(String.valueOf(nIndex))) == "PowerTrade")
			{
				PowerTradeContainer container = new PowerTradeContainer();
				m_objMainFrameClass.createIndicator("PowerTradeUp",m_objPlotter);
				container.addIndicator((Indicator)m_objPlotter.m_objIndicatorConfigListVector.get(m_objPlotter.m_objIndicatorConfigListVector.size() - 1));
				m_objPlotter.m_objIndicatorContainer.add(container);

				m_objMainFrameClass.createIndicator("PowerTrade",m_objPlotter);
				container.addIndicator((Indicator)m_objPlotter.m_objIndicatorConfigListVector.get(m_objPlotter.m_objIndicatorConfigListVector.size() - 1));
				m_objPlotter.m_objIndicatorContainer.add(container);

				m_objMainFrameClass.createIndicator("PowerTradeDown",m_objPlotter);
				container.addIndicator((Indicator)m_objPlotter.m_objIndicatorConfigListVector.get(m_objPlotter.m_objIndicatorConfigListVector.size() - 1));
				m_objPlotter.m_objIndicatorContainer.add(container);

			}
	   		else
	   		{
			 	// Any other entry is created by the name stored in the hash under the index as a
			 	// string key.
			 	m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objJapanesePriceIndicatorHash.get(String.valueOf(nIndex))),m_objPlotter);
			 }
		}
	}

	/**
	 * Describes the config frame's controls as sections joined by "#|", each starting with a
	 * numeric code, after the shared style section from GeneralMethods. It also reloads the
	 * "Kagi_SetDefault" property so getCheckFlag reports it. The percent/points choice carries
	 * nSetPercentData, and the indicator list is read from the hash under keys "0" up to size - 1,
	 * joined by "~" as in getIndicatorString.
	 */
	public String getComponentsList()
	{
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"SetDefault", String.valueOf(false))).booleanValue();

		int nSetPercentData = 0;

		if (m_bPercentage)
			nSetPercentData = 0;
		else
			nSetPercentData = 1;

		String strIndicatorList = "";
		for(int i = 0; i < m_objMainFrameClass.m_objJapanesePriceIndicatorHash.size(); i++)
		{
			strIndicatorList += String.valueOf(m_objMainFrameClass.m_objJapanesePriceIndicatorHash.get(String.valueOf(i))) + "~";
		}
		String strBasic = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);
		return strBasic+"#|"+
		5001+
		"|"+
		m_objMainFrameClass.getStringToCorrespondingKey("Reversal")+
		"#|"+
		5004+
		"|"+
		"0"+
		"|"+
		"0"+
		"|"+
		"Percent~Points"+
		"|"+
		nSetPercentData+
		"#|"+
		5001+
		"|"+
		m_objMainFrameClass.getStringToCorrespondingKey("Amount")+
		"#|"+
		5003+
		"|"+
		4+
		"|"+
		"0"+
		"|"+
		m_nReversalAmount+
		"|"+
		"0.0001"+
		"|"+
		Integer.MAX_VALUE+
		"|"+
		m_nLineWidth+
		"|"+
		m_objDashPattern[0]+
		"|"+
		m_objDashPattern[1]+
		"#|"+
		5001+
		"|"+
		m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+
		"#|"+
		5004+
		"|"+
		3+
		"|"+
		1+
		"|"+
		strIndicatorList+
		"|"+
		0;
	}

	public void deleteIndicator()
	{
		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
	}

    /**
     * Fills the first two slots of the shared five-slot array and returns that array, so every
     * caller gets the same array object.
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
		return "Kagi";
	}

	public void setIndicatorName(String strSymbol) {}

	/**
	 * Each command is tested separately; for "ExporttoExcel" the method returns early when the
	 * main frame produces no data to export.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (e.getActionCommand().equals("ConfigureKagi"))
		{
			GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);
		}
		if(e.getActionCommand().equals("ExporttoExcel"))
		{
			String strCSVData[][] = (m_objMainFrameClass.exportToExcelSheet(",","\n"));
			if(strCSVData == null)
			{
				return;
			}
			m_objMainFrameClass.m_objUtils.exportData(strCSVData,0);
		}
		if(e.getActionCommand().equals("CopyData"))
		{
			m_objMainFrameClass.copyToClipBoard();
		}
		if(e.getActionCommand().equals("CopyImage"))
		{
			m_objMainFrameClass.copyImage();
		}
		if(e.getActionCommand().equals("ShowControlsOn/Off"))
		{
			m_objMainFrameClass.showOrHideControls();
		}
		if(e.getActionCommand().equals("DeleteAllIndicators"))
		{
			GeneralMethods.setPopUpAction("ConfigureLTP",m_objMainFrameClass,m_objPlotter,this,e);
		}
	}

	public void setStudiesUsed(Plotter objPlotter,GeneralConfigFrameInterface objIndicator)
	{

	}

	public void createHorizontalLine()
	{
	}

	public Vector getIndicatorVector()
	{
		return m_objDataValueVector;
	}

	public Vector getNewPlotterIndicatorVector()
	{
		return m_objDataValueVector;
	}

	public void computeCoordinates(Graphics g, Vector v, int width, int height, int startIndex, int endIndex, int period, float px, float py,int type,Vector<Tick> v2)
	{
	}

	public void setIndicatorMaxMinValue(float Min,float Max)
	{
	}

	public float getIndicatorMax()
	{
		return 0.0f;
	}

	public float getIndicatorMin()
	{
		return 0.0f;
	}

	/**
	 * Returns the point before nIndex without a range check, so nIndex must run from 1 to the
	 * number of points.
	 */
	public float getNearestLocation(int nIndex,float nPrice)
	{
		 return ((float[])(m_objDataValueVector.get(nIndex-1)))[0];
	}

	public String[] getOperandNamesList()
	{
		return new String[]{toString()};
	}

	public int[] getOperandDataIndexsList()
	{
		return new int[]{0};
	}

	/**
	 * Out-of-range indexes give ChartConstants.INFOFEED_DEFAULT_Y_VALUE instead of throwing; each
	 * point is a one-element array, so nIndexOfOperandArray must be 0, the index
	 * getOperandDataIndexsList reports.
	 */
	public float getValue(int nIndex,int nIndexOfOperandArray)
	{
		if(nIndex >= 0 && nIndex <=m_objDataValueVector.size()-1)
			return ((float[])(m_objDataValueVector.elementAt(nIndex)))[nIndexOfOperandArray];
		else
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	public int getCount()
	{
		return 0;
	}

	public String getIndicatorName()
	{
		return toString();
	}

	/**
	 * Same as the two-argument getValue, with the index offset by the first visible index.
	 */
	public float getValue(int nIndex,int nIndexOfOperandArray,int nStartIndex,int nVisibleCount)
	{
		if(nIndex >= 0 && (nStartIndex+nIndex) <=m_objDataValueVector.size()-1)
			return ((float[])(m_objDataValueVector.get(nStartIndex + nIndex)))[nIndexOfOperandArray];
		else
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame)
	{

	}

	public GeneralConfigFrameInterface getMainIndicator()
	{
		return this;
	}

	/**
	 * Emptying the values makes the next computeCoordinates call rebuild, and that rebuild also
	 * clears the color vector.
	 */
	public void clearAllVector()
	{
		m_objDataValueVector.clear();
		m_objDateVector.clear();
	}

	/**
	 * Returns a new one-element array each call, matching setPeriod's use of index 0.
	 */
	public float[] getPeriodArray()
	{
		float periodArray[] = new float[1];
		periodArray[0] = m_nReversalAmount;
		return periodArray;
	}

	/**
	 * Only index 100 acts: it passes the current settings with the property names the constructor
	 * reads to GeneralMethods.writeAndremovProperties; names and values are paired by position, so
	 * both arrays must keep the same order.
	 */
	public void setCheckFlag(boolean bFlag,int nIndex)
	{
		if(nIndex == 100)
		{
			m_bDefaultValues = bFlag; 
			String []m_strValueArray = {"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","ReversalAmount","Percentage","Indicator Type","Chart Type","SetDefault","Point Size"};

		    Object []m_objArray = {m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nReversalAmount,m_bPercentage,m_nKagiChartType,m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize};
		    GeneralMethods.writeAndremovProperties(m_objMainFrameClass,m_strValueArray,m_objArray,toString());
	   }
	}

	public boolean getCheckFlag(int nIndex)
	{
		return m_bDefaultValues;
	}

	public int getChartTemplateType()
	{
		return m_nChartTemplateType;
	}

public void setPreviousChartTemplateType(int nChartType)
{

}

public int getPreviousChartTemplateType()
{
	return 0;
}

	public float getValueForPivotpointIntraDay(int nIndex,int nIndexOfOperandArray)
	{
		return 0;
	}

	public String getIndicatorString()
	{
		String strIndicatorList = "";
		for(int i = 0; i < m_objMainFrameClass.m_objJapanesePriceIndicatorHash.size(); i++)
		{
			strIndicatorList += String.valueOf(m_objMainFrameClass.m_objJapanesePriceIndicatorHash.get(String.valueOf(i))) + "~";
		}
		return strIndicatorList;
	}

	private 	Color				m_objUpTrendColor;
	private 	Color				m_objDownTrendColor;
	private		Color				m_objBackUpOfColor; //This variable holds the value of the previous up or down trend color
	private 	float				m_nLineWidth;
	private 	BasicStroke			m_objLineStyle;
	private 	float[]				m_objDashPattern;
	private		Plotter				m_objPlotter;

	/** The vector to hold all the data values */
	private 	Vector				m_objDataValueVector = new Vector(0);

	private 	int 				m_nKagiChartPeriod;

	private 	int 				m_nKagiChartType;


	private     IndicatorPopupMenu m_objPopupMenu;
	private		IndicatorJPopupMenu	m_objJPopupMenu;
    private 	 TGraph  		    m_objMainFrameClass;

	/**
	 * Low and high of the current column; turning thresholds are measured from them, and
	 * computeLastTick restores them from the snapshots below.
	 */
	private float 				m_nCurrentColumnLowClosePrice = 0.0f;
	private float				m_nCurrentColumnHighClosePrice =0.0f;
	/**
	 * Snapshots of the column low and high taken before the latest change, read back when
	 * computeLastTick sees a repeated timestamp.
	 */
	private float 				m_nDiffCurrentColumnLowClosePrice = 0.0f;
	private float				m_nDiffCurrentColumnHighClosePrice =0.0f;
	/**
	 * Once a trend exists exactly one of the two flags is true; both stay false until the first
	 * loop of computeCoordinates finds a trend.
	 */
	private boolean 			m_bUpTrend = false;
	private boolean				m_bDownTrend = false;
	/**
	 * Price of the tick being processed, shared by both loops of computeCoordinates.
	 */
	private float			    m_nNextClosePrice = 0.0f;
	/**
	 * Direction before the latest change; equal to the current flags after an extension and
	 * opposite after a turn.
	 */
	private boolean 			m_bDiffDownTrend = false;
	private boolean				m_bDiffUpTrend = false;

	private float 				m_nReversalAmount;
	/**
	 * One color per point once the first trend is found, in the same order as the value vector;
	 * ChartGenerator receives it in draw.
	 */
	private Vector<Color>				m_objColorVectorForFirstTrend;
	private Vector<Tick> 				m_objDateVector; // This holds the date values of the column low/high values.
	/**
	 * True forces the next computeCoordinates call to rebuild; it starts true so the first call
	 * always builds.
	 */
	private boolean				m_bSaveVector = true;

	private Color[]				 m_objColor = new Color[5];
	private int m_nChartTemplateType;
	private ChartGenerator m_objChartGenerator;

	private int m_nYAxisData;

	/**
	 * True measures the reversal as a percentage of the column extreme, false as a fixed price
	 * distance.
	 */
	private boolean				m_bPercentage;

	// Date of the last replaced column, kept to restore it
	private long				m_nStoreDate = 0;
	private boolean 			m_bDefaultValues;

	protected 	int 				m_nPointChartSize;
	/**
	 * Position in the Up, PowerTrade, Down sequence read by loadTemplateObject; 0 when no group is
	 * open.
	 */
	private 	int 				m_nCurrentPowerTradeCount = 0;

	/**
	 * Container being filled by that power-trade sequence until its last part arrives.
	 */
	private  IndicatorContainer  m_objContainer;
	private  Class   m_objGeneralIndicatorContainer;

}// end of class Kagi
