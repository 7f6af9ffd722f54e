/*
 * Extends ExchangeMessageInfo with a label, five boolean state flags, a timestamp and a change
 * key. Apart from the label, these are only written, through setters.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;

class MessageStateInfo extends ExchangeMessageInfo
{
	private String label;

	String getLabel()
	{
		return label;
	}

	void setLabel(String value)
	{
		label = value;
	}

	private boolean enabled;
	private boolean visible;
	private boolean locked;
	private boolean archived;
	private boolean deleted;

	private DateTime timestamp = new DateTime();

	final void setEnabled(boolean value)
	{
		enabled = value;
	}

	final void setVisible(boolean value)
	{
		visible = value;
	}

	final void setLocked(boolean value)
	{
		locked = value;
	}

	final void setArchived(boolean value)
	{
		archived = value;
	}

	final void setDeleted(boolean value)
	{
		deleted = value;
	}

	final void setTimestamp(DateTime value)
	{
		// The field keeps the DateTime created at construction and is filled through value.CloneTo
		// instead of being reassigned. A null value throws NullPointerException.
		value.CloneTo(timestamp);
	}

	private String changeKey;

	final void setChangeKey(String value)
	{
		changeKey = value;
	}
}
