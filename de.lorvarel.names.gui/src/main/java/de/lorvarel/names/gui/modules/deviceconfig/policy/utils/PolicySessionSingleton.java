package de.lorvarel.names.gui.modules.deviceconfig.policy.utils;

import de.lorvarel.names.api.client.deviceconfig.PolicyHolder;
import de.lorvarel.names.gui.modules.deviceconfig.policy.model.Policy;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.rap.rwt.SingletonUtil;

/**
 * The policy holder and the policies edited in the current RWT UI session.
 */
public class PolicySessionSingleton {

	private PolicyHolder holder;
	private final List<Policy> policies = new ArrayList<Policy>();

	private PolicySessionSingleton() { }

	public static PolicySessionSingleton getInstance() {
		// SingletonUtil needs the UI session context, so call this from the UI thread.
		return SingletonUtil.getSessionInstance(PolicySessionSingleton.class);
	}

	public PolicyHolder getHolder() {
		return holder;
	}

	public void setHolder(PolicyHolder holder) {
		this.holder = holder;
	}

	/**
	 * The session's policies; callers add to and remove from this list.
	 */
	public List<Policy> getPolicies() {
		return policies;
	}
}
