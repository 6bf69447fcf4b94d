/*
 * JPA entity for one row of DEVICE_CHASSIS. It holds a database-generated id, an optimistic-lock
 * version, a unique serial number and a required, unique backplane id. Two named queries find a
 * chassis by either key. Their names are public constants, so callers pass the constant to the
 * entity manager and bind the matching parameter, backplaneId or serialNumber.
 */
package de.lorvarel.names.devicemanager;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name = "DEVICE_CHASSIS")
@NamedQueries({
    // The query names come from the constants below; they must stay compile-time constants to be
    // usable inside this annotation.
    @NamedQuery(name = Chassis.BY_BACKPLANE, query = "SELECT c FROM Chassis c WHERE c.backplaneId = :backplaneId"),
    @NamedQuery(name = Chassis.BY_SERIALNO, query = "SELECT c FROM Chassis c WHERE c.serialNumber = :serialNumber")
})
public class Chassis {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private Long id;

    // The provider raises this on each update and rejects an update made from a stale copy; with
    // no setter, only the provider writes it.
    @Version
    @Column(name = "OPLOCK_VERSION")
    private long oplockVersion;

    public static final String BY_SERIALNO = "Chassis.bySerialno";
    @Column(name = "SERIALNO", unique = true, length = 32)
    private String serialNumber;

    public static final String BY_BACKPLANE = "Chassis.byBackplane";
    // Persisting a chassis before setBackplaneId is called breaks this not-null constraint; a
    // second chassis with the same value breaks the unique one.
    @Column(name = "BACKPLANE_ID", unique = true, length = 12, nullable = false)
    private String backplaneId;

    public Long getId() {
        return id;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setBackplaneId(String backplaneId) {
        this.backplaneId = backplaneId;
    }

    public String getBackplaneId() {
        return backplaneId;
    }
}
