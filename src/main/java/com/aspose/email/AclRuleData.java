/*
 * Builds one access rule from an XML reader positioned inside a rule element. parse advances node
 * by node, matches each element's local name against fieldNames, and stores the element's content
 * through a private setter, until the rule's end element is reached. Instances are made only by
 * parse, since the constructor is private and the fields are set only there.
 */
package com.aspose.email;

import com.aspose.email.internal.xml.XmlNodeReader;

import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.List;

final class AclRuleData {
	private String id;

	private void setId(String value) {
		this.id = value;
	}

	private String name;

	private void setName(String value) {
		this.name = value;
	}

	private String description;

	private void setDescription(String value) {
		this.description = value;
	}

	/**
	 * Stays null when the rule has no members element; otherwise it holds the member values in
	 * document order, possibly none.
	 */
	private IGenericEnumerable<String> members;

	private void setMembers(IGenericEnumerable<String> value) {
		this.members = value;
	}

	private boolean allowRead;

	private void setAllowRead(boolean value) {
		this.allowRead = value;
	}

	private boolean allowWrite;

	private void setAllowWrite(boolean value) {
		this.allowWrite = value;
	}

	private boolean allowDelete;

	private void setAllowDelete(boolean value) {
		this.allowDelete = value;
	}

	private boolean allowManage;

	private void setAllowManage(boolean value) {
		this.allowManage = value;
	}

	private AclRuleData() {
	}

	/**
	 * The reader must already be inside the rule element, because the loop advances before testing
	 * and stops only at the rule's end element. Unknown elements are ignored, and fields whose
	 * elements are absent keep their defaults: null for strings and false for flags.
	 */
	static AclRuleData parse(XmlNodeReader xmlReader) {
		ArgumentChecks.checkNotNull(xmlReader, ResourceStringDecoder.decode(new byte[] {}));
		AclRuleData helper = new AclRuleData();
		do {
			xmlReader.advance();

			if (xmlReader.getNodeType() == 1) {
				String nodeName = xmlReader.getLocalName();
				// indexOf gives the name's position in fieldNames, so positions 0 to 7 select id,
				// name, description, members, allowRead, allowWrite, allowDelete and allowManage;
				// a name not in the map falls to default and is skipped.
				switch (fieldNames.indexOf(nodeName)) {
				case 0:
					helper.setId(xmlReader.readObject(String.class));
					break;
				case 1:
					helper.setName(xmlReader.readObject(String.class));
					break;
				case 2:
					helper.setDescription(xmlReader.readObject(String.class));
					break;
				case 3: {
					List<String> members = new List<String>();
					// Steps past the members start element, then reads each consecutive member
					// element and advances after it. The first node that is not a member start
					// ends the list, so an empty container yields an empty list.
					xmlReader.advance();
					while (xmlReader.isStartElementOf(
							10,
							StringConstants.memberElement)) {
						members.addItem(xmlReader.readObject(String.class));
						xmlReader.advance();
					}
					helper.setMembers(members);
					break;
				}
				case 4:
					helper.setAllowRead(xmlReader.readObject(Boolean.class));
					break;
				case 5:
					helper.setAllowWrite(xmlReader.readObject(Boolean.class));
					break;
				case 6:
					helper.setAllowDelete(xmlReader.readObject(Boolean.class));
					break;
				case 7:
					helper.setAllowManage(xmlReader.readObject(Boolean.class));
					break;

				default:
					break;
				}
			}
		} while (!xmlReader
				.isEndElementOf(10, StringConstants.ruleElement));
		return helper;
	}

	/**
	 * Order matters: each name's position must match the case number in parse that handles it.
	 */
	private static final CharsetMap fieldNames = new CharsetMap(
			ResourceStringDecoder.decode(new byte[] {}),
			ResourceStringDecoder.decode(new byte[] {}),
			ResourceStringDecoder.decode(new byte[] {}),
			ResourceStringDecoder.decode(new byte[] {}),
			ResourceStringDecoder.decode(new byte[] {}),
			ResourceStringDecoder.decode(new byte[] {}),
			ResourceStringDecoder.decode(new byte[] {}),
			ResourceStringDecoder.decode(new byte[] {}));
}
