/*
 * Bundles a configuration holder with the Configuration read from it once at construction and a
 * new EvaluationContext, so callers get all three from one object.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin;

import de.lorvarel.names.api.client.deviceconfig.ConfigurationHolder;
import de.lorvarel.names.databinding.EvaluationContext;
import de.lorvarel.names.dom.deviceconfig.Configuration;

public class ConfigurationContext {

    private final ConfigurationHolder configurationHolder;
    private final Configuration configuration;
    private final EvaluationContext evaluationContext;

    public ConfigurationContext(ConfigurationHolder configurationHolder) {
        this.configurationHolder = configurationHolder;
        // Blocks on await() until the holder's content arrives; the cast fails if that content is
        // not a Configuration.
        configuration = (Configuration) configurationHolder.getConfiguration().await().getContent();
        evaluationContext = new EvaluationContext();
    }

    public ConfigurationHolder getConfigurationHolder() {
        return configurationHolder;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public EvaluationContext getEvaluationContext() {
        return evaluationContext;
    }

}
