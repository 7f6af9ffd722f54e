package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.generic.List;

/**
 <p>A template container: a named opening tag with parameters, and the nodes up to its closing tag.</p>
*/
class ContainerNode extends IndexPairBase
{
	private final String name;
	private final List<SectionItem> parameters = new List<SectionItem>();
	private final ItemList children = new ItemList();
	private boolean selfClosing;

	public ContainerNode(int line, int column, String name)
	{
		super(line, column);
		this.name = name;
	}

	/** <p>Gets the name of the container.</p> */
	public final String getName()
	{
		return name;
	}

	/** <p>Gets the parameters of the opening tag.</p> */
	public final List<SectionItem> getParameters()
	{
		return parameters;
	}

	/** <p>Gets the value of the named parameter (the first one, names compared ignoring case), or null.</p> */
	public final IndexPairItem getParameter(String parameterName)
	{
		for (SectionItem parameter : parameters)
		{
			if (StringHelper.compare(parameter.getName(), parameterName, true) == 0)
			{
				return parameter.getValue();
			}
		}
		return null;
	}

	/** <p>Gets the nodes inside the container.</p> */
	public final ItemList getChildren()
	{
		return children;
	}

	/** <p>Sets whether the opening tag closes itself (the container has no content and no closing tag).</p> */
	public final void setSelfClosing(boolean value)
	{
		selfClosing = value;
	}

	/** <p>Gets whether the container is complete without a closing tag.</p> */
	public final boolean isClosed()
	{
		return selfClosing;
	}
}
