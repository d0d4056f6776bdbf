package com.quasadex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quasadex.constants.ApiConstants;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import stub.StubServer;

/** Test support: the stub server, the app's URLs pointed at it, and waiting on the main looper. */
public final class StubApi {

    private static StubServer server;

    private StubApi() {
    }

    /** Starts the stub once and swaps the scheme and host of every URL in ApiConstants for its own. */
    public static StubServer start() throws Exception {
        if (server == null) {
            server = new StubServer().start();
        }
        for (Field field : ApiConstants.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                    && field.getType() == String.class) {
                field.set(null, ((String) field.get(null)).replaceFirst("^https?://[^/]+", server.url()));
            }
        }
        return server;
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }
}
