package org.eclipse.swt2.internal.widgets;

import java.io.File;

import org.eclipse.rap.fileupload.DiskFileUploadReceiver;
import org.eclipse.rap.fileupload.FileUploadEvent;
import org.eclipse.rap.fileupload.FileUploadHandler;
import org.eclipse.rap.fileupload.FileUploadListener;
import org.eclipse.rap.rwt.service.ServerPushSession;
import org.eclipse.rap.rwt.widgets.DialogUtil;
import org.eclipse.rap.rwt.widgets.FileUpload;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Text;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A read-only field with the chosen file name and a button to choose one file. The file is
 * uploaded to a temporary file on the server, at once or when startUpload() is called; progress
 * goes to the {@link ProgressCollector}. The temporary file is deleted when the panel is disposed.
 */
public class UploadPanel extends Composite {

	private static final Logger logger = LoggerFactory.getLogger(UploadPanel.class);

	private final Text fileText;
	private final FileUpload fileUpload;
	private final DiskFileUploadReceiver receiver = new DiskFileUploadReceiver();
	private final FileUploadHandler uploadHandler = new FileUploadHandler(receiver);
	private final ServerPushSession pushSession = new ServerPushSession();

	private ValidationHandler validationHandler;
	private ProgressCollector progressCollector;
	private boolean autoUpload = true;
	private boolean started = false;
	private boolean finished = false;
	private File uploadedFile = null;

	/**
	 * The style is not used; the panel always holds one file.
	 */
	public UploadPanel(Composite parent, int style) {
		super(parent, SWT.NONE);
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		setLayout(layout);

		fileText = new Text(this, SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY);
		fileText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		fileUpload = new FileUpload(this, SWT.NONE);
		fileUpload.setText("Browse...");
		fileUpload.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fileSelected();
			}
		});

		final Display display = getDisplay();
		uploadHandler.addUploadListener(new FileUploadListener() {
			@Override
			public void uploadProgress(final FileUploadEvent event) {
				final int percent = (event.getContentLength() > 0)
						? (int) (event.getBytesRead() * 100 / event.getContentLength()) : 0;
				asyncExec(display, new Runnable() {
					@Override
					public void run() {
						if (progressCollector != null) {
							progressCollector.updateProgress(percent);
						}
					}
				});
			}

			@Override
			public void uploadFinished(FileUploadEvent event) {
				asyncExec(display, new Runnable() {
					@Override
					public void run() {
						File[] files = receiver.getTargetFiles();
						uploadedFile = (files.length > 0) ? files[files.length - 1] : null;
						finished = true;
						started = false;
						pushSession.stop();
						if (progressCollector != null) {
							progressCollector.uploadFinished();
						}
					}
				});
			}

			@Override
			public void uploadFailed(final FileUploadEvent event) {
				asyncExec(display, new Runnable() {
					@Override
					public void run() {
						logger.error("Upload of [{}] failed", getSelectedFilename(), event.getException());
						started = false;
						pushSession.stop();
						setEnabled(true);
						if (progressCollector != null) {
							progressCollector.uploadFailed();
						}
						MessageBox messageBox = new MessageBox(getShell(), SWT.OK | SWT.ICON_ERROR);
						messageBox.setText("Error");
						messageBox.setMessage("Upload failed: " + String.valueOf(event.getException()));
						DialogUtil.open(messageBox, null);
					}
				});
			}
		});

		addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent event) {
				pushSession.stop();
				uploadHandler.dispose();
				for (File file : receiver.getTargetFiles()) {
					if (!file.delete()) {
						logger.debug("Temporary upload file [{}] not deleted", file);
					}
				}
			}
		});
	}

	private static void asyncExec(Display display, Runnable runnable) {
		if (!display.isDisposed()) {
			display.asyncExec(runnable);
		}
	}

	private void fileSelected() {
		String fileName = fileUpload.getFileName();
		if ((validationHandler != null) && !validationHandler.validate(fileName)) {
			fileText.setText("");
			fileText.setToolTipText("File type not allowed: " + fileName);
		} else {
			fileText.setText((fileName == null) ? "" : fileName);
			fileText.setToolTipText(null);
		}
		if (validationHandler != null) {
			validationHandler.updateEnablement();
		}
		if (autoUpload && !fileText.getText().isEmpty()) {
			startUpload();
		}
	}

	/**
	 * Sends the chosen file to the server. Does nothing while no file is chosen or an upload runs.
	 */
	public void startUpload() {
		if (!started && !fileText.getText().isEmpty()) {
			started = true;
			finished = false;
			pushSession.start();
			fileUpload.submit(uploadHandler.getUploadUrl());
		}
	}

	public void setValidationHandler(ValidationHandler validationHandler) {
		this.validationHandler = validationHandler;
	}

	public void setProgressCollector(ProgressCollector progressCollector) {
		this.progressCollector = progressCollector;
	}

	/**
	 * With auto upload (the default) a file is sent as soon as it is chosen.
	 */
	public void setAutoUpload(boolean autoUpload) {
		this.autoUpload = autoUpload;
	}

	/**
	 * The field showing the chosen file name, empty while none is chosen.
	 */
	public Text getFileText() {
		return fileText;
	}

	/**
	 * The file name as chosen in the browser, without a path.
	 */
	public String getSelectedFilename() {
		return fileUpload.getFileName();
	}

	/**
	 * The temporary file on the server, null until the upload has finished.
	 */
	public File getUploadedFile() {
		return uploadedFile;
	}

	public boolean isStarted() {
		return started;
	}

	public boolean isFinished() {
		return finished;
	}
}
