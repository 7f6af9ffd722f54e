/*
 * Extends ItemType with task fields. Optional values are wrapper types or object references, so
 * null marks an absent element, and each Specified method reports that null check. Companies is
 * held as an ArrayOfStringsType, with getCompaniesArray and setCompanies(String[]) converting to
 * and from a plain array.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.Arrays;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaskType")
public class TaskType extends ItemType {

    /**
     * Integer rather than int, so an absent ActualWork element stays null instead of 0; TotalWork
     * works the same way.
     */
    @XmlElement(name = "ActualWork")
    protected Integer actualWork;

    @XmlElement(name = "BillingInformation")
    protected String billingInformation;

    @XmlElement(name = "Companies")
    protected ArrayOfStringsType companies;

    @XmlElement(name = "CompleteDate")
    protected XMLGregorianCalendar completeDate;

    @XmlElement(name = "DueDate")
    protected XMLGregorianCalendar dueDate;

    @XmlElement(name = "Mileage")
    protected String mileage;

    /**
     * A nullable Double; nothing in this class limits its range.
     */
    @XmlElement(name = "PercentComplete")
    protected Double percentComplete;

    @XmlElement(name = "Recurrence")
    protected TaskRecurrenceType recurrence;

    @XmlElement(name = "StartDate")
    protected XMLGregorianCalendar startDate;

    @XmlElement(name = "Status")
    protected TaskStatusType status;

    @XmlElement(name = "TotalWork")
    protected Integer totalWork;

    public Integer getActualWork() {
        return actualWork;
    }

    public void setActualWork(Integer value) {
        this.actualWork = value;
    }

    /**
     * True only when actualWork is non-null; setting null makes it false and leaves the element
     * out of the output.
     */
    public boolean getActualWorkSpecified() {
        return actualWork != null;
    }

    public String getBillingInformation() {
        return billingInformation;
    }

    public void setBillingInformation(String value) {
        this.billingInformation = value;
    }

    public ArrayOfStringsType getCompanies() {
        return companies;
    }

    public void setCompanies(ArrayOfStringsType value) {
        this.companies = value;
    }

    public XMLGregorianCalendar getCompleteDate() {
        return completeDate;
    }

    public void setCompleteDate(XMLGregorianCalendar value) {
        this.completeDate = value;
    }

    public boolean getCompleteDateSpecified() {
        return completeDate != null;
    }

    public XMLGregorianCalendar getDueDate() {
        return dueDate;
    }

    public void setDueDate(XMLGregorianCalendar value) {
        this.dueDate = value;
    }

    public boolean getDueDateSpecified() {
        return dueDate != null;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String value) {
        this.mileage = value;
    }

    public Double getPercentComplete() {
        return percentComplete;
    }

    public void setPercentComplete(Double value) {
        this.percentComplete = value;
    }

    public boolean getPercentCompleteSpecified() {
        return percentComplete != null;
    }

    public TaskRecurrenceType getRecurrence() {
        return recurrence;
    }

    public void setRecurrence(TaskRecurrenceType value) {
        this.recurrence = value;
    }

    public XMLGregorianCalendar getStartDate() {
        return startDate;
    }

    public void setStartDate(XMLGregorianCalendar value) {
        this.startDate = value;
    }

    public boolean getStartDateSpecified() {
        return startDate != null;
    }

    public TaskStatusType getStatus() {
        return status;
    }

    public void setStatus(TaskStatusType value) {
        this.status = value;
    }

    /**
     * Status is an enum reference, so null means absent and the element is omitted when written.
     */
    public boolean getStatusSpecified() {
        return status != null;
    }

    public Integer getTotalWork() {
        return totalWork;
    }

    public void setTotalWork(Integer value) {
        this.totalWork = value;
    }

    public boolean getTotalWorkSpecified() {
        return totalWork != null;
    }

    /**
     * Copies the strings into a new array on each call, so changing that array does not alter
     * companies; it returns null, not an empty array, when companies is unset.
     */
    public String[] getCompaniesArray() {
        return companies == null ? null : companies.getString().toArray(new String[0]);
    }

    /**
     * Companies counts as specified once it is set, even when its list is empty, as after
     * setCompanies(new String[0]).
     */
    public boolean getCompaniesSpecified() {
        return companies != null;
    }

    /**
     * Replaces any existing companies with a new ArrayOfStringsType instead of appending; a null
     * array throws NullPointerException from Arrays.asList.
     */
    public void setCompanies(String[] value) {
        this.companies = new ArrayOfStringsType();
        // Arrays.asList only wraps value, but addAll copies its elements, so later edits to the
        // caller's array do not reach companies.
        this.companies.getString().addAll(Arrays.asList(value));
    }
}
