/*
 * Fans each call out to its components, kept in a map by name; the constructor adds only the
 * account component. init gives every component the activity and the event listener, and each
 * lifecycle method calls the same-named method on every component. doAction asks the components in
 * turn until one claims the request. HashMap iteration order is unspecified, so nothing may rely
 * on which component runs first.
 */
package com.telnovo.bifrost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/** The channel layer: passes requests and lifecycle calls on to its components. */
public class Bifrost
{
	private HashMap<String, BifrostComponent> components = new HashMap<String, BifrostComponent>();

	public Bifrost()
	{
		components.put("account", new BifrostAccountComponent());
	}

	public void init(Activity activity, BifrostComponentListener listener)
	{
		for (BifrostComponent component : components.values())
		{
			component.init(activity, listener);
		}
	}

	/**
	 * Returns null for a name that was never registered, which here is any name but "account".
	 */
	public BifrostComponent getComponent(String name)
	{
		return components.get(name);
	}

	/** Returns the answer of the component that serves the request's action, or "" when none does. */
	public String doAction(JSONObject args) throws JSONException
	{
		// A component returns null for actions it does not serve, and the first non-null answer is
		// returned. With only the account component, any other action falls through to the empty
		// answer.
		for (BifrostComponent component : components.values())
		{
			String answer = component.doAction(args);
			if (answer != null)
			{
				return answer;
			}
		}
		return "";
	}

	public void onCreate(Bundle savedInstanceState)
	{
		for (BifrostComponent component : components.values())
		{
			component.onCreate(savedInstanceState);
		}
	}

	public void onStart()
	{
		for (BifrostComponent component : components.values())
		{
			component.onStart();
		}
	}

	public void onResume()
	{
		for (BifrostComponent component : components.values())
		{
			component.onResume();
		}
	}

	public void onPause()
	{
		for (BifrostComponent component : components.values())
		{
			component.onPause();
		}
	}

	public void onStop()
	{
		for (BifrostComponent component : components.values())
		{
			component.onStop();
		}
	}

	public void onDestroy()
	{
		for (BifrostComponent component : components.values())
		{
			component.onDestroy();
		}
	}

	public void onNewIntent(Intent intent)
	{
		for (BifrostComponent component : components.values())
		{
			component.onNewIntent(intent);
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		for (BifrostComponent component : components.values())
		{
			component.onActivityResult(requestCode, resultCode, data);
		}
	}
}
