package Chart;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Vector;

import org.junit.Test;

/**
 * Volume on Price on the price pane of IndicatorsAddTest's chart: the bars share out the volume of
 * every row from the start to the end index, the rows at the pane's lowest and highest close
 * included, also when the pane's end index is past its rows.
 */
public class VolumeonPriceTest {

    @Test
    public void barsHoldTheVolumeOfEveryRowUpToThePanesRange() throws Exception {
        final TGraph g = IndicatorsAddTest.chart();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                Vector<float[]> objRows = IndicatorsAddTest.priceRows(IndicatorsAddTest.makeTicks());
                long nVolume = 0;
                float nMin = Float.MAX_VALUE;
                float nMax = -Float.MAX_VALUE;
                for (float[] objRow : objRows) {
                    // Summed as long so the total is not rounded as a float sum would be.
                    nVolume += (long) objRow[4];
                    nMin = Math.min(nMin, objRow[0]);
                    nMax = Math.max(nMax, objRow[0]);
                }
                VolumeonPrice objVolumeOnPrice = new VolumeonPrice(g);
                objVolumeOnPrice.setGeneralConfigPanel(g.m_objNewPlotterVector.firstElement());
                // the pane's range is the lowest and highest close it shows
                objVolumeOnPrice.setLTPMin(nMin);
                objVolumeOnPrice.setLTPMax(nMax);
                // The end index is first the row count and then two past it. Both must give the
                // same total.
                for (int nEnd : new int[] {objRows.size(), objRows.size() + 2}) {
                    objVolumeOnPrice.computeVolumeonPriceCoordinates(new BufferedImage(700, 300, BufferedImage.TYPE_INT_RGB).createGraphics(), objRows,
                            700, 300, 0, nEnd, objRows.size() - 1, nMax, nMin, Color.gray);
                    long nBarVolume = 0;
                    for (long nBar : objVolumeOnPrice.m_objTotalVolumeindex)
                        nBarVolume += nBar;
                    // The bars together hold every row's volume, none lost or counted twice.
                    assertEquals("end index " + nEnd, nVolume, nBarVolume);
                }
            }
        });
    }
}
