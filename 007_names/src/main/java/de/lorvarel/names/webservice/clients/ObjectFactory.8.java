package de.lorvarel.names.webservice.clients;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _GetMaxJobsResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getMaxJobsResponse");
    private final static QName _GetJobCallHomeObject_QNAME = new QName("http://webservice.names.lorvarel.de/", "getJobCallHomeObject");
    /**
     * The response element is distinct from the plain getTargetListUpdate element. Each has its
     * own class and QName, and crossing them would tag a request body with the response name or
     * the other way round.
     */
    private final static QName _GetTargetListUpdateResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getTargetListUpdateResponse");
    private final static QName _SetMaxUserResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "setMaxUserResponse");
    /**
     * The local name starts with an upper-case G, unlike most names here. It must stay that way,
     * because an element named generateCSRResponse would be a different element and would not bind
     * to this type.
     */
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
    /**
     * This declares an XML element named after the exception, not a Java exception. The
     * XMLExportException class named in its factory is the bean JAXB marshals as that element's
     * content.
     */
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
    /**
     * Same pattern as XMLExportException, with an upper-case local name. Keep the case exactly as
     * written so it still matches the declaration on its factory method.
     */
    private final static QName _XMLImportException_QNAME = new QName("http://webservice.names.lorvarel.de/", "XMLImportException");
    private final static QName _RemoveJob_QNAME = new QName("http://webservice.names.lorvarel.de/", "removeJob");
    private final static QName _InsertTargetGroupMember_QNAME = new QName("http://webservice.names.lorvarel.de/", "insertTargetGroupMember");
    private final static QName _GetSSLContextInformation_QNAME = new QName("http://webservice.names.lorvarel.de/", "getSSLContextInformation");
    /**
     * The getCdrStoreDays request element is declared further down with its own QName. Keep the
     * pair separate when renaming either one.
     */
    private final static QName _GetCdrStoreDaysResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "getCdrStoreDaysResponse");
    private final static QName _UpdateLanguageResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateLanguageResponse");
    private final static QName _UpdateSnmpResponse_QNAME = new QName("http://webservice.names.lorvarel.de/", "updateSnmpResponse");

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
        // The constructor takes four arguments: the element name, the declared Java type, a null
        // scope and the wrapped value. A null scope marks the element as global, meaning declared
        // at schema top level rather than inside another type, which is what @XmlElementDecl
        // without a scope also means. The declared type must be the class named in the generic
        // parameter, or JAXB cannot pick the right mapping when marshalling. A null value is
        // allowed and gives an element whose isNil() reports true.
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
        // This wraps a request body; the names ending in Response wrap the matching reply. Both go
        // through the same factory shape, with only the QName and class changing. A new wrapper is
        // made on every call, so callers may change the returned JAXBElement without affecting
        // other callers.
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
        // The declared type and the QName both refer to the response element. Swapping in the
        // request's QName would still compile, but it would marshal this body under the wrong
        // element name.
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
        // This uses the upper-case QName declared above. The method name keeps the Java camel-case
        // convention, so the mismatch between method and element case is expected.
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
        // The annotation name and the QName local part are both addTrustedCertToSSLContext.
        // Changing one without the other leaves the registry declaring one element while the
        // factory produces another.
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
        // getCdrDataFromList is a request element with no Response suffix. The same null-scope,
        // global-element rule applies as for responses.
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
        // Response elements are wrapped the same way as requests. The value type alone tells JAXB
        // how to marshal the content, and the QName only sets the outer tag.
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
        // Marshalling this JAXBElement writes an XMLExportException element around the bean's
        // fields. The declared class is used for mapping, even if a subclass instance is passed
        // in.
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
        // The method name doubles "create" because the factory prefix is added in front of the
        // element name createSnmpDefault. Renaming it to drop one "create" would only change the
        // Java API, not the element.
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
        // Same doubled prefix as createCreateSnmpDefault. The element name is createSSLContext and
        // must stay as written in the annotation.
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
        // The element name keeps the upper-case SSL inside the camel-case name. Case must match
        // the QName exactly for the declaration to bind.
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
        // Same shape as createXMLExportException. The XML element and the bean class share the
        // exception's name, and the upper-case local part must be preserved.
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
        // This factory and the getCdrStoreDays factory further down use different QNames and
        // classes. They are not interchangeable, even though the payload is about the same
        // setting.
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
        // updateLanguage and updateLanguageResponse are separate global elements. Each needs its
        // own QName constant and its own declaration here.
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
        // Like every factory in this registry, this wraps the value without checking it. Any
        // validation of the content happens when JAXB marshals it, not here.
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
        // selectTargetGroupById mirrors selectUserGroupById above. Both are global request
        // elements in the same namespace, told apart only by their local names.
        return new JAXBElement<SelectTargetGroupById>(_SelectTargetGroupById_QNAME, SelectTargetGroupById.class, null, value);
    }

}
