package de.lorvarel.names.devicemanager.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Notification that a device has gone offline.
 *
 * <p>Java class for DeviceOfflineNotification complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DeviceOfflineNotification")
public class DeviceOfflineNotification
    extends DeviceNotification
    implements Serializable
{


}
