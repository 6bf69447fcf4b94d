/*
 * Reads a NAMES export from a file or stream and stores its contents. The export may be plain XML,
 * bare gzip, or start with a proprietary header that marks the rest as compressed and/or
 * AES-encrypted. readHeader sets the compressed and encrypted flags, and importXML uses them to
 * stack decrypting, decompressing and debug streams. The result is unmarshalled with JAXB into an
 * XMLNames tree, and the requested element kinds are created through the injected services. The
 * XML element classes receive this service and call its public lookup and job helpers. Fingerprint
 * cache, stream stack, flags and dummy target live on the instance across calls, and both
 * importXML entry points are synchronized so only one import runs on it at a time.
 */
package de.lorvarel.names.xml.service;

import de.lorvarel.names.access.RoleDao;
import de.lorvarel.names.access.UserGroupDao;
import de.lorvarel.names.access.UserServiceIf;
import de.lorvarel.names.access.entity.Role;
import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.access.entity.UserGroupEntity;
import de.lorvarel.names.crypto.PKCTools;
import de.lorvarel.names.crypto.ca.CertificateAuthority;
import de.lorvarel.names.crypto.ca.CertificateAuthorityService;
import de.lorvarel.names.crypto.ca.SignedCertificate;
import de.lorvarel.names.crypto.ssl.SSLContextDao;
import de.lorvarel.names.crypto.ssl.SSLContextEntity;
import de.lorvarel.names.crypto.ssl.SSLContextService;
import de.lorvarel.names.jobs.FileImageServiceIf;
import de.lorvarel.names.jobs.FirmwareImageDao;
import de.lorvarel.names.jobs.JobDao;
import de.lorvarel.names.jobs.JobServiceIf;
import de.lorvarel.names.jobs.MohDao;
import de.lorvarel.names.jobs.callhome.CallHomeJobServiceIf;
import de.lorvarel.names.jobs.entity.FirmwareImageEntity;
import de.lorvarel.names.jobs.entity.JobEntity;
import de.lorvarel.names.jobs.entity.MusicOnHoldEntity;
import de.lorvarel.names.settings.GeneralSettingsService;
import de.lorvarel.names.settings.SNMPSettingsService;
import de.lorvarel.names.snmp.SNMPService;
import de.lorvarel.names.target.TargetDao;
import de.lorvarel.names.target.TargetGroupDao;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.names.target.TargetServiceIf;
import de.lorvarel.names.target.entity.CdrEntity;
import de.lorvarel.names.target.entity.LogEntry;
import de.lorvarel.names.target.entity.TargetEntity;
import de.lorvarel.names.target.entity.TargetGroupEntity;
import de.lorvarel.names.target.entity.TraceEntry;
import de.lorvarel.names.xml.XMLNames;
import de.lorvarel.names.xml.elements.XMLCallHomeTrigger;
import de.lorvarel.names.xml.elements.XMLFirmware;
import de.lorvarel.names.xml.elements.XMLGeneralSettings;
import de.lorvarel.names.xml.elements.XMLJob;
import de.lorvarel.names.xml.elements.XMLMoH;
import de.lorvarel.names.xml.elements.XMLNamesCA;
import de.lorvarel.names.xml.elements.XMLRole;
import de.lorvarel.names.xml.elements.XMLSSLContext;
import de.lorvarel.names.xml.elements.XMLSignedCertificate;
import de.lorvarel.names.xml.elements.XMLSnmpSettings;
import de.lorvarel.names.xml.elements.XMLTarget;
import de.lorvarel.names.xml.elements.XMLTargetGroup;
import de.lorvarel.names.xml.elements.XMLUser;
import de.lorvarel.names.xml.elements.XMLUserGroup;
import de.lorvarel.names.xml.elements.targetData.XMLCdr;
import de.lorvarel.names.xml.elements.targetData.XMLLogEntry;
import de.lorvarel.names.xml.elements.targetData.XMLTargetData;
import de.lorvarel.names.xml.elements.targetData.XMLTraceEntry;
import de.lorvarel.names.xml.exceptions.XMLImportException;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.stream.StreamSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service that imports XML into the system.
 * 
 * <p>
 * This importer can be used for the following entities:
 * </p>
 * <ul>
 * <li>Jobs: <code>importXML()</code>
 * <li>User: <code>importXML()</code></li>
 * <li>UserGroups: <code>importXML()</code></li>
 * <li>Roles: <code>importXML()</code></li>
 * <li>Targets: <code>importXML()</code></li>
 * <li>TargetGroups: <code>importXML()</code></li>
 * <li>Firmwares: <code>importXML()</code></li>
 * <li>Music-on-Hold: <code>importXML()</code></li>
 * <li>SSLContexts: <code>importXML()</code></li>
 * <li>CallHome-Trigger: <code>importXML()</code></li>
 * <li>NAMES SSL CA: <code>importXML()</code></li>
 * <li>Signed certificates: <code>importXML()</code></li>
 * <li>Settings: <code>importXML()</code></li>
 * <li>Gateway data like CDRs, logs, traces</li>
 * </ul>
 * 
 * @see XMLExportService
 *
 */
@Component
public class XMLImportService {

	private final static Logger logger = LoggerFactory.getLogger(XMLImportService.class);
	
	/**
	 * Services and DAOs injected by Spring. The services are passed to the XML element classes
	 * that create entities. The DAOs back the public lookup and persistence helpers further down.
	 */
	@Autowired
	private JobServiceIf jobService;
	
	@Autowired
	private TargetServiceIf targetService;
	
	@Autowired
	private UserServiceIf userService;
	
	@Autowired
	private FileImageServiceIf fileImageService;
	
	@Autowired
	private GeneralSettingsService generalSettingsService;
	
	@Autowired
	private SNMPSettingsService snmpSettingsService;
	
	@Autowired
	private SNMPService snmpService;
	
	@Autowired
	private CallHomeJobServiceIf callHomeJobService;
	
	@Autowired
	private CertificateAuthorityService certificateAuthorityService;
	
	@Autowired
	private SSLContextService sslContextService;
	
	@Autowired
	private XMLEncryptionService encryptionService;
	
	@Autowired
	private FirmwareImageDao firmwareImageDao;
	
	@Autowired
	private MohDao mohDao;
	
	@Autowired
	private TargetGroupDao targetGroupDao;
	
	@Autowired
	private UserGroupDao userGroupDao;
	
	@Autowired
	private RoleDao roleDao;
	
	@Autowired
	private SSLContextDao sslContextDao;
	
	@Autowired
	private JobDao jobDao;
	
	@Autowired
	private TargetDao targetDao;
	
	/**
	 * Cache from signing-CA fingerprint to CertificateAuthority. getCertificateAuthority fills it,
	 * and it is cleared at the start of every stream import so a CA resolved in one import is not
	 * reused by the next.
	 */
	private final Map<String, CertificateAuthority> fingerprints = new HashMap<>();
	
	/**
	 * Import messages with %s placeholders go through this logger, while the slf4j logger above
	 * takes {} placeholders and carries debug detail.
	 */
	private final XMLLogger log = XMLLogger.getInstance("Import Service");
	
	/**
	 * Every stream opened or wrapped during an import is put here, innermost first, so
	 * closeStreams closes them outermost first. On a Stack, add and push both put the element on
	 * top, so helpers using either keep that order.
	 */
	private final Stack<InputStream> streams = new Stack<>();
	
	/**
	 * readHeader assigns both flags on every path that returns, so a value from a previous import
	 * never carries over into the next one.
	 */
	private boolean compressed;
	
	/**
	 * When true, importXML demands a non-empty password and reads an IV before building the
	 * decrypting stream.
	 */
	private boolean encrypted;
	
	/**
	 * Created on demand by getDummy and reset to null when an import ends.
	 */
	private TargetEntity targetDummy = null;
	
	/**
	 * Opens the named file and hands its stream to the stream-based importXML. The FileInputStream
	 * is pushed onto streams first, so the delegated call's finally block closes it together with
	 * every wrapper built on it. If the file cannot be opened, nothing is pushed and the
	 * FileNotFoundException is wrapped.
	 */
	@Transactional(rollbackFor = Throwable.class)
	public synchronized void importXML(final String file, final String password, final Set<ExportElement> exportElements,
				final boolean debugOutput) throws XMLImportException {
		// A null or empty name is rejected with an IllegalArgumentException, not an
		// XMLImportException, before any stream is opened.
		if (file == null || file.isEmpty()) {
			throw new IllegalArgumentException("File name must not be null nor empty");
		}
		//get input stream
		final File f = new File(file);
		try {
			final InputStream is = getFileInputStream(f);
			importXML(is, password, exportElements, debugOutput);
		} catch (final FileNotFoundException e) {
			throw new XMLImportException(e);
		}
	}

	/**
	 * Imports the file referenced by the <code>InputStream</code>.
	 * 
	 * <p>
	 * Imports the given file, which can be compressed and encrypted, according to the
	 * exported elements. If a <code>Set</code> of exported elements is given, then only
	 * those elements are imported. If <code>null</code> is given, all found data is imported.
	 * </p><p>
	 * NOTE: This method starts a transaction which will commit or rollback according to the
	 * element import process.
	 * </p>
	 * 
	 * @param inputStream
	 * @param password
	 * @param exportElements
	 * @param debugOutput
	 * @throws XMLImportException
	 */
	@Transactional(rollbackFor = Throwable.class)
	public synchronized void importXML(InputStream inputStream, final String password,
				final Set<ExportElement> exportElements, final boolean debugOutput)
					throws XMLImportException {
		//clear fingerprints ...
		fingerprints.clear();
		// The fingerprint cache is cleared before this check, so even a rejected call empties it.
		// A null stream is refused outside the try, so closeStreams does not run for it.
		if (inputStream == null) {
			throw new IllegalArgumentException("InputStream must not be null");
		}
		try {
		// is always refers to the outermost layer built so far: header buffer, then decrypting
		// stream, then gzip, then debug buffer. The last one is handed to the StreamSource.
		InputStream is = null;
		//read file header and determine further processing
		try {
			is = readHeader(inputStream);
			//decrypt if necessary
			if (encrypted && (password == null || password.isEmpty())) {
				// This check has to follow readHeader, because only the header tells whether the
				// content is encrypted.
				throw new XMLImportException("No or empty password given but data is encrypted");
			}
			byte[] iv = null;
			// The steps run in the order decrypt, decompress, debug preview. Compressed data sits
			// inside the encrypted payload, and the preview must see the plain XML.
			if (encrypted) {
				//read iv
				iv = new byte[16];
				// The 16 bytes right after the header are the IV. They are read from the header
				// buffer before the decrypting stream is built on top, so decryption starts at the
				// first cipher byte.
				is.read(iv);
				is = encryptionService.decrypt(is, password, iv);
				// The decrypting stream is pushed here; the gzip and debug helpers push their own
				// wrappers, so every layer ends up on the stack.
				streams.push(is);
			}
			//uncompress if necessary
			if (compressed) {
				is = getGZipInputStream(is);	
			}
			//check for debug mode
			if (debugOutput) {
				is = getDebugStream(is);
			}
		} catch (final IOException e) {
			// GZIPInputStream reads the gzip header when it is constructed, so a ZipException
			// while compressed is set means the bytes are not valid gzip. Wrong decryption can
			// surface this way too, so the message names both causes.
			if (compressed && e instanceof ZipException) {
				throw new XMLImportException("Password incorrect or data damaged");
			}
			throw new XMLImportException("Error while reading data", e);
		}
		//unmarshall to class hierarchy
		final StreamSource source = new StreamSource(is);
		final JAXBElement<XMLNames> jaxbElement;
		try {
			// A new JAXBContext is built for each import. JAXB reads through a StAX reader rather
			// than directly from the source so that the factory settings below apply.
			final JAXBContext jaxbContext = JAXBContext.newInstance(XMLNames.class);
			final Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			//no DTDs or external entities
			final XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
			// The StAX factory refuses DTDs and does not resolve external entities, so parsing
			// cannot pull in content from outside the document.
			xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			final XMLStreamReader reader = xmlInputFactory.createXMLStreamReader(source);
			// Unmarshalling with a declared type returns a JAXBElement whatever the root element
			// is called, and getValue below yields the XMLNames tree.
			jaxbElement = unmarshaller.unmarshal(reader, XMLNames.class);
		} catch (final JAXBException | XMLStreamException e) {
			throw new XMLImportException(e);
		}
		final XMLNames xmlNames = jaxbElement.getValue();
		//start importing according to the selected elements
		if (debugOutput) {
			// Debug mode only logs a preview and a listing of the parsed elements. Nothing is
			// persisted and getDummy is never reached, so no dummy exists to remove.
			log.warn("=== DEBUG MODE ACTIVATED (!!! NO IMPORT !!!) ===");
			showData(xmlNames);
		} else {
			// removeDummy runs only after every selected element kind is done, because element
			// classes may ask for the dummy at any point during importData. If importData throws,
			// this removal is skipped.
			importData(xmlNames, exportElements);
			//remove dummy target
			removeDummy();
		}
		} finally {
			//close all streams (including input stream)
			closeStreams();
			// Runs on success and failure alike, after closeStreams, so the next import creates a
			// fresh dummy through getDummy instead of reusing this one.
			targetDummy = null;
		}
	}

	/**
	 * Logs roughly the first kilobyte of the stream and returns a buffer rewound to its start, so
	 * the parser still reads the whole document. The mark limit of 1280 exceeds the most that can
	 * be consumed: reads of at most 128 bytes stop once more than 1024 are held. For example, 8
	 * full reads give 1024, the ninth reaches 1152, and 1152 is below 1280, so the reset succeeds.
	 */
	private InputStream getDebugStream(InputStream is) {
		final BufferedInputStream bis = new BufferedInputStream(is);
		bis.mark(1280);
		try {
			final ByteArrayOutputStream temp = new ByteArrayOutputStream();
			final byte[] buffer = new byte[128];
			int length = 0;
			while((length = bis.read(buffer)) != -1) {
				temp.write(buffer, 0, length);
				//taking about the first 1024 bytes for output
				if (temp.size() > 1024) {
					// Stops as soon as the preview passes 1024 bytes. A shorter stream ends at -1
					// with all of it previewed.
					break;
				}
			}
			// The preview bytes are decoded with the platform default charset and may end in the
			// middle of a character.
			log.info("\n------ DEBUG ------\n%s\n-------------------", new String(temp.toByteArray()));
		} catch (final IOException e) {
			logger.debug("Error during debug output", e);
		} finally {
			try {
				// The reset is attempted even after a read error. If it fails, the position stays
				// past the preview and only a debug message records it.
				bis.reset();
			} catch (final IOException e) {
				logger.debug("BufferedInputStream was NOT resetted!", e);
			}
		}
		// The buffer becomes the outermost layer and is closed with the rest by closeStreams.
		streams.push(bis);
		return bis;
	}

	/**
	 * Classifies the start of the data as bare gzip, plain XML or proprietary header, and sets
	 * compressed and encrypted to match. It returns a buffered stream positioned where the next
	 * layer must start: rewound for gzip and plain XML, just past the header otherwise.
	 */
	private InputStream readHeader(final InputStream is) throws XMLImportException {
		final BufferedInputStream bis = new BufferedInputStream(is);
		//should be enough to enclose the data
		bis.mark(2048);
		// The 2048-byte mark covers everything read here. That is five bytes without a header, and
		// at most 3 + 127 = 130 with one, since the length byte is a signed Java byte.
		streams.push(bis);
		final long start = System.currentTimeMillis();
		final byte[] b = new byte[512];
		//read 5 bytes, if header is within reading it will be updated
		int toRead = 5, count = 0, had = 0;
		// toRead starts at 5, enough to test for the gzip magic and for "<?xml". It changes only
		// when the first two bytes are the header magic.
		boolean header = false;
		final byte[] one = new byte[1];
		while(had != -1 && count < toRead) {
			try {
				// Bytes are read one at a time so that toRead can change right after the third
				// byte.
				had = bis.read(one);
			} catch (final Exception e) {
				throw new XMLImportException("Error while reading header", e);
			}
			// Only successful reads are stored; -1 ends the loop, and a zero-length read simply
			// repeats.
			if (had > 0) {
				b[count] = one[0];
				count += had;
			}
			if (count == 3 && b[0] == XMLExportService.MAGICBYTE1 && b[1] == XMLExportService.MAGICBYTE2) {
				// The third byte is the header length, so the total is that length plus two magic
				// bytes and the length byte itself. A length of 20 gives toRead 23. A negative
				// length byte makes toRead less than three, so the loop stops at once and the
				// count check reports a corrupt header.
				toRead = b[2] + 3;
				logger.debug("Found proprietary header with length of {} bytes", b[2]);
				header = true;
			}
			//just to be sure not to get in an eternal loop
			if (System.currentTimeMillis() > start + 5000L) {
				// Bounds the loop by five seconds of wall time in case reads keep returning
				// without data.
				throw new XMLImportException("Timeout while reading header");
			}
		}
		if (count != toRead) {
			logger.debug("Expected={}, got={}", toRead, count);
			// Reached when the data ends early, such as a stream of only four bytes, or a header
			// whose length byte promises more bytes than follow.
			throw new XMLImportException("Header corrupt: missing data");
		}
		//check gzip magic and set flags
		if (b[0] == 31 && b[1] == -117) {
			// The first two bytes are the gzip magic (0x1F 0x8B as signed Java bytes), meaning
			// compressed data without a header or encryption. The buffer is rewound so
			// GZIPInputStream sees the magic itself.
			logger.debug("Found compressed, non-encrypted data");
			compressed = true;
			encrypted = false;
			try {
				bis.reset();
			} catch (final IOException e) {
				throw new XMLImportException("Error while reading gzip header", e);
			}
			return bis;
		}
		//now we can check for info in string
		String info = null;
		// The whole 512-byte buffer is decoded, including unused bytes. The checks below only use
		// contains, so the trailing filler does not matter.
		try {
			info = new String(b, XMLExportService.CHARSET);
		} catch (final UnsupportedEncodingException e) {
			throw new XMLImportException("Error while analysing header", e);
		}
		//check for plain XML without header
		if (!header && info.contains("<?xml")) {
			// Without a header only five bytes were read, so this matches only data that begins
			// with exactly "<?xml". Any byte before the declaration, such as leading whitespace,
			// leads to the exception at the end.
			logger.debug("Data is uncompressed and not encrypted XML");
			compressed = false;
			encrypted = false;
			try {
				// Rewound so the XML parser reads the declaration from its first byte.
				bis.reset();
			} catch (final IOException e) {
				throw new XMLImportException("Error while reading XML header", e);
			}
			return bis;
		}
		if (header) {
			// FORMAT, GZIP and AES256 are searched anywhere in the decoded header text. A header
			// without FORMAT is rejected even if the other markers are present.
			if (!info.contains(XMLExportService.FORMAT)) {
				throw new XMLImportException("Data is not a valid NAMES XML import document");
			}
			//check compression
			if (info.contains(XMLExportService.GZIP)) {
				logger.debug("Header information: content is compressed");
				compressed = true;
			} else {
				logger.debug("Header information: content is NOT compressed");
				compressed = false;
			}
			//check encryption
			if (info.contains(XMLExportService.AES256)) {
				logger.debug("Header information: content is encrypted");
				encrypted = true;
			} else {
				logger.debug("Header information: content is NOT encrypted");
				encrypted = false;
			}
			if (logger.isDebugEnabled()) {
				try {
					final String magic = String.format("magic=%02X %02X, size=%d", b[0], b[1], b[2]);
					info = new String(b, XMLExportService.CHARSET);
					// Drops the two magic bytes and the length byte so that only the header text
					// is logged.
					info = info.substring(3, info.length());
					logger.debug("Found header: {}, data={}", magic, info);
				} catch (final UnsupportedEncodingException e) {
					throw new XMLImportException(e);
				}
			}
			// The header stream is not rewound here, so reading continues right after the header:
			// at the IV for encrypted data, otherwise at the payload.
			return bis;
		} else {
			// Reached when the data has no header magic, is not gzip and does not start with an
			// XML declaration. The first two bytes go into the message in hex.
			final String magic = String.format("magic=%02X %02X", b[0], b[1]);
			throw new XMLImportException("Starting header bytes are NOT magic but no applicable format was found ["
						+ magic + "]");
		}
	}

	/**
	 * Constructing the GZIPInputStream reads the gzip header at once, so a ZipException can come
	 * from this call. The wrapper is added to streams only after construction succeeds; the stream
	 * it wraps is already there.
	 */
	private InputStream getGZipInputStream(final InputStream is) throws IOException {
		final GZIPInputStream gzis = new GZIPInputStream(is);
		//put streams on stack
		streams.add(gzis);
		return gzis;
	}
	
	/**
	 * This file stream is the first entry on streams and therefore the last one closed.
	 */
	private InputStream getFileInputStream(final File f) throws FileNotFoundException {
		final InputStream is = new FileInputStream(f);
		//put streams on stack
		streams.add(is);
		return is;
	}
	
	/**
	 * Streams are popped last-opened first, so decorating streams close before the streams they
	 * wrap. An IOException is logged and the remaining streams are still closed.
	 */
	private void closeStreams() {
		InputStream is = null;
		try {
			while (!streams.isEmpty()) {
				is = streams.pop();
				try {
					is.close();
				} catch (final IOException e) {
					// A failed close is only logged, and the loop goes on with the next stream.
					logger.debug("Error while closing stream [" + is.getClass() + "]", e);
				}
			}
		} finally {
			// Entries can only remain if a runtime exception escaped a close. They are logged and
			// the stack is cleared so the next import starts empty.
			if (!streams.isEmpty()) {
				logger.debug("Unclosed streams left on stack");
				for (final InputStream stream : streams) {
					logger.debug("Unclosed stream: {}", stream.getClass());
				}
				streams.clear();
			}
		}
	}
	
	private void importData(final XMLNames elements, final Set<ExportElement> exportElements)
				throws XMLImportException {
		if (elements == null) {
			throw new IllegalArgumentException("XMLNames must not be null");
		}
		if (elements.getTimestamp() != null) {
			// The export timestamp is a Calendar, logged through Date.toString and therefore in
			// the JVM's default time zone.
			final String timestamp = elements.getTimestamp().getTime().toString();
			log.info("Importing from XMLNames '%s' exported %s",
						elements.getDescription(), timestamp);
		} else {
			log.warn("No export timestamp found");
			log.info("Importing from XMLNames '%s' [export date unknown]", elements.getDescription());
		}
		//import elements in their sorted order
		for (final ExportElement element : ExportElement.getSortedList()) {
			//import all exports if set is null or contains element
			if (exportElements == null || exportElements.contains(element)) {
				// The order comes from ExportElement.getSortedList, not from the caller's set, so
				// kinds are imported in one fixed sequence however the set iterates. A null set
				// imports every kind, and an empty set imports none.
				importElement(elements, element);
			}
		}
	}

	private void importElement(final XMLNames elements, final ExportElement element)
				throws XMLImportException {
		// The target data cases pass a null target, meaning entries for every target are imported.
		// Every other case reads its own list from elements.
		switch(element) {
		case USER:
			importUsers(elements);
			break;
		case ROLES:
			importRoles(elements);
			break;
		case USERGROUPS:
			importUserGroups(elements);
			break;
		case TARGETS:
			importTargets(elements);
			break;
		case TARGETGROUPS:
			importTargetGroups(elements);
			break;
		case JOBS:
			importJobs(elements);
			break;
		case CDRS:
			importCdrs(elements.getTargetData(), null);
			break;
		case LOGS:
			importLogs(elements.getTargetData(), null);
			break;
		case TRACES:
			importTraceFiles(elements.getTargetData(), null);
			break;
		case MOHS:
			importMusicOnHolds(elements);
			break;
		case SSLCONTEXTS:
			importSSLContexts(elements);
			break;
		case FIRMWARES:
			importFirmwares(elements);
			break;
		case NAMES_CA:
			importNamesCA(elements);
			break;
		case SIGNED_CERTIFICATES:
			importSignedCertificates(elements);
			break;
		case GENERAL_SETTINGS:
			importSettings(elements);
			break;
		case SNMP_SETTINGS:
			importSNMPSettings(elements);
			break;
		case CALLHOME_TRIGGER:
			importCallHomeTrigger(elements);
			break;
		default:
			// Reached only for an ExportElement constant that has no case above.
			throw new XMLImportException("Unkown import data '" + element + "'");
		}
	}
	
	/**
	 * Converts each XML log entry into a LogEntry, resolving its target through this service,
	 * groups the entries by target and saves each group with one call. A non-null target limits
	 * the import to entries whose target has the same ID, so it must already be persisted.
	 */
	private void importLogs(final XMLTargetData data, final TargetIf target)
				throws XMLImportException {
		if (data == null) {
			log.info("No gateway logs found on import");
			return;
		}
		if (target != null && target.getId() == null) {
			throw new IllegalArgumentException("Target must be persisted");
		}
		final List<XMLLogEntry> logs = data.getLogEntries();
		if (logs == null || logs.isEmpty()) {
			log.info("No log entries found for import");
			return;
		}
		//map to save targets and the entries
		final Map<TargetEntity, List<LogEntry>> map = new HashMap<>();
		for (final XMLLogEntry xmlEntry : logs) {
			// Each entry is converted before the target filter, so skipped entries are still
			// converted.
			final LogEntry entry = xmlEntry.getEntry(this);
			List<LogEntry> entries = null;
			if (target != null) {
				//do not collect if not for selected target
				if (!entry.getTarget().getId().equals(target.getId())) {
					continue;
				}
			}
			entries = map.get(entry.getTarget());
			if (entries == null) {
				entries = new LinkedList<>();
				map.put(entry.getTarget(), entries);
			}
			entries.add(entry);
		}
		// Groups are saved in HashMap iteration order, not document order.
		for (final TargetIf targetEntity : map.keySet()) {
			final List<LogEntry> entries = map.get(targetEntity);
			log.info("Importing %s log entries for %s", entries.size(), targetEntity);
			targetService.saveLogEntries(entries);
		}
	}
	
	/**
	 * Same flow as importLogs, for trace entries: convert, optionally filter by target ID, group
	 * by target and save one group per call.
	 */
	private void importTraceFiles(final XMLTargetData data, final TargetIf target)
				throws XMLImportException {
		if (data == null) {
			log.info("No trace files found on import");
			return;
		}
		if (target != null && target.getId() == null) {
			throw new IllegalArgumentException("Target must be persisted");
		}
		final List<XMLTraceEntry> logs = data.getTraceEntries();
		if (logs == null || logs.isEmpty()) {
			log.info("No trace entries found for import");
			return;
		}
		//map to save targets and the entries
		final Map<TargetEntity, List<TraceEntry>> map = new HashMap<>();
		for (final XMLTraceEntry xmlEntry : logs) {
			final TraceEntry entry = xmlEntry.getEntry(this);
			List<TraceEntry> entries = null;
			if (target != null) {
				//do not collect if not for selected target
				if (!entry.getTarget().getId().equals(target.getId())) {
					continue;
				}
			}
			entries = map.get(entry.getTarget());
			if (entries == null) {
				entries = new LinkedList<>();
				map.put(entry.getTarget(), entries);
			}
			entries.add(entry);
		}
		for (final TargetIf targetEntity : map.keySet()) {
			final List<TraceEntry> entries = map.get(targetEntity);
			log.info("Importing %s trace entries for %s (this number may include skipped entries)",
						entries.size(), targetEntity);
			targetService.saveTraceEntries(entries);
		}
	}
	
	/**
	 * CDRs are not grouped, unlike logs and traces. Converted and optionally filtered CDRs go to
	 * saveCdrs in a single call, and the logged count is the number handed over.
	 */
	private void importCdrs(final XMLTargetData data, final TargetIf target)
				throws XMLImportException {
		if (data == null) {
			log.info("No CDRs found on import");
			return;
		}
		if (target != null && target.getId() == null) {
			throw new IllegalArgumentException("Target must be persisted");
		}
		final List<XMLCdr> cdrs = data.getCdrs();
		if (cdrs == null || cdrs.isEmpty()) {
			log.info("No CDRs found for import");
			return;
		}
		final List<CdrEntity> entries = new LinkedList<>();
		for (final XMLCdr xmlCdr : cdrs) {
			final CdrEntity cdr = xmlCdr.getCdr(this);
			if (target != null) {
				//do not collect if not for selected target
				if (!cdr.getTarget().getId().equals(target.getId())) {
					continue;
				}
			}
			entries.add(cdr);
		}
		// saveCdrs is called even when the target filter left the list empty.
		targetService.saveCdrs(entries);
		log.info("Imported %s CDRs (this number may include skipped entries)", entries.size());
	}
	
	/**
	 * Each XML context creates itself through the SSL context service and receives this service
	 * for lookups. The logged count is the list size, not the number actually created.
	 */
	private void importSSLContexts(final XMLNames elements) throws XMLImportException {
		final List<XMLSSLContext> contexts = elements.getSSLContexts();
		if (contexts == null || contexts.isEmpty()) {
			log.info("No SSL Contexts found");
			return;
		}
		for (final XMLSSLContext xmlContext : contexts) {
			xmlContext.createSSLContext(sslContextService, this);
		}
		log.info("Imported %s SSL contexts (this number may include skipped entries)", contexts.size());
	}

	/**
	 * One NAMES-CA is created per element through the CA service, and its distinguished name is
	 * logged after each.
	 */
	private void importNamesCA(final XMLNames elements) throws XMLImportException {
		final List<XMLNamesCA> cas = elements.getCertificateAuthorities();
		if (cas == null || cas.isEmpty()) {
			log.info("No NAMES-CA found");
			return;
		}
		for (final XMLNamesCA xmlCa : cas) {
			xmlCa.createNamesCA(certificateAuthorityService);
			log.info("Imported NAMES-CA: '%s'", xmlCa.getDN());
		}
	}
	
	/**
	 * Resolves the signing CA of each certificate by fingerprint and adds the certificate to that
	 * CA. Unlike the other imports, an empty list logs nothing. The CA must already exist when
	 * this runs, otherwise getCertificateAuthority throws.
	 */
	private void importSignedCertificates(final XMLNames elements)
				throws XMLImportException {
		final List<XMLSignedCertificate> signedCertificates = elements.getSignedCertificates();
		if (signedCertificates == null || signedCertificates.isEmpty()) {
			return;
		}
		for (final XMLSignedCertificate xmlSignedCertificate : signedCertificates) {
			//get fingerprint, check for null
			final String fingerprint = xmlSignedCertificate.getSigningCA();
			if (fingerprint == null) {
				// A certificate without a signing-CA fingerprint aborts the whole import.
				throw new XMLImportException("No fingerprint found for " + xmlSignedCertificate);
			}
			
			//get NAMES-CA for the fingerprint
			final CertificateAuthority ca = getCertificateAuthority(fingerprint);
			// The resolved CA and the fingerprint are both handed to the XML element to build the
			// certificate.
			final SignedCertificate signedCertificate = xmlSignedCertificate.getSignedCertificate(ca, fingerprint);
			//that's it - save it
			try {
				ca.addSignedCertificate(signedCertificate);
				log.info("Imported signed certificate serial '%s'", signedCertificate.getSerial());
			} catch (final Exception e) {
				// Any exception from addSignedCertificate, checked or not, becomes an
				// XMLImportException carrying the cause's message.
				throw new XMLImportException("Unabled to import SignedCertificate: " + e.getMessage(), e);
			}
		}
	}

	/**
	 * Returns the CA whose certificate fingerprint equals the given one, checking the per-import
	 * cache first. On a miss, the candidate list holds the single CA from the CA service. Its
	 * fingerprint is computed with PKCTools and compared case-insensitively, so hex in either case
	 * matches. A match is cached, and a miss throws.
	 */
	private CertificateAuthority getCertificateAuthority(final String fingerprint) throws XMLImportException {
		if (fingerprint == null) {
			throw new IllegalArgumentException("Fingerprint must not be null");
		}
		CertificateAuthority ca = fingerprints.get(fingerprint);
		if (ca == null) {
			if (certificateAuthorityService.getCA() == null) {
				throw new XMLImportException("Error while importing signed certificates: no NAMES-CA found");
			}
			final List<CertificateAuthority> cas = new LinkedList<>();
			cas.add(certificateAuthorityService.getCA());
			for (final CertificateAuthority tempCA : cas) {
				String temp = null;
				try {
					temp = PKCTools.getCertificateFingerprint(tempCA.getCertificate());
				} catch (final IOException e) {
					throw new XMLImportException("Error while calculating fingerprint for CA", e);
				}
				if (temp == null || temp.isEmpty()) {
					throw new XMLImportException("CA fingerprint could not be calculated");
				}
				if (temp.equalsIgnoreCase(fingerprint)) {
					ca = tempCA;
					break;
				}
			}
			if (ca == null) {
				throw new XMLImportException("No NAMES-CA found for fingerprint '"
							+ fingerprint + "'");
			}
			//save to map, so next request is faster
			fingerprints.put(fingerprint, ca);
		}
		return ca;
	}

	/**
	 * Each firmware element creates its image through the file image service and receives this
	 * service for lookups such as getFirmware. The logged count is the list size.
	 */
	private void importFirmwares(final XMLNames elements) throws XMLImportException {
		final List<XMLFirmware> firmwares = elements.getFirmwares();
		if (firmwares == null || firmwares.isEmpty()) {
			log.info("No firmwares found");
			return;
		}
		for (final XMLFirmware xmlFirmware : firmwares) {
			xmlFirmware.createFirmware(fileImageService, this);	
		}
		log.info("Imported %s firmwares (this number may include skipped entries)", firmwares.size());
	}

	/**
	 * Targets are created one per element through the target service. The logged count is the list
	 * size, which may include targets an element skipped.
	 */
	private void importTargets(final XMLNames elements) throws XMLImportException {
		final List<XMLTarget> targets = elements.getTargets();
		if (targets == null || targets.isEmpty()) {
			log.info("No targets found");
			return;
		}
		for (final XMLTarget xmlTarget : targets) {
			xmlTarget.createTarget(targetService, false, this);
		}
		log.info("Imported %s targets (this number may include skipped entries)", targets.size());
	}

	/**
	 * Target groups are created one per element through the target service, with this service
	 * available for lookups such as getTarget.
	 */
	private void importTargetGroups(final XMLNames elements) throws XMLImportException {
		final List<XMLTargetGroup> targetGroups = elements.getTargetGroups();
		if (targetGroups == null || targetGroups.isEmpty()) {
			log.info("No target groups found");
			return;
		}
		for (final XMLTargetGroup xmlTargetGroup : targetGroups) {
			xmlTargetGroup.createTargetGroup(targetService, this);
		}
		log.info("Imported %s target groups (this number may include skipped entries)", targetGroups.size());
	}

	/**
	 * Users are created one per element through the user service. Later lookups by name go through
	 * getUser.
	 */
	private void importUsers(final XMLNames elements) throws XMLImportException {
		final List<XMLUser> users = elements.getUsers();
		if (users == null || users.isEmpty()) {
			log.info("No users found");
			return;
		}
		for (final XMLUser xmlUser : users) {
			xmlUser.createUser(userService, "password", this);
		}
		log.info("Imported %s users (this number may include skipped entries)", users.size());
	}

	/**
	 * User groups are created one per element through the user service.
	 */
	private void importUserGroups(final XMLNames elements) throws XMLImportException {
		final List<XMLUserGroup> userGroups = elements.getUserGroups();
		if (userGroups == null || userGroups.isEmpty()) {
			log.info("No user groups found");
			return;
		}
		for (final XMLUserGroup xmlUserGroup : userGroups) {
			xmlUserGroup.createUserGroup(userService, this);
		}
		log.info("Imported %s user groups (this number may include skipped entries)", userGroups.size());
	}

	/**
	 * Roles are created one per element through the user service. getRole later finds them by
	 * name.
	 */
	private void importRoles(final XMLNames elements) throws XMLImportException {
		final List<XMLRole> roles = elements.getRoles();
		if (roles == null || roles.isEmpty()) {
			log.info("No roles found");
			return;
		}
		for (final XMLRole role : roles) {
			role.createRole(userService, this);
		}
		log.info("Imported %s roles (this number may include skipped entries)", roles.size());
	}

	/**
	 * Jobs are created through the job service. The job elements receive this service, whose
	 * public helpers resolve targets and users, supply the dummy target and set job fields.
	 */
	private void importJobs(final XMLNames elements) throws XMLImportException {
		final List<XMLJob> jobs = elements.getJobs();
		if (jobs == null || jobs.isEmpty()) {
			log.info("No jobs found");
			return;
		}
		for (final XMLJob xmlJob : jobs) {
			xmlJob.createJob(jobService, this);
		}
		log.info("Imported %s jobs", jobs.size());
	}
	
	/**
	 * Music-on-Hold entries are created one per element through the file image service.
	 */
	private void importMusicOnHolds(final XMLNames elements) throws XMLImportException {
		final List<XMLMoH> mohs = elements.getMohs();
		if (mohs == null || mohs.isEmpty()) {
			log.info("No MoHs found");
			return;
		}
		for (final XMLMoH xmlMoH : mohs) {
			xmlMoH.createMoH(fileImageService, this);
		}
		log.info("Imported %s Music-on-Hold (this number may include skipped entries)", mohs.size());
	}
	
	/**
	 * CallHome triggers receive both the CallHome job service and the job service.
	 */
	private void importCallHomeTrigger(final XMLNames elements) throws XMLImportException {
		final List<XMLCallHomeTrigger> callHomeTriggers = elements.getCallHomeTriggers();
		if (callHomeTriggers == null || callHomeTriggers.isEmpty()) {
			log.info("No CallHome trigger found");
			return;
		}
		for (final XMLCallHomeTrigger xmlCallHomeTrigger : callHomeTriggers) {
			xmlCallHomeTrigger.createCallHomeTrigger(callHomeJobService, jobService, this);
		}
		log.info("Imported %s CallHome triggers", callHomeTriggers.size());
	}
	
	/**
	 * General settings are a single optional element, applied through the settings service when
	 * present.
	 */
	private void importSettings(final XMLNames elements) throws XMLImportException {
		final XMLGeneralSettings setting = elements.getGeneralSettings();
		if (setting != null) {
			setting.applySettings(generalSettingsService);
			log.info("Imported general settings");
		} else {
			log.info("No general settings found");
		}
	}
	
	/**
	 * SNMP settings are applied with both the settings service and the SNMP service.
	 */
	private void importSNMPSettings(final XMLNames elements) throws XMLImportException {
		final XMLSnmpSettings setting = elements.getSnmpSettings();
		if (setting != null) {
			setting.applySettings(snmpSettingsService, snmpService);
			log.info("Imported SNMP settings");
		} else {
			log.info("No SNMP settings found");
		}
	}
	
	/**
	 * Lookup helpers for the XML element classes. Each passes its key straight to a DAO or service
	 * and returns the result unchanged: firmware by hash, the others by name.
	 */
	public FirmwareImageEntity getFirmware(final String hash) {
		return firmwareImageDao.getByHash(hash);
	}
	
	public MusicOnHoldEntity getMusicOnHold(final String name) {
		return mohDao.findByKey(name);
	}
	
	public Role getRole(final String name) {
		return roleDao.getRoleByName(name);
	}
	
	public TargetGroupEntity getTargetGroup(final String name) {
		return targetGroupDao.getByName(name);
	}
	
	public UserGroupEntity getUserGroup(final String name) {
		return userGroupDao.getByName(name);
	}
	
	/**
	 * Two steps: the user is found by name, then its entity is fetched from the same service.
	 */
	public UserEntity getUser(final String name) throws XMLImportException {
		return userService.getUserEntity(userService.getUserByName(name));
	}
	
	/**
	 * Returns the CA held by the CA service, the same one getCertificateAuthority compares
	 * against.
	 */
	public CertificateAuthority getNamesCA() {
		return certificateAuthorityService.getCA();
	}
	
	public SSLContextEntity getSSLContext(final String name) throws XMLImportException {
		return sslContextDao.findByName(name);
	}
	
	/**
	 * Creates a placeholder target on first use in an import and returns that same entity on every
	 * later call, so all callers share one. importXML removes it via removeDummy after a
	 * successful import and drops the reference in its finally block. A creation failure is
	 * wrapped with a message about jobs without a target.
	 */
	public TargetEntity getDummy() throws XMLImportException {
		//get dummy target for import
		if (targetDummy == null) {
			logger.debug("Creating new target dummy");
			try {
				final TargetIf t = targetService.createTarget("This is the import dummy", 1, null, "000000000000");
				targetDummy = targetService.getTargetEntity(t);
			} catch (final Exception e) {
				throw new XMLImportException("Error while importing job without target", e);
			}
		} else {
			logger.debug("Reusing existing target dummy ...");
		}
		return targetDummy;
	}
	
	/**
	 * Removes the placeholder through the target service and clears the reference, so a second
	 * call does nothing.
	 */
	private void removeDummy() {
		if (targetDummy != null) {
			targetService.removeTarget(targetDummy);
			targetDummy = null;
		}
	}
	
	public TargetEntity getTarget(final String id) throws XMLImportException {
		TargetIf target = null;
		//check for backplane address first
		if (id.length() == 12) {
			target = targetService.getTargetByBackplane(id);
		}
		if (target == null) {
			target = targetService.getTargetByIp(id);
		}
		if (target == null) {
			throw new XMLImportException("No target found with backplane or IP '"
						+ id + "'");
		}
		//get corresponding TargetEntity
		final TargetEntity targetEntity = targetService.getTargetEntity(target);
		if (targetEntity == null) {
			throw new XMLImportException("No target found for ID string '"
						+ id + "'");
		}
		return targetEntity;
	}

	/**
	 * Saves the target entity for the given firmware image.
	 * 
	 * <p>
	 * Please note that there is no firmware version comparison. The target
	 * is persisted if it has no ID yet, otherwise it is merged.
	 * </p>
	 * 
	 * @param target
	 * @param firmware
	 */
	public void setCurrentFirmware(final TargetEntity target, final FirmwareImageEntity firmware) {
		if (target == null) {
			throw new IllegalArgumentException("TargetEntity must not be null");
		}
		if (firmware == null) {
			throw new IllegalArgumentException("");
		}
		if (target.getId() == null) {
			targetDao.persist(target);
		} else {
			targetDao.merge(target);
		}
	}

	/**
	 * Allows the import service to change fields in <code>JobEntity</code>
	 * that cannot be changed via normal operations.
	 * 
	 * @param job
	 * @param user
	 * @param created
	 * @throws XMLImportException
	 */
	public void changeJobFields(final JobEntity job, final UserEntity user, final Calendar created) throws XMLImportException {
		// Writes creatingUser and created directly into JobEntity's fields by reflection.
		// getDeclaredField only sees fields declared in JobEntity itself, so renaming either field
		// or moving it into a superclass fails at runtime with a wrapped NoSuchFieldException.
		if (job == null) {
			throw new IllegalArgumentException("JobEntity must not be null");
		}
		if (user == null) {
			throw new IllegalArgumentException("UserEntity must not be null");
		}
		if (created == null) {
			throw new IllegalArgumentException("Created must not be null");
		}
		//get class and set creatingUser
		final Class<?> jobClass = JobEntity.class;
		Field field = null;
		try {
			//set creating user
			field = jobClass.getDeclaredField("creatingUser");
			field.setAccessible(true);
			field.set(job, user);
			//set created
			field = jobClass.getDeclaredField("created");
			field.setAccessible(true);
			field.set(job, created);
		} catch (NoSuchFieldException | SecurityException
					| IllegalArgumentException | IllegalAccessException e) {
			throw new XMLImportException(e);
		}
	}

	/**
	 * Provides the import service with a the possibility to change fields
	 * that cannot be changed via normal interfaces and saves entity.
	 * 
	 * @param job
	 * @param started
	 * @param finished
	 * @param finalState
	 * @return persisted job
	 * @throws XMLImportException
	 */
	public JobEntity importFinishedJob(final JobEntity job, final Calendar started,
				final Calendar finished, final boolean finalState) throws XMLImportException {
		if (job == null) {
			throw new IllegalArgumentException("JobEntity must not be null");
		}
		Calendar temp = started; 
		// Without a start time, the job's created value is used. If changeJobFields ran first,
		// that is the imported creation date. finished has no fallback.
		if (started == null) {
			temp = job.getCreated();
		}
		if (temp == null) {
			throw new IllegalArgumentException("Started must not be null");
		}
		if (finished == null) {
			throw new IllegalArgumentException("Finished must not be null");
		}
		//make job active
		job.setActive();
		//set started and finalState
		job.setStarted(temp);
		// The job is marked active and gets its start and final state through setters. Reflection
		// below then writes started and finished directly into the fields.
		job.setFinalState(finalState);
		//get class and set started and finished
		final Class<?> jobClass = JobEntity.class;
		Field field = null;
		try {
			//set started
			field = jobClass.getDeclaredField("started");
			// Same reflection rule as in changeJobFields: both field names must be declared in
			// JobEntity itself.
			field.setAccessible(true);
			field.set(job, temp);
			//set finished
			field = jobClass.getDeclaredField("finished");
			field.setAccessible(true);
			field.set(job, finished);
		} catch (NoSuchFieldException | SecurityException
					| IllegalArgumentException | IllegalAccessException e) {
			throw new XMLImportException(e);
		}
		// The job is persisted through the DAO, and the same instance is returned.
		jobDao.persist(job);
		return job;
	}
	
	/**
	 * Logs each parsed element through its toString and, for gateway data, only the counts.
	 * Nothing is written. Debug mode calls it in place of importData.
	 */
	private void showData(final XMLNames elements) {
		List<XMLTarget> targets = elements.getTargets();
		if (targets != null && !targets.isEmpty()) {
			for (final XMLTarget target : targets) {
				log.info("Found target: %s", target);
			}
		}
		List<XMLTargetGroup> targetGroups = elements.getTargetGroups();
		if (targetGroups != null && !targetGroups.isEmpty()) {
			for (final XMLTargetGroup group : targetGroups) {
				log.info("Found target group: %s", group);
			}
		}
		List<XMLJob> jobs = elements.getJobs();
		if (jobs != null && !jobs.isEmpty()) {
			for (final XMLJob job : jobs) {
				log.info("Found job: %s", job);
			}
		}
		List<XMLUser> users = elements.getUsers();
		if (users != null && !users.isEmpty()) {
			for (final XMLUser user : users) {
				log.info("Found user: %s", user);
			}
		}
		List<XMLUserGroup> userGroups = elements.getUserGroups();
		if (userGroups != null && !userGroups.isEmpty()) {
			for (final XMLUserGroup userGroup : userGroups) {
				log.info("Found user group: %s", userGroup);
			}
		}
		List<XMLRole> roles = elements.getRoles();
		if (roles != null && !roles.isEmpty()) {
			for (final XMLRole role : roles) {
				log.info("Found role: %s", role);
			}
		}
		List<XMLCallHomeTrigger> callHomeTriggers = elements.getCallHomeTriggers();
		if (callHomeTriggers != null && !callHomeTriggers.isEmpty()) {
			for (final XMLCallHomeTrigger trigger : callHomeTriggers) {
				log.info("Found CallHome trigger: %s", trigger);
			}
		}
		List<XMLFirmware> firmwares = elements.getFirmwares();
		if (firmwares != null && !firmwares.isEmpty()) {
			for (final XMLFirmware firmware : firmwares) {
				log.info("Found firmware: %s", firmware);
			}
		}
		List<XMLMoH> mohs = elements.getMohs();
		if (mohs != null && !mohs.isEmpty()) {
			for (final XMLMoH moh : mohs) {
				log.info("Found Music-on-Hold: %s", moh);
			}
		}
		List<XMLSSLContext> contexts = elements.getSSLContexts();
		if (contexts != null && !contexts.isEmpty()) {
			for (final XMLSSLContext context : contexts) {
				log.info("Found SSL context: %s", context);
			}
		}
		List<XMLNamesCA> cas = elements.getCertificateAuthorities();
		if (cas != null && !cas.isEmpty()) {
			for (final XMLNamesCA ca : cas) {
				log.info("Found NAMES-CA: %s", ca);
			}
		}
		XMLSnmpSettings snmpSetting = elements.getSnmpSettings();
		if (snmpSetting != null) {
			log.info("Found SNMP settings: %s", snmpSetting);
		}
		XMLGeneralSettings setting = elements.getGeneralSettings();
		if (setting != null) {
			log.info("Found general settings: %s", setting);
		}
		//gateway data
		XMLTargetData data = elements.getTargetData();
		// hasData picks between the counts and the no-data message. A null list prints 0, since
		// the %s placeholder accepts both the Integer size and the "0" string.
		if (data != null && data.hasData()) {
			log.info("Found %s CDRs", data.getCdrs() != null ? data.getCdrs().size() : "0");
			log.info("Found %s log entries", data.getLogEntries() != null ? data.getLogEntries().size() : "0");
			log.info("Found %s trace entries", data.getTraceEntries() != null ? data.getTraceEntries().size() : "0");
		} else {
			log.info("No target data found");	
		}
	}
	
}
