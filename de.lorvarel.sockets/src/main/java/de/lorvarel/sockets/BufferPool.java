package de.lorvarel.sockets;

import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskExecutor;
import de.lorvarel.taskmanager.TaskObserver;

import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import org.apache.log4j.Logger;

/**
 * This buffer pool uses phantom references to facilitate the easy and safe usage
 * of <code>ByteBuffer</code>s. A given buffer is guaranteed to either
 * be cleared and available in the pool for future use or in use, when the
 * referencing code uses the supplied object for the borrowing duration and
 * releases all references to that object once it's finished with the buffer.
 * For that, a phantom reference is used that can detect when the object is no
 * longer reachable. Then the buffer is cleared and made available for
 * another request.<br/>
 * <br/>
 * The cleanup of the pool is done by its own periodically scheduled task.
 */
@SuppressWarnings("rawtypes")
public final class BufferPool implements TaskObserver {

	// singleton needs to be instantiated as soon as possible
	private static final BufferPool singleton = new BufferPool();
	/**
	 * Static fields are initialised in textual order, so the singleton above is constructed before
	 * this and the following static fields are assigned.
	 */
	private static final Logger logger = Logger.getLogger(BufferPool.class);
	/**
	 * Limit per capacity pool, not for all pools together; each distinct buffer size may keep up
	 * to this many idle buffers.
	 */
	public static final int MAXSIZE = 300;
	public static final int COLLECTIONINTERVAL = 30000; // 30s

	/**
	 * The collector is requeued at once after each failure until the failure count exceeds this,
	 * so the sixth consecutive failure stops it.
	 */
	public static final byte MAXFAILS = 5;
	/**
	 * Read each time the collector reschedules itself, so a new value applies from the next run
	 * on.
	 */
	private static volatile int collectionInterval = COLLECTIONINTERVAL;

	private final ReferenceQueue<Object> referenceQueue;
	/**
	 * Keyed by the PhantomReference objects themselves. Holding them here keeps each reference
	 * reachable, which it must be to get enqueued at all.
	 */
	private final IdentityHashMap<Object, ByteBuffer> ref2buf;
	/**
	 * Keys are buffer capacities. The map is guarded by its own monitor and each queue by the
	 * queue's monitor.
	 */
	private final Map<Integer,Queue<ByteBuffer>> pools;
	private final BufferCollector bufferCollector;
	private volatile int maxSize = MAXSIZE;
	private byte failCounter = 0;

	private class BufferCollector implements Task {

		/* (non-Javadoc)
		 * @see de.lorvarel.taskmanager.Task#execute()
		 */
		public Object execute() throws Exception {
			// Drains every enqueued reference, then reschedules. If this throws, no reschedule
			// happens here and taskFailed decides whether to run again.
			logger.debug("Collecting unused buffers...");
			// Only a hint to the VM; buffers whose owners are unreachable but not yet enqueued are
			// picked up on a later run.
			System.gc(); // try to get references to unreachable objects enqueued
			while (true) {
				final Reference<?> ref = referenceQueue.poll();
				if (ref == null) break;
				release(ref); // put unused buffers back in pool
			}
			// reschedule this task
			TaskExecutor.schedule(this, collectionInterval);
			return null;
		}

		/* (non-Javadoc)
		 * @see de.lorvarel.taskmanager.Task#getEstimatedExecutionTime()
		 */
		public long getEstimatedExecutionTime() {
			return 10;
		}

		/* (non-Javadoc)
		 * @see de.lorvarel.taskmanager.Task#getPriority()
		 */
		public TaskPriority getPriority() {
			return TaskPriority.MEDIUM;
		}

		/* (non-Javadoc)
		 * @see de.lorvarel.taskmanager.Task#getTaskObserver()
		 */
		public TaskObserver getTaskObserver() {
			// Failures of the collector are reported to BufferPool.taskFailed.
			return singleton;
		}

	}

	/**
	 * Prevent manual instantiation of this class, as all required
	 * code is done in the constructor.
	 */
	private BufferPool() {
		referenceQueue = new ReferenceQueue<Object>();
		ref2buf = new IdentityHashMap<Object, ByteBuffer>();
		pools = new HashMap<Integer,Queue<ByteBuffer>>();
		bufferCollector = new BufferCollector();
		// Scheduled once here; from then on the collector keeps itself going by rescheduling.
		TaskExecutor.schedule(bufferCollector, COLLECTIONINTERVAL);
	}

	/**
	 * Set the maximum number of buffers kept in an individual capacity
	 * buffer pool. Buffers released into a full pool are discarded.
	 * 
	 * @param maxSize
	 */
	public static void setMaxSize(final int maxSize) {
		// Only affects later releases; pools already larger than the new limit are not trimmed.
		singleton.maxSize = maxSize;
	}

	/**
	 * Set the interval in milliseconds at which unused buffers are
	 * collected. This is a global setting which should be set at
	 * the start, because it isn't synchronized.
	 * 
	 * @param collectionInterval
	 */
	public static void setCollectionInterval(final int collectionInterval) {
		BufferPool.collectionInterval = collectionInterval;
	}

	/**
	 * Tries to retrieve the requested buffer from the pool
	 * or, if none is available, creates a new buffer.
	 * 
	 * @param ref the reference
	 * @param size the capacity of the buffer
	 * @return the requested buffer
	 */
	public static ByteBuffer get(final Object ref, final int size) {
		final Queue<ByteBuffer> pool = singleton.getPool(size); // TODO: this could be cached in a thread local by size
		// synchronize on the pool so that nothing bad happens when two threads request a buffer
		ByteBuffer buffer;
		synchronized (pool) {
			// A pooled buffer has been cleared (position 0, limit equal to capacity), but its old
			// contents are not zeroed.
			buffer = pool.poll();
		}
		if (buffer == null) {
			// The capacity always equals size, so the buffer returns to the same pool on release.
			buffer = ByteBuffer.allocate(size);
			if (logger.isTraceEnabled()) {
				logger.trace("Created new buffer of size " + size + " bytes");
			}
		}
		// The buffer goes back to the pool only once ref becomes phantom reachable. The caller
		// must keep ref reachable while using the buffer and must not keep the buffer after
		// dropping ref.
		singleton.reference(ref, buffer);
		return buffer;
	}

	private void release(final Reference<?> ref) {
		ByteBuffer buffer; // synchronize reference tracking globally
		synchronized (ref2buf) {
			// Removing the entry makes each reference release its buffer at most once; null means
			// it is not tracked.
			buffer = ref2buf.remove(ref);
		}
		if (buffer == null) return;

		final int size = buffer.capacity(); // allocation size of buffer
		final Queue<ByteBuffer> pool = singleton.getPool(size); // make sure this thread alone accesses the pool
		synchronized (pool) {
			// The size check and the offer happen under the same lock, so a pool never grows
			// beyond maxSize.
			if (pool.size() >= singleton.maxSize) {
				/*
				 * If a pool can't have any more buffers, discard this buffer. If at all
				 * possible, we want to reuse buffers, but the pool can't grow with maxSize
				 * buffers for all possible capacity buffers. This buffer will be GC'd later.
				 */
				if (logger.isTraceEnabled()) {
					logger.trace(
							"ByteBuffer discarded as " + size
							+ " byte pool is full (" + singleton.maxSize
							+ " buffers). Now tracking " + ref2buf.size()
							+ " buffers.");
				}
				// buffer gets GC'd
			} else {
				// clear the buffer and return to pool
				buffer.clear();
				pool.offer(buffer);
				if (logger.isTraceEnabled()) {
					logger.trace(
							"ByteBuffer returned to " + size
							+ " byte pool (" + pool.size()
							+ " buffers). Now tracking " + ref2buf.size()
							+ " buffers.");
				}
			}
		}
	}

	/**
	 * Returns the pool for buffers of the given capacity, creating it if needed.
	 * Access to the returned pool <b>must</b> be synchronized on the pool.
	 * 
	 * @param size the buffer capacity
	 * @return the pool for that capacity
	 */
	private Queue<ByteBuffer> getPool(final int size) {
		synchronized (pools) {
			Queue<ByteBuffer> pool = pools.get(size);
			if (pool == null) {
				pool = new LinkedList<ByteBuffer>();
				pools.put(size, pool);
			}
			return pool;
		}
	}

	/**
	 * Wraps the borrower in a PhantomReference tied to the shared queue; the collector later maps
	 * it back to the buffer through ref2buf.
	 */
	private void reference(final Object object, final ByteBuffer buffer) {
		// add to referenceQueue with buffer to put back in the pool later
		final PhantomReference<Object> ref = new PhantomReference<Object>(object, referenceQueue);
		synchronized (ref2buf) {
			ref2buf.put(ref, buffer);
			if (logger.isTraceEnabled()) {
				logger.trace("Buffer referenced. Now tracking " + ref2buf.size() + " buffers.");
			}
		}
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.taskmanager.TaskObserver#taskCompleted(de.lorvarel.taskmanager.Task, java.lang.Object)
	 */
	public void taskCompleted(final Task task, final Object ret) {
		// as there should be no exceptions, always reset the fail counter
		synchronized (this) {
			// Any completed run resets the count, so only consecutive failures reach MAXFAILS.
			failCounter = 0;
		}
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.taskmanager.TaskObserver#taskFailed(de.lorvarel.taskmanager.Task, java.lang.Exception)
	 */
	public void taskFailed(final Task task, final Exception e) {
		// Only the collector is reported here; other tasks are ignored.
		if (task == bufferCollector) {
			synchronized (this) {
				failCounter++;
			}
			// After this return the collector is neither queued nor rescheduled, so no buffer
			// returns to a pool any more.
			if (failCounter > MAXFAILS) {
				logger.error("Buffer collector exceeded maximum fail count, disabling. WARNING: memory footprint will grow continuously!");
				return;
			}
			// keep running the BufferCollector as long as we see errors
			TaskExecutor.queue(bufferCollector);
		}
	}
}
