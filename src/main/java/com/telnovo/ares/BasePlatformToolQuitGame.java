/*
 * Ends the game at once through the shared activity's directQuit.
 */
package com.telnovo.ares;

import org.json.JSONObject;

public class BasePlatformToolQuitGame implements BasePlatformToolActionListener
{
	public String run(JSONObject args)
	{
		ares.getSharedAres().directQuit();
		return "";
	}
}
