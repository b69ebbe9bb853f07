/*
 * Drives the module's network 2 and the MMAdsUnityAdsBannerView manager for Unity Ads, with init
 * run in @Before so that every test starts initialized. The checks cover load and show replies,
 * that an index keeps its first placement id, and the BannerView's size and placement id.
 */
package mm.unitysad;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;

import com.unity3d.services.banners.BannerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mm.ZAdsExample;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class UnityAdsTest {
    private final ZAdsExample app = new ZAdsExample();
    private final List<String> replies = new ArrayList<>();

    @Before
    public void start() {
        app.start();
        app.zAds.initInterstitial(2, args -> replies.add(Arrays.toString(args)));
    }

    @Test
    public void initAnswersTrue() {
        assertEquals(List.of("[true, ]"), replies);
    }

    @Test
    public void loadInterstitialAnswersAdLoadedOrAnSdkErrorWithIndexMinusOne() {
        app.zAds.loadInterstitial(2, 101, "placement-101");
        app.zAds.loadInterstitial(2, 102, "");
        // A failed load is expected with index -1 rather than 102.
        assertEquals("[AdLoaded {index=101.0}, AdError {msg=Error:INVALID_ARGUMENT ,Message:placement id "
                + "is empty, index=-1.0}]", app.events());
    }

    @Test
    public void showInterstitialDisplaysAReadyPlacementOnce() {
        app.zAds.loadInterstitial(2, 111, "placement-111");
        ZAdsExample.runMainLooper();
        app.zAds.showInterstitial(2, 111);
        ZAdsExample.runMainLooper();
        // A placement plays once: the second show answers ad unloaded, in lower case unlike the
        // other networks, and 112, never loaded, sends nothing.
        app.zAds.showInterstitial(2, 111);
        app.zAds.showInterstitial(2, 112);
        assertEquals("[AdLoaded {index=111.0}, AdDisplayed {index=111.0}, "
                + "AdShowError {msg=ad unloaded, index=111.0}]", app.events());
    }

    @Test
    public void anIndexKeepsItsFirstPlacementId() {
        app.zAds.loadInterstitial(2, 113, "placement-113");
        ZAdsExample.runMainLooper();
        // The empty id is ignored for an index that already has one: no event is sent, and the
        // show still uses placement-113.
        app.zAds.loadInterstitial(2, 113, "");
        app.zAds.showInterstitial(2, 113);
        assertEquals("[AdLoaded {index=113.0}, AdDisplayed {index=113.0}]", app.events());
    }

    @Test
    public void bannerShowsA320WideBannerViewForItsUnitIdOrOnAdError() {
        View banner = app.render("MMAdsUnityAdsBannerView", 161, "unitId", "banner-161", "size", 50);
        ZAdsExample.runMainLooper();
        BannerView bannerView = (BannerView) ((ViewGroup) banner).getChildAt(0);
        float density = app.activity.getResources().getDisplayMetrics().density;
        // Width 320 and height 50 dp come to 640 by 100 pixels at xhdpi.
        assertEquals("banner-161", bannerView.getPlacementId());
        assertEquals(Math.round(320 * density), bannerView.getWidth());
        assertEquals(Math.round(50 * density), bannerView.getHeight());

        // An empty unitId keeps one child and sends onAdError; no onAdLoaded is expected for the
        // successful banner load.
        app.manager("MMAdsUnityAdsBannerView").updateProperties(banner,
                new ReactStylesDiffMap(JavaOnlyMap.of("unitId", "")));
        assertEquals(1, ((ViewGroup) banner).getChildCount());
        // Without a size, no banner is added.
        assertEquals(0, ((ViewGroup) app.render("MMAdsUnityAdsBannerView", 162, "unitId", "b-162")).getChildCount());
        assertEquals("[view 161 onNativeEvent {errorInfo=BannerErrorInfo: placement id is empty, "
                + "type=onAdError}]", app.events());
    }
}
