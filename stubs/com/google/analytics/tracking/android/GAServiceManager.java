/* Stand-in for Google Analytics v3 (not served here): hits are held until dispatched to the log. */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GAServiceManager
{
	private static final GAServiceManager instance = new GAServiceManager();

	/** Hits that trackers have sent and that are not dispatched yet. */
	public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

	public static GAServiceManager getInstance()
	{
		return instance;
	}

	/**
	 * Unlike Google Analytics, which uploads held hits, this only logs them.
	 */
	public void dispatchLocalHits()
	{
		for (Map<String, String> hit : hits)
		{
			Log.i("GAV3", hit.toString());
		}
		hits.clear();
	}
}
