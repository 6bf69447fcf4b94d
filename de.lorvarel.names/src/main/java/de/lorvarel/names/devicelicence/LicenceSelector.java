/*
 * Picks a licence node out of a parsed licence XML document.
 */
package de.lorvarel.names.devicelicence;

import de.lorvarel.names.deviceconfig.DOMUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public interface LicenceSelector {

    Node selectLicence(Document licenceDocument) throws DOMUtils.DOMException;

}
