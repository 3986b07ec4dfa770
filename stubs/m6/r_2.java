// Stand-in for the ImmutableList that the Play Billing library bundles (ImmutableList.of).
package m6;

import java.util.AbstractList;

public abstract class r_2 extends AbstractList {
    public static final o_2 d = new o_2();

    /** The first count items of the array as an immutable list. */
    public static f0_2 h(int count, Object[] items) {
        return new f0_2(items, count);
    }
}
