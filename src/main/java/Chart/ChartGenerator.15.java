package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.util.Vector;

class ChartGenerator
{
    TGraph m_objMainFrameClass;
    protected Vector<Color> m_objColorVector;
    protected int m_nDataScaleType;
    public Plotter m_objPlotter;


	private synchronized void mountainChartGeneratorOffset(Graphics2D g1, Vector<float[]> gendata,
			int newheight, int startIndex, int endIndex, float barWidth, float pointRatioForAll,
			float axis_count, float Axismin, int valueIndex, boolean IsOkForVolume,
			float Scalemin, float Scalemax, int NI_Volume_YaxisStartFlag, int forecastIndex,
			Color fillcolor1, Color fillcolor2, BasicStroke a_objBasicStroke, boolean istransperent,
			int transPercent, int transFactor)
	{
		if (gendata.size() <= 0)
			return;

		// y of the zero line
		float nolinezeropoint = (pointRatioForAll * ((float)0 - Axismin));

    		try{
		float presentpointx = -(barWidth / 2);
		float presentpointy = 0;
		float xpoint = -(barWidth / 2);
		float ypoint = 0;
		float previouspointy = 0;

		int[] xa = new int[4];
		int[] ya = new int[4];

		int startingPoint = startIndex;

		fillcolor1 = compareWithBackGroundColor(fillcolor1,50);
		fillcolor2 = compareWithBackGroundColor(fillcolor2,50);

    			if (barWidth < 1)
    			{
                // skip leading empty slots (1e-11F marks an empty value)
                for (int x = startIndex; x < gendata.size(); x++)
                {
	   			    float[] pointy = gendata.elementAt(x);
	   				Float FilledData = new Float(pointy[valueIndex]);
	   				if (FilledData.floatValue() != 1e-11F)
	   				{
	   					startingPoint = x;
	   					break;
		   			}
	   				xpoint += barWidth;
	   				presentpointx += barWidth;
	   			}

	   			float endIndexPoint;
	   			float temppointy = 0;
	   			
	   				if ((IsOkForVolume == true) && (m_objPlotter.m_objIndicatorObject instanceof LTPChart)){
	   						endIndexPoint = m_objMainFrameClass.getBaseValue();
	   				}
	   				else if (m_objMainFrameClass.m_nChartType == 10002) {
	   				    int y = 0;
	   					 for (int x = 0;x<gendata.size();x++){
		                        float[] pointy = gendata.elementAt(x);
		                        Float FilledData = new Float(pointy[valueIndex]);
		                        if (FilledData.floatValue() != 1e-11F){
		                            y = x;
		                            break;
		                        }
		   				    } 
	   					 endIndexPoint = gendata.elementAt(y)[valueIndex];
	   				} else {
		   				 endIndexPoint = gendata.elementAt(startingPoint)[valueIndex];
	   				}
	   				temppointy = getValue(gendata.elementAt(startingPoint)[valueIndex], endIndexPoint, m_nDataScaleType, Axismin, axis_count, IsOkForVolume, Scalemin, Scalemax, NI_Volume_YaxisStartFlag);
	   				presentpointy = (pointRatioForAll * (temppointy - Axismin));
	                for (int x = startingPoint; x < (endIndex + forecastIndex); x++)
	                {
	                	float[] temparray = gendata.elementAt(x);
	    			    if (temparray[0] == 1e-11F)
	    			    {
	    			        xpoint += barWidth;
	    			        presentpointx = xpoint;
	    			    }
	    			    else if(Math.round(presentpointx)!= Math.round(xpoint)){
                        if(m_objColorVector != null) {
                            Color objColor = m_objColorVector.get(x);
                            fillcolor1 = compareWithBackGroundColor(objColor, 50);
                            fillcolor2 = compareWithBackGroundColor(objColor, 50);
                        }

                        temppointy = getValue(temparray[valueIndex], endIndexPoint, m_nDataScaleType, Axismin, axis_count, IsOkForVolume, Scalemin, Scalemax, NI_Volume_YaxisStartFlag);
                        ypoint = (pointRatioForAll * (temppointy - Axismin));

                        // x where the segment crosses the zero line
                        float zeroX;
                        if(ypoint!= presentpointy){
                            zeroX = (nolinezeropoint - ypoint) * (xpoint - presentpointx) / (ypoint - presentpointy) + xpoint;
                        }
                        else{
                            zeroX = xpoint;
                        }

                        if (x == startingPoint)
                        {
                            presentpointy = ypoint;
                            previouspointy = presentpointy;
                            presentpointx = xpoint;
                        }
                        else
                        {
                            float tempbackpresentx = presentpointx;
                            float tempbackxpoint = xpoint;

                            float tempbackpresenty = presentpointy;
                            float tempbackypoint = ypoint;

                            if( ((ypoint >= nolinezeropoint) && (previouspointy >= nolinezeropoint)) || ((ypoint < nolinezeropoint) && (previouspointy < nolinezeropoint)))
                            {
                                if( (ypoint < nolinezeropoint) && (previouspointy < nolinezeropoint))
                                    g1.setColor(fillcolor2);
                                else
                                    g1.setColor(fillcolor1);

                                xa[0] = Math.round(presentpointx);
                                xa[1] = Math.round(xpoint);
                                xa[2] = Math.round(xpoint);
                                xa[3] = Math.round(presentpointx);

                                if(m_objPlotter.m_nDataScaleType == 3){
                                    ya[0] = Math.round(presentpointy);
                                    ya[1] = Math.round(ypoint);
                                    ya[2] = Math.round(nolinezeropoint);
                                    ya[3] = Math.round(nolinezeropoint);
                                }
                                else{
                                    ya[0] = newheight - Math.round(presentpointy);
                                    ya[1] = newheight - Math.round(ypoint);
                                    ya[2] = newheight - Math.round(nolinezeropoint);
                                    ya[3] = newheight - Math.round(nolinezeropoint);
                                }

                                g1.setColor(fillcolor1);    
                                g1.fillPolygon(new Polygon(xa, ya, 4));

                                g1.setColor(fillcolor2);
                                g1.drawPolygon(new Polygon(xa, ya, 2));
                            }
                            else if(((ypoint > nolinezeropoint) && (previouspointy < nolinezeropoint)) || ((ypoint < nolinezeropoint) && (previouspointy > nolinezeropoint)))
                            {
                                g1.setColor(fillcolor2);

                                if ((ypoint < nolinezeropoint) && (previouspointy > nolinezeropoint) ){
                                    presentpointx = zeroX;
                                    presentpointy = nolinezeropoint;
                                }
                                else{
                                    xpoint = zeroX;
                                    ypoint = nolinezeropoint;
                                }

                                xa[0] = Math.round(presentpointx);
                                xa[1] = Math.round(xpoint);
                                xa[2] = Math.round(xpoint);
                                xa[3] = Math.round(presentpointx);

                                if(m_objPlotter.m_nDataScaleType == 3){
                                    ya[0] = Math.round(presentpointy);
                                    ya[1] = Math.round(ypoint);
                                    ya[2] = Math.round(nolinezeropoint);
                                    ya[3] = Math.round(nolinezeropoint);
                                }
                                else{
                                    ya[0] = newheight - Math.round(presentpointy);
                                    ya[1] = newheight - Math.round(ypoint);
                                    ya[2] = newheight - Math.round(nolinezeropoint);
                                    ya[3] = newheight - Math.round(nolinezeropoint);
                                }
                    
                                g1.setColor(fillcolor2);
                                g1.fillPolygon(new Polygon(xa, ya, 4));
                                g1.setColor(fillcolor1);
                                g1.drawPolygon(new Polygon(xa, ya, 2));

                                if ((ypoint < nolinezeropoint) && (previouspointy > nolinezeropoint)){
                                    presentpointx = tempbackpresentx;
                                    presentpointy = tempbackpresenty;
                                }
                                else{
                                    xpoint = tempbackxpoint;
                                    ypoint = tempbackypoint;
                                }	
                            }

                            if( (ypoint > nolinezeropoint) && (previouspointy < nolinezeropoint) )
                            {
                                g1.setColor(fillcolor1);

                                xa[0] = Math.round(zeroX);
                                xa[1] = Math.round(xpoint);
                                xa[2] = Math.round(xpoint);
                                xa[3] = Math.round(zeroX);

                                if(m_objPlotter.m_nDataScaleType == 3){
                                    ya[0] = Math.round(nolinezeropoint);
                                    ya[1] = Math.round(ypoint);
                                }
                                else{
                                    ya[0] = newheight - Math.round(nolinezeropoint);
                                    ya[1] = newheight - Math.round(ypoint);
                                }
                            }

                            if( (ypoint < nolinezeropoint) && (previouspointy > nolinezeropoint) )
                            {
                                g1.setColor(fillcolor1);

                                xa[0] = Math.round(presentpointx);
                                xa[1] = Math.round(zeroX);
                                xa[2] = Math.round(zeroX);
                                xa[3] = Math.round(presentpointx);

                                if(m_objPlotter.m_nDataScaleType == 3){
                                    ya[0] = Math.round(presentpointy);
                                    ya[1] = Math.round(nolinezeropoint);
                                }
                                else{
                                    ya[0] = newheight - Math.round(presentpointy);
                                    ya[1] = newheight - Math.round(nolinezeropoint);
                                }
                            }

                            if(m_objPlotter.m_nDataScaleType == 3){
                                ya[2] = Math.round(nolinezeropoint);
                                ya[3] = Math.round(nolinezeropoint);
                            }
                            else{
                                ya[2] = newheight - Math.round(nolinezeropoint);
                                ya[3] = newheight - Math.round(nolinezeropoint);
                            }

                            g1.setColor(fillcolor1);

                            Polygon objPolygon = new Polygon(xa, ya, 4);
                            g1.fillPolygon(objPolygon);
                                    
                            g1.setColor(fillcolor2);
                            g1.drawPolygon(new Polygon(xa, ya, 2));

                            previouspointy = ypoint;
                            presentpointx = xpoint;
                            presentpointy = ypoint;
                            xpoint += barWidth;
					}
				}
                else if (x == startingPoint)
                {
                    presentpointy = ypoint;
                    previouspointy = presentpointy;
                    presentpointx = xpoint;
                }
                else
                {
                    // several points fall on the same pixel column: keep the highest one
                    previouspointy = Math.max(ypoint, presentpointy);
                    temppointy = getValue(temparray[valueIndex], endIndexPoint, m_nDataScaleType, Axismin, axis_count, IsOkForVolume, Scalemin, Scalemax, NI_Volume_YaxisStartFlag);
                    ypoint = (pointRatioForAll * (temppointy - Axismin));
                    presentpointy = Math.max(previouspointy, ypoint);
                    xpoint += barWidth;
				}
				}
            }
    		else
    		{
                // skip leading empty slots (1e-11F marks an empty value)
                for (int x = startIndex; x < gendata.size(); x++)
                {
                    float[] pointy = gendata.elementAt(x);
                    Float FilledData = new Float(pointy[valueIndex]); 
                    if (FilledData.floatValue() != 1e-11F)
                    {
                        startingPoint = x;
                        break;
                    }
                    xpoint += barWidth;
                    presentpointx += barWidth;
                }

                float endIndexPoint;

                if ((IsOkForVolume == true) && (m_objPlotter.m_objIndicatorObject instanceof LTPChart)){
                    endIndexPoint = m_objMainFrameClass.getBaseValue();
                }
                else if (m_objMainFrameClass.m_nChartType == 10002) {
                    int y = 0;
                    for (int x = 0;x<gendata.size();x++){
                        float[] pointy = gendata.elementAt(x);
                        Float FilledData = new Float(pointy[valueIndex]); 
                        if (FilledData.floatValue() != 1e-11F){
                            y = x;
                            break;
                        }
                    } 
                    endIndexPoint = gendata.elementAt(y)[valueIndex];
                } else {
                    endIndexPoint = gendata.elementAt(startingPoint)[valueIndex];
                }
				 
                for(int x = startingPoint; x < endIndex + forecastIndex;x++)
                {
                    float[] pointy = gendata.elementAt(x);
                    if(x == startIndex)
                    {
                        xpoint = barWidth / (float)2;
                    }
                    else{
                        Float FilledData = new Float(pointy[0]);
                        if (FilledData.floatValue() == 1e-11F)
                        {
                            xpoint += barWidth;
                            presentpointx = xpoint;
                            continue;
                        }
                        xpoint += barWidth;
                    }
			            
                    if (m_objColorVector != null)
                    {
                        Color objColor = m_objColorVector.get(x);
                        fillcolor1 = compareWithBackGroundColor(objColor, 50);
                        fillcolor2 = compareWithBackGroundColor(objColor, 50);
                    }
			            
                    float temppointy = getValue(pointy[valueIndex], endIndexPoint, m_nDataScaleType, Axismin, axis_count, IsOkForVolume, Scalemin, Scalemax, NI_Volume_YaxisStartFlag);
                    ypoint = (pointRatioForAll * (temppointy - Axismin));

                    // x where the segment crosses the zero line
                    float zeroX;
                    if(ypoint!= presentpointy)
                        zeroX = (nolinezeropoint - ypoint) * (xpoint - presentpointx) / (ypoint - presentpointy) + xpoint;
                    else
                        zeroX = xpoint;

                    if (x == startingPoint)
                    {
                        presentpointy = ypoint;
                        previouspointy = presentpointy;
                        presentpointx = xpoint;
                    }
                    else
                    {			
                        float tempbackpresentx = presentpointx;
                        float tempbackxpoint = xpoint;

                        float tempbackpresenty = presentpointy;
                        float tempbackypoint = ypoint;

                        if( ((ypoint >= nolinezeropoint) && (previouspointy >= nolinezeropoint)) || ((ypoint < nolinezeropoint) && (previouspointy < nolinezeropoint)))
                        {
                            if( (ypoint < nolinezeropoint) && (previouspointy < nolinezeropoint))
                                g1.setColor(fillcolor2);	                                                            
                            else
                                g1.setColor(fillcolor1);

                            xa[0] = Math.round(presentpointx);
                            xa[1] = Math.round(xpoint);
                            xa[2] = Math.round(xpoint);
                            xa[3] = Math.round(presentpointx);

                            if(m_objPlotter.m_nDataScaleType == 3){
                                ya[0] = Math.round(presentpointy);
                                ya[1] = Math.round(ypoint);
                                ya[2] = Math.round(nolinezeropoint);
                                ya[3] = Math.round(nolinezeropoint);
                            }
                            else{
                                ya[0] = newheight - Math.round(presentpointy);
                                ya[1] = newheight - Math.round(ypoint);
                                ya[2] = newheight - Math.round(nolinezeropoint);
                                ya[3] = newheight - Math.round(nolinezeropoint);
                            }
	            					
                            g1.setColor(fillcolor1);	
                            g1.fillPolygon(new Polygon(xa, ya, 4));	
					
                            g1.setColor(fillcolor2);
                            g1.drawPolygon(new Polygon(xa, ya, 2));

                        }
                        else if(((ypoint > nolinezeropoint) && (previouspointy < nolinezeropoint)) || ((ypoint < nolinezeropoint) && (previouspointy > nolinezeropoint)))
                        {
                            g1.setColor(fillcolor2);	

                            if ((ypoint < nolinezeropoint) && (previouspointy > nolinezeropoint))
                            {
                                presentpointx = zeroX;
                                presentpointy = nolinezeropoint;
                            }
                            else{
                                xpoint = zeroX;
                                ypoint = nolinezeropoint;
                            }

                            xa[0] = Math.round(presentpointx);
                            xa[1] = Math.round(xpoint);
                            xa[2] = Math.round(xpoint);
                            xa[3] = Math.round(presentpointx);
	            					
                            if(m_objPlotter.m_nDataScaleType == 3){
                                ya[0] = Math.round(presentpointy);
                                ya[1] = Math.round(ypoint);
                                ya[2] = Math.round(nolinezeropoint);
                                ya[3] = Math.round(nolinezeropoint);
                            }
                            else{
                                ya[0] = newheight - Math.round(presentpointy);
                                ya[1] = newheight - Math.round(ypoint);
                                ya[2] = newheight - Math.round(nolinezeropoint);
                                ya[3] = newheight - Math.round(nolinezeropoint);
                            }
		            					
                            g1.setColor(fillcolor1);	
                            g1.fillPolygon(new Polygon(xa, ya, 4));

                            g1.setColor(fillcolor2);
                            g1.drawPolygon(new Polygon(xa, ya, 2));

                            if ((ypoint < nolinezeropoint) && (previouspointy > nolinezeropoint)){
                                presentpointx = tempbackpresentx;
                                presentpointy = tempbackpresenty;
                            }
                            else{
                                xpoint = tempbackxpoint;
                                ypoint = tempbackypoint;
                            }
                        }
                        if( (ypoint > nolinezeropoint) && (previouspointy < nolinezeropoint) )
                        {
                            g1.setColor(fillcolor1);	
			
                            xa[0] = Math.round(zeroX);
                            xa[1] = Math.round(xpoint);
                            xa[2] = Math.round(xpoint);
                            xa[3] = Math.round(zeroX);
		
                            if(m_objPlotter.m_nDataScaleType == 3){
                                ya[0] = Math.round(nolinezeropoint);
                                ya[1] = Math.round(ypoint);
                            }
                            else{
                                ya[0] = newheight - Math.round(nolinezeropoint);
                                ya[1] = newheight - Math.round(ypoint);
                            }
                        }

                        if( (ypoint < nolinezeropoint) && (previouspointy > nolinezeropoint) )
                        {
                            g1.setColor(fillcolor1);	
                            xa[0] = Math.round(presentpointx);
                            xa[1] = Math.round(zeroX);
                            xa[2] = Math.round(zeroX);
                            xa[3] = Math.round(presentpointx);
		
                            if(m_objPlotter.m_nDataScaleType == 3){
                                ya[0] = Math.round(presentpointy);
                                ya[1] = Math.round(nolinezeropoint);
                            }
                            else{
                                ya[0] = newheight - Math.round(presentpointy);
                                ya[1] = newheight - Math.round(nolinezeropoint);
                            }
                        }

                        if(m_objPlotter.m_nDataScaleType == 3){
                            ya[2] = Math.round(nolinezeropoint);
                            ya[3] = Math.round(nolinezeropoint);
                        }
                        else{
                            ya[2] = newheight - Math.round(nolinezeropoint);
                            ya[3] = newheight - Math.round(nolinezeropoint);
                        }

                        g1.setColor(fillcolor1);
                        g1.fillPolygon(new Polygon(xa, ya, 4));

                        g1.setColor(fillcolor2);
                        g1.drawPolygon(new Polygon(xa, ya, 2));

                        previouspointy = ypoint;
                        presentpointx = xpoint;
                        presentpointy = ypoint;
					}
				}	
            }
		}
    	catch(Exception ee)
		{
			System.out.println(ee);
		}
	}



	private synchronized void pointChartGeneratorOffset(Graphics g,
                Vector<float[]> gendata_ForPoint,
                int newheight,
                int startIndex,
                int endIndex,
                float barWidth,
                float pointRatioForAll,
                float axis_count,
                float Axismin,
                int valueIndex,
                boolean IsOkForVolume,
                float Scalemin,
                float Scalemax,
                int NI_Volume_YaxisStartFlag,
                int forecastIndex, 
		            Color coloruptrend, 
		            Color colordowntrend, 
		            BasicStroke a_objBasicStroke, 
		            boolean istransperent,
                int radius,
                int transfactor)
    {
        
        if (gendata_ForPoint.size() <= 0)
        	return;
        
        try{
            float xpoint = barWidth/2;
            float tempypoint = 0;
            float predata =0;
            float data = 0;
            int datasize;
            if (radius == 0) {         //set radius to default if radius is 0
                radius = 2;
            }
            if(barWidth > 3) {
                datasize = radius+2;
            } else {
                datasize = radius+2;
            }
            
            // skip leading empty slots (1e-11F marks an empty value)
            int firstPointIndex = startIndex;
            float firstPoint = 0;
            for(int x = startIndex; x < gendata_ForPoint.size(); x++)
            {
                float[] pointy = gendata_ForPoint.elementAt(x);
                Float FilledData = new Float(pointy[valueIndex]); 
                if(FilledData.floatValue() != 1e-11F)
                {
                    firstPointIndex = x;
                    break;
                }
                xpoint += barWidth;                
            }
            
            float[] pointy = gendata_ForPoint.elementAt(firstPointIndex);
            firstPoint = pointy[valueIndex];
            float endIndexPoint;
            float temppointy = 0;
            
            if((IsOkForVolume == true) && (m_objPlotter.m_objIndicatorObject instanceof LTPChart))
            {
            		endIndexPoint = m_objMainFrameClass.getBaseValue();
            }
            else if (m_objMainFrameClass.m_nChartType == 10002) {
                int y = 0;
                for (int x = 0;x<gendata_ForPoint.size();x++){
                    pointy = gendata_ForPoint.elementAt(x);
                    Float FilledData = new Float(pointy[valueIndex]); 
                    if (FilledData.floatValue() != 1e-11F){
                        y = x;
                        break;
                    }
                } 
                endIndexPoint = gendata_ForPoint.elementAt(y)[valueIndex];
            } else {
            	 endIndexPoint = firstPoint;
            }
              
            
            for(int x = firstPointIndex; x < (endIndex + forecastIndex); x++)
            {
            	pointy = gendata_ForPoint.elementAt(x);
                
                if(pointy[0] != 1e-11F){
                    float temppointx = xpoint;
                    temppointy = getValue(pointy[valueIndex], endIndexPoint, m_nDataScaleType, Axismin, axis_count, IsOkForVolume,Scalemin, Scalemax, NI_Volume_YaxisStartFlag);
                    tempypoint = pointRatioForAll * (temppointy - Axismin);
                    data = gendata_ForPoint.elementAt(x)[valueIndex];
                    
                    // last non-empty value before this point
                    for(int y = x-1; y > 0; y--){
                        predata = gendata_ForPoint.elementAt(y)[valueIndex];
                        if(predata != 1e-11F){
                            break;
                        } 
                    }
                    
		            if(m_objColorVector == null){
		                if(data > predata){
		                    g.setColor(coloruptrend);
		                }else{
		                    g.setColor(colordowntrend);
		                }
		            }else{
		                Color checkedColor = checkForBestVisibleColor(m_objColorVector.get(x));
		                g.setColor(checkedColor);
                    }

                    if (m_objPlotter.m_nDataScaleType == 3) {
                        ((Graphics2D) g).drawOval(Math.round(temppointx), Math.round(tempypoint), datasize, datasize);
                    } else {
                        ((Graphics2D) g).drawOval(Math.round(temppointx), Math.round(newheight - tempypoint), datasize, datasize);
                    }

                    xpoint += barWidth;
                
                } else {                   
                    xpoint += barWidth;
                }
            }
            
        } catch (Exception e) {
            System.out.println(e);
        }
    }
    
}
