/*
 * Delivers events asynchronously. Subscribing records a listener in a copy-on-write list per event
 * class. Firing queues one DispatchEventTask on TaskExecutor for each subscribed class that the
 * event's class is assignable to. Each task later calls handleEvent on every listener in its list.
 * listenerMap lookups and inserts are guarded by the map's own monitor, while the listener lists
 * and subscribedEvents are concurrent lists read without a lock.
 */
package de.lorvarel.event;

import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskExecutor;
import de.lorvarel.taskmanager.TaskObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

public class DeferredEventBroker extends EventBroker {
	private static final Logger logger = Logger.getLogger(EventBroker.class);

	/**
	 * Holds the live listener list rather than a copy. Listeners added or removed after queueing
	 * but before execution therefore change who is called.
	 */
	class DispatchEventTask implements Task {
		private List<EventListener> listenerList;
		private Event event;

		public DispatchEventTask(List<EventListener> listenerList, Event event) {
			super();
			this.listenerList = listenerList;
			this.event = event;
		}

		@Override
		public Object execute() {
			if (listenerList != null) {
				int index = 0;
				// Iterating a CopyOnWriteArrayList walks a snapshot taken when execute starts, so
				// concurrent subscribe or unsubscribe calls cannot break this loop.
				for (EventListener listener : listenerList) {
					if (logger.isTraceEnabled()) {
						logger.trace("Getting Handler for Listener #" + ++index + ": " + listener.toString());
					}
					// Each listener's exception is logged and swallowed, so the rest of the list
					// still runs.
					try {
						listener.handleEvent(event);
					} catch (Exception e) {
						logger.warn("Exception while handling event", e);
					}
				}
			}
			return null;
		}

		@Override
		public TaskPriority getPriority() {
			return null;
		}

		@Override
		public long getEstimatedExecutionTime() {
			return 0;
		}

		@Override
		public TaskObserver getTaskObserver() {
			return null;
		}

	}

	/**
	 * Only grows. Unsubscribing removes a listener but never its class from this list.
	 */
	private List<Class<? extends Event>> subscribedEvents = new CopyOnWriteArrayList<Class<? extends Event>>();
	private Map<Class<? extends Event>, List<EventListener>> listenerMap = new HashMap<Class<? extends Event>, List<EventListener>>();

	@Override
	public void subscribeImplementation(EventListener eventListener, Class<? extends Event> eventClass) {
		List<EventListener> listenerList;
		synchronized (listenerMap) {
			listenerList = listenerMap.get(eventClass);
			if (listenerList == null) {
				listenerList = new CopyOnWriteArrayList<EventListener>();
				listenerMap.put(eventClass, listenerList);
			}
		}
		// The cast holds because every list in listenerMap is created above as a
		// CopyOnWriteArrayList. addIfAbsent returns false for a listener already present, which
		// skips logging and registration.
		if (((CopyOnWriteArrayList<EventListener>) listenerList).addIfAbsent(eventListener)) {
			if (logger.isDebugEnabled()) {
				logger.debug("Added Listener " + eventListener.toString() + " to listenerList.");
			}
			if (!subscribedEvents.contains(eventClass)) {
				subscribedEvents.add(eventClass);
			}
		}
	}

	@Override
	public void unsubscribeImplementation(EventListener eventListener, Class<? extends Event> eventClass) {
		List<EventListener> listenerList;
		synchronized (listenerMap) {
			listenerList = listenerMap.get(eventClass);
		}
		if (listenerList != null) {
			boolean success = listenerList.remove(eventListener);
			if (logger.isDebugEnabled()) {
				logger.debug((success ? "Removed" : "Did not remove") + " Listener " + eventListener.toString() + " from listenerList.");
			}
		}
	}

	@Override
	public void fireImplementation(Object originator, Event event) {
		List<EventListener> listenerList;

		if (logger.isTraceEnabled()) {
			logger.trace("Event " + event.toString() + " fired");
		}
		// isAssignableFrom also matches superclasses. If class A and its subclass B are both
		// subscribed, firing a B queues two tasks, one per list.
		for (Class<? extends Event> eventClass : subscribedEvents) {
			if (logger.isTraceEnabled()) {
				logger.trace("Checking received event against registered event class " + eventClass.getSimpleName());
			}
			if (eventClass.isAssignableFrom(event.getClass())) {
				if (logger.isTraceEnabled()) {
					logger.trace("Getting list of listeners for event class " + eventClass.getSimpleName());
				}
				synchronized (listenerMap) {
					listenerList = listenerMap.get(eventClass);
				}
				if (listenerList != null) {
					logger.debug("Queueing DispatchTask");
					// The same event object is handed to every queued task.
					event.setOriginator(originator);
					Task dispatchTask = createDispatchTask(listenerList, event);
					TaskExecutor.queue(dispatchTask);
				}
			}
		}
	}

	private Task createDispatchTask(List<EventListener> listenerList, Event event) {
		return new DispatchEventTask(listenerList, event);
	}


}
