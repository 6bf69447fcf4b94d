/*
 * Fetches up to three certificate signing requests from a target gateway, signs each with the
 * job's certificate authority, and uploads the PEM certificates back. It can then delete the CSR
 * files and resets the target. Gateway requests and signing alternate. startRequest starts the
 * first download, and each finished request re-enters requestDone, which downloads the next CSR
 * or, once none are left to download, queues a SignCsr task on the TaskExecutor. Each task's
 * Certificate comes back through taskCompleted, which uploads it and queues the next task. When
 * all shared lists are empty, a reset ends the job.
 */
package de.lorvarel.names.jobs;

import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.crypto.PKCTools;
import de.lorvarel.names.crypto.ca.CertificateAuthority;
import de.lorvarel.names.crypto.ca.CertificateAuthorityService;
import de.lorvarel.names.jobs.entity.CsrJobEntity;
import de.lorvarel.sockets.exceptions.FileNotFoundException;
import de.lorvarel.sockets.target.RequestFailedEvent;
import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskExecutor;
import de.lorvarel.taskmanager.TaskObserver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.cert.X509Certificate;
import java.util.LinkedList;
import java.util.List;

import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SignCsrJob extends Job {

	private static final Logger logger = LoggerFactory.getLogger(SignCsrJob.class);

	// CSR and certificate locations on the target, matched by index
	private static final String[] paths = { "C:\\C\\P1\\RL2\\", "C:\\C\\P1\\A_SIP\\", "C:\\C\\P1\\IPC\\" };
	/**
	 * For index 0 startRequest builds the CSR path "C:\C\P1\RL2\MNT_REQ.CSR" and the certificate
	 * path "C:\C\P1\RL2\MNT_CERT.CRT".
	 */
	private static final String[] csrFiles = { "MNT_REQ.CSR", "SIP_REQ.CSR", "NMS_REQ.CSR" };
	private static final String[] certFiles = { "MNT_CERT.CRT", "SIP_CERT.CRT", "NMS_CERT.CRT" };

	/**
	 * Full CSR paths still to download. certFileList holds the matching certificate paths at the
	 * same positions, and getNextCsrFile consumes both lists together.
	 */
	private List<String> csrFileList = new LinkedList<String>();
	private List<String> certFileList = new LinkedList<String>();
	/**
	 * CSR paths to delete after signing, filled only when deleteAfterDownload is set. While this
	 * list is non-empty, requestDone does not reach the reset.
	 */
	private List<String> deleteList = new LinkedList<String>();

	/**
	 * Downloaded CSRs waiting to be signed. SignCsr tasks take them from the front, and
	 * requestFailed removes a CSR whose file was not found.
	 */
	private List<CsrFile> downloads = new LinkedList<CsrFile>();

	/**
	 * Set once a certificate upload request has been created. At the end it decides whether the
	 * target is reset or the job fails.
	 */
	private boolean signedAtLeastOneCsr = false;

	/**
	 * Set when the reset starts, so the next requestDone finishes the job and requestFailed
	 * reports a failed reset instead of handling a missing file.
	 */
	private boolean reset = false;

	public SignCsrJob(CsrJobEntity csrJobEntity) {
		super(csrJobEntity);
	}

	protected void setCertificateAuthority(UserEntity user, CertificateAuthority certificateAuthority) {
		((CsrJobEntity) jobEntity).setCertificateAuthority(certificateAuthority, user);
	}

	protected void setDeleteAfterDownload(boolean deleteAfterDownload, UserEntity user) {
		((CsrJobEntity) jobEntity).setDeleteAfterDownload(deleteAfterDownload, user);
	}

	public CertificateAuthority getCertificateAuthority() {
		return ((CsrJobEntity) jobEntity).getCertificateAuthority();
	}

	public boolean getDeleteAfterDownload() {
		return ((CsrJobEntity) jobEntity).getDeleteAfterDownload();
	}

	@Override
	protected int startRequest() {

		isOnlineAfterExecution(false);

		// Builds the three CSR/certificate path pairs but downloads only the first CSR. The others
		// follow, one per requestDone call.
		for (int i = 0; i < SignCsrJob.csrFiles.length; i++) {
			csrFileList.add(paths[i] + csrFiles[i]);
			certFileList.add(paths[i] + certFiles[i]);
		}

		CsrFile csr = getNextCsrFile();

		if (csr != null) {
			downloads.add(csr);

			if (getDeleteAfterDownload()) {
				deleteList.add(csr.csrFile);
			}
		} else {
			logger.warn("No files in processing list");
			jobDone();
		}

		return getRequest();
	}

	/**
	 * Sets the reset flag in every case, but issues the gateway reset only when at least one
	 * certificate was uploaded.
	 */
	private void resetTarget() {
		reset = true;

		if (signedAtLeastOneCsr) {
			try {
				setRequest(getGateway().reset(false));
				logger.debug("Resetting " + getTarget());
			} catch (IOException e) {
				logger.error("Error while try to reset " + getTarget(), e);
				jobFailed("CSR files were signed but an error occurred while trying to reset gateway. Please reset the gateway manually.");
			}
		}
	}

	@Override
	public void taskCompleted(Task task, Object ret) {

		logger.trace("Task completed: {}", task.getClass().getSimpleName());

		// downloads is null once cleanUp has run.
		if ((task instanceof SignCsr) && (downloads != null)) {
			if (downloads.isEmpty()) {
				logger.debug("All files signed");
			}
		}

		// A null result means the task has already failed the job, so nothing is uploaded.
		if ((task instanceof SignCsr) && (ret instanceof Certificate)) {
			sendCertificate((Certificate) ret);

			// Queues the next signing task, or, once every downloaded CSR has been signed, issues
			// the delete requests.
			if (!downloads.isEmpty()) {
				TaskExecutor.queue(new SignCsr(this, downloads.remove(0)));
			} else {
				if (getDeleteAfterDownload()) {
					deleteCsrFiles();
				}
			}
		}
	}

	@Override
	public void taskFailed(Task task, Exception e) {
		logger.error("Error while generating certificate: ", e);
		jobFailed("Error while generating certificate:\n" + e.getMessage());
	}

	@Override
	protected void cleanUp() {
		// Every list user dereferences these fields, so this must run only after the job has
		// stopped handling requests.
		logger.debug("Cleaning: {}", this);
		csrFileList = null;
		certFileList = null;
		deleteList = null;
		downloads = null;
	}

	@Override
	protected void requestDone() {

		logger.debug("csrFileList: " + csrFileList.size() + "  downloads: " + downloads.size() + " deletelist: " + deleteList.size());

		// A finished reset ends the job, and fully drained lists lead to a reset or a failure.
		// Otherwise the next CSR is downloaded, and after the last download the first signing task
		// is queued. With all three files present, the first two calls fetch files 2 and 3, and
		// the third call queues signing of file 1.
		if (reset) {
			jobDone();
		} else if (csrFileList.isEmpty() && downloads.isEmpty() && deleteList.isEmpty()) {
			if (signedAtLeastOneCsr) {
				logger.debug("Signed CSR(s)");
				resetTarget();
			} else {
				logger.error("No valid CSRs on " + getTarget() + ". Please check CSR files on target and/or connection to target.");
				jobFailed("No valid CSRs on target. Please check CSR files on target and/or connection to target.");
			}
		} else {
			CsrFile csr = null;

			if (!csrFileList.isEmpty()) {
				csr = getNextCsrFile();
			}

			if (csr != null) {
				downloads.add(csr);
				if (getDeleteAfterDownload()) {
					deleteList.add(csr.csrFile);
				}
			} else {
				if (!downloads.isEmpty()) {
					TaskExecutor.queue(new SignCsr(this, downloads.remove(0)));
				}
			}
		}
	}

	@Override
	protected void requestFailed(RequestFailedEvent event) {

		if (reset) {
			jobFailed("Reset was not successful: please reset target manually");
		} else {
			// The exception message is taken as the missing path and compared with the stored CSR
			// paths. The missing CSR is dropped from both lists, and processing continues through
			// requestDone.
			if ((event != null) && (event.getCause() instanceof FileNotFoundException)) {
				String msg = event.getCause().getMessage();

				logger.warn("CSR file '" + msg + "' not found on " + getTarget() + ". This may be intended.");

				for (CsrFile csrFile : downloads) {
					if (csrFile.csrFile.equals(msg)) {
						boolean rem = downloads.remove(csrFile);
						logger.debug("CSR file '{}' removed from signing list: {}", msg, rem);
						if (getDeleteAfterDownload()) {
							rem = deleteList.remove(msg);
							logger.debug("CSR file '{}' removed from delete list: {}", msg, rem);
						}
						// Leaves the loop right after the removal, so iteration does not go on
						// over the list just modified.
						break;
					}
				}

				requestDone();
			} else {
				super.requestFailed(event);
			}
		}
	}

	@Override
	protected long getTimeout() {
		// Two minutes in milliseconds.
		return 120000;
	}

	/**
	 * Takes the next CSR path and certificate path as a pair and starts downloading the CSR into
	 * an in-memory stream, which SignCsr reads later. Returns null when no paths are left or the
	 * download could not be started.
	 */
	private CsrFile getNextCsrFile() {

		if (!csrFileList.isEmpty()) {

			OutputStream outputStream = new ByteArrayOutputStream();
			CsrFile retCsr = new CsrFile();

			String csrFilename = "", certFilename = "";

			synchronized (csrFileList) {
				csrFilename = csrFileList.remove(0);
				certFilename = certFileList.remove(0);
			}

			try {
				setRequest(getGateway().downloadCsrFile(csrFilename, outputStream));
				logger.debug("Downloading file: {}", csrFilename);
			} catch (IOException e) {
				logger.error("Error while downloading CSR file.", e);
				jobFailed("Error while downloading CSR file");
				return null;
			}

			retCsr.csrFile = csrFilename;
			retCsr.certFile = certFilename;
			retCsr.stream = outputStream;

			return retCsr;
		} else {
			logger.debug("All CSR files proccessed");
		}

		return null;
	}

	private void sendCertificate(Certificate cert) {
		logger.debug("Uploading certificate: {}", cert.certFile);

		InputStream is = new ByteArrayInputStream(cert.certificate);

		try {
			setRequest(getGateway().uploadCertificate(cert.certFile, is));
			// Set only when the upload request was created without an IOException.
			signedAtLeastOneCsr = true;
		} catch (IOException e) {
			logger.error("Error while uploading certificate.", e);
			jobFailed("Uploading certificate failed.");
		}
	}

	private void deleteCsrFiles() {

		// A failed delete is only logged. The loop still empties deleteList so requestDone can
		// reach the reset.
		while (!deleteList.isEmpty()) {
			String s = deleteList.remove(0);
			try {
				logger.debug("Deleting CSR file {}", s);
				setRequest(getGateway().deleteCsrFile(s));
			} catch (IOException e) {
				logger.error("Error while deleting CSR file \"" + s + "\".", e);
			}
		}
	}

	class CsrFile {
		String csrFile;
		String certFile;
		OutputStream stream;
	}

	class Certificate {
		String certFile;
		byte[] certificate;
	}

	/**
	 * Runs on the TaskExecutor. It parses one downloaded CSR and signs it with the job's
	 * certificate authority through the job service. It then returns a Certificate holding the PEM
	 * bytes and target path, which the job receives in taskCompleted because it is the
	 * TaskObserver.
	 */
	class SignCsr implements Task {

		private final Job job;
		private byte[] requestArray;
		private String certFile;
		private byte[] certificate;

		public SignCsr(Job taskJob, CsrFile csr) {
			job = taskJob;
			// The downloaded bytes pass through a String in the platform default charset before
			// being parsed as a CSR.
			requestArray = csr.stream.toString().getBytes();
			certFile = csr.certFile;
		}

		@Override
		public Object execute() {

			try {
				PKCS10CertificationRequest csr = PKCTools.getCertificateRequest(requestArray);
				CertificateAuthorityService certificateAuthorityService = jobService.getCertificateAuthorityService();
				CertificateAuthority certificateAuthority = getCertificateAuthority();

				X509Certificate newCertificate = certificateAuthorityService.signCertificate(certificateAuthority, csr);
				certificate = PKCTools.pemEncode(newCertificate);

			} catch (IllegalStateException e) {
				jobFailed(e);
			} catch (IllegalArgumentException e) {
				if (requestArray == null) {
					logger.debug("requestArray is null");
				}
				jobFailed(e);
			} catch (Exception e) {
				jobFailed(e);
			}

			// After any caught exception the certificate field is still null, so this branch calls
			// jobFailed again with a CA message and the task returns null.
			if (certificate == null) {
				logger.debug("Certificate authority returned null");
				jobFailed("Certificate authority error. Please check CA settings.");
			} else {
				Certificate cert = new SignCsrJob.Certificate();

				cert.certFile = certFile;
				cert.certificate = certificate;

				return cert;
			}
			return null;
		}

		@Override
		public long getEstimatedExecutionTime() {
			return 0L;
		}

		@Override
		public TaskPriority getPriority() {
			return null;
		}

		@Override
		public TaskObserver getTaskObserver() {
			return job;
		}

	}

}
