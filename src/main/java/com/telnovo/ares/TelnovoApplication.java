/*
 * Holds one Bifrost for the whole process; its components still need Bifrost.init with an activity
 * before they can report events.
 */
package com.telnovo.ares;

import android.app.Application;

import com.telnovo.bifrost.Bifrost;

public class TelnovoApplication extends Application
{
	/** The channel layer, made before any activity starts. */
	public static Bifrost bf;

	@Override
	public void onCreate()
	{
		super.onCreate();
		bf = new Bifrost();
	}
}
