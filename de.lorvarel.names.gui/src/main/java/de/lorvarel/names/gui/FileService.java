package de.lorvarel.names.gui;

import de.lorvarel.names.tools.ByteUploadReceiver;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.rap.fileupload.FileUploadEvent;
import org.eclipse.rap.fileupload.FileUploadHandler;
import org.eclipse.rap.fileupload.FileUploadListener;
import org.eclipse.rap.rwt.RWT;
import org.eclipse.rap.rwt.client.service.UrlLauncher;
import org.eclipse.rap.rwt.service.ServerPushSession;
import org.eclipse.rap.rwt.service.ServiceHandler;
import org.eclipse.rap.rwt.widgets.FileUpload;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends files to the browser as downloads and receives files that the user uploads.
 */
public class FileService {

	private static final Logger logger = LoggerFactory.getLogger(FileService.class);

	private static final String SERVICE_HANDLER_ID = "de.lorvarel.names.gui.download";
	/**
	 * Offered downloads by their random token, until the browser fetches them.
	 */
	private static final Map<String, Download> downloads = new ConcurrentHashMap<>();

	/**
	 * Receives the content of an uploaded file on the UI thread.
	 */
	public interface UploadCallBack {
		void uploadFinished(byte[] data);
	}

	private FileService() {
	}

	/**
	 * Lets the browser save the data under the file name. The data is kept until the browser
	 * fetches it once.
	 */
	public static void sendDownload(byte[] data, String fileName, Control owner) {
		registerServiceHandler();
		String token = UUID.randomUUID().toString();
		downloads.put(token, new Download(data, fileName));
		String url = RWT.getServiceManager().getServiceHandlerUrl(SERVICE_HANDLER_ID) + "&token=" + token;
		RWT.getClient().getService(UrlLauncher.class).openURL(url);
		logger.debug("Download [{}] of [{}] bytes offered", fileName, data.length);
	}

	/**
	 * Creates a button that opens the browser's file selection. The chosen file is uploaded at
	 * once and its content handed to the callback.
	 */
	public static FileUpload createUploadButton(Composite parent, String text, final UploadCallBack uploadCallBack) {
		final FileUpload fileUpload = new FileUpload(parent, SWT.NONE);
		fileUpload.setText(text);
		fileUpload.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		final Display display = parent.getDisplay();
		final ByteUploadReceiver receiver = new ByteUploadReceiver();
		final FileUploadHandler handler = new FileUploadHandler(receiver);
		final ServerPushSession pushSession = new ServerPushSession();
		handler.addUploadListener(new FileUploadListener() {
			@Override
			public void uploadProgress(FileUploadEvent event) {
				// progress is not shown
			}

			@Override
			public void uploadFinished(FileUploadEvent event) {
				final byte[] data = receiver.getData();
				display.asyncExec(new Runnable() {
					@Override
					public void run() {
						pushSession.stop();
						uploadCallBack.uploadFinished(data);
					}
				});
			}

			@Override
			public void uploadFailed(final FileUploadEvent event) {
				display.asyncExec(new Runnable() {
					@Override
					public void run() {
						pushSession.stop();
						DialogFactory.createErrorMessageBox("Error while uploading file", event.getException(), logger);
					}
				});
			}
		});
		fileUpload.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				pushSession.start();
				fileUpload.submit(handler.getUploadUrl());
			}
		});
		fileUpload.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent event) {
				pushSession.stop();
				handler.dispose();
			}
		});
		return fileUpload;
	}

	private static void registerServiceHandler() {
		try {
			RWT.getServiceManager().registerServiceHandler(SERVICE_HANDLER_ID, new DownloadServiceHandler());
		} catch (IllegalArgumentException alreadyRegistered) {
			// registered by an earlier download of this application
		}
	}

	private static class Download {
		private final byte[] data;
		private final String fileName;

		private Download(byte[] data, String fileName) {
			this.data = data;
			this.fileName = fileName;
		}
	}

	/**
	 * Serves an offered download as an attachment.
	 */
	private static class DownloadServiceHandler implements ServiceHandler {
		@Override
		public void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
			String token = request.getParameter("token");
			Download download = (token == null) ? null : downloads.remove(token);
			if (download == null) {
				response.sendError(HttpServletResponse.SC_NOT_FOUND);
				return;
			}
			response.setContentType("application/octet-stream");
			response.setContentLength(download.data.length);
			response.setHeader("Content-Disposition", "attachment; filename=\"" + download.fileName
					+ "\"; filename*=UTF-8''" + URLEncoder.encode(download.fileName, StandardCharsets.UTF_8.name()).replace("+", "%20"));
			response.getOutputStream().write(download.data);
		}
	}
}
