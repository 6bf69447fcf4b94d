/*
 * Persisted modification that sets the value of one attribute or text node, chosen by XPath, in a
 * configuration DOM and records the value it replaced. applyTo first looks for the exact node. If
 * that lookup fails, it resolves the parent path and creates the attribute or text there,
 * recording no old value. getReversion copies the XPath and uses the recorded old value as its new
 * value, so it only makes sense after applyTo has run.
 */
package de.lorvarel.names.deviceconfig;

import javax.persistence.Entity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

@Entity
public class ChangeModification extends ModificationEntity {
    private static final Logger LOGGER = LoggerFactory.getLogger(ChangeModification.class);

    @SuppressWarnings("null")
    @Override
    public void applyTo(Document configuration) throws DeviceConfigurationException {
        LOGGER.debug("applying change of {}", getXPath());
        try {
            Node node = DOMUtils.getSingleNode(configuration, getXPath());
            // Only attribute and text nodes carry a value to replace; an element match is rejected
            // here instead of reaching the create branch.
            if (node instanceof Attr || node instanceof Text) {
                String oldValue = node.getNodeValue();
                setOldValue(oldValue);
                node.setNodeValue(newValue);
            } else {
                throw new DeviceConfigurationException(
                    "Invalid node type selected (" + node.toString() + "). XPath must select attribute or text node.");
            }
        } catch (DOMUtils.DOMException e) {
            // node does not exist yet: create it below its parent
            String parentXPath = getXPath().substring(0, getXPath().lastIndexOf("/"));
            // The path is split at its last slash: for /a/b/@id the parent path is /a/b and the
            // child step is @id.
            String childXPath = getXPath().substring(getXPath().lastIndexOf("/") + 1);
            try {
                Node parentNode = DOMUtils.getSingleNode(configuration, parentXPath);
                // A text() step replaces the parent's whole text content; an @name step sets that
                // attribute, but only when the parent is an element.
                if ("text()".equals(childXPath)) {
                    parentNode.setTextContent(newValue);
                } else if (childXPath != null && childXPath.startsWith("@") && parentNode instanceof Element) {
                    ((Element) parentNode).setAttribute(childXPath.substring(1), newValue);
                } else {
                    throw new DeviceConfigurationException(
                        "Invalid node type selected (" + getXPath() + "). XPath must select attribute or text node.");
                }
                // Nothing existed before, so a reversion built from this change carries a null new
                // value.
                setOldValue(null);
            } catch (DOMUtils.DOMException e1) {
                LOGGER.debug("Could not find node ({}), couldn't find parent node {} either.", getXPath(), parentXPath);
                // The cause attached is the first lookup failure e, not the parent lookup failure
                // e1.
                throw new DeviceConfigurationException("Could not find node to change.", e);
            }
        }
    }

    @Override
    public ModificationEntity getReversion() {
        // The inverse keeps the same XPath and swaps the old value in as the new one; after a
        // change of @port from 80 to 8080, the reversion sets 80.
        ChangeModification otherBreak = new ChangeModification();
        otherBreak.setXPath(getXPath());
        otherBreak.setNewValue(getOldValue());
        return otherBreak;
    }

    static final long serialVersionUID = 6487443928379608171L;
}
