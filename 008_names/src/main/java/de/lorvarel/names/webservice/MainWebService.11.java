package de.lorvarel.names.webservice;
import de.lorvarel.names.crypto.PKCTools;
import de.lorvarel.names.crypto.ca.CertificateAuthority;
import de.lorvarel.names.crypto.ca.CertificateAuthorityService;
import de.lorvarel.names.datatypes.User;
import java.io.IOException;
import java.security.KeyPair;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import javax.jws.WebService;

import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@WebService(endpointInterface = "de.lorvarel.names.webservice.WebServiceIf")
public class MainWebService implements WebServiceIf {

	private final static Logger LOGGER = LoggerFactory
			.getLogger(MainWebService.class);
	
	@Autowired
	private CertificateAuthorityService certificateAuthorityService;

	@Override
	public boolean updateCertificateAuthority(User user, long id, int rsaKeylen, 
			String email, String CN, String OU, String O, String L, String S, String C, 
			CertificateAuthority.PolicyValue polE, CertificateAuthority.PolicyValue polCN, CertificateAuthority.PolicyValue polOU, CertificateAuthority.PolicyValue polO, CertificateAuthority.PolicyValue polL, CertificateAuthority.PolicyValue polST, CertificateAuthority.PolicyValue polC, int caCertValidity, int clientValidityDays){
		return updateCA(user, id, rsaKeylen, email, CN, OU, O, L, S, C, polE.intVal(), polCN.intVal(), polOU.intVal(), 
				polO.intVal(), polL.intVal(), polST.intVal(), polC.intVal(), caCertValidity, clientValidityDays);
	}

	@Override
	public boolean updateCA(User user, long id, int RSAKeylen, 
			String email, String CN, String OU, String O, String L, String S, String C, 
			int policy_email, int policy_CN, int policy_OU, int policy_O, int policy_L, int policy_S, int policy_C, int caCertValidity, int clientValidityDays){
		
		LOGGER.trace(">>> updateCA()");
		
		try {
			certificateAuthorityService.setDn(PKCTools.DNComponent.E, email);
			certificateAuthorityService.setDn(PKCTools.DNComponent.CN, CN);
			certificateAuthorityService.setDn(PKCTools.DNComponent.OU, OU);
			certificateAuthorityService.setDn(PKCTools.DNComponent.O, O);
			certificateAuthorityService.setDn(PKCTools.DNComponent.L, L);
			certificateAuthorityService.setDn(PKCTools.DNComponent.ST, S);
			certificateAuthorityService.setDn(PKCTools.DNComponent.C, C);
			certificateAuthorityService.setPolicy(PKCTools.DNComponent.E, CertificateAuthority.PolicyValue.valueOf(policy_email));
			certificateAuthorityService.setPolicy(PKCTools.DNComponent.CN, CertificateAuthority.PolicyValue.valueOf(policy_CN));
			certificateAuthorityService.setPolicy(PKCTools.DNComponent.OU, CertificateAuthority.PolicyValue.valueOf(policy_OU));
			certificateAuthorityService.setPolicy(PKCTools.DNComponent.O, CertificateAuthority.PolicyValue.valueOf(policy_O));
			certificateAuthorityService.setPolicy(PKCTools.DNComponent.L, CertificateAuthority.PolicyValue.valueOf(policy_L));
			certificateAuthorityService.setPolicy(PKCTools.DNComponent.ST, CertificateAuthority.PolicyValue.valueOf(policy_S));
			certificateAuthorityService.setPolicy(PKCTools.DNComponent.C, CertificateAuthority.PolicyValue.valueOf(policy_C));
			certificateAuthorityService.setCaCertValidityDays(caCertValidity);
			certificateAuthorityService.setValidityDays(clientValidityDays);
		} catch (Exception e) {
			LOGGER.debug("Exception while updating CA settings", e);
			return false;				
		}			
						
		return true;
	}

	@Override
	public int updateCAValue(User user, long id, byte[] certificateFile){

		if (null == certificateFile) {
			LOGGER.debug("No PEM data received (param was null)");
			return -2;
		}
		
		X509Certificate certificate;
		try {
			certificate = PKCTools.getCertificate(certificateFile);
			if (null == certificate) {
				LOGGER.debug("No certificate object in provided data or data not PEM-encoded certificate file");
				return -2;
			}
		} catch (IOException e) {
			LOGGER.warn("IOException while parsing uploaded cert", e);
			return -2;
		}
		
		try {
			certificate.checkValidity();
		} catch (CertificateExpiredException e) {
			return -3;
		} catch (CertificateNotYetValidException e) {
			return -4;
		}
		
		if (!certificate.getPublicKey().getAlgorithm().equals("RSA")) {
			LOGGER.debug("Algorithm mismatch [expected RSA] '{}'", certificate.getPublicKey().getAlgorithm());
			return -5; 
		}
		
		CertificateAuthority ca;
		try {
			ca = certificateAuthorityService.getCA();
			
			if (null == ca) {
				return 1;				
			}
			
		} catch (IllegalStateException e) {
			LOGGER.warn("IllegalStateException while retrieving CA data from DB", e);
			return 1;
		}

		KeyPair kp = ca.getKeyPair();
		
		if (null == kp) {
			return -6;
		}
		
		// the uploaded certificate must belong to the CA's own key pair
		RSAPrivateKey privKey = (RSAPrivateKey) kp.getPrivate();
		RSAPublicKey certKey = (RSAPublicKey) certificate.getPublicKey();
		if (!privKey.getModulus().equals(certKey.getModulus())) {
			LOGGER.debug("Modulus mismatch");
			return -5;
		}
		
		try {
			certificateAuthorityService.setCertificate(certificate);			
		} catch (Exception e) {
			LOGGER.debug("Exception while setting new certificate", e);
			return 1;
		}
				
		return 0;
		
	}

	@Override
	public int updateRSAKey(User user, long id, byte[] rsaKey) {
		KeyPair keyPair;
		try {
			keyPair = PKCTools.getKeyPair(rsaKey);
			certificateAuthorityService.setKeyPair(keyPair);
		} catch (Exception e) {
			LOGGER.error("Exception occured while setting new key pair", e);
			return 1;
		}

		return 0;
	}

	@Override
	public boolean GenerateRSAKey(User user, long caId, int keyLength) {
		
		final PKCTools.KeySize keySize = PKCTools.KeySize.fromInt(keyLength);
		
		if (null == keySize) {
			LOGGER.warn("Key generation request with invalid key length " + keyLength);
			return false;
		}
		
		try {
			certificateAuthorityService.createKeyPair(keySize);
		} catch (Exception e) {
			LOGGER.error("Exception occured while creating new key pair", e);
			return false;
		}
		return true;
	}
	
	@Override
	public byte[] GenerateCSR(User user, long id){
		
		byte[] pemData = null;
		try {
			PKCS10CertificationRequest req = certificateAuthorityService.getCertificationRequest();

			org.bouncycastle.jce.PKCS10CertificationRequest pk10cr = new org.bouncycastle.jce.PKCS10CertificationRequest(
					req.getEncoded());
			pemData = PKCTools.pemEncode(pk10cr);

		} catch (Exception e) {
			LOGGER.debug("Exception", e);
		}
		return pemData;
	}

	@Override
	public byte[] GenerateSignCertificate(User user, long id) {		
		
		byte[] pemData = null;
		try {
			X509Certificate cer = certificateAuthorityService.generateSelfSignedCertificate();
			pemData = PKCTools.pemEncode(cer);
		} catch (Exception e) {
			LOGGER.debug("Exception", e);
		}

		return  pemData;
	}
	
}
