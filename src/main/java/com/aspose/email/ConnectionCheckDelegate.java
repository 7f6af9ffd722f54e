/*
 * Multicast delegate for callbacks that answer a yes-or-no check on a host and port.
 */
package com.aspose.email;

import com.aspose.email.system.MulticastDelegate;

abstract class ConnectionCheckDelegate extends MulticastDelegate {
    public abstract boolean check(String host, int port);
}
