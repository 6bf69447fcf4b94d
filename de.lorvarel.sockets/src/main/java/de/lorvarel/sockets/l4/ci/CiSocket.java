package de.lorvarel.sockets.l4.ci;

import de.lorvarel.sockets.MessageHandler;
import de.lorvarel.sockets.abstracts.Message;
import de.lorvarel.sockets.abstracts.Operation;
import de.lorvarel.sockets.l4.L4Socket;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.LinkedList;

import org.apache.log4j.Logger;

/**
 * Runs queued operations one at a time over the L4 socket, registered under handler 0x1e. The
 * current operation turns each reply into the next message.
 */
public class CiSocket implements MessageHandler {

	private final static int XTSAPI = 0x1e;
	private static final Logger logger = Logger.getLogger(CiSocket.class);

	private L4Socket l4Socket;
	private LinkedList<Operation> operations;
	private Operation currentOperation;
	private boolean errorState;

	public CiSocket(L4Socket l4Socket) {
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
		} else {
			op.startConnect();
			l4Socket.connect();
		}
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
			// finishOperation starts it later.
			if(currentOperation == null) {
				// when connected, fetch the operation from the queue and
				// start it
				if(isConnected()) {
					// This polls the queue head, which is an earlier queued operation if one is
					// waiting.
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
	 * closes the connection
	 */
	public void close() {
		l4Socket.closeConnection();
	}

	/**
	 * waits for the operation to terminate from queue
	 * @param operation
	 */
	public void waitFor(Operation operation) {

		while(true) {
			// Polls every 10 ms until the operation is neither current nor queued; an interrupt
			// ends the wait early.
			synchronized(operations) {
				if(currentOperation != operation && !operations.contains(operation))
					break;
			}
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
			logger.debug("switching to next queued operation");
			// An empty queue leaves currentOperation null, so the socket goes idle.
			currentOperation = operations.poll();
			
			if(currentOperation != null)
			{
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
		// start may return null, as GetProtocolVersionOperation does.
		Message message = op.start();
		// if an operation returns no message, do nothing
		// but keep the operation registered
		if(message != null)
			l4Socket.send(message);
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
		} else
			logger.debug("no operation to run");
	}
	
	@Override
	public void doError(Exception e) {
		logger.trace("doError(Exception)");
		
		synchronized(operations) {
			// The current operation and every queued one fail with the same exception, leaving the
			// queue empty.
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
		
		synchronized(operations) {
			// Only the current or first queued operation gets close(), which may treat the close as
			// expected; the rest fail with "Socket closed".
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
