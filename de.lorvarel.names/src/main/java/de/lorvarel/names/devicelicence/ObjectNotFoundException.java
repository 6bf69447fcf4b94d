package de.lorvarel.names.devicelicence;

/**
 * Checked exception with no members, for a requested object that was not found.
 */
public class ObjectNotFoundException extends Exception {

}
