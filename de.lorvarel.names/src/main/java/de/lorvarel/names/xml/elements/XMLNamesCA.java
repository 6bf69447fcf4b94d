/*
 * Carries a certificate authority's certificate, key pair, client validity in days and
 * per-DN-component policies between a live CA and XML, with JAXB reading and writing the fields
 * directly and using adapters for the key pair and certificate. Export fills the fields from a
 * CertificateAuthority in the public constructor. Import runs the private no-argument constructor
 * through JAXB, and createNamesCA then pushes the stored values into a
 * CertificateAuthorityService.
 */
package de.lorvarel.names.xml.elements;

import de.lorvarel.names.crypto.PKCTools;
import de.lorvarel.names.crypto.PKCTools.DNComponent;
import de.lorvarel.names.crypto.ca.CertificateAuthority;
import de.lorvarel.names.crypto.ca.CertificateAuthority.PolicyValue;
import de.lorvarel.names.crypto.ca.CertificateAuthorityService;
import de.lorvarel.names.xml.elements.adapter.CertificateAdapter;
import de.lorvarel.names.xml.elements.adapter.KeyPairAdapter;
import de.lorvarel.names.xml.exceptions.XMLExportException;
import de.lorvarel.names.xml.exceptions.XMLImportException;
import de.lorvarel.names.xml.service.XMLLogger;

import java.security.KeyPair;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * XML wrapper for a {@link CertificateAuthorityService}
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class XMLNamesCA
{

	/**
	 * Private key
	 */
	@XmlJavaTypeAdapter(KeyPairAdapter.class)
	private KeyPair keyPair;

	/**
	 * CA certificate
	 */
	@XmlJavaTypeAdapter(CertificateAdapter.class)
	private X509Certificate certificate;

	/**
	 * Number of days the client certificates will have after creation.
	 */
	private Integer clientValidity;

	/**
	 * Number of days the CA certificate will have after creation.
	 */
	private Integer caValidity;

	/**
	 * {@link PKCTools#DNComponent} to {@link PolicyValue} mapping
	 */
	private Map<DNComponent, PolicyValue> policies;

	/**
	 * @param certificateAuthority
	 *            a {@link CertificateAuthority} to take the values from
	 * @throws XMLExportException
	 *             if an export error occurs
	 */
	public XMLNamesCA(final CertificateAuthority certificateAuthority) throws XMLExportException
	{
		// A null argument is rejected with IllegalArgumentException, while a CA without a
		// certificate fails with the checked XMLExportException before any other field is read.
		if (certificateAuthority == null)
		{
			throw new IllegalArgumentException("CertificateAuthority must not be null");
		}
		this.certificate = certificateAuthority.getCertificate();
		if (this.certificate == null)
		{
			throw new XMLExportException("No CA certificate found");
		}
		this.keyPair = certificateAuthority.getKeyPair();
		this.clientValidity = certificateAuthority.getValidity();
		// Stores the policy for every DNComponent constant, so the map gets one entry per constant
		// even where getPolicy returns null, which HashMap accepts as a value.
		this.policies = new HashMap<DNComponent, CertificateAuthority.PolicyValue>();
		for (DNComponent component : DNComponent.values())
		{
			this.policies.put(component, certificateAuthority.getPolicy(component));
		}
	}

	/**
	 * Empty constructor for JAXB
	 */
	private XMLNamesCA()
	{

	}

	/**
	 * Creates a new instance
	 * 
	 * @param certificateAuthorityService
	 *            {@link CertificateAuthorityService} to use to create the new
	 *            instance
	 * @throws XMLImportException
	 *             if an import error occurs
	 */
	public void createNamesCA(final CertificateAuthorityService certificateAuthorityService)
			throws XMLImportException
	{
		if (certificateAuthorityService == null)
		{
			throw new IllegalArgumentException("CertificateAuthorityService must not be null");
		}
		XMLLogger log = XMLLogger.getInstance(this);
		try
		{
			// Each value is checked just before its setter runs, in the order certificate,
			// policies, client validity, key pair. A missing later value therefore aborts the
			// import after the service has already received the earlier ones.
			if (this.certificate == null)
			{
				throw new XMLImportException("No CA certificate found");
			}
			certificateAuthorityService.setCertificate(this.certificate);
			log.info("Imported CA certificate: %s", this.certificate.getSubjectDN().getName());

			if (policies == null)
			{
				throw new XMLImportException("No policy settings found");
			}
			// Only these seven components are read back, and a component missing from the map
			// passes null to setPolicy.
			certificateAuthorityService.setPolicy(DNComponent.E, policies.get(DNComponent.E));
			certificateAuthorityService.setPolicy(DNComponent.CN, policies.get(DNComponent.CN));
			certificateAuthorityService.setPolicy(DNComponent.OU, policies.get(DNComponent.OU));
			certificateAuthorityService.setPolicy(DNComponent.O, policies.get(DNComponent.O));
			certificateAuthorityService.setPolicy(DNComponent.L, policies.get(DNComponent.L));
			certificateAuthorityService.setPolicy(DNComponent.ST, policies.get(DNComponent.ST));
			certificateAuthorityService.setPolicy(DNComponent.C, policies.get(DNComponent.C));

			if (this.clientValidity == null)
			{
				throw new XMLImportException("No client validity setting found");
			}
			certificateAuthorityService.setValidityDays(this.clientValidity);
			if (this.keyPair == null)
			{
				throw new XMLImportException("No KeyPair found for NAMES-CA");
			}
			certificateAuthorityService.setKeyPair(this.keyPair);

		}
		catch (Exception e)
		{
			// Import errors raised above pass through unchanged, while anything else thrown inside
			// the try, such as a runtime exception from a service setter, is wrapped with its
			// cause.
			if (e instanceof XMLImportException)
			{
				throw (XMLImportException) e;
			}
			throw new XMLImportException("Error while importing CertificateAuthority", e);
		}
	}

	@Override
	public String toString()
	{
		return String.format("XMLNamesCA [clientValidity=%s, caValidity=%s, distinguishedName=[%s]]",
				clientValidity, caValidity, getDN());
	}

	public String getDN()
	{
		// Falls back to a fixed text when there is no certificate or no subject, so toString also
		// works on a partly filled instance read from XML.
		String result = "no DN found";
		if (certificate != null && certificate.getSubjectDN() != null)
		{
			result = certificate.getSubjectDN().getName();
		}
		return result;
	}
}
