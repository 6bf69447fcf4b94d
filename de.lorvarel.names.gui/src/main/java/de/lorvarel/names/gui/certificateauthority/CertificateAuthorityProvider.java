/*
 * Supplies the certificate authority management composite and its window title to the shell
 * manager's content provider mechanism.
 */
package de.lorvarel.names.gui.certificateauthority;

import de.lorvarel.names.gui.shellmanager.ContentProvider;

import org.eclipse.swt.widgets.Composite;

/**
 * Provides the Certificate authority management composite.
 */
public class CertificateAuthorityProvider extends ContentProvider {

  /**
   * Creates a new composite on each call; its constructor loads the CA and registers the composite
   * in the UI session.
   */
  @Override
  public Composite getContent(Composite parent, int style) {
    return new CertificateAuthorityComposite(parent, style);
  }

  @Override
  public String getTitle() {
    return "Certificate Authority Management";
  }
}
