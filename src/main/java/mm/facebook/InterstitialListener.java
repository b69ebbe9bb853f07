/*
 * Relays one interstitial's SDK callbacks to JavaScript as global DHAds events, each tagged with
 * the index it was created for so the caller can match it to an InterstitialAdManager slot.
 * Display becomes AdDisplayed, load becomes AdLoaded, a click becomes AdClicked, and an error
 * becomes AdError with the SDK message under msg. Dismissal and impression logging send nothing.
 */
package mm.facebook;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import mm.DHAds;

final class InterstitialListener implements InterstitialAdListener {
    final int index;

    InterstitialListener(int index) {
        this.index = index;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        WritableMap event = Arguments.createMap();
        event.putInt("index", index);
        DHAds.sendEvent("AdDisplayed", event);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}

    @Override
    public void onError(Ad ad, AdError adError) {
        // The error is also logged under the same tag that InterstitialAdManager uses.
        Log.d("MMAds", "FB-Interstitial ad failed to load: " + adError.getErrorMessage());
        WritableMap event = Arguments.createMap();
        event.putInt("index", index);
        event.putString("msg", adError.getErrorMessage());
        DHAds.sendEvent("AdError", event);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        WritableMap event = Arguments.createMap();
        event.putInt("index", index);
        DHAds.sendEvent("AdLoaded", event);
    }

    @Override
    public void onAdClicked(Ad ad) {
        WritableMap event = Arguments.createMap();
        event.putInt("index", index);
        DHAds.sendEvent("AdClicked", event);
    }

}
