/*
 * Models a journal entry as a MAPI message item, adding a description, a brief description, start
 * and end times, a duration, document status bits and flags to the base item's properties. The
 * public constructors build a new item with default properties and the current time. The package
 * constructor loads these fields from an existing MapiMessage whose class matches, reading named
 * properties and attachments. Setting the start or the end recomputes the duration as end minus
 * start. Saving goes through toMapiMessage, which writes every field back as named properties, so
 * the ids used for reading and for writing must stay in step.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.internal.streams.JavaOutputStreamAction;
import com.aspose.email.internal.streams.JavaStreamBridge;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.OutputStream;
import java.util.Date;

public final class MapiJournal extends MapiMessageItemBase {
    /**
     * Message class handed to the base item by the default constructor.
     */
    private static final String messageClass = ResourceStringDecoder.decode(new byte[] {});
    private String briefDescription;
    private String description;

    private DateTime startTime = new DateTime();
    private DateTime endTime = new DateTime();
    private TimeSpan duration = new TimeSpan();
    private int documentStatus;
    private int flags;

    public MapiJournal() {
        // Seeds fixed long properties by tag before the item members are set; the tags and values
        // are used exactly as given.
        this.setProperty(MapiProperty.createMapiPropertyFromLong(0x340D0003L, 0x40E79L));

        this.setProperty(MapiProperty.createMapiPropertyFromLong(0x0E070003L, 9L));

        // Both time properties start at the moment of construction, and Clone gives each one its
        // own DateTime.
        this.setProperty(MapiProperty.createMapiPropertyFromFileTime(0x30070040L, DateTime.getNow().Clone()));
        this.setProperty(MapiProperty.createMapiPropertyFromFileTime(0x30080040L, DateTime.getNow().Clone()));

        this.setsIMapiMessageItemMembers(messageClass, StringExtensions.EMPTY, StringExtensions.EMPTY);
    }

    public MapiJournal(String subject, String body, String description, String briefDescription) {
        // Chains to the default constructor, so the default properties and times exist before
        // subject, body and descriptions are applied.
        this();

        this.setSubject(subject);
        this.setBody(body);
        this.description = description;
        this.briefDescription = briefDescription;
    }

    MapiJournal(MapiMessage msg) {
        // The conditional avoids dereferencing a null msg before the null check below runs.
        super((msg == null) ? null : msg.getProperties());

        ArgumentChecks.checkNotNull(msg, ResourceStringDecoder.decode(new byte[] {}));
        setNamedPropertyMapping(msg.getNamedPropertyMapping());

        // Only a message whose class equals, or starts with, the decoded class string is accepted;
        // any other class reaches the ArgumentException below.
        if (StringExtensions.equals(msg.getMessageClass(), ResourceStringDecoder.decode(new byte[] {}), (short) 0x5) 
                || StringExtensions.startsWith(msg.getMessageClass(), ResourceStringDecoder.decode(new byte[] {}), (short) 0x5)) {

            this.setDescription(msg.getPropertyString(msg.getNamedPropertyTag(34578)));
            this.setBriefDescription(msg.getPropertyString(msg.getNamedPropertyTag(34560)));

            // The one-element array acts as an out-parameter, and whatever it holds afterwards is
            // copied into the existing startTime object rather than replacing the field.
            DateTime[] tempArg0 = new DateTime[] {startTime};
            msg.tryGetPropertyTime(msg.getNamedPropertyTag(34566), tempArg0);
            tempArg0[0].CloneTo(startTime);
            DateTime[] tempArg1 = new DateTime[] {endTime};
            msg.tryGetPropertyTime(msg.getNamedPropertyTag(34568), tempArg1);
            tempArg1[0].CloneTo(endTime);

            int[] tempInt = new int[] {0};
            msg.tryGetPropertyInt32(msg.getNamedPropertyTag(34567), tempInt);
            // A stored positive minute count wins; otherwise the span is end minus start, so 0
            // minutes with start 10:00 and end 11:15 gives 75 minutes.
            int temp = tempInt[0];
            ((temp > 0) ? TimeSpan.fromMinutes(temp) : getEndDateTime().subtract(getStartDateTime().Clone())).CloneTo(duration);

            int[] tempArg2 = new int[] {0};
            msg.tryGetPropertyInt32(msg.getNamedPropertyTag(34572), tempArg2);
            this.flags = tempArg2[0];

            this.documentStatus = this.readFlags(msg);
            // Only attachments with non-empty binary data are carried over, keyed by long file
            // name, and toMapiMessage applies the same filter again.
            for (MapiAttachment attachment : msg.getAttachments()) {
                if ((attachment.getBinaryData() != null) && (attachment.getBinaryData().length > 0)) {
                    attachments.add(attachment.getLongFileName(), attachment.getBinaryData());
                }
            }
        } else {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}));
        }
    }

    public final String getBriefDescription() {
        return briefDescription;
    }

    public final void setBriefDescription(String value) {
        briefDescription = value;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String value) {
        description = value;
    }

    /**
     * Converts the internal DateTime to a java.util.Date on each call.
     */
    public final Date getStartTime() {
        return DateTime.toJava(getStartDateTime());
    }

    DateTime getStartDateTime() {
        return startTime;
    }

    public final void setStartTime(Date value) {
        this.setStartDateTime(DateTime.fromJava(value));
    }

    /**
     * Copies into startTime rather than keeping value, then recomputes the duration from the
     * current end. Start is not compared with end here, so a start later than the end leaves a
     * negative duration.
     */
    void setStartDateTime(DateTime value) {
        value.CloneTo(startTime);
        getEndDateTime().subtract(value.Clone()).CloneTo(duration);
    }

    public final Date getEndTime() {
        return DateTime.toJava(getEndDateTime());
    }

    DateTime getEndDateTime() {
        return endTime;
    }

    public final void setEndTime(Date value) {
        this.setEndDateTime(DateTime.fromJava(value));
    }

    void setEndDateTime(DateTime value) {
        // End may equal start, giving a zero duration, but may not precede it; the check runs
        // before any field changes, so a rejected value leaves the item as it was.
        if (DateTime.op_LessThan(value, startTime)) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }
        value.CloneTo(endTime);
        getEndDateTime().subtract(getStartDateTime().Clone()).CloneTo(duration);
    }

    /**
     * Returns the span in milliseconds; for example, a 75-minute span gives 4,500,000.
     */
    public final double getDuration() {
        return TimeSpan.toMilliseconds(this.getDurationSpan());
    }

    TimeSpan getDurationSpan() {
        return duration;
    }

    public final int getDocumentStatus() {
        return this.documentStatus;
    }

    public final void setDocumentStatus(int value) {
        this.documentStatus = value;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final void setFlags(int value) {
        this.flags = value;
    }

    public final void save(String fileName) {
        // The stream is disposed in the finally block even if writing fails.
        FileStream stream = new FileStream(fileName, 2);
        try {
            writeTo(stream);

            // Usage is reported only after writeTo completes without throwing.
            Metered.reportStreamUsage(stream);
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    public final void save(OutputStream stream) {
        // The bridge wraps the Java stream as a Stream and runs writeTo against it.
        JavaStreamBridge.run(new JavaOutputStreamAction(stream) {
            @Override
            public void execute(Stream stream) {
                MapiJournal.this.writeTo(stream);
            }
        });
    }

    void writeTo(Stream destination) {
        // Journal data reaches the output only through toMapiMessage, so a field that is not
        // written there is lost on save.
        this.toMapiMessage().writeMsgStream(destination);
    }

    @Override
    MapiMessage toMapiMessage() {
        MapiMessage cdoMsg = super.toMapiMessage();

        // The body is set explicitly on top of what the base conversion produced.
        cdoMsg.setBody(this.getBody());
        setPropertyString(description, 34578, cdoMsg);
        setPropertyString(briefDescription, 34560, cdoMsg);

        // A start or end still at DateTime.MinValue is replaced with the fixed date built here
        // before it is written as a named property.
        DateTime tmprImObjectDataActionLastAtDate = (DateTime.op_Equality(this.startTime, DateTime.MinValue)) ? new DateTime(1601, 1, 1, 0, 0, 0, 1L) : this.startTime.Clone();
        DateTime tmprImObjectDataPropModifiedDate = (DateTime.op_Equality(this.endTime, DateTime.MinValue)) ? new DateTime(1601, 1, 1, 0, 0, 0, 1L) : this.endTime.Clone();
        // Each time is written twice: once in the LOG set under its journal id, and once in the
        // COMMON set under 34070 or 34071.
        cdoMsg.setNamedProperty(tmprImObjectDataActionLastAtDate.Clone(), 34566, MapiDefaults.LOG.getGuid());
        cdoMsg.setNamedProperty(tmprImObjectDataActionLastAtDate.Clone(), 34070L, MapiDefaults.COMMON.getGuid());
        cdoMsg.setNamedProperty(tmprImObjectDataPropModifiedDate.Clone(), 34568, MapiDefaults.LOG.getGuid());
        cdoMsg.setNamedProperty(tmprImObjectDataPropModifiedDate.Clone(), 34071L, MapiDefaults.COMMON.getGuid());
        // Total minutes are converted and stored. When the reading constructor finds a positive
        // value, it turns it back into a TimeSpan; otherwise it falls back to end minus start.
        cdoMsg.setNamedProperty(Operators.convert((Double) (duration.getTotalMinutes()), 14), 34567, MapiDefaults.LOG.getGuid());
        cdoMsg.setNamedProperty(flags, 34572, MapiDefaults.LOG.getGuid());

        // Status bits go out as four boolean properties, mirroring readFlags.
        this.writeFlags(cdoMsg);

        for (MapiAttachment attachment : attachments) {
            if ((attachment.getBinaryData() != null) && (attachment.getBinaryData().length > 0)) {
                cdoMsg.getAttachments().add(attachment.getLongFileName(), attachment.getBinaryData());
            }
        }

        return cdoMsg;
    }

    /**
     * Writes the value in the LOG property set under the given named id.
     */
    private void setPropertyString(String value, int tag, MapiMessage cdoMsg) {
        cdoMsg.setNamedProperty(value, tag, MapiDefaults.LOG.getGuid());
    }

    // Builds the document status bits from the message's boolean properties.
    private int readFlags(MapiMessage cdoMsg) {
        // A missing property coalesces to false, so a message without any of them reads as status
        // 0. Id 34574 sets bit 1, 34575 sets bit 2, 34576 sets bit 4 and 34577 sets bit 8,
        // matching the MapiJournalDocumentStatus values.
        int result = 0;

        if (Operators.coalesce((Boolean) cdoMsg.getPropertyBoolean(cdoMsg.getNamedPropertyTag(34575)), (Boolean) false)) {
            result |= 2;
        }

        if (Operators.coalesce((Boolean) cdoMsg.getPropertyBoolean(cdoMsg.getNamedPropertyTag(34576)), (Boolean) false)) {
            result |= 4;
        }

        if (Operators.coalesce((Boolean) cdoMsg.getPropertyBoolean(cdoMsg.getNamedPropertyTag(34574)), (Boolean) false)) {
            result |= 1;
        }

        if (Operators.coalesce((Boolean) cdoMsg.getPropertyBoolean(cdoMsg.getNamedPropertyTag(34577)), (Boolean) false)) {
            result |= 8;
        }
        return result;
    }

    // Writes each document status bit as a boolean property.
    private void writeFlags(MapiMessage cdoMsg) {
        // Every bit is written whether set or not, as an 8-byte value of 1 or 0; for example,
        // status 5 writes 1 for 34574 and 34576, and 0 for 34575 and 34577.
        cdoMsg.setNamedProperty(0xB, ((this.documentStatus & 1) == 1) ? BitConverter.getBytesInt64(1L) : BitConverter.getBytesInt64(0L), 34574L, MapiDefaults.LOG.getGuid());
        cdoMsg.setNamedProperty(0xB, ((this.documentStatus & 2) == 2) ? BitConverter.getBytesInt64(1L) : BitConverter.getBytesInt64(0L), 34575L, MapiDefaults.LOG.getGuid());
        cdoMsg.setNamedProperty(0xB, ((this.documentStatus & 4) == 4) ? BitConverter.getBytesInt64(1L) : BitConverter.getBytesInt64(0L), 34576L, MapiDefaults.LOG.getGuid());
        cdoMsg.setNamedProperty(0xB, ((this.documentStatus & 8) == 8) ? BitConverter.getBytesInt64(1L) : BitConverter.getBytesInt64(0L), 34577L, MapiDefaults.LOG.getGuid());
    }
}
