/*
 * Adds nothing to JobPending beyond its own serialization id.
 */
package de.lorvarel.names.datatypes;

public class JobOpen extends JobPending {

	private static final long serialVersionUID = 3798491306420068675L;

}
