/*
 * Tracks connectivity for one activity at a time. startListening registers a receiver for
 * connectivity broadcasts and reads the state once, each broadcast rereads it, and stopListening
 * unregisters. Any connected network other than Wi-Fi counts as mobile.
 */
package com.telnovo.ares;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Keeps the activity's networkStatus at "wifi", "mobile" or "none" while it listens. */
public class NetworkConnectivityListener
{
	private ares mAres;

	private BroadcastReceiver mReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			update();
		}
	};

	public void startListening(ares activity)
	{
		// Drops any earlier registration first, so two starts in a row never leave two receivers
		// registered.
		stopListening();
		mAres = activity;
		mAres.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		// Sets networkStatus now instead of waiting for the next broadcast.
		update();
	}

	/** Does nothing when not listening. */
	public void stopListening()
	{
		if (mAres != null)
		{
			mAres.unregisterReceiver(mReceiver);
			mAres = null;
		}
	}

	private void update()
	{
		// Relies on mAres being set, which holds when this is called from startListening or from
		// the registered receiver.
		NetworkInfo info = ((ConnectivityManager) mAres.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (info == null || !info.isConnected())
		{
			mAres.networkStatus = "none";
		}
		else
		{
			mAres.networkStatus = info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
		}
	}
}
