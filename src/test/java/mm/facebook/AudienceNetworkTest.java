/*
 * Drives the module's network 4 and the MMAdAudienceNetworkBannerView manager against the Audience
 * Network stubs. It covers init, interstitial loads and shows, the hour-long expiry read through
 * isAdInvalidated, and banner sizing. ShadowSystemClock.advanceBy moves the stub's elapsedRealtime
 * clock, which is how an ad becomes invalidated.
 */
package mm.facebook;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mm.ZAdsExample;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class AudienceNetworkTest {
    private final ZAdsExample app = new ZAdsExample();
    private final List<String> replies = new ArrayList<>();

    @Before
    public void start() {
        app.start();
    }

    @Test
    public void initAnswersTrueAndSetsTheSdkUpOnce() {
        // Reset so that setup runs here; both inits answer [true, ] at once, and the MMAds log has
        // a single FB-INIT line, so setup runs only for the first.
        InterstitialAdManager.initialized = false;
        app.zAds.initInterstitial(4, args -> replies.add(Arrays.toString(args)));
        app.zAds.initInterstitial(4, args -> replies.add(Arrays.toString(args)));
        assertEquals(List.of("[true, ]", "[true, ]"), replies);
        assertEquals(1, ShadowLog.getLogsForTag("MMAds").stream()
                .filter(log -> log.msg.equals("FB-INIT")).count());
    }

    @Test
    public void loadInterstitialAnswersAdLoadedAtOnceWhenLoadedOrAdError() {
        app.zAds.loadInterstitial(4, 71, "placement-71");
        app.zAds.loadInterstitial(4, 72, "");
        ZAdsExample.runMainLooper();
        // Read from js.events without idling the looper, so this third event shows that an index
        // already loaded answers AdLoaded at once.
        app.zAds.loadInterstitial(4, 71, "placement-71");
        assertEquals("[AdLoaded {index=71.0}, AdError {msg=Invalid placement id: empty, index=72.0}, "
                + "AdLoaded {index=71.0}]", app.js.events.toString());
    }

    @Test
    public void showInterstitialDisplaysALoadedAdOrReportsWhyNot() {
        app.zAds.loadInterstitial(4, 81, "placement-81");
        app.zAds.loadInterstitial(4, 82, "");
        app.zAds.loadInterstitial(4, 83, "placement-83");
        ZAdsExample.runMainLooper();
        // Drops the load events, leaving only what the shows send.
        app.js.events.clear();
        app.zAds.showInterstitial(4, 81);
        app.zAds.showInterstitial(4, 82);
        // Index 84 was never loaded and 82 failed to load; both answer Ad unloaded at once.
        app.zAds.showInterstitial(4, 84);
        // An hour is the stub's expiry, so 83, loaded before the jump, now reads as invalidated;
        // 81 was shown before the jump, and its AdDisplayed is posted, so it comes last.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        app.zAds.showInterstitial(4, 83);
        assertEquals("[AdShowError {msg=Ad unloaded, index=82.0}, AdShowError {msg=Ad unloaded, index=84.0}, "
                + "AdShowError {msg=Ad invalidated, index=83.0}, AdDisplayed {index=81.0}]", app.events());
    }

    @Test
    public void isAdInvalidatedAnswersForNetwork4Only() {
        app.zAds.loadInterstitial(4, 91, "placement-91");
        ZAdsExample.runMainLooper();
        app.zAds.isAdInvalidated(4, 91, args -> replies.add(Arrays.toString(args)));
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        app.zAds.isAdInvalidated(4, 91, args -> replies.add(Arrays.toString(args)));
        // An unknown index and another network both answer false.
        app.zAds.isAdInvalidated(4, 92, args -> replies.add(Arrays.toString(args)));
        app.zAds.isAdInvalidated(1, 91, args -> replies.add(Arrays.toString(args)));
        assertEquals(List.of("[false, ]", "[true, ]", "[false, ]", "[false, ]"), replies);
    }

    @Test
    public void bannerAnswersOnAdLoadedAtItsHeightOrOnAdError() {
        View banner = app.render("MMAdAudienceNetworkBannerView", 151, "unitId", "banner-151", "size", 90);
        ZAdsExample.runMainLooper();
        float density = app.activity.getResources().getDisplayMetrics().density;
        // Size 90 gives a height of 90 dp, which is 180 pixels at xhdpi.
        assertEquals(Math.round(90 * density), ((ViewGroup) banner).getChildAt(0).getHeight());
        app.manager("MMAdAudienceNetworkBannerView").updateProperties(banner,
                new ReactStylesDiffMap(JavaOnlyMap.of("unitId", "")));
        assertEquals(1, ((ViewGroup) banner).getChildCount());
        // A banner rendered without a size holds no ad view and sends no event.
        assertEquals(0, ((ViewGroup) app.render("MMAdAudienceNetworkBannerView", 152, "unitId", "b-152"))
                .getChildCount());
        assertEquals("[view 151 onNativeEvent {type=onAdLoaded}, "
                + "view 151 onNativeEvent {errorInfo=Invalid placement id: empty, type=onAdError}]", app.events());
    }
}
