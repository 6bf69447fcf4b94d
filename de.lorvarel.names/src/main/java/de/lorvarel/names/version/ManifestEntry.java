/*
 * Build manifest attributes; each name, lowercased, is the looked-up key.
 */
package de.lorvarel.names.version;

public enum ManifestEntry
{
	VERSION,
	TIMESTAMP,
	BUILDNUMBER,
	REVISION;
}
