/*
 * Command that names messages by a single id, an id range or an id list, and writes them into its
 * argument text followed by the encoded destination mailbox name. After the base verify, it keeps
 * group 1 of a pattern match on the tagged response text. MultiModeFetchRequest runs it and reads
 * getFetchedValue.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.internal.text.StringAccumulator;

class IdRangeFetchRequest extends AsyncTaskBase {

	public IdRangeFetchRequest(AsyncOperationContext ownerObject, int startId,
			String destinationDirectory) {
		super(ResourceStringDecoder.decode(new byte[] {}), ownerObject);
		first = startId;
		label = destinationDirectory;
	}

	public IdRangeFetchRequest(AsyncOperationContext ownerObject,
			Iterable<Integer> idArray,
			String destinationDirectory) {
		super(ResourceStringDecoder.decode(new byte[] {}), ownerObject);

		// first and last keep their defaults of 0 here; getArguments uses the list whenever it is
		// non-null.
		this.ids = idArray;
		this.label = destinationDirectory;
	}

	public IdRangeFetchRequest(AsyncOperationContext ownerObject,
			int startId, int endId, String destinationDirectory) {
		super(ResourceStringDecoder.decode(new byte[] {}), ownerObject);
		first = startId;
		last = endId;
		label = destinationDirectory;
	}

	private volatile Iterable<Integer> ids;
	private volatile int last;
	private volatile int first;
	private final String label;

	@Override
	public String getArguments() {
		StringAccumulator stringAccumulator = new StringAccumulator();
		// The list wins over first and last; ids 3, 5, 9 give 3,5,9, because a comma goes in only
		// once text exists, and an empty list gives no id text.
		if (ids != null) {
			for (int id : ids) {
				stringAccumulator.append((stringAccumulator.length() > 0) ? "," : "")
						.appendInt(id);
			}
		} else if (first > 0 && last <= 0) {
			stringAccumulator.appendInt(first);
		} else {
			stringAccumulator
					.append(StringHelper
							.format(ResourceStringDecoder
									.decode(new byte[] {}), new Object[] { first, last }));
		}
		stringAccumulator.appendFormat(ResourceStringDecoder.decode(new byte[] {}),
				new Object[] { ValueEncoder.encodeMailboxName(label) });
		return stringAccumulator.toString();
	}

	private String fetchedValue;

	@Override
	public void verify() {
		super.verify();
		com.aspose.email.internal.regex.RegexMatch matchData = StringFormatter.match(
				getTaggedResponse().getText(), ResourceStringDecoder.decode(new byte[] {}));
		// Left null when the pattern does not match.
		fetchedValue = matchData.isSuccess() ? matchData.getGroups().get(1).getValue() : null;
	}
	public final String getFetchedValue() {
        return fetchedValue;
    }
}
