/*
 * Defines how device licences are listed, added, removed and described, and how they are found by
 * code or by firmware version, MAC address and channel and codec counts.
 */
package de.lorvarel.names.devicelicence;

import java.util.List;

public interface LicenceManager {
	List<DeviceLicence> getLicences();
	List<DeviceLicence> getLicences(long fwVersion, String mac, int channels, int codecs);
	DeviceLicence addLicence(String description, byte[] code) throws InvalidLicenceFileException;
	void removeLicence(long id) throws ObjectNotFoundException;
    void setLicenceDescription(long id, String description) throws ObjectNotFoundException;
	DeviceLicence findLicenceByCode(byte[] code);
}
