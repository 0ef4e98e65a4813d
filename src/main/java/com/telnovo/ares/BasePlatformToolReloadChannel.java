/*
 * Relaunches the app: its package's launch intent is started without a transition animation, and
 * only after that is the running activity quit.
 */
package com.telnovo.ares;

import android.content.Intent;

import org.json.JSONObject;

public class BasePlatformToolReloadChannel implements BasePlatformToolActionListener
{
	/** Restarts the game as the logout dialog does. */
	public String run(JSONObject args)
	{
		ares a = ares.getSharedAres();
		Intent i = a.getPackageManager().getLaunchIntentForPackage(a.getPackageName());
		i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		a.startActivity(i);
		a.directQuit();
		return "";
	}
}
