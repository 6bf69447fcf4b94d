package de.lorvarel.names.deviceconfig;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.w3c.dom.Document;

/**
 * Entity base class of a single operation within a configuration edit session. A modification
 * addresses a node of the configuration by XPath, is applied to the configuration DOM and records
 * the value it replaced, so that its reversion can undo it.
 */
@Entity
@Table(name = "DEVICECONFIG_MODS")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "MODTYPE")
public abstract class ModificationEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private long id;

    // Owning side of Revision.modifications.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "REVISION")
    private Revision revision;

    @Lob
    @Column(name = "XPATH")
    private String xPath;

    @Lob
    @Column(name = "NEWVALUE")
    protected String newValue;

    @Lob
    @Column(name = "OLDVALUE")
    private String oldValue;

    public String getXPath() {
        return xPath;
    }

    public void setXPath(String xPath) {
        this.xPath = xPath;
    }

    public String getNewValue() {
        return newValue;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    /**
     * Set by {@link #applyTo(Document)}; null before that.
     */
    public String getOldValue() {
        return oldValue;
    }

    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }

    /**
     * Applies this modification to the given configuration document and records the replaced
     * value.
     */
    public abstract void applyTo(Document configuration) throws DeviceConfigurationException;

    /**
     * Returns the modification that undoes this one; valid only after {@link #applyTo(Document)}.
     */
    public abstract ModificationEntity getReversion();
}
