package com.aspose.email;

/**
 Attribute names of the conditions in the XML form of a {@link MailQuery} (as MailQuery builds them): the group
 operator of a condition group, and the field, operator, value and case-sensitivity option of a condition.
 */
final class CriteriaKeys
{
	private CriteriaKeys()
	{
	}

	/**
	 * These reuse the ImapKeywords strings, so changing those changes the XML attribute names of
	 * every query.
	 */
	static final String GROUP_OPERATOR = ImapKeywords.fetchKeyword;
	static final String FIELD = ImapKeywords.selectKeyword;
	static final String OPERATOR = ImapKeywords.examineKeyword;
	static final String VALUE = ImapKeywords.statusKeyword;
	static final String CASE_SENSITIVE = ImapKeywords.listKeyword;
}
