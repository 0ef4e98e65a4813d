/*
 * Opens the request's "url" with an ACTION_VIEW intent from the shared activity, letting the
 * system pick the app that handles it.
 */
package com.telnovo.ares;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolOpenURL implements BasePlatformToolActionListener
{
	public String run(JSONObject args) throws JSONException
	{
		ares.getSharedAres().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(args.getString("url"))));
		return "";
	}
}
