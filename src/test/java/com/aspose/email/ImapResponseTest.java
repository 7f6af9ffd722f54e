/*
 * Tests for IMAP flag values and quota-root replies, built from in-memory values with no server.
 */
package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class ImapResponseTest {
	@Test
	void manyKeywordsKeepClearOfTheStandardFlags() {
		ImapMessageFlags standard = ImapMessageFlags.to_ImapMessageFlags(63);
		// Value 63 sets the six low bits, and each of thirty distinct keywords must share no bit
		// with it.
		for (int i = 0; i < 30; i++)
			assertFalse(ImapMessageFlags.keyword("keyword" + i).hasFlag(standard), "keyword" + i);
	}

	@Test
	void quotaRootOfAMailboxWithoutAQuotaRootIsEmpty() {
		ImapQuotaRootListRequest request = new ImapQuotaRootListRequest(null, "INBOX");
		request.storeResponses(new ImapResponseLine[] {
			new ImapResponseLine("*", 1, 0, "* QUOTAROOT INBOX", new byte[0]),
			new ImapResponseLine("A1", 2, 0, "A1 OK done", new byte[0]) });
		request.verify();
		// The untagged reply names INBOX but lists no root after it, so the parsed array holds
		// zero entries.
		assertEquals(0, request.getQuotaRoots().length);
	}
}
