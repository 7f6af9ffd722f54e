package com.aspose.email;

/**
 <p>Base of the nodes of a parsed template: the position (line and column) where a node starts.</p>
*/
abstract class IndexPairBase
{
	private final int line;
	private final int column;

	/**
	 * Line and column are set once and never change. No range is checked.
	 */
	protected IndexPairBase(int line, int column)
	{
		this.line = line;
		this.column = column;
	}

	/** <p>Gets the line where the node starts.</p> */
	public final int getLine()
	{
		return line;
	}

	/** <p>Gets the column where the node starts.</p> */
	public final int getColumn()
	{
		return column;
	}
}
