/*
 * Answers a JSON object with the device model, the Android release, the activity's networkStatus
 * as last written (for example by NetworkConnectivityListener) and its emulator check.
 */
package com.telnovo.ares;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolGetEquipInfo implements BasePlatformToolActionListener
{
	public String run(JSONObject args) throws JSONException
	{
		ares a = ares.getSharedAres();
		JSONObject info = new JSONObject();
		info.put("model", Build.MODEL);
		info.put("system", Build.VERSION.RELEASE);
		info.put("network", a.networkStatus);
		info.put("emulator", a.isEmulator());
		return info.toString();
	}
}
