/*
 * Computes a stochastic RSI series and its underlying RSI, and draws both lines, either as a study
 * in its own plotter (m_nStudyORIndicator 1) or as an indicator applied to another series (0).
 * Each computeCoordinates overload rebuilds m_objDataValue as a vector of float[2] {stochastic
 * RSI, RSI} whose index matches the input index, with INFOFEED_DEFAULT_Y_VALUE sentinels where no
 * value exists yet. draw hands a vector to ChartGenerator twice, once per slot, and valueAt and
 * getValue read the slots back. Settings start from TGraph.m_objProperties, can be replaced by
 * loadTemplateObject from the pipe-separated string saveConfigurationString writes, and are
 * written back by setCheckFlag. The companion m_objRSI holds the styling of the RSI line, and
 * m_objPlotter must be assigned (showPopMenu, setGeneralConfigPanel) before draw, saving or the
 * setters that repaint.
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

public class StochasticRSI implements Indicator, ActionListener, GeneralConfigFrameInterface, StudyOrIndicator

{
	/**
	 * Up and down trend colors of the stochastic line, passed to ChartGenerator; setColor and
	 * getIndicatorsColor use them as entries 0 and 1.
	 */
	private Color m_objUpTrendColor;
	private Color m_objDownTrendColor;
    /**
     * Width and dash pattern are the inputs of m_objLineStyle, which is rebuilt from them whenever
     * either changes (constructor, template load, setWidthAndStyle, setIndicatorStroke).
     */
    private float m_nLineWidth ;
	private BasicStroke m_objLineStyle;
	private float m_objDashPattern[];
	public Plotter m_objPlotter;
	/**
	 * RSI period, used as p_nPeriod by setPeriod, computeLastTick and the config string; saved and
	 * loaded as the first RSI field of a template.
	 */
	protected int m_nRelativeStrengthIndexPeriod;
	/**
	 * Set to 1 by loadTemplateObject and returned by getType, which the two-argument
	 * computeLastTick passes on.
	 */
	private int m_nRelativeStrengthIndexType;
	private IndicatorPopupMenu m_objPopupMenu;	
	private IndicatorJPopupMenu m_objJPopupMenu;
	private ChartGenerator  m_objChartGenerator;
	TGraph m_objMainFrameClass;
	/**
	 * Output series of float[2] entries. Each computeCoordinates call clears the current vector
	 * and then assigns a new one, so a reference taken earlier through getIndicatorVector ends up
	 * empty rather than updated.
	 */
	private Vector m_objDataValue = new Vector(0);
	/**
	 * True means the series must be recomputed. setPeriod and setMethodType raise it, the end of
	 * each computation lowers it, and setComputeFlag may change it only in indicator mode.
	 */
	protected boolean	m_bSaveVector = true;
	/**
	 * Final smoothed average gain and loss of the last computation, plus the change made by its
	 * last smoothing step; all four are reset to the diff values 0 at the start of a run.
	 */
	private float m_nAverageGain = 0F;
    private float m_nDiffAverageGain = 0F;
	private float m_nAverageLoss = 0F;
	private float m_nDiffAverageLoss = 0F;
	/**
	 * Five slots, of which getIndicatorsColor fills only the first two before returning the array
	 * itself.
	 */
	private Color m_objColor[] = new Color[5];
	private int m_nChartTemplateType;
	private int m_nYAxisData;
    private boolean m_bDefaultValues;
	int m_nStudyORIndicator = 1; // 1 for Study and 0 for Indicator;
	/**
	 * Y range for highlighted drawing; setIndicatorMaxMinValue copies the RSI range into it.
	 */
	private float m_nLTPMin;
	private float m_nLTPMax;
	/**
	 * Running range of both lines. The computations only widen it and never reset it, so it starts
	 * at 0 and accumulates across recomputations until setIndicatorMaxMinValue overwrites it in
	 * indicator mode.
	 */
	private float m_nRSIMin = 0F;
	private float m_nRSIMax = 0F;
	/**
	 * Indicator-mode name; getCount parses the number that follows toString() in it.
	 */
	private String m_strIndicatorName = "";
	private int m_nNewStartIndex=0;
	public int m_nPrevChartTemplateType;
	/**
	 * Look-back window of the stochastic min/max over RSI values, default 3; it is the "Period"
	 * that the config panel, templates and getPeriodArray expose, not the RSI period.
	 */
	public int m_nMinMaxPeriod;
	/**
	 * Point-chart size, set to 2*type+2 by setMethodType for plotter ID 9.
	 */
	protected int m_nPointChartSize;
	/**
	 * Companion RSI object that carries the color, stroke, chart type and point size of the second
	 * line.
	 */
	RSI m_objRSI;

	/**
	 * Used when an instance is created by class name; it leaves indicator mode set and m_objRSI
	 * and m_objChartGenerator null until loadTemplateObject creates them.
	 */
	public StochasticRSI()
	{
		m_nStudyORIndicator = 0;
	}
    /**
     * Reads every setting from the shared properties with a default, then builds the chart
     * generator; a study (1) also gets its popup menu here.
     */
    public StochasticRSI( TGraph m_objMainFrameClass, Integer p_objStudyorIndicator )
    {
	  this.m_objMainFrameClass=m_objMainFrameClass;
	  // Reload first so the static TGraph.m_objProperties read below is current.
	  this.m_objMainFrameClass.loadProperties();
	  m_nStudyORIndicator = p_objStudyorIndicator.intValue ();
      m_objRSI = new RSI(this);
 
      m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "StochasticRSI_Uptrend Color", String.valueOf(Color.BLUE));  
      m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "StochasticRSI_Downtrend Color", String.valueOf(Color.BLUE));
      m_objDashPattern= new float[2];
      // Float.valueOf and Integer.valueOf throw NumberFormatException if a stored property is not
      // numeric; there is no fallback to the default in that case.
      m_objDashPattern[0]= Float. valueOf(TGraph.m_objProperties.getProperty("StochasticRSI_Dash0", String.valueOf(1.0F)));
      m_objDashPattern[1]= Float. valueOf(TGraph.m_objProperties.getProperty("StochasticRSI_Dash1", String.valueOf(1.0F)));
      m_nLineWidth =Float. valueOf(TGraph.m_objProperties.getProperty("StochasticRSI_Width",String.valueOf(0.7F)));
      // Square caps, miter joins, miter limit 10 and dash phase 0; every later rebuild of the
      // stroke uses the same arguments.
      m_objLineStyle = new BasicStroke( m_nLineWidth ,BasicStroke.CAP_SQUARE ,BasicStroke.JOIN_MITER, 10 ,m_objDashPattern , 0.0F );            	
      m_nMinMaxPeriod = Integer. valueOf(TGraph.m_objProperties.getProperty("StochasticRSI_Period" ,String.valueOf(3)));
      m_nChartTemplateType= Integer. valueOf(TGraph. m_objProperties. getProperty("StochasticRSI_Chart Type", String.valueOf(1)));
      this.m_nPrevChartTemplateType = Integer. valueOf (TGraph.m_objProperties.getProperty ("StochasticRSI_Previous Chart Type" ,String.valueOf (1))).intValue ();
      m_bDefaultValues=Boolean. valueOf(TGraph.m_objProperties.getProperty("StochasticRSI_SetDefault", String.valueOf(false)));
      m_nPointChartSize= Integer. valueOf(TGraph.m_objProperties.getProperty("StochasticRSI_Point Size", String.valueOf(0)));
      
  	  // The y-axis data index is fixed at 1 and only getYAxisData exposes it in study mode.
  	  m_nYAxisData = 1;
      m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
      if(p_objStudyorIndicator.intValue () == 1)
		createPopUpMenu();
    }

	public void setChartTemplateType(int p_nChartType)
	{
		m_nChartTemplateType = p_nChartType;
	}	
				 
	/**
	 * Builds a fresh AWT or Swing popup depending on m_bCheckIfWebForSwingComponents; only one of
	 * the two fields is assigned per call, and showPopMenu picks the AWT one when it is non-null.
	 */
	private void createPopUpMenu()
	{
      if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
      m_objPopupMenu = new IndicatorPopupMenu();
	     m_objPopupMenu.initialize("Configure Stochastic RSI",
		                       "Add Studies/Indicators",
                               "DeleteAllIndicators",
							   "DeleteAllTools",
 				               null,
				               null,
		  	                  "HideShowOnOff",
							   this,
		                       m_objMainFrameClass);
	  } else {
       	m_objJPopupMenu  = new IndicatorJPopupMenu();
       	m_objJPopupMenu.initialize("Configure Stochastic RSI",
					   "Add Studies/Indicators",
					   "DeleteAllIndicators",
					   "DeleteAllTools",
					   null,
					   null,
					   "HideShowOnOff",
					   this,
					   m_objMainFrameClass);
            }
	}
	public synchronized void setLTPMin( float p_nLTPMin )
	{
	    m_nLTPMin =  p_nLTPMin;
	}
	public synchronized void setLTPMax( float p_nLTPMax )
	{
	   m_nLTPMax = p_nLTPMax;
	}
	/**
	 * Studies ignore this flag, so only an indicator can be told to recompute from outside.
	 */
	public void setComputeFlag( boolean p_bSaveVector )
	{
		if( m_nStudyORIndicator == 0 )
			m_bSaveVector = p_bSaveVector;
	}
	public void setRSIPeriod( int p_nRelativeStrengthIndexPeriod )
	{
		m_nRelativeStrengthIndexPeriod = p_nRelativeStrengthIndexPeriod;
	}

    /**
     * Returns the same value as getPeriod.
     */
    public synchronized int gePeriod()
    {
	    return m_nRelativeStrengthIndexPeriod;
    }

	public synchronized int getType()
	{
		return m_nRelativeStrengthIndexType;
	}

    /**
     * Rebuilds the stroke from the current width and dash pattern and forces a repaint of the
     * given plotter, not of m_objPlotter.
     */
    public void setIndicatorStroke(Plotter plotter )
	{
         m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10,m_objDashPattern , 0.0F );            	
		 plotter.setCheckRepaint(1);
		 plotter.repaint();
	}
	/**
	 * The returned name is the lookup key in valueAt and getOperandNamesList, and getCount strips
	 * its length off m_strIndicatorName, so changing it changes those results.
	 */
	public synchronized String toString()
	{    
		if(m_nStudyORIndicator == 1)
		return "StochasticRSI";
		else
		return "StochasticRSI[I]";
	}

	/**
	 * Clears the output and returns when nothing was computed yet or the ticks do not exceed
	 * period+1 (period 14 with 15 ticks is cleared); otherwise the whole series is recomputed, not
	 * just the last tick.
	 */
	public  synchronized void  computeLastTick( Vector<Tick> p_objTickVector )	
    {   
    		if( m_objDataValue.size() <= 0 )
    		{
    			clearAllVector();                
    			return;
    		}
    	    if( m_nRelativeStrengthIndexPeriod + 1 >= p_objTickVector.size() )     
    		{
    			clearAllVector();                
    			return;
    		}
    
            computeCoordinates( p_objTickVector, 0, 0, 0 ,p_objTickVector.size(), getPeriod() , 0F, 0F);
	}
	/**
	 * Whether or not output already exists, the method ends in the same full recomputation over
	 * p_objLTPData through the eleven-argument overload.
	 */
	public  synchronized void  computeLastTick( Vector<Tick> p_objTickVector, Vector p_objLTPData )	
    {   
		 if( !m_objDataValue.isEmpty() && m_objDataValue != null && p_objLTPData.size() - m_nRelativeStrengthIndexPeriod > 1)
		{
    		if( m_objDataValue.size() <= 0 )
    		{
    			clearAllVector();                
    			return;
    		}
    	    if( m_nRelativeStrengthIndexPeriod + 1 >= p_objLTPData.size() )     
    		{
    			clearAllVector();                
    			return;
    		}
    		
            computeCoordinates(null, p_objLTPData, 0, 0, 0 , p_objLTPData.size(), getPeriod(), 0F, 0F, getType(), null);
		}
		else        // no data in the vector, compute from scratch
        {
			computeCoordinates(null, p_objLTPData, 0, 0, 0 , p_objLTPData.size(), getPeriod(), 0F, 0F, getType(), null);
        }
	}

	/**
	 * Tick-series computation. Each output entry is a float[2] of {stochastic RSI, RSI}. Slots
	 * that have no value yet hold the sentinel 1E-11F. p_nPeriod is the RSI period, and
	 * m_nMinMaxPeriod is the look-back window for the stochastic min/max. Only ptick and
	 * p_nPeriod are read. The width, height, end index and Px/Py arguments are ignored, and
	 * p_nStartIndex only sets the loop start. The method rebuilds m_objDataValue completely on every
	 * call.
	 */
	public  synchronized Vector  computeCoordinates(Vector<Tick> ptick,
                                                     int p_nWidth,
                                                     int p_nHeight,
                                                     int p_nStartIndex,
                                                     int p_nEndIndex,
                                                     int p_nPeriod,
                                                     float p_nPx,
                                                     float p_nPy
                                                    )
	{
      
	 int i =0;
	 float Rs  = 0.0F ;
	 float RSi =  0.0F;
	 float RSi_pls1  =  0.0F;
	 float Gain  =  0.0F;
	 float Loss  =  0.0F;
	 float sum_gain  =  0.0F;
	 float sum_loss  =  0.0F;
	 float Avg_gain  =  0.0F;
	 float Avg_loss  =  0.0F;
	 float RSindex[] = null;
	 boolean bFromScratch = true;
	 int nTickIndex = 0;
     float m_RsindiffleA = 0, m_RsindiffleB = 0;

	 // RSI needs p_nPeriod price differences, which takes period+1 ticks, and the first
	 // stochastic window needs period + m_nMinMaxPeriod ticks. With fewer ticks the result is an
	 // empty vector rather than a vector of sentinels.
	 if(p_nPeriod+1 > ptick.size() || p_nPeriod+m_nMinMaxPeriod > ptick.size())
		{
			 m_objDataValue.clear(); 
			 m_objDataValue = null;
			 m_objDataValue = new Vector(0);
			 return m_objDataValue;
		}
		
	
     // Clearing before replacing empties the old vector for anyone still holding it. The new
     // capacity is 1.2 times the tick count with growth steps of 0.2 times, for example 100 ticks
     // give capacity 120 and increment 20.
     m_objDataValue.clear(); 
	 m_objDataValue = null;
	 m_objDataValue = new Vector(Math.round(ptick.size()*1.2F),Math.round(ptick.size()*0.2F));          
	 m_nDiffAverageGain = 0F;
	 m_nDiffAverageLoss = 0F;

	 	// Holds one RSI per tick index; it is the source for both the stochastic window and the
	 	// second slot of each output entry.
	 	RSindex = new float[ptick.size()];

		for(  i = p_nStartIndex ; i < ptick.size() ; ++i )
		{

			// The first p_nPeriod entries get sentinel pairs, so output index i stays
			// aligned with tick index i.
			if(i < p_nPeriod)
            {
				m_objDataValue.add( new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE } );  
				RSindex[i]=ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		    }
			else	if(bFromScratch)
			{
			   // initial averages of gain and loss over the first window
			   for( int k=0; k < p_nPeriod; ++k)
			   {
				   m_RsindiffleA = ptick.elementAt(k+1).m_nLTP;
				   m_RsindiffleB = ptick.elementAt(k).m_nLTP;
				   
				   if( m_RsindiffleA >  m_RsindiffleB )
					Gain += m_RsindiffleA -  m_RsindiffleB ;

				   if( m_RsindiffleA < m_RsindiffleB )
					Loss += m_RsindiffleB - m_RsindiffleA; 

				   nTickIndex++;
			   }
			
			   Avg_gain = Gain / p_nPeriod;
			   Avg_loss = Loss / p_nPeriod;

			   // If there are no losses, Rs keeps its previous value instead of dividing by zero.
			   // A window with no losses gives an RSI of 100.
			   if( Avg_loss != 0 )
			   Rs = ( Avg_gain / Avg_loss ) ;
	
			   // RSI = 100 - 100/(1+Rs). For example, Rs = 1 gives 50 and Rs = 3 gives 75. The
			   // result always lies in [0, 100] for non-negative Rs.
			   RSi = ( Avg_loss != 0 ) ? 100F - (100F / (Rs + 1F) ) : 100F;

				// Neither branch adds an output entry for i >= p_nPeriod; those entries are
				// appended later by the stochastic passes so that both slots are filled together.
				RSindex[i]=RSi;
				bFromScratch = false;
		    }
			else
			{   
				// Wilder smoothing: new average = (old*(period-1) + current)/period. Example with
				// period 14, old gain average 1.0 and current gain 2.8: (13 + 2.8)/14 = 1.1286.
				Gain  = 0F;
				Loss  = 0F;

				// nTickIndex equals i-1 here, so this step uses the difference between ticks i and
				// i-1.
				float ltpA = ptick.elementAt(nTickIndex+1).m_nLTP;

				float ltpB = ptick.elementAt(nTickIndex).m_nLTP;

				if(ltpA > ltpB)
				{
				 Gain = ( ltpA - ltpB );
				}

				if(ltpA < ltpB)
				{
			 	Loss = ( ltpB - ltpA );				  
				}

				// smoothed averages
				float newAvgGain = ( ( Avg_gain * (p_nPeriod - 1) ) + Gain ) / p_nPeriod;
				// Only the change made by the final step survives the loop in m_nDiffAverageGain
				// and m_nDiffAverageLoss.
				m_nDiffAverageGain = newAvgGain-Avg_gain;
				Avg_gain = newAvgGain;
				float newAvgLoss = ( ( Avg_loss * (p_nPeriod - 1) ) + Loss ) / p_nPeriod;
				m_nDiffAverageLoss  = newAvgLoss-Avg_loss;
				Avg_loss = newAvgLoss;

				if( Avg_loss != 0 )
					 Rs = ( Avg_gain / Avg_loss );

				RSi = ( Avg_loss != 0 ) ? 100F - (100F / (Rs + 1F) ) : 100F;
				RSindex[i]=RSi;
				nTickIndex++;
				// Widens the shared range with each smoothed RSI; the first RSI from the initial
				// window is not included.
				if( RSi > m_nRSIMax )
				  m_nRSIMax = RSi;
				if( RSi < m_nRSIMin )
				  m_nRSIMin = RSi;
			}
		}
		// Warm-up of the stochastic window. It starts from RSindex[period] because that is the
		// first real RSI value. Entries period..period+m-2 are emitted with a sentinel stochastic
		// value and the RSI filled in. The guard at the top ensures ptick.size() >= period +
		// m_nMinMaxPeriod, so the index stays inside the array.
		float maxMinPrice1 = RSindex[p_nPeriod],maxMinPrice2 = RSindex[p_nPeriod];
		// Covers m_nMinMaxPeriod-1 entries, all emitted with a sentinel stochastic slot. With
		// period 14 and window 3, entries 14 and 15 are warm-up and entry 16 is the first real
		// value.
		for(int f=p_nPeriod;f<p_nPeriod+m_nMinMaxPeriod-1;f++){
			if(maxMinPrice1 > RSindex[f])
				maxMinPrice1 = RSindex[f];
			if(maxMinPrice2 < RSindex[f])
				maxMinPrice2 = RSindex[f];
			m_objDataValue.add( new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE, RSindex[f] } ); 
		 }
			// Adds the last member of the first window, so the min and max now span exactly
			// m_nMinMaxPeriod RSI values.
			if( maxMinPrice1 > RSindex[p_nPeriod+m_nMinMaxPeriod-1])
				maxMinPrice1 = RSindex[p_nPeriod+m_nMinMaxPeriod-1];
			if( maxMinPrice2 < RSindex[p_nPeriod+m_nMinMaxPeriod-1])
				maxMinPrice2 = RSindex[p_nPeriod+m_nMinMaxPeriod-1];
			float stochRSI = 0;
			// Equal min and max give 0 instead of a division by zero. Example with window RSIs 40,
			// 60, 55: (55-40)/(60-40)*100 = 75. The result stays within 0..100.
			if(maxMinPrice2 != maxMinPrice1)
			 	stochRSI = (RSindex[p_nPeriod+m_nMinMaxPeriod-1]-maxMinPrice1)/(maxMinPrice2-maxMinPrice1)*100;
			m_objDataValue.add( new float[] { stochRSI,RSindex[p_nPeriod+m_nMinMaxPeriod-1] } );
		// Each later entry recomputes the min and max of the window ending at i from scratch,
		// which costs m_nMinMaxPeriod reads per entry.
		for(i=p_nPeriod+m_nMinMaxPeriod;i<ptick.size();i++){
			float tempindex = RSindex[i];
			float startindex = tempindex, endindex = tempindex;
			maxMinPrice1 = tempindex;
			maxMinPrice2 = tempindex;
		// m runs from m_nMinMaxPeriod-1 down to 1 over i-m, which together with the seed
		// RSindex[i] gives a full window. With a window of 1 the loop is skipped and every
		// stochastic value is 0.
		for(int m=m_nMinMaxPeriod-1;m>0;m--){
			if(maxMinPrice1 > RSindex[i-m])
				maxMinPrice1 = RSindex[i-m];
			if(maxMinPrice2 < RSindex[i-m])
				maxMinPrice2 =  RSindex[i-m];
			}
			if(maxMinPrice2 == maxMinPrice1)
				stochRSI =0;
			else
				stochRSI = (RSindex[i]-maxMinPrice1)/(maxMinPrice2-maxMinPrice1)*100;
			m_objDataValue.add( new float[] { stochRSI,RSindex[i] } );
			// The range is widened with stochastic values as well, so it covers both lines drawn
			// on the same axis.
			if(m_nRSIMax < stochRSI)
				m_nRSIMax = stochRSI;
			if(m_nRSIMin > stochRSI)
				m_nRSIMin = stochRSI;
		}
		 
		 m_nAverageGain = Avg_gain;
		 m_nAverageLoss = Avg_loss;
         // Marks the series as computed until something asks for a recompute again.
         m_bSaveVector = false;

		return m_objDataValue;
	}


	/*
	 Draws the stochastic RSI line and the RSI line
    */
	public void draw( Graphics p_objGraphics,
	                  Vector p_objIndicatorVector,
					  int p_nWidth,
					  int p_nHeight,
					  int p_nStartIndex,
					  int p_nEndIndex,
					  int p_nPeriod,
					  float p_nPx,
					  float p_nPy,
		              int  p_nHighlightFlag )
	{
       // The start index is stored on the object before either chart is drawn.
       this.m_nNewStartIndex=p_nStartIndex;
       // In study mode both lines come from the passed vector on the plotter's global range: slot
       // 0 with this object's colors and stroke, slot 1 with m_objRSI's.
       if(m_nStudyORIndicator == 1){
    	   m_objChartGenerator.generateChart(p_objGraphics, p_objIndicatorVector,p_nWidth,p_nHeight,
           		m_nNewStartIndex, p_nEndIndex,p_nPx,p_nPy,
           		 m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin,0,
                         m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objUpTrendColor,m_objDownTrendColor, false, m_objLineStyle,m_nPointChartSize);                          
           
           m_objChartGenerator.generateChart(p_objGraphics, p_objIndicatorVector,p_nWidth,p_nHeight,
           		m_nNewStartIndex, p_nEndIndex,p_nPx,p_nPy,
           		 m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin,1,
                         m_objRSI.m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objRSI.m_objUpTrendColor,
                         m_objRSI.m_objDownTrendColor, false, m_objRSI.m_objLineStyle,m_objRSI.m_nPointChartSize);                          
       }
       else if(p_nHighlightFlag==0){
    	   m_objChartGenerator.generateChart(p_objGraphics, p_objIndicatorVector,p_nWidth,p_nHeight,
           		m_nNewStartIndex, p_nEndIndex,p_nPx,p_nPy,
           		 m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin,0,
                         m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objUpTrendColor,m_objDownTrendColor, false, m_objLineStyle,m_nPointChartSize);                          
           
           m_objChartGenerator.generateChart(p_objGraphics, p_objIndicatorVector,p_nWidth,p_nHeight,
           		m_nNewStartIndex, p_nEndIndex,p_nPx,p_nPy,
           		 m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin,1,
                         m_objRSI.m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objRSI.m_objUpTrendColor,
                         m_objRSI.m_objDownTrendColor, false, m_objRSI.m_objLineStyle,m_objRSI.m_nPointChartSize);                          
       }
       else
       {
    	   // A highlighted indicator draws its own m_objDataValue instead of the passed vector,
    	   // scaled by the LTP range, takes the y-axis data from the plotter's main indicator
    	   // object, and adds the RSI range.
    	   m_objChartGenerator.generateChart(p_objGraphics, m_objDataValue,p_nWidth,p_nHeight,
          		m_nNewStartIndex, p_nEndIndex,p_nPx,p_nPy,
          		m_nLTPMax, m_nLTPMin,0,
                        m_nChartTemplateType,m_objPlotter.m_objIndicatorObject.getYAxisData(),m_objPlotter,m_objUpTrendColor,m_objDownTrendColor, false, m_objLineStyle,true,m_nRSIMax,m_nRSIMin,1,m_nPointChartSize);                          
          
          m_objChartGenerator.generateChart(p_objGraphics, m_objDataValue,p_nWidth,p_nHeight,
          		m_nNewStartIndex, p_nEndIndex,p_nPx,p_nPy,
          		 m_nLTPMax, m_nLTPMin,1,
                        m_objRSI.m_nChartTemplateType,m_objPlotter.m_objIndicatorObject.getYAxisData(),m_objPlotter,m_objRSI.m_objUpTrendColor,
                        m_objRSI.m_objDownTrendColor, false, m_objRSI.m_objLineStyle,true,m_nRSIMax,m_nRSIMin,1,m_objRSI.m_nPointChartSize);
       }
	}

    public void showPopMenu( MouseEvent me, Plotter p_Plotter  )
    {
    	// The menu is rebuilt on every right-click. The AWT menu is attached to the plotter only
    	// if it has no parent yet, and the plotter is recorded so that later menu actions operate
    	// on it.
    	createPopUpMenu();
		if( m_objPopupMenu != null )
		{
		   if( null == m_objPopupMenu.getParent() )
			 p_Plotter.add( m_objPopupMenu );
			 m_objPopupMenu.show( p_Plotter, me.getX(), me.getY() );
		}
		else
		{
         m_objJPopupMenu.show( p_Plotter,me.getX(), me.getY() ); 
		}
		this.m_objPlotter = p_Plotter;
    }

	public void actionPerformed( ActionEvent me )
    { 
       
		// Only the configure command opens the config frame here; every command, including that
		// one, is also passed to setPopUpAction.
		if (me.getActionCommand().equals("Configure Stochastic RSI"))
		{
			GeneralMethods.createConfigFrame( m_objMainFrameClass, m_objPlotter, this);		 
		}
			GeneralMethods.setPopUpAction("Configure Stochastic RSI", m_objMainFrameClass, m_objPlotter, this, me);
    }
    public synchronized int getPeriod() 
    {
    	return m_nRelativeStrengthIndexPeriod;
    }
/* +++
	 calculate the string to display at top of the the image
*/
	public String valueAt(int p_nTickIndex, int p_nStartIndex, int p_nVisibleCount)
	{
		// Indicators return null and show nothing here. For studies the entry at p_nTickIndex +
		// p_nStartIndex is formatted as "<name>[window]:<stochastic>  <RSI name>[RSI
		// period]:<RSI>", and an index outside the vector gives "".
		if( m_nStudyORIndicator == 1 )
		{	
			if( p_nTickIndex >= 0 && p_nTickIndex + p_nStartIndex <= m_objDataValue.size() - 1 )
            {
			   String toString = m_objMainFrameClass.getStringToCorrespondingKey(toString())+"["+m_nMinMaxPeriod+"]"+":"+
 	                             m_objPlotter.m_objNumberFormat.format( ((float[])m_objDataValue.get( p_nTickIndex + p_nStartIndex ))[0] );

			   return toString + "  "+m_objMainFrameClass.getStringToCorrespondingKey("RSI")+"["+m_nRelativeStrengthIndexPeriod+"]"+":"+
							 m_objPlotter.m_objNumberFormat.format( ((float[])m_objDataValue.get( p_nTickIndex + p_nStartIndex ))[1] );
            }
			else
			{
			   return "";	  
			}
		}
		else
		{
	  
		  return null;
		}
	}	
	// method to return string array of string to display the ticks values , e.g= open,high ..etc
    public String[] getArray(int p_nTickIndex)
    {
		String stringarra[] = new String[2];
	    // Indicator mode returns two null strings, while study mode returns null.
	    if( m_nStudyORIndicator == 0 )
		return stringarra;
		else
		return null;
	}

	// +++ method to return string to corresponding property to save this object onto a file
	public String saveConfigurationString()
	{
		String strFormulaName = "";
		// Collects every field as text; the RSI companion's fields follow the stochastic ones, in
		// the order loadTemplateObject reads them.
		String Period    = String.valueOf( m_nMinMaxPeriod );	
		String LineWidth = String.valueOf( m_nLineWidth );
		String Dash0 = String.valueOf( m_objDashPattern[0] );
		String Dash1 = String.valueOf( m_objDashPattern[1] );
		String UpTrendColor = GeneralMethods.getStringFromColor( m_objUpTrendColor );
		String DownTrendColor = GeneralMethods.getStringFromColor( m_objDownTrendColor );
		String chartTemplateType = String.valueOf( m_nChartTemplateType );
		// The plotter's share of the center panel in percent, for example 150 px of 600 px gives
		// 25.0; loadTemplateObject passes it back to addPlotter.
		String Per        = String.valueOf(((float) m_objPlotter.getHeight() / (float) m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100F);  
	    String strStudyORIndicator = String.valueOf( m_nStudyORIndicator );
		String RciPeriod = String.valueOf( m_nRelativeStrengthIndexPeriod );		
		
				String RciUpTrendColor = GeneralMethods.getStringFromColor( m_objRSI.m_objUpTrendColor );
				String RciDownTrendColor = GeneralMethods.getStringFromColor( m_objRSI.m_objDownTrendColor );
				String RciLineWidth = String.valueOf( m_objRSI.m_nLineWidth );
				String RciDash0 = String.valueOf( m_objRSI.m_objDashPattern[0] );
				String RciDash1 = String.valueOf( m_objRSI.m_objDashPattern[1] );
				String RciChartTemplateType = String.valueOf( m_objRSI.m_nChartTemplateType);
				String RciPoint    = String.valueOf( m_objRSI.m_nPointChartSize );
                String RciPrevChartTemplateType = String.valueOf(m_objRSI.m_nPrevChartTemplateType );
 				String RciDefaultValues = String.valueOf(m_objRSI.m_bDefaultValues );

				if(m_nStudyORIndicator == 1)
				{
					// Study strings start with "@#|" and indicator strings with "#|1|" before the
					// class name; the field sequence that follows is the same in both.
					strFormulaName = "@#|"+this.getClass().getName()+ "|" + Period +"|"+LineWidth + "|" + Dash0 + "|" + Dash1 +"|" + UpTrendColor + "|" + DownTrendColor+"|" +chartTemplateType   + "|" + Per+ "|"+ m_objPlotter.getHideUnhideIndicatorOnOff( ) +"|" + m_nPrevChartTemplateType+"|" + strStudyORIndicator+"|"+m_nPointChartSize   + "|" + RciPeriod+"|" + RciUpTrendColor+"|" + RciDownTrendColor+"|"+RciLineWidth + "|"+ RciDash0 +"|" + RciDash1		  +"|" + RciPoint       + "|" + RciChartTemplateType+"|" +RciPrevChartTemplateType + "|" +RciDefaultValues ;			
				
				}
				else
				{
					strFormulaName = "#|"+String.valueOf(1)+"|"+this.getClass().getName()+ "|" + Period +"|"+LineWidth + "|" + Dash0 + "|" + Dash1 +"|" + UpTrendColor + "|" + DownTrendColor+"|" +chartTemplateType   + "|" + Per+ "|"+ m_objPlotter.getHideUnhideIndicatorOnOff( ) +"|" + m_nPrevChartTemplateType+"|" + strStudyORIndicator+"|"+m_nPointChartSize   + "|" + RciPeriod+"|" + RciUpTrendColor+"|" + RciDownTrendColor+"|"+RciLineWidth + "|"+ RciDash0 +"|" + RciDash1		  +"|" + RciPoint       + "|" + RciChartTemplateType+"|"  +RciPrevChartTemplateType + "|" +RciDefaultValues ;			
				}
        return strFormulaName;
	}

	public void loadTemplateObject( String p_objLinetoload , TGraph m_objMainFrameClass)
	{
		this.m_objMainFrameClass = m_objMainFrameClass ;
		String tempLine = p_objLinetoload;
		String 		UpTrendColor ="",DownTrendColor ="";
		StringTokenizer newstringtoken1 = null;
		StringTokenizer newstringtoken = null;
		String strisContained ="";
        // For a study the line is split on "#": the first token is kept as a flag for loading
        // tools, the second holds this object's fields behind one skipped leading number, and any
        // further tokens describe child tools and indicators.
        if(m_nStudyORIndicator==1)
		{
			newstringtoken = new StringTokenizer ( tempLine , "#" ) ;
			strisContained =  newstringtoken.nextToken();
			String strAddedIndicators =  newstringtoken.nextToken();
	      newstringtoken1 = new StringTokenizer( strAddedIndicators , "|" ) ;                    
	     
			String strIndicatorNumber =  newstringtoken1.nextToken();                              
		}
		else
		{
			// For an indicator the line is split on "|" directly; two leading tokens are skipped
			// and the same tokenizer then yields the fields. The generator is created here because
			// the no-argument constructor does not create one.
			newstringtoken = new StringTokenizer(tempLine,"|");
			strisContained = newstringtoken.nextToken();
			String strIndicatorNumber = newstringtoken.nextToken();
         newstringtoken1 = newstringtoken;
	     m_objChartGenerator = new ChartGenerator(this.m_objMainFrameClass);
		}
	    // These first six fields are mandatory: a missing one throws NoSuchElementException and a
	    // malformed number throws NumberFormatException.
	    m_nMinMaxPeriod =Integer.parseInt (newstringtoken1.nextToken() );
		m_nLineWidth =  Float.parseFloat(newstringtoken1.nextToken());
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(newstringtoken1.nextToken());
		m_objDashPattern[1] =  Float.parseFloat(newstringtoken1.nextToken());
	
		m_objLineStyle = new BasicStroke( m_nLineWidth ,BasicStroke.CAP_SQUARE ,BasicStroke.JOIN_MITER, 10 ,m_objDashPattern , 0.0F );                                         
		UpTrendColor = newstringtoken1.nextToken();
		DownTrendColor = newstringtoken1.nextToken();

	   // Later fields are optional and fall back to chart type 1, a share of -1 and an empty hide
	   // flag, which Boolean.valueOf reads as false.
	   if(newstringtoken1.hasMoreTokens())
	    m_nChartTemplateType = Integer.parseInt(newstringtoken1.nextToken());
	    else
	 	m_nChartTemplateType = 1;
    	float Per = -1;
		if(newstringtoken1.hasMoreTokens())
	     Per = (Float.parseFloat(newstringtoken1.nextToken()));

		String hideFlag = "";
		if(newstringtoken1.hasMoreTokens())
	     hideFlag = newstringtoken1.nextToken();
	     if(newstringtoken1.hasMoreTokens())
	    	    m_nPrevChartTemplateType = Integer.parseInt(newstringtoken1.nextToken());
		m_objUpTrendColor = GeneralMethods.getColorFromString(UpTrendColor);
		m_objDownTrendColor = GeneralMethods.getColorFromString(DownTrendColor);
		m_nRelativeStrengthIndexType = 1;
		
	 if(newstringtoken1.hasMoreTokens())
	    m_nStudyORIndicator = Integer.parseInt(newstringtoken1.nextToken()); 
        if(newstringtoken1.hasMoreTokens())
	    m_nPointChartSize = Integer.parseInt(newstringtoken1.nextToken());

  // The previous chart type follows the current one unless the current type is 7 and a nonzero
  // previous type exists; for example type 3 sets it to 3, while type 7 with a stored 2 keeps 2.
  if(m_nStudyORIndicator == 0 && (m_nChartTemplateType != 7 || m_nPrevChartTemplateType == 0))
	 	m_nPrevChartTemplateType = m_nChartTemplateType;
  		if( m_nStudyORIndicator == 1)
  		{
			// A study wires itself in: menu, registration in the new-plotter list, a plotter sized
			// by the saved share, and that plotter (the last one in m_objNewPlotterVector) bound
			// to this object with the saved hide state.
			createPopUpMenu();
			m_objMainFrameClass.m_objNewPlotterIndicatorVector.add( this );
			m_objMainFrameClass.addPlotter(this, Per);
		   	Plotter plotter = (Plotter)m_objMainFrameClass.m_objNewPlotterVector.lastElement();
		  plotter.setConfigFrame( this );
		  plotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(hideFlag));
					
				// A new companion is created and each of its fields is read only if a token
				// remains, so an older, shorter string keeps the companion's defaults.
				m_objRSI = new RSI(this);

				 if(newstringtoken1.hasMoreTokens())
				 m_nRelativeStrengthIndexPeriod = Integer.parseInt(newstringtoken1.nextToken());
			
				if(newstringtoken1.hasMoreTokens())
				m_objRSI.m_objUpTrendColor = GeneralMethods.getColorFromString(newstringtoken1.nextToken());
                
                if(newstringtoken1.hasMoreTokens())
				m_objRSI.m_objDownTrendColor = GeneralMethods.getColorFromString(newstringtoken1.nextToken());
                
               
				if(newstringtoken1.hasMoreTokens())
				 m_objRSI.m_nLineWidth = Float.parseFloat(newstringtoken1.nextToken());
				// The dash array is replaced before parsing, so any dash token that is absent
				// leaves 0 in its slot.
				m_objRSI.m_objDashPattern= new float[2];
                if(newstringtoken1.hasMoreTokens())
				m_objRSI.m_objDashPattern[0]=Float.parseFloat(newstringtoken1.nextToken());
                if(newstringtoken1.hasMoreTokens())
				 m_objRSI.m_objDashPattern[1]= Float.parseFloat(newstringtoken1.nextToken());
                
								m_objRSI.m_objLineStyle = new BasicStroke( m_objRSI.m_nLineWidth ,BasicStroke.CAP_SQUARE ,BasicStroke.JOIN_MITER, 10 ,m_objRSI.m_objDashPattern , 0.0F );                                         

				if(newstringtoken1.hasMoreTokens())
				  m_objRSI.m_nPointChartSize = Integer.parseInt(newstringtoken1.nextToken());

				if(newstringtoken1.hasMoreTokens())
				m_objRSI.m_nChartTemplateType = Integer.parseInt(newstringtoken1.nextToken());

				if(newstringtoken1.hasMoreTokens())
			     m_objRSI.m_nPrevChartTemplateType = Integer.parseInt(newstringtoken1.nextToken());
				
				if(newstringtoken1.hasMoreTokens())
				m_objRSI.m_bDefaultValues = Boolean.valueOf(newstringtoken1.nextToken()).booleanValue();

				createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
		  
	       // Each remaining "#" token is a child whose first number selects its kind: 3 means a
	       // drawing tool, loaded only when the leading flag is "true"; anything else is an
	       // indicator. Both are built by class name inside package Chart, and a failure prints
	       // its stack trace and moves on to the next token.
	       while( newstringtoken.hasMoreTokens() )
		   {
             String tempstring = newstringtoken.nextToken();
					
			   StringTokenizer newstringtoken2 = new StringTokenizer (tempstring , "|" ); 
            
			   int tisContained = Integer.parseInt(newstringtoken2.nextToken());  
			  
               if(tisContained == 3)
				{
				  if(strisContained.equals("true"))
				  {
				   String strClassname1=newstringtoken2.nextToken();
					try{
					Tools tools= (Tools)(Class.forName("Chart."+strClassname1).newInstance());
					tools.loadTemplateObject( tempstring , m_objMainFrameClass );
			  plotter.m_objToolsTickListVector .addElement(tools);  
					}
					catch(Exception e)
					{
				        e.printStackTrace();				
					}
				  }

	       	}
			else
			{
             String strClassname=newstringtoken2.nextToken();
				try{
                    Indicator inidicator  = (Indicator)(Class.forName("Chart."+strClassname).newInstance());
					inidicator.loadTemplateObject( tempstring , m_objMainFrameClass );
				    plotter.m_objIndicatorConfigListVector .add(inidicator);
                    // The indicator just added is read back from the end of the list and
                    // registered in the config frame under its class name, with a clone of the
                    // list taken at that moment.
                    GeneralConfigFrameInterface obj           = 
                                  (GeneralConfigFrameInterface)plotter.m_objIndicatorConfigListVector.elementAt( plotter.m_objIndicatorConfigListVector.size() - 1 );
		            String strIndicatorClassName = obj.getIndicatorClassName();   
	                GeneralConfigFrameClass objConfigClass = new GeneralConfigFrameClass();
                    objConfigClass.m_objIndicator = obj;
	  	            objConfigClass.m_objPlotter = plotter;
	   	            objConfigClass.m_objIndicatorConfigListVector = (Vector)plotter.m_objIndicatorConfigListVector.clone();
	                plotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame( strIndicatorClassName , objConfigClass );
		            if (obj instanceof Indicator)
                      ((Indicator)obj).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
					
				}
				catch(Exception e)
				{
				  e.printStackTrace();	
				}
			}
		  }
	      // After all children are loaded, the stroke is rebuilt from the values read above and
	      // the plotter is repainted.
	      setIndicatorStroke(plotter);            
	    	}
  	   if(m_nStudyORIndicator == 0 )
		   {
					// The indicator path reads the same RSI companion fields without any plotter
					// wiring, then applies the previous chart type rule again.
					m_objRSI = new RSI(this);
					if(newstringtoken1.hasMoreTokens())
					 m_nRelativeStrengthIndexPeriod = Integer.parseInt(newstringtoken1.nextToken());
				
					if(newstringtoken1.hasMoreTokens())
					m_objRSI.m_objUpTrendColor = GeneralMethods.getColorFromString(newstringtoken1.nextToken());
	                
	                if(newstringtoken1.hasMoreTokens())
					m_objRSI.m_objDownTrendColor = GeneralMethods.getColorFromString(newstringtoken1.nextToken());
	                
	               
					if(newstringtoken1.hasMoreTokens())
					 m_objRSI.m_nLineWidth = Float.parseFloat(newstringtoken1.nextToken());
					m_objRSI.m_objDashPattern= new float[2];
	                if(newstringtoken1.hasMoreTokens())
					m_objRSI.m_objDashPattern[0]=Float.parseFloat(newstringtoken1.nextToken());
	                if(newstringtoken1.hasMoreTokens())
					 m_objRSI.m_objDashPattern[1]= Float.parseFloat(newstringtoken1.nextToken());
	                
									m_objRSI.m_objLineStyle = new BasicStroke( m_objRSI.m_nLineWidth ,BasicStroke.CAP_SQUARE ,BasicStroke.JOIN_MITER, 10 ,m_objRSI.m_objDashPattern , 0.0F );                                         

					if(newstringtoken1.hasMoreTokens())
					  m_objRSI.m_nPointChartSize = Integer.parseInt(newstringtoken1.nextToken());

					if(newstringtoken1.hasMoreTokens())
					m_objRSI.m_nChartTemplateType = Integer.parseInt(newstringtoken1.nextToken());
					
					if(newstringtoken1.hasMoreTokens())
				     m_objRSI.m_nPrevChartTemplateType = Integer.parseInt(newstringtoken1.nextToken());
					
					if(newstringtoken1.hasMoreTokens())
					m_objRSI.m_bDefaultValues = Boolean.valueOf(newstringtoken1.nextToken()).booleanValue();

  		if( m_nChartTemplateType != 7 || m_nPrevChartTemplateType == 0)
	 	    m_nPrevChartTemplateType = m_nChartTemplateType;	
	      } 
 
  	}
	public void setGeneralConfigPanel( Plotter p_objPlotter )
	{
		m_objPlotter = p_objPlotter;
	}

	/**
	 * Stores the caller's array itself, not a copy, rebuilds the stroke and repaints; m_objPlotter
	 * must already be set.
	 */
	public void setWidthAndStyle(float p_nNewWidth, float[] p_nDashpattern)
	{
		m_nLineWidth  = p_nNewWidth;
		m_objDashPattern = p_nDashpattern;
        m_objLineStyle = new BasicStroke( m_nLineWidth ,BasicStroke.CAP_SQUARE ,BasicStroke.JOIN_MITER, 10 ,m_objDashPattern , 0.0F );   
		m_objPlotter.setCheckRepaint( 1 );
		m_objPlotter.repaint();
	}
	public float getWidth()
	{
      return 	m_nLineWidth;
	}

	public float[] getDashPattern( )
	{
	  return  m_objDashPattern;
	}

	
    public void setPeriod( float typeOfData[] , int p_nIndex )
	{
	  if( this.m_nStudyORIndicator == 1 )
	  {
		  // The new window comes from typeOfData[0], cast to an integer. A study flags every
		  // indicator on its plotter for recompute, recomputes its own series over the main frame
		  // data with the current RSI period, hands it to the plotter and restarts it.
		  m_nMinMaxPeriod = (int)typeOfData[0];
		  for( int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size() ;i++ )
		  {
			  m_objPlotter.m_objIndicatorConfigListVector.get( i ).setComputeFlag( true );
		  }
		  Vector objDataValue = new Vector();
		  m_bSaveVector = true;
		  objDataValue = this.computeCoordinates( this.m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight (),0,m_objMainFrameClass.m_objData.size(), m_nRelativeStrengthIndexPeriod,m_objPlotter.m_nPx,m_objPlotter.m_nPy);
		  m_objPlotter.getDataToPlot(objDataValue);
		  m_objPlotter.start();
	  }
	  else
	  {
		  // An indicator only updates the window and leaves the recompute to the plotter through
		  // setIndicatorMaxMin.
		  m_nMinMaxPeriod = (int)typeOfData[0];
	 	  m_bSaveVector = true;
	 	  m_objPlotter.setIndicatorMaxMin(this);
	 	  m_objPlotter.start();
	  }
  }
    
    public void setColor( Color p_objColor[], int p_nIndex )
    {
      // Only entries 0 and 1 are read, so the array needs at least two colors.
      m_objUpTrendColor   = p_objColor[ 0 ];
      m_objDownTrendColor = p_objColor[ 1 ];
      m_objPlotter.start();
    }
    //This method gets the type of chart and corresponding to that type actually set the chart	
	public void setMethodType( int p_nType, int p_nPlotterID )
	{
		// Plotter ID 9 sets the point size, for example type 3 gives 3*2+2 = 8, in either mode.
		if( p_nPlotterID == 9 )
		{
		  	m_nPointChartSize  = (p_nType*2)+2;
		  	m_objPlotter.start();
		}
		else if (this.m_nStudyORIndicator == 1)
	    {
			if (p_nPlotterID == 0)
			{
				    m_nChartTemplateType = GeneralMethods.setChartType(p_nType);
					GeneralMethods.setConfigFrame( m_objMainFrameClass, getIndicatorClassName() , getIndicatorClassName() ,m_objPlotter,this );
			        m_objPlotter.setNewPlotterMinMax();
	            	m_objPlotter.start();
			}
			else if (p_nPlotterID == 1)
			{
				// Type 0 does nothing; any other type is looked up in m_objPriceIndicatorHash
				// under its number as text, and the indicator with that name is created on this
				// plotter.
				if( p_nType == 0 )
					return;
				
				String p_objItemName = String.valueOf(  m_objMainFrameClass.m_objPriceIndicatorHash.get( String.valueOf ( p_nType ) ) );
				m_objMainFrameClass.createIndicator( p_objItemName , m_objPlotter );
			}
	    }
		else
		{
		  if( p_nPlotterID == 0 )
		  {
		  	// An indicator keeps its previous chart type in step unless the new type is 7, so
		  	// getPreviousChartTemplateType can return to the last non-7 type.
		  	m_nChartTemplateType = GeneralMethods.setChartType( p_nType );
		  	if( m_nChartTemplateType != 7 )
		  		m_nPrevChartTemplateType = m_nChartTemplateType;
			GeneralMethods.setConfigFrame( m_objMainFrameClass, getIndicatorClassName() , ((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName() ,m_objPlotter,this );
			m_objPlotter.setNewPlotterMinMax();
		  	m_objPlotter.start();
		  }
		  else if (p_nPlotterID == 1)
		  {
			  // ID 1 in indicator mode recomputes through the plotter rather than creating a new
			  // indicator.
			  m_bSaveVector = true;
			  m_objPlotter.setIndicatorMaxMin(this);
			  m_objPlotter.start();	  
		  }

		}
	}

	public String getComponentsList()
	{
		// Builds the "#"-separated descriptor read by the config panel: style section, a period
		// entry for the min/max window with limits 1 and Integer.MAX_VALUE, a chart-type choice
		// preselected at the current index and, for studies only, the list of indicators to apply.
		int nChartType = GeneralMethods.getChartTypeIndex( m_nChartTemplateType );
		String strPlotterString =  "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		// Refreshes the default-values flag from the properties each time the panel is built.
		m_bDefaultValues=Boolean.valueOf(TGraph.m_objProperties.getProperty("StochasticRSI_SetDefault", String.valueOf(false)));
		String Indicatorhash = "";
	    // Keys are read as "0" up to size-1; a key with no entry appears as "null" through
	    // String.valueOf.
	    for( int j = 0; j < m_objMainFrameClass.m_objPriceIndicatorHash.size(); j++ )
	    {
		  Indicatorhash += String.valueOf( m_objMainFrameClass.m_objPriceIndicatorHash.get( String.valueOf( j ) ) )+"~";
	    }
          String TempString = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType, m_nLineWidth, m_objDashPattern,m_nPointChartSize);
		TempString += "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey( "Period" )+"#|5003|1|0|"+m_nMinMaxPeriod+"|1|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+
				"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey( "ChartType" )+"#|5004|0|0|"+strPlotterString+"|"+String.valueOf( nChartType );
		if( m_nStudyORIndicator == 1 )
		{
				TempString += "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+"#|5004|3|1|"+Indicatorhash+"|0";
		}
	  return TempString;
	}

	public String getIndicatorClassName()
	{
		return "StochasticRSI";
	}
	public void deleteIndicator()
	{
		// A study owns its plotter and removes all of it; an indicator removes only itself and its
		// RSI companion from the plotter lists and the config registry, then rescales and
		// repaints.
		if( this.m_nStudyORIndicator == 1 )
		{
			m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
		 return;
		}
		else
		{
	      m_objPlotter.setCheckRepaint( 1 );
	      m_objMainFrameClass.m_objDisplayTable.removeAllRows();             
	   	  m_objPlotter.m_objIndicatorConfigListVector.remove(this);
          m_objPlotter.m_objSupportIndicatorsVector.remove( m_objRSI );
	      m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRSI.toString() , false,m_objRSI );
	      m_objMainFrameClass.tableDispose();
		  m_objPlotter.setNewPlotterMinMax();
   	      m_objPlotter.repaint();
		}
	}

	public Color[] getIndicatorsColor()
	{
	  // The same array is returned on every call, so a caller holding it sees later color changes.
	  m_objColor[0]=m_objUpTrendColor ; 
	  m_objColor[1]=m_objDownTrendColor;
	  return m_objColor; 
	} 

	public void setIndicatorName( String p_strIndicatorName )
	{
		if( this.m_nStudyORIndicator == 0 )
			this.m_strIndicatorName = p_strIndicatorName;
	}
	public  void setStudiesUsed( Plotter  plotter , GeneralConfigFrameInterface configIndicator)
	{
	}

	public int getChartType()
	{
		// Indicators report 0 here and in getYAxisData, and only studies expose their own values.
		if( m_nStudyORIndicator == 1 )
			return m_nChartTemplateType;
		else
			return 0;
	}

	public int getYAxisData()
	{
		if( m_nStudyORIndicator == 1)
			return m_nYAxisData;
		else
			return 0;
	}
    public void createHorizontalLine() 
    { 
    }
    private void createTwoHorizontalLines( int nPrice, String strConfigName)
    {
    	// Adds a horizontal line at the given price to the plotter's list and registers it under
    	// strConfigName with the live list, not a clone.
    	HorizontalLine objHorizontalLine = new HorizontalLine(this.m_objMainFrameClass);
	  	objHorizontalLine.setHorizontalLinePriceValue( nPrice );
        m_objPlotter.m_objIndicatorConfigListVector.addElement( objHorizontalLine );
		GeneralConfigFrameClass objConfigClass = new GeneralConfigFrameClass();
		objConfigClass.m_objIndicator = objHorizontalLine ;
		objConfigClass.m_objPlotter = m_objPlotter;
		objConfigClass.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
		m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame( strConfigName,objConfigClass );
    } 
	public Vector getIndicatorVector()
	{
		return m_objDataValue;	
	}
	
	public Vector getNewPlotterIndicatorVector()
	{
		return m_objDataValue;
	}

	/**
	 * Indicator-mode computation over another indicator's series: ptick holds float[] entries
	 * whose slot 0 is the input value, and the RSI and stochastic steps mirror the tick version,
	 * shifted by nFirstIndex. Study mode returns without computing.
	 */
	public  synchronized void  computeCoordinates(Graphics graphics, Vector ptick,int p_nWidth, int p_nHeight,int p_nStartIndex,int p_nEndIndex,int p_nPeriod,float p_nPx,float p_nPy, int p_nType, Vector<Tick> TickObjVector)
	{
		// only computed when applied as an indicator on another series
		if(this.m_nStudyORIndicator!=0)
			return;
		
		float Rs  = 0.0F ;
		float RSi =  0.0F;
		float Avg_gain  =  0.0F;
		float Avg_loss  =  0.0F;
		float sum_gain  =  0.0F;
		float sum_loss  =  0.0F;
		int i=0;
		int nFirstIndex = 0;
		
		// first point that holds data
		for(i=0;i<ptick.size();i++)
		{
			if(((float[])ptick.elementAt(i))[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				nFirstIndex = i;
				break;
			}
		}
		
		if(nFirstIndex+p_nPeriod+1 > ptick.size())
		{
			 m_objDataValue.clear(); 
			 m_objDataValue = null;
			 m_objDataValue = new Vector(0);
			 return;
		}
		// The stochastic step also needs period + m_nMinMaxPeriod entries after the leading
		// placeholders. With fewer entries the output is emptied instead of reading past RSindex.
		if(nFirstIndex+p_nPeriod+m_nMinMaxPeriod >= ptick.size())   /*i.e., cudnt buuld stochastic for first 3 points */
		{
			 m_objDataValue.clear(); 
			 m_objDataValue = null;
			 m_objDataValue = new Vector(0);
			 return;
		}
		
	
		
		i = 0;
		float sum = 0.0F;
		float RSindex[]= null;
		m_objDataValue.clear(); 
		m_objDataValue = null;
		RSindex = new float[ptick.size()];
		m_objDataValue = new Vector(Math.round(ptick.size()*1.2F),Math.round(ptick.size()*0.2F));          
	    m_nDiffAverageGain = 0F;
		m_nDiffAverageLoss = 0F;
		boolean bFromScratch=true;
		int nTickIndex = nFirstIndex;
		// Sentinel pairs cover the source's leading placeholders and the first p_nPeriod real
		// entries, keeping output indexes aligned with input indexes.
		for( i=0 ; i < nFirstIndex+p_nPeriod; i++ )
		{
			RSindex[i]= ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			m_objDataValue.add( new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE } );  
		}
		float Gain=0;
		float Loss=0;
		float Px=0;
		float Py=0;
		for( ; i < ptick.size(); i++ )
		{
			if( bFromScratch )
			{
				for( int k=0; k < p_nPeriod; k++)
				{
					// Px is the later value and Py the earlier one of each difference, starting at
					// nFirstIndex.
					Px=(((float[] )ptick.elementAt(k+nFirstIndex+1))[0]);
					Py=(((float[] )ptick.elementAt(k+nFirstIndex))[0]);
					if( Px >  Py )
					  Gain += Px -  Py ;
					if( Px < Py )
					  Loss += Py - Px; 
					nTickIndex++;
				}
				Avg_gain = Gain / p_nPeriod;
				Avg_loss = Loss / p_nPeriod;
				if( Avg_loss != 0 )
				  Rs = ( Avg_gain / Avg_loss ) ;
				RSi = ( Avg_loss != 0 ) ? 100F - (100F / (Rs + 1F) ) : 100F;
				RSindex[i]=RSi;
				bFromScratch = false;
		    }
			else
			{   
				Gain  = 0F;
				Loss  = 0F;
				// nTickIndex started at nFirstIndex and advanced p_nPeriod times in the first
				// window, so here it is i-1.
				float ltpA = (( (float[]) ptick.elementAt(nTickIndex+1))[0]) ;
				float ltpB =  (( (float[]) ptick.elementAt(nTickIndex))[0]) ;
				if(ltpA > ltpB)
				{
				 Gain = ( ltpA - ltpB );
				}
				if(ltpA < ltpB)
				{
			 	  Loss = ( ltpB - ltpA );				  
				}
				
				// smoothed averages
				float newAvgGain = ( ( Avg_gain * (p_nPeriod - 1) ) + Gain ) / p_nPeriod;
				m_nDiffAverageGain = newAvgGain-Avg_gain;
				Avg_gain = newAvgGain;
				float newAvgLoss = ( ( Avg_loss * (p_nPeriod - 1) ) + Loss ) / p_nPeriod;
				m_nDiffAverageLoss  = newAvgLoss-Avg_loss;
				Avg_loss = newAvgLoss;
				if( Avg_loss != 0 )
					  Rs = ( Avg_gain / Avg_loss );
				RSi = ( Avg_loss != 0 ) ? 100F - (100F / (Rs + 1F) ) : 100F;
				RSindex[i]=RSi;
				nTickIndex++;
				if( RSi > m_nRSIMax )
				  m_nRSIMax = RSi;
				if( RSi < m_nRSIMin )
				  m_nRSIMin = RSi;
			
			}

		}
		
		
		// From here on the indexes count from nFirstIndex+p_nPeriod, the first real RSI
		// slot, so output indexes stay aligned with input indexes.
		float maxMinPrice1 = RSindex[nFirstIndex+p_nPeriod],maxMinPrice2 = RSindex[nFirstIndex+p_nPeriod];
		for(int f=nFirstIndex+p_nPeriod;f<nFirstIndex+p_nPeriod+m_nMinMaxPeriod-1;f++){
			if(maxMinPrice1 > RSindex[f])
				maxMinPrice1 = RSindex[f];
			if(maxMinPrice2 < RSindex[f])
				maxMinPrice2 = RSindex[f];
			m_objDataValue.add( new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE, RSindex[f] } ); 
		 }
		
		for(i=nFirstIndex+p_nPeriod;i<ptick.size();i++){
			float startindex = 0F, endindex = 0F;
			for(int m=0;m>m_nMinMaxPeriod;m++){
			}
		}
		
			// Completes the first window ending at nFirstIndex+p_nPeriod+m_nMinMaxPeriod-1 and
			// emits the first real stochastic value, with 0 when the window is flat.
			if( maxMinPrice1 > RSindex[nFirstIndex+p_nPeriod+m_nMinMaxPeriod-1])
				maxMinPrice1 = RSindex[nFirstIndex+p_nPeriod+m_nMinMaxPeriod-1];
			if( maxMinPrice2 < RSindex[nFirstIndex+p_nPeriod+m_nMinMaxPeriod-1])
				maxMinPrice2 = RSindex[nFirstIndex+p_nPeriod+m_nMinMaxPeriod-1];
			float stochRSI = 0;
			if(maxMinPrice2 != maxMinPrice1)
			 	stochRSI = (RSindex[nFirstIndex+p_nPeriod+m_nMinMaxPeriod-1]-maxMinPrice1)/(maxMinPrice2-maxMinPrice1)*100;
			m_objDataValue.add( new float[] { stochRSI,RSindex[nFirstIndex+p_nPeriod+m_nMinMaxPeriod-1] } );
		
		// Same sliding window as the tick version: min and max over the m_nMinMaxPeriod RSI values
		// ending at i.
		for(i=nFirstIndex+p_nPeriod+m_nMinMaxPeriod;i<ptick.size();i++){
			float tempindex = RSindex[i];
			float startindex = tempindex, endindex = tempindex;
			maxMinPrice1 = tempindex;
			maxMinPrice2 = tempindex;
			for(int m=m_nMinMaxPeriod-1;m>0;m--){
				if(maxMinPrice1 > RSindex[i-m])
					maxMinPrice1 = RSindex[i-m];
				if(maxMinPrice2 < RSindex[i-m])
					maxMinPrice2 =  RSindex[i-m];
			}
			if(maxMinPrice2 == maxMinPrice1)
				stochRSI =0;
			else
				stochRSI = (RSindex[i]-maxMinPrice1)/(maxMinPrice2-maxMinPrice1)*100;
			m_objDataValue.add( new float[] { stochRSI,RSindex[i] } );
			if(m_nRSIMax < stochRSI)
				m_nRSIMax = stochRSI;
			if(m_nRSIMin > stochRSI)
				m_nRSIMin = stochRSI;
		}
		
		m_nAverageGain = Avg_gain;  
		m_nAverageLoss = Avg_loss;
		m_bSaveVector = false;

		
	}
				
	public void setIndicatorMaxMinValue(float min, float max)
	{
		// Only an indicator accepts an outside range; either mode then copies the RSI range into
		// the LTP range used for highlighted drawing.
		if( this.m_nStudyORIndicator == 0 )
		{
			m_nRSIMin = min;
			m_nRSIMax = max;
		}
		m_nLTPMax = m_nRSIMax;
		m_nLTPMin = m_nRSIMin;
	} 
	
	public float getIndicatorMax() 
	{
		return m_nRSIMax;
	}

	public float	getIndicatorMin()
	{
		return m_nRSIMin;
	}

	/**
	 * p_nIndex is one-based, so 1 reads the first entry. A value of 0 or one past the end throws.
	 */
	public float getNearestLocation(int p_nIndex, float p_nValue)
	{
			return ((float[] )m_objDataValue.get(p_nIndex-1))[0];
	}
	public String[] getOperandNamesList()
    {
	  // Operand names line up by position with getOperandDataIndexsList: 0 is the stochastic slot
	  // and 1 the RSI slot.
	  if( m_nStudyORIndicator == 1 )
	    return new String[]{ toString(), "RSI"};
	  else
	  	return new String[]{ toString(), "RSI[I]"};
    }
    public int[] getOperandDataIndexsList()
    {
      return new int[]{ 0, 1};
    }
	public float getValue( int p_nTickIndex , int p_nTypeOfData ) 
	{
        // p_nTypeOfData selects the slot (0 stochastic, 1 RSI), and any other value throws
        // ArrayIndexOutOfBoundsException. A tick index outside the vector returns the sentinel.
        if( p_nTickIndex >= 0 && p_nTickIndex <= m_objDataValue.size()-1 )
		{
		 return ((float[] )m_objDataValue.elementAt(p_nTickIndex))[ p_nTypeOfData ];
		}
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}


    public int getCount()
	{
       // Studies and an indicator named exactly "StochasticRSI[I]" count as 0; otherwise the
       // suffix after that name is parsed, for example "StochasticRSI[I]2" gives 2, and a
       // non-numeric suffix throws NumberFormatException.
       if( m_nStudyORIndicator == 1 )
	   return 0;
       else if( toString().equalsIgnoreCase( m_strIndicatorName) )
	   return 0;
	   else
	   	return Integer.valueOf( m_strIndicatorName.substring( toString().length() ,m_strIndicatorName.length() ) ).intValue();
	}
    public String getIndicatorName()
	{
		if( m_nStudyORIndicator == 1 )
			return toString();
		else
			return m_strIndicatorName;
	}
	public float getValue( int p_nTickIndex , int p_nTypeOfData , int p_nStartIndex , int p_nVisibleCount) 
	{
        // p_nStartIndex is an offset added to the index. The combined index is range-checked, and out of
        // range returns the sentinel.
        if( p_nTickIndex >= 0 && p_nTickIndex + p_nStartIndex <= m_objDataValue.size()-1 )
		{
		 return ((float[] )m_objDataValue.get( p_nTickIndex + p_nStartIndex))[ p_nTypeOfData ];
		}
        else
		{
		 return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;	
		}
	}

	public void createSupportIndicators(GeneralizeConfigFrame generalConfig)
	{
      // Registers the RSI companion with the config frame under an empty key. Indicators add it to
      // m_objSupportIndicatorsVector and studies to m_objSupportIndicatorsVector2, which is where
      // deleteIndicator looks for it in indicator mode.
      GeneralConfigFrameClass objConfigClass = new GeneralConfigFrameClass();
      objConfigClass.m_objIndicator = m_objRSI;
	  objConfigClass.m_objPlotter = m_objPlotter;
	   if( m_nStudyORIndicator == 0 )
        m_objPlotter.m_objSupportIndicatorsVector.add(m_objRSI);
	   else
        m_objPlotter.m_objSupportIndicatorsVector2.add(m_objRSI);
      objConfigClass.m_objIndicatorConfigListVector = (Vector)m_objPlotter.m_objIndicatorConfigListVector.clone();
	   generalConfig.setGeneralizeConfigFrame("", objConfigClass );
	} 		
	public GeneralConfigFrameInterface getMainIndicator()
	{
      return this; 
	} 		
	public void clearAllVector()
	{
		// Empties the vector in place, so holders of the current reference see it empty.
		if( m_objDataValue != null )
		m_objDataValue.clear();
	}
	public float[] getPeriodArray( )
  	{
	  // Exposes only the min/max window, not the RSI period.
	  return new float[]{ m_nMinMaxPeriod };
	} 
	public void setCheckFlag( boolean p_nIsChecked, int p_nPlotterID )
	{
    	       
		// Only plotter ID 100 writes defaults. The two arrays pair up by position, 19 names with
		// 19 values, so an entry added to one must be added to the other at the same place.
		// "Period" carries the min/max window and "RSIPeriod" the RSI period.
		if(p_nPlotterID == 100 )
		{
            m_bDefaultValues= p_nIsChecked;
			String[] propertiesString = {"Uptrend Color", "Downtrend Color", "Width" , "Dash0","Dash1","Period","Indicator Type","Chart Type","SetDefault", "Point Size", "RSIUptrend Color", "RSIDowntrend Color", "RSIWidth" , "RSIDash0","RSIDash1","RSIPeriod","RSIChart Type","RSISetDefault","RSIPoint Size"};                            
			Object[] propertiesValue = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, new Float(m_objDashPattern[0]), new Float(m_objDashPattern[1]),new Integer(m_nMinMaxPeriod), new Integer( m_nRelativeStrengthIndexType ), new Integer( m_nChartTemplateType ), new Boolean( m_bDefaultValues ),  new Integer(m_nPointChartSize), m_objRSI.m_objUpTrendColor, m_objRSI.m_objDownTrendColor, new Float(m_objRSI.m_nLineWidth), new Float(m_objRSI.m_objDashPattern[0]), new Float(m_objRSI.m_objDashPattern[1]), new Integer(m_nRelativeStrengthIndexPeriod), new Integer( m_objRSI.m_nChartTemplateType ), new Boolean( m_objRSI.m_bDefaultValues ),  new Integer(m_objRSI.m_nPointChartSize)};
		    GeneralMethods.writeAndremovProperties(m_objMainFrameClass, propertiesString, propertiesValue, "StochasticRSI");
		}
	}

	public boolean getCheckFlag( int p_nPlotterID )
  	{
	  return m_bDefaultValues;
	}

	public int getChartTemplateType()
	{
		return m_nChartTemplateType;
	}		
	public void setPreviousChartTemplateType(int p_nPrevChartTemplateType)
	{
		m_nPrevChartTemplateType = p_nPrevChartTemplateType;
	}
	public int getPreviousChartTemplateType()
	{
		// Type 7 defers to the stored previous type; any other type is its own previous type.
		if(m_nChartTemplateType != 7)
		  return m_nChartTemplateType;
		return m_nPrevChartTemplateType;
	}

	public int getStudyOrIndicatorType()
	{
	  return m_nStudyORIndicator ; 
	}
	public int getActualTypeOfStudyOrIndicator()
	{
	  // Studies report 1 and indicators 3.
	  if(m_nStudyORIndicator == 1)
	  {
	  	return 1;
	  }
	  else
	  {
		return 3;
	  }
	}
	public String getIndicatorPeriodString()
	{
		// Gives the RSI period in brackets, for example "[14]".
		return "["+m_nRelativeStrengthIndexPeriod+"]";
	}
	public float getValueForPivotpointIntraDay(int p_fPrice, int index)
	{
		// Returns 0 for any input.
		return 0F;
	}
	public String getIndicatorString()
    {
		String Indicatorhash = "";
	    // Same "~"-joined list of price-indicator names that getComponentsList builds, with keys
	    // "0" up to size-1.
	    for( int j = 0; j < m_objMainFrameClass.m_objPriceIndicatorHash.size(); j++ )
	    {
		  Indicatorhash += String.valueOf( m_objMainFrameClass.m_objPriceIndicatorHash.get( String.valueOf( j ) ) )+"~";
	    }
	    return Indicatorhash;
    }
	
}
