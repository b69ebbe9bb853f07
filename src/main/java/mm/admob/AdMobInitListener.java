/*
 * Completes AdMobManager.initialize. When the Mobile Ads SDK finishes starting, it marks
 * AdMobManager as initialized, so later initialize calls answer at once, and it replies (true, "")
 * through the JS callback.
 */
package mm.admob;

import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

final class AdMobInitListener implements OnInitializationCompleteListener {
    final Callback callback;
    AdMobInitListener(Callback cb) {
        this.callback = cb;
    }
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.d("ADMOB_OPEN_AD","initialize ok");
        AdMobManager.initialized = true;
        callback.invoke(true,"");
    }
}
