/*
 * Header bar of the configuration editor. It offers a combo to pick the current configuration,
 * buttons to manage configurations and policies, and edit, commit and cancel buttons. The combo
 * keeps the holder field pointing at the selected configuration. Edit, commit and cancel each call
 * holder and block on the async response. On success they refresh the editor given via setEditor
 * and switch buttons through updateButtons. On failure they show an error box. setEditor,
 * setPolicyEditor and setPolicyHolder must be called before their buttons are used, since the
 * handlers read those fields without null checks.
 */
package de.lorvarel.names.gui.config.manager2.composite;

import de.lorvarel.names.api.client.deviceconfig.ConfigurationHolder;
import de.lorvarel.names.api.client.deviceconfig.PolicyHolder;
import de.lorvarel.names.api.core.AsyncResponse;
import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiImage;
import de.lorvarel.names.gui.config.manager2.Msg2;
import de.lorvarel.names.gui.modules.deviceconfig.ConfigEditorWithNavigator;
import de.lorvarel.names.gui.modules.deviceconfig.policy.PoliciesEditor;
import de.lorvarel.names.webservice.clients.Target;

import java.util.List;

import javax.xml.bind.MarshalException;

import org.eclipse.swt.SWT;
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

public class ConfigHeadComposite extends Composite {
	private static final Logger logger = LoggerFactory.getLogger(ConfigHeadComposite.class);

	private final Button manage;
	private final Button managePolicies;
	private final Button edit;
	private final Button commit;
	private final Button cancel;

	private final Target target;

	/**
	 * Indexed in step with the combo items, so a combo index selects the holder at the same
	 * position.
	 */
	private final List<ConfigurationHolder> configurations;

	/**
	 * The configuration all edit, commit and cancel actions apply to. It stays null until a valid
	 * index is chosen.
	 */
	private ConfigurationHolder holder;

	/**
	 * Must be set via setEditor before edit, commit or cancel is clicked.
	 */
	ConfigEditorWithNavigator editor;
	PoliciesEditor policyEditor;
	PolicyHolder policyHolder;
	public PoliciesEditor getPolicyEditor() {
		return policyEditor;
	}

	public void setPolicyEditor(PoliciesEditor policyEditor) {
		this.policyEditor = policyEditor;
	}

	public ConfigHeadComposite(Composite parent, int style, Target target,
			List<ConfigurationHolder> configurations, int configurationIndex) {
		super(parent, SWT.NONE);

		GridLayout layout = new GridLayout(6, false);
		setLayout(layout);
		GridData layoutData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		setLayoutData(layoutData);

		this.target = target;
		this.configurations = configurations;

		String[] items = new String[configurations.size()];

		// The raw names RUNNING and STARTUP are shown by their localized texts. All other names
		// are shown unchanged.
		for (int i = 0; i < configurations.size(); i++) {
			String item = configurations.get(i).getName();
			if (item.equals("RUNNING")) {
				item = Msg2.get().Running;
			} else if (item.equals("STARTUP")) {
				item = Msg2.get().Startup;
			}
			items[i] = item;
		}

		final Combo configurationSelector = createCombo(
				createContentComposite(2), Msg2.get().Configuration + ":", items, configurationIndex);
		configurationSelector.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setConfigurationIndex(configurationSelector
						.getSelectionIndex());
			}
		});

		manage = createButton(this, Msg2.get().Manage, null, Msg2.get().Manage);
		managePolicies = createButton(this, "Manage policies", null, Msg2.get().Manage);

		ElementFactory.createLabelWithDescription(createContentComposite(2), Msg2.get().ActivePolicy + ":",
				"Policy X");

		Composite buttonComposite = createContentComposite(3);
		edit = createButton(buttonComposite, "", GuiImage.PAGE_EDIT.getImage(),
				Msg2.get().Edit);
		commit = createButton(buttonComposite, "", GuiImage.COMMIT.getImage(),
				Msg2.get().Commit);
		cancel = createButton(buttonComposite, "", GuiImage.CANCEL.getImage(),
				Msg2.get().Cancel);

		// needs the edit button, so only after the buttons exist
		setConfigurationIndex(configurationIndex);

		edit.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Blocks the UI thread until the server answers. On success the editor is
				// refreshed with false and the buttons are swapped to commit and cancel.
				AsyncResponse<?> response = holder.startEdit();
				response.await();
				if (AsyncResponse.ResponseState.SUCCESS.equals(response.getState())) {
					editor.refreshEditorForEditState(false);
					updateButtons(holder);
				}else {
					DialogFactory.createErrorMessageBox(
							"Configuration could not be switched to edit mode",response.getError(), logger);
				}
			}
		});

		commit.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				AsyncResponse<Object> response = holder.commit();
				response.await();
				if (AsyncResponse.ResponseState.SUCCESS.equals(response.getState())) {
					editor.refreshEditorForEditState(false);
					updateButtons(holder);
				}else {
					Throwable ex = response.getError();
					// A MarshalException is unwrapped once so the box shows its cause.
					if(ex instanceof MarshalException){
						ex = ex.getCause();
					}
					DialogFactory.createErrorMessageBox(
							"Configuration could not be saved",ex, logger);
				}
			}
		});

		cancel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// A successful rollback refreshes the editor with true, unlike edit and commit,
				// which pass false.
				AsyncResponse<Object> response = holder.rollback();
				response.await();
				if (AsyncResponse.ResponseState.SUCCESS.equals(response.getState())) {
					editor.refreshEditorForEditState(true);
					updateButtons(holder);
				}else {
					DialogFactory.createErrorMessageBox(
							"Configuration changes could not be rolled back",response.getError(), logger);
				}
			}
		});

		// The configuration starts in view mode, so only edit is visible. updateButtons swaps this
		// after each action.
		commit.setVisible(false);
		cancel.setVisible(false);

		createSelectionListeners();
	}

	/**
	 * An out-of-range index leaves holder unchanged. For example, with 3 configurations an index
	 * of 5 keeps the previous holder, and on the first call it stays null, which disables edit.
	 */
	private void setConfigurationIndex(int configurationIndex) {
		if (!configurations.isEmpty() && configurationIndex >= 0
				&& configurationIndex < configurations.size()) {
			holder = configurations.get(configurationIndex);
		}

		if (holder == null) {
			edit.setEnabled(false);
		} else {
			edit.setEnabled(true);
		}
	}

	private Composite createContentComposite(int columns) {
		Composite composite = ElementFactory.createContentComposite(this,
				columns);
		GridData gridDataCombo = new GridData(SWT.LEFT,
				SWT.CENTER, false, false);
		composite.setLayoutData(gridDataCombo);
		return composite;
	}

	private Button createButton(Composite parent, String text, Image image,
			String tooltip) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		button.setToolTipText(tooltip);
		button.setImage(image);
		button.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1));
		return button;
	}

	private Combo createCombo(Composite parent, String description,
			String[] items, int select) {
		Combo combo = ElementFactory.createCombo(parent, description, true);
		combo.setItems(items);
		combo.select(select);
		return combo;
	}

	private void createSelectionListeners() {
		manage.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				DialogFactory.manageConfigurationsDialog(target);
			}
		});

		managePolicies.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				// policyEditor and policyHolder come only from their setters, so both must be set
				// before this button is clicked.
				policyEditor.openPolicyWindow(policyHolder);
			}
		});
	}

	/**
	 * Edit is shown only while the holder is not editable, and commit and cancel only while it is.
	 */
	void updateButtons(ConfigurationHolder holder) {
		edit.setVisible(!holder.isEditable());
		commit.setVisible(holder.isEditable());
		cancel.setVisible(holder.isEditable());
	}

	public void setEditor(ConfigEditorWithNavigator configEditorWithNavigator) {
		editor = configEditorWithNavigator;
	}

	public void setPolicyHolder(PolicyHolder policyHolder) {
		this.policyHolder = policyHolder;
	}
}
