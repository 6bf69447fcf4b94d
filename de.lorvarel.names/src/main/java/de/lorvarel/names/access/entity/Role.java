/*
 * Models a named role as a JPA entity that holds a set of access restrictions. An AspectJ
 * permission-check advice is invoked before the constructor sets the description, and before each
 * grant or revocation in the list and set overloads. Reads and writes of persistent fields go
 * through the _persistence_get_ and _persistence_set_ accessors, which first check whether the
 * attribute is in the current fetch group; writes also report the change to the registered
 * PropertyChangeListener before storing the value. The remaining members hold EclipseLink
 * bookkeeping state that the persistence provider reads and sets: primary key, cache key, session,
 * fetch group, relationship and REST link data. The join point static parts used by the advice
 * calls are built once in the static initializer, so they exist before any constructor runs.
 */
package de.lorvarel.names.access.entity;

import de.lorvarel.names.access.PermissionCheckAspect;
import de.lorvarel.names.access.UserIf;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.Version;
import javax.xml.bind.annotation.XmlTransient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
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

/**
 * Single-table inheritance keeps every subclass of Role in the ROLE table; toString prints the
 * runtime class name, so it tells subclasses apart.
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Table(name="ROLE")
public class Role implements Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject, FetchGroupTracker,
		PersistenceWeavedFetchGroups, ChangeTracker, PersistenceWeavedChangeTracking, PersistenceWeavedRest {
	
	static final long serialVersionUID = -7225610248141118484L;
	
	/**
	 * The database generates the id on insert (IDENTITY), so it stays null for a new role until it
	 * is persisted; equals and hashCode both depend on this.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="ID")
	private Long id;
	
	/**
	 * JPA optimistic-lock version column managed by the provider; no public method here changes
	 * it.
	 */
	@Version
	@Column(name="VERSION")
	private Long version;	
	
	/**
	 * The column is non-null and unique, but setName checks only for null and empty, so uniqueness
	 * is left to the column constraint.
	 */
	@Column(name="NAME", nullable=false, unique=true)
	private String name;
	
	@Column(name="DESCRIPTION")
	private String description;
	
	
	/**
	 * Unidirectional one-to-many stored through the ROLE_ACCESSRESTRICTION join table; the set
	 * starts empty rather than null, so addPermission works on a role made by the constructor.
	 */
	@OneToMany
	@JoinTable(name="ROLE_ACCESSRESTRICTION",
		joinColumns={@JoinColumn(name="ROLE_ID", referencedColumnName="ID")},
		inverseJoinColumns={@JoinColumn(name="PERMISSIONS_ID", referencedColumnName="ID")}
	)
	private Set<AccessRestriction> permissions = new HashSet<AccessRestriction>();
	
	//for frameworks
	Role() {
	}
	
	/**
	 * Create a role with the specified name. 
	 * @param name must be a valid string and not yet used by any other role.
	 * @throws IllegalArgumentException if name is null or empty
	 */
	public Role(String name, String description){
		// setName runs first, so a null or empty name throws before the permission advice or the
		// description setter is reached.
		setName(name);
		// woven permission check before setting the description
		if(!PermissionCheckAspect.ajc$cflowCounter$0.isValid()){
			// The advice runs only when the aspect's cflow counter reports no enclosing matching
			// flow. It receives the raw description, which may still be null, and a join point
			// whose this and target are both the new role.
			PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(
					description, setDescriptionStaticPart,
					Factory.makeJP(setDescriptionStaticPart, this, this, description));
		}
		setDescription(description);
	}
	
	/**
	 * Package-private, so only this package can rename a role; both checks run before the woven
	 * setter, so an invalid name never reaches the change listener.
	 */
	void setName(String name){
		if(name == null){
			throw new IllegalArgumentException("Name must not be null");
		} else if(name.isEmpty()){
			throw new IllegalArgumentException("Name must not be empty");
		}
		
		this._persistence_set_name(name);
	}
	
	
	/**
	 * sets the description. If the description is null, "no description" will be set.
	 * @param description
	 */
	public void setDescription(String description){
		
		// Only null is replaced; an empty string is stored as given.
		if(description == null)
			description = "no description";
		
		this._persistence_set_description(description);
	}
	
	/**
	 * Add a permission
	 * @param permission
	 * @param grantingUser
	 */
	public void addPermission(AccessRestriction permission, UserIf grantingUser){
		
		// Rejects a null permission. Adding an element already in the set leaves the set
		// unchanged, because Set.add returns false.
		if(permission == null){
			throw new IllegalArgumentException("Permission must not be null");
		}
		
		// Goes through the woven getter, so an unfetched permissions attribute is handled before
		// the add.
		this._persistence_get_permissions().add(permission);
	}
	
	
	/**
	 * Each element is checked and granted in turn, so if the advice or the single add throws
	 * partway, earlier elements stay added. A null list throws NullPointerException at the loop.
	 */
	public void addPermission(List<AccessRestriction> permissionList, UserIf grantingUser){
		for(AccessRestriction permission : permissionList){
			// woven permission check before each single grant
			if(!PermissionCheckAspect.ajc$cflowCounter$0.isValid()){
				// The join point carries permission and grantingUser as arguments, so a null
				// element reaches the advice before the single add rejects it.
				PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(
						permission, addPermissionStaticPart,
						Factory.makeJP(addPermissionStaticPart, this, this, permission, grantingUser));
			}
			addPermission(permission, grantingUser);
		}
	}
	
	/**
	 * Remove a permission.
	 * @param permission
	 * @param revokingUser
	 */
	public void removePermission(AccessRestriction permission, UserIf revokingUser){
		// Removing an element that is not in the set leaves the set unchanged.
		this._persistence_get_permissions().remove(permission);
	}
	
	/**
	 * Pass a separate set. Iterating this role's own getPermissions() view while removing from the
	 * same backing set can throw ConcurrentModificationException.
	 */
	public void removePermission(Set<AccessRestriction> permissions, UserIf revokingUser){
		for(AccessRestriction permission : permissions){
			// woven permission check before each single revocation
			if(!PermissionCheckAspect.ajc$cflowCounter$0.isValid()){
				PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(
						permission, removePermissionStaticPart,
						Factory.makeJP(removePermissionStaticPart, this, this, permission, revokingUser));
			}
			removePermission(permission, revokingUser);
		}
	}
	
	/*
	 * String representation of this role.
	 */
	public String toString(){
		// For example, a Role named admin with id 5 prints "Role admin [5]"; an unsaved role
		// prints null inside the brackets.
		return this.getClass().getSimpleName() + " " + this._persistence_get_name() + " [" + this._persistence_get_id() + "]";
	}
	
	public Long getId(){
		return this._persistence_get_id();
	}
	
	public String getName(){
		return this._persistence_get_name();
	}
	/**
	 * @return the permissions
	 */
	public Set<AccessRestriction> getPermissions() {
		// Returns a read-only view of the live set: callers see later additions and removals, but
		// its mutators throw UnsupportedOperationException, so changes go through addPermission
		// and removePermission.
		return Collections.unmodifiableSet(this._persistence_get_permissions());
	}

	/**
	 * @return This role's description
	 */
	public String getDescription() {
		return this._persistence_get_description();
	}
	
	/* (non-Javadoc)
	 * 
	 * roles are equal if their ids are the same
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object other){
		
		if(other == null) return false;
		
		// instanceof also accepts subclasses, so a subclass instance with the same id equals a
		// plain Role.
		if(! (other instanceof Role)) return false;

		Role o = ((Role)other);
		
		// Identity is the generated id only; name and description are not compared.
		// A role without an id yet equals only itself.
		if(this._persistence_get_id() == null) return this == o;
		if(!Objects.equals(this._persistence_get_id(), o._persistence_get_id())) return false;
		
		return true;
		
	}
	
	@Override
	public int hashCode(){
		// Objects.hashCode gives 0 for a null id, so every unsaved role hashes to 0 while equals
		// still tells them apart by reference. The hash changes once the id is assigned.
		return Objects.hashCode(this._persistence_get_id());
				
	}

	/**
	 * Assigned once by initStaticParts from the static initializer and read by the constructor and
	 * by the list and set overloads when they build join points.
	 */
	private static JoinPoint.StaticPart setDescriptionStaticPart;
	private static JoinPoint.StaticPart addPermissionStaticPart;
	private static JoinPoint.StaticPart removePermissionStaticPart;

	/** join point static parts for the woven permission checks */
	@SuppressWarnings("unused")
	private static void initStaticParts() {
		// The factory's file name and class label every static part it creates. Each part records
		// a call kind, a method signature (declaring type, parameter types and names, return type)
		// and a position.
		Factory factory = new Factory("Role.java", Role.class);
		
		setDescriptionStaticPart = 
			factory.makeSJP("method-call", 
					factory.makeMethodSig("1", "setDescription", 
							"de.lorvarel.names.access.entity.Role", "java.lang.String", "description", "", "void"),
							60);
		
		addPermissionStaticPart = 
			factory.makeSJP("method-call", 
					factory.makeMethodSig("1", "addPermission", 
							"de.lorvarel.names.access.entity.Role", "de.lorvarel.names.access.entity.AccessRestriction:de.lorvarel.names.access.UserIf", "permission:grantingUser", "", "void"),
							103);
		
		removePermissionStaticPart = 
			factory.makeSJP("method-call", 
					factory.makeMethodSig("1", "removePermission", 
							"de.lorvarel.names.access.entity.Role", "de.lorvarel.names.access.entity.AccessRestriction:de.lorvarel.names.access.UserIf", "permission:revokingUser", "", "void"),
							118);
		
	}

	static {
		// These static fields have no initializers, so nothing overwrites the parts assigned here.
		initStaticParts();
	}

    
    /**
     * PERSISTENCE: Reset the transient persistence state after cloning.
     */
    public Object _persistence_post_clone() {
    	// Clearing the listener, fetch group, session and cached primary key stops a clone from
    	// reporting changes to, or loading through, the original's tracking state.
    	this._persistence_listener = null;
    	this._persistence_fetchGroup = null;
    	this._persistence_session = null;
    	this._persistence_primaryKey = null;
    	return this;
    }
    
	/**
	 * PERSISTENCE: shallow clone of this entity.
	 */
	public Object _persistence_shallow_clone() {
		try {
			// Object.clone copies fields shallowly, so the clone shares the original's permissions
			// set object. Role implements Cloneable, so Object.clone does not throw
			// CloneNotSupportedException here.
			return super.clone();
		} catch (CloneNotSupportedException exception) {
			// sneakyThrow never returns normally; the throw keyword only gives this branch an exit
			// without a return value.
			throw Role.<RuntimeException>sneakyThrow(exception);
		}
	}
    
    /**
     * PERSISTENCE: Return the primary key or generated identifier for optimizing cache lookups.
     */
    protected transient Object _persistence_primaryKey;
    /**
     * Returns the cached key the provider stores through _persistence_setId; this is separate from
     * the id field, and _persistence_set_id does not update it.
     */
    public Object _persistence_getId() {
        return _persistence_primaryKey;
    }
    public void _persistence_setId(Object id) {
        this._persistence_primaryKey = id;
    }
    
    /**
     * PERSISTENCE: Cache key of this object.
     */
    protected transient CacheKey _persistence_cacheKey;
    public CacheKey _persistence_getCacheKey() {
        return _persistence_cacheKey;
    }
    public void _persistence_setCacheKey(CacheKey cacheKey) {
        this._persistence_cacheKey = cacheKey;
    }
    
    /**
     * PERSISTENCE: Listener notified about attribute changes.
     */
    protected transient PropertyChangeListener _persistence_listener;
    public PropertyChangeListener _persistence_getPropertyChangeListener() {
        return _persistence_listener;
    }
    public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
        _persistence_listener = listener;
    }
    
    public void _persistence_propertyChange(String property, Object oldValue, Object newValue) {
        // An event fires only when a listener is registered and the values differ by reference.
        // Setting an equal but distinct String fires; setting the same object again, or null over
        // null, does not.
        if ((_persistence_listener != null) && (oldValue != newValue)) {
            _persistence_listener.propertyChange(new PropertyChangeEvent(this, property, oldValue, newValue));
        }
    }
    
    /**
     * PERSISTENCE: Session used for weaved lazy loading of basic attributes.
     */
    protected transient Session _persistence_session;
    public Session _persistence_getSession() {
        return _persistence_session;
    }
    public void _persistence_setSession(Session session){
        _persistence_session = session;
    }

    /**
     * PERSISTENCE: Fetch group of this object.
     */
    @Transient
    @XmlTransient
    protected FetchGroup _persistence_fetchGroup;
    public FetchGroup _persistence_getFetchGroup() {
        return _persistence_fetchGroup;
    }
    public void _persistence_setFetchGroup(FetchGroup fetchGroup) {
        this._persistence_fetchGroup = fetchGroup;
    }

    public void _persistence_resetFetchGroup() {
    }
    
    /**
     * PERSISTENCE: Set to true when a fetch group does not match and subsequently lazy load.
     */
    protected transient boolean _persistence_shouldRefreshFetchGroup;
    public boolean _persistence_shouldRefreshFetchGroup() {
        return _persistence_shouldRefreshFetchGroup;
    }
    public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup) {
        _persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;
    }

    public boolean _persistence_isAttributeFetched(String attribute) {
        // A null fetch group means the whole object is loaded, so every attribute counts as
        // fetched.
        return _persistence_fetchGroup == null || _persistence_fetchGroup.containsAttributeInternal(attribute);
    }

    public void _persistence_checkFetched(String attribute) {
        if (!_persistence_isAttributeFetched(attribute)) {
            // For an attribute outside the fetch group, the entity and attribute name are handed
            // to EntityManagerImpl before the getter reads the field.
            EntityManagerImpl.processUnfetchedAttribute(this, attribute);
        }
    }

    public void _persistence_checkFetchedForSet(String attribute) {
        if (!_persistence_isAttributeFetched(attribute)) {
            // Same handling for writes: EntityManagerImpl is called before the setter fires its
            // change event and assigns.
            EntityManagerImpl.processUnfetchedAttributeForSet(this, attribute);
        }
    }
    
    /**
     * PERSISTENCE: Return the relationship join information.
     */
    protected transient List _persistence_relationshipInfo;
    public List _persistence_getRelationships() {
        return _persistence_relationshipInfo;
    }
    public void _persistence_setRelationships(List info){
        _persistence_relationshipInfo = info;
    }
    
    /**
     * Used for REST.
     */
    protected transient Link _persistence_href;

    public Link _persistence_getHref() {
        return _persistence_href;
    }

    public void _persistence_setHref(Link href) {
        this._persistence_href = href;
    }
    
    /**
     * Used for REST.
     */
    protected transient ItemLinks _persistence_links;

    public ItemLinks _persistence_getLinks() {
        return _persistence_links;
    }

    public void _persistence_setLinks(ItemLinks links) {
        this._persistence_links = links;
    }

    /**
     * PERSISTENCE: Creates a new empty instance.
     */
    public Object _persistence_new(PersistenceObject original) {
        // Uses the package-private constructor, so the new instance skips name validation and the
        // permission advice.
        return new Role();
    }
    
    /**
     * PERSISTENCE: Woven attribute accessor.
     */
    public Object _persistence_get(String attribute) {
        // Attribute names are compared with ==, so only the same String instance matches, such as
        // an interned literal; any other name returns null.
        if (attribute == "permissions") {
            return this.permissions;
        }else if (attribute == "name") {
            return this.name;
        }else if (attribute == "description"){
        	return this.description;
        } else if (attribute == "id") {
            return this.id;
        } else if (attribute == "version") {
            return this.version;
        }
        return null;
    }

    /**
     * PERSISTENCE: Woven attribute accessor.
     */
    public void _persistence_set(String attribute, Object value) {
        // Uses the same reference comparison. An unknown name is ignored, and a value of the wrong
        // type throws ClassCastException at the cast.
        if (attribute == "permissions") {
            this.permissions = (Set)value;
            return;
        } else if (attribute == "name") {
            this.name = (String)value;
            return;
        } else if (attribute == "description"){
        	this.description = (String)value;
        	return;
        } else if (attribute == "id") {
            this.id = (Long)value;
            return;
        } else if (attribute == "version") {
            this.version = (Long)value;
            return;
        }
    }

    /**
     * PERSISTENCE: Woven attribute accessor.
     */
    public Set _persistence_get_permissions() {
        // Public getters reach fields only through these accessors, so fetch handling also applies
        // to reads made by equals, hashCode and toString.
        this._persistence_checkFetched("permissions");
        return permissions;
    }

    /**
     * PERSISTENCE: Woven attribute accessor.
     */
    public void _persistence_set_permissions(Set permissions) {
        _persistence_checkFetchedForSet("permissions");
        // The old value is read before the assignment, so the listener receives both the previous
        // and the new set.
        _persistence_propertyChange("permissions", this.permissions, permissions);
        this.permissions = permissions;
    }

    /**
     * PERSISTENCE: Woven attribute accessor.
     */
    public String _persistence_get_name() {
        this._persistence_checkFetched("name");
        return name;
    }

    /**
     * PERSISTENCE: Woven attribute accessor.
     */
    public void _persistence_set_name(String name) {
        _persistence_checkFetchedForSet("name");
        _persistence_propertyChange("name", this.name, name);
        this.name = name;
    }

    /**
     * PERSISTENCE: Woven attribute accessor.
     */
    public String _persistence_get_description() {
        this._persistence_checkFetched("description");
        return description;
    }

    /**
     * PERSISTENCE: Woven attribute accessor.
     */
    public void _persistence_set_description(String description) {
        _persistence_checkFetchedForSet("description");
        _persistence_propertyChange("description", this.description, description);
        this.description = description;
    }
    
    /**
     * PERSISTENCE: Woven attribute accessor.
     */
    public Long _persistence_get_id() {
        this._persistence_checkFetched("id");
        return id;
    }

    /**
     * PERSISTENCE: Woven attribute accessor.
     */
    public void _persistence_set_id(Long id) {
        _persistence_checkFetchedForSet("id");
        _persistence_propertyChange("id", this.id, id);
        this.id = id;
    }
    
    /**
     * PERSISTENCE: Woven attribute accessor.
     */
    public Long _persistence_get_version() {
        this._persistence_checkFetched("version");
        return version;
    }

    /**
     * PERSISTENCE: Woven attribute accessor.
     */
    public void _persistence_set_version(Long version) {
        _persistence_checkFetchedForSet("version");
        _persistence_propertyChange("version", this.version, version);
        this.version = version;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at runtime and the original throwable propagates
        // unchanged, even a checked one the caller does not declare. The RuntimeException return
        // type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
