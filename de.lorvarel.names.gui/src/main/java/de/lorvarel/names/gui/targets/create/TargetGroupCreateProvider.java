/*
 * Supplies the content and title for the target-group creation shell, building a
 * TargetGroupEditComposite with a null third argument in place of an existing TargetGroup.
 */
package de.lorvarel.names.gui.targets.create;

import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.gui.targets.edit.TargetGroupEditComposite;

import org.eclipse.swt.widgets.Composite;

public class TargetGroupCreateProvider extends ContentProvider {

	@Override
	public Composite getContent(Composite parent, int style) {
		return new TargetGroupEditComposite(parent, style, null);
	}

	@Override
	public String getTitle() {
		return "Create TargetGroup";
	}
}
