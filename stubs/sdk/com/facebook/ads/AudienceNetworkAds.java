/*
 * Stands in for the Audience Network SDK: there is nothing to set up here, as its ads load
 * without a network.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Empty here, where the SDK's initialize starts the SDK.
     */
    public static void initialize(Context context) {
    }
}
