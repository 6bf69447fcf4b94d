package de.lorvarel.sockets.target;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Test helper: a device answering the L4 protocol on a loopback port (open, connect, UPC login and
 * the TI, CI and CONF commands the tests use), one blocking thread per connection.
 */
class DeviceAnswerer implements Closeable {
	static final int TI = 20, CI = 0x1e, CONF = 0x0a;

	final ServerSocket server;
	volatile String password = "";
	volatile String backplaneId = "BP0001";
	/** firmware revision byte 2; 8 or more selects 1408-byte packets */
	volatile int firmware2 = 0;
	/** trace files by name, other files by full path */
	final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
	final List<String> traceNames = new ArrayList<String>();
	final Set<String> noAccess = ConcurrentHashMap.newKeySet();
	volatile byte[] cdrs = new byte[0];
	/** CONF commands received, in order */
	final List<Integer> confCommands = new ArrayList<Integer>();

	DeviceAnswerer() throws IOException {
		server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
		Thread acceptor = new Thread(() -> {
			while (!server.isClosed()) {
				try {
					Socket connection = server.accept();
					Thread t = new Thread(() -> serve(connection));
					t.setDaemon(true);
					t.start();
				} catch (IOException e) {
					return;
				}
			}
		});
		acceptor.setDaemon(true);
		acceptor.start();
	}

	int getPort() {
		return server.getLocalPort();
	}

	@Override
	public void close() throws IOException {
		server.close();
	}

	private void serve(Socket connection) {
		try (Socket s = connection) {
			s.setTcpNoDelay(true);
			s.setSoTimeout(30000);
			DataInputStream in = new DataInputStream(s.getInputStream());
			OutputStream out = s.getOutputStream();
			int xtsapi = 0;
			boolean authed = false;
			String openFile = null;
			String uploadPath = null;
			while (true) {
				byte[] header = new byte[22];
				in.readFully(header);
				ByteBuffer h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
				int primitive = header[6] & 0xFF;
				int offset = h.getShort(10) & 0xFFFF;
				int length = h.getShort(12) & 0xFFFF;
				byte[] body = new byte[offset + length];
				in.readFully(body);
				ByteBuffer d = ByteBuffer.wrap(body, offset, length).slice().order(ByteOrder.LITTLE_ENDIAN);
				switch (primitive) {
				case 0x41:
					out.write(frame(0x43, new byte[] { 0, 0, 0x6c, (byte) 0xf9, 0x18, 0, 0x0c, 0, 0x02 }));
					break;
				case 0x01:
					xtsapi = d.getShort(8) & 0xFFFF;
					ByteBuffer c = ByteBuffer.allocate(10 + 2 + backplaneId.length() + 6);
					c.position(10);
					c.put((byte) 0x44).put((byte) backplaneId.length()).put(backplaneId.getBytes(StandardCharsets.US_ASCII));
					c.put((byte) 0x47).put((byte) 4).put((byte) 1).put((byte) 0).put((byte) firmware2).put((byte) 4);
					out.write(frame(0x03, c.array()));
					break;
				case 0x11:
					// the port stays open: the gateway connects anew on it
					authed = false;
					out.write(frame(0x14, new byte[] { 0, 0, 0x6c, (byte) 0xf9, 0x18, 0, 0x0c, 0, 0x02 }));
					break;
				case 0x21:
					if (!authed) {
						String credential = cString(d, 3);
						if (d.get(0) == 1) {
							out.write(frame(0x22, new byte[] { (byte) 0x81, 1, 1 }));
						} else if (credential.equals(password)) {
							authed = true;
							byte[] reply = frame(0x22, new byte[] { (byte) 0x82, 2, 3 });
							if (xtsapi == CI) {
								// the protocol version in the same write as the login reply
								reply = concat(reply, frame(0x22, new byte[] { (byte) 0x89, 2, 1, 1, 0, 0, 0 }));
							}
							out.write(reply);
						} else {
							out.write(frame(0x22, new byte[] { (byte) 0x82, 2, 2 }));
						}
						break;
					}
					int cmd = d.get(0) & 0xFF;
					d.position(3);
					byte[] reply;
					if (xtsapi == CI) {
						// REC_READ: offset, max length, clear; 50 bytes a reply from the offset asked for
						int pos = d.getInt();
						reply = chunk(cmd, cdrs, pos, 50);
					} else if (xtsapi == CONF) {
						synchronized (confCommands) {
							confCommands.add(cmd);
						}
						reply = (cmd == 0x10 && noAccess.contains("f:\\obtain.cfg")) ? answer(cmd, 5, 0x37) : answer(cmd, 2, 1);
					} else {
						switch (cmd) {
						case 0: { // TDIR: index, max; two names a reply
							int index = d.getInt();
							ByteArrayOutputStream names = new ByteArrayOutputStream();
							int n = Math.min(2, traceNames.size() - index);
							for (int i = 0; i < n; i++) {
								names.write((traceNames.get(index + i) + "\0").getBytes(StandardCharsets.US_ASCII));
							}
							byte[] list = names.toByteArray();
							reply = concat(answer(cmd, 2, 1), new byte[] { (byte) (index + n >= traceNames.size() ? 1 : 0), (byte) n, 0 }, list);
							break;
						}
						case 5: { // TOPEN: blist name
							String name = cString(d, 5);
							openFile = files.containsKey(name) ? name : null;
							reply = openFile == null ? answer(cmd, 3, 4) : answer(cmd, 2, 1);
							break;
						}
						case 7: // TREAD: position, max
							reply = chunk(cmd, files.get(openFile), d.getInt(), d.getShort() & 0xFFFF);
							break;
						case 6: // TCLOSE
							openFile = null;
							reply = answer(cmd, 2, 1);
							break;
						case 8: // TDEL: blist name
							reply = files.remove(cString(d, 5)) == null ? answer(cmd, 3, 4) : answer(cmd, 2, 1);
							break;
						case 62: { // FTCREAD_U: path (65), position, max
							String path = cString(d, 3);
							d.position(3 + 65);
							if (noAccess.contains(path)) {
								reply = answer(cmd, 3, 5);
							} else if (!files.containsKey(path)) {
								reply = answer(cmd, 3, 4);
							} else {
								reply = chunk(cmd, files.get(path), d.getInt(), d.getShort() & 0xFFFF);
							}
							break;
						}
						case 60: // FTCPATH_U: path
							uploadPath = cString(d, 3);
							if (noAccess.contains(uploadPath)) {
								reply = answer(cmd, 3, 5);
							} else {
								files.put(uploadPath, new byte[0]);
								reply = answer(cmd, 2, 1);
							}
							break;
						case 61: { // FTCCOPY_U: position, length, data
							int pos = d.getInt();
							byte[] data = new byte[d.getShort() & 0xFFFF];
							d.get(data);
							byte[] old = files.get(uploadPath);
							byte[] now = Arrays.copyOf(old, Math.max(old.length, pos + data.length));
							System.arraycopy(data, 0, now, pos, data.length);
							files.put(uploadPath, now);
							reply = answer(cmd, 2, 1);
							break;
						}
						case 11: // FOPEN
							reply = answer(cmd, 2, 1);
							break;
						case 59: // FTCDEL_U: path
							reply = files.remove(cString(d, 3)) == null ? answer(cmd, 3, 4) : answer(cmd, 2, 1);
							break;
						default:
							reply = answer(cmd, 3, 0x33);
						}
					}
					out.write(frame(0x22, reply));
					break;
				default:
					break;
				}
			}
		} catch (IOException e) {
			// connection ended
		}
	}

	/** reply data of a read: EOF flag, UINT16 length and the bytes from pos, at most max and as much as one packet holds */
	private byte[] chunk(int cmd, byte[] content, int pos, int max) {
		int room = (firmware2 >= 8 ? 1408 : 256) - 22 - 6;
		int n = Math.max(0, Math.min(Math.min(max, room), content.length - pos));
		byte eof = (byte) (pos + n >= content.length ? 1 : 0);
		return concat(answer(cmd, 2, 1), new byte[] { eof, (byte) n, (byte) (n >> 8) }, Arrays.copyOfRange(content, pos, pos + n));
	}

	private static byte[] answer(int cmd, int replyClass, int replyCode) {
		return new byte[] { (byte) (cmd | 0x80), (byte) replyClass, (byte) replyCode };
	}

	private static String cString(ByteBuffer d, int from) {
		int end = from;
		while (end < d.limit() && d.get(end) != 0) {
			end++;
		}
		byte[] b = new byte[end - from];
		for (int i = 0; i < b.length; i++) {
			b[i] = d.get(from + i);
		}
		return new String(b, StandardCharsets.US_ASCII);
	}

	static byte[] frame(int primitive, byte[] data) {
		ByteBuffer f = ByteBuffer.allocate(22 + data.length).order(ByteOrder.LITTLE_ENDIAN);
		f.putInt(0).putShort((short) 5).put((byte) primitive).put((byte) 4).putShort((short) 0x400);
		f.putShort((short) 0).putShort((short) data.length).put((byte) 6).putShort((short) 0).put((byte) 0xFF).putInt(-1);
		f.put(data);
		return f.array();
	}

	static byte[] concat(byte[]... parts) {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (byte[] p : parts) {
			b.write(p, 0, p.length);
		}
		return b.toByteArray();
	}
}
