/*
 * Property with an optional byte payload: the four-argument constructor leaves it null, and the
 * other stores the given array without copying.
 */
package com.aspose.email;

class NamedBinaryValue extends PropertyBase
{
    private byte[] payload;

    NamedBinaryValue(String key, int code, long upper, long lower)
    {
        super(key, code, upper, lower);
    }

    NamedBinaryValue(String key, byte[] payloadValue, int code)
    {
        super(key, code);
        this.payload = payloadValue;
    }

    final byte[] getPayload()
    {
        return payload;
    }

}
