package com.dorvovio.mercenaryheroes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovio.nativegame.ShadowNatives;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start: the launcher activity through create, start, resume, pause, resume and destroy. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void start() {
        ShadowNatives.clear();
        ActivityController<Natives> controller = Robolectric.buildActivity(Natives.class).setup();
        controller.pause().resume().pause().stop().destroy();
        for (ShadowNatives.Call call : ShadowNatives.calls()) {
            System.out.println(call);
        }
        assertEquals("nativeFileSystem", ShadowNatives.calls().get(0).name);
    }
}
