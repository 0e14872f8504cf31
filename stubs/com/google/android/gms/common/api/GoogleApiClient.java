// Stand-in for Google Play services' GoogleApiClient: a sign-in connection that is either made or not.
// There is no sign-in service here; connect() only marks the client connected.
package com.google.android.gms.common.api;

public class GoogleApiClient {
	private boolean mConnected;

	public void connect() {
		this.mConnected = true;
	}

	public void disconnect() {
		this.mConnected = false;
	}

	public boolean isConnected() {
		return this.mConnected;
	}
}
