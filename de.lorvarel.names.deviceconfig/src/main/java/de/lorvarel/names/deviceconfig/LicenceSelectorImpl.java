/*
 * Returns the Licence element under SystemSettings when exactly one exists; otherwise it appends a
 * new empty Licence element to the SystemSettings node found by DOMUtils.getSingleNode and returns
 * that, modifying the passed document.
 */
package de.lorvarel.names.deviceconfig;

import de.lorvarel.names.devicelicence.LicenceSelector;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The LicenceSelectorImpl class implements the LicenceSelector interface.
 *
 */
public class LicenceSelectorImpl implements LicenceSelector {

    @Override
    public Node selectLicence(Document doc) throws DOMUtils.DOMException {
        try {
            NodeList licenceNodes = DOMUtils.evaluateXPath(doc, "//SystemSettings/Licence");
            // With zero matches, or with two or more, control falls through and another Licence
            // element is added.
            if (licenceNodes.getLength() == 1) {
                return licenceNodes.item(0);
            }
            Node systemSettingsNodeSingle = DOMUtils.getSingleNode(doc, "//SystemSettings");
            // The new element uses the root element's namespace URI, so it joins the document's
            // namespace rather than having none.
            Node licence = doc.createElementNS(doc.getDocumentElement().getNamespaceURI(), "Licence");
            systemSettingsNodeSingle.appendChild(licence);
            return licence;
        } catch (XPathExpressionException ex) {
            // XPath failures are wrapped in the DOMException this method declares.
            throw new DOMUtils.DOMException("Illegal XPath expression", ex);
        }
    }

}
