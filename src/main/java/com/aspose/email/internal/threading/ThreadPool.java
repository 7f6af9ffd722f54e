/*
 * Runs callbacks and tasks on one shared cached pool of daemon worker threads, so queued work
 * never keeps the JVM alive. The callback methods wrap a WaitCallback and its state in a Runnable
 * that calls invoke with that state.
 */
package com.aspose.email.internal.threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs work on pooled background (daemon) threads (the .NET ThreadPool).
 */
public final class ThreadPool {

    private static final ExecutorService POOL = Executors.newCachedThreadPool(new ThreadFactory() {
        private int count;

        // Synchronized because the pool may ask for threads from several threads at once; the
        // counter names them pool-worker-1, pool-worker-2 and so on.
        public synchronized Thread newThread(Runnable r) {
            Thread t = new Thread(r, "pool-worker-" + (++count));
            t.setDaemon(true);
            return t;
        }
    });

    private ThreadPool() {
    }

    public static boolean queueUserWorkItem(WaitCallback callback) {
        return queueUserWorkItem(callback, null);
    }

    public static boolean queueUserWorkItem(final WaitCallback callback, final Object state) {
        if (callback == null) {
            // Thrown before queueing, so a null callback never reaches a worker.
            throw new com.aspose.email.system.exceptions.ArgumentNullException("callBack");
        }
        POOL.execute(new Runnable() {
            public void run() {
                callback.invoke(state);
            }
        });
        return true;
    }

    public static boolean queueWork(WaitCallback callback) {
        return queueUserWorkItem(callback, null);
    }

    /** Runs a task on a pooled thread. */
    public static void execute(Runnable task) {
        POOL.execute(task);
    }
}
