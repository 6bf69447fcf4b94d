/*
 * Persists one access rule as a JPA entity: a method signature, an optional object id, a required
 * user right (UserRightEnum) and an optional message shown in place of the generated description.
 * Public getters and setters go through the _persistence_get_/_persistence_set_ accessors, which
 * first check the EclipseLink fetch group and then report changes to the attached property-change
 * listener. EclipseLink reads and writes fields by name through _persistence_get and
 * _persistence_set, and attaches session, cache key, fetch group and REST links through the paired
 * setters. Equality and hashing use only the method signature and object id.
 */
package de.lorvarel.names.access.entity;

import de.lorvarel.names.access.UserRightEnum;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.persistence.descriptors.changetracking.ChangeTracker;
import org.eclipse.persistence.internal.descriptors.PersistenceEntity;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.identitymaps.CacheKey;
import org.eclipse.persistence.internal.jpa.EntityManagerImpl;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.Link;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedRest;
import org.eclipse.persistence.queries.FetchGroup;
import org.eclipse.persistence.queries.FetchGroupTracker;
import org.eclipse.persistence.sessions.Session;

@Entity
@Table(name = "ACCESSRESTRICTION")
public class AccessRestriction implements Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject,
		FetchGroupTracker, PersistenceWeavedFetchGroups, ChangeTracker, PersistenceWeavedChangeTracking,
		PersistenceWeavedRest {

	/* Members used by the EclipseLink weaving */

	protected transient Object _persistence_primaryKey;

	protected transient CacheKey _persistence_cacheKey;

	protected transient PropertyChangeListener _persistence_listener;

	/**
	 * Unlike its neighbours this field lacks the transient keyword, so Java serialization keeps
	 * it, while the annotations keep it out of the JPA column mapping and JAXB output.
	 */
	@XmlTransient
	@Transient
	protected FetchGroup _persistence_fetchGroup;

	/**
	 * Only stored and returned here; nothing in this class reads it to decide anything.
	 */
	protected transient boolean _persistence_shouldRefreshFetchGroup;

	protected transient Session _persistence_session;

	protected transient List _persistence_relationshipInfo;

	protected transient Link _persistence_href;

	protected transient ItemLinks _persistence_links;

	/* End of weaving members */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private long id;

	/**
	 * Nullable wrapper, so a rule may apply without being tied to a specific object; null takes
	 * part in equals and hashCode as its own value.
	 */
	@Column(name = "OBJECTID")
	private Long objectId;

	@Column(name = "METHODSIGNATURE", length = 1024)
	private String methodSignature;

	/**
	 * Stored as the enum constant's name, so renaming a UserRightEnum constant leaves existing
	 * rows unreadable as that constant.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "MAPPING")
	private UserRightEnum mapping;

	@Column(name = "ACCOUNTINGMESSAGE", length = 1024)
	private String accountingMessage;

	/* serial version UID for serialization */
	static final long serialVersionUID = 6226111607118771360L;

	/**
	 * for internal use only
	 */
	public AccessRestriction() {
		// Leaves every field at its default; with IDENTITY generation the id stays 0 until the
		// database assigns one on insert.
		super();
	}

	/**
	 * Constructor for creating entities.
	 *
	 * @param objectId
	 * @param methodSignature
	 * @param mapping
	 * @param accountingMessage
	 */
	public AccessRestriction(Long objectId, String methodSignature, UserRightEnum mapping, String accountingMessage) {
		this();
		setObjectId(objectId);
		setMethodSignature(methodSignature);
		setMapping(mapping);
		// Assigned directly instead of through setAccountingMessage, so no fetch check or change
		// event happens for it; with no listener attached yet the other setters raise no events
		// either.
		this.accountingMessage = accountingMessage;
	}

	public long getId() {
		return _persistence_get_id();
	}

	public Long getObjectId() {
		return _persistence_get_objectId();
	}

	public void setObjectId(Long objectId) {
		_persistence_set_objectId(objectId);
	}

	public String getMethodSignature() {
		return _persistence_get_methodSignature();
	}

	public void setMethodSignature(String methodSignature) {
		_persistence_set_methodSignature(methodSignature);
	}

	public UserRightEnum getMapping() {
		return _persistence_get_mapping();
	}

	public void setMapping(UserRightEnum mapping) {
		_persistence_set_mapping(mapping);
	}

	public String getAccountingMessage() {
		return _persistence_get_accountingMessage();
	}

	public void setAccountingMessage(String accountingMessage) {
		_persistence_set_accountingMessage(accountingMessage);
	}

	@Override
	public String toString() {
		// A non-null message wins outright, even an empty one, so the signature is never parsed in
		// that case.
		if (_persistence_get_accountingMessage() != null) {
			return _persistence_get_accountingMessage();
		}
		// The signature is split outside the try: j is the last "(" and i the last "." before it,
		// e.g. "a.b.C.run(int)" gives j=9, i=5 and method name "run".
		int j = _persistence_get_methodSignature().lastIndexOf("(");
		int i = _persistence_get_methodSignature().substring(0, j).lastIndexOf(".");
		try {
			String methodName = _persistence_get_methodSignature().substring(i + 1, j);
			return new StringBuilder("AccessRestriction [id=").append(_persistence_get_id())
					.append(", mapping=").append(_persistence_get_mapping().name())
					.append(", method=").append(methodName)
					.append("]").toString();
		} catch (Exception e) {
			// Reached when the substring or the mapping lookup throws, for instance when mapping
			// is null.
			return new StringBuilder("AccessRestriction [id=").append(_persistence_get_id()).append("]").toString();
		}
	}

	@Override
	public int hashCode() {
		// Combines only the two fields equals compares, so equal restrictions hash alike; with
		// both null the result is 31*(31*1+0)+0 = 961.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((_persistence_get_methodSignature() == null) ? 0 : _persistence_get_methodSignature().hashCode());
		result = prime * result + ((_persistence_get_objectId() == null) ? 0 : _persistence_get_objectId().hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class match, so an instance of a subclass never equals an AccessRestriction even
		// with the same fields.
		if (getClass() != obj.getClass()) {
			return false;
		}
		AccessRestriction other = (AccessRestriction) obj;
		// Two nulls count as equal here and in the objectId check below; id, mapping and message
		// are ignored, so two rows differing only in right compare equal.
		if (_persistence_get_methodSignature() == null) {
			if (other._persistence_get_methodSignature() != null) {
				return false;
			}
		} else if (!_persistence_get_methodSignature().equals(other._persistence_get_methodSignature())) {
			return false;
		}
		if (_persistence_get_objectId() == null) {
			if (other._persistence_get_objectId() != null) {
				return false;
			}
		} else if (!_persistence_get_objectId().equals(other._persistence_get_objectId())) {
			return false;
		}
		return true;
	}

	/**
	 * PersistenceWeave methods
	 */
	public Object _persistence_post_clone() {
		// Drops listener, fetch group, session and primary key from the copy; the cache key,
		// relationships and links keep the values copied by the shallow clone.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_shallow_clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException exception) {
			// The class implements Cloneable, so Object.clone is not expected to throw; if it
			// does, the checked exception becomes an unchecked error.
			throw new InternalError();
		}
	}

	/*
	 * @see org.eclipse.persistence.internal.descriptors.PersistenceEntity#_persistence_getId()
	 */
	@Override
	public Object _persistence_getId() {
		return _persistence_primaryKey;
	}

	/*
	 * @see org.eclipse.persistence.internal.descriptors.PersistenceEntity#_persistence_setId(java.lang.Object)
	 */
	@Override
	public void _persistence_setId(Object id) {
		this._persistence_primaryKey = id;
	}

	/*
	 * @see org.eclipse.persistence.internal.descriptors.PersistenceEntity#_persistence_getCacheKey()
	 */
	@Override
	public org.eclipse.persistence.internal.identitymaps.CacheKey _persistence_getCacheKey() {
		return this._persistence_cacheKey;
	}

	/* @see org.eclipse.persistence.internal.descriptors.PersistenceEntity#_persistence_setCacheKey() */
	@Override
	public void _persistence_setCacheKey(org.eclipse.persistence.internal.identitymaps.CacheKey cacheKey) {
		this._persistence_cacheKey = cacheKey;
	}

	/*
	 * @see org.eclipse.persistence.internal.descriptors.PersistenceObject#_persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject)
	 */
	@Override
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject obj) {
		// The argument is not used; the result is always a fresh default instance.
		return new AccessRestriction((org.eclipse.persistence.internal.descriptors.PersistenceObject) obj);
	}

	public AccessRestriction(org.eclipse.persistence.internal.descriptors.PersistenceObject obj) {
		this();
	}

	//PersistenceObject methods

	/*
	 * @see org.eclipse.persistence.internal.descriptors.PersistenceObject#_persistence_get(java.lang.String)
	 */
	public Object _persistence_get(String name) {
		// Names are compared with ==, so a match needs the very same String instance as the
		// literal, such as an interned constant; any other name yields null.
		if (name == "mapping") {
			return this.mapping;
		} else if (name == "accountingMessage") {
			return this.accountingMessage;
		} else if (name == "methodSignature") {
			return this.methodSignature;
		} else if (name == "id") {
			// The primitive id is returned boxed as a Long.
			return this.id;
		} else if (name == "objectId") {
			return this.objectId;
		} else {
			return null;
		}
	}

	/*
	 * @see org.eclipse.persistence.internal.descriptors.PersistenceObject#_persistence_set(java.lang.String,java.lang.Object)
	 */
	public void _persistence_set(String name, Object value) {
		// Unknown names are ignored silently; for "id" the value is unboxed, so a null value
		// throws NullPointerException.
		if (name == "mapping") {
			this.mapping = (de.lorvarel.names.access.UserRightEnum) value;
		} else if (name == "accountingMessage") {
			this.accountingMessage = (String) value;
		} else if (name == "methodSignature") {
			this.methodSignature = (String) value;
		} else if (name == "id") {
			this.id = (long) value;
		} else if (name == "objectId") {
			this.objectId = (Long) value;
		}
	}

	public UserRightEnum _persistence_get_mapping() {
		// Runs the fetch-group check before reading, so an attribute left out of a partial fetch
		// is handled by EclipseLink rather than returning its default.
		this._persistence_checkFetched("mapping");
		return this.mapping;
	}

	public void _persistence_set_mapping(UserRightEnum mapping) {
		// The order matters: the fetch check comes first, then the listener sees the
		// still-unchanged old value, and only then is the field overwritten.
		this._persistence_checkFetchedForSet("mapping");
		this._persistence_propertyChange("mapping", this.mapping, mapping);
		this.mapping = mapping;
	}

	public String _persistence_get_accountingMessage() {
		this._persistence_checkFetched("accountingMessage");
		return this.accountingMessage;
	}

	public void _persistence_set_accountingMessage(String accountingMessage) {
		this._persistence_checkFetchedForSet("accountingMessage");
		this._persistence_propertyChange("accountingMessage", this.accountingMessage, accountingMessage);
		this.accountingMessage = accountingMessage;
	}

	public String _persistence_get_methodSignature() {
		this._persistence_checkFetched("methodSignature");
		return this.methodSignature;
	}

	public void _persistence_set_methodSignature(String methodSignature) {
		this._persistence_checkFetchedForSet("methodSignature");
		this._persistence_propertyChange("methodSignature", this.methodSignature, methodSignature);
		this.methodSignature = methodSignature;
	}

	public long _persistence_get_id() {
		this._persistence_checkFetched("id");
		return this.id;
	}

	public void _persistence_set_id(long id) {
		this._persistence_checkFetchedForSet("id");
		// Both values are boxed into new Long objects before the event is raised.
		this._persistence_propertyChange("id", new Long(this.id), new Long(id));
		this.id = id;
	}

	public Long _persistence_get_objectId() {
		this._persistence_checkFetched("objectId");
		return this.objectId;
	}

	public void _persistence_set_objectId(Long objectId) {
		this._persistence_checkFetchedForSet("objectId");
		this._persistence_propertyChange("objectId", this.objectId, objectId);
		this.objectId = objectId;
	}

	/** PersistenceWeaved change tracking **/

	/*
	 * @see org.eclipse.persistence.descriptors.changetracking.ChangeTracker#_persistence_getPropertyChangeListener()
	 */
	public PropertyChangeListener _persistence_getPropertyChangeListener() {
		return this._persistence_listener;
	}

	/*
	 * @see org.eclipse.persistence.descriptors.changetracking.ChangeTracker#_persistence_setPropertyChangeListener(java.beans.
	 * PropertyChangeListener)
	 */
	public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
		this._persistence_listener = listener;
	}

	public void _persistence_propertyChange(String property, Object oldValue, Object newValue) {
		// Events fire only while a listener is attached and the old and new references differ;
		// passing the identical object again raises no event.
		if (this._persistence_listener != null && oldValue != newValue) {
			this._persistence_listener.propertyChange(new PropertyChangeEvent(this, property, oldValue, newValue));
		}
	}
	/** End PersistenceWeaved change tracking **/

	/**
	 * PersistenceWeavedFetchGroups method
	 */
	public Session _persistence_getSession() {
		return _persistence_session;
	}

	public void _persistence_setSession(Session session) {
		_persistence_session = session;
	}

	public FetchGroup _persistence_getFetchGroup() {
		return _persistence_fetchGroup;
	}

	public void _persistence_setFetchGroup(FetchGroup fetchGroup) {
		_persistence_fetchGroup = fetchGroup;
	}

	public boolean _persistence_shouldRefreshFetchGroup() {
		return _persistence_shouldRefreshFetchGroup;
	}

	public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefresh) {
		_persistence_shouldRefreshFetchGroup = shouldRefresh;
	}

	public void _persistence_resetFetchGroup() {
	}

	public boolean _persistence_isAttributeFetched(String attribute) {
		// Without a fetch group every attribute counts as fetched, which is the case for entities
		// built by the constructors.
		if (this._persistence_fetchGroup == null) {
			return true;
		} else {
			return this._persistence_fetchGroup.containsAttributeInternal(attribute);
		}
	}

	public void _persistence_checkFetched(String attribute) {
		if (!this._persistence_isAttributeFetched(attribute)) {
			// Hands this entity and the attribute name to EclipseLink's EntityManagerImpl to deal
			// with the missing value before the field is read.
			EntityManagerImpl.processUnfetchedAttribute((FetchGroupTracker) this,
					attribute);
		}
	}

	public void _persistence_checkFetchedForSet(String attribute) {
		if (!this._persistence_isAttributeFetched(attribute)) {
			// The write-side counterpart, called before a setter overwrites an attribute that the
			// current fetch group does not contain.
			EntityManagerImpl.processUnfetchedAttributeForSet(
					(FetchGroupTracker) this, attribute);
		}
	}

	/**
	 * PersistenceWeavedRest method
	 */
	public java.util.List _persistence_getRelationships() {
		// Holds whatever list EclipseLink's REST support stores; this class never reads it.
		return _persistence_relationshipInfo;
	}

	public void _persistence_setRelationships(java.util.List relationshipInfo) {
		_persistence_relationshipInfo = relationshipInfo;
	}

	public org.eclipse.persistence.internal.jpa.rs.metadata.model.Link _persistence_getHref() {
		return _persistence_href;
	}

	public void _persistence_setHref(org.eclipse.persistence.internal.jpa.rs.metadata.model.Link href) {
		// Like the links below, the value is kept only in memory because the field is transient.
		_persistence_href = href;
	}

	public org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks _persistence_getLinks() {
		return _persistence_links;
	}

	public void _persistence_setLinks(org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks links) {
		_persistence_links = links;
	}
}
