package Chart;

import java.util.Arrays;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.AbstractListModel;

/**
 * List model of CDualListPanel that keeps its items in their natural order, each item once, so
 * moving items between the two lists never duplicates one. Items must be mutually comparable
 * (the panel holds pattern names).
 */
class SortedListModel extends AbstractListModel {

    private SortedSet<Object> m_objModel = new TreeSet<Object>();

    public int getSize() {
        return m_objModel.size();
    }

    public Object getElementAt(int nIndex) {
        // Copies the set on every call, so an index is a position in sorted order and must be
        // below getSize().
        return m_objModel.toArray()[nIndex];
    }

    public void add(Object objElement) {
        // A duplicate leaves the set unchanged and fires nothing; an insert can shift every later
        // index, so the whole range is reported.
        if (m_objModel.add(objElement)) {
            fireContentsChanged(this, 0, getSize());
        }
    }

    public void addAll(Object[] objElements) {
        m_objModel.addAll(Arrays.asList(objElements));
        fireContentsChanged(this, 0, getSize());
    }

    public void clear() {
        m_objModel.clear();
        fireContentsChanged(this, 0, getSize());
    }

    public Iterator iterator() {
        return m_objModel.iterator();
    }

    public boolean removeElement(Object objElement) {
        boolean bRemoved = m_objModel.remove(objElement);
        if (bRemoved) {
            fireContentsChanged(this, 0, getSize());
        }
        return bRemoved;
    }
}
