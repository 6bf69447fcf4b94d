/*
 * Builds a TCPSocket for an accepted channel, rejecting a null manager or channel first;
 * serverSocket may be null.
 */
package de.lorvarel.sockets;

import java.io.IOException;
import java.nio.channels.SocketChannel;

public class TCPSocketFactory implements SocketFactory
{
  public TCPSocketFactory()
  {
  }

  public Socket getSocket(SocketManager manager, SocketChannel channel, ServerSocket serverSocket) throws IOException
  {
    if (manager == null)
      throw new IllegalArgumentException("manager may not be null");
    if (channel == null)
      throw new IllegalArgumentException("channel may not be null");
    return new TCPSocket(manager, channel, serverSocket);
  }
}
