/*
 * Builds an order ID by appending the current epoch milliseconds to ares.getUUID().
 */
package com.telnovo.ares;

import org.json.JSONObject;

public class BasePlatformToolGetOrder implements BasePlatformToolActionListener
{
	public String run(JSONObject args)
	{
		return ares.getUUID() + System.currentTimeMillis();
	}
}
