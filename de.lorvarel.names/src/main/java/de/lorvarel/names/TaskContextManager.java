/*
 * Declares no members, so implementing it adds no obligations.
 */
package de.lorvarel.names;

public interface TaskContextManager {
	
}
