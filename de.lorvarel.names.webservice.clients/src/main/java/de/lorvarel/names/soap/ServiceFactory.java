package de.lorvarel.names.soap;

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

/**
 * Provides a central service locator that should be used by all SOAP-based clients
 * to access the SOAP API sub-interfaces, e.g. {@link JobService}, {@link UserService}, etc.
 * 
 */
public interface ServiceFactory {

	/**
	 * Logs in with the given username and password
	 * 
	 * @return the logged-in user
	 * @throws SoapRequestException 
	 */
	User login(String username, String password) throws SoapRequestException;

	/**
	 * Releases the specified user and the corresponding session
	 * 
	 * @param user
	 * @throws SoapRequestException 
	 */
	void logout(User user) throws SoapRequestException;

	/**
	 * Requests to shutdown the server.
	 * 
	 * @param user
	 * @param force
	 * @throws SoapRequestException 
	 */
	void shutdownServer(User user, boolean force) throws SoapRequestException;

	/**
	 * Wipe the server database.
	 *
	 * @param user Session user.
	 * @throws SoapRequestException 
	 */
	void wipeDatabase(User user, boolean force) throws SoapRequestException;

	/**
	 * @return A list of build information on the core modules.
	 * @throws SoapRequestException 
	 */
	List<Build> getBuildInformation() throws SoapRequestException;

	/**
	 * @param user
	 * @return A list of names of files containing log information for each job
	 *         that has been started.
	 * @throws SoapRequestException 
	 */
	List<String> getJobLogFileNames(User user) throws SoapRequestException;

	/**
	 * @param user
	 * @param filename
	 * @return The content of the specified file as a list containing
	 *         the line entries (file rows).
	 * @throws SoapRequestException 
	 */
	List<String> getJobLogFileContent(User user, String filename) throws SoapRequestException;

	/**
	 * @param user
	 * @return The current server time in milliseconds
	 * @throws SoapRequestException 
	 */
	long getServerTimeInMillis(User user) throws SoapRequestException;

	/**
	 * Checks whether the user's session is still valid
	 * 
	 * @param user
	 */
	boolean isSessionValid(User user);

	/**
	 * Each service getter binds the returned service to the given session user. The default
	 * implementation creates the job service only once, while the others are new on every call.
	 */
	JobService getJobService(User user);

	CryptoService getCryptoService(User user);

	UserService getUserService(User user);

	TargetService getTargetService(User user);

	RoleService getRoleService(User user);

	SettingsService getSettingsService(User user);

	/**
	 * The sessionUser parameters play the same role as user in the getters above.
	 */
	FileImageService getFileImageService(User sessionUser);

	SnmpService getSnmpService(User sessionUser);
	
	ImportExportService getImportExportService(User sessionUser);

	CallHomeService getCallHomeService(User sessionUser);
}
