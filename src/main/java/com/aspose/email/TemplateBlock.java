/*
 * Builds a named tree of template blocks from template text. parse lexes and parses the text,
 * converts the syntax nodes with ComponentBuilder and wraps them in a root block. Each block's
 * constructor scans its own nodes for containers with one particular name and makes a child block
 * from each one's children. Because each child does the same, the whole tree is built eagerly and
 * recursively.
 */
package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.core.StringComparers;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;

class TemplateBlock {
	private final String name;
	private final ItemList nodes;
	private final TemplateBlock parent;
	private Dictionary<String, TemplateBlock> children;

	public TemplateBlock(String name, ItemList nodes) {
		this.name = name;
		this.nodes = nodes;
		parent = null;
		buildChildren();
	}

	public TemplateBlock(String name, ItemList nodes, TemplateBlock parent) {
		this.name = name;
		this.nodes = nodes;
		this.parent = parent;
		buildChildren();
	}

	/**
	 * Returns null for null or whitespace-only text, and, when skipPlainText is set, for text that
	 * parses to a single plain text node.
	 */
	public static TemplateBlock parse(String name, String text, boolean skipPlainText) {
		if ((text == null) || (StringHelper.trim(text).length() == 0))
			return null;
		TemplateLexer lexer = new TemplateLexer(text);
		TemplateParser parser = new TemplateParser(lexer);
		ItemList syntaxNodes = parser.parse();
		if (skipPlainText && (syntaxNodes.size() == 1) && IntegerFormatter.isInstance(syntaxNodes.get_Item(0), TemplateTextNode.class)) {
			return null;
		}
		ItemList blockNodes = new ComponentBuilder(syntaxNodes).buildList();
		return new TemplateBlock(name, blockNodes);
	}

	private void buildChildren() {
		children = new Dictionary<String, TemplateBlock>(StringComparers.getComparer());
		for (Object nodeObj : nodes) {
			ContainerNode container = IntegerFormatter.asType((IndexPairBase) nodeObj, ContainerNode.class);
			// Only direct container nodes whose name matches a decoded resource string, ignoring
			// case, become children; nested containers are handled by the child's own scan.
			if ((container == null) || (StringHelper.compare(container.getName(), ResourceStringDecoder.decode(new byte[] {}), true) != 0))
				continue;
			ParameterNode param = IntegerFormatter.asType(container.getParameter(ResourceStringDecoder.decode(new byte[] {})), ParameterNode.class);
			// A container without the expected parameter is keyed "?".
			String key = ((param != null) ? param.getValue() : "?");
			TemplateBlock child = new TemplateBlock(key, container.getChildren(), this);
			children.set_Item(key, child);
		}
	}

	public final ItemList getNodes() {
		return nodes;
	}
}
