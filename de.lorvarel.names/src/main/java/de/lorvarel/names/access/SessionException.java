package de.lorvarel.names.access;

/**
 * Unchecked, so setSession can throw it from the before advice of any web service method without a
 * throws clause.
 */
public class SessionException
  extends RuntimeException
{
  private static final long serialVersionUID = 2758325264105515762L;
  
  /**
   * Create a new {@link SessionException}.
   */
  public SessionException ()
  {
    super();
  }
  
  /**
   * Create a new {@link SessionException} with a message.
   * @param string the message to pass to the superclass {@link RuntimeException}
   */
  public SessionException (String string)
  {
    super(string);
  }
  
  /**
   * Create a new {@link SessionException} with a message and nested Exception.
   * @param string the message to pass to the superclass {@link RuntimeException}
   * @param e the nested exception
   */
  public SessionException (String string, Exception e)
  {
    super(string, e);
  }
}
