/*
 * Converts between PEM text and Java or Bouncy Castle security objects, and computes
 * colon-separated SHA-1 fingerprints. The static initializer makes sure a Bouncy Castle provider
 * is registered before any method runs. pemDecode is the core reader: getCertificate and
 * getCertificates only filter its result for X509Certificate entries. getCertificateFingerprint
 * feeds a certificate's DER encoding into getSHA1.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.security;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.PEMWriter;
import org.bouncycastle.util.encoders.Hex;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper apis for PKC PEM files.
 */
public class PKCTools {

    private static final Logger LOGGER = LoggerFactory.getLogger(PKCTools.class);

    // Load bouncycastle provider
    static {
        // Scans the installed providers first, so a Bouncy Castle instance that some other code
        // already registered is not added a second time.
        boolean loaded = false;
        for (Provider provider : Security.getProviders()) {
            if (provider instanceof BouncyCastleProvider) {
                loaded = true;
            }
        }
        if (!loaded) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }

    /**
     * Performs PEM encoding of a PKC object.
     */
    public static byte[] pemEncode(Object object) throws IOException {
        ByteArrayOutputStream pemStream = new ByteArrayOutputStream();
        // The OutputStreamWriter uses the platform default charset. Closing the PEMWriter flushes
        // both writers into pemStream, so the bytes are read only after close.
        PEMWriter pemWriter = new PEMWriter(new OutputStreamWriter(pemStream));
        pemWriter.writeObject(object);
        pemWriter.close();

        return pemStream.toByteArray();
    }

    /**
     * Decode PEM file and return a list of object found in it.
     *
     * @param pemCode bytes of the PEM encoded file
     * @param password currently not used.
     * @return a list object.
     */
    public static List<Object> pemDecode(byte[] pemCode, String password) throws IOException {
        InputStream pemStream = new ByteArrayInputStream(pemCode);
        // The reader decodes the bytes with the platform default charset. PEM text is ASCII, so
        // any charset that is ASCII-compatible reads it the same way.
        PEMParser pemReader = new PEMParser(new InputStreamReader(pemStream));
        List<Object> list = new LinkedList<>();
        LOGGER.debug("Decoding PEM file");
        // readObject returns null at end of input, which ends the loop. Objects keep their order
        // in the file, and input with no PEM blocks yields an empty list.
        while (true) {
            Object object = pemReader.readObject();
            if (object == null) {
                break;
            }
            // The parser gives certificates as holders; callers expect X509Certificate.
            if (object instanceof X509CertificateHolder) {
                try {
                    object = new JcaX509CertificateConverter().getCertificate((X509CertificateHolder) object);
                } catch (CertificateException e) {
                    // Conversion failures are wrapped so that callers only have to handle
                    // IOException.
                    throw new IOException(e);
                }
            }
            LOGGER.debug("Read object from PEM: {}", object);
            list.add(object);
        }
        pemReader.close();
        return list;
    }

    /**
     * Helper method to extract an X509Certificate from a PEM file.
     */
    public static X509Certificate getCertificate(byte[] pemEncodedCertificateFile) throws IOException {
        // Returns the first certificate in file order, or null when the file holds none, for
        // example a file with only a key.
        List<Object> objects = pemDecode(pemEncodedCertificateFile, null);
        for (Object object : objects) {
            if (object instanceof X509Certificate) {
                return (X509Certificate) object;
            }
        }
        return null;
    }

    /**
     * Helper method to extract one or more X509Certificate(s) from a PEM file.
     */
    public static List<X509Certificate> getCertificates(byte[] pemEncodedCertificateFile) throws IOException {
        List<Object> objects = pemDecode(pemEncodedCertificateFile, null);
        // The capacity is sized to every decoded object, which is an upper bound on the number of
        // certificates.
        List<X509Certificate> certs = new ArrayList<>(objects.size());
        for (Object object : objects) {
            if (object instanceof X509Certificate) {
                certs.add((X509Certificate) object);
            }
        }
        return certs;
    }

    /**
     * @return the SHA1 fingerprint of the data.
     */
    public static String getSHA1(byte data[]) throws IOException {
        String result = "";
        DigestInputStream in = null;
        try {
            // If no installed provider offers "SHA1", the NoSuchAlgorithmException is rethrown as
            // an IOException.
            final MessageDigest md = MessageDigest.getInstance("SHA1");
            in = new DigestInputStream(new ByteArrayInputStream(data), md);
            // Each read passes the bytes through md. The buffer contents are thrown away, and the
            // loop stops when read returns -1 at end of stream.
            while (in.read(new byte[128]) > 0) {
                // NOP
            }
            byte[] hex = Hex.encode(md.digest());
            // Convert to format 'XX:XX:...':
            String hexString = new String(hex);
            // Walks the hex text two characters at a time and adds a colon after every pair except
            // the last. A 20-byte SHA-1 digest gives 40 lowercase hex characters, which become 20
            // pairs joined by 19 colons, such as "ab:cd:...:ef".
            for (int i = 0; i < hexString.length(); i += 2) {
                result += hexString.substring(i, i + 2);
                if (i < hexString.length() - 2) {
                    result += ":";
                }
            }
        }
        catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        finally {
            if (in != null) {
                in.close();
            }
        }
        return result;
    }

    /**
     * @return the fingerprint of a certificate.
     */
    public static String getCertificateFingerprint(X509Certificate x509Certificate) throws IOException {
        // A null certificate is rejected with an explicit message instead of failing inside
        // getEncoded.
        if (x509Certificate == null) {
            throw new IllegalArgumentException("Cannot fingerprint a null certificate");
        }
        try {
            // The hash is taken over the DER encoding. The fingerprint therefore depends only on
            // the certificate, not on whether it was loaded from PEM or DER.
            return getSHA1(x509Certificate.getEncoded());
        }
        catch (CertificateEncodingException e) {
            throw new IOException(e);
        }
    }
}
