package de.lorvarel.names.access;

import de.lorvarel.names.messaging.AuthenticationInfoFilter;

/**
 * Reports the wrapped user's name. The package-private constructor means only this package creates
 * it.
 */
public class UserPrincipal implements AuthenticationInfoFilter {
	private final UserIf userProxy;

	UserPrincipal(UserIf userProxy) {
		this.userProxy = userProxy;
	}

	@Override
	public String getName() {
		return userProxy.getName();
	}
}
