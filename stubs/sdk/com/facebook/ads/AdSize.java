/*
 * Stands in for the Audience Network SDK: banner heights in dp.
 */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);

    /**
     * Height only; the SDK's AdSize also has a width and more sizes.
     */
    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
