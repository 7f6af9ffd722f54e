package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarItemType;

/**
 * Exports an appointment as an EWS calendar item: its id on the server, subject and description.
 */
class AppointmentExporter {
    private final Appointment appointment;

    /**
     * @param appointment  The appointment.
     * @param sourceFormat The format the appointment came from (an AppointmentSaveFormat value); the export does not depend on it.
     */
    AppointmentExporter(Appointment appointment, int sourceFormat) {
        this.appointment = appointment;
    }

    CalendarItemType exportItem() {
        CalendarItemType item = new CalendarItemType();
        ObjectIdentifier id = appointment.getObjectIdentifier();
        // The item id is set only when there is a non-empty EWS id, so an appointment that was
        // never on the server is exported without one.
        if (id != null && !StringHelper.isNullOrEmpty(id.getEWSId())) {
            item.setItemId(TimeZoneConverter.toItemId(id.getEWSId()));
        }
        // The subject is copied as it is, even when null.
        item.setSubject(appointment.getSummary());
        // A null description gives no body; an empty string still gives one.
        if (appointment.getDescription() != null) {
            BodyType body = new BodyType();
            // The HTML flag alone decides between an HTML and a text body.
            body.setBodyType(appointment.isDescriptionHtml() ? BodyTypeType.HTML : BodyTypeType.TEXT);
            body.setValue(appointment.getDescription());
            item.setBody(body);
        }
        return item;
    }
}
