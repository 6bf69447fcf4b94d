package de.lorvarel.names.gui.modules.deviceconfig.policy.utils;

/**
 * Includes {@link EnumText2} and provides a {@link #getModel()} method
 * which returns a model element.
 * Most implementations should just return the enum itself.
 */
public interface EnumModel extends EnumText2 {

	/** 
	 * @return Model element for viewers. For enums it should simply be the enum instance itself.
	 * */
	Object getModel();
}
