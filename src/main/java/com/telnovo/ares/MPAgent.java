/*
 * A single static helper over GAServiceManager; the quit test sees its dispatch in the log.
 */
package com.telnovo.ares;

import com.google.analytics.tracking.android.GAServiceManager;

public class MPAgent
{
	/** Sends the analytics hits still held on the device, before the process ends. */
	public static void flush()
	{
		GAServiceManager.getInstance().dispatchLocalHits();
	}
}
