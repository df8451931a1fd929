/*
 * A Swing panel that lets the user move items between two lists, an "Available" list stacked above
 * a "Selected" list. Add and Remove buttons sit in a column on the east side, and each list has a
 * Select All checkbox under it. The constructor calls initScreen, which creates every component
 * and both SortedListModel instances, so every other method relies on those fields being set.
 * Callers fill the lists through setSourceElements, addElements or addDestinationElements, and
 * read the outcome through getDestinationList or destinationIterator. Add and Remove copy the
 * selected values into the other model and then delete them from their own.
 */
package Chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;

// CDualListPanel represents dual list panel component.
class CDualListPanel extends JPanel implements ActionListener {

    /**
     * The two labels hold the header text that the title getters and setters read and write.
     */
    private JLabel m_objSourceLabel;
    private JList m_objSourceList;
    /**
     * These are the models behind the two JLists; Add and Remove move values between this model
     * and m_objDestListModel.
     */
    private SortedListModel m_objSourceListModel;
    private JList m_objDestList;
    private SortedListModel m_objDestListModel;
    private JLabel m_objDestLabel;
    private JButton m_objAddButton;
    private JButton m_objRemoveButton;
    /**
     * Each checkbox selects or clears every row of the list it sits under. It is unticked again
     * after Add or Remove empties that list's selection.
     */
    private JCheckBox m_objLeftSelectAll;
    private JCheckBox m_objRightSelectAll;

    // Constructs an empty CDualListPanel.
    public CDualListPanel() {
        // initScreen must run before anything else, because it creates the labels, lists and
        // models that every accessor uses.
        initScreen();
    }

    // Gets the header text of the source list.
    public String getSourceChoicesTitle() {
        return m_objSourceLabel.getText();
    }

    // Gets the header text of the destination list.
    public String getDestinationChoicesTitle() {
        return m_objDestLabel.getText();
    }

    // Sets the header text of the source list.
    public void setSourceChoicesTitle(String newValue) {
        m_objSourceLabel.setText(newValue);
    }

    // Sets the header text of the destination list.
    public void setDestinationChoicesTitle(String newValue) {
        m_objDestLabel.setText(newValue);
    }

    /**
     * Only setSourceElements calls this, and it must empty the model before refilling it.
     */
    private void clearSourceListModel() {
        m_objSourceListModel.clear();
    }

    // Clears the destination list model.
    public void clearDestinationListModel() {
        m_objDestListModel.clear();
    }

    private void addSourceElements(ListModel newValue) {
        fillListModel(m_objSourceListModel, newValue);
    }

    /**
     * Replaces rather than appends: without the clear, the new elements would be added next to the
     * old ones.
     */
    public void setSourceElements(ListModel newValue) {
        clearSourceListModel();
        addSourceElements(newValue);
    }

    // Add destination elements
    public void addDestinationElements(ListModel model) {
        // Appends to the current destination contents; nothing is cleared first.
        fillListModel(m_objDestListModel, model);
    }

    /**
     * Copies a ListModel by index from 0 to getSize()-1, one add per element; an empty model adds
     * nothing.
     */
    private void fillListModel(SortedListModel listModel, ListModel newValues) {
        int size = newValues.getSize();
        for (int i = 0; i < size; i++)
            listModel.add(newValues.getElementAt(i));
    }

    /**
     * actionPerformed uses these array overloads to receive the values moved by Add and Remove.
     */
    private void addSourceElements(Object newValue[]) {
        fillListModel(m_objSourceListModel, newValue);
    }

    private void addDestinationElements(Object newValue[]) {
        fillListModel(m_objDestListModel, newValue);
    }

    /**
     * Appends to both models without clearing either, so calling it twice with the same arrays
     * adds the same items again.
     */
    public void addElements(Object availableList[], Object selectedList[]) {
        fillListModel(m_objSourceListModel, availableList);
        fillListModel(m_objDestListModel, selectedList);
    }

    /**
     * Array input goes to SortedListModel.addAll in one call, instead of the element-by-element
     * loop used for ListModel input.
     */
    private void fillListModel(SortedListModel listModel, Object newValues[]) {
        listModel.addAll(newValues);
    }

    /**
     * Iteration order is whatever SortedListModel.iterator provides.
     */
    public java.util.Iterator sourceIterator() {
        return m_objSourceListModel.iterator();
    }

    public java.util.Iterator destinationIterator() {
        return m_objDestListModel.iterator();
    }

    // Sets the cell renderer for the source JList
    public void setSourceCellRenderer(ListCellRenderer newValue) {
        m_objSourceList.setCellRenderer(newValue);
    }

    // Gets the ListCellRenderer of source JList.
    public ListCellRenderer getSourceCellRenderer() {
        return m_objSourceList.getCellRenderer();
    }

    // Sets the cell renderer for the destination JList
    public void setDestinationCellRenderer(ListCellRenderer newValue) {
        m_objDestList.setCellRenderer(newValue);
    }

    // Gets the ListCellRenderer of the destination JList.
    public ListCellRenderer getDestinationCellRenderer() {
        return m_objDestList.getCellRenderer();
    }

    // Sets the number of rows in the lists.
    public void setVisibleRowCount(int newValue) {
        m_objSourceList.setVisibleRowCount(newValue);
        m_objDestList.setVisibleRowCount(newValue);
    }

    // Gets the number of rows in the lists.
    public int getVisibleRowCount() {
        // The setter gives both lists the same value, so reading the source list answers for both.
        return m_objSourceList.getVisibleRowCount();
    }

    // Sets the selection background color of the lists.
    public void setSelectionBackground(Color newValue) {
        m_objSourceList.setSelectionBackground(newValue);
        m_objDestList.setSelectionBackground(newValue);
    }

    // Gets the selection background color of the lists.
    public Color getSelectionBackground() {
        // The setter colors both lists alike, so the source list's value stands for both.
        return m_objSourceList.getSelectionBackground();
    }

    // Sets the selection foreground color of the lists.
    public void setSelectionForeground(Color newValue) {
        m_objSourceList.setSelectionForeground(newValue);
        m_objDestList.setSelectionForeground(newValue);
    }

    // Gets the selection foreground color of the lists.
    public Color getSelectionForeground() {
        return m_objSourceList.getSelectionForeground();
    }

    // Returns the list of selected items
    public Vector getDestinationList() {
        // Builds a new Vector by reading the destination model by index. Later moves do not change
        // the returned Vector, though its elements are the same objects.
        Vector selectedList = new Vector();

        for (int i = 0; i < m_objDestListModel.getSize(); i++) {
            selectedList.add(m_objDestListModel.getElementAt(i));
        }
        return selectedList;

    }

    /**
     * Removes each selected value from the model by value, last to first. The selection is then
     * cleared so that no indices stay selected after their rows are gone.
     */
    private void clearSourceSelected() {
        Object selected[] = m_objSourceList.getSelectedValues();
        for (int i = selected.length - 1; i >= 0; --i) {
            m_objSourceListModel.removeElement(selected[i]);
        }
        m_objSourceList.getSelectionModel().clearSelection();
    }

    /**
     * Same steps as clearSourceSelected, for the destination list.
     */
    private void clearDestinationSelected() {
        Object selected[] = m_objDestList.getSelectedValues();
        for (int i = selected.length - 1; i >= 0; --i) {
            m_objDestListModel.removeElement(selected[i]);
        }
        m_objDestList.getSelectionModel().clearSelection();
    }

    private void initScreen() {
        setLayout(new BorderLayout());

        JPanel buttonPanel = new JPanel(), centerPanel = new JPanel();
        // GridLayout(2, 0) means two rows and as many columns as needed, so with two panels
        // Available sits above Selected.
        centerPanel.setLayout(new GridLayout(2, 0));

        JPanel leftList = new JPanel(), rightList = new JPanel();

        leftList.setLayout(new BorderLayout(5, 10));
        // Y_AXIS stacks the buttons vertically in the east column.
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));
        rightList.setLayout(new BorderLayout(5, 10));
        leftList.setBorder(BorderFactory.createTitledBorder("Available"));
        rightList.setBorder(BorderFactory.createTitledBorder("Selected"));

        // Manages the left section
        m_objSourceLabel = new JLabel("  Available Patterns");
        m_objSourceListModel = new SortedListModel();
        m_objSourceList = new JList(m_objSourceListModel);
        m_objLeftSelectAll = new JCheckBox("Select All");
        m_objLeftSelectAll.setSelected(false);
        m_objLeftSelectAll.addActionListener(this);
        leftList.add(new JScrollPane(m_objSourceList), BorderLayout.CENTER);
        leftList.add(m_objLeftSelectAll, BorderLayout.SOUTH);

        m_objDestLabel = new JLabel("  Selected Patterns");
        m_objDestListModel = new SortedListModel();
        m_objDestList = new JList(m_objDestListModel);
        m_objRightSelectAll = new JCheckBox("Select All");
        m_objRightSelectAll.setSelected(false);
        m_objRightSelectAll.addActionListener(this);
        rightList.add(new JScrollPane(m_objDestList), BorderLayout.CENTER);
        rightList.add(m_objRightSelectAll, BorderLayout.SOUTH);

        m_objAddButton = new JButton("Add");
        m_objAddButton.setFont(GeneralMethods.getGlobalFont());
        m_objAddButton.addActionListener(this);
        m_objRemoveButton = new JButton(("Remove"));
        m_objRemoveButton.setFont(GeneralMethods.getGlobalFont());
        m_objRemoveButton.addActionListener(this);

        // An 8-pixel strut above Add and a 170-pixel strut between Add and Remove space the
        // buttons apart vertically.
        buttonPanel.add(Box.createVerticalStrut(8));
        m_objAddButton.setPreferredSize(new Dimension(90, 20));
        m_objAddButton.setMaximumSize(new Dimension(80, 20));
        m_objRemoveButton.setPreferredSize(new Dimension(90, 20));
        m_objRemoveButton.setMaximumSize(new Dimension(80, 20));
        buttonPanel.add(m_objAddButton);
        buttonPanel.add(Box.createVerticalStrut(170));
        buttonPanel.add(m_objRemoveButton);

        centerPanel.add(leftList);
        centerPanel.add(rightList);

        // The buttons take the east edge and the two list panels fill the rest.
        add(buttonPanel, BorderLayout.EAST);
        add(centerPanel, BorderLayout.CENTER);
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == m_objAddButton) {
            // Values are copied to the destination before clearSourceSelected runs, because that
            // method reads the same selection and then deletes those values from the source.
            addDestinationElements(m_objSourceList.getSelectedValues());
            clearSourceSelected();
            // The selection that Select All made is gone after the move, so the box is unticked to
            // match.
            if (m_objLeftSelectAll.isSelected()) {
                m_objLeftSelectAll.setSelected(false);
            }
        }

        if (e.getSource() == m_objRemoveButton) {
            // Mirror of Add: the destination selection goes back to the source, then leaves the
            // destination.
            addSourceElements(m_objDestList.getSelectedValues());
            clearDestinationSelected();
            if (m_objRightSelectAll.isSelected()) {
                m_objRightSelectAll.setSelected(false);
            }

        }

        if (e.getSource() == m_objLeftSelectAll) {
            if (m_objLeftSelectAll.isSelected()) {

                // Selects indices 0 to size-1; with 3 items that is the interval 0 to 2, so every
                // row.
                m_objSourceList.getSelectionModel().setSelectionInterval(0,
                        (m_objSourceList.getModel().getSize() - 1));
            } else {
                // Unticking clears the whole selection, including rows picked by hand.
                m_objSourceList.clearSelection();

            }

        }
        if (e.getSource() == m_objRightSelectAll) {
            if (m_objRightSelectAll.isSelected()) {
                // Same handling as the left checkbox, applied to the destination list.
                m_objDestList.getSelectionModel().setSelectionInterval(0, (m_objDestList.getModel().getSize() - 1));
            } else {
                m_objDestList.clearSelection();

            }
        }
    }

}
