package de.lorvarel.names.modules;

import de.lorvarel.names.Names;

/**
 * Called with the NAMES server when the module is loaded.
 */
public interface Module {

	public void load(Names names);

}
