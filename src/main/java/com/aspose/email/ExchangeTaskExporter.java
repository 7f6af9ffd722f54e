/*
 * Converts a task among a MapiTask, an ExchangeTask and the EWS TaskType. Each constructor sets
 * exactly one source field and leaves the other two null, and every method branches on which one
 * is set. toTaskType builds an EWS item from either library form. toMapiTask and toExchangeTask
 * build library objects from the EWS item, or return the source when it already has that type.
 * Dates read from the item are shifted into the time zone given at construction, and
 * DateTime.MinValue stands for a missing date in both directions.
 */
package com.aspose.email;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TaskStatusType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TaskType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.specialized.StringCollection;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Converts tasks between the EWS TaskType and the library's MapiTask and ExchangeTask.
 */
class ExchangeTaskExporter {
    private final MapiTask mapiTask;
    private final ExchangeTask exchangeTask;
    private final TaskType item;
    /**
     * May be null, as the one-argument constructors pass it. fromXml hands it to
     * TimeZoneConverter.convertTime unchanged, and toExchangeTask copies it onto the result.
     */
    private final String timeZoneId;

    ExchangeTaskExporter(MapiTask task) {
        this(task, null);
    }

    ExchangeTaskExporter(MapiTask task, String timeZoneId) {
        this.mapiTask = task;
        this.exchangeTask = null;
        this.item = null;
        this.timeZoneId = timeZoneId;
    }

    ExchangeTaskExporter(ExchangeTask task) {
        this(task, null);
    }

    ExchangeTaskExporter(ExchangeTask task, String timeZoneId) {
        this.mapiTask = null;
        this.exchangeTask = task;
        this.item = null;
        this.timeZoneId = timeZoneId;
    }

    ExchangeTaskExporter(TaskType item, String timeZoneId) {
        this.mapiTask = null;
        this.exchangeTask = null;
        this.item = item;
        this.timeZoneId = timeZoneId;
    }

    /**
     * The EWS status of an ExchangeTaskStatus value (both follow the schema order).
     */
    static TaskStatusType toTaskStatus(int status) {
        // Indexes the enum by position, so the int must lie between 0 and values().length - 1; any
        // other value throws ArrayIndexOutOfBoundsException. For example, 2 gives the third
        // constant. toMapiTask and toExchangeTask reverse this with ordinal().
        return TaskStatusType.values()[status];
    }

    /**
     * The task as an EWS item; an ExchangeTask keeps its item id.
     */
    TaskType toTaskType() {
        TaskType result = new TaskType();
        // In the MapiTask branch no item id is set, the body is always plain text, and mileage,
        // billing and companies stay unset.
        if (mapiTask != null) {
            result.setSubject(mapiTask.getSubject());
            result.setBody(toBody(mapiTask.getBody(), false));
            result.setStartDate(toXml(DateTime.fromJava(mapiTask.getStartDate())));
            result.setDueDate(toXml(DateTime.fromJava(mapiTask.getDueDate())));
            result.setCompleteDate(toXml(DateTime.fromJava(mapiTask.getDateCompleted())));
            result.setPercentComplete((double) mapiTask.getPercentComplete());
            result.setStatus(toTaskStatus(mapiTask.getStatus()));
            result.setActualWork(mapiTask.getActualEffort());
            result.setTotalWork(mapiTask.getEstimatedEffort());
        } else if (exchangeTask != null) {
            // Only a task that already has a unique URI gets an item id, so a task without one
            // produces an item with no id.
            if (exchangeTask.getUniqueUri() != null) {
                result.setItemId(TimeZoneConverter.toItemId(exchangeTask.getUniqueUri()));
            }
            result.setSubject(exchangeTask.getSubject());
            result.setBody(toBody(exchangeTask.getBody(), exchangeTask.isBodyHtml()));
            result.setStartDate(toXml(exchangeTask.getStartDateTime()));
            result.setDueDate(toXml(exchangeTask.getDueDateTime()));
            result.setCompleteDate(toXml(DateTime.fromJava(exchangeTask.getCompletionDate())));
            result.setPercentComplete((double) exchangeTask.getPercentComplete());
            result.setStatus(toTaskStatus(exchangeTask.getStatus()));
            result.setActualWork(exchangeTask.getActualWork());
            result.setTotalWork(exchangeTask.getTotalWork());
            result.setMileage(exchangeTask.getMileage());
            result.setBillingInformation(exchangeTask.getBillingInformation());
            // Companies are copied into a new array only when there is at least one, so a null or
            // empty collection leaves the field unset.
            if (exchangeTask.getCompanies() != null && exchangeTask.getCompanies().size() > 0) {
                String[] companies = new String[exchangeTask.getCompanies().size()];
                exchangeTask.getCompanies().copyTo(companies, 0);
                result.setCompanies(companies);
            }
        } else {
            // Returns the same TaskType object the exporter was built with, so changes to the
            // result also change that item.
            return item;
        }
        return result;
    }

    TaskType exportItem() {
        return toTaskType();
    }

    /**
     * The EWS item as a MapiTask, its times in the client's time zone.
     */
    MapiTask toMapiTask() {
        if (mapiTask != null) {
            return mapiTask;
        }
        if (exchangeTask != null) {
            return convert();
        }
        // The constructor takes subject, body and both dates up front. A missing body gives null,
        // and a missing date arrives as DateTime.MinValue from fromXml.
        MapiTask result = new MapiTask(item.getSubject(), item.getBody() == null ? null : item.getBody().getValue(),
                DateTime.toJava(fromXml(item.getStartDate())), DateTime.toJava(fromXml(item.getDueDate())));
        if (item.getCompleteDate() != null) {
            result.setDateCompleted(DateTime.toJava(fromXml(item.getCompleteDate())));
        }
        if (item.getPercentComplete() != null) {
            // intValue drops the fraction, so 62.9 becomes 62.
            result.setPercentComplete(item.getPercentComplete().intValue());
        }
        if (item.getStatus() != null) {
            // ordinal() gives back the int that toTaskStatus indexes by, so a status that went out
            // as 2 comes back as 2.
            result.setStatus(item.getStatus().ordinal());
        }
        if (item.getActualWork() != null) {
            result.setActualEffort(item.getActualWork());
        }
        if (item.getTotalWork() != null) {
            result.setEstimatedEffort(item.getTotalWork());
        }
        return result;
    }

    /**
     * The EWS item as an ExchangeTask, its times in the client's time zone.
     */
    ExchangeTask toExchangeTask() {
        if (exchangeTask != null) {
            return exchangeTask;
        }
        ExchangeTask result = new ExchangeTask();
        result.setUniqueUri(TimeZoneConverter.toObjectUri(item.getItemId()));
        result.setSubject(item.getSubject());
        if (item.getBody() != null) {
            result.setBody(item.getBody().getValue());
            // Any body type other than HTML, including TEXT, marks the task as plain text.
            result.setBodyHtml(item.getBody().getBodyType() == BodyTypeType.HTML);
        }
        // A missing start or due date becomes DateTime.MinValue rather than null; toXml treats
        // that same value as no date.
        result.setStartDateTime(fromXml(item.getStartDate()));
        result.setDueDateTime(fromXml(item.getDueDate()));
        if (item.getCompleteDate() != null) {
            result.setCompletionDate(DateTime.toJava(fromXml(item.getCompleteDate())));
        }
        if (item.getPercentComplete() != null) {
            result.setPercentComplete(item.getPercentComplete().floatValue());
        }
        if (item.getStatus() != null) {
            result.setStatus(item.getStatus().ordinal());
        }
        if (item.getActualWork() != null) {
            result.setActualWork(item.getActualWork());
        }
        if (item.getTotalWork() != null) {
            result.setTotalWork(item.getTotalWork());
        }
        result.setMileage(item.getMileage());
        result.setBillingInformation(item.getBillingInformation());
        if (item.getCompaniesArray() != null) {
            StringCollection companies = new StringCollection();
            companies.addRange(item.getCompaniesArray());
            result.setCompanies(companies);
        }
        // Records on the task the zone its converted times were shifted into, which may be null.
        result.setTimezoneId(timeZoneId);
        return result;
    }

    /**
     * The ExchangeTask as a MapiTask.
     */
    MapiTask convert() {
        return new TaskConverter(exchangeTask).toMapiTask();
    }

    private static BodyType toBody(String text, boolean html) {
        // Null text produces no body element at all, rather than an empty one.
        if (text == null) {
            return null;
        }
        BodyType body = new BodyType();
        body.setBodyType(html ? BodyTypeType.HTML : BodyTypeType.TEXT);
        body.setValue(text);
        return body;
    }

    private static XMLGregorianCalendar toXml(DateTime value) {
        // DateTime.MinValue means no date, so it maps to null and the element is left out. Any
        // other value is converted without any time-zone shift.
        return DateTime.op_Equality(value, DateTime.MinValue) ? null : DateConverter2.toXmlCalendar(value);
    }

    private DateTime fromXml(XMLGregorianCalendar value) {
        // The reverse of toXml. A missing element yields a clone of DateTime.MinValue, while a
        // present one is converted and then shifted into timeZoneId.
        return value == null ? DateTime.MinValue.Clone() : TimeZoneConverter.convertTime(DateConverter2.toDateTime(value), timeZoneId);
    }
}
