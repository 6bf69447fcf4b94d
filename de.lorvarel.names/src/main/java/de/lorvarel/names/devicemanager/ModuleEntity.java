/*
 * Maps device modules to table DEVICE_MODULE and carries, written out by hand, the hooks
 * EclipseLink's weaving interfaces require. Each mapped field (id, oplockVersion, serialNumber)
 * can be read and written by name and through paired accessors. Every accessor first checks the
 * fetch group, so an unfetched attribute is handed to the entity manager before use. Each setter
 * then reports the old and new value to the change listener before assigning. The primary-key,
 * cache-key, session, listener and fetch-group slots are plain holders the persistence runtime
 * sets. A shallow clone followed by _persistence_post_clone yields a copy detached from that
 * runtime state.
 */
package de.lorvarel.names.devicemanager;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.Version;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.persistence.descriptors.changetracking.ChangeTracker;
import org.eclipse.persistence.internal.descriptors.PersistenceEntity;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.identitymaps.CacheKey;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedRest;
import org.eclipse.persistence.queries.FetchGroupTracker;

@Entity
@Table(name = "DEVICE_MODULE")
public class ModuleEntity implements Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, ChangeTracker, PersistenceWeavedChangeTracking, PersistenceWeavedRest
{
	/**
	 * Filled by the database identity column on insert; until then it holds the primitive default
	 * 0.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private long id;

	/**
	 * JPA raises this version on each update and rejects a write whose version is stale.
	 */
	@Version
	@Column(name = "OPLOCK_VERSION")
	private long oplockVersion;

	/**
	 * The schema keeps serial numbers unique and at most 32 characters long.
	 */
	@Column(name = "SERIALNO", unique = true, length = 32)
	private String serialNumber;

	/**
	 * JPA needs this no-argument constructor to create instances when loading rows.
	 */
	public ModuleEntity() {
		super();
	}

	/**
	 * Clears the listener, fetch group, session and primary key so the copy no longer tracks
	 * changes for, or belongs to, the source's session. The cache key stays as copied.
	 */
	public Object _persistence_post_clone() {
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_shallow_clone() {
		// Object.clone copies every field as is; the class is Cloneable, so the catch is for any
		// other Throwable, which sneakyThrow rethrows unchecked.
		try{
			return super.clone();
		}catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * EclipseLink generated method
	 */
	@Override
	public Object _persistence_getId() {
		// Returns the runtime's primary-key slot, which is separate from the mapped id field.
		return this._persistence_primaryKey;
	}

	/**
	 * EclipseLink generated method
	 */
	@Override
	public void _persistence_setId(Object id) {
		this._persistence_primaryKey = id;
	}

	/**
	 * EclipseLink generated method
	 */
	 @Override
	 public CacheKey _persistence_getCacheKey() {
		return this._persistence_cacheKey;
	}

	 /**
	  * EclipseLink generated method
	  */
	 @Override
	 public void _persistence_setCacheKey(CacheKey cacheKey) {
		 this._persistence_cacheKey = cacheKey;
	 }

	 /**
	  * EclipseLink generated method
	  */
	 @Override
	 public Object _persistence_new(PersistenceObject original) {
		 // The passed object is ignored; the result is always a fresh, empty instance.
		 return new ModuleEntity(original);
	 }

	 /**
	  * EclipseLink generated constructor; the given object is not used.
	  */
	 public ModuleEntity(PersistenceObject original) {
		 super();
	 }

	 /**
	  * EclipseLink generated method
	  */
	 @Override
	 public Object _persistence_get(String attribute) {
		 // Names are compared by reference, so only the same String instance matches, such as the
		 // interned literal "id". An equal string built at runtime, or an unknown name, falls
		 // through to null.
		 if (attribute == "oplockVersion") {
			 return this.oplockVersion;
		 }
		 if (attribute == "serialNumber") {
			 return this.serialNumber;
		 }
		 if (attribute == "id") {
			 return this.id;
		 }
		 return null;
	 }

	 /**
	  * EclipseLink generated method
	  */
	 @Override
	 public void _persistence_set(String attribute, Object value) {
		 // Unknown names are silently ignored. The (long) casts unbox a Long, so a null value
		 // throws NullPointerException and a non-Long throws ClassCastException.
		 if (attribute == "oplockVersion") {
			 this.oplockVersion = (long)value;
			 return;
		 }
		 if (attribute == "serialNumber") {
			 this.serialNumber = (String)value;
			 return;
		 }
		 if (attribute == "id") {
			 this.id = (long)value;
			 return;
		 }
	 }

	 /**
	  * EclipseLink generated method
	  */
	 public long _persistence_get_oplockVersion() {
		 // The fetch check runs before the read, so an attribute outside the fetch group is
		 // handled before its field is returned.
		 _persistence_checkFetched("oplockVersion");
		 return (long)this.oplockVersion;
	 }

	 /**
	  * EclipseLink generated method
	  */
	 public void _persistence_set_oplockVersion(long initValue) {
		 // The order matters: check the fetch group, report old and new values, and only then
		 // overwrite, so the listener sees the value being replaced.
		 _persistence_checkFetchedForSet("oplockVersion");
		 // Boxing into fresh Long objects means the reference test in _persistence_propertyChange
		 // passes even for equal numbers, so setting 3 over 3 still fires an event.
		 _persistence_propertyChange("oplockVersion", new Long(this.oplockVersion), new Long(initValue));
		 this.oplockVersion = initValue;
	 }

	 /**
	  * EclipseLink generated method
	  */
	 public String _persistence_get_serialNumber() {
		 _persistence_checkFetched("serialNumber");
		 return (String)this.serialNumber;
	 }

	 /**
	  * EclipseLink generated method
	  */
	 public void _persistence_set_serialNumber(String initValue) {
		 _persistence_checkFetchedForSet("serialNumber");
		 // Strings are compared by reference downstream: passing the very same instance fires
		 // nothing, while an equal but distinct string still fires an event.
		 _persistence_propertyChange("serialNumber", this.serialNumber, initValue);
		 this.serialNumber = initValue;
	 }

	 /**
	  * EclipseLink generated method
	  */
	 public long _persistence_get_id() {
		 _persistence_checkFetched("id");
		 return (long)this.id;
	 }

	 /**
	  * EclipseLink generated method
	  */
	 public void _persistence_set_id(long initValue) {
		 _persistence_checkFetchedForSet("id");
		 _persistence_propertyChange("id", new Long(this.id), new Long(initValue));
		 this.id = initValue;
	 }

	static final long serialVersionUID = 7624172026319503833L;

	/**
	 * EclipseLink generated field attribute
	 */
	protected transient Object _persistence_primaryKey;

	/**
	 * EclipseLink generated field attribute
	 */
	protected transient org.eclipse.persistence.internal.identitymaps.CacheKey _persistence_cacheKey;

	/**
	 * EclipseLink generated field attribute
	 */
	protected transient java.beans.PropertyChangeListener _persistence_listener;


	/**
	 * EclipseLink generated field attribute
	 */
	@XmlTransient
	@Transient
	protected org.eclipse.persistence.queries.FetchGroup _persistence_fetchGroup;

	/**
	 * EclipseLink generated field attribute
	 */
	protected transient boolean _persistence_shouldRefreshFetchGroup;

	/**
	 * EclipseLink generated field attribute
	 */
	protected transient org.eclipse.persistence.sessions.Session _persistence_session;

	/**
	 * EclipseLink generated field attribute
	 */
	protected transient java.util.List _persistence_relationshipInfo;

	/**
	 * EclipseLink generated field attribute
	 */
	protected transient org.eclipse.persistence.internal.jpa.rs.metadata.model.Link _persistence_href;

	/**
	 * EclipseLink generated field attribute
	 */
	protected transient org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks _persistence_links;

	/**
	 * EclipseLink generated method
	 */
	@Override
	public java.beans.PropertyChangeListener _persistence_getPropertyChangeListener() {
		// Change events are sent only while a listener is set here.
		return _persistence_listener;
	}

	/**
	 * EclipseLink generated method
	 */
	@Override
	public void _persistence_setPropertyChangeListener(java.beans.PropertyChangeListener listener) {
		_persistence_listener = listener;
	}

	/**
	 * EclipseLink generated method
	 */
	public void _persistence_propertyChange(String property, Object oldValue, Object newValue) {

		// Without a listener, changes are not reported.
		if (_persistence_listener != null) {
			// This is a reference test, not equals: only the identical object on both sides
			// suppresses the event.
			if (oldValue != newValue) {
				_persistence_listener.propertyChange(new java.beans.PropertyChangeEvent(this, property, oldValue, newValue));
			}
		}
	}

	/**
	 * EclipseLink generated method
	 */
	@Override
	public org.eclipse.persistence.sessions.Session _persistence_getSession() {
		// _persistence_post_clone clears this slot on copies.
		return _persistence_session;
	}

	/**
	 * EclipseLink generated method
	 */
	@Override
	public void _persistence_setSession(org.eclipse.persistence.sessions.Session session) {
		_persistence_session = session;
	}

	/**
	 * EclipseLink generated method
	 */
	@Override
	public org.eclipse.persistence.queries.FetchGroup _persistence_getFetchGroup() {
		return _persistence_fetchGroup;
	}

	/**
	 * EclipseLink generated method
	 */
	@Override
	public void _persistence_setFetchGroup(org.eclipse.persistence.queries.FetchGroup fetchGroup) {
		this._persistence_fetchGroup = fetchGroup;
	}

	/**
	 * EclipseLink generated method
	 */
	@Override
	public boolean _persistence_shouldRefreshFetchGroup() {
		return this._persistence_shouldRefreshFetchGroup;
	}

	/**
	 * EclipseLink generated method
	 */
	@Override
	public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup) {
		this._persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;
	}

	/**
	 * EclipseLink generated method
	 */
	@Override
	public void _persistence_resetFetchGroup() {
	}

	/**
	 * EclipseLink generated method
	 */
	@Override
	public boolean _persistence_isAttributeFetched(String attribute) {
		// A null fetch group means the whole entity is loaded, so every attribute counts as
		// fetched; otherwise only members of the group count.
		return (_persistence_fetchGroup == null) || _persistence_fetchGroup.containsAttributeInternal(attribute);
	}

	/**
	 * EclipseLink generated method
	 */
	public void _persistence_checkFetched(String attribute) {
		if (!_persistence_isAttributeFetched(attribute)) {
			// Hands the attribute to EntityManagerImpl before the caller reads the field.
			org.eclipse.persistence.internal.jpa.EntityManagerImpl.processUnfetchedAttribute(this, attribute);
		}
	}

	/**
	 * EclipseLink generated method
	 */
	public void _persistence_checkFetchedForSet(String attribute) {
		if (!_persistence_isAttributeFetched(attribute)) {
			// Hands the attribute to EntityManagerImpl before the setter records and assigns its
			// new value.
			org.eclipse.persistence.internal.jpa.EntityManagerImpl.processUnfetchedAttributeForSet(this, attribute);
		}
	}

	/**
	 * EclipseLink generated method
	 */
	@Override
	public java.util.List _persistence_getRelationships() {
		// This and the href and link slots are plain holders with no logic; they are neither
		// copied nor reset anywhere in this class.
		return _persistence_relationshipInfo;
	}

	/**
	 * EclipseLink generated method
	 */
	@Override
	public void _persistence_setRelationships(java.util.List relationshipInfo) {
		_persistence_relationshipInfo = relationshipInfo;
	}

	/**
	 * EclipseLink generated method
	 */
	@Override
	public org.eclipse.persistence.internal.jpa.rs.metadata.model.Link _persistence_getHref() {
		return _persistence_href;
	}

	/**
	 * EclipseLink generated method
	 */
	@Override
	public void _persistence_setHref(org.eclipse.persistence.internal.jpa.rs.metadata.model.Link link) {
		_persistence_href = link;
	}

	/**
	 * EclipseLink generated method
	 */
	@Override
	public org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks _persistence_getLinks() {
		return _persistence_links;
	}

	/**
	 * EclipseLink generated method
	 */
	@Override
	public void _persistence_setLinks(org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks links) {
		_persistence_links = links;
	}

	// sneaky throws
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		// The cast to the type variable is erased, so any Throwable, checked or not, leaves
		// undeclared. The RuntimeException return type lets callers write throw sneakyThrow(e), so
		// the method needs nothing after it.
		throw (T) t;
	}
}
