/*
 * Contract for detecting whether raw data fits a format and parsing it into import objects.
 */
package de.lorvarel.names.jobs.importjob;

import java.util.List;

public interface Parser {

    boolean isParsable(byte[] data);

    List<ImportObject> parse(byte[] data, List<String> parseErrors) throws ImportException;

}
