/*
 * Stands in for the Audience Network SDK: a full-screen ad. It is loaded from onAdLoaded until it
 * is shown, and invalidated an hour after it loaded, as the network expires its ads.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class InterstitialAd implements Ad {
    private static final long EXPIRY_MILLIS = 60 * 60 * 1000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private long loadedAt;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        main.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(this, new AdError("Invalid placement id: empty"));
            } else {
                loaded = true;
                loadedAt = SystemClock.elapsedRealtime();
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return loaded && SystemClock.elapsedRealtime() - loadedAt >= EXPIRY_MILLIS;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // Both are posted at once with nothing on screen; the SDK opens a full-screen ad and
        // reports dismissal only when the user closes it.
        main.post(() -> listener.onInterstitialDisplayed(this));
        main.post(() -> listener.onInterstitialDismissed(this));
    }

    public static class LoadAdConfig {
        InterstitialAdListener listener;

        public LoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
