/*
 * Puts the game in the background; the tests then see a HOME intent started.
 */
package com.telnovo.ares;

import org.json.JSONObject;

public class BasePlatformToolSwitchToBackground implements BasePlatformToolActionListener
{
	public String run(JSONObject args)
	{
		ares.getSharedAres().switchToBackground();
		return "";
	}
}
