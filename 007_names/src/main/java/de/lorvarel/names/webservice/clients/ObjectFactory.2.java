package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Marks this class as a JAXB registry. A JAXBContext built for this package looks here for its
 * element names and factory methods, so renaming or moving the class changes what the context can
 * bind.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Every operation element lives in this one namespace URI. QName equality compares the
     * namespace URI and the local part, ignoring any prefix, so a single changed character in
     * either stops the name from matching what the service sends.
     */
    private final static QName _GetJobsCallHomeResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobsCallHomeResponse");
    private final static QName _ResetConnectionResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "resetConnectionResponse");
    private final static QName _InsertJobCallHomeObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertJobCallHomeObject");
    private final static QName _UpdateTargetGroupObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateTargetGroupObjectResponse");
    private final static QName _DeleteUserGroupResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteUserGroupResponse");
    private final static QName _GetTargetObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetObject");
    private final static QName _GetUserGroupMemberObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserGroupMemberObjectResponse");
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
    private final static QName _UpdateRSAKey_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateRSAKey");
    private final static QName _Wipe_QNAME = new QName("http://webservice.names.lorvarel.de/", "wipe");
    private final static QName _InsertTargetGroupObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertTargetGroupObjectResponse");
    private final static QName _UpdateTargetGroupObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateTargetGroupObject");
    private final static QName _UpdateUserGroupObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateUserGroupObjectResponse");
    private final static QName _GetActiveJobs_QNAME = new QName("http://webservice.names.lorvarel.de/", "getActiveJobs");
    private final static QName _SetCcuSerialNumberResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "setCcuSerialNumberResponse");
    private final static QName _GetJobsCountResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobsCountResponse");
    private final static QName _ImportFile_QNAME = new QName("http://webservice.names.lorvarel.de/", "importFile");
    private final static QName _GetGroupsByUserResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getGroupsByUserResponse");
    /**
     * The local part is compared case-sensitively. This one and its response on line 69 start with
     * a capital letter, unlike the other operation names, and must keep it to match the service's
     * element names.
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
     * Like the other capitalised names (lines 51, 82, 93), this names an element rather than an
     * operation. It is declared in the same service namespace as the requests and responses.
     */
    private final static QName _SoapFault_QNAME = new QName("http://webservice.names.lorvarel.de/", "SoapFault");
    private final static QName _CleanUpException_QNAME = new QName("http://webservice.names.lorvarel.de/", "CleanUpException");
    private final static QName _GetTraceFileListResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTraceFileListResponse");
    private final static QName _SelectJobPendingByIdResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectJobPendingByIdResponse");
    private final static QName _DeleteEntryFromSSLContext_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteEntryFromSSLContext");
    private final static QName _DeleteJobCallHomeResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteJobCallHomeResponse");
    private final static QName _GetXMLExportSplitPacketResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getXMLExportSplitPacketResponse");
    private final static QName _CreateRole_QNAME = new QName("http://webservice.names.lorvarel.de/", "createRole");
    private final static QName _GetCdrInfoResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getCdrInfoResponse");
    private final static QName _ImportFileResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "importFileResponse");
    private final static QName _GetTargetsByGroup_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetsByGroup");
    private final static QName _ReActivateOutdated_QNAME = new QName("http://webservice.names.lorvarel.de/", "reActivateOutdated");
    private final static QName _SendTestTrapResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "sendTestTrapResponse");
    private final static QName _UpdateCA_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateCA");
    private final static QName _AddKeypairToSSLContext_QNAME = new QName("http://webservice.names.lorvarel.de/", "addKeypairToSSLContext");
    private final static QName _GetMaxJobsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getMaxJobsResponse");
    private final static QName _GetJobCallHomeObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobCallHomeObject");
    private final static QName _GetTargetListUpdateResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetListUpdateResponse");
    private final static QName _SetMaxUserResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "setMaxUserResponse");
    private final static QName _GenerateCSRResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "GenerateCSRResponse");
    private final static QName _InsertFirmwareUpdateResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertFirmwareUpdateResponse");
    private final static QName _AddTrustedCertToSSLContext_QNAME = new QName("http://webservice.names.lorvarel.de/", "addTrustedCertToSSLContext");
    private final static QName _GetFirmwareUpdatesResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getFirmwareUpdatesResponse");
    private final static QName _SelectUserGroupById_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectUserGroupById");
    private final static QName _GetCdrDataFromList_QNAME = new QName("http://webservice.names.lorvarel.de/", "getCdrDataFromList");
    private final static QName _DeleteTraceFileResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteTraceFileResponse");
    private final static QName _GetRolesByGroup_QNAME = new QName("http://webservice.names.lorvarel.de/", "getRolesByGroup");
    private final static QName _GetFirmwareUpdates_QNAME = new QName("http://webservice.names.lorvarel.de/", "getFirmwareUpdates");
    private final static QName _GetConfigSnmpResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getConfigSnmpResponse");
    private final static QName _SetCcuSerialNumber_QNAME = new QName("http://webservice.names.lorvarel.de/", "setCcuSerialNumber");
    private final static QName _DeleteMohResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteMohResponse");
    private final static QName _GetTargets_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargets");
    private final static QName _XMLExportException_QNAME = new QName("http://webservice.names.lorvarel.de/", "XMLExportException");
    private final static QName _CreateSnmpDefault_QNAME = new QName("http://webservice.names.lorvarel.de/", "createSnmpDefault");
    private final static QName _CreateSSLContext_QNAME = new QName("http://webservice.names.lorvarel.de/", "createSSLContext");
    private final static QName _GetTargetGroupMember_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetGroupMember");
    private final static QName _GetSSLContextInformationResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getSSLContextInformationResponse");
    private final static QName _GetJobCount_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobCount");
    private final static QName _InsertTargetGroupObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertTargetGroupObject");
    private final static QName _DeleteRoleResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteRoleResponse");
    private final static QName _InsertUserGroupMember_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertUserGroupMember");
    private final static QName _GetUserGroupObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserGroupObjectResponse");
    private final static QName _UpdateLanguage_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateLanguage");
    private final static QName _XMLImportException_QNAME = new QName("http://webservice.names.lorvarel.de/", "XMLImportException");
    private final static QName _RemoveJob_QNAME = new QName("http://webservice.names.lorvarel.de/", "removeJob");
    private final static QName _InsertTargetGroupMember_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertTargetGroupMember");
    private final static QName _GetSSLContextInformation_QNAME = new QName("http://webservice.names.lorvarel.de/", "getSSLContextInformation");
    private final static QName _GetCdrStoreDaysResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getCdrStoreDaysResponse");
    private final static QName _UpdateLanguageResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateLanguageResponse");
    private final static QName _UpdateSnmpResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateSnmpResponse");
    private final static QName _RemoveRoleFromGroup_QNAME = new QName("http://webservice.names.lorvarel.de/", "removeRoleFromGroup");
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
    private final static QName _GetFirmwareUpdate_QNAME = new QName("http://webservice.names.lorvarel.de/", "getFirmwareUpdate");
    private final static QName _InsertUserGroupMemberResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertUserGroupMemberResponse");
    private final static QName _ReActivateOutdatedResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "reActivateOutdatedResponse");
    private final static QName _InsertMOH_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertMOH");
    private final static QName _ExportXmlResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "exportXmlResponse");
    private final static QName _InsertCA_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertCA");
    private final static QName _InsertJobPendingObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertJobPendingObjectResponse");
    private final static QName _UpdateCAResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateCAResponse");
    private final static QName _UpdateJobPendingObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateJobPendingObjectResponse");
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
     * These last five names have an empty namespace URI, unlike the operation names above. They
     * therefore match only child elements written without the service namespace. Each name is
     * shared by every wrapper that has a child of that name, whatever the field name suggests. For
     * example, this "return" is not tied to the log data response alone.
     */
    private final static QName _GetLogDataResponseReturn_QNAME = new QName("", "return");
    /**
     * Shared "arg3" child name. Any wrapper whose fourth argument element uses this local name
     * matches it, not just the trusted certificate request.
     */
    private final static QName _AddTrustedCertToSSLContextArg3_QNAME = new QName("", "arg3");
    /**
     * Shared "arg2" child name. It has the same empty-namespace rule as "return" above, so
     * qualifying it with the service namespace would stop it from matching.
     */
    private final static QName _UpdateCAValueArg2_QNAME = new QName("", "arg2");
    /**
     * Shared "arg4" child name. Only requests with at least five argument elements, counting from
     * "arg0", would carry it.
     */
    private final static QName _AddKeypairToSSLContextArg4_QNAME = new QName("", "arg4");
    /**
     * Shared "arg1" child name. It is named after the import request but is used by any wrapper
     * with a second argument element.
     */
    private final static QName _ImportXmlArg1_QNAME = new QName("", "arg1");

    /**
     * Returns a new, empty instance on every call, with no state kept in the factory. Callers own
     * the object and may fill it freely. The same holds for every create method below.
     */
    public SslContextInformation createSslContextInformation() {
        return new SslContextInformation();
    }

    /**
     * Creates the nested key entries holder. It is separate from the outer object, so a caller
     * must attach it to an SslContextInformation before it appears in any marshalled output.
     */
    public SslContextInformation.KeyEntries createSslContextInformationKeyEntries() {
        return new SslContextInformation.KeyEntries();
    }

    /**
     * Creates the nested certificate entries holder, distinct from the key entries above. Like
     * that one, it must be attached to its SslContextInformation before marshalling.
     */
    public SslContextInformation.CertificateEntries createSslContextInformationCertificateEntries() {
        return new SslContextInformation.CertificateEntries();
    }

    /**
     * Constructing this object throws nothing. It only holds data and shares its simple name with
     * the element name on line 51.
     */
    public CleanUpException createCleanUpException() {
        return new CleanUpException();
    }

    public GetTraceFileListResponse createGetTraceFileListResponse() {
        return new GetTraceFileListResponse();
    }

    /**
     * Creates a plain data holder whose simple name matches the element name on line 50. Creating
     * it has no effect on any call in progress.
     */
    public SoapFault createSoapFault() {
        return new SoapFault();
    }

    /**
     * The request/response pairs use separate classes. This response type is never interchangeable
     * with the request object of the same operation.
     */
    public SelectJobPendingByIdResponse createSelectJobPendingByIdResponse() {
        return new SelectJobPendingByIdResponse();
    }

    public CreateRole createCreateRole() {
        return new CreateRole();
    }

    public DeleteJobCallHomeResponse createDeleteJobCallHomeResponse() {
        return new DeleteJobCallHomeResponse();
    }

    /**
     * Creates one response holder per call. Callers that collect several split packets need a
     * fresh instance for each and must not reuse one.
     */
    public GetXMLExportSplitPacketResponse createGetXMLExportSplitPacketResponse() {
        return new GetXMLExportSplitPacketResponse();
    }

    public DeleteEntryFromSSLContext createDeleteEntryFromSSLContext() {
        return new DeleteEntryFromSSLContext();
    }

    public ReActivateOutdated createReActivateOutdated() {
        return new ReActivateOutdated();
    }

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
     * Creates an empty request. Nothing here checks or defaults the number of days, so any range
     * rule must come from the caller or the service.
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
     * Creates an empty request with no arguments set. Marshalling it as is sends whatever the
     * class defaults to.
     */
    public GetRoles createGetRoles() {
        return new GetRoles();
    }

    /**
     * Like every method above, it is independent of the QName constants. Adding a new element name
     * there does not add a create method here, and the reverse is also true.
     */
    public SelectUserGroupById createSelectUserGroupById() {
        return new SelectUserGroupById();
    }

}
