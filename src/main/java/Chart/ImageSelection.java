package Chart;
import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
// SKELETON (temporary): replaced by the real class
class ImageSelection implements Transferable {
    public ImageSelection(Image i) {}
    public DataFlavor[] getTransferDataFlavors() { return new DataFlavor[0]; }
    public boolean isDataFlavorSupported(DataFlavor f) { return false; }
    public Object getTransferData(DataFlavor f) { return null; }
}
