/*
 * Immutable holder, filled once by its constructor, from which code reaches the drawer, its
 * navigation menu and, through appBarMain, the app bar and content views.
 */
package binding;

import androidx.drawerlayout.widget.DrawerLayout;

import appbar.AppBarMainBinding;

import com.google.android.material.navigation.NavigationView;

/**
 * View binding of activity_main: the root DrawerLayout (also held as drawerLayout), the app bar
 * binding and the drawer's NavigationView.
 */
public final class ActivityMainBinding {
    public final DrawerLayout root;
    public final AppBarMainBinding appBarMain;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;

    /**
     * Arguments are stored unchanged; nothing checks that root and drawerLayout are the same view.
     */
    public ActivityMainBinding(DrawerLayout root, AppBarMainBinding appBarMain, DrawerLayout drawerLayout, NavigationView navigationView) {
        this.root = root;
        this.appBarMain = appBarMain;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }
}
