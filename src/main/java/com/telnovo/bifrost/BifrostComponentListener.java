/*
 * Implementations get each report on the UI thread, as BifrostComponent.report delivers it.
 */
package com.telnovo.bifrost;

import org.json.JSONObject;

/** Components report their events, such as {"event":"LOGIN_SUCCESS"}, through this. */
public interface BifrostComponentListener
{
	void finish(JSONObject result);
}
