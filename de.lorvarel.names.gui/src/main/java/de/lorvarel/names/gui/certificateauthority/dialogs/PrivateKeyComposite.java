/*
 * Gives a certificate authority an RSA private key, either by uploading key bytes or by asking the
 * crypto service to generate one of a chosen length. Both paths build a DialogCallback and hand it
 * to createConfirmation. That method asks the user before replacing an existing key, and otherwise
 * runs the callback at once as if the user had confirmed. On success the CA overview is refreshed
 * and, in wizard mode, the footer's next item is enabled; a failed service call disables it again.
 */
package de.lorvarel.names.gui.certificateauthority.dialogs;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.FileService;
import de.lorvarel.names.gui.WizardService;
import de.lorvarel.names.gui.certificateauthority.CAWizardState;
import de.lorvarel.names.gui.certificateauthority.CertificateAuthorityComposite;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Ca;

import org.eclipse.rap.rwt.widgets.DialogCallback;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrivateKeyComposite extends Composite implements FileService.UploadCallBack
{
	private static final Logger logger = LoggerFactory.getLogger(PrivateKeyComposite.class);

	private final Ca ca;
	private final Combo keyLength;
	private final ToolItem nextButton;

	public PrivateKeyComposite(final Composite parent, final int style, final Ca ca, final boolean wizardMode)
	{
		super(parent, style);

		if(ca == null)
		{
			throw new IllegalArgumentException("Argument 'ca' must not be null");
		}

		this.ca = ca;

		this.setLayout(new GridLayout());
		this.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		ElementFactory.setGridLayoutSpacing(this, 30, 20);
		ElementFactory.setGridLayoutMargin(this, 30, 20);

		if(this.hasAlreadyPrivateKey())
		{
			final Label label = new Label(this, SWT.NONE);
			label.setText("This CA has already a private key.");
			label.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false));
		}

		final Group uploadGroup = ElementFactory.createGroup(this, "Upload", 1);
		FileService.createUploadButton(uploadGroup, "Upload private key", this);

		final Group generateGroup = ElementFactory.createGroup(this, "Generate", 1);
		this.keyLength = this.createGenerationControls(generateGroup);

		if(wizardMode)
		{
			final ToolItem[] toolItems = WizardService.createFooter(this, CAWizardState.PRIVATE_KEY);

			this.nextButton = toolItems[2];

			// In the wizard, next is usable at once when the CA already has a key, so such a CA
			// need not get a new one to advance.
			this.setButtonEnabled(this.hasAlreadyPrivateKey());
		}
		else
		{
			this.nextButton = null;
			ElementFactory.createCloseButton(this);
		}
	}

	/**
	 * Called by FileService with the uploaded bytes. Helper.checkPrivateKeyData returns a message
	 * for bad data and null otherwise. The check runs before confirmation, but its message is
	 * shown only after the user agrees to proceed, and rejected data never reaches updateRsaKey.
	 */
	@Override
	public void uploadFinished(final byte[] keyData)
	{
		final String valid = Helper.checkPrivateKeyData(keyData);

		logger.debug("Received [{}] bytes with validation [{}]", keyData.length, valid);

		final DialogCallback dialogCallback = new DialogCallback()
		{
			@Override
			public void dialogClosed(final int returnCode)
			{
				if(returnCode == SWT.YES)
				{
					if(valid != null)
					{
						DialogFactory.createErrorMessageBox(valid);
					}
					else
					{
						try
						{
							SoapHelper.getCryptoService().updateRsaKey(PrivateKeyComposite.this.ca, keyData);

							PrivateKeyComposite.this.setButtonEnabled(true);

							CertificateAuthorityComposite.refresh();

							DialogFactory.createMessagebox("File upload", "Private key uploaded successfully", null);
						}
						catch(final SoapRequestException e)
						{
							DialogFactory.createErrorMessageBox("Error while updating private key", e, logger);

							PrivateKeyComposite.this.setButtonEnabled(false);
						}
					}
				}
				else
				{
					// Declining the overwrite warning leaves the key as it was and tells the user
					// so.
					PrivateKeyComposite.this.createNotOverwritten();
				}
			}
		};

		this.createConfirmation(dialogCallback);
	}

	private void setButtonEnabled(final boolean enabled)
	{
		if(this.nextButton != null)
		{
			this.nextButton.setEnabled(enabled);
		}
	}

	private Combo createGenerationControls(final Composite parent)
	{
		final Composite composite = ElementFactory.createContentComposite(parent, 3);

		final Button generate = new Button(composite, SWT.PUSH);
		generate.setText("Generate Key");
		generate.addSelectionListener(new GenerateKeyListener());

		final Label label = new Label(composite, SWT.NONE);
		label.setText("RSA Key Length");
		label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false));

		final Combo keyLength = ElementFactory.createCombo(composite, null, true);
		keyLength.setItems(new String[] { "1024", "2048", "4096" });
		// Index 1 preselects 2048 bits; GenerateKeyListener turns the selected index back into a
		// length.
		keyLength.select(1);
		ElementFactory.setGridDataWidth(keyLength, 100);

		return keyLength;
	}

	/**
	 * Shows the overwrite warning only when hasAlreadyPrivateKey is true. Otherwise it calls the
	 * callback directly with SWT.YES, so a CA without a key gets no prompt. The callback therefore
	 * runs either right here or later, when the dialog closes.
	 */
	private void createConfirmation(final DialogCallback dialogCallback)
	{
		if(this.hasAlreadyPrivateKey())
		{
			final String message1 = "Overwriting an existing private key invalidates all previous signed certificates!\n";
			final String message2 = "Continue overwriting private key?";

			DialogFactory.createConfirmationDialog("Warning", message1 + message2, dialogCallback);
		}
		else
		{
			dialogCallback.dialogClosed(SWT.YES);
		}
	}

	private void createNotOverwritten()
	{
		DialogFactory.createErrorMessageBox("Private Key was not changed!");
	}

	private boolean hasAlreadyPrivateKey()
	{
		// A key counts as present when the Ca reports a fingerprint that is neither null nor
		// empty.
		return (this.ca.getRsaKeyFingerprint() != null) && !this.ca.getRsaKeyFingerprint().isEmpty();
	}

	private class GenerateKeyListener extends SelectionAdapter
	{
		@Override
		public void widgetSelected(final SelectionEvent event)
		{
			final DialogCallback dialogCallback = new DialogCallback()
			{
				@Override
				public void dialogClosed(final int returnCode)
				{
					if(returnCode == SWT.YES)
					{
						// Maps the combo index to bits: 0 gives 1024*1 = 1024, 1 gives 1024*2 =
						// 2048, and 2 falls through to 4096. This matches the items set in
						// createGenerationControls.
						final int length = PrivateKeyComposite.this.keyLength.getSelectionIndex() < 2 ? 1024 * (PrivateKeyComposite.this.keyLength.getSelectionIndex() + 1) : 4096;

						try
						{
							SoapHelper.getCryptoService().generateRsaKey(PrivateKeyComposite.this.ca, length);

							PrivateKeyComposite.this.setButtonEnabled(true);

							CertificateAuthorityComposite.refresh();

							DialogFactory.createMessagebox("Key Generation", "Private key [" + length + "] generated successfully", null);
						}
						catch(final SoapRequestException e)
						{
							DialogFactory.createErrorMessageBox("Error while generating private key [" + length + "]", e, logger);

							PrivateKeyComposite.this.setButtonEnabled(false);
						}
					}
					else
					{
						PrivateKeyComposite.this.createNotOverwritten();
					}

				}
			};

			PrivateKeyComposite.this.createConfirmation(dialogCallback);
		}
	}
}
