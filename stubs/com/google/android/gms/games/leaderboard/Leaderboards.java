// Stand-in for Play Games' Leaderboards: scores are kept here, per leaderboard, the best one
// staying; the leaderboard screen is asked for with an intent.
package com.google.android.gms.games.leaderboard;

import java.util.HashMap;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class Leaderboards {
	public static final String ACTION_VIEW_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD";
	public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

	private final HashMap<String, Long> mScores = new HashMap<String, Long>();

	public void submitScore(final GoogleApiClient pApiClient, final String pLeaderboardId, final long pScore) {
		this.mScores.merge(pLeaderboardId, pScore, Math::max);
	}

	/** The best score submitted to the leaderboard, or null. */
	public Long getScore(final String pLeaderboardId) {
		return this.mScores.get(pLeaderboardId);
	}

	public Intent getLeaderboardIntent(final GoogleApiClient pApiClient, final String pLeaderboardId) {
		return new Intent(ACTION_VIEW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, pLeaderboardId);
	}
}
