package mm.unitysad;

import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Same prop handling as the Audience Network manager. Size and unitId are stored per view.
 */
public class MMAdsUnityAdsBannerViewManager extends ViewGroupManager<UnityBannerView> {
    private static final String REACT_CLASS = "MMAdsUnityAdsBannerView";

    private com.google.android.gms.ads.AdRequest request;
    private final Map<UnityBannerView, String> unitId = new WeakHashMap<>();
    private Boolean requested = false;
    private final Map<UnityBannerView, Integer> size = new WeakHashMap<>();
    public ThemedReactContext mContext;

    /**
     * Size is passed through unchanged as the Unity banner height.
     */
    private void requestAd(UnityBannerView view) {
        // the banner is requested once both size and unitId are set
        int size = this.size.getOrDefault(view, 0);
        String unitId = this.unitId.get(view);
        if (size != 0 && unitId != null) {
            view.loadBanner(unitId, size);
        }
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        MapBuilder.Builder<String, Object> builder = MapBuilder.builder();
        // A single "onNativeEvent" registration carries all banner events. The kind is in "type".
        builder.put("onNativeEvent", MapBuilder.of("registrationName", "onNativeEvent"));
        return builder.build();
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactProp(name = "size")
    public void setSize(UnityBannerView view, int size) {
        this.size.put(view, size);
        requestAd(view);
    }

    @ReactProp(name = "unitId")
    public void setUnitId(UnityBannerView view, String unitId) {
        this.unitId.put(view, unitId);
        requestAd(view);
    }

    @Override
    public UnityBannerView createViewInstance(ThemedReactContext reactContext) {
        // Only the context of the most recently created view is kept.
        this.mContext = reactContext;
        // As the Audience Network manager does, the SDK is set up before any banner loads.
        UnityAdsManager.initialize(new UnityNoOpCallback());
        return new UnityBannerView(reactContext);
    }

}
