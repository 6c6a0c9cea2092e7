/*
 * Stand-in for Play Games services, a sign-in service and game server that no registry here
 * serves as a jar. A plain stand-in: the leaderboards and achievements are kept by a local
 * server (LocalGamesServer) for the one local player.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {

    public static final Api API = new Api("Games.API");

    static final LocalGamesServer SERVER = new LocalGamesServer();

    public static final Leaderboards Leaderboards = SERVER;

    public static final Achievements Achievements = SERVER;

    public static PendingResult<Status> signOut(GoogleApiClient apiClient) {
        return new PendingResult<>(SERVER.status(apiClient));
    }
}
