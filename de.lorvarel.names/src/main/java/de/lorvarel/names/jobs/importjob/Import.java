/*
 * Imports parsed records as targets and jobs inside one transaction that rolls back on
 * ImportException. importData hands the raw bytes to a Parser, then handlePrereqs walks every
 * object: target records are matched against existing targets or created, and upload-firmware job
 * records get a firmware image read from disk and reused by hash. The kind of object seen last
 * decides the next step. For jobs, createJobs builds plain or call-home jobs. For targets, the
 * list is trimmed to records whose target was created in this run. The targetsCreated field is
 * shared by these steps and reset on every call, and importData is synchronized so concurrent
 * imports cannot interleave on it.
 */
package de.lorvarel.names.jobs.importjob;

import de.lorvarel.names.crypto.ca.CertificateAuthorityService;
import de.lorvarel.names.crypto.ssl.SSLContextService;
import de.lorvarel.names.jobs.FileImageServiceIf;
import de.lorvarel.names.jobs.FirmwareImageDao;
import de.lorvarel.names.jobs.Job;
import de.lorvarel.names.jobs.JobServiceIf;
import de.lorvarel.names.jobs.callhome.CallHomeJobServiceIf;
import de.lorvarel.names.jobs.callhome.CallHomeTrigger;
import de.lorvarel.names.jobs.entity.FileImage;
import de.lorvarel.names.jobs.entity.FirmwareImageEntity;
import de.lorvarel.names.scheduler.Interval;
import de.lorvarel.names.target.MaxTargetsLicenseException;
import de.lorvarel.names.target.RecordExistsException;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.names.target.TargetServiceIf;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class Import implements Importer {
    private static final Logger logger = LoggerFactory.getLogger(Import.class);
    @Autowired
    private JobServiceIf jobService;
    @Autowired
    private TargetServiceIf targetService;
    @Autowired
    private CallHomeJobServiceIf callHomeJobService;
    @Autowired
    private FileImageServiceIf fileImageService;
    @Autowired
    private CertificateAuthorityService certificateAuthorityService;
    @Autowired
    private SSLContextService sslContextService;
    @Autowired
    private FirmwareImageDao firmwareImageDao;
    //ids of the targets created while handling the prerequisites
    //these targets are invalidated if the prerequisites cannot be handled
    private Set<Long> targetsCreated;

    /**
     * Create targets and jobs for objects to be imported
     *
     * @param importer Parser to be used for importing
     * @param data     The data to be imported
     * @throws ImportException
     */
    @Override
    @Transactional(rollbackFor = {ImportException.class})
    public synchronized ImportResult importData(Parser importer, final byte[] data) throws ImportException {
        // Parse errors are collected into this result by the parser, so they are returned to the
        // caller even when nothing could be imported.
        ImportResult result = new ImportResult();

        //first: parse the data to the list of ImportObjects
        List<ImportObject> importObjects = importer.parse(data, result.getParseErrors());

        // A null list from the parser is not an error here: the result is returned carrying only
        // its parse errors.
        if(importObjects != null) {
            //second import prereqs: build targets and firmware which might be used by jobs
            ImportItems next = handlePrereqs(importObjects);

            //third: build jobs for next part
            if(next == null) {
                // Reached when the list is empty or holds neither target nor job objects, because
                // handlePrereqs then never sets a step.
                throw new ImportException("No items for import found");
            }
            switch(next) {
                case JOBS:
                    //create jobs
                    createJobs(importObjects);
                    break;
                case TARGETS:
                    //delete everything except targets to import
                    for (Iterator<ImportObject> i = importObjects.iterator(); i.hasNext();) {
                        ImportObject io = i.next();

                        // Every entry is treated as a target record here; only entries whose
                        // getImportTarget() is true stay, and handleTarget calls importedTarget()
                        // on a record exactly when a new target was created for it.
                        if(!((TargetImportObject)io).getImportTarget()) {
                            i.remove();
                        }
                    }

                    break;
                default:
                    throw new IllegalStateException("Unknown state: " + next);
            }

            // The list passed to the result is the same list object, after any removals above.
            result.setImportList(importObjects);
        }

        return result;
    }

    /**
     * Handle targets and firmwares that are used by jobs
     *
     * @param importObjects
     * @return the subsequent step for the list of importObjects
     * @throws ImportException
     */
    private ImportItems handlePrereqs(List<ImportObject> importObjects) throws ImportException {
        ImportItems next = null;
        // A fresh set per call means a failure invalidates only the targets this import created,
        // not those from earlier imports.
        targetsCreated = new HashSet<>();

        try {
            for (ImportObject io : importObjects) {
                if (io instanceof TargetImportObject) {
                    // The step is overwritten for each object, so in a list mixing both kinds the
                    // last object's kind wins.
                    next = ImportItems.TARGETS;

                    final TargetImportObject tio = (TargetImportObject) io;
                    TargetIf target = handleTarget(tio);

                    tio.setTarget(target);
                }

                if (io instanceof JobImportObject) {
                    next = ImportItems.JOBS;
                    final JobImportObject jio = (JobImportObject) io;

                    //check if firmware upload and if so, add also firmware
                    if(jio.getJobType() == JobType.UPLOAD_FIRMWARE) {
                        // The firmware is resolved now and stored on the record because createJob
                        // later reads its id for UPLOAD_FIRMWARE jobs.
                        FirmwareImageEntity firmwareImageEntity = handleFirmware(jio.getFilename());
                        jio.setFirmwareImageEntity(firmwareImageEntity);
                        logger.debug("Uploading {}", firmwareImageEntity);
                    }

                    // Call-home is allowed only for the three download types that
                    // createCallHomeJob can map to a trigger event; this check runs after any
                    // firmware handling for the same record.
                    if(jio.isCallHome() &&
                            jio.getJobType() != JobType.DOWNLOAD_CDR &&
                            jio.getJobType() != JobType.DOWNLOAD_LOG &&
                            jio.getJobType() != JobType.DOWNLOAD_TRACE) {
                        throw new ImportException("CallHomeJob option is only valid for DownloadLogJob, DownloadCdrJob and DownloadTracesJob but job is '" +
                                jio.getJobType() + "'");
                    }
                }
            }
        } catch (ImportException e) {
            // Only ImportException reaches this handler; other exceptions skip the invalidation
            // and rely on the transaction alone.
            logger.info("Invalid import file: " + e.getMessage());

            //something went wrong, invalidate the targets created so far
            targetService.invalidateTargets(targetsCreated);

            //propagate the import error
            throw e;
        }

        return next;
    }

    private void createJobs(List<ImportObject> importObjects) throws ImportException {
        try {
            for (ImportObject io : importObjects) {
                final JobImportObject jio = (JobImportObject) io;

                // INVALID_JOB records are skipped silently, while any other unhandled type makes
                // createJob throw.
                if (jio.getJobType() == JobType.INVALID_JOB) {
                    continue;
                }

                if (jio.isCallHome()) {
                    createCallHomeJob(jio);
                } else {
                    createJob(jio);
                }
            }
        } catch (ImportException e) {
            // Rethrown so the transactional importData sees an ImportException and rolls back the
            // jobs created earlier in the loop.
            logger.warn("Error while importing jobs: " + e.getMessage());

            throw e;
        }
    }

    /**
     * Handle firmware objects
     *
     * @param filename
     * @return the existing or newly created firmware image
     * @throws ImportException
     */
    private FirmwareImageEntity handleFirmware(final String filename) throws ImportException {
        logger.debug("Creating firmware for {}", filename);

        // A relative filename is resolved by java.io.File against the process working directory.
        File firmware = new File(filename);
        FileInputStream fis;
        try {
            fis = new FileInputStream(firmware);
        } catch (FileNotFoundException e) {
            throw new ImportException("File \"" + firmware.getName() + "\" not found");
        }

        // The buffer is sized to the file length; readFully either fills it completely or throws
        // an EOFException, which is caught below as an IOException.
        byte[] data = new byte[(int) firmware.length()];
        try {
            new DataInputStream(fis).readFully(data);
        } catch (IOException e) {
            throw new ImportException("Error while reading \"" + firmware.getName() + "\"");
        } finally {
            // Closing runs whether or not the read succeeded, and a failed close is only logged so
            // it cannot hide the read result.
            try {
                fis.close();
            } catch (IOException e) {
                logger.debug("Error while closing inputStream", e);
            }
        }

        // Identical file content gives the same hash, so importing the same firmware twice reuses
        // the stored image instead of creating a second one.
        String hash = FileImage.generateHash(data);
        final FirmwareImageEntity existing = firmwareImageDao.getByHash(hash);

        FirmwareImageEntity firmwareImageEntity;
        if (existing != null) {
            logger.debug("Found existing firmware for hash '{}': {}", hash, existing);
            firmwareImageEntity = existing;
        } else {
            // The description is "Import " followed by the current time in Date.toString form.
            firmwareImageEntity = fileImageService.createFirmwareImage(
                    firmware.getName(),
                    "Import " + Calendar.getInstance().getTime().toString(),
                    data);
        }

        return firmwareImageEntity;
    }

    private TargetIf handleTarget(TargetImportObject tio) throws ImportException {
        boolean importTarget = false;
        // The overload adds an id to targetsCreated only when it creates a target, so the set
        // growing from, say, 3 to 4 entries means this record produced a new target.
        final int createdBefore = targetsCreated.size();
        TargetIf targetIf = handleTarget(tio.getTargetName(),
                tio.getIp(),
                tio.getPort(),
                tio.getBackplaneId(),
                tio.getLocation(),
                tio.getPassword(),
                tio.getTimeZone(),
                importTarget
        );

        //does this target need to be imported?
        if(targetsCreated.size() > createdBefore) {
            tio.importedTarget();
        }

        return targetIf;
    }

    private TargetIf handleTarget(String targetName, String ip, int port,
                                  String backplaneId, String location,
                                  String password, TimeZone timezone, boolean importTarget) throws ImportException {
        TargetIf target;

        // A missing backplane ID is treated as empty, so the isEmpty check below and the backplane
        // lookup never receive null.
        if(backplaneId == null) {
            backplaneId = "";
        }

        //check existing
        final TargetIf targetByIP = targetService.getTargetByIp(ip);
        // Without a backplane ID, any target already at this IP is reused, whatever its own
        // backplane ID is.
        if(targetByIP != null && backplaneId.isEmpty()) {
            logger.debug("Found target for IP {}: {}", ip, targetByIP);

            return targetByIP;
        }

        final TargetIf targetByBackplaneId = targetService.getTargetByBackplane(backplaneId);

        // IP and backplane ID both point to the same existing target, so it is reused.
        if(targetByIP != null && targetByBackplaneId != null
                && targetByIP.getId().equals(targetByBackplaneId.getId())) {
            logger.debug("Found target for IP {}: {}", ip, targetByIP);

            return targetByIP;
        }

        // Any other combination with an existing match is rejected: for example, IP matching
        // target 7 while the backplane ID matches target 9 gives a mismatch, and a match on only
        // one of the two lookups also throws.
        if(targetByIP != null && targetByBackplaneId != null && !targetByIP.getId().equals(targetByBackplaneId.getId())) {
            //IP and backplane ID belong to different targets
            throw new ImportException("Backplane mismatch for IP " + ip + " with backplane ID " + backplaneId);
        } else if(targetByIP == null && targetByBackplaneId != null) {
            //backplane ID was found but at a different IP
            throw new ImportException("Target for backplane ID " + backplaneId + " already "
                + " exists at IP " + targetByBackplaneId.getIpAddress());
        } else if(targetByIP != null && targetByBackplaneId == null) {
            //ip found but backplane ID was different
            throw new ImportException("Target for IP " + targetByIP.getIpAddress() + " already exists at IP " + targetByIP.getIpAddress()
                    + " with different backplane ID");
        }


        //target found by name
        final TargetIf targetByname = targetService.getTargetByname(targetName);
        // Only when neither the IP nor the backplane ID matched does control get here, so an
        // existing target with the same name rejects the record rather than being reused.
        if(targetByname != null && targetByIP != null && targetByname.getId().equals(targetByIP.getId())) {
            //the target found by name is the one found by IP, reuse it
            return targetByname;
        } else if(targetByname != null) {
            //there was a target by that name and the connection info is different (e.g., other backplane ID)
            throw new ImportException("Target with name \"" + targetName + "\" already exists");
        }

        // A name that is null, empty or whitespace only cannot be used to create a target and
        // fails the whole import.
        if(targetName != null && !targetName.trim().isEmpty()) {
            try {
                target = targetService.createTarget(targetName, port, null, backplaneId);
                // Recording the id lets handlePrereqs invalidate this target if a later record
                // fails, and lets the caller mark the record as imported.
                targetsCreated.add(target.getId());
            } catch (RecordExistsException | MaxTargetsLicenseException e) {
                // Duplicate records and the license limit on target count are both reported as
                // import errors, which triggers invalidation in handlePrereqs.
                throw new ImportException(e.getMessage());
            }
        } else {
            //invalid import file
            throw new ImportException("Missing target name: cannot create target for IP [" + ip + "]");
        }

        //update location
        targetService.setLocation(target, location);

        //update password
        targetService.setPassword(target, password);

        //set SSL context
        targetService.setSslContext(target, sslContextService.getDefault());

        //use timezone of the target in NAMES
        targetService.setTimezone(target, timezone);

        importTarget = true;

        return target;
    }

    /**
     * Create a job and set reference
     *
     * @param jio
     * @throws ImportException
     */
    private void createJob(JobImportObject jio) throws ImportException {
        logger.debug("Creating job for {}", jio);

        //get target
        final TargetIf target = jio.getTarget();

        //get all parameters
        final Calendar startTime = jio.getStartTime();
        // The record's deleteOldData flag is what gets passed as the delayed argument to the job
        // service.
        boolean delayed = jio.deleteOldData();
        Interval interval = jio.getInterval();
        boolean encrypted = jio.useTls();
        // A start time earlier than now marks the job obsolete; a null start time leaves it not
        // obsolete.
        boolean obsolete = false;
        if (startTime != null) {
            obsolete = startTime.before(Calendar.getInstance());
        }

        Job job = null;

        switch (jio.getJobType()) {
            case DOWNLOAD_CDR:
                job = jobService.createDownloadCdrJob(target, startTime, delayed, interval, encrypted, obsolete);
                break;
            case DOWNLOAD_TRACE:
                job = jobService.createDownloadTraceJob(target, startTime, delayed, interval, encrypted, obsolete);
                break;
            case DOWNLOAD_LOG:
                job = jobService.createDownloadLogJob(target, startTime, delayed, interval, encrypted, obsolete);
                break;
            case RESET:
                // Reset jobs always pass true in that position, ignoring the record's
                // deleteOldData flag.
                job = jobService.createResetSystemJob(target, startTime, true, interval, encrypted, obsolete);
                break;
            case SIGN_CERTIFICATES:
                job = jobService.createSignCsrJob(target, startTime, null, delayed, interval, encrypted, obsolete);
                break;
            case UPLOAD_FIRMWARE:
                FirmwareImageEntity image = jio.getFirmwareImageEntity();
                // The image was attached by handlePrereqs, which runs for every UPLOAD_FIRMWARE
                // record before createJobs.
                job = jobService.createFirmwareJob(target, startTime, image.getId(), interval, encrypted, obsolete);
                break;
            default:
                // Reached for job types that neither this switch nor the INVALID_JOB skip in
                // createJobs handle.
                throw new ImportException("Invalid or unknown jobType : " + jio.getJobType());
        }

        //update reference
        jio.setJob(job);
        logger.debug("Created {} and delayed", job);
    }

    /**
     * Create call home jobs
     *
     * @param jio
     */
    private void createCallHomeJob(final JobImportObject jio) throws ImportException {
        //get target
        final TargetIf target = jio.getTarget();

        //get all parameters
        boolean deleteAfter = jio.deleteOldData();
        CallHomeTrigger.CallHomeEvent triggerEvent;
        Job initialJob;
        final boolean encrypted = jio.useTls();
        // Call-home jobs use fixed scheduling values regardless of the record: no start time, run
        // once and marked obsolete; only TLS and deleteOldData come from the record.
        final Calendar startTime = null;
        final Interval interval = Interval.ONCE;
        final boolean obsolete = true;

        //create job
        switch(jio.getJobType()) {
            // Each download type is paired with the event that triggers it: CDR with
            // CALLDATA_FULL, log with LOGBOOK_FULL, trace with TRACE_FULL.
            case DOWNLOAD_CDR:
                triggerEvent = CallHomeTrigger.CallHomeEvent.CALLDATA_FULL;
                initialJob = jobService.createDownloadCdrJob(target, startTime, deleteAfter, interval, encrypted, obsolete);
                break;
            case DOWNLOAD_LOG:
                triggerEvent = CallHomeTrigger.CallHomeEvent.LOGBOOK_FULL;
                initialJob = jobService.createDownloadLogJob(target, startTime, deleteAfter, interval, encrypted, obsolete);
                break;
            case DOWNLOAD_TRACE:
                triggerEvent = CallHomeTrigger.CallHomeEvent.TRACE_FULL;
                initialJob = jobService.createDownloadTraceJob(target, startTime, deleteAfter, interval, encrypted, obsolete);
                break;
            default:
                throw new ImportException("Cannot create call home job for jobtype " + jio.getJobType());
        }

        // The download job created above is handed to the call-home service as the job this
        // trigger starts.
        callHomeJobService.createCallHomeJob(triggerEvent, initialJob, false);

        logger.debug("Created {} (CallHome)", initialJob);
    }

    /**
     * The step importData takes after prerequisites: keep newly created targets, or build jobs.
     */
    private enum ImportItems {
        TARGETS,
        JOBS
    }
}
