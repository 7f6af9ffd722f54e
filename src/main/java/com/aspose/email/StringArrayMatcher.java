/*
 * Static pass-throughs that test a string against an int or long array by delegating to
 * IntArrayMatcher, to LongArrayMatcher or, for isMatchLongsStrict, to NumberFormatter.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.NumberFormatter;

class StringArrayMatcher {
  public static boolean isMatchInts(String input, int[] array) {
    return com.aspose.email.internal.lang.IntArrayMatcher.isMatch(input, array);
  }

  public static boolean isMatchLongs(String input, long[] array) {
    return com.aspose.email.internal.lang.LongArrayMatcher.isMatch(input, array);
  }

  public static boolean isMatchLongsStrict(String input, long[] array) {
    return NumberFormatter.isMatch(input, array);
  }
}
