package de.lorvarel.names.tools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.rap.fileupload.FileDetails;
import org.eclipse.rap.fileupload.FileUploadReceiver;

/**
 * Keeps an uploaded file in memory.
 */
public class ByteUploadReceiver extends FileUploadReceiver {

	private volatile byte[] data;

	@Override
	public void receive(InputStream stream, FileDetails details) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int read;
		while ((read = stream.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
		data = out.toByteArray();
	}

	/**
	 * @return The content of the last uploaded file, null before an upload
	 */
	public byte[] getData() {
		return data;
	}
}
