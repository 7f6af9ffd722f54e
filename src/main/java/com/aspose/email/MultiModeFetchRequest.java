/*
 * Records one of six query shapes at construction. When started, it builds and runs the matching
 * child command and stores that command's result. Modes 1 to 3 (a query string, a field name and
 * value, or a string list) become ImapSearchCommand; modes 4 to 6 (a start id, a start and end id,
 * or an id list) become IdRangeFetchRequest. Each mode has three constructors that differ only in
 * the owner passed to the base class: a connection, a client or a parent operation. Only the
 * chosen mode's fields are set; the rest keep their defaults.
 */
package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;

class MultiModeFetchRequest extends AsyncOperationContext {

	public MultiModeFetchRequest(IConnection connection,
			String folderPath, String query) {
		super(ResourceStringDecoder.decode(new byte[] {}), connection);
		// Mode 1 keeps the whole query string in value.
		queryType = 1;
		this.folderPath = folderPath;
		value = query;

	}

	public MultiModeFetchRequest(EmailClient client,
			String folderPath, String query) {
		super(ResourceStringDecoder.decode(new byte[] {}), client);
		queryType = 1;
		this.folderPath = folderPath;
		value = query;
	}

	public MultiModeFetchRequest(AsyncOperationContext ownerObject,
			String folderPath, String query) {
		super(ResourceStringDecoder.decode(new byte[] {}), ownerObject);
		queryType = 1;
		this.folderPath = folderPath;
		value = query;
	}

	public MultiModeFetchRequest(IConnection connection,
			String folderPath, String fieldName, String fieldValue) {
		super(ResourceStringDecoder.decode(new byte[] {}), connection);
		// Mode 2 keeps the field name in first and the field value in second.
		queryType = 2;
		this.folderPath = folderPath;
		first = fieldName;
		second = fieldValue;
	}

	public MultiModeFetchRequest(EmailClient client,
			String folderPath, String fieldName, String fieldValue) {
		super(ResourceStringDecoder.decode(new byte[] {}), client);
		queryType = 2;
		this.folderPath = folderPath;
		first = fieldName;
		second = fieldValue;
	}

	public MultiModeFetchRequest(AsyncOperationContext ownerObject,
			String folderPath, String fieldName, String fieldValue) {
		super(ResourceStringDecoder.decode(new byte[] {}), ownerObject);
		queryType = 2;
		this.folderPath = folderPath;
		first = fieldName;
		second = fieldValue;
	}

	public MultiModeFetchRequest(IConnection connection,
			String folderPath, Iterable<String> queryStrings, boolean isAll) {
		super(ResourceStringDecoder.decode(new byte[] {}), connection);
		// Mode 3 keeps the string list in names.
		queryType = 3;
		this.folderPath = folderPath;
		names = queryStrings;

	}

	public MultiModeFetchRequest(EmailClient client,
			String folderPath, Iterable<String> queryStrings, boolean isAll) {
		super(ResourceStringDecoder.decode(new byte[] {}), client);
		queryType = 3;
		this.folderPath = folderPath;
		names = queryStrings;
	}

	public MultiModeFetchRequest(AsyncOperationContext ownerObject,
			String folderPath, Iterable<String> queryStrings, boolean isAll) {
		super(ResourceStringDecoder.decode(new byte[] {}), ownerObject);
		queryType = 3;
		this.folderPath = folderPath;
		names = queryStrings;
	}

	public MultiModeFetchRequest(IConnection connection,
			String folderPath, int startId) {
		super(ResourceStringDecoder.decode(new byte[] {}), connection);
		// Mode 4 keeps only the start id, which IdRangeFetchRequest writes as a lone id when it is
		// positive.
		queryType = 4;
		this.folderPath = folderPath;
		number = startId;
	}

	public MultiModeFetchRequest(EmailClient client,
			String folderPath, int startId) {
		super(ResourceStringDecoder.decode(new byte[] {}), client);
		queryType = 4;
		this.folderPath = folderPath;
		number = startId;
	}

	public MultiModeFetchRequest(AsyncOperationContext ownerObject,
			String folderPath, int startId) {
		super(ResourceStringDecoder.decode(new byte[] {}), ownerObject);
		queryType = 4;
		this.folderPath = folderPath;
		number = startId;
	}

	public MultiModeFetchRequest(IConnection connection,
			String folderPath, int startId, int endId) {
		super(ResourceStringDecoder.decode(new byte[] {}), connection);
		// Mode 5 stores startId in start and the parameter named endId in count; both pass
		// unchanged as the range to IdRangeFetchRequest.
		queryType = 5;
		this.folderPath = folderPath;
		start = startId;
		count = endId;
	}

	public MultiModeFetchRequest(EmailClient client,
			String folderPath, int startId, int endId) {
		super(ResourceStringDecoder.decode(new byte[] {}), client);
		queryType = 5;
		this.folderPath = folderPath;
		start = startId;
		count = endId;
	}

	public MultiModeFetchRequest(AsyncOperationContext ownerObject,
			String folderPath, int startId, int endId) {
		super(ResourceStringDecoder.decode(new byte[] {}), ownerObject);
		queryType = 5;
		this.folderPath = folderPath;
		start = startId;
		count = endId;
	}

	public MultiModeFetchRequest(IConnection connection,
			String folderPath, Iterable<Integer> idArray, int setField) {
		super(ResourceStringDecoder.decode(new byte[] {}), connection);
		// Mode 6 keeps the id list in ids, which IdRangeFetchRequest joins with commas.
		queryType = 6;
		this.folderPath = folderPath;

		ids = idArray;
	}

	public MultiModeFetchRequest(EmailClient client,
			String folderPath, Iterable<Integer> idArray, int setField) {
		super(ResourceStringDecoder.decode(new byte[] {}), client);
		queryType = 6;
		this.folderPath = folderPath;

		ids = idArray;
	}

	public MultiModeFetchRequest(AsyncOperationContext ownerObject,
			String folderPath, Iterable<Integer> idArray, int setField) {
		super(ResourceStringDecoder.decode(new byte[] {}), ownerObject);
		queryType = 6;
		this.folderPath = folderPath;

		ids = idArray;
	}

	private Iterable<Integer> ids;
	private int count;
	private int start;
	private Iterable<String> names;
	private String second;
	private String first;
	private String value;
	private int number;
    private final String folderPath;
    /**
     * Set by the constructor and read by start to pick the child command; being final, a request
     * cannot change mode later.
     */
    private final int queryType;

	@Override
	void start() {
		AsyncTaskBase currentRequest = null;

		// Each case passes this operation as the child's owner, together with the folder path.
		switch (queryType) {
		case 1: {
				currentRequest = new ImapSearchCommand(this, value, folderPath);
				break;
			}
		case 2: {
				currentRequest = new ImapSearchCommand(this, first, second, folderPath);
		    	break;
			}
		case 3: {
				currentRequest = new ImapSearchCommand(this, names, folderPath);
		    	break;
			}
		case 4: {
				currentRequest = new IdRangeFetchRequest(this, number, folderPath);
		    	break;
			}
		case 5: {
				currentRequest = new IdRangeFetchRequest(this, start, count, folderPath);
		    	break;
			}
		case 6: {
				currentRequest = new IdRangeFetchRequest(this, ids, folderPath);
		    	break;
			}
		default: {
				// Every constructor here sets 1 to 6, so this guards only against other values.
				throw new AsposeArgumentOutOfRangeException(
						"Unexpected value is discovered: {0}", queryType);
			}
		}

		// After the child is executed, its result is read by type: the search result for
		// ImapSearchCommand, otherwise the fetched value, which is null when the response did not
		// match.
		currentRequest.execute();
		ImapSearchCommand searchRequest = IntegerFormatter.tryCast(
				currentRequest, ImapSearchCommand.class);
		setResult(searchRequest != null ? searchRequest.getResult()
				: ((IdRangeFetchRequest) currentRequest)
						.getFetchedValue());
	}

}
