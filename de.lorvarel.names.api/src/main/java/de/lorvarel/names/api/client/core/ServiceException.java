package de.lorvarel.names.api.client.core;

public class ServiceException extends Exception {

	public ServiceException(String message) {
		super(message);
	}
}
