/*
 * Orders FirmwareUpdate objects by the string of one chosen FirmwareColumn: DESCRIPTION uses
 * getDecription, VERSION uses getFileName, and TIMESTAMP gives empty strings, so every pair ties.
 * The column and direction are fixed at construction, and a null column is rejected there, so
 * compare never switches on null.
 */
package de.lorvarel.names.gui.firmwares;

import de.lorvarel.names.webservice.clients.FirmwareUpdate;

import java.util.Comparator;

public class FirmwareComparator implements Comparator<FirmwareUpdate>
{
    private final FirmwareColumn firmwareColumn;
    private final boolean        ascending;

    public FirmwareComparator(FirmwareColumn firmwareColumn, boolean ascending)
    {
        if (firmwareColumn == null)
        {
            throw new IllegalArgumentException("Argument 'firmwareColumn' must not be null");
        }

        this.firmwareColumn = firmwareColumn;
        this.ascending = ascending;
    }

    @Override
    public int compare(FirmwareUpdate o1, FirmwareUpdate o2)
    {
        String one = null;
        String two = null;

        switch (firmwareColumn)
        {
            case DESCRIPTION:
                one = o1.getDecription();
                two = o2.getDecription();
                break;

            case TIMESTAMP:
                one = "";
                two = "";
                break;

            case VERSION:
                one = o1.getFileName();
                two = o2.getFileName();
                break;

            default:
                break;
        }

        // A null sorts before a non-null value; two nulls are equal.
        int result = (one != null) ? (two != null) ? one.compareTo(two) : 1 : (two != null) ? -1 : 0;
        // Descending flips the sign: comparing "a" to "b" gives a negative result, which becomes
        // positive, so "b" sorts first.
        return (ascending) ? result : (-1 * result);
    }
}
