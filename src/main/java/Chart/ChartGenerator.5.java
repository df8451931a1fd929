package Chart;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.util.Vector;

class ChartGenerator
{
    Color m_objUpTrendColor,m_objDownTrendColor;
    TGraph m_objMainFrameClass ;
    protected Vector<Color> m_objColorVector;
    private float m_nMin = 0f;
    protected int m_nDataScaleType;
    public  Plotter m_objPlotter;

    /**
     * This method is used to generate the mountain chart
     * @param objGraphics Graphics2D
     * @param objDataVector Vector
     * @param nVectorSize int
     * @param nBottomPosition int
     * @param nBegin int
     * @param nEnd int
     * @param nBarWidth float
     * @param nScaleFactor float
     * @param nMaxValue float
     * @param nOneUnitHeight float
     * @param nDataIndex int
     */
    private synchronized void mountainChartGenerator(Graphics2D objGraphics,Vector<float[]> objDataVector,int nVectorSize,
        int nBottomPosition,int nBegin,int nEnd,float nBarWidth,float nScaleFactor,float nMaxValue,float nOneUnitHeight,int nDataIndex,
        boolean isBaseChange,float nFirstBarValue,float nLastBarValue,int nCodeInit)
    {
        if(objDataVector.size() <= 0)
            return;
        //Height of the base line
        float nParrelePoint = (nScaleFactor * (0 - nOneUnitHeight)) ;
        try
        {
            float nIntialHeightCompVariation=-(nBarWidth)/2;
            float y = 0;
            float nCurrentHeightCompVariation=-(nBarWidth)/2;
            float y1 = 0;
            float tempY = 0;
            int X[] = new int[4];
            int Y[] = new int[4];
            float nLoopInitValue=0f;
            int loopStartVal = nBegin;
            float nTempPos = 0f;
            m_objUpTrendColor = compareWithBackGroundColor(m_objUpTrendColor,50);
            //If given barWidth is less than one
            if(nBarWidth < 1)
            {
                float nTempPt = 0f;
                //Skip the leading bars which have no data
                for (int i = nBegin; i < objDataVector.size(); i++) {
                    if(objDataVector.elementAt(i)[nDataIndex] != 1e-11F)
                    {
                        loopStartVal = i;
                        break;
                    }
                    nCurrentHeightCompVariation += nBarWidth;
                    nIntialHeightCompVariation += nBarWidth;
                }
                float nFB;
                if(isBaseChange && m_objPlotter.m_objIndicatorObject instanceof LTPChart)
                {
                    nFB = m_objMainFrameClass.getBaseValue();
                }else if (m_objMainFrameClass.m_nChartType == 10002) {
                    int cbi = 0;
                    for (int j = 0; j < objDataVector.size(); j++) {
                        if(objDataVector.elementAt(j)[nDataIndex] != 1e-11F)
                        {
                            cbi = j;
                            break;
                        }
                    }
                    nFB = objDataVector.elementAt(cbi)[nDataIndex];
                }else
                {
                    nFB = objDataVector.elementAt(loopStartVal)[nDataIndex];
                }
                float nPrevY = nScaleFactor * (getValue(objDataVector.elementAt(loopStartVal)[nDataIndex],nFB,m_nDataScaleType,m_nMin,nMaxValue,isBaseChange,nFirstBarValue,nLastBarValue,nCodeInit) - nOneUnitHeight);
                for (int i = loopStartVal; i < nEnd; i++)
                {
                    if(objDataVector.elementAt(i)[0] == 1e-11F)
                    {
                        nCurrentHeightCompVariation += nBarWidth;
                        nIntialHeightCompVariation = nCurrentHeightCompVariation;
                    }
                    else if (Math.round(nIntialHeightCompVariation) != Math.round(nCurrentHeightCompVariation))
                    {
                        if (m_objColorVector != null) {
                            Color tempColor = m_objColorVector.get(i);
                            m_objUpTrendColor = compareWithBackGroundColor(tempColor,50);
                            m_objDownTrendColor = compareWithBackGroundColor(tempColor, 50);
                        }
                        y1 = nScaleFactor * (getValue(objDataVector.elementAt(i)[nDataIndex],nFB,m_nDataScaleType,m_nMin,nMaxValue,isBaseChange,nFirstBarValue,nLastBarValue,nCodeInit) - nOneUnitHeight);
                        //Point where the line crosses the base line
                        float x;
                        if(y1!=nPrevY)
                            x=((nParrelePoint-y1)*(nCurrentHeightCompVariation-nIntialHeightCompVariation)/(y1-nPrevY))+nCurrentHeightCompVariation;
                        else
                            x=nCurrentHeightCompVariation;
                        if(i == loopStartVal)
                        {
                            nPrevY = y1;
                            tempY = nPrevY;
                            nIntialHeightCompVariation = nCurrentHeightCompVariation;
                        }
                        else
                        {
                            float tempX1 = nIntialHeightCompVariation;
                            float tempX2 = nCurrentHeightCompVariation;
                            float tempY1 = nPrevY;
                            float tempY2 = y1;
                            //Both points are on the same side of the base line
                            if( (y1 >= nParrelePoint && tempY >= nParrelePoint) || (y1 < nParrelePoint && tempY < nParrelePoint))
                            {
                                if (y1 < nParrelePoint && tempY < nParrelePoint)
                                    objGraphics.setColor(m_objDownTrendColor);
                                else
                                    objGraphics.setColor(m_objUpTrendColor);
                                X[0]   =Math.round(nIntialHeightCompVariation);X[1]=Math.round(nCurrentHeightCompVariation);X[2]=Math.round(nCurrentHeightCompVariation);X[3]=Math.round(nIntialHeightCompVariation);
                                if(m_objPlotter.m_nDataScaleType == 3)
                                {
                                    Y[0]   =Math.round(nPrevY);Y[1]=Math.round(y1);Y[2]=Math.round(nParrelePoint);Y[3]=Math.round(nParrelePoint);
                                }else
                                {
                                    Y[0]   =nBottomPosition-Math.round(nPrevY);Y[1]=nBottomPosition-Math.round(y1);Y[2]=nBottomPosition-Math.round(nParrelePoint);Y[3]=nBottomPosition-Math.round(nParrelePoint);
                                }
                                objGraphics.setColor(m_objUpTrendColor);
                                objGraphics.fillPolygon(new Polygon(X,Y,4));
                                objGraphics.setColor(m_objDownTrendColor);
                                objGraphics.drawPolygon(new Polygon(X,Y,2));
                            }
                            //The line crosses the base line
                            else if((y1 > nParrelePoint && tempY < nParrelePoint) || (y1 < nParrelePoint && tempY > nParrelePoint))
                            {
                                objGraphics.setColor(m_objDownTrendColor);
                                if (y1 < nParrelePoint && tempY > nParrelePoint) {
                                    nIntialHeightCompVariation = x;
                                    nPrevY = nParrelePoint;
                                } else {
                                    nCurrentHeightCompVariation = x;
                                    y1 = nParrelePoint;
                                }
                                X[0] = Math.round(nIntialHeightCompVariation); X[1] = Math.round(nCurrentHeightCompVariation); X[2] = Math.round(nCurrentHeightCompVariation);X[3] = Math.round(nIntialHeightCompVariation);
                                if (m_objPlotter.m_nDataScaleType == 3) {
                                        Y[0] = Math.round(nPrevY);
                                        Y[1] = Math.round(y1);
                                        Y[2] = Math.round(nParrelePoint);
                                        Y[3] = Math.round(nParrelePoint);
                                } else {
                                        Y[0] = nBottomPosition - Math.round(nPrevY);
                                        Y[1] = nBottomPosition - Math.round(y1);
                                        Y[2] = nBottomPosition - Math.round(nParrelePoint);
                                        Y[3] = nBottomPosition - Math.round(nParrelePoint);
                                }
                                objGraphics.setColor(m_objDownTrendColor);
                                objGraphics.fillPolygon(new Polygon(X, Y, 4));
                                objGraphics.setColor(m_objUpTrendColor);
                                objGraphics.drawPolygon(new Polygon(X, Y, 2));

                                if(y1 < nParrelePoint && tempY > nParrelePoint)
                                {
                                    nIntialHeightCompVariation = tempX1;
                                    nPrevY = tempY1;
                                }
                                else
                                {
                                    nCurrentHeightCompVariation = tempX2;
                                    y1 = tempY2;
                                }
                            }
                            if(y1 > nParrelePoint && tempY < nParrelePoint)
                            {
                                objGraphics.setColor(m_objUpTrendColor);
                                X[0]   =Math.round(x);X[1]=Math.round(nCurrentHeightCompVariation);X[2]=Math.round(nCurrentHeightCompVariation);X[3]=Math.round(x);
                                if(m_objPlotter.m_nDataScaleType == 3)
                                {
                                    Y[0]   =Math.round(nParrelePoint);Y[1]=Math.round(y1);
                                }else
                                {
                                    Y[0]   =nBottomPosition-Math.round(nParrelePoint);Y[1]=nBottomPosition-Math.round(y1);
                                }
                            }
                            if(y1 < nParrelePoint && tempY > nParrelePoint)
                            {
                                objGraphics.setColor(m_objUpTrendColor);
                                X[0]   =Math.round(nIntialHeightCompVariation);X[1]=Math.round(x);X[2]=Math.round(x);X[3]=Math.round(nIntialHeightCompVariation);
                                if(m_objPlotter.m_nDataScaleType == 3)
                                {
                                    Y[0]   =Math.round(nPrevY);Y[1]=Math.round(nParrelePoint);
                                }else
                                {
                                    Y[0]   =nBottomPosition-Math.round(nPrevY);Y[1]=nBottomPosition-Math.round(nParrelePoint);
                                }
                            }
                            if(m_objPlotter.m_nDataScaleType == 3)
                            {Y[2]   =Math.round(nParrelePoint);Y[3]=Math.round(nParrelePoint);
                            }else
                            {Y[2]   =nBottomPosition-Math.round(nParrelePoint);Y[3]=nBottomPosition-Math.round(nParrelePoint);}
                            objGraphics.setColor(m_objUpTrendColor);
                            objGraphics.fillPolygon(new Polygon(X, Y, 4));
                            objGraphics.setColor(m_objDownTrendColor);
                            objGraphics.drawPolygon(new Polygon(X, Y, 2));
                            tempY = y1;
                            nIntialHeightCompVariation = nCurrentHeightCompVariation;
                            nPrevY = y1;
                            nCurrentHeightCompVariation += nBarWidth;
                        }
                    }
                    else if(i == loopStartVal)
                    {
                        nPrevY = y1;
                        tempY = nPrevY;
                        nIntialHeightCompVariation = nCurrentHeightCompVariation;
                    }
                    else
                    {
                        //Several bars fall on the same pixel, keep the highest value
                        tempY=Math.max(y1,nPrevY);
                        y1= nScaleFactor * (getValue(objDataVector.elementAt(i)[nDataIndex],nFB,m_nDataScaleType,m_nMin,nMaxValue,isBaseChange,nFirstBarValue,nLastBarValue,nCodeInit) - nOneUnitHeight);
                        nPrevY=Math.max(tempY,y1);
                        nCurrentHeightCompVariation+=nBarWidth;
                    }
                }
                return;
            }
            //If the given barwidth is one or greater then one
            //Skip the leading bars which have no data
            for (int i = nBegin; i < objDataVector.size(); i++) {
                if(objDataVector.elementAt(i)[nDataIndex] != 1e-11F)
                {
                    loopStartVal = i;
                    break;
                }
                nCurrentHeightCompVariation+=nBarWidth;
                nIntialHeightCompVariation+=nBarWidth;
            }
            float nFB;
            if(isBaseChange && m_objPlotter.m_objIndicatorObject instanceof LTPChart)
            {
                nFB = m_objMainFrameClass.getBaseValue();
            }else if (m_objMainFrameClass.m_nChartType == 10002)
            {
                int cbi = 0;
                for (int j = 0; j < objDataVector.size(); j++) {
                    if(objDataVector.elementAt(j)[nDataIndex] != 1e-11F)
                    {
                        cbi = j;
                        break;
                    }
                }
                nFB = objDataVector.elementAt(cbi)[nDataIndex];
            }else
                nFB = objDataVector.elementAt(loopStartVal)[nDataIndex];

            for (int i = loopStartVal; i < nEnd; i++) {

                if (i == nBegin) {
                    nCurrentHeightCompVariation = nBarWidth / 2;
                } else {
                    if(objDataVector.elementAt(i)[0] == 1e-11F){
                        nCurrentHeightCompVariation += nBarWidth;
                        nIntialHeightCompVariation = nCurrentHeightCompVariation;
                        continue;
                    }
                    nCurrentHeightCompVariation += nBarWidth;
                }
                if (m_objColorVector != null) {
                    Color tempColor = m_objColorVector.get(i);
                    m_objUpTrendColor = compareWithBackGroundColor(tempColor,50);
                    m_objDownTrendColor = compareWithBackGroundColor(tempColor, 50);
                }
                float nCurY = nScaleFactor * (getValue(objDataVector.elementAt(i)[nDataIndex],nFB,m_nDataScaleType,m_nMin,nMaxValue,isBaseChange,nFirstBarValue,nLastBarValue,nCodeInit) - nOneUnitHeight);
                //Point where the line crosses the base line
                float x;
                if (nCurY != y) {
                    x = (((nParrelePoint - nCurY) * (nCurrentHeightCompVariation - nIntialHeightCompVariation)) / (nCurY - y))+nCurrentHeightCompVariation;
                } else {
                    x = nCurrentHeightCompVariation;
                }
                if(i == loopStartVal)
                {
                    y = nCurY;
                    tempY = y;
                    nIntialHeightCompVariation = nCurrentHeightCompVariation;
                }
                else
                {
                    float tempX1 = nIntialHeightCompVariation;
                    float tempX2 = nCurrentHeightCompVariation;
                    float tempY1 = y;
                    float tempY2 = nCurY;
                    //Both points are on the same side of the base line
                    if( (nCurY >= nParrelePoint && tempY >= nParrelePoint) || (nCurY < nParrelePoint && tempY < nParrelePoint))
                    {
                        if (nCurY < nParrelePoint && tempY < nParrelePoint) {
                            objGraphics.setColor(m_objDownTrendColor);
                        } else {
                            objGraphics.setColor(m_objUpTrendColor);
                        }
                        X[0] = Math.round(nIntialHeightCompVariation);
                        X[1] = Math.round(nCurrentHeightCompVariation);
                        X[2] = Math.round(nCurrentHeightCompVariation);
                        X[3] = Math.round(nIntialHeightCompVariation);
                        if (m_objPlotter.m_nDataScaleType == 3) {
                            Y[0] = Math.round(y);
                            Y[1] = Math.round(nCurY);
                            Y[2] = Math.round(nParrelePoint);
                            Y[3] = Math.round(nParrelePoint);
                        } else {
                            Y[0] = nBottomPosition - Math.round(y);
                            Y[1] = nBottomPosition - Math.round(nCurY);
                            Y[2] = nBottomPosition - Math.round(nParrelePoint);
                            Y[3] = nBottomPosition - Math.round(nParrelePoint);
                        }
                        objGraphics.setColor(m_objUpTrendColor);
                        objGraphics.fillPolygon(new Polygon(X, Y, 4));
                        objGraphics.setColor(m_objDownTrendColor);
                        objGraphics.drawPolygon(new Polygon(X, Y, 2));
                    }
                    //The line crosses the base line
                    else if ((nCurY > nParrelePoint && tempY < nParrelePoint) || (nCurY < nParrelePoint && tempY > nParrelePoint)) {
                        objGraphics.setColor(m_objDownTrendColor);
                        if (nCurY < nParrelePoint && tempY > nParrelePoint) {
                            nIntialHeightCompVariation = x;
                            y = nParrelePoint;
                        } else {
                            nCurrentHeightCompVariation = x;
                            nCurY = nParrelePoint;
                        }
                        X[0] = Math.round(nIntialHeightCompVariation);
                        X[1] = Math.round(nCurrentHeightCompVariation);
                        X[2] = Math.round(nCurrentHeightCompVariation);
                        X[3] = Math.round(nIntialHeightCompVariation);
                        if (m_objPlotter.m_nDataScaleType == 3) {
                            Y[0] = Math.round(y);
                            Y[1] = Math.round(nCurY);
                            Y[2] = Math.round(nParrelePoint);
                            Y[3] = Math.round(nParrelePoint);
                        } else {
                            Y[0] = nBottomPosition - Math.round(y);
                            Y[1] = nBottomPosition - Math.round(nCurY);
                            Y[2] = nBottomPosition - Math.round(nParrelePoint);
                            Y[3] = nBottomPosition - Math.round(nParrelePoint);
                        }
                        objGraphics.setColor(m_objUpTrendColor);
                        objGraphics.fillPolygon(new Polygon(X, Y, 4));
                        objGraphics.setColor(m_objDownTrendColor);
                        objGraphics.drawPolygon(new Polygon(X, Y, 2));
                        if (nCurY < nParrelePoint && tempY > nParrelePoint) {
                            nIntialHeightCompVariation = tempX1;
                            y = tempY1;
                        } else {
                            nCurrentHeightCompVariation = tempX2;
                            nCurY = tempY2;
                        }
                    }
                    if(nCurY > nParrelePoint && tempY < nParrelePoint)
                    {
                        objGraphics.setColor(m_objUpTrendColor);
                        X[0]   =Math.round(x);X[1]=Math.round(nCurrentHeightCompVariation);X[2]=Math.round(nCurrentHeightCompVariation);X[3]=Math.round(x);
                        if(m_objPlotter.m_nDataScaleType == 3)
                        {
                            Y[0]   =Math.round(nParrelePoint);Y[1]=Math.round(nCurY);
                        }else
                        {
                            Y[0]   =nBottomPosition-Math.round(nParrelePoint);Y[1]=nBottomPosition-Math.round(nCurY);
                        }
                    }
                    if(nCurY < nParrelePoint && tempY > nParrelePoint)
                    {
                        objGraphics.setColor(m_objUpTrendColor);
                        X[0]   =Math.round(nIntialHeightCompVariation);X[1]=Math.round(x);X[2]=Math.round(x);X[3]=Math.round(nIntialHeightCompVariation);
                        if(m_objPlotter.m_nDataScaleType == 3)
                        {
                            Y[0]   =Math.round(y);Y[1]=Math.round(nParrelePoint);
                        }else
                        {
                            Y[0]   =nBottomPosition-Math.round(y);Y[1]=nBottomPosition-Math.round(nParrelePoint);
                        }
                    }
                    if(m_objPlotter.m_nDataScaleType == 3)
                    {Y[2]   =Math.round(nParrelePoint);Y[3]=Math.round(nParrelePoint);
                    }else
                    {Y[2]   =nBottomPosition-Math.round(nParrelePoint);Y[3]=nBottomPosition-Math.round(nParrelePoint);}
                    objGraphics.setColor(m_objUpTrendColor);
                    objGraphics.fillPolygon(new Polygon(X, Y, 4));
                    objGraphics.setColor(m_objDownTrendColor);
                    objGraphics.drawPolygon(new Polygon(X, Y, 2));

                    tempY = nCurY;
                    nIntialHeightCompVariation = nCurrentHeightCompVariation;
                    y = nCurY;
                }
            }
        }
        catch (Exception e)
        {
            System.out.println(e);
        }
    }
}
