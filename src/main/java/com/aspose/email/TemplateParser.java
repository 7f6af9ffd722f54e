/*
 * Recursive-descent parser that turns TemplateLexer tokens into a flat list of text nodes,
 * containers with named invocation sections, end markers and expression blocks. It keeps one token
 * of lookahead in current, which advance and expect move forward; parse must prime it before
 * anything else reads it. Expression parsing has one method per precedence level, from parseOr
 * down to parsePrimary, and each loop builds left-associative RiPair nodes. An expression block
 * that fails to parse is undone through the lexer's saved state and kept as text.
 */
package com.aspose.email;

import com.aspose.email.internal.core.DoubleHelper;
import com.aspose.email.internal.lang.IntegerHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.EnumExtensions;

class TemplateParser {
	private final TemplateLexer lexer;
	/**
	 * One-token lookahead; it stays null until parse calls advance.
	 */
	private Token current;
	private final ItemList nodes;

	public TemplateParser(TemplateLexer lexer) {
		this.lexer = lexer;
		nodes = new ItemList();
	}

	/**
	 * Returns the token being consumed and loads the next one from the lexer.
	 */
	private Token advance() {
		Token tmp = current;
		current = lexer.nextToken();
		return tmp;
	}

	/**
	 * The token is consumed before its type is checked, so a mismatch throws after the lexer has
	 * already moved on.
	 */
	private Token expect(int tokenType) {
		Token tmp = current;
		current = lexer.nextToken();
		if (tmp.getType() != tokenType)
			throw new MimeParseException(StringHelper.concat(new String[] {}), current.getLine(), current.getColumn());
		return tmp;
	}

	private Token peek() {
		return current;
	}

	public final ItemList parse() {
		// The same list instance is returned on every call, so a second parse clears the list
		// returned by the first.
		nodes.clear();
		// Primes the lookahead; the value returned here is the initial null.
		advance();

		IndexPairBase node;
		while (true) {
			node = parseNode();
			if (node == null) {
				break;
			}
			nodes.add(node);
		}
		return nodes;
	}

	private IndexPairBase parseNode() {
		TemplateTextNode textNode;

		switch (peek().getType()) {
		// Type 0 ends the input and stops the loop in parse.
		case 0:
			return null;

		case 4:
			return parseContainer();

		case 3:
			textNode = new TemplateTextNode(peek().getLine(), peek().getColumn(), peek().getText());
			advance();
			return textNode;

		case 7:
			return parseEndMarker();

		case 9: {
			// The lexer state and the lookahead token are saved so that a failed expression can be
			// undone.
			Position saved = lexer.saveState().copy();
			Token savedToken = current;
			try {
				return parseExpressionBlock();
			} catch (MimeParseException ignored) {
				// Not a valid expression: rewind and keep the '#' as plain text
				current = savedToken;
				// The restored state uses scope 0 instead of the scope that was saved.
				saved.scope = 0;
				lexer.restoreState(saved.copy());
				// Skips the restored type-9 token so the text node picks up the token right after
				// it.
				advance();
				textNode = new TemplateTextNode(peek().getLine(), peek().getColumn(),
						StringHelper.concat(new String[] { "#", peek().getText() }));
				advance();
				return textNode;
			}
		}

		default:
			throw new MimeParseException(
					StringHelper.concat(new String[] { ResourceStringDecoder.decode(new byte[] {}),
							EnumExtensions.toString(TokenType2.class, peek().getType()) }),
					peek().getLine(), peek().getColumn());
		}
	}

	/**
	 * An end marker is token 7, then a name, then token 5; the node takes the name's position.
	 */
	private EndMarker parseEndMarker() {
		expect(7);
		Token name = expect(2);
		expect(5);
		return new EndMarker(name.getLine(), name.getColumn(), name.getText());
	}

	private IndexPairItem parseExpressionBlock() {
		expect(9);
		IndexPairItem expr = parseExpression();
		expect(10);
		return expr;
	}

	private ContainerNode parseContainer() {
		// Reads token 4 and a name, then zero or more sections, and closes on token 5 or on token
		// 6, which marks the node self-closing.
		expect(4);
		Token name = expect(2);
		ContainerNode node = new ContainerNode(name.getLine(), name.getColumn(), name.getText());

		while (peek().getType() == 2) {
			node.getParameters().add(parseSection());
		}

		if (peek().getType() == 5) {
			advance();
		} else if (peek().getType() == 6) {
			advance();
			node.setSelfClosing(true);
		} else {
			throw new MimeParseException(
					StringHelper.concat(new String[] { ResourceStringDecoder.decode(new byte[] {}),
							com.aspose.email.system.Enum.getName(TokenType2.class, peek().getType()) }),
					peek().getLine(), peek().getColumn());
		}
		return node;
	}

	private SectionItem parseSection() {
		Token name = expect(2);
		expect(8);
		IndexPairItem value = null;

		// A section value must start with token 27; anything else throws.
		if (peek().getType() == 27) {
			value = parseInvocation();
			return new SectionItem(name.getText(), value);
		} else {
			throw new MimeParseException(
					StringHelper.concat(new String[] { ResourceStringDecoder.decode(new byte[] {}),
							com.aspose.email.system.Enum.getName(TokenType2.class, peek().getType()),
							ResourceStringDecoder.decode(new byte[] {}) }),
					peek().getLine(), peek().getColumn());
		}
	}

	/**
	 * Collects parameter tokens (29) and expression blocks until token 28; reaching end of input
	 * first throws.
	 */
	private IndexPairItem parseInvocation() {
		Token start = expect(27);
		InvocationNode n = new InvocationNode(start.getLine(), start.getColumn());

		while (true) {
			Token k = peek();
			if (k.getType() == 28) {
				advance();
				break;
			}

			if (k.getType() == 0) {
				throw new MimeParseException(ResourceStringDecoder.decode(new byte[] {}), k.getLine(), k.getColumn());
			}

			switch (k.getType()) {
			case 29:
				advance();
				n.add(new ParameterNode(k.getLine(), k.getColumn(), k.getText()));
				break;
			case 9:
				IndexPairItem expr = parseExpressionBlock();
				n.add(expr);
				break;
			default:
				throw new MimeParseException(StringHelper.concat(new String[] {}), k.getLine(), k.getColumn());
			}
		}

		// A single item is returned unwrapped; zero items still give an empty InvocationNode.
		if (n.getItems().size() == 1) {
			return n.getItems().get_Item(0);
		}
		return n;
	}

	private IndexPairItem parseExpression() {
		return parseOr();
	}

	/**
	 * Example: a 19 b 20 c gives RiPair(a, 19, RiPair(b, 20, c)) because parseAnd takes the 20
	 * first, while a 19 b 19 c gives RiPair(RiPair(a, 19, b), 19, c).
	 */
	private IndexPairItem parseOr() {
		IndexPairItem left = parseAnd();
		while (peek().getType() == 19) {
			advance();
			IndexPairItem right = parseAnd();
			left = new RiPair(left.getLine(), left.getColumn(), left, 19, right);
		}
		return left;
	}

	private IndexPairItem parseAnd() {
		IndexPairItem left = parseEquality();
		while (peek().getType() == 20) {
			advance();
			IndexPairItem right = parseEquality();
			left = new RiPair(left.getLine(), left.getColumn(), left, 20, right);
		}
		return left;
	}

	private IndexPairItem parseEquality() {
		IndexPairItem left = parseRelational();
		// Types 21 and 22 share one level, and each node stores the operator's own type.
		while (peek().getType() == 21 || peek().getType() == 22) {
			Token op = advance();
			IndexPairItem right = parseRelational();
			left = new RiPair(left.getLine(), left.getColumn(), left, op.getType(), right);
		}
		return left;
	}

	private IndexPairItem parseRelational() {
		IndexPairItem left = parsePrimary();
		// Types 23 to 26 share the tightest binary level, just above primaries.
		while (peek().getType() == 23 || peek().getType() == 25 || peek().getType() == 24 || peek().getType() == 26) {
			Token op = advance();
			IndexPairItem right = parsePrimary();
			left = new RiPair(left.getLine(), left.getColumn(), left, op.getType(), right);
		}
		return left;
	}

	private IndexPairItem parsePrimary() {
		IndexPairItem result = null;

		// A primary is an invocation, a name, an integer (15) or decimal (16) literal, or an
		// expression between 11 and 12. A name may take call arguments and is then followed by any
		// chain of member accesses or index brackets.
		if (peek().getType() == 27) {
			return parseInvocation();
		} else if (peek().getType() == 2) {
			Token nameToken = advance();

			if (peek().getType() == 11) {
				advance();
				IndexPairItem[] args = parseArguments();
				expect(12);
				result = new FunctionCall(nameToken.getLine(), nameToken.getColumn(), nameToken.getText(), args);
			} else {
				result = new VariableReference(nameToken.getLine(), nameToken.getColumn(), nameToken.getText());
			}

			// Each postfix step wraps the result so far; for example, a.b[c] becomes
			// PairNode(MemberAccess(a, b), c).
			while (peek().getType() == 13 || peek().getType() == 17) {
				if (peek().getType() == 13) {
					advance();
					Token memberName = expect(2);

					if (peek().getType() == 11) {
						advance();
						IndexPairItem[] args = parseArguments();
						expect(12);
						result = new CompositeNode(memberName.getLine(), memberName.getColumn(), result, memberName.getText(), args);
					} else {
						result = new MemberAccess(memberName.getLine(), memberName.getColumn(), result, memberName.getText());
					}
				} else {
					Token bracket = peek();
					advance();
					IndexPairItem idx = parseExpression();
					expect(18);
					result = new PairNode(bracket.getLine(), bracket.getColumn(), result, idx);
				}
			}
			return result;
		} else if (peek().getType() == 15) {
			int v = IntegerHelper.parse(peek().getText());
			IntegerLiteral lit = new IntegerLiteral(peek().getLine(), peek().getColumn(), v);
			advance();
			return lit;
		} else if (peek().getType() == 16) {
			double v = DoubleHelper.parse(peek().getText());
			WeightedRecord lit = new WeightedRecord(peek().getLine(), peek().getColumn(), v);
			advance();
			return lit;
		} else if (peek().getType() == 11) {
			advance();
			IndexPairItem expr = parseExpression();
			expect(12);
			return expr;
		} else {
			throw new MimeParseException(
					StringHelper.concat(new String[] { ResourceStringDecoder.decode(new byte[] {}),
							com.aspose.email.system.Enum.getName(TokenType2.class, peek().getType()),
							ResourceStringDecoder.decode(new byte[] {}) }),
					peek().getLine(), peek().getColumn());
		}
	}

	/**
	 * Reads arguments until token 12 without consuming it, and each argument after the first must
	 * be preceded by token 14; an immediate 12 gives an empty array.
	 */
	private IndexPairItem[] parseArguments() {
		IndexPairItemList list = new IndexPairItemList();
		int idx = 0;

		while (peek().getType() != 12) {
			if (idx > 0) {
				expect(14);
			}
			list.add(parseExpression());
			idx++;
		}
		return list.toItemArray();
	}
}
