package Chart;

import java.util.List;

import javax.swing.JSpinner;
import javax.swing.SpinnerListModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Builds a JSpinner from the settings and sends changes to the indicator as a period in the
 * subtype slot.
 */
class GeneralSpinner implements ChangeListener{

        /** Indicator referred to this Spinner. */
        private GeneralConfigFrameInterface m_objIndicator;
        /** Max value of the spinner. */
        private float m_nMaxValue;
        /** Min value of the spinner. */
        private float m_nMinValue;
        /** Default value of the spinner. */
        private float m_nDefaultValue;
        /** Type of Spinner. */
        private int m_nType,m_nSubType;
        /** Spinner object. */
        private JSpinner m_objSpinner;
        /** List to be added to the spinner (used only for date). */
        private List m_objList;
        /** Keeps the original period while the default value is limited to 50. */
        private float m_nIndicatorsPeriod;

        /**
         * Creates object of spinner but without any type.
         */
        public GeneralSpinner(){

        }

        /**
         * Creates a object of the spinner.
         * @param m_objIndicator referred whenever the spinner value is changed to show the Indicators with new value.
         */
        public GeneralSpinner(GeneralConfigFrameInterface m_objIndicator){
            this.m_objIndicator = m_objIndicator;
        }


        /**
         * Set the type for the spinner.
         * @param type to be set to the spinner.
         */
        protected void setType(int type){
            m_nType = type;
        }

        /**
         * Set a list for spinner used to show date.
         * @param list list to be set to the spinner only when type is valid.
         */
        protected void setList(List list){
            m_objList = list;
        }

        /**
         * Creates a spinner when called.
         */
        protected void createSpinner(){

            // Type 5 lists dates, 1 is whole numbers, 4 steps by 0.1 and 7 by 0.001; any other
            // type leaves the spinner null.
            if(m_nType==ChartConstants.SPINNER_LISTMODEL_DATE_TYPE){
                m_objSpinner = new JSpinner(new SpinnerListModel(m_objList));
            }else if(m_nType==ChartConstants.SPINNER_INTEGER_NUMBERMODEL_TYPE){
                m_nIndicatorsPeriod = m_nDefaultValue;
                // A zero default stays 0 only for the listed indicators; all others get 1.
                if(m_nDefaultValue == 0) {
                    if(m_objIndicator instanceof Alligator || m_objIndicator instanceof AlligatorLips
                            || m_objIndicator instanceof AlligatorTeeth || m_objIndicator instanceof MovingAverage
                            || m_objIndicator instanceof SuperTrend || m_objIndicator instanceof RelativeStrengthIndex
                            || m_objIndicator instanceof MACD || m_objIndicator instanceof HullMovingAverage) {
                        m_nDefaultValue = 0;
                    } else {
                        m_nDefaultValue = 1;
                    }
                }
                // Defaults of 51 or more are capped to 50, but the listed indicators keep their
                // full period. VWMA is tested first, so it is always capped.
                if(m_nDefaultValue >= 51) {
                    if(m_objIndicator instanceof VWMA) {
                        m_nDefaultValue = 50;
                    } else if(m_objIndicator instanceof MovingAverage || m_objIndicator instanceof HullMovingAverage || m_objIndicator instanceof Dema
                            || m_objIndicator instanceof Tema || m_objIndicator instanceof TimeSeriesForeCast || m_objIndicator instanceof LinearRegressionIndicator
                            || m_objIndicator instanceof VerticalLine || m_objIndicator instanceof ATRTrailingStop || m_objIndicator instanceof VolumeonPrice || m_objIndicator instanceof SuperTrend
                            || m_objIndicator instanceof ChandeVidya || m_objIndicator instanceof WilliamsPercentR) {
                        m_nDefaultValue = m_nIndicatorsPeriod;
                    } else {
                        m_nDefaultValue = 50;
                    }
                }
                // Min and max are cut to int while the default and step stay float; a default
                // outside the range makes the model throw IllegalArgumentException.
                m_objSpinner = new JSpinner(new SpinnerNumberModel(m_nDefaultValue,(int)m_nMinValue, (int)m_nMaxValue, 1.0));
            }else if(m_nType==ChartConstants.SPINNER_FLOATING_NUMBERMODEL_TYPE){
                m_objSpinner = new JSpinner(new SpinnerNumberModel(m_nDefaultValue,m_nMinValue, m_nMaxValue, 0.1));
            }else if(m_nType==ChartConstants.SPINNER_FLOATING_NUMBERMODEL_WITH_FOUR_DIGIT_NUMBER_TYPE){
                m_objSpinner = new JSpinner(new SpinnerNumberModel(m_nDefaultValue,m_nMinValue, m_nMaxValue, 0.001));
            }
        }

        /**
         * Returns the JSpinner after adding the values.
         * @return JSpinner object.
         */
        protected JSpinner configSpinner(){
            return m_objSpinner;
        }

        /**
         * Add the Listeners for the spinner.
         */
        protected void addListerners(){
            if(m_nType==ChartConstants.SPINNER_INTEGER_NUMBERMODEL_TYPE || m_nType==ChartConstants.SPINNER_FLOATING_NUMBERMODEL_TYPE || m_nType==ChartConstants.SPINNER_FLOATING_NUMBERMODEL_WITH_FOUR_DIGIT_NUMBER_TYPE){
               m_objSpinner.addChangeListener(this);
            }else if(m_nType==ChartConstants.SPINNER_LISTMODEL_DATE_TYPE){
                // Selects the date at default minus 1, clamped at 0. When the list is shorter than
                // the default, the last date is picked.
                int nDateSize = m_objList.size();
                if(nDateSize < m_nDefaultValue){
                    m_objSpinner.setValue(m_objList.get((nDateSize-1)<0?0:nDateSize-1));
                    m_objSpinner.addChangeListener(this);
                }else{
                    m_objSpinner.setValue(m_objList.get((int)((m_nDefaultValue-1)<0?0:m_nDefaultValue-1)));
                    m_objSpinner.addChangeListener(this);
                }
            }
        }

        /**
         * Remove the Listeners for the spinner.
         */
        protected void removeListerners(){
        }

        /**
         * Set the subtype for the spinner.
         * @param subType spinner to be set.
         */
        protected void setSubType(int subType){
            m_nSubType = subType;
        }

        /**
         * Default value to be shown when spinner is created.
         * @param defaultVal to be set as default value.
         */
        protected void setDefaultValue(float defaultVal){
            m_nDefaultValue = defaultVal;
        }

        /**
         * Set the max value of the spinner.
         * @param max of the spinner.
         */
        protected void setMax(float max){
            m_nMaxValue = max;
        }

        /**
         * Set the min value of the spinner.
         * @param min of the spinner.
         */
        protected void setMin(float min){
            m_nMinValue = min;
        }

        /**
         * Referred when value is changed from this spinner.
         * @param ce event occured.
         */
        public void stateChanged(ChangeEvent ce){
            // Size 20 so the subtype can be used as the index; only that slot is filled.
            float []period = new float[20];

            if(ce.getSource() == m_objSpinner){
                if(m_nType==ChartConstants.SPINNER_LISTMODEL_DATE_TYPE){
                     m_objList = ((Tools)m_objIndicator).getLatestList();
                     // Dates send their position counted from 1; a value not in the latest list
                     // gives 0.
                     period[m_nSubType] = m_objList.indexOf(m_objSpinner.getValue())+1;
                     m_objIndicator.setPeriod(period,m_nSubType);
                     ((Tools)m_objIndicator).setAllIndexInDateOrTimeFormat();
                }else{
                    // Goes through the string form so both Integer and Double model values become
                    // a float.
                    period[m_nSubType] = Float.valueOf(String.valueOf(m_objSpinner.getValue()));
                    m_objIndicator.setPeriod(period,m_nSubType);
                }
            }

        }

}
