/*
 * Static helpers with no instances: four pass straight through to kotlin-stdlib, and isClickLocked
 * keeps one static timestamp shared by every caller.
 */
package checks;

import android.os.SystemClock;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks and listOf, handed on to kotlin-stdlib, and the click lock of the
 * remove-ads buttons.
 */
public final class IntrinsicsKt {
    // Time of the last tap that was let through
    private static long lastClickTime = Long.MIN_VALUE / 2;

    private IntrinsicsKt() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static List listOf(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    /**
     * Taps less than 600 ms after the last tap that was let through are locked out, as on the
     * other screens; a tap let through starts a new lock.
     */
    public static boolean isClickLocked() {
        long now = SystemClock.elapsedRealtime();
        // Since lastClickTime starts at Long.MIN_VALUE / 2, the first tap passes and this
        // subtraction cannot overflow.
        if (now - lastClickTime < 600) {
            return true;
        }
        // Taps at 0, 400 and 700 ms: the tap at 400 is locked and the tap at 700 passes, because
        // the lock counts from 0 and not from the locked tap.
        lastClickTime = now;
        return false;
    }
}
