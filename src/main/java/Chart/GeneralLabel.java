/*
 * Label for configuration panels whose text comes from setLabel; its listener hooks are empty, so
 * it reacts to nothing.
 */
package Chart;

import javax.swing.JLabel;

class GeneralLabel extends JLabel{

    public  GeneralLabel(){

    }

    public void setLabel(String name){
        setText(name);
    }

    public void addListeners(){

    }

    public void removeListeners(){

    }

    public void GeneralLabel(GeneralConfigFrameInterface indicator){

    }

}
