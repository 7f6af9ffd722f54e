/*
 * Adds a fixed int value to the two counts that the constructor forwards to IndexPairItem.
 */
package com.aspose.email;

class IntegerLiteral extends IndexPairItem {
  
  private final int value;

  public IntegerLiteral(int valCount, int byteCount, int value) {
    super(valCount, byteCount);
    this.value = value;
  }

  public final int getValue() {
    return this.value;
  }
}
