package de.lorvarel.names.soap;

/**
 * Contains the server settings that are relevant to initialise SoapClient.
 */
public interface ServerSettings {

	/**
	 * @return Returns the (host) name of the server.
	 */
	String getServerAddress();

	/**
	 * @return True if HTTPS should be used instead of HTTP.
	 */
	boolean useHttps();
}
