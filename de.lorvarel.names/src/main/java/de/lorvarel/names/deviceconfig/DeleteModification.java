/*
 * Removes the one element that the inherited XPath selects from a DOM configuration. Before
 * removing it, it records the element's position among its parent's children and its serialized
 * XML. getReversion uses both to build an InsertModification that puts the element back, so
 * applyTo must run first.
 */
package de.lorvarel.names.deviceconfig;

import javax.persistence.Column;
import javax.persistence.Entity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This <code>Modification</code> deletes the XML subtree pointed to by an XPath.
 */
@Entity
public class DeleteModification extends ModificationEntity {

	static final long serialVersionUID = - 6260459400784451176L;

    /**
     * Index of the node to delete with respect to the list of child nodes of its parent.
     */
    @Column(name = "CHILDINDEX")
    private int index;

    private static final Logger LOGGER = LoggerFactory.getLogger(DeleteModification.class);

    @Override
    public void applyTo(Document configuration) throws DeviceConfigurationException {
        LOGGER.debug("applying delete of {}", getXPath());
        try {
            // Lookup failures arrive as DOMUtils.DOMException and are rewrapped below as
            // DeviceConfigurationException.
            Node node = DOMUtils.getSingleNode(configuration, getXPath());
            if (! (node instanceof Element)) {
                throw new DeviceConfigurationException("XPath must select an element." +
                        " Actually selected: " + node.toString() + ".");
            }
            Node parentNode = node.getParentNode();
            NodeList childNodes = parentNode.getChildNodes();
            // The scan counts every child node, including text and comments, so the index is a DOM
            // child-list position; a whitespace text node before the element gives it index 1.
            for (int i = 0; i < childNodes.getLength(); ++i) {
                if (childNodes.item(i).equals(node)) {
                    index = i;
                    break;
                }
            }
            // If the scan finds no match, index keeps its earlier value, and this recheck turns
            // that case into an error instead of a wrong position.
            if (!childNodes.item(index).equals(node)) {
                throw new DeviceConfigurationException("Error while determining child index: could not" +
                        " find element to delete in child list of parent node.");
            }
            String xml = DOMUtils.toXML(node);
            
            // The old XML and the index are captured before the removal, while the node is still
            // attached.
            setOldValue(xml);
            LOGGER.debug("Stored index: {}, oldValue: {}", index, getOldValue());
            parentNode.removeChild(node);
        } catch (DOMUtils.DOMException e) {
            throw new DeviceConfigurationException(e.getMessage(), e);
        }
    }

    @Override
    public ModificationEntity getReversion() {
        // The insert reuses this XPath and index and takes the removed XML as its new value.
        InsertModification reversion = new InsertModification();
        reversion.setXPath(getXPath());
        reversion.setIndex(index);
        reversion.setNewValue(getOldValue());
        return reversion;
    }
}
