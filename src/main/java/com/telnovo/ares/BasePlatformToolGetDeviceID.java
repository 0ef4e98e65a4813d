/*
 * Answers ares.getUUID() and ignores the request's arguments.
 */
package com.telnovo.ares;

import org.json.JSONObject;

public class BasePlatformToolGetDeviceID implements BasePlatformToolActionListener
{
	public String run(JSONObject args)
	{
		return ares.getUUID();
	}
}
