/*
 * Registers this library with React Native. It supplies three banner view managers and one native
 * module. On the first native-module request it also stores the application context in DHAds,
 * where later code reads it through DHAds.getApplicationContext().
 */
package mm;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mm.admob.MMAdsAdmobBannerViewManager;
import mm.facebook.MMAdsAudienceNetworkBannerViewManager;
import mm.unitysad.MMAdsUnityAdsBannerViewManager;

public class AdsReactPackage  implements ReactPackage {

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.asList(
                new MMAdsAdmobBannerViewManager(),
                new MMAdsUnityAdsBannerViewManager(),
                new MMAdsAudienceNetworkBannerViewManager());
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Only the first context is kept; a later package instance leaves an existing one in
        // place.
        if (null==DHAds.getApplicationContext()) {
            DHAds.setApplicationContext(reactContext.getApplicationContext());
        }

        List<NativeModule> modules = new ArrayList<>();
        modules.add(new DHAds(reactContext));
        return modules;
    }
}
