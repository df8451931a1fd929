/*
 * Draws a time-cycle tool from two anchor points. The horizontal distance between the points sets
 * a cycle width, and filled half-circles of that width repeat across the chart along a horizontal
 * line through the first point. The slider value is read from and written to the shared properties
 * under the "TimeCycle" prefix. saveConfigurationString writes a "|"-separated record, and
 * loadTemplateObject reads it back in the same order.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.StringTokenizer;
import java.util.Vector;

@SuppressWarnings("unused")
public class TimeCycle extends ToolsAbstractClass
{			
	private boolean m_bCheckIfPeriodIsChanged = false;
	private boolean m_bFlag = false;	

	public TimeCycle()
	{
	}
	
	public TimeCycle( TGraph objMainFrameClass)
	{
		super(objMainFrameClass);
		m_objLineArray = new Line2D[2];
        specialCaseVariables();
	}	
	
	public void specialCaseVariables()
	{
		// Looks up "TimeCycle_SliderValue" and falls back to 50 when the key is absent. A stored
		// value that is not an integer throws NumberFormatException out of the constructor.
		m_nSliderValue[0] = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+ "_" + "SliderValue", String.valueOf(50)));
	}		
	
	/**
	 * nXIndices and nYIndices hold the two anchor points in screen coordinates. The cycle width is
	 * the absolute x distance between them, so the width does not depend on which point came
	 * first.
	 */
	public void drawTools( Vector objVector, Graphics objGraphics, int nXIndices[], float nYIndices[], float nPx,float nPy, float nGlobalMin, boolean bAllPoints, int nWidth,int nHeight, Color objMainBackGroundColor, Color objReversedBackGroundColor, int nPointsPlaced, Plotter objPlotter)
	{
		this.m_objPlotter=objPlotter;
		int nCenterX1 = nXIndices[0];
		int nCenterX2 = nXIndices[1];
		float nCenterY1 = nYIndices[0];
		float nCenterY2 = nYIndices[1];
		
		int nRadius = Math.abs(nCenterX2-nCenterX1 );
		int nMiddleFlag = nHeight-nRadius/2;
		Color objAxisColor = null;
		setColorWidthAndStyle(objGraphics,objMainBackGroundColor,objReversedBackGroundColor);
		
		Color objColor=compareWithBackGroundColor(m_objLineColor,m_nSliderValue[0]);
		((Graphics2D)objGraphics).setColor(objColor);
		Graphics2D objGraphics2D = (Graphics2D)objGraphics.create();
				
		((Graphics2D)objGraphics).setStroke(m_objLineStyle);		
		objGraphics2D.setStroke(m_objLineStyle);
		
		// Coinciding points give a width of zero, and the branch below also requires different x
		// values, because stepping by a zero width would never advance the loops. In that case
		// only the baseline at the end is drawn.
		if(nCenterX1 == nCenterX2 && nCenterY1 == nCenterY2)
		{
			m_objLineArray[0] = new Line2D.Float(nCenterX1,nCenterY1+1,nCenterX2+5,nCenterY2);   
		}
		else if( (nPointsPlaced >= 1 || bAllPoints ) && nCenterX1 != nCenterX2 )
		{			
			// step back by whole cycles to the first start position left of the origin
			int nLeftIndex, nTempX1 = nCenterX1;
			// For example, x1 250 with width 100 steps to 150, then 50, then -50, where it stops.
			// If x1 is already 0 or less, the loop does not run and the cycles start at x1.
			while( nTempX1 > 0 )
			{
				nTempX1-= nRadius;
				
				if( nTempX1 < 0 )
					break;
			}
			nLeftIndex = nTempX1;		
			// Runs while x is below nWidth plus one width, so a cycle cut by the right edge is
			// still drawn. With a start of -50, width 100 and nWidth 400, cycles start at -50, 50,
			// 150, 250, 350 and 450.
			for( int x = nLeftIndex ; x < nWidth+nRadius ; x += nRadius )
			{
				// The arc box is nRadius square and centred vertically on the first point's y, so
				// each half-circle's flat side lies on the baseline. When m_nDataScaleType is 3,
				// start 180 with extent 180 sweeps counter-clockwise through the bottom, below the
				// line. The other branch uses extent -180, which sweeps through the top. Each
				// cycle start also gets a vertical stroke from the box top down to the line.
				if(this.m_objPlotter.m_nDataScaleType==3)
				{
					((Graphics2D)objGraphics).fillArc(x,(int)(nCenterY1-nRadius/2), nRadius, nRadius, 180, 180);
					m_objLineArray[0] = new Line2D.Float(x,(int)(nCenterY1-nRadius/2),x, (int)(nCenterY1-nRadius/2+nRadius/2)); 
					((Graphics2D)objGraphics).draw(m_objLineArray[0]);
				}					
				else
				{
					((Graphics2D)objGraphics).fillArc(x,(int)(nCenterY1-nRadius/2), nRadius, nRadius, 180, -180);					
					m_objLineArray[0] = new Line2D.Float(x,(int)(nCenterY1-nRadius/2),x, (int)(nCenterY1-nRadius/2+nRadius/2)); 
					((Graphics2D)objGraphics).draw(m_objLineArray[0]);					
				}
			}				
			
		}
		
		m_objLineArray[0] = new Line2D.Float(0,nCenterY1,nWidth,nCenterY1); 
		((Graphics2D)objGraphics).draw(m_objLineArray[0]);
	}
	
	public String getIndicatorClassName()
	{
		return "TimeCycle";
	}
	
	public short getNoOfPointsTool()
	{
		return 2;
	}
	
	/**
	 * Button types 1 and 2 both restart the plotter and show the settings frame. Type 100 stores
	 * the default flag and writes colour, width, dash pattern and slider value under the
	 * class-name prefix. Any other value does nothing.
	 */
	public void setCheckFlag( boolean bDefaultValues, int nButtonType )
 	{
		switch (nButtonType)
		{	
		case 1:
			m_objPlotter.start();
			m_objFrame.setVisible(true);
			break;
		case 2:
			m_objPlotter.start();
			m_objFrame.setVisible(true);
			break;
		case 100:  
			this.m_bDefaultValues =  bDefaultValues;			
			String[] strPropertyNames = { "Color","Width","Dash0","Dash1","SetDefault", "SliderValue" };
			Object[] objPropertyValues = {m_objLineColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],this.m_bDefaultValues, m_nSliderValue[0]};  
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass,strPropertyNames, objPropertyValues,getIndicatorClassName()); 
			break;
		}//end of switch.
  	}
	
	public boolean getCheckFlag( int nButtonType )
	{
		if( nButtonType == 1){
			return m_objExtensions[nButtonType-1];
		}
		else
			return m_objExtensions[nButtonType-1];
	}
	
	/**
	 * The argument must be a TimeCycle, or the cast throws ClassCastException. A fresh line array
	 * is allocated so the clone does not share line objects with the original.
	 */
	public void cloneTool(Tools objToolCloned)
	{
		TimeCycle objTimeCycle = (TimeCycle)objToolCloned; 	
		initializeCloneVariables(objTimeCycle);
		m_bCheckIfPeriodIsChanged = objTimeCycle.m_bCheckIfPeriodIsChanged;
		m_bFlag = objTimeCycle.m_bFlag;		
		m_objLineArray = new Line2D[2];	
	}
	public void setPeriod(float [] nMaxMinValues, int nPriceDivisions)
	{
		
	}
	
	public String getComponentsList()
	{
		return "#|"   +5001         +"|"            +m_objMainFrameClass.getStringToCorrespondingKey("Color")+
		"#|"   +5002                            +"|"            +"0" +
		"#|"   +5001                             +"|"+m_objMainFrameClass.getStringToCorrespondingKey("Width") +
		"#|"+5004+"|"+"4"+"|"+"4"+"|"+"LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5"+"|"+"0"+"|"+m_nLineWidth+"|"+"-1"+"|"+"-1"+
		"#|"   +5001         +"|"            +m_objMainFrameClass.getStringToCorrespondingKey("Style")+
		"#|"+5004+"|"+"5"+"|"+"5"+"|"+"LineStyle1~LineStyle2~LineStyle3~LineStyle4"+"|"+"0"+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1] +
		"#|"   +5001  +"|"            +m_objMainFrameClass.getStringToCorrespondingKey("BackGround")+"#|"+5007
		+ "|"+  "0";
	}

	/**
	 * The field order here must match what loadTemplateObject reads. With m_nNoOfUnits at 2 the
	 * layout is #|3|class name|two date indices|two prices|width|dash0|dash1|colour|tick type|two
	 * origin indices|x value|chart type|period|duration|x flag|popup|custom
	 * days|slider|background.
	 */
	public String saveConfigurationString()
	{
		String strSaveConfigurationString,strIndexFromDate="";
		String strLTPAt="";
		String strOriginIndex="";
		
		for( int i = 0 ;i<m_nNoOfUnits;i++)
		{
			strIndexFromDate+="|"+String.valueOf(m_objIndexInDateOrTimeFormat[i]);
			strLTPAt +="|"+String.valueOf(m_objLTP[i]);
		}
		
		for( int i = 0 ;i<m_nNoOfUnits;i++)
		{
			strOriginIndex +="|"+String.valueOf(m_objIndexInSystemFormatDateOrTime [i]);
		}
		
		String strLineWidth = String.valueOf(m_nLineWidth);
		String strDashWidth0 = String.valueOf(m_objDashPattern[0] );
		String strDashWidth1 = String.valueOf(m_objDashPattern[1] );
		
		// A null line or background colour is replaced by m_objFiboColor, and the field keeps that
		// replacement after saving.
		if( m_objLineColor == null )
			m_objLineColor = m_objFiboColor;
		String strType = GeneralMethods.getStringFromColor(m_objLineColor);
		
		if( m_objBackGroundColor == null )
			m_objBackGroundColor = m_objFiboColor;
		String strBackColor = GeneralMethods.getStringFromColor(m_objBackGroundColor);

		
		strSaveConfigurationString = "#|" +String.valueOf(3)+"|"
										+getClass().getName()+
										strIndexFromDate+strLTPAt+
										"|"
										+strLineWidth+"|"
										+strDashWidth0+"|"
										+strDashWidth1+"|"+ strType
										+"|"+
										m_nToolTickType+ strOriginIndex+"|"
										+m_nXValue+"|"
										+m_nChartType+"|"
										+m_nChartPeriod+"|"
										+m_strChartDuration+"|"
										+m_bX_Tick_flag+"|"
										+m_strPopupString+"|"
										+m_nCustomDays+"|"+
										m_nSliderValue[0]+"|"+strBackColor;
										
		return strSaveConfigurationString;
	}
	
	/**
	 * Each token group after the colour is guarded by hasMoreTokens, so a record that ends early
	 * still loads. The fields it lacks keep their earlier values.
	 */
	public void loadTemplateObject(String strLoadTemplateObject,TGraph mainframeclass)
	{		   
		try
		{
			initializeVariable(mainframeclass, getNoOfPointsTool(), getIndicatorClassName() );	     
			m_objLineArray = new Line2D[2];
			StringTokenizer objStringTokenizer = new StringTokenizer(strLoadTemplateObject,"|");
			// The leading integer is parsed and dropped, and the class name after it is skipped. A
			// non-integer first token throws and ends loading in the catch block.
			Integer.parseInt(objStringTokenizer.nextToken());
			objStringTokenizer.nextToken();
					
			for( int i = 0 ;i<m_nNoOfUnits;i++)
				m_objIndexInDateOrTimeFormat[i] = objStringTokenizer.nextToken();
			
			for( int i = 0 ;i<m_nNoOfUnits;i++)
				m_objLTP[i] = Float.parseFloat(objStringTokenizer.nextToken());
			m_nLineWidth = Float.parseFloat(objStringTokenizer.nextToken());
			m_objDashPattern[0] = Float.parseFloat(objStringTokenizer.nextToken());
			m_objDashPattern[1] = Float.parseFloat(objStringTokenizer.nextToken()); 	
			
			String type = objStringTokenizer.nextToken();
				
			m_objLineColor = GeneralMethods.getColorFromString( type );
			
			
			if(objStringTokenizer.hasMoreTokens()){
				m_nToolTickType  = Integer.parseInt(objStringTokenizer.nextToken());
				for( int i = 0 ;i<m_nNoOfUnits;i++)
					m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(objStringTokenizer.nextToken());
			}
			if(objStringTokenizer.hasMoreTokens()){
				m_nXValue = Integer.parseInt(objStringTokenizer.nextToken());
			}
			// The stored chart fields are passed over for other tick types, apart from the custom days.
			if(m_nToolTickType != -1 && objStringTokenizer.hasMoreTokens()){
				// The five skipped tokens are the chart type, period, duration, X flag and popup
				// string, which saveConfigurationString writes before the custom days.
				for( int i = 0 ;i<5;i++)
					objStringTokenizer.nextToken();
				if(objStringTokenizer.hasMoreTokens())
					m_nCustomDays = Integer.parseInt(objStringTokenizer.nextToken());
			}
			String strTemp;
			if(m_nToolTickType == -1 && objStringTokenizer.hasMoreTokens()){
				m_nChartType = Short.parseShort(objStringTokenizer.nextToken());
				m_nChartPeriod = Integer.parseInt(objStringTokenizer.nextToken());
				m_strChartDuration = objStringTokenizer.nextToken();
				m_bX_Tick_flag = Boolean.parseBoolean(objStringTokenizer.nextToken());
				m_strPopupString = objStringTokenizer.nextToken();
				if(objStringTokenizer.hasMoreTokens())
					m_nCustomDays = Integer.parseInt(objStringTokenizer.nextToken());
			}
			else if(m_nToolTickType > 0)
			{
				// For a positive tick type, the chart settings are rebuilt from the tick-type
				// entry and the menu's chart-type table rather than from saved tokens. When that
				// table's X flag is set, the period becomes m_nXValue. A tick type of 0, or below
				// -1, leaves these settings untouched.
				strTemp = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
				m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strTemp).m_nChartType;
				m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
				m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strTemp).m_nChartPeriod;
				m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strTemp).m_bXFlag;
				if(m_bX_Tick_flag)
					m_nChartPeriod = m_nXValue;
				m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, strTemp,m_bX_Tick_flag, m_nCustomDays);
			}	
			
			setIndexFromDateOrTime();
			m_bCheckIfPeriodIsChanged = true;
			if(objStringTokenizer.hasMoreTokens()){
				m_nSliderValue[0] = Integer.valueOf(objStringTokenizer.nextToken());			
			}
			if(objStringTokenizer.hasMoreTokens()){
				m_objBackGroundColor = GeneralMethods.getColorFromString( objStringTokenizer.nextToken() );
			}	
			
			setIndexFromDateOrTime();
			// drawTools strokes with m_objLineStyle, so it is rebuilt here from the loaded width
			// and dash pattern, using square caps, miter joins, miter limit 10 and dash phase 0.
			m_objLineStyle =  new BasicStroke(m_nLineWidth, 
					BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 
					10, m_objDashPattern, 0);
			 
		}catch( Exception e){
			// A failure is only printed, so fields read before the failing token keep their new
			// values and the rest keep their earlier ones.
			System.out.println("Harmonics ABCD : LoadTemplateObject"+e.getMessage());
			e.printStackTrace();
		}
	}
	public float getValueForPivotpointIntraDay(int nX, int nY)
	{
		return 0;
	}
	public void setMethodType(int nMethodType,int nLevel)
	{}
}
