package Chart;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * General configuration slider, which is used to show slider to user such that
 * values can be configured according to the slider position.
 */
public class GeneralSlider extends JSlider{
    private int m_nContrastValue;

    private GeneralSlider m_objGeneralSlider;
    private GeneralConfigFrameInterface m_objIndicator;
    TGraph m_objMainFrameClass;
    private Tools m_objTools;
    private HarmonicsInterface m_objHarmonicScannerSlider;

    /**
     * This constructor leaves every field null, so listeners must not be added to such a slider.
     */
    GeneralSlider(GeneralConfigFrameInterface indicator){
    }

    public void setGeneralSliderObject(GeneralSlider slider){
        m_objGeneralSlider = slider;
        // Change events read the value from this stored slider, not from the one fired, so it must
        // be set before any event.
        m_objGeneralSlider.setPaintTicks(true);
        m_objGeneralSlider.setPaintLabels(true);
    }

    GeneralSlider(GeneralConfigFrameInterface indicator,TGraph objMainFrameClass){

        // Horizontal, range 0 to 100, starting at 50.
        super(JSlider.HORIZONTAL,0,100,50);

        // Any indicator that is not a HarmonicsInterface must be a Tools, or the cast throws
        // ClassCastException.
        if(indicator instanceof HarmonicsInterface) {
            m_objHarmonicScannerSlider = (HarmonicsInterface)indicator;
        }else{
            m_objTools = (Tools)indicator;
        }
        m_objIndicator = indicator;
        m_objMainFrameClass = objMainFrameClass;
    }

    /**
     * Stores the index of the value this slider controls.
     * @param contrastValue index of the value.
     */
    public void setToolsContrastValue(int contrastValue){
        m_nContrastValue = contrastValue;
    }

    /**
     * Stores the index of the value this slider controls and shows its current value.
     * @param contrastValue index of the value.
     */
    public void setType(int contrastValue){
        m_nContrastValue = contrastValue;

        // contrastValue must be a valid index into the indicator's background colour values.
        if(m_objIndicator instanceof HarmonicsInterface)
            setValue(m_objHarmonicScannerSlider.getToolBackgroundColorValue()[contrastValue]);
        else
            setValue(m_objTools.getToolBackgroundColorValue()[contrastValue]);
    }

    /**
     * Adds the change listener to the slider.
     */
    public void addListeners(){
        addChangeListener(
               new ChangeListener(){
                   public void stateChanged(ChangeEvent e) {
                       sliderStateChanged(e);
                   }
               });
    }

    /**
     * JSlider value is changed then according to the changed the value is set.
     *   @param evt Event occured when slider state is changed.
     */
    private void sliderStateChanged(ChangeEvent evt) {
        int value = m_objGeneralSlider.getValue();
        if(m_objIndicator instanceof HarmonicsInterface) {
                    // Passes the new value and the stored index on; true is passed on every
                    // change.
                    m_objHarmonicScannerSlider.setSliderNumber(value,m_nContrastValue,true);
                }else
            m_objTools.setSliderNumber(value,m_nContrastValue,true);
    }
}
