/*
 * Stand-in for a real device: part of the simulated device of DeviceStandIn, not of the server.
 * The device's side of the L4 protocol that the Gateway speaks: a TCP listener on a loopback port
 * that answers the L4 frames (open, connect with backplane ID and firmware revision, disconnect),
 * the UPC login and the TI, CI and CONF commands, with the files of the data folder:
 *   firmware.lfw      the uploaded firmware (TI FOPEN, FWRITE, FCLOSE)
 *   log.bin           the log records served by TI LREAD (cleared when asked)
 *   traces/<name>     the trace files (TI TDIR, TOPEN, TREAD, TCLOSE, TDEL)
 *   files/<path>      the files addressed by full device path, e.g. C:\C\P1\RL2\MNT_REQ.CSR is
 *                     files/C/C/P1/RL2/MNT_REQ.CSR (TI FTCREAD_U, FTCPATH_U, FTCCOPY_U, FTCDEL_U)
 *   cdr.bin           the call data records served by CI REC_READ (cleared when asked)
 *   hwinfo.bin        the hardware information (TI HWINFO; one empty module record if absent)
 *   serials.properties the serial numbers set by TI SET_SERIAL ("component.slot.sub")
 *   obtain.cfg        the obtain file uploaded through CONF
 *   noaccess.txt      names and paths answered with "no access", one a line
 * A missing file is answered with "file not found"; a wrong UPC user or password fails the login;
 * --l4-backplane reports another backplane ID than the announced one (backplane mismatch).
 */
package de.lorvarel.stubs.device;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

import de.lorvarel.sockets.NetUtils;
import de.lorvarel.sockets.ie.InformationEntity;
import de.lorvarel.sockets.l4.L4MessageData;
import de.lorvarel.sockets.l4.ci.CiCommand;
import de.lorvarel.sockets.l4.conf.ConfCommand;
import de.lorvarel.sockets.l4.ti.TiCommand;
import de.lorvarel.sockets.mmx.MmxMessageData;

/**
 * Serves one L4 connection at a time per thread; every frame is written on its own.
 */
class L4Device {

	private static final Logger logger = Logger.getLogger(L4Device.class);

	// L4 primitives
	private static final short L4_CONNECT_REQ = 0x01;
	private static final short L4_CONNECT_CNF = 0x03;
	private static final short L4_DISCONNECT_REQ = 0x11;
	private static final short L4_DISCONNECT_RES = 0x14;
	private static final short L4_DATA_REQ = 0x21;
	private static final short L4_DATA_IND = 0x22;
	private static final short L4_OPEN_REQ = 0x41;
	private static final short L4_OPEN_CNF = 0x43;
	private static final int OVERHEAD = 22;

	/** sub-protocols by TSAPI */
	private static final int TI = 0x14;
	private static final int CI = 0x1e;
	private static final int CONF = 0x0a;

	/** body of the open confirmation, as the client's open request */
	static final byte[] OPEN_DATA = { 0x00, 0x00, 0x6c, (byte) 0xf9, 0x18, 0x00, 0x0c, 0x00, 0x02 };

	// reply classes and codes
	private static final int OK_CLASS = 2, OK_CODE = 1, ERROR_CLASS = 3, NO_FILE = 4, NO_ACCESS = 5, UNKNOWN_COMMAND = 0x33;

	private final DeviceStandIn device;
	private final File traces;
	private final File files;
	private final int packetSize;
	private ServerSocket server;

	L4Device(final DeviceStandIn device) {
		this.device = device;
		this.traces = new File(device.dataFolder, "traces");
		this.files = new File(device.dataFolder, "files");
		traces.mkdirs();
		files.mkdirs();
		// firmware revision byte 2 of 8 or more makes the client use 1408-byte packets
		this.packetSize = device.firmwareRevision[2] >= 8 ? 1408 : 256;
	}

	/**
	 * Listens on the loopback port and serves each connection in a thread of its own.
	 */
	void start() throws IOException {
		server = new ServerSocket(device.l4Port, 10, InetAddress.getLoopbackAddress());
		logger.info("L4 listening on " + server.getLocalSocketAddress());
		final Thread acceptor = new Thread(() -> {
			while (!server.isClosed()) {
				try {
					final Socket connection = server.accept();
					final Thread thread = new Thread(() -> serve(connection), "L4 " + connection.getRemoteSocketAddress());
					thread.setDaemon(true);
					thread.start();
				} catch (IOException e) {
					return;
				}
			}
		}, "L4 listener");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	/** the state of one connection */
	private class Connection {
		final Socket socket;
		final OutputStream out;
		int xtsapi;
		boolean authed;
		String user;
		String traceFile;
		File uploadFile;
		RandomAccessFile firmware;
		OutputStream obtainFile;

		Connection(final Socket socket) throws IOException {
			this.socket = socket;
			this.out = socket.getOutputStream();
		}

		void send(final short primitive, final byte[] data) throws IOException {
			final L4MessageData message = new L4MessageData(primitive, packetSize);
			message.setData(data);
			final ByteBuffer frame = message.send();
			final byte[] bytes = new byte[frame.remaining()];
			frame.get(bytes);
			out.write(bytes);
			out.flush();
		}
	}

	private void serve(final Socket socket) {
		logger.info("L4 connection from " + socket.getRemoteSocketAddress());
		Connection connection = null;
		try (Socket s = socket) {
			s.setTcpNoDelay(true);
			connection = new Connection(s);
			final DataInputStream in = new DataInputStream(s.getInputStream());
			while (true) {
				final byte[] header = new byte[OVERHEAD];
				in.readFully(header);
				final ByteBuffer h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
				final short primitive = (short) (header[6] & 0xFF);
				final byte[] frame = Arrays.copyOf(header, OVERHEAD + (h.getShort(10) & 0xFFFF) + (h.getShort(12) & 0xFFFF));
				in.readFully(frame, OVERHEAD, frame.length - OVERHEAD);
				final ByteBuffer data = new MmxMessageData(primitive, ByteBuffer.wrap(frame)).getData();
				switch (primitive) {
				case L4_OPEN_REQ:
					connection.send(L4_OPEN_CNF, OPEN_DATA);
					break;
				case L4_CONNECT_REQ:
					connect(connection, data);
					break;
				case L4_DISCONNECT_REQ:
					// the port stays open: the client's Gateway connects anew on it
					logger.debug("L4 disconnect");
					connection.authed = false;
					connection.send(L4_DISCONNECT_RES, OPEN_DATA);
					break;
				case L4_DATA_REQ:
					if (!connection.authed) {
						login(connection, data);
					} else if (!command(connection, data)) {
						return;
					}
					break;
				default:
					logger.info(String.format("L4 primitive %#x ignored", primitive));
				}
			}
		} catch (EOFException e) {
			logger.debug("L4 connection closed by the client");
		} catch (IOException e) {
			logger.info("L4 connection ended: " + e.getMessage());
		} finally {
			if (connection != null) {
				closeQuietly(connection.firmware);
				closeQuietly(connection.obtainFile);
			}
		}
	}

	/**
	 * Connect request: remembers the TSAPI, confirms with the backplane ID and firmware revision.
	 */
	private void connect(final Connection connection, final ByteBuffer data) throws IOException {
		// LDESTREF (2), SRC (4), DSAPI (2), then the SSAPI: the sub-protocol asked for
		data.position(8);
		connection.xtsapi = NetUtils.getUINT16(data);
		connection.authed = false;
		final ByteArrayOutputStream reply = new ByteArrayOutputStream();
		reply.write(new byte[10]);
		reply.write(new InformationEntity(InformationEntity.SYSTEM_ID, device.l4BackplaneId.getBytes(StandardCharsets.US_ASCII)).getBytes());
		final byte[] revision = new byte[4];
		for (int i = 0; i < 4; i++) {
			revision[i] = (byte) device.firmwareRevision[i];
		}
		reply.write(new InformationEntity(InformationEntity.FIRMWARE_REVISION, revision).getBytes());
		logger.debug(String.format("L4 connect to TSAPI %#x", connection.xtsapi));
		connection.send(L4_CONNECT_CNF, reply.toByteArray());
	}

	/**
	 * UPC login: [01 00 00]user\0, then [02 00 00]password\0.
	 */
	private void login(final Connection connection, final ByteBuffer data) throws IOException {
		final int step = data.get(0);
		data.position(3);
		final String credential = string(data);
		if (step == 1) {
			connection.user = credential;
			connection.send(L4_DATA_IND, new byte[] { (byte) 0x81, 1, 1 });
		} else if (device.upcUser.equals(connection.user) && device.upcPassword.equals(credential)) {
			connection.authed = true;
			connection.send(L4_DATA_IND, new byte[] { (byte) 0x82, 2, 3 });
			logger.info(String.format("L4 login of %s to TSAPI %#x", connection.user, connection.xtsapi));
			if (connection.xtsapi == CI) {
				// the protocol version, unasked, as the client waits for it
				sleep(200);
				connection.send(L4_DATA_IND, new byte[] { (byte) (CiCommand.VERSION_DATA | 0x80), OK_CLASS, OK_CODE, 1, 0, 0, 0 });
			}
		} else {
			logger.info("L4 login of " + connection.user + " refused: wrong user or password");
			connection.send(L4_DATA_IND, new byte[] { (byte) 0x82, 2, 2 });
		}
	}

	/**
	 * Answers one command; false closes the connection (reset).
	 */
	private boolean command(final Connection connection, final ByteBuffer data) throws IOException {
		final int cmd = data.get(0) & 0xFF;
		data.position(3);
		byte[] reply;
		boolean reset = false;
		switch (connection.xtsapi) {
		case CI:
			reply = ciCommand(cmd, data);
			break;
		case CONF:
			reply = confCommand(connection, cmd, data);
			reset = cmd == ConfCommand.RESET || cmd == ConfCommand.RESET_DELAYED;
			break;
		default:
			reply = tiCommand(connection, cmd, data);
			reset = cmd == TiCommand.RESET || cmd == TiCommand.RESET_DELAYED;
		}
		connection.send(L4_DATA_IND, reply);
		if (reset && reply[1] == OK_CLASS) {
			logger.info("L4 reset: the device restarts");
			device.reboot();
			return false;
		}
		return true;
	}

	private byte[] tiCommand(final Connection connection, final int cmd, final ByteBuffer data) throws IOException {
		switch (cmd) {
		case TiCommand.LREAD: {
			final long position = NetUtils.getUINT32(data);
			final int max = NetUtils.getUINT16(data);
			final boolean delete = NetUtils.getUINT8(data) > 0;
			final File log = new File(device.dataFolder, "log.bin");
			final byte[] reply = chunk(cmd, read(log), position, max);
			if (delete) {
				Files.deleteIfExists(log.toPath());
				logger.info("Log cleared");
			}
			return reply;
		}
		case TiCommand.TDIR: {
			final long index = NetUtils.getUINT32(data);
			final String[] names = traces.list();
			final List<String> list = names == null ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(names));
			Collections.sort(list);
			final ByteArrayOutputStream reply = new ByteArrayOutputStream();
			int next = (int) index;
			int room = packetSize - OVERHEAD - 6;
			while (next < list.size() && list.get(next).length() + 1 <= room) {
				reply.write((list.get(next) + "\0").getBytes(StandardCharsets.US_ASCII));
				room -= list.get(next).length() + 1;
				next++;
			}
			final int count = next - (int) index;
			final byte[] head = new byte[] { (byte) (cmd | 0x80), OK_CLASS, OK_CODE, (byte) (next >= list.size() ? 1 : 0), 0, 0 };
			NetUtils.putUINT16(head, 4, Math.max(0, count));
			return concat(head, reply.toByteArray());
		}
		case TiCommand.TOPEN: {
			NetUtils.getUINT16(data);
			final String name = string(data);
			if (noAccess(name)) {
				return answer(cmd, ERROR_CLASS, NO_ACCESS);
			}
			connection.traceFile = new File(traces, name).isFile() ? name : null;
			return connection.traceFile == null ? answer(cmd, ERROR_CLASS, NO_FILE) : answer(cmd, OK_CLASS, OK_CODE);
		}
		case TiCommand.TREAD:
			if (connection.traceFile == null) {
				return answer(cmd, ERROR_CLASS, NO_FILE);
			}
			return chunk(cmd, read(new File(traces, connection.traceFile)), NetUtils.getUINT32(data), NetUtils.getUINT16(data));
		case TiCommand.TCLOSE:
			connection.traceFile = null;
			return answer(cmd, OK_CLASS, OK_CODE);
		case TiCommand.TDEL: {
			NetUtils.getUINT16(data);
			final String name = string(data);
			if (noAccess(name)) {
				return answer(cmd, ERROR_CLASS, NO_ACCESS);
			}
			return Files.deleteIfExists(new File(traces, name).toPath()) ? answer(cmd, OK_CLASS, OK_CODE) : answer(cmd, ERROR_CLASS, NO_FILE);
		}
		case TiCommand.FOPEN:
			closeQuietly(connection.firmware);
			final File firmware = new File(device.dataFolder, "firmware.lfw");
			Files.deleteIfExists(firmware.toPath());
			connection.firmware = new RandomAccessFile(firmware, "rw");
			logger.info("Firmware upload started");
			return answer(cmd, OK_CLASS, OK_CODE);
		case TiCommand.FWRITE:
			if (connection.firmware == null) {
				return answer(cmd, ERROR_CLASS, NO_FILE);
			}
			write(connection.firmware, data);
			return answer(cmd, OK_CLASS, OK_CODE);
		case TiCommand.FCLOSE:
			if (connection.firmware == null) {
				return answer(cmd, ERROR_CLASS, NO_FILE);
			}
			logger.info("Firmware uploaded: " + connection.firmware.length() + " bytes in firmware.lfw");
			connection.firmware.close();
			connection.firmware = null;
			return answer(cmd, OK_CLASS, OK_CODE);
		case TiCommand.RESET:
		case TiCommand.RESET_DELAYED:
		case TiCommand.SET_SYSTIME:
			return answer(cmd, OK_CLASS, OK_CODE);
		case TiCommand.HWINFO: {
			final long position = NetUtils.getUINT32(data);
			final File file = new File(device.dataFolder, "hwinfo.bin");
			// one record: address, tag, length 0, module 01, revision 01, slot 0, status 0
			final byte[] hwinfo = file.isFile() ? read(file) : new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0 };
			final int n = (int) Math.max(0, Math.min(packetSize - OVERHEAD - 3 - 12, hwinfo.length - position));
			final byte[] head = new byte[15];
			head[0] = (byte) (cmd | 0x80);
			head[1] = OK_CLASS;
			head[2] = OK_CODE;
			NetUtils.putUINT32(head, 3, hwinfo.length);
			NetUtils.putUINT32(head, 11, n);
			return concat(head, Arrays.copyOfRange(hwinfo, (int) position, (int) position + n));
		}
		case TiCommand.CALL_COUNT: {
			final byte[] reply = new byte[] { (byte) (cmd | 0x80), OK_CLASS, OK_CODE, 0, 0, 0, 0 };
			NetUtils.putUINT32(reply, 3, read(new File(device.dataFolder, "cdr.bin")).length > 0 ? 1 : 0);
			return reply;
		}
		case TiCommand.SET_SERIAL: {
			final byte[] id = new byte[4];
			data.get(id);
			NetUtils.getUINT16(data);
			final String serial = string(data);
			final java.util.Properties serials = serials();
			serials.setProperty(serialKey(id), serial);
			try (OutputStream out = new FileOutputStream(new File(device.dataFolder, "serials.properties"))) {
				serials.store(out, "serial numbers set through TI SET_SERIAL: component.slot.sub");
			}
			logger.info("Serial number " + serialKey(id) + " set to " + serial);
			return answer(cmd, OK_CLASS, OK_CODE);
		}
		case TiCommand.GET_SERIAL: {
			final byte[] id = new byte[4];
			data.get(id);
			final byte[] serial = (serials().getProperty(serialKey(id), "") + "\0").getBytes(StandardCharsets.US_ASCII);
			final byte[] length = new byte[2];
			NetUtils.putUINT16(length, 0, serial.length);
			return concat(answer(cmd, OK_CLASS, OK_CODE), id, length, serial);
		}
		case TiCommand.FTCREAD_U: {
			final String path = path(data);
			if (noAccess(path)) {
				return answer(cmd, ERROR_CLASS, NO_ACCESS);
			}
			final File file = deviceFile(path);
			if (!file.isFile()) {
				return answer(cmd, ERROR_CLASS, NO_FILE);
			}
			return chunk(cmd, read(file), NetUtils.getUINT32(data), NetUtils.getUINT16(data));
		}
		case TiCommand.FTCPATH_U: {
			final String path = path(data);
			if (noAccess(path)) {
				return answer(cmd, ERROR_CLASS, NO_ACCESS);
			}
			connection.uploadFile = deviceFile(path);
			connection.uploadFile.getParentFile().mkdirs();
			Files.write(connection.uploadFile.toPath(), new byte[0]);
			logger.info("Upload to " + path);
			return answer(cmd, OK_CLASS, OK_CODE);
		}
		case TiCommand.FTCCOPY_U:
			if (connection.uploadFile == null) {
				return answer(cmd, ERROR_CLASS, NO_FILE);
			}
			try (RandomAccessFile file = new RandomAccessFile(connection.uploadFile, "rw")) {
				write(file, data);
			}
			return answer(cmd, OK_CLASS, OK_CODE);
		case TiCommand.FTCDEL_U: {
			final String path = path(data);
			if (noAccess(path)) {
				return answer(cmd, ERROR_CLASS, NO_ACCESS);
			}
			return Files.deleteIfExists(deviceFile(path).toPath()) ? answer(cmd, OK_CLASS, OK_CODE) : answer(cmd, ERROR_CLASS, NO_FILE);
		}
		default:
			logger.info("TI command " + cmd + " unknown");
			return answer(cmd, ERROR_CLASS, UNKNOWN_COMMAND);
		}
	}

	/**
	 * CI REC_READ: [u32 offset][u16 max][u8 clear]; the records are cleared once all are read.
	 */
	private byte[] ciCommand(final int cmd, final ByteBuffer data) throws IOException {
		if (cmd != CiCommand.REC_READ) {
			return answer(cmd, ERROR_CLASS, UNKNOWN_COMMAND);
		}
		final long offset = NetUtils.getUINT32(data);
		final int max = NetUtils.getUINT16(data);
		final boolean clear = NetUtils.getUINT8(data) > 0;
		final File cdrs = new File(device.dataFolder, "cdr.bin");
		final byte[] reply = chunk(cmd, read(cdrs), offset, max);
		if (clear && reply[3] == 1) {
			Files.deleteIfExists(cdrs.toPath());
			logger.info("Call data records cleared");
		}
		return reply;
	}

	/**
	 * CONF: the obtain file upload (EDIT, STOR, WRITE, CLOSE, NEW, CONF), CHECK_MOH and the resets.
	 */
	private byte[] confCommand(final Connection connection, final int cmd, final ByteBuffer data) throws IOException {
		switch (cmd) {
		case ConfCommand.EDIT:
		case ConfCommand.NEW:
		case ConfCommand.CONF:
		case ConfCommand.RESET:
		case ConfCommand.RESET_DELAYED:
			return answer(cmd, OK_CLASS, OK_CODE);
		case ConfCommand.STOR: {
			final String name = string(data);
			if (noAccess(name)) {
				return answer(cmd, ConfCommand.REPLYCLASS_ERROR, ConfCommand.REPLYCODE_NO_ACCESS);
			}
			closeQuietly(connection.obtainFile);
			connection.obtainFile = new FileOutputStream(new File(device.dataFolder, "obtain.cfg"));
			return answer(cmd, OK_CLASS, OK_CODE);
		}
		case ConfCommand.WRITE:
			if (connection.obtainFile == null) {
				return answer(cmd, ERROR_CLASS, NO_FILE);
			}
			final byte[] bytes = new byte[data.remaining()];
			data.get(bytes);
			connection.obtainFile.write(bytes);
			return answer(cmd, OK_CLASS, OK_CODE);
		case ConfCommand.CLOSE:
			closeQuietly(connection.obtainFile);
			connection.obtainFile = null;
			logger.info("Obtain file stored in obtain.cfg");
			return answer(cmd, OK_CLASS, OK_CODE);
		case ConfCommand.CHECK_MOH: {
			final byte[] moh = device.store.getMoH();
			final int n = moh == null ? 0 : Math.min(moh.length, packetSize - OVERHEAD - 3 - 9);
			final byte[] head = new byte[12];
			head[0] = (byte) (cmd | 0x80);
			head[1] = OK_CLASS;
			head[2] = OK_CODE;
			head[3] = (byte) (moh == null ? 0 : 1);
			NetUtils.putUINT32(head, 4, moh == null ? 0 : moh.length);
			NetUtils.putUINT32(head, 8, n);
			return concat(head, moh == null ? new byte[0] : Arrays.copyOf(moh, n));
		}
		default:
			return answer(cmd, ConfCommand.REPLYCLASS_ERROR, ConfCommand.REPLYCODE_CMD_UNKNOWN);
		}
	}

	/**
	 * Reply of a read: EOF flag, UINT16 length and the bytes from position, as many as asked and as
	 * one packet holds.
	 */
	private byte[] chunk(final int cmd, final byte[] content, final long position, final int max) {
		final int room = packetSize - OVERHEAD - 6;
		final int n = (int) Math.max(0, Math.min(Math.min(max, room), content.length - position));
		final byte[] head = new byte[] { (byte) (cmd | 0x80), OK_CLASS, OK_CODE, (byte) (position + n >= content.length ? 1 : 0), 0, 0 };
		NetUtils.putUINT16(head, 4, n);
		return concat(head, n == 0 ? new byte[0] : Arrays.copyOfRange(content, (int) position, (int) position + n));
	}

	/**
	 * Writes [u32 position][u16 length][data] into the file.
	 */
	private static void write(final RandomAccessFile file, final ByteBuffer data) throws IOException {
		final long position = NetUtils.getUINT32(data);
		final byte[] bytes = new byte[NetUtils.getUINT16(data)];
		data.get(bytes);
		file.seek(position);
		file.write(bytes);
	}

	private static byte[] answer(final int cmd, final int replyClass, final int replyCode) {
		return new byte[] { (byte) (cmd | 0x80), (byte) replyClass, (byte) replyCode };
	}

	/**
	 * A NUL-terminated string from the position; the position ends after the NUL.
	 */
	private static String string(final ByteBuffer data) {
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		while (data.hasRemaining()) {
			final byte b = data.get();
			if (b == 0) {
				break;
			}
			bytes.write(b);
		}
		return new String(bytes.toByteArray(), StandardCharsets.US_ASCII);
	}

	/**
	 * A path padded to TiCommand.MAX_PATH bytes; the position ends after the padding.
	 */
	private static String path(final ByteBuffer data) {
		final int start = data.position();
		final String path = string(data);
		data.position(Math.min(data.limit(), start + TiCommand.MAX_PATH));
		return path;
	}

	/**
	 * The file in files/ for a device path: C:\C\P1\X.CSR is files/C/C/P1/X.CSR.
	 */
	private File deviceFile(final String path) {
		File file = files;
		for (final String part : path.replace(":", "").split("[\\\\/]+")) {
			if (!part.isEmpty() && !part.equals("..") && !part.equals(".")) {
				file = new File(file, part);
			}
		}
		return file;
	}

	private boolean noAccess(final String name) throws IOException {
		final File file = new File(device.dataFolder, "noaccess.txt");
		return file.isFile() && Files.readAllLines(file.toPath()).stream().anyMatch(line -> line.trim().equalsIgnoreCase(name));
	}

	private java.util.Properties serials() throws IOException {
		final java.util.Properties serials = new java.util.Properties();
		final File file = new File(device.dataFolder, "serials.properties");
		if (file.isFile()) {
			try (FileInputStream in = new FileInputStream(file)) {
				serials.load(in);
			}
		}
		return serials;
	}

	/**
	 * "component.slot.sub" of [protocol version][component (+128 = force)][slot][sub].
	 */
	private static String serialKey(final byte[] id) {
		return (id[1] & 0x7F) + "." + (id[2] & 0xFF) + "." + (id[3] & 0xFF);
	}

	private static byte[] read(final File file) throws IOException {
		return file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
	}

	private static byte[] concat(final byte[]... parts) {
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for (final byte[] part : parts) {
			bytes.write(part, 0, part.length);
		}
		return bytes.toByteArray();
	}

	private static void closeQuietly(final java.io.Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				// nothing to keep
			}
		}
	}

	private static void sleep(final long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
