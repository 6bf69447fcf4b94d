package de.lorvarel.names.access;

import de.lorvarel.names.datatypes.User;

import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Binds a session to the current thread around each public method of a type whose name ends in
 * WebService, when its first argument is a User.
 */
@Aspect
public class SessionAspect
{
  private static final Logger logger = LoggerFactory.getLogger(SessionAspect.class);

  // The single instance, also used by the classes compiled from woven sources
  private static final SessionAspect INSTANCE = new SessionAspect();
  
  @Autowired
  private SessionCache sessionCache;

  @Autowired
  private UserServiceIf userService;

  /**
   * Retrieves the session from the session cache and sets it as
   * current session.
   * @throws RuntimeException
   */
  @Before(value = "wsCallUser(user)", argNames = "user")
  public void setSessionBefore (User user)
  {
    // A null user leaves null as the thread's session, so code in the call sees no session rather
    // than the system session.
    if (user != null)
    {
      logger.debug("Access by user {}", user.getName()); //$NON-NLS-1$
      sessionCache.setSession(user);
    }
    else
    {
      logger.debug("Access by unknown user (null)"); //$NON-NLS-1$
      sessionCache.invalidateSession();
    }
  }
  
  /**
   * After advice runs on normal return and on exception, so a pooled thread does not carry the
   * session into its next call.
   */
  @After(value = "wsCallUser(user)", argNames = "user")
  public void clearSessionAfter (User user)
  {
    sessionCache.clear();
  }
  
  public static SessionAspect aspectOf ()
  {
    return INSTANCE;
  }

  // Advice names as the woven sources call them
  public void ajc$before$de_lorvarel_names_access_SessionAspect$1$50e3311b (User user)
  {
    setSessionBefore(user);
  }

  public void ajc$after$de_lorvarel_names_access_SessionAspect$2$50e3311b (User user)
  {
    clearSessionAfter(user);
  }

  @Pointcut(value =
      "(execution(public * de.lorvarel.names..*WebService..*(..)) && " + //$NON-NLS-1$
      "args(user, ..))", //$NON-NLS-1$
      argNames = "user") //$NON-NLS-1$
  void wsCallUser (User user) {}
}
