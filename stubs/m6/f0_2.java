// Stand-in for the array-backed ImmutableList that the Play Billing library bundles.
package m6;

public final class f0_2 extends r_2 {
    private final Object[] items;
    private final int count;

    f0_2(Object[] items, int count) {
        this.items = items;
        this.count = count;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException(index);
        }
        return items[index];
    }

    @Override
    public int size() {
        return count;
    }
}
