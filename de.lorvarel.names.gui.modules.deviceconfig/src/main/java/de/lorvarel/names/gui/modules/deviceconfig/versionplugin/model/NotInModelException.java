/*
 * A checked exception with no added state, declared by ConfigTreeElement.getComposite.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model;

public class NotInModelException extends Exception {
}
