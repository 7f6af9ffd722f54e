/*
 * Walks a parsed template tree and writes the result to a TextWriter. evaluateList sends each item
 * to evaluateItem, which writes text directly, evaluates expression nodes through evaluate, or
 * renders conditionals. evaluate dispatches on node type and recurses into child nodes. It reads
 * variables from the scope, calls registered routines by name, and reaches object members and
 * methods by reflection. Errors do not stop rendering: evaluate writes them into the output at the
 * node's position and returns null. The field currentNode is shared by all calls and holds the
 * node most recently entered.
 */
package com.aspose.email;

import com.aspose.email.internal.reflection.ObjectHelper;
import com.aspose.email.internal.core.StringComparers;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.lang.TypeInfo;
import com.aspose.email.internal.io.TextWriter;
import com.aspose.email.internal.reflection.FieldInfo;
import com.aspose.email.internal.reflection.MethodInfo;
import com.aspose.email.internal.reflection.PropertyInfo;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.InvalidOperationException;

import java.util.Iterator;

class TemplateEvaluator
{
	/**
	 * When true, writeErrorDetail writes nothing; it is false by default, so errors appear in the
	 * rendered output.
	 */
	private boolean errorsSuppressed;
	/**
	 * Looked up by FunctionCall nodes using the comparer from StringComparers; callers register
	 * routines through getRoutines.
	 */
	private final Dictionary<String, TemplateRoutine> routines = new Dictionary<String, TemplateRoutine>(StringComparers.getComparer());
	private final VariableScope variables = new VariableScope();
	/**
	 * Overwritten on every evaluate call, including nested ones, so a RuntimeException is reported
	 * at the position of the node entered most recently, which can be an inner operand rather than
	 * the node that failed.
	 */
	private IndexPairItem currentNode;
	
	/**
	 * Returns the live dictionary, so routines the caller adds are visible to later evaluation.
	 */
	final Dictionary<String, TemplateRoutine> getRoutines()
	{
		return this.routines;
	}
	
	final void clearVariables()
	{
		this.variables.clear();
	}
	
	final void setVariable(String name, Object value)
	{
		this.variables.put(name, value);
	}
	
	/**
	 * A missing name is not an error: the result is a string formatted from a resource pattern and
	 * the name. A name stored with a null value returns null.
	 */
	final Object getVariable(String name)
	{
		if (this.variables.containsKey(name))
		{
			return this.variables.getValue(name);
		}
		
		return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{name});
	}
	
	/**
	 * Renders items in order; each element must be an IndexPairBase, or the cast fails.
	 */
	final void evaluateList(TextWriter output, ItemList items)
	{
		Iterator iterator = items.iterator();
		while (iterator.hasNext())
		{
			evaluateItem(output, (IndexPairBase) iterator.next());
		}
	}
	
	/**
	 * Text nodes are tested first, so one is written as text even if it also matches a later type.
	 * Items matching none of the three types produce no output.
	 */
	protected final void evaluateItem(TextWriter output, IndexPairBase item)
	{
		TemplateTextNode textNode ;
		
		if((textNode=Operators.tryCast(item, TemplateTextNode.class)) != null)
		{
			writeValue(output, (Object) textNode.getText());
		}
		else if(Operators.isInstance(item, IndexPairItem.class))
		{
			writeResult(output, (IndexPairItem)item);
		}
		else if(Operators.isInstance(item, ContainerNode2.class))
		{
			evaluateConditional(output, (ContainerNode2)item);
		}
	}
	
	protected final void writeResult(TextWriter output, IndexPairItem node)
	{
		writeValue(output, evaluate(output, node));
	}
	
	/**
	 * Each branch returns the node's value. Member access, composite calls, function calls,
	 * invocations, comparisons and indexers evaluate their operands through recursive calls to
	 * this method first.
	 */
	final Object evaluate(TextWriter output, IndexPairItem node)
	{
		this.currentNode = node;
		try
		{
			ParameterNode parameterNode;
			VariableReference variableReference;
			MemberAccess memberAccess;
			CompositeNode compositeNode;
			IntegerLiteral integerLiteral;
			WeightedRecord weightedRecord;
			InvocationNode invocation ;
			
			if ((parameterNode = Operators.tryCast(node, ParameterNode.class)) != null)
			{
				return parameterNode.getValue();
			}
			else if ((variableReference = Operators.tryCast(node, VariableReference.class)) != null)
			{
				return getVariable(variableReference.getValue());
			}
			else if ((memberAccess = Operators.tryCast(node, MemberAccess.class)) != null)
			{
				// The parent expression is evaluated first, and the member is then looked up on
				// that result by reflection.
				return getMember(evaluate(output, memberAccess.getParent()), memberAccess.getName());
			}
			else if ((compositeNode= Operators.tryCast(node, CompositeNode.class)) != null)
			{
				// The inner node gives the target and the children give the arguments, evaluated
				// left to right before the reflective call.
				return invokeMethod(evaluate(output, compositeNode.getInner()), compositeNode.getName(), evaluateArguments(output, compositeNode.getChildren()));
			}
			else if ((integerLiteral = Operators.tryCast(node, IntegerLiteral.class)) != null)
			{
				return Operators.box(integerLiteral.getValue());
			}
			else if((weightedRecord = Operators.tryCast(node, WeightedRecord.class)) != null)
			{
				return Operators.box(weightedRecord.getWeight());
			}
			else if((Operators.tryCast(node, FunctionCall.class)) != null)
			{
				FunctionCall call = (FunctionCall)node;
				if (routines.containsKey(call.getName()))
				{
					// The routine receives the evaluated argument array; arguments that failed to
					// evaluate are passed as null.
					return routines.get_Item(((FunctionCall) node).getName()).invoke(evaluateArguments(output, ((FunctionCall)node).getChildren()));
				}
				else
				{
					// An unregistered name becomes a syntax error at the call's position, which
					// the handler below writes to the output.
					String message = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{(((FunctionCall)node).getName())});
					throw new TemplateSyntaxException(message, node.getLine(), node.getColumn());
				}
			}
			else if((invocation = Operators.tryCast(node, InvocationNode.class)) != null)
			{
				// Appends each item's value in order into one string.
				StringAccumulator accumulator = new StringAccumulator();
				Iterator iterator = invocation.getItems().iterator();
				while (iterator.hasNext())
				{
					accumulator.append(evaluate(output, (IndexPairItem) iterator.next()));
				}
				
				return accumulator.toString();
			}
			else if (Operators.isInstance(node, RiPair.class))
			{
				return evaluateComparison(output, Operators.tryCast(node, RiPair.class));
			}
			else if (Operators.isInstance(node, PairNode.class))
			{
				return evaluateIndexer(output, Operators.tryCast(node, PairNode.class));
			}
			
			// A node type with no branch above becomes a syntax error naming the node's runtime
			// type.
			throw new TemplateSyntaxException(StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}), ObjectHelper.getType(node).getName()}), node.getLine(), node.getColumn());
		}
		catch (TemplateSyntaxException tex)
		{
			writeError(output, tex);
			return null;
		}
		catch (RuntimeException rex)
		{
			// Any other runtime failure is wrapped using the position of currentNode, which may be
			// an inner node (see that field).
			writeError(output, new TemplateSyntaxException(rex.getMessage(), this.currentNode.getLine(), this.currentNode.getColumn()));
			return null;
		}
	}
	
	/**
	 * Both operands are evaluated first. An Array target needs an Integer index. Any other target
	 * gets a one-argument reflective method call with the second value.
	 */
	protected final Object evaluateIndexer(TextWriter output, PairNode pair)
	{
		Object first = evaluate(output, pair.getFirst());
		Object second = evaluate(output, pair.getSecond());
		
		Array i = null ;
		if ((i= Operators.tryCast(first, Array.class)) != null)
		{
			if (Operators.isInstance(second, Integer.class))
			{
				// No bounds check here: an out-of-range index throws inside the enclosing evaluate
				// call, which reports it at the position of the last evaluated operand.
				return i.getValue(Operators.unbox(second, int.class).intValue());
			}
			
			throw new TemplateSyntaxException(ResourceStringDecoder.decode(new byte[]{}), pair.getLine(), pair.getColumn());
		}
		
		return invokeMethod(first, ResourceStringDecoder.decode(new byte[]{}), new Object[]{second});
	}
	
	/**
	 * The count value selects the operator. 19 acts as a short-circuit OR, 20 as a short-circuit
	 * AND, 21 and 22 as equality and inequality through equals, and 23 to 26 as <, >, <= and >=
	 * through compareTo.
	 */
	protected final Object evaluateComparison(TextWriter output, RiPair comparison)
	{
		switch (comparison.count())
		{
			case 19:
				// The second operand is skipped when the first is true, so its errors never appear
				// in the output.
				if (BooleanConverter.toBoolean(evaluate(output, comparison.first())))
				{
					return Operators.box(true);
				}
				
				return Operators.box(BooleanConverter.toBoolean(evaluate(output, comparison.second())));
			case 20:
				if (!BooleanConverter.toBoolean(evaluate(output, comparison.first())))
				{
					return Operators.box(false);
				}
				
				return Operators.box(BooleanConverter.toBoolean(evaluate(output, comparison.second())));
			case 21:
				// Uses equals on the first value: an Integer 1 does not equal a Long 1. A null
				// first value throws NullPointerException, which the enclosing evaluate reports.
				return Operators.box((evaluate(output, comparison.first()).equals(evaluate(output, comparison.second()))));
			case 22:
				return Operators.box(!(evaluate(output, comparison.first()).equals(evaluate(output, comparison.second()))));
			case 23:
				Object a = evaluate(output, comparison.first());
				Object b = evaluate(output, comparison.second());
				
				Comparable ai = null ;
				Comparable bi = null ;
				
				// Both values must be Comparable, or the result is false rather than an error; for
				// 3 and 5, compareTo is negative, so this case gives true. Mismatched types can
				// make compareTo throw, which the enclosing evaluate reports.
				if ((ai = Operators.tryCast(a, Comparable.class)) != null && (bi = Operators.tryCast(b, Comparable.class)) != null)
				{
					return Operators.box(ai.compareTo(bi) < 0);
				}
				
				return Operators.box(false);
			case 24:
				a = evaluate(output, comparison.first());
				b = evaluate(output, comparison.second());
				
				ai = null ;
				bi = null ;
				
				if ((ai = Operators.tryCast(a, Comparable.class)) != null && (bi = Operators.tryCast(b, Comparable.class)) != null)
				{
					return Operators.box(ai.compareTo(bi) > 0);
				}
				
				return Operators.box(false);
			case 25:
				a = evaluate(output, comparison.first());
				b = evaluate(output, comparison.second());
				
				ai = null ;
				bi = null ;
				
				if ((ai = Operators.tryCast(a, Comparable.class)) != null && (bi = Operators.tryCast(b, Comparable.class)) != null)
				{
					return Operators.box(ai.compareTo(bi) <= 0);
				}
				
				return Operators.box(false);
			case 26:
				a = evaluate(output, comparison.first());
				b = evaluate(output, comparison.second());
				
				ai = null ;
				bi = null ;
				
				if ((ai = Operators.tryCast(a, Comparable.class)) != null && (bi = Operators.tryCast(b, Comparable.class)) != null)
				{
					return Operators.box(ai.compareTo(bi) >= 0);
				}
				
				return Operators.box(false);
		}
		
		// Any other operator code becomes a syntax error at the comparison's position.
		throw new TemplateSyntaxException(StringHelper.concat(new String[]{}), comparison.getLine(), comparison.getColumn());
	}
	
	/**
	 * Evaluates left to right; a failed argument is stored as null and the call still goes ahead.
	 */
	protected final Object[] evaluateArguments(TextWriter output, IndexPairItem[] items)
	{
		Object[] results = new Object[items.length];
		for (int i = 0; i < results.length; i++)
		{
			results[i] = evaluate(output, items[i]);
		}
		
		return results;
	}
	
	/**
	 * A ResultHolder stands for a type, so its members are read with a null target, from the type
	 * itself. Any other value is inspected through its runtime type. In both cases a property is
	 * tried before a field, and a missing member throws InvalidOperationException naming the
	 * member and the type.
	 */
	protected static Object getMember(Object target, String name)
	{
		PropertyInfo property ;
		FieldInfo method;
		if (Operators.isInstance(target, ResultHolder.class))
		{
			TypeInfo rtType = Operators.tryCast(target, ResultHolder.class).getValue();
			
			if ((property = rtType.getProperty(name, 4121)) != null)
			{
				return property.getValue(null, null);
			}
			else if ((method = rtType.getField(name, 1049)) != null)
			{
				return method.getValue(null);
			}
			
			throw new InvalidOperationException(StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}), name, ResourceStringDecoder.decode(new byte[]{}), rtType.getName(), "'"}));
		}
		
		if ((property = ObjectHelper.getType(target).getProperty(name, 4117)) != null)
		{
			return property.getValue(target, null);
		}
		else if ((method = ObjectHelper.getType(target).getField(name, 1045)) != null)
		{
			return method.getValue(target);
		}
		
		throw new InvalidOperationException(StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}), name, ResourceStringDecoder.decode(new byte[]{}), ObjectHelper.getType(target).getName(), "'"}));
	}
	
	/**
	 * The method is looked up by name and by the runtime types of the evaluated arguments. For a
	 * ResultHolder it is invoked on the type with a null target, otherwise on the target. If no
	 * method is found, InvalidOperationException is thrown with the name and the type.
	 */
	static Object invokeMethod(Object target, String name, Object[] arguments)
	{
		TypeInfo[] types = new TypeInfo[arguments.length];
		for (int i = 0; i < arguments.length; i++)
		{
			types[i] = ObjectHelper.getType(arguments[i]);
		}
		
		MethodInfo method;
		if (Operators.isInstance(target, ResultHolder.class))
		{
			TypeInfo rtType = Operators.tryCast(target, ResultHolder.class).getValue();
			if ((method = rtType.getMethod(name, 25, null, types, null)) != null)
			{
				return method.invoke(null, arguments);
			}
			  
			throw new InvalidOperationException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{name, rtType.getName()}));
		}
		
		if ((method = ObjectHelper.getType(target).getMethod(name, 21, null, types, null)) != null)
		{
			return method.invoke(target, arguments);
		}
		  
		throw new InvalidOperationException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{name, ObjectHelper.getType(target).getName()}));
	}
	
	/**
	 * Only failures that escape evaluate, for example from the boolean conversion, are caught
	 * here. They are reported at the conditional's position, and the whole block is skipped.
	 */
	protected final void evaluateConditional(TextWriter output, ContainerNode2 conditional)
	{
		boolean condition = false;
		try
		{
			condition = BooleanConverter.toBoolean(evaluate(output, conditional.getContent()));
		}
		catch (RuntimeException ex)
		{
			writeErrorDetail(output, StringHelper.concat(new String[]{}), conditional.getLine(), conditional.getColumn());
			return;
		}
		
		if(condition)
		{
			// A true condition renders the block's own children; otherwise, when getParentNode is
			// non-null, that node's children are rendered instead.
			evaluateList(output, conditional.getChildren());
		}
		else if (conditional.getParentNode() != null) {
			evaluateList(output, conditional.getParentNode().getChildren());
		}
	}
	
	/**
	 * null, which evaluate returns after an error, is written as a fixed resource string rather
	 * than skipped.
	 */
	static void writeValue(TextWriter output, Object value)
	{
		if (value == null)
		{
			output.write(ResourceStringDecoder.decode(new byte[]{}));
		}
		else
		{
			output.write(value);
		}
	}
	
	/**
	 * Syntax exceptions keep their own line and column; any other exception is reported at
	 * position 0, 0.
	 */
	private void writeError(TextWriter output, com.aspose.email.system.exceptions.Exception e)
	{
		TemplateSyntaxException et = null ;
		if ((et = Operators.tryCast(e, TemplateSyntaxException.class)) != null)
		{
			writeErrorDetail(output, et.getMessage(), et.getLine(), et.getColumn());
		}
		else
		{
			writeErrorDetail(output, e.getMessage(), 0, 0);
		}
	}
	
	/**
	 * Writes the line, column and message through a format pattern unless errors are suppressed.
	 */
	private void writeErrorDetail(TextWriter output, String message, int line, int column)
	{
		if (!(this.errorsSuppressed))
		{
			output.write(ResourceStringDecoder.decode(new byte[]{}), Operators.box(line), Operators.box(column), message);
		}
	}
}
