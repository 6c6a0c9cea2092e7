/*
 * Two Robolectric tests drive the game's Play Games hooks by name through Game and check the
 * native callbacks recorded and the screens started. The first signs in, reads an empty ranking,
 * then posts two scores to board 0. It expects only the higher one, 1200, in the total, weekly and
 * personal rankings, then unlocks an achievement and opens the leaderboard and achievement
 * screens. The second signs in and out and checks that a restart keeps the player out. It then
 * uses GoogleApiClient.failNextConnect to force a sign-in screen, which is first cancelled and
 * then accepted.
 */
package com.dorvovio.mercenaryheroes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.LocalGamesServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;

/** Job 12: Play Games through Natives' callbacks, GpTouchActivity and GameHelper. */
@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {

    @Test
    public void signInRanksScoresAndOpensScreens() {
        Natives activity = Game.launch().get();
        // Signed out at launch; OnCallGPlusApi signs in, and the game hears of it exactly once
        // through nativeSetGplusLoginSuccess.
        assertFalse((Boolean) Game.call("getGooglePlusLoginState"));
        Game.call("OnCallGPlusApi");
        assertEquals(1, Game.calls("nativeSetGplusLoginSuccess").size());
        assertTrue((Boolean) Game.call("getGooglePlusLoginState"));
        assertTrue((Boolean) Game.call("getClientConnectState"));

        Game.call("callMyRanking");
        // Before any score is posted, the own ranking comes back as rank 0 with score 0.
        assertArrayEquals(new Object[] {0, 0}, Game.last("nativeSendMyRanking"));
        Game.call("callSendScore", 0, 1200);
        // A lower second score on the same board; every ranking below still shows 1200, so it must
        // not replace the best.
        Game.call("callSendScore", 0, 900);
        Game.call("callTotalRanking");
        Object[] total = Game.last("nativeSendTotalRanking");
        // The first argument is the ranking as UTF-8 bytes, each entry name:score followed by a
        // slash; the third argument is 1, matching the one player who posted.
        assertEquals("Player:1200/", new String((byte[]) total[0], StandardCharsets.UTF_8));
        assertEquals(1, total[2]);
        Game.call("callTotalRankingWeekly");
        assertEquals(1, Game.last("nativeSendTotalRankingWeekly")[2]);
        Game.call("callMyRanking");
        assertArrayEquals(new Object[] {1, 1200}, Game.last("nativeSendMyRanking"));
        Game.call("callMyRankingWeekly");
        assertArrayEquals(new Object[] {1, 1200}, Game.last("nativeSendMyRankingWeekly"));

        // Index 2 is expected to unlock the id held in R.string.achievement_3.
        Game.call("callUnlockSchievement", 2);
        assertTrue(LocalGamesServer.unlockedAchievements().contains(activity.getString(R.string.achievement_3)));

        ShadowActivity shadow = shadowOf(activity);
        Game.call("callLeadBoard");
        // Both screens are started for result with request code 1000, so only the action's suffix
        // tells them apart.
        ShadowActivity.IntentForResult screen = shadow.getNextStartedActivityForResult();
        assertEquals(1000, screen.requestCode);
        assertTrue(screen.intent.getAction().endsWith("LEADERBOARDS"));
        Game.call("callAchievement");
        screen = shadow.getNextStartedActivityForResult();
        assertEquals(1000, screen.requestCode);
        assertTrue(screen.intent.getAction().endsWith("ACHIEVEMENTS"));
    }

    @Test
    public void signOutAndARefusedSignInStayOut() {
        ActivityController<Natives> controller = Game.launch();
        Natives activity = controller.get();
        Game.call("setGooglePlusLogin");
        assertTrue((Boolean) Game.call("getGooglePlusLoginState"));

        Game.call("setGooglePlusLogout");
        assertFalse((Boolean) Game.call("getGooglePlusLoginState"));
        // A stop and start must not reconnect a signed-out player; idle lets posted callbacks run
        // before the check.
        controller.stop().start();
        Game.idle();
        assertFalse((Boolean) Game.call("getGooglePlusLoginState"));
        Game.call("callMyRanking");
        // Ranking requests while signed out send nothing to the game.
        assertTrue(Game.calls("nativeSendMyRanking").isEmpty());

        // With the next connect failing, setGooglePlusLogin starts a sign-in screen, which the
        // test answers itself.
        GoogleApiClient.failNextConnect(true);
        Game.call("setGooglePlusLogin");
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled sign-in leaves the player out even after a restart, and the success count
        // stays at the 1 from the first test step.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        Game.idle();
        controller.stop().start();
        Game.idle();
        assertFalse((Boolean) Game.call("getGooglePlusLoginState"));
        assertEquals(1, Game.calls("nativeSetGplusLoginSuccess").size());

        GoogleApiClient.failNextConnect(true);
        Game.call("setGooglePlusLogin");
        signIn = shadowOf(activity).getNextStartedActivityForResult();
        // Accepting the screen finishes the sign-in, so the success count reaches 2.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, null);
        Game.idle();
        assertTrue((Boolean) Game.call("getGooglePlusLoginState"));
        assertEquals(2, Game.calls("nativeSetGplusLoginSuccess").size());
    }
}
