package de.lorvarel.names.gui.targets.targettable;

import de.lorvarel.names.webservice.clients.Target;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;

/**
 * Provides, creates or removes target elements for the target table viewer
 *
 */
public class TargetProvider implements IStructuredContentProvider {
    private TableViewer viewer;

    @Override
    public Object[] getElements(Object inputElement) {
        Object[] result = null;

        // Any input other than a TargetModel yields null.
        if (inputElement instanceof TargetModel) {
            List<Target> targets = ((TargetModel) inputElement).getTargets();
            // The array is a snapshot of the model's current list.
            result = targets.toArray();
        }

        return result;
    }

    @Override
    public void dispose() {
        // Nothing to do here
    }

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        // Either value may be null, for example when the input is cleared.
        if (newInput != null && !(newInput instanceof TargetModel)) {
            throw new IllegalArgumentException("newInput must be TargetModel");
        }
        if (viewer != null && !(viewer instanceof TableViewer)) {
            throw new IllegalArgumentException("viewer must be TableViewer");
        }

        // The viewer is stored before register, so later provider calls from the model find it
        // set.
        this.viewer = (TableViewer) viewer;

        // The old model is unregistered first, which ends its event subscriptions.
        if (oldInput instanceof TargetModel) {
            TargetModel model = (TargetModel) oldInput;
            model.register(null);
        }

        TargetModel model = (TargetModel) newInput;
        if (model != null) {
            model.register(this);
        }
    }

    /**
     * Updates the specified target
     *
     * @param target The target who has changed
     */
    public void update(Target target) {
        // SWT widgets may only be touched on the UI thread, and these calls come from event
        // handlers, so the work is queued with asyncExec. A null property list updates all labels
        // of the row.
        viewer.getTable().getDisplay().asyncExec(() -> viewer.update(target, null));
    }

    /**
     * Removes the specified target from the viewer
     *
     * @param target The target to remove
     */
    public void remove(Target target) {
        viewer.getTable().getDisplay().asyncExec(() -> {
            viewer.remove(target);
            // The refresh rereads the model's list, so the rows follow its order.
            viewer.refresh();
        });
    }

    /**
     * Add a new target to the viewer
     *
     * @param target The new target to be displayed
     */
    public void add(Target target) {
        viewer.getTable().getDisplay().asyncExec(() -> {
            viewer.add(target);
            // The refresh places the new row at its position in the already sorted model.
            viewer.refresh();
        });
    }

}
