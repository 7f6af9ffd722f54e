package com.aspose.email;

import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.BaseResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.system.DateTime;
import java.math.BigDecimal;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Conversions between DateTime and the xs:dateTime values of the EWS types, and access to EWS response messages.
 */
final class DateConverter2 {
    private static DatatypeFactory factory;

    private DateConverter2() {
    }

    /**
     * Created once on first use; synchronized so concurrent first calls share one factory.
     */
    private static synchronized DatatypeFactory getFactory() {
        if (factory == null) {
            try {
                factory = DatatypeFactory.newInstance();
            } catch (DatatypeConfigurationException e) {
                // Rethrown as an unchecked exception, since this method declares no checked
                // exceptions.
                throw new AsposeException(e.getMessage(), e);
            }
        }
        return factory;
    }

    /**
     * The DateTime of an xs:dateTime value: in UTC (Kind Utc) when the value has an offset,
     * as written (Kind Unspecified) otherwise; MinValue for null.
     */
    static DateTime toDateTime(XMLGregorianCalendar value) {
        if (value == null) {
            return DateTime.MinValue.Clone();
        }
        XMLGregorianCalendar c = value;
        long kind = 0L;
        // With an offset the value is normalized to UTC and marked Utc (kind 1); without one its
        // fields are kept as written (kind 0).
        if (value.getTimezone() != DatatypeConstants.FIELD_UNDEFINED) {
            c = value.normalize();
            kind = 1L;
        }
        // Fraction to whole milliseconds, truncated: 0.1239 seconds gives 123.
        int ms = c.getFractionalSecond() == null ? 0 : c.getFractionalSecond().movePointRight(3).intValue();
        // A missing time field counts as zero, so a value without a time becomes midnight.
        return new DateTime(c.getYear(), c.getMonth(), c.getDay(),
                c.getHour() == DatatypeConstants.FIELD_UNDEFINED ? 0 : c.getHour(),
                c.getMinute() == DatatypeConstants.FIELD_UNDEFINED ? 0 : c.getMinute(),
                c.getSecond() == DatatypeConstants.FIELD_UNDEFINED ? 0 : c.getSecond(), ms, kind);
    }

    /**
     * The xs:dateTime value of a DateTime: UTC and local times are written in UTC, unspecified ones without offset.
     */
    static XMLGregorianCalendar fromDateTime(DateTime value) {
        // Only local times (kind 2) are converted; UTC and unspecified times are written as they
        // are.
        DateTime v = value.getKind() == 2 ? value.toUniversalTime() : value;
        XMLGregorianCalendar c = getFactory().newXMLGregorianCalendar();
        c.setYear(v.getYear());
        c.setMonth(v.getMonth());
        c.setDay(v.getDay());
        c.setTime(v.getHour(), v.getMinute(), v.getSecond());
        // A fraction is written only when non-zero: 250 ms gives 0.250, whole seconds have none.
        if (v.getMillisecond() != 0) {
            c.setFractionalSecond(BigDecimal.valueOf(v.getMillisecond(), 3));
        }
        // Tests the original kind: local times, now in UTC, and UTC times get offset 0;
        // unspecified ones get no offset.
        if (value.getKind() != 0) {
            c.setTimezone(0);
        }
        return c;
    }

    static XMLGregorianCalendar toXmlCalendar(DateTime value) {
        return fromDateTime(value);
    }

    static XMLGregorianCalendar toXmlDateTime(DateTime value) {
        return fromDateTime(value);
    }

    /**
     * The response message at the index of an EWS response.
     */
    static ResponseMessageType getResponseMessage(BaseResponseMessageType response, int index) {
        // The cast fails with ClassCastException when the item at the index is not a
        // ResponseMessageType.
        return (ResponseMessageType) response.getResponseMessages().getItems().get(index);
    }
}
