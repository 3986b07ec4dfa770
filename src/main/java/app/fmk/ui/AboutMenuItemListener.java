/*
 * Handles the About screen's options menu items, reaching the fragment through the
 * FragmentMenuProvider that created the listener. Kinds 0, 1 and 2 each first try a social
 * network's native app, by pinning a deep link to that app's package. If that launch throws, they
 * fall back to the same account's web page in a browser. Any other kind, which the provider uses
 * as 3 for the website item, opens the game's web page directly.
 */
package app.fmk.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.LorvoTia.FckMarryKill.Fragments.FragmentAbout;

/**
 * Lambda-free menu item listener for the About screen options menu.
 */
public final class AboutMenuItemListener implements MenuItem.OnMenuItemClickListener {

    public final FragmentMenuProvider menuProvider;
    public final int kind;

    public AboutMenuItemListener(FragmentMenuProvider menuProvider, int kind) {
        this.kind = kind;
        this.menuProvider = menuProvider;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.kind) {
            case 0: {
                // The cast assumes the provider was built for the About screen (provider kind 0);
                // any other fragment type here throws ClassCastException.
                FragmentAbout about = (FragmentAbout) this.menuProvider.fragment;
                try {
                    about.startActivity(new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("fb://page/100000000000001")).setPackage("com.facebook.katana"));
                } catch (Exception exception) {
                    about.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.facebook.com/ExampleGameApp")));
                }
                break;
            }
            case 1: {
                FragmentAbout about = (FragmentAbout) this.menuProvider.fragment;
                try {
                    about.startActivity(new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("twitter://user?user_id=1000000000000000001"))
                            .setPackage("com.twitter.android"));
                } catch (Exception exception) {
                    about.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://twitter.com/ExampleGameApp")));
                }
                break;
            }
            case 2: {
                FragmentAbout about = (FragmentAbout) this.menuProvider.fragment;
                try {
                    about.startActivity(new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("http://instagram.com/_u/ExampleStudio"))
                            .setPackage("com.instagram.android"));
                } catch (Exception exception) {
                    about.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://instagram.com/ExampleStudio")));
                }
                break;
            }
            default:
                ((FragmentAbout) this.menuProvider.fragment).startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://studio.example/fck-marry-kill")));
                break;
        }
        // Returning false leaves the click unconsumed, so the menu framework may still pass the
        // item on to its other handlers, such as the provider's onMenuItemSelected, which also
        // returns false.
        return false;
    }
}
