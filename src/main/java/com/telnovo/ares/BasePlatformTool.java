/*
 * Routes JSON requests from the game to action handlers. doAction parses the string, reads its
 * "action" name and calls the listener stored under that name in a static map; when no listener is
 * stored, it hands the parsed object to TelnovoApplication.bf.doAction. The static block fills the
 * map once when the class loads, and addActionListener can add to it at any time, so every
 * instance shares the same entries. isActionSupported answers capability queries on its own and
 * does not consult the map.
 */
package com.telnovo.ares;

import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Dispatches JSON action requests from the game to a listener registered under the request's
 * "action" name. Names with no listener are passed to TelnovoApplication.bf.
 */
public class BasePlatformTool
{
	/**
	 * Static, so all instances share it; put replaces any listener already stored under the same
	 * name, so the last registration for a name wins.
	 */
	private static HashMap<String, BasePlatformToolActionListener> eventMap = new HashMap<String, BasePlatformToolActionListener>();

	public ares sharedAres;

	public static void addActionListener(String action, BasePlatformToolActionListener listener)
	{
		eventMap.put(action, listener);
	}

	static
	{
		addActionListener("BasePlatformToolAddActionListener", new BasePlatformToolAddActionListener());
		addActionListener("BasePlatformToolOpenURL", new BasePlatformToolOpenURL());
		addActionListener("BasePlatformToolGetExternalStoragePath", new BasePlatformToolGetExternalStoragePath());
		addActionListener("BasePlatformToolQuitGame", new BasePlatformToolQuitGame());
		addActionListener("BasePlatformToolSetBackButtonAction", new BasePlatformToolSetBackButtonAction());
		addActionListener("BasePlatformToolSetBackButtonCallback", new BasePlatformToolSetBackButtonCallback());
		addActionListener("BasePlatformToolSetOpenURLBeforeQuit", new BasePlatformToolSetOpenURLBeforeQuit());
		addActionListener("BasePlatformToolShowLoading", new BasePlatformToolShowLoading());
		addActionListener("BasePlatformToolShowToastText", new BasePlatformToolShowToastText());
		addActionListener("BasePlatformToolSwitchToBackground", new BasePlatformToolSwitchToBackground());
		addActionListener("BasePlatformToolReloadChannel", new BasePlatformToolReloadChannel());
		addActionListener("BasePlatformToolGetEquipInfo", new BasePlatformToolGetEquipInfo());
		// This key lacks the BasePlatformTool prefix, so requests must use exactly
		// "PlatformTool_GetMac" to reach this listener.
		addActionListener("PlatformTool_GetMac", new BasePlatformToolGetMac());
		addActionListener("BasePlatformToolGetOrder", new BasePlatformToolGetOrder());
		addActionListener("BasePlatformToolGetDeviceID", new BasePlatformToolGetDeviceID());
		addActionListener("SinaWeiboLogin", new BasePlatformToolSinaWeiboLogin());
		addActionListener("SinaWeiboLogout", new BasePlatformToolSinaWeiboLogout());
		addActionListener("SinaWeiboSend", new BasePlatformToolSinaWeiboSend()); 
		addActionListener("SinaWeiboSetAuth", new BasePlatformToolSinaWeiboSetAuth());
		addActionListener("SinaWeiboIsExpired", new BasePlatformToolSinaWeiboIsExpired());
		addActionListener("BasePlatformToolGaStat", new BasePlatformToolGaStat());
	}

	public static BasePlatformToolActionListener getActionListener(String action)
	{
		return eventMap.get(action);
	}

	public String doAction(String argStr)
	{
		try
		{
			// The raw request is logged, but when it mentions app_key the value is blanked first,
			// so {"app_key":"abc"} is logged as {"app_key":""}.
			int idx = argStr.indexOf("app_key");
			if (idx == -1)
			{
				Log.d("ares", "PlatformTool.doAction: \n" + argStr);
			}
			else
			{
				Log.d("ares", "PlatformTool.doAction: \n" + argStr.replaceAll("\"app_key\":\".*?\"","\"app_key\":\"\""));		
			}
			JSONObject args = new JSONObject(new JSONTokener(argStr));

			// getString throws JSONException when "action" is absent, as the parser does on
			// malformed JSON; both land in the catch below and the method returns an empty string.
			String action = args.getString("action");

			BasePlatformToolActionListener listener = eventMap.get(action);
			if (listener != null)
			{
				return listener.run(args);
			}
			else
			{
				return TelnovoApplication.bf.doAction(args);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return "";
	}

	public boolean isActionSupported(String action)
	{
		// Only this name is reported unsupported; any other name returns true, even one with no
		// listener in the map.
		if ("PlatformToolWeixinShare".equals(action))
		{
			return false;
		}
		return true;
	}
}
