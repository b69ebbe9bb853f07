/*
 * Drives Unity Ads full-screen placements for JavaScript by integer index, keeping each index's
 * placement id in a static map and reporting through DHAds.sendEvent. initialize sets up the SDK
 * once and registers a listener that turns SDK callbacks back into indexed events by looking the
 * placement up in that map. loadAd records the placement and asks the SDK to load it. showAd shows
 * the placement only if the SDK reports it ready.
 */
package mm.unitysad;

import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;
import java.util.Map;

import mm.DHAds;

public class UnityAdsManager {
    private static Map<Integer, String> placementIds = new HashMap<Integer, String>();

    private static String gameId = "YOUR_UNITY_GAME_ID";
    private static Boolean testMode = false;

    /**
     * Whether setup is needed comes from the SDK's own flag; the listener is added only on setup,
     * and the callback gets (true, "") either way.
     */
    public static void initialize(final Callback callback) {
        if (isInitialized()) callback.invoke(true, "");
        else {
            IUnityAdsListener listener = new UnityAdsListener();
            UnityAds.initialize(DHAds.getApplicationCurrentActivity(), gameId, testMode);
            UnityAds.addListener(listener);
            callback.invoke(true, "");
        }
    }

    public static boolean isInitialized() {
        return UnityAds.isInitialized();
    }

    /**
     * Linear reverse lookup. For example, {0: "a", 1: "b"} gives 1 for "b" and -1 for "c"; -1
     * makes the listener skip AdLoaded and AdDisplayed.
     */
    protected static int getIndexByPlacement(String placementId) {
        for(Map.Entry<Integer, String> entry : placementIds.entrySet()) {
            if (placementId.equals(entry.getValue())) return entry.getKey();
        }
        return -1;
    }

    public static void loadAd(int index, String unitId) {
        // The first unitId for an index is kept, so a later call with another id still loads the
        // first one.
        if (placementIds.get(index) == null) placementIds.put(index, unitId);
        if (!UnityAds.isReady(placementIds.get(index))) UnityAds.load(placementIds.get(index));
    }

    public static void showAd(int index) {
        // An index never passed to loadAd returns here silently, with no AdShowError.
        if (placementIds.get(index) == null) return;
        try {
            if (UnityAds.isReady(placementIds.get(index))){
                UnityAds.show(DHAds.getApplicationCurrentActivity(), placementIds.get(index));
            }
            else {
                WritableMap event = Arguments.createMap();
                event.putInt("index", index);
                event.putString("msg", "ad unloaded");
                DHAds.sendEvent("AdShowError", event);
            }
        } catch (Exception e) {
            WritableMap event = Arguments.createMap();
            event.putInt("index", index);
            event.putString("msg", e.toString());
            DHAds.sendEvent("AdShowError", event);
        }

    }

    private static class UnityAdsListener implements IUnityAdsListener{
        @Override
        public void onUnityAdsReady(String placementId) {
            WritableMap event = Arguments.createMap();
            int index = getIndexByPlacement(placementId);
            Log.d("ZAds", "placementId:" + placementId);
            event.putInt("index", index);
            if (index >= 0) {
                DHAds.sendEvent("AdLoaded", event);
            }
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            int index = getIndexByPlacement(placementId);
            WritableMap event = Arguments.createMap();
            event.putInt("index", index);
            if (index >= 0) {
                DHAds.sendEvent("AdDisplayed", event);
            }

        }

        /**
         * Finish callbacks send nothing, so JavaScript gets no close or completion event.
         */
        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
            Log.d("MMAds", "Error:" + unityAdsError.toString() + " ,Message:" + message);
            WritableMap event = Arguments.createMap();
            // SDK errors carry no placement here, so they go out with index -1.
            event.putInt("index", -1);
            event.putString("msg", "Error:" + unityAdsError.toString() + " ,Message:" + message);
            DHAds.sendEvent("AdError", event);
        }
    }
}
