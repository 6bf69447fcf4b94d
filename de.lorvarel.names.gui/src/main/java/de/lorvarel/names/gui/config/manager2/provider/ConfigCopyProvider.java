/*
 * Supplies the content for choosing a target configuration. The source configuration and the
 * candidate list are kept from construction and passed unchanged to a new ConfigCopyDialog on each
 * getContent call. The window title is fixed.
 */
package de.lorvarel.names.gui.config.manager2.provider;

import de.lorvarel.names.api.client.deviceconfig.ConfigurationHolder;
import de.lorvarel.names.gui.config.manager2.composite.ConfigCopyDialog;
import de.lorvarel.names.gui.shellmanager.ContentProvider;

import java.util.List;

import org.eclipse.swt.widgets.Composite;

public class ConfigCopyProvider extends ContentProvider {

    private final ConfigurationHolder configuration;
    private final List<ConfigurationHolder> configurations;

    public ConfigCopyProvider(ConfigurationHolder configuration, List<ConfigurationHolder> configurations) {
        this.configuration = configuration;
        this.configurations = configurations;
    }

    @Override
    public Composite getContent(Composite parent, int style) {
        // A fresh dialog is built on every call, so each opened window gets its own composite
        // bound to the same two references.
        return new ConfigCopyDialog(parent, style, configuration, configurations);
    }

    @Override
    public String getTitle() {
        return "Select target configuration";
    }
}
