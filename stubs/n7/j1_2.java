// Stand-in for the element null check of the ImmutableList that the Play Billing library bundles.
package n7;

public final class j1_2 {
    public static Object[] a(int count, Object[] items) {
        for (int i = 0; i < count; i++) {
            if (items[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return items;
    }
}
