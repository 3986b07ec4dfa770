/*
 * On a long press of a custom photo, asks the user to confirm its removal, with type choosing
 * between two variants that differ only in the holder and fragment classes they cast to. Both
 * branches read and write the hosting fragment's lastClickTime as a one-second debounce. The
 * dialog's Remove button gets a ConfirmDeleteListener carrying the adapter and holder, and Cancel
 * gets a NoOpDialogListener, both tagged with the same type.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.View;

import com.LorvoTia.FckMarryKill.Fragments.FragmentFckMarryKillCustomMen;
import com.LorvoTia.FckMarryKill.Fragments.FragmentFckMarryKillCustomWomen;

/** Long-press listeners for CustomImageAdapter holders (open delete-confirmation). */
public final class CustomImageLongClickListener implements View.OnLongClickListener {
    // 0 = MenImageViewHolder (men Fck/Marry/Kill custom photo)
    // otherwise = WomenImageViewHolder (women Fck/Marry/Kill custom photo)
    public final int type;
    /**
     * Stored as the base adapter type. Each branch casts it to CustomImageAdapter, so any other
     * adapter throws ClassCastException on the first long press.
     */
    public final androidx.recyclerview.widget.RecyclerView.Adapter owner;
    /**
     * The holder whose photo the dialog offers to remove. Its class must match type:
     * MenImageViewHolder for 0 and WomenImageViewHolder otherwise.
     */
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder item;

    public CustomImageLongClickListener(androidx.recyclerview.widget.RecyclerView.Adapter owner, androidx.recyclerview.widget.RecyclerView.ViewHolder item, int type) {
        this.type = type;
        this.owner = owner;
        this.item = item;
    }

    /**
     * Always returns false, so the long press is never reported as consumed.
     */
    @Override
    public boolean onLongClick(View v) {
        // Any type other than 0 takes the second branch, so 1 and 5, for example, behave the same.
        switch (type) {
            case 0: {
                CustomImageAdapter outer = (CustomImageAdapter) owner;
                MenImageViewHolder holder = (MenImageViewHolder) item;
                // elapsedRealtime keeps counting through deep sleep and is not moved by wall-clock
                // changes, so a clock change cannot open or close the debounce window.
                long now = SystemClock.elapsedRealtime();
                FragmentFckMarryKillCustomMen host = (FragmentFckMarryKillCustomMen) outer.fragment;
                // This shares lastClickTime with the tap handler in ClickDispatcher, so a long
                // press within 1 s of a tap is ignored, and the reverse.
                if (now - host.lastClickTime < 1000L)
                    return false;
                // Example: a tap stores 10,000 ms. A long press at 10,600 gives 600 < 1000 and is
                // ignored, while one at 11,000 gives 1000 and opens the dialog.
                host.lastClickTime = SystemClock.elapsedRealtime();

                // The dialog is built on the fragment's activity field, so that field must be set
                // while the fragment's list is on screen.
                AlertDialog.Builder builder = new AlertDialog.Builder(host.activity);
                builder.setTitle("Remove this photo?");
                builder.setMessage("Do you wish to remove the selected photo?");
                // The dialog listeners get type 0 here and 1 below. This must match the holder and
                // fragment types cast in the same branch.
                builder.setPositiveButton("Remove", new ConfirmDeleteListener(outer, holder, 0));
                builder.setNegativeButton("Cancel", new NoOpDialogListener(0));
                builder.create().show();
                break;
            }
            default: {
                CustomImageAdapter outer = (CustomImageAdapter) owner;
                WomenImageViewHolder holder = (WomenImageViewHolder) item;
                long now = SystemClock.elapsedRealtime();
                // owner must be a CustomImageAdapter whose fragment is the women fragment, or this
                // cast throws.
                FragmentFckMarryKillCustomWomen host = (FragmentFckMarryKillCustomWomen) outer.fragment;
                // Uses the same one-second window as the first branch, here measured against the
                // women fragment's own lastClickTime.
                if (now - host.lastClickTime < 1000L)
                    return false;
                host.lastClickTime = SystemClock.elapsedRealtime();

                AlertDialog.Builder builder = new AlertDialog.Builder(host.activity);
                builder.setTitle("Remove this photo?");
                builder.setMessage("Do you wish to remove the selected photo?");
                builder.setPositiveButton("Remove", new ConfirmDeleteListener(outer, holder, 1));
                builder.setNegativeButton("Cancel", new NoOpDialogListener(1));
                builder.create().show();
                break;
            }
        }
        return false;
    }
}
