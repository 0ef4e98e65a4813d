/*
 * Hosts the game as a Cocos2d-x activity that loads the native "game" library, wires up platform
 * services in onCreate and forwards each lifecycle event to TelnovoApplication.bf. onCreate stores
 * the instance in a static field that the static entry points (doPlatformAction,
 * isActionSupported, platformToolCallback, getUUID) read, so these fail on a null instance until
 * onCreate has run. Requests from the game go through doPlatformAction into BasePlatformTool.
 * Events coming back from bf reach the script as JSON through platformToolCallback on the GL
 * thread. The back key leads through onBackKeyPressed to askQuit or switchToBackground, and
 * directQuit ends by killing the process.
 */
package com.telnovo.ares;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Logger;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.telnovo.bifrost.BifrostAccountComponent;
import com.telnovo.bifrost.BifrostComponentListener;
import com.weibo.sdk.android.Oauth2AccessToken;

import java.util.Date;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class ares extends Cocos2dxActivity
{
	private Context mCon = this;
	/**
	 * When non-empty, directQuit opens this with ACTION_VIEW just before exiting; an empty value
	 * means no page is opened.
	 */
	public String openUrlbeforeQuit = "";
	public ProgressDialog mDialog;
	public BasePlatformToolActionListener onCreateListener;
	 
	public BasePlatformToolActionListener quitListener = null;
	public BasePlatformToolActionListener finishListener = null;
	public BasePlatformToolActionListener onResumeListener = null;
	public BasePlatformToolActionListener onPauseListener = null;
	public Oauth2AccessToken sinaToken;
	public String networkStatus = "none";
	/**
	 * When non-empty, names a global script function that the back key runs instead of applying
	 * backButtonAction.
	 */
	public String luaCallbackOnClickBackButton;
	/**
	 * Read by onBackKeyPressed: "quit" may ask to exit, and any other value sends the app to the
	 * background.
	 */
	public String backButtonAction;
	public String packageName = null;
	public Resources rs = null;
	public Bundle sharedData;
	public BasePlatformTool mPlatformTool;
	private Handler progressBarHandler; // 进度条Handler
	private FrameLayout loadingFrame; //进度条控件组
	/**
	 * Counts show requests made through showProgress that no hide has yet matched; the loading
	 * view is hidden only when this falls back to zero.
	 */
	public int loadingShowCount = 0 ;
	private static ares sharedAres = null;

	private NetworkConnectivityListener mNetworkListener;

	public  ActivityResultListener activityResultListener = null;

	static  
	{  
		 System.loadLibrary("game");  		 
	}
	
	/**
	 * Returns true when ANDROID_ID is null or empty, or when Build.PRODUCT is "google_sdk" or
	 * "sdk"; for example, PRODUCT "sdk" gives true whatever the ID is.
	 */
	public boolean isEmulator() {
		String androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
		Log.d("ares", "ANDROID_ID: " + androidId);
		Log.d("ares", "Build.PRODUCT: " + Build.PRODUCT);
		if (TextUtils.isEmpty(androidId) || "google_sdk".equals(Build.PRODUCT) || "sdk".equals(Build.PRODUCT)) {
			return true;
		} else {
			return false;
		}
	}
      
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.packageName = this.getPackageName();
		this.rs = getResources();
		this.sharedData	 = new Bundle();			
		this.backButtonAction = "quit";
		this.luaCallbackOnClickBackButton = "";
		// Must happen before the static entry points are used, since each of them reads this
		// stored instance.
		this.setSharedAres(this);
		this.mNetworkListener = new NetworkConnectivityListener();
		this.mNetworkListener.startListening(this);
		this.mPlatformTool = new BasePlatformTool();
		this.mPlatformTool.sharedAres = this;
		this.mDialog = new ProgressDialog(this);
		this.mDialog.setMessage("Loading...");

		this.mDialog.setCancelable(false);
        
		/* 统计 */
		GoogleAnalytics mGa = GoogleAnalytics.getInstance(ares.this);
       	Tracker gaTracker = mGa.getTracker("UA-00000000-0");
       	gaTracker.set("&sc", "start");
       	mGa.getLogger().setLogLevel(Logger.LogLevel.INFO);
		
        // The hook runs only if something assigned it before this point, and it receives null
        // instead of an argument object.
        if (this.onCreateListener != null)
        {
            try
            {
                this.onCreateListener.run(null);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }	      
        // The layout is resolved by name at runtime, so it must exist in this package's resources;
        // showProgress later looks up loadingFrame and loadingImage inside it.
        framelayout.addView(View.inflate(ares.this, rs.getIdentifier("game_demo", "layout", packageName), null));
        
        //ga 加载完游戏
		gaTracker.set("&cd", "Load");
		gaTracker.send(MapBuilder.createAppView().build());
		GoogleGaUtils.initTime = new Date().getTime();
		
		TelnovoApplication.bf.init(this, new BifrostComponentListener()
		{
            @Override
            public void finish(JSONObject d) 
            {
                // Every event reaches the game through platformToolCallback below; LOGOUT_SUCCESS
                // also shows a dialog that can only be closed by confirming.
                String event = d.optString("event");
                if ("LOGOUT_SUCCESS".equals(event)) 
                {
                	// 注销账号后需要重新登录游戏。
                	Dialog dialog = new AlertDialog.Builder(ares.getSharedAres())
				    .setTitle("提示")
				    .setMessage("注销账号，需要重新登录游戏。")
				    .setPositiveButton("确定", new DialogInterface.OnClickListener()
				    {
		            	public void onClick(DialogInterface dialog, int whichButton)
		            	{
		            		//这里写一个奇怪的跳转，重新启动游戏然后退出。
							Intent i = getBaseContext().getPackageManager()
							.getLaunchIntentForPackage(
							getBaseContext().getPackageName());
							i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
							ares.this.startActivity(i);
							
		            		ares.this.directQuit(); 

		            	}
		            }).create();	
                	dialog.setCanceledOnTouchOutside(false); // 该对话框以外的区域点击不会自动消失。
                	dialog.setCancelable(false);// 点击对话框以外区域、点击返回键的时候，不会消失。
                	dialog.show();
                }

                ares.platformToolCallback(d.toString());
            }
        });

        TelnovoApplication.bf.onCreate(savedInstanceState);
	}
        
	protected void onStart()
    {
    	super.onStart();
    	// onStop stops the listener, so it is started again on every start; onCreate has already
    	// started it once.
    	this.mNetworkListener.startListening(this);
        TelnovoApplication.bf.onStart();
    }
    
	//在主线程中显示进度条
	public void showProgress(final int style) {
		// Reads the static instance; while that is unset, the call does nothing.
		if(this.sharedAres == null) return;
		this.sharedAres.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				int loadingImageId = rs.getIdentifier("loadingImage", "id", packageName);
				int loadingFrameId = rs.getIdentifier("loadingFrame", "id", packageName);
				//style==1 ,不显示等待图,显示loading View; style==2 ,显示等待图,显示loading View; 其他值, 隐藏loading View.
				boolean checkShowCount = true;
				// Style 1 shows the frame without the image, style 2 shows it with the image, and
				// any other value counts as a hide request.
				if(style == 1){
					sharedAres.loadingShowCount++;
					if( !checkShowCount || sharedAres.loadingShowCount > 0){
						FrameLayout loadingFrame = (FrameLayout)getSharedAres().framelayout.findViewById(loadingFrameId);
						loadingFrame.setVisibility(View.VISIBLE);
						loadingFrame.findViewById(loadingImageId).setVisibility(View.GONE);
					}
				}else if(style == 2){
					sharedAres.loadingShowCount++;
					if( !checkShowCount || sharedAres.loadingShowCount > 0){
						FrameLayout loadingFrame = (FrameLayout)getSharedAres().framelayout.findViewById(loadingFrameId);
						loadingFrame.setVisibility(View.VISIBLE);
						loadingFrame.findViewById(loadingImageId).setVisibility(View.VISIBLE);
					}
				}else{
					sharedAres.loadingShowCount--;
					// Clamping stops extra hide calls from pushing the count below zero, which
					// would otherwise make later show calls fail to reveal the frame.
					if(sharedAres.loadingShowCount < 0) sharedAres.loadingShowCount = 0;
					if( !checkShowCount || sharedAres.loadingShowCount == 0){
						FrameLayout loadingFrame = (FrameLayout)getSharedAres().framelayout.findViewById(loadingFrameId);
						loadingFrame.setVisibility(View.GONE);
					}
				}
			}
		});
	}
    @Override
    protected void onPause()
    {
    	super.onPause();
        Log.i("ares", "ares in onPause  ");
		TelnovoApplication.bf.onPause();
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        Log.i("ares", "ares in onResume");
		TelnovoApplication.bf.onResume();
	}
    
    @Override
    protected void onStop()
    {
    	super.onStop();

    	this.mNetworkListener.stopListening();
        TelnovoApplication.bf.onStop();
    }
    
    @Override
    protected void onDestroy()
    {
    	super.onDestroy();

        TelnovoApplication.bf.onDestroy();
    }
    
    @Override
    protected void onNewIntent(Intent intent)
    {
    	super.onNewIntent(intent);

        TelnovoApplication.bf.onNewIntent(intent);
    }

    public static ares getSharedAres()
    {
        return sharedAres;
    }

    public static void setSharedAres(ares sharedAres)
    {
    	ares.sharedAres = sharedAres;
    }

    public void directQuit()
    {
    	getSharedAres().runOnUiThread(new Runnable()
    	{
    		public void run()
    		{
    			// Steps run in order on the UI thread: the optional URL, the quit hook,
    			// MPAgent.flush, ending the analytics session, finish, and then killing the
    			// process, so work these steps hand to other threads may never run.
    			if (getSharedAres().openUrlbeforeQuit.length() > 0)
    			{
    				Uri uri = Uri.parse(getSharedAres().openUrlbeforeQuit);
    				Intent it = new Intent(Intent.ACTION_VIEW, uri);
    				getSharedAres().startActivity(it);
    			}

    			if (getSharedAres().quitListener != null)
    			{
    				try
    				{
    					getSharedAres().quitListener.run(null);
    				}
    				catch (JSONException e)
    				{
    					e.printStackTrace();
    				}
    			}
    			MPAgent.flush();
    			GoogleGaUtils.session("end");
    			GoogleGaUtils.logout();
    			getSharedAres().finish();

    			android.os.Process.killProcess(android.os.Process.myPid());
    		}
    	});
    }
    
    public void askQuit()
    {
    	getSharedAres().runOnUiThread(new Runnable()	
    	{
    		public void run()
    		{
    			Dialog dialog = new AlertDialog.Builder(ares.getSharedAres())
    			.setTitle("提示")
    			.setMessage("是否要退出游戏？")
    			.setPositiveButton("确定", new DialogInterface.OnClickListener()
    			{
    				public void onClick(DialogInterface dialog, int whichButton)
    				{
    					ares.this.directQuit();
    				}
    			}).setNegativeButton("取消", new DialogInterface.OnClickListener()
    			{
    				public void onClick(DialogInterface dialog, int whichButton)
    				{
    				}
    			}).create();// 创建
    			dialog.show();
    		}
    	}
    	);
    }

    public void switchToBackground()
    {
    	getSharedAres().runOnUiThread(new Runnable()
    	{
    		public void run()
    		{
    			Intent homeIntent = new Intent(Intent.ACTION_MAIN);
    			homeIntent.addCategory(Intent.CATEGORY_HOME);
    			homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    			getSharedAres().startActivity(homeIntent);
    		}
    	});

    }

    public void onBackKeyPressed()
    {
    	// A registered script callback takes precedence over backButtonAction; "hide" and any
    	// unrecognised action both send the app to the background.
    	if (luaCallbackOnClickBackButton.length() > 0)
    	{
    		nativeExecuteGlobalFunction(luaCallbackOnClickBackButton);
    	}
    	else if (backButtonAction.equals("quit"))
    	{
    		// With "quit", the confirmation dialog appears only when the account component's
    		// isExit() returns false; otherwise this press does nothing here.
    		BifrostAccountComponent accountComponent = (BifrostAccountComponent) TelnovoApplication.bf.getComponent("account");
            if (!accountComponent.isExit()) 
            {
            	askQuit();
            } 
    		
    	}
    	else if (backButtonAction.equals("hide"))
    	{
    		switchToBackground();
    	}
    	else
    	{
    		switchToBackground();
    	}
    }

	/**
	 * Entry point for native code: it delegates to the shared instance's BasePlatformTool and
	 * returns that result string, which is empty on bad JSON.
	 */
	public static String doPlatformAction(String json)
	{
		return getSharedAres().mPlatformTool.doAction(json);
	}

	public static boolean isActionSupported(String action)
    {
		return getSharedAres().mPlatformTool.isActionSupported(action);
    }

	@Override
	public void onLowMemory() 
	{
		super.onLowMemory();
		// Asks native code to drop its cached data when the system reports low memory.
		nativePurgeCacheData();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The result goes to bf first, then to the optional listener, and only then to the base
		// class.
		TelnovoApplication.bf.onActivityResult(requestCode, resultCode, data);

		if (this.activityResultListener != null)
		{
			this.activityResultListener.onActivityResult(requestCode, resultCode, data);
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	public static void platformToolCallback(final String message)
	{
		// Queued on the Cocos2d-x GL thread, so the global script function PlatformToolCallback
		// runs there with the message as its string argument rather than on the calling thread.
		getSharedAres().runOnGLThread(new Runnable()
		{
			public void run()
			{
				nativeExecuteGlobalFunctionWithString("PlatformToolCallback", message);
			}
		});
	}
	
	public static native void nativeExecuteGlobalFunction(String name);
	public static native void nativeExecuteGlobalFunctionWithString(String name, String s);
	public static native void nativeExecuteFunctionByHandler(int handler);
	public static native void nativeExecuteFunctionByHandlerWithString(int handler, String s);
	public static native void nativePurgeCacheData();
	
	public static String getUUID(){
		TelephonyManager tm = (TelephonyManager)getSharedAres().getSystemService(Context.TELEPHONY_SERVICE);
		// Puts "1" in front of the telephony device ID; an ID of 123 gives "1123".
		return "1"+tm.getDeviceId();
	}
}
