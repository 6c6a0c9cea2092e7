/*
 * Checks the GL renderer, touch input and key handling through the native calls that ShadowNatives
 * records. Frame and surface calls are made directly, but touches reach the native game on the GL
 * thread. The touch checks therefore poll for the recorded calls instead of reading them at once.
 */
package com.dorvovio.mercenaryheroes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.dorvovio.mercenaryheroes.gptouchplus.GpTouchGLSurfaceView;
import com.dorvovio.mercenaryheroes.gptouchplus.GpTouchRenderer;
import com.dorvovio.nativegame.ShadowNatives;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Render, touch and keys: the GL view, its renderer and the activity's key handling. */
@RunWith(RobolectricTestRunner.class)
public class GameViewTest {

    @Test
    public void renderInitialisesOnceAndRendersEachFrame() {
        Game.launch();
        // Two surface changes give one nativeInit with the first size, 800 by 480, while each of
        // the two frames gives one nativeRender.
        GpTouchRenderer.mRenderer.onSurfaceChanged(null, 800, 480);
        GpTouchRenderer.mRenderer.onSurfaceChanged(null, 480, 800);
        GpTouchRenderer.mRenderer.onDrawFrame(null);
        GpTouchRenderer.mRenderer.onDrawFrame(null);
        assertEquals(1, Game.calls("nativeInit").size());
        assertArrayEquals(new Object[] {800, 480}, Game.last("nativeInit"));
        assertEquals(2, Game.calls("nativeRender").size());
    }

    private static MotionEvent event(int action, float... xy) {
        // Makes one pointer per x,y pair and gives pointer i the id i; the integer division drops
        // an odd trailing value.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // x and y precision are 1, and meta, button, device, edge, source and flags are all 0.
        return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Waits for the GL thread to hand on that many native touch calls. */
    private static List<ShadowNatives.Call> touches(int count) throws InterruptedException {
        // Polls every 10 ms for up to 5 seconds. The count must then be exact, so an extra call
        // fails as well as a missing one, and every call must come from a thread whose name starts
        // with GLThread.
        long end = System.currentTimeMillis() + 5000;
        List<ShadowNatives.Call> calls = ShadowNatives.calls();
        while (calls.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            calls = ShadowNatives.calls();
        }
        assertEquals(count, calls.size());
        for (ShadowNatives.Call call : calls) {
            assertTrue(call.thread, call.thread.startsWith("GLThread"));
        }
        return calls;
    }

    @Test
    public void touchesReachTheGameOnTheGlThread() throws InterruptedException {
        Game.launch();
        // Clears the calls made during launch, so that only the touches are counted.
        ShadowNatives.clear();
        GpTouchGLSurfaceView view = (GpTouchGLSurfaceView) Natives.mGLView;
        view.onTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 20));
        // 1 << 8 puts pointer index 1 in the action's index bits, so this down and the POINTER_UP
        // below are for the second pointer.
        view.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 10, 20, 30, 40));
        view.onTouchEvent(event(MotionEvent.ACTION_MOVE, 11, 21, 31, 41));
        view.onTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << 8), 11, 21, 31, 41));
        view.onTouchEvent(event(MotionEvent.ACTION_UP, 11, 21));
        List<ShadowNatives.Call> calls = touches(5);
        // A begin or end carries the id and position of the one pointer that changed; a move
        // carries arrays of all ids, xs and ys.
        assertEquals("nativeTouchesBegin(0, 10.0, 20.0)", calls.get(0).toString());
        assertEquals("nativeTouchesBegin(1, 30.0, 40.0)", calls.get(1).toString());
        assertEquals("nativeTouchesMove([0, 1], [11.0, 31.0], [21.0, 41.0])", calls.get(2).toString());
        assertEquals("nativeTouchesEnd(1, 31.0, 41.0)", calls.get(3).toString());
        assertEquals("nativeTouchesEnd(0, 11.0, 21.0)", calls.get(4).toString());

        ShadowNatives.clear();
        // With multi-touch off, only the first pointer counts. The flag is static, so finally
        // turns it back on for the other tests.
        GpTouchGLSurfaceView.mIsMultiTouchSupported = false;
        try {
            view.onTouchEvent(event(MotionEvent.ACTION_DOWN, 5, 6, 7, 8));
            view.onTouchEvent(event(MotionEvent.ACTION_MOVE, 9, 10));
            // Both touches(2) calls read the same two recorded calls, since nothing is cleared
            // between them.
            assertEquals("nativeTouchesBegin(0, 5.0, 6.0)", touches(2).get(0).toString());
            assertEquals("nativeTouchesMove([0], [9.0], [10.0])", touches(2).get(1).toString());
        } finally {
            GpTouchGLSurfaceView.mIsMultiTouchSupported = true;
        }
    }

    @Test
    public void backClearsOnlyInGameStateOneAndVolumeKeysSetTheMusicStream() {
        Natives activity = Game.launch().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // Before any surface change, back sends nothing; after onSurfaceChanged, it sends
        // nativeTouchesClear with 0, -8.0 and 0.0.
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertTrue(Game.calls("nativeTouchesClear").isEmpty());
        GpTouchRenderer.mRenderer.onSurfaceChanged(null, 800, 480);
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertArrayEquals(new Object[] {0, -8.0f, 0.0f}, Game.last("nativeTouchesClear"));

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Each volume key press moves the music stream by one step: up takes it from 5 to 6, then
        // two downs take it to 4.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
