/*
 * Sends one analytics event per request. Category, event and label are required, while "value" is
 * optional and passed as null when absent.
 */
package com.telnovo.ares;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolGaStat implements BasePlatformToolActionListener
{
	public String run(JSONObject args) throws JSONException
	{
		Long value = args.has("value") ? args.getLong("value") : null;
		GoogleGaUtils.event(args.getString("category"), args.getString("event"), args.getString("label"), value);
		return "";
	}
}
