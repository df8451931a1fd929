/*
 * Computes a price oscillator series, which is the percentage gap between a short and a long
 * simple moving average of each tick's m_nLTP, and hosts it in the charting framework as a plotter
 * indicator. computeCoordinates builds and caches one single-element float array per tick.
 * computeLastTick updates only the final entry, using the rolling sums that the full pass leaves
 * behind. draw, valueAt and getValue then read that cache. Settings are read from the frame's
 * properties under the "PriceOsc_" prefix at construction, changed through the config-frame
 * callbacks, and written to and read back from "|"-separated template strings. Many callbacks use
 * m_objPlotter, which is set only by showPopMenu or setGeneralConfigPanel.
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

class PriceOscillator implements Indicator, ActionListener, GeneralConfigFrameInterface
{
	/**
	 * Line width of the stroke; together with m_objDashPattern it is rebuilt into m_objLineStyle
	 * wherever either one changes.
	 */
	private float m_nLineWidth;
	private float m_objDashPattern[];
	/**
	 * Rolling sum of the last m_nShortTermMovingAveragePeriod LTP values, handed over by
	 * computeCoordinates and advanced one tick at a time in computeLastTick.
	 */
	private float m_nSMALastLTPSum = 0;
	/**
	 * Rolling sum of the last m_nLongTermMovingAveragePeriod LTP values, kept the same way as the
	 * short-term sum.
	 */
	private float m_nLMALastLTPSum = 0;
	private Color m_objUpTrendColor;
	private Color m_objDownTrendColor;
	private BasicStroke m_objLineStyle;
	private Plotter m_objPlotter;
	/**
	 * While true, the next computeCoordinates call rebuilds the cache from scratch. It starts true
	 * so the first call builds, is cleared after each rebuild, and is set again by setPeriod.
	 */
	private boolean m_bSaveVector = true;
	private int m_nPriceOscillatorPeriod;
	private int m_nPriceOscillatorType;
	private int m_nShortTermMovingAveragePeriod;
	private int m_nLongTermMovingAveragePeriod;
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private TGraph m_objMainFrameClass;
	/**
	 * Cached oscillator series holding one float[1] per tick, aligned by index with the tick
	 * vector; entries before both windows are full hold INFOFEED_DEFAULT_Y_VALUE.
	 */
	private Vector m_objDataValueVector = new Vector (0);
	private ChartGenerator m_objChartGenerator;
	/**
	 * Array returned by getIndicatorsColor; only slots 0 and 1 are ever filled.
	 */
	private Color m_objColor[] = new Color [5];

	/**
	 * Change that the most recent tick made to each rolling sum, so a revised last tick can be
	 * subtracted back out before its new value is applied; a sum going from 500 to 507 stores 7.
	 */
	private float m_nDiffLastShortTermSum = 0;
	private float m_nDiffLastLongTermSum  = 0;
	private int m_nChartTemplateType;
	private int m_nYAxisData;
	private boolean m_bDefaultValues;
	/**
	 * Point size for point charts; set by setMethodType type 9 and saved as the last template
	 * field.
	 */
	protected int m_nPointChartSize;
	
	private PriceOscillator ()
	{
		
	}
	/**
	 * Properties are loaded first so that every lookup below sees current values. Each key is
	 * "PriceOsc_" plus a name, with defaults of 5 for the short period, 25 for the long period,
	 * 0.7 for width, 1 for both dash entries and 0 for point size. A non-numeric stored value
	 * makes valueOf throw NumberFormatException.
	 */
	public PriceOscillator (TGraph MainFrameClass )
	{
		m_objMainFrameClass = MainFrameClass;
		m_objMainFrameClass.loadProperties();
		m_nYAxisData = 1;
		m_objChartGenerator  = new ChartGenerator( m_objMainFrameClass );

		m_objUpTrendColor = GeneralMethods.getColorFromProperties( m_objMainFrameClass.m_objProperties,
				toString() + "_" + "Uptrend Color", String.valueOf( ChartConstants.NEW_PLOTTER_UPTREND_COLOR ) );
		m_objDownTrendColor = GeneralMethods.getColorFromProperties( m_objMainFrameClass.m_objProperties,
				toString() + "_" + "Downtrend Color", String.valueOf( ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR ) );

		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(
				m_objMainFrameClass.m_objProperties.getProperty( toString() + "_" + "Dash0",
				String.valueOf( 1.0f ) ) ).floatValue();
		m_objDashPattern[1] = Float.valueOf(
				m_objMainFrameClass.m_objProperties.getProperty( toString() + "_" + "Dash1",
				String.valueOf( 1.0f ) ) ).floatValue();
		m_nLineWidth = Float.valueOf(
				m_objMainFrameClass.m_objProperties.getProperty( toString() + "_" + "Width",
				String.valueOf( 0.7f ) ) ).floatValue();
		// Square caps, miter joins, a miter limit of 10 and dash phase 0; every rebuild of the
		// stroke in this class uses these same parameters.
		m_objLineStyle = new BasicStroke ( m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,
				10.0f  , m_objDashPattern, 0.0f );

		m_nPriceOscillatorPeriod = Integer.valueOf(
				m_objMainFrameClass.m_objProperties.getProperty( toString() + "_" +
				"Period", String.valueOf( 3 ) ) ).intValue();
		m_nPriceOscillatorType = Integer.valueOf(
				m_objMainFrameClass.m_objProperties.getProperty( toString() + "_" +
				"Indicator Type", String.valueOf( 1 ) ) ).intValue();
		m_nChartTemplateType = Integer.valueOf(
				m_objMainFrameClass.m_objProperties.getProperty( toString() + "_" +
				"Chart Type", String.valueOf( 1 ) ) ).intValue();
		m_bDefaultValues = Boolean.valueOf(
				m_objMainFrameClass.m_objProperties.getProperty( toString() + "_" +
				"SetDefault", String.valueOf( false ) ) ).booleanValue();
		m_nShortTermMovingAveragePeriod = Integer.valueOf(
				m_objMainFrameClass.m_objProperties.getProperty( toString() + "_" +
				"ShortTermMovingAverage", String.valueOf( 5 ) ) ).intValue();
		m_nLongTermMovingAveragePeriod = Integer.valueOf(
				m_objMainFrameClass.m_objProperties.getProperty( toString() + "_" +
				"LongTermMovingAverage", String.valueOf( 25 ) ) ).intValue();
		m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty( toString() + "_" +
				"Point Size", String.valueOf( 0 ) ) ).intValue();	
		
		createPopUpMenu();
	}

	/**
	 * Builds the AWT menu, or the Swing one when the frame flag is set, and assigns only the
	 * matching field. showPopMenu picks which menu to show by testing m_objPopupMenu for null.
	 * Both menus take this as listener, so the "ConfigurePriceOscillator" command reaches
	 * actionPerformed.
	 */
	private void createPopUpMenu()
	{
		if (! m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
		{
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize( "ConfigurePriceOscillator", "Add Studies/Indicators", "DeleteAllIndicators",
									   "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass );
		}
		else
		{
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize( "ConfigurePriceOscillator", "Add Studies/Indicators", "DeleteAllIndicators",
									   "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass );
		}
	}


	public void setChartTemplateType( int nChartTemplateType )
	{
		m_nChartTemplateType = nChartTemplateType;
	}

	/**
	 * This limit callback and the next two below have no effect on this indicator.
	 */
	public synchronized void setLTPMin( float nValue )
	{

	}
	public synchronized void setLTPMax( float nValue )
	{

	}

	public void setComputeFlag( boolean bValue )
	{

	}
	/**
	 * Returns the same stored period as getPeriod; computeCoordinates receives it as nPeriod, but
	 * the series depends only on the two averaging periods.
	 */
	public synchronized int gePeriod()
	{
		return m_nPriceOscillatorPeriod;
	}
	public synchronized int getType()
	{
		return m_nPriceOscillatorType;
	}

	/**
	 * Works on the plotter passed in rather than m_objPlotter; loadTemplateObject uses it for the
	 * plotter it has just created.
	 */
	public void setIndicatorStroke (Plotter ObjNewPlotter)
	{
		m_objLineStyle = new BasicStroke ( m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,
											  10.0f  , m_objDashPattern, 0.0f );
		ObjNewPlotter.setCheckRepaint( 1 );
		ObjNewPlotter.repaint();
	}

	/**
	 * Fixed prefix used for property keys, for the operand name and for the label lookup in
	 * valueAt.
	 */
	public synchronized String toString ()
	{
		return "PriceOsc";
    }

	/**
	 * Updates only the last cached value when a tick arrives or the final tick changes, reusing
	 * the rolling sums from the last full pass instead of walking the history. The guard skips the
	 * update unless the cache is already longer than the larger period.
	 */
	public synchronized void computeLastTick( Vector objData )
	{
		if( Math.max( m_nLongTermMovingAveragePeriod, m_nShortTermMovingAveragePeriod ) >= m_objDataValueVector.size() )
		{
			return;
		}

		// Same tick count: the last tick was updated, so undo its contribution before recomputing it
		if( objData.size() == m_objDataValueVector.size() )
		{
			m_nSMALastLTPSum -= m_nDiffLastShortTermSum;
			m_nLMALastLTPSum -= m_nDiffLastLongTermSum;
			m_objDataValueVector.remove( m_objDataValueVector.size()-1 );
		}

		// When the data grew by one tick, the sums still cover windows ending at the previous
		// tick. Adding the new LTP and removing the one a full period back slides each window by
		// one: with short period 5 and last index 30, tick 30 enters and tick 25 leaves.
		int nLastTickIndex = objData.size() - 1;

		// Keeps the sum from before the update, so the difference stored afterwards is exactly
		// this tick's contribution.
		m_nDiffLastShortTermSum = m_nSMALastLTPSum;
		m_nSMALastLTPSum +=((Tick)objData.elementAt( nLastTickIndex )).m_nLTP
						  -((Tick)objData.elementAt( nLastTickIndex - m_nShortTermMovingAveragePeriod )).m_nLTP;
		m_nDiffLastShortTermSum = m_nSMALastLTPSum - m_nDiffLastShortTermSum;
		float nSMAValue = m_nSMALastLTPSum / m_nShortTermMovingAveragePeriod;

		m_nDiffLastLongTermSum = m_nLMALastLTPSum;
		m_nLMALastLTPSum +=((Tick)objData.elementAt( nLastTickIndex )).m_nLTP
						  -((Tick)objData.elementAt( nLastTickIndex - m_nLongTermMovingAveragePeriod )).m_nLTP;
		m_nDiffLastLongTermSum = m_nLMALastLTPSum - m_nDiffLastLongTermSum;
		float nLMAValue = m_nLMALastLTPSum / m_nLongTermMovingAveragePeriod;

		float nPriceOscValue = 0;
		// A zero long average would divide by zero, so the value then stays 0. Example: SMA 102
		// and LMA 100 give (102 - 100) / 100 * 100 = 2.0.
		if( nLMAValue != 0 )
		{
			nPriceOscValue = ( nSMAValue - nLMAValue ) / nLMAValue * 100;
		}
		m_objDataValueVector.add(  new float[]{ nPriceOscValue }  );
	}

	/**
	 * Returns the cached series and rebuilds it only when m_bSaveVector is set or the cache is
	 * empty. The size, index and scale arguments are not read, so the result depends only on the
	 * ticks and the two periods.
	 */
	public synchronized Vector computeCoordinates( Vector objData, int width, int height, int nStartTickIndex, int nEndTickIndex, int nPeriod,
													float nPx , float nPy)
	{
		// With no more ticks than the larger period, nothing can be computed, so an empty cache is
		// returned; for example 25 ticks with a long period of 25.
		if( Math.max( m_nLongTermMovingAveragePeriod, m_nShortTermMovingAveragePeriod ) >= objData.size() )
		{
			m_objDataValueVector.clear(); m_objDataValueVector = null; m_objDataValueVector = new Vector(0);
			return m_objDataValueVector;
		}
		if( m_bSaveVector || m_objDataValueVector.isEmpty() || m_objDataValueVector == null )
		{
			// Initial capacity is 20% above the tick count and growth is 20% of it; 1000 ticks
			// give capacity 1200 with increments of 200.
			m_objDataValueVector.clear(); m_objDataValueVector = null; m_objDataValueVector = new Vector( Math.round( objData.size() * 1.2f ), Math.round( objData.size() * 0.2f ) );

			float nSMALastLTPSum = 0;
			float nLMALastLTPSum = 0;
			float nSMAValue = 0;
			float nLMAValue = 0;
			float nPriceOscValue = 0;

			// One pass keeps both windows as running sums. Each LTP is added to both sums, and
			// once the index reaches a period the LTP that far back is subtracted; with period 5,
			// index 5 drops tick 0, so the sum covers ticks 1 to 5.
			for( int nIndex = 0; nIndex < objData.size(); nIndex++ )
			{
				// Records each sum before this tick, so the difference after the tick is its
				// contribution. After the loop these fields hold the last tick's change, which
				// computeLastTick subtracts when that tick is revised.
				m_nDiffLastShortTermSum = nSMALastLTPSum;
				m_nDiffLastLongTermSum  = nLMALastLTPSum;
				
				nSMALastLTPSum += ((Tick)objData.elementAt( nIndex )).m_nLTP;
				nLMALastLTPSum += ((Tick)objData.elementAt( nIndex )).m_nLTP;

				if( nIndex - m_nShortTermMovingAveragePeriod > -1 )
				{
					nSMALastLTPSum -= ((Tick)objData.elementAt( nIndex - m_nShortTermMovingAveragePeriod )).m_nLTP;
				}
				if( nIndex - m_nLongTermMovingAveragePeriod > -1 )
				{
					nLMALastLTPSum -= ((Tick)objData.elementAt( nIndex - m_nLongTermMovingAveragePeriod )).m_nLTP;
				}

				// Both windows are full only from index max(short, long) - 1. With periods 5 and
				// 25, indices 0 to 23 get the placeholder and index 24 gets the first real value.
				// Each tick adds exactly one entry, so cache indices match tick indices.
				if( nIndex >= m_nShortTermMovingAveragePeriod - 1 && nIndex >= m_nLongTermMovingAveragePeriod - 1 )
				{
					nSMAValue = nSMALastLTPSum / m_nShortTermMovingAveragePeriod;
					nLMAValue = nLMALastLTPSum / m_nLongTermMovingAveragePeriod;
					nPriceOscValue = ( nSMAValue - nLMAValue ) / nLMAValue * 100;

					m_objDataValueVector.add(  new float[]{ nPriceOscValue }  );
				}
				else
				{
					m_objDataValueVector.add(  new float[]{ ChartConstants.INFOFEED_DEFAULT_Y_VALUE }  );
				}

				m_nDiffLastShortTermSum = nSMALastLTPSum - m_nDiffLastShortTermSum;
				m_nDiffLastLongTermSum  = nLMALastLTPSum - m_nDiffLastLongTermSum;
			}
			// Clearing the flag makes later calls return the cache untouched; the final sums are
			// copied into the fields that computeLastTick continues from.
			m_bSaveVector = false;
			m_nSMALastLTPSum = nSMALastLTPSum;
			m_nLMALastLTPSum = nLMALastLTPSum;
		}

		return m_objDataValueVector;
	}

	/**
	 * Hands everything to ChartGenerator, using m_objPlotter's global max and min as the vertical
	 * range, so m_objPlotter must already be set.
	 */
	public void draw( Graphics objGraphics, Vector objData, int nWidth, int nHeight, int nStartTickIndex,
													   int nEndTickIndex, int nPeriod, float nPx , float nPy, int nHighlightFlag )
	{
		m_objChartGenerator.generateChart(  objGraphics, objData, nWidth, nHeight, nStartTickIndex, nEndTickIndex, nPx, nPy, m_objPlotter.m_nGlobalMax,
				m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData,
				m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize );

	}

	/**
	 * Recreates the menu on each call and shows it at the click point. The AWT menu is added to
	 * the plotter only while it has no parent. The plotter is stored for the later callbacks.
	 */
	public void showPopMenu( MouseEvent objMouseEvent, Plotter objPlotter )
	{
		createPopUpMenu();
		
		if (m_objPopupMenu != null)
		{
			if ( null == m_objPopupMenu.getParent() )
			{
				objPlotter.add(m_objPopupMenu);
			}
			m_objPopupMenu.show( objPlotter , objMouseEvent.getX() , objMouseEvent.getY() );
		}
		else
		{
			m_objJPopupMenu.show( objPlotter , objMouseEvent.getX() , objMouseEvent.getY() );
		}
		m_objPlotter = objPlotter;
	}

	/**
	 * Opens the configuration frame for its own command; every action, that one included, is also
	 * passed on to setPopUpAction.
	 */
	public void actionPerformed( ActionEvent objActionEvent )
	{
		if( objActionEvent.getActionCommand().equals( "ConfigurePriceOscillator" ))
		{
		    GeneralMethods.createConfigFrame( m_objMainFrameClass, m_objPlotter, this );
		}
	    GeneralMethods.setPopUpAction( "ConfigurePriceOscillator", m_objMainFrameClass, m_objPlotter, this, objActionEvent );
	}

	public synchronized int getPeriod()
	{
		return m_nPriceOscillatorPeriod;
	}

	/**
	 * Builds a legend string from the translated "PriceOsc" label, the two periods in brackets and
	 * the value formatted by the plotter's number format, as label + "[5,25]:" + value.
	 */
	public String valueAt( int nIndex, int nStartIndex, int nVisibleCount )
    {
     	// Offset nIndex + nStartIndex must fall inside the cached series; outside it, an empty
     	// string is returned.
     	if( nIndex >=0 && (nIndex+nStartIndex) <= m_objDataValueVector.size() - 1 )
    	{
     	    return m_objMainFrameClass.getStringToCorrespondingKey( toString() ) +"["+ m_nShortTermMovingAveragePeriod + "," +m_nLongTermMovingAveragePeriod +"]"+
     	    ":" + m_objPlotter.m_objNumberFormat.format( ((float[])m_objDataValueVector.get( (nStartIndex+nIndex) ))[0] );
	 	}
		return "";
    }

	public String[] getArray(int nIndex)
	{
		return null;
	}
	
	/**
	 * Serialises settings as "@#|" followed by "|"-separated fields: class name, short period,
	 * long period, width, dash0, dash1, up colour, down colour, chart type, height percentage,
	 * hide flag and point size. loadTemplateObject reads them in the same order after the class
	 * name.
	 */
	public String saveConfigurationString()
	{
		String strCloseIndicatorAddInfo = "";

		String strShortTermMovingAveragePeriod = String.valueOf( m_nShortTermMovingAveragePeriod );
		String strLongTermMovingAveragePeriod  = String.valueOf( m_nLongTermMovingAveragePeriod  );
		String strWidth 		           = String.valueOf( m_nLineWidth                           );
		String strDahs0      		       = String.valueOf( m_objDashPattern[0]             	   );
		String strDahs1      		       = String.valueOf( m_objDashPattern[1]             	   );
		String strUpTrendColor 			   = GeneralMethods.getStringFromColor( m_objUpTrendColor   );
		String strDownTrendColor 		   = GeneralMethods.getStringFromColor( m_objDownTrendColor );
		String strChartType      		   = String.valueOf( m_nChartTemplateType                   );
		// Height as a percentage of the centre panel; a plotter 150 high in a 600 panel gives
		// 25.0.
		String strHeight      		   	   = String.valueOf(
										  ( (float)m_objPlotter.getHeight() /
							     m_objMainFrameClass.m_objCenterPanel.getHeight() )*(100.0f));

		return ( strCloseIndicatorAddInfo + "@#|" + this.getClass().getName() + "|" + strShortTermMovingAveragePeriod + "|"+ strLongTermMovingAveragePeriod +
				"|"+ strWidth +"|"+ strDahs0 +"|"+ strDahs1 + "|"+  strUpTrendColor + "|"+ strDownTrendColor + "|"+ strChartType + "|"+
				strHeight + "|"+ m_objPlotter.getHideUnhideIndicatorOnOff() + "|"+ m_nPointChartSize );

	}
	/**
	 * Rebuilds this indicator from a "#"-separated template. The first entry is a flag compared
	 * with "true", the second holds this indicator's "|" fields, and any further entries are tools
	 * or indicators to place on the same plotter. A malformed field of its own throws; only the
	 * nested entries are caught.
	 */
	public void loadTemplateObject( String strClassObject,TGraph MainFrameClass )
	{


		m_objMainFrameClass = MainFrameClass;
		StringTokenizer objStringTokenizer = new StringTokenizer( strClassObject, "#" );
		String strCloseIndicator = objStringTokenizer.nextToken();
		String strClassName = objStringTokenizer.nextToken();

		StringTokenizer objIndicatorParametersStringTokenizer = new StringTokenizer( strClassName, "|" );
		// Skips the class name field.
		objIndicatorParametersStringTokenizer.nextToken();
		m_nShortTermMovingAveragePeriod     = Integer.parseInt( objIndicatorParametersStringTokenizer.nextToken() );
		m_nLongTermMovingAveragePeriod      = Integer.parseInt( objIndicatorParametersStringTokenizer.nextToken() );

		m_nLineWidth     = Float.parseFloat( objIndicatorParametersStringTokenizer.nextToken() );

		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat( objIndicatorParametersStringTokenizer.nextToken() );
		m_objDashPattern[1] = Float.parseFloat( objIndicatorParametersStringTokenizer.nextToken() );
		m_objLineStyle = new BasicStroke ( m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,
											  10.0f  , m_objDashPattern, 0.0f );

		String strUpTrendColor   =  objIndicatorParametersStringTokenizer.nextToken();
		String strDownTrendColor =  objIndicatorParametersStringTokenizer.nextToken();

		// Chart type, height, hide flag and point size are optional trailing fields. When absent,
		// chart type falls back to LINE_CHART, height to -1.0f, the hide flag stays untouched and
		// point size keeps its current value.
		if( objIndicatorParametersStringTokenizer.hasMoreTokens() )
		{
			m_nChartTemplateType = Integer.parseInt( objIndicatorParametersStringTokenizer.nextToken() );
		}
		else
		{
			m_nChartTemplateType = ChartConstants.LINE_CHART;
		}


		float nIndicatorHeight = -1.0f;
		if( objIndicatorParametersStringTokenizer.hasMoreTokens() )
		{
			nIndicatorHeight = Float.parseFloat( objIndicatorParametersStringTokenizer.nextToken() );
		}

		m_objUpTrendColor = GeneralMethods.getColorFromString( strUpTrendColor );
		m_objDownTrendColor = GeneralMethods.getColorFromString( strDownTrendColor );

		m_nPriceOscillatorType = 1;

		createPopUpMenu();

		// The new plotter is taken as the last element of m_objNewPlotterVector, so it must be
		// read right after addPlotter has run.
		m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(  this );
		m_objMainFrameClass.addPlotter( this, nIndicatorHeight );
		Plotter objNewPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
		
		objNewPlotter.setConfigFrame(this);
		
		if( objIndicatorParametersStringTokenizer.hasMoreTokens() )
		{
		    objNewPlotter.setHideUnhideIndicatorOnOff( Boolean.valueOf( objIndicatorParametersStringTokenizer.nextToken() ).booleanValue() );
		}
		if( objIndicatorParametersStringTokenizer.hasMoreTokens() )
		{
			m_nPointChartSize = Integer.parseInt( objIndicatorParametersStringTokenizer.nextToken() );
		}

		// In each nested entry, the first "|" field is a type code and the second a class name
		// under package "Chart", created by reflection. An exception is printed and only that
		// entry is skipped.
		while( objStringTokenizer.hasMoreTokens() )
		{
			String strShapAndIndicatorClassName = objStringTokenizer.nextToken();
			StringTokenizer objShapeAndIndicatorParametersStringTokenizer = new StringTokenizer( strShapAndIndicatorClassName, "|" );
			// Type 3 entries are drawing tools, all others are indicators
			if( Integer.parseInt(objShapeAndIndicatorParametersStringTokenizer.nextToken()) == 3 )
			{
				// Tool entries are loaded only when the template's first field is "true".
				if( strCloseIndicator.equals(  "true" ) )
				{
					String strClobjName = objShapeAndIndicatorParametersStringTokenizer.nextToken();
					try
					{
						Tools objNewTool = (Tools)Class.forName( "Chart." + strClobjName ).newInstance();
						objNewTool.loadTemplateObject( strShapAndIndicatorClassName, m_objMainFrameClass );
						objNewPlotter.m_objToolsTickListVector.addElement( objNewTool );
					}
					catch( Exception objException )
					{
						objException.printStackTrace();
					}
				}
			}
			else
			{
				String strClobjName = objShapeAndIndicatorParametersStringTokenizer.nextToken();
				try
				{
				    Indicator objNewIndicator = (Indicator)Class.forName( "Chart." + strClobjName ).newInstance();
				    objNewIndicator.loadTemplateObject( strShapAndIndicatorClassName, m_objMainFrameClass );
				    objNewPlotter.m_objIndicatorConfigListVector.add( objNewIndicator );

				    GeneralConfigFrameInterface objGeneralConfigFrame = (GeneralConfigFrameInterface)objNewPlotter.m_objIndicatorConfigListVector.elementAt( objNewPlotter.m_objIndicatorConfigListVector.size() - 1 );
				    String strIndicatorName = objGeneralConfigFrame.getIndicatorClassName();

				    GeneralConfigFrameClass objGeneralConfigClass = new GeneralConfigFrameClass();
				    objGeneralConfigClass.m_objIndicator			 = objGeneralConfigFrame;
				    objGeneralConfigClass.m_objPlotter		 		 = objNewPlotter;
				    // Registered under the indicator's class name, with a clone of the plotter's
				    // config list as it stands at this point.
				    objGeneralConfigClass.m_objIndicatorConfigListVector = (Vector)objNewPlotter.m_objIndicatorConfigListVector.clone();

				    objNewPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame( strIndicatorName, objGeneralConfigClass );

				    if( objGeneralConfigFrame instanceof Indicator )
					{
				    	((Indicator)objGeneralConfigFrame).createSupportIndicators( m_objPlotter.m_objGeneralizeConfigFrame );
					}
				}
				catch( Exception objException )
				{
					objException.printStackTrace();
				}
			}
		}
		// The stroke is applied and the plotter repainted only after all nested entries are
		// attached.
		setIndicatorStroke( objNewPlotter );
	}
	/**
	 * Sets the plotter that most callbacks in this class act on.
	 */
	public void setGeneralConfigPanel( Plotter PlotterObject )
	{
		m_objPlotter = PlotterObject;
	}
	/**
	 * Replaces width and dash pattern, rebuilds the stroke and asks m_objPlotter to repaint.
	 */
	public void setWidthAndStyle( float nWidth, float[] ObjDashPattern )
	{
		m_nLineWidth = nWidth;
		m_objDashPattern = ObjDashPattern;
		m_objLineStyle = new BasicStroke ( m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,
				 								  10.0f  , m_objDashPattern, 0.0f );
		m_objPlotter.setCheckRepaint( 1 );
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
	 * nFlag 0 takes the short period from element 0 and nFlag 1 takes the long period from element
	 * 1, truncating fractions (5.9 becomes 5). It then marks every indicator on the plotter for
	 * recompute, forces a full rebuild over all ticks and hands the result to the plotter.
	 */
	public void setPeriod( float nPeriodValue[] , int nFlag )
	{
		if( nFlag == 0 )
		{
			m_nShortTermMovingAveragePeriod = (int)(nPeriodValue[0]);
		}
		else if( nFlag == 1 )
		{
			m_nLongTermMovingAveragePeriod  = (int)(nPeriodValue[1]);
		}
		for( int nIndex = 0; nIndex < m_objPlotter.m_objIndicatorConfigListVector.size(); nIndex++ )
		{
			Indicator objNewTemp = m_objPlotter.m_objIndicatorConfigListVector.get( nIndex );
			objNewTemp.setComputeFlag( true );
		}
		Vector objData = new Vector();
		m_bSaveVector = true;
		objData = computeCoordinates( m_objMainFrameClass.m_objData , m_objPlotter.getWidth(),
								  m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(),
								  m_nPriceOscillatorPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy );
		m_objPlotter.getDataToPlot( objData );
		m_objPlotter.start();
	}

	/**
	 * Only the first two colours are used; nDefaultValue is ignored.
	 */
	public void setColor( Color [] ObjColor, int nDefaultValue )
	{
		m_objUpTrendColor = ObjColor[0];
		m_objDownTrendColor = ObjColor[1];
		m_objPlotter.start();
	}

	public int getChartType()
	{
		return m_nChartTemplateType;
	}
	public int getYAxisData()
	{
		return m_nYAxisData;
	}

	/**
	 * Type 9 sets the point size to 2 * value + 2, so 3 gives 8. Type 0 changes the chart type and
	 * refreshes the config frame and plotter range. Type 1 creates the indicator whose hash key is
	 * the value as a string, and a value of 0 does nothing. Other types are ignored.
	 */
	public void setMethodType( int nGetMethodValue, int nMethodType )
	{
		if( nMethodType ==  9 )
		{
			m_nPointChartSize = nGetMethodValue + nGetMethodValue + 2;
			m_objPlotter.start();
		}
		else if( nMethodType == 0 )
		{
			m_nChartTemplateType = GeneralMethods.setChartType( nGetMethodValue );

			GeneralMethods.setConfigFrame( m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this );
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}
		else if( nMethodType == 1 )
		{
			if( nGetMethodValue == 0 )
			{
				return;
			}

			m_objMainFrameClass.createIndicator( String.valueOf( m_objMainFrameClass.m_objPriceIndicatorHash.get( String.valueOf( nGetMethodValue ) ) ), m_objPlotter );
		}
	}

	/**
	 * Builds the config-panel description as "#"-separated records, each starting with a numeric
	 * code. Each period record carries its current value, a lower bound of 1, an upper bound of
	 * Integer.MAX_VALUE, the width and the dash pattern. The chart-type record lists six names and
	 * the current index, and the last record lists the indicators. SetDefault is also re-read from
	 * properties, so getCheckFlag reflects the stored value.
	 */
	public String getComponentsList()
	{
		int nChartTypeIndex = GeneralMethods.getChartTypeIndex( m_nChartTemplateType );
		String strChartTypeList = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";

		m_bDefaultValues = Boolean.valueOf( m_objMainFrameClass.m_objProperties.getProperty( toString() + "_" + "SetDefault",
											String.valueOf( false ) ) ).booleanValue();
		String strIndicatorString = "";
		// Keys are looked up as "0", "1" and so on up to the map size, and each name is followed
		// by "~"; two entries give "first~second~".
		for( int nIndex = 0; nIndex < m_objMainFrameClass.m_objPriceIndicatorHash.size(); nIndex++ )
		{
			strIndicatorString += String.valueOf( m_objMainFrameClass.m_objPriceIndicatorHash.get( String.valueOf( nIndex ) ) )+ "~";
		}
		String strReturnString = GeneralMethods.styleWidthHideAndShow( m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern,m_nPointChartSize );

		return strReturnString + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ShortPeriod") + "#|" + 5003 + "|" + 1 + "|" + "0" + "|" +m_nShortTermMovingAveragePeriod+ "|" + "1" + "|" + Integer.MAX_VALUE + "|"+ m_nLineWidth + "|" + m_objDashPattern[0] +"|"+ m_objDashPattern[1] +
			  "#|"+ 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("LongPeriod") + "#|" + 5003 + "|" + 1 + "|" + "1" + "|" +m_nLongTermMovingAveragePeriod+ "|" + "1" + "|" + Integer.MAX_VALUE + "|"+ m_nLineWidth + "|" + m_objDashPattern[0] +"|"+ m_objDashPattern[1] + "#|"
			  + 5001 + "|"+ m_objMainFrameClass.getStringToCorrespondingKey("ChartType")  + "#|" + 5004 + "|" + "0" +"|"+ "0" +"|" + strChartTypeList + "|" + String.valueOf( nChartTypeIndex )+
			  "#|"+ 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")  + "#|" + 5004 + "|" + "3" +"|"+ "1" +"|" + strIndicatorString + "|" + 0;
	}


	public void deleteIndicator()
	{
		m_objMainFrameClass.deleteSelectedPlotter( m_objPlotter );
	}


	/**
	 * Returns the same array on every call, with its first two slots refreshed.
	 */
	public Color[] getIndicatorsColor()
	{
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}

	public String getIndicatorClassName()
	{
		return "PriceOscillator";
	}

	/**
	 * Adds a HorizontalLine at 0.0 to the plotter. Unlike in loadTemplateObject, the config record
	 * shares the plotter's live list instead of a clone.
	 */
	public void createHorizontalLine()
	{
		HorizontalLine objNewIndicator = new HorizontalLine( m_objMainFrameClass );
		objNewIndicator.setHorizontalLinePriceValue( 0.0f );
		m_objPlotter.m_objIndicatorConfigListVector.addElement( objNewIndicator );

		GeneralConfigFrameClass objGeneralConfigClass = new GeneralConfigFrameClass();
	    objGeneralConfigClass.m_objIndicator			 = objNewIndicator;
	    objGeneralConfigClass.m_objPlotter		 = m_objPlotter;
	    objGeneralConfigClass.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;

	    m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame( "HorizontalLine", objGeneralConfigClass );
	}

	public void setIndicatorName(String selectedIndicatorName) 
	{
	}

	public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objGeneralConfigInterface)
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

	public void computeCoordinates( Graphics objGraphics, Vector objData, int nWidth, int nHeight, 
			int nStartTickIndex, int nEndTickIndex, int nPeriod, float nPx , float nPy,int nType, Vector objTicks)
	{
	
	}
	
	public void setIndicatorMaxMinValue( float nMinValue, float nMaxValue )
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
	 * Returns the cached value at nIndex - 1 and ignores nValue; nIndex 1 reads the first tick's
	 * entry.
	 */
	public float getNearestLocation( int nIndex, float nValue )
	{
		return ((float[])m_objDataValueVector.get( nIndex-1 ))[0];
	}
	
	public String[] getOperandNamesList()
	{
		return new String[] {toString()};
	}
	public int[] getOperandDataIndexsList()
	{
		return new int[] { 0 };
	}
	/**
	 * Out-of-range locations return INFOFEED_DEFAULT_Y_VALUE, the same value stored for warm-up
	 * entries.
	 */
	public float getValue(int nLocation, int nDataindex1 )
	{
		if( nLocation >=0 && nLocation <= m_objDataValueVector.size() - 1 )
		{
			return ((float[])m_objDataValueVector.elementAt( nLocation ))[nDataindex1];
		}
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
	 * The location is offset by nStartIndex, so start 100 with location 5 reads entry 105;
	 * nVisibleCount is not used.
	 */
	public float getValue(int nLocation, int nDataindex1, int nStartIndex, int nVisibleCount )
	{
		if( nLocation >=0 && nStartIndex + nLocation <= m_objDataValueVector.size() - 1 )
		{
			return ((float[])m_objDataValueVector.get( nStartIndex + nLocation ))[nDataindex1];
		}
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	public void createSupportIndicators( GeneralizeConfigFrame objGeneralizeConfigFrame )
	{
	}

	public GeneralConfigFrameInterface getMainIndicator()
	{
		return this;
	}
	
	/**
	 * Empties the cache in place; because the cache is then empty, the next computeCoordinates
	 * call rebuilds it.
	 */
	public void clearAllVector()
	{
		m_objDataValueVector.clear();
	}

	/**
	 * Returned as floats in the order setPeriod reads them: short period, then long period.
	 */
	public float[] getPeriodArray()
	{
		float nPeriodArray[] = new float[2];
		nPeriodArray[0] = m_nShortTermMovingAveragePeriod ;
		nPeriodArray[1] = m_nLongTermMovingAveragePeriod  ;
		return nPeriodArray ;
	}
	
	/**
	 * Method type 100 stores the current settings. Names pair with values by position and match
	 * the keys the constructor reads, so the stored values become the defaults for the next
	 * instance. Other types are ignored.
	 */
	public void setCheckFlag( boolean bValue, int nMethodType ) 
	{
		if( nMethodType == 100 )
		{
			m_bDefaultValues = bValue;

			String strPropertyName[] = { "Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "ShortTermMovingAverage", "LongTermMovingAverage", "Indicator Type", "Chart Type", "SetDefault", "Point Size" };

			Object strPropertyValue[] = { m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod, m_nPriceOscillatorType, m_nChartTemplateType, m_bDefaultValues , m_nPointChartSize };
			GeneralMethods.writeAndremovProperties( m_objMainFrameClass, strPropertyName, strPropertyValue, toString() );
		}
	}
	public boolean getCheckFlag( int nIndex )
	{
		return m_bDefaultValues;
	}

	public int getChartTemplateType()
	{
		return m_nChartTemplateType;
	}
	public void setPreviousChartTemplateType( int nPreviousChartTemplateType )
	{
		return;
	}
	public int getPreviousChartTemplateType()
	{
		return 0;
	}

	public float getValueForPivotpointIntraDay(int nLocation, int nColor) {
		return 0;
	}
	/**
	 * Builds the same "~"-joined indicator list as getComponentsList, reading keys "0" up to the
	 * map size.
	 */
	public String getIndicatorString()
	{
		String strIndicatorString = "";
		for( int nIndex = 0; nIndex < m_objMainFrameClass.m_objPriceIndicatorHash.size(); nIndex++ )
		{
			strIndicatorString += String.valueOf( m_objMainFrameClass.m_objPriceIndicatorHash.get( String.valueOf( nIndex ) ) )+ "~";
		}
		return strIndicatorString;
	}
}
