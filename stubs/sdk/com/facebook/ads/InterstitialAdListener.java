/*
 * Stands in for the Audience Network SDK: also told when an interstitial shows and closes.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
