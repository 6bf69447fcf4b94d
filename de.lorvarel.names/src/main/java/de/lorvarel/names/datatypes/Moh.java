/*
 * Music on hold record with id, file name, description and key. It is filled from a
 * MusicOnHoldEntity, or the no-argument constructor leaves empty strings and id 0.
 */
package de.lorvarel.names.datatypes;

import de.lorvarel.names.jobs.entity.MusicOnHoldEntity;

public class Moh {

    private long id;
    private String fileName;
    private String decription;
    /**
     * Taken from the entity's MohName.
     */
    private String mohKey;

    /**
     * The empty-string defaults are overwritten at once, so null values from the entity reach the
     * fields unchanged.
     */
    public Moh(MusicOnHoldEntity musicOnHoldEntity) {
        this.fileName = "";
        this.decription = "";
        this.mohKey = "";
        this.id = musicOnHoldEntity.getId();
        this.fileName = musicOnHoldEntity.getFilename();
        this.decription = musicOnHoldEntity.getDescription();
        this.mohKey = musicOnHoldEntity.getMohName();
    }

    /**
     * Keeps the string fields non-null so callers can read them before any setter runs.
     */
    public Moh() {
        this.fileName = "";
        this.decription = "";
        this.mohKey = "";
    }

    public long getId() {
        return this.id;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getDecription() {
        return this.decription;
    }

    public String getMohKey() {
        return this.mohKey;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setDecription(String decription) {
        this.decription = decription;
    }

    public void setMohKey(String mohKey) {
        this.mohKey = mohKey;
    }
}
