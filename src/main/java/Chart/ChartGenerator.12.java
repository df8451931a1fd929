package Chart;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Vector;

//	Class to generate the chart data
class ChartGenerator
{
	TGraph m_objMainFrameClass;
	protected int m_nDataScaleType;
	public Plotter m_objPlotter;	
	Color m_objUpTrendColor;
	private float m_nMin=0;
	
	private synchronized void circleChartGenretor(Graphics g, Vector<float[]> m_objDrawVector,int nSrc, int nObtainYCoord, int nStart, int nEnd, float nCurrentXCoord, float nScaleYValue, float nYLabel, float nMinY, boolean boolWhetherMainPackage, float m_nSingleChartMax, float m_nSingleChartMin, int a_nChartType)
	{    	
		// Variables used for coordinate drawing
		float x=0,x1=0,x2=0,y2=0,y6=0,w=0;
		
		// Variables used for tracking the high and low values
		float nHigh=0.0f,nLow=0.0f,prevHigh=0.0f,prevLow=0.0f,m_nOriginalHigh=0.0f,m_nOriginalLow=0.0f,nOriginalHigh=0.0f;
		
		// The format in which numbers shall be displayed
		NumberFormat numberNF = new DecimalFormat("#0.00");
		String label = "GAP";
		
		Indicator m_objIndicator;
        Vector m_objtempIndiVector;         
        Vector<Object> a_objDrawVector=new Vector<Object>();
        
		if(!boolWhetherMainPackage)
        {
            m_objtempIndiVector = m_objPlotter.m_objIndicatorConfigListVector;             
        }
        else
        {
            m_objtempIndiVector = m_objMainFrameClass.m_objNewPlotterIndicatorVector;
        }
      
        for (int nIndi=0;nIndi<m_objtempIndiVector.size();nIndi++)
     	{
        	m_objIndicator = (Indicator)m_objtempIndiVector.elementAt(nIndi);
        	
        	if (!(m_objIndicator instanceof GapUp) && !(m_objIndicator instanceof GapDown))
        	{
        		m_objIndicator = null;
        		continue;
        	}
           
            if (m_objIndicator!=null)
            {                                
                Vector m_objIndiDataVector = null;
                Vector m_objIndicatorDrawVector = null;
                float m_nWidth=0.0f;
                
                if(m_objIndicator instanceof GapUp)
                {
                	m_objIndiDataVector = ((GapUp)m_objIndicator).getIndicatorData();
                	m_objIndicatorDrawVector = ((GapUp)m_objIndicator).getIndicatorDrawVector();
                	m_nWidth = ((GapUp)m_objIndicator).m_nLineWidth;
                	g.setColor(((GapUp)m_objIndicator).getIndicatorsColor()[0]);
    				((Graphics2D)g).setStroke(((GapUp)m_objIndicator).m_objLineStyle);
                }
                else if(m_objIndicator instanceof GapDown)
                {

                	m_objIndiDataVector = ((GapDown)m_objIndicator).getIndicatorData();
                	m_objIndicatorDrawVector = ((GapDown)m_objIndicator).getIndicatorDrawVector();
                	m_nWidth = ((GapDown)m_objIndicator).m_nLineWidth;
                	g.setColor(((GapDown)m_objIndicator).getIndicatorsColor()[0]);
    				((Graphics2D)g).setStroke(((GapDown)m_objIndicator).m_objLineStyle);
                }   
				
				
				Font boldFont = new Font("Arial Black",Font.PLAIN, 9);

				m_objUpTrendColor = m_objUpTrendColor;
				
				g.setFont(boldFont);
           		/*Check whether there exists any price data to plot*/ 
				if (m_objDrawVector.size() <=0)
					return;				
				
				try
				{
					/*Check whether the current x-axis coordinate is less than the chartting envelope*/
					if (nCurrentXCoord<1)
					{						
							
						x=-nCurrentXCoord/2;			
						x1=-nCurrentXCoord/2;
						x2=0;							
						w=0;
							
						int sat=nStart;
						
						// A first value of 1e-11 marks an empty slot
						for (int i=nStart;i<m_objDrawVector.size();i++) 
						{						
							if (m_objDrawVector.elementAt(i)[0] == 1e-11f)
							{
								x += nCurrentXCoord;
								x1 += nCurrentXCoord;
							}
							else
							{
								sat=i;
								break;
							}
						}	
						float[] flt=(float[])m_objDrawVector.elementAt(sat);							        						
						float nBaseValue=flt[0];
						x2=nScaleYValue *(getValue(flt[2],nBaseValue,m_nDataScaleType,m_nMin,nYLabel,boolWhetherMainPackage,m_nSingleChartMax,m_nSingleChartMin,a_nChartType)-nMinY);
						y2 = nScaleYValue*(getValue(flt[3],nBaseValue,m_nDataScaleType,m_nMin,nYLabel,boolWhetherMainPackage,m_nSingleChartMax,m_nSingleChartMin,a_nChartType)-nMinY);
																				
						nOriginalHigh=flt[1];					
						m_nOriginalHigh=flt[2];
						m_nOriginalLow=flt[3];
						nHigh=m_nOriginalHigh;
						nLow=m_nOriginalLow;
						prevHigh=m_nOriginalHigh;
						prevLow=m_nOriginalLow;						
						
						for (int i = sat; i < nEnd; i++)
						{								
							if (m_objDrawVector.elementAt(i)[0]==1e-11f)			
							{							
								x1+=nCurrentXCoord;
							}
							else 
							{															   
								if(Math.round(x)!=Math.round(x1) && Math.abs(Math.round(x1)-Math.round(x))>1)
								{									
									x=x1;
									
									nHigh=m_objDrawVector.elementAt(i)[2];
									nLow=m_objDrawVector.elementAt(i)[3];
									nOriginalHigh=m_objDrawVector.elementAt(i)[1];
									
									x2=nScaleYValue *(getValue(nHigh,nBaseValue,m_nDataScaleType,m_nMin,nYLabel,boolWhetherMainPackage,m_nSingleChartMax,m_nSingleChartMin,a_nChartType)-nMinY);
									y2 = nScaleYValue*(getValue(nLow,nBaseValue,m_nDataScaleType,m_nMin,nYLabel,boolWhetherMainPackage,m_nSingleChartMax,m_nSingleChartMin,a_nChartType)-nMinY);
																	
									m_nOriginalHigh=nHigh;
									m_nOriginalLow=nLow;
									prevHigh=m_nOriginalHigh;
									prevLow=m_nOriginalLow;
								}
								else
								{
									float[] m_objTempFloat=(float[])m_objDrawVector.elementAt(i);
									if (m_objTempFloat[2]>nHigh)
										nHigh=m_objTempFloat[2];
									if (m_objTempFloat[3]<nLow)
										nLow=m_objTempFloat[3];		
									
									x2=nScaleYValue*(getValue(nHigh,nBaseValue,m_nDataScaleType,m_nMin,nYLabel,boolWhetherMainPackage,m_nSingleChartMax,m_nSingleChartMin,a_nChartType)-nMinY);
									y2 = nScaleYValue*(getValue(nLow,nBaseValue,m_nDataScaleType,m_nMin,nYLabel,boolWhetherMainPackage,m_nSingleChartMax,m_nSingleChartMin,a_nChartType)-nMinY);
									
									nOriginalHigh=m_objTempFloat[1];
									m_nOriginalHigh=m_objTempFloat[2];
									m_nOriginalLow=m_objTempFloat[3];
									prevHigh=m_nOriginalHigh;
									prevLow=m_nOriginalLow;
									
								}							
								x1+=nCurrentXCoord;
							}
						}					
							
						if(m_objPlotter.m_nDataScaleType == 3)
						{
							
						}
						else
						{
						
						}
						if(m_objDrawVector.size() <= 2)
							return;
						
						try{	
								w=nCurrentXCoord/2;
								float prevOrgYLab=0.0f;
								sat = nStart;
								
								for (int i=(int)nStart;i<m_objDrawVector.size();i++) 
								{						
									if (m_objDrawVector.elementAt(i)[0] == 1e-11f)
									{
										w += nCurrentXCoord;						
									}
									else
									{
										sat=i;
										break;
									}
								}
								
								x1 =((float[])m_objDrawVector.elementAt(sat))[2];
							    x2 =((float[])m_objDrawVector.elementAt(sat))[3];
										
								for (int i=sat; i < nEnd-1; i++)
								{	
									String s1= String.valueOf(numberNF.format(((float[])m_objIndiDataVector.elementAt(i))[0]));
									
									boolean showIndicator = (boolean)m_objIndicatorDrawVector.elementAt(i);

									int varWidth = g.getFontMetrics().stringWidth(s1);
									int varHeight = g.getFontMetrics().getHeight() - 1;
									
									
									float orgyh = ((float[])m_objDrawVector.elementAt(i))[2];
									float orgyl = ((float[])m_objDrawVector.elementAt(i))[3];
									
									x = nScaleYValue * (GeneralMethods.getValue(m_objDrawVector.elementAt(i)[2],m_objMainFrameClass.getBaseValue(),m_objPlotter.m_nDataScaleType,nMinY) - GeneralMethods.getRequiredMin(nMinY,m_objPlotter.m_nDataScaleType)) ;
									y6 = nScaleYValue*(getValue(m_objDrawVector.elementAt(i)[3],nBaseValue,m_nDataScaleType,m_nMin,nYLabel,boolWhetherMainPackage,m_nSingleChartMax,m_nSingleChartMin,a_nChartType)-nMinY);
	
									
									if (m_objPlotter.m_nDataScaleType == 3)
									{
										
										if ((x1>orgyh || x2 < orgyl) && ((float[])m_objIndiDataVector.elementAt(i))[0] !=0.00f && showIndicator == true)
										{
											int y4 = Math.round(w);
											
											g.drawString(s1,y4-g.getFontMetrics().stringWidth(s1)/2,Math.round(y6) - 3);
										}
									}
									else
									{										
										if ((x1>orgyh || x2 < orgyl) && ((float[])m_objIndiDataVector.elementAt(i))[0] !=0.00f && showIndicator == true)
										{
											int y4 = Math.round(w);
											
											g.drawString(s1,y4-g.getFontMetrics().stringWidth(s1)/2,nObtainYCoord - Math.round(x) - 3);
										}
									}						
									
									x1 =orgyh;
									x2 =orgyl;
									w+=nCurrentXCoord;
								}
						}catch(Exception e){System.out.println(e);}	
					}
					else
					{
						x1=-nCurrentXCoord/2;
						x2=0;							
						w=0;
						
						// excess of the bar width over 5, used to size the circle
						float drawHeight = nCurrentXCoord-5;
						float radius;
						int countD=(nEnd-nStart);
						
						if(nCurrentXCoord>5)
						{							
							if(drawHeight>2 && drawHeight<=30)
								radius = 5 + drawHeight/2;
							else if(drawHeight>30)
							{
								radius = 10 + drawHeight/2;
								if(radius>=80)
									radius = 80;
							}
							else
								radius = 5;
						}
						else if(nCurrentXCoord>3)
							radius = (float)Math.floor((double)nCurrentXCoord);
						else 
							radius = 1;
						
						// Skip the leading empty entries
						float trainingX=0;
						float[] flt;
						boolean b = false;	
						int sat=nStart;
						
						for (int i=(int)nStart;i<m_objDrawVector.size();i++) 
						{						
							if (m_objDrawVector.elementAt(i)[0]==1e-11f)			
							{
								x1+=nCurrentXCoord;								
							}
							else 
							{
								b=true;
								sat=i;
								break;
							}
						}
						if(b==false)
							sat=(m_objDrawVector.size()-1);
							
						float[] nObtainedHigh = (float[])m_objDrawVector.elementAt(sat);		    							    					
						float nBaseValue=nObtainedHigh[0];		
						float yval;

						
						
						for (int cycle = sat ;cycle<nEnd-1;cycle++)
						{    
							
							if(cycle == 330)
								b = true;
							
							if(cycle == nStart)
							{
								trainingX=(float)nCurrentXCoord/2;
								x1 = trainingX;
							}
							else if (m_objDrawVector.elementAt(cycle)[0]==1e-11f)
							{
								x1 += nCurrentXCoord;
								continue;
							}
							else
								x1 += nCurrentXCoord;																		
							
							flt=(float[])m_objDrawVector.elementAt(cycle);							        									
							
							yval=flt[1];
							x2=nScaleYValue *(getValue(yval,nBaseValue,m_nDataScaleType,m_nMin,nYLabel,boolWhetherMainPackage,m_nSingleChartMax,m_nSingleChartMin,a_nChartType)-nMinY);
							
							yval=flt[2];
							y2=nScaleYValue *(getValue(yval,nBaseValue,m_nDataScaleType,m_nMin,nYLabel,boolWhetherMainPackage,m_nSingleChartMax,m_nSingleChartMin,a_nChartType)-nMinY);
							yval=flt[3];
							float y3 = nScaleYValue * (getValue(yval,nBaseValue,m_nDataScaleType,m_nMin,nYLabel,boolWhetherMainPackage,m_nSingleChartMax,m_nSingleChartMin,a_nChartType)-nMinY);
							yval=flt[0];
							float y4 = nScaleYValue*(getValue(yval,nBaseValue,m_nDataScaleType,m_nMin,nYLabel,boolWhetherMainPackage,m_nSingleChartMax,m_nSingleChartMin,a_nChartType)-nMinY);
							
							nOriginalHigh=flt[1];
							float nCurrent =flt[0];
							nHigh =flt[2];
							nLow = flt[3];	
							
							String s1= String.valueOf(numberNF.format(((float[])m_objIndiDataVector.elementAt(cycle))[0]));
							boolean showIndicator = (boolean)m_objIndicatorDrawVector.elementAt(cycle);
							
							int varWidth = g.getFontMetrics().stringWidth(s1);
							int varHeight = g.getFontMetrics().getHeight() - 1;
							float prev_low=0,prev_high=0;
							
							if(cycle==0)
							{
								prev_low = nHigh;
								prev_high =nLow;
								
							}
							else 
							{
								prev_low = ((float[])m_objDrawVector.elementAt(cycle-1))[2];
								prev_high = ((float[])m_objDrawVector.elementAt(cycle-1))[3];
							}
							
							if (nCurrent > nOriginalHigh)
							{
								if(radius>1)
								{
									if (m_objPlotter.m_nDataScaleType == 3)
									{
										
										if ((prev_high > nHigh || prev_low < nLow) && ((float[])m_objIndiDataVector.elementAt(cycle))[0] !=0.00f && countD > 1 && showIndicator == true)
										{
											if (radius > g.getFontMetrics().stringWidth(s1))
											{
												g.drawOval(Math.round(x1-radius/2), Math.round(y3)-Math.round(radius)- Math.round((float)Math.floor((double)m_nWidth)),Math.round(radius),Math.round(radius)); 																							
												g.drawString(s1,Math.round(x1-radius/2)+Math.round(radius)/2 - varWidth/2,Math.round(y3)-Math.round((float)Math.ceil((double)radius/2))+ varHeight/2 - Math.round((float)Math.floor((double)m_nWidth)));
											}
											else 
											{
												g.drawString(s1,Math.round(x1-radius/2)+Math.round(radius)/2 - varWidth/2,Math.round(y3)-3);
											}
										}									
		
									}
									else
									{
										if ((prev_high > nHigh || prev_low < nLow) && ((float[])m_objIndiDataVector.elementAt(cycle))[0] !=0.00f && countD > 1 && showIndicator == true)
										{
											if (radius > g.getFontMetrics().stringWidth(s1))
											{
												g.drawOval(Math.round(x1-radius/2), Math.round(nObtainYCoord-y2)-Math.round(radius)- Math.round((float)Math.floor((double)m_nWidth)),Math.round(radius),Math.round(radius)); 																											
												g.drawString(s1,Math.round(x1-radius/2)+Math.round(radius)/2 - varWidth/2,Math.round(nObtainYCoord-y2)-Math.round((float)Math.ceil((double)radius/2))+ varHeight/2 - Math.round((float)Math.floor((double)m_nWidth)));
											}
											else 
											{
												g.drawString(s1,Math.round(x1-radius/2)+Math.round(radius)/2 - varWidth/2,Math.round(nObtainYCoord-y2)-3);
											}
										}
									}
											
									
									if(m_objPlotter.m_nDataScaleType == 3)
									{
										if(radius>=3)
										{										 		
										 	
										}
									}
								}
								else
								{
									if(m_objPlotter.m_nDataScaleType == 3)
									{
										if ((prev_high > nHigh || prev_low < nLow) && ((float[])m_objIndiDataVector.elementAt(cycle))[0] !=0.00f && countD > 1 && showIndicator == true)
										{
											g.drawString(s1,Math.round(x1)+Math.round(radius/2) - varWidth/2,Math.round(y3)- Math.round(radius/2));
										}
									}
									else
									{
										if ((prev_high > nHigh || prev_low < nLow) && ((float[])m_objIndiDataVector.elementAt(cycle))[0] !=0.00f && countD > 1 && showIndicator == true)
										{
											g.drawString(s1,Math.round(x1)+Math.round(radius/2) - varWidth/2,Math.round(nObtainYCoord-y2)-Math.round(radius/2));
										}
									}
								}
							}
							else if(nCurrent < nOriginalHigh)
							{
								if(radius>1)
								{
								
									if (m_objPlotter.m_nDataScaleType == 3)
									{
										if ((prev_high > nHigh || prev_low < nLow) && ((float[])m_objIndiDataVector.elementAt(cycle))[0] !=0.00f && countD > 1 && showIndicator == true)
										{																						
											if (radius >= g.getFontMetrics().stringWidth(s1))
											{
												g.drawOval(Math.round(x1-radius/2), Math.round(y3)-Math.round(radius)- Math.round((float)Math.floor((double)m_nWidth)),Math.round(radius),Math.round(radius)); 																							
												g.drawString(s1,Math.round(x1-radius/2)+Math.round(radius)/2 - varWidth/2,Math.round(y3)-Math.round((float)Math.ceil((double)radius/2))+ varHeight/2 - Math.round((float)Math.floor((double)m_nWidth)));
											}
											else 
											{
												g.drawString(s1,Math.round(x1-radius/2)+Math.round(radius)/2 - varWidth/2,Math.round(y3)-3);
											}											
										}
									}
									else
									{
										if ((prev_high > nHigh || prev_low < nLow) && ((float[])m_objIndiDataVector.elementAt(cycle))[0] !=0.00f && countD > 1 && showIndicator == true)
										{	
											if (radius >= g.getFontMetrics().stringWidth(s1))
											{
												g.drawOval(Math.round(x1-radius/2), Math.round(nObtainYCoord-y2)-Math.round(radius)- Math.round((float)Math.floor((double)m_nWidth)),Math.round(radius),Math.round(radius)); 																						
												g.drawString(s1,Math.round(x1-radius/2)+Math.round(radius)/2 - varWidth/2,Math.round(nObtainYCoord-y2)-Math.round((float)Math.ceil((double)radius/2))+ varHeight/2 - Math.round((float)Math.floor((double)m_nWidth)));
											}
											else 
											{
												g.drawString(s1,Math.round(x1-radius/2)+Math.round(radius)/2 - varWidth/2,Math.round(nObtainYCoord-y2)-3);
											}
										}
									}
						
									if(m_objPlotter.m_nDataScaleType == 3)
									{
										if(radius>=3)
										{
				
										}
									}
								}
								else
								{
									if(m_objPlotter.m_nDataScaleType == 3)
									{
										if ((prev_high > nHigh || prev_low < nLow) && ((float[])m_objIndiDataVector.elementAt(cycle))[0] !=0.00f && countD > 1 && showIndicator == true)
										{
											g.drawString(s1,Math.round(x1)+Math.round(radius/2) - varWidth/2,Math.round(y3)- Math.round(radius/2));
										}
									}
									else
									{
										if ((prev_high > nHigh || prev_low < nLow) && ((float[])m_objIndiDataVector.elementAt(cycle))[0] !=0.00f && countD > 1 && showIndicator == true)
											{
												g.drawString(s1,Math.round(x1)+Math.round(radius/2) - varWidth/2,Math.round(nObtainYCoord-y2)-Math.round(radius/2));
											}
									}
								}
							}
							else
							{
								if(m_objPlotter.m_nDataScaleType == 3)
								{
									if ((prev_high > nHigh || prev_low < nLow) && ((float[])m_objIndiDataVector.elementAt(cycle))[0] !=0.00f && countD > 1 && showIndicator == true)
									{
										if (radius >= g.getFontMetrics().stringWidth(s1))
										{
											g.drawOval(Math.round(x1)-Math.round(radius/2), Math.round(y3)-Math.round(radius)- Math.round((float)Math.floor((double)m_nWidth)),Math.round(radius),Math.round(radius)); 																							
											g.drawString(s1,Math.round(x1)-Math.round(varWidth/2),Math.round(y3)-Math.round((float)Math.ceil((double)radius/2))+ varHeight/2 - Math.round((float)Math.floor((double)m_nWidth)));
										}
										else 
										{
											g.drawString(s1,Math.round(x1)-Math.round(varWidth/2),Math.round(y4)-varHeight/3);
										}	
									}
								}
								else
								{
								if ((prev_high > nHigh || prev_low < nLow) && ((float[])m_objIndiDataVector.elementAt(cycle))[0] !=0.00f && countD > 1 && showIndicator == true)
									{	
										if (radius >= g.getFontMetrics().stringWidth(s1))
										{
											g.drawOval(Math.round(x1)-Math.round(radius/2), Math.round(nObtainYCoord-y2)-Math.round(radius)- Math.round((float)Math.floor((double)m_nWidth)),Math.round(radius),Math.round(radius)); 																							
											g.drawString(s1,Math.round(x1)-Math.round(varWidth/2),Math.round(nObtainYCoord-y2)-Math.round((float)Math.ceil((double)radius/2))+ varHeight/2 - Math.round((float)Math.floor((double)m_nWidth)));
										}
										else 
										{
											g.drawString(s1,Math.round(x1)-Math.round(varWidth/2),Math.round(nObtainYCoord-y4)-varHeight/3);
										}
									}
								}
							}
							b = false;		
						}						
					}
				}
				catch(Exception e){e.printStackTrace();}
            }  
            else 
        		m_objIndicator = null;
		}
	}
	
	
}
