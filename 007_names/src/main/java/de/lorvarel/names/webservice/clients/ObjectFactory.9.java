package de.lorvarel.names.webservice.clients;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
    private final static QName _SetMaxJobs_QNAME = new QName("http://webservice.names.lorvarel.de/", "setMaxJobs");

    private final static QName _DeleteJobCallHome_QNAME = new QName("http://webservice.names.lorvarel.de/",
            "deleteJobCallHome");

    private final static QName _GetActiveJobsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/",
            "getActiveJobsResponse");

    private final static QName _GetFirmwareUpdate_QNAME = new QName("http://webservice.names.lorvarel.de/",
            "getFirmwareUpdate");

    private final static QName _InsertUserGroupMemberResponse_QNAME = new QName(
            "http://webservice.names.lorvarel.de/", "insertUserGroupMemberResponse");

    private final static QName _ReActivateOutdatedResponse_QNAME = new QName(
            "http://webservice.names.lorvarel.de/", "reActivateOutdatedResponse");

    private final static QName _InsertMOH_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertMOH");

    private final static QName _ExportXmlResponse_QNAME = new QName("http://webservice.names.lorvarel.de/",
            "exportXmlResponse");

    private final static QName _InsertCA_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertCA");

    private final static QName _InsertJobPendingObjectResponse_QNAME = new QName(
            "http://webservice.names.lorvarel.de/", "insertJobPendingObjectResponse");

    private final static QName _UpdateCAResponse_QNAME = new QName("http://webservice.names.lorvarel.de/",
            "updateCAResponse");

    private final static QName _UpdateJobPendingObjectResponse_QNAME = new QName(
            "http://webservice.names.lorvarel.de/", "updateJobPendingObjectResponse");

    private final static QName _AddRightToRole_QNAME = new QName("http://webservice.names.lorvarel.de/",
            "addRightToRole");

    private final static QName _GetMOHResponse_QNAME = new QName("http://webservice.names.lorvarel.de/",
            "getMOHResponse");

    private final static QName _UpdateRSAKeyResponse_QNAME = new QName("http://webservice.names.lorvarel.de/",
            "updateRSAKeyResponse");

    private final static QName _DeleteTargetGroup_QNAME = new QName("http://webservice.names.lorvarel.de/",
            "deleteTargetGroup");

    private final static QName _GetMaxUserResponse_QNAME = new QName("http://webservice.names.lorvarel.de/",
            "getMaxUserResponse");

    private final static QName _UpdateRole_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateRole");

    private final static QName _GetFirmwareUpdateById_QNAME = new QName("http://webservice.names.lorvarel.de/",
            "getFirmwareUpdateById");

    private final static QName _GetTargetGroupObjectResponse_QNAME = new QName(
            "http://webservice.names.lorvarel.de/", "getTargetGroupObjectResponse");

    private final static QName _GetLogStoreDaysResponse_QNAME = new QName("http://webservice.names.lorvarel.de/",
            "getLogStoreDaysResponse");

    private final static QName _InsertUserObject_QNAME = new QName("http://webservice.names.lorvarel.de/",
            "insertUserObject");

    private final static QName _UpdateJobCallHomeObject_QNAME = new QName("http://webservice.names.lorvarel.de/",
            "updateJobCallHomeObject");

    private final static QName _GetLogStoreDays_QNAME = new QName("http://webservice.names.lorvarel.de/",
            "getLogStoreDays");

    private final static QName _InsertTargetObjectResponse_QNAME = new QName(
            "http://webservice.names.lorvarel.de/", "insertTargetObjectResponse");

    private final static QName _ShutDownServerResponse_QNAME = new QName("http://webservice.names.lorvarel.de/",
            "shutDownServerResponse");

    private final static QName _RemoveRoleFromUserResponse_QNAME = new QName(
            "http://webservice.names.lorvarel.de/", "removeRoleFromUserResponse");

    private final static QName _RemoveRightFromRole_QNAME = new QName("http://webservice.names.lorvarel.de/",
            "removeRightFromRole");

    private final static QName _GetCdrData_QNAME = new QName("http://webservice.names.lorvarel.de/", "getCdrData");

    private final static QName _GetUserGroupsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/",
            "getUserGroupsResponse");

    private final static QName _GetSSLContextsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/",
            "getSSLContextsResponse");

    private final static QName _GetTargetGroupMemberObject_QNAME = new QName(
            "http://webservice.names.lorvarel.de/", "getTargetGroupMemberObject");

    /**
     * An empty namespace makes this an unqualified local element. Despite the constant's name, it
     * is not tied to GetLogDataResponse: six scoped methods below reuse it for the "return" child
     * of GetLogDataResponse, GetTraceDataResponse, GenerateCSRResponse,
     * GenerateSignCertificateResponse, GetCdrDataResponse and GetCdrDataFromListResponse. Changing
     * the local part renames the element in all six.
     */
    private final static QName _GetLogDataResponseReturn_QNAME = new QName("", "return");

    /**
     * Shared by three scoped methods, for the "arg3" child of AddTrustedCertToSSLContext,
     * AddKeypairToSSLContext and InsertFirmwareUpdate. Only the scope class tells those three
     * declarations apart.
     */
    private final static QName _AddTrustedCertToSSLContextArg3_QNAME = new QName("", "arg3");

    /**
     * Shared "arg2" name, used for the byte[] child of both UpdateCAValue and UpdateRSAKey.
     */
    private final static QName _UpdateCAValueArg2_QNAME = new QName("", "arg2");

    /**
     * Shared "arg4" name, used for the byte[] child of both AddKeypairToSSLContext and InsertMOH.
     */
    private final static QName _AddKeypairToSSLContextArg4_QNAME = new QName("", "arg4");

    /**
     * Shared "arg1" name, used for the byte[] child of ImportXml, InsertCA and ImportFile.
     */
    private final static QName _ImportXmlArg1_QNAME = new QName("", "arg1");

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link SetMaxJobs}{@code >}.
     *
     * @return The element wrapping the given {@link SetMaxJobs}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "setMaxJobs")
    public JAXBElement<SetMaxJobs> createSetMaxJobs(SetMaxJobs value) {
        // A null scope makes this a global element, one that may stand as a message body on its
        // own. Keep each namespace and name pair unique among the global declarations so one tag
        // maps to exactly one type.
        return new JAXBElement<>(_SetMaxJobs_QNAME, SetMaxJobs.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link DeleteJobCallHome}{@code >}.
     *
     * @return The element wrapping the given {@link DeleteJobCallHome}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteJobCallHome")
    public JAXBElement<DeleteJobCallHome> createDeleteJobCallHome(DeleteJobCallHome value) {
        return new JAXBElement<>(_DeleteJobCallHome_QNAME, DeleteJobCallHome.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link GetActiveJobsResponse}{@code >}.
     *
     * @return The element wrapping the given {@link GetActiveJobsResponse}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getActiveJobsResponse")
    public JAXBElement<GetActiveJobsResponse> createGetActiveJobsResponse(GetActiveJobsResponse value) {
        return new JAXBElement<>(_GetActiveJobsResponse_QNAME, GetActiveJobsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link GetFirmwareUpdate}{@code >}.
     *
     * @return The element wrapping the given {@link GetFirmwareUpdate}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getFirmwareUpdate")
    public JAXBElement<GetFirmwareUpdate> createGetFirmwareUpdate(GetFirmwareUpdate value) {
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
        return new JAXBElement<>(_ReActivateOutdatedResponse_QNAME, ReActivateOutdatedResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link InsertMOH}{@code >}.
     *
     * @return The element wrapping the given {@link InsertMOH}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertMOH")
    public JAXBElement<InsertMOH> createInsertMOH(InsertMOH value) {
        // The InsertMOH type is also the scope of a byte[] "arg4" child declared below. That
        // declaration uses the empty namespace, unlike this global one.
        return new JAXBElement<>(_InsertMOH_QNAME, InsertMOH.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ExportXmlResponse}{@code >}.
     *
     * @return The element wrapping the given {@link ExportXmlResponse}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "exportXmlResponse")
    public JAXBElement<ExportXmlResponse> createExportXmlResponse(ExportXmlResponse value) {
        return new JAXBElement<>(_ExportXmlResponse_QNAME, ExportXmlResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link InsertCA}{@code >}.
     *
     * @return The element wrapping the given {@link InsertCA}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertCA")
    public JAXBElement<InsertCA> createInsertCA(InsertCA value) {
        // The InsertCA type is also the scope of a byte[] "arg1" child declared below. That
        // declaration uses the empty namespace, unlike this global one.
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
        return new JAXBElement<>(_AddRightToRole_QNAME, AddRightToRole.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link GetMOHResponse}{@code >}.
     *
     * @return The element wrapping the given {@link GetMOHResponse}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getMOHResponse")
    public JAXBElement<GetMOHResponse> createGetMOHResponse(GetMOHResponse value) {
        return new JAXBElement<>(_GetMOHResponse_QNAME, GetMOHResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link UpdateRSAKeyResponse}{@code >}.
     *
     * @return The element wrapping the given {@link UpdateRSAKeyResponse}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateRSAKeyResponse")
    public JAXBElement<UpdateRSAKeyResponse> createUpdateRSAKeyResponse(UpdateRSAKeyResponse value) {
        return new JAXBElement<>(_UpdateRSAKeyResponse_QNAME, UpdateRSAKeyResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link DeleteTargetGroup}{@code >}.
     *
     * @return The element wrapping the given {@link DeleteTargetGroup}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteTargetGroup")
    public JAXBElement<DeleteTargetGroup> createDeleteTargetGroup(DeleteTargetGroup value) {
        return new JAXBElement<>(_DeleteTargetGroup_QNAME, DeleteTargetGroup.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link GetMaxUserResponse}{@code >}.
     *
     * @return The element wrapping the given {@link GetMaxUserResponse}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getMaxUserResponse")
    public JAXBElement<GetMaxUserResponse> createGetMaxUserResponse(GetMaxUserResponse value) {
        return new JAXBElement<>(_GetMaxUserResponse_QNAME, GetMaxUserResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link UpdateRole}{@code >}.
     *
     * @return The element wrapping the given {@link UpdateRole}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateRole")
    public JAXBElement<UpdateRole> createUpdateRole(UpdateRole value) {
        return new JAXBElement<>(_UpdateRole_QNAME, UpdateRole.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link GetFirmwareUpdateById}{@code >}.
     *
     * @return The element wrapping the given {@link GetFirmwareUpdateById}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getFirmwareUpdateById")
    public JAXBElement<GetFirmwareUpdateById> createGetFirmwareUpdateById(GetFirmwareUpdateById value) {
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
        return new JAXBElement<>(_GetLogStoreDaysResponse_QNAME, GetLogStoreDaysResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link InsertUserObject}{@code >}.
     *
     * @return The element wrapping the given {@link InsertUserObject}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertUserObject")
    public JAXBElement<InsertUserObject> createInsertUserObject(InsertUserObject value) {
        return new JAXBElement<>(_InsertUserObject_QNAME, InsertUserObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link UpdateJobCallHomeObject}{@code >}.
     *
     * @return The element wrapping the given {@link UpdateJobCallHomeObject}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateJobCallHomeObject")
    public JAXBElement<UpdateJobCallHomeObject> createUpdateJobCallHomeObject(UpdateJobCallHomeObject value) {
        return new JAXBElement<>(_UpdateJobCallHomeObject_QNAME, UpdateJobCallHomeObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link GetLogStoreDays}{@code >}.
     *
     * @return The element wrapping the given {@link GetLogStoreDays}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getLogStoreDays")
    public JAXBElement<GetLogStoreDays> createGetLogStoreDays(GetLogStoreDays value) {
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
        return new JAXBElement<>(_InsertTargetObjectResponse_QNAME, InsertTargetObjectResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ShutDownServerResponse}{@code >}.
     *
     * @return The element wrapping the given {@link ShutDownServerResponse}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "shutDownServerResponse")
    public JAXBElement<ShutDownServerResponse> createShutDownServerResponse(ShutDownServerResponse value) {
        return new JAXBElement<>(_ShutDownServerResponse_QNAME, ShutDownServerResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link RemoveRoleFromUserResponse}{@code >}.
     *
     * @return The element wrapping the given {@link RemoveRoleFromUserResponse}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "removeRoleFromUserResponse")
    public JAXBElement<RemoveRoleFromUserResponse> createRemoveRoleFromUserResponse(RemoveRoleFromUserResponse value) {
        return new JAXBElement<>(_RemoveRoleFromUserResponse_QNAME, RemoveRoleFromUserResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link RemoveRightFromRole}{@code >}.
     *
     * @return The element wrapping the given {@link RemoveRightFromRole}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "removeRightFromRole")
    public JAXBElement<RemoveRightFromRole> createRemoveRightFromRole(RemoveRightFromRole value) {
        return new JAXBElement<>(_RemoveRightFromRole_QNAME, RemoveRightFromRole.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link GetCdrData}{@code >}.
     *
     * @return The element wrapping the given {@link GetCdrData}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getCdrData")
    public JAXBElement<GetCdrData> createGetCdrData(GetCdrData value) {
        return new JAXBElement<>(_GetCdrData_QNAME, GetCdrData.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link GetUserGroupsResponse}{@code >}.
     *
     * @return The element wrapping the given {@link GetUserGroupsResponse}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUserGroupsResponse")
    public JAXBElement<GetUserGroupsResponse> createGetUserGroupsResponse(GetUserGroupsResponse value) {
        return new JAXBElement<>(_GetUserGroupsResponse_QNAME, GetUserGroupsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link GetSSLContextsResponse}{@code >}.
     *
     * @return The element wrapping the given {@link GetSSLContextsResponse}.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getSSLContextsResponse")
    public JAXBElement<GetSSLContextsResponse> createGetSSLContextsResponse(GetSSLContextsResponse value) {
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
        return new JAXBElement<>(_GetTargetGroupMemberObject_QNAME, GetTargetGroupMemberObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <byte[]>}.
     *
     * @return The element wrapping the given bytes, scoped to {@link GetLogDataResponse}.
     */
    @XmlElementDecl(namespace = "", name = "return", scope = GetLogDataResponse.class)
    public JAXBElement<byte[]> createGetLogDataResponseReturn(byte[] value) {
        // Passing GetLogDataResponse as the scope limits this declaration to a "return" child of
        // that type. That is what lets the same unqualified name be mapped separately under each
        // of the other response types. JAXB maps byte[] to xs:base64Binary, so the bytes travel as
        // encoded text in the XML. A null value yields an element whose isNil() reports true.
        return new JAXBElement<>(_GetLogDataResponseReturn_QNAME, byte[].class, GetLogDataResponse.class, (byte[]) value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <byte[]>}.
     *
     * @return The element wrapping the given bytes, scoped to {@link AddTrustedCertToSSLContext}.
     */
    @XmlElementDecl(namespace = "", name = "arg3", scope = AddTrustedCertToSSLContext.class)
    public JAXBElement<byte[]> createAddTrustedCertToSSLContextArg3(byte[] value) {
        // The first of three scoped "arg3" declarations. Its QName is reused by
        // AddKeypairToSSLContext and InsertFirmwareUpdate below.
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
        // UpdateCAValue's "arg2" child is distinct from the global updateCAResponse element. The
        // two sit in different namespaces and carry different local names.
        return new JAXBElement<>(_UpdateCAValueArg2_QNAME, byte[].class, UpdateCAValue.class, (byte[]) value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <byte[]>}.
     *
     * @return The element wrapping the given bytes, scoped to {@link GetTraceDataResponse}.
     */
    @XmlElementDecl(namespace = "", name = "return", scope = GetTraceDataResponse.class)
    public JAXBElement<byte[]> createGetTraceDataResponseReturn(byte[] value) {
        // The constant is named after GetLogDataResponse, but its value is only the unqualified
        // "return". Here the scope class GetTraceDataResponse alone separates this mapping from
        // the other "return" declarations.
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
        // GenerateCSRResponse returns its bytes in the shared unqualified "return" child. The
        // element name alone does not tell it apart from the other responses that use "return".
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
        // This "arg3" child of AddKeypairToSSLContext reuses the AddTrustedCertToSSLContext
        // constant. Both declare the same unqualified name and differ only in scope. This type
        // also has a second byte[] child, "arg4", declared by the next method.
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
        // Second byte[] child of AddKeypairToSSLContext. Its QName is reused for the "arg4" child
        // of InsertMOH, so changing it affects both.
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
        // The first of three scoped "arg1" declarations. Its QName is reused by InsertCA and
        // ImportFile below.
        return new JAXBElement<>(_ImportXmlArg1_QNAME, byte[].class, ImportXml.class, (byte[]) value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <byte[]>}.
     *
     * @return The element wrapping the given bytes, scoped to {@link InsertMOH}.
     */
    @XmlElementDecl(namespace = "", name = "arg4", scope = InsertMOH.class)
    public JAXBElement<byte[]> createInsertMOHArg4(byte[] value) {
        // InsertMOH is also declared as a global element further up in the service namespace. That
        // declaration covers the wrapper tag, while this one covers only its unqualified "arg4"
        // child.
        return new JAXBElement<>(_AddKeypairToSSLContextArg4_QNAME, byte[].class, InsertMOH.class, (byte[]) value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <byte[]>}.
     *
     * @return The element wrapping the given bytes, scoped to {@link InsertFirmwareUpdate}.
     */
    @XmlElementDecl(namespace = "", name = "arg3", scope = InsertFirmwareUpdate.class)
    public JAXBElement<byte[]> createInsertFirmwareUpdateArg3(byte[] value) {
        // InsertFirmwareUpdate shares the "arg3" local name with the two SSL context types. Its
        // own scope class keeps this mapping separate from theirs.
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
        // UpdateRSAKey's "arg2" shares its QName with UpdateCAValue. UpdateRSAKeyResponse is a
        // separate global element with its own namespaced QName, unaffected by this one.
        return new JAXBElement<>(_UpdateCAValueArg2_QNAME, byte[].class, UpdateRSAKey.class, (byte[]) value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <byte[]>}.
     *
     * @return The element wrapping the given bytes, scoped to {@link GenerateSignCertificateResponse}.
     */
    @XmlElementDecl(namespace = "", name = "return", scope = GenerateSignCertificateResponse.class)
    public JAXBElement<byte[]> createGenerateSignCertificateResponseReturn(byte[] value) {
        // GenerateSignCertificateResponse is another scope for the shared "return" QName. Renaming
        // that constant's local part would change this element too.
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
        // The request element GetCdrData is declared globally in the service namespace. The bytes
        // of its response come back in this unqualified "return" child of GetCdrDataResponse.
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
        // InsertCA is both a global element in the service namespace and the scope of this
        // unqualified "arg1" child. The two QNames differ in namespace as well as in local name,
        // so they cannot collide.
        return new JAXBElement<>(_ImportXmlArg1_QNAME, byte[].class, InsertCA.class, (byte[]) value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <byte[]>}.
     *
     * @return The element wrapping the given bytes, scoped to {@link GetCdrDataFromListResponse}.
     */
    @XmlElementDecl(namespace = "", name = "return", scope = GetCdrDataFromListResponse.class)
    public JAXBElement<byte[]> createGetCdrDataFromListResponseReturn(byte[] value) {
        // Same shared "return" QName as the other byte[] responses. The scope
        // GetCdrDataFromListResponse keeps it apart from the GetCdrDataResponse mapping just
        // above.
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
        // ImportFile is the third user of the "arg1" QName, after ImportXml and InsertCA. The
        // scope class is what keeps the three mappings distinct.
        return new JAXBElement<>(_ImportXmlArg1_QNAME, byte[].class, ImportFile.class, (byte[]) value);
    }

}
