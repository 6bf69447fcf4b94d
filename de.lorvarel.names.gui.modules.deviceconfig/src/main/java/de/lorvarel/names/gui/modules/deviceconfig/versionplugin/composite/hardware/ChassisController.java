/*
 * Holds the chassis model object passed to its constructor and does nothing further with it.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware;

import de.lorvarel.names.dom.deviceconfig.ChassisType;

public class ChassisController
{
	private ChassisType chassis;


	public ChassisController(ChassisType chassisType)
	{
		chassis = chassisType;
	}
}
