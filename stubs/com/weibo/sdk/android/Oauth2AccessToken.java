/* Stand-in for the Sina Weibo SDK's access token (a sign-in service, not served here). */
package com.weibo.sdk.android;

import android.text.TextUtils;

public class Oauth2AccessToken
{
	private String token;
	private long expiresTime;

	public Oauth2AccessToken(String token, long expiresInSeconds)
	{
		this.token = token;
		this.expiresTime = System.currentTimeMillis() + expiresInSeconds * 1000;
	}

	public boolean isSessionValid()
	{
		return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresTime;
	}
}
