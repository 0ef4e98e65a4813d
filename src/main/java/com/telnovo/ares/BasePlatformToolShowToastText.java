/*
 * Shows "text" in a short toast. The key is read at once, so a missing one throws on the calling
 * thread, and the toast itself is posted to the UI thread.
 */
package com.telnovo.ares;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolShowToastText implements BasePlatformToolActionListener
{
	public String run(JSONObject args) throws JSONException
	{
		final String text = args.getString("text");
		ares.getSharedAres().runOnUiThread(new Runnable()
		{
			public void run()
			{
				Toast.makeText(ares.getSharedAres(), text, Toast.LENGTH_SHORT).show();
			}
		});
		return "";
	}
}
