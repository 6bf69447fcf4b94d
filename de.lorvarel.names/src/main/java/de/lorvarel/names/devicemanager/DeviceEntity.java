/*
 * JPA entity for a row of DEVICE. It stores a unique device id, a name, a salted password hash as
 * raw bytes and the address as text. It links to a Chassis that several devices may share, to one
 * CCUEntity, and to a lazily loaded property map kept in DEVICE_PROPERTIES. The named query
 * BY_DEVICEID finds a device by its deviceId. The online flag is never stored.
 */
package de.lorvarel.names.devicemanager;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.Version;

@Entity
@Table(name = "DEVICE")
@NamedQueries({
    @NamedQuery(name = DeviceEntity.BY_DEVICEID, query = "SELECT d FROM DeviceEntity d WHERE d.deviceId = :deviceId")
})
public class DeviceEntity {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private Long id;

    @Version
    @Column(name = "OPLOCK_VERSION")
    private long oplockVersion;

    public static final String BY_DEVICEID = "DeviceEntity.byDeviceId";
    // Unique but nullable. A duplicate value is rejected by the database when the entity is
    // flushed.
    @Column(name = "DEVICEID", unique = true, length = 32)
    private String deviceId;

    @Column(name = "NAME", length = 128)
    private String name;

    // The salt column holds 4 bytes and the hash column 32. The setters keep the caller's array
    // itself, so changing that array later also changes the entity.
    @Column(name = "PWSALT", length = 4)
    private byte[] passwordSalt;

    @Column(name = "PWHASH", length = 32)
    private byte[] passwordHash;

    // Kept as text of up to 80 characters, while the Device interface works with an InetAddress.
    @Column(name = "ADDRESS", length = 80)
    private String address;

    // Many devices may point to one chassis. Persisting or merging a device carries a new or
    // detached chassis along, but removing a device does not remove its chassis.
    @JoinColumn(name = "CHASSIS")
    @ManyToOne(cascade = {CascadeType.PERSIST, CascadeType.MERGE})
    private Chassis chassis;
    
    // Each device links to at most one CCU. Persist and merge cascade to it in the same way as for
    // the chassis.
    @JoinColumn(name = "CCU")
    @OneToOne(cascade = {CascadeType.PERSIST, CascadeType.MERGE})
    private CCUEntity ccu;

    // Loaded lazily, so reading it outside an open persistence context may fail.
    @ElementCollection(fetch = FetchType.LAZY)
    @CollectionTable(name = "DEVICE_PROPERTIES",
            joinColumns = @JoinColumn(name = "DEVICE_ID"))
    private Map<String, String> properties = new HashMap<>();

    // Not mapped to a column, so it is false on every freshly loaded entity.
    @Transient
    private boolean online;

    public Long getId() {
        return id;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setPasswordSalt(final byte[] passwordSalt) {
        this.passwordSalt = passwordSalt;
    }

    public byte[] getPasswordSalt() {
        return passwordSalt;
    }

    public void setPasswordHash(final byte[] passwordHash) {
        this.passwordHash = passwordHash;
    }

    public byte[] getPasswordHash() {
        return passwordHash;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setChassis(final Chassis chassis) {
        this.chassis = chassis;
    }

    public Chassis getChassis() {
        return this.chassis;
    }

    // Returns the managed map itself, so entries changed through it are saved with the entity.
    public Map<String, String> getProperties() {
        return this.properties;
    }
}
