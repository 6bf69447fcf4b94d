/*
 * Exposes a Session from the access package through one getter.
 */
package de.lorvarel.names;

import de.lorvarel.names.access.Session;

public interface TaskContext {
	public Session getSession();
}
