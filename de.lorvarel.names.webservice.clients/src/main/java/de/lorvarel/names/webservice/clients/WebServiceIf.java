/*
 * Declares the SOAP operations of a remote service as a JAX-WS endpoint interface that a port
 * proxy implements: it covers users, groups, roles and rights, targets and target groups, jobs in
 * several states, call-home triggers, firmware updates, CDR, log and trace data, SSL contexts,
 * CAs, SNMP settings, and XML import and export. Most operations take the acting User as their
 * first argument, arg0. A few, such as getBuildInformation, setCcuSerialNumber, resetConnection
 * and the parameterless get...Object calls, take no User. Each method is bound through its
 * RequestWrapper and ResponseWrapper to a pair of bean classes that carry the arguments and the
 * result on the wire, and its Action annotation gives the WS-Addressing URIs of the request and
 * response. Methods with a throws clause turn the matching SOAP fault into a checked exception
 * such as SoapFault_Exception, XMLExportException_Exception, XMLImportException_Exception or
 * CleanUpException_Exception; the others declare no checked fault.
 */
package de.lorvarel.names.webservice.clients;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.Action;
import javax.xml.ws.FaultAction;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "WebServiceIf", targetNamespace = "http://webservice.names.lorvarel.de/")
@XmlSeeAlso({
    // @XmlSeeAlso adds ObjectFactory to the JAXB context that the JAX-WS runtime builds for this
    // interface, which also brings in the classes its factory methods produce. This matters where
    // a signature alone does not name the concrete type, as with the Object argument of
    // setParameter and the Object result of getParameter: an instance whose class is not in the
    // context cannot be marshalled or unmarshalled.
    ObjectFactory.class
})
public interface WebServiceIf {


    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<de.lorvarel.names.webservice.clients.RoleObject>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getRoles", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetRoles")
    @ResponseWrapper(localName = "getRolesResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetRolesResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getRolesRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getRolesResponse")
    public List<RoleObject> getRoles(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns java.lang.Object
     * @throws SoapFault_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getParameter", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetParameter")
    @ResponseWrapper(localName = "getParameterResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetParameterResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getParameterRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getParameterResponse", fault = {
        @FaultAction(className = SoapFault_Exception.class, value = "http://webservice.names.lorvarel.de/WebServiceIf/getParameter/Fault/SoapFault")
    })
    public Object getParameter(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1)
        throws SoapFault_Exception
    ;

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns de.lorvarel.names.webservice.clients.RoleObject
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getRole", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetRole")
    @ResponseWrapper(localName = "getRoleResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetRoleResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getRoleRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getRoleResponse")
    public RoleObject getRole(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1);

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "deleteUserGroupMember", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.DeleteUserGroupMember")
    @ResponseWrapper(localName = "deleteUserGroupMemberResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.DeleteUserGroupMemberResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/deleteUserGroupMemberRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/deleteUserGroupMemberResponse")
    public boolean deleteUserGroupMember(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        long arg2);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "insertTargetGroupObject", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.InsertTargetGroupObject")
    @ResponseWrapper(localName = "insertTargetGroupObjectResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.InsertTargetGroupObjectResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/insertTargetGroupObjectRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/insertTargetGroupObjectResponse")
    public boolean insertTargetGroupObject(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        TargetGroup arg1);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "insertUserGroupObject", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.InsertUserGroupObject")
    @ResponseWrapper(localName = "insertUserGroupObjectResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.InsertUserGroupObjectResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/insertUserGroupObjectRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/insertUserGroupObjectResponse")
    public boolean insertUserGroupObject(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        UserGroup arg1);

    /**
     * 
     * @return
     *     returns java.util.List<de.lorvarel.names.webservice.clients.Build>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getBuildInformation", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetBuildInformation")
    @ResponseWrapper(localName = "getBuildInformationResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetBuildInformationResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getBuildInformationRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getBuildInformationResponse")
    public List<Build> getBuildInformation();

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns de.lorvarel.names.webservice.clients.UserGroup
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "selectUserGroupById", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SelectUserGroupById")
    @ResponseWrapper(localName = "selectUserGroupByIdResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SelectUserGroupByIdResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/selectUserGroupByIdRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/selectUserGroupByIdResponse")
    public UserGroup selectUserGroupById(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns java.util.List<de.lorvarel.names.webservice.clients.User>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getUserGroupMember2", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetUserGroupMember2")
    @ResponseWrapper(localName = "getUserGroupMember2Response", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetUserGroupMember2Response")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getUserGroupMember2Request", output = "http://webservice.names.lorvarel.de/WebServiceIf/getUserGroupMember2Response")
    public List<User> getUserGroupMember2(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "deleteTargetGroup", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.DeleteTargetGroup")
    @ResponseWrapper(localName = "deleteTargetGroupResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.DeleteTargetGroupResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/deleteTargetGroupRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/deleteTargetGroupResponse")
    public boolean deleteTargetGroup(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns de.lorvarel.names.webservice.clients.TargetGroup
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "selectTargetGroupById", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SelectTargetGroupById")
    @ResponseWrapper(localName = "selectTargetGroupByIdResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SelectTargetGroupByIdResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/selectTargetGroupByIdRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/selectTargetGroupByIdResponse")
    public TargetGroup selectTargetGroupById(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1);

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns long
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "insertTargetGroupMember", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.InsertTargetGroupMember")
    @ResponseWrapper(localName = "insertTargetGroupMemberResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.InsertTargetGroupMemberResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/insertTargetGroupMemberRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/insertTargetGroupMemberResponse")
    public long insertTargetGroupMember(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        long arg2);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "updateUserGroupObject", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.UpdateUserGroupObject")
    @ResponseWrapper(localName = "updateUserGroupObjectResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.UpdateUserGroupObjectResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/updateUserGroupObjectRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/updateUserGroupObjectResponse")
    public boolean updateUserGroupObject(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        UserGroup arg1);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "updateTargetGroupObject", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.UpdateTargetGroupObject")
    @ResponseWrapper(localName = "updateTargetGroupObjectResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.UpdateTargetGroupObjectResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/updateTargetGroupObjectRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/updateTargetGroupObjectResponse")
    public boolean updateTargetGroupObject(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        TargetGroup arg1);

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns long
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "insertUserGroupMember", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.InsertUserGroupMember")
    @ResponseWrapper(localName = "insertUserGroupMemberResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.InsertUserGroupMemberResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/insertUserGroupMemberRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/insertUserGroupMemberResponse")
    public long insertUserGroupMember(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        long arg2);

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<de.lorvarel.names.webservice.clients.UserGroupMember>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getUserGroupMember", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetUserGroupMember")
    @ResponseWrapper(localName = "getUserGroupMemberResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetUserGroupMemberResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getUserGroupMemberRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getUserGroupMemberResponse")
    public List<UserGroupMember> getUserGroupMember(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0);

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<de.lorvarel.names.webservice.clients.TargetGroupMember>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getTargetGroupMember", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetTargetGroupMember")
    @ResponseWrapper(localName = "getTargetGroupMemberResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetTargetGroupMemberResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getTargetGroupMemberRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getTargetGroupMemberResponse")
    public List<TargetGroupMember> getTargetGroupMember(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns java.util.List<de.lorvarel.names.webservice.clients.Target>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getTargetsByGroup", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetTargetsByGroup")
    @ResponseWrapper(localName = "getTargetsByGroupResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetTargetsByGroupResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getTargetsByGroupRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getTargetsByGroupResponse")
    public List<Target> getTargetsByGroup(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1);

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<de.lorvarel.names.webservice.clients.JobPending>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getJobsPendingWithoutActive", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetJobsPendingWithoutActive")
    @ResponseWrapper(localName = "getJobsPendingWithoutActiveResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetJobsPendingWithoutActiveResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getJobsPendingWithoutActiveRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getJobsPendingWithoutActiveResponse")
    public List<JobPending> getJobsPendingWithoutActive(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns long
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "updateTargetObject", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.UpdateTargetObject")
    @ResponseWrapper(localName = "updateTargetObjectResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.UpdateTargetObjectResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/updateTargetObjectRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/updateTargetObjectResponse")
    public long updateTargetObject(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        Target arg1);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "insertJobPendingObject", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.InsertJobPendingObject")
    @ResponseWrapper(localName = "insertJobPendingObjectResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.InsertJobPendingObjectResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/insertJobPendingObjectRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/insertJobPendingObjectResponse")
    public boolean insertJobPendingObject(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        JobPending arg1);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "updateJobPendingObject", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.UpdateJobPendingObject")
    @ResponseWrapper(localName = "updateJobPendingObjectResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.UpdateJobPendingObjectResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/updateJobPendingObjectRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/updateJobPendingObjectResponse")
    public boolean updateJobPendingObject(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        JobPending arg1);

    /**
     * 
     * @param arg0
     * @return
     *     returns long
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createSnmpDefault", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.CreateSnmpDefault")
    @ResponseWrapper(localName = "createSnmpDefaultResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.CreateSnmpDefaultResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/createSnmpDefaultRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/createSnmpDefaultResponse")
    public long createSnmpDefault(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns de.lorvarel.names.webservice.clients.TargetListUpdate
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getTargetListUpdate", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetTargetListUpdate")
    @ResponseWrapper(localName = "getTargetListUpdateResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetTargetListUpdateResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getTargetListUpdateRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getTargetListUpdateResponse")
    public TargetListUpdate getTargetListUpdate(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1);

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "deleteTargetGroupMember", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.DeleteTargetGroupMember")
    @ResponseWrapper(localName = "deleteTargetGroupMemberResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.DeleteTargetGroupMemberResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/deleteTargetGroupMemberRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/deleteTargetGroupMemberResponse")
    public boolean deleteTargetGroupMember(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        long arg2);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns long
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "insertTargetObject", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.InsertTargetObject")
    @ResponseWrapper(localName = "insertTargetObjectResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.InsertTargetObjectResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/insertTargetObjectRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/insertTargetObjectResponse")
    public long insertTargetObject(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        Target arg1);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "deleteJobCallHome", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.DeleteJobCallHome")
    @ResponseWrapper(localName = "deleteJobCallHomeResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.DeleteJobCallHomeResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/deleteJobCallHomeRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/deleteJobCallHomeResponse")
    public boolean deleteJobCallHome(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "updateJobCallHomeObject", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.UpdateJobCallHomeObject")
    @ResponseWrapper(localName = "updateJobCallHomeObjectResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.UpdateJobCallHomeObjectResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/updateJobCallHomeObjectRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/updateJobCallHomeObjectResponse")
    public boolean updateJobCallHomeObject(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        JobCallHome arg1);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "insertJobOutdatedObject", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.InsertJobOutdatedObject")
    @ResponseWrapper(localName = "insertJobOutdatedObjectResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.InsertJobOutdatedObjectResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/insertJobOutdatedObjectRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/insertJobOutdatedObjectResponse")
    public boolean insertJobOutdatedObject(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        JobOutdated arg1);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "reActivateOutdatedById", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.ReActivateOutdatedById")
    @ResponseWrapper(localName = "reActivateOutdatedByIdResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.ReActivateOutdatedByIdResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/reActivateOutdatedByIdRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/reActivateOutdatedByIdResponse")
    public boolean reActivateOutdatedById(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1);

    /**
     * 
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns long
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "insertFirmwareUpdate", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.InsertFirmwareUpdate")
    @ResponseWrapper(localName = "insertFirmwareUpdateResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.InsertFirmwareUpdateResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/insertFirmwareUpdateRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/insertFirmwareUpdateResponse")
    public long insertFirmwareUpdate(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        byte[] arg3);

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<de.lorvarel.names.webservice.clients.FirmwareUpdate>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getFirmwareUpdates", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetFirmwareUpdates")
    @ResponseWrapper(localName = "getFirmwareUpdatesResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetFirmwareUpdatesResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getFirmwareUpdatesRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getFirmwareUpdatesResponse")
    public List<FirmwareUpdate> getFirmwareUpdates(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0);

    /**
     * 
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns byte[]
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCdrDataFromList", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetCdrDataFromList")
    @ResponseWrapper(localName = "getCdrDataFromListResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetCdrDataFromListResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getCdrDataFromListRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getCdrDataFromListResponse")
    public byte[] getCdrDataFromList(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        List<Target> arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        XMLGregorianCalendar arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        XMLGregorianCalendar arg3);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns de.lorvarel.names.webservice.clients.FirmwareUpdate
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getFirmwareUpdateById", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetFirmwareUpdateById")
    @ResponseWrapper(localName = "getFirmwareUpdateByIdResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetFirmwareUpdateByIdResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getFirmwareUpdateByIdRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getFirmwareUpdateByIdResponse")
    public FirmwareUpdate getFirmwareUpdateById(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "insertJobCallHomeObject", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.InsertJobCallHomeObject")
    @ResponseWrapper(localName = "insertJobCallHomeObjectResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.InsertJobCallHomeObjectResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/insertJobCallHomeObjectRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/insertJobCallHomeObjectResponse")
    public boolean insertJobCallHomeObject(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        JobCallHome arg1);

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @param arg3
     * @return
     *     returns de.lorvarel.names.webservice.clients.JobCallHome
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createCallHomeTrigger", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.CreateCallHomeTrigger")
    @ResponseWrapper(localName = "createCallHomeTriggerResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.CreateCallHomeTriggerResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/createCallHomeTriggerRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/createCallHomeTriggerResponse")
    public JobCallHome createCallHomeTrigger(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        Job arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        CallHomeEvent arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        boolean arg3);

    /**
     * 
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "reActivateOutdated", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.ReActivateOutdated")
    @ResponseWrapper(localName = "reActivateOutdatedResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.ReActivateOutdatedResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/reActivateOutdatedRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/reActivateOutdatedResponse")
    public boolean reActivateOutdated(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns de.lorvarel.names.webservice.clients.JobCallHome
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "selectJobCallHomeById", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SelectJobCallHomeById")
    @ResponseWrapper(localName = "selectJobCallHomeByIdResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SelectJobCallHomeByIdResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/selectJobCallHomeByIdRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/selectJobCallHomeByIdResponse")
    public JobCallHome selectJobCallHomeById(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1);

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns de.lorvarel.names.webservice.clients.JobListUpdate
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getJobsListUpdate", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetJobsListUpdate")
    @ResponseWrapper(localName = "getJobsListUpdateResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetJobsListUpdateResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getJobsListUpdateRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getJobsListUpdateResponse")
    public JobListUpdate getJobsListUpdate(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        JobState arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        List<Long> arg2);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "deleteJobsByFileRef", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.DeleteJobsByFileRef")
    @ResponseWrapper(localName = "deleteJobsByFileRefResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.DeleteJobsByFileRefResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/deleteJobsByFileRefRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/deleteJobsByFileRefResponse")
    public boolean deleteJobsByFileRef(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns de.lorvarel.names.webservice.clients.JobPending
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "selectJobPendingById", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SelectJobPendingById")
    @ResponseWrapper(localName = "selectJobPendingByIdResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SelectJobPendingByIdResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/selectJobPendingByIdRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/selectJobPendingByIdResponse")
    public JobPending selectJobPendingById(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1);

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @param arg3
     */
    @WebMethod
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/transferDatatypesRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/transferDatatypesResponse")
    @RequestWrapper(localName = "transferDatatypes", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.TransferDatatypes")
    @ResponseWrapper(localName = "transferDatatypesResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.TransferDatatypesResponse")
    public void transferDatatypes(
        @WebParam(name = "arg0", targetNamespace = "")
        JobDone arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        JobFailed arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        JobPending arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        JobOutdated arg3);

    /**
     * 
     * @param arg1
     * @param arg0
     * @throws SoapFault_Exception
     */
    @WebMethod
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/setCcuSerialNumberRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/setCcuSerialNumberResponse", fault = {
        @FaultAction(className = SoapFault_Exception.class, value = "http://webservice.names.lorvarel.de/WebServiceIf/setCcuSerialNumber/Fault/SoapFault")
    })
    @RequestWrapper(localName = "setCcuSerialNumber", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SetCcuSerialNumber")
    @ResponseWrapper(localName = "setCcuSerialNumberResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SetCcuSerialNumberResponse")
    public void setCcuSerialNumber(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1)
        throws SoapFault_Exception
    ;

    /**
     * 
     * @param arg1
     * @param arg0
     * @param arg2
     * @return
     *     returns int
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "removeUserRightFromRole", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.RemoveUserRightFromRole")
    @ResponseWrapper(localName = "removeUserRightFromRoleResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.RemoveUserRightFromRoleResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/removeUserRightFromRoleRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/removeUserRightFromRoleResponse")
    public int removeUserRightFromRole(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        UserRightEnum arg2);

    /**
     * 
     * @param arg1
     * @param arg0
     * @param arg2
     * @return
     *     returns int
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "removeRoleFromUser", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.RemoveRoleFromUser")
    @ResponseWrapper(localName = "removeRoleFromUserResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.RemoveRoleFromUserResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/removeRoleFromUserRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/removeRoleFromUserResponse")
    public int removeRoleFromUser(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        long arg2);

    /**
     * 
     * @return
     *     returns de.lorvarel.names.webservice.clients.JobOutdated
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getJobOutdatedObject", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetJobOutdatedObject")
    @ResponseWrapper(localName = "getJobOutdatedObjectResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetJobOutdatedObjectResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getJobOutdatedObjectRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getJobOutdatedObjectResponse")
    public JobOutdated getJobOutdatedObject();

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns de.lorvarel.names.webservice.clients.SslContextInformation
     * @throws SoapFault_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getSSLContextInformation", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetSSLContextInformation")
    @ResponseWrapper(localName = "getSSLContextInformationResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetSSLContextInformationResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getSSLContextInformationRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getSSLContextInformationResponse", fault = {
        @FaultAction(className = SoapFault_Exception.class, value = "http://webservice.names.lorvarel.de/WebServiceIf/getSSLContextInformation/Fault/SoapFault")
    })
    public SslContextInformation getSSLContextInformation(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1)
        throws SoapFault_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<java.lang.String>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getSchedulerLogFileNames", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetSchedulerLogFileNames")
    @ResponseWrapper(localName = "getSchedulerLogFileNamesResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetSchedulerLogFileNamesResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getSchedulerLogFileNamesRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getSchedulerLogFileNamesResponse")
    public List<String> getSchedulerLogFileNames(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0);

    /**
     * 
     * @param arg1
     * @param arg0
     * @param arg2
     * @return
     *     returns int
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "removeRoleFromGroup", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.RemoveRoleFromGroup")
    @ResponseWrapper(localName = "removeRoleFromGroupResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.RemoveRoleFromGroupResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/removeRoleFromGroupRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/removeRoleFromGroupResponse")
    public int removeRoleFromGroup(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        long arg2);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns java.util.List<java.lang.String>
     * @throws SoapFault_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getSchedulerLogfileContent", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetSchedulerLogfileContent")
    @ResponseWrapper(localName = "getSchedulerLogfileContentResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetSchedulerLogfileContentResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getSchedulerLogfileContentRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getSchedulerLogfileContentResponse", fault = {
        @FaultAction(className = SoapFault_Exception.class, value = "http://webservice.names.lorvarel.de/WebServiceIf/getSchedulerLogfileContent/Fault/SoapFault")
    })
    public List<String> getSchedulerLogfileContent(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1)
        throws SoapFault_Exception
    ;

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns byte[]
     */
    @WebMethod(operationName = "GenerateSignCertificate")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "GenerateSignCertificate", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GenerateSignCertificate")
    @ResponseWrapper(localName = "GenerateSignCertificateResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GenerateSignCertificateResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/GenerateSignCertificateRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/GenerateSignCertificateResponse")
    public byte[] generateSignCertificate(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1);

    /**
     * 
     * @return
     *     returns de.lorvarel.names.webservice.clients.JobPending
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getJobPendingObject", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetJobPendingObject")
    @ResponseWrapper(localName = "getJobPendingObjectResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetJobPendingObjectResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getJobPendingObjectRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getJobPendingObjectResponse")
    public JobPending getJobPendingObject();

    /**
     * 
     * @return
     *     returns de.lorvarel.names.webservice.clients.TargetGroup
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getTargetGroupObject", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetTargetGroupObject")
    @ResponseWrapper(localName = "getTargetGroupObjectResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetTargetGroupObjectResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getTargetGroupObjectRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getTargetGroupObjectResponse")
    public TargetGroup getTargetGroupObject();

    /**
     * 
     * @return
     *     returns de.lorvarel.names.webservice.clients.TargetGroupMember
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getTargetGroupMemberObject", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetTargetGroupMemberObject")
    @ResponseWrapper(localName = "getTargetGroupMemberObjectResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetTargetGroupMemberObjectResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getTargetGroupMemberObjectRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getTargetGroupMemberObjectResponse")
    public TargetGroupMember getTargetGroupMemberObject();

    /**
     * 
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @param arg5
     * @param arg4
     * @return
     *     returns de.lorvarel.names.webservice.clients.SslContextInformation
     * @throws SoapFault_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "addKeypairToSSLContext", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.AddKeypairToSSLContext")
    @ResponseWrapper(localName = "addKeypairToSSLContextResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.AddKeypairToSSLContextResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/addKeypairToSSLContextRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/addKeypairToSSLContextResponse", fault = {
        @FaultAction(className = SoapFault_Exception.class, value = "http://webservice.names.lorvarel.de/WebServiceIf/addKeypairToSSLContext/Fault/SoapFault")
    })
    public SslContextInformation addKeypairToSSLContext(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        byte[] arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        byte[] arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        String arg5)
        throws SoapFault_Exception
    ;

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns int
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "removeRightFromRole", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.RemoveRightFromRole")
    @ResponseWrapper(localName = "removeRightFromRoleResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.RemoveRightFromRoleResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/removeRightFromRoleRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/removeRightFromRoleResponse")
    public int removeRightFromRole(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2);

    /**
     * 
     * @param arg16
     * @param arg15
     * @param arg14
     * @param arg17
     * @param arg13
     * @param arg12
     * @param arg11
     * @param arg10
     * @param arg4
     * @param arg3
     * @param arg2
     * @param arg18
     * @param arg1
     * @param arg0
     * @param arg8
     * @param arg7
     * @param arg9
     * @param arg6
     * @param arg5
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "updateCertificateAuthority", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.UpdateCertificateAuthority")
    @ResponseWrapper(localName = "updateCertificateAuthorityResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.UpdateCertificateAuthorityResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/updateCertificateAuthorityRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/updateCertificateAuthorityResponse")
    public boolean updateCertificateAuthority(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        String arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        String arg5,
        @WebParam(name = "arg6", targetNamespace = "")
        String arg6,
        @WebParam(name = "arg7", targetNamespace = "")
        String arg7,
        @WebParam(name = "arg8", targetNamespace = "")
        String arg8,
        @WebParam(name = "arg9", targetNamespace = "")
        String arg9,
        @WebParam(name = "arg10", targetNamespace = "")
        PolicyValue arg10,
        @WebParam(name = "arg11", targetNamespace = "")
        PolicyValue arg11,
        @WebParam(name = "arg12", targetNamespace = "")
        PolicyValue arg12,
        @WebParam(name = "arg13", targetNamespace = "")
        PolicyValue arg13,
        @WebParam(name = "arg14", targetNamespace = "")
        PolicyValue arg14,
        @WebParam(name = "arg15", targetNamespace = "")
        PolicyValue arg15,
        @WebParam(name = "arg16", targetNamespace = "")
        PolicyValue arg16,
        @WebParam(name = "arg17", targetNamespace = "")
        int arg17,
        @WebParam(name = "arg18", targetNamespace = "")
        int arg18);

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns de.lorvarel.names.webservice.clients.SslContextInformation
     * @throws SoapFault_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "deleteEntryFromSSLContext", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.DeleteEntryFromSSLContext")
    @ResponseWrapper(localName = "deleteEntryFromSSLContextResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.DeleteEntryFromSSLContextResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/deleteEntryFromSSLContextRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/deleteEntryFromSSLContextResponse", fault = {
        @FaultAction(className = SoapFault_Exception.class, value = "http://webservice.names.lorvarel.de/WebServiceIf/deleteEntryFromSSLContext/Fault/SoapFault")
    })
    public SslContextInformation deleteEntryFromSSLContext(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2)
        throws SoapFault_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns de.lorvarel.names.webservice.clients.SplitPacket
     * @throws XMLExportException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getXMLExportSplitPacket", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetXMLExportSplitPacket")
    @ResponseWrapper(localName = "getXMLExportSplitPacketResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetXMLExportSplitPacketResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getXMLExportSplitPacketRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getXMLExportSplitPacketResponse", fault = {
        @FaultAction(className = XMLExportException_Exception.class, value = "http://webservice.names.lorvarel.de/WebServiceIf/getXMLExportSplitPacket/Fault/XMLExportException")
    })
    public SplitPacket getXMLExportSplitPacket(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0)
        throws XMLExportException_Exception
    ;

    /**
     * 
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns de.lorvarel.names.webservice.clients.SslContextInformation
     * @throws SoapFault_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "addTrustedCertToSSLContext", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.AddTrustedCertToSSLContext")
    @ResponseWrapper(localName = "addTrustedCertToSSLContextResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.AddTrustedCertToSSLContextResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/addTrustedCertToSSLContextRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/addTrustedCertToSSLContextResponse", fault = {
        @FaultAction(className = SoapFault_Exception.class, value = "http://webservice.names.lorvarel.de/WebServiceIf/addTrustedCertToSSLContext/Fault/SoapFault")
    })
    public SslContextInformation addTrustedCertToSSLContext(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        byte[] arg3)
        throws SoapFault_Exception
    ;

    /**
     * 
     * @return
     *     returns de.lorvarel.names.webservice.clients.UserGroup
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getUserGroupObject", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetUserGroupObject")
    @ResponseWrapper(localName = "getUserGroupObjectResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetUserGroupObjectResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getUserGroupObjectRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getUserGroupObjectResponse")
    public UserGroup getUserGroupObject();

    /**
     * 
     * @return
     *     returns de.lorvarel.names.webservice.clients.FirmwareUpdate
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getFirmwareUpdate", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetFirmwareUpdate")
    @ResponseWrapper(localName = "getFirmwareUpdateResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetFirmwareUpdateResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getFirmwareUpdateRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getFirmwareUpdateResponse")
    public FirmwareUpdate getFirmwareUpdate();

    /**
     * 
     * @return
     *     returns de.lorvarel.names.webservice.clients.UserGroupMember
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getUserGroupMemberObject", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetUserGroupMemberObject")
    @ResponseWrapper(localName = "getUserGroupMemberObjectResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetUserGroupMemberObjectResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getUserGroupMemberObjectRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getUserGroupMemberObjectResponse")
    public UserGroupMember getUserGroupMemberObject();

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns int
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "addUserRightToRole", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.AddUserRightToRole")
    @ResponseWrapper(localName = "addUserRightToRoleResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.AddUserRightToRoleResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/addUserRightToRoleRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/addUserRightToRoleResponse")
    public int addUserRightToRole(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        UserRightEnum arg2);

    /**
     * 
     * @return
     *     returns de.lorvarel.names.webservice.clients.JobCallHome
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getJobCallHomeObject", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetJobCallHomeObject")
    @ResponseWrapper(localName = "getJobCallHomeObjectResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetJobCallHomeObjectResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getJobCallHomeObjectRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getJobCallHomeObjectResponse")
    public JobCallHome getJobCallHomeObject();

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<de.lorvarel.names.webservice.clients.Target>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getTargets", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetTargets")
    @ResponseWrapper(localName = "getTargetsResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetTargetsResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getTargetsRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getTargetsResponse")
    public List<Target> getTargets(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns byte[]
     */
    @WebMethod(operationName = "GenerateCSR")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "GenerateCSR", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GenerateCSR")
    @ResponseWrapper(localName = "GenerateCSRResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GenerateCSRResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/GenerateCSRRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/GenerateCSRResponse")
    public byte[] generateCSR(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1);

    /**
     * 
     * @return
     *     returns de.lorvarel.names.webservice.clients.JobOpen
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getJobOpenObject", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetJobOpenObject")
    @ResponseWrapper(localName = "getJobOpenObjectResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetJobOpenObjectResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getJobOpenObjectRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getJobOpenObjectResponse")
    public JobOpen getJobOpenObject();

    /**
     * 
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @throws XMLExportException_Exception
     */
    @WebMethod
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/exportXmlRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/exportXmlResponse", fault = {
        @FaultAction(className = XMLExportException_Exception.class, value = "http://webservice.names.lorvarel.de/WebServiceIf/exportXml/Fault/XMLExportException")
    })
    @RequestWrapper(localName = "exportXml", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.ExportXml")
    @ResponseWrapper(localName = "exportXmlResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.ExportXmlResponse")
    public void exportXml(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        List<ExportElement> arg3)
        throws XMLExportException_Exception
    ;

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod(operationName = "GenerateRSAKey")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "GenerateRSAKey", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GenerateRSAKey")
    @ResponseWrapper(localName = "GenerateRSAKeyResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GenerateRSAKeyResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/GenerateRSAKeyRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/GenerateRSAKeyResponse")
    public boolean generateRSAKey(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2);

    /**
     * 
     * @param arg1
     * @param arg0
     * @throws CleanUpException_Exception
     */
    @WebMethod
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/wipeRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/wipeResponse", fault = {
        @FaultAction(className = CleanUpException_Exception.class, value = "http://webservice.names.lorvarel.de/WebServiceIf/wipe/Fault/CleanUpException")
    })
    @RequestWrapper(localName = "wipe", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.Wipe")
    @ResponseWrapper(localName = "wipeResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.WipeResponse")
    public void wipe(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        boolean arg1)
        throws CleanUpException_Exception
    ;

    /**
     * 
     * @param arg0
     * @throws SoapFault_Exception
     */
    @WebMethod
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/resetConnectionRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/resetConnectionResponse", fault = {
        @FaultAction(className = SoapFault_Exception.class, value = "http://webservice.names.lorvarel.de/WebServiceIf/resetConnection/Fault/SoapFault")
    })
    @RequestWrapper(localName = "resetConnection", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.ResetConnection")
    @ResponseWrapper(localName = "resetConnectionResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.ResetConnectionResponse")
    public void resetConnection(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0)
        throws SoapFault_Exception
    ;

    /**
     * 
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns java.util.List<de.lorvarel.names.webservice.clients.LogMessage>
     * @throws XMLImportException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "importXml", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.ImportXml")
    @ResponseWrapper(localName = "importXmlResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.ImportXmlResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/importXmlRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/importXmlResponse", fault = {
        @FaultAction(className = XMLImportException_Exception.class, value = "http://webservice.names.lorvarel.de/WebServiceIf/importXml/Fault/XMLImportException")
    })
    public List<LogMessage> importXml(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        byte[] arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        List<ExportElement> arg3)
        throws XMLImportException_Exception
    ;

    /**
     * 
     * @return
     *     returns de.lorvarel.names.webservice.clients.User
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getUserObject", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetUserObject")
    @ResponseWrapper(localName = "getUserObjectResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetUserObjectResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getUserObjectRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getUserObjectResponse")
    public User getUserObject();

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns int
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "updateCAValue", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.UpdateCAValue")
    @ResponseWrapper(localName = "updateCAValueResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.UpdateCAValueResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/updateCAValueRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/updateCAValueResponse")
    public int updateCAValue(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        byte[] arg2);

    /**
     * 
     * @return
     *     returns de.lorvarel.names.webservice.clients.Moh
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getMOH", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetMOH")
    @ResponseWrapper(localName = "getMOHResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetMOHResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getMOHRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getMOHResponse")
    public Moh getMOH();

    /**
     * 
     * @return
     *     returns de.lorvarel.names.webservice.clients.Target
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getTargetObject", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetTargetObject")
    @ResponseWrapper(localName = "getTargetObjectResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetTargetObjectResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getTargetObjectRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getTargetObjectResponse")
    public Target getTargetObject();

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns int
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "updateRSAKey", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.UpdateRSAKey")
    @ResponseWrapper(localName = "updateRSAKeyResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.UpdateRSAKeyResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/updateRSAKeyRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/updateRSAKeyResponse")
    public int updateRSAKey(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        byte[] arg2);

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<de.lorvarel.names.webservice.clients.User>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getUsers", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetUsers")
    @ResponseWrapper(localName = "getUsersResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetUsersResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getUsersRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getUsersResponse")
    public List<User> getUsers(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0);

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns de.lorvarel.names.webservice.clients.Result
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "selectUser", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SelectUser")
    @ResponseWrapper(localName = "selectUserResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SelectUserResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/selectUserRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/selectUserResponse")
    public Result selectUser(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2);

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<de.lorvarel.names.webservice.clients.UserPermission>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getUserRights", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetUserRights")
    @ResponseWrapper(localName = "getUserRightsResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetUserRightsResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getUserRightsRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getUserRightsResponse")
    public List<UserPermission> getUserRights(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "insertUserObject", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.InsertUserObject")
    @ResponseWrapper(localName = "insertUserObjectResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.InsertUserObjectResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/insertUserObjectRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/insertUserObjectResponse")
    public boolean insertUserObject(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        User arg1);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns de.lorvarel.names.webservice.clients.User
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "selectUserById", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SelectUserById")
    @ResponseWrapper(localName = "selectUserByIdResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SelectUserByIdResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/selectUserByIdRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/selectUserByIdResponse")
    public User selectUserById(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns java.util.List<de.lorvarel.names.webservice.clients.UserGroup>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getGroupsByUser", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetGroupsByUser")
    @ResponseWrapper(localName = "getGroupsByUserResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetGroupsByUserResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getGroupsByUserRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getGroupsByUserResponse")
    public List<UserGroup> getGroupsByUser(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        User arg1);

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<de.lorvarel.names.webservice.clients.TargetGroup>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getTargetGroups", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetTargetGroups")
    @ResponseWrapper(localName = "getTargetGroupsResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetTargetGroupsResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getTargetGroupsRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getTargetGroupsResponse")
    public List<TargetGroup> getTargetGroups(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0);

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<de.lorvarel.names.webservice.clients.UserGroup>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getUserGroups", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetUserGroups")
    @ResponseWrapper(localName = "getUserGroupsResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetUserGroupsResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getUserGroupsRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getUserGroupsResponse")
    public List<UserGroup> getUserGroups(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "deleteUserGroup", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.DeleteUserGroup")
    @ResponseWrapper(localName = "deleteUserGroupResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.DeleteUserGroupResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/deleteUserGroupRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/deleteUserGroupResponse")
    public boolean deleteUserGroup(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "deleteTarget", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.DeleteTarget")
    @ResponseWrapper(localName = "deleteTargetResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.DeleteTargetResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/deleteTargetRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/deleteTargetResponse")
    public boolean deleteTarget(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "updateUserObject", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.UpdateUserObject")
    @ResponseWrapper(localName = "updateUserObjectResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.UpdateUserObjectResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/updateUserObjectRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/updateUserObjectResponse")
    public boolean updateUserObject(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        User arg1);

    /**
     * 
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "changePassword", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.ChangePassword")
    @ResponseWrapper(localName = "changePasswordResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.ChangePasswordResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/changePasswordRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/changePasswordResponse")
    public boolean changePassword(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3);

    /**
     * 
     * @param arg0
     */
    @WebMethod
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/logoutRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/logoutResponse")
    @RequestWrapper(localName = "logout", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.Logout")
    @ResponseWrapper(localName = "logoutResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.LogoutResponse")
    public void logout(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns de.lorvarel.names.webservice.clients.Target
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "selectTargetById", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SelectTargetById")
    @ResponseWrapper(localName = "selectTargetByIdResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SelectTargetByIdResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/selectTargetByIdRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/selectTargetByIdResponse")
    public Target selectTargetById(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1);

    /**
     * 
     * @param arg1
     * @param arg0
     */
    @WebMethod
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/setMaxUserRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/setMaxUserResponse")
    @RequestWrapper(localName = "setMaxUser", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SetMaxUser")
    @ResponseWrapper(localName = "setMaxUserResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SetMaxUserResponse")
    public void setMaxUser(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        int arg1);

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "updateLanguage", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.UpdateLanguage")
    @ResponseWrapper(localName = "updateLanguageResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.UpdateLanguageResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/updateLanguageRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/updateLanguageResponse")
    public boolean updateLanguage(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2);

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "setUserActive", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SetUserActive")
    @ResponseWrapper(localName = "setUserActiveResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SetUserActiveResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/setUserActiveRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/setUserActiveResponse")
    public boolean setUserActive(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        boolean arg2);

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<de.lorvarel.names.webservice.clients.JobPending>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getActiveJobs", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetActiveJobs")
    @ResponseWrapper(localName = "getActiveJobsResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetActiveJobsResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getActiveJobsRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getActiveJobsResponse")
    public List<JobPending> getActiveJobs(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0);

    /**
     * 
     * @param arg1
     * @param arg0
     */
    @WebMethod
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/setMaxJobsRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/setMaxJobsResponse")
    @RequestWrapper(localName = "setMaxJobs", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SetMaxJobs")
    @ResponseWrapper(localName = "setMaxJobsResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SetMaxJobsResponse")
    public void setMaxJobs(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        int arg1);

    /**
     * 
     * @param arg1
     * @param arg0
     */
    @WebMethod
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/setLogStoreDaysRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/setLogStoreDaysResponse")
    @RequestWrapper(localName = "setLogStoreDays", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SetLogStoreDays")
    @ResponseWrapper(localName = "setLogStoreDaysResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SetLogStoreDaysResponse")
    public void setLogStoreDays(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        int arg1);

    /**
     * 
     * @param arg0
     * @return
     *     returns int
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getLogStoreDays", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetLogStoreDays")
    @ResponseWrapper(localName = "getLogStoreDaysResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetLogStoreDaysResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getLogStoreDaysRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getLogStoreDaysResponse")
    public int getLogStoreDays(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0);

    /**
     * 
     * @param arg0
     * @return
     *     returns int
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getMaxUser", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetMaxUser")
    @ResponseWrapper(localName = "getMaxUserResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetMaxUserResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getMaxUserRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getMaxUserResponse")
    public int getMaxUser(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0);

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<de.lorvarel.names.webservice.clients.ConfigSnmp>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getConfigSnmp", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetConfigSnmp")
    @ResponseWrapper(localName = "getConfigSnmpResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetConfigSnmpResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getConfigSnmpRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getConfigSnmpResponse")
    public List<ConfigSnmp> getConfigSnmp(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0);

    /**
     * 
     * @param arg0
     * @return
     *     returns int
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getMaxJobsLimit", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetMaxJobsLimit")
    @ResponseWrapper(localName = "getMaxJobsLimitResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetMaxJobsLimitResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getMaxJobsLimitRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getMaxJobsLimitResponse")
    public int getMaxJobsLimit(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0);

    /**
     * 
     * @param arg0
     * @return
     *     returns int
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getMaxJobs", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetMaxJobs")
    @ResponseWrapper(localName = "getMaxJobsResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetMaxJobsResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getMaxJobsRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getMaxJobsResponse")
    public int getMaxJobs(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0);

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @throws SoapFault_Exception
     */
    @WebMethod
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/setParameterRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/setParameterResponse", fault = {
        @FaultAction(className = SoapFault_Exception.class, value = "http://webservice.names.lorvarel.de/WebServiceIf/setParameter/Fault/SoapFault")
    })
    @RequestWrapper(localName = "setParameter", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SetParameter")
    @ResponseWrapper(localName = "setParameterResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SetParameterResponse")
    public void setParameter(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        Object arg2)
        throws SoapFault_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns int
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCdrStoreDays", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetCdrStoreDays")
    @ResponseWrapper(localName = "getCdrStoreDaysResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetCdrStoreDaysResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getCdrStoreDaysRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getCdrStoreDaysResponse")
    public int getCdrStoreDays(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0);

    /**
     * 
     * @param arg5
     * @param arg4
     * @param arg11
     * @param arg10
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @param arg9
     * @param arg8
     * @param arg12
     * @param arg7
     * @param arg6
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "updateSnmp", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.UpdateSnmp")
    @ResponseWrapper(localName = "updateSnmpResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.UpdateSnmpResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/updateSnmpRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/updateSnmpResponse")
    public boolean updateSnmp(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        int arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        String arg5,
        @WebParam(name = "arg6", targetNamespace = "")
        int arg6,
        @WebParam(name = "arg7", targetNamespace = "")
        String arg7,
        @WebParam(name = "arg8", targetNamespace = "")
        String arg8,
        @WebParam(name = "arg9", targetNamespace = "")
        int arg9,
        @WebParam(name = "arg10", targetNamespace = "")
        int arg10,
        @WebParam(name = "arg11", targetNamespace = "")
        String arg11,
        @WebParam(name = "arg12", targetNamespace = "")
        int arg12);

    /**
     * 
     * @param arg1
     * @param arg0
     */
    @WebMethod
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/setCdrStoreDaysRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/setCdrStoreDaysResponse")
    @RequestWrapper(localName = "setCdrStoreDays", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SetCdrStoreDays")
    @ResponseWrapper(localName = "setCdrStoreDaysResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SetCdrStoreDaysResponse")
    public void setCdrStoreDays(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        int arg1);

    /**
     * 
     * @param arg0
     * @return
     *     returns int
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "sendTestTrap", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SendTestTrap")
    @ResponseWrapper(localName = "sendTestTrapResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.SendTestTrapResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/sendTestTrapRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/sendTestTrapResponse")
    public int sendTestTrap(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns java.util.List<de.lorvarel.names.webservice.clients.Job>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getJobsByState", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetJobsByState")
    @ResponseWrapper(localName = "getJobsByStateResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetJobsByStateResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getJobsByStateRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getJobsByStateResponse")
    public List<Job> getJobsByState(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        JobState arg1);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "removeJobs", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.RemoveJobs")
    @ResponseWrapper(localName = "removeJobsResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.RemoveJobsResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/removeJobsRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/removeJobsResponse")
    public boolean removeJobs(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        JobState arg1);

    /**
     * 
     * @param arg5
     * @param arg4
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns int
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getJobCount", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetJobCount")
    @ResponseWrapper(localName = "getJobCountResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetJobCountResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getJobCountRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getJobCountResponse")
    public int getJobCount(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        boolean arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        List<JobType> arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        List<Interval> arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        List<JobState> arg5);

    /**
     * 
     * @param arg9
     * @param arg8
     * @param arg5
     * @param arg4
     * @param arg3
     * @param arg7
     * @param arg2
     * @param arg1
     * @param arg0
     * @param arg6
     * @return
     *     returns java.util.List<de.lorvarel.names.webservice.clients.Job>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getJobs", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetJobs")
    @ResponseWrapper(localName = "getJobsResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetJobsResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getJobsRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getJobsResponse")
    public List<Job> getJobs(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        SortBy arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        boolean arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        boolean arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        List<JobType> arg5,
        @WebParam(name = "arg6", targetNamespace = "")
        List<Interval> arg6,
        @WebParam(name = "arg7", targetNamespace = "")
        List<JobState> arg7,
        @WebParam(name = "arg8", targetNamespace = "")
        int arg8,
        @WebParam(name = "arg9", targetNamespace = "")
        int arg9);

    /**
     * 
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns byte[]
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getLogData", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetLogData")
    @ResponseWrapper(localName = "getLogDataResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetLogDataResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getLogDataRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getLogDataResponse")
    public byte[] getLogData(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        Target arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        XMLGregorianCalendar arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        XMLGregorianCalendar arg3);

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns byte[]
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getTraceData", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetTraceData")
    @ResponseWrapper(localName = "getTraceDataResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetTraceDataResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getTraceDataRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getTraceDataResponse")
    public byte[] getTraceData(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        Target arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "removeJob", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.RemoveJob")
    @ResponseWrapper(localName = "removeJobResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.RemoveJobResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/removeJobRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/removeJobResponse")
    public boolean removeJob(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns java.util.List<de.lorvarel.names.webservice.clients.Trace>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getTraceFileList", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetTraceFileList")
    @ResponseWrapper(localName = "getTraceFileListResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetTraceFileListResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getTraceFileListRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getTraceFileListResponse")
    public List<Trace> getTraceFileList(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1);

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<de.lorvarel.names.webservice.clients.JobOutdated>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getJobsOutdated", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetJobsOutdated")
    @ResponseWrapper(localName = "getJobsOutdatedResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetJobsOutdatedResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getJobsOutdatedRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getJobsOutdatedResponse")
    public List<JobOutdated> getJobsOutdated(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "deleteJobPending", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.DeleteJobPending")
    @ResponseWrapper(localName = "deleteJobPendingResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.DeleteJobPendingResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/deleteJobPendingRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/deleteJobPendingResponse")
    public boolean deleteJobPending(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1);

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns long
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getJobsCount", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetJobsCount")
    @ResponseWrapper(localName = "getJobsCountResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetJobsCountResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getJobsCountRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getJobsCountResponse")
    public long getJobsCount(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        JobState arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2);

    /**
     * 
     * @param arg4
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns byte[]
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCdrData", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetCdrData")
    @ResponseWrapper(localName = "getCdrDataResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetCdrDataResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getCdrDataRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getCdrDataResponse")
    public byte[] getCdrData(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        XMLGregorianCalendar arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        XMLGregorianCalendar arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        boolean arg4);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns de.lorvarel.names.webservice.clients.CdrInfo
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCdrInfo", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetCdrInfo")
    @ResponseWrapper(localName = "getCdrInfoResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetCdrInfoResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getCdrInfoRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getCdrInfoResponse")
    public CdrInfo getCdrInfo(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1);

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "deleteTraceFile", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.DeleteTraceFile")
    @ResponseWrapper(localName = "deleteTraceFileResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.DeleteTraceFileResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/deleteTraceFileRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/deleteTraceFileResponse")
    public boolean deleteTraceFile(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns de.lorvarel.names.webservice.clients.Job
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getJob", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetJob")
    @ResponseWrapper(localName = "getJobResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetJobResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getJobRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getJobResponse")
    public Job getJob(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1);

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<de.lorvarel.names.webservice.clients.Moh>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getMOHs", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetMOHs")
    @ResponseWrapper(localName = "getMOHsResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetMOHsResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getMOHsRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getMOHsResponse")
    public List<Moh> getMOHs(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns long
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createRole", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.CreateRole")
    @ResponseWrapper(localName = "createRoleResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.CreateRoleResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/createRoleRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/createRoleResponse")
    public long createRole(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        RoleObject arg1);

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<de.lorvarel.names.webservice.clients.JobCallHome>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getJobsCallHome", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetJobsCallHome")
    @ResponseWrapper(localName = "getJobsCallHomeResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetJobsCallHomeResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getJobsCallHomeRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getJobsCallHomeResponse")
    public List<JobCallHome> getJobsCallHome(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns java.util.List<de.lorvarel.names.webservice.clients.RoleObject>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getRolesByGroup", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetRolesByGroup")
    @ResponseWrapper(localName = "getRolesByGroupResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetRolesByGroupResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getRolesByGroupRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getRolesByGroupResponse")
    public List<RoleObject> getRolesByGroup(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        UserGroup arg1);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns long
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "deleteMoh", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.DeleteMoh")
    @ResponseWrapper(localName = "deleteMohResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.DeleteMohResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/deleteMohRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/deleteMohResponse")
    public long deleteMoh(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1);

    /**
     * 
     * @param arg4
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns long
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "insertMOH", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.InsertMOH")
    @ResponseWrapper(localName = "insertMOHResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.InsertMOHResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/insertMOHRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/insertMOHResponse")
    public long insertMOH(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        byte[] arg4);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "shutDownServer", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.ShutDownServer")
    @ResponseWrapper(localName = "shutDownServerResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.ShutDownServerResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/shutDownServerRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/shutDownServerResponse")
    public boolean shutDownServer(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        boolean arg1);

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<de.lorvarel.names.webservice.clients.SslContextInformation>
     * @throws SoapFault_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getSSLContexts", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetSSLContexts")
    @ResponseWrapper(localName = "getSSLContextsResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetSSLContextsResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getSSLContextsRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getSSLContextsResponse", fault = {
        @FaultAction(className = SoapFault_Exception.class, value = "http://webservice.names.lorvarel.de/WebServiceIf/getSSLContexts/Fault/SoapFault")
    })
    public List<SslContextInformation> getSSLContexts(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0)
        throws SoapFault_Exception
    ;

    /**
     * 
     * @param arg1
     * @param arg0
     * @throws SoapFault_Exception
     */
    @WebMethod
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/deleteSSLContextRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/deleteSSLContextResponse", fault = {
        @FaultAction(className = SoapFault_Exception.class, value = "http://webservice.names.lorvarel.de/WebServiceIf/deleteSSLContext/Fault/SoapFault")
    })
    @RequestWrapper(localName = "deleteSSLContext", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.DeleteSSLContext")
    @ResponseWrapper(localName = "deleteSSLContextResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.DeleteSSLContextResponse")
    public void deleteSSLContext(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1)
        throws SoapFault_Exception
    ;

    /**
     * 
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @throws SoapFault_Exception
     */
    @WebMethod
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/editSSLContextRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/editSSLContextResponse", fault = {
        @FaultAction(className = SoapFault_Exception.class, value = "http://webservice.names.lorvarel.de/WebServiceIf/editSSLContext/Fault/SoapFault")
    })
    @RequestWrapper(localName = "editSSLContext", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.EditSSLContext")
    @ResponseWrapper(localName = "editSSLContextResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.EditSSLContextResponse")
    public void editSSLContext(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        boolean arg3)
        throws SoapFault_Exception
    ;

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns java.lang.Long
     * @throws SoapFault_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createSSLContext", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.CreateSSLContext")
    @ResponseWrapper(localName = "createSSLContextResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.CreateSSLContextResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/createSSLContextRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/createSSLContextResponse", fault = {
        @FaultAction(className = SoapFault_Exception.class, value = "http://webservice.names.lorvarel.de/WebServiceIf/createSSLContext/Fault/SoapFault")
    })
    public Long createSSLContext(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        boolean arg2)
        throws SoapFault_Exception
    ;

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns java.util.List<de.lorvarel.names.webservice.clients.RoleObject>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getRolesByUser", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetRolesByUser")
    @ResponseWrapper(localName = "getRolesByUserResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetRolesByUserResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getRolesByUserRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getRolesByUserResponse")
    public List<RoleObject> getRolesByUser(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        User arg1);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns int
     * @throws SoapFault_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "importFile", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.ImportFile")
    @ResponseWrapper(localName = "importFileResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.ImportFileResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/importFileRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/importFileResponse", fault = {
        @FaultAction(className = SoapFault_Exception.class, value = "http://webservice.names.lorvarel.de/WebServiceIf/importFile/Fault/SoapFault")
    })
    public int importFile(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        byte[] arg1)
        throws SoapFault_Exception
    ;

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns int
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "addRoleToGroup", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.AddRoleToGroup")
    @ResponseWrapper(localName = "addRoleToGroupResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.AddRoleToGroupResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/addRoleToGroupRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/addRoleToGroupResponse")
    public int addRoleToGroup(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        long arg2);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns int
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "updateRole", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.UpdateRole")
    @ResponseWrapper(localName = "updateRoleResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.UpdateRoleResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/updateRoleRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/updateRoleResponse")
    public int updateRole(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        RoleObject arg1);

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<de.lorvarel.names.webservice.clients.Ca>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCAs", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetCAs")
    @ResponseWrapper(localName = "getCAsResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.GetCAsResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/getCAsRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/getCAsResponse")
    public List<Ca> getCAs(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0);

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns int
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "addRightToRole", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.AddRightToRole")
    @ResponseWrapper(localName = "addRightToRoleResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.AddRightToRoleResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/addRightToRoleRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/addRightToRoleResponse")
    public int addRightToRole(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2);

    /**
     * 
     * @param arg17
     * @param arg16
     * @param arg13
     * @param arg12
     * @param arg11
     * @param arg10
     * @param arg15
     * @param arg14
     * @param arg4
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @param arg8
     * @param arg7
     * @param arg6
     * @param arg18
     * @param arg5
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "updateCA", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.UpdateCA")
    @ResponseWrapper(localName = "updateCAResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.UpdateCAResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/updateCARequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/updateCAResponse")
    public boolean updateCA(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        String arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        String arg5,
        @WebParam(name = "arg6", targetNamespace = "")
        String arg6,
        @WebParam(name = "arg7", targetNamespace = "")
        String arg7,
        @WebParam(name = "arg8", targetNamespace = "")
        String arg8,
        @WebParam(name = "arg9", targetNamespace = "")
        String arg9,
        @WebParam(name = "arg10", targetNamespace = "")
        int arg10,
        @WebParam(name = "arg11", targetNamespace = "")
        int arg11,
        @WebParam(name = "arg12", targetNamespace = "")
        int arg12,
        @WebParam(name = "arg13", targetNamespace = "")
        int arg13,
        @WebParam(name = "arg14", targetNamespace = "")
        int arg14,
        @WebParam(name = "arg15", targetNamespace = "")
        int arg15,
        @WebParam(name = "arg16", targetNamespace = "")
        int arg16,
        @WebParam(name = "arg17", targetNamespace = "")
        int arg17,
        @WebParam(name = "arg18", targetNamespace = "")
        int arg18);

    /**
     * 
     * @param arg17
     * @param arg16
     * @param arg13
     * @param arg12
     * @param arg11
     * @param arg10
     * @param arg15
     * @param arg14
     * @param arg4
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @param arg8
     * @param arg7
     * @param arg6
     * @param arg18
     * @param arg5
     * @return
     *     returns long
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "insertCA", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.InsertCA")
    @ResponseWrapper(localName = "insertCAResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.InsertCAResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/insertCARequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/insertCAResponse")
    public long insertCA(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        byte[] arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        String arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        String arg5,
        @WebParam(name = "arg6", targetNamespace = "")
        String arg6,
        @WebParam(name = "arg7", targetNamespace = "")
        String arg7,
        @WebParam(name = "arg8", targetNamespace = "")
        String arg8,
        @WebParam(name = "arg9", targetNamespace = "")
        String arg9,
        @WebParam(name = "arg10", targetNamespace = "")
        int arg10,
        @WebParam(name = "arg11", targetNamespace = "")
        int arg11,
        @WebParam(name = "arg12", targetNamespace = "")
        int arg12,
        @WebParam(name = "arg13", targetNamespace = "")
        int arg13,
        @WebParam(name = "arg14", targetNamespace = "")
        int arg14,
        @WebParam(name = "arg15", targetNamespace = "")
        int arg15,
        @WebParam(name = "arg16", targetNamespace = "")
        int arg16,
        @WebParam(name = "arg17", targetNamespace = "")
        int arg17,
        @WebParam(name = "arg18", targetNamespace = "")
        int arg18);

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns int
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "deleteRole", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.DeleteRole")
    @ResponseWrapper(localName = "deleteRoleResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.DeleteRoleResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/deleteRoleRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/deleteRoleResponse")
    public int deleteRole(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1);

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns int
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "addRoleToUser", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.AddRoleToUser")
    @ResponseWrapper(localName = "addRoleToUserResponse", targetNamespace = "http://webservice.names.lorvarel.de/", className = "de.lorvarel.names.webservice.clients.AddRoleToUserResponse")
    @Action(input = "http://webservice.names.lorvarel.de/WebServiceIf/addRoleToUserRequest", output = "http://webservice.names.lorvarel.de/WebServiceIf/addRoleToUserResponse")
    public int addRoleToUser(
        @WebParam(name = "arg0", targetNamespace = "")
        User arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        long arg2);

}
