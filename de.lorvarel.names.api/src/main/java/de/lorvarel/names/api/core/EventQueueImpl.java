package de.lorvarel.names.api.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventQueueImpl implements EventQueue {

	private static final Logger LOGGER = LoggerFactory.getLogger(EventQueueImpl.class);
	private static final Set<EventQueueImpl> EVENT_QUEUES = Collections.newSetFromMap(new WeakHashMap<>());
	private static boolean pending = false;

	static {
		Thread runner = new Thread(() -> {
			while (true) {
				try {
					List<EventQueueImpl> queues;
					synchronized (EVENT_QUEUES) {
						while (!pending) {
							EVENT_QUEUES.wait();
						}
						pending = false;
						queues = new ArrayList<>(EVENT_QUEUES);
					}
					for (EventQueueImpl queue : queues) {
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
		}, "EventQueue runner");
		runner.setDaemon(true);
		runner.start();
	}

	private final Queue<Event> queue = new ConcurrentLinkedQueue<>();
	private final EventMultiplexer multiplexer = new EventMultiplexerImpl();

	public EventQueueImpl() {
		synchronized (EVENT_QUEUES) {
			EVENT_QUEUES.add(this);
		}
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
			pending = true;
			EVENT_QUEUES.notify();
		}
	}
}
