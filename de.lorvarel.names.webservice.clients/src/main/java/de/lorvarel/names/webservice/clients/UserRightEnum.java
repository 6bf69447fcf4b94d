package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for userRightEnum.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="userRightEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="JobLogShow"/>
 *     &lt;enumeration value="ShutDown"/>
 *     &lt;enumeration value="SettingsShow"/>
 *     &lt;enumeration value="SettingsEdit"/>
 *     &lt;enumeration value="JobShow"/>
 *     &lt;enumeration value="JobCreate"/>
 *     &lt;enumeration value="JobEdit"/>
 *     &lt;enumeration value="JobDelete"/>
 *     &lt;enumeration value="TargetShow"/>
 *     &lt;enumeration value="TargetCreate"/>
 *     &lt;enumeration value="TargetEdit"/>
 *     &lt;enumeration value="TargetDelete"/>
 *     &lt;enumeration value="TargetGroupShow"/>
 *     &lt;enumeration value="TargetGroupCreate"/>
 *     &lt;enumeration value="TargetGroupEdit"/>
 *     &lt;enumeration value="TargetGroupDelete"/>
 *     &lt;enumeration value="TargetGroupMember"/>
 *     &lt;enumeration value="UserShow"/>
 *     &lt;enumeration value="UserCreate"/>
 *     &lt;enumeration value="UserEdit"/>
 *     &lt;enumeration value="UserDelete"/>
 *     &lt;enumeration value="UserRight"/>
 *     &lt;enumeration value="UserGroupShow"/>
 *     &lt;enumeration value="UserGroupCreate"/>
 *     &lt;enumeration value="UserGroupEdit"/>
 *     &lt;enumeration value="UserGroupDelete"/>
 *     &lt;enumeration value="UserGroupMember"/>
 *     &lt;enumeration value="UserGroupRight"/>
 *     &lt;enumeration value="CaShow"/>
 *     &lt;enumeration value="CaEdit"/>
 *     &lt;enumeration value="SslContextCreate"/>
 *     &lt;enumeration value="SslContextRead"/>
 *     &lt;enumeration value="SslContextUpdate"/>
 *     &lt;enumeration value="SslContextDelete"/>
 *     &lt;enumeration value="RoleCreate"/>
 *     &lt;enumeration value="RoleRead"/>
 *     &lt;enumeration value="RoleUpdate"/>
 *     &lt;enumeration value="RoleDelete"/>
 *     &lt;enumeration value="MohUpload"/>
 *     &lt;enumeration value="MohDelete"/>
 *     &lt;enumeration value="FirmwareUpload"/>
 *     &lt;enumeration value="FirmwareDelete"/>
 *     &lt;enumeration value="CallhomeServerCreate"/>
 *     &lt;enumeration value="CallhomeServerRead"/>
 *     &lt;enumeration value="CallhomeServerUpdate"/>
 *     &lt;enumeration value="CallhomeServerDelete"/>
 *     &lt;enumeration value="ConfigRead"/>
 *     &lt;enumeration value="ConfigChange"/>
 *     &lt;enumeration value="ConfigDelete"/>
 *     &lt;enumeration value="ConfigCreate"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "userRightEnum")
@XmlEnum
public enum UserRightEnum {

    /**
     * Each constant carries its wire string twice. XmlEnumValue is what JAXB uses, and the
     * constructor argument is what value() and fromValue use. The two must match, or fromValue
     * rejects strings JAXB itself writes.
     */
    @XmlEnumValue("JobLogShow")
    JOB_LOG_SHOW("JobLogShow"),
    @XmlEnumValue("ShutDown")
    SHUT_DOWN("ShutDown"),
    @XmlEnumValue("SettingsShow")
    SETTINGS_SHOW("SettingsShow"),
    @XmlEnumValue("SettingsEdit")
    SETTINGS_EDIT("SettingsEdit"),
    @XmlEnumValue("JobShow")
    JOB_SHOW("JobShow"),
    @XmlEnumValue("JobCreate")
    JOB_CREATE("JobCreate"),
    @XmlEnumValue("JobEdit")
    JOB_EDIT("JobEdit"),
    @XmlEnumValue("JobDelete")
    JOB_DELETE("JobDelete"),
    @XmlEnumValue("TargetShow")
    TARGET_SHOW("TargetShow"),
    @XmlEnumValue("TargetCreate")
    TARGET_CREATE("TargetCreate"),
    @XmlEnumValue("TargetEdit")
    TARGET_EDIT("TargetEdit"),
    @XmlEnumValue("TargetDelete")
    TARGET_DELETE("TargetDelete"),
    @XmlEnumValue("TargetGroupShow")
    TARGET_GROUP_SHOW("TargetGroupShow"),
    @XmlEnumValue("TargetGroupCreate")
    TARGET_GROUP_CREATE("TargetGroupCreate"),
    @XmlEnumValue("TargetGroupEdit")
    TARGET_GROUP_EDIT("TargetGroupEdit"),
    @XmlEnumValue("TargetGroupDelete")
    TARGET_GROUP_DELETE("TargetGroupDelete"),
    @XmlEnumValue("TargetGroupMember")
    TARGET_GROUP_MEMBER("TargetGroupMember"),
    @XmlEnumValue("UserShow")
    USER_SHOW("UserShow"),
    @XmlEnumValue("UserCreate")
    USER_CREATE("UserCreate"),
    @XmlEnumValue("UserEdit")
    USER_EDIT("UserEdit"),
    @XmlEnumValue("UserDelete")
    USER_DELETE("UserDelete"),
    @XmlEnumValue("UserRight")
    USER_RIGHT("UserRight"),
    @XmlEnumValue("UserGroupShow")
    USER_GROUP_SHOW("UserGroupShow"),
    @XmlEnumValue("UserGroupCreate")
    USER_GROUP_CREATE("UserGroupCreate"),
    @XmlEnumValue("UserGroupEdit")
    USER_GROUP_EDIT("UserGroupEdit"),
    @XmlEnumValue("UserGroupDelete")
    USER_GROUP_DELETE("UserGroupDelete"),
    @XmlEnumValue("UserGroupMember")
    USER_GROUP_MEMBER("UserGroupMember"),
    @XmlEnumValue("UserGroupRight")
    USER_GROUP_RIGHT("UserGroupRight"),
    @XmlEnumValue("CaShow")
    CA_SHOW("CaShow"),
    @XmlEnumValue("CaEdit")
    CA_EDIT("CaEdit"),
    @XmlEnumValue("SslContextCreate")
    SSL_CONTEXT_CREATE("SslContextCreate"),
    @XmlEnumValue("SslContextRead")
    SSL_CONTEXT_READ("SslContextRead"),
    @XmlEnumValue("SslContextUpdate")
    SSL_CONTEXT_UPDATE("SslContextUpdate"),
    @XmlEnumValue("SslContextDelete")
    SSL_CONTEXT_DELETE("SslContextDelete"),
    @XmlEnumValue("RoleCreate")
    ROLE_CREATE("RoleCreate"),
    @XmlEnumValue("RoleRead")
    ROLE_READ("RoleRead"),
    @XmlEnumValue("RoleUpdate")
    ROLE_UPDATE("RoleUpdate"),
    @XmlEnumValue("RoleDelete")
    ROLE_DELETE("RoleDelete"),
    @XmlEnumValue("MohUpload")
    MOH_UPLOAD("MohUpload"),
    @XmlEnumValue("MohDelete")
    MOH_DELETE("MohDelete"),
    @XmlEnumValue("FirmwareUpload")
    FIRMWARE_UPLOAD("FirmwareUpload"),
    @XmlEnumValue("FirmwareDelete")
    FIRMWARE_DELETE("FirmwareDelete"),
    @XmlEnumValue("CallhomeServerCreate")
    CALLHOME_SERVER_CREATE("CallhomeServerCreate"),
    @XmlEnumValue("CallhomeServerRead")
    CALLHOME_SERVER_READ("CallhomeServerRead"),
    @XmlEnumValue("CallhomeServerUpdate")
    CALLHOME_SERVER_UPDATE("CallhomeServerUpdate"),
    @XmlEnumValue("CallhomeServerDelete")
    CALLHOME_SERVER_DELETE("CallhomeServerDelete"),
    @XmlEnumValue("ConfigRead")
    CONFIG_READ("ConfigRead"),
    @XmlEnumValue("ConfigChange")
    CONFIG_CHANGE("ConfigChange"),
    @XmlEnumValue("ConfigDelete")
    CONFIG_DELETE("ConfigDelete"),
    /**
     * There are fifty constants. fromValue scans them in declaration order, so one lookup costs up
     * to fifty comparisons.
     */
    @XmlEnumValue("ConfigCreate")
    CONFIG_CREATE("ConfigCreate");
    /**
     * Set once in the constructor and never changed afterwards.
     */
    private final String value;

    UserRightEnum(String v) {
        value = v;
    }

    /**
     * Returns the schema string, not the constant name; for example, CA_SHOW gives CaShow.
     */
    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive: "JobShow" gives JOB_SHOW, while "jobshow" throws. An
     * unknown string throws IllegalArgumentException with that string as the message.
     */
    public static UserRightEnum fromValue(String v) {
        for (UserRightEnum c: UserRightEnum.values()) {
            // equals is called on the stored value, so a null argument matches nothing. It ends in
            // the same exception, with a null message.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
