package de.lorvarel.names.gui.session;

import de.lorvarel.names.gui.custom.CustomToolBarComposite;
import de.lorvarel.names.webservice.clients.User;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the GUI keeps for one logged-in user in one browser session: the user, named objects such
 * as the session's "CoreService", and the personal tool bar.
 */
public class UserSession {

	private final User user;
	private final Map<String, Object> objects = new ConcurrentHashMap<>();
	private CustomToolBarComposite customToolBarComposite;

	UserSession(User user) {
		this.user = user;
	}

	public User getUser() {
		return user;
	}

	/**
	 * Returns null if nothing is stored under the key.
	 */
	public Object getObject(String key) {
		return objects.get(key);
	}

	public void putObject(String key, Object object) {
		objects.put(key, object);
	}

	Map<String, Object> getObjects() {
		return objects;
	}

	public CustomToolBarComposite getCustomToolBarComposite() {
		return customToolBarComposite;
	}

	public void setCustomToolBarComposite(CustomToolBarComposite customToolBarComposite) {
		this.customToolBarComposite = customToolBarComposite;
	}
}
