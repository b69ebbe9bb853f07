/*
 * Relays one banner AdView's ad events to the React view that hosts it. It does this through the
 * manager's sendEvent, which wraps each event as onNativeEvent with a type field. The manager
 * attaches a new listener whenever it replaces the AdView, and the adView field is the AdView this
 * listener was set on.
 */
package mm.admob;

import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.views.view.ReactViewGroup;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class AdMobBannerListener extends AdListener {

    final MMAdsAdmobBannerViewManager manager;
    final AdView adView;
    final ReactViewGroup reactView;

    AdMobBannerListener(
            MMAdsAdmobBannerViewManager manager,
            AdView adView,
            ReactViewGroup reactView) {
        this.manager = manager;
        this.adView = adView;
        this.reactView = reactView;
    }

    @Override
    public void onAdLeftApplication() {
        manager.sendEvent(reactView,manager.EVENT_AD_LEFT_APPLICATION, null);
    }

    @Override
    public void onAdLoaded() {
        // Code to be executed when an ad finishes loading.
        int top = adView.getTop();
        int left = adView.getLeft();
        int width = adView.getAdSize().getWidthInPixels(reactView.getContext());
        int height = adView.getAdSize().getHeightInPixels(reactView.getContext());

        adView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        adView.layout(left, top, left + width, top + height);

        WritableMap payload = Arguments.createMap();
        manager.sendEvent(reactView,manager.EVENT_AD_LOADED, payload);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        WritableMap payload = Arguments.createMap();
        // The numeric error code is sent as a string under errorInfo.
        payload.putString("errorInfo", ""+errorCode);

        manager.sendEvent(reactView,manager.EVENT_AD_FAILED_TO_LOAD, payload);
    }

    @Override
    public void onAdOpened() {
        manager.sendEvent(reactView,manager.EVENT_AD_OPENED,null);
    }

    @Override
    public void onAdClosed() {
        manager.sendEvent(reactView, manager.EVENT_AD_CLOSED, null);
    }


}
