/*
 * Tests drive the game's sound hooks and inspect GpTouchSound's private static SoundPool and
 * MediaPlayer through reflection. In setUp, OnSoundMakeList registers three asset files. Effects
 * are checked by their playbacks in the pool, and music by the player's data source, looping flag
 * and state. AssetSoundPool lets pool playbacks be looked up per asset: it records each descriptor
 * load under the key that name() builds, and asset() rebuilds that key by reopening the file.
 * tearDown resets the volume because it is static and would outlive the test.
 */
package com.dorvovio.mercenaryheroes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;

import com.dorvovio.mercenaryheroes.gptouchplus.GpTouchSound;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

/** Job 8: the game's sound through Natives' callbacks and GpTouchSound. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoundTest.AssetSoundPool.class)
public class SoundTest {

    /**
     * The host's part: Robolectric's SoundPool records loads by path only, so an asset's load is
     * recorded under the name its descriptor gets here.
     */
    @Implements(SoundPool.class)
    public static class AssetSoundPool extends ShadowSoundPool {
        @Implementation
        protected int load(AssetFileDescriptor afd, int priority) {
            // Hands the load to ShadowSoundPool's path-based load. Assets differ by start offset
            // within the package, so each one gets its own key.
            return load(name(afd), priority);
        }
    }

    /**
     * Both AssetSoundPool and asset() use this key; if the two differed, getPathPlaybacks would
     * find nothing.
     */
    static String name(AssetFileDescriptor afd) {
        return "asset@" + afd.getStartOffset();
    }

    private ActivityController<Natives> controller;
    private Natives activity;

    @Before
    public void setUp() {
        // Every source gets a length of 1000 ms and no preparing delay, so players can be prepared
        // and started at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Game.launch();
        activity = controller.get();
        Game.call("OnSoundMakeList", new String[] {"sfx.ogg", "bgm.ogg", "unused.ogg"}, 2);
    }

    @After
    public void tearDown() {
        GpTouchSound.setVolume(1.0f);
    }

    private String asset(String file) throws IOException {
        // The descriptor is closed right away, since the key depends only on the offset, which is
        // the same on every reopening.
        try (AssetFileDescriptor afd = activity.getAssets().openFd(file)) {
            return name(afd);
        }
    }

    private DataSource source(String file) throws IOException {
        try (AssetFileDescriptor afd = activity.getAssets().openFd(file)) {
            return DataSource.toDataSource(afd);
        }
    }

    private static MediaPlayer music() {
        return ReflectionHelpers.getStaticField(GpTouchSound.class, "mBGMPlayer");
    }

    private static ShadowSoundPool effects() {
        return shadowOf((SoundPool) ReflectionHelpers.getStaticField(GpTouchSound.class, "mSoundPool"));
    }

    @Test
    public void effectsAndMusicPlayUntilPauseStopsThem() throws IOException {
        Game.call("OnSoundLoad", 0, false);
        Game.call("OnSoundLoad", 1, true);
        Game.call("OnSoundPlay", 0, false);
        Game.call("OnSoundPlaySfx", 0);
        // OnSoundPlay with false and OnSoundPlaySfx both play index 0 from the pool, hence two
        // playbacks of sfx.ogg.
        assertEquals(2, effects().getPathPlaybacks(asset("sfx.ogg")).size());

        // Index 1, loaded with true, plays on the MediaPlayer instead, looping.
        Game.call("OnSoundPlay", 1, true);
        MediaPlayer music = music();
        assertEquals(source("bgm.ogg"), shadowOf(music).getDataSource());
        assertTrue(music.isLooping());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(music).getState());

        Game.call("OnSoundPlayNoLoop", 0);
        // Playing without a loop releases the old player (END) and puts a new, non-looping one for
        // sfx.ogg in the field.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
        assertEquals(source("sfx.ogg"), shadowOf(music()).getDataSource());
        assertFalse(music().isLooping());

        music = music();
        // Pausing the activity releases the current player and clears the field.
        controller.pause();
        assertNull(music());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
    }

    @Test
    public void volumeZeroStopsLoopsAndStartsNone() {
        Game.call("OnSoundPlayBGMforPath", "/data/res/voice.ogg", 10, false);
        // Traced: volume 10 with false leaves 1.0, 0 with true leaves 1.0, and only 0 with false
        // sets 0.0.
        assertEquals(1.0f, GpTouchSound.getVolume(), 0);
        assertEquals(DataSource.toDataSource("/data/res/voice.ogg"), shadowOf(music()).getDataSource());
        Game.call("OnSoundPlayBGMforPath", "/data/res/voice.ogg", 0, true);
        assertEquals(1.0f, GpTouchSound.getVolume(), 0);

        Game.call("OnSoundPlayBGMforPath", "/data/res/voice.ogg", 0, false);
        assertEquals(0.0f, GpTouchSound.getVolume(), 0);
        MediaPlayer music = music();
        // At volume 0, looping music releases the current player and starts no new one.
        Game.call("OnSoundPlay", 1, true);
        assertNull(music());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
    }

    @Test
    public void vibrateForTheTimeGiven() {
        Game.call("OnVibrate", 150);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // OnVibrate's argument reaches the vibrator as milliseconds.
        assertEquals(150, shadowOf(vibrator).getMilliseconds());
    }
}
