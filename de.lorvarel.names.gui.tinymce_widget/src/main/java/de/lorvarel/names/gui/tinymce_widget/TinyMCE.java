/*
 * Builds an RAP composite that hosts a browser-side TinyMCE editor. The constructor first
 * registers each bundled file from the classpath with RWT's resource manager. It then asks the
 * client to load every JavaScript file by its served location. Finally it creates a remote object
 * named after this class and passes it this widget's id as "parent". Disposing destroys that
 * remote object before the widget itself.
 */
package de.lorvarel.names.gui.tinymce_widget;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.rap.rwt.RWT;
import org.eclipse.rap.rwt.client.service.JavaScriptLoader;
import org.eclipse.rap.rwt.remote.RemoteObject;
import org.eclipse.rap.rwt.service.ResourceManager;
import org.eclipse.rap.rwt.widgets.WidgetUtil;
import org.eclipse.swt.widgets.Composite;

public class TinyMCE extends Composite {
	/**
	 * Scripts are required in this list order; the CSS and font entries are only registered, not
	 * loaded.
	 */
	private static final String[] RESOURCES = new String[] {
		"loader.js",
		"tinymce.js",
		"themes/modern/theme.min.js",
		"skins/lightgray/skin.min.css",
		"skins/lightgray/content.min.css",
		"skins/lightgray/fonts/tinymce.woff",
		"skins/lightgray/fonts/tinymce.ttf",
		"plugins/paste/plugin.min.js",
		"plugins/save/plugin.min.js",
		"plugins/table/plugin.min.js"
	};

	private final ResourceManager resourceManager;
	private final JavaScriptLoader javaScriptLoader;
	private final RemoteObject remoteObject;

	public TinyMCE(final Composite parent, int style) {
		super(parent, style);

		resourceManager = RWT.getResourceManager();
		javaScriptLoader = RWT.getClient().getService(JavaScriptLoader.class);

		// Registration must come first, because getLocation resolves only registered names.
		registerResources();
		loadJavaScriptResources();

		remoteObject = RWT.getUISession().getConnection().createRemoteObject(getClass().getName());
		remoteObject.set("parent",  WidgetUtil.getId(this));
	}

	@Override
	public void dispose() {
		// The remote object is destroyed while the widget still exists.
		remoteObject.destroy();
		super.dispose();
	}

	private void registerResources() {
		for(String resource : RESOURCES) {
			String name = getResourceName(resource);
			// Registrations outlive a single widget, so later instances skip files that are
			// already registered.
			if(!resourceManager.isRegistered(name)) {
				try(InputStream inputStream = getClass().getClassLoader().getResourceAsStream(name)) {
					resourceManager.register(name, inputStream);
				} catch(IOException e) {
					// An IOException from register or from closing the stream becomes an unchecked
					// exception, which aborts construction.
					throw new IllegalStateException(e);
				}
			}
		}
	}

	private void loadJavaScriptResources() {
		for(String resource : RESOURCES) {
			// For example, "plugins/table/plugin.min.js" is required, while
			// "skins/lightgray/skin.min.css" is skipped.
			if(resource.endsWith(".js")) {
				String resourcePath = resourceManager.getLocation(getResourceName(resource));
				javaScriptLoader.require(resourcePath);
			}
		}
	}

	/**
	 * For example, "tinymce.js" becomes "de/lorvarel/names/gui/tinymce_widget/tinymce.js", used as
	 * both classpath path and registered name.
	 */
	private String getResourceName(String resource) {
		return getClass().getPackage().getName().replace('.', '/') + "/" + resource;
	}
}
