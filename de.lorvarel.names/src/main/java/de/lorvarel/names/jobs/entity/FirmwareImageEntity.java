package de.lorvarel.names.jobs.entity;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Firmware image entity (holds a firmware binary).
 * 
 * 
 * @domainObject
 * 
 * 
 */
@Entity
@Table(name = "FIRMWAREIMAGE")
public class FirmwareImageEntity extends FileImage {

	/**
	 * Standard constructor.
	 * 
	 * @param name
	 *            name of firmware image
	 * @param description
	 *            short description of firmware image
	 * @param data
	 *            binary data of firmware image
	 */
	public FirmwareImageEntity(String name, String description, byte[] data) {
		// Name, description and binary data are all held by FileImage; this class only maps them
		// to the FIRMWAREIMAGE table.
		super(name, description, data);
	}

	/**
	 * For JPA.
	 */
	@SuppressWarnings("unused")
	FirmwareImageEntity() {
		// JPA constructor
	}
}
