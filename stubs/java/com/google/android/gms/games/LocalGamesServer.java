/*
 * Stand-in for the Play Games server: a local, plain one for the one local player. It keeps the
 * player's best score per leaderboard id and the achievements unlocked, and answers with
 * STATUS_OK while the client is connected, STATUS_CLIENT_RECONNECT_REQUIRED when not.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.Leaderboards;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LocalGamesServer implements Leaderboards, Achievements {

    public static final Player LOCAL_PLAYER = new Player("local-player", "Player");

    private final Map<String, LeaderboardScore> mBestScores = new HashMap<>();
    private final Set<String> mUnlocked = new LinkedHashSet<>();

    /** The achievement ids unlocked, in order. */
    public static synchronized List<String> unlockedAchievements() {
        return new ArrayList<>(Games.SERVER.mUnlocked);
    }

    Status status(GoogleApiClient apiClient) {
        return new Status(apiClient.isConnected() ? GamesStatusCodes.STATUS_OK
                : GamesStatusCodes.STATUS_CLIENT_RECONNECT_REQUIRED);
    }

    @Override
    public Intent getAllLeaderboardsIntent(GoogleApiClient apiClient) {
        return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
    }

    @Override
    public synchronized PendingResult<LoadScoresResult> loadTopScores(GoogleApiClient apiClient,
            String leaderboardId, int span, int leaderboardCollection, int maxResults) {
        final Status status = status(apiClient);
        final List<LeaderboardScore> scores = new ArrayList<>();
        LeaderboardScore best = mBestScores.get(leaderboardId);
        // The list holds at most the local player's own best, ranked 1, while Play Games returns
        // up to maxResults players' scores.
        if (best != null && maxResults > 0) {
            scores.add(best);
        }
        return new PendingResult<LoadScoresResult>(new LoadScoresResult() {
            @Override
            public Status getStatus() {
                return status;
            }

            @Override
            public LeaderboardScoreBuffer getScores() {
                return new LeaderboardScoreBuffer(scores);
            }
        });
    }

    @Override
    public synchronized PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(
            GoogleApiClient apiClient, String leaderboardId, int span, int leaderboardCollection) {
        final Status status = status(apiClient);
        final LeaderboardScore score = mBestScores.get(leaderboardId);
        return new PendingResult<LoadPlayerScoreResult>(new LoadPlayerScoreResult() {
            @Override
            public Status getStatus() {
                return status;
            }

            @Override
            public LeaderboardScore getScore() {
                return score;
            }
        });
    }

    @Override
    public synchronized void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
        LeaderboardScore best = mBestScores.get(leaderboardId);
        // Only a higher score replaces the stored best, and a disconnected client's score is
        // dropped, whereas Play Games also supports leaderboards where a smaller score is better.
        if (apiClient.isConnected() && (best == null || score > best.getRawScore())) {
            mBestScores.put(leaderboardId,
                    new LeaderboardScore(LOCAL_PLAYER, 1, score, System.currentTimeMillis()));
        }
    }

    @Override
    public Intent getAchievementsIntent(GoogleApiClient apiClient) {
        return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
    }

    @Override
    public synchronized void unlock(GoogleApiClient apiClient, String id) {
        if (apiClient.isConnected()) {
            // While disconnected the unlock is dropped with no error or result.
            mUnlocked.add(id);
        }
    }
}
