/*
 * Keeps one process-wide broker and routes the static subscribe, unsubscribe and fire calls to its
 * abstract methods. A setImplementation call must come first; until then getSingleton and each
 * static call throw IllegalStateException. The volatile field makes a broker set on one thread
 * visible to the others.
 */
package de.lorvarel.event;

public abstract class EventBroker {
	private static volatile EventBroker singleton;

	public abstract void subscribeImplementation(EventListener eventListener, Class<? extends Event> eventClass); 
	public abstract void unsubscribeImplementation(EventListener eventListener, Class<? extends Event> eventClass);
	public abstract void fireImplementation(Object originator, Event event);
	
	public static void setImplementation(Class<? extends EventBroker> implementation) throws InstantiationException, IllegalAccessException {
		// Needs an accessible no-argument constructor. newInstance throws InstantiationException
		// for an abstract class and IllegalAccessException for an inaccessible constructor.
		singleton = implementation.newInstance();
	}
	
	public static void setImplementation(EventBroker singleton) {
		// A null would only fail later, at the next static call.
		if (singleton == null) {
			throw new IllegalArgumentException("Singleton cannot be null.");
		}
		EventBroker.singleton = singleton;
	}
	
	public static EventBroker getSingleton() {
		if (singleton == null) {
			throw new IllegalStateException("The EventBroker implementation has not been set.");
		}
		return singleton;
	}
	
	public static void subscribe(EventListener eventListener, Class<? extends Event> eventClass) {
		if (singleton == null) {
			throw new IllegalStateException("The EventBroker implementation has not been set.");
		}
		singleton.subscribeImplementation(eventListener, eventClass);
	}

	public static void unsubscribe(EventListener eventListener, Class<? extends Event> eventClass) {
		if (singleton == null) {
			throw new IllegalStateException("The EventBroker implementation has not been set.");
		}
		singleton.unsubscribeImplementation(eventListener, eventClass);
	}
	
	public static void fire(Object originator, Event event) {
		if (singleton == null) {
			throw new IllegalStateException("The EventBroker implementation has not been set.");
		}
		singleton.fireImplementation(originator, event);
	}
}
