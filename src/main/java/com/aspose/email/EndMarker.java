package com.aspose.email;

/**
 <p>The closing tag of a template container.</p>
*/
class EndMarker extends IndexPairBase
{
	private final String name;

	/**
	 * Line and column go to the base class; the name is kept as given.
	 */
	public EndMarker(int line, int column, String name)
	{
		super(line, column);
		this.name = name;
	}

	/** <p>Gets the name of the container this tag closes.</p> */
	public final String getName()
	{
		return name;
	}
}
