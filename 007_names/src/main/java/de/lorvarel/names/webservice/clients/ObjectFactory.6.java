package de.lorvarel.names.webservice.clients;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the de.lorvarel.names.webservice.clients
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _GetUserRightsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserRightsResponse");
    private final static QName _SelectUserById_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectUserById");
    private final static QName _DeleteUserGroup_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteUserGroup");
    private final static QName _TransferDatatypes_QNAME = new QName("http://webservice.names.lorvarel.de/", "transferDatatypes");
    /**
     * Local names compare case-sensitively. The capital D in shutDownServer and the upper-case SSL
     * in the SSL context elements must be kept exactly as written.
     */
    private final static QName _ShutDownServer_QNAME = new QName("http://webservice.names.lorvarel.de/", "shutDownServer");
    private final static QName _AddRightToRoleResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "addRightToRoleResponse");
    private final static QName _SelectUserGroupByIdResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectUserGroupByIdResponse");
    private final static QName _GetRoleResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getRoleResponse");
    private final static QName _ImportXmlResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "importXmlResponse");
    private final static QName _InsertFirmwareUpdate_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertFirmwareUpdate");
    /**
     * This declaration is wrapped over two lines only for width. The local name is still the
     * single string on the next line, and it must equal the name declared for
     * createGetSchedulerLogfileContentResponse.
     */
    private final static QName _GetSchedulerLogfileContentResponse_QNAME = new QName("http://webservice.names.lorvarel.de/",
            "getSchedulerLogfileContentResponse");
    private final static QName _RemoveJobs_QNAME = new QName("http://webservice.names.lorvarel.de/", "removeJobs");
    private final static QName _DeleteTargetGroupResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteTargetGroupResponse");
    private final static QName _GetUserObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserObject");
    private final static QName _GetRolesByUser_QNAME = new QName("http://webservice.names.lorvarel.de/", "getRolesByUser");
    private final static QName _GetBuildInformationResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getBuildInformationResponse");
    private final static QName _GetUserObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserObjectResponse");
    private final static QName _WipeResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "wipeResponse");
    private final static QName _DeleteTargetResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteTargetResponse");
    private final static QName _RemoveRightFromRoleResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "removeRightFromRoleResponse");
    /**
     * getMaxJobs and getMaxJobsLimit are separate elements. One local name being a prefix of the
     * other has no effect, because QName equality compares the whole local name and the namespace.
     */
    private final static QName _GetMaxJobs_QNAME = new QName("http://webservice.names.lorvarel.de/", "getMaxJobs");
    private final static QName _GetMaxJobsLimit_QNAME = new QName("http://webservice.names.lorvarel.de/", "getMaxJobsLimit");
    private final static QName _ImportXml_QNAME = new QName("http://webservice.names.lorvarel.de/", "importXml");
    private final static QName _DeleteSSLContextResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteSSLContextResponse");
    /**
     * selectUser and selectUserById are distinct elements with distinct wrapper classes. Passing a
     * SelectUserById to the selectUser factory method does not compile, so the two cannot be mixed
     * up silently.
     */
    private final static QName _SelectUser_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectUser");
    private final static QName _RemoveRoleFromGroupResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "removeRoleFromGroupResponse");
    private final static QName _GetUserRights_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserRights");
    private final static QName _UpdateRoleResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateRoleResponse");
    private final static QName _InsertJobPendingObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertJobPendingObject");
    private final static QName _GetCdrInfo_QNAME = new QName("http://webservice.names.lorvarel.de/", "getCdrInfo");
    private final static QName _GetFirmwareUpdateByIdResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getFirmwareUpdateByIdResponse");
    private final static QName _GetMaxJobsLimitResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getMaxJobsLimitResponse");
    private final static QName _DeleteUserGroupMemberResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteUserGroupMemberResponse");
    private final static QName _SetLogStoreDays_QNAME = new QName("http://webservice.names.lorvarel.de/", "setLogStoreDays");
    private final static QName _GetTargetsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetsResponse");
    private final static QName _SendTestTrap_QNAME = new QName("http://webservice.names.lorvarel.de/", "sendTestTrap");

    /**
     * Create an instance of {@link GetUserRightsResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUserRightsResponse")
    public JAXBElement<GetUserRightsResponse> createGetUserRightsResponse(GetUserRightsResponse value) {
        // The null third argument is the scope, and null marks the element as globally declared
        // rather than local to an enclosing type. The second argument is the declared type: if
        // value is an instance of a subclass, the marshaller adds an xsi:type attribute naming
        // that subclass. A null value is accepted and makes isNil() return true on the returned
        // element.
        return new JAXBElement<>(_GetUserRightsResponse_QNAME, GetUserRightsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link SelectUserById }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "selectUserById")
    public JAXBElement<SelectUserById> createSelectUserById(SelectUserById value) {
        return new JAXBElement<>(_SelectUserById_QNAME, SelectUserById.class, null, value);
    }

    /**
     * Create an instance of {@link DeleteUserGroup }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteUserGroup")
    public JAXBElement<DeleteUserGroup> createDeleteUserGroup(DeleteUserGroup value) {
        return new JAXBElement<>(_DeleteUserGroup_QNAME, DeleteUserGroup.class, null, value);
    }

    /**
     * Create an instance of {@link TransferDatatypes }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "transferDatatypes")
    public JAXBElement<TransferDatatypes> createTransferDatatypes(TransferDatatypes value) {
        return new JAXBElement<>(_TransferDatatypes_QNAME, TransferDatatypes.class, null, value);
    }

    /**
     * Create an instance of {@link ShutDownServer }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "shutDownServer")
    public JAXBElement<ShutDownServer> createShutDownServer(ShutDownServer value) {
        return new JAXBElement<>(_ShutDownServer_QNAME, ShutDownServer.class, null, value);
    }

    /**
     * Create an instance of {@link AddRightToRoleResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "addRightToRoleResponse")
    public JAXBElement<AddRightToRoleResponse> createAddRightToRoleResponse(AddRightToRoleResponse value) {
        return new JAXBElement<>(_AddRightToRoleResponse_QNAME, AddRightToRoleResponse.class, null, value);
    }

    /**
     * Create an instance of {@link SelectUserGroupByIdResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "selectUserGroupByIdResponse")
    public JAXBElement<SelectUserGroupByIdResponse> createSelectUserGroupByIdResponse(SelectUserGroupByIdResponse value) {
        return new JAXBElement<>(_SelectUserGroupByIdResponse_QNAME, SelectUserGroupByIdResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetRoleResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getRoleResponse")
    public JAXBElement<GetRoleResponse> createGetRoleResponse(GetRoleResponse value) {
        return new JAXBElement<>(_GetRoleResponse_QNAME, GetRoleResponse.class, null, value);
    }

    /**
     * Create an instance of {@link ImportXmlResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "importXmlResponse")
    public JAXBElement<ImportXmlResponse> createImportXmlResponse(ImportXmlResponse value) {
        return new JAXBElement<>(_ImportXmlResponse_QNAME, ImportXmlResponse.class, null, value);
    }

    /**
     * Create an instance of {@link InsertFirmwareUpdate }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertFirmwareUpdate")
    public JAXBElement<InsertFirmwareUpdate> createInsertFirmwareUpdate(InsertFirmwareUpdate value) {
        return new JAXBElement<>(_InsertFirmwareUpdate_QNAME, InsertFirmwareUpdate.class, null, value);
    }

    /**
     * Create an instance of {@link GetSchedulerLogfileContentResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getSchedulerLogfileContentResponse")
    public JAXBElement<GetSchedulerLogfileContentResponse> createGetSchedulerLogfileContentResponse(GetSchedulerLogfileContentResponse value) {
        return new JAXBElement<>(_GetSchedulerLogfileContentResponse_QNAME, GetSchedulerLogfileContentResponse.class, null, value);
    }

    /**
     * Create an instance of {@link RemoveJobs }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "removeJobs")
    public JAXBElement<RemoveJobs> createRemoveJobs(RemoveJobs value) {
        return new JAXBElement<>(_RemoveJobs_QNAME, RemoveJobs.class, null, value);
    }

    /**
     * Create an instance of {@link DeleteTargetGroupResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteTargetGroupResponse")
    public JAXBElement<DeleteTargetGroupResponse> createDeleteTargetGroupResponse(DeleteTargetGroupResponse value) {
        return new JAXBElement<>(_DeleteTargetGroupResponse_QNAME, DeleteTargetGroupResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetUserObject }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUserObject")
    public JAXBElement<GetUserObject> createGetUserObject(GetUserObject value) {
        return new JAXBElement<>(_GetUserObject_QNAME, GetUserObject.class, null, value);
    }

    /**
     * Create an instance of {@link GetRolesByUser }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getRolesByUser")
    public JAXBElement<GetRolesByUser> createGetRolesByUser(GetRolesByUser value) {
        return new JAXBElement<>(_GetRolesByUser_QNAME, GetRolesByUser.class, null, value);
    }

    /**
     * Create an instance of {@link GetBuildInformationResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getBuildInformationResponse")
    public JAXBElement<GetBuildInformationResponse> createGetBuildInformationResponse(GetBuildInformationResponse value) {
        return new JAXBElement<>(_GetBuildInformationResponse_QNAME, GetBuildInformationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetUserObjectResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUserObjectResponse")
    public JAXBElement<GetUserObjectResponse> createGetUserObjectResponse(GetUserObjectResponse value) {
        return new JAXBElement<>(_GetUserObjectResponse_QNAME, GetUserObjectResponse.class, null, value);
    }

    /**
     * Create an instance of {@link WipeResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "wipeResponse")
    public JAXBElement<WipeResponse> createWipeResponse(WipeResponse value) {
        return new JAXBElement<>(_WipeResponse_QNAME, WipeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link DeleteTargetResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteTargetResponse")
    public JAXBElement<DeleteTargetResponse> createDeleteTargetResponse(DeleteTargetResponse value) {
        return new JAXBElement<>(_DeleteTargetResponse_QNAME, DeleteTargetResponse.class, null, value);
    }

    /**
     * Create an instance of {@link RemoveRightFromRoleResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "removeRightFromRoleResponse")
    public JAXBElement<RemoveRightFromRoleResponse> createRemoveRightFromRoleResponse(RemoveRightFromRoleResponse value) {
        return new JAXBElement<>(_RemoveRightFromRoleResponse_QNAME, RemoveRightFromRoleResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetMaxJobs }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getMaxJobs")
    public JAXBElement<GetMaxJobs> createGetMaxJobs(GetMaxJobs value) {
        return new JAXBElement<>(_GetMaxJobs_QNAME, GetMaxJobs.class, null, value);
    }

    /**
     * Create an instance of {@link GetMaxJobsLimit }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getMaxJobsLimit")
    public JAXBElement<GetMaxJobsLimit> createGetMaxJobsLimit(GetMaxJobsLimit value) {
        return new JAXBElement<>(_GetMaxJobsLimit_QNAME, GetMaxJobsLimit.class, null, value);
    }

    /**
     * Create an instance of {@link ImportXml }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "importXml")
    public JAXBElement<ImportXml> createImportXml(ImportXml value) {
        return new JAXBElement<>(_ImportXml_QNAME, ImportXml.class, null, value);
    }

    /**
     * Create an instance of {@link DeleteSSLContextResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteSSLContextResponse")
    public JAXBElement<DeleteSSLContextResponse> createDeleteSSLContextResponse(DeleteSSLContextResponse value) {
        return new JAXBElement<>(_DeleteSSLContextResponse_QNAME, DeleteSSLContextResponse.class, null, value);
    }

    /**
     * Create an instance of {@link SelectUser }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "selectUser")
    public JAXBElement<SelectUser> createSelectUser(SelectUser value) {
        return new JAXBElement<>(_SelectUser_QNAME, SelectUser.class, null, value);
    }

    /**
     * Create an instance of {@link RemoveRoleFromGroupResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "removeRoleFromGroupResponse")
    public JAXBElement<RemoveRoleFromGroupResponse> createRemoveRoleFromGroupResponse(RemoveRoleFromGroupResponse value) {
        return new JAXBElement<>(_RemoveRoleFromGroupResponse_QNAME, RemoveRoleFromGroupResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetUserRights }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUserRights")
    public JAXBElement<GetUserRights> createGetUserRights(GetUserRights value) {
        return new JAXBElement<>(_GetUserRights_QNAME, GetUserRights.class, null, value);
    }

    /**
     * Create an instance of {@link UpdateRoleResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateRoleResponse")
    public JAXBElement<UpdateRoleResponse> createUpdateRoleResponse(UpdateRoleResponse value) {
        return new JAXBElement<>(_UpdateRoleResponse_QNAME, UpdateRoleResponse.class, null, value);
    }

    /**
     * Create an instance of {@link InsertJobPendingObject }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertJobPendingObject")
    public JAXBElement<InsertJobPendingObject> createInsertJobPendingObject(InsertJobPendingObject value) {
        return new JAXBElement<>(_InsertJobPendingObject_QNAME, InsertJobPendingObject.class, null, value);
    }

    /**
     * Create an instance of {@link GetCdrInfo }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getCdrInfo")
    public JAXBElement<GetCdrInfo> createGetCdrInfo(GetCdrInfo value) {
        return new JAXBElement<>(_GetCdrInfo_QNAME, GetCdrInfo.class, null, value);
    }

    /**
     * Create an instance of {@link GetFirmwareUpdateByIdResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getFirmwareUpdateByIdResponse")
    public JAXBElement<GetFirmwareUpdateByIdResponse> createGetFirmwareUpdateByIdResponse(GetFirmwareUpdateByIdResponse value) {
        return new JAXBElement<>(_GetFirmwareUpdateByIdResponse_QNAME, GetFirmwareUpdateByIdResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetMaxJobsLimitResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getMaxJobsLimitResponse")
    public JAXBElement<GetMaxJobsLimitResponse> createGetMaxJobsLimitResponse(GetMaxJobsLimitResponse value) {
        return new JAXBElement<>(_GetMaxJobsLimitResponse_QNAME, GetMaxJobsLimitResponse.class, null, value);
    }

    /**
     * Create an instance of {@link DeleteUserGroupMemberResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteUserGroupMemberResponse")
    public JAXBElement<DeleteUserGroupMemberResponse> createDeleteUserGroupMemberResponse(DeleteUserGroupMemberResponse value) {
        return new JAXBElement<>(_DeleteUserGroupMemberResponse_QNAME, DeleteUserGroupMemberResponse.class, null, value);
    }

    /**
     * Create an instance of {@link SetLogStoreDays }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "setLogStoreDays")
    public JAXBElement<SetLogStoreDays> createSetLogStoreDays(SetLogStoreDays value) {
        return new JAXBElement<>(_SetLogStoreDays_QNAME, SetLogStoreDays.class, null, value);
    }

    /**
     * Create an instance of {@link GetTargetsResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTargetsResponse")
    public JAXBElement<GetTargetsResponse> createGetTargetsResponse(GetTargetsResponse value) {
        return new JAXBElement<>(_GetTargetsResponse_QNAME, GetTargetsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link SendTestTrap }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "sendTestTrap")
    public JAXBElement<SendTestTrap> createSendTestTrap(SendTestTrap value) {
        return new JAXBElement<>(_SendTestTrap_QNAME, SendTestTrap.class, null, value);
    }

    /**
     * Create an instance of {@link DeleteEntryFromSSLContextResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteEntryFromSSLContextResponse")
    public JAXBElement<DeleteEntryFromSSLContextResponse> createDeleteEntryFromSSLContextResponse(DeleteEntryFromSSLContextResponse value) {
        return new JAXBElement<>(_DeleteEntryFromSSLContextResponse_QNAME, DeleteEntryFromSSLContextResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetParameterResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getParameterResponse")
    public JAXBElement<GetParameterResponse> createGetParameterResponse(GetParameterResponse value) {
        return new JAXBElement<>(_GetParameterResponse_QNAME, GetParameterResponse.class, null, value);
    }

    /**
     * Create an instance of {@link EditSSLContext }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "editSSLContext")
    public JAXBElement<EditSSLContext> createEditSSLContext(EditSSLContext value) {
        return new JAXBElement<>(_EditSSLContext_QNAME, EditSSLContext.class, null, value);
    }

    /**
     * Create an instance of {@link GetMOH }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getMOH")
    public JAXBElement<GetMOH> createGetMOH(GetMOH value) {
        return new JAXBElement<>(_GetMOH_QNAME, GetMOH.class, null, value);
    }

    /**
     * Create an instance of {@link GetJobOutdatedObject }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobOutdatedObject")
    public JAXBElement<GetJobOutdatedObject> createGetJobOutdatedObject(GetJobOutdatedObject value) {
        return new JAXBElement<>(_GetJobOutdatedObject_QNAME, GetJobOutdatedObject.class, null, value);
    }

    /**
     * Create an instance of {@link GetJobsCallHomeResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobsCallHomeResponse")
    public JAXBElement<GetJobsCallHomeResponse> createGetJobsCallHomeResponse(GetJobsCallHomeResponse value) {
        return new JAXBElement<>(_GetJobsCallHomeResponse_QNAME, GetJobsCallHomeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link ResetConnectionResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "resetConnectionResponse")
    public JAXBElement<ResetConnectionResponse> createResetConnectionResponse(ResetConnectionResponse value) {
        return new JAXBElement<>(_ResetConnectionResponse_QNAME, ResetConnectionResponse.class, null, value);
    }

    /**
     * Create an instance of {@link InsertJobCallHomeObject }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertJobCallHomeObject")
    public JAXBElement<InsertJobCallHomeObject> createInsertJobCallHomeObject(InsertJobCallHomeObject value) {
        return new JAXBElement<>(_InsertJobCallHomeObject_QNAME, InsertJobCallHomeObject.class, null, value);
    }

    /**
     * Create an instance of {@link UpdateTargetGroupObjectResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateTargetGroupObjectResponse")
    public JAXBElement<UpdateTargetGroupObjectResponse> createUpdateTargetGroupObjectResponse(UpdateTargetGroupObjectResponse value) {
        return new JAXBElement<>(_UpdateTargetGroupObjectResponse_QNAME, UpdateTargetGroupObjectResponse.class, null, value);
    }

    /**
     * Create an instance of {@link DeleteUserGroupResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteUserGroupResponse")
    public JAXBElement<DeleteUserGroupResponse> createDeleteUserGroupResponse(DeleteUserGroupResponse value) {
        return new JAXBElement<>(_DeleteUserGroupResponse_QNAME, DeleteUserGroupResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetTargetObject }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTargetObject")
    public JAXBElement<GetTargetObject> createGetTargetObject(GetTargetObject value) {
        return new JAXBElement<>(_GetTargetObject_QNAME, GetTargetObject.class, null, value);
    }

    /**
     * Create an instance of {@link GetUserGroupMemberObjectResponse }
     * 
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUserGroupMemberObjectResponse")
    public JAXBElement<GetUserGroupMemberObjectResponse> createGetUserGroupMemberObjectResponse(GetUserGroupMemberObjectResponse value) {
        return new JAXBElement<>(_GetUserGroupMemberObjectResponse_QNAME, GetUserGroupMemberObjectResponse.class, null, value);
    }

}
