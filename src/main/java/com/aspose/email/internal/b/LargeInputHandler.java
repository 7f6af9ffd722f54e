package com.aspose.email.internal.b;

/**
 * Makes room before a very large input is converted: asks the JVM to collect garbage.
 */
public class LargeInputHandler {

    protected LargeInputHandler() {
    }

    public static void handle() {
        // Only a request. The JVM may ignore it, so no memory is guaranteed to be freed.
        System.gc();
    }
}
