package de.lorvarel.names.access;

/**
 * Interface for session information.
 */
public interface Session
{
  /**
   * Checks if the session is still valid, which means the
   * session timeout limit has not been reached.
   * @return <code>true</code> if the session is valid.
   */
  public boolean isValid ();
  
  /**
   * Refreshes the session on access.
   */
  public void refresh ();
  
  /**
   * Retrieve the session's ID.
   * @return The session ID.
   */
  public String getSessionId ();
  
  /**
   * Retrieve the current user.
   * @return The current user.
   */
  public UserIf getUser ();
}
