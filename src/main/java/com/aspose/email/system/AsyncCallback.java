/*
 * A delegate whose subclasses implement invoke, which takes an IAsyncResult.
 */
package com.aspose.email.system;

public abstract class AsyncCallback extends MulticastDelegate
{
	public abstract void invoke(IAsyncResult ar);
}
