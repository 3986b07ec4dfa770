/*
 * Immutable holder, filled once by its constructor, through which code reaches the toolbar, the
 * app bar layout and, via contentMain, the nested content views.
 */
package appbar;

import binding.ContentMainBinding;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding of the app bar part of activity_main (appBarMain): its AppBarLayout, the content
 * binding and the toolbar.
 */
public final class AppBarMainBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBarLayout;
    public final ContentMainBinding contentMain;
    public final Toolbar toolbar;

    /**
     * Each argument is stored as given, with no null checks or lookups.
     */
    public AppBarMainBinding(CoordinatorLayout root, AppBarLayout appBarLayout, ContentMainBinding contentMain, Toolbar toolbar) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.contentMain = contentMain;
        this.toolbar = toolbar;
    }
}
