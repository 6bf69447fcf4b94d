/*
 * Orders Moh entries by description or by key, depending on the column given at construction. When
 * ascending is false the order is reversed. A null column is rejected in the constructor.
 */
package de.lorvarel.names.gui.config.moh;

import de.lorvarel.names.webservice.clients.Moh;

import java.util.Comparator;

public class MohComparator implements Comparator<Moh>{

    private final MohColumn mohColumn;
    private final boolean ascending;

    public MohComparator(MohColumn mohColumn, boolean ascending) {
        if(mohColumn == null) throw new IllegalArgumentException("Argument 'mohColumn' must not be null");
        this.mohColumn = mohColumn;
        this.ascending = ascending;
    }

    @Override
    public int compare(Moh o1, Moh o2) {
        String one = null;
        String two = null;
        switch (mohColumn) {
            case DESCRIPTION:
                one = o1.getDecription();
                two = o2.getDecription();
                break;
            case TIMESTAMP:
                // Both sides get the same empty string, so every pair compares equal. A stable
                // sort such as Collections.sort therefore keeps the incoming order.
                one = "";
                two = "";
                break;
            case NAME:
                one = o1.getMohKey();
                two = o2.getMohKey();
                break;
        }
        // A null sorts before a non-null value; two nulls are equal.
        int result = (one != null) ? (two != null) ? one.compareTo(two) : 1 : (two != null) ? -1 : 0;
        // Descending order only negates the result; for example, keys "a" and "b" give -1
        // ascending and 1 descending.
        return (ascending) ? result : -result;
    }
}
