/*
 * Uploads a configuration file to the device and activates it, working as a state machine. Each
 * getNextCommand call builds the command for the current state and advances it: EDIT and STOR,
 * then one WRITE per chunk of the input stream, then CLOSE, NEW and CONF, and optionally a RESET.
 * processReply inspects the reply to the command just sent and decides after CONF whether a reset
 * is needed. The reset and forceReset flags choose between no reset, RESET_DELAYED and RESET, and
 * getCompletedEvent reports whether a needed reset was left undone.
 */
package de.lorvarel.sockets.l4.conf;

import de.lorvarel.sockets.abstracts.Message;
import de.lorvarel.sockets.abstracts.OperationCompletedEvent;
import de.lorvarel.sockets.abstracts.OperationUpdateEvent;
import de.lorvarel.sockets.exceptions.NoAccessException;
import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskExecutor;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.ProtocolException;
import java.util.Arrays;

public class UploadObtainFileOperation extends ConfOperation {

	private final static String obtainFilePath = "f:\\obtain.cfg";
	
	private final static byte STATE_START = 0;
	private final static byte STATE_EDIT = 1;
	private final static byte STATE_WRITE = 2;
	private final static byte STATE_CLOSE = 3;
	private final static byte STATE_NEW = 4;
	private final static byte STATE_CONF = 5;
	private final static byte STATE_RESET = 6;
	private final static byte STATE_DONE = 7;
	
	private InputStream obtainFile;
	private long sent = 0;
	private int counter = 0;
	private boolean reset;
	private boolean forceReset;
	/**
	 * Set to TRUE only when CONF asked for a reset and reset was false.
	 */
	private Boolean resetNeeded = Boolean.FALSE;
	
	private byte state;
	
	public UploadObtainFileOperation(InputStream obtainFile, boolean reset, boolean forceReset) {
		super();

		state = STATE_START;
		
		if(obtainFile == null) {
			throw new IllegalArgumentException("obtainFile cannot be null");
		}
		
		this.obtainFile = obtainFile;
		this.reset = reset;
		this.forceReset = forceReset;
	}
	
	@Override
	synchronized protected void processReply(Message message) throws ProtocolException {
		
		// getNextCommand has already advanced the state, so STATE_CONF here means this is the
		// reply to CONF; the activity timeout that was turned off before CONF is restored.
		if(state == STATE_CONF)
		{
			enableActivityTimeout();

			if(currentCommand.getReplyClass() == ConfCommand.REPLYCLASS_ERROR4 && 
			   currentCommand.getReplyCode() == 0x30) {
				state = STATE_RESET;
			} 
			else 
				state = STATE_DONE;
		}
		else if((currentCommand.getReplyClass() == ConfCommand.REPLYCLASS_ERROR ||
				 currentCommand.getReplyClass() == ConfCommand.REPLYCLASS_ERROR_ABORT) && 
				 currentCommand.getReplyCode() == ConfCommand.REPLYCODE_NO_ACCESS)
		{
			logger.debug(new StringBuilder("state == ").append(state).append(", forceReset == ").append(forceReset).toString());
			fail(new NoAccessException());
		}
	}

	@Override
	synchronized protected ConfCommand getNextCommand() {
		
		ConfCommand command = null;
		
		switch(state)
		{
		case STATE_START:
			command = new ConfCommand(ConfCommand.EDIT, packetSize);
			state = STATE_EDIT;
			break;
		case STATE_EDIT:
			command = new ConfCommand(ConfCommand.STOR, packetSize);
			try { command.addFilename(obtainFilePath); }
			catch(UnsupportedEncodingException e) {
				fail(e);
				return null;
			}
			state = STATE_WRITE;
			setStatus(OperationUpdateEvent.Status.UPLOADING, 0);
			break;
		case STATE_WRITE:
			try {
				command = new ConfCommand(ConfCommand.WRITE, packetSize);
	
				// Leaves room for command overhead; with a packetSize of 256, each chunk holds up
				// to 231 bytes.
				byte[] buffer = new byte[packetSize - 22 - ConfCommand.OVERHEAD];
				int len = obtainFile.read(buffer);
				if(len < 0) {
					// End of input switches to CLOSE, which is built with the default packet size.
					command = new ConfCommand(ConfCommand.CLOSE);
					state = STATE_CLOSE;
					return command;
				}
				if(len < buffer.length) {
					buffer = Arrays.copyOf(buffer, len);
				}
				command.addData(buffer);
				
				sent += buffer.length;
				// Progress is reported on chunks 1, 6, 11 and so on, because counter is tested
				// before it is incremented.
				if(counter++ % 5 == 0)
					setStatus(OperationUpdateEvent.Status.UPLOADING, sent);
			} catch(IOException e) {
				// A read failure fails the operation and returns null.
				e.printStackTrace();
				fail(e);
				return null;
			}
			break;
		case STATE_CLOSE:
			command = new ConfCommand(ConfCommand.NEW, packetSize);
			byte[] data = new byte[2];
			data[0] = 0x01;
			data[1] = 0;
			command.addData(data);
			state = STATE_NEW;
			setStatus(OperationUpdateEvent.Status.UPDATING);
			break;
		case STATE_NEW:
			try {
				// Disabled before CONF and re-enabled in processReply once the CONF reply arrives.
				disableActivityTimeout();
			} 
			catch(IllegalStateException e1) {
				fail(e1);
				return null;
			}
			command = new ConfCommand(ConfCommand.CONF, packetSize);
			state = STATE_CONF;
			break;
		case STATE_RESET:
			if (reset) {
				if(forceReset) {
					command = new ConfCommand(ConfCommand.RESET, packetSize);
				} else {
					command = new ConfCommand(ConfCommand.RESET_DELAYED, packetSize);
				}
				state = STATE_DONE;
			} else {
				// No command is returned and the state stays STATE_RESET, so every later call here
				// also returns null.
				resetNeeded = Boolean.TRUE;
			}
			// Don't go on to case STATE_DONE, but end the actions here.
			return command;
		case STATE_DONE:
			break;
		}
		return command;
	}		

	@Override
	public void close() {
		// After a reset was sent, a close at this point is logged as expected and reported as
		// completion by queuing an OperationCompletedEvent with FALSE, instead of running the base
		// close.
		if(this.isStarted() && reset && state == STATE_DONE) {
			if(logger.isDebugEnabled())
				logger.debug(String.format("socket closed during operation %s (as expected)", this.getClass().getSimpleName()));		

			Task task = observer.getOperationEventHandler(new OperationCompletedEvent(this, Boolean.FALSE));
			TaskExecutor.queue(task);
			
			return;
		}
		super.close();
	}
	
	@Override
	public void fail(Exception e) {
		try {
			// Releases the input stream before the base failure handling.
			obtainFile.close();
		} catch(IOException e1) {
			logger.warn("IOException while closing OutputStream");
		}
		super.fail(e);
	}	
	
	@Override
	public OperationCompletedEvent getCompletedEvent() {
		return new OperationCompletedEvent(this, resetNeeded);
	}
}
