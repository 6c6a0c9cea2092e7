/*
 * Checks the callbacks through which the native game reads assets and private files. Some return
 * their result and some pass it on as a native call's arguments, which are read with Game.last.
 * Missing files must give 0 or null, and empty ones must still finish reading.
 */
package com.dorvovio.mercenaryheroes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** The game's assets (src/test/assets) and its private files, as the native game reads them. */
@RunWith(RobolectricTestRunner.class)
public class AssetsAndFilesTest {

    /**
     * Contents of tex.bin in the test assets, 8 bytes.
     */
    private static final byte[] TEXTURE = "TEXDATA1".getBytes(StandardCharsets.US_ASCII);

    @Test
    public void assetsReachTheGame() {
        Game.launch();
        // loadTextureFromImage and getResFileSize return 1 and pass the bytes on. isAssetExist
        // returns the size, 8, and readAssete returns the bytes themselves.
        assertEquals(1, Game.call("loadTextureFromImage", "tex.bin"));
        assertArrayEquals(TEXTURE, (byte[]) Game.last("nativeSetTexture")[0]);
        assertEquals(1, Game.call("getResFileSize", "tex.bin"));
        assertArrayEquals(TEXTURE, (byte[]) Game.last("nativeSetDataForSize")[0]);
        assertEquals(TEXTURE.length, Game.call("isAssetExist", "tex.bin"));
        assertArrayEquals(TEXTURE, (byte[]) Game.call("readAssete", "tex.bin"));

        // readTextFile returns the line count, 2, and leaves the lines in Natives.getString; the
        // Hangul line must come through unchanged.
        assertEquals(2, Game.call("readTextFile", "lines.txt"));
        assertArrayEquals(new String[] {"한글", "line2"}, Natives.getString);

        // getJavaString passes the text on encoded as KSC5601, so its bytes are compared in that
        // charset.
        Game.call("getJavaString", "한글");
        assertArrayEquals("한글".getBytes(Charset.forName("KSC5601")), (byte[]) Game.last("nativeSetString")[0]);
    }

    @Test
    public void missingAssetsGiveNothing() {
        Game.launch();
        // An absent name gives 0 or null from every reader, leaves getString null and passes no
        // texture on.
        assertEquals(0, Game.call("loadTextureFromImage", "missing.png"));
        assertEquals(0, Game.call("getResFileSize", "missing.png"));
        assertEquals(0, Game.call("isAssetExist", "missing.png"));
        assertNull(Game.call("readAssete", "missing.png"));
        assertEquals(0, Game.call("readTextFile", "missing.txt"));
        assertNull(Natives.getString);
        assertTrue(Game.calls("nativeSetTexture").isEmpty());
    }

    @Test
    public void filesAreSavedAndLoadedInThePrivateFilesDir() {
        Natives activity = Game.launch().get();
        byte[] save = {1, 2, 3, 4, 5};
        // isFileExist returns the saved size, 5, and 0 for a name never saved.
        Game.call("saveFile", "save.dat", save);
        assertArrayEquals(save, (byte[]) Game.call("loadFile", "save.dat"));
        assertEquals(save.length, Game.call("isFileExist", "save.dat"));
        assertNull(Game.call("loadFile", "none.dat"));
        assertEquals(0, Game.call("isFileExist", "none.dat"));

        String filesDir = activity.getFilesDir().getAbsolutePath();
        assertEquals(filesDir, Game.call("getAbsolueFilePath"));
        // The regex strips only a single trailing slash from dataDir.
        assertEquals(activity.getApplicationInfo().dataDir.replaceAll("/$", ""), Natives.getResourceDir());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // Unmounted storage gives the text "null", not a null reference. Once mounted, the path is
        // the storage root plus the name, and that directory exists afterwards.
        assertEquals("null", Game.call("getAbsoluteFilePathForSDCard", "game"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String sdPath = (String) Game.call("getAbsoluteFilePathForSDCard", "game");
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/game", sdPath);
        assertTrue(new File(sdPath).isDirectory());
    }

    @Test
    public void emptyFilesAndAssetsAreReadToTheEnd() throws Exception {
        Game.launch();
        Game.call("saveFile", "empty.dat", new byte[0]);
        // Each empty read goes through readWithin5s, so a read that never ends on zero bytes fails
        // instead of hanging the run. nativeSetDataForSize must still get an empty array.
        assertArrayEquals(new byte[0], (byte[]) readWithin5s("loadFile", "empty.dat"));
        assertArrayEquals(new byte[0], (byte[]) readWithin5s("readAssete", "empty.bin"));
        assertEquals(1, readWithin5s("loadTextureFromImage", "empty.bin"));
        assertEquals(1, readWithin5s("getResFileSize", "empty.bin"));
        assertArrayEquals(new byte[0], (byte[]) Game.last("nativeSetDataForSize")[0]);
    }

    /** Calls the reader on a daemon thread, so that a read that never ends fails the test. */
    private static Object readWithin5s(String name, String file) throws Exception {
        // The reader is looked up and invoked as Game.call does, but off the main thread.
        Method reader = Natives.class.getDeclaredMethod(name, String.class);
        reader.setAccessible(true);
        FutureTask<Object> read = new FutureTask<>(() -> reader.invoke(null, file));
        Thread thread = new Thread(read);
        // A daemon thread lets the JVM exit even if a stuck read is left behind after the timeout.
        thread.setDaemon(true);
        thread.start();
        // After 5 seconds, get throws TimeoutException; an exception thrown by the reader arrives
        // wrapped in an ExecutionException.
        return read.get(5, TimeUnit.SECONDS);
    }
}
