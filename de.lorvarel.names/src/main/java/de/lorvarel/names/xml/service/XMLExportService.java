package de.lorvarel.names.xml.service;

import de.lorvarel.names.access.RoleDao;
import de.lorvarel.names.access.UserGroupIf;
import de.lorvarel.names.access.UserIf;
import de.lorvarel.names.access.UserServiceIf;
import de.lorvarel.names.access.entity.Role;
import de.lorvarel.names.crypto.ca.CertificateAuthority;
import de.lorvarel.names.crypto.ca.CertificateAuthorityService;
import de.lorvarel.names.crypto.ca.SignedCertificate;
import de.lorvarel.names.crypto.ssl.SSLContextEntity;
import de.lorvarel.names.crypto.ssl.SSLContextService;
import de.lorvarel.names.jobs.FileImageServiceIf;
import de.lorvarel.names.jobs.Job;
import de.lorvarel.names.jobs.JobDao;
import de.lorvarel.names.jobs.JobServiceIf;
import de.lorvarel.names.jobs.callhome.CallHomeTrigger;
import de.lorvarel.names.jobs.entity.FirmwareImageEntity;
import de.lorvarel.names.jobs.entity.MusicOnHoldEntity;
import de.lorvarel.names.settings.GeneralSettingsService;
import de.lorvarel.names.settings.SNMPSettingsService;
import de.lorvarel.names.target.CdrDao;
import de.lorvarel.names.target.LogDao;
import de.lorvarel.names.target.TargetGroupIf;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.names.target.TargetServiceIf;
import de.lorvarel.names.target.TracesDao;
import de.lorvarel.names.target.entity.CdrEntity;
import de.lorvarel.names.target.entity.LogEntry;
import de.lorvarel.names.target.entity.TraceEntry;
import de.lorvarel.names.xml.XMLNames;
import de.lorvarel.names.xml.elements.targetData.XMLTargetData;
import de.lorvarel.names.xml.exceptions.XMLExportException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.zip.GZIPOutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * This class provides functions to export data into an XML file.
 */
@Component
public class XMLExportService {
    private static final Logger logger = LoggerFactory.getLogger(XMLExportService.class);
    
    /** Character set used for header */
    public static String CHARSET = "ISO-8859-1";
    /** String that separates single descriptions within the header */
    public static String SEPARATOR = ":";
    /** First byte of magic to easily detect NAMES files */
    public static byte MAGICBYTE1 = 78;
    /** Second byte of magic to easily detect NAMES files */
    public static byte MAGICBYTE2 = 84;
    /** Header identifier for XML files */
    public static String FORMAT = "XML";
    /** Header identifier for GZIP compressions */
    public static String GZIP = "GZIP";
    /** Header identifier for AES encryption */
    public static String AES256 = "AES256";
    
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
    private CertificateAuthorityService certificateAuthorityService;
    @Autowired
    private SSLContextService sslContextService;
    @Autowired
    private XMLEncryptionService encryptionService;
    @Autowired
    private CdrDao cdrDao;
    @Autowired
    private LogDao logDao;
    @Autowired
    private TracesDao tracesDao;

    private final XMLLogger log = XMLLogger.getInstance("Export Service");
    private final Stack<OutputStream> streams = new Stack<>();
    
    
    /** 
     * Create a XML export file for given elements. If elements set is null, all elements are exported.
     * 
     * @param filename					the file
     * @param description				optional description 
     * @param password					the password
     * @param exportElements			the elements to export
     * @param compress					indicator if the resulting file should be compressed
     * 
     * @throws XMLExportException		on export errors
     */
    public synchronized void exportXML(String filename, String description, String password, Set<ExportElement> exportElements,
    		boolean compress) throws XMLExportException {
    	
        // An empty name is rejected with IllegalArgumentException rather than XMLExportException.
        if (filename == null || filename.isEmpty()) {
        	throw new IllegalArgumentException("File name must not be null nor empty");
        }
        
        try {
            // The stream is pushed onto the stack before exportXML runs, so the closeStreams()
            // call inside exportXML also closes the file.
            OutputStream os = getFileOutputStream(new File(filename));
            exportXML(os, description, password, exportElements, compress);
        }
        catch (FileNotFoundException e) {
            // Only a failure to open the file is wrapped here. Export errors from the stream
            // variant are passed through unchanged.
            throw new XMLExportException(e);
        }
        finally {
            closeStreams();
        }
    }
     
    /** 
     * Create a XML export file for given elements. If elements set is null, all elements are exported.
     * 
     * @param outputStream				the stream to write to
     * @param description				optional description 
     * @param password					the password
     * @param exportElements			the elements to export
     * @param compress					indicator if the resulting file should be compressed
     * 
     * @throws XMLExportException		on export errors
     */
    public synchronized void exportXML (OutputStream outputStream, String description, String password, Set<ExportElement> exportElements,
    		boolean compress) throws XMLExportException {
    	
    	if (outputStream == null) {
            throw new IllegalArgumentException("OutputStream must not be null");
        }
    	
    	// If no data elements are set, add all.
    	if (exportElements == null) {
    		exportElements = new HashSet<>();
    		for (ExportElement elem : ExportElement.values())
    			exportElements.add(elem);
    	}
    	
    	if (logger.isTraceEnabled())
    		for (ExportElement elem : exportElements) 
    			logger.trace("Export set contains: {}", elem.name());
        
        // Build XMl file
        XMLNames xmlNames = new XMLNames(description);
        exportData(xmlNames, exportElements);
        
        try {
        	// Inits JAXB context
        	JAXBContext jaxbContext = JAXBContext.newInstance(XMLNames.class);
        	Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
        	jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, 
        			true);
        	// Build the root element that NAMES expects.
        	JAXBElement<XMLNames> root = new JAXBElement<XMLNames>(new QName(null, "names"), XMLNames.class, xmlNames);
        	
        	// If file should be encrypted...
        	OutputStream fileStream = outputStream;
        	XMLEncryptionService.EncryptionResult encResult = null;
        	if (password != null && !password.isEmpty()) {
        		encResult = encryptionService.encrypt(outputStream, password);
        		fileStream = encResult.getOutputStream();
        		// Only streams created by this service go on the stack. A stream passed in by the
        		// caller is closed here only when it came through getFileOutputStream.
        		streams.push(fileStream);
        		log.info("Export encrypted");
        	}
        	// Write header if necessary
        	writeHeader(outputStream, compress, encResult);
        	// Wrap a GZIP stream into the file stream
        	if (compress)
	        	fileStream = getGZipStream(fileStream);
        	
        	// Marshal data into file
        	jaxbMarshaller.marshal(root, fileStream);
        	// Close the created stream chain here so that errors of the final flush are reported.
        	if (fileStream != outputStream)
        		fileStream.close();
        	
        } catch (JAXBException ex) {
        	throw new XMLExportException("Internal XML error", ex);
        } catch (IOException ex) {
        	throw new XMLExportException("Error while building export file", ex);
        } finally {
        	// Close all streams. We fetch them from a stack to be sure
        	// to close them in the correct order.
        	closeStreams();
        }
    }
    
    /**
     * Write magic bytes and header to the output stream.
     * 
     * @param outputStream				where to write final data to
     * @param compressed				whether data is compressed
     * @param encryptionResult			the encryption result providing the IV	
     */
    private void writeHeader(OutputStream outputStream, boolean compressed, 
    		XMLEncryptionService.EncryptionResult encryptionResult) throws XMLExportException {
    	
    	if (outputStream == null) {
    		throw new IllegalArgumentException("OutputStream must not be null");
    	}
    	
    	// A header is written only for encrypted output. Plain and compressed-only exports start
    	// directly with XML or GZIP data.
    	if (encryptionResult == null) {
    		logger.debug("Skipping header: data is not encrypted");
    		return;
    	}
    	
    	// Build header
    	String header = FORMAT + SEPARATOR + AES256;
    	// The header lists the layers in the order a reader must undo them: decrypt first, then
    	// decompress.
    	if (compressed)
    		header += SEPARATOR + GZIP;
    	
    	try {
    		// Write magic bytes
    		outputStream.write(MAGICBYTE1);
    		outputStream.write(MAGICBYTE2);
    		// Write header length
    		outputStream.write((byte) header.length());
    		// Write encoded header string
    		outputStream.write(header.getBytes(CHARSET));
    		// Write IV
    		outputStream.write(encryptionResult.getIv());
    	}
    	catch (IOException err) {
    		throw new XMLExportException("Error while writing header", err);
    	}
    }

    /** 
     * Creates a new {@link FileOutputStream} for given file.
     * 
     * @param file						the file
     */
    private OutputStream getFileOutputStream(File file) throws FileNotFoundException {
    	OutputStream out = new FileOutputStream(file);
    	// This file stream is closed by closeStreams() at the end of the export, because the stack
    	// owns it from here on.
    	streams.push(out);
    	return out;
    }
    
    /**
     * Wraps a {@link GZIPOutputStream} around the given {@link OutputStream}.
     * 
     * @param originalStream		the stream to wrap
     * 
     * @return The gzip output stream.
     */
    private OutputStream getGZipStream(OutputStream originalStream) throws IOException  {
    	OutputStream out = new GZIPOutputStream(originalStream);
    	streams.push(out);
    	return out;
    }

    /**
     * Closes all streams.
     */
    private void closeStreams()  {
    	// Close all streams on stack
        OutputStream o = null;
        try {
        	// From latest to first
        	while (! streams.isEmpty()) {
        		// Get stream
        		o = streams.pop();
        		// Close it
        		try {
        			o.close();
        		}
        		catch (IOException err) {
        			logger.debug("Error while closing stream [" + o.getClass() + "]", err);
        		}
        	}
        }
        finally {
        	// Debug: were any streams left?
    		if (! streams.isEmpty()) {
    			logger.debug("Unclosed streams left on stack");
    			for (OutputStream s : streams)
    				logger.debug("Unclosed stream: {}", s.getClass());
    			// The stack is cleared so the next export never closes streams from this one.
    			streams.clear();
    		}
        }
    }
    
    /**
     * Adds data to XMLNames object.
     * 
     * @param xmlNames					the object to add data to
     * @param exportElements			the data to export
     */
    private void exportData(XMLNames xmlNames, Set<ExportElement> exportElements) throws XMLExportException {
    	
    	// Inits XML target data container
    	XMLTargetData xmlTargetData = new XMLTargetData();
    	
    	// Add data from NAMES
    	for (ExportElement elem : exportElements)
    		exportData(xmlNames, xmlTargetData, elem);
    	
    	// Add target data to main object
    	if (xmlTargetData.hasData()) {
    		log.info("Adding target data to export file");
    		xmlNames.addTargetData(xmlTargetData);
    	}
    	else {
    		log.info("No target data found for export");
    	}
    }
    
    /**
     * Exports single specified data element into XML file.
     * 
     * @param xmlNames					object to add data to
     * @param xmlTargetData				container for target data
     * @param elem						data element to add
     * 
     * @throws XMLExportException		if the specified exportData is of unknown type
     */
    private void exportData(XMLNames xmlNames, XMLTargetData xmlTargetData, ExportElement elem) throws XMLExportException {
    	
    	switch (elem) {
    	case USER:
    		exportUser(xmlNames);
    		break;
    	case USERGROUPS:
    		exportUserGroups(xmlNames);
    		break;
    	case ROLES:
    		exportRoles(xmlNames);
    		break;
    	case TARGETS:
    		exportTargets(xmlNames);
    		break;
    	case TARGETGROUPS:
    		exportTargetGroups(xmlNames);
    		break;
    	case JOBS:
    		exportJobs(xmlNames);
    		break;
    	case CALLHOME_TRIGGER:
    		exportCallHomeTriggers(xmlNames);
    		break;
    	case FIRMWARES:
    		exportFirmwareImages(xmlNames);
    		break;
    	case MOHS:
    		exportMoHs(xmlNames);
    		break;
    	case NAMES_CA:
    		exportCertificateAuthority(xmlNames);
    		break;
    	case SSLCONTEXTS:
    		exportSSLContexts(xmlNames);
    		break;
    	case GENERAL_SETTINGS:
    		xmlNames.setGeneralSetting(generalSettingsService);
    		break;
    	case SNMP_SETTINGS:
    		xmlNames.setSnmpSettings(snmpSettingsService);
    		break;
    	case CDRS:
    		// A null target selects the CDRs of all targets.
    		exportCdrs(xmlTargetData, null);
    		break;
    	case LOGS:
    		// A null target selects the log entries of all targets.
    		exportLogs(xmlTargetData, null);
    		break;
    	case TRACES:
    		// A null target selects the trace entries of all targets.
    		exportTraceFiles(xmlTargetData, null);
    		break;
    	case SIGNED_CERTIFICATES:
    		exportSignedCertificates(xmlNames);
    		break;
    	default:
    		// This is reached only if ExportElement gains a constant that has no case in this
    		// switch.
    		throw new XMLExportException("Unkown export data '" + elem + "'");
    	}
    }
    
    /**
     * Export all certificates signed by CA.
     * 
     * @param xmlNames					object to add data to	
     * 
     * @throws XMLExportException		on export error
     */
    private void exportSignedCertificates(XMLNames xmlNames) throws XMLExportException {
    	
    	CertificateAuthority ca = certificateAuthorityService.getCA();
    	
    	if (ca == null) {
    		log.info("No CA found for exporting signed certificates");
    		return;
    	}
    	
    	List<SignedCertificate> signedCertificates = new LinkedList<>();
    	// The values are copied into a new list, so the list is never null after this point.
    	signedCertificates.addAll(ca.getSignedCertificates().values());
    	
    	if (signedCertificates == null || signedCertificates.isEmpty()) {
    		log.info("No signed certificates found");
    	}
    	else
    		for (SignedCertificate cert : signedCertificates)
    			xmlNames.addSignedCertificate(cert);
    }
    
    /**
     * Export SSL contexts.
     * 
     * @param xmlNames					object to add data to	
     * 
     * @throws XMLExportException		on export error
     */
    private void exportSSLContexts(XMLNames xmlNames) throws XMLExportException {
    	
    	List<SSLContextEntity> sslContexts = sslContextService.getSslContexts();
		if (sslContexts == null || sslContexts.isEmpty()) {
			log.info("No SSLContexts found for export");
		}
		else {
			for (SSLContextEntity sslContext : sslContexts)
				xmlNames.addSSLContext(sslContext);
		}
    }
    
    /**
     * Export certificate authority.
     * 
     * @param xmlNames					object to add data to	
     * 
     * @throws XMLExportException		on export error
     */
    private void exportCertificateAuthority(XMLNames xmlNames) throws XMLExportException {
    	
    	CertificateAuthority ca = certificateAuthorityService.getCA();
		// The CA is exported only when it has both a key pair and a certificate. Otherwise it is
		// skipped with a log entry and no error.
		if (ca == null || ca.getKeyPair() == null || ca.getCertificate() == null) {
			log.info("No CA with valid key pair/certificate found for export");
		}
		else {
			log.info("Exporting NAMES-CA");
			xmlNames.addCertificateAuthority(ca);
		}
    }
    
    /**
     * Export firmwares as list.
     * 
     * @param xmlNames					object to add data to	
     * 
     * @throws XMLExportException		on export error
     */
    private void exportFirmwareImages(XMLNames xmlNames) throws XMLExportException {
    	
		List<FirmwareImageEntity> firmwares = fileImageService.getFirmwareImages();
		if (firmwares == null || firmwares.isEmpty()) {
			log.info("No firmwares found for export");
		}
		else {
			for (FirmwareImageEntity firmware : firmwares) {
				log.info("Exporting %s", firmware);
				xmlNames.addFirmware(firmware);
			}
		}
    }
    
    /**
     * Export Music-on-Hold as list.
     * 
     * @param xmlNames					object to add data to	
     * 
     * @throws XMLExportException		on export error
     */
    private void exportMoHs(XMLNames xmlNames) throws XMLExportException {

    	List<MusicOnHoldEntity> mohs = fileImageService.getMohImages();
		if (mohs == null || mohs.isEmpty()) {
			log.info("No Music-on-Hold found for export");
		}
		else {
			for (MusicOnHoldEntity moh : mohs) {
				log.info("Exporting %s", moh);
				xmlNames.addMoh(moh);
			}
		}
    }
    
    /**
     * Export CallHome triggers of all targets.
     * 
     * @param xmlNames					object to add data to	
     * 
     * @throws XMLExportException		on export error
     */
    private void exportCallHomeTriggers(XMLNames xmlNames) throws XMLExportException {
    	
    	List<TargetIf> targets = targetService.getTargets();
		if (targets == null || targets.isEmpty()) {
			// This message also covers the case where there are no targets at all. Targets with a
			// null or empty trigger set are skipped without any log entry.
			log.info("No CallHome triggers found for export");
		}
		else {
			// Iterate over each target...
			for (TargetIf target : targets) {
				// and export its callhome trigger
				Set<CallHomeTrigger> triggers = target.getCallHomeTriggers();
				if (triggers != null && !triggers.isEmpty()) {
					for (CallHomeTrigger trigger : triggers) {
						log.info("Exporting %s for %s", trigger, target);
						// Each trigger is added together with its target, so a trigger shared by
						// two targets is added once for each.
						xmlNames.addCallHomeTrigger(target, trigger);
					}
				}
			}
		}
    }
    
    /**
     * Export all targets as list.
     * 
     * @param xmlNames					object to add data to	
     * 
     * @throws XMLExportException		on export error
     */
    private void exportTargets(XMLNames xmlNames) throws XMLExportException {
    	
    	List<TargetIf> targets = targetService.getTargets();
		if (targets == null || targets.isEmpty()) {
			log.info("No targets found for export");
		}
		else {
			for (TargetIf target : targets) {
				log.info("Exporting %s", target);
				// This service is passed along with each target.
				xmlNames.addTarget(target, this);
			}
		}
    }
    
    /**
     * Export all target groups as list.
     * 
     * @param xmlNames					object to add data to	
     * 
     * @throws XMLExportException		on export error
     */
    private void exportTargetGroups(XMLNames xmlNames) throws XMLExportException {

    	List<TargetGroupIf> groups = targetService.getTargetGroups();
		if (groups == null || groups.isEmpty()) {
			log.info("No target groups found for export");
		}
		else {
			for (TargetGroupIf group : groups) {
				log.info("Exporting %s", group);
				xmlNames.addTargetGroup(group);
			}
		}
    }
    
    /**
     * Export active and inactive user accounts as list.
     * 
     * @param xmlNames					object to add data to	
     */
    private void exportUser(XMLNames xmlNames) {
    	// Active users
    	List<UserIf> users = userService.getActiveUsers();
		if (users == null || users.isEmpty()) {
			log.info("No active found for export");
		}
		else {
			// Active and inactive users both end up in the same user list of the export.
			for (UserIf user : users) {
				log.info("Exporting %s", user);
				xmlNames.addUser(user);
			}
		}
		// Inactive users
		users = userService.getInactiveUsers();
		if (users == null || users.isEmpty()) {
			log.info("No inactive users found for export");
		}
		else {
			for (UserIf user : users) {
				log.info("Exporting %s", user);
				xmlNames.addUser(user);
			}
		}
    }
    
    /**
     * Export user groups.
     * 
     * @param xmlNames					object to add data to	
     */
    private void exportUserGroups(XMLNames xmlNames) {
    	List<UserGroupIf> groups = userService.getUserGroups();
		if (groups == null || groups.isEmpty()) {
			log.info("No user groups found for export");
		}
		else {
			for (UserGroupIf group : groups) {
				log.info("Exporting %s", group);
				xmlNames.addUserGroup(group);
			}
		}
    }
    
    /**
     * Export roles as list.
     * 
     * @param xmlNames					object to add data to	
     * @throws XMLExportException 		if there is no role to export
     */
    private void exportRoles(XMLNames xmlNames) throws XMLExportException {
    	
    	List<Role> roles = userService.getRoles();
		if (roles == null || roles.isEmpty()) {
			// Unlike the other exports, having no roles is treated as an error, and it aborts the
			// whole export.
			throw new XMLExportException("Error while fetching roles: no roles found");
		}
		else {
			for (Role role : roles) {
				// Roles recognised by RoleDao.isAdminRole are never exported.
				if (RoleDao.isAdminRole(role)) {
					log.info("Skipping administrator role export");
					continue;
				}
				log.info("Exporting %s", role);
				xmlNames.addRole(role);
			}
		}
    }
    
    /**
     * Export jobs of all states.
     * 
     * @param xmlNames					object to add data to	
     */
    private void exportJobs(XMLNames xmlNames) throws XMLExportException {
    	// Done jobs
    	List<Job> jobs = jobService.getDoneJobs(JobDao.SortBy.CREATED, true);
		if (jobs == null || jobs.isEmpty()) {
			log.info("No jobs (done) found for export");
		}
		else {
			for (Job job : jobs) {
				log.info("Exporting %s", job);
				xmlNames.addJob(job);
			}
		}
    	// Failed jobs
		jobs = jobService.getFailedJobs(JobDao.SortBy.CREATED, true);
		if (jobs == null || jobs.isEmpty()) {
			log.info("No jobs (failed) found for export");
		}
		else {
			for (Job job : jobs) {
				log.info("Exporting %s", job);
				xmlNames.addJob(job);
			}
		}
		// Pending jobs.
		jobs = jobService.getPendingJobs(JobDao.SortBy.CREATED, true);
		if (jobs == null || jobs.isEmpty()) {
			log.info("No jobs (pending) found for export");
		}
		else {
			for (Job job : jobs) {
				// Pending jobs that are active or waiting are left out, so only pending jobs in
				// neither state are exported.
				if (job.isActive() || job.isWaiting())
					log.warn("Skipped active or waiting job for export: %s", job);
				else {
					log.info("Exporting %s", job);
					xmlNames.addJob(job);
				}
			}
		}
		// Obsolete jobs are exported without any state filter.
		jobs = jobService.getObsoleteJobs(JobDao.SortBy.CREATED, true);
		if (jobs == null || jobs.isEmpty()) {
			log.info("No jobs (obsolete) found for export");
		}
		else {
			for (Job job : jobs) {
				log.info("Exporting %s", job);
				xmlNames.addJob(job);
			}
		}

    }
    
    /**
     * Export CDRs as list.
     * 
     * @param xmlTargetData				container to add data to	
     * @param target					the target whose CDRs should be exported, or null for all
     */
    private void exportCdrs(XMLTargetData xmlTargetData, TargetIf target) throws XMLExportException {
    	
    	List<CdrEntity> cdrs = null;
    	
    	if (target != null) {
       		// The range 0 to Long.MAX_VALUE is the widest that the long parameters allow.
       		cdrs = cdrDao.getCdrByTarget(targetService.getTargetEntity(target), 0, Long.MAX_VALUE);
    	}
    	else
    		cdrs = cdrDao.find();
    	
    	if (cdrs != null && !cdrs.isEmpty()) {
    		for (CdrEntity cdr : cdrs)
    			xmlTargetData.addCdrs(cdr);
    		log.info("Exporting %s CDRs", cdrs.size());
    	}
    	else {
			log.info("No CDRs found for export");
		}
    }
    
    /**
     * Export log entries as list.
     * 
     * @param xmlTargetData				container to add data to	
     * @param target					the target whose log entries should be exported, or null for all
     */
    private void exportLogs(XMLTargetData xmlTargetData, TargetIf target) throws XMLExportException {
    	
    	List<LogEntry> logs = null;
    	
    	if (target != null) {
    		// The range 0 to Long.MAX_VALUE is the widest that the long parameters allow.
    		logs = logDao.findByTarget(targetService.getTargetEntity(target), 0, Long.MAX_VALUE);
    	}
    	else
    		logs = logDao.find();
    	
    	if (logs != null && !logs.isEmpty()) {
    		// The loop variable shadows the log field only inside the loop. The call after the
    		// loop goes to the XMLLogger field again.
    		for (LogEntry log : logs)
    			xmlTargetData.addLogEntry(log);
    		log.info("Exporting %s log entries", logs.size());
    	}
    	else {
			log.info("No log entries found for export");
		}
    }
    
    /**
     * Export trace entries as list.
     * 
     * @param xmlTargetData				container to add data to	
     * @param target					the target whose trace entries should be exported, or null for all
     */
    private void exportTraceFiles(XMLTargetData xmlTargetData, TargetIf target) throws XMLExportException {
    		
    	List<TraceEntry> traces = null;
    	
    	if (target != null) {
    		traces = tracesDao.findEntry(targetService.getTargetEntity(target));
    	}
    	else
    		traces = tracesDao.find();
    	
    	if (traces != null && !traces.isEmpty()) {
    		for (TraceEntry trace : traces)
    			xmlTargetData.addTraceEntry(trace);
    		log.info("Exporting %s trace entries", traces.size());
    	}
    	else {
			log.info("No trace entries found for export");
		}
    }
    
    /**
     * Fetches the SSL context name by the context ID the passed target uses for phone image retrieval.
     * 
     * @param target					the target to get context for
     * @throws XMLExportException 		if there is an error
     * 
     * @return The context name or null if no SSL context is set.
     */
    public String getSSLContext (TargetIf target) throws XMLExportException {
    	
    	if (target == null) {
    		throw new IllegalArgumentException("Target must not be null");
    	}
    	
    	String sslName = null;
    	long id = target.getSslContextId();
    	// SSL context is set if the ID is > 0
		if (id > 0) {
			SSLContextEntity sslContext = sslContextService.getById(id);
			// An ID that is set but cannot be resolved fails the export instead of being dropped.
			if (sslContext == null)
				throw new XMLExportException("No SSLCOntext found for ID " + id + 
						" for target '" + target.getName() + "'");
			sslName = sslContext.getContextName();
		}
		
		return sslName;
    }
    
    /**
     * Returns the ID string for the given target. This is either the backplane ID or the IP.
     * 
     * @param target					the target to get ID for
     * @throws XMLExportException 		on error
     * 
     * @return The ID string.
     */
    public static String getTargetIdString(TargetIf target) throws XMLExportException {  	
        // The target must not be null, because its getters are called directly. The backplane ID
        // is trimmed and wins when it is not blank.
        String targetId = target.getBackplaneId() != null ? target.getBackplaneId().trim() : null;
        if (targetId == null || targetId.isEmpty()) {
        	// The IP address is used only when the backplane ID is null or blank after trimming.
        	targetId = target.getIpAddress() != null ? target.getIpAddress().trim() : null;
            logger.trace("Using IP '{}' to identify {}", targetId, target);
        }
        else
            logger.trace("Using backplane '{}' to identify {}", targetId, target);
        // A target whose backplane ID and IP are both blank cannot be identified, so the export
        // fails.
        if (targetId == null || targetId.isEmpty())
        	throw new XMLExportException("Target member (" + target.getName() + ", ID " + target.getId() + 
        			") has no backplane nor IP"); 
        
        return targetId;
    }
}
