/*
 * Configures the RAP web application: the root path opens EntryPoint in a page titled NAMES, the
 * default theme is extended with an extra stylesheet, and any throwable reaching the application's
 * exception handler is logged as an internal error.
 */
package de.lorvarel.names.gui.entrypoint;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.rap.rwt.RWT;
import org.eclipse.rap.rwt.application.Application;
import org.eclipse.rap.rwt.application.ApplicationConfiguration;
import org.eclipse.rap.rwt.application.ExceptionHandler;
import org.eclipse.rap.rwt.client.WebClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppConfig implements ApplicationConfiguration {
	private static final Logger logger = LoggerFactory.getLogger(AppConfig.class);
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.rap.rwt.application.ApplicationConfiguration#configure(org.eclipse.rap.rwt.application.Application)
	 */
	@SuppressWarnings("serial")
	@Override
	public void configure(Application application) {
		Map<String, String> properties = new HashMap<String, String>();
		properties.put(WebClient.PAGE_TITLE, "NAMES");
		application.addEntryPoint("/", EntryPoint.class, properties);
		application.addStyleSheet(RWT.DEFAULT_THEME_ID, "default-theme-extensions.css");
		
		// The handler only logs the throwable and shows the user nothing.
		application.setExceptionHandler(new ExceptionHandler() {
			public void handleException(Throwable throwable) {
				logger.error("Internal error", throwable);
			}
		});
	}
}
