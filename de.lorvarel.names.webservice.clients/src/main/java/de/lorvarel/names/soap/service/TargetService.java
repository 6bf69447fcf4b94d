/*
 * Declares the operations a client uses on targets and target groups: looking them up by id, name,
 * backplane or address, and creating, updating, deleting and grouping them. It also covers pulling
 * log, trace and Cdr data from targets and resetting a target's connection. Nearly every method
 * may throw SoapRequestException. setDnDTarget and invalidateCache are the only two that declare
 * no checked exception.
 */
package de.lorvarel.names.soap.service;

import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.webservice.clients.CdrInfo;
import de.lorvarel.names.webservice.clients.SslContextInformation;
import de.lorvarel.names.webservice.clients.Target;
import de.lorvarel.names.webservice.clients.TargetGroup;
import de.lorvarel.names.webservice.clients.Trace;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public interface TargetService {

    void setDnDTarget(Target dnDTarget);

    /**
     * Takes a target group id, not a target id, even though it returns a single Target.
     */
    Target getDnDTarget(long targetGroupId) throws SoapRequestException;

    void invalidateCache();

    List<Target> getTargets() throws SoapRequestException;

    Target getTargetById(long targetId) throws SoapRequestException;

    Target getTargetByIdFromCache(long targetId) throws SoapRequestException;

    Target getTargetByName(String targetName) throws SoapRequestException;

    Target getTargetByBackplane(String backplaneName) throws SoapRequestException;

    Target getTargetByIp(String ipAddress) throws SoapRequestException;

    /**
     * Hands back a list of targets, so callers should take their data from the returned list
     * rather than from the one they passed in.
     */
    List<Target> updateTargetInformation(List<Target> targets) throws SoapRequestException;

    void updateTarget(Target newTarget) throws SoapRequestException;

    void deleteTarget(Target target) throws SoapRequestException;

    void deleteTargets(List<Target> targets) throws SoapRequestException;

    /**
     * Creates a target from connection, credential and backplane details plus SSL context
     * information, and returns the created Target.
     */
    Target createTarget(String serialNumber, String backplaneName, int backplaneRack, String hostname, String username, String password, String ppn, SslContextInformation sslCertificate)
            throws SoapRequestException;

    /**
     * Hardware details come back as string key-value pairs; the interface does not fix which keys
     * are present.
     */
    Map<String, String> getHardwareInformation(Target target) throws SoapRequestException;

    void setCcuSerialNumber(Target target, String serialNumber) throws SoapRequestException;

    List<TargetGroup> getTargetGroups() throws SoapRequestException;

    TargetGroup getTargetGroupById(long targetGroupId) throws SoapRequestException;

    TargetGroup getTargetGroupByName(String targetGroupName) throws SoapRequestException;

    List<Target> getTargetsByGroup(TargetGroup targetGroup) throws SoapRequestException;

    TargetGroup createTargetGroup(String name, String description) throws SoapRequestException;

    void addTargetToGroup(TargetGroup targetGroup, Target target) throws SoapRequestException;

    void addTargetsToGroup(TargetGroup targetGroup, List<Target> targets) throws SoapRequestException;

    void removeTargetFromGroup(TargetGroup targetGroup, Target target) throws SoapRequestException;

    void removeTargetsFromGroup(TargetGroup targetGroup, List<Target> targets) throws SoapRequestException;

    void deleteTargetGroup(TargetGroup targetGroup) throws SoapRequestException;

    void deleteTargetGroups(List<TargetGroup> targetGroups) throws SoapRequestException;

    void updateTargetGroup(TargetGroup newGroup) throws SoapRequestException;

    /**
     * The from and to calendars bound the requested period, and the log comes back as raw bytes.
     */
    byte[] getLogData(Target target, Calendar from, Calendar to) throws SoapRequestException;

    List<Trace> getTraceFileList(Target target) throws SoapRequestException;

    /**
     * fileName names one trace file of the given target, for example one listed by
     * getTraceFileList.
     */
    byte[] getTraceData(Target target, String fileName) throws SoapRequestException;

    void deleteTraceFile(Target target, String fileName) throws SoapRequestException;

    CdrInfo getCdrInfo(Target targetByName) throws SoapRequestException;

    /**
     * Unlike getLogData, this takes a list of targets and returns data for the whole time range as
     * a single byte array.
     */
    byte[] getCdrData(List<Target> targets, Calendar from, Calendar to) throws SoapRequestException;

    void resetConnection(Target target) throws SoapRequestException;

}
