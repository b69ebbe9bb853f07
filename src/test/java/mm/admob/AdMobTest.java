/*
 * Drives the module's network 1 and the MMAdAdmobBannerView manager against the Google Mobile Ads
 * stubs, checking the callbacks and JS events for init, interstitials, the open ad and banners.
 * AdMobManager's static initialized, openAd and openAdShowing fields carry over between calls, so
 * start() clears the open-ad state and individual tests reset initialized. Most checks load, idle
 * the main looper, then compare the whole event list, so the order shows which answers are sent at
 * once and which are posted.
 */
package mm.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ViewManager;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mm.ZAdsExample;
import mm.stubs.JsSide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class AdMobTest {
    private final ZAdsExample app = new ZAdsExample();
    private final List<String> replies = new ArrayList<>();

    @Before
    public void start() {
        app.start();
        // These fields are static, so they are cleared for each test, which then starts with no
        // open ad held or showing.
        AdMobManager.openAd = null;
        AdMobManager.openAdShowing = false;
    }

    @Test
    public void initAnswersOnceTheSdkIsUpThenAtOnce() {
        AdMobManager.initialized = false;
        // With initialized false the reply waits for the looper; afterwards a second init answers
        // [true, ] at once.
        app.zAds.initInterstitial(1, args -> replies.add(Arrays.toString(args)));
        assertEquals(List.of(), replies);
        ZAdsExample.runMainLooper();
        assertEquals(List.of("[true, ]"), replies);
        app.zAds.initInterstitial(1, args -> replies.add(Arrays.toString(args)));
        assertEquals(List.of("[true, ]", "[true, ]"), replies);
    }

    @Test
    public void loadInterstitialAnswersAdLoadedOrAdError() {
        app.zAds.loadInterstitial(1, 51, "unit-51");
        app.zAds.loadInterstitial(1, 52, "");
        // An empty unit id fails with code 1, the stubs' ERROR_CODE_INVALID_REQUEST; the index
        // arrives as a double, so it prints as 52.0.
        assertEquals("[AdLoaded {index=51.0}, AdError {msg=Error,errorCode:1, index=52.0}]", app.events());
    }

    @Test
    public void anIndexKeepsItsFirstAdUnitId() {
        app.zAds.loadInterstitial(1, 53, "");
        // Index 53 already holds the empty unit id, so this load fails too, even with a valid id.
        app.zAds.loadInterstitial(1, 53, "unit-53");
        assertEquals("[AdError {msg=Error,errorCode:1, index=53.0}, "
                + "AdError {msg=Error,errorCode:1, index=53.0}]", app.events());
    }

    @Test
    public void showInterstitialDisplaysALoadedAdOrReportsItUnloaded() {
        app.zAds.loadInterstitial(1, 61, "unit-61");
        ZAdsExample.runMainLooper();
        app.zAds.showInterstitial(1, 61);
        // Index 62 was never loaded, so its error is sent at once and lands before 61's
        // AdDisplayed, which is posted.
        app.zAds.showInterstitial(1, 62);
        assertEquals("[AdLoaded {index=61.0}, AdShowError {msg=Ad unloaded, index=62.0}, "
                + "AdDisplayed {index=61.0}]", app.events());
    }

    @Test
    public void withNoCurrentActivityInitAndLoadsReportErrors() {
        // Clears the current activity, so init answers false with the exception's text and the
        // loads below report NullPointerException text.
        app.reactContext.onHostDestroy();
        AdMobManager.initialized = false;
        app.zAds.initInterstitial(1, args -> replies.add(Arrays.toString(args)));
        assertEquals(List.of("[false, java.lang.IllegalArgumentException: Context is null]"), replies);
        app.zAds.loadInterstitial(1, 54, "unit-54");
        app.zAds.loadOpenAD(1, "open-no-activity");
        ZAdsExample.runMainLooper();
        assertEquals(2, app.js.events.size());
        JsSide.Event loadError = app.js.events.get(0);
        JsSide.Event openError = app.js.events.get(1);
        assertEquals("AdError", loadError.name);
        assertEquals(54, loadError.data.getInt("index"));
        assertTrue(loadError.data.getString("msg").startsWith("Exception:java.lang.NullPointerException"));
        // An open-ad load that fails for lack of an activity is named OpenAdLoadError, unlike
        // OpenAdLoadedFailed for an SDK failure.
        assertEquals("OpenAdLoadError", openError.name);
        assertTrue(openError.data.getString("msg").startsWith("java.lang.NullPointerException"));
    }

    @Test
    public void loadOpenAdAnswersOnceWhileAnAdIsHeld() {
        app.zAds.loadOpenAD(1, "");
        app.zAds.loadOpenAD(1, "open-1");
        ZAdsExample.runMainLooper();
        // An ad is held from open-1, so this load sends no event.
        app.zAds.loadOpenAD(1, "open-2");
        assertEquals("[OpenAdLoadedFailed {msg=onAppOpenAdFailedToLoad:AdError{code=1, message=Invalid "
                + "request: no ad unit id}, placementId=}, OpenAdLoaded {placementId=open-1}]", app.events());
    }

    @Test
    public void showOpenAdShowsTheHeldAdOnceAndFreesTheSlot() {
        // With no ad held, this show sends nothing.
        app.zAds.showOpenAd(1);
        app.zAds.loadOpenAD(1, "open-3");
        ZAdsExample.runMainLooper();
        app.zAds.showOpenAd(1);
        // Runs just one posted task and then shows again; the test expects a single showed event,
        // so the second show adds none.
        shadowOf(Looper.getMainLooper()).runOneTask();
        app.zAds.showOpenAd(1);
        assertEquals("[OpenAdLoaded {placementId=open-3}, onAdShowedFullScreenContent {}, "
                + "onAdDismissedFullScreenContent {}]", app.events());
        // After dismissal, no open ad is held.
        assertEquals(false, AdMobManager.isOpenAdLoaded());
    }

    @Test
    public void anOpenAdThatFailsToShowFreesTheSlot() {
        app.zAds.loadOpenAD(1, "open-4");
        ZAdsExample.runMainLooper();
        // Finishing the activity makes the show fail, and the failure frees the slot, so open-5
        // then loads.
        app.activity.finish();
        app.zAds.showOpenAd(1);
        ZAdsExample.runMainLooper();
        app.zAds.loadOpenAD(1, "open-5");
        assertEquals("[OpenAdLoaded {placementId=open-4}, onAdFailedToShowFullScreenContent {}, "
                + "OpenAdLoaded {placementId=open-5}]", app.events());
    }

    private void assertAdViewSize(View banner, int width, int height) {
        View adView = ((ViewGroup) banner).getChildAt(0);
        // At xhdpi the density is 2, so 320 by 50 dp must measure 640 by 100 pixels.
        float density = app.activity.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(width * density), adView.getWidth());
        assertEquals(Math.round(height * density), adView.getHeight());
    }

    @Test
    public void bannerLoadsAtItsSizeAndANewPropLoadsAFreshAdView() {
        View banner = app.render("MMAdAdmobBannerView", 141, "unitId", "banner-141", "size", 50);
        ZAdsExample.runMainLooper();
        assertAdViewSize(banner, 320, 50);
        AdView first = (AdView) ((ViewGroup) banner).getChildAt(0);

        ViewManager manager = app.manager("MMAdAdmobBannerView");
        // Changing unitId replaces the AdView with a fresh one rather than adding a second, and
        // the empty id then gives onAdError with errorInfo 1.
        manager.updateProperties(banner, new ReactStylesDiffMap(JavaOnlyMap.of("unitId", "")));
        assertNotSame(first, ((ViewGroup) banner).getChildAt(0));
        assertEquals(1, ((ViewGroup) banner).getChildCount());
        assertEquals("[view 141 onNativeEvent {type=onAdLoaded}, "
                + "view 141 onNativeEvent {errorInfo=1, type=onAdError}]", app.events());
    }

    @Test
    public void bannerOfSize250IsTheRectangleAndTheSizeOfItsViewAlone() {
        View banner = app.render("MMAdAdmobBannerView", 142, "unitId", "banner-142", "size", 250);
        ZAdsExample.runMainLooper();
        assertAdViewSize(banner, 300, 250);
        // A banner with no size is expected to send no event at all.
        app.render("MMAdAdmobBannerView", 143, "unitId", "banner-143");
        assertEquals("[view 142 onNativeEvent {type=onAdLoaded}]", app.events());
    }
}
