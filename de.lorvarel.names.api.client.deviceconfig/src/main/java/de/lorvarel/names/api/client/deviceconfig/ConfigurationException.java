/*
 * Checked exception for configuration failures, optionally keeping an underlying Exception as its
 * cause.
 */
package de.lorvarel.names.api.client.deviceconfig;

public class ConfigurationException extends Exception {
    public ConfigurationException(final String message) {
        super(message);
    }
    
    public ConfigurationException(final String message, final Exception error) {
        super(message, error);
    }
}
