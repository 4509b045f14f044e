/*
 * Placement IDs for the splash, interstitial, rewarded-video and banner slots, read by
 * AdSplashActivity and AdvertModel when they create ad objects.
 */
package com.unity3d.player;

public class AdvertApi {

    //开屏
    public static final String Splash_PlacementId = "b61bae209660d3";
    //插屏
    public static final String Interstitial_PlacementId = "b61bae20b48c1a";
    //激励
    public static final String RewardVideo_PlacementId ="b61bae20a2f4e8";
    //横幅
    public static final String Banner_PlacementId ="b61bae20a8e5bb";
}
