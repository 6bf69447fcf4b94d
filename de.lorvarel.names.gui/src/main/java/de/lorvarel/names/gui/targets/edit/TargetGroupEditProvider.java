/*
 * Supplies the composite for editing an existing target group, calling
 * Helper.throwRuntimeException at construction for a null group or one whose ID is below 1. The
 * shell ID is the base ID plus the group ID, giving each group its own shell.
 */
package de.lorvarel.names.gui.targets.edit;

import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.webservice.clients.TargetGroup;

import org.eclipse.swt.widgets.Composite;

public class TargetGroupEditProvider extends ContentProvider {
    private final TargetGroup targetGroup;

    public TargetGroupEditProvider(TargetGroup targetGroup) {
        if (targetGroup == null) Helper.throwRuntimeException("Argument 'targetGroup' must not be null", null);
        if (targetGroup.getId() < 1L) Helper.throwRuntimeException("Target has invalid ID [%s]", null, targetGroup.getId());

        this.targetGroup = targetGroup;
    }

    @Override
    public Composite getContent(Composite parent, int style) {
        return new TargetGroupEditComposite(parent, style, targetGroup);
    }

    @Override
    public String getTitle() {
        return "Edit TargetGroup";
    }

    @Override
    public String getShellId() {
        return super.getShellId() + targetGroup.getId();
    }
}
