/*
 * Edits a certificate authority's distinguished name and turns it into either a downloadable CSR
 * or a self-signed certificate. The constructor builds one text field per DnItem, prefilled from
 * the Ca. It then builds the two action groups, whose buttons are validated against those fields.
 * Each action first pushes the form's DN, the spinner's CA validity, and the CA's unchanged
 * policies and client validity to the crypto service. Only if that succeeds does it ask the
 * service for the CSR or certificate bytes and offer them as a download. In wizard mode, a
 * successful download unlocks the footer's next item.
 */
package de.lorvarel.names.gui.certificateauthority.dialogs;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.FileService;
import de.lorvarel.names.gui.WizardService;
import de.lorvarel.names.gui.certificateauthority.CAWizardState;
import de.lorvarel.names.gui.certificateauthority.CertificateAuthorityComposite;
import de.lorvarel.names.gui.certificateauthority.DnItem;
import de.lorvarel.names.gui.inputvalidation.ValidationService;
import de.lorvarel.names.gui.inputvalidation.rules.NotEmptyRule;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.tools.Policy;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Ca;
import de.lorvarel.names.webservice.clients.PolicyValue;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CsrComposite extends Composite
{
	private static final Logger logger = LoggerFactory.getLogger(CsrComposite.class);

	/**
	 * One text field per DnItem, filled by createInputFields, read back by applySettings and given
	 * validation rules in createCertificateButtons.
	 */
	private final Map<DnItem, Text> inputs = new HashMap<DnItem, Text>();
	private final Ca ca;
	/**
	 * CA certificate validity in days, sent by applySettings as caCertValidity.
	 */
	private final Spinner certificateValidity;
	/**
	 * The footer's next item in wizard mode and null otherwise; setButtonEnabled does nothing
	 * while it is null.
	 */
	private final ToolItem nextButton;

	public CsrComposite(final Composite parent, final int style, final Ca ca, final boolean wizardMode)
	{
		super(parent, style);

		if(ca == null)
		{
			throw new IllegalArgumentException("Argument 'ca' must not be null");
		}

		this.ca = ca;

		this.setLayout(new GridLayout());
		this.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		ElementFactory.setGridLayoutSpacing(this, 20, 20);
		ElementFactory.setGridLayoutMargin(this, 30, 20);

		// The inputs must exist before the buttons are created, because createCertificateButtons
		// looks each field up in inputs to attach its NotEmptyRule.
		this.createInputFields(this);
		this.certificateValidity = this.createCertificateButtons(this);

		if(wizardMode)
		{
			final ToolItem[] toolItems = WizardService.createFooter(this, CAWizardState.NAMES_CSR);

			// Index 2 of the footer is taken as the next item. It starts disabled, so the wizard
			// cannot advance until a CSR or self-signed certificate has been produced.
			this.nextButton = toolItems[2];

			this.setButtonEnabled(false);
		}
		else
		{
			this.nextButton = null;
			ElementFactory.createCloseButton(this);
		}
	}

	private void setButtonEnabled(final boolean enabled)
	{
		if(this.nextButton != null)
		{
			this.nextButton.setEnabled(enabled);
		}
	}

	private void createInputFields(final Composite parent)
	{
		final Group setupDnGroup = ElementFactory.createGroup(this, "Distinguished Name", 2);

		final Map<DnItem, String> currentDn = this.getCurrentDn();

		for(final DnItem item : DnItem.values())
		{
			// Each field starts with the CA's current value for that item, taken from
			// getCurrentDn.
			final Text text = ElementFactory.createInput(setupDnGroup, item.toString(), currentDn.get(item));

			this.inputs.put(item, text);
		}
	}

	/**
	 * Snapshots the Ca's current subject fields keyed by DnItem, so createInputFields can prefill
	 * them while iterating in enum order.
	 */
	private Map<DnItem, String> getCurrentDn()
	{
		final Map<DnItem, String> result = new HashMap<DnItem, String>();

		result.put(DnItem.COMMON, this.ca.getCN());
		result.put(DnItem.COUNTRY, this.ca.getC());
		result.put(DnItem.EMAIL, this.ca.getEmail());
		result.put(DnItem.LOCALITY, this.ca.getL());
		result.put(DnItem.ORG_NAME, this.ca.getO());
		result.put(DnItem.ORG_UNIT, this.ca.getOU());
		result.put(DnItem.STATE, this.ca.getS());

		return result;
	}

	private Spinner createCertificateButtons(final Composite parent)
	{
		final Group downloadCsrGroup = ElementFactory.createGroup(parent, "Certificate Signing Request", 1);
		final Button downloadCsr = new Button(downloadCsrGroup, SWT.PUSH);
		downloadCsr.setLayoutData(new GridData(180, SWT.DEFAULT));
		downloadCsr.setText("Download CSR");
		downloadCsr.addSelectionListener(new DownloadCsrListener());

		final Group createSelfSignedGroup = ElementFactory.createGroup(parent, "Self-Signed Certificate", 3);
		final Button selfsigned = new Button(createSelfSignedGroup, SWT.PUSH);
		selfsigned.setLayoutData(new GridData(180, SWT.DEFAULT));
		selfsigned.setText("Generate Self-Signed");
		selfsigned.addSelectionListener(new CreatSelfSignedListener());

		final Label label = new Label(createSelfSignedGroup, SWT.NONE);
		label.setText("Certificate Validity");
		label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false));

		final ValidationService csrValidationService = new ValidationService(downloadCsr);
		final ValidationService certValidationService = new ValidationService(selfsigned);

		// Every field except EMAIL must be non-empty for either button, so the email stays
		// optional. Each service gets its own rule instances for the same fields.
		for(final DnItem item : DnItem.values())
		{
			if(item != DnItem.EMAIL)
			{
				csrValidationService.addValidationListener(this.inputs.get(item), new NotEmptyRule(item.toString()));
				certValidationService.addValidationListener(this.inputs.get(item), new NotEmptyRule(item.toString()));
			}
		}

		// The range is 1 to 7300 days. A CA without a positive validity starts at 730: a
		// getValidity() of 0 shows 730, while 365 shows 365.
		return ElementFactory.createSpinner(createSelfSignedGroup, null, 1, 7300, this.ca.getValidity() > 0 ? this.ca.getValidity() : 730);
	}

	/**
	 * Saves the form to the server before any CSR or certificate is generated, so the generated
	 * output reflects what is on screen. Policies and client validity are read back from the Ca
	 * and passed through unchanged, so only the DN and CA validity change. Returns false and shows
	 * an error box when updateCa throws SoapRequestException.
	 */
	private boolean applySettings()
	{
		final PolicyValue polE = Policy.fromServiceInteger(this.ca.getPolicyEmail());
		final PolicyValue polCN = Policy.fromServiceInteger(this.ca.getPolicyCN());
		final PolicyValue polOU = Policy.fromServiceInteger(this.ca.getPolicyOU());
		final PolicyValue polO = Policy.fromServiceInteger(this.ca.getPolicyO());
		final PolicyValue polL = Policy.fromServiceInteger(this.ca.getPolicyL());
		final PolicyValue polST = Policy.fromServiceInteger(this.ca.getPolicyS());
		final PolicyValue polC = Policy.fromServiceInteger(this.ca.getPolicyC());
		final int clientValidityDays = this.ca.getValidityClients();

		final String E = this.inputs.get(DnItem.EMAIL).getText();
		final String CN = this.inputs.get(DnItem.COMMON).getText();
		final String OU = this.inputs.get(DnItem.ORG_UNIT).getText();
		final String O = this.inputs.get(DnItem.ORG_NAME).getText();
		final String L = this.inputs.get(DnItem.LOCALITY).getText();
		final String S = this.inputs.get(DnItem.STATE).getText();
		final String C = this.inputs.get(DnItem.COUNTRY).getText();

		final int caCertValidity = this.certificateValidity.getSelection();

		boolean result = false;

		try
		{
			SoapHelper.getCryptoService().updateCa(this.ca, E, CN, OU, O, L, S, C, polE, polCN, polOU, polO, polL, polST, polC, caCertValidity, clientValidityDays);

			result = true;
		}
		catch(final SoapRequestException e)
		{
			DialogFactory.createErrorMessageBox("Error while changing Distinguished Name", e, logger);
		}

		return result;
	}

	private class DownloadCsrListener extends SelectionAdapter
	{
		@Override
		public void widgetSelected(final SelectionEvent event)
		{
			// Nothing is generated if saving the DN failed; applySettings has already shown the
			// error.
			if(CsrComposite.this.applySettings())
			{
				byte[] data = null;

				try
				{
					data = SoapHelper.getCryptoService().generateCsr(CsrComposite.this.ca);
				}
				catch(final SoapRequestException e)
				{
					DialogFactory.createErrorMessageBox("Error while generating CSR", e, logger);
				}

				// data stays null when generation threw, so no download is offered and the next
				// item keeps its state.
				if(data != null)
				{
					FileService.sendDownload(data, "NAMES-CA.csr", CsrComposite.this);

					CsrComposite.this.setButtonEnabled(true);
				}
			}
		}
	}

	private class CreatSelfSignedListener extends SelectionAdapter
	{
		@Override
		public void widgetSelected(final SelectionEvent event)
		{
			if(CsrComposite.this.applySettings())
			{
				byte[] data = null;

				try
				{
					data = SoapHelper.getCryptoService().generateSelfSignedCertificate(CsrComposite.this.ca);
				}
				catch(final SoapRequestException e)
				{
					DialogFactory.createErrorMessageBox("Error while creating self-signed certificate", e, logger);
				}

				if(data != null)
				{
					FileService.sendDownload(data, "NAMES-CA.crt", CsrComposite.this);

					CsrComposite.this.setButtonEnabled(true);

					// Only this path refreshes the CA overview after success; the CSR path leaves
					// it alone.
					CertificateAuthorityComposite.refresh();
				}
			}
		}
	}
}
