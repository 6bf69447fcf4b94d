/*
 * Persistent named group of targets, stored in TARGETGROUP, with a many-to-many member set kept in
 * a join table and a set of call-home triggers kept in their own collection table. setName
 * enforces a non-null, non-empty name and the constructor goes through it. Members are added by
 * set semantics and removed by matching ids. getMembers returns a copy typed as TargetIf, while
 * getEntityMembers returns a read-only live view of the same set.
 */
package de.lorvarel.names.target.entity;

import de.lorvarel.names.jobs.callhome.CallHomeTrigger;
import de.lorvarel.names.target.TargetGroupIf;
import de.lorvarel.names.target.TargetIf;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name = "TARGETGROUP")
public class TargetGroupEntity implements TargetGroupIf, Serializable {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	/**
	 * JPA uses this counter for optimistic locking and raises it on each update.
	 */
	@Version
	@Column(name = "VERSION")
	private Long version;

	/**
	 * The unique constraint rejects a second group with the same name when it is written to the
	 * database.
	 */
	@Column(name = "NAME", unique = true)
	private String name;

	@Column(name = "DESCRIPTION")
	private String description;

	@ManyToMany
	@JoinTable(name = "TARGETGROUP_TARGET", joinColumns =
		@JoinColumn(name = "TARGETGROUPENTITY_ID", referencedColumnName = "ID"),
			inverseJoinColumns = @JoinColumn(name = "MEMBERS_ID", referencedColumnName = "ID")
	)
	private Set<TargetEntity> members = new HashSet<>();

	@ElementCollection
	@CollectionTable(name = "TARGETGROUP_CALLHOMETRIGGER", joinColumns = @JoinColumn(name = "TARGETGROUP_ID"))
	private Set<CallHomeTrigger> callHomeTriggers = new HashSet<>();

	TargetGroupEntity() {
		// Constructor needed for JPA.
	}

	public TargetGroupEntity(String name) {
		// Going through setName means a new group can never start with a null or empty name.
		setName(name);
	}

	public void setName(String name) {
		if (name == null) {
			throw new NullPointerException("Name must not be null");
		}
		if (name.isEmpty()) {
			throw new IllegalArgumentException("Name must contain at least one character");
		}
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void addMember(TargetEntity targetEntity) {
		if (targetEntity == null) {
			throw new IllegalArgumentException("Target must not be null");
		}
		// HashSet ignores a target already equal to one in the set, so adding twice keeps one
		// entry.
		this.members.add(targetEntity);
	}

	/**
	 * Matches by id instead of equals and removes only the first hit; a null argument throws
	 * NullPointerException, and a null id matches any member whose id is also null.
	 */
	public void removeMember(TargetEntity targetEntity) {
		Iterator<TargetEntity> i = this.members.iterator();
		while (i.hasNext()) {
			if (Objects.equals(i.next().getId(), targetEntity.getId())) {
				i.remove();
				break;
			}
		}
	}

	@Override
	public String getDescription() {
		// A missing description is reported as "no description" rather than null.
		if (this.description == null) {
			return "no description";
		}

		return this.description;
	}

	@Override
	public String toString() {
		return "TargetGroup [id=" + this.id + ", name=" + this.name + "]";
	}

	@Override
	public Long getId() {
		return this.id;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public Set<TargetIf> getMembers() {
		// Returns a fresh copy, so changes by the caller do not touch the persisted members.
		return new HashSet<>(this.members);
	}

	public Set<TargetEntity> getEntityMembers() {
		// The view cannot be modified, but it shows later additions and removals made through this
		// entity.
		return Collections.unmodifiableSet(this.members);
	}

}
