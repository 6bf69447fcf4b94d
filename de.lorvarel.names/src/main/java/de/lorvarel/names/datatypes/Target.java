/*
 * Holds one target's name, address, credentials, hardware identifiers and status as a mutable
 * bean, filled either through its setters or by merging a TargetIf with the Device it runs on.
 */
package de.lorvarel.names.datatypes;

import de.lorvarel.names.devicemanager.Device;
import de.lorvarel.names.devicemanager.DeviceProperty;
import de.lorvarel.names.target.TargetIf;

public class Target {

	private long id;
	private String name = "";
	private String ip = "";
	private int port;
	private String password = "";
	private String loginName = "";
	private String backplane = "";
	/**
	 * ccuSerial and chassisSerial default to null, unlike the other string fields, which start
	 * empty; any setter can still replace a default with null.
	 */
	private String ccuSerial;
	private String chassisSerial;
	private String location = "";
	/**
	 * The device-based constructor sets neither hasSequenceId nor sequenceId, so they stay false
	 * and 0 unless set afterwards.
	 */
	private boolean hasSequenceId = false;
	private long sequenceId;
	private long sslContextId;

	/**
	 * The constructor only ever picks ONLINE or OFFLINE; WORKING and LOCKED can arrive only
	 * through setStatus.
	 */
	public enum Status {
		ONLINE, OFFLINE, WORKING, LOCKED
	}

	private Status status;
	private long deviceId;

	public Target() {

	}

	/**
	 * Identity, port, credentials, SSL context id and location come from the target, while the IP,
	 * the three hardware identifiers, the online state and the device id come from the device.
	 */
	public Target(TargetIf target, Device device) {
		setId(target.getId());
		setName(target.getName());
		// A device without an address leaves ip null instead of the empty default.
		setIp(device.getAddress() == null ? null : device.getAddress().getHostAddress());
		setPort(target.getPort());
		setPassword(target.getPassword());
		setLoginName(target.getLoginName());
		// Each identifier is looked up by its DeviceProperty key and requested as a String.
		setBackplane(device.getProperty(DeviceProperty.BACKPLANE_ID.getKey(), String.class));
		setCcuSerial(device.getProperty(DeviceProperty.CCU_SERIAL.getKey(), String.class));
		setChassisSerial(device.getProperty(DeviceProperty.CHASSIS_SERIAL.getKey(), String.class));
		setSslContextId(target.getSslContextId());
		setLocation(target.getLocation());
		if (!device.isOnline()) {
			setStatus(Status.OFFLINE);
		} else {
			setStatus(Status.ONLINE);
		}
		this.deviceId = device.getId();
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setBackplane(String backplane) {
		this.backplane = backplane;
	}

	public void setCcuSerial(String ccuSerial) {
		this.ccuSerial = ccuSerial;
	}

	public void setChassisSerial(String chassisSerial) {
		this.chassisSerial = chassisSerial;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setHasSequenceId(boolean hasSequenceId) {
		this.hasSequenceId = hasSequenceId;
	}

	public void setSequenceId(long sequenceId) {
		this.sequenceId = sequenceId;
	}

	public void setSslContextId(long sSLContextId) {
		this.sslContextId = sSLContextId;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public void setDeviceId(long deviceId) {
		this.deviceId = deviceId;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getIp() {
		return ip;
	}

	public int getPort() {
		return port;
	}

	public String getPassword() {
		return password;
	}

	public String getLoginName() {
		return loginName;
	}

	public String getBackplane() {
		return backplane;
	}

	public String getCcuSerial() {
		return ccuSerial;
	}

	public String getChassisSerial() {
		return chassisSerial;
	}

	public String getLocation() {
		return location;
	}

	public boolean isHasSequenceId() {
		return hasSequenceId;
	}

	public long getSequenceId() {
		return sequenceId;
	}

	public long getSslContextId() {
		return sslContextId;
	}

	public Status getStatus() {
		return status;
	}

	public long getDeviceId() {
		return deviceId;
	}
}
