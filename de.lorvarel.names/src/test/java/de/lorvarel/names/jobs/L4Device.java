package de.lorvarel.names.jobs;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * A device answering the L4 protocol on a loopback port, as far as a reset and a trace download
 * need: OPEN, CONNECT (reporting its backplane ID), UPC login with a fixed password, the TI reset
 * command and the TI trace commands (TDIR, TOPEN, TREAD, TCLOSE) on the files in traces.
 * One connection at a time; a DISCONNECT closes it.
 */
class L4Device implements Runnable, AutoCloseable {

	private final ServerSocket serverSocket;
	private final String backplaneId;
	private final String password;
	private volatile int resets;
	/** trace files by name, each small enough for one TDIR or TREAD reply */
	final Map<String, byte[]> traces = new TreeMap<String, byte[]>();
	private byte[] traceFile;

	L4Device(String backplaneId, String password) throws IOException {
		this.serverSocket = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
		this.backplaneId = backplaneId;
		this.password = password;
		Thread thread = new Thread(this, "L4Device");
		thread.setDaemon(true);
		thread.start();
	}

	int getPort() {
		return serverSocket.getLocalPort();
	}

	int getResets() {
		return resets;
	}

	@Override
	public void run() {
		while (!serverSocket.isClosed()) {
			try (Socket socket = serverSocket.accept()) {
				socket.setTcpNoDelay(true);
				serve(new DataInputStream(socket.getInputStream()), socket.getOutputStream());
			} catch (IOException e) {
				// connection closed by the client or the test
			}
		}
	}

	private void serve(DataInputStream in, OutputStream out) throws IOException {
		boolean loggedIn = false;
		while (true) {
			byte[] header = new byte[22];
			in.readFully(header);
			ByteBuffer h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
			int primitive = header[6] & 0xff;
			byte[] data = new byte[(h.getShort(10) & 0xffff) + (h.getShort(12) & 0xffff)];
			in.readFully(data);
			switch (primitive) {
			case 0x41: // OPEN_REQ
				send(out, 0x43, new byte[] { 0, 0, 0x6c, (byte) 0xf9, 0x18, 0, 0x0c, 0, 2 });
				break;
			case 0x01: // CONNECT_REQ: answer with backplane ID (IE 0x44) and firmware revision (IE 0x47)
				byte[] bp = backplaneId.getBytes(StandardCharsets.US_ASCII);
				ByteBuffer cnf = ByteBuffer.allocate(10 + 2 + bp.length + 6);
				cnf.position(10);
				cnf.put((byte) 0x44).put((byte) bp.length).put(bp);
				cnf.put((byte) 0x47).put((byte) 4).put(new byte[] { 1, 0, 1, 0 });
				send(out, 0x03, cnf.array());
				break;
			case 0x21: // DATA_REQ: UPC login first, then commands
				byte[] reply = loggedIn ? command(data) : login(data);
				loggedIn = loggedIn || (reply[0] == (byte) 0x82 && reply[2] == 3);
				send(out, 0x22, reply);
				break;
			default: // DISCONNECT_REQ and anything else: close
				return;
			}
		}
	}

	private byte[] login(byte[] data) {
		if (data[0] == 0x01) { // user name: ask for the password
			return new byte[] { (byte) 0x81, 1, 1 };
		}
		String given = new String(data, 3, data.length - 4, StandardCharsets.US_ASCII);
		return new byte[] { (byte) 0x82, 2, (byte) (given.equals(password) ? 3 : 2) };
	}

	private byte[] command(byte[] data) {
		switch (data[0]) {
		case 0x0E: // TI reset
		case 0x45: // TI delayed reset
			resets++;
			return new byte[] { (byte) (data[0] | 0x80), 2, 1 };
		case 0x00: // TI TDIR: all names at once, flagged EOF
			ByteBuffer dir = ByteBuffer.allocate(234).order(ByteOrder.LITTLE_ENDIAN);
			dir.put((byte) 0x80).put((byte) 2).put((byte) 1).put((byte) 1).putShort((short) traces.size());
			for (String name : traces.keySet()) {
				dir.put(name.getBytes(StandardCharsets.US_ASCII)).put((byte) 0);
			}
			return Arrays.copyOf(dir.array(), dir.position());
		case 0x05: // TI TOPEN [u16 length][name\0]
			traceFile = traces.get(new String(data, 5, (data[3] & 0xff) - 1, StandardCharsets.US_ASCII));
			return new byte[] { (byte) 0x85, 2, 1 };
		case 0x07: // TI TREAD [u32 position][u16 length]: as many bytes as asked, EOF flagged on the last
			ByteBuffer ask = ByteBuffer.wrap(data, 3, 6).order(ByteOrder.LITTLE_ENDIAN);
			int position = ask.getInt(), n = Math.min(ask.getShort() & 0xffff, traceFile.length - position);
			ByteBuffer read = ByteBuffer.allocate(6 + n).order(ByteOrder.LITTLE_ENDIAN);
			read.put((byte) 0x87).put((byte) 2).put((byte) 1).put((byte) (position + n == traceFile.length ? 1 : 0));
			return read.putShort((short) n).put(traceFile, position, n).array();
		case 0x06: // TI TCLOSE
			return new byte[] { (byte) 0x86, 2, 1 };
		default:
			throw new IllegalStateException("Unexpected command " + Arrays.toString(data));
		}
	}

	private static void send(OutputStream out, int primitive, byte[] data) throws IOException {
		ByteBuffer frame = ByteBuffer.allocate(22 + data.length).order(ByteOrder.LITTLE_ENDIAN);
		frame.putInt(0).putShort((short) 5).put((byte) primitive).put((byte) 4).putShort((short) 0x400);
		frame.putShort((short) 0).putShort((short) data.length).put((byte) 6).putShort((short) 0).put((byte) 0xff).putInt(-1);
		frame.put(data);
		out.write(frame.array());
		out.flush();
	}

	@Override
	public void close() throws IOException {
		serverSocket.close();
	}
}
