package com.aspose.email;

/**
 * Base of the resources of a Google data service (calendars, access rules): the resource kind, its
 * identifier and its entity tag (ETag) for conditional updates.
 */
public abstract class BaseDataObject
{
	private final String kind;
	private String id;
	private String eTag;

	protected BaseDataObject(String kind)
	{
		// The kind is fixed at creation; id and eTag stay null until set.
		this.kind = kind;
	}

	protected BaseDataObject(String kind, String id, String eTag)
	{
		this.kind = kind;
		this.id = id;
		this.eTag = eTag;
	}

	/**
	 * Gets the type of the resource.
	 */
	public final String getKind()
	{
		return kind;
	}

	/**
	 * Gets the identifier of the resource.
	 */
	public final String getId()
	{
		return id;
	}

	/**
	 * Sets the identifier of the resource.
	 */
	public final void setId(String value)
	{
		id = value;
	}

	/**
	 * Gets the entity tag of the resource.
	 */
	public final String getETag()
	{
		return eTag;
	}

	/**
	 * Sets the entity tag of the resource.
	 */
	public final void setETag(String value)
	{
		// Updates made later are conditional on this tag.
		eTag = value;
	}
}
