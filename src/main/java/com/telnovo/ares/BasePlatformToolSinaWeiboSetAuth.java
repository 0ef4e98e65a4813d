/*
 * Stores a Weibo token built from the request's "token" and "expires_in", replacing one from
 * Login; both keys are required.
 */
package com.telnovo.ares;

import com.weibo.sdk.android.Oauth2AccessToken;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolSinaWeiboSetAuth implements BasePlatformToolActionListener
{
	public String run(JSONObject args) throws JSONException
	{
		ares.getSharedAres().sinaToken = new Oauth2AccessToken(args.getString("token"), args.getLong("expires_in"));
		return "";
	}
}
