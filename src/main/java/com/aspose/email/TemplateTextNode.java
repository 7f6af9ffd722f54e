/*
 * A parsed node holding a run of literal text together with its line and column.
 */
package com.aspose.email;

class TemplateTextNode extends IndexPairBase {
	private final String text;

	public TemplateTextNode(int line, int column, String text) {
		super(line, column);
		this.text = text;
	}

	public final String getText() {
		return text;
	}
}
