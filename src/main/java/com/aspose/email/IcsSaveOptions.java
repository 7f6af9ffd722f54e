package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentException;

/** 
Represents calendar save options.
*/
public final class IcsSaveOptions extends AppointmentSaveOptions
{
	/** 
	 Creates a new instance of <see cref="IcsSaveOptions"/>.
	*/
	public IcsSaveOptions()
	{
		super(0);
	}

	/** 
	 Creates a new instance of <see cref="IcsSaveOptions"/>.
	 
	 @param method The method.
	*/
	public IcsSaveOptions(int method)
	{
		this();
		this.setAction(method);
	}

	/** 
	 Gets the default instance.
	 
	 @return The default <see cref="IcsSaveOptions"/> instance. 
	*/
	public static IcsSaveOptions getDefault()
	{
		return new IcsSaveOptions(0);
	}


	/** 
	 Gets or sets the ical method.
	 This property is obsolete. Please use Action property instead.
	 
	*/
	@Deprecated
	public final int getMethod()
	{
		return action;
	}
	/**
	 Gets or sets the ical method.
	 This property is obsolete. Please use Action property instead.
	 
	 @param value The <see cref="AppointmentAction"/>. 
	*/
	@Deprecated
	public final void setMethod(int value)
	{
		if (!com.aspose.email.system.Enum.isDefined(com.aspose.email.internal.util.IntegerFormatter.typeOf(AppointmentAction.class), value))
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{}));
		}
		action = value;
	}

	/** 
	 Gets or sets the ical method.
	 
	*/
	public final int getAction()
	{
		return action;
	}
	/**
	 Gets or sets the ical method.
	 
	 @param value The <see cref="AppointmentAction"/>. 
	*/
	public final void setAction(int value)
	{
		if (!com.aspose.email.system.Enum.isDefined(com.aspose.email.internal.util.IntegerFormatter.typeOf(AppointmentAction.class), value))
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}),ResourceStringDecoder.decode(new byte[]{}));
		}
		action = value;
	}
	private int action;

	/** 
	 Gets or sets the product id.
	 
	*/
	private String productId = ResourceStringDecoder.decode(new byte[]{});
	public final String getProductId()
	{
		return productId;
	}

	public final void setProductId(String value)
	{
		productId = value;
	}


	/** 
	 Gets or sets the sequence.
	 
	*/
	private int sequenceId = -1;
	public final int getSequenceId()
	{
		return sequenceId;
	}

	public final void setSequenceId(int value)
	{
		sequenceId = value;
	}


	/** 
	 Gets or sets the Method type.
	 
	*/
	private int methodType;

	public final int getMethodType()
	{
		return methodType;
	}

	public final void setMethodType(int value)
	{
		methodType = value;
	}


	/** 
	 Gets or sets the start time zone.
	 
	*/
	private String startTimeZone;

	public final String getStartTimeZone()
	{
		return startTimeZone;
	}

	public final void setStartTimeZone(String value)
	{
		startTimeZone = value;
	}


	/** 
	 Gets or sets the end time zone.
	 
	*/
	private String endTimeZone;

	public final String getEndTimeZone()
	{
		return endTimeZone;
	}

	public final void setEndTimeZone(String value)
	{
		endTimeZone = value;
	}

	private boolean createNew = true;


	/** 
	 Gets or sets value to true to create new message else false
	 
	*/
	public final boolean getCreateNew()
	{
		return createNew;
	}

	public final void setCreateNew(boolean value)
	{
		createNew = value;
	}
}
