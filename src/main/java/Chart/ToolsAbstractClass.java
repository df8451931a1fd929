/*
 * Shared state and behaviour for chart drawing tools: each tool keeps its anchor points as data
 * indexes and prices, with matching date strings and timestamps, plus a line colour, width, dash
 * pattern and per-section colours. The constructor reads the tool's defaults from
 * TGraph.m_objProperties and builds the popup menu, while subclasses supply the point count, class
 * name, component list and the drawing itself. A right click goes through showPopMenu, and the
 * menu sends its commands back to actionPerformed, which opens the configuration frame or copies,
 * cuts or deletes the tool through the plotter. Most appearance setters then call start on the
 * plotter and show the frame again, so m_objPlotter and m_objFrame must be set before they run.
 * Selection and dragging test the mouse against the line segments, path and pivot ellipses that
 * subclasses fill in while drawing.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;

/**
 * Base class for drawing tools. It listens to its own popup menu and is passed to the
 * configuration panel as the object the panel calls back.
 */
public abstract class ToolsAbstractClass implements Tools , ActionListener , GeneralConfigFrameInterface
{


    /**
     * At most one of these two menus is rebuilt per call to createPopUpMenu: the AWT-style menu
     * when the frame is not in web mode, the Swing menu otherwise.
     */
    ToolsPopUpMenu                      m_objPopupMenu;
    ToolsJPopupMenu                     m_objJPopupMenu;

    /**
     * Set by showPopMenu, toolConfig or cloning; most setters call start on it, so it must be set
     * before they run.
     */
    Plotter                                 m_objPlotter;
    Color                                   m_objLineColor;
    /**
     * Last colour slot chosen in setColor or setColor1: 0 for the main line, a positive number for
     * a section.
     */
    int                                     m_nSubType;
    Color                                   m_objToolBackgroundcolor;
    float                                   m_nLineWidth;
    /**
     * Rebuilt from m_nLineWidth and m_objDashPattern whenever either changes, so the three stay in
     * step.
     */
    BasicStroke                             m_objLineStyle;
    float                                   [] m_objDashPattern;
    TGraph                                  m_objMainFrameClass;
    /**
     * Configuration frame; toolConfig replaces it with a new frame each time it opens.
     */
    JFrame                                  m_objFrame;
    /**
     * Nine option flags; in this class only entry 4 is read, to enable the outline drawn by
     * setToolBackgroundColor.
     */
    boolean                                 [] m_objToolBackgroundColor;
    boolean                                 m_bHighLightedForDelete;
    /**
     * These chart settings hold -1, "" or false until setToolParamenters copies them from a
     * ChartTypes object.
     */
    int                                     m_nToolTickType;
    int                                     m_nXValue;
    short                                   m_nChartType;
    int                                     m_nChartPeriod;
    String                                  m_strChartDuration;
    int                                     m_nCustomDays;
    boolean                                 m_bX_Tick_flag;
    boolean                                 m_bShowConfigureFrame;
    String                                  m_strPopupString;
    boolean                                 m_bActiveFlag;
    /**
     * Number of anchor points; every per-point array below is allocated with this length in
     * initializeVariable.
     */
    short                                   m_nNoOfUnits;
    /**
     * 1-based data indexes of the anchor points, one per point.
     */
    int                                     [] m_objIndex;
    float                                   [] m_objLTP;
    /**
     * Date string and raw timestamp for each point, filled by setAllIndexInDateOrTimeFormat so the
     * tool can be re-anchored by date.
     */
    String                                  [] m_objIndexInDateOrTimeFormat;
    long                                    [] m_objIndexInSystemFormatDateOrTime;
    int                                     [] m_objDrawingIndex;
    boolean                                 m_bDrawingIndexObtained;
    /**
     * Pivot markers filled by subclasses while drawing; a null entry ends the hit test in
     * toolSelectionEllipse.
     */
    Ellipse2D                               [] m_objEllipseArray;
    boolean                                 m_objExtensions[];
    boolean                                 m_objFiboCheckBox [];
    boolean                                 m_objFiboPriceExtensionCheckBox [];
    /**
     * Replaced by a fresh 13-entry array in initializeVariable.
     */
    boolean                                 m_objFiboRetrace[] = new boolean[13];
    boolean                                 m_bToolBackgroundColor;
    public short                            [] m_objTypeOfArrow;
    boolean                                 m_bHighLightedForSelect;
    String                                  m_strToolClassName;
    /**
     * Segments and path that subclasses record while drawing; contains tests the mouse against
     * them.
     */
    Line2D                                  [] m_objLineArray;
    GeneralPath                             m_objPath;
    /**
     * Static, so every tool instance shares these; draggingDifferences overwrites them on each
     * call.
     */
    static int                              [] m_objIndexDifference;
    static float                            [] m_objLTPDifference;
    String                                  m_strFont;
    int                                     m_nStyle;
    int                                     m_nSize;
    int                                     m_nTemplateFontType;
    int                                     m_nTemplateFontStyle;
    int                                     m_nTemplateFontSize;
    boolean                                 m_bDefaultValues;
    int                                     m_nStartIndexFromPlotter;
    int                                     m_nEndIndexFromPlotter;
        boolean                             m_bToolsColorFlag = false;
        boolean                             m_bToolsSectionalColorFlag = false;
        private boolean                      m_bToolsBackground;

    /**
     * Alpha value from 0 to 255 applied to the line colour by setToolsBackground; 50 until
     * changed.
     */
    int                                     m_nToolBackgroundValue = 50;
    /**
     * One slider value per section, 13 entries, indexed by the slider number passed to
     * setSliderNumber.
     */
    int                                     m_nSliderValue [] = {50,50,50,50,50,50,50,50,50,50,50,50,50};

    int                                     m_nSliderNumber = 0;
    /**
     * Colour the line switches to when setDefaultToolBackgroundColor is called with false.
     */
    private Color                           m_objDefaultToolColor =   GeneralMethods.getColorFromString("255*255*255");
    Color                                   m_objFiboColor        =   GeneralMethods.getColorFromString("255*255*255");
    /**
     * Thirteen section colours; entry n-1 belongs to colour slot n in setColor and
     * getIndicatorsColor.
     */
    Color                                   m_objColorArray[]     =   {m_objFiboColor,m_objFiboColor,m_objFiboColor,m_objFiboColor,m_objFiboColor,
                                                                       m_objFiboColor,m_objFiboColor,m_objFiboColor,m_objFiboColor,m_objFiboColor,
                                                                       m_objFiboColor,m_objFiboColor,m_objFiboColor};
    boolean                                 m_bFiboRetraceFlag         = false;
    /**
     * Line colour saved before switching to the default colour, so it can be restored; null when
     * nothing is saved.
     */
    private Color                           m_objDefaultTempToolColor;
    private JTabbedPane                     m_objTabbedPane;
    /**
     * Concrete tool object used in instanceof checks to pick the Fibonacci layouts in toolConfig
     * and getIndicatorsColor; set by setToolsClassName or setClassName.
     */
    private Tools                           m_objToolsClassName;
    /**
     * Pairs of {price, scaled timestamp} built by setXCoordinateForBuySellSignal.
     */
    ArrayList<double[]>                          m_nXCoordinateIndex;
    /**
     * Chart background colour; read from properties in the constructor and refreshed by
     * setColorWidthAndStyle on each draw.
     */
    Color                                   m_objBackGroundColor;
    Color                                  m_objTempBackGroundColor;
    Color                                  m_objContrastColor;
    public   Arc2D                          m_objArc;

    /**
     * Leaves every field at its declared initial value; initializeCloneVariables can fill the
     * instance later.
     */
    public ToolsAbstractClass()
    {
    }

    /**
     * Writes m_bToolsColorFlag, the same field as setToolsColorFlag, not m_bToolsBackground.
     */
    public void setToolsBackgroundFlag(boolean flag)
    {
        this.m_bToolsColorFlag = flag;
    }

    /**
     * Stores the alpha and reapplies it to the line colour through compareWithBackGroundColor.
     * With alpha 128 and a red line on a white background the line becomes red with alpha 128; a
     * white line on that background becomes black with alpha 128.
     */
    public void setToolsBackground(int nBackgroundColorValue)
    {
        m_nToolBackgroundValue = nBackgroundColorValue;
        m_objLineColor= compareWithBackGroundColor(m_objLineColor,m_nToolBackgroundValue);
        m_objPlotter.start();
        m_objFrame.setVisible(true);
    }

    public int [] getToolBackgroundColorValue()
    {
        return m_nSliderValue;
    }

    /**
     * sliderNumber indexes the 13-entry slider array, so only 0 to 12 are accepted; other values
     * throw ArrayIndexOutOfBoundsException after the flag is already stored.
     */
    public void setSliderNumber(int value,int sliderNumber  ,boolean fiboRetraceFlag)
    {
        m_bFiboRetraceFlag = fiboRetraceFlag;
        m_nSliderNumber = sliderNumber;
        m_nSliderValue[m_nSliderNumber] = value ;
        m_objPlotter.start();
        m_objFrame.setVisible(true);
    }

    /**
     * With false, saves the current line colour and switches to the default one; with true,
     * restores the saved colour, and returns without redrawing when nothing has been saved.
     */
    public void setDefaultToolBackgroundColor1(boolean flag)
    {
        if (!flag)
        {
            m_objDefaultTempToolColor= m_objLineColor;
            m_objLineColor = m_objDefaultToolColor;
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        }
        else
        {
            // setColor and setColor1 clear the saved colour when the main line colour is chosen,
            // so a restore after that does nothing.
            if (m_objDefaultTempToolColor == null)
            {
                return ;
            }
            m_objLineColor = m_objDefaultTempToolColor;
            if (m_objLineColor == null)
            {
                return ;
            }
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        }
    }

    /**
     * Same steps as setDefaultToolBackgroundColor1.
     */
    public void setDefaultToolBackgroundColor(boolean flag)
    {
        if (!flag)
        {
            m_objDefaultTempToolColor= m_objLineColor;
            m_objLineColor = m_objDefaultToolColor;
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        }
        else
        {
            if (m_objDefaultTempToolColor == null)
            {
                return ;
            }
            m_objLineColor = m_objDefaultTempToolColor;
            if (m_objLineColor == null)
            {
                return ;
            }
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        }
    }

    public boolean getToolsBackgroundFlag()
    {
        return m_bToolsColorFlag;
    }

    public void setToolBackgroundValue(int value)
    {
        m_nToolBackgroundValue = value;
    }

    public int getToolBackgroundColor()
    {
        return m_nToolBackgroundValue;
    }

    /**
     * The abstract getNoOfPointsTool and getIndicatorClassName run here, inside the constructor,
     * before the subclass's own field initialisers, so their overrides must not depend on subclass
     * instance state. initializeVariable must run first: it creates the dash array and sets the
     * class name that initializationVariablesForProperties uses for its property keys.
     */
    public ToolsAbstractClass( TGraph objTGraph )
    {
        m_objMainFrameClass = objTGraph;
        initializeVariable( objTGraph, getNoOfPointsTool(), getIndicatorClassName() );
        initializationVariablesForProperties( objTGraph );
        // Read last, but before any call to compareWithBackGroundColor, which needs it to be
        // non-null.
        m_objBackGroundColor=GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"ChartSetting_BackGroundColor",String.valueOf(Color.white));
    }

    public void setToolsColorFlag(boolean flag)
    {
        m_bToolsColorFlag = flag;
    }

    /**
     *
     * @param objInputLineColor
     * @param nTransparentValue
     * @return the input color with the given alpha, or the contrast of the background if both match
     */
    public Color compareWithBackGroundColor(Color objInputLineColor,int nTransparentValue)
    {
        Color objOutputColor;
        // Color.equals compares the full RGBA value, so a line colour with a different alpha fails
        // this test; the string forms from GeneralMethods are then compared as a second test.
        if (m_objBackGroundColor.equals(objInputLineColor))
        {
            // A line that would vanish into the background is drawn in the inverted background
            // colour instead; white (255,255,255) becomes black (0,0,0).
            objOutputColor=setTransparentColor(setContrastColor(m_objBackGroundColor),nTransparentValue);
        }
        else
        {
            if (GeneralMethods.getStringFromColor(m_objBackGroundColor).equals(GeneralMethods.getStringFromColor(objInputLineColor)))
            {
                objOutputColor=setTransparentColor(setContrastColor(m_objBackGroundColor),nTransparentValue);

            }
            else //keep the input color
            {
                objOutputColor=setTransparentColor(objInputLineColor,nTransparentValue);
            }
        }
        return objOutputColor;
    }
    /**
     *
     * @param objForeGroundColor
     * @return the inverted color
     */

        public Color setContrastColor( Color objForeGroundColor )
        {
            // Also leaves the result in m_objContrastColor. Each channel is subtracted from 255,
            // so (200,100,50) becomes (55,155,205); the result is opaque whatever the input's
            // alpha was.
            m_objContrastColor = objForeGroundColor;

            int nRed    = 255 - ( m_objContrastColor.getRed() );

            int nGreen  = 255 - ( m_objContrastColor.getGreen() );

            int nBlue   = 255 - ( m_objContrastColor.getBlue() );

            m_objContrastColor  = new Color( nRed, nGreen, nBlue);

            return m_objContrastColor;
        }
    /**
     *
     * @param objColor
     * @param nTransparentValue
     * @return the color with the given alpha
     */

        protected Color setTransparentColor(Color objColor, int nTransparentValue )
        {
            // Keeps the RGB channels and replaces the alpha; java.awt.Color throws
            // IllegalArgumentException if nTransparentValue is outside 0 to 255.
            Color objColor1=objColor;
            int nRed    =   objColor1.getRed();
            int nGreen  =   objColor1.getGreen();
            int nBlue   =   objColor1.getBlue();
            Color objOutputColor= new Color( nRed, nGreen , nBlue , nTransparentValue);

            return objOutputColor;
        }

    /**
     *
     * @param objTGraph
     * @param nNoOfPoints
     * @param strToolClassName
     */
    public void initializeVariable( TGraph objTGraph , short nNoOfPoints , String strToolClassName )
    {

        // Allocates every per-point array and builds the popup menu; it writes the placeholder
        // dash values that initializationVariablesForProperties then overwrites from properties.
        m_objMainFrameClass     =   objTGraph;

        m_strToolClassName      =   strToolClassName;
        String strClosePackage  =   m_strToolClassName;
        // The class name "ParllelLines" is shown as "ParallelLines" in the menu label.
        if(strClosePackage.equalsIgnoreCase("ParllelLines"))
        {
            strClosePackage = "ParallelLines";
        }
        // Resets section colours 0 to 11 to m_objFiboColor; initializationVariablesForProperties
        // later loads all of them from properties.
        for (int i = 0 ;i < 12;i++ )//for Fibo-Retracement
            m_objColorArray[i]  =   m_objFiboColor;
        createPopUpMenu( strClosePackage );

        m_objFrame              =   new JFrame();

        m_objDashPattern        =   new float[2];

        // Placeholder dash {1,1} and a plain 1-pixel stroke, used until the property values are
        // read.
        m_objDashPattern[0]     =   1;

        m_objDashPattern[1]     =   1;

        m_objLineStyle          =   new BasicStroke( 1 );

        m_nNoOfUnits            =   nNoOfPoints;

        // Sized by the tool's point count; a count of 0 gives empty arrays, and
        // setOriginStateAndIndex then records no points.
        m_objIndex              =   new int[m_nNoOfUnits];

        m_objLTP                =   new float[m_nNoOfUnits];

        m_objIndexInDateOrTimeFormat    =   new String[m_nNoOfUnits];

        m_objIndexInSystemFormatDateOrTime  =   new long[m_nNoOfUnits];

        m_objDrawingIndex                   =   new int[m_nNoOfUnits];

        m_objEllipseArray       =   new Ellipse2D[m_nNoOfUnits];

        m_objExtensions         =   new boolean[3];

        m_objFiboCheckBox       =   new boolean [13];

        m_objFiboPriceExtensionCheckBox = new boolean[12];

        m_objFiboRetrace        =   new boolean [13];

        m_objToolBackgroundColor=   new boolean[9];
        // Two arrow-type entries.
        m_objTypeOfArrow        =   new short[2];
        m_nStartIndexFromPlotter=0;
        m_nEndIndexFromPlotter=0;
    }

    /**
     *
     * @param objTGraph
     */
     @Override
    public void initializationVariablesForProperties(TGraph objTGraph)
    {
        m_objMainFrameClass=objTGraph;
        // The default line colour depends on the tool: a darker green for BuySignal, a brighter
        // red for SellSignal, black otherwise, each stored under the key "<class>_Color".
        if(m_strToolClassName.equals("BuySignal")) {
         m_objLineColor= GeneralMethods.getColorFromProperties(TGraph.m_objProperties,m_strToolClassName+"_"+
                "Color",String.valueOf(Color.GREEN.darker()));
        } else if(m_strToolClassName.equals("SellSignal")) {
             m_objLineColor= GeneralMethods.getColorFromProperties(TGraph.m_objProperties,m_strToolClassName+"_"+"Color",String.valueOf(Color.RED.brighter()));
        } else{
        m_objLineColor      =   GeneralMethods.getColorFromProperties( TGraph.m_objProperties, m_strToolClassName + "_" + "Color", String.valueOf( Color.BLACK ) );
        }
        for (int i = 0 ;i < m_objColorArray.length;i++)
        {
            // Section colours use the keys "<class>_FiboRetraceCheckBoxButton0" to "...12".
            m_objColorArray[i] = GeneralMethods.getColorFromProperties( TGraph.m_objProperties, m_strToolClassName + "_" + "FiboRetraceCheckBoxButton" + i , "255*255*255" );
        }

        // This key is built from toString(), not from the class name, so each subclass's toString
        // decides where the flag is stored. Boolean.valueOf yields true only for "true" in any
        // case; any other text gives false.
        String strPropertiesKey =   toString()+"_"+"SetDefault";
        String strDefaultValues =   TGraph.m_objProperties.getProperty(strPropertiesKey,String.valueOf(false));
        m_bDefaultValues        =   Boolean.valueOf(strDefaultValues);

        // Float.valueOf throws NumberFormatException on a malformed value, which escapes the
        // constructor. With Dash0=5 and Dash1=3 the line is drawn as 5-pixel dashes with 3-pixel
        // gaps.
        m_objDashPattern[0]     =   Float.valueOf(TGraph.m_objProperties.getProperty(m_strToolClassName+"_"+"Dash"+0,String.valueOf(1.0f)));
        m_objDashPattern[1]     =   Float.valueOf(TGraph.m_objProperties.getProperty(m_strToolClassName+"_"+"Dash"+1,String.valueOf(1.0f)));
        m_nLineWidth            =   Float.valueOf( TGraph.m_objProperties.getProperty( m_strToolClassName + "_" + "Width", String.valueOf( 1.0f ) ) );
        // Square caps, miter joins with limit 10, dash phase 0; BasicStroke rejects a negative
        // width and dash arrays that are negative or all zero.
        m_objLineStyle          =   new BasicStroke( m_nLineWidth ,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern,0);
        m_bHighLightedForDelete =   false;
        // -1 and empty strings mark chart settings that setToolParamenters has not filled yet.
        m_nToolTickType         =   -1;
        m_nXValue               =   -1;
        m_nChartType            =   -1;
        m_nChartPeriod          =   -1;
        m_strChartDuration      =   "";
        m_nCustomDays           =   -1;
        m_bX_Tick_flag          =   false;
        // New tools open their configuration frame and are active by default.
        m_bShowConfigureFrame   =   true;
        m_strPopupString        =   "";
        m_bActiveFlag           =   true;
        m_bDrawingIndexObtained =   false;
        m_bHighLightedForSelect =   false;
    }

    /**
     *
     * @param strClosePackage
     */

    public void createPopUpMenu( String strClosePackage )
    {
        if( strClosePackage.equalsIgnoreCase( "ParllelLines" ) )
        {
            strClosePackage =   "ParallelLines";
        }
        // The frame's web flag chooses between the two menu kinds.
        if( !( m_objMainFrameClass.m_bCheckIfWebForSwingComponents ) )
        {
            if( m_objPopupMenu != null )
            {
                m_objPopupMenu      =   null;
            }
            m_objPopupMenu          =   new ToolsPopUpMenu();
            // "Configure ".trim() drops the space, so a tool named Trendline gets the label
            // "ConfigureTrendline"; actionPerformed builds its command the same way, so the two
            // must stay in step.
            m_objPopupMenu.Initialize( "Configure ".trim() + strClosePackage, "Cut", "Copy", "Delete", this, m_objMainFrameClass );
        }
        else
        {
            m_objJPopupMenu         =   new ToolsJPopupMenu();
            m_objJPopupMenu.Initialize( "Configure ".trim() + strClosePackage, "Cut", "Copy", "Delete", this, m_objMainFrameClass );
        }
    }

    /**
     * Builds a new menu on every right click, so the menu always reflects the current class name.
     */
    public void showPopMenu( MouseEvent objMouseEvent, Plotter objPlotter )
    {
        if( m_strToolClassName.equalsIgnoreCase( "ParllelLines" ) )
        {
            String strArrayList     =   m_strToolClassName;
            m_strToolClassName      =   "ParallelLines";
            createPopUpMenu( m_strToolClassName );
            m_strToolClassName      =   strArrayList;
        }
        else
        {
            createPopUpMenu( m_strToolClassName );
        }
        // The AWT menu is used whenever one exists; the Swing menu is shown otherwise.
        if( m_objPopupMenu != null )
        {
            // A new menu has no parent, so it is attached to the plotter before being shown at the
            // click position.
            if( null == m_objPopupMenu.getParent() )
            {
                objPlotter.add( m_objPopupMenu );
            }
            m_objPopupMenu.show(    objPlotter, objMouseEvent.getX(), objMouseEvent.getY() );
        }
        else
        {
            m_objJPopupMenu.show( objPlotter, objMouseEvent.getX(), objMouseEvent.getY() );
        }
        // Stored so that the menu commands later handled in actionPerformed reach this plotter.
        m_objPlotter        =   objPlotter;
    }

    public void setChartTemplateType( int value )
    {
    }

    /**
     *
     * @param fPx
     * @param nDrawingIndex
     * @return the x coordinate at the centre of the given index
     */

    public int computeXCordinate( float fPx, int nDrawingIndex )
    {
        // Centre of a 1-based slot: with fPx 10 and index 3 the result is 30 - 5 = 25.
        return (int) Math.round( ( ( fPx * nDrawingIndex ) - fPx / 2 ) );
    }
    /**
     *
     * @param fPy
     * @param fEachLTP
     * @param fBaseValue
     * @return the y coordinate of the given price
     */
    public int computeYCoordinate( float fPy, float fEachLTP, float fBaseValue )
    {
        // Offset from the base value, not yet flipped into screen space: fPy 2, price 105 and base
        // 100 give 10.
        return Math.round( fPy * ( fEachLTP - fBaseValue ) );
    }

    /**
     * Describes the state sequence for placing the tool's points. For n points from 2 to 7 the
     * list has 2n entries, starting with -1 and then alternating 1 and 2; a single point gives {2,
     * 1}, and any other count gives null.
     */
    public short [] getStateList()
    {
        short[] nStateList = null;
        int nNoOfPoints =   getNoOfPointsTool();
        // Gann tools are handled as if they had one point fewer; a Gann tool reporting 3 points
        // gets the 2-point list {-1, 1, 2, 1}.
        if( m_strToolClassName.equals( "GannLine" )||(m_strToolClassName.equals("GannFan")) )
        {
            nNoOfPoints --;
        }
        switch( nNoOfPoints )
        {
            case    1: {
                    nStateList  =   new short[]     {   2, 1                            };
                }
                break;
            case    2: {
                    nStateList  =   new short[]     {   -1, 1, 2, 1                    };
                }
                break;
            case    3: {
                    nStateList  =   new short[]     {   -1, 1, 2, 1, 2, 1              };
                }
                break;
            case    4: {
                    nStateList  =   new short[]     {   -1, 1, 2, 1, 2, 1, 2, 1        };
                }
                break;
            case    5: {
                    nStateList  =   new short[]     {   -1, 1, 2, 1, 2, 1, 2, 1, 2, 1  };
                }
                break;
            case    6: {
                    nStateList  =   new short[]     {   -1, 1, 2, 1, 2, 1, 2, 1, 2, 1, 2, 1    };
                }
                break;
            case    7: {
                    nStateList  =   new short[]     {   -1, 1, 2, 1, 2, 1, 2, 1, 2, 1, 2, 1, 2, 1    };
                }
                break;
        }
        return nStateList;
    }

    public short getStateCount()
    {
        int nNoOfPoints =   getNoOfPointsTool();
        // GannLine and GannFan are counted with one point fewer
        if( m_strToolClassName.equals( "GannLine" )||(m_strToolClassName.equals("GannFan")) )
        {
            nNoOfPoints =   ( getNoOfPointsTool() - 1 );
        }
        // Two states per point minus one: 3 points give 5, and a Gann tool with 3 points gives 3.
        return (short) (    (   nNoOfPoints * 2 ) - 1 );
    }

    public void generalizeFrameDispose()
    {
        {
            // Only a visible frame is disposed; a hidden one is left as it is.
            if( m_objFrame.isVisible() )
            {
                m_objFrame.dispose();
            }
        }
    }

    /**
     *
     * @param fLTPDifference
     * @param nStartIndex
     * @param fPx
     * @param fMinLTP
     * @param objXCoordinate
     * @param objYCoordinate
     * @param nxAllignment
     * @param nDrawingToolsValue
     */
    public void setOriginStateAndIndex( float fLTPDifference,
                                        int nStartIndex,
                                        float fPx,
                                        float fMinLTP,
                                        int [] objXCoordinate,
                                        float [] objYCoordinate,
                                        int nxAllignment,
                                        int nDrawingToolsValue )
    {
        // Turns the pixel position of each point into a data index and a price, then records the
        // matching date strings and timestamps and the drawing indexes. Any exception is printed
        // and swallowed, so the arrays can hold values from earlier calls for the points the loop
        // did not reach.
        try
        {
            for( int nCount = 0; nCount < m_nNoOfUnits; nCount++ )
            {
                // The index is nStartIndex plus ceil(x / fPx), made positive. With x 25 and fPx
                // 10 it adds ceil(2.5) = 3.
                m_objIndex[nCount] = Math.abs( nStartIndex + Math.round( (float)Math.ceil((objXCoordinate[nCount]/ fPx) )));
                // The sentinel y value means no price was given, so the previous point's price is
                // reused.
                if( objYCoordinate[nCount] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE )
                {
                    m_objLTP[nCount]   =   (float)objYCoordinate[nCount-1] ;
                }
                else
                {
                    m_objLTP[nCount]   =   objYCoordinate[nCount] ;
                }
            }
            // Must follow the loop because it reads m_objIndex; setDrawingIndexs then makes
            // m_objIndex and m_objDrawingIndex the same array.
            setAllIndexInDateOrTimeFormat();
            setDrawingIndexs(m_objIndex);
        }
        catch(Exception objExection)
        {
            System.out.println(m_strToolClassName+" : setOriginStateAndIndex"+objExection.getMessage());
        }
    }

    /**
     * Description:Common for All the tools
     */
    public void setAllIndexInDateOrTimeFormat()
    {
        // Indexes are 1-based: index 5 maps to list entry 4, while 0, negative values or values
        // past the list size are skipped and keep their earlier string and timestamp.
        List        objList     =   m_objMainFrameClass.computeDateStrings();
        int         nIndexValue [] =   new int [m_nNoOfUnits];
        for( int nCount = 0; nCount < m_nNoOfUnits; nCount++ )
        {
            if( ( m_objIndex[nCount] <= objList.size() ) && ( m_objIndex[nCount] > 0 ) )
            {
                m_objIndexInDateOrTimeFormat[nCount]    =   String.valueOf( objList.get( m_objIndex[nCount] - 1 ) );
                // indexOf returns the first equal entry, so a repeated date string resolves to its
                // first position.
                nIndexValue[nCount]                     =   objList.indexOf( objList.get( m_objIndex[nCount] - 1 ) );
                // Positions past the loaded data fall into the offset vector, so points placed
                // beyond the last bar still get a timestamp.
                if( nIndexValue[nCount] < ( m_objMainFrameClass.m_objData.size() ) )
                {
                    m_objIndexInSystemFormatDateOrTime[nCount]  =   m_objMainFrameClass.m_objData.elementAt( nIndexValue[nCount] ).m_nDateTime;
                }
                else
                {
                    m_objIndexInSystemFormatDateOrTime[nCount]  =   m_objMainFrameClass.m_objOfffsetDateVetcor.elementAt( nIndexValue[nCount] - ( m_objMainFrameClass.m_objData.size() ) ).m_nDateTime;
                }
            }
        }
    }
    /**
     * Description            :Collects the price and scaled date/time of each data point in the given range
     * @param                  :nXCordinateStart - first data index
     * @param                  :nXCordinateEnd - last data index
     */
    public void setXCoordinateForBuySellSignal(int nXCordinateStart, int nXCordinateEnd )
    {
        m_objMainFrameClass.computeDateStrings();
        m_nXCoordinateIndex             =   new ArrayList<double[]>();
        // Both ends are inclusive, and nXCordinateEnd must be below the data size or elementAt
        // throws. Each entry holds the price and the timestamp divided by 1E07, so 250000000
        // becomes 25.0.
        for( int nCount = nXCordinateStart ; nCount <= nXCordinateEnd  ; nCount++ )
        {
            double[]            objIndex= new double[2];
            long nDateTime  =   m_objMainFrameClass.m_objData.elementAt( nCount ).m_nDateTime;
            objIndex[0] =   m_objMainFrameClass.m_objData.elementAt( nCount ).m_nLTP;
            objIndex[1] =   nDateTime/1E07;
            m_nXCoordinateIndex.add(objIndex);
        }

    }
    /**
     * Description            :Returns the points collected by setXCoordinateForBuySellSignal
     */
    public  ArrayList<double[]> getXCoordinateForBuySellSignal()
    {
        // Null until setXCoordinateForBuySellSignal has run.
        return m_nXCoordinateIndex;
    }

    public List getLatestList()
    {
        return m_objMainFrameClass.computeDateStrings();
    }

    /**
     * Stores the delete-highlight state and returns it, so callers can use the result directly.
     */
    public boolean highlightedColor( boolean boolStatus )
    {
        m_bHighLightedForDelete     =   boolStatus;
        return m_bHighLightedForDelete;
    }

    public void setHighlightedColorforSelect(boolean boolStatusForSelect)
    {
        m_bHighLightedForSelect=boolStatusForSelect;
    }

    public boolean getHighlightedColorforSelect()
    {
        return m_bHighLightedForSelect;
    }

    /**
     * Copies the chart settings the tool was drawn under, replacing the -1 defaults set from
     * properties.
     */
    public void setToolParamenters( ChartTypes objChartTypes, String strPopupString )
    {
        m_nChartType            =   objChartTypes.m_nChartType;
        m_nChartPeriod          =   objChartTypes.m_nChartPeriod;
        m_strChartDuration      =   objChartTypes.m_strChartTypeDuration;
        m_bX_Tick_flag          =   objChartTypes.m_bXFlag;
        m_strPopupString        =   strPopupString;
        m_nCustomDays           =   objChartTypes.m_nCustomDays;
    }

    public void setConfigureFlag( boolean boolShowConfigureFrame )
    {
        m_bShowConfigureFrame   =   boolShowConfigureFrame;
    }

    public boolean getConfigureFlag()
    {
        return m_bShowConfigureFrame;
    }

    public String getPopupString()
    {
        return m_strPopupString;
    }

    public void setActiveFlag( boolean boolActiveFlag )
    {
        m_bActiveFlag           =   boolActiveFlag;
    }

    public boolean getActiveFlag()
    {
        return m_bActiveFlag;
    }

    public short getToolChartType()
    {
        return m_nChartType;
    }

    public int getChartPeriod()
    {
        return m_nChartPeriod;
    }

    public String getChartDuration()
    {
        return m_strChartDuration;
    }

    public int getCustomDays()
    {
        return m_nCustomDays;
    }

    /**
     * Both fields receive the caller's array itself, so later writes through either field or by
     * the caller change all of them.
     */
    public void setDrawingIndexs( int nIndexFromPlotter[] )
    {
        m_objIndex      =   nIndexFromPlotter;
        m_objDrawingIndex   =   nIndexFromPlotter;
    }

    public int [] getDrawingIndexs()
    {
        return m_objDrawingIndex;
    }

    /**
     * Reverses setAllIndexInDateOrTimeFormat after the date list changes: each stored date string
     * is found again and 1 is added to get a 1-based index. A string no longer in the list gives
     * indexOf -1, so the index becomes 0.
     */
    public void setIndexFromDateOrTime()
    {
        for( int nCount = 0; nCount < m_nNoOfUnits; nCount++ )
        {
            m_objIndex[nCount] =   getIndexFromList( m_objIndexInDateOrTimeFormat[nCount] ) + 1;
        }
    }

    public int [] getIndex()
    {
        return m_objIndex;
    }

    public float [] getLTP()
    {
        return m_objLTP;
    }

    public long [] getIndexInSystemFormat()
    {
        return m_objIndexInSystemFormatDateOrTime;
    }

    public boolean getDrawingIndexObtainedFlag()
    {
        return m_bDrawingIndexObtained;
    }

    public void setDrawingIndexObtainedFlag( boolean boolDrawingIndexObtained )
    {
        m_bDrawingIndexObtained =   boolDrawingIndexObtained;
    }

    private int getIndexFromList( String strDateAndTimeFormat )
    {
        // The date list is recomputed on every call, once for each point.
        return m_objMainFrameClass.computeDateStrings().indexOf( strDateAndTimeFormat );
    }

    /**
     * Handles the commands of the popup menu built in createPopUpMenu; each command is compared
     * separately.
     */
    public void actionPerformed( ActionEvent objActionEvent )
    {
        String strClosePackage  =   m_strToolClassName;
        if( strClosePackage.equalsIgnoreCase( "ParllelLines" ) )
        {
            strClosePackage     =   "ParallelLines";
        }

        // Matches the trimmed "Configure" label built in createPopUpMenu, for example
        // "ConfigureParallelLines".
        if( objActionEvent.getActionCommand().equals( "Configure ".trim() + strClosePackage ) )
        {
            toolConfig(m_objPlotter);

        }
        if( objActionEvent.getActionCommand().equals( "Copy" ) )
            {
                // Copy and Cut both reset their counters on the main frame and hand this tool to
                // the plotter; Cut also hides the configuration frame.
                m_objMainFrameClass.m_nStateCountOfCopyToolButton = 0;
                m_objMainFrameClass.copyButtonState();
                m_objPlotter.copyTool(this);
            }
        if( objActionEvent.getActionCommand().equals( "Cut" ) )
        {
            m_objMainFrameClass.m_nStateCountOfCutToolButton = 0;
            m_objMainFrameClass.cutButtonState();
            m_objPlotter.copyTool(this);
            m_objFrame.setVisible(false);
        }
        if( objActionEvent.getActionCommand().equals( "Delete" ) )
        {
            m_objPlotter.setCheckRepaint(1);
            // Removes the entry at the plotter's current tool index, so that index must point at
            // this tool when Delete is chosen.
            m_objPlotter.m_objToolsTickListVector.remove(m_objPlotter.m_nToolIndex);
            m_objPlotter.m_strCursorDateAndValue =   "";
            m_objPlotter.m_strCursorToolName     =   "";
            // After removal the cursor text and the delete highlight are cleared, the frame is
            // hidden and the chart is redrawn.
            m_objPlotter.showHighlightedToolForDelete(null,true,false);
            m_objFrame.setVisible(false);
            m_objPlotter.start();
        }

    }

    /**
     * Description:Opens the configuration frame for this tool
     */

    public void toolConfig( Plotter objPlotter )
    {
        // Builds the configuration panel from the component list, replaces any visible frame with
        // a new one and shows it on top of other windows.
        String strClosePackage      =   m_strToolClassName;
        if( strClosePackage.equalsIgnoreCase( "ParllelLines" ) )
        {
            strClosePackage         =   "ParllelLines";
        }
        m_objPlotter             =   objPlotter;
        GeneralConfigPanel  objConfigPanel  =   new GeneralConfigPanel(m_objMainFrameClass.computeDateStrings());
        objConfigPanel.buildUI(getComponentsList(),this,this.toString(),m_objMainFrameClass);
        objConfigPanel.setTextForInternationalization(m_objMainFrameClass);
        if(m_objFrame!=null)
        {
            // A frame that is still visible is disposed before it is replaced, so only one
            // configuration frame stays open per tool.
            generalizeFrameDispose();
        }
        m_objFrame              =   new JFrame();
        // Fibonacci tools get a second tab for their ratio settings; this needs
        // m_objToolsClassName to have been set, otherwise the single-panel layout is used.
        if((m_objToolsClassName instanceof FibonacciRetrace)|| (m_objToolsClassName instanceof FibonacciPriceExtension) || (m_objToolsClassName instanceof FibonacciRuler)|| (m_objToolsClassName instanceof FibonacciTimeExtension))
        {
            m_objTabbedPane = new JTabbedPane();
            m_objTabbedPane.addTab("Fibonacci",objConfigPanel.getJPanel());
            m_objTabbedPane.addTab("Ratio's",objConfigPanel.getPanelForFibonacci());
            m_objFrame.getContentPane().add(m_objTabbedPane);
        }
        else
        {
            m_objFrame.getContentPane().add(objConfigPanel.getJPanel());
        }
        m_objFrame.pack();
        // The title is looked up from strClosePackage and the icon is loaded from "<class>.png".
        m_objFrame.setTitle(m_objMainFrameClass.getStringToCorrespondingKey(strClosePackage));
        ImageIcon objIconImage  =   GeneralMethods.createImageIcon(m_strToolClassName+".png");
        m_objFrame.setIconImage(objIconImage.getImage());
        m_objFrame.setState(Frame.NORMAL);
        m_objFrame.setVisible(true);
        //Keep the frame always on top
        AccessController.doPrivileged(new PrivilegedAction<Object>() {

            public Object run() {
                m_objFrame.setAlwaysOnTop(true);
                return null;
            }
        });
        m_objFrame.setResizable(false);
        m_objPlotter.start();
    }

    /**
     *
     * @param nLineWidth
     * @param objDashPattern
     */
    public void setWidthAndStyle(float nLineWidth,float []objDashPattern)
    {
        // The array is stored by reference, and getDashPattern returns that same array; the stroke
        // is rebuilt before the redraw.
        m_nLineWidth        =   nLineWidth;
        m_objDashPattern    =   objDashPattern;
        m_objLineStyle      =   new BasicStroke(m_nLineWidth ,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern,0);
        m_objPlotter.start();
    }

    /**
     * Stores the background option, redraws and shows the configuration frame again.
     */
    public void setToolsBackground( boolean boolToolsBackground )
    {
        m_bToolsBackground  =   boolToolsBackground;
        m_objPlotter.start();
        m_objFrame.setVisible(true);
    }

    /**
     * Description            : Currently used for Fibonacci Retracement for Different color for every Section
     */
    public void setSectionWiseColor()
    {
        // Sets m_bToolsColorFlag so that each section is drawn in its own colour from
        // m_objColorArray.
        m_objPlotter.start();
        m_objFrame.setVisible(true);
        m_bToolsColorFlag       =   true;
    }

    public void setToolsClassName( ToolsAbstractClass objToolsClassName )
    {
        m_objToolsClassName =   objToolsClassName;
    }

    public void setClassName( Tools objToolsClassName )
    {
        m_objToolsClassName =   objToolsClassName;
    }

    /**
     * objColor is indexed by slot. Slot 0 sets the main line colour, clears the saved default
     * colour and turns off sectional colouring. Slot n > 0 sets section n-1, so slot 3 writes
     * m_objColorArray[2] and only 1 to 13 are accepted. Slot -1 takes objColor[0] without
     * redrawing, and other negative slots are ignored.
     */
    public void setColor( Color objColor[] , int nSubType)
    {
        if( nSubType == 0 )
        {
            m_objLineColor              =   objColor[nSubType];
            m_objDefaultTempToolColor   =   null ;
            m_bToolsColorFlag           =   true ;
            m_bToolsSectionalColorFlag  = false;
            m_nSubType                  =   nSubType;
            m_objPlotter.start();
            m_objFrame.setVisible( true );
        }
        else if( ( nSubType != -1 ) && ( nSubType != 0 ) )
        {
            m_objColorArray [nSubType - 1 ]     =   objColor[nSubType];
            m_nSubType                          =   nSubType;
            setSectionWiseColor( );
            m_bToolsSectionalColorFlag          =   true;
        }
        else if (nSubType ==-1)
        {
            m_objLineColor              =   objColor[nSubType + 1];
        }
    }
    /**
     * Same as setColor, except that a positive slot replaces the shared m_objFiboColor. Colours
     * already stored in m_objColorArray keep their old value; only later copies of m_objFiboColor
     * see the new one.
     */
    public void setColor1( Color objColor[] , int nSubType)
    {
        if( nSubType == 0 )
        {
            m_objLineColor              =   objColor[nSubType];
            m_objDefaultTempToolColor   =   null ;
            m_bToolsColorFlag           =   true ;
            m_bToolsSectionalColorFlag  = false;
            m_nSubType                  =   nSubType;
            m_objPlotter.start();
            m_objFrame.setVisible( true );
        }
        else if( ( nSubType != -1 ) && ( nSubType != 0 ) )
        {
            m_objFiboColor    =   objColor[nSubType];
            m_nSubType                          =   nSubType;
            setSectionWiseColor( );
            m_bToolsSectionalColorFlag          =   true;
        }
        else if (nSubType ==-1)
        {
            m_objLineColor              =   objColor[nSubType + 1];
        }
    }

    /**
     * Slot 0 stores objColor[0] and redraws; slot -1 stores the same entry silently; other slots
     * are ignored.
     */
    public void setToolbackgroundColor( Color []objColor, int nSubType )
    {
        if( nSubType==0 )
        {
            m_objToolBackgroundcolor    =   objColor[nSubType];
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        }
        else if(  nSubType == -1 )
        {
            m_objToolBackgroundcolor    =   objColor[nSubType+1];
        }
    }

    public void deleteIndicator()
    {
        // Only hides the configuration frame.
        m_objFrame.setVisible(false);

    }   

    /**
     * Slot 0 is the line colour and slot n is section n-1, the same layout setColor uses; the
     * unused slots of the 16 stay null. Retracement fills slots 1 to 12, the other Fibonacci tools
     * fill 1 to 13, the range and forecast tools fill 1 and 2, and all other tools fill only slot
     * 0.
     */
    public Color[] getIndicatorsColor()
    {
        Color [] objAllColorArray   =   new Color[16];
        if(m_objToolsClassName instanceof FibonacciRetrace)
        {
            objAllColorArray[0 ]   =   m_objLineColor;
            objAllColorArray[1 ]   =   m_objColorArray[0];
            objAllColorArray[2 ]   =   m_objColorArray[1];
            objAllColorArray[3 ]   =   m_objColorArray[2];
            objAllColorArray[4 ]   =   m_objColorArray[3];
            objAllColorArray[5 ]   =   m_objColorArray[4];
            objAllColorArray[6 ]   =   m_objColorArray[5];
            objAllColorArray[7 ]   =   m_objColorArray[6];
            objAllColorArray[8 ]   =   m_objColorArray[7];
            objAllColorArray[9 ]   =   m_objColorArray[8];
            objAllColorArray[10]   =   m_objColorArray[9];
            objAllColorArray[11]   =   m_objColorArray[10];
            objAllColorArray[12]   =   m_objColorArray[11];
            return objAllColorArray;
        }
        else if((m_objToolsClassName instanceof FibonacciPriceExtension) || (m_objToolsClassName instanceof FibonacciRuler)|| (m_objToolsClassName instanceof FibonacciTimeExtension))
        {
            objAllColorArray[0 ]   =   m_objLineColor;
            objAllColorArray[1 ]   =   m_objColorArray[0];
            objAllColorArray[2 ]   =   m_objColorArray[1];
            objAllColorArray[3 ]   =   m_objColorArray[2];
            objAllColorArray[4 ]   =   m_objColorArray[3];
            objAllColorArray[5 ]   =   m_objColorArray[4];
            objAllColorArray[6 ]   =   m_objColorArray[5];
            objAllColorArray[7 ]   =   m_objColorArray[6];
            objAllColorArray[8 ]   =   m_objColorArray[7];
            objAllColorArray[9 ]   =   m_objColorArray[8];
            objAllColorArray[10]   =   m_objColorArray[9];
            objAllColorArray[11]   =   m_objColorArray[10];
            objAllColorArray[12]   =   m_objColorArray[11];
            objAllColorArray[13]   =   m_objColorArray[12];
            return objAllColorArray;
        }
        else if(m_strToolClassName.equalsIgnoreCase("ForeCast")||  m_strToolClassName.equalsIgnoreCase("PriceRange")||m_strToolClassName.equalsIgnoreCase("DateRange")||m_strToolClassName.equalsIgnoreCase("DateAndPriceRange"))
        {
            objAllColorArray[0] =   m_objLineColor;
            objAllColorArray[1] =   m_objColorArray[0];
            objAllColorArray[2] =   m_objColorArray[1];
            return objAllColorArray;
            }
        else
        {
            objAllColorArray[0] =   m_objLineColor;
            return objAllColorArray;
            }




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
     * The indicator-related methods below return null, 0 or this, since a drawing tool has no
     * operands or values.
     */
    public String[] getOperandNamesList()
    {
        return null;
    }

    public int[] getOperandDataIndexsList()
    {
        return null;
    }

    public float getValue( int nXIndex, int nDaysTrading )
    {
        return 0;
    }

    public int getCount( )
    {
        return 0;
    }

    public String getIndicatorName( )
    {
        return this.toString();
    }

    public GeneralConfigFrameInterface getMainIndicator()
    {
        return this;
    }
    
    /**
     * Description:Used during clone
     * @param objToolsClass-reference of that class for getting variables
     */
    public void initializeCloneVariables( ToolsAbstractClass  objToolsClass)
    {
        // Allocates fresh arrays sized from the source tool before anything is copied into them.
        // Only RGB is copied for the line colour, so the copy's line is opaque, and the dash array
        // is shared with the source.
        initializeVariable(objToolsClass.m_objMainFrameClass,objToolsClass.m_nNoOfUnits,objToolsClass.getIndicatorClassName());
        m_objPlotter            =   objToolsClass.m_objPlotter;
        m_objLineColor          =   new Color (objToolsClass.m_objLineColor.getRed(),objToolsClass.m_objLineColor.getGreen(),objToolsClass.m_objLineColor.getBlue());
        m_nLineWidth            =   objToolsClass.m_nLineWidth;
        m_objDashPattern        =   objToolsClass.m_objDashPattern;
        m_objLineStyle          =   new BasicStroke  (m_nLineWidth ,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern,0);
        m_bHighLightedForDelete =   objToolsClass.m_bHighLightedForDelete;
        m_nToolTickType         =   objToolsClass.m_nToolTickType;
        m_nXValue               =   objToolsClass.m_nXValue;
        m_nChartType            =   objToolsClass.m_nChartType;
        m_nChartPeriod          =   objToolsClass.m_nChartPeriod;
        m_strChartDuration      =   objToolsClass.m_strChartDuration;
        m_nCustomDays           =   objToolsClass.m_nCustomDays;
        m_bX_Tick_flag          =   objToolsClass.m_bX_Tick_flag;
        m_bShowConfigureFrame   =   objToolsClass.m_bShowConfigureFrame;
        m_strPopupString        =   objToolsClass.m_strPopupString;
        m_bActiveFlag           =   objToolsClass.m_bActiveFlag;
        // Only prices and drawing indexes are copied; m_objIndex, the date strings and the
        // timestamps stay as the fresh arrays from initializeVariable.
        for( int nCount = 0; nCount < m_nNoOfUnits; nCount++ )   
        {   
            m_objLTP[nCount]            =   objToolsClass.m_objLTP[nCount];
            m_objDrawingIndex[nCount]   =   objToolsClass.m_objDrawingIndex[nCount];
        }
    }
    /**
     * Description:Returns the 1-based number of the pivot point under the mouse, or 0 if none
     * @param     :nX-x-cordinate of the mouse
     * @param     :nY-y-cordinate of the mouse
     */
    public int toolSelectionEllipse(int nX , int nY)
    {
        // Compares a 6 by 6 box around the mouse with a 6 by 6 box starting 3 pixels above and
        // left of each ellipse's frame origin. With the mouse at (100,100) and an ellipse at
        // (102,101) the boxes overlap and that ellipse's number is returned.
        Ellipse2D.Double objSelectEllipse = new Ellipse2D.Double( nX - 3, nY - 3, 6, 6 );
        if (m_objEllipseArray == null)
        {
            return 0;
        }
        for( int nCount = 0; nCount < m_objEllipseArray.length; nCount++ )
        {
            // Ellipses must be filled in order, since the first null entry ends the search with 0.
            if(m_objEllipseArray[nCount] == null  )
            {
                return 0;
            }
            if(objSelectEllipse.intersects(m_objEllipseArray[nCount].getX()-3,m_objEllipseArray[nCount].getY()-3,6,6))
            {
                return nCount+1;
            }
        }
        return 0;
    }
    /**
     * Description:Computes whether tool is clicked or not or whether it is overlapped by mouse or not
     * @param     :nX-x-cordinate of the mouse
     * @param     :nY-y-cordinate of the mouse
     */
    public int contains(int nX , int nY,int nTesseleType)
    {
        // Type 0 tests a small cross, two 10-pixel segments centred on the mouse, against every
        // recorded segment and then against the path, returning 1 on a hit. Type 1 returns the
        // pivot number from toolSelectionEllipse, and any other type returns 0.
        if(nTesseleType == 0)
        {
            Line2D objSelectedMouseLineXY = new Line2D.Float(nX + 5,nY,nX-5,nY);
            Line2D objSelectedMouseLineYX = new Line2D.Float(nX,nY-5,nX,nY + 5);
            if(m_objLineArray == null)
            {
                return 0;
            }
            for(int nCount = 0;nCount<m_objLineArray.length;nCount++)
            {
                // A null segment returns 0 before the path is checked, so segments must be filled
                // in order.
                if(m_objLineArray[nCount]==null)
                {
                    return 0;
                }
                if(objSelectedMouseLineXY.intersectsLine(m_objLineArray[nCount]) || objSelectedMouseLineYX.intersectsLine(m_objLineArray[nCount]))
                {
                    return 1;
                }
            }
            if(m_objPath!=null)
            {
                if(m_objPath.contains(nX,nY))
                {
                    return 1;
                }
            }
        }
        if(nTesseleType == 1)
        {
            return toolSelectionEllipse(nX,nY);
        }
        return 0;
    }

    /**
     * Hooks each concrete tool must supply; getNoOfPointsTool and getIndicatorClassName are also
     * called from the constructor.
     */
    public abstract String getComponentsList( );
    public abstract String getIndicatorClassName( );
    public void setGeneralConfigPanel( Plotter objPlotter ) {}
    public void setIndicatorName( String strName ) {}
    public void computeLastTick( Vector<Tick> objToolsTickListVector ) {}
    public void setStudiesUsed( Plotter objPlotter1, GeneralConfigFrameInterface objIndendicator2ClassType ) {}
    public abstract short getNoOfPointsTool( );
    public abstract void drawTools( Vector objToolsTickVectorList, Graphics objGraphics,int [] nDrawingIndexs, float [] fLTP, float fPx, float fPy, float fGlobalMin, boolean bAllPoints, int nWidth, int nHeight, Color objBackGroundColor, Color objContrastColor, int nPointsPlaced, Plotter objPlotter );
    public abstract void setCheckFlag( boolean value, int nPosition );
    /**
     * Template-type methods do nothing here and report 0.
     */
    public int getChartTemplateType()
    {
        return 0;
    }
    public void setPreviousChartTemplateType(int value)
    {
    }
    public int getPreviousChartTemplateType()
    {
        return 0;
    }
    public void setMethodType(int value, int nPosition) {}
    public abstract boolean getCheckFlag( int position );
    public abstract void cloneTool(Tools objTools);
    public abstract void setPeriod(float []value,int nPosition);
    public abstract void specialCaseVariables( );
    /**
     * Description:Compute the difference between selected tool and mouse  pivot wise
     * @param objPlotter -reference of the plotter
     * @param objTools-reference of that class for getting variables
     * @param nX-x-cordinate of the mouse
     * @param nY-y-cordinate of the mouse
     */
    public static void draggingDifferences(Plotter objPlotter,Tools objTools,int nX,int nY)
    {
        // Converts the mouse x into a data index in the same way as setOriginStateAndIndex, and
        // the mouse y into a price through GeneralMethods.
        int nDragIndex  =   Math.abs( objPlotter.m_nStartIndex + Math.round( (float) Math.ceil( ( nX / objPlotter.m_nPx ) ) ) );
                                                                                        
        float fLTP  =   GeneralMethods.getLTPFromYCordinate( objPlotter.getHeight(), nY, objPlotter.m_nPy, objPlotter.m_nGlobalMin, objPlotter.m_nDataScaleType , objPlotter.m_objMainFrameClass.getBaseValue());
        // The static arrays are replaced on every call, so only one drag can be tracked at a time
        // across all tools. getDrawingIndexs and getLTP must hold at least getNoOfPointsTool
        // entries.
        m_objIndexDifference = new int[ objTools.getNoOfPointsTool() ];
        m_objLTPDifference   = new float[ objTools.getNoOfPointsTool() ];
        for( int nCount = 0; nCount < objTools.getNoOfPointsTool(); nCount++ )
        {
            // The first point stores mouse minus point, the others point minus mouse. With a drag
            // index of 20 and points at 15 and 25, both differences are 5.
            if( nCount == 0  )
            {
                m_objIndexDifference[nCount]    =   nDragIndex - objTools.getDrawingIndexs()[nCount];
                m_objLTPDifference[nCount]      =   fLTP - objTools.getLTP()[nCount] ;
            }
            else
            {
                m_objIndexDifference[nCount]    =   objTools.getDrawingIndexs()[nCount] - nDragIndex;
                m_objLTPDifference[nCount]      =   objTools.getLTP()[nCount] - fLTP ;
            }
        }
    }

    /**
     * Description            :Sets the Colour,width and style
     *
     * @param                 :objGraphics - Graphics reference for setting the Color,width,style and to draw the tools
     * @param                 :objBackGroundColor - Background color from the user selected.(Color of the chart)
     * @param                 :objForeGround - Color used when the line color equals the background color
     */
    public void setColorWidthAndStyle( Graphics objGraphics, Color objBackGroundColor, Color objForeGround )
    {
        Color objBackGroundColor1   =   objBackGroundColor;
        // Records the background so that compareWithBackGroundColor uses the colour the chart is
        // drawn with now.
        m_objBackGroundColor        =   objBackGroundColor;
        Color objForGround1         =   objForeGround;
        // Color.equals includes alpha, so only an exact match switches to the foreground colour;
        // the delete highlight then overrides either choice. Only the colour of objGraphics is
        // changed.
        if(objBackGroundColor1.equals(m_objLineColor))
        {
            objGraphics.setColor(objForGround1);
        }
        else
        {
            objGraphics.setColor(m_objLineColor);
        }
        if( m_bHighLightedForDelete  )
        {
            objGraphics.setColor(ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_TOOL);
        }
    }
    /**
     * Description            :Draws the outline of the tool area when the background option is enabled.
     * @param                 :objGraphics - Graphics reference to draw with
     * @param                 :objCoordinates - Coordinates of the tool
     */
    public void setToolBackgroundColor( Graphics objGraphics, Vector objCoordinates )
    {
        // Runs only when option flag 4 is set. Element 0 of the vector must be an int array
        // holding at least x1, y1 and x2, and element 1 an int array whose entry 1 is the lower y.
        if( m_objToolBackgroundColor[4] )
        {
            int  nX,nY,nWidth,nHeight;
            int [] nInitialStringCoordinates    =(int[])objCoordinates.get(0);
            int [] nFinalStringCoordinates      =(int[])objCoordinates.get(1);
            // The left edge is the smaller x: with {50,20,10} as the first array and 80 as the
            // final y, the outline is drawn at (10,20) with width 40 and height 60.
            if(nInitialStringCoordinates[0]>=nInitialStringCoordinates[2])
            {
                nX  =   nInitialStringCoordinates[2];
            }
            else
            {
                nX  =   (int)nInitialStringCoordinates[0];
            }
            nY      =   (int)nInitialStringCoordinates[1];
            nWidth  =   Math.abs(nInitialStringCoordinates[0]-nInitialStringCoordinates[2]);
            nHeight =   Math.abs(nInitialStringCoordinates[1]-nFinalStringCoordinates[1]);
            ( (Graphics2D) objGraphics ).drawRect( nX, nY , nWidth , nHeight );
        }
    }

    /**
     * Stores the first data index the plotter reported for this tool.
     */
    protected void setStartIndexFromPlotter( int nStartIndex )
    {
        m_nStartIndexFromPlotter = nStartIndex;
    }

    protected void setEndIndexFromPlotter( int nEndIndex )
    {
        m_nEndIndexFromPlotter = nEndIndex;
    }
}
