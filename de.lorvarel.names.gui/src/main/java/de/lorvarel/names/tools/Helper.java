package de.lorvarel.names.tools;

import de.lorvarel.names.gui.jobs.JobInterval;
import de.lorvarel.names.gui.jobs.JobType;
import de.lorvarel.names.password.PasswordChecker;
import de.lorvarel.names.password.rule.AlphaLowerCase;
import de.lorvarel.names.password.rule.AlphaUpperCase;
import de.lorvarel.names.password.rule.Digit;
import de.lorvarel.names.password.rule.MinimumLength;
import de.lorvarel.names.password.rule.NoWhiteSpace;
import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.JobPending;
import de.lorvarel.names.webservice.clients.SoapFault_Exception;
import de.lorvarel.names.webservice.clients.Target;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.openssl.PEMEncryptedKeyPair;
import org.bouncycastle.openssl.PEMKeyPair;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;
import org.slf4j.Logger;

/**
 * Static helpers of the GUI: text formatting, conversions, file and input checks, and the jobs
 * that the GUI starts immediately.
 */
public class Helper {

	/**
	 * First line of a device licence file, as the server's licence parser expects it.
	 */
	private static final String LICENCE_HEADER_START = "###_LorvaRel_FW_License_V";
	private static final String LICENCE_HEADER_END = "_###";

	private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s.]+(\\.[^@\\s.]+)+");

	/**
	 * Simple name of the server's exception for a missing or expired session, as listed in a
	 * SOAP fault.
	 */
	private static final String SESSION_EXCEPTION = "SessionException";

	protected Helper() {
	}

	/**
	 * Logs the formatted message as an error (if a logger is given) and throws it as a
	 * RuntimeException.
	 */
	public static void throwRuntimeException(String format, Logger logger, Object... args) {
		String message = String.format(format, args);
		if (logger != null) {
			logger.error(message);
		}
		throw new RuntimeException(message);
	}

	/**
	 * Cuts the text to at most maxLength characters, the last three of them "...". Null gives "".
	 */
	public static String shortenString(String text, int maxLength) {
		if (text == null) {
			return "";
		}
		if (text.length() <= maxLength) {
			return text;
		}
		return (maxLength > 3) ? text.substring(0, maxLength - 3) + "..." : text.substring(0, maxLength);
	}

	/**
	 * Breaks the text into lines of at most width characters, joined by separator. Lines are
	 * broken at spaces where possible; a word longer than width is split. Null gives "".
	 */
	public static String wordWrap(String text, String separator, int width) {
		if (text == null) {
			return "";
		}
		List<String> lines = new ArrayList<>();
		for (String paragraph : text.split("\r?\n", -1)) {
			StringBuilder line = new StringBuilder();
			for (String word : paragraph.split(" ")) {
				while (word.length() > width) {
					if (line.length() > 0) {
						lines.add(line.toString());
						line.setLength(0);
					}
					lines.add(word.substring(0, width));
					word = word.substring(width);
				}
				if ((line.length() > 0) && (line.length() + 1 + word.length() > width)) {
					lines.add(line.toString());
					line.setLength(0);
				}
				if (line.length() > 0) {
					line.append(' ');
				}
				line.append(word);
			}
			lines.add(line.toString());
		}
		return String.join(separator, lines);
	}

	/**
	 * "ONCE" gives "Once".
	 */
	public static String upperCaseOnlyFirst(String text) {
		if ((text == null) || text.isEmpty()) {
			return text;
		}
		return text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
	}

	/**
	 * The toString() of each value, e.g. the texts of an enum's constants for a combo.
	 */
	public static String[] getStrings(Object[] values) {
		String[] result = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = values[i].toString();
		}
		return result;
	}

	/**
	 * A new list with the first target of each id, in the given order.
	 */
	public static List<Target> removeDuplicates(List<Target> targets) {
		List<Target> result = new ArrayList<>();
		Set<Long> ids = new HashSet<>();
		for (Target target : targets) {
			if (ids.add(target.getId())) {
				result.add(target);
			}
		}
		return result;
	}

	public static byte[] loadFile(String path) throws IOException {
		return Files.readAllBytes(Paths.get(path));
	}

	/**
	 * Null gives null.
	 */
	public static Calendar getCalendar(XMLGregorianCalendar xmlCalendar) {
		return (xmlCalendar == null) ? null : xmlCalendar.toGregorianCalendar();
	}

	public static XMLGregorianCalendar getXmlDate(Calendar calendar) throws DatatypeConfigurationException {
		GregorianCalendar gregorianCalendar = new GregorianCalendar(calendar.getTimeZone());
		gregorianCalendar.setTimeInMillis(calendar.getTimeInMillis());
		return DatatypeFactory.newInstance().newXMLGregorianCalendar(gregorianCalendar);
	}

	public static boolean hasIp(Target target) {
		return (target.getIp() != null) && !target.getIp().trim().isEmpty();
	}

	/**
	 * A job that runs once, as soon as the server can: no execution time, interval ONCE. The
	 * flags are coded as in the job scheduler dialog (delayed reset sends reset type 0).
	 */
	public static Job createImmediateJob(Target target, JobType jobType, boolean allowReset, boolean delayedReset,
			boolean deleteData, long fileRef) {
		JobPending job = new JobPending();
		job.setExecutionTime(null);
		job.setTargetId(target.getId());
		job.setJobType(jobType.getServiceInteger());
		job.setInterval(JobInterval.ONCE.getServiceInteger());
		job.setAllowReset(allowReset ? 1 : 0);
		job.setResetType(delayedReset ? 0 : 1);
		job.setDeleteOldData(deleteData ? 1 : 0);
		job.setFileRef(fileRef);
		job.setSecureMode(1);
		return job;
	}

	/**
	 * True if the data starts with the header line of a device licence file.
	 */
	public static boolean isValidLicenceFile(byte[] data) {
		if (data == null) {
			return false;
		}
		int end = 0;
		while ((end < data.length) && (data[end] != '\n')) {
			end++;
		}
		String firstLine = new String(data, 0, end, StandardCharsets.ISO_8859_1);
		return firstLine.startsWith(LICENCE_HEADER_START) && firstLine.endsWith(LICENCE_HEADER_END);
	}

	/**
	 * The GUI knows no firmware image format, so only missing or empty data is rejected.
	 */
	public static boolean isValidFirmwareFile(byte[] data) {
		return (data != null) && (data.length > 0);
	}

	public static boolean isValidEmailAddress(String address) {
		return (address != null) && EMAIL.matcher(address).matches();
	}

	/**
	 * True for a non-empty string of hex digits only.
	 */
	public static boolean isHex(String text) {
		return (text != null) && text.matches("[0-9a-fA-F]+");
	}

	/**
	 * True if the throwable or one of its causes is a SOAP fault of a missing or expired server
	 * session.
	 */
	public static boolean isInvalidSession(java.lang.Throwable throwable) {
		for (java.lang.Throwable t = throwable; t != null; t = t.getCause()) {
			if ((t instanceof SoapFault_Exception) && (((SoapFault_Exception) t).getFaultInfo() != null)
					&& ((SoapFault_Exception) t).getFaultInfo().getOriginalExceptionNames().contains(SESSION_EXCEPTION)) {
				return true;
			}
			if (t.getCause() == t) {
				break;
			}
		}
		return false;
	}

	/**
	 * The lines of the throwable's stack trace, causes included.
	 */
	public static List<String> getStacktrace(java.lang.Throwable throwable) {
		if (throwable == null) {
			return new ArrayList<>();
		}
		StringWriter writer = new StringWriter();
		throwable.printStackTrace(new PrintWriter(writer));
		return new ArrayList<>(Arrays.asList(writer.toString().split("\r?\n")));
	}

	/**
	 * The checker for user passwords: at least 8 characters, lower and upper case letters, a
	 * digit, no white space.
	 */
	public static PasswordChecker getDefaultPasswordChecker() {
		PasswordChecker passwordChecker = new PasswordChecker();
		passwordChecker.addRule(new MinimumLength(8));
		passwordChecker.addRule(new AlphaLowerCase());
		passwordChecker.addRule(new AlphaUpperCase());
		passwordChecker.addRule(new Digit());
		passwordChecker.addRule(new NoWhiteSpace());
		return passwordChecker;
	}

	/**
	 * Whether a resource of this path is on the class path, e.g. "img/standard/ok.png".
	 */
	public static boolean fileExists(String path) {
		return Helper.class.getClassLoader().getResource(path) != null;
	}

	/**
	 * Returns null if the data is a private key in PEM form (unencrypted), else an error text.
	 */
	public static String checkPrivateKeyData(byte[] data) {
		if ((data == null) || (data.length == 0)) {
			return "The file is empty";
		}
		try (PEMParser parser = new PEMParser(new InputStreamReader(new ByteArrayInputStream(data), StandardCharsets.US_ASCII))) {
			Object object = parser.readObject();
			if ((object instanceof PEMKeyPair) || (object instanceof PrivateKeyInfo)) {
				return null;
			}
			if ((object instanceof PEMEncryptedKeyPair) || (object instanceof PKCS8EncryptedPrivateKeyInfo)) {
				return "Encrypted private keys are not supported";
			}
			return "The file does not contain a private key in PEM format";
		} catch (IOException | RuntimeException e) {
			return "The private key cannot be read: " + e.getMessage();
		}
	}

	/**
	 * Returns null if the data is an X.509 certificate (PEM or DER), else an error text.
	 */
	public static String checkCertificateData(byte[] data) {
		if ((data == null) || (data.length == 0)) {
			return "The file is empty";
		}
		try {
			CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(data));
			return null;
		} catch (CertificateException | RuntimeException e) {
			return "The file does not contain an X.509 certificate: " + e.getMessage();
		}
	}
}
