package com.aspose.email;

class FunctionCall extends IndexPairItem
{
	private final String name;

	private final IndexPairItem[] children;

	/** 
	 Create function call node 
	*/
	public FunctionCall(int start, int length, String name, IndexPairItem[] children)
	{

		super(start, length);
		this.name = name;
		this.children = children;
	}

	/** 
	 Get function call parameters
	*/
	public final IndexPairItem[] getChildren()
	{
		return children;
	}

	/** 
	 Get function name
	*/
	public final String getName()
	{
		return name;
	}
}
