/*
 * Defines the four steps of the certificate authority wizard in declaration order. For each step
 * it supplies a title, a content composite, a toolbar image and a listener that opens that step's
 * dialog on its own. Navigation follows the enum ordinals, and CertificateAuthorityComposite
 * builds its toolbar by iterating values(), so reordering the constants changes both the wizard
 * sequence and the button order. Every content and dialog works on the Ca that
 * CertificateAuthorityComposite stores in the UI session when it refreshes.
 */
package de.lorvarel.names.gui.certificateauthority;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.GuiImage;
import de.lorvarel.names.gui.WizardState;
import de.lorvarel.names.gui.certificateauthority.dialogs.CsrComposite;
import de.lorvarel.names.gui.certificateauthority.dialogs.CsrProvider;
import de.lorvarel.names.gui.certificateauthority.dialogs.PolicyComposite;
import de.lorvarel.names.gui.certificateauthority.dialogs.PolicyProvider;
import de.lorvarel.names.gui.certificateauthority.dialogs.PrivateKeyComposite;
import de.lorvarel.names.gui.certificateauthority.dialogs.PrivateKeyProvider;
import de.lorvarel.names.gui.certificateauthority.dialogs.UploadCertificateComposite;
import de.lorvarel.names.gui.certificateauthority.dialogs.UploadCertificateProvider;
import de.lorvarel.names.gui.shellmanager.ShellManager;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

/**
 * The wizard states to configure a certificate authority.
 */
public enum CAWizardState implements WizardState {

  /**
   * The {@code PRIVATE_KEY} state displays the RSA key length setting.
   */
  PRIVATE_KEY,

  /**
   * The {@code NAMES_CSR} state displays the NAMES CSR to be signed.
   */
  NAMES_CSR,

  /**
   * The {@code UPLOAD_CERTIFICATE} state upload the signed NAMES certificate
   * file.
   */
  UPLOAD_CERTIFICATE,

  /**
   * The {@code POLICY} state modifies the CA policy.
   */
  POLICY;

  @Override
  public WizardState getPrevious() {
    // Steps back by ordinal. The first constant, PRIVATE_KEY at ordinal 0, has no predecessor and
    // yields null, which marks the start of the wizard.
    return ordinal() > 0 ? CAWizardState.values()[ordinal() - 1] : null;
  }

  @Override
  public WizardState getNext() {
    // With four constants the last index is 3, so POLICY yields null and ends the wizard. Every
    // earlier state returns the constant declared right after it; for example, NAMES_CSR (1) gives
    // UPLOAD_CERTIFICATE (2).
    return ordinal() < CAWizardState.values().length - 1 ? CAWizardState.values()[ordinal() + 1] : null;
  }

  @Override
  public String getTitle() {
    // The placeholder is returned only for a constant that has no matching case below.
    String result = "*** MISSING TEXT ***";
    switch (this) {
      case UPLOAD_CERTIFICATE:
        result = "Upload Certificate";
        break;
      case NAMES_CSR:
        result = "Setup Certificate";
        break;
      case POLICY:
        result = "Setup Policy";
        break;
      case PRIVATE_KEY:
        result = "Setup Private Key";
        break;
    }
    return result;
  }

  @Override
  public Composite getContent(Composite parent, int style) {
    // Each case builds its step's composite around the Ca read from the UI session at call time,
    // so a CA stored by a later refresh is used by the next step shown. A constant without a case
    // yields null.
    Composite composite = null;
    switch (this) {
      case UPLOAD_CERTIFICATE:
        composite = new UploadCertificateComposite(parent, style, CertificateAuthorityComposite.getCertificateAuthority(), true);
        break;
      case NAMES_CSR:
        composite = new CsrComposite(parent, style, CertificateAuthorityComposite.getCertificateAuthority(), true);
        break;
      case POLICY:
        composite = new PolicyComposite(parent, style, CertificateAuthorityComposite.getCertificateAuthority(), true);
        break;
      case PRIVATE_KEY:
        composite = new PrivateKeyComposite(parent, style, CertificateAuthorityComposite.getCertificateAuthority(),
            true);
        break;
    }
    return composite;
  }

  @Override
  public SelectionListener getFinishSelectionListener() {
    // Finishing the wizard opens the certificate authority manager through DialogFactory.
    return new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        DialogFactory.showCertificateAuthorityManager();
      }
    };
  }

  /**
   * Returns the listener for this state's toolbar button. It opens the step in its own shell
   * through ShellManager, outside the wizard sequence, and reads the Ca from the session when
   * clicked.
   */
  public SelectionListener getToolItemListener() {
    SelectionListener result = null;
    switch (this) {
      case UPLOAD_CERTIFICATE:
        result = new SelectionAdapter() {
          @Override
          public void widgetSelected(SelectionEvent e) {
            ShellManager.openShell(new UploadCertificateProvider(CertificateAuthorityComposite.getCertificateAuthority()));
          }
        };
        break;
      case NAMES_CSR:
        result = new SelectionAdapter() {
          @Override
          public void widgetSelected(SelectionEvent e) {
            ShellManager.openShell(new CsrProvider(CertificateAuthorityComposite.getCertificateAuthority()));
          }
        };
        break;
      case POLICY:
        result = new SelectionAdapter() {
          @Override
          public void widgetSelected(SelectionEvent e) {
            ShellManager.openShell(new PolicyProvider(CertificateAuthorityComposite.getCertificateAuthority()));
          }
        };
        break;
      case PRIVATE_KEY:
        result = new SelectionAdapter() {
          @Override
          public void widgetSelected(SelectionEvent e) {
            ShellManager.openShell(new PrivateKeyProvider(CertificateAuthorityComposite.getCertificateAuthority()));
          }
        };
        break;
    }
    return result;
  }

  /**
   * Supplies the image shown on this state's toolbar button next to its title. A constant without
   * a case yields null.
   */
  public Image getImage() {
    Image result = null;
    switch (this) {
      case UPLOAD_CERTIFICATE:
        result = GuiImage.SELECTFILE.getImage();
        break;
      case NAMES_CSR:
        result = GuiImage.CERTIFICATE.getImage();
        break;
      case POLICY:
        result = GuiImage.PROFILE.getImage();
        break;
      case PRIVATE_KEY:
        result = GuiImage.KEY.getImage();
        break;
    }
    return result;
  }
}
