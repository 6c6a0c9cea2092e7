package com.dorvovio.mercenaryheroes.gptouchplus;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;
import android.util.Log;
import android.util.SparseIntArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The game's sounds by index. Effects play through a SoundPool; a looping sound is music and
 * plays through one MediaPlayer, which a new piece of music replaces. The sound files are assets
 * named by the list the native game makes. One volume, 0 to 1, applies to music and effects.
 */
public class GpTouchSound {

	private static final String TAG = "GpTouchSound";

	private static SoundPool mSoundPool;
	private static String[] mSoundList = new String[0];
	// sound list index -> SoundPool sound id, for the effects loaded
	private static final SparseIntArray mSfxIds = new SparseIntArray();
	// SoundPool streams started, so that they can be stopped
	private static final List<Integer> mStreams = new ArrayList<Integer>();
	private static MediaPlayer mBGMPlayer;
	private static float mVolume = 1.0f;

	public static synchronized void initSFXSounds(int maxStreams) {
		mSoundPool = new SoundPool.Builder().setMaxStreams(maxStreams).build();
		mSfxIds.clear();
		mStreams.clear();
	}

	public static synchronized void makeSoundList(String[] names, int size) {
		mSoundList = Arrays.copyOf(names, size);
	}

	/**
	 * A non-looping sound is loaded into the SoundPool; a looping one is music, read from its
	 * asset when it plays.
	 */
	public static synchronized void loadSoundEx(int idx, boolean isLoop) {
		if (isLoop || mSfxIds.indexOfKey(idx) >= 0) {
			return;
		}
		try {
			AssetFileDescriptor afd = GpTouchActivity.mContext.getAssets().openFd(mSoundList[idx]);
			mSfxIds.put(idx, mSoundPool.load(afd, 1));
			afd.close();
		} catch (IOException e) {
			Log.e(TAG, "cannot load sound " + mSoundList[idx], e);
		}
	}

	public static synchronized void playIdxSound(int idx, boolean isLoop) {
		if (isLoop) {
			playMusic(mSoundList[idx], null, true);
		} else {
			playIdxSoundSfx(idx);
		}
	}

	public static synchronized void playIdxSoundNoLoop(int idx) {
		playMusic(mSoundList[idx], null, false);
	}

	public static synchronized void playIdxSoundSfx(int idx) {
		int soundId = mSfxIds.get(idx, 0);
		if (soundId > 0) {
			mStreams.add(mSoundPool.play(soundId, mVolume, mVolume, 1, 0, 1.0f));
		}
	}

	/** Music from a file path, such as a file in the game's resource dir. */
	public static synchronized void playPathSound(String path, boolean isLoop) {
		playMusic(null, path, isLoop);
	}

	/** Plays music from an asset, or else from a file path, in place of any music playing. */
	private static void playMusic(String asset, String path, boolean isLoop) {
		stopBGMSound();
		MediaPlayer player = new MediaPlayer();
		try {
			if (asset != null) {
				AssetFileDescriptor afd = GpTouchActivity.mContext.getAssets().openFd(asset);
				player.setDataSource(afd);
				afd.close();
			} else {
				player.setDataSource(path);
			}
			player.setLooping(isLoop);
			player.setVolume(mVolume, mVolume);
			player.prepare();
			player.start();
			mBGMPlayer = player;
		} catch (IOException e) {
			Log.e(TAG, "cannot play music " + (asset != null ? asset : path), e);
			player.release();
		}
	}

	public static synchronized void stopBGMSound() {
		if (mBGMPlayer != null) {
			mBGMPlayer.stop();
			mBGMPlayer.release();
			mBGMPlayer = null;
		}
	}

	public static synchronized void stopAllSound() {
		stopBGMSound();
		for (int stream : mStreams) {
			mSoundPool.stop(stream);
		}
		mStreams.clear();
	}

	public static synchronized void releaseSFXSound() {
		for (int i = 0; i < mSfxIds.size(); i++) {
			mSoundPool.unload(mSfxIds.valueAt(i));
		}
		mSfxIds.clear();
	}

	public static synchronized void releaseAll() {
		stopAllSound();
		mSfxIds.clear();
		if (mSoundPool != null) {
			mSoundPool.release();
			mSoundPool = null;
		}
	}

	public static synchronized void setVolume(float volume) {
		mVolume = volume;
		if (mBGMPlayer != null) {
			mBGMPlayer.setVolume(volume, volume);
		}
		for (int stream : mStreams) {
			mSoundPool.setVolume(stream, volume, volume);
		}
	}

	public static float getVolume() {
		return mVolume;
	}

	public static void Vibrator(int ms) {
		Vibrator vibrator = (Vibrator) GpTouchActivity.mContext.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(ms);
	}
}
