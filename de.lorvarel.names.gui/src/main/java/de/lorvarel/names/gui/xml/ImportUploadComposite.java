/*
 * Builds the XML import dialog body: a one-file upload panel and a progress bar above OK and
 * Cancel buttons. OK stays disabled until the file field is not empty, and pressing it locks the
 * form and starts the upload. Both that press and every enablement callback from the upload's
 * validation handler go through updateOkButtonState. Once the lock is set and the progress
 * collector reports completion, that method reads the uploaded file, hands its contents to the
 * callback and disposes the shell.
 */
package de.lorvarel.names.gui.xml;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.FileService.UploadCallBack;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.inputvalidation.ValidationService;
import de.lorvarel.names.gui.inputvalidation.rules.NotEmptyRule;
import de.lorvarel.names.tools.Helper;

import java.io.File;
import java.io.IOException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt2.internal.widgets.ExtensionValidationStrategy;
import org.eclipse.swt2.internal.widgets.ProgressCollector;
import org.eclipse.swt2.internal.widgets.UploadPanel;
import org.eclipse.swt2.internal.widgets.ValidationHandler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImportUploadComposite extends Composite
{

	private static final Logger logger = LoggerFactory.getLogger(ImportUploadComposite.class);

	private final UploadCallBack uploadCallBack;

	private final UploadPanel uploadPanel;

	private final ValidationService validationService;

	private final Button okButton;

	/**
	 * Assigned inside createUploadPanel, then read by createProgressBar and updateOkButtonState.
	 */
	private ProgressCollector progressCollector;

	/**
	 * False until OK is pressed. Before that, updateOkButtonState ignores enablement callbacks and
	 * leaves the OK state to the validation service.
	 */
	private boolean uploadLocked = false;

	public ImportUploadComposite(Composite parent, int height, UploadCallBack uploadCallBack)
	{
		super(parent, SWT.NONE);
		setLayout(new GridLayout(2, false));
		ElementFactory.setGridLayoutMargin(this, 50, 30);
		ElementFactory.setGridLayoutSpacing(this, 30, 16);
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		this.uploadCallBack = uploadCallBack;
		this.uploadPanel = createFileUploadArea(this);
		this.okButton = ElementFactory.createOkCancelButtons(this);

		okButton.addSelectionListener(new SelectionAdapter(){

			@Override
			public void widgetSelected(SelectionEvent e)
			{
				startUploads();
			}
		});

		// Needs uploadPanel to be built already, since the rule watches its file text field.
		validationService = new ValidationService(okButton);
		validationService.addValidationListener(uploadPanel.getFileText(), new NotEmptyRule("File Selection"));
	}

	private void closeAndUpload()
	{
		// The callback receives the loaded file contents, not the path. If loading fails, an error
		// box is shown, and the panel and shell are disposed in either case.
		File uploadedFile = uploadPanel.getUploadedFile();
		String fileName = uploadedFile.getAbsolutePath();

		try
		{
			uploadCallBack.uploadFinished(Helper.loadFile(fileName));
		}
		catch(IOException e)
		{
			DialogFactory.createErrorMessageBox("Error while uploading file", e, logger);
		}

		uploadPanel.dispose();
		getShell().dispose();
	}

	private UploadPanel createFileUploadArea(Composite parent)
	{
		Composite composite = ElementFactory.createContentComposite(parent, 1);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true, GuiHelper.getColumns(parent), 1);
		gridData.minimumHeight = 80;
		composite.setLayoutData(gridData);
		// Must run before createProgressBar, which hands the bar to the progressCollector assigned
		// here. In reverse order that call would hit a null field.
		UploadPanel uploadPanel = createUploadPanel(composite);
		createProgressBar(composite);

		return uploadPanel;
	}

	private ProgressBar createProgressBar(Composite parent)
	{
		ProgressBar progressBar = new ProgressBar(parent, SWT.SMOOTH | SWT.HORIZONTAL);
		progressBar.setMaximum(100);

		GridData gridData = new GridData(SWT.FILL, SWT.FILL, false, true);
		gridData.minimumHeight = 14;
		progressBar.setLayoutData(gridData);

		progressCollector.setProgressBar(progressBar);
		return progressBar;
	}

	private UploadPanel createUploadPanel(Composite parent)
	{
		ExtensionValidationStrategy validationStrategy = new ExtensionValidationStrategy(null, 0);

		ValidationHandler validationHandler = new ValidationHandler(){

			@Override
			public void updateEnablement()
			{
				updateOkButtonState();
			}
		};
		validationHandler.addValidationStrategy(validationStrategy);
		validationHandler.setNumUploads(1);
		this.progressCollector = new ProgressCollector(validationHandler);

		UploadPanel uploadPanel = new UploadPanel(parent, 1);
		uploadPanel.setValidationHandler(validationHandler);
		uploadPanel.setProgressCollector(progressCollector);
		// With auto-upload off, the transfer starts only from startUploads.
		uploadPanel.setAutoUpload(false);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.minimumHeight = 40;
		uploadPanel.setLayoutData(gridData);

		return uploadPanel;
	}

	private void startUploads()
	{
		// Skipped once the panel is finished. The isStarted check avoids starting a second
		// transfer when OK is pressed again.
		if(!uploadPanel.isFinished())
		{
			this.uploadLocked = true;
			if(!uploadPanel.isStarted())
			{
				uploadPanel.startUpload();
			}
			// Disabled so the selection cannot change while the upload runs.
			uploadPanel.setEnabled(false);
		}

		// Checked right away, so OK is disabled during the transfer, or the dialog closes if the
		// collector already reports the upload finished.
		updateOkButtonState();
	}

	public void updateOkButtonState()
	{
		if(uploadLocked)
		{
			if(progressCollector.isFinished())
			{
				closeAndUpload();
			}
			else
			{
				okButton.setEnabled(false);
			}
		}
	}

}
