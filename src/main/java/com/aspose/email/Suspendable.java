/*
 * Exposes a readiness flag that callers can read and set.
 */
package com.aspose.email;

interface Suspendable {

    boolean isReady();

    void setReady (boolean ready);

}
