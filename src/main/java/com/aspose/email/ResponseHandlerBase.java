/*
 * Abstract subclass of ResponseHandler that adds no members.
 */
package com.aspose.email;

abstract class ResponseHandlerBase extends ResponseHandler {}
