package de.lorvarel.sockets.abstracts;

import de.lorvarel.sockets.MessageHandler;
import de.lorvarel.sockets.exceptions.SocketClosedException;
import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskExecutor;

import java.net.ProtocolException;
import java.util.LinkedList;
import java.util.Queue;

import org.apache.log4j.Logger;

/**
 * A Operation can represent any constructed set of commands that are to be executed at once like provisioning, MGCE
 * operations, UMS operations, etc.
 * The commands are queued to a command queue (@see commandQueue).
 * --- REQUIRED STEPS (3) to use an Operation with a Connection Pool ---
 * <p/>
 * Required Step 1)
 * You must set one observer via observe() implementing the {@link OperationObserver}  observer interface to receive
 * events.
 * <p/>
 * e.g.:
 * <pre>
 * <code>
 * Operation operation = new SomeOperation();
 * operation.observe(this);
 * ...
 * tcpConnectionPool.addOperation(operation);
 * </pre>
 * </code>
 * <p/>
 * Required Step in OperationObserver implementation:
 * <p/>
 * <pre>
 * <code>
 * public class SomeObserver implements OperationObserver
 * {
 *   ...
 *
 *   \/** {@inheritDoc} *\/
 *   Task getOperationEventHandler(OperationEvent event)
 *   {
 *     if (event instanceof SomeEvent)
 *     {
 *       return new Runnable()
 *       {
 *         public void run() {
 *          SomeEvent e = (SomeEvent)event;
 *          SomeGuiCommand g = new SomeGuiCommand(e.getSomeData());
 *         }
 *       };
 *     }
 *     return null;
 *   }
 *
 *  ...
 * }
 * </code>
 * </pre>
 *
 * @see OperationObserver for event handling
 */
public class Operation
{
	protected static final Logger logger = Logger.getLogger(Operation.class);

	/**
	 * FIFO queue, accessed only through the synchronized addCommand and getNextCommand.
	 */
	private final Queue<Command> commandQueue;
	protected Command currentCommand;
	/**
	 * These flags and status are volatile because isStarted, isDone and setStatus access them
	 * without taking the lock.
	 */
	private volatile boolean started = false;
	private volatile boolean done = false;
	protected OperationObserver observer;
	private volatile OperationUpdateEvent.Status status = OperationUpdateEvent.Status.WAITING;
	/**
	 * Holds the timeout saved by disableActivityTimeout until enableActivityTimeout restores it.
	 */
	private long originalActivityTimeout;
	private MessageHandler messageHandler;

	/** the size of packages, that should be send */
	protected volatile int packetSize = 256;

	/**
	 * Constructor for the Operation object
	 */
	public Operation()
	{
		commandQueue = new LinkedList<Command>();
	}

	/**
	 * Set the Observer to connect to.
	 *
	 * @param observer Observer to connect to
	 */
	public void observe(OperationObserver observer)
	{
		this.observer = observer;
	}

	/**
	 * Adds another command to the end of the operations command queue
	 *
	 * @param command the {@link Command} object to add to the queue
	 */
	public synchronized void addCommand(Command command)
	{
		commandQueue.add(command);
	}

	/**
	 * Removes the first command from the queue and returns it
	 *
	 * @return the first {@link Command} from the queue
	 */
	protected synchronized Command getNextCommand()
	{
		return commandQueue.poll();
	}

	/** Override to implement additional handling of the current reply message */
	protected synchronized void processReply(Message message) throws ProtocolException {}

	/**
	 * Starts an operation - assembles the first message in the queue and returns it
	 *
	 * @return the {@link Message} to be sent
	 * @throws IllegalStateException if the Operation has already been started
	 */
	public Message start() throws IllegalStateException
	{
		if (started)
		{
			throw new IllegalStateException(
					"Operation has already been started");
		}

		if (logger.isDebugEnabled())
		{
			logger.debug(String.format("starting operation %s",
					getClass().getSimpleName()));
		}

		// An empty queue marks the operation done but leaves started false, so start can be called
		// again later.
		currentCommand = getNextCommand();

		if (currentCommand == null)
		{
			done = true;

			return null;
		}

		started = true;

		// Only CONNECTING is advanced to WORKING here. Any other status is kept and no update
		// event is sent.
		if (status == OperationUpdateEvent.Status.CONNECTING)
		{
			setStatus(OperationUpdateEvent.Status.WORKING);
		}

		return currentCommand.getMessage();
	}

	/**
	 * Process incoming responses, check for completion and get and return the next message if there is another command
	 * in the queue
	 *
	 * @param message the response {@link Message} from the server
	 * @return the {@link Message} to be sent
	 * @throws ProtocolException if the reply cannot be processed
	 */
	public synchronized Message doNextCommand(Message message) throws ProtocolException
	{
		logger.trace("doNextCommand()");

		// Pre-process of reply
		try
		{
			// A rejected reply ends the operation through fail and returns null. processReply is
			// skipped and the remaining commands stay queued.
			currentCommand.checkReply(message);
		}
		catch (ProtocolException e)
		{
			fail(e);

			return null;
		}

		// enable setup-specific behavior
		processReply(message);

		// processReply failed the operation (e.g. on "no access"): no further command
		if (done)
		{
			return null;
		}

		// Each reply advances exactly one command, so commands are sent strictly one at a time.
		currentCommand = getNextCommand();

		// getNextCommand failed the operation (e.g. on a read error): no completed event
		if (done)
		{
			return null;
		}

		// last command completed, then operation is completed
		if (currentCommand == null)
		{
			if (logger.isDebugEnabled())
			{
				logger.debug(String.format("finished operation %s",
						getClass().getSimpleName()));
			}

			done = true;

			if (observer != null)
			{
				// Built through getCompletedEvent so a subclass can attach a result.
				Task task = observer.getOperationEventHandler(getCompletedEvent());
				TaskExecutor.queue(task);
			}

			return null;
		}

		// piece together next command and return
		return currentCommand.getMessage();
	}

	public boolean isStarted()
	{
		return started;
	}

	public boolean isDone()
	{
		return this.done;
	}

	/**
	 * Marks the operation done and queues a failed event. Each call queues another event,
	 * including a close after an earlier failure.
	 */
	public void fail(Exception e)
	{
		if (logger.isDebugEnabled())
		{
			logger.debug(String.format("operation %s failed",
					getClass().getSimpleName()), e);
		}

		done = true;

		if (observer != null)
		{
			Task task = observer.getOperationEventHandler(new OperationFailedEvent(this, e));
			TaskExecutor.queue(task);
		}
	}

	/**
	 * just a wrapper around fail, which is called upon socket failure<br>
	 * interpolates the current class's name into the debug message
	 */
	public void close()
	{
		if (logger.isDebugEnabled())
		{
			logger.debug(String.format("socket closed during operation %s",
					getClass().getSimpleName()));
		}

		// The failure cause passed to the observer is a SocketClosedException.
		fail(new SocketClosedException());
	}

	/**
	 * set the packet size to use during file transfers
	 *
	 * @param size the size of the packets to use
	 */
	public void setPacketSize(int size)
	{
		this.packetSize = size;
	}

	protected void setStatus(OperationUpdateEvent.Status status)
	{
		// Status changes without progress report 0 percent.
		setStatus(status, 0F);
	}

	protected void setStatus(OperationUpdateEvent.Status status, float progress)
	{
		// Every call queues an update event, even when the status is unchanged.
		this.status = status;

		if (observer != null)
		{
			Task task = observer.getOperationEventHandler(new OperationUpdateEvent(this, status)
					.setPercentDone(progress));
			TaskExecutor.queue(task);
		}
	}

	/**
	 * Marks an Operation as in "Connect" state; typically used to mark an operation as "started", but
	 * waiting for processing in queue
	 */
	public void startConnect()
	{
		setStatus(OperationUpdateEvent.Status.CONNECTING);
	}

	/**
	 * This will enable a tcpMessageHandler to be used to disable and enable activity timeouts for this socket during
	 * activities that would otherwise suffer from stalled connections<br>
	 * <p/>
	 * by default, this is not needed
	 *
	 * @param messageHandler the corresponding messageHandler
	 */
	public void setMessageHandler(MessageHandler messageHandler)
	{
		this.messageHandler = messageHandler;
	}

	/**
	 * Prevent a timeout occurring during a time-consuming operation<br>
	 * <p/>
	 * Internally, this sets the messageHandlers activity timeout to zero and saves it so it can be restored later by a
	 * call to the Operations enableActivityTimeout
	 */
	protected void disableActivityTimeout() throws IllegalStateException
	{
		// setMessageHandler must be called before this method.
		if (messageHandler == null)
		{
			throw new IllegalStateException("messageHandler not set");
		}
		// Calling this twice without enableActivityTimeout in between overwrites the saved value
		// with 0, because the first call already set the timeout to 0.
		originalActivityTimeout = messageHandler.getActivityTimeout();
		messageHandler.setActivityTimeout(0L);
		logger.debug("Socket activity timeout disabled");
	}

	/**
	 * Restore a previously set socket activityTimeout after calling disableActivityTimeout
	 */
	protected void enableActivityTimeout()
	{
		// Call only after disableActivityTimeout. Otherwise the restored value is the field
		// default 0, and this throws if no messageHandler is set.
		messageHandler.setActivityTimeout(originalActivityTimeout);
		logger.debug("Socket activity timeout enabled");
	}

	/**
	 * Override to return an OperationCompletedEvent carrying a result.
	 */
	protected OperationCompletedEvent getCompletedEvent()
	{
		return new OperationCompletedEvent(this);
	}
}
