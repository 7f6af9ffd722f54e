/*
 * Captures the arguments of an IMAP store request and, when started, builds the matching command
 * and runs it. Each constructor group sets kind 1 to 6 by target form: a single name, an old and
 * new name pair, a name sequence, a single number, a start and end pair, or a number sequence.
 * Kinds 1 to 3 build ImapStoreCommand and kinds 4 to 6 ImapStoreFlagsCommand. Each kind has three
 * constructors that differ only in the host type, IConnection, EmailClient or a parent
 * AsyncOperationContext, which is passed to the base unchanged.
 */
package com.aspose.email;

class ImapStoreOperation extends AsyncOperationContext
{
	private final ImapMessageFlags flags;
	private final int index;
	private final long uid;
	/**
	 * Chooses the command built in start; set once by the constructor.
	 */
	private final int kind;

	/**
	 * Only the fields matching kind are assigned; the others keep null or 0.
	 */
	private String name;
	private String oldName;
	private String newName;
	private Iterable<String> names;
	private int number;
	private int start;
	private int end;
	private Iterable<Integer> numbers;


	/**
	 * Kind 1: a single name.
	 */
	public ImapStoreOperation(IConnection host, ImapMessageFlags flags, int index, long uid, String name)
	{
		super(ResourceStringDecoder.decode(new byte[] {}),
			host);
		
		this.flags = flags;
		this.index = index;
		this.uid = uid;
		this.name = name;
		this.kind = 1;
	}


	/**
	 * Same as the constructor above but with an EmailClient host.
	 */
	public ImapStoreOperation(EmailClient host, ImapMessageFlags flags, int index, long uid, String name)
	{
		super(ResourceStringDecoder.decode(new byte[] {}),
			host);
		
		this.flags = flags;
		this.index = index;
		this.uid = uid;
		this.name = name;
		this.kind = 1;
	}


	/**
	 * Same again with a parent operation context as host.
	 */
	public ImapStoreOperation(AsyncOperationContext host, ImapMessageFlags flags, int index, long uid, String name)
	{
		super(ResourceStringDecoder.decode(new byte[] {}),
			host);
		
		this.flags = flags;
		this.index = index;
		this.uid = uid;
		this.name = name;
		this.kind = 1;
	}


	/**
	 * Kind 2: an old and new name, passed to the command in that order.
	 */
	public ImapStoreOperation(IConnection host, ImapMessageFlags flags, int index, long uid, String oldName,
		String newName)
	{
		super(ResourceStringDecoder.decode(new byte[] {}),
			host);
		
		this.flags = flags;
		this.index = index;
		this.uid = uid;
		this.oldName = oldName;
		this.newName = newName;
		this.kind = 2;
	}


	public ImapStoreOperation(EmailClient host, ImapMessageFlags flags, int index, long uid, String oldName,
		String newName)
	{
		super(ResourceStringDecoder.decode(new byte[] {}),
			host);
		
		this.flags = flags;
		this.index = index;
		this.uid = uid;
		this.oldName = oldName;
		this.newName = newName;
		this.kind = 2;
	}


	public ImapStoreOperation(AsyncOperationContext host, ImapMessageFlags flags, int index, long uid, String oldName,
		String newName)
	{
		super(ResourceStringDecoder.decode(new byte[] {}),
			host);
		
		this.flags = flags;
		this.index = index;
		this.uid = uid;
		this.oldName = oldName;
		this.newName = newName;
		this.kind = 2;
	}


	/**
	 * Kind 3: a sequence of names.
	 */
	public ImapStoreOperation(IConnection host, ImapMessageFlags flags, int index, long uid, Iterable<String> names,
		boolean filterRequired)
	{
		super(ResourceStringDecoder.decode(new byte[] {}),
			host);
		
		this.flags = flags;
		this.index = index;
		this.uid = uid;
		this.names = names;
		this.kind = 3;
	}


	public ImapStoreOperation(EmailClient host, ImapMessageFlags flags, int index, long uid, Iterable<String> names,
		boolean filterRequired)
	{
		super(ResourceStringDecoder.decode(new byte[] {}),
			host);
		
		this.flags = flags;
		this.index = index;
		this.uid = uid;
		this.names = names;
		this.kind = 3;
	}


	public ImapStoreOperation(AsyncOperationContext host, ImapMessageFlags flags, int index, long uid,
		Iterable<String> names, boolean filterRequired)
	{
		super(ResourceStringDecoder.decode(new byte[] {}),
			host);
		
		this.flags = flags;
		this.index = index;
		this.uid = uid;
		this.names = names;
		this.kind = 3;
	}


	/**
	 * Kind 4: a single number, later built into ImapStoreFlagsCommand.
	 */
	public ImapStoreOperation(IConnection host, ImapMessageFlags flags, int index, long uid, int number)
	{
		super(ResourceStringDecoder.decode(new byte[] {}),
			host);
		
		this.flags = flags;
		this.index = index;
		this.uid = uid;
		this.number = number;
		this.kind = 4;
	}


	public ImapStoreOperation(EmailClient host, ImapMessageFlags flags, int index, long uid, int number)
	{
		super(ResourceStringDecoder.decode(new byte[] {}),
			host);
		
		this.flags = flags;
		this.index = index;
		this.uid = uid;
		this.number = number;
		this.kind = 4;
	}


	public ImapStoreOperation(AsyncOperationContext host, ImapMessageFlags flags, int index, long uid, int number)
	{
		super(ResourceStringDecoder.decode(new byte[] {}),
			host);
		
		this.flags = flags;
		this.index = index;
		this.uid = uid;
		this.number = number;
		this.kind = 4;
	}


	/**
	 * Kind 5: a start and end value, passed to the command in that order.
	 */
	public ImapStoreOperation(IConnection host, ImapMessageFlags flags, int index, long uid, int start, int end)
	{
		super(ResourceStringDecoder.decode(new byte[] {}),
			host);
		
		this.flags = flags;
		this.index = index;
		this.uid = uid;
		this.start = start;
		this.end = end;
		this.kind = 5;
	}


	public ImapStoreOperation(EmailClient host, ImapMessageFlags flags, int index, long uid, int start, int end)
	{
		super(ResourceStringDecoder.decode(new byte[] {}),
			host);
		
		this.flags = flags;
		this.index = index;
		this.uid = uid;
		this.start = start;
		this.end = end;
		this.kind = 5;
	}


	public ImapStoreOperation(AsyncOperationContext host, ImapMessageFlags flags, int index, long uid, int start,
		int end)
	{
		super(ResourceStringDecoder.decode(new byte[] {}),
			host);
		
		this.flags = flags;
		this.index = index;
		this.uid = uid;
		this.start = start;
		this.end = end;
		this.kind = 5;
	}


	/**
	 * Kind 6: a sequence of numbers.
	 */
	public ImapStoreOperation(IConnection host, ImapMessageFlags flags, int index, long uid,
		Iterable<Integer> numbers, int marker)
	{
		super(ResourceStringDecoder.decode(new byte[] {}),
			host);
		
		this.flags = flags;
		this.index = index;
		this.uid = uid;
		this.numbers = numbers;
		this.kind = 6;
	}


	public ImapStoreOperation(EmailClient host, ImapMessageFlags flags, int index, long uid, Iterable<Integer> numbers,
		int marker)
	{
		super(ResourceStringDecoder.decode(new byte[] {}),
			host);
		
		this.flags = flags;
		this.index = index;
		this.uid = uid;
		this.numbers = numbers;
		this.kind = 6;
	}


	public ImapStoreOperation(AsyncOperationContext host, ImapMessageFlags flags, int index, long uid,
		Iterable<Integer> numbers, int marker)
	{
		super(ResourceStringDecoder.decode(new byte[] {}),
			host);
		
		this.flags = flags;
		this.index = index;
		this.uid = uid;
		this.numbers = numbers;
		this.kind = 6;
	}


	@Override
	void start()
	{
		// The command is chosen by kind; a value outside 1 to 6 throws
		// AsposeArgumentOutOfRangeException, though the constructors only assign 1 to 6.
		AsyncTaskBase operation;
		switch (kind)
		{
			case 1:
				operation = new ImapStoreCommand(this, this.name, this.index,
					this.flags, this.uid);
				break;
			case 2:
				operation = new ImapStoreCommand(this, this.oldName, this.newName,
					this.index, this.flags, this.uid);
				break;
			case 3:
				operation = new ImapStoreCommand(this, this.names, this.index,
					this.flags, this.uid);
				break;
			case 4:
				operation = new ImapStoreFlagsCommand(this, this.number,
					this.index, this.flags, this.uid);
				break;
			case 5:
				operation = new ImapStoreFlagsCommand(this, this.start, this.end,
					this.index, this.flags, this.uid);
				break;
			case 6:
				operation = new ImapStoreFlagsCommand(this, this.numbers,
					this.index, this.flags, this.uid);
				break;
			default:
				throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", kind);
		}
		// The cast throws ClassCastException if the connection is not an ImapClientContext.
		ImapClientContext context = (ImapClientContext) getConnection();
		// Example: index 0 with flags equal to the deleted flag sets the context's authenticated
		// flag before the command runs; any other index or flags leave the flag as it was.
		if (index == 0 && ImapMessageFlags.op_Equality(this.flags, ImapMessageFlags.getDeleted()))
		{
			context.setAuthenticated(true);
		}
					
		// Runs after the flag update, so the command sees the updated context.
		operation.execute();
	}
}
