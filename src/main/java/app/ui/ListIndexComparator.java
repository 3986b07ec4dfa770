/*
 * Orders Integer positions by the Comparable values found at those positions in the list given to
 * the constructor, leaving that list itself untouched; every index compared must lie inside that
 * list.
 */
package app.ui;

import com.LorvoTia.FckMarryKill.ActivityFckMarryKill;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class ListIndexComparator implements Comparator {
    public final List items;

    public ListIndexComparator(ArrayList arrayList) {
        this.items = arrayList;
    }

    // Orders indices by the list values they point to
    @Override
    public final int compare(Object obj, Object obj2) {
        Integer num = (Integer) obj;
        Integer num2 = (Integer) obj2;
        int i = ActivityFckMarryKill.ZERO_INDEX;
        return ((Comparable) this.items.get(num.intValue())).compareTo((Comparable) this.items.get(num2.intValue()));
    }
}
