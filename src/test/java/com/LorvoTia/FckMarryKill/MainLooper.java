/*
 * Helpers that run the main looper while other threads deliver data. idle advances its clock by a
 * fixed time. waitFor repeats idle until a condition holds or a timeout, and runTasksUntil runs
 * single tasks so a test can stop right after the task that met its condition.
 */
package com.LorvoTia.FckMarryKill;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test support: runs the main looper, advancing its clock, while data arrives on other threads. */
public final class MainLooper {

    private MainLooper() {}

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper in 50 ms steps until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // Up to 600 rounds, each 50 ms of looper time and 10 ms of real sleep: about 30 s of clock
        // and at least 6 s of real time before failing. The sleep gives other threads time to
        // post.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            idle(50);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure, since this method has no checked
                // exceptions.
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Runs the main looper's tasks one at a time until the condition holds, so that no task after
     * the one that meets it has run.
     */
    public static void runTasksUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 5000 rounds. An idle looper sleeps 2 ms so other threads can post work, and a
        // busy one runs exactly one task. Both kinds of round count toward the limit.
        for (int i = 0; i < 5000 && !condition.getAsBoolean(); i++) {
            if (shadowOf(Looper.getMainLooper()).isIdle())
                Thread.sleep(2);
            else
                shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
