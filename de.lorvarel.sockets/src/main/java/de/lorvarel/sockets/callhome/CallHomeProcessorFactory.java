package de.lorvarel.sockets.callhome;

/**
 * Used by CallHomeServer in order to create CallHomeProcessor upon receiving a new message
 *
 */
public interface CallHomeProcessorFactory {
	/**
	 * creates a new CallHomeProcessor and returns it. Every call to get() has to return a new CallHomeProcessor
	 * 
	 * @return the new CallHomeProcessor
	 */
	CallHomeProcessor get();
}
