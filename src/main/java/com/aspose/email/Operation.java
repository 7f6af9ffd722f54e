package com.aspose.email;

/**
 * A piece of work without arguments or result (what a worker thread or a retry loop runs).
 */
abstract class Operation implements Runnable
{
    /**
     * Runs the work.
     */
    public abstract void run();
}
