/*
 * Wraps one Image for the AWT clipboard. It advertises just DataFlavor.imageFlavor, and
 * getTransferData returns the stored image for that flavour and throws UnsupportedFlavorException
 * for any other.
 */
package Chart;

import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * Clipboard content of "copy image": the chart image, offered only as an image.
 */
class ImageSelection implements Transferable {

    private Image m_objImage;

    public ImageSelection(Image objImage) {
        m_objImage = objImage;
    }

    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[] { DataFlavor.imageFlavor };
    }

    public boolean isDataFlavorSupported(DataFlavor objFlavor) {
        return DataFlavor.imageFlavor.equals(objFlavor);
    }

    public Object getTransferData(DataFlavor objFlavor) throws UnsupportedFlavorException {
        // The check goes through isDataFlavorSupported, so what is served always matches the
        // advertised list.
        if (!isDataFlavorSupported(objFlavor)) {
            throw new UnsupportedFlavorException(objFlavor);
        }
        return m_objImage;
    }
}
