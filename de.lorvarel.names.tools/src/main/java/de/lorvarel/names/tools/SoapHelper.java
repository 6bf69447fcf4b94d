package de.lorvarel.names.tools;

import de.lorvarel.names.soap.ServiceFactory;
import de.lorvarel.names.soap.ServiceFactoryImpl;
import de.lorvarel.names.soap.SoapClient;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.service.CallHomeService;
import de.lorvarel.names.soap.service.CryptoService;
import de.lorvarel.names.soap.service.FileImageService;
import de.lorvarel.names.soap.service.ImportExportService;
import de.lorvarel.names.soap.service.JobService;
import de.lorvarel.names.soap.service.RoleService;
import de.lorvarel.names.soap.service.SettingsService;
import de.lorvarel.names.soap.service.SnmpService;
import de.lorvarel.names.soap.service.TargetService;
import de.lorvarel.names.soap.service.UserService;
import de.lorvarel.names.webservice.clients.Build;
import de.lorvarel.names.webservice.clients.User;

import java.util.List;

import org.eclipse.rap.rwt.SingletonUtil;

/**
 * Singleton for session scope
 */
public class SoapHelper {

	/**
	 * The factory outlives logins within a session. Only the user and the cached TargetService are
	 * reset on logout.
	 */
	private final ServiceFactory serviceFactory;
	private User user;
	private TargetService targetService;


	/**
	 * The constructor runs once per session, so each session gets its own SoapClient and service
	 * factory.
	 */
	private SoapHelper() {
		// Initialize service factory
		SoapClient soapClient = new SoapClient();
		serviceFactory = new ServiceFactoryImpl(soapClient.getWebService());
	}

	/**
	 * Returns the instance bound to the current session.
	 * 
	 * @return SoapHelper
	 */
	private static SoapHelper getSessionInstance() {
		// RAP keeps one SoapHelper per UI session and creates it on the first call, so all static
		// methods here act on that session's state only.
		return SingletonUtil.getSessionInstance(SoapHelper.class);
	}

	public ServiceFactory getServiceFactory() {
		return serviceFactory;
	}

	/**
	 * @param name
	 * @param password
	 * @return The logged-in user
	 * @throws SoapRequestException
	 */
	public static User login(String name, String password) throws SoapRequestException {
		SoapHelper soapHelper = getSessionInstance();
		// A second login without a logout fails with an unchecked exception, and the current user
		// stays as it was.
		if (soapHelper.user != null) {
			throw new RuntimeException("Already logged in [" + soapHelper.user.getName() + "]");
		}
		// The user is only stored when the factory login returns without throwing. A failed login
		// leaves the session logged out.
		soapHelper.user = soapHelper.serviceFactory.login(name, password);
		return soapHelper.user;
	}

	/**
	 * Logs out of the session, invalidating resources
	 * 
	 * @throws SoapRequestException
	 */
	public static void logout() throws SoapRequestException {
		SoapHelper soapHelper = getSessionInstance();
		if (soapHelper.user == null) {
			throw new IllegalStateException("Not logged in");
		}
		// The cached TargetService is dropped on logout, so a later login in the same session
		// cannot reuse a service bound to the previous user. The local state is cleared before the
		// server is told, so a failing server logout still leaves the session logged out.
		User user = soapHelper.user;
		invalidateServiceCache();
		soapHelper.user = null;
		soapHelper.serviceFactory.logout(user);
	}

	/**
	 * @return True if logged in
	 */
	public static boolean isLoggedIn() {
		if (getSessionInstance().user != null) {
			return true;
		}

		return false;
	}

	/**
	 * Stops the server.
	 * 
	 * @param graceful
	 * @throws SoapRequestException
	 */
	public static void shutdown(final boolean graceful) throws SoapRequestException {
		SoapHelper soapHelper = getSessionInstance();
		// Like the other user-bound calls, this does not check for a login and passes the stored
		// user as is. That user is null when no one is logged in.
		soapHelper.serviceFactory.shutdownServer(soapHelper.user, graceful);
	}

	/**
	 * Deletes database resources.
	 * 
	 * @param wipeusers
	 * @throws SoapRequestException
	 */
	public static void wipeDatabase(final boolean wipeusers) throws SoapRequestException {
		SoapHelper soapHelper = getSessionInstance();
		soapHelper.serviceFactory.wipeDatabase(soapHelper.user, wipeusers);
	}

	/**
	 * Retrieves the build information
	 * 
	 * @return A list of Build which contains the build information.
	 * @throws SoapRequestException
	 *             If the SOAP request fails
	 */
	public static List<Build> getBuildInformation() throws SoapRequestException {
		SoapHelper soapHelper = getSessionInstance();
		return soapHelper.serviceFactory.getBuildInformation();
	}

	public static List<String> getJobLogFileNames() throws SoapRequestException {
		SoapHelper soapHelper = getSessionInstance();
		return soapHelper.serviceFactory.getJobLogFileNames(soapHelper.user);
	}

	public static List<String> getJobLogFileContent(final String filename) throws SoapRequestException {
		SoapHelper soapHelper = getSessionInstance();
		return soapHelper.serviceFactory.getJobLogFileContent(soapHelper.user, filename);
	}

	/**
	 * Forces the cached target service to be retrieved new upon next usage
	 */
	public static void invalidateServiceCache() {
		SoapHelper soapHelper = getSessionInstance();
		soapHelper.targetService = null;
	}

	/**
	 * Returns a service bound to the logged-in user
	 * 
	 * @return UserService
	 */
	public static UserService getUserService() {
		SoapHelper soapHelper = getSessionInstance();
		return soapHelper.serviceFactory.getUserService(soapHelper.user);
	}

	/**
	 * Returns a service bound to the logged-in user, cached until the cache is invalidated.
	 * 
	 * @return TargetService
	 */
	public static TargetService getTargetService() {
		SoapHelper soapHelper = getSessionInstance();
		// The TargetService is bound to the user who was logged in when it was created. It is
		// reused until invalidateServiceCache() clears it, so anything that changes the user must
		// clear this cache too.
		if (soapHelper.targetService == null) {
			soapHelper.targetService = soapHelper.serviceFactory.getTargetService(soapHelper.user);
		}
		return soapHelper.targetService;
	}

	/**
	 * Returns a service bound to the logged-in user
	 * 
	 * @return RoleService
	 */
	public static RoleService getRoleService() {
		SoapHelper soapHelper = getSessionInstance();
		return soapHelper.serviceFactory.getRoleService(soapHelper.user);
	}

	/**
	 * Returns a service bound to the logged-in user
	 * 
	 * @return JobService
	 */
	public static JobService getJobService() {
		SoapHelper soapHelper = getSessionInstance();
		return soapHelper.serviceFactory.getJobService(soapHelper.user);
	}

	/**
	 * Returns a service bound to the logged-in user
	 * 
	 * @return CryptoService
	 */
	public static CryptoService getCryptoService() {
		SoapHelper soapHelper = getSessionInstance();
		return soapHelper.serviceFactory.getCryptoService(soapHelper.user);
	}

	/**
	 * Returns a service bound to the logged-in user
	 * 
	 * @return SettingsService
	 */
	public static SettingsService getSettingsService() {
		SoapHelper soapHelper = getSessionInstance();
		return soapHelper.serviceFactory.getSettingsService(soapHelper.user);
	}

	/**
	 * Returns a service bound to the logged-in user
	 * 
	 * @return SnmpService
	 */
	public static SnmpService getSnmpService() {
		SoapHelper soapHelper = getSessionInstance();
		return soapHelper.serviceFactory.getSnmpService(soapHelper.user);
	}

	/**
	 * Returns a service bound to the logged-in user
	 * 
	 * @return FileImageService
	 */
	public static FileImageService getFileImageService() {
		SoapHelper soapHelper = getSessionInstance();
		return soapHelper.serviceFactory.getFileImageService(soapHelper.user);
	}

	/**
	 * Returns a service bound to the logged-in user
	 * 
	 * @return ImportExportService
	 */
	public static ImportExportService getImportExportService() {
		SoapHelper soapHelper = getSessionInstance();
		return soapHelper.serviceFactory.getImportExportService(soapHelper.user);
	}

	/**
	 * Returns a service bound to the logged-in user
	 * 
	 * @return CallHomeService
	 */
	public static CallHomeService getCallHomeService() {
		SoapHelper soapHelper = getSessionInstance();
		return soapHelper.serviceFactory.getCallHomeService(soapHelper.user);
	}

}
