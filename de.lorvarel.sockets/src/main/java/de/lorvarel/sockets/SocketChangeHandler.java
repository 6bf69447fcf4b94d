package de.lorvarel.sockets;

import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskObserver;

import org.apache.log4j.Logger;

/**
 * Implements the {@link Task} interface in order to be queued for execution
 * once a {@link Socket} associated with the handler requires processing.
 */
@SuppressWarnings("rawtypes")
class SocketChangeHandler implements Task, TaskObserver {
	
	private static final Logger logger = Logger.getLogger(SocketChangeHandler.class);
	private final Socket socket;
	private final SocketHandler.SocketChange socketChange;
	private final SocketHandler handler;

	/**
	 * Only handler is checked; socket is used without a check in taskFailed.
	 */
	public SocketChangeHandler(final Socket socket, final SocketHandler.SocketChange socketChange, final SocketHandler handler) {
		if (handler == null) throw new IllegalArgumentException("handler must not be null");
		this.socket = socket;
		this.socketChange = socketChange;
		this.handler = handler;
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.taskmanager.Task#execute()
	 */
	@Override
	public Object execute() throws Exception {
		handler.handleSocket(socketChange);
		return null;
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.taskmanager.Task#getEstimatedExecutionTime()
	 */
	@Override
	public long getEstimatedExecutionTime() {
		return 5;
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.taskmanager.Task#getPriority()
	 */
	@Override
	public TaskPriority getPriority() {
		return TaskPriority.MEDIUM;
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.taskmanager.Task#getTaskObserver()
	 */
	@Override
	public TaskObserver getTaskObserver() {
		// this handler observes its own execution
		return this;
	}
	
	/* (non-Javadoc)
	 * @see de.lorvarel.taskmanager.TaskObserver#taskCompleted(de.lorvarel.taskmanager.Task, java.lang.Object)
	 */
	@Override
	public void taskCompleted(final Task task, final Object result) {
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.taskmanager.TaskObserver#taskFailed(de.lorvarel.taskmanager.Task, java.lang.Exception)
	 */
	@Override
	public void taskFailed(final Task task, final Exception e) {
		// The socket is closed before the handler is told, so doError always sees a closed socket.
		logger.error("Exception occurred in SocketChangeHandler", e);
		// close the socket and notify the handler
		socket.close();
		handler.doError(e);
	}

}
