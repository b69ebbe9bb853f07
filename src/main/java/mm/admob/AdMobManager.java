/*
 * Holds the static AdMob state behind DHAds: interstitials kept per caller-chosen index, one
 * app-open ad, and the SDK initialization flag. Each load or show hops to the current activity's
 * UI thread. If no activity is attached, the call throws NullPointerException before the hop, and
 * the catch turns it into an error event. Listener classes in this package update openAd,
 * openAdShowing and initialized from SDK callbacks, and isOpenAdLoaded and the show check read
 * those fields.
 */
package mm.admob;

import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mm.DHAds;

public class AdMobManager {

    /**
     * Holds one InterstitialAd per index, created on the first load and reused afterwards; it is
     * read and written only inside runOnUiThread lambdas.
     */
    private static Map<Integer, InterstitialAd> interstitialAds = new HashMap<>();
    static AppOpenAd openAd = null;
    static boolean openAdShowing = false;

    public static boolean initialized = false;

    /**
     * A second load with the same index reuses the first InterstitialAd, so it keeps its first ad
     * unit id and a different adUnitId has no effect. Exceptions thrown inside the lambda happen
     * later on the UI thread and are not caught by this try.
     */
    public static void loadInterstitial(int index,String adUnitId) {
        try {


            DHAds.getApplicationCurrentActivity().runOnUiThread(() -> {
                if (interstitialAds.get(index) == null) {
                    InterstitialAd mInterstitialAd = new InterstitialAd(DHAds.getApplicationCurrentActivity());
                    mInterstitialAd.setAdListener(new AdMobInterstitialListener(index));
                    mInterstitialAd.setAdUnitId(adUnitId);

                    interstitialAds.put(index, mInterstitialAd);
                }
                Log.d("ZAds","AdMob mInterstitialAd["+index+"] loadAd");
                interstitialAds.get(index).loadAd(new AdRequest.Builder().build());

            });
        } catch (Exception e) {
            WritableMap payload = Arguments.createMap();
            payload.putInt("index",index);
            payload.putString("msg","Exception:"+e.toString());
            DHAds.sendEvent("AdError", payload);
        }
    }


    public static void showOpenAd() {
        Log.d("ADMOB_OPEN_AD","Show");
        // AdMobAppOpenContentListener sets openAdShowing when a show starts and clears it on
        // dismiss. It clears openAd on dismiss or on a failed show, so showing again needs a new
        // successful loadOpenAd.
        if (  !openAdShowing && isOpenAdLoaded() ) {
            try{
                DHAds.getApplicationCurrentActivity().runOnUiThread(() -> {
                    openAd.show(DHAds.getApplicationCurrentActivity(),new AdMobAppOpenContentListener());
                });
            }catch (Exception e) {
                Log.e("ADMOB_OPEN_AD", e.toString());
                WritableMap payload = Arguments.createMap();
                payload.putString("msg", e.toString());
                DHAds.sendEvent("OpenAdShowError", payload);
            }
        }
    }

    public static void initialize(Callback initCallback) {
        // Once AdMobInitListener has set initialized, the callback answers at once without calling
        // the SDK again.
        if (AdMobManager.isInitialized())  {
            initCallback.invoke(true,"");
            return;
        }

        String TEST_DEVICE_HASHED_ID = "YOUR_TEST_DEVICE_ID";
        RequestConfiguration.Builder b = new RequestConfiguration.Builder();
        List<String> testDeviceIds = Arrays.asList(TEST_DEVICE_HASHED_ID);
        b.setTestDeviceIds(testDeviceIds);
        // The request configuration is set before initialize so it applies to the ad requests made
        // afterwards.
        MobileAds.setRequestConfiguration(b.build());
        // initCallback is invoked from AdMobInitListener on completion. If
        // getApplicationCurrentActivity throws, DHAds.initInterstitial catches the exception and
        // answers false.
        MobileAds.initialize(DHAds.getApplicationCurrentActivity(),new AdMobInitListener(initCallback));
    }

    /**
     * For an index that was never loaded, JS gets AdShowError with the message "Ad unloaded".
     */
    public static void showInterstitial(int index){
        try {
            DHAds.getApplicationCurrentActivity().runOnUiThread(() -> {
                if (interstitialAds.get(index) != null) {
                    interstitialAds.get(index).show();
                } else {
                    WritableMap payload = Arguments.createMap();
                    payload.putInt("index", index);
                    payload.putString("msg", "Ad unloaded");
                    DHAds.sendEvent("AdShowError", payload);
                }
            });
        }catch (Exception e) {
            WritableMap payload = Arguments.createMap();
            payload.putInt("index",index);
            payload.putString("msg",e.toString());
            DHAds.sendEvent("AdShowError",payload);
        }
    }




    public static boolean isInitialized() {
        return initialized;
    }

    public static void loadOpenAd(String placementId) {
        // Returns early while an app-open ad is held, so repeated calls do not replace a loaded
        // ad. The load result arrives later in AdMobAppOpenLoadListener.
        if (AdMobManager.isOpenAdLoaded()) {
            return;
        }
        try{
            DHAds.getApplicationCurrentActivity().runOnUiThread(() -> {
                Log.d("ADMOB_OPEN_AD",placementId);
                // The orientation is fixed to portrait.
                AppOpenAd.load(DHAds.getApplicationCurrentActivity(),placementId,new AdRequest.Builder().build(),AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,new AdMobAppOpenLoadListener(placementId));
                Log.d("ADMOB_OPEN_AD","after load:"+placementId);
            });
        }catch (Exception e) {
            WritableMap payload = Arguments.createMap();
            payload.putString("msg", e.toString());
            Log.e("ADMOB_OPEN_AD", e.toString());
            DHAds.sendEvent("OpenAdLoadError", payload);

        }
    }



    public static boolean isOpenAdLoaded() {
        return (openAd!=null);
    }



}
