package de.lorvarel.names.access.entity;

import de.lorvarel.names.access.PermissionCheckAspect;

import javax.persistence.Column;
import javax.persistence.Entity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Property containing pagination information
 */
@Entity
public class ListProperty extends UserProperty implements PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {

	/**
	 * Used only by check() to log a duplicate ListProperty before the exception is thrown.
	 */
	private static final Logger logger = LoggerFactory.getLogger(ListProperty.class);

	/**
	 * Pagination defaults applied by the single-argument constructor: 10 items per page.
	 */
	private static final int DEFAULT_ITEMSPERPAGE = 10;
	/**
	 * A "skip" button moves 5 pages with the defaults.
	 */
	private static final int DEFAULT_SKIPPAGES = 5;
	
	static final long serialVersionUID = 6894691341019467566L;
	
	@Column(name="ITEMSPERPAGE")
	private Integer itemsPerPage = null;
	
	@Column(name="SKIPPAGES")
	private Integer skipPages = null;
	
	/**
	 * throwing constructor. Throws exception if parameters are not valid.
	 * @param user user to bind this property to. must not be null.
	 * @param itemsPerPage user's preferred number of items per page
	 * @param skipPages user's preferred number of pages to fast forward on "skip" buttons.
	 */
	public ListProperty(UserEntity user, Integer itemsPerPage, Integer skipPages){

		// checking parameters
		if(user == null) throw new NullPointerException("User must not be null");
		// Both values are boxed, so null is rejected here; zero or negative numbers are accepted
		// as given.
		if(itemsPerPage == null) throw new NullPointerException("ItemsPerPage must not be null");
		if(skipPages == null) throw new NullPointerException("SkipPages must not be null");
		
		// storing parameters
		this.user = user;
		// Fields are assigned directly, so construction fires no property-change event.
		this.itemsPerPage = itemsPerPage;
		this.skipPages = skipPages;
		
		return;
		
	}
	
	/**
	 * constructor using the default pagination values. Throws exception if user is null.
	 * @param user user to bind this property to. must not be null.
	 */
	public ListProperty(UserEntity user) {
		// Equivalent to new ListProperty(user, 10, 5).
		this(user, DEFAULT_ITEMSPERPAGE, DEFAULT_SKIPPAGES);
	}
	
	// Used by JPA
	private ListProperty() {
		
		return;
		
	}
	
	

	public void setItemsPerPage(Integer itemsPerPage) {
		
		// Goes through the woven setter so the fetch check runs and a change listener, if set,
		// sees the old and new value.
		_persistence_set_itemsPerPage(itemsPerPage);
		
		return;
		
	}

	public void setSkipPages(Integer skipPages) {
		
		_persistence_set_skipPages(skipPages);
		
		return;
		
	}

	public Integer getItemsPerPage() {
		
		return _persistence_get_itemsPerPage();
		
	}

	public Integer getSkipPages() {
		
		return _persistence_get_skipPages();
		
	}
	
	/* (non-Javadoc)
	 * 
	 * checks whether the current user already possesses a list property
	 * 
	 * @see de.lorvarel.names.access.entity.UserProperty#check()
	 */
	@Override
	public void check() throws IllegalStateException {
		
		// woven permission check before reading the owner's properties
		UserEntity owner = _persistence_get_user();
		PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(
				getPropertiesStaticPart1, Factory.makeJP(getPropertiesStaticPart1, this, owner));
		// A null property list means the owner has nothing to collide with, so the check passes.
		if(owner.getProperties() == null) return;

		// The owner is read again through the accessor so the second join point gets its own
		// target.
		UserEntity currentOwner = _persistence_get_user();
		PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(
				getPropertiesStaticPart2, Factory.makeJP(getPropertiesStaticPart2, this, currentOwner));
		// Any ListProperty counts, including this instance, so call check() before adding this
		// property to the owner's list.
		for(UserProperty p : currentOwner.getProperties()) {
			if(p instanceof ListProperty) {
				IllegalStateException e = new IllegalStateException("Property list already contains a ListProperty");
				logger.error("Error during property check for " + this, e);
				throw e;
			}
		}
		
		return;
		
	}
	
	@Override
	public String toString() {
		
		// Reading through the accessors applies the fetch check, so printing a partly fetched
		// entity goes through the same loading path as the getters.
		return "ListProperty [ id=" + getId() + ", itemsPerPage=" + _persistence_get_itemsPerPage() + ", skipPages=" + _persistence_get_skipPages() + "]";
		
	}

	private static JoinPoint.StaticPart getPropertiesStaticPart1;
	private static JoinPoint.StaticPart getPropertiesStaticPart2;

	/** join point static parts for the woven permission checks */
	@SuppressWarnings("unused")
	private static void initStaticParts() {
		Factory factory = new Factory("ListProperty.java", ListProperty.class);
		
		// Both static parts describe a call to UserEntity.getProperties() returning
		// java.util.List; they are passed to the aspect before each of the two reads in check().
		getPropertiesStaticPart1 = 
			factory.makeSJP("method-call", 
					factory.makeMethodSig("40000001", "getProperties", 
							"de.lorvarel.names.access.entity.UserEntity", "", "", "", "java.util.List"),
							71);
		
		getPropertiesStaticPart2 = 
			factory.makeSJP("method-call", 
					factory.makeMethodSig("40000001", "getProperties", 
							"de.lorvarel.names.access.entity.UserEntity", "", "", "", "java.util.List"),
							75);
		
	}

	static {
		initStaticParts();
	}

	/**
	 * PERSISTENCE: Reset the transient persistence state after cloning.
	 */
	public Object _persistence_post_clone() {
		// The parent resets its own state first; the same transient fields are cleared again here.
		super._persistence_post_clone();
		this._persistence_listener = null;
    	this._persistence_fetchGroup = null;
    	this._persistence_session = null;
    	this._persistence_primaryKey = null;
    	return this;
	}
	
	public Object _persistence_new(PersistenceObject original) {
	    // Returns a fresh empty instance; the original is not copied.
	    return new ListProperty();
	}
	
	public Object _persistence_get(String attribute) {
	    // Names are compared by reference, so only interned strings such as literals match a
	    // branch; any other string is handed to the parent.
	    if (attribute == "itemsPerPage") {
	        return itemsPerPage;
	    } else if (attribute == "skipPages") {
	        return skipPages;
	    } else {
	        return super._persistence_get(attribute);
	    }
	}
	
	public void _persistence_set(String attribute, Object value) {
	    if (attribute == "itemsPerPage") {
	        // The value is cast unchecked; a non-Integer fails with ClassCastException.
	        this.itemsPerPage = (Integer)value;
	    } else if (attribute == "skipPages") {
	        this.skipPages = (Integer)value;
	    } else {
	        super._persistence_set(attribute, value);
	    }
	}
    		
	/**
	 * PERSISTENCE: Woven attribute accessor.
	 */
	public Integer _persistence_get_itemsPerPage() {
        this._persistence_checkFetched("itemsPerPage");
        return itemsPerPage;
	}
	
	/**
	 * PERSISTENCE: Woven attribute accessor.
	 */
	public void _persistence_set_itemsPerPage(Integer itemsPerPage) {
        // The fetch check runs before the old value is read, so the change event carries the value
        // after that check.
        _persistence_checkFetchedForSet("itemsPerPage");
        _persistence_propertyChange("itemsPerPage", this.itemsPerPage, itemsPerPage);
        this.itemsPerPage = itemsPerPage;
        
	}
	
	/**
	 * PERSISTENCE: Woven attribute accessor.
	 */
	public Integer _persistence_get_skipPages() {
        this._persistence_checkFetched("skipPages");
        return skipPages;
	}
	
	/**
	 * PERSISTENCE: Woven attribute accessor.
	 */
	public void _persistence_set_skipPages(Integer skipPages) {
        _persistence_checkFetchedForSet("skipPages");
        _persistence_propertyChange("skipPages", this.skipPages, skipPages);
        this.skipPages = skipPages;
        
	}
	
}
