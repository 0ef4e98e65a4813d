/* Stand-in for Google Analytics v3 (not served here): hits are held until dispatched to the log. */
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder
{
	private final HashMap<String, String> map = new HashMap<String, String>();

	public static MapBuilder createAppView()
	{
		return new MapBuilder().set("&t", "appview");
	}

	public static MapBuilder createEvent(String category, String action, String label, Long value)
	{
		return new MapBuilder().set("&t", "event").set("&ec", category).set("&ea", action).set("&el", label)
			.set("&ev", value == null ? null : value.toString());
	}

	public static MapBuilder createTiming(String category, Long intervalInMillis, String name)
	{
		return new MapBuilder().set("&t", "timing").set("&utc", category).set("&utt", intervalInMillis.toString()).set("&utv", name);
	}

	/** A null value leaves the field out. */
	public MapBuilder set(String key, String value)
	{
		if (value != null)
		{
			map.put(key, value);
		}
		return this;
	}

	public Map<String, String> build()
	{
		return new HashMap<String, String>(map);
	}
}
