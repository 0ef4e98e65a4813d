/*
 * Answers the absolute path of the shared external storage directory, ignoring the request's
 * arguments.
 */
package com.telnovo.ares;

import android.os.Environment;

import org.json.JSONObject;

public class BasePlatformToolGetExternalStoragePath implements BasePlatformToolActionListener
{
	public String run(JSONObject args)
	{
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
}
