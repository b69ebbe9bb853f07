/*
 * Stands in for the Google Mobile Ads SDK: a full-screen ad. loadAd calls onAdLoaded() when an ad
 * unit id is set, else onAdFailedToLoad; show() shows a loaded ad, which opens and then closes.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        main.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            } else {
                loaded = true;
                adListener.onAdLoaded();
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // Opening and closing both follow at once, unlike the real SDK, which reports onAdClosed
        // only when the user dismisses.
        main.post(adListener::onAdOpened);
        main.post(adListener::onAdClosed);
    }
}
