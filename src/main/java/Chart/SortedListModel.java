package Chart;
import java.util.Iterator;
import javax.swing.AbstractListModel;
// SKELETON (temporary): replaced by the real class
class SortedListModel extends AbstractListModel {
    public int getSize() { return 0; }
    public Object getElementAt(int i) { return null; }
    public void add(Object o) {}
    public void addAll(Object[] o) {}
    public void clear() {}
    public Iterator iterator() { return null; }
    public boolean removeElement(Object o) { return false; }
}
