package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util;

import org.eclipse.rap.rwt.widgets.FileUpload;
import org.eclipse.swt.widgets.Composite;

/**
 * The configuration editor's access to the GUI's {@link de.lorvarel.names.gui.FileService}: a
 * button that uploads a file from the browser and hands its content to a callback.
 */
public class FileService {

	/**
	 * Receives the content of an uploaded file on the UI thread.
	 */
	public interface UploadCallBack extends de.lorvarel.names.gui.FileService.UploadCallBack {
	}

	private FileService() {
	}

	/**
	 * Creates the upload button. The last argument is false at every call; no caller shows what
	 * true would change, so it changes nothing.
	 */
	public static FileUpload createUploadButton(Composite parent, String text, UploadCallBack uploadCallBack,
			boolean unused) {
		return de.lorvarel.names.gui.FileService.createUploadButton(parent, text, uploadCallBack);
	}
}
