// Stand-in for the ad SDK (no registry here serves it): what its full-screen ads share. Every load
// fills, and a shown ad is a plain "Ad" view that ends by itself after its length or when tapped.
package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class StandInAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable toEnd = () -> end(true);
    private boolean ready;
    private View shown;

    /** A plain placeholder for an ad: the word "Ad", white on one solid colour. */
    public static TextView placeholder(Context context, int color) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        return view;
    }

    /** Every load fills; the loaded callback is posted, never called inside the load. */
    protected void fill() {
        handler.post(() -> {
            ready = true;
            Log.i("StandInAd", getClass().getSimpleName() + " loaded");
            onFilled();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    protected void place(ViewGroup parent, ViewGroup.LayoutParams params, int color, long lengthMillis) {
        ready = false;
        shown = placeholder(parent.getContext(), color);
        shown.setOnClickListener(v -> end(false));
        parent.addView(shown, params);
        handler.postDelayed(toEnd, lengthMillis);
        Log.i("StandInAd", getClass().getSimpleName() + " shown");
    }

    /** Shows the ad over the activity's content. */
    protected void placeOver(Activity activity, int color, long lengthMillis) {
        place(activity.findViewById(android.R.id.content), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), color, lengthMillis);
    }

    private void end(boolean playedToEnd) {
        handler.removeCallbacks(toEnd);
        ((ViewGroup) shown.getParent()).removeView(shown);
        shown = null;
        Log.i("StandInAd", getClass().getSimpleName() + (playedToEnd ? " played to its end" : " tapped away"));
        onEnded(playedToEnd);
    }

    /** No callback comes after this. */
    protected void release() {
        handler.removeCallbacksAndMessages(null);
        ready = false;
    }

    protected abstract void onFilled();

    protected abstract void onEnded(boolean playedToEnd);
}
