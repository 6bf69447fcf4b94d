/*
 * Builds the fixed top level of the call-routing tree: a ROOT node with four children in this
 * order: trunk groups, all subscribers, line groups and ALCR. Only the all-subscribers node gets
 * data. That data is the subscriber groups read once from the session configuration when the model
 * is constructed.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model;

import de.lorvarel.names.dom.deviceconfig.CallRoutingType;
import de.lorvarel.names.dom.deviceconfig.SubscriberGroupsType;
import de.lorvarel.names.dom.deviceconfig.TelephonyType;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CallRoutingTreeDataModel
{
    /**
     * Holds the top-level nodes in creation order. The element constructor also adds each of them
     * to root's children, so the same objects appear in both places.
     */
    private final List<CallRoutingTreeModelElement>     elements = new ArrayList<CallRoutingTreeModelElement>();
    private CallRoutingTreeModelElement root;

    public CallRoutingTreeDataModel()
    {
        createTreeRootElements( CallRoutingTreeElement.TRUNK_GROUPS,
                                CallRoutingTreeElement.ALL_SUBSCRIBERS,
                                CallRoutingTreeElement.LINE_GROUPS,
                                CallRoutingTreeElement.ALCR );
    }

    public CallRoutingTreeModelElement getRoot()
    {
        return root;
    }

    private void createTreeRootElements( CallRoutingTreeElement ... element )
    {
       // Root is created with no parent and no children. Each node made in the loop below adds
       // itself to root's children through its constructor.
       root = new CallRoutingTreeModelElement( CallRoutingTreeElement.ROOT, null, null );
        
        for( CallRoutingTreeElement elem : element )
        {
            CallRoutingTreeModelElement e = new CallRoutingTreeModelElement( elem, root, null );

            // If telephony or call routing is absent, this node keeps null data. Its hasChildren
            // re-reads the configuration instead of this data, so the null does not affect that
            // answer.
            if ( elem == CallRoutingTreeElement.ALL_SUBSCRIBERS )
            {
                TelephonyType telephony = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony();
                if( telephony != null )
                {
                    CallRoutingType callRouting = ConfigSessionSingleton.getInstance().getConfiguration()
                            .getTelephony().getCallRouting();
                    if( callRouting != null )
                    {
                        SubscriberGroupsType grps = callRouting.getSubscriberGroups();
                        
                        e.setData( grps );
                    }
                }
            }

            elements.add( e );
        }
    }

    public List<CallRoutingTreeModelElement> getElements()
    {
        return Collections.unmodifiableList( elements );
    }
 
}
