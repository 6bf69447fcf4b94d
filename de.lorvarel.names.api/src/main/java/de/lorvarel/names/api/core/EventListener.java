package de.lorvarel.names.api.core;

public interface EventListener {

	void receive(Event event);
}
