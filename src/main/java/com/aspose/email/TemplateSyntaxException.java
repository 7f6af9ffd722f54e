/*
 * An exception that carries the line and column where an error was found, along with its message.
 */
package com.aspose.email;

class TemplateSyntaxException extends AsposeException {
	private final int column;
	private final int line;

	public TemplateSyntaxException(String message, int line, int column) {
		super(message);
		this.line = line;
		this.column = column;
	}

	public final int getColumn() {
		return column;
	}

	public final int getLine() {
		return line;
	}
}
