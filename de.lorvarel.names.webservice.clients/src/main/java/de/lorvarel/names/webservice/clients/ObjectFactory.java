/*
 * Maps the XML messages of one web service to Java classes, so that a JAXBContext built from this
 * registry can read and write them. Static QName constants hold the element names. The methods
 * that take a value wrap it in a JAXBElement under one of those names, and the methods without
 * arguments return fresh, empty payload objects. Wrappers built with a null scope are global
 * elements, while the byte[] wrappers at the end are local children of one owning class, with
 * names in no namespace. The class keeps no mutable state, so its methods may be called in any
 * order and from any thread.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
    
    /**
     * Names the getTargetObjectResponse element. QName equality compares only the namespace URI
     * and the local part, so an incoming element matches this constant whatever prefix the sender
     * bound to the namespace.
     */
    private final static QName _GetTargetObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetObjectResponse");
    /**
     * Shares its namespace and stem with _SetCdrStoreDays_QNAME; only the Response suffix in the
     * local part tells the two elements apart on the wire.
     */
    private final static QName _SetCdrStoreDaysResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "setCdrStoreDaysResponse");
    /**
     * QName is immutable, so this single static instance can name every JAXBElement that
     * createAddRoleToUserResponse builds, with nothing copied per call.
     */
    private final static QName _AddRoleToUserResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "addRoleToUserResponse");
    private final static QName _UpdateCertificateAuthority_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateCertificateAuthority");
    /**
     * Used by createGetJobsByState. An incoming element with this namespace and local part becomes
     * a GetJobsByState in a context built from this registry.
     */
    private final static QName _GetJobsByState_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobsByState");
    /**
     * Differs from _GetJobsCallHomeResponse_QNAME only by its suffix. A typo in either string
     * breaks only that one element, because each name is declared separately.
     */
    private final static QName _GetJobsCallHome_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobsCallHome");
    private final static QName _SetParameter_QNAME = new QName("http://webservice.names.lorvarel.de/", "setParameter");
    /**
     * The namespace string must equal the service namespace character for character, trailing
     * slash included. QName does not normalise URIs, so a string without the slash names a
     * different element.
     */
    private final static QName _DeleteSSLContext_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteSSLContext");
    /**
     * Static final fields like this are set once, when the class initialises, which is before any
     * factory method can run and read them.
     */
    private final static QName _InsertTargetObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertTargetObject");
    private final static QName _GetTargetsByGroupResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetsByGroupResponse");
    private final static QName _DeleteTargetGroupMemberResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteTargetGroupMemberResponse");
    /**
     * A separate element from getTargetListUpdate, despite the shared ListUpdate ending; the two
     * map to GetJobsListUpdate and GetTargetListUpdate.
     */
    private final static QName _GetJobsListUpdate_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobsListUpdate");
    /**
     * The trailing 2 is part of the local part and separates this element from getUserGroupMember.
     * Each name maps to its own class, GetUserGroupMember2 or GetUserGroupMember.
     */
    private final static QName _GetUserGroupMember2_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserGroupMember2");
    /**
     * Written with a capital F in FileNames, while getSchedulerLogfileContent uses a lower-case f.
     * XML names are case sensitive, so each spelling must be kept exactly as it stands.
     */
    private final static QName _GetSchedulerLogFileNames_QNAME = new QName("http://webservice.names.lorvarel.de/", "getSchedulerLogFileNames");
    /**
     * The getTraceDataResponse element also has a local byte[] child named return, declared near
     * the end of this class on the shared return QName.
     */
    private final static QName _GetTraceData_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTraceData");
    private final static QName _SetLogStoreDaysResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "setLogStoreDaysResponse");
    /**
     * One of several job queries with their own names, alongside getActiveJobs, getJobsByState and
     * getJobsOutdated; each maps to a separate class.
     */
    private final static QName _GetJobs_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobs");
    /**
     * Plural removeJobs stem. removeJob and removeJobResponse are separate constants with their
     * own classes.
     */
    private final static QName _RemoveJobsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "removeJobsResponse");
    private final static QName _GetTargetGroupsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetGroupsResponse");
    /**
     * Besides this global element, GetCdrDataResponse also owns a local byte[] child named return,
     * built by createGetCdrDataResponseReturn.
     */
    private final static QName _GetCdrDataResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getCdrDataResponse");
    private final static QName _DeleteJobsByFileRef_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteJobsByFileRef");
    /**
     * Distinct from updateCA and updateCertificateAuthority. UpdateCAValue also owns a local
     * byte[] child named arg2, declared by createUpdateCAValueArg2.
     */
    private final static QName _UpdateCAValue_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateCAValue");
    private final static QName _TransferDatatypesResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "transferDatatypesResponse");
    private final static QName _AddRoleToUser_QNAME = new QName("http://webservice.names.lorvarel.de/", "addRoleToUser");
    private final static QName _CreateRoleResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "createRoleResponse");
    private final static QName _GetTraceDataResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTraceDataResponse");
    /**
     * The addKeypairToSSLContext request class owns two local byte[] children, arg3 and arg4,
     * declared near the end of this class.
     */
    private final static QName _AddKeypairToSSLContextResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "addKeypairToSSLContextResponse");
    private final static QName _SelectTargetById_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectTargetById");
    /**
     * getJobCount and getJobsCount differ by one letter but are distinct elements with distinct
     * classes. Picking the wrong constant writes a name that maps to the other type.
     */
    private final static QName _GetJobCountResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobCountResponse");
    /**
     * getUserGroupMemberObject, getUserGroupMember and getUserGroupMember2 are three separate
     * names, each with its own constant and class.
     */
    private final static QName _GetUserGroupMemberObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserGroupMemberObject");
    private final static QName _GetRole_QNAME = new QName("http://webservice.names.lorvarel.de/", "getRole");
    /**
     * Spelled with upper-case MOH, as are insertMOH, getMOH and getMOHs, while deleteMoh and
     * deleteMohResponse use Moh. The case of each local part must be kept as written.
     */
    private final static QName _InsertMOHResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertMOHResponse");
    private final static QName _EditSSLContextResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "editSSLContextResponse");
    /**
     * Keeps the capital F of getSchedulerLogFileNames, so the two names stay consistent with each
     * other.
     */
    private final static QName _GetSchedulerLogFileNamesResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getSchedulerLogFileNamesResponse");
    private final static QName _SetParameterResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "setParameterResponse");
    private final static QName _GetJobOutdatedObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobOutdatedObjectResponse");
    private final static QName _GetUserGroupMember2Response_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserGroupMember2Response");
    private final static QName _Logout_QNAME = new QName("http://webservice.names.lorvarel.de/", "logout");
    private final static QName _RemoveRoleFromUser_QNAME = new QName("http://webservice.names.lorvarel.de/", "removeRoleFromUser");
    private final static QName _RemoveUserRightFromRoleResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "removeUserRightFromRoleResponse");
    private final static QName _GetUsers_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUsers");
    private final static QName _SetUserActive_QNAME = new QName("http://webservice.names.lorvarel.de/", "setUserActive");
    /**
     * The local part starts with an upper-case G, unlike most names here. Because XML names are
     * case sensitive, an element written generateRSAKey would not match this constant.
     */
    private final static QName _GenerateRSAKey_QNAME = new QName("http://webservice.names.lorvarel.de/", "GenerateRSAKey");
    private final static QName _GetUserGroupMemberResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserGroupMemberResponse");
    /**
     * addUserRightToRole and addRightToRole are separately declared elements; the extra User in
     * the local part is the only difference.
     */
    private final static QName _AddUserRightToRole_QNAME = new QName("http://webservice.names.lorvarel.de/", "addUserRightToRole");
    private final static QName _GetTargetGroups_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetGroups");
    private final static QName _GetParameter_QNAME = new QName("http://webservice.names.lorvarel.de/", "getParameter");
    /**
     * The upper-case CAs run is part of the local part and must be kept exactly; getCAs and
     * getCAsResponse share it.
     */
    private final static QName _GetCAsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getCAsResponse");
    private final static QName _SetMaxUser_QNAME = new QName("http://webservice.names.lorvarel.de/", "setMaxUser");
    private final static QName _RemoveJobResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "removeJobResponse");
    /**
     * Upper-case first letter, matching GenerateSignCertificate. This class also owns a local
     * byte[] child named return, declared near the end.
     */
    private final static QName _GenerateSignCertificateResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "GenerateSignCertificateResponse");
    private final static QName _GetJobsByStateResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobsByStateResponse");
    private final static QName _GetMaxUser_QNAME = new QName("http://webservice.names.lorvarel.de/", "getMaxUser");
    /**
     * Plural Jobs in the middle of the name. See _GetJobCount_QNAME, which names a different
     * element.
     */
    private final static QName _GetJobsCount_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobsCount");
    private final static QName _DeleteJobsByFileRefResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteJobsByFileRefResponse");
    /**
     * reActivateOutdated and reActivateOutdatedById are other elements with outdated in their
     * names; each has its own constant.
     */
    private final static QName _GetJobsOutdated_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobsOutdated");
    private final static QName _DeleteJobPending_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteJobPending");
    private final static QName _GetJob_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJob");
    private final static QName _GetBuildInformation_QNAME = new QName("http://webservice.names.lorvarel.de/", "getBuildInformation");
    private final static QName _GetTraceFileList_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTraceFileList");
    private final static QName _GetJobsOutdatedResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobsOutdatedResponse");
    /**
     * The upper-case XML run and the SplitPacket ending are both part of the local part, and must
     * be kept exactly for the element to be recognised.
     */
    private final static QName _GetXMLExportSplitPacket_QNAME = new QName("http://webservice.names.lorvarel.de/", "getXMLExportSplitPacket");
    private final static QName _CreateCallHomeTriggerResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "createCallHomeTriggerResponse");
    private final static QName _DeleteTraceFile_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteTraceFile");
    private final static QName _GetCAs_QNAME = new QName("http://webservice.names.lorvarel.de/", "getCAs");
    private final static QName _GetJobsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobsResponse");
    private final static QName _DeleteTargetGroupMember_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteTargetGroupMember");
    /**
     * The whole phrase getJobsPendingWithoutActive is one local part and is matched as a unit,
     * never by prefix.
     */
    private final static QName _GetJobsPendingWithoutActive_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobsPendingWithoutActive");
    /**
     * Plural MOHs; getMOH without the s is a different element bound to GetMOH.
     */
    private final static QName _GetMOHs_QNAME = new QName("http://webservice.names.lorvarel.de/", "getMOHs");
    /**
     * getSSLContexts and getSSLContextInformation are different elements, mapped to GetSSLContexts
     * and GetSSLContextInformation.
     */
    private final static QName _GetSSLContexts_QNAME = new QName("http://webservice.names.lorvarel.de/", "getSSLContexts");
    private final static QName _InsertJobOutdatedObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertJobOutdatedObjectResponse");
    private final static QName _GetMOHsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getMOHsResponse");
    private final static QName _GetRolesByGroupResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getRolesByGroupResponse");
    private final static QName _SelectJobPendingById_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectJobPendingById");
    private final static QName _ResetConnection_QNAME = new QName("http://webservice.names.lorvarel.de/", "resetConnection");
    private final static QName _CreateSnmpDefaultResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "createSnmpDefaultResponse");
    /**
     * Lower-case f in Logfile, unlike getSchedulerLogFileNames. The
     * getSchedulerLogfileContentResponse constant keeps the same lower-case spelling.
     */
    private final static QName _GetSchedulerLogfileContent_QNAME = new QName("http://webservice.names.lorvarel.de/", "getSchedulerLogfileContent");
    private final static QName _LogoutResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "logoutResponse");
    private final static QName _ChangePasswordResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "changePasswordResponse");
    private final static QName _CreateSSLContextResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "createSSLContextResponse");
    private final static QName _GetJobCallHomeObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobCallHomeObjectResponse");
    private final static QName _SelectUserResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectUserResponse");
    /**
     * Moh here, with a lower-case oh, while insertMOH and getMOH use upper case. deleteMohResponse
     * follows this lower-case spelling.
     */
    private final static QName _DeleteMoh_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteMoh");
    private final static QName _InsertJobCallHomeObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertJobCallHomeObjectResponse");
    private final static QName _GetTargetGroupMemberObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetGroupMemberObjectResponse");
    private final static QName _SelectTargetByIdResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectTargetByIdResponse");
    private final static QName _GetJobResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobResponse");
    private final static QName _SelectUserByIdResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectUserByIdResponse");
    private final static QName _AddTrustedCertToSSLContextResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "addTrustedCertToSSLContextResponse");
    private final static QName _SelectJobCallHomeById_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectJobCallHomeById");
    /**
     * Upper-case G, like GenerateRSAKey and GenerateCSR. Each generate element and its Response
     * counterpart keep that capital.
     */
    private final static QName _GenerateSignCertificate_QNAME = new QName("http://webservice.names.lorvarel.de/", "GenerateSignCertificate");
    private final static QName _InsertUserGroupObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertUserGroupObjectResponse");
    private final static QName _UpdateJobCallHomeObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateJobCallHomeObjectResponse");
    /**
     * updateSnmp, createSnmpDefault and getConfigSnmp are separate SNMP-named elements, each with
     * its own constant.
     */
    private final static QName _UpdateSnmp_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateSnmp");
    private final static QName _GetRolesByUserResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getRolesByUserResponse");
    private final static QName _GetUserGroups_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserGroups");
    private final static QName _UpdateUserGroupObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateUserGroupObject");
    private final static QName _GetUsersResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUsersResponse");
    private final static QName _UpdateCertificateAuthorityResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateCertificateAuthorityResponse");
    /**
     * Belongs to reActivateOutdatedById. reActivateOutdatedResponse is the constant for the name
     * without ById.
     */
    private final static QName _ReActivateOutdatedByIdResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "reActivateOutdatedByIdResponse");
    private final static QName _GenerateRSAKeyResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "GenerateRSAKeyResponse");
    private final static QName _DeleteJobPendingResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteJobPendingResponse");
    private final static QName _GetTargetGroupMemberResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetGroupMemberResponse");
    private final static QName _AddRoleToGroupResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "addRoleToGroupResponse");
    private final static QName _GetJobPendingObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobPendingObjectResponse");
    private final static QName _GetRolesResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getRolesResponse");
    private final static QName _SelectJobCallHomeByIdResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectJobCallHomeByIdResponse");
    /**
     * getGroupsByUser, getRolesByUser and getRolesByGroup are separate queries with their own
     * constants and classes.
     */
    private final static QName _GetGroupsByUser_QNAME = new QName("http://webservice.names.lorvarel.de/", "getGroupsByUser");
    private final static QName _ChangePassword_QNAME = new QName("http://webservice.names.lorvarel.de/", "changePassword");
    private final static QName _DeleteRole_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteRole");
    private final static QName _GetJobsListUpdateResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobsListUpdateResponse");
    private final static QName _UpdateTargetObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateTargetObject");
    private final static QName _InsertTargetGroupMemberResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertTargetGroupMemberResponse");
    private final static QName _UpdateCAValueResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateCAValueResponse");
    private final static QName _RemoveUserRightFromRole_QNAME = new QName("http://webservice.names.lorvarel.de/", "removeUserRightFromRole");
    private final static QName _GetJobOpenObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobOpenObjectResponse");
    private final static QName _GetUserRightsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserRightsResponse");
    private final static QName _SelectUserById_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectUserById");
    /**
     * deleteUserGroup and deleteUserGroupMember are distinct names; the latter has its own
     * constant further down.
     */
    private final static QName _DeleteUserGroup_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteUserGroup");
    private final static QName _TransferDatatypes_QNAME = new QName("http://webservice.names.lorvarel.de/", "transferDatatypes");
    /**
     * The capital D in shutDownServer is part of the local part, and a name written shutdownServer
     * would not match.
     */
    private final static QName _ShutDownServer_QNAME = new QName("http://webservice.names.lorvarel.de/", "shutDownServer");
    private final static QName _AddRightToRoleResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "addRightToRoleResponse");
    private final static QName _SelectUserGroupByIdResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectUserGroupByIdResponse");
    private final static QName _GetRoleResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getRoleResponse");
    private final static QName _ImportXmlResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "importXmlResponse");
    /**
     * InsertFirmwareUpdate also owns a local byte[] child named arg3, declared by
     * createInsertFirmwareUpdateArg3.
     */
    private final static QName _InsertFirmwareUpdate_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertFirmwareUpdate");
    private final static QName _GetSchedulerLogfileContentResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getSchedulerLogfileContentResponse");
    private final static QName _RemoveJobs_QNAME = new QName("http://webservice.names.lorvarel.de/", "removeJobs");
    private final static QName _DeleteTargetGroupResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteTargetGroupResponse");
    /**
     * getUserObject, selectUser and selectUserById are separate element names with separate
     * classes.
     */
    private final static QName _GetUserObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserObject");
    private final static QName _GetRolesByUser_QNAME = new QName("http://webservice.names.lorvarel.de/", "getRolesByUser");
    private final static QName _GetBuildInformationResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getBuildInformationResponse");
    private final static QName _GetUserObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserObjectResponse");
    private final static QName _WipeResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "wipeResponse");
    private final static QName _DeleteTargetResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteTargetResponse");
    private final static QName _RemoveRightFromRoleResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "removeRightFromRoleResponse");
    /**
     * getMaxJobs and getMaxJobsLimit share a prefix but are different elements and classes. QName
     * matching is exact, never by prefix.
     */
    private final static QName _GetMaxJobs_QNAME = new QName("http://webservice.names.lorvarel.de/", "getMaxJobs");
    private final static QName _GetMaxJobsLimit_QNAME = new QName("http://webservice.names.lorvarel.de/", "getMaxJobsLimit");
    /**
     * ImportXml also owns a local byte[] child named arg1, declared by createImportXmlArg1.
     */
    private final static QName _ImportXml_QNAME = new QName("http://webservice.names.lorvarel.de/", "importXml");
    private final static QName _DeleteSSLContextResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteSSLContextResponse");
    private final static QName _SelectUser_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectUser");
    private final static QName _RemoveRoleFromGroupResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "removeRoleFromGroupResponse");
    private final static QName _GetUserRights_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserRights");
    private final static QName _UpdateRoleResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateRoleResponse");
    private final static QName _InsertJobPendingObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertJobPendingObject");
    /**
     * getCdrInfo, getCdrData and getCdrDataFromList are three CDR-named elements with separate
     * constants.
     */
    private final static QName _GetCdrInfo_QNAME = new QName("http://webservice.names.lorvarel.de/", "getCdrInfo");
    private final static QName _GetFirmwareUpdateByIdResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getFirmwareUpdateByIdResponse");
    private final static QName _GetMaxJobsLimitResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getMaxJobsLimitResponse");
    private final static QName _DeleteUserGroupMemberResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteUserGroupMemberResponse");
    /**
     * setLogStoreDays and setCdrStoreDays differ in their middle word only, and each has its own
     * constant.
     */
    private final static QName _SetLogStoreDays_QNAME = new QName("http://webservice.names.lorvarel.de/", "setLogStoreDays");
    private final static QName _GetTargetsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetsResponse");
    private final static QName _SendTestTrap_QNAME = new QName("http://webservice.names.lorvarel.de/", "sendTestTrap");
    private final static QName _DeleteEntryFromSSLContextResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteEntryFromSSLContextResponse");
    private final static QName _GetParameterResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getParameterResponse");
    private final static QName _EditSSLContext_QNAME = new QName("http://webservice.names.lorvarel.de/", "editSSLContext");
    /**
     * Singular getMOH; the plural getMOHs is a different element.
     */
    private final static QName _GetMOH_QNAME = new QName("http://webservice.names.lorvarel.de/", "getMOH");
    private final static QName _GetJobOutdatedObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobOutdatedObject");
    private final static QName _GetJobsCallHomeResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobsCallHomeResponse");
    private final static QName _ResetConnectionResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "resetConnectionResponse");
    private final static QName _InsertJobCallHomeObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertJobCallHomeObject");
    private final static QName _UpdateTargetGroupObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateTargetGroupObjectResponse");
    private final static QName _DeleteUserGroupResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteUserGroupResponse");
    private final static QName _GetTargetObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetObject");
    private final static QName _GetUserGroupMemberObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserGroupMemberObjectResponse");
    /**
     * deleteTarget and deleteTargetGroup are different names; adding Group selects another class.
     */
    private final static QName _DeleteTarget_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteTarget");
    private final static QName _GetConfigSnmp_QNAME = new QName("http://webservice.names.lorvarel.de/", "getConfigSnmp");
    private final static QName _GetFirmwareUpdateResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getFirmwareUpdateResponse");
    private final static QName _GetLogDataResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getLogDataResponse");
    private final static QName _GetUserGroupMember_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserGroupMember");
    private final static QName _GetJobPendingObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobPendingObject");
    private final static QName _AddRoleToGroup_QNAME = new QName("http://webservice.names.lorvarel.de/", "addRoleToGroup");
    private final static QName _DeleteUserGroupMember_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteUserGroupMember");
    private final static QName _GetUserGroupObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserGroupObject");
    private final static QName _InsertJobOutdatedObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertJobOutdatedObject");
    private final static QName _UpdateUserObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateUserObjectResponse");
    private final static QName _ReActivateOutdatedById_QNAME = new QName("http://webservice.names.lorvarel.de/", "reActivateOutdatedById");
    private final static QName _SetMaxJobsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "setMaxJobsResponse");
    /**
     * UpdateRSAKey also owns a local byte[] child named arg2, whose QName is shared with
     * UpdateCAValue's arg2.
     */
    private final static QName _UpdateRSAKey_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateRSAKey");
    private final static QName _Wipe_QNAME = new QName("http://webservice.names.lorvarel.de/", "wipe");
    private final static QName _InsertTargetGroupObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertTargetGroupObjectResponse");
    private final static QName _UpdateTargetGroupObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateTargetGroupObject");
    private final static QName _UpdateUserGroupObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateUserGroupObjectResponse");
    private final static QName _GetActiveJobs_QNAME = new QName("http://webservice.names.lorvarel.de/", "getActiveJobs");
    private final static QName _SetCcuSerialNumberResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "setCcuSerialNumberResponse");
    private final static QName _GetJobsCountResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobsCountResponse");
    /**
     * ImportFile also owns a local byte[] child named arg1, the third declaration on the arg1
     * QName.
     */
    private final static QName _ImportFile_QNAME = new QName("http://webservice.names.lorvarel.de/", "importFile");
    private final static QName _GetGroupsByUserResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getGroupsByUserResponse");
    /**
     * Upper-case GenerateCSR. GenerateCSRResponse also owns a local byte[] child named return.
     */
    private final static QName _GenerateCSR_QNAME = new QName("http://webservice.names.lorvarel.de/", "GenerateCSR");
    private final static QName _InsertCAResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertCAResponse");
    private final static QName _SetUserActiveResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "setUserActiveResponse");
    private final static QName _SelectTargetGroupByIdResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectTargetGroupByIdResponse");
    private final static QName _GetJobsPendingWithoutActiveResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobsPendingWithoutActiveResponse");
    private final static QName _SetCdrStoreDays_QNAME = new QName("http://webservice.names.lorvarel.de/", "setCdrStoreDays");
    private final static QName _GetCdrDataFromListResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getCdrDataFromListResponse");
    private final static QName _UpdateJobPendingObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateJobPendingObject");
    private final static QName _GetRoles_QNAME = new QName("http://webservice.names.lorvarel.de/", "getRoles");
    private final static QName _UpdateUserObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateUserObject");
    /**
     * The local part SoapFault starts with an upper-case letter. It maps to this package's
     * SoapFault class through createSoapFault(SoapFault).
     */
    private final static QName _SoapFault_QNAME = new QName("http://webservice.names.lorvarel.de/", "SoapFault");
    /**
     * The upper-case element name CleanUpException maps to the CleanUpException class of this
     * package through the matching one-argument factory.
     */
    private final static QName _CleanUpException_QNAME = new QName("http://webservice.names.lorvarel.de/", "CleanUpException");
    private final static QName _GetTraceFileListResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTraceFileListResponse");
    private final static QName _SelectJobPendingByIdResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectJobPendingByIdResponse");
    /**
     * deleteEntryFromSSLContext and deleteSSLContext are distinct elements with their own
     * constants.
     */
    private final static QName _DeleteEntryFromSSLContext_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteEntryFromSSLContext");
    private final static QName _DeleteJobCallHomeResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteJobCallHomeResponse");
    private final static QName _GetXMLExportSplitPacketResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getXMLExportSplitPacketResponse");
    private final static QName _CreateRole_QNAME = new QName("http://webservice.names.lorvarel.de/", "createRole");
    private final static QName _GetCdrInfoResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getCdrInfoResponse");
    private final static QName _ImportFileResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "importFileResponse");
    private final static QName _GetTargetsByGroup_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetsByGroup");
    /**
     * The name without ById. reActivateOutdatedById has its own constant and class.
     */
    private final static QName _ReActivateOutdated_QNAME = new QName("http://webservice.names.lorvarel.de/", "reActivateOutdated");
    private final static QName _SendTestTrapResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "sendTestTrapResponse");
    /**
     * updateCA, updateCAValue and updateCertificateAuthority are three different elements with
     * their own classes.
     */
    private final static QName _UpdateCA_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateCA");
    private final static QName _AddKeypairToSSLContext_QNAME = new QName("http://webservice.names.lorvarel.de/", "addKeypairToSSLContext");
    private final static QName _GetMaxJobsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getMaxJobsResponse");
    private final static QName _GetJobCallHomeObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobCallHomeObject");
    private final static QName _GetTargetListUpdateResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetListUpdateResponse");
    private final static QName _SetMaxUserResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "setMaxUserResponse");
    private final static QName _GenerateCSRResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "GenerateCSRResponse");
    private final static QName _InsertFirmwareUpdateResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertFirmwareUpdateResponse");
    /**
     * AddTrustedCertToSSLContext also owns a local byte[] child named arg3, declared near the end
     * of this class.
     */
    private final static QName _AddTrustedCertToSSLContext_QNAME = new QName("http://webservice.names.lorvarel.de/", "addTrustedCertToSSLContext");
    private final static QName _GetFirmwareUpdatesResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getFirmwareUpdatesResponse");
    private final static QName _SelectUserGroupById_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectUserGroupById");
    /**
     * GetCdrDataFromListResponse also owns a local byte[] child named return.
     */
    private final static QName _GetCdrDataFromList_QNAME = new QName("http://webservice.names.lorvarel.de/", "getCdrDataFromList");
    private final static QName _DeleteTraceFileResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteTraceFileResponse");
    private final static QName _GetRolesByGroup_QNAME = new QName("http://webservice.names.lorvarel.de/", "getRolesByGroup");
    private final static QName _GetFirmwareUpdates_QNAME = new QName("http://webservice.names.lorvarel.de/", "getFirmwareUpdates");
    private final static QName _GetConfigSnmpResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getConfigSnmpResponse");
    /**
     * The Ccu run uses lower-case cu, and that exact spelling is the local part JAXB matches.
     */
    private final static QName _SetCcuSerialNumber_QNAME = new QName("http://webservice.names.lorvarel.de/", "setCcuSerialNumber");
    private final static QName _DeleteMohResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteMohResponse");
    private final static QName _GetTargets_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargets");
    /**
     * Upper-case XMLExportException. It is declared the same way as the request and response
     * names, with XMLExportException as its Java type.
     */
    private final static QName _XMLExportException_QNAME = new QName("http://webservice.names.lorvarel.de/", "XMLExportException");
    private final static QName _CreateSnmpDefault_QNAME = new QName("http://webservice.names.lorvarel.de/", "createSnmpDefault");
    private final static QName _CreateSSLContext_QNAME = new QName("http://webservice.names.lorvarel.de/", "createSSLContext");
    /**
     * getTargetGroupMember and getTargetGroupMemberObject are separate names with separate
     * classes.
     */
    private final static QName _GetTargetGroupMember_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetGroupMember");
    private final static QName _GetSSLContextInformationResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getSSLContextInformationResponse");
    private final static QName _GetJobCount_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobCount");
    private final static QName _InsertTargetGroupObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertTargetGroupObject");
    private final static QName _DeleteRoleResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteRoleResponse");
    private final static QName _InsertUserGroupMember_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertUserGroupMember");
    private final static QName _GetUserGroupObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserGroupObjectResponse");
    private final static QName _UpdateLanguage_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateLanguage");
    /**
     * XMLImportException pairs in spelling with XMLExportException, and both keep the upper-case
     * XML prefix.
     */
    private final static QName _XMLImportException_QNAME = new QName("http://webservice.names.lorvarel.de/", "XMLImportException");
    /**
     * Singular removeJob; removeJobs is the plural element.
     */
    private final static QName _RemoveJob_QNAME = new QName("http://webservice.names.lorvarel.de/", "removeJob");
    private final static QName _InsertTargetGroupMember_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertTargetGroupMember");
    private final static QName _GetSSLContextInformation_QNAME = new QName("http://webservice.names.lorvarel.de/", "getSSLContextInformation");
    private final static QName _GetCdrStoreDaysResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getCdrStoreDaysResponse");
    private final static QName _UpdateLanguageResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateLanguageResponse");
    private final static QName _UpdateSnmpResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateSnmpResponse");
    private final static QName _RemoveRoleFromGroup_QNAME = new QName("http://webservice.names.lorvarel.de/", "removeRoleFromGroup");
    /**
     * GetLogDataResponse owns a local byte[] return child, declared by
     * createGetLogDataResponseReturn.
     */
    private final static QName _GetLogData_QNAME = new QName("http://webservice.names.lorvarel.de/", "getLogData");
    private final static QName _GetTargetGroupObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetGroupObject");
    private final static QName _UpdateTargetObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateTargetObjectResponse");
    private final static QName _GetJobOpenObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobOpenObject");
    private final static QName _InsertUserGroupObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertUserGroupObject");
    private final static QName _InsertUserObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertUserObjectResponse");
    private final static QName _CreateCallHomeTrigger_QNAME = new QName("http://webservice.names.lorvarel.de/", "createCallHomeTrigger");
    private final static QName _GetTargetListUpdate_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetListUpdate");
    private final static QName _AddUserRightToRoleResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "addUserRightToRoleResponse");
    private final static QName _ExportXml_QNAME = new QName("http://webservice.names.lorvarel.de/", "exportXml");
    private final static QName _GetCdrStoreDays_QNAME = new QName("http://webservice.names.lorvarel.de/", "getCdrStoreDays");
    private final static QName _SelectTargetGroupById_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectTargetGroupById");
    private final static QName _SetMaxJobs_QNAME = new QName("http://webservice.names.lorvarel.de/", "setMaxJobs");
    private final static QName _DeleteJobCallHome_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteJobCallHome");
    private final static QName _GetActiveJobsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getActiveJobsResponse");
    /**
     * getFirmwareUpdate, getFirmwareUpdates and getFirmwareUpdateById are three distinct elements.
     */
    private final static QName _GetFirmwareUpdate_QNAME = new QName("http://webservice.names.lorvarel.de/", "getFirmwareUpdate");
    private final static QName _InsertUserGroupMemberResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertUserGroupMemberResponse");
    private final static QName _ReActivateOutdatedResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "reActivateOutdatedResponse");
    /**
     * InsertMOH also owns a local byte[] child named arg4, whose QName is shared with
     * AddKeypairToSSLContext's arg4.
     */
    private final static QName _InsertMOH_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertMOH");
    private final static QName _ExportXmlResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "exportXmlResponse");
    /**
     * InsertCA also owns a local byte[] child named arg1, on the same QName as ImportXml's arg1.
     */
    private final static QName _InsertCA_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertCA");
    private final static QName _InsertJobPendingObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertJobPendingObjectResponse");
    private final static QName _UpdateCAResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateCAResponse");
    private final static QName _UpdateJobPendingObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateJobPendingObjectResponse");
    /**
     * The counterpart of addUserRightToRole without User. Both are declared separately.
     */
    private final static QName _AddRightToRole_QNAME = new QName("http://webservice.names.lorvarel.de/", "addRightToRole");
    private final static QName _GetMOHResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getMOHResponse");
    private final static QName _UpdateRSAKeyResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateRSAKeyResponse");
    private final static QName _DeleteTargetGroup_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteTargetGroup");
    private final static QName _GetMaxUserResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getMaxUserResponse");
    private final static QName _UpdateRole_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateRole");
    private final static QName _GetFirmwareUpdateById_QNAME = new QName("http://webservice.names.lorvarel.de/", "getFirmwareUpdateById");
    private final static QName _GetTargetGroupObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetGroupObjectResponse");
    private final static QName _GetLogStoreDaysResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getLogStoreDaysResponse");
    private final static QName _InsertUserObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertUserObject");
    private final static QName _UpdateJobCallHomeObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateJobCallHomeObject");
    private final static QName _GetLogStoreDays_QNAME = new QName("http://webservice.names.lorvarel.de/", "getLogStoreDays");
    private final static QName _InsertTargetObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertTargetObjectResponse");
    private final static QName _ShutDownServerResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "shutDownServerResponse");
    private final static QName _RemoveRoleFromUserResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "removeRoleFromUserResponse");
    private final static QName _RemoveRightFromRole_QNAME = new QName("http://webservice.names.lorvarel.de/", "removeRightFromRole");
    private final static QName _GetCdrData_QNAME = new QName("http://webservice.names.lorvarel.de/", "getCdrData");
    private final static QName _GetUserGroupsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserGroupsResponse");
    private final static QName _GetSSLContextsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getSSLContextsResponse");
    private final static QName _GetTargetGroupMemberObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetGroupMemberObject");
    /**
     * The empty namespace URI makes this an unqualified name, return. Six scoped declarations at
     * the end of this class reuse it, and their scopes keep them apart.
     */
    private final static QName _GetLogDataResponseReturn_QNAME = new QName("", "return");
    /**
     * An unqualified arg3, reused by three scoped declarations: AddTrustedCertToSSLContext,
     * AddKeypairToSSLContext and InsertFirmwareUpdate.
     */
    private final static QName _AddTrustedCertToSSLContextArg3_QNAME = new QName("", "arg3");
    /**
     * An unqualified arg2, reused by two scoped declarations: UpdateCAValue and UpdateRSAKey.
     */
    private final static QName _UpdateCAValueArg2_QNAME = new QName("", "arg2");
    /**
     * An unqualified arg4, reused by two scoped declarations: AddKeypairToSSLContext and
     * InsertMOH.
     */
    private final static QName _AddKeypairToSSLContextArg4_QNAME = new QName("", "arg4");
    /**
     * An unqualified arg1, reused by three scoped declarations: ImportXml, InsertCA and
     * ImportFile.
     */
    private final static QName _ImportXmlArg1_QNAME = new QName("", "arg1");

    /**
     * Returns a new, empty SslContextInformation on every call. The factory keeps no reference to
     * it, so the caller owns the object and fills it before use.
     */
    public SslContextInformation createSslContextInformation() {
        return new SslContextInformation();
    }

    /**
     * KeyEntries is created without an enclosing SslContextInformation, which Java allows only for
     * a static nested class. It can therefore be built and filled on its own before being attached
     * to a parent.
     */
    public SslContextInformation.KeyEntries createSslContextInformationKeyEntries() {
        return new SslContextInformation.KeyEntries();
    }

    /**
     * CertificateEntries is a static nested type of SslContextInformation too. The qualified name
     * in the new expression selects this inner class and not any top-level class with the same
     * simple name.
     */
    public SslContextInformation.CertificateEntries createSslContextInformationCertificateEntries() {
        return new SslContextInformation.CertificateEntries();
    }

    /**
     * A no-argument overload. createCleanUpException(CleanUpException) further down wraps an
     * object like this one in the CleanUpException element, and Java picks between the two by
     * their parameter lists.
     */
    public CleanUpException createCleanUpException() {
        return new CleanUpException();
    }

    /**
     * The returned object carries no element name. To be written under getTraceFileListResponse,
     * it has to go through the one-argument createGetTraceFileListResponse.
     */
    public GetTraceFileListResponse createGetTraceFileListResponse() {
        return new GetTraceFileListResponse();
    }

    /**
     * Builds a bare SoapFault. The overload that takes a SoapFault attaches the element name, and
     * the two can coexist only while their parameter lists differ.
     */
    public SoapFault createSoapFault() {
        return new SoapFault();
    }

    /**
     * Method order inside this class carries no meaning. JAXB finds these creators by reflection,
     * so a new one placed anywhere has the same effect.
     */
    public SelectJobPendingByIdResponse createSelectJobPendingByIdResponse() {
        return new SelectJobPendingByIdResponse();
    }

    /**
     * The return type is how CreateRole becomes known to a context built from this registry.
     * Removing the method can leave the class unknown to that context unless another mapped class
     * refers to it.
     */
    public CreateRole createCreateRole() {
        return new CreateRole();
    }

    /**
     * A fresh DeleteJobCallHomeResponse on each call. Nothing is cached, so two calls never share
     * state.
     */
    public DeleteJobCallHomeResponse createDeleteJobCallHomeResponse() {
        return new DeleteJobCallHomeResponse();
    }

    public GetXMLExportSplitPacketResponse createGetXMLExportSplitPacketResponse() {
        return new GetXMLExportSplitPacketResponse();
    }

    /**
     * Each call yields an independent DeleteEntryFromSSLContext, and changing one does not affect
     * objects handed out earlier.
     */
    public DeleteEntryFromSSLContext createDeleteEntryFromSSLContext() {
        return new DeleteEntryFromSSLContext();
    }

    /**
     * ReActivateOutdated and ReActivateOutdatedById are separate classes, each with its own
     * creator and element.
     */
    public ReActivateOutdated createReActivateOutdated() {
        return new ReActivateOutdated();
    }

    /**
     * Builds the object through its no-argument constructor, so whatever that constructor sets is
     * the starting state of the returned GetTargetsByGroup.
     */
    public GetTargetsByGroup createGetTargetsByGroup() {
        return new GetTargetsByGroup();
    }

    public GetCdrInfoResponse createGetCdrInfoResponse() {
        return new GetCdrInfoResponse();
    }

    public ImportFileResponse createImportFileResponse() {
        return new ImportFileResponse();
    }

    public SelectTargetGroupByIdResponse createSelectTargetGroupByIdResponse() {
        return new SelectTargetGroupByIdResponse();
    }

    /**
     * Works with the one-argument createSetCdrStoreDays further down: this method makes the
     * payload, and that one names it setCdrStoreDays for marshalling.
     */
    public SetCdrStoreDays createSetCdrStoreDays() {
        return new SetCdrStoreDays();
    }

    public GetJobsPendingWithoutActiveResponse createGetJobsPendingWithoutActiveResponse() {
        return new GetJobsPendingWithoutActiveResponse();
    }

    public UpdateJobPendingObject createUpdateJobPendingObject() {
        return new UpdateJobPendingObject();
    }

    public GetCdrDataFromListResponse createGetCdrDataFromListResponse() {
        return new GetCdrDataFromListResponse();
    }

    public UpdateUserObject createUpdateUserObject() {
        return new UpdateUserObject();
    }

    /**
     * GetRoles differs from GetRole by one letter. Each has its own creator, and mixing them up
     * produces a different element on the wire.
     */
    public GetRoles createGetRoles() {
        return new GetRoles();
    }

    /**
     * The element wrapper for SelectUserGroupById sits among the documented methods near the end
     * of the class, not beside this creator.
     */
    public SelectUserGroupById createSelectUserGroupById() {
        return new SelectUserGroupById();
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTargetObjectResponse")
    public JAXBElement<GetTargetObjectResponse> createGetTargetObjectResponse(GetTargetObjectResponse value) {
        // The JAXBElement constructor takes name, declared type, scope and value in that order. A
        // null scope makes this a global element, so isGlobalScope() on the result is true.
        return new JAXBElement<GetTargetObjectResponse>(_GetTargetObjectResponse_QNAME, GetTargetObjectResponse.class, null, value);
    }

    /**
     * Each call builds a new wrapper around the given object. The wrapper holds that same object,
     * so getValue() returns the argument itself, not a copy.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "setCdrStoreDaysResponse")
    public JAXBElement<SetCdrStoreDaysResponse> createSetCdrStoreDaysResponse(SetCdrStoreDaysResponse value) {
        // The declared type is SetCdrStoreDaysResponse.class. If the value is an instance of a
        // subclass, isTypeSubstituted() reports true and the marshaller adds an xsi:type
        // attribute.
        return new JAXBElement<SetCdrStoreDaysResponse>(_SetCdrStoreDaysResponse_QNAME, SetCdrStoreDaysResponse.class, null, value);
    }

    /**
     * A null value is accepted. The resulting element reports isNil() as true, and no
     * AddRoleToUserResponse content is written.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "addRoleToUserResponse")
    public JAXBElement<AddRoleToUserResponse> createAddRoleToUserResponse(AddRoleToUserResponse value) {
        return new JAXBElement<AddRoleToUserResponse>(_AddRoleToUserResponse_QNAME, AddRoleToUserResponse.class, null, value);
    }

    /**
     * Unmarshalling an updateCertificateAuthority element through this declaration yields a
     * JAXBElement, and the UpdateCertificateAuthority payload is reached with getValue().
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateCertificateAuthority")
    public JAXBElement<UpdateCertificateAuthority> createUpdateCertificateAuthority(UpdateCertificateAuthority value) {
        return new JAXBElement<UpdateCertificateAuthority>(_UpdateCertificateAuthority_QNAME, UpdateCertificateAuthority.class, null, value);
    }

    /**
     * The namespace attribute of the annotation must equal the namespace held by
     * _GetJobsByState_QNAME. Both carry the same string, trailing slash included.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobsByState")
    public JAXBElement<GetJobsByState> createGetJobsByState(GetJobsByState value) {
        return new JAXBElement<GetJobsByState>(_GetJobsByState_QNAME, GetJobsByState.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobsCallHome")
    public JAXBElement<GetJobsCallHome> createGetJobsCallHome(GetJobsCallHome value) {
        // For example, wrapping a GetJobsCallHome gives an element whose getName() equals
        // _GetJobsCallHome_QNAME and whose getDeclaredType() is GetJobsCallHome.class.
        return new JAXBElement<GetJobsCallHome>(_GetJobsCallHome_QNAME, GetJobsCallHome.class, null, value);
    }

    /**
     * createSetParameter and createGetParameter declare separate elements. Both classes fit in one
     * context because their element names differ.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "setParameter")
    public JAXBElement<SetParameter> createSetParameter(SetParameter value) {
        return new JAXBElement<SetParameter>(_SetParameter_QNAME, SetParameter.class, null, value);
    }

    /**
     * Returns a new JAXBElement on every call and pools nothing, so a caller may keep or change a
     * wrapper without affecting later calls.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteSSLContext")
    public JAXBElement<DeleteSSLContext> createDeleteSSLContext(DeleteSSLContext value) {
        return new JAXBElement<DeleteSSLContext>(_DeleteSSLContext_QNAME, DeleteSSLContext.class, null, value);
    }

    /**
     * A global declaration: with no scope, insertTargetObject is recognised wherever an element of
     * that name appears, not only under one parent.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertTargetObject")
    public JAXBElement<InsertTargetObject> createInsertTargetObject(InsertTargetObject value) {
        return new JAXBElement<InsertTargetObject>(_InsertTargetObject_QNAME, InsertTargetObject.class, null, value);
    }

    /**
     * The element name and the class name differ only in the case of their first letter. The
     * lower-case form is what appears in XML, the upper-case one in Java.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTargetsByGroupResponse")
    public JAXBElement<GetTargetsByGroupResponse> createGetTargetsByGroupResponse(GetTargetsByGroupResponse value) {
        return new JAXBElement<GetTargetsByGroupResponse>(_GetTargetsByGroupResponse_QNAME, GetTargetsByGroupResponse.class, null, value);
    }

    /**
     * The constructor's Class<T> parameter makes the compiler check that the class literal matches
     * the type argument, so DeleteTargetGroupMemberResponse.class cannot be swapped for another
     * class here.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteTargetGroupMemberResponse")
    public JAXBElement<DeleteTargetGroupMemberResponse> createDeleteTargetGroupMemberResponse(DeleteTargetGroupMemberResponse value) {
        return new JAXBElement<DeleteTargetGroupMemberResponse>(_DeleteTargetGroupMemberResponse_QNAME, DeleteTargetGroupMemberResponse.class, null, value);
    }

    /**
     * getJobsListUpdate and getTargetListUpdate share the ListUpdate ending but are separate
     * elements, bound to GetJobsListUpdate and GetTargetListUpdate.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobsListUpdate")
    public JAXBElement<GetJobsListUpdate> createGetJobsListUpdate(GetJobsListUpdate value) {
        return new JAXBElement<GetJobsListUpdate>(_GetJobsListUpdate_QNAME, GetJobsListUpdate.class, null, value);
    }

    /**
     * The 2 is part of both the element name and the class name. createGetUserGroupMember, without
     * it, declares getUserGroupMember for a different class.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUserGroupMember2")
    public JAXBElement<GetUserGroupMember2> createGetUserGroupMember2(GetUserGroupMember2 value) {
        return new JAXBElement<GetUserGroupMember2>(_GetUserGroupMember2_QNAME, GetUserGroupMember2.class, null, value);
    }

    /**
     * Capital F in FileNames. createGetSchedulerLogfileContent uses a lower-case f in its element
     * name, and each spelling must be kept exactly.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getSchedulerLogFileNames")
    public JAXBElement<GetSchedulerLogFileNames> createGetSchedulerLogFileNames(GetSchedulerLogFileNames value) {
        return new JAXBElement<GetSchedulerLogFileNames>(_GetSchedulerLogFileNames_QNAME, GetSchedulerLogFileNames.class, null, value);
    }

    /**
     * Declares getTraceData as a global element. The scoped byte[] child of GetTraceDataResponse
     * is declared by createGetTraceDataResponseReturn and is not affected by this method.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTraceData")
    public JAXBElement<GetTraceData> createGetTraceData(GetTraceData value) {
        return new JAXBElement<GetTraceData>(_GetTraceData_QNAME, GetTraceData.class, null, value);
    }

    /**
     * The wrapped object keeps its own fields. The wrapper only adds the element name
     * setLogStoreDaysResponse, the declared type and the scope.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "setLogStoreDaysResponse")
    public JAXBElement<SetLogStoreDaysResponse> createSetLogStoreDaysResponse(SetLogStoreDaysResponse value) {
        return new JAXBElement<SetLogStoreDaysResponse>(_SetLogStoreDaysResponse_QNAME, SetLogStoreDaysResponse.class, null, value);
    }

    /**
     * Wrapping a GetJobs gives an element whose getName().getLocalPart() is getJobs. getActiveJobs
     * and getJobsByState are declared by their own methods.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobs")
    public JAXBElement<GetJobs> createGetJobs(GetJobs value) {
        return new JAXBElement<GetJobs>(_GetJobs_QNAME, GetJobs.class, null, value);
    }

    /**
     * Plural removeJobsResponse. createRemoveJobResponse declares the singular form for
     * RemoveJobResponse, and the two are not interchangeable.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "removeJobsResponse")
    public JAXBElement<RemoveJobsResponse> createRemoveJobsResponse(RemoveJobsResponse value) {
        return new JAXBElement<RemoveJobsResponse>(_RemoveJobsResponse_QNAME, RemoveJobsResponse.class, null, value);
    }

    /**
     * When a getTargetGroupsResponse element is read, this declaration tells JAXB to build a
     * GetTargetGroupsResponse and hand it back inside a JAXBElement.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTargetGroupsResponse")
    public JAXBElement<GetTargetGroupsResponse> createGetTargetGroupsResponse(GetTargetGroupsResponse value) {
        return new JAXBElement<GetTargetGroupsResponse>(_GetTargetGroupsResponse_QNAME, GetTargetGroupsResponse.class, null, value);
    }

    /**
     * A global getCdrDataResponse element. Its local return child is a separate declaration scoped
     * to GetCdrDataResponse near the end of this class.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getCdrDataResponse")
    public JAXBElement<GetCdrDataResponse> createGetCdrDataResponse(GetCdrDataResponse value) {
        return new JAXBElement<GetCdrDataResponse>(_GetCdrDataResponse_QNAME, GetCdrDataResponse.class, null, value);
    }

    /**
     * getDeclaredType() on the result is DeleteJobsByFileRef.class, which the marshaller compares
     * with the runtime class of the value to decide whether an xsi:type is needed.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteJobsByFileRef")
    public JAXBElement<DeleteJobsByFileRef> createDeleteJobsByFileRef(DeleteJobsByFileRef value) {
        return new JAXBElement<DeleteJobsByFileRef>(_DeleteJobsByFileRef_QNAME, DeleteJobsByFileRef.class, null, value);
    }

    /**
     * This wrapper covers the updateCAValue element itself. Its byte[] arg2 child has a separate,
     * scoped declaration in createUpdateCAValueArg2.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateCAValue")
    public JAXBElement<UpdateCAValue> createUpdateCAValue(UpdateCAValue value) {
        return new JAXBElement<UpdateCAValue>(_UpdateCAValue_QNAME, UpdateCAValue.class, null, value);
    }

    /**
     * Paired with createShutDownServer(ShutDownServer), which gives the object built here its
     * element name.
     */
    public ShutDownServer createShutDownServer() {
        return new ShutDownServer();
    }

    /**
     * TransferDatatypes is returned empty. It gains the element name transferDatatypes only when
     * passed to the one-argument createTransferDatatypes.
     */
    public TransferDatatypes createTransferDatatypes() {
        return new TransferDatatypes();
    }

    /**
     * Each call creates an independent ImportXmlResponse, and the factory never holds on to it.
     */
    public ImportXmlResponse createImportXmlResponse() {
        return new ImportXmlResponse();
    }

    /**
     * The InsertFirmwareUpdate made here is the parent type that scopes the local arg3 element
     * declared by createInsertFirmwareUpdateArg3.
     */
    public InsertFirmwareUpdate createInsertFirmwareUpdate() {
        return new InsertFirmwareUpdate();
    }

    /**
     * GetRoleResponse is distinct from GetRolesResponse, whose creator is a separate method.
     */
    public GetRoleResponse createGetRoleResponse() {
        return new GetRoleResponse();
    }

    public AddRightToRoleResponse createAddRightToRoleResponse() {
        return new AddRightToRoleResponse();
    }

    /**
     * Creates the payload only. The getName() of any wrapper around it comes from
     * createSelectUserGroupByIdResponse.
     */
    public SelectUserGroupByIdResponse createSelectUserGroupByIdResponse() {
        return new SelectUserGroupByIdResponse();
    }

    /**
     * The RemoveJobs object returned here can be passed to createRemoveJobs(RemoveJobs) to be
     * written under the removeJobs name.
     */
    public RemoveJobs createRemoveJobs() {
        return new RemoveJobs();
    }

    public GetSchedulerLogfileContentResponse createGetSchedulerLogfileContentResponse() {
        return new GetSchedulerLogfileContentResponse();
    }

    public InsertTargetGroupMemberResponse createInsertTargetGroupMemberResponse() {
        return new InsertTargetGroupMemberResponse();
    }

    /**
     * A no-argument factory. Its return type is what the registry contributes about
     * GetJobsListUpdateResponse to a JAXBContext.
     */
    public GetJobsListUpdateResponse createGetJobsListUpdateResponse() {
        return new GetJobsListUpdateResponse();
    }

    public UpdateTargetObject createUpdateTargetObject() {
        return new UpdateTargetObject();
    }

    /**
     * RemoveUserRightFromRole and RemoveRightFromRole are separate classes, each with its own pair
     * of creators.
     */
    public RemoveUserRightFromRole createRemoveUserRightFromRole() {
        return new RemoveUserRightFromRole();
    }

    public UpdateCAValueResponse createUpdateCAValueResponse() {
        return new UpdateCAValueResponse();
    }

    /**
     * The new GetJobOpenObjectResponse starts in whatever state its own constructor gives it,
     * since this factory sets nothing.
     */
    public GetJobOpenObjectResponse createGetJobOpenObjectResponse() {
        return new GetJobOpenObjectResponse();
    }

    /**
     * ImportXml is the parent type that scopes the local arg1 element declared by
     * createImportXmlArg1.
     */
    public ImportXml createImportXml() {
        return new ImportXml();
    }

    /**
     * GetMaxJobsLimit is separate from GetMaxJobs, and each has its own element name and creator
     * pair.
     */
    public GetMaxJobsLimit createGetMaxJobsLimit() {
        return new GetMaxJobsLimit();
    }

    public DeleteSSLContextResponse createDeleteSSLContextResponse() {
        return new DeleteSSLContextResponse();
    }

    /**
     * Independent instances on every call, so pending-job requests built in parallel never share
     * an object.
     */
    public InsertJobPendingObject createInsertJobPendingObject() {
        return new InsertJobPendingObject();
    }

    public GetUserRights createGetUserRights() {
        return new GetUserRights();
    }

    public UpdateRoleResponse createUpdateRoleResponse() {
        return new UpdateRoleResponse();
    }

    /**
     * Creates the payload, and createRemoveRoleFromGroupResponse(RemoveRoleFromGroupResponse)
     * wraps it under its element name.
     */
    public RemoveRoleFromGroupResponse createRemoveRoleFromGroupResponse() {
        return new RemoveRoleFromGroupResponse();
    }

    /**
     * SelectUser and SelectUserById are separate classes, each registered through its own creator.
     */
    public SelectUser createSelectUser() {
        return new SelectUser();
    }

    public GetMaxJobsLimitResponse createGetMaxJobsLimitResponse() {
        return new GetMaxJobsLimitResponse();
    }

    public GetCdrInfo createGetCdrInfo() {
        return new GetCdrInfo();
    }

    /**
     * The one-argument overload with the same name wraps this object in the
     * getFirmwareUpdateByIdResponse element.
     */
    public GetFirmwareUpdateByIdResponse createGetFirmwareUpdateByIdResponse() {
        return new GetFirmwareUpdateByIdResponse();
    }

    public GetRolesByUser createGetRolesByUser() {
        return new GetRolesByUser();
    }

    /**
     * Each GetUserObject returned is new. Holding one after passing it to a wrapper means later
     * changes still show when that wrapper is marshalled, since the wrapper keeps the same
     * reference.
     */
    public GetUserObject createGetUserObject() {
        return new GetUserObject();
    }

    public DeleteTargetGroupResponse createDeleteTargetGroupResponse() {
        return new DeleteTargetGroupResponse();
    }

    public GetBuildInformationResponse createGetBuildInformationResponse() {
        return new GetBuildInformationResponse();
    }

    public GetUserObjectResponse createGetUserObjectResponse() {
        return new GetUserObjectResponse();
    }

    /**
     * A no-argument factory. createWipeResponse(WipeResponse) is the form that names the element
     * wipeResponse.
     */
    public WipeResponse createWipeResponse() {
        return new WipeResponse();
    }

    /**
     * GetMaxJobs and GetMaxJobsLimit are separate classes with separate element names.
     */
    public GetMaxJobs createGetMaxJobs() {
        return new GetMaxJobs();
    }

    public RemoveRightFromRoleResponse createRemoveRightFromRoleResponse() {
        return new RemoveRightFromRoleResponse();
    }

    public DeleteTargetResponse createDeleteTargetResponse() {
        return new DeleteTargetResponse();
    }

    /**
     * Creates a fresh payload, which
     * createGetJobCallHomeObjectResponse(GetJobCallHomeObjectResponse) can wrap.
     */
    public GetJobCallHomeObjectResponse createGetJobCallHomeObjectResponse() {
        return new GetJobCallHomeObjectResponse();
    }

    public SelectUserResponse createSelectUserResponse() {
        return new SelectUserResponse();
    }

    public CreateSSLContextResponse createCreateSSLContextResponse() {
        return new CreateSSLContextResponse();
    }

    public ChangePasswordResponse createChangePasswordResponse() {
        return new ChangePasswordResponse();
    }

    public LogoutResponse createLogoutResponse() {
        return new LogoutResponse();
    }

    /**
     * DeleteMoh is spelled with Moh, matching the lower-case deleteMoh element, while the insert
     * and get classes use MOH.
     */
    public DeleteMoh createDeleteMoh() {
        return new DeleteMoh();
    }

    public GetJobResponse createGetJobResponse() {
        return new GetJobResponse();
    }

    public GetTargetGroupMemberObjectResponse createGetTargetGroupMemberObjectResponse() {
        return new GetTargetGroupMemberObjectResponse();
    }

    public SelectTargetByIdResponse createSelectTargetByIdResponse() {
        return new SelectTargetByIdResponse();
    }

    public InsertJobCallHomeObjectResponse createInsertJobCallHomeObjectResponse() {
        return new InsertJobCallHomeObjectResponse();
    }

    public CreateSnmpDefaultResponse createCreateSnmpDefaultResponse() {
        return new CreateSnmpDefaultResponse();
    }

    /**
     * Fresh ResetConnection objects each time. The factory keeps no connection state of its own.
     */
    public ResetConnection createResetConnection() {
        return new ResetConnection();
    }

    public SelectJobPendingById createSelectJobPendingById() {
        return new SelectJobPendingById();
    }

    /**
     * Matches the lower-case f element getSchedulerLogfileContent through its one-argument
     * overload.
     */
    public GetSchedulerLogfileContent createGetSchedulerLogfileContent() {
        return new GetSchedulerLogfileContent();
    }

    /**
     * GenerateRSAKeyResponse keeps the upper-case first letter of its element name
     * GenerateRSAKeyResponse.
     */
    public GenerateRSAKeyResponse createGenerateRSAKeyResponse() {
        return new GenerateRSAKeyResponse();
    }

    public GetTargetGroupMemberResponse createGetTargetGroupMemberResponse() {
        return new GetTargetGroupMemberResponse();
    }

    public DeleteJobPendingResponse createDeleteJobPendingResponse() {
        return new DeleteJobPendingResponse();
    }

    public GetGroupsByUser createGetGroupsByUser() {
        return new GetGroupsByUser();
    }

    public SelectJobCallHomeByIdResponse createSelectJobCallHomeByIdResponse() {
        return new SelectJobCallHomeByIdResponse();
    }

    public AddRoleToGroupResponse createAddRoleToGroupResponse() {
        return new AddRoleToGroupResponse();
    }

    public GetJobPendingObjectResponse createGetJobPendingObjectResponse() {
        return new GetJobPendingObjectResponse();
    }

    public GetRolesResponse createGetRolesResponse() {
        return new GetRolesResponse();
    }

    /**
     * Returns the bare DeleteRole. It is written as deleteRole only once wrapped by the overload
     * that takes it.
     */
    public DeleteRole createDeleteRole() {
        return new DeleteRole();
    }

    /**
     * A ChangePassword made here holds no element name until wrapped by
     * createChangePassword(ChangePassword).
     */
    public ChangePassword createChangePassword() {
        return new ChangePassword();
    }

    public SelectJobCallHomeById createSelectJobCallHomeById() {
        return new SelectJobCallHomeById();
    }

    public AddTrustedCertToSSLContextResponse createAddTrustedCertToSSLContextResponse() {
        return new AddTrustedCertToSSLContextResponse();
    }

    public SelectUserByIdResponse createSelectUserByIdResponse() {
        return new SelectUserByIdResponse();
    }

    public InsertUserGroupObjectResponse createInsertUserGroupObjectResponse() {
        return new InsertUserGroupObjectResponse();
    }

    public UpdateJobCallHomeObjectResponse createUpdateJobCallHomeObjectResponse() {
        return new UpdateJobCallHomeObjectResponse();
    }

    /**
     * Matches the upper-case GenerateSignCertificate element through the overload of the same
     * name.
     */
    public GenerateSignCertificate createGenerateSignCertificate() {
        return new GenerateSignCertificate();
    }

    public GetRolesByUserResponse createGetRolesByUserResponse() {
        return new GetRolesByUserResponse();
    }

    public GetUserGroups createGetUserGroups() {
        return new GetUserGroups();
    }

    public UpdateUserGroupObject createUpdateUserGroupObject() {
        return new UpdateUserGroupObject();
    }

    /**
     * UpdateSnmp is created empty. SNMP settings elsewhere use the separate ConfigSnmp class,
     * which has its own creator.
     */
    public UpdateSnmp createUpdateSnmp() {
        return new UpdateSnmp();
    }

    public ReActivateOutdatedByIdResponse createReActivateOutdatedByIdResponse() {
        return new ReActivateOutdatedByIdResponse();
    }

    public GetUsersResponse createGetUsersResponse() {
        return new GetUsersResponse();
    }

    public UpdateCertificateAuthorityResponse createUpdateCertificateAuthorityResponse() {
        return new UpdateCertificateAuthorityResponse();
    }

    /**
     * Exception here names a type of this package if one exists there, because package types take
     * precedence over the implicit java.lang import. Adding an import of another Exception to this
     * file would change which class is built.
     */
    public Exception createException() {
        return new Exception();
    }

    public ConfigSnmp createConfigSnmp() {
        return new ConfigSnmp();
    }

    /**
     * No element declaration here names LogMessage. The creator alone ties the class to the
     * registry.
     */
    public LogMessage createLogMessage() {
        return new LogMessage();
    }

    public JobFailed createJobFailed() {
        return new JobFailed();
    }

    /**
     * Result has no element wrapper in this class. The type is known to the context through this
     * creator.
     */
    public Result createResult() {
        return new Result();
    }

    /**
     * Ca is a plain payload class with no element declaration here. Its creator registers it with
     * the context.
     */
    public Ca createCa() {
        return new Ca();
    }

    /**
     * Throwable resolves like Exception: a Throwable type of this package, if there is one, is
     * used ahead of java.lang.Throwable.
     */
    public Throwable createThrowable() {
        return new Throwable();
    }

    public CdrInfo createCdrInfo() {
        return new CdrInfo();
    }

    public JobDone createJobDone() {
        return new JobDone();
    }

    public CertificateEntry createCertificateEntry() {
        return new CertificateEntry();
    }

    public JobOutdated createJobOutdated() {
        return new JobOutdated();
    }

    /**
     * java.lang.StackTraceElement offers no no-argument constructor, so this call compiles only
     * against a StackTraceElement class of this package. That class, not the JDK one, is what is
     * returned.
     */
    public StackTraceElement createStackTraceElement() {
        return new StackTraceElement();
    }

    /**
     * Target has no element wrapper in this class. The creator lets a context built from this
     * registry recognise it.
     */
    public Target createTarget() {
        return new Target();
    }

    public TargetGroup createTargetGroup() {
        return new TargetGroup();
    }

    /**
     * Moh, with mixed case, is a payload class separate from the MOH-named request classes.
     */
    public Moh createMoh() {
        return new Moh();
    }

    /**
     * SplitPacket is a data class with no element declaration in this registry, reached through
     * this creator.
     */
    public SplitPacket createSplitPacket() {
        return new SplitPacket();
    }

    public JobListUpdate createJobListUpdate() {
        return new JobListUpdate();
    }

    /**
     * KeyEntry is a top-level class of this package, separate from the nested
     * SslContextInformation.KeyEntries.Entry, which has its own creator below.
     */
    public KeyEntry createKeyEntry() {
        return new KeyEntry();
    }

    public FirmwareUpdate createFirmwareUpdate() {
        return new FirmwareUpdate();
    }

    public TargetGroupMember createTargetGroupMember() {
        return new TargetGroupMember();
    }

    public TargetListUpdate createTargetListUpdate() {
        return new TargetListUpdate();
    }

    public UserGroupMember createUserGroupMember() {
        return new UserGroupMember();
    }

    public JobCallHome createJobCallHome() {
        return new JobCallHome();
    }

    public UserGroup createUserGroup() {
        return new UserGroup();
    }

    public Job createJob() {
        return new Job();
    }

    /**
     * JobPending, JobOpen, JobDone, JobFailed, JobOutdated and JobCallHome each have their own
     * creator here, so each is a separate class.
     */
    public JobPending createJobPending() {
        return new JobPending();
    }

    public RoleObject createRoleObject() {
        return new RoleObject();
    }

    public Trace createTrace() {
        return new Trace();
    }

    public UserPermission createUserPermission() {
        return new UserPermission();
    }

    public JobOpen createJobOpen() {
        return new JobOpen();
    }

    /**
     * java.net is not imported, and java.net.InetAddress has no public constructor, so this
     * InetAddress is a class of this package. Importing java.net.InetAddress into this file would
     * switch the name to the JDK class and break this line.
     */
    public InetAddress createInetAddress() {
        return new InetAddress();
    }

    public Build createBuild() {
        return new Build();
    }

    public User createUser() {
        return new User();
    }

    /**
     * Entry sits two levels deep, and both KeyEntries and Entry are static nested types, so it can
     * be built with no enclosing objects at all.
     */
    public SslContextInformation.KeyEntries.Entry createSslContextInformationKeyEntriesEntry() {
        return new SslContextInformation.KeyEntries.Entry();
    }

    /**
     * This Entry is nested in CertificateEntries and is a different class from the Entry nested in
     * KeyEntries, despite the same simple name.
     */
    public SslContextInformation.CertificateEntries.Entry createSslContextInformationCertificateEntriesEntry() {
        return new SslContextInformation.CertificateEntries.Entry();
    }

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link TransferDatatypesResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "transferDatatypesResponse")
	public JAXBElement<TransferDatatypesResponse> createTransferDatatypesResponse(TransferDatatypesResponse value) {
		// The TransferDatatypesResponse is passed in, not created. getValue() on the returned
		// wrapper hands back that same object.
		return new JAXBElement<TransferDatatypesResponse>(_TransferDatatypesResponse_QNAME,
				TransferDatatypesResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link AddRoleToUser }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "addRoleToUser")
	public JAXBElement<AddRoleToUser> createAddRoleToUser(AddRoleToUser value) {
		// A null scope makes addRoleToUser a global element, so it is recognised wherever it
		// appears.
		return new JAXBElement<AddRoleToUser>(_AddRoleToUser_QNAME, AddRoleToUser.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CreateRoleResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "createRoleResponse")
	public JAXBElement<CreateRoleResponse> createCreateRoleResponse(CreateRoleResponse value) {
		// The explicit type argument and the class literal name the same type. The compiler
		// rejects a Class argument that does not match.
		return new JAXBElement<CreateRoleResponse>(_CreateRoleResponse_QNAME, CreateRoleResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetTraceDataResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTraceDataResponse")
	public JAXBElement<GetTraceDataResponse> createGetTraceDataResponse(GetTraceDataResponse value) {
		// Global getTraceDataResponse element. Its return child is declared separately, scoped to
		// GetTraceDataResponse, and shares the return QName with five other scoped declarations.
		return new JAXBElement<GetTraceDataResponse>(_GetTraceDataResponse_QNAME, GetTraceDataResponse.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link AddKeypairToSSLContextResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "addKeypairToSSLContextResponse")
	public JAXBElement<AddKeypairToSSLContextResponse> createAddKeypairToSSLContextResponse(
			AddKeypairToSSLContextResponse value) {
		// The wrapper's declared type is AddKeypairToSSLContextResponse.class, and a subclass
		// value would make isTypeSubstituted() true.
		return new JAXBElement<AddKeypairToSSLContextResponse>(_AddKeypairToSSLContextResponse_QNAME,
				AddKeypairToSSLContextResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link SelectTargetById }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "selectTargetById")
	public JAXBElement<SelectTargetById> createSelectTargetById(SelectTargetById value) {
		// Reading a selectTargetById element through this declaration gives back a JAXBElement
		// whose getValue() is the SelectTargetById.
		return new JAXBElement<SelectTargetById>(_SelectTargetById_QNAME, SelectTargetById.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetJobCountResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobCountResponse")
	public JAXBElement<GetJobCountResponse> createGetJobCountResponse(GetJobCountResponse value) {
		// getJobCountResponse is not getJobsCountResponse. Each has its own QName constant and
		// factory.
		return new JAXBElement<GetJobCountResponse>(_GetJobCountResponse_QNAME, GetJobCountResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetUserGroupMemberObject }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUserGroupMemberObject")
	public JAXBElement<GetUserGroupMemberObject> createGetUserGroupMemberObject(GetUserGroupMemberObject value) {
		// The QName and the @XmlElementDecl name both read getUserGroupMemberObject, and keeping
		// them equal is what lets reading and writing use one name.
		return new JAXBElement<GetUserGroupMemberObject>(_GetUserGroupMemberObject_QNAME,
				GetUserGroupMemberObject.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetRole }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getRole")
	public JAXBElement<GetRole> createGetRole(GetRole value) {
		// getRole, singular, is distinct from getRoles. The QName chosen here decides which
		// element is written.
		return new JAXBElement<GetRole>(_GetRole_QNAME, GetRole.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link InsertMOHResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertMOHResponse")
	public JAXBElement<InsertMOHResponse> createInsertMOHResponse(InsertMOHResponse value) {
		// Uses the upper-case MOH spelling of insertMOHResponse. deleteMohResponse follows the
		// lower-case Moh form.
		return new JAXBElement<InsertMOHResponse>(_InsertMOHResponse_QNAME, InsertMOHResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link EditSSLContextResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "editSSLContextResponse")
	public JAXBElement<EditSSLContextResponse> createEditSSLContextResponse(EditSSLContextResponse value) {
		// A null value yields an element whose isNil() is true. The caller decides whether that is
		// acceptable for editSSLContextResponse.
		return new JAXBElement<EditSSLContextResponse>(_EditSSLContextResponse_QNAME, EditSSLContextResponse.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetSchedulerLogFileNamesResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getSchedulerLogFileNamesResponse")
	public JAXBElement<GetSchedulerLogFileNamesResponse> createGetSchedulerLogFileNamesResponse(
			GetSchedulerLogFileNamesResponse value) {
		// Capital F in FileNames, matching its QName constant exactly.
		return new JAXBElement<GetSchedulerLogFileNamesResponse>(_GetSchedulerLogFileNamesResponse_QNAME,
				GetSchedulerLogFileNamesResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link SetParameterResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "setParameterResponse")
	public JAXBElement<SetParameterResponse> createSetParameterResponse(SetParameterResponse value) {
		// Wrapping a SetParameterResponse sets getScope() to the global scope, since no owning
		// class is given.
		return new JAXBElement<SetParameterResponse>(_SetParameterResponse_QNAME, SetParameterResponse.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetJobOutdatedObjectResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobOutdatedObjectResponse")
	public JAXBElement<GetJobOutdatedObjectResponse> createGetJobOutdatedObjectResponse(
			GetJobOutdatedObjectResponse value) {
		// getJobOutdatedObjectResponse and getJobsOutdatedResponse are different elements with
		// their own factories.
		return new JAXBElement<GetJobOutdatedObjectResponse>(_GetJobOutdatedObjectResponse_QNAME,
				GetJobOutdatedObjectResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetUserGroupMember2Response }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUserGroupMember2Response")
	public JAXBElement<GetUserGroupMember2Response> createGetUserGroupMember2Response(
			GetUserGroupMember2Response value) {
		// The 2 in getUserGroupMember2Response belongs to the name and must also appear in the
		// QName constant used here.
		return new JAXBElement<GetUserGroupMember2Response>(_GetUserGroupMember2Response_QNAME,
				GetUserGroupMember2Response.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Logout }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "logout")
	public JAXBElement<Logout> createLogout(Logout value) {
		// A Logout passed here is not copied. Changes made to it before marshalling are what gets
		// written.
		return new JAXBElement<Logout>(_Logout_QNAME, Logout.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RemoveRoleFromUser }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "removeRoleFromUser")
	public JAXBElement<RemoveRoleFromUser> createRemoveRoleFromUser(RemoveRoleFromUser value) {
		// Wraps the given object under removeRoleFromUser; removeRoleFromGroup has its own factory
		// and name.
		return new JAXBElement<RemoveRoleFromUser>(_RemoveRoleFromUser_QNAME, RemoveRoleFromUser.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RemoveUserRightFromRoleResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "removeUserRightFromRoleResponse")
	public JAXBElement<RemoveUserRightFromRoleResponse> createRemoveUserRightFromRoleResponse(
			RemoveUserRightFromRoleResponse value) {
		// RemoveUserRightFromRoleResponse.class is the declared type, and the caller must pass
		// that class or a subclass.
		return new JAXBElement<RemoveUserRightFromRoleResponse>(_RemoveUserRightFromRoleResponse_QNAME,
				RemoveUserRightFromRoleResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetUsers }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUsers")
	public JAXBElement<GetUsers> createGetUsers(GetUsers value) {
		// A global getUsers element, recognised regardless of its parent.
		return new JAXBElement<GetUsers>(_GetUsers_QNAME, GetUsers.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link SetUserActive }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "setUserActive")
	public JAXBElement<SetUserActive> createSetUserActive(SetUserActive value) {
		// Each call creates a separate wrapper, so two setUserActive messages built from one
		// payload object still share that one object.
		return new JAXBElement<SetUserActive>(_SetUserActive_QNAME, SetUserActive.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GenerateRSAKey }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "GenerateRSAKey")
	public JAXBElement<GenerateRSAKey> createGenerateRSAKey(GenerateRSAKey value) {
		// The upper-case GenerateRSAKey local part is taken from the constant. Writing it
		// lower-case in the annotation would split reading from writing.
		return new JAXBElement<GenerateRSAKey>(_GenerateRSAKey_QNAME, GenerateRSAKey.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetUserGroupMemberResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUserGroupMemberResponse")
	public JAXBElement<GetUserGroupMemberResponse> createGetUserGroupMemberResponse(
			GetUserGroupMemberResponse value) {
		// getUserGroupMemberResponse is the name without the 2. The 2 variant is declared by
		// createGetUserGroupMember2Response.
		return new JAXBElement<GetUserGroupMemberResponse>(_GetUserGroupMemberResponse_QNAME,
				GetUserGroupMemberResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link AddUserRightToRole }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "addUserRightToRole")
	public JAXBElement<AddUserRightToRole> createAddUserRightToRole(AddUserRightToRole value) {
		// Declares addUserRightToRole. addRightToRole has a separate declaration further down.
		return new JAXBElement<AddUserRightToRole>(_AddUserRightToRole_QNAME, AddUserRightToRole.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetTargetGroups }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTargetGroups")
	public JAXBElement<GetTargetGroups> createGetTargetGroups(GetTargetGroups value) {
		// The namespace attribute and the namespace inside _GetTargetGroups_QNAME hold the same
		// string, so this element reads and writes under one name.
		return new JAXBElement<GetTargetGroups>(_GetTargetGroups_QNAME, GetTargetGroups.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetParameter }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getParameter")
	public JAXBElement<GetParameter> createGetParameter(GetParameter value) {
		// getValue() on the result returns the given GetParameter, and setValue() on the wrapper
		// can replace it later.
		return new JAXBElement<GetParameter>(_GetParameter_QNAME, GetParameter.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetCAsResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getCAsResponse")
	public JAXBElement<GetCAsResponse> createGetCAsResponse(GetCAsResponse value) {
		// Keeps the upper-case CAs of the getCAsResponse element name.
		return new JAXBElement<GetCAsResponse>(_GetCAsResponse_QNAME, GetCAsResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link SetMaxUser }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "setMaxUser")
	public JAXBElement<SetMaxUser> createSetMaxUser(SetMaxUser value) {
		// Declared type SetMaxUser.class. A value of a subclass would be written with xsi:type
		// naming that subclass.
		return new JAXBElement<SetMaxUser>(_SetMaxUser_QNAME, SetMaxUser.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RemoveJobResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "removeJobResponse")
	public JAXBElement<RemoveJobResponse> createRemoveJobResponse(RemoveJobResponse value) {
		// Singular removeJobResponse. The plural is declared by createRemoveJobsResponse.
		return new JAXBElement<RemoveJobResponse>(_RemoveJobResponse_QNAME, RemoveJobResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GenerateSignCertificateResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "GenerateSignCertificateResponse")
	public JAXBElement<GenerateSignCertificateResponse> createGenerateSignCertificateResponse(
			GenerateSignCertificateResponse value) {
		// GenerateSignCertificateResponse has this global element, plus a scoped byte[] child
		// named return declared separately near the end.
		return new JAXBElement<GenerateSignCertificateResponse>(_GenerateSignCertificateResponse_QNAME,
				GenerateSignCertificateResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetJobsByStateResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobsByStateResponse")
	public JAXBElement<GetJobsByStateResponse> createGetJobsByStateResponse(GetJobsByStateResponse value) {
		// For a GetJobsByStateResponse value, getName().getLocalPart() on the result is
		// getJobsByStateResponse.
		return new JAXBElement<GetJobsByStateResponse>(_GetJobsByStateResponse_QNAME, GetJobsByStateResponse.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetMaxUser }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getMaxUser")
	public JAXBElement<GetMaxUser> createGetMaxUser(GetMaxUser value) {
		// The global scope means getMaxUser needs no enclosing element of a particular type to be
		// recognised.
		return new JAXBElement<GetMaxUser>(_GetMaxUser_QNAME, GetMaxUser.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetJobsCount }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobsCount")
	public JAXBElement<GetJobsCount> createGetJobsCount(GetJobsCount value) {
		// getJobsCount, with Jobs plural. createGetJobCount declares the singular form for
		// GetJobCount.
		return new JAXBElement<GetJobsCount>(_GetJobsCount_QNAME, GetJobsCount.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link DeleteJobsByFileRefResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteJobsByFileRefResponse")
	public JAXBElement<DeleteJobsByFileRefResponse> createDeleteJobsByFileRefResponse(
			DeleteJobsByFileRefResponse value) {
		// A new wrapper per call around the given DeleteJobsByFileRefResponse, with nothing shared
		// between calls.
		return new JAXBElement<DeleteJobsByFileRefResponse>(_DeleteJobsByFileRefResponse_QNAME,
				DeleteJobsByFileRefResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetJobsOutdated }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobsOutdated")
	public JAXBElement<GetJobsOutdated> createGetJobsOutdated(GetJobsOutdated value) {
		// getJobsOutdated and getJobOutdatedObject are distinct names, each with its own factory.
		return new JAXBElement<GetJobsOutdated>(_GetJobsOutdated_QNAME, GetJobsOutdated.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link DeleteJobPending }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteJobPending")
	public JAXBElement<DeleteJobPending> createDeleteJobPending(DeleteJobPending value) {
		// The declared type DeleteJobPending.class is fixed, so getDeclaredType() always returns
		// it whatever subclass is passed.
		return new JAXBElement<DeleteJobPending>(_DeleteJobPending_QNAME, DeleteJobPending.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetJob }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJob")
	public JAXBElement<GetJob> createGetJob(GetJob value) {
		// Reading a getJob element through this declaration yields a GetJob via getValue().
		return new JAXBElement<GetJob>(_GetJob_QNAME, GetJob.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetBuildInformation }{@code >}
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getBuildInformation")
	public JAXBElement<GetBuildInformation> createGetBuildInformation(GetBuildInformation value) {
		// Both the annotation and the constant spell getBuildInformation, so marshalled and
		// unmarshalled names agree.
		return new JAXBElement<GetBuildInformation>(_GetBuildInformation_QNAME, GetBuildInformation.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetTraceFileList }{@code >}
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTraceFileList")
	public JAXBElement<GetTraceFileList> createGetTraceFileList(GetTraceFileList value) {
		// getTraceFileList and getTraceData are separate requests with their own factories.
		return new JAXBElement<GetTraceFileList>(_GetTraceFileList_QNAME, GetTraceFileList.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetJobsOutdatedResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobsOutdatedResponse")
	public JAXBElement<GetJobsOutdatedResponse> createGetJobsOutdatedResponse(GetJobsOutdatedResponse value) {
		// Global element getJobsOutdatedResponse. isGlobalScope() on the result is true.
		return new JAXBElement<GetJobsOutdatedResponse>(_GetJobsOutdatedResponse_QNAME, GetJobsOutdatedResponse.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetXMLExportSplitPacket }{@code >}
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getXMLExportSplitPacket")
	public JAXBElement<GetXMLExportSplitPacket> createGetXMLExportSplitPacket(GetXMLExportSplitPacket value) {
		// The XML run in getXMLExportSplitPacket is upper-case in both the annotation and the
		// constant.
		return new JAXBElement<GetXMLExportSplitPacket>(_GetXMLExportSplitPacket_QNAME, GetXMLExportSplitPacket.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CreateCallHomeTriggerResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "createCallHomeTriggerResponse")
	public JAXBElement<CreateCallHomeTriggerResponse> createCreateCallHomeTriggerResponse(
			CreateCallHomeTriggerResponse value) {
		// The given CreateCallHomeTriggerResponse is kept by reference inside the wrapper.
		return new JAXBElement<CreateCallHomeTriggerResponse>(_CreateCallHomeTriggerResponse_QNAME,
				CreateCallHomeTriggerResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link DeleteTraceFile }{@code >}
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteTraceFile")
	public JAXBElement<DeleteTraceFile> createDeleteTraceFile(DeleteTraceFile value) {
		// deleteTraceFile is declared globally, so it is accepted under any parent.
		return new JAXBElement<DeleteTraceFile>(_DeleteTraceFile_QNAME, DeleteTraceFile.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetCAs }{@code >}
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getCAs")
	public JAXBElement<GetCAs> createGetCAs(GetCAs value) {
		// getCAs keeps the upper-case CA run. Lower-casing it in either place would break the
		// match.
		return new JAXBElement<GetCAs>(_GetCAs_QNAME, GetCAs.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetJobsResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobsResponse")
	public JAXBElement<GetJobsResponse> createGetJobsResponse(GetJobsResponse value) {
		// A wrapper around a GetJobsResponse. Its getName() is the same QName object on every
		// call.
		return new JAXBElement<GetJobsResponse>(_GetJobsResponse_QNAME, GetJobsResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link DeleteTargetGroupMember }{@code >}
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteTargetGroupMember")
	public JAXBElement<DeleteTargetGroupMember> createDeleteTargetGroupMember(DeleteTargetGroupMember value) {
		// Keeps the Member ending of deleteTargetGroupMember, distinct from deleteTargetGroup.
		return new JAXBElement<DeleteTargetGroupMember>(_DeleteTargetGroupMember_QNAME,
				DeleteTargetGroupMember.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetJobsPendingWithoutActive }{@code >}
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobsPendingWithoutActive")
	public JAXBElement<GetJobsPendingWithoutActive> createGetJobsPendingWithoutActive(
			GetJobsPendingWithoutActive value) {
		// The long local part getJobsPendingWithoutActive is matched as a whole in both
		// directions.
		return new JAXBElement<GetJobsPendingWithoutActive>(_GetJobsPendingWithoutActive_QNAME,
				GetJobsPendingWithoutActive.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetMOHs }{@code >}
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getMOHs")
	public JAXBElement<GetMOHs> createGetMOHs(GetMOHs value) {
		// Plural getMOHs. createGetMOH declares the singular element.
		return new JAXBElement<GetMOHs>(_GetMOHs_QNAME, GetMOHs.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetSSLContexts }{@code >}
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getSSLContexts")
	public JAXBElement<GetSSLContexts> createGetSSLContexts(GetSSLContexts value) {
		// getSSLContexts and getSSLContextInformation each have their own global declaration.
		return new JAXBElement<GetSSLContexts>(_GetSSLContexts_QNAME, GetSSLContexts.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link InsertJobOutdatedObjectResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertJobOutdatedObjectResponse")
	public JAXBElement<InsertJobOutdatedObjectResponse> createInsertJobOutdatedObjectResponse(
			InsertJobOutdatedObjectResponse value) {
		// The declared type InsertJobOutdatedObjectResponse.class decides whether xsi:type is
		// needed when a subclass is passed.
		return new JAXBElement<InsertJobOutdatedObjectResponse>(_InsertJobOutdatedObjectResponse_QNAME,
				InsertJobOutdatedObjectResponse.class, null, value);
	}

    /**
     * Plural getMOHsResponse. getMOHResponse without the s is declared further down with its own
     * class.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getMOHsResponse")
    public JAXBElement<GetMOHsResponse> createGetMOHsResponse(GetMOHsResponse value) {
        // The wrapper uses the shared static QName, so getName() on every result is the same
        // instance.
        return new JAXBElement<GetMOHsResponse>(_GetMOHsResponse_QNAME, GetMOHsResponse.class, null, value);
    }

    /**
     * getRolesByGroupResponse and getRolesByUserResponse are declared separately, and their
     * element names differ only in the last word before Response.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getRolesByGroupResponse")
    public JAXBElement<GetRolesByGroupResponse> createGetRolesByGroupResponse(GetRolesByGroupResponse value) {
        // A null scope means the element is global, matching the unscoped @XmlElementDecl above
        // it.
        return new JAXBElement<GetRolesByGroupResponse>(_GetRolesByGroupResponse_QNAME, GetRolesByGroupResponse.class, null, value);
    }

    /**
     * The annotation and the QName both say selectJobPendingById, which is what lets a read
     * message map back to SelectJobPendingById.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "selectJobPendingById")
    public JAXBElement<SelectJobPendingById> createSelectJobPendingById(SelectJobPendingById value) {
        // Each call builds a new JAXBElement, and the given SelectJobPendingById is held by
        // reference.
        return new JAXBElement<SelectJobPendingById>(_SelectJobPendingById_QNAME, SelectJobPendingById.class, null, value);
    }

    /**
     * The element name resetConnection must match the constant exactly; reading and writing fall
     * out of step if only one changes.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "resetConnection")
    public JAXBElement<ResetConnection> createResetConnection(ResetConnection value) {
        // getValue() on the result returns the ResetConnection passed in.
        return new JAXBElement<ResetConnection>(_ResetConnection_QNAME, ResetConnection.class, null, value);
    }

    /**
     * createSnmpDefaultResponse is an element name beginning with create, so its factory method
     * name repeats the word as createCreateSnmpDefaultResponse.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "createSnmpDefaultResponse")
    public JAXBElement<CreateSnmpDefaultResponse> createCreateSnmpDefaultResponse(CreateSnmpDefaultResponse value) {
        // The declared type CreateSnmpDefaultResponse.class is what getDeclaredType() reports.
        return new JAXBElement<CreateSnmpDefaultResponse>(_CreateSnmpDefaultResponse_QNAME, CreateSnmpDefaultResponse.class, null, value);
    }

    /**
     * Lower-case f in Logfile, matching _GetSchedulerLogfileContent_QNAME.
     * getSchedulerLogFileNames uses a capital F.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getSchedulerLogfileContent")
    public JAXBElement<GetSchedulerLogfileContent> createGetSchedulerLogfileContent(GetSchedulerLogfileContent value) {
        // Global scope: isGlobalScope() is true for every wrapper built here.
        return new JAXBElement<GetSchedulerLogfileContent>(_GetSchedulerLogfileContent_QNAME, GetSchedulerLogfileContent.class, null, value);
    }

    /**
     * logoutResponse is declared globally like the logout request.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "logoutResponse")
    public JAXBElement<LogoutResponse> createLogoutResponse(LogoutResponse value) {
        // A null LogoutResponse yields an element whose isNil() is true.
        return new JAXBElement<LogoutResponse>(_LogoutResponse_QNAME, LogoutResponse.class, null, value);
    }

    /**
     * The annotation name and the constant both read changePasswordResponse.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "changePasswordResponse")
    public JAXBElement<ChangePasswordResponse> createChangePasswordResponse(ChangePasswordResponse value) {
        // The wrapper keeps the given ChangePasswordResponse by reference.
        return new JAXBElement<ChangePasswordResponse>(_ChangePasswordResponse_QNAME, ChangePasswordResponse.class, null, value);
    }

    /**
     * createSSLContextResponse starts with create, hence the doubled word in the method name.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "createSSLContextResponse")
    public JAXBElement<CreateSSLContextResponse> createCreateSSLContextResponse(CreateSSLContextResponse value) {
        // The declared type is CreateSSLContextResponse.class, and a subclass value would set
        // isTypeSubstituted().
        return new JAXBElement<CreateSSLContextResponse>(_CreateSSLContextResponse_QNAME, CreateSSLContextResponse.class, null, value);
    }

    /**
     * getJobCallHomeObjectResponse is distinct from getJobsCallHomeResponse, which has its own
     * factory.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobCallHomeObjectResponse")
    public JAXBElement<GetJobCallHomeObjectResponse> createGetJobCallHomeObjectResponse(GetJobCallHomeObjectResponse value) {
        // getName() on the result equals _GetJobCallHomeObjectResponse_QNAME.
        return new JAXBElement<GetJobCallHomeObjectResponse>(_GetJobCallHomeObjectResponse_QNAME, GetJobCallHomeObjectResponse.class, null, value);
    }

    /**
     * selectUserResponse and selectUserByIdResponse are separate element names.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "selectUserResponse")
    public JAXBElement<SelectUserResponse> createSelectUserResponse(SelectUserResponse value) {
        // Reading a selectUserResponse element through this declaration yields a
        // SelectUserResponse via getValue().
        return new JAXBElement<SelectUserResponse>(_SelectUserResponse_QNAME, SelectUserResponse.class, null, value);
    }

    /**
     * The lower-case deleteMoh spelling must be matched exactly; deleteMOH would be another name.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteMoh")
    public JAXBElement<DeleteMoh> createDeleteMoh(DeleteMoh value) {
        // Declared type DeleteMoh.class, with Moh in mixed case like the element.
        return new JAXBElement<DeleteMoh>(_DeleteMoh_QNAME, DeleteMoh.class, null, value);
    }

    /**
     * The annotation and the constant both read insertJobCallHomeObjectResponse.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertJobCallHomeObjectResponse")
    public JAXBElement<InsertJobCallHomeObjectResponse> createInsertJobCallHomeObjectResponse(InsertJobCallHomeObjectResponse value) {
        // A null scope makes this a global element.
        return new JAXBElement<InsertJobCallHomeObjectResponse>(_InsertJobCallHomeObjectResponse_QNAME, InsertJobCallHomeObjectResponse.class, null, value);
    }

    /**
     * getTargetGroupMemberObjectResponse and getTargetGroupMemberResponse are separate names with
     * separate classes.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTargetGroupMemberObjectResponse")
    public JAXBElement<GetTargetGroupMemberObjectResponse> createGetTargetGroupMemberObjectResponse(GetTargetGroupMemberObjectResponse value) {
        // The wrapper holds the passed GetTargetGroupMemberObjectResponse itself.
        return new JAXBElement<GetTargetGroupMemberObjectResponse>(_GetTargetGroupMemberObjectResponse_QNAME, GetTargetGroupMemberObjectResponse.class, null, value);
    }

    /**
     * selectTargetByIdResponse is declared globally, so it is recognised in any position.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "selectTargetByIdResponse")
    public JAXBElement<SelectTargetByIdResponse> createSelectTargetByIdResponse(SelectTargetByIdResponse value) {
        // getDeclaredType() on the result is SelectTargetByIdResponse.class.
        return new JAXBElement<SelectTargetByIdResponse>(_SelectTargetByIdResponse_QNAME, SelectTargetByIdResponse.class, null, value);
    }

    /**
     * getJobResponse, singular, is distinct from getJobsResponse.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobResponse")
    public JAXBElement<GetJobResponse> createGetJobResponse(GetJobResponse value) {
        // Each call yields a fresh JAXBElement around the given GetJobResponse.
        return new JAXBElement<GetJobResponse>(_GetJobResponse_QNAME, GetJobResponse.class, null, value);
    }

    /**
     * The element name and the QName local part must both read selectUserByIdResponse for a round
     * trip to work.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "selectUserByIdResponse")
    public JAXBElement<SelectUserByIdResponse> createSelectUserByIdResponse(SelectUserByIdResponse value) {
        // A null value produces an element whose isNil() is true.
        return new JAXBElement<SelectUserByIdResponse>(_SelectUserByIdResponse_QNAME, SelectUserByIdResponse.class, null, value);
    }

    /**
     * This global element differs from the scoped arg3 child of AddTrustedCertToSSLContext
     * declared at the end of the class.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "addTrustedCertToSSLContextResponse")
    public JAXBElement<AddTrustedCertToSSLContextResponse> createAddTrustedCertToSSLContextResponse(AddTrustedCertToSSLContextResponse value) {
        // The declared type AddTrustedCertToSSLContextResponse.class governs whether xsi:type is
        // written.
        return new JAXBElement<AddTrustedCertToSSLContextResponse>(_AddTrustedCertToSSLContextResponse_QNAME, AddTrustedCertToSSLContextResponse.class, null, value);
    }

    /**
     * selectJobCallHomeById is matched exactly, including the capital H in Home.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "selectJobCallHomeById")
    public JAXBElement<SelectJobCallHomeById> createSelectJobCallHomeById(SelectJobCallHomeById value) {
        // getValue() returns the SelectJobCallHomeById passed in.
        return new JAXBElement<SelectJobCallHomeById>(_SelectJobCallHomeById_QNAME, SelectJobCallHomeById.class, null, value);
    }

    /**
     * The upper-case G in GenerateSignCertificate must appear in both the annotation and the
     * constant.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "GenerateSignCertificate")
    public JAXBElement<GenerateSignCertificate> createGenerateSignCertificate(GenerateSignCertificate value) {
        // Global scope, so isGlobalScope() is true on the result.
        return new JAXBElement<GenerateSignCertificate>(_GenerateSignCertificate_QNAME, GenerateSignCertificate.class, null, value);
    }

    /**
     * insertUserGroupObjectResponse and insertUserObjectResponse are distinct elements, each with
     * its own factory.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertUserGroupObjectResponse")
    public JAXBElement<InsertUserGroupObjectResponse> createInsertUserGroupObjectResponse(InsertUserGroupObjectResponse value) {
        // The wrapper keeps the InsertUserGroupObjectResponse reference it is given.
        return new JAXBElement<InsertUserGroupObjectResponse>(_InsertUserGroupObjectResponse_QNAME, InsertUserGroupObjectResponse.class, null, value);
    }

    /**
     * updateJobCallHomeObjectResponse is declared globally.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateJobCallHomeObjectResponse")
    public JAXBElement<UpdateJobCallHomeObjectResponse> createUpdateJobCallHomeObjectResponse(UpdateJobCallHomeObjectResponse value) {
        // A subclass value would make isTypeSubstituted() true, since the declared type is
        // UpdateJobCallHomeObjectResponse.class.
        return new JAXBElement<UpdateJobCallHomeObjectResponse>(_UpdateJobCallHomeObjectResponse_QNAME, UpdateJobCallHomeObjectResponse.class, null, value);
    }

    /**
     * updateSnmp is declared here; createSnmpDefault and getConfigSnmp have their own
     * declarations.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateSnmp")
    public JAXBElement<UpdateSnmp> createUpdateSnmp(UpdateSnmp value) {
        // Each call returns a new wrapper around the given UpdateSnmp.
        return new JAXBElement<UpdateSnmp>(_UpdateSnmp_QNAME, UpdateSnmp.class, null, value);
    }

    /**
     * getRolesByUserResponse versus getRolesByGroupResponse: only the last word before Response
     * differs.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getRolesByUserResponse")
    public JAXBElement<GetRolesByUserResponse> createGetRolesByUserResponse(GetRolesByUserResponse value) {
        // getName() on the result is _GetRolesByUserResponse_QNAME.
        return new JAXBElement<GetRolesByUserResponse>(_GetRolesByUserResponse_QNAME, GetRolesByUserResponse.class, null, value);
    }

    /**
     * getUserGroups is declared globally and maps to GetUserGroups.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUserGroups")
    public JAXBElement<GetUserGroups> createGetUserGroups(GetUserGroups value) {
        // A null value gives an element whose isNil() is true.
        return new JAXBElement<GetUserGroups>(_GetUserGroups_QNAME, GetUserGroups.class, null, value);
    }

    /**
     * The annotation and the QName both spell updateUserGroupObject.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateUserGroupObject")
    public JAXBElement<UpdateUserGroupObject> createUpdateUserGroupObject(UpdateUserGroupObject value) {
        // getValue() on the result is the UpdateUserGroupObject passed in.
        return new JAXBElement<UpdateUserGroupObject>(_UpdateUserGroupObject_QNAME, UpdateUserGroupObject.class, null, value);
    }

    /**
     * getUsersResponse is matched exactly, plural Users included.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUsersResponse")
    public JAXBElement<GetUsersResponse> createGetUsersResponse(GetUsersResponse value) {
        // Declared type GetUsersResponse.class, reported by getDeclaredType().
        return new JAXBElement<GetUsersResponse>(_GetUsersResponse_QNAME, GetUsersResponse.class, null, value);
    }

    /**
     * updateCertificateAuthorityResponse is distinct from updateCAResponse and
     * updateCAValueResponse.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateCertificateAuthorityResponse")
    public JAXBElement<UpdateCertificateAuthorityResponse> createUpdateCertificateAuthorityResponse(UpdateCertificateAuthorityResponse value) {
        // A global element, so no enclosing type is required when it is read.
        return new JAXBElement<UpdateCertificateAuthorityResponse>(_UpdateCertificateAuthorityResponse_QNAME, UpdateCertificateAuthorityResponse.class, null, value);
    }

    /**
     * reActivateOutdatedByIdResponse keeps the capital A in the middle of the name.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "reActivateOutdatedByIdResponse")
    public JAXBElement<ReActivateOutdatedByIdResponse> createReActivateOutdatedByIdResponse(ReActivateOutdatedByIdResponse value) {
        // The wrapper holds the passed ReActivateOutdatedByIdResponse by reference.
        return new JAXBElement<ReActivateOutdatedByIdResponse>(_ReActivateOutdatedByIdResponse_QNAME, ReActivateOutdatedByIdResponse.class, null, value);
    }

    /**
     * The upper-case GenerateRSAKeyResponse must match the constant exactly.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "GenerateRSAKeyResponse")
    public JAXBElement<GenerateRSAKeyResponse> createGenerateRSAKeyResponse(GenerateRSAKeyResponse value) {
        // Each call creates a new JAXBElement, and nothing is reused between calls.
        return new JAXBElement<GenerateRSAKeyResponse>(_GenerateRSAKeyResponse_QNAME, GenerateRSAKeyResponse.class, null, value);
    }

    /**
     * deleteJobPendingResponse is declared globally.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteJobPendingResponse")
    public JAXBElement<DeleteJobPendingResponse> createDeleteJobPendingResponse(DeleteJobPendingResponse value) {
        // getDeclaredType() on the result is DeleteJobPendingResponse.class.
        return new JAXBElement<DeleteJobPendingResponse>(_DeleteJobPendingResponse_QNAME, DeleteJobPendingResponse.class, null, value);
    }

    /**
     * getTargetGroupMemberResponse is separate from getTargetGroupMemberObjectResponse.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTargetGroupMemberResponse")
    public JAXBElement<GetTargetGroupMemberResponse> createGetTargetGroupMemberResponse(GetTargetGroupMemberResponse value) {
        // A null value yields an element whose isNil() is true.
        return new JAXBElement<GetTargetGroupMemberResponse>(_GetTargetGroupMemberResponse_QNAME, GetTargetGroupMemberResponse.class, null, value);
    }

    /**
     * addRoleToGroupResponse and addRoleToUserResponse differ only in the word before Response.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "addRoleToGroupResponse")
    public JAXBElement<AddRoleToGroupResponse> createAddRoleToGroupResponse(AddRoleToGroupResponse value) {
        // getValue() returns the given AddRoleToGroupResponse.
        return new JAXBElement<AddRoleToGroupResponse>(_AddRoleToGroupResponse_QNAME, AddRoleToGroupResponse.class, null, value);
    }

    /**
     * getJobPendingObjectResponse must match its QName character for character.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobPendingObjectResponse")
    public JAXBElement<GetJobPendingObjectResponse> createGetJobPendingObjectResponse(GetJobPendingObjectResponse value) {
        // Global scope, so isGlobalScope() on the result is true.
        return new JAXBElement<GetJobPendingObjectResponse>(_GetJobPendingObjectResponse_QNAME, GetJobPendingObjectResponse.class, null, value);
    }

    /**
     * getRolesResponse, plural, versus getRoleResponse.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getRolesResponse")
    public JAXBElement<GetRolesResponse> createGetRolesResponse(GetRolesResponse value) {
        // The wrapper keeps the given GetRolesResponse by reference.
        return new JAXBElement<GetRolesResponse>(_GetRolesResponse_QNAME, GetRolesResponse.class, null, value);
    }

    /**
     * selectJobCallHomeByIdResponse is declared globally.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "selectJobCallHomeByIdResponse")
    public JAXBElement<SelectJobCallHomeByIdResponse> createSelectJobCallHomeByIdResponse(SelectJobCallHomeByIdResponse value) {
        // The declared type SelectJobCallHomeByIdResponse.class decides whether xsi:type is
        // needed.
        return new JAXBElement<SelectJobCallHomeByIdResponse>(_SelectJobCallHomeByIdResponse_QNAME, SelectJobCallHomeByIdResponse.class, null, value);
    }

    /**
     * getGroupsByUser maps to GetGroupsByUser, separate from getRolesByUser.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getGroupsByUser")
    public JAXBElement<GetGroupsByUser> createGetGroupsByUser(GetGroupsByUser value) {
        // Each call produces a fresh wrapper around the given GetGroupsByUser.
        return new JAXBElement<GetGroupsByUser>(_GetGroupsByUser_QNAME, GetGroupsByUser.class, null, value);
    }

    /**
     * The annotation and the constant both read changePassword.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "changePassword")
    public JAXBElement<ChangePassword> createChangePassword(ChangePassword value) {
        // A null ChangePassword gives an element whose isNil() is true.
        return new JAXBElement<ChangePassword>(_ChangePassword_QNAME, ChangePassword.class, null, value);
    }

    /**
     * deleteRole is declared globally.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteRole")
    public JAXBElement<DeleteRole> createDeleteRole(DeleteRole value) {
        // getName() on the result equals _DeleteRole_QNAME.
        return new JAXBElement<DeleteRole>(_DeleteRole_QNAME, DeleteRole.class, null, value);
    }

    /**
     * getJobsListUpdateResponse and getTargetListUpdateResponse are separate elements.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobsListUpdateResponse")
    public JAXBElement<GetJobsListUpdateResponse> createGetJobsListUpdateResponse(GetJobsListUpdateResponse value) {
        // getValue() returns the GetJobsListUpdateResponse passed in.
        return new JAXBElement<GetJobsListUpdateResponse>(_GetJobsListUpdateResponse_QNAME, GetJobsListUpdateResponse.class, null, value);
    }

    /**
     * updateTargetObject and updateTargetGroupObject are separate elements.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateTargetObject")
    public JAXBElement<UpdateTargetObject> createUpdateTargetObject(UpdateTargetObject value) {
        // The declared type UpdateTargetObject.class is fixed for every wrapper made here.
        return new JAXBElement<UpdateTargetObject>(_UpdateTargetObject_QNAME, UpdateTargetObject.class, null, value);
    }

    /**
     * insertTargetGroupMemberResponse is declared globally.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertTargetGroupMemberResponse")
    public JAXBElement<InsertTargetGroupMemberResponse> createInsertTargetGroupMemberResponse(InsertTargetGroupMemberResponse value) {
        // The wrapper holds the given InsertTargetGroupMemberResponse itself.
        return new JAXBElement<InsertTargetGroupMemberResponse>(_InsertTargetGroupMemberResponse_QNAME, InsertTargetGroupMemberResponse.class, null, value);
    }

    /**
     * updateCAValueResponse is distinct from updateCAResponse.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateCAValueResponse")
    public JAXBElement<UpdateCAValueResponse> createUpdateCAValueResponse(UpdateCAValueResponse value) {
        // A subclass value would make isTypeSubstituted() true.
        return new JAXBElement<UpdateCAValueResponse>(_UpdateCAValueResponse_QNAME, UpdateCAValueResponse.class, null, value);
    }

    /**
     * removeUserRightFromRole and removeRightFromRole are separate names.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "removeUserRightFromRole")
    public JAXBElement<RemoveUserRightFromRole> createRemoveUserRightFromRole(RemoveUserRightFromRole value) {
        // Each call returns a new wrapper.
        return new JAXBElement<RemoveUserRightFromRole>(_RemoveUserRightFromRole_QNAME, RemoveUserRightFromRole.class, null, value);
    }

    /**
     * getJobOpenObjectResponse is matched exactly, including the capital O in Open.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobOpenObjectResponse")
    public JAXBElement<GetJobOpenObjectResponse> createGetJobOpenObjectResponse(GetJobOpenObjectResponse value) {
        // Global scope, reported by isGlobalScope().
        return new JAXBElement<GetJobOpenObjectResponse>(_GetJobOpenObjectResponse_QNAME, GetJobOpenObjectResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetUserRightsResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUserRightsResponse")
    public JAXBElement<GetUserRightsResponse> createGetUserRightsResponse(GetUserRightsResponse value) {
        // The diamond lets the compiler infer GetUserRightsResponse as the type argument from the
        // return type. The result is the same as spelling it out. The given object is wrapped, not
        // created.
        return new JAXBElement<>(_GetUserRightsResponse_QNAME, GetUserRightsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link SelectUserById }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "selectUserById")
    public JAXBElement<SelectUserById> createSelectUserById(SelectUserById value) {
        // selectUserById is declared globally and maps to SelectUserById.
        return new JAXBElement<>(_SelectUserById_QNAME, SelectUserById.class, null, value);
    }

    /**
     * Create an instance of {@link DeleteUserGroup }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteUserGroup")
    public JAXBElement<DeleteUserGroup> createDeleteUserGroup(DeleteUserGroup value) {
        // getValue() on the result is the DeleteUserGroup passed in, not a new instance.
        return new JAXBElement<>(_DeleteUserGroup_QNAME, DeleteUserGroup.class, null, value);
    }

    /**
     * Create an instance of {@link TransferDatatypes }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "transferDatatypes")
    public JAXBElement<TransferDatatypes> createTransferDatatypes(TransferDatatypes value) {
        // The one-argument overload of createTransferDatatypes. The no-argument one earlier builds
        // the payload this method wraps.
        return new JAXBElement<>(_TransferDatatypes_QNAME, TransferDatatypes.class, null, value);
    }

    /**
     * Create an instance of {@link ShutDownServer }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "shutDownServer")
    public JAXBElement<ShutDownServer> createShutDownServer(ShutDownServer value) {
        // Wraps the ShutDownServer from the no-argument creator under shutDownServer, with the
        // capital D kept.
        return new JAXBElement<>(_ShutDownServer_QNAME, ShutDownServer.class, null, value);
    }

    /**
     * Create an instance of {@link AddRightToRoleResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "addRightToRoleResponse")
    public JAXBElement<AddRightToRoleResponse> createAddRightToRoleResponse(AddRightToRoleResponse value) {
        // addRightToRoleResponse differs from addUserRightToRoleResponse, which has its own
        // declaration.
        return new JAXBElement<>(_AddRightToRoleResponse_QNAME, AddRightToRoleResponse.class, null, value);
    }

    /**
     * Create an instance of {@link SelectUserGroupByIdResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "selectUserGroupByIdResponse")
    public JAXBElement<SelectUserGroupByIdResponse> createSelectUserGroupByIdResponse(SelectUserGroupByIdResponse value) {
        // A null value yields an element whose isNil() is true.
        return new JAXBElement<>(_SelectUserGroupByIdResponse_QNAME, SelectUserGroupByIdResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetRoleResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getRoleResponse")
    public JAXBElement<GetRoleResponse> createGetRoleResponse(GetRoleResponse value) {
        // getRoleResponse, singular; the plural getRolesResponse is declared separately.
        return new JAXBElement<>(_GetRoleResponse_QNAME, GetRoleResponse.class, null, value);
    }

    /**
     * Create an instance of {@link ImportXmlResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "importXmlResponse")
    public JAXBElement<ImportXmlResponse> createImportXmlResponse(ImportXmlResponse value) {
        // This global element is separate from the scoped arg1 child of ImportXml.
        return new JAXBElement<>(_ImportXmlResponse_QNAME, ImportXmlResponse.class, null, value);
    }

    /**
     * Create an instance of {@link InsertFirmwareUpdate }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertFirmwareUpdate")
    public JAXBElement<InsertFirmwareUpdate> createInsertFirmwareUpdate(InsertFirmwareUpdate value) {
        // The wrapped InsertFirmwareUpdate can still carry its byte[] arg3 child, which is
        // declared separately with scope InsertFirmwareUpdate.class.
        return new JAXBElement<>(_InsertFirmwareUpdate_QNAME, InsertFirmwareUpdate.class, null, value);
    }

    /**
     * Create an instance of {@link GetSchedulerLogfileContentResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getSchedulerLogfileContentResponse")
    public JAXBElement<GetSchedulerLogfileContentResponse> createGetSchedulerLogfileContentResponse(GetSchedulerLogfileContentResponse value) {
        // Lower-case f in Logfile, matching its constant.
        return new JAXBElement<>(_GetSchedulerLogfileContentResponse_QNAME, GetSchedulerLogfileContentResponse.class, null, value);
    }

    /**
     * Create an instance of {@link RemoveJobs }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "removeJobs")
    public JAXBElement<RemoveJobs> createRemoveJobs(RemoveJobs value) {
        // Plural removeJobs; removeJob has its own wrapper method.
        return new JAXBElement<>(_RemoveJobs_QNAME, RemoveJobs.class, null, value);
    }

    /**
     * Create an instance of {@link DeleteTargetGroupResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteTargetGroupResponse")
    public JAXBElement<DeleteTargetGroupResponse> createDeleteTargetGroupResponse(DeleteTargetGroupResponse value) {
        // getDeclaredType() is DeleteTargetGroupResponse.class.
        return new JAXBElement<>(_DeleteTargetGroupResponse_QNAME, DeleteTargetGroupResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetUserObject }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUserObject")
    public JAXBElement<GetUserObject> createGetUserObject(GetUserObject value) {
        // Each call wraps the given GetUserObject in a new element.
        return new JAXBElement<>(_GetUserObject_QNAME, GetUserObject.class, null, value);
    }

    /**
     * Create an instance of {@link GetRolesByUser }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getRolesByUser")
    public JAXBElement<GetRolesByUser> createGetRolesByUser(GetRolesByUser value) {
        // getRolesByUser, as distinct from getRolesByGroup.
        return new JAXBElement<>(_GetRolesByUser_QNAME, GetRolesByUser.class, null, value);
    }

    /**
     * Create an instance of {@link GetBuildInformationResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getBuildInformationResponse")
    public JAXBElement<GetBuildInformationResponse> createGetBuildInformationResponse(GetBuildInformationResponse value) {
        // getBuildInformationResponse is declared globally.
        return new JAXBElement<>(_GetBuildInformationResponse_QNAME, GetBuildInformationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetUserObjectResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUserObjectResponse")
    public JAXBElement<GetUserObjectResponse> createGetUserObjectResponse(GetUserObjectResponse value) {
        // The wrapper keeps the GetUserObjectResponse by reference.
        return new JAXBElement<>(_GetUserObjectResponse_QNAME, GetUserObjectResponse.class, null, value);
    }

    /**
     * Create an instance of {@link WipeResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "wipeResponse")
    public JAXBElement<WipeResponse> createWipeResponse(WipeResponse value) {
        // wipeResponse is matched exactly in both directions.
        return new JAXBElement<>(_WipeResponse_QNAME, WipeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link DeleteTargetResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteTargetResponse")
    public JAXBElement<DeleteTargetResponse> createDeleteTargetResponse(DeleteTargetResponse value) {
        // A subclass of DeleteTargetResponse would be written with xsi:type.
        return new JAXBElement<>(_DeleteTargetResponse_QNAME, DeleteTargetResponse.class, null, value);
    }

    /**
     * Create an instance of {@link RemoveRightFromRoleResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "removeRightFromRoleResponse")
    public JAXBElement<RemoveRightFromRoleResponse> createRemoveRightFromRoleResponse(RemoveRightFromRoleResponse value) {
        // removeRightFromRoleResponse is distinct from removeUserRightFromRoleResponse.
        return new JAXBElement<>(_RemoveRightFromRoleResponse_QNAME, RemoveRightFromRoleResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetMaxJobs }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getMaxJobs")
    public JAXBElement<GetMaxJobs> createGetMaxJobs(GetMaxJobs value) {
        // getMaxJobs; getMaxJobsLimit has its own wrapper.
        return new JAXBElement<>(_GetMaxJobs_QNAME, GetMaxJobs.class, null, value);
    }

    /**
     * Create an instance of {@link GetMaxJobsLimit }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getMaxJobsLimit")
    public JAXBElement<GetMaxJobsLimit> createGetMaxJobsLimit(GetMaxJobsLimit value) {
        // The full name getMaxJobsLimit is matched, never its getMaxJobs prefix.
        return new JAXBElement<>(_GetMaxJobsLimit_QNAME, GetMaxJobsLimit.class, null, value);
    }

    /**
     * Create an instance of {@link ImportXml }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "importXml")
    public JAXBElement<ImportXml> createImportXml(ImportXml value) {
        // Wraps ImportXml as a global element. Its byte[] arg1 child is declared separately with
        // ImportXml.class as its scope.
        return new JAXBElement<>(_ImportXml_QNAME, ImportXml.class, null, value);
    }

    /**
     * Create an instance of {@link DeleteSSLContextResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteSSLContextResponse")
    public JAXBElement<DeleteSSLContextResponse> createDeleteSSLContextResponse(DeleteSSLContextResponse value) {
        // getValue() returns the DeleteSSLContextResponse passed in.
        return new JAXBElement<>(_DeleteSSLContextResponse_QNAME, DeleteSSLContextResponse.class, null, value);
    }

    /**
     * Create an instance of {@link SelectUser }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "selectUser")
    public JAXBElement<SelectUser> createSelectUser(SelectUser value) {
        // selectUser is separate from selectUserById.
        return new JAXBElement<>(_SelectUser_QNAME, SelectUser.class, null, value);
    }

    /**
     * Create an instance of {@link RemoveRoleFromGroupResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "removeRoleFromGroupResponse")
    public JAXBElement<RemoveRoleFromGroupResponse> createRemoveRoleFromGroupResponse(RemoveRoleFromGroupResponse value) {
        // Global scope, so isGlobalScope() on the result is true.
        return new JAXBElement<>(_RemoveRoleFromGroupResponse_QNAME, RemoveRoleFromGroupResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetUserRights }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUserRights")
    public JAXBElement<GetUserRights> createGetUserRights(GetUserRights value) {
        // getUserRights maps to GetUserRights.
        return new JAXBElement<>(_GetUserRights_QNAME, GetUserRights.class, null, value);
    }

    /**
     * Create an instance of {@link UpdateRoleResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateRoleResponse")
    public JAXBElement<UpdateRoleResponse> createUpdateRoleResponse(UpdateRoleResponse value) {
        // A null value makes isNil() true.
        return new JAXBElement<>(_UpdateRoleResponse_QNAME, UpdateRoleResponse.class, null, value);
    }

    /**
     * Create an instance of {@link InsertJobPendingObject }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertJobPendingObject")
    public JAXBElement<InsertJobPendingObject> createInsertJobPendingObject(InsertJobPendingObject value) {
        // Each call wraps the given InsertJobPendingObject in a fresh element.
        return new JAXBElement<>(_InsertJobPendingObject_QNAME, InsertJobPendingObject.class, null, value);
    }

    /**
     * Create an instance of {@link GetCdrInfo }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getCdrInfo")
    public JAXBElement<GetCdrInfo> createGetCdrInfo(GetCdrInfo value) {
        // getCdrInfo is distinct from getCdrData and getCdrDataFromList.
        return new JAXBElement<>(_GetCdrInfo_QNAME, GetCdrInfo.class, null, value);
    }

    /**
     * Create an instance of {@link GetFirmwareUpdateByIdResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getFirmwareUpdateByIdResponse")
    public JAXBElement<GetFirmwareUpdateByIdResponse> createGetFirmwareUpdateByIdResponse(GetFirmwareUpdateByIdResponse value) {
        // The declared type GetFirmwareUpdateByIdResponse.class is reported by getDeclaredType().
        return new JAXBElement<>(_GetFirmwareUpdateByIdResponse_QNAME, GetFirmwareUpdateByIdResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetMaxJobsLimitResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getMaxJobsLimitResponse")
    public JAXBElement<GetMaxJobsLimitResponse> createGetMaxJobsLimitResponse(GetMaxJobsLimitResponse value) {
        // getMaxJobsLimitResponse is matched exactly.
        return new JAXBElement<>(_GetMaxJobsLimitResponse_QNAME, GetMaxJobsLimitResponse.class, null, value);
    }

    /**
     * Create an instance of {@link DeleteUserGroupMemberResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteUserGroupMemberResponse")
    public JAXBElement<DeleteUserGroupMemberResponse> createDeleteUserGroupMemberResponse(DeleteUserGroupMemberResponse value) {
        // deleteUserGroupMemberResponse is declared globally.
        return new JAXBElement<>(_DeleteUserGroupMemberResponse_QNAME, DeleteUserGroupMemberResponse.class, null, value);
    }

    /**
     * Create an instance of {@link SetLogStoreDays }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "setLogStoreDays")
    public JAXBElement<SetLogStoreDays> createSetLogStoreDays(SetLogStoreDays value) {
        // setLogStoreDays versus setCdrStoreDays: only the middle word differs.
        return new JAXBElement<>(_SetLogStoreDays_QNAME, SetLogStoreDays.class, null, value);
    }

    /**
     * Create an instance of {@link GetTargetsResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTargetsResponse")
    public JAXBElement<GetTargetsResponse> createGetTargetsResponse(GetTargetsResponse value) {
        // getTargetsResponse is separate from getTargetsByGroupResponse.
        return new JAXBElement<>(_GetTargetsResponse_QNAME, GetTargetsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link SendTestTrap }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "sendTestTrap")
    public JAXBElement<SendTestTrap> createSendTestTrap(SendTestTrap value) {
        // sendTestTrap is wrapped with a null scope.
        return new JAXBElement<>(_SendTestTrap_QNAME, SendTestTrap.class, null, value);
    }

    /**
     * Create an instance of {@link DeleteEntryFromSSLContextResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteEntryFromSSLContextResponse")
    public JAXBElement<DeleteEntryFromSSLContextResponse> createDeleteEntryFromSSLContextResponse(DeleteEntryFromSSLContextResponse value) {
        // The wrapper holds the given DeleteEntryFromSSLContextResponse itself.
        return new JAXBElement<>(_DeleteEntryFromSSLContextResponse_QNAME, DeleteEntryFromSSLContextResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetParameterResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getParameterResponse")
    public JAXBElement<GetParameterResponse> createGetParameterResponse(GetParameterResponse value) {
        // getParameterResponse is distinct from setParameterResponse.
        return new JAXBElement<>(_GetParameterResponse_QNAME, GetParameterResponse.class, null, value);
    }

    /**
     * Create an instance of {@link EditSSLContext }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "editSSLContext")
    public JAXBElement<EditSSLContext> createEditSSLContext(EditSSLContext value) {
        // editSSLContext maps to EditSSLContext.
        return new JAXBElement<>(_EditSSLContext_QNAME, EditSSLContext.class, null, value);
    }

    /**
     * Create an instance of {@link GetMOH }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getMOH")
    public JAXBElement<GetMOH> createGetMOH(GetMOH value) {
        // Singular getMOH; the plural has its own method.
        return new JAXBElement<>(_GetMOH_QNAME, GetMOH.class, null, value);
    }

    /**
     * Create an instance of {@link GetJobOutdatedObject }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobOutdatedObject")
    public JAXBElement<GetJobOutdatedObject> createGetJobOutdatedObject(GetJobOutdatedObject value) {
        // getJobOutdatedObject is separate from getJobsOutdated.
        return new JAXBElement<>(_GetJobOutdatedObject_QNAME, GetJobOutdatedObject.class, null, value);
    }

    /**
     * Create an instance of {@link GetJobsCallHomeResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobsCallHomeResponse")
    public JAXBElement<GetJobsCallHomeResponse> createGetJobsCallHomeResponse(GetJobsCallHomeResponse value) {
        // getJobsCallHomeResponse is distinct from getJobCallHomeObjectResponse.
        return new JAXBElement<>(_GetJobsCallHomeResponse_QNAME, GetJobsCallHomeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link ResetConnectionResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "resetConnectionResponse")
    public JAXBElement<ResetConnectionResponse> createResetConnectionResponse(ResetConnectionResponse value) {
        // getValue() returns the ResetConnectionResponse passed in.
        return new JAXBElement<>(_ResetConnectionResponse_QNAME, ResetConnectionResponse.class, null, value);
    }

    /**
     * Create an instance of {@link InsertJobCallHomeObject }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertJobCallHomeObject")
    public JAXBElement<InsertJobCallHomeObject> createInsertJobCallHomeObject(InsertJobCallHomeObject value) {
        // A subclass of InsertJobCallHomeObject would set isTypeSubstituted().
        return new JAXBElement<>(_InsertJobCallHomeObject_QNAME, InsertJobCallHomeObject.class, null, value);
    }

    /**
     * Create an instance of {@link UpdateTargetGroupObjectResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateTargetGroupObjectResponse")
    public JAXBElement<UpdateTargetGroupObjectResponse> createUpdateTargetGroupObjectResponse(UpdateTargetGroupObjectResponse value) {
        // updateTargetGroupObjectResponse is declared globally.
        return new JAXBElement<>(_UpdateTargetGroupObjectResponse_QNAME, UpdateTargetGroupObjectResponse.class, null, value);
    }

    /**
     * Create an instance of {@link DeleteUserGroupResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteUserGroupResponse")
    public JAXBElement<DeleteUserGroupResponse> createDeleteUserGroupResponse(DeleteUserGroupResponse value) {
        // Each call produces a new wrapper around the DeleteUserGroupResponse.
        return new JAXBElement<>(_DeleteUserGroupResponse_QNAME, DeleteUserGroupResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetTargetObject }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTargetObject")
    public JAXBElement<GetTargetObject> createGetTargetObject(GetTargetObject value) {
        // getTargetObject is matched exactly.
        return new JAXBElement<>(_GetTargetObject_QNAME, GetTargetObject.class, null, value);
    }

    /**
     * Create an instance of {@link GetUserGroupMemberObjectResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUserGroupMemberObjectResponse")
    public JAXBElement<GetUserGroupMemberObjectResponse> createGetUserGroupMemberObjectResponse(GetUserGroupMemberObjectResponse value) {
        // getUserGroupMemberObjectResponse keeps its full name in both the annotation and the
        // QName.
        return new JAXBElement<>(_GetUserGroupMemberObjectResponse_QNAME, GetUserGroupMemberObjectResponse.class, null, value);
    }

	/**
	 * deleteTarget is declared with no scope, so it is recognised under any parent.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteTarget")
	public JAXBElement<DeleteTarget> createDeleteTarget(DeleteTarget value) {
		// getDeclaredType() on the result is DeleteTarget.class.
		return new JAXBElement<DeleteTarget>(_DeleteTarget_QNAME, DeleteTarget.class, null, value);
	}

	/**
	 * getConfigSnmp maps to GetConfigSnmp. The ConfigSnmp payload class has no element declaration
	 * of its own here.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getConfigSnmp")
	public JAXBElement<GetConfigSnmp> createGetConfigSnmp(GetConfigSnmp value) {
		// getValue() returns the GetConfigSnmp passed in.
		return new JAXBElement<GetConfigSnmp>(_GetConfigSnmp_QNAME, GetConfigSnmp.class, null, value);
	}

	/**
	 * getFirmwareUpdateResponse is distinct from getFirmwareUpdatesResponse and
	 * getFirmwareUpdateByIdResponse.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getFirmwareUpdateResponse")
	public JAXBElement<GetFirmwareUpdateResponse> createGetFirmwareUpdateResponse(GetFirmwareUpdateResponse value) {
		// A null value yields an element whose isNil() is true.
		return new JAXBElement<GetFirmwareUpdateResponse>(_GetFirmwareUpdateResponse_QNAME, GetFirmwareUpdateResponse.class, null, value);
	}

	/**
	 * Global getLogDataResponse element. Its return child is declared separately with scope
	 * GetLogDataResponse.class.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getLogDataResponse")
	public JAXBElement<GetLogDataResponse> createGetLogDataResponse(GetLogDataResponse value) {
		// The wrapper holds the given GetLogDataResponse by reference.
		return new JAXBElement<GetLogDataResponse>(_GetLogDataResponse_QNAME, GetLogDataResponse.class, null, value);
	}

	/**
	 * getUserGroupMember, without the 2 or Object, is a separate name.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUserGroupMember")
	public JAXBElement<GetUserGroupMember> createGetUserGroupMember(GetUserGroupMember value) {
		// Each call builds a fresh JAXBElement.
		return new JAXBElement<GetUserGroupMember>(_GetUserGroupMember_QNAME, GetUserGroupMember.class, null, value);
	}

	/**
	 * getJobPendingObject is matched exactly.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobPendingObject")
	public JAXBElement<GetJobPendingObject> createGetJobPendingObject(GetJobPendingObject value) {
		// The declared type GetJobPendingObject.class decides whether xsi:type is written.
		return new JAXBElement<GetJobPendingObject>(_GetJobPendingObject_QNAME, GetJobPendingObject.class, null, value);
	}

	/**
	 * addRoleToGroup and addRoleToUser differ only in the last word.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "addRoleToGroup")
	public JAXBElement<AddRoleToGroup> createAddRoleToGroup(AddRoleToGroup value) {
		// Global scope, so isGlobalScope() is true.
		return new JAXBElement<AddRoleToGroup>(_AddRoleToGroup_QNAME, AddRoleToGroup.class, null, value);
	}

	/**
	 * deleteUserGroupMember is separate from deleteUserGroup.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteUserGroupMember")
	public JAXBElement<DeleteUserGroupMember> createDeleteUserGroupMember(DeleteUserGroupMember value) {
		// getValue() returns the DeleteUserGroupMember passed in.
		return new JAXBElement<DeleteUserGroupMember>(_DeleteUserGroupMember_QNAME, DeleteUserGroupMember.class, null, value);
	}

	/**
	 * getUserGroupObject maps to GetUserGroupObject.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUserGroupObject")
	public JAXBElement<GetUserGroupObject> createGetUserGroupObject(GetUserGroupObject value) {
		// The wrapper keeps the reference it is given.
		return new JAXBElement<GetUserGroupObject>(_GetUserGroupObject_QNAME, GetUserGroupObject.class, null, value);
	}

	/**
	 * insertJobOutdatedObject is declared globally.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertJobOutdatedObject")
	public JAXBElement<InsertJobOutdatedObject> createInsertJobOutdatedObject(InsertJobOutdatedObject value) {
		// A subclass value would make isTypeSubstituted() true.
		return new JAXBElement<InsertJobOutdatedObject>(_InsertJobOutdatedObject_QNAME, InsertJobOutdatedObject.class, null, value);
	}

	/**
	 * updateUserObjectResponse is distinct from updateUserGroupObjectResponse.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateUserObjectResponse")
	public JAXBElement<UpdateUserObjectResponse> createUpdateUserObjectResponse(UpdateUserObjectResponse value) {
		// getName() on the result is _UpdateUserObjectResponse_QNAME.
		return new JAXBElement<UpdateUserObjectResponse>(_UpdateUserObjectResponse_QNAME, UpdateUserObjectResponse.class, null, value);
	}

	/**
	 * reActivateOutdatedById, the variant with ById.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "reActivateOutdatedById")
	public JAXBElement<ReActivateOutdatedById> createReActivateOutdatedById(ReActivateOutdatedById value) {
		// A null value gives an element whose isNil() is true.
		return new JAXBElement<ReActivateOutdatedById>(_ReActivateOutdatedById_QNAME, ReActivateOutdatedById.class, null, value);
	}

	/**
	 * setMaxJobsResponse is matched exactly.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "setMaxJobsResponse")
	public JAXBElement<SetMaxJobsResponse> createSetMaxJobsResponse(SetMaxJobsResponse value) {
		// Each call wraps the given SetMaxJobsResponse in a new element.
		return new JAXBElement<SetMaxJobsResponse>(_SetMaxJobsResponse_QNAME, SetMaxJobsResponse.class, null, value);
	}

	/**
	 * Wraps UpdateRSAKey as a global element. Its byte[] arg2 child is declared separately with
	 * scope UpdateRSAKey.class.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateRSAKey")
	public JAXBElement<UpdateRSAKey> createUpdateRSAKey(UpdateRSAKey value) {
		// getValue() returns the UpdateRSAKey passed in.
		return new JAXBElement<UpdateRSAKey>(_UpdateRSAKey_QNAME, UpdateRSAKey.class, null, value);
	}

	/**
	 * wipe is declared with no scope.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "wipe")
	public JAXBElement<Wipe> createWipe(Wipe value) {
		// The declared type Wipe.class is reported by getDeclaredType().
		return new JAXBElement<Wipe>(_Wipe_QNAME, Wipe.class, null, value);
	}

	/**
	 * insertTargetGroupObjectResponse is distinct from insertTargetObjectResponse.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertTargetGroupObjectResponse")
	public JAXBElement<InsertTargetGroupObjectResponse> createInsertTargetGroupObjectResponse(InsertTargetGroupObjectResponse value) {
		// The wrapper holds the given object by reference.
		return new JAXBElement<InsertTargetGroupObjectResponse>(_InsertTargetGroupObjectResponse_QNAME, InsertTargetGroupObjectResponse.class, null, value);
	}

	/**
	 * updateTargetGroupObject and updateTargetObject are separate names.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateTargetGroupObject")
	public JAXBElement<UpdateTargetGroupObject> createUpdateTargetGroupObject(UpdateTargetGroupObject value) {
		// Global scope, so isGlobalScope() is true.
		return new JAXBElement<UpdateTargetGroupObject>(_UpdateTargetGroupObject_QNAME, UpdateTargetGroupObject.class, null, value);
	}

	/**
	 * updateUserGroupObjectResponse is matched exactly.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateUserGroupObjectResponse")
	public JAXBElement<UpdateUserGroupObjectResponse> createUpdateUserGroupObjectResponse(UpdateUserGroupObjectResponse value) {
		// A null value makes isNil() true.
		return new JAXBElement<UpdateUserGroupObjectResponse>(_UpdateUserGroupObjectResponse_QNAME, UpdateUserGroupObjectResponse.class, null, value);
	}

	/**
	 * getActiveJobs is one of several job queries with separate declarations.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getActiveJobs")
	public JAXBElement<GetActiveJobs> createGetActiveJobs(GetActiveJobs value) {
		// Each call returns a new wrapper around the given GetActiveJobs.
		return new JAXBElement<GetActiveJobs>(_GetActiveJobs_QNAME, GetActiveJobs.class, null, value);
	}

	/**
	 * setCcuSerialNumberResponse keeps the lower-case cu of Ccu.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "setCcuSerialNumberResponse")
	public JAXBElement<SetCcuSerialNumberResponse> createSetCcuSerialNumberResponse(SetCcuSerialNumberResponse value) {
		// getValue() returns the SetCcuSerialNumberResponse passed in.
		return new JAXBElement<SetCcuSerialNumberResponse>(_SetCcuSerialNumberResponse_QNAME, SetCcuSerialNumberResponse.class, null, value);
	}

	/**
	 * getJobsCountResponse is distinct from getJobCountResponse.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobsCountResponse")
	public JAXBElement<GetJobsCountResponse> createGetJobsCountResponse(GetJobsCountResponse value) {
		// A subclass of GetJobsCountResponse would be written with xsi:type.
		return new JAXBElement<GetJobsCountResponse>(_GetJobsCountResponse_QNAME, GetJobsCountResponse.class, null, value);
	}

	/**
	 * Wraps ImportFile as a global element. Its byte[] arg1 child is declared separately with
	 * scope ImportFile.class.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "importFile")
	public JAXBElement<ImportFile> createImportFile(ImportFile value) {
		// The wrapper keeps the given ImportFile by reference.
		return new JAXBElement<ImportFile>(_ImportFile_QNAME, ImportFile.class, null, value);
	}

	/**
	 * getGroupsByUserResponse is declared globally.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getGroupsByUserResponse")
	public JAXBElement<GetGroupsByUserResponse> createGetGroupsByUserResponse(GetGroupsByUserResponse value) {
		// getName() on the result is _GetGroupsByUserResponse_QNAME.
		return new JAXBElement<GetGroupsByUserResponse>(_GetGroupsByUserResponse_QNAME, GetGroupsByUserResponse.class, null, value);
	}

	/**
	 * The upper-case GenerateCSR must match the constant exactly.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "GenerateCSR")
	public JAXBElement<GenerateCSR> createGenerateCSR(GenerateCSR value) {
		// Each call creates a new JAXBElement around the GenerateCSR.
		return new JAXBElement<GenerateCSR>(_GenerateCSR_QNAME, GenerateCSR.class, null, value);
	}

	/**
	 * insertCAResponse keeps the upper-case CA.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertCAResponse")
	public JAXBElement<InsertCAResponse> createInsertCAResponse(InsertCAResponse value) {
		// A null value yields an element whose isNil() is true.
		return new JAXBElement<InsertCAResponse>(_InsertCAResponse_QNAME, InsertCAResponse.class, null, value);
	}

	/**
	 * setUserActiveResponse is matched exactly.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "setUserActiveResponse")
	public JAXBElement<SetUserActiveResponse> createSetUserActiveResponse(SetUserActiveResponse value) {
		// getDeclaredType() is SetUserActiveResponse.class.
		return new JAXBElement<SetUserActiveResponse>(_SetUserActiveResponse_QNAME, SetUserActiveResponse.class, null, value);
	}

	/**
	 * The one-argument overload of createSelectTargetGroupByIdResponse. The no-argument one near
	 * the top makes the payload.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "selectTargetGroupByIdResponse")
	public JAXBElement<SelectTargetGroupByIdResponse> createSelectTargetGroupByIdResponse(SelectTargetGroupByIdResponse value) {
		// getValue() returns the object passed in.
		return new JAXBElement<SelectTargetGroupByIdResponse>(_SelectTargetGroupByIdResponse_QNAME, SelectTargetGroupByIdResponse.class, null, value);
	}

	/**
	 * The long name getJobsPendingWithoutActiveResponse is matched as a whole.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobsPendingWithoutActiveResponse")
	public JAXBElement<GetJobsPendingWithoutActiveResponse> createGetJobsPendingWithoutActiveResponse(GetJobsPendingWithoutActiveResponse value) {
		// Global scope, so isGlobalScope() is true.
		return new JAXBElement<GetJobsPendingWithoutActiveResponse>(_GetJobsPendingWithoutActiveResponse_QNAME, GetJobsPendingWithoutActiveResponse.class, null, value);
	}

	/**
	 * Wraps a SetCdrStoreDays, such as one from the no-argument createSetCdrStoreDays, under the
	 * setCdrStoreDays name.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "setCdrStoreDays")
	public JAXBElement<SetCdrStoreDays> createSetCdrStoreDays(SetCdrStoreDays value) {
		// The wrapper holds the SetCdrStoreDays reference it is given.
		return new JAXBElement<SetCdrStoreDays>(_SetCdrStoreDays_QNAME, SetCdrStoreDays.class, null, value);
	}

	/**
	 * A global getCdrDataFromListResponse element, separate from the return child scoped to the
	 * same class.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getCdrDataFromListResponse")
	public JAXBElement<GetCdrDataFromListResponse> createGetCdrDataFromListResponse(GetCdrDataFromListResponse value) {
		// A subclass value would make isTypeSubstituted() true.
		return new JAXBElement<GetCdrDataFromListResponse>(_GetCdrDataFromListResponse_QNAME, GetCdrDataFromListResponse.class, null, value);
	}

	/**
	 * Wraps an UpdateJobPendingObject from the matching no-argument creator.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateJobPendingObject")
	public JAXBElement<UpdateJobPendingObject> createUpdateJobPendingObject(UpdateJobPendingObject value) {
		// Each call builds a fresh wrapper.
		return new JAXBElement<UpdateJobPendingObject>(_UpdateJobPendingObject_QNAME, UpdateJobPendingObject.class, null, value);
	}

	/**
	 * getRoles, plural, as distinct from getRole.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getRoles")
	public JAXBElement<GetRoles> createGetRoles(GetRoles value) {
		// A null value makes isNil() true.
		return new JAXBElement<GetRoles>(_GetRoles_QNAME, GetRoles.class, null, value);
	}

	/**
	 * updateUserObject pairs with the no-argument createUpdateUserObject.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateUserObject")
	public JAXBElement<UpdateUserObject> createUpdateUserObject(UpdateUserObject value) {
		// getValue() returns the UpdateUserObject passed in.
		return new JAXBElement<UpdateUserObject>(_UpdateUserObject_QNAME, UpdateUserObject.class, null, value);
	}

	/**
	 * The element SoapFault has an upper-case first letter, and this overload is the one that
	 * attaches that name to a SoapFault object.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "SoapFault")
	public JAXBElement<SoapFault> createSoapFault(SoapFault value) {
		// The declared type SoapFault.class is fixed, so any subclass passed is written with
		// xsi:type.
		return new JAXBElement<SoapFault>(_SoapFault_QNAME, SoapFault.class, null, value);
	}

	/**
	 * The one-argument overload pairs with createCleanUpException(), and Java tells them apart by
	 * their parameter lists.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "CleanUpException")
	public JAXBElement<CleanUpException> createCleanUpException(CleanUpException value) {
		// Global scope, so CleanUpException is recognised under any parent.
		return new JAXBElement<CleanUpException>(_CleanUpException_QNAME, CleanUpException.class, null, value);
	}

	/**
	 * getTraceFileListResponse pairs with the no-argument createGetTraceFileListResponse.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTraceFileListResponse")
	public JAXBElement<GetTraceFileListResponse> createGetTraceFileListResponse(GetTraceFileListResponse value) {
		// The wrapper keeps the given reference.
		return new JAXBElement<GetTraceFileListResponse>(_GetTraceFileListResponse_QNAME, GetTraceFileListResponse.class, null, value);
	}

	/**
	 * selectJobPendingByIdResponse is matched exactly.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "selectJobPendingByIdResponse")
	public JAXBElement<SelectJobPendingByIdResponse> createSelectJobPendingByIdResponse(SelectJobPendingByIdResponse value) {
		// getName() on the result is _SelectJobPendingByIdResponse_QNAME.
		return new JAXBElement<SelectJobPendingByIdResponse>(_SelectJobPendingByIdResponse_QNAME, SelectJobPendingByIdResponse.class, null, value);
	}

	/**
	 * deleteEntryFromSSLContext is separate from deleteSSLContext.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteEntryFromSSLContext")
	public JAXBElement<DeleteEntryFromSSLContext> createDeleteEntryFromSSLContext(DeleteEntryFromSSLContext value) {
		// getValue() returns the DeleteEntryFromSSLContext passed in.
		return new JAXBElement<DeleteEntryFromSSLContext>(_DeleteEntryFromSSLContext_QNAME, DeleteEntryFromSSLContext.class, null, value);
	}

	/**
	 * deleteJobCallHomeResponse is declared globally.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteJobCallHomeResponse")
	public JAXBElement<DeleteJobCallHomeResponse> createDeleteJobCallHomeResponse(DeleteJobCallHomeResponse value) {
		// A null value yields an element whose isNil() is true.
		return new JAXBElement<DeleteJobCallHomeResponse>(_DeleteJobCallHomeResponse_QNAME, DeleteJobCallHomeResponse.class, null, value);
	}

	/**
	 * The XML run in getXMLExportSplitPacketResponse must stay upper-case.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getXMLExportSplitPacketResponse")
	public JAXBElement<GetXMLExportSplitPacketResponse> createGetXMLExportSplitPacketResponse(GetXMLExportSplitPacketResponse value) {
		// Each call wraps the given object in a new element.
		return new JAXBElement<GetXMLExportSplitPacketResponse>(_GetXMLExportSplitPacketResponse_QNAME, GetXMLExportSplitPacketResponse.class, null, value);
	}

	/**
	 * Wraps a CreateRole, which the no-argument createCreateRole can supply.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "createRole")
	public JAXBElement<CreateRole> createCreateRole(CreateRole value) {
		// getDeclaredType() is CreateRole.class.
		return new JAXBElement<CreateRole>(_CreateRole_QNAME, CreateRole.class, null, value);
	}

	/**
	 * getCdrInfoResponse is distinct from getCdrDataResponse.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getCdrInfoResponse")
	public JAXBElement<GetCdrInfoResponse> createGetCdrInfoResponse(GetCdrInfoResponse value) {
		// Global scope, so isGlobalScope() is true.
		return new JAXBElement<GetCdrInfoResponse>(_GetCdrInfoResponse_QNAME, GetCdrInfoResponse.class, null, value);
	}

	/**
	 * importFileResponse is separate from importXmlResponse.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "importFileResponse")
	public JAXBElement<ImportFileResponse> createImportFileResponse(ImportFileResponse value) {
		// The wrapper holds the ImportFileResponse reference.
		return new JAXBElement<ImportFileResponse>(_ImportFileResponse_QNAME, ImportFileResponse.class, null, value);
	}

	/**
	 * getTargetsByGroup is separate from getTargets.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTargetsByGroup")
	public JAXBElement<GetTargetsByGroup> createGetTargetsByGroup(GetTargetsByGroup value) {
		// A subclass of GetTargetsByGroup would set isTypeSubstituted().
		return new JAXBElement<GetTargetsByGroup>(_GetTargetsByGroup_QNAME, GetTargetsByGroup.class, null, value);
	}

	/**
	 * reActivateOutdated without ById.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "reActivateOutdated")
	public JAXBElement<ReActivateOutdated> createReActivateOutdated(ReActivateOutdated value) {
		// getValue() returns the ReActivateOutdated passed in.
		return new JAXBElement<ReActivateOutdated>(_ReActivateOutdated_QNAME, ReActivateOutdated.class, null, value);
	}

	/**
	 * sendTestTrapResponse is declared globally.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "sendTestTrapResponse")
	public JAXBElement<SendTestTrapResponse> createSendTestTrapResponse(SendTestTrapResponse value) {
		// A null value makes isNil() true.
		return new JAXBElement<SendTestTrapResponse>(_SendTestTrapResponse_QNAME, SendTestTrapResponse.class, null, value);
	}

	/**
	 * updateCA, distinct from updateCAValue and updateCertificateAuthority.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateCA")
	public JAXBElement<UpdateCA> createUpdateCA(UpdateCA value) {
		// Each call builds a new wrapper around the given UpdateCA.
		return new JAXBElement<UpdateCA>(_UpdateCA_QNAME, UpdateCA.class, null, value);
	}

	/**
	 * Wraps the request as a global element. Its two byte[] children, arg3 and arg4, are declared
	 * separately with AddKeypairToSSLContext.class as scope.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "addKeypairToSSLContext")
	public JAXBElement<AddKeypairToSSLContext> createAddKeypairToSSLContext(AddKeypairToSSLContext value) {
		// The wrapper keeps the given AddKeypairToSSLContext by reference.
		return new JAXBElement<AddKeypairToSSLContext>(_AddKeypairToSSLContext_QNAME, AddKeypairToSSLContext.class, null, value);
	}

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetMaxJobsResponse }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GetMaxJobsResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getMaxJobsResponse")
    public JAXBElement<GetMaxJobsResponse> createGetMaxJobsResponse(GetMaxJobsResponse value) {
        // getMaxJobsResponse is not getMaxJobsLimitResponse, and each has its own constant.
        return new JAXBElement<GetMaxJobsResponse>(_GetMaxJobsResponse_QNAME, GetMaxJobsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetJobCallHomeObject }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GetJobCallHomeObject }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobCallHomeObject")
    public JAXBElement<GetJobCallHomeObject> createGetJobCallHomeObject(GetJobCallHomeObject value) {
        // getJobCallHomeObject is separate from getJobsCallHome.
        return new JAXBElement<GetJobCallHomeObject>(_GetJobCallHomeObject_QNAME, GetJobCallHomeObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetTargetListUpdateResponse }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GetTargetListUpdateResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTargetListUpdateResponse")
    public JAXBElement<GetTargetListUpdateResponse> createGetTargetListUpdateResponse(GetTargetListUpdateResponse value) {
        // getTargetListUpdateResponse is distinct from getJobsListUpdateResponse.
        return new JAXBElement<GetTargetListUpdateResponse>(_GetTargetListUpdateResponse_QNAME, GetTargetListUpdateResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetMaxUserResponse }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link SetMaxUserResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "setMaxUserResponse")
    public JAXBElement<SetMaxUserResponse> createSetMaxUserResponse(SetMaxUserResponse value) {
        // A null value yields an element whose isNil() is true.
        return new JAXBElement<SetMaxUserResponse>(_SetMaxUserResponse_QNAME, SetMaxUserResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GenerateCSRResponse }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GenerateCSRResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "GenerateCSRResponse")
    public JAXBElement<GenerateCSRResponse> createGenerateCSRResponse(GenerateCSRResponse value) {
        // A global GenerateCSRResponse element. Its byte[] return child is declared by
        // createGenerateCSRResponseReturn with this class as scope.
        return new JAXBElement<GenerateCSRResponse>(_GenerateCSRResponse_QNAME, GenerateCSRResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InsertFirmwareUpdateResponse }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link InsertFirmwareUpdateResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertFirmwareUpdateResponse")
    public JAXBElement<InsertFirmwareUpdateResponse> createInsertFirmwareUpdateResponse(InsertFirmwareUpdateResponse value) {
        // A global insertFirmwareUpdateResponse element, separate from the scoped arg3 child of
        // InsertFirmwareUpdate.
        return new JAXBElement<InsertFirmwareUpdateResponse>(_InsertFirmwareUpdateResponse_QNAME, InsertFirmwareUpdateResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AddTrustedCertToSSLContext }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link AddTrustedCertToSSLContext }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "addTrustedCertToSSLContext")
    public JAXBElement<AddTrustedCertToSSLContext> createAddTrustedCertToSSLContext(AddTrustedCertToSSLContext value) {
        // A global addTrustedCertToSSLContext element. Its byte[] arg3 child is declared
        // separately with AddTrustedCertToSSLContext.class as scope.
        return new JAXBElement<AddTrustedCertToSSLContext>(_AddTrustedCertToSSLContext_QNAME, AddTrustedCertToSSLContext.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFirmwareUpdatesResponse }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GetFirmwareUpdatesResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getFirmwareUpdatesResponse")
    public JAXBElement<GetFirmwareUpdatesResponse> createGetFirmwareUpdatesResponse(GetFirmwareUpdatesResponse value) {
        // Plural getFirmwareUpdatesResponse, distinct from the singular and ById forms.
        return new JAXBElement<GetFirmwareUpdatesResponse>(_GetFirmwareUpdatesResponse_QNAME, GetFirmwareUpdatesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SelectUserGroupById }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link SelectUserGroupById }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "selectUserGroupById")
    public JAXBElement<SelectUserGroupById> createSelectUserGroupById(SelectUserGroupById value) {
        // The one-argument overload of createSelectUserGroupById; the no-argument one near the top
        // builds the payload.
        return new JAXBElement<SelectUserGroupById>(_SelectUserGroupById_QNAME, SelectUserGroupById.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCdrDataFromList }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GetCdrDataFromList }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getCdrDataFromList")
    public JAXBElement<GetCdrDataFromList> createGetCdrDataFromList(GetCdrDataFromList value) {
        // A global getCdrDataFromList element. Its response class owns a scoped byte[] return
        // child.
        return new JAXBElement<GetCdrDataFromList>(_GetCdrDataFromList_QNAME, GetCdrDataFromList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteTraceFileResponse }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteTraceFileResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteTraceFileResponse")
    public JAXBElement<DeleteTraceFileResponse> createDeleteTraceFileResponse(DeleteTraceFileResponse value) {
        // deleteTraceFileResponse is matched exactly.
        return new JAXBElement<DeleteTraceFileResponse>(_DeleteTraceFileResponse_QNAME, DeleteTraceFileResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRolesByGroup }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GetRolesByGroup }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getRolesByGroup")
    public JAXBElement<GetRolesByGroup> createGetRolesByGroup(GetRolesByGroup value) {
        // getRolesByGroup, as distinct from getRolesByUser and getGroupsByUser.
        return new JAXBElement<GetRolesByGroup>(_GetRolesByGroup_QNAME, GetRolesByGroup.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFirmwareUpdates }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GetFirmwareUpdates }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getFirmwareUpdates")
    public JAXBElement<GetFirmwareUpdates> createGetFirmwareUpdates(GetFirmwareUpdates value) {
        // Plural getFirmwareUpdates; getFirmwareUpdate has its own wrapper.
        return new JAXBElement<GetFirmwareUpdates>(_GetFirmwareUpdates_QNAME, GetFirmwareUpdates.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetConfigSnmpResponse }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GetConfigSnmpResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getConfigSnmpResponse")
    public JAXBElement<GetConfigSnmpResponse> createGetConfigSnmpResponse(GetConfigSnmpResponse value) {
        // getConfigSnmpResponse is declared globally.
        return new JAXBElement<GetConfigSnmpResponse>(_GetConfigSnmpResponse_QNAME, GetConfigSnmpResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetCcuSerialNumber }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link SetCcuSerialNumber }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "setCcuSerialNumber")
    public JAXBElement<SetCcuSerialNumber> createSetCcuSerialNumber(SetCcuSerialNumber value) {
        // The Ccu run keeps lower-case cu in both the annotation and the constant.
        return new JAXBElement<SetCcuSerialNumber>(_SetCcuSerialNumber_QNAME, SetCcuSerialNumber.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteMohResponse }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteMohResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteMohResponse")
    public JAXBElement<DeleteMohResponse> createDeleteMohResponse(DeleteMohResponse value) {
        // deleteMohResponse keeps the lower-case Moh spelling.
        return new JAXBElement<DeleteMohResponse>(_DeleteMohResponse_QNAME, DeleteMohResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetTargets }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GetTargets }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTargets")
    public JAXBElement<GetTargets> createGetTargets(GetTargets value) {
        // getTargets, separate from getTargetsByGroup.
        return new JAXBElement<GetTargets>(_GetTargets_QNAME, GetTargets.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLExportException }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link XMLExportException }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "XMLExportException")
    public JAXBElement<XMLExportException> createXMLExportException(XMLExportException value) {
        // XMLExportException keeps its upper-case XML prefix. The wrapper's declared type is
        // XMLExportException.class.
        return new JAXBElement<XMLExportException>(_XMLExportException_QNAME, XMLExportException.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateSnmpDefault }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link CreateSnmpDefault }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "createSnmpDefault")
    public JAXBElement<CreateSnmpDefault> createCreateSnmpDefault(CreateSnmpDefault value) {
        // createSnmpDefault starts with create, hence the doubled word in the method name.
        return new JAXBElement<CreateSnmpDefault>(_CreateSnmpDefault_QNAME, CreateSnmpDefault.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateSSLContext }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link CreateSSLContext }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "createSSLContext")
    public JAXBElement<CreateSSLContext> createCreateSSLContext(CreateSSLContext value) {
        // createSSLContext also starts with create, giving createCreateSSLContext.
        return new JAXBElement<CreateSSLContext>(_CreateSSLContext_QNAME, CreateSSLContext.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetTargetGroupMember }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GetTargetGroupMember }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTargetGroupMember")
    public JAXBElement<GetTargetGroupMember> createGetTargetGroupMember(GetTargetGroupMember value) {
        // getTargetGroupMember, without Object, is its own name.
        return new JAXBElement<GetTargetGroupMember>(_GetTargetGroupMember_QNAME, GetTargetGroupMember.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSSLContextInformationResponse }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GetSSLContextInformationResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getSSLContextInformationResponse")
    public JAXBElement<GetSSLContextInformationResponse> createGetSSLContextInformationResponse(GetSSLContextInformationResponse value) {
        // getSSLContextInformationResponse is distinct from getSSLContextsResponse.
        return new JAXBElement<GetSSLContextInformationResponse>(_GetSSLContextInformationResponse_QNAME, GetSSLContextInformationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetJobCount }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GetJobCount }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobCount")
    public JAXBElement<GetJobCount> createGetJobCount(GetJobCount value) {
        // getJobCount, singular, distinct from getJobsCount.
        return new JAXBElement<GetJobCount>(_GetJobCount_QNAME, GetJobCount.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InsertTargetGroupObject }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link InsertTargetGroupObject }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertTargetGroupObject")
    public JAXBElement<InsertTargetGroupObject> createInsertTargetGroupObject(InsertTargetGroupObject value) {
        // insertTargetGroupObject is declared globally.
        return new JAXBElement<InsertTargetGroupObject>(_InsertTargetGroupObject_QNAME, InsertTargetGroupObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteRoleResponse }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DeleteRoleResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteRoleResponse")
    public JAXBElement<DeleteRoleResponse> createDeleteRoleResponse(DeleteRoleResponse value) {
        // A null value makes isNil() true.
        return new JAXBElement<DeleteRoleResponse>(_DeleteRoleResponse_QNAME, DeleteRoleResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InsertUserGroupMember }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link InsertUserGroupMember }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertUserGroupMember")
    public JAXBElement<InsertUserGroupMember> createInsertUserGroupMember(InsertUserGroupMember value) {
        // insertUserGroupMember is separate from insertTargetGroupMember.
        return new JAXBElement<InsertUserGroupMember>(_InsertUserGroupMember_QNAME, InsertUserGroupMember.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetUserGroupObjectResponse }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GetUserGroupObjectResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUserGroupObjectResponse")
    public JAXBElement<GetUserGroupObjectResponse> createGetUserGroupObjectResponse(GetUserGroupObjectResponse value) {
        // getValue() returns the GetUserGroupObjectResponse passed in.
        return new JAXBElement<GetUserGroupObjectResponse>(_GetUserGroupObjectResponse_QNAME, GetUserGroupObjectResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateLanguage }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link UpdateLanguage }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateLanguage")
    public JAXBElement<UpdateLanguage> createUpdateLanguage(UpdateLanguage value) {
        // updateLanguage is matched exactly.
        return new JAXBElement<UpdateLanguage>(_UpdateLanguage_QNAME, UpdateLanguage.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLImportException }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link XMLImportException }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "XMLImportException")
    public JAXBElement<XMLImportException> createXMLImportException(XMLImportException value) {
        // XMLImportException keeps the upper-case XML prefix, like XMLExportException.
        return new JAXBElement<XMLImportException>(_XMLImportException_QNAME, XMLImportException.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RemoveJob }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link RemoveJob }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "removeJob")
    public JAXBElement<RemoveJob> createRemoveJob(RemoveJob value) {
        // Singular removeJob; removeJobs is declared separately.
        return new JAXBElement<RemoveJob>(_RemoveJob_QNAME, RemoveJob.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InsertTargetGroupMember }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link InsertTargetGroupMember }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertTargetGroupMember")
    public JAXBElement<InsertTargetGroupMember> createInsertTargetGroupMember(InsertTargetGroupMember value) {
        // insertTargetGroupMember, distinct from insertUserGroupMember.
        return new JAXBElement<InsertTargetGroupMember>(_InsertTargetGroupMember_QNAME, InsertTargetGroupMember.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSSLContextInformation }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GetSSLContextInformation }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getSSLContextInformation")
    public JAXBElement<GetSSLContextInformation> createGetSSLContextInformation(GetSSLContextInformation value) {
        // getSSLContextInformation is separate from getSSLContexts.
        return new JAXBElement<GetSSLContextInformation>(_GetSSLContextInformation_QNAME, GetSSLContextInformation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCdrStoreDaysResponse }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GetCdrStoreDaysResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getCdrStoreDaysResponse")
    public JAXBElement<GetCdrStoreDaysResponse> createGetCdrStoreDaysResponse(GetCdrStoreDaysResponse value) {
        // getCdrStoreDaysResponse is distinct from getLogStoreDaysResponse.
        return new JAXBElement<GetCdrStoreDaysResponse>(_GetCdrStoreDaysResponse_QNAME, GetCdrStoreDaysResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateLanguageResponse }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link UpdateLanguageResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateLanguageResponse")
    public JAXBElement<UpdateLanguageResponse> createUpdateLanguageResponse(UpdateLanguageResponse value) {
        // Each call wraps the given UpdateLanguageResponse in a new element.
        return new JAXBElement<UpdateLanguageResponse>(_UpdateLanguageResponse_QNAME, UpdateLanguageResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateSnmpResponse }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link UpdateSnmpResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateSnmpResponse")
    public JAXBElement<UpdateSnmpResponse> createUpdateSnmpResponse(UpdateSnmpResponse value) {
        // updateSnmpResponse is declared globally.
        return new JAXBElement<UpdateSnmpResponse>(_UpdateSnmpResponse_QNAME, UpdateSnmpResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RemoveRoleFromGroup }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link RemoveRoleFromGroup }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "removeRoleFromGroup")
    public JAXBElement<RemoveRoleFromGroup> createRemoveRoleFromGroup(RemoveRoleFromGroup value) {
        // removeRoleFromGroup versus removeRoleFromUser: only the last word differs.
        return new JAXBElement<RemoveRoleFromGroup>(_RemoveRoleFromGroup_QNAME, RemoveRoleFromGroup.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetLogData }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GetLogData }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getLogData")
    public JAXBElement<GetLogData> createGetLogData(GetLogData value) {
        // A global getLogData element. The return child scoped to GetLogDataResponse belongs to
        // the response type.
        return new JAXBElement<GetLogData>(_GetLogData_QNAME, GetLogData.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetTargetGroupObject }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GetTargetGroupObject }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTargetGroupObject")
    public JAXBElement<GetTargetGroupObject> createGetTargetGroupObject(GetTargetGroupObject value) {
        // getTargetGroupObject is matched exactly.
        return new JAXBElement<GetTargetGroupObject>(_GetTargetGroupObject_QNAME, GetTargetGroupObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateTargetObjectResponse }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link UpdateTargetObjectResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateTargetObjectResponse")
    public JAXBElement<UpdateTargetObjectResponse> createUpdateTargetObjectResponse(UpdateTargetObjectResponse value) {
        // A subclass of UpdateTargetObjectResponse would be written with xsi:type.
        return new JAXBElement<UpdateTargetObjectResponse>(_UpdateTargetObjectResponse_QNAME, UpdateTargetObjectResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetJobOpenObject }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GetJobOpenObject }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobOpenObject")
    public JAXBElement<GetJobOpenObject> createGetJobOpenObject(GetJobOpenObject value) {
        // getJobOpenObject keeps the capital O in Open.
        return new JAXBElement<GetJobOpenObject>(_GetJobOpenObject_QNAME, GetJobOpenObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InsertUserGroupObject }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link InsertUserGroupObject }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertUserGroupObject")
    public JAXBElement<InsertUserGroupObject> createInsertUserGroupObject(InsertUserGroupObject value) {
        // insertUserGroupObject is separate from insertUserObject.
        return new JAXBElement<InsertUserGroupObject>(_InsertUserGroupObject_QNAME, InsertUserGroupObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InsertUserObjectResponse }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link InsertUserObjectResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertUserObjectResponse")
    public JAXBElement<InsertUserObjectResponse> createInsertUserObjectResponse(InsertUserObjectResponse value) {
        // A null value yields an element whose isNil() is true.
        return new JAXBElement<InsertUserObjectResponse>(_InsertUserObjectResponse_QNAME, InsertUserObjectResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateCallHomeTrigger }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link CreateCallHomeTrigger }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "createCallHomeTrigger")
    public JAXBElement<CreateCallHomeTrigger> createCreateCallHomeTrigger(CreateCallHomeTrigger value) {
        // createCallHomeTrigger begins with create, so the method name repeats the word.
        return new JAXBElement<CreateCallHomeTrigger>(_CreateCallHomeTrigger_QNAME, CreateCallHomeTrigger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetTargetListUpdate }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GetTargetListUpdate }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTargetListUpdate")
    public JAXBElement<GetTargetListUpdate> createGetTargetListUpdate(GetTargetListUpdate value) {
        // getTargetListUpdate is separate from getJobsListUpdate.
        return new JAXBElement<GetTargetListUpdate>(_GetTargetListUpdate_QNAME, GetTargetListUpdate.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AddUserRightToRoleResponse }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link AddUserRightToRoleResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "addUserRightToRoleResponse")
    public JAXBElement<AddUserRightToRoleResponse> createAddUserRightToRoleResponse(AddUserRightToRoleResponse value) {
        // addUserRightToRoleResponse is distinct from addRightToRoleResponse.
        return new JAXBElement<AddUserRightToRoleResponse>(_AddUserRightToRoleResponse_QNAME, AddUserRightToRoleResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExportXml }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ExportXml }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "exportXml")
    public JAXBElement<ExportXml> createExportXml(ExportXml value) {
        // exportXml uses lower-case ml, unlike the upper-case XML in getXMLExportSplitPacket.
        return new JAXBElement<ExportXml>(_ExportXml_QNAME, ExportXml.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCdrStoreDays }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GetCdrStoreDays }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getCdrStoreDays")
    public JAXBElement<GetCdrStoreDays> createGetCdrStoreDays(GetCdrStoreDays value) {
        // getCdrStoreDays is matched exactly.
        return new JAXBElement<GetCdrStoreDays>(_GetCdrStoreDays_QNAME, GetCdrStoreDays.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SelectTargetGroupById }{@code >}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link SelectTargetGroupById }{@code >}
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "selectTargetGroupById")
    public JAXBElement<SelectTargetGroupById> createSelectTargetGroupById(SelectTargetGroupById value) {
        // selectTargetGroupById is declared globally.
        return new JAXBElement<SelectTargetGroupById>(_SelectTargetGroupById_QNAME, SelectTargetGroupById.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link SetMaxJobs}{@code >}.
     *
     * @return The element wrapping the given {@link SetMaxJobs}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "setMaxJobs")
    public JAXBElement<SetMaxJobs> createSetMaxJobs(SetMaxJobs value) {
        // The diamond infers SetMaxJobs from the return type, with the same effect as writing the
        // type argument.
        return new JAXBElement<>(_SetMaxJobs_QNAME, SetMaxJobs.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link DeleteJobCallHome}{@code >}.
     *
     * @return The element wrapping the given {@link DeleteJobCallHome}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteJobCallHome")
    public JAXBElement<DeleteJobCallHome> createDeleteJobCallHome(DeleteJobCallHome value) {
        // deleteJobCallHome is declared with no scope.
        return new JAXBElement<>(_DeleteJobCallHome_QNAME, DeleteJobCallHome.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link GetActiveJobsResponse}{@code >}.
     *
     * @return The element wrapping the given {@link GetActiveJobsResponse}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getActiveJobsResponse")
    public JAXBElement<GetActiveJobsResponse> createGetActiveJobsResponse(GetActiveJobsResponse value) {
        // getActiveJobsResponse maps to GetActiveJobsResponse.
        return new JAXBElement<>(_GetActiveJobsResponse_QNAME, GetActiveJobsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link GetFirmwareUpdate}{@code >}.
     *
     * @return The element wrapping the given {@link GetFirmwareUpdate}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getFirmwareUpdate")
    public JAXBElement<GetFirmwareUpdate> createGetFirmwareUpdate(GetFirmwareUpdate value) {
        // Singular getFirmwareUpdate; the plural and ById forms have their own wrappers.
        return new JAXBElement<>(_GetFirmwareUpdate_QNAME, GetFirmwareUpdate.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link InsertUserGroupMemberResponse}{@code >}.
     *
     * @return The element wrapping the given {@link InsertUserGroupMemberResponse}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertUserGroupMemberResponse")
    public JAXBElement<InsertUserGroupMemberResponse> createInsertUserGroupMemberResponse(
            InsertUserGroupMemberResponse value) {
        // insertUserGroupMemberResponse is matched exactly.
        return new JAXBElement<>(_InsertUserGroupMemberResponse_QNAME, InsertUserGroupMemberResponse.class, null,
                value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ReActivateOutdatedResponse}{@code >}.
     *
     * @return The element wrapping the given {@link ReActivateOutdatedResponse}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "reActivateOutdatedResponse")
    public JAXBElement<ReActivateOutdatedResponse> createReActivateOutdatedResponse(
            ReActivateOutdatedResponse value) {
        // reActivateOutdatedResponse belongs to the name without ById.
        return new JAXBElement<>(_ReActivateOutdatedResponse_QNAME, ReActivateOutdatedResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link InsertMOH}{@code >}.
     *
     * @return The element wrapping the given {@link InsertMOH}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertMOH")
    public JAXBElement<InsertMOH> createInsertMOH(InsertMOH value) {
        // Wraps InsertMOH as a global element. Its byte[] arg4 child is declared separately with
        // InsertMOH.class as scope.
        return new JAXBElement<>(_InsertMOH_QNAME, InsertMOH.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ExportXmlResponse}{@code >}.
     *
     * @return The element wrapping the given {@link ExportXmlResponse}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "exportXmlResponse")
    public JAXBElement<ExportXmlResponse> createExportXmlResponse(ExportXmlResponse value) {
        // exportXmlResponse is declared globally.
        return new JAXBElement<>(_ExportXmlResponse_QNAME, ExportXmlResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link InsertCA}{@code >}.
     *
     * @return The element wrapping the given {@link InsertCA}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertCA")
    public JAXBElement<InsertCA> createInsertCA(InsertCA value) {
        // Wraps InsertCA as a global element. Its byte[] arg1 child is declared separately with
        // InsertCA.class as scope.
        return new JAXBElement<>(_InsertCA_QNAME, InsertCA.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link InsertJobPendingObjectResponse}{@code >}.
     *
     * @return The element wrapping the given {@link InsertJobPendingObjectResponse}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertJobPendingObjectResponse")
    public JAXBElement<InsertJobPendingObjectResponse> createInsertJobPendingObjectResponse(
            InsertJobPendingObjectResponse value) {
        // A null value makes isNil() true.
        return new JAXBElement<>(_InsertJobPendingObjectResponse_QNAME, InsertJobPendingObjectResponse.class, null,
                value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link UpdateCAResponse}{@code >}.
     *
     * @return The element wrapping the given {@link UpdateCAResponse}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateCAResponse")
    public JAXBElement<UpdateCAResponse> createUpdateCAResponse(UpdateCAResponse value) {
        // updateCAResponse is distinct from updateCAValueResponse and
        // updateCertificateAuthorityResponse.
        return new JAXBElement<>(_UpdateCAResponse_QNAME, UpdateCAResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link UpdateJobPendingObjectResponse}{@code >}.
     *
     * @return The element wrapping the given {@link UpdateJobPendingObjectResponse}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateJobPendingObjectResponse")
    public JAXBElement<UpdateJobPendingObjectResponse> createUpdateJobPendingObjectResponse(
            UpdateJobPendingObjectResponse value) {
        // getValue() returns the UpdateJobPendingObjectResponse passed in.
        return new JAXBElement<>(_UpdateJobPendingObjectResponse_QNAME, UpdateJobPendingObjectResponse.class, null,
                value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link AddRightToRole}{@code >}.
     *
     * @return The element wrapping the given {@link AddRightToRole}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "addRightToRole")
    public JAXBElement<AddRightToRole> createAddRightToRole(AddRightToRole value) {
        // addRightToRole, distinct from addUserRightToRole.
        return new JAXBElement<>(_AddRightToRole_QNAME, AddRightToRole.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link GetMOHResponse}{@code >}.
     *
     * @return The element wrapping the given {@link GetMOHResponse}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getMOHResponse")
    public JAXBElement<GetMOHResponse> createGetMOHResponse(GetMOHResponse value) {
        // Singular getMOHResponse; the plural getMOHsResponse is declared separately.
        return new JAXBElement<>(_GetMOHResponse_QNAME, GetMOHResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link UpdateRSAKeyResponse}{@code >}.
     *
     * @return The element wrapping the given {@link UpdateRSAKeyResponse}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateRSAKeyResponse")
    public JAXBElement<UpdateRSAKeyResponse> createUpdateRSAKeyResponse(UpdateRSAKeyResponse value) {
        // updateRSAKeyResponse is matched exactly.
        return new JAXBElement<>(_UpdateRSAKeyResponse_QNAME, UpdateRSAKeyResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link DeleteTargetGroup}{@code >}.
     *
     * @return The element wrapping the given {@link DeleteTargetGroup}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteTargetGroup")
    public JAXBElement<DeleteTargetGroup> createDeleteTargetGroup(DeleteTargetGroup value) {
        // deleteTargetGroup, separate from deleteTarget.
        return new JAXBElement<>(_DeleteTargetGroup_QNAME, DeleteTargetGroup.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link GetMaxUserResponse}{@code >}.
     *
     * @return The element wrapping the given {@link GetMaxUserResponse}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getMaxUserResponse")
    public JAXBElement<GetMaxUserResponse> createGetMaxUserResponse(GetMaxUserResponse value) {
        // getMaxUserResponse is declared globally.
        return new JAXBElement<>(_GetMaxUserResponse_QNAME, GetMaxUserResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link UpdateRole}{@code >}.
     *
     * @return The element wrapping the given {@link UpdateRole}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateRole")
    public JAXBElement<UpdateRole> createUpdateRole(UpdateRole value) {
        // Each call builds a new wrapper around the UpdateRole.
        return new JAXBElement<>(_UpdateRole_QNAME, UpdateRole.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link GetFirmwareUpdateById}{@code >}.
     *
     * @return The element wrapping the given {@link GetFirmwareUpdateById}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getFirmwareUpdateById")
    public JAXBElement<GetFirmwareUpdateById> createGetFirmwareUpdateById(GetFirmwareUpdateById value) {
        // getFirmwareUpdateById keeps its ById suffix.
        return new JAXBElement<>(_GetFirmwareUpdateById_QNAME, GetFirmwareUpdateById.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link GetTargetGroupObjectResponse}{@code >}.
     *
     * @return The element wrapping the given {@link GetTargetGroupObjectResponse}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTargetGroupObjectResponse")
    public JAXBElement<GetTargetGroupObjectResponse> createGetTargetGroupObjectResponse(
            GetTargetGroupObjectResponse value) {
        // getTargetGroupObjectResponse is distinct from getTargetGroupMemberObjectResponse.
        return new JAXBElement<>(_GetTargetGroupObjectResponse_QNAME, GetTargetGroupObjectResponse.class, null,
                value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link GetLogStoreDaysResponse}{@code >}.
     *
     * @return The element wrapping the given {@link GetLogStoreDaysResponse}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getLogStoreDaysResponse")
    public JAXBElement<GetLogStoreDaysResponse> createGetLogStoreDaysResponse(GetLogStoreDaysResponse value) {
        // getLogStoreDaysResponse is separate from getCdrStoreDaysResponse.
        return new JAXBElement<>(_GetLogStoreDaysResponse_QNAME, GetLogStoreDaysResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link InsertUserObject}{@code >}.
     *
     * @return The element wrapping the given {@link InsertUserObject}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertUserObject")
    public JAXBElement<InsertUserObject> createInsertUserObject(InsertUserObject value) {
        // A subclass of InsertUserObject would set isTypeSubstituted().
        return new JAXBElement<>(_InsertUserObject_QNAME, InsertUserObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link UpdateJobCallHomeObject}{@code >}.
     *
     * @return The element wrapping the given {@link UpdateJobCallHomeObject}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateJobCallHomeObject")
    public JAXBElement<UpdateJobCallHomeObject> createUpdateJobCallHomeObject(UpdateJobCallHomeObject value) {
        // updateJobCallHomeObject is matched exactly.
        return new JAXBElement<>(_UpdateJobCallHomeObject_QNAME, UpdateJobCallHomeObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link GetLogStoreDays}{@code >}.
     *
     * @return The element wrapping the given {@link GetLogStoreDays}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getLogStoreDays")
    public JAXBElement<GetLogStoreDays> createGetLogStoreDays(GetLogStoreDays value) {
        // getLogStoreDays is declared globally.
        return new JAXBElement<>(_GetLogStoreDays_QNAME, GetLogStoreDays.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link InsertTargetObjectResponse}{@code >}.
     *
     * @return The element wrapping the given {@link InsertTargetObjectResponse}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertTargetObjectResponse")
    public JAXBElement<InsertTargetObjectResponse> createInsertTargetObjectResponse(
            InsertTargetObjectResponse value) {
        // The wrapper keeps the given InsertTargetObjectResponse by reference.
        return new JAXBElement<>(_InsertTargetObjectResponse_QNAME, InsertTargetObjectResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ShutDownServerResponse}{@code >}.
     *
     * @return The element wrapping the given {@link ShutDownServerResponse}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "shutDownServerResponse")
    public JAXBElement<ShutDownServerResponse> createShutDownServerResponse(ShutDownServerResponse value) {
        // shutDownServerResponse keeps the capital D.
        return new JAXBElement<>(_ShutDownServerResponse_QNAME, ShutDownServerResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link RemoveRoleFromUserResponse}{@code >}.
     *
     * @return The element wrapping the given {@link RemoveRoleFromUserResponse}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "removeRoleFromUserResponse")
    public JAXBElement<RemoveRoleFromUserResponse> createRemoveRoleFromUserResponse(RemoveRoleFromUserResponse value) {
        // removeRoleFromUserResponse is distinct from removeRoleFromGroupResponse.
        return new JAXBElement<>(_RemoveRoleFromUserResponse_QNAME, RemoveRoleFromUserResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link RemoveRightFromRole}{@code >}.
     *
     * @return The element wrapping the given {@link RemoveRightFromRole}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "removeRightFromRole")
    public JAXBElement<RemoveRightFromRole> createRemoveRightFromRole(RemoveRightFromRole value) {
        // removeRightFromRole, separate from removeUserRightFromRole.
        return new JAXBElement<>(_RemoveRightFromRole_QNAME, RemoveRightFromRole.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link GetCdrData}{@code >}.
     *
     * @return The element wrapping the given {@link GetCdrData}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getCdrData")
    public JAXBElement<GetCdrData> createGetCdrData(GetCdrData value) {
        // A global getCdrData element. Its response class owns a scoped byte[] return child.
        return new JAXBElement<>(_GetCdrData_QNAME, GetCdrData.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link GetUserGroupsResponse}{@code >}.
     *
     * @return The element wrapping the given {@link GetUserGroupsResponse}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUserGroupsResponse")
    public JAXBElement<GetUserGroupsResponse> createGetUserGroupsResponse(GetUserGroupsResponse value) {
        // getUserGroupsResponse is matched exactly.
        return new JAXBElement<>(_GetUserGroupsResponse_QNAME, GetUserGroupsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link GetSSLContextsResponse}{@code >}.
     *
     * @return The element wrapping the given {@link GetSSLContextsResponse}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getSSLContextsResponse")
    public JAXBElement<GetSSLContextsResponse> createGetSSLContextsResponse(GetSSLContextsResponse value) {
        // getSSLContextsResponse is declared globally.
        return new JAXBElement<>(_GetSSLContextsResponse_QNAME, GetSSLContextsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link GetTargetGroupMemberObject}{@code >}.
     *
     * @return The element wrapping the given {@link GetTargetGroupMemberObject}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTargetGroupMemberObject")
    public JAXBElement<GetTargetGroupMemberObject> createGetTargetGroupMemberObject(
            GetTargetGroupMemberObject value) {
        // getTargetGroupMemberObject is the last global element declared in this class; the scoped
        // byte[] children follow.
        return new JAXBElement<>(_GetTargetGroupMemberObject_QNAME, GetTargetGroupMemberObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <byte[]>}.
     *
     * @return The element wrapping the given bytes, scoped to {@link GetLogDataResponse}.
     */
    @XmlElementDecl(namespace = "", name = "return", scope = GetLogDataResponse.class)
    public JAXBElement<byte[]> createGetLogDataResponseReturn(byte[] value) {
        // Unlike the global elements above, this one is local. The scope GetLogDataResponse.class
        // limits the name return to children of that type, and the empty namespace leaves it
        // unqualified. JAXB writes byte[] as base64 text by default, so the bytes 1, 2, 3 become
        // AQID.
        return new JAXBElement<>(_GetLogDataResponseReturn_QNAME, byte[].class, GetLogDataResponse.class, (byte[]) value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <byte[]>}.
     *
     * @return The element wrapping the given bytes, scoped to {@link AddTrustedCertToSSLContext}.
     */
    @XmlElementDecl(namespace = "", name = "arg3", scope = AddTrustedCertToSSLContext.class)
    public JAXBElement<byte[]> createAddTrustedCertToSSLContextArg3(byte[] value) {
        // This arg3 QName is shared with the arg3 elements of AddKeypairToSSLContext and
        // InsertFirmwareUpdate. The scope argument, AddTrustedCertToSSLContext.class, keeps this
        // declaration apart from the other two.
        return new JAXBElement<>(_AddTrustedCertToSSLContextArg3_QNAME, byte[].class,
                AddTrustedCertToSSLContext.class, (byte[]) value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <byte[]>}.
     *
     * @return The element wrapping the given bytes, scoped to {@link UpdateCAValue}.
     */
    @XmlElementDecl(namespace = "", name = "arg2", scope = UpdateCAValue.class)
    public JAXBElement<byte[]> createUpdateCAValueArg2(byte[] value) {
        // arg2 inside UpdateCAValue. UpdateRSAKey reuses the same QName for its arg2, and the two
        // declarations differ only in scope.
        return new JAXBElement<>(_UpdateCAValueArg2_QNAME, byte[].class, UpdateCAValue.class, (byte[]) value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <byte[]>}.
     *
     * @return The element wrapping the given bytes, scoped to {@link GetTraceDataResponse}.
     */
    @XmlElementDecl(namespace = "", name = "return", scope = GetTraceDataResponse.class)
    public JAXBElement<byte[]> createGetTraceDataResponseReturn(byte[] value) {
        // Reuses the return QName that is named after GetLogDataResponse. The variable name does
        // not restrict it; the scope GetTraceDataResponse.class does. A return element read inside
        // a GetTraceDataResponse resolves to this declaration, not the GetLogDataResponse one.
        return new JAXBElement<>(_GetLogDataResponseReturn_QNAME, byte[].class, GetTraceDataResponse.class,
                (byte[]) value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <byte[]>}.
     *
     * @return The element wrapping the given bytes, scoped to {@link GenerateCSRResponse}.
     */
    @XmlElementDecl(namespace = "", name = "return", scope = GenerateCSRResponse.class)
    public JAXBElement<byte[]> createGenerateCSRResponseReturn(byte[] value) {
        // The third declaration on the shared return QName, scoped to GenerateCSRResponse.
        // getScope() on the result returns GenerateCSRResponse.class, and isGlobalScope() is
        // false.
        return new JAXBElement<>(_GetLogDataResponseReturn_QNAME, byte[].class, GenerateCSRResponse.class,
                (byte[]) value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <byte[]>}.
     *
     * @return The element wrapping the given bytes, scoped to {@link AddKeypairToSSLContext}.
     */
    @XmlElementDecl(namespace = "", name = "arg3", scope = AddKeypairToSSLContext.class)
    public JAXBElement<byte[]> createAddKeypairToSSLContextArg3(byte[] value) {
        // Scoped arg3 for AddKeypairToSSLContext, using the QName named for
        // AddTrustedCertToSSLContext. The owning classes differ, so both arg3 declarations can
        // live in one context.
        return new JAXBElement<>(_AddTrustedCertToSSLContextArg3_QNAME, byte[].class, AddKeypairToSSLContext.class,
                (byte[]) value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <byte[]>}.
     *
     * @return The element wrapping the given bytes, scoped to {@link AddKeypairToSSLContext}.
     */
    @XmlElementDecl(namespace = "", name = "arg4", scope = AddKeypairToSSLContext.class)
    public JAXBElement<byte[]> createAddKeypairToSSLContextArg4(byte[] value) {
        // AddKeypairToSSLContext is the one owner here with two byte[] children, arg3 and arg4.
        // Each needs its own QName so the two can be told apart inside the same parent.
        return new JAXBElement<>(_AddKeypairToSSLContextArg4_QNAME, byte[].class, AddKeypairToSSLContext.class,
                (byte[]) value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <byte[]>}.
     *
     * @return The element wrapping the given bytes, scoped to {@link ImportXml}.
     */
    @XmlElementDecl(namespace = "", name = "arg1", scope = ImportXml.class)
    public JAXBElement<byte[]> createImportXmlArg1(byte[] value) {
        // arg1 scoped to ImportXml. InsertCA and ImportFile reuse this QName with their own
        // scopes, three declarations in all.
        return new JAXBElement<>(_ImportXmlArg1_QNAME, byte[].class, ImportXml.class, (byte[]) value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <byte[]>}.
     *
     * @return The element wrapping the given bytes, scoped to {@link InsertMOH}.
     */
    @XmlElementDecl(namespace = "", name = "arg4", scope = InsertMOH.class)
    public JAXBElement<byte[]> createInsertMOHArg4(byte[] value) {
        // InsertMOH's arg4 borrows the QName named for AddKeypairToSSLContext. A QName holds only
        // a namespace and a local part, so its variable name says nothing about which parent owns
        // it.
        return new JAXBElement<>(_AddKeypairToSSLContextArg4_QNAME, byte[].class, InsertMOH.class, (byte[]) value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <byte[]>}.
     *
     * @return The element wrapping the given bytes, scoped to {@link InsertFirmwareUpdate}.
     */
    @XmlElementDecl(namespace = "", name = "arg3", scope = InsertFirmwareUpdate.class)
    public JAXBElement<byte[]> createInsertFirmwareUpdateArg3(byte[] value) {
        // InsertFirmwareUpdate's arg3 is the third declaration on the shared arg3 QName, after
        // those of AddTrustedCertToSSLContext and AddKeypairToSSLContext.
        return new JAXBElement<>(_AddTrustedCertToSSLContextArg3_QNAME, byte[].class, InsertFirmwareUpdate.class,
                (byte[]) value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <byte[]>}.
     *
     * @return The element wrapping the given bytes, scoped to {@link UpdateRSAKey}.
     */
    @XmlElementDecl(namespace = "", name = "arg2", scope = UpdateRSAKey.class)
    public JAXBElement<byte[]> createUpdateRSAKeyArg2(byte[] value) {
        // UpdateRSAKey's arg2. A null value produces an element whose isNil() is true, not an
        // empty base64 string.
        return new JAXBElement<>(_UpdateCAValueArg2_QNAME, byte[].class, UpdateRSAKey.class, (byte[]) value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <byte[]>}.
     *
     * @return The element wrapping the given bytes, scoped to {@link GenerateSignCertificateResponse}.
     */
    @XmlElementDecl(namespace = "", name = "return", scope = GenerateSignCertificateResponse.class)
    public JAXBElement<byte[]> createGenerateSignCertificateResponseReturn(byte[] value) {
        // The return child of GenerateSignCertificateResponse, and the fourth declaration on the
        // shared return QName. The parameter type byte[] means no other value type can be passed
        // to this method.
        return new JAXBElement<>(_GetLogDataResponseReturn_QNAME, byte[].class,
                GenerateSignCertificateResponse.class, (byte[]) value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <byte[]>}.
     *
     * @return The element wrapping the given bytes, scoped to {@link GetCdrDataResponse}.
     */
    @XmlElementDecl(namespace = "", name = "return", scope = GetCdrDataResponse.class)
    public JAXBElement<byte[]> createGetCdrDataResponseReturn(byte[] value) {
        // The return child of GetCdrDataResponse. The same local part return under
        // GetCdrDataFromListResponse is declared separately, with that class as scope.
        return new JAXBElement<>(_GetLogDataResponseReturn_QNAME, byte[].class, GetCdrDataResponse.class,
                (byte[]) value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <byte[]>}.
     *
     * @return The element wrapping the given bytes, scoped to {@link InsertCA}.
     */
    @XmlElementDecl(namespace = "", name = "arg1", scope = InsertCA.class)
    public JAXBElement<byte[]> createInsertCAArg1(byte[] value) {
        // InsertCA's arg1, the second user of the arg1 QName. Changing that shared constant would
        // also rename arg1 for ImportXml and ImportFile.
        return new JAXBElement<>(_ImportXmlArg1_QNAME, byte[].class, InsertCA.class, (byte[]) value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <byte[]>}.
     *
     * @return The element wrapping the given bytes, scoped to {@link GetCdrDataFromListResponse}.
     */
    @XmlElementDecl(namespace = "", name = "return", scope = GetCdrDataFromListResponse.class)
    public JAXBElement<byte[]> createGetCdrDataFromListResponseReturn(byte[] value) {
        // The return child of GetCdrDataFromListResponse, the sixth and last declaration sharing
        // the return QName in this class.
        return new JAXBElement<>(_GetLogDataResponseReturn_QNAME, byte[].class, GetCdrDataFromListResponse.class,
                (byte[]) value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <byte[]>}.
     *
     * @return The element wrapping the given bytes, scoped to {@link ImportFile}.
     */
    @XmlElementDecl(namespace = "", name = "arg1", scope = ImportFile.class)
    public JAXBElement<byte[]> createImportFileArg1(byte[] value) {
        // ImportFile's arg1, the last of three declarations on the arg1 QName. All three differ
        // only in scope.
        return new JAXBElement<>(_ImportXmlArg1_QNAME, byte[].class, ImportFile.class, (byte[]) value);
    }
}
