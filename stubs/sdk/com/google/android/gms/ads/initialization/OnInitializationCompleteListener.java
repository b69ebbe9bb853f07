package com.google.android.gms.ads.initialization;

/**
 * Stands in for the Google Mobile Ads SDK: told when initialization completes.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
