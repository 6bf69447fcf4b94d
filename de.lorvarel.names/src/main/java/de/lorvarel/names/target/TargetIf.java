/*
 * Read-only view of one target: connection data, identity, time zone and call-home triggers, plus
 * a gateway whose creation may fail with IOException.
 */
package de.lorvarel.names.target;

import de.lorvarel.names.jobs.callhome.CallHomeTrigger;
import de.lorvarel.sockets.target.Gateway;

import java.io.IOException;
import java.util.Set;
import java.util.TimeZone;

public interface TargetIf {

	Long getId();

	String getIpAddress();

	int getPort();

	String getLoginName();

	String getPassword();

	String getBackplaneId();

	long getSslContextId();

	TimeZone getTimeZone();

	String getName();

	String getLocation();

	long getDeviceId();

	Set<CallHomeTrigger> getCallHomeTriggers();

	Gateway getGateway() throws IOException;

}
