package com.aspose.email;

import com.aspose.email.system.io.Stream;

/**
 * A stream that can make independent copies of itself over the same data.
 */
interface CloneableStream
{
    /**
     * Makes a copy of the stream over the same data, at the same position, with its own position.
     */
    Stream cloneStream();
}
