package de.lorvarel.names.api.client.deviceconfig;

import de.lorvarel.messaging.Request;
import de.lorvarel.messaging.RequesterEndpoint;
import de.lorvarel.messaging.Response;
import de.lorvarel.messaging.StatusEnum;
import de.lorvarel.messaging.StatusResponse;
import de.lorvarel.messaging.impl.MessageMarshallerUnmarshallerFactory;
import de.lorvarel.messaging.impl.RequesterEndpointImpl;
import de.lorvarel.names.api.client.core.AbstractServiceImpl;
import de.lorvarel.names.api.client.deviceconfig.modificationtracker.ChangeModification;
import de.lorvarel.names.api.client.deviceconfig.modificationtracker.DeleteModification;
import de.lorvarel.names.api.client.deviceconfig.modificationtracker.ElementNode;
import de.lorvarel.names.api.client.deviceconfig.modificationtracker.InsertModification;
import de.lorvarel.names.api.client.deviceconfig.modificationtracker.ListNode;
import de.lorvarel.names.api.client.deviceconfig.modificationtracker.Modification;
import de.lorvarel.names.api.client.deviceconfig.modificationtracker.ModificationException;
import de.lorvarel.names.api.client.deviceconfig.modificationtracker.ModificationListener;
import de.lorvarel.names.api.client.deviceconfig.modificationtracker.ModificationTracker;
import de.lorvarel.names.api.client.deviceconfig.modificationtracker.Node;
import de.lorvarel.names.api.client.deviceconfig.modificationtracker.SetModification;
import de.lorvarel.names.api.client.deviceconfig.modificationtracker.TextNode;
import de.lorvarel.names.api.core.AsyncResponse;
import de.lorvarel.names.api.core.AsyncResponseImpl;
import de.lorvarel.names.api.core.Event;
import de.lorvarel.names.api.core.EventListener;
import de.lorvarel.names.api.core.EventMultiplexer;
import de.lorvarel.names.api.core.EventMultiplexerImpl;
import de.lorvarel.names.api.core.ResponseHandler;
import de.lorvarel.names.deviceconfig.api.Change;
import de.lorvarel.names.deviceconfig.api.ChangeConfigurationMetadataRequest;
import de.lorvarel.names.deviceconfig.api.ConfigurationProperties;
import de.lorvarel.names.deviceconfig.api.ConfigurationType;
import de.lorvarel.names.deviceconfig.api.Delete;
import de.lorvarel.names.deviceconfig.api.EditRequest;
import de.lorvarel.names.deviceconfig.api.Insert;
import de.lorvarel.names.deviceconfig.api.OfflineConfigurationProperties;
import de.lorvarel.names.deviceconfig.api.ReadConfigurationRequest;
import de.lorvarel.names.deviceconfig.api.ReadConfigurationResponse;
import de.lorvarel.names.deviceconfig.api.Set;
import de.lorvarel.names.deviceconfig.api.StartConfigurationEditRequest;
import de.lorvarel.names.deviceconfig.api.StartConfigurationEditResponse;
import de.lorvarel.names.deviceconfig.api.StopConfigurationEditRequest;
import de.lorvarel.names.deviceconfig.versionplugin.VersionPlugin;
import de.lorvarel.names.deviceconfig.versionplugin.VersionPluginManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.annotation.XmlSchema;
import javax.xml.namespace.QName;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigurationHolderImpl extends AbstractServiceImpl implements ConfigurationHolder, ModificationListener, EventListener {

	// Logger
	private static final Logger LOGGER = LoggerFactory.getLogger(ConfigurationHolderImpl.class);

	// TIMER
	private static final Timer SYNC_TIMER = new Timer(true);
	private static final long SYNC_DELAY = 500l; // Millis

	/**
	 * The outer service.
	 */
	private final ConfigurationService service;
	
	/**
	 * The id of the target device for this configuration. (constant)
	 */
	private final long deviceId;
	
	/**
	 * The type of this configuration holder. (constant)
	 */
	private final ConfigurationType configurationType;

	/**
	 * The major version the schema used by this configuration holder.
	 */
	private final short schemaVersionMajor;

	/**
	 * The minor version the schema used by this configuration holder.
	 */
	private final short schemaVersionMinor;

	/**
	 * The versionPlugin to use to communicate with the server.
	 */
	private final VersionPlugin versionPlugin;

	/**
	 * The requester endpoint
	 */
	private final RequesterEndpoint requesterEndpoint;

	/**
	 * The requester endpoint used for version specific requests.<br />
	 * <br />
	 * Should be used for EVERY message contained in the inheritance tree of
	 * {@link de.lorvarel.names.deviceconfig.api.ConfigurationChangeRequest
	 * ConfigurationChangeRequest} (for example
	 * {@link de.lorvarel.names.deviceconfig.api.ReadConfigurationRequest
	 * ReadConfigurationRequest}).
	 */
	private final RequesterEndpoint versionedRequesterEndpoint;
	
	/**
	 * The EventMultiplexer broadcasting received events to its subscribers.
	 */
	private final EventMultiplexer eventMultiplexer = new EventMultiplexerImpl();

	/**
	 * The timer task to run the edit operation after a defined period of time.
	 */
	private TimerTask syncTask;
	
	
	/**
	 * Dynamic configuration fields
	 */
	private long id;
	private String name;
	private String description;
	private long revision;
	private Calendar timestamp;
	private ConfigurationLock lock;
	private boolean editable;
	private long editSessionId;
	private int editSessionCounter;
	
	private AsyncResponse<Object> pendingStartEditRequest;

	// Modification lists
	private LinkedList<Modification> unsyncedModifications = new LinkedList<Modification>();
	private LinkedList<Modification> syncPending = new LinkedList<Modification>();
	private LinkedList<Modification> syncedModifications = new LinkedList<Modification>();

	private String namespace;

	/**
	 * The ModificationTracker of the context object the {@link #versionPlugin}
	 * is dealing with.
	 */
	private volatile ModificationTracker modificationTracker;
	
	public ConfigurationHolderImpl(ConfigurationService service,
			ConfigurationProperties configurationProperties,
			ConnectionFactory connectionFactory, 
			String queueName) throws JMSException, JAXBException {
		this.service = service;
		this.deviceId = configurationProperties.getDeviceId();
		this.configurationType = configurationProperties.getType();
		// Only OFFLINE properties carry id, name and description, and they must be
		// OfflineConfigurationProperties. For other types id stays 0 and name null.
		if (ConfigurationType.OFFLINE.equals(configurationType)) {
			this.id = ((OfflineConfigurationProperties)configurationProperties).getId();
			this.name = ((OfflineConfigurationProperties)configurationProperties).getName();
			this.description = ((OfflineConfigurationProperties)configurationProperties).getDescription();
		}
		
		// the schemaVersionMajor and -Minor fields cannot be set by an
		// initial edit operation, because we need them to build the versionPlugin
		// and to open the different JMS requester endpoints
		this.schemaVersionMajor = configurationProperties.getSchemaVersion().getMajor();
		this.schemaVersionMinor = configurationProperties.getSchemaVersion().getMinor();
		this.revision = configurationProperties.getRevision();
		if (configurationProperties.getTimestamp() != null) {
			// The XMLGregorianCalendar's own offset is used. Integer.MIN_VALUE is the
			// undefined-field value, so a timestamp without an offset falls back to the default
			// time zone.
			this.timestamp = Calendar.getInstance(configurationProperties.getTimestamp().getTimeZone(Integer.MIN_VALUE));
			// Copies the instant; the Calendar itself is a separate object.
			this.timestamp.setTimeInMillis(configurationProperties.getTimestamp().toGregorianCalendar().getTimeInMillis());
		}
		this.lock = ConfigurationLock.from(configurationProperties.getLock());
		
		versionPlugin = VersionPluginManager.getVersionPlugin(schemaVersionMajor, schemaVersionMinor);
		
		// Uses the plugin's class loader so the schema-version-specific JAXB classes resolve. The
		// two packages form one JAXB context path separated by a colon.
		MessageMarshallerUnmarshallerFactory factory = new MessageMarshallerUnmarshallerFactory(versionPlugin.getClassLoader(), new String[]{"de.lorvarel.names.deviceconfig.api:de.lorvarel.names.dom.deviceconfig"});

		requesterEndpoint = new RequesterEndpointImpl(connectionFactory, queueName, factory, this);
		// Example: queue "cfg" with schema 2.1 gives "cfg.schema2.1".
		versionedRequesterEndpoint = new RequesterEndpointImpl(connectionFactory, queueName + ".schema" + schemaVersionMajor + "." + schemaVersionMinor , factory, this);
		service.subscribe(this, ConfigurationLockEvent.class, ConfigurationUnlockEvent.class, DeviceLockEvent.class, DeviceUnlockEvent.class, DeviceOnlineEvent.class, DeviceOfflineEvent.class);
	}
	
	@Override
	public void close() {
		service.unsubscribe(this);
		// rollback() throws outside edit mode, so it is called only when editable. The timer task
		// is cancelled first so no sync runs on the cleared lists.
		if (editable) {
			if (syncTask != null) {
				syncTask.cancel();
			}
			rollback();
			unsyncedModifications.clear();
			syncPending.clear();
			syncedModifications.clear();
			modificationTracker = null;
		}
		try {
			try {
				requesterEndpoint.close();
			} finally {
				versionedRequesterEndpoint.close();
			}
		} catch (JMSException e) {
			LOGGER.debug("Exception during close()", e);
		}
	}
	
	@Override
	public long getTargetId() {
		return deviceId;
	}

	@Override
	public ConfigurationType getConfigurationType() {
		return configurationType;
	}
	
	@Override
	public long getConfigurationId() {
		return id;
	}
	
	@Override
	public String getName() {
		return name;
	}
	
	@Override
	public String getDescription() {
		return description;
	}
	
	@Override
	public long getRevision() {
		return revision;
	}
	
	@Override
	public Calendar getTimestamp() {
		return timestamp;
	}

	@Override
	public short getSchemaVersionMajor() {
		return schemaVersionMajor;
	}

	@Override
	public short getSchemaVersionMinor() {
		return schemaVersionMinor;
	}
	
	@Override
	public VersionPlugin getVersionPlugin() {
		return versionPlugin;
	}
	
	@Override
	public AsyncResponse<Object> getConfiguration() {
		// The cached tree is returned without a server round trip. It is reset by rollback, close,
		// and an unlock event marked as changed.
		if (!(modificationTracker == null)) {
			AsyncResponseImpl<Object> response = new AsyncResponseImpl<Object>();
			response.setContent(modificationTracker.getRootNode());
			return response;
		}
		ReadConfigurationRequest request = new ReadConfigurationRequest();
		request.setDeviceId(deviceId);
		request.setType(configurationType);
		if (ConfigurationType.OFFLINE.equals(configurationType)) {
			request.setId(id);
		}
		return sendVersioned(request);
	}
	
	@Override
	public AsyncResponse<Object> setName(String name) {
		return setMetadata(name, null);
	}
	
	@Override
	public AsyncResponse<Object> setDescription(String description) {
		return setMetadata(null, description);
	}
	
	@Override
	public AsyncResponse<Object> setMetadata(String name, String description) {
		// Metadata exists only for OFFLINE configurations.
		if (!ConfigurationType.OFFLINE.equals(configurationType)) {
			throw new UnsupportedOperationException("This operation is not supported on configurations other than OFFLINE configurations.");
		}
		ChangeConfigurationMetadataRequest request = new ChangeConfigurationMetadataRequest();
		request.setDeviceId(deviceId);
		request.setConfigId(id);
		request.setName(name);
		request.setDescription(description);
		AsyncResponse<Object> response = send(request);
		// Local fields are updated only when the reply is not an error.
		response.notify(new MetadataResponseHandler(name, description));
		return response;
	}
	
	@Override
	public boolean isLocked() {
		// A non-null lock is the only sign of a configuration lock; device locks are queried from
		// the service.
		if (lock != null) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public boolean isDeviceLocked() {
		return service.isDeviceLocked(deviceId);
	}
	
	@Override
	public ConfigurationLock getLock() {
		return lock;
	}
	
	@Override
	public boolean isEditable() {
		return editable;
	}
	
	@Override
	public synchronized AsyncResponse<Object> startEdit() {
		// A repeated call while the request is outstanding returns the same response. The field is
		// cleared by the edit response, an error status or a transport error.
		if (pendingStartEditRequest != null) {
			return pendingStartEditRequest;
		}
		
		// if already in edit mode, throw an exception
		if (editable) {
			// Checked after the pending request, so a caller racing the start reply gets the
			// pending response instead of this exception.
			throw new IllegalStateException("Configuration already in edit mode");
		}

		editSessionCounter = 0;
		StartConfigurationEditRequest request = new StartConfigurationEditRequest();
		request.setDeviceId(deviceId);
		request.setType(configurationType);
		if (ConfigurationType.OFFLINE.equals(configurationType)) {
			request.setId(id);
		}
		pendingStartEditRequest = send(request);
		return pendingStartEditRequest;
	}
	
	@Override
	public synchronized AsyncResponse<Object> sync() throws IllegalStateException {
		
		if (unsyncedModifications.isEmpty()) {
			LOGGER.debug("no sync(); necessary, returning done()");
			return new AsyncResponseImpl<Object>().done();
		}
		
		EditRequest request = new EditRequest();
		
		// Locks the list itself, because commit(Modification) and cancel(Modification) lock the
		// list rather than this holder.
		synchronized (unsyncedModifications) {
			compressUnsyncedModifications();
			while (!unsyncedModifications.isEmpty()) {
				Modification modification = unsyncedModifications.poll();
				if (modification instanceof SetModification) {				
					
					Set set = new Set();
					set.setXpath(modification.getXPath());
					set.setElement(((SetModification)modification).getNewNode().getOriginalObject());
					request.getModification().add(set);
					
				} else if (modification instanceof DeleteModification) {
					
					Delete delete = new Delete();
					delete.setXpath(modification.getXPath());
					request.getModification().add(delete);
					
				} else if (modification instanceof ChangeModification) {
					
					Change change = new Change();
					change.setXpath(modification.getXPath());
					Object newValue = ((ChangeModification)modification).getNewValue();
					
					// handle possible enums:
					if (newValue instanceof Enum<?>) {
						// invoke value() method via reflection, generated enum objects always have
						// a value() method and want to make valuable information availble via that
						try {
							Method valueMethod = newValue.getClass().getMethod("value");
							String realValue = (String)valueMethod.invoke(newValue);
							change.setNewValue(realValue);
						} catch (NoSuchMethodException | SecurityException	| IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
							LOGGER.debug("Exception while attempting to get enum value through reflection", e);
							// if something goes wrong, simply use toString()
							change.setNewValue(newValue.toString());
						}
					} else {
						change.setNewValue(newValue.toString());
					}
					
					request.getModification().add(change);
					
				} else if (modification instanceof InsertModification) {
					
					Insert insert = new Insert();
					insert.setXpath(modification.getXPath());
					insert.setIndex(((InsertModification)modification).getIndex());

					Node node = ((InsertModification)modification).getNewNode();
					
					if (node instanceof JAXBElement<?>) {
						
						Object value = ((JAXBElement<?>)node).getValue();
						
						// Unwraps the tracker node to the plain JAXB object that is marshalled.
						if (value instanceof Node) {
							value = ((Node)value).getOriginalObject();
						}
						insert.setName(((JAXBElement<?>)node).getName());
						insert.setContent(value);
						
					} else {
						
						// TODO find a elegant solution for generating the proper
						// QName that is provided using JAXBElement<?> for ItemNode and ElementNode
						// Both have a private elementName field and we somehow need to
						// access this from within this class.
						
						if (node.getHandler() instanceof ElementNode) {
							
							// The namespace comes from readConfigurationResponse. If no branch
							// below matches, the Insert is sent without a name.
							insert.setName(new QName(namespace, ((ElementNode)node.getHandler()).getElementName()));
							
						} else if (node instanceof TextNode) {
							
							insert.setName(new QName(namespace, ((TextNode)node).getElementName()));
							
						} else if (node instanceof ListNode.ItemNode) {
							
							insert.setName(new QName(namespace, ((ListNode.ItemNode)node).getElementName()));
							
						} else {
							
							// TODO consider removing the debug message in case
							// this occurs in too many situations
							LOGGER.debug("Unknown node type (" + node.getHandler() + ")");
							
						}
						insert.setContent(node.getOriginalObject());
					}
					
					request.getModification().add(insert);
					
				}
				
				// Every polled modification moves to syncPending, so editResponse can requeue or
				// confirm exactly what this request carried.
				syncPending.add(modification);
			}
		}
		
		// Compression can cancel everything out, for example an Insert followed by a Delete. Then
		// nothing is sent and the session counter is not advanced.
		if (request.getModification().isEmpty()) {
			LOGGER.debug("Modification list is empty, sending nothing.");
			return new AsyncResponseImpl<Object>().done();
		}
			
		request.setSessionId(editSessionId);
		// The counter starts at 0 in startEdit and advances once per sent EditRequest and once for
		// the commit's stop request. Example: two syncs use 0 and 1, and the commit then sends 2.
		request.setSessionCounter(editSessionCounter++);
		return sendVersioned(request);
	}
	
	/**
	 * Compresses modifications in the unsynced phase to satisfy the mental model
	 * that, for example the user should not have to know that replacing an
	 * entire node twice is counter-productive (and even destructive). Instead
	 * of preventing this, or having the XSD allow only legal operations, we
	 * simply compress by only doing the last of the operations and drop all the
	 * other ones (possibly also visually, the entire operation needs to be
	 * considered).
	 * 
	 * Handled cases: 
	 * 
	 * (1) inserted node deleted: drop both the insert and
	 * the delete operation.
	 * 
	 * (2) inserted node set: drop the insert, replace with set.
	 * 
	 * (3) node set set: drop the previous set operation.
	 * 
	 * (4) node set deleted: drop the set operation. (/node/node inserted /node 
	 * deleted: the Set or Delete is not possible anymore (pushes "index
	 * shifting" into arbitrary depth)).
	 * 
	 * TODO: consider identifying changed node or simply treating this as an
	 * modification merely to prevent modifications to be synced multiple times.
	 */
	@SuppressWarnings("unused")
	private void compressUnsyncedModifications() {
		LOGGER.debug("Compressing modifications for sync...");

		Map<Node, InsertModification> insertedNodes = new HashMap<Node, InsertModification>();
		Map<Node, SetModification> setNodes = new HashMap<Node, SetModification>();
		java.util.Set<Node> deletedNodes = new HashSet<Node>();

		List<Modification> removeModifications = new ArrayList<Modification>();
		Map<Modification, Modification> replaceModifications = new HashMap<Modification, Modification>();

		// Single pass in list order. The maps are keyed by canonical references so that copies of
		// the same node compare equal.
		for (Modification modification : unsyncedModifications) {

			// first: determine the parent(s) of the modification node (looking
			// in maps for subsequent modifications)
			Node node;
			
			if (modification instanceof InsertModification) {
				// for inserts, the inserted node is the one being tracked
				node = ((InsertModification) modification).getNewNode().getCanonicalReference();
			} else {
				node = modification.getNode().getCanonicalReference();
			}
			
			// TODO turn this into a Iterator... assuming that LISTs are
			// Nodes in their own right anyway ... well, that could mean
			// record #4 does not work, as the Delete operates on LIST
			// (although it IS in fact the LIST!) that was inserted...
			
			// TODO in case we also handle this for set operations, we
			// need to remember our getParent().getCanonicalReference()
			// approach - or else a canoncial reference that points to
			// a dead end will come into play.
			Node ancestor = node;
			
			// Walks up the ancestors. A ListNode level is skipped by jumping to the list's parent,
			// so an item inside a list is matched against the element that owns the list. Any
			// modification under an inserted or set ancestor is marked for removal, but it still
			// runs through the type handling below.
			while (ancestor.getParent() != null) {

				ancestor = ancestor.getParent().getCanonicalReference();
				if (ancestor instanceof ListNode) {
					ancestor = ancestor.getParent().getCanonicalReference();
				}

				// FIXME this is a biiiiit much but should suffice for debugging
				try {						
					LOGGER.trace("Checking node {} for insert/set...", ancestor.getXPath());
				} catch (Exception e) {
					LOGGER.trace("Checking node [XPath unknown] for insert/set...");
				}
				
				if (insertedNodes.containsKey(ancestor) || setNodes.containsKey(ancestor)) {
					// if we are - at ANY point - a "sub"-modification of an
					// insert or set modification, remember that we are
					// inserted in/set by a parent, then break.
					// XXX i'm adding our modification only, so when commiting
					// a selected modification by itself, this will commit
					// nothing as the parent it needs is already deleted...
					
					if (LOGGER.isDebugEnabled()) {
						if (insertedNodes.containsKey(ancestor)) {
							LOGGER.debug("{} is a sub-modification of {}, adding to remove list.", modification, insertedNodes.get(ancestor));	
						} else {
							LOGGER.debug("{} is a sub-modification of {}, adding to remove list.", modification, setNodes.get(ancestor));
						}
					}
					
					removeModifications.add(modification);
					break;
				}
				
			}
			
			if (modification instanceof InsertModification) {
				
				try {
					LOGGER.trace("Adding node {} to insert map...", node.getXPath());
				} catch (Exception e) {
					LOGGER.trace("Adding node [XPath unknown] to insert map...");
				}
				
				// always adding because ordering is important here (obviously...)
				insertedNodes.put(node, (InsertModification)modification);
				
			} else if (modification instanceof SetModification) {
				
				// always retrieve the canonical reference of the set nodes:
				// subsequent modifications modify set copies, which need to be
				// canonicalized to be equals()/hashCode()() correctly
				Node newNode = ((SetModification) modification).getNewNode().getCanonicalReference();
				
				InsertModification priorInsert = insertedNodes.get(node);
				if (priorInsert != null) {
					// (2) inserted node set: drop the insert, replace with set.
					
					// node was previously inserted - remove the insert and
					// replace the set with an insert of the new node
					LOGGER.debug("{} sets previously inserted node, removing old insert and replacing set with insert.", modification);
					// Case (2) example: an Insert at index 3 under P followed by a Set of that
					// node becomes a single Insert at index 3 under P with the new node, kept at
					// the original Insert's position.
					InsertModification newInsert = new InsertModification(priorInsert.getParent(), priorInsert.getIndex(), newNode);
					// if the prior insert is itself a replacement, replace its original instead
					Modification originalInsert = priorInsert;
					for (Map.Entry<Modification, Modification> entry : replaceModifications.entrySet()) {
						if (entry.getValue() == priorInsert) {
							originalInsert = entry.getKey();
							break;
						}
					}
					// first replace insert modification (in modifications map)
					replaceModifications.put(originalInsert, newInsert);
					// then remove the "new set" modification we were looking at
					removeModifications.add(modification);
					insertedNodes.remove(node);
					
					// track the replacing insert under the new node
					insertedNodes.put(newNode, newInsert);
					// Skips the set map, since the node is now tracked as inserted.
					continue;
				}
				
				Modification priorSet = setNodes.get(node);
				if (priorSet != null) {
					// (3) node set set: drop the previous set operation.

					// previous set found, remove it, add new set operation
					LOGGER.debug("{} sets previously set node {}, removing prior set.", modification, priorSet.getXPath());
					// Case (3) example: Set A then Set A' keeps only the second Set.
					removeModifications.add(priorSet);
					setNodes.remove(node);					
				}
				
				// either because the previous keys have been removed or
				// this occurred the first time, adding them is sane.
				
				LOGGER.trace("Adding node {} to set map...", modification.getXPath());
				// Keyed by the new node, because a later Set or Delete of it refers to the node
				// this Set put in.
				setNodes.put(newNode, (SetModification) modification);
				
			} else if (modification instanceof ChangeModification) {
					
				// TODO compress changes?
					
			} else if (modification instanceof DeleteModification) {
				
				// delete nodes can be compressed by removing either the
				// sets or inserts if:
				// (1) inserted node deleted: drop both the insert and
				// the delete operation.
				// (4) node set deleted: drop the set operation.
				
				Node deletedNode = ((DeleteModification) modification).getNode().getCanonicalReference();
				
				// Case (1): both the Insert and the Delete are marked. If the Insert was itself a
				// replacement from case (2), the final removal after the replacement loop takes it
				// out.
				if (insertedNodes.containsKey(deletedNode)) {
					
					InsertModification insertModification = insertedNodes.remove(deletedNode);
					replaceModifications.remove(insertModification);
				
					// (1) inserted node deleted: drop both the insert and
					// the delete operation.
					// we just simply remove the insert operation in case
					// it has been moved into the replaceModifications map
					
					removeModifications.add(insertModification);
					removeModifications.add(modification);
					
				} else if (setNodes.containsKey(deletedNode)) {
					
					// Case (4): only the Set is dropped; the Delete stays and is sent.
					Modification setModification = setNodes.remove(deletedNode);
					
					// (4) node set deleted: drop the set operation.
					// only removing the set is enough
					
					removeModifications.add(setModification);
					
				} else {
					deletedNodes.add(deletedNode);
					// possible issue (/node/node inserted /node deleted).
					// the Set or Delete is not possible anymore (pushes "index
					// shifting" into arbitrary depth).
					// this will get rejected at the server endpoint, so will
					// possible cause the entire commit operation to fail.
					// but it does represent a valid case, which we coudln't
					// possibly prevent...
				}
			}
			
			
		}
		// The first removal drops every marked original, including Sets folded into Inserts. The
		// loop below then swaps each surviving replaced Insert for its replacement at the same
		// position. The last removal drops replacement Inserts that a later Delete marked.
		// Example: Insert N, Set N to N', Delete N' leaves nothing.
		unsyncedModifications.removeAll(removeModifications);
		
		// replace the remaining replaced modifications in place
		for (Map.Entry<Modification, Modification> entry : replaceModifications.entrySet()) {
			int index = unsyncedModifications.indexOf(entry.getKey());
			// Negative when the original Insert was already removed, for example as a
			// sub-modification of an ancestor Insert; there is nothing to replace then.
			if (index < 0) 
				continue;
			unsyncedModifications.set(index, entry.getValue());
		}
		// we then remove again, in case the operations now created are subject
		// to further deletion.
		unsyncedModifications.removeAll(removeModifications);
		
	}
	
	@Override
	public synchronized AsyncResponse<Object> commit() {
		if (!editable) {
			throw new IllegalStateException("Configuration not in edit mode");
		}
		// Cleared before syncing so prepare() rejects new modifications while the commit is in
		// flight. It is set back only on a failed sync or an ERROR reply to the commit.
		editable = false;
		// create the response which is returned at the end of the method (the
		// second time)
		final AsyncResponseImpl<Object> asyncResponse = new AsyncResponseImpl<Object>();

		// cancel the syncTask created by the last change operation
		// FIXME absolutely necessary?? consider: what does a late sync do, 
		// implicitely calling startEdit() again?
		if (syncTask != null) {
			// Stops the delayed automatic sync, since the commit syncs the remaining modifications
			// itself.
			syncTask.cancel();
		}
		// send the modifications to the server (the first time)
		try {
			
			// Two steps: the final sync must succeed before the stop request with commit=true is
			// sent.
			sync().notify(new ResponseHandler() {

				@Override
				public void handleResponse(
						final AsyncResponse<?> response) {
					if (response.getState().equals(
							AsyncResponse.ResponseState.SUCCESS)) {
						// on success send the actual commit request to the
						// server (the second time)
						StopConfigurationEditRequest request = new StopConfigurationEditRequest();
						request.setSessionId(editSessionId);
						request.setSessionCounter(editSessionCounter++);
						request.setCommit(true);
						// Registered by hand instead of through send(), so the reply to the stop
						// request resolves the response already returned to the caller. It goes
						// through the unversioned endpoint.
						pendingRequests.put(request, asyncResponse);
						try {
							getRequesterEndpoint().send(request);
						} catch (JMSException | JAXBException e) {
							error(request, e);
						}
					} else {
						// on error set the edit state again (otherwise the
						// configuration may not be edited anymore) and resolve
						// the asyncResponse as a failure
						editable = true;
						asyncResponse
								.setError(new ConfigurationException(
										"Exception while syncing changes",
										response.getError()));
						LOGGER.debug(
								"Non-success response state "
										+ response.getState(),
								response.getError());

					}
				}
			});
		} catch (Exception e) {
			// An exception from sync() fails the response and leaves edit mode off.
			asyncResponse
					.setError(new ConfigurationException(
							"Unexpected error; edit session invalidated.",
							e));
		}
		return asyncResponse;
	}
	
	@Override
	public synchronized AsyncResponse<Object> rollback() {
		if (!editable) {
			throw new IllegalStateException("Configuration not in edit mode");
		}
		editable = false;
		if (syncTask != null) {
			syncTask.cancel();
		}
		// Dropping the tracker makes the next getConfiguration() read the server state again.
		modificationTracker = null;
		StopConfigurationEditRequest request = new StopConfigurationEditRequest();
		request.setSessionId(this.editSessionId);
		request.setCommit(false);
		// The rollback stop request carries no session counter and is sent even if modifications
		// are still unsynced.
		return send(request);
	}

	public void receive(Request request, Response response) {
		// The pending entry is removed first. Dispatch goes by response type, and a plain
		// StatusResponse is dispatched by request type.
		AsyncResponseImpl<Object> asyncResponse = (AsyncResponseImpl<Object>) pendingRequests.remove(request);
		if (response instanceof ReadConfigurationResponse) {
			readConfigurationResponse(asyncResponse, (ReadConfigurationResponse)response);
		} else if (response instanceof StartConfigurationEditResponse) {
			startConfigurationEditResponse(asyncResponse, (StartConfigurationEditResponse)response);
		} else if (response instanceof StatusResponse) {
			if (request instanceof EditRequest) {
				editResponse(asyncResponse, response);
			} else if (request instanceof StartConfigurationEditRequest) {
				// Cleared so that startEdit() can be called again after the server refused.
				pendingStartEditRequest = null;  
				asyncResponse.setError(new ConfigurationException(response.getStatus().getMessage()));
			} else if (request instanceof StopConfigurationEditRequest) {
				stopConfigurationEditResponse(((StopConfigurationEditRequest) request).isCommit(), asyncResponse, response);
			} else if (response.getStatus().getStatus().equals(StatusEnum.OK) || response.getStatus().getStatus().equals(StatusEnum.WARNING)) {
				asyncResponse.done();
			} else {
				asyncResponse.setError(new ConfigurationException(response.getStatus().getMessage()));
			}
		} 
	}
	
	private void readConfigurationResponse(AsyncResponseImpl<Object> asyncResponse, ReadConfigurationResponse response) {
		Object configuration = response.getAny();
		// TODO set lock field
		try {
			// TODO find a safer way to set the namespace attribute (e.g. use DOMBuilders?), this may cause a NPE
			// FIXME as any problem here will always cause the device configuration to remain unreadable forever
			// it has to be confirmed that this will not fail.
			
			namespace = configuration.getClass().getPackage().getAnnotation(XmlSchema.class).namespace();
			modificationTracker = new ModificationTracker(configuration);
			// From here on prepare(), commit(Modification) and cancel() are called for every
			// change made through the tracker.
			modificationTracker.registerListener(this);
		} catch (Exception e) {
			LOGGER.error("Unexpected exception while creating ModificationTracker", e);
			asyncResponse.setError(e);
			return;
		}
		asyncResponse.setContent(modificationTracker.getRootNode());
	}
	
	private synchronized void startConfigurationEditResponse(AsyncResponseImpl<Object> asyncResponse, StartConfigurationEditResponse response) {
		pendingStartEditRequest = null;
		// TODO auto-lock if successfull
		editable = true;
		editSessionId = response.getSessionId();
		asyncResponse.done();
	}
	
	private synchronized void stopConfigurationEditResponse(boolean commit, AsyncResponseImpl<Object> asyncResponse, Response response) {
		// Only a failed commit restores edit mode. A rollback clears the lists whatever the
		// status.
		if (commit && response.getStatus().getStatus().equals(StatusEnum.ERROR)) {
			// TODO think about what to do with the modification list... like
			// addAll(unsyncedModifications, syncPending, syncedModifications)
			editable = true;
			asyncResponse.setError(new ConfigurationException(response.getStatus().getMessage()));
		} else {
			unsyncedModifications.clear();
			syncPending.clear();
			syncedModifications.clear();
			asyncResponse.done();
		}
	}
	
	private synchronized void editResponse(AsyncResponseImpl<Object> asyncResponse, Response response) {
		if (response.getStatus().getStatus().equals(StatusEnum.ERROR)) {
			// On an ERROR status the in-flight modifications go back to the front of the unsynced
			// list. They keep their order ahead of any made since and are resent by the next sync.
			synchronized (unsyncedModifications) {
				unsyncedModifications.addAll(0, syncPending);
			}
			syncPending.clear();
			asyncResponse.setError(new ConfigurationException(response.getStatus().getMessage()));
		} else {
			// On success they only move to the synced list. All three lists are cleared when the
			// edit session ends.
			syncedModifications.addAll(syncPending);
			syncPending.clear();
			asyncResponse.done();
		}
		LOGGER.debug("Response for sync request [{}] received", asyncResponse);

	}
	
	@Override
	public void error(Request request, Exception e) {
		super.error(request, e);
		// Lets startEdit() be retried after a transport failure.
		if (request instanceof StartConfigurationEditRequest) {
			pendingStartEditRequest = null;
		}
	}
	
	@Override
	public void prepare(Modification modification) throws ModificationException {
		// Vetoes tracker modifications while not in edit mode, including during a commit.
		if (!editable) {
			throw new ModificationException("Configuration is not in edit mode");
		}		
	}
	
	public void commit(Modification modification) {
		LOGGER.debug("{}", modification);
		synchronized (unsyncedModifications) {
			unsyncedModifications.add(modification);
		}
		// A sync is scheduled only while the whole tree marshals. Otherwise the modification waits
		// until a later valid change, or an explicit sync() or commit().
		if (isValid()) {
			scheduleSync();
		}
	}	
	
	private void scheduleSync() {
		// Debounce: each modification restarts the delay. Example: changes at 0, 200 and 400 ms
		// give one sync at about 900 ms.
		if (syncTask != null) {
			syncTask.cancel();
		}
		
		syncTask = new TimerTask() {
			
			@Override
			public void run() {
				LOGGER.debug("Automatically scheduled sync...");
				try {
					sync().notify(new ResponseHandler() {
						
						@Override
						public void handleResponse(AsyncResponse<?> response) {
							// TODO parse response in case of error. there is a
							// good chance we just got kicked out of edit mode
							// and need to restart an edit session to continue
							// manual edit operations in client code.
						}
					});
				} catch (Exception e) {
					LOGGER.debug("Unexpected exception during sync()", e);
				}
			}
		};
		// TODO configure delay
		SYNC_TIMER.schedule(syncTask, SYNC_DELAY);	
	}
	
	private boolean isValid() {
		try {
			// Marshals the entire tree on every committed modification.
			versionPlugin.marshal(modificationTracker.getRootNode());
		} catch (JAXBException e) {
			return false;
		}
		return true;
	}
	
	@Override
	public void cancel(Modification modification) {
		synchronized (unsyncedModifications) {
			// Only an unsynced modification can be withdrawn; pending or synced ones stay.
			unsyncedModifications.remove(modification);
		}
	}
	
	private <T> AsyncResponse<T> sendVersioned(Request request) {
		AsyncResponseImpl<T> asyncResponse = new AsyncResponseImpl<T>();
		// Registered before sending so the reply always finds its entry. Send failures resolve
		// through error() like other errors.
		pendingRequests.put(request, asyncResponse);
		try {
			versionedRequesterEndpoint.send(request);
		} catch (JMSException | JAXBException e) {
			error(request, e);
		}
		return asyncResponse;
		
	}
	
	protected RequesterEndpoint getRequesterEndpoint() {
		return requesterEndpoint;
	}
	
	public void receive(Event event) {
		if (event instanceof ConfigurationLockingEvent) {
			configurationLockingEvent((ConfigurationLockingEvent)event);
		} else if (event instanceof DeviceEvent) {
			// Device events are forwarded only for STARTUP and RUNNING configurations.
			if (ConfigurationType.STARTUP.equals(configurationType) || ConfigurationType.RUNNING.equals(configurationType)) {
				deviceEvent((DeviceEvent)event);
			}
		}
	}
	
	private void configurationLockingEvent(ConfigurationLockingEvent event) {
		// Only events for this device and configuration type, and for OFFLINE also this id, are
		// forwarded.
		if (!(event.getDeviceId() == deviceId) || !(event.getConfigurationType().equals(configurationType))) {
			return;
		}
		
		if (ConfigurationType.OFFLINE.equals(configurationType) && !(event.getConfigurationId() == id)) {
			return;
		}

		if (event instanceof ConfigurationLockEvent) {
			ConfigurationLockEvent lockEvent = (ConfigurationLockEvent)event; 
			lock = lockEvent.getLock();
			// Re-emitted with this holder as source, to this holder's own subscribers.
			eventMultiplexer.multiplex(new ConfigurationLockEvent(this, lockEvent));
		} else if (event instanceof ConfigurationUnlockEvent) {
			ConfigurationUnlockEvent unlockEvent = (ConfigurationUnlockEvent)event;
			lock = null;
			// The configuration changed under the lock, so the cached tree is dropped and re-read
			// on the next getConfiguration().
			if (unlockEvent.isChanged()) {
				modificationTracker = null;
			}
			eventMultiplexer.multiplex(new ConfigurationUnlockEvent(this, unlockEvent));
		}
	}
	
	private void deviceEvent(DeviceEvent event) {
		LOGGER.debug("DeviceEvent: {}", event);
		if (event.getDeviceId() != deviceId) {
			return;
		}
		if (event instanceof DeviceLockEvent) {
			eventMultiplexer.multiplex(new DeviceLockEvent(this, deviceId));
		} else if (event instanceof DeviceUnlockEvent) {
			eventMultiplexer.multiplex(new DeviceUnlockEvent(this, deviceId));
		} else if (event instanceof DeviceOfflineEvent) {
			eventMultiplexer.multiplex(new DeviceOfflineEvent(this, deviceId));
		} else if (event instanceof DeviceOnlineEvent) {
			eventMultiplexer.multiplex(new DeviceOnlineEvent(this, deviceId, ((DeviceOnlineEvent)event).getDeviceInformation()));
		}
	}
	
	public void subscribe(EventListener listener, Class<? extends Event>... eventClasses) {
		this.eventMultiplexer.subscribe(listener, eventClasses);
	}
	
	public void unsubscribe(EventListener listener, Class<? extends Event>... eventClasses) {
		this.eventMultiplexer.unsubscribe(listener, eventClasses);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((configurationType == null) ? 0 : configurationType
						.hashCode());
		result = prime * result + (int) (deviceId ^ (deviceId >>> 32));
		result = prime * result + (int) (id ^ (id >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ConfigurationHolderImpl other = (ConfigurationHolderImpl) obj;
		if (configurationType != other.configurationType)
			return false;
		if (deviceId != other.deviceId)
			return false;
		if (id != other.id)
			return false;
		return true;
	}


	/**
	 * Returns a String description of this configuration. for OFFLINE
	 * configurations this consists of the name, for runtime and startup
	 * configurations this consists of readable Strings like "running" or
	 * "startup"
	 */
	@Override
	public String toString() {
		switch (getConfigurationType()) {
			case RUNNING:
				return "Running";
	
			case STARTUP:
				return "Startup";
	
			case OFFLINE:
				// May be null if the properties held no name.
				return this.name;
	
			default:
				return "--- empty name ---";
		}
	}
	
	private class MetadataResponseHandler implements ResponseHandler {

		private final String name;
		private final String description;
		
		MetadataResponseHandler(String name, String description) {
			this.name = name;
			this.description = description;
		}
		
		@Override
		public void handleResponse(AsyncResponse<?> response) {
			if (!response.getState().equals(AsyncResponse.ResponseState.ERROR)) {
				// Null means leave unchanged, so setName() and setDescription() each touch only
				// one field.
				if (this.name != null) {
					ConfigurationHolderImpl.this.name = this.name;
				}
				if (this.description != null) {
					ConfigurationHolderImpl.this.description = this.description;
				}
			}
		}
		
	}
}
