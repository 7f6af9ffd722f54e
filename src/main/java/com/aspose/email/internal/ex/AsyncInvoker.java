package com.aspose.email.internal.ex;

public class AsyncInvoker {
}
