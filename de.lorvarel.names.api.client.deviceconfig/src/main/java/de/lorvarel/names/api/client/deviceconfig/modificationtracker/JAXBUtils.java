/*
 * Declares an empty public class with no fields or methods.
 */
package de.lorvarel.names.api.client.deviceconfig.modificationtracker;

public class JAXBUtils {
}
