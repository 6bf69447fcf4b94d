/*
 * Implements LicenceManager on JPA named queries, with writes wrapped in Spring transactions.
 * After injection it registers a LicenceConfigurationFilter built from itself, so configuration
 * loads use these same queries. New licences are built by LicenceParser from raw code bytes before
 * they are persisted.
 */
package de.lorvarel.names.devicelicence;

import de.lorvarel.names.deviceconfig.DeviceConfigurationManager;
import de.lorvarel.names.devicemanager.DeviceManager;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class LicenceManagerImpl implements LicenceManager {

    @PersistenceContext(unitName = "NAMES")
    private EntityManager entityManager;

    @Autowired
    private DeviceManager deviceManager;

    @Autowired
    private DeviceConfigurationManager deviceConfigurationManager;

    /**
     * Runs after injection, so both managers are already set when the filter is created and
     * registered.
     */
    @PostConstruct
    private void init() {
        deviceConfigurationManager.registerConfigurationFilter(new LicenceConfigurationFilter(this, deviceManager));
    }

    @Override
	public List<DeviceLicence> getLicences() {
        TypedQuery<DeviceLicence> query = entityManager.createNamedQuery("DeviceLicence.getAll", DeviceLicence.class);
        return query.getResultList();
	}

    @Override
    public List<DeviceLicence> getLicences(long fwVersion, String mac, int channels, int codecs) {
        TypedQuery<DeviceLicence> query = entityManager.createNamedQuery("DeviceLicence.byMACAndVersion", DeviceLicence.class);
        query.setParameter("mac", mac);
        query.setParameter("fwVersion", fwVersion);
        query.setParameter("channels", channels);
        query.setParameter("codecs", codecs);
        return query.getResultList();
    }

    @Override
    @Transactional
    public DeviceLicence addLicence(String description, byte[] code) throws InvalidLicenceFileException {
		// Bytes the parser rejects raise InvalidLicenceFileException before anything is persisted.
		LicenceParser licenceParser = new LicenceParser(code);
		DeviceLicence licence = licenceParser.getLicence();
        licence.setDescription(description);
        entityManager.persist(licence);
		return licence;
	}

    @Override
    @Transactional
    public void removeLicence(long id) throws ObjectNotFoundException {
        // An unknown id gives ObjectNotFoundException from getLicence rather than a JPA error.
        DeviceLicence licence = getLicence(id);
        entityManager.remove(licence);
	}

    @Override
    @Transactional
    public void setLicenceDescription(long id, String description) throws ObjectNotFoundException {
        DeviceLicence licence = getLicence(id);
        licence.setDescription(description);
        entityManager.merge(licence);
    }

	/**
	 * find returns null for an unknown id. That null is turned into the checked exception shared
	 * by remove and setLicenceDescription.
	 */
	private DeviceLicence getLicence(long id) throws ObjectNotFoundException {
		DeviceLicence licence = entityManager.find(DeviceLicence.class, id);
		if (licence == null) {
			throw new ObjectNotFoundException();
		}
        return licence;
	}

    @Override
    public DeviceLicence findLicenceByCode(byte[] code) {
        // The filter passes null when the configuration holds no readable licence. Returning early
        // skips the query.
        if (code == null) {
            return null;
        }
        TypedQuery<DeviceLicence> query = entityManager.createNamedQuery("DeviceLicence.byCode", DeviceLicence.class);
        query.setParameter("code", code);
        // Only NoResultException is mapped to null. Any other query exception propagates to the
        // caller.
        try {
        	return query.getSingleResult();
		} catch (NoResultException e) {
        	return null;
		}
    }
}
