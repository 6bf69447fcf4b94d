package de.lorvarel.names.devicemanager.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Notification that a device has been locked.
 *
 * <p>Java class for DeviceLockNotification complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DeviceLockNotification")
public class DeviceLockNotification
    extends DeviceNotification
    implements Serializable
{


}
