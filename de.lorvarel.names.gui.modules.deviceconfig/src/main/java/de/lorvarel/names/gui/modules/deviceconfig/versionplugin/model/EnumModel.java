/*
 * Extends EnumText with getModel, which returns an associated object.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model;

public interface EnumModel extends EnumText {
  public Object getModel();
}
