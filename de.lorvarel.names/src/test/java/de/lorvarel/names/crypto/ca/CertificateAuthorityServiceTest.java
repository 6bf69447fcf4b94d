package de.lorvarel.names.crypto.ca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.lorvarel.names.crypto.PKCTools;
import de.lorvarel.names.crypto.PKCTools.DNComponent;
import de.lorvarel.names.crypto.ca.CertificateAuthority.PolicyValue;
import de.lorvarel.names.jobs.TestServer;

import java.security.KeyPair;
import java.security.cert.X509Certificate;

import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The server's CA through the certificate authority service.
 */
public class CertificateAuthorityServiceTest {

	private static CertificateAuthorityService caService;

	@BeforeClass
	public static void setUp() throws Exception {
		caService = TestServer.get().getBean(CertificateAuthorityService.class);
		TestServer.login();
	}

	/** A device's CSR as the signing job reads it: PEM, parsed by PKCTools. */
	private static PKCS10CertificationRequest deviceRequest(String dn) throws Exception {
		KeyPair device = PKCTools.generateRSAKey(PKCTools.KeySize._1024);
		PKCS10CertificationRequest request = PKCTools.generateCSR(device, dn, false);
		return PKCTools.getCertificateRequest(PKCTools.pemEncode(request));
	}

	@Test
	public void caSignsDeviceRequestThatVerifiesAgainstIt() throws Exception {
		caService.setDn(DNComponent.CN, "NAMES CA");
		caService.setDn(DNComponent.O, "Test");
		caService.setPolicy(DNComponent.CN, PolicyValue.SUPPLIED);
		caService.setPolicy(DNComponent.O, PolicyValue.MATCH);
		caService.setCaCertValidityDays(10);
		caService.setValidityDays(5);
		caService.createKeyPair(PKCTools.KeySize._1024);
		X509Certificate caCertificate = caService.generateSelfSignedCertificate();
		caCertificate.verify(caCertificate.getPublicKey());
		// the CA's own request (GenerateCSR) is for its key and DN
		assertEquals(caCertificate.getSubjectX500Principal().getName(),
				new javax.security.auth.x500.X500Principal(caService.getCertificationRequest().getSubject().getEncoded()).getName());

		X509Certificate signed = caService.signCertificate(caService.getCA(), deviceRequest("CN=device1, O=Test"));
		signed.verify(caCertificate.getPublicKey());
		assertEquals(caCertificate.getSubjectX500Principal(), signed.getIssuerX500Principal());
		assertTrue(caService.getCA().getSignedCertificates().containsKey(signed.getSerialNumber()));

		try {
			caService.signCertificate(caService.getCA(), deviceRequest("CN=device2, O=Other"));
			fail("request of another organisation signed");
		} catch (PolicyException expected) {
		}
	}
}
