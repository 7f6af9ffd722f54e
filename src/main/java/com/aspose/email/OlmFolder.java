/*
 * Describes one folder of an OLM archive. The constructor derives the folder's name and nesting
 * depth from its full path. The sub-folder list starts empty and is reached through
 * getSubFoldersList, and the message counter is raised through incrementMessageCount.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.generic.List;

/** 
 <p>Represents an OLM folder.</p>
*/
public class OlmFolder
{
	private static final String rootPathPrefix = ResourceStringDecoder.decode(new byte[]{});

	private static final String rootFolderName = ResourceStringDecoder.decode(new byte[]{});

	private static final String alternateRootPathPrefix = ResourceStringDecoder.decode(new byte[]{});

	/** 
	 Initializes a new instance of the OlmFolder class.
	*/
	OlmFolder(String fullPath)
	{
		this.fullPath = fullPath;
		// The last segment is the name, and the segment count sets the depth below.
		String[] segments = StringHelper.split(fullPath, new char[]{}, (short) 1);
		name = segments[segments.length - 1];

		// Depth stays 0 unless the path starts with a root prefix and the folder is not the root
		// itself. A path that also passes through the root folder loses one more segment, so five
		// segments under the primary prefix and root give depth 2.
		if (StringHelper.startsWith(fullPath, rootPathPrefix) && !rootFolderName.equals(name))
		{
			if (StringHelper.startsWith(fullPath, StringHelper.concat(new String[]{rootPathPrefix, rootFolderName, "/"})))
			{
				depth = segments.length - 3;
			}
			else
			{
				depth = segments.length - 2;
			}
		}

		// This check runs after the primary one, so a path that matches both prefixes keeps the
		// depth set here.
		if (StringHelper.startsWith(getFullPath(), alternateRootPathPrefix) && !rootFolderName.equals(name))
		{
			if (StringHelper.contains(fullPath, StringHelper.concat(new String[]{rootFolderName, "/"})))
			{
				depth = segments.length - 2;
			}
			else
			{
				depth = segments.length - 1;
			}
		}
	}

	private final String name;

	/** 
	 <p>Gets the name of the OLM folder.</p>
	*/
	public final String getName()
	{
		return name;
	}

	/** 
	 <p>Gets the list of OLM sub folders.</p>
	*/
	public final java.util.List<OlmFolder> getSubFolders()
	{
		return List.toJava(getSubFoldersList());
	}

	List<OlmFolder> getSubFoldersList()
	{
		return subFolders;
	}

	public final boolean hasMessages()
	{
		// True once incrementMessageCount has run at least once.
		return messageCount > 0;
	}

	private final String fullPath;

	final String getFullPath()
	{
		return fullPath;
	}

	private int depth;

	final int getDepth()
	{
		return depth;
	}

	private final List<OlmFolder> subFolders = new List<OlmFolder>();

	private int messageCount = 0;

	final void incrementMessageCount()
	{
		messageCount++;
	}

	/** 
	 Displays folder name.
	 
	 @return The current folder Name.
	*/
	@Override
	public String toString()
	{
		return getName();
	}
}
