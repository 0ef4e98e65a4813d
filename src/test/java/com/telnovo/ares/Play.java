/*
 * Feeds requests to a live activity for manual runs: start it with -Drequests naming a UTF-8 file
 * of one JSON request per line. It asserts nothing.
 */
package com.telnovo.ares;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.cocos2dx.lib.ShadowGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start, not a test: sends each line of -Drequests to ares as Lua does, then prints what reached Lua. */
@RunWith(RobolectricTestRunner.class)
public class Play
{
	@Test
	public void play() throws Exception
	{
		Robolectric.buildActivity(ares.class).setup();
		// Without the property, Paths.get gets null and throws NullPointerException.
		for (String line : Files.readAllLines(Paths.get(System.getProperty("requests")), StandardCharsets.UTF_8))
		{
			System.out.println(line + "\n\t-> " + ares.doPlatformAction(line));
			// Drains the UI thread after each line so toasts and Lua reports land before the next
			// request.
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("Reached Lua:");
		for (String call : ShadowGame.lua)
		{
			System.out.println("\t" + call);
		}
	}
}
