/*
 * Signals a protocol failure with no detail message; it is also catchable as IOException.
 */
package de.lorvarel.sockets.exceptions;

import java.net.ProtocolException;

public class BackplaneIdMismatchException extends ProtocolException {

    private static final long serialVersionUID = -6350912787488929203L;

    public BackplaneIdMismatchException() {
        super();
    }

}
