/*
 * Copies five general limits from a GeneralSettingsService into plain fields for XML export, and
 * writes them back on import. The public constructor takes the snapshot; when reading XML, JAXB
 * builds the object through the private no-argument constructor, and applySettings then pushes
 * each value into the service.
 */
package de.lorvarel.names.xml.elements;

import de.lorvarel.names.settings.GeneralSettingsService;
import de.lorvarel.names.xml.exceptions.XMLImportException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Field access lets JAXB bind the private fields directly, since the class has no getters or
 * setters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@SuppressWarnings("unused")
public class XMLGeneralSettings {

	private int cdrLifetime;

	private int logLifetime;

	private int maxJobs;

	private int maxUsers;

	private int maxReconfRequests;

	public XMLGeneralSettings(GeneralSettingsService settings) {
		if (settings == null) {
			throw new IllegalArgumentException("GeneralSettingsService must not be null");
		}

		this.cdrLifetime = settings.getCdrLifetime();
		this.logLifetime = settings.getLogLifetime();
		this.maxJobs = settings.getMaxJobs();
		this.maxUsers = settings.getMaxUsers();
		// The service's limit on pending reconfiguration requests is stored under the shorter
		// element name maxReconfRequests.
		this.maxReconfRequests = settings.getMaxPendingReconfRequests();
	}

	private XMLGeneralSettings() {
		// default constructor for jaxb
	}

	public void applySettings(GeneralSettingsService settings) throws XMLImportException {
		if (settings == null) {
			throw new IllegalArgumentException("GeneralSettingsService must not be null");
		}

		try {
			settings.setCdrLifetime(this.cdrLifetime);
			settings.setLogLifetime(this.logLifetime);
			settings.setMaxJob(this.maxJobs);
			settings.setMaxUsers(this.maxUsers);
			settings.setMaxPendingReconfRequests(this.maxReconfRequests);
		} catch (IllegalArgumentException e) {
			throw new XMLImportException("Error during settings import", e);
		}
	}

	public String toString() {
		return String.format("XMLGeneralSettings [cdrLifetime=%s, logLifetime=%s, maxJobs=%s, maxUsers=%s, maxReconfRequests=%s]", this.cdrLifetime,
				this.logLifetime, this.maxJobs, this.maxUsers, this.maxReconfRequests);
	}

}
