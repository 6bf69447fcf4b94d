/*
 * Keeps a static registry that maps each subscriber to the exact event classes it wants, and
 * delivers each event synchronously on the thread that calls fireEvent. subscribe adds a class at
 * once. unsubscribe and unsubscribeAll only queue removals, and the next fireEvent applies them
 * before it delivers anything. Every method synchronizes on the class, so the registry and both
 * queues only change under that one lock.
 */
package de.lorvarel.names.eventmanager;

import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.WeakHashMap;

public class EventManager {

	/**
	 * This is a WeakHashMap, so a subscriber that nothing else references can drop out of the
	 * registry without ever being unsubscribed.
	 */
	private static Map<Subscriber, Set<Class<? extends EventObject>>> subscribers = new WeakHashMap<Subscriber, Set<Class<? extends EventObject>>>();
	/**
	 * Holds the classes queued for removal for each subscriber; each fireEvent applies them and
	 * then empties this map.
	 */
	private static Map<Subscriber, Set<Class<? extends EventObject>>> unsubscribes = new WeakHashMap<Subscriber, Set<Class<? extends EventObject>>>();
	/**
	 * Holds subscribers queued for full removal; this is a plain list, so each queued subscriber
	 * stays reachable until the next fireEvent clears it.
	 */
	private static List<Subscriber> unsubscribeAlls = new LinkedList<Subscriber>();
	
	
	public static synchronized void subscribe(Subscriber subscriber,
			Class<? extends EventObject> clazz) {
		if (subscriber == null) {
			throw new IllegalArgumentException(
					"Argument 'subscriber' must not be null");
		}
		if (clazz == null) {
			throw new IllegalArgumentException(
					"Argument 'clazz' must not be null");
		}

		// Subscribing the same class twice leaves a single entry, because the set ignores
		// duplicates.
		Set<Class<? extends EventObject>> set = subscribers.get(subscriber);
		if (set == null) {
			set = new HashSet<Class<? extends EventObject>>();
		}
		set.add(clazz);
		subscribers.put(subscriber, set);
	}

	public static synchronized void unsubscribe(Subscriber subscriber,
			Class<? extends EventObject> clazz) {
		if (subscriber == null) {
			throw new IllegalArgumentException(
					"Argument 'subscriber' must not be null");
		}
		if (clazz == null) {
			throw new IllegalArgumentException(
					"Argument 'clazz' must not be null");
		}

		// The subscription itself is left alone here, so events fired before the next fireEvent
		// applies this queue still reach the subscriber.
		Set<Class<? extends EventObject>> set = unsubscribes.get(subscriber);
		if (set == null) {
			set = new HashSet<Class<? extends EventObject>>();
		}
		set.add(clazz);
		unsubscribes.put(subscriber, set);
	}

	public static synchronized void unsubscribeAll(Subscriber subscriber) {
		if (subscriber == null) {
			throw new IllegalArgumentException(
					"Argument 'subscriber' must not be null");
		}
		// A subscriber with no current entry is never queued.
		if (!subscribers.containsKey(subscriber)) {
			return;
		}

		unsubscribeAlls.add(subscriber);
	}

	public static synchronized void fireEvent(EventObject event) {
		if (event == null) {
			throw new IllegalArgumentException(
					"Argument 'event' must not be null");
		}

		// Pending unsubscriptions are applied before the event is delivered
		for (Subscriber s : unsubscribeAlls) {
			subscribers.remove(s);
		}
		unsubscribeAlls.clear();

		for (Entry<Subscriber, Set<Class<? extends EventObject>>> unsubscribeEntry : unsubscribes
				.entrySet()) {
			Set<Class<? extends EventObject>> subscribeSet = subscribers
					.get(unsubscribeEntry.getKey());
			if (subscribeSet == null) {
				continue;
			}

			if (!subscribeSet.isEmpty()) {
				for (Class<? extends EventObject> clazz : unsubscribeEntry
						.getValue()) {
					subscribeSet.remove(clazz);
				}
			}

			// Once a subscriber's last class is removed, the subscriber is dropped from the map
			// entirely.
			if (subscribeSet.isEmpty()) {
				subscribers.remove(unsubscribeEntry.getKey());
			}
		}
		unsubscribes.clear();

		// A copy is iterated, so a subscriber that fires or subscribes from eventTriggered
		// (nested call on this thread) cannot break this loop.
		for (Entry<Subscriber, Set<Class<? extends EventObject>>> subscriberEntry : new HashMap<Subscriber, Set<Class<? extends EventObject>>>(
				subscribers).entrySet()) {
			if (subscriberEntry.getValue() == null) {
				continue;
			}

			// Matching uses the event's exact runtime class, so a JobCreatedEvent reaches only
			// subscribers registered for JobCreatedEvent, not those registered for JobEvent or
			// EventObject.
			if (subscriberEntry.getValue().contains(event.getClass())) {
				// An exception thrown by a subscriber ends fireEvent and skips every subscriber
				// not yet reached.
				subscriberEntry.getKey().eventTriggered(event);
			}
		}
	}

}
