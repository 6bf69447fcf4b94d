/*
 * Manages one editing session on a stored device configuration. The constructor locks the
 * configuration, and also the device unless the configuration type is OFFLINE. start validates the
 * stored document and, for online sessions, opens an edit session on the device. Numbered batches
 * of modifications and commits are put back in counter order, and one queued task applies them one
 * at a time to an in-memory DOM, mirroring each to the device as a request. Device replies come
 * back through receive, which finds the waiting callback, reverts refused edits, and commits or
 * rolls back the persistence transaction. stop releases the locks and unregisters the session.
 */
package de.lorvarel.names.deviceconfig;

import de.lorvarel.device.configuration.AttributeListType;
import de.lorvarel.device.configuration.AttributeType;
import de.lorvarel.device.configuration.ConfigurationChange;
import de.lorvarel.device.configuration.ConfigurationCommit;
import de.lorvarel.device.configuration.ConfigurationDelete;
import de.lorvarel.device.configuration.ConfigurationInsert;
import de.lorvarel.device.configuration.ConfigurationRollback;
import de.lorvarel.device.configuration.ConfigurationSet;
import de.lorvarel.device.configuration.ConfigurationStartEdit;
import de.lorvarel.device.configuration.ConfigurationStartEditResponse;
import de.lorvarel.device.configuration.ConfigurationWrite;
import de.lorvarel.device.configuration.DeleteActionType;
import de.lorvarel.device.configuration.EditRequest;
import de.lorvarel.device.configuration.EditableConfigsEnum;
import de.lorvarel.event.Event;
import de.lorvarel.event.EventBroker;
import de.lorvarel.event.EventListener;
import de.lorvarel.messaging.Request;
import de.lorvarel.messaging.RequesterEndpoint;
import de.lorvarel.messaging.Response;
import de.lorvarel.messaging.ResponseReceiver;
import de.lorvarel.messaging.StatusEnum;
import de.lorvarel.names.deviceconfig.api.Change;
import de.lorvarel.names.deviceconfig.api.Delete;
import de.lorvarel.names.deviceconfig.api.Insert;
import de.lorvarel.names.deviceconfig.api.Modification;
import de.lorvarel.names.deviceconfig.api.Set;
import de.lorvarel.names.deviceconfig.versionplugin.VersionPlugin;
import de.lorvarel.names.devicemanager.Device;
import de.lorvarel.names.devicemanager.DeviceLockedException;
import de.lorvarel.names.devicemanager.DeviceOfflineEvent;
import de.lorvarel.names.locking.Lock;
import de.lorvarel.names.locking.LockManager;
import de.lorvarel.names.locking.LockingException;
import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskManager;
import de.lorvarel.taskmanager.TaskObserver;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

import javax.jms.JMSException;
import javax.xml.XMLConstants;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.validation.Validator;

import org.apache.xml.security.c14n.CanonicalizationException;
import org.apache.xml.security.c14n.InvalidCanonicalizerException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.TypeInfo;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Receives device replies and offline events. Outcomes go to Consumer<Object> callbacks: null
 * means success, an Exception means failure, and for an accepted edit with a status the callback
 * gets the status message instead.
 */
public class EditSession implements ResponseReceiver, EventListener {
    private static final Logger LOGGER = LoggerFactory.getLogger(EditSession.class);

    private final long id;
    private final Device device;
    private final DeviceConfiguration deviceConfiguration;
    private final VersionPlugin versionPlugin;
    /**
     * Serialized content at the time the session was opened; rollback writes it back into
     * deviceConfiguration.
     */
    private final String originalConfigurationContent;
    private final DeviceConfigurationManagerImpl manager;
    private final LockManager lockManager;
    private final EventBroker eventBroker;

    /**
     * Revision record for the pending save, numbered one past the stored revision; commit fills in
     * its modification list.
     */
    private final Revision revision;
    /**
     * Applied modifications in order; an edit the device refuses is reverted and removed, so at
     * commit this holds only accepted or offline edits.
     */
    private final List<ModificationEntity> modifications;

    /**
     * Null for OFFLINE configurations; every send path checks isOnline first.
     */
    private final RequesterEndpoint requesterEndpoint;
    /**
     * Callback for each request sent to the device, keyed by the request object that comes back in
     * receive or error.
     */
    private final Map<Request, Consumer<Object>> resultConsumers;
    /**
     * Edit requests mapped to the modification they carry, so an ERROR reply can apply that
     * modification's reversion.
     */
    private final Map<Request, ModificationEntity> pendingModifications;
    /**
     * Items already in counter order, waiting for QueueRunner; only one item is taken per task
     * run.
     */
    private final Queue<QueueItem> modificationQueue;
    /**
     * Batches that arrived ahead of their turn, keyed by their session counter, until doQueue
     * drains them.
     */
    private final Map<Integer, List<QueueItem>> outOfOrderMap;
    private final QueueRunner queueRunner;

    /**
     * The working DOM that edits are applied to; revalidation after an insert replaces it with a
     * new Document.
     */
    private Document configuration;
    
    /**
     * The next counter value doQueue accepts; it starts at 0 and rises by one per accepted batch.
     */
    private int sessionCounter;
    
    /**
     * Session id returned by the device in its start-edit reply; it is set on every later edit,
     * commit and rollback request.
     */
    private String deviceSessionId;
    
    /**
     * Non-null only between a commit on a non-RUNNING configuration and the device reply or the
     * end of an offline commit.
     */
    private DeviceConfigurationManagerImpl.DeviceConfigurationTransaction transaction;

    /**
     * Volatile because the unsynchronized checks in apply, commit and rollback may run on other
     * threads than doStart and stop.
     */
    private volatile boolean started;
    
    /**
     * Locks are taken in order device, then configuration. Each failure path releases whatever was
     * already taken before throwing. The device lock is only involved for configurations not of
     * type OFFLINE. The offline-event subscription is made only once the endpoint exists.
     */
    public EditSession(long id, Device device, DeviceConfiguration deviceConfiguration, DeviceConfigurationManagerImpl manager, LockManager lockManager, EventBroker eventBroker) throws JAXBException, JMSException, DeviceLockedException, AlreadyLockedException, DOMUtils.DOMException, LockingException {
        this.modifications = new ArrayList<ModificationEntity>();
        this.resultConsumers = new HashMap<Request, Consumer<Object>>();
        this.pendingModifications = new HashMap<Request, ModificationEntity>();
        this.modificationQueue = new ConcurrentLinkedQueue<>();
        this.outOfOrderMap = new HashMap<>();
        this.queueRunner = new QueueRunner();
        this.id = id;
        this.device = device;
        this.deviceConfiguration = deviceConfiguration;
        this.versionPlugin = deviceConfiguration.getVersionPlugin();
        this.originalConfigurationContent = deviceConfiguration.getContent();
        this.manager = manager;
        this.lockManager = lockManager;
        this.eventBroker = eventBroker;

        this.revision = new Revision();
        this.revision.setDeviceConfiguration(deviceConfiguration);
        // Example: a stored revision of 7 makes this session's revision 8, which commit writes
        // back to the configuration.
        this.revision.setRevision(deviceConfiguration.getRevision() + 1);

        this.configuration = deviceConfiguration.getConfiguration();

        Lock deviceLock = lockManager.getLock(device);
        Lock configurationLock = lockManager.getLock(deviceConfiguration);

        // isOnline depends only on the configuration type, not on whether the device is reachable.
        if (isOnline()) {
            if (!deviceLock.tryLock()) {
                throw new AlreadyLockedException("Device is currently locked.");
            }
        }

        // On failure the device lock taken just above must be released, or the device would stay
        // locked with no session to free it.
        if (!configurationLock.tryLock()) {
            if (isOnline()) {
                deviceLock.unlock();
            }
            throw new AlreadyLockedException("Configuration already locked by another user.");
        }

        if (isOnline()) {
            try {
                // This object is passed as the ResponseReceiver, so device replies arrive in
                // receive and error.
                requesterEndpoint = manager.createRequesterEndpoint(device, this);
            } catch (Exception e) {
                deviceLock.unlock();
                configurationLock.unlock();
                throw e;
            }

            eventBroker.subscribeImplementation(this, DeviceOfflineEvent.class);
        } else {
            requesterEndpoint = null;
        }
    }

    public long getId() {
        return id;
    }

    public Device getDevice() {
        return device;
    }

    public DeviceConfiguration getDeviceConfiguration() {
        return deviceConfiguration;
    }

    /**
     * Runs asynchronously: doStart executes on the TaskManager at HIGH priority and reports
     * through resultConsumer. Exceptions thrown inside doStart reach the consumer via StartTask's
     * observer.
     */
    public void start(Consumer<Object> resultConsumer) throws JMSException, JAXBException, DeviceConfigurationException {
        TaskManager.queue(new StartTask(resultConsumer));
    }

    private void doStart(Consumer<Object> resultConsumer) throws JMSException, JAXBException, DeviceConfigurationException, LockingException {
        // Set first so that the stop calls on the failure paths below actually release the locks;
        // stop does nothing while started is false.
        started = true;
        
        // validate current config
        
        try {
            // The result of validation replaces the document, so later edits work on the validated
            // DOM.
            configuration = (Document) DOMUtils.validate(configuration, deviceConfiguration.getVersionPlugin().getSchema()).getNode();
        } catch (SAXException e) {
            DeviceConfigurationException exception = new DeviceConfigurationException(e.getMessage());
            stop();
            resultConsumer.accept(exception);
            return;
        }

        // start edit session on device

        if (isOnline()) {
            try {
                ConfigurationStartEdit request = new ConfigurationStartEdit();
                // The configuration type name must match an EditableConfigsEnum constant;
                // otherwise valueOf throws and the catch below stops the session.
                request.setConfiguration(EditableConfigsEnum.valueOf(deviceConfiguration.getType().name()));
                // The consumer is registered before sending, so a fast reply finds it in receive.
                // For online sessions the caller hears of success only once the device answers
                // with its session id.
                resultConsumers.put(request, resultConsumer);
                requesterEndpoint.send(request);
            } catch (Exception e) {
                stop();
                resultConsumer.accept(e);
            }
        } else {
            // An offline session needs no device handshake, so it is ready at once.
            resultConsumer.accept(null);
        }
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isOnline() {
        return !DeviceConfiguration.Type.OFFLINE.equals(deviceConfiguration.getType());
    }

    // stop actual edit session, do not write changes
    private synchronized void stop() {
        if (!started) {
            return;
        }
        
        started = false;
        
        eventBroker.unsubscribeImplementation(this, DeviceOfflineEvent.class);
        
        try {
            if (transaction != null) {
                transaction.rollback();
                transaction = null;
            }
        } catch (Exception e) {
            LOGGER.debug("Exception while trying to roll back transaction", e);
        }

        Lock deviceLock = lockManager.getLock(device);
        Lock configurationLock = lockManager.getLock(deviceConfiguration);

        if (isOnline()) {
            try {
                deviceLock.unlock();
            } catch (LockingException e) {
                LOGGER.error("Online EditSession could not unlock Device", e);
            }
        }

        try {
            configurationLock.unlock();
        } catch (LockingException e) {
            LOGGER.error("EditSession could not unlock DeviceConfiguration", e);
        }

        manager.removeSession(id);

        LOGGER.debug("Session stopped.");
    }
    
    /**
     * Every modification in one call shares the same resultConsumer, so it is called once per
     * modification, not once per batch.
     */
    public synchronized void queue(int sessionCounter, List<Modification> modifications, Consumer<Object> resultConsumer) {
        if (!started) {
            throw new IllegalStateException("EditSession has not been started or already stopped");
        }
        
        List<QueueItem> requests = new ArrayList<>(modifications.size());
        
        for (Modification modification : modifications) {
            requests.add(new PendingModification(modification, resultConsumer));
        }
        
        doQueue(sessionCounter, requests);
    }
    
    /**
     * The commit takes a counter slot like a modification batch, so it runs only after all batches
     * numbered below it.
     */
    public synchronized void queueCommit(int sessionCounter, Consumer<Object> resultConsumer) {
        if (!started) {
            throw new IllegalStateException("EditSession has not been started or already stopped");
        }
        
        List<QueueItem> requests = new ArrayList<>(1);
        
        requests.add(new PendingCommit(resultConsumer));
        
        doQueue(sessionCounter, requests);
    }
    
    /**
     * Puts batches in counter order. Example with this.sessionCounter at 0: a batch numbered 2 and
     * then one numbered 1 go to outOfOrderMap. When 0 arrives it is queued and the counter moves
     * to 1. Batch 1 is then removed from the map and queued, the counter moves to 2, batch 2
     * follows, and the counter ends at 3. A counter already passed is stored in the map and is
     * never drained. A second batch with the same pending counter replaces the first.
     */
    private synchronized void doQueue(int sessionCounter, List<QueueItem> requests) {
        if (sessionCounter == this.sessionCounter) {
            while (requests != null) {
                LOGGER.debug("Adding QueueItem for session counter {} to modificationQueue", this.sessionCounter);
                
                // Possible because this method runs inside a lock
                modificationQueue.addAll(requests);
                
                this.sessionCounter++;
                
                // The map will initially be empty, so result will be a single null check
                requests = outOfOrderMap.remove(this.sessionCounter);
            }
            
            // The runner is started only when something was queued; out-of-order batches wait for
            // the missing one.
            queueRunner.run();
        }
        // Out of order, delay queueing
        else {
            LOGGER.debug("Received out of order request with session counter {} (current counter: {}), delaying...", sessionCounter, this.sessionCounter);
            
            outOfOrderMap.put(sessionCounter, requests);
        }
    }

    /**
     * Turns an API modification into an entity by its runtime type; any other type throws
     * IllegalArgumentException.
     */
    private ModificationEntity createModification(Modification modificationXml) throws DeviceConfigurationException {
        if (modificationXml instanceof Set) {
            return createSetModification((Set) modificationXml);
        } else if (modificationXml instanceof Change) {
            return createChangeModification((Change) modificationXml);
        } else if (modificationXml instanceof Delete) {
            return createDeleteModification((Delete) modificationXml);
        } else if (modificationXml instanceof Insert) {
            return createInsertModification((Insert) modificationXml);
        }

        throw new IllegalArgumentException("Unsupported modification type");
    }

    private ModificationEntity createSetModification(Set modificationXml) throws DeviceConfigurationException {
        SetModification modification = new SetModification();
        modification.setXPath(modificationXml.getXpath());
        Object element = modificationXml.getElement();

        try {
            // Wraps the object under the root name "Element" with its XML-bound ancestor class, so
            // the version plugin can marshal an object that has no root element of its own.
            Class c = DOMUtils.getXmlAncestor(element.getClass());
            
            LOGGER.debug("Element in modificationXml is: {} ({}), using class: {}", element, element.getClass(), c);
            
            JAXBElement<?> jaxbElement = new JAXBElement<>(new QName("Element"), c, element);
            // The handler returns true on every validation event, so schema problems are only
            // logged and marshalling goes on. The boolean arguments are passed as given to the
            // version plugin.
            final String newValue = versionPlugin.marshal(jaxbElement, new ValidationEventHandler() {
                @Override
                public boolean handleEvent(ValidationEvent event) {
                    LOGGER.debug("Validation event: " + event.getMessage());
                    return true;
                }
            }, false, true);
            
            // A null or empty marshal result is treated as a failure, so a Set never carries an
            // empty new value.
            if (newValue == null || newValue.isEmpty()) {
                throw new DeviceConfigurationException("Unable to marshal new element (empty element).");
            }
            
            modification.setNewValue(newValue);
            LOGGER.debug("Set new value to: {}", newValue);
        } catch (JAXBException e) {
            throw new DeviceConfigurationException("Unable to marshal new element.", e);
        }

        return modification;
    }

    private ModificationEntity createChangeModification(Change modificationXml) {
        ChangeModification modification = new ChangeModification();
        modification.setXPath(modificationXml.getXpath());
        modification.setNewValue(modificationXml.getNewValue());
        return modification;
    }

    private ModificationEntity createDeleteModification(Delete modificationXml) {
        DeleteModification modification = new DeleteModification();
        modification.setXPath(modificationXml.getXpath());
        return modification;
    }

    private ModificationEntity createInsertModification(Insert modificationXml) throws DeviceConfigurationException {
        InsertModification modification = new InsertModification();
        modification.setXPath(modificationXml.getXpath());
        // The index later becomes an XPath position in node()[index], which counts from 1.
        modification.setIndex(modificationXml.getIndex());

        try {
            Class c = DOMUtils.getXmlAncestor(modificationXml.getContent().getClass());
            
            LOGGER.debug("Element in modificationXml is: {} ({}), using class: {}", 
                    modificationXml.getContent(), modificationXml.getContent().getClass(), c);
            
            JAXBElement<?> jaxbElement = new JAXBElement<>(new QName("Element"), c, modificationXml.getContent());
            final String newValue = versionPlugin.marshal(jaxbElement, new ValidationEventHandler() {
                @Override
                public boolean handleEvent(ValidationEvent event) {
                    LOGGER.debug("Validation event: " + event.getMessage());
                    return true;
                }
            }, false, true);
            
            if (newValue == null || newValue.isEmpty()) {
                throw new DeviceConfigurationException("Unable to marshal new element (empty element).");
            }
            
            modification.setNewValue(newValue);
            LOGGER.debug("Set new value to: {}", newValue);
            // The element name is set only after marshalling succeeded.
            modification.setElementName(modificationXml.getName());
        } catch (JAXBException e) {
            throw new DeviceConfigurationException("Unable to marshal new element.", e);
        }
        
        return modification;
    }
    
    /**
     * JAXB-bound holder whose byte array is written as xs:hexBinary text content of the element.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "ByteArrayElement")
    private class ByteArrayElement {
        @XmlJavaTypeAdapter(HexBinaryAdapter.class)
        @XmlSchemaType(name = "hexBinary")
        @XmlValue
        private byte[] data;
    }

    /**
     * Used by the queue runner; conversion errors from createModification are thrown to the
     * runner, which passes them to the item's consumer.
     */
    private void apply(PendingModification pendingModification) throws DeviceConfigurationException, JMSException, JAXBException, DOMUtils.DOMException {
        apply(createModification(pendingModification.modification), pendingModification.resultConsumer);
    }
    
    /**
     * Edits the in-memory DOM first and records the modification; only then is the device asked.
     * If the device refuses, receive applies the reversion. Offline sessions report success right
     * after the local change.
     */
    public void apply(ModificationEntity modification, Consumer<Object> resultConsumer) throws DeviceConfigurationException, JMSException, JAXBException, DOMUtils.DOMException {
        if (!started) {
            throw new IllegalStateException("EditSession has not been started or already stopped");
        }
        
        try {
            modification.applyTo(configuration);
            modifications.add(modification);

            // Re-validate to get schema type info, then convert base64 content of an
            // inserted xs:hexBinary node to its hex representation
            if (modification instanceof InsertModification) {
                Validator validator = deviceConfiguration.getVersionPlugin().getSchema().newValidator();
                // Errors and warnings are ignored so the re-validation still yields a
                // type-annotated DOM for a not-yet-complete document; only fatal errors stop it.
                validator.setErrorHandler(new ErrorHandler() {
                    @Override
                    public void warning(SAXParseException exception) throws SAXException {
                    }

                    @Override
                    public void error(SAXParseException exception) throws SAXException {
                    }

                    @Override
                    public void fatalError(SAXParseException exception) throws SAXException {
                        throw exception;
                    }
                });
                
                DOMResult domResult = new DOMResult();

                try {
                    // Validating into a DOMResult gives a copy whose elements carry schema type
                    // info, which the plain document lacks.
                    validator.validate(new DOMSource(configuration), domResult);
                } catch (IOException | SAXException ex) {
                    LOGGER.debug("Undocumented exception in Validator.validate()", ex);
                    throw new DeviceConfigurationException("Unable to re-validate configuration after insert.", ex);
                }

                // The annotated copy becomes the working document, so every later edit and the
                // commit use it.
                configuration = (Document) domResult.getNode();

                // Finds the inserted node again as the index-th child of the target, counted from
                // 1 as XPath positions are.
                Node node = DOMUtils.getSingleNode(configuration, String.format("%s/node()[%d]", modification.getXPath(), ((InsertModification) modification).getIndex()));

                if (node instanceof Element) {
                    TypeInfo typeInfo = ((Element) node).getSchemaTypeInfo();

                    LOGGER.debug("Type of inserted node [{}]: {}", node.getLocalName(), typeInfo.getTypeName());

                    // Content of an inserted xs:hexBinary element is taken to be base64. It is
                    // rewritten in lowercase hex, two digits per byte. For example, text decoding
                    // to bytes 0x0A and 0xFF becomes "0aff". Elements of any other type are left
                    // unchanged.
                    if (XMLConstants.W3C_XML_SCHEMA_NS_URI.equals(typeInfo.getTypeNamespace()) &&
                            "hexBinary".equals(typeInfo.getTypeName())) {
                        byte[] bytes = Base64.getDecoder().decode(node.getTextContent());
                        String hexString = "";
                        
                        for (byte b : bytes) {
                            hexString += String.format("%02x", b);
                        }
                        
                        LOGGER.debug("Replacing node {} content with hex representation {}", node, hexString);

                        node.setTextContent(hexString);
                    }
                } else {
                    // A non-element at the insert position, or no node at all, fails the whole
                    // apply call. The modification is already applied and recorded.
                    throw new DeviceConfigurationException("SOMETHING WENT WRONG!");
                }
            }

            if (isOnline()) {
                // Built after the local change, because an insert request reads the inserted node
                // back from the DOM.
                EditRequest request = getEditRequest(modification);
                
                // Registered before sending so receive can find the modification and its callback
                // however fast the device replies.
                pendingModifications.put(request, modification);
                
                request.setID(deviceSessionId);
                
                resultConsumers.put(request, resultConsumer);
                requesterEndpoint.send(request);
            } else {
                resultConsumer.accept(null);
            }
        } catch (Exception e) {
            throw e;
        }
    }

    private EditRequest getEditRequest(ModificationEntity modification) throws JAXBException, DOMUtils.DOMException {
        // Converts a modification into a device request. Set, Delete and Insert keep the XPath as
        // given; Change splits it.
        if (modification instanceof SetModification) {
            ConfigurationSet request = new ConfigurationSet();
            request.setXPath(modification.getXPath());
            request.setElement(((SetModification) modification).getNewNode());
            return request;
        } else if (modification instanceof ChangeModification) {
            ConfigurationChange request = new ConfigurationChange();
            // The request addresses the parent of the last step. For example, "/cfg/port/@speed"
            // becomes the path "/cfg/port" with attribute "speed" set to the new value. For a last
            // step without '@', the new value is sent as the parent's content. A path without '/'
            // makes substring(0, -1) throw.
            String xPath = modification.getXPath();
            request.setXPath(xPath.substring(0, xPath.lastIndexOf("/")));
            if (xPath.substring(xPath.lastIndexOf("/") + 1).startsWith("@")) {
                AttributeListType value = new AttributeListType();
                AttributeType attribute = new AttributeType();
                attribute.setName(xPath.substring(xPath.lastIndexOf("/") + 2));
                attribute.setValue(modification.getNewValue());
                value.getAttribute().add(attribute);
                request.setAttributes(value);
            } else {
                request.setContent(modification.getNewValue());
            }
            return request;
        } else if (modification instanceof DeleteModification) {
            ConfigurationDelete request = new ConfigurationDelete();
            request.setXPath(modification.getXPath());
            request.setAction(DeleteActionType.REMOVE);
            return request;
        } else if (modification instanceof InsertModification) {
            ConfigurationInsert request = new ConfigurationInsert();
            request.setXPath(modification.getXPath());
            request.setIndex((long) ((InsertModification) modification).getIndex());
            de.lorvarel.device.configuration.Element el = new de.lorvarel.device.configuration.Element();
            
            // Reads the node back from the working DOM, so the device receives it after the
            // hexBinary conversion in apply.
            Node newNode = DOMUtils.getSingleNode(configuration, String.format("%s/node()[%d]", modification.getXPath(), ((InsertModification) modification).getIndex()));
            
            el.setElementContent(newNode);
            el.setElementName(newNode.getLocalName());
            
            request.getElement().add(el);
            return request;
        }
        
        throw new IllegalArgumentException("Unknown modification type");
    }

    /**
     * Called only through the queue. Errors go to resultConsumer rather than being thrown. Not
     * being started gives an IllegalStateException result.
     */
    void commit(Consumer<Object> resultConsumer) throws DeviceConfigurationException, JMSException, JAXBException {
        if (!started) {
            LOGGER.debug("Illegal state for commit: EditSession not started or already finished.");
            resultConsumer.accept(new IllegalStateException("Illegal state for commit: edit session not started or already finished."));
            return;
        }
        
        try {
            // validate config
            
            try {
                // The whole document must be schema-valid before anything is saved; on failure the
                // current XML is logged to help debugging.
                DOMUtils.validate(configuration, deviceConfiguration.getVersionPlugin().getSchema());
            } catch (Exception e) {
                LOGGER.debug("Validation exception, current configuration: {}", DOMUtils.toXML(configuration));
                throw e;
            }
            
            // save edit changes locally
            
            // 1. initiate transaction
            if (!DeviceConfiguration.Type.RUNNING.equals(deviceConfiguration.getType())) {
                transaction = manager.startTransaction();
            }
            
            try {
                // 2. save configuration
                deviceConfiguration.setConfiguration(configuration);

                // 3. save revision info
                deviceConfiguration.setRevision(getRevision().getRevision());
                deviceConfiguration.setTimestamp(new GregorianCalendar());

                if (!DeviceConfiguration.Type.RUNNING.equals(deviceConfiguration.getType())) {
                    // save revision
                    revision.getModifications().clear();
                    // Replaces the revision's list, so a repeated commit after a device refusal
                    // does not add the same modifications twice.
                    revision.getModifications().addAll(modifications);

                    transaction.merge(deviceConfiguration);
                }
                
                if (LOGGER.isDebugEnabled()) {
                    try {
                        LOGGER.debug("Calculated hash of new config: [{}]", JAXBTreeDigester.digest(deviceConfiguration));
                    } catch (InvalidCanonicalizerException | CanonicalizationException | NoSuchAlgorithmException | JAXBException | ParserConfigurationException | IOException | SAXException e) {
                        LOGGER.debug("Error while calculating hash of new configuration", e);
                    }
                }

                // 4. send commit request to device and end session
                if (isOnline()) {
                    ConfigurationCommit request = new ConfigurationCommit();
                    request.setID(deviceSessionId);
                    try {
                        // If sending fails, stop rolls back the transaction and releases the locks
                        // before the error reaches the outer catch.
                        resultConsumers.put(request, resultConsumer);
                        requesterEndpoint.send(request);
                    } catch (JMSException | JAXBException e) {
                        stop();
                        throw e;
                    }
                } else {
                    // if offline mode -> end session
                    transaction.commit();
                    transaction = null;
                    stop();
                    resultConsumer.accept(null);
                }
            } catch (Exception e) {
                // Any failure after the transaction was opened rolls it back. The exception is
                // then passed to the consumer by the outer catch.
                if (transaction != null) {
                    transaction.rollback();
                    transaction = null;
                }
                
                throw e;
            }
        } catch (Exception e) {
            resultConsumer.accept(e);
        }
    }

    /**
     * Discards all local edits and restores the content read at construction. After this the
     * working document is null, so the session can only end.
     */
    public void rollback(Consumer<Object> resultConsumer) throws JAXBException, JMSException {
        if (!started) {
            LOGGER.debug("EditSession not started or already finished, ignoring rollback.");
            // Rolling back a session that was never started or has already ended counts as
            // success.
            resultConsumer.accept(null);
            return;
        }

        try {
            if (transaction != null) {
                transaction.rollback();
                transaction = null;
            }
            configuration = null;
            deviceConfiguration.setContent(originalConfigurationContent);
            deviceConfiguration.rollback();
            modifications.clear();

            // send rollback request to device and end session
            if (isOnline()) {
                ConfigurationRollback request = new ConfigurationRollback();
                request.setID(deviceSessionId);
                try {
                    // The session stays open until the device answers; receive then stops it
                    // whatever the reply status.
                    resultConsumers.put(request, resultConsumer);
                    requesterEndpoint.send(request);
                } catch (JMSException | JAXBException e) {
                    stop();
                    throw e;
                }
            } else {
                // if offline mode -> end session
                stop();
                resultConsumer.accept(null);
            }
        } finally {
        }
    }

    /**
     * Read-only view backed by the live list, so later edits show through it.
     */
    public List<ModificationEntity> getModifications() {
        return Collections.unmodifiableList(modifications);
    }

    public Revision getRevision() {
        return revision;
    }

    @Override
    public void receive(Request request, Response response) {
        if (LOGGER.isDebugEnabled()) {
            try {
                if (response.getStatus() != null) {
                    LOGGER.debug("Received response {} to request {} (Status: {})", response, request, response.getStatus().getStatus());
                    if (!StatusEnum.OK.equals(response.getStatus().getStatus())) {
                        LOGGER.debug("Status message: {}", response.getStatus().getMessage());
                    }
                } else {
                    LOGGER.debug("Received response {} to request {}", response, request);
                }
            } catch (Exception e) {
                LOGGER.debug("Exception in debug code", e);
            }
        }
        
        // Responses are matched by the request object itself, so the map depends on the request's
        // equals and hashCode.
        Consumer<Object> resultConsumer = resultConsumers.get(request);
        
        if (resultConsumer == null) {
            LOGGER.debug("No result consumer for request {}. This should NEVER happen!", request);
            // A no-op consumer keeps the branches below working when no callback is registered.
            resultConsumer = new Consumer<Object>() {
                @Override
                public void accept(Object t) {
                }
            };
        }
        
        // Request types are tested from specific to general, so commit, write and rollback
        // requests take their own branch even if they are also EditRequest instances.
        if (request instanceof ConfigurationStartEdit) {
            if (response instanceof ConfigurationStartEditResponse) {
                // This id must be stored before the caller is told to go on, because every later
                // request carries it.
                deviceSessionId = ((ConfigurationStartEditResponse) response).getID();
                resultConsumer.accept(null);
            } else {
                stop();
                resultConsumer.accept(new Exception(response.getStatus().getMessage()));
            }
        } else if (request instanceof ConfigurationCommit || request instanceof ConfigurationWrite) {
            if (response.getStatus() == null) {
                resultConsumer.accept(new NullPointerException("Status in response is null"));
                return;
            }
            // On OK the transaction is committed and the session ends. On any other status the
            // transaction is rolled back but the session stays started, so the caller may edit
            // again and commit once more.
            if (StatusEnum.OK.equals(response.getStatus().getStatus())) {
                if (transaction != null) {
                    transaction.commit();
                    transaction = null;
                }
                stop();
                resultConsumer.accept(null);
            } else {
                if (transaction != null) {
                    transaction.rollback();
                    transaction = null;
                }
                resultConsumer.accept(new Exception(response.getStatus().getMessage()));
            }
        } else if (request instanceof ConfigurationRollback) {
            // The reply status is ignored; a rollback always ends the session.
            stop();
            resultConsumer.accept(null);
        } else if (request instanceof EditRequest) {
            // A reply without status counts as success; an ERROR reply reverts the edit; any other
            // status is passed on as its message string.
            if (response.getStatus() == null) {
                resultConsumer.accept(null);
            } else if (StatusEnum.ERROR.equals(response.getStatus().getStatus())) {
                ModificationEntity modification = pendingModifications.get(request);
                
                if (modification == null) {
                    LOGGER.debug("Missing modification entry for EditRequest {} in map. This should never happen.", request);
                    stop();
                } else {
                    // The stored reversion undoes this single edit on the working DOM. If it
                    // cannot be applied, the DOM no longer matches the device, so the session is
                    // stopped.
                    ModificationEntity reversion = modification.getReversion();
                    
                    try {
                        reversion.applyTo(configuration);
                        modifications.remove(modification);
                    } catch (DeviceConfigurationException e) {
                        LOGGER.debug("Exception while attempting to revert modification", e);
                        stop();
                    }
                }
                
                resultConsumer.accept(new Exception(response.getStatus().getMessage()));
            } else {
                resultConsumer.accept(response.getStatus().getMessage());
            }
        } else {
            // Unhandled request type
            LOGGER.debug("Response to unhandled request type {}. This should never happen.", request);
        }
    }

    @Override
    public void error(Request request, Exception error) {
        stop();
        
        Consumer<Object> resultConsumer = resultConsumers.get(request);
        
        if (resultConsumer == null) {
            LOGGER.debug("No result consumer for request {}. This should NEVER happen!", request);
            LOGGER.debug("Additionally, the result was an error", error);
            
            return;
        }
        
        resultConsumer.accept(error);
    }

    @Override
    public void handleEvent(Event event) {
        if (event instanceof DeviceOfflineEvent && isOnline()) {
            Device offlineDevice = ((DeviceOfflineEvent) event).getDevice();
            if (device.equals(offlineDevice)) {
                stop();
            }
        }
    }
    
    /**
     * One unit of work in modificationQueue with the callback that receives its outcome.
     */
    private class QueueItem {
        public final Consumer<Object> resultConsumer;
        
        public QueueItem(Consumer<Object> resultConsumer) {
            this.resultConsumer = resultConsumer;
        }
    }
    
    /**
     * Holds the raw API modification; it is turned into an entity only when the runner reaches it,
     * so conversion errors go to this item's callback.
     */
    private class PendingModification extends QueueItem {
        public final Modification modification;
        
        public PendingModification(Modification modification, Consumer<Object> resultConsumer) {
            super(resultConsumer);
            
            this.modification = modification;
        }
    }
    
    /**
     * Marks the point in the queue where commit runs, after every modification queued before it.
     */
    private class PendingCommit extends QueueItem {
        public PendingCommit(Consumer<Object> resultConsumer) {
            super(resultConsumer);
        }
    }
    
    /**
     * Drains modificationQueue one item per task run. The queued flag keeps at most one runner
     * task waiting in the TaskManager.
     */
    private class QueueRunner implements Task {
        private boolean queued;
        
        /**
         * Called from doQueue while holding the session monitor; a runner already waiting will
         * pick up the new items, so no second task is added.
         */
        public synchronized void run() {
            if (queued) {
                return;
            }
            
            TaskManager.queue(this);
            
            queued = true;
        }
        
        @Override
        public Object execute() throws Exception {
            // Session lock first, as in queue(), so both paths take the two monitors in one order.
            synchronized (EditSession.this) {
                // Taking both monitors keeps queue calls out while an item is applied, so counter
                // ordering and item handling do not interleave.
                return executeQueued();
            }
        }

        private synchronized Object executeQueued() throws Exception {
            // Cleared before polling, so items added after this point lead to a new task instead
            // of being missed.
            queued = false;
            
            // Poll may return null if another run already emptied the queue; then neither branch
            // runs and nothing happens.
            QueueItem queueItem = modificationQueue.poll();
            
            if (queueItem instanceof PendingModification) {
                PendingModification pendingModification = (PendingModification) queueItem;
                
                try {
                    apply(pendingModification);
                } catch (Exception e) {
                    LOGGER.debug("Exception while applying modification", e);
                    pendingModification.resultConsumer.accept(e);
                }
            } else if (queueItem instanceof PendingCommit) {
                // Commit reports its own errors to the consumer, so it needs no catch here.
                commit(queueItem.resultConsumer);
            }

            // Schedules the next item as a separate task instead of looping, so other tasks can
            // run in between.
            if (!modificationQueue.isEmpty()) {
                TaskManager.queue(this);
                
                queued = true;
            }
            
            return null;
        }

        @Override
        public long getEstimatedExecutionTime() {
            return 0;
        }

        @Override
        public TaskPriority getPriority() {
            return TaskPriority.MEDIUM;
        }
        
        @Override
        public TaskObserver getTaskObserver() {
            // No observer: failures not caught in executeQueued are not reported to any callback.
            return null;
        }
    }
    
    /**
     * Runs doStart on the TaskManager, ahead of MEDIUM queue work because of its HIGH priority.
     */
    private class StartTask implements Task {
        private Consumer<Object> resultConsumer;
        
        StartTask(Consumer<Object> resultConsumer) {
            this.resultConsumer = resultConsumer;
        }
        
        @Override
        public Object execute() throws Exception {
            doStart(resultConsumer);
            return null;
        }

        @Override
        public long getEstimatedExecutionTime() {
            return 0;
        }

        @Override
        public TaskPriority getPriority() {
            return TaskPriority.HIGH;
        }

        @Override
        public TaskObserver getTaskObserver() {
            // Exceptions escaping doStart, such as a LockingException thrown by stop, reach the
            // caller through taskFailed.
            return new TaskObserver() {
                @Override
                public void taskCompleted(Task task, Object result) {
                }

                @Override
                public void taskFailed(Task task, Exception e) {
                    resultConsumer.accept(e);
                }
            };
        }
    }
}
