package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Vector;

class ChartGenerator{
	private	float m_nMin=0f;
	public Plotter m_objPlotter;
	
	BasicStroke m_objLineStyle;
	
	TGraph m_objMainFrameClass;
	
	protected Vector<Color> m_objColorVector;
	protected int m_nDataScaleType;
	
	Color m_objUpTrendColor;
	Color m_objDownTrendColor;
	
	//fills the mountain area between the value curve and the zero line; 1e-11F marks time saving entries
	private synchronized void mountainUnitChangeChartGenerator(Graphics g,Vector<float[]> vecTemp,int n_yPos,int n_YFactor, //n_YFactor used to translate the origin of the chart to left bottom corner.
		int startIndex,int endIndex,float unitSize,float totalXScale,float scaleVal,float indexOffSetVal,int nParamIndex,boolean bCompareLessIndex){
		if(vecTemp.size()<=0) return;
		float zero=totalXScale*(0-indexOffSetVal);//pixel position of the zero value line
		try{
			float k=-(unitSize/2),sy=0,i=-(unitSize/2),dval1=0,b=0;
			int[] xpoints=new int[4];
			int[] ypoints=new int[4];
			int nMountainCounter=startIndex;
			
			m_objUpTrendColor=compareWithBackGroundColor(m_objUpTrendColor,50);
			m_objDownTrendColor=compareWithBackGroundColor(m_objDownTrendColor,50);
			
			if(unitSize<1){//for zoomed out charts
				for(int counter=startIndex;counter<vecTemp.size();counter++){ //get the active time from initial values.
					if(vecTemp.elementAt(counter)[nParamIndex]!=1e-11F){ 
						nMountainCounter=counter;
						break;
					}
					i+=unitSize;
					k+=unitSize;
				}
				
				float orig;
				if(bCompareLessIndex && m_objPlotter.m_objIndicatorObject instanceof LTPChart){
					orig=m_objMainFrameClass.getBaseValue();
				}
				else
					orig=vecTemp.elementAt(nMountainCounter)[nParamIndex];
				
				sy=totalXScale*((getValue(vecTemp.elementAt(nMountainCounter)[nParamIndex],orig,m_nDataScaleType,m_nMin))-indexOffSetVal);
				for(int count=nMountainCounter;count<endIndex;count++){
					if(vecTemp.elementAt(count)[0]==1e-11F){//dispair times shown in initial values.
						i+=unitSize;
						k=i;
					}
					else if(Math.round(k)!=Math.round(i)){
						if(m_objColorVector!=null){
							Color objCol=m_objColorVector.get(count);
							m_objUpTrendColor=compareWithBackGroundColor(objCol,50);
							m_objDownTrendColor=compareWithBackGroundColor(objCol,50);
						}
						dval1=totalXScale*((getValue(vecTemp.elementAt(count)[nParamIndex],orig,m_nDataScaleType,m_nMin))-indexOffSetVal);
						float c;//x position where the curve crosses the zero line
						if(dval1!=sy)
							c=(((zero-dval1)*(i-k))/(dval1-sy))+i;
						else
							c=i;
						if(count==nMountainCounter){//for the first time
							sy=dval1;
							b=sy;
							k=i;
						}
						else{
							float tempk=k;
							float tempi=i;
							float tempsy=sy;
							float tempdval1=dval1;
							if(dval1>=zero && b>=zero || dval1<zero && b<zero){//both points are lying on the same side of the zero value line
								if(dval1>=b)
									g.setColor(m_objUpTrendColor);								
								else							
									g.setColor(m_objDownTrendColor);	

								xpoints[0]= Math.round(k);xpoints[1]= Math.round(i);xpoints[2]= Math.round(i);xpoints[3]= Math.round(k);
								ypoints[0]= n_YFactor-Math.round(sy);ypoints[1]= n_YFactor-Math.round(dval1);ypoints[2]= n_YFactor-Math.round(zero);ypoints[3]= n_YFactor-Math.round(zero);
								g.fillPolygon(new java.awt.Polygon(xpoints,ypoints,4));	
							}
							else if(((dval1>zero && b<zero) || (dval1<zero && b>zero))){//current curve intersects the zero line
								if(dval1>=b)
									g.setColor(m_objUpTrendColor);								
								else							
									g.setColor(m_objDownTrendColor);	

								if(dval1<zero && b>zero){//if zero is below the range of current .
									k=c;									
									sy=zero;									
								}
								else{ //if zero is above the range of current .
									i=c;								
									dval1=zero;
								}

								xpoints[0]= Math.round(k);xpoints[1]= Math.round(i);xpoints[2]= Math.round(i);xpoints[3]= Math.round(k);
								ypoints[0]= n_YFactor-Math.round(sy);ypoints[1]= n_YFactor-Math.round(dval1);ypoints[2]= n_YFactor-Math.round(zero);ypoints[3]= n_YFactor-Math.round(zero);
								g.fillPolygon(new java.awt.Polygon(xpoints,ypoints,4));	
								
								if(dval1<zero && b>zero){
									k=tempk;								
									sy=tempsy;
								}
								else{
									i=tempi;			
									dval1=tempdval1;
								}
							}
							if(dval1>zero && b<zero){//for above min value case							
								xpoints[0]= Math.round(c);xpoints[1]= Math.round(i);xpoints[2]= Math.round(i);xpoints[3]= Math.round(c);
								ypoints[0]= n_YFactor-Math.round(zero);ypoints[1]= n_YFactor-Math.round(dval1);
							}
							if(dval1<zero && b>zero){//for below min value case 							
								xpoints[0]= Math.round(k);xpoints[1]= Math.round(c);xpoints[2]= Math.round(c);xpoints[3]= Math.round(k);
								ypoints[0]= n_YFactor-Math.round(sy);ypoints[1]= n_YFactor-Math.round(zero);
							}
							ypoints[2]= n_YFactor-Math.round(zero);ypoints[3]= n_YFactor-Math.round(zero);
							g.fillPolygon(new java.awt.Polygon(xpoints,ypoints,4));
							b=dval1;
							k=i;
							sy=dval1;
							i+=unitSize;
						}
					}
					else if(count==nMountainCounter){
						sy=dval1;
						b=sy;
						k=i;
					}
					else{//several values on the same pixel, keep the highest one
						b=Math.max(dval1,sy);
						dval1=totalXScale*((getValue(vecTemp.elementAt(count)[nParamIndex],orig,m_nDataScaleType,m_nMin))-indexOffSetVal);
						sy=Math.max(b,dval1);
						i+=unitSize;
					}
				}//end of for loop...
			}//end of finding value for zoomed out charts						
			else//for zoomed in charts
			{	
				for(int count=startIndex;count<vecTemp.size();count+=1){//get the active time from initial values.
					if(vecTemp.elementAt(count)[nParamIndex]!=1e-11F){ 
						nMountainCounter=count;
						break;
					}
					i+=unitSize;
					k+=unitSize;
				}
				
				float orig;
				if(bCompareLessIndex && m_objPlotter.m_objIndicatorObject instanceof LTPChart){
					orig=m_objMainFrameClass.getBaseValue();					
				}
				else
					orig=vecTemp.elementAt(nMountainCounter)[nParamIndex];
				
				for(int count=nMountainCounter;count<endIndex;count += 1){
					if(count==startIndex){
						i=unitSize/2;
					}
					else{
						if(vecTemp.elementAt(count)[0]==1e-11F){//dispair times shown in initial values.
							i+=unitSize;
							k=i;
							continue;
						}
						i+=unitSize;
					}
					if(m_objColorVector!=null){
						Color objCol=m_objColorVector.get(count);
						m_objUpTrendColor=compareWithBackGroundColor(objCol,50);
						m_objDownTrendColor=compareWithBackGroundColor(objCol,50);
					}
					dval1=(totalXScale*((getValue(vecTemp.elementAt(count)[nParamIndex],orig,m_nDataScaleType,m_nMin))-indexOffSetVal));
					float c;//x position where the curve crosses the zero line
					if(dval1!=sy)
						c=(((zero-dval1)*(i-k))/(dval1-sy))+i;
					else
						c=i;
					
					if(count==nMountainCounter){//for the first time
						sy=dval1;
						b=sy;
						k=i;
					}
					else{
						float tempk=k;
						float tempi=i;
						float tempsy=sy;
						float tempdval1=dval1;
						if(dval1>=zero && b>=zero  || dval1<zero && b<zero){//both points are lying on the same side of the zero value line
							if(dval1>=b)
								g.setColor(m_objUpTrendColor);								
							else							
								g.setColor(m_objDownTrendColor);	

							xpoints[0]= Math.round(k);xpoints[1]= Math.round(i);xpoints[2]= Math.round(i);xpoints[3]= Math.round(k);
							ypoints[0]= n_YFactor-Math.round(sy);ypoints[1]= n_YFactor-Math.round(dval1);ypoints[2]= n_YFactor-Math.round(zero);ypoints[3]= n_YFactor-Math.round(zero);
							g.fillPolygon(new java.awt.Polygon(xpoints,ypoints,4));
						}
						else if(((dval1>zero && b<zero) || (dval1<zero && b>zero))){//current curve intersects the zero line
							if(dval1>=b)
								g.setColor(m_objUpTrendColor);								
							else							
								g.setColor(m_objDownTrendColor);	

							if(dval1<zero && b>zero){//if zero is below the range of current .
								k=c;									
								sy=zero;									
							}
							else{ //if zero is above the range of current .
								i=c;								
								dval1=zero;
							}

							xpoints[0]= Math.round(k);xpoints[1]= Math.round(i);xpoints[2]= Math.round(i);xpoints[3]= Math.round(k);
							ypoints[0]= n_YFactor-Math.round(sy);ypoints[1]= n_YFactor-Math.round(dval1);ypoints[2]= n_YFactor-Math.round(zero);ypoints[3]= n_YFactor-Math.round(zero);
							g.fillPolygon(new java.awt.Polygon(xpoints,ypoints,4));
							
							if(dval1<zero && b>zero){
								k=tempk;								
								sy=tempsy;
							}
							else{
								i=tempi;			
								dval1=tempdval1;
							}
						}
						if(dval1>zero && b<zero){//for above min value case							
							xpoints[0]= Math.round(c);xpoints[1]= Math.round(i);xpoints[2]= Math.round(i);xpoints[3]= Math.round(c);
							ypoints[0]= n_YFactor-Math.round(zero);ypoints[1]= n_YFactor-Math.round(dval1);
						}
						if(dval1<zero && b>zero){//for below min value case 							
							xpoints[0]= Math.round(k);xpoints[1]= Math.round(c);xpoints[2]= Math.round(c);xpoints[3]= Math.round(k);
							ypoints[0]= n_YFactor-Math.round(sy);ypoints[1]= n_YFactor-Math.round(zero);
						}
						ypoints[2]= n_YFactor-Math.round(zero);ypoints[3]= n_YFactor-Math.round(zero);
						g.fillPolygon(new java.awt.Polygon(xpoints,ypoints,4));
						b=dval1;
						k=i;
						sy=dval1;
					}
				}
			}
		}catch (Exception x){System.out.println(x);}
	}
	
	//draws bar (OHLC) charts; each entry holds close,open,high,low at positions 0,1,2,3
	private synchronized void barChartGenerator(Graphics g,Vector<float[]> vecTemp,int n_yPos,int n_YFactor,int startIndex,int endIndex,float unitSize,float totalXScale,float scaleVal,float indexOffSetVal,boolean bShowSingleColored,boolean bLastTickReplaced,float objLivecandleVal,float fScaleParam,int nScaleParam){
		if(vecTemp.size()<=0) return;
		try{
			float lineWidth=m_objLineStyle.getLineWidth();
			m_objLineStyle=new BasicStroke(lineWidth,  BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, null, 0.0f);
			((Graphics2D)g).setStroke(m_objLineStyle);
			if(bShowSingleColored)
				g.setColor(m_objUpTrendColor);							
			if(unitSize<=1){//for zoomed out charts
				float i=-(unitSize/2);
				float fPrevClose=0f;
				int nStartCounter=startIndex;
				for(int count=startIndex;count<vecTemp.size();count++){//skip the leading time saving entries
					if(vecTemp.elementAt(count)[0]!=1e-11F){
						nStartCounter=count;
						break;
					}
					i+=unitSize;
				}
				float a=i;
				float[] fTempArry=vecTemp.elementAt(nStartCounter);
				float fBaseVal;
				if(m_objMainFrameClass.m_nChartType==10002){
					int nFirstCounter=0;
					for(int count=0;count<vecTemp.size();count++){
						if(vecTemp.elementAt(count)[0]!=1e-11F){
							nFirstCounter=count;
							break;
						}
					}
					fBaseVal=vecTemp.elementAt(nFirstCounter)[0];
				}
				else
					fBaseVal=fTempArry[0];
				
				float fOpenY=totalXScale*(getValue(fTempArry[1],fBaseVal,m_nDataScaleType,m_nMin,scaleVal,bLastTickReplaced,objLivecandleVal,fScaleParam,nScaleParam)-indexOffSetVal);
				float fHighY=totalXScale*(getValue(fTempArry[2],fBaseVal,m_nDataScaleType,m_nMin,scaleVal,bLastTickReplaced,objLivecandleVal,fScaleParam,nScaleParam)-indexOffSetVal);
				float fLowY=totalXScale*(getValue(fTempArry[3],fBaseVal,m_nDataScaleType,m_nMin,scaleVal,bLastTickReplaced,objLivecandleVal,fScaleParam,nScaleParam)-indexOffSetVal);
				float fCloseY=totalXScale*(getValue(fTempArry[0],fBaseVal,m_nDataScaleType,m_nMin,scaleVal,bLastTickReplaced,objLivecandleVal,fScaleParam,nScaleParam)-indexOffSetVal);
				float fOpenVal=fTempArry[1];
				float fCloseVal=fTempArry[0];
				float fHighVal=fTempArry[2];
				float fLowVal=fTempArry[3];
				
				for(int count=nStartCounter;count<endIndex;count++){
					if(vecTemp.elementAt(count)[0]==1e-11F){
						a+=unitSize;
					}
					else{
						if(Math.round(i)!=Math.round(a) && Math.abs(Math.round(a)-Math.round(i))>1){//draw the collected bar once the next pixel position is reached
							if(!bShowSingleColored){
								if(fCloseVal>fPrevClose){
									if(m_objUpTrendColor!=null)
										g.setColor(m_objUpTrendColor);
								}
								else if(m_objDownTrendColor!=null)
									g.setColor(m_objDownTrendColor);
							}
							if(fLowY!=fHighY){
								if(m_objPlotter.m_nDataScaleType==3)
									g.drawLine(Math.round(i),Math.round(fLowY),Math.round(i),Math.round(fHighY));
								else
									g.drawLine(Math.round(i),Math.round(n_YFactor-fLowY),Math.round(i),Math.round(n_YFactor-fHighY));
							}
							if(m_objPlotter.m_nDataScaleType==3){
								g.drawLine(Math.round(i-unitSize/2),Math.round(fOpenY),Math.round(i),Math.round(fOpenY));
								g.drawLine(Math.round(i),Math.round(fCloseY),Math.round(i+unitSize/2),Math.round(fCloseY));
							}
							else{
								g.drawLine(Math.round(i-unitSize/2),Math.round(n_YFactor-fOpenY),Math.round(i),Math.round(n_YFactor-fOpenY));
								g.drawLine(Math.round(i),Math.round(n_YFactor-fCloseY),Math.round(i+unitSize/2),Math.round(n_YFactor-fCloseY));
							}
							i=a;
							fHighVal=vecTemp.elementAt(count)[2];
							fLowVal=vecTemp.elementAt(count)[3];
							fOpenVal=vecTemp.elementAt(count)[1];
							fCloseVal=vecTemp.elementAt(count)[0];
							fHighY=totalXScale*(getValue(fHighVal,fBaseVal,m_nDataScaleType,m_nMin,scaleVal,bLastTickReplaced,objLivecandleVal,fScaleParam,nScaleParam)-indexOffSetVal);
							fLowY=totalXScale*(getValue(fLowVal,fBaseVal,m_nDataScaleType,m_nMin,scaleVal,bLastTickReplaced,objLivecandleVal,fScaleParam,nScaleParam)-indexOffSetVal);
						}
						else{//merge the values falling on the same pixel
							fPrevClose=fCloseVal;
							float[] fCurrentArry=vecTemp.elementAt(count);
							if(fCurrentArry[2]>fHighVal)
								fHighVal=fCurrentArry[2];
							if(fCurrentArry[3]<fLowVal)
								fLowVal=fCurrentArry[3];
							fOpenY=totalXScale*(getValue(fCurrentArry[1],fBaseVal,m_nDataScaleType,m_nMin,scaleVal,bLastTickReplaced,objLivecandleVal,fScaleParam,nScaleParam)-indexOffSetVal);
							fHighY=totalXScale*(getValue(fHighVal,fBaseVal,m_nDataScaleType,m_nMin,scaleVal,bLastTickReplaced,objLivecandleVal,fScaleParam,nScaleParam)-indexOffSetVal);
							fLowY=totalXScale*(getValue(fLowVal,fBaseVal,m_nDataScaleType,m_nMin,scaleVal,bLastTickReplaced,objLivecandleVal,fScaleParam,nScaleParam)-indexOffSetVal);
							fCloseY=totalXScale*(getValue(fCurrentArry[0],fBaseVal,m_nDataScaleType,m_nMin,scaleVal,bLastTickReplaced,objLivecandleVal,fScaleParam,nScaleParam)-indexOffSetVal);
							fOpenVal=fCurrentArry[1];
							fCloseVal=fCurrentArry[0];
						}
						a+=unitSize;
					}
				}
				if(fCloseVal>fOpenVal)
					g.setColor(m_objUpTrendColor);
				else if(fCloseVal<fOpenVal)
					g.setColor(m_objDownTrendColor);
				else
					g.setColor(checkForBestVisibleColor(Color.BLACK));
				if(m_objPlotter.m_nDataScaleType==3)
					g.drawLine(Math.round(i),Math.round(fLowY),Math.round(i),Math.round(fHighY));
				else
					g.drawLine(Math.round(i),Math.round(n_YFactor-fLowY),Math.round(i),Math.round(n_YFactor-fHighY));
			}
			else{//for zoomed charts
				float i=-(unitSize/2);
				float fPrevClose=0f;
				float dWidth;//width of the open/close ticks
				if(unitSize>5){
					float fExtra=unitSize-5;
					if(fExtra>2 && fExtra<=30)
						dWidth=5+fExtra/2;
					else if(fExtra>30){
						dWidth=10+fExtra/2;
						if(dWidth>=80)
							dWidth=80;
					}
					else
						dWidth=5;
				}
				else if(unitSize>3)
					dWidth=(float)Math.floor(unitSize);
				else
					dWidth=1;
				
				int nStartCounter=startIndex;
				for(int count=startIndex;count<vecTemp.size();count++){//skip the leading time saving entries
					if(vecTemp.elementAt(count)[0]!=1e-11F){
						nStartCounter=count;
						break;
					}
					i+=unitSize;
				}
				float fBaseVal;
				if(m_objMainFrameClass.m_nChartType==10002){
					int nFirstCounter=0;
					for(int count=0;count<vecTemp.size();count++){
						if(vecTemp.elementAt(count)[0]!=1e-11F){
							nFirstCounter=count;
							break;
						}
					}
					fBaseVal=vecTemp.elementAt(nFirstCounter)[0];
				}
				else
					fBaseVal=vecTemp.elementAt(nStartCounter)[0];
				
				for(int count=nStartCounter;count<endIndex;count++){
					if(count==startIndex) i=unitSize/2;//set active index to unit pos
					else{
						if(vecTemp.elementAt(count)[0]==1e-11F){
							i+=unitSize;
							continue;
						}
						i+=unitSize;
					}
					float[] fTempArry=vecTemp.elementAt(count);
					float fOpenY=totalXScale*(getValue(fTempArry[1],fBaseVal,m_nDataScaleType,m_nMin,scaleVal,bLastTickReplaced,objLivecandleVal,fScaleParam,nScaleParam)-indexOffSetVal);
					float fHighY=totalXScale*(getValue(fTempArry[2],fBaseVal,m_nDataScaleType,m_nMin,scaleVal,bLastTickReplaced,objLivecandleVal,fScaleParam,nScaleParam)-indexOffSetVal);
					float fLowY=totalXScale*(getValue(fTempArry[3],fBaseVal,m_nDataScaleType,m_nMin,scaleVal,bLastTickReplaced,objLivecandleVal,fScaleParam,nScaleParam)-indexOffSetVal);
					float fCloseY=totalXScale*(getValue(fTempArry[0],fBaseVal,m_nDataScaleType,m_nMin,scaleVal,bLastTickReplaced,objLivecandleVal,fScaleParam,nScaleParam)-indexOffSetVal);
					float fCloseVal=fTempArry[0];
					if(nStartCounter!=0)
						fPrevClose=vecTemp.elementAt(count-1)[0];
					if(!bShowSingleColored){
						if(fCloseVal>fPrevClose)
							g.setColor(m_objUpTrendColor);
						else
							g.setColor(m_objDownTrendColor);
					}
					if(m_objPlotter.m_nDataScaleType==3){
						g.drawLine(Math.round(i),Math.round(fLowY),Math.round(i),Math.round(fHighY));
						g.drawLine(Math.round(i-dWidth/2),Math.round(fOpenY),Math.round(i),Math.round(fOpenY));
						g.drawLine(Math.round(i),Math.round(fCloseY),Math.round(i+dWidth/2),Math.round(fCloseY));
					}
					else{
						g.drawLine(Math.round(i),Math.round(n_YFactor-fLowY),Math.round(i),Math.round(n_YFactor-fHighY));
						g.drawLine(Math.round(i-dWidth/2),Math.round(n_YFactor-fOpenY),Math.round(i),Math.round(n_YFactor-fOpenY));
						g.drawLine(Math.round(i),Math.round(n_YFactor-fCloseY),Math.round(i+dWidth/2),Math.round(n_YFactor-fCloseY));
					}
					fPrevClose=fCloseVal;
				}// end of for	
			}
		}catch(Exception x){
			System.out.println(x);
		}
	}
}
