/*
 * Holds the app's interstitial, rewarded-video and banner ads behind a lazily created singleton.
 * getInstance first resolves Unity's current Activity by reflection and caches it in static
 * fields, which then serve as the context for creating and showing ads. The init methods must run
 * before their show counterparts, since showInsertAdvert and showRewardVideo dereference the ad
 * objects those methods create; each init attaches a listener and starts a load. Show calls
 * display a ready ad or else start a load for a later call, and closing an interstitial or
 * rewarded video starts the next load.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class AdvertModel {
    private static String TAG = AdvertModel.class.getSimpleName();

    /**
     * Shared by every showRewardVideo call: reset there, set by onReward, and read when the video
     * closes.
     */
    private boolean isReward = false;
    private static Context context;
    private static Activity unityActivity;
    private static ATInterstitial mInterstitialAd;

    private static ATRewardVideoAd mRewardVideoAd;

    /**
     * Reads the static currentActivity field of UnityPlayer once and caches it. If reflection
     * fails, the field stays null and the next call tries again, with the error only printed.
     */
    static Activity getActivity(){
        //利用反射获取unity主Activity
        if (unityActivity == null){
            try {
                Class cls = Class.forName("com.unity3d.player.UnityPlayer");
                Field field = cls.getDeclaredField("currentActivity");
                unityActivity = (Activity) field.get(cls);
                context = unityActivity;
            } catch (ClassNotFoundException e) {
                System.out.println(e.getMessage());
            } catch (IllegalAccessException e) {
                System.out.println(e.getMessage());
            } catch (NoSuchFieldException e) {
                System.out.println(e.getMessage());
            }
        }
        return unityActivity;
    }
    private AdvertModel() {

    }

    /**
     * 获取广告实例
     */
    public static AdvertModel getInstance() {
        getActivity();
        // The holder class is loaded only on first access, so the JVM creates the single instance
        // lazily and without explicit locking.
        return AdvertModelClassHolder.instance;
    }
    private static class AdvertModelClassHolder {
        private final static AdvertModel instance = new AdvertModel();
    }

    public void showInsertAdvert(){
        // The cast to Activity holds because context is only ever assigned from the reflected
        // Unity activity.
        if (mInterstitialAd.isAdReady()) {
            //If at this Placement, isAdReady return true, it will success.
            mInterstitialAd.show((Activity) context);
        } else {
            //Not ready yet: load the ad for a later call.
            mInterstitialAd.load();
        }
    }
    public void showInsertAdvertInit(){
        // A repeated init reuses the existing interstitial but still replaces its listener and
        // starts another load.
        if (mInterstitialAd == null) {
            mInterstitialAd = new ATInterstitial(context, AdvertApi.Interstitial_PlacementId);
        }

        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {

            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.e(TAG, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                // Reloading on close keeps an interstitial cached for the next showInsertAdvert
                // call.
                mInterstitialAd.load();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {


            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.e(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
            }
        });

        mInterstitialAd.load();
    }
    /**
     * Only the most recent caller's listener is kept; an earlier pending one is replaced.
     */
    OnRewardVideoListener onRewardVideoListener;
    public void showRewardVideo(OnRewardVideoListener onRewardVideoListener){
        this.onRewardVideoListener = onRewardVideoListener;
        isReward=false;
        // When no ad is ready, nothing is shown and no callback fires for this request; the stored
        // listener is only called when a later shown video closes.
        if (mRewardVideoAd.isAdReady()) {
            //If at this Placement, isAdReady return true, it will success.
            mRewardVideoAd.show((Activity) context);
        } else {
            //Not ready yet: load the ad for a later call.
            mRewardVideoAd.load();
        }
    }
    public void showRewardVideoInit(){

        // Unlike the interstitial init, every call builds a new rewarded-video object, discarding
        // any previous one.
        mRewardVideoAd = new ATRewardVideoAd(context, AdvertApi.RewardVideo_PlacementId);

        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.i(TAG, "onRewardedVideoAdLoaded ");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.e(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayStart ");

            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayEnd ");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                Log.e(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {

                Log.i(TAG, "onRewardedVideoAdClosed " + isReward);
                // The reward verdict is reported on close rather than in onReward, so the caller
                // learns once whether the user earned it; then the next video is preloaded.
                onRewardVideoListener.RewardVideoBack(isReward);
                mRewardVideoAd.load();

            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayClicked ");
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                Log.i(TAG, "onReward ");
                isReward =true;
            }
        });
        mRewardVideoAd.load();
    }

    /**
     * Uses the passed activity as host, not the cached one.
     */
    public void showBannerInit(Activity unityActivity){
        Log.i(TAG, "showBannerInit ");
        // A Google AdView sized FULL_BANNER is added to the activity content at the bottom centre
        // and serves as the container for the ATBannerView.
        AdView adView = new AdView(unityActivity);
        adView.setAdSize(AdSize.FULL_BANNER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity= Gravity.CENTER_HORIZONTAL| Gravity.BOTTOM;

        unityActivity.addContentView(adView,layoutParams);
        //添加广告布局
        ATBannerView bannerView = new ATBannerView(unityActivity);
        //广告位ID
        bannerView.setPlacementId(AdvertApi.Banner_PlacementId);
        //广告宽度
        int screenWidth = unityActivity.getResources().getDisplayMetrics().widthPixels;
        // The banner view takes the full screen width in pixels, and the same width is passed as
        // adaptive_width in the local extras below.
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT));
        adView.addView(bannerView);

        //设置广告监听
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {

            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.e(TAG, "onBannerFailed:" + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {

            }

            @Override
            public void onBannerShow(ATAdInfo entity) {

            }

            @Override
            public void onBannerClose(ATAdInfo entity) {

            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {

            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.e(TAG, "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
            }
        });

        Map<String, Object> localMap = new HashMap<>();
        localMap.put("adaptive_type", 0);//类型
        localMap.put("adaptive_orientation", 0);//方向
        localMap.put("adaptive_width", screenWidth);//宽度
        bannerView.setLocalExtra(localMap);

        //调用load()方法，加载广告。
        bannerView.loadAd();

    }

}
