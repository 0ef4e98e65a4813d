/* Stand-in for Google Analytics v3 (not served here): hits are held until dispatched to the log. */
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class Tracker
{
	private final HashMap<String, String> fields = new HashMap<String, String>();

	Tracker(String trackingId)
	{
		fields.put("&tid", trackingId);
	}

	public void set(String key, String value)
	{
		fields.put(key, value);
	}

	/** The hit's own fields win over the tracker's. */
	public void send(Map<String, String> hit)
	{
		HashMap<String, String> merged = new HashMap<String, String>(fields);
		merged.putAll(hit);
		GAServiceManager.getInstance().hits.add(merged);
	}
}
