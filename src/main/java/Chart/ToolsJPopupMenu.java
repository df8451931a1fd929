/*
 * Builds a Swing popup menu of configure, cut, copy and delete items, each labelled by a TGraph
 * lookup of its key and sending that key as action command to one shared listener. The constructor
 * adds nothing, so Initialize must run before the menu is shown. Cut and copy are disabled when
 * the listener is one of four named classes in this package.
 */
package Chart;

import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

class ToolsJPopupMenu extends JPopupMenu
{
        private JMenuItem m_objConfigItem;
        private JMenuItem m_objCutItem;
        private JMenuItem m_objCopyItem;
        private JMenuItem m_objDeleteItem;

    public ToolsJPopupMenu()
    {
        super();
    }

    /**
     * Each item's visible text comes from the TGraph lookup, but its action command stays the raw
     * key, so the listener must compare against the keys passed in here, not the shown labels.
     * Each call appends four more items, and the fields keep only the latest ones.
     */
    public void Initialize( String a_strConfig, String a_strCut, String a_strCopy, String a_strDelete, ActionListener actionListener, TGraph a_objTGraph )
    {
        String strTemp = a_objTGraph.getStringToCorrespondingKey( a_strConfig );
        m_objConfigItem = new JMenuItem( strTemp );
        m_objConfigItem.setFont( GeneralMethods.getGlobalFont() );
        m_objConfigItem.setActionCommand( a_strConfig );
        m_objConfigItem.addActionListener( actionListener );
        add( m_objConfigItem );
        addSeparator();

        strTemp = a_objTGraph.getStringToCorrespondingKey( a_strCut );
        m_objCutItem = new JMenuItem( strTemp );
        m_objCutItem.setFont( GeneralMethods.getGlobalFont() );
        m_objCutItem.setActionCommand( a_strCut );
        m_objCutItem.addActionListener( actionListener );
        add( m_objCutItem );

        strTemp = a_objTGraph.getStringToCorrespondingKey( a_strCopy );
        m_objCopyItem = new JMenuItem( strTemp );
        m_objCopyItem.setFont( GeneralMethods.getGlobalFont() );
        m_objCopyItem.setActionCommand( a_strCopy );
        m_objCopyItem.addActionListener( actionListener );
        add( m_objCopyItem );
        addSeparator();
        // Swing then uses a heavyweight window for this popup rather than drawing it inside the
        // parent's layered pane.
        setLightWeightPopupEnabled( false );
        
        strTemp = a_objTGraph.getStringToCorrespondingKey( a_strDelete );
        m_objDeleteItem = new JMenuItem( strTemp );
        m_objDeleteItem.setFont( GeneralMethods.getGlobalFont() );
        m_objDeleteItem.setActionCommand( a_strDelete );
        m_objDeleteItem.addActionListener( actionListener );
        add( m_objDeleteItem );

        /** Disable Cut & Copy items
         *  for the range and forecast tools
         */
            
        String ActionListenerName = actionListener.getClass().getName();
        // getName gives the fully qualified name, so only exact classes match, ignoring case. A
        // Chart.DateRange listener gives "Chart.DateRange" and disables cut and copy, while a
        // subclass or an inner class such as Chart.DateRange$1 does not match.
        String packageName = "Chart.";

        if ( ActionListenerName.equalsIgnoreCase( packageName + "PriceRange" )           ||
             ActionListenerName.equalsIgnoreCase( packageName + "DateRange" )            ||
             ActionListenerName.equalsIgnoreCase( packageName + "DateAndPriceRange" )    ||
             ActionListenerName.equalsIgnoreCase( packageName + "ForeCast" )
           )
        {
            m_objCutItem.setEnabled( false );
            m_objCopyItem.setEnabled( false );
        }
    }
}
