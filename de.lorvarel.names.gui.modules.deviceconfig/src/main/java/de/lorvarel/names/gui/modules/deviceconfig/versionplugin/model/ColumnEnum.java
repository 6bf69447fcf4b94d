/*
 * Contract for types that supply a Column through getColumn.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model;

public interface ColumnEnum
{
    Column getColumn();
}
