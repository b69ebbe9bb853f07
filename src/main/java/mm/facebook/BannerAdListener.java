/*
 * Forwards Audience Network banner callbacks to the owning FacebookBannerView as React events. A
 * load error becomes its adErrorEvent, with the SDK message under errorInfo, and a successful load
 * becomes adLoadedEvent with no extra fields; clicks and impressions are dropped.
 */
package mm.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

class BannerAdListener implements AdListener {
    final FacebookBannerView owner;

    BannerAdListener(FacebookBannerView owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        WritableMap event = Arguments.createMap();
        event.putString("errorInfo", adError.getErrorMessage());
        owner.sendEvent(owner.adErrorEvent, event);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        WritableMap event = Arguments.createMap();
        owner.sendEvent(owner.adLoadedEvent, event);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
