/*
 * Concrete subclass of ProtocolHandler that adds nothing of its own.
 */
package com.aspose.email;

class ProtocolHandlerBase extends ProtocolHandler {}
