/*
 * Holds the outcome of one import: the parsed import objects and the parse error messages.
 * releaseJobs walks the objects and releases the job held by each JobImportObject, skipping all
 * other object types. The getters expose a read-only view of the list and a count that treats a
 * missing list as zero.
 */
package de.lorvarel.names.jobs.importjob;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImportResult {

    private static final Logger logger = LoggerFactory.getLogger(Importer.class);

    private List<ImportObject> importList;

    private final List<String> parseErrors = new LinkedList<String>();

    public final void setParseErrors(final List<String> parseErrors) {
        // Clearing first means a null argument leaves the error list empty instead of keeping
        // earlier messages.
        this.parseErrors.clear();
        if (parseErrors == null) {
            return;
        }
        this.parseErrors.addAll(parseErrors);
    }

    public void releaseJobs() {
        if (importList == null || importList.isEmpty()) {
            logger.debug("Import list is null or empty");
            return;
        }

        for (ImportObject importObject : importList) {
            if (importObject instanceof JobImportObject) {
                ((JobImportObject) importObject).releaseJob();
            }
        }
    }

    protected void setImportList(List<ImportObject> importList) {
        this.importList = importList;
    }

    @Override
    public String toString() {
        return "ImportList has " + getNumberOfImportedItems() + " elements";
    }

    public final List<String> getParseErrors() {
        return parseErrors;
    }

    public List<ImportObject> getImportList() {
        // This returns null, not an empty list, when no list was set. The unmodifiable view still
        // reflects later changes to the underlying list.
        return importList == null ? null : Collections.unmodifiableList(importList);
    }

    public int getNumberOfImportedItems() {
        return importList == null ? 0 : importList.size();
    }
}
