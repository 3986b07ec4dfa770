// Stand-in for the Play Billing library's internal Iterables.getFirst.
package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

public final class zzz {
    public static Object zza(Iterable items, Object defaultValue) {
        Iterator it = items.iterator();
        return it.hasNext() ? it.next() : defaultValue;
    }
}
