/*
 * Exposes ad operations to JavaScript under the module name "ZAds" and routes each call by a
 * network code to the AdMob, Audience Network or Unity Ads manager. The constructor stores the
 * React context and this instance in static fields. The static helpers sendEvent and
 * getApplicationCurrentActivity read those fields, so they work only after a DHAds has been
 * constructed and throw NullPointerException before that. Managers and listeners report back to JS
 * either through the Callback passed in or as device events sent by sendEvent.
 */
package mm;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import mm.admob.AdMobManager;
import mm.facebook.InterstitialAdManager;
import mm.unitysad.UnityAdsManager;

public class DHAds extends ReactContextBaseJavaModule {
    /**
     * Each new DHAds replaces this value, so getApplicationCurrentActivity reads whichever context
     * was set last.
     */
    public static ReactApplicationContext reactContext;
    private static Context applicationContext;
    /**
     * Holds the most recently constructed module; sendEvent emits through its context.
     */
    public static DHAds zAds=null;


    public DHAds(ReactApplicationContext context) {
        super(context);
        reactContext = context;
        zAds=this;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setApplicationContext(Context applicationContext) {
        DHAds.applicationContext = applicationContext;
    }

    /**
     * React Native returns null here when no activity is attached. Callers then throw a
     * NullPointerException, which their catch blocks turn into events or replies, or drop.
     */
    public static Activity getApplicationCurrentActivity() {
        return reactContext.getCurrentActivity();
    }

    // network: 1 = AdMob, 2 = Unity Ads, 4 = Facebook Audience Network
    @ReactMethod
    public void initInterstitial(int network,Callback callback) {
        // For unlisted codes nothing here invokes the callback, so JS gets no reply. A manager that
        // throws answers false with the exception's text.
        switch (network) {
            case 1:
                try {
                    AdMobManager.initialize(callback);
                } catch (Exception e) {
                    callback.invoke(false, e.toString());
                }
                break;
            case 4:
                try {
                    InterstitialAdManager.initializeWithCallback(callback);
                } catch (Exception e) {
                    callback.invoke(false, e.toString());
                }
                break;
            case 2:
                try {
                    UnityAdsManager.initialize(callback);
                } catch (Exception e) {
                    callback.invoke(false, e.toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only network 4 is queried; for 1, 2 and any other code the reply is (false, ""). An
     * Exception also answers (false, ""). Any other Throwable answers false and is then rethrown.
     */
    @ReactMethod
    public void isAdInvalidated(int network,int index,Callback callback) {
        boolean loaded=false;
        try{
            switch (network) {
                case 1:
                    break;
                case 4:
                    loaded=InterstitialAdManager.isAdInvalidated(index);
                    break;
                case 2:
                    break;
            }
        }catch (Exception e){
            callback.invoke(false, "");
            return;
        }catch (Throwable e){
            callback.invoke(false, "");
            throw e;
        }
        callback.invoke(loaded, "");
    }

    /**
     * Only network 1 loads an app-open ad; 4 and other codes do nothing. There is no try block
     * here; AdMobManager.loadOpenAd catches its own exceptions and sends OpenAdLoadError.
     */
    @ReactMethod
    public void loadOpenAD(int network,String adUnitId) {
        switch (network) {
            case 1:
                AdMobManager.loadOpenAd(adUnitId);
                break;
            case 4:
                break;
        }
    }

    /**
     * Only network 1 acts, and AdMobManager skips the show while an ad is on screen or none is
     * loaded.
     */
    @ReactMethod
    public void showOpenAd(int network) {
        switch (network) {
            case 1:
                AdMobManager.showOpenAd();
                break;
            case 4:
                break;
        }
    }

    /**
     * Exceptions are swallowed here and unknown network codes are ignored. Results reach JS only
     * as events the managers send, such as AdMob's AdLoaded or AdError tagged with the same index.
     */
    @ReactMethod
    public void loadInterstitial(int network, int index,String placementId) {
        switch (network) {
            case 1:
                try {AdMobManager.loadInterstitial(index,placementId);} catch (Exception e) { }
                break;
            case 4:
                try {InterstitialAdManager.loadAd(index, placementId);} catch (Exception e) { }
                break;
            case 2:
                try {UnityAdsManager.loadAd(index, placementId);} catch (Exception e) { }
                break;
        }
    }


    /**
     * The index picks the slot that an earlier loadInterstitial filled with the same index. With
     * AdMob, an index that was never loaded produces an AdShowError event instead of a show.
     */
    @ReactMethod
    public void showInterstitial(int network,int index) {
        switch (network) {
            case 1:
                try {AdMobManager.showInterstitial(index);} catch (Exception e) { }
                break;
            case 4:
                try {InterstitialAdManager.showAd(index);} catch (Exception e) { }
                break;
            case 2:
                try {UnityAdsManager.showAd(index);} catch (Exception e) { }
                break;
        }
    }



    /**
     * Emits a global device event that JS listens for by name. It throws NullPointerException if
     * no DHAds has been constructed yet.
     */
    public static void sendEvent(String name,WritableMap payload) {
        zAds.getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(name, payload);
    }

    @Override
    public String getName() {
        // JS finds this module under this name, as NativeModules.ZAds.
        return "ZAds";
    }
}
