package com.aspose.email.internal.core;

/**
 * An object only used as the monitor of synchronized blocks.
 */
public class LockObject {
}
