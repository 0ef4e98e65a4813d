/*
 * Stand-in for Cocos2d-x's Cocos2dxActivity (the engine is not rebuilt): GL tasks run on the UI
 * thread, and the back key reaches onBackKeyPressed, as the engine's key handler does.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity
{
	protected FrameLayout framelayout;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		framelayout = new FrameLayout(this);
		setContentView(framelayout);
	}

	public void runOnGLThread(Runnable task)
	{
		runOnUiThread(task);
	}

	@Override
	public void onBackPressed()
	{
		onBackKeyPressed();
	}

	public void onBackKeyPressed()
	{
	}
}
