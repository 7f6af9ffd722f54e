package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.DateTime;

import java.util.Date;

/**
 * Class containing information about Google Contact Group.
 */
public final class GoogleContactGroup {
    private String id;
    private DateTime updated = new DateTime();
    private String title;
    private String content;

    /**
     * Internal constructor
     */
    GoogleContactGroup() {
    }

    /**
     * Id.
     * 
     * @return The id of Google Contact Group.
     */
    public final String getId() {
        return id;
    }

    final void setId(String value) {
        id = value;
    }

    /**
     * Updated date.
     * 
     * @return The Google Contact Group update date.
     */
    public final Date getUpdated() {
        return DateTime.toJava(this.getUpdatedDateTime());
    }

    DateTime getUpdatedDateTime() {
        return updated;
    }

    final void setUpdated(DateTime value) {
        value.CloneTo(updated);
    }

    /**
     * Title.
     * 
     * @return The title of Google Contact Group.
     */
    public final String getTitle() {
        return title;
    }

    final void setTitle(String value) {
        title = value;
    }

    /**
     * Content.
     * 
     * @return The content of Google Contact Group.
     */
    public final String getContent() {
        return content;
    }

    final void setContent(String value) {
        content = value;
    }

    /**
     * Called to output information to display.
     * 
     * @return Return string containing information about Google contact group.
     */
    @Override
    public String toString() {
        return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                new Object[]{id, title, content, com.aspose.email.internal.dates.DateTimeFormat.format(updated)});
    }
}
