package com.google.android.gms.ads;

/**
 * Stands in for the Google Mobile Ads SDK, under the SDK's short method names: b() shown,
 * a() dismissed.
 */
public abstract class FullScreenContentCallback {
    public void a() {
    }

    public void b() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
