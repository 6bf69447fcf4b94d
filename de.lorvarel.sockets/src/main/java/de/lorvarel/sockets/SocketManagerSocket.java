package de.lorvarel.sockets;

import java.nio.channels.SelectionKey;

/**
 * Interface for objects which can be managed by a SocketManager.
 * 
 */
interface SocketManagerSocket {

	/**
	 * Handles a selected SelectionKey. This method is called from a
	 * task queued by the SocketManager for the selected key.
	 * 
	 * @param key the event to process
	 */
	public void handleSelected(SelectionKey key);
	
}
