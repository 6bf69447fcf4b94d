package de.lorvarel.names.gui.roles.rights.transfer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The server's user rights for the rights tree. Constant names and codes are those of the server's
 * UserRightEnum: the names are looked up in the web-service enum, the codes are compared with
 * RoleObject.getRights(). A right that is alone in its area is its own group, so the tree shows it
 * at the top level.
 */
public enum UserRightEnumGui {
	JobLogShow(2, "JobLogShow"),
	ShutDown(3, "Settings"),
	SettingsShow(11, "Settings"),
	SettingsEdit(12, "Settings"),
	JobShow(21, "Jobs"),
	JobCreate(22, "Jobs"),
	JobEdit(23, "Jobs"),
	JobDelete(24, "Jobs"),
	TargetShow(31, "Targets"),
	TargetCreate(32, "Targets"),
	TargetEdit(33, "Targets"),
	TargetDelete(34, "Targets"),
	TargetGroupShow(41, "Target Groups"),
	TargetGroupCreate(42, "Target Groups"),
	TargetGroupEdit(43, "Target Groups"),
	TargetGroupDelete(44, "Target Groups"),
	TargetGroupMember(45, "Target Groups"),
	UserShow(51, "Users"),
	UserCreate(52, "Users"),
	UserEdit(53, "Users"),
	UserDelete(54, "Users"),
	UserRight(55, "Users"),
	UserGroupShow(61, "User Groups"),
	UserGroupCreate(62, "User Groups"),
	UserGroupEdit(63, "User Groups"),
	UserGroupDelete(64, "User Groups"),
	UserGroupMember(65, "User Groups"),
	UserGroupRight(66, "User Groups"),
	CaShow(70, "Certificate Authority"),
	CaEdit(71, "Certificate Authority"),
	SslContextCreate(80, "SSL Contexts"),
	SslContextRead(81, "SSL Contexts"),
	SslContextUpdate(82, "SSL Contexts"),
	SslContextDelete(83, "SSL Contexts"),
	RoleCreate(90, "Roles"),
	RoleRead(91, "Roles"),
	RoleUpdate(92, "Roles"),
	RoleDelete(93, "Roles"),
	MohUpload(110, "Music on Hold"),
	MohDelete(111, "Music on Hold"),
	FirmwareUpload(120, "Firmware"),
	FirmwareDelete(121, "Firmware"),
	CallhomeServerCreate(130, "Job Triggers"),
	CallhomeServerRead(131, "Job Triggers"),
	CallhomeServerUpdate(132, "Job Triggers"),
	CallhomeServerDelete(133, "Job Triggers"),
	ConfigRead(140, "Configurations"),
	ConfigChange(141, "Configurations"),
	ConfigDelete(142, "Configurations"),
	ConfigCreate(143, "Configurations");

	private final int value;
	private final String group;

	private UserRightEnumGui(int value, String group) {
		this.value = value;
		this.group = group;
	}

	/**
	 * The server code of this right.
	 */
	public int getValue() {
		return value;
	}

	/**
	 * The group names in declaration order.
	 */
	public static Collection<String> getGroups() {
		Set<String> groups = new LinkedHashSet<>();
		for (UserRightEnumGui right : values()) {
			groups.add(right.group);
		}
		return groups;
	}

	/**
	 * The rights of a group; empty for a group that is a right itself.
	 */
	public static List<UserRightEnumGui> getChilds(String group) {
		List<UserRightEnumGui> result = new ArrayList<>();
		for (UserRightEnumGui right : values()) {
			if (right.group.equals(group) && !right.name().equals(group)) {
				result.add(right);
			}
		}
		return result;
	}

	/**
	 * The rights that this right directly implies, by the same rules as the server's permission
	 * check, which follows them transitively.
	 */
	public Set<UserRightEnumGui> getDerivedRights() {
		Set<UserRightEnumGui> rights = EnumSet.noneOf(UserRightEnumGui.class);
		switch (this) {
		case ConfigChange:
			rights.add(JobCreate);
			rights.add(ConfigRead);
			break;
		case ConfigDelete:
			rights.add(ConfigRead);
			break;
		case ConfigCreate:
			rights.add(ConfigChange);
			break;
		case JobCreate:
		case JobEdit:
		case JobDelete:
			rights.add(JobShow);
			rights.add(TargetShow);
			rights.add(TargetGroupShow);
			break;
		case SettingsEdit:
			rights.add(SettingsShow);
			break;
		case CaEdit:
			rights.add(CaShow);
			break;
		case CallhomeServerCreate:
		case CallhomeServerUpdate:
		case CallhomeServerDelete:
			rights.add(CallhomeServerRead);
			break;
		case CallhomeServerRead:
		case SslContextCreate:
		case SslContextUpdate:
		case SslContextDelete:
			rights.add(SslContextRead);
			break;
		case TargetDelete:
			rights.add(TargetGroupMember);
			rights.add(TargetShow);
			break;
		case TargetCreate:
		case TargetEdit:
		case TargetGroupShow:
			rights.add(TargetShow);
			break;
		case TargetGroupCreate:
		case TargetGroupEdit:
		case TargetGroupDelete:
		case TargetGroupMember:
			rights.add(TargetGroupShow);
			break;
		case UserGroupCreate:
		case UserGroupEdit:
		case UserGroupDelete:
		case UserGroupMember:
		case UserGroupRight:
			rights.add(UserGroupShow);
			break;
		case UserDelete:
			rights.add(RoleRead);
			rights.add(UserShow);
			break;
		case UserGroupShow:
		case UserCreate:
		case UserEdit:
		case UserRight:
			rights.add(UserShow);
			break;
		case RoleCreate:
		case RoleUpdate:
		case RoleDelete:
			rights.add(RoleRead);
			break;
		default:
			break;
		}
		return rights;
	}
}
