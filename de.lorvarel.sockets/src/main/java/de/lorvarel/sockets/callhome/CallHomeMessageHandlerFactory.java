package de.lorvarel.sockets.callhome;

import de.lorvarel.sockets.MessageHandler;
import de.lorvarel.sockets.MessageHandlerFactory;
import de.lorvarel.sockets.abstracts.Connection;
import de.lorvarel.sockets.mmx.MmxConnection;

/**
 * needs to be registered with the incoming TsapiAddress of 0x28 at the MmxFactory before binding to the correct
 * port, can be used to create a Listener for CallHome on a MMX
 */
public class CallHomeMessageHandlerFactory implements MessageHandlerFactory {

	private final CallHomeProcessorFactory callHomeProcessorFactory;

	public CallHomeMessageHandlerFactory(final CallHomeProcessorFactory callHomeProcessorFactory) {
		this.callHomeProcessorFactory = callHomeProcessorFactory;
	}

	/**
	 * Accepts only MmxConnections. Any other connection type gets an IllegalArgumentException.
	 */
	@Override
	public MessageHandler createHandler(final Connection connection) {
		if (!(connection instanceof MmxConnection)) {
			throw new IllegalArgumentException(
					"this MessageHandlerFactory creates message handlers for MmxConnections only");
		}

		// Each handler, and so each connection, gets its own processor, because every get() must
		// return a new one.
		final CallHomeProcessor callHomeProcessor = this.callHomeProcessorFactory.get();
		return new CallHomeMessageHandler(callHomeProcessor, (MmxConnection) connection);
	}

}
