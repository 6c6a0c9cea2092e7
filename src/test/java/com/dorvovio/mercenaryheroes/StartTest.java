/*
 * The test walks the launcher activity through its life and checks what launching sets up. First
 * come the nativeFileSystem paths, then the frame's child views, the ad, nation, signature and
 * Unity states, and the first analytics and billing log lines. GpTouchGameInit's static states are
 * reset first, so any value read afterwards comes from this launch. After pause, resume, pause,
 * stop and destroy, the recorded native calls must be exactly five, in order, so stop adds none.
 */
package com.dorvovio.mercenaryheroes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.dorvovio.mercenaryheroes.gptouchplus.GpTouchGLSurfaceView;
import com.dorvovio.mercenaryheroes.gptouchplus.GpTouchGameInit;
import com.dorvovio.mercenaryheroes.spritetext.EchoEditText;
import com.dorvovio.nativegame.ShadowNatives;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: the manifest's launcher activity through create, start, resume, pause, resume and
 * destroy, printing the native calls that the game received, one a line.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void start() {
        // Zeroed first, so each state read as 1 below was set by the launch.
        GpTouchGameInit.SetBannerAdLevelViewState(0);
        GpTouchGameInit.setTnkFullAdLoading(0);
        GpTouchGameInit.SetUnityAdState(0);
        GpTouchGameInit.SetNationCode(-1);
        // the host installs the package signed
        Context app = RuntimeEnvironment.getApplication();
        // Gives the package known signature bytes, so getSignCode can be compared with their hash.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};
        ActivityController<Natives> controller = Game.launch();
        Natives activity = controller.get();

        Object[] fileSystem = ShadowNatives.calls().get(0).args;
        assertEquals("nativeFileSystem", ShadowNatives.calls().get(0).name);
        // nativeFileSystem must be the first call: package path, files directory, then the data
        // directory with any trailing slash removed.
        assertArrayEquals(new Object[] {activity.getPackageResourcePath(),
                activity.getFilesDir().getAbsolutePath(),
                activity.getApplicationInfo().dataDir.replaceAll("/$", "")}, fileSystem);

        List<Class<?>> children = new ArrayList<>();
        ViewGroup frame = activity.findViewById(R.id.FrameLayout);
        for (int i = 0; i < frame.getChildCount(); i++) {
            children.add(frame.getChildAt(i).getClass());
        }
        // containsAll only checks these three view classes are present; other children and their
        // order are not checked.
        assertTrue(children.containsAll(List.of(GpTouchGLSurfaceView.class, ProgressBar.class,
                EchoEditText.class)));
        assertEquals(1, GpTouchGameInit.GetBannerAdLevelViewState());
        assertEquals(Natives.OnGetPVPNation(), Natives.getNationCode());
        assertEquals(new Signature(new byte[] {1, 2, 3}).hashCode(), Natives.getSignCode());
        // Launch moves the banner, Tnk and Unity states from 0 to 1.
        assertEquals(1, Natives.OnTnkFullAdState());
        assertNotNull(activity.getGamesClient());
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.contains("screen=Game Start"));
        // Billing setup logs response 0, the OK that BillingClient's startConnection posts.
        assertTrue(ShadowLog.getLogsForTag("BillingManager").get(0).msg.contains("finished: 0"));
        assertEquals(1, Natives.OnGetUnityAdState());

        controller.pause().resume().pause().stop().destroy();
        for (ShadowNatives.Call call : ShadowNatives.calls()) {
            // Printed for reading in the test output only; the assertion below does the checking.
            System.out.println(call);
        }
        assertEquals(List.of("nativeFileSystem", "nativePause", "nativeResume", "nativePause",
                "nativeDestroy"), ShadowNatives.calls().stream().map(c -> c.name).toList());
    }
}
