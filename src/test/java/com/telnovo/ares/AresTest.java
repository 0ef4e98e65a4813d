/*
 * Drives the game activity end to end under Robolectric. Each test builds a fresh ares, sends JSON
 * requests through ares.doPlatformAction as Lua would, and drains the main looper. It then checks
 * what reached Lua in ShadowGame.lua, the hits GAServiceManager holds, started intents, views and
 * the log. send and lua() swap quote marks both ways, so requests and expectations can both be
 * written with single quotes.
 */
package com.telnovo.ares;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;

import com.google.analytics.tracking.android.GAServiceManager;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.cocos2dx.lib.ShadowGame;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AresTest
{
	// Requests are written with ' for ".
	private static final String TOOL = "{'action':'BasePlatformTool";
	private static final String SINA = "{'action':'SinaWeibo";
	/**
	 * GAServiceManager's one shared list of held hits, the same object across tests.
	 */
	private List<Map<String, String>> hits = GAServiceManager.getInstance().hits;
	private ActivityController<ares> controller;
	private ares game;

	@Before
	public void start()
	{
		// Both lists outlive a test, so they are emptied before the activity is built, which then
		// adds its start hit.
		ShadowGame.lua.clear();
		hits.clear();
		// setup takes the activity through create, start, resume and visible.
		controller = Robolectric.buildActivity(ares.class).setup();
		game = controller.get();
	}

	private String send(String json)
	{
		String answer = ares.doPlatformAction(json.replace('\'', '"'));
		// Runs whatever was posted to the UI thread, such as toasts and reports, before the caller
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
		return answer;
	}

	private String lua()
	{
		// Turns double quotes back into single ones so expected Lua calls read like the requests.
		return ShadowGame.lua.toString().replace('"', '\'');
	}

	private Intent started()
	{
		// Each call takes the next started intent off the queue, so repeated calls see launches in
		// order.
		return shadowOf(game).getNextStartedActivity();
	}

	private int visibility(String id)
	{
		// Resolves the view id by resource name at run time.
		return game.findViewById(game.getResources().getIdentifier(id, "id", game.getPackageName())).getVisibility();
	}

	private void click(int button)
	{
		// Clicks a button of the latest dialog, then runs what the click posts.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startsWithGameViewAndStartHit()
	{
		assertTrue(game.getApplication() instanceof TelnovoApplication);
		assertEquals(View.GONE, visibility("loadingFrame"));
		// TreeMap sorts the keys so the string is stable; hit 0 is the start app view sent during
		// setup.
		assertEquals("{&cd=Load, &sc=start, &t=appview, &tid=UA-00000000-0}", new TreeMap<String, String>(hits.get(0)).toString());
	}

	@Test
	public void dispatchAnswersEmptyOnBadRequestsAndBlanksAppKeyInLog()
	{
		// Unparsable text, a request with no action and an unknown action all answer empty.
		assertEquals("", send("not json") + send("{'name':'x'}") + send("{'action':'NoSuchAction','app_key':'secret'}"));
		// Without "value" the request fails, so backButtonAction keeps its starting "quit".
		assertEquals("", send(TOOL + "SetBackButtonAction'}"));
		assertEquals("quit", game.backButtonAction);
		String log = ShadowLog.getLogsForTag("ares").toString();
		// The logged request shows app_key with its value blanked.
		assertTrue(log.contains("\"app_key\":\"\"") && !log.contains("secret"));
		// Support is decided by name: this action is refused, while an unknown one still counts as
		// supported.
		assertFalse(ares.isActionSupported("PlatformToolWeixinShare"));
		assertTrue(ares.isActionSupported("NoSuchAction"));
	}

	@Test
	public void luaRegisteredActionReachesItsHandler()
	{
		// Registers Share with Lua handler 7; the later Share request reaches handler 7 as JSON
		// text.
		send(TOOL + "AddActionListener','name':'Share','handler':7}");
		send("{'action':'Share'}");
		assertEquals("[handler 7 {'action':'Share'}]", lua());
	}

	@Test
	public void opensUrl()
	{
		send(TOOL + "OpenURL','url':'http://localhost/'}");
		assertEquals("http://localhost/", started().getDataString());
	}

	@Test
	public void answersExternalStoragePath()
	{
		assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), send(TOOL + "GetExternalStoragePath'}"));
	}

	@Test
	public void quitOpensPendingUrlFlushesHitsFinishesAndKills()
	{
		// With this quit listener, quitting first starts HOME and then the stored URL, in that
		// order of started intents.
		game.quitListener = new BasePlatformToolSwitchToBackground();
		send(TOOL + "SetOpenURLBeforeQuit','url':'http://localhost/bye'}");
		send(TOOL + "QuitGame'}");
		assertTrue(started().hasCategory(Intent.CATEGORY_HOME));
		assertEquals("http://localhost/bye", started().getDataString());
		// The flush logged one hit, the start one, so the end app view and the play timing were
		// sent after it and still wait in hits.
		assertEquals(1, ShadowLog.getLogsForTag("GAV3").size());
		assertEquals("end timing", hits.get(0).get("&sc") + " " + hits.get(1).get("&t"));
		// Quitting both finishes the activity and kills the process.
		assertTrue(game.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void backKeyCallsLuaFirstThenGoesHomeOrAsks()
	{
		send(TOOL + "SetBackButtonCallback','callback':'onBack'}");
		// With a callback set, back goes to Lua.
		game.onBackPressed();
		assertEquals("[onBack]", lua());
		send(TOOL + "SetBackButtonCallback','callback':''}");
		send(TOOL + "SetBackButtonAction','value':'hide'}");
		// With no callback, hide sends the game home.
		game.onBackPressed();
		assertTrue(started().hasCategory(Intent.CATEGORY_HOME));
		send(TOOL + "SetBackButtonAction','value':'quit'}");
		game.onBackPressed();
		// quit asks first: the negative button keeps the game running and the positive one
		// finishes it.
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(game.isFinishing());
		game.onBackPressed();
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
	}

	@Test
	public void loadingIndicatorCounts()
	{
		// Styles 1 and 2 each count one show and style 0 one hide. Two shows less one hide leave
		// 1, so the frame stays; two more hides hide it, and the count stops at 0 rather than
		// going negative. Style 2 also shows the image that style 1 leaves gone.
		send(TOOL + "ShowLoading','style':1}");
		assertEquals(View.GONE, visibility("loadingImage"));
		send(TOOL + "ShowLoading','style':2}");
		assertEquals(View.VISIBLE, visibility("loadingImage"));
		send(TOOL + "ShowLoading','style':0}");
		assertEquals(View.VISIBLE, visibility("loadingFrame"));
		send(TOOL + "ShowLoading','style':0}");
		send(TOOL + "ShowLoading','style':0}");
		assertEquals(View.GONE, visibility("loadingFrame"));
		assertEquals(0, game.loadingShowCount);
	}

	@Test
	public void showsToast()
	{
		send(TOOL + "ShowToastText','text':'Hello'}");
		assertEquals("Hello", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void switchesToBackground()
	{
		send(TOOL + "SwitchToBackground'}");
		assertTrue(started().hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void reloadChannelRelaunchesAndQuits()
	{
		// The relaunch intent targets this same activity, and the old one finishes.
		send(TOOL + "ReloadChannel'}");
		assertEquals(game.getComponentName(), started().getComponent());
		assertTrue(game.isFinishing());
	}

	@Test
	public void deviceInfoFollowsNetwork() throws Exception
	{
		Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "");
		shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("86");
		// Robolectric starts with a connected mobile network as the active one.
		assertEquals("mobile", game.networkStatus);
		controller.pause().stop().start();
		// After the stop and start, a broadcast with no active network must still turn
		// networkStatus to none.
		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		game.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// The fixed MAC that recent Android releases report.
		assertEquals("02:00:00:00:00:00", send("{'action':'PlatformTool_GetMac'}"));
		JSONObject info = new JSONObject(send(TOOL + "GetEquipInfo'}"));
		// isEmulator answers true under Robolectric.
		assertEquals("none true", info.getString("network") + " " + info.getBoolean("emulator"));
		assertEquals("186", send(TOOL + "GetDeviceID'}"));
		controller.pause().stop();
	}

	@Test
	public void orderNumberIsDeviceIdAndTime()
	{
		// GetOrder puts 13 digits of epoch milliseconds after getUUID's answer, which is the text
		// before them here.
		assertTrue(send(TOOL + "GetOrder'}").matches("1null\\d{13}"));
	}

	@Test
	public void sinaWeiboLoginSetAuthExpirySendAndLogout()
	{
		// A send before login fails, as no token is stored. Login then gives a token of the app
		// key, a dot and the time, valid for 86400 seconds, and the second send succeeds.
		send(SINA + "Send','text':'hi'}");
		send(SINA + "Login','app_key':'123','redirect_url':'http://localhost/cb'}");
		send(SINA + "Send','text':'hi'}");
		assertTrue(lua().matches(".*Send','result':'fail.*Login','result':'success','token':'123\\.\\d+','expires_in':86400}.*Send','result':'success'}]"));
		// A negative expires_in gives an expired token and 60 seconds a valid one, and logout
		// clears it.
		send(SINA + "SetAuth','token':'abc','expires_in':-1}");
		assertEquals("true", send(SINA + "IsExpired'}"));
		send(SINA + "SetAuth','token':'abc','expires_in':60}");
		assertEquals("false", send(SINA + "IsExpired'}"));
		send(SINA + "Logout'}");
		assertEquals("true", send(SINA + "IsExpired'}"));
	}

	@Test
	public void gaStatSendsEventHit()
	{
		send(TOOL + "GaStat','category':'shop','event':'buy','label':'sword','value':3}");
		// This is hit 1, since the start app view is hit 0; the event shares &cd and &sc with it
		// and carries value 3 as text.
		assertEquals("{&cd=Load, &ea=buy, &ec=shop, &el=sword, &ev=3, &sc=start, &t=event, &tid=UA-00000000-0}", new TreeMap<String, String>(hits.get(1)).toString());
	}

	@Test
	public void accountLoginDropsFastRepeatAndLogoutRelaunches() throws Exception
	{
		// Login sends ANDROID_ID as uid. The second login 5 ms later is dropped as a fast repeat,
		// and after a further second one goes through again.
		Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "guest1");
		send("{'action':'BifrostAccountLogin'}");
		Thread.sleep(5);
		send("{'action':'BifrostAccountLogin'}");
		assertEquals("[PlatformToolCallback {'event':'LOGIN_SUCCESS','uid':'guest1'}]", lua());
		Thread.sleep(1000);
		send("{'action':'BifrostAccountLogin'}");
		send("{'action':'BifrostAccountLogout'}");
		assertTrue(lua().matches(".*LOGIN.*LOGIN.*PlatformToolCallback \\{'event':'LOGOUT_SUCCESS'}]"));
		// Logout brings up a dialog whose positive button relaunches the game and finishes this
		// activity.
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(game.getComponentName(), started().getComponent());
		assertTrue(game.isFinishing());
	}

	@Test
	public void lowMemoryPurgesEngineCache()
	{
		// Low memory asks the engine to purge its cached data.
		game.onLowMemory();
		assertEquals("[nativePurgeCacheData]", lua());
	}
}
