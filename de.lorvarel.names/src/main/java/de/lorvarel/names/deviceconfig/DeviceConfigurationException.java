package de.lorvarel.names.deviceconfig;

/**
 * Thrown when a modification cannot be applied to a device configuration or a configuration is
 * not valid.
 */
public class DeviceConfigurationException extends Exception {
    private static final long serialVersionUID = 1L;

    public DeviceConfigurationException(final String message) {
        super(message);
    }

    public DeviceConfigurationException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
