/*
 * Protocol failure carrying caller text; shares its simple name with java.net.ConnectException, so
 * imports matter.
 */
package de.lorvarel.sockets.exceptions;

import java.net.ProtocolException;

public class ConnectException extends ProtocolException {

    private static final long serialVersionUID = -5821571611230331929L;
    
    public ConnectException (String message) {
        super(message);
    }
    
}
