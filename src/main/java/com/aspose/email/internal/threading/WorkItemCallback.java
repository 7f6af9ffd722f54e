package com.aspose.email.internal.threading;

/**
 * Work handed to the thread pool; see WaitCallback.
 */
public abstract class WorkItemCallback extends WaitCallback {
}
