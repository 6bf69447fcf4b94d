/*
 * Looks up a build manifest value for the service or sockets module.
 */
package de.lorvarel.names.version;

public interface VersionService
{
	public String getServiceBuildInfo( ManifestEntry manifestEntry );

	public String getSocketsBuildInfo( ManifestEntry manifestEntry );
}
