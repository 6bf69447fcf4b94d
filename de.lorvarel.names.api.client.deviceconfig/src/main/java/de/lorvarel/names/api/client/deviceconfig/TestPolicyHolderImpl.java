/*
 * Serves a device configuration from the local file system as a PolicyHolder, answering its
 * asynchronous calls with in-process response objects. The constructor picks a per-target
 * configuration.xml if present, else a shared template.xml, unmarshals it through the version
 * plugin and wraps it in a ModificationTracker, whose root node getConfiguration hands out.
 * startEdit claims a static per-target lock and enables editing. commit writes the configuration
 * to the per-target file, rollback rereads the loaded file, and both release the lock. As a
 * modification listener it refuses prepared modifications unless editing is enabled.
 */
package de.lorvarel.names.api.client.deviceconfig;

import de.lorvarel.names.api.client.deviceconfig.modificationtracker.Modification;
import de.lorvarel.names.api.client.deviceconfig.modificationtracker.ModificationException;
import de.lorvarel.names.api.client.deviceconfig.modificationtracker.ModificationListener;
import de.lorvarel.names.api.client.deviceconfig.modificationtracker.ModificationTracker;
import de.lorvarel.names.api.core.AsyncResponse;
import de.lorvarel.names.api.core.ResponseHandler;
import de.lorvarel.names.deviceconfig.versionplugin.VersionPlugin;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class TestPolicyHolderImpl implements PolicyHolder, ModificationListener {

	/**
	 * Starts WAITING and becomes SUCCESS on the first await or notify, unless setError has already
	 * moved it to ERROR; no background work is pending.
	 */
	private class TestAsyncResponse<T> implements AsyncResponse<T> {

		ResponseState state = ResponseState.WAITING;

		T content;

		Exception error;

		public TestAsyncResponse(T content) {
			this.content = content;
		}

		@Override
		public AsyncResponse<T> await() {
			if (ResponseState.WAITING.equals(state)) {
				state = ResponseState.SUCCESS;
			}
			return this;
		}

		@Override
		public void notify(final ResponseHandler responseHandler) {
			final AsyncResponse<T> response = this;
			// A new thread runs the handler on each call, so the handler runs after notify returns
			// and may run alongside the caller.
			final Thread t = new Thread() {

				@Override
				public void run() {
					if (ResponseState.WAITING.equals(state)) {
						state = ResponseState.SUCCESS;
					}
					responseHandler.handleResponse(response);
				}

			};

			t.start();
		}

		@Override
		public ResponseState getState() {
			return state;
		}

		@Override
		public Exception getError() {
			return error;
		}

		/**
		 * Calling this before await or notify throws, because the state is still WAITING.
		 */
		@Override
		public T getContent() throws IllegalStateException {
			if (ResponseState.SUCCESS.equals(state)) {
				return content;
			} else if (ResponseState.ERROR.equals(state)) {
				throw new IllegalStateException("Response is in error state", error);
			}
			throw new IllegalStateException("Current state: " + state);
		}

		public void setError(Exception error) {
			state = ResponseState.ERROR;
			this.error = error;
		}

	}

	/**
	 * Maps a target id to the user id holding its edit lock. It is static, so every holder in the
	 * JVM shares it, and access is guarded by synchronizing on the map.
	 */
	private static Map<Long, Long> locks = new HashMap<Long, Long>();

	private VersionPlugin versionPlugin;
	private long targetId;
	private long userId;
	private File config;
	private File loadFile;
	private Object configuration;
	private ModificationTracker tracker;
	private boolean editable = false;

	public TestPolicyHolderImpl(String path, long targetId, long userId, VersionPlugin versionPlugin) {
		try {
			this.versionPlugin = versionPlugin;
			this.targetId = targetId;
			this.userId = userId;

			File directory = new File(path);
			if (!directory.isDirectory()) {
				throw new IllegalArgumentException("path must be a directory name");
			}

			File subdirectory = new File(directory, "target" + targetId);
			config = new File(subdirectory, "configuration.xml");
			// Example: with path /cfg and target 7, /cfg/target7/configuration.xml is loaded if it
			// exists, otherwise /cfg/template.xml; commit always writes to the former.
			if (subdirectory.isDirectory() && config.isFile()) {
				loadFile = config;
			} else {
				loadFile = new File(directory, "template.xml");
			}

			configuration = versionPlugin.unmarshal(new String(Files.readAllBytes(loadFile.toPath())));
			tracker = new ModificationTracker(configuration);

		} catch (Exception e) {
			// Any failure, including a non-directory path or an unreadable file, is rethrown
			// unchecked.
			throw new RuntimeException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public long getTargetId() {
		return 1;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public long getConfigurationId() {
		return 1;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getName() {
		return "Test Configuration";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getDescription() {
		return "Loaded from: " + loadFile.getPath();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getRevision() {
		return 1;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Calendar getTimestamp() {
		return Calendar.getInstance();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AsyncResponse<Object> getConfiguration() {
		// Each call wraps the tracker's current root node; after a rollback this is the root of
		// the reloaded configuration.
		return new TestAsyncResponse<Object>(tracker.getRootNode());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AsyncResponse<Object> setName(String name) {
		return new TestAsyncResponse<Object>(null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AsyncResponse<Object> setDescription(String description) {
		return new TestAsyncResponse<Object>(null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isEditable() {
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AsyncResponse<Object> startEdit() {
		TestAsyncResponse<Object> response = new TestAsyncResponse<Object>(null);

		synchronized (locks) {
			Long user = locks.get(targetId);
			// The same user may call again and succeed; a lock held by another user gives an error
			// response and leaves editable unchanged.
			if (user != null && !user.equals(userId)) {
				response.setError(new LockingException("Configuration already in use"));
				return response;
			}
			locks.put(targetId, userId);
		}

		editable = true;
		return response;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AsyncResponse<Object> sync() throws IllegalStateException {
		return new TestAsyncResponse<Object>(null);
	}

	public AsyncResponse<Object> stopEdit(boolean commit) {
		try {
			TestAsyncResponse<Object> response = new TestAsyncResponse<Object>(null);

			if (commit) {
				try {
					// Creates the target subdirectory on the first save, when the configuration
					// came from the template.
					config.getParentFile().mkdirs();
					String xml = versionPlugin.marshal(configuration, null, true);
					Files.write(config.toPath(), xml.getBytes());
					// Editing is switched off only after a successful write; on failure the error
					// goes into the response.
					editable = false;
				} catch (Exception e) {
					response.setError(e);
				}
			} else {
				try {
					// Discards in-memory changes by rereading the loaded file and building a new
					// tracker; nodes obtained earlier from getConfiguration still refer to the
					// discarded objects.
					configuration = versionPlugin.unmarshal(new String(Files.readAllBytes(loadFile.toPath())));
					tracker = new ModificationTracker(configuration);
					editable = false;
				} catch (Exception e) {
					response.setError(e);
				}
			}

			return response;

		} finally {
			// The lock held by this user is released on commit and rollback alike, whether or not
			// writing or reading failed.
			synchronized (locks) {
				// The entry is removed only if this user holds it, so another user's lock
				// survives.
				if (Long.valueOf(userId).equals(locks.get(targetId))) {
					locks.remove(Long.valueOf(targetId));
				}
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AsyncResponse<Object> commit() {
		return stopEdit(true);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AsyncResponse<Object> rollback() {
		return stopEdit(false);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public short[] getSchemaVersion() {
		// Order is major, minor, revision, all taken from the version plugin.
		short[] versions = new short[3];
		versions[0] = versionPlugin.getMajorVer();
		versions[1] = versionPlugin.getMinorVer();
		versions[2] = versionPlugin.getRevision();
		return versions;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public VersionPlugin getVersionPlugin() {
		return versionPlugin;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void prepare(Modification modification) {
		// Modifications are refused until startEdit succeeds, and again after a successful commit
		// or rollback.
		if (!editable) {
			throw new ModificationException("Configuration is not in edit mode");
		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void commit(Modification modification) {

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void cancel(Modification modification) {

	}

}
