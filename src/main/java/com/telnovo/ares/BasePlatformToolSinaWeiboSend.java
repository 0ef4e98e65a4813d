/*
 * Posts "text" to Sina Weibo with whatever token Login or SetAuth stored, which may be null. It
 * reports SinaWeiboSend success or fail to Lua through the shared tellLua; the answer itself is
 * always empty.
 */
package com.telnovo.ares;

import android.os.Bundle;

import com.weibo.sdk.android.Weibo;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolSinaWeiboSend implements BasePlatformToolActionListener
{
	public String run(JSONObject args) throws JSONException
	{
		Weibo.update(ares.getSharedAres().sinaToken, args.getString("text"), new Weibo.Listener()
		{
			public void onComplete(Bundle values)
			{
				BasePlatformToolSinaWeiboLogin.tellLua("SinaWeiboSend", "success", null, null);
			}

			public void onError(String message)
			{
				BasePlatformToolSinaWeiboLogin.tellLua("SinaWeiboSend", "fail", null, null);
			}
		});
		return "";
	}
}
