package de.lorvarel.sockets.target;

import de.lorvarel.event.EventBroker;
import de.lorvarel.sockets.SSLConfig;
import de.lorvarel.sockets.SSLSocket;
import de.lorvarel.sockets.Socket;
import de.lorvarel.sockets.SocketManager;
import de.lorvarel.sockets.TCPSocket;
import de.lorvarel.sockets.abstracts.Operation;
import de.lorvarel.sockets.abstracts.OperationCompletedEvent;
import de.lorvarel.sockets.abstracts.OperationEvent;
import de.lorvarel.sockets.abstracts.OperationFailedEvent;
import de.lorvarel.sockets.abstracts.OperationObserver;
import de.lorvarel.sockets.abstracts.OperationUpdateEvent;
import de.lorvarel.sockets.l4.L4Socket;
import de.lorvarel.sockets.l4.ci.CdrReadOperation;
import de.lorvarel.sockets.l4.ci.CiOperation;
import de.lorvarel.sockets.l4.ci.CiSocket;
import de.lorvarel.sockets.l4.ci.GetProtocolVersionOperation;
import de.lorvarel.sockets.l4.conf.CheckMohOperation;
import de.lorvarel.sockets.l4.conf.ConfOperation;
import de.lorvarel.sockets.l4.conf.ConfSocket;
import de.lorvarel.sockets.l4.conf.UploadObtainFileOperation;
import de.lorvarel.sockets.l4.ti.FirmwareUploadOperation;
import de.lorvarel.sockets.l4.ti.GetCallCountOperation;
import de.lorvarel.sockets.l4.ti.GetSerialNumberOperation;
import de.lorvarel.sockets.l4.ti.HardwareInfoOperation;
import de.lorvarel.sockets.l4.ti.HwComponent;
import de.lorvarel.sockets.l4.ti.LogReadOperation;
import de.lorvarel.sockets.l4.ti.ResetOperation;
import de.lorvarel.sockets.l4.ti.SetSerialNumberOperation;
import de.lorvarel.sockets.l4.ti.SetSystemTimeOperation;
import de.lorvarel.sockets.l4.ti.TiOperation;
import de.lorvarel.sockets.l4.ti.TiSocket;
import de.lorvarel.sockets.l4.ti.TraceDeleteOperation;
import de.lorvarel.sockets.l4.ti.TraceListOperation;
import de.lorvarel.sockets.l4.ti.TraceReadOperation;
import de.lorvarel.sockets.l4.ti.UnrestrictedDeleteOperation;
import de.lorvarel.sockets.l4.ti.UnrestrictedReadOperation;
import de.lorvarel.sockets.l4.ti.UnrestrictedUploadOperation;
import de.lorvarel.sockets.target.hwinfo.HardwareInformation;
import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskExecutor;
import de.lorvarel.taskmanager.TaskObserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.TimeZone;

import org.apache.log4j.Logger;
import org.apache.log4j.NDC;

/**
 * Represents a remote gateway
 */
public class Gateway implements OperationObserver, TaskObserver {
	private static final Logger logger = Logger.getLogger(Gateway.class);
	/**
	 * Maps each queued operation to the id reported in its outgoing events. Entries are removed
	 * when the operation completes or fails.
	 */
	private final Map<Operation, Integer> requests;
	/**
	 * FIFO of pending operations; nextOperation runs them one at a time.
	 */
	private final Queue<Operation> requestQueue;
	private SSLConfig sslConfig = null;
	private InetAddress inetAddress = null;
	/**
	 * The currently scheduled idle close, or null when none is pending.
	 */
	private volatile SocketTimeoutTask timeoutTask;
	private int port = 0;
	private String username;
	private String password;
	private String backplaneId;
	private Socket socket;
	private L4Socket l4Socket;
	private TiSocket tiSocket;
	private CiSocket ciSocket;
	private ConfSocket confSocket;
	/**
	 * Incremented under the requests lock in queueOperation.
	 */
	private volatile int requestCounter;
	private volatile boolean operationInProgress;
	private boolean mohExists;
	private int mohLength;
	private byte[] mohInfoData;
	private short[] firmwareRevision;
	private HardwareInformation hardwareInfo;
	
	/**
	 * Creates a new gateway instance
	 */
	public Gateway() {
		this.firmwareRevision = null;
		this.requestCounter = 0;
		this.operationInProgress = false;
		this.requests = new HashMap<Operation, Integer>();
		this.requestQueue = new LinkedList<Operation>();
	}
	
	/**
	 * Only one of the Ti, Ci and Conf sockets is open at a time, and all three share l4Socket.
	 * Enabling one closes the other two. Calling it again while it is already open keeps the
	 * existing socket.
	 */
	private void enableTiSocket() {
		synchronized (this) {
			if (tiSocket == null) {
				logger.trace("Switching to TiSocket");
				disableCiSocket();
				disableConfSocket();
				tiSocket = new TiSocket(l4Socket);
			}
		}
	}
	
	private void disableTiSocket() {
		synchronized (this) {
			if (tiSocket != null) {
				tiSocket.close();
				tiSocket = null;
			}
		}
	}
	
	private void enableCiSocket() {
		synchronized (this) {
			if (ciSocket == null) {
				logger.trace("Switching to CiSocket");
				disableTiSocket();
				disableConfSocket();
				ciSocket = new CiSocket(l4Socket);
			}
		}
	}
	
	private void disableCiSocket() {
		synchronized (this) {
			if (ciSocket != null) {
				ciSocket.close();
				ciSocket = null;
			}
		}
	}
	
	private void enableConfSocket() {
		synchronized (this) {
			if (confSocket == null) {
				logger.trace("Switching to ConfSocket");
				disableTiSocket();
				disableCiSocket();
				confSocket = new ConfSocket(l4Socket);
			}
		}
	}
	
	private void disableConfSocket() {
		synchronized (this) {
			if (confSocket != null) {
				confSocket.close();
				confSocket = null;
			}
		}
	}
	
	/**
	 * Closes all open connections to the target
	 */
	public void close() {
		synchronized (this) {
			if (logger.isDebugEnabled()) {
				NDC.push(inetAddress.getHostAddress());
				logger.debug(new StringBuilder("closing all open connections to target ").append(inetAddress.getHostAddress()).toString());
				NDC.pop();
			}
			disableTiSocket();
			disableCiSocket();
			disableConfSocket();
			// Clearing the flag lets the next queued operation start on a fresh protocol socket.
			operationInProgress = false;
		}
	}
	
	/**
	 * Uses a fresh id from requestCounter.
	 */
	private int queueOperation(Operation operation) {
		return queueOperation(operation, -1);
	}
	
	private int queueOperation(Operation operation, int mappedRequestId) {
		operation.observe(this);
		int requestId;
		synchronized (requests) {
			// The counter advances for every queued operation, even one stored under a mapped id.
			// For example, with the counter at 5, downloadCdrs stores GetProtocolVersionOperation
			// as 5 and CdrReadOperation also as 5 (using up 6), and returns 5.
			requestId = requestCounter++;
			// A negative mappedRequestId means "use the fresh id". Any value of 0 or more is
			// stored as given, so several operations can share one outward id.
			if (mappedRequestId < 0) {
				requests.put(operation, requestId);
			} else {
				requests.put(operation, mappedRequestId);
			}
			requestQueue.offer(operation);
		}
		synchronized (this) {
			if (!operationInProgress) {
				nextOperation();
			}
		}
		// Returns the fresh counter value even when a mapped id was stored, so the caller of a
		// mapped call must use its own mappedRequestId.
		return requestId;
	}
	
	/*
	 * Initiates the next operation in request queue or closes the socket if no other operations are pending
	 */
	private void nextOperation() {
		NDC.push(inetAddress.getHostAddress());
		if (operationInProgress) {
			logger.trace("nextOperation() - operation already in progress, returning");
			NDC.pop();
			return;
		}
		logger.trace("nextOperation() - getting next operation");
		Operation operation;
		synchronized (this) {
			operation = requestQueue.poll();
			if (operation == null) {
				// The idle close is scheduled only once per idle period and only while connected.
				// A 3000 ms delay lets requests that arrive close together reuse the connection.
				if (timeoutTask == null && socket.isConnected()) {
					logger.debug("no further operations queued - connection will be closed after 3 seconds");
					timeoutTask = new SocketTimeoutTask(this);
					TaskExecutor.schedule(timeoutTask, 3000);
				} else {
					logger.debug("no further operations queued");
				}
				NDC.pop();
				return;
			}
			// This is set before the operation starts so that a concurrent queueOperation only
			// enqueues and does not start a second operation. A pending idle close is cancelled
			// because the connection is in use again.
			operationInProgress = true;
			if (timeoutTask != null) {
				TaskExecutor.cancel(timeoutTask);
				timeoutTask = null;
			}
		}
		if (logger.isTraceEnabled()) {
			logger.trace(new StringBuilder("Preparing operation ").append(operation.toString()).toString());
		}
		// using instanceof is ugly ... it works ;)
		if (operation instanceof TiOperation) {
			enableTiSocket();
			try {
				tiSocket.doOperation(operation);
			} catch (IOException e) {
				logger.debug("IOException while starting operation", e);;
				requestFailed(operation, e);
				close();
				nextOperation();
			}
		} else if (operation instanceof CiOperation) {
			enableCiSocket();
			try {
				ciSocket.doOperation(operation);
			} catch (IOException e) {
				logger.debug("IOException while starting operation", e);;
				requestFailed(operation, e);
				close();
				nextOperation();
			}
		} else if (operation instanceof ConfOperation) {
			enableConfSocket();
			try {
				confSocket.doOperation(operation);
			} catch (IOException e) {
				logger.debug("IOException while starting operation", e);;
				requestFailed(operation, e);
				close();
				nextOperation();
			}
		} else {
			logger.warn(new StringBuilder("nextOperation() - unknown operation type for ").append(operation.getClass().getSimpleName()).toString());
		}
		NDC.pop();
	}
	
	/*
	 * Fires a RequestFailedEvent
	 */
	private void requestFailed(Operation operation, Exception cause) {
		Integer requestId;
		synchronized (requests) {
			// Removing the mapping means each operation is reported at most once. If it is already
			// gone, nothing is fired.
			requestId = requests.remove(operation);
		}
		if (requestId == null) {
			return;
		}
		logger.trace(new StringBuilder("Firing RequestFailedEvent for requestId ").append(requestId).toString());
		RequestFailedEvent outgoing = new RequestFailedEvent();
		outgoing.setRequestId(requestId.intValue());
		outgoing.setCause(cause);
		EventBroker.fire(this, outgoing);
	}
	
	/**
	 * Uploads a new firmware image to the gateway
	 * @param image Input stream that contains the firmware image
	 * @param imageSize Size of the firmware image in bytes
	 * @return Identifier of this request
	 * @throws IOException On I/O errors
	 */
	public int uploadFirmware(final InputStream image, long imageSize) throws IOException {
		logger.trace("uploadFirmware()");
		return queueOperation(new FirmwareUploadOperation(image, imageSize));
	}
	
	/**
	 * Resets the gateway
	 * @param delayed
	 * @return Identifier of this request
	 * @throws IOException
	 */
	public int reset(boolean delayed) throws IOException {
		logger.trace("reset()");
		return queueOperation(new ResetOperation(delayed));
	}
	
	/**
	 * Sets the system time of the gateway
	 * @param time Time to be set
	 * @return Identifier of this request
	 * @throws IOException On I/O errors
	 */
	public int setSystemTime(final Calendar time) throws IOException {
		logger.trace("setSystemTime()");
		return queueOperation(new SetSystemTimeOperation(time));
	}
	
	/**
	 * Downloads all CDRs from the gateway
	 * @param out OutputStream where the CDRs should be stored to
	 * @param delete Whether the CDRs should be deleted from the gateway after reading them
	 * @return Identifier of this request
	 * @throws IOException On I/O errors
	 */
	public int downloadCdrs(final OutputStream out, boolean delete) throws IOException {
		logger.trace("downloadCdrs()");
		// Both operations are reported under the id of this first one. A caller waiting on that id
		// can get an event from each, in queue order: protocol version first, then the CDR read.
		int mappedRequestId = queueOperation(new GetProtocolVersionOperation());
		queueOperation(new CdrReadOperation(out, delete), mappedRequestId);
		return mappedRequestId;
	}
	
	/**
	 * Download a given trace file from the gateway and store it in the provided OutputStream
	 * @param filename Name of the trace file to read from the gateway
	 * @param out OutputStream where the trace data should be stored to
	 * @return Identifier of this request
	 * @throws IOException On I/O errors
	 */
	public int downloadTraceFile(final String filename, final OutputStream out) throws IOException {
		logger.trace("downloadTraceFile()");
		return queueOperation(new TraceReadOperation(filename, out));
	}
	
	/**
	 * Returns a list of all trace files stored on the gateway
	 * @param traceFileList List where all file names of available trace files will be stored to
	 * @return Identifier of this request
	 * @throws IOException On I/O errors
	 */
	public int getTraceFileList(final List<String> traceFileList) throws IOException {
		logger.trace("getTraceFileList()");
		return queueOperation(new TraceListOperation(traceFileList));
	}
	
	/**
	 * Deletes a trace file stored on the gateway
	 * @param filename Trace file to delete
	 * @return Identifier of this request
	 * @throws IOException On I/O errors
	 */
	public int deleteTraceFile(final String filename) throws IOException {
		logger.trace("deleteTraceFile()");
		return queueOperation(new TraceDeleteOperation(filename));
	}
	
	/**
	 * Downloads a CSR file from the gateway
	 * @param filename Name of the CSR to download
	 * @param out {@link OutputStream} to write the data to
	 * @return Identifier of this request
	 * @throws IOException On I/O errors
	 */
	public int downloadCsrFile(final String filename, final OutputStream out) throws IOException {
		logger.trace("downloadCsrFile()");
		return queueOperation(new UnrestrictedReadOperation(filename, out));
	}
	
	/**
	 * Uploads a Certificate to the gateway
	 * @param filename Name of the certificate
	 * @param in {@link InputStream} to read the certificate from
	 * @return Identifier of this request
	 * @throws IOException On I/O errors
	 */
	public int uploadCertificate(final String filename, final InputStream in) throws IOException {
		logger.trace("uploadCertificate()");
		return queueOperation(new UnrestrictedUploadOperation(filename, in));
	}
	
	/**
	 * Deletes a CSR file stored on the gateway
	 * @param filename Name of the CSR to delete
	 * @return Identifier of this request
	 * @throws IOException On I/O errors
	 */
	public int deleteCsrFile(final String filename) throws IOException {
		logger.trace("deleteCsrFile()");
		return queueOperation(new UnrestrictedDeleteOperation(filename));
	}
	
	/**
	 * Downloads the current log file from the gateway
	 * @param out OutputStream where the log should be stored to
	 * @param delete Whether the log should be deleted from the gateway after reading it
	 * @return Identifier of this request
	 * @throws IOException On I/O errors
	 */
	public int downloadLog(final OutputStream out, boolean delete) throws IOException {
		logger.trace("downloadLog()");
		return queueOperation(new LogReadOperation(out, delete));
	}
	
	/**
	 * Gets some information about the "moh" flag/file from the gateway
	 * @return Identifier of this request
	 * @throws IOException On I/O errors
	 */
	public int getMohInfo() throws IOException {
		logger.trace("getMohInfo()");
		return queueOperation(new CheckMohOperation());
	}
	
	/**
	 * Uploads 'obtain-file' ("moh") to the gateway
	 * @param in InputStream with the file
	 * @param reset If true, Gateway will be restarted
	 * @return Identifier of this request
	 * @throws IOException On I/O errors
	 */
	public int uploadObtainFile(final InputStream in, final boolean reset) throws IOException {
		// Same as the three-argument form with forcedReset set to true.
		return uploadObtainFile(in, reset, true);
	}
	
	
	/**
	 * Uploads 'obtain-file' ("moh") to the gateway
	 * @param in InputStream with the file
	 * @param reset If true, Gateway will be restarted
	 * @return Identifier of this request
	 * @throws IOException On I/O errors
	 */
	public int uploadObtainFile(final InputStream in, final boolean reset, final boolean forcedReset) throws IOException {
		logger.trace("uploadObtainFile()");
		return queueOperation(new UploadObtainFileOperation(in, reset, forcedReset));
	}
	
	/**
	 * Gets gateway call statistics
	 * @return Identifier of this request
	 */
	public int getCallCount() {
		logger.trace("getCallCount()");
		return queueOperation(new GetCallCountOperation());
	}
	
	/**
	 * Gets information about the target system's hardware
	 * @return Identifier of this request
	 */
	public int getHardwareInformation() {
		logger.trace("getHardwareInformation()");
		return queueOperation(new HardwareInfoOperation());
	}
	
	/**
	 * 
	 * @param hwComponent
	 * @param slot
	 * @param sub
	 * @param serial
	 * @return Identifier of this request
	 */
	public int setSerialNumber(HwComponent hwComponent, short slot, short sub, String serial) {
		return queueOperation(new SetSerialNumberOperation(hwComponent, slot, sub, serial));
	}
	
	/**
	 * 
	 * @param hwComponent
	 * @param slot
	 * @param sub
	 * @return Identifier of this request
	 */
	public int getSerialNumber(HwComponent hwComponent, short slot, short sub){
		return queueOperation(new GetSerialNumberOperation(hwComponent, slot, sub));
	}
	
	/**
	 * Sets the {@link SSLConfig} to be used to retrieve a TLS socket
	 * @param sslConfig {@link SSLConfig}
	 * @throws IOException
	 */
	public void setSSLConfig(final SSLConfig sslConfig) throws IOException {
		// References are compared, not equals(). Passing the same config object again does not
		// rebuild the sockets, while an equal but distinct object does.
		if (this.sslConfig == sslConfig) {
			if (logger.isDebugEnabled()) {
				NDC.push(inetAddress != null ? inetAddress.getHostAddress() : "[no ip]");
				if (sslConfig == null) {
					logger.debug("sslConfig set to null (no change)");
				} else {
					logger.debug(new StringBuilder("sslConfig set to ").append(sslConfig.toString()).append(" (no change)").toString());
				}
				NDC.pop();
			}
			return;
		}
		this.sslConfig = sslConfig;
		setupSockets();
		if (logger.isDebugEnabled()) {
			if (inetAddress != null) {
				NDC.push(inetAddress.getHostAddress());
			}
			if (sslConfig == null) {
				logger.debug("sslConfig set to null");
			} else {
				logger.debug(new StringBuilder("sslConfig set to ").append(sslConfig.toString()).toString());
			}
			if (inetAddress != null) {
				NDC.pop();
			}
		}
	}
	
	/**
	 * Sets the gateways IP address and port
	 * @param host IP or hostname of the gateway
	 * @param port Port to connect to
	 */
	public void setAddress(String host, int port) throws IOException, UnknownHostException {
		setAddress(InetAddress.getByName(host), port);
	}
	
	/**
	 * Sets the gateways IP address and port
	 * @param host InetAddress of the gateway
	 * @param port Port to connect to
	 */
	public void setAddress(InetAddress host, int port) throws IOException {
		inetAddress = host;
		this.port = port;
		setupSockets();
	}
	
	/*
	 * (Re-)Creates the Sockets
	 */
	private void setupSockets() throws IOException {
		// Protocol sockets on the old connection are closed first. The stored username, password
		// and backplane ID are then reapplied, so they survive a change of address or SSL config.
		disableTiSocket();
		disableCiSocket();
		disableConfSocket();
		// socket
		if (sslConfig != null) {
			socket = new SSLSocket(SocketManager.getSingleton(), sslConfig);
		} else {
			socket = new TCPSocket(SocketManager.getSingleton());
		}
		socket.setAddress(inetAddress);
		socket.setPort(port);
		// l4 socket
		l4Socket = new L4Socket(socket);
		l4Socket.setUsername(username);
		l4Socket.setPassword(password);
		l4Socket.setBackplaneId(backplaneId);	
	}
	
	/**
	 * Sets the username for authentication
	 * @param username Username
	 */
	public void setUsername(String username) {
		// Throws until setupSockets has run, which happens through setAddress or through
		// setSSLConfig with a different config.
		if (l4Socket == null) {
			throw new IllegalStateException("sockets not initialised; please set SSLConfig first");
		}
		this.username = username;
		l4Socket.setUsername(username);
		if (logger.isDebugEnabled()) {
			logger.debug(new StringBuilder("Username set to ").append(username).toString());
		}
		
	}
	
	/**
	 * Sets the password for authentication
	 * @param password Password
	 */
	public void setPassword(String password) {
		// Requires l4Socket just like setUsername. The value is also kept so that rebuilt sockets
		// get it again.
		if (l4Socket == null) {
			throw new IllegalStateException("sockets not initialised; please set SSLConfig first");
		}
		this.password = password;
		l4Socket.setPassword(password);
		if (logger.isDebugEnabled()) {
			logger.debug("Password set");
		}
	}
	
	/**
	 * Sets the gateways backplane ID
	 * @param backplaneId Backplane ID
	 */
	public void setBackplaneId(String backplaneId) {
		// Requires l4Socket just like setUsername. The value is kept for rebuilt sockets and is
		// also the one handleOperationCompleted leaves untouched.
		if (l4Socket == null) {
			throw new IllegalStateException("sockets not initialised; please set SSLConfig first");
		}
		this.backplaneId = backplaneId;
		l4Socket.setBackplaneId(backplaneId);
		if (logger.isDebugEnabled()) {
			logger.debug(new StringBuilder("Backplane-ID set to ").append(backplaneId).toString());
		}
	}
	
	/**
	 * Gets the gateways backplane ID
	 * @return Backplane-ID
	 */
	public String getBackplaneId() {
		return backplaneId;
	}
	
	/**
	 * Sets the timezone for the gateway instance. Has no effect.
	 * @param timeZone TimeZone
	 */
	public void setTimezone(TimeZone timeZone) {
	}

	/**
	 * Returns if the gateway has a custom 'moh' file uploaded
	 * @return Whether a special 'moh' file should be replayed
	 */
	public boolean getMohExists() {
		return mohExists;
	}

	/*
	 * Sets 'mohExists' value
	 * @param mohExists True if a 'moh' file was detected on the gateway
	 */
	public void setMohExists(boolean mohExists) {
		this.mohExists = mohExists;
	}
	
	/**
	 * Returns the length of the used "moh" file
	 * @return Length of the "moh" file
	 */
	public int getMohLength() {
		return mohLength;
	}

	/*
	 * Sets 'mohLength' value - length of the  "moh" file
	 * @param mohLength
	 */
	public void setMohLength(int mohLength) {
		this.mohLength = mohLength;
	}

	/**
	 * Gets the info data of the "moh" file stored on the gateway
	 * @return Info data bytes
	 */
	public byte[] getInfoData() {
		return mohInfoData;
	}

	/*
	 * Sets 'mohInfoData'
	 * @param infoData Info data bytes
	 */
	public void setMohInfoData(byte[] infoData) {
		this.mohInfoData = infoData;
	}
	
	/*
	 * Sets firmware revision
	 */
	private void setFirmwareRevision(short[] firmwareRevision) {
		// A null revision is ignored, so the last known revision is kept.
		if (firmwareRevision != null) {
			this.firmwareRevision = firmwareRevision;
		}
	}
	
	/**
	 * Returns the gateway firmware revision
	 * @return Firmware revision
	 */
	public short[] getFirmwareRevision() {
		return this.firmwareRevision;
	}
	
	/**
	 * Returns the {@link HardwareInformation} object of this gateway instance
	 * @return {@link HardwareInformation}
	 */
	public HardwareInformation getHardwareInformationObject() {
		return this.hardwareInfo;
	}
	
	/*
	 * Handles operation events coming from the sockets
	 */
	private class OperationEventHandler implements Task {
		private Gateway gateway;
		private OperationEvent event;
		private Operation operation;
		
		/**
		 * Creates a new OperationEventHandler
		 * @param gateway Reference to the associated Gateway instance
		 * @param event OperationEvent to handle
		 */
		public OperationEventHandler(Gateway gateway, OperationEvent event) {
			this.gateway = gateway;
			this.event = event;
			this.operation = event.getOperation();
		}
		
		/*
		 * (non-Javadoc)
		 * @see de.lorvarel.taskmanager.Task#execute()
		 */
		public Object execute() throws Exception {
			if (logger.isTraceEnabled()) {
				logger.trace(new StringBuilder("Executing EventHandler for Event ").append(event.toString()).toString());
			}
			if (event instanceof OperationCompletedEvent) {
				handleOperationCompleted();
				// Each finished operation triggers the next one in the queue, or the idle close if
				// the queue is empty.
				synchronized (gateway) {
					operationInProgress = false;
					nextOperation();
				}
			} else if (event instanceof OperationFailedEvent) {
				handleError((OperationFailedEvent) event);
				synchronized (gateway) {
					operationInProgress = false;
					// After a failure all protocol sockets are closed, so the next queued
					// operation starts on a newly created socket.
					close();
					nextOperation();
				}
			} else if (event instanceof OperationUpdateEvent) {
				// Updates only forward progress. The operation stays in progress and the queue
				// does not advance.
				handleUpdate((OperationUpdateEvent) event);
			}
			return null; // TODO: return something useful here...
		}
		
		/*
		 * An operation was completed successfully
		 */
		private void handleOperationCompleted() {
			if (logger.isDebugEnabled()) {
				logger.debug(new StringBuilder("Operation ").append(operation.toString()).append(" completed.").toString());
			}
			if (backplaneId == null || backplaneId.length() == 0) {
				if (logger.isDebugEnabled()) {
					logger.debug(new StringBuilder("Did not have backplane ID set - setting to ").append(l4Socket.getBackplaneId()).toString());
				}
				// The gateway's reported backplane ID is adopted only when none was configured or
				// it is empty. A configured value is never overwritten here.
				backplaneId = l4Socket.getBackplaneId();
			}
			// Called after every completed operation, including ones whose request id is no longer
			// mapped.
			gateway.setFirmwareRevision(l4Socket.getFirmwareRevision());
			Integer requestId;
			synchronized (requests) {
				// The mapping is removed before the event is fired, so each operation completes at
				// most once. A null id means the request was already reported as failed, and no
				// event is fired.
				requestId = requests.remove(operation);
			}
			if (requestId == null) {
				logger.debug("handleOperationCompleted() - no requestId, not firing event");
				return;
			} 
			// Results are stored on the gateway before RequestCompletedEvent fires, so listeners
			// can read them through getMohExists, getMohLength, getInfoData and
			// getHardwareInformationObject.
			if (operation instanceof CheckMohOperation) {
				setMohExists(((CheckMohOperation) operation).hasMoh());
				setMohLength(((CheckMohOperation) operation).getMohLength());
				setMohInfoData(((CheckMohOperation) operation).getInfoData());
			} else if (operation instanceof HardwareInfoOperation) {
				// A parse failure only logs a warning and leaves hardwareInfo null. The request is
				// still reported as completed.
				try {
					hardwareInfo = HardwareInformation.parse(((HardwareInfoOperation) operation).getData());
				} catch (Exception e) {
					logger.warn("Could not parse HW info received from gateway", e);
					hardwareInfo = null;
				}
			}
			if (logger.isTraceEnabled()) {
				logger.trace(new StringBuilder("Firing RequestCompletedEvent for requestId ").append(requestId).toString());
			}
			// The result comes from the operation. It may be null depending on the operation type.
			RequestEvent outgoing = new RequestCompletedEvent(((OperationCompletedEvent) event).getResult());
			outgoing.setRequestId(requestId);
			EventBroker.fire(gateway, outgoing);
		}
		
		/*
		 * An operation failed
		 */
		private void handleError(OperationFailedEvent event) {
			logger.error(new StringBuilder("Operation ")
					.append(operation.getClass().getSimpleName())
					.append(" experienced an error on gateway ")
					.append(inetAddress != null ? inetAddress.getHostAddress() : "[no ip]")
					.append(":")
					.append(port)
					.toString());
			requestFailed(operation, event.getException());
		}
		
		/*
		 * An operation sent an update
		 */
		private void handleUpdate(OperationUpdateEvent event) {
			Integer requestId;
			synchronized (requests) {
				// Uses get rather than remove so that the mapping stays in place for the later
				// completion or failure event.
				requestId = requests.get(operation);
			}
			if (requestId == null) {
				logger.debug("handleOperationCompleted() - no requestId, not firing event");
				return;
			}
			RequestEvent outgoing = new RequestUpdateEvent(event);
			outgoing.setRequestId(requestId);
			EventBroker.fire(gateway, outgoing);
		}
		
		/*
		 * (non-Javadoc)
		 * @see de.lorvarel.taskmanager.Task#getEstimatedExecutionTime()
		 */
		public long getEstimatedExecutionTime() {
			return 2;
		}
		
		/*
		 * (non-Javadoc)
		 * @see de.lorvarel.taskmanager.Task#getPriority()
		 */
		public TaskPriority getPriority() {
			return TaskPriority.MEDIUM;
		}
		
		/*
		 * (non-Javadoc)
		 * @see de.lorvarel.taskmanager.Task#getTaskObserver()
		 */
		public TaskObserver getTaskObserver() {
			// No observer, so completion of an event handler triggers nothing further.
			return null;
		}
	}
	
	/*
	 * Closes the connection after scheduled time
	 */
	private class SocketTimeoutTask implements Task {
		private final Gateway gateway;
		
		/**
		 * Creates a new SocketTimeoutTask instance
		 * @param gateway Reference to the associated Gateway instance
		 */
		public SocketTimeoutTask(Gateway gateway) {
			this.gateway = gateway;
		}
		
		/*
		 * (non-Javadoc)
		 * @see de.lorvarel.taskmanager.Task#execute()
		 */
		public Object execute() throws Exception {
			// Does nothing itself. The close happens in Gateway.taskCompleted, because
			// getTaskObserver returns the gateway.
			return null;
		}
		
		/*
		 * (non-Javadoc)
		 * @see de.lorvarel.taskmanager.Task#getEstimatedExecutionTime()
		 */
		public long getEstimatedExecutionTime() {
			return 1;
		}
		
		/*
		 * (non-Javadoc)
		 * @see de.lorvarel.taskmanager.Task#getPriority()
		 */
		public TaskPriority getPriority() {
			return TaskPriority.MEDIUM;
		}
		
		/*
		 * (non-Javadoc)
		 * @see de.lorvarel.taskmanager.Task#getTaskObserver()
		 */
		public TaskObserver getTaskObserver() {
			// Routes completion to Gateway.taskCompleted, which performs the idle close.
			return gateway;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see de.lorvarel.sockets.abstracts.OperationObserver#getOperationEventHandler(de.lorvarel.sockets.abstracts.OperationEvent)
	 */
	@Override
	public Task getOperationEventHandler(OperationEvent event) {
		// Each operation event is wrapped in a task, so it is handled outside the socket's own
		// call.
		return new OperationEventHandler(this, event);
	}
	
	/*
	 * (non-Javadoc)
	 * @see de.lorvarel.taskmanager.TaskObserver#taskCompleted(de.lorvarel.taskmanager.Task, java.lang.Object)
	 */
	public void taskCompleted(Task task, Object ret) {
		if (task instanceof SocketTimeoutTask) {
			synchronized (this) {
				// The idle timer closes the connection only if no operation started in the
				// meantime. Clearing timeoutTask lets the next idle period schedule a new close.
				if (!operationInProgress) {
					close();
					timeoutTask = null;
				}
			}
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see de.lorvarel.taskmanager.TaskObserver#taskFailed(de.lorvarel.taskmanager.Task, java.lang.Exception)
	 */
	public void taskFailed(Task task, Exception e) {
		NDC.push(inetAddress.getHostAddress());
		logger.debug(new StringBuilder("Task ").append(task.toString()).append(" failed").toString(), e);
		NDC.pop();
	}

	@Override
	public String toString() {
		return String.format("Gateway @ %s:%s (%s)", inetAddress.getHostAddress(), port, backplaneId);
	}
}
