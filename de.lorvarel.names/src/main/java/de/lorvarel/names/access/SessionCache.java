package de.lorvarel.names.access;

import de.lorvarel.names.datatypes.User;
import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskExecutor;
import de.lorvarel.taskmanager.TaskManager;
import de.lorvarel.taskmanager.TaskObserver;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bouncycastle.util.encoders.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * The session cache holds session information in memory.
 */
@Component
public class SessionCache
{
  private static final Logger logger = LoggerFactory.getLogger(SessionCache.class);
  
  /**
   * Each thread starts with the SystemSession. After remove() the next get() yields it again,
   * whereas set(null) makes get() return null.
   */
  private static final ThreadLocal<Session> session = new ThreadLocal<Session>()
  {
    @Override
    protected Session initialValue()
    {
      return SystemSession.get();
    }
  };
  
  /**
   * Static, so all instances and threads share it. It is keyed by session ID.
   */
  private static final Map<String, Session> sessionMap = new HashMap<String,Session>();
  
  /** Session ID generation **/
  private static Random prng;
  private static MessageDigest md;
  
  private static boolean checkRunning = false;
  
  /**
   * Sole constructor. Initializes PRNG and hash for session ID generation.
   * @throws NoSuchAlgorithmException if the hash algorithm is not supported
   */
  public SessionCache () throws NoSuchAlgorithmException
  {
    // prng and md are static, so construction takes the class lock and later instances reuse the
    // first ones.
    synchronized (SessionCache.class)
    {
      if (prng == null)
        prng = SecureRandom.getInstance("SHA1PRNG"); //$NON-NLS-1$
      
      if (md == null)
        md = MessageDigest.getInstance("SHA-256"); //$NON-NLS-1$
    }
  }
  
  /**
   * @return The current session.
   */
  public Session getSession ()
  {
    return session.get();
  }
  
  /**
   * @param user The user for which to retrieve a session from the cache.
   * @throws SessionException if no session or user is associated with user's session ID
   */
  public void setSession (User user)
  {
    // Checks run in this order: missing ID, unknown ID, expired. Each throws SessionException and
    // leaves the thread's current session unchanged.
    final String sessionId = user.getSessionId();
    if (sessionId == null)
      throw new SessionException("Cannot retrieve session - no session ID provided."); //$NON-NLS-1$
    
    final Session session;
    synchronized (sessionMap)
    {
      session = sessionMap.get(sessionId);
    }
    if (session == null)
      throw new SessionException("No session found with provided ID."); //$NON-NLS-1$
    
    if (!session.isValid())
      throw new SessionException("Session has expired."); //$NON-NLS-1$

    // Each successful lookup refreshes the session before it becomes current.
    session.refresh();
    SessionCache.session.set(session);
    logger.trace("Session set."); //$NON-NLS-1$
  }
  
  /**
   * @param user The user for which to set a new session without session ID.
   */
  public void setSession (UserIf user)
  {
    // This session has no ID and is not put in sessionMap, so logout returns early for it.
    Session session = new UserSession(null, user);
    SessionCache.session.set(session);
    logger.trace("Session set."); //$NON-NLS-1$
  }
  
  public void setSession (Session session)
  {
    SessionCache.session.set(session);
  }
  
  /**
   * Unlike clear(), this leaves null as the thread's value, so getSession returns null instead of
   * the system session.
   */
  public void invalidateSession ()
  {
    session.set(null);
    logger.trace("Session set to null."); //$NON-NLS-1$
  }
  
  /**
   * @param user The user to create a session for.
   * @return The new session's ID.
   */
  public String createSession (UserIf user)
  {
    String id = null;
    
    synchronized (sessionMap)
    {
      while (id == null)
      {
        // 8 random bytes plus the 8-byte big-endian time make 16 bytes. SHA-256 turns them into 32
        // bytes, which Base64 encodes as a 44-character ID.
        final byte[] random = new byte[8];
        prng.nextBytes(random);
        
        final long now = System.currentTimeMillis();
        final byte[] time = ByteBuffer.allocate(8).putLong(now).array();
        
        final byte[] data = new byte[16];
        System.arraycopy(random, 0, data, 0, random.length);
        System.arraycopy(time, 0, data, random.length, time.length);
        
        // md is shared by every instance, so digest and reset must not interleave between threads.
        synchronized (md)
        {
          id = new String(Base64.encode(md.digest(data)));
          md.reset();
        }
        
        // Regenerates on a collision so an existing session is never overwritten.
        if (sessionMap.containsKey(id))
          id = null;
        else
          sessionMap.put(id, new UserSession(id, user));
      }
    }
    
    logger.debug("New session created"); //$NON-NLS-1$
    return id;
  }
  
  /**
   * Clear out cached session information from memory.
   */
  public void clear ()
  {
    session.remove();
    logger.trace("Session cleared."); //$NON-NLS-1$
  }
  
  /**
   * Destroy the session associated with the session's user
   * and invalidate the session.
   */
  public void logout ()
  {
    // Returns without change when the thread has no session or the session has no ID.
    final Session current = session.get();
    if (current == null)
    {
      logger.debug("No session found for logout"); //$NON-NLS-1$
      return;
    }
    
    final String sessionID = current.getSessionId(); 
    
    if (sessionID == null)
    {
      logger.debug("Session ID is null - logout aborted"); //$NON-NLS-1$
      return;
    }
    
    // Once removed, the ID fails setSession on later calls. The thread's value is then cleared
    // back to its initial value.
    synchronized (sessionMap)
    {
      sessionMap.remove(sessionID);
    }
    invalidateSession();
    clear();
  }
  
  /**
   * Only valid sessions count. Expired ones stay in sessionMap until CheckLogins removes them. The
   * list is empty, never null, when nobody is online.
   */
  public List<UserIf> getOnlineUsers ()
  {
    final List<UserIf> result = new LinkedList<UserIf>();
    synchronized (sessionMap)
    {
      final Collection<Session> collection = sessionMap.values();
      
      if (collection != null && !collection.isEmpty())
      {
        for (Session s : collection)
          if (s.isValid())
            result.add(s.getUser());
        
        return result;
      }
      else
      {
        return result;
      }
    }
  }
  
  /**
   * checkRunning is never reset, so only the first call queues the check.
   */
  public synchronized void startTimeoutCheck ()
  {
    if (!checkRunning)
    {
      checkRunning = true;
      TaskExecutor.queue(new CheckLogins());
    }
  }
  
  /**
   * Removes expired sessions, then reschedules itself every 300,000 ms (5 minutes).
   */
  private class CheckLogins implements Task
  {
    private static final int DELAY = 1000 * 60 * 5; // 5 minutes
    
    @Override
    public Object execute () throws Exception
    {
      // Iterates over a copy so removing entries from sessionMap does not disturb the loop.
      final Map<String, Session> sessions;
      synchronized (sessionMap)
      {
        sessions = new HashMap<String, Session>(sessionMap); // to avoid ConcurrentModificationException
      }
      for (Map.Entry<String, Session> s : sessions.entrySet())
      {
        if (!s.getValue().isValid())
        {
          logger.debug("Removing session [timeout] for user {}", s.getValue().getUser()); //$NON-NLS-1$
          synchronized (sessionMap)
          {
            sessionMap.remove(s.getKey());
          }
        }
      }
      
      // scheduling again
      TaskManager.schedule(this, DELAY);
      return null;
    }
  
    @Override
    public long getEstimatedExecutionTime ()
    {
      return 0;
    }
  
    @Override
    public TaskPriority getPriority ()
    {
      return TaskPriority.LOW;
    }
  
    @Override
    public TaskObserver getTaskObserver ()
    {
      return null;
    }
  }
}
