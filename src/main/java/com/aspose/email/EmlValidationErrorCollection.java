package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * The errors found while validating the syntax of an EML message.
 */
public class EmlValidationErrorCollection extends List<EmlValidationError>
{
	/**
	 * Initializes a new, empty instance of the {@link EmlValidationErrorCollection} class.
	 */
	public EmlValidationErrorCollection()
	{
	}
}
