/*
 * Shows the session configuration as marshalled source text in an ACE editor, with an error pane
 * below that lists validation events. When the configuration is a tracked Node, the constructor
 * registers as its modification listener, and each committed modification re-runs getSource.
 * getSource marshals while handleEvent collects JAXB validation events into a shared list. If any
 * were reported, it unmarshals the produced text to collect the events again, splits the sash
 * 70/30 and builds one clickable row per event in showErrors. Clicking a row's message moves the
 * editor to that event's line and column.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.source;

import de.lorvarel.names.api.client.deviceconfig.modificationtracker.Modification;
import de.lorvarel.names.api.client.deviceconfig.modificationtracker.ModificationException;
import de.lorvarel.names.api.client.deviceconfig.modificationtracker.ModificationListener;
import de.lorvarel.names.api.client.deviceconfig.modificationtracker.Node;
import de.lorvarel.names.deviceconfig.versionplugin.VersionPlugin;
import de.lorvarel.names.dom.deviceconfig.Configuration;
import de.lorvarel.names.gui.ace_editor_widget.AceEditor;
import de.lorvarel.names.gui.modules.deviceconfig.DialogFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiImage2;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.JAXBException;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.bind.ValidationEventLocator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigurationSourceCodeComposite extends Composite implements ModificationListener, ValidationEventHandler {
	private static final Logger LOGGER = LoggerFactory.getLogger(ConfigurationSourceCodeComposite.class);

	private VersionPlugin plugin;
	private Configuration configuration;

	/**
	 * Filled by handleEvent during marshal and unmarshal, cleared before each pass, and read by
	 * showErrors.
	 */
	private List<ValidationEvent> validationEvents = new LinkedList<ValidationEvent>();
	
	//
	// widgets
	//
	private final SashForm sashForm;
	private final AceEditor editor;
	private final ScrolledComposite errorScrolled;
	
	/**
	 * Reset to an empty string before each attempt, so after a JAXB failure it is empty while the
	 * editor keeps its previous content.
	 */
	private String source;

	public ConfigurationSourceCodeComposite(Composite parent, int style) {
		super(parent, style);
		
		setLayout(new GridLayout());
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		//
		// get configuration and register as modification listener
		//
		ConfigSessionSingleton session = ConfigSessionSingleton.getInstance();
		this.plugin = session.getHolder().getVersionPlugin();
		this.configuration = session.getConfiguration();
		// Only a tracked Node sends commits; any other configuration keeps the content shown at
		// construction.
		if (configuration instanceof Node) {
			((Node) configuration).getModificationTracker().registerListener(this);
		}
		
		//
		// sash form with AceEditor and error view
		//
		sashForm = new SashForm(this, SWT.VERTICAL);
		sashForm.setLayout(new GridLayout());
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		//
		// AceEditor
		//
		editor = new AceEditor(sashForm, SWT.NONE);
		editor.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		editor.setFontSize(14);
		
		//
		// ScrolledComposite for errors
		//
		errorScrolled = new ScrolledComposite(sashForm, SWT.V_SCROLL);
		errorScrolled.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		errorScrolled.setExpandHorizontal(true);
		errorScrolled.setExpandVertical(true);
		
		// The editor starts maximized, which hides the error pane until getSource finds events.
		sashForm.setMaximizedControl(editor);
		getSource();
		layout();
	}
	
	@Override
	public void dispose() {
		// Only logs and delegates; the modification listener registered in the constructor is not
		// removed here.
		LOGGER.debug("dispose()");
		
		super.dispose();
	}
		
	private void getSource() {
		//
		// get original object if the configuration is a tracked node
		//
		Object object = configuration;
		// The original object is marshalled instead of the tracking node wrapping it.
		if (object instanceof Node) {
			object = ((Node) object).getOriginalObject();
		}
		
		//
		// marshal and set content
		//
		source = "";
		try {
			validationEvents.clear();
			source = plugin.marshal(object, this, true);
			editor.setContent(source);
			if (!validationEvents.isEmpty()) {
				// unmarshal again to collect events with source locations
				validationEvents.clear();
				// Events from the marshal pass are discarded, and only those from this unmarshal
				// pass are shown.
				plugin.unmarshal(source, this);
				// Clearing the maximized control reveals the error pane, giving the editor 70 and
				// the errors 30 of the sash weights.
				sashForm.setMaximizedControl(null);
				sashForm.setWeights(new int[] { 70, 30 });
				sashForm.layout();
				showErrors();
			} else {
				// With no events the pane is hidden again, so errors from an earlier commit
				// disappear.
				sashForm.setMaximizedControl(editor);
			}
			layout();
		} catch (JAXBException e) {
			// Thrown by marshal or unmarshal; the sash layout is left as it was.
			DialogFactory.createErrorMessageBox("JAXB Error", e, null);
		}
	}
	
	/**
	 * The previous content composite is disposed first, so repeated calls replace the rows instead
	 * of stacking them.
	 */
	private void showErrors() {
		if (errorScrolled.getContent() != null) {
			errorScrolled.getContent().dispose();
		}
		Composite errorComposite = new Composite(errorScrolled, SWT.NONE);
		errorComposite.setLayout(new GridLayout());

		//
		// error widgets
		//
		final int width = errorScrolled.getSize().x;
		for (ValidationEvent e : validationEvents) {
			Composite errorContainer = new Composite(errorComposite, SWT.NONE);
			errorContainer.setLayout(new GridLayout(2, false));
			GridData gridData = new GridData(SWT.FILL, SWT.TOP, true, false);
			gridData.widthHint = width;
			errorContainer.setLayoutData(gridData);
			
			Label imgLabel = new Label(errorContainer, SWT.NONE);
			imgLabel.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, true));
			// A severity outside these three cases leaves the label without an image or tooltip.
			switch (e.getSeverity()) {
			case ValidationEvent.WARNING:
				imgLabel.setImage(GuiImage2.WARNING.getImage());
				imgLabel.setToolTipText("Warning");
				break;
			case ValidationEvent.ERROR:
				imgLabel.setImage(GuiImage2.ERROR2.getImage());
				imgLabel.setToolTipText("Error");
				break;
			case ValidationEvent.FATAL_ERROR:
				imgLabel.setImage(GuiImage2.ERROR.getImage());
				imgLabel.setToolTipText("Fatal Error");
				break;
			}
			
			Label link = new Label(errorContainer, SWT.WRAP);
			link.setText(e.getMessage());
			GridData textData = new GridData(SWT.FILL, SWT.CENTER, true, true);
			link.setLayoutData(textData);
			
			// The locator is captured in a final variable so the click listener can jump to its
			// line and column.
			final ValidationEventLocator locator = e.getLocator();
			link.addMouseListener(new MouseAdapter() {
				public void mouseUp(MouseEvent e) {
					editor.gotoLine(locator.getLineNumber(), locator.getColumnNumber(), true);
				}
			});
		}
		
		errorComposite.layout();
		// The minimum size is computed for the current width and an unconstrained height, so the
		// vertical scrollbar appears once the rows are taller than the pane.
		errorScrolled.setMinSize(errorComposite.computeSize(errorScrolled.getSize().x, -1));
		errorScrolled.setContent(errorComposite);
	}
	
	//
	// ModificationListener
	//
	
	public void prepare(Modification modification) throws ModificationException {
		// nothing to do
	}

	/**
	 * The isDisposed guard matters because dispose does not unregister this listener, so commits
	 * can still arrive after disposal.
	 */
	public void commit(Modification modification) {
		if (!isDisposed()) {
			getSource();
		}
	}

	public void cancel(Modification modification) {
		// nothing to do
	}
	
	//
	// ValidationEventHandler
	//

	@Override
	public boolean handleEvent(ValidationEvent event) {
		// Returning true tells JAXB to continue after the event, so every event is gathered
		// instead of stopping at the first.
		validationEvents.add(event);
		return true;
	}
}
