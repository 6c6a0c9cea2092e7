/*
 * Connects a native game library to an Android activity. The static block loads the library, and
 * the native declarations are the calls into it. The static methods wrap assets, private files,
 * sound, ad views, permissions, locale and clock behind plain int, byte[] and String signatures.
 * onCreate sets up storage paths, screen scale, sound, ads and the layout, then runs mainDisplay
 * on the UI thread; mainDisplay passes file-system paths to native code and attaches the GL
 * surface, a spinner and an EchoEditText. Most state sits in static fields or in GpTouchGameInit,
 * where ad, permission and reward callbacks write integer states that getters read back. onCreate
 * must set mInstance, myActivity and the layout before any static helper runs, and onDestroy ends
 * the whole process.
 */
package com.dorvovio.mercenaryheroes;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dorvovio.mercenaryheroes.gptouchplus.GpTouchActivity;
import com.dorvovio.mercenaryheroes.gptouchplus.GpTouchGLSurfaceView;
import com.dorvovio.mercenaryheroes.gptouchplus.GpTouchGameInit;
import com.dorvovio.mercenaryheroes.gptouchplus.GpTouchRenderer;
import com.dorvovio.mercenaryheroes.gptouchplus.GpTouchSound;
import com.dorvovio.mercenaryheroes.network.GpTouchNetwork;
import com.dorvovio.mercenaryheroes.spritetext.EchoEditText;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Vector;

/**
 * Single game activity; its static fields stand in for instance state, so they are only meaningful
 * after onCreate has assigned mInstance and the layout-derived views.
 */
public class Natives extends GpTouchActivity {
	
	static {
		// Loading in a static initializer binds every native method below when the class is first
		// loaded, so no native call can run before the library exists; if the library is missing,
		// class loading fails with UnsatisfiedLinkError and the activity never starts.
		System.loadLibrary("mercenaryheroesGame"); 
	}


	// ===========================================================
	// Constants
	// ===========================================================

	public static native void nativePurchaseState(int state, int requestCode);
	public static native String setPublicKey();

	public static native void nativeInit(int w, int h);
	public static native int nativeCheckGameState();
	public static native void nativeRender();
	public static native void nativeResize(int w, int h);
	public static native void nativeDestroy();
	public static native void nativePause();
	public static native void nativeResume();
	public static native void nativeTouchesBegin(int id, float x, float y);
	public static native void nativeTouchesEnd(int id, float x, float y);
	public static native void nativeTouchesCancel(float x, float y);
	public static native void nativeTouchesMove(int[] ids, float[] xs, float[] ys);
	public static native void nativeTouchesClear(int id, float x, float y);

	public static native void nativeReloadTexture();
	public static native void nativeTextEnter(int textLength, int direct);
	/**
	 * Called only from initializeFileSystem, with the APK path, the files directory and the
	 * resource directory whose trailing slash has been trimmed.
	 */
	public static native void nativeFileSystem(String apkPath, String sysPath, String resPath);
	
	public static native void nativeSetTexture(byte[] textureData);
	public static native void nativeSetDataForSize(byte[] startBuffer);
	public static native void setTextureEx(byte[] buf, int color_fmt, int pixel_fmt, int length );

	public static native void nativeSetString(byte[] getStringData);

	public static native void nativeSetGplusLoginSuccess();
	public static native void nativeSetAppInit(int nInit); 
	public static native void nativeSetNotice(String[] noteContext);
	
	public static native void nativePlusTapjoyReward(int reward);
	
	public static native void nativeADMovRewardCanShow();

	
	public static native void nativeSendTotalRanking(byte[] ranking, int score, int count);
	
	public static native void nativeSendMyRanking(int rank, int score);
	
	public static native void nativeSendTotalRankingWeekly(byte[] ranking, int score, int count);
	public static native void nativeSendMyRankingWeekly(int rank, int score);
	
	public static native void nativeCallPushServer();
	public static native int nativeGetPushMode();
	
	
	// ===========================================================
	// Fields
	// ===========================================================
	public static String TAG = "Natives";
	public static TextView mProgressPercent;
	public static TextView mProgressFraction;
	public static TextView mStatusText;
	public static View mCellMessage;
	public static View mDashboard;
	public static Button mPauseButton;
	public static Button mWiFiSettingsButton;
	private final String mStoreUrl;
	public static String[] mNoticeUrl;
	/**
	 * Starts true and is recomputed in initializeScreen from the raw display size; isLandscape
	 * reads it back.
	 */
	public static boolean mLandscape = true;
	static final int REQUEST_PHONE_STATE = 101;
	static final int REQUEST_GET_ACCOUNTS = 102;
	public static TextView mTimeRemaining;
	public static TextView mAverageSpeed;
	/**
	 * Assigned in onCreate; mainDisplay declares a local with the same name, so the signature
	 * lookup there does not touch this field.
	 */
	public static PackageManager manager;
	public static AdRequest adRequest1;
	public static AdView adview;
	public static AdView adview2;
	public static AdView adview3;
	/**
	 * External and internal resource roots; onCreate trims their trailing slash, and
	 * getResourceDir and initializeFileSystem pick one by mExternalAvailable.
	 */
	public static String mExternalDir;
	public static String mInternalDir;
	public static File mFilesDir;
	public static AssetManager mAssetManager;
	public static String mApkFilePath;
	public static Bundle mSaveInstanceState;
	/**
	 * Editor reference size, 800 x 480 in landscape; initializeScreen switches it to 480 x 800 for
	 * portrait before computing the scale factors.
	 */
	public static int mScreenWidth = 800;
	public static int mScreenHeight = 480;
	/**
	 * Device pixels per editor pixel on each axis, written by initializeScreen; the 1.0 defaults
	 * hold only until onCreate measures the display.
	 */
	public static float mScaleW = 1.0f;
	public static float mScaleH = 1.0f;
	public static EditText etext_test;
	public static EditText etext_Nickname;
	public static EditText etext_Email;

	/**
	 * Set first thing in onCreate; SetOrientation, gameDisplay and initializeFileSystem
	 * dereference it, so calling them before onCreate throws NullPointerException.
	 */
	private static Natives mInstance;
	private static PowerManager mPowerManager;
	private static PowerManager.WakeLock mWakeLock;


	
	/**
	 * Compares the default JVM locale's country code case-insensitively with "kr"; OnGetNation and
	 * OnGetCountry instead read the locale from the resource configuration, which can differ.
	 */
	public static boolean isLocaleKr()
	{
		Locale device_locale = Locale.getDefault();
		String temp = device_locale.getCountry();
		temp = temp.toLowerCase();
		if( temp.equalsIgnoreCase("kr")) return true;
		return false;
	}
	
	/**
	 * Returns whichever root initializeFileSystem passes to native code, so Java and native agree
	 * on one resource directory.
	 */
	public static String getResourceDir()
	{
		if (mExternalAvailable) return mExternalDir;
		else return mInternalDir;
	}

	/**
	 * Requires mInstance, mFilesDir and the chosen directory field to be set by onCreate; any
	 * exception, including a NullPointerException from an unset field, is rethrown as
	 * RuntimeException so startup stops instead of running with no paths.
	 */
	public static void initializeFileSystem()
	{
		try {
			// get apk file path
			mApkFilePath = mInstance.getPackageResourcePath();

			// initialize file system in native code.
			if (mExternalAvailable) {
				// remove ending slash
				if (mExternalDir.endsWith("/")) {
					// Trims one trailing slash, e.g. "/a/b/" becomes "/a/b", so the native side
					// can append "/name" without doubling the separator.
					mExternalDir = mExternalDir.substring(0, mExternalDir.length() - 1);
				}
				Log.d(TAG, "apk file path: " + mApkFilePath);
				Log.d(TAG, "sys file path: " + mFilesDir.getAbsolutePath());
				Log.d(TAG, "external res file path: " + mExternalDir);
				nativeFileSystem(mApkFilePath, mFilesDir.getAbsolutePath(), mExternalDir);
			} else {
				// remove ending slash
				if (mInternalDir.endsWith("/")) {
					mInternalDir = mInternalDir.substring(0, mInternalDir.length() - 1);
				}
				Log.d(TAG, "apk file path: " + mApkFilePath);
				Log.d(TAG, "sys file path: " + mFilesDir.getAbsolutePath());
				Log.d(TAG, "internal res file path: " + mInternalDir);
				
				nativeFileSystem(mApkFilePath, mFilesDir.getAbsolutePath(), mInternalDir);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static int gdata1 = 0;
	public static int gdata2 = 0;
	public static int gdata3 = 0;
	public static int gdata4 = 0;
	public static String gdata = null;
	public static String gstelecom = "";
	public static String phonenumber = null;

	public static PackageManager mPackageManager = null;
	public static String mLibDir;
	/**
	 * Cleared in onCreate before any branch reads it, so with the code as shown the internal data
	 * directory is the one used.
	 */
	public static boolean mExternalAvailable = false;
	
	public static boolean mLoadedLibrary = false;

	private static boolean mOpendWebView = false;
	private static boolean mOpendWebView2 = false;
	private static boolean mOpendWebView3 = false;

	/**
	 * Per-instance guards for the three banner listeners; for adview3 the flag keeps a failure
	 * from overwriting a state that a load or an earlier failure already set.
	 */
	public boolean adLoadingCheck1 = false;
	public boolean adLoadingCheck2 = false;
	public boolean adLoadingCheck3 = false;

	// ===========================================================
	// Normal 배너 광고변수 선언 
	// ===========================================================
	public static LinearLayout adLayout;
	public static LinearLayout adLayout2;
	public static LinearLayout adLayout3;
	
	public static String s_NickName = "";
	public static String s_Email = "";
	private static byte[] receiveData = null;
	private static int receiveLength = 0;
	
	private static FrameLayout mDownloadLayout = null;
	private static FrameLayout mVideoLayout = null;
	
	/**
	 * Stays null until mainDisplay creates it, which is why every setAutomata* method checks for
	 * null and does nothing before then.
	 */
	private static EchoEditText mInputText = null;

	private static ProgressDialog mProgressDialog;
	private static AlertDialog mAlertDialog;
	
	private static boolean mIsFrameLayoutVisible = false;	
	
	public static ProgressBar mPB;

	private static String mPackageName = "";

	/**
	 * Shared layout-parameter presets; mainDisplay uses the centred one for the progress spinner.
	 */
	public static final FrameLayout.LayoutParams FRAMELAYOUT_WRAP = new FrameLayout.LayoutParams (
			FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
	public static final FrameLayout.LayoutParams FRAMELAYOUT_FILL = new FrameLayout.LayoutParams (
			FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
	public static final FrameLayout.LayoutParams FRAMELAYOUT_TOP_LEFT = new FrameLayout.LayoutParams (
			FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
	public static final FrameLayout.LayoutParams FRAMELAYOUT_BOTTOM_RIGHT = new FrameLayout.LayoutParams (
			FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
	public static final FrameLayout.LayoutParams FRAMELAYOUT_CENTER_CENTER = new FrameLayout.LayoutParams (
			FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
	static ConnectivityManager mConnectivityManager = null;
	
	public static int mWidth;
	public static int mHeight;
	/**
	 * Set by onPause and cleared by onResume, so nativeResume is only called after a matching
	 * nativePause.
	 */
	public static boolean bPaused = false;
	public static GLSurfaceView mGLView;
	private static InterstitialAd interstitialAd;

	private static ProgressBar mProgressBar;
	
	public static GpTouchNetwork mNetwork = null;

	public static long mAnimationInterval = 0;

	/**
	 * Output of readTextFile: one element per line of the last text asset read, or null if the
	 * read failed or the asset was empty; totalLineCnt holds its length.
	 */
	public static String[] getString = null;
	
	public static int totalLineCnt = 0;
	
	/**
	 * Banner and medium-rectangle sizes in device pixels, measured in mainDisplay; the OnAD*
	 * getters return 0 before that.
	 */
	public static int mAdWidth;
	public static int mAdHeight;
	public static int mAdHalfWidth;
	public static int mAdHalfHeight;

	// ===========================================================
	// Constructors
	// ===========================================================
	public Natives()
	{
		mStoreUrl = "https://play.google.com/store/apps/details?id=com.dorvovio.larvaheroesfree";
		// Stays 0 until mainDisplay reads the package signatures and overwrites it.
		g_SigCode = 0;
	}

	static long kill_count = 0;
	static long play_time = 0;
	static long total_score = 0;
	
	static long cur_stage = 0;
	static long player_level = 0;

	
	float m_nRealScrWidth, m_nRealScrHeight;
	float m_scaleDX, m_scaleDY;

	int g_SigCode;
	
	// ===========================================================
	// New Methods
	// ===========================================================
	
	private String Msg;
	
	public static boolean isLandscape()
	{
		return mLandscape;
	}
	
	/**
	 * Reads back the value mainDisplay stored through GpTouchGameInit.SetSignCode.
	 */
	public static int getSignCode()
	{
		return GpTouchGameInit.GetSignCode();
	}

	public static int getWidth()
	{
		return mWidth;
	}
	
	public static int getHeight()
	{
		return mHeight;
	}

	/**
	 * Derives orientation and scale from mWidth and mHeight, so onCreate must measure the display
	 * first. Example: 1280 x 720 is landscape, keeps 800 x 480, giving mScaleW 1.6 and mScaleH
	 * 1.5; 720 x 1280 is portrait, switches to 480 x 800, giving 1.5 and 1.6. A square display
	 * counts as portrait.
	 */
	public void initializeScreen()
	{
		if (mWidth > mHeight) 
		{
			mLandscape = true;
		} 
		else 
		{
			mLandscape = false;
		}

		// landscape editor size : 800 x 480
		// portrait editor size : 480 x 800
		if (!isLandscape()) 
		{
			mScreenWidth = 480;
			mScreenHeight = 800;
		} 
		// Float casts keep the fraction; integer division would make 1280 / 800 equal 1 instead of
		// 1.6.
		mScaleW = (float) mWidth / (float) mScreenWidth;
		mScaleH = (float) mHeight / (float) mScreenHeight;
	}
	
	/**
	 * Any value other than the two handled leaves the requested orientation unchanged; needs
	 * mInstance, so it only works after onCreate.
	 */
	public static void SetOrientation(final int orientation)
	{
		Log.d(TAG, "SetOrientation: " + orientation);
		
		// 1: portrait, 2: landscape
		if (orientation == 1)
		{
			mInstance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		else if (orientation == 2)
		{
			mInstance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}

	/**
	 * Activity.runOnUiThread runs the task at once when called on the UI thread, so when onCreate
	 * calls this, mainDisplay completes before onCreate goes on to create the interstitial ad;
	 * from other threads it is queued.
	 */
	public static  void gameDisplay() 
	{
		myActivity.runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				mInstance.mainDisplay();
			}
		});
	}

	/**
	 * Writes state 1 before checking, so a poller sees 1 while the system dialog is pending;
	 * onRequestPermissionsResult later writes 2 for granted or 3 for refused, and an already
	 * granted permission goes straight to 2.
	 */
	public static void onSetAppPermission1()
	{
		GpTouchGameInit.SetPermission1(1);

		if (ActivityCompat.checkSelfPermission(myActivity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) 
		{

			if(ActivityCompat.shouldShowRequestPermissionRationale(myActivity, Manifest.permission.READ_PHONE_STATE)) 
			{
				ActivityCompat.requestPermissions(myActivity, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE_STATE);
			}

			else 
			{
				ActivityCompat.requestPermissions(myActivity, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE_STATE);
			}
		}
		else
		{
			// 권한이 잘 부여 되었으면...

			GpTouchGameInit.SetPermission1(2);
		}
	}

	/**
	 * Returns the 1 / 2 / 3 permission state written by onSetAppPermission1 and
	 * onRequestPermissionsResult.
	 */
	public static int getPermission1State()
	{
		return GpTouchGameInit.GetPermission1();
	}

	/**
	 * Same state machine as onSetAppPermission1, but for GET_ACCOUNTS, written through the
	 * Permission2 setters.
	 */
	public static void onSetAppPermission2()
	{
		GpTouchGameInit.SetPermission2(1);

		if (ActivityCompat.checkSelfPermission(myActivity, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) 
		{

			if(ActivityCompat.shouldShowRequestPermissionRationale(myActivity, Manifest.permission.GET_ACCOUNTS)) 
			{
				ActivityCompat.requestPermissions(myActivity, new String[]{Manifest.permission.GET_ACCOUNTS}, REQUEST_GET_ACCOUNTS);
			}

			else 
			{
				ActivityCompat.requestPermissions(myActivity, new String[]{Manifest.permission.GET_ACCOUNTS}, REQUEST_GET_ACCOUNTS);
			}
		}
		else
		{
			// 권한이 잘 부여 되었으면...

			GpTouchGameInit.SetPermission2(2);
		}
	}

	/**
	 * Maps the system result onto the state values. Only a single PERMISSION_GRANTED entry counts
	 * as success; an empty grantResults array, as delivered when the request is interrupted, is
	 * recorded as refusal (3). Request codes other than the two constants are ignored.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)

	{
		if(requestCode == REQUEST_PHONE_STATE)
		{
			if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
			{
				// READ_PHONE_STATE 권한을 조금 전에 획득함

				GpTouchGameInit.SetPermission1(2);
			}
			else 
			{
				GpTouchGameInit.SetPermission1(3);
			}

		}

		else if(requestCode == REQUEST_GET_ACCOUNTS)
		{
			if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
			{
				// GET_ACCOUNTS 권한을 조금 전에 획득함

				GpTouchGameInit.SetPermission2(2);
			}
			else 
			{
				GpTouchGameInit.SetPermission2(3);
			}

		}
	}

	/**
	 * Counterpart of getPermission1State for the GET_ACCOUNTS request.
	 */
	public static int getPermission2State()
	{
		return GpTouchGameInit.GetPermission2();
	}

	/**
	 * True from API 23 (M), the level at which runtime permission requests apply.
	 */
	public static boolean onGetPermissionVersion()
	{
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) // 버전 체크해서 버전별 적용 달리하기
		{
			return true;
		}

		return false;
	}

	/** main function **/

	void mainDisplay() 
	{
		// Runs first so native code has its APK, system and resource paths before the GL surface
		// is created; initializeFileSystem throws if onCreate left those fields unset.
		initializeFileSystem();
		
		mGLView = new GpTouchGLSurfaceView(this);

		// mVideoLayout must already be assigned, which onCreate does before calling gameDisplay.
		mVideoLayout.addView(mGLView);

		// The spinner is added hidden, centred by FRAMELAYOUT_CENTER_CENTER.
		mProgressBar = new ProgressBar(this, null, android.R.attr.progressBarStyle);
		mProgressBar.setLayoutParams(Natives.FRAMELAYOUT_CENTER_CENTER);
		mProgressBar.setVisibility(View.INVISIBLE);

		mVideoLayout.addView(mProgressBar);

		mGLView.requestFocus();

		mVideoLayout.requestLayout();

		// Added last, so it sits above the GL view and spinner in the FrameLayout; the
		// setAutomata* methods drive it from here on.
		mInputText = new EchoEditText(this);
		
		mVideoLayout.addView(mInputText, new FrameLayout.LayoutParams ( 
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT)
				);

		// AdSize converts its dp dimensions to pixels for this display; the banner is 320 x 50 dp
		// and the medium rectangle 300 x 250 dp, so at density 2.0 the results are 640 x 100 and
		// 600 x 500.
		mAdWidth = AdSize.BANNER.getWidthInPixels(this);
		mAdHeight = AdSize.BANNER.getHeightInPixels(this);
		mAdHalfWidth = AdSize.MEDIUM_RECTANGLE.getWidthInPixels(this);
		mAdHalfHeight = AdSize.MEDIUM_RECTANGLE.getHeightInPixels(this);
		
		// The level-view banner and both layouts come from R.layout.main, so setContentView in
		// onCreate must run before this.
		adview3 = (AdView)findViewById(R.id.adMobLevelView);
		adLayout = (LinearLayout)findViewById(R.id.adLayout);
		adLayout2 = (LinearLayout)findViewById(R.id.adLayout2);
		 
	    AdRequest adRequest = new AdRequest.Builder()
	        .build();
	        
	    // Loaded while disabled and GONE so it has content ready; OnSetAbMobLevelView is what
	    // makes it visible.
	    adview3.loadAd(adRequest);
	    adview3.setBackgroundColor(Color.TRANSPARENT);
	    adview3.setEnabled(false);
	    adview3.setVisibility(View.GONE);
	    
	    adview3.setAdListener(new AdListener() 
	    {
			 
			// Writes state 3 only if neither an earlier load nor an earlier failure has set
			// adLoadingCheck3, so a failure after a success does not replace state 1.
			@Override
			public void onAdFailedToLoad(int errorCode) 
			{
				Log.d("ERROR", "error");
				if(adLoadingCheck3 == false)
				{
					adLoadingCheck3 = true;
					GpTouchGameInit.SetBannerAdLevelViewState(3);
				}
			}

			@Override
			public void onAdLeftApplication() 
			{
			}

			@Override
			public void onAdOpened() 
			{
			}

			
			 // Writes state 1 on every successful load, including loads after a reported failure,
			 // and sets the guard so later failures stay silent.
			 @Override
		     public void onAdLoaded() {
				 Log.d("LOG_TAG", "onAdLoaded_Level_View");
				 GpTouchGameInit.SetBannerAdLevelViewState(1);
				 adLoadingCheck3 = true;
			 
		     }

			@Override
			public void onAdClosed() {
			}
			 
		 });
	    
	    
			// Stores the index of the device country in OnGetPVPNation's table; getNationCode
			// reads it back.
			GpTouchGameInit.SetNationCode(OnGetPVPNation());
			OnGetNation();
			

			PackageManager manager = getApplication().getPackageManager();
			
			
			
			try
			{
				// GET_SIGNATURES fills info.signatures with the signing certificates of this
				// package.
				PackageInfo info = manager.getPackageInfo(this.getPackageName(), PackageManager.GET_SIGNATURES);
				
				// Each pass overwrites g_SigCode and the stored sign code, so with several
				// signatures the last one's hashCode wins; a failed lookup leaves both as they
				// were.
				for ( Signature signature : info.signatures )
				{
				   g_SigCode = signature.hashCode();
				    	GpTouchGameInit.SetSignCode(g_SigCode);
					Log.d( "SIG_CODE" , "SIG_CODE : " + g_SigCode );
				}
			}
			catch (Exception e)
			{ 
				Log.d( "SIG_CODE" , e.getMessage() );
			}

	}

	/**
	 * Order matters: mInstance, the layout, storage paths, screen size and mVideoLayout are all
	 * set before gameDisplay, whose mainDisplay step reads them, and the interstitial fields are
	 * only valid once onCreate returns.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Lowers the priority of the calling thread, which is the UI thread here.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		
		// permitAll lifts StrictMode checks for this thread on API levels above GINGERBREAD, so
		// disk and network work on the UI thread is not flagged.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) 
		{
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// Set before anything else so static helpers called during setup can reach this activity.
		mInstance = this;
		mSaveInstanceState = savedInstanceState;

		// Requests landscape at startup; SetOrientation can change it later.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);	
		mPackageName = getApplication().getPackageName();	
		mContext = getApplicationContext();
		this.setPackgeName(mPackageName);
		
	    setContentView(R.layout.main);
	    
	    // Set once the layout is in place; the library itself was already loaded by the static
	    // initializer.
	    mLoadedLibrary = true;

		mAssetManager = getAssets();
	
		// getFileStreamPath names a file inside the private files directory without creating it,
		// so its parent is that directory.
		try 
		{
			// get "files" directory
			mFilesDir = getFileStreamPath("aaa").getParentFile();
			Log.d(getClass().getName(), "files dir: " + mFilesDir);

			// set external dir
			mExternalAvailable = false;
			// With external storage marked unavailable here, the branch below always takes the
			// internal path.
			mExternalDir = null;
			

			// get internal dir
			mInternalDir = getApplicationInfo().dataDir;

			// Trailing slash trimmed, e.g. "/x/y/" becomes "/x/y", matching the form
			// initializeFileSystem passes to native code.
			if (mInternalDir.endsWith("/")) {
				mInternalDir = mInternalDir.substring(0, mInternalDir.length() - 1);
			}

			// if external storage is available
			if (mExternalAvailable) {
				// set external dir: 외부 sd카드의 android/data/패키지 이름/files 폴더
				mExternalDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/"
						+ getPackageName() + "/files/";
				// remove ending slash
				if (mExternalDir.endsWith("/")) {
					mExternalDir = mExternalDir.substring(0, mExternalDir.length() - 1);
				}
				Log.d(getClass().getName(), "external dir: " + mExternalDir);

			} else {
				Log.d(getClass().getName(), "SD card not available or not writable");
				Log.d(getClass().getName(), "internal dir: " + mInternalDir);
			}

		} catch (Exception e) {
			// Path setup failures abort onCreate rather than continuing with null directories.
			throw new RuntimeException(e);
		}
		
		// Network mode comes from GpTouchGameInit.IsFullNetwork.
		mNetwork = new GpTouchNetwork( GpTouchGameInit.IsFullNetwork() );
		
		mPackageManager = getPackageManager();

		mConnectivityManager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
		mPowerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);
		

		// Raw display size in pixels, measured before initializeScreen, which depends on it.
		mWidth = getWindowManager().getDefaultDisplay().getWidth();
		mHeight = getWindowManager().getDefaultDisplay().getHeight();
		
		initializeScreen();
		GpTouchSound.initSFXSounds(15);
		GpTouchGameInit.SetShowAlert(false);
		// Must be assigned before gameDisplay, because mainDisplay adds the GL view, spinner and
		// text input to this layout.
		mVideoLayout = (FrameLayout)findViewById(R.id.FrameLayout);
		
		
		manager = getPackageManager();
		InitADMob();
		
		// Reward state 4 and close state 0 are the same reset values SetADMobRewardView writes
		// before showing a reward ad.
		GpTouchGameInit.SetADMobRewardState(4);
		GpTouchGameInit.SetADMobRewardCloseState(0);
		loadRewardVidowAd();
	
	    // Runs mainDisplay synchronously here, since onCreate is on the UI thread.
	    gameDisplay();
	    
	    
	    
	    // Created after gameDisplay; OnSetFullAdMob and OnTnkFullAdView use interstitialAd and
	    // adRequest1, so they must not be called before onCreate returns.
	    interstitialAd = new InterstitialAd(myActivity);   
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");   
		GpTouchGameInit.SetFullAdState(0);
		adRequest1 = new AdRequest.Builder().build();   
		interstitialAd.loadAd(adRequest1);
		
		// Loading state for the interstitial: 1 loaded, 2 failed, 3 closed. OnTnkFullAdView only
		// shows the ad in state 1, so after a close a reload through OnSetFullAdMob is needed.
		interstitialAd.setAdListener(new AdListener() {
	    
	                public void onAdClosed() {
	                	Log.d("Interstitial" , "onReceivedAdFullad close.");
	                	GpTouchGameInit.setTnkFullAdLoading(3);
	                }
	    
	                public void onAdFailedToLoad(int errorCode) {
	                	Log.d("Interstitial" , "onReceivedAdFullad fail.");
	                	GpTouchGameInit.setTnkFullAdLoading(2);
	                }
	    
	                public void onAdLeftApplication() {}
	    
	                public void onAdOpened() {}
	    
	                public void onAdLoaded() {
	                	Log.d("Interstitial" , "onReceivedAdFullad Open.");
	    
	                    GpTouchGameInit.setTnkFullAdLoading(1);
	                }
	             
		 });
	    
	    InitGPlus();  
	}




	/**
	 * Maps the configuration locale's country to 0 for "KR", 2 for "JP", 3 for "TW" and 1 for any
	 * other code; the match is exact and case-sensitive.
	 */
	public static int OnGetNation()
	{
		Locale locale = myActivity.getResources().getConfiguration().locale;

		String country_str = locale.getCountry();

		if ( country_str.compareTo("KR") == 0 ) return 0; // 대한민국
		else if ( country_str.compareTo("JP") == 0 ) return 2; // 일본
		else if ( country_str.compareTo("TW") == 0 ) return 3; // 대만
		else return 1; // 그외 나머지 국가
	}


	/**
	 * Returns the position of the device country in a fixed 240-entry table, and that index is
	 * what SetNationCode stores. The order is the encoding: inserting or moving an entry shifts
	 * every code after it. Example: "JP" gives 168 and "US" gives 67.
	 */
	public static int OnGetPVPNation()
	{
		// Filled in sequence from 0 to 239; every slot is set, so the loop below never compares
		// against null.
		String sCountryCode[] = new String[240];

		sCountryCode[0] = "GH";
		sCountryCode[1] = "GA";
		sCountryCode[2] = "GY";
		sCountryCode[3] = "GM";
		sCountryCode[4] = "GP";
		sCountryCode[5] = "GT";
		sCountryCode[6] = "GU";
		sCountryCode[7] = "GD";
		sCountryCode[8] = "GE";
		sCountryCode[9] = "GR";
		sCountryCode[10] = "GL";
		sCountryCode[11] = "GN";
		sCountryCode[12] = "GW";
		sCountryCode[13] = "NA";
		sCountryCode[14] = "NR";
		sCountryCode[15] = "NG";
		sCountryCode[16] = "AQ";
		sCountryCode[17] = "ZA";
		sCountryCode[18] = "NL";
		sCountryCode[19] = "AN";
		sCountryCode[20] = "NP";
		sCountryCode[21] = "NO";
		sCountryCode[22] = "NF";
		sCountryCode[23] = "NC";
		sCountryCode[24] = "NZ";
		sCountryCode[25] = "NU";
		sCountryCode[26] = "NE";
		sCountryCode[27] = "NI";
		sCountryCode[28] = "KR"; // 대한민국
		sCountryCode[29] = "DK";
		sCountryCode[30] = "DM";
		sCountryCode[31] = "DO";
		sCountryCode[32] = "DE";
		sCountryCode[33] = "TL";
		sCountryCode[34] = "LA";
		sCountryCode[35] = "LR";
		sCountryCode[36] = "LV";
		sCountryCode[37] = "RU"; // 러시아
		sCountryCode[38] = "LB";
		sCountryCode[39] = "LS";
		sCountryCode[40] = "RE";
		sCountryCode[41] = "RO";
		sCountryCode[42] = "LU";
		sCountryCode[43] = "RW";
		sCountryCode[44] = "LY";
		sCountryCode[45] = "LT";
		sCountryCode[46] = "LI";
		sCountryCode[47] = "MG";
		sCountryCode[48] = "MQ";
		sCountryCode[49] = "MH";
		sCountryCode[50] = "YT";
		sCountryCode[51] = "MO";
		sCountryCode[52] = "MK";
		sCountryCode[53] = "MW";
		sCountryCode[54] = "MY";
		sCountryCode[55] = "ML";
		sCountryCode[56] = "MX"; // 멕시코
		sCountryCode[57] = "MC";
		sCountryCode[58] = "MA";
		sCountryCode[59] = "MU";
		sCountryCode[60] = "MR";
		sCountryCode[61] = "MZ";
		sCountryCode[62] = "MS";
		sCountryCode[63] = "MD";
		sCountryCode[64] = "MV";
		sCountryCode[65] = "MT";
		sCountryCode[66] = "MN";
		sCountryCode[67] = "US"; // 미국
		sCountryCode[68] = "UM";
		sCountryCode[69] = "VI";
		sCountryCode[70] = "MM";
		sCountryCode[71] = "FM";
		sCountryCode[72] = "VU";
		sCountryCode[73] = "BH";
		sCountryCode[74] = "BB";
		sCountryCode[75] = "VA";
		sCountryCode[76] = "BS";
		sCountryCode[77] = "BD";
		sCountryCode[78] = "BM";
		sCountryCode[79] = "BJ";
		sCountryCode[80] = "VE";
		sCountryCode[81] = "VN";
		sCountryCode[82] = "BE";
		sCountryCode[83] = "BY";
		sCountryCode[84] = "BZ";
		sCountryCode[85] = "BA";
		sCountryCode[86] = "BW";
		sCountryCode[87] = "BO";
		sCountryCode[88] = "BI";
		sCountryCode[89] = "BF";
		sCountryCode[90] = "BV";
		sCountryCode[91] = "BT";
		sCountryCode[92] = "MP";
		sCountryCode[93] = "BG";
		sCountryCode[94] = "BR"; // 브라질
		sCountryCode[95]= "BN";
		sCountryCode[96] = "WS";
		sCountryCode[97] = "SA";
		sCountryCode[98] = "GS";
		sCountryCode[99] = "SM";
		sCountryCode[100] = "ST";
		sCountryCode[101] = "PM";
		sCountryCode[102] = "EH";
		sCountryCode[103] = "SN";
		sCountryCode[104] = "CS";
		sCountryCode[105] = "SC";
		sCountryCode[106] = "LC";
		sCountryCode[107] = "VC";
		sCountryCode[108] = "KN";
		sCountryCode[109] = "SH";
		sCountryCode[110] = "SO";
		sCountryCode[111] = "SB";
		sCountryCode[112] = "SD";
		sCountryCode[113] = "SR";
		sCountryCode[114] = "LK";
		sCountryCode[115] = "SJ";
		sCountryCode[116] = "SZ";
		sCountryCode[117] = "SE";
		sCountryCode[118] = "CH";
		sCountryCode[119] = "ES";
		sCountryCode[120] = "SK";
		sCountryCode[121] = "SI";
		sCountryCode[122] = "SY";
		sCountryCode[123] = "SL";
		sCountryCode[124] = "SG"; // 싱가폴
		sCountryCode[125] = "AE";
		sCountryCode[126] = "AW";
		sCountryCode[127] = "AM";
		sCountryCode[128] = "AR"; // 아르헨티나
		sCountryCode[129] = "AS";
		sCountryCode[130] = "IS";
		sCountryCode[131] = "HT";
		sCountryCode[132] = "IE";
		sCountryCode[133] = "AZ";
		sCountryCode[134] = "AF";
		sCountryCode[135] = "AD";
		sCountryCode[136] = "AL";
		sCountryCode[137] = "DZ";
		sCountryCode[138] = "AO";
		sCountryCode[139] = "AG";
		sCountryCode[140] = "AI";
		sCountryCode[141] = "ER";
		sCountryCode[142] = "EE";
		sCountryCode[143] = "EC";
		sCountryCode[144] = "ET";
		sCountryCode[145] = "SV";
		sCountryCode[146] = "GB"; // 영국
		sCountryCode[147] = "VG";
		sCountryCode[148] = "IO";
		sCountryCode[149] = "YE";
		sCountryCode[150] = "OM";
		sCountryCode[151] = "AU"; // 호주
		sCountryCode[152] = "AT";
		sCountryCode[153] = "HN";
		sCountryCode[154] = "AX";
		sCountryCode[155] = "JO";
		sCountryCode[156] = "UG";
		sCountryCode[157] = "UY";
		sCountryCode[158] = "UZ";
		sCountryCode[159] = "UA";
		sCountryCode[160] = "WF";
		sCountryCode[161] = "IQ";
		sCountryCode[162] = "IR"; // 이란 
		sCountryCode[163] = "IL";
		sCountryCode[164] = "EG"; // 이집트 
		sCountryCode[165] = "IT";
		sCountryCode[166] = "ID"; // 인도네시아 
		sCountryCode[167] = "IN"; // 인도 
		sCountryCode[168] = "JP"; // 일본 
		sCountryCode[169] = "JM";
		sCountryCode[170] = "ZM"; // 잠비아
		sCountryCode[171] = "GQ";
		sCountryCode[172] = "KP"; // 북한
		sCountryCode[173] = "CF"; // 중앙아프리카
		sCountryCode[174] = "TW"; // 대만
		sCountryCode[175] = "CN"; // 중국
		sCountryCode[176] = "DJ";
		sCountryCode[177] = "GI";
		sCountryCode[178] = "ZW"; // 짐바브웨 
		sCountryCode[179] = "TD";
		sCountryCode[180] = "CZ";
		sCountryCode[181] = "CL";
		sCountryCode[182] = "CM"; // 카메룬
		sCountryCode[183] = "CV";
		sCountryCode[184] = "KZ"; // 카자흐스탄
		sCountryCode[185] = "QA"; // 카타르
		sCountryCode[186] = "KH"; // 캄보디아 
		sCountryCode[187] = "CA"; // 캐나다
		sCountryCode[188] = "KE"; // 케니아
		sCountryCode[189] = "KY"; // 케이만 아일랜드
		sCountryCode[190] = "KM"; // 코모로스
		sCountryCode[191] = "CR";
		sCountryCode[192] = "CC";
		sCountryCode[193] = "CI";
		sCountryCode[194] = "CO"; // 콜롬비아
		sCountryCode[195] = "CG";
		sCountryCode[196] = "CD";
		sCountryCode[197] = "CU"; // 쿠바
		sCountryCode[198] = "KW";
		sCountryCode[199] = "CK";
		sCountryCode[200] = "HR";
		sCountryCode[201] = "CX";
		sCountryCode[202] = "KG";
		sCountryCode[203] = "KI";
		sCountryCode[204] = "CY";
		sCountryCode[205] = "TH";
		sCountryCode[206] = "TJ";
		sCountryCode[207] = "TZ";
		sCountryCode[208] = "TC";
		sCountryCode[209] = "TR"; // 터키
		sCountryCode[210] = "TG";
		sCountryCode[211] = "TK";
		sCountryCode[212] = "TO";
		sCountryCode[213] = "TM";
		sCountryCode[214] = "TV";
		sCountryCode[215] = "TN";
		sCountryCode[216] = "TT";
		sCountryCode[217] = "PA"; // 파나마 
		sCountryCode[218] = "PY";
		sCountryCode[219] = "PK"; // 파키스탄 
		sCountryCode[220] = "PG";
		sCountryCode[221] = "PW";
		sCountryCode[222] = "PS";
		sCountryCode[223] = "FO";
		sCountryCode[224] = "PE"; // 페루
		sCountryCode[225] = "PT"; // 포르투갈
		sCountryCode[226] = "FK";
		sCountryCode[227] = "PL"; // 폴란드
		sCountryCode[228] = "PR";
		sCountryCode[229] = "FR"; // 프랑스
		sCountryCode[230] = "GF";
		sCountryCode[231] = "TF";
		sCountryCode[232] = "PF";
		sCountryCode[233] = "FJ";
		sCountryCode[234] = "FI"; // 핀란드
		sCountryCode[235] = "PH";
		sCountryCode[236] = "PN";
		sCountryCode[237] = "HM";
		sCountryCode[238] = "HU"; // 헝가리
		sCountryCode[239] = "HK"; // 홍콩

		// Reads the locale from the resource configuration, not Locale.getDefault.
		Locale locale = myActivity.getResources().getConfiguration().locale;

		// Linear search that returns the first exact match; a country not in the table falls
		// through to 67, the slot holding "US".
		for ( int i = 0 ; i < sCountryCode.length; i++ )
		{
			String country_str = locale.getCountry();
			if ( country_str.compareTo( sCountryCode[i] ) == 0 )
			{
				return  i;
			}
		}

		// default: "US"
		return  67;
	}


	/**
	 * Reads back the table index stored by mainDisplay.
	 */
	public static int getNationCode()
	{
		return GpTouchGameInit.GetNationCode();
	}

	@Override
	public void onStart() 
	{
		Log.i(TAG, "onStart");
		super.onStart();
	}
	
	@Override
	public void onStop() 
	{
		Log.i(TAG, "onStop");
		super.onStop();
	}

	/**
	 * Pauses the level-view banner, then native code, then stops all sounds; bPaused lets onResume
	 * know a native pause happened.
	 */
	@Override
	protected void onPause() 
	{
		Log.i(TAG, "onPause");
		if(adview3 != null)
		{
			adview3.pause();
		}			
		super.onPause();
		nativePause();
		GpTouchSound.stopAllSound();
		bPaused = true;
	}

	/**
	 * The first onResume after onCreate finds bPaused false and skips nativeResume; later resumes
	 * only call it after an onPause.
	 */
	@Override
	protected void onResume()
	{
		Log.i(TAG, "onResume");
		if(adview3 != null)
		{
			adview3.resume();
		}			
		super.onResume();
		if(bPaused) 
		{
			bPaused = false;
			nativeResume();
		}

	}
	
	/**
	 * Returns 1 for "KR" and 2 for any other country, using the configuration locale.
	 */
	public static int OnGetCountry()
	{
		Locale locale = myActivity.getResources().getConfiguration().locale;

		if ( locale.getCountry().compareTo("KR") == 0) return 1;
		else return 2;
	}

	/**
	 * Pixel sizes measured in mainDisplay; 0 before it has run.
	 */
	public static int OnADWidth()
	{
		return mAdWidth;
	}

	public static int OnADHeight()
	{
		return mAdHeight;
	}

	public static int OnADHalfWidth()
	{
		return mAdHalfWidth;
	}

	public static int OnADHalfHeight()
	{
		return mAdHalfHeight;
	}
	
	/**
	 * Stops and releases sound before nativeDestroy, then clears the shared static references, and
	 * finally kills the process. A new launch therefore starts with fresh statics and a freshly
	 * loaded native library rather than state left from this instance.
	 */
	@Override
	protected void onDestroy() 
	{
		Log.i(TAG, "onDestroy");

		// sound destoy
		GpTouchSound.stopAllSound();
		GpTouchSound.releaseAll();
		
    	// Runs while myActivity and the renderer are still set, before they are nulled below.
    	nativeDestroy();
		
    	if(GpTouchActivity.myActivity != null)
    	{
    		GpTouchActivity.myActivity = null;
    	}


    	if(GpTouchRenderer.mRenderer != null)
    	{
    		GpTouchRenderer.mRenderer = null;
    	}
    	if(mNetwork != null)
    	{
    		mNetwork = null;
    	}
		super.onDestroy();
		
		// Ends the process right after super.onDestroy, so nothing after this line runs.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	
	// 리소스 로딩
	private static int loadTextureFromImage(String file_str)
	{
		// Reads a whole asset into memory and passes the bytes to nativeSetTexture; returns 1 on
		// success and 0 if opening or reading throws IOException, with the streams closed on both
		// paths.
		InputStream stream = null;
		ByteArrayOutputStream bos = null;
		
		try
		{
			stream = myActivity.getAssets().open(file_str);
						
			// read whole textureData
			int len;
			// available() may be 0, and a zero-length buffer makes read return 0 forever, so the
			// loop could never reach -1; the minimum of 1 keeps it progressing.
			byte[] buffer = new byte[Math.max(stream.available(), 1)];
			bos = new ByteArrayOutputStream();
			// Loops until -1 because one read may return fewer bytes than available() reported.
			while((len = stream.read(buffer)) != -1)
			{
				bos.write(buffer, 0, len);
			}
			stream.close();
			
			// send textureData to native code
			byte[] textureData = bos.toByteArray();
			bos.close();
			
			nativeSetTexture(textureData);

			return 1;
		}
		catch(IOException e)
		{
			if (stream != null) 
			{
				try 
				{
					stream.close();
				} 
				catch (IOException e2) 
				{ // nothing to do
				}
			}
			
			if (bos != null) 
			{
				try 
				{
					bos.close();
				} 
				catch (IOException e2) 
				{ 
					// nothing to do
				}
			}
	
			// On failure nothing is passed to native code, so the caller must check for 0.
			return 0;
		}
	}

	
	/**
	 * Reads the whole asset and passes its bytes to nativeSetDataForSize; it returns 1 or 0 as a
	 * status, not a size.
	 */
	private static int getResFileSize(String file_str)
	{
		InputStream stream = null;
		ByteArrayOutputStream bos = null;
		
		try
		{
			stream = myActivity.getAssets().open(file_str);
						
			// read whole data
			int len;
			byte[] buffer = new byte[Math.max(stream.available(), 1)];
			bos = new ByteArrayOutputStream();
			while((len = stream.read(buffer)) != -1)
			{
				bos.write(buffer, 0, len);
			}
			stream.close();
			
			// send data to native code
			byte[] textureData = bos.toByteArray();
			bos.close();
			
			nativeSetDataForSize(textureData);

			return 1;
		}
		catch(IOException e)
		{
			if (stream != null) 
			{
				try 
				{
					stream.close();
				} 
				catch (IOException e2) 
				{ // nothing to do
				}
			}
			
			if (bos != null) 
			{
				try 
				{
					bos.close();
				} 
				catch (IOException e2) 
				{ 
					// nothing to do
				}
			}
	
			return 0;
		}
	}
	

	public static int OnGetFullAdState()
	{
		return GpTouchGameInit.GetFullAdState();
	}
	
	public static int OnGetUnityAdState()
	{
		return GpTouchGameInit.GetUnityAdState();
	}
	
	public static int OnGetUnityAdCloseState()
	{
		return GpTouchGameInit.GetUnityAdCloseState();
	}
	
	public static void OnSetUnityAdView(final boolean isShow)
	{
		myActivity.SetUnityAdView(isShow);
	}
	
	public static boolean onGetUnityCanShow()
	{
		return GpTouchGameInit.GetUnityADLoaded();
	}
	
	public static boolean onGetVungleCanShow()
	{
		return false;
	}
	
	public static void OnSetFullAdView(final boolean isShow)
	{
	}
	
	/**
	 * Resets both reward close states to 0, the same value written before each reward ad is shown.
	 */
	public static void setRewardADInit()
	{
		GpTouchGameInit.SetUnityAdCloseState(0);
		GpTouchGameInit.SetADMobRewardCloseState(0);
	}
	
	public static int OnGetVungleState()
	{
		return GpTouchGameInit.GetVungleState();
	}
	
	public static int OnGetVungleCloseState()
	{
		return GpTouchGameInit.GetVungleCloseState();
	}
	
	public static void OnSetVungleAdView(final boolean isShow)
	{	
	}
	
	/**
	 * Returns available() right after opening as the size and 0 if the asset cannot be opened, so
	 * an asset reporting zero bytes also reads as absent.
	 */
	private static int isAssetExist(String file_str)
	{
		InputStream stream = null;
		
		try 
		{
			stream = myActivity.getAssets().open(file_str);
			int length = stream.available();
			stream.close();

			return length;
		} 
		catch (IOException e) 
		{
			if (stream != null) 
			{
				try 
				{
					stream.close();
				} 
				catch (IOException e2) 
				{ // nothing to do
				}
			}

			return 0;
		}
	}

	/**
	 * Same read loop as loadTextureFromImage, but returns the bytes to the caller instead of
	 * passing them to native code; null means the open or read failed.
	 */
	private static byte[] readAssete( String file_str )
	{
		InputStream stream = null;
		ByteArrayOutputStream bos = null;

		try 
		{
			stream = myActivity.getAssets().open(file_str);

			// read whole data
			int len;
			byte[] buffer = new byte[Math.max(stream.available(), 1)];
			bos = new ByteArrayOutputStream();
			while ((len = stream.read(buffer)) != -1) 
			{
				bos.write(buffer, 0, len);
			}
			stream.close();

			byte[] result = bos.toByteArray();
			bos.close();

			return result;
		} 
		catch (IOException e) 
		{
			if (stream != null) 
			{
				try 
				{
					stream.close();
				} 
				catch (IOException e2) { // nothing to do
				}
			}

			if (bos != null) 
			{
				try 
				{
					bos.close();
				} 
				catch (IOException e2) 
				{ // nothing to do
				}
			}

			return null;
		}
	}

	
	/**
	 * Checks the app's private files directory through openFileInput; returns available() as the
	 * size, and 0 when the file is missing or any IOException occurs.
	 */
	private static int isFileExist(String file_str)
	{
		InputStream stream = null;
		
		try 
		{
			stream = myActivity.openFileInput(file_str);
			int length = stream.available();
			stream.close();

			return length;
		} 
		catch (FileNotFoundException e) 
		{
			if (stream != null) 
			{
				try 
				{
					stream.close();
				} 
				catch (IOException e2) 
				{ // nothing to do
				}
			}

			return 0;
		}
		catch (IOException e)
		{
			return 0;
		}
	}

	/**
	 * Reads a text asset line by line into getString and totalLineCnt and returns the line count.
	 */
	private static int readTextFile(String path)
	{
		InputStream is = null;
		
		// Both outputs are reset first and only replaced after a complete read, so on error the
		// method returns 0 and getString stays null rather than holding part of a file.
		getString = null;
		
		totalLineCnt = 0;
		
		try 
		{
			AssetManager assetManager = myActivity.getAssets();
			is = assetManager.open(path);
			
			String strLine; //읽은 라인을 저장할 String 변수
			Vector<String> vec = new Vector<String>();
			
			// An asset reporting no available bytes is skipped, returning 0 lines; otherwise the
			// bytes are decoded as EUC-KR, not UTF-8.
			if (is.available() > 0) 
			{
				// 입력 스트림을 준비합니다.
				InputStreamReader isr = new InputStreamReader(is,
						"euc-kr");
				BufferedReader br = new BufferedReader(isr);
				
				// 읽은 파일 스트림이 EOF가 아니면 읽은 스트림을 스트링에 저장을 한다.
				while (true) 
				{
					strLine = br.readLine(); // 파일 스트림을 한줄 읽음
					
					// Logs every line, including the final null that marks the end of the stream.
					System.out.println("==== readTextFile: " + strLine + "  ====");

					if (strLine == null)
						break;

					vec.addElement(strLine); // 스트링을 보관함.
				}

				isr.close();
				br.close();
				
				// Copies the Vector into a plain array of exactly the line count.
				totalLineCnt = vec.size();
				getString = new String[totalLineCnt];
				
				for(int i = 0; i < totalLineCnt; i++)
				{
					getString[i] = vec.elementAt(i);
				}

				vec.removeAllElements();
			}
			
			is.close();
		} 
		catch (IOException e) 
		{
			// Any IOException, whether from open, decoding or reading, ends up here.
			System.out.println("==== readTextFile: " + path + " read error ====");
		}

		return totalLineCnt;
	}
	
	/**
	 * Encodes the string as KSC5601 and passes the bytes to nativeSetString; if encoding throws,
	 * nothing is sent and the caller is not told.
	 */
	private static void getJavaString(String str)
	{
		try
		{
			nativeSetString( str.getBytes("KSC5601") );
		}
		catch(Exception e)
		{
			
		}
	}
	
	/**
	 * Overwrites any existing file of that name in the private files directory. Failures are
	 * printed, and the stream is closed.
	 */
	private static void saveFile(String name, byte[] data)
	{
		// The name is appended after a "/", so a name containing slashes points into a
		// subdirectory, and FileOutputStream fails if that subdirectory does not exist.
		String filePath = myActivity.getFilesDir().getAbsolutePath() + "/" + name;
		File file = new File(filePath);
		FileOutputStream outStream = null;

		try
		{
			outStream = new FileOutputStream(file);
			outStream.write(data);
			outStream.close();
		} 
		catch (Exception e)
		{
			e.printStackTrace();
			if (outStream != null) 
			{
				try 
				{
					outStream.close();
				} 
				catch (IOException e2) 
				{ // nothing to do
				}
			}
		}
	}
	
	/**
	 * Reads a whole file from the private files directory; returns null if it is missing or any
	 * read error occurs, otherwise the complete contents.
	 */
	private static byte[] loadFile(String path)
	{
		String filePath = myActivity.getFilesDir().getAbsolutePath() + "/" + path;
		File file = new File(filePath);
		FileInputStream inStream;
		byte buffer[] = null;
		
		try
		{
			inStream = new FileInputStream(file);

			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// Sized with a minimum of 1 for the same reason as the asset readers; bos collects the
			// data, so a short first read is not a problem.
			buffer = new byte[Math.max(inStream.available(), 1)];

			// read whole data
			int len;
			while((len = inStream.read(buffer)) != -1)
			{
				bos.write(buffer, 0, len);
			}
			inStream.close();
			buffer = bos.toByteArray();
			bos.close();
			return buffer;
		}
		catch (FileNotFoundException e)
		{
			// A missing file only prints a message; the method still returns null.
			System.out.println("FileNotFoundException");
		}
		catch (Exception e)
		{

		}

		return null;
	}
	

	private static String getAbsolueFilePath()
	{
		return myActivity.getFilesDir().getAbsolutePath();
	}


	/**
	 * Builds a path under the external storage root and creates missing directories; when storage
	 * is not mounted, the result is the four-character string "null", not a null reference.
	 */
	private static String getAbsoluteFilePathForSDCard(String subPath) {
		String absoluteFilePath = "null";
		String sdRoot = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? 
				Environment.getExternalStorageDirectory().getAbsolutePath() : null;

				if(sdRoot != null)
				{
					absoluteFilePath = sdRoot + "/" + subPath;

					// Logs the resolved path before the directory is created.
					System.out.println("getAbsoluteFilePathForSDCard : " + absoluteFilePath);

					// 외부 저장 공간에 폴더 생성하기 
					File file = new File(absoluteFilePath);
					if(!file.isDirectory()) {
						file.mkdirs();
					}
				}
				return absoluteFilePath;
	}
	
	/**
	 * Passes the sound list straight to GpTouchSound.makeSoundList; OnSoundLoad and the play calls
	 * then refer to sounds by index.
	 */
	public static void OnSoundMakeList(String[] array, int size)
	{
		GpTouchSound.makeSoundList(array, size);
	}
	
	private static void OnSoundLoad(int idx, boolean isLoop)
	{
		GpTouchSound.loadSoundEx(idx, isLoop);
	}

	private static void OnSetBGMVolume(int volumn)
	{
	}
	
	private static void OnSoundRelease()
	{
		GpTouchSound.stopAllSound();
		GpTouchSound.releaseSFXSound();
	}
	
	/**
	 * With volume 0, a looping request stops the background track instead of starting it, while a
	 * non-looping one still plays.
	 */
	private static void OnSoundPlay(int idx, boolean isLoop)
	{
		if( GpTouchSound.getVolume() == 0.0f && isLoop == true )
		{
			GpTouchSound.stopBGMSound();
			return;
		}
			
		GpTouchSound.playIdxSound(idx, isLoop);
	}

	/**
	 * Non-looping and SFX plays are skipped entirely at volume 0.
	 */
	private static void OnSoundPlayNoLoop(int idx)
	{
		if( GpTouchSound.getVolume() == 0.0f )
		{
			return;
		}
		
		GpTouchSound.playIdxSoundNoLoop(idx);
	}
	
	private static void OnSoundPlaySfx(int idx)
	{
		if( GpTouchSound.getVolume() == 0.0f )
		{
			return;
		}
		
		GpTouchSound.playIdxSoundSfx(idx);
	}
	
	/**
	 * A looping path sound with nVoiceMacro 0 returns before touching volume; otherwise the volume
	 * is set before playback starts.
	 */
	private static void OnSoundPlayBGMforPath(String filePath, int nVoiceMacro, boolean isLoop)
	{
		if(nVoiceMacro == 0 && isLoop == true)
		{
			return;
		}
		
		// Integer division: 5 / 10 gives 0, 10 / 10 gives 1 and 25 / 10 gives 2, so only multiples
		// of ten change the value.
		GpTouchSound.setVolume(nVoiceMacro / 10);
		GpTouchSound.playPathSound(filePath, isLoop);
	}
	
	private static void OnStopSound()
	{
		GpTouchSound.stopAllSound();
	}
	
	private static void OnVibrate(int nTime)
	{
		System.out.println("===== OnVibrate() time:"+nTime);
		GpTouchSound.Vibrator(nTime);
	}
	
	/**
	 * Does nothing unless GpTouchGameInit.IsUseAdMob is true. The flag is stored first and read
	 * back inside the UI-thread task, so if several calls queue up, each task applies the latest
	 * stored value.
	 */
	public static void OnSetAbMob(boolean isShow)
	{
		if( GpTouchGameInit.IsUseAdMob() == true ) 
		{
			GpTouchGameInit.SetShowAdMob(isShow);
			
			myActivity.runOnUiThread(new Runnable() 
			{
				@Override
				public void run() 
				{
					if(GpTouchGameInit.isShowAdMob() == true)
					{	
						adLayout.setEnabled(true);
						adLayout.setVisibility(View.VISIBLE);
					}
					else
					{
						adLayout.setEnabled(false);
						adLayout.setVisibility(View.GONE);
					}	
				}
			});
		}
	}
	
	/**
	 * Same pattern as OnSetAbMob, for adLayout2 and the second show flag.
	 */
	public static void OnSetAbMobPlay(boolean isShow)
	{
		if( GpTouchGameInit.IsUseAdMob() == true ) 
		{
			GpTouchGameInit.SetShowAdMob2(isShow);
			
			myActivity.runOnUiThread(new Runnable() 
			{
				@Override
				public void run() {
					if(GpTouchGameInit.isShowAdMob2() == true)
					{	
						adLayout2.setEnabled(true);
						adLayout2.setVisibility(View.VISIBLE);
					}
					else
					{
						adLayout2.setEnabled(false);
						adLayout2.setVisibility(View.GONE);
					}	
				}
			});
		}
	}
	
	/**
	 * Same pattern, but toggles the adview3 banner itself, which mainDisplay loaded while hidden.
	 */
	public static void OnSetAbMobLevelView(boolean isShow)
	{
		if( GpTouchGameInit.IsUseAdMob() == true ) 
		{
			GpTouchGameInit.SetShowAdMob3(isShow);
			
			myActivity.runOnUiThread(new Runnable() 
			{
				@Override
				public void run() {
					if(GpTouchGameInit.isShowAdMob3() == true)
					{	
						adview3.setEnabled(true);
						adview3.setVisibility(View.VISIBLE);
					}
					else
					{
						adview3.setEnabled(false);
						adview3.setVisibility(View.GONE);
					}	
				}
			});
		}
	}

	public static int OnGetAdViewState()
	{
		return GpTouchGameInit.GetBannerAdState();
	}
	
	public static int OnGetAdViewState2()
	{
		return GpTouchGameInit.GetBannerAdState2();
	}
	
	public static int OnGetAdLevelViewState()
	{
		return GpTouchGameInit.GetBannerAdLevelViewState();
	}
	
	/**
	 * Resets the full-ad state to 0 and requests a new interstitial on the UI thread with the
	 * shared adRequest1; the listener from onCreate then reports 1, 2 or 3 through
	 * setTnkFullAdLoading.
	 */
	public static void OnSetFullAdMob(final boolean isShow)
	{
		myActivity.runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				GpTouchGameInit.SetFullAdState(0);
				interstitialAd.loadAd(adRequest1);
			}
		});
	}
	
	/**
	 * Delegates to the activity's reward loader, the same call onCreate makes at startup.
	 */
	public static void getADMobRewardLoading()
	{
		myActivity.loadRewardVidowAd();
	}

	public static boolean getADMobRewardCanShow()
	{
		return GpTouchGameInit.GetADLoaded();
	}
	
	/**
	 * Resets reward state to 4 and close state to 0 on the UI thread before showing. If the reward
	 * ad is not loaded, only the reset happens, so callers should check getADMobRewardCanShow
	 * first.
	 */
	public static void SetADMobRewardView(final boolean isShow)
	{
		myActivity.runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{	
				GpTouchGameInit.SetADMobRewardState(4);
				GpTouchGameInit.SetADMobRewardCloseState(0);
				if (myActivity.mRewardAD.isLoaded()) 
				{
					myActivity.mRewardAD.show();
				}
			}
		});
	}
	
	public static int OnGetADMobRewardState()
	{
		return GpTouchGameInit.GetADMobRewardState();
	}
	
	public static int OnGetADMobRewardCloseState()
	{
		return GpTouchGameInit.GetADMobRewardCloseState();
	}

	/**
	 * Alias of SetADMobRewardView.
	 */
	public static void OnSetADMobRewardView(final boolean isShow)
	{
		SetADMobRewardView(isShow);
	}
	
	public static boolean onGetADMobRewardCanShow()
	{
		return getADMobRewardCanShow();
	}





	public static void OnSetTnkFullAdLoading(int refresh)
	{
		GpTouchGameInit.setTnkFullAdLoading(refresh);		
	}
	
	/**
	 * Shows the interstitial only when its loading state is 1 (loaded), and marks the full-ad
	 * state as 5 when it does.
	 */
	public static void OnTnkFullAdView()
	{

		// Checked on the calling thread before posting, so a state change after the post is not
		// seen again here.
		if(GpTouchGameInit.getTnkFullAdLoading() != 1)
			return;
		myActivity.runOnUiThread(new Runnable() 
		{

			@Override
			public void run() 
			{
				GpTouchGameInit.SetFullAdState(5);
				interstitialAd.show();
			}
		});

	}

	/**
	 * Returns the interstitial loading state: 1 loaded, 2 failed, 3 closed.
	 */
	public static int OnTnkFullAdState()
	{
		return GpTouchGameInit.getTnkFullAdLoading();
	}

	public void OnTnkFullAdReload()
	{
	}
	
	/**
	 * Opens the URI with an ACTION_VIEW intent; if no installed app handles it, startActivity
	 * throws ActivityNotFoundException to the caller.
	 */
	public static void jumpToURL(String urlString)
	{
		System.out.println("===== jumpToURL() ");
		
		Uri uri = Uri.parse(urlString); 
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		myActivity.startActivity(intent);
	}

	/* Purchase Flow */

	private static void GpTouchRequestPurchase(int type, String productId, byte[] devPayload)
	{
		// Forwards the product type, id and payload unchanged to the activity's requestPurchase.
		myActivity.requestPurchase(type, productId, devPayload);
	}

	private static byte[] getPurchaseCode()
	{
		// String.getBytes without a charset uses the platform default encoding.
		return GpTouchGameInit.GetPurchaseCode().getBytes();
	}

	private static byte[] getSignatureCode()
	{
		return GpTouchGameInit.GetSignatureCode().getBytes();
	}

	private static byte[] getNickName()
	{
		// Encodes the nickname stored by getTextEdit as UTF-8; returns null only if encoding
		// throws.
		try
		{
			return s_NickName.getBytes("UTF-8");
		}

		catch(Exception e)
		{
			return null;
		}

	}
	
	public static String getDeviceId(Context context)
	{
		return "";

	}

	/**
	 * Stores the nickname that getNickName later returns as UTF-8 bytes.
	 */
	public static void getTextEdit(String nickname) 
	{
		s_NickName = nickname;
	}
	
	/**
	 * Each setAutomata* method forwards to the EchoEditText and does nothing until mainDisplay has
	 * created it.
	 */
	public static void setAutomataEnable(boolean enable)
	{
		if(mInputText != null)
		{
			mInputText.setEnable(enable);
		}
	}
	
	public static void setAutomataChangable(boolean enable)
	{
		if(mInputText != null)
		{
			mInputText.setChangable(enable);
		}
	}
	
	public static void setAutomataMode(int mode)
	{
		if(mInputText != null)
		{
			mInputText.setMode(mode);
		}
	}
	
	public static void setAutomataText(byte[] text)
	{
		if(mInputText != null)
		{
			mInputText.setText(text);
		}
	}
	
	public static void setAutomataMaxTextSize(int size)
	{
		if(mInputText != null)
		{
			mInputText.setMaxTextSize(size);
		}
	}
	
	public static void OnDestroyApp()
	{
		myActivity.destroyApp();
	}

	/**
	 * Each of these clock getters builds a new GregorianCalendar for the current time in the
	 * default time zone, so values from separate calls can fall on different sides of a date
	 * boundary.
	 */
	public static int OnGetSystemYear()
	{
		 GregorianCalendar today=new GregorianCalendar();
		 int year = today.get(Calendar.YEAR);
		 
		 return year;
	}
	
	public static int OnGetSystemMonth()
	{
		 GregorianCalendar today=new GregorianCalendar();
		 // Calendar.MONTH counts from 0, so adding 1 returns January as 1 and December as 12.
		 int month = today.get(Calendar.MONTH);
		 month += 1;

		 return month;
	}
	
	public static int OnGetSystemDay()
	{
		 GregorianCalendar today=new GregorianCalendar();
		 int day = today.get(Calendar.DAY_OF_MONTH);
		 
		 return day;
	}
	
	public static int OnGetSystemHour()
	{
		 GregorianCalendar today=new GregorianCalendar();
		 // HOUR_OF_DAY uses the 24-hour range 0 to 23.
		 int hour = today.get(Calendar.HOUR_OF_DAY);
		 
		 return hour;
	}
	
	public static int OnGetSystemDayofWeek()
	{
		 GregorianCalendar today=new GregorianCalendar();
		 // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
		 int dayofweek = today.get(Calendar.DAY_OF_WEEK);
		 
		 return dayofweek;
	}
	
	/**
	 * Delegates to the activity's checkInstallApp with the given package name.
	 */
	public static boolean checkInstallPackage(String packageName)
	{
		return myActivity.checkInstallApp(packageName);
	}

	public static void SendGoogleAnalyticsEvent(int nPage)
	{
		GpTouchActivity.SendEventGoogleAnalytics(nPage);
	}
	
	public static void OnCallGPlusApi()
	{
		GpTouchActivity.callGPlusApi();
	}
	
	public static boolean getGooglePlusLoginState()
	{
		return myActivity.isSignedIn();
	}
	
	public static void setGooglePlusLogin()
	{
		myActivity.beginUserInitiatedSignIn();
	}
	
	public static void setGooglePlusLogout()
	{
		myActivity.googleSignOut();
	}
	
	public static void callLeadBoard()
	{
		myActivity.getLeadBoard();
	}
	
	public static void callTotalRanking()
	{
		myActivity.getTotalRanking();
	}

	public static void callMyRanking()
	{
		myActivity.getMyRanking();
	}
	
	public static void callTotalRankingWeekly()
	{
		myActivity.getTotalRankingWeekly();
	}

	public static void callMyRankingWeekly()
	{
		myActivity.getMyRankingWeekly();
	}
	
	public static void callAchievement()
	{
		myActivity.getAchievement();
	}
	
	public static boolean getClientConnectState()
	{
		return myActivity.isClientConnected();
	}
	
	/**
	 * Passes the score type and value to the activity's setGameScore unchanged.
	 */
	public static void callSendScore(int type, int nScore)
	{
		myActivity.setGameScore( type, nScore);
	}
	
	public static void callUnlockSchievement(int acheKind)
	{
		myActivity.setUnlockAchievement(acheKind);
	}
	
	public static void callInitNAS()
	{
		myActivity.InitNAS();
	}
	
	public static void callInitTapjoy()
	{
		myActivity.connectToTapjoy();
	}
	
	public static void setTapjoyListViewState(boolean active)
	{
		GpTouchGameInit.SetTapjoyListView(active);
	}

	public static boolean getTapjoyListViewState()
	{
		return GpTouchGameInit.GetTapjoyListView();
	}

	public static void callNASOffWall()
	{
		myActivity.setNASOffWall();
	}

	public static void callTapjoyOffWall()
	{
	}
	
	public static void callGetNASCurPoint()
	{
		myActivity.getNASCurPoint();
	}
	
	/**
	 * Returns the point value stored in GpTouchGameInit; callGetNASCurPoint is the call that asks
	 * the activity for a current value.
	 */
	public static int callGetComsumePoint()
	{
		return GpTouchGameInit.GetNASPoint();
	}
	
	public static boolean callComsumeState()
	{
		return GpTouchGameInit.GetNASState();
	}
	
	public static byte[] getNetworkUniqueID()
	{
		return GpTouchGameInit.GetNetworkUniqueiD().getBytes();
	}

	public static void callInitTNK()
	{
		myActivity.InitTNK();
	}
	
	public static void callTNKOffWall()
	{
		myActivity.setTNKOffWall();
	}
	
	/**
	 * TNK counterpart of callGetComsumePoint, returning the stored value; callGetTNKCurPoint asks
	 * the activity for a current one.
	 */
	public static int callGetTNKComsumePoint()
	{
		return GpTouchGameInit.GetTNKPoint();
	}
	
	public static void callGetTNKCurPoint()
	{
		myActivity.getTNKCurPoint();
	}
	
	public static boolean callTnkComsumeState()
	{

		return GpTouchGameInit.GetTNKState();
		
	}

}
