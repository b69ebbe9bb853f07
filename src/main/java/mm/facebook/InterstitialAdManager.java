/*
 * Keeps one Audience Network interstitial per integer index in a static map and drives it for
 * JavaScript, reporting results through DHAds.sendEvent with the index attached. initialize runs
 * the SDK setup once per process and is also called by the banner view manager. loadAd must run
 * before showAd for an index, because it creates the entry and attaches an InterstitialListener
 * that emits AdLoaded, AdError, AdDisplayed and AdClicked. showAd then checks the entry's state on
 * the UI thread and either shows the ad or emits AdShowError.
 */
package mm.facebook;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;
import java.util.Map;

import mm.DHAds;

public class InterstitialAdManager {
    private static Map<Integer, InterstitialAd> interstitialAds = new HashMap<Integer, InterstitialAd>();
    public static boolean initialized = false;

    public static void initialize() {
        initializeWithCallback(new NoOpCallback());
    }
    public static boolean isInitialized() {
        return initialized;
    }
    public static void initializeWithCallback(final Callback callback) {
        // Both branches reply (true, ""), so the callback cannot tell a first setup from a repeat.
        if (isInitialized()) callback.invoke(true, "");
        else {
            AudienceNetworkAds.initialize(DHAds.getApplicationCurrentActivity());
            // Set after the SDK call, so every later call, including the one made for each new
            // banner view, skips setup and only answers the callback.
            initialized = true;
            Log.d("MMAds", "FB-INIT");
            callback.invoke(true, "");
        }
    }
    public static void showAd(int index) {
        try {
            // The checks and show() run later, on the UI thread of the current activity.
            DHAds.getApplicationCurrentActivity().runOnUiThread(() -> {
                if (interstitialAds.get(index) == null) {
                    WritableMap event = Arguments.createMap();
                    event.putInt("index", index);
                    event.putString("msg", "Ad unloaded");
                    DHAds.sendEvent("AdShowError", event);
                    return;
                }
                // No entry, or an ad that is not loaded, gives "Ad unloaded"; a loaded but
                // invalidated ad gives "Ad invalidated"; only a loaded, valid ad is shown.
                if (interstitialAds.get(index).isAdLoaded()) {
                    if (interstitialAds.get(index).isAdInvalidated()) {
                        WritableMap event = Arguments.createMap();
                        event.putInt("index", index);
                        event.putString("msg", "Ad invalidated");
                        DHAds.sendEvent("AdShowError", event);
                    } else {
                        interstitialAds.get(index).show();
                    }
                } else {
                    WritableMap event = Arguments.createMap();
                    event.putInt("index", index);
                    event.putString("msg", "Ad unloaded");
                    DHAds.sendEvent("AdShowError", event);
                }

            });
        } catch (Exception e) {
            WritableMap event = Arguments.createMap();
            event.putInt("index", index);
            event.putString("msg", e.toString());
            DHAds.sendEvent("AdShowError", event);
        }
    }

    public static void loadAd(int index, String placementId) {
        try {
            // The ad object is created once per index with the first placementId, and later calls
            // with a different placementId reuse it.
            if (interstitialAds.get(index) == null) {
                Log.d("MMAds", "new InterstitialAd");

                InterstitialAd interstitialAd = new InterstitialAd(DHAds.getApplicationCurrentActivity(), placementId);

                interstitialAds.put(index, interstitialAd);
            }
            // An ad that is already loaded is not reloaded; AdLoaded is emitted at once, so the
            // caller gets the same event as after a fresh load.
            if (interstitialAds.get(index).isAdLoaded()) {
                WritableMap event = Arguments.createMap();
                event.putInt("index", index);
                DHAds.sendEvent("AdLoaded", event);
            } else {
                interstitialAds.get(index).loadAd(
                        interstitialAds.get(index).buildLoadAdConfig().withAdListener(new InterstitialListener(index)).build()
                );
            }
        } catch (Exception e) {
            WritableMap event = Arguments.createMap();
            event.putInt("index", index);
            event.putString("msg", "loadException:" + e.toString());
            DHAds.sendEvent("AdError", event);
            Log.d("MMAds", "loadException:" + e.toString());
        }
    }

    /**
     * Expects loadAd to have created the entry for this index first.
     */
    public static boolean isAdInvalidated(int index) {
        return interstitialAds.get(index).isAdInvalidated();
    }
}
