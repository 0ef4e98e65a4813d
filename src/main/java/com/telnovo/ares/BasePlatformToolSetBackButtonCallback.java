/*
 * Stores the name of the Lua function that the back key calls, ahead of any backButtonAction.
 */
package com.telnovo.ares;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolSetBackButtonCallback implements BasePlatformToolActionListener
{
	public String run(JSONObject args) throws JSONException
	{
		ares.getSharedAres().luaCallbackOnClickBackButton = args.getString("callback");
		return "";
	}
}
