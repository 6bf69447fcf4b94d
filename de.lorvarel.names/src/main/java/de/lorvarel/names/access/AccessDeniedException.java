package de.lorvarel.names.access;

public class AccessDeniedException extends AuthorizationException {

	private static final long serialVersionUID = 6395576994296192669L;

	/**
	 * Constructor
	 * @param user The user to whom access is denied
	 */
	public AccessDeniedException(UserIf user) {
		super(user, "Access denied");
	}
	
}
