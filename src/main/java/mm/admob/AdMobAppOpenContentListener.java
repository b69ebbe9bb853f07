package mm.admob;

import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import mm.DHAds;

final class AdMobAppOpenContentListener extends FullScreenContentCallback {

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clearing the slot lets loadOpenAd fetch a new ad; a shown ad is not reused.
        AdMobManager.openAd = null;
        AdMobManager.openAdShowing = false;
        Log.d("ADMOB_OPEN_AD","onAdDismissedFullScreenContent");
        DHAds.sendEvent("onAdDismissedFullScreenContent",Arguments.createMap());
    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // An ad that failed to show is dropped too, so loadOpenAd can fetch a new one.
        AdMobManager.openAd = null;
        Log.d("ADMOB_OPEN_AD","onAdFailedToShowFullScreenContent:"+adError.toString());
        DHAds.sendEvent("onAdFailedToShowFullScreenContent",Arguments.createMap());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Stops showOpenAd from starting a second show until onAdDismissedFullScreenContent() clears it.
        AdMobManager.openAdShowing = true;
        Log.d("ADMOB_OPEN_AD","onAdShowedFullScreenContent");
        DHAds.sendEvent("onAdShowedFullScreenContent",Arguments.createMap());
    }
}
