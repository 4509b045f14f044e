/*
 * Launch screen that shows a splash ad and then hands off to UnityPlayerActivity. onCreate sizes
 * the ad container for the current orientation and passes that size to the ad. It then shows the
 * ad at once if one is cached, or loads one otherwise, and the SDK drives the rest through the
 * listener callbacks. Dismissal and load timeout both route through jumpToMainActivity, whose
 * canJump and hasHandleJump flags follow onResume and onPause so the hand-off waits for the
 * foreground and happens once. A load error instead waits three seconds on a background thread and
 * then starts the game.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;

import java.util.HashMap;
import java.util.Map;

public class AdSplashActivity extends Activity implements ATSplashAdListener {

    private String TAG = "SplashActivity";
    //开屏广告的数据宿主容器
    FrameLayout container;

    private String placementId = AdvertApi.Splash_PlacementId;
    //Splash Ad Instance
    ATSplashAd splashAd;
    /**
     * False while paused; set true by onResume and by a jump request that arrives while paused.
     */
    boolean canJump;
    /**
     * Set on the first real hand-off, so later dismiss or timeout callbacks start no second game
     * activity.
     */
    boolean hasHandleJump;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and the container view are looked up by resource name at runtime rather than
        // through generated R constants.
        setContentView(getResources().getIdentifier("activity_csplash", "layout", getPackageName()));

        hasHandleJump = false;
        //The contanier for showing image of splash ad
        container =  findViewById(getResources().getIdentifier("splash_ad_container", "id", getPackageName()));

        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        //区分横竖屏的尺寸
        int orientation = getResources().getConfiguration().orientation;
        // Landscape keeps full height and 90% of the width; portrait and any other value keep full
        // width and 85% of the height. For example, a 1080x2340 portrait screen gives a 1080x1989
        // container.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
            layoutParams.height = (getResources().getDisplayMetrics().heightPixels);
        }else if(orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            layoutParams.width = (getResources().getDisplayMetrics().widthPixels);
            layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.85);
        }else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            layoutParams.width = (getResources().getDisplayMetrics().widthPixels);
            layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.85);
        }
        //Initialize Splash Ad
        splashAd = new ATSplashAd(this, placementId, null,this, 5000);

        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", layoutParams.width);
        localMap.put("key_height", layoutParams.height);
        splashAd.setLocalExtra(localMap);

        //Load Splash Ad
        if (splashAd.isAdReady()) {
            Log.i(TAG, "SplashAd is ready to show.");
            splashAd.show(this, container);
        } else {
            Log.i(TAG, "SplashAd isn't ready to show, start to request.");
            splashAd.loadAd();
        }
        ATSplashAd.checkSplashDefaultConfigList(this, placementId, null);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onAdLoaded(boolean isTimeOut) {
        Log.i(TAG, "SplashAd is ready to show." + "isTimeout==" + isTimeOut);

        // A load reported as timed out is only logged and not shown; navigation in that case is
        // left to onAdLoadTimeout.
        if (!isTimeOut) {

            splashAd.show(this, container);
        } else {

            Log.i(TAG, "onAdLoaded isTimeout");
        }
    }

    @Override
    public void onAdLoadTimeout() {
        //If the ad is already timeout, jump the main activity, and do finish().
        Log.i(TAG, "SplashAd load timeout");
        jumpToMainActivity();
    }

    @Override
    public void onNoAdError(AdError adError) {
        //Ad Source load failed
        Log.e(TAG, "onNoAdError:" + adError.getFullErrorInfo());
        // This path calls startActivity and finish directly, without the canJump and hasHandleJump
        // checks. Only the isFinishing test stops it from starting the game once the activity is
        // already closing.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // sleep 3s
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (!isFinishing()) {
                    startActivity(new Intent(AdSplashActivity.this, UnityPlayerActivity.class));
                    finish();
                }
            }
        }.start();

    }

    @Override
    public void onAdDismiss(ATAdInfo entity, IATSplashEyeAd splashEyeAd) {
        jumpToMainActivity();

    }



    @Override
    public void onAdShow(ATAdInfo entity) {
        //Ad Source show successfully.
    }

    @Override
    public void onAdClick(ATAdInfo entity) {
        //The ad has been clicked.
    }

    public void jumpToMainActivity() {
        //While paused, the first call only arms canJump; the jump happens on resume.
        Log.i(TAG, "jumpToMainActivity canJump" + canJump);
        if(!canJump){
            canJump=true;
            return;
        }

        Log.i(TAG, "jumpToMainActivity hasHandleJump" + hasHandleJump);
        // Only the first call that gets past the canJump check starts UnityPlayerActivity and
        // finishes this activity.
        if(!hasHandleJump){
            hasHandleJump=true;
            if(!isFinishing()){

                startActivity(new Intent(AdSplashActivity.this, UnityPlayerActivity.class));
                finish();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // If a jump request set canJump while the activity was paused, the jump is carried out
        // here; otherwise canJump is simply enabled for later requests.
        if(canJump){
            jumpToMainActivity();
        }
        canJump=true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump=false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        Log.i(TAG, "onKeyDown isn't ready to show, start to request.");

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(splashAd !=null) {
            splashAd.onDestory();
        }
    }
}
