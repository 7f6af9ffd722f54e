/*
 * Delegate whose invoke turns a RequestContext and Formatter2 into a Measure.
 */
package com.aspose.email;

import com.aspose.email.system.MulticastDelegate;

abstract class ResponseHandler extends MulticastDelegate {
    public abstract Measure invoke(RequestContext context, Formatter2 items);
}
