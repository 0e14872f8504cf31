// Stand-in for the Flurry analytics agent: there is no analytics service here, so an event is
// written to the log under the tag FlurryAgent.
package com.flurry.android;

import android.util.Log;

public final class FlurryAgent {
	public static void logEvent(final String pEventId) {
		Log.i("FlurryAgent", pEventId);
	}
}
