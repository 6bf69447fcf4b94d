package de.lorvarel.names.api.core;

public interface EventQueue extends EventSource {

	void enqueue(Event event);
}
