/*
 * JPA entity stored in table DEVICE_CCU, with a database-generated id, an optimistic-lock version
 * and a unique serial number. The remaining methods implement EclipseLink's internal entity
 * interfaces. They give access to attributes by name, report field changes to a
 * PropertyChangeListener, check fetch groups so a partly loaded entity loads an attribute before
 * it is read or written, and hold the cache key, session, primary key and REST link data that
 * EclipseLink attaches. Cloning is two steps: _persistence_shallow_clone copies every field, then
 * _persistence_post_clone clears the per-instance tracking state.
 */
package de.lorvarel.names.devicemanager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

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
@Table(name = "DEVICE_CCU")
public class CCUEntity implements Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, ChangeTracker, PersistenceWeavedChangeTracking, PersistenceWeavedRest {

  /**
   * The database assigns the value on insert (IDENTITY), so it is 0 until the entity is persisted.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Column(name = "ID")
  private long id;

  /**
   * Optimistic locking: the provider raises it on each update and fails an update whose version is
   * stale.
   */
  @Version
  @Column(name = "OPLOCK_VERSION")
  private long oplockVersion;

  /**
   * Unique across all rows and at most 32 characters.
   */
  @Column(name = "SERIALNO", unique = true, length = 32)
  private String serialNumber;

  public CCUEntity() {
    super();
  }

  /**
   * Used for cloning only.
   */
  public CCUEntity(PersistenceObject obj) {
    super();
  }

  /**
   * Runs after _persistence_shallow_clone. It drops the listener, fetch group, session and primary
   * key, so the copy does not share tracking or identity with the source.
   */
  public Object _persistence_post_clone() {
    this._persistence_setPropertyChangeListener(null);
    this._persistence_setFetchGroup(null);
    this._persistence_setSession(null);
    this._persistence_setId(null);
    return this;
  }

  /**
   * Object.clone copies every field, including the transient EclipseLink ones. The class
   * implements Cloneable, so the catch is there only because the checked exception is declared.
   */
  public Object _persistence_shallow_clone() {
    CCUEntity cloneCCUEntity = null;
    try {
      cloneCCUEntity = (CCUEntity) super.clone();
    } catch (CloneNotSupportedException exception) {
      throw new InternalError(exception.toString());
    }
    return cloneCCUEntity;
  }

  /**
   * Returns the primary-key object EclipseLink stored, which is separate from the id field.
   * post_clone sets it to null.
   */
  public Object _persistence_getId() {
    return this._persistence_primaryKey;
  }

  public void _persistence_setId(Object id) {
    this._persistence_primaryKey = id;
  }

  public CacheKey _persistence_getCacheKey() {
    return this._persistence_cacheKey;
  }

  public void _persistence_setCacheKey(CacheKey cacheKey) {
    this._persistence_cacheKey = cacheKey;
  }

  public Object _persistence_new(PersistenceObject factory) {
    return new CCUEntity(factory);
  }

  /**
   * Returns the field named by attributeName, with the long fields boxed. Any other name gives
   * null. Reads skip the fetch-group check and change tracking.
   */
  public Object _persistence_get(String attributeName) {
    if (attributeName == "oplockVersion") {
      return this.oplockVersion;
    }
    if (attributeName == "serialNumber") {
      return this.serialNumber;
    }
    if (attributeName == "id") {
      return Long.valueOf(this.id);
    }
    return null;
  }

  /**
   * Writes a field directly, with no fetch check and no change event. The long fields need a
   * non-null Long, or the cast or unboxing throws. Unknown names are ignored.
   */
  public void _persistence_set(String attributeName, Object value) {
    if (attributeName == "oplockVersion") {
      this.oplockVersion = ((Long) value).longValue();
      return;
    }
    if (attributeName == "serialNumber") {
      this.serialNumber = ((String) value);
      return;
    }
    if (attributeName == "id") {
      this.id = ((Long) value).longValue();
      return;
    }
  }

  /**
   * Checks the fetch group first, so an unfetched attribute is handled by EclipseLink before the
   * value is returned.
   */
  public long _persistence_get_oplockVersion() {
    this._persistence_checkFetched("oplockVersion");
    return this.oplockVersion;
  }

  /**
   * The change event is built from the current field before it is overwritten, so the two steps
   * cannot swap order.
   */
  public void _persistence_set_oplockVersion(long oplockVersion) {
    this._persistence_checkFetchedForSet("oplockVersion");
    this._persistence_propertyChange("oplockVersion", new Long(this.oplockVersion), new Long(oplockVersion));
    this.oplockVersion = oplockVersion;
  }

  public String _persistence_get_serialNumber() {
    this._persistence_checkFetched("serialNumber");
    return this.serialNumber;
  }

  public void _persistence_set_serialNumber(String serialNumber) {
    this._persistence_checkFetchedForSet("serialNumber");
    this._persistence_propertyChange("serialNumber", this.serialNumber, serialNumber);
    this.serialNumber = serialNumber;
  }

  public long _persistence_get_id() {
    this._persistence_checkFetched("id");
    return this.id;
  }

  public void _persistence_set_id(long id) {
    this._persistence_checkFetchedForSet("id");
    this._persistence_propertyChange("id", new Long(this.id), new Long(id));
    this.id = id;
  }

  public PropertyChangeListener _persistence_getPropertyChangeListener() {
    return this._persistence_listener;
  }

  public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
    this._persistence_listener = listener;
  }

  /**
   * Fires only when a listener is set and the two values are different references. The long
   * setters always box into fresh Long objects, so they fire even when the number is unchanged.
   */
  public void _persistence_propertyChange(String property, Object oldValue, Object newValue) {
    if (this._persistence_listener != null) {
      if (oldValue != newValue) {
        this._persistence_listener.propertyChange(new PropertyChangeEvent(this, property, oldValue, newValue));
      }
    }
  }

  public Session _persistence_getSession() {
    return this._persistence_session;
  }

  public void _persistence_setSession(Session session) {
    this._persistence_session = session;
  }

  public FetchGroup _persistence_getFetchGroup() {
    return this._persistence_fetchGroup;
  }

  public void _persistence_setFetchGroup(FetchGroup fetchGroup) {
    this._persistence_fetchGroup = fetchGroup;
  }

  public boolean _persistence_shouldRefreshFetchGroup() {
    return this._persistence_shouldRefreshFetchGroup;
  }

  public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefresh) {
    this._persistence_shouldRefreshFetchGroup = shouldRefresh;
  }

  public void _persistence_resetFetchGroup() {
  }

  /**
   * A null fetch group means the entity is fully loaded, so every attribute counts as fetched.
   */
  public boolean _persistence_isAttributeFetched(String attribute) {
    return (this._persistence_fetchGroup == null || this._persistence_fetchGroup.containsAttributeInternal(attribute));
  }

  public void _persistence_checkFetched(String attribute) {
    if (!_persistence_isAttributeFetched(attribute)) {
      EntityManagerImpl.processUnfetchedAttribute(this, attribute);
    }
  }

  /**
   * The write-side twin of _persistence_checkFetched, used by the setters before they change a
   * field.
   */
  public void _persistence_checkFetchedForSet(String attribute) {
    if (!_persistence_isAttributeFetched(attribute)) {
      EntityManagerImpl.processUnfetchedAttributeForSet(this, attribute);
    }
  }

  /**
   * Stores relationship info, href and links for EclipseLink's JPA-RS REST support, and does
   * nothing else with them.
   */
  public List _persistence_getRelationships() {
    return this._persistence_relationshipInfo;
  }

  public void _persistence_setRelationships(List relationshipInfo) {
    this._persistence_relationshipInfo = relationshipInfo;
  }

  public Link _persistence_getHref() {
    return this._persistence_href;
  }

  public void _persistence_setHref(Link href) {
    this._persistence_href = href;
  }

  public ItemLinks _persistence_getLinks() {
    return this._persistence_links;
  }

  public void _persistence_setLinks(ItemLinks links) {
    this._persistence_links = links;
  }

  // ==================================================================
  // [EclipseLink Patch section: variables
  // ==================================================================
  /**
   * SerialID.
   */
  static final long serialVersionUID = 4214974774676318657L;

  /**
   * Eclipselink field.
   */
  protected transient Object _persistence_primaryKey;

  /**
   * Eclipselink field.
   */
  protected transient CacheKey _persistence_cacheKey;

  /**
   * Eclipselink field.
   */
  protected transient PropertyChangeListener _persistence_listener;

  /**
   * Eclipselink field.
   */
  @Transient
  @XmlTransient
  protected FetchGroup _persistence_fetchGroup;

  /**
   * Eclipselink field.
   */
  protected transient boolean _persistence_shouldRefreshFetchGroup;
  /**
   * Eclipselink field.
   */
  protected transient Session _persistence_session;
  /**
   * Eclipselink field.
   */
  protected transient List _persistence_relationshipInfo;
  /**
   * Eclipselink field.
   */
  protected transient Link _persistence_href;
  /**
   * Eclipselink field.
   */
  protected transient ItemLinks _persistence_links;
}
