package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 Base class for all the fields used in the {@link MailQueryBuilder} classes.
*/
public abstract class QueryField
{
	/// 
	/// <summary> * The field name * /
	/// 
	protected final String FieldName;

	/// 
	/// <summary> * Owner builder * /
	/// 
	protected MailQueryBuilder owner;

	protected QueryField(String fieldName, MailQueryBuilder owner)
	{
		if (StringHelper.isNullOrEmpty(fieldName))
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

		}

		this.FieldName = fieldName;
		this.owner = owner;
	}
}
