package de.lorvarel.names.gui.inputvalidation.interfaces;

/**
 * Interface to call the {@link #update()} method when it is intended to update a button's visible status for example
 *
 */
public interface UpdateCallBack {

    /**
     * Called after each field validation to refresh the enablement of dependent controls.
     */
    void update();

}
