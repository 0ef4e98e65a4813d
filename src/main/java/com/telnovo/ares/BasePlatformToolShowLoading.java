/*
 * Passes the request's integer "style" to showProgress; the loading test shows how the styles
 * differ.
 */
package com.telnovo.ares;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolShowLoading implements BasePlatformToolActionListener
{
	public String run(JSONObject args) throws JSONException
	{
		ares.getSharedAres().showProgress(args.getInt("style"));
		return "";
	}
}
