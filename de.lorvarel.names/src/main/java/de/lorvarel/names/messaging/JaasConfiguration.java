package de.lorvarel.names.messaging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;

/**
 * Overrides default Configuration to programmatically wire {@link AppConfigurationEntry}s
 * to a {@link javax.security.auth.login.LoginContext} for a given name.
 */
public class JaasConfiguration extends Configuration {

    /**
     * Keyed by configuration name, and each list's order is the order in which its LoginModules
     * are consulted. A list is created on the first insert and can become empty after removeEntry.
     */
    private final Map<String, List<AppConfigurationEntry>> configuration = new HashMap<>();

    @Override
    public synchronized AppConfigurationEntry[] getAppConfigurationEntry(String name) {
        final List<AppConfigurationEntry> entries = this.configuration.get(name);
        if (entries == null || entries.isEmpty()) {
            // An empty list is treated like an unknown name, and null tells the caller that no
            // entries exist for it.
            return null;
        }

        // A new array is built on every call, so callers cannot change the stored list through it.
        return entries.toArray(new AppConfigurationEntry[0]);
    }

    public synchronized void addEntry(String name, String loginModuleName,
            AppConfigurationEntry.LoginModuleControlFlag loginModuleControlFlag, Map<String, ?> options) {
        // -1 is never a valid index, so the entry is always appended.
        insertEntry(name, -1, loginModuleName, loginModuleControlFlag, options);
    }

    public synchronized void insertEntry(String name, int index, String loginModuleName,
            AppConfigurationEntry.LoginModuleControlFlag loginModuleControlFlag, Map<String, ?> options) {
        List<AppConfigurationEntry> entries = this.configuration.get(name);
        if (entries == null) {
            entries = new ArrayList<>();
            this.configuration.put(name, entries);
        }

        if (options == null) {
            // AppConfigurationEntry rejects null options, so a missing map becomes an empty one.
            options = Collections.emptyMap();
        }

        // Out-of-range indexes append instead of failing. For example, with 2 entries, index 5
        // adds the entry at position 2.
        if (index >= 0 && index <= entries.size()) {
            entries.add(index, new AppConfigurationEntry(loginModuleName, loginModuleControlFlag, options));
        } else {
            entries.add(new AppConfigurationEntry(loginModuleName, loginModuleControlFlag, options));
        }
    }

    public synchronized void removeEntry(String name, String loginModuleName) {
        final List<AppConfigurationEntry> entries = this.configuration.get(name);
        if (entries == null) {
            return;
        }

        for (Iterator<AppConfigurationEntry> i=entries.iterator(); i.hasNext();) {
            // Only the first entry with this module name is removed. An unknown name or module is
            // ignored.
            if (i.next().getLoginModuleName().equals(loginModuleName)) {
                i.remove();
                break;
            }
        }
    }



    /**
     * Serves for configuring a given {@link javax.security.auth.spi.LoginModule} with the information of
     * {@code optionName} and {@code option}. The {@code option} will be overridden if it exists.
     *
     * @param name the name of the configuration.
     * @param loginModuleName the full qualified class name of the {@link javax.security.auth.spi.LoginModule}.
     * @param optionName The name of the option to set.
     * @param option The option to set.
     */
    public synchronized void setOption(String name, String loginModuleName,
            String optionName, Object option) {
        final List<AppConfigurationEntry> entries = this.configuration.get(name);
        if (entries == null) {
            // Unlike removeEntry, an unknown configuration name is an error here.
            throw new IllegalArgumentException("No entries for name " + name + " exist.");
        }

        final int size = entries.size();
        for (int i=0; i<size; i++) {
            final AppConfigurationEntry entry = entries.get(i);
            if (entry.getLoginModuleName().equals(loginModuleName)) {
                // create the new Map
                final Map<String, Object> newOptions = new HashMap<>(entry.getOptions());
                // An entry's options cannot be changed in place, so a copied map goes into a
                // replacement entry at the same position.
                newOptions.put(optionName, option);

                // build the configuration with the changes
                final AppConfigurationEntry newEntry = new AppConfigurationEntry(loginModuleName,
                        entry.getControlFlag(), newOptions);

                // replace with the new configuration
                entries.set(i, newEntry);

                // we are done
                return;
            }
        }

        // if this point is reached the loginModuleName does not match any entry
        throw new IllegalArgumentException("No entry with loginModuleName "
                + loginModuleName + " exists for the configuration " + name);
    }

}
