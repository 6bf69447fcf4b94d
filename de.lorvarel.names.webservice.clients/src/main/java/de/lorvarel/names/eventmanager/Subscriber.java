/*
 * Callback that EventManager invokes synchronously, while holding its lock, for each matching
 * event.
 */
package de.lorvarel.names.eventmanager;

import java.util.EventObject;

public interface Subscriber {

	public void eventTriggered(EventObject event);

}
