package com.aspose.email.internal.config;

public class SessionSettings {
}
