/*
 * Stands in for the Google Mobile Ads SDK: what initialization reports.
 */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
