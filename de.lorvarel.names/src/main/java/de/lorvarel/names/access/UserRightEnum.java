/*
 * Lists the user rights, each tied to a fixed integer code, grouped by area such as 21 to 24 for
 * jobs or 80 to 83 for SSL contexts. Every code belongs to exactly one constant. fromInt maps a
 * code back to its constant and throws IllegalArgumentException for a code no constant carries.
 */
package de.lorvarel.names.access;

public enum UserRightEnum {
	/*
	 * joblog
	 */
	JobLogShow(2), 
	/*
	 * settings
	 */
	ShutDown(3),
	SettingsShow(11), 
	SettingsEdit(12), 
	/*
	 * jobs
	 */
	JobShow(21), 
	JobCreate(22), 
	JobEdit(23), 
	JobDelete(24), 
	/*
	 * targets
	 */
	TargetShow(31), 
	TargetCreate(32), 
	TargetEdit(33), 
	TargetDelete(34), 
	/*
	 * target group
	 */
	TargetGroupShow(41), 
	TargetGroupCreate(42), 
	TargetGroupEdit(43), 
	TargetGroupDelete(44), 
	TargetGroupMember(45),
	/*
	 * users
	 */
	UserShow(51), 
	UserCreate(52), 
	UserEdit(53),
	UserDelete(54), 
	UserRight(55),
	/*
	 * user group
	 */
	UserGroupShow(61), 
	UserGroupCreate(62), 
	UserGroupEdit(63), 
	UserGroupDelete(64), 
	UserGroupMember(65),
	UserGroupRight(66),
	/*
	 * CA manager
	 */
	CaShow(70),
	CaEdit(71),
	
	/*
	 * SSL context manager
	 */
	SslContextCreate(80),
	SslContextRead(81),
	SslContextUpdate(82),
	SslContextDelete(83),
	
	/*
	 * role manager
	 */
	RoleCreate(90),
	RoleRead(91),
	RoleUpdate(92),
	RoleDelete(93),
	
	/*
	 * moh manager
	 */
	MohUpload(110),
	MohDelete(111),
	/*
	 * firmware manager
	 */
	FirmwareUpload(120),
	FirmwareDelete(121),
	
	/*
	 * callhome server manager
	 */
	CallhomeServerCreate(130),
	CallhomeServerRead(131),
	CallhomeServerUpdate(132),
	CallhomeServerDelete(133),
	
	/*
	 * config manager
	 */
	ConfigRead(140),
	ConfigChange(141),
	ConfigDelete(142),
	ConfigCreate(143);


	private int value;

	private UserRightEnum(int value) {
		setVal(value);
	}

	private void setVal(int value) {
		this.value = value;
	}

	/**
	 * Scans values() linearly and returns the only match; fromInt(45) yields TargetGroupMember,
	 * while fromInt(1) throws because no constant has code 1.
	 */
	public static UserRightEnum fromInt(int val) {
		for (UserRightEnum ur : UserRightEnum.values()) {
			if (ur.getValue() == val) {
				return ur;
			}
		}
		throw new IllegalArgumentException("Unkown value: " + val);
	}

	public int getValue() {
		return value;
	}
}
