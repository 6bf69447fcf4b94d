/*
 * Internal licence features, mapped to the api Feature by name.
 */
package de.lorvarel.names.devicelicence;

public enum Feature {
    TLS,
    RMCS,
    GW
}
