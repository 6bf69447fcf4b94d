package de.lorvarel.names.jobs.entity;

import de.lorvarel.names.devicemanager.DeviceEntity;
import de.lorvarel.names.target.entity.TargetGroupEntity;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinTable;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "MUSICONHOLD")
public class MusicOnHoldEntity extends FileImage {
	static final long serialVersionUID = 8786019248542044540L;
	
	// The user-visible name.
	@Column(name = "MOHNAME", unique = true)
	private String mohName;
	
	// Use default MOH on a device
	@Column(name = "DEFAULT_MOH")
	private boolean defaultMoH;
	
	// The target group assigned to this MUSICONHOLD file
	@OneToMany
	@JoinTable
	private Set<TargetGroupEntity> assignedGroups;
	
	// The devices assigned to this MUSICONHOLD file
	@OneToMany
	private Set<DeviceEntity> assignedDevices;
	
	/**
	 * This constructor is needed for the ORM
	 */
	private MusicOnHoldEntity() {
		// Sets are created even for ORM-built instances, so assign and unassign calls always find
		// a collection.
		assignedGroups = new HashSet<>();
		assignedDevices = new HashSet<>();
	}

	public MusicOnHoldEntity(String fileName, String description, String mohName, byte[] data) {
		super(fileName, description, data);
		assignedGroups = new HashSet<>();
		assignedDevices = new HashSet<>();
		// Null and empty names are rejected with different exceptions; the check runs after the
		// file data is handed to the superclass.
		if(mohName == null) {
			throw new NullPointerException("MOH name must not be null");
		}
		
		if(mohName.isEmpty()) {
			throw new IllegalArgumentException("MOH name must not be empty");
		}
		
		this.mohName = mohName;
	}
	
	/**
	 * @param mohName - The name of this MOH file
	 */
	public void setMohName(String mohName) {
		// Only null is rejected here; an empty name is accepted.
		if(mohName == null) {
			throw new IllegalArgumentException("MohKey must not be null");
		}

		this.mohName = mohName;
	}

	/**
	 * @return The name of this MOH file
	 */
	public String getMohName() {
		return mohName;
	}

	/**
	 * @param defaultMoH - Whether to (de)assign default MoH
	 */
	public void setDefaultMoH(boolean defaultMoH) {
		this.defaultMoH = defaultMoH;
	}

	/**
	 * @return true if the device should use default MoH
	 */
	public boolean isDefaultMoH() {
		return defaultMoH;
	}

	/**
	 * @param targetGroupEntity Assign the MOH file to a target group
	 */
	public void assignGroup(TargetGroupEntity targetGroupEntity) {
		// Set semantics: assigning the same group twice keeps one entry, and unassigning an absent
		// group does nothing.
		assignedGroups.add(targetGroupEntity);
	}

	/**
	 * @param targetGroupEntity Remove a group from MOH file
	 */
	public void unassignGroup(TargetGroupEntity targetGroupEntity) {
		assignedGroups.remove(targetGroupEntity);
	}
	
	/**
	 * @param deviceEntity Assign the MOH file to a device
	 */
	public void assignDevice(DeviceEntity deviceEntity) {
		assignedDevices.add(deviceEntity);
	}

	/**
	 * @param deviceEntity Remove a device from MOH file
	 */
	public void unassignDevice(DeviceEntity deviceEntity) {
		assignedDevices.remove(deviceEntity);
	}
}
