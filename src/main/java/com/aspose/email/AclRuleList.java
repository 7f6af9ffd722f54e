/*
 * Collects every rule element found before the end of a rule-list element into a list. Each rule
 * start is handed to AclRuleData.parse, which consumes the reader up to that rule's end.
 */
package com.aspose.email;

import com.aspose.email.internal.xml.XmlNodeReader;

import com.aspose.email.system.collections.generic.List;

final class AclRuleList {
    /**
     * Starting with an empty list keeps getRules non-null, so a rule list with no rules parses to
     * an empty list.
     */
    AclRuleList() {
        setRules(new List<AclRuleData>());
    }

    static AclRuleList parse(XmlNodeReader xmlReader) {
        ArgumentChecks.checkNotNull(xmlReader, ResourceStringDecoder.decode(new byte[] {}));
        AclRuleList helper = new AclRuleList();

        do {
            xmlReader.advance();
            if (xmlReader.getNodeType() == 1
                    && StringConstants.ruleElement.equals(xmlReader
                            .getLocalName())) {
                AclRuleData rule = AclRuleData.parse(xmlReader);
                helper.getRules().addItem(rule);
            }
        } while (!xmlReader
                .isEndElementOf(10, StringConstants.ruleListElement));
        return helper;
    }

    private List<AclRuleData> rules;

    List<AclRuleData> getRules() {
        return rules;
    }

    private void setRules(List<AclRuleData> value) {
        this.rules = value;
    }
}
