/*
 * Persists one key/value setting whose value is always stored as text in a single column. The
 * VarType, fixed by whichever typed constructor is used, decides which setValue overload and
 * getter may be called. Any call for another type throws IllegalStateException.
 */
package de.lorvarel.names.settings;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SETTINGS")
public class Setting {
  /**
   * Each constant pairs with one setValue overload and one getter, which check it before touching
   * the value.
   */
  public enum VarType {
    BOOLEAN, INT, STRING
  };

  @Id
  @Column(name = "ID")
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private Long id;

  /**
   * Keys are unique in the table, so SettingsDao can look one up with a single-result query on
   * this field.
   */
  @Column(name = "KEY_", unique = true)
  private String key;

  /**
   * Stored by constant name, so renaming a constant no longer matches the name held in existing
   * rows.
   */
  @Column(name = "VARTYPE")
  @Enumerated(EnumType.STRING)
  private VarType varType;

  /**
   * Contains the value always as string (can be converted by checking the
   * {@link VarType})
   */
  @Column(name = "VALUE")
  private String value;

  /**
   * Only for JPA
   */
  Setting() {
    super();
  }

  public Setting(final String key, final boolean value) {
    super();
    setKey(key);
    // The type must be set before setValue, because setValue checks it; with varType still null
    // the call would throw.
    this.varType = VarType.BOOLEAN;
    setValue(value);
  }

  public Setting(final String key, final int value) {
    super();
    setKey(key);
    this.varType = VarType.INT;
    setValue(value);
  }

  public Setting(final String key, final String value) {
    super();
    setKey(key);
    this.varType = VarType.STRING;
    setValue(value);
  }

  private void setKey(final String key) {
    if (key == null) {
      throw new NullPointerException("Key must not be null");
    }

    this.key = key;
  }

  public void setValue(final String value) {
    if (this.varType != VarType.STRING) {
      throw new IllegalStateException("Value is not STRING [" + this.varType
          + "]");
    }
    // A null string is stored as empty, so setValue(null) then getString() returns "".
    this.value = (value != null) ? value : "";
  }

  public void setValue(final boolean value) {
    if (this.varType != VarType.BOOLEAN) {
      throw new IllegalStateException("Value is not BOOLEAN [" + this.varType
          + "]");
    }
    // Stored as "true" or "false", the exact text getBoolean compares against.
    this.value = String.valueOf(value);
  }

  public void setValue(final int value) {
    if (this.varType != VarType.INT) {
      throw new IllegalStateException("Value is not INT [" + this.varType + "]");
    }
    this.value = String.valueOf(value);
  }

  public boolean getBoolean() {
    if (this.varType == VarType.BOOLEAN) {
      // Only the exact text "true" yields true; a stored "TRUE" yields false.
      return this.value.equals(String.valueOf(true));
    } else {
      throw new IllegalStateException("Value is not BOOLEAN [" + this.varType
          + "]");
    }
  }

  public int getInt() {
    if (this.varType == VarType.INT) {
      // Parses the stored text; -42 stored as "-42" reads back as -42.
      return Integer.valueOf(this.value);
    } else {
      throw new IllegalStateException("Value is not INT [" + this.varType + "]");
    }
  }

  public String getString() {
    if (this.varType == VarType.STRING) {
      // A row loaded with a null value is normalised here to the empty string setValue(String)
      // would store.
      if (this.value == null) {
        this.value = "";
      }

      return this.value;
    } else {
      throw new IllegalStateException("Value is not STRING [" + this.varType
          + "]");
    }
  }

  @Override
  public String toString() {
    return "Setting [id=" + this.id + ", key=" + this.key + ", varType="
        + this.varType + ", value=" + this.value + "]";
  }

  public String getKey() {
    return key;
  }

  public VarType getVarType() {
    return varType;
  }
}
