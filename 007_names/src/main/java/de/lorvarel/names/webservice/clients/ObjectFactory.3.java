package de.lorvarel.names.webservice.clients;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

// Holds the QName constants and the factory methods that create the web service's request,
// response and data types, plus the JAXB element wrappers for the service's operations.
@XmlRegistry
public class ObjectFactory {

    private final static QName _GetTargetObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetObjectResponse");
    private final static QName _SetCdrStoreDaysResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "setCdrStoreDaysResponse");
    private final static QName _AddRoleToUserResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "addRoleToUserResponse");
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
     * The trailing 2 belongs to the element name in both the QName and the annotation. The class
     * name carries it the same way, so all three must change together.
     */
    private final static QName _GetUserGroupMember2_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserGroupMember2");
    private final static QName _GetSchedulerLogFileNames_QNAME = new QName("http://webservice.names.lorvarel.de/", "getSchedulerLogFileNames");
    private final static QName _GetTraceData_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTraceData");
    private final static QName _SetLogStoreDaysResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "setLogStoreDaysResponse");
    private final static QName _GetJobs_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobs");
    private final static QName _RemoveJobsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "removeJobsResponse");
    private final static QName _GetTargetGroupsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetGroupsResponse");
    private final static QName _GetCdrDataResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getCdrDataResponse");
    private final static QName _DeleteJobsByFileRef_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteJobsByFileRef");
    private final static QName _UpdateCAValue_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateCAValue");

    /**
     * Only the operation types listed here get a JAXBElement factory. Marshalling any of them as a
     * top-level element goes through these wrappers, and the element name comes from the QName,
     * not from the Java class name.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTargetObjectResponse")
    public JAXBElement<GetTargetObjectResponse> createGetTargetObjectResponse(GetTargetObjectResponse value) {
        // The null scope marks this as a global element declaration, which matches @XmlElementDecl
        // leaving scope at its default. A null value is accepted and yields an element that
        // reports itself as nil. Every call builds a new wrapper around the given instance; only
        // the QName is shared.
        return new JAXBElement<GetTargetObjectResponse>(_GetTargetObjectResponse_QNAME, GetTargetObjectResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "setCdrStoreDaysResponse")
    public JAXBElement<SetCdrStoreDaysResponse> createSetCdrStoreDaysResponse(SetCdrStoreDaysResponse value) {
        return new JAXBElement<SetCdrStoreDaysResponse>(_SetCdrStoreDaysResponse_QNAME, SetCdrStoreDaysResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "addRoleToUserResponse")
    public JAXBElement<AddRoleToUserResponse> createAddRoleToUserResponse(AddRoleToUserResponse value) {
        return new JAXBElement<AddRoleToUserResponse>(_AddRoleToUserResponse_QNAME, AddRoleToUserResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateCertificateAuthority")
    public JAXBElement<UpdateCertificateAuthority> createUpdateCertificateAuthority(UpdateCertificateAuthority value) {
        return new JAXBElement<UpdateCertificateAuthority>(_UpdateCertificateAuthority_QNAME, UpdateCertificateAuthority.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobsByState")
    public JAXBElement<GetJobsByState> createGetJobsByState(GetJobsByState value) {
        return new JAXBElement<GetJobsByState>(_GetJobsByState_QNAME, GetJobsByState.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobsCallHome")
    public JAXBElement<GetJobsCallHome> createGetJobsCallHome(GetJobsCallHome value) {
        return new JAXBElement<GetJobsCallHome>(_GetJobsCallHome_QNAME, GetJobsCallHome.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "setParameter")
    public JAXBElement<SetParameter> createSetParameter(SetParameter value) {
        return new JAXBElement<SetParameter>(_SetParameter_QNAME, SetParameter.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteSSLContext")
    public JAXBElement<DeleteSSLContext> createDeleteSSLContext(DeleteSSLContext value) {
        return new JAXBElement<DeleteSSLContext>(_DeleteSSLContext_QNAME, DeleteSSLContext.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertTargetObject")
    public JAXBElement<InsertTargetObject> createInsertTargetObject(InsertTargetObject value) {
        return new JAXBElement<InsertTargetObject>(_InsertTargetObject_QNAME, InsertTargetObject.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTargetsByGroupResponse")
    public JAXBElement<GetTargetsByGroupResponse> createGetTargetsByGroupResponse(GetTargetsByGroupResponse value) {
        return new JAXBElement<GetTargetsByGroupResponse>(_GetTargetsByGroupResponse_QNAME, GetTargetsByGroupResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteTargetGroupMemberResponse")
    public JAXBElement<DeleteTargetGroupMemberResponse> createDeleteTargetGroupMemberResponse(DeleteTargetGroupMemberResponse value) {
        return new JAXBElement<DeleteTargetGroupMemberResponse>(_DeleteTargetGroupMemberResponse_QNAME, DeleteTargetGroupMemberResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobsListUpdate")
    public JAXBElement<GetJobsListUpdate> createGetJobsListUpdate(GetJobsListUpdate value) {
        return new JAXBElement<GetJobsListUpdate>(_GetJobsListUpdate_QNAME, GetJobsListUpdate.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUserGroupMember2")
    public JAXBElement<GetUserGroupMember2> createGetUserGroupMember2(GetUserGroupMember2 value) {
        return new JAXBElement<GetUserGroupMember2>(_GetUserGroupMember2_QNAME, GetUserGroupMember2.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getSchedulerLogFileNames")
    public JAXBElement<GetSchedulerLogFileNames> createGetSchedulerLogFileNames(GetSchedulerLogFileNames value) {
        return new JAXBElement<GetSchedulerLogFileNames>(_GetSchedulerLogFileNames_QNAME, GetSchedulerLogFileNames.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTraceData")
    public JAXBElement<GetTraceData> createGetTraceData(GetTraceData value) {
        return new JAXBElement<GetTraceData>(_GetTraceData_QNAME, GetTraceData.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "setLogStoreDaysResponse")
    public JAXBElement<SetLogStoreDaysResponse> createSetLogStoreDaysResponse(SetLogStoreDaysResponse value) {
        return new JAXBElement<SetLogStoreDaysResponse>(_SetLogStoreDaysResponse_QNAME, SetLogStoreDaysResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobs")
    public JAXBElement<GetJobs> createGetJobs(GetJobs value) {
        return new JAXBElement<GetJobs>(_GetJobs_QNAME, GetJobs.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "removeJobsResponse")
    public JAXBElement<RemoveJobsResponse> createRemoveJobsResponse(RemoveJobsResponse value) {
        return new JAXBElement<RemoveJobsResponse>(_RemoveJobsResponse_QNAME, RemoveJobsResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTargetGroupsResponse")
    public JAXBElement<GetTargetGroupsResponse> createGetTargetGroupsResponse(GetTargetGroupsResponse value) {
        return new JAXBElement<GetTargetGroupsResponse>(_GetTargetGroupsResponse_QNAME, GetTargetGroupsResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getCdrDataResponse")
    public JAXBElement<GetCdrDataResponse> createGetCdrDataResponse(GetCdrDataResponse value) {
        return new JAXBElement<GetCdrDataResponse>(_GetCdrDataResponse_QNAME, GetCdrDataResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteJobsByFileRef")
    public JAXBElement<DeleteJobsByFileRef> createDeleteJobsByFileRef(DeleteJobsByFileRef value) {
        return new JAXBElement<DeleteJobsByFileRef>(_DeleteJobsByFileRef_QNAME, DeleteJobsByFileRef.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateCAValue")
    public JAXBElement<UpdateCAValue> createUpdateCAValue(UpdateCAValue value) {
        // This is the last element wrapper. Any new operation element needs its own QName constant
        // and an annotated factory method together. Adding only one of the two leaves the name
        // either unregistered or unused.
        return new JAXBElement<UpdateCAValue>(_UpdateCAValue_QNAME, UpdateCAValue.class, null, value);
    }

    /**
     * From here on, each method returns a new, unpopulated instance with no element wrapper. The
     * caller sets every field before sending, and nothing here checks that required values are
     * present.
     */
    public ShutDownServer createShutDownServer() {
        return new ShutDownServer();
    }

    public TransferDatatypes createTransferDatatypes() {
        return new TransferDatatypes();
    }

    public ImportXmlResponse createImportXmlResponse() {
        return new ImportXmlResponse();
    }

    public InsertFirmwareUpdate createInsertFirmwareUpdate() {
        return new InsertFirmwareUpdate();
    }

    public GetRoleResponse createGetRoleResponse() {
        return new GetRoleResponse();
    }

    public AddRightToRoleResponse createAddRightToRoleResponse() {
        return new AddRightToRoleResponse();
    }

    public SelectUserGroupByIdResponse createSelectUserGroupByIdResponse() {
        return new SelectUserGroupByIdResponse();
    }

    public RemoveJobs createRemoveJobs() {
        return new RemoveJobs();
    }

    public GetSchedulerLogfileContentResponse createGetSchedulerLogfileContentResponse() {
        return new GetSchedulerLogfileContentResponse();
    }

    public InsertTargetGroupMemberResponse createInsertTargetGroupMemberResponse() {
        return new InsertTargetGroupMemberResponse();
    }

    public GetJobsListUpdateResponse createGetJobsListUpdateResponse() {
        return new GetJobsListUpdateResponse();
    }

    public UpdateTargetObject createUpdateTargetObject() {
        return new UpdateTargetObject();
    }

    public RemoveUserRightFromRole createRemoveUserRightFromRole() {
        return new RemoveUserRightFromRole();
    }

    public UpdateCAValueResponse createUpdateCAValueResponse() {
        return new UpdateCAValueResponse();
    }

    public GetJobOpenObjectResponse createGetJobOpenObjectResponse() {
        return new GetJobOpenObjectResponse();
    }

    public ImportXml createImportXml() {
        return new ImportXml();
    }

    public GetMaxJobsLimit createGetMaxJobsLimit() {
        return new GetMaxJobsLimit();
    }

    public DeleteSSLContextResponse createDeleteSSLContextResponse() {
        return new DeleteSSLContextResponse();
    }

    public InsertJobPendingObject createInsertJobPendingObject() {
        return new InsertJobPendingObject();
    }

    public GetUserRights createGetUserRights() {
        return new GetUserRights();
    }

    public UpdateRoleResponse createUpdateRoleResponse() {
        return new UpdateRoleResponse();
    }

    public RemoveRoleFromGroupResponse createRemoveRoleFromGroupResponse() {
        return new RemoveRoleFromGroupResponse();
    }

    public SelectUser createSelectUser() {
        return new SelectUser();
    }

    public GetMaxJobsLimitResponse createGetMaxJobsLimitResponse() {
        return new GetMaxJobsLimitResponse();
    }

    public GetCdrInfo createGetCdrInfo() {
        return new GetCdrInfo();
    }

    public GetFirmwareUpdateByIdResponse createGetFirmwareUpdateByIdResponse() {
        return new GetFirmwareUpdateByIdResponse();
    }

    public GetRolesByUser createGetRolesByUser() {
        return new GetRolesByUser();
    }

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

    public WipeResponse createWipeResponse() {
        return new WipeResponse();
    }

    public GetMaxJobs createGetMaxJobs() {
        return new GetMaxJobs();
    }

    public RemoveRightFromRoleResponse createRemoveRightFromRoleResponse() {
        return new RemoveRightFromRoleResponse();
    }

    public DeleteTargetResponse createDeleteTargetResponse() {
        return new DeleteTargetResponse();
    }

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

    public ResetConnection createResetConnection() {
        return new ResetConnection();
    }

    public SelectJobPendingById createSelectJobPendingById() {
        return new SelectJobPendingById();
    }

    public GetSchedulerLogfileContent createGetSchedulerLogfileContent() {
        return new GetSchedulerLogfileContent();
    }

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

    public DeleteRole createDeleteRole() {
        return new DeleteRole();
    }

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
     * Exception here resolves to a class in this package, not java.lang.Exception, because a type
     * declared in the same package shadows the implicit java.lang import. Adding an explicit
     * import of java.lang.Exception would change the return type and break the binding for the
     * service's fault data.
     */
    public Exception createException() {
        return new Exception();
    }

    public ConfigSnmp createConfigSnmp() {
        return new ConfigSnmp();
    }

    public LogMessage createLogMessage() {
        return new LogMessage();
    }

    public JobFailed createJobFailed() {
        return new JobFailed();
    }

    /**
     * Result is a shared data type rather than one operation's request or response. Changing its
     * shape affects every message that embeds it.
     */
    public Result createResult() {
        return new Result();
    }

    public Ca createCa() {
        return new Ca();
    }

    /**
     * Like Exception above, Throwable names this package's bound type, not java.lang.Throwable.
     * Instances are plain data holders for marshalling, not something to throw.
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
     * This no-argument constructor only compiles because StackTraceElement is this package's bound
     * type. java.lang.StackTraceElement has no public no-argument constructor, so the same-package
     * type must keep winning the name lookup.
     */
    public StackTraceElement createStackTraceElement() {
        return new StackTraceElement();
    }

    public Target createTarget() {
        return new Target();
    }

    public TargetGroup createTargetGroup() {
        return new TargetGroup();
    }

    public Moh createMoh() {
        return new Moh();
    }

    public SplitPacket createSplitPacket() {
        return new SplitPacket();
    }

    public JobListUpdate createJobListUpdate() {
        return new JobListUpdate();
    }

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
     * InetAddress is not imported from java.net. It names the package's own bound class, so it
     * carries address fields as data rather than resolving anything.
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
     * Both nested types are called Entry, so the method names carry the full outer path. This
     * keeps the key-entry and certificate-entry factories from clashing in this one registry.
     */
    public SslContextInformation.KeyEntries.Entry createSslContextInformationKeyEntriesEntry() {
        return new SslContextInformation.KeyEntries.Entry();
    }

    /**
     * Same naming rule as the key entries above. Renaming either outer class means renaming its
     * factory method to match, or the two Entry factories collide again.
     */
    public SslContextInformation.CertificateEntries.Entry createSslContextInformationCertificateEntriesEntry() {
        return new SslContextInformation.CertificateEntries.Entry();
    }

}
