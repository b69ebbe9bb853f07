/*
 * Hosts one Audience Network AdView inside a React Native view and reports the load result to
 * JavaScript. loadAd builds the AdView, attaches a BannerAdListener that calls back into
 * sendEvent, and swaps the AdView in as the sole child. Every requestLayout also posts a
 * BannerLayoutRunnable that re-measures and re-lays out the view at its current size. Events go
 * out as onNativeEvent, with a type field naming adLoadedEvent or adErrorEvent.
 */
package mm.facebook;

import android.content.Context;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import mm.DHAds;

public class FacebookBannerView extends RelativeLayout {
    String adLoadedEvent = "onAdLoaded";
    String adErrorEvent = "onAdError";


    private Context context;
    private final Runnable layoutRunnable = new BannerLayoutRunnable(this);
    public FacebookBannerView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        post(layoutRunnable);
    }

    /**
     * Builds {type, ...event}; for example, type onAdError with errorInfo "x" sends {type:
     * onAdError, errorInfo: x}. The cast requires the view to have been created with a
     * ThemedReactContext.
     */
    void sendEvent(String type, WritableMap event) {
        WritableMap data = Arguments.createMap();
        data.putString("type", type);
        if (event != null) {
            data.merge(event);
        }
        ((ThemedReactContext) getContext()).getJSModule(RCTEventEmitter.class).receiveEvent(
                getId(),
                "onNativeEvent",
                data
        );
    }

    public void loadAd(String placementId, int size) {
        try {
            // Size 90 picks the 90-high banner, and any other value, such as 50, falls back to the
            // 50-high one.
            AdView adView = new AdView(DHAds.getApplicationCurrentActivity(), placementId,
                    size == 90 ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50);
            // Request an ad
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(new BannerAdListener(this)).build());
            // Each call replaces the earlier AdView, which is destroyed so it loads no more.
            if (getChildCount() > 0) {
                ((AdView) getChildAt(0)).destroy();
                removeAllViews();
            }
            addView(adView);
            requestLayout();
        } catch (Exception e) {
            WritableMap event = Arguments.createMap();
            event.putString("errorInfo", e.toString());
            sendEvent(adErrorEvent, event);
        }
    }
}
