/*
 * Answers "true" when no Weibo token is stored or the stored one is no longer valid, and "false"
 * otherwise.
 */
package com.telnovo.ares;

import com.weibo.sdk.android.Oauth2AccessToken;

import org.json.JSONObject;

public class BasePlatformToolSinaWeiboIsExpired implements BasePlatformToolActionListener
{
	public String run(JSONObject args)
	{
		Oauth2AccessToken token = ares.getSharedAres().sinaToken;
		return String.valueOf(token == null || !token.isSessionValid());
	}
}
