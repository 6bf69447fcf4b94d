package de.lorvarel.names.api.core;

public interface EventSource {

	void subscribe(EventListener listener, Class<? extends Event>... eventClasses);

	void unsubscribe(EventListener listener, Class<? extends Event>... eventClasses);
}
