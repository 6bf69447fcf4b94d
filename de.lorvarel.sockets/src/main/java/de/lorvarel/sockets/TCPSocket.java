/*
 * Wraps a non-blocking NIO SocketChannel as a socket driven by a shared Selector. connect()
 * registers for OP_CONNECT, and handleConnect finishes the connection and switches the
 * registration to OP_READ, with this object as the key's attachment. The selector's owner calls
 * handleSelected, which reads into recvBuffer. Each change is reported to the handler as a
 * SocketChangeHandler task queued on TaskExecutor, and the handler pulls data with recv. Connect
 * and activity timeouts are TimeoutTask instances that come back through taskCompleted with id 0
 * for connect and 1 for activity.
 */
package de.lorvarel.sockets;

import de.lorvarel.sockets.abstracts.Message;
import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskExecutor;
import de.lorvarel.taskmanager.TaskObserver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.NDC;

public class TCPSocket implements Socket, SocketManagerSocket, TaskObserver
{
  /**
   * Milliseconds before an unfinished connect is reported as a timeout; the starting value of
   * connectTimeout.
   */
  public static final long CONNECT_TIMEOUT = 10000;
  /**
   * Milliseconds with no send or read before an open connection is closed; the starting value of
   * activityTimeout, where 0 disables the check.
   */
  public static final long ACTIVITY_TIMEOUT = 20000;
  
  /**
   * Set only for accepted connections and told through handleDisconnect when the channel closes;
   * null for outgoing sockets.
   */
  private final ServerSocket serverSocket;
  private SocketChannel channel;
  private SocketHandler handler;
  private InetSocketAddress remote;
  private InetAddress address;
  private int port;
  private Selector selector;
  private SelectionKey key;
  private volatile boolean connected;
  /**
   * True while a new connect() may start; cleared when an attempt begins and set again by close,
   * disconnect or a failed finish.
   */
  private volatile boolean canConnect = true;
  /**
   * Last failure, from a failed finishConnect, a timeout or a missing handler; while non-null,
   * timeouts and the missing-handler check do not report again.
   */
  private Exception error;
  /**
   * Holds received bytes in write mode between channel reads and recv calls, guarded by
   * synchronizing on itself; once its 1500 bytes are full, further data stays in the channel until
   * recv compacts it.
   */
  private ByteBuffer recvBuffer = ByteBuffer.allocate(1500);
  private TimeoutTask connectTimeoutTask;
  private long connectTimeout = CONNECT_TIMEOUT;
  private TimeoutTask activityTimeoutTask;
  private long activityTimeout = ACTIVITY_TIMEOUT;
  private volatile boolean hasReceived = false;
  
  private static final Logger logger = Logger.getLogger(TCPSocket.class);
  
  /**
   * Creates an unconnected outgoing socket; the remote address must be set through
   * setAddress/setPort or connect(InetAddress, int) before connect().
   */
  public TCPSocket(SocketManager manager) throws IOException
  {
    if (logger.isTraceEnabled())
      logger.trace("new TCPSocket(SocketHandler, SocketManager)");
    this.selector = manager.getSelector();
    this.serverSocket = null;
  }
  
  /**
   * Wraps an accepted channel: it is marked connected and the activity timer starts at once, but
   * reading begins only when setHandler registers the channel.
   */
  public TCPSocket(SocketManager manager, SocketChannel channel, ServerSocket serverSocket) throws IOException
  {
    if (logger.isTraceEnabled())
      logger.trace("new TCPSocket(SocketManager, SocketChannel, ServerSocket)");
    if (channel == null)
      throw new IllegalArgumentException("SocketChannel must not be null");
    this.channel = channel;
    // Selector registration requires non-blocking mode; register throws
    // IllegalBlockingModeException otherwise.
    this.channel.configureBlocking(false);
    this.address = this.channel.socket().getInetAddress();
    this.selector = manager.getSelector();
    this.serverSocket = serverSocket;
    this.connected = true;
    this.remote = (InetSocketAddress)this.channel.socket().getRemoteSocketAddress();
    if (activityTimeout > 0) {
      activityTimeoutTask = new TimeoutTask(this, 1, activityTimeout);
      TaskExecutor.schedule(activityTimeoutTask, activityTimeout);
    }
  }

  public void setHandler(SocketHandler handler)
  {
    if (handler == null)
      throw new IllegalArgumentException("Handler must not be null!");
    this.handler = handler;
    // Registers for reads only if the channel is already connected, as for accepted sockets;
    // outgoing sockets register in handleConnect instead.
    if (channel != null && channel.isConnected())
      try
      {
        key = channel.register(selector, SelectionKey.OP_READ, this);
      }
      catch (ClosedChannelException e)
      {
        logger.warn("ClosedChannelException while registering with Selector; closing socket.", e);
        close();
      }
  }

  public SocketHandler getHandler()
  {
    return handler;
  }

  /**
   * Starts a non-blocking connect to remote, opening a fresh channel if the last one was dropped.
   * The connect timer is armed before the attempt, so a hang ends in taskCompleted with id 0.
   * Throws if already connected or pending, or if canConnect is false.
   */
  public void connect() throws IOException
  {
    if (logger.isTraceEnabled())
      logger.trace("TCPSocket.connect()");
    if (remote == null)
      throw new IllegalStateException("Remote host must be specified before call to connect()!");
    if (channel == null)
    {
      error = null;
      channel = SocketChannel.open();
      channel.configureBlocking(false);
    }
    if (canConnect && !channel.isConnected() && !channel.isConnectionPending())
    {
      // Cleared before connecting so a second call during the attempt lands in the error branches
      // below.
      canConnect = false;
      
      if (logger.isDebugEnabled())
      {
        NDC.push(remote.toString());
        logger.debug("Connecting...");
        NDC.pop();
      }
      // Only the newest connect timer may fire.
      if (connectTimeoutTask != null)
        TaskExecutor.cancel(connectTimeoutTask);
      connectTimeoutTask = new TimeoutTask(this, 0, connectTimeout);
      TaskExecutor.schedule(connectTimeoutTask, connectTimeout);
      // The connection is completed in handleConnect once the selector reports OP_CONNECT, or at
      // once if connect finishes immediately.
      channel.register(selector, SelectionKey.OP_CONNECT, this);
      if (channel.connect(remote))
        handleConnect();
    }
    else if (channel.isConnected())
      throw new IOException("TCPSocket already connected.");
    else if (channel.isConnectionPending())
      throw new IOException("TCPSocket already connecting.");
    else
      throw new IOException("TCPSocket cannot be connected at this time.");
  }

  public void connect(InetAddress address, int port) throws IOException
  {
    if (logger.isTraceEnabled())
      logger.trace("TCPSocket.connect(InetAddress, int)");
    this.address = address;
    this.port = port;
    this.remote = new InetSocketAddress(address, port);
    connect();
  }

  /**
   * Uses the current port, which is 0 until setPort is called.
   */
  public void setAddress(InetAddress address)
  {
    this.address = address;
    this.remote = new InetSocketAddress(address, port);
  }
  
  public InetAddress getAddress()
  {
    return address;
  }

  public void setPort(int port)
  {
    this.port = port;
    // Remote is rebuilt only once an address exists, so the port may be set first.
    if (address != null)
      this.remote = new InetSocketAddress(address, port);
  }
  
  public int getPort()
  {
    return port;
  }
  
  /**
   * Cancels the connect timer and key, closes the channel and resets state so connect() can run
   * again. The server socket is notified only while a channel exists, so repeated calls notify it
   * once. The handler is not told. The activity timer keeps running, but taskCompleted ignores it
   * once connected is false.
   */
  public synchronized void close()
  {
    if (connectTimeoutTask != null)
      TaskExecutor.cancel(connectTimeoutTask);
    if (key != null)
      key.cancel();
    if (channel != null)
    {
      try
      {
        channel.close();
      }
      catch (IOException e)
      {
        logger.debug("IOException while closing TCPSocket channel", e);
      }
      if (serverSocket != null)
        serverSocket.handleDisconnect(this);
      channel = null;
    }
    connected = false;
    canConnect = true;
  }

  /**
   * Sends all parts in one gathering write. Parts arrive in write mode and are flipped here. The
   * activity timer is paused and restarted after the write. When not connected, the parts are
   * flipped but nothing is written. A non-blocking write may take fewer bytes than offered; the
   * count is only logged.
   */
  public void send(Message message) throws IOException
  {
    NDC.push(remote.toString());
    if (message == null)
    {
      NDC.pop();
      return;
    }
    TaskExecutor.cancel(activityTimeoutTask);
    ByteBuffer[] parts = message.getParts();
    if (logger.isDebugEnabled())
      logger.debug(new StringBuilder("message parts: ").append(parts.toString())
          .append(" with ").append(parts.length).append(" elements").toString());
    for (int i = 0; i<parts.length; i++)
    {
      if (logger.isDebugEnabled() && parts[i] == null)
      {
        logger.debug(new StringBuilder("parts[").append(i).append("] == null!").toString());
        continue;
      }
      // Write to read mode: a part with 12 bytes put has position 12, and after flip its limit is
      // 12 and position 0, so bytes 0..11 are sent.
      parts[i].flip();
      if (logger.isDebugEnabled())
      {
        logger.debug(String.format("TCPSocket.send(): sending %d bytes from part %d",
            parts[i].remaining(), i+1));
        if (logger.isTraceEnabled())
        {
          // Position is restored after the dump so the bytes remain to be written.
          int savedPosition = parts[i].position();
          String dataString = "Bytes: ";
          while (parts[i].remaining() > 0)
            dataString += String.format("%02x ", parts[i].get());
          parts[i].position(savedPosition);
          logger.trace(dataString);
        }
      }
    }
    if (channel != null && channel.isConnected())
    {
      long sent = channel.write(parts);
      if (logger.isDebugEnabled())
        logger.debug(String.format("TCPSocket.send(): actually sent: %d bytes of data.", sent));
      if (activityTimeout > 0)
        TaskExecutor.schedule(activityTimeoutTask, activityTimeout);
    }
    NDC.pop();
  }

  /**
   * Sends a buffer already in read mode; unlike send(Message), nothing is flipped. Timer handling
   * is the same.
   */
  public void send(ByteBuffer data) throws IOException
  {
    NDC.push(remote.toString());
    TaskExecutor.cancel(activityTimeoutTask);
    if (logger.isDebugEnabled())
    {
      logger.debug(String.format("TCPSocket.send(): sending %d bytes of data.", data.remaining()));
      if (logger.isTraceEnabled())
      {
        int savedPosition = data.position();
        String dataString = "Bytes: ";
        while (data.remaining() > 0)
          dataString += String.format("%02x ", data.get());
        data.position(savedPosition);
        logger.trace(dataString);
      }
    }
    if (channel != null && channel.isConnected())
    {
      int sent = channel.write(data);
      if (logger.isDebugEnabled())
        logger.debug(String.format("TCPSocket.send(): actually sent: %d bytes of data.", sent));
      if (activityTimeout > 0)
        TaskExecutor.schedule(activityTimeoutTask, activityTimeout);
    }
    NDC.pop();
  }

  /**
   * Moves as many held bytes as fit into data and keeps the rest. Example: 100 bytes held and 30
   * free in data: after flip the limit is 100, it is cut to 30, 30 bytes are copied, the limit is
   * restored, and compact leaves 70 bytes at the start with position 70.
   */
  public void recv(ByteBuffer data) throws IOException
  {
    synchronized (recvBuffer)
    {
      recvBuffer.flip();
      int oldLimit = recvBuffer.limit();
      int maxBytes = data.remaining();
      if (maxBytes < recvBuffer.remaining())
        recvBuffer.limit(recvBuffer.position() + maxBytes);
      data.put(recvBuffer);
      recvBuffer.limit(oldLimit);
      recvBuffer.compact();
    }
  }

  public boolean isConnected()
  {
    return connected;
  }
  
  public boolean canConnect()
  {
    return canConnect;
  }
  
  public Exception getError()
  {
    return error;
  }
  
  /**
   * Runs for keys whose attachment is this socket; only the first matching case runs per call.
   * Connectable finishes the connect. Readable reads and reports RECV, or disconnects on end of
   * stream or an I/O error. Writable reports READY.
   */
  public synchronized void handleSelected(SelectionKey key)
  {
    NDC.push(remote.toString());
    logger.trace("TCPSocket.handleSelected(SelectionKey)");
    if (key.isConnectable()) // Verbindung mglw. hergestellt
    {
      handleConnect();
      NDC.pop();
      return;
    }
    if (key.isReadable()) // Byte empfangen
    {
      TaskExecutor.cancel(activityTimeoutTask);
      int read = 0;
      try
      {
        synchronized (recvBuffer)
        {
          // Appends after data that recv has not taken yet; returns -1 at end of stream.
          read = channel.read(recvBuffer);
        }
      }
      catch (IOException e)
      {
        if (logger.isEnabledFor(Level.WARN))
          logger.warn("IOException while reading from channel", e);
        handleDisconnect();
        NDC.pop();
        return;
      }
      if (logger.isDebugEnabled())
      {
        logger.debug(new StringBuilder("Read ").append(read).append(" bytes from channel").toString());
        if (logger.isTraceEnabled() && read > 0)
        {
          String dataString;
          synchronized (recvBuffer) 
          {
            // Limits the view to just the new bytes: with 40 old bytes and read 10, the position
            // is 50 and the dumped range is 40..49. Afterwards the position is back at 50 and the
            // limit at capacity, which restores write mode.
            recvBuffer.limit(recvBuffer.position());
            recvBuffer.position(recvBuffer.position()-read);
            dataString = "Bytes: ";
            while (recvBuffer.remaining() > 0)
              dataString += String.format("%02x ", recvBuffer.get());
            recvBuffer.limit(recvBuffer.capacity());
          }
          logger.trace(dataString);
        }
      }
      if (activityTimeout > 0)
        TaskExecutor.schedule(activityTimeoutTask, activityTimeout);
      // A read of zero reports nothing; a negative count means the peer closed the stream.
      if (read > 0)
      {
        hasReceived = true;
        handleSocketChange(SocketHandler.SocketChange.RECV);
      }
      else if (read < 0)
      {
        handleDisconnect();
      }
      NDC.pop();
      return;
    }
    if (key.isWritable()) // Sendepuffer frei für Daten
    {
      handleSocketChange(SocketHandler.SocketChange.READY);
    }
    NDC.pop();
  }

  /**
   * On failure, stores the error, reports ERROR and drops the channel so connect() opens a new
   * one. On success, stops the connect timer and starts a fresh activity timer before reporting
   * CONNECT.
   */
  private void handleConnect()
  {
    logger.trace("TCPSocket.handleConnect()");
    try
    {
      channel.finishConnect();
      // Registering again on the same selector replaces the OP_CONNECT interest with OP_READ.
      key = channel.register(selector, SelectionKey.OP_READ, this);
    }
    catch (IOException e)
    {
      error = e;
      handleSocketChange(SocketHandler.SocketChange.ERROR);
      try
      {
        channel.close();
      }
      catch (IOException ex)
      {
        if (logger.isEnabledFor(Level.WARN))
          logger.warn("IOException while closing/reopening channel", ex);
      }
      channel = null;
      canConnect = true;
      return;
    }
    if (connectTimeoutTask != null)
      TaskExecutor.cancel(connectTimeoutTask);
    connected = true;
    if (activityTimeoutTask != null)
      TaskExecutor.cancel(activityTimeoutTask);
    if (activityTimeout > 0) {
      activityTimeoutTask = new TimeoutTask(this, 1, activityTimeout);
      TaskExecutor.schedule(activityTimeoutTask, activityTimeout);
    }
    handleSocketChange(SocketHandler.SocketChange.CONNECT);
  }

  /**
   * Handles a peer close or read error. It stops the activity timer, closes the channel, cancels
   * the key, notifies the server socket and, unlike close(), reports CLOSE to the handler.
   */
  private void handleDisconnect() {
    logger.trace("TCPSocket.handleDisconnect()");
    TaskExecutor.cancel(activityTimeoutTask);
    if (channel != null) {
      try {
        channel.close();
      } catch (IOException e) {
        if (logger.isEnabledFor(Level.WARN))
          logger.warn("IOException while closing/reopening channel", e);
      }
      channel = null;
    }
    connected = false;
    canConnect = true;
    if (key != null) {
      key.cancel();
      logger.trace("Key cancelled.");
    }
    if (serverSocket != null)
      serverSocket.handleDisconnect(this);
    handleSocketChange(SocketHandler.SocketChange.CLOSE);
  }

  public void setConnectTimeout(long connectTimeout) {
    this.connectTimeout = connectTimeout;
  }

  public long getConnectTimeout() {
    return connectTimeout;
  }

  /**
   * The id returned by the expired TimeoutTask picks the case. 0 fails a connect still pending
   * with no earlier error. 1 closes a connection idle past its timeout. A stopped task returns -1
   * and matches neither.
   */
  @Override
  public synchronized void taskCompleted(Task task, Object result) {
    if (task instanceof TimeoutTask) {
      if (((TimeoutTask)task).getTimeout() <= 0 || !(result instanceof Integer))
        return;
      if (((Integer)result).intValue() == 0) {
        if (!isConnected() && error == null) {
          logger.debug("Connect timeout occured");
          error = new SocketTimeoutException("Connect timed out after "+((TimeoutTask)task).getTimeout()+" milliseconds");
          handleSocketChange(SocketHandler.SocketChange.ERROR);
          close();
        }
      } else if (((Integer)result).intValue() == 1) {
        // error == null keeps a socket that has already failed from reporting a second time.
        if (isConnected() && error == null) {
          if (activityTimeout > 0) {
            logger.debug("Activity timeout occured");
            error = new SocketTimeoutException("Activity timeout after "+((TimeoutTask)task).getTimeout()+" milliseconds");
            handleSocketChange(SocketHandler.SocketChange.ERROR);
            close();
          }
        }
      }
    }
  }

  @Override
  public void taskFailed(Task task, Exception exception) {
    // ignore task failure
  }

  
  
  /**************************************************
   *                 Handler Tasks                  *
   **************************************************/
  
  private void handleSocketChange(SocketHandler.SocketChange socketChange) {
    // With no handler, the socket is closed once with an error; the change is still queued.
    if (handler == null && error == null)
    {
      logger.warn("no handler set - closing socket");
      error = new IllegalStateException("no handler set");
      close();
    }
    // Delivery is asynchronous: the handler runs when TaskExecutor runs the task, not inside this
    // call.
    Task task = new SocketChangeHandler(this, socketChange, handler);
    TaskExecutor.queue(task);
  }

  public boolean hasReceived() {
    return hasReceived;
  }

  /**
   * Going from 0 to a positive value starts a timer, and 0 cancels the running one. Any other
   * change takes effect only when send or a read reschedules the existing task with the new delay.
   * That task's getTimeout, used in the timeout message, keeps the old value.
   */
  @Override
  public void setActivityTimeout(long activityTimeout) {
    if (this.activityTimeout == 0 && activityTimeout > 0) {
      activityTimeoutTask = new TimeoutTask(this, 1, activityTimeout);
      TaskExecutor.schedule(activityTimeoutTask, activityTimeout);
      if (logger.isDebugEnabled())
        logger.debug(new StringBuilder("Activity timeout (").append(activityTimeout).append(" msecs) enabled").toString());
    } else if (activityTimeout == 0) {
      TaskExecutor.cancel(activityTimeoutTask);
      logger.debug("Activity timeout disabled");
    } else {
      if (logger.isDebugEnabled())
        logger.debug(new StringBuilder("Activity timeout set to ").append(activityTimeout).append(" msecs").toString());
    }
    this.activityTimeout = activityTimeout;
  }
  
  public long getActivityTimeout() {
    return activityTimeout;
  }
}
