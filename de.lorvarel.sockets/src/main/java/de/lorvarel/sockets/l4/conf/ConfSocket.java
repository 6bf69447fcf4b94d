package de.lorvarel.sockets.l4.conf;

import de.lorvarel.sockets.MessageHandler;
import de.lorvarel.sockets.abstracts.Message;
import de.lorvarel.sockets.abstracts.Operation;
import de.lorvarel.sockets.l4.L4Socket;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.LinkedList;

import org.apache.log4j.Logger;

/**
 * Runs queued operations one at a time over the L4 socket, registered under handler 0x0a. Each
 * reply drives the current operation to its next message.
 */
public class ConfSocket implements MessageHandler {

	private final static int XTSAPI = 0x0a;
	private static final Logger logger = Logger.getLogger(ConfSocket.class);

	private L4Socket l4Socket;
	private LinkedList<Operation> operations;
	private Operation currentOperation;
	private boolean errorState;

	public ConfSocket(L4Socket l4Socket) {
		errorState = false;

		this.l4Socket = l4Socket;
		operations = new LinkedList<Operation>();
		l4Socket.setHandler(XTSAPI, this);
	}

	/**
	 * sends the connect message to the L4, socket parameters have been set in constructor
	 * @throws IOException
	 */
	public void connect() throws IOException {

		// fetch also an already running Operation
		Operation op = (currentOperation != null) ? currentOperation : operations.peek();
		// Connecting needs a current or queued operation; otherwise it only logs.
		if(op == null) {
			logger.warn("No operations planned - refusing to connect!");
			return;
		}
		op.startConnect();
		l4Socket.connect();
	}
	

	/**
	 * adds the operation to the queue, and connects
	 * @param operation
	 * @throws IOException
	 */
	public void doOperation(Operation operation) throws IOException {

		queue(operation);
		if(!isConnected())
			connect();
	}
	
	/**
	 * adds an Operation to the queue.
	 * @param operation
	 * @throws IllegalStateException
	 * @throws IOException
	 */
	public void queue(Operation operation) throws IllegalStateException, IOException {

		// just queue the operation. if this is the first operation -
		// currentOperation will be null!
		synchronized(operations) {
			operations.add(operation);
			// The head starts at once only if connected and idle; otherwise finishConnect or
			// finishOperation starts it.
			if(currentOperation == null) {
				// when connected, fetch the operation from the queue and
				// start it
				if(isConnected()) {
					currentOperation = getCurrentOperation();
					// The packet size must be set before start builds the first message.
					currentOperation.setPacketSize(l4Socket.getPacketSize());
					l4Socket.send(currentOperation.start());
				}
			}
		}
	}
	
	private boolean isConnected() {
		return l4Socket.isConnected();
	}
	
	public Operation getCurrentOperation() {
		synchronized(operations) {
			if(currentOperation == null) {
				currentOperation = operations.poll();
				if(currentOperation != null)
					currentOperation.setMessageHandler(this);
			}
			return currentOperation;
		}
	}

	/**
	 * closes the socket
	 */
	public void close() {
		l4Socket.close();
	}

	/**
	 * waits for the operation to terminate from queue
	 * @param operation
	 */
	public void waitFor(Operation operation) {

		// Polls every 10 ms, printing a dot to stderr each time; an interrupt ends the wait.
		while(true) {
			synchronized(operations) {
				if(currentOperation != operation && !operations.contains(operation))
					break;
			}
			System.err.print(".");
			try {
				Thread.sleep(10);
			} catch(InterruptedException e) {
				break;
			}
		}
	}

	/**
	 * call this if unsure what the state might be.
	 */
	public void setError() {
		errorState = true;
	}

	/**
	 * indicator used by operations
	 * @return the error state of this socket
	 */
	public boolean isErrorState() {
		
		if(errorState)
			logger.debug("TcpSocket in error state!");
		return errorState;
	}

	
	public void finishOperation() throws IllegalStateException, IOException {
		synchronized(operations) {
			// An empty queue leaves currentOperation null, so the socket goes idle.
			currentOperation = operations.poll();
			
			if(currentOperation != null)
			{
				currentOperation.setMessageHandler(this);
				currentOperation.setPacketSize(l4Socket.getPacketSize());
				l4Socket.send(currentOperation.start());
			}
		}
	}
	
	@Override
	public void finishConnect() throws IllegalStateException, IOException {		

		Operation op = getCurrentOperation();
		if(op == null) {
			logger.debug("no operation set, doing nothing");
			return;
		}
		op.setPacketSize(l4Socket.getPacketSize());
		// The message returned by start is sent as is.
		l4Socket.send(op.start());
	}
	
	@Override
	public void processMessage(Message message) throws IOException {

		Operation op = getCurrentOperation();
		if(op != null) {
			// A null next message means the operation is done, and the next queued one is started.
			message = op.doNextCommand(message);
			if(message == null)
				finishOperation();
			else
				l4Socket.send(message);
		}
	}
	
	@Override
	public void doError(Exception e) {
		logger.trace("doError(Exception)");
		
		// The current operation and every queued one fail with the same exception.
		synchronized(operations) {
			if(currentOperation == null) {
				currentOperation = operations.poll();
			}
			
			while(currentOperation != null) {
				currentOperation.fail(e);
				currentOperation = operations.poll();
			}
		}
	}
	
	@Override
	public void doClose() {
		logger.trace("doClose()");
		
		// Only the current or first queued operation gets close(); the rest fail with "Socket
		// closed".
		synchronized(operations) {
			if(currentOperation == null) {
				currentOperation = operations.poll();
			}
			
			if(currentOperation != null) {
				currentOperation.close();
				currentOperation = operations.poll();
			}
			
			while(currentOperation != null) {
				currentOperation.fail(new ProtocolException("Socket closed"));
				currentOperation = operations.poll();
			}
		}
	}
	
	@Override
	public void setActivityTimeout(long timeout) {
		l4Socket.setActivityTimeout(timeout);
	}

	@Override
	public long getActivityTimeout() {
		return l4Socket.getActivityTimeout();
	}
}
