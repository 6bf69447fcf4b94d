/*
 * Maps one target to and from an XML element through JAXB field access. Export builds it from a
 * TargetIf, keeping the time zone as its ID string and the SSL context as the string
 * XMLExportService returns for the target. Import runs createTarget, which looks up an existing
 * target by backplane ID, or by IP when no backplane is set. Depending on the overwrite flag, it
 * then skips the entry or removes the match and creates a fresh target with the resolved SSL
 * context and time zone. Import failures surface as XMLImportException.
 */
package de.lorvarel.names.xml.elements;

import de.lorvarel.names.crypto.ssl.SSLContextEntity;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.names.target.TargetServiceIf;
import de.lorvarel.names.xml.exceptions.XMLExportException;
import de.lorvarel.names.xml.exceptions.XMLImportException;
import de.lorvarel.names.xml.service.XMLExportService;
import de.lorvarel.names.xml.service.XMLImportService;
import de.lorvarel.names.xml.service.XMLLogger;

import java.util.TimeZone;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)

public class XMLTarget {

	private String name;
	private String inetAddress;
	private int port;
	private String login;
	private String password;
	private String backplaneID;
	private String sslContext;
	private String timezoneID;
	private String location;

	/**
	 * Used only by JAXB to instantiate the object during unmarshalling.
	 */
	@SuppressWarnings("unused")
	private XMLTarget() {
	}

	/**
	 * The target must have a time zone, because its ID is read without a null check.
	 */
	public XMLTarget(TargetIf target, XMLExportService xmlExportService) throws XMLExportException {

		if (target == null)
			throw new IllegalArgumentException("Target must not be null");

		this.name = target.getName();
		this.inetAddress = target.getIpAddress();
		this.port = target.getPort();
		this.login = target.getLoginName();
		this.password = target.getPassword();
		this.backplaneID = target.getBackplaneId();
		this.timezoneID = target.getTimeZone().getID();
		this.location = target.getLocation();
		this.sslContext = xmlExportService.getSSLContext(target);

		XMLLogger log = XMLLogger.getInstance(this);
		log.info("Exported %s", target);
	}

	public void createTarget(TargetServiceIf targetService, boolean overwriteTargets, XMLImportService xmlImportService) throws XMLImportException {

		if (targetService == null)
			throw new IllegalArgumentException("TargetService must not be null");
		if (xmlImportService == null)
			throw new IllegalArgumentException("XMLImportService must not be null");

		// At least one key is needed to match an existing target; with neither, the lookup below
		// has nothing to work with.
		if (this.backplaneID == null && this.inetAddress == null)
			throw new XMLImportException("Target has neither backplane nor IP");

		TargetIf target = null;

		XMLLogger log = XMLLogger.getInstance(this);

		// if backplane is set, it has precedence over IP
		if (this.backplaneID != null) {
			target = targetService.getTargetByBackplane(backplaneID);
			if (target != null) {
				log.info("Found existing target for backplane '%s'", this.backplaneID);
				// Returning here leaves the existing target unchanged and raises no error.
				if (!overwriteTargets) {
					log.warn("Skipping target for backplane '%s' because it already exists [this is intended: overwrite is OFF]", this.backplaneID);
					return;
				}

				// The match is removed before creation so the new target does not sit beside the
				// old one. Resetting target to null means the later null check reflects only what
				// createTarget returned.
				targetService.removeTarget(target);
				target = null;
				log.warn("Overwriting target for backplane '%s' [this is intended: overwrite is ON]", this.backplaneID);
			}
		} else {
			// otherwise the IP is used
			target = targetService.getTargetByIp(this.inetAddress);
			// Same skip-or-replace logic as the backplane branch, keyed on the IP address.
			if (target != null) {
				log.info("Found target for IP '%s'", this.inetAddress);
				if (!overwriteTargets) {
					log.warn("Skipping target for IP '%s' because it already exists [this is intended: overwrite is OFF]", this.inetAddress);
					return;
				}

				targetService.removeTarget(target);
				target = null;
				log.warn("Overwriting target for IP '%s' [this is intended: overwrite is ON]", this.inetAddress);
			}
		}

		// Resolved outside the try block, so any exception from this lookup propagates without
		// being wrapped.
		SSLContextEntity sslContextEntity = xmlImportService.getSSLContext(sslContext);

		// Any exception from creation or from setting the time zone is wrapped. For an
		// unrecognised ID, TimeZone.getTimeZone falls back to GMT instead of throwing.
		try {
			target = targetService.createTarget(name, port, null, this.backplaneID, login, password, location, sslContextEntity);
			targetService.setTimezone(target, TimeZone.getTimeZone(this.timezoneID));
		} catch (Exception e) {
			throw new XMLImportException("Error during target creation", e);
		}

		// Covers createTarget returning null without throwing; the message names both lookup keys.
		if (target == null)
			throw new XMLImportException("Error while creating target with backplane '" + this.backplaneID + "' and IP '" + this.inetAddress + "'");

		log.info("Imported %s", target);
	}

	@Override
	public String toString() {
		// Login and password are not included in the output.
		return String.format("XMLTarget [name=%s, inetAddress=%s, backplaneID=%s]", name, inetAddress, backplaneID);
	}
}
