/*
 * Event pairing an Operation with the exception given to its fail method, including
 * SocketClosedException from close.
 */
package de.lorvarel.sockets.abstracts;

public class OperationFailedEvent extends OperationEvent
{
    private Exception e;

    public OperationFailedEvent(Operation operation, Exception e)
    {
        setOperation(operation);
        this.e = e;
    }

    public Exception getException()
    {
        return e;
    }
}
