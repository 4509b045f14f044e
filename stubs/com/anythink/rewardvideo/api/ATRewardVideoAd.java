// Stand-in for the ad SDK's rewarded video (no registry here serves the SDK): every load fills,
// and the video shows over the activity for 15 s; played to its end it rewards, tapped away it
// closes with no reward.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAd;

public class ATRewardVideoAd extends StandInAd {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        fill();
    }

    public void show(Activity activity) {
        placeOver(activity, Color.rgb(110, 0, 140), 15000);
        listener.onRewardedVideoAdPlayStart(new ATAdInfo());
    }

    @Override
    protected void onFilled() {
        listener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void onEnded(boolean playedToEnd) {
        if (playedToEnd) {
            listener.onRewardedVideoAdPlayEnd(new ATAdInfo());
            listener.onReward(new ATAdInfo());
        }
        listener.onRewardedVideoAdClosed(new ATAdInfo());
    }
}
