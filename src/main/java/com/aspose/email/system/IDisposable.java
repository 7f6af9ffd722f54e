/*
 * Contract for objects that release what they hold when dispose is called.
 */
package com.aspose.email.system;

public interface IDisposable
{
	void dispose();
}
