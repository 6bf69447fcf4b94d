/*
 * Protocol failure with no constructor of its own, so no message.
 */
package de.lorvarel.sockets.exceptions;

import java.net.ProtocolException;

public class SocketClosedException extends ProtocolException {

   private static final long serialVersionUID = -6320912787488929203L;

}
