/*
 * Checks, each time a device configuration is loaded, whether the licence stored in it is one the
 * licence manager rates best for that device, and writes a better one in if it is not.
 * configurationLoad resolves the live Device from the configuration's entity and reads its MAC
 * address. It then asks a plugin-supplied LicenceSelector for the licence node in the
 * configuration's DOM, decodes that node's Base64 text and looks the bytes up.
 * getAcceptableLicences narrows the manager's candidates for this firmware, MAC and channel and
 * codec counts, and the first acceptable licence replaces the current one when the current one is
 * not among them. Saving passes through unchanged.
 */
package de.lorvarel.names.devicelicence;

import de.lorvarel.names.deviceconfig.ConfigurationFilter;
import de.lorvarel.names.deviceconfig.DOMUtils;
import de.lorvarel.names.deviceconfig.DeviceConfiguration;
import de.lorvarel.names.devicemanager.Device;
import de.lorvarel.names.devicemanager.DeviceEntity;
import de.lorvarel.names.devicemanager.DeviceManager;
import de.lorvarel.names.devicemanager.DeviceProperty;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.xml.bind.JAXBException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class LicenceConfigurationFilter implements ConfigurationFilter {
	private static final Logger LOGGER = LoggerFactory.getLogger(LicenceConfigurationFilter.class);

	/**
	 * Supplies both the lookup of the stored licence bytes and the candidate licences for a
	 * device.
	 */
	private final LicenceManager licenceManager;
	private final DeviceManager deviceManager;

	public LicenceConfigurationFilter(LicenceManager licenceManager, DeviceManager deviceManager) {
		this.licenceManager = licenceManager;
		this.deviceManager = deviceManager;
	}

	@Override
	public void configurationSave(DeviceConfiguration deviceConfiguration) {
	}

	/**
	 * A missing entity, device or MAC address only logs and returns, so such configurations load
	 * untouched. Failing to get the DOM or the licence node instead throws IllegalStateException.
	 */
	@Override
	public void configurationLoad(DeviceConfiguration deviceConfiguration) {
		DeviceEntity deviceEntity = deviceConfiguration.getDevice();
		if (deviceEntity == null) {
            LOGGER.error("No DeviceEntity in loaded DeviceConfiguration.");
            return;
        }
		Device device = deviceManager.getDevice(deviceEntity.getId());
        if(device == null) {
            LOGGER.error("No device found when loading configuration.");
            return;
        }
        String mac = device.getProperty(DeviceProperty.MAC_ADDRESS.getKey(), String.class);
        if (mac == null) {
        	LOGGER.debug("No MAC address for device found when loading configuration, skipping licence check.");
        	return;
		}
        LOGGER.debug("Found MAC address {} for device when loading configuration.", mac);

		// Throws IllegalStateException if the version plugin cannot supply a usable selector,
		// before the DOM is touched.
		LicenceSelector licenceSelector = getLicenceSelector(deviceConfiguration);

		byte[] code = null;
		Node licenceNode = null;
		Document document = null;
		try {
			document = deviceConfiguration.getConfiguration();
			licenceNode = licenceSelector.selectLicence(document);
		} catch (JAXBException|DOMUtils.DOMException e) {
			throw new IllegalStateException("Unable to find or create licence node in configuration", e);
		}
		// Text that is not valid Base64 leaves code null, which is handled the same as having no
		// licence.
		try {
			code = Base64.getDecoder().decode(licenceNode.getTextContent());
		} catch (IllegalArgumentException e) {
			// code == null
		}
		if (code == null) {
			LOGGER.debug("Configuration does not contain a licence.");
		}

		// Null for a missing code or for bytes no stored licence matches.
		DeviceLicence currentLicence = licenceManager.findLicenceByCode(code);
		// This block only logs; it lists the stored licence's channel and codec limits for this
		// device's MAC.
		if (LOGGER.isDebugEnabled() && code != null) {
			if (currentLicence != null) {
				LOGGER.debug("Configuration contains {}", currentLicence);
				for (DeviceLicence.LicensedMAC licensedMAC : currentLicence.getLicensedMACs()) {
					if (licensedMAC.mac.equals(mac)) {
						LOGGER.debug("\tLicenced channels: {}, codecs: {}", licensedMAC.channels, licensedMAC.codecs);
						break;
					}
				}
			} else {
				LOGGER.debug("Configuration contains unknown licence.");
			}
		}

		List<DeviceLicence> acceptableLicences = getAcceptableLicences(device, deviceConfiguration);
		if (LOGGER.isDebugEnabled()) {
			for (DeviceLicence licence : acceptableLicences) {
				LOGGER.debug("Acceptable: {}", licence);
				for (DeviceLicence.LicensedMAC licensedMAC : licence.getLicensedMACs()) {
					if (licensedMAC.mac.equals(mac)) {
						LOGGER.debug("\tLicenced channels: {}, codecs: {}", licensedMAC.channels, licensedMAC.codecs);
						break;
					}
				}
			}
		}
		// A missing or unknown licence gives a null currentLicence, which never matches, so any
		// acceptable licence is written. With no acceptable licences the stored one is kept as is.
		if (!acceptableLicences.isEmpty() && !acceptableLicences.contains(currentLicence)) {
			LOGGER.debug("Replacing current licence with acceptable licence {}", acceptableLicences.get(0));
			Base64.Encoder encoder = Base64.getEncoder();

			// Only the first acceptable licence is used, so the order of the manager's query
			// results decides which one wins a tie.
			licenceNode.setTextContent(encoder.encodeToString(acceptableLicences.get(0).getCode()));
			// The node was edited in place inside document, and setConfiguration stores it. A
			// failure here is only logged, and loading continues.
			try {
				deviceConfiguration.setConfiguration(document);
			} catch (JAXBException|DOMUtils.DOMException e) {
				LOGGER.error("Failed to set changed configuration", e);
			}
		}
	}

	/**
	 * Formats the plugin version as major.minor.revision for error messages.
	 */
	private String getPluginVersion(DeviceConfiguration deviceConfiguration) {
		return "" +
				deviceConfiguration.getVersionPlugin().getMajorVer() + "." +
				deviceConfiguration.getVersionPlugin().getMinorVer() + "." +
				deviceConfiguration.getVersionPlugin().getRevision();
	}

	/**
	 * Loads the selector by class name from the configuration's version plugin, so each plugin
	 * version supplies its own way to locate the licence node. Both a load failure and a wrong
	 * type become IllegalStateException naming the plugin version.
	 */
	private LicenceSelector getLicenceSelector(DeviceConfiguration deviceConfiguration) {
		LicenceSelector licenceSelector = null;
		try {
			Object object = deviceConfiguration
					.getVersionPlugin()
					.getObject("de.lorvarel.names.deviceconfig.LicenceSelectorImpl");

			if (! (object instanceof LicenceSelector)) {
				throw new IllegalStateException("Error in version plugin (" + getPluginVersion(deviceConfiguration) + ") - LicenceSelectorImpl " +
						"does not implement interface LicenceSelector");
			}
			licenceSelector = (LicenceSelector) object;
			return licenceSelector;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Error in version plugin (" + getPluginVersion(deviceConfiguration) + ") - LicenceSelectorImpl " +
					"could not be loaded", e);
		}
	}

	/**
	 * Keeps only the most featured candidates, preferring TLS ones. For example, candidates
	 * A{TLS}, B{TLS, X} and C{X, Y, Z} give haveTls true. C is dropped, maxFeatures is 2 and the
	 * result is [B], even though C has more features.
	 */
	private List<DeviceLicence> getAcceptableLicences(Device device, DeviceConfiguration deviceConfiguration) {
		String fwVersionString = device.getProperty(DeviceProperty.FW_VERSION.getKey(), String.class);
		// The firmware property is read as hexadecimal, so "1A0" becomes 416.
		long fwVersion = Long.parseLong(fwVersionString, 16);
		String mac = device.getProperty(DeviceProperty.MAC_ADDRESS.getKey(), String.class);
		int channels = deviceConfiguration.getChannelCount();
		int codecs = deviceConfiguration.getCodecCount();
		List<DeviceLicence> licences = licenceManager.getLicences(fwVersion, mac, channels, codecs);
		boolean haveTls = false;
		for (DeviceLicence licence : licences) {
			if (licence.getFeatures().contains(Feature.TLS)) {
				haveTls = true;
			}
		}
		// Counts features only over licences that survive the TLS rule, so a larger non-TLS
		// licence cannot raise the bar.
		int maxFeatures = 0;
		for (DeviceLicence licence : licences) {
			// If we have TLS licences and this licence is not a TLS licence, skip this licence
			if (haveTls && !licence.getFeatures().contains(Feature.TLS)) {
				continue;
			}
			maxFeatures = Math.max(maxFeatures, licence.getFeatures().size());
		}
		List<DeviceLicence> acceptableLicences = new ArrayList<>(licences.size());
		for (DeviceLicence licence : licences) {
			// If we have TLS licences and this licence is not a TLS licence, skip this licence
			if (haveTls && !licence.getFeatures().contains(Feature.TLS)) {
				continue;
			}
			// Every licence tied at the maximum is kept, in query order.
			if (licence.getFeatures().size() < maxFeatures) {
				continue;
			}
			acceptableLicences.add(licence);
		}
		return acceptableLicences;
	}
}
