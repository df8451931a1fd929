/*
 * Declares template save and load, snapshot printing, data export and shared template-loading
 * operations for implementing classes to supply.
 */
package Chart;

import java.awt.image.BufferedImage;

public interface Utils {
    public void  saveTemplate(String strTemplateString);
    public String  loadTemplate();
    public void printSnapshot(BufferedImage objImage);
    public void exportData(String[][] strDataarray, int nRows);
    public String commonLoadTemplateMethod(String strTemplateString);

}
