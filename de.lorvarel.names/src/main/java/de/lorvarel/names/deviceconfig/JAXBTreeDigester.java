/*
 * Computes a fingerprint of a device configuration's XML text: the content is canonicalized with
 * comments dropped, hashed with MD5 and returned as lowercase hex, so texts that differ only in
 * comments or in forms canonicalization normalizes give equal digests.
 */
package de.lorvarel.names.deviceconfig;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.xml.security.Init;
import org.apache.xml.security.c14n.CanonicalizationException;
import org.apache.xml.security.c14n.Canonicalizer;
import org.apache.xml.security.c14n.InvalidCanonicalizerException;
import org.xml.sax.SAXException;

public class JAXBTreeDigester {

	static {
		// Registers the library's algorithms once per class load; Canonicalizer.getInstance cannot
		// find the C14N algorithm until this has run.
		Init.init();
	}

	public static String digest(DeviceConfiguration config) throws JAXBException, InvalidCanonicalizerException, CanonicalizationException, ParserConfigurationException, IOException, SAXException, NoSuchAlgorithmException {

		String configString = config.getContent();

		Canonicalizer c14n = Canonicalizer.getInstance(Canonicalizer.ALGO_ID_C14N_OMIT_COMMENTS);
		byte[] canonBytes = c14n.canonicalize(configString.getBytes(Charset.forName("UTF-8")));

		MessageDigest digester = MessageDigest.getInstance("MD5");
		byte[] digest = digester.digest(canonBytes);

		String hexstring = "";
		for (int i = 0; i < digest.length; ++i) {
			// Each byte becomes two hex digits, so the 16-byte MD5 yields 32 characters; a byte of
			// -1 formats as ff.
			hexstring += String.format("%02x", digest[i]);
		}
		return hexstring;
	}

}
