package de.lorvarel.names.api.core;

public interface Event {

	Object getSource();
}
