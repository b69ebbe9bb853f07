package com.google.android.gms.ads.initialization;

/**
 * Stands in for the Google Mobile Ads SDK: what initialization reports.
 */
public class InitializationStatus {
}
