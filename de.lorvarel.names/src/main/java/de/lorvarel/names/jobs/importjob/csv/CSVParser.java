/*
 * Turns a byte array of semicolon-separated text into import objects, one per data line, and also
 * gives a quick check of whether the bytes look like such data. Both methods read line by line,
 * trim each line, and skip blank lines and lines starting with #. parse hands each remaining line
 * to CsvLine with its 1-based line number. isParsable only counts the fields of the first such
 * line.
 */
package de.lorvarel.names.jobs.importjob.csv;

import de.lorvarel.names.jobs.importjob.ImportException;
import de.lorvarel.names.jobs.importjob.ImportObject;
import de.lorvarel.names.jobs.importjob.Parser;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CSVParser implements Parser {
	private static final Logger	logger= LoggerFactory.getLogger(CSVParser.class);

	@Override
	public List<ImportObject> parse(byte[] data, List<String> parseErrors) throws ImportException {
		logger.debug("Received {} bytes for import", data.length);
		int lineCounter= 0;
		ByteArrayInputStream inputStream= new ByteArrayInputStream(data);
		// No charset is given, so the bytes are decoded with the platform default charset.
		BufferedReader bufferedReader= new BufferedReader(new InputStreamReader(inputStream));
		List<ImportObject> importList= new LinkedList<ImportObject>();

		try {
			String line= bufferedReader.readLine();
			while(line != null) {
				line= line.trim();
				// The counter goes up before the skip checks, so the number passed to CsvLine
				// matches the physical line, with blank and comment lines counted.
				lineCounter++;
				if(line.isEmpty()) {
					logger.debug("Skipping empty line ({})", lineCounter);
					line= bufferedReader.readLine();
					continue;
				}
				if(line.startsWith("#")) {
					logger.debug("Skipping comment line ({})", lineCounter);
					line= bufferedReader.readLine();
					continue;
				}

				logger.debug("Parsing line {}", lineCounter);

				try {
					importList.add(new CsvLine(lineCounter, line));
				} catch(ImportException e) {
					logger.warn("Error while parsing: " + e.getMessage());
					if(parseErrors != null) {
						parseErrors.add(e.getMessage());
					}
				}

				line= bufferedReader.readLine();
			}
		} catch(IOException e) {
			logger.error("Error while reading import data", e);
			throw new ImportException("IO Error while reading import data: " + e.getMessage());
		}

		// Any entry in parseErrors makes the result null instead of a partial list, including
		// entries the caller added before the call. With a null parseErrors, the valid lines are
		// returned.
		if(parseErrors != null && !parseErrors.isEmpty()) { return null; }

		logger.debug("Import finished - parsed {} lines into {} jobs", lineCounter, importList.size());
		return importList;
	}

	@Override
	public boolean isParsable(byte[] data) {
		logger.debug("Checking data for valid CSV");
		ByteArrayInputStream inputStream= new ByteArrayInputStream(data);
		BufferedReader bufferedReader= new BufferedReader(new InputStreamReader(inputStream));
		String line= null;

		int lineCounter= 0;

		try {
			line= bufferedReader.readLine();
			while(line != null) {
				line= line.trim();
				lineCounter++;
				if(line.isEmpty()) {
					logger.debug("Skipping empty line ({})", lineCounter);
					line= bufferedReader.readLine();
					continue;
				}
				if(!line.startsWith("#")) {
					break;
				}
				logger.debug("Skipping comment line ({})", lineCounter);
				line= bufferedReader.readLine();

			}
		} catch(Exception e) {
			logger.debug("Data is not a valid CSV");
			return false;
		}
		// Null means the data held only blank or comment lines, or no lines at all.
		if(line == null) { return false; }
		logger.debug("Parsing line {}", lineCounter);
		// String.split drops trailing empty fields, so a line such as a;b;; gives two parts, not
		// four.
		String[] parts= line.split(";");
		if(parts.length < CsvLine.FIELDS) {
			logger.debug("Data doesn't contain CSV data");
			return false;
		}
		return true;
	}
}
