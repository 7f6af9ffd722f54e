package com.aspose.email;

import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.system.collections.specialized.StringCollection;

/** 
Specialized folder information that represents a IMAP folder.
*/
public final class ImapFolderInfo
{
	/** 
	 Represents the folder name for the inbox folder.
	*/
	public static final String IN_BOX = ResourceStringDecoder.decode(new byte[]{});

	/** 
	 Initializes a new instance of the ImapFolderInfo class.
	 
	 @param name The name of the folder.
	*/
	ImapFolderInfo(String name)
	{
		this.name = name;
	}

	/** 
	 Gets a value indicating whether the folder is selectable.
	 If set as false, this means that the folder is the hierarchy node 
	 and cannot be selected.
	*/
	private boolean selectable = true;
	public final boolean getSelectable()
	{
		return this.selectable;
	}
	final void setSelectable(boolean value)
	{
		this.selectable = value;
	}

	/** 
	 Gets a value indicating whether the folder has changed 
	 since the last time it was checked.
	*/
	private boolean marked;
	public final boolean getMarked()
	{
		return this.marked;
	}
	final void setMarked(boolean value)
	{
		this.marked = value;
	}

	/** 
	 Gets a value indicating whether the folder has child folders.
	*/
	private boolean hasChildren;
	public final boolean hasChildren()
	{
		return this.hasChildren;
	}
	final void setHasChildren(boolean value)
	{
		this.hasChildren = value;
	}

	/** 
	 Gets the type of the folder.
	 This property is set to a certain value if the folder
	 is a special/known type.
	*/
	private int folderType = 0;
	public final int getFolderType()
	{
		return this.folderType;
	}
	final void setFolderType(int value)
	{
		this.folderType = value;
	}

	/** 
	 Gets a value indicating whether the folder is a remote folder.
	*/
	private boolean remote;
	public final boolean getRemote()
	{
		return this.remote;
	}
	final void setRemote(boolean value)
	{
		this.remote = value;
	}

	/** 
	 Gets a value indicating whether the folder is subscribed.
	*/
	private boolean subscribed;
	public final boolean getSubscribed()
	{
		return this.subscribed;
	}
	final void setSubscribed(boolean value)
	{
		this.subscribed = value;
	}

	/** 
	 Gets a value indicating whether the folder is non-existent.
	*/
	private boolean nonExistent;
	public final boolean getNonExistent()
	{
		return this.nonExistent;
	}
	final void setNonExistent(boolean value)
	{
		this.nonExistent = value;
	}

	/** 
	 Gets a value indicating whether the folder does 
	 not have any inferior folders.
	*/
	private boolean noInferiors;
	public final boolean getNoInferiors()
	{
		return this.noInferiors;
	}
	final void setNoInferiors(boolean value)
	{
		this.noInferiors = value;
	}

	/** 
	 Gets the name of the folder.
	*/
	private String name;
	public final String getName()
	{
		return this.name;
	}
	final void setName(String value)
	{
		this.name = value;
	}

	/** 
	 Gets a value indicating the number of unread messages in the folder.
	*/
	private int newMessageCount;
	public final int getNewMessageCount()
	{
		return this.newMessageCount;
	}
	final void setNewMessageCount(int value)
	{
		this.newMessageCount = value;
	}

	/** 
	 Gets a value that indicates whether the read-only folder is selected.
	*/
	private boolean readOnly;
	public final boolean getReadOnly()
	{
		return this.readOnly;
	}

	/** 
	 Gets a value indicating the number of recent messages in the folder.
	*/
	private int recentOffset;
	public final int getRecentMessageCount()
	{
		return MathUtil.min(this.recentOffset, this.totalMessageCount);
	}
	final void setRecentMessageCount(int value)
	{
		this.recentOffset = value;
	}

	/** 
	 Gets a value indicating the number of messages in the folder.
	*/
	private int totalMessageCount;
	public final int getTotalMessageCount()
	{
		return this.totalMessageCount;
	}
	final void setTotalMessageCount(int value)
	{
		this.totalMessageCount = value;
	}

	/** 
	 Gets the UID validity value.
	*/
	private long validityId;
	public final long getValidityId()
	{
		return this.validityId;
	}
	final void setValidityId(long value)
	{
		this.validityId = value;
	}

	/** 
	 Gets a value indicating whether the UIDs for this folder
	 are not persistent across sessions; the appending of any messages
	 to this mailbox will inflate UIDVALIDITY.
	*/
	private boolean uidNotSticky;
	public final boolean getUidNotSticky()
	{
		return this.uidNotSticky;
	}
	final void setUidNotSticky(boolean value)
	{
		this.uidNotSticky = value;
	}

	/** 
	 Gets a value indicating whether the server does not permit 
	 modification of a selected mailbox.
	*/
	private boolean noModSeq;
	public final boolean getNoModSeq()
	{
		return this.noModSeq;
	}
	final void setNoModSeq(boolean value)
	{
		this.noModSeq = value;
	}

	/** 
	 Gets the highest modification sequence value.
	*/
	private long highestModSequence;
	public final long getHighestModSequence()
	{
		return this.highestModSequence;
	}
	final void setHighestModSequence(long value)
	{
		this.highestModSequence = value;
	}

	/** 
	 Gets value of UID that will be assigned to the next message
	 that arrives.
	*/
	private long uidNext;
	public final long getUIDNext()
	{
		return this.uidNext;
	}
	final void setUIDNext(long value)
	{
		this.uidNext = value;
	}

	private String parentName;

	final String getParentName()
	{
		return parentName;
	}

	final void setParentName(String value)
	{
		parentName = value;
	}

	private StringCollection attributes = new StringCollection();

	final StringCollection getAttributes()
	{
		return attributes;
	}

	private StringCollection flags = new StringCollection();

	final StringCollection getFlags()
	{
		return flags;
	}

	/** 
	 Gets the name of the folder.
	 
	 @return The name of the folder. 
	*/
	@Override
	public String toString()
	{
		return getName();
	}
}
