package de.lorvarel.names.xml;

import de.lorvarel.names.access.UserGroupIf;
import de.lorvarel.names.access.UserIf;
import de.lorvarel.names.access.entity.Role;
import de.lorvarel.names.crypto.ca.CertificateAuthority;
import de.lorvarel.names.crypto.ca.SignedCertificate;
import de.lorvarel.names.crypto.ssl.SSLContextEntity;
import de.lorvarel.names.jobs.Job;
import de.lorvarel.names.jobs.callhome.CallHomeTrigger;
import de.lorvarel.names.jobs.entity.FirmwareImageEntity;
import de.lorvarel.names.jobs.entity.MusicOnHoldEntity;
import de.lorvarel.names.settings.GeneralSettingsService;
import de.lorvarel.names.settings.SNMPSettingsService;
import de.lorvarel.names.target.TargetGroupIf;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.names.xml.elements.XMLCallHomeTrigger;
import de.lorvarel.names.xml.elements.XMLFirmware;
import de.lorvarel.names.xml.elements.XMLGeneralSettings;
import de.lorvarel.names.xml.elements.XMLJob;
import de.lorvarel.names.xml.elements.XMLMoH;
import de.lorvarel.names.xml.elements.XMLNamesCA;
import de.lorvarel.names.xml.elements.XMLRole;
import de.lorvarel.names.xml.elements.XMLSSLContext;
import de.lorvarel.names.xml.elements.XMLSignedCertificate;
import de.lorvarel.names.xml.elements.XMLSnmpSettings;
import de.lorvarel.names.xml.elements.XMLTarget;
import de.lorvarel.names.xml.elements.XMLTargetGroup;
import de.lorvarel.names.xml.elements.XMLUser;
import de.lorvarel.names.xml.elements.XMLUserGroup;
import de.lorvarel.names.xml.elements.targetData.XMLTargetData;
import de.lorvarel.names.xml.exceptions.XMLExportException;
import de.lorvarel.names.xml.service.XMLExportService;

import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;

/**
 * JAXB reads and writes the private fields directly and bypasses the getters. Fields without
 * annotations are still mapped under their own names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class XMLNames {

	/**
	 * The public constructor sets this to the creation time. An instance built by JAXB gets it
	 * only from the document.
	 */
	private Calendar timestamp;

	private String description;

	@XmlElements(@XmlElement(name = "target", type = XMLTarget.class))
	@XmlElementWrapper
	private List<XMLTarget> targets;

	@XmlElements(@XmlElement(name = "targetGroup", type = XMLTargetGroup.class))
	@XmlElementWrapper
	private List<XMLTargetGroup> targetGroups;

	@XmlElements(@XmlElement(name = "job", type = XMLJob.class))
	@XmlElementWrapper
	private List<XMLJob> jobs;

	@XmlElements(@XmlElement(name = "firmware", type = XMLFirmware.class))
	@XmlElementWrapper
	private List<XMLFirmware> firmwares;

	@XmlElements(@XmlElement(name = "user", type = XMLUser.class))
	@XmlElementWrapper
	private List<XMLUser> users;

	@XmlElements(@XmlElement(name = "userGroup", type = XMLUserGroup.class))
	@XmlElementWrapper
	private List<XMLUserGroup> userGroups;

	@XmlElements(@XmlElement(name = "role", type = XMLRole.class))
	@XmlElementWrapper
	private List<XMLRole> roles;

	@XmlElements(@XmlElement(name = "moh", type = XMLMoH.class))
	@XmlElementWrapper
	private List<XMLMoH> mohs;

	@XmlElements(@XmlElement(name = "callHomeTrigger", type = XMLCallHomeTrigger.class))
	@XmlElementWrapper
	private List<XMLCallHomeTrigger> callHomeTriggers;

	@XmlElements(@XmlElement(name = "sslContext", type = XMLSSLContext.class))
	@XmlElementWrapper
	private List<XMLSSLContext> sslContexts;

	@XmlElements(@XmlElement(name = "signedCertificate", type = XMLSignedCertificate.class))
	@XmlElementWrapper
	private List<XMLSignedCertificate> signedCertificates;
	
	@XmlElements(@XmlElement(name = "certificateAuthority", type = XMLNamesCA.class))
	@XmlElementWrapper
	private List<XMLNamesCA> certificateAuthorities;

	private XMLSnmpSettings snmpSettings;

	private XMLGeneralSettings generalSettings;

	private XMLTargetData targetData;

	/**
	 * Constructor for XMLNames, used to create a new {@link XMLNames} instance
	 * with the current time as timestamp
	 * 
	 * @param description
	 *            String that will be used as description
	 */
	public XMLNames(String description) {
		// Calendar.getInstance() captures the current time in the default time zone, marking when
		// this export was assembled.
		this.timestamp = Calendar.getInstance();
		this.description = description;
	}

	/**
	 * Constructor for JAXB
	 */
	private XMLNames() {
	}

	/**
	 * Used to add a {@link TargetIf} to the export
	 * 
	 * @param target
	 *            to be exported
	 * @param xmlExportService
	 *            helper service for exporting
	 * @throws XMLExportException
	 *             when the target couldn't be exported
	 */
	public void addTarget(TargetIf target, XMLExportService xmlExportService) throws XMLExportException {
		// Null input is rejected before the list is created, so a rejected call leaves the
		// instance unchanged.
		if (target == null) {
			throw new IllegalArgumentException("Target must not be null");
		}

		// The list is created lazily, so sections with no entries are left out of the XML
		// entirely.
		if (this.targets == null) {
			this.targets = new LinkedList<XMLTarget>();
		}

		// There is no duplicate check, so adding the same target twice gives two entries. If
		// XMLTarget throws, the list may already exist but stay empty, which produces an empty
		// wrapper.
		this.targets.add(new XMLTarget(target, xmlExportService));

	}

	/**
	 * Used to add a {@link TargetGroupIf} to the export
	 * 
	 * @param targetGroup
	 *            to be exported
	 * @throws XMLExportException
	 *             when the target group couldn't be exported
	 */
	public void addTargetGroup(TargetGroupIf targetGroup) throws XMLExportException {
		if (targetGroup == null) {
			throw new IllegalArgumentException("TargetGroup must not be null");
		}

		if (this.targetGroups == null) {
			this.targetGroups = new LinkedList<XMLTargetGroup>();
		}

		this.targetGroups.add(new XMLTargetGroup(targetGroup));
	}

	/**
	 * Used to add a {@link Job} to the export
	 * 
	 * @param job
	 *            to be exported
	 * @throws XMLExportException
	 *             when the {@link Job} couldn't be exported
	 */
	public void addJob(Job job) throws XMLExportException {
		if (job == null) {
			throw new IllegalArgumentException("Job must not be null");
		}

		if (this.jobs == null) {
			this.jobs = new LinkedList<XMLJob>();
		}

		// No configuration ID is available here, so XMLJob is always built with null from this
		// method.
		Long configurationID = null;

		this.jobs.add(new XMLJob(job, configurationID));
	}

	/**
	 * Used to add a {@link FirmwareImageEntity} to the export
	 * 
	 * @param firmware
	 *            to be exported
	 * @throws XMLExportException
	 *             when the firmware couldn't be exported
	 */
	public void addFirmware(FirmwareImageEntity firmware) throws XMLExportException {
		// Every add method follows the same pattern: reject null, create the list on first use,
		// then append the converted element in call order.
		if (firmware == null) {
			throw new IllegalArgumentException("Firmware must not be null");
		}

		if (this.firmwares == null) {
			this.firmwares = new LinkedList<XMLFirmware>();
		}

		this.firmwares.add(new XMLFirmware(firmware));
	}

	/**
	 * Used to add a {@link UserIf} to the export
	 * 
	 * @param user
	 *            to be exported
	 */
	public void addUser(UserIf user) {
		if (user == null) {
			throw new IllegalArgumentException("User must not be null");
		}

		if (this.users == null) {
			this.users = new LinkedList<XMLUser>();
		}

		this.users.add(new XMLUser(user));
	}

	/**
	 * Used to add a {@link UserGroupIf} to the export.
	 * 
	 * @param userGroup
	 *            to be exported
	 */
	public void addUserGroup(UserGroupIf userGroup) {
		if (userGroup == null) {
			throw new IllegalArgumentException("UserGroup must not be null");
		}

		if (this.userGroups == null) {
			this.userGroups = new LinkedList<XMLUserGroup>();
		}

		this.userGroups.add(new XMLUserGroup(userGroup));
	}

	/**
	 * Used to add a {@link Role} to the export
	 * 
	 * @param role
	 *            to be exported
	 */
	public void addRole(Role role) {
		if (role == null) {
			throw new IllegalArgumentException("Role must not be null");
		}

		if (this.roles == null) {
			this.roles = new LinkedList<XMLRole>();
		}

		this.roles.add(new XMLRole(role));
	}

	/**
	 * Used to add a {@link MusicOnHoldEntity} to the export
	 * 
	 * @param musicOnHold
	 *            to be exported
	 * @throws XMLExportException
	 *             when the music on hold couldn't be exported
	 */
	public void addMoh(MusicOnHoldEntity musicOnHold) throws XMLExportException {
		if (musicOnHold == null) {
			throw new IllegalArgumentException("MusicOnHold must not be null");
		}

		if (this.mohs == null) {
			this.mohs = new LinkedList<XMLMoH>();
		}

		this.mohs.add(new XMLMoH(musicOnHold));
	}

	/**
	 * Used to add a {@link CallHomeTrigger} to the export
	 * 
	 * @param target
	 *            Targethost of the Trigger
	 * @param callHomeTrigger
	 *            to be exported
	 * @throws XMLExportException
	 *             when the trigger couldn't be exported
	 */
	public void addCallHomeTrigger(TargetIf target, CallHomeTrigger callHomeTrigger) throws XMLExportException {
		// Both values are required because the XML trigger is built from the trigger together with
		// its target host.
		if (target == null) {
			throw new IllegalArgumentException("Target must not be null");
		}

		if (callHomeTrigger == null) {
			throw new IllegalArgumentException("CallHomeTrigger must not be null");
		}

		if (this.callHomeTriggers == null) {
			this.callHomeTriggers = new LinkedList<XMLCallHomeTrigger>();
		}

		// A new element is appended on every call, even for a trigger that has already been added
		// with the same target.
		this.callHomeTriggers.add(new XMLCallHomeTrigger(target, callHomeTrigger));
	}
	
	/**
	 * Used to add a {@link CertificateAuthority} to the export
	 * 
	 * @param certificateAuthority
	 *            to be exported
	 * @throws XMLExportException
	 *             when the certificate authority couldn't be exported
	 */
	public void addCertificateAuthority(CertificateAuthority certificateAuthority) throws XMLExportException {
		if (certificateAuthority == null) {
			throw new IllegalArgumentException("CertificateAuthority must not be null");
		}

		if (this.certificateAuthorities == null) {
			this.certificateAuthorities = new LinkedList<XMLNamesCA>();
		}

		this.certificateAuthorities.add(new XMLNamesCA(certificateAuthority));
	}
	
	/**
	 * Used to add a {@link SSLContextEntity} to the export
	 * 
	 * @param sslContextEntity
	 *            to be exported
	 * @throws XMLExportException
	 *             when the SSL context couldn't be exported
	 */
	public void addSSLContext(SSLContextEntity sslContextEntity) throws XMLExportException {
		if (sslContextEntity == null) {
			throw new IllegalArgumentException("SSLContext must not be null");
		}

		if (this.sslContexts == null) {
			this.sslContexts = new LinkedList<XMLSSLContext>();
		}

		this.sslContexts.add(new XMLSSLContext(sslContextEntity));
	}
	
	/**
	 * Used to add SNMP-Settings to the export
	 * 
	 * @param snmpSettingsService
	 *            to be exported
	 */
	public void setSnmpSettings(SNMPSettingsService snmpSettingsService) {
		// Calling this again replaces the earlier SNMP settings, unlike addTargetData, which
		// rejects a second call.
		if (snmpSettingsService == null) {
			throw new IllegalArgumentException("SnmpSettingsService must not be null");
		}

		this.snmpSettings = new XMLSnmpSettings(snmpSettingsService);
	}

	/**
	 * Used to add General-Settings to the export
	 * 
	 * @param generalSettingsService
	 *            to be exported
	 */
	public void setGeneralSetting(GeneralSettingsService generalSettingsService) {
		// Calling this again overwrites the earlier general settings.
		if (generalSettingsService == null) {
			throw new IllegalArgumentException("GeneralSettingsService must not be null");
		}

		// The settings are converted now, so later changes to the service are not reflected in
		// this export.
		this.generalSettings = new XMLGeneralSettings(generalSettingsService);
	}

	/**
	 * Used to add a {@link SignedCertificate} to the export
	 * 
	 * @param signedCertificate
	 *            to be exported
	 * @throws XMLExportException
	 *             when the signed certificate couldn't be exported
	 */
	public void addSignedCertificate(SignedCertificate signedCertificate) throws XMLExportException {
		if (signedCertificate == null) {
			throw new IllegalArgumentException("SignedCertificate must not be null");
		}

		if (this.signedCertificates == null) {
			this.signedCertificates = new LinkedList<XMLSignedCertificate>();
		}

		this.signedCertificates.add(new XMLSignedCertificate(signedCertificate));
	}

	/**
	 * Used to add a {@link XMLTargetData} to the export; may only be set once
	 * 
	 * @param targetData
	 *            to be exported
	 */
	public void addTargetData(XMLTargetData targetData) {
		if (targetData == null) {
			throw new IllegalArgumentException("TargetData must not be null");
		}

		// A second call throws IllegalStateException even when the same object is passed, so
		// whoever builds the export must set target data exactly once.
		if (this.targetData != null) {
			throw new IllegalStateException("TargetData has already been set");
		}

		// The object is stored as given, without conversion, unlike the other entries, which are
		// wrapped in XML element classes.
		this.targetData = targetData;
	}

	@Override
	public String toString() {
		// A null description or timestamp is printed as "null".
		return String.format("XMLNames [%s] [%s]", this.timestamp != null ? this.timestamp.getTime().toString() : null, this.description);
	}

	/**
	 * @return the timestamp
	 */
	public Calendar getTimestamp() {
		return this.timestamp;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * @return the targets overview
	 */
	public List<XMLTarget> getTargets() {
		// This returns a read-only view, not a copy, so later adds show through it. It returns
		// null rather than an empty list when nothing was added, so callers must check for null.
		return this.targets != null ? Collections.unmodifiableList(this.targets) : null;
	}

	/**
	 * @return the targetGroups overview
	 */
	public List<XMLTargetGroup> getTargetGroups() {
		return this.targetGroups != null ? Collections.unmodifiableList(this.targetGroups) : null;
	}

	/**
	 * @return the jobs overview
	 */
	public List<XMLJob> getJobs() {	
		return this.jobs != null ? Collections.unmodifiableList(this.jobs) : null;
	}

	/**
	 * @return the firmwares overview
	 */
	public List<XMLFirmware> getFirmwares() {
		return this.firmwares != null ? Collections.unmodifiableList(this.firmwares) : null;
	}

	/**
	 * @return the users overview
	 */
	public List<XMLUser> getUsers() {
		return this.users != null ? Collections.unmodifiableList(this.users) : null;
	}

	/**
	 * @return the userGroups overview
	 */
	public List<XMLUserGroup> getUserGroups() {
		return this.userGroups != null ? Collections.unmodifiableList(this.userGroups) : null;
	}

	/**
	 * @return the roles overview
	 */
	public List<XMLRole> getRoles() {
		return this.roles != null ? Collections.unmodifiableList(this.roles) : null;
	}

	/**
	 * @return the musicOnHold overview
	 */
	public List<XMLMoH> getMohs() {
		return this.mohs != null ? Collections.unmodifiableList(this.mohs) : null;
	}

	/**
	 * @return the callHomeTriggers overview
	 */
	public List<XMLCallHomeTrigger> getCallHomeTriggers() {
		return this.callHomeTriggers != null ? Collections.unmodifiableList(this.callHomeTriggers) : null;
	}

	/**
	 * @return the sslContexts overview
	 */
	public List<XMLSSLContext> getSSLContexts() {
		return this.sslContexts != null ? Collections.unmodifiableList(this.sslContexts) : null;
	}
	
	/**
	 * @return the signedCertificates overview
	 */
	public List<XMLSignedCertificate> getSignedCertificates() {
		return this.signedCertificates != null ? Collections.unmodifiableList(this.signedCertificates) : null;
	}
	
	/**
	 * @return the certificateAuthorities overview
	 */
	public List<XMLNamesCA> getCertificateAuthorities() {
		return this.certificateAuthorities != null ? Collections.unmodifiableList(this.certificateAuthorities) : null;
	}

	/**
	 * @return the snmpSettings
	 */
	public XMLSnmpSettings getSnmpSettings() {
		// This is null until setSnmpSettings is called or the document contains the element.
		return this.snmpSettings;
	}

	/**
	 * @return the generalSettings
	 */
	public XMLGeneralSettings getGeneralSettings() {
		return this.generalSettings;
	}

	/**
	 * @return the targetData
	 */
	public XMLTargetData getTargetData() {
		// This is null unless addTargetData was called or the element was present when
		// unmarshalling.
		return this.targetData;
	}

}
