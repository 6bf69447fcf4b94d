/*
 * Turns XML from a Reader into JAXB objects, reusing Unmarshaller instances through a lock-free
 * queue. Each call takes an idle unmarshaller or creates one under the instance lock. It then
 * parses through a StAX reader with DTDs and external entities disabled and returns the
 * unmarshaller to the pool.
 */
package de.lorvarel.names.soap.service;

import java.io.Reader;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;

class UnmarshallerProvider {

	private JAXBContext context;

	private Queue<Unmarshaller> pool;

	public UnmarshallerProvider(JAXBContext jaxbContext) {
		this.pool = new ConcurrentLinkedQueue<>();
		this.context = jaxbContext;
	}

	public Object unmarshal(Reader reader) throws JAXBException {
		Unmarshaller unmarshaller = pool.poll();
		if (unmarshaller == null) {
			unmarshaller = newUnmarshaller();
		}
		// parse without DTDs and external entities
		XMLInputFactory inputFactory = XMLInputFactory.newFactory();
		inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		Object object;
		try {
			object = unmarshaller.unmarshal(inputFactory.createXMLStreamReader(reader));
		} catch (XMLStreamException e) {
			throw new JAXBException(e);
		}
		// Returned only after a successful parse; an unmarshaller whose parse threw is dropped,
		// not reused.
		pool.add(unmarshaller);
		return object;
	}

	private synchronized Unmarshaller newUnmarshaller() throws JAXBException {
		return context.createUnmarshaller();
	}
}
