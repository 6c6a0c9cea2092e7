/*
 * Stand-in for the native library mercenaryheroesGame, the game itself (engine and renderer),
 * which is not here. It is a Robolectric shadow of Natives: with the project's package
 * instrumented, System.loadLibrary is a no-op and each native method of Natives lands here. It
 * plays no game: it records each call in order, with its arguments (arrays copied) and the thread
 * it came on, so that tests and the start can read what the game received. The game state is 1
 * from nativeInit until nativeDestroy, else 0; setPublicKey answers null (no key is made) and
 * nativeGetPushMode 0.
 */
package com.dorvovio.nativegame;

import com.dorvovio.mercenaryheroes.Natives;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Implements(Natives.class)
public class ShadowNatives extends ShadowActivity {

    /** One native call as the game received it. */
    public static final class Call {
        public final String name;
        public final Object[] args;
        public final String thread;

        Call(String name, Object[] args) {
            this.name = name;
            this.args = args;
            this.thread = Thread.currentThread().getName();
        }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder(name).append('(');
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                text.append(i > 0 ? ", " : "");
                if (arg instanceof byte[]) {
                    text.append(Arrays.toString((byte[]) arg));
                } else if (arg instanceof int[]) {
                    text.append(Arrays.toString((int[]) arg));
                } else if (arg instanceof float[]) {
                    text.append(Arrays.toString((float[]) arg));
                } else if (arg instanceof Object[]) {
                    text.append(Arrays.toString((Object[]) arg));
                } else {
                    text.append(arg);
                }
            }
            return text.append(')').toString();
        }
    }

    private static final List<Call> sCalls = new ArrayList<>();
    private static volatile int sGameState = 0;

    /** The calls received so far, in order. */
    public static synchronized List<Call> calls() {
        return new ArrayList<>(sCalls);
    }

    /** The calls of that name received so far, in order. */
    public static synchronized List<Call> calls(String name) {
        List<Call> named = new ArrayList<>();
        for (Call call : sCalls) {
            if (call.name.equals(name)) {
                named.add(call);
            }
        }
        return named;
    }

    public static synchronized void clear() {
        sCalls.clear();
        sGameState = 0;
    }

    private static synchronized void record(String name, Object... args) {
        sCalls.add(new Call(name, args));
    }

    @Implementation
    protected static void nativePurchaseState(int state, int requestCode) {
        record("nativePurchaseState", state, requestCode);
    }

    @Implementation
    protected static String setPublicKey() {
        record("setPublicKey");
        return null;
    }

    @Implementation
    protected static void nativeInit(int w, int h) {
        record("nativeInit", w, h);
        sGameState = 1;
    }

    @Implementation
    protected static int nativeCheckGameState() {
        return sGameState;
    }

    @Implementation
    protected static void nativeRender() {
        record("nativeRender");
    }

    @Implementation
    protected static void nativeResize(int w, int h) {
        record("nativeResize", w, h);
    }

    @Implementation
    protected static void nativeDestroy() {
        record("nativeDestroy");
        sGameState = 0;
    }

    @Implementation
    protected static void nativePause() {
        record("nativePause");
    }

    @Implementation
    protected static void nativeResume() {
        record("nativeResume");
    }

    @Implementation
    protected static void nativeTouchesBegin(int id, float x, float y) {
        record("nativeTouchesBegin", id, x, y);
    }

    @Implementation
    protected static void nativeTouchesEnd(int id, float x, float y) {
        record("nativeTouchesEnd", id, x, y);
    }

    @Implementation
    protected static void nativeTouchesCancel(float x, float y) {
        record("nativeTouchesCancel", x, y);
    }

    @Implementation
    protected static void nativeTouchesMove(int[] ids, float[] xs, float[] ys) {
        record("nativeTouchesMove", ids.clone(), xs.clone(), ys.clone());
    }

    @Implementation
    protected static void nativeTouchesClear(int id, float x, float y) {
        record("nativeTouchesClear", id, x, y);
    }

    @Implementation
    protected static void nativeReloadTexture() {
        record("nativeReloadTexture");
    }

    @Implementation
    protected static void nativeTextEnter(int textLength, int direct) {
        record("nativeTextEnter", textLength, direct);
    }

    @Implementation
    protected static void nativeFileSystem(String apkPath, String sysPath, String resPath) {
        record("nativeFileSystem", apkPath, sysPath, resPath);
    }

    @Implementation
    protected static void nativeSetTexture(byte[] textureData) {
        record("nativeSetTexture", (Object) textureData.clone());
    }

    @Implementation
    protected static void nativeSetDataForSize(byte[] startBuffer) {
        record("nativeSetDataForSize", (Object) startBuffer.clone());
    }

    @Implementation
    protected static void setTextureEx(byte[] buf, int colorFmt, int pixelFmt, int length) {
        record("setTextureEx", buf.clone(), colorFmt, pixelFmt, length);
    }

    @Implementation
    protected static void nativeSetString(byte[] stringData) {
        record("nativeSetString", (Object) stringData.clone());
    }

    @Implementation
    protected static void nativeSetGplusLoginSuccess() {
        record("nativeSetGplusLoginSuccess");
    }

    @Implementation
    protected static void nativeSetAppInit(int init) {
        record("nativeSetAppInit", init);
    }

    @Implementation
    protected static void nativeSetNotice(String[] noteContext) {
        record("nativeSetNotice", (Object) noteContext.clone());
    }

    @Implementation
    protected static void nativePlusTapjoyReward(int reward) {
        record("nativePlusTapjoyReward", reward);
    }

    @Implementation
    protected static void nativeADMovRewardCanShow() {
        record("nativeADMovRewardCanShow");
    }

    @Implementation
    protected static void nativeSendTotalRanking(byte[] ranking, int score, int count) {
        record("nativeSendTotalRanking", ranking.clone(), score, count);
    }

    @Implementation
    protected static void nativeSendMyRanking(int rank, int score) {
        record("nativeSendMyRanking", rank, score);
    }

    @Implementation
    protected static void nativeSendTotalRankingWeekly(byte[] ranking, int score, int count) {
        record("nativeSendTotalRankingWeekly", ranking.clone(), score, count);
    }

    @Implementation
    protected static void nativeSendMyRankingWeekly(int rank, int score) {
        record("nativeSendMyRankingWeekly", rank, score);
    }

    @Implementation
    protected static void nativeCallPushServer() {
        record("nativeCallPushServer");
    }

    @Implementation
    protected static int nativeGetPushMode() {
        return 0;
    }
}
