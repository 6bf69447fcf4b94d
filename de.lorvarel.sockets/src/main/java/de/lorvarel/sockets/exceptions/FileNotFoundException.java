/*
 * Protocol failure whose message is the file name; shares its simple name with
 * java.io.FileNotFoundException.
 */
package de.lorvarel.sockets.exceptions;

import java.net.ProtocolException;

public class FileNotFoundException extends ProtocolException {

    private static final long serialVersionUID = 581517018063210910L;

    public FileNotFoundException(String fileName) {
        super(fileName);
    }

}
