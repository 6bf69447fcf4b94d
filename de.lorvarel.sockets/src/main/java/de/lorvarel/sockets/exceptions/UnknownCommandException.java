/*
 * Protocol failure whose detail message is exactly the unrecognised command text passed in.
 */
package de.lorvarel.sockets.exceptions;

import java.net.ProtocolException;

public class UnknownCommandException extends ProtocolException {

    private static final long serialVersionUID = 7161691392432046462L;

    public UnknownCommandException(String command) {
        super(command);
    }

}
