/*
 * Converts a task from one of several sources into a MessageItem, a MapiTask or a MapiMessage. The
 * constructor that is used sets sourceKind (0 for a Task, 4 for a MessageItem, 5 for an XML
 * reader) and stores the source in the matching field. getItem, toMapiTask and toMapiMessage then
 * switch on that kind and throw for kinds they do not handle. Task sources go through buildItem or
 * convertTask, MessageItem sources are read back by readMapiTask, and XML sources are streamed
 * into a MapiMessage by buildMapiMessage. The static nameTable is shared by buildMapiMessage and
 * mapStatus, which both turn strings into indices in it.
 */
package com.aspose.email;

import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

/** 
 <p>
 Converts a task source to a calendar item, a MAPI task or a MAPI message.
 </p>
*/
class TaskConverter {
    /** 
     Kind of the source object
    */
    protected int sourceKind;

    protected String label;

    /** 
     Task is source object
    */
    protected Task task;

    /** 
     MapiTask is source object
    */
    protected MapiTask mapiTask;

    /** 
     MessageItem is source object
    */
    protected MessageItem item;
    /**
     * Reader for the XML source; it stays null unless the reader constructor is used, and
     * buildMapiMessage then returns null.
     */
    protected com.aspose.email.internal.xml.XmlContentReader message = null;

    public TaskConverter() {
    }

    /** 
     Initializes a new instance of the TaskConverter class.
     
     @param task The task.
    */
    public TaskConverter(Task task) {
        this.sourceKind = 0;
        this.task = task;
    }

    /** 
     Initializes a new instance of the TaskConverter class.
     
     @param item The item.
    */
    public TaskConverter(MessageItem item) {
        sourceKind = 4;
        this.item = item;
    }

    public TaskConverter(com.aspose.email.internal.xml.XmlContentReader message) {
        sourceKind = 5;
        this.message = message;
    }

    /** 
     Provide conversion from task to item.
     
     @param method Appointment method. When it is null, the method <b>Request</b> is used.
    */
    MessageItem getItem(AppointmentMethod method) {
        // Kind 0 builds a calendar item from the Task, and kind 4 returns the stored MessageItem
        // unchanged. Any kind above 4 raises an out-of-range exception, so an XML source (kind 5)
        // can only be converted through toMapiTask or toMapiMessage.
        switch (sourceKind) {
        case 0:
            return buildItem(task, method);
        case 1:
            throw new NotImplementedException();
        case 2:
            throw new NotImplementedException();
        case 3:
            return createItem(method);
        case 4:
            return item;
        default:
            throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", Integer.valueOf(sourceKind));
        }
    }

    /** 
     Convert to mapi task.
     
     @return The MAPI task.
    */
    MapiTask toMapiTask() {
        // A Task is converted field by field, a stored MapiTask is returned as is, and a
        // MessageItem is read back from its task component. An XML source is first built into a
        // MapiMessage and then turned into a MapiTask.
        switch (sourceKind) {
        case 0:
            return taskToMapiTask();
        case 1:
            throw new NotImplementedException();
        case 2:
            throw new NotImplementedException();
        case 3:
            return mapiTask;
        case 4:
            return readMapiTask();
        case 5:
            return (MapiTask) buildMapiMessage().toMapiMessageItem();
        default:
            throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", Integer.valueOf(sourceKind));
        }
    }

    /**
     * Only XML sources (kind 5) produce a plain MapiMessage; every other kind throws
     * NotImplementedException.
     */
    MapiMessage toMapiMessage() {
        switch (sourceKind) {
        case 5:
            return buildMapiMessage();
        default:
            throw new NotImplementedException();
        }
    }

    private MapiMessage buildMapiMessage() {
        if (message == null) {
            return null;
        }

        // The reader must already sit on an element node (type 1) at depth 0 whose local name is
        // the expected root; otherwise nothing is read and null is returned instead of an
        // exception.
        if (message.getNodeType() != 1 || message.getDepth() != 0
                || !ResourceStringDecoder.decode(new byte[] {}).equals(message.getLocalName())) {
            return null;
        }

        // The message class is fixed before any child element is read.
        MapiMessage mapiItem = new MapiMessage(1);
        mapiItem.setProperty(KnownPropertyList.MESSAGE_CLASS, ResourceStringDecoder.decode(new byte[] {}));

        // Reads forward until the reader returns to depth 0 at the end of the root or the input
        // ends; only element nodes are examined.
        while (message.read() && message.getDepth() > 0) {
            if (message.getNodeType() != 1) {
                continue;
            }

            // The element's position in nameTable selects the MAPI property that receives its
            // value; index 7 and any index not listed fall through without effect.
            switch (nameTable.indexOf(message.getLocalName())) {
            case 2:
                DateTime remTime = PropertyValueReader.getDateTimeValue(message).Clone();
                mapiItem.setProperty(KnownPropertyList.REMINDER_TIME, remTime.Clone());
                break;

            case 3:
                DateTime compDate = PropertyValueReader.getDateTimeValue(message).Clone();
                mapiItem.setProperty(KnownPropertyList.TASK_DATE_COMPLETED, compDate.Clone());
                break;

            case 4:
                DateTime lastMod = PropertyValueReader.getDateTimeValue(message).Clone();

                // A last-modified value equal to DateTime.MinValue is treated as absent and is not
                // written.
                if (DateTime.op_Inequality(lastMod, DateTime.MinValue)) {
                    mapiItem.setProperty(KnownPropertyList.LAST_MODIFICATION_TIME, lastMod.Clone());
                }

                break;

            case 5:
                mapiItem.setProperty(KnownPropertyList.TAG_SUBJECT, PropertyValueReader.getStringValue(message));
                break;

            case 6:
                // The text is stored as body content with format code 1 rather than as a plain
                // property.
                mapiItem.setBodyContent(PropertyValueReader.getStringValue(message), 1);
                break;

            case 8:
                mapiItem.setProperty(KnownPropertyList.PRIORITY, Integer.valueOf(PropertyValueReader.getIntValue(message)));
                break;

            case 9:
                DateTime dueDate = PropertyValueReader.getDateTimeValue(message).Clone();
                mapiItem.setProperty(KnownPropertyList.TASK_DUE_DATE, dueDate.Clone());
                break;

            case 10:
                DateTime startDate = PropertyValueReader.getDateTimeValue(message).Clone();
                mapiItem.setProperty(KnownPropertyList.TASK_START_DATE, startDate.Clone());
                break;
            }
        }
        return mapiItem;
    }

    /**
     * Copies subject, body, start and due dates into a new MapiTask and converts the float percent
     * complete to an int through castToInt. The organizer fills both the assigner and the owner,
     * and every attendee is added with role 1. Null organizer, attendee or attachment collections
     * are skipped.
     */
    protected final MapiTask convertTask(Task task) {
        MapiTask mapiTask = new MapiTask(task.getSubject(), task.getBody(), task.getStartDateTime().Clone(), task.getDueDateTime()
                .Clone());
        mapiTask.setPercentComplete(IntegerFormatter.castToInt(Float.valueOf(task.getPercentComplete()), 13));
        if (task.getOrganizer() != null) {
            mapiTask.getUsers().getAssigner().setDisplayName(task.getOrganizer().getDisplayName());
            mapiTask.getUsers().getAssigner().setEmailAddress(task.getOrganizer().getAddress());
            mapiTask.getUsers().setOwner(task.getOrganizer().getDisplayName());
        }

        if (task.getAttendees() != null) {
            for (MailAddress attendees : task.getAttendees()) {
                mapiTask.getUsers().getAttendees().add(attendees.getAddress(), attendees.getDisplayName(), 1);
            }
        }

        if (task.getAttachments() != null) {
            for (Attachment attachments : task.getAttachments()) {
                // Each attachment stream is copied into memory in chunks of up to 4096 bytes until
                // read returns 0 or less; a null stream gives an empty byte array. Example: a
                // 10000-byte stream read in full chunks is copied as 4096 + 4096 + 1808 bytes.
                byte[] buffer = new byte[4096];
                Stream stream = attachments.getStream();
                MemoryStream ms = new MemoryStream();
                int bytesRead;
                while (stream != null && (bytesRead = stream.read(buffer, 0, buffer.length)) > 0) {
                    ms.write(buffer, 0, bytesRead);
                }

                mapiTask.getAttachments().add(attachments.getName(), ms.toArray());
            }
        }

        return mapiTask;
    }

    /** 
     Build internal representation of an item.
     
     @param task The task.
     @param method Appointment method.
     
     @return The <see cref="MessageItem"/> instance.
    */
    protected final MessageItem buildItem(Task task, AppointmentMethod method) {
        // build head node
        ConfigSection rootProperties = new ConfigSection();
        // The method defaults to Request when null; the header also gets a product id and a fixed
        // scoped value.
        rootProperties.add((method != null) ? method : AppointmentMethod.Request);
        String log10 = ResourceStringDecoder.decode(new byte[] {});
        rootProperties.add(new ProductIdProperty(log10));
        rootProperties.add(ScopedValue.EMPTY);

        // build contents of root node
        ConfigSection rootContent = new ConfigSection();

        // organizer
        if (task.getOrganizer() != null) {
            // The organizer is shown by display name when one is set and by address otherwise,
            // while the formatted parameter always uses the address.
            ElementContext organizerNode = new ElementContext();
            String mail = task.getOrganizer().getAddress();
            if (!StringHelper.isNullOrEmpty(task.getOrganizer().getDisplayName())) {
                mail = task.getOrganizer().getDisplayName();
            }
            organizerNode.add(new TextHeader(mail));
            rootContent.add(new OrganizerProperty(organizerNode,
                    StringHelper.format(ResourceStringDecoder.decode(new byte[] {}),
                            new Object[] {task.getOrganizer().getAddress()})));
        }

        // add attendee
        if (task.getAttendees() != null) {
            for (MailAddress item : task.getAttendees()) {
                ElementContext attendNode = new ElementContext();
                // Each attendee gets the same role value, RoleKind.SECOND, and the same choice
                // between name and address as the organizer.
                attendNode.add(RoleKind.SECOND);
                String mailAddress = item.getAddress();
                if (!StringHelper.isNullOrEmpty(item.getDisplayName())) {
                    mailAddress = item.getDisplayName();
                }
                attendNode.add(new TextHeader(mailAddress));
                rootContent.add(new SimpleBody(attendNode,
                        StringHelper.format(ResourceStringDecoder.decode(new byte[] {}),
                                new Object[] {item.getAddress()})));
            }
        }

        // description
        ElementContext descNode = new ElementContext();
        rootContent.add(new StringPropertyItem(descNode, task.getBody()));

        // summary
        rootContent.add(new SubjectProperty(task.getSubject()));

        // UID
        if (StringHelper.isNullOrEmpty(task.getUniqueId())) {
            // A missing UID is generated and written back into the task, so later conversions of
            // the same task reuse it.
            task.setUniqueId(PropertySetId.newId().toString());
        }
        rootContent.add(new UidProperty(task.getUniqueId()));

        // related to
        if (!StringHelper.isNullOrEmpty(task.getRelatedTo())) {
            rootContent.add(new TextProperty2(task.getRelatedTo()));
        }

        rootContent.add(EventClassProperty.DEFAULT);

        // priority
        rootContent.add(new PriorityProperty(task.getPriority()));

        // DTSTAMP
        rootContent.add(new TimestampProperty(DateTime.getNow().Clone()));

        // status
        rootContent.add(ImapKeyword.DELETED);

        // PERCENT-COMPLETE
        rootContent.add(new PercentCompleteProperty(IntegerFormatter.castToInt(Float.valueOf(task.getPercentComplete()), 13)));

        // Sequence
        rootContent.add(new SequenceProperty(task.getSequenceId()));

        // add attachments
        for (Attachment att : task.getAttachments()) {
            // Attachments that yield no body node are left out.
            EncodedBody node = att.toMessageBody();
            if (node != null) {
                rootContent.add(node);
            }
        }

        // Start date
        MimeHeader2 timeZoneText = new MimeHeader2(TimeZoneResolver.getLocalZone());
        // Start and due dates are written only when set, meaning not MinValue. A value whose kind
        // is not 2 is converted with toLocalTime first. Both properties share one time-zone header
        // for the local zone and carry its id as a parameter.
        if (DateTime.op_Inequality(task.getStartDateTime(), DateTime.MinValue)) {
            DateTime start = ((task.getStartDateTime().getKind() != 2L) ? task.getStartDateTime().toLocalTime()
                    : task.getStartDateTime()).Clone();
            StartDateProperty timeNode = new StartDateProperty(timeZoneText);
            timeNode.setValue(new DefaultDateTime(start.Clone()));
            timeNode.getParameters().add(new CharsetParameter(TimeZoneResolver.getLocalZone().getId()));
            rootContent.add(timeNode);
        }

        // Due date
        if (DateTime.op_Inequality(task.getDueDateTime(), DateTime.MinValue)) {
            DateTime endTime = ((task.getDueDateTime().getKind() != 2L) ? task.getDueDateTime().toLocalTime()
                    : task.getDueDateTime()).Clone();
            DueDateProperty endNode = new DueDateProperty(timeZoneText);
            endNode.setValue(new DefaultDateTime(endTime.Clone()));
            endNode.getParameters().add(new CharsetParameter(TimeZoneResolver.getLocalZone().getId()));
            rootContent.add(endNode);
        }

        // The content becomes the single root component of the item body and is paired with the
        // header properties.
        ArrayNode rootNode = new ArrayNode(rootContent);

        ItemCollection body = new ItemCollection();
        body.addItem(rootNode);

        return new MessageItem(rootProperties, body);
    }

    /** 
     Converts the source {@link Task} to {@link MapiTask}.
     
     @return The <see cref="MapiTask"/> instance.
    */
    private MapiTask taskToMapiTask() {
        return convertTask(task);
    }

    private MessageItem createItem(AppointmentMethod method) {
        throw new NotImplementedException();
    }

    /** 
     Reads the mapi task.
     
     @return The <see cref="MapiTask"/> instance.
     @exception InvalidOperationException The task node is missing.
    */
    private MapiTask readMapiTask() {
        // Fills a new MapiTask from the task component of the stored MessageItem; a missing
        // component raises InvalidOperationException.
        MapiTask task = new MapiTask();
        // Extract root content
        ArrayNode rootNode = (ArrayNode) item.getComponent(JsonNode.TASK);
        if (rootNode == null) {
            throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[] {}));
        }
        // Extract progress of state
        if (rootNode.getSenderValue() != null) {
            task.setPercentComplete(rootNode.getSenderValue().getNumericValue());
        }
        if (rootNode.getStreamValue() != null && rootNode.getStreamValue().getValue2() != null) {
            task.setEndDateTime(rootNode.getStreamValue().getValue2().getDate().Clone());
        }
        if (rootNode.getRecipientValue() != null && rootNode.getRecipientValue().getValue2() != null) {
            task.setStartDateTime(rootNode.getRecipientValue().getValue2().getDate().Clone());
        }
        // An explicit due date wins. Otherwise a duration from the flag value is applied to the
        // start date, and only when the start date was set.
        if (rootNode.getAttachmentValue() != null && rootNode.getAttachmentValue().getValue2() != null) {
            task.setDueDateTime(rootNode.getAttachmentValue().getValue2().getDate().Clone());
        } else if (rootNode.getFlagValue() != null && rootNode.getFlagValue().getAddress() != null
                && DateTime.op_Inequality(task.getStartDateTime(), DateTime.MinValue)) {
            task.setDueDateTime(rootNode.getFlagValue().getAddress().offsetDate(task.getStartDateTime().Clone()).Clone());
        }
        // Estimated effort is the span from start to end in minutes, set only when both dates are
        // set; actual effort then scales it by percent complete. Example: start 09:00, end 11:00
        // and 50 percent give 120 minutes estimated and 120 * 50 / 100 = 60 actual.
        if (DateTime.op_Inequality(task.getEndDateTime(), DateTime.MinValue)
                && DateTime.op_Inequality(task.getStartDateTime(), DateTime.MinValue)) {
            task.setEstimatedEffort(IntegerFormatter.castToInt(Double.valueOf(
                    task.getEndDateTime().subtract(task.getStartDateTime().Clone()).Clone().getTotalMinutes()), 14));
        }
        task.setActualEffort((task.getEstimatedEffort() * task.getPercentComplete()) / 100);
        if (rootNode.getCompletedDateProperty() != null && rootNode.getCompletedDateProperty().getValue2() != null) {
            task.setDateCompletedTime(rootNode.getCompletedDateProperty().getValue2().getDate().Clone());
        }
        // Extract recurrence
        byte[] binaryRecurrence = MapiCalendarRecurrencePatternFactory.buildRecurrenceBlob(rootNode, null, null, task);
        if (binaryRecurrence != null) {
            task.setRecurrence(MapiCalendarRecurrencePatternFactory.parseRecurrencePattern(binaryRecurrence));
        }
        // Extract organizer data
        if (rootNode.getAddressValue() != null) {
            // The assigner's display name comes from a parameter of the organizer value, and its
            // email comes from the value with a fixed decoded string removed.
            HeaderKeys mail = rootNode.getAddressValue().getParameter("");
            if (mail != null) {
                task.getUsers().getAssigner().setDisplayName(mail.getValue());
            }
            task.getUsers().getAssigner().setEmailAddress(
                    StringHelper.replace(rootNode.getAddressValue().getValue(),
                            ResourceStringDecoder.decode(new byte[] {}),
                            StringHelper.EMPTY));
        }

        // Extract attendee data
        Iterable attendees = rootNode.getSection(BaseOption.ATTENDEE);
        if (attendees != null) {
            for (BaseOption att : (Iterable<BaseOption>) attendees) {
                SimpleBody attendeeNode = (SimpleBody) att;
                int role = 1; // default role
                String name = StringHelper.EMPTY;
                HeaderKeys current = attendeeNode.getParameter("");

                if (current != null) {
                    name = current.getValue();
                }

                String address = StringHelper.replace(attendeeNode.getValue(),
                        ResourceStringDecoder.decode(new byte[] {}), StringHelper.EMPTY);

                // Every attendee gets role 1; when no name parameter is present, the address
                // doubles as the display name.
                task.getUsers().getAttendees().add(address, (StringHelper.isNullOrEmpty(name)) ? address : name, role);
            }
        }

        // Extract status
        if (rootNode.getNamedValue() != null) {
            // Status is set only when present; calcFlags maps the same value again by itself.
            task.setStatus(mapStatus(rootNode.getNamedValue()));
        }

        task.setFlags(calcFlags(task, rootNode));
        // Extract content and heading
        if (rootNode.getTimeValue() != null) {
            task.setSubject(rootNode.getTimeValue().getValue());
        }

        if (rootNode.getBodyValue() != null) {
            task.setBody(rootNode.getBodyValue().getValue());
        }

        return task;
    }

    // flag bits taken from the status and the recurrence
    private static int calcFlags(MapiTask task, ArrayNode rootNode) {
        // Bit 1 is set when the status maps to 2, and bit 8 when the task has a recurrence.
        // Example: a recurring task whose status maps to 2 gets 9, and a non-recurring one with
        // any other status gets 0.
        int result = 0;
        if (rootNode.getNamedValue() != null
                && mapStatus(rootNode.getNamedValue()) == 2) {
            result |= 1;
        }

        if (task.getRecurrence() != null) {
            result |= 8;
        }

        return result;
    }

    /** 
     Maps the task status.
     
     @param status The status.
     
     @return status
    */
    private static int mapStatus(ImapKeyword status) {
        // The status text's position in nameTable picks the code: entries 12 to 15 give 1 to 4,
        // and any other text gives 0.
        switch (nameTable.indexOf(status.getValue())) {
        case 12:
            return 1;
        case 13:
            return 2;
        case 14:
            return 3;
        case 15:
            return 4;
        default:
            return 0;
        }
    }

    /**
     * Sixteen decoded strings whose positions are the indices used by buildMapiMessage for element
     * names and by mapStatus for status values. Reordering or inserting entries changes both
     * mappings.
     */
    private static final com.aspose.email.internal.util.CharsetMap nameTable = new com.aspose.email.internal.util.CharsetMap(
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}));
}
