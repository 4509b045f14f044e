// Stand-in for the ad SDK's banner view (no registry here serves the SDK): every load fills it with
// a plain "Ad" placeholder as wide as adaptive_width.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.api.StandInAd;

import java.util.Map;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private Map<String, Object> localExtra;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            addView(StandInAd.placeholder(getContext(), Color.rgb(0, 120, 60)),
                    new LayoutParams((Integer) localExtra.get("adaptive_width"), LayoutParams.WRAP_CONTENT));
            Log.i("StandInAd", "ATBannerView loaded");
            listener.onBannerLoaded();
        });
    }
}
