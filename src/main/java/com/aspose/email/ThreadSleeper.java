package com.aspose.email;

/**
 * Thread helpers: pausing the current thread and telling threads apart.
 */
final class ThreadSleeper {
    private ThreadSleeper() {
    }

    /**
     * Suspends the current thread for the given number of milliseconds.
     */
    static void sleep(int millisecondsTimeout) {
        try {
            Thread.sleep(millisecondsTimeout);
        } catch (InterruptedException e) {
            // Interruption ends the sleep early; the flag is set again so the caller can still see
            // it.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Gets the identifier of the current thread.
     */
    static int getThreadId() {
        // Thread ids are long; the cast keeps the low 32 bits.
        return (int) Thread.currentThread().getId();
    }
}
