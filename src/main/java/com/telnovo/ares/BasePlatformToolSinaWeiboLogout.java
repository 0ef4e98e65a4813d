/*
 * Forgets the stored Weibo token, so IsExpired answers "true" afterwards.
 */
package com.telnovo.ares;

import org.json.JSONObject;

public class BasePlatformToolSinaWeiboLogout implements BasePlatformToolActionListener
{
	public String run(JSONObject args)
	{
		ares.getSharedAres().sinaToken = null;
		return "";
	}
}
