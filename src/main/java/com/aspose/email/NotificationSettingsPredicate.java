/*
 * Handles the notification-settings object of an extended calendar. Key position 21 reads the
 * notifications array through readNotifications into the holder array supplied by
 * ExtendedCalendarPredicate, which then passes its only slot to setNotificationSettings.
 */
package com.aspose.email;

import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.generic.KeyValuePair;

class NotificationSettingsPredicate extends Predicate {
	final KeyValuePair[][] pairs;
	final ExtendedCalendarPredicate parent;
	NotificationSettingsPredicate(ExtendedCalendarPredicate parent, KeyValuePair [][] pairs) {
			this.parent = parent;
			this.pairs = pairs;
	}
	public boolean handleNotificationToken(String tokenType) {
        switch (CalendarReader3.tokenTable.lookup(tokenType))
		{
            default:
                break;
            // A repeated key overwrites the earlier result.
            case 21: {
                    parent.outer.readNotifications(parent.reader, pairs);
		            }
                break;
		}
		return true;
	}
	@Override public boolean invoke(Object value) { return handleNotificationToken((String)value);}
};
