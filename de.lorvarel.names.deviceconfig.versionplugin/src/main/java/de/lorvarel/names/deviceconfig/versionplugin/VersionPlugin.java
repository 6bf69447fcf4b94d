package de.lorvarel.names.deviceconfig.versionplugin;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.bind.util.JAXBSource;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;

/**
 * A version plugin for a specific version of the device configuration.
 */
public class VersionPlugin implements Comparable<VersionPlugin> {
	/**
	 * The name of the schema file.
	 */
	private static final String SCHEMAFILE = "configuration.xsd";
	/**
	 * The name of the empty default configuration file.
	 */
	private static final String DEFAULTFILE = "empty.xml";
	/**
	 * This class is the invocation handler for the marshaller and unmarshaller proxies and
	 * forwards the calls to the wrapped object.
	 */
	private class ProxyInvocationHandler implements InvocationHandler {
		/**
		 * The real marshaller or unmarshaller. While a proxy is alive this handler keeps it
		 * strongly reachable.
		 */
		Object object;
		/**
		 * Instantiates a proxy with the given object.
		 *
		 * @param object the object.
		 */
		ProxyInvocationHandler(Object object) {
			this.object = object;
		}
		@Override
		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			try {
				return method.invoke(object, args);
			} catch (InvocationTargetException e) {
				// Rethrows the target's own exception, such as a JAXBException, instead of the
				// reflective wrapper, so callers of the proxy see the exceptions the interface
				// declares.
				throw e.getCause();
			}
		}
	}
	/** 
     * The logger for this class.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(VersionPlugin.class);
	/**
	 * The major version number of this plugin.
	 */
	private final short majorVer;
	/**
	 * The minor version number of this plugin.
	 */
	private final short minorVer;
	/**
	 * The revision number of this plugin.
	 */
	private final short revision;
	/**
	 * The classloader of this version plugin.
	 */
	private ClassLoader classLoader;
	/**
	 * The JAXB context of this version plugin.
	 */
	private JAXBContext jaxbContext;
	/**
	 * The schema for this version plugin.
	 */
	private final Schema schema;
	/**
	 * Soft references to marshallers and unmarshallers.
	 */
	private final Map<Reference<?>, SoftReference<Object>> referenceToObject = 
			new HashMap<Reference<?>, SoftReference<Object>>();
	/**
	 * The reference queue for (un-)marshallers.
	 */
	private final Map<Class<?>, ReferenceQueue<?>> classToQueue = new HashMap<Class<?>, ReferenceQueue<?>>();
	/**
	 * The jar files with their last modified state.
	 */
	private final Map<File, Long> jarFiles = new HashMap<File, Long>();

	/**
	 * Instantiates a version plugin with the given values. The version numbers will be set and the jar files of the
	 * given class loader will be recorded. Then a {@link JAXBContext} and a {@link Schema} for that specific version are
	 * created.
	 * @param majorVer the major version of this plugin.
	 * @param minorVer the minor version of this plugin.
	 * @param revision the revision of this plugin.
	 * @param classLoader class loader to use.
	 * @throws JAXBException if creating the {@link JAXBContext} fails.
	 * @throws SAXException if creating the {@link Schema} fails.
	 */
	@SuppressWarnings("nls")
	VersionPlugin(short majorVer, short minorVer, short revision, ClassLoader classLoader)
			throws JAXBException, SAXException {
		this.majorVer = majorVer;
		this.minorVer = minorVer;
		this.revision = revision;
		this.classLoader = classLoader;
		// Only a URLClassLoader exposes its jar list. For any other loader jarFiles stays empty
		// and getClassLoader never replaces the loader.
		if (classLoader instanceof URLClassLoader) {
			URLClassLoader urlClassLoader = (URLClassLoader) classLoader;
			for (URL url : urlClassLoader.getURLs()) {
				try {
					// For a file URL the scheme-specific part is the path, e.g.
					// "file:/plugins/a/dom.jar" gives "/plugins/a/dom.jar".
					File jarFile = new File(url.toURI().getSchemeSpecificPart());
					// This modification time is the baseline that getClassLoader compares against
					// to decide on a reload.
					this.jarFiles.put(jarFile, jarFile.lastModified());
				} catch (URISyntaxException e) {
					e.printStackTrace();
				}
			}
		}
		// The queues must exist before any getProxy or getObjectFromQueue call. Both look them up
		// by the interface class and would fail on a missing key.
		this.classToQueue.put(Unmarshaller.class, new ReferenceQueue<Unmarshaller>());
		this.classToQueue.put(Marshaller.class, new ReferenceQueue<Marshaller>());
		// Binding the context to the plugin loader makes JAXB use this version's DOM classes
		// rather than ones visible to the caller.
		this.jaxbContext = JAXBContext.newInstance("de.lorvarel.names.dom.deviceconfig", classLoader); //$NON-NLS-1$
		SchemaFactory schemaFactory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
		Source confSchema = new StreamSource(classLoader.getResourceAsStream(SCHEMAFILE));
		this.schema = schemaFactory.newSchema(new Source[] {confSchema});
	}

	/**
	 * @return the majorVer
	 */
	public short getMajorVer() {
		return this.majorVer;
	}
	/**
	 * @return the minorVer
	 */
	public short getMinorVer() {
		return this.minorVer;
	}
	/**
	 * @return the revision
	 */
	public short getRevision() {
		return this.revision;
	}
	/**
	 * Returns the class loader, replacing it first if any of the jar files was modified.
	 * @return the classLoader
	 */
	public ClassLoader getClassLoader() {
		List<URL> urls = new ArrayList<URL>();
		boolean reload = false;
		// Every URL is collected even after a change is found, because the new loader needs all
		// jars and not just the modified one.
		for (Entry<File, Long> entry : this.jarFiles.entrySet()) {
			try {
				urls.add(entry.getKey().toURI().toURL());
			} catch (MalformedURLException e) {
				e.printStackTrace();
				// If any jar cannot be turned into a URL, nothing is reloaded and the current
				// loader is kept.
				return this.classLoader;
			}
			if (reload || entry.getKey().lastModified() > entry.getValue()) {
				reload = true;
			}
		}
		if (reload) {
			LOGGER.info("Replacing class loader for plugin {}.{}", this.majorVer, this.minorVer); //$NON-NLS-1$
			this.classLoader = new VersionPluginClassLoader(urls.toArray(new URL[0]));
			try {
				// Marshallers created after this point use the reloaded classes. If this fails,
				// the old context stays in use. The schema is never rebuilt here.
				this.jaxbContext = JAXBContext.newInstance("de.lorvarel.names.dom.deviceconfig", this.classLoader); //$NON-NLS-1$
			} catch (JAXBException e) {
				e.printStackTrace();
			}
			// Drain both queues before clearing the map. Otherwise a later poll could return a
			// reference that has no map entry, and getObjectFromQueue would dereference null.
			while (this.classToQueue.get(Unmarshaller.class).poll() != null) {
				// empty
			}
			while (this.classToQueue.get(Marshaller.class).poll() != null) {
				// empty
			}
			// Drops cached instances from the old context so they are never handed out again.
			this.referenceToObject.clear();
			for (Entry<File, Long> entry : this.jarFiles.entrySet()) {
				// Resetting the baselines makes the next call reload only if a jar changes again.
				entry.setValue(entry.getKey().lastModified());
			}
		}
		return this.classLoader;
	}

	/**
	 * Returns an object representing the class given (if possible).
	 * @param className the name of the class.
	 * @return an object representing the class given.
	 * @throws ReflectiveOperationException if the creation of the object fails.
	 */
	public Object getObject(String className) throws ReflectiveOperationException {
		// Goes through getClassLoader so that a modified jar is reloaded first. The class needs an
		// accessible no-argument constructor.
		Class<?> clazz = getClassLoader().loadClass(className);
		return clazz.newInstance();
	}
	/**
	 * @return the jaxbContext
	 */
	public JAXBContext getJAXBContext() {
		return this.jaxbContext;
	}
	/**
	 * @return the schema
	 */
	public Schema getSchema() {
		return this.schema;
	}
	/**
	 * @return an unmarshalled default configuration.
	 * @throws JAXBException if the unmarshalling fails.
	 */
	public Object getDefaultConfiguration() throws JAXBException {
		// Uses the loader field directly, so this call itself does no reload check.
		return getUnmarshaller().unmarshal(this.classLoader.getResourceAsStream(DEFAULTFILE));
	}
	/**
	 * Removes cached object from the soft reference map.
	 * @param <T> the class of the cached object.
	 * @param clazz the class of the cached object.
	 * @return the cached object from the soft reference map.
	 */
	@SuppressWarnings("unchecked")
	private <T> T getObjectFromQueue(Class<T> clazz) {
		// Checks only one queued reference per call. A reference appears here only after a proxy
		// handed out earlier has become unreachable.
		Reference<?> reference = this.classToQueue.get(clazz).poll();
		if (reference != null) {
			// Removing the entry makes sure the same cached instance is reused at most once.
			SoftReference<Object> softRef = this.referenceToObject.remove(reference);
			// A cleared referent fails isInstance, so the caller falls back to creating a new
			// instance.
			Object referent = softRef.get();  // either the cached object or null if it was already cleared
			if (clazz.isInstance(referent)) {
				return (T) referent;
			}
		}
		return null;
	}
	/**
	 * Returns a proxy instance of the given object to the given classLoader.
	 * @param <T> the class of the object.
	 * @param object the object of which will be proxied.
	 * @param clazz the class of the object.
	 * @return a proxy instance of the given object to the given classLoader.
	 */
	@SuppressWarnings("unchecked")
	private <T> T getProxy(T object, Class<T> clazz) {
		T proxy = (T) Proxy.newProxyInstance(
				this.classLoader, new Class<?>[] {clazz},
				new ProxyInvocationHandler(object));
		// The phantom reference tracks the proxy, not the real object. Once the proxy is gone, the
		// object is held only softly and can be recycled through the queue.
		Reference<T> reference = new PhantomReference<T>(proxy, (ReferenceQueue<? super T>) this.classToQueue.get(clazz));
		// The map also keeps the PhantomReference itself reachable. Without that it could be
		// collected before it is ever enqueued.
		this.referenceToObject.put(reference, new SoftReference<Object>(object));
		return proxy;
	}
	/**
	 * @return the unmarshaller
	 * @throws JAXBException if the creation of the unmarshaller fails.
	 */
	public Unmarshaller getUnmarshaller() throws JAXBException {
		Unmarshaller unmarshaller = getObjectFromQueue(Unmarshaller.class);
		if (unmarshaller == null) {
			unmarshaller = newUnmarshaller();
		}
		return getProxy(unmarshaller, Unmarshaller.class);
	}
	/**
	 * Creates a new unmarshaller based on the classloader and the schema.
	 * @return the new created unmarshaller.
	 * @throws JAXBException if creating the unmarshaller fails.
	 */
	private Unmarshaller newUnmarshaller() throws JAXBException {
		Unmarshaller unmarshaller = getJAXBContext().createUnmarshaller();
		// Every unmarshaller validates against this version's schema.
		unmarshaller.setSchema(this.schema);
		unmarshaller.setEventHandler(new ValidationEventHandler() {
			@Override
			public boolean handleEvent(ValidationEvent event) {
				LOGGER.debug(event.toString());
				// Returning false aborts the unmarshal at the first validation event, after
				// logging it.
				return false;
			}
		});
		return unmarshaller;
	}
	/**
	 * @return the marshaller
	 * @throws JAXBException if the creation of the marshaller fails.
	 */
	public Marshaller getMarshaller() throws JAXBException {
		Marshaller marshaller = getObjectFromQueue(Marshaller.class);
		if (marshaller == null) {
			marshaller = newMarshaller();
		}
		return getProxy(marshaller, Marshaller.class);
	}
	/**
	 * Creates a new marshaller based on the classloader and the schema.
	 * @return the new created marshaller.
	 * @throws JAXBException if creating the marshaller fails.
	 */
	private Marshaller newMarshaller() throws JAXBException {
		Marshaller marshaller = getJAXBContext().createMarshaller();
		marshaller.setSchema(this.schema);
		marshaller.setEventHandler(new ValidationEventHandler() {
			@Override public boolean handleEvent(ValidationEvent event) {
				LOGGER.debug(event.toString());
				// Returning false aborts the marshal at the first validation event.
				return false;
			}
		});
		return marshaller;
	}
	/**
	 * Unmarshals the XML given into the DOM-Model.
	 * @param xml the XML configuration to be unmarshaled.
	 * @return the unmarshaled configuration
	 * @throws JAXBException if the unmarshalling fails
	 */
	public Object unmarshal(String xml) throws JAXBException {
		return getUnmarshaller().unmarshal(new StringReader(xml));
	}
	/**
	 * Unmarshals the XML given into the DOM-Model.
	 * @param xml the XML configuration to be unmarshaled.
	 * @param handler an optional ValidationEventHandler for validation errors
	 * @return the unmarshaled configuration
	 * @throws JAXBException if the unmarshalling fails
	 */
	public Object unmarshal(String xml, ValidationEventHandler handler) throws JAXBException {
		Unmarshaller unmarshaller = getUnmarshaller();;
		// Cached instances are shared with later callers, so the previous handler is saved and put
		// back afterwards.
		ValidationEventHandler oldHandler = unmarshaller.getEventHandler();
		if (handler != null) {
			unmarshaller.setEventHandler(handler);
		}
		try {
			return unmarshaller.unmarshal(new StringReader(xml));
		} finally {
			unmarshaller.setEventHandler(oldHandler);
		}
	}
	/**
	 * Marshals the XML given into a String.
	 * @param object the XML configuration to be marshaled.
	 * @return the marshaled configuration
	 * @throws JAXBException if the marshalling fails
	 */
	public String marshal(Object object) throws JAXBException {
		return marshal(object, null, false);
	}
	/**
	 * Marshals the XML given into a String.
	 * @param object the XML configuration to be marshaled.
	 * @param handler an optional ValidationEventHandler for validation errors
	 * @param formatOutput if set to true, the output will be formatted (indented) 
	 * @return the marshaled configuration
	 * @throws JAXBException if the marshalling fails
	 */
	public String marshal(Object object, ValidationEventHandler handler, boolean formatOutput) throws JAXBException {
		return marshal(object, handler, formatOutput, false);
	}
	/**
	 * Marshals the XML given into a String.
	 * @param object the XML configuration to be marshaled.
	 * @param handler an optional ValidationEventHandler for validation errors
	 * @param formatOutput if set to true, the output will be formatted (indented)
	 * @param isFragment if set to true, the marshaller won't write any XML declaration 
	 * @return the marshaled configuration
	 * @throws JAXBException if the marshalling fails
	 */
	@SuppressWarnings("nls")
	public String marshal(Object object, ValidationEventHandler handler, boolean formatOutput, boolean isFragment) throws JAXBException {
		StringWriter sw = new StringWriter();
		Marshaller marshaller = getMarshaller();
		ValidationEventHandler oldHandler = marshaller.getEventHandler();
		try {
			if (handler != null) {
				marshaller.setEventHandler(handler);
			}
			// Properties are set only when requested and reset to false afterwards, because the
			// marshaller is reused by later calls.
			if (isFragment) {
				marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);
			}
			if (formatOutput) {
				marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			}
			marshaller.marshal(object, sw);
		} finally {
			if (isFragment) {
				marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.FALSE);
			}
			if (formatOutput) {
				marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.FALSE);
			}
			marshaller.setEventHandler(oldHandler);
		}
		return sw.toString();
	}
	/**
	 * Validates the object via the XML schema. The object must be a valid object in the underlying java model.
	 * @param object the object to be validated.
	 * @param errorHandler the {@link ErrorHandler} to report errors to.
	 * @throws JAXBException if the validation fails.
	 * @throws SAXException if the validation fails.
	 * @throws IOException if the validation fails.
	 */
	public void validate(Object object, ErrorHandler errorHandler) throws JAXBException, SAXException, IOException {
		Validator validator = this.schema.newValidator();
		// The marshaller turns the object into a SAX source, and the schema validator checks that
		// source. Problems go to errorHandler.
		JAXBSource source = new JAXBSource(getMarshaller(), object);
		validator.setErrorHandler(errorHandler);
		validator.validate(source);
	}
	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(VersionPlugin o) {
		// Orders by major, then minor. Revision is ignored, so plugins that differ only in
		// revision compare as equal.
		if (o.majorVer > this.majorVer) {
			return -1;
		}
		if (o.majorVer < this.majorVer) {
			return 1;
		}
		// Short values are widened to int, so this subtraction cannot overflow, e.g. minor 3
		// against 10 gives -7.
		return this.minorVer - o.minorVer;
	}
}
