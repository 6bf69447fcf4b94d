package de.lorvarel.names.api.core;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventQueueImpl implements EventQueue {

	private static final Logger LOGGER = LoggerFactory.getLogger(EventQueueImpl.class);
	private static final Set<EventQueueImpl> EVENT_QUEUES = Collections.newSetFromMap(new WeakHashMap<>());

	static {
		new Thread(() -> {
			while (true) {
				try {
					synchronized (EVENT_QUEUES) {
						EVENT_QUEUES.wait();
					}
					for (EventQueueImpl queue : EVENT_QUEUES) {
						Event event;
						do {
							event = queue.queue.poll();
							if (event != null) {
								queue.multiplexer.multiplex(event);
							}
						} while (event != null);
					}
				} catch (Exception e) {
					LOGGER.warn("Exception in Event Queue runner", e);
				}
			}
		}, "EventQueue runner").start();
	}

	private final Queue<Event> queue = new LinkedList<>();
	private final EventMultiplexer multiplexer = new EventMultiplexerImpl();

	public EventQueueImpl() {
		EVENT_QUEUES.add(this);
	}

	public void subscribe(EventListener listener, Class<? extends Event>... eventClasses) {
		multiplexer.subscribe(listener, eventClasses);
	}

	public void unsubscribe(EventListener listener, Class<? extends Event>... eventClasses) {
		multiplexer.unsubscribe(listener, eventClasses);
	}

	@Override
	public void enqueue(Event event) {
		LOGGER.debug("Enqueue {}", event);
		queue.add(event);
		synchronized (EVENT_QUEUES) {
			EVENT_QUEUES.notify();
		}
	}
}
