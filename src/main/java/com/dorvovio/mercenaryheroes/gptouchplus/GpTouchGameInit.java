/*
 * Holds process-wide game settings and state in static fields, read and written through paired
 * static setters and getters that contain no other logic. Since there are no instances, a value
 * set by any caller is what every later caller in the same process reads, and nothing here resets
 * a value except another setter call. Three flags are compile-time constants with only getters, so
 * they cannot change at run time. Every mutable field starts at false, 0 or an empty string,
 * except bPhoneModel, which starts at 1.
 */
package com.dorvovio.mercenaryheroes.gptouchplus;

public class GpTouchGameInit {
    /**
     * These three are compile-time constants, so IsFullNetwork and IsUseArm always return false
     * and IsUseAdMob always returns true; changing them means editing the declarations and
     * rebuilding.
     */
    private static final boolean bFullNetwork = false;
    private static final boolean bUseArm = false;
    private static final boolean bUseAdMob = true;
    /**
     * Unlike the three constants above, this flag changes at run time through SetArmPassed and
     * starts as false.
     */
    private static boolean bArmPassed = false;

    /**
     * The three show flags are independent fields; setting one leaves the other two unchanged.
     */
    private static boolean bShowAdMob = false;
    private static boolean bShowAdMob2 = false;
    private static boolean bShowAdMob3 = false;

    private static boolean bShowAlert = false;

    private static boolean bNicknametextView = false;

    /**
     * Holds an int that starts at 1, the same value as PHONE_SIZE_NORMAL; SetPhoneModel stores any
     * int without checking it against the size constants, so 7 would be kept and returned as is.
     */
    private static int bPhoneModel = 1;

    private static final int PHONE_SIZE_NORMAL = 1;
    private static final int PHONE_SIZE_LARGE = 2;
    private static final int PHONE_SIZE_middle = 3;

    /**
     * All int states here start at 0 and are stored exactly as given; no setter checks a range, so
     * writers and readers must agree on what each number means.
     */
    private static int bNetworkState = 0;
    private static int curBannerAdState = 0;
    private static int curBannerAdState2 = 0;
    private static int curBannerAdLevelViewState = 0;
    private static int curFullAdState = 0;
    private static int curUnityAdState = 0;
    private static int curUnityAdCloseState = 0;
    /**
     * Strings start empty rather than null, so getters return an empty string until set; the
     * setters store whatever they receive, null included, and the getter then returns it.
     */
    private static String sPurchaseCode = "";
    private static String sSignatureCode = "";
    private static String sPublickey = "";
    // TNK add Ad
    private static int tnkAdState = 0;
    // NAS Point
    private static int curNASPoint = 0;
    private static boolean curNASState = false;
    // TNK Point
    private static int curTNKPoint = 0;
    private static boolean curTNKState = false;
    // Tapjoy
    private static boolean bTapjoyListView = false;
    private static int tapjoyRubyCount = 0;
    // Permission
    private static int curPermissionState1 = 0;
    private static int curPermissionState2 = 0;
    // network ID
    private static String uniqueID = "";
    // National Code
    private static int nationCode = 0;
    // vungle ad
    private static int curVungleState = 0;
    private static int curVungleCloseState = 0;
    // ADMob Reward Ad
    private static int curADMobRewardState = 0;
    private static int curADMobRewardCloseState  = 0;
    // AD Load Check
    private static boolean curADLoaded = false;
    private static boolean curUnityADLoaded = false;
    // apk type sign code
    private static int appSignCode = 0;
    // PushID
    private static String sPushID = "";

    public static boolean IsFullNetwork()    {    	return bFullNetwork;    }
    public static boolean IsUseArm()    {    	return bUseArm;    }
    public static boolean IsUseAdMob()    {    	return bUseAdMob;    }

    public static boolean isShowAdMob() {
        return bShowAdMob;
    }

    public static void SetShowAdMob(boolean bShow) {
        bShowAdMob = bShow;
    }

    public static boolean isShowAdMob2() {
        return bShowAdMob2;
    }

    public static void SetShowAdMob2(boolean bShow) {
        bShowAdMob2 = bShow;
    }

    public static boolean isShowAdMob3() {
        return bShowAdMob3;
    }

    public static void SetShowAdMob3(boolean bShow) {
        bShowAdMob3 = bShow;
    }

    public static void SetPhoneModel(int bState)    {   bPhoneModel = bState;  }
    public static int GetPhoneModel()    {   return bPhoneModel;  }

    public static void SetNicknameTextView(boolean bState)    {   bNicknametextView = bState;  }
    public static boolean GetNicknameTextView()    {   return bNicknametextView;  }

    public static boolean IsArmPassed()    {   return bArmPassed; }
    public static void SetArmPassed(boolean bPassed)    {   bArmPassed = bPassed;	}

    public static boolean IsShowAlert() {
        return bShowAlert;
    }
    public static void SetShowAlert(boolean bShow) {
        bShowAlert = bShow;
    }

    /**
     * Each Set/Get pair writes and reads one field directly; a new value replaces the old one, and
     * nothing is combined, counted or validated.
     */
    public static void SetNetworkState(int bState)    {   bNetworkState = bState;  }
    public static int GetNetworkState()    {   return bNetworkState;  }

    public static void SetBannerAdState(int bState)    {   curBannerAdState = bState;  }
    public static int GetBannerAdState()    {   return curBannerAdState;  }

    public static void SetBannerAdState2(int bState)    {   curBannerAdState2 = bState;  }
    public static int GetBannerAdState2()    {   return curBannerAdState2;  }

    public static void SetBannerAdLevelViewState(int bState)    {   curBannerAdLevelViewState = bState;  }
    public static int GetBannerAdLevelViewState()    {   return curBannerAdLevelViewState;  }

    public static void SetFullAdState(int bState)    {   curFullAdState = bState;  }
    public static int GetFullAdState()    {   return curFullAdState;  }

    /**
     * The codes and key are kept only as the strings passed in; nothing here checks or transforms
     * them.
     */
    public static void SetPurchaseCode(String strCode)    {   sPurchaseCode = strCode; }
    public static String GetPurchaseCode()    {   return sPurchaseCode; }

    public static void SetSignatureCode(String strCode)    {   sSignatureCode = strCode; }
    public static String GetSignatureCode()    {   return sSignatureCode; }

    public static void Set_PublicKey(String strKey)    {   sPublickey = strKey; }
    public static String Get_PublicKey()    {   return sPublickey; }

    // TNK FullAd Loading Bool Function
    public static void setTnkFullAdLoading(int bState)    { tnkAdState = bState; }
    public static int getTnkFullAdLoading() {   return tnkAdState; }
    // Unity ad state Set/Get
    public static void SetUnityAdState(int bState)    {   curUnityAdState = bState;  }
    public static int GetUnityAdState()    {   return curUnityAdState;  }
    /**
     * The close state is a separate field from the state above, so setting one does not reset the
     * other; a caller that needs both cleared must set each.
     */
    public static void SetUnityAdCloseState(int bState)    {   curUnityAdCloseState = bState;  }
    public static int GetUnityAdCloseState()    {   return curUnityAdCloseState;  }
    // add permission Set/Get
    public static void SetPermission1(int bState)    {   curPermissionState1 = bState;  }
    public static int GetPermission1()    {   return curPermissionState1;  }
    public static void SetPermission2(int bState)    {   curPermissionState2 = bState;  }
    public static int GetPermission2()    {   return curPermissionState2;  }
    // NAS Point State Set/Get
    public static void SetNASPoint(int bState)    {   curNASPoint = bState;  }
    public static int GetNASPoint()    {   return curNASPoint;  }
    public static void SetNASState(boolean bState)    {   curNASState = bState;  }
    public static boolean GetNASState()    {   return curNASState;  }
    // TNK Point State Set/Get
    public static void SetTNKPoint(int bState)    {   curTNKPoint = bState;  }
    public static int GetTNKPoint()    {   return curTNKPoint;  }
    public static void SetTNKState(boolean bState)    {   curTNKState = bState;  }
    public static boolean GetTNKState()    {   return curTNKState;  }
    // tapjoy
    public static void SetTapjoyListView(boolean bState)	{   bTapjoyListView = bState;   }
    public static boolean GetTapjoyListView()   {   return bTapjoyListView;   }
    // tapjoy ruby count
    public static void SetTapjoyRubyCount(int count)  {   tapjoyRubyCount = count; }
    public static int GetTapjoyRubyCount()  {   return tapjoyRubyCount; }
    // network unique id
    public static void SetNetworkUniqueID(String ID)  {   uniqueID = ID; }
    /**
     * The getter is spelled GetNetworkUniqueiD, unlike its setter, so callers must use that exact
     * name.
     */
    public static String GetNetworkUniqueiD()   {   return uniqueID; }
    // National Code
    public static void SetNationCode(int nationcode)  {   nationCode = nationcode; }
    public static int GetNationCode()   {   return nationCode; }
    // Vungle ad state Set/Get
    public static void SetVungleState(int bState)    {   curVungleState = bState;  }
    public static int GetVungleState()    {   return curVungleState;  }
    public static void SetVungleCloseState(int bState)    {   curVungleCloseState = bState;  }
    public static int GetVungleCloseState()    {   return curVungleCloseState;  }
    // ADMob Reward state Set/Get
    public static void SetADMobRewardState(int bState)    {   curADMobRewardState = bState;  }
    public static int GetADMobRewardState()    {   return curADMobRewardState;  }
    /**
     * As with the other close states, this field is kept apart from GetADMobRewardState and is not
     * changed when that state is set.
     */
    public static void SetADMobRewardCloseState(int bState)    {   curADMobRewardCloseState = bState;  }
    public static int GetADMobRewardCloseState()    {   return curADMobRewardCloseState;  }
    // AD Load state Set/Get
    public static void SetADLoaded(boolean bState)    {   curADLoaded = bState;  }
    public static boolean GetADLoaded()    {   return curADLoaded;  }
    // UnityAD Load state Set/Get
    public static void SetUnityADLoaded(boolean bState)    {   curUnityADLoaded = bState;  }
    public static boolean GetUnityADLoaded()    {   return curUnityADLoaded;  }
    // Check Sign Code
    public static void SetSignCode(int signcode)  {	appSignCode = signcode; }
    public static int GetSignCode()   {   return appSignCode; }

}
