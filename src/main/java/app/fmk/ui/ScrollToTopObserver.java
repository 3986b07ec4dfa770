/*
 * Jumps the observed RecyclerView back to position 0 each time its adapter reports inserted items,
 * and every kind value takes that same action.
 */
package app.fmk.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls the list back to the top when items are inserted.
 */
public final class ScrollToTopObserver extends RecyclerView.AdapterDataObserver {

    public final RecyclerView recyclerView;
    public final int kind;

    public ScrollToTopObserver(RecyclerView recyclerView, int kind) {
        super();
        this.kind = kind;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        switch (this.kind) {
            case 0:
                // The jump ignores positionStart and itemCount, so even an item added at the end
                // leaves the list showing its first row.
                this.recyclerView.scrollToPosition(0);
                break;
            default:
                this.recyclerView.scrollToPosition(0);
                break;
        }
    }
}
