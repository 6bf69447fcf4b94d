package de.lorvarel.names.api.core;

public interface ResponseHandler {

	void handleResponse(AsyncResponse<?> asyncResponse);
}
