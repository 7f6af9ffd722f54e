package com.aspose.email;

class ResponseHandlerBase extends ResponseHandler {}
