/*
 * Checked exception that carries only a message, with no cause attached.
 */
package de.lorvarel.names.jobs.entity;

@SuppressWarnings("serial")
public class InvalidHashException extends Exception {
	
	public InvalidHashException(String message) 
	{
	  super(message);
	}
}
