package com.aspose.email;

/**
 * The result of uploading one item: its new id, or the error met.
 */
public class ExchangeUploadItemResult {
    /**
     * On success itemId holds the new id; otherwise successful is false and errorMessage holds the
     * error. All stay null or false until set.
     */
    private String itemId;
    private boolean successful;
    private String errorMessage;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String value) {
        itemId = value;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean value) {
        successful = value;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String value) {
        errorMessage = value;
    }
}
