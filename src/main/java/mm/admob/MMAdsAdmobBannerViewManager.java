/*
 * Provides the MMAdAdmobBannerView native component. Each instance is a ReactViewGroup whose child
 * at index 0 is an AdView. The unitId and size prop setters store their values per view and call
 * requestAd, which loads an ad once both are set. Later changes replace the AdView with a fresh
 * one before loading again. Ad events reach JS as one onNativeEvent direct event whose type field
 * names the event.
 */
package mm.admob;

import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.react.views.view.ReactViewGroup;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Map;
import java.util.WeakHashMap;

public class MMAdsAdmobBannerViewManager extends ViewGroupManager<ReactViewGroup> {

    private static final String REACT_CLASS = "MMAdAdmobBannerView";

    /**
     * These names are the type values JS sees in onNativeEvent; AdMobBannerListener reads them
     * from the manager.
     */
    String EVENT_AD_LOADED = "onAdLoaded";
    String EVENT_AD_FAILED_TO_LOAD = "onAdError";
    String EVENT_AD_OPENED = "onAdOpened";
    String EVENT_AD_CLOSED = "onAdClosed";
    String EVENT_AD_LEFT_APPLICATION = "onAdLeftApplication";



    /**
     * React Native shares one manager across all views of this type, so these fields keep each
     * banner's values apart, keyed by its view.
     */
    private final Map<ReactViewGroup, Boolean> requested = new WeakHashMap<>();
    private final Map<ReactViewGroup, Integer> size = new WeakHashMap<>();
    private final Map<ReactViewGroup, String> unitId = new WeakHashMap<>();


    @Override
    public String getName() {
        return REACT_CLASS;
    }


    /**
     * Every caller assumes the AdView is the first child; resetAdView keeps it there by removing
     * index 0 and adding the replacement as the only child.
     */
    private AdView getAdView(ReactViewGroup reactView) {
        return ((AdView)reactView.getChildAt(0));
    }

    private void requestAd(ReactViewGroup reactView) {

        // A size of 0 means unset, so nothing is requested until both props are present. For
        // example, if unitId arrives first, size defaults to 0 and the method returns; when size
        // 250 arrives next, a MEDIUM_RECTANGLE ad is loaded.
        int size = this.size.getOrDefault(reactView, 0);
        String unitId = this.unitId.get(reactView);
        if (size == 0 || unitId == null) {
            return;
        }

        Log.d(REACT_CLASS,"requested AD");

        // A view that has already requested gets a fresh AdView, so the new unit id and size are
        // set on an AdView that has had neither set before.
        if (requested.containsKey(reactView)) {
            this.resetAdView(reactView);
        }

        AdView adView = this.getAdView(reactView);
        adView.setAdUnitId(unitId);
        // A size of 250 selects AdSize.MEDIUM_RECTANGLE; any other nonzero size selects AdSize.BANNER.
        AdSize adSize = (size == 250 ? AdSize.MEDIUM_RECTANGLE : AdSize.BANNER);
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        requested.put(reactView, true);
    }

    private void resetAdView(ReactViewGroup reactView) {
        AdView adView = this.getAdView(reactView);
        // The replacement is created first, then the old child is removed and destroyed. The new
        // one is attached with its own listener so events keep reaching JS.
        AdView newAdView = new AdView(reactView.getContext());

        reactView.removeViewAt(0);

        if (adView != null) {
            adView.destroy();
        }

        reactView.addView(newAdView);
        this.setAdListener(reactView);

    }



    /**
     * Sends onNativeEvent to the JS component that owns reactView, targeted by its view id.
     * Payload entries are merged into the same map beside type; a null payload sends only type.
     */
    final void sendEvent(ReactViewGroup reactView, String type, WritableMap payload) {
        WritableMap event = Arguments.createMap();
        event.putString("type", type);
        if (payload != null) {
            event.merge(payload);
        }
        Log.d("AdMobOnNativeEvent",event.toString());
        ((ThemedReactContext) reactView.getContext()).getJSModule(RCTEventEmitter.class).receiveEvent(
                reactView.getId(),
                "onNativeEvent",
                event);
    }

    private void setAdListener(ReactViewGroup reactView) {
        AdView adView = this.getAdView(reactView);
        adView.setAdListener(new AdMobBannerListener(this, adView, reactView));
    }



    /**
     * Each new view starts with an empty AdView and a listener; nothing loads until both props
     * arrive.
     */
    @Override
    public ReactViewGroup createViewInstance(ThemedReactContext themedReactContext) {
        ReactViewGroup reactView = new ReactViewGroup(themedReactContext);
        reactView.addView(new AdView(themedReactContext));

        this.setAdListener(reactView);


        Log.d(REACT_CLASS,"createViewInstance");
        return reactView;
    }

    @Override
    public void onDropViewInstance(ReactViewGroup reactView) {
        super.onDropViewInstance(reactView);
        // An unmounted banner's AdView is destroyed so it keeps no ad.
        this.getAdView(reactView).destroy();
    }

    /**
     * Setting the unit id again reloads the ad on a new AdView once a size is also present.
     */
    @ReactProp(name = "unitId")
    public void setUnitId(ReactViewGroup reactView, String id) {
        Log.d(REACT_CLASS,"setUnitId:"+id);
        this.unitId.put(reactView, id);
        this.requestAd(reactView);
    }

    /**
     * Setting the size again reloads the ad on a new AdView once a unit id is also present.
     */
    @ReactProp(name = "size")
    public void setSize(ReactViewGroup reactView, int size) {
        Log.d(REACT_CLASS, "setSize:"+size);
        this.size.put(reactView, size);
        this.requestAd(reactView);
    }

    /**
     * Registers onNativeEvent as a direct event so the JS prop of that name receives what
     * sendEvent emits.
     */
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return MapBuilder.<String, Object>builder().put(
                "onNativeEvent", MapBuilder.of("registrationName", "onNativeEvent")
        ).build();
    }

}
