package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
    
    /**
     * Each constant pairs the service's shared namespace URI with one element's local name. QName
     * equality checks only those two parts and ignores any prefix, so a change to either string
     * makes that element stop matching. The Java field name can be changed without effect on the
     * wire, but the string cannot. QName is immutable, so one static instance can be reused by
     * every marshal and unmarshal call and by any thread.
     */
    private final static QName _GetTargetObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetObjectResponse");
    private final static QName _SetCdrStoreDaysResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "setCdrStoreDaysResponse");
    private final static QName _AddRoleToUserResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "addRoleToUserResponse");
    /**
     * The namespace literal is written out again on every line, not taken from one shared
     * constant. If the service namespace moves, every occurrence must be updated together. A
     * single stale copy makes just that one element fail to match, and nothing else shows an
     * error.
     */
    private final static QName _UpdateCertificateAuthority_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateCertificateAuthority");
    private final static QName _GetJobsByState_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobsByState");
    private final static QName _GetJobsCallHome_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobsCallHome");
    private final static QName _SetParameter_QNAME = new QName("http://webservice.names.lorvarel.de/", "setParameter");
    private final static QName _DeleteSSLContext_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteSSLContext");
    private final static QName _InsertTargetObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertTargetObject");
    private final static QName _GetTargetsByGroupResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetsByGroupResponse");
    private final static QName _DeleteTargetGroupMemberResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteTargetGroupMemberResponse");
    private final static QName _GetJobsListUpdate_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobsListUpdate");
    /**
     * The trailing digit is part of the local name. This is a separate element from
     * "getUserGroupMember" and its response, and each of them is matched on its own.
     */
    private final static QName _GetUserGroupMember2_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserGroupMember2");
    /**
     * The spelling here is "LogFile" with a capital F, but the logfile content operations use
     * "Logfile". Each constant must keep its own spelling, because they are compared character for
     * character.
     */
    private final static QName _GetSchedulerLogFileNames_QNAME = new QName("http://webservice.names.lorvarel.de/", "getSchedulerLogFileNames");
    private final static QName _GetTraceData_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTraceData");
    private final static QName _SetLogStoreDaysResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "setLogStoreDaysResponse");
    private final static QName _GetJobs_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobs");
    private final static QName _RemoveJobsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "removeJobsResponse");
    private final static QName _GetTargetGroupsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetGroupsResponse");
    /**
     * Most operations come in pairs of a request name and the same name with "Response" appended.
     * These look like the wrapper elements of a document-style SOAP exchange, with each request
     * wrapper answered by its response wrapper. A new operation usually needs both names.
     */
    private final static QName _GetCdrDataResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getCdrDataResponse");
    private final static QName _DeleteJobsByFileRef_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteJobsByFileRef");
    /**
     * The certificate-authority names also differ in case ("CAValue", "CAs",
     * "CertificateAuthority"). They have to be copied exactly, not normalised.
     */
    private final static QName _UpdateCAValue_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateCAValue");
    private final static QName _TransferDatatypesResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "transferDatatypesResponse");
    private final static QName _AddRoleToUser_QNAME = new QName("http://webservice.names.lorvarel.de/", "addRoleToUser");
    private final static QName _CreateRoleResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "createRoleResponse");
    private final static QName _GetTraceDataResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTraceDataResponse");
    private final static QName _AddKeypairToSSLContextResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "addKeypairToSSLContextResponse");
    private final static QName _SelectTargetById_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectTargetById");
    private final static QName _GetJobCountResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobCountResponse");
    private final static QName _GetUserGroupMemberObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserGroupMemberObject");
    private final static QName _GetRole_QNAME = new QName("http://webservice.names.lorvarel.de/", "getRole");
    private final static QName _InsertMOHResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertMOHResponse");
    private final static QName _EditSSLContextResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "editSSLContextResponse");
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
     * This local name starts with a capital letter, unlike most of the others. XML names are
     * case-sensitive, so the capital must stay. Lower-casing it to fit the rest would make the
     * element unrecognisable.
     */
    private final static QName _GenerateRSAKey_QNAME = new QName("http://webservice.names.lorvarel.de/", "GenerateRSAKey");
    private final static QName _GetUserGroupMemberResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserGroupMemberResponse");
    private final static QName _AddUserRightToRole_QNAME = new QName("http://webservice.names.lorvarel.de/", "addUserRightToRole");
    private final static QName _GetTargetGroups_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetGroups");
    private final static QName _GetParameter_QNAME = new QName("http://webservice.names.lorvarel.de/", "getParameter");
    private final static QName _GetCAsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getCAsResponse");
    private final static QName _SetMaxUser_QNAME = new QName("http://webservice.names.lorvarel.de/", "setMaxUser");
    private final static QName _RemoveJobResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "removeJobResponse");
    /**
     * Same rule as the RSA key pair: the capital G is part of the published name for both the
     * request and the response element.
     */
    private final static QName _GenerateSignCertificateResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "GenerateSignCertificateResponse");
    private final static QName _GetJobsByStateResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobsByStateResponse");
    private final static QName _GetMaxUser_QNAME = new QName("http://webservice.names.lorvarel.de/", "getMaxUser");
    private final static QName _GetJobsCount_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobsCount");
    private final static QName _DeleteJobsByFileRefResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteJobsByFileRefResponse");
    private final static QName _GetJobsOutdated_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobsOutdated");
    private final static QName _DeleteJobPending_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteJobPending");
    private final static QName _GetJob_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJob");
    private final static QName _GetBuildInformation_QNAME = new QName("http://webservice.names.lorvarel.de/", "getBuildInformation");
    private final static QName _GetTraceFileList_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTraceFileList");
    private final static QName _GetJobsOutdatedResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobsOutdatedResponse");
    private final static QName _GetXMLExportSplitPacket_QNAME = new QName("http://webservice.names.lorvarel.de/", "getXMLExportSplitPacket");
    private final static QName _CreateCallHomeTriggerResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "createCallHomeTriggerResponse");
    private final static QName _DeleteTraceFile_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteTraceFile");
    private final static QName _GetCAs_QNAME = new QName("http://webservice.names.lorvarel.de/", "getCAs");
    private final static QName _GetJobsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobsResponse");
    private final static QName _DeleteTargetGroupMember_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteTargetGroupMember");
    private final static QName _GetJobsPendingWithoutActive_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobsPendingWithoutActive");
    private final static QName _GetMOHs_QNAME = new QName("http://webservice.names.lorvarel.de/", "getMOHs");
    private final static QName _GetSSLContexts_QNAME = new QName("http://webservice.names.lorvarel.de/", "getSSLContexts");
    private final static QName _InsertJobOutdatedObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertJobOutdatedObjectResponse");
    private final static QName _GetMOHsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getMOHsResponse");
    private final static QName _GetRolesByGroupResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getRolesByGroupResponse");
    private final static QName _SelectJobPendingById_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectJobPendingById");
    private final static QName _ResetConnection_QNAME = new QName("http://webservice.names.lorvarel.de/", "resetConnection");
    private final static QName _CreateSnmpDefaultResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "createSnmpDefaultResponse");
    /**
     * "getSchedulerLogfileContent" and its response element further down share the lowercase
     * "file". They must stay in step with each other and with the service, even though the names
     * for the file list use "LogFile".
     */
    private final static QName _GetSchedulerLogfileContent_QNAME = new QName("http://webservice.names.lorvarel.de/", "getSchedulerLogfileContent");
    private final static QName _LogoutResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "logoutResponse");
    private final static QName _ChangePasswordResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "changePasswordResponse");
    private final static QName _CreateSSLContextResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "createSSLContextResponse");
    private final static QName _GetJobCallHomeObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobCallHomeObjectResponse");
    private final static QName _SelectUserResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectUserResponse");
    /**
     * Abbreviations are not capitalised the same way in every name: this one is "Moh", while the
     * retrieval elements use "MOH". Make each string match the element it stands for, not the
     * spelling of a nearby constant.
     */
    private final static QName _DeleteMoh_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteMoh");
    private final static QName _InsertJobCallHomeObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertJobCallHomeObjectResponse");
    private final static QName _GetTargetGroupMemberObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetGroupMemberObjectResponse");
    private final static QName _SelectTargetByIdResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectTargetByIdResponse");
    private final static QName _GetJobResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobResponse");
    private final static QName _SelectUserByIdResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectUserByIdResponse");
    private final static QName _AddTrustedCertToSSLContextResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "addTrustedCertToSSLContextResponse");
    private final static QName _SelectJobCallHomeById_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectJobCallHomeById");
    private final static QName _GenerateSignCertificate_QNAME = new QName("http://webservice.names.lorvarel.de/", "GenerateSignCertificate");
    private final static QName _InsertUserGroupObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertUserGroupObjectResponse");
    private final static QName _UpdateJobCallHomeObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateJobCallHomeObjectResponse");
    private final static QName _UpdateSnmp_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateSnmp");
    private final static QName _GetRolesByUserResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getRolesByUserResponse");
    private final static QName _GetUserGroups_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserGroups");
    private final static QName _UpdateUserGroupObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateUserGroupObject");
    private final static QName _GetUsersResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUsersResponse");
    private final static QName _UpdateCertificateAuthorityResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateCertificateAuthorityResponse");
    private final static QName _ReActivateOutdatedByIdResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "reActivateOutdatedByIdResponse");
    /**
     * The response element keeps the same capitalised form as its request. The "Response" suffix
     * is added to the exact operation name, so "GenerateRSAKey" becomes "GenerateRSAKeyResponse",
     * not "generateRSAKeyResponse".
     */
    private final static QName _GenerateRSAKeyResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "GenerateRSAKeyResponse");
    private final static QName _DeleteJobPendingResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteJobPendingResponse");
    private final static QName _GetTargetGroupMemberResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetGroupMemberResponse");
    private final static QName _AddRoleToGroupResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "addRoleToGroupResponse");
    private final static QName _GetJobPendingObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobPendingObjectResponse");
    private final static QName _GetRolesResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getRolesResponse");
    private final static QName _SelectJobCallHomeByIdResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectJobCallHomeByIdResponse");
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
    private final static QName _DeleteUserGroup_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteUserGroup");
    private final static QName _TransferDatatypes_QNAME = new QName("http://webservice.names.lorvarel.de/", "transferDatatypes");
    private final static QName _ShutDownServer_QNAME = new QName("http://webservice.names.lorvarel.de/", "shutDownServer");
    private final static QName _AddRightToRoleResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "addRightToRoleResponse");
    private final static QName _SelectUserGroupByIdResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectUserGroupByIdResponse");
    private final static QName _GetRoleResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getRoleResponse");
    private final static QName _ImportXmlResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "importXmlResponse");
    private final static QName _InsertFirmwareUpdate_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertFirmwareUpdate");
    private final static QName _GetSchedulerLogfileContentResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getSchedulerLogfileContentResponse");
    private final static QName _RemoveJobs_QNAME = new QName("http://webservice.names.lorvarel.de/", "removeJobs");
    private final static QName _DeleteTargetGroupResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteTargetGroupResponse");
    private final static QName _GetUserObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserObject");
    private final static QName _GetRolesByUser_QNAME = new QName("http://webservice.names.lorvarel.de/", "getRolesByUser");
    private final static QName _GetBuildInformationResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getBuildInformationResponse");
    private final static QName _GetUserObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserObjectResponse");
    private final static QName _WipeResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "wipeResponse");
    private final static QName _DeleteTargetResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteTargetResponse");
    private final static QName _RemoveRightFromRoleResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "removeRightFromRoleResponse");
    private final static QName _GetMaxJobs_QNAME = new QName("http://webservice.names.lorvarel.de/", "getMaxJobs");
    private final static QName _GetMaxJobsLimit_QNAME = new QName("http://webservice.names.lorvarel.de/", "getMaxJobsLimit");
    private final static QName _ImportXml_QNAME = new QName("http://webservice.names.lorvarel.de/", "importXml");
    private final static QName _DeleteSSLContextResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteSSLContextResponse");
    private final static QName _SelectUser_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectUser");
    private final static QName _RemoveRoleFromGroupResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "removeRoleFromGroupResponse");
    private final static QName _GetUserRights_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserRights");
    private final static QName _UpdateRoleResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateRoleResponse");
    private final static QName _InsertJobPendingObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertJobPendingObject");
    /**
     * The "Cdr" names use only the first letter in capitals. This matches the store-days setter
     * above, and it must keep matching the service's element names.
     */
    private final static QName _GetCdrInfo_QNAME = new QName("http://webservice.names.lorvarel.de/", "getCdrInfo");
    private final static QName _GetFirmwareUpdateByIdResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getFirmwareUpdateByIdResponse");
    private final static QName _GetMaxJobsLimitResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getMaxJobsLimitResponse");
    private final static QName _DeleteUserGroupMemberResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteUserGroupMemberResponse");
    private final static QName _SetLogStoreDays_QNAME = new QName("http://webservice.names.lorvarel.de/", "setLogStoreDays");
    private final static QName _GetTargetsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetsResponse");
    private final static QName _SendTestTrap_QNAME = new QName("http://webservice.names.lorvarel.de/", "sendTestTrap");
    private final static QName _DeleteEntryFromSSLContextResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteEntryFromSSLContextResponse");
    private final static QName _GetParameterResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getParameterResponse");
    private final static QName _EditSSLContext_QNAME = new QName("http://webservice.names.lorvarel.de/", "editSSLContext");
    private final static QName _GetMOH_QNAME = new QName("http://webservice.names.lorvarel.de/", "getMOH");
    /**
     * The order of these declarations has no effect. None of the initialisers reads another field,
     * so the constants can be sorted or regrouped freely. Each one is built once, when the class
     * is initialised, and then stays fixed.
     */
    private final static QName _GetJobOutdatedObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobOutdatedObject");
}
