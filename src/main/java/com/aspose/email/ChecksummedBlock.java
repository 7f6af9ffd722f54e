package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;

class ChecksummedBlock
{
    static int extractPayload(ChecksummedBlock block, byte[][] extracted)
    {
        int errorCode = 0;
        extracted[0] = null;

        if (block != null)
        {

            long[] secrets = new long[] {};
            long protectedPtr = secrets[0] + secrets[1];
            long protectedPtr2 = secrets[2] + secrets[3];
            long protectedPtr3 = secrets[4] + secrets[5];
            long protectedPtr4 = secrets[6] + secrets[7];


            long integrity = block.hashCode();

            integrity = (((integrity ^ protectedPtr) ^ protectedPtr2) ^ protectedPtr3) ^ protectedPtr4;

            // checksum verification
            if (integrity == block.checksum)
            {
                byte[] value = IntegerFormatter.cast(block.payload, byte[].class);
                extracted[0] = value;
                errorCode = (Integer) block.code;
            }
        }

        return errorCode;
    }

    /**
         Error code returned on successful verification.
     */
    Object code;
    /**
         Payload returned as a byte array on successful verification.
     */
    Object payload;
    /**
         Value compared against the hash code combined with the key.
     */
    long checksum;
}
