/*
 * Receives the result of one AppOpenAd.load call started by AdMobManager.loadOpenAd. On success it
 * stores the ad in AdMobManager.openAd, which makes isOpenAdLoaded() true and lets showOpenAd
 * proceed, then emits OpenAdLoaded. On failure it leaves openAd untouched and emits
 * OpenAdLoadedFailed with the error text. Both events carry the placement id given at
 * construction.
 */
package mm.admob;

import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import mm.DHAds;

final class AdMobAppOpenLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    final String placementId;

    AdMobAppOpenLoadListener(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void onAppOpenAdLoaded(AppOpenAd ad) {
        Log.d("ADMOB_OPEN_AD","onAppOpenAdLoaded");
        AdMobManager.openAd = ad;
        WritableMap payload = Arguments.createMap();
        payload.putString("placementId",placementId);
        DHAds.sendEvent("OpenAdLoaded",payload);
    }
    @Override
    public void onAppOpenAdFailedToLoad(LoadAdError t) {
        Log.d("ADMOB_OPEN_AD","onAppOpenAdFailedToLoad-t:"+t.toString());
        WritableMap payload = Arguments.createMap();
        payload.putString("placementId",placementId);
        payload.putString("msg","onAppOpenAdFailedToLoad:"+t.toString());
        DHAds.sendEvent("OpenAdLoadedFailed",payload);
    }
}
