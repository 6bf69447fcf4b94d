/*
 * A persisted modification step that inserts a new element as a child of the node addressed by its
 * XPath, at a 1-based position. Only the child index is a database column; the element name and
 * the created node are transient, so they are not persisted. applyTo parses the inherited new
 * value into a node, renames it, gives it the parent's prefix and inserts it. getReversion builds
 * a delete of whatever node then sits at that position.
 */
package de.lorvarel.names.deviceconfig;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Transient;
import javax.xml.namespace.QName;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Entity class (implementation) reflecting a single operation within a configuration
 * change session. Each entity is a modification applied to the configuration,
 * and represents inserting a new element.
 */
@Entity
@SuppressWarnings("restriction")
public class InsertModification extends ModificationEntity {
    private static final Logger LOGGER = LoggerFactory.getLogger(InsertModification.class);

    /**
     * A 1-based position among all child nodes of the parent, text nodes included, because
     * getChildNodes counts them. Valid values run from 1 to the child count plus one.
     */
    @Column(name="CHILDINDEX")
    private int index;
    @Transient
    private QName elementName;
    /**
     * Set only by applyTo, so it stays null until the modification has been applied.
     */
    @Transient
    private Node newElement;

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }

    public void setElementName(QName qName) {
        elementName = qName;
    }

    public QName getElementName() {
        return elementName;
    }

    public Node getNewElement() {
        return newElement;
    }

    @Override
    public void applyTo(Document configuration) throws DeviceConfigurationException {
        LOGGER.debug("applying insert into {} @ [{}]", getXPath(), index);
        try {
            // Every DOMUtils.DOMException raised inside this try block, including one from parsing
            // the new value, is handled by the catch below.
            final Node parent = DOMUtils.getSingleNode(configuration, getXPath());
            final NodeList children = parent.getChildNodes();

            // With 3 existing children, index 1 to 3 inserts before that child and index 4
            // appends. Index 0 or 5 is rejected.
            if (index < 1 || index > 1 + children.getLength()) {
                throw new DeviceConfigurationException("Invalid index " + index + ". Required: 1 <= index <= " + (1 + children.getLength()) + " (current number of children plus one)");
            }
            // When index is the child count plus one, item returns null; that case is handled by
            // appendChild below.
            final Node refNode = children.item(index - 1);
            // The parsed element belongs to a separate document, so it is deep-imported into the
            // configuration document before it can be inserted.
            newElement = configuration.importNode(DOMUtils.parse(newValue).getDocumentElement(), true);
            // elementName must be set before applyTo runs, since its namespace URI and local part
            // name the new node.
            configuration.renameNode(newElement, elementName.getNamespaceURI(), elementName.getLocalPart());
            newElement.setPrefix(parent.getPrefix()); // what is the prefix of the parent is the default namespace, and there is a prefix for the element?
            LOGGER.debug("inserting new node {} ({{}}/{})", newElement, newElement.getNamespaceURI(), newElement.getLocalName());

            if (index > children.getLength()) {
                parent.appendChild(newElement);
            } else {
                parent.insertBefore(newElement, refNode);
            }
        } catch (DOMUtils.DOMException e) {
            if (LOGGER.isDebugEnabled()) {
                // For XPath "/config/items" this gives "/config".
                final String grandparentXPath = getXPath().substring(0, getXPath().lastIndexOf("/"));
                try {
                    final Node grandparent = DOMUtils.getSingleNode(configuration, grandparentXPath);
                    LOGGER.debug("Could not find parent node ({}), but did find grandparent {}:", getXPath(), grandparentXPath);
                    LOGGER.debug("{} {{}}{}, with children:", grandparent.getNodeType(), grandparent.getNamespaceURI(), grandparent.getNodeName());
                    final NodeList children = grandparent.getChildNodes();
                    for (int i = 0; i < children.getLength(); ++i)
                        LOGGER.debug("{} {{}}{}", children.item(i).getNodeType(), children.item(i).getNamespaceURI(), children.item(i).getNodeName());
                } catch (DOMUtils.DOMException e1) {
                    LOGGER.debug("Could not find parent node ({}), couldn't find grandparent {} either.", getXPath(), grandparentXPath);
                }

                // At trace level the whole current document is also dumped.
                if (LOGGER.isTraceEnabled())
                    try {
                        LOGGER.trace("Current XML: {}", DOMUtils.toXML(configuration));
                    } catch (DOMUtils.DOMException e2) {
                        LOGGER.trace("Exception while generating trace output", e2);
                    }
            }

            throw new DeviceConfigurationException("Could not find parent node (" + getXPath() + ").", e);
        }
    }

    @Override
    public ModificationEntity getReversion() {
        DeleteModification reversion = new DeleteModification();
        // For XPath "/config/items" and index 2 this gives "/config/items/node()[2]". XPath node()
        // positions are 1-based and count text nodes like getChildNodes, so the path points at the
        // inserted node.
        final String xPath = String.format("%s/node()[%d]", getXPath(), index);
		reversion.setXPath(xPath);
        return reversion;
    }
}
