package com.aspose.email;

import com.aspose.email.system.MulticastDelegate;

/** 
 Async callback 
*/
abstract class AsyncHandler extends MulticastDelegate
{
	/** 
	 Async callback 
	*/
	public abstract void call(Object arg1, Object arg2);
}
