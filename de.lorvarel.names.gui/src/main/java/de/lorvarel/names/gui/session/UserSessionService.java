package de.lorvarel.names.gui.session;

import de.lorvarel.names.api.client.core.CoreService;
import de.lorvarel.names.webservice.clients.User;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.rap.rwt.RWT;
import org.eclipse.rap.rwt.service.UISession;
import org.eclipse.swt.widgets.Display;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The user sessions of all browser sessions of this application, one per UI session. A user
 * session ends on logout or when its UI session ends; its CoreService is then closed.
 */
public final class UserSessionService {

	private static final Logger logger = LoggerFactory.getLogger(UserSessionService.class);

	private static final Map<UISession, UserSession> sessions = new ConcurrentHashMap<>();

	private UserSessionService() {
	}

	/**
	 * Returns the user session of the calling UI thread, or null if nobody is logged in there.
	 */
	public static UserSession getCurrentUserSession() {
		return sessions.get(RWT.getUISession());
	}

	/**
	 * Registers the user for the calling UI session, replacing an earlier user session there.
	 * Called on the UI thread; the user session ends at the latest when the session's display is
	 * disposed, after its widgets, which may still read the session while they are disposed.
	 */
	public static void addUserSession(User user) {
		final UISession uiSession = RWT.getUISession();
		removeUserSession(sessions.get(uiSession));
		final UserSession userSession = new UserSession(user);
		sessions.put(uiSession, userSession);
		Display.getCurrent().disposeExec(new Runnable() {
			@Override
			public void run() {
				removeUserSession(userSession);
			}
		});
		logger.debug("User session added for [{}]", user.getName());
	}

	/**
	 * Removes the user session and closes its CoreService. Null is ignored.
	 */
	public static void removeUserSession(UserSession userSession) {
		if ((userSession != null) && sessions.values().remove(userSession)) {
			final Object coreService = userSession.getObjects().remove("CoreService");
			if (coreService instanceof CoreService) {
				((CoreService) coreService).close();
			}
			logger.debug("User session removed for [{}]", userSession.getUser().getName());
		}
	}

	/**
	 * Returns the user of the calling UI session, or null if nobody is logged in there.
	 */
	public static User getUserForCurrentSession() {
		final UserSession userSession = getCurrentUserSession();
		return (userSession == null) ? null : userSession.getUser();
	}

	/**
	 * Whether the user (compared by id) is logged in in any browser session.
	 */
	public static boolean isOnline(User user) {
		for (UserSession userSession : sessions.values()) {
			if (userSession.getUser().getId() == user.getId()) {
				return true;
			}
		}
		return false;
	}
}
