// Stand-in for the ad SDK's splash ad (no registry here serves the SDK): every load fills in time,
// and the ad shows in the container, sized by key_width and key_height, for 5 s or until tapped.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAd;

import java.util.Map;

public class ATSplashAd extends StandInAd {
    private final ATSplashAdListener listener;
    private Map<String, Object> localExtra;

    public ATSplashAd(Context context, String placementId, Object defaultAdSource,
                      ATSplashAdListener listener, int fetchAdTimeout) {
        this.listener = listener;
    }

    public static void checkSplashDefaultConfigList(Context context, String placementId, Object defaultAdSource) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void loadAd() {
        fill();
    }

    public void show(Activity activity, ViewGroup container) {
        place(container, new ViewGroup.LayoutParams((Integer) localExtra.get("key_width"),
                (Integer) localExtra.get("key_height")), Color.rgb(0, 90, 160), 5000);
        listener.onAdShow(new ATAdInfo());
    }

    public void onDestory() {
        release();
    }

    @Override
    protected void onFilled() {
        listener.onAdLoaded(false);
    }

    @Override
    protected void onEnded(boolean playedToEnd) {
        listener.onAdDismiss(new ATAdInfo(), null);
    }
}
