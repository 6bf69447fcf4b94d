/*
 * Implements the service locator on top of the one WebServiceIf port passed to the constructor.
 * The session calls (login, logout, shutdown, wipe and the log file calls) reject null arguments
 * with IllegalArgumentException, forward to that port, and wrap any exception it throws in a
 * SoapRequestException. isSessionValid instead turns every failure into false. Each sub-service
 * getter wraps the same port together with the given user. Only the job service is cached, and it
 * is shared until a different user object asks for it. A caller first gets a User from login and
 * then passes it to the calls that take one.
 */
package de.lorvarel.names.soap;

import de.lorvarel.names.soap.service.CallHomeService;
import de.lorvarel.names.soap.service.CallHomeServiceImpl;
import de.lorvarel.names.soap.service.CryptoService;
import de.lorvarel.names.soap.service.CryptoServiceImpl;
import de.lorvarel.names.soap.service.FileImageService;
import de.lorvarel.names.soap.service.FileImageServiceImpl;
import de.lorvarel.names.soap.service.ImportExportService;
import de.lorvarel.names.soap.service.ImportExportServiceImpl;
import de.lorvarel.names.soap.service.JobService;
import de.lorvarel.names.soap.service.JobServiceImpl;
import de.lorvarel.names.soap.service.RoleService;
import de.lorvarel.names.soap.service.RoleServiceImpl;
import de.lorvarel.names.soap.service.SettingsService;
import de.lorvarel.names.soap.service.SettingsServiceImpl;
import de.lorvarel.names.soap.service.SnmpService;
import de.lorvarel.names.soap.service.SnmpServiceImpl;
import de.lorvarel.names.soap.service.TargetService;
import de.lorvarel.names.soap.service.TargetServiceImpl;
import de.lorvarel.names.soap.service.UserService;
import de.lorvarel.names.soap.service.UserServiceImpl;
import de.lorvarel.names.webservice.clients.Build;
import de.lorvarel.names.webservice.clients.User;
import de.lorvarel.names.webservice.clients.WebServiceIf;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default implementation of {@link ServiceFactory}
 * 
 */
public class ServiceFactoryImpl implements ServiceFactory {

	private static final Logger logger = LoggerFactory.getLogger(ServiceFactoryImpl.class);

	/**
	 * The single port that every call and every sub-service created here shares; it is never null
	 * after construction.
	 */
	private final WebServiceIf webService;
	/**
	 * The cached job service. It is read and replaced under the lock in getJobService.
	 */
	private volatile JobService jobService;
	/**
	 * The user the cached job service was created for.
	 */
	private User jobServiceUser;

	/**
	 * Creates a new {@link ServiceFactoryImpl}
	 * 
	 * @param webService
	 */
	public ServiceFactoryImpl(WebServiceIf webService) {
		// Failing here keeps a null port from surfacing later as a NullPointerException inside
		// some unrelated call.
		if (webService == null) {
			throw new IllegalArgumentException("Argument 'webService' must not be null");
		}
		this.webService = webService;
	}

	@Override
	public User login(String name, String password) throws SoapRequestException {
		if (name == null) {
			throw new IllegalArgumentException("Argument 'name' must not be null");
		}
		if (password == null) {
			throw new IllegalArgumentException("Argument 'password' must not be null");
		}

		User user;
		try {
			// The first argument is null because no session exists yet. The response value is cast
			// to User, so a value of another type raises a ClassCastException, and the catch below
			// wraps that too.
			user = (User) webService.selectUser(null, name, password).getValue();
		} catch (Exception e) {
			// The name fills the %s in the message; the password is never put into the message.
			throw new SoapRequestException("Error while logging in [%s]", e, name);
		}
		// A call that returns normally but yields no user counts as a failed login, not as a
		// transport error.
		if (user != null) {
			logger.debug("Login successful [{}]", name);
			return user;
		} else {
			throw new SoapRequestException("Login failed for user with name [%s]", name);
		}
	}

	@Override
	public void logout(User user) throws SoapRequestException {
		if (user == null) {
			throw new IllegalArgumentException("Argument 'user' must not be null");
		}

		try {
			webService.logout(user);
		} catch (Exception e) {
			throw new SoapRequestException("Error while logging out ", e);
		}
		// This is only logged once the server call has returned without an exception.
		logger.debug("Logout successful for user [{}]", user.getName());
		user = null;
	}

	@Override
	public void shutdownServer(User user, boolean graceful) throws SoapRequestException {
		if (user == null) {
			throw new IllegalArgumentException("Argument 'user' must not be null");
		}

		try {
			// The flag is negated on the way: graceful true is sent as false, and graceful false
			// is sent as true.
			webService.shutDownServer(user, !graceful);
		} catch (Exception e) {
			throw new SoapRequestException("Error while shutting down", e);
		}
	}

	@Override
	public void wipeDatabase(User user, boolean wipeUsers) throws SoapRequestException {
		if (user == null) {
			throw new IllegalArgumentException("Argument 'user' must not be null");
		}

		try {
			// The flag is passed to the server call unchanged.
			webService.wipe(user, wipeUsers);
		} catch (Exception e) {
			throw new SoapRequestException("Error while requesting database wipe", e);
		}
	}

	@Override
	public List<Build> getBuildInformation() throws SoapRequestException {
        // No user is needed here, so this can be called before login.
        try {
            return webService.getBuildInformation();
        } catch (Exception e) {
            throw new SoapRequestException("Error while requesting build information", e);
        }
	}

	@Override
	public List<String> getJobLogFileNames(User user) throws SoapRequestException {
		if (user == null) {
			throw new IllegalArgumentException("Argument 'user' must not be null");
		}

		try {
			// The names come from the server's scheduler log call, and the list is returned as the
			// port gives it.
			return webService.getSchedulerLogFileNames(user);
		} catch (Exception e) {
			throw new SoapRequestException("Error while requesting job log file names", e);
		}
	}

	@Override
	public List<String> getJobLogFileContent(User user, String filename) throws SoapRequestException {
		if (user == null) {
			throw new IllegalArgumentException("Argument 'user' must not be null");
		}
		if (filename == null) {
			throw new IllegalArgumentException("Argument 'filename' must not be null");
		}

		try {
			// The file name is sent as given and is also put into the error message.
			return webService.getSchedulerLogfileContent(user, filename);
		} catch (Exception e) {
			throw new SoapRequestException("Error while requesting job log file content [%s]", e, filename);
		}
	}

	@Override
	public long getServerTimeInMillis(User user) throws SoapRequestException {
		if (user == null) {
			throw new IllegalArgumentException("Argument 'user' must not be null");
		}

		// the local clock is used as an approximation of the server time
		return System.currentTimeMillis();
	}

	@Override
	public boolean isSessionValid(User user) {
		if (user == null) {
			throw new IllegalArgumentException("Argument 'user' must not be null");
		}

		// Starting at false means any exception, whether a refused session or a network failure,
		// makes the method return false instead of throwing.
		boolean result = false;
		try {
			// a call that needs the session: the server refuses an ended or unknown one
			webService.getMaxJobsLimit(user);
			result = true;
		} catch (Exception e) {
			// The session id and the error text go to the debug log only; callers see just the
			// boolean.
			logger.debug("Session not valid [{}]: {}", user.getSessionId(), e.getMessage());
		}
		return result;
	}

	/**
	 * The cached service is bound to one user. A call with a different user gets a new
	 * instance, which then replaces the cached one.
	 */
	@Override
	public JobService getJobService(final User user) {

		// the job service is reused for as long as the same user asks for it
		JobService service;
		// The read, the check and the replacement all happen under the factory's own lock, so two
		// threads cannot each build and store a service at the same time.
		synchronized (this) {
			service = jobService;
			// Users are compared by reference, not with equals. Calls with A, then B, then A again
			// build three instances, and a second User object for the same account also gets a new
			// one.
			if (service == null || jobServiceUser != user) {
				jobServiceUser = user;
				// Both fields are set together under the lock, so the cached service always
				// belongs to jobServiceUser.
				jobService = service = new JobServiceImpl(webService, user);
			}
		}
		// The local copy is returned, so the result is not affected by a later replacement from
		// another thread.
		return service;
	}

	@Override
	public CryptoService getCryptoService(final User user) {
		// Every call builds a new instance. Unlike the job service, nothing is cached here or in
		// the getters below, so repeated calls return distinct objects.
		return new CryptoServiceImpl(webService, user);
	}

	@Override
	public UserService getUserService(User user) {
		return new UserServiceImpl(webService, user);
	}

	@Override
	public TargetService getTargetService(User user) {
		return new TargetServiceImpl(webService, user);
	}

	@Override
	public RoleService getRoleService(User user) {
		return new RoleServiceImpl(webService, user);
	}

	@Override
	public SettingsService getSettingsService(User user) {
		return new SettingsServiceImpl(webService, user);
	}

	@Override
	public FileImageService getFileImageService(User user) {
		return new FileImageServiceImpl(webService, user);
	}

	@Override
	public SnmpService getSnmpService(User user) {
		return new SnmpServiceImpl(webService, user);
	}

	@Override
	public ImportExportService getImportExportService(User user) {
		return new ImportExportServiceImpl(webService, user);
	}

	@Override
	public CallHomeService getCallHomeService(User user) {
		return new CallHomeServiceImpl(webService, user);
	}

}
