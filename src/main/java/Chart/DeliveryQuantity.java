/*
 * Supplies the per-tick delivery quantity series to the chart, either as a study that owns its own
 * plotter (m_nStudyORIndicator 1) or as an indicator overlaid in another plotter (0). The
 * constructor reads pen, colour and chart-type settings from TGraph.m_objProperties under keys
 * prefixed by toString(), so the two modes keep separate settings. The computeCoordinates variants
 * fill the shared cache m_objDataValue from ticks, with m_bSaveVector deciding when to rebuild it,
 * and draw hands either raw view data or that cache to ChartGenerator. Settings go out through
 * saveConfigurationString and come back through loadTemplateObject, and configuration-frame
 * callbacks update fields, rebuild the stroke and repaint. m_objPlotter is dereferenced by draw,
 * saving and most setters, so showPopMenu, setGeneralConfigPanel or template loading must assign
 * it first.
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

class DeliveryQuantity implements Indicator,ActionListener,GeneralConfigFrameInterface,StudyOrIndicator{
    
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;  
    private float m_nLineWidth;
    private BasicStroke m_objLineStyle;	
    private float[] m_objDashPattern;
    private Plotter m_objPlotter;	
    private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
    private TGraph m_objMainFrameClass;
    /**
     * Cache of float[] entries, one per tick: one-element {delivery} from computeCoordinates,
     * two-element entries from computeCoordinates1; getValue, getNearestLocation and draw read it.
     */
    private Vector m_objDataValue=new Vector(0);
    private ChartGenerator m_objChartGenerator;
    /**
     * While true, the next computeCoordinates call rebuilds the cache; the void variants reset it
     * to false after rebuilding, while the Vector-returning variants leave it unchanged.
     */
    private boolean m_bSaveVector=true;
    /**
     * Only slots 0 and 1 are filled, by getIndicatorsColor.
     */
    private Color[] m_objColor=new Color[5];
    /**
     * m_nYAxisData is fixed at 5 by the constructor and reported by getYAxisData only in study
     * mode.
     */
    private int m_nChartTemplateType,m_nYAxisData;
    private boolean m_bDefaultValues;
    private int m_nPointChartSize;
    /**
     * 1 means a study in its own plotter, 0 an indicator; it picks the toString() name, the
     * drawing path, the saved string format and whether a popup menu is built.
     */
    int m_nStudyORIndicator=1;
    private String m_strIndicatorName ="";
    /**
     * Chart type to report while the current type is 7; see getPreviousChartTemplateType.
     */
    public int m_nPrevChartTemplateType;
    /**
     * Range passed to ChartGenerator only on the indicator drawing path; set through
     * setIndicatorMaxMinValue.
     */
    private float m_nDeliveryMax=0;
    private float m_nDeliveryMin=0;
    /**
     * A no-arg constructor is what reflective creation with Class.forName(...).newInstance()
     * needs; the object is then an indicator with no main frame or generator until
     * loadTemplateObject assigns them.
     */
    public DeliveryQuantity() {

        // set this flag to 0
        m_nStudyORIndicator=0;
    }

    /**
     * Reads every setting from the shared properties, falling back to the given defaults (chart
     * type 2, dash 1/1, width 0.7, point size 0, SetDefault false).
     */
    public DeliveryQuantity(TGraph p_objMainFrameClass,Integer StudyORIndicator) {

        //Store the global reference to a local variable
        m_objMainFrameClass = p_objMainFrameClass;
        (m_objMainFrameClass).loadProperties();
        //Create ChartGenerator class object
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        // Must be set before the property reads below, because toString() builds the key prefix
        // from this flag ("DeliveryQuantity" or "DeliveryQuantity[I]").
        m_nStudyORIndicator=StudyORIndicator.intValue();

        //Initialise Properties Parameters
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,toString() + "_"+ "Uptrend Color",String.valueOf(ChartConstants.UPTREND_COLOR_DELIVERY));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,toString() + "_"+ "Downtrend Color",String.valueOf(ChartConstants.DOWNTREND_COLOR_DELIVERY));
        m_objDashPattern = new float[2];
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty( toString() + "_"+ "Chart Type",String.valueOf(2)));
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_"+ "Dash0",String.valueOf(1f)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_"+ "Dash1",String.valueOf(1f)));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_"+ "Width",String.valueOf(.7f)));
        // Miter limit 10 and dash phase 0; the same stroke is rebuilt in loadTemplateObject,
        // setIndicatorStroke and setWidthAndStyle whenever width or dash change.
        m_objLineStyle=new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10f,m_objDashPattern,0F);
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_"+ "Point Size", String.valueOf(0)));

        // This key uses the literal prefix "DeliveryQuantity", so both modes read the same
        // previous chart type.
        m_nPrevChartTemplateType=Integer.valueOf(TGraph.m_objProperties.getProperty( "DeliveryQuantity"+ "_"+ "Previous Chart Type",String.valueOf(2) )
                                                 );

        m_bDefaultValues= Boolean.valueOf((TGraph.m_objProperties.getProperty(toString()+"_"+"SetDefault",String.valueOf(false)))).booleanValue();

        m_nYAxisData=5;

        // The Integer is unboxed for the comparison; only studies get a popup menu here.
        if (StudyORIndicator==1)
            createPopUpMenu();

    }



    /**
     * Builds exactly one of the two menus, an AWT one or a Swing one depending on the main frame
     * flag; both send their commands to this object's actionPerformed.
     */
    private void createPopUpMenu(){

		if (m_objMainFrameClass.m_bCheckIfWebForSwingComponents == false) {

        m_objPopupMenu = new IndicatorPopupMenu();
        (m_objPopupMenu).initialize(
           "Configure Delivery Quantity",
           "Add Studies/Indicators",
	       "DeleteAllIndicators",
           "DeleteAllTools",
           null,
           null,
           "HideShowOnOff",
           this,
           m_objMainFrameClass);

		}else{

			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize(
				"Configure Delivery Quantity",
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


    /**
     * Study mode draws the raw view vector with its own colours and Y-axis setting; indicator mode
     * draws the cache with the host plotter's indicator Y-axis setting and its own max/min.
     * Repaint mode 0 paints both trend colours in the delete-highlight colour.
     */
    public void draw(Graphics g,Vector objStructureViewTimeLTP, int p_nWidth,  int p_nHeight,
                     int p_nStartIndex,int p_nEndIndex,int p_nPeriod,float p_fPx,
                     float p_fPy,	int p_nRepaintMode) {

        if (m_nStudyORIndicator == 1) {

            m_objChartGenerator.generateChart(g,objStructureViewTimeLTP ,p_nWidth, p_nHeight,
                                              p_nStartIndex,p_nEndIndex,p_fPx,
                                              p_fPy,m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0,m_nChartTemplateType,m_nYAxisData,
                                              m_objPlotter,m_objUpTrendColor,
                                              m_objDownTrendColor,false,m_objLineStyle, m_nPointChartSize);
        }
        else {

            if(p_nRepaintMode==0)
                m_objChartGenerator.generateChart(g,m_objDataValue,p_nWidth, p_nHeight,
                                                  p_nStartIndex,p_nEndIndex,p_fPx,
                                                  p_fPy,m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0,m_nChartTemplateType,
                                                  m_objPlotter.m_objIndicatorObject.getYAxisData(),
                                                  m_objPlotter,
                                                  ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,
                                                  ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,
                                                  false,m_objLineStyle,true,m_nDeliveryMax,m_nDeliveryMin,1,m_nPointChartSize);
            else {

                m_objChartGenerator.generateChart(g,m_objDataValue,p_nWidth, p_nHeight,
                                                  p_nStartIndex,p_nEndIndex,p_fPx,
                                                  p_fPy,m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0,m_nChartTemplateType,
                                                  m_objPlotter.m_objIndicatorObject.getYAxisData(),
                                                  m_objPlotter,m_objUpTrendColor,
                                                  m_objDownTrendColor,false,m_objLineStyle,true,m_nDeliveryMax,m_nDeliveryMin,1,m_nPointChartSize);



            }
        }


    }

    /**
     * Clears the cache when the view vector is empty, then rebuilds it when forced or empty.
     * Capacity is 1.2 times the view size and growth 0.2 times: 100 points give capacity 120,
     * increment 20, while 2 points round to capacity 2 and increment 0, which makes Vector double
     * its size when it fills.
     */
    public synchronized void computeCoordinates(Graphics g,Vector objStructureViewTimeLTP, int p_nWidth,  int p_nHeight,
                                                int p_nStartIndex,int p_nEndIndex,
                                                int p_nPeriod,
                                                float p_fPx, float p_fPy,int p_nType, Vector<Tick> objTicks) {

        if(0 >= objStructureViewTimeLTP.size()){
            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue=new Vector(0);
        }

        if ((m_bSaveVector == true || m_objDataValue.isEmpty() || m_objDataValue == null) ){

            m_objDataValue.clear();
            m_objDataValue=null;
            m_objDataValue=new Vector(Math.round(objStructureViewTimeLTP.size()*1.2f),Math.round(objStructureViewTimeLTP.size()*0.2f));

            // The loop runs over objTicks, not the view vector, so the cache holds one {delivery}
            // entry per tick.
            for (int i=0;i<objTicks.size();i++){

                float nDeliveryQuantity= (objTicks.elementAt(i)).m_nDeliveryQuantity;

                m_objDataValue.add(new float[] {nDeliveryQuantity});
            }
            // Later calls reuse the cache until setComputeFlag(true) or an empty view vector
            // forces a rebuild.
            m_bSaveVector=false;
        }

    }


    /**
     * Rebuilds from objTicks alone when forced or empty and returns the live cache; an exception
     * is printed and whatever entries were added so far are returned.
     */
    public synchronized Vector computeCoordinates(Vector<Tick> objTicks,int p_nWidth,  int p_nHeight,int p_nStartIndex,
                                                  int p_nEndIndex, int p_nPeriod,
                                                  float p_fPx,float p_fPy){

        if(m_objDataValue.size()<0){
            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue=new Vector(0);
            return m_objDataValue;
        }

        if ((m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null)){
            try{

                m_objDataValue.clear();
                m_objDataValue=null;
                m_objDataValue=new Vector(Math.round(objTicks.size()*1.2f),Math.round(objTicks.size()*0.2f));

                for (int i=0;i<objTicks.size();i++){

                    float nDeliveryQuantity=  (objTicks.elementAt(i)).m_nDeliveryQuantity;
                    m_objDataValue.add(new float[] {nDeliveryQuantity});

                }
            }
            catch(Exception e){

                e.printStackTrace();
            }
        }
        return  m_objDataValue;
    }

    /**
     * Unlike the other variant, entries come from the view vector itself: each element must be a
     * float[] of length at least 3, and element 2 followed by element 1 is stored.
     */
    public synchronized void computeCoordinates1(Graphics g,Vector objStructureViewTimeLTP, int p_nTopX,  int p_nTopY,
                                                 int p_nFirstVisibleRecord,int p_nRightX,
                                                 int p_nBottomY,
                                                 float p_nMinimum, float p_nMaximum,int p_nPlotterDrawFrom, Vector<Tick> objTicks) {

        if(0 >= objStructureViewTimeLTP.size()){
            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue=new Vector(0);
        }

        if ((m_bSaveVector == true || m_objDataValue.isEmpty() || m_objDataValue == null) ){

            m_objDataValue.clear();
            m_objDataValue=null;
            m_objDataValue=new Vector(Math.round(objStructureViewTimeLTP.size()*1.2f),Math.round(objStructureViewTimeLTP.size()*0.2f));

            for (int i=0;i<objStructureViewTimeLTP.size();i++){

                float[] afPoint= (float[])objStructureViewTimeLTP.elementAt(i);
                float nTemp= afPoint[2];
                float nTemp1= afPoint[1];

                m_objDataValue.add(new float[] {nTemp, nTemp1});
            }
            m_bSaveVector=false;
        }

    }

    /**
     * Each entry is {delivery quantity, LTP} for one tick, so callers can read position 0 or 1
     * through getValue.
     */
    public synchronized Vector computeCoordinates1(Vector<Tick> objTicks,int p_nTopX,  int p_nTopY,int p_nFirstVisibleRecord,
                                                   int p_nRightX, int p_nBottomY,
                                                   float p_nChartYAxisPos,float p_nIndicatorYAxisPos){

        if(m_objDataValue.size()<0){
            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue=new Vector(0);
            return m_objDataValue;
        }

        if ((m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null)){
            try{

                m_objDataValue.clear();
                m_objDataValue=null;
                m_objDataValue=new Vector(Math.round(objTicks.size()*1.2f),Math.round(objTicks.size()*0.2f));

                for (int i=0;i<objTicks.size();i++){

                    float nDeliveryQuantity=  (objTicks.elementAt(i)).m_nDeliveryQuantity;
                    float nLTP=  (objTicks.elementAt(i)).m_nLTP;
                    m_objDataValue.add(new float[] {nDeliveryQuantity, nLTP});

                }
            }
            catch(Exception e){

                e.printStackTrace();
            }
        }
        return  m_objDataValue;
    }


    /**
     * Fixed answers for interface members this class gives no behaviour to.
     */
    public int getPeriod(){
        return 0;
    }
    public int getType(){
        return 0;
    }
    public void setLTPMax(float ltpmax){
    }
    public void setLTPMin(float ltpmin){
    }
    public String[] getArray(int index){
        return null;
    }
    /**
     * Returns the cache field itself, so the caller sees later rebuilds and clears.
     */
    public Vector getIndicatorVector(){
        return m_objDataValue;
    }

    /**
     * Method to use in case of Indicator
     */
    public void setIndicatorMaxMinValue(float min,float max) {
        this.m_nDeliveryMax=max;
        this.m_nDeliveryMin=min;
    }
    public float getIndicatorMax() {
        return this.m_nDeliveryMax;
    }
    public float getIndicatorMin() {
        return this.m_nDeliveryMin;

    }

    /**
     * Only indicators accept the flag; a study keeps its own rebuild state.
     */
    public void setComputeFlag(boolean flag) {

        if(m_nStudyORIndicator==0)
            m_bSaveVector= flag;

    }

    public void createSupportIndicators( GeneralizeConfigFrame p_objConfig){
    }
    /**
     * The index is relative to the visible start: start 50 and index 3 read entry 53 if the cache
     * holds at least 54 entries. Out of range returns the sentinel 1e-11 rather than throwing.
     */
    public float getValue(int p_nIndex,int p_nDataIndex,int p_nStartIndex,int p_nVisibleCount ){

        if(p_nIndex>=0 && (p_nStartIndex+p_nIndex)<=m_objDataValue.size()-1)
            return ((float[])m_objDataValue.elementAt(p_nStartIndex+p_nIndex))[p_nDataIndex];
        else
            return 1.e-11f;
    }
    public void clearAllVector() {
        if(m_objDataValue!=null)
            m_objDataValue.clear();
    }
    public float[] getPeriodArray() {
        return null;
    }

    /**
     * The menu is recreated on each call; an AWT PopupMenu must be added to a component before it
     * can be shown, hence the add when it has no parent. The plotter is recorded for later
     * callbacks.
     */
    public void showPopMenu(MouseEvent e,Plotter objPlotter){

        createPopUpMenu();
		if (m_objPopupMenu != null) {
        if( null == (m_objPopupMenu).getParent() ) {
            objPlotter.add(m_objPopupMenu);
        }
        (m_objPopupMenu).show(objPlotter, e.getX(), e.getY());
		}else{
			m_objJPopupMenu.show(objPlotter, e.getX(), e.getY());
		}
        m_objPlotter = objPlotter;
    }

    /**
     * Reads raw tick data from the main frame rather than the cache, giving "label:value" for a
     * visible index; with start 10, index 5 and 40 visible, tick 15 is shown. Outside the window
     * an empty string is returned.
     */
    public String valueAt(int p_nIndex,int p_nStartIndex,int p_nVisibleCount){

        String strOperationResult="";

        if (p_nIndex >=0 && p_nIndex < p_nVisibleCount && (p_nStartIndex+p_nIndex) < (m_objMainFrameClass.m_objData.size())){

            strOperationResult= m_objMainFrameClass.getStringToCorrespondingKey(this.toString())
            +":"+m_objMainFrameClass.m_objData.get((p_nStartIndex+p_nIndex)).m_nDeliveryQuantity ;

        }

        return strOperationResult;

    }

    /**
     * The result also serves as the property key prefix and as the operand name in
     * getOperandNamesList.
     */
    public synchronized String toString() {

        if (m_nStudyORIndicator==1) {
            return "DeliveryQuantity";
        } else
            return "DeliveryQuantity[I]";
    }

public void createHorizontalLine() {
	}

    /**
     * For any other chart type the result is 0.
     */
    public float getNearestLocation(int p_nIndex,float p_nValue){
        float nearestPoint = 0.0f;
        if (m_nChartTemplateType == 3 || m_nChartTemplateType == 4|| m_nChartTemplateType ==8 ) {
            // p_nIndex is 1-based for point-style chart types 3, 4 and 8; p_nIndex 0 would throw.
            nearestPoint = ((float[])m_objDataValue.get(p_nIndex-1))[0];
        }
        return nearestPoint;
    }

    /**
     * Indicators report type 0 so the host plotter's own type governs.
     */
    public int getChartType(){
        if (m_nStudyORIndicator==1)
            return m_nChartTemplateType;
        else
            return 0;
    }

    public int getYAxisData(){

        if (m_nStudyORIndicator==1)
            return m_nYAxisData;
        else return 0;
    }

    public Vector getNewPlotterIndicatorVector() {
        return m_objDataValue;

    }

    /**
     * Field order here must match what loadTemplateObject parses. Height is a percentage of the
     * centre panel: a 150-pixel plotter in a 600-pixel panel gives 25.0.
     */
    public String saveConfigurationString() {

        String strConfiguration="";
        String strLineWidth=	String.valueOf(this.m_nLineWidth);
        String strDashPattern0=	String.valueOf(this.m_objDashPattern[0]);
        String strDashPattern1=	String.valueOf(this.m_objDashPattern[1]);
        String strUpColor= GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownColor= GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String strChartType= String.valueOf(m_nChartTemplateType);
        String strHeight= String.valueOf(((float)m_objPlotter.getHeight()/(m_objMainFrameClass.m_objCenterPanel.getHeight()))*100);
        String strStudyOrIndicator= String.valueOf(this.m_nStudyORIndicator);
        String hidestring = null;

        // Study form: "@#|class|width|dash0|dash1|up|down|type|height|hide|prev|flag|pointsize";
        // the indicator form starts "#|1|class|" and then has the same fields.
        if (this.m_nStudyORIndicator==1) {
            hidestring = String.valueOf(m_objPlotter.getHideUnhideIndicatorOnOff());
            strConfiguration="@#|"+this.getClass().getName()+"|"+strLineWidth+"|"+strDashPattern0+"|"+strDashPattern1+"|"+strUpColor+
            "|"+strDownColor+"|"+strChartType+"|"+strHeight+"|"+hidestring+"|"+
            m_nPrevChartTemplateType+"|"+	strStudyOrIndicator+"|"+	m_nPointChartSize;

        } else {
            String strPrevChartType=String.valueOf(1);
            strConfiguration="#|"+strPrevChartType+"|"+this.getClass().getName()+"|"+strLineWidth+"|"+strDashPattern0+"|"+strDashPattern1+"|"+strUpColor+
            "|"+strDownColor+"|"+strChartType+"|"+strHeight+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+
            m_nPrevChartTemplateType+"|"+strStudyOrIndicator+"|"+	m_nPointChartSize;

        }

        return strConfiguration;
    }

    /**
     * For a study the line is split on '#': the first token is kept as strPlotterUsable, the
     * second holds this study's fields after its class name, and any further '#' tokens describe
     * tools and indicators to load into the new plotter. For an indicator the line is split on '|'
     * and the second token is skipped.
     */
    public void loadTemplateObject(String p_strSearchTemplateLine,TGraph p_objMainFrameClass) {

        this.m_objMainFrameClass=p_objMainFrameClass;
        StringTokenizer StudyToken;
        String strPlotterUsable="";
        String strIndicatorClassTemp="", strIndicatorClass="";
        StringTokenizer objTokenizer1; String p_strHideIndicator="";

        if (this.m_nStudyORIndicator==1) {
            StudyToken=new StringTokenizer(p_strSearchTemplateLine,"#");
            strPlotterUsable=StudyToken.nextToken();
            strIndicatorClassTemp=StudyToken.nextToken();

            objTokenizer1=new StringTokenizer(strIndicatorClassTemp,"|");
            // skip the class name
            objTokenizer1.nextToken();
        } else {

            StudyToken=new StringTokenizer(p_strSearchTemplateLine,"|");
            strPlotterUsable=StudyToken.nextToken();
            // skip the class name
            StudyToken.nextToken();
            objTokenizer1=StudyToken;
            // Indicators made with the no-arg constructor have no generator yet, so one is created
            // here.
            m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        }

        //assigning pen values for plotting
        m_nLineWidth=  Float.parseFloat(objTokenizer1.nextToken());
        m_objDashPattern=new float[2];
        m_objDashPattern[0] = Float.parseFloat(objTokenizer1.nextToken());
        m_objDashPattern[1] = Float.parseFloat(objTokenizer1.nextToken());
        m_objLineStyle=new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10f,m_objDashPattern,0F);

        String strTempUpColor=objTokenizer1.nextToken();

        String strTempDownColor=objTokenizer1.nextToken();

        //Chart Type is not on Other IOT's
        if(objTokenizer1.hasMoreTokens())
            m_nChartTemplateType= Integer.parseInt(objTokenizer1.nextToken() );
        else
            m_nChartTemplateType=5;

        //Height is not on Other IOT's
        float dBelowPercent =-1.0f;
        // Missing height stays -1 and is passed to addPlotter as is.
        if (objTokenizer1.hasMoreTokens()) {
            dBelowPercent = Float.parseFloat(objTokenizer1.nextToken());
        }
        //HideIndicator is not on Other IOT's

        if (objTokenizer1.hasMoreTokens()) {
            p_strHideIndicator=objTokenizer1.nextToken();
        }


        if (objTokenizer1.hasMoreTokens()) {
            m_nPrevChartTemplateType=Integer.parseInt(objTokenizer1.nextToken());
        }

        if (objTokenizer1.hasMoreTokens()) {
            m_nStudyORIndicator=Integer.parseInt(objTokenizer1.nextToken());
        }
        if (objTokenizer1.hasMoreTokens()) {
            m_nPointChartSize=Integer.parseInt(objTokenizer1.nextToken());
        }

        //setting previous chart value
        if(m_nStudyORIndicator==0) {
            if(this.m_nChartTemplateType==7) {
                this.m_nChartTemplateType=7;

            } //END IF
            else {
                this.m_nChartTemplateType=this.m_nPrevChartTemplateType;

            } //END ELSE

        } //END IF

        // A previous type of 0 means none was saved, so it follows the current type.
        if (m_nPrevChartTemplateType==0) { //if prev chart type not setted then make = to chart type
            m_nPrevChartTemplateType=  m_nChartTemplateType;
        }
        m_objUpTrendColor=GeneralMethods.getColorFromString(strTempUpColor);
        m_objDownTrendColor=GeneralMethods.getColorFromString(strTempDownColor);

        // Registers the study, creates its plotter and takes the last plotter in
        // m_objNewPlotterVector as the one just added, then wires it to this configuration.
        if (this.m_nStudyORIndicator==1) {

            createPopUpMenu();
            //adding this to plot vectors subclass
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);

            //adding indicator to plotter
            (m_objMainFrameClass).addPlotter(this,dBelowPercent);
            Plotter SelectedPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            SelectedPlotter.setConfigFrame( this);

            SelectedPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(p_strHideIndicator));

            // Each remaining token's first '|' field chooses the kind: 3 is a tool, loaded only
            // when strPlotterUsable equals "true"; anything else is an indicator whose class name
            // follows. Both are created reflectively from package Chart and a failure is printed
            // so the loop continues.
            while (StudyToken.hasMoreTokens()) {

                String strInputLine= StudyToken.nextToken();
                StringTokenizer objTok=new StringTokenizer(strInputLine,"|");
                if(Integer.parseInt(objTok.nextToken()) == 3) {
                    if(strPlotterUsable.equals("true")) {
                        strIndicatorClassTemp=objTok.nextToken();
                        try {

                            Tools t= (Tools)Class.forName("Chart."+strIndicatorClassTemp).newInstance();
                            t.loadTemplateObject(strInputLine,m_objMainFrameClass);
                            SelectedPlotter.m_objToolsTickListVector.addElement(t );

                        }catch(Exception e) {

                            e.printStackTrace();
                        }
                    }
                    continue;
                }

                strIndicatorClass=objTok.nextToken();

                try {

                    Indicator objIndicator= (Indicator)Class.forName("Chart."+strIndicatorClass).newInstance();
                    objIndicator.loadTemplateObject(strInputLine,m_objMainFrameClass);

                    (SelectedPlotter.m_objIndicatorConfigListVector).add(objIndicator);

                    //creating indicators and corresponding support indicators

                    GeneralConfigFrameInterface m_objGeneralConfigFrameInterface  =(GeneralConfigFrameInterface) ( SelectedPlotter.m_objIndicatorConfigListVector).elementAt( (SelectedPlotter.m_objIndicatorConfigListVector).size()-1);
                    String strIndeicatorName=m_objGeneralConfigFrameInterface.getIndicatorClassName();
                    // Each indicator gets a configuration entry holding a clone of the plotter's
                    // indicator list as it stands after this indicator was added.
                    GeneralConfigFrameClass m_objGCFrameClass=new GeneralConfigFrameClass();
                    m_objGCFrameClass.m_objIndicator=m_objGeneralConfigFrameInterface;
                    m_objGCFrameClass.m_objPlotter=SelectedPlotter;
                    //setting indicators vectors for plotter
                    m_objGCFrameClass.m_objIndicatorConfigListVector= (Vector)SelectedPlotter.m_objIndicatorConfigListVector.clone();
                    //creating corensponding frames frame in generalize frame
                    (SelectedPlotter.m_objGeneralizeConfigFrame).setGeneralizeConfigFrame(strIndeicatorName,m_objGCFrameClass);

                    //create the support indicators
                    if(m_objGeneralConfigFrameInterface instanceof Indicator){
                        ((Indicator)m_objGeneralConfigFrameInterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                    }

                } catch(Exception er) {

                    er.printStackTrace();
                }
            }
            // Rebuilds the stroke from the loaded pen and repaints the new plotter.
            setIndicatorStroke(SelectedPlotter);

        }
    }
/**
 * setCheckRepaint(1) is set before repaint so the plotter redraws with the new stroke.
 */
public void setIndicatorStroke(Plotter objPlotter) {

    m_objLineStyle=new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10f,m_objDashPattern,0F);

    objPlotter.setCheckRepaint(1);
    objPlotter.repaint();

}

/**
 * Opens the configuration frame for this object's own command; every command, including that one,
 * is also handed to GeneralMethods.setPopUpAction.
 */
public void actionPerformed(ActionEvent p_objActionEvent){
    if (p_objActionEvent.getActionCommand().equals("Configure Delivery Quantity")) {
        GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);
    }
    GeneralMethods.setPopUpAction("Configure Delivery Quantity",m_objMainFrameClass,m_objPlotter,this,p_objActionEvent);
}

/**
 *
 * Methods Required by Configure Frame
 */

public void setGeneralConfigPanel(Plotter plotter) {
    // Stores the plotter the configuration frame callbacks below will repaint.
    this.m_objPlotter=plotter;
} //END SetGeneralConfigPanel



/**
 *  Implementing and storing Configure Frames Parameters
 * @param p_nLineWidth
 * @param p_objDashPattern
 */
public void setWidthAndStyle(float p_nLineWidth,float[] p_objDashPattern) {

    // The caller's array is stored itself, so later changes to it alter this pen.
    this.m_nLineWidth=p_nLineWidth;
    this.m_objDashPattern=p_objDashPattern;
    m_objLineStyle=new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10f,m_objDashPattern,0F);

    m_objPlotter.setCheckRepaint(1);
    m_objPlotter.repaint();
}

public void setPeriod(float[] periods,int type){

}

/**
 * Only entries 0 (uptrend) and 1 (downtrend) are read before the plotter is restarted.
 */
public void setColor(Color[] colorArray,int no) {

    m_objUpTrendColor=colorArray[0];
    m_objDownTrendColor=colorArray[1];
    (m_objPlotter).start();
}

/**
 * ID 0 changes the chart type and sets the previous type to match, then refreshes the frame and
 * plotter range; ID 1 adds an indicator named by the price-indicator table, with 0 meaning no
 * choice; ID 9 sets the point size.
 */
public void setMethodType(int methodType,int ID) {
    if (ID==0) {
        m_nChartTemplateType = GeneralMethods.setChartType(methodType);
        m_nPrevChartTemplateType=m_nChartTemplateType;
        GeneralMethods.setConfigFrame(m_objMainFrameClass,this.getIndicatorClassName(),this.getIndicatorClassName(),m_objPlotter,this);

        m_objPlotter.setNewPlotterMinMax();
        (m_objPlotter).start();
    } else if(ID==1) {
        if (methodType ==0)
            return;
        m_objMainFrameClass.createIndicator( String.valueOf( m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(methodType))),m_objPlotter);
    } else if(ID==9) {//pointsize for POINT TEMPLATE
        // Point size is 2 × methodType + 2, so selection 3 gives 8.
        m_nPointChartSize = methodType+methodType+2;
        (m_objPlotter).start();

    }
}

/**
 * Builds the configuration frame specification: the pen section, a chart-type selector over six
 * names with the current index selected, and for studies a list of indicators that can be applied.
 * SetDefault is reread so the frame shows the stored value.
 */
public String getComponentsList() {


    int nSeletedIndex=GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
    String strIndicatorList="";

	m_bDefaultValues= Boolean.valueOf((
		TGraph.m_objProperties.getProperty(toString()  + "_"+ "SetDefault",String.valueOf(false)))).booleanValue();


    // Entries are looked up under keys "0" to size-1 and each is followed by "~"; a missing key is
    // written as "null".
    for (int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++) {
        strIndicatorList+=String.valueOf( m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) +"~";
    }

    String strComponents= GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth,
                m_objDashPattern, m_nPointChartSize);

    strComponents= strComponents +"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")
		+ "#|"+5004+"|"+"0"+"|"+"0"+"|"
        +"Line~Histogram~Mountain~Point~Invisible~HistogramLine"+"|"+String.valueOf(nSeletedIndex);

	if (m_nStudyORIndicator == 1) {
        strComponents= strComponents +"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|"+5004+"|"+"3"+"|"+"1"+"|"+strIndicatorList+"|"+0;
	}
	return strComponents;

} // END getComponentsList


/**
 * A study removes its whole plotter; an indicator removes only itself from the host plotter's
 * list, clears the data table and recomputes the range before repainting.
 */
public void deleteIndicator() {

    if (this.m_nStudyORIndicator==1) {
        m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
	}else {
        this.m_objPlotter.setCheckRepaint(1);
        m_objMainFrameClass.m_objDisplayTable.removeAllRows();
        (m_objPlotter.m_objIndicatorConfigListVector).remove(this);
        this.m_objMainFrameClass.tableDispose();
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.repaint();
    }

} //END deleteIndicator

/**
 * Fills and returns the same array on each call.
 */
public Color[] getIndicatorsColor() {

        m_objColor[0] = m_objUpTrendColor;

        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

       /**
         * Returns the  Width for the Indicator.
         *
         * @return Returns Width as float
         */
        public float getWidth() {

            return m_nLineWidth;  }

                /**
         * Returns the Dash pattern for the Indicator.
         *
         * @return Returns the Dash pattern as float array
         */
        public float[] getDashPattern() {

            return m_objDashPattern  ;
        }

          /**
     * return indicator class name for configFrame
     */

    public String getIndicatorClassName(){
        return "DeliveryQuantity";
    }

    /**
     * Only indicators store a name; it is expected to be toString() plus an optional numeric
     * suffix, which getCount parses.
     */
    public void setIndicatorName(String indicatorName) {
        if(m_nStudyORIndicator==0)
            m_strIndicatorName=indicatorName;

    }
    public void computeLastTick(Vector<Tick> m_objTickVector) {
        
    }

    public void setStudiesUsed(Plotter plotter,GeneralConfigFrameInterface generalConfigFrameInterface){

    }

    /**
     * Method returns information regarding the types of Operands this study requires
     *
     * @return Returns a String[] - names of the operands in the order they appear in the formula string
     */
    public String[] getOperandNamesList() {
        return new String[]{this.toString()};
    }

    /**
     * Method returns information regarding the indexes of the various data eleements required from operands
     *
     * @return Returns an int[] -
     */

    public int[] getOperandDataIndexsList() {

        //Indexes for the corresponding operands in getOperandNamesList() method
        return new int[]{0};
    }

    /**
     * Unlike the four-argument getValue, the index is absolute; out of range gives the sentinel
     * 1e-11.
     */
    public float getValue(int index,int position){

        if(index>=0 && (index)<=m_objDataValue.size()-1)
            return ((float[])m_objDataValue.elementAt(index))[position];

        else
            return 1.e-11f;
    }
    /**
     * Strips the toString() prefix and parses the rest: "DeliveryQuantity[I]2" has a 19-character
     * prefix, leaving "2". A name equal to the prefix ignoring case gives 0, and a non-numeric
     * suffix throws NumberFormatException.
     */
    public int getCount() {
        if(m_nStudyORIndicator==1)
            return 0;

        if(this.toString().equalsIgnoreCase(m_strIndicatorName)){
            return 0;
        }else{

            return Integer.valueOf(m_strIndicatorName.substring(this.toString().length(),m_strIndicatorName.length())).intValue();

        }
    }

    /**
     * return the indicator name with count character attachend to indicator
     * 
     * @see getIndicatorClassName for only indicator name
     */

    public String getIndicatorName(){
        if(m_nStudyORIndicator==1)
            return toString();
        else
            return m_strIndicatorName;
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    /**
     * Only index 100 acts: it writes or removes eight settings under the toString() prefix, using
     * the same key names the constructor reads.
     */
    public void setCheckFlag( boolean flag,int indexMethod){
		if (indexMethod == 100) {
			m_bDefaultValues = flag;
			String[] str = new String[]{"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Chart Type", "SetDefault", "Point Size"};
			Object[] objValue = new Object[]{m_objUpTrendColor, m_objDownTrendColor, new Float(m_nLineWidth),
				new Float(m_objDashPattern[0]), new Float(m_objDashPattern[1]), new Integer(m_nChartTemplateType),
				flag, new Integer(m_nPointChartSize) };
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, str, objValue,
				toString());

		}
	} //END setCheckFlag

/**
 * The same flag is returned for any index.
 */
public boolean getCheckFlag(int Index) {
        return m_bDefaultValues;
	}

public void setChartTemplateType(int chartType) {
        this.m_nChartTemplateType=chartType;
	}

public int getChartTemplateType() {
        return m_nChartTemplateType;
	}
	/**
	 * While type 7 is active the stored previous type is reported instead.
	 */
	public int getPreviousChartTemplateType(){

		if (this.m_nChartTemplateType!=7) {
			return m_nChartTemplateType;
		}else{
			return m_nPrevChartTemplateType;
		}
	}
	public void setPreviousChartTemplateType(int chartType) {
        this.m_nPrevChartTemplateType=chartType;
	}
	void computeLastTick(Vector<Tick> tempTickVector,Vector previousvector) {
	}
	/**
	 * To distinguish between a Study and Indicator
	 * @return type of study or indicator
	 */
	public int getStudyOrIndicatorType() {
        return m_nStudyORIndicator;
	}

	/**
	 * Method to distinguish between various types of studies/indicators
	 *
	 * @return Type of study o Indictaor
	 */
	public int getActualTypeOfStudyOrIndicator() {
      // Studies report 1 and indicators 3.
      if(m_nStudyORIndicator==1)
        return 1;
      else
        return 3;
	}
	public float getValueForPivotpointIntraDay(int index, int position){
		return 0f;
	}

	/**
	 * Builds the same "~"-separated list as getComponentsList uses for its indicator selector.
	 */
	public String getIndicatorString() {
        String strIndicatorList="";
        for (int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++) {
            strIndicatorList+=String.valueOf( m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) +"~";
		}
		return strIndicatorList;
	}
} //END DeliveryQuantity
