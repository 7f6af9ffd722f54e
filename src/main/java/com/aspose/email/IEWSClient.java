package com.aspose.email;

/**
 * An Exchange Web Services client.
 */
public interface IEWSClient extends IExchangeClientBase {
}
