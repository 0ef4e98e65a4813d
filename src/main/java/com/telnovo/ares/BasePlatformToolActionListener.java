/*
 * Implementations read named keys from the request and let JSONException escape when a key they
 * need is missing.
 */
package com.telnovo.ares;

import org.json.JSONException;
import org.json.JSONObject;

/** Serves one action of BasePlatformTool. The answer goes back to the game as the call's result. */
public interface BasePlatformToolActionListener
{
	String run(JSONObject args) throws JSONException;
}
