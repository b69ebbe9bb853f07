/*
 * Checks through Robolectric that AdsReactPackage registers the ZAds module and three banner view
 * managers, each exporting onNativeEvent as a direct event. It also checks that the module sets
 * DHAds's application context only while none is set, and that initInterstitial for network 3
 * never answers its callback.
 */
package mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsReactPackageTest {

    @Test
    public void registersZAdsAndThreeBannerManagersAndKeepsTheFirstContext() {
        // Cleared so that start() is the first to set the static context.
        DHAds.setApplicationContext(null);
        ZAdsExample app = new ZAdsExample().start();
        Context first = app.reactContext.getApplicationContext();
        assertSame(first, DHAds.getApplicationContext());

        List<String> names = new ArrayList<>();
        for (ViewManager manager : app.managers) {
            names.add(manager.getName());
            Map<String, Object> events = manager.getExportedCustomDirectEventTypeConstants();
            assertEquals("{registrationName=onNativeEvent}", String.valueOf(events.get("onNativeEvent")));
        }
        assertEquals(List.of("MMAdAdmobBannerView", "MMAdsUnityAdsBannerView",
                "MMAdAudienceNetworkBannerView"), names);
        assertEquals("ZAds", app.zAds.getName());

        // A second, distinct context is set before the module is made again, and the test expects
        // the module to leave it in place.
        Context other = new ContextWrapper(first);
        DHAds.setApplicationContext(other);
        List<NativeModule> modules = new AdsReactPackage().createNativeModules(app.reactContext);
        assertEquals("ZAds", modules.get(0).getName());
        assertSame(other, DHAds.getApplicationContext());
    }

    @Test
    public void initInterstitialWithAnUnknownNetworkNeverCallsBack() {
        ZAdsExample app = new ZAdsExample().start();
        List<Object> replies = new ArrayList<>();
        app.zAds.initInterstitial(3, args -> replies.add(args));
        // Runs anything posted to the main thread, so a reply sent later would still be caught.
        ZAdsExample.runMainLooper();
        assertTrue(replies.isEmpty());
    }
}
