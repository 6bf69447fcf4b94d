/*
 * JPA entity for a device licence: a description, a header, a unique binary code, a firmware
 * version, an eagerly loaded set of enum features and an eagerly loaded list of embedded MAC
 * entries, each carrying channel and codec counts. The three named queries fetch all licences,
 * fetch one by its code, or match a device by MAC against firmware, channel and codec thresholds.
 * Equality and hashing depend only on the generated database id.
 */
package de.lorvarel.names.devicelicence;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Embeddable;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * This class represents a device license which tells which features on which
 * devices should be activated.
 */
@Entity
@Table(name = "DEVICELICENCE")
@NamedQueries({
    @NamedQuery(name = DeviceLicence.GET_ALL, query = "SELECT l FROM DeviceLicence l"),
    @NamedQuery(name = DeviceLicence.BY_MAC_AND_VERSION, query = "SELECT l FROM DeviceLicence l JOIN l.licensedMACs m WHERE l.fwVersion >= :fwVersion AND m.mac = :mac AND m.channels >= :channels AND m.codecs >= :codecs"),
    @NamedQuery(name = DeviceLicence.BY_CODE, query = "SELECT l FROM DeviceLicence l WHERE l.code = :code")
})
public class DeviceLicence {

	public static final String GET_ALL = "DeviceLicence.getAll";
	public static final String BY_MAC_AND_VERSION = "DeviceLicence.byMACAndVersion";
	public static final String BY_CODE = "DeviceLicence.byCode";

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private long id;

    // Optimistic-lock counter maintained by the persistence provider; a concurrent update of a
    // stale copy fails instead of overwriting.
    @Version
    @Column(name = "VERSION")
    private long version;

    @Column(name = "DESCRIPTION")
    private String description;

    @Column(name = "HEADER", nullable = false)
    private String header;

    // Unique column, so BY_CODE returns at most one licence.
    @Column(name = "CODE", nullable = false, unique = true)
    private byte[] code;

    @Column(name = "FW_VERSION", nullable = false)
    private long fwVersion;

    // Features live in their own table keyed by DEVICELICENCE_ID and are loaded together with the
    // licence.
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "DEVICELICENCE_FEATURES", joinColumns = @JoinColumn(name = "DEVICELICENCE_ID"))
    @Column(name = "FEATURE", nullable = false)
    private Set<Feature> features = EnumSet.noneOf(Feature.class);

    // Stored as rows of DEVICELICENCE_MACS with no identity of its own; the MAC column allows at
    // most 12 characters.
    @Embeddable
    static class LicensedMAC {
        @Column(name = "MAC", length = 12, nullable = false)
        String mac;
        
        @Column(name = "LICENSED_CHANNELS", nullable = false)
        short channels;
        
        @Column(name = "LICENSED_CODECS", nullable = false)
        short codecs;
    }

    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "DEVICELICENCE_MACS", joinColumns = @JoinColumn(name = "DEVICELICENCE_ID"))
    private List<LicensedMAC> licensedMACs = new ArrayList<LicensedMAC>();

    public long getId() {
		return this.id;
	}

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
		return this.description;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public String getHeader() {
		return header;
	}

	public void setCode(byte[] code) {
		this.code = code;
	}

	public byte[] getCode() {
		return code;
	}

	public void setFWVersion(long version) {
		this.fwVersion = version;
	}

	public long getFWVersion() {
		return fwVersion;
	}

	// Returns the live collection, so callers add or remove features on the entity directly.
	public Set<Feature> getFeatures() {
		return features;
	}

	public List<LicensedMAC> getLicensedMACs() {
		return licensedMACs;
	}

    @Override
    public String toString() {
        return String.format("DeviceLicence %s for FW %s; features: %s", id, fwVersion, features);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Folds the 64-bit id into an int by XORing its high and low halves. A licence that has
        // not been persisted still has id 0 and hashes to 31.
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
        DeviceLicence other = (DeviceLicence) obj;
        // Two unsaved licences both have id 0, so they compare equal until the database assigns
        // ids.
        if (id != other.id)
            return false;
        return true;
    }

}
