/*
 * Plays React Native's host side in a JVM. start() builds a resumed Robolectric activity, ties a
 * ReactApplicationContext to the recording JsSide, and asks AdsReactPackage for its ZAds module
 * and view managers, which the other tests then drive. Work that the modules and views post to the
 * main thread runs only when runMainLooper or events() idles the looper, so callers load, then
 * idle, then read js.events. run() walks each interstitial network, an open ad and the three
 * banners, and prints the events each call caused.
 */
package mm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.List;

import mm.stubs.JsSide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does React Native's part for this module, as an app does: registers new AdsReactPackage(),
 * calls the ZAds module as JS would for each network, renders the three banner views, and prints
 * every event that JS receives. Run it with: mvn -B test -Dtest=ZAdsExample
 */
@RunWith(RobolectricTestRunner.class)
public class ZAdsExample {
    /**
     * Every event the module and views send to JS lands in js.events, in order.
     */
    public final JsSide js = new JsSide();
    public Activity activity;
    public ReactApplicationContext reactContext;
    public ThemedReactContext themedContext;
    public DHAds zAds;
    public List<ViewManager> managers;

    /** React Native's start, with this package in the app's package list. */
    public ZAdsExample start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        reactContext = new ReactApplicationContext(activity);
        // Gives the context the JsSide catalyst instance, whose getJSModule hands back the
        // recording emitters.
        reactContext.initializeWithInstance(js.instance);
        // Makes the activity the context's current activity; AdMobTest undoes this with
        // onHostDestroy to test loads when there is none.
        reactContext.onHostResume(activity);
        themedContext = new ThemedReactContext(reactContext, activity);
        AdsReactPackage adsPackage = new AdsReactPackage();
        // The ZAds module is expected first in the package's list.
        zAds = (DHAds) adsPackage.createNativeModules(reactContext).get(0);
        managers = adsPackage.createViewManagers(reactContext);
        return this;
    }

    public ViewManager manager(String name) {
        for (ViewManager manager : managers) {
            if (manager.getName().equals(name)) {
                return manager;
            }
        }
        // An unknown manager name fails at once instead of rendering nothing.
        throw new IllegalArgumentException(name);
    }

    /** Renders a view of the named manager with these props and adds it to the screen. */
    public View render(String manager, int tag, Object... props) {
        // Props alternate keys and values, so render(name, 11, "unitId", "x", "size", 50) gives
        // the map {unitId=x, size=50}; createView also gives the view the tag as its id.
        View view = manager(manager).createView(tag, themedContext,
                new ReactStylesDiffMap(JavaOnlyMap.of(props)), null, null);
        activity.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Runs what the ad networks and the views posted to the main thread. */
    public static void runMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every event JS has received, once what was posted has run. */
    public String events() {
        runMainLooper();
        return js.events.toString();
    }

    private void step(String call, Runnable jsCall) {
        System.out.println("> " + call);
        // Counts the events before the call, so only those the call caused, including ones posted
        // and run by the looper, are printed.
        int seen = js.events.size();
        jsCall.run();
        runMainLooper();
        js.events.subList(seen, js.events.size()).forEach(e -> System.out.println("  " + e));
    }

    private void banner(String manager, int tag, Object... props) {
        step(manager + " " + Arrays.toString(props), () -> render(manager, tag, props));
        // The rendered view is found by its tag, and its first child is taken as the ad view the
        // network placed in it.
        View ad = ((ViewGroup) activity.findViewById(tag)).getChildAt(0);
        System.out.println("  shows " + ad.getClass().getName() + " " + ad.getWidth() + "x" + ad.getHeight());
    }

    @Test
    public void run() {
        start();
        Callback print = args -> System.out.println("  callback " + Arrays.toString(args));
        // Networks 1, 2 and 4 are the ones the network tests drive; each uses ad index 0.
        for (int network : new int[] {1, 2, 4}) {
            step("initInterstitial(" + network + ")", () -> zAds.initInterstitial(network, print));
            step("loadInterstitial(" + network + ", 0)",
                    () -> zAds.loadInterstitial(network, 0, "example-" + network));
            // AudienceNetworkTest shows that network 1 answers false here, so only network 4 is
            // asked.
            if (network == 4) {
                step("isAdInvalidated(4, 0)", () -> zAds.isAdInvalidated(4, 0, print));
            }
            step("showInterstitial(" + network + ", 0)", () -> zAds.showInterstitial(network, 0));
        }
        step("loadOpenAD(1)", () -> zAds.loadOpenAD(1, "example-open"));
        step("showOpenAd(1)", () -> zAds.showOpenAd(1));
        banner("MMAdAdmobBannerView", 11, "unitId", "example-banner", "size", 50);
        banner("MMAdsUnityAdsBannerView", 12, "unitId", "example-banner", "size", 50);
        banner("MMAdAudienceNetworkBannerView", 13, "unitId", "example-banner", "size", 90);
    }
}
