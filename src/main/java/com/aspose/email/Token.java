package com.aspose.email;

/**
 * A token read by the template lexer: its type (a {@link TokenType2} value), its text and
 * where it starts.
 */
class Token
{
	private final int type;
	private final String text;
	private final int line;
	private final int column;

	Token(int type, String text, int line, int column)
	{
		this.type = type;
		this.text = text;
		this.line = line;
		this.column = column;
	}

	final int getType()
	{
		return type;
	}

	final String getText()
	{
		return text;
	}

	final int getLine()
	{
		return line;
	}

	final int getColumn()
	{
		return column;
	}

	@Override
	public String toString()
	{
		// Only the text is returned, without the type or position, so the text can stand for the
		// token in concatenation and messages.
		return text;
	}
}
