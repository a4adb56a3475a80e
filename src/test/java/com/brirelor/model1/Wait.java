/*
 * Checks a condition again and again until it holds. Between checks it runs the main looper for 20
 * ms of Robolectric time and sleeps 10 ms of real time, and it fails after 10 s of wall time. Once
 * the condition holds, a last idle runs any leftover work.
 */
package com.brirelor.model1;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper (where network replies arrive) until a condition holds. */
public final class Wait {
    private Wait() { }

    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The real sleep gives other threads time to post their results to the looper.
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
