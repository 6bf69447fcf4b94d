package de.lorvarel.names.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.lorvarel.names.gui.jobs.JobType;
import de.lorvarel.names.password.PasswordChecker;
import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.SoapFault;
import de.lorvarel.names.webservice.clients.SoapFault_Exception;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.webservice.clients.Target;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Test;

/**
 * The checks and conversions of the GUI's Helper, and the password rules as the GUI sets them up.
 */
public class HelperTest {

	@Test
	public void shortenStringKeepsTheLimit() {
		assertEquals("short", Helper.shortenString("short", 10));
		assertEquals("abcdefg...", Helper.shortenString("abcdefghijklmnop", 10));
		assertEquals(10, Helper.shortenString("abcdefghijklmnop", 10).length());
		assertEquals("", Helper.shortenString(null, 10));
	}

	@Test
	public void wordWrapBreaksAtSpacesAndSplitsLongWords() {
		assertEquals("one two|three", Helper.wordWrap("one two three", "|", 8));
		assertEquals("AB:CD:|EF:01", Helper.wordWrap("AB:CD:EF:01", "|", 6));
		assertEquals("a|b", Helper.wordWrap("a\nb", "|", 80));
		assertEquals("", Helper.wordWrap(null, "|", 80));
	}

	@Test
	public void upperCaseOnlyFirst() {
		assertEquals("Once", Helper.upperCaseOnlyFirst("ONCE"));
	}

	@Test
	public void removeDuplicatesComparesTargetIds() {
		Target a = target(1, "a");
		Target b = target(2, "b");
		List<Target> result = Helper.removeDuplicates(Arrays.asList(a, target(1, "a again"), b, a));
		assertEquals(2, result.size());
		assertSame(a, result.get(0));
		assertSame(b, result.get(1));
		// the result is a new list that callers may change
		result.add(target(3, "c"));
	}

	@Test
	public void hasIp() {
		Target target = target(1, "t");
		assertFalse(Helper.hasIp(target));
		target.setIp(" ");
		assertFalse(Helper.hasIp(target));
		target.setIp("127.0.0.1");
		assertTrue(Helper.hasIp(target));
	}

	@Test
	public void immediateJobIsCodedLikeTheScheduler() {
		Job job = Helper.createImmediateJob(target(7, "t"), JobType.RESET, true, true, false, 42L);
		assertNull(job.getExecutionTime());
		assertEquals(7, job.getTargetId());
		assertEquals(JobType.RESET.getServiceInteger(), job.getJobType());
		assertEquals(1, job.getInterval());
		assertEquals(1, job.getAllowReset());
		assertEquals(0, job.getResetType());
		assertEquals(0, job.getDeleteOldData());
		assertEquals(42L, job.getFileRef());
		job = Helper.createImmediateJob(target(7, "t"), JobType.CDR, false, false, true, 0L);
		assertEquals(0, job.getAllowReset());
		assertEquals(1, job.getResetType());
		assertEquals(1, job.getDeleteOldData());
	}

	@Test
	public void xmlDateRoundTrip() throws Exception {
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Berlin"));
		calendar.setTimeInMillis(1700000000000L);
		assertEquals(1700000000000L, Helper.getCalendar(Helper.getXmlDate(calendar)).getTimeInMillis());
		assertNull(Helper.getCalendar(null));
	}

	@Test
	public void licenceFileNeedsTheLicenceHeader() {
		assertTrue(Helper.isValidLicenceFile("###_LorvaRel_FW_License_V1_###\n<0x01020304>\n".getBytes(StandardCharsets.US_ASCII)));
		assertFalse(Helper.isValidLicenceFile("###_LorvaRel_FW_License_V1_###\r\n".getBytes(StandardCharsets.US_ASCII)));
		assertFalse(Helper.isValidLicenceFile("firmware".getBytes(StandardCharsets.US_ASCII)));
		assertFalse(Helper.isValidLicenceFile(null));
	}

	@Test
	public void firmwareFileMustNotBeEmpty() {
		assertTrue(Helper.isValidFirmwareFile(new byte[] { 1 }));
		assertFalse(Helper.isValidFirmwareFile(new byte[0]));
		assertFalse(Helper.isValidFirmwareFile(null));
	}

	@Test
	public void isHex() {
		assertTrue(Helper.isHex("00aaBBff"));
		assertFalse(Helper.isHex("0x12"));
		assertFalse(Helper.isHex(""));
	}

	@Test
	public void invalidSessionIsFoundInTheCauseChain() {
		SoapFault fault = new SoapFault();
		fault.getOriginalExceptionNames().add("RuntimeException");
		fault.getOriginalExceptionNames().add("SessionException");
		assertTrue(Helper.isInvalidSession(new SoapRequestException("request failed", new SoapFault_Exception("x", fault))));
		SoapFault other = new SoapFault();
		other.getOriginalExceptionNames().add("IllegalArgumentException");
		assertFalse(Helper.isInvalidSession(new SoapRequestException("request failed", new SoapFault_Exception("x", other))));
		assertFalse(Helper.isInvalidSession(new IllegalStateException()));
	}

	@Test
	public void stacktraceLinesIncludeTheMessage() {
		List<String> lines = Helper.getStacktrace(new IllegalStateException("broken"));
		assertEquals("java.lang.IllegalStateException: broken", lines.get(0));
		assertTrue(lines.size() > 1);
	}

	@Test
	public void getStringsUsesToString() {
		assertArrayEquals(new String[] { "Upload Firmware", "Reset" }, Helper.getStrings(new Object[] { JobType.FIRMWARE, JobType.RESET }));
	}

	@Test
	public void userPasswordsNeedLengthCaseDigitAndNoWhiteSpace() {
		PasswordChecker checker = Helper.getDefaultPasswordChecker();
		assertNull(check(checker, "Secret12"));
		assertEquals("Password must consist of at least 8 characters", check(checker, "Sec12"));
		assertEquals("Password must contain at least one lower case character", check(checker, "SECRET12"));
		assertEquals("Password must contain at least one upper case character", check(checker, "secret12"));
		assertEquals("Password must contain at least one digit", check(checker, "SecretSecret"));
		assertEquals("Password must not contain a whitespace character", check(checker, "Secret 12"));
	}

	@Test
	public void targetPasswordsAreNotRestricted() {
		// the target dialogs hand the validation an empty checker
		assertNull(check(new PasswordChecker(), ""));
	}

	@Test
	public void privateKeyMustBeUnencryptedPem() throws Exception {
		KeyPair keyPair = keyPair();
		String pem = "-----BEGIN PRIVATE KEY-----\n"
				+ Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(keyPair.getPrivate().getEncoded())
				+ "\n-----END PRIVATE KEY-----\n";
		assertNull(Helper.checkPrivateKeyData(pem.getBytes(StandardCharsets.US_ASCII)));
		assertNotNull(Helper.checkPrivateKeyData(keyPair.getPrivate().getEncoded()));
		assertNotNull(Helper.checkPrivateKeyData(certificatePem(keyPair)));
		assertNotNull(Helper.checkPrivateKeyData(new byte[0]));
	}

	@Test
	public void certificateMayBePemOrDer() throws Exception {
		KeyPair keyPair = keyPair();
		byte[] pem = certificatePem(keyPair);
		assertNull(Helper.checkCertificateData(pem));
		assertNull(Helper.checkCertificateData(certificate(keyPair)));
		assertNotNull(Helper.checkCertificateData("no certificate".getBytes(StandardCharsets.US_ASCII)));
		assertNotNull(Helper.checkCertificateData(null));
	}

	private static String check(PasswordChecker checker, String password) {
		checker.setPassword(password);
		return checker.checkPassword(Locale.ENGLISH);
	}

	private static Target target(long id, String name) {
		Target target = new Target();
		target.setId(id);
		target.setName(name);
		return target;
	}

	private static KeyPair keyPair() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		return generator.generateKeyPair();
	}

	private static byte[] certificate(KeyPair keyPair) throws Exception {
		X500Name name = new X500Name("CN=Test CA");
		Date now = new Date();
		return new JcaX509v3CertificateBuilder(name, BigInteger.ONE, now, new Date(now.getTime() + 86400000L), name, keyPair.getPublic())
				.build(new JcaContentSignerBuilder("SHA256withRSA").build(keyPair.getPrivate())).getEncoded();
	}

	private static byte[] certificatePem(KeyPair keyPair) throws Exception {
		return ("-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(certificate(keyPair))
				+ "\n-----END CERTIFICATE-----\n").getBytes(StandardCharsets.US_ASCII);
	}
}
