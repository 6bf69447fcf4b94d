/*
 * Checked exception reporting that a request got no response in time, optionally naming the
 * timeout in milliseconds.
 */
package de.lorvarel.messaging.impl;

public class RequestTimeoutException
        extends Exception {

    public RequestTimeoutException() {

        super("Request timed out.");
    }

    public RequestTimeoutException(long timeout) {

        super(new StringBuilder("Request timed out after ").append(timeout).append(" milliseconds.").toString());
    }
}
