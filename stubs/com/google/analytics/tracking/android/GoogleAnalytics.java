/* Stand-in for Google Analytics v3 (not served here): hits are held until dispatched to the log. */
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.HashMap;

public class GoogleAnalytics
{
	private static final GoogleAnalytics instance = new GoogleAnalytics();
	private final HashMap<String, Tracker> trackers = new HashMap<String, Tracker>();
	private final Logger logger = new Logger();

	/**
	 * The context is ignored here; the library keeps it for its singleton.
	 */
	public static GoogleAnalytics getInstance(Context context)
	{
		return instance;
	}

	public Tracker getTracker(String trackingId)
	{
		if (!trackers.containsKey(trackingId))
		{
			trackers.put(trackingId, new Tracker(trackingId));
		}
		return trackers.get(trackingId);
	}

	public Logger getLogger()
	{
		return logger;
	}
}
