package de.lorvarel.names.crypto.ssl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.lorvarel.names.crypto.PKCTools;
import de.lorvarel.names.jobs.TestServer;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.cert.X509Certificate;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * TLS contexts through the SSL context service.
 */
public class SSLContextServiceTest {

	private static SSLContextService sslContextService;

	@BeforeClass
	public static void setUp() throws Exception {
		sslContextService = TestServer.get().getBean(SSLContextService.class);
		TestServer.login();
	}

	private static X509Certificate certificate(KeyPair keyPair, String dn) throws Exception {
		return PKCTools.generateSelfSignedCACertificate(keyPair, dn, new Date(),
				new Date(System.currentTimeMillis() + 86400000L), BigInteger.ONE);
	}

	@Test
	public void contextKeepsKeyPairAndTrustedCertificate() throws Exception {
		SSLContextEntity context = sslContextService.createSslContext("tls-test", true);
		KeyPair keyPair = PKCTools.generateRSAKey(PKCTools.KeySize._1024);
		X509Certificate own = certificate(keyPair, "CN=names, O=Test");
		X509Certificate trusted = certificate(PKCTools.generateRSAKey(PKCTools.KeySize._1024), "CN=device CA, O=Test");

		sslContextService.addKeyPair(context.getId(), "own", PKCTools.pemEncode(keyPair), PKCTools.pemEncode(own), null);
		sslContextService.addTrustedCert(context.getId(), "device-ca", PKCTools.pemEncode(trusted));

		SSLContextInformation information = sslContextService.getContextInformation(context.getId());
		assertEquals("tls-test", information.getName());
		assertTrue(information.isDefaultContext());
		SSLContextInformation.KeyEntry key = information.getKeyEntries().get("own");
		assertEquals(1024, key.getKeyLength());
		assertEquals("RSA", key.getKeyType());
		assertEquals(own.getSubjectX500Principal().getName(), key.getCertificateChain().get(0));
		assertEquals(PKCTools.getKeyFingerprint(keyPair), key.getKeyFingerprint());
		assertEquals(trusted.getSubjectX500Principal().getName(),
				information.getCertificateEntries().get("device-ca").getSubjectName());
		// the stored context gives the TLS context a target connects with
		assertNotNull(sslContextService.getById(context.getId()).getContext().getSocketFactory());
		assertEquals(context.getId(), sslContextService.getDefault().getId());

		sslContextService.deleteEntry(context.getId(), "device-ca");
		assertTrue(sslContextService.getContextInformation(context.getId()).getCertificateEntries().isEmpty());
	}
}
