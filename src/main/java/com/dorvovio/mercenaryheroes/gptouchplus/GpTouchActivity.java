/*
 * Hosts the game as an Android activity and connects it to platform services: onCreate sets up
 * Firebase, AdMob rewarded video, Unity Ads, Google Analytics and billing, and public and static
 * methods let game code show ads, buy items, send analytics events and use Play Games leaderboards
 * and achievements. Ad callbacks from both ad networks report progress by writing state codes and
 * loaded flags into GpTouchGameInit. Sign-in and leaderboard results go to native code through
 * Natives. Static fields such as myActivity, mGmsHelper and mRewardAD are shared with the static
 * entry points, so onCreate must run before them. Every method that touches mGmsHelper, onStop
 * included, needs InitGPlus to have created it first.
 */
package com.dorvovio.mercenaryheroes.gptouchplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.firebase.FirebaseApp;
import com.dorvovio.mercenaryheroes.Natives;
import com.dorvovio.mercenaryheroes.R;
import com.dorvovio.mercenaryheroes.billingClient.BillingManager;
import com.dorvovio.mercenaryheroes.googleplay.GameHelper;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * Acts as its own Play Games sign-in listener (through GameHelper) and as its own AdMob rewarded
 * video listener, so those callbacks arrive on this activity.
 */
public class GpTouchActivity extends Activity implements GameHelper.GameHelperListener, RewardedVideoAdListener {
	
	private static final String TAG = "TAPJOY";
	public GoogleAnalytics mGaInstance;
    public static Tracker mGaTracker = null;
    /**
     * Back-key double-press state used by backKeyPressed: whether a first press is pending, and
     * when it happened in epoch milliseconds.
     */
    private boolean mIsBackKeyPressed = false;
    private long mCurTime = 0;
    private boolean earnedCurrency = false;
	/**
	 * Filled by getUniqueID and also handed to GpTouchGameInit.
	 */
	public String deviceId;
	/**
	 * Registered with UnityAds in onCreate; it is the only path by which Unity ad events update
	 * game state.
	 */
	private final UnityAdsListener unityAdsListener = new UnityAdsListener();
	
    public static Context mContext;
	protected static GameHelper mGmsHelper;
	public static final int CLIENT_GAMES = 1;
	/**
	 * Becomes true only in onSignInSucceeded, so onStart reconnects Play Games only after one
	 * sign-in has already succeeded in this instance.
	 */
	public boolean curGooglePlayState = false;
	public static final int CLIENT_PLUS = 2;
	public static final int CLIENT_APPSTATE = 4;
	/**
	 * Bit flags for GameHelper; CLIENT_ALL is 1 | 2 | 4 = 7.
	 */
	public static final int CLIENT_ALL = 7;
	/**
	 * Passed to GameHelper in InitGPlus, so only the games client is requested unless this is
	 * changed first.
	 */
	public static int mRequestedClients = CLIENT_GAMES;
	
	public static Bundle mSaveInstanceState = null;
	/**
	 * Set in onCreate to the most recently created instance; the static methods operate on it.
	 */
	public static GpTouchActivity myActivity;
	public static RewardedVideoAd mRewardAD;
	
	/**
	 * Display size in pixels, read once in onCreate and not refreshed on rotation.
	 */
	public static int screenWidth;
	public static int screenHeight;
	/**
	 * Both set by setPackgeName.
	 */
	public static String mPakageName;
	public static String mVersionName;
	public static String s_name = "";

	// Billing
	private BillingManager mBillingManager = null;
	


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept statically so other code can read the creation bundle after onCreate returns.
		mSaveInstanceState = savedInstanceState;
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		
		// Must be assigned before the analytics setup below, which passes myActivity to
		// GoogleAnalytics.getInstance.
		myActivity = this;
		mContext = this.getApplicationContext();
		
		FirebaseApp.initializeApp(this);
		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
		// The rewarded ad instance is static so that the static pause, resume and destroy helpers
		// can reach it; this activity receives its callbacks.
		mRewardAD = MobileAds.getRewardedVideoAdInstance(this);
		mRewardAD.setRewardedVideoAdListener(this);
		UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", unityAdsListener);

		mGaInstance = GoogleAnalytics.getInstance(myActivity);
    	mGaTracker = mGaInstance.newTracker("YOUR_GA_TRACKING_ID");
    	
    	// Hits are batched and dispatched every 1800 seconds rather than sent right away.
    	GoogleAnalytics.getInstance(myActivity).setLocalDispatchPeriod(1800);
    	// The first hit of each launch is an app view for the "Game Start" screen.
    	mGaTracker.setScreenName("Game Start");
        mGaTracker.send(new HitBuilders.AppViewBuilder().build());
        
        // Created once here; requestPurchase and bpDestory only act while it is non-null.
        mBillingManager = new BillingManager(this);

	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// Before the first successful sign-in, the helper is not started here; callGPlusApi or
		// beginUserInitiatedSignIn has to start it.
		if(curGooglePlayState)
			mGmsHelper.onStart(this);
		
		GoogleAnalytics.getInstance(myActivity).reportActivityStart(myActivity);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		mGmsHelper.onStop();
		
		GoogleAnalytics.getInstance(myActivity).reportActivityStop(myActivity);
	}
	
	@Override
	protected void onActivityResult(int request, int response, Intent data) {
		super.onActivityResult(request, response, data);
		
 		// Request code 1000 is the one getLeadBoard and getAchievement use. For that request,
 		// result 10001 disconnects the client. Every other request/result pair goes to
 		// GameHelper.onActivityResult.
 		if((request == 1000) && (response == 10001)) {
 			mGmsHelper.getApiClient().disconnect();
 		} else
 			mGmsHelper.onActivityResult(request, response, data);
	}
	
	/**
	 * Only key reaches BillingManager; goodsId and signature are not used in this method.
	 */
	public void requestPurchase(int key, String goodsId, byte[] signature) {				
		if (mBillingManager != null) {
			mBillingManager.requestPurchase(key);
		}		
	}

	public void bpDestory() {
		if (mBillingManager != null) {
			mBillingManager.destroy();
		}		
	}
	
	@Override
	public void onSignInFailed() {

	}

	@Override
	public void onSignInSucceeded() {
		// Lets later onStart calls reconnect automatically, then tells native code the login
		// worked.
		curGooglePlayState = true;
		Natives.nativeSetGplusLoginSuccess();
	}
	
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	/**
	 * Only resets Unity ad state through SetReloadUnityAd; the AdMob instance is not asked to load
	 * here.
	 */
	public void loadRewardVidowAd() {
		SetReloadUnityAd();
	}
	
	/**
	 * Reward close state 1 is what marks a reward as earned; both ad networks use the same flag.
	 */
	public void onRewarded(RewardItem reward) {
		GpTouchGameInit.SetADMobRewardCloseState(1);
	}
	
	public void onRewardedVideoAdClosed() {
		// AdMob reward state codes as set in this class: 1 loaded, 2 failed, 3 closed. Each close
		// or failure also clears the loaded flag.
		GpTouchGameInit.SetADMobRewardState(3);
		GpTouchGameInit.SetADLoaded(false);
	}
	
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
		GpTouchGameInit.SetADMobRewardState(2);
		GpTouchGameInit.SetADLoaded(false);
	}
	
	public void onRewardedVideoAdLeftApplication() {
		GpTouchGameInit.SetADLoaded(false);
	}
	
	public void onRewardedVideoAdLoaded() {
		GpTouchGameInit.SetADMobRewardState(1);
		GpTouchGameInit.SetADLoaded(true);
		// Native code is told an ad can be shown only after the loaded state and flag are set.
		Natives.nativeADMovRewardCanShow();
	}
	
	public void onRewardedVideoAdOpened() {

	}
	
	public void onRewardedVideoStarted() {
	}
	
	public void onRewardedVideoCompleted() {
	}
	
	public static void onPauseADMobReward() {
		mRewardAD.pause(myActivity);
	}
	public static void onResumeADMobReward() {
		mRewardAD.resume(myActivity);
	}
	public static void onDestoryADMobReward() {
		mRewardAD.destroy(myActivity);
	}

	/**
	 * isViewed is not read. The ad shows only when Unity state is 1 (ready). Both close flags are
	 * cleared first so that onUnityAdsFinish writes fresh results for this showing.
	 */
	public void SetUnityAdView(boolean isViewed)
	{
// unity Ad
		if(GpTouchGameInit.GetUnityAdState() == 1) {
			GpTouchGameInit.SetUnityAdCloseState(0);
			GpTouchGameInit.SetADMobRewardCloseState(0);
			Log.w("unityad", "onUnityAdsStart");
			UnityAds.show(this);
		}
	}

	public void SetReloadUnityAd()
	{
		// When no ad is ready, marks state 4 and clears the loaded and close flags. No load
		// request is made here; state returns to 1 only when onUnityAdsReady fires.
		if(GpTouchGameInit.GetUnityAdState() != 1) {
			GpTouchGameInit.SetUnityAdState(4);
			GpTouchGameInit.SetUnityAdCloseState(0);
			GpTouchGameInit.SetUnityADLoaded(false);
			GpTouchGameInit.SetADMobRewardCloseState(0);
			Log.w("unityad", "onUnityAdsinitialize");
		}
	}

	/**
	 * True exactly when Unity ad state is 1.
	 */
	public boolean getUnityCanShow()
	{
		if(GpTouchGameInit.GetUnityAdState() == 1)
			return true;
		else
			return false;
	}

	/**
	 * Maps Unity Ads events onto the same GpTouchGameInit flags AdMob uses, so the game can check
	 * either set.
	 */
	private class UnityAdsListener implements IUnityAdsListener {
		@Override
		public void onUnityAdsReady(String placementId) {
			// Marks both the Unity and AdMob loaded flags, so an ad is reported as available
			// whichever one the game checks.
			GpTouchGameInit.SetUnityAdState(1);
			GpTouchGameInit.SetUnityADLoaded(true);
			GpTouchGameInit.SetADMobRewardState(1);
			GpTouchGameInit.SetADLoaded(true);
			Log.w("unityad", "onUnityAdsReady");
			Log.w("unityad", "onUnityAdsReady" + placementId);
		}

		@Override
		public void onUnityAdsStart(String placementId) {
		}

		@Override
		public void onUnityAdsFinish(String placementId, UnityAds.FinishState nResult) {
			Log.w("unityreward", "unityrewardrewardclosed");
			// A skipped video grants nothing: both close flags stay 0.
			if (nResult == UnityAds.FinishState.SKIPPED) {
				Log.d("UnityAD skipped", "Video was skipped!");
				GpTouchGameInit.SetADMobRewardState(2);
				GpTouchGameInit.SetUnityAdState(3);
				GpTouchGameInit.SetADLoaded(false);
				GpTouchGameInit.SetUnityADLoaded(false);
				GpTouchGameInit.SetUnityAdCloseState(0);
				GpTouchGameInit.SetADMobRewardCloseState(0);
			}
			else {
				// Every other finish result, ERROR included, sets both close flags to 1, which the
				// game reads as a granted reward.
				GpTouchGameInit.SetADMobRewardCloseState(1);
				GpTouchGameInit.SetADMobRewardState(2);
				GpTouchGameInit.SetUnityAdCloseState(1);
				GpTouchGameInit.SetUnityAdState(3);
				GpTouchGameInit.SetADLoaded(false);
				GpTouchGameInit.SetUnityADLoaded(false);
			}
		}

		@Override
		public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
			// Only the Unity state changes (to 2); the loaded flags keep their earlier values.
			GpTouchGameInit.SetUnityAdState(2);
		}
	}


	// Builds a device id from the Android id, the device id and the SIM serial
	public void getUniqueID() {
		TelephonyManager tManager =	(TelephonyManager)this.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
		String tmDevice, tmSerial, androidId;
		tmDevice = "";
		tmSerial = "";
		// Without READ_PHONE_STATE, both phone values stay empty, so only the Android id changes
		// the result.
		if (ActivityCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
			tmDevice = "" +	tManager.getDeviceId();
			tmSerial = "" +	tManager.getSimSerialNumber();
		}

		// The "" + prefix turns a null return into the text "null", so hashCode below cannot
		// throw.
		androidId =	"" +	Settings.Secure.getString(getContentResolver(),
			Settings.Secure.ANDROID_ID);
		// High 64 bits are androidId.hashCode() sign-extended; low 64 bits are the device hash in
		// the upper 32 and the serial hash in the lower 32. The mask stops a negative serial hash
		// from being sign-extended over the device half: a serial hash of -1 becomes
		// 0x00000000FFFFFFFF, not all ones.
		UUID deviceUuid =	new UUID(androidId.hashCode(),(((long)tmDevice.hashCode()	<< 32) | (tmSerial.hashCode() & 0xffffffffL)));
		deviceId =	deviceUuid.toString();
		GpTouchGameInit.SetNetworkUniqueID(deviceId);
	}

	public void InitNAS() {
		// Its only job is to compute and publish the device id.
		getUniqueID();
	}

	public void InitADMob() {
	}

	public void InitTNK() {
	}

	public void connectToTapjoy() {
	}

	public void getNASCurPoint() {
	}

	public void getTNKCurPoint() {
	}

	public void setNASOffWall() {
	}

	public void setNASPointConsume() {
	}

	public void setTNKOffWall() {
	}

	public void setTNKPointConsume() {
	}
	

	// Key Call
	public boolean onKey(View v, int keyCode,
			KeyEvent event) {
		// Menu key down and up go to the default Activity handling and are reported as consumed;
		// any other key returns false.
		if (keyCode == KeyEvent.KEYCODE_MENU
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			super.onKeyDown(keyCode, event);
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MENU
				&& KeyEvent.ACTION_UP == event.getAction()) {
			super.onKeyUp(keyCode, event);
			return true;
		}

		return false;
	}
	
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		switch(keyCode )
		{
		case KeyEvent.KEYCODE_MENU:
			super.onKeyUp(keyCode, event);
			return true;
		case KeyEvent.KEYCODE_BACK:
			// When all three GpTouchGameInit checks hold, Back closes the app at once and returns
			// false.
			if(GpTouchGameInit.IsUseArm() && !GpTouchGameInit.IsArmPassed() && GpTouchGameInit.IsShowAlert())
			{
				myActivity.destroyApp();
				return false;
			}

			// In game state 1, Back is handed to the renderer as an action. In all other states
			// Back is swallowed, so the default Activity finish never runs.
			if(Natives.nativeCheckGameState() == 1)
			{
				GpTouchRenderer.mRenderer.handleAtcionClear(0, -8.0f, 0.0f);	
			}

			return true;
		default:
			return super.onKeyUp(keyCode, event);
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			super.onKeyDown(keyCode, event);
			return true;
		}

		// Volume keys always adjust the music stream and show the volume UI, whatever stream the
		// system would otherwise pick; other keys fall through to the default handling.
		AudioManager audio_manager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		switch(keyCode)
		{
		case KeyEvent.KEYCODE_VOLUME_UP:
			audio_manager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			return true;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			audio_manager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
	
	private void backKeyPressed() {
		// First press records the time and arms a 2000 ms timer. A second press within 2000 ms
		// finishes the activity. Example: presses at 0 and 1500 ms exit; a press at 2500 ms finds
		// the flag already cleared and counts as a new first press.
		if (!mIsBackKeyPressed) {
			mIsBackKeyPressed = true;
			mCurTime = Calendar.getInstance().getTimeInMillis();
			backKeyStartTimer();
		} else if (Calendar.getInstance().getTimeInMillis() <= mCurTime + 2000) {
			finish();
		}
	}
	
	private void backKeyStartTimer() {
		// Message 1 is the only one mTimerHandler acts on; it clears the pending-press flag.
		mTimerHandler.sendEmptyMessageDelayed(1, 2000);
	}
	
	/**
	 * Created with the activity, so it is tied to the looper of the thread that builds the
	 * activity.
	 */
	private Handler mTimerHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 1)
			{
				mIsBackKeyPressed = false;
			}
		}
	};
	
	private void showExitDialog()
	{
		// "Yes" goes through destroyApp; "No" does nothing beyond the dialog's own dismissal.
		AlertDialog alertD = new AlertDialog.Builder(this).setTitle("Notice").setMessage("Do you want quit?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dlg, int which) {
						myActivity.destroyApp();	
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						return;
					}
				}).create();
		alertD.show();
	}
	
	private void showDialog(String title, String message)
	{
		AlertDialog alertD = new AlertDialog.Builder( this ).setTitle( title )
		.setMessage( message)
		.setPositiveButton( "OK", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick( DialogInterface dialog, int which )
			{	
			}
		} ).create();
		alertD.show();
	}
	
	public void showDialogExitForUPlus(String title, String message)
	{
		// Not cancelable, so Back or an outside touch cannot dismiss it; only OK, which finishes
		// the activity.
		AlertDialog alertD = new AlertDialog.Builder( this ).setTitle( title )
		.setMessage( message )
		.setCancelable(false)
		.setPositiveButton( "OK", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick( DialogInterface dialog, int which )
			{
				finish();
			}
		} ).create();
		alertD.show();
	}
	
	public void destroyApp() {
		finish();
	}
	
	public static void initGoogleAnalytics()
	{
		try {
			// Creates the tracker lazily if onCreate has not. Any exception is swallowed, so
			// mGaTracker can still be null afterwards.
			if (mGaTracker == null)
			{
				mGaTracker = GoogleAnalytics.getInstance(myActivity).newTracker("YOUR_GA_TRACKING_ID");
				GoogleAnalytics.getInstance(myActivity).setLocalDispatchPeriod(1800);
			}
		} catch (Exception e) {
		}
	}
	
	public static void SendEventGoogleAnalytics(int idx)
	{
		// The category and action arrays are parallel, 36 entries each, and idx picks the same
		// position from both. For example, idx 0 and 1 share a category but send different
		// actions. An idx outside 0..35 throws ArrayIndexOutOfBoundsException.
		String[] AnalyticsCategory = {
								"대영웅오픈",
								"대영웅오픈",
								"영웅오픈",
								"영웅오픈",
								"영웅오픈",
								"영웅오픈",
								"영웅오픈",
								"영웅오픈",
								"영웅오픈",
								"영웅오픈",
								"영웅오픈",
								"영웅오픈",
								"장비뽑기",
								"장비뽑기",
								"장비뽑기",
								"장비뽑기",
								"과금",
								"과금",
								"과금",
								"과금",
								"과금",
								"과금",
								"업적달성",
								"업적달성",
								"업적달성",
								"업적달성",
								"업적달성",
								"PVP참여",
								"던전참여",
								"던전참여",
								"특수속성오픈",
								"PVP_카드상자",
								"장비강화",
								"PVP상대변경",
								"유니티광고",
								"유니티광고",
								};
		
		String[] AnalyticsAction = {
								"2번 대영웅오픈",
								"3번 대영웅오픈",
								"1번 영웅오픈",
								"2번 영웅오픈",
								"3번 영웅오픈",
								"4번 영웅오픈",
								"5번 영웅오픈",
								"6번 영웅오픈",
								"7번 영웅오픈",
								"8번 영웅오픈",
								"9번 영웅오픈",
								"10번 영웅오픈",
								"1번 장비뽑기",
								"2번 장비뽑기",
								"3번 장비뽑기",
								"4번 장비뽑기",
								"과금 2000원",
								"과금 3000원",
								"과금 10000원",
								"과금 30000원",
								"과금 50000원",
								"과금 100000원",
								"1번 업적달성",
								"2번 업적달성",
								"3번 업적달성",
								"4번 업적달성",
								"5번 업적달성",
								"PVP참여",
								"일반던전참여",
								"정예던전참여",
								"특수속성오픈",
								"PVP_카드상자",
								"장비강화",
								"PVP상대변경",
								"유니티광고_스테이지",
								"유니티광고_PVP",
								};	
		
		initGoogleAnalytics();
		mGaTracker.send(new HitBuilders.EventBuilder().setCategory(AnalyticsCategory[idx]).setAction(AnalyticsAction[idx]).build());
	}
	
	protected void setPackgeName(String packageName)
	{
		PackageManager p = this.getApplication().getPackageManager();
		mPakageName = packageName;
		
		try {
			// The returned info is discarded; the call serves as an early existence check that
			// throws the same NameNotFoundException as getPackageInfo.
			p.getApplicationInfo(mPakageName, 0);
			mVersionName = p.getPackageInfo(mPakageName, 0).versionName;
		} catch(PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// An unknown package name is fatal, not logged and ignored.
			throw new RuntimeException("Unable to locate assets, aborting...");
		}
	}
	
	public boolean checkInstallApp(String serchString)
	{
		PackageManager packageManager = getPackageManager();
		List<ApplicationInfo> appInfoList = packageManager.getInstalledApplications(0);

		int installedApp = appInfoList.size();
		String[] stringArrayFilePath = {"com.dorvovio.jjangufree", "com.dorvovio.jjangu", "com.dorvovio.jjangulite"};
		 
		for (int i=0;i<installedApp;i++){
			ApplicationInfo appInfo = appInfoList.get(i);
		 
			// Substring match: any installed package whose name contains serchString counts, and
			// the first hit returns true.
			if (appInfo.packageName.indexOf(serchString) != -1)
			{
				return true;
			}
		}
		 
		return false;
	}
	
	public static void InitGPlus()
	{
		// Uses myActivity both as the host activity and as the sign-in listener; onCreate must
		// have run first.
		mGmsHelper = new GameHelper(myActivity, mRequestedClients);
		mGmsHelper.enableDebugLog(false);
		mGmsHelper.setup(myActivity);
	}
	
	public static void callGPlusApi()
	{
		// Starts the connection by hand, for the case where onStart skipped it because no sign-in
		// had succeeded yet.
		mGmsHelper.onStart(myActivity);
	}
	
	// GooglePlus
	public GoogleApiClient getGamesClient() {
		return mGmsHelper.getApiClient();
	}
	
	public boolean isSignedIn() {
		return mGmsHelper.isSignedIn();
	}
	
	public void beginUserInitiatedSignIn() {
		// If the helper was configured to connect on start but is not connected, its normal start
		// path is rerun; otherwise the interactive sign-in flow begins.
		if(!mGmsHelper.getApiClient().isConnected() && mGmsHelper.mConnectOnStart)
			mGmsHelper.onStart(this);
		else
			mGmsHelper.beginUserInitiatedSignIn();
	}
	
	public void googleSignOut() {
		mGmsHelper.signOut();
	}

	public void getLeadBoard(){
		// Request code 1000 is the value onActivityResult checks when the screen returns.
		startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(mGmsHelper.getApiClient()), 1000);
	}
	
	public void getTotalRanking() {
		// Asks for up to 25 public all-time top scores. The callback runs when the result arrives,
		// not before this method returns.
		PendingResult<Leaderboards.LoadScoresResult> pendingResult = Games.Leaderboards.loadTopScores(mGmsHelper.getApiClient(), "YOUR_LEADERBOARD_ID", LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC, 25);
		pendingResult.setResultCallback(new ResultCallback<Leaderboards.LoadScoresResult>(){
			@Override
			public void onResult(Leaderboards.LoadScoresResult scoreResult) {
				// On any non-OK status, native code gets nothing and the buffer is left as
				// returned.
				if(scoreResult.getStatus().getStatusCode() != GamesStatusCodes.STATUS_OK) 
					return;				
				LeaderboardScoreBuffer scoreBuf = scoreResult.getScores();
				int count = scoreBuf.getCount();				
				SparseArray<Bundle> im = new SparseArray<Bundle>();
				String retStr = "";
				for(int i = 0; i < count; i++) {
					LeaderboardScore curScore = scoreBuf.get(i);					
					Bundle bundle = new Bundle();				
					bundle.putString("rank", curScore.getDisplayRank());					
					bundle.putString("formatScore", curScore.getDisplayScore());					
					bundle.putString("name", curScore.getScoreHolderDisplayName());	
					// Builds one "name:score/" segment per entry; two entries give
					// "P1:500/P2:320/", sent along with count 2.
					retStr += curScore.getScoreHolderDisplayName() + ":";		
					bundle.putLong("score", curScore.getRawScore());
					retStr += curScore.getRawScore() + "/";					
					bundle.putString("playerId", curScore.getScoreHolder().getPlayerId());					
					bundle.putInt("timestamp", (int)(curScore.getTimestampMillis() / 1000));					
					im.put(i, bundle);					
				}			
				// getBytes uses the platform default charset, which on Android is UTF-8. The
				// buffer is closed only after the native call.
				Natives.nativeSendTotalRanking(retStr.getBytes(), 0, count);				
				scoreBuf.close();
			}
		
			
		});		
	}
	
	public void getTotalRankingWeekly() {
		// Same flow as getTotalRanking but over the weekly time span, with the result sent to the
		// weekly native callback.
		PendingResult<Leaderboards.LoadScoresResult> pendingResult = Games.Leaderboards.loadTopScores(mGmsHelper.getApiClient(), "YOUR_LEADERBOARD_ID", LeaderboardVariant.TIME_SPAN_WEEKLY, LeaderboardVariant.COLLECTION_PUBLIC, 25);
		pendingResult.setResultCallback(new ResultCallback<Leaderboards.LoadScoresResult>(){
			@Override
			public void onResult(Leaderboards.LoadScoresResult scoreResult) {
				if(scoreResult.getStatus().getStatusCode() != GamesStatusCodes.STATUS_OK) 
					return;				
				LeaderboardScoreBuffer scoreBuf = scoreResult.getScores();
				int count = scoreBuf.getCount();				
				SparseArray<Bundle> im = new SparseArray<Bundle>();
				String retStr = "";
				for(int i = 0; i < count; i++) {
					LeaderboardScore curScore = scoreBuf.get(i);					
					Bundle bundle = new Bundle();				
					bundle.putString("rank", curScore.getDisplayRank());					
					bundle.putString("formatScore", curScore.getDisplayScore());					
					bundle.putString("name", curScore.getScoreHolderDisplayName());	
					retStr += curScore.getScoreHolderDisplayName() + ":";		
					bundle.putLong("score", curScore.getRawScore());
					retStr += curScore.getRawScore() + "/";					
					bundle.putString("playerId", curScore.getScoreHolder().getPlayerId());					
					bundle.putInt("timestamp", (int)(curScore.getTimestampMillis() / 1000));					
					im.put(i, bundle);					
				}			
				Natives.nativeSendTotalRankingWeekly(retStr.getBytes(), 0, count);				
				scoreBuf.close();
			}
		
			
		});		
	}
	
	public void getMyRanking() {
		// Loads only the signed-in player's all-time entry.
		PendingResult<Leaderboards.LoadPlayerScoreResult> pendingResult = Games.Leaderboards.loadCurrentPlayerLeaderboardScore(mGmsHelper.getApiClient(), "YOUR_LEADERBOARD_ID", LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC);
		pendingResult.setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>(){
			
			@Override
			public void onResult(Leaderboards.LoadPlayerScoreResult scoreResult) {
				if(scoreResult.getStatus().getStatusCode() != GamesStatusCodes.STATUS_OK) 
					return;				
				
				LeaderboardScore selfScore = scoreResult.getScore();
				// Rank and raw score are cast from long to int. A player with no score is reported
				// as rank 0, score 0.
				if(selfScore != null)
					Natives.nativeSendMyRanking((int)selfScore.getRank(), (int)selfScore.getRawScore());
				else
					Natives.nativeSendMyRanking(0, 0);
			}
		});		
		
	}
	
	public void getMyRankingWeekly() {
		// Weekly counterpart of getMyRanking, with the same (0, 0) result when no score exists.
		PendingResult<Leaderboards.LoadPlayerScoreResult> pendingResult = Games.Leaderboards.loadCurrentPlayerLeaderboardScore(mGmsHelper.getApiClient(), "YOUR_LEADERBOARD_ID", LeaderboardVariant.TIME_SPAN_WEEKLY, LeaderboardVariant.COLLECTION_PUBLIC);
		pendingResult.setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>(){
			
			@Override
			public void onResult(Leaderboards.LoadPlayerScoreResult scoreResult) {
				if(scoreResult.getStatus().getStatusCode() != GamesStatusCodes.STATUS_OK) 
					return;				
				
				LeaderboardScore selfScore = scoreResult.getScore();
				if(selfScore != null)
					Natives.nativeSendMyRankingWeekly((int)selfScore.getRank(), (int)selfScore.getRawScore());
				else
					Natives.nativeSendMyRankingWeekly(0, 0);
			}
		});		
		
	}
	
	public void getAchievement(){
		startActivityForResult(Games.Achievements.getAchievementsIntent(mGmsHelper.getApiClient()), 1000);
	}
	
	public boolean isClientConnected(){
		return getGamesClient().isConnected();
	}
	
	public void setGameScore(int type, int val) {
		// Submits val to the leaderboard id held in R.string.dungeon_score, without waiting for a
		// result; type is not read.
		Games.Leaderboards.submitScore(mGmsHelper.getApiClient(), getString(R.string.dungeon_score), val);
	}
	
	public void setUnlockAchievement(int idx) {
		String ach_code = "";
		// idx 0 through 14 map to achievement_1 through achievement_15; for example, idx 4 unlocks
		// achievement_5.
		if(idx == 0){
			ach_code = getString(R.string.achievement_1);
		} else if(idx == 1){
			ach_code = getString(R.string.achievement_2);
		} else if(idx == 2){
			ach_code = getString(R.string.achievement_3);
		} else if(idx == 3){
			ach_code = getString(R.string.achievement_4);
		} else if(idx == 4){
			ach_code = getString(R.string.achievement_5);
		} else if(idx == 5){
			ach_code = getString(R.string.achievement_6);
		} else if(idx == 6){
			ach_code = getString(R.string.achievement_7);
		} else if(idx == 7){
			ach_code = getString(R.string.achievement_8);
		} else if(idx == 8){
			ach_code = getString(R.string.achievement_9);
		} else if(idx == 9){
			ach_code = getString(R.string.achievement_10);
		} else if(idx == 10){
			ach_code = getString(R.string.achievement_11);
		} else if(idx == 11){
			ach_code = getString(R.string.achievement_12);
		} else if(idx == 12){
			ach_code = getString(R.string.achievement_13);
		} else if(idx == 13){
			ach_code = getString(R.string.achievement_14);
		} else if(idx == 14){
			ach_code = getString(R.string.achievement_15);
		} 
		
		Games.Achievements.unlock(mGmsHelper.getApiClient(), ach_code);
	}
	
	public static String getDeviceId(Context context){
	   return "";
	}

}
