/*
 * Thin wrappers over the AdvertModel singleton: chaPing shows an interstitial, while testSrc and
 * jiLi show a rewarded video, and jiLi reports the result back to Unity.
 */
package com.game.zstb;

import android.util.Log;

import com.unity3d.player.AdvertModel;
import com.unity3d.player.OnRewardVideoListener;
import com.unity3d.player.UnityPlayer;

public class test {

    public void testSrc(String str){

        Log.i("unity3d", str);
        AdvertModel.getInstance().showRewardVideo(new OnRewardVideoListener() {
            @Override
            public void RewardVideoBack(boolean isReward) {
                Log.i("AdvertModel", "isReward==" + isReward);
            }
        });

    }

    public void chaPing(){

     AdvertModel.getInstance().showInsertAdvert();

    }
    public void jiLi(final String gameObject,final String callBackFunction,final String extra){

        AdvertModel.getInstance().showRewardVideo(new OnRewardVideoListener() {
            @Override
            public void RewardVideoBack(boolean isReward) {
                Log.i("AdvertModel", "isReward==" + isReward);
                // Replies to the given Unity object and method with the result and extra joined by
                // a comma: a granted reward with extra "gold" sends "OK,gold", otherwise
                // "NO,gold".
                UnityPlayer.UnitySendMessage(gameObject, callBackFunction, (isReward?"OK":"NO") +","+extra);
            }
        });

    }

}
