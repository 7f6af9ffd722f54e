package com.aspose.email;

/**
 * A routine that templates can call by name: it gets the values of the arguments and gives the value to print.
 */
public abstract class TemplateRoutine
{
	/**
	 * Runs the routine.
	 *
	 * @param args The values of the arguments.
	 * @return The value of the call.
	 */
	public abstract Object invoke(Object[] args);
}
