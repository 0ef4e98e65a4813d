/*
 * Stand-in for the Sina Weibo SDK (a sign-in service, not served here). With no Weibo server, sign-in
 * answers at once with a token made from the app key, and a post succeeds while its token is valid.
 */
package com.weibo.sdk.android;

import android.os.Bundle;
import android.text.TextUtils;

public class Weibo
{
	public interface Listener
	{
		void onComplete(Bundle values);

		void onError(String message);
	}

	public static void authorize(String appKey, String redirectUrl, Listener listener)
	{
		if (TextUtils.isEmpty(appKey))
		{
			listener.onError("no app key");
			return;
		}
		Bundle values = new Bundle();
		values.putString("access_token", appKey + "." + System.currentTimeMillis());
		values.putLong("expires_in", 86400);
		listener.onComplete(values);
	}

	public static void update(Oauth2AccessToken token, String text, Listener listener)
	{
		if (token != null && token.isSessionValid())
		{
			Bundle values = new Bundle();
			values.putString("text", text);
			listener.onComplete(values);
		}
		else
		{
			listener.onError("invalid token");
		}
	}
}
