/*
 * Exposes FacebookBannerView to JavaScript as MMAdAudienceNetworkBannerView, making sure the
 * Audience Network SDK is set up before each view is created. Its size and unitId props are turned
 * into banner loads: each setter stores the value for that view and calls requestAd, which loads
 * only once both values are present.
 */
package mm.facebook;

import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Size and unitId are kept on the manager per view, so values set for one view don't carry over to
 * the next view this manager serves.
 */
public class MMAdsAudienceNetworkBannerViewManager extends ViewGroupManager<FacebookBannerView> {
    private static final String REACT_CLASS = "MMAdAudienceNetworkBannerView";

    private final Map<FacebookBannerView, String> unitId = new WeakHashMap<>();
    private Boolean requested = false;
    private final Map<FacebookBannerView, Integer> size = new WeakHashMap<>();

    private void requestAd(FacebookBannerView view) {
        // the banner is requested once both size and unitId are set
        int size = this.size.getOrDefault(view, 0);
        String unitId = this.unitId.get(view);
        if (size != 0 && unitId != null) {
            view.loadAd(unitId, size);
            requested = true;
        }
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        MapBuilder.Builder<String, Object> builder = MapBuilder.builder();
        // Maps the onNativeEvent sent by the view's sendEvent to the onNativeEvent prop in
        // JavaScript.
        builder.put("onNativeEvent", MapBuilder.of("registrationName", "onNativeEvent"));
        return builder.build();
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactProp(name = "size")
    public void setSize(FacebookBannerView view, int size) {
        this.size.put(view, size);
        requestAd(view);
    }

    @ReactProp(name = "unitId")
    public void setUnitId(FacebookBannerView view, String unitId) {
        this.unitId.put(view, unitId);
        requestAd(view);
    }

    @Override
    public FacebookBannerView createViewInstance(ThemedReactContext reactContext) {
        InterstitialAdManager.initialize();
        return new FacebookBannerView(reactContext);
    }

}
