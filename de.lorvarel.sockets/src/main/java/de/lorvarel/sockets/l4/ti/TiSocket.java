/*
 * Runs queued operations one at a time over an L4Socket and registers itself on that socket under
 * the code XTSAPI (20). queue starts the head operation at once when the socket is connected and
 * idle; otherwise connect leads to finishConnect, which starts it. Each incoming message goes to
 * the current operation's doNextCommand; its result is sent back, and a null result moves on to
 * the next queued operation. An error fails every pending operation. A close lets the current
 * operation handle it and then fails the rest.
 */
package de.lorvarel.sockets.l4.ti;

import de.lorvarel.sockets.MessageHandler;
import de.lorvarel.sockets.abstracts.Message;
import de.lorvarel.sockets.abstracts.Operation;
import de.lorvarel.sockets.l4.L4Socket;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.LinkedList;
import java.util.Queue;

import org.apache.log4j.Logger;

public class TiSocket implements MessageHandler
{
	private static final int XTSAPI = 20;

	private final static Logger logger = Logger.getLogger(TiSocket.class);

	private L4Socket l4Socket;
	private final Queue<Operation> operations;

	/**
	 * The operation whose commands are in flight. It is null while idle, which lets queue start a
	 * new operation immediately.
	 */
	private Operation currentOperation;

	public TiSocket(final L4Socket l4Socket)
	{
		this.l4Socket = l4Socket;
		operations = new LinkedList<>();
		l4Socket.setHandler(XTSAPI, this);
	}

	public void connect() throws IOException
	{
		// The first operation is only peeked here, not removed; getCurrentOperation takes it off
		// the queue later.
		Operation firstOperation = currentOperation;
		if (firstOperation == null) {
			firstOperation = operations.peek();
			if (firstOperation == null) {
				logger.warn("No operations planned - refusing to connect!");
				return;
			}
		}
		firstOperation.startConnect();

		l4Socket.connect();
	}

	public void doOperation(Operation operation) throws IOException
	{
		queue(operation);
		if (!isConnected()) {
			connect();
		}
	}

	/**
	 * Add operation to the queue, start communication if not already started
	 * 
	 * @param operation
	 *            Operation to queue
	 * @throws IllegalStateException
	 * @throws IOException
	 */
	public void queue(Operation operation) throws IllegalStateException, IOException
	{
		synchronized (operations) {
			// add operation to queue
			operations.add(operation);

			if (currentOperation == null) {
				if (isConnected()) {
					// This takes the queue head, which is an earlier operation if several were
					// queued while disconnected.
					currentOperation = getCurrentOperation();
					// The socket's packet size is handed over before start, as finishOperation and
					// finishConnect also do.
					currentOperation.setPacketSize(l4Socket.getPacketSize());
					l4Socket.send(currentOperation.start());
				}
			}
		}
	}

	private boolean isConnected()
	{
		boolean connected = l4Socket.isConnected();
		if (logger.isDebugEnabled()) {
			logger.debug("RL4Socket is currently " + (connected ? "connected" : "not connected"));
		}
		return connected;
	}

	public Operation getCurrentOperation()
	{
		synchronized (operations) {
			if (currentOperation == null) {
				// Takes the next queued operation only when none is current, and attaches this
				// handler to it. An existing current operation is returned unchanged.
				currentOperation = operations.poll();
				if (currentOperation != null) {
					currentOperation.setMessageHandler(this);
				}
			}
		}
		return currentOperation;
	}

	public void close()
	{
		logger.debug("TiMessageHandler.close()");
		l4Socket.closeConnection();
	}

	/**
	 * Blocks until the given operation is neither running nor queued.
	 * 
	 * @param tiOperation
	 *            Operation to wait for
	 */
	public void waitFor(Operation tiOperation)
	{
		while (isPending(tiOperation)) {
			try {
				// Checks every 10 ms. An interrupt ends the wait early, so a return does not prove
				// the operation has finished.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	private boolean isPending(Operation tiOperation)
	{
		synchronized (operations) {
			// The current operation is matched by identity and queued entries by equals.
			return currentOperation == tiOperation || operations.contains(tiOperation);
		}
	}

	public void finishOperation() throws IllegalStateException, IOException
	{
		synchronized (operations) {
			// An empty queue leaves currentOperation null, so the next call to queue starts its
			// operation right away if the socket is connected.
			currentOperation = operations.poll();
			if (currentOperation != null) {
				currentOperation.setMessageHandler(this);
				currentOperation.setPacketSize(l4Socket.getPacketSize());
				l4Socket.send(currentOperation.start());
			}
		}
	}

	@Override
	public void finishConnect() throws IllegalStateException, IOException
	{
		Operation currentOperation = getCurrentOperation();
		if (currentOperation == null) {
			logger.debug("no operation set, doing nothing");
			return;
		}
		currentOperation.setPacketSize(l4Socket.getPacketSize());
		l4Socket.send(currentOperation.start());
	}

	@Override
	public void processMessage(Message message) throws IOException
	{
		logger.trace("processMessage()");
		Operation currentOperation = getCurrentOperation();

		// With no operation, the message is dropped.
		if (currentOperation != null) {
			Message response = currentOperation.doNextCommand(message);
			// A null result means the operation has no more commands.
			if (response == null) {
				finishOperation();
			} else {
				l4Socket.send(response);
			}
		}
	}

	@Override
	public void doError(Exception e)
	{
		logger.trace("doError(Exception)");
		synchronized (operations) {
			if (currentOperation == null) {
				currentOperation = operations.poll();
			}
			// Fails the current operation and then each queued one, which leaves the queue empty
			// and the handler idle.
			while (currentOperation != null) {
				currentOperation.fail(e);
				currentOperation = operations.poll();
			}
		}
	}

	@Override
	public void doClose()
	{
		logger.trace("doClose()");
		synchronized (operations) {
			if (currentOperation == null) {
				currentOperation = operations.poll();
			}
			if (currentOperation != null) {
				// Only the current operation gets close, which ResetOperation uses to report
				// completion. Queued operations fail with a ProtocolException.
				currentOperation.close();
				currentOperation = operations.poll();
			}
			while (currentOperation != null) {
				currentOperation.fail(new ProtocolException("Socket closed"));
				currentOperation = operations.poll();
			}
		}
	}

	@Override
	public void setActivityTimeout(long timeout)
	{
		l4Socket.setActivityTimeout(timeout);
	}

	@Override
	public long getActivityTimeout()
	{
		return l4Socket.getActivityTimeout();
	}
}
