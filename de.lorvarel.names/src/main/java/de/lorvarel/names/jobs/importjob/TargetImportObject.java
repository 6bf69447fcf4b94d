package de.lorvarel.names.jobs.importjob;

import de.lorvarel.names.target.TargetIf;

import java.util.TimeZone;

/**
 * This class contains fields concerning the target.
 */
public abstract class TargetImportObject extends ImportObject {

    private TargetIf target;

    /**
     * Starts false and only importedTarget sets it. Nothing here resets it, so the mark is
     * one-way.
     */
    private boolean importTarget = false;

    /**
     * @return name of the location the ans is installed at or null if not defined
     */
    public abstract String getLocation();

    /**
     * @return name of the ans
     */
    public abstract String getTargetName();
    
    /**
     * @return password of the ans
     */
    public abstract String getPassword();

    /**
     * @return ip or null if not available
     */
    public abstract String getIp();

    /**
     * @return port of the ans
     */
    public abstract int getPort();

    /**
     * @return get the backplane id or null if not available
     */
    public abstract String getBackplaneId();

    /**
     * @return the time zone or null if not available. In this case the default
     *         time zone of the system should be used.
     */
    public abstract TimeZone getTimeZone();

    /**
     * marks the target that it already belongs to the importer.
     */
    protected final void importedTarget() {
        importTarget = true;
    }

    protected final boolean getImportTarget() {
        return importTarget;
    }

    /**
     * Stays null until setTarget is called; it is held apart from the values the abstract getters
     * return.
     */
    public TargetIf getTarget() {
        return target;
    }

    public void setTarget(TargetIf target) {
        this.target = target;
    }
}
