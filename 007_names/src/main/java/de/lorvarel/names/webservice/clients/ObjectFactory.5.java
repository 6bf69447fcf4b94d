package de.lorvarel.names.webservice.clients;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory methods that wrap service types in JAXBElement instances under the web service namespace.
 */
@XmlRegistry
public class ObjectFactory {

    private static final QName _GetMOHsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getMOHsResponse");
    private static final QName _GetRolesByGroupResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getRolesByGroupResponse");
    private static final QName _SelectJobPendingById_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectJobPendingById");
    private static final QName _ResetConnection_QNAME = new QName("http://webservice.names.lorvarel.de/", "resetConnection");
    private static final QName _CreateSnmpDefaultResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "createSnmpDefaultResponse");
    private static final QName _GetSchedulerLogfileContent_QNAME = new QName("http://webservice.names.lorvarel.de/", "getSchedulerLogfileContent");
    private static final QName _LogoutResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "logoutResponse");
    private static final QName _ChangePasswordResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "changePasswordResponse");
    private static final QName _CreateSSLContextResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "createSSLContextResponse");
    private static final QName _GetJobCallHomeObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobCallHomeObjectResponse");
    private static final QName _SelectUserResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectUserResponse");
    /**
     * The local name "deleteMoh" is written with a different case than "getMOHsResponse" above.
     * Local names are case-sensitive and are copied exactly as the service spells them, so
     * normalising them would break the mapping.
     */
    private static final QName _DeleteMoh_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteMoh");
    private static final QName _InsertJobCallHomeObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertJobCallHomeObjectResponse");
    private static final QName _GetTargetGroupMemberObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetGroupMemberObjectResponse");
    private static final QName _SelectTargetByIdResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectTargetByIdResponse");
    private static final QName _GetJobResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobResponse");
    private static final QName _SelectUserByIdResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectUserByIdResponse");
    private static final QName _AddTrustedCertToSSLContextResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "addTrustedCertToSSLContextResponse");
    private static final QName _SelectJobCallHomeById_QNAME = new QName("http://webservice.names.lorvarel.de/", "selectJobCallHomeById");
    /**
     * This local name starts with an upper-case letter, unlike most entries. It must stay exactly
     * as written, because "generateSignCertificate" would be a different XML element.
     */
    private static final QName _GenerateSignCertificate_QNAME = new QName("http://webservice.names.lorvarel.de/", "GenerateSignCertificate");
    private static final QName _InsertUserGroupObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertUserGroupObjectResponse");
    private static final QName _UpdateJobCallHomeObjectResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateJobCallHomeObjectResponse");
    private static final QName _UpdateSnmp_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateSnmp");
    private static final QName _GetRolesByUserResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getRolesByUserResponse");
    private static final QName _GetUserGroups_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUserGroups");
    private static final QName _UpdateUserGroupObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateUserGroupObject");
    private static final QName _GetUsersResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getUsersResponse");
    private static final QName _UpdateCertificateAuthorityResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateCertificateAuthorityResponse");
    private static final QName _ReActivateOutdatedByIdResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "reActivateOutdatedByIdResponse");
    /**
     * As with GenerateSignCertificate, the capital G is part of the element name. Lower-casing it
     * would stop the reply from binding to GenerateRSAKeyResponse.
     */
    private static final QName _GenerateRSAKeyResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "GenerateRSAKeyResponse");
    private static final QName _DeleteJobPendingResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "deleteJobPendingResponse");
    private static final QName _GetTargetGroupMemberResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetGroupMemberResponse");
    private static final QName _AddRoleToGroupResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "addRoleToGroupResponse");
    private static final QName _GetRolesResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getRolesResponse");

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getMOHsResponse")
    public JAXBElement<GetMOHsResponse> createGetMOHsResponse(GetMOHsResponse value) {
        // The third argument is the scope. Passing null makes JAXBElement use GlobalScope, which
        // matches a top-level element declaration rather than one local to an enclosing type. The
        // value argument may be null: the element is then reported as nil and marshals with
        // xsi:nil="true" instead of content.
        return new JAXBElement<GetMOHsResponse>(_GetMOHsResponse_QNAME, GetMOHsResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getRolesByGroupResponse")
    public JAXBElement<GetRolesByGroupResponse> createGetRolesByGroupResponse(GetRolesByGroupResponse value) {
        return new JAXBElement<GetRolesByGroupResponse>(_GetRolesByGroupResponse_QNAME, GetRolesByGroupResponse.class, null, value);
    }

    /**
     * Request elements such as this one sit in the same registry as the "...Response" elements.
     * Each one still needs its own QName and declaration, because the suffix is the only part of
     * the local name that tells the two directions apart.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "selectJobPendingById")
    public JAXBElement<SelectJobPendingById> createSelectJobPendingById(SelectJobPendingById value) {
        return new JAXBElement<SelectJobPendingById>(_SelectJobPendingById_QNAME, SelectJobPendingById.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "resetConnection")
    public JAXBElement<ResetConnection> createResetConnection(ResetConnection value) {
        return new JAXBElement<ResetConnection>(_ResetConnection_QNAME, ResetConnection.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "createSnmpDefaultResponse")
    public JAXBElement<CreateSnmpDefaultResponse> createCreateSnmpDefaultResponse(CreateSnmpDefaultResponse value) {
        return new JAXBElement<CreateSnmpDefaultResponse>(_CreateSnmpDefaultResponse_QNAME, CreateSnmpDefaultResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getSchedulerLogfileContent")
    public JAXBElement<GetSchedulerLogfileContent> createGetSchedulerLogfileContent(GetSchedulerLogfileContent value) {
        return new JAXBElement<GetSchedulerLogfileContent>(_GetSchedulerLogfileContent_QNAME, GetSchedulerLogfileContent.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "logoutResponse")
    public JAXBElement<LogoutResponse> createLogoutResponse(LogoutResponse value) {
        return new JAXBElement<LogoutResponse>(_LogoutResponse_QNAME, LogoutResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "changePasswordResponse")
    public JAXBElement<ChangePasswordResponse> createChangePasswordResponse(ChangePasswordResponse value) {
        return new JAXBElement<ChangePasswordResponse>(_ChangePasswordResponse_QNAME, ChangePasswordResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "createSSLContextResponse")
    public JAXBElement<CreateSSLContextResponse> createCreateSSLContextResponse(CreateSSLContextResponse value) {
        return new JAXBElement<CreateSSLContextResponse>(_CreateSSLContextResponse_QNAME, CreateSSLContextResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobCallHomeObjectResponse")
    public JAXBElement<GetJobCallHomeObjectResponse> createGetJobCallHomeObjectResponse(GetJobCallHomeObjectResponse value) {
        return new JAXBElement<GetJobCallHomeObjectResponse>(_GetJobCallHomeObjectResponse_QNAME, GetJobCallHomeObjectResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "selectUserResponse")
    public JAXBElement<SelectUserResponse> createSelectUserResponse(SelectUserResponse value) {
        return new JAXBElement<SelectUserResponse>(_SelectUserResponse_QNAME, SelectUserResponse.class, null, value);
    }

    /**
     * The factory does no validation. Whatever DeleteMoh instance is passed, including one with
     * unset fields, is wrapped as is and only checked when marshalled.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteMoh")
    public JAXBElement<DeleteMoh> createDeleteMoh(DeleteMoh value) {
        return new JAXBElement<DeleteMoh>(_DeleteMoh_QNAME, DeleteMoh.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertJobCallHomeObjectResponse")
    public JAXBElement<InsertJobCallHomeObjectResponse> createInsertJobCallHomeObjectResponse(InsertJobCallHomeObjectResponse value) {
        return new JAXBElement<InsertJobCallHomeObjectResponse>(_InsertJobCallHomeObjectResponse_QNAME, InsertJobCallHomeObjectResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTargetGroupMemberObjectResponse")
    public JAXBElement<GetTargetGroupMemberObjectResponse> createGetTargetGroupMemberObjectResponse(GetTargetGroupMemberObjectResponse value) {
        return new JAXBElement<GetTargetGroupMemberObjectResponse>(_GetTargetGroupMemberObjectResponse_QNAME, GetTargetGroupMemberObjectResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "selectTargetByIdResponse")
    public JAXBElement<SelectTargetByIdResponse> createSelectTargetByIdResponse(SelectTargetByIdResponse value) {
        return new JAXBElement<SelectTargetByIdResponse>(_SelectTargetByIdResponse_QNAME, SelectTargetByIdResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobResponse")
    public JAXBElement<GetJobResponse> createGetJobResponse(GetJobResponse value) {
        return new JAXBElement<GetJobResponse>(_GetJobResponse_QNAME, GetJobResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "selectUserByIdResponse")
    public JAXBElement<SelectUserByIdResponse> createSelectUserByIdResponse(SelectUserByIdResponse value) {
        return new JAXBElement<SelectUserByIdResponse>(_SelectUserByIdResponse_QNAME, SelectUserByIdResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "addTrustedCertToSSLContextResponse")
    public JAXBElement<AddTrustedCertToSSLContextResponse> createAddTrustedCertToSSLContextResponse(AddTrustedCertToSSLContextResponse value) {
        return new JAXBElement<AddTrustedCertToSSLContextResponse>(_AddTrustedCertToSSLContextResponse_QNAME, AddTrustedCertToSSLContextResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "selectJobCallHomeById")
    public JAXBElement<SelectJobCallHomeById> createSelectJobCallHomeById(SelectJobCallHomeById value) {
        return new JAXBElement<SelectJobCallHomeById>(_SelectJobCallHomeById_QNAME, SelectJobCallHomeById.class, null, value);
    }

    /**
     * The name here must keep the same upper-case spelling as the constant it refers to. The
     * annotation and the QName are matched as separate strings, and nothing compares them at
     * compile time.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "GenerateSignCertificate")
    public JAXBElement<GenerateSignCertificate> createGenerateSignCertificate(GenerateSignCertificate value) {
        return new JAXBElement<GenerateSignCertificate>(_GenerateSignCertificate_QNAME, GenerateSignCertificate.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertUserGroupObjectResponse")
    public JAXBElement<InsertUserGroupObjectResponse> createInsertUserGroupObjectResponse(InsertUserGroupObjectResponse value) {
        return new JAXBElement<InsertUserGroupObjectResponse>(_InsertUserGroupObjectResponse_QNAME, InsertUserGroupObjectResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateJobCallHomeObjectResponse")
    public JAXBElement<UpdateJobCallHomeObjectResponse> createUpdateJobCallHomeObjectResponse(UpdateJobCallHomeObjectResponse value) {
        return new JAXBElement<UpdateJobCallHomeObjectResponse>(_UpdateJobCallHomeObjectResponse_QNAME, UpdateJobCallHomeObjectResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateSnmp")
    public JAXBElement<UpdateSnmp> createUpdateSnmp(UpdateSnmp value) {
        return new JAXBElement<UpdateSnmp>(_UpdateSnmp_QNAME, UpdateSnmp.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getRolesByUserResponse")
    public JAXBElement<GetRolesByUserResponse> createGetRolesByUserResponse(GetRolesByUserResponse value) {
        return new JAXBElement<GetRolesByUserResponse>(_GetRolesByUserResponse_QNAME, GetRolesByUserResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUserGroups")
    public JAXBElement<GetUserGroups> createGetUserGroups(GetUserGroups value) {
        return new JAXBElement<GetUserGroups>(_GetUserGroups_QNAME, GetUserGroups.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateUserGroupObject")
    public JAXBElement<UpdateUserGroupObject> createUpdateUserGroupObject(UpdateUserGroupObject value) {
        return new JAXBElement<UpdateUserGroupObject>(_UpdateUserGroupObject_QNAME, UpdateUserGroupObject.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getUsersResponse")
    public JAXBElement<GetUsersResponse> createGetUsersResponse(GetUsersResponse value) {
        return new JAXBElement<GetUsersResponse>(_GetUsersResponse_QNAME, GetUsersResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateCertificateAuthorityResponse")
    public JAXBElement<UpdateCertificateAuthorityResponse> createUpdateCertificateAuthorityResponse(UpdateCertificateAuthorityResponse value) {
        return new JAXBElement<UpdateCertificateAuthorityResponse>(_UpdateCertificateAuthorityResponse_QNAME, UpdateCertificateAuthorityResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "reActivateOutdatedByIdResponse")
    public JAXBElement<ReActivateOutdatedByIdResponse> createReActivateOutdatedByIdResponse(ReActivateOutdatedByIdResponse value) {
        return new JAXBElement<ReActivateOutdatedByIdResponse>(_ReActivateOutdatedByIdResponse_QNAME, ReActivateOutdatedByIdResponse.class, null, value);
    }

    /**
     * This declaration keeps the capitalised name of its constant. A mismatch between the two
     * would register one element name and marshal under another.
     */
    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "GenerateRSAKeyResponse")
    public JAXBElement<GenerateRSAKeyResponse> createGenerateRSAKeyResponse(GenerateRSAKeyResponse value) {
        return new JAXBElement<GenerateRSAKeyResponse>(_GenerateRSAKeyResponse_QNAME, GenerateRSAKeyResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteJobPendingResponse")
    public JAXBElement<DeleteJobPendingResponse> createDeleteJobPendingResponse(DeleteJobPendingResponse value) {
        return new JAXBElement<DeleteJobPendingResponse>(_DeleteJobPendingResponse_QNAME, DeleteJobPendingResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getTargetGroupMemberResponse")
    public JAXBElement<GetTargetGroupMemberResponse> createGetTargetGroupMemberResponse(GetTargetGroupMemberResponse value) {
        return new JAXBElement<GetTargetGroupMemberResponse>(_GetTargetGroupMemberResponse_QNAME, GetTargetGroupMemberResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "addRoleToGroupResponse")
    public JAXBElement<AddRoleToGroupResponse> createAddRoleToGroupResponse(AddRoleToGroupResponse value) {
        return new JAXBElement<AddRoleToGroupResponse>(_AddRoleToGroupResponse_QNAME, AddRoleToGroupResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobPendingObjectResponse")
    public JAXBElement<GetJobPendingObjectResponse> createGetJobPendingObjectResponse(GetJobPendingObjectResponse value) {
        return new JAXBElement<GetJobPendingObjectResponse>(_GetJobPendingObjectResponse_QNAME, GetJobPendingObjectResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getRolesResponse")
    public JAXBElement<GetRolesResponse> createGetRolesResponse(GetRolesResponse value) {
        return new JAXBElement<GetRolesResponse>(_GetRolesResponse_QNAME, GetRolesResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "selectJobCallHomeByIdResponse")
    public JAXBElement<SelectJobCallHomeByIdResponse> createSelectJobCallHomeByIdResponse(SelectJobCallHomeByIdResponse value) {
        return new JAXBElement<SelectJobCallHomeByIdResponse>(_SelectJobCallHomeByIdResponse_QNAME, SelectJobCallHomeByIdResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getGroupsByUser")
    public JAXBElement<GetGroupsByUser> createGetGroupsByUser(GetGroupsByUser value) {
        return new JAXBElement<GetGroupsByUser>(_GetGroupsByUser_QNAME, GetGroupsByUser.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "changePassword")
    public JAXBElement<ChangePassword> createChangePassword(ChangePassword value) {
        return new JAXBElement<ChangePassword>(_ChangePassword_QNAME, ChangePassword.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "deleteRole")
    public JAXBElement<DeleteRole> createDeleteRole(DeleteRole value) {
        return new JAXBElement<DeleteRole>(_DeleteRole_QNAME, DeleteRole.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobsListUpdateResponse")
    public JAXBElement<GetJobsListUpdateResponse> createGetJobsListUpdateResponse(GetJobsListUpdateResponse value) {
        return new JAXBElement<GetJobsListUpdateResponse>(_GetJobsListUpdateResponse_QNAME, GetJobsListUpdateResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateTargetObject")
    public JAXBElement<UpdateTargetObject> createUpdateTargetObject(UpdateTargetObject value) {
        return new JAXBElement<UpdateTargetObject>(_UpdateTargetObject_QNAME, UpdateTargetObject.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "insertTargetGroupMemberResponse")
    public JAXBElement<InsertTargetGroupMemberResponse> createInsertTargetGroupMemberResponse(InsertTargetGroupMemberResponse value) {
        return new JAXBElement<InsertTargetGroupMemberResponse>(_InsertTargetGroupMemberResponse_QNAME, InsertTargetGroupMemberResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "updateCAValueResponse")
    public JAXBElement<UpdateCAValueResponse> createUpdateCAValueResponse(UpdateCAValueResponse value) {
        return new JAXBElement<UpdateCAValueResponse>(_UpdateCAValueResponse_QNAME, UpdateCAValueResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "removeUserRightFromRole")
    public JAXBElement<RemoveUserRightFromRole> createRemoveUserRightFromRole(RemoveUserRightFromRole value) {
        return new JAXBElement<RemoveUserRightFromRole>(_RemoveUserRightFromRole_QNAME, RemoveUserRightFromRole.class, null, value);
    }

    @XmlElementDecl(namespace = "http://webservice.names.lorvarel.de/", name = "getJobOpenObjectResponse")
    public JAXBElement<GetJobOpenObjectResponse> createGetJobOpenObjectResponse(GetJobOpenObjectResponse value) {
        return new JAXBElement<GetJobOpenObjectResponse>(_GetJobOpenObjectResponse_QNAME, GetJobOpenObjectResponse.class, null, value);
    }

}
