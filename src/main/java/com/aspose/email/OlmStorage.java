/*
 * Opens an OLM archive from a path or a stream and reads its folder list once, at construction. It
 * exposes the messages of a chosen folder through an iterator that turns each XML entry into a
 * MapiMessage. The storage and every enumerator it hands out share one archive reader, and dispose
 * releases it. Call hasNext before each next, because hasNext does all the parsing and next only
 * returns the message it built.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.internal.lang.StringSwitchMap;
import com.aspose.email.internal.xml.XmlNodeReader;
import com.aspose.email.internal.xml.XmlReader;
import com.aspose.email.internal.xml.XmlReaderSettings;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;

/** 
 <p>Represents an OLM (Outlook for Mac) storage.</p>
*/
public class OlmStorage implements IDisposable
{
	private OlmArchiveReader archive;

	/** 
	 Initializes a new instance of the OlmStorage class.
	 
	 @param olmFilePath The path to an OLM file.
	*/
	public OlmStorage(String olmFilePath)
	{
		if (StringHelper.isNullOrEmpty(olmFilePath))
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
		}
		// If opening the archive or reading its folders throws, the partly opened archive is
		// disposed before the exception propagates. The same cleanup runs in the stream
		// constructor.
		try
		{
			this.archive = new OlmArchiveReader(olmFilePath);
			this.folders = this.archive.readFolders();
		}
		catch (RuntimeException ex)
		{
			if (this.archive != null)
			{
				this.archive.dispose();
			}
			throw ex;
		}
	}

	/** 
	 Initializes a new instance of the OlmStorage class.
	 
	 @param olmStream The stream with an OLM data.
	*/
	public OlmStorage(InputStream olmStream)
	{
		this(Stream.fromJava(olmStream));
	}

	OlmStorage(Stream olmStream)
	{
		if (null == olmStream)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
		}
		try
		{
			this.archive = new OlmArchiveReader(olmStream);
			this.folders = this.archive.readFolders();
		}
		catch (RuntimeException ex)
		{
			if (this.archive != null)
			{
				this.archive.dispose();
			}
			throw ex;
		}
	}

	private List<OlmFolder> folders = null;

	/** 
	 <p>The list of folders contained in OLM file.</p>
	*/
	public final java.util.List<OlmFolder> getFolderHierarchy()
	{
		return List.toJava(getFolders());
	}

	List<OlmFolder> getFolders()
	{
		return folders;
	}

	/** 
	 Returns generic enumerator containing all messages from the OLM folder.
	 
	 @param folder The OLM folder.

	 @return Specified folder messages enumeration.
	*/
	public final IGenericEnumerable<MapiMessage> enumerateMessages(OlmFolder folder)
	{
		if (folder == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		// Each call returns a fresh enumerator that starts before the folder's first entry and
		// shares this storage's archive reader.
		return new MessageEnumerator(this.archive, folder);
	}

	/**
	 * Serves as both the iterable and its iterator, because iterator() returns this. A second
	 * for-each therefore continues where the first stopped, and reset is not supported.
	 */
	private static class MessageEnumerator implements IGenericEnumerable<MapiMessage>, IGenericEnumerator
	{
		private MapiMessage current;

		private XmlNodeReader reader;

		private final OlmArchiveReader storage;

		private final OlmFolder folder;

		public MessageEnumerator(OlmArchiveReader storage, OlmFolder folder)
		{
			this.storage = storage;
			this.folder = folder;
		}

		@Override
		public final void dispose()
		{
		}

		@Override
		public final boolean hasNext()
		{
			// Current is cleared first, so the message from a previous call is never returned for
			// this entry.
			if (this.moveToNextMessage())
			{
				this.current = null;
				XmlNodeReader entryReader = this.reader.readSubtree();
				try
				{
					if (entryReader.read())
					{
						// The index of the entry's local name in itemTypes picks the converter, in
						// order contact, appointment, task, OlmEntryConverter and
						// MapiMessageBuilder. Any other name throws NotImplementedException.
						switch (OlmStorage.itemTypes.indexOf(entryReader.getLocalName()))
						{
							case 0:
							{
								this.current = (new ContactConverter(entryReader)).convert();
								break;
							}
							case 1:
							{
								this.current = (new AppointmentConverter(entryReader)).getMapiMessage();
								break;
							}
							case 2:
							{
								this.current = (new TaskConverter(entryReader)).toMapiMessage();
								break;
							}
							case 3:
							{
								this.current = (new OlmEntryConverter(entryReader)).toMapiMessage();
								break;
							}
							case 4:
							{
								this.current = (new MapiMessageBuilder(entryReader)).getMessage();
								break;
							}
							default:
							{
								throw new NotImplementedException();
							}

						}

						// attachments
						if (this.current.getAttachments().size() > 0)
						{
							// Each payload is fetched by the attachment's flat URL name. An
							// embedded message is removed and re-added at the end, so i and count
							// drop by one. With three attachments where index 0 is a message, the
							// loop then visits the shifted items at 0 and 1 and skips the one
							// appended at 2.
							for (int i = 0, count = this.current.getAttachments().size(); i < count; i++)
							{
								MapiAttachment attachment = this.current.getAttachments().get_Item(i);
								String flatName = attachment.getPropertyString(KnownPropertyList.FLAT_URL_NAME.getTag());
								NamedBinaryValue entry = this.storage.readEntryByName(flatName);
								if (ResourceStringDecoder.decode(new byte[]{}).equals(attachment.getMimeTag()))
								{
									// The payload is parsed as a MIME message and converted to a
									// Unicode MapiMessage, which is then reattached under its
									// subject.
									MailMessage message = MailMessage.parseStream(new com.aspose.email.system.io.MemoryStream(entry.getPayload()));
									MapiMessage msg = MapiMessage.fromMailMessage(message, MapiConversionOptions.getUnicodeFormat());
									this.current.getAttachments().removeAt(i);
									this.current.getAttachments().add(message.getSubject(), msg);
									i--;
									count--;
								}
								else
								{
									this.current.getAttachments().get_Item(i).setProperty(KnownPropertyList.ATTACH_DATA_BINARY, entry.getPayload());
								}
							}
						}
					}
				}
				finally
				{
					if (entryReader != null)
					{
						entryReader.dispose();
					}
				}

				return true;
			}

			return false;
		}

		private boolean moveToNextMessage()
		{
			if (this.reader != null)
			{
				// After the previous entry's subtree, a node of type 15 at depth 1 is stepped
				// over. Type 15 at depth 0 then ends this payload, so the reader is dropped and
				// the archive is consulted again; any other node is the next entry.
				if (this.reader.getNodeType() == 15 && this.reader.getDepth() == 1)
				{
					this.reader.read();
				}

				if (this.reader.getNodeType() == 15 && this.reader.getDepth() == 0)
				{
					this.reader.close();
					this.reader = null;
				}
				else
				{
					return true;
				}
			}

			// When the archive reports the folder, its current entry must be a PropertyBase, whose
			// start offset locates the payload; otherwise InvalidOperationException is thrown.
			if (this.storage.containsFolder(folder))
			{
				NamedBinaryValue messageEntry = null;

				if (Operators.isInstance(this.storage.getCurrentEntry(), PropertyBase.class))
				{
					PropertyBase p = (PropertyBase)this.storage.getCurrentEntry();
					messageEntry = this.storage.readEntryAt(p.getStart());
				}

				if (messageEntry == null)
				{
					throw new InvalidOperationException();
				}

				XmlReaderSettings settings = new XmlReaderSettings();
				settings.setIgnoreWhitespace(true);
				settings.setIgnoreComments(true);
				settings.setDtdProcessing(1);

				this.reader = XmlReader.create(new com.aspose.email.system.io.MemoryStream(messageEntry.getPayload()), settings);
				// The payload must begin with a type-1 node at depth 0, followed directly by a
				// type-1 node at depth 1, where the first entry is read; any other shape throws.
				if (this.reader.read() && this.reader.getNodeType() == 1 && this.reader.getDepth() == 0)
				{
					if (this.reader.read() && this.reader.getNodeType() == 1 && this.reader.getDepth() == 1)
					{
						return true;
					}

					throw new InvalidOperationException();
				}

				throw new InvalidOperationException();
			}

			return false;
		}

		@Override
		public final void reset()
		{
			throw new NotImplementedException();
		}

		public final MapiMessage getCurrent()
		{
			return this.current;
		}

		@Override
		public final IGenericEnumerator<MapiMessage> iterator()
		{
			return this;
		}

		@Override
		public void remove()
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public Object next()
		{
			return this.getCurrent();
		}
	}

	/**
	 * The order of these five names must match the case numbers in hasNext.
	 */
	private static final StringSwitchMap itemTypes = new StringSwitchMap(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));

		@Override
		public final void dispose()
		{
			dispose(true);
		}

		/**
		 * The archive field is cleared even when disposing is false, so a second dispose does
		 * nothing. Enumerators already handed out keep their own reference to the disposed reader.
		 */
		protected void dispose(boolean disposing)
		{
			if (disposing && this.archive != null)
			{
				this.archive.dispose();
			}

			this.archive = null;
		}
	}
