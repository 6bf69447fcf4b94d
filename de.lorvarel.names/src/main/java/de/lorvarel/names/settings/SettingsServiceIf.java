/*
 * Typed setting writes and reads by key, each get taking a same-typed default value.
 */
package de.lorvarel.names.settings;

public interface SettingsServiceIf {

  void set(String key, boolean value);

  void set(String key, int value);

  void set(String key, String value);

  boolean get(String key, boolean defaultValue);

  int get(String key, int defaultValue);

  String get(String key, String defaultValue);

}
