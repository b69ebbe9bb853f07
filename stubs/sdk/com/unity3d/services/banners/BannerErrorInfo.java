package com.unity3d.services.banners;

/**
 * Stands in for the Unity Ads SDK: why a banner failed to load.
 */
public class BannerErrorInfo {
    private final String errorMessage;

    public BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "BannerErrorInfo: " + errorMessage;
    }
}
