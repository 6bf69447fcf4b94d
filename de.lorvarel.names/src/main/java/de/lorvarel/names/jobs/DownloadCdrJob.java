package de.lorvarel.names.jobs;

import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.jobs.entity.CdrJobEntity;
import de.lorvarel.names.target.entity.CdrEntity;
import de.lorvarel.sockets.NetUtils;
import de.lorvarel.sockets.pipe.PipedInputStream;
import de.lorvarel.sockets.pipe.PipedOutputStream;
import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskObserver;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class represents a job for downloading CDRs of a specific target. 
 * <p>
 * The corresponding {@link Job Job-Entity} is a {@link CdrJobEntity}. 
 */
public class DownloadCdrJob extends Job {

	//
	// Constants
	//
	
	/**
	 * Size of {@link #parseBuffer}
	 */
	private static final int bufferSize = 65535;

	/**
	 * The slf4j logger
	 */
	private static final Logger logger = LoggerFactory.getLogger(DownloadCdrJob.class);
	
	
	//
	// Member variables
	//
	

	private volatile boolean readingDone = false;
	private volatile boolean parsingDone = false;
	private volatile Boolean jobDone = false;
	private volatile boolean failed = false;

	private List<CdrEntity> cdrList = new LinkedList<CdrEntity>();
	private ProcessData processData;
	private ReadData readData;

	private ByteBuffer parseBuffer;
	

	private long bytesRead;
	

	
	/**
	 * Creates a job with the Job-Entity provided by 
	 * a {@link CdrJobEntity}.
	 * @param cdrJobEntity a cdr job entity to associate with this cdr job
	 */
	public DownloadCdrJob(CdrJobEntity cdrJobEntity) {
		super(cdrJobEntity);
		
	}

	
	/**
	 * Sets whether or not the CDRs should be deleted from the target
	 * after successful download. 
	 * <p>
	 * The calling user has to have the appropriate
	 * permissions to change this property.
	 *  
	 * @param deleteAfterDownload true if CDRs should be deleted after
	 * 		successful download
	 * @param user The user calling this method
	 */
	protected void setDeleteAfterDownload(boolean deleteAfterDownload,
			UserEntity user) {
		((CdrJobEntity)jobEntity).setDeleteAfterDownload(deleteAfterDownload, user);
	}


	/**
	 * Indicates whether or not the CDRs should be deleted from the target
	 * after successful download.
	 * 
	 * @return true if CDRs should be deleted after successful download
	 */
	public boolean getDeleteAfterDownload() {
		return ((CdrJobEntity)jobEntity).getDeleteAfterDownload();
	}


	/**
	 * Connects a {@link PipedOutputStream} with a {@link PipedInputStream}
	 * and hands the output stream to the gateway, which writes the
	 * downloaded CDR data into it.
	 * <p>
	 * A {@link ReadData} task reads the data from the input stream into
	 * {@link #parseBuffer}, and a {@link ProcessData} task cuts complete
	 * CDR objects out of that buffer and parses them.
	 * 
	 * @return the value returned by the gateway's download request
	 */
	@Override
	protected int startRequest() {
		
		int id = 0;
		
		isOnlineAfterExecution(true);
		
		final PipedOutputStream outs;
		final PipedInputStream ins;
		
		// Initialize streams
		try {
			outs = new PipedOutputStream();
			ins = new PipedInputStream(outs); 
			
			// The gateway receives the output end before the buffer and tasks exist. If an
			// IOException occurs, id stays 0 and the job is failed.
			id = getGateway().downloadCdrs(outs, getDeleteAfterDownload());
			
			// The length prefix is compacted out before the body is waited for, so a body of up to
			// 65535 bytes (the largest a UINT16 length gives) fits this buffer.
			parseBuffer = ByteBuffer.allocate(bufferSize);
			
			processData = new ProcessData(this, parseBuffer);
			readData = new ReadData(this, ins, processData, parseBuffer);
			
			
		} catch(IOException ioe) {
			logger.error("Error while initializing job", ioe);
			jobFailed(ioe);
		} 
		
		return id;

	} 

	
	/**
	 * {@inheritDoc}
	 * <p> 
	 * Fails the job on a broken pipe while reading. When the {@link ReadData}
	 * task has finished, {@link #readingDone} is set; if nothing was read the
	 * job is done immediately. If no {@link ProcessData} task is running and
	 * the parse buffer is empty, {@link #parsingDone} is set as well.
	 * Once reading and parsing are both done, the job is done.
	 */
	@Override
	public void taskCompleted(Task task, Object retVal) {

		logger.trace("Task completed: {}, return: {}", task.getClass().getSimpleName(), retVal);
		
		if(task instanceof ReadData && logger.isTraceEnabled()
				&& readData!=null && parseBuffer != null ) {
			logger.trace("Bytes read: {}, ParseBuffer pos: {}", 
						 readData.bytesRead(), parseBuffer.position());
		}
		
		
		
		// Error checking
		
		if(task instanceof ReadData 
				&& retVal == ReadData.ReadingState.BROKENPIPE) {
			jobFailed("Broken pipe while reading data: please check network connection integrity.");
			return;
		}
		
		// Completion checking
		
			// ReadData

		if(task instanceof ReadData && retVal == ReadData.ReadingState.FINISHED) {

			// When nothing was read, the job completes at once and saves an empty list without
			// setting readingDone.
			if(readData.bytesRead() == 0)
			{
				logger.info("No CDRS for download on {}", getTarget());
				jobDone();
				return;
			}
			
			readingDone = true;

			logger.debug("Reading done");
			

			// ProcessData may have finished its last run before reading ended, in which case its
			// own check did not see readingDone. An empty buffer with no run in progress means
			// everything has been parsed.
			if(!processData.isRunning() && 
					parseBuffer.position() == 0) {
				logger.debug("ReadData finished after ProcessData - setting parsingDone = true");
				parsingDone = true;
			}
			
		} 
		
		
		// A ProcessData completion skips the branches above and arrives here, so whichever task
		// finishes last triggers jobDone.
		if(readingDone && parsingDone) {
			jobDone();
		}

	}



	@Override
	protected void requestDone() {
		if(readingDone && parsingDone) {
			jobDone();
		}
	}


	@Override
	protected void jobDone() {
		
		synchronized (jobDone) {
			
			// Returning early when already done keeps a second call from taskCompleted or
			// requestDone from saving the list again.
			if(jobDone) return;
			jobDone = true;

			logger.debug("Bytes read by ProcessData: {}", bytesRead); 
			logger.debug("Bytes read by ReadData: {}", readData.bytesRead());
		
			
			try {
				saveCdrs(cdrList);
			} catch(Exception e) {
				logger.error("Error while saving CDRS", e); 
				jobFailed("Error while saving CDRS");
				// If saving fails, the job is failed instead and super.jobDone() is not reached.
				return;
			}
		
			logger.debug("Wrote {} CDRs to database", cdrList.size());
			

			super.jobDone(); 
		}
	}
	


	@Override
	protected long getTimeout() {
		// The value is in milliseconds.
		return 120*1000; // 2 minutes
	}
	
	@Override
	protected void jobFailed(String cause ) {
		failed = true;
		// readData is still null if initialization failed in startRequest.
		if(readData != null) {
			readData.kill();
		}
		
		logger.debug("Bytes read before job failed: {}, CDRs parsed before job failed: {}",
						bytesRead, cdrList.size());
		super.jobFailed(cause);
	}


	@Override
	protected void cleanUp() {
		logger.debug("Cleaning: {}", this);
		// These fields are released once the job ends. Any access to them after cleanUp finds
		// null.
		cdrList = null;
		processData = null;
		readData = null;
        parseBuffer = null;
	}
	

	/**
	 * This enum represents tags occurring in the binary format.
	 */
	private enum ItemTag {
		TYPE (0), // ext.
		INDEX (1), // extAndInt
		SUB_INDEX (2), // ext
		DATE (3), // int
		UTC_OFFSET (4), // int
		DLS_ACTIVE (5), // int
		DURATION (6), // ext
		VO_TYPE (7), // ext
		CALL_TYPE (8), // ext
		CALL_STATE (9), // ext
		SERVICE (10), // ext
		CAUSE (11), // ext
		AOC (12),
		TRUNK_GROUP (13), // ext
		CALPN (14), // ext
		CEDPN (15), // ext
		CAL_RED_PN (16), // ext
		CED_RED_PN (17), // ext
		PROVIDER (18), // ext
		PORT_ID (19), // ext
		B_CHANNEL (20), // ext
		SIM_ID (21), // ext
		IMEI (23), // ext
		SIG_VOLUME_RX (24), // ext
		PAYLOAD_VOLUME_RX (25), // ext
		SIG_VOLUME_TX (26), // ext
		PAYLOAD_VOLUME_TX (27), // ext
		OWN_IP_ADDRESS (28), // ext and int
		OWN_IP_PORT (29), // ext and int
		DEST_IP_ADDRESS (30), // ext
		DEST_IP_PORT (31), // ext
		RTP_ADDRESS (32), // ext
		RTP_PORT (33), // ext
		PROXY_ADDRESS (34), // ext
		PROXY_PORT (35), // ext
		PROXY_NAME (36), // ext
		SIP_CALLER (37), // ext
		SIP_CALLED (38), // ext
		STATS_POD_CURRENT (39), // ext
		STATS_POD_MAX (40), // ext
		STATS_POD_MIN (41), // ext
		STATS_JITTER_CURRENT (42), // ext
		STATS_JITTER_MAX (43), // ext
		STATS_JITTER_MIN (44), // ext
		STATS_BAD_PACKETS_DISCARDED (45), // ext
		STATS_BAD_PACKETS_EARLY (46), // ext
		STATS_BAD_PACKETS_LATE (47), // ext
		STATS_RESYNCS (48), // ext
		T38_FLAGS (50),
		T38_STANDARDS (51),
		T38_LOST_PACKETS (52),
		T38_RECOVERED_PACKETS (53),
		T38_MAX_LOST_PCKS_GROUP (54),
		T38_STAT_FTT_COUNT (55),
		T38_PAGES_TRANSFERED (56),
		T38_LINE_BREAKS (57),
		T38_V21_FRM_BREAKS (58),
		T38_ECM_FRM_BREAKS (59),
		T38_MAJOR_VERSION (60),
		T38_MINOR_VERSION (61),
		SETUP_TIME_ALERTING (62),
		SETUP_TIME_CONNECT (63);
		
		private final int value;
		
		private ItemTag(int value) {
			this.value = value;
		}
		
		public static ItemTag getTag(int str) {
			// This is a linear scan over all constants and returns null when no constant carries
			// the value.
			for(ItemTag tag:   ItemTag.values()) {
				if(tag.value == str) {
					return tag;
				}
			}
			return null;
		}
		
	}


	/**
	 * This task processes the data read by 
	 * {@link DownloadCdrJob#readData}. Its task
	 * is to parse the bytes given by the {@link ReadData ReadData-Task} and to
	 * construct new {@link CdrEntity CDR-Objects} for the job's target.
	 * 
	 * Access to the read buffer is synchronized on the buffer itself.
	 */	
	class ProcessData implements ProcessTask { 

		private final Job job;
		private ByteBuffer readBuffer;
		
		private CdrEntity activeCdrObj;
		
		private volatile boolean running;
		
		public ProcessData(Job job, ByteBuffer readBuffer) {
			this.activeCdrObj = new CdrEntity(getTargetEntity());
			this.running = false;
			this.job = job; 
			this.readBuffer = readBuffer;
		}


		/**
		 * Loops while CDR objects can be extracted from {@link #readBuffer}. If some data 
		 * is left on readBuffer (not completely parsed) it will stay there until next 
		 * invocation.
		 * <p>
		 * For each CDR-object, a temporal buffer <code>copyBuf</code> will be created
		 * with a capacity of the object's length. It is filled from {@link #readBuffer}
		 * and finally parsed by {@link #parse(ByteBuffer) parse}.
		 * 
		 * @return always null
		 * @throws Exception nothing
		 * @see de.lorvarel.taskmanager.Task#execute()
		 */
		@SuppressWarnings("null")
		@Override
		public synchronized Object execute() throws Exception {
			
			running = true;
			
			byte[] copyBuf = null;
			
			int i = 0;	
			do {
				
				// Flip, copy and compact happen under the buffer's lock, the same lock
				// changeReadBuffer takes, so the buffer cannot be swapped between these steps.
				// Parsing then runs on the copy outside the lock.
				synchronized (readBuffer) {
					if(failed || !isCompleteCDR()) break;
					
					logger.trace("Parsing buffer with {} bytes", parseBuffer.position());
					
					// isCompleteCDR left the buffer in write mode with the prefix already removed,
					// so after flip() the next getLength() bytes are exactly this CDR's body.
					readBuffer.flip();
				
					copyBuf = new byte[activeCdrObj.getLength()];
					readBuffer.get(copyBuf);
					
					// Together with the 2 added per prefix, this counts the same bytes ReadData
					// delivers. Example: CDRs of 30 and 40 bytes give 74. jobDone logs both counts
					// side by side.
					bytesRead += activeCdrObj.getLength();
					
					readBuffer.compact();
				}
				
				logger.trace("CDR length: {}", activeCdrObj.getLength());
				
				// Copy the CDR data into a separate buffer for parsing
				
				ByteBuffer parseBuffer = 
						ByteBuffer.allocate(
								activeCdrObj.getLength());
				parseBuffer.put(copyBuf);
				
				
				// First flip() through parse()
				
				boolean complete = false;
				// parse returns true both when the copy is fully consumed and after it has failed
				// the job, so this loop always ends.
				while(!complete) {
					complete = parse(parseBuffer);
				}
				if(failed) break;

				cdrList.add(activeCdrObj);
				// A fresh entity has no length yet, so the next round reads a new prefix instead
				// of reusing this one's.
				activeCdrObj = new CdrEntity(getTargetEntity());
				
			} while(++i <= 1000*1000); 
			
			logger.trace("Parsed {} CDR{}", i, (i > 1) ? "s":"");
			
			// Covers the order where reading finished before this run. The opposite order is
			// handled in taskCompleted.
			running = false;
			
			if(readingDone && readBuffer.position() == 0)
				parsingDone = true;			

			return null;
		}
		
		
		/**
		 * Determines whether or not a complete CDR object
		 * can be extracted out of {@link #readBuffer}. 
		 * <p>
		 * 1. Is the length of the active CDR object already known?<br>
		 * YES – Skip to 3.
		 * NO – Proceed.
		 * <p>
		 * 2. Are at least 2 bytes available?<br>
		 * YES – Read 2 bytes into the CDR object's length. 
		 * NO – Return false
		 * <p>
		 * 3. Are at least as many bytes remaining in {@link #readBuffer} as
		 * the CDR object's length?<br>
		 * YES – return true 
		 * NO – return false
		 * 
		 * @return true = complete object is available in readBuffer,
		 * 		false = not enough data to fit whole CDR object in available in
		 *  	readBuffer
		 */
		private boolean isCompleteCDR() {
			
			// Switch the buffer to reading
			readBuffer.flip();
			
			// The buffer is kept in write mode between calls, with position equal to the bytes
			// held, so every exit flips back with compact(). A length of -1 means the two-byte
			// prefix of the active CDR has not been taken yet.
			if(activeCdrObj.getLength() == -1) // Complete CDR length is not yet read
			{
				if(readBuffer.remaining() < 2) {
					readBuffer.compact();
					return false;
				}

				// The prefix is consumed here and compacted away below, so the length now lives
				// only on activeCdrObj. If the body is not complete yet, the next call goes
				// straight to the size check. Example: 10 bytes held with a prefix of 8 leaves 8
				// remaining, which is enough, so it returns true.
				activeCdrObj.setLength(NetUtils.getUINT16(readBuffer));
				bytesRead += 2;
			}
			
			if(readBuffer.remaining() < activeCdrObj.getLength()) { // Not enough data to parse a complete call 
				readBuffer.compact();
				return false;
			} 
			
			readBuffer.compact();
			return true;
		}
		
		
		/**
		 * Extracts one item (tag, length, value) out of the temporal buffer
		 * and sets the corresponding field of the active CDR object.
		 * <p>
		 * Flips and compacts parseBuffer.
		 * 
		 * @return true if no more data is left in {@code parseBuffer}.
		 * 
		 */
		private boolean parse(ByteBuffer parseBuffer) {
			boolean complete = false;

			parseBuffer.flip();

			/*
			 * #type, tag - 1 byte, #UINT8
			 */

			if(parseBuffer.remaining() < 3) {
				
				logger.error("BufferUnderFlow while parse(). " +
						"Bytes in buffer: " +
						parseBuffer.remaining() + " Item header length: 3");
				
				jobFailed("Parsing error. Possible data corruption. Please check connection to target and target's CDRs.");
				
				parseBuffer.clear();
				return true;
			}

			int tagInt = NetUtils.getUINT8(parseBuffer);
			
			int itemLength = NetUtils.getUINT16(parseBuffer); // #UINT16
			
			// Returning true on an error clears the copy and ends the caller's loop. The job has
			// already been failed, and execute stops before adding the half-filled CDR to cdrList.
			if(parseBuffer.remaining() < itemLength) {
				
				logger.error("BufferUnderFlow while parse(). " +
						"Bytes in buffer: " +
						parseBuffer.remaining() + " Item length: " + itemLength);
				
				jobFailed("Parsing error. Possible data corruption. Please check connection to target and target's CDRs.");
				
				parseBuffer.clear();
				return true;
			}

			
			ItemTag tag;
			// getTag returns null for values with no constant, such as 22 and 49, and any such
			// value fails the job.
			if((tag = ItemTag.getTag(tagInt)) == null) {
				byte[] skip = new byte[itemLength];
				parseBuffer.get(skip);
				parseBuffer.compact();
				
				logger.warn("Found unknown tag (Tag number: " + tagInt
						+ ", Length: + " + itemLength );
				
				jobFailed("Found unkonwn tag while parsing. Data integrity violated. Please check connection to target and target's CDRs.");
				
				parseBuffer.clear();
				return true;
			}
			
			switch (tag) {
			// Numeric cases read a fixed width and ignore itemLength, so the item's length must
			// equal that width for the next header to line up. Example: a TYPE item is 0x00,
			// 0x0001 and one value byte, which is 4 bytes in all.
			case TYPE: { 
				activeCdrObj.setType(									// #UINT8
						NetUtils.getUINT8(parseBuffer)); 
				break; 
				}

			case INDEX: {
				activeCdrObj.setIndex(									// #UINT32 
						NetUtils.getUINT32(parseBuffer)); 
				break; 
				}
			
			case SUB_INDEX: {
				activeCdrObj.setSubIndex(								// #UINT8
						NetUtils.getUINT8(parseBuffer));
				break;
				}
			
			case DATE: {
				activeCdrObj.setDate(									// #UINT32 
						NetUtils.getUINT32(parseBuffer));
				break;
				}
			
			case UTC_OFFSET: {
				activeCdrObj.setUtcOffset(								// #UINT16 
						NetUtils.getUINT16(parseBuffer));
				break;
				}
			
			case DLS_ACTIVE: {
				activeCdrObj.setDlsActive(								// #UINT8
						NetUtils.getUINT8(parseBuffer));
				break;
				}
			
			case DURATION: {
				activeCdrObj.setDuration(								// #UINT16
						NetUtils.getUINT16(parseBuffer));
				break;
				}
			
			case VO_TYPE: {
				activeCdrObj.setVoType(									// #UINT8 
						NetUtils.getUINT8(parseBuffer));
				break;
				}
			
			case CALL_TYPE: {
				activeCdrObj.setCallType(								// #UINT8
						NetUtils.getUINT8(parseBuffer));  
				break;
				}
			
			case CALL_STATE: {
				activeCdrObj.setCallState(								// #UINT8
						NetUtils.getUINT8(parseBuffer));
				break;
				}
			
			case SERVICE: {
				activeCdrObj.setService( 								// #UINT16
						NetUtils.getUINT16(parseBuffer));
				break;
				}
			
			case CAUSE: {
				activeCdrObj.setCause(									// #UINT16
						NetUtils.getUINT16(parseBuffer));
				break;
				}
			
			case AOC:  {
				activeCdrObj.setAoc(									// #UINT32 
						NetUtils.getUINT32(parseBuffer));
				break;
				}
			
			case TRUNK_GROUP: {
				activeCdrObj.setTrunkGroup(								// #UINT16
						NetUtils.getUINT16(parseBuffer));
				break;
				}
			
			case CALPN: {
				// String items take exactly itemLength bytes and decode them with the platform
				// default charset.
				byte[] strBuf = new byte[itemLength];
				parseBuffer.get(strBuf); 
				
				activeCdrObj.setCalpn(	
						new String(strBuf));
				break;
				}
			
			case CEDPN: {
				byte[] strBuf = new byte[itemLength];
				parseBuffer.get(strBuf);
				
				activeCdrObj.setCedpn(	
						new String(strBuf));	
				break;
				}
			
			case CAL_RED_PN: {
				byte[] strBuf = new byte[itemLength];
				parseBuffer.get(strBuf);
				
				activeCdrObj.setCalRedPn(	
						new String(strBuf));				
				break;
				}
			
			case CED_RED_PN: {
				byte[] strBuf = new byte[itemLength];
				parseBuffer.get(strBuf);
				
				activeCdrObj.setCedRedPn(	
						new String(strBuf));								
				break;
				}								
			
			case PROVIDER: {
				byte[] strBuf = new byte[itemLength];
				parseBuffer.get(strBuf);
				
				activeCdrObj.setProvider(	
						new String(strBuf));
				break;
				}
			
			case PORT_ID: {
				activeCdrObj.setPortId(									// #UINT16
						NetUtils.getUINT16(parseBuffer));
				break;
				}
			
			case B_CHANNEL: {
				activeCdrObj.setBChannel(								// #UINT8
						NetUtils.getUINT8(parseBuffer));
				break;
				}
			
			case SIM_ID: {
				byte[] strBuf = new byte[itemLength];
				parseBuffer.get(strBuf);
				
				activeCdrObj.setSimId(		
						new String(strBuf));
				break;
				}
			
			case IMEI: {
				byte[] strBuf = new byte[itemLength];
				parseBuffer.get(strBuf);
				
				activeCdrObj.setImei(		
						new String(strBuf));
				break;
				}

			case SIG_VOLUME_RX: {
				activeCdrObj.setSigVolumeRx(							// #UINT32
						NetUtils.getUINT32(parseBuffer));
				break;
				}
			
			case PAYLOAD_VOLUME_RX: {
				activeCdrObj.setPayloadVolumeRx(						// #UINT32
						NetUtils.getUINT32(parseBuffer));
				break;
				}
			
			case SIG_VOLUME_TX: {
				activeCdrObj.setSigVolumeTx(							// #UINT32
						NetUtils.getUINT32(parseBuffer));
				break;
				}
			
			case PAYLOAD_VOLUME_TX: {
				activeCdrObj.setPayloadVolumeTx(						// #UINT32
						NetUtils.getUINT32(parseBuffer));
				break;
				}
			
			case OWN_IP_ADDRESS: {
				activeCdrObj.setOwnIpAddress(							// #UINT32
						NetUtils.getUINT32(parseBuffer));
				break;
				}
			
			case OWN_IP_PORT: {
				activeCdrObj.setOwnIpPort(								// #UINT16
						NetUtils.getUINT16(parseBuffer));
				break;
				}
			
			case DEST_IP_ADDRESS: {
				activeCdrObj.setDestIpAddress(
						NetUtils.getUINT32(parseBuffer));
				break;
				}
			
			case DEST_IP_PORT: {
				activeCdrObj.setDestIpPort(
						NetUtils.getUINT16(parseBuffer));
				break;
				}
			
			case RTP_ADDRESS: {
				activeCdrObj.setRtpAddress(								// #UINT32
						NetUtils.getUINT32(parseBuffer));
				break;
				}
			
			case RTP_PORT: {
				activeCdrObj.setRtpPort(								// #UINT16
						NetUtils.getUINT16(parseBuffer));
				break;
				}
			
			case PROXY_ADDRESS: {
				activeCdrObj.setProxyAddress(
						NetUtils.getUINT32(parseBuffer));
				break;
				}
			
			case PROXY_PORT: {
				activeCdrObj.setProxyPort(
						NetUtils.getUINT16(parseBuffer));
				break;
				}
			
			case PROXY_NAME: {
				byte[] strBuf = new byte[itemLength];
				parseBuffer.get(strBuf);
				
				activeCdrObj.setProxyName(	
						new String(strBuf));				
				break;
				}
			
			case SIP_CALLER: {
				byte[] strBuf = new byte[itemLength];
				parseBuffer.get(strBuf);
				
				activeCdrObj.setSipCaller(	
						new String(strBuf));											
				break;
				}
			
			case SIP_CALLED: {
				byte[] strBuf = new byte[itemLength];
				parseBuffer.get(strBuf);
				
				activeCdrObj.setSipCalled(	
						new String(strBuf));
				break;
				}
			
			case STATS_POD_CURRENT: {
				activeCdrObj.setStatsPodCurrent(						// #UINT16
						NetUtils.getUINT16(parseBuffer));
				break;
				}
			
			case STATS_POD_MAX: {
				activeCdrObj.setStatsPodMax(							// #UINT16
						NetUtils.getUINT16(parseBuffer));
				break;
				}
			
			case STATS_POD_MIN: {
				activeCdrObj.setStatsPodMin(							// #UINT16
						NetUtils.getUINT16(parseBuffer));
				break;
				}
			
			case STATS_JITTER_CURRENT: {
				activeCdrObj.setStatsJitterCurrent(						// #UINT16
						NetUtils.getUINT16(parseBuffer));
				break;
				}
			
			case STATS_JITTER_MAX: {
				activeCdrObj.setStatsJitterMax(							// #UINT16
						NetUtils.getUINT16(parseBuffer));
				break;
				}
			
			case STATS_JITTER_MIN: {
				activeCdrObj.setStatsJitterMin(							// #UINT16
						NetUtils.getUINT16(parseBuffer));
				break;
				}
			
			case STATS_BAD_PACKETS_DISCARDED: {
				activeCdrObj.setStatsBadPacketsDiscarded(				// #UINT16
						NetUtils.getUINT16(parseBuffer));
				break;
				}
			
			case STATS_BAD_PACKETS_EARLY: {
				activeCdrObj.setStatsBadPacketsEarly(					// #UINT16
						NetUtils.getUINT16(parseBuffer));
				break;
				}
			
			case STATS_BAD_PACKETS_LATE: {
				activeCdrObj.setStatsBadPacketsLate(					// #UINT16
						NetUtils.getUINT16(parseBuffer));
				break;
				}
			
			case STATS_RESYNCS: {
				activeCdrObj.setStatsResyncs( 							// #UINT16
						NetUtils.getUINT16(parseBuffer));
				break;
				}
			
			case T38_FLAGS: {
				activeCdrObj.setT38Flags(								// #UINT32
						NetUtils.getUINT32(parseBuffer));
				break;
				}
			
			case T38_STANDARDS: {
				activeCdrObj.setT38Standards(							// #UINT32 
						NetUtils.getUINT32(parseBuffer));
				break;
				}
			
			case T38_LOST_PACKETS: {
				activeCdrObj.setT38LostPackets(							// #UINT32 
						NetUtils.getUINT32(parseBuffer));
				break;
				}
			
			case T38_RECOVERED_PACKETS: {
				activeCdrObj.setT38RecoveredPackets(					// #UINT32
						NetUtils.getUINT32(parseBuffer));
				break;
				}
			
			case T38_MAX_LOST_PCKS_GROUP: {
				activeCdrObj.setT38MaxLostPcksGroup(					// #UINT32
						NetUtils.getUINT32(parseBuffer));
				break;
				}	
			
			case T38_STAT_FTT_COUNT: {
				activeCdrObj.setT38StatFttCount(						// #UINT32
						NetUtils.getUINT32(parseBuffer));
				break;
				}
			
			case T38_PAGES_TRANSFERED: {
				activeCdrObj.setT38PagesTransfered(						// #UINT32
						NetUtils.getUINT32(parseBuffer));
				break;
				}	
			
			case T38_LINE_BREAKS: {
				activeCdrObj.setT38LineBreaks(							// #UINT32 
						NetUtils.getUINT32(parseBuffer));
				break;
				}		
			
			case T38_V21_FRM_BREAKS: {
				activeCdrObj.setT38V21FrmBreaks(						// #UINT32
						NetUtils.getUINT32(parseBuffer));
				break;
				}	
			
			case T38_ECM_FRM_BREAKS: {
				activeCdrObj.setT38EcmFrmBreaks(						// #UINT32
						NetUtils.getUINT32(parseBuffer));
				break;
				}	
			
			case T38_MAJOR_VERSION: {
				activeCdrObj.setT38MajorVersion(						// #UINT32
						NetUtils.getUINT32(parseBuffer));
				break;
				}
			
			case T38_MINOR_VERSION: {
				activeCdrObj.setT38MinorVersion(						// #UINT32 
						NetUtils.getUINT32(parseBuffer));
				break;
				}
			
			case SETUP_TIME_ALERTING: {
				activeCdrObj.setSetupTimeAlerting(						// #UINT32 
						NetUtils.getUINT32(parseBuffer));
				break;
				}	
			
			case SETUP_TIME_CONNECT: {
				activeCdrObj.setSetupTimeConnect(						// #UINT32
						NetUtils.getUINT32(parseBuffer));
				break;
				}	
				
			/*
			 * Unknown tags were already sorted out above; this only
			 * skips known tags without a case.
			 */
			default: {
				byte[] skip = new byte[itemLength];
				parseBuffer.get(skip);
				logger.warn("Tag not processed (tag number: " + tagInt
						+ ", resolved as: " + tag.toString()
						+ ", length: + " + itemLength );
				break;
				
				} 
			} // switch-case
			
			
			/*
			 *  0 = Done! ==> Return true
			 * >0 = There's some more data available in the current CDR object
			 */
			parseBuffer.compact();
			// compact() moves any bytes left after this item to the front. A position of 0 means
			// the CDR is fully parsed, otherwise the next call reads the following item header.
			complete = (parseBuffer.position() == 0);
			return complete;
			
		}
		
		
		/**
		 * 
		 * @return true is the RUN-Flag of the ProcessData-Instance is set.
		 */
		public boolean isRunning() {
			return running;
		}
		

		@Override
		public long getEstimatedExecutionTime() {
			return 0;
		}
		

		@Override
		public Task.TaskPriority getPriority() {
			return null; 
		}

		@Override
		public TaskObserver getTaskObserver() {
			// Returning the job routes this task's completion to DownloadCdrJob.taskCompleted.
			return job;
		}
		
		
		@Override
		public void changeReadBuffer(ByteBuffer newReadBuffer) {
			// This takes the lock of the buffer being replaced, so a swap waits until any running
			// flip, copy and compact on it has finished.
			synchronized (readBuffer) {
				this.readBuffer = newReadBuffer;
			}
		}
		
	}

}
