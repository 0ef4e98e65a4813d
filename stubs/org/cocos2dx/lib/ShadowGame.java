/*
 * Stand-in for the native library "game" (the engine and the game's Lua, not rebuilt): a Robolectric
 * shadow of ares's native methods that records each call as one line.
 */
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Each call only appends one line to lua, joined by spaces: the name, the name and string, or
 * "handler", number and string.
 */
@Implements(className = "com.telnovo.ares.ares")
public class ShadowGame extends ShadowActivity
{
	public static final List<String> lua = new ArrayList<String>();

	@Implementation
	protected static void nativeExecuteGlobalFunction(String name)
	{
		lua.add(name);
	}

	@Implementation
	protected static void nativeExecuteGlobalFunctionWithString(String name, String s)
	{
		lua.add(name + " " + s);
	}

	@Implementation
	protected static void nativeExecuteFunctionByHandlerWithString(int handler, String s)
	{
		lua.add("handler " + handler + " " + s);
	}

	@Implementation
	protected static void nativePurgeCacheData()
	{
		lua.add("nativePurgeCacheData");
	}
}
