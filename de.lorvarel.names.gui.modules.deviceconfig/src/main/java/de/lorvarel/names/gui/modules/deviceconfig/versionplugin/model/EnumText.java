/*
 * A single-method contract for types that supply display text.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model;

public interface EnumText {
  public String getText();
}
