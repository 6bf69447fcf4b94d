package de.lorvarel.dispatcher;

/**
 * A {@link Dispatcher#dispatch(Object, Object, Object...) dispatch} failed: no receiver was found, or
 * the receiver could not be called or threw; the original exception is the cause.
 */
@SuppressWarnings("serial")
public class DispatchException extends Exception {

    /**
     * Instantiates the exception with the given exception message.
     * 
     * @param message - The (customized) message of the exception.
     */
    public DispatchException(final String message) {
        super(message);
    }

    /**
     * Instantiates the exception with the given exception message and cause.
     * 
     * @param message - The (customized) message of the exception.
     * @param cause - The exception that made the dispatch fail.
     */
    public DispatchException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
