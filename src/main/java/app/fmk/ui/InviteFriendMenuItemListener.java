/*
 * Handles the invite screen's options menu, reaching the fragment through the FragmentMenuProvider
 * built with provider kind 4. Kinds 0 and 1 open two social networks, and every other kind opens
 * the third. Each first tries a deep link pinned to the network's native app package. If that
 * launch throws, it opens the same account's web page in whatever browser handles it.
 */
package app.fmk.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.LorvoTia.FckMarryKill.Fragments.FragmentInviteAFriend;

/**
 * Lambda-free menu item listener for the FragmentInviteAFriend options menu.
 */
public final class InviteFriendMenuItemListener implements MenuItem.OnMenuItemClickListener {

    public final FragmentMenuProvider menuProvider;
    public final int kind;

    public InviteFriendMenuItemListener(FragmentMenuProvider menuProvider, int kind) {
        this.kind = kind;
        this.menuProvider = menuProvider;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.kind) {
            case 0: {
                // The cast requires the provider's fragment to be a FragmentInviteAFriend; any
                // other fragment type throws ClassCastException here.
                FragmentInviteAFriend fragment = (FragmentInviteAFriend) this.menuProvider.fragment;
                try {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("fb://page/100000000000001")).setPackage("com.facebook.katana"));
                } catch (Exception exception) {
                    // setPackage makes the first launch throw when the native app is absent,
                    // rather than falling through to another handler, and that exception is what
                    // steers control into this web fallback.
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.facebook.com/ExampleGameApp")));
                }
                break;
            }
            case 1: {
                FragmentInviteAFriend fragment = (FragmentInviteAFriend) this.menuProvider.fragment;
                try {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("twitter://user?user_id=1000000000000000001"))
                            .setPackage("com.twitter.android"));
                } catch (Exception exception) {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://twitter.com/ExampleGameApp")));
                }
                break;
            }
            // The default branch covers kind 2, which the provider sets on the Instagram item, and
            // also any other value outside 0 and 1.
            default: {
                FragmentInviteAFriend fragment = (FragmentInviteAFriend) this.menuProvider.fragment;
                try {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("http://instagram.com/_u/ExampleStudio"))
                            .setPackage("com.instagram.android"));
                } catch (Exception exception) {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://instagram.com/ExampleStudio")));
                }
                break;
            }
        }
        // Returning false leaves the click unconsumed, matching the provider's onMenuItemSelected,
        // which also returns false.
        return false;
    }
}
