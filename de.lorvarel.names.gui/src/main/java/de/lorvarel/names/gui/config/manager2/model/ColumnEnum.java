package de.lorvarel.names.gui.config.manager2.model;

/**
 * Interface for all Enums representing columns
 */
public interface ColumnEnum {
    /**
     * Each constant returns the Column definition it stands for.
     */
    public Column getColumn();
}
