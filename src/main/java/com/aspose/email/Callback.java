package com.aspose.email;

import com.aspose.email.system.MulticastDelegate;

/** 
 Callback 
*/
abstract class Callback<T> extends MulticastDelegate
{
	/** 
	 Callback 
	*/
	public abstract void call(T arg);
}
