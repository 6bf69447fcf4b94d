package de.lorvarel.names.access;

public class UserSession implements Session {
	private static long sessionTimeout = 0; // timeout in milliseconds

	private long lastActive;
	private String sessionId;
	private UserIf user;

	public UserSession(String sessionId,
					   UserIf user) {
		this.sessionId = sessionId;
		this.user = user;
		// The inactivity clock starts when the session is created.
		refresh();
	}

	/**
	 * Set the timeout to the given value in milliseconds. Must be equal or greater than zero. A value of zero never times out.
	 * @param timeout
	 */
	public static void setTimeout(long timeout) {
		sessionTimeout = timeout;
	}

	/**
	 * get the timeout value in milliseconds
	 * @return the timeout value in milliseconds
	 */
	public static long getTimeout() {
		return sessionTimeout;
	}

	@Override
	public boolean isValid() {
		if (sessionTimeout == 0) {
			return true;
		}
		// The session expires once more than sessionTimeout ms pass after the last refresh. With a
		// timeout of 1000 and lastActive 5000, it stays valid through 6000.
		if (System.currentTimeMillis() > lastActive + sessionTimeout) {
			return false;
		}
		return true;
	}

	@Override
	public void refresh() {
		lastActive = System.currentTimeMillis();
	}

	@Override
	public String getSessionId() {
		return sessionId;
	}

	@Override
	public UserIf getUser() {
		return user;
	}
}
