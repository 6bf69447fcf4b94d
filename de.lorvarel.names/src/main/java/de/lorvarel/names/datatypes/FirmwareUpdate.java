/*
 * Holds the id, file name and description of a firmware image, either copied from a
 * FirmwareImageEntity or filled in through setters.
 */
package de.lorvarel.names.datatypes;

import de.lorvarel.names.jobs.entity.FirmwareImageEntity;

public class FirmwareUpdate {
	private long id;
	private String fileName = "";
	private String decription = "";

	/**
	 * Copies the three values exactly as the entity returns them, so the empty-string defaults
	 * apply only with the no-argument constructor. A null entity throws NullPointerException.
	 */
	public FirmwareUpdate(FirmwareImageEntity firmwareImageEntity) {
		id = firmwareImageEntity.getId();
		fileName = firmwareImageEntity.getFilename();
		decription = firmwareImageEntity.getDescription();
		
	}

	public FirmwareUpdate() {
	}

	public void setId (long id) {
		this.id = id;
	}
	public void setFileName (String fileName) {
		this.fileName = fileName;
	}
	public void setDecription (String decription) {
		this.decription = decription;
	}

	public long getId () {
		return this.id;
	}
	public String getFileName () {
		return this.fileName;
	}
	public String getDecription () {
		return this.decription;
	}
}
