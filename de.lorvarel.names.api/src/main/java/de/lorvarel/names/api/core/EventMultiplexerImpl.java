package de.lorvarel.names.api.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class EventMultiplexerImpl implements EventMultiplexer {

	private final Map<Class<? extends Event>, Set<EventListener>> listenerMap = new HashMap<>();

	@Override
	public void subscribe(EventListener listener, Class<? extends Event>... eventClasses) {
		if (eventClasses == null) {
			return;
		}
		synchronized (listenerMap) {
			for (Class<? extends Event> eventClass : eventClasses) {
				Set<EventListener> listeners = listenerMap.get(eventClass);
				if (listeners == null) {
					listeners = Collections.newSetFromMap(new WeakHashMap<>());
					listenerMap.put(eventClass, listeners);
				}
				listeners.add(listener);
			}
		}
	}

	@Override
	public void unsubscribe(EventListener listener, Class<? extends Event>... eventClasses) {
		Set<Class<? extends Event>> removeEventClasses = new HashSet<>();
		if (eventClasses == null || eventClasses.length == 0) {
			removeEventClasses.addAll(listenerMap.keySet());
		} else {
			for (Class<? extends Event> eventClass : eventClasses) {
				removeEventClasses.add(eventClass);
			}
		}
		synchronized (listenerMap) {
			for (Class<? extends Event> eventClass : removeEventClasses) {
				Set<EventListener> listeners = listenerMap.get(eventClass);
				if (listeners != null) {
					listeners.remove(listener);
				}
			}
		}
	}

	public void multiplex(Event event) {
		Set<EventListener> listeners;
		synchronized (listenerMap) {
			Set<EventListener> registered = listenerMap.get(event.getClass());
			if (registered == null || registered.isEmpty()) {
				return;
			}
			listeners = new HashSet<>(registered);
		}

		for (EventListener listener : listeners) {
			listener.receive(event);
		}
	}
}
