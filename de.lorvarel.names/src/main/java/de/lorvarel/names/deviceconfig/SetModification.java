/*
 * Replaces one element of a device configuration DOM, found by this modification's XPath, with an
 * element parsed from the stored new value, and records the replaced element's XML as the old
 * value. If the target's schema type is xsd:hexBinary, the new text is base64-decoded and written
 * as hex into a shallow copy of the target. applyTo must run before getReversion can carry an old
 * value and before getNewNode returns non-null.
 */
package de.lorvarel.names.deviceconfig;

import java.util.Base64;

import javax.persistence.Entity;
import javax.persistence.Transient;
import javax.xml.XMLConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.TypeInfo;

@Entity
public class SetModification extends ModificationEntity {

    private static final Logger LOGGER = LoggerFactory.getLogger(SetModification.class);

    /**
     * Not persisted; null until applyTo reaches the replacement step.
     */
    @Transient
    private Node newNode;

    @Override
    public void applyTo(final Document configuration) throws DeviceConfigurationException {
        LOGGER.debug("applying set of {}", this.getXPath());
        try {
            final Node node = DOMUtils.getSingleNode(configuration, this.getXPath());

            // A null result also fails this check, and this exception is not wrapped, because the
            // catch only handles DOMUtils.DOMException.
            if (!(node instanceof Element)) {
                LOGGER.error("Cannot set non-Element @ {}", this.getXPath());
                throw new IllegalArgumentException("Cannot set non-Element @ " + this.getXPath());
            }
            final Element newElement = DOMUtils.parse(this.newValue).getDocumentElement();

            final TypeInfo typeInfo = ((Element) node).getSchemaTypeInfo();
            LOGGER.debug("TypeInfo: {{}}{}", typeInfo.getTypeNamespace(), typeInfo.getTypeName());

            if (XMLConstants.W3C_XML_SCHEMA_NS_URI.equals(typeInfo.getTypeNamespace())
                    && "hexBinary".equals(typeInfo.getTypeName())) {

                // the new value arrives base64-encoded, the schema type expects hex
                this.newNode = node.getOwnerDocument().importNode(node.cloneNode(false), false);

                // Example: text "AQI=" decodes to bytes 1 and 2, which become "0102".
                final byte[] binaryValue = Base64.getDecoder().decode(newElement.getTextContent());
                String stringValue = "";
                for (final byte b : binaryValue) {
                    // Each byte gives two lowercase hex digits; a negative byte such as -1 gives
                    // "ff".
                    stringValue += String.format("%02x", b);
                }
                this.newNode.setTextContent(stringValue);
            } else {
                // The imported deep copy keeps the target's namespace and qualified name, so only
                // its attributes and content come from the new value.
                this.newNode = node.getOwnerDocument().renameNode(node.getOwnerDocument().importNode(newElement, true),
                        node.getNamespaceURI(), node.getNodeName());
            }

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("New node: {}", DOMUtils.toXML(this.newNode));
            }
            node.getParentNode().replaceChild(this.newNode, node);
            // The old node is serialized after it has been detached.
            final String oldXml = DOMUtils.toXML(node);
            this.setOldValue(oldXml);

        } catch (final DOMUtils.DOMException e) {
            throw new DeviceConfigurationException("Could not set node " + this.getXPath(), e);
        }
    }

    @Override
    public ModificationEntity getReversion() {
        final SetModification reversion = new SetModification();
        reversion.setXPath(this.getXPath());
        // Swapping in the old XML makes applying the reversion restore the replaced element.
        reversion.setNewValue(this.getOldValue());

        return reversion;
    }

    public Node getNewNode() {
        return this.newNode;
    }
}
