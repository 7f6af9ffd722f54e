/*
 * Named subtype of BinaryValue that adds no behavior and forwards both constructors unchanged.
 */
package com.aspose.email;

class ByteIndexTable extends BinaryValue {
    public ByteIndexTable() {
        super();
    }

    public ByteIndexTable(byte[] bytes, int[] indexes, int[] lengthes) {
        super(bytes, indexes, lengthes);
    }
}
