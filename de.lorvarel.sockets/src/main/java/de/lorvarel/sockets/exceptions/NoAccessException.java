/*
 * Protocol failure with no constructor of its own, so no message.
 */
package de.lorvarel.sockets.exceptions;

import java.net.ProtocolException;

public class NoAccessException extends ProtocolException {

    private static final long serialVersionUID = 3615470999993750475L;

}
