/*
 * Maps the Heartbeat XML root element, which declares no fields of its own, so its content comes
 * wholly from HeartbeatType and Notification.
 */
package de.lorvarel.device.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Heartbeat")
public class Heartbeat
    extends HeartbeatType
    implements Serializable
{

}
