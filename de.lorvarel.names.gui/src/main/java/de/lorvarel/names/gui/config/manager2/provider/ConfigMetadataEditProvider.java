/*
 * Supplies the content for editing the metadata of one configuration. The manager composite and
 * the ConfigurationHolder given at construction are both handed to a new ConfigMetadataEditDialog
 * on each getContent call, and the window carries a fixed title. Neither reference is checked for
 * null here.
 */
package de.lorvarel.names.gui.config.manager2.provider;

import de.lorvarel.names.api.client.deviceconfig.ConfigurationHolder;
import de.lorvarel.names.gui.config.manager2.composite.ConfigManagerComposite;
import de.lorvarel.names.gui.config.manager2.composite.ConfigMetadataEditDialog;
import de.lorvarel.names.gui.shellmanager.ContentProvider;

import org.eclipse.swt.widgets.Composite;

public class ConfigMetadataEditProvider extends ContentProvider {

    private final ConfigManagerComposite configManagerComposite;
    private final ConfigurationHolder configurationHolder;

    public ConfigMetadataEditProvider(ConfigManagerComposite configManagerComposite, ConfigurationHolder configurationHolder) {
        this.configManagerComposite = configManagerComposite;
        this.configurationHolder = configurationHolder;
    }

    @Override
    public Composite getContent(Composite parent, int style) {
        // Each call creates a separate dialog instance bound to the same holder and manager
        // composite.
        return new ConfigMetadataEditDialog(parent, style, configManagerComposite, configurationHolder);
    }

    @Override
    public String getTitle() {
        return "Edit configuration metadata";
    }

}
