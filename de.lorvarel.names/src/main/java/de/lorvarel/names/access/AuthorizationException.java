/*
 * Unchecked exception raised when an authorization check fails, optionally carrying the user
 * involved.
 */
package de.lorvarel.names.access;

public class AuthorizationException extends RuntimeException {

	private static final long serialVersionUID = 6350896220014839011L;

	UserIf user;
	
	public AuthorizationException(UserIf user, String msg) {
		super(msg);
		this.user = user;
	}
	
	/**
	 * Leaves the user unset, so getUser() returns null for exceptions built this way.
	 */
	public AuthorizationException(String msg) {
		super(msg);
	}

	public AuthorizationException(UserIf user, String msg, Throwable e) {
		super(msg, e);
		this.user = user;
	}

	public AuthorizationException(UserIf user, Throwable e) {
		super(e);
		this.user = user;
	}
	
	public UserIf getUser() {
		return user;
	}
	
}
