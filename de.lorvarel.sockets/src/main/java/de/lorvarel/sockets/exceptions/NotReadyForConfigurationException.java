/*
 * Protocol failure with no message and no declared fields or methods.
 */
package de.lorvarel.sockets.exceptions;

import java.net.ProtocolException;

public class NotReadyForConfigurationException extends ProtocolException {
}
