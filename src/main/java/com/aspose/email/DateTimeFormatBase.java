package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.DateTime;

/**
 * Holds a DateTime together with the format pattern used to render it.
 */
abstract class DateTimeFormatBase {
  private final String formatPattern;

  /**
   * Initializes a new instance of the DateTimeFormatBase class with the
   * specified DateTime.
   * 
   * @param date A DateTime to get data from.
   * @param formatPattern The pattern used by toString.
   */
  protected DateTimeFormatBase(DateTime date, String formatPattern) {
    date.CloneTo(this.date);

    this.formatPattern = formatPattern;
  }

  /** A DateTime holds a date and a time. */
  private DateTime date = new DateTime();

  public final DateTime getDate() {
    return this.date;
  }

  /**
   * Indicates whether this instance of DateTimeFormatBase is equal to
   * another object.
   * 
   * @param obj An Object whose type can be cast to DateTimeFormatBase.
   * @return true if this instance and input object hold the same DateTime; else
   *         false.
   */
  @Override
  public boolean equals(Object obj) {
    return isSameDateAs(IntegerFormatter.tryCast(obj, DateTimeFormatBase.class));
  }

  /**
   * Returns the hash code for this instance.
   * 
   * @return A 32-bit signed integer hash code.
   */
  @Override
  public int hashCode() {
    return this.formatPattern.hashCode();
  }

  /**
   * Compares the DateTime of this instance with that of another one.
   * 
   * @param date2 The other DateTimeFormatBase.
   * @return true if date2 holds the same DateTime as this instance, else false.
   */
  public boolean isSameDateAs(DateTimeFormatBase date2) {
    if (date2 == null) {
      return false;
    }

    return DateTime.op_Equality(date2.date, this.date);
  }

  /**
   * Returns a text representation of the date encapsulated by this instance.
   * 
   * @return A text representation of the date encapsulated by this instance.
   */
  @Override
  public String toString() {
    return this.date.toString(this.formatPattern);
  }
}
