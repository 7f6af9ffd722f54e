/*
 * Lists the user's calendars, following page tokens until the service stops returning one, and
 * gathers every page into one list. Callers set the optional access-role and show-deleted filters
 * before the request is sent. writeParameters turns those filters, the page-size limit and any
 * page token into query parameters. parseBody reads one page through CalendarReader3, stores the
 * new tokens and appends the calendars. It calls repeatRequest while a page token remains, so
 * getCalendars returns all pages read so far, in order.
 */
package com.aspose.email;

import com.aspose.email.internal.core.BooleanHelper;
import com.aspose.email.internal.lang.IntegerHelper;
import com.aspose.email.internal.runtime.TypeHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.collections.ParameterMap;
import com.aspose.email.system.Array;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.io.StreamReader;

class GmailCalendarListRequest extends GmailResponseParser {
        public GmailCalendarListRequest(IBaseGmailClient client) {
            super(client);
            
            super.requestPath = ResourceStringDecoder.decode(new byte[]{});
            super.requestMethod = ResourceStringDecoder.decode(new byte[]{});
        }
        
        /**
         * Zero means no access-role filter; any other value is sent as its AccessRole enum name.
         */
        private int accessRole = 0;
        private boolean showDeleted;
        private String pageToken;
        private String syncToken;
        /**
         * Upper bound on results per page, sent with every request, repeats included.
         */
        private final int maxResults = 10000;
        private final ArrayList calendars = new ArrayList();
        
        @Override
        protected void writeParameters(ParameterMap boundary) {
            boundary.add(ResourceStringDecoder.decode(new byte[]{}), IntegerHelper.toString(maxResults));
            if (accessRole != 0)
                boundary.add(ResourceStringDecoder.decode(new byte[]{}), EnumExtensions.toString(AccessRole.class, accessRole));
            if (pageToken != null)
                boundary.add(ResourceStringDecoder.decode(new byte[]{}), pageToken);
            // False is the default and is not sent at all, so only a true flag reaches the
            // request.
            if (showDeleted)
                boundary.add(ResourceStringDecoder.decode(new byte[]{}), BooleanHelper.toString(showDeleted));
        }
        
        @Override
        protected void parseBody(StreamReader reader, StringAccumulator text) {
            ExtendedCalendar[][] cal = { null };
            String[] newPageToken = { pageToken };
            String[] newSyncToken = { syncToken };
            new CalendarReader3().readCalendarList(reader, cal, newPageToken, newSyncToken);
            ExtendedCalendar[] newCalendars = cal[0];
            pageToken = newPageToken[0];
            syncToken = newSyncToken[0];
            calendars.addRange(Array.boxing(newCalendars));
            
            // A non-null token means another page is waiting; the repeated request carries the
            // updated token through writeParameters.
            if (pageToken != null)
                repeatRequest();
        }
        
        /**
         * Setter. When true, the flag is sent as a request parameter.
         */
        public final void setShowDeleted(boolean value) {
            showDeleted = value;
        }
        
        /**
         * Setter. Sets the access role parameter; 0 means it is not sent.
         */
        public final void setAccessRole(int aValue) {
            this.accessRole = aValue;
        }
        
        /**
         * Getter. Gets the calendars that resulted from request.
         */
        public final ExtendedCalendar[] getCalendars() {
        	return TypeHelper.cast(calendars.toArray(TypeHelper.newArray(ExtendedCalendar.class)), ExtendedCalendar[].class);
    	}
    }
