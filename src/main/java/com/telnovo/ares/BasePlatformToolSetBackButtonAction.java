/*
 * Stores "value" as backButtonAction for the back key; the tests use "hide" to go home and "quit"
 * to ask first.
 */
package com.telnovo.ares;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolSetBackButtonAction implements BasePlatformToolActionListener
{
	public String run(JSONObject args) throws JSONException
	{
		ares.getSharedAres().backButtonAction = args.getString("value");
		return "";
	}
}
