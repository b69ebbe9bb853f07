/*
 * Stands in for the Google Mobile Ads SDK: an ad request. ERROR_CODE_INVALID_REQUEST is the
 * SDK's code for a request without an ad unit id.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
