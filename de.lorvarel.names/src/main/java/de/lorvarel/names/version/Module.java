/*
 * Program modules that a Build record can be attributed to.
 */
package de.lorvarel.names.version;

public enum Module
{
	SERVICE_CORE,
	SOCKETS,
	CONF,
	WEBGUI;
}
