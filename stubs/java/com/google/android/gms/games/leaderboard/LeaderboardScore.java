/*
 * Stand-in for Play Games' LeaderboardScore: one player's score on a leaderboard.
 */
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.games.Player;

public final class LeaderboardScore {

    private final Player mScoreHolder;
    private final long mRank;
    private final long mRawScore;
    private final long mTimestampMillis;

    public LeaderboardScore(Player scoreHolder, long rank, long rawScore, long timestampMillis) {
        mScoreHolder = scoreHolder;
        mRank = rank;
        mRawScore = rawScore;
        mTimestampMillis = timestampMillis;
    }

    public long getRank() {
        return mRank;
    }

    public String getDisplayRank() {
        return String.valueOf(mRank);
    }

    public long getRawScore() {
        return mRawScore;
    }

    public String getDisplayScore() {
        // Plain digits here, whereas Play Games formats the display score by the leaderboard's
        // score format, such as time or currency.
        return String.valueOf(mRawScore);
    }

    public Player getScoreHolder() {
        return mScoreHolder;
    }

    public String getScoreHolderDisplayName() {
        return mScoreHolder.getDisplayName();
    }

    public long getTimestampMillis() {
        return mTimestampMillis;
    }
}
