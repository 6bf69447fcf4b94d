package de.lorvarel.names.devicemanager.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Notification that a device has been removed.
 *
 * <p>Java class for DeviceRemovedNotification complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DeviceRemovedNotification")
public class DeviceRemovedNotification
    extends DeviceNotification
    implements Serializable
{


}
