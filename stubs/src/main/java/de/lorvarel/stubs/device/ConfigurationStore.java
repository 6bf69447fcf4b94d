/*
 * Stand-in for a real device: part of the simulated device of DeviceStandIn, not of the server.
 * Holds the device's configurations (startup in <data>/startup.xml, running in memory and in
 * <data>/running.xml), applies the edits of the configuration protocol (de.lorvarel.device.configuration) to them, computes
 * their hashes as the server does (canonical XML without comments, MD5, lower-case hex) and keeps
 * the music on hold (<data>/moh.bin).
 */
package de.lorvarel.stubs.device;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.apache.log4j.Logger;
import org.apache.xml.security.Init;
import org.apache.xml.security.c14n.Canonicalizer;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import de.lorvarel.device.configuration.AttributeType;
import de.lorvarel.device.configuration.EditableConfigsEnum;

/**
 * The device's configuration documents and edit sessions. All methods throw an Exception with a
 * message for the error status of the reply.
 */
class ConfigurationStore {

	private static final Logger logger = Logger.getLogger(ConfigurationStore.class);

	/** the root of a configuration when no file is given */
	private static final String EMPTY_CONFIGURATION = "<Configuration xmlns=\"http://www.lorvarel.de/configuration/1.0\"/>";

	static {
		Init.init();
	}

	private final File startupFile;
	private final File runningFile;
	private final File mohFile;
	/** the configuration the device came with: answers reads of the default configurations */
	private final Document defaults;
	private Document startup;
	private Document running;

	/** edit sessions by ID: the configuration edited and its working copy */
	private final Map<String, EditableConfigsEnum> sessionTypes = new HashMap<String, EditableConfigsEnum>();
	private final Map<String, Document> sessionCopies = new HashMap<String, Document>();
	private int nextSessionId = 1;

	/**
	 * Loads the startup configuration from the data folder, else from initialConfiguration (or an
	 * empty one), and boots: the running configuration is a copy of it.
	 */
	ConfigurationStore(final File dataFolder, final File initialConfiguration) throws Exception {
		startupFile = new File(dataFolder, "startup.xml");
		runningFile = new File(dataFolder, "running.xml");
		mohFile = new File(dataFolder, "moh.bin");
		defaults = initialConfiguration != null ? parse(new String(Files.readAllBytes(initialConfiguration.toPath()), StandardCharsets.UTF_8))
				: parse(EMPTY_CONFIGURATION);
		startup = startupFile.isFile() ? parse(new String(Files.readAllBytes(startupFile.toPath()), StandardCharsets.UTF_8)) : copy(defaults);
		save(startupFile, startup);
		boot();
	}

	/**
	 * A restart: open edit sessions end and the running configuration is the startup one again.
	 */
	synchronized void boot() throws Exception {
		sessionTypes.clear();
		sessionCopies.clear();
		running = copy(startup);
		save(runningFile, running);
	}

	/**
	 * @return the root element of a copy of the configuration of that type (Startup, Running,
	 *         CustomerDefault or Default)
	 */
	synchronized Element read(final String type) throws Exception {
		switch (type) {
		case "Startup":
			return copy(startup).getDocumentElement();
		case "Running":
			return copy(running).getDocumentElement();
		default:
			return copy(defaults).getDocumentElement();
		}
	}

	/**
	 * Replaces the configuration of that type by the element.
	 */
	synchronized void write(final EditableConfigsEnum type, final Object any) throws Exception {
		if (!(any instanceof Element)) {
			throw new Exception("No configuration element in the request");
		}
		final Document document = newDocument();
		document.appendChild(document.importNode((Element) any, true));
		store(type, document);
	}

	/**
	 * @return the hash of the configuration of that type, as the server computes it from the
	 *         stored text
	 */
	synchronized String hash(final EditableConfigsEnum type) throws Exception {
		return hash(type == EditableConfigsEnum.RUNNING ? running : startup);
	}

	synchronized String startEdit(final EditableConfigsEnum type) throws Exception {
		if (type != EditableConfigsEnum.STARTUP && type != EditableConfigsEnum.RUNNING) {
			throw new Exception("Configuration " + type + " cannot be edited");
		}
		final String id = "edit-" + nextSessionId++;
		sessionTypes.put(id, type);
		sessionCopies.put(id, copy(type == EditableConfigsEnum.RUNNING ? running : startup));
		return id;
	}

	/**
	 * ConfigurationSet: the element at xPath gets the attributes and children of the new element.
	 */
	synchronized void set(final String id, final String xPath, final Object element) throws Exception {
		final Document document = session(id);
		final Node node = single(document, xPath);
		if (!(node instanceof Element) || !(element instanceof Element)) {
			throw new Exception("Cannot set " + xPath);
		}
		final Element replacement = document.createElementNS(node.getNamespaceURI(), node.getNodeName());
		copyContent((Element) element, replacement);
		node.getParentNode().replaceChild(replacement, node);
	}

	/**
	 * ConfigurationChange: attributes or the text content of the element at xPath.
	 */
	synchronized void change(final String id, final String xPath, final List<AttributeType> attributes, final String content) throws Exception {
		final Node node = single(session(id), xPath);
		if (!(node instanceof Element)) {
			throw new Exception("Cannot change " + xPath);
		}
		final Element element = (Element) node;
		if (attributes != null) {
			for (final AttributeType attribute : attributes) {
				final String name = attribute.getName();
				final int colon = name.indexOf(':');
				if (colon > 0) {
					element.setAttributeNS(element.lookupNamespaceURI(name.substring(0, colon)), name, attribute.getValue());
				} else {
					element.setAttribute(name, attribute.getValue());
				}
			}
		}
		if (content != null) {
			element.setTextContent(content);
		}
	}

	/**
	 * ConfigurationInsert: new elements into the element at xPath, the first at the 1-based child
	 * index (one more than the number of children appends).
	 */
	synchronized void insert(final String id, final String xPath, final long index, final List<de.lorvarel.device.configuration.Element> elements) throws Exception {
		final Document document = session(id);
		final Node parent = single(document, xPath);
		int position = (int) index;
		for (final de.lorvarel.device.configuration.Element element : elements) {
			if (!(element.getElementContent() instanceof Element)) {
				throw new Exception("No content for " + element.getElementName());
			}
			final String name = parent.getPrefix() == null ? element.getElementName() : parent.getPrefix() + ":" + element.getElementName();
			final Element inserted = document.createElementNS(parent.getNamespaceURI(), name);
			copyContent((Element) element.getElementContent(), inserted);
			final NodeList children = parent.getChildNodes();
			if (position < 1 || position > children.getLength()) {
				parent.appendChild(inserted);
			} else {
				parent.insertBefore(inserted, children.item(position - 1));
			}
			position++;
		}
	}

	/**
	 * ConfigurationDelete: removes the element at xPath, or with clear only its content.
	 */
	synchronized void delete(final String id, final String xPath, final boolean clear) throws Exception {
		final Node node = single(session(id), xPath);
		if (clear) {
			while (node.getFirstChild() != null) {
				node.removeChild(node.getFirstChild());
			}
		} else {
			node.getParentNode().removeChild(node);
		}
	}

	/**
	 * @return the hash of the configuration as committed
	 */
	synchronized String commit(final String id) throws Exception {
		final Document document = session(id);
		final EditableConfigsEnum type = sessionTypes.remove(id);
		sessionCopies.remove(id);
		store(type, document);
		return hash(document);
	}

	synchronized void rollback(final String id) throws Exception {
		session(id);
		sessionTypes.remove(id);
		sessionCopies.remove(id);
	}

	/**
	 * @return the MD5 hash of the stored music on hold, "" if there is none
	 */
	synchronized String mohHash() throws IOException {
		return mohFile.isFile() ? md5(Files.readAllBytes(mohFile.toPath())) : "";
	}

	synchronized String setMoH(final byte[] audioData) throws IOException {
		Files.write(mohFile.toPath(), audioData);
		return md5(audioData);
	}

	synchronized void clearMoH() throws IOException {
		Files.deleteIfExists(mohFile.toPath());
	}

	/**
	 * @return the stored music on hold, null if there is none
	 */
	synchronized byte[] getMoH() throws IOException {
		return mohFile.isFile() ? Files.readAllBytes(mohFile.toPath()) : null;
	}

	private void store(final EditableConfigsEnum type, final Document document) throws Exception {
		if (type == EditableConfigsEnum.RUNNING) {
			running = document;
			save(runningFile, running);
		} else if (type == EditableConfigsEnum.STARTUP) {
			startup = document;
			save(startupFile, startup);
		} else {
			throw new Exception("Configuration " + type + " cannot be written");
		}
		logger.info(type + " configuration stored, hash " + hash(document));
	}

	private Document session(final String id) throws Exception {
		final Document document = sessionCopies.get(id);
		if (document == null) {
			throw new Exception("No edit session " + id);
		}
		return document;
	}

	/**
	 * Copies the attributes (with the prefixed namespace declarations, which QName values such as
	 * xsi:type="ns2:Type" need, but no default one) and the children of from to to.
	 */
	private static void copyContent(final Element from, final Element to) {
		final Document document = to.getOwnerDocument();
		final NamedNodeMap attributes = from.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			final Attr attribute = (Attr) attributes.item(i);
			if (!XMLConstants.XMLNS_ATTRIBUTE.equals(attribute.getName())) {
				to.setAttributeNodeNS((Attr) document.importNode(attribute, true));
			}
		}
		for (Node child = from.getFirstChild(); child != null; child = child.getNextSibling()) {
			to.appendChild(document.importNode(child, true));
		}
	}

	/**
	 * Evaluates an XPath of the server's form, whose element steps have no prefix and are in the
	 * default namespace of the document.
	 */
	private static Node single(final Document document, final String xPath) throws Exception {
		final StringBuilder expression = new StringBuilder();
		String rest = xPath;
		int index;
		while ((index = rest.indexOf('/')) >= 0) {
			expression.append(rest, 0, index + 1);
			rest = rest.substring(index + 1);
			if (!rest.startsWith("@") && !rest.startsWith("text()") && !rest.startsWith("/")) {
				expression.append(':');
			}
		}
		expression.append(rest);
		final XPath evaluator = XPathFactory.newInstance().newXPath();
		evaluator.setNamespaceContext(new NamespaceContext() {
			@Override
			public String getNamespaceURI(final String prefix) {
				return document.lookupNamespaceURI(prefix.isEmpty() ? null : prefix);
			}

			@Override
			public String getPrefix(final String namespaceURI) {
				return document.lookupPrefix(namespaceURI);
			}

			@Override
			public Iterator<String> getPrefixes(final String namespaceURI) {
				return null;
			}
		});
		final NodeList nodes = (NodeList) evaluator.evaluate(expression.toString(), document, XPathConstants.NODESET);
		if (nodes.getLength() != 1) {
			throw new Exception("XPath " + xPath + " selects " + nodes.getLength() + " nodes");
		}
		return nodes.item(0);
	}

	private static String hash(final Document document) throws Exception {
		final Canonicalizer canonicalizer = Canonicalizer.getInstance(Canonicalizer.ALGO_ID_C14N_OMIT_COMMENTS);
		return md5(canonicalizer.canonicalize(toXml(document).getBytes(StandardCharsets.UTF_8)));
	}

	private static String md5(final byte[] data) {
		try {
			final StringBuilder hex = new StringBuilder();
			for (final byte b : MessageDigest.getInstance("MD5").digest(data)) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (final NoSuchAlgorithmException e) {
			throw new IllegalStateException("MD5 not available", e);
		}
	}

	private static void save(final File file, final Document document) throws Exception {
		Files.write(file.toPath(), toXml(document).getBytes(StandardCharsets.UTF_8));
	}

	private static String toXml(final Node node) throws Exception {
		final StringWriter writer = new StringWriter();
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(node), new StreamResult(writer));
		return writer.toString();
	}

	private static Document copy(final Document document) throws Exception {
		return parse(toXml(document));
	}

	private static Document newDocument() throws Exception {
		final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().newDocument();
	}

	private static Document parse(final String xml) throws Exception {
		final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}
}
