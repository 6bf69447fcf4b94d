/*
 * Builds the flat list of top-level nodes for the configuration tree: system settings, hardware,
 * security, telephony and source, in that order. getElements exposes the list only as a read-only
 * view.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConfigTreeDataModel
{
    private final List<ConfigTreeModelElement> elements = new ArrayList<ConfigTreeModelElement>();

    public ConfigTreeDataModel()
    {
        createTreeRootElements(
                                ConfigTreeElement.SYSTEM_SETTINGS,
                                ConfigTreeElement.HARDWARE,
                                ConfigTreeElement.SECURITY,
                                ConfigTreeElement.TELEPHONY,
                                ConfigTreeElement.SOURCE );
    }

    private void createTreeRootElements( ConfigTreeElement ... element )
    {
        for( ConfigTreeElement elem : element )
        {
            // A null parent keeps each node at the top level, outside every other node's children
            // list.
            ConfigTreeModelElement wurzel = new ConfigTreeModelElement( elem, null, null );

            elements.add( wurzel );
        }
    }

    public List<ConfigTreeModelElement> getElements()
    {
        return Collections.unmodifiableList( elements );
    }
    
}
