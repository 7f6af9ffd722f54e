package com.aspose.email;

/**
 * Names of the query document MailQuery builds (the same names MailQuery writes through ImapKeywords).
 */
final class QueryXmlNames {
    /**
     * These names are ImapKeywords constants, so changing one there changes the query document as
     * well.
     */
    static final String rootElement = ImapKeywords.storeKeyword;
    /** The query document is built without a namespace. */
    static final String rootNamespace = "";
    static final String operatorAttribute = ImapKeywords.fetchKeyword;
    static final String defaultOperator = ImapKeywords.searchKeyword;
    static final String nameAttribute = ImapKeywords.selectKeyword;
    static final String operationAttribute = ImapKeywords.examineKeyword;
    static final String valueAttribute = ImapKeywords.statusKeyword;

    private QueryXmlNames() {
    }
}
