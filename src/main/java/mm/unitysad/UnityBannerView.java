/*
 * Hosts one Unity Ads banner inside a React Native view and reports failures to JavaScript.
 * loadBanner builds a BannerView, attaches a BannerListenerProxy, starts the load and swaps the
 * banner in as the sole child. A loaded banner triggers requestLayout, which posts a
 * UnityLayoutRunnable to re-measure and re-lay out the view at its current size. A failed load
 * goes out through sendEvent as onNativeEvent with type onAdError.
 */
package mm.unitysad;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import mm.DHAds;

public class UnityBannerView extends RelativeLayout {

    private Context context;
    private final Runnable layoutRunnable = new UnityLayoutRunnable(this);

    public UnityBannerView(Context context) {
        super(context);
        this.context = context;
    }
    public void requestLayout() {
        super.requestLayout();
        this.post(layoutRunnable);
    }

     /**
      * Non-static, so its callbacks can call requestLayout and sendEvent on the enclosing view;
      * BannerListenerProxy supplies that view when it is created.
      */
     class BannerListener implements BannerView.IListener{

        @Override
        public void onBannerLoaded(BannerView bannerView) {
            Log.d("ZAdsUnityAdsBannerView", "BannerLoaded");
            UnityBannerView.this.requestLayout();
        }

        @Override
        public void onBannerClick(BannerView bannerView) {

        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
            Log.d("ZAdsUnityAdsBannerView", "Banner Error" + bannerErrorInfo);
            WritableMap event = Arguments.createMap();
            event.putString("errorInfo", bannerErrorInfo.toString());
            sendEvent("onAdError", event);
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {

        }
    }

    public void loadBanner(String unitId, int size) {
        try {
            // Width is fixed at 320 and the size prop becomes the height; for example, size 50
            // gives a 320 by 50 banner.
            BannerView bannerView = new BannerView(DHAds.getApplicationCurrentActivity(), unitId, new UnityBannerSize(320, size));
            bannerView.setListener(new BannerListenerProxy(this));
            bannerView.load();
            // Each call replaces the earlier BannerView, which is destroyed so it loads no more.
            if (getChildCount() > 0) {
                ((BannerView) getChildAt(0)).destroy();
                removeAllViews();
            }
            this.addView(bannerView);
            requestLayout();
        } catch (Exception e) {
            WritableMap event = Arguments.createMap();
            event.putString("errorInfo", e.toString());
            sendEvent("onAdError", event);
        }
    }

    /**
     * Builds {type, ...event} and sends it for this view's id. The cast requires a
     * ThemedReactContext, which the view manager passes in.
     */
    private void sendEvent(String type, WritableMap event) {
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
}
