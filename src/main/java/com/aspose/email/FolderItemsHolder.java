/*
 * Holds a folder's name, path and message records set by callers; only the records can be read
 * back.
 */
package com.aspose.email;

class FolderItemsHolder {
	private MessageRecord[] items;
	private String name;
	private String path;

	final void setPath(String value) {
		path = value;
	}

	final void setName(String value) {
		name = value;
	}

	final MessageRecord[] getItems() {
		return items;
	}

	final void setItems(MessageRecord[] value) {
		items = value;
	}
}
