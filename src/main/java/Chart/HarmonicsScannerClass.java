/*
 * Abstract base for harmonic-pattern scanner tools drawn on a chart, holding their line colour,
 * stroke, transparency values and chart-type parameters. Settings load from TGraph.m_objProperties
 * under keys prefixed with the tool class name, and the TGraph-only constructor runs
 * initializeVariable before initializationVariablesForProperties because the second reads the name
 * and fills the dash array the first creates. Most appearance setters store a value and call
 * m_objPlotter.start(), so a plotter must be supplied first (two-argument constructor,
 * setGeneralConfigPanel or initializeCloneVariables). Subclasses supply the name, drawing, flags
 * and cloning, and deleteIndicator detaches the tool from the plotter.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.util.List;
import java.util.Vector;

public abstract class HarmonicsScannerClass implements HarmonicsInterface,ActionListener,GeneralConfigFrameInterface
{
    ToolsPopUpMenu m_objPopupMenu;
    ToolsJPopupMenu m_objJPopupMenu;
    /**
     * Set by setToolsBackgroundFlag, setToolsColorFlag, setColor with type 0 and
     * setSectionWiseColor, and read back by getToolsBackgroundFlag.
     */
    boolean m_bToolsColorFlag=false;
    /**
     * True after a per-section colour is applied through setColor, false again after the main
     * colour is set with type 0.
     */
    boolean m_bToolsSectionalColorFlag=false;
    private boolean m_bToolsBackground;
    Color m_objToolBackgroundcolor;
    float m_nLineWidth;
    BasicStroke m_objLineStyle;
    float m_objDashPattern[];
    TGraph m_objMainFrameClass;
    Plotter m_objPlotter;
    Color m_objLineColor;
    int m_nXValue;
    short m_nChartType;
    int m_nChartPeriod;
    String m_strChartDuration;
    int m_nCustomDays;
    boolean m_bX_Tick_flag;
    String m_strToolClassName;
    Line2D m_objLineArray[];
    int m_nSubType;
    GeneralPath m_objPath;
    String m_strFont;
    int m_nStyle;
    int m_nSize;
    int m_nTemplateFontType;
    int m_nTemplateFontStyle;
    int m_nTemplateFontSize;
    Color m_objFiboColor;
    /**
     * Five section colours: setColor with type n writes slot n-1, and getIndicatorsColor exposes
     * the first two slots.
     */
    Color[] m_objColorArray;
    boolean m_bDefaultValues;
    /**
     * Alpha applied by setToolsBackground through compareWithBackGroundColor; Color accepts only 0
     * to 255 here.
     */
    int m_nToolBackgroundValue=50;
    /**
     * Thirteen per-slider values, each starting at 50, written by setSliderNumber and handed out
     * by reference through getToolBackgroundColorValue.
     */
    int m_nSliderValue[] = {50,50,50,50,50,50,50,50,50,50,50,50,50};
    int m_nSliderNumber=0;
    private Color m_objDefaultToolColor = GeneralMethods.getColorFromString("255*255*255");
    /**
     * Holds the line colour saved when the default colour is applied, so a later call with true
     * can restore it; setColor with type 0 clears it.
     */
    private Color m_objDefaultTempToolColor;
    /**
     * Set by the TGraph-only constructor and on every setColorWidthAndStyle call;
     * compareWithBackGroundColor calls equals on it, so it must be non-null first.
     */
    Color m_objBackGroundColor;
    Color m_objContrastColor;
    Color m_objBackGroundColorSelected;
    Color m_objDefaultColor = GeneralMethods.getColorFromString("255*255*255");
    private HarmonicsInterface m_objHarmonicScannerClassName;
    public boolean m_bBearishPatternType;
    public HarmonicsScannerClass()
    {
        m_objFiboColor=GeneralMethods.getColorFromString("255*255*255");
        m_objColorArray = new Color[]{m_objDefaultColor,m_objDefaultColor,m_objDefaultColor,m_objDefaultColor,m_objDefaultColor};
    }

    public HarmonicsScannerClass(TGraph objMainFrame,Plotter objPlotter)
    {
        m_objFiboColor=GeneralMethods.getColorFromString("255*255*255");
        m_objMainFrameClass = objMainFrame;
        m_objPlotter=objPlotter;
        m_objColorArray = new Color[]{m_objDefaultColor,m_objDefaultColor,m_objDefaultColor,m_objDefaultColor,m_objDefaultColor};
    }

    public HarmonicsScannerClass(TGraph objMainFrame)
    {
        m_objMainFrameClass=objMainFrame;
        m_objFiboColor = GeneralMethods.getColorFromString("255*255*255");
        m_objColorArray = new Color[]{m_objDefaultColor,m_objDefaultColor,m_objDefaultColor,m_objDefaultColor,m_objDefaultColor};
        // getIndicatorClassName is invoked here, before the subclass constructor body has run.
        initializeVariable(objMainFrame,getIndicatorClassName());
        initializationVariablesForProperties(objMainFrame);
        m_objBackGroundColor=GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"ChartSetting_BackGroundColor",String.valueOf(Color.white));
    }

    public void initializeVariable(TGraph objMainFrame,String strToolClassName)
    {
        m_objMainFrameClass = objMainFrame;
        m_strToolClassName=strToolClassName;
        String strOptionName=this.m_strToolClassName;
        // Creates the two-slot array that initializationVariablesForProperties later overwrites
        // element by element; without it those writes would throw NullPointerException.
        m_objDashPattern=new float[]{1.0f,1.0f};
        m_objLineStyle=new BasicStroke(1.0f);
    }

    public void setToolsBackgroundFlag(boolean bool)
    {
        m_bToolsColorFlag = bool;
    }

    public void setToolsBackground(int nValue)
    {
        m_nToolBackgroundValue=nValue;
        // With a value of 128 and a line colour equal to the background, the line becomes the
        // complement of the background with alpha 128.
        m_objLineColor = compareWithBackGroundColor(m_objLineColor,m_nToolBackgroundValue);
        m_objPlotter.start();
    }

    public int[] getToolBackgroundColorValue()
    {
        // Returns the live array, so changes a caller makes to it alter the stored slider values.
        return m_nSliderValue;
    }


    public void setSliderNumber(int nSliderValue,int nSliderNumber,boolean bFibonacciNumberVisible)
    {
        m_nSliderNumber=nSliderNumber;
        // nSliderNumber must be in 0..12, because the slider array has 13 slots. Anything else throws
        // ArrayIndexOutOfBoundsException. The boolean argument is not read.
        m_nSliderValue[nSliderNumber] = nSliderValue;
        m_objPlotter.start();
    }

    public void setDefaultToolBackgroundColor1(boolean IsDefaultColorFlag)
    {
        if(!IsDefaultColorFlag)  //DEFAULT COLOR REQUIRED / SET
        {
            // Saving before overwriting lets a later true call restore the colour; two false calls
            // in a row save the default itself and lose the earlier colour.
            m_objDefaultTempToolColor = m_objLineColor;
            m_objLineColor = m_objDefaultToolColor;
            m_objPlotter.start();
        }
        else //PREVIOUS COLOR REQUIRED / SET
        {
            // With nothing saved (default never applied, or cleared by setColor type 0) the colour
            // stays as is and no repaint is requested.
            if(m_objDefaultTempToolColor == null)return;
            m_objLineColor = m_objDefaultTempToolColor;
            if(m_objLineColor == null)return;
            m_objPlotter.start();
        }
    }

    public void setDefaultToolBackgroundColor(boolean IsDefaultColorFlag)
    {
        if(!IsDefaultColorFlag)
        {
            // Same save-then-overwrite sequence as setDefaultToolBackgroundColor1, with the same
            // loss of the earlier colour on repeated false calls.
            m_objDefaultTempToolColor = m_objLineColor;
            m_objLineColor = m_objDefaultToolColor;
            m_objPlotter.start();
        }
        else
        {
            if(m_objDefaultTempToolColor == null) return;
            m_objLineColor = m_objDefaultTempToolColor;
            if(m_objLineColor == null)return;
            m_objPlotter.start();
        }
    }

    public boolean getToolsBackgroundFlag()
    {
        return m_bToolsColorFlag;
    }

    public void setToolBackgroundValue(int nValue)
    {
        m_nToolBackgroundValue=nValue;
    }

    public int getToolBackgroundColor()
    {
        return m_nToolBackgroundValue;
    }

    public void setToolsColorFlag(boolean bln)
    {
        m_bToolsColorFlag=bln;
    }

    public Color compareWithBackGroundColor(Color objColor,int nToolBackgroundValue)
    {
        Color tempColor=null;
        // Color.equals compares the full RGB value including alpha, so a second check on the
        // string forms from GeneralMethods also counts a colour that only differs in alpha as
        // matching.
        if(m_objBackGroundColor.equals(objColor))
        {
            // A match means the line would vanish into the background, so its complement is used
            // instead, then made transparent.
            tempColor = setContrastColor(m_objBackGroundColor);
            tempColor = setTransparentColor(tempColor,nToolBackgroundValue);
        }
        else
        {
            if(GeneralMethods.getStringFromColor(m_objBackGroundColor).equals(GeneralMethods.getStringFromColor(objColor)))
            {
                tempColor = setContrastColor(m_objBackGroundColor);
                tempColor = setTransparentColor(tempColor,nToolBackgroundValue);
            }
            else
            {
                // No match: the tool colour is kept and only its alpha is replaced.
                tempColor = setTransparentColor(objColor,nToolBackgroundValue);
            }
        }
        return tempColor;
    }

    public Color setContrastColor(Color objBackColor) //complementary color
    {
        m_objContrastColor=objBackColor;
        // Each channel is inverted, e.g. (30, 200, 255) becomes (225, 55, 0); the result is opaque
        // and also kept in m_objContrastColor.
        int r = 255 - m_objContrastColor.getRed();
        int g = 255 - m_objContrastColor.getGreen();
        int b = 255 - m_objContrastColor.getBlue();
        m_objContrastColor=new Color(r, g, b);
        return m_objContrastColor;
    }

    protected Color setTransparentColor(Color objBackColor,int nToolBackgroundValue)
    {
        Color newBaseColor = objBackColor;
        // The value is used directly as alpha:
        // 255 is more opaque (less transparent)
        // 1 should give you almost no color
        int newRed = newBaseColor.getRed();
        int newGreen = newBaseColor.getGreen();
        int newBlue = newBaseColor.getBlue();
        // Alpha outside 0 to 255 makes the Color constructor throw IllegalArgumentException.
        Color newColor = new Color(newRed, newGreen, newBlue, nToolBackgroundValue);
        return newColor;
    }

    public void initializationVariablesForProperties(TGraph objMainFrame)
    {
        m_objMainFrameClass = objMainFrame;
        // m_strToolClassName must already be set by initializeVariable, or equals throws
        // NullPointerException; the two signal names get their own default colours when no
        // property exists.
        if(m_strToolClassName.equals("BuySignal"))
        {
            m_objLineColor=GeneralMethods.getColorFromProperties(TGraph.m_objProperties,m_strToolClassName+"_"+"Color",String.valueOf(Color.GREEN.darker()));
        }
        else if(m_strToolClassName.equals("SellSignal"))
        {
            m_objLineColor=GeneralMethods.getColorFromProperties(TGraph.m_objProperties,m_strToolClassName+"_"+"Color",String.valueOf(Color.RED.brighter()));
        }
        else
        {
            m_objLineColor=GeneralMethods.getColorFromProperties(TGraph.m_objProperties,m_strToolClassName+"_"+"Color",String.valueOf(Color.BLACK));
        }
        // This key is built from toString(), not from the tool class name like the other keys.
        m_bDefaultValues= Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"SetDefault",String.valueOf(false))).booleanValue();
        m_objDashPattern[0]=Float.valueOf(TGraph.m_objProperties.getProperty(m_strToolClassName+"_"+"Dash0",String.valueOf(1.0f))).floatValue();
        m_objDashPattern[1]=Float.valueOf(TGraph.m_objProperties.getProperty(m_strToolClassName+"_"+"Dash1",String.valueOf(1.0f))).floatValue();
        m_nLineWidth= Float.valueOf(TGraph.m_objProperties.getProperty(m_strToolClassName+"_"+"Width",String.valueOf(1.0f))).floatValue();
        // Square caps, miter joins, miter limit 10 and dash phase 0; BasicStroke throws
        // IllegalArgumentException for a negative width or an invalid dash array read from
        // properties.
        m_objLineStyle=new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);
        // -1 marks the chart parameters as not yet set until setToolParamenters or
        // initializeCloneVariables supplies them.
        m_nXValue=-1;
        m_nChartType=-1;
        m_nChartPeriod=-1;
        m_nCustomDays=-1;
        m_bX_Tick_flag=false;
    }

    public void setChartTemplateType(int nChartTemplateType) {
    }

    public int computeXCordinate(float nCellWidth,int nCounter)
    {
        // Gives the centre of cell nCounter, e.g. width 10 and counter 3 gives 30 - 5 = 25.
        int nXPos=Math.round(nCounter*nCellWidth-(nCellWidth/2));
        return nXPos;
    }

    public int computeYCoordinate(float nCellHeight,float nYStartLimit,float nCurrentValue)
    {
        // Y grows downward from the top limit, e.g. height 2, start 100, value 90 gives 20.
        int nYPos=Math.round(nCellHeight*(nYStartLimit-nCurrentValue));
        return nYPos;
    }

    public void generalizeFrameDispose()
    {

    }

    public void setAllIndexInDateOrTimeFormat()
    {
        // The returned list is discarded; only the side effects of computeDateStrings matter here.
        m_objMainFrameClass.computeDateStrings();
    }

    public List getLatestList()
    {
        return m_objMainFrameClass.computeDateStrings();
    }

    public void setHighlightedColorforSelect(boolean bSelected)
    {
    }

    public void setToolParamenters(ChartTypes objMain,String strValue)
    {
        // Copies the four chart settings from objMain; strValue is not read.
        m_nChartType=objMain.m_nChartType;
        m_nChartPeriod=objMain.m_nChartPeriod;
        m_bX_Tick_flag=objMain.m_bXFlag;
        m_nCustomDays=objMain.m_nCustomDays;
    }

    private int getIndexFromList(String str)
    {
        List objDateList=m_objMainFrameClass.computeDateStrings();
        // indexOf returns -1 when the date string is not in the list.
        int pos=objDateList.indexOf(str);
        return pos;
    }

    public void actionPerformed(ActionEvent ae)
    {
    }

    public void setWidthAndStyle(float nLineWidth,float[] objDashPattern)
    {
        m_nLineWidth=nLineWidth;
        m_objDashPattern=objDashPattern;
        // The caller's array is kept by reference, so later changes to it alter this stroke's
        // pattern source.
        m_objLineStyle=new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        m_objPlotter.start();
    }

    public void setToolsBackground(boolean bToolsBackground)
    {
        m_bToolsBackground=bToolsBackground;
        m_objPlotter.start();
    }

    public void setSectionWiseColor()
    {
        m_objPlotter.start();
        m_bToolsColorFlag=true;
    }

    public void setToolsClassName(HarmonicsScannerClass objToolClassName)
    {
        this.m_objHarmonicScannerClassName = objToolClassName;
    }

    public void setClassName(HarmonicsInterface objToolClassName)
    {
        this.m_objHarmonicScannerClassName = objToolClassName;
    }

    public void setColor(Color objColorArray [],int type)
    {
        // Type 0 sets the main colour and repaints; positive types copy objColorArray[type] into
        // section slot type-1 (e.g. type 2 fills slot 1), so type must be 1 to 5 and the source
        // long enough; -1 sets the main colour from index 0 without repainting; other values do
        // nothing.
        if(type==0)
        {
            m_objLineColor=objColorArray[type];
            m_objDefaultTempToolColor=null;
            m_bToolsColorFlag=true;
            m_bToolsSectionalColorFlag=false;
            m_nSubType=type;
            m_objPlotter.start();
        }
        else if(type!=-1 && type!=0)
        {
            m_objColorArray[type-1]=objColorArray[type];
            this.m_nSubType=type;
            setSectionWiseColor();
            m_bToolsSectionalColorFlag=true;
        }
        else if(type==-1)
        {
            m_objLineColor=objColorArray[0];
        }
    }

    public void setToolbackgroundColor(Color objColorArray [],int type)
    {
        // Type 0 stores and repaints, -1 stores index 0 silently, and any other type is ignored.
        if(type==0)
        {
            m_objToolBackgroundcolor=objColorArray[type];
            m_objPlotter.start();
        }
        else if(type==-1)
        {
            m_objToolBackgroundcolor=objColorArray[0];
        }
    }

    public void deleteIndicator()
    {
        // The display table is emptied and this tool removed from the plotter list before the
        // plotter recomputes its min and max and repaints.
        m_objPlotter.setCheckRepaint(1);
        m_objMainFrameClass.m_objDisplayTable.removeAllRows();
        m_objPlotter.m_objHarmonicScannerList.remove(this);
        GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.repaint();
    }

    public Color [] getIndicatorsColor()
    {
        // Sixteen slots with only the first three filled (line colour and the first two section
        // colours); the rest stay null.
        Color objDefaultArray[] = new Color[]{null,null,null,null,null,null,null,null,
            null,null,null,null,null,null,null,null};
        objDefaultArray[0] = m_objLineColor;
        objDefaultArray[1] = m_objColorArray[0];
        objDefaultArray[2] = m_objColorArray[1];
        return objDefaultArray;
    }

    public float getWidth()
    {
        return m_nLineWidth;
    }

    public float[] getDashPattern()
    {
        return m_objDashPattern;
    }

    public int[] getOperandDataIndexsList()
    {
        return new int[]{0};
    }

    public float getValue(int parameterNumber,int  nPlotterTypeValue)
    {
        return 0;
    }

    public GeneralConfigFrameInterface getMainIndicator()
    {
        return this;
    }

    public void initializeCloneVariables(HarmonicsScannerClass objOriginal)
    {
        // Restarts from the original's class name, which resets the dash array and stroke before
        // they are overwritten below.
        initializeVariable(objOriginal.m_objMainFrameClass, objOriginal.getIndicatorClassName());
        this.m_objPlotter = objOriginal.m_objPlotter;
        // Only red, green and blue are copied, so any alpha on the original line colour is
        // dropped.
        m_objLineColor = new Color(objOriginal.m_objLineColor.getRed(),objOriginal.m_objLineColor.getGreen(),objOriginal.m_objLineColor.getBlue());
        m_nLineWidth=objOriginal.m_nLineWidth;
        // The dash array is shared with the original, not copied.
        m_objDashPattern=objOriginal.m_objDashPattern;
        m_objLineStyle=new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern,0);
        m_nXValue = objOriginal.m_nXValue;
        m_nChartType=objOriginal.m_nChartType;
        m_nChartPeriod=objOriginal.m_nChartPeriod;
        m_nCustomDays=objOriginal.m_nCustomDays;
        m_bX_Tick_flag=objOriginal.m_bX_Tick_flag;
    }


    public abstract String getIndicatorClassName();
    public abstract short getNoOfPointsTool();
    public abstract void drawTools(Vector objDataList,Graphics g,int nXPoints[],float nValues[],float nPx,float nPy,float nGlobalMin,boolean bAllPoints,int nWidth,int nHeight,Color objBackgroundColor,Color objSelectColor,int nPointsPlaced,Plotter objPlotter);
    public abstract void setCheckFlag(boolean bFlag,int nIndex);
    public abstract boolean getCheckFlag(int nIndex);
    public abstract void cloneTool(HarmonicsInterface objToClone);
    public abstract void setPeriod(float nPeriods[],int nIndex);
    /**
     * No-op by default; subclasses may override.
     */
    public void setMethodType(int nMethodType,int nIndex) {}
    public abstract void specialCaseVariables();
    public abstract String getComponentsList();
    //---------------------------------------------------------CLASS UNDERSTANDING METHODS START HERE----------------------------------------------------------
    public void setGeneralConfigPanel(Plotter objPlotter)
    {
        this.m_objPlotter=objPlotter;
    }

    public abstract void setIndicatorName(String strIndicatorName);
    public void computeLastTick(Vector <Tick> objDataRowList)
    {
    }

    public void setStudiesUsed(Plotter objPlotter,GeneralConfigFrameInterface objMain)
    {
    }
    //---------------------------------------------------------CLASS UNDERSTANDING METHODS END HERE----------------------------------------------------------
    //---------------------------------------------------------COMMON METHODS START HERE---------------------------------------------------------------------
    public void setColorWidthAndStyle(Graphics g,Color BackgroundColor,Color objColorSelect)
    {
        m_objBackGroundColor=BackgroundColor;
        // When the line colour equals the background, the selection colour is drawn instead so the
        // signal stays visible, and whichever colour is used is recorded in
        // m_objBackGroundColorSelected.
        if(BackgroundColor.equals(m_objLineColor)) //IF LINE COLOR (BUY/SELL signal  COLOR)AND BACKGROUND COLOR SAME
        {
            m_objBackGroundColorSelected=objColorSelect;
            g.setColor(objColorSelect);
        }
        else
        {
            g.setColor(m_objLineColor);
            m_objBackGroundColorSelected=m_objLineColor;
        }
    }
    //---------------------------------------------------------COMMON METHODS END HERE---------------------------------------------------------------------

    public int getChartTemplateType() {
        // Always reports template type 0; setChartTemplateType stores nothing.
        return 0;
    }

    public void setPreviousChartTemplateType(int nType){
    }

    public int getPreviousChartTemplateType() {
        // Always 0, since setPreviousChartTemplateType stores nothing.
        return 0;
    }
    public abstract void clearHarmonicScannerVector();
    protected abstract String getPatternType(boolean bBearish);
}
