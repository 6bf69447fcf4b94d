/*
 * Maps each constant to a PNG file name and loads that file from the classpath under the active
 * theme's path, falling back to the standard theme when the active theme lacks it. Whether a file
 * exists is cached per theme and constant. getImage builds a new SWT Image on the current Display,
 * while getImageLocation registers the file once with the RAP resource manager and returns its
 * location. Constructors that derive or take a file name check it against the standard theme at
 * enum initialisation and only log an error if it is missing.
 */
package de.lorvarel.names.gui;

import de.lorvarel.names.tools.Helper;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.rap.rwt.RWT;
import org.eclipse.rap.rwt.service.ResourceManager;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All images used by the names application.
 *
 *
 */
public enum GuiImage {

	CANCEL,
	CERTIFICATE,
    COMMIT,
	DETAILS,
	DISCARD,
    ERROR,
    ERROR2,
	FILTER,
	HELP,
	INFO,
	ITEMADD,
	ITEMREMOVE,
	JUMP,
	KEY,
    LOCKED,
    LOGO,
	LOGOUT,
	LOGS,
	MAINTENANCE,
	NEXT,
	OK,
	PAGE_EDIT,
	PHONE,
	PREVIOUS,
	PROFILE,
	REFRESH,
	RUNNING,
	SAVEFILE,
	SELECTFILE,
	UPLOAD,
	UPLOAD_TO_GATEWAY("gateway_upload.png"),
	USER_OFFLINE,
	USER_ONLINE,
	WARNING,
	WIZARD,
	V_SEPARATOR,
    /**
     * EXIT copies LOGOUT's file name, which is already set because LOGOUT is declared earlier;
     * this constructor skips checkFile, so no load-time check runs for EXIT.
     */
    EXIT(LOGOUT);

	private static final Logger logger = LoggerFactory.getLogger(GuiImage.class);

	/**
	 * Filled lazily by hasThemeImage, so the classpath lookup for a theme runs once per constant,
	 * and a false result is cached too.
	 */
	private final Map<Theme, Boolean> themes = new HashMap<Theme, Boolean>();
	private final String filename;






    private GuiImage(String filename) {
		this.filename = filename;
		checkFile();
	}

	private GuiImage(GuiImage guiImage) {
		this.filename = guiImage.filename;
	}

	private GuiImage() {
		// For example, PAGE_EDIT becomes "page_edit.png".
		this.filename = name().toLowerCase() + ".png";
		checkFile();
	}

	@Override
	public String toString() {
		return "GuiImage [" + name() + "], Filename [" + filename + "]";
	}

	public Image getImage() {
		final Image image;
		Theme currentTheme = GuiHelper.getTheme();

		if (hasThemeImage(currentTheme)) {
			image = getImage(currentTheme);
		}
		else {
			logger.debug("No theme image found for [{}], using standard image", filename);
			image = getImage(Theme.STANDARD);
		}

		// Null only when even the chosen theme's stream could not be opened.
		if (image == null)
			logger.error("No image found for [{}]", filename);
		return image;
	}


	public String getImageLocation() {
		String location;
		Theme currentTheme = GuiHelper.getTheme();

		if (hasThemeImage(currentTheme)) {
			location = getImageLocation(currentTheme);
		}
		else {
			logger.debug("No theme image location found for [{}], using standard image location", filename);
			location = getImageLocation(Theme.STANDARD);
		}

		if (location == null)
			logger.error("No image location found for [{}]", filename);
		return location;
	}


	/**
	 * Checks if the file exists as resource in the standard theme.
	 */
	private void checkFile() {
		if (!hasThemeImage(Theme.STANDARD))
			LoggerFactory.getLogger(GuiImage.class).error("No file found for [{}] in standard theme [{}]", filename, Theme.STANDARD.getPath());
	}


	/**
	 * Checks if the file exists as resource in the theme.
	 */
	private boolean hasThemeImage(Theme theme) {
		Boolean result = themes.get(theme);

		if (result == null) {
			result = Helper.fileExists(theme.getPath() + filename);
			themes.put(theme, result);
		}

		return result;
	}


	private Image getImage(Theme theme) {
		InputStream img = GuiHelper.class.getClassLoader().getResourceAsStream(theme.getPath() + filename);

		if (img == null) {
			logger.warn("Image not found for [{}]", filename);
			return null;
		}
		try {
			// Every call creates a new Image; the finally block closes the stream whether or not
			// construction throws.
			return new Image(Display.getCurrent(), img);
		} finally {
			try {
				img.close();
			} catch (IOException e) {
				logger.error("Error while closing image stream for [" + filename + "]", e);
			}
		}
	}


	private String getImageLocation(Theme theme) {
		ResourceManager resourceManager = RWT.getResourceManager();
		String fileNameWithPath = theme.getPath() + filename;

		// Registration happens only on the first call for a path; a missing resource raises a
		// RuntimeException, which the IOException handler does not catch.
		if (!resourceManager.isRegistered(fileNameWithPath)) {
			try (InputStream inputStream = GuiHelper.class.getClassLoader().getResourceAsStream(fileNameWithPath)) {
				if (inputStream != null) {
					resourceManager.register(fileNameWithPath, inputStream);
				} else {
					throw new RuntimeException("Resource not found for filename ["+fileNameWithPath+"] in theme ["+theme.name()+"]");
				}
			} catch (IOException e) {
				logger.error("Error while loading file [" + fileNameWithPath + "]", e);
			}
		}
		return resourceManager.getLocation(fileNameWithPath);
	}
}
