package de.lorvarel.names.access;

/**
 * The session that is initially active in a system thread.
 * <p>
 * This session is returned by {@link SessionCache#getSession()}
 * if no user session has been set by {@link SessionCache#setSession(UserIf)}.
 * <ul>
 * <li>It is always valid</li>
 * <li>It does not store any user information</li>
 * <li>It is not tied to a NAMES user or user role</li>
 * </ul>
 */
public final class SystemSession
  implements Session
{
  /**
   * One shared instance; every thread without a user session sees this same object.
   */
  private static SystemSession singleton = new SystemSession();
  
  private SystemSession ()
  {
    // to prevent instantiation
  }

  @Override
  public boolean isValid ()
  {
    return true;
  }

  @Override
  public void refresh ()
  {
    // nothing to do
  }

  /**
   * Fixed ID. IDs from createSession are 44-character Base64 strings, so they never equal it.
   */
  @Override
  public String getSessionId ()
  {
    return "SYSTEM"; //$NON-NLS-1$
  }

  /**
   * Always null; callers of getUser must handle a session without a user.
   */
  @Override
  public UserIf getUser ()
  {
    return null;
  }
  
  public static SystemSession get ()
  {
    return singleton;
  }
}
