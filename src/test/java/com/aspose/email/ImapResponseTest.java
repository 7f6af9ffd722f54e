package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class ImapResponseTest {
	@Test
	void manyKeywordsKeepClearOfTheStandardFlags() {
		ImapMessageFlags standard = ImapMessageFlags.to_ImapMessageFlags(63);
		for (int i = 0; i < 30; i++)
			assertFalse(ImapMessageFlags.keyword("keyword" + i).hasFlag(standard), "keyword" + i);
	}
}
