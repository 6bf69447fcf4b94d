/*
 * Lets the user pick, for each distinguished-name field, one of the first three PolicyValue
 * options as radio buttons, and set the validity in days of client certificates. Radio clicks only
 * update the selectedPolicy map; nothing is sent until Apply Settings. Apply calls updateCa with
 * the CA's stored DN and CA validity unchanged, alongside the chosen policies and client validity.
 * A successful apply refreshes the CA overview, confirms with a message box and, in wizard mode,
 * unlocks the footer's next item.
 */
package de.lorvarel.names.gui.certificateauthority.dialogs;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.WizardService;
import de.lorvarel.names.gui.certificateauthority.CAWizardState;
import de.lorvarel.names.gui.certificateauthority.CertificateAuthorityComposite;
import de.lorvarel.names.gui.certificateauthority.DnItem;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.tools.Policy;
import de.lorvarel.names.tools.Helper;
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
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.ToolItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PolicyComposite extends Composite
{
	private static final Logger logger = LoggerFactory.getLogger(PolicyComposite.class);

	/**
	 * The policy currently chosen for each DnItem. createPolicyGroup seeds it with the CA's stored
	 * values, and each radio click overwrites an entry; applySettings reads all seven entries.
	 */
	private final Map<DnItem, PolicyValue> selectedPolicy = new HashMap<DnItem, PolicyValue>();
	private final Ca ca;
	/**
	 * Client certificate validity in days, sent as clientValidityDays.
	 */
	private final Spinner clientValidity;
	private final ToolItem nextButton;

	public PolicyComposite(final Composite parent, final int style, final Ca ca, final boolean wizardMode)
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

		this.createPolicyGroup(this);
		this.clientValidity = this.createValidityGroup(this);

		final Button saveButton = new Button(this, SWT.PUSH);
		saveButton.setText("Apply Settings");
		saveButton.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false));
		saveButton.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				if(PolicyComposite.this.applySettings())
				{
					PolicyComposite.this.setButtonEnabled(true);

					CertificateAuthorityComposite.refresh();

					DialogFactory.createMessagebox("Policy Settings", "Policy settings updated successfully", null);
				}
			}
		});

		if(wizardMode)
		{
			final ToolItem[] toolItems = WizardService.createFooter(this, CAWizardState.POLICY);

			this.nextButton = toolItems[2];

			// Next stays disabled until the settings have been applied at least once.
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

	private void createPolicyGroup(final Composite parent)
	{
		final Map<DnItem, PolicyValue> currentPolicy = this.getCurrentPolicy();

		// Labels for the first three PolicyValue constants by ordinal. Radio index i maps back to
		// PolicyValue.values()[i], so the enum's order decides which label stands for which value.
		final String[] policyStrings = new String[3];
		for(int i = 0; i < 3; i++)
		{
			policyStrings[i] = Helper.upperCaseOnlyFirst(PolicyValue.values()[i].name());
		}

		final Group policyGroup = ElementFactory.createGroup(parent, "Policy", 2);
		for(final DnItem item : DnItem.values())
		{
			ElementFactory.createDescriptionLabel(policyGroup, item.toString());

			final Composite radioComposite = ElementFactory.createContentComposite(policyGroup, 6);
			ElementFactory.setGridLayoutMargin(radioComposite, 0, 0);

			PolicyValue current = currentPolicy.get(item);
			// A field with no stored policy defaults to MATCH, both for the preselected radio and
			// for the value applySettings will send.
			if(current == null)
			{
				current = PolicyValue.MATCH;
				currentPolicy.put(item, current);
			}

			this.selectedPolicy.put(item, current);

			for(int i = 0; i < 3; i++)
			{
				// Preselects the radio whose index equals the current value's ordinal, so a stored
				// MATCH checks the radio at MATCH's ordinal.
				final Button radio = ElementFactory.createRadioButton(radioComposite, null, policyStrings[i], i == current.ordinal());

				// Copies the loop counter into a final local so the anonymous listener can capture
				// it.
				final int index = i;
				radio.addSelectionListener(new SelectionAdapter()
				{
					@Override
					public void widgetSelected(final SelectionEvent e)
					{
						PolicyComposite.this.selectedPolicy.put(item, PolicyValue.values()[index]);
					}

				});
			}
		}
	}

	private Spinner createValidityGroup(final Composite parent)
	{
		final Group policyGroup = ElementFactory.createGroup(parent, "Policy", 2);

		// The range is 1 to 7300 days; a CA without a positive client validity starts at 365.
		return ElementFactory.createSpinner(policyGroup, "Client validity (days)", 1, 7300, this.ca.getValidityClients() > 0 ? this.ca.getValidityClients() : 365);
	}

	/**
	 * Converts the service's integer policy codes into a PolicyValue per DnItem via
	 * Policy.fromServiceInteger. createPolicyGroup treats a null result as MATCH.
	 */
	private Map<DnItem, PolicyValue> getCurrentPolicy()
	{
		final PolicyValue polE = Policy.fromServiceInteger(this.ca.getPolicyEmail());
		final PolicyValue polCN = Policy.fromServiceInteger(this.ca.getPolicyCN());
		final PolicyValue polOU = Policy.fromServiceInteger(this.ca.getPolicyOU());
		final PolicyValue polO = Policy.fromServiceInteger(this.ca.getPolicyO());
		final PolicyValue polL = Policy.fromServiceInteger(this.ca.getPolicyL());
		final PolicyValue polST = Policy.fromServiceInteger(this.ca.getPolicyS());
		final PolicyValue polC = Policy.fromServiceInteger(this.ca.getPolicyC());

		final Map<DnItem, PolicyValue> result = new HashMap<DnItem, PolicyValue>();

		result.put(DnItem.COMMON, polCN);
		result.put(DnItem.COUNTRY, polC);
		result.put(DnItem.EMAIL, polE);
		result.put(DnItem.LOCALITY, polL);
		result.put(DnItem.ORG_NAME, polO);
		result.put(DnItem.ORG_UNIT, polOU);
		result.put(DnItem.STATE, polST);

		return result;
	}

	/**
	 * Here the DN and CA validity come from the Ca unchanged, and only the policies and client
	 * validity come from the form. Returns true only if updateCa did not throw; otherwise it shows
	 * an error box.
	 */
	private boolean applySettings()
	{
		final String E = this.ca.getEmail();
		final String CN = this.ca.getCN();
		final String OU = this.ca.getOU();
		final String O = this.ca.getO();
		final String L = this.ca.getL();
		final String S = this.ca.getS();
		final String C = this.ca.getC();

		final int caCertValidity = this.ca.getValidity();

		final PolicyValue polE = this.selectedPolicy.get(DnItem.EMAIL);
		final PolicyValue polCN = this.selectedPolicy.get(DnItem.COMMON);
		final PolicyValue polOU = this.selectedPolicy.get(DnItem.ORG_UNIT);
		final PolicyValue polO = this.selectedPolicy.get(DnItem.ORG_NAME);
		final PolicyValue polL = this.selectedPolicy.get(DnItem.LOCALITY);
		final PolicyValue polST = this.selectedPolicy.get(DnItem.STATE);
		final PolicyValue polC = this.selectedPolicy.get(DnItem.COUNTRY);

		final int clientValidityDays = this.clientValidity.getSelection();

		boolean result = false;

		try
		{
			SoapHelper.getCryptoService().updateCa(this.ca, E, CN, OU, O, L, S, C, polE, polCN, polOU, polO, polL, polST, polC, caCertValidity, clientValidityDays);

			result = true;
		}
		catch(final SoapRequestException e)
		{
			DialogFactory.createErrorMessageBox("Error while changing policy settings", e, logger);
		}

		return result;
	}
}
