package de.lorvarel.names.jobs.importjob;

import de.lorvarel.names.jobs.importjob.csv.CSVParser;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ImportManager {

    private static final Logger logger = LoggerFactory.getLogger(ImportManager.class);

    public static final String NO_PARSER_FOUND = "No applicable parser found";

    private Set<Class<? extends Parser>> parsers;

    private final ImportResult noParserFound;

    @Autowired
    private Importer importer;

    /**
     * Only CSVParser is registered here. The shared noParserFound result is built once and carries
     * the single "No applicable parser found" error.
     */
    private ImportManager() {
        parsers = new HashSet<Class<? extends Parser>>();
        noParserFound = new ImportResult();

        List<String> errorMessage = new LinkedList<String>();
        errorMessage.add(NO_PARSER_FOUND);
        noParserFound.setParseErrors(errorMessage);

        parsers.add(CSVParser.class);
    }

    /**
     * Synchronized method to prevent parallel runs of import. At import data
     * get parsed and jobs will be added to job list
     * 
     * @param data
     *            byte array containing all data
     * @return Result of the parsing and importing process
     * @throws ImportException
     */
    public synchronized ImportResult importData(byte[] data) throws ImportException {
        final Parser parser = findParser(data);
        if (parser == null) {
            logger.debug("No parser found");
            // The same result object is returned for every unmatched input, so callers must not
            // change its error list.
            return noParserFound;
        }

        final ImportResult result = importer.importData(parser, data);
        // Jobs created during the import stay delayed until this point; if importData throws, none
        // of them are released.
        if (result != null) {
            result.releaseJobs();
        }

        return result;
    }

    /**
     * Finds a parser for the specified data by calling
     * {@link Parser#isParsable(byte[])} for all known {@link Parser} previously
     * stored in the {@link #parsers}-Set.
     * 
     * @param data
     *            to be checked
     * @return the {@link Parser}-Instance or null if no available parser is found
     */
    private Parser findParser(byte[] data) {
        // Each candidate gets a fresh instance, and the first that accepts the data is returned.
        // With several parsers the HashSet gives no fixed order.
        for (final Class<? extends Parser> checkParser : parsers) {
            Parser check = null;
            try {
                check = checkParser.newInstance();
            } catch (final InstantiationException | IllegalAccessException e) {
                logger.debug("Error while instantiating parser for " + checkParser.getSimpleName(), e);
                continue;
            }
            if (check.isParsable(data)) {
                return check;
            }
        }
        return null;
    }

}
