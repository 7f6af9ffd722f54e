package com.aspose.email;

class AppointmentExporter {
}
