/*
 * Maps a KeyPair to the XMLKeyPair element and back. On import, the two encoded byte arrays are
 * decoded as RSA keys. A null value passes through as null in both directions.
 */
package de.lorvarel.names.xml.elements.adapter;

import de.lorvarel.names.xml.elements.XMLKeyPair;
import de.lorvarel.names.xml.exceptions.XMLImportException;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.EncodedKeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class KeyPairAdapter extends XmlAdapter<XMLKeyPair, KeyPair> {

	@Override
	public KeyPair unmarshal(XMLKeyPair xmlKeyPair) throws XMLImportException {
		KeyPair result = xmlKeyPair != null
				? createKeyPair(xmlKeyPair.getPrivateKey(), xmlKeyPair.getPublicKey())
				: null;
		return result;
	}

	@Override
	public XMLKeyPair marshal(KeyPair keyPair) {
		XMLKeyPair result = keyPair != null
				? new XMLKeyPair(keyPair)
				: null;
		return result;
	}

	/**
	 * Expects the private key in PKCS#8 encoding and the public key in X.509 SubjectPublicKeyInfo
	 * encoding, both for RSA. Keys of another algorithm or swapped arrays fail here.
	 */
	private KeyPair createKeyPair(byte[] encodedPrivateKey, byte[] encodedPublicKey) throws XMLImportException {
		PrivateKey privateKey;
		PublicKey publicKey;
		try {
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(encodedPrivateKey);
			privateKey = keyFactory.generatePrivate(privateKeySpec);
			EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(encodedPublicKey);
			publicKey = keyFactory.generatePublic(publicKeySpec);
		} catch (Exception e) {
			// Every decoding error is wrapped so the unmarshaller sees one checked exception type.
			throw new XMLImportException("Failed to create KeyPair from provided encoded keys", e);
		}
		return new KeyPair(publicKey, privateKey);
	}
}
