/*
 * Shows the version and build timestamp of each system module. The constructor first fills
 * buildData from the build rows that SoapHelper.getBuildInformation returns. It then adds the web
 * GUI's own values, read from its servlet manifest. Only after that are widgets created from the
 * map, so createList must run after createInformationMap. A failed SOAP request aborts
 * construction through Helper.throwRuntimeException, and a missing or unreadable manifest ends in
 * an IllegalStateException.
 */
package de.lorvarel.names.gui.info;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Build;
import de.lorvarel.names.webservice.clients.ManifestEntry;
import de.lorvarel.names.webservice.clients.Module;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import javax.servlet.ServletContext;

import org.eclipse.rap.rwt.RWT;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BuildInformationComposite extends Composite {

	private static final Logger logger = LoggerFactory.getLogger(BuildInformationComposite.class);

	/**
	 * Maps each module to its manifest entries and their values; being a HashMap, it puts the
	 * module blocks on screen in no fixed order.
	 */
	private final Map<Module, Map<ManifestEntry, String>> buildData = new HashMap<>();

	public BuildInformationComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout());
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		ElementFactory.setGridLayoutSpacing(this, 30, 10);
		ElementFactory.setGridLayoutMargin(this, 30, 20);

		// Create information map:
		try {
			createInformationMap(SoapHelper.getBuildInformation());
		} catch (SoapRequestException e) {
			Helper.throwRuntimeException("Error while requesting build information", logger);
		}

		createList(this);
	}

	private void createList(Composite parent) {
		Composite composite = ElementFactory.createContentComposite(parent, 2, GuiHelper.getColumns(parent), false);

		// Each module gets a label spanning both grid columns, then a read-only text block and a
		// 24-pixel spacer.
		for (Map.Entry<Module, Map<ManifestEntry, String>> entry : this.buildData.entrySet()) {
			// Label for module name:
			final Label label = ElementFactory.createDescriptionLabel(composite, getModuleName(entry.getKey()));
			label.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true, 2, 1));

			// Text segment for version string and build timestamp:
			final String version = entry.getValue().get(ManifestEntry.VERSION);
			// "%-10s" pads the label to 10 characters so the values line up in the monospace font.
			// "Version:" has 8 characters and gets two spaces, while "Timestamp:" already has 10.
			// A missing value is shown as "<no data>".
			final String versionText = String.format("%-10s %s", "Version:", version != null ? version : "<no data>");
			final String timeStamp = entry.getValue().get(ManifestEntry.TIMESTAMP);
			final String timeStampText = String.format("%-10s %s", "Timestamp:", timeStamp != null ? timeStamp : "<no data>");
			final Text text = ElementFactory.createReadOnlyText(composite, versionText + '\n' + timeStampText, true);
			text.setFont(GuiHelper.getMonoSpaceFont(12, SWT.NORMAL));

			ElementFactory.insertVerticalSpacer(composite, 24);
		}
	}

	/**
	 * Groups the flat build rows by module; a later row with the same module and manifest entry
	 * overwrites the earlier value.
	 */
	private void createInformationMap(List<Build> builds) {
		for (Build build : builds) {
			Map<ManifestEntry, String> manifestData = this.buildData.get(build.getModule());
			if (manifestData == null) {
				manifestData = new HashMap<>();
				this.buildData.put(build.getModule(), manifestData);
			}
			manifestData.put(build.getManifestEntry(), build.getValue());
		}

		final Attributes attributes = getGuiAttributes();

		Map<ManifestEntry, String> guiData = new HashMap<>();
		// Every ManifestEntry constant is looked up under its lower-cased name, for example
		// VERSION as "version"; an absent attribute is stored as null and later shown as "<no
		// data>".
		for (ManifestEntry manifestEntry : ManifestEntry.values()) {
			final String value = attributes.getValue(manifestEntry.name().toLowerCase());
			guiData.put(manifestEntry, value);
		}
		// put replaces any WEBGUI data the server sent with the values read from the local
		// manifest.
		this.buildData.put(Module.WEBGUI, guiData);
	}

	/**
	 * Reads the main attributes of the web application's own manifest through the servlet context
	 * of the current RWT request. The stream is closed in finally whether parsing succeeds or not.
	 */
	private Attributes getGuiAttributes() {
		final ServletContext servletContext = RWT.getRequest().getSession().getServletContext();
		Attributes attributes = null;
		final InputStream inputStream = servletContext.getResourceAsStream("/META-INF/MANIFEST.MF");
		if (inputStream == null) {
			throw new IllegalStateException("Error while reading GUI manifest: InputStream is null");
		}

		try {
			final Manifest manifest = new Manifest(inputStream);
			attributes = manifest.getMainAttributes();
		}
		catch (IOException e ) {
			// After an IOException the error box is shown but attributes stay null, so the check
			// below throws.
			DialogFactory.createErrorMessageBox("Error while reading GUI manifest", e, logger);
		}
		finally {
			try {
				inputStream.close();
			}
			catch (IOException e) {
				logger.warn("Error while closing GUI manifest stream", e);
			}
		}

		if (attributes == null) {
			throw new IllegalStateException("Attributes initialization failed");
		}

		return attributes;
	}

	/**
	 * Gives each module its display name; a constant not listed keeps the "*** MISSING TEXT ***"
	 * fallback, and a null module throws NullPointerException at the switch.
	 */
	private String getModuleName(Module module) {
		String result = "*** MISSING TEXT ***";
		switch (module) {
			case CONF: {
				result = "LorvaRel Configuration";
				break;
			}
			case SERVICE_CORE: {
				result = "NAMES Service Core";
				break;
			}
			case SOCKETS: {
				result = "LorvaRel Sockets";
				break;
			}
			case WEBGUI: {
				result = "NAMES Web GUI";
				break;
			}
		}
		return result;
	}

}
