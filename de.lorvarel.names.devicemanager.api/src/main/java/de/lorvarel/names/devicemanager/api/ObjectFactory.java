package de.lorvarel.names.devicemanager.api;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * A context created from this package name locates its classes through this registry; each class
 * in the package needs a create method here, or that context will not know it.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for
     * package: de.lorvarel.names.devicemanager.api
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link DeviceCreatedNotification}
     *
     */
    public DeviceCreatedNotification createDeviceCreatedNotification() {
        return new DeviceCreatedNotification();
    }

    /**
     * Create an instance of {@link DeviceNotification}
     *
     */
    public DeviceNotification createDeviceNotification() {
        // Returns the bare base type, which has no root element name of its own.
        return new DeviceNotification();
    }

    /**
     * Create an instance of {@link DeviceInformation}
     *
     */
    public DeviceInformation createDeviceInformation() {
        // DeviceInformation is the type of the nested Device element; listing it here lets a
        // package context bind it.
        return new DeviceInformation();
    }

    /**
     * Create an instance of {@link DeviceRemovedNotification}
     *
     */
    public DeviceRemovedNotification createDeviceRemovedNotification() {
        return new DeviceRemovedNotification();
    }

    /**
     * Create an instance of {@link DeviceOnlineNotification}
     *
     */
    public DeviceOnlineNotification createDeviceOnlineNotification() {
        return new DeviceOnlineNotification();
    }

    /**
     * Create an instance of {@link DeviceOfflineNotification}
     *
     */
    public DeviceOfflineNotification createDeviceOfflineNotification() {
        return new DeviceOfflineNotification();
    }

    /**
     * Create an instance of {@link DeviceLockNotification}
     *
     */
    public DeviceLockNotification createDeviceLockNotification() {
        return new DeviceLockNotification();
    }

    /**
     * Create an instance of {@link DeviceUnlockNotification}
     *
     */
    public DeviceUnlockNotification createDeviceUnlockNotification() {
        return new DeviceUnlockNotification();
    }

    /**
     * Create an instance of {@link Property}
     *
     */
    public Property createProperty() {
        return new Property();
    }

}
