/*
 * Stands in for the Audience Network SDK: an error whose message names its cause.
 */
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    /**
     * Holds a message only; the SDK's AdError also has an error code.
     */
    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
