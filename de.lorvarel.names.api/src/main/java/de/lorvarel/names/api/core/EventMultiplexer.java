package de.lorvarel.names.api.core;

public interface EventMultiplexer extends EventSource {

	void multiplex(Event event);
}
