/*
 * Answers build-info queries by reading the main manifest attributes of the jar that holds a
 * reference class: Names for the service, Gateway for the sockets library. Each getter passes its
 * cached Attributes field to getFromJar and stores the result back, so after a successful read the
 * jar is not opened again by that instance. The requested ManifestEntry is lowercased to form the
 * attribute key, e.g. VERSION looks up "version".
 */
package de.lorvarel.names.version;

import de.lorvarel.names.Names;
import de.lorvarel.sockets.target.Gateway;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.CodeSource;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class VersionServiceImpl implements VersionService
{
	private static final Logger logger = LoggerFactory.getLogger( VersionServiceImpl.class );

	private static final Class<Names> CLASS_SERVICE = Names.class;
	private static final Class<Gateway> CLASS_SOCKETS = Gateway.class;

	private Attributes serviceAttributes;
	private Attributes socketsAttributes;
	private Attributes confAttributes;

	public VersionServiceImpl()
	{
		this.serviceAttributes = null;
		this.socketsAttributes = null;
		this.confAttributes = null;
	}

	/*
	 * Reads the main manifest attributes from the jar file containing the given class, unless already loaded
	 */
	private Attributes getFromJar( Class<?> clazz, Attributes attributes )
	{
		if( attributes == null ) {
			logger.debug( "Reading attributes for reference '{}'", clazz );
			final CodeSource codeSource = clazz.getProtectionDomain().getCodeSource();
			// The code source location is where the class was loaded from; if that is a directory
			// rather than a jar, opening it as a JarFile throws IOException and the method ends in
			// IllegalStateException.
			URL url = codeSource.getLocation();

			JarFile jarFile = null;
			try {
				// URI.getPath decodes percent-escapes, so a jar path containing spaces opens
				// correctly.
				jarFile = new JarFile( url.toURI().getPath() );
				Manifest manifest = jarFile.getManifest();
				// A jar without a manifest leaves attributes null.
				attributes = manifest == null ? null : manifest.getMainAttributes();
			}
			catch( IOException | URISyntaxException e ) {
				logger.warn( "Error while reading manifest", e );
			}
			finally {
				// Closing in finally releases the file handle whether reading succeeded or failed;
				// a close failure is only logged.
				if( jarFile != null ) {
					try {
						jarFile.close();
					}
					catch( IOException e ) {
						logger.debug( "Error while closing jar file", e );
					}
				}
			}

			// Every failure path ends here, so callers never receive null; the cache field stays
			// null, so the next call retries the read.
			if( attributes == null ) {
				throw new IllegalStateException( "Attributes initialization failed" );
			}
		}
		return attributes;
	}


	@Override
	public String getServiceBuildInfo( ManifestEntry manifestEntry )
	{
		serviceAttributes = getFromJar( CLASS_SERVICE, serviceAttributes );
		// getValue returns null when the manifest lacks the attribute, and Attributes matches
		// names ignoring case.
		return this.serviceAttributes.getValue( manifestEntry.name().toLowerCase( Locale.ROOT ) );
	}


	@Override
	public String getSocketsBuildInfo( ManifestEntry manifestEntry )
	{
		socketsAttributes = getFromJar( CLASS_SOCKETS, socketsAttributes );
		return this.socketsAttributes.getValue( manifestEntry.name().toLowerCase( Locale.ROOT ) );
	}
}
