/*
 * Converts X.509 certificates to and from their encoded byte form so JAXB can carry them as binary
 * content. Any failure is wrapped in the project's import or export exception.
 */
package de.lorvarel.names.xml.elements.adapter;

import de.lorvarel.names.xml.exceptions.XMLExportException;
import de.lorvarel.names.xml.exceptions.XMLImportException;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class CertificateAdapter extends XmlAdapter<byte[], X509Certificate> {

	@Override
	public X509Certificate unmarshal(byte[] data) throws XMLImportException {
		try {
			// Any failure here, including null or malformed bytes, is caught below and rethrown as
			// XMLImportException with the cause kept.
			CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
			return (X509Certificate) certificateFactory.generateCertificate(new ByteArrayInputStream(data));
		} catch (Exception e) {
			throw new XMLImportException("Error while extracting certificate", e);
		}
	}

	@Override
	public byte[] marshal(X509Certificate certificate) throws XMLExportException {
		try {
			return certificate.getEncoded();
		} catch (CertificateEncodingException e) {
			throw new XMLExportException("Error while requesting encoded certifcate", e);
		}
	}
}
