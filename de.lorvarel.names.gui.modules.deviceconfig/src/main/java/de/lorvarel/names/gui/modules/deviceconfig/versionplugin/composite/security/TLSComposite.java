/*
 * Builds an SWT editor panel for one TLS settings block of the device configuration held by
 * ConfigSessionSingleton, picking the block (all, management or SIP) from the ConfigTreeElement
 * passed in. The constructor resolves that block, lays out the protocol, cipher, verify-depth,
 * request, trusted CA and optional SIP flag controls, then copies model values into them with
 * fillGui and renders both tables. Edits from the plain inputs return to the model through
 * fillModel, which the checkboxes call directly on each click. Table edits change the model lists
 * directly through context menus, dialogs and the reordering behaviour, and each change is
 * followed by a table refresh.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.security;

import de.lorvarel.names.dom.deviceconfig.CipherOptionType;
import de.lorvarel.names.dom.deviceconfig.CipherOptionsType;
import de.lorvarel.names.dom.deviceconfig.ProtocolVersionType;
import de.lorvarel.names.dom.deviceconfig.RequestParametersType;
import de.lorvarel.names.dom.deviceconfig.SecurityType;
import de.lorvarel.names.dom.deviceconfig.TLSOptionsType;
import de.lorvarel.names.dom.deviceconfig.TLSSettingsType;
import de.lorvarel.names.dom.deviceconfig.TrustedCAType;
import de.lorvarel.names.dom.deviceconfig.VoIPTLSSettingsType;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.security.dialog.CertificateUploadDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.security.dialog.CipherOptionsDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.Column;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ColumnEnum;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ConfigTreeElement;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumText;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.NotInModelException;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.TableReorderingBehaviour;

import java.io.IOException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Editor for a single TLSSettingsType; the authentication checkboxes and their group are only
 * created for SECURITY_TLS_SIP and SECURITY_TLS, so for other tree elements those three fields
 * stay null.
 */
public class TLSComposite extends AbstractEditorComposite
{
	private final Combo tlsCombo;
	private Table tableCipherOptions;
	private Table tableTrustedCAs;
	/**
	 * Selects which TLSOptionsType child getModel returns; it must be assigned before the first
	 * getModel call because the switch there reads it.
	 */
	private ConfigTreeElement configTreeElement;
	private Spinner verifyDepthSpinner;
	private Text distinguishedName;
	private Text challengePassword;
	/**
	 * Captured once at construction; fillModel writes through this reference, while the table code
	 * re-resolves the model through getModel each time.
	 */
	private TLSSettingsType model;
	private Button serverAuthentication;
	private Button clientAuthentication;
	private Group groupSIPAuthenticationFlags;
	
	public TLSComposite(Composite parent, int style, ConfigTreeElement pConfigTreeElement) throws NotInModelException
	{
		super(parent, SWT.NONE);

		configTreeElement = pConfigTreeElement;
		// Throws NotInModelException when the security section, the TLS options or the selected
		// child is absent, so no panel is built over a missing model.
		model = getModel();
		
		if(model == null)
		{
			throw new NotInModelException();
		}
		
		Group protocolVersionsGroup = ElementFactory.createGroup(this, "Protocol Versions", 4);
		
		tlsCombo = GuiUtils.createCombo(protocolVersionsGroup, "Minimum TLS version", true);
		tlsCombo.setItems(ProtocolVersionOption.getItems());
		
		// Defaults to the first option, TLSv1; fillGui replaces this only when the model already
		// has a minimum version.
		tlsCombo.select(0);

		Group cipherOptionsGroup = ElementFactory.createGroup(this, "Cipher Options", 4);

		tableCipherOptions = createTable(cipherOptionsGroup, 200, 600, 3, CipherOptionsColumn.values());
		createCipherOptionsContextMenu(tableCipherOptions);
		
		// Guarantees a CipherOptionsType exists, so the supplier hands the reordering behaviour
		// the live list rather than an empty immutable one.
		if(getModel().getCipherOptions() == null)
		{
			getModel().setCipherOptions(new CipherOptionsType());
		}
		
		// The editable check is passed as a lambda, so it is evaluated each time the behaviour
		// needs it rather than once here.
		new TableReorderingBehaviour<CipherOptionType>(tableCipherOptions, cipherOptionsListSupplier, this::refreshTableCipherOptions, () -> ConfigSessionSingleton.getInstance().getHolder().isEditable());
		
		Group compositeVerifyDepth = ElementFactory.createGroup(this, "", 4);

		verifyDepthSpinner = GuiUtils.createSpinner(compositeVerifyDepth, "Verify Depth", 2, 20, 10);

		// Fills the remaining cells of the verify-depth row so the grid stays aligned; it is
		// hidden but still takes space, and is paired with challengePassword for equal widths
		// below.
		Text invisibleSpacer = ElementFactory.createInput(compositeVerifyDepth, "", "");
		invisibleSpacer.setVisible(false);

		Group groupRequestParams = ElementFactory.createGroup(this, "Request Parameters", 4);
		
		distinguishedName = GuiUtils.createText(groupRequestParams, "Distinguished Name", "");
		challengePassword = GuiUtils.createText(groupRequestParams, "Challenge Password", "");
		
		Group groupTrustedCertificates = ElementFactory.createGroup(this, "Trusted Certificate Authorities", 1);

		Composite compositeTrustedCertificates = ElementFactory.createContentComposite(groupTrustedCertificates, 1);
		
		compositeTrustedCertificates.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		tableTrustedCAs = createTable(compositeTrustedCertificates, 200, 600, 1, TrustedCAColumn.values());
		createTrustedCAContextMenu();
		
		// The same two-element condition guards fillGui and fillModel; all three must match,
		// otherwise the casts there would meet null checkboxes or a model of another type.
		if(configTreeElement == ConfigTreeElement.SECURITY_TLS_SIP || configTreeElement == ConfigTreeElement.SECURITY_TLS)
		{
			groupSIPAuthenticationFlags = ElementFactory.createGroup(this, "SIP Authentication Flags", 4);
			
			serverAuthentication = GuiUtils.createCheckBox(groupSIPAuthenticationFlags, "Server Authentication", false);
			clientAuthentication = GuiUtils.createCheckBox(groupSIPAuthenticationFlags, "Client Authentication", false);
			
			// Each click runs the full fillModel, so every field in the panel is written back, not
			// only this flag.
			serverAuthentication.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					fillModel();
				};
			});
				
			clientAuthentication.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					fillModel();
				};
			});
		}
		
		GuiUtils.makeLabelsAndControlsEqualWidth(verifyDepthSpinner, distinguishedName);
		GuiUtils.makeLabelsAndControlsEqualWidth(invisibleSpacer, challengePassword);

		// Controls must exist before fillGui copies values in; the tables are rendered last, after
		// the cipher options container has been ensured.
		fillGui();
		addFocusLostListener(tlsCombo, verifyDepthSpinner, distinguishedName, challengePassword);
		
		refreshTableCipherOptions();
		refreshTableTrustedCAs();
		
		pack();
	}

	/**
	 * Field initializers run before the constructor body, but the lambda only calls getModel when
	 * invoked, by which time configTreeElement is set.
	 */
	private final Supplier<List<CipherOptionType>> cipherOptionsListSupplier =
			() -> getModel().getCipherOptions() == null ? Collections.emptyList() : getModel().getCipherOptions().getCipherOption();

	/**
	 * Minimum TLS protocol versions selectable in the combo.
	 */
	enum ProtocolVersionOption implements EnumText, EnumModel
	{
		TLSv1("TLSv1", ProtocolVersionType.TL_SV_1),
		TLSv1_1("TLSv1.1", ProtocolVersionType.TL_SV_1_1),
		TLSv1_2("TLSv1.2", ProtocolVersionType.TL_SV_1_2);
		
		private final String text;
		private final ProtocolVersionType model;

		ProtocolVersionOption(String text, ProtocolVersionType model)
		{
			this.text = text;
			this.model = model;
		}
		
		public ProtocolVersionType getModel() 
		{
			return model;
		}
		
		/**
		 * Items come out in declaration order, so combo index 0 is TLSv1 and index 2 is TLSv1.2;
		 * reordering or adding constants shifts those indexes.
		 */
		public static String[] getItems()
		{
			List<String> strings = new ArrayList<String>();
			
			for(EnumText option: ProtocolVersionOption.values())
			{
				strings.add(option.getText());
			}
			
			return strings.toArray(new String[] {});
		}
		
		public String getText()
		{
			return text;
		}
	}

	/**
	 * Clears and rebuilds every row from the model list, keeping row order equal to list order,
	 * which the Remove handler relies on when it uses table indices as list indices; each row
	 * stores its CipherOptionType as item data.
	 */
	public void refreshTableCipherOptions()
	{
		tableCipherOptions.removeAll();
		
		CipherOptionsType cipherOptions = getModel().getCipherOptions();
		
		if(cipherOptions == null)
		{
			return;
		}
		
		List<CipherOptionType> cipherList = cipherOptions.getCipherOption();
		
		if(!cipherList.isEmpty())
		{
			
			for(CipherOptionType cipherOption: cipherList)
			{
				TableItem tableItem = new TableItem(tableCipherOptions, SWT.NONE);
				tableItem.setText(CipherOptionsColumn.OPTION.ordinal(), GuiHelper.verticalAlign(cipherOption.value(), 4));
				tableItem.setData(cipherOption);
			}
		}
	}
	
	/**
	 * Each certificate string is encoded as ASCII bytes and parsed by PKCTools.getCertificate; the
	 * DN column shows the HTML-encoded subject name, the second column the fingerprint, and the
	 * row data holds the parsed certificate.
	 */
	public void refreshTableTrustedCAs()
	{
		tableTrustedCAs.removeAll();
		
		try
		{
			TrustedCAType trustedCAs = getModel().getTrustedCA();
			
			if(trustedCAs == null)
			{
				return;
			}
			
			List<String> trustedCerts = trustedCAs.getCertificate();
				
			for(String certString: trustedCerts)
			{
				byte[] certBytes = certString.getBytes("ASCII");
				X509Certificate cert = PKCTools.getCertificate(certBytes);
				
				TableItem tableItem = new TableItem(tableTrustedCAs, SWT.NONE);
				tableItem.setText(TrustedCAColumn.DN.ordinal(), GuiHelper.htmlEncode(cert.getSubjectDN().getName()));
				tableItem.setText(TrustedCAColumn.FINGERPRINT.ordinal(), PKCTools.getCertificateFingerprint(cert));
				tableItem.setData(cert);
			}		
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * One-way copy from model to controls; missing values such as a null protocol version or
	 * request leave the controls at their construction defaults.
	 */
	private void fillGui()
	{
		if(model == null)
		{
			return;
		}
		
		ProtocolVersionType minimumProtocolVersion = getModel().getMinimumProtocolVersion();
		if(minimumProtocolVersion != null)
		{
			tlsCombo.select(GuiUtils.getSelectionIndex(minimumProtocolVersion, ProtocolVersionOption.values()));
		}
		
		GuiUtils.setSpinner(verifyDepthSpinner, model.getVerifyDepth());
		
		if(model.getRequest() != null)
		{
			GuiUtils.setText(distinguishedName, model.getRequest().getDistinguishedName());
			GuiUtils.setText(challengePassword, model.getRequest().getChallengePassword());
		}
		
		if(configTreeElement == ConfigTreeElement.SECURITY_TLS_SIP || configTreeElement == ConfigTreeElement.SECURITY_TLS)
		{
			GuiUtils.setChecked(serverAuthentication, ((VoIPTLSSettingsType)model).getServerAuthentication());
			GuiUtils.setChecked(clientAuthentication, ((VoIPTLSSettingsType)model).getClientAuthentication());
		}
	}

	@Override
	protected void fillModel()
	{
		// A null result leaves the stored minimum version untouched instead of clearing it.
		ProtocolVersionOption protocolVersion = GuiUtils.getSelectedEnum(tlsCombo, ProtocolVersionOption.values());
		
		if(protocolVersion != null)
		{
			model.setMinimumProtocolVersion(protocolVersion.getModel());
		}
		
		// The spinner value is narrowed to short for the model; its range is set when the spinner
		// is created.
		model.setVerifyDepth((short)verifyDepthSpinner.getSelection());
		
		// The null checks below show GuiUtils.getText can return null for a field, and those two
		// results decide whether a request element exists.
		String dn = GuiUtils.getText(distinguishedName.getText());
		String pw = GuiUtils.getText(challengePassword.getText());
		
		// A request element is only kept when at least one of the two values is non-null.
		if(dn != null || pw != null)
		{
			if(model.getRequest() == null)
			{
				model.setRequest(getPlaceholder(new RequestParametersType()));
			}
			
			model.getRequest().setDistinguishedName(dn);
			model.getRequest().setChallengePassword(pw);
		}
		else if(model.getRequest() != null)
		{
			// Drops an existing request element when both fields give null, so no empty request
			// remains in the configuration.
			model.setRequest(null);
		}
		
		// GuiUtils.getStringFlag converts each checkbox state into the flag form the VoIP settings
		// type stores.
		if(configTreeElement == ConfigTreeElement.SECURITY_TLS_SIP || configTreeElement == ConfigTreeElement.SECURITY_TLS)
		{
			((VoIPTLSSettingsType)model).setServerAuthentication(GuiUtils.getStringFlag(serverAuthentication));
			((VoIPTLSSettingsType)model).setClientAuthentication(GuiUtils.getStringFlag(clientAuthentication));
		}
	}

	/**
	 * In a read-only session the table gets no menu at all, so Add, Add All and Remove are
	 * unreachable rather than disabled.
	 */
	private void createCipherOptionsContextMenu(final Table table)
	{
		if(!ConfigSessionSingleton.getInstance().getHolder().isEditable())
		{
			return;
		}
		
		Menu menu = new Menu(table);
		table.setMenu(menu);
		
		MenuItem add = new MenuItem(menu, SWT.NONE);
		add.setText(Msg.get().Add);
		add.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent selectionEvent)
			{
				new CipherOptionsDialog(TLSComposite.this, table, configTreeElement);
			}
		});

		MenuItem addAll = new MenuItem(menu, SWT.NONE);
		addAll.setText("Add All");
		addAll.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent selectionEvent)
			{
				// Replaces the whole cipher list, then re-renders it so the table matches the new
				// model.
				addAllCiphers(getModel());
				refreshTableCipherOptions();
			}
		});

		MenuItem delete = new MenuItem(menu, SWT.NONE);
		delete.setText(Msg.get().Remove);
		delete.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent selectionEvent)
			{
				CipherOptionsType cipherOptions = getModel().getCipherOptions();
				
				if(cipherOptions != null)
				{
					// remove from the highest index down so earlier removals don't shift later indices
					int[] selectionIndices = table.getSelectionIndices();
					// Selection indices may come back in any order, so they are sorted first; with
					// rows [A,B,C,D] and rows 3 and 1 selected, removing 3 then 1 leaves [A,C].
					Arrays.sort(selectionIndices);
					for(int i = selectionIndices.length - 1; i >= 0; i--)
					{
						cipherOptions.getCipherOption().remove(selectionIndices[i]);
					}
				}
				
				refreshTableCipherOptions();
			}
		});
		
		menu.addMenuListener(new MenuAdapter()
		{
			public void menuShown(MenuEvent e)
			{
				// Compares the row count with the number of CipherOptionType constants; once every
				// cipher is listed, both add items are disabled and only Remove can be used.
				boolean allCiphersPresent = table.getItemCount() == CipherOptionType.values().length;
				
				add.setEnabled(!allCiphersPresent);
				addAll.setEnabled(!allCiphersPresent);
				delete.setEnabled(table.getSelectionCount() != 0);
			}
		});
	}

	/**
	 * Installs a fresh, empty CipherOptionsType and fills it with every constant in declaration
	 * order, so any earlier order or subset is discarded; the contains check means each constant
	 * appears once.
	 */
	private void addAllCiphers(TLSSettingsType tlsSettings)
	{
		CipherOptionsType ciphers = getPlaceholder(new CipherOptionsType());
		tlsSettings.setCipherOptions(ciphers);

		for(CipherOptionType cipher: CipherOptionType.values())
		{
			if(!ciphers.getCipherOption().contains(cipher))
			{
				ciphers.getCipherOption().add(cipher);
			}
		}
	}
	
	/**
	 * Same read-only rule as the cipher menu; Add opens CertificateUploadDialog with the resolved
	 * model.
	 */
	private void createTrustedCAContextMenu()
	{
		if(!ConfigSessionSingleton.getInstance().getHolder().isEditable())
		{
			return;
		}
		
		Menu menu = new Menu(tableTrustedCAs);
		tableTrustedCAs.setMenu(menu);
		
		MenuItem add = new MenuItem(menu, SWT.NONE);
		add.setText(Msg.get().Add);
		add.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent selectionEvent)
			{
				new CertificateUploadDialog(TLSComposite.this, getModel());
			}
		});
	
		MenuItem delete = new MenuItem(menu, SWT.NONE);
		delete.setText(Msg.get().Remove);
		delete.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent selectionEvent)
			{
				// Uses the single focused row as an index into the certificate list; the range
				// check covers -1 when nothing is selected and keeps the removal inside the list.
				int selectionIndex = tableTrustedCAs.getSelectionIndex();
				TrustedCAType trustedCA = getModel().getTrustedCA();
				
				if(trustedCA == null)
				{
					return;
				}
				
				if(selectionIndex >= 0 && selectionIndex < trustedCA.getCertificate().size())
				{
					trustedCA.getCertificate().remove(selectionIndex);
					refreshTableTrustedCAs();
				}
			}
		});
		
		menu.addMenuListener(new MenuAdapter()
		{
			public void menuShown(MenuEvent e)
			{
				// Remove is enabled only while at least one row is selected.
				delete.setEnabled(tableTrustedCAs.getSelectionCount() != 0);
			}
		});
	}

	/**
	 * Single-column layout for the cipher table; OPTION's ordinal is the column index used when
	 * rows are filled.
	 */
	enum CipherOptionsColumn implements ColumnEnum
	{
		OPTION(600, "Option");
		
		private final Column column;

		CipherOptionsColumn(int width, String text)
		{
			column = new Column(width, text);
		}
		
		public Column getColumn()
		{
			return column;
		}
	}
	
	enum ProtocolVersionsColumn implements ColumnEnum
	{
		VERSION(600, "Version");
		
		private final Column column;

		ProtocolVersionsColumn(int width, String text)
		{
			column = new Column(width, text);
		}
		
		public Column getColumn()
		{
			return column;
		}
	}

	/**
	 * Ordinals are used as column indices when rows are filled, so the declaration order must
	 * match the order createTable builds the columns.
	 */
	enum TrustedCAColumn implements ColumnEnum
	{
		DN(500, "Distinguished Name"), FINGERPRINT(500, "Fingerprint");
		
		private final Column column;

		TrustedCAColumn(int width, String text)
		{
			column = new Column(width, text);
		}
		
		public Column getColumn()
		{
			return column;
		}
	}
	
	/**
	 * Walks the configuration from security to TLS options to the child chosen by
	 * configTreeElement, returning null if any level is missing; tree elements other than the
	 * three listed also yield null, which makes the constructor throw.
	 */
	private TLSSettingsType getModel()
	{
		SecurityType security = ConfigSessionSingleton.getInstance().getConfiguration().getSecurity();
		
		if(security == null)
		{
			return null;
		}
		
		TLSOptionsType tlsOptions = security.getTLSOptions();
		
		if(tlsOptions == null)
		{
			return null;
		}
		
		switch (configTreeElement)
		{
			case SECURITY_TLS:
				return tlsOptions.getAll();
			case SECURITY_TLS_MANAGEMENT:
				return tlsOptions.getManagement();
			case SECURITY_TLS_SIP:
				return tlsOptions.getVoIP();
		}

		return null;
	}
}
