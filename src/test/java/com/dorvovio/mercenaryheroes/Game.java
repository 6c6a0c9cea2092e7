package com.dorvovio.mercenaryheroes;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorvovio.nativegame.ShadowNatives;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.List;

/** Launches the game's activity and reaches its callbacks as the native game does, by name. */
final class Game {

    private Game() {
    }

    /** Launches the activity as in a new process, where nothing has paused yet. */
    static ActivityController<Natives> launch() {
        ShadowNatives.clear();
        Natives.bPaused = false;
        ActivityController<Natives> controller = Robolectric.buildActivity(Natives.class).setup();
        idle();
        return controller;
    }

    /** Calls the static callback of Natives with that name, then lets the main looper run. */
    static Object call(String name, Object... args) {
        try {
            for (Method method : Natives.class.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    method.setAccessible(true);
                    Object result = method.invoke(null, args);
                    idle();
                    return result;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(name, e);
        }
        throw new AssertionError("no callback " + name);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<ShadowNatives.Call> calls(String name) {
        return ShadowNatives.calls(name);
    }

    /** The arguments of the last native call of that name. */
    static Object[] last(String name) {
        List<ShadowNatives.Call> calls = ShadowNatives.calls(name);
        if (calls.isEmpty()) {
            throw new AssertionError("no native call " + name);
        }
        return calls.get(calls.size() - 1).args;
    }
}
