/*
 * Declares the operations on SSL contexts and certificate authorities. Contexts can be created,
 * fetched by ID, as a list or as the default one, renamed or re-flagged as default, deleted, and
 * given or stripped of key pairs and trusted certificates under an alias. The certificate
 * authority methods list authorities, edit their fields and policies, generate or replace the RSA
 * key and certificate, and produce a CSR or a self-signed certificate as bytes.
 */
package de.lorvarel.names.soap.service;

import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.webservice.clients.Ca;
import de.lorvarel.names.webservice.clients.PolicyValue;
import de.lorvarel.names.webservice.clients.SslContextInformation;

import java.util.List;

public interface CryptoService {
	SslContextInformation createContext(String name, boolean defaultContext) throws SoapRequestException;

	SslContextInformation getContextById(long contextId) throws SoapRequestException;

	SslContextInformation getDefaultContext() throws SoapRequestException;

	List<SslContextInformation> getContexts() throws SoapRequestException;

	void updateContext(SslContextInformation sslContextInformation, String name, boolean defaultContext) throws SoapRequestException;

	void deleteContext(SslContextInformation sslContextInformation) throws SoapRequestException;

	SslContextInformation addKeypairToContext(SslContextInformation sslContextInformation, String alias, byte[] keyBytes, byte[] certBytes, String certPw) throws SoapRequestException;

	SslContextInformation addTrustedCertificateToContext(SslContextInformation sslContextInformation, String alias, byte[] certBytes) throws SoapRequestException;

	SslContextInformation removeEntryFromContext(SslContextInformation sslContextInformation, String alias) throws SoapRequestException;

	List<Ca> getCAs() throws SoapRequestException;

	/**
	 * Takes seven string fields, a PolicyValue paired with each of them, and two validity values.
	 */
	void updateCa(Ca ca, String E, String CN, String OU, String O, String L, String S, String C, PolicyValue polE, PolicyValue polCN, PolicyValue polOU, PolicyValue polO, PolicyValue polL, PolicyValue polST, PolicyValue polC, int caCertValidity, int clientValidityDays) throws SoapRequestException;

	void generateRsaKey(Ca ca, int keyLength) throws SoapRequestException;

	byte[] generateCsr(Ca ca) throws SoapRequestException;

	void updateCaCertificate(Ca ca, byte[] certificate) throws SoapRequestException;

	void updateRsaKey(Ca ca, byte[] rsaKey) throws SoapRequestException;

	byte[] generateSelfSignedCertificate(Ca ca) throws SoapRequestException;
}
