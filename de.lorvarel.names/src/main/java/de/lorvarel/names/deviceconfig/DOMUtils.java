/*
 * Static helpers for namespace-aware DOM work: parsing strings, building documents from JAXB
 * objects, schema validation, writing nodes back to text, XPath lookup and deep copy. Most checked
 * failures from the XML, JAXB, transform and XPath APIs are wrapped in the nested DOMException.
 * validate lets SAXException escape, and evaluateXPath lets XPathExpressionException escape.
 * evaluateXPath rewrites unprefixed element steps so they bind to the document's default
 * namespace. getSingleNode builds on it and demands exactly one match, which is how
 * ChangeModification targets a single attribute or text node.
 */
package de.lorvarel.names.deviceconfig;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.Iterator;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.validation.Schema;
import javax.xml.validation.Validator;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

@SuppressWarnings("PMD.UseUtilityClass")
public class DOMUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(DOMUtils.class);

    /**
     * This is the single checked exception type for these helpers; its constructors are
     * package-private, so only code in this package creates it.
     */
    public static class DOMException extends Exception {
        DOMException(final Exception e) {
            super(e);
        }
        DOMException(final String errorMessage) {
            super(errorMessage);
        }
        DOMException(final String errorMessage, final Exception e) {
            super(errorMessage, e);
        }
    }

    public static Document parse(final String xml) throws DOMException {
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Namespace awareness lets the XPath lookups resolve elements through the document's
            // namespace declarations.
            dbf.setNamespaceAware(true);
            // do not resolve external entities
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setXIncludeAware(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            try (InputStream inputStream = new ByteArrayInputStream(xml.getBytes("UTF-8"))) {
                return db.parse(inputStream);
            }
        } catch (IOException | SAXException | ParserConfigurationException e) {
            throw new DOMException(e);
        }
    }

    /**
     * Creates a blank namespace-aware document that serves as the target for JAXB marshalling and
     * for clone.
     */
    public static Document emptyDocument() throws DOMException {
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
            DocumentBuilder db = dbf.newDocumentBuilder();
            return db.newDocument();
        } catch (ParserConfigurationException e) {
            throw new DOMException(e);
        }
    }

    /**
     * Marshals an object that JAXB can write as a root element directly into a fresh DOM.
     */
    public static Document fromJAXB(final Marshaller marshaller,
                                    final Object object) throws DOMException {
        try {
            Document doc = emptyDocument();
            marshaller.marshal(object, doc);
            return doc;
        } catch (JAXBException e) {
            throw new DOMException(e);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Document fromJAXB(final Marshaller marshaller,
                                    final Object object,
                                    final QName elemName) throws DOMException {
        try {
            Document doc = emptyDocument();
            // Wrapping the object in a JAXBElement with an explicit name lets classes without a
            // root-element annotation be marshalled. The declared type is the topmost ancestor
            // outside java.* packages.
            JAXBElement jaxbe = new JAXBElement(
                elemName, getXmlAncestor(object.getClass()), object);
            marshaller.marshal(jaxbe, doc);
            return doc;
        } catch (JAXBException e) {
            throw new DOMException(e);
        }
    }

    public static Class<?> getXmlAncestor(final Class<?> clazz) {
        // Climbs the superclasses until the parent lives in a java.* package: for C extends B
        // extends Object, C's parent B is not in java.*, so it recurses to B, whose parent Object
        // is, and it returns B.
        if (clazz.getSuperclass().getPackage().getName().startsWith("java.")) {
            return clazz;
        } else {
            return getXmlAncestor(clazz.getSuperclass());
        }
    }

    public static DOMResult validate(final Document document, final Schema schema) throws SAXException {
        final Validator validator = schema.newValidator();
        DOMResult res = new DOMResult();
        try {
            // The validated tree goes into the DOMResult; schema violations reach the caller as
            // SAXException.
            validator.validate(new DOMSource(document),res);
        } catch(IOException e){
            // An IOException is only logged at debug level, and the result is returned as it
            // stands.
            LOGGER.debug("Undocumented exception in Validator.validate()",e);
        }
        return res;
    }

    public static String toXML(final Node node) throws DOMException {
        try {
            TransformerFactory tf = TransformerFactory.newInstance();
            // A Transformer with no stylesheet copies the node unchanged into the string writer.
            Transformer transformer = tf.newTransformer();
            DOMSource domSource = new DOMSource(node);
            StringWriter writer = new StringWriter();
            StreamResult result = new StreamResult(writer);
            transformer.transform(domSource, result);
            return writer.toString();
        } catch (TransformerException e) {
            throw new DOMException(e);
        }
    }

    public static NodeList evaluateXPath(final Document document, final String xPathString) throws XPathExpressionException {
        int index = 0;
        String tmp = xPathString;
        String finalXPathString = "";
        // prefix every element step with ":" so that it resolves against the default namespace
        while ( (index = tmp.indexOf("/")) >= 0) {
            finalXPathString += tmp.substring(0, index + 1);
            tmp = tmp.substring(index + 1);
            // Attribute, text() and node() steps, and the second slash of //, stay unprefixed; a
            // path with no leading slash keeps its first step unprefixed.
            if (!tmp.startsWith("@") && !tmp.startsWith("text()") && !tmp.startsWith("node()") && !tmp.startsWith("/")) {
                finalXPathString += ":";
            }
        }
        finalXPathString += tmp;
        LOGGER.debug("evaluateXPath(): finalXPathString == {}", finalXPathString);

        XPath xPath = XPathFactory.newInstance().newXPath();
        // The empty prefix maps to the document's default namespace through
        // lookupNamespaceURI(null); other prefixes use the document's own declarations.
        xPath.setNamespaceContext(new NamespaceContext() {
                public String getNamespaceURI(final String prefix) {
                    String result;
                    if (prefix.equals("")) {
                            result = document.lookupNamespaceURI(null);
                    } else {
                            result = document.lookupNamespaceURI(prefix);
                    }
                    return result;
                }
                public String getPrefix(final String namespaceURI) {
                    return document.lookupPrefix(namespaceURI);
                }
                public Iterator<String> getPrefixes(final String namespaceURI) {
                    return null;
                }
        });
        // The result holds all matches and may be empty.
        return (NodeList)xPath.evaluate(finalXPathString, document, XPathConstants.NODESET);
    }

    public static Node getSingleNode(final Document document,
                                     final String xPathString) throws DOMException {
        try {
            NodeList nodeList = evaluateXPath(document, xPathString);
            // Zero matches and multiple matches both fail; an XPath hitting two sibling elements
            // reports 2 nodes. ChangeModification treats any such failure as the node not existing
            // yet.
            if (nodeList.getLength() != 1) {
                throw new DOMException("XPath must select exactly one node. Actually selected: "
                                           + nodeList.getLength() + " nodes.");
            } else {
                return nodeList.item(0);
            }
        } catch (XPathExpressionException e) {
            // A syntax error keeps the XPath exception as the cause.
            throw new DOMException("Illegal XPath expression.", e);
        }
    }

    public static Document clone(final Document document) throws DOMException {
        Document clonedDoc = emptyDocument();
        // Only the root element is deep-imported, so the copy shares no nodes with the source;
        // comments or processing instructions outside the root are not copied.
        Node root = clonedDoc.importNode(document.getDocumentElement(), true);
        clonedDoc.appendChild(root);
        return clonedDoc;
    }
}
