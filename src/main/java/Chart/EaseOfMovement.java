package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.StringTokenizer;
import java.util.Vector;

/**
* While Moving Averages are intended to smooth price action for trend following purposes, <br>
* Ease of Movement measures how easily prices rise or fall. <br>
* It is a synthesis of price and volume data. <br>
* <i>Following formulas shows and explains how this indicator is constructed</i>:<br />
* <pre>
* <b>Distance Moved = ((High + Low) - (Prev High + Prev Low)) / 2 </b><br />
* <b>Box Ratio = Volume / (High - Low)</b><br /> 
* <b>EMV = Distance Moved / Box Ratio</b>
* </pre>
* The plotted value is the simple moving average of EMV over the configured period.<br />
* So if price goes higher for least volume the value is positive,<br /> 
* If it required greater volume for less price movement that ratio will approach zero.
*/
class EaseOfMovement implements  Indicator,ActionListener,GeneralConfigFrameInterface
{
    private float m_nMovingAverageLastLTPSum = 0;
    private Color m_objUpTrendColor, m_objDownTrendColor;
    private BasicStroke m_objLineStyle;
    private Plotter m_objPlotter;
    private boolean m_bSaveVector = true;
    private int m_nEaseOfMovementPeriod, m_nEaseOfMovementType;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private NumberFormat m_objFormat = new DecimalFormat("#0.0000");
    private TGraph m_objMainFrameClass;
    private Vector m_objDataValue = new Vector(0),m_objMAComputeVector = new Vector(0);
    private Color[] m_objColor = new Color[5];
    private ChartGenerator m_objChartGenerator;
    private float[] m_objDashPattern;
    private float m_nLineWidth,m_nInitialValueDiscared = 0,m_nDiffMovingAverageLastLTPSum = 0;
    private int m_nChartTemplateType,m_nYAxisData,m_nPointChartSize;
    private boolean m_bDefaultValues;
    
    private EaseOfMovement()
    {
    }
    
    /** The Constructor loads the saved configuration from the properties file,
     * falling back to the default values where a property is missing.
     * @param objMainFrameClass 
     */
    public EaseOfMovement(TGraph objMainFrameClass)
    {
        m_objMainFrameClass = objMainFrameClass;
        //Load the saved configuration preferences from the properties file.
        m_objMainFrameClass.loadProperties();
        m_objUpTrendColor = GeneralMethods.getColorFromProperties (TGraph.m_objProperties, toString() + "_" + "Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties (TGraph.m_objProperties, toString() + "_" + "Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
        m_objDashPattern = new  float[2];
        m_objDashPattern[0]=Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash0",String.valueOf(1f)));
        m_objDashPattern[1]=Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash1",String.valueOf(1f)));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Width",String.valueOf(0.7f)));
        m_objLineStyle =new  BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern,0f);
        m_nEaseOfMovementPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Period",String.valueOf(14)));
        m_nEaseOfMovementType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Indicator Type",String.valueOf(1)));
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Chart Type",String.valueOf(1)));
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Point Size",String.valueOf(0)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault",String.valueOf(false)));
        createPopUpMenu ();
        m_objChartGenerator  = new ChartGenerator(m_objMainFrameClass);
        m_nYAxisData = 1;
    }

    /** For Setting the Chart TemplateType **/
    public void setChartTemplateType(int chartTemplateType)
    {
        m_nChartTemplateType = chartTemplateType;

    }

    /** For creating the Popup menu (AWT or Swing) for the Ease Of Movement Indicator.
    */
    private void createPopUpMenu()
    {
        if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
        {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize ("ConfigureEaseOfMovement", 
                                       "Add Studies/Indicators", 
                                       "DeleteAllIndicators", 
                                       "DeleteAllTools", 
                                       null, null, 
                                       "HideShowOnOff",
                                       this,
                                       m_objMainFrameClass);
        }
        else
        {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigureEaseOfMovement", 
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
     
    
    /** Not used by this indicator.
     * @param nLTPMin
     */
    public synchronized void setLTPMin(float nLTPMin)
    {
    }

    /** Not used by this indicator.
     * @param nLTPMax
     */
    public synchronized void setLTPMax(float nLTPMax)
    {
    }

    /** Not used by this indicator.
     * @param bComputeFlag
     */
    public void setComputeFlag(boolean bComputeFlag)
    {
    }

    /** This method returns the type of this indicator
     * @return the type of this indicator
     */
    public synchronized int getType()
    {
        return m_nEaseOfMovementType;
    }
    /** For Setting the Stroke which means dash pattern and width for the Ease Of Movement Indicator
     * this method also repaints the plotter as soon as the Dash Pattern and the Line Width is reset.
     * @param objPlotter of the Ease Of Movement Indicator for repainting it as soon as the Line Width or the Dash Pattern is 
     * modified.
     */
    public void setIndicatorStroke(Plotter objPlotter)
    {
        m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern,0f);
        objPlotter.setCheckRepaint(1);
        objPlotter.repaint();
    }
    
    /** This method returns the String representation of this Indicator
     * @return String representation of this Indicator
     */
    public synchronized String toString()
    {
        return("EMV");
    }

    /** This method computes the Ease Of Movement for the last incoming Tick and stores it
     * in the Vector and this vector is repainted in the Plotter showing the New value.
     * @param objData is the whole data vector
     */
    public synchronized void computeLastTick(Vector<Tick> objData)
    {
        if(m_objDataValue.isEmpty())
        {
            return;
        }
        // Needs more than m_nEaseOfMovementPeriod stored values, the same bound computeCoordinates
        // puts on the data size. It also guarantees the data has at least two ticks, so reading
        // index nLastVectorIndex-1 below stays in range.
        if(m_nEaseOfMovementPeriod>=m_objDataValue.size())
        {
            return;
        }
        // The rolling window is filled only by a full computeCoordinates pass. Without it there is
        // no oldest EMV to drop from the running sum.
        if(m_objMAComputeVector.isEmpty())
        {
            return;
        }
        //The last tick was updated rather than appended, so undo its previous contribution first.
        if(objData.size()==m_objDataValue.size())
        {
            // m_nDiffMovingAverageLastLTPSum holds exactly what the previous call added to the
            // sum. For example, if the sum went from 2.0 to 2.5, this restores 2.0.
            m_nMovingAverageLastLTPSum = m_nMovingAverageLastLTPSum-m_nDiffMovingAverageLastLTPSum;
            m_objMAComputeVector.remove(m_objMAComputeVector.size()-1);
            // The EMV that fell out of the window on the previous call is restored at index 0. The
            // window then has its pre-update contents again.
            m_objMAComputeVector.insertElementAt(m_nInitialValueDiscared,0);
            m_objDataValue.remove(m_objDataValue.size()-1);
        }
        float nLastLTP = 0,nVolumeSum=0,nHigh=0,nLow=0,nVolume=0,nMidPoint = 0,nPrevMidPoint = 0,nDistanceMoved = 0,nBoxRatio = 0,nEMV = 0;
        int nLastVectorIndex = objData.size()-1;
        nHigh = objData.elementAt(nLastVectorIndex).m_nHigh;
        nLow = objData.elementAt(nLastVectorIndex).m_nLow;
        // These two variables hold the previous tick's high and low, not midpoints. Their sum, set
        // against the current high plus low and halved, gives the Distance Moved from the class
        // formula.
        nPrevMidPoint = objData.elementAt(nLastVectorIndex-1).m_nHigh;
        nMidPoint = objData.elementAt(nLastVectorIndex-1).m_nLow;
        nVolume = objData.elementAt(nLastVectorIndex).m_nVolume;
        nDistanceMoved = 0.5f*((nHigh+nLow)-(nPrevMidPoint+nMidPoint));
        // A bar with high equal to low would divide by zero. Its box ratio stays 0, and so does
        // its EMV.
        if((nHigh-nLow)!=0)
        {
            nBoxRatio = (nVolume)/(nHigh-nLow);
        }
        // Zero volume also leaves the ratio at 0. EMV then stays 0 instead of becoming infinite.
        if(nBoxRatio!=0)
        {
            nEMV = (nDistanceMoved)/(nBoxRatio);
        }
        // Takes the sum before the update so the delta can be worked out after it. That delta is
        // what a later in-place update of this same tick undoes.
        m_nDiffMovingAverageLastLTPSum = m_nMovingAverageLastLTPSum;
        // Slides the window: the oldest EMV leaves the sum and the newest enters it. Going through
        // String.valueOf and Float.valueOf turns the stored boxed Float back into a float.
        m_nMovingAverageLastLTPSum = (m_nMovingAverageLastLTPSum-Float.valueOf(String.valueOf(m_objMAComputeVector.elementAt(0))))+nEMV;
        m_nDiffMovingAverageLastLTPSum = m_nMovingAverageLastLTPSum-m_nDiffMovingAverageLastLTPSum;
        // Keeps the EMV that left the window so the undo step above can reinsert it if this tick
        // is updated again.
        m_nInitialValueDiscared = Float.valueOf(String.valueOf(m_objMAComputeVector.remove(0)));
        m_objMAComputeVector.add(nEMV);
        // Despite its name, nVolumeSum is the simple moving average of EMV over the period. With
        // period 14 and a sum of 0.7, the plotted value is 0.05.
        nVolumeSum = m_nMovingAverageLastLTPSum/m_nEaseOfMovementPeriod;
        m_objDataValue.add(new float[]{nVolumeSum});
    }
  
    /**
     * This method does all the computations for the Ease Of Movement value it computes this value 
     * for the whole data vector.
     * @param objData - is the data vector.
     * @param nWidth - method does not use the Width of the plotter
     * @param nHeight - method does not use the Height of the Plotter
     * @return the Vector consisting of Ease Of Movement values for the whole data vector.
     */
    
    public synchronized Vector computeCoordinates(Vector<Tick> objData, int nWidth,int nHeight, int nStartIndex,int nEndIndex,int nPeriod, float nPx, float nPy)
    {
        int i = m_nEaseOfMovementPeriod;
        // With no more ticks than the period, no average can be formed. An empty result is
        // returned and the old values are dropped.
        if(i>=objData.size())
        {
            m_objDataValue.clear();
            m_objDataValue=null;
            m_objDataValue = new Vector(0);
            return m_objDataValue;
        }
        // Runs a full recompute only when forced by m_bSaveVector, which is set initially and by
        // setPeriod, or when there are no values yet. Otherwise the cached vector is returned
        // unchanged and computeLastTick keeps it current.
        if(m_bSaveVector||m_objDataValue.isEmpty()||m_objDataValue==null)
        {
            m_objDataValue.clear();
            m_objDataValue = null;
            // Capacity is about 120% of the data size with a 20% growth step, so appended ticks
            // rarely force a resize.
            m_objDataValue = new Vector(Math.round(objData.size()*1.2f),Math.round(objData.size()*0.2f));
            float nLastLTP = 0,nVolumeSum=0,nHigh=0,nLow=0,nVolume=0,nMidPoint = 0,nPrevMidPoint = 0,nDistanceMoved = 0,nBoxRatio  = 0,nEMV=0,nEMVSum=0;
            Vector objVolumeVector = new Vector(Math.round(objData.size()*1.2f),Math.round(objData.size()*0.2f));
            // The incremental-update state is reset so a previous run's delta or dropped EMV
            // cannot leak into this one.
            m_nDiffMovingAverageLastLTPSum = 0;
            m_nInitialValueDiscared = 0;
            // Starts at index 1 because each EMV needs the previous tick. Index 0 gets no entry of
            // its own, so the output index i corresponds to tick i from the first average onward.
            for(i=1;i<m_nEaseOfMovementPeriod+1;i++)
            {
                nBoxRatio = 0;
                nEMV = 0;
                nHigh = objData.elementAt(i).m_nHigh;
                nLow = objData.elementAt(i).m_nLow;
                nPrevMidPoint = objData.elementAt(i-1).m_nHigh;
                nMidPoint = objData.elementAt(i-1).m_nLow;
                nVolume = objData.elementAt(i).m_nVolume;
                nDistanceMoved = 0.5f*((nHigh+nLow)-(nPrevMidPoint+nMidPoint));
                if((nHigh-nLow)!=0)
                {
                    nBoxRatio = (nVolume)/(nHigh-nLow);
                }
                if(nBoxRatio!=0)
                {
                    nEMV = (nDistanceMoved)/(nBoxRatio);
                }
                objVolumeVector.add(nEMV);
                m_nDiffMovingAverageLastLTPSum = nEMVSum;
                nEMVSum = nEMVSum+nEMV;
                // During seeding, the delta is just this bar's EMV, since nothing leaves the
                // window.
                m_nDiffMovingAverageLastLTPSum = nEMVSum-m_nDiffMovingAverageLastLTPSum;
                // 1E-11F marks a bar without a defined average. getValue returns the same marker
                // when an index is out of range. One marker is added for each seeding bar, indices
                // 0 to period-1.
                m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            }
            nVolumeSum = nEMVSum/m_nEaseOfMovementPeriod;
            i = m_nEaseOfMovementPeriod;
            // The first real average is the mean of EMVs 1 to period and sits at index period.
            // Example: with period 3 and EMVs 0.3, 0.6 and 0.0, the value is 0.3.
            m_objDataValue.add(new float[]{nVolumeSum});
            for(i=m_nEaseOfMovementPeriod+1;i<objData.size();i++)
            {
                nBoxRatio = 0;
                nEMV = 0;
                nHigh = objData.elementAt(i).m_nHigh;
                nLow = objData.elementAt(i).m_nLow;
                nPrevMidPoint = objData.elementAt(i-1).m_nHigh;
                nMidPoint = objData.elementAt(i-1).m_nLow;
                nVolume = objData.elementAt(i).m_nVolume;
                nDistanceMoved = 0.5f*((nHigh+nLow)-(nPrevMidPoint+nMidPoint));
                if((nHigh-nLow)!=0)
                {
                    nBoxRatio = (nVolume)/(nHigh-nLow);
                }
                if(nBoxRatio!=0)
                {
                    nEMV = (nDistanceMoved)/(nBoxRatio);
                }
                // The new EMV is added before the oldest one is removed. Element 0 is therefore
                // still the value leaving the window when it is subtracted on the next line.
                objVolumeVector.add(nEMV);
                m_nDiffMovingAverageLastLTPSum = nEMVSum;
                nEMVSum = (nEMVSum-Float.valueOf(String.valueOf(objVolumeVector.elementAt(0))))+nEMV;
                m_nDiffMovingAverageLastLTPSum = nEMVSum-m_nDiffMovingAverageLastLTPSum;
                // Holds the window at exactly period entries. The dropped value is kept for
                // computeLastTick's undo step.
                m_nInitialValueDiscared = Float.valueOf(String.valueOf(objVolumeVector.remove(0)));
                nVolumeSum = nEMVSum/m_nEaseOfMovementPeriod;
                m_objDataValue.add(new float[]{nVolumeSum});
            }
            m_objMAComputeVector.clear();
            m_objMAComputeVector = null;
            m_objMAComputeVector = new Vector(Math.round(objData.size()*1.2f),Math.round(objData.size()*0.2f));
            // The clone gives computeLastTick its own window of the last period EMVs to slide.
            // Together with m_nMovingAverageLastLTPSum, it is the state the incremental path
            // continues from.
            m_objMAComputeVector = (Vector)objVolumeVector.clone();
            m_nMovingAverageLastLTPSum = nEMVSum;
            // Later calls reuse the cached result until setPeriod forces a recompute again.
            m_bSaveVector = false;
        }
        return m_objDataValue;
    }
     
    
    /**
     * This method draws the newly computed Ease Of Movement values in the Plotter.
     * @param objGraphicsObject
     * @param objVector
     * @param nWidth
     * @param nHeight
     * @param nStartIndex
     * @param nEndIndex
     * @param nPeriod
     * @param nPx
     * @param nPy
     * @param nRepaintMode
     */
    public void draw(Graphics objGraphicsObject,Vector objVector, int nWidth,int nHeight,int nStartIndex,int nEndIndex,
                     int nPeriod,float nPx,float nPy, int nRepaintMode)
    {
        m_objChartGenerator.generateChart(objGraphicsObject, objVector, nWidth, nHeight, nStartIndex,nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
    }
    
    
    /**
     * This method shows the PopUp menu for this indicator at the mouse position
     * and remembers the plotter it was opened on.
     * @param objEvent
     * @param objPlotter
     */
      
    public void showPopMenu(MouseEvent objEvent,Plotter objPlotter)
    {
        // The menu is rebuilt on every show. Only one of the AWT and Swing menus is created,
        // depending on m_bCheckIfWebForSwingComponents, so the null check picks the kind that
        // exists.
        createPopUpMenu ();
        if(m_objPopupMenu!=null)
        {
            // The AWT popup has to be added to a parent component before it can be shown, and it
            // is added only once.
            if(null==m_objPopupMenu.getParent())
            {
                objPlotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(objPlotter, objEvent.getX(), objEvent.getY());
        }
        else
        {
            m_objJPopupMenu.show(objPlotter, objEvent.getX(), objEvent.getY());
        }
        // The plotter is remembered here for later menu actions and for draw and valueAt, all of
        // which read m_objPlotter.
        m_objPlotter = objPlotter;
    }

    /**
     * This method does the Action Performed when Any selection is made from the Popup that
     * Appears when we right click on the Plotter of the Ease Of Movement Indicator.
     * @param objActionEvent - Any action performed when we click on the context menu.
     */
    
    public void actionPerformed(ActionEvent objActionEvent)
    {
        if (objActionEvent.getActionCommand().equals("ConfigureEaseOfMovement")) 
        {
             GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
        GeneralMethods.setPopUpAction("ConfigureEaseOfMovement", 
                                      m_objMainFrameClass, 
                                      m_objPlotter,
                                      this, 
                                      objActionEvent);
    }
    
    /**
     * This method returns the Current period for the Ease Of Movement
     * @return Current Period for the Ease Of Movement
     */
    
    public synchronized int getPeriod()
    {
        return(m_nEaseOfMovementPeriod);
    }
    
    /**
     * Returns the label with the indicator name, period and value at the given bar.
     * @param nIndex
     * @param nStartIndex
     * @return
     */
    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount)
    {
        String strLabel = "";
        
            // The range check covers the element read at nStartIndex + nIndex.
            if(nIndex>= 0 && nStartIndex + nIndex <= m_objDataValue.size()- 1)
            {
                // Up to four decimals, the label uses this class's fixed format and the localized
                // indicator name. Beyond four, it uses the plotter's number format and the raw
                // name.
                if(m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_nDecimals <=  4)
                {
                    float nMinValue = m_objFormat.parse(m_objFormat .format(m_objPlotter.m_nGlobalMin), new ParsePosition(0)).floatValue();
                    float nMaxValue = m_objFormat.parse(m_objFormat .format(m_objPlotter.m_nGlobalMax), new ParsePosition(0)).floatValue();

                    if (nMinValue == 0 && nMaxValue == 0)
                    {
                        strLabel = "" + m_objMainFrameClass.getStringToCorrespondingKey(toString()) + "[" + m_nEaseOfMovementPeriod + "]" + ":" + m_objFormat .format(((float[])m_objDataValue.get(nStartIndex + nIndex))[0]);

                    } 
                    else 
                    {
                        strLabel = "" + m_objMainFrameClass.getStringToCorrespondingKey(toString()) + "[" + m_nEaseOfMovementPeriod + "]" + ":" + m_objFormat .format(((float[])m_objDataValue.get(nStartIndex + nIndex))[0]);
                    }
                } 
                else if(m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_nDecimals >  4 )
                {
                    float nMinValue = m_objPlotter.m_objNumberFormat.parse(m_objPlotter.m_objNumberFormat .format(m_objPlotter.m_nGlobalMin), new ParsePosition(0)).floatValue();
                    float nMaxValue = m_objPlotter.m_objNumberFormat.parse(m_objPlotter.m_objNumberFormat .format(m_objPlotter.m_nGlobalMax), new ParsePosition(0)).floatValue();

                    if (nMinValue == 0 && nMaxValue == 0)
                    {
                        strLabel = toString() + "[" + m_nEaseOfMovementPeriod + "]" + ":" + m_objPlotter.m_objNumberFormat .format(((float[])m_objDataValue.get(nStartIndex + nIndex))[0]);

                    } else {
                        strLabel = toString() + "[" + m_nEaseOfMovementPeriod + "]" + ":" + m_objPlotter.m_objNumberFormat .format(((float[])m_objDataValue.get(nStartIndex + nIndex))[0]);
                    }

                }
            }

        return strLabel;
    }

    
    /**
     * Not used by this indicator.
     * @param nIndex
     * @return null
     */
    public String[] getArray(int nIndex)
    {
        return null;
    }

    /**
     * Builds the template string holding the configuration of this indicator.
     * @return the configuration string
     */
    
    public String saveConfigurationString()
    {
        String strConfigurationString = "";
        String strEaseOfMovementPeriod = String.valueOf(m_nEaseOfMovementPeriod);
        String strWidth = String.valueOf(m_nLineWidth);
        String strDash0 = String.valueOf(m_objDashPattern[0]);
        String strDash1 = String.valueOf(m_objDashPattern[1]);
        String strUpterdColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String strChartTypeTemplateType = String.valueOf(m_nChartTemplateType);
        String strHeight = String.valueOf(((float)m_objPlotter.getHeight()/m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100.0f);
        // The field order is the order loadTemplateObject reads. After the class name come the
        // period, width, two dash values, two colours, chart type, height percentage, hide flag
        // and point size. The height is the plotter's share of the centre panel: a 150 px plotter
        // in a 600 px panel gives 25.0.
        strConfigurationString =  "@" + "#" + "|" + getClass().getName() + "|" + strEaseOfMovementPeriod + "|" + strWidth + "|" + strDash0 + "|" + strDash1 + "|" + strUpterdColor + "|" + strDownColor + "|" + strChartTypeTemplateType + "|"+strHeight+"|"+m_objPlotter.getHideUnhideIndicatorOnOff() + "|"+ m_nPointChartSize;
        return (strConfigurationString);
    }

    /** For loading the template configuration associated to this Ease Of Movement Indicator 
     * @param strTemplateString
     */
    public void loadTemplateObject(String strTemplateString,TGraph objMainFrameClass)
    {
        m_objMainFrameClass = objMainFrameClass;
        // The first '#' token is the right-click flag, the second is this indicator's own fields,
        // and each later token is a tool or indicator attached to the same plotter.
        StringTokenizer objTemplateTokenizer = new StringTokenizer(strTemplateString, "#");
        String strRightClick = objTemplateTokenizer.nextToken();
        String strClassString = objTemplateTokenizer.nextToken();
        StringTokenizer objMovementTokenizer =  new StringTokenizer(strClassString,"|");
        // Skips the class-name field. The leading "@" sits in the first '#' token, so it never
        // reaches this tokenizer.
        objMovementTokenizer.nextToken();
        m_nEaseOfMovementPeriod = Integer.parseInt(objMovementTokenizer.nextToken());
        m_nLineWidth  = Float.parseFloat(objMovementTokenizer.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(objMovementTokenizer.nextToken());
        m_objDashPattern[1] = Float.parseFloat(objMovementTokenizer.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern,0f);
        String strUptrendColor = objMovementTokenizer.nextToken();
        String strDowntrendColor = objMovementTokenizer.nextToken();
        // Older templates may end early. A missing chart type defaults to 1, a missing height
        // stays -1, and the hide flag and point size are read only if present.
        if(objMovementTokenizer.hasMoreTokens())
        {
            m_nChartTemplateType = Integer.parseInt(objMovementTokenizer.nextToken());
        }
        else
        {
            m_nChartTemplateType = 1;
        }
        float   m_nPlotterHeight = -1;
        if(objMovementTokenizer.hasMoreTokens())
        {	//plotter height as a percentage of the center panel
            m_nPlotterHeight = Float.parseFloat(objMovementTokenizer.nextToken());
        }
        m_objUpTrendColor = GeneralMethods.getColorFromString(strUptrendColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strDowntrendColor);
        m_nEaseOfMovementType = 1;
        createPopUpMenu();
        // The plotter has to be registered and created before lastElement below can return the
        // plotter that belongs to this indicator.
        m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
        m_objMainFrameClass.addPlotter(this,m_nPlotterHeight);
        Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
        objPlotter.setConfigFrame(this);
        if(objMovementTokenizer.hasMoreTokens())
        {
        	String strHideUnhideIndicatorOnOff = objMovementTokenizer.nextToken();
        	objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHideUnhideIndicatorOnOff));
        }
        if(objMovementTokenizer.hasMoreTokens())
        {
        	m_nPointChartSize = Integer.parseInt(objMovementTokenizer.nextToken());
        }
        Tools objTools  = null;
        Indicator objIndicator = null;
        while(objTemplateTokenizer.hasMoreTokens())
        {
            String strToolsTemplate = objTemplateTokenizer.nextToken();
            StringTokenizer objStringTokenizer = new StringTokenizer(strToolsTemplate, "|");
            int nType = Integer.parseInt(objStringTokenizer.nextToken());
            // Type 3 entries are drawing tools. They are restored only when the first token is
            // "true". Every other type is loaded as an indicator. Both are looked up by class name
            // inside the Chart package.
            if(nType == 3)
            {
                if(strRightClick.equals("true"))
                {
                    String strTools = objStringTokenizer.nextToken();
                    try
                    {
                        objTools = (Tools)Class.forName("Chart." + strTools).newInstance();
                        objTools.loadTemplateObject(strToolsTemplate,objMainFrameClass);
                        objPlotter.m_objToolsTickListVector.addElement(objTools);
                    } 
                    catch (Exception exception)
                    {
                        exception.printStackTrace();
                    }
                }
            }
            else
            {
                String strIndicator = objStringTokenizer.nextToken();
                try 
                {
                    objIndicator = (Indicator)Class.forName("Chart." + strIndicator).newInstance();
                    objIndicator.loadTemplateObject(strToolsTemplate,objMainFrameClass);
                    objPlotter.m_objIndicatorConfigListVector.add(objIndicator);
                    GeneralConfigFrameInterface objGeneralConfigFrameInterface = (GeneralConfigFrameInterface)objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size()-1);
                    String strIndicatorClassName = objGeneralConfigFrameInterface.getIndicatorClassName();
                    GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                    objGeneralConfigFrameClass.m_objIndicator = objGeneralConfigFrameInterface;
                    objGeneralConfigFrameClass.m_objPlotter = objPlotter;
                    objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) objPlotter.m_objIndicatorConfigListVector.clone();
                    objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strIndicatorClassName,objGeneralConfigFrameClass);
                    if(objGeneralConfigFrameInterface instanceof Indicator)
                    {
                        ((Indicator)objGeneralConfigFrameInterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                    }
                }
                catch (Exception exception)
                {
                    exception.printStackTrace();
                }
            }
        }
        setIndicatorStroke(objPlotter);
    }
    
    public void setGeneralConfigPanel(Plotter objPlotter)
    {
        m_objPlotter = objPlotter;
    }

    public void setWidthAndStyle(float nWidth,float[] objDashPattern)
    {
        m_nLineWidth = nWidth;
        m_objDashPattern = objDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,objDashPattern,0f);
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
      * Sets the new period and recomputes the whole data vector.
      * @param nPeriod
      * @param nMAType
      */
    
    public void setPeriod(float nPeriod[],int nMAType)
    {
        // The fractional part of the period is dropped by the int cast.
        m_nEaseOfMovementPeriod = (int)nPeriod[0];
        for(int i=0;i<m_objPlotter.m_objIndicatorConfigListVector.size();i++)
        {
            m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
        }
        Vector objVector = new Vector();
        // Forces computeCoordinates to rebuild everything under the new period instead of
        // returning the cached values.
        m_bSaveVector = true;

        objVector = computeCoordinates (m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),m_nEaseOfMovementPeriod,m_objPlotter.m_nPx,m_objPlotter.m_nPy);
        m_objPlotter.getDataToPlot(objVector);
        m_objPlotter.start();
    }

    public void setColor(Color[] objColor, int nType)
    {
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];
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
     * nType 0 sets the chart type, 1 applies an indicator on this one, 9 sets the point size.
     * @param nMacrosType
     * @param nType
     */
     public void setMethodType (int nMacrosType, int nType) 
     {   
         if(nType == 0)
         {    
                m_nChartTemplateType =  GeneralMethods.setChartType (nMacrosType);
                GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),getIndicatorClassName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
         }
         else if(nType == 1) 
         {
             // Macro type 0 applies no indicator.
             if(nMacrosType == 0)
             {
                 return;
             }
            m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nMacrosType))), m_objPlotter);
         }
         else if(nType==9)
         {
             // Maps a menu index to an even point size, for example index 0 to 2 and index 3 to 8.
             m_nPointChartSize = (nMacrosType*2)+2;
             m_objPlotter.start();
         }
     }
    
    /**
     * Builds the description of the configuration panel components.
     * @return
     */
    public String getComponentsList()
    {
       String strIndicatorMethod = "";
       int nChartType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
       String strChartType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
       m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault",String.valueOf(false)));
       String strIndicatorsList = "";

       for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++)
       {
            strIndicatorsList = strIndicatorsList + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
       }

       strIndicatorMethod += GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
       // Field codes 5001, 5003 and 5004 and their layout come from GeneralMethods' panel format.
       // The period field carries a range from 1 to Integer.MAX_VALUE.
       strIndicatorMethod +=  "#"+"|"+ 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#" + "|" + 5003 + "|" +1+"|"+"0" +"|"+ m_nEaseOfMovementPeriod + "|" + "1" + "|" +  Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#" + "|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#" + "|" + 5004 + "|" +"0"+ "|" + "0" + "|" + strChartType + "|" + String.valueOf(nChartType)+"#"+ "|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#" + "|" + 5004 + "|" + "3" + "|" + "1" + "|" + strIndicatorsList + "|" + 0;
       return strIndicatorMethod;
    }

    public String getIndicatorClassName() 
    {
        return "EaseOfMovement";
    }

    public void deleteIndicator() {
        m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
    }

    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    public void setIndicatorName(String strName) {
        //not used here
    }

    public void setStudiesUsed(Plotter p, GeneralConfigFrameInterface g) {
        //not used here
    }

    public void createHorizontalLine() 
    {

        HorizontalLine objHorizontalLine = new HorizontalLine(m_objMainFrameClass);
        objHorizontalLine.setHorizontalLinePriceValue(0);
        m_objPlotter.m_objIndicatorConfigListVector.addElement(objHorizontalLine);
        GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
        objGeneralConfigFrameClass.m_objIndicator = objHorizontalLine;
        objGeneralConfigFrameClass.m_objPlotter = m_objPlotter;
        objGeneralConfigFrameClass.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
        String strIndicatorClassName = "HorizontalLine";
        m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strIndicatorClassName, objGeneralConfigFrameClass);
    }

    public Vector getIndicatorVector() {
       return m_objDataValue;
    }

    public Vector getNewPlotterIndicatorVector() {
        return m_objDataValue;
    }

    public void computeCoordinates(Graphics objGraphicsObject, Vector objVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType,Vector<Tick> objData) {
        
    }

    public void setIndicatorMaxMinValue(float nMin, float nMax) {
        
    }

    public float getIndicatorMax() {
        return m_objPlotter.m_nGlobalMax;
    }

    public float getIndicatorMin() {
        return m_objPlotter.m_nGlobalMin;
    }

    public float getNearestLocation(int nIndex, float nValue) {
       // The lookup is one-based: nIndex 1 reads the first stored value.
       return ((float [])m_objDataValue.get(nIndex-1))[0];
    }

    public String[] getOperandNamesList() {
        String[] objOprandList = new String[1];
        objOprandList[0] = toString();
        return objOprandList;
    }

    public int[] getOperandDataIndexsList() {
        int[] nDataIndex = new int[1];
        nDataIndex[0] = 0;
        return nDataIndex;
    }

    public float getValue(int nBarIndex, int nComponentIndex)
    {
        if(nBarIndex >= 0 &&  nBarIndex <= m_objDataValue.size() - 1)
        {
                return ((float[])m_objDataValue.elementAt(nBarIndex))[nComponentIndex];
        }
        else
        {
                return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    public int getCount()
    {
            return 0;
    }
    
    public  String getIndicatorName()
    {
        return toString();
    }
    //This is used for indicator on indicator , so barIndex and the start index are passed and do computation accordingly.
    public float getValue(int nBarIndex, int nComponentIndex,int nStartIndex, int nVisibleCount) 
    {
        // For indicator-on-indicator use, nStartIndex shifts the read position. Out-of-range reads
        // return the 1E-11F marker.
        if(nBarIndex >= 0 &&  ((nStartIndex+nBarIndex)) <= m_objDataValue.size() - 1)
       {
               return ((float[])m_objDataValue.get(nStartIndex+nBarIndex))[nComponentIndex];
       }
       else
       {
               return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
       }
    }

    public void createSupportIndicators(GeneralizeConfigFrame m_objGeneralizeConfigFrame) {
        
    }

    public GeneralConfigFrameInterface getMainIndicator() {
       return this;
    }

    public void clearAllVector() {
        
        m_objDataValue.clear();
        m_objMAComputeVector.clear();
    }

    public float[] getPeriodArray() {
        
        float [] nPeriod = new float [1];
        nPeriod[0] = m_nEaseOfMovementPeriod;
        return nPeriod;
    }
    
    public void setCheckFlag(boolean bStatus,int nType)
    {
        // Only type 100 writes or removes the saved default properties. The names and values are
        // listed in matching order.
        if(nType == 100)
        {
            m_bDefaultValues = bStatus;
            String strPropertyName[] = {"Uptrend Color", "Downtrend Color", "Width","Dash0","Dash1","Period", "Indicator Type","Chart Type","SetDefault","Point Size"};
            Object objPropertyValues[] = {m_objUpTrendColor, m_objDownTrendColor,m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1],m_nEaseOfMovementPeriod, m_nEaseOfMovementType, m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strPropertyName, objPropertyValues, toString());
        }
    }

    public boolean getCheckFlag(int nType)
    {
       return m_bDefaultValues;
    }

    public int getChartTemplateType() {
      return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int chartType) {
        
    }

    public int getPreviousChartTemplateType() {
        return 0;
    }

    public float getValueForPivotpointIntraDay(int index,int base) {
        return 0;
    }
    
    public String getIndicatorString() {
       String strIndicatorsList = "";
       for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++)
       {
            strIndicatorsList = strIndicatorsList + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
       }
        return strIndicatorsList;
    }
}
