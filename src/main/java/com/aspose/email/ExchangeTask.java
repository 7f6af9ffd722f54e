package com.aspose.email;

import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.streams.StreamActionRunner;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.io.Stream;

import java.io.OutputStream;
import java.util.Date;

public final class ExchangeTask extends Task {
    private int status;
    private int totalWork;
    private DateTime completionDate = new DateTime();
    private String timezoneId;
    private int actualWork;
    private String mileage;
    private boolean bodyHtml;
    private String billingInformation;
    private StringCollection companies = new StringCollection();
    private RecurrencePattern recurrencePattern;
    private DateTime reminderDate = new DateTime();
    private String uniqueUri;

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int value) {
        status = value;
    }

    public final int getTotalWork() {
        return totalWork;
    }

    public final void setTotalWork(int value) {
        totalWork = value;
    }

    public final int getActualWork() {
        return actualWork;
    }

    public final void setActualWork(int value) {
        actualWork = value;
    }

    public final String getMileage() {
        return mileage;
    }

    public final void setMileage(String value) {
        mileage = value;
    }

    /// <summary>
    /// Any billing information for this task.
    /// </summary>
    public final String getBillingInformation() {
        return billingInformation;
    }

    public final void setBillingInformation(String value) {
        billingInformation = value;
    }

    /// <summary>
    /// Gets and sets the contact companies for this task.
    /// </summary>
    public final StringCollection getCompanies() {
        return companies;
    }

    public final void setCompanies(StringCollection value) {
        companies = value;
    }

    /// <summary>
    /// Gets the recurrence pattern for the task.
    /// </summary>
    /// <remarks>Set to null when the task is not recurred. To set, assign a DailyRecurrencePattern, WeeklyReccurencePattern, MonthlyRecurrencePattern, or YearlyRecurrencePattern.</remarks>

    public final RecurrencePattern getRecurrencePattern() {
        return recurrencePattern;
    }

    public final void setRecurrencePattern(RecurrencePattern value) {
        recurrencePattern = value;
    }

    public final Date getReminderDate() {
        return DateTime.toJava(getReminderDateTime());
    }

    DateTime getReminderDateTime() {
        return reminderDate;
    }

    public final void setReminderDate(Date value) {
        setReminderDateTime(DateTime.fromJava(value));
    }

    void setReminderDateTime(DateTime value) {
        value.CloneTo(reminderDate);
    }

    /// <summary>
    /// Gets or sets a value indicating whether the body is in HTML format.
    /// </summary>
    public final boolean isBodyHtml() {
        return bodyHtml;
    }

    public final void setBodyHtml(boolean value) {
        bodyHtml = value;
    }

    public final Date getCompletionDate() {
        return DateTime.toJava(getCompletionDateTime());
    }

    DateTime getCompletionDateTime() {
        return completionDate;
    }

    public final void setCompletionDate(Date value) {
        setCompletionDateTime(DateTime.fromJava(value));
    }

    void setCompletionDateTime(DateTime value) {
        value.CloneTo(completionDate);
    }

    /**
     Gets or sets the timezone for the item. Use the java.util.TimeZone.getTimeZone method to pass a valid timezone id.
     Any existing date/time properties are not converted to the new value.
     */
    @Deprecated
    public final String getTimezoneId() {
        return timezoneId;
    }

    @Deprecated
    public final void setTimezoneId(String value) {
        timezoneId = value;
    }

    /// <summary>
    /// Gets or sets the unique identifier of the object.
    /// The unique identifier is similar to:
    ///  040000008200E00074C5B7101A82E00800000000F7437BDD07E9CE0100000000000000001000000065F42DE6C7CDFC44A7BBDE3A0789A221
    /// The format of the string can vary between organizations. The only requirement is that it is unique for this item.
    /// </summary>
    public final String getUniqueUri() {
        return uniqueUri;
    }

    public final void setUniqueUri(String value) {
        uniqueUri = value;
    }

    @Override
    public void save(OutputStream outputStream, int saveOptions) {
        final int saveFormat = saveOptions;
        StreamActionRunner.run(new StreamAction(outputStream) {
            @Override
            public void execute(Stream stream) {
                saveTo(stream, saveFormat);
            }
        });
    }

    @Override
    void saveTo(Stream outputStream, int saveOptions) {
        final ExchangeTaskExporter exporter = new ExchangeTaskExporter(this);
        exporter.convert().saveToStream(outputStream, saveOptions);
    }

    @Override
    public void save(String fileName, int saveOptions) {
        final ExchangeTaskExporter exporter = new ExchangeTaskExporter(this);
        exporter.convert().save(fileName, saveOptions);
    }
}
