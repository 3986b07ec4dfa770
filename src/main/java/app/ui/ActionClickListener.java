/*
 * Routes a click to one of several unrelated actions, chosen by mode, on a target object. Mode 0
 * removes the current favorite from a pager adapter and saves the rest, 1 opens a share chooser, 2
 * dismisses a popup, 3 to 5 call into date-picker and text-field types, and any other mode toggles
 * password masking. The target is cast to the type its mode expects, so a mismatched pair throws
 * ClassCastException on click. Both fields are fixed at construction.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.Fragments.FragmentInviteAFriend;
import com.LorvoTia.FckMarryKill.PhotoPopupLocal;

import java.util.List;

import json.FavoritesJsonWriter;
import preferences.PreferencesHelper;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * Selects the branch in onClick. Values 0 to 5 have their own case, and every other value,
     * negative ones included, falls to the default branch.
     */
    public final int mode;

    public ActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0:
                FavoritesPagerAdapter adapter = (FavoritesPagerAdapter)target;
                Activity activity = adapter.activity;
                // The key is "favorites_" plus the lower-cased baseUrl, so base URLs "Foo" and
                // "foo" read and write the same stored list.
                SharedPreferences preferences = PreferencesHelper.getPreferences(activity);
                FavoritesJsonWriter serializer = new FavoritesJsonWriter();
                if(adapter.getCount() == 1) {
                    // Removing the last favorite stores the empty list and closes the screen
                    preferences.edit().remove("favorites_" + adapter.baseUrl.toLowerCase()).putString("favorites_" + adapter.baseUrl.toLowerCase(), serializer.toJson(new java.util.ArrayList<>())).apply();
                    Toast.makeText(activity, activity.getResources().getString(R.string.favorites_now_empty), Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else {
                    // pageIndex must be a valid index into ids. The in-memory list is shortened
                    // before it is serialized, so with ids [a, b, c] and pageIndex 1 the stored
                    // JSON is the serialization of [a, c].
                    adapter.ids.remove(adapter.pageIndex);
                    adapter.notifyDataSetChanged();
                    preferences.edit().remove("favorites_" + adapter.baseUrl.toLowerCase()).putString("favorites_" + adapter.baseUrl.toLowerCase(), serializer.toJson((List)adapter.ids)).apply();
                }
                return;
            case 1:
                FragmentInviteAFriend fragmentInviteAFriend = (FragmentInviteAFriend)target;
                int i = FragmentInviteAFriend.DEFAULT_ID;
                fragmentInviteAFriend.getClass();
                // Debounce: a click less than 1000 ms after the last accepted one is ignored.
                // elapsedRealtime is monotonic, so changing the wall clock has no effect. For
                // example, with the last click at 5000, a click at 5800 gives 800 and is dropped;
                // a click at 6000 is accepted and stored.
                if(SystemClock.elapsedRealtime() - fragmentInviteAFriend.lastClickTime < 1000) return;
                fragmentInviteAFriend.lastClickTime = SystemClock.elapsedRealtime();
                // The share text is the share_text string, a blank line, then a store listing URL
                // built from this app's package name.
                String shareText = fragmentInviteAFriend.getResources().getString(R.string.share_text) + "\n\nhttps://play.google.com/store/apps/details?id=" + fragmentInviteAFriend.activity.getPackageName();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, fragmentInviteAFriend.getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                // createChooser shows the system chooser with the share_title heading instead of
                // going straight to a default app.
                fragmentInviteAFriend.startActivity(Intent.createChooser(intent, fragmentInviteAFriend.getResources().getString(R.string.share_title)));
                return;
            case 2:
                ((PhotoPopupLocal)target).popupWindow.dismiss();
                return;
            case 3:
                com.google.android.material.datepicker.u_2 picker = (com.google.android.material.datepicker.u_2)target;
                // Calls y.setEnabled with c().r() and toggles w. It then flips p (1 becomes 0, any
                // other value becomes 1), passes w to h and calls g, in that order.
                picker.y.setEnabled(picker.c().r());
                picker.w.toggle();
                picker.p = picker.p == 1 ? 0 : 1;
                picker.h(picker.w);
                picker.g();
                return;
            case 4:
                com.google.android.material.textfield.c_2 textInputLayout = (com.google.android.material.textfield.c_2)target;
                // Acts only when i is set. A null Editable skips the clear, but q() still runs.
                if(textInputLayout.i != null) {
                    Editable text = textInputLayout.i.getText();
                    if(text != null) text.clear();
                    textInputLayout.q();
                }
                return;
            case 5:
                ((com.google.android.material.textfield.j_2)target).u();
                return;
            default:
                com.google.android.material.textfield.s_2 delegate = (com.google.android.material.textfield.s_2)target;
                TextView textView = delegate.f;
                // With no field set, the default branch does nothing.
                if(textView != null) {
                    // Toggles password masking while keeping the cursor position
                    int cursor = textView.getSelectionEnd(), masked = 0;
                    if(delegate.f != null && (delegate.f.getTransformationMethod() instanceof PasswordTransformationMethod)) masked = 1;
                    if(masked != 0) delegate.f.setTransformationMethod(null);
                    else delegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // getSelectionEnd returns -1 when there is no selection, so a position is
                    // restored only when one existed.
                    if(cursor >= 0) delegate.f.setSelection(cursor);
                    delegate.q();
                    return;
                }
        }
    }
}
