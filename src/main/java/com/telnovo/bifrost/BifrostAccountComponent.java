/*
 * Serves login and logout with no outside account. Login reports LOGIN_SUCCESS with the device's
 * ANDROID_ID as uid, logout reports LOGOUT_SUCCESS, and any other action answers null so Bifrost
 * keeps looking.
 */
package com.telnovo.bifrost;

import android.provider.Settings;

import com.telnovo.bifrost.utils.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/** The account component when no channel SDK is built in: the player plays as this device's guest. */
public class BifrostAccountComponent extends BifrostComponent
{
	public String doAction(JSONObject args) throws JSONException
	{
		// getString throws when "action" is missing, so such a request fails here instead of
		// falling through.
		String action = args.getString("action");
		if ("BifrostAccountLogin".equals(action))
		{
			// A repeat within CommonUtil's window is dropped.
			if (!CommonUtil.isFastDoubleClick(action))
			{
				// Needs init to have set activity first.
				String uid = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
				report(new JSONObject().put("event", "LOGIN_SUCCESS").put("uid", uid));
			}
			return "";
		}
		else if ("BifrostAccountLogout".equals(action))
		{
			report(new JSONObject().put("event", "LOGOUT_SUCCESS"));
			return "";
		}
		return null;
	}

	/** No exit screen of its own, so the game asks. */
	public boolean isExit()
	{
		return false;
	}
}
