/*
 * A checked exception with no fields of its own, built with or without a message.
 */
package de.lorvarel.sockets;

public class SocketTimeoutException extends Exception {
	private static final long serialVersionUID = -1946571643388793710L;
	
	public SocketTimeoutException() {
		super();
	}
	public SocketTimeoutException(String s) {
		super(s);
	}
}
