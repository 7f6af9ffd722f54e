/*
 * Named group of entries. Each addEntry call fills a new ZoneRule with a name, value and comment
 * and appends a copy to the list that getEntries returns.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

class NamedEntryGroup {

	@SuppressWarnings("unused")
	private NamedEntryGroup() {
	}

	NamedEntryGroup(String title) {
		this();
		this.title = title;
	}

	final void setDescription(String value) {
		description = value;
	}

	private String description;

	public final String getName() {
		return title;
	}

	private String title;

	final void addEntry(String name, String value, String comment) {
		ZoneRule ai_rec = new ZoneRule();
		ai_rec.name = name;
		ai_rec.value = value;
		ai_rec.comment = comment;
		entries.addItem(ai_rec.copy());
	}

	/**
	 * Returns the list field itself, so changes made by callers show up in the group.
	 */
	final List<ZoneRule> getEntries() {
		return entries;
	}

	private final List<ZoneRule> entries = new List<ZoneRule>();
}
