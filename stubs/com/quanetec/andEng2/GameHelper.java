// Stand-in for Play Games' GameHelper (the sign-in helper that the game's activity drives).
// There is no sign-in service here: setup makes the client, onStart connects it, onStop
// disconnects it.
package com.quanetec.andEng2;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
	public static final int CLIENT_GAMES = 0x01;

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private GoogleApiClient mGoogleApiClient;
	private GameHelperListener mListener;

	public GameHelper(final Activity pActivity, final int pClientsToUse) {
	}

	public void setup(final GameHelperListener pListener) {
		this.mListener = pListener;
		this.mGoogleApiClient = new GoogleApiClient();
	}

	public GoogleApiClient getApiClient() {
		return this.mGoogleApiClient;
	}

	public void onStart(final Activity pActivity) {
		this.getApiClient().connect();
		this.mListener.onSignInSucceeded();
	}

	public void onStop() {
		this.getApiClient().disconnect();
	}

	public void onActivityResult(final int pRequestCode, final int pResponseCode, final Intent pIntent) {
	}
}
