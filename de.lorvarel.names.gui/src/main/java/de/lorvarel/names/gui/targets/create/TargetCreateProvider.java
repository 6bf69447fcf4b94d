/*
 * Supplies the content and title for the target-creation shell, building a TargetEditComposite
 * with a null third argument in place of an existing Target.
 */
package de.lorvarel.names.gui.targets.create;

import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.gui.targets.edit.TargetEditComposite;

import org.eclipse.swt.widgets.Composite;

public class TargetCreateProvider extends ContentProvider {

	@Override
	public Composite getContent(Composite parent, int style) {
		return new TargetEditComposite(parent, style, null);
	}

	@Override
	public String getTitle() {
		return "Create Target";
	}
}
