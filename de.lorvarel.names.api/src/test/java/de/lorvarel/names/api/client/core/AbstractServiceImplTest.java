package de.lorvarel.names.api.client.core;

import static org.junit.Assert.assertEquals;

import de.lorvarel.messaging.Request;
import de.lorvarel.messaging.RequesterEndpoint;
import de.lorvarel.messaging.Response;
import de.lorvarel.names.api.core.AsyncResponse.ResponseState;
import de.lorvarel.names.api.core.AsyncResponseImpl;

import org.junit.Test;

public class AbstractServiceImplTest {

	/**
	 * A response of a type no receiver method takes completes its request with an error, so a
	 * caller awaiting it does not wait forever.
	 */
	@Test
	public void unhandledResponseCompletesWithError() {
		AbstractServiceImpl service = new AbstractServiceImpl() {
			@Override
			protected RequesterEndpoint getRequesterEndpoint() {
				return null;
			}
		};
		Request request = new Request();
		AsyncResponseImpl<Object> response = new AsyncResponseImpl<>();
		service.pendingRequests.put(request, response);
		service.receive(request, new Response());
		assertEquals(ResponseState.ERROR, response.getState());
	}
}
