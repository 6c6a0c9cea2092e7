/*
 * Checks the platform callbacks in Natives: analytics, runtime permissions, locale codes, the
 * device id, the month, orientation and installed packages. The locale tests set the region
 * through Robolectric qualifiers before launch. The permission tests reply to each request by hand
 * through answer.
 */
package com.dorvovio.mercenaryheroes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Calendar;
import java.util.UUID;

/** Analytics, permissions, locale, device id, clock and orientation, through Natives. */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest {

    @Test
    public void analyticsEventCarriesItsIndexCategoryAndAction() {
        Game.launch();
        // The log is cleared after launch, so the first Analytics line is the hit for index 17,
        // which must carry its category, action and event type.
        ShadowLog.clear();
        Natives.SendGoogleAnalyticsEvent(17);
        String hit = ShadowLog.getLogsForTag("Analytics").get(0).msg;
        assertTrue(hit, hit.contains("action=과금 3000원") && hit.contains("category=과금")
                && hit.contains("type=event"));
    }

    /** The system's answer to the activity's last permission request. */
    private static void answer(Natives activity, int... results) {
        // The request appears as an activity started for result. The reply gives back the
        // requested names with the given results, in the same order.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES,
                        shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // RESULT_OK only delivers the reply; the grant or denial is in the results array.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
    }

    @Test
    public void permissionsGoFromRequestedToGrantedOrDenied() {
        Natives activity = Game.launch().get();
        // A request sets the state to 1 until it is answered; a grant then gives 2 and a denial
        // gives 3.
        Natives.onSetAppPermission1();
        assertEquals(1, Natives.getPermission1State());
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        answer(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals(2, Natives.getPermission1State());

        Natives.onSetAppPermission2();
        assertEquals(1, Natives.getPermission2State());
        answer(activity, PackageManager.PERMISSION_DENIED);
        assertEquals(3, Natives.getPermission2State());

        // With GET_ACCOUNTS already granted, permission 2 goes straight to 2 without any answer
        // being given.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        Natives.onSetAppPermission2();
        assertEquals(2, Natives.getPermission2State());
        // onGetPermissionVersion is expected to be true at the SDK level the test runs at.
        assertTrue(Natives.onGetPermissionVersion());
    }

    @Test
    @Config(qualifiers = "ko-rKR")
    public void koreaHasItsOwnCodes() {
        Game.launch();
        // Korea gives 28 as both the PVP nation and the nation code, 0 as the nation and 1 as the
        // country.
        assertEquals(28, Natives.OnGetPVPNation());
        assertEquals(28, Natives.getNationCode());
        assertEquals(0, Natives.OnGetNation());
        assertEquals(1, Natives.OnGetCountry());
        assertTrue(Natives.isLocaleKr());
    }

    @Test
    @Config(qualifiers = "ja-rJP")
    public void japanHasItsOwnCodes() {
        Game.launch();
        // Japan gives PVP nation 168, nation 2 and country 2.
        assertEquals(168, Natives.OnGetPVPNation());
        assertEquals(2, Natives.OnGetNation());
        assertEquals(2, Natives.OnGetCountry());
        assertFalse(Natives.isLocaleKr());
    }

    @Test
    @Config(qualifiers = "sr-rRS")
    public void anUnlistedCountryCountsAsTheUnitedStates() {
        Game.launch();
        // A region missing from the codes gets PVP nation 67 and nation 1.
        assertEquals(67, Natives.OnGetPVPNation());
        assertEquals(1, Natives.OnGetNation());
    }

    @Test
    public void deviceIdIsAUuidThatStaysTheSame() {
        Game.launch();
        Natives.callInitNAS();
        // Parsing and reprinting the id checks that it is a canonical UUID; a second callInitNAS
        // must return the same id, not a new one.
        String id = new String(Natives.getNetworkUniqueID());
        assertEquals(id, UUID.fromString(id).toString());
        Natives.callInitNAS();
        assertEquals(id, new String(Natives.getNetworkUniqueID()));
    }

    @Test
    public void monthCountsFromOne() {
        // Calendar.MONTH counts from 0, so in January both sides are 1.
        assertEquals(Calendar.getInstance().get(Calendar.MONTH) + 1, Natives.OnGetSystemMonth());
    }

    @Test
    public void orientationFollowsOneAndTwoOnly() {
        Natives activity = Game.launch().get();
        // Only 1 and 2 set an orientation: 3 leaves the portrait set by the call before.
        Natives.SetOrientation(1);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        Natives.SetOrientation(3);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        Natives.SetOrientation(2);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void installedPackagesMatchByPartOfTheirName() {
        Natives activity = Game.launch().get();
        PackageInfo other = new PackageInfo();
        // The name contains heroesfree, so the partial name matches; the absent name matches no
        // installed package.
        other.packageName = "com.example.heroesfree";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        shadowOf(activity.getPackageManager()).installPackage(other);
        assertTrue(Natives.checkInstallPackage("heroesfree"));
        assertFalse(Natives.checkInstallPackage("com.example.absent"));
    }
}
