package de.lorvarel.names.jobs.importjob;

/**
 * As parsers can be plugged-in into the import mechanism an abstract class is
 * used for import objects. Every object imported has to extend this class in
 * order to allow using the import mechanism for it.
 * 
 *
 */
public abstract class ImportObject {

}
