/*
 * Builds IMAP command arguments that select messages by a list, one number or a range, followed by
 * the encoded mailbox name. After the base check, it takes one regex group from the tagged
 * response as its result.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.regex.Match;
import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.internal.lang.StringHelper;

class UidSetCommand extends AsyncTaskBase {
	private volatile Iterable<Integer> uidList;

	private volatile int startUid;

	private volatile int endUid;

	private final String folderName;
	private String resultValue;

	public UidSetCommand(AsyncOperationContext context, int startUid, String folderName) {
		super(ResourceStringDecoder.decode(new byte[] {}), context);
		this.startUid = startUid;
		this.folderName = folderName;
	}

	public UidSetCommand(AsyncOperationContext context, Iterable<Integer> uids,
			String folderName) {
		super(ResourceStringDecoder.decode(new byte[] {}), context);
		uidList = uids;
		this.folderName = folderName;
	}

	public UidSetCommand(AsyncOperationContext context, int startUid, int endUid,
			String folderName) {
		super(ResourceStringDecoder.decode(new byte[] {}), context);
		this.startUid = startUid;
		this.endUid = endUid;
		this.folderName = folderName;
	}

	@Override
	public String getArguments() {
		StringAccumulator argsBuilder = new StringAccumulator();

		// A list takes priority over the numbers, and the comma test works because the list is the
		// first text appended; e.g. 3, 5 and 9 give 3,5,9. A positive start with endUid at most 0
		// gives the start alone. Anything else uses the two-number template.
		if (uidList != null) {
			for (int uid : uidList)
				argsBuilder
						.append(argsBuilder.length() > 0
								? ","
								: "").appendInt(uid);
		} else if (startUid > 0 && endUid <= 0)
			argsBuilder.appendInt(startUid);
		else
			argsBuilder.append(StringHelper.format(ResourceStringDecoder
					.decode(new byte[] {}), new Object[] { Integer.valueOf(startUid), Integer.valueOf(endUid) }));

		// The mailbox part is appended after every form.
		argsBuilder
				.append(
						ResourceStringDecoder.decode(new byte[] {}),
						new Object[] { ValueEncoder
								.encodeMailboxName(folderName) });
		return argsBuilder.toString();
	}

	@Override
	public void verify() {
		super.verify();
		Match m = StringFormatter
				.match(
						getTaggedResponse().getText(),
						ResourceStringDecoder
								.decode(new byte[] {}));
		// The result is group 1 when the pattern matches, otherwise null.
		resultValue = m.isSuccess() ? m.getGroups().getGroup(1).getValue()
				: null;
	}

	public final String getResultValue() {
		return resultValue;
	}
}
