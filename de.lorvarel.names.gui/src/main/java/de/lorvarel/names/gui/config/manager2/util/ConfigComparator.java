/*
 * Orders ConfigurationHolder objects by one column chosen at construction (name, revision or
 * timestamp). When ascending is false the order is reversed. The column must not be null, or the
 * constructor throws.
 */
package de.lorvarel.names.gui.config.manager2.util;

import de.lorvarel.names.api.client.deviceconfig.ConfigurationHolder;
import de.lorvarel.names.gui.config.manager2.model.ConfigColumn;

import java.util.Comparator;

public class ConfigComparator implements Comparator<ConfigurationHolder>{

    private final ConfigColumn configColumn;
    private final boolean ascending;

    public ConfigComparator(ConfigColumn configColumn, boolean ascending) {
        if(configColumn == null) throw new IllegalArgumentException("Argument 'configColumn' must not be null");
        this.configColumn = configColumn;
        this.ascending = ascending;
    }

    @Override
    public int compare(ConfigurationHolder o1, ConfigurationHolder o2) {
        int result = 0;
        switch (configColumn) {
            case NAME:
                // Null names sort before any non-null name, and two null names are equal.
                // Otherwise this is a plain String comparison, which is case-sensitive, so "B"
                // comes before "a".
                if(o1.getName() == null && o2.getName() == null) result = 0;
                else if(o1.getName() == null) result = -1;
                else if(o2.getName() == null) result = 1;
                else result = o1.getName().compareTo(o2.getName());
                break;
            case REVISION:
                // Revisions are compared numerically and mapped to -1, 0 or 1; for example,
                // revision 3 against 7 gives -1.
                result = (o1.getRevision() < o2.getRevision()) ? -1 : ((o1.getRevision() > o2.getRevision()) ? 1 : 0);
                break;
            case TIMESTAMP:
                // Delegates to the natural ordering of the timestamp objects themselves.
                result = o1.getTimestamp().compareTo(o2.getTimestamp());
                break;
        }
        // Descending order negates the result, so revisions 3 and 7 give 1 instead of -1.
        return ascending ? result : result * -1;
    }
}
