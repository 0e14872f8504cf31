// Stand-in for Play Games' Achievements: the achievements screen is asked for with an intent.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class Achievements {
	public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

	public Intent getAchievementsIntent(final GoogleApiClient pApiClient) {
		return new Intent(ACTION_SHOW_ACHIEVEMENTS);
	}
}
