package de.lorvarel.names.devicemanager.api;

import de.lorvarel.messaging.Notification;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Base class of all notifications concerning a device.
 *
 * <p>Java class for deviceNotification complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deviceNotification")
@XmlSeeAlso({
    // A context built from this base class finds its subclasses only through this list; add each
    // new notification type here.
    DeviceUnlockNotification.class,
    DeviceLockNotification.class,
    DeviceOfflineNotification.class,
    DeviceOnlineNotification.class,
    DeviceRemovedNotification.class,
    DeviceCreatedNotification.class
})
public class DeviceNotification
    extends Notification
    implements Serializable
{

    // Inherited by every notification, so each subclass root element carries this id attribute.
    @XmlAttribute(name = "id", required = true)
    @XmlSchemaType(name = "unsignedInt")
    protected long id;

    /**
     * Gets the value of the id property.
     *
     */
    public long getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     */
    public void setId(long value) {
        this.id = value;
    }

}
