/*
 * Downloads trace files from a target through the gateway, parses their binary records into
 * TraceEntry objects and saves them to the database, optionally deleting the files on the target
 * afterwards. startRequest loads the filenames already stored for the target and asks the gateway
 * for the file list. Each requestDone call then takes one filename and streams its download into a
 * pipe: ReadData drains the pipe into a shared read buffer and the inner ProcessData parses that
 * buffer. When no files are left, deletions are requested if configured. tryJobDone lets jobDone
 * run once, when requests are done, reading has finished and the parser holds no bytes; jobDone
 * then saves every collected entry in one call.
 */
package de.lorvarel.names.jobs;

import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.jobs.entity.TraceJobEntity;
import de.lorvarel.names.target.entity.TraceEntry;
import de.lorvarel.sockets.NetUtils;
import de.lorvarel.sockets.pipe.PipedInputStream;
import de.lorvarel.sockets.pipe.PipedOutputStream;
import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskObserver;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DownloadTraceJob performs retrieval of trace files from a target.<br><br>
 *
 * As this job uses two threads, it is only done when the requests are done, the read is finished
 * and the read data is fully processed.
 */

public class DownloadTraceJob extends Job {

	private static final Logger logger = LoggerFactory.getLogger(DownloadTraceJob.class);

	/**
	 * Three times 16384 bytes.
	 */
	private static final int bufferSize = 16384 * 3;


	/**
	 * Parser states in the order fields occur in a record: 2-byte LENGTH, 4-byte TICKS, 2-byte
	 * MODULE_ID, 4-byte SYSTIME, 2-byte EVENTCLASS, 2-byte DATALEN, then DATALEN bytes of DATA;
	 * fatal events add 2-byte CPU_LEN, 2-byte CPU_EBP and CPU_LEN bytes of CPU_STACK. ENDOFRECORD
	 * marks a complete entry.
	 */
	private enum RecordPart {
		LENGTH,
		TICKS,
		MODULE_ID,
		SYSTIME,
		EVENTCLASS,
		DATALEN,
		DATA,
		CPU_LEN,
		CPU_EBP,
		CPU_STACK,
		ENDOFRECORD
	}

	/**
	 * Entries from all files of this run, appended by ProcessData and saved together by jobDone.
	 */
	private List<TraceEntry> traceList = new LinkedList<TraceEntry>();

    /** List of tracefiles to download. */
	private List<String> traceFileList = new LinkedList<String>();

	/** List of trace filenames to be deleted from target. */
	private List<String> deleteList = new LinkedList<String>();

	/**
	 * Filenames already stored for the target, loaded in startRequest; while null, no file counts
	 * as existing.
	 */
	private List<String> existingFiles;

    private ProcessData processData;
	private ReadData readData;
	/**
	 * Stays -1 until the first requestDone call, which fixes it to the number of files left after
	 * skipping stored ones; it is the base for the progress percentage.
	 */
	private int traceFileCount = -1;

	/**
	 * Set once the deletion requests are sent, so the following requestDone call completes the job
	 * instead of deleting again.
	 */
	private volatile boolean deleting = false;
	private volatile boolean requestsDone = false;
	/**
	 * Starts true so that a run with no downloads is not held back by reading; false while a file
	 * is being read.
	 */
	private volatile boolean readDone = true;
	/**
	 * Guards against a second jobDone or a jobDone after jobFailed; set under this object's lock.
	 */
	private volatile boolean finished = false;

	/**
	 * Constructor.
	 *
	 * @param jobEntity Entity of the job that will be configured and executed.
	 */
    public DownloadTraceJob(TraceJobEntity jobEntity) {
		super(jobEntity);
	}

	/**
	 * Set, if tracefiles should be deleted from the target.
	 *
	 * @param deleteAfterDownload The flag.
	 * @param user The user which is allowed to set this property.
	 */
    protected void setDeleteAfterDownload(boolean deleteAfterDownload, UserEntity user) {
        ((TraceJobEntity) jobEntity).setDeleteAfterDownload(deleteAfterDownload, user);
    }

	/**
	 * Get, if tracefiles should be deleted from the target.
	 *
	 * @return The flag.
	 */
    public boolean getDeleteAfterDownload() {
        return ((TraceJobEntity) jobEntity).getDeleteAfterDownload();
    }

	/** {@inheritDoc} */
    @Override
    protected int startRequest() {
		this.isOnlineAfterExecution(true);

		setExistingFiles();

		int request = 0;
		try {
			// traceFileList is handed to the gateway and read later in requestDone; if the call
			// throws, the job fails and 0 is returned as the request.
			request = getGateway().getTraceFileList(traceFileList);
		}
		catch (IOException e) {
			logger.error("Error during tracefile list demand", e);
			jobFailed("Error during tracefile list demand - please check connection to target");
		}

		return request;
	}

	/** {@inheritDoc} */
	@Override
    public void taskCompleted(Task task, Object result) {
		logger.trace("Task {} completed", task.getClass().getSimpleName());

		// FINISHED marks reading done; BROKENPIPE fails the job and returns before tryJobDone.
		// Results from other tasks, such as a finished ProcessData pass, fall through to
		// tryJobDone, so the last parse pass can complete the job.
		if (task instanceof ReadData) {
			switch ((ReadData.ReadingState) result) {
				case READING:
					logger.trace("Reading ...");
					break;
				case FINISHED:
					logger.debug("Received FINISHED from ReadData");
					readDone = true;
					break;
				case BROKENPIPE:
					jobFailed("Broken pipe while reading data");

					return;
				default:
					break;
			}
		}

		tryJobDone();
	}

	/** {@inheritDoc} */
	@Override
    public void taskFailed(Task task, Exception e) {
		// Clears the parser's running flag so a later execute call is not turned away as already
		// running.
		if (task instanceof ProcessData) {
			((ProcessData) task).processing = false;
		}

		super.taskFailed(task, e);
    }

	/** {@inheritDoc} */
    @Override
    protected long getTimeout() {
		// 120000 ms, two minutes.
		return 120000;
    }

	/**
	 * Fills the list of filenames, which exist as traces for the target in the database already.
	 */
	public void setExistingFiles() {
		existingFiles = targetService.getTraceFilenames(getTarget());
    }

	/**
	 * Checks, if a filename exists as traces for the target in the database already.
	 */
	private boolean checkForAlreadyExist(String filename) {
		if (existingFiles == null) {
			return false;
		}

		return existingFiles.contains(filename);
	}

	/** {@inheritDoc} */
	@Override
    protected void requestDone() {
		// First call only: filenames already in the database are removed from the download list
		// but still added to deleteList, so they are deleted from the target as well.
		if (traceFileCount < 0) {
			Iterator<String> it = traceFileList.iterator();
			String filename;

			while (it.hasNext()) {
				filename = it.next();
				if (checkForAlreadyExist(filename)) {
					logger.warn("File " + filename + " already exists for that target in database. Download skipped.");
					it.remove();
					deleteList.add(filename);
				}
			}

			traceFileCount = traceFileList.size();
		}

		// Each call handles one file; the rest stay in the list for later calls.
		if (traceFileList.size() > 0) { // more files
			setActivity(JobActivity.DOWNLOADING);

			// Progress-Berechnung
			setProgress(((traceFileCount - traceFileList.size()) * 100) / traceFileCount);
			logger.debug("Download progress: {}%", getProgress());

			if (logger.isDebugEnabled()) {
				logger.debug("List of files to parse:");
				for (String s : traceFileList) {
					logger.debug(s);
				}
			}

			String filename = traceFileList.remove(0).trim();

			logger.debug("Downloading {} from {}", filename, getTarget());

			try {
				// Use two buffers to allow downloadTraceFile to write data from
				// the network while it's parsed and saved.
				readDone = false;

				PipedOutputStream out = new PipedOutputStream();

				PipedInputStream in = new PipedInputStream(out);

				// The gateway writes the file into out while ReadData reads it from the connected
				// in.
				int request = getGateway().downloadTraceFile(filename, out);
				setRequest(request);

				// One buffer per file, shared by ReadData as writer and ProcessData as reader.
				ByteBuffer readBuffer = ByteBuffer.allocate(bufferSize);

				// processData is replaced for each file, so tryJobDone only checks the parser of
				// the latest download.
				processData = new ProcessData(this, filename, readBuffer);
				readData = new ReadData(this, in, processData, readBuffer);

				// Downloaded files are also scheduled for deletion.
				deleteList.add(filename);
			}
			catch (IOException e) {
				logger.error("IoException while downloading trace file", e);
				jobFailed("IoException while downloading trace file");
			}
		} else if (!deleting) {
			logger.debug("No trace files left.");
			setActivity(JobActivity.WORKING);

			// Now that all files are downloaded, delete them from the target
			// if deleteAfterDownload is set.
			if (getDeleteAfterDownload() && !deleteList.isEmpty()) {
				deleting = true;

				// The job waits for the request of last deletion
				int request = -1;

				logger.debug("Deleting trace files");
				for (String s : deleteList) {
					logger.debug("Deleting tracefile {}", s);

					try {
						request = getGateway().deleteTraceFile(s);
					}
					catch (IOException e) {
						logger.error("Error while deleting trace file '" + s + "'", e);
					}
				}

				setRequest(request);

				// Returns without setting requestsDone; the next requestDone call, with deleting
				// true, takes the last branch and finishes.
				return;
			}

			requestsDone = true;

			tryJobDone();
		} else {
			requestsDone = true;

			tryJobDone();
		}
    }

	/**
	 * Checks if the job is really done.
	 */
	protected void tryJobDone() {
		// Request callbacks and task callbacks can run on different threads; the lock and the
		// finished flag make the check-and-set atomic so jobDone runs at most once.
		synchronized (this) {
			logger.trace("tryJobDone() with finished={}, requestsDone={}, readDone={}, " +
					     "processData.isDone()={}", finished, requestsDone, readDone,
					(processData == null ? "null" : processData.isDone()));

			if (!finished && requestsDone && readDone && (processData == null || processData.isDone())) {
				finished = true;

				jobDone();
			}
		}
	}

	/** {@inheritDoc} */
	@Override
    protected void jobDone() {
		try {
			// A save error turns into jobFailed and super.jobDone is skipped.
			saveTraces(traceList);
		}
		catch (Exception e) {
			// Try to catch database error
			logger.error("Error while saving TraceEntries", e);
			jobFailed("Error while saving TraceEntries");

			return;
		}
		// traceList is null after cleanUp.
		if (traceList != null){
			logger.debug("Wrote {} trace entries to database", traceList.size());
		}
		super.jobDone();
    }

	/** {@inheritDoc} */
	@Override
	protected void jobFailed(String cause) {
		synchronized (this) {
			// Set before the reader is killed, so a tryJobDone triggered meanwhile cannot call
			// jobDone.
			finished = true;
		}
		if (readData != null) {
			readData.kill();
		}

		super.jobFailed(cause);
	}

	/**
	 * Method to save trace entries to database.
	 *
	 * @param traceList List of trace entries to save.
	 */
    protected void saveTraces(List<TraceEntry> traceList) {
    	// Null after cleanUp; nothing is saved then.
    	if (traceList == null) {
			logger.debug("Rejected trace list (null)");
			return;
		}

		logger.debug("Adding {} traces to {}", traceList.size(), getTarget());

		targetService.saveTraceEntries(traceList);
	}

	/** {@inheritDoc} */
	@Override
    protected void cleanUp() {
		logger.debug("Cleaning: {}", this);
		traceList = null;
		traceFileList = null;
		deleteList = null;
		existingFiles = null;

		processData = null;
		readData = null;
	}

	/**
	 * Copies bytes from the shared read buffer into its own parse buffer and runs a state machine
	 * over them, building one TraceEntry at a time and appending each complete, non-corrupt entry
	 * to traceList.
	 */
	private class ProcessData implements ProcessTask {

		private final Job job;
		private final ByteBuffer parseBuffer;
		/**
		 * Not final because changeReadBuffer can swap it.
		 */
		private ByteBuffer readBuffer;

		private TraceEntry activeTraceObj = new TraceEntry(getTargetEntity());
		private String filename;

		/**
		 * True while execute is running; a concurrent call returns at once.
		 */
		private Boolean processing = false;
		private RecordPart fsmState = RecordPart.LENGTH;

		/**
		 * entriesRead counts finished records, including skipped corrupt ones; fileCounter sums
		 * the declared lengths plus 2 per record; traceCounter sums the bytes consumed. Both byte
		 * counts are only logged in isDone.
		 */
		private int entriesRead;
		private int fileCounter;
		private int traceCounter;

		public ProcessData(Job taskJob, String filename, ByteBuffer readBuffer) {
			this.job = taskJob;
			// Large enough for a whole data or stack field, whose length is a 2-byte value.
			this.parseBuffer = ByteBuffer.allocate(65536);
			this.readBuffer = readBuffer;
			this.filename = filename;
		}

	/** {@inheritDoc} */
	@SuppressWarnings("null")
	@Override
		public Object execute() throws Exception {
			synchronized (processing) {
				if (processing) {
					return null;
				}

				processing = true;
			}

			synchronized (parseBuffer) {
				do {
					synchronized (readBuffer) {
						// An empty read buffer ends this pass and clears the running flag.
						if (readBuffer.position() == 0) {
							processing = false;
							break;
						}

						// Flips to read mode; the limit is saved and clipped to the parse buffer's
						// free space so put cannot overflow, and compact keeps the uncopied bytes
						// for the next round. Example: 49152 bytes read with 1000 free copies 1000
						// and keeps 48152.
						readBuffer.flip();
						int limit = readBuffer.limit();
						logger.trace("readBuffer.remaining() == {}, " +
								"parseBuffer.remaining() == {}",
								readBuffer.remaining(), parseBuffer.remaining());
						if (readBuffer.remaining() > parseBuffer.remaining()) {
							logger.debug("readBuffer.remaining() [{}] > parseBuffer.remaining() [{}], "
									+ "changing limit", readBuffer.remaining(), parseBuffer.remaining());
							readBuffer.limit(parseBuffer.remaining());
						}
						parseBuffer.put(readBuffer);

						readBuffer.limit(limit);

						readBuffer.compact();
					}

					// Parses fields until parse returns false for lack of bytes, then goes back to
					// refill from the read buffer.
					do {
						if (!parse()) {
							break;
						}

						if (fsmState == RecordPart.ENDOFRECORD) {
							entriesRead++;
							// check if trace entry is ok, warn or skip
							if (activeTraceObj.isCorrupted()) {

								logger.warn("Found corrupt entry at position " +
										entriesRead + ": " + activeTraceObj.toString() + " [skipped]");
								activeTraceObj = new TraceEntry(getTargetEntity());
								fsmState = RecordPart.LENGTH;
								// A corrupt entry is counted but dropped, and parsing restarts
								// with a fresh entry.
								continue;
							}

							// add trace entry object to LinkedList
							activeTraceObj.setFilename(filename);
							traceList.add(activeTraceObj);

							activeTraceObj = new TraceEntry(getTargetEntity());
							fsmState = RecordPart.LENGTH;
						}
					} while (true);
				} while (true);
			}

			return null;
		}

		/**
		 * Consumes one field and advances the state, returning true; returns false when the buffer
		 * does not yet hold the whole field. parseBuffer stays in write mode between calls: it is
		 * flipped to read and compacted back afterwards.
		 */
		private boolean parse() {
			int bytesAvailable = 0;
			int remainingBytes = 0;
			boolean shouldParse = false;
			switch (fsmState) {
				// 2 bytes available
				case LENGTH:
				case MODULE_ID:
				case EVENTCLASS:
				case DATALEN:
				case CPU_LEN:
				case CPU_EBP:
					// position() is the number of buffered bytes, so > 1 means at least 2 are
					// there.
					if (parseBuffer.position() > 1) {
						shouldParse = true;
					}
					break;
				// 4 bytes available
				case TICKS:
				case SYSTIME:
					if (parseBuffer.position() > 3) {
						shouldParse = true;
					}
					break;
				// any amount of data available
				case DATA:
				case CPU_STACK:
					if (parseBuffer.position() > 0) {
						shouldParse = true;
					}
					break;
				case ENDOFRECORD:
					entriesRead++;
					break;
				default:
					throw new IllegalStateException("Unexpected state while parsing tarce entry ("
							+ fsmState + ")");
			}

			if (!shouldParse) {
				return false;
			}

			parseBuffer.flip();

			switch (fsmState) {
				case LENGTH:
					traceCounter += 2;
					activeTraceObj.length = NetUtils.getUINT16(parseBuffer);
					fileCounter += activeTraceObj.length + 2;
					// A zero length ends the record with no further fields.
					if (activeTraceObj.length == 0) {
						fsmState = RecordPart.ENDOFRECORD;
					} else {
						fsmState = RecordPart.TICKS;
					}
					break;

				case TICKS:
					traceCounter += 4;
					activeTraceObj.ticks = NetUtils.getUINT32(parseBuffer);
					fsmState = RecordPart.MODULE_ID;
					break;

				case MODULE_ID:
					traceCounter += 2;
					activeTraceObj.moduleID = NetUtils.getUINT16(parseBuffer);
					fsmState = RecordPart.SYSTIME;
					break;

				case SYSTIME:
					traceCounter += 4;
					activeTraceObj.systime = NetUtils.getUINT32(parseBuffer);
					fsmState = RecordPart.EVENTCLASS;
					break;

				case EVENTCLASS:
					traceCounter += 2;
					activeTraceObj.eventclass = NetUtils.getUINT16(parseBuffer);
					fsmState = RecordPart.DATALEN;
					break;

				case DATALEN:
					traceCounter += 2;
					activeTraceObj.datalength = NetUtils.getUINT16(parseBuffer);
					fsmState = RecordPart.DATA;
					// With no data, the DATA state is skipped; only fatal events go on to the CPU
					// fields.
					if (activeTraceObj.datalength == 0) {
						if (activeTraceObj.isFatalEvent()) {
							logger.debug("Found fatal event (eventclass: {})",
									activeTraceObj.eventclass);
							fsmState = RecordPart.CPU_LEN;
						} else {
							fsmState = RecordPart.ENDOFRECORD;
						}
					}
					break;

				case DATA:
					bytesAvailable = activeTraceObj.datalength;
					if (bytesAvailable > 0) {
						remainingBytes = parseBuffer.limit() -
								parseBuffer.position();
						// A partial field is left in place: compact returns to write mode keeping
						// the unread bytes, and false makes execute fetch more.
						if (bytesAvailable > remainingBytes) {
							parseBuffer.compact();
							return false;
						}

						activeTraceObj.data = new byte[activeTraceObj.datalength];
						parseBuffer.get(activeTraceObj.data);
						traceCounter += activeTraceObj.data.length;
					}

					if (activeTraceObj.isFatalEvent()) {
						logger.debug("Found fatal event (eventclass: {})",
								activeTraceObj.eventclass);
						fsmState = RecordPart.CPU_LEN;
					} else {
						fsmState = RecordPart.ENDOFRECORD;
					}
					break;

				case CPU_LEN:
					traceCounter += 2;
					activeTraceObj.stacklen = NetUtils.getUINT16(parseBuffer);
					fsmState = RecordPart.CPU_EBP;
					break;

				case CPU_EBP:
					traceCounter += 2;
					activeTraceObj.ebp = NetUtils.getUINT16(parseBuffer);
					fsmState = RecordPart.CPU_STACK;
					break;

				case CPU_STACK:
					bytesAvailable = activeTraceObj.stacklen;
					if (bytesAvailable > 0) {
						remainingBytes = parseBuffer.limit() -
								parseBuffer.position();
						// Same partial-field handling as for DATA, using the stack length.
						if (bytesAvailable > remainingBytes) {
							parseBuffer.compact();
							return false;
						}

						activeTraceObj.cpustack = new byte[activeTraceObj.stacklen];
						parseBuffer.get(activeTraceObj.cpustack);
						traceCounter += activeTraceObj.cpustack.length;
					}
					fsmState = RecordPart.ENDOFRECORD;
					break;

				case ENDOFRECORD:
					throw new IllegalStateException();
			}

			parseBuffer.compact();
			return true;
		}

		/**
		 * True only when both buffers are empty, so bytes of a record that is still being parsed
		 * keep the job from finishing.
		 */
		public boolean isDone() {
			// it is possible that the data is here, but read was not yet called
			// we may never finish in that case
			synchronized (readBuffer) {
				if (readBuffer.position() > 0) {
					logger.trace("readBuffer.position() == {}", readBuffer.position());
					return false;
				}
			}

			synchronized (parseBuffer) {
				if (parseBuffer.position() > 0) {
					logger.trace("parseBuffer.position() == {}", parseBuffer.position());
					return false;
				}
			}

			logger.debug("Read {} bytes (calculated from length settings)", fileCounter);
			logger.debug("Read {} bytes (calculated from trace parsing)", traceCounter);

			return true;
		}

	/** {@inheritDoc} */
	@Override
		public long getEstimatedExecutionTime() {
			return 0;
		}

	/** {@inheritDoc} */
	@Override
		public Task.TaskPriority getPriority() {
			return null;
		}

	/** {@inheritDoc} */
	@Override
		public TaskObserver getTaskObserver() {
			// The owning job observes this task, so its taskCompleted and taskFailed receive the
			// results.
			return job;
		}

	/** {@inheritDoc} */
	@Override
		public void changeReadBuffer(ByteBuffer buffer) {
			// Locks the old buffer, so the swap waits for any copy or check that currently holds
			// it.
			synchronized (readBuffer) {
				readBuffer = buffer;
			}
		}
	}
}
