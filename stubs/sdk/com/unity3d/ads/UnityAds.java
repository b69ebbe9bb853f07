/*
 * Stands in for the Unity Ads SDK: load makes a placement ready, show plays a ready one once.
 * Every listener is told, on the main thread.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UnityAds {
    public enum FinishState { COMPLETED }

    public enum UnityAdsError { INVALID_ARGUMENT }

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static final Set<String> ready = new HashSet<>();
    private static boolean initialized;

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        // Marks initialized at once and ignores every argument, unlike the real SDK, which
        // initializes asynchronously.
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void load(String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean valid = placementId != null && !placementId.isEmpty();
            if (valid) {
                ready.add(placementId);
            }
            for (IUnityAdsListener listener : listeners) {
                if (valid) {
                    listener.onUnityAdsReady(placementId);
                } else {
                    listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "placement id is empty");
                }
            }
        });
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (!ready.remove(placementId)) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (IUnityAdsListener listener : listeners) {
            main.post(() -> listener.onUnityAdsStart(placementId));
            // Always finishes COMPLETED right after starting, unlike the real SDK, which reports
            // after playback and can report SKIPPED.
            main.post(() -> listener.onUnityAdsFinish(placementId, FinishState.COMPLETED));
        }
    }
}
