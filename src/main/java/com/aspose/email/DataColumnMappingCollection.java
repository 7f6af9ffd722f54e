package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * The column mappings used when a template is filled from data.
 */
public class DataColumnMappingCollection extends List<DataColumnMapping>
{
	/**
	 * Initializes a new, empty instance of the {@link DataColumnMappingCollection} class.
	 */
	public DataColumnMappingCollection()
	{
	}
}
