/*
 * Calls the game's ad callbacks by name and checks, through Natives' getters, the states the
 * native game would read. How loads and shows turn out follows the static settings
 * AdRequest.failLoadsWith and UnityAds.answerShowsWith, which tearDown restores after each test.
 */
package com.dorvovio.mercenaryheroes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorvovio.mercenaryheroes.gptouchplus.GpTouchActivity;
import com.dorvovio.mercenaryheroes.gptouchplus.GpTouchGameInit;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Banners, the interstitial and the rewarded ads, through Natives' callbacks. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void tearDown() {
        // Restores the launch defaults: -1, under which loads succeed, and completed shows with no
        // error. Both are static, so they would otherwise carry into the next test.
        AdRequest.failLoadsWith(-1);
        UnityAds.answerShowsWith(UnityAds.FinishState.COMPLETED, null);
    }

    /**
     * Shown means VISIBLE and enabled; hidden means GONE, not INVISIBLE, and disabled.
     */
    private static void assertShown(View view, boolean shown) {
        assertEquals(shown ? View.VISIBLE : View.GONE, view.getVisibility());
        assertEquals(shown, view.isEnabled());
    }

    @Test
    public void bannersShowAndHide() {
        // OnSetAbMob drives adLayout, OnSetAbMobPlay drives adLayout2 and OnSetAbMobLevelView
        // drives adview3.
        Game.launch();
        assertEquals(View.GONE, Natives.adLayout.getVisibility());
        Game.call("OnSetAbMob", true);
        assertShown(Natives.adLayout, true);
        Game.call("OnSetAbMob", false);
        assertShown(Natives.adLayout, false);
        Game.call("OnSetAbMobPlay", true);
        assertShown(Natives.adLayout2, true);
        Game.call("OnSetAbMobPlay", false);
        assertShown(Natives.adLayout2, false);
        Game.call("OnSetAbMobLevelView", true);
        assertShown(Natives.adview3, true);
        Game.call("OnSetAbMobLevelView", false);
        assertShown(Natives.adview3, false);

        // The banner is 320 by 50, and the OnADHalf pair is 300 by 250.
        assertEquals(320, Natives.OnADWidth());
        assertEquals(50, Natives.OnADHeight());
        assertEquals(300, Natives.OnADHalfWidth());
        assertEquals(250, Natives.OnADHalfHeight());
    }

    @Test
    public void levelViewReportsOnlyAFirstFailureBeforeAnyLoad() {
        // Launching while loads fail with 3 gives state 3; after a reset to 0, a later failing
        // load leaves it at 0.
        AdRequest.failLoadsWith(3);
        Game.launch();
        assertEquals(3, Natives.OnGetAdLevelViewState());
        GpTouchGameInit.SetBannerAdLevelViewState(0);
        Natives.adview3.loadAd(new AdRequest.Builder().build());
        Game.idle();
        assertEquals(0, Natives.OnGetAdLevelViewState());

        // If the first load succeeds, giving 1, a later failure with 3 keeps 1: only a failure
        // before any successful load is reported.
        AdRequest.failLoadsWith(-1);
        Game.launch();
        assertEquals(1, Natives.OnGetAdLevelViewState());
        AdRequest.failLoadsWith(3);
        Natives.adview3.loadAd(new AdRequest.Builder().build());
        Game.idle();
        assertEquals(1, Natives.OnGetAdLevelViewState());
    }

    @Test
    public void interstitialShowsOnlyWhenLoaded() {
        // Launch gives 1. A first OnTnkFullAdView gives 3 and a full-ad state of 5, and a second
        // view while the state is 3 changes nothing.
        Game.launch();
        assertEquals(1, Natives.OnTnkFullAdState());
        Game.call("OnTnkFullAdView");
        assertEquals(5, Natives.OnGetFullAdState());
        assertEquals(3, Natives.OnTnkFullAdState());

        Game.call("OnTnkFullAdView");
        assertEquals(3, Natives.OnTnkFullAdState());

        // A load from OnSetFullAdMob(true) that fails with code 0 takes the full-ad state from 5
        // to 0 and sets OnTnkFullAdState to 2.
        AdRequest.failLoadsWith(0);
        GpTouchGameInit.SetFullAdState(5);
        Game.call("OnSetFullAdMob", true);
        assertEquals(0, Natives.OnGetFullAdState());
        assertEquals(2, Natives.OnTnkFullAdState());
    }

    @Test
    public void unityAdShowsOnlyWhenReadyAndRewardsOnlyAFullView() {
        Game.launch();
        // A completed show with no error sets both close states to 1, and setRewardADInit clears
        // both.
        assertTrue(Natives.onGetUnityCanShow());
        Game.call("OnSetUnityAdView", true);
        assertEquals(1, Natives.OnGetUnityAdCloseState());
        assertEquals(1, Natives.OnGetADMobRewardCloseState());
        Game.call("setRewardADInit");
        assertEquals(0, Natives.OnGetUnityAdCloseState());
        assertEquals(0, Natives.OnGetADMobRewardCloseState());

        // A skipped show leaves both close states at 0, so only a full view gives a reward.
        UnityAds.answerShowsWith(UnityAds.FinishState.SKIPPED, null);
        Game.call("OnSetUnityAdView", true);
        assertEquals(0, Natives.OnGetUnityAdCloseState());
        assertEquals(0, Natives.OnGetADMobRewardCloseState());

        // SHOW_ERROR gives state 2 and getADMobRewardLoading then gives 4. From 4, even a
        // completed show with no error changes nothing.
        UnityAds.answerShowsWith(UnityAds.FinishState.COMPLETED, UnityAds.UnityAdsError.SHOW_ERROR);
        Game.call("OnSetUnityAdView", true);
        assertEquals(2, Natives.OnGetUnityAdState());
        Game.call("getADMobRewardLoading");
        assertEquals(4, Natives.OnGetUnityAdState());
        UnityAds.answerShowsWith(UnityAds.FinishState.COMPLETED, null);
        Game.call("OnSetUnityAdView", true);
        assertEquals(4, Natives.OnGetUnityAdState());
        assertEquals(0, Natives.OnGetUnityAdCloseState());
    }

    @Test
    public void adMobRewardViewResetsItsStatesAndShowsNothingUnloaded() {
        Game.launch();
        // Both states are set to 1 first, so the view's reset to 4 and 0 can be seen.
        GpTouchGameInit.SetADMobRewardState(1);
        GpTouchGameInit.SetADMobRewardCloseState(1);
        Game.call("OnSetADMobRewardView", true);
        assertEquals(4, Natives.OnGetADMobRewardState());
        assertEquals(0, Natives.OnGetADMobRewardCloseState());
        // No reward ad has loaded, and the pause, resume and destroy calls must not throw on it.
        assertFalse(GpTouchActivity.mRewardAD.isLoaded());
        GpTouchActivity.onPauseADMobReward();
        GpTouchActivity.onResumeADMobReward();
        GpTouchActivity.onDestoryADMobReward();
    }
}
