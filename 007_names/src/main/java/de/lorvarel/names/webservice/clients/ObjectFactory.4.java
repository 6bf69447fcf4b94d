package de.lorvarel.names.webservice.clients;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

	private final static QName _TransferDatatypesResponse_QNAME = new QName("http://webservice.names.lorvarel.de/",
			"transferDatatypesResponse");
	private final static QName _AddRoleToUser_QNAME = new QName("http://webservice.names.lorvarel.de/", "addRoleToUser");
	private final static QName _CreateRoleResponse_QNAME = new QName("http://webservice.names.lorvarel.de/",
			"createRoleResponse");
	private final static QName _GetTraceDataResponse_QNAME = new QName("http://webservice.names.lorvarel.de/",
			"getTraceDataResponse");
	private final static QName _AddKeypairToSSLContextResponse_QNAME = new QName("http://webservice.names.lorvarel.de/",
			"addKeypairToSSLContextResponse");
	private final static QName _SelectTargetById_QNAME = new QName("http://webservice.names.lorvarel.de/",
			"selectTargetById");
	/**
	 * The request name getJobsCount (plural) and this response name getJobCountResponse (singular)
	 * are two separate strings. Each is matched literally against the element on the wire.
	 */
	private final static QName _GetJobCountResponse_QNAME = new QName("http://webservice.names.lorvarel.de/",
			"getJobCountResponse");
	private final static QName _GetUserGroupMemberObject_QNAME = new QName("http://webservice.names.lorvarel.de/",
			"getUserGroupMemberObject");
	private final static QName _GetRole_QNAME = new QName("http://webservice.names.lorvarel.de/", "getRole");
	private final static QName _InsertMOHResponse_QNAME = new QName("http://webservice.names.lorvarel.de/",
			"insertMOHResponse");
	private final static QName _EditSSLContextResponse_QNAME = new QName("http://webservice.names.lorvarel.de/",
			"editSSLContextResponse");
	private final static QName _GetSchedulerLogFileNamesResponse_QNAME = new QName("http://webservice.names.lorvarel.de/",
			"getSchedulerLogFileNamesResponse");
	private final static QName _SetParameterResponse_QNAME = new QName("http://webservice.names.lorvarel.de/",
			"setParameterResponse");
	private final static QName _GetJobOutdatedObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/",
			"getJobOutdatedObjectResponse");
	/**
	 * The "2" is part of the element name. This declaration is separate from
	 * getUserGroupMemberResponse further down, and each maps to its own class.
	 */
	private final static QName _GetUserGroupMember2Response_QNAME = new QName("http://webservice.names.lorvarel.de/",
			"getUserGroupMember2Response");
	private final static QName _Logout_QNAME = new QName("http://webservice.names.lorvarel.de/", "logout");
	private final static QName _RemoveRoleFromUser_QNAME = new QName("http://webservice.names.lorvarel.de/",
			"removeRoleFromUser");
	private final static QName _RemoveUserRightFromRoleResponse_QNAME = new QName("http://webservice.names.lorvarel.de/",
			"removeUserRightFromRoleResponse");
	private final static QName _GetUsers_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUsers");
	private final static QName _SetUserActive_QNAME = new QName("http://webservice.names.lorvarel.de/", "setUserActive");
	/**
	 * This local part starts with an upper-case letter, unlike most names here. QName comparison
	 * is case-sensitive, so "GenerateRSAKey" and "generateRSAKey" would be different elements.
	 */
	private final static QName _GenerateRSAKey_QNAME = new QName("http://webservice.names.lorvarel.de/",
			"GenerateRSAKey");
	private final static QName _GetUserGroupMemberResponse_QNAME = new QName("http://webservice.names.lorvarel.de/",
			"getUserGroupMemberResponse");
	private final static QName _AddUserRightToRole_QNAME = new QName("http://webservice.names.lorvarel.de/",
			"addUserRightToRole");
	private final static QName _GetTargetGroups_QNAME = new QName("http://webservice.names.lorvarel.de/",
			"getTargetGroups");
	private final static QName _GetParameter_QNAME = new QName("http://webservice.names.lorvarel.de/", "getParameter");
	private final static QName _GetCAsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/",
			"getCAsResponse");
	private final static QName _SetMaxUser_QNAME = new QName("http://webservice.names.lorvarel.de/", "setMaxUser");
	private final static QName _RemoveJobResponse_QNAME = new QName("http://webservice.names.lorvarel.de/",
			"removeJobResponse");
	/**
	 * This name is also capitalised, so it only matches incoming elements spelled with the same
	 * leading capital.
	 */
	private final static QName _GenerateSignCertificateResponse_QNAME = new QName("http://webservice.names.lorvarel.de/",
			"GenerateSignCertificateResponse");
	private final static QName _GetJobsByStateResponse_QNAME = new QName("http://webservice.names.lorvarel.de/",
			"getJobsByStateResponse");
	private final static QName _GetMaxUser_QNAME = new QName("http://webservice.names.lorvarel.de/", "getMaxUser");
	private final static QName _GetJobsCount_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobsCount");
	private final static QName _DeleteJobsByFileRefResponse_QNAME = new QName("http://webservice.names.lorvarel.de/",
			"deleteJobsByFileRefResponse");
	private final static QName _GetJobsOutdated_QNAME = new QName("http://webservice.names.lorvarel.de/",
			"getJobsOutdated");
	private final static QName _DeleteJobPending_QNAME = new QName("http://webservice.names.lorvarel.de/",
			"deleteJobPending");
	private final static QName _GetJob_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJob");

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link TransferDatatypesResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "transferDatatypesResponse")
	public JAXBElement<TransferDatatypesResponse> createTransferDatatypesResponse(TransferDatatypesResponse value) {
		// The third argument, scope, is null, which makes this a global element rather than one
		// local to an enclosing class. The declared type tells JAXB which binding to use for the
		// value. If the value is null, the resulting JAXBElement reports isNil() as true.
		return new JAXBElement<TransferDatatypesResponse>(_TransferDatatypesResponse_QNAME,
				TransferDatatypesResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link AddRoleToUser }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "addRoleToUser")
	public JAXBElement<AddRoleToUser> createAddRoleToUser(AddRoleToUser value) {
		// The pattern is the same in every method below: wrap the bean in its element name so it
		// can be marshalled as a document root. The bean class by itself carries no element name
		// for this purpose.
		return new JAXBElement<AddRoleToUser>(_AddRoleToUser_QNAME, AddRoleToUser.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CreateRoleResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "createRoleResponse")
	public JAXBElement<CreateRoleResponse> createCreateRoleResponse(CreateRoleResponse value) {
		return new JAXBElement<CreateRoleResponse>(_CreateRoleResponse_QNAME, CreateRoleResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetTraceDataResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTraceDataResponse")
	public JAXBElement<GetTraceDataResponse> createGetTraceDataResponse(GetTraceDataResponse value) {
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
		return new JAXBElement<AddKeypairToSSLContextResponse>(_AddKeypairToSSLContextResponse_QNAME,
				AddKeypairToSSLContextResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link SelectTargetById }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "selectTargetById")
	public JAXBElement<SelectTargetById> createSelectTargetById(SelectTargetById value) {
		return new JAXBElement<SelectTargetById>(_SelectTargetById_QNAME, SelectTargetById.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetJobCountResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobCountResponse")
	public JAXBElement<GetJobCountResponse> createGetJobCountResponse(GetJobCountResponse value) {
		// The declared type must be the same class as the generic parameter. Otherwise the
		// element's declared type and the value's runtime class disagree when JAXB picks the
		// binding.
		return new JAXBElement<GetJobCountResponse>(_GetJobCountResponse_QNAME, GetJobCountResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetUserGroupMemberObject }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUserGroupMemberObject")
	public JAXBElement<GetUserGroupMemberObject> createGetUserGroupMemberObject(GetUserGroupMemberObject value) {
		return new JAXBElement<GetUserGroupMemberObject>(_GetUserGroupMemberObject_QNAME,
				GetUserGroupMemberObject.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetRole }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getRole")
	public JAXBElement<GetRole> createGetRole(GetRole value) {
		return new JAXBElement<GetRole>(_GetRole_QNAME, GetRole.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link InsertMOHResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertMOHResponse")
	public JAXBElement<InsertMOHResponse> createInsertMOHResponse(InsertMOHResponse value) {
		return new JAXBElement<InsertMOHResponse>(_InsertMOHResponse_QNAME, InsertMOHResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link EditSSLContextResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "editSSLContextResponse")
	public JAXBElement<EditSSLContextResponse> createEditSSLContextResponse(EditSSLContextResponse value) {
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
		return new JAXBElement<GetSchedulerLogFileNamesResponse>(_GetSchedulerLogFileNamesResponse_QNAME,
				GetSchedulerLogFileNamesResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link SetParameterResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "setParameterResponse")
	public JAXBElement<SetParameterResponse> createSetParameterResponse(SetParameterResponse value) {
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
		return new JAXBElement<GetUserGroupMember2Response>(_GetUserGroupMember2Response_QNAME,
				GetUserGroupMember2Response.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Logout }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "logout")
	public JAXBElement<Logout> createLogout(Logout value) {
		return new JAXBElement<Logout>(_Logout_QNAME, Logout.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RemoveRoleFromUser }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "removeRoleFromUser")
	public JAXBElement<RemoveRoleFromUser> createRemoveRoleFromUser(RemoveRoleFromUser value) {
		return new JAXBElement<RemoveRoleFromUser>(_RemoveRoleFromUser_QNAME, RemoveRoleFromUser.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RemoveUserRightFromRoleResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "removeUserRightFromRoleResponse")
	public JAXBElement<RemoveUserRightFromRoleResponse> createRemoveUserRightFromRoleResponse(
			RemoveUserRightFromRoleResponse value) {
		return new JAXBElement<RemoveUserRightFromRoleResponse>(_RemoveUserRightFromRoleResponse_QNAME,
				RemoveUserRightFromRoleResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetUsers }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUsers")
	public JAXBElement<GetUsers> createGetUsers(GetUsers value) {
		return new JAXBElement<GetUsers>(_GetUsers_QNAME, GetUsers.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link SetUserActive }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "setUserActive")
	public JAXBElement<SetUserActive> createSetUserActive(SetUserActive value) {
		return new JAXBElement<SetUserActive>(_SetUserActive_QNAME, SetUserActive.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GenerateRSAKey }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "GenerateRSAKey")
	public JAXBElement<GenerateRSAKey> createGenerateRSAKey(GenerateRSAKey value) {
		// This follows the capitalised name in the annotation above. The constant and the
		// annotation have to stay in step if either one is edited.
		return new JAXBElement<GenerateRSAKey>(_GenerateRSAKey_QNAME, GenerateRSAKey.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetUserGroupMemberResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUserGroupMemberResponse")
	public JAXBElement<GetUserGroupMemberResponse> createGetUserGroupMemberResponse(
			GetUserGroupMemberResponse value) {
		return new JAXBElement<GetUserGroupMemberResponse>(_GetUserGroupMemberResponse_QNAME,
				GetUserGroupMemberResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link AddUserRightToRole }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "addUserRightToRole")
	public JAXBElement<AddUserRightToRole> createAddUserRightToRole(AddUserRightToRole value) {
		return new JAXBElement<AddUserRightToRole>(_AddUserRightToRole_QNAME, AddUserRightToRole.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetTargetGroups }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTargetGroups")
	public JAXBElement<GetTargetGroups> createGetTargetGroups(GetTargetGroups value) {
		return new JAXBElement<GetTargetGroups>(_GetTargetGroups_QNAME, GetTargetGroups.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetParameter }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getParameter")
	public JAXBElement<GetParameter> createGetParameter(GetParameter value) {
		return new JAXBElement<GetParameter>(_GetParameter_QNAME, GetParameter.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetCAsResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getCAsResponse")
	public JAXBElement<GetCAsResponse> createGetCAsResponse(GetCAsResponse value) {
		return new JAXBElement<GetCAsResponse>(_GetCAsResponse_QNAME, GetCAsResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link SetMaxUser }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "setMaxUser")
	public JAXBElement<SetMaxUser> createSetMaxUser(SetMaxUser value) {
		return new JAXBElement<SetMaxUser>(_SetMaxUser_QNAME, SetMaxUser.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RemoveJobResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "removeJobResponse")
	public JAXBElement<RemoveJobResponse> createRemoveJobResponse(RemoveJobResponse value) {
		return new JAXBElement<RemoveJobResponse>(_RemoveJobResponse_QNAME, RemoveJobResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GenerateSignCertificateResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "GenerateSignCertificateResponse")
	public JAXBElement<GenerateSignCertificateResponse> createGenerateSignCertificateResponse(
			GenerateSignCertificateResponse value) {
		// This is the same capitalised form as the constant it uses. Changing only one of the two
		// splits the element name between marshalling and unmarshalling.
		return new JAXBElement<GenerateSignCertificateResponse>(_GenerateSignCertificateResponse_QNAME,
				GenerateSignCertificateResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetJobsByStateResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobsByStateResponse")
	public JAXBElement<GetJobsByStateResponse> createGetJobsByStateResponse(GetJobsByStateResponse value) {
		// This is the response wrapper for a job query. The factory only wraps the bean; building
		// and filling it is up to the caller.
		return new JAXBElement<GetJobsByStateResponse>(_GetJobsByStateResponse_QNAME, GetJobsByStateResponse.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetMaxUser }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getMaxUser")
	public JAXBElement<GetMaxUser> createGetMaxUser(GetMaxUser value) {
		return new JAXBElement<GetMaxUser>(_GetMaxUser_QNAME, GetMaxUser.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetJobsCount }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobsCount")
	public JAXBElement<GetJobsCount> createGetJobsCount(GetJobsCount value) {
		return new JAXBElement<GetJobsCount>(_GetJobsCount_QNAME, GetJobsCount.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link DeleteJobsByFileRefResponse }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteJobsByFileRefResponse")
	public JAXBElement<DeleteJobsByFileRefResponse> createDeleteJobsByFileRefResponse(
			DeleteJobsByFileRefResponse value) {
		return new JAXBElement<DeleteJobsByFileRefResponse>(_DeleteJobsByFileRefResponse_QNAME,
				DeleteJobsByFileRefResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetJobsOutdated }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobsOutdated")
	public JAXBElement<GetJobsOutdated> createGetJobsOutdated(GetJobsOutdated value) {
		// This is the request element for outdated jobs. getJobsOutdatedResponse below is its
		// reply element, and each is declared on its own.
		return new JAXBElement<GetJobsOutdated>(_GetJobsOutdated_QNAME, GetJobsOutdated.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link DeleteJobPending }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteJobPending")
	public JAXBElement<DeleteJobPending> createDeleteJobPending(DeleteJobPending value) {
		return new JAXBElement<DeleteJobPending>(_DeleteJobPending_QNAME, DeleteJobPending.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetJob }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJob")
	public JAXBElement<GetJob> createGetJob(GetJob value) {
		// The local part here is "getJob", which is shorter than several other job names, such as
		// getJobsCount and getJobsOutdated. Each stays a distinct element.
		return new JAXBElement<GetJob>(_GetJob_QNAME, GetJob.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetBuildInformation }{@code >}
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getBuildInformation")
	public JAXBElement<GetBuildInformation> createGetBuildInformation(GetBuildInformation value) {
		// Like the methods above, this returns a global element with null scope, declared as this
		// class, under the shared namespace.
		return new JAXBElement<GetBuildInformation>(_GetBuildInformation_QNAME, GetBuildInformation.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetTraceFileList }{@code >}
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTraceFileList")
	public JAXBElement<GetTraceFileList> createGetTraceFileList(GetTraceFileList value) {
		return new JAXBElement<GetTraceFileList>(_GetTraceFileList_QNAME, GetTraceFileList.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetJobsOutdatedResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobsOutdatedResponse")
	public JAXBElement<GetJobsOutdatedResponse> createGetJobsOutdatedResponse(GetJobsOutdatedResponse value) {
		// This reply element has its own declaration, separate from the getJobsOutdated request at
		// the top of the file.
		return new JAXBElement<GetJobsOutdatedResponse>(_GetJobsOutdatedResponse_QNAME, GetJobsOutdatedResponse.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetXMLExportSplitPacket }{@code >}
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getXMLExportSplitPacket")
	public JAXBElement<GetXMLExportSplitPacket> createGetXMLExportSplitPacket(GetXMLExportSplitPacket value) {
		return new JAXBElement<GetXMLExportSplitPacket>(_GetXMLExportSplitPacket_QNAME, GetXMLExportSplitPacket.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CreateCallHomeTriggerResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "createCallHomeTriggerResponse")
	public JAXBElement<CreateCallHomeTriggerResponse> createCreateCallHomeTriggerResponse(
			CreateCallHomeTriggerResponse value) {
		// The factory only supplies the element name and type for this response. The bean's
		// content is marshalled from its own class bindings.
		return new JAXBElement<CreateCallHomeTriggerResponse>(_CreateCallHomeTriggerResponse_QNAME,
				CreateCallHomeTriggerResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link DeleteTraceFile }{@code >}
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteTraceFile")
	public JAXBElement<DeleteTraceFile> createDeleteTraceFile(DeleteTraceFile value) {
		return new JAXBElement<DeleteTraceFile>(_DeleteTraceFile_QNAME, DeleteTraceFile.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetCAs }{@code >}
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getCAs")
	public JAXBElement<GetCAs> createGetCAs(GetCAs value) {
		return new JAXBElement<GetCAs>(_GetCAs_QNAME, GetCAs.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetJobsResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobsResponse")
	public JAXBElement<GetJobsResponse> createGetJobsResponse(GetJobsResponse value) {
		return new JAXBElement<GetJobsResponse>(_GetJobsResponse_QNAME, GetJobsResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link DeleteTargetGroupMember }{@code >}
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteTargetGroupMember")
	public JAXBElement<DeleteTargetGroupMember> createDeleteTargetGroupMember(DeleteTargetGroupMember value) {
		// JAXB rejects two declarations with the same namespace, local name and scope in one
		// registry. A new method must use an element name not already taken here.
		return new JAXBElement<DeleteTargetGroupMember>(_DeleteTargetGroupMember_QNAME,
				DeleteTargetGroupMember.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetJobsPendingWithoutActive }{@code >}
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobsPendingWithoutActive")
	public JAXBElement<GetJobsPendingWithoutActive> createGetJobsPendingWithoutActive(
			GetJobsPendingWithoutActive value) {
		// This is a global element in the shared namespace, like all the others. The declared
		// class must stay the exact type of the parameter.
		return new JAXBElement<GetJobsPendingWithoutActive>(_GetJobsPendingWithoutActive_QNAME,
				GetJobsPendingWithoutActive.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetMOHs }{@code >}
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getMOHs")
	public JAXBElement<GetMOHs> createGetMOHs(GetMOHs value) {
		return new JAXBElement<GetMOHs>(_GetMOHs_QNAME, GetMOHs.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetSSLContexts }{@code >}
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getSSLContexts")
	public JAXBElement<GetSSLContexts> createGetSSLContexts(GetSSLContexts value) {
		return new JAXBElement<GetSSLContexts>(_GetSSLContexts_QNAME, GetSSLContexts.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link InsertJobOutdatedObjectResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertJobOutdatedObjectResponse")
	public JAXBElement<InsertJobOutdatedObjectResponse> createInsertJobOutdatedObjectResponse(
			InsertJobOutdatedObjectResponse value) {
		// Every create method builds a new JAXBElement on each call. Reusing the returned wrapper
		// for a different value means calling setValue on it, which changes it for everyone
		// holding that reference.
		return new JAXBElement<InsertJobOutdatedObjectResponse>(_InsertJobOutdatedObjectResponse_QNAME,
				InsertJobOutdatedObjectResponse.class, null, value);
	}

}
