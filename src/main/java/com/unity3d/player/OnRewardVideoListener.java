package com.unity3d.player;

/**
 * Hears the result of a rewarded video once it closes: true when the reward was earned.
 */
public interface OnRewardVideoListener {

    void RewardVideoBack(boolean isReward);
}
