/*
 * Stand-in for Play Games' LeaderboardScoreBuffer: the scores of one load, best first.
 */
package com.google.android.gms.games.leaderboard;

import java.util.ArrayList;
import java.util.List;

public final class LeaderboardScoreBuffer {

    private List<LeaderboardScore> mScores;

    public LeaderboardScoreBuffer(List<LeaderboardScore> scores) {
        mScores = new ArrayList<>(scores);
    }

    public int getCount() {
        return mScores.size();
    }

    public LeaderboardScore get(int position) {
        return mScores.get(position);
    }

    /** Releases the data; the buffer is empty afterwards. */
    public void close() {
        mScores = new ArrayList<>();
    }
}
