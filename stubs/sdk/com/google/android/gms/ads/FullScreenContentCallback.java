/*
 * Stands in for the Google Mobile Ads SDK, under the SDK's short method names: b() shown,
 * a() dismissed.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void a() {
    }

    public void b() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
