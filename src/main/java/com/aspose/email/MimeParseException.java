/*
 * Parse error carrying the line and column where it occurred, plus an offset that stays 0 when the
 * three-argument constructor is used.
 */
package com.aspose.email;

class MimeParseException extends AsposeException
{
	private final int line;
	private final int column;
	private int offset;

	public MimeParseException(String message, int line, int column)
	{
		super(message);

		this.line = line;
		this.column = column;
	}

	public MimeParseException(String message, int line, int column, int offset)
	{
		super(message);

		this.line = line;
		this.column = column;
		this.offset = offset;
	}
}
