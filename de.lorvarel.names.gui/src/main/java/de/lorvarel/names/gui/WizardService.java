package de.lorvarel.names.gui;

import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.gui.shellmanager.ShellManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * This class allows you to call different steps of wizards.
 */
public class WizardService {
	/**
	 * Static helpers only; no instances.
	 */
	private WizardService() {
	}

	/**
	 * This method creates new footer elements like button to go to next step or close wizard.
	 * @param shell the parent composite of the buttons
	 * @param wizardState the current state of the wizard
	 * @return the created buttons as array of tool items
	 */
	public static ToolItem[] createFooter(final Composite shell, final WizardState wizardState) {
		// A jump listener is created only for an existing neighbour step; without a previous step
		// the button is disabled below.
		SelectionListener previous = null;
		SelectionListener next = null;
		if (wizardState.getPrevious() != null) {
			previous = new WizardJumpListener(wizardState.getPrevious());
		}
		if (wizardState.getNext() != null) {
			next = new WizardJumpListener(wizardState.getNext());
		}

		// The footer spans all grid columns of the shell and is 64 pixels high.
		final Composite footer = ElementFactory.createContentComposite(shell, 1,
				GuiHelper.getColumns(shell), false);
		ElementFactory.setGridDataHeight(footer, 64);
		final ToolBar toolBar = new ToolBar(footer, SWT.HORIZONTAL);
		toolBar.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		final ToolItem toolItemCancel = new ToolItem(toolBar, SWT.PUSH);
		toolItemCancel.setText("Cancel");
		toolItemCancel.addSelectionListener(new ElementFactory.CloseListener(footer));

		final ToolItem toolItemSeparator = new ToolItem(toolBar, SWT.SEPARATOR);
		toolItemSeparator.setWidth(200);

		final ToolItem toolItemPrevious = new ToolItem(toolBar, SWT.PUSH);
		toolItemPrevious.setText("Previous");
		if (previous != null) {
			// Listeners are added in this order, so the footer's CloseListener runs before the
			// jump to the previous step.
			toolItemPrevious.addSelectionListener(new ElementFactory.CloseListener(footer));
			toolItemPrevious.addSelectionListener(previous);
		} else {
			toolItemPrevious.setEnabled(false);
		}
		final ToolItem toolItemNextFinish = new ToolItem(toolBar, SWT.PUSH);
		toolItemNextFinish.addSelectionListener(new ElementFactory.CloseListener(footer));
		// The last step (no next state) shows Finish and uses the state's finish listener instead
		// of a jump.
		if (wizardState.getNext() == null) {
			toolItemNextFinish.setText("Finish");
			toolItemNextFinish.addSelectionListener(wizardState.getFinishSelectionListener());
		} else {
			toolItemNextFinish.setText("Next");
			toolItemNextFinish.addSelectionListener(next);
		}
		// The separator is not returned; the order is Cancel, Previous, Next/Finish.
		return new ToolItem[] { toolItemCancel, toolItemPrevious, toolItemNextFinish };
	}

	private static class WizardJumpListener extends SelectionAdapter {
		private final WizardState wizardState;

		private WizardJumpListener(final WizardState wizardState) {
			this.wizardState = wizardState;
		}

		@Override
		public void widgetSelected(final SelectionEvent e) {
			// Every jump opens a new dialog for the target state.
			final WizardDialog wizardDialog = new WizardDialog(wizardState);
			wizardDialog.openShell();
		}
	}

	/**
	 * This class is a dialog for wizards, which specifies the layout and contents of the corresponding shell.
	 */
	public static class WizardDialog extends ContentProvider {
		private final WizardState wizardState;

		/**
		 * The Constructor.
		 * @param wizardState the current step of the wizard
		 */
		public WizardDialog(final WizardState wizardState) {
			this.wizardState = wizardState;
		}

		public Shell openShell() {
			return ShellManager.openShell(this);
		}


		@Override
		public Composite getContent(final Composite parent, final int style) {
			return wizardState.getContent(parent, style);
		}

		@Override
		public String getTitle() {
			return wizardState.getTitle();
		}

		@Override
		public String getShellId() {
			// All steps append the same suffix to the base shell id.
			return super.getShellId() + "certificate_authority_wizard";
		}
	}
}
