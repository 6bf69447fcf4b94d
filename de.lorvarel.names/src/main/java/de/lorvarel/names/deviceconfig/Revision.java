/*
 * JPA entity for one numbered revision of a device configuration, with the schema version the
 * configuration had before it and the modifications made in it. The unique constraint allows at
 * most one row per configuration and revision number, which the byRevision query relies on to find
 * a single revision.
 */
package de.lorvarel.names.deviceconfig;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "DEVICECONFIG_REVS", uniqueConstraints = @UniqueConstraint(columnNames = { "DEVICECONFIG", "REVISION" }))
@NamedQueries({ @NamedQuery(name = "Revision.byConfiguration", query = "SELECT r FROM Revision r WHERE r.deviceConfiguration = :deviceConfiguration"),
				@NamedQuery(name = "Revision.byRevision", query = "SELECT r FROM Revision r WHERE r.deviceConfiguration = :deviceConfiguration AND r.revision = :revision") })
public class Revision {

	// Filled by the database identity column on insert, so it stays 0 on a new instance until it
	// is persisted.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private long id;

	// Owning side of the link; its DEVICECONFIG column is also part of the unique constraint.
	@ManyToOne(optional = false, fetch = FetchType.LAZY)
	@JoinColumn(name = "DEVICECONFIG")
	private DeviceConfiguration deviceConfiguration;

	@Column(name = "REVISION", nullable = false)
	private int revision;

	@Column(name = "OLDVERSION_MAJOR", nullable = true)
	private short oldSchemaVersionMajor;

	@Column(name = "OLDVERSION_MINOR", nullable = true)
	private short oldSchemaVersionMinor;

	// Cascade ALL persists and removes modifications together with their revision; mappedBy means
	// the modification's own revision field decides the stored link.
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "revision")
	private List<ModificationEntity> modifications = new ArrayList<>();

	// No-argument constructor required by JPA to build instances from rows.
	public Revision() {
	}

	public void setDeviceConfiguration(DeviceConfiguration deviceConfiguration) {
		this.deviceConfiguration = deviceConfiguration;
	}

	public DeviceConfiguration getDeviceConfiguration() {
		return deviceConfiguration;
	}

	public void setRevision(int revision) {
		this.revision = revision;
	}

	public int getRevision() {
		return revision;
	}

	public void setOldSchemaVersionMajor(short oldSchemaVersionMajor) {
		this.oldSchemaVersionMajor = oldSchemaVersionMajor;
	}

	// Widens the stored short to int.
	public int getOldSchemaVersionMajor() {
		return oldSchemaVersionMajor;
	}

	public void setOldSchemaVersionMinor(short oldSchemaVersionMinor) {
		this.oldSchemaVersionMinor = oldSchemaVersionMinor;
	}

	public int getOldSchemaVersionMinor() {
		return oldSchemaVersionMinor;
	}

	// Returns the live list, so callers add modifications to it directly.
	public List<ModificationEntity> getModifications() {
		return modifications;
	}

}
