/*
 * Declares what a chart drawing tool supplies on top of Template. This covers hit testing and
 * coordinate conversion, drawing, selection and highlight state, chart-period settings,
 * anchor-point storage, cloning and configuration.
 */
package Chart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Vector;

interface Tools extends Template
{	
	void showPopMenu( MouseEvent objMouseEvent, Plotter objPlotter );
	
	public int contains( int nX, int nY,int nIndex);
	public int computeXCordinate( float nXCord , int nWidth);
	public int computeYCoordinate( float nYValue,float nMax, float nVal );	
	
	/**
	 * Anchor points arrive as parallel screen-coordinate arrays, with x in nXIndices and y in
	 * nYIndices. nPointsPlaced says how many points are placed so far, and TimeCycle draws its
	 * cycles once at least one is placed or bAllPoints is set.
	 */
	public void drawTools( Vector objLineParamVector, Graphics objGraphics,int nXIndices[],float nYIndices[], float fPx,float fPy,float fGlobalMin, boolean bAllPoints, int nWidth,int nHeight, Color objBackGroundColor, Color objContrastColor, int nPointsPlaced, Plotter objPlotter );
	
	public short[] getStateList();
	
	public short getStateCount();
	
	public String getIndicatorClassName();
	
	/**
	 * In TimeCycle, button types 1 and 2 reopen the settings frame and type 100 writes the
	 * settings to the properties.
	 */
	public void setCheckFlag( boolean bDefaultValues, int nButtonType );	
	
	public boolean getCheckFlag( int nButtonType );	
	
	public void generalizeFrameDispose();

	public void setOriginStateAndIndex( float fLTPDifference, int nStartIndex, float fPx, float fMinLTP, int nXValues[], float nYValues[], int nxAllignment, int nClickCount);	
	
	public void setAllIndexInDateOrTimeFormat();
	
	public List getLatestList();
	
	public boolean highlightedColor( boolean bIsHighlighted );
	
	public void setHighlightedColorforSelect(  boolean bValue );
	
	public boolean getHighlightedColorforSelect();
	
	public void setToolParamenters( ChartTypes objChartTypes, String strPopupString );
	
	public void setConfigureFlag( boolean bConfigure );
	
	public boolean getConfigureFlag();
	
	public String getPopupString();	
	
	public void setActiveFlag(boolean bActiveFlag);
	
	public boolean getActiveFlag();
	
	public short getToolChartType();
	
	public int getChartPeriod();
	
	public String getChartDuration();	
	
	public int getCustomDays();
	
	public void setDrawingIndexs( int[] nDrawingIndexList);	
	
	public int[] getDrawingIndexs();
	
	/**
	 * Gives the number of anchor points the tool needs; TimeCycle returns 2 and passes it to
	 * initializeVariable when loading.
	 */
	public short getNoOfPointsTool();
	
	public void setIndexFromDateOrTime();
	
	public int[] getIndex();
	
	public float[] getLTP();
	
	public long[] getIndexInSystemFormat();

	public boolean getDrawingIndexObtainedFlag();
	
	public void setDrawingIndexObtainedFlag( boolean bDrawingIndexObtainedFlag);
	
	/**
	 * TimeCycle casts the argument to its own class, so callers pass a tool of the same concrete
	 * type.
	 */
	public void cloneTool(Tools objActiveTools);
	
	public void toolConfig(Plotter m_objPlotter);
	
	public void initializationVariablesForProperties(TGraph objMainFrameClass);
	
	public void setToolsBackground( int nBackgroundColorValue );
	
	public void setSliderNumber(int nValue, int nSliderNumber, boolean bFiboRetraceFlag);
	
	public void setToolsClassName( ToolsAbstractClass objTools);
	
	public int[] getToolBackgroundColorValue();
}//end of Interface
