/*
 * Lets Lua add actions while the game runs. Each later request under the registered name goes, as
 * JSON text, to the captured Lua handler, and the action answers empty.
 */
package com.telnovo.ares;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolAddActionListener implements BasePlatformToolActionListener
{
	/** Registers "name" with a listener that hands its request to the Lua function "handler". */
	public String run(JSONObject args) throws JSONException
	{
		// Read before registering, so a missing key throws and nothing gets registered.
		final int handler = args.getInt("handler");
		BasePlatformTool.addActionListener(args.getString("name"), new BasePlatformToolActionListener()
		{
			public String run(JSONObject request)
			{
				ares.nativeExecuteFunctionByHandlerWithString(handler, request.toString());
				return "";
			}
		});
		return "";
	}
}
