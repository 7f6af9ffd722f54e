package com.aspose.email.internal.ex;

/**
 * BeginInvoke and EndInvoke of delegates; see DelegateInvoker.
 */
public class AsyncInvoker extends com.aspose.email.internal.invoke.DelegateInvoker {

    /**
     * Protected; callers use the inherited static members.
     */
    protected AsyncInvoker() {
    }
}
