package de.lorvarel.dispatcher;

/**
 * The receiver of a {@link Dispatcher#dispatch(Object, Object, Object...) dispatch} was not found.
 */
@SuppressWarnings("serial")
public class ReceiverNotFoundException extends DispatchException {

    /**
     * Instantiates the exception with the given exception message.
     * 
     * @param message - The (customized) message of the exception.
     */
    public ReceiverNotFoundException(final String message) {
        // A DispatchException subclass, so catching DispatchException also covers a missing
        // receiver.
        super(message);
    }
}
