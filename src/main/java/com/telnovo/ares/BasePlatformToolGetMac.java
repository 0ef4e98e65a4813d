/*
 * Answers the MAC address that WifiManager reports for the current Wi-Fi connection; recent
 * Android releases report the fixed 02:00:00:00:00:00 instead of the real one.
 */
package com.telnovo.ares;

import android.content.Context;
import android.net.wifi.WifiManager;

import org.json.JSONObject;

public class BasePlatformToolGetMac implements BasePlatformToolActionListener
{
	public String run(JSONObject args)
	{
		WifiManager wifi = (WifiManager) ares.getSharedAres().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return wifi.getConnectionInfo().getMacAddress();
	}
}
