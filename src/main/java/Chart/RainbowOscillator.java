/*
 * Computes a rainbow-style oscillator series from tick last-traded prices (LTP), shows it in its
 * own plotter, and saves and restores its settings as properties and template strings.
 * computeCoordinates builds the whole series into m_objDataValue and caches it until setPeriod
 * sets m_bSaveVector again, while computeLastTick only appends or replaces the newest value.
 * getValue, valueAt and getNearestLocation read that shared vector, and draw hands the plotter's
 * points to ChartGenerator. Each value compares the latest price with a sum of repeatedly
 * pairwise-averaged prices and scales the gap by the recent high–low range. m_objPlotter is set
 * only by showPopMenu or setGeneralConfigPanel, so draw, setPeriod, setColor and the other plotter
 * calls need one of those to have run first.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

	/**
	 * Implements Indicator for the plotting path, ActionListener for its popup menu commands and
	 * GeneralConfigFrameInterface for the configuration frame.
	 */
	class RainbowOscillator implements Indicator, ActionListener,GeneralConfigFrameInterface
	{
		private Color m_objUpTrendColor;
		private Color m_objDownTrendColor;
		private float m_nLineWidth;
		private float[] m_objDashPattern;
		private  Plotter m_objPlotter;
		private int m_nRainbowOscillatorPeriod;
		private int m_nRainbowOscillatorType;
		private IndicatorPopupMenu m_objPopupMenu;
		private IndicatorJPopupMenu m_objJPopupMenu;
		private TGraph m_objMainFrameClass;
		private BasicStroke  m_objLineStyle;
		/**
		 * Holds one float[1] per tick, aligned with the tick vector index; the first period
		 * entries hold ChartConstants.INFOFEED_DEFAULT_Y_VALUE as placeholders.
		 */
		private Vector m_objDataValue;
		private ChartGenerator m_objChartGenerator;
		/**
		 * When true, the next computeCoordinates call rebuilds the full series; a rebuild clears
		 * it and setPeriod sets it again.
		 */
		private boolean m_bSaveVector;
		/**
		 * Has five slots, but getIndicatorsColor fills only slots 0 and 1, so the others stay
		 * null.
		 */
		private Color[] m_objColor;
		private int m_nChartTemplateType;
		private int m_nYAxisData;
		private boolean m_bDefaultValues;
		private int m_nPointChartSize;

		/**
		 * Shared setup for construction: an empty series and m_bSaveVector set to true, so the
		 * first computeCoordinates call does a full build.
		 */
		private RainbowOscillator()
		{
			super();
			m_objDataValue=new Vector(0);
			m_bSaveVector=true;
			m_objColor=new Color[5];
		}

	    /**
	     * Reads saved defaults from the frame's properties under keys prefixed with toString() and
	     * "_", the same key names setCheckFlag writes for code 100. Absent keys fall back to
	     * period 10, width 0.7, dash 1 and 1, chart type 1, indicator type 1 and point size 0.
	     */
	    public RainbowOscillator(TGraph p_objMainFrameClass)
	    {
	    	this();
			m_objMainFrameClass = p_objMainFrameClass;
			m_objMainFrameClass.loadProperties();
			m_nChartTemplateType = 1;
			m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, toString() +"_"+"Uptrend Color",String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
			m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, toString() +"_"+"Downtrend Color",String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
			m_objDashPattern=new float[2];
			m_objDashPattern[0]=Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() +"_"+"Dash0",  String.valueOf(1.0f)));
			m_objDashPattern[1]=Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() +"_"+"Dash1", String.valueOf(1.0f)));
			m_nLineWidth=Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() +"_"+"Width",  String.valueOf(0.7f)));
			// Uses square caps, miter joins with limit 10 and dash phase 0; the same stroke is
			// rebuilt in setIndicatorStroke, loadTemplateObject and setWidthAndStyle whenever the
			// width or dash change.
			m_objLineStyle =new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern ,0);
			m_nRainbowOscillatorPeriod = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() +"_"+"Period",  String.valueOf(10)));
			m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() +"_"+"Chart Type",  String.valueOf(1)));
			m_nRainbowOscillatorType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() +"_"+"Indicator Type",String.valueOf(1)));
			m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() +"_"+"SetDefault",  String.valueOf(false)));
			createPopUpMenu();
			m_nPointChartSize=Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() +"_"+"Point Size",  String.valueOf(0)));
			m_objChartGenerator=new ChartGenerator(p_objMainFrameClass);
			m_nYAxisData = 1;
	    }

	    /**
	     * Builds a fresh menu on every call: the AWT IndicatorPopupMenu when
	     * m_bCheckIfWebForSwingComponents is false, the Swing IndicatorJPopupMenu otherwise. Only
	     * one of the two fields is assigned per call, and showPopMenu uses the AWT one whenever it
	     * is non-null.
	     */
	    private void createPopUpMenu()
	    {
	    	if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
	    	{
	    		m_objPopupMenu = new IndicatorPopupMenu();
				m_objPopupMenu.initialize("ConfigureRainbowOscillator", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools",null,null, "HideShowOnOff", this, m_objMainFrameClass);
		    }
	    	else
	    	{
	    		m_objJPopupMenu = new IndicatorJPopupMenu();
		    	m_objJPopupMenu.initialize("ConfigureRainbowOscillator", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools",null,null, "HideShowOnOff", this, m_objMainFrameClass);
	    	}
	    }

		@Override
		public synchronized void setLTPMin(float p_nLTPMin)
		{

		}

		@Override
		public synchronized void setLTPMax(float p_nLTPMax)
		{

		}

		@Override
		public void setComputeFlag(boolean flag)
		{

		}

		public synchronized int gePeriod()
		{
			return m_nRainbowOscillatorPeriod;
		}

		@Override
		public synchronized int getType()
		{
			return m_nRainbowOscillatorType;
		}

		/**
		 * Rebuilds the stroke from the current width and dash pattern and asks the given plotter
		 * to repaint; loadTemplateObject calls it as its last step.
		 */
		public void setIndicatorStroke(Plotter p_objPlotter)
		{
			m_objLineStyle =new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern ,0);
			p_objPlotter.setCheckRepaint(1);
			p_objPlotter.repaint();
		}
		@Override
		public synchronized String toString()
		{
			return "RainbowOscillator";
		}

		@Override
		public void computeLastTick(Vector<Tick> p_objNewTicksVector)
		{
			// Incremental update for a new or changed last tick, which needs more than period
			// ticks. When the series already has one entry per tick, the last entry is dropped and
			// recomputed; otherwise one entry is appended. Alignment with the ticks therefore
			// holds only if the series was equal in length to the tick vector or one shorter.
			if(m_nRainbowOscillatorPeriod>=p_objNewTicksVector.size())
			 	return ;
			// find the highest and lowest LTP over the last N ticks

			if(p_objNewTicksVector.size()==m_objDataValue.size())
				m_objDataValue.remove(m_objDataValue.size()-1);

			// The price window holds period+1 ticks, while the high and low windows below hold
			// only the last period ticks; for period 2 and 10 ticks that is indices 7 to 9 and 8
			// to 9.
			Vector < Float > l_objLTPVector=new Vector< Float >();
			Vector < Float > l_objHighLTPVector=new Vector< Float >();
			Vector < Float > l_objLowLTPVector=new Vector< Float >();

			for (int l_nInd=p_objNewTicksVector.size()-1-m_nRainbowOscillatorPeriod ; l_nInd <= p_objNewTicksVector.size()-1; l_nInd++)
				l_objLTPVector.add(p_objNewTicksVector.get(l_nInd).m_nLTP);


			for (int l_nInd=p_objNewTicksVector.size()-m_nRainbowOscillatorPeriod ; l_nInd <= p_objNewTicksVector.size()-1; l_nInd++)
				l_objHighLTPVector.add(p_objNewTicksVector.get(l_nInd).m_nLTP);

			for (int l_nInd=p_objNewTicksVector.size()-m_nRainbowOscillatorPeriod ; l_nInd <= p_objNewTicksVector.size()-1; l_nInd++)
				l_objLowLTPVector.add(p_objNewTicksVector.get(l_nInd).m_nLTP);


			float l_nRainbowOscillator=0f;
			// Sorting ascending puts the highest price at the end of the high list and the lowest
			// at the start of the low list; both lists hold the same prices.
			Collections.sort(l_objHighLTPVector);
			Collections.sort(l_objLowLTPVector);

			float l_nHighestHigh=0;
			float l_nLowestLow=0;
			float l_nHighestLowDelta=0;



			l_nHighestHigh=l_objHighLTPVector.get(l_objHighLTPVector.size() - 1);
			l_nLowestLow=l_objLowLTPVector.get(0);

		    l_nHighestLowDelta=(l_nHighestHigh-l_nLowestLow);

			float l_nSMAPrice=0;

			// Each getSMAvalue pass shortens the list by one, so after period passes a single
			// value remains, and the last element of each pass is added to the sum. Example,
			// period 2 with prices 10, 12, 14: the passes give [11,13] then [12], the sum is
			// 13+12=25 and the mean is 12.5.
			for(int l_nInd=0;l_nInd<m_nRainbowOscillatorPeriod;l_nInd++)
			{
				l_objLTPVector=getSMAvalue(l_objLTPVector);
				l_nSMAPrice=l_nSMAPrice+l_objLTPVector.get(l_objLTPVector.size()-1);
			}

			// Continuing the example: 100*(14-12.5)=150 and the range is 14-12=2, so the
			// oscillator is 75.
			float l_nCurrLTPandSMADelta=100*(p_objNewTicksVector.get(p_objNewTicksVector.size()-1).m_nLTP -(l_nSMAPrice/m_nRainbowOscillatorPeriod));

			// A flat window gives a zero range, and the value is set to 0 instead of dividing.
			if(l_nHighestLowDelta!=0)
				l_nRainbowOscillator=l_nCurrLTPandSMADelta/l_nHighestLowDelta;
			else
				l_nRainbowOscillator=0f;

			m_objDataValue.add	(new float[]{l_nRainbowOscillator});
		}

		/**
		 * Performs a full rebuild. When period is not less than the tick count, the series is
		 * replaced by an empty vector and returned. Otherwise the cached series is returned
		 * unchanged unless m_bSaveVector is set or the series is empty. Only ticks and period feed
		 * the calculation; the width, height, offset, index and pixel-scale arguments are not
		 * read.
		 */
		@SuppressWarnings("boxing")
		@Override
		public synchronized Vector computeCoordinates(Vector<Tick> ticks, int width, int height, int offset, int lastElementIndex, int period, float a_nPx, float l_nPy)//@param lastElementIndex the last Element should be  "ticks.size()" for new Plotter.
		{
			if(period>=ticks.size())
			{
				m_objDataValue.clear();
				m_objDataValue=null;
				m_objDataValue=new Vector(0);
	 			return m_objDataValue;
			}
			if(m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue==null)
			{
			  m_objDataValue.clear();
			  m_objDataValue=null;
			  // Capacity is 120% of the tick count with a growth step of 20%; for example, 500
			  // ticks give 600 slots that grow by 100, which leaves room for computeLastTick
			  // appends.
			  m_objDataValue=new Vector(  Math.round(ticks.size()*1.2f) ,Math.round(ticks.size()*.2f));


			  for(int l_nLoopCount=0;l_nLoopCount<ticks.size();l_nLoopCount++)
			  {
				  Vector < Float > l_objLTPVector=new Vector< Float >();
				  Vector < Float > l_objHighLTPVector=new Vector< Float >();
				  Vector < Float > l_objLowLTPVector=new Vector< Float >();

				    // Placeholders for the first period ticks keep the series index-aligned with
				    // the ticks.
				    if(l_nLoopCount<period)
					{
				    	m_objDataValue.add(new  float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
				    	continue;
					}
				    else
				    {
						// Uses the same windows as computeLastTick, ending at l_nLoopCount:
						// period+1 prices for the averaging, and period prices for the high and
						// the low.
						for (int l_nInd=(l_nLoopCount-period) ; l_nInd <= l_nLoopCount; l_nInd++)
							l_objLTPVector.add(((Tick) ticks.get(l_nInd)).m_nLTP);
						for (int l_nInd=(l_nLoopCount-period+1) ; l_nInd <= l_nLoopCount; l_nInd++)
							l_objHighLTPVector.add(((Tick) ticks.get(l_nInd)).m_nLTP);
						for (int l_nInd=(l_nLoopCount-period+1) ; l_nInd <= l_nLoopCount; l_nInd++)
							l_objLowLTPVector.add(((Tick) ticks.get(l_nInd)).m_nLTP);
				    }

				  float l_nRainbowOscillator=0f;
				  Collections.sort(l_objHighLTPVector);
				  Collections.sort(l_objLowLTPVector);

				  float l_nHighestHigh=0;
				  float l_nLowestLow=0;
				  float l_nHighestLowDelta=0;



				  l_nHighestHigh=l_objHighLTPVector.get(l_objHighLTPVector.size() - 1);
				  l_nLowestLow=l_objLowLTPVector.get(0);

				  l_nHighestLowDelta=( l_nHighestHigh-l_nLowestLow);

				  float l_nSMAPrice=0;

				  for(int l_nInd=0;l_nInd<period;l_nInd++)
				  {
				  	 l_objLTPVector=getSMAvalue(l_objLTPVector);
				  	 l_nSMAPrice=l_nSMAPrice+l_objLTPVector.get(l_objLTPVector.size()-1);
				  }

				  float l_nCurrLTPandSMADelta=100*(ticks.get(l_nLoopCount).m_nLTP -(l_nSMAPrice/m_nRainbowOscillatorPeriod));

				  if( l_nHighestLowDelta!=0)
					  l_nRainbowOscillator=l_nCurrLTPandSMADelta/ l_nHighestLowDelta;
				  else
					  l_nRainbowOscillator=0;

				  m_objDataValue.add	 (new float[]{l_nRainbowOscillator});
			  }
			  // Clearing the flag makes later calls return this cached vector until setPeriod, or
			  // an emptied series, forces a rebuild.
			  m_bSaveVector=false;
			}
			return m_objDataValue;
		}
		/**
		 * Returns the n-1 averages of neighbouring values; for example, [10,12,14] gives [11,13],
		 * and a list of zero or one element gives an empty vector. The cast boxes the sum, the
		 * division unboxes it, and the float mean is stored.
		 */
		public Vector < Float > getSMAvalue(List < Float > p_objVector)
		{
			Vector < Float > newVector=new Vector< Float >();
			for (int i=0;i<p_objVector.size()-1;i++)
				newVector.add(( Float)(p_objVector.get(i)+p_objVector.get(i+1))/2);
			return newVector;
		}

		/**
		 * Passes all drawing to ChartGenerator along with the current plotter's global max and
		 * min, the chart type, both trend colours, the stroke and the point size; m_objPlotter
		 * must already be set.
		 */
		@SuppressWarnings("boxing")
		// This Method will Draw an Indicator Line For the Objects Data Set
		public void draw(Graphics p_objGraphics, Vector p_objPoints, int p_nPlotterWidth, int p_nPlotterHeight, int p_nStartIndex, int p_nEndIndex, int p_nPeriod, float p_nPx,float p_nPy, int p_nHighlightFlag)
		{
			m_objChartGenerator.generateChart(p_objGraphics, p_objPoints, p_nPlotterWidth, p_nPlotterHeight, p_nStartIndex, p_nEndIndex, p_nPx, p_nPy, m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0,m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objUpTrendColor ,m_objDownTrendColor ,false,m_objLineStyle,m_nPointChartSize );
		}



		/**
		 * Recreates the menu and attaches the AWT version to the plotter only when it has no
		 * parent yet. It then shows the menu at the mouse position and records the plotter, so
		 * later menu actions and config calls act on it.
		 */
		@Override
		public void showPopMenu(MouseEvent p_objMouseEvent,	Plotter p_objSelectedPlotter)
		{
			createPopUpMenu();
			if(m_objPopupMenu!=null)
			{
				if (null == m_objPopupMenu.getParent())
					p_objSelectedPlotter.add(m_objPopupMenu);
				m_objPopupMenu.show(p_objSelectedPlotter, p_objMouseEvent.getX(), p_objMouseEvent.getY());
			}
			else
			{
				m_objJPopupMenu.show(p_objSelectedPlotter, p_objMouseEvent.getX(), p_objMouseEvent.getY());
			}
			m_objPlotter=p_objSelectedPlotter;

		}

		/**
		 * The configure command opens the config frame for the current plotter; every command,
		 * that one included, is then passed on to GeneralMethods.setPopUpAction.
		 */
		@Override
		public void actionPerformed(ActionEvent p_objActionEvent)
		{
			if (p_objActionEvent.getActionCommand().equals("ConfigureRainbowOscillator"))
				GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
			GeneralMethods.setPopUpAction("ConfigureRainbowOscillator", m_objMainFrameClass, m_objPlotter, this, p_objActionEvent);
		}

		@Override
		public synchronized int getPeriod()
		{
			return m_nRainbowOscillatorPeriod;
		}

		/**
		 * Reads index p_nStartIndex+p_nSelectedPoint and returns "" when that index is past the
		 * end of the series or the point is negative. Otherwise the text is the translated name,
		 * then the period in brackets, then the formatted value, for example "<name>[10]:75".
		 */
		@Override
		public String valueAt(int p_nSelectedPoint, int p_nStartIndex, int p_nVisibleCount)
		{
			/*
			 * returns the String Value so as to be Displayed if the Indicator Button is Toggeled
			 */
			if(p_nSelectedPoint<0 || p_nStartIndex+p_nSelectedPoint>m_objDataValue.size()-1)
				return "";
			return m_objMainFrameClass.getStringToCorrespondingKey(toString())+"["+m_nRainbowOscillatorPeriod+"]"+":"+m_objPlotter.m_objNumberFormat.format(((float[]) m_objDataValue.get(p_nStartIndex+p_nSelectedPoint))[0]);
		}

		@Override
		public String[] getArray(int p_nSelectedPoint)
		{
			return null;
		}

		/**
		 * Writes "@#|", then the class name, period, width, both dash values, up and down colours,
		 * chart type, height ratio and point size, separated by '|'; loadTemplateObject reads the
		 * fields back in this order. The ratio is the plotter height over the centre panel height
		 * in percent, so 150 of 600 gives 25.0. It needs m_objPlotter to be set.
		 */
		@Override
		public String saveConfigurationString()
		{
			String l_objConfigString = "";

			String l_objPeriod = String.valueOf(m_nRainbowOscillatorPeriod);
			String l_objLineWidth = String.valueOf(m_nLineWidth);
			String l_objDash0 = String.valueOf(m_objDashPattern[0]);
			String l_objDash1 = String.valueOf(m_objDashPattern[1]);
			String l_objUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
			String l_objDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
			String l_objChartTemplateType=String.valueOf(m_nChartTemplateType);
			String l_objRatio = String.valueOf(( (float)m_objPlotter. getHeight()/m_objMainFrameClass.m_objCenterPanel.getHeight())*100f);

			l_objConfigString= "@#|" + getClass().getName() + "|"
			+ l_objPeriod + "|"
			+ l_objLineWidth + "|"
			+ l_objDash0 + "|"
			+ l_objDash1 + "|"
			+ l_objUpTrendColor + "|"
			+ l_objDownTrendColor + "|"
			+ l_objChartTemplateType + "|"
			+ l_objRatio+"|"+m_nPointChartSize;
			return l_objConfigString;

		}

		/**
		 * Splits the template on '#'. The first token is a flag that enables tool import when it
		 * equals "true", the second holds this indicator's fields, and each later token describes
		 * a tool or an indicator for the same plotter.
		 */
		@Override
		public void loadTemplateObject(String p_objLoadTemplateObject,TGraph p_objMainFrameClass) // recreates this indicator
		{												// on template loading.
			m_objMainFrameClass=p_objMainFrameClass;
			float l_objRatio=-1;
			StringTokenizer l_objSinglePattern = new StringTokenizer(
					p_objLoadTemplateObject, "#");

			String l_objCommonToAll = l_objSinglePattern.nextToken();
			String l_objCustomizeTick = l_objSinglePattern.nextToken();
			StringTokenizer l_objSecondStage = new StringTokenizer(l_objCustomizeTick,
					"|");
			// Skips the class name; the remaining tokens follow the saveConfigurationString order.
			// Point size is optional, so strings without it still load.
			l_objSecondStage.nextToken();
			m_nRainbowOscillatorPeriod = Integer.parseInt(l_objSecondStage.nextToken());


			m_nLineWidth = Float.parseFloat(l_objSecondStage.nextToken());
			m_objDashPattern = new float[2];
			m_objDashPattern[0] =Float.parseFloat( l_objSecondStage.nextToken());
			m_objDashPattern[1] = Float.parseFloat(l_objSecondStage.nextToken());
			m_objLineStyle =new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern ,0);
			String l_objUpColor =l_objSecondStage.nextToken();
			String l_objDownColor =l_objSecondStage.nextToken();
			m_nChartTemplateType = Integer.parseInt(l_objSecondStage.nextToken());
			l_objRatio = Float.parseFloat(l_objSecondStage.nextToken());
			if(l_objSecondStage.hasMoreTokens())
				m_nPointChartSize=Integer.parseInt(l_objSecondStage.nextToken());


			m_objUpTrendColor = GeneralMethods.getColorFromString(l_objUpColor );
			m_objDownTrendColor = GeneralMethods.getColorFromString(l_objDownColor );
			m_nRainbowOscillatorType =1;

			createPopUpMenu();

			// Registers this indicator and creates its plotter at the saved height ratio; the last
			// element of the plotter vector is then used as that plotter.
			m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
			m_objMainFrameClass.addPlotter(this, l_objRatio);
			Plotter l_objSelectedPlotter = (Plotter)m_objMainFrameClass.m_objNewPlotterVector.lastElement();
			l_objSelectedPlotter.setConfigFrame(this);
			while ( l_objSinglePattern.hasMoreTokens() )
			{
				String l_objNextPattern = l_objSinglePattern.nextToken();

				StringTokenizer l_objSecondPattern = new StringTokenizer(l_objNextPattern, "|");
				int l_nPatternType = Integer.parseInt(l_objSecondPattern.nextToken());
				// Type 3 marks a tool, and tools are created by name from the Chart package only
				// when the first token is "true". Any other type is an indicator, created and
				// loaded the same way. If building an entry fails, the stack trace is printed and
				// loading continues with the next entry.
				if (l_nPatternType == 3)
				{
					if ( l_objCommonToAll.equals("true") )
					{
						String l_objToolName = l_objSecondPattern.nextToken();
						Tools l_objTool;
						try
						{
							l_objTool = (Tools)(Class.forName("Chart."+l_objToolName).newInstance() );
							l_objTool.loadTemplateObject(l_objNextPattern, m_objMainFrameClass);
							l_objSelectedPlotter.m_objToolsTickListVector.addElement(l_objTool);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				}	// is a tool bein imported.
				else
				{
					// it is an indicator...execute the following code.
					String l_objIndicator = l_objSecondPattern.nextToken();
					try
					{
						GeneralConfigFrameInterface l_objNewIndicator;
						Indicator l_objData;
						l_objData = (Indicator)(Class.forName("Chart."+l_objIndicator).newInstance() );
						l_objData.loadTemplateObject(l_objNextPattern, m_objMainFrameClass);
						l_objSelectedPlotter.m_objIndicatorConfigListVector.add(l_objData);
						l_objNewIndicator=(GeneralConfigFrameInterface) l_objSelectedPlotter.m_objIndicatorConfigListVector.elementAt(l_objSelectedPlotter.m_objIndicatorConfigListVector.size()-1);
						String l_objIndicatorName = l_objNewIndicator.getIndicatorClassName();
						GeneralConfigFrameClass l_objGeneralConfigFrameClass = new GeneralConfigFrameClass();
						l_objGeneralConfigFrameClass.m_objIndicator = l_objNewIndicator;
						l_objGeneralConfigFrameClass.m_objPlotter = l_objSelectedPlotter;
						// The config frame gets a copy of the plotter's indicator list as it
						// stands after this addition.
						l_objGeneralConfigFrameClass.m_objIndicatorConfigListVector=(Vector) l_objSelectedPlotter.m_objIndicatorConfigListVector.clone();
						l_objSelectedPlotter.m_objGeneralizeConfigFrame. setGeneralizeConfigFrame(l_objIndicatorName, l_objGeneralConfigFrameClass);
						if(l_objNewIndicator instanceof Indicator)
							(( Indicator) l_objNewIndicator).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
			// Applies the loaded width and dash to the new plotter and repaints it.
			setIndicatorStroke(l_objSelectedPlotter);
		}

		@SuppressWarnings("boxing")
		@Override
		public void setGeneralConfigPanel(Plotter p_objSelectedPlotter)
		{
			m_objPlotter=p_objSelectedPlotter;
		}

		/**
		 * Stores p_objBarWidth itself as the dash pattern array, rebuilds the stroke and repaints
		 * the plotter.
		 */
		@Override
		public void setWidthAndStyle(float p_nWidth, float[] p_objBarWidth)
		{
			m_nLineWidth=p_nWidth;
			m_objDashPattern=p_objBarWidth;
			m_objLineStyle =new BasicStroke( m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern ,0);
			m_objPlotter.setCheckRepaint(1);
			m_objPlotter.repaint();
		}

		@Override
		public float getWidth()
		{
			return m_nLineWidth;
		}

		@Override
		public float[] getDashPattern()
		{
			return m_objDashPattern;
		}

		/**
		 * Takes the new period from Period[0] and flags every indicator on the plotter for
		 * recompute. It then sets m_bSaveVector, so computeCoordinates rebuilds the whole series
		 * from the frame's tick data before the series goes to the plotter and the plotter
		 * restarts.
		 */
		@SuppressWarnings("boxing")
		@Override
		public void setPeriod(float[] Period,int p_nPlotterHeight)
		{
			m_nRainbowOscillatorPeriod=(int)Period[0];
			for(int l_nCount=0;l_nCount<m_objPlotter.m_objIndicatorConfigListVector.size();l_nCount++)
				((Indicator)m_objPlotter.m_objIndicatorConfigListVector.get(l_nCount)).setComputeFlag(true);

			Vector l_objNewData;
			l_objNewData=new Vector();
			m_bSaveVector=true;

			l_objNewData=computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(),m_objPlotter.getHeight(),0, m_objMainFrameClass.m_objData.size(), m_nRainbowOscillatorPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
			m_objPlotter.getDataToPlot(l_objNewData);

			m_objPlotter.start();
		}

		@SuppressWarnings("boxing")
		@Override
		public void setColor(Color[] p_objColor,int p_nPlotterHeight)
		{
			// Index 0 is the uptrend colour and index 1 the downtrend colour; no other entries are
			// read.
			m_objUpTrendColor=p_objColor[0] ;
			m_objDownTrendColor=p_objColor[1] ;
			m_objPlotter.start();
		}

		/**
		 * p_nIndicatorNo selects the setting. A value of 0 changes the chart type and refreshes
		 * the config frame and the plotter range. A value of 1 applies the price indicator stored
		 * under key p_objData, unless p_objData is 0. A value of 9 sets the point size to
		 * 2*p_objData+2, so 3 gives 8. Other values do nothing.
		 */
		@Override
		public void setMethodType(int p_objData, int p_nIndicatorNo)
		{
			if (p_nIndicatorNo==0)
			{
				m_nChartTemplateType =GeneralMethods.setChartType(p_objData);
				GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
			}
			else if(p_nIndicatorNo==1)
			{
				if(p_objData==0)
					return;
				m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(p_objData))),m_objPlotter);
			}
			else if(p_nIndicatorNo==9)
			{
				m_nPointChartSize=(p_objData+p_objData+2);
				m_objPlotter.start();
			}
		}

		@Override
		public String getIndicatorClassName()
		{
			return "RainbowOscillator";
		}

		/**
		 * Builds the config panel descriptor: the style section from GeneralMethods, then
		 * '#'-separated entries for the period, the chart type and the price indicators. The
		 * period entry carries the current value, the constants 2 and Integer.MAX_VALUE, the width
		 * and the dash. The chart type entry carries the '~' list and the selected index. It also
		 * reloads m_bDefaultValues from the properties.
		 */
		@Override
		public String getComponentsList()
		{
			int l_nChartTypeIndex=GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
			String l_nChartType="Line~Histogram~Mountain~Points~Invisible~Histogram Line";
			m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() +"_"+"SetDefault",  String.valueOf(false)));
			String indicatorStrings="";
			// Reads keys as the strings "0" up to size-1 and follows each value with '~', so the
			// list ends with a trailing '~'.
			for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++)
			{
				indicatorStrings+=String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
			}
			String l_objWidth=GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
			String l_objConfigString="";
				l_objConfigString=l_objWidth
			+"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("Period")
			+"#|5003|1|0|"+m_nRainbowOscillatorPeriod+"|2|"+Integer.MAX_VALUE+"|"
			+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]
			+"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")
			+"#|5004|0|0|"+l_nChartType+"|"+l_nChartTypeIndex
			+"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")
			+"#|5004|3|1|"+indicatorStrings
			+"|"+0;
			return l_objConfigString;
		}
		@Override
		public void deleteIndicator()
		{
			m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
		}

		/**
		 * Returns the shared five-slot array after refreshing slots 0 and 1, so callers holding it
		 * see later updates.
		 */
		@Override
		public  Color[] getIndicatorsColor()
		{
			m_objColor[0]=m_objUpTrendColor;
			m_objColor[1]=m_objDownTrendColor;
			return m_objColor;
		}

		@Override
		public void setIndicatorName(String name)
		{
			/**
			 *Nothing To DO Here  */
		}

		@Override
		public void setStudiesUsed(Plotter p_objPlotter,	GeneralConfigFrameInterface p_objNewIndicator)
		{
			/*nothing to do  */
		}
		@Override
		public int getChartType()
		{

			return m_nChartTemplateType;
		}
		@Override
		public int getYAxisData()
		{
			return m_nYAxisData;
		}

		/**
		 * Adds a horizontal line at value 0 to the current plotter and registers its config frame;
		 * unlike in loadTemplateObject, the frame gets the plotter's own list rather than a copy.
		 */
		@Override
		public void createHorizontalLine()
		{
			HorizontalLine l_objData = new HorizontalLine(m_objMainFrameClass);
			l_objData.setHorizontalLinePriceValue(0f);
			m_objPlotter.m_objIndicatorConfigListVector.addElement(l_objData);
			GeneralConfigFrameClass l_objConfigFrame = new  GeneralConfigFrameClass();
			l_objConfigFrame.m_objIndicator = l_objData;
			l_objConfigFrame.m_objPlotter = this.m_objPlotter;
			l_objConfigFrame.m_objIndicatorConfigListVector = this.m_objPlotter.m_objIndicatorConfigListVector;
			m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("HorizontalLine", l_objConfigFrame);
		}

		/**
		 * Returns the live series vector, as getNewPlotterIndicatorVector does.
		 */
		public Vector getIndicatorVector()
		{
			return m_objDataValue;
		}

		@Override
		public Vector getNewPlotterIndicatorVector()
		{
			return m_objDataValue;
		}

		@Override
		public void computeCoordinates(Graphics p_objGraphics, Vector p_objData, int p_nPlotterWidth, int p_nPlotterHeight,
				int p_nStartIndex, int p_nEndIndex, int p_nPeriod, float p_nPx, float p_nPy, int p_nType,
				Vector<Tick> p_objTicks)
		{

		}

		@Override
		public void setIndicatorMaxMinValue(float p_nMin, float p_nMax) {

		}

		@Override
		public float getIndicatorMax() {
			return 0;
		}

		@Override
		public float getIndicatorMin() {
			return 0;
		}

		@Override
		public float getNearestLocation(int p_nSelectedPoint, float p_nLtp)
		{

			float l_nNearestValue=0;
			// Reads the entry one before p_nSelectedPoint, which is valid only for
			// p_nSelectedPoint from 1 up to the series size.
			l_nNearestValue=((float[]) m_objDataValue.get(p_nSelectedPoint-1))[0];
			return l_nNearestValue;
		}

		@Override
		public String[] getOperandNamesList()
		{
			return new String[]{toString()};
		}

		@Override
		public int[] getOperandDataIndexsList()
		{
			return new int[]{0};
		}

		/**
		 * Returns ChartConstants.INFOFEED_DEFAULT_Y_VALUE for out-of-range points, the same value
		 * the leading placeholders hold. p_nDataIndex must be 0, because each entry holds one
		 * float.
		 */
		@Override
		public float getValue(int p_nSelectedPoint, int p_nDataIndex)
		{
			if (p_nSelectedPoint < 0 || p_nSelectedPoint > m_objDataValue.size()-1)
			{
				return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			}
			return ((float[]) m_objDataValue.elementAt(p_nSelectedPoint))[p_nDataIndex];
		}

		@Override
		public int getCount()
		{
			return 0;
		}

		@Override
		public String getIndicatorName()
		{
			return toString();
		}

		@Override
		public float getValue(int p_nSelectedPoint, int p_nDataIndex,int p_nStartIndex, int p_nVisibleCount)
		{
			// The index used is p_nStartIndex+p_nSelectedPoint, and that sum is what gets checked against
			// the series size.
			if (p_nSelectedPoint < 0 || p_nStartIndex+p_nSelectedPoint > m_objDataValue.size()-1)
			{
				return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			}
			return ((float[]) m_objDataValue.get(p_nStartIndex+p_nSelectedPoint))[p_nDataIndex];
		}

		@Override
		public void createSupportIndicators(GeneralizeConfigFrame p_objGeneralizeConfigFrame)
		{
			// Nothing to do
		}

		@Override
		public GeneralConfigFrameInterface getMainIndicator()
		{
			return this;
		}
		/**
		 * Only empties the series; computeCoordinates treats an empty series as needing a rebuild
		 * even when m_bSaveVector is false.
		 */
		@Override
		public void clearAllVector()
		{
			m_objDataValue.clear();

		}

		/**
		 * Returns a new one-element array that holds the period as a float.
		 */
		@Override
		public float[] getPeriodArray()
		{
			float[] l_objArray=new float[1];
			l_objArray[0]=m_nRainbowOscillatorPeriod;
			return l_objArray;
		}

		@Override
		public void setCheckFlag(boolean Flage, int CheckNo)
		{
			// 100 stores the current settings as defaults
			if(CheckNo==100)
				{
					// Pairs the key names and values by position in the two arrays; the names
					// match the suffixes the constructor reads after its toString() prefix.
					m_bDefaultValues=Flage;
					String[] l_objStarname={"Uptrend Color","Downtrend Color","Width","Dash0" ,"Dash1","Period","Indicator Type","Chart Type","SetDefault","Point Size"};
					Object[] l_objIndValue={m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nRainbowOscillatorPeriod,m_nRainbowOscillatorType,m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize};
					GeneralMethods.writeAndremovProperties(m_objMainFrameClass, l_objStarname,l_objIndValue, toString());
				}
		}

		@Override
		public boolean getCheckFlag(int p_nIndicatorId)
		{
			return m_bDefaultValues;
		}

		@Override
		public void setChartTemplateType(int p_nGraphType)
		{
			m_nChartTemplateType=p_nGraphType;
		}


		@Override
		public int getChartTemplateType()
		{
			return m_nChartTemplateType;
		}

		@Override
		public void setPreviousChartTemplateType(int p_nPrevGraphType) {
			//Nothing to do
			}

		@Override
		public int getPreviousChartTemplateType() {
			//Nothing to do
			return 0;
			}
		@Override
		public float getValueForPivotpointIntraDay(int l_nSelectedPoint,int p_nClosePrice) {

			return 0f;
		}

		/**
		 * Builds the same '~'-joined price indicator list as getComponentsList.
		 */
		@Override
		public String getIndicatorString()
		{
			String indicatorStrings="";
			for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++)
			{
				indicatorStrings+=String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
			}
			return indicatorStrings;
		}

		}
