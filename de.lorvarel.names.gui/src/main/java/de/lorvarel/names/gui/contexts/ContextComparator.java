/*
 * Orders SSL contexts by lower-cased name, ascending or descending as chosen at construction.
 */
package de.lorvarel.names.gui.contexts;

import de.lorvarel.names.webservice.clients.SslContextInformation;

import java.util.Comparator;

/**
 * Helper class to compare SSL contexts by name, ignoring case, when sorting.
 * 
 */
public class ContextComparator implements Comparator<SslContextInformation> {
    private final boolean ascending;

    public ContextComparator(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public int compare(SslContextInformation o1, SslContextInformation o2) {
        // A null context compares as an empty name, so nulls sort first when ascending and last
        // when descending.
        String str1 = "";
        String str2 = "";

        if (o1 != null) {
            str1 = o1.getName().toLowerCase();
        }
        if (o2 != null) {
            str2 = o2.getName().toLowerCase();
        }

        // Example: "Beta" and "alpha" compare as "beta" against "alpha", which is positive, so
        // "alpha" comes first ascending; descending negates the result.
        return ascending ? str1.compareTo(str2) : -str1.compareTo(str2);
    }
}
