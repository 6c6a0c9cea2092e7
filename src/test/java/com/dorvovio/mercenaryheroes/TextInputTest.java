/*
 * A single test drives EchoEditText, reached through its static mSingleton, with the game's
 * setAutomata hooks. Enabling the field shows it and raises the soft keyboard, and disabling hides
 * both. Number mode sets a number input type. Text set by either side comes back from getNickName
 * as UTF-8. A maximum size cuts both typed and game-set text. The Done action and the Back key
 * each send nativeTextEnter.
 */
package com.dorvovio.mercenaryheroes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.dorvovio.mercenaryheroes.spritetext.EchoEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/** The native game's text input: the EchoEditText that mainDisplay adds. */
@RunWith(RobolectricTestRunner.class)
public class TextInputTest {

    @Test
    public void textInputShowsTakesTextAndEnters() {
        Natives activity = Game.launch().get();
        EchoEditText field = EchoEditText.mSingleton;
        InputMethodManager keyboard =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        Game.call("setAutomataEnable", true);
        assertEquals(View.VISIBLE, field.getVisibility());
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        Game.call("setAutomataMode", EchoEditText.INPUT_MODE_NUMBER);
        assertEquals(InputType.TYPE_CLASS_NUMBER, field.getInputType());

        field.setText("용병 1");
        // Korean text typed into the field comes back as UTF-8 bytes.
        assertArrayEquals("용병 1".getBytes(StandardCharsets.UTF_8), (byte[]) Game.call("getNickName"));
        Game.call("setAutomataText", (Object) "hero".getBytes(StandardCharsets.UTF_8));
        assertEquals("hero", field.getText().toString());
        // Text set by the game puts the cursor at its end.
        assertEquals(4, field.getSelectionEnd());
        assertArrayEquals("hero".getBytes(StandardCharsets.UTF_8), (byte[]) Game.call("getNickName"));

        Game.call("setAutomataMaxTextSize", 3);
        // The limit of 3 cuts typed text too, and "heroes" set by the game becomes "her" with the
        // cursor at 3.
        field.setText("abcdef");
        assertEquals("abc", field.getText().toString());
        Game.call("setAutomataText", (Object) "heroes".getBytes(StandardCharsets.UTF_8));
        assertEquals("her", field.getText().toString());
        assertEquals(3, field.getSelectionEnd());

        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(1, Game.calls("nativeTextEnter").size());
        // Back, caught before the keyboard handles it, also sends nativeTextEnter; this second
        // call's arguments are 0 and 0.
        field.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(2, Game.calls("nativeTextEnter").size());
        assertArrayEquals(new Object[] {0, 0}, Game.last("nativeTextEnter"));

        Game.call("setAutomataEnable", false);
        assertEquals(View.INVISIBLE, field.getVisibility());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
