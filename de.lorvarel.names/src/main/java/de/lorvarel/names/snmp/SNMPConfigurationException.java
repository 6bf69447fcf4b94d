package de.lorvarel.names.snmp;

/*
 * Exception auf Grund einer inkorrekten Konfiguration
 */

public class SNMPConfigurationException extends Exception {
    /**
     * Keep this value unchanged so serialized instances of this exception stay readable across
     * builds.
     */
    private static final long serialVersionUID = 5428587523891099313L;

    /**
     * Einfacher Konstruktor für diese Exception-Klasse.
     * 
     * @param s Fehlermeldung
     */
    public SNMPConfigurationException(final String s) {
        super(s);
    }
    
    /**
     * Konstruktor mit Möglichkeit zur Verkettung von Exceptions.
     * 
     * @param s Fehlermeldung
     * @param e ursprüngliche Exception
     */
    public SNMPConfigurationException(final String s, final Exception e) {
        // The cause is chained so the original parsing or library failure remains visible in stack
        // traces.
        super(s, e);
    }
}
