// Stand-in for the ad SDK's interstitial (no registry here serves the SDK): every load fills, and
// the ad shows over the activity for 5 s or until tapped.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAd;

public class ATInterstitial extends StandInAd {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        fill();
    }

    public void show(Activity activity) {
        placeOver(activity, Color.rgb(150, 60, 0), 5000);
        listener.onInterstitialAdShow(new ATAdInfo());
    }

    @Override
    protected void onFilled() {
        listener.onInterstitialAdLoaded();
    }

    @Override
    protected void onEnded(boolean playedToEnd) {
        listener.onInterstitialAdClose(new ATAdInfo());
    }
}
