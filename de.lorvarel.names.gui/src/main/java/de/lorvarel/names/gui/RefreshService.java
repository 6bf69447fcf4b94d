package de.lorvarel.names.gui;

import de.lorvarel.names.eventmanager.EventManager;
import de.lorvarel.names.eventmanager.Subscriber;

import java.util.Collections;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;

import org.eclipse.swt.widgets.Display;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class manages cyclic refreshing of contents for instances of {@link ContentUpdater} (usually views).
 * {@link ContentUpdater} instances signal interest in particular event types and can additionally further
 * filter updates (e.g. only updating target viewer when the target with ID x was changed) by
 * {@link ContentUpdater#isRefreshNecessary(EventObject)}
 */
public class RefreshService implements Subscriber {
	/**
	 * Minimum gap in milliseconds between two scheduled refreshes of one service.
	 */
	private static final long DEFAULT_INTERVAL = 200L;
	/**
	 * Lower bound in milliseconds for any scheduling delay, even when the interval has already
	 * passed.
	 */
	private static final long DEFAULT_MINDELAY = 10L;

	private static final Logger logger = LoggerFactory.getLogger(RefreshService.class);

	/**
	 * One service per Display; the map is read and filled under the class lock in register().
	 */
	private static final Map<Display, RefreshService> refreshServices = new HashMap<Display, RefreshService>();
	/**
	 * Daemon timer shared by every service, so pending refreshes never keep the JVM alive.
	 */
	private static final Timer refreshTimer = new Timer(true);

	private static long minimumInterval = DEFAULT_INTERVAL;
	private static long minimumDelay = DEFAULT_MINDELAY;

	/**
	 * Implemented by objects whose content is refreshed when registered event types are triggered.
	 * Register with {@link RefreshService#register(Display, ContentUpdater, Class...)}.
	 */
	public static interface ContentUpdater {
		/**
		 * Decides whether the given event requires a refresh of the content.
		 * @param event the triggered event
		 * @return true if the content must be refreshed
		 */
		public boolean isRefreshNecessary(final EventObject event);
		/**
		 * Refreshes the content; called on the display thread.
		 */
		public void refreshContent();
	}

	private final Display display;
	/**
	 * Weak keys let an updater that is no longer referenced elsewhere drop out without
	 * unregister().
	 */
	private final Map<ContentUpdater, Set<Class<? extends EventObject>>> registeredUpdaters =
			new WeakHashMap<ContentUpdater, Set<Class<? extends EventObject>>>();
	private final Map<Class<? extends EventObject>, Set<ContentUpdater>> registeredEvents =
			new HashMap<Class<? extends EventObject>, Set<ContentUpdater>>();
	/**
	 * Updaters whose refresh was requested; also weakly held.
	 */
	Set<ContentUpdater> pendingUpdates = Collections.newSetFromMap(new WeakHashMap<ContentUpdater, Boolean>());
	private volatile long lastRefresh;
	/**
	 * Non-null while a refresh is scheduled; eventTriggered() schedules only when it is null, and
	 * doRefresh() resets it.
	 */
	private volatile RefreshTask refreshTask;

	/**
	 * Registers an updater for the given event types on the refresh service of the display.
	 * @param display the display the updater belongs to
	 * @param contentUpdater the updater
	 * @param eventTypes the event types triggering a refresh
	 */
	@SafeVarargs
	public static synchronized void register(final Display display, final ContentUpdater contentUpdater, final Class<? extends EventObject>... eventTypes) {
		RefreshService instance = refreshServices.get(display);
		if (instance == null) {
			instance = new RefreshService(display);
			refreshServices.put(display, instance);
		}
		instance.registerImpl(contentUpdater, eventTypes);
	}

	/**
	 * Unregisters the updater from all refresh services.
	 * @param contentUpdater the updater
	 */
	public static synchronized void unregister(final ContentUpdater contentUpdater) {
		for (RefreshService refreshService : refreshServices.values()) {
			if (refreshService != null) {
				refreshService.unregisterImpl(contentUpdater);
			}
		}
	}

	private RefreshService(final Display display) {
		this.display = display;
	}

	@Override
	@SuppressWarnings("all")
	public void finalize() {
		refreshTimer.cancel();
	}

	private synchronized void registerImpl(final ContentUpdater contentUpdater, final Class<? extends EventObject>[] eventTypes) {
		if (contentUpdater == null) {
			throw new IllegalArgumentException("Argument 'contentUpdater' must not be null");
		}
		Set<Class<? extends EventObject>> events = registeredUpdaters.get(contentUpdater);
		if (events != null) {
			throw new IllegalStateException("Updater is already registered - must unregister first!");
		}
		events = new HashSet<Class<? extends EventObject>>(eventTypes.length);
		for (final Class<? extends EventObject> clazz : eventTypes) {
			// Varargs are not checked at runtime, so classes that are not EventObject subclasses
			// are logged and skipped.
			if (EventObject.class.isAssignableFrom(clazz)) {
				events.add(clazz);
				Set<ContentUpdater> updaters = registeredEvents.get(clazz);
				// The service subscribes to the EventManager only once per event type, when the
				// first updater for it arrives.
				if (updaters == null) {
					updaters = Collections.newSetFromMap(new WeakHashMap<ContentUpdater, Boolean>());
					registeredEvents.put(clazz, updaters);
					EventManager.subscribe(this, clazz);
				}
				updaters.add(contentUpdater);
			} else {
				logger.debug("Class {} contained in parameter list is not an EventObject subclass - ignoring.", clazz);
			}
		}
		// Stored even when no type was accepted, so a second register() of the same updater still
		// throws.
		registeredUpdaters.put(contentUpdater, events);
	}

	private synchronized void unregisterImpl(final ContentUpdater contentUpdater) {
		if (contentUpdater == null) {
			throw new IllegalArgumentException("Argument 'contentUpdater' must not be null");
		}
		final Set<Class<? extends EventObject>> events = registeredUpdaters.remove(contentUpdater);
		if (events == null) {
			logger.debug("Trying to unregister ContentUpdater that is not registered - ignoring.");
			return;
		}
		for (final Class<? extends EventObject> clazz : events) {
			Set<ContentUpdater> updaters = registeredEvents.get(clazz);
			if (updaters != null) {
				updaters.remove(contentUpdater);
				// The last updater for this type is gone, so the subscription is dropped as well.
				if (updaters.isEmpty()) {
					registeredEvents.remove(clazz);
					EventManager.unsubscribe(this, clazz);
				}
			} else {
				logger.debug("Map mismatch!", new Exception());
			}
		}
	}

	@Override
	public synchronized void eventTriggered(final EventObject event) {
		// Lookup uses the exact runtime class, so an event subclass only matches if it was
		// registered itself.
		Set<ContentUpdater> updaters = registeredEvents.get(event.getClass());
		if (updaters == null || updaters.isEmpty()) {
			return;
		}
		for (final ContentUpdater updater : updaters) {
			if (updater.isRefreshNecessary(event)) {
				pendingUpdates.add(updater);
			}
		}
		// schedule a refresh unless one is pending, keeping the minimum interval between refreshes
		if (refreshTask == null) {
			final long now = System.currentTimeMillis();
			// Example with interval 200: last refresh 150 ms ago gives 50; 500 ms ago gives -300,
			// which is raised to 10.
			long delay = minimumInterval - (now - lastRefresh);
			if (delay < minimumDelay) {
				delay = minimumDelay;
			}
			refreshTask = new RefreshTask();
			logger.debug("refreshTimer.schedule(refreshTask, {})", delay);
			refreshTimer.schedule(refreshTask, delay);
		}
	}

	private synchronized void doRefresh() {
		// Once the display is gone, all subscriptions are dropped and nothing is scheduled.
		if (display.isDisposed()) {
			logger.debug("Display is disposed!");
			EventManager.unsubscribeAll(this);
			return;
		}
		// refreshContent() must run on the UI thread; an exception from one updater is logged so
		// the others still run.
		final ContentUpdater[] updaters = pendingUpdates.toArray(new ContentUpdater[0]);
		pendingUpdates.clear();
		display.asyncExec(new Runnable() {
			@Override
			public void run() {
				for (final ContentUpdater contentUpdater : updaters) {
					try {
						contentUpdater.refreshContent();
					} catch (final Exception e) {
						logger.debug("Exception in contentUpdater.refreshContent()", e);
					}
				}
			}
		});
		// Taken when the work is handed to the display, not when the updaters finish.
		lastRefresh = System.currentTimeMillis();
		refreshTask = null;
	}

	private class RefreshTask extends TimerTask {
		@Override
		public void run() {
			doRefresh();
		}
	}
}
