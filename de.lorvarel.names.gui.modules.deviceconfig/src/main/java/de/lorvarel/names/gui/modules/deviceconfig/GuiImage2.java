/*
 * Maps each enum constant to a PNG file name and resolves that file for the current GUI theme,
 * falling back to the standard theme. getImage and getImageLocation both ask hasThemeImage whether
 * the current theme has the file. hasThemeImage caches that answer per theme. The two methods then
 * either build an SWT Image from the class path or register the file with the RWT resource manager
 * and return its URL. Each constant keeps its own cache map, and access to it is synchronized on
 * that constant.
 */
package de.lorvarel.names.gui.modules.deviceconfig;

import de.lorvarel.names.devconf.tools.Helper;
import de.lorvarel.names.gui.Theme;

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

public enum GuiImage2 {

    /**
     * Constants without an argument use their name in lower case plus ".png", so PAGE_EDIT maps to
     * page_edit.png. UPLOAD_TO_GATEWAY names its file explicitly instead.
     */
    CANCEL, CERTIFICATE, COMMIT, DETAILS, DISCARD, DOWN, ERROR, ERROR2, FILTER, HELP, INFO, ITEMADD, ITEMREMOVE, JUMP, KEY, LOCKED, LOGO, LOGOUT, LOGS, MAINTENANCE, NEXT, OK, PAGE_EDIT, PHONE, PREVIOUS, PROFILE, REFRESH, RUNNING, SAVEFILE, SELECTFILE, UPLOAD, UP, UPLOAD_TO_GATEWAY("gateway_upload.png"), USER_OFFLINE, USER_ONLINE, WARNING, WIZARD,
	/**
	 * EXIT takes LOGOUT's file name through the copy constructor, which skips checkFile. EXIT
	 * still has its own existence cache, separate from LOGOUT's.
	 */
	V_SEPARATOR, EXIT(LOGOUT);
    private static final Logger logger = LoggerFactory.getLogger(GuiImage2.class);
    /**
     * Per-theme cache of whether the file exists, filled lazily by hasThemeImage and never
     * cleared. A theme that was already checked is never looked up again.
     */
    private final Map<Theme, Boolean> themes = new HashMap<>();
    private final String filename;
	
    GuiImage2(String filename) {
        this.filename = filename;
        checkFile();
    }
    
    GuiImage2(GuiImage2 guiImage) {
    	this.filename = guiImage.filename;
    }
    
    GuiImage2() {
        this.filename = name().toLowerCase() + ".png";
        checkFile();
    }
    
    /**
     * get Image for current Theme 
     * @return
     */
    public Image getImage() {
        Theme currentTheme = GuiHelper.getTheme();
        Image image2 = null;
        // When the current theme lacks the file, the standard theme is used. A null result
        // therefore means the standard lookup failed as well.
        if (hasThemeImage(currentTheme)) {
        	image2 = getImage(currentTheme);
        } else {
            logger.debug("No theme image found for [{}], using standard image", filename);
            image2 = getImage(Theme.STANDARD);
        }
        if (image2 == null) {
            logger.error("No image found for [{}]", filename);
        }
        return image2;
    }
    
    public String getImageLocation() {
        Theme currentTheme = GuiHelper.getTheme();
        String url = null;
        if (hasThemeImage(currentTheme)) {
        	url = getImageLocation(currentTheme);
        } else {
            logger.debug("No theme image location found for [{}], using standard image location", filename);
            url = getImageLocation(Theme.STANDARD);
        }
        if (url == null) {
            logger.error("No image location found for [{}]", filename);
        }
        return url;
    }

    /**
     * Just for info output
     */
    private void checkFile() {
    	// Runs while the enum constants are being built, before the static logger field is
    	// assigned, which is why this reports on System.err rather than through the logger.
    	if (!hasThemeImage(Theme.STANDARD)) {
            System.err.printf("No file found for [%s] in standard theme [%s]", filename, Theme.STANDARD.getPath());
        }
	}

	 /**
     * Prevent repeated file operations
     * 
     * @param theme
     * @return Whether an image for the theme exists. 
     */
	private synchronized boolean hasThemeImage(Theme theme) {
        
        // A Boolean rather than a boolean, so that null can mark a theme not yet checked, as
        // opposed to a cached false.
        Boolean result = themes.get(theme);
        
        if (result == null) {
            result = Helper.fileExists(theme.getPath() + filename);
            themes.put(theme, result);
        }
        
        return result;
    }
	
	/**
	 * Call by getImage()
	 * 
	 * @param theme
	 * @return Image
	 */
    private Image getImage(Theme theme) {
        // A new Image is built from the class path resource on every call and nothing is cached.
        // The stream is closed in finally even if the Image constructor throws.
        InputStream img = (GuiHelper.class).getClassLoader().getResourceAsStream(theme.getPath() + filename);
        if (img == null) {
            logger.warn("Image not found for [{}]", filename);
            return null;
        }
        try {
            return  new Image(Display.getCurrent(), img);
        } finally {
            try {
                img.close();
            } catch (IOException e) {
                logger.warn("Error while closing image stream for [{}]", filename, e);
            }
        }
    }
	
	/**
	 * call by getImageLocation
	 * 
	 * @param theme
	 * @return Image URL
	 */
    private String getImageLocation(Theme theme) {
    	ResourceManager resourceManager = RWT.getResourceManager();
    	String fileNameWithPath = theme.getPath() + filename;
		// Each path is registered only once; later calls go straight to getLocation. A missing
		// resource throws a RuntimeException instead of returning null as getImage does. An
		// IOException is only logged, and getLocation is still called.
		if (!resourceManager.isRegistered(fileNameWithPath)) {
			try (InputStream inputStream = (GuiHelper.class).getClassLoader().getResourceAsStream(fileNameWithPath)) {
				if (inputStream == null) {
					throw new RuntimeException("Resource not found for filename [" + fileNameWithPath + "] in theme [" + theme.name() + "]");
				}
				resourceManager.register(fileNameWithPath, inputStream);
			} catch (IOException e) {
    			logger.error("Error while loading file [" + fileNameWithPath +"]", e);
			}
    	}
    	return resourceManager.getLocation(fileNameWithPath);
	}
    
    
    public String toString() {
        return "GuiImage [" + name() + "], Filename [" + filename + "]";
    }
}
