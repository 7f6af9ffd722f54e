package com.aspose.email;

class ExchangeTaskExporter {
}
