package de.lorvarel.names.locking;

@SuppressWarnings("serial")
public class LockingException extends Exception {

	public LockingException(String message) {
		super(message);
	}
}
