/*
 * Callback for a request's response, or the exception raised instead.
 */
package de.lorvarel.messaging;

public interface ResponseReceiver
{

    void receive(Request request, Response response);

    void error(Request request, Exception e);

}
