package de.lorvarel.names.gui.modules.deviceconfig.policy.utils;

/**
 * The policy editor's name for the GUI's error dialog.
 */
public class ErrorDialogProvider extends de.lorvarel.names.gui.custom.ErrorDialogProvider {

	public ErrorDialogProvider(String text, Throwable throwable) {
		super(text, throwable);
	}
}
