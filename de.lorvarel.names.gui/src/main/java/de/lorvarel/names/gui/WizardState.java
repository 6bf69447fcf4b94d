package de.lorvarel.names.gui;

import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

/**
 * This interface represents a single step of a wizard.
 */
public interface WizardState {
	/**
	 * Returns the title of the shell.
	 * @return the title of the shell
	 */
	String getTitle();
	/**
	 * Returns the content of the shell, which is a composite.
	 * @param parent the parent shell
	 * @param style the style
	 * @return the composite
	 */
	Composite getContent(Composite parent, int style);
	/**
	 * Returns the next WizardState.
	 * @return the next WizardState
	 */
	WizardState getNext();
	/**
	 * Returns the previous WizardState.
	 * @return the previous WizardState
	 */
	WizardState getPrevious();
	/**
	 * Returns a SelectionListener.
	 * @return the SelectionListener
	 */
	SelectionListener getFinishSelectionListener();
}
