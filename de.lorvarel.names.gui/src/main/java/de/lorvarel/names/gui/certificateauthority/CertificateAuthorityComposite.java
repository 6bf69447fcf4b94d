package de.lorvarel.names.gui.certificateauthority;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.FileService;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.GuiImage;
import de.lorvarel.names.gui.WizardService;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.tools.Policy;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Ca;
import de.lorvarel.names.webservice.clients.PolicyValue;

import java.util.List;

import org.eclipse.rap.rwt.RWT;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The CertificateAuthorityComposite is used to manage the NAMES CA.
 */
public class CertificateAuthorityComposite extends Composite {

  /**
   * Maximum validity of a certificate.
   */
  public final static int MAX_VALIDITY_CERTIFICATE = 7300;

  /**
   * The logger.
   */
  private static final Logger logger = LoggerFactory.getLogger(CertificateAuthorityComposite.class);
  /**
   * Key to store current CA wrapper into UI session.
   */
  private static final String CONFIGURE_CA = "configure_certifcate_autority_wizard_state";
  /**
   * String to display if a value is not available.
   */
  private static final String NOT_AVAILABLE = "N/A";
  /**
   * Key to store current composite into UI session.
   */
  private static final String CA_COMPOSITE = CertificateAuthorityComposite.class.getName();
  /**
   * Max chars per line for a wrapped text.
   */
  private static final int MAX_CHARS_PER_LINE = 80;
  /**
   * This composite hosts the menu of the certificate authority management wizard.
   */
  private final Composite menuComposite;
  /**
   * This is the CA wrapper to manage the CA after it has loaded from the
   * nameserver.
   */
  private Ca currentCa = null;
  /**
   * This is a wrapper composite for the the CA status information.
   */
  private Composite contentComposite = null;
  /**
   * The {@code ToolItem} to download the CA certificate.
   */
  private ToolItem downloadCertificate = null;

  /**
   * Creates the {@code CertificateAuthorityComposite}.
   * 
   * @param parent The parent composite.
   * @param style The style.
   */
  public CertificateAuthorityComposite(Composite parent, int style) {
    super(parent, SWT.NONE);

    setLayout(new GridLayout());
    setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    ElementFactory.setGridLayoutSpacing(this, 30, 10);
    ElementFactory.setGridLayoutMargin(this, 30, 20);

    // the composite to host the top menu
    menuComposite = createMenu(this);

    // Must exist before refreshContent, which disposes and rebuilds its children and packs both
    // composites.
    contentComposite = ElementFactory.createContentComposite(this, 1);
    ElementFactory.setGridLayoutMargin(contentComposite, 0, 0);

    refreshContent();

    // the close button
    ElementFactory.createCloseButton(this);

    // Registered so the static refresh() can find this composite. Only one composite per UI
    // session is tracked: a newer one replaces it, and disposing either clears the entry.
    RWT.getUISession().setAttribute(CA_COMPOSITE, this);
    addDisposeListener(new DisposeListener() {
      @Override
      public void widgetDisposed(DisposeEvent event) {
        RWT.getUISession().setAttribute(CA_COMPOSITE, null);
      }
    });
  }

  /**
   * Refreshes the content of the current {@code CertificateAuthorityComposite}.
   */
  public static void refresh() {

    // get the current composite
    CertificateAuthorityComposite authorityComposite = (CertificateAuthorityComposite) RWT.getUISession().getAttribute(
        CA_COMPOSITE);
    // This does nothing when no CA manager is open in this session.
    if (authorityComposite != null)
      authorityComposite.refreshContent();

    else
      logger.debug("[refresh] No CertificateAuthorityComposite found for current UI session");
  }

  /**
   * Refresh all elements of the CertificateAuthority management composite.
   */
  private void refreshContent() {
    // Guards against refreshing after the widget tree has been torn down.
    if (isDisposed()) {
      logger.debug("CertificateAuthority composite is disposed");
      return;
    }

    // load the certificate(s) from nameserver
    try {
      // No CA means a default CA is shown. Exactly one CA is used as is. More than one throws
      // UnsupportedOperationException, which the catch below does not handle, so it propagates to
      // the caller.
      List<Ca> CAs = SoapHelper.getCryptoService().getCAs();
      if (CAs == null || CAs.isEmpty()) {
        logger.debug("No CA found: using default values");
        currentCa = getDefaultCa();
      } else if (CAs.size() == 1) {
        currentCa = CAs.get(0);
      } else {
        // multiple CAs are not supported
        throw new UnsupportedOperationException("This class does not support multiple certificate authorities");
      }
      // Publishes the CA to the UI session for the wizard pages and the dialogs.
      setCertificateAuthority(currentCa);
    } catch (SoapRequestException e) {
      // On a SOAP error, currentCa and the session entry keep their previous values, and the
      // status below is built from them. If no CA was loaded yet, default values are shown.
      DialogFactory.createErrorMessageBox("Error while requesting CA", e, logger);
      if (currentCa == null)
        currentCa = getDefaultCa();
    }

    // dispose old content and create new content
    GuiHelper.disposeChildren(contentComposite);
    createStatusContent(contentComposite);
    // Packing is needed after rebuilding so that the new labels get their sizes.
    contentComposite.pack();
    menuComposite.pack();
  }

  /**
   * Creates the content of the menu composite.<br>
   * The menu offers all steps to create a certificate.
   * 
   * @param parent The parent composite
   * @return The created menu composite.
   */
  private Composite createMenu(Composite parent) {

    Composite composite = ElementFactory.createContentComposite(parent, 1);

    ToolBar toolbar = new ToolBar(composite, SWT.BORDER | SWT.HORIZONTAL);
    toolbar.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, true));
    ElementFactory.setGridDataHeight(toolbar, 48);

    ToolItem wizard = new ToolItem(toolbar, SWT.PUSH);
    wizard.setImage(GuiImage.WIZARD.getImage());
    wizard.setText("Start Wizard");
    wizard.addSelectionListener(new SelectionAdapter() {

      @Override
      public void widgetSelected(SelectionEvent event) {
        // The wizard always starts at the first state, PRIVATE_KEY.
        WizardService.WizardDialog wizardDialog = new WizardService.WizardDialog(CAWizardState.PRIVATE_KEY);
        wizardDialog.openShell();
      }
    });

    ToolItem separator = new ToolItem(toolbar, SWT.SEPARATOR);
    // A SEPARATOR ToolItem shows a control, so the separator image is wrapped in a Label.
    Label label = new Label(toolbar, SWT.NULL);
    label.setImage(GuiImage.V_SEPARATOR.getImage());
    separator.setControl(label);

    // One button per wizard state, in declaration order, using that state's image, title and
    // listener.
    for (CAWizardState wizardState : CAWizardState.values()) {
      ToolItem toolItem = new ToolItem(toolbar, SWT.PUSH);
      toolItem.setImage(wizardState.getImage());
      toolItem.setText(wizardState.getTitle());
      toolItem.addSelectionListener(wizardState.getToolItemListener());
    }

    return composite;
  }

  /**
   * Creates all the information (certificate, key length, ..) about the current
   * CA.
   * 
   * @param parent The parent composite.
   */
  private void createStatusContent(Composite parent) {

    Composite composite = new Composite(parent, SWT.NULL);
    composite.setLayout(new GridLayout());
    composite.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, true, true, GuiHelper.getColumns(parent), 1));

    Group privateKey = ElementFactory.createGroup(composite, "Private Key", 2);
    // A key length of 0 is shown as "N/A". For example, 2048 is shown as "2048 bit".
    String keyLength = currentCa.getRsaKeyLen() != 0 ? currentCa.getRsaKeyLen() + " bit" : NOT_AVAILABLE;
    String fingerPrint = getLabeltext(currentCa.getRsaKeyFingerprint());
    ElementFactory.createLabelWithDescription(privateKey, "Key Length", keyLength);
    // Long fingerprints are broken with "\n" every 80 characters so that the label stays narrow.
    ElementFactory.createLabelWithDescription(privateKey, "Fingerprint", Helper.wordWrap(fingerPrint, "\n", MAX_CHARS_PER_LINE));

    Group certificate = ElementFactory.createGroup(composite, "Certificate", 2);
    String serial = currentCa.getCertSerial() != null ? currentCa.getCertSerial().toString() : NOT_AVAILABLE;
    String certFingerPrint = getLabeltext(currentCa.getCertFingerprint());
    String subject = getLabeltext(currentCa.getCertSubject());
    String issuer = getLabeltext(currentCa.getCertIssuer());
    String from = currentCa.getCertValidFrom() != null ? GuiHelper.getTimestamp(Helper.getCalendar(currentCa.getCertValidFrom())) : NOT_AVAILABLE;
    String until = currentCa.getCertValidUntil() != null ? GuiHelper.getTimestamp(Helper.getCalendar(currentCa.getCertValidUntil())) : NOT_AVAILABLE;
    ElementFactory.createLabelWithDescription(certificate, "Serial", serial);
    ElementFactory.createLabelWithDescription(certificate, "Fingerprint", Helper.wordWrap(certFingerPrint, "\n", MAX_CHARS_PER_LINE));
    ElementFactory.createLabelWithDescription(certificate, "Subject", Helper.wordWrap(subject, "\n", MAX_CHARS_PER_LINE));
    ElementFactory.createLabelWithDescription(certificate, "Issuer", Helper.wordWrap(issuer, "\n", MAX_CHARS_PER_LINE));

    ElementFactory.createLabelWithDescription(certificate, "Valid from", from);
    ElementFactory.createLabelWithDescription(certificate, "Valid until", until);

    ToolBar toolbar = new ToolBar(certificate, SWT.BORDER | SWT.HORIZONTAL);
    toolbar.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, true, true, GuiHelper.getColumns(certificate), 1));

    // add tool item to download the certificate
    downloadCertificate = new ToolItem(toolbar, SWT.PUSH);
    downloadCertificate.setText("Download CA Certificate");
    downloadCertificate.setImage(GuiImage.SAVEFILE.getImage());
    // Enabled only when certificate data exists. The default CA has none, so the button stays
    // disabled.
    downloadCertificate.setEnabled(currentCa.getCAValue() != null);
    downloadCertificate.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        // currentCa is read when clicked, so a refresh since creation is taken into account.
        FileService.sendDownload(currentCa.getCAValue(), "NAMES-CA.crt", CertificateAuthorityComposite.this);
      }
    });
  }

  /**
   * Returns the given label text, if it isn't {@code null} or empty, otherwise returns "N/A".
   * 
   * @param string The string to return.
   * @return Returns the given string or "N/A" if the string is null or empty.
   */
  private String getLabeltext(String string) {
    // Both null and "" are shown as "N/A".
    return string != null && !string.isEmpty() ? string : NOT_AVAILABLE;
  }

  /**
   * This method returns an {@code Ca} entity configured with the default values.
   * 
   * @return Returns the default Ca entity.
   */
  private Ca getDefaultCa() {
    // A placeholder CA shown before one exists: id 0, empty name fields, MATCH for every policy
    // field, and no certificate data.
    Ca ca = new Ca();
    ca.setId(0L);
    String defaultString = "";
    ca.setEmail(defaultString);
    ca.setC(defaultString);
    ca.setCN(defaultString);
    ca.setL(defaultString);
    ca.setS(defaultString);
    ca.setO(defaultString);
    ca.setOU(defaultString);
    int defaultPolicy = Policy.getServiceInteger(PolicyValue.MATCH);
    ca.setPolicyEmail(defaultPolicy);
    ca.setPolicyC(defaultPolicy);
    ca.setPolicyCN(defaultPolicy);
    ca.setPolicyL(defaultPolicy);
    ca.setPolicyS(defaultPolicy);
    ca.setPolicyO(defaultPolicy);
    ca.setPolicyOU(defaultPolicy);
    ca.setValidity(730);
    ca.setValidityClients(365);
    ca.setCAValue(null);

    return ca;
  }

  /**
   * Get the client to the current Ca entity.
   * 
   * @return Returns the Ca entity.
   */
  public static Ca getCertificateAuthority() {
    // Returns null until a CertificateAuthorityComposite has loaded a CA in this session.
    return (Ca) RWT.getUISession().getAttribute(CONFIGURE_CA);
  }

  /**
   * Stores a given Ca entity into the current UI session.
   * 
   * @param ca The Ca to store.
   */
  private void setCertificateAuthority(Ca ca) {
    // The CA is stored per UI session, so sessions do not share it.
    RWT.getUISession().setAttribute(CONFIGURE_CA, ca);
  }
}
