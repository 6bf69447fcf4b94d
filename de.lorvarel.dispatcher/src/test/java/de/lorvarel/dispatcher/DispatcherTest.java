package de.lorvarel.dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class DispatcherTest {

	static class Service {
		String got;

		@Receiver(String.class)
		private void onString(String id, String s) {
			got = id + ":" + s;
		}

		@Receiver(Integer.class)
		void onInteger(Integer i) {
			throw new IllegalStateException("bad " + i);
		}
	}

	/** Routes by the argument's exact class to the @Receiver method, passing every argument. */
	@Test
	public void dispatchesToReceiver() throws Exception {
		Service service = new Service();
		Dispatcher.dispatch(service, "hello", "7", "hello");
		assertEquals("7:hello", service.got);
	}

	@Test
	public void errors() {
		Service service = new Service();
		try {
			Dispatcher.dispatch(service, 1.5d);
			fail("no receiver for Double");
		} catch (ReceiverNotFoundException e) {
			// expected
		} catch (DispatchException e) {
			fail("wrong exception " + e);
		}
		try {
			Dispatcher.dispatch(service, 3);
			fail("the receiver threw");
		} catch (DispatchException e) {
			assertTrue(e.getCause() != null);
		}
	}
}
