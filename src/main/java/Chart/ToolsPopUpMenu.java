/*
 * Builds an AWT popup menu of configure, cut, copy and delete items, each labelled by a TGraph
 * lookup of its key and firing that key as action command at one shared listener. Nothing is added
 * until Initialize is called. Cut and copy are disabled for four named listener classes, leaving
 * configure and delete usable.
 */
package Chart;

import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionListener;

class ToolsPopUpMenu extends PopupMenu
{
	private MenuItem m_objConfigItem;
	private MenuItem m_objCutItem;
	private MenuItem m_objCopyItem;
	private MenuItem m_objDeleteItem;

    public ToolsPopUpMenu()
    {
        super();
    }

    /**
     * Separators follow configure and copy, grouping the items as configure, then cut and copy,
     * then delete. Labels may be lookup text, but the listener receives the raw keys given here.
     * Calling this again appends another four items.
     */
    public void Initialize( String a_strConfig, String a_strCut, String a_strCopy, String a_strDelete, ActionListener actionListener, TGraph a_objTGraph )
    {
        String strTemp = a_objTGraph.getStringToCorrespondingKey( a_strConfig );
        m_objConfigItem = new MenuItem( strTemp );
        m_objConfigItem.setFont( GeneralMethods.getGlobalFont() );
        m_objConfigItem.setActionCommand( a_strConfig );
        m_objConfigItem.addActionListener( actionListener );
        add( m_objConfigItem );
        addSeparator();

        strTemp = a_objTGraph.getStringToCorrespondingKey( a_strCut );
        m_objCutItem = new MenuItem( strTemp );
        m_objCutItem.setFont( GeneralMethods.getGlobalFont() );
        m_objCutItem.setActionCommand( a_strCut );
        m_objCutItem.addActionListener( actionListener );
        add( m_objCutItem );

        strTemp = a_objTGraph.getStringToCorrespondingKey( a_strCopy );
        m_objCopyItem = new MenuItem( strTemp );
        m_objCopyItem.setFont( GeneralMethods.getGlobalFont() );
        m_objCopyItem.setActionCommand( a_strCopy );
        m_objCopyItem.addActionListener( actionListener );
        add( m_objCopyItem );
        addSeparator();

        strTemp = a_objTGraph.getStringToCorrespondingKey( a_strDelete );
        m_objDeleteItem = new MenuItem( strTemp );
        m_objDeleteItem.setFont( GeneralMethods.getGlobalFont() );
        m_objDeleteItem.setActionCommand( a_strDelete );
        m_objDeleteItem.addActionListener( actionListener );
        add( m_objDeleteItem );

        /** Disable Cut & Copy items
         *  for the range and forecast tools
         */
            
        String ActionListenerName = actionListener.getClass().getName();
        // The match is on the listener's exact fully qualified class name, ignoring case. For a
        // Chart.ForeCast listener, cut and copy are greyed out, while configure and delete remain
        // active.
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
