/*
 * Stand-in for Play Games' Leaderboards.
 */
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

/**
 * Holds only some of the real Play Games interface's methods; there is no submitScoreImmediate or
 * getLeaderboardIntent here.
 */
public interface Leaderboards {

    interface LoadScoresResult extends Result {
        LeaderboardScoreBuffer getScores();
    }

    interface LoadPlayerScoreResult extends Result {
        LeaderboardScore getScore();
    }

    Intent getAllLeaderboardsIntent(GoogleApiClient apiClient);

    PendingResult<LoadScoresResult> loadTopScores(GoogleApiClient apiClient, String leaderboardId,
            int span, int leaderboardCollection, int maxResults);

    PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(GoogleApiClient apiClient,
            String leaderboardId, int span, int leaderboardCollection);

    void submitScore(GoogleApiClient apiClient, String leaderboardId, long score);
}
