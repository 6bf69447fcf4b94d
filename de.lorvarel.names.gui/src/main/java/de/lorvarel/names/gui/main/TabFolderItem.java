/*
 * Identifies the main folder's tabs; toString gives each tab its display title.
 */
package de.lorvarel.names.gui.main;

public enum TabFolderItem
{
    Targets,
    TargetGroups;

    @Override
    public String toString()
    {
        return this == Targets ? "Targets" : "Target Groups";
    }
}
