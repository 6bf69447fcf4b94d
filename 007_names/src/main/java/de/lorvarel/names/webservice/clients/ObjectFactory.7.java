package de.lorvarel.names.webservice.clients;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

// Builds JAXB elements for the web service's request and response types.
@XmlRegistry
public class ObjectFactory {

	/**
	 * Every element name in this factory lives in the one namespace below. The URI and the local
	 * part must match the service's schema exactly, character for character. A QName that differs
	 * only in a trailing slash or in letter case names a different element, and JAXB will not map
	 * it to the class.
	 */
	private final static QName _DeleteTarget_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteTarget");
	/**
	 * These constants are static and final, so each QName is built once and shared by every
	 * element the factory creates. QName is immutable, which makes that sharing harmless.
	 */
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
	 * This local name starts with an upper-case letter, unlike the request and response names
	 * around it. It must stay "GenerateCSR" to match the element the service sends and expects.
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
	 * This is also upper-case at the start, and it must keep that exact spelling for the SoapFault
	 * class to be bound to it.
	 */
	private final static QName _SoapFault_QNAME = new QName("http://webservice.names.lorvarel.de/", "SoapFault");
	/**
	 * The upper-case spelling is significant here too. Lower-casing it would make it a separate,
	 * unmapped element.
	 */
	private final static QName _CleanUpException_QNAME = new QName("http://webservice.names.lorvarel.de/", "CleanUpException");
	private final static QName _CreateRole_QNAME = new QName("http://webservice.names.lorvarel.de/", "createRole");

	/**
	 * The namespace and name in this annotation must equal the QName the method passes to
	 * JAXBElement. JAXBContext reads the annotation to learn which element maps to which class.
	 * The constructor call sets the name that is written when marshalling, so a mismatch makes the
	 * two directions disagree.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteTarget")
	public JAXBElement<DeleteTarget> createDeleteTarget(DeleteTarget value) {
		// A null scope makes the element global, so it is recognised wherever it appears rather
		// than only inside one enclosing type. A null value is accepted and produces a nil element
		// instead of an exception. The QName must not be null, or the constructor throws
		// IllegalArgumentException.
		return new JAXBElement<DeleteTarget>(_DeleteTarget_QNAME, DeleteTarget.class, null, value);
	}

	/**
	 * Each factory method below follows the same pattern: one annotated method per element, each
	 * returning a fresh JAXBElement around the value it is given. The value is wrapped as it is,
	 * not copied.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getConfigSnmp")
	public JAXBElement<GetConfigSnmp> createGetConfigSnmp(GetConfigSnmp value) {
		return new JAXBElement<GetConfigSnmp>(_GetConfigSnmp_QNAME, GetConfigSnmp.class, null, value);
	}

	/**
	 * Response elements are declared separately from their requests, with their own QName and
	 * wrapper class. Renaming one side does not rename the other.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getFirmwareUpdateResponse")
	public JAXBElement<GetFirmwareUpdateResponse> createGetFirmwareUpdateResponse(GetFirmwareUpdateResponse value) {
		return new JAXBElement<GetFirmwareUpdateResponse>(_GetFirmwareUpdateResponse_QNAME, GetFirmwareUpdateResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getLogDataResponse")
	public JAXBElement<GetLogDataResponse> createGetLogDataResponse(GetLogDataResponse value) {
		return new JAXBElement<GetLogDataResponse>(_GetLogDataResponse_QNAME, GetLogDataResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUserGroupMember")
	public JAXBElement<GetUserGroupMember> createGetUserGroupMember(GetUserGroupMember value) {
		return new JAXBElement<GetUserGroupMember>(_GetUserGroupMember_QNAME, GetUserGroupMember.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobPendingObject")
	public JAXBElement<GetJobPendingObject> createGetJobPendingObject(GetJobPendingObject value) {
		return new JAXBElement<GetJobPendingObject>(_GetJobPendingObject_QNAME, GetJobPendingObject.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "addRoleToGroup")
	public JAXBElement<AddRoleToGroup> createAddRoleToGroup(AddRoleToGroup value) {
		return new JAXBElement<AddRoleToGroup>(_AddRoleToGroup_QNAME, AddRoleToGroup.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteUserGroupMember")
	public JAXBElement<DeleteUserGroupMember> createDeleteUserGroupMember(DeleteUserGroupMember value) {
		return new JAXBElement<DeleteUserGroupMember>(_DeleteUserGroupMember_QNAME, DeleteUserGroupMember.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUserGroupObject")
	public JAXBElement<GetUserGroupObject> createGetUserGroupObject(GetUserGroupObject value) {
		return new JAXBElement<GetUserGroupObject>(_GetUserGroupObject_QNAME, GetUserGroupObject.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertJobOutdatedObject")
	public JAXBElement<InsertJobOutdatedObject> createInsertJobOutdatedObject(InsertJobOutdatedObject value) {
		return new JAXBElement<InsertJobOutdatedObject>(_InsertJobOutdatedObject_QNAME, InsertJobOutdatedObject.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateUserObjectResponse")
	public JAXBElement<UpdateUserObjectResponse> createUpdateUserObjectResponse(UpdateUserObjectResponse value) {
		return new JAXBElement<UpdateUserObjectResponse>(_UpdateUserObjectResponse_QNAME, UpdateUserObjectResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "reActivateOutdatedById")
	public JAXBElement<ReActivateOutdatedById> createReActivateOutdatedById(ReActivateOutdatedById value) {
		return new JAXBElement<ReActivateOutdatedById>(_ReActivateOutdatedById_QNAME, ReActivateOutdatedById.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "setMaxJobsResponse")
	public JAXBElement<SetMaxJobsResponse> createSetMaxJobsResponse(SetMaxJobsResponse value) {
		return new JAXBElement<SetMaxJobsResponse>(_SetMaxJobsResponse_QNAME, SetMaxJobsResponse.class, null, value);
	}

	/**
	 * The element name keeps "RSA" in capitals inside the camel case. Both the constant and the
	 * annotation must spell it that way.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateRSAKey")
	public JAXBElement<UpdateRSAKey> createUpdateRSAKey(UpdateRSAKey value) {
		return new JAXBElement<UpdateRSAKey>(_UpdateRSAKey_QNAME, UpdateRSAKey.class, null, value);
	}

	/**
	 * Like every other method here, this only builds an element wrapper. Creating it sends
	 * nothing; the operation happens only once the element is marshalled into a call.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "wipe")
	public JAXBElement<Wipe> createWipe(Wipe value) {
		return new JAXBElement<Wipe>(_Wipe_QNAME, Wipe.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertTargetGroupObjectResponse")
	public JAXBElement<InsertTargetGroupObjectResponse> createInsertTargetGroupObjectResponse(InsertTargetGroupObjectResponse value) {
		return new JAXBElement<InsertTargetGroupObjectResponse>(_InsertTargetGroupObjectResponse_QNAME, InsertTargetGroupObjectResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateTargetGroupObject")
	public JAXBElement<UpdateTargetGroupObject> createUpdateTargetGroupObject(UpdateTargetGroupObject value) {
		return new JAXBElement<UpdateTargetGroupObject>(_UpdateTargetGroupObject_QNAME, UpdateTargetGroupObject.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateUserGroupObjectResponse")
	public JAXBElement<UpdateUserGroupObjectResponse> createUpdateUserGroupObjectResponse(UpdateUserGroupObjectResponse value) {
		return new JAXBElement<UpdateUserGroupObjectResponse>(_UpdateUserGroupObjectResponse_QNAME, UpdateUserGroupObjectResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getActiveJobs")
	public JAXBElement<GetActiveJobs> createGetActiveJobs(GetActiveJobs value) {
		return new JAXBElement<GetActiveJobs>(_GetActiveJobs_QNAME, GetActiveJobs.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "setCcuSerialNumberResponse")
	public JAXBElement<SetCcuSerialNumberResponse> createSetCcuSerialNumberResponse(SetCcuSerialNumberResponse value) {
		return new JAXBElement<SetCcuSerialNumberResponse>(_SetCcuSerialNumberResponse_QNAME, SetCcuSerialNumberResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobsCountResponse")
	public JAXBElement<GetJobsCountResponse> createGetJobsCountResponse(GetJobsCountResponse value) {
		return new JAXBElement<GetJobsCountResponse>(_GetJobsCountResponse_QNAME, GetJobsCountResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "importFile")
	public JAXBElement<ImportFile> createImportFile(ImportFile value) {
		return new JAXBElement<ImportFile>(_ImportFile_QNAME, ImportFile.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getGroupsByUserResponse")
	public JAXBElement<GetGroupsByUserResponse> createGetGroupsByUserResponse(GetGroupsByUserResponse value) {
		return new JAXBElement<GetGroupsByUserResponse>(_GetGroupsByUserResponse_QNAME, GetGroupsByUserResponse.class, null, value);
	}

	/**
	 * The method name adds "create" in front of the upper-case element name. The annotation still
	 * has to carry the element name without that prefix.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "GenerateCSR")
	public JAXBElement<GenerateCSR> createGenerateCSR(GenerateCSR value) {
		return new JAXBElement<GenerateCSR>(_GenerateCSR_QNAME, GenerateCSR.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertCAResponse")
	public JAXBElement<InsertCAResponse> createInsertCAResponse(InsertCAResponse value) {
		return new JAXBElement<InsertCAResponse>(_InsertCAResponse_QNAME, InsertCAResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "setUserActiveResponse")
	public JAXBElement<SetUserActiveResponse> createSetUserActiveResponse(SetUserActiveResponse value) {
		return new JAXBElement<SetUserActiveResponse>(_SetUserActiveResponse_QNAME, SetUserActiveResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "selectTargetGroupByIdResponse")
	public JAXBElement<SelectTargetGroupByIdResponse> createSelectTargetGroupByIdResponse(SelectTargetGroupByIdResponse value) {
		return new JAXBElement<SelectTargetGroupByIdResponse>(_SelectTargetGroupByIdResponse_QNAME, SelectTargetGroupByIdResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobsPendingWithoutActiveResponse")
	public JAXBElement<GetJobsPendingWithoutActiveResponse> createGetJobsPendingWithoutActiveResponse(GetJobsPendingWithoutActiveResponse value) {
		return new JAXBElement<GetJobsPendingWithoutActiveResponse>(_GetJobsPendingWithoutActiveResponse_QNAME, GetJobsPendingWithoutActiveResponse.class, null, value);
	}

	/**
	 * Only the element wrapper is built here. Any range check on the value it carries is outside
	 * this factory, and nothing in this method rejects zero or negative numbers.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "setCdrStoreDays")
	public JAXBElement<SetCdrStoreDays> createSetCdrStoreDays(SetCdrStoreDays value) {
		return new JAXBElement<SetCdrStoreDays>(_SetCdrStoreDays_QNAME, SetCdrStoreDays.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getCdrDataFromListResponse")
	public JAXBElement<GetCdrDataFromListResponse> createGetCdrDataFromListResponse(GetCdrDataFromListResponse value) {
		return new JAXBElement<GetCdrDataFromListResponse>(_GetCdrDataFromListResponse_QNAME, GetCdrDataFromListResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateJobPendingObject")
	public JAXBElement<UpdateJobPendingObject> createUpdateJobPendingObject(UpdateJobPendingObject value) {
		return new JAXBElement<UpdateJobPendingObject>(_UpdateJobPendingObject_QNAME, UpdateJobPendingObject.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getRoles")
	public JAXBElement<GetRoles> createGetRoles(GetRoles value) {
		return new JAXBElement<GetRoles>(_GetRoles_QNAME, GetRoles.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateUserObject")
	public JAXBElement<UpdateUserObject> createUpdateUserObject(UpdateUserObject value) {
		return new JAXBElement<UpdateUserObject>(_UpdateUserObject_QNAME, UpdateUserObject.class, null, value);
	}

	/**
	 * The element name starts with an upper-case letter, as in its QName constant. Both must
	 * change together if the schema name ever changes.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "SoapFault")
	public JAXBElement<SoapFault> createSoapFault(SoapFault value) {
		return new JAXBElement<SoapFault>(_SoapFault_QNAME, SoapFault.class, null, value);
	}

	/**
	 * This element keeps an upper-case first letter. The annotation, the QName constant and the
	 * class literal must all stay in step for the element to bind.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "CleanUpException")
	public JAXBElement<CleanUpException> createCleanUpException(CleanUpException value) {
		return new JAXBElement<CleanUpException>(_CleanUpException_QNAME, CleanUpException.class, null, value);
	}

	/**
	 * From here on, each method refers to a QName constant by a name built from the element name
	 * with a _QNAME suffix. Adding a new element means adding both the constant and an annotated
	 * method whose namespace and name match it.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTraceFileListResponse")
	public JAXBElement<GetTraceFileListResponse> createGetTraceFileListResponse(GetTraceFileListResponse value) {
		return new JAXBElement<GetTraceFileListResponse>(_GetTraceFileListResponse_QNAME, GetTraceFileListResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "selectJobPendingByIdResponse")
	public JAXBElement<SelectJobPendingByIdResponse> createSelectJobPendingByIdResponse(SelectJobPendingByIdResponse value) {
		return new JAXBElement<SelectJobPendingByIdResponse>(_SelectJobPendingByIdResponse_QNAME, SelectJobPendingByIdResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteEntryFromSSLContext")
	public JAXBElement<DeleteEntryFromSSLContext> createDeleteEntryFromSSLContext(DeleteEntryFromSSLContext value) {
		return new JAXBElement<DeleteEntryFromSSLContext>(_DeleteEntryFromSSLContext_QNAME, DeleteEntryFromSSLContext.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteJobCallHomeResponse")
	public JAXBElement<DeleteJobCallHomeResponse> createDeleteJobCallHomeResponse(DeleteJobCallHomeResponse value) {
		return new JAXBElement<DeleteJobCallHomeResponse>(_DeleteJobCallHomeResponse_QNAME, DeleteJobCallHomeResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getXMLExportSplitPacketResponse")
	public JAXBElement<GetXMLExportSplitPacketResponse> createGetXMLExportSplitPacketResponse(GetXMLExportSplitPacketResponse value) {
		return new JAXBElement<GetXMLExportSplitPacketResponse>(_GetXMLExportSplitPacketResponse_QNAME, GetXMLExportSplitPacketResponse.class, null, value);
	}

	/**
	 * The factory prefix "create" plus the element name "createRole" gives the doubled method name
	 * createCreateRole. It must stay as is, because callers look the method up by that name.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "createRole")
	public JAXBElement<CreateRole> createCreateRole(CreateRole value) {
		return new JAXBElement<CreateRole>(_CreateRole_QNAME, CreateRole.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getCdrInfoResponse")
	public JAXBElement<GetCdrInfoResponse> createGetCdrInfoResponse(GetCdrInfoResponse value) {
		return new JAXBElement<GetCdrInfoResponse>(_GetCdrInfoResponse_QNAME, GetCdrInfoResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "importFileResponse")
	public JAXBElement<ImportFileResponse> createImportFileResponse(ImportFileResponse value) {
		return new JAXBElement<ImportFileResponse>(_ImportFileResponse_QNAME, ImportFileResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTargetsByGroup")
	public JAXBElement<GetTargetsByGroup> createGetTargetsByGroup(GetTargetsByGroup value) {
		return new JAXBElement<GetTargetsByGroup>(_GetTargetsByGroup_QNAME, GetTargetsByGroup.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "reActivateOutdated")
	public JAXBElement<ReActivateOutdated> createReActivateOutdated(ReActivateOutdated value) {
		return new JAXBElement<ReActivateOutdated>(_ReActivateOutdated_QNAME, ReActivateOutdated.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "sendTestTrapResponse")
	public JAXBElement<SendTestTrapResponse> createSendTestTrapResponse(SendTestTrapResponse value) {
		return new JAXBElement<SendTestTrapResponse>(_SendTestTrapResponse_QNAME, SendTestTrapResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateCA")
	public JAXBElement<UpdateCA> createUpdateCA(UpdateCA value) {
		return new JAXBElement<UpdateCA>(_UpdateCA_QNAME, UpdateCA.class, null, value);
	}

	/**
	 * The mixed-case "SSL" in this element name must be kept exactly as written. It has to match
	 * in the annotation, the QName constant and the wrapper class.
	 */
	@XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "addKeypairToSSLContext")
	public JAXBElement<AddKeypairToSSLContext> createAddKeypairToSSLContext(AddKeypairToSSLContext value) {
		return new JAXBElement<AddKeypairToSSLContext>(_AddKeypairToSSLContext_QNAME, AddKeypairToSSLContext.class, null, value);
	}

}
