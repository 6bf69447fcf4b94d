package de.lorvarel.names.access.entity;

import de.lorvarel.names.access.RoleDao;
import de.lorvarel.names.access.UserGroupIf;
import de.lorvarel.names.access.UserIf;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;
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

/**
 * Root of the user entities: name, language, roles, groups and properties of a user. How the
 * password is kept is up to the subclass. Single-table inheritance: subclasses share the USERS
 * table.
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Table(name = "USERS")
public abstract class UserEntity implements UserIf, Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject,
		FetchGroupTracker, PersistenceWeavedFetchGroups, ChangeTracker, PersistenceWeavedChangeTracking,
		PersistenceWeavedRest {

	static final long serialVersionUID = 1L;

	/**
	 * Languages of the user interface; the value is the one the clients send.
	 */
	public enum Language {
		GERMAN(0), ENGLISH(1);

		private final int value;

		private Language(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		/**
		 * @throws IllegalArgumentException for a value no language has
		 */
		public static Language getLanguage(int value) {
			for (Language language : values()) {
				if (language.value == value)
					return language;
			}
			throw new IllegalArgumentException("Unknown language " + value);
		}
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * The login name, unique in the database.
	 */
	@Column(name = "NAME", nullable = false, unique = true)
	private String name;

	@Column(name = "LANGUAGE")
	private Language language = Language.GERMAN;

	@ManyToMany
	@JoinTable(name = "USERS_ROLE",
		joinColumns = {@JoinColumn(name = "USER_ID", referencedColumnName = "ID")},
		inverseJoinColumns = {@JoinColumn(name = "ROLE_ID", referencedColumnName = "ID")}
	)
	private Set<Role> roles = new HashSet<Role>();

	/**
	 * This side holds the membership rows; UserGroupEntity.members maps the same rows.
	 */
	@ManyToMany
	@JoinTable(name = "USERGROUP_USERS",
		joinColumns = {@JoinColumn(name = "USER_ID", referencedColumnName = "ID")},
		inverseJoinColumns = {@JoinColumn(name = "USERGROUP_ID", referencedColumnName = "ID")}
	)
	private Set<UserGroupEntity> groups = new HashSet<UserGroupEntity>();

	@OneToMany(mappedBy = "user", cascade = CascadeType.ALL, orphanRemoval = true)
	private List<UserProperty> properties = new ArrayList<UserProperty>();

	// for frameworks
	protected UserEntity() {
	}

	/**
	 * Creates a user with the given login name and the default list property.
	 */
	protected UserEntity(String name) {
		this.name = name;
		this.properties.add(new ListProperty(this));
	}

	public Long getId() {
		return this._persistence_get_id();
	}

	public String getName() {
		return this._persistence_get_name();
	}

	public Language getLanguage() {
		return this._persistence_get_language();
	}

	public void setLanguage(Language language) {
		this._persistence_set_language(language);
	}

	public abstract boolean checkPassword(String clearTextPassword);

	public abstract boolean checkPassword(char[] clearTextPassword);

	public abstract void setPassword(String clearTextPassword, boolean encryptedPassword);

	public abstract boolean hasEncryptedPassword();

	public abstract boolean isActive();

	/**
	 * @return true if the user or one of his groups has the Administrator role
	 */
	public boolean isAdministrator() {
		for (Role role : this._persistence_get_roles()) {
			if (RoleDao.isAdminRole(role))
				return true;
		}
		for (UserGroupEntity group : this._persistence_get_groups()) {
			for (Role role : group.getRoles()) {
				if (RoleDao.isAdminRole(role))
					return true;
			}
		}
		return false;
	}

	public Set<Role> getRoles() {
		return Collections.unmodifiableSet(this._persistence_get_roles());
	}

	public void addRole(Role role) {
		this._persistence_get_roles().add(role);
	}

	public void removeRole(Role role) {
		this._persistence_get_roles().remove(role);
	}

	/**
	 * @return the groups of this user (UserGroupEntity elements)
	 */
	public Set getGroups() {
		return Collections.unmodifiableSet(this._persistence_get_groups());
	}

	public void addToGroup(UserGroupEntity userGroupEntity) {
		this._persistence_get_groups().add(userGroupEntity);
	}

	public void removeFromGroup(UserGroupEntity userGroupEntity) {
		this._persistence_get_groups().remove(userGroupEntity);
	}

	public Set<AccessRestriction> getPermissions() {
		return getPermissions(getRoles(), getGroups());
	}

	/**
	 * @return the permissions of the given roles and of the roles of the given groups
	 */
	public Set<AccessRestriction> getPermissions(Set<Role> roles, Set<UserGroupIf> groups) {
		Set<AccessRestriction> result = new HashSet<AccessRestriction>();
		for (Role role : roles) {
			result.addAll(role.getPermissions());
		}
		for (UserGroupIf group : groups) {
			for (Role role : group.getRoles()) {
				result.addAll(role.getPermissions());
			}
		}
		return result;
	}

	public List<UserProperty> getProperties() {
		return this._persistence_get_properties();
	}

	/**
	 * @return the list property of this user; a user without one gets the default
	 */
	public ListProperty getListProperty() {
		for (UserProperty property : this._persistence_get_properties()) {
			if (property instanceof ListProperty)
				return (ListProperty) property;
		}
		ListProperty property = new ListProperty(this);
		this._persistence_get_properties().add(property);
		return property;
	}

	public int getRowsPerPage() {
		return getListProperty().getItemsPerPage().intValue();
	}

	public int getSkipPages() {
		return getListProperty().getSkipPages().intValue();
	}

	/**
	 * @return the name under which the accounting logs show this user
	 */
	public String getAccountingName() {
		return this._persistence_get_name() + " [" + this._persistence_get_id() + "]";
	}

	public String toString() {
		return this.getClass().getSimpleName() + " " + this._persistence_get_name() + " [" + this._persistence_get_id() + "]";
	}

	/**
	 * PERSISTENCE: Reset the transient persistence state after cloning.
	 */
	public Object _persistence_post_clone() {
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
			return super.clone();
		} catch (CloneNotSupportedException exception) {
			// The class implements Cloneable
			throw new InternalError(exception);
		}
	}

	protected transient Object _persistence_primaryKey;

	public Object _persistence_getId() {
		return _persistence_primaryKey;
	}

	public void _persistence_setId(Object id) {
		this._persistence_primaryKey = id;
	}

	protected transient CacheKey _persistence_cacheKey;

	public CacheKey _persistence_getCacheKey() {
		return _persistence_cacheKey;
	}

	public void _persistence_setCacheKey(CacheKey cacheKey) {
		this._persistence_cacheKey = cacheKey;
	}

	protected transient PropertyChangeListener _persistence_listener;

	public PropertyChangeListener _persistence_getPropertyChangeListener() {
		return _persistence_listener;
	}

	public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
		_persistence_listener = listener;
	}

	public void _persistence_propertyChange(String property, Object oldValue, Object newValue) {
		if ((_persistence_listener != null) && (oldValue != newValue)) {
			_persistence_listener.propertyChange(new PropertyChangeEvent(this, property, oldValue, newValue));
		}
	}

	protected transient Session _persistence_session;

	public Session _persistence_getSession() {
		return _persistence_session;
	}

	public void _persistence_setSession(Session session) {
		_persistence_session = session;
	}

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

	protected transient boolean _persistence_shouldRefreshFetchGroup;

	public boolean _persistence_shouldRefreshFetchGroup() {
		return _persistence_shouldRefreshFetchGroup;
	}

	public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup) {
		_persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;
	}

	public boolean _persistence_isAttributeFetched(String attribute) {
		return _persistence_fetchGroup == null || _persistence_fetchGroup.containsAttributeInternal(attribute);
	}

	public void _persistence_checkFetched(String attribute) {
		if (!_persistence_isAttributeFetched(attribute)) {
			EntityManagerImpl.processUnfetchedAttribute(this, attribute);
		}
	}

	public void _persistence_checkFetchedForSet(String attribute) {
		if (!_persistence_isAttributeFetched(attribute)) {
			EntityManagerImpl.processUnfetchedAttributeForSet(this, attribute);
		}
	}

	protected transient List _persistence_relationshipInfo;

	public List _persistence_getRelationships() {
		return _persistence_relationshipInfo;
	}

	public void _persistence_setRelationships(List info) {
		_persistence_relationshipInfo = info;
	}

	protected transient Link _persistence_href;

	public Link _persistence_getHref() {
		return _persistence_href;
	}

	public void _persistence_setHref(Link href) {
		this._persistence_href = href;
	}

	protected transient ItemLinks _persistence_links;

	public ItemLinks _persistence_getLinks() {
		return _persistence_links;
	}

	public void _persistence_setLinks(ItemLinks links) {
		this._persistence_links = links;
	}

	/**
	 * PERSISTENCE: Woven attribute accessor.
	 */
	public Object _persistence_get(String attribute) {
		if (attribute == "id") {
			return this.id;
		} else if (attribute == "name") {
			return this.name;
		} else if (attribute == "language") {
			return this.language;
		} else if (attribute == "roles") {
			return this.roles;
		} else if (attribute == "groups") {
			return this.groups;
		} else if (attribute == "properties") {
			return this.properties;
		}
		return null;
	}

	/**
	 * PERSISTENCE: Woven attribute accessor.
	 */
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "id") {
			this.id = (Long) value;
		} else if (attribute == "name") {
			this.name = (String) value;
		} else if (attribute == "language") {
			this.language = (Language) value;
		} else if (attribute == "roles") {
			this.roles = (Set) value;
		} else if (attribute == "groups") {
			this.groups = (Set) value;
		} else if (attribute == "properties") {
			this.properties = (List) value;
		}
	}

	public Long _persistence_get_id() {
		this._persistence_checkFetched("id");
		return id;
	}

	public void _persistence_set_id(Long id) {
		_persistence_checkFetchedForSet("id");
		_persistence_propertyChange("id", this.id, id);
		this.id = id;
	}

	public String _persistence_get_name() {
		this._persistence_checkFetched("name");
		return name;
	}

	public void _persistence_set_name(String name) {
		_persistence_checkFetchedForSet("name");
		_persistence_propertyChange("name", this.name, name);
		this.name = name;
	}

	public Language _persistence_get_language() {
		this._persistence_checkFetched("language");
		return language;
	}

	public void _persistence_set_language(Language language) {
		_persistence_checkFetchedForSet("language");
		_persistence_propertyChange("language", this.language, language);
		this.language = language;
	}

	public Set<Role> _persistence_get_roles() {
		this._persistence_checkFetched("roles");
		return roles;
	}

	public void _persistence_set_roles(Set<Role> roles) {
		_persistence_checkFetchedForSet("roles");
		_persistence_propertyChange("roles", this.roles, roles);
		this.roles = roles;
	}

	public Set<UserGroupEntity> _persistence_get_groups() {
		this._persistence_checkFetched("groups");
		return groups;
	}

	public void _persistence_set_groups(Set<UserGroupEntity> groups) {
		_persistence_checkFetchedForSet("groups");
		_persistence_propertyChange("groups", this.groups, groups);
		this.groups = groups;
	}

	public List<UserProperty> _persistence_get_properties() {
		this._persistence_checkFetched("properties");
		return properties;
	}

	public void _persistence_set_properties(List<UserProperty> properties) {
		_persistence_checkFetchedForSet("properties");
		_persistence_propertyChange("properties", this.properties, properties);
		this.properties = properties;
	}
}
