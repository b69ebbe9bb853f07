/*
 * Stands in for the Google Mobile Ads SDK, under the SDK's short method names: d() loaded, e()
 * opened, a() closed, c() left the application, q() clicked.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void q() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
