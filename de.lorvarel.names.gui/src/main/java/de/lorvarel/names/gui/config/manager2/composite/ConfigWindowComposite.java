/*
 * Shows the configurations of one device in a combo box and hosts a plugin-supplied editor for the
 * selected configuration. It also drives that configuration's edit, commit and cancel cycle. The
 * constructor builds the header and then loads the list through ConfigurationService.
 * updateSelectionIndex moves the event subscription to the chosen holder and builds its editor,
 * and updateUI sets the buttons from the holder's lock and edit state. Holder events go through
 * receive, which moves the UI work onto the display thread with asyncExec. The ignoreEvents flag
 * mutes lock events while this composite runs its own edit session.
 */
package de.lorvarel.names.gui.config.manager2.composite;

import de.lorvarel.names.api.client.core.CoreService;
import de.lorvarel.names.api.client.deviceconfig.ConfigurationHolder;
import de.lorvarel.names.api.client.deviceconfig.ConfigurationLockEvent;
import de.lorvarel.names.api.client.deviceconfig.ConfigurationService;
import de.lorvarel.names.api.client.deviceconfig.ConfigurationUnlockEvent;
import de.lorvarel.names.api.client.deviceconfig.DeviceLockEvent;
import de.lorvarel.names.api.client.deviceconfig.DeviceOfflineEvent;
import de.lorvarel.names.api.client.deviceconfig.DeviceOnlineEvent;
import de.lorvarel.names.api.client.deviceconfig.DeviceUnlockEvent;
import de.lorvarel.names.api.client.deviceconfig.TestPolicyHolderImpl;
import de.lorvarel.names.api.core.AsyncResponse;
import de.lorvarel.names.api.core.Event;
import de.lorvarel.names.api.core.EventListener;
import de.lorvarel.names.deviceconfig.api.ConfigurationType;
import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiImage;
import de.lorvarel.names.gui.config.manager2.Msg2;
import de.lorvarel.names.gui.modules.deviceconfig.ConfigEditorWithNavigator;
import de.lorvarel.names.gui.modules.deviceconfig.policy.PolicyEditorImpl;
import de.lorvarel.names.gui.session.UserSessionService;
import de.lorvarel.names.webservice.clients.Status;
import de.lorvarel.names.webservice.clients.Target;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBException;
import javax.xml.bind.MarshalException;

import org.eclipse.rap.rwt.widgets.DialogCallback;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigWindowComposite extends Composite implements EventListener, DisposeListener
{
	private static final Logger LOGGER = LoggerFactory.getLogger(ConfigWindowComposite.class);

	/**
	 * Device whose configurations are listed; its status is read once in the constructor to set
	 * deviceOnline, and later changes arrive as events.
	 */
	private Target target;

	/**
	 * Refilled by loadConfigurationList; selectionIndex -1 means nothing is selected, and holder
	 * is the selected entry, the only one this composite is subscribed to.
	 */
	private List<ConfigurationHolder> configurations = new ArrayList<>();
	private int selectionIndex = -1;
	private ConfigurationHolder holder;

	private Combo configurationSelector;
	
	private Composite buttonComposite;
	private Button edit;
	private Button commit;
	private Button cancel;
	
	/**
	 * Volatile because receive writes it before handing off to the display thread, while updateUI
	 * reads it there.
	 */
	private volatile boolean deviceOnline;
	
	/**
	 * Set while this composite starts or holds an edit session, so lock and unlock events caused
	 * by its own actions do not trigger UI refreshes or reload prompts.
	 */
	private volatile boolean ignoreEvents;

	private ConfigEditorWithNavigator editor;
	private int style;
	private Composite editorComposite;

	/**
	 * Passing -1 asks for no particular configuration, so the first list entry ends up selected.
	 */
	public ConfigWindowComposite(Composite parent, int style, Target target)
	{
		this(parent,style,target,-1);
	}
	/**
	 * The widget itself is created with SWT.NONE; the given style is kept for the editor
	 * composites built later.
	 */
	public ConfigWindowComposite(Composite parent, int style, Target target, long configurationId)
	{
		super(parent, SWT.NONE);

		this.setLayout(new GridLayout(1, true));
		this.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		this.style = style;		
		this.target = target;
		// Any status other than OFFLINE counts as online.
		this.deviceOnline = !Status.OFFLINE.equals(target.getStatus());

		createHead();
		// Must run after createHead, because filling the selector and updating the UI use the
		// combo and the buttons.
		loadConfigurationList(configurationId);
		addDisposeListener(this);
	}

	/**
	 * Reloads the list and keeps the current selection by configuration id when there is one;
	 * otherwise it uses loadId. If the id is not found, the first entry is chosen, so with id 17
	 * at the new index 0 or missing altogether, index 0 is selected.
	 */
	public void loadConfigurationList(long loadId) {
	  LOGGER.debug("loading configuration list...");

	  long configurationId = loadId;
    if(!configurations.isEmpty() && selectionIndex>=0){
    	configurationId = configurations.get(selectionIndex).getConfigurationId();
    }
    configurations.clear();
    // Resetting to -1 stops updateSelectionIndex from returning early, so the editor is rebuilt
    // even when the index stays the same.
    selectionIndex = -1;
	  
    CoreService coreService = (CoreService) UserSessionService.getCurrentUserSession().getObject(CoreService.class.getSimpleName());
    ConfigurationService configurationService = coreService.getService(ConfigurationService.class);
    // Blocks until the server answers; on any state other than SUCCESS the list stays empty and
    // the selector shows its placeholder.
    AsyncResponse<List<ConfigurationHolder>> response = configurationService.getConfigurations(target.getDeviceId()).await();
      
    if(response.getState().equals(AsyncResponse.ResponseState.SUCCESS)){
      configurations.addAll(response.getContent());
    }
    
    fillConfigSelector();
    
    
    // With an empty list index 0 is out of range, so updateSelectionIndex clears the holder and
    // shows an empty editor.
    int newIndex = 0;
    if(configurationId >= 0){
    	int i = 0;
    	for(ConfigurationHolder holder : configurations){
    		if(holder.getConfigurationId()==configurationId){
    			newIndex = i;
    			break;
    		}
    		i++;
    	}
    }
    updateSelectionIndex(newIndex);

    updateUI();
	}

	/**
	 * Closes every holder in the current list when the widget is disposed.
	 */
	@Override
	public void widgetDisposed(DisposeEvent e)
	{
		if(configurations!=null){
			for(ConfigurationHolder holder : configurations){
				holder.close();
			}
		}
	}
	
	private void createHead()
	{
		Composite head = new Composite(this, SWT.NONE);
		head.setLayout(new GridLayout(6, false));
		head.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		// The header has six columns: the combo's two-column composite, the two manage buttons and
		// the three-column edit button composite.
		configurationSelector = ElementFactory.createCombo(createContentComposite(head, 2), Msg2.get().Configuration + ":", 
				true);
		configurationSelector.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				updateSelectionIndex(configurationSelector.getSelectionIndex());
				updateUI();
			}
		});
		
		Button manage = createButton(head, Msg2.get().Manage, null, Msg2.get().Manage);
		manage.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent event) {
				DialogFactory.manageConfigurationsDialog(target);
			}
		});
		
		Button managePolicies = createButton(head, "Manage policies", null, Msg2.get().Manage);
		managePolicies.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent event) {
				// Without a selected configuration there is no version plugin to build the
				// template from.
				if(holder==null){
					return;
				}
				// The policies' folder is set by the server from its settings. A new folder gets the
				// current configuration's empty one as the template of the policies.
				File template = new File(System.getProperty("names.policy_path"), "template.xml");
				try {
					// The template is written only once, from the current plugin's default
					// configuration, and later openings reuse the existing file.
					if(!template.isFile()){
						template.getParentFile().mkdirs();
						Files.write(template.toPath(), holder.getVersionPlugin().marshal(holder.getVersionPlugin().getDefaultConfiguration()).getBytes());
					}
					new PolicyEditorImpl().openPolicyWindow(new TestPolicyHolderImpl(template.getParent(), target.getId(),
							UserSessionService.getUserForCurrentSession().getId(), holder.getVersionPlugin()));
				} catch (JAXBException | IOException e) {
					DialogFactory.createErrorMessageBox("Policies could not be opened", e, LOGGER);
				}
			}
		});
		
		buttonComposite = createContentComposite(head,3);
		
		edit = createButton(buttonComposite, "", GuiImage.PAGE_EDIT.getImage(), Msg2.get().Edit);
		edit.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// Set before startEdit so that the lock event caused by this request is ignored;
				// it is reset on failure or on any exception, which is rethrown.
				ignoreEvents = true;
				try {
					AsyncResponse<?> response = holder.startEdit().await();
					if(AsyncResponse.ResponseState.SUCCESS.equals(response.getState())){
						editor.refreshEditorForEditState(false);
						updateUI();
					}
					else {
						ignoreEvents = false;
						DialogFactory.createErrorMessageBox("Configuration could not be switched to edit mode", response.getError(), null);
					}
				} catch (Throwable t) {
					ignoreEvents = false;
					throw t;
				}
			}
		});
		
		commit = createButton(buttonComposite, "", GuiImage.COMMIT.getImage(), Msg2.get().Commit);
		commit.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// ignoreEvents is cleared here whether or not the commit succeeds.
				AsyncResponse<Object> response = holder.commit().await();
				if(AsyncResponse.ResponseState.SUCCESS.equals(response.getState())){
					editor.refreshEditorForEditState(false);
					updateUI();
				}
				else{
					Throwable ex = response.getError();
					// A MarshalException is unwrapped so the dialog shows its cause.
					if(ex instanceof MarshalException){
						ex = ex.getCause();
					}
					DialogFactory.createErrorMessageBox("Configuration could not be saved", ex, null);
				}
				ignoreEvents = false;
			}
		});
		
		cancel = createButton(buttonComposite, "", GuiImage.CANCEL.getImage(), Msg2.get().Cancel);
		cancel.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// If the rollback fails, the method returns early, so ignoreEvents stays set and
				// the buttons are not refreshed.
				AsyncResponse<?> response = holder.rollback().await();
				if(!AsyncResponse.ResponseState.SUCCESS.equals(response.getState())){
					DialogFactory.createErrorMessageBox("Configuration changes could not be discarded", response.getError(), null);
					return;
				}
				// true tells the editor this is a cancel; commit passes false.
				editor.refreshEditorForEditState(true);
				updateUI();
				ignoreEvents = false;
			}
		});
		
	}
	
	/**
	 * Does nothing when the index is unchanged. Otherwise it moves the subscription from the old
	 * holder to the new one and picks that holder's editor. An index outside the list, such as 0
	 * on an empty list, clears the holder.
	 */
	private void updateSelectionIndex(int selectionIndex)
	{
		if(selectionIndex==this.selectionIndex){
			return;
		}
		this.selectionIndex = selectionIndex;
		configurationSelector.select(selectionIndex);
		
		if(!configurations.isEmpty() && selectionIndex>=0 
		        && selectionIndex < configurations.size()){

			if (holder != null)
				holder.unsubscribe(this);
			
			holder = configurations.get(selectionIndex);
			holder.subscribe(this, ConfigurationLockEvent.class, ConfigurationUnlockEvent.class,
			        DeviceLockEvent.class, DeviceUnlockEvent.class, DeviceOnlineEvent.class, DeviceOfflineEvent.class);

			try {
				// The version plugin supplies the editor by class name through reflection; a wrong
				// type or a reflection failure falls back to EmptyEditorWindow and shows an error.
				Object object = holder.getVersionPlugin()
				        .getObject("de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.ConfigEditorWithNavigatorImpl");

				if (object instanceof ConfigEditorWithNavigator) {
					editor = (ConfigEditorWithNavigator) object;
				}
				else
				{
					editor = new EmptyEditorWindow();
					DialogFactory.createErrorMessageBox("Configuration plugin error: object of wrong class returned", null, LOGGER);
				}
			}
			catch (ReflectiveOperationException e) {
				editor = new EmptyEditorWindow();
				DialogFactory.createErrorMessageBox("Configuration plugin error.", e, LOGGER);
			}
		}
		else {
			if (holder != null)
				holder.unsubscribe(this);
			holder = null;
		  editor = new EmptyEditorWindow();
		}
		
		// Runs on every change of index, so the editor composite always matches the holder.
		refreshEditorComposite();
	}

  /**
   * Disposes the previous editor composite and asks the editor for a new one. If that throws, it
   * shows an empty window and reports the exception's cause, or the exception itself when it has
   * none. It returns at once when this widget is already disposed.
   */
  private void refreshEditorComposite()
  {
  	if(this.isDisposed())
  		return;
  	
  	if (editorComposite != null && !editorComposite.isDisposed())
			editorComposite.dispose();

		try
		{
			editorComposite = editor.getComposite(this, style, holder);
		} catch (Exception e)
		{
			//In Case of an error, show emtpy Window and display error Message.
			editor = new EmptyEditorWindow();
			editorComposite = editor.getComposite(this, style, holder);
			
			Throwable error = e;
			if(error.getCause()!=null)
			  error = error.getCause();
			
			DialogFactory.createErrorMessageBox(error, null);
		}
		// Lays out again so the newly created child gets its size.
		this.layout();
  }

	private void fillConfigSelector()
	{
		// At least one slot, so an empty list still shows a placeholder entry.
		String[] items = new String[Math.max(configurations.size(), 1)];
		if(configurations.isEmpty()){
			items[0] = "No configuration available";
		}
		else{
			for(int i=0; i<configurations.size(); i++){
				switch(configurations.get(i).getConfigurationType()){ 
			    // Offline configurations show their own name, or a placeholder when it is null;
			    // the other types show a fixed label.
			    case OFFLINE: 
			    	String item = configurations.get(i).getName();
			    	if(item==null)
			    		item = "--- empty name ---";
			    	items[i] = item; 
			      break;
			    case RUNNING: 
			    	items[i] = Msg2.get().Running; 
			      break;
			    case CUSTOMER_DEFAULT: 
			    	items[i] = "CUSTOMER_DEFAULT";
			      break;
			    case STARTUP: 
			    	items[i] = Msg2.get().Startup; 
			      break;
				}
			}
		}
		configurationSelector.setItems(items);
	}

	/**
	 * With no holder, everything is disabled. Otherwise Edit is enabled only when neither the
	 * configuration nor the device is locked, and the device is online or the configuration is of
	 * type OFFLINE. While editing, Edit is hidden, Commit and Cancel are shown, and the selector
	 * is locked.
	 */
	private void updateUI()
	{
		if(holder==null){
			edit.setEnabled(false);
			commit.setVisible(false);
			cancel.setVisible(false);
			configurationSelector.setEnabled(false);
		}
		else{
			edit.setEnabled(!holder.isLocked() && !holder.isDeviceLocked() && (deviceOnline || ConfigurationType.OFFLINE.equals(holder.getConfigurationType())));
			edit.setVisible(!holder.isEditable());
			commit.setVisible(holder.isEditable());
			cancel.setVisible(holder.isEditable());
			configurationSelector.setEnabled(!holder.isEditable());
		}
	}

	private Button createButton(Composite parent, String text, Image image, String tooltip)
	{
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		button.setToolTipText(tooltip);
		button.setImage(image);
		button.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		return button;
	}

	private Composite createContentComposite(Composite parent, int columns)
	{
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(columns, false));
		composite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));

		return composite;
	}
	
	/**
	 * Fallback editor: a blank composite with an 800 by 1600 size hint, whose refresh does
	 * nothing.
	 */
	private class EmptyEditorWindow implements ConfigEditorWithNavigator
	{
		@Override
		public Composite getComposite(Composite parent, int style, ConfigurationHolder holder)
		{
			Composite window = new Composite(parent, style);
			window.setLayout(new GridLayout());
			
			GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
			gridData.heightHint = 800;
			gridData.widthHint = 1600;
			window.setLayoutData(gridData);

			return window;
		}

		@Override
		public void refreshEditorForEditState(boolean isCancel)
		{
	
		}
	}

	@Override
	public void receive(Event event)
	{
		// Only events from the selected holder count, compared by identity, and none after
		// disposal.
		if (event.getSource() != holder || isDisposed())
			return;

		// Online and offline events are handled even while ignoreEvents is set; the flag is
		// updated at once and the UI work is deferred to the display thread.
		if(event instanceof DeviceOnlineEvent){
			deviceOnline = true;
			getDisplay().asyncExec(() -> {
				
				//ignore event if tab is closed 
				if(isDisposed())
					return;

				loadConfigurationList(-1);
			});
		} else if(event instanceof DeviceOfflineEvent){
			deviceOnline = false;
			getDisplay().asyncExec(() -> {
				
				//ignore event if tab is closed 
				if(isDisposed())
					return;

				// On going offline, an edit session on a configuration not of type OFFLINE is
				// rolled back and the user is told. An OFFLINE configuration being edited keeps
				// its session and only the buttons refresh. Otherwise the list reloads.
				if (!ConfigurationType.OFFLINE.equals(holder.getConfigurationType()) && holder.isEditable()) {
					holder.rollback().await();
					ignoreEvents = false;
					DialogFactory.createMessagebox("Device offline", "The device has gone offline - the online edit session has been terminated.", null);
				}
				else if (holder.isEditable()) {
					updateUI();
					return;
				}
				loadConfigurationList(-1);
			});
		}
		else{
			
			// During this composite's own edit session, lock, unlock and device lock events are
			// dropped.
			if(ignoreEvents){
				return;
			}
			
			getDisplay().asyncExec(() -> {
				
				if(isDisposed())
					return;
				
				// An unlock that reports changes asks the user to reload; YES rebuilds the editor
				// composite for the same holder.
				if(event instanceof ConfigurationUnlockEvent && ((ConfigurationUnlockEvent) event).isChanged()){
					DialogFactory.createConfirmationDialog("Configuration changed", 
							"The configuration has been changed by another user. Reload?", new DialogCallback(){
						@Override
						public void dialogClosed(int returnCode) {
							if(returnCode==SWT.YES){
								refreshEditorComposite();
							}
						}
					});
				}
				updateUI();
			});
		}
	}

	public Target getTarget() {
		return target;
	}
}
