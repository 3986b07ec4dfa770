// Stand-in for the Play Billing library's internal ImmutableList: copyOf.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzu {
    public static List zzj(Collection items) {
        return Collections.unmodifiableList(new ArrayList(items));
    }

    // Named only by dead code (android.support.v4.media.g_2 case 14).
    public static List zzk() {
        throw new UnsupportedOperationException();
    }
}
