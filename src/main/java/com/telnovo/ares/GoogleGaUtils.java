/*
 * Sends Google Analytics hits for the game: app views carrying a session control, play-time timing
 * and events. Each call looks up the tracker again through ares.getSharedAres(), so the shared
 * activity must exist before any of them runs.
 */
package com.telnovo.ares;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import java.util.Date;

public class GoogleGaUtils
{
	/** When the game view finished loading, in ms. */
	public static long initTime;

	private static Tracker getTracker()
	{
		return GoogleAnalytics.getInstance(ares.getSharedAres()).getTracker("UA-00000000-0");
	}

	public static void session(String control)
	{
		getTracker().send(MapBuilder.createAppView().set("&sc", control).build());
	}

	/** Sends the play time: now less initTime. */
	public static void logout()
	{
		// If initTime was never set it stays 0, and the timing sent is the whole epoch time in
		// milliseconds.
		getTracker().send(MapBuilder.createTiming("game", new Date().getTime() - initTime, "play_time").build());
	}

	public static void event(String category, String action, String label, Long value)
	{
		getTracker().send(MapBuilder.createEvent(category, action, label, value).build());
	}
}
