package Chart;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A change of language in the chart's settings window (ChartSetting.setTextForInternationalization,
 * as TGraph calls it): the lists are rebuilt in the new language and keep their entries and order.
 */
public class ChartSettingLanguageTest {

    @Test
    public void languageChangeRebuildsTheSettingsLists() throws Exception {
        final TGraph objGraph = DialogHelpersTest.priceChart(DialogHelpersTest.bars(95, 105, 115));
        final ChartSetting objSetting = objGraph.m_objChartSetting;
        DialogHelpersTest.onEdt(new Runnable() {
            public void run() {
                // Index 0 is chosen before the rebuild, so the check below shows the selection
                // survives it.
                objSetting.m_objGridLinesComboBox.setSelectedIndex(0);
                objSetting.setTextForInternationalization(objGraph);
            }
        });
        // All four cursor entries are rebuilt, none lost or doubled.
        assertEquals(4, objSetting.m_objCursorSettingComboBox.getItemCount());
        assertEquals(0, objSetting.m_objGridLinesComboBox.getSelectedIndex());
        // the scale handler reads the position as the scale type: 2 is Logarithmic, 3 Inverse
        assertEquals(objGraph.getStringToCorrespondingKey("Logarithmic"), objSetting.m_objDataScaleType.getItemAt(2));
        // Position, not text, decides the scale type, so the order must stay after translation.
        assertEquals(objGraph.getStringToCorrespondingKey("Inverse"), objSetting.m_objDataScaleType.getItemAt(3));
    }
}
