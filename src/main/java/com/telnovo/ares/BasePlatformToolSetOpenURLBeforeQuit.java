/*
 * Stores the URL that the activity opens when the game quits, as the quit test checks.
 */
package com.telnovo.ares;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolSetOpenURLBeforeQuit implements BasePlatformToolActionListener
{
	public String run(JSONObject args) throws JSONException
	{
		ares.getSharedAres().openUrlbeforeQuit = args.getString("url");
		return "";
	}
}
