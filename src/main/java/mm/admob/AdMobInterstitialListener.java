package mm.admob;

import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.ads.AdListener;

import mm.DHAds;

/**
 * Forwards one interstitial's callbacks to JS as device events tagged with its index: AdError,
 * AdLoaded, AdDisplayed and AdClicked. onAdLeftApplication() and onAdClosed() emit nothing.
 */
final class AdMobInterstitialListener extends AdListener {
    final int index;
    AdMobInterstitialListener(int index) {
        this.index = index;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Code to be executed when an ad request fails.
        Log.d("ZAds","AdMob mInterstitialAd["+index+"] onAdFailedToLoad");
        WritableMap payload = Arguments.createMap();
        payload.putInt("index",index);
        // The code is only passed through as text, e.g. "Error,errorCode:3".
        payload.putString("msg","Error,errorCode:"+errorCode);
        DHAds.sendEvent("AdError",payload);
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdLoaded() {
        // Code to be executed when an ad finishes loading.
        Log.d("ZAds","AdMob mInterstitialAd["+index+"] onAdLoaded");
        WritableMap payload = Arguments.createMap();
        payload.putInt("index",index);
        DHAds.sendEvent("AdLoaded",payload);
    }

    @Override
    public void onAdOpened() {
        Log.d("ZAds","AdMob mInterstitialAd["+index+"] AdDisplayed");
        WritableMap payload = Arguments.createMap();
        payload.putInt("index",index);
        DHAds.sendEvent("AdDisplayed",payload);
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdClicked() {
        Log.d("ZAds","AdMob mInterstitialAd["+index+"] AdClicked");
        WritableMap payload = Arguments.createMap();
        payload.putInt("index",index);
        DHAds.sendEvent("AdClicked",payload);
    }
}
