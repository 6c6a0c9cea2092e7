/*
 * Stand-in for AdMob's RewardItem (Play services ads): the reward of a watched video.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
