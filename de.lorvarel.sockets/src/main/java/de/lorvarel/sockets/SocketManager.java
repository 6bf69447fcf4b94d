package de.lorvarel.sockets;

import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskExecutor;
import de.lorvarel.taskmanager.TaskObserver;

import java.io.IOException;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * The SocketManager class is a socket manager class for NIO connection
 * {@link Socket Sockets}. Its selector is polled by a repeatedly queued
 * {@link Task}, and each selected key is handled by a separate task for
 * the socket attached to it. A key is not handed out again while its
 * previous task is still pending.
 */
public class SocketManager implements TaskObserver {
	
	/**
	 * Volatile so the double-checked locking in ensureInstantiated publishes a fully built
	 * instance.
	 */
	private static volatile SocketManager singleton;
	
	class SelectorTask implements Task {
		
		/* (non-Javadoc)
		 * @see de.lorvarel.taskmanager.Task#execute()
		 */
		@Override
		public Object execute() throws ClosedSelectorException, IOException, InterruptedException {

			// The selector monitor also guards pendingKeys. select waits at most 10ms, which
			// bounds how long the lock is held. The task requeues itself after each pass, and if
			// it throws, taskFailed logs the failure and requeues it.
			synchronized (selector) {
				// block for 10ms, or until any channel is selectable
				selector.select(10);
				final Iterator<SelectionKey> keys = selector.selectedKeys().iterator();
				while (keys.hasNext()) {
					final SelectionKey key = keys.next();
					// A key left in the selected set would be reported again on the next select.
					keys.remove();					
					// At most one SocketTask per key runs at a time. A key selected while its task
					// is pending is skipped and seen again if still ready.
					if (key.isValid() && !pendingKeys.contains(key)) {
						/*
						 * if we're not already processing something from this key,
						 * send the key to the socket task.
						 */
						final Task task = new SocketTask(key);
						TaskExecutor.queue(task);
						// Added under the same lock SocketTask uses to remove it, so the removal
						// cannot run before this add.
						pendingKeys.add(key);
					}
				}
			}
			
			// queue the task again
			TaskExecutor.queue(this);
			return null;
		}

		/* (non-Javadoc)
		 * @see de.lorvarel.taskmanager.Task#getEstimatedExecutionTime()
		 */
		@Override
		public long getEstimatedExecutionTime() {
			return 25;
		}

		/* (non-Javadoc)
		 * @see de.lorvarel.taskmanager.Task#getPriority()
		 */
		@Override
		public TaskPriority getPriority() {
			return TaskPriority.HIGH;
		}

		/* (non-Javadoc)
		 * @see de.lorvarel.taskmanager.Task#getTaskObserver()
		 */
		@Override
		public TaskObserver getTaskObserver() {
			return singleton;
		}
		
	}
	
	/**
	 * Special SocketTask object which does processing for the selected SelectionKey.
	 * 
	 */
	@SuppressWarnings("rawtypes")
	private class SocketTask implements Task {
		
		private SelectionKey key;

		public SocketTask(final SelectionKey key) {
			this.key = key;
		}

		/* (non-Javadoc)
		 * @see de.lorvarel.taskmanager.Task#execute()
		 */
		@Override
		public Object execute() throws Exception {
			// do the actual processing for the given SocketManagerSocket object
			final Object object = key.attachment();
			if (object instanceof SocketManagerSocket) {
				try {
					((SocketManagerSocket)object).handleSelected(key);
				} finally {
					// In a finally block so the key is released for dispatch even when
					// handleSelected throws.
					synchronized (selector) {
						// remove the SelectionKey from pending keys list
						pendingKeys.remove(key);
					}
				}
			} else {
				// this should really not happen...
				logger.warn("Invalid Socket attachment: " + object.toString());
			}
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
			return TaskPriority.HIGH;
		}

		/* (non-Javadoc)
		 * @see de.lorvarel.taskmanager.Task#getTaskObserver()
		 */
		@Override
		public TaskObserver getTaskObserver() {
			// Failures of socket tasks go to SocketManager.taskFailed, which only logs them.
			return singleton;
		}
	}

	private static final Logger logger = Logger.getLogger(SocketManager.class);
	private Selector selector;
	private SelectorTask selectorTask;
	private List<SelectionKey> pendingKeys = new LinkedList<SelectionKey>();

	/**
	 * Creates the SocketManager by opening its Selector and queueing
	 * the selector task.
	 * 
	 * @throws IOException if we cannot open the selector
	 */
	private SocketManager() throws IOException {
		selector = Selector.open();
		selectorTask = new SelectorTask();
		// Polling starts as soon as the singleton is built.
		TaskExecutor.queue(selectorTask);

	}

	/**
	 * Returns the singleton instance, creating it if need be.
	 * 
	 * @return SocketManager singleton
	 */
	public static SocketManager getSingleton() throws IOException {
		ensureInstantiated();
		return singleton;
	}

	/**
	 * Channels register with this selector. Registration may wait while a select is in progress;
	 * the 10ms select timeout bounds that wait.
	 */
	public Selector getSelector() throws IOException {
		return selector;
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
		logger.error("Exception in SelectorTask", e);
		if (task == selectorTask && !(e instanceof ClosedSelectorException)) {
			// keep polling the selector after a failed pass
			TaskExecutor.queue(selectorTask);
		}
	}

	/**
	 * Make sure the singleton instance of SocketManager exists before
	 * being used. Double-checked locking on the volatile field makes
	 * the instantiation thread-safe.
	 * 
	 * @throws IOException
	 */
	private static void ensureInstantiated() throws IOException {
		// The second check under the lock stops two threads from each opening a selector and
		// queueing a selector task.
		if (singleton == null) {
			synchronized (SocketManager.class) {
				if (singleton == null) {
					singleton = new SocketManager();
				}
			}
		}
	}
}
