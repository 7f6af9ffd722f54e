/*
 * Multicast delegate whose accept method returns true or false for a PropertyDescriptor.
 */
package com.aspose.email;

import com.aspose.email.system.MulticastDelegate;

abstract class PropertyFilterDelegate extends MulticastDelegate
{
	public abstract boolean accept(PropertyDescriptor d);
}
