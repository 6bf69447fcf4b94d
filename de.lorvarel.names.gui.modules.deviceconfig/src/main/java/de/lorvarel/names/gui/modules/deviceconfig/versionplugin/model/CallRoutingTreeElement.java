/*
 * Lists the kinds of node in the call-routing tree, each with a display label, and maps each kind
 * to the SWT composite that edits it. getComposite passes the CallRoutingComposite editor, parent
 * and style to a dedicated composite for the group and entry kinds. The two container kinds and
 * the kinds without a case get a plain one-column composite from GuiUtils.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model;

import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing.CallRoutingComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing.LineGroupComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing.NamedNumberComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing.NumberGroupComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing.SIPSubscriberComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing.SubscriberComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing.SubscriberGroupComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing.SubscriberGroupsComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing.TrunkGroupComposite;

import org.eclipse.swt.widgets.Composite;

public enum CallRoutingTreeElement
{
    TRUNK_GROUPS( "Trunk groups" ),
    TRUNK_GROUP( "Trunk group" ),
    ALL_SUBSCRIBERS( "All subscribers" ),
    SUBSCRIBER_GROUP( "Subscriber group" ),
    SUBSCRIBER( "Subscriber" ),
    SIP_SUBSCRIBER( "SIP Subscriber" ),
    NUMBER_GROUP( "Number group" ),
    NAMED_NUMBER( "Named number" ),
    LINE_GROUPS( "Line groups" ),
    LINE_GROUP( "Line group" ),
    ALCR( "ALCR" ),

    /**
     * Kind of the node that CallRoutingTreeDataModel creates above its four top-level nodes.
     */
    ROOT("dsjfk34j59?9g34k4kgf9!&&idgk34i=$1fkd!!!fokf43");


    /**
     * Label that each CallRoutingTreeModelElement copies into its name when it is constructed.
     */
    private String text;

    private CallRoutingTreeElement( String text )
    {
        this.text = text;
    }

    public String getText()
    {
        return text;
    }
    
    
    /**
     * The result is never null. ALCR and ROOT have no case, reach default and leave result null,
     * so the check after the switch supplies a plain composite for them.
     */
    public Composite getComposite( CallRoutingComposite editor, Composite parent, int style ) 
    {
        Composite result = null;

        switch ( this )
        {
            case TRUNK_GROUPS:
                // Container kinds get an empty one-column composite, and the editor and style
                // arguments go unused.
                result = GuiUtils.createComposite( parent, 1 );
                break;

            case TRUNK_GROUP:
                result = new TrunkGroupComposite( editor, parent, style );
                break;

            case NUMBER_GROUP:
                result = new NumberGroupComposite( editor, parent, style );
                break;

            case NAMED_NUMBER:
                result = new NamedNumberComposite( editor, parent, style );
                break;

            case ALL_SUBSCRIBERS:
                result = new SubscriberGroupsComposite( editor, parent, style );
                break;
                
            case SUBSCRIBER_GROUP:
                result = new SubscriberGroupComposite( editor, parent, style );
                break;

            case SUBSCRIBER:
                result = new SubscriberComposite( editor, parent, style );
                break;

            case SIP_SUBSCRIBER:
                result = new SIPSubscriberComposite( editor, parent, style );
                break;

            case LINE_GROUPS:
                result = GuiUtils.createComposite( parent, 1 );
                break;
                
            case LINE_GROUP:
                result = new LineGroupComposite( editor, parent, style );
                break;

            default:
                break;
        }

        // Catches the default branch, so ALCR and ROOT receive a one-column composite built the
        // same way as the container kinds.
        if( result == null ) {
            result = GuiUtils.createComposite( parent, 1 );
        }

        return result;
    }    
    
    
}
