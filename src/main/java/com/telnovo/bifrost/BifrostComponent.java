/*
 * Base of the channel components. init stores the activity and listener that report uses, so it
 * must run before any report; subclasses write doAction and override only the lifecycle hooks they
 * need.
 */
package com.telnovo.bifrost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/** A part of the channel layer. The lifecycle calls do nothing unless a component needs them. */
public abstract class BifrostComponent
{
	protected Activity activity;
	protected BifrostComponentListener listener;

	public void init(Activity activity, BifrostComponentListener listener)
	{
		this.activity = activity;
		this.listener = listener;
	}

	/** Returns the answer to a request this component serves, or null when it serves none. */
	public abstract String doAction(JSONObject args) throws JSONException;

	/** Events reach the listener on the UI thread. */
	protected void report(final JSONObject result)
	{
		// runOnUiThread runs the task at once when already on the UI thread and posts it
		// otherwise, so finish may run before or after doAction returns.
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				listener.finish(result);
			}
		});
	}

	public void onCreate(Bundle savedInstanceState)
	{
	}

	public void onStart()
	{
	}

	public void onResume()
	{
	}

	public void onPause()
	{
	}

	public void onStop()
	{
	}

	public void onDestroy()
	{
	}

	public void onNewIntent(Intent intent)
	{
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	}
}
