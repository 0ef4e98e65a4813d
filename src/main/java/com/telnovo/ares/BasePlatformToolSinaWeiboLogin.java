/*
 * Signs in to Sina Weibo and reports the outcome to Lua through ares.platformToolCallback rather
 * than in the answer, which is empty at once. On success the token goes to the shared activity,
 * where Send and IsExpired read it, and Lua gets success with token and expires_in. On error Lua
 * gets only fail.
 */
package com.telnovo.ares;

import android.os.Bundle;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolSinaWeiboLogin implements BasePlatformToolActionListener
{
	public String run(JSONObject args) throws JSONException
	{
		Weibo.authorize(args.getString("app_key"), args.getString("redirect_url"), new Weibo.Listener()
		{
			public void onComplete(Bundle values)
			{
				String token = values.getString("access_token");
				long expiresIn = values.getLong("expires_in");
				ares.getSharedAres().sinaToken = new Oauth2AccessToken(token, expiresIn);
				tellLua("SinaWeiboLogin", "success", token, expiresIn);
			}

			public void onError(String message)
			{
				tellLua("SinaWeiboLogin", "fail", null, null);
			}
		});
		return "";
	}

	/** Tells Lua {"action":action,"result":result}, with the token and its expires_in when given. */
	static void tellLua(String action, String result, String token, Long expiresIn)
	{
		try
		{
			// JSONObject.put with a null value removes the key, so a null token or expires_in is
			// left out of the message.
			ares.platformToolCallback(new JSONObject().put("action", action).put("result", result)
				.put("token", token).put("expires_in", expiresIn).toString());
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
}
