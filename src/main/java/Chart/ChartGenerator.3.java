package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Vector;

class ChartGenerator {
    Color m_objUpTrendColor;
    Color m_objDownTrendColor;
    private float m_nMin = 0;
    protected int m_nDataScaleType;
    private float m_nBoxSizeForPointAndFigureChart;
    public Plotter m_objPlotter;
    public Vector m_objPandFCountVector;

    private synchronized void threeLineBreakAndRenkoChartGenerator(Graphics graphics, Vector<float[]> data, int width, int height, int startIndex, int endIndex, float xStep, float yScale, float maxValue, float minValue, int valueIndex, boolean flag) {

        if(data.size()<=0){ return; }

        try{
            float xPosition      = 0;
            float lastX          = -1;
            int upTrend          = 0;
            int downTrend        = 0;
            float previousValue  = getPreviousFloatedValue(data,startIndex);
            float currentHeight  = yScale*(previousValue-minValue);
            float currentValue   = previousValue;
            float previousHeight = currentHeight;
            float lineStartY     = 0;
            //This represents if the trend is up or down
            int trendUp          = 0;
            if(data.size()>(startIndex+1))
                if(data.elementAt(startIndex+1)[0]-data.elementAt(startIndex)[0]>0) trendUp=1;

            float previousPoint  = data.elementAt(0)[0];
            float currentPoint   = data.elementAt(1)[0];
            float lineStartX     = 0;

            for(int index = startIndex+1;index < data.size();index++){
                if(data.size()>index) {
                    //0-[index 0] for 1-D data
                    previousPoint = data.elementAt ( index - 1 )[0];
                    currentPoint  = data.elementAt ( index )[0];
                }

                float previousY = height - yScale * ( previousPoint - minValue );
                float currentY  = height - yScale * ( currentPoint - minValue );

                if(xStep<0.1){
                    //Zoom is small, we use lines to represent the trend
                    if(currentPoint-previousPoint>0){
                        //Trend is up
                        if(index==startIndex+1){
                            lineStartY = previousY; lineStartX = 0;
                        }else if(index==endIndex-1){
                            //This is the last line segment
                            float lineEndX = (xStep *(index-startIndex)); graphics.setColor ( m_objUpTrendColor );
                            graphics.drawLine( Math.round(lineStartX), Math.round(lineStartY), Math.round(lineEndX), Math.round(currentY) );
                            lineStartX = lineEndX; lineStartY = currentY;
                        }else if(trendUp==0){
                            float lineEndX = (xStep *(index-startIndex)); graphics.setColor( m_objDownTrendColor );
                            graphics.drawLine( Math.round(lineStartX), Math.round(lineStartY), Math.round(lineEndX), Math.round(currentY) );
                            lineStartX = lineEndX; lineStartY = currentY;
                        }
                        trendUp = 1;
                    }else if(currentPoint-previousPoint<0){
                        //Trend is down
                        if(index==startIndex+1){
                            lineStartY = previousY; lineStartX = 0;
                        }else if(index==endIndex-1){
                            //This is the last line segment
                            float lineEndX = (xStep *(index-startIndex)); graphics.setColor( m_objDownTrendColor );
                            graphics.drawLine( Math.round(lineStartX), Math.round(lineStartY), Math.round(lineEndX), Math.round(currentY) );
                            lineStartX = lineEndX; lineStartY = currentY;
                        }else if(trendUp!=0){
                            float lineEndX = (xStep *(index-startIndex)); graphics.setColor(m_objUpTrendColor);
                            graphics.drawLine(Math.round(lineStartX), Math.round(lineStartY), Math.round(lineEndX), Math.round(currentY) );
                            lineStartX = lineEndX; lineStartY = currentY;
                        }
                        trendUp = 0;
                    }
                }else{
                    if(index!=startIndex+1){ xPosition = xPosition+xStep; }
                    float value = data.elementAt(index)[valueIndex];
                    float valueHeight  = yScale*(getValue(data.elementAt(index)[valueIndex],previousValue,m_nDataScaleType,m_nMin)- minValue);
                    if(Math.round(lastX)!=Math.round(xPosition)) {
                        //Check if the current point is at the same spot
                        lastX = xPosition;
                        if (value > currentValue && index == startIndex + 1) {
                            graphics.setColor(m_objUpTrendColor);
                            float boxHeight = valueHeight - currentHeight;
                            if (xStep < 1) {
                                graphics.drawLine(Math.round( xPosition), Math.round( height - valueHeight ), Math.round( xPosition), Math.round( height - valueHeight - boxHeight));
                            } else {
                                graphics.drawRect(Math.round( xPosition), Math.round( height - valueHeight ), Math.round( xStep), Math.round( boxHeight));
                                graphics.fillRect(Math.round( xPosition), Math.round( height - valueHeight ), Math.round( xStep), Math.round( boxHeight));
                            }
                            currentValue = value;
                            currentHeight = valueHeight;
                            upTrend = 1;
                        } else if (value < currentValue && index == startIndex + 1) {
                            graphics.setColor(m_objDownTrendColor);
                            float boxHeight = currentHeight - valueHeight;
                            if (xStep < 1) {
                                graphics.drawLine(Math.round( xPosition), Math.round( height - currentHeight ), Math.round( xPosition), Math.round( height - currentHeight + boxHeight));
                            } else {
                                graphics.drawRect(Math.round( xPosition), Math.round( height - currentHeight ), Math.round( xStep), Math.round( boxHeight));
                                graphics.fillRect(Math.round( xPosition), Math.round( height - currentHeight ), Math.round( xStep), Math.round( boxHeight));
                            }
                            currentValue = value;
                            currentHeight = valueHeight;
                            downTrend = 1;
                        } else if (value < currentValue && downTrend == 1) {
                            graphics.setColor(m_objDownTrendColor);
                            float boxHeight = currentHeight - valueHeight;
                            if (xStep < 1) {
                                graphics.drawLine(Math.round( xPosition), Math.round( height - currentHeight ), Math.round( xPosition + xStep), Math.round( height - currentHeight + boxHeight));
                            } else {
                                graphics.drawRect(Math.round( xPosition), Math.round( height - currentHeight ), Math.round( xStep), Math.round( boxHeight));
                                graphics.fillRect(Math.round( xPosition), Math.round( height - currentHeight ), Math.round( xStep), Math.round( boxHeight));
                            }
                            previousHeight = currentHeight;
                            currentValue = value;
                            currentHeight = valueHeight;
                        } else if (value < currentValue && upTrend == 1) {
                            graphics.setColor(m_objDownTrendColor);
                            float boxHeight = previousHeight - valueHeight;
                            if (xStep < 1) {
                                graphics.drawLine(Math.round( xPosition), Math.round( height - currentHeight ), Math.round( xPosition + xStep), Math.round( height - previousHeight + boxHeight));
                            } else {
                                graphics.drawRect(Math.round( xPosition), Math.round( height - previousHeight ), Math.round( xStep), Math.round( boxHeight));
                                graphics.fillRect(Math.round( xPosition), Math.round( height - previousHeight ), Math.round( xStep), Math.round( boxHeight));
                            }
                            currentValue = value;
                            currentHeight = valueHeight;
                            downTrend = 1;
                            upTrend = 0;
                        } else if (value > currentValue && downTrend == 1) {
                            graphics.setColor(m_objUpTrendColor);
                            float boxHeight = valueHeight - previousHeight;
                            if (xStep < 1) {
                                graphics.drawLine(Math.round( xPosition), Math.round( height - valueHeight ), Math.round( xPosition + xStep), Math.round( height - valueHeight + boxHeight));
                            } else {
                                graphics.drawRect(Math.round( xPosition), Math.round( height - valueHeight ), Math.round( xStep), Math.round( boxHeight));
                                graphics.fillRect(Math.round( xPosition), Math.round( height - valueHeight ), Math.round( xStep), Math.round( boxHeight));
                            }
                            currentValue = value;
                            currentHeight = valueHeight;
                            upTrend = 1;
                            downTrend = 0;
                        } else if (value > currentValue && upTrend == 1) {
                            graphics.setColor(m_objUpTrendColor);
                            float boxHeight = valueHeight - currentHeight;
                            if (xStep < 1) {
                                graphics.drawLine(Math.round( xPosition), Math.round( height - valueHeight ), Math.round( xPosition - xStep), Math.round( height - valueHeight + boxHeight));
                            } else {
                                graphics.drawRect(Math.round( xPosition), Math.round( height - valueHeight ), Math.round( xStep), Math.round( boxHeight));
                                graphics.fillRect(Math.round( xPosition), Math.round( height - valueHeight ), Math.round( xStep), Math.round( boxHeight));
                            }
                            previousHeight = currentHeight;
                            currentValue = value;
                            currentHeight = valueHeight;
                        }
                    }
                }
            }
        }catch(Exception ez){
            System.out.println(ez);
        }

    }

    private synchronized void pointNFigureChartGenerator( Graphics graphics, Vector<float[]> data, int width, int height, int startIndex, int endIndex, float xStep, float yScale, float maxValue, float minValue, int valueIndex, boolean flag ) {

        if(data.size()<=0){ return; }

        try{
            float xPosition        = 0;
            float lastX            = -1;
            float minimumBoxHeight = 1.5f;
            int columnState        = 1;
            float startValue       = data.elementAt(startIndex)[valueIndex];
            float columnTop        = yScale*(startValue-minValue);
            float lowestHeight     = columnTop;
            float highestHeight    = columnTop;
            float columnValue      = startValue;
            float roundedValue     = getRoundedValueUsedInPointAndFigureChart(startValue-m_nBoxSizeForPointAndFigureChart);
            float startHeight      = yScale*(startValue-minValue);
            float roundedHeight    = yScale*(roundedValue-minValue);
            float boxHeight        = startHeight-roundedHeight;
            float boxPixelHeight   = m_nBoxSizeForPointAndFigureChart/( maxValue-minValue)*height;
            float gridLineY        = yScale*(minValue+(data.elementAt(startIndex)[valueIndex]-minValue)%getGridSizePointAndFigure()-minValue);

            Graphics2D gridGraphics = (Graphics2D)graphics.create();
            float[] dashPattern     = new float[2];

            dashPattern[0]          = 1; dashPattern[1] = 1;
            BasicStroke gridStroke  = new BasicStroke(1,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,dashPattern,0);

            gridGraphics.setColor(m_objPlotter.m_objGridColor);
            gridGraphics.setStroke(gridStroke);
            gridGraphics.setFont(new Font("TimesNewRoman",Font.PLAIN,12));

            float gridSize = getGridSizePointAndFigure
                    ();
            float gridSpacing = yScale*(startValue-minValue)-yScale*(getRoundedValueUsedInPointAndFigureChart(startValue-gridSize)-minValue);
            float gridPixelSize = gridSize/(maxValue-minValue)*height;

            m_objPandFCountVector = new Vector();


            if(m_objPlotter.m_bSetHorizontalGridLinesFlag && m_objPlotter.m_bSetVerticalGridLinesFlag ) {
                //Draw Grid lines
                if(gridPixelSize<2.25){
                    //the grid lines would be too dense, fill the whole area instead
                    gridGraphics.fillRect ( 0,0,width,height );
                }else{
                    //horizontal grid lines on the y-axis
                    for( ;gridLineY < height; gridLineY = gridLineY+gridSpacing ) {
                        gridGraphics.drawLine ( 0,Math.round( height - gridLineY ),width,Math.round( height - gridLineY ) );
                    }
                }
                //Vertical grid lines
                for( float gridLineX = xStep; gridLineX <= width; gridLineX = gridLineX+xStep ) {
                    gridGraphics.drawLine ( Math.round(gridLineX),0,Math.round(gridLineX),Math.round(height));
                }
            }

            for(int index = startIndex+1;index < data.size(); index++) {
                float value = data.elementAt(index)[valueIndex];
                float valueHeight = yScale * ( value - minValue);
                if(startIndex == 0 && columnState == 1){
                    graphics.setColor(m_objUpTrendColor);

                    //X and O symbols are drawn only when the boxes are large enough
                    if( xStep < 3 || boxPixelHeight < minimumBoxHeight || (m_nBoxSizeForPointAndFigureChart <= 0.1 && boxPixelHeight < 0.75)){
                        if(xStep<1.5){
                            graphics.drawLine( Math.round(xPosition), Math.round(height - startHeight), Math.round(xPosition), Math.round(height - roundedHeight ) );
                        }else if(xStep<2.25){
                            graphics.drawRect( Math.round(xPosition), Math.round(height - startHeight), Math.round(xStep/2), Math.round(boxHeight) );
                            graphics.fillRect( Math.round(xPosition), Math.round(height - startHeight), Math.round(xStep/2), Math.round(boxHeight) );
                        }else{
                            graphics.drawRect( Math.round(xPosition), Math.round(height - startHeight), Math.round(xStep), Math.round(boxHeight) );
                            graphics.fillRect( Math.round(xPosition), Math.round(height - startHeight), Math.round(xStep), Math.round(boxHeight) );
                        }
                    }else{
                        graphics.drawLine( Math.round(xPosition), Math.round(height - startHeight), Math.round(xPosition + xStep), Math.round(height - roundedHeight ) );
                        graphics.drawLine( Math.round(xPosition + xStep), Math.round(height - startHeight), Math.round(xPosition), Math.round(height - roundedHeight ) );
                    }
                    columnState ++;
                }
                if(value > (columnValue + (m_nBoxSizeForPointAndFigureChart/4))) {
                    //Up-trend
                    graphics.setColor(m_objUpTrendColor);
                    if( xStep < 3 || boxPixelHeight < minimumBoxHeight || (m_nBoxSizeForPointAndFigureChart <= 0.1 && boxPixelHeight < 0.75)){
                        if(valueHeight > highestHeight){ highestHeight = valueHeight;}
                        if(valueHeight < lowestHeight){ lowestHeight = valueHeight;}
                        if(Math.round(lastX)!=Math.round(xPosition)) {
                            if(xStep<1.5){
                                graphics.drawLine( Math.round(xPosition), Math.round(height - highestHeight), Math.round(xPosition), Math.round(height - lowestHeight ) );
                            }else if(xStep<2.25){
                                graphics.drawRect( Math.round(xPosition), Math.round(height - highestHeight), Math.round(xStep/2), Math.round(highestHeight-lowestHeight) );
                                graphics.fillRect( Math.round(xPosition), Math.round(height - highestHeight), Math.round(xStep/2), Math.round(highestHeight-lowestHeight) );
                            }else{
                                graphics.drawRect( Math.round(xPosition), Math.round(height - highestHeight), Math.round(xStep), Math.round(highestHeight-lowestHeight) );
                                graphics.fillRect( Math.round(xPosition), Math.round(height - highestHeight), Math.round(xStep), Math.round(highestHeight-lowestHeight) );
                            }
                            highestHeight = valueHeight;
                            lowestHeight = valueHeight;
                            lastX = xPosition;
                        }
                    }else{
                        float boxCount = Math.round((value - columnValue)/m_nBoxSizeForPointAndFigureChart);
                        for(int box = 0; box < boxCount; box ++) {
                            graphics.drawLine ( Math.round(xPosition), Math.round(height - columnTop), Math.round(xPosition + xStep), Math.round(height - columnTop - boxHeight ) );
                            graphics.drawLine ( Math.round(xPosition + xStep), Math.round(height - columnTop), Math.round(xPosition), Math.round(height - columnTop - boxHeight ) );
                            columnTop = columnTop + boxHeight;
                        }
                        columnTop = columnTop - boxHeight;
                    }
                    int boxes = Math.abs( Math.round((value - columnValue)/m_nBoxSizeForPointAndFigureChart));
                    if( index == 1) {
                        m_objPandFCountVector.add ( index-startIndex-1,Integer.valueOf(Math.round(boxes+1)) );
                    }else{
                        m_objPandFCountVector.add ( index-startIndex-1,Integer.valueOf(Math.round(boxes)) );
                    }

                    xPosition = xPosition+xStep;
                    columnState = 0;
                    columnValue = getRoundedValueUsedInPointAndFigureChart( value - m_nBoxSizeForPointAndFigureChart);
                }else if(value < (columnValue -  m_nBoxSizeForPointAndFigureChart/4) && columnState == 2){
                    //Down-trend
                    float nextX = xPosition+xStep;
                    columnTop = columnTop-boxHeight;
                    graphics.setColor(m_objDownTrendColor);
                    if( xStep < 3 || boxPixelHeight < minimumBoxHeight || (m_nBoxSizeForPointAndFigureChart <= 0.1 && boxPixelHeight < 0.75)){
                        if(valueHeight > highestHeight){ highestHeight = valueHeight;}
                        if(valueHeight < lowestHeight){ lowestHeight = valueHeight;}
                        if(Math.round(lastX)!=Math.round(nextX)) {
                            if(xStep<1.5){
                                graphics.drawLine( Math.round(nextX), Math.round(height - highestHeight + boxHeight), Math.round(nextX), Math.round(height - lowestHeight + boxHeight));
                            }else if(xStep<2.25){
                                graphics.drawRect( Math.round(nextX), Math.round(height - highestHeight + boxHeight), Math.round(xStep/2), Math.round(highestHeight-lowestHeight) );
                                graphics.fillRect( Math.round(nextX), Math.round(height - highestHeight + boxHeight), Math.round(xStep/2), Math.round(highestHeight-lowestHeight) );
                            }else{
                                graphics.drawRect( Math.round(nextX), Math.round(height - highestHeight + boxHeight), Math.round(xStep), Math.round(highestHeight-lowestHeight) );
                                graphics.fillRect( Math.round(nextX), Math.round(height - highestHeight + boxHeight), Math.round(xStep), Math.round(highestHeight-lowestHeight) );
                            }
                            highestHeight = valueHeight;
                            lowestHeight = valueHeight;
                            lastX = nextX;
                        }
                    }else{
                        float boxCount = Math.round((columnValue - value)/m_nBoxSizeForPointAndFigureChart);
                        for (int box = 0; box < boxCount; box++) {
                            graphics.drawOval ( Math.round(nextX), Math.round(height - columnTop), Math.round(xStep), Math.round(boxHeight ) );
                            columnTop = columnTop - boxHeight;
                        }
                        columnTop = columnTop + boxHeight;
                    }

                    int boxes = Math.abs( Math.round((value - columnValue)/m_nBoxSizeForPointAndFigureChart));
                    if( index == 1) {
                        m_objPandFCountVector.add ( index-startIndex-1,Integer.valueOf(Math.round(boxes+1)) );
                    }else{
                        m_objPandFCountVector.add ( index-startIndex-1,Integer.valueOf(Math.round(boxes)) );
                    }

                    columnValue = value;
                    xPosition = nextX + xStep;
                    columnState = 0;

                }else if(value < (columnValue +  m_nBoxSizeForPointAndFigureChart /4) && columnState != 2) {
                    //Down-trend
                    graphics.setColor ( m_objDownTrendColor );
                    if ( index == startIndex + 1 ) {
                        columnTop = columnTop - boxHeight;
                        columnValue = columnValue - m_nBoxSizeForPointAndFigureChart;
                    }

                    if( xStep < 3 || boxPixelHeight < minimumBoxHeight || (m_nBoxSizeForPointAndFigureChart <= 0.1 && boxPixelHeight < 0.75)){
                        if(valueHeight > highestHeight){ highestHeight = valueHeight;}
                        if(valueHeight < lowestHeight){ lowestHeight = valueHeight;}
                        if(Math.round(lastX)!=Math.round(xPosition)) {
                            if(xStep<1.5){
                                graphics.drawLine( Math.round(xPosition), Math.round(height - highestHeight + boxHeight), Math.round(xPosition), Math.round(height - lowestHeight + boxHeight));
                            }else if(xStep<2.25){
                                graphics.drawRect( Math.round(xPosition), Math.round(height - highestHeight + boxHeight), Math.round(xStep/2), Math.round(highestHeight-lowestHeight) );
                                graphics.fillRect( Math.round(xPosition), Math.round(height - highestHeight + boxHeight), Math.round(xStep/2), Math.round(highestHeight-lowestHeight) );
                            }else{
                                graphics.drawRect( Math.round(xPosition), Math.round(height - highestHeight + boxHeight), Math.round(xStep), Math.round(highestHeight-lowestHeight) );
                                graphics.fillRect( Math.round(xPosition), Math.round(height - highestHeight + boxHeight), Math.round(xStep), Math.round(highestHeight-lowestHeight) );
                            }
                            highestHeight = valueHeight;
                            lowestHeight = valueHeight;
                            lastX = xPosition;
                        }
                    }else{
                        float boxCount = Math.round((columnValue - value)/m_nBoxSizeForPointAndFigureChart);
                        for (int box = 0; box <= boxCount; box++) {
                            graphics.drawOval(Math.round(xPosition), Math.round(height - columnTop), Math.round(xStep), Math.round(boxHeight));
                            columnTop = columnTop - boxHeight;
                        }
                        columnTop = columnTop + boxHeight;
                    }

                    int boxes = Math.abs( Math.round((value - columnValue)/m_nBoxSizeForPointAndFigureChart));
                    m_objPandFCountVector.add ( index-startIndex-1,Integer.valueOf(Math.round(boxes+1)) );
                    columnValue = value;
                    xPosition = xPosition+xStep;
                }else{
                    int boxes = Math.abs( Math.round((value - columnValue)/m_nBoxSizeForPointAndFigureChart));
                    m_objPandFCountVector.add ( index-startIndex-1,Integer.valueOf(Math.round(boxes+1)) );
                }
            }
        }catch(Exception er){
            System.out.println(er);
        }

    }
}
