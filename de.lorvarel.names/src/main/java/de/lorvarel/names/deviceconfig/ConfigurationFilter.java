/*
 * Declares load and save callbacks for a DeviceConfiguration. Filters sort by implementing class
 * name, but any comparison against a LicenceConfigurationFilter returns 0, meaning equal.
 */
package de.lorvarel.names.deviceconfig;

import de.lorvarel.names.devicelicence.LicenceConfigurationFilter;

public interface ConfigurationFilter extends Comparable<ConfigurationFilter> {
    void configurationLoad(final DeviceConfiguration config);
    void configurationSave(final DeviceConfiguration config);

    @Override
    default public int compareTo(final ConfigurationFilter other) {
        if (other instanceof LicenceConfigurationFilter) {
            return 0;
        } else {
            return this.getClass().getName().compareTo(other.getClass().getName());
        }
    }
}
