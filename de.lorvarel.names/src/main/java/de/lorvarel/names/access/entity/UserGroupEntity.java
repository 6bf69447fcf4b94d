package de.lorvarel.names.access.entity;

import de.lorvarel.names.access.UserGroupIf;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

/**
 * A group of users; the roles of a group are granted to all its members.
 */
@Entity
@Table(name = "USERGROUP")
public class UserGroupEntity implements UserGroupIf {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * Names are unique in the database.
	 */
	@Column(name = "NAME", nullable = false, unique = true)
	private String name;

	@Column(name = "DESCRIPTION")
	private String description;

	/**
	 * The membership rows are held by UserEntity.groups.
	 */
	@ManyToMany(mappedBy = "groups")
	private Set<UserEntity> members = new HashSet<UserEntity>();

	@ManyToMany
	@JoinTable(name = "USERGROUP_ROLE",
		joinColumns = {@JoinColumn(name = "USERGROUP_ID", referencedColumnName = "ID")},
		inverseJoinColumns = {@JoinColumn(name = "ROLE_ID", referencedColumnName = "ID")}
	)
	private Set<Role> roles = new HashSet<Role>();

	// for frameworks
	UserGroupEntity() {
	}

	public UserGroupEntity(String name) {
		setName(name);
	}

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * @throws IllegalArgumentException if name is null or empty
	 */
	public void setName(String name) {
		if (name == null || name.isEmpty()) {
			throw new IllegalArgumentException("Name must not be empty");
		}
		this.name = name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the members of this group (UserEntity elements)
	 */
	@Override
	public Set getMembers() {
		return Collections.unmodifiableSet(members);
	}

	public void addMember(UserEntity userEntity) {
		members.add(userEntity);
	}

	public void removeMember(UserEntity userEntity) {
		members.remove(userEntity);
	}

	@Override
	public Set<Role> getRoles() {
		return Collections.unmodifiableSet(roles);
	}

	public void addRole(Role role) {
		roles.add(role);
	}

	public void removeRole(Role role) {
		roles.remove(role);
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName() + " " + name + " [" + id + "]";
	}
}
