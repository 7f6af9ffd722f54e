/*
 * Checked exception carrying a numeric status code, an optional argument array and its own copy of
 * the message; RestClient raises it for HTTP failures, failed response checks and a missing base
 * URL.
 */
package com.aspose.email;

class ApiException extends Exception{
    private String  message;
    private int statusCode;
    private String[] arguments;

    public ApiException(){

    }
    public ApiException(int errorCode, String[] arguments, String message, Throwable throwable){
    super(message, throwable);
        this.message = message;
        this.statusCode = errorCode;
        this.arguments = arguments;
    }

    public ApiException(int errorCode, String message){
        super(message);
        this.message = message;
        this.statusCode = errorCode;
    }
    public ApiException(int errorCode, String[] arguments){
        this.statusCode = errorCode;
        this.arguments = arguments;
    }

    /**
     * Returns the stored field rather than the superclass message, so an instance built from a
     * code and arguments alone reports null.
     */
    @Override
    public String getMessage() {
        return this.message;
    }

    public int getStatusCode(){
        return statusCode;
    }
}
