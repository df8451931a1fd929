/*
 * Menus shown from a button, keyed by data index, with text-field handling.
 */
package Chart;

import javax.swing.JButton;

interface GeneralMenu {

    public void showPopMenu(JButton button,int i,int type, int dIndex);
    public void addTextField(int dIndex);
    public void checkforRemoveOfXTicksTextField();
}
