package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Vector;

class ChartGenerator {

    BasicStroke m_objLineStyle;

 
	/**
	 * Data Series Color Vector
	 */

	protected Vector<Color> m_objColorVector;


	private float m_nMin=0f;



	/**
	 * Data Scale Type
	 */
	protected int m_nDataScaleType;


	private synchronized void kagiChartGenerator(Graphics objGraphics, Vector<float[]> vTempData, 
								int nDataStartIndex, int iHeight, int iFrom, int iTo, 
									float nDataSeperator, float nScreenScalingFactor, 
										float nDataGap, float nDataInterval,
											int nDataSeriesIndex, boolean bFloatingTrend) {

		float nCurrentX, nPreviousX, nAuxiliaryX, nPreviousY, nCurrentY, nAuxiliaryY;
		int   i;
		
		if(vTempData.size()<=0)
			return;
		
		try{
				
				nCurrentX = nDataSeperator/2;
				
				nPreviousX = -1;
				nPreviousY = 0;
				
				nCurrentY = 0;
				nAuxiliaryY = 0;
				nAuxiliaryX = 0;
				
				int nSeriesCounter = 1;

				float[] objOpen=(float[]) vTempData.elementAt(iFrom);
				float nReferredDataValue = objOpen[nDataSeriesIndex];  // Data value that is used as an input to getValue
			
				nCurrentY = nScreenScalingFactor*(getValue(((float[]) vTempData.elementAt(iFrom))[nDataSeriesIndex],nReferredDataValue,m_nDataScaleType,m_nMin)-nDataInterval);
			
				for(i=(iFrom + 1); i<iTo; i++)  { 			
				
					((Graphics2D) objGraphics).setStroke(m_objLineStyle);
					
					nAuxiliaryY = ((float[]) vTempData.elementAt(i))[nDataSeriesIndex];
					nAuxiliaryX = nScreenScalingFactor*(getValue(((float[]) vTempData.elementAt(i))[nDataSeriesIndex],nReferredDataValue,m_nDataScaleType,m_nMin)-nDataInterval);
				
					// A color change is dropped when the value lies between the two previous values
					if(m_objColorVector.elementAt(i) != m_objColorVector.elementAt((i-1)))
					{
						if((nAuxiliaryY > ((float[]) vTempData.elementAt((i-1)))[nDataSeriesIndex] && nAuxiliaryY < ((float[]) vTempData.elementAt((i-2)))[nDataSeriesIndex]) || (nAuxiliaryY < ((float[]) vTempData.elementAt((i-1)))[nDataSeriesIndex] && nAuxiliaryY > ((float[]) vTempData.elementAt((i-2)))[nDataSeriesIndex]))
						{
							m_objColorVector.removeElementAt(i);
							m_objColorVector.add(i,m_objColorVector.elementAt(i-1));
						}
					}
					
					float nCurrentTempX=0;
					
					if(iFrom !=0)
					{
						nCurrentTempX = nScreenScalingFactor*(getValue(((float[]) vTempData.elementAt(iFrom - 1))[nDataSeriesIndex],nReferredDataValue,m_nDataScaleType,m_nMin)-nDataInterval);
					}
					
					if(i!=iFrom+1)
					{
						nCurrentX += nDataSeperator;
					}
					
					if(Math.round(nPreviousX) != Math.round(nCurrentX)) {
						if(nSeriesCounter==1)
						{
							if((m_objColorVector.elementAt(iFrom)) == (m_objColorVector.elementAt((iFrom + 1))))
							{
								objGraphics.setColor(checkForBestVisibleColor(m_objColorVector.elementAt(iFrom)));
								if(nDataSeperator<1) {
									objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nCurrentY), Math.round(nCurrentX), Math.round(iHeight - nAuxiliaryX));
								}
								else
								{
									objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nCurrentY), Math.round(nCurrentX), Math.round(iHeight - nAuxiliaryX));
									if(i!=iTo -1){
										objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nAuxiliaryX), Math.round(nCurrentX+nDataSeperator), Math.round(iHeight - nAuxiliaryX));
									}
								}
							
							}
							else if(m_objColorVector.elementAt(iFrom) != (m_objColorVector.elementAt((iFrom + 1))))
							{
								objGraphics.setColor(checkForBestVisibleColor(m_objColorVector.elementAt((iFrom))));
								objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nCurrentY), Math.round(nCurrentX), Math.round(iHeight - nCurrentTempX));
								objGraphics.setColor(checkForBestVisibleColor(m_objColorVector.elementAt((iFrom + 1))));
								if(nDataSeperator<1) {
									objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nCurrentTempX), Math.round(nCurrentX), Math.round(iHeight - nAuxiliaryX));
								}
								else
								{
									objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nCurrentTempX), Math.round(nCurrentX), Math.round(iHeight - nAuxiliaryX));
									if(i!=iTo -1){
										objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nAuxiliaryX), Math.round(nCurrentX+nDataSeperator), Math.round(iHeight - nAuxiliaryX));
									}	
								}
								
							}
							nPreviousX = nCurrentX;
							nPreviousY = nCurrentY;
							nCurrentY = nAuxiliaryX;
							float nPreviousValue = nAuxiliaryY;
							nSeriesCounter++;
							
						}
						
						else
						{
							if(m_objColorVector.elementAt(i) != (m_objColorVector.elementAt((i-1)))){
								if((nAuxiliaryY > ((float[]) vTempData.elementAt((i-1)))[nDataSeriesIndex] && nAuxiliaryY < ((float[]) vTempData.elementAt((i-2)))[nDataSeriesIndex]) || (nAuxiliaryY < ((float[]) vTempData.elementAt((i-1)))[nDataSeriesIndex] && nAuxiliaryY > ((float[]) vTempData.elementAt((i-2)))[nDataSeriesIndex]))
								{
									objGraphics.setColor(checkForBestVisibleColor(m_objColorVector.elementAt(i)));
									if(nDataSeperator<1) 
									{
						    			objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nCurrentY), Math.round(nCurrentX), Math.round(iHeight - nAuxiliaryX));
									}
									else
									{
										objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nCurrentY), Math.round(nCurrentX), Math.round(iHeight - nAuxiliaryX));
										if(i!=iTo -1){
											objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nAuxiliaryX), Math.round(nCurrentX+nDataSeperator), Math.round(iHeight - nAuxiliaryX));
										}
										
									}
								nPreviousX = nCurrentX;
								nPreviousY = nCurrentY;
								nCurrentY = nAuxiliaryX;
								float nPreviousValue = nAuxiliaryY;
								
								}
								else
								{
									objGraphics.setColor(checkForBestVisibleColor(m_objColorVector.elementAt(i-1)));
								    objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nCurrentY), Math.round(nCurrentX), Math.round(iHeight - nPreviousY));
									objGraphics.setColor(checkForBestVisibleColor(m_objColorVector.elementAt(i)));
									if(nDataSeperator<1) 
									{
										objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nPreviousY), Math.round(nCurrentX), Math.round(iHeight - nAuxiliaryX));
									}
									else
									{
										objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nPreviousY), Math.round(nCurrentX), Math.round(iHeight - nAuxiliaryX));
										if(i!=iTo -1){
											objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nAuxiliaryX), Math.round(nCurrentX+nDataSeperator), Math.round(iHeight - nAuxiliaryX));
										}
									}
								nPreviousX = nCurrentX;
								nPreviousY = nCurrentY;
								nCurrentY = nAuxiliaryX;
								float nPreviousValue = nAuxiliaryY;
								}
								
							}
							else
							{
								
								objGraphics.setColor(checkForBestVisibleColor(m_objColorVector.elementAt(i)));
							    if(nDataSeperator<1) {
									objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nCurrentY), Math.round(nCurrentX), Math.round(iHeight - nAuxiliaryX));
								}
								else
								{
									objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nCurrentY), Math.round(nCurrentX), Math.round(iHeight - nAuxiliaryX));
									if(i!=iTo -1){
										objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nAuxiliaryX), Math.round(nCurrentX+nDataSeperator), Math.round(iHeight - nAuxiliaryX));
									}
								}
								nPreviousX = nCurrentX;
								nPreviousY = nCurrentY;
								nCurrentY = nAuxiliaryX;
								float nPreviousValue = nAuxiliaryY;
							}
						}
					}
				}
			}
		catch (Exception ex) 
        { 
                 System.out.println(ex); 
        }

	}

}
